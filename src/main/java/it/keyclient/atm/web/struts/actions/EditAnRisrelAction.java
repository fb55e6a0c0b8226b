/*
 * Manages the links between one AnRisorsa and its releases, stored as AnRisrel rows keyed by
 * resource code and release code. predisponiAccedi reloads the resource into the session attribute
 * "detail_risorsa" through salvaRisInSession, fills the form from it and builds the list of
 * releases offered for a new link. inserisci, conferma and cancella then add a link, set its
 * installable flag or delete it. After a change the resource is reloaded, and the release list and
 * the link search are rebuilt in finally blocks whether or not the operation succeeded.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisrelDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnReleaseDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnRisrel;
import it.keyclient.atm.dataaccess.generated.AnRisrelId;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnRisrelForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAnRisrelAction extends DispatchActionCustom {
	/**
	 * Message prefixes shared by the log and the user-facing error of the delete and update paths.
	 */
	private static final String MSG_ERR_C = "Raccordo Risorsa / Release non cancellato. ";
	private static final String MSG_ERR_CONF = "Abbinamento risorsa/release non modificato. ";	
	
	/**
	 * Deletes the link named by the request parameters "risorsa" and "release". Only the first
	 * match returned by findExistingRisRel is removed.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {			
			AnRisrel risrel =  null;
			AnRisrelDAOCustom dao = new AnRisrelDAOCustom();
			List list =  dao.findExistingRisRel(AtmUtil.getParameter(request,"risorsa") , AtmUtil.getParameter(request,"release"));
			if (null == list || list.isEmpty()) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Abbinamento risorsa/release da cancellare inesistente");
			}
			risrel = (AnRisrel) list.get(0);
			dao.delete(risrel);
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);
			logger.info("Utente " + getCodOperatore() + " cancella abbinamento risorsa/release "+risrel.getId().getCodRisorsa()+"/"+risrel.getId().getCodRelease());
		} catch (org.hibernate.exception.ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " " + MSG_ERR_C + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, MSG_ERR_C + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " " + MSG_ERR_C + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, MSG_ERR_C + e.getMessage());
		} finally {
			// The finally block always calls accedi and returns its forward. This replaces both
			// the default "accedi" forward and the "message" forward set when the link is missing,
			// and it runs after any error has been saved in the request.
			fwd = accedi(mapping, form, request, response);
		}
		
		return fwd;
	}
	
	
	/**
	 * Updates only the installable flag and the modification date of an existing link, found by
	 * the form's codRisorsa and edit_codRelease.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {			
			EditAnRisrelForm rForm = (EditAnRisrelForm) form;			
			BaseHibernateDAO dao = new BaseHibernateDAO();
			AnRisrelDAOCustom risrelDAO = new AnRisrelDAOCustom();
			List list =  risrelDAO.findExistingRisRel(rForm.getCodRisorsa() , rForm.getEdit_codRelease());
			if (null == list || list.isEmpty()) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Abbinamento risorsa/release inesistente");
			}
			AnRisrel risrelNew = (AnRisrel)list.get(0);
			// Any value other than "S", including null, stores "N", so the saved flag is always
			// "S" or "N".
			if ("S".equals(rForm.getEdit_FInstallabile())) { 
				risrelNew.setFInstallabile("S");
			} else {
				risrelNew.setFInstallabile("N");
			}
			Calendar calendar = Calendar.getInstance();
			risrelNew.setDtUltmod(calendar.getTime());
			dao.saveOrUpdate(risrelNew);
			// The flush makes version conflicts and constraint violations surface here, as the
			// exceptions caught below, before the resource is reloaded into the session and the
			// form.
			HibernateSessionFactory.getSession().flush();			
			//nuovo caricamento della risorsa in sessione
			AnRisorsa risorsa = salvaRisInSession(rForm.getCodRisorsa(), request);
			((EditAnRisrelForm) form).fromPojo(risorsa);			
			confirmOperation(request);
			logger.info("Utente " + getCodOperatore() + " modifica abbinamento risorsa/release "+rForm.getCodRisorsa()+"/"+rForm.getEdit_codRelease());
		}  catch (org.hibernate.StaleObjectStateException se) {
			handleConcurrencyException(request, se);
			return fwd;
		} catch (org.hibernate.exception.ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " " + MSG_ERR_CONF + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, MSG_ERR_CONF + e.getMessage());
			return fwd;
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " " + MSG_ERR_CONF + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, MSG_ERR_CONF + e.getMessage());
			return fwd;
		} finally {
			// Runs after every path, including the returns inside the catch blocks, so the release
			// drop-down and the link list are rebuilt whether or not the update succeeded.
			setRisorseNotUsed(request, form);
			ricerca(mapping, form, request, response);
		}
		
		return fwd;
	}

	/**
	 * Creates a link between the form's codRisorsa and releaseNew. It refuses duplicates and, for
	 * a resource that isRisorsaSoloCashOut reports true, refuses releases that are missing or have
	 * atmVersamento "S".
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		String err = null;
		try {			
			EditAnRisrelForm rForm = (EditAnRisrelForm) form;
			AnRisrelDAOCustom dao = new AnRisrelDAOCustom();			
			//controllo che non esista gia			
			AnRisrel risrelNew = new AnRisrel();			
			AnRisrelId risrelId = new AnRisrelId();
			risrelId.setCodRisorsa(rForm.getCodRisorsa());
			risrelId.setCodRelease(rForm.getReleaseNew());
			risrelNew.setId(risrelId);
			// Uses the overload that takes a probe entity; any non-empty result means the pair
			// already exists.
			List list = dao.findExistingRisRel(risrelNew);
			if (list != null && !list.isEmpty()) {
				throw new BusinessException("Abbinamento risorsa/release gia' esistente");
			}

			//Controllo che tipo di risorsa e' e quindi deve poter essere abbinata soltanto ad una release di solo cashout
			if (new AnRisorsaDAOCustom().isRisorsaSoloCashOut(rForm.getCodRisorsa())) {
				// For example, a cash-out-only resource paired with a release whose atmVersamento
				// is "S" throws "Release non valida per la risorsa selezionata". The generic catch
				// then turns this into a user error.
				AnReleaseDAO daoR = new AnReleaseDAO();
				AnRelease release = daoR.findById(rForm.getReleaseNew());
				if (release == null) throw new Exception("Release inesistete");
				if ("S".equals(release.getAtmVersamento())) throw new Exception("Release non valida per la risorsa selezionata");
			}
			// A null or empty installable value defaults to "N"; any other value is copied as it
			// is.
			risrelNew.setFInstallabile((rForm.getFInstallabile() != null && !"".equals(rForm.getFInstallabile()))?rForm.getFInstallabile():"N");
			// setto la data inserimento
			Calendar calendar = Calendar.getInstance();
			risrelNew.setDtIns(calendar.getTime());			
			// setto siOperatore
			risrelNew.setSiOperatore(getOperatore());
			dao.save(risrelNew);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(risrelNew);			
			// risorsa gia in sessione e aggiornata con il nuovo associamento
			AnRisorsa risorsa = salvaRisInSession(rForm.getCodRisorsa(), request);
			((EditAnRisrelForm) form).fromPojo(risorsa);			
			// The resource has already been reloaded into the session and the form, so the page
			// shows the new link.
			confirmOperation(request);
			logger.info("Utente " + getCodOperatore() + " crea abbinamento risorsa/release "+rForm.getCodRisorsa()+"/"+rForm.getReleaseNew());
		} catch (org.hibernate.exception.ConstraintViolationException e) {			
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Abbinamento risorsa/release non creato. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Abbinamento risorsa/release non creato. " + e.getMessage());
			return fwd;
		} catch (Exception e) {
			// Unlike the constraint path, a generic error is held in err and saved only in the
			// finally block, after setRisorseNotUsed and ricerca have run.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Abbinamento risorsa/release non creato. " + e.getMessage());
			logger.debug(e);
			err = "Abbinamento risorsa/release non creato: " + e.getMessage();
			return fwd;
		} finally {
			setRisorseNotUsed(request, form);
			ricerca(mapping, form, request, response);
			// Saves the deferred error last. On success, or after a constraint violation, err
			// stays null and nothing is added here.
			if (err != null) saveErrorsCustom(request, err);
		}
		return fwd;
	}
	
	
	/**
	 * The resource is named by either the "param_id" parameter, which is checked first, or the
	 * "risorsa" parameter. With neither, the form stays reset and only the search runs. Any
	 * failure is logged and rethrown as an InfrastructureException.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			form.reset(mapping, request);
			if (AtmUtil.getParameter(request,"param_id") != null) {
			//qui entro perche c'e il key della risorsa che mi viene passato in request
				AnRisorsa risorsa = salvaRisInSession(AtmUtil.getParameter(request,"param_id"), request);
				// passo nel form il valore dell'entity AnRisorsa x mostrare i dati nella schermata
				((EditAnRisrelForm) form).fromPojo(risorsa);
				//controllo quali release sono disponibili per l' abbinamento
				setRisorseNotUsed(request, form);
			} else if (AtmUtil.getParameter(request,"risorsa") != null) {
				//viene richiamato con il codRisorsa e release anziche' col key della risorsa
				AnRisorsa risorsa = salvaRisInSession(AtmUtil.getParameter(request,"risorsa"), request);
				// passo nel form il valore dell'entity AnRisorsa x mostrare i dati nella schermata
				((EditAnRisrelForm) form).fromPojo(risorsa);
				//controllo quali release sono disponibili per l' abbinamento
				setRisorseNotUsed(request, form);
			}	
			// ricerca runs in every case. Through eseguiRicerca it falls back to "param_id" when
			// the form has no resource code.
			ricerca(mapping, form, request, response);
		} catch (Exception e) {
			logger.error(getCodOperatore() + " Impossibile caricare la risorsa. " + e.getMessage());
			throw new InfrastructureException("Impossibile caricare la risorsa. " + e.getMessage());
		}
	}	
	
	/**
	 * Builds the release drop-down from findByRisorsaNotUsed, queried with the form's current
	 * values as one page of PAGE_SIZE_NO_PAGINATION rows, and stores it in the session under
	 * "risrel".
	 */
	private void setRisorseNotUsed(HttpServletRequest request, ActionForm form) throws InfrastructureException {
		Pagination pagination = new Pagination(null, 1, AppConfig.PAGE_SIZE_NO_PAGINATION);
		AnRisrelDAOCustom risrelDAO = new AnRisrelDAOCustom();
		ArrayList releases = risrelDAO.getDropDownListNoOptions(risrelDAO.findByRisorsaNotUsed(form, pagination).getResults());
		request.getSession(false).setAttribute("risrel", releases);
	}
	
	/**
	 * Reloads the resource by code and replaces "detail_risorsa" with it. If the resource is
	 * missing, it throws an InfrastructureException naming the code before the session is touched.
	 */
	private AnRisorsa salvaRisInSession(String codRisorsa, HttpServletRequest request) throws InfrastructureException {
		//ricarico la risorsa dal database e la sostituisco in sessione
		BaseHibernateDAO dao = new BaseHibernateDAO();
		AnRisorsa risorsa = (AnRisorsa) dao.findById(AnRisorsa.class, codRisorsa);
		if (risorsa == null)	throw new InfrastructureException("Risorsa con codice "+codRisorsa + " inesistente");		
		// in sessione la risorsa caricata
		request.getSession(false).setAttribute("detail_risorsa", risorsa);
		return risorsa;
	}
	
	/**
	 * Returns the links for the form's resource as a single page of PAGE_SIZE_NO_PAGINATION rows.
	 * When codRisorsa is null it is first copied from "param_id", so that value also stays in the
	 * form.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		Pagination pagination = new Pagination(null, 1, AppConfig.PAGE_SIZE_NO_PAGINATION);
		if (((EditAnRisrelForm) form).getCodRisorsa() == null)  ((EditAnRisrelForm) form).setCodRisorsa(AtmUtil.getParameter(request,"param_id"));
		return new AnRisrelDAOCustom().findByFormPaged(null, (EditAnRisrelForm)form, pagination);
	}
}
