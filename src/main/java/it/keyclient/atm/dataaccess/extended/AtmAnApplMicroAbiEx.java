/*
 * Wraps an AtmAnApplMicroAbi entity in a GenericEx. The no-arg constructor leaves the entity null
 * until its setter is called.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbi;

public class AtmAnApplMicroAbiEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AtmAnApplMicroAbi atmAnApplMicroAbi;
	
	public AtmAnApplMicroAbiEx()
	{
	}

	public AtmAnApplMicroAbiEx(AtmAnApplMicroAbi atmAnApplMicroAbi)
	{
		this.atmAnApplMicroAbi = atmAnApplMicroAbi;
	}

	public AtmAnApplMicroAbi getAtmAnApplMicroAbi() {
		return atmAnApplMicroAbi;
	}

	public void setAtmAnApplMicroAbi(AtmAnApplMicroAbi atmAnApplMicroAbi) {
		this.atmAnApplMicroAbi = atmAnApplMicroAbi;
	}
	

}
