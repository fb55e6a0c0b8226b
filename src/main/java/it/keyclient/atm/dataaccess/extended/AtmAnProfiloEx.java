/*
 * Holds one generated AtmAnProfilo record inside a GenericEx subclass, read and replaced only
 * through its getter and setter.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAnProfilo;

/**
 * Modella l'entita' AtmAnProfilo
 */
public class AtmAnProfiloEx extends GenericEx {
	
	private static final long serialVersionUID = 1L;
	private AtmAnProfilo atmAnProfilo;

	
	/**
	 * The wrapped record stays null until the setter runs.
	 */
	public AtmAnProfiloEx() {
		super();
	}

	
	public AtmAnProfiloEx(AtmAnProfilo atmAnProfilo) {
		super();
		this.atmAnProfilo = atmAnProfilo;
	}
	
	
	public AtmAnProfilo getAtmAnProfilo() {
		return atmAnProfilo;
	}
	
	
	public void setAtmAnProfilo(AtmAnProfilo atmAnProfilo) {
		this.atmAnProfilo = atmAnProfilo;
	}
}
