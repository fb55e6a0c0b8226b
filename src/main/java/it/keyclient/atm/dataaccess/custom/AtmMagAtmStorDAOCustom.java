/*
 * Lists the history rows (AtmMagAtmStor) of one ATM warehouse record, matched on both its resource
 * code and its matricola. Rows are sorted by ascending history id, and failures are logged and
 * rethrown as InfrastructureException.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmStor;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmStorDAO;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;

import java.util.List;

import org.hibernate.Query;

public class AtmMagAtmStorDAOCustom extends AtmMagAtmStorDAO {

	public List<AtmMagAtmStor> findByAtmMagAtm(AtmMagAtm atmMagAtm) throws Exception {
		List<AtmMagAtmStor> storList = null;
        try{
        	HQLBuilder q =  new HQLBuilder("from AtmMagAtmStor s ");
        	q.append(" s.atmMagAtm.id.atmMagAtmCodRisorsa = ? ",atmMagAtm.getId().getAtmMagAtmCodRisorsa());
        	q.append(" s.atmMagAtm.id.atmMagAtmMatr = ? ",atmMagAtm.getId().getAtmMagAtmMatr());
        	q.order(" s.atmMagAtmStorId ", "asc");
        	        		        	
        	Query query = this.prepareHQL(q);
        	
        	storList = (List<AtmMagAtmStor>)query.list();
        	        	
        }
        catch(Exception e){
        	logger.error("findByAtmMagAtm failed", e);
        	throw new InfrastructureException(e.getMessage());
        }
		return storList;
	}
	
}
