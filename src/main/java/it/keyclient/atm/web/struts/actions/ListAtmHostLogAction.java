/*
 * Struts dispatch action that searches the log of calls made to the host. On access it stores the
 * read-only flag in the session, along with the dropdown lists for outcome and operation. The
 * search then fills a Pagination from the form through a DAO bound to the logged user. Confirm,
 * insert and delete do nothing and return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmHostLogDAOCustom;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmHostLogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * classe che implementa la ricerca e gestisce la visualizzazione i dati del log 
 * delle chiamate effettuate ad host
 */

public class ListAtmHostLogAction extends DispatchActionCustom {

	
	/**
	 * The read-only flag is "false" only when the operator's ABI is an empty string. Any failure
	 * here is logged and rethrown as InfrastructureException, so the page is not shown.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			request.getSession(false).setAttribute("readOnly_hostLog", AtmUtil.
						getAbiOperatore(request).equals("")? "false" : "true");
			
			// prepara e memorizza nella session le liste precaricate per le dropDown
			prepareAndSaveDropdownList(request);
			
			
		} catch (Exception exc) {
			logger.error("Impossibile accedere alla funzionalit\u00e0 di visualizzazione log host", exc);
			throw new InfrastructureException("Non e' stato possibile caricare la pagina");
		}		
		
	}
	
	
	
	public Pagination eseguiRicerca(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException {
		
		// The DAO fills this Pagination in place. On error a message is saved and the same object
		// is still returned, not null.
		Pagination pagination = getPaginationInfo(mapping, form, request);
		
		try {

			Utente ut = AtmUtil.getUtente(request);
			
			// esegue la ricerca e compila l'oggetto Pagination
			AtmHostLogDAOCustom hostLogfDAO = new AtmHostLogDAOCustom(ut);
			hostLogfDAO.findByFormPaged(null, (ListAtmHostLogForm)form, pagination);

											
		} catch (Exception exc) {
			logger.error("Impossibile effettuare la ricerca delle chiamate verso host", exc);
			saveErrorsCustom(request, "Impossibile effettuare la ricerca delle chiamate verso host");
		}

        return pagination;
	}
	

	
	public ActionForward conferma (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		return null;
	}

	
	public ActionForward inserisci (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		return null;
	}
	
	
	public ActionForward cancella (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		

		return null;
	}	
	

	/**
	 * Both lists are requested with true and the label "qualsiasi", then stored under the session
	 * keys that the search form reads.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		
		AtmHostLogDAOCustom hlDAO = new AtmHostLogDAOCustom();
		
		// liste per esito e operazioni delle chiamate verso host
		request.getSession(false).setAttribute("drop_esito_atm_host", hlDAO.getElencoEsitoOkKo(true, "qualsiasi"));
		request.getSession(false).setAttribute("drop_operazioni_atm_host", hlDAO.getElencoOperazioni(true, "qualsiasi"));

	}
	
}
