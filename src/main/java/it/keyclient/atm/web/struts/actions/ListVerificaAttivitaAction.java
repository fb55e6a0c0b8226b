/*
 * Struts dispatch action for a page of activities to verify. On load it fetches the list from
 * AtmAttivitaDAOCustom for the current user and stores it in the session. conferma streams a CSV
 * report built by AtmVerificaAttivitaBL. The search, insert and delete entry points only return
 * null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmVerificaAttivitaBL;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.extended.AtmVerificaAttivitaEx;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.reports.ReportBuilder;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListVerificaAttivitaAction  extends DispatchActionCustom{

	public void predisponiAccedi(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws InfrastructureException {
		// Any error while loading is printed and passed on to the caller.
		try {
			List<AtmVerificaAttivitaEx> lista = new AtmAttivitaDAOCustom(super.getUtente()).getRichAttDaVerificare();
			request.getSession(false).setAttribute("atm_List_Ver_Attivita",lista);

		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof InfrastructureException)
				throw (InfrastructureException) e;
			// predisponiAccedi declares only InfrastructureException, so that type is rethrown
			// unchanged and every other exception is wrapped in an unchecked RuntimeException.
			throw new RuntimeException(e);
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
		AtmVerificaAttivitaBL bl = new AtmVerificaAttivitaBL();
		ReportBuilder report = bl.getReport(this.getUtente());
		// A null report is replaced by an empty builder, so a verificaAttivita.csv response is
		// still written.
		if (report == null)
			report = new ReportBuilder();

		this.writeToResponse(response, report.toResponse("verificaAttivita.csv"));
		// Returning null tells Struts not to forward anywhere, since the CSV has already been
		// written to the response.
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
		return null;
	}
}
