/*
 * Wraps one AtmMagAtmEpp record so that it carries the shared GenericEx fields, such as op,
 * isReadOnly and the link strings. Both constructors leave those fields at their GenericEx
 * defaults, and pariDispari stays null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp;

/**
 * Contiene i campi estesi per la classe AtmMagAtmEpp
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp
 *
 */
public class AtmMagAtmEppEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	private AtmMagAtmEpp atmMagAtmEpp;

	public AtmMagAtmEppEx() {
		super();
	}

	public AtmMagAtmEppEx(AtmMagAtmEpp atmMagAtmEpp) {
		super();
		this.atmMagAtmEpp = atmMagAtmEpp;
	}

	public AtmMagAtmEpp getAtmMagAtmEpp() {
		return atmMagAtmEpp;
	}

	public void setAtmMagAtmEpp(AtmMagAtmEpp atmMagAtmEpp) {
		this.atmMagAtmEpp = atmMagAtmEpp;
	}

}
