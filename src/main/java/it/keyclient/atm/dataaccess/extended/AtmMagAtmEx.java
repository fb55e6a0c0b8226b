package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmMagAtm;

/**
 * Contiene i campi estesi per la classe AtmMagAtm
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmMagAtm
 *
 */
public class AtmMagAtmEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	/**
	 * The row is kept by reference, so changes made through getAtmMagAtm reach every holder of the
	 * same object.
	 */
	private AtmMagAtm atmMagAtm;

	public AtmMagAtmEx() {
		super();
	}

	public AtmMagAtmEx(AtmMagAtm atmMagAtm) {
		super();
		this.atmMagAtm = atmMagAtm;
	}

	public AtmMagAtm getAtmMagAtm() {
		return atmMagAtm;
	}

	public void setAtmMagAtm(AtmMagAtm atmMagAtm) {
		this.atmMagAtm = atmMagAtm;
	}

}
