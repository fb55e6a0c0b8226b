package it.keyclient.atm.NTTData.services.msgAtm.bl;

import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpPrelievoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoRequest;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoResponse;
import it.keyclient.atm.NTTData.services.msgAtm.ElencoOperazioni;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniRequest;
import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniResponse;
import it.keyclient.atm.NTTData.services.msgAtm.bean.InquiryMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bean.Operazione;
import it.keyclient.atm.NTTData.services.msgAtm.bean.PrelievoMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bean.RicercaOperazioniQuestion;
import it.keyclient.atm.NTTData.services.msgAtm.bean.TelepagamentoMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.bean.VersamentoMsgAtmProd;
import it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto;
import it.keyclient.atm.NTTData.services.msgAtm.manager.MsgAtmConnectionManager;
import it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn;
import it.keyclient.atm.bl.AbiBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.DataUtil;
import it.softeam.weblibrary.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Business logic per l'implementazione delle operazioni rivolte
 * all'interrogazione dei messaggi atm.
 * 
 */
public class RicercaOperazioniBL { 
	
	/**
	 * The logger is shared under the business-logic category name, not under this class name.
	 */
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");
	
	/**
	 * Ricerca i messaggi atm filtrando in base ai parametri passati.
	 * 
	 * @param question I parametri di ricerca dei messaggi.
	 * @param utente L'utente loggato.
	 * 
	 * @return La lista dei messaggi atm filtrati in base alla domanda precedente.
	 * 
	 * @throws  InfrastructureException In caso di problemi con l'infrastruttura.
	 * @throws BusinessException In caso di eccezioni di business.
	 */
	public RicercaOperazioniResponse ricercaOperazioni(RicercaOperazioniQuestion question, Utente utente, boolean isCsv) throws InfrastructureException, BusinessException { 
		
		// Effettuo la validazione della domanda
		MsgAtmConnectionManager mgr = new MsgAtmConnectionManager();
		// Validation comes before conversion. Conversion assumes at least one ABI and a start
		// date, and it queries the group banks.
		this.validateRicercaOperazioniQuestion(question, utente);
		
		// Converto la domanda nella richiesta
		mgr.setRicercaOperazioniRequest(toRicercaOperazioniRequest(question, utente, isCsv));
		// This runs after conversion because it compares the converted date-hour strings,
		// including the defaulted hours and the defaulted end date.
		validateRicercaOperazioniRequest(mgr.getRicercaOperazioniRequest(), isCsv);
		
		// Effettuo la chiamata
		mgr.call("OP_RICERCA_OPERAZIONI", utente);
		
		// Converto la risposta
		RicercaOperazioniResponse ricercaOperazioniResponse = mgr.getRicercaOperazioniResponse();
			
		return ricercaOperazioniResponse;
	}
	
	
	/**
	 * Ricerca il dettaglio di un inquiry.
	 * 
	 * @param id_inquiry L'id di un inquiry.
	 * @param utente L'utente loggato.
	 * 
	 * @return I dettagli dell'inquiry.
	 * 
	 * @throws  InfrastructureException In caso di problemi con l'infrastruttura.
	 * @throws BusinessException In caso di eccezioni di business.
	 */
	public InquiryMsgAtmProd ricercaInquiry(String id_inquiry, Utente utente) throws InfrastructureException, BusinessException { 
		
		// Converto la domanda nella richiesta
		MsgAtmConnectionManager mgr = new MsgAtmConnectionManager();

		mgr.setDettaglioOpInquiryRequest(toDettaglioOpInquiryRequest(id_inquiry, utente));
		
		// Effettuo la chiamata
		mgr.call("OP_DETTAGLIO_OP_INQUIRY", utente);
		
		// Converto la risposta
		DettaglioOpInquiryResponse dettaglioOpInquiryResponse = mgr.getDettaglioOpInquiryResponse();
		// The detail response is handed to the domain constructor without any null check here.
		InquiryMsgAtmProd inquiry = toInquiry(dettaglioOpInquiryResponse);
		
		return inquiry;
	}
	
