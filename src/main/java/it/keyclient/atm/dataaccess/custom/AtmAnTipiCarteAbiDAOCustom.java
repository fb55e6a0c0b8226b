/*
 * Adds one HQL lookup to the generated card-type DAO. It lists the card-type links of a given ABI
 * code, sorted by card-type description, with the ABI bound as the only positional parameter.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteAbiDAO;
import it.softeam.weblibrary.InfrastructureException;

import java.util.List;

public class AtmAnTipiCarteAbiDAOCustom extends AtmAnTipiCarteAbiDAO {

	public AtmAnTipiCarteAbiDAOCustom() {
	}

	/**
	 * recupera la lista dei tipi carte collegati ad un ABI
	 */
	public List findByAbi(String codAbi) throws InfrastructureException {
		return find("from AtmAnTipiCarteAbi abi where abi.id.atmCabiAbi = ? order by abi.atmAnTipiCarte.atmTcarDescrizione  ",
				new Object[] { codAbi });
	}

}
