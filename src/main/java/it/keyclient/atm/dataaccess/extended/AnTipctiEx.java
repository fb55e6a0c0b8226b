/*
 * Holds an AnTipcti entity inside a GenericEx; the no-arg constructor leaves the entity null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnTipcti;

public class AnTipctiEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnTipcti anTipcti;
	
	public AnTipctiEx()
	{
	}
	
	public AnTipctiEx(AnTipcti anTipcti)
	{
		this.anTipcti = anTipcti;
	}
	
	public AnTipcti getAnTipcti() {
		return anTipcti;
	}

	public void setAnTipcti(AnTipcti anTipcti) {
		this.anTipcti = anTipcti;
	}

	
}
