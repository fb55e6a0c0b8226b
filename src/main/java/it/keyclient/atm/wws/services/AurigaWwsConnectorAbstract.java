package it.keyclient.atm.wws.services;

import it.keyclient.atm.dataaccess.generated.AtmWwsLog;

import org.apache.log4j.Logger;

/**
 * Base comune dei connettori alle WWS Auriga: conserva i parametri di connessione
 * e l'oggetto di log della chiamata in corso
 */
public abstract class AurigaWwsConnectorAbstract implements AurigaWwsConnectorInterface
{ 
	// Url per la connessione al servizio web di Auriga
	protected String urlConnection;
	
	// Porta per la connessione
	protected String port;
	
	// Logger 
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.wws.AurigaWwsConnectionManager");
	
	// Log result
	protected AtmWwsLog logResult;
	
	// Millisecondi di inizio chiamata
	protected Long msInizioChiamata;
	
	public String getUrlConnection() 
	{
		return urlConnection;
	}

	public void setUrlConnection(String urlConnection) 
	{
		this.urlConnection = urlConnection;
	}

	public String getPort() 
	{
		return port;
	}

	public void setPort(String port) 
	{
		this.port = port;
	}
	
	public static Logger getLogger() 
	{
		return logger;
	}

	/**
	 * The logger is static, so replacing it changes logging for every connector instance at once.
	 */
	public static void setLogger(Logger logger) 
	{
		AurigaWwsConnectorAbstract.logger = logger;
	}
	
	public AtmWwsLog getLogResult() 
	{
		return logResult;
	}

	public void setLogResult(AtmWwsLog logResult) 
	{
		this.logResult = logResult;
	}
	
	/**
	 * Null until a call starts. Subtracting from it before then throws NullPointerException on
	 * unboxing.
	 */
	public Long getMsInizioChiamata() 
	{
		return msInizioChiamata;
	}

	public void setMsInizioChiamata(Long msInizioChiamata) 
	{
		this.msInizioChiamata = msInizioChiamata;
	}

	// ***********************************************************************************
	
	public void setArgsForCall(String url, AtmWwsLog logResult) 
	{
		// Call state lives in instance fields, so one instance serves one call at a time; a second
		// call overwrites the log and start time of the first.
		this.urlConnection=url;
		this.logResult=logResult;	
	}
}
