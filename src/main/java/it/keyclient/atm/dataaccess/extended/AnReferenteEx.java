/*
 * Holds an AnReferente entity inside a GenericEx; the no-arg constructor leaves the entity null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnReferente;

public class AnReferenteEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnReferente anReferente;
	
	public AnReferenteEx()
	{
	}
	
	public AnReferenteEx(AnReferente anReferente)
	{
		this.anReferente = anReferente;
	}

	public AnReferente getAnReferente() {
		return anReferente;
	}

	public void setAnReferente(AnReferente anReferente) {
		this.anReferente = anReferente;
	}
	
}
