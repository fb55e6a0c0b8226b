/*
 * Backs a Struts dispatch page that loads, updates and creates one Prestazione record through
 * AnPrestazioneDAOCustom and EditAnPrestazioniForm. predisponiAccedi reads the record named by the
 * request parameter param_id into the form and stores its code in the session attribute param_id.
 * conferma later finds the record by that session value, so it needs a prior load or insert in the
 * same session. Both save methods take the form data, stamp the operator, save, flush and refresh.
 * They return the "accedi" forward both on success and on a caught failure, which is rolled back
 * and reported through saveErrorsCustom.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AnPrestazioniBL;
import it.keyclient.atm.dataaccess.custom.AnPrestazioneDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPrestazione;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnPrestazioniForm;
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

public class EditAnPrestazioniAction extends DispatchActionCustom {

	/**
	 * Carica la Prestazione
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {

			// Without param_id the form is left as received and only the dropdown below is
			// prepared, which is the insert case.
			if (AtmUtil.getParameter(request, "param_id") != null) {

				// aggiorna una Prestazione esistente, leggo dal database la
				// prestazione
				// e la passo al form
				AnPrestazioneDAOCustom dao = new AnPrestazioneDAOCustom();

				// The id is passed as the raw string read from the request.
				AnPrestazione prest = (AnPrestazione) dao.findById(AnPrestazione.class, AtmUtil.getParameter(request, "param_id"));

				EditAnPrestazioniForm editForm = (EditAnPrestazioniForm) form;

				editForm.fromPojo(prest);

				// This session value, not the request parameter, is what conferma uses to find the
				// record to update.
				request.getSession(false).setAttribute("param_id", prest.getCodPrestazione());

			}

			// carico anche la drop degli attributi di richiesta da inserire
			// nella prestazione
			request.getSession(false).setAttribute("dropTargetAttRich", new AnPrestazioniBL().prepareAndSaveDropDownList(false));

		} catch (Exception e) {
			// Any failure is rethrown with only its message and the stack trace is dropped. This
			// includes a record that is not found, which fails at the latest when its code is
			// read.
			throw new InfrastructureException("Impossibile caricare Prestazione. " + e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		return null;
	}
	/**
	 * Salva le informazioni sul database. Se si verifica un errore che dipende
	 * dall'utente effettua il rollback della sessione di hibernate, in modo da
	 * permetterne l'uso anche dopo l'errore.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// The same forward serves success and failure, so the page reopens showing either the
		// confirmation or the saved error.
		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnPrestazioniForm editForm = (EditAnPrestazioniForm) form;

			// aggiorna una Prestazione esistente, leggo dal database la
			// Prestazione
			// e la aggiorno con i dati del form
			AnPrestazioneDAOCustom dao = new AnPrestazioneDAOCustom();

			// Relies on the param_id that predisponiAccedi or an earlier save put in the session.
			// If that attribute is absent, null is passed to the lookup.
			AnPrestazione prest = (AnPrestazione) dao.findById(AnPrestazione.class, (String) request.getSession().getAttribute("param_id"));

			// Thrown inside the try, so it ends in the generic catch and the user sees
			// "Prestazione non salvata. Prestazione inesistente.".
			if (prest == null)
				throw new BusinessException("Prestazione inesistente.");

			prest = (AnPrestazione) editForm.toPojo(prest);

			prest.setSiOperatore(getOperatore());

			dao.saveOrUpdate(prest);
			// Flushing sends the SQL now, so constraint errors surface inside this try and reach
			// the catches below instead of appearing later.
			HibernateSessionFactory.getSession().flush();

			// Reloads the row, so the code stored in the session below is the value as saved.
			dao.refresh(prest);

			request.getSession(false).setAttribute("param_id", prest.getCodPrestazione());

			confirmOperation(request);

			logger.debug("Utente " + getCodOperatore() + " modifica Prestazione " + prest.getCodPrestazione());
		} catch (ConstraintViolationException e) {
			// Every constraint violation gets the duplicate-code message. The rollback is called
			// with true here but with no argument for other errors.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Prestazione non salvata. Codice Prestazione gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Prestazione non salvata. Codice Prestazione gia' presente.");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Prestazione non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Prestazione non salvata. " + e.getMessage());
		}

		return fwd;

	}

	/**
	 * Salva le informazioni sul database. Se si verifica un errore che dipende
	 * dall'utente effettua il rollback della sessione di hibernate, in modo da
	 * permetterne l'uso anche dopo l'errore.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnPrestazioniForm editForm = (EditAnPrestazioniForm) form;

			AnPrestazioneDAOCustom dao = new AnPrestazioneDAOCustom();

			AnPrestazione prest = (AnPrestazione) editForm.toPojo(null);

			prest.setSiOperatore(getOperatore());

			dao.save(prest);
			HibernateSessionFactory.getSession().flush();

			// Refreshes before reading the code back, so the form and the session get the stored
			// value, which is what a later conferma looks up.
			dao.refresh(prest);

			editForm.setCodPrestazione(prest.getCodPrestazione());

			// After an insert, a following conferma in the same session updates this new row
			// rather than adding another one.
			request.getSession(false).setAttribute("param_id", prest.getCodPrestazione());

			confirmOperation(request);

			log.debug("Utente " + getCodOperatore() + " crea Prestazione " + prest.getCodPrestazione());
		} catch (ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Prestazione non creata. Codice Prestazione gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Prestazione non creata. Codice Prestazione gia' presente.");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Prestazione non creata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Prestazione non creata. " + e.getMessage());
		}

		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
}
