/*
 * Sends one telepagamenti list request to the host through a connector chosen at run time from the
 * config table, and keeps the returned rows. Callers set the request with setWsGetList and the
 * operator code with setCodOperatore, then run call and read getEsito. Each call resets the result
 * first. The environment key ATM_HOST_TEL_ENV selects both the connector class and the URL, and it
 * is read again on every call.
 */
package it.keyclient.atm.equens.services.telepagamenti;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.equens.services.telepagamenti.connector.WSTelepagamentiConnectorInterface;
import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_list;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;

import org.apache.log4j.Logger;

public class TelepagamentiConnectionManager{
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.equens.services.telepagamenti.TelepagamentiConnectionManager");
	
	
	
	/**
	 * Result of the latest call; null until a call sends a request and gets an array back.
	 */
	ProgramInterfaceWsget_list_outRicarica_tel[] esito = null;
	private boolean simulazione;

	private ProgramInterfaceWs_get_list wsGetList;
	
	public ProgramInterfaceWs_get_list getWsGetList() {
		return wsGetList;
	}
	public void setWsGetList(ProgramInterfaceWs_get_list wsGetList) {
		this.wsGetList = wsGetList;
	}
	/**
	 * Defaults to simulation: env stays "S" when the config lookup throws, and only the value "S"
	 * turns simulation on. Here the flag is only logged and returned by isSimulazione; call picks
	 * its connector from the configuration on its own.
	 */
	public TelepagamentiConnectionManager(){
		boolean simulazione = true;
		String env = "S";
		try {
			env = ConfigTable.get("ATM_HOST_TEL_ENV");
		} catch (Exception e) {
			logger.warn("Ambiente Telepagamenti non configurato; utilizzo simulazione");
		}
		simulazione = "S".equals(env) ;
		this.simulazione = simulazione;
		logManagerStart();
	}
	
	public TelepagamentiConnectionManager(boolean simulazione){
		this.simulazione = simulazione;
		logManagerStart();
	}

	private void logManagerStart(){
		logger.warn("*** Comunicazione Host Telepagamenti *** ");
		logger.warn("Simulazione = " + (this.simulazione ? "ON" : "OFF") );
	}
	
	/**
	 * Resolves the environment, connector class and URL, and throws one generic
	 * InfrastructureException if any of those steps fails. That includes a missing key or a class
	 * that does not implement the connector interface. It then sends the request:
	 * InfrastructureExceptions are replaced with a retry message, BusinessExceptions pass through
	 * unchanged, and anything else becomes an InfrastructureException carrying its message.
	 */
	public void call()
	throws InfrastructureException, BusinessException {
		
		// Cleared first so that a failed call never leaves the previous result readable.
		esito = null;
	    String urlstr = null;
	    
		WSTelepagamentiConnectorInterface wsConnector = null;
	    
		try {
			logger.debug("Avvio preparazione connessione al web service.");
			logger.debug("Ricerca ambiente ...");
			String envType = ConfigTable.get("ATM_HOST_TEL_ENV");
			logger.info("Ambiente: " + envType);
			
			logger.debug("Ricerca nome classe di connessione ...");
			// With environment value E, the class comes from key ATM_HOST_TEL_CLS_E and the URL
			// from ATM_HOST_TEL_URL_E; both values are trimmed.
			String className = ConfigTable.get( "ATM_HOST_TEL_CLS_" + envType);
			if (className != null){
				className = className.trim();
			}
			logger.debug("Nome classe: " + className);
			
			logger.debug("Ricerca classe client " + className + " nel classpath ...");
			wsConnector = (WSTelepagamentiConnectorInterface)Class.forName(className).newInstance();
			logger.debug("Classe client " + className + " trovata");
		 
		    logger.debug("Ricerca URL da contattare ...");
		    urlstr =  ConfigTable.get("ATM_HOST_TEL_URL_" + envType);
		    if (urlstr != null){ 
		    	urlstr = urlstr.trim();
		    }
		    logger.info("URL Web Service: " + urlstr);
		    wsConnector.setArgsForCallingWS(urlstr, this.getCodOperatore() );
		    
		    logger.info("Preparazione connessione al web service terminata");
		    
	    } catch (Exception e) {
	    	logger.error("[Exception] - Errore preparazione chiamata ws: " + e.getMessage() );
	    	logger.debug(e);
	    	throw new InfrastructureException("Impossibile avviare la comunicazione con Host. Contattare il supporto tecnico.");
	    }
		
		
		
		logger.debug("Avvio connessione al web service");
		try {
				// Without a request nothing is sent, and esito stays null.
				if (this.getWsGetList() != null){
					esito = wsConnector.call( this.getWsGetList() );
				}
				logger.info("Connessione al web service terminata");
				
		}catch (InfrastructureException ie) {
			logger.error("[InfrastructureException] - Errore generico: " + ie.getMessage() );
			logger.debug(ie);
			throw new InfrastructureException("Errore nella comunicazione con Host. Riprovare.");
		} catch (BusinessException be) {
			logger.error("[BusinessException] - Errore: " + be.getMessage() );
			logger.debug(be);
			throw be;
		} catch (Exception e) {
			logger.error("[Exception] - Errore generico: " + e.getMessage() );
			logger.debug(e);
			throw new InfrastructureException("Errore generico: "+e.getMessage());
		} finally {	
			logger.debug("Chiamata web service conclusa.");
		}
		
		
			
	}
		
	public boolean isSimulazione() {
		return simulazione;
	}
	public void setSimulazione(boolean simulazione) {
		this.simulazione = simulazione;
	}
	public ProgramInterfaceWsget_list_outRicarica_tel[] getEsito() {
		return esito;
	}
	
	
	/**
	 * Runs in simulation mode with no request, so call only prepares the connector. The Hibernate
	 * transaction is committed afterwards even if the call fails.
	 */
	public static void main (String[] args) 
	throws Exception{
		TelepagamentiConnectionManager hostConnector = null;
		try {
			hostConnector = new TelepagamentiConnectionManager(true);
			ProgramInterfaceWs_get_list _wsGetList = null;
			hostConnector.setWsGetList(_wsGetList);
			hostConnector.setCodOperatore(1);
			hostConnector.call();
		} finally {
			HibernateSessionFactory.commitTransaction();
		}
	}

	/**
	 * Passed to the connector together with the URL in call; it is 0 unless set.
	 */
	private long codOperatore;

	public long getCodOperatore() {
		return codOperatore;
	}

	public void setCodOperatore(long codOperatore) {
		this.codOperatore = codOperatore;
	}
	
	
		
}
