/*
 * Holds an AnRelease entity inside a GenericEx; the no-arg constructor leaves it null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnRelease;

public class AnReleaseEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnRelease anRelease;
	
	public AnReleaseEx()
	{
	}
	
	public AnReleaseEx(AnRelease anRelease)
	{
		this.anRelease = anRelease;
	}
	
	public AnRelease getAnRelease() {
		return anRelease;
	}

	public void setAnRelease(AnRelease anRelease) {
		this.anRelease = anRelease;
	}

	
}
