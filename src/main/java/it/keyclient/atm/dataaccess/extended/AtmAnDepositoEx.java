/*
 * Holds one generated AtmAnDeposito record inside a GenericEx subclass.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;

/**
 * Modella l'entita' AtmAnDeposito
 */
public class AtmAnDepositoEx extends GenericEx {

	private static final long serialVersionUID = 1L;
	private AtmAnDeposito atmAnDeposito;

	/**
	 * The wrapped record stays null until setAtmAnDeposito runs.
	 */
	public AtmAnDepositoEx() {
		super();
	}
	
	public AtmAnDepositoEx(AtmAnDeposito atmAnDeposito) {
		super();
		this.atmAnDeposito = atmAnDeposito;
	}
	
	/**
	 * rowNum is only passed on to the GenericEx constructor; this class stores no copy of it.
	 */
	public AtmAnDepositoEx(AtmAnDeposito atmAnDeposito, int rowNum) {
		super(rowNum);
		this.atmAnDeposito = atmAnDeposito;
	}
	
	public AtmAnDeposito getAtmAnDeposito() {
		return atmAnDeposito;
	}
	
	public void setAtmAnDeposito(AtmAnDeposito atmAnDeposito) {
		this.atmAnDeposito = atmAnDeposito;
	}
}
