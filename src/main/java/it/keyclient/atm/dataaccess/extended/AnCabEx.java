package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnCab;

/**
 * Wraps a generated AnCab record; there is no count constructor, unlike most siblings.
 */
public class AnCabEx extends GenericEx {
	private static final long serialVersionUID = 1L;

    private AnCab anCab;

	
	public AnCabEx()
	{
	}

	public AnCabEx(AnCab anCab)
	{
		this.anCab = anCab;
	}

	/**
	 * @return the anCab
	 */
	public AnCab getAnCab() {
		return anCab;
	}

	/**
	 * @param anCab the anCab to set
	 */
	public void setAnCab(AnCab anCab) {
		this.anCab = anCab;
	}

}
