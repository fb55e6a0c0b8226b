/*
 * Finds the reservation tied to one accessory row number.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmMagAcc;

import java.util.Iterator;
import java.util.List;

public class EditAtmVerbaliUI {

	/**
	 * Returns AtmMagAccMatr of the first reservation whose row number equals numRiga (compared by
	 * value), or "" if none match.
	 */
	public String checkIsAccPrenotato(List<AtmMagAcc> accessoriPrenotati, Long numRiga){
		Iterator<AtmMagAcc> it = accessoriPrenotati.iterator();
		while (it.hasNext()) {
			AtmMagAcc acc = it.next();
			Long numRigaPrenotaz = acc.getAtmMagaccNumRigaAcc(); 
			if(numRigaPrenotaz.compareTo(numRiga) == 0){
				return acc.getId().getAtmMagAccMatr();
			}
		}
		
		return "";
	}
	
}
