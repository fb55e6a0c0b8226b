/*
 * Wraps one AtmRichiesteCassetto record so it travels with the GenericEx fields. No constructor
 * here takes a count, so pariDispari stays null until it is set, while op, isReadOnly and the link
 * prefixes keep their GenericEx defaults.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;

/**
 * Contiene i campi estesi per la classe AtmRichiesteCassetto
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 *
 */
public class AtmRichiesteCassettoEx extends GenericEx {
	private static final long serialVersionUID = 1L;

	private AtmRichiesteCassetto atmRichiesteCassetto;

	public AtmRichiesteCassettoEx() {
		super();
	}

	public AtmRichiesteCassettoEx(AtmRichiesteCassetto atmRichiesteCassetto) {
		super();
		this.atmRichiesteCassetto = atmRichiesteCassetto;
	}

	public AtmRichiesteCassetto getAtmRichiesteCassetto() {
		return atmRichiesteCassetto;
	}

	public void setAtmRichiesteCassetto(
			AtmRichiesteCassetto atmRichiesteCassetto) {
		this.atmRichiesteCassetto = atmRichiesteCassetto;
	}

}
