/*
 * Checks that a user's host code matches the host code recorded for an ABI in the proponent
 * service table.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

public class AtmAnAssFornBl {

	Logger log = Logger.getLogger("it.keyclient.atm");
	
	public boolean checkCodHostOnAbi(String codAbi, String codHostUtente) throws BusinessException
	{
		// A user without a host code passes the check without any lookup.
		if(StringUtil.isEmpty(codHostUtente))
			return true;
		
		// Reached only when the user has a host code, so a missing ABI at that point is an error
		// rather than a pass.
		if(StringUtil.isEmpty(codAbi))
			throw new BusinessException("Errore durante il controllo del codice host. Abi nullo");
			
		try
		{
			AnPropserv propServ = new AnPropservDAOCustom().findByCodProponente(codAbi);
			
			
			// The exception thrown when the host code is missing is raised inside the try, so the
			// catch below replaces it. A null lookup result also throws here and is handled the
			// same way.
			if(StringUtil.isNotEmpty(propServ.getCodHost()))
			{
				if(propServ.getCodHost().equals(codHostUtente))
					return true;
				else
					return false;
				
			}
			else
			{
				throw new BusinessException("Impossibile risalire al codice host dell'abi " + codAbi + " su tabella AnPropserv");
			}
		}
		
		catch(Exception exc)
		{
			log.fatal("Errore durante il controllo del codice host. Impossibile procedere.", exc);
			// Every failure, including a missing host code, reaches the caller with this same
			// generic message. The detail is available only in the fatal log entry.
			throw new BusinessException("Errore durante il controllo del codice host. Impossibile procedere.");
		}
		
		
	}
	
	
	
	
}
