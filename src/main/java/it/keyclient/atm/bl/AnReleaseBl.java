/*
 * Decides whether a release's versamento flag may change. The change is allowed when the flag is
 * unchanged, or when no ATM uses the release under its old type.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AnReleaseDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.softeam.weblibrary.BusinessException;

public class AnReleaseBl {

	public enum TipiRelease
	{
		PRELIEVO, VERSAMENTO;
	}
	
	public boolean validate(AnRelease release) throws BusinessException 
	{
		AnReleaseDAOCustom releaseDAO = new AnReleaseDAOCustom();
		// The stored release must exist. A missing one leaves `releaseOld` null, and the next line
		// throws.
		AnRelease releaseOld = releaseDAO.findById(release.getCodRelease());
		
		String oldTipo = releaseOld.getAtmVersamento();
		releaseDAO.evict(releaseOld);
		
		// A null flag on the edited release throws here.
		if (!release.getAtmVersamento().equals(oldTipo))
		{
			//verifico se è assegnata a qualche ATM
			int numberAtmUsingRelease = new AtmTermTestDAOCustom().countAtmByRelease(release.getCodRelease(), "S".equals(oldTipo) ? TipiRelease.VERSAMENTO : TipiRelease.PRELIEVO);
			return numberAtmUsingRelease == 0;
		}
		
		return true;
	}
	
}
