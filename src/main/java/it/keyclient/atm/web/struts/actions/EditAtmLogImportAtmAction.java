/*
 * Shows the detail of one import log record. The record is selected by the request parameters
 * param_id and date_time and looked up with findByIdData. It is copied into the form and stored in
 * the session as "detail_import_log"; the other dispatch methods return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmLogImportAtmDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmLogImportAtm;
import it.keyclient.atm.web.struts.forms.EditAtmLogImportAtmForm;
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
 * Classe per la pagina Edit Atm Log
 */
public class EditAtmLogImportAtmAction extends DispatchActionCustom {
	
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	throws InfrastructureException {
		
		try {

			try {
				EditAtmLogImportAtmForm f = (EditAtmLogImportAtmForm)form;
				// The DAO is built with the current user from getUtente().
				AtmLogImportAtmDAOCustom atmDAO = new AtmLogImportAtmDAOCustom(getUtente());
				// The previous detail is removed first, so a failed lookup does not leave an
				// earlier record in the session.
				request.getSession().removeAttribute("detail_import_log");
				String paramId = request.getParameter("param_id");
				String dateTime = request.getParameter("date_time");
				logger.info("paramID "+paramId);
				logger.info("dateTime "+dateTime);

				// Only param_id is required; date_time is passed to the lookup as received, even
				// when it is absent.
				if(StringUtil.isEmpty(paramId)) {
					throw new BusinessException( "Richiesta Atm Log inesistente" );}

				AtmLogImportAtm richiesta = atmDAO.findByIdData(paramId,dateTime);
				if(richiesta == null) throw new BusinessException( "Richiesta Wws Log inesistente" );
				f.fromPojo(richiesta);
				request.getSession().setAttribute("detail_import_log", richiesta);
				return;
			}
			catch (Exception exc) {
				saveErrorsCustom(request, "Impossibile accedere alla funzionalità di richiesta wws log'" );
				logger.error(
						this.getCodOperatore()+ " Impossibile accedere alla funzionalità di wws log, param id = "+
						request.getParameter("param_id"), exc);
				// Unlike the price-list pages, the failure is rethrown after the error message is
				// saved, so it reaches the caller and is not just shown on the page.
				throw new InfrastructureException(exc.getMessage());
			}
		}
		finally{			
		} 
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	throws InfrastructureException, BusinessException {
		
		return null;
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
	
}
