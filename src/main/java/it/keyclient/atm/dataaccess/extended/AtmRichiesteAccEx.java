/*
 * Wraps one AtmRichiesteAcc record with the shared GenericEx fields. Neither constructor takes a
 * count, so pariDispari stays null unless setPariDispari is called, and op, isReadOnly and the
 * links keep their GenericEx defaults.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;

/**
 * Contiene i campi estesi per la classe AtmRichiesteAcc
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 *
 */
public class AtmRichiesteAccEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	private AtmRichiesteAcc atmRichiesteAcc;

	public AtmRichiesteAccEx() {
		super();
	}

	public AtmRichiesteAccEx(AtmRichiesteAcc atmRichiesteAcc) {
		super();
		this.atmRichiesteAcc = atmRichiesteAcc;
	}

	public AtmRichiesteAcc getAtmRichiesteAcc() {
		return atmRichiesteAcc;
	}

	public void setAtmRichiesteAcc(AtmRichiesteAcc atmRichiesteAcc) {
		this.atmRichiesteAcc = atmRichiesteAcc;
	}

}
