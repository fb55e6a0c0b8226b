/*
 * Wraps one AtmProgetto record with the shared GenericEx fields. The constructor that takes count
 * forwards it to GenericEx, where AtmUtil.setPariDispari turns it into the pariDispari string. The
 * other constructors leave pariDispari null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmProgetto;

/**
 * Contiene i campi estesi per la classe AtmProgetto
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmProgetto
 *
 */
public class AtmProgettoEx extends GenericEx {
	private static final long serialVersionUID = 1L;

	private AtmProgetto atmProgetto;

	public AtmProgettoEx() {
		super();
	}

	public AtmProgettoEx(AtmProgetto atmProgetto) {
		super();
		this.atmProgetto = atmProgetto;
	}

	public AtmProgettoEx(AtmProgetto atmProgetto, int count) {
		super(count);
		this.atmProgetto = atmProgetto;
	}

	public AtmProgetto getAtmProgetto() {
		return atmProgetto;
	}

	public void setAtmProgetto(AtmProgetto atmProgetto) {
		this.atmProgetto = atmProgetto;
	}

}
