/*
 * Holds one generated AtmAnProponente record inside a GenericEx subclass; the record is supplied
 * through the constructor or the setter and returned as stored.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAnProponente;

/**
 * Modella l'entita' AtmAnProponente
 */
public class AtmAnProponenteEx extends GenericEx {

	private static final long serialVersionUID = 1L;
	private AtmAnProponente atmAnProponente;

	/**
	 * The wrapped record stays null until setAtmAnProponente is called.
	 */
	public AtmAnProponenteEx() {
		super();
	}
	
	public AtmAnProponenteEx(AtmAnProponente atmAnProponente) {
		super();
		this.atmAnProponente = atmAnProponente;
	}

	public AtmAnProponente getAtmAnProponente() {
		return atmAnProponente;
	}

	public void setAtmAnProponente(AtmAnProponente atmAnProponente) {
		this.atmAnProponente = atmAnProponente;
	}
}
