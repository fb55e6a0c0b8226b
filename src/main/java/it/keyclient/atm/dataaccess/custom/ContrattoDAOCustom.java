/*
 * Looks up contracts by client, matching on the client's codCliente. A null cliente throws before
 * the query runs.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.Contratto;
import it.keyclient.atm.dataaccess.generated.ContrattoDAO;
import it.softeam.weblibrary.InfrastructureException;

import java.util.List;

public class ContrattoDAOCustom extends ContrattoDAO {

	public List<Contratto> getContrattiByCliente(AnCliente cliente) throws InfrastructureException {
		return this.find("from Contratto c where c.anCliente.codCliente= ?", cliente.getCodCliente());
	}

}
