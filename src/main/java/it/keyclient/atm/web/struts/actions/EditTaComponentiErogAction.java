/*
 * Loads, edits and creates one service-component record through a Struts dispatch action backed by
 * a Hibernate DAO. predisponiAccedi reads the numeric key from the param_id request parameter,
 * fills the edit form from the stored row and puts the key in the HTTP session. conferma later
 * reads that session key back to reload the same row, applies the form on top and saves it.
 * inserisci builds a new row from the form alone and stores its key in the session the same way.
 * Both write paths flush and refresh, roll back on failure, report the outcome on the page and
 * forward to "accedi".
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaComponentiErog;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditTaComponentiErogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Controlla la modifica dei componenti di servizio
 */
public class EditTaComponentiErogAction extends DispatchActionCustom {

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		// Any failure, including a param_id that is not a valid long (NumberFormatException from
		// parseLong), is rethrown as an InfrastructureException carrying only the original
		// message.
		try {
			// ricarico da DB il componente indicato da param_id
			if (AtmUtil.getParameter(request, "param_id") != null){
		        TaComponentiErogDAOCustom dao = new TaComponentiErogDAOCustom();
		
		        // The parameter arrives as text and is parsed before the lookup, since the key is
		        // passed as a Long: "42" becomes 42L.
		        TaComponentiErog compServ = (TaComponentiErog)dao.findById(TaComponentiErog.class, Long.valueOf(Long.parseLong(AtmUtil.getParameter(request, "param_id"))));
				
		        EditTaComponentiErogForm editForm = (EditTaComponentiErogForm)form;       
		        editForm.fromPojo(compServ);
		
		        // Copio param_id in sessione
		        request.getSession(false).setAttribute("param_id", compServ.getCodiceComponente().toString());
			}
		}
		catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare Componente di Servizio. " + e.getMessage());
		}
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// The same "accedi" forward is returned on success and on failure; the outcome reaches the
		// page only through confirmOperation or saveErrorsCustom.
		ActionForward fwd = mapping.findForward("accedi");
		
		try
		{
			EditTaComponentiErogForm editForm = (EditTaComponentiErogForm)form;
		
		    TaComponentiErogDAOCustom dao = new TaComponentiErogDAOCustom();
			// The key comes from the session, not the request, so conferma edits whichever record
			// the last predisponiAccedi or inserisci stored; if none is stored, toString throws
			// and the catch below reports it.
			TaComponentiErog compServ = (TaComponentiErog)dao.findById(TaComponentiErog.class, Long.valueOf(Long.parseLong(request.getSession().getAttribute("param_id").toString())));
			
	        // This BusinessException is handled by the catch below like any other error, so it
	        // rolls back and shows its message rather than propagating.
	        if (compServ == null)	
	        	throw new BusinessException("Componente di Servizio inesistente.");
	
	    	compServ = (TaComponentiErog)editForm.toPojo(compServ);
	    	// The operator code is parsed to a long, so a non-numeric operator code raises
	    	// NumberFormatException and the save is abandoned through the catch.
	    	compServ.setCodOperatore(Long.parseLong(getCodOperatore()));

		    // The flush right after sends the pending SQL at once, so a database error surfaces
		    // inside this try, before the session key and the confirmation are updated.
		    dao.saveOrUpdate(compServ);
		    
		    // forzo la flush
		    HibernateSessionFactory.getSession().flush();
		    
		    // Rinfresco il bean
	        dao.refresh(compServ);
	        
		    // Copio param_id in sessione
	        request.getSession(false).setAttribute("param_id", compServ.getCodiceComponente().toString());
	        
	        confirmOperation(request);
	
			logger.debug("Utente " + getCodOperatore() + " modifica componente di servizio " + compServ.getCodiceComponente());
		} 
		catch (Exception e) {
			// The whole transaction is rolled back so no part of the failed save is kept, and the
			// page still receives the forward chosen at the top.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Componente di Servizio non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Componente di Servizio non salvata. " + e.getMessage());
		}					    	
        	
		return fwd;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		
		try
		{
			EditTaComponentiErogForm editForm = (EditTaComponentiErogForm)form;
		
		    TaComponentiErogDAOCustom dao = new TaComponentiErogDAOCustom();
			
	    	// Unlike conferma, no row is loaded first: toPojo gets null and its result is what
	    	// save inserts.
	    	TaComponentiErog compServ = (TaComponentiErog)editForm.toPojo(null);

	    	compServ.setCodOperatore(Long.parseLong(getCodOperatore()));
	    	
		    dao.save(compServ);
		    
		    // forzo la flush
		    HibernateSessionFactory.getSession().flush();
		    
		    // Rinfresco il bean
	        dao.refresh(compServ);
	        
	        // Copio param_id in sessione
	        request.getSession(false).setAttribute("param_id", compServ.getCodiceComponente().toString());

	        confirmOperation(request);
	
			log.debug("Utente " + getCodOperatore() + " crea Componente di Servizio " + compServ.getCodiceComponente());
		} 
		catch (ConstraintViolationException e) {
			// This handler must come before the general Exception catch, since Java rejects a
			// subclass handler placed after its superclass; on insert a constraint violation is
			// reported as a duplicate component code.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Componente di Servizio non creata. Codice Componente gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Componente di Servizio non creata. Codice Componente gia' presente.");
		}
		catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Componente di Servizio non creata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Componente di Servizio non creata: " + e.getMessage());
		}

		return fwd;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

}
