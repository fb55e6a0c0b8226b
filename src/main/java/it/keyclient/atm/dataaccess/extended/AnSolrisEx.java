/*
 * Wraps an AnSolris in a GenericEx, together with a separate dtInsS string. Only one constructor
 * sets both at once, and only one passes a count to GenericEx.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnSolris;

public class AnSolrisEx extends GenericEx {
	private static final long serialVersionUID = -5922254207222928182L;
	
	private String dtInsS;
	
	private AnSolris anSolris;

	public AnSolrisEx()
	{
	}
	
	public AnSolrisEx(AnSolris anSolris)
	{
		this.anSolris = anSolris;
	}

	/**
	 * Passes count to the GenericEx constructor.
	 */
	public AnSolrisEx(AnSolris anSolris, int count)
	{
		super(count);
		this.anSolris = anSolris;
	}
	
	/**
	 * Sets both fields but takes no count, so GenericEx gets its implicit no-arg construction.
	 */
	public AnSolrisEx(String dtInsS, AnSolris anSolris)
	{
		this.dtInsS = dtInsS;
		this.anSolris = anSolris;
	}

	/**
	 * @return the dtInsS
	 */
	public String getDtInsS() {
		return dtInsS;
	}

	/**
	 * @param dtInsS the dtInsS to set
	 */
	public void setDtInsS(String dtInsS) {
		this.dtInsS = dtInsS;
	}

	/**
	 * @return the anSolris
	 */
	public AnSolris getAnSolris() {
		return anSolris;
	}

	/**
	 * @param anSolris the anSolris to set
	 */
	public void setAnSolris(AnSolris anSolris) {
		this.anSolris = anSolris;
	}


	
}
