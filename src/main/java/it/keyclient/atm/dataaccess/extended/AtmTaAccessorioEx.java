/*
 * Wraps an AtmTaAccessorio record, alongside the GenericEx fields, with an insertion date held as
 * a string and a boolean flag for a read-only accessory code.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;

/**
 * Contiene i campi estesi per la classe AtmTaAccessorio
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmTaAccessorio
 *
 */
public class AtmTaAccessorioEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	private AtmTaAccessorio atmTaAccessorio;

	private String dtInsS;

	/**
	 * This is a primitive boolean, so it is false unless the String/boolean constructor or the
	 * setter sets it.
	 */
	private boolean codAccReadOnlyEx;

	public AtmTaAccessorioEx() {
		super();
	}

	public AtmTaAccessorioEx(AtmTaAccessorio atmTaAccessorio) {
		super();
		this.atmTaAccessorio = atmTaAccessorio;
	}

	public AtmTaAccessorioEx(AtmTaAccessorio atmTaAccessorio, int count) {
		super(count);
		this.atmTaAccessorio = atmTaAccessorio;
	}

	/**
	 * Fills only the date string and the flag. The wrapped record stays null until
	 * setAtmTaAccessorio is called.
	 */
	public AtmTaAccessorioEx(String dtInsS, boolean codAccReadOnlyEx) {
		super();
		this.dtInsS = dtInsS;
		this.codAccReadOnlyEx = codAccReadOnlyEx;
	}

	public AtmTaAccessorio getAtmTaAccessorio() {
		return atmTaAccessorio;
	}

	public void setAtmTaAccessorio(AtmTaAccessorio atmTaAccessorio) {
		this.atmTaAccessorio = atmTaAccessorio;
	}

	public String getDtInsS() {
		return dtInsS;
	}

	public void setDtInsS(String dtInsS) {
		this.dtInsS = dtInsS;
	}

	public boolean isCodAccReadOnlyEx() {
		return codAccReadOnlyEx;
	}

	public void setCodAccReadOnlyEx(boolean codAccReadOnlyEx) {
		this.codAccReadOnlyEx = codAccReadOnlyEx;
	}

}
