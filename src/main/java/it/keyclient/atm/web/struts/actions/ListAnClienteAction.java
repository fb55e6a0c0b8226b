/*
 * Backs the list page for AnCliente records. predisponiAccedi stores a read-only flag in the
 * session, getStartPage delegates to the inherited ricerca, and eseguiRicerca returns one page
 * matching the ListAnClienteForm. cancella, conferma and inserisci return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnClienteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAnClienteAction extends DispatchActionCustom {

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws InfrastructureException
	{
		// Stores the string "false" when getAbiOperatore yields an empty string and "true" for any
		// other value, so "X1" gives "true". A null result would throw NullPointerException on
		// equals, as would a missing session.
		request.getSession(false).setAttribute("readOnly_AnCliente", AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true");
	}

	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return ricerca(mapping, form, request, response);
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws InfrastructureException, BusinessException {
		Pagination pagination;
		logger.debug("TRACCIAMENTO TEMPI: Prima della ricerca clienti");
		// Unlike the other list actions, this DAO is built with the user taken from the request.
		// The debug lines before and after the query let the log show how long the search took.
		pagination = new AnClienteDAOCustom(AtmUtil.getUtente(request)).findByFormPaged(null, (ListAnClienteForm)form, getPaginationInfo(mapping, form, request));
		logger.debug("TRACCIAMENTO TEMPI: Dopo la ricerca clienti");
		return pagination;
	}
}