	/**
	 * Ricerca il dettaglio di un prelievo.
	 * 
	 * @param id_prelievo L'id di un prelievo.
	 * @param utente L'utente loggato.
	 * 
	 * @return I dettagli del prelievo.
	 * 
	 * @throws  InfrastructureException In caso di problemi con l'infrastruttura.
	 * @throws BusinessException In caso di eccezioni di business.
	 */
	public PrelievoMsgAtmProd ricercaPrelievo(String id_prelievo, Utente utente) throws InfrastructureException, BusinessException { 
		
		// Converto la domanda nella richiesta
		MsgAtmConnectionManager mgr = new MsgAtmConnectionManager();

		mgr.setDettaglioOpPrelievoRequest(toDettaglioOpPrelievoRequest(id_prelievo, utente));
		
		// Effettuo la chiamata
		mgr.call("OP_DETTAGLIO_OP_PRELIEVO", utente);
		
		// Converto la risposta
		DettaglioOpPrelievoResponse dettaglioOpPrelievoResponse = mgr.getDettaglioOpPrelievoResponse();
		PrelievoMsgAtmProd prelievo = toPrelievo(dettaglioOpPrelievoResponse);
		
		return prelievo;
	}
	
	/**
	 * Ricerca il dettaglio di un telepagamento.
	 * 
	 * @param id_telepagamento L'id di un telepagamento.
	 * @param utente L'utente loggato.
	 * 
	 * @return I dettagli del telepagamento.
	 * 
	 * @throws  InfrastructureException In caso di problemi con l'infrastruttura.
	 * @throws BusinessException In caso di eccezioni di business.
	 */
	public TelepagamentoMsgAtmProd ricercaTelepagamento(String id_telepagamento, Utente utente) throws InfrastructureException, BusinessException { 
		
		// Converto la domanda nella richiesta
		MsgAtmConnectionManager mgr = new MsgAtmConnectionManager();

		mgr.setDettaglioOpTelepagamentoRequest(toDettaglioOpTelepagamentoRequest(id_telepagamento, utente));
		
		// Effettuo la chiamata
		mgr.call("OP_DETTAGLIO_OP_TELEPAGAMENTO", utente);
		
		// Converto la risposta
		DettaglioOpTelepagamentoResponse dettaglioOpTelepagamentoResponse = mgr.getDettaglioOpTelepagamentoResponse();
		TelepagamentoMsgAtmProd telepagamento = toTelepagamento(dettaglioOpTelepagamentoResponse);
		
		return telepagamento;
	}
	
	/**
	 * Ricerca il dettaglio di un versamento.
	 * 
	 * @param id_versamento L'id di un versamento.
	 * @param utente L'utente loggato.
	 * 
	 * @return I dettagli del versamento.
	 * 
	 * @throws  InfrastructureException In caso di problemi con l'infrastruttura.
	 * @throws BusinessException In caso di eccezioni di business.
	 */
	public VersamentoMsgAtmProd ricercaVersamento(String id_versamento, Utente utente) throws InfrastructureException, BusinessException { 
		
		// Converto la domanda nella richiesta                                                      
		MsgAtmConnectionManager mgr = new MsgAtmConnectionManager();

		mgr.setDettaglioOpVersamentoRequest(toDettaglioOpVersamentoRequest(id_versamento, utente));
		
		// Effettuo la chiamata
		mgr.call("OP_DETTAGLIO_OP_VERSAMENTO", utente);
		
		// Converto la risposta
		DettaglioOpVersamentoResponse dettaglioOpVersamentoResponse = mgr.getDettaglioOpVersamentoResponse(); 
		VersamentoMsgAtmProd versamento = toVersamento(dettaglioOpVersamentoResponse);
		
		return versamento;
	}
	
