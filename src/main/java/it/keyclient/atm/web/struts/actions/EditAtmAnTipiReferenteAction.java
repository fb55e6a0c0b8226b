/*
 * Edits and creates referent-type records keyed by a string code. predisponiAccedi loads the
 * record named by param_id into the form and keeps it in the session as tipoReferente, or clears
 * that attribute when no id is given. conferma and inserisci take the code from the form field,
 * not from the session, look it up, then save, flush, refresh and store the result back under
 * tipoReferente. Errors in these three methods are reported through saveErrorsCustom instead of
 * being thrown; cancella and eseguiRicerca return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmAnTipiReferenteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiReferenteDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmAnTipiReferenteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmAnTipiReferenteAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {

		try{
			log.debug("START - EditAtmAnTipiReferenteAction.predisponiAccedi");
			EditAtmAnTipiReferenteForm f = (EditAtmAnTipiReferenteForm) form;

			if(request.getParameter("param_id")!=null){
				// param_id is the code itself and is passed to findById as a string, without
				// parsing.
				String paramId = request.getParameter("param_id");
				AtmAnTipiReferenteDAO tipiRefDAO = new AtmAnTipiReferenteDAO();
				AtmAnTipiReferente tipoRef = tipiRefDAO.findById(paramId);

				// This BusinessException is caught below like any other failure, so the user sees
				// only the generic access error.
				if(tipoRef==null)
					throw new BusinessException("Tipo referente non trovato");
				
				f.fromPojo(tipoRef);
				request.getSession(false).setAttribute("tipoReferente",tipoRef);
			} else{				
				// Without an id, any referent type kept from an earlier visit is removed from the
				// session.
				request.getSession(false).removeAttribute("tipoReferente");
			}

			log.debug("END - EditAtmAnTipiReferenteAction.predisponiAccedi");
		} catch(Exception e){
			log.error("EditAtmAnTipiReferenteAction.predisponiAccedi ERROR: "+e.getMessage());
			// The error is not rethrown; the method returns normally with the message saved.
			this.saveErrorsCustom(request, "Impossibile accedere al tipo referente");
		}
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		try{
			log.debug("START - EditAtmAnTipiReferenteAction.conferma");
			EditAtmAnTipiReferenteForm f = (EditAtmAnTipiReferenteForm) form;

			// The record to update is located by the code in the form, so an empty code stops the
			// update here.
			if(StringUtil.isEmpty(f.getCodTipoReferenteForm()))
				throw new BusinessException("Impossibile risalire al tipo referente da modificare");
			
			String id = f.getCodTipoReferenteForm();
			AtmAnTipiReferenteDAOCustom tipiRefDAO = new AtmAnTipiReferenteDAOCustom();
			AtmAnTipiReferente tipoRef = tipiRefDAO.findById(id);
						
			if(tipoRef==null)
				throw new BusinessException("Impossibile risalire al tipo referente da modificare");
			
			// toPojo copies the form onto the loaded entity; afterwards only the modification date
			// is set here.
			tipoRef = (AtmAnTipiReferente)f.toPojo(tipoRef);
			Date now = Calendar.getInstance().getTime();
			tipoRef.setDtUltmod(now);

			tipiRefDAO.saveOrUpdate(tipoRef);
			// The flush makes the update run now, so database errors are caught below and rolled
			// back.
			HibernateSessionFactory.getSession().flush();
			// The confirmation is recorded before the refresh, so a refresh failure adds an error
			// after the confirmation.
			this.confirmOperation(request);
			
			tipiRefDAO.refresh(tipoRef);
			request.getSession(false).setAttribute("tipoReferente",tipoRef);
						
			log.debug("END - EditAtmAnTipiReferenteAction.conferma");
		}catch(Exception e){
			// Every failure, including the BusinessExceptions above, rolls back and shows the same
			// generic text, and their own messages appear only in the log.
			HibernateSessionFactory.rollbackTransaction();
			log.error("EditAtmAnTipiReferenteAction.conferma ERROR: "+e.getMessage());
			this.saveErrorsCustom(request, "Impossibile salvare il tipo referente");
		}
		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		try{
			log.debug("START - EditAtmAnTipiReferenteAction.inserisci");
			EditAtmAnTipiReferenteForm f = (EditAtmAnTipiReferenteForm) form;
			
			if(StringUtil.isEmpty(f.getCodTipoReferenteForm()))
				throw new BusinessException("Impossibile verificare se esiste gia' un tipo referente con quel codice");
			
			String id = f.getCodTipoReferenteForm();
			AtmAnTipiReferenteDAOCustom tipiRefDAO = new AtmAnTipiReferenteDAOCustom();
			AtmAnTipiReferente tipoRef = tipiRefDAO.findById(id);
			
			// An existing record with the same code blocks the insert.
			if(tipoRef!=null)
				throw new BusinessException("Il codice e' gia utilizzato da un'altro tipo referente");
			
			AtmAnTipiReferente tipoRefNew = new AtmAnTipiReferente();
			f.toPojo(tipoRefNew);
			Date now = Calendar.getInstance().getTime();
			
			// The code is set after toPojo, so the stored key is the code that was checked for
			// duplicates above.
			tipoRefNew.setAtmCodTipoReferente(f.getCodTipoReferenteForm());
			tipoRefNew.setDtIns(now);
			
			// The operator code comes from the logged-in user; a null user leads to an exception
			// that the generic catch handles.
			Utente ut = AtmUtil.getUtente(request);
			tipoRefNew.setCodOperatore(ut.getOperatore().getCodOperatore());
			
			// save is used rather than saveOrUpdate, so this always creates a new row.
			tipiRefDAO.save(tipoRefNew);
			HibernateSessionFactory.getSession().flush();
			this.confirmOperation(request);
			
			tipiRefDAO.refresh(tipoRefNew);
			request.getSession(false).setAttribute("tipoReferente",tipoRefNew);
						
			log.debug("END - EditAtmAnTipiReferenteAction.inserisci");
		}catch(BusinessException e){
			log.error("EditAtmAnTipiReferenteAction.inserisci ERROR: "+e.getMessage());
			this.saveErrorsCustom(request, e.getMessage());
		}catch(Exception e){
			HibernateSessionFactory.rollbackTransaction();
			log.error("EditAtmAnTipiReferenteAction.inserisci ERROR: "+e.getMessage());
			this.saveErrorsCustom(request, "Impossibile salvare il tipo referente");
		}
		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Returns null without any deletion.
		return null;
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		// Returns null, so this action provides no search result.
		return null;
	}

}
