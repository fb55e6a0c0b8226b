/*
 * Adds one HQL lookup to the generated profile-ABI DAO. It returns the profiles of a given ABI
 * code whose atmPrAbiFVisibile flag is 'S', sorted by profile code.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmAnProfiloAbiDAO;
import it.softeam.weblibrary.InfrastructureException;

import java.util.List;

public class AtmAnProfiloAbiDAOCustom extends AtmAnProfiloAbiDAO {

	public AtmAnProfiloAbiDAOCustom() {
	}

	public List findByAbi(String codAbi) throws InfrastructureException {
		return find("from AtmAnProfiloAbi prof where prof.atmPrAbiFVisibile = 'S' and prof.id.atmPrAbiCodAbi =  ? order by prof.atmAnProfilo.atmAnPrCod  ",
				new Object[] { codAbi });
	}

}
