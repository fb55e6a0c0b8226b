/*
 * Backs the ATM import-log page. predisponiAccedi stores the list of import operations in the
 * session for the filter dropdown, and eseguiRicerca runs a paged search over the logs with a DAO
 * built for the current user. Page setup failures are logged and rethrown as
 * InfrastructureException, while search failures are logged and shown as a page error.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmLogImportAtmDAOCustom;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmLogImportAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Per visualizzare i log di import atm
 */
public class ListAtmLogImportAtmAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		// Unlike the price-list actions, a failure here is not swallowed: it is logged with its
		// cause and rethrown, so the page is not shown.
		try {
			prepareAndSaveDropdownList(request);

		} catch (Exception exc) {
			logger.error("Impossibile accedere alla funzionalit\u00e0 di visualizzazione log import atm", exc);
			throw new InfrastructureException("Non e' stato possibile caricare la pagina");
		}
	}

	/**
	 * Ricerca dei log di import atm
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// Pagination is taken before the try, so a failed search still returns this object, left
		// as the DAO left it or as getPaginationInfo built it.
		Pagination pagination = getPaginationInfo(mapping, form, request);

		try {
			// The DAO receives the user read from the request, which the price-list searches do
			// not pass.
			Utente ut = AtmUtil.getUtente(request);
			AtmLogImportAtmDAOCustom atmLogfDAO = new AtmLogImportAtmDAOCustom(ut);
			atmLogfDAO.findByFormPaged(null,
					(ListAtmLogImportAtmForm) form, pagination);
			
		} catch (Exception exc) {
			logger.error("Impossibile effettuare la ricerca delle chiamate verso host", exc);
			// The error is only saved for display, not rethrown, so the caller still gets the
			// Pagination.
			saveErrorsCustom(request,"Impossibile effettuare la ricerca delle chiamate verso wws");
		}
		return pagination;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	/*************************************************************************
	 * FUNZIONI PRIVATE
	 *************************************************************************/

	private void prepareAndSaveDropdownList(HttpServletRequest request)
			throws InfrastructureException {
		
		// Popolo la drop list delle operazioni di import
		AtmLogImportAtmDAOCustom wlDAO = new AtmLogImportAtmDAOCustom();
		// getSession(false) creates no session; without one, this line fails and predisponiAccedi
		// rethrows it as InfrastructureException.
		request.getSession(false).setAttribute("drop_import_tipo",
				wlDAO.getElencoOperazioni(true, "qualsiasi"));
		
	}
}
