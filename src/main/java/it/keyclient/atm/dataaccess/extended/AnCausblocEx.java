/*
 * Wraps an AnCausbloc entity in a GenericEx, together with an extra fRecesso string.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnCausbloc;

public class AnCausblocEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnCausbloc anCausbloc;
	/**
	 * Held only here, not on the wrapped entity.
	 */
	private String fRecesso;
	
	public AnCausblocEx()
	{
	}
	
	public AnCausblocEx(AnCausbloc anCausbloc)
	{
		this.anCausbloc = anCausbloc;
	}

	/**
	 * Sets only fRecesso. The wrapped entity stays null until setAnCausbloc is called, so callers
	 * must not read it from an instance built this way.
	 */
	public AnCausblocEx(String fRecesso)
	{
		this.fRecesso = fRecesso;
	}

	
	public AnCausbloc getAnCausbloc() {
		return anCausbloc;
	}

	public void setAnCausbloc(AnCausbloc anCausbloc) {
		this.anCausbloc = anCausbloc;
	}


	/**
	 * @return the fRecesso
	 */
	public String getfRecesso() {
		return fRecesso;
	}

	/**
	 * @param fRecesso the fRecesso to set
	 */
	public void setfRecesso(String fRecesso) {
		this.fRecesso = fRecesso;
	}
}
