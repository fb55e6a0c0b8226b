/*
 * Struts dispatch action whose only working entry point, inserisci, hands the request to
 * OneToOneBL.salvaFileUpload with the flag set to true. It then returns to the "accedi" forward,
 * marking the operation confirmed on success or storing the exception message as a page error.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.OneToOneBL;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action per l'upload del report atm
 *
 */
public class UploadReportAtmAction extends DispatchActionCustom {
	
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {

		
	}
	
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		
		return null;
	}


	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		return null;
	}
	
	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		
		try {
			// This is the same call as the one-to-one upload but with true as the second argument.
			// Failures are caught below and shown to the user instead of being thrown to Struts.
			new OneToOneBL().salvaFileUpload(request, true);
			confirmOperation(request);
		} catch (Exception e) {
			saveErrorsCustom(request, "Si e' verificato un errore: "+e.getMessage());
		}
		
		// The forward is returned whether the save succeeded or failed.
		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
}
