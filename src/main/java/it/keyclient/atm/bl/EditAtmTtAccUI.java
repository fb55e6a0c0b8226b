/*
 * Decides whether a terminal accessory may be modified.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;

public class EditAtmTtAccUI {

	/**
	 * True only when the terminal state is "C" and the accessory state is neither "D" nor "R".
	 * With no terminal, ttAcc is never read.
	 */
	public boolean isTtAccModificabile(AtmTermTestAccessorio ttAcc, AtmTermTest tt) {
		
		boolean linkVisible = false;
		
		if (tt != null) {
			
			if (
					tt.getAtmTtFStato().equals("C") && 	
					!ttAcc.getAtmTtaFStato().equals("D") &&
					!ttAcc.getAtmTtaFStato().equals("R")
				) {
						
				linkVisible = true;
			}
		}		
		
		return linkVisible;
	}
	
	
	
}
