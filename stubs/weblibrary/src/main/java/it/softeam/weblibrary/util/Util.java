/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from the callers in
 * this project: request helpers.
 */
package it.softeam.weblibrary.util;

import it.softeam.weblibrary.config.Config;
import it.softeam.weblibrary.security.IUtente;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class Util {

	/** The session attribute where the login stores the user (LoginAction). */
	public static final String UTENTE = "UTENTE";

	private Util() {
	}

	public static String getParameter(HttpServletRequest request, String name) {
		return request.getParameter(name);
	}

	/** The navigation path shown for the function: its label in the menu labels. */
	public static String getPercorso(String funzione, Config menuLabels, HttpServletRequest request) {
		return menuLabels.getLabel(funzione);
	}

	/** The logged-in user of the request's session, or null. */
	public static IUtente getUtente(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		return session != null ? (IUtente) session.getAttribute(UTENTE) : null;
	}
}
