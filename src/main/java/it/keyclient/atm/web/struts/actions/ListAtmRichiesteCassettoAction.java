/*
 * Struts dispatch action for the cassetto request search page. Only search is implemented:
 * confirm, insert and cancella return null. predisponiAccedi stores a read-only flag and three
 * dropdown lists in the existing session. eseguiRicerca has AtmRichiesteCassettoDAOCustom, built
 * with the request's user, fill the paging object from the form. In both methods errors are logged
 * and shown as a page message rather than thrown.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmRichiesteCassettoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmRichiesteCassettoForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAtmRichiesteCassettoAction extends DispatchActionCustom {

	/**
	 * Predispone le liste associate alla pagina prima di recuperare le richieste cassetto
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			// Stored as a string: only an empty ABI from getAbiOperatore yields "false", any other
			// value "true".
			request.getSession(false).setAttribute("readOnly_RichCassetto", 
				(AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true"));
			prepareAndSaveDropdownList(request);
		} catch (Exception exc) {
			logger.error("Impossibile accedere alla funzionalit\u00e0 di ricerca richieste cassetto", exc);
			// The exception is logged with its stack, while the user sees only the generic text.
			saveErrorsCustom(request, "Non e' stato possibile caricare la pagina");
		}
	}


	/**
	 * Esegue la ricerca delle richieste cassetto
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	throws InfrastructureException, BusinessException {
		Pagination pagination = getPaginationInfo(mapping, form, request);
		// On failure the error is logged and shown. The pagination from getPaginationInfo is still
		// returned with whatever it holds, so the page does not break.
		try {
			Utente ut=AtmUtil.getUtente(request);
			AtmRichiesteCassettoDAOCustom richDAO = new AtmRichiesteCassettoDAOCustom(ut);
			// Results land in the pagination object passed in, and the call's return value is
			// ignored.
			richDAO.findByFormPaged(null,(ListAtmRichiesteCassettoForm)form, pagination);
		} catch (Exception exc) {
			logger.error("Impossibile effettuare la ricerca delle richieste cassetto", exc);
			saveErrorsCustom(request, "Impossibile effettuare la ricerca delle richieste cassetto");
		}
		return pagination;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
	
	@SuppressWarnings("unchecked")
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		// Dropdown lists per la pagina di ricerca
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		// Dropdown list "motivazione cassetto"
		request.getSession(false).setAttribute("motivaz_rich_cass", ttDAO.getDropdownListMotivazioneRichCassetto(true));
		// Dropdown list costruttori ATM
		MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
		// The ATM constructor list is turned into dropdown entries, with the DAO's empty options
		// passed as the second argument.
		request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownList(costruttoreDAO.getCostruttoriATM(), costruttoreDAO.getDropDownListOptionsEmpty()));
		// Dropdown list "stati richieste"
		AtmRichiesteCassettoDAOCustom richCassDAO = new AtmRichiesteCassettoDAOCustom();
		// Request states for the dropdown are fetched with an empty string argument.
		request.getSession(false).setAttribute("drop_stati_rich_cass", richCassDAO.getStatiRichCassForDropDownList(""));
	}
		
}
