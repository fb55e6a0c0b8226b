/*
 * Wraps an AnPropserv in a GenericEx, together with host and property strings. The constructors
 * fill either the entity or the host and property pair, never both, so one of the two is always
 * left null at construction.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnPropserv;

public class AnPropservEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnPropserv anPropserv;
	private String hostEx;
	private String proprietaEx;

	
	public AnPropservEx()
	{
		
	}

	public AnPropservEx(AnPropserv anPropserv)
	{
		this.anPropserv =anPropserv;
	}

	/**
	 * Passes count to the GenericEx constructor; the other constructors use its no-arg form.
	 */
	public AnPropservEx(AnPropserv anPropserv, int count)
	{
		super(count);

		this.anPropserv = anPropserv;
	}

	/**
	 * Sets only the two strings; the wrapped AnPropserv stays null.
	 */
	public AnPropservEx(String hostEx, String proprietaEx)
	{
		this.hostEx = hostEx;
		this.proprietaEx = proprietaEx;
	}

	public AnPropserv getAnPropserv() {
		return anPropserv;
	}

	public void setAnPropserv(AnPropserv anPropserv) {
		this.anPropserv = anPropserv;
	}

	/**
	 * @return the hostEx
	 */
	public String getHostEx() {
		return hostEx;
	}

	/**
	 * @param hostEx the hostEx to set
	 */
	public void setHostEx(String hostEx) {
		this.hostEx = hostEx;
	}

	/**
	 * @return the proprietaEx
	 */
	public String getProprietaEx() {
		return proprietaEx;
	}

	/**
	 * @param proprietaEx the proprietaEx to set
	 */
	public void setProprietaEx(String proprietaEx) {
		this.proprietaEx = proprietaEx;
	}

}
