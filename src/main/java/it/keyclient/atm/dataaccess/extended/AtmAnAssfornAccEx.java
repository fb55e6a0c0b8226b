/*
 * Holds one generated AtmAnAssfornAcc record inside a GenericEx subclass; the record is set
 * through the constructor or the setter and returned as stored.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAcc;

/**
 * Modella l'entita' AtmAnAssfornAcc
 */
public class AtmAnAssfornAccEx extends GenericEx {
	
	private static final long serialVersionUID = 1L;
	private AtmAnAssfornAcc atmAnAssfornAcc;
	
	/**
	 * The wrapped record stays null until the setter is called.
	 */
	public AtmAnAssfornAccEx() {
		super();
	}
	public AtmAnAssfornAccEx(AtmAnAssfornAcc atmAnAssfornAcc) {
		super();
		this.atmAnAssfornAcc = atmAnAssfornAcc;
	}
	public AtmAnAssfornAcc getAtmAnAssfornAcc() {
		return atmAnAssfornAcc;
	}
	public void setAtmAnAssfornAcc(AtmAnAssfornAcc atmAnAssfornAcc) {
		this.atmAnAssfornAcc = atmAnAssfornAcc;
	}
}
