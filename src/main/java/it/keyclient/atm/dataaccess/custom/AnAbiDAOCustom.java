/*
 * Limits the generated AnAbi DAO to a set of ABIs given at construction and offers an autocomplete
 * search over active banks.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AnAbi;
import it.keyclient.atm.dataaccess.generated.AnAbiDAO;

import java.util.ArrayList;
import java.util.List;

public class AnAbiDAOCustom extends AnAbiDAO {
	
	
	
	public AnAbiDAOCustom(String[] abisOperatore) {
		this.setABIs(abisOperatore);
	}
	
	public List<AnAbi> findForAutocompletionBox(String valueToFind) {
		List<AnAbi> list = null;
		try {
			// The upper-cased pattern is matched against denominazione as stored and against
			// upper(banca); a null input throws inside the try and yields the empty list.
			valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
			list = find("from AnAbi a " +
					" where (a.denominazione like ? or upper(a.banca) like ?)" +
					" and a.dtAnnullamento is null" +
					" order by a.banca asc", new Object[] {valueToFind,valueToFind});
		} catch (Exception e) {
			// Restituisci la lista vuota
			logger.error("Impossibile eseguire ricerca su AnAbi: " + e.getMessage());
			return new ArrayList<AnAbi>();
		}
		return list;
	}
}
