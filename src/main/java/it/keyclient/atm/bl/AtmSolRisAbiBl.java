package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmSolRisAbi;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class AtmSolRisAbiBl {
	/**
	 * solRisAbi must not be null. A null accessory field gives an empty list.
	 */
	public ArrayList<AtmTaAccessorio> getAccessoriList(AtmSolRisAbi solRisAbi) {
		ArrayList<AtmTaAccessorio> accList = new ArrayList<AtmTaAccessorio>();
		
		if (solRisAbi.getAsraAccessori() != null) {
			// Commas and semicolons both separate codes, so "A1,B2;C3" gives three codes. Codes
			// are not trimmed. A code that is not found is skipped silently, so the list can be
			// shorter than the code string. A failed lookup is thrown as a RuntimeException.
			String[] accCods = solRisAbi.getAsraAccessori().replace(",", ";").split(";");
			if (accCods != null) {
				for (int i = 0; i < accCods.length; i++) {
					try {
						AtmTaAccessorio tmpAcc = new AtmTaAccessorioDAO().findById(accCods[i]);
						if (tmpAcc!=null) accList.add(tmpAcc);
					}catch(Exception exc) {
						throw new RuntimeException("Accessory lookup failed for code " + accCods[i], exc);
					}
				}
			}
		}
		return accList;
		
	}
	/**
	 * Metodo che restituisce la descrizione degli accessori relativi alla richiesta
	 */
	public String getAccessoriDescrs(AtmSolRisAbi solRisAbi) {
		ArrayList<AtmTaAccessorio> accsList = getAccessoriList(solRisAbi);
		StringBuilder accsString = new StringBuilder(""); 
		Iterator i = accsList.iterator();
		while(i.hasNext()) {
			AtmTaAccessorio tmp = (AtmTaAccessorio)i.next();
			// Only the first description gets no ", " prefix.
			if (StringUtil.isEmpty(accsString.toString())) {
				accsString.append(tmp.getAtmAccDescr());
			}else {
				accsString.append(", " + tmp.getAtmAccDescr());
			}
		}
		return accsString.toString();
	}
}
