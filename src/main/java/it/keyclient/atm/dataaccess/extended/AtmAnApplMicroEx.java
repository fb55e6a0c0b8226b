/*
 * Holds one generated AtmAnApplMicro record inside a GenericEx subclass and exposes it through a
 * plain getter and setter.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAnApplMicro;

/**
 * Modella l'entita' AtmAnApplMicro
 */
public class AtmAnApplMicroEx extends GenericEx {
	
	private static final long serialVersionUID = 1L;
	private AtmAnApplMicro atmAnApplMicro;

	/**
	 * The wrapped record stays null until setAtmAnApplMicro is called.
	 */
	public AtmAnApplMicroEx() {
		super();
	}
	public AtmAnApplMicroEx(AtmAnApplMicro atmAnApplMicro) {
		super();
		this.atmAnApplMicro = atmAnApplMicro;
	}
	public AtmAnApplMicro getAtmAnApplMicro() {
		return atmAnApplMicro;
	}
	public void setAtmAnApplMicro(AtmAnApplMicro atmAnApplMicro) {
		this.atmAnApplMicro = atmAnApplMicro;
	}
}