	/**
	 * Set delle info di paginazione dato l'insieme dei dati.
	 * 
	 * @param pagination Le informazioni di paginazione.
	 * @param operazioni Le operazioni.
	 */
	public void SetPaginationInfo (Pagination pagination, ArrayList<Operazione> operazioni)
	{
		// A null list is counted as zero records but is still passed on as sub-results.
		int recordCount = (operazioni!=null) ? operazioni.size():0;
		pagination.setRecordCount(recordCount);
		// The record count and sub-results are set before the page number is calculated and the
		// last-page adjustment is applied.
		pagination.setPageCount(-1);
		pagination.SetSubResults(operazioni);
		pagination.calcolaNumeroPagine();
		pagination.fixAfterLastPage();
	}
	
	/**
	 * Conversione da risposta con la lista di operazioni nella lista di operazioni di business.
	 * 
	 * @param esito La risposta con la lista di operazioni.
	 * 
	 * @return La lista di operazioni di business.
	 */
	public ArrayList<Operazione> toOperazioneList(RicercaOperazioniResponse esito) {
		ArrayList<Operazione> operazioneList = new ArrayList<Operazione>();
		// A response with no body or no outcome gives an empty list, never null. The response
		// argument itself must not be null.
		if (esito.getResponse()!=null && esito.getResponse().getOutcome()!=null) {
			for (ElencoOperazioni op : esito.getResponse().getOutcome()) {
				Operazione msg = new Operazione(op);
				operazioneList.add(msg);
			}
		}
		return operazioneList;
	}
	
	/**
	 * Conversione della risposta di un dettaglio inquiry nella classe di dominio.
	 * 
	 * @param dettaglioOpInquiryResponse La risposta da una ricerca di dettaglio di un inquiry.
	 * 
	 * @return La risposta sotto forma di inquiry.
	 */
	private InquiryMsgAtmProd toInquiry(DettaglioOpInquiryResponse dettaglioOpInquiryResponse) {
		InquiryMsgAtmProd inquiry = new InquiryMsgAtmProd(dettaglioOpInquiryResponse);
		return inquiry;
	}
	
	/**
	 * Conversione della risposta di un dettaglio prelievo nella classe di dominio.
	 * 
	 * @param dettaglioOpPrelievoResponse La risposta da una ricerca di dettaglio di un prelievo.
	 * 
	 * @return La risposta sotto forma di prelievo.
	 */
	private PrelievoMsgAtmProd toPrelievo(DettaglioOpPrelievoResponse dettaglioOpPrelievoResponse) {
		PrelievoMsgAtmProd prelievo = new PrelievoMsgAtmProd(dettaglioOpPrelievoResponse);
		return prelievo;
	}
	
	/**
	 * Conversione della risposta di un dettaglio telepagamento nella classe di dominio.
	 * 
	 * @param dettaglioOpTelepagamentoResponse La risposta da una ricerca di dettaglio di un telepagamento.
	 * 
	 * @return La risposta sotto forma di telepagamento.
	 */
	private TelepagamentoMsgAtmProd toTelepagamento(DettaglioOpTelepagamentoResponse dettaglioOpTelepagamentoResponse) {
		TelepagamentoMsgAtmProd telepagamento = new TelepagamentoMsgAtmProd(dettaglioOpTelepagamentoResponse);
		return telepagamento;
	}
	
	/**
	 * Conversione della risposta di un dettaglio versamento nella classe di dominio.
	 * 
	 * @param dettaglioOpVersamentoResponse La risposta da una ricerca di dettaglio di un versamento.
	 * 
	 * @return La risposta sotto forma di versamento.
	 */
	private VersamentoMsgAtmProd toVersamento(DettaglioOpVersamentoResponse dettaglioOpVersamentoResponse) {
		VersamentoMsgAtmProd versamento = new VersamentoMsgAtmProd(dettaglioOpVersamentoResponse);
		return versamento;
	}
	
