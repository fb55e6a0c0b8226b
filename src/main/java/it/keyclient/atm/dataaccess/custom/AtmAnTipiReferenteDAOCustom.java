/*
 * Adds two queries to the generated DAO for referent types: a paged, filterable list of
 * AtmAnTipiReferente rows and a check on whether a referent type code is still referenced by
 * AnReferente rows. Both build HQL with HQLBuilder and turn it into a Query through the inherited
 * prepareHQL. Each logs the message of any failure and rethrows it as a library exception.
 * findByFormPaged does not run the query itself: it hands it to the caller's Pagination together
 * with the current session and the parameters collected by the builder.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmAnTipiReferenteDAO;
import it.keyclient.atm.web.struts.forms.ListAtmAnTipiReferenteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;

public class AtmAnTipiReferenteDAOCustom extends AtmAnTipiReferenteDAO
{
	
	
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException
	{

		Logger log= Logger.getLogger("it.keyclient.atm");
		log.debug("START - findByFormPaged");
		
		try
		{
	    	
			// The cast expects a ListAtmAnTipiReferenteForm; any other form raises
			// ClassCastException, which the catch turns into InfrastructureException.
			ListAtmAnTipiReferenteForm formTipiRef = (ListAtmAnTipiReferenteForm)form;

			HQLBuilder q = null;
			String filtro ="";

		 	q = new HQLBuilder("from AtmAnTipiReferente a" );

		 	if(StringUtil.isNotEmpty(formTipiRef.getRefForm())){
		 		// Filters only when a description was typed; the column is upper-cased in HQL
		 		// while the form value is passed on unchanged.
		 		q.appendLike("upper(a.atmDescrTipoReferente) like ?", formTipiRef.getRefForm());
		 	}
	  		//con questa concatenazione, in caso di valore uguale nella colonna in cui si fa l'order by, non reitera la pagina
			String orderBy = formTipiRef.getOrderBy();
			// The sort field must be a dotted identifier such as a.atmDescrTipoReferente; null or
			// anything else, e.g. "a.x desc" with its space, falls back to the code column.
			if(orderBy == null || !orderBy.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*"))
				orderBy = "a.atmCodTipoReferente";
			String orderDir = formTipiRef.getOrderDir();
			// Accepts asc or desc in any letter case; null or any other value becomes asc.
			if(orderDir == null || !orderDir.matches("(?i)(asc|desc)"))
				orderDir = "asc";
	    	// With orderBy a.atmDescrTipoReferente and desc, filtro becomes
	    	// "a.atmDescrTipoReferente desc, a.atmCodTipoReferente ".
	    	filtro = orderBy+" "+orderDir+", a.atmCodTipoReferente ";
			q.order(filtro, orderDir);
	
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			
			pagination.applyFilter(query,getSession(),q.getParams());  
			
			log.debug("END - findByFormPaged");
			
			return pagination;
		}
		catch (Exception e)
		{
			log.error("ERROR - "+e.getMessage());
			throw new InfrastructureException(e.getMessage());
		}
	}
	
	
	/**
	 * Returns true when at least one AnReferente row has atmRefFTipo equal to the code; an empty
	 * code is rejected, and the catch rethrows it with the same message.
	 */
	public boolean isCodTipoRefUsed(String codTipoRef) throws BusinessException{
		
		Logger log= Logger.getLogger("it.keyclient.atm");
		log.debug("START - isCodTipoRefUsed");
		
		try
		{
			if(StringUtil.isEmpty(codTipoRef))
				throw new BusinessException("Codice tipo referente nullo");
				
			HQLBuilder q = null;
	
		 	q = new HQLBuilder("from AnReferente a" );
		
		 	q.append("a.atmRefFTipo = ?",codTipoRef);
		 	
	
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			
			// The whole matching list is loaded only to test whether it is empty.
			List<?> refs=query.list();
			
			log.debug("END - isCodTipoRefUsed");
			
			if(refs==null)
				return false;
			else
				if(refs.size()<=0)
					return false;
				else
					return true;
		}
		catch (Exception e)
		{
			log.error("ERROR - "+e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}
}
