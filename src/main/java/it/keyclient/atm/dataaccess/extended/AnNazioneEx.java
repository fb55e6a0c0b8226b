/*
 * Holds an AnNazione entity inside a GenericEx; the no-arg constructor leaves it null.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnNazione;

public class AnNazioneEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnNazione anNazione;
	
	public AnNazioneEx()
	{
	}
	
	public AnNazioneEx(AnNazione anNazione)
	{
		this.anNazione = anNazione;
	}
	
	public AnNazione getAnNazione() {
		return anNazione;
	}

	public void setAnNazione(AnNazione anNazione) {
		this.anNazione = anNazione;
	}

	
}