	/**
	 * Validazione di una richiesta per la ricerca dei messaggi atm.
	 * 
	 * @param inquiry La query con tutti gli attributi per la ricerca dei messaggi.
	 * @param utente L'utente loggato.
	 * 
	 * @throws BusinessException Nel caso di parametri insufficienti, non validi, di utenti non abilitati alla ricerca.
	 */
	public void validateRicercaOperazioniQuestion(RicercaOperazioniQuestion inquiry, Utente utente) throws BusinessException
	{
		// Controllo abi
		String codAbi = inquiry.getAbi();
		String codAbiCapoGruppo = inquiry.getAbiCapoGruppo();
		
		// At least one of the two ABI codes is required. Each one that is present must pass
		// validateAbi on its own.
		if(StringUtil.isEmpty(codAbi) && StringUtil.isEmpty(codAbiCapoGruppo)) {
			throw new BusinessException("Il codice Abi Capogruppo o il codice abi devono essere valorizzati.");
		}
		else
		{
			if(!StringUtil.isEmpty(codAbiCapoGruppo))
			{
				// A missing entry in the proponente-servizio table or a failed authorization here
				// stops the search before any call is made.
				validateAbi(codAbiCapoGruppo, utente);	
			}
			if(!StringUtil.isEmpty(codAbi))
			{
				validateAbi(codAbi, utente);
			}
		}
	
		// Only the start date is mandatory. The end date and both hours have defaults during
		// conversion.
		if(StringUtil.isEmpty(inquiry.getDataDa())) {
			throw new BusinessException("La data di inizio deve essere valorizzata.");
		}
	}
	
	/**
	 * Validazione di una richiesta com'e' stata formulata (evitando di superare il limite di giorni di interrogazione.)
	 * 
	 * @param ricercaOperazioniRequest La richiesta con tutti gli attributi per la ricerca dei messaggi.
	 * 
	 * @throws BusinessException Nel caso di parametri insufficienti, non validi.
	 */
	private void validateRicercaOperazioniRequest(RicercaOperazioniRequest ricercaOperazioniRequest, boolean isCsv) throws BusinessException {
		Date dataDa = requestStringToDate(ricercaOperazioniRequest.getDataDa());
		Date dataA = requestStringToDate(ricercaOperazioniRequest.getDataA());
		// The limit is compared in hours but reported in days. With the default of 2 days (48
		// hours), a difference of 48 or more hours is rejected, so the span must stay strictly
		// below the configured number of days.
		if (DataUtil.getDateDiff(dataDa, dataA, TimeUnit.HOURS) >=  getHourInterval()) {
			throw new BusinessException("L'intervallo di date deve essere minore di " + Integer.toString(getDayInterval()) + " giorni");
		}
	}
	
	/**
	 * Controllo dell'abi contro l'abi capogruppo e contro l'host.
	 * 
	 * @param codAbi Il codice abi.
	 * @param utente L'utente loggato.
	 * 
	 * @throws BusinessException Nel caso durante l'interrogazione l'abi non vada bene.
	 */
	public void validateAbi(String codAbi, Utente utente) throws BusinessException {
	
	    // cerco abi nella tabella proponente-servizio per ricavare il codice host
		AnPropserv prop = new AnPropservDAOCustom().findByCodProponente(codAbi); 
		// The host code of the matching row is needed for the authorization check, so a missing
		// row is a business error.
		if (prop == null) 
		{
			throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
		}
		// Authorization is checked against the same ABI together with the host code read from the
		// table.
		new SiOperatoreDAOCustom(utente).isAutorizzatoAbi(codAbi, true, prop.getCodHost());
	}
	
