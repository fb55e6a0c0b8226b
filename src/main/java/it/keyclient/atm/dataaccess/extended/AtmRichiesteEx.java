/*
 * Wraps one AtmRichieste record with the GenericEx fields. Passing count to the two-argument
 * constructor makes GenericEx store AtmUtil.setPariDispari(count) as pariDispari. The record can
 * be swapped later through setAtmRichieste without touching those fields.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmRichieste;

/**
 * Contiene i campi estesi per la classe AtmRichieste
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmRichieste
 *
 */
public class AtmRichiesteEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	private AtmRichieste atmRichieste;

	public AtmRichiesteEx() {
		super();
	}

	public AtmRichiesteEx(AtmRichieste atmRichieste) {
		super();
		this.atmRichieste = atmRichieste;
	}

	public AtmRichiesteEx(AtmRichieste atmRichieste, int count) {
		super(count);
		this.atmRichieste = atmRichieste;
	}

	public AtmRichieste getAtmRichieste() {
		return atmRichieste;
	}

	public void setAtmRichieste(AtmRichieste atmRichieste) {
		this.atmRichieste = atmRichieste;
	}

}
