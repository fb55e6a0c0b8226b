/*
 * Drives the read-only page that lists WWS call log entries. predisponiAccedi loads three filter
 * dropdowns (outcome, operation and context) into the session. eseguiRicerca pages through log
 * rows that AtmWwsLogDAOCustom selects from the form, building the DAO for the current user. This
 * page offers nothing to insert, confirm or delete.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmWwsLogDAOCustom;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmWwsLogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAtmWwsLogAction extends DispatchActionCustom
{
    
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException
    {
        // preparo i dropdown list
        try {        
            // Any failure while building the dropdowns is logged with its cause. It is rethrown as
            // an InfrastructureException with a generic message, so the page does not load.
            prepareAndSaveDropdownList(request);	           
        } catch (Exception exc) {
            logger.error("Impossibile accedere alla funzionalità di visualizzazione log wws", exc);
            throw new InfrastructureException("Non e' stato possibile caricare la pagina");
        }  
    }
    
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException
    {    	
        //preparo la lista dei log wws
       Pagination pagination = getPaginationInfo(mapping, form, request);
        // The pagination is read before this try, so even a failed search returns a Pagination
        // object rather than null, with an error saved for the page.
        try {
        	Utente ut = AtmUtil.getUtente(request);
            // The DAO is created with the user taken from the request, and it fills the given
            // pagination with the rows that match the form.
            AtmWwsLogDAOCustom wwsLogfDAO = new AtmWwsLogDAOCustom(ut);
            wwsLogfDAO.findByFormPaged(null, (ListAtmWwsLogForm) form, pagination);
        }catch (Exception exc) {
            logger.error("Impossibile effettuare la ricerca delle chiamate verso host", exc);
            saveErrorsCustom(request, "Impossibile effettuare la ricerca delle chiamate verso wws");
        }
        return pagination;
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        return null;
    }   

    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
    	return null;
    }   
    
	/**
	 * Carica in sessione le drop down dell'azione
	 * @param request
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException
    {		
		//drop esito
		AtmWwsLogDAOCustom wlDAO = new AtmWwsLogDAOCustom();
		// Each dropdown's DAO call gets the same arguments, true and qualsiasi. Every list goes
		// into the session under its own key, which requires an existing session because
		// getSession(false) does not create one.
		request.getSession(false).setAttribute("drop_esito_atm_wws", wlDAO.getElencoEsitoOkKo(true,"qualsiasi"));
		
		//drop operazioni
		request.getSession(false).setAttribute("drop_operazioni_atm_wws", wlDAO.getElencoOperazioni(true,"qualsiasi"));
		
		//drop contesto
		request.getSession(false).setAttribute("drop_contesto_atm_wws", wlDAO.getElencoContesto(true,"qualsiasi"));
		
        return;
	}

}
