/*
 * Sends a logged-in user on to the configured ATM_WWS_URL_SSO address, carrying a token made by
 * SSOHelper for that user plus the caller's own query string. performTask, reached from both GET
 * and POST, checks the session user, reads the URL from ConfigTable, builds the target and
 * redirects. Every failure along the way, from a missing user to an unset URL or a token error, is
 * caught as a Throwable, its message stored in the ssoAurigaError request attribute and the
 * request forwarded to /ssoAurigaError.jsp.
 */
package it.keyclient.atm.web.servlets;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.sso.SSOHelper;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.util.StringUtil;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class SsoAuriga extends HttpServlet {
    
	protected static Logger logger = Logger.getLogger("it.keyclient.atm");
	
	/**
     * Destroy method for servlet.
     */
    public void destroy() {
        super.destroy(); 
    }
    
    /**
     * Handles the HTTP <code>GET</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     */    
    public void doGet(HttpServletRequest request,
                          HttpServletResponse response)
                      throws ServletException,
                             IOException  {
        performTask(request, response);
    }

    /**
     * Handles the HTTP <code>POST</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     */
    public void doPost(HttpServletRequest request,
                           HttpServletResponse response)
                       throws ServletException, IOException {
        performTask(request, response);
    }
    
    /**
    * Initializes the servlet.
    */    
	public void init() throws ServletException {
		
	}
    
    /**
     * Redirects the authenticated user to the SSO Auriga url with a generated token.
     *
     * @param request servlet request
     * @param response servlet response
     */
    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

    	ServletContext sctx = getServletContext();
        try {
        	
    		logger.debug("Richiesto SSO ...");
    		
        	Utente utente = AtmUtil.getUtente(request);
        	
            // No user in the request means no login; the exception goes straight to the error
            // page.
            if (utente == null) {
            	throw new Exception("Utente non autenticato. Eseguire prima il login.");
            }
            else {
            	logger.debug("... utente: " + utente.getOperatore().getCodOperatore());
            }
            
        	String url;
        	
        	// A failing ConfigTable.get and a blank value both end as the same "non configurato"
        	// message, because the inner throw is caught and replaced.
        	try {
        		url = ConfigTable.get("ATM_WWS_URL_SSO");
            	if (StringUtil.isEmpty(url)) {
            		throw new Exception();
            	}
        	}
        	catch (Exception e) {
        		throw new Exception("URL di SSO Auriga non configurato");
        	}

    		if (StringUtil.isEmpty(url)) {
        		throw new Exception("URL di SSO Auriga non valido");
        	}
    		
    		SSOHelper ssoHelper = new SSOHelper();
    		
    		String token = ssoHelper.generateToken(utente);
    		
    		// Taken before the query is appended, so the value logged below is the bare URL.
    		String baseUrl = url;
    		
    		String queryString = request.getQueryString();
    		// With base URL U, token T and query a=1&b=2 the target is U?token=T&a=1&b=2; without
    		// a query it is U?token=T.
    		url += "?token=" + token + (queryString != null ? "&" + queryString : "");
    		
    		// the token is not written to the log
    		logger.debug("Redirect to SSO Auriga url: " + baseUrl);
    		
    		response.sendRedirect(url);
            
        }
        catch(Throwable t) {
            //Registro l'errore
        	logger.error("SSO Auriga Error: " + t.getMessage());
        	
        	request.setAttribute("ssoAurigaError", t.getMessage());
        	
            sctx.getRequestDispatcher("/ssoAurigaError.jsp").forward(request, response);
        }
    }
}