	/**
	 * Conversione di una richiesta con la domanda per la ricerca dei messaggi.
	 * 
	 * @param question La query con tutti gli attributi per la ricerca dei messaggi.
	 * @param utente L'utente loggato.
	 * 
	 * @return La richiesta dei messaggi.
	 */
	private RicercaOperazioniRequest toRicercaOperazioniRequest(RicercaOperazioniQuestion question, Utente utente, boolean isCsv) throws BusinessException {
		
		// Converto la domanda in una richiesta.
		RicercaOperazioniRequest ricercaOperazioniRequest = new RicercaOperazioniRequest();

		// Setto tutti i parametri della query
		if (StringUtil.isEmpty(question.getAbi())) {
			// Se non ho l'abi della banca, uso l'abi capogruppo
			if (StringUtil.isEmpty(question.getAbiCapoGruppo())) {
				throw new BusinessException("Abi capogruppo o abi della banca vanno valorizzati.");
			} else {
				// Cerco le abi delle banche del gruppo
				ArrayList<String> banche = new AbiBl().findAbiByCapoGruppo(question.getAbiCapoGruppo(), utente);
				
				// Only a null result is rejected. An empty list still passes and yields an empty
				// ABI list in the request.
				if (banche==null) {
					throw new BusinessException("Non risulta alcuna banca appartenente al gruppo bancario");
				}
				
				String[] bancheArray = new String[banche.size()];
				banche.toArray(bancheArray);
				
				ricercaOperazioniRequest.setABIList(bancheArray);
			}
		} else {
			// Se ho l'abi della banca, uso quello.
			ricercaOperazioniRequest.setABIList(new String[] {question.getAbi()});
		}

		// Dates are converted from the user format to the request format before being joined with
		// the hour.
		String dataDaString = AtmUtil.convertiFormatoDataOra("Data da", question.getDataDa(), AppConfig.FORMATO_DATA, AppConfig.FORMATO_DATA_WS_NTTDATA_REQUEST, true);
		String oraDaString = AtmUtil.convertiFormatoDataOra("Ora da", question.getOraDa(), AppConfig.FORMATO_ORA_NO_SEC, AppConfig.FORMATO_ORA_WS_NTTDATA_REQUEST, false);

		ricercaOperazioniRequest.setDataDa(getStringDataOra(dataDaString, oraDaString, true));
		
		// La data a puo' anche non essere valorizzata
		String tmpDataA = question.getDataA();
		if(StringUtil.isEmpty(tmpDataA)) {
			// A missing end date falls back to the start date. Together with the end-of-day
			// default hour, this gives a single-day search.
			tmpDataA = question.getDataDa();
		}

		String dataAString = AtmUtil.convertiFormatoDataOra("Data a", tmpDataA, AppConfig.FORMATO_DATA, AppConfig.FORMATO_DATA_WS_NTTDATA_REQUEST, true);
		String oraAString = AtmUtil.convertiFormatoDataOra("Ora a", question.getOraA(), AppConfig.FORMATO_ORA_NO_SEC, AppConfig.FORMATO_ORA_WS_NTTDATA_REQUEST, false);
		
		ricercaOperazioniRequest.setDataA(getStringDataOra(dataAString, oraAString, false));
        
		ricercaOperazioniRequest.setCodiceAtm(question.getCodAtm());
		ricercaOperazioniRequest.setCodiceTipoOperazione(question.getTipoOp());
		ricercaOperazioniRequest.setCodiceSottotipoOperazione(question.getSottoTipoOp());
		
		// Il numero operazione deve avere 5 caratteri (riempito o troncato a sinistra).
		if(StringUtil.isNotEmpty(question.getNumOp())) {
			// Left-pads with zeros and keeps the last five characters. For example, "12" becomes
			// "0000012" and then "00012", and "1234567" becomes "34567".
			String extendedNum = "00000"+question.getNumOp();
			String truncatedNum = extendedNum.substring(extendedNum.length()-5, extendedNum.length());
			ricercaOperazioniRequest.setNumeroOperazione(truncatedNum);
		} else {
			// An empty or null number is passed through unchanged, with no padding.
			ricercaOperazioniRequest.setNumeroOperazione(question.getNumOp());
		}
		
		ricercaOperazioniRequest.setEsitoOperazione(question.getEsitoOp());
        ricercaOperazioniRequest.setPan(question.getPan());
        ricercaOperazioniRequest.setServizioTelepag(question.getServizioTelepag());
        
        // Settaggi basati su parametri di configurazione:
        // contesto di sicurezza e origine dati in
        try {
        ricercaOperazioniRequest.setContestoSicurezza(createContestoSicurezza());
        ricercaOperazioniRequest.setOrigineDatiIn(createOrigineDatiIn());
        } catch(Exception e) {
        	// Any failure while reading the configuration is reported as this BusinessException.
        	// The detail requests build the same objects without this wrapping.
        	throw new BusinessException("Parametri di configurazione non valorizzati per la ricerca dei messaggi Atm.");
        }
        // The CSV row limit is used when isCsv is true, the normal row limit otherwise.
        ricercaOperazioniRequest.setRowLimit(isCsv ? getRowLimitCsv() : getRowLimit());
		return ricercaOperazioniRequest;
	}	
	
