/*
 * Reloads the application's runtime configuration on request from an admin user, then sends them
 * to the login page. GET and POST both go through performTask, which rebuilds the Hibernate
 * session factory, reconfigures Log4j, reloads the system parameters into AppConfig, the menu
 * labels into the servlet context and the function list into FunzioniTable, resets the custom
 * trust and key stores, and empties the caller's session. Most of this is static or context state
 * shared by the whole application, so a restart affects every user, not just the caller. A failure
 * stops the sequence where it happened and forwards to error.jsp.
 */
package it.keyclient.atm.web.servlets;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.config.FunzioniTable;
import it.keyclient.atm.dataaccess.generated.AtmFunzioni;
import it.keyclient.atm.dataaccess.generated.AtmFunzioniDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.ApplicationHelper;
import it.softeam.weblibrary.config.Config;
import it.softeam.weblibrary.data.HibernateSessionFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Restart extends HttpServlet {
	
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
	throws ServletException, 
	IOException {
		
		performTask(request, response);
	}
	
	/**
	 * Initializes the servlet.
	 */    
	public void init() throws ServletException {
	}
	
	/**
	 * Restarts the application for an admin user and forwards to the login page.
	 *
	 * @param request servlet request
	 * @param response servlet response
	 */
	public void performTask(HttpServletRequest request,
			HttpServletResponse response) {
		try {
			Utente utente = AtmUtil.getUtente(request);
			ServletContext sctx = getServletContext();
			
			// A missing user or a non-admin goes straight to error.jsp without changing anything.
			if(utente != null && utente.isAdmin()) {
				
				
				logger.warn("Richiesto RESTART applicativo");
				
				String path = sctx.getInitParameter("atm.path");
				String dirConfig = sctx.getInitParameter("atm.dir.config");
				String pathFileConfig = sctx.getInitParameter("atm.path.config");
				String pathFileMenuConfig = sctx.getInitParameter("atm.path.menu");
				String pathLog4j = sctx.getInitParameter("atm.path.log");
				
				// This try covers only the reports directory; if it fails a message is printed and
				// the restart carries on.
				try{
					String dirConfigReports = sctx.getInitParameter("atm.reports.path.config");
					AppConfig.DIRECTORY_CONFIG_REPORTS = path + dirConfigReports;
					System.out.println("Path di configurazione reports caricato correttamente");
				}
				catch(Exception e){
					System.out.println("Impossibile caricare il path di configurazione  reports");
				}
				
				// Plain string concatenation, so the init parameters must supply any separator
				// themselves: "base/" plus "conf.properties" gives "base/conf.properties", while
				// "base" would give "baseconf.properties".
				pathFileConfig = path + pathFileConfig;
				pathFileMenuConfig = path + pathFileMenuConfig;
				pathLog4j = path + pathLog4j;
				
				// Unlike the other paths, the Hibernate directory is joined with new File(path,
				// dirConfig), which inserts the separator.
				HibernateSessionFactory.setConfigFileDir(new File(path, dirConfig).getPath());
				HibernateSessionFactory.rebuildSessionFactory(); 
				
				System.out.println("Inizializzazione Log4j ... ");
				// Log4j re-reads this file whenever it changes, checked every 60000 ms (one
				// minute).
				PropertyConfigurator.configureAndWatch(pathLog4j, 60000);
				
				System.out.println("... eseguito con successo");
				
				logger.info("Restart applicativo in corso ...");

				logger.info("Caricamento file di configurazione parametri di sistema " + pathFileConfig + " ... ");
				
				Config config = new Config(pathFileConfig);
				AppConfig.init(config.getProperties());
				
				// Copied after AppConfig.init so ApplicationHelper picks up the newly loaded page
				// size.
				ApplicationHelper.PAGE_SIZE = AppConfig.PAGE_SIZE;
				
				printSuccess();
				
				logger.info("Caricamento labels menu " + pathFileMenuConfig + " ... ");
				
				Config labels = new Config(pathFileMenuConfig);
				// Replaces the menu_labels context attribute, so pages reading it see the reloaded
				// labels.
				sctx.setAttribute("menu_labels", labels);
				
				printSuccess();
				
				logger.info("Inizializzazione delle funzioni ...");
				try{
					AtmFunzioniDAO daoFun = new AtmFunzioniDAO();
					List<AtmFunzioni> listaFunzioni = (ArrayList<AtmFunzioni>) daoFun.findAll();
	
					if(listaFunzioni != null)
						FunzioniTable.init(listaFunzioni);
					else
						throw new Exception("Verificare la presenza dei parametri nella lista delle funzioni");
	
					logger.info("Funzioni caricate: " + listaFunzioni.size());
					
					printSuccess();
					
				}catch(Exception e){
					// Wrapping in ExceptionInInitializerError turns any failure here into an
					// Error, which the outer Throwable catch still handles by logging and
					// forwarding to error.jsp.
					throw new ExceptionInInitializerError("Errore database. " + e.getMessage());
				}
				
				// truststore & keystore configuration for extra certificates (https)
				if(AtmUtil.configureCustomCertificatesStore(ConfigTable.tryGet("ATM_PRIV_TRUST"), 
						ConfigTable.tryGet("ATM_PRIV_TRUST_PWD"), true)) {
					// Reached when configureCustomCertificatesStore reports it installed the store
					// named by ATM_PRIV_TRUST; the true argument marks it as a truststore, while
					// the keystore call below passes false.
					logger.warn("Impostato truststore personalizzato: " + ConfigTable.tryGet("ATM_PRIV_TRUST"));
				} else {
					logger.warn("Utilizzato truststore di default");
				}
				
				if(AtmUtil.configureCustomCertificatesStore(ConfigTable.tryGet("ATM_PRIV_KEYST"), 
						ConfigTable.tryGet("ATM_PRIV_KEYST_PWD"), false)) {
					logger.warn("Impostato keystore personalizzato: " + ConfigTable.tryGet("ATM_PRIV_KEYST"));
				} else {
					logger.warn("Utilizzato keystore di default");
				}
				
				
				// getSession(false) returns null when no session exists, and the
				// NullPointerException that follows is caught by the outer handler and ends in
				// error.jsp. Only the attributes are removed; the session object itself stays
				// valid.
				@SuppressWarnings("rawtypes")
				Enumeration attributes = request.getSession(false).getAttributeNames();
				
	
				while(attributes.hasMoreElements()){
					request.getSession(false).removeAttribute((String)attributes.nextElement());
				}

				String version;
				
				// If the manifest version cannot be read, "3.0" is logged instead.
				try {
					version = AtmUtil.getAppVersion(sctx, "/META-INF/MANIFEST.MF");
				} catch (Exception e) {
					version = "3.0";
				}
				
				logger.warn(" ******* Inizializzazione completata per " + AppConfig.APP_NOME + " " + AppConfig.APP_CLIENTE + " - ver. " + version + " *******");
				
				logger.warn("*********** APPLICAZIONE RIAVVIATA **************");
				
				logger.debug("Sessione invalidata. Redirezione a pagina di login.");
				getServletContext().getRequestDispatcher("/login.jsp").forward(request, response);
			}
			else {
				logger.error("Tentativo di restart non autorizzato");
				getServletContext().getRequestDispatcher("/error.jsp").forward(request, response);
			}
		}
		catch(Throwable t) {
			// Any failure is logged here. The remaining steps are not run, and error.jsp is
			// forwarded.
			logger.fatal(" *** INIZIALIZZAZIONE FALLITA ***");
			logger.fatal(t.toString());
			try {
				// Forwarding after the response is committed would throw IllegalStateException, so
				// in that case the error is only logged.
				if(!response.isCommitted())
					getServletContext().getRequestDispatcher("/error.jsp").forward(request, response);
			} catch(Exception e) {
				logger.error(e.toString());
			}
		}
	}
	
	private void printSuccess() {
		logger.debug("... eseguito con successo");
	}
}
