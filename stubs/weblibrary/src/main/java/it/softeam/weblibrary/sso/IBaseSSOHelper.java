/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.sso;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.security.AuthenticationException;
import it.softeam.weblibrary.security.IUtente;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads, authenticates and writes single sign-on tokens.
 */
public interface IBaseSSOHelper {

	ISSOData extractData(HttpServletRequest request) throws BusinessException;

	IUtente performLogin(ISSOData ssoUserData) throws AuthenticationException;

	String generateToken(IUtente utente) throws BusinessException;
}
