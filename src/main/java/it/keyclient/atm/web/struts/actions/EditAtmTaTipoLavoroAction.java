/*
 * Struts dispatch action that prepares, updates and creates TaTipoLavoro records. predisponiAccedi
 * readies the edit page, empty for insertion or filled from the record whose key arrives as
 * param_id. conferma and inserisci copy form fields onto the entity, validate previous and next
 * states through AtmTaTipoLavoroBL, stamp operator and timestamp, flush, then refresh and show the
 * stored values again. Each path shares session state: the current record under "tipoLav" and the
 * dropdown lists written by prepareAndSaveDropDownList. isCustomUsefulInfo lets the base class
 * treat "tipoLav" as information worth keeping.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmTaTipoLavoroBL;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmTaTipoLavoroForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmTaTipoLavoroAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {

		EditAtmTaTipoLavoroForm f = (EditAtmTaTipoLavoroForm) form;

		try {
			log.info("START - EditAtmTaTipoLavoroAction.predisponiAccedi");

			// Cleared first so a record from an earlier edit does not linger when the page opens
			// for insertion; it is set again only on the edit path.
			request.getSession(false).removeAttribute("tipoLav");

			// No param_id means insert mode: only the dropdowns are loaded and the form is left as
			// it is.
			if (request.getParameter("param_id") == null) {
				prepareAndSaveDropDownList(request);
			} else {
				String paramId = request.getParameter("param_id");
				TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
				TaTipoLavoro tipoLav = tipoLavDAO.findById(paramId);
				// A missing key becomes a BusinessException, which the handler below rewraps with
				// its message kept.
				if (tipoLav == null)
					throw new BusinessException("Impossibile risalire al tipo lavoro");

				AtmTaTipoLavoroBL tipoLavBL = new AtmTaTipoLavoroBL();

				// Converte il formato del dato per la corretta visualizzazione a video
				// del campo statoPrec
				String statiPrecConvertiti = tipoLavBL.convertCodStatiPrec(tipoLav.getAtmStatoPrec());
				f.setStatoPrecForm(statiPrecConvertiti);

				f.fromPojo(tipoLav); // copio i campi dal bean al form

				prepareAndSaveDropDownList(request);

				request.getSession(false).setAttribute("tipoLav", tipoLav);
			}
			log.info("END - EditAtmTaTipoLavoroAction.predisponiAccedi");
		} catch (BusinessException e) {
			log.error("ERRORE - EditAtmTaTipoLavoroAction.predisponiAccedi ERROR: " + e.getMessage());
			// Business errors keep their message for the user, while any other exception yields
			// only the generic text.
			throw new InfrastructureException("Impossibile caricare tipo lavoro. " + e.getMessage());
		} catch (Exception e) {
			log.error("ERRORE - EditAtmTaTipoLavoroAction.predisponiAccedi ERROR: " + e.getMessage());
			throw new InfrastructureException("Impossibile caricare tipo lavoro.");
		}
	}

	/**
	 * This page has no search, so there is no Pagination to return.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException {

		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The forward is "accedi" on success and on failure alike, so the page is shown again with
		// either a confirmation or an error.
		ActionForward fwd = mapping.findForward("accedi");
		EditAtmTaTipoLavoroForm f = (EditAtmTaTipoLavoroForm) form;
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
		TaTipoLavoro tipoLav = null;
		try {
			log.info("START - EditAtmTaTipoLavoroAction.conferma");
			// The key to update comes from the submitted form, not from the "tipoLav" session
			// attribute.
			String codiceTipoLav = f.getCodTipoLavoroForm();
			if (StringUtil.isEmpty(codiceTipoLav))
				throw new BusinessException("Impossibile risalire al tipo lavoro");

			tipoLav = tipoLavDAO.findById(codiceTipoLav);
			if (tipoLav == null)
				throw new BusinessException("Impossibile risalire al tipo lavoro");

			// The disabled check below runs after this copy, so it sees whatever value toPojo
			// leaves in AtmFDisabilitato.
			tipoLav = (TaTipoLavoro) f.toPojo(tipoLav); // copio i campi dal form al bean

			// se il Tipo Lavoro e' disabilitato non puo' essere modificato
			if (StringUtil.isNotEmpty(tipoLav.getAtmFDisabilitato())) {
				// Only an exact "S" blocks the update; null, empty or any other value lets it
				// proceed.
				if (tipoLav.getAtmFDisabilitato().equals("S"))
					throw new BusinessException("La modifica di un tipo lavoro disabilitato non e' consentita.");
			}

			String statiPrec = f.getStatoPrecForm();
			AtmTaTipoLavoroBL tipoLavBL = new AtmTaTipoLavoroBL();

			// The value returned by the business layer, not the raw form text, is what gets stored
			// as the previous states.
			statiPrec = tipoLavBL.checkAndModStatiPrecedenti(statiPrec);
			tipoLav.setAtmStatoPrec(statiPrec);

			String statoSucc = f.getStatoSuccForm();
			// A next state not accepted by isInElencoStatiAmmessi aborts the save, quoting the
			// rejected state in the message.
			if (!tipoLavBL.isInElencoStatiAmmessi(statoSucc, false))
				throw new BusinessException(" Stato '" + statoSucc + "' non ammesso");

			tipoLav.setAtmStatoSucc(statoSucc);

			Utente ut = AtmUtil.getUtente(request);
			Date now = Calendar.getInstance().getTime();
			// The operator comes from the logged-in Utente; an update sets DtUltmod, whereas
			// inserisci sets DtIns.
			tipoLav.setSiOperatore(ut.getOperatore());
			tipoLav.setDtUltmod(now);

			tipoLavDAO.saveOrUpdate(tipoLav);
			// Flushing inside the try makes database errors surface here, where the handlers below
			// roll back, rather than later at commit.
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);
			prepareAndSaveDropDownList(request);

			// Reloading after the flush makes the form and session show what the database now
			// holds, including any values it set itself.
			tipoLavDAO.refresh(tipoLav);

			// Converte il formato del dato per la corretta visualizzazione a video
			String statiPrecConvertiti = tipoLavBL.convertCodStatiPrec(tipoLav.getAtmStatoPrec());
			f.setStatoPrecForm(statiPrecConvertiti);
			f.fromPojo(tipoLav);

			request.getSession(false).setAttribute("tipoLav", tipoLav);
			log.info("END - EditAtmTaTipoLavoroAction.conferma");

		} catch (BusinessException e) {
			HibernateSessionFactory.rollbackTransaction();
			log.error("ERRORE - EditAtmTaTipoLavoroAction.conferma ERROR: " + e.getMessage());
			saveErrorsCustom(request, "Impossibile salvare tipo lavoro. " + e.getMessage());

			// After a business error the entity is reloaded to drop the in-memory changes made by
			// toPojo, and the form is refilled from stored values.
			tipoLavDAO.refresh(tipoLav);
			f.fromPojo(tipoLav);
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			log.error("ERRORE - EditAtmTaTipoLavoroAction.conferma ERROR: " + e.getMessage());
			// Unexpected errors are rolled back and shown with a generic message only; details go
			// to the log.
			saveErrorsCustom(request, "Impossibile salvare tipo lavoro.");
		} finally {
			// ogni errore residuo viene ignorato e si torna comunque alla pagina
			return fwd;
		}
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		EditAtmTaTipoLavoroForm f = (EditAtmTaTipoLavoroForm) form;
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();

		TaTipoLavoro tipoLav;
		try {
			log.info("START - EditAtmTaTipoLavoroAction.inserisci");
			String codiceTipoLav = f.getCodTipoLavoroForm();

			// Cleared at the start so a failed insert leaves no earlier record in the session.
			request.getSession(false).removeAttribute("tipoLav");

			if (StringUtil.isEmpty(codiceTipoLav))
				throw new BusinessException(" Codice tipo lavoro mancante");

			tipoLav = tipoLavDAO.findById(codiceTipoLav);
			// The reverse of conferma: an existing record with this key is a duplicate, so
			// insertion is refused.
			if (tipoLav != null)
				throw new BusinessException(" Il codice tipo lavoro inserito risulta gia' utilizzato");

			// tipoLav is null here, so toPojo is handed null and its result is the entity that
			// gets saved.
			tipoLav = (TaTipoLavoro) f.toPojo(tipoLav); // copio i campi dal form al
														// bean

			String statiPrec = f.getStatoPrecForm();
			AtmTaTipoLavoroBL tipoLavBL = new AtmTaTipoLavoroBL();
			statiPrec = tipoLavBL.checkAndModStatiPrecedenti(statiPrec);
			tipoLav.setAtmStatoPrec(statiPrec);

			// A new record whose AtmFContesto is "S" is refused; the check runs before anything is
			// written, so nothing needs undoing.
			if (StringUtil.isNotEmpty(tipoLav.getAtmFContesto())) {
				if (tipoLav.getAtmFContesto().equals("S"))
					throw new BusinessException(" Al momento non e' consentito censire altre richieste");
			}

			String statoSucc = f.getStatoSuccForm();
			if (!tipoLavBL.isInElencoStatiAmmessi(statoSucc, false))
				throw new BusinessException(" Stato '" + statoSucc + "' non ammesso");

			tipoLav.setAtmStatoSucc(statoSucc);

			Utente ut = AtmUtil.getUtente(request);
			Date now = Calendar.getInstance().getTime();
			tipoLav.setSiOperatore(ut.getOperatore());
			tipoLav.setDtIns(now);

			// save rather than saveOrUpdate, since the key was just shown to be unused.
			tipoLavDAO.save(tipoLav);
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);
			prepareAndSaveDropDownList(request);

			tipoLavDAO.refresh(tipoLav);

			// Converte il formato del dato per la corretta visualizzazione a video
			String statiPrecConvertiti = tipoLavBL.convertCodStatiPrec(tipoLav.getAtmStatoPrec());
			// Unlike conferma, the form is not refilled with fromPojo; only the previous-state
			// field is replaced with its display form.
			f.setStatoPrecForm(statiPrecConvertiti);

			request.getSession(false).setAttribute("tipoLav", tipoLav);
			log.info("END - EditAtmTaTipoLavoroAction.inserisci");
		} catch (BusinessException e) {
			// As in conferma, business errors show their own message and other exceptions a
			// generic one, both after a rollback.
			HibernateSessionFactory.rollbackTransaction();
			log.error("ERRORE - EditAtmTaTipoLavoroAction.inserisci ERROR: " + e.getMessage());
			saveErrorsCustom(request, "Impossibile inserire tipo lavoro. " + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			log.error("ERRORE - EditAtmTaTipoLavoroAction.inserisci ERROR: " + e.getMessage());
			saveErrorsCustom(request, "Impossibile inserire tipo lavoro.");
		} finally {
			// ogni errore residuo viene ignorato e si torna comunque alla pagina
			return fwd;
		}
	}

	/**
	 * No deletion is offered here; returning null gives Struts no forward to follow.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		return null;
	}

	// **************** FINE METODI ACTION ********************

	/*
	 * prepareAndSaveDropDownList
	 * 
	 * Prepara e salva in sessione tutte le liste da utilizzare.
	 * 
	 * @param request
	 */
	private void prepareAndSaveDropDownList(HttpServletRequest request) {
		// Each list is read fresh from its DAO on every call and overwrites the previous session
		// copy.
		List drop;

		// Estraggo la DropDown dei target dell'attivita'
		// richiesta ******************************************************************
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
		drop = tipoLavDAO.getDropDownTargets(); // estraggo la dropdown

		request.getSession(false).setAttribute("dropTargetAttRich", drop); // la
																			// salvo
																			// in
																			// sessione

		// Estraggo la DropDown del contesto della
		// richiesta ******************************************************************
		drop = tipoLavDAO.getDropDownContesto(); // estraggo la dropdown

		request.getSession(false).setAttribute("dropContestoAttRich", drop); // la
																				// salvo
																				// in
																				// sessione

		// Estraggo la DropDown di yes o no
		// *******************************************************************************************
		AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);
		// The yes/no list is stored under the same "dropdown_yes_no" key the page reads in insert
		// and edit mode.
		request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList("") ); 

		// Estraggo le DropDown degli stati successivi e precedenti per i Termini Dei Test
		// *******************************************************************************************
		AtmTermTestDAOCustom daoTT = new AtmTermTestDAOCustom();
		// Successor and predecessor state lists are loaded separately, with different flags passed
		// to the DAO.
		request.getSession(false).setAttribute("dropStatoSuccTt", daoTT.getDropdownListStatiSucc(true) ); 
		request.getSession(false).setAttribute("dropStatoPrecTt", daoTT.getDropdownListStatiPrec(false) ); 
	}

	/*
	 * isCustomUsefulInfo
	 * 
	 * nel determinare se il messageCenter deve essere preparato, controllare le
	 * informazioni "custom" salvate in sessione "tipoLav"
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		// "tipoLav" counts as useful information; every other name is left to the base class to
		// decide.
		if ("tipoLav".equals(attributeName))
			return true;
		return (super.isCustomUsefulInfo(attributeName, request));
	}

}
