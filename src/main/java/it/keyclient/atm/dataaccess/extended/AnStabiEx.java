/*
 * Holds an AnStabi entity inside a GenericEx; the no-arg constructor leaves it null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnStabi;

public class AnStabiEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnStabi anStabi;
	
	public AnStabiEx()
	{
	}
	
	public AnStabiEx(AnStabi anStabi)
	{
		this.anStabi = anStabi;
	}
	
	public AnStabi getAnStabi() {
		return anStabi;
	}

	public void setAnStabi(AnStabi anStabi) {
		this.anStabi = anStabi;
	}

	
}
