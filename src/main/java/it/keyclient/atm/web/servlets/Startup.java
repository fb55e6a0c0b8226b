/*
 * Bootstraps the application when the servlet container calls init. It builds file paths from
 * context init parameters and points Hibernate at its config directory. It then sets up Log4j,
 * loads the system properties into AppConfig and stores the menu labels in the servlet context.
 * After that it checks the database and fills FunzioniTable, sets the ApplicationHelper statics,
 * configures certificate stores and records the deployed version for this host. The steps run in a
 * fixed order because later ones read what earlier ones loaded. Any failure is logged as fatal and
 * rethrown as ExceptionInInitializerError, so the servlet does not start.
 */
package it.keyclient.atm.web.servlets;

import it.keyclient.atm.bl.MailBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.config.FunzioniTable;
import it.keyclient.atm.dataaccess.generated.AtmFunzioni;
import it.keyclient.atm.dataaccess.generated.AtmFunzioniDAO;
import it.keyclient.atm.dataaccess.generated.Configurazione;
import it.keyclient.atm.dataaccess.generated.ConfigurazioneDAO;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.ApplicationHelper;
import it.softeam.weblibrary.config.Config;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.mail.Mail;
import it.softeam.weblibrary.mail.MailData;
import it.softeam.weblibrary.util.StringUtil;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Startup extends HttpServlet {

	protected static Logger logger = Logger.getLogger("it.keyclient.atm");

	public void init(ServletConfig servletConfig) {

		ServletContext sctx = servletConfig.getServletContext();

		try {

			String basePath = sctx.getInitParameter("atm.path");
			String configDir = sctx.getInitParameter("atm.dir.config");
                        String configPath = sctx.getInitParameter("atm.path.config");
			String menuPath = sctx.getInitParameter("atm.path.menu");
			String logPath = sctx.getInitParameter("atm.path.log");

			// A failure here is only printed to stdout and does not stop startup.
			try {
				String reportConfigPath = sctx.getInitParameter("atm.reports.path.config");
				AppConfig.DIRECTORY_CONFIG_REPORTS = basePath + reportConfigPath;
				System.out.println("Path di configurazione reports caricato correttamente");
			} catch (Exception exc) {
				System.out.println("Impossibile caricare il path di configurazione  reports");
			}

			// Paths are joined by plain string concatenation, so basePath must end with a
			// separator or each parameter must start with one, e.g. "/opt/atm/" +
			// "conf/atm.properties".
			configPath = basePath + configPath;
			menuPath = basePath + menuPath;
                        logPath = basePath + logPath;
			
			// Unlike the other paths, the Hibernate config directory is joined with File, and the
			// session factory is rebuilt before any DAO below is used.
			HibernateSessionFactory.setConfigFileDir(new File(basePath,configDir).getPath());
			HibernateSessionFactory.rebuildSessionFactory();
			
			System.out.println("Inizializzazione Log4j ... ");
			// Log4j re-reads logPath every 60000 ms (60 s); until this call, progress goes only to
			// System.out.
			PropertyConfigurator.configureAndWatch(logPath, 60000);
			System.out.println("... eseguito con successo");
			
			logger.warn("*********** AVVIO IN CORSO ... **************");

			logger.info("Caricamento file di configurazione parametri di sistema " + configPath + " ... ");

			Config config = new Config(configPath);
			AppConfig.init(config.getProperties());

			// Keeps everything before the last "/", e.g. "/opt/atm/conf/atm.properties" gives
			// "/opt/atm/conf"; a path with no "/" makes lastIndexOf return -1, and the resulting
			// StringIndexOutOfBoundsException aborts init through the outer catch.
			AppConfig.CONFIG_DIRECTORY = configPath.substring(0,configPath.lastIndexOf("/"));

			printSuccess();
			
			String applicazione = sctx.getInitParameter("application");
			AppConfig.APPLICATION =applicazione;

			logger.info("Caricamento labels menu " + menuPath + " ... ");

			Config labels = new Config(menuPath);
			// Stored as a context attribute so it is shared by every request of the web
			// application.
			sctx.setAttribute("menu_labels", labels);

			printSuccess();

			logger.info("Test accesso database ...");

			try {
				// Test accesso a database
				ConfigurazioneDAO dao = new ConfigurazioneDAO();
				
				// A missing ATM_HOST_SYNCH_EN row counts as a failed database check, just like a
				// connection error.
				Configurazione configurazione = dao.findById("ATM_HOST_SYNCH_EN");
				if (configurazione == null ){
					throw new Exception("Verificare la presenza dei parametri di configurazione");
				}
				
				printSuccess();
				
			} catch (Exception e) {
				// Wrapping in ExceptionInInitializerError lets the outer catch log it as fatal and
				// abort startup.
				throw new ExceptionInInitializerError("Errore database. " + e.getMessage());
			}
			
			// Inizializzo le funzioni
			logger.info("Inizializzazione delle funzioni ...");
			
			try {
				AtmFunzioniDAO funzioniDao = new AtmFunzioniDAO();
				@SuppressWarnings("unchecked")
				List<AtmFunzioni> listaFunzioni = (ArrayList<AtmFunzioni>)(funzioniDao.findAll());
				if (listaFunzioni==null){
					throw new Exception("Verificare la presenza dei parametri nella lista delle funzioni");
				}
				FunzioniTable.init(listaFunzioni);
				logger.info("Funzioni caricate: "+listaFunzioni.size());
				printSuccess();
			} catch (Exception e) {
				throw new ExceptionInInitializerError("Errore database. " + e.getMessage());
			}
			logger.info("Inizializzazione custom tags library ...");
			try {
				ApplicationHelper.setAcl( new Acl() );
				// Copied only after AppConfig.init has run, so the values loaded from the
				// properties file are used.
				ApplicationHelper.PAGE_SIZE = AppConfig.PAGE_SIZE;
				ApplicationHelper.FORMATO_DATA = AppConfig.FORMATO_DATA;

				ApplicationHelper.PERCORSO_NAVIGAZIONE_DEFAULT="Simbol";
				printSuccess();
			} catch (Exception e) {
				throw new ExceptionInInitializerError("Errore inizializzazione tags. " + e.getMessage());
			}

			//impostazione keystores
			//truststore
			if (AtmUtil.configureCustomCertificatesStore(ConfigTable.tryGet("ATM_PRIV_TRUST"), ConfigTable.tryGet("ATM_PRIV_TRUST_PWD"), true)) {
				// The third argument is true for the truststore here and false for the keystore
				// below; the log line records which store is in use.
				logger.warn("Impostato truststore personalizzato: " + ConfigTable.tryGet("ATM_PRIV_TRUST"));
			} else {
				logger.warn("Utilizzato truststore di default");
			}
			//keystore
			if (AtmUtil.configureCustomCertificatesStore(ConfigTable.tryGet("ATM_PRIV_KEYST"), ConfigTable.tryGet("ATM_PRIV_KEYST_PWD"), false)) {
				logger.warn("Impostato keystore personalizzato: " + ConfigTable.tryGet("ATM_PRIV_KEYST"));
			} else {
				logger.warn("Utilizzato keystore di default");
			}

			String curr_ver = null;
			try {
				curr_ver = AtmUtil.getAppVersion(sctx, "/META-INF/MANIFEST.MF");
			} catch (Exception e) {
				// When the manifest cannot be read, the version falls back to "3.0" so the version
				// tracking below still runs.
				curr_ver = "3.0";
			}
			
			// Must run after the configuration is loaded because it reads ConfigTable and
			// AppConfig.
			manageNewVer(curr_ver);
		
			logger.warn(" ******* Inizializzazione completata per " + AppConfig.APP_NOME+ " " + AppConfig.APP_CLIENTE + " - ver. " + curr_ver + " *******");
			logger.warn("*********** APPLICAZIONE AVVIATA **************");

		} catch (Throwable t) {
			logger.fatal(" *** INIZIALIZZAZIONE FALLITA ***");
			logger.fatal(t.toString());
			// Only t.toString() is carried over, so the original stack trace survives only in the
			// fatal log lines above.
			throw new ExceptionInInitializerError(t.toString());
		}

	}

	private void printSuccess() {
		logger.info("... eseguito con successo");
	}

	/**
	 * Stores the running version per host under a parameter such as "ATM_VER_srv01" and, in
	 * production with mail enabled, announces a change by email. If the stored value is missing, a
	 * new row is created; if it differs, the existing row is loaded; if it is equal, nothing
	 * happens. Any exception thrown in this method is logged and startup continues.
	 */
	private void manageNewVer(String curr_ver){
		try {
						
			InetAddress addr = java.net.InetAddress.getLocalHost();
			String hostname = addr.getHostName();
			
			String parametroConfigurazione = "ATM_VER_" + hostname;
			
			String prev_ver = ConfigTable.tryGet(parametroConfigurazione);
			boolean is_new_ver = false;
			
			Configurazione conf = null;
			
			if(prev_ver == null){
				
				is_new_ver = true;
				conf = new Configurazione();
				conf.setParametro(parametroConfigurazione);
			}
			else 
				if(!prev_ver.equals(curr_ver)){
					is_new_ver = true;
					conf = new ConfigurazioneDAO().findById(parametroConfigurazione);
				}
			if(!is_new_ver)
				return;

			// conf stays null when findById finds no row, even though ConfigTable held a value; in
			// that case nothing is saved, but the mail step still runs.
			if(conf != null){
				conf.setValore(curr_ver);
				ConfigurazioneDAO dao = new ConfigurazioneDAO();
				dao.saveOrUpdate(conf);
				// The flush and commit are needed for the new version to be written to the
				// database.
				HibernateSessionFactory.getSession().flush();
				HibernateSessionFactory.commitTransaction();
			}
			String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
			// An empty environment is treated as "S", so mail is sent only when the value is
			// exactly "P".
			if (StringUtil.isEmpty(ambiente)){
				ambiente = "S";
			}
			//Invio email solo se in produzione
			if(ambiente.equals("P")){
				if(MailBL.isSendMailEnabled() ){
					mailNewVer(hostname, curr_ver);
				}				
			}
		} catch (Exception ex) {
			logger.error("Impossibile recuperare l'hostname" + ex.getMessage());
		}
	}

	/**
	 * Sends the new-version notice using the AppConfig SMTP server and timeouts. Every "$new_ver$"
	 * and "$hostname$" in the subject and body templates is replaced. A send failure is only
	 * logged.
	 */
	private void mailNewVer(String hostname, String curr_ver){
		try {
			Mail mailMgr = new Mail();
			mailMgr.setSmtpServer(AppConfig.EMAIL_SMTP_SERVER);
			mailMgr.setConnectionPoolTimeout(AppConfig.CONNECTION_POOL_TIMEOUT);
			mailMgr.setConnectionTimeout(AppConfig.CONNECTION_TIMEOUT);
			mailMgr.setTimeout(AppConfig.TIMEOUT);
			mailMgr.send(new MailData(
					AppConfig.EMAIL_NEW_VER_TO, 
					"", 
					AppConfig.EMAIL_NEW_VER_FROM, 
					AppConfig.EMAIL_NEW_VER_SUBJECT.replace("$new_ver$", curr_ver).replace("$hostname$", hostname), 
					AppConfig.EMAIL_NEW_VER_CONTENT.replace("$new_ver$", curr_ver).replace("$hostname$", hostname)));

		} catch (Exception e) {
			logger.error("Impossibile inviare email nuova versione", e);
		}
		
		
	}
}
