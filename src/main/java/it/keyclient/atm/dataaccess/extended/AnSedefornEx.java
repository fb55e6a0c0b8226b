/*
 * Holds an AnSedeforn entity inside a GenericEx; the no-arg constructor leaves the entity null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnSedeforn;

public class AnSedefornEx extends GenericEx {
		
	private static final long serialVersionUID = 1L;
	
	private AnSedeforn anSedeforn;
	
	public AnSedefornEx()
	{
	}
	
	public AnSedefornEx(AnSedeforn anSedeforn)
	{
		this.anSedeforn = anSedeforn;
	}
	
	public AnSedeforn getAnSedeforn() {
		return anSedeforn;
	}

	public void setAnSedeforn(AnSedeforn anSedeforn) {
		this.anSedeforn = anSedeforn;
	}

	
}
