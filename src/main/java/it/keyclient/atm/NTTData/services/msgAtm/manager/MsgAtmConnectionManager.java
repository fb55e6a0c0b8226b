/*
 * Runs one named operation against an external ATM message service. On each call to `call`, it
 * reads the environment from configuration, loads the connector class configured for that
 * environment by reflection, and configures the connector with that environment's URL and the
 * user's operator code. It then dispatches on the operation string to one of five connector
 * methods. A caller must store the matching request through its setter before `call` and read the
 * result afterwards through the response getter. The connector, requests and responses are all
 * instance fields, so two concurrent calls on one instance would overwrite each other's values.
 */
package it.keyclient.atm.NTTData.services.msgAtm.manager;

import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniRequest;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniResponse;
import it.keyclient.atm.NTTData.services.msgAtm.connector.WSMsgAtmConnectorInterface;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;

import org.apache.log4j.Logger;

public class MsgAtmConnectionManager {

	protected static Logger logger = Logger.getLogger("it.keyclient.atm.NTTData.services.msgAtm.manager.MsgAtmConnectionManager");
	
	private boolean simulazione; 
	/**
	 * Replaced on every `call` by a fresh instance of the configured class, so a connector passed
	 * to `setConnector` is overwritten before it is ever used.
	 */
	private WSMsgAtmConnectorInterface connector;

	/**
	 * Request and response pairs, one pair per operation. `call` reads only the request for the
	 * chosen operation and writes only its response, so the other fields keep whatever values they
	 * held before.
	 */
	private RicercaOperazioniRequest ricercaOperazioniRequest;
	private RicercaOperazioniResponse ricercaOperazioniResponse;
	private DettaglioOpInquiryRequest dettaglioOpInquiryRequest;
	private DettaglioOpInquiryResponse dettaglioOpInquiryResponse;
	private DettaglioOpPrelievoRequest dettaglioOpPrelievoRequest;
	private DettaglioOpPrelievoResponse dettaglioOpPrelievoResponse;
	private DettaglioOpTelepagamentoRequest dettaglioOpTelepagamentoRequest;
	private DettaglioOpTelepagamentoResponse dettaglioOpTelepagamentoResponse;
	private DettaglioOpVersamentoRequest dettaglioOpVersamentoRequest;
	private DettaglioOpVersamentoResponse dettaglioOpVersamentoResponse;
	
	public MsgAtmConnectionManager() {
		logger.warn("*** Comunicazione NTT Data *** ");
	}
	
	/**
	 * Has two phases with different failure types. Any problem while building the connector,
	 * including a null user or a missing class, surfaces as an InfrastructureException with a
	 * fixed support message. A failing or unknown operation surfaces as a BusinessException
	 * carrying the cause's message. Operation names are matched exactly and are case-sensitive. A
	 * null `operazione` throws inside the second try and therefore also ends as a
	 * BusinessException.
	 */
	public void call(String operazione, Utente utente) throws InfrastructureException, BusinessException {
		
		try 
		{
			String urlstr = "";
			logger.debug("Avvio preparazione connessione al web service.");

			logger.debug("Ricerca ambiente ...");
			// The environment value becomes the suffix of the next two keys. For example, "TEST"
			// leads to "ATM_WS_MSGATM_CL_TEST" and "ATM_WS_MSGATM_URL_TEST". A null value is
			// concatenated as the text "null".
			String envType = ConfigTable.get("ATM_WS_MSGATM_ENV");				
			logger.info("Ambiente: " + envType);
			
			logger.debug("Ricerca nome classe di connessione ...");
			String className = ConfigTable.get("ATM_WS_MSGATM_CL_" + envType);
			// Trimmed because `Class.forName` needs the exact name. A null name makes `forName`
			// throw, and the catch below handles it.
			if(className != null) className = className.trim();
			logger.debug("Nome classe: " + className);
	
	       	logger.debug("Ricerca classe client " + className + " nel classpath ...");
	        // The class needs an accessible no-argument constructor and must implement the
	        // connector interface. Otherwise the instantiation or the cast throws, and the catch
	        // below turns that into an InfrastructureException.
	        connector = (WSMsgAtmConnectorInterface) Class.forName(className).newInstance();
 	   		logger.debug("Classe client " + className + " trovata");
 	   		
 	   		logger.debug("Ricerca URL da contattare ...");
        	urlstr = ConfigTable.get("ATM_WS_MSGATM_URL_" + envType);
        	if(urlstr != null) urlstr = urlstr.trim();
 	   		logger.info("URL Web Service: " + urlstr);
        	// Requires the user to have an operator. A null user or a null operator throws here
        	// and is turned into an InfrastructureException.
        	connector.setArgsForCallingWS(urlstr, utente.getOperatore().getCodOperatore());
               
        	logger.info("Preparazione connessione al web service di NTT DATA (msg Atm) terminata");
        } 
        catch (Exception e) {
        	logger.error("[Exception] - Errore preparazione chiamata ws: " + e.getMessage());
        	logger.debug(e);
            // The thrown exception carries neither the cause nor its message. The detail is only
            // in the error log line and in the debug line, which logs the exception object.
            throw new InfrastructureException("Impossibile avviare la comunicazione con NTT Data. Contattare il supporto tecnico.");
        }
		
		logger.info("Effettuo la chiamata al servizio opportuna, per il metodo " + operazione);

		try {		    	      
		    	      
	        // Each branch passes the stored request, which is null if its setter was never called,
	        // and stores whatever the connector returns in the matching response field.
	        if(operazione.equals("OP_RICERCA_OPERAZIONI")) this.setRicercaOperazioniResponse(connector.ricercaOperazioni(this.getRicercaOperazioniRequest()));
	        else if(operazione.equals("OP_DETTAGLIO_OP_INQUIRY")) this.setDettaglioOpInquiryResponse(connector.dettaglioOpInquiry(this.getDettaglioOpInquiryRequest()));
	        else if(operazione.equals("OP_DETTAGLIO_OP_PRELIEVO")) this.setDettaglioOpPrelievoResponse(connector.dettaglioOpPrelievo(this.getDettaglioOpPrelievoRequest()));
	        else if(operazione.equals("OP_DETTAGLIO_OP_TELEPAGAMENTO")) this.setDettaglioOpTelepagamentoResponse(connector.dettaglioOpTelepagamento(this.getDettaglioOpTelepagamentoRequest()));
	        else if(operazione.equals("OP_DETTAGLIO_OP_VERSAMENTO")) this.setDettaglioOpVersamentoResponse(connector.dettaglioOpVersamento(this.getDettaglioOpVersamentoRequest()));
	        else throw new BusinessException("Operazione non valida");  	        
		} 
		catch (Exception e) {
			logger.error("[Exception] - Errore prima della chiamata ws: " + e.getMessage());
			// Only the message is kept and the original exception is not chained, so a cause with
			// a null message yields "Errore: null".
			throw new BusinessException("Errore: " + e.getMessage());
		}
		
	}

