/*
 * Holds one generated AtmAnProfiloAbi record inside a GenericEx subclass; the record comes in
 * through the constructor or the setter and is returned as stored.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAnProfiloAbi;

/**
 * Modella l'entita' AtmAnProfiloAbi
 */
public class AtmAnProfiloAbiEx extends GenericEx {

	private static final long serialVersionUID = 1L;
	private AtmAnProfiloAbi atmAnProfiloAbi;
	
	/**
	 * The wrapped record stays null until setAtmAnProfiloAbi is called.
	 */
	public AtmAnProfiloAbiEx() {
		super();
	}
	
	public AtmAnProfiloAbiEx(AtmAnProfiloAbi atmAnProfiloAbi) {
		super();
		this.atmAnProfiloAbi = atmAnProfiloAbi;
	}

	public AtmAnProfiloAbi getAtmAnProfiloAbi() {
		return atmAnProfiloAbi;
	}

	public void setAtmAnProfiloAbi(AtmAnProfiloAbi atmAnProfiloAbi) {
		this.atmAnProfiloAbi = atmAnProfiloAbi;
	}
}
