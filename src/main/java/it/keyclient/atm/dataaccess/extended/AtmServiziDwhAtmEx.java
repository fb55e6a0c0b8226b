/*
 * Wraps one AtmServiziDwhAtm record with the shared GenericEx fields. With no count constructor,
 * pariDispari stays null until setPariDispari is called, and op, isReadOnly and the link prefixes
 * keep their GenericEx defaults.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmServiziDwhAtm;

/**
 * Contiene i campi estesi per la classe AtmServiziDwhAtm
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmServiziDwhAtm
 *
 */
public class AtmServiziDwhAtmEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	private AtmServiziDwhAtm atmServiziDwhAtm;

	public AtmServiziDwhAtmEx() {
		super();
	}

	public AtmServiziDwhAtmEx(AtmServiziDwhAtm atmServiziDwhAtm) {
		super();
		this.atmServiziDwhAtm = atmServiziDwhAtm;
	}

	public AtmServiziDwhAtm getAtmServiziDwhAtm() {
		return atmServiziDwhAtm;
	}

	public void setAtmServiziDwhAtm(AtmServiziDwhAtm atmServiziDwhAtm) {
		this.atmServiziDwhAtm = atmServiziDwhAtm;
	}

}
