/*
 * Wraps one AtmModEpp record with the shared GenericEx fields. The constructor taking count passes
 * it to GenericEx, which stores the pariDispari string that AtmUtil.setPariDispari computes from
 * it.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmModEpp;

/**
 * Contiene i campi estesi per la classe AtmModEpp
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmModEpp
 *
 */
public class AtmModEppEx extends GenericEx {
	private static final long serialVersionUID = 1L;

	private AtmModEpp atmModEpp;

	public AtmModEppEx() {
		super();
	}

	public AtmModEppEx(AtmModEpp atmModEpp) {
		super();
		this.atmModEpp = atmModEpp;
	}

	public AtmModEppEx(AtmModEpp atmModEpp, int count) {
		super(count);
		this.atmModEpp = atmModEpp;
	}

	public AtmModEpp getAtmModEpp() {
		return atmModEpp;
	}

	public void setAtmModEpp(AtmModEpp atmModEpp) {
		this.atmModEpp = atmModEpp;
	}

}
