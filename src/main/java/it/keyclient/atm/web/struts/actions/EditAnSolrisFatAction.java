/*
 * Backs the edit page for a billing solution record (AnSolrisFat), keyed by codSolFat: conferma
 * updates an existing record, inserisci creates one, and predisponiAccedi loads the form before
 * display. Each write reads the record by code through a BaseHibernateDAO, saves it, flushes the
 * Hibernate session so database errors surface inside the method, and refreshes the object. On
 * success the session flag ReadOnly_SF is set to "true" so the page keeps the key fields fixed.
 * Errors are rolled back and saved as page messages instead of being thrown.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.generated.AnSolrisFat;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnSolrisFatForm;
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
 * Modifica anagrafica della soluzione di fatturazione
 */

public class EditAnSolrisFatAction extends DispatchActionCustom {

//	 Non implementato: restituisce null
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	 }

	  /**
	   * Saves the form's changes onto the existing billing solution; the method always returns a
	   * forward and reports failures on the page rather than throwing them.
	   */
	  public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		 ActionForward fwd = mapping.findForward("accedi"); 
		try {
			EditAnSolrisFatForm rForm = (EditAnSolrisFatForm) form;
			BaseHibernateDAO dao = new BaseHibernateDAO();
		  
			AnSolrisFat solrisFat = (AnSolrisFat)dao.findById(AnSolrisFat.class, rForm.getCodSolFat());
			if(solrisFat == null){
				// Setting the forward before the throw means the error saved by the generic catch
				// is shown on "message", e.g. "Soluzione Fat non salvata. Soluzione di
				// Fatturazione inesistente".
				fwd = mapping.findForward("message");
				throw new BusinessException("Soluzione di Fatturazione inesistente");
			}
//			aggiorno
			solrisFat.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			solrisFat.setDtUltmod(calendar.getTime());
			// Operator and last-change date are set first, then the form's fields are copied onto
			// the loaded entity, whose returned reference is the one saved.
			solrisFat = (AnSolrisFat)rForm.toPojo(solrisFat);
			dao.saveOrUpdate(solrisFat);
			// Without this flush the update would reach the database only at commit, outside this
			// try, and a stale version would not reach the handler below.
			HibernateSessionFactory.getSession().flush();
			// Reloads the entity so it matches what the database now holds.
			dao.refresh(solrisFat);
			request.getSession(false).setAttribute("ReadOnly_SF", "true");
			confirmOperation(request);
			logger.info("Utente "+getCodOperatore()+" modifica soluzione "+rForm.getCodSolFat());
		}catch (StaleObjectStateException se) {
			// Unlike the generic catch, this branch calls no rollback here and leaves the outcome
			// to the inherited handler.
			handleConcurrencyException(request,se);
		}
		catch(Exception e){
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Soluzione Fat non salvata. "+e.getMessage()+" "+AtmUtil.stack2string(e)); 
			logger.debug(e);
			saveErrorsCustom(request, "Soluzione Fat non salvata. "+e.getMessage());
		}
		return fwd;
	 }
	 
	 /**
	  * Inserts a new billing solution built from the form; every outcome returns the "accedi"
	  * forward, with errors saved on the request.
	  */
	 public ActionForward inserisci(ActionMapping mapping,  ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		 ActionForward fwd = mapping.findForward("accedi");
			try {
				EditAnSolrisFatForm rForm = (EditAnSolrisFatForm) form;
				BaseHibernateDAO dao = new BaseHibernateDAO();
				// verifica che il codice non sia gia' presente in DB
				AnSolrisFat solrisFat = (AnSolrisFat) dao.findById(AnSolrisFat.class, rForm.getCodSolFat());
				if(solrisFat != null) {
					// An existing code stops the insert here; the generic catch turns it into
					// "Soluzione Fat non creata: Codice della soluzione fat gia' esistente".
					throw new BusinessException("Codice della soluzione fat gia' esistente");
				}

				AnSolrisFat solrisNew = new AnSolrisFat();
				// toPojo(null) yields a new entity from the form, after which the code, both
				// descriptions, insert date and operator are set on it directly.
				solrisNew = (AnSolrisFat)rForm.toPojo(null);
				solrisNew.setCodSolFat(rForm.getCodSolFat());
				solrisNew.setDescr(rForm.getDescr());
				solrisNew.setDescSolFat(rForm.getDescSolFat());
				Calendar calendar = Calendar.getInstance();
				solrisNew.setDtIns(calendar.getTime());
				solrisNew.setSiOperatore(getOperatore());
				
				// non faccio merge  anche se e' un oggetto non persistente 
				dao.save(solrisNew);
				// Flushing now makes a duplicate key stored after the existence check fail inside
				// the try, as the ConstraintViolationException handled below.
				HibernateSessionFactory.getSession().flush();
					dao.refresh(solrisNew);
				//disable uon & cod
				request.getSession(false).setAttribute("ReadOnly_SF", "true");
				confirmOperation(request);
				log.info("Utente "+getCodOperatore()+" crea soluzione fat "+rForm.getCodSolFat());
			}catch(ConstraintViolationException e){
				// A duplicate key hit during the flush ends here, with a fixed message instead of
				// the exception's own text.
				HibernateSessionFactory.rollbackTransaction(true);
				logger.error(getCodOperatore()+" Soluzione di fatturazione non salvata . Soluzione già esistente");
				logger.debug(AtmUtil.stack2string(e));
//				 display error
				saveErrorsCustom(request, "Soluzione di fatturazione non salvata . Soluzione già esistente.");
			}
			catch(Exception e){
				HibernateSessionFactory.rollbackTransaction();
				logger.error(getCodOperatore() + " Soluzione fat non creata. "+e.getMessage()+" "+AtmUtil.stack2string(e)); 
				logger.debug(e);
//				 display error
				saveErrorsCustom(request, "Soluzione Fat non creata: "+e.getMessage());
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
			//caricamento in vista di dettaglio della soluzione di fatturazione
			if(AtmUtil.getParameter(request,"param_id") != null){
				// The key is read from the param_id request parameter; with no such parameter the
				// form is left reset for a new entry and the flag is not set.
				AnSolrisFat solrisFat = (AnSolrisFat)dao.findById(AnSolrisFat.class, AtmUtil.getParameter(request,"param_id"));
				 if(solrisFat  == null){
					throw new InfrastructureException("Soluzione di Fatturazione inesistente"); 
				}
				 ((EditAnSolrisFatForm)form).fromPojo(solrisFat);
				//disable uon & cod 
				request.getSession(false).setAttribute("ReadOnly_SF", "true");
			}
		}catch(Exception e){
			// Any failure here, including a missing record, is rethrown wrapped, e.g. "Impossibile
			// caricare soluzione fat. Soluzione di Fatturazione inesistente".
			throw new InfrastructureException("Impossibile caricare soluzione fat. " + e.getMessage());
		}
	 }
	 	 
	 /* (non-Javadoc)
		 * @see it.keyclient.atm.web.struts.actions.DispatchActionCustom#eseguiRicerca(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
		 */
	 public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,	HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		 return null;
	}

}
