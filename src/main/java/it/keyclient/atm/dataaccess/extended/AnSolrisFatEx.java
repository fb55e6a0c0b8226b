package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnSolrisFat;

/**
 * Wraps a generated AnSolrisFat; its accessors are getSolrisFat/setSolrisFat, without the An
 * prefix.
 */
public class AnSolrisFatEx extends GenericEx {
	private static final long serialVersionUID = -8794274022095901384L;

	private String dtInsS;
	
	private AnSolrisFat solrisFat;
	
	
	public AnSolrisFatEx()
	{
	}
	
	public AnSolrisFatEx(AnSolrisFat solrisFat)
	{
		this.solrisFat = solrisFat;
	}
	
	/**
	 * Fills both fields; there is no count constructor, so GenericEx always gets its no-argument
	 * constructor.
	 */
	public AnSolrisFatEx(String dtInsS, AnSolrisFat solrisFat)
	{
		this.dtInsS = dtInsS;
		this.solrisFat = solrisFat;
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
	 * @return the solrisFat
	 */
	public AnSolrisFat getSolrisFat() {
		return solrisFat;
	}

	/**
	 * @param solrisFat the solrisFat to set
	 */
	public void setSolrisFat(AnSolrisFat solrisFat) {
		this.solrisFat = solrisFat;
	}

}
