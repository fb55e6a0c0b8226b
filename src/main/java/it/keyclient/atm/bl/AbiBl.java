/*
 * Answers two questions about a bank group code: whether the code heads a group, using the
 * proponent DAO, and which member bank codes belong to the group, using the customer DAO.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.InfrastructureException;

import java.util.ArrayList;
import java.util.List;

public class AbiBl {

	public boolean isCapoGruppo(String codAbi) {
		// An empty code returns false without a query. A null code throws, because `equals` is
		// called on it.
		if(codAbi.equals("")) return false;
		
		AtmAnProponenteDAO prop = new AtmAnProponenteDAO();
		
		List sottoBanche = prop.findByCodCapogruppo(codAbi);
		
		if(sottoBanche == null || sottoBanche.isEmpty()) return false;
		else {
			return true;
		}
	}

	/**
	 * Returns null rather than an empty list both when the DAO fails and when the group has no
	 * members, so callers must check for null. Each row is cast to AnCliente, and its proponent
	 * code is collected.
	 */
	public ArrayList<String> findAbiByCapoGruppo(String codAbi, Utente utente) {
		
		ArrayList<String> banche = new ArrayList<String>();
		
		AnClienteDAOCustom cli = new AnClienteDAOCustom(utente);
		
		List sottoBanche;
		try {
			sottoBanche = cli.findBancheGruppo(codAbi);
		} catch (InfrastructureException e) {
			// The DAO failure is swallowed and is not logged.
			return null;
		}
		
		if(sottoBanche == null || sottoBanche.isEmpty()) return null;
		else {
			for(Object banca: sottoBanche) {
				AnCliente cliente = (AnCliente) banca;
				banche.add(cliente.getAnProponente().getCodProponente());
			}
			
			return banche;
		}
		
	}

}
