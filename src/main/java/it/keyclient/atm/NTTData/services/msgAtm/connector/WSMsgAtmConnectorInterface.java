/*
 * Declares the contract for connectors to the ATM data web service: a setup method taking the
 * endpoint URL and an operator code, then one call per remote operation, each taking its generated
 * request type and returning the matching response type. setArgsForCallingWS is meant to run
 * before any operation. Every call declares throws Exception, so callers handle transport,
 * configuration and result-code failures through one path.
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
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniRequest;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniResponse;

public interface WSMsgAtmConnectorInterface {
	/**
	 * Each constant's value equals its own name; WSMsgAtmConnectorImpl uses them only as labels in
	 * logs and error messages.
	 */
	public static final String OP_RICERCA_OPERAZIONI = "OP_RICERCA_OPERAZIONI";
	public static final String OP_DETTAGLIO_OP_PRELIEVO = "OP_DETTAGLIO_OP_PRELIEVO";
	public static final String OP_DETTAGLIO_OP_TELEPAGAMENTO = "OP_DETTAGLIO_OP_TELEPAGAMENTO";
	public static final String OP_DETTAGLIO_OP_VERSAMENTO = "OP_DETTAGLIO_OP_VERSAMENTO";
	public static final String OP_DETTAGLIO_OP_INQUIRY = "OP_DETTAGLIO_OP_INQUIRY";
	
	/**
	 * imposta i parametri per la chiamata al servizio
	 * @param serviceUrl
	 * @param codOperatore
	 */
	public void setArgsForCallingWS(String serviceUrl, long codOperatore);

	/**
	 * In WSMsgAtmConnectorImpl, a response is returned only when its result code is zero; any
	 * other code raises BusinessException.
	 */
	public RicercaOperazioniResponse ricercaOperazioni(RicercaOperazioniRequest request) throws Exception;
	
	public DettaglioOpPrelievoResponse dettaglioOpPrelievo(DettaglioOpPrelievoRequest request) throws Exception;
	
	public DettaglioOpTelepagamentoResponse dettaglioOpTelepagamento(DettaglioOpTelepagamentoRequest request) throws Exception;
	
	public DettaglioOpVersamentoResponse dettaglioOpVersamento(DettaglioOpVersamentoRequest request) throws Exception;
	
	public DettaglioOpInquiryResponse dettaglioOpInquiry(DettaglioOpInquiryRequest request) throws Exception;	
}
