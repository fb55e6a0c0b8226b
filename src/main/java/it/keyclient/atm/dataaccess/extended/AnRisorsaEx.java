/*
 * Wraps an AnRisorsa in a GenericEx, together with a separate dtInsS string that no constructor
 * derives from the entity.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnRisorsa;

public class AnRisorsaEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnRisorsa anRisorsa;
	private String dtInsS;
	

	public AnRisorsaEx()
	{
	}
	
	public AnRisorsaEx(AnRisorsa anRisorsa)
	{
		this.anRisorsa = anRisorsa;
	}
	
	/**
	 * Passes count to the GenericEx constructor; the other constructors use its no-arg form.
	 */
	public AnRisorsaEx(AnRisorsa anRisorsa, int count)
	{
		super(count);
		
		this.anRisorsa = anRisorsa;
	}

	/**
	 * Sets only dtInsS; anRisorsa stays null.
	 */
	public AnRisorsaEx(String dtInsS)
	{		
		this.dtInsS = dtInsS;
	}
	
	public AnRisorsa getAnRisorsa() {
		return anRisorsa;
	}

	public void setAnRisorsa(AnRisorsa anRisorsa) {
		this.anRisorsa = anRisorsa;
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
}
