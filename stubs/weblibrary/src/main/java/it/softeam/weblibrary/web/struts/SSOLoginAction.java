/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.web.struts;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.security.AuthenticationException;
import it.softeam.weblibrary.sso.IBaseSSOHelper;
import it.softeam.weblibrary.sso.ISSOData;
import it.softeam.weblibrary.util.Util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * Where a single sign-on link arrives. The mapping's parameter names the application's
 * IBaseSSOHelper: extractData reads and checks the link, performLogin finds the user, who goes in
 * the session as the login puts it, and the request goes to the forward "home". A link that is
 * not valid, or whose user is not found, goes to the forward "login" with the reason as an error.
 * What the helper saved meanwhile (the link's use) is committed either way.
 */
public class SSOLoginAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		try {
			IBaseSSOHelper helper = (IBaseSSOHelper) Class.forName(mapping.getParameter()).newInstance();
			ISSOData dati = helper.extractData(request);
			if (dati == null) {
				throw new BusinessException("Link SSO non valido");
			}
			request.getSession().setAttribute(Util.UTENTE, helper.performLogin(dati));
			return mapping.findForward("home");
		} catch (BusinessException e) {
			return errore(mapping, request, e.getMessage());
		} catch (AuthenticationException e) {
			return errore(mapping, request, e.getMessage());
		} finally {
			HibernateSessionFactory.commitTransaction();
			HibernateSessionFactory.closeSession();
		}
	}

	private ActionForward errore(ActionMapping mapping, HttpServletRequest request, String messaggio) {
		ActionMessages errori = new ActionMessages();
		errori.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(messaggio, false));
		request.setAttribute(Globals.ERROR_KEY, errori);
		return mapping.findForward("login");
	}
}
