/*
 * Wraps an AtmAllegato entity in a GenericEx. The no-arg constructor leaves the entity null until
 * setAtmAllegato is called.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAllegato;

public class AtmAllegatoEx extends GenericEx {
	private static final long serialVersionUID = 1L;

    private AtmAllegato atmAllegato ;
	
	public AtmAllegatoEx()
	{
	}
	
	public AtmAllegatoEx(AtmAllegato atmAllegato)
	{
		this.atmAllegato = atmAllegato;
	}

	/**
	 * @return the atmAllegato
	 */
	public AtmAllegato getAtmAllegato() {
		return atmAllegato;
	}

	/**
	 * @param atmAllegato the atmAllegato to set
	 */
	public void setAtmAllegato(AtmAllegato atmAllegato) {
		this.atmAllegato = atmAllegato;
	}

}