	/**
	 * Conversione del dettaglio di un inquiry.
	 * 
	 * @param id_inquiry L'id dell'inquiry.
	 * @param utente L'utente loggato.
	 * 
	 * @return La richiesta dei dettagli di un inquiry.
	 */
	private DettaglioOpInquiryRequest toDettaglioOpInquiryRequest(String id_inquiry, Utente utente) {
		// The security context and origin objects are rebuilt from the configuration table on
		// every request.
		DettaglioOpInquiryRequest dettaglioOpInquiryRequest = new DettaglioOpInquiryRequest(id_inquiry, createContestoSicurezza(), createOrigineDatiIn());
		return dettaglioOpInquiryRequest;
	}	
	
	/**
	 * Conversione del dettaglio di un prelievo.
	 * 
	 * @param id_prelievo L'id del prelievo.
	 * @param utente L'utente loggato.
	 * 
	 * @return La richiesta dei dettagli di un prelievo.
	 */
	private DettaglioOpPrelievoRequest toDettaglioOpPrelievoRequest(String id_prelievo, Utente utente) {
		DettaglioOpPrelievoRequest dettaglioOpPrelievoRequest = new DettaglioOpPrelievoRequest(id_prelievo, createContestoSicurezza(), createOrigineDatiIn());
		return dettaglioOpPrelievoRequest;
	}	
	
	/**
	 * Conversione del dettaglio di un telepagamento.
	 * 
	 * @param id_telepagamento L'id del telepagamento.
	 * @param utente L'utente loggato.
	 * 
	 * @return La richiesta dei dettagli di un telepagamento.
	 */
	private DettaglioOpTelepagamentoRequest toDettaglioOpTelepagamentoRequest(String id_telepagamento, Utente utente) {
		DettaglioOpTelepagamentoRequest dettaglioOpTelepagamentoRequest = new DettaglioOpTelepagamentoRequest(id_telepagamento, createContestoSicurezza(), createOrigineDatiIn());
		return dettaglioOpTelepagamentoRequest;
	}	
	
	/**
	 * Conversione del dettaglio di un versamento.
	 * 
	 * @param id_versamento L'id del versamento.
	 * @param utente L'utente loggato.
	 * 
	 * @return La richiesta dei dettagli di un versamento.
	 */
	private DettaglioOpVersamentoRequest toDettaglioOpVersamentoRequest(String id_versamento, Utente utente) {
		DettaglioOpVersamentoRequest dettaglioOpVersamentoRequest = new DettaglioOpVersamentoRequest(id_versamento, createContestoSicurezza(), createOrigineDatiIn());
		return dettaglioOpVersamentoRequest;
	}	
	
	/**
	 * Creazione del contesto di sicurezza in base ai parametri di configurazione.
	 * 
	 * @return Un contesto di sicurezza appena costruito
	 */
	private Contesto createContestoSicurezza() {
		// The user and application values come from the configuration table, read at every call.
		Contesto contesto = new Contesto(ConfigTable.get("ATM_WS_MSGATM_UTENTE"), ConfigTable.get("ATM_WS_MSGATM_APP"));
		return contesto; 
	}
	
