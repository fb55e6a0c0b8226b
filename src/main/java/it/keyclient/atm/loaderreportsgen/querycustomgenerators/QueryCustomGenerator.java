/*
 * Declares the one operation its subclasses implement: turn request parameters, and optionally the
 * logged-in user, into a text of SQL conditions, signalling problems through BusinessException.
 */
package it.keyclient.atm.loaderreportsgen.querycustomgenerators;

import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;

import javax.servlet.http.HttpServletRequest;

public abstract class QueryCustomGenerator {

	public abstract String generateQuery(HttpServletRequest request, Utente ut) throws BusinessException;

}
