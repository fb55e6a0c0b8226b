/*
 * Calls a remote ATM data SOAP service for five operations, one public method each, all following
 * the same path. Each method takes its label from the interface constants and gets a freshly built
 * stub from Prepare, which reads the endpoint from urlstr and a timeout from ConfigTable. It then
 * invokes the matching stub call and hands the returned result code and description to Finalize.
 * Finalize throws BusinessException unless the code counts as zero, so a response reaches the
 * caller only on success. setArgsForCallingWS must have been called first, because Prepare builds
 * its URL from urlstr.
 */
package it.keyclient.atm.NTTData.services.msgAtm.connector;

import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.MBS_DatiATM_v1;
import it.keyclient.atm.NTTData.services.msgAtm.MBS_DatiATM_v1Locator;
import it.keyclient.atm.NTTData.services.msgAtm.MBS_DatiATM_v1_0_SOAP11BindingStub;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniRequest;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniResponse;
import it.keyclient.atm.config.ConfigTable;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

public class WSMsgAtmConnectorImpl extends WSMsgAtmConnectorAbstract implements WSMsgAtmConnectorInterface {
	/**
	 * Shared by all instances, so the level of this package-named category controls the
	 * INIZIO/FINE debug traces of every operation.
	 */
	static protected Logger logger = Logger.getLogger("it.keyclient.atm.NTTData.services.msgAtm");		
	
	/**
	 * Chiama il webservice NTTData per ricevere i dati richiesti
	 */
	
