/*
 * Holds an AnIva entity inside a GenericEx; the no-arg constructor leaves it null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnIva;

public class AnIvaEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnIva anIva;
	
	public AnIvaEx()
	{
	}
	
	public AnIvaEx(AnIva anIva)
	{
		this.anIva = anIva;
	}
	
	public AnIva getAnIva() {
		return anIva;
	}

	public void setAnIva(AnIva anIva) {
		this.anIva = anIva;
	}

	
}
