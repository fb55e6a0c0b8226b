/*
 * Holds one generated AtmAnApplMicroTermTest record inside a GenericEx subclass; the record comes
 * in through the constructor or the setter and is read back unchanged.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroTermTest;

/**
 * Modella l'entita' AtmAnApplMicroTermTest
 */
public class AtmAnApplMicroTermTestEx extends GenericEx {

	private static final long serialVersionUID = 1L;
	private AtmAnApplMicroTermTest atmAnApplMicroTermTest;
	
	/**
	 * With this constructor the wrapped record stays null until the setter supplies one.
	 */
	public AtmAnApplMicroTermTestEx() {
		super();
	}
	
	public AtmAnApplMicroTermTestEx(AtmAnApplMicroTermTest atmAnApplMicroTermTest) {
		super();
		this.atmAnApplMicroTermTest = atmAnApplMicroTermTest;
	}

	public AtmAnApplMicroTermTest getAtmAnApplMicroTermTest() {
		return atmAnApplMicroTermTest;
	}

	public void setAtmAnApplMicroTermTest(
			AtmAnApplMicroTermTest atmAnApplMicroTermTest) {
		this.atmAnApplMicroTermTest = atmAnApplMicroTermTest;
	}
}