	/**
	 * Creazione di un oggetto originedatiin in base ai parametri di configurazione.
	 * 
	 * @return Una OrigineDatiIn appena costruita
	 */
	private OrigineDatiIn createOrigineDatiIn() {
		// All three origin values are read from the configuration table.
		OrigineDatiIn origineDatiIn = new OrigineDatiIn(ConfigTable.get("ATM_WS_MSGATM_CO_COM"), ConfigTable.get("ATM_WS_MSGATM_CO_VEN"), ConfigTable.get("ATM_WS_MSGATM_CO_GRP")); 
		return origineDatiIn;
	}
	
	/**
	 * Ricombino la data con l'ora
	 * 
	 * @param data La data in formato stringa gestito dalla logica dell'applicativo.
	 * @param ora L'ora in formato stringa gestito dalla logica dell'applicativo.
	 * @param isStartingDate Indica se, nel caso l'ora sia vuota, usare di default l'ora di inizio o di fine giornata
	 * 
	 * @return La data e l'ora messi insieme in stringa.
	 */
	private String getStringDataOra(String data, String ora, boolean isStartingDate) {
		String oraNotNull = null;
		// An empty hour is replaced by the start-of-day constant for the start bound and by the
		// end-of-day constant for the end bound, so a bare date covers the whole day.
		if(StringUtil.isEmpty(ora)) {
			if(isStartingDate) {
				oraNotNull = AppConfig.FORMATO_ORA_WS_NTTDATA_DAY_INIT_REQUEST;
			}
			else {
				oraNotNull = AppConfig.FORMATO_ORA_WS_NTTDATA_DAY_END_REQUEST;
			}
		}
		else {
			oraNotNull = ora;
		}
		
		return data+" "+oraNotNull;
	}
	
	public int getRowLimit() {
		String stringRowLimit = ConfigTable.tryGet("ATM_WS_MSGATM_LIMIT");
		// Used when the key is absent or its value is not an integer. A bad value is logged as a
		// warning and does not raise an error.
		int rowLimit = 1000;
		try {
			if(stringRowLimit!=null) {
				rowLimit = Integer.parseInt(stringRowLimit);
			}
		}
		catch(Exception e) {
			logger.warn("Non esiste un valore valido in tabella di configurazione per il parametro " + "ATM_WS_MSGATM_LIMIT");
		}
		return rowLimit;
	}
	
	public int getRowLimitCsv() {
		String stringRowLimit = ConfigTable.tryGet("ATM_WS_MSGATM_LIMCSV");
		// Fallback used when ATM_WS_MSGATM_LIMCSV is absent or not an integer.
		int rowLimit = 100000; 
		try {
			if(stringRowLimit!=null) {
				rowLimit = Integer.parseInt(stringRowLimit);
			}
		}
		catch(Exception e) {
			logger.warn("Non esiste un valore valido in tabella di configurazione per il parametro " + "ATM_WS_MSGATM_LIMCSV");
		}
		return rowLimit;
	}
 
	public int getHourInterval() {
		String stringDayLimit = ConfigTable.tryGet("ATM_MSG_DAY_INTERVAL");
		int hourInterval = 48;
		try {
			if(stringDayLimit!=null) {
				// The configured value is in days and is turned into hours here. For example, 3
				// becomes 72. The fallback of 48 must stay equal to 24 times the fallback in
				// getDayInterval, or the error message will disagree with the check.
				hourInterval = Integer.parseInt(stringDayLimit) * 24;				
			}
		}
		catch(Exception e) {
			logger.warn("Non esiste un valore valido in tabella di configurazione per il parametro " + "ATM_MSG_DAY_INTERVAL");
		}
		return hourInterval;
	}
	
