/*
 * Fetches the report (AtmAttVerbali) tied to one activity id through HQLBuilder. A null id adds no
 * condition. Any failure is logged and rethrown as BusinessException naming the id.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmAttVerbali;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbaliDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.HQLBuilder;

import org.hibernate.Query;

public class AtmAttVerbaliDAOCustom extends AtmAttVerbaliDAO 
{
	public AtmAttVerbali findByCodAttivita(Long codAttivita) throws BusinessException
	{
		HQLBuilder q = null;		
		
		try 
		{
			q = new HQLBuilder("from AtmAttVerbali a" );
			
			if(codAttivita!=null)
	    	{
	    		q.append("a.atmAttivita.atmAttId = ?",codAttivita);
	    	}	
			
			logger.debug(q.toString());
	 		Query query = prepareHQL(q);
	 		
	 		// uniqueResult returns null when no report matches.
	 		return (AtmAttVerbali)query.uniqueResult();
			
		}
		catch (Exception exc)
		{
			logger.fatal("Impossibile risalire al verbale dell'attivita " + codAttivita,exc);
			throw new BusinessException("Impossibile risalire al verbale dell'attivita " + codAttivita);
		}
	}

}
