/*
 * Holds an AnRisrel entity inside a GenericEx; the no-arg constructor leaves the entity null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnRisrel;

public class AnRisrelEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnRisrel anRisrel;
	
	public AnRisrelEx()
	{
	}
	
	public AnRisrelEx(AnRisrel anRisrel)
	{
		this.anRisrel = anRisrel;
	}
	
	public AnRisrel getAnRisrel() {
		return anRisrel;
	}

	public void setAnRisrel(AnRisrel anRisrel) {
		this.anRisrel = anRisrel;
	}

	
}