	public RicercaOperazioniResponse ricercaOperazioni(RicercaOperazioniRequest request) throws Exception {

		// The label is used only in log lines and error messages, by Prepare, Finalize and the
		// catch blocks.
		String metodo = OP_RICERCA_OPERAZIONI;
		try {
		// A new stub is built on every call, so no connection state is kept between operations.
		MBS_DatiATM_v1_0_SOAP11BindingStub clientStub = Prepare(metodo);
				
		RicercaOperazioniResponse response = clientStub.ricercaOperazioni(request);
	
	
		// Unlike the detail operations, the result code sits in a nested response object; if
		// getResponse() returns null, the NullPointerException is logged and rethrown by the catch
		// below.
		String codEsito = response.getResponse().getCodiceEsito();	
		String descEsito = response.getResponse().getDescrizioneEsito();
		
		// A non-zero result makes Finalize throw, and that BusinessException is logged a second
		// time by one of the catch blocks below.
		Finalize(metodo, codEsito, descEsito);
		return response;
	
		} catch (Exception exc) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: " + exc.getClass().getSimpleName() + " " + exc.getMessage());			
			throw exc;
		} catch (Throwable e) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] " + e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Same flow as ricercaOperazioni, but the result code and description are read directly from
	 * the response rather than from a nested object.
	 */
	public DettaglioOpInquiryResponse dettaglioOpInquiry(DettaglioOpInquiryRequest request) throws Exception {
		String metodo = OP_DETTAGLIO_OP_INQUIRY;
    
		try {    	
			MBS_DatiATM_v1_0_SOAP11BindingStub clientStub = Prepare(metodo);
				
			DettaglioOpInquiryResponse response = clientStub.dettaglioOpInquiry(request);
	
	
			String codEsito = response.getCodiceEsito();	
			String descEsito = response.getDescrizioneEsito();				

			Finalize(metodo, codEsito, descEsito);
			return response;
	
		} catch (Exception exc) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: " + exc.getClass().getSimpleName() + " " + exc.getMessage());			
			throw exc;
		} catch (Throwable e) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] " + e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}

	/**
	 * Same flow, with the OP_DETTAGLIO_OP_PRELIEVO label and the stub's dettaglioOpPrelievo call.
	 */
	public DettaglioOpPrelievoResponse dettaglioOpPrelievo(DettaglioOpPrelievoRequest request) throws Exception {
		String metodo = OP_DETTAGLIO_OP_PRELIEVO;
    
		try {    	
			MBS_DatiATM_v1_0_SOAP11BindingStub clientStub = Prepare(metodo);
				
			DettaglioOpPrelievoResponse response = clientStub.dettaglioOpPrelievo(request);
	
	
			String codEsito = response.getCodiceEsito();	
			String descEsito = response.getDescrizioneEsito();				

			Finalize(metodo, codEsito, descEsito);
			return response;
	
		} catch (Exception exc) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: " + exc.getClass().getSimpleName() + " " + exc.getMessage());			
			throw exc;
		} catch (Throwable e) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] " + e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Same flow, with the telepagamento label and stub call.
	 */
	public DettaglioOpTelepagamentoResponse dettaglioOpTelepagamento(DettaglioOpTelepagamentoRequest request) throws Exception {
		String metodo = OP_DETTAGLIO_OP_TELEPAGAMENTO;
    
		try {    	
			MBS_DatiATM_v1_0_SOAP11BindingStub clientStub = Prepare(metodo);
				
			DettaglioOpTelepagamentoResponse response = clientStub.dettaglioOpTelepagamento(request);	
	
			String codEsito = response.getCodiceEsito();	
			String descEsito = response.getDescrizioneEsito();				

			Finalize(metodo, codEsito, descEsito);
			return response;
	
		} catch (Exception exc) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: " + exc.getClass().getSimpleName() + " " + exc.getMessage());			
			throw exc;
		} catch (Throwable e) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] " + e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Same flow, with the versamento label and stub call.
	 */
	public DettaglioOpVersamentoResponse dettaglioOpVersamento(DettaglioOpVersamentoRequest request) throws Exception {
		String metodo = OP_DETTAGLIO_OP_VERSAMENTO;
    
		try {    	
			MBS_DatiATM_v1_0_SOAP11BindingStub clientStub = Prepare(metodo);
				
			DettaglioOpVersamentoResponse response = clientStub.dettaglioOpVersamento(request);	
	
			String codEsito = response.getCodiceEsito();	
			String descEsito = response.getDescrizioneEsito();				

			Finalize(metodo, codEsito, descEsito);
			return response;
	
		} catch (Exception exc) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: " + exc.getClass().getSimpleName() + " " + exc.getMessage());			
			throw exc;
		} catch (Throwable e) {
			logger.error("Impossibile eseguire l'operazione di " + metodo + " Errore durante la chiamata NTT Data: [Throwable] " + e.getMessage());
			throw new BusinessException(e.getMessage());
		}
	}
	
	/**
	 * Throws before any network traffic if urlstr is malformed or the timeout setting is missing
	 * or not an integer.
	 */
	private MBS_DatiATM_v1_0_SOAP11BindingStub Prepare(String metodo) throws MalformedURLException, ServiceException {
		// connect to the ws service
		logger.debug("INIZIO - Chiamata a WS NTT Data, metodo : " + metodo);
		URL url = new URL(urlstr);
	
		logger.info("Cerco di chiamare il servizio al seguente url: " + url.getHost() + ":" + url.getPort()); 
	
		MBS_DatiATM_v1 service = new MBS_DatiATM_v1Locator();
		MBS_DatiATM_v1_0_SOAP11BindingStub clientStub = (MBS_DatiATM_v1_0_SOAP11BindingStub) service.getMBS_DatiATM_v1_port(url);
		// Integer.parseInt throws NumberFormatException for a null or non-numeric value, which the
		// calling method's catch logs and rethrows.
		String timeout = ConfigTable.get("ATM_WS_MSGATM_TIME");
		clientStub.setTimeout(Integer.parseInt(timeout));
		
		logger.debug("Ottenuto service");
		
		logger.info("Effettuo la chiamata al metodo " + metodo);
		return clientStub;
	}
	
	/**
	 * Success requires the value returned by StringUtil.leadingZeros for the code to equal "0";
	 * otherwise the code and description go into both the error log and the thrown message.
	 */
	private void Finalize(String metodo, String codEsito, String descEsito) throws BusinessException {
		
		if (!StringUtil.leadingZeros(codEsito).equals("0")) {
			String messaggio = " KO, metodo " + metodo + " non eseguito correttamente Valore di Ritorno chiamata: " + codEsito + " " + descEsito;
			
			logger.error(messaggio);
			
			throw new BusinessException(messaggio);
		} else {			
	
			// The code is logged as received, not as normalized by leadingZeros.
			logger.info("Fine chiamata  metodo " + metodo);			
			logger.info("Esito chiamata: " + codEsito);					
			logger.debug("FINE - Chiamata a NTT Data , metodo :" + metodo);
		}	
	}
}