	public int getDayInterval() {
		String stringDayLimit = ConfigTable.tryGet("ATM_MSG_DAY_INTERVAL");
		// Fallback of 2 days when ATM_MSG_DAY_INTERVAL is absent or not an integer. It is used
		// only to build the error message.
		int dayInterval = 2;
		try {
			if(stringDayLimit!=null) {
				dayInterval = Integer.parseInt(stringDayLimit);
			}
		}
		catch(Exception e) {
			logger.warn("Non esiste un valore valido in tabella di configurazione per il parametro " + "ATM_MSG_DAY_INTERVAL");
		}
		return dayInterval;
	}
	
	/**
	 * Conversione di una stringa in una data in cui la stringa in input rispetta il formato delle risposte.
	 * 
	 * @param tmpString La data in formato String da convertire.
 	 * 
 	 * @return La data di riferimento.
	 */
	public static Date responseStringToDate(String tmpString) {

		String stringToParse = tmpString;
		
		// Correzione di "Z" rispetto a "GMT":
		if(!stringToParse.contains(AppConfig.GMT) && AppConfig.FORMATO_DATA_ORA_WS_NTTDATA_RESPONSE.contains("Z")) {
			int stringLength = stringToParse.length();
			int gmtLength = 6;
			int gmtPosition = stringToParse.length() - gmtLength;
			// If the string lacks AppConfig.GMT and the response format has a "Z" zone pattern,
			// AppConfig.GMT is inserted before the last six characters, which are taken as the
			// zone offset. The input must be non-null and at least six characters long, or
			// substring throws.
			stringToParse = stringToParse.substring(0, gmtPosition) + AppConfig.GMT + stringToParse.substring(gmtPosition, stringLength);
		}
		
		SimpleDateFormat responseFormat = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WS_NTTDATA_RESPONSE);
		Date tmpDate = new Date();
		
		try {
			// On a parse failure the current time is returned, so callers always receive a
			// non-null date.
			tmpDate = responseFormat.parse(stringToParse);
		} catch (ParseException e) {
			tmpDate = new Date();
		}
		
		return tmpDate;
	}
		

	/**
	 * Conversione di una stringa in una data in cui la stringa in input rispetta il formato delle richieste.
	 * 
	 * @param tmpString La data in formato String da convertire.
 	 * 
 	 * @return La data di riferimento.
	 */
	public static Date requestStringToDate(String tmpString) {

		// This pattern must match the strings built by getStringDataOra: request date format, one
		// space, request hour format. The day start and day end constants must follow the same
		// hour format.
		SimpleDateFormat responseFormat = new SimpleDateFormat(AppConfig.FORMATO_DATA_WS_NTTDATA_REQUEST + " " + AppConfig.FORMATO_ORA_WS_NTTDATA_REQUEST);
		Date tmpDate = new Date();
		
		try {
			// An unparsable string gives the current time rather than an exception.
			tmpDate = responseFormat.parse(tmpString);
		} catch (ParseException e) {
			tmpDate = new Date();
		}
		
		return tmpDate;
	}
	

	/**
	 * Ricerca l'operazione nella lista con l'id indicato
	 * 
	 * @param paginaOperazioni La pagina di operazioni sulla quale si e' scelto di visualizzare la pagina.
 	 * @param id L'id della operazione da cercare.
 	 * 
 	 * @return L'operazione con l'id indicato. Null se non trovo l'operazione.
 	 * 
 	 * @throws BusinessException Nel caso la lista delle operazioni non sia valorizzata.
	 */
	public Operazione getOperazioneInPaginaById(ArrayList<Operazione> paginaOperazioni, String id) throws BusinessException {
		
		// A null page is an error, while an empty page or no match returns null. Each element must
		// have non-null content and a non-null id.
		if(paginaOperazioni==null) {
			throw new BusinessException("Dati non disponibili");
		}
		
		for(Operazione op : paginaOperazioni) {	
			// The comparison is exact and case-sensitive on the operation id.
			if(op.getContent().getId_op().equals(id)) {
				return op;
			}
		}
		
		return null;
	}
}
