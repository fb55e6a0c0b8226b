/*
 * Reads the links between an ATM warehouse record and EPP devices (AtmMagAtmEpp), matched on both
 * parts of the ATM key: resource code and matricola. findByMagAtmNotEnded keeps only links with no
 * end date, and getEppMatr uses it to return the matricola of the EPP on the first open link, or
 * "" when none is open. Query failures are logged and rethrown as InfrastructureException.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmEppDAO;
import it.keyclient.atm.dataaccess.generated.AtmMagEpp;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;

import java.util.List;

import org.hibernate.Query;

public class AtmMagAtmEppDAOCustom extends AtmMagAtmEppDAO{

	/**
	 * Returns every link for the ATM, oldest start date first.
	 */
	public List<AtmMagAtmEpp> findByAtmMagAtm(AtmMagAtm atmMagAtm) throws Exception {
		List<AtmMagAtmEpp> list = null;
        try{
        	HQLBuilder q =  new HQLBuilder("from AtmMagAtmEpp s ");
        	q.append(" s.atmMagAtm.id.atmMagAtmCodRisorsa = ? ",atmMagAtm.getId().getAtmMagAtmCodRisorsa());
        	q.append(" s.atmMagAtm.id.atmMagAtmMatr = ? ",atmMagAtm.getId().getAtmMagAtmMatr());
        	q.order(" s.atmMagAtmEppInitDate ", "asc");
        	        		        	
        	Query query = this.prepareHQL(q);
        	
        	list = (List<AtmMagAtmEpp>) query.list();
        }
        catch(Exception e){
        	logger.error("findByAtmMagAtm failed", e);
        	throw new InfrastructureException(e.getMessage());
        }
		return list;
	}
	
	public List<AtmMagAtmEpp>  findByMagAtmNotEnded(AtmMagAtm magAtm) throws Exception {
		List list = null;
        try{
        	HQLBuilder q =  new HQLBuilder("from AtmMagAtmEpp atmEpp ");   

        	q.append("atmEpp.atmMagAtm.id.atmMagAtmMatr = ? ", magAtm.getId().getAtmMagAtmMatr());
        	q.append("atmEpp.atmMagAtm.id.atmMagAtmCodRisorsa = ? ", magAtm.getId().getAtmMagAtmCodRisorsa());
        	// An open link is one with a null end date.
        	q.append("atmEpp.atmMagAtmEppEndDate is null ");
    		    
        	logger.debug(q.toString());
        	Query query = this.prepareHQL(q);        	
        	list = query.list();        	
        	
        }
        catch(Exception e){
        	logger.error("findByMagAtmNotEnded failed", e);
        	throw new InfrastructureException(e.getMessage());
        }
		return list;
	}
	
	public String getEppMatr(AtmMagAtm atmMagAtm) throws Exception {
		AtmMagEpp magEpp;
		List<AtmMagAtmEpp> magAtmEppList = this.findByMagAtmNotEnded(atmMagAtm);
		
        try{
        	
        	// If several links are open, only the first is used; findByMagAtmNotEnded sets no
        	// order, so the query does not decide which link comes first.
        	if (magAtmEppList.size() > 0){
	    		magEpp = magAtmEppList.get(0).getAtmMagEpp();           		
	    		return magEpp.getAtmMagEppMatricola();       			
        	}
        	else
        		return "";
        	
        }
        catch(Exception e){
        	logger.error("getMatrEppId failed", e);
        	throw new InfrastructureException(e.getMessage());
        }   
		
	}

}
