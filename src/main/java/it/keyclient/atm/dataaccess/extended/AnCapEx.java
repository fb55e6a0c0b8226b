package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnCap;

/**
 * Wraps a generated AnCap record, or only a province text when built from a String.
 */
public class AnCapEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnCap anCap;
	private String provinciaEx;


	public AnCapEx()
	{		
	}
	
	public AnCapEx(AnCap anCap)
	{
		this.anCap = anCap;
	}
	
	public AnCapEx(AnCap anCap, int count)
	{
		super(count);
		
		this.anCap = anCap;
	}
	
	/**
	 * Leaves anCap null, so callers must not expect a record here.
	 */
	public AnCapEx(String provinciaEx)
	{
		this.provinciaEx = provinciaEx;
	}

	/**
	 * @return the anCap
	 */
	public AnCap getAnCap() {
		return anCap;
	}

	/**
	 * @param anCap the anCap to set
	 */
	public void setAnCap(AnCap anCap) {
		this.anCap = anCap;
	}

	/**
	 * @return the provinciaEx
	 */
	public String getProvinciaEx() {
		return provinciaEx;
	}

	/**
	 * @param provinciaEx the provinciaEx to set
	 */
	public void setProvinciaEx(String provinciaEx) {
		this.provinciaEx = provinciaEx;
	}
	
}
