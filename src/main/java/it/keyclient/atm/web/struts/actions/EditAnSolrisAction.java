/*
 * Backs the edit page for a solution record (AnSolris): conferma updates an existing record,
 * inserisci creates a new one, and predisponiAccedi fills the form before the page is shown. Both
 * write methods look the record up by the form's code through a BaseHibernateDAO, write it, flush
 * the Hibernate session and refresh the object. They then set the session flag ReadOnlySolris to
 * "true" so the page keeps the key fields fixed. Failures are rolled back and shown as page
 * messages rather than thrown, and the forward is "accedi" unless an update finds no record.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnSolrisForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Modifica anagrafica della soluzione
 */

public class EditAnSolrisAction extends DispatchActionCustom {

//	 Non implementato: restituisce null
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	 }

	  /**
	   * Updates the record whose code is in the form; a version conflict goes to
	   * handleConcurrencyException, and any other failure is rolled back and reported on the page.
	   */
	  public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		 ActionForward fwd = mapping.findForward("accedi"); 
		try {
			EditAnSolrisForm rForm = (EditAnSolrisForm) form;
			BaseHibernateDAO dao = new BaseHibernateDAO();
		  
			AnSolris solris = (AnSolris)dao.findById(AnSolris.class, rForm.getCodSol());
			if(solris == null){
				// The forward is switched before throwing, so after the generic catch saves the
				// error the request goes to "message"; an unknown code shows "Soluzione non
				// salvata. Soluzione inesistente" there.
				fwd = mapping.findForward("message");
				throw new BusinessException("Soluzione inesistente");
			}
			solris.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			solris.setDtUltmod(calendar.getTime());
			// The form's values are copied onto the loaded entity, and the object returned by
			// toPojo is the one that gets saved.
			solris = (AnSolris)rForm.toPojo(solris);
			dao.saveOrUpdate(solris);
			// Flushing here sends the update to the database inside the try, so a stale version or
			// a constraint failure is caught in this method rather than at commit.
			HibernateSessionFactory.getSession().flush();
			// Reloads the row so the entity holds the values the database now stores.
			dao.refresh(solris);
			request.getSession(false).setAttribute("ReadOnlySolris", "true");
			confirmOperation(request);
			logger.info("Utente "+getCodOperatore()+" modifica soluzione "+rForm.getCodSol());
		}catch (StaleObjectStateException se) {
			// This path does no rollback of its own; the handling is left to the inherited
			// handleConcurrencyException.
			handleConcurrencyException(request,se);
		}
		catch(Exception e){
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" Soluzione non salvata. "+e.getMessage()+" "+AtmUtil.stack2string(e)); 
			logger.debug(e);
			saveErrorsCustom(request, "Soluzione non salvata. "+e.getMessage());
		}
		return fwd;
	 }
	 
	 /**
	  * Creates a new record from the form; the forward stays "accedi" on success and on every
	  * error.
	  */
	 public ActionForward inserisci(ActionMapping mapping,  ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		 ActionForward fwd = mapping.findForward("accedi");
			try {
				EditAnSolrisForm rForm = (EditAnSolrisForm) form;
				BaseHibernateDAO dao = new BaseHibernateDAO();
				// verifica che il codice non sia gia' presente in DB
				AnSolris solris = (AnSolris) dao.findById(AnSolris.class, rForm.getCodSol());
				if(solris != null) {
					// A code already in use is rejected here, and the generic catch shows it as
					// "Soluzione non creata: Codice della soluzione gia' esistente".
					throw new BusinessException("Codice della soluzione gia' esistente");
				}

				AnSolris solrisNew = new AnSolris();
				
				// toPojo(null) builds a fresh entity from the form, and the code, descriptions,
				// insert date and operator are then set on it explicitly.
				solrisNew = (AnSolris)rForm.toPojo(null);
				solrisNew.setCodSol(rForm.getCodSol());
				solrisNew.setDescr(rForm.getDescr());
				solrisNew.setDescSol(rForm.getDescr());
				Calendar calendar = Calendar.getInstance();
				solrisNew.setDtIns(calendar.getTime());
				solrisNew.setSiOperatore(getOperatore());
				
				
				// non faccio merge  anche se e' un oggetto non persistente 
				dao.save(solrisNew);
				// The flush makes a duplicate key written by another request after the check above
				// fail now, as the ConstraintViolationException caught below.
				HibernateSessionFactory.getSession().flush(); 
					dao.refresh(solrisNew);
				//disable uon & cod
				request.getSession(false).setAttribute("ReadOnlySolris", "true");
				confirmOperation(request);
				log.info("Utente "+getCodOperatore()+" crea soluzione "+rForm.getCodSol());
			}catch(ConstraintViolationException e){
				HibernateSessionFactory.rollbackTransaction(true);
				logger.error("Soluzione non salvata . Soluzione già esistente");
				logger.debug(AtmUtil.stack2string(e));
//				 display error
				saveErrorsCustom(request, "Soluzione non salvata . Soluzione già esistente.");
			}
			catch(Exception e){
				HibernateSessionFactory.rollbackTransaction();
				logger.error("Soluzione non creata. "+e.getMessage()+" "+AtmUtil.stack2string(e)); 
				logger.debug(e);
//				 display error
				saveErrorsCustom(request, "Soluzione non creata: "+e.getMessage());
			}
			return fwd;
	 }
	 
	 /* (non-Javadoc)
		 * @see it.keyclient.atm.web.struts.actions.DispatchActionCustom#predisponiAccedi(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
		 */
	 public void predisponiAccedi(ActionMapping mapping, ActionForm form,
		 			HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		 try{
			 // azzera il form
			(form).reset(mapping, request);
			BaseHibernateDAO dao = new BaseHibernateDAO();
			//caricamento in vista di dettaglio della soluzione
			if(AtmUtil.getParameter(request,"param_id") != null){
				// The id comes from the request parameter param_id; when it is absent the reset
				// form stays empty for entering a new record.
				AnSolris solris = (AnSolris)dao.findById(AnSolris.class, AtmUtil.getParameter(request,"param_id"));
				 if(solris  == null){
					throw new InfrastructureException("Soluzione inesistente"); 
				}
				 ((EditAnSolrisForm)form).fromPojo(solris);
				//disable uon & cod 
				request.getSession(false).setAttribute("ReadOnlySolris", "true");
			}
		}catch(Exception e){
			// Every failure, including the missing record above, is rethrown as an
			// InfrastructureException, e.g. "Impossibile caricare soluzione. Soluzione
			// inesistente".
			throw new InfrastructureException("Impossibile caricare soluzione. " + e.getMessage());
		}
	 }
	 	 
	 /* (non-Javadoc)
		 * @see it.keyclient.atm.web.struts.actions.DispatchActionCustom#eseguiRicerca(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
		 */
	 public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,	HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		 return null;
	}

}
