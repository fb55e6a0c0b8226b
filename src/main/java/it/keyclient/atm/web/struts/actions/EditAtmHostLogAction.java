/*
 * Shows one host-log request on the edit page. predisponiAccedi clears the previous
 * "detail_host_log" session entry, loads the record named by the request parameter "param_id",
 * fills the form from it and stores it back in the session. Whether loading succeeds or fails, the
 * two dropdown lists for outcome and operation are rebuilt in the session. The other dispatch
 * methods do nothing and return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmHostLogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmHostLog;
import it.keyclient.atm.web.struts.forms.EditAtmHostLogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmHostLogAction extends DispatchActionCustom {

	public EditAtmHostLogAction() {
		super();
	}

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		
		try {
			EditAtmHostLogForm f = (EditAtmHostLogForm) form;
			// This DAO is built with the current user; the dropdown helper below builds one
			// without a user.
			AtmHostLogDAOCustom hlDAO = new AtmHostLogDAOCustom(getUtente());
			
			//ulteriore pulizia della sessione
			request.getSession().removeAttribute("detail_host_log");
			
			// parametro di tipo stringa
			String paramId = request.getParameter("param_id");
			
			// A missing or empty id is reported as a nonexistent request, just like an id that
			// finds no record.
			if (StringUtil.isEmpty(paramId)) {
				throw new BusinessException("Richiesta Host Log inesistente");
			}
			
			// A non-numeric id raises NumberFormatException, which the catch turns into an
			// InfrastructureException.
			AtmHostLog richiesta = hlDAO.findById(Long.valueOf(Long.parseLong(paramId)));
			
			if (richiesta == null) {
				throw new BusinessException("Richiesta Host Log inesistente");
			}
			
			// imposto sul form la richiesta che voglio gestire
			f.fromPojo(richiesta);
			
			request.getSession().setAttribute("detail_host_log", richiesta);
			
		} catch (Exception exc){
			// Every failure stores an error on the request and logs the raw parameter. It is then
			// rethrown with only the original message.
			saveErrorsCustom(request, "Impossibile accedere alla funzionalità di richiesta cassetto'");
			logger.error(getCodOperatore() + " Impossibile accedere alla funzionalità di richiesta cassetto, param id = " + request.getParameter("param_id"), exc);
			throw new InfrastructureException(exc.getMessage());
		} finally {
			// This runs in finally, so the page's dropdowns are filled even when loading failed.
			prepareAndSaveDropdownList(request);
		}
}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}


	/**
	 * Both lists are stored in an existing session under the keys the page reads.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		AtmHostLogDAOCustom hlDAO = new AtmHostLogDAOCustom();
	
		// drop_esito_atm_host
		request.getSession(false).setAttribute("drop_esito_atm_host", hlDAO.getElencoEsitoOkKo(true, "qualsiasi"));
		// drop_operazioni_atm_host
		request.getSession(false).setAttribute("drop_operazioni_atm_host", hlDAO.getElencoOperazioni(true, "qualsiasi"));
	}
}
