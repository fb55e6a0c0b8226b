/*
 * Finds the AtmAnApplMicroAbi rows linked to one ABI code, sorted by the atmAnApplDescrizione of
 * their atmAnApplMicro.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbiDAO;
import it.softeam.weblibrary.InfrastructureException;

import java.util.List;

public class AtmAnApplMicroAbiDAOCustom extends AtmAnApplMicroAbiDAO {

	public List findByAbi(String codAbi) throws InfrastructureException {
		return find("from AtmAnApplMicroAbi appls where appls.id.atmApplAbiCodAbi =  ? order by appls.atmAnApplMicro.atmAnApplDescrizione ", new Object[] { codAbi });
	}
	
}
