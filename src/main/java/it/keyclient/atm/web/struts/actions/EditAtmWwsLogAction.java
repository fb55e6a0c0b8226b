/*
 * Shows one WWS log entry for read-only viewing. predisponiAccedi first drops any earlier detail
 * from the session. It then loads the entry whose numeric id is in param_id, copies it into the
 * form and stores it in the session as detail_wws_log. Whether this succeeds or fails, the three
 * filter dropdowns are put in the session afterwards. The other dispatch operations return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmWwsLogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmWwsLog;
import it.keyclient.atm.web.struts.forms.EditAtmWwsLogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Gestisce la schermata di consultazione del Wws Log.
 */
public class EditAtmWwsLogAction extends DispatchActionCustom {

	/**
	 * Predisponi accedi
	 */
	@Override
    public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		try {
			// Cast form to specific actionForm
			EditAtmWwsLogForm f = (EditAtmWwsLogForm) form;
			// This DAO is built with the current user; the one in prepareAndSaveDropdownList uses
			// the no-argument constructor.
			AtmWwsLogDAOCustom wlDAO = new AtmWwsLogDAOCustom(getUtente());
			
			// nella sessione non deve esserci nessun dettaglio
			request.getSession().removeAttribute("detail_wws_log");

			// controllo se e' presente un dettaglio
			String paramId = request.getParameter("param_id");
			// Both an empty id and an unknown id raise the same BusinessException, which the catch
			// below turns into a user message.
			if (StringUtil.isEmpty(paramId)) {
				throw new BusinessException("Richiesta Wws Log inesistente");
			}

			// A non-numeric param_id throws NumberFormatException, which is handled by the same
			// catch.
			AtmWwsLog richiesta= wlDAO.findById(Long.valueOf(Long.parseLong(paramId)));
			if (richiesta == null) {
				throw new BusinessException("Richiesta Wws Log inesistente");
			}

			// Copia il record nel form
			f.fromPojo(richiesta);

			// setto il dettaglio in sessione
			request.getSession().setAttribute("detail_wws_log", richiesta);
			
		} catch (Exception exc) {
			// On any failure the user gets a fixed message, the log gets the param_id and the
			// exception, and the original message is rethrown as an InfrastructureException.
			saveErrorsCustom( request,
                                "Impossibile accedere alla funzionalità di richiesta wws log'"); 
			logger.error( "Impossibile accedere alla funzionalità di wws log, param id = "
                    + request.getParameter("param_id"), exc);
			
			throw new InfrastructureException( exc.getMessage());
		} finally {
			// The finally block fills the dropdowns even when loading failed. An exception thrown
			// here would replace the one from the catch.
			prepareAndSaveDropdownList( request);
		}
	}

	@Override
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// The remaining operations are not used on this read-only screen and return null.
		return null;
	}

	@Override
    public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	@Override
    public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	@Override
    public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException{
		// Uses getSession(false), so it relies on the session that predisponiAccedi has already
		// opened with getSession().
		AtmWwsLogDAOCustom wlDAO = new AtmWwsLogDAOCustom();
		// Imposto drop-down list, con l'opzione 'qualsiasi'
		request.getSession(false).setAttribute(
				"drop_esito_atm_wws",
				wlDAO.getElencoEsitoOkKo(true, "qualsiasi"));
		
		request.getSession(false).setAttribute(
				"drop_operazioni_atm_wws",
				wlDAO.getElencoOperazioni(true, "qualsiasi"));
		
		request.getSession(false).setAttribute(
				"drop_contesto_atm_wws",
				wlDAO.getElencoContesto(true, "qualsiasi"));
	}
}