	/**
	 * Returns the connector built by the most recent `call`, or null before the first call unless
	 * one was set.
	 */
	public WSMsgAtmConnectorInterface getConnector() {
		return connector;
	}

	public void setConnector(WSMsgAtmConnectorInterface connector) {
		this.connector = connector;
	}

	public RicercaOperazioniRequest getRicercaOperazioniRequest() {
		return ricercaOperazioniRequest;
	}

	public void setRicercaOperazioniRequest(
			RicercaOperazioniRequest ricercaOperazioniRequest) {
		this.ricercaOperazioniRequest = ricercaOperazioniRequest;
	}

	public RicercaOperazioniResponse getRicercaOperazioniResponse() {
		return ricercaOperazioniResponse;
	}

	public void setRicercaOperazioniResponse(
			RicercaOperazioniResponse ricercaOperazioniResponse) {
		this.ricercaOperazioniResponse = ricercaOperazioniResponse;
	}

	public DettaglioOpInquiryRequest getDettaglioOpInquiryRequest() {
		return dettaglioOpInquiryRequest;
	}

	public void setDettaglioOpInquiryRequest(
			DettaglioOpInquiryRequest dettaglioOpInquiryRequest) {
		this.dettaglioOpInquiryRequest = dettaglioOpInquiryRequest;
	}

	public DettaglioOpInquiryResponse getDettaglioOpInquiryResponse() {
		return dettaglioOpInquiryResponse;
	}

	public void setDettaglioOpInquiryResponse(
			DettaglioOpInquiryResponse dettaglioOpInquiryResponse) {
		this.dettaglioOpInquiryResponse = dettaglioOpInquiryResponse;
	}

	public DettaglioOpPrelievoRequest getDettaglioOpPrelievoRequest() {
		return dettaglioOpPrelievoRequest;
	}

	public void setDettaglioOpPrelievoRequest(
			DettaglioOpPrelievoRequest dettaglioOpPrelievoRequest) {
		this.dettaglioOpPrelievoRequest = dettaglioOpPrelievoRequest;
	}

	public DettaglioOpPrelievoResponse getDettaglioOpPrelievoResponse() {
		return dettaglioOpPrelievoResponse;
	}

	public void setDettaglioOpPrelievoResponse(
			DettaglioOpPrelievoResponse dettaglioOpPrelievoResponse) {
		this.dettaglioOpPrelievoResponse = dettaglioOpPrelievoResponse;
	}

	public DettaglioOpTelepagamentoRequest getDettaglioOpTelepagamentoRequest() {
		return dettaglioOpTelepagamentoRequest;
	}

	public void setDettaglioOpTelepagamentoRequest(
			DettaglioOpTelepagamentoRequest dettaglioOpTelepagamentoRequest) {
		this.dettaglioOpTelepagamentoRequest = dettaglioOpTelepagamentoRequest;
	}

	public DettaglioOpTelepagamentoResponse getDettaglioOpTelepagamentoResponse() {
		return dettaglioOpTelepagamentoResponse;
	}

	public void setDettaglioOpTelepagamentoResponse(
			DettaglioOpTelepagamentoResponse dettaglioOpTelepagamentoResponse) {
		this.dettaglioOpTelepagamentoResponse = dettaglioOpTelepagamentoResponse;
	}

	public DettaglioOpVersamentoRequest getDettaglioOpVersamentoRequest() {
		return dettaglioOpVersamentoRequest;
	}

	public void setDettaglioOpVersamentoRequest(
			DettaglioOpVersamentoRequest dettaglioOpVersamentoRequest) {
		this.dettaglioOpVersamentoRequest = dettaglioOpVersamentoRequest;
	}

	public DettaglioOpVersamentoResponse getDettaglioOpVersamentoResponse() {
		return dettaglioOpVersamentoResponse;
	}

	public void setDettaglioOpVersamentoResponse(
			DettaglioOpVersamentoResponse dettaglioOpVersamentoResponse) {
		this.dettaglioOpVersamentoResponse = dettaglioOpVersamentoResponse;
	}
	
}
