/*
 * Edits one ATM supplier-association record through a two-step flow. predisponiAccedi loads the
 * record named by param_id, checks the user's ABI authorisation, fills the form and stores the
 * entity in the session as detail_AtmAssfornATM. conferma applies the form to that stored entity,
 * saves it, flushes, refreshes and puts it back. getStartPage routes requests without param_id to
 * the "editMultiplo" forward instead of the single-record page. prepareDropdownLists fills the
 * province, supplier, solution and work-type lists the page needs; the insert, delete and search
 * entry points return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnProvincia;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtmDAO;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmAnAssfornAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;

public class EditAtmAnAssfornAtmAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {

		try {
			// The form is reset first, so a request without param_id shows an empty form and only
			// the dropdowns.
			form.reset(mapping, request);

			AtmAnAssfornAtmDAO dao = new AtmAnAssfornAtmDAO();
			AtmAnAssfornAtm oggetto = null;

			// When param_id is missing, the session attributes for this record are left untouched.
			if (AtmUtil.getParameter(request, "param_id") != null) {
				try {
					// recupero l'id passato come searchparameter
					long id = Long.valueOf(AtmUtil.getParameter(request, "param_id")).longValue();

					// lo cerco sul database
					oggetto = dao.findById(new Long(id));
				} catch (Exception e) {
					// A parse error on param_id and a failed lookup are treated the same way as a
					// missing row.
					oggetto = null;
				}

				// se nn esiste lancio l'errore.
				if (oggetto == null) {
					// The outer catch turns this into "Impossibile caricare il record. Il record
					// non e' stato trovato.".
					throw new InfrastructureException("Il record non e' stato trovato.");
				}

				String codAbi = oggetto.getAtmAnProponente().getCodProponente();
				AtmUtil.getUtente(request);
				// The record's proponent code is checked before any of its data reaches the form
				// or the session.
				isAutorizzatoAbi(codAbi, true);

				// compilo la form con quello trovato
				((EditAtmAnAssfornAtmForm) form).fromPojo(oggetto);

				// conferma reads this same object back, so it must be set before the page is
				// submitted.
				request.getSession(false).setAttribute("detail_AtmAssfornATM", oggetto);
				// An operator whose ABI is the empty string gets "false"; an operator with any
				// ABI, for example "12345", gets "true".
				request.getSession(false).setAttribute("readOnly_AtmAssfornATM",
						AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true");
			}

			// predisposizione dropdown
			prepareDropdownLists(request);

		} catch (Exception e) {
			// All failures, including authorisation, surface as InfrastructureException with the
			// original message appended.
			throw new InfrastructureException("Impossibile caricare il record. " + e.getMessage());
		}
	}

	public org.apache.struts.action.ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The method returns to the edit page unless the session entity is missing.
		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAtmAnAssfornAtmForm cForm = (EditAtmAnAssfornAtmForm) form;

			AtmAnAssfornAtmDAO assFornDAO = new AtmAnAssfornAtmDAO();
			// The update targets the session entity, not the form's id, so a missing attribute
			// means predisponiAccedi did not load a record in this session.
			AtmAnAssfornAtm assForn = (AtmAnAssfornAtm) request.getSession(false).getAttribute("detail_AtmAssfornATM");

			if (assForn != null) {

				String codAbi = assForn.getAtmAnProponente().getCodProponente();
				// Authorisation is repeated on submit; a failure is handled by the generic catch,
				// which rolls back.
				isAutorizzatoAbi(codAbi, true);

				// Settaggi dei campi delegati all'applicazione
				assForn.setSiOperatore(this.getOperatore());
				// The modification time comes from AtmUtil.getTimeNow and is set before the form
				// values are copied onto the entity.
				assForn.setDtUltmod(AtmUtil.getTimeNow());

				// Traferimento valori dal form
				assForn = (AtmAnAssfornAtm) cForm.toPojo(assForn);
				assFornDAO.saveOrUpdate(assForn);

				// The flush runs the update immediately, so a StaleObjectStateException or a
				// ConstraintViolationException is thrown within this try.
				HibernateSessionFactory.getSession().flush();
				// Refreshing reloads the row so the session holds the stored state for the next
				// edit.
				assFornDAO.refresh(assForn);
				request.getSession(false).setAttribute("detail_AtmAssfornATM", assForn);
				this.confirmOperation(request);

				logger.info("Utente " + this.getCodOperatore() + " modifica tabella Atm_AssForn_Atm "
						+ cForm.getId());

			} else {
				// Non dovrebbe accadere, non si riesce a recuperare il form
				// dalla sessione
				fwd = mapping.findForward("message");
				// The generic Exception handler catches this, rolls back and reports "Voce
				// inesistente", while fwd keeps the "message" forward.
				throw new BusinessException("Voce inesistente");
			}

		} catch (StaleObjectStateException se) {
			// E' avvenuta una modifica concorrente
			this.handleConcurrencyException(request, se);
		} catch (ConstraintViolationException be) {
			String message;
			// The duplicate message is used only when ATM_AA_UK appears in the cause's message at
			// an index greater than 0.
			if (be.getCause().getMessage().indexOf("ATM_AA_UK") > 0)
				message = "Dati inseriti gia' presenti all'interno del database.";
			else
				message = "Vincolo d'integrita' violato.";
			// Rolling back discards the failed update before the error is reported.
			it.softeam.weblibrary.data.HibernateSessionFactory.rollbackTransaction();
			logger.error("Modifica alla tabella Atm_AssForn_Atm non salvata per violazione di un vincolo di integrita'. "
							+ message + ". " + be.getMessage() + " " + AtmUtil.stack2string(be));
			logger.debug(be);
			this.saveErrorsCustom(request, "Modifica alla tabella Atm_AssForn_Atm non salvata. " + message);
		} catch (Exception e) {
			it.softeam.weblibrary.data.HibernateSessionFactory.rollbackTransaction();
			logger.error("Modifica alla tabella Atm_AssForn_Atm non salvata. " + e.getMessage() + " "
					+ AtmUtil.stack2string(e));
			logger.debug(e);
			this.saveErrorsCustom(request, "Modifica alla tabella Atm_AssForn_Atm non salvata. " + e.getMessage());
		}
		// On every handled error the forward is still returned, and the page shows the message
		// saved by saveErrorsCustom.
		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Returns null and performs no insert.
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return null;
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	/**
	 * Stores four dropdown models in the existing session: provinces, ATM suppliers, all solutions
	 * (found by an empty example object) and ATM work types. getSession(false) needs a session
	 * that already exists.
	 */
	public void prepareDropdownLists(HttpServletRequest request) throws InfrastructureException {
		// predisposizione della dropdown Provincia
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();

		List listaProvince = provinciaDAO.findAll();
		Object tmp = provinciaDAO.getDropDownList(listaProvince, new DropDownListOptions(new AnProvincia(),
				"getDescr", "getCodProvincia"));
		request.getSession(false).setAttribute("province", tmp);

		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		tmp = anFornitoreDAO.getDropDownList(anFornitoreDAO.getFornitoriATM(), new DropDownListOptions(new AnFornitore(),
				"getRagSoc", "getCodFornitore"));
		request.getSession(false).setAttribute("fornitori", tmp);

		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		// getDropDownListEmpty is used for the solutions list, unlike the province and supplier
		// lists, which use getDropDownList.
		tmp = solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(new AnSolris()));
		request.getSession(false).setAttribute("soluzioni", tmp);

		// Tipi Lavoro
		TaTipoLavoroDAOCustom tipiLavoro = new TaTipoLavoroDAOCustom();
		tipiLavoro.getDropDownListEmpty(tipiLavoro.getTipiLavoroAcc());
		// The work-type dropdown stored in the session is built from getTipiLavoroAtm.
		List<TaTipoLavoro> tipiLavoroAttRichMan = tipiLavoro.getTipiLavoroAtm();
		tmp = tipiLavoro.getDropTipiLavoroAttivitaRichMan(tipiLavoroAttRichMan, false,false);
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", tmp);		
	}

	/**
	 * Chooses the start page from param_id: with an id the inherited single-record page is used,
	 * and without one the forward is "editMultiplo".
	 */
	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String param_id = AtmUtil.getParameter(request, "param_id");
		if (param_id != null)
			return super.getStartPage(mapping, form, request, response);
		else
			return mapping.findForward("editMultiplo");
	}
}
