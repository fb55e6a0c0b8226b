/*
 * Loads one supplier-association record for editing and writes the user's changes back to it.
 * predisponiAccedi reads param_id, fetches the record, checks the user's ABI authorisation against
 * the record's proponent, fills the form and keeps the entity in the session under
 * detail_AtmAssfornACC. conferma later takes that same session entity, copies the form onto it and
 * saves it, so the two calls must run in that order within one HTTP session. predisponiAccedi also
 * puts the province, supplier and work-type dropdown lists into the session; the insert, delete
 * and search entry points return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnProvincia;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAcc;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAccDAO;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmAnAssfornAccForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;

public class EditAtmAnAssfornAccAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {
		try {
			// The form is cleared before anything is loaded, so when param_id is absent it stays
			// in its reset state.
			form.reset(mapping, request);

			AtmAnAssfornAccDAO dao = new AtmAnAssfornAccDAO();
			AtmAnAssfornAcc oggetto = null;

			// Without param_id only the dropdowns are prepared, and detail_AtmAssfornACC is left
			// as it was, so a later conferma works on whatever entity the session already holds.
			if (AtmUtil.getParameter(request, "param_id") != null) {
				try {
					// recupero l'id passato come searchparameter
					long id = Long.valueOf(AtmUtil.getParameter(request, "param_id")).longValue();

					// lo cerco sul database
					oggetto = dao.findById(new Long(id));
				} catch (Exception e) {
					// A non-numeric param_id and any lookup failure both end here and are reported
					// below as record not found.
					oggetto = null;
				}

				// se nn esiste lancio l'errore.
				if (oggetto == null) {
					// The outer handler catches this and rethrows it with the prefix "Impossibile
					// caricare il record. ".
					throw new InfrastructureException("Il record non e' stato trovato.");
				}

				String codAbi = oggetto.getAtmAnProponente().getCodProponente();
				// Authorisation is checked before the form or the session receive any of the
				// record's data.
				isAutorizzatoAbi(codAbi, true);

				// compilo la form con quello trovato
				((EditAtmAnAssfornAccForm) form).fromPojo(oggetto);

				// The entity kept here is the one conferma later modifies and saves.
				request.getSession(false).setAttribute("detail_AtmAssfornACC", oggetto);
				// The flag is stored as a string. An operator with an empty ABI gets "false"; any
				// other ABI, for example "12345", gets "true".
				request.getSession(false).setAttribute("readOnly_AtmAssfornACC",
						AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true");
			}
			// predisposizione dropdown
			prepareDropdownLists(request);
		} catch (Exception e) {
			// Every failure, including the not-found and authorisation cases, leaves as an
			// InfrastructureException that carries the original message.
			throw new InfrastructureException("Impossibile caricare il record. " + e.getMessage());
		}
	}

	public org.apache.struts.action.ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// The default forward returns to the edit page; only the case with no entity in the
		// session switches it to "message".
		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAtmAnAssfornAccForm cForm = (EditAtmAnAssfornAccForm) form;

			AtmAnAssfornAccDAO assFornDAO = new AtmAnAssfornAccDAO();
			// The row to update is the entity stored by predisponiAccedi, not a fresh database
			// read, so the form id does not select the row.
			AtmAnAssfornAcc assForn = (AtmAnAssfornAcc) request.getSession(false).getAttribute("detail_AtmAssfornACC");

			if (assForn != null) {

				String codAbi = assForn.getAtmAnProponente().getCodProponente();
				// Authorisation is checked again at submit time. A failure falls into the generic
				// catch, which rolls back the transaction and shows the message.
				isAutorizzatoAbi(codAbi, true);

				// Settaggi dei campi delegati all'applicazione
				assForn.setSiOperatore(this.getOperatore());
				Calendar c = Calendar.getInstance();
				// The operator and the modification time are set before toPojo copies the form
				// values onto the same object.
				assForn.setDtUltmod(c.getTime());

				// Traferimento valori dal form
				assForn = (AtmAnAssfornAcc) cForm.toPojo(assForn);
				assFornDAO.saveOrUpdate(assForn);

				// Flushing forces the SQL to run inside this try, so a version conflict or a
				// constraint violation is raised here and reaches the handlers below.
				HibernateSessionFactory.getSession().flush();
				// Reloading makes the session copy reflect what the database now holds.
				assFornDAO.refresh(assForn);
				request.getSession(false).setAttribute("detail_AtmAssfornACC", assForn);
				this.confirmOperation(request);

				logger.info("Utente " + this.getCodOperatore() + " modifica tabella Atm_AssForn_Acc "
						+ cForm.getId());

			} else {
				// Non dovrebbe accadere, non si riesce a recuperare il form
				// dalla sessione
				fwd = mapping.findForward("message");
				// This is thrown inside the try, so the generic Exception handler catches it,
				// rolls back and saves the message, while fwd stays "message".
				throw new BusinessException("Voce inesistente");
			}

		} catch (StaleObjectStateException se) {
			// E' avvenuta una modifica concorrente
			this.handleConcurrencyException(request, se);
		} catch (ConstraintViolationException be) {
			String message;
			// The duplicate-data text is chosen when the underlying cause's message contains
			// ATM_AA_UK at an index above 0. Any other violation gets the generic integrity text.
			if (be.getCause().getMessage().indexOf("ATM_AA_UK") > 0)
				message = "Dati inseriti gia' presenti all'interno del database.";
			else
				message = "Vincolo d'integrita' violato.";
			// The rollback happens before logging and reporting, so the failed update leaves
			// nothing pending in the transaction.
			it.softeam.weblibrary.data.HibernateSessionFactory.rollbackTransaction();
			logger.error(this.getCodOperatore()
					+ " Modifica alla tabella Atm_AssForn_Acc non salvata per violazione di un vincolo di integrita'. "
					+ message + ". " + be.getMessage() + " " + AtmUtil.stack2string(be));
			logger.debug(be);
			this.saveErrorsCustom(request, "Modifica alla tabella Atm_AssForn_Acc non salvata. " + message);
		} catch (Exception e) {
			it.softeam.weblibrary.data.HibernateSessionFactory.rollbackTransaction();
			logger.error(this.getCodOperatore() + " Modifica alla tabella Atm_AssForn_Acc non salvata. " + e.getMessage()
					+ " " + AtmUtil.stack2string(e));
			logger.debug(e);
			this.saveErrorsCustom(request, "Modifica alla tabella Atm_AssForn_Acc non salvata. " + e.getMessage());
		}
		// Handled errors still return the chosen forward, with the error stored by
		// saveErrorsCustom.
		return fwd;
	}

	public org.apache.struts.action.ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Returns null without reading the form or touching the database.
		return null;
	}

	public org.apache.struts.action.ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public it.softeam.weblibrary.data.Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	/**
	 * Builds the dropdown models from DAO lists and getter names and stores them in the existing
	 * session under province, fornitori and dropdown_tipo_lavoro. getSession(false) does not
	 * create a session, so one must already exist.
	 */
	public void prepareDropdownLists(HttpServletRequest request) throws InfrastructureException {
		// predisposizione della dropdown Provincia
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();

		List listaProvince = provinciaDAO.findAll();
		Object tmp = null;
		tmp = provinciaDAO.getDropDownList(listaProvince,
				new DropDownListOptions(new AnProvincia(), "getDescr", "getCodProvincia"));
		request.getSession(false).setAttribute("province", tmp);

		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		tmp = anFornitoreDAO.getDropDownList(anFornitoreDAO.getFornitoriATM(),
				new DropDownListOptions(new AnFornitore(), "getRagSoc", "getCodFornitore"));
		request.getSession(false).setAttribute("fornitori", tmp);
		
		TaTipoLavoroDAOCustom tipiLavoro = new TaTipoLavoroDAOCustom();
		// Only the work types returned by getTipiLavoroCodServAtm feed this dropdown.
		List<TaTipoLavoro> tipiLavoroAttRichMan = tipiLavoro.getTipiLavoroCodServAtm();
		tmp = tipiLavoro.getDropTipiLavoroAttivitaRichMan(tipiLavoroAttRichMan, false,false);
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", tmp);
		
	}
}
