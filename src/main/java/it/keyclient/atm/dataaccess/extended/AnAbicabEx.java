/*
 * Wraps an AnAbicab entity in a GenericEx so it can carry the extra state that GenericEx holds.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnAbicab;

public class AnAbicabEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnAbicab anAbicab;
	
	
	public AnAbicabEx()
	{
		
	}
	
	public AnAbicabEx(AnAbicab anAbicab)
	{
		this.anAbicab = anAbicab;
	}

	/**
	 * Passes count to the GenericEx constructor. The other two constructors use the implicit
	 * no-arg super().
	 */
	public AnAbicabEx(AnAbicab anAbicab, int count)
	{
		super(count);

		this.anAbicab = anAbicab;
	}

	/**
	 * @return the anAbicab
	 */
	public AnAbicab getAnAbicab() {
		return anAbicab;
	}

	/**
	 * @param anAbicab the anAbicab to set
	 */
	public void setAnAbicab(AnAbicab anAbicab) {
		this.anAbicab = anAbicab;
	}
}
