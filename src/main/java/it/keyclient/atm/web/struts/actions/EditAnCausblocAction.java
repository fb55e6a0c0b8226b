/*
 * Drives the edit page for AnCausbloc records (causali di blocco), which are keyed by a single
 * numeric code. predisponiAccedi loads a record into the form when param_id is given, or otherwise
 * marks the "detail_AnCausbloc" session object as insert mode, and then stores a yes/no dropdown
 * in the session. conferma updates an existing record and inserisci creates a new one. Each saves,
 * flushes and refreshes the entity, then replaces the session detail object. Failures roll back
 * the Hibernate transaction and come back as request errors on the "accedi" forward.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.extended.AnCausblocEx;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnCausblocForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.exception.ConstraintViolationException;

public class EditAnCausblocAction extends DispatchActionCustom {

	/**
	 * Errors are wrapped in InfrastructureException with the original message. This includes a
	 * non-numeric param_id and a missing HTTP session.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws InfrastructureException {
		
		try{
			AnCausblocEx ex = new AnCausblocEx();
			
			if (AtmUtil.getParameter(request, "param_id") != null){
				//-- Caso Modifica ---------
				AnCausblocDAOCustom dao = new AnCausblocDAOCustom();	
				// param_id is parsed as a long, for example "42" becomes 42L. Input such as "4a"
				// throws NumberFormatException, which is caught below.
				AnCausbloc blocco = (AnCausbloc)dao.findById(AnCausbloc.class,
						Long.valueOf(Long.parseLong(AtmUtil.getParameter(request, "param_id"))));
				
				EditAnCausblocForm editForm = (EditAnCausblocForm)form;
				editForm.fromPojo(blocco);
			}
			else {
				//-- Caso Inserisci ---------
				//resetto l'ex pojo standard di default
				ex.setOp("inserisci");
				ex.setIsReadOnly("false");
			}			
			
			//porta in sessione l'oggetto creato
			request.getSession(false).setAttribute("detail_AnCausbloc", ex);
			
			//prepara oggetti per dropdown list
			prepareAndSaveDropDownList(request);
			
		} catch(Exception e){
			throw new InfrastructureException("Impossibile caricare Causale di Blocco. " + e.getMessage() );
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws InfrastructureException, BusinessException {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try{
			EditAnCausblocForm editForm = (EditAnCausblocForm)form;
			
			AnCausblocDAOCustom dao = new AnCausblocDAOCustom();
			// The lookup key comes from the form's getCodiceBlocco; if no record matches, a
			// BusinessException is raised and reported by the catch below.
			AnCausbloc blocco = (AnCausbloc) dao.findById(AnCausbloc.class, editForm.getCodiceBlocco());
			if (blocco==null) throw new BusinessException("Causale di Blocco inesistente.");				
			
			//*esegui operazione di modifica
			blocco = (AnCausbloc)editForm.toPojo(blocco);
			blocco.setSiOperatore(getOperatore());			
			dao.saveOrUpdate(blocco);
			// Flushing forces the update into the database inside the try, so errors are rolled
			// back here. The refresh then picks up values set by the database.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(blocco);
			request.getSession(false).setAttribute("detail_AnCausbloc", new AnCausblocEx(blocco));
			confirmOperation(request);
			
			//-- *tracing
			logger.debug("Utente " + getCodOperatore() + " modifica Causale di Blocco " + blocco.getCodBlocco());
		}
		catch(Exception e){
			// Every failure, including the missing-record case, rolls back the transaction and is
			// shown as an error while the page forward stays "accedi".
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Causale di Blocco non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request,"Causale di Blocco non salvata. " + e.getMessage());
		}
		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try{
			EditAnCausblocForm editForm = (EditAnCausblocForm)form;
			
			AnCausblocDAOCustom dao = new AnCausblocDAOCustom();
			
			//*esegui operazione di insert
			AnCausbloc blocco = (AnCausbloc)editForm.toPojo(null);
			blocco.setSiOperatore(getOperatore());						
			dao.save(blocco);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(blocco);
			request.getSession(false).setAttribute("detail_AnCausbloc", new AnCausblocEx(blocco));			
			confirmOperation(request);
			
			//-- *tracing
			log.debug("Utente " + getCodOperatore() + " crea Causale di Blocco " + blocco.getCodBlocco());
		}
		catch (ConstraintViolationException e) {
			// A constraint violation is reported as a duplicate block code and uses
			// rollbackTransaction(true), unlike the generic branch below it.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Causale di Blocco non creata. Codice Blocco gia' presente.");
			logger.debug(AtmUtil.stack2string(e));			
			saveErrorsCustom(request,"Causale di Blocco non creata. Codice Blocco gia' presente.");			
		}
		catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Causale di Blocco non creata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request,"Causale di Blocco non creata: " + e.getMessage());
		}
		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		return null;
	}
	
	/**
	 * Stores the list returned by getElencoEsitoSiNo(false, null) under "dropdown_si_no" in the
	 * existing session. A missing session makes this throw, and predisponiAccedi wraps that error.
	 */
	private void prepareAndSaveDropDownList(HttpServletRequest request){
		AnCausblocDAOCustom dao = new AnCausblocDAOCustom();
		// imposta in sessione la drop-down
  	    List<LabelValueBean> dropRecesso = dao.getElencoEsitoSiNo(false, null);
  	    request.getSession(false).setAttribute("dropdown_si_no", dropRecesso);		
	}

}
