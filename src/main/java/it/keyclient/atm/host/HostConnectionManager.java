/*
 * Builds a positional input area for one ATM from its persisted record, sends it to a host web
 * service through a connector class picked from configuration, and reads single fields out of the
 * reply. The usual order is prepareArea to fill atmString, then call to load the connector and
 * store the reply in esito, then isError, getError, getStatoATM or esitoHostOnlineOperationToJSON,
 * which all read esito through HostArea.getCampo. esito is the shared state between the send and
 * read sides: call clears it first and sets it in a finally block. inquiryString and telepagString
 * are further payloads that call sends when they have been set.
 */
package it.keyclient.atm.host;

import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.bl.EditTermTestUI;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroTermTest;
import it.keyclient.atm.dataaccess.generated.AtmAnProfiloTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.host.services.WSConnectorInterface;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gestisce la comunicazione con Host tramite web service
 */
public class HostConnectionManager {
	/**
	 * Logger
	 */
	protected static Logger logger = Logger.getLogger(HostConnectionManager.class.getName());

	/**
	 * Esito restituito
	 */
	private String esito;

	/**
	 * Flag di simulazione
	 */
	private boolean simulazione;
	
	/**
	 * Filled by prepareArea only after the whole area is built; call sends it with type "A"
	 * whenever it is non-null.
	 */
	private String atmString;
	/**
	 * inquiryString and telepagString are set only through their setters here; call sends them as
	 * "I" and "T" payloads when non-null.
	 */
	private String[] inquiryString;
	private String[] telepagString;
	
	/**
	 * The flag is true only when ATM_HOST_SYNCH_ENV is exactly "S"; call reads the same key to
	 * pick the connector class and URL.
	 */
	public HostConnectionManager() {
		this("S".equals(ConfigTable.get("ATM_HOST_SYNCH_ENV")));
	}
	
	/**
	 * Costruttore
	 */
	public HostConnectionManager(boolean simulazione) {
		this.simulazione = simulazione;
		esito = null;
		logger.warn("*** Comunicazione Host *** ");
		logger.warn("Simulazione = " + (simulazione ? "ON" : "OFF"));
	}
	
	/**
	 * Restituisce il valore del campo richiesto
	 */
	public String getCampo(HostArea.ATM campo) {
		// Reads from the reply stored by the last call, so results depend on call having run
		// first.
		return HostArea.getCampo(campo, getEsito());
	}
	
	/**
	 * Restituisce il valore del campo richiesto come intero, se possibile
	 */
	public String getInt(HostArea.ATM campo) {
		// Returns a String, not a number: the field goes through Long and back, so "000120"
		// becomes "120" and "-0005" becomes "-5".
		String c = HostArea.getCampo(campo, getEsito());
		try {
			c = (new Long(c)).toString();
		} catch (Exception e) {}
		return c;
	}

	/**
	 * Restituisce lo stato dell'atm per l'esito
	 */
	public String getStatoATM() {
		// Gives "n.d." when there is no reply yet or the state field is empty.
		if (esito == null)
			return "n.d.";
		String codiceStato = getCampo(HostArea.ATM.STATO);
		if (StringUtil.isEmpty(codiceStato))
			return "n.d.";		
		if ("0".equals(codiceStato)) {
			return "In servizio";
		}
		else if ("1".equals(codiceStato)) {
			return "Fuori servizio - Riallineamento";
		}
		else if ("2".equals(codiceStato)) {
			return "Fuori servizio - Intervento operatore";
		}
		else if ("3".equals(codiceStato)) {
			return "Fuori servizio - Anomalia";
		}
		else if ("4".equals(codiceStato)) {
			return "Fuori servizio - Disallineamento";
		}
		else if ("5".equals(codiceStato)) {
			return "Fuori servizio - Comandato da Host";
		}
		else if ("9".equals(codiceStato)) {
			return "Fuori servizio - VTAM";
		}
		// Codes outside 0-5 and 9 are returned as they are, e.g. "7" gives "7".
		return codiceStato;
	}
	
	/**
	 * Verifica se l'esito restituito dal web service è un errore
	 */
	public boolean isError() {
		// Before any call this reports no error; afterwards only an error code of "KO", in any
		// case, counts as an error.
		if (esito == null)
			return false;
		String codiceErrore = getCampo(HostArea.ATM.CODICEERRORE);
		return "KO".equalsIgnoreCase(codiceErrore);
	}
	
	/**
	 * Restituisce l'errore restituito dal web service
	 */
	public String getError() {
		// Reads the description whether or not isError is true.
		return getCampo(HostArea.ATM.DESCRERRORE);
	}
	
	/**
	 * Prepara l'area di input da comunicare al web service
	 * @throws BusinessException
	 */
	public void prepareArea( AtmTermTest atm)  throws BusinessException {
		// A null subOp makes prepareArea take the synchronization path, with the function code
		// from getFunzioneSynchATM.
		prepareArea(atm, null);
	}

	/**
	 * The first test wins: state "D", or a true result from isPrimaRichiestaRecessa on the ATM's
	 * requests, gives "U" even if the ATM is flagged as not yet on Host. States "I", "C" and "P"
	 * give "I" when atmTtCensitoHost is "N" and "U" otherwise. Any other state throws. Example:
	 * state "C" with census flag "N" gives "I"; the same with "S" gives "U".
	 */
	public String getFunzioneSynchATM( AtmTermTest atm )  throws BusinessException {
		AtmRichiesteBl richBl = new AtmRichiesteBl();
		if ("D".equals(atm.getAtmTtFStato())  ||  richBl.isPrimaRichiestaRecessa(atm.getAtmRichiestes())) {
			return "U";
		}
		else if ("I".equals(atm.getAtmTtFStato())  ||  "C".equals(atm.getAtmTtFStato())  ||  "P".equals(atm.getAtmTtFStato())) {
			if ("N".equals(atm.getAtmTtCensitoHost())) {
				return "I";
			}
			return "U";
		}
		else {
			throw new BusinessException("L'atm si trova in uno stato che non prevede la sincronizzazione verso Host");
		}		
	}
	
	/**
	 * Prepara l'area di input da comunicare al web service
	 * @throws BusinessException
	 */
	public void prepareArea( AtmTermTest atm, String subOp)  throws BusinessException {
		// Each subOp maps to one function code: "reset" to R, "azzQuadroInf" to Z, null to
		// getFunzioneSynchATM, "deleteFromHost" to D, "statoATM" to S and "statoCassetti" to C.
		// Any other string leaves the code empty but still builds the area.
		boolean isReset = "reset".equals(subOp);
		boolean isAzzQuadroInf = "azzQuadroInf".equals(subOp); 
		boolean isVerificaStatoATM = "statoATM".equals(subOp);
		boolean isVerificaStatoCassetti = "statoCassetti".equals(subOp);
		boolean isSynch = (subOp == null);
		if (subOp != null  &&  subOp.equals("deleteFromHost"))
			isSynch = true;
		boolean necessitaAzzeramentoProfili = false;
		try {
			String tmp = "";
			StringBuffer sb = new StringBuffer();

			String funzione = "";
			if (isReset) {
				funzione = "R";
			}
			else if (isAzzQuadroInf) {
				funzione = "Z";
			}
			else if (isSynch) {
				if (subOp == null)
					funzione = getFunzioneSynchATM(atm);
				else if (subOp.equals("deleteFromHost"))
					funzione = "D";
			}
			else if (isVerificaStatoATM) {
				funzione = "S";
			}
			else if (isVerificaStatoCassetti) {
				funzione = "C";
			}
			
			// In states "C" and "P" every machine-profile flag is sent as "N", whatever the stored
			// profiles say. A null state throws here and ends up in the BusinessException below.
			if (atm.getAtmTtFStato().equals("C")  ||  atm.getAtmTtFStato().equals("P"))
				necessitaAzzeramentoProfili = true;
			
			// campi di input
			sb.append(HostUtil.format(HostArea.ATM.FUNZIONE, funzione));
			// The area is a plain concatenation, so the order of appends fixes where each field
			// lands; adding, removing or reordering one shifts every later field.
			sb.append(HostUtil.format(HostArea.ATM.UTENTE, atm.getSiOperatore().getCodOperatore()));
			sb.append(HostUtil.format(HostArea.ATM.FILLER_1, ""));

			// campi di output
			sb.append(HostUtil.format(HostArea.ATM.CODICEERRORE, ""));
			sb.append(HostUtil.format(HostArea.ATM.DESCRERRORE, ""));

			// key
			sb.append(HostUtil.format(HostArea.ATM.KEYFILLER, ""));
			sb.append(HostUtil.format(HostArea.ATM.SA, atm.getId().getAtmTtCodAtm()));
			// The first character of the ABI is dropped, e.g. "012345" becomes "12345"; an empty
			// ABI throws and is wrapped below.
			sb.append(HostUtil.format(HostArea.ATM.ABI, atm.getId().getAtmTtAbi().substring(1))); // ABI
			sb.append(HostUtil.format(HostArea.ATM.CAB, atm.getAnStabi().getCodCab()));
			sb.append(HostUtil.format(HostArea.ATM.AZIENDA, "", "0"));
			sb.append(HostUtil.format(HostArea.ATM.DIPEND, atm.getAnStabi().getCodFiliale()));
			sb.append(HostUtil.format(HostArea.ATM.TIPO, atm.getAtmTtGestTipoSport()));
			
			// marca host in base al costruttore hardware e software
			String costruttoreHw = atm.getAnRisorsa().getMgCostruttore().getAtmCodMarcaHost();
			// With no release linked, the software code is empty and the hardware code is used
			// unchanged.
			String costruttoreSw = (atm.getAnReleaseByAtmTtCodRelease() != null ? atm.getAnReleaseByAtmTtCodRelease().getAtmCodMarcaHost() : "");
			String marcaHost = costruttoreHw;
			// Remapping happens only when both codes are present and the software code is "1":
			// hardware "5" becomes "7", "0" becomes "8", "6" becomes "9", and any other hardware
			// code passes through. Example: hardware "5" with software "2" stays "5".
			if (StringUtil.isNotEmpty(costruttoreHw) &&  StringUtil.isNotEmpty(costruttoreSw)  &&  costruttoreSw.equals("1")) {
				if (costruttoreHw.equals("5"))
					marcaHost = "7";
				else if (costruttoreHw.equals("0"))
					marcaHost = "8";
				else if (costruttoreHw.equals("6"))
					marcaHost = "9";
			}			
			sb.append(HostUtil.format(HostArea.ATM.MARCA, marcaHost));
			
			// Sent as "QMB2" unless EditTermTestUI.hasReleaseAuriga reports true for this ATM.
			String indicazioneRelease = "QMB2";
			EditTermTestUI ttUI = new EditTermTestUI();
			if (ttUI.hasReleaseAuriga( atm )) {
				indicazioneRelease = "QMBP";
			}			
			sb.append(HostUtil.format(HostArea.ATM.MODELLO, indicazioneRelease));
			
			// orario "3" se almeno un mese è marcato "C"
			if (!"C".equals(atm.getAnStabi().getFGennaio())  &&  !"C".equals(atm.getAnStabi().getFFebbraio())  &&  !"C".equals(atm.getAnStabi().getFMarzo())  &&  !"C".equals(atm.getAnStabi().getFAprile())  &&  !"C".equals(atm.getAnStabi().getFMaggio())  &&  !"C".equals(atm.getAnStabi().getFGiugno())  &&  !"C".equals(atm.getAnStabi().getFLuglio())  &&  !"C".equals(atm.getAnStabi().getFAgosto())  &&  !"C".equals(atm.getAnStabi().getFSettembre())  &&  !"C".equals(atm.getAnStabi().getFOttobre())  &&  !"C".equals(atm.getAnStabi().getFNovembre())  &&  !"C".equals(atm.getAnStabi().getFDicembre()))
				sb.append(HostUtil.format(HostArea.ATM.ORARIO, "1"));
			else
				sb.append(HostUtil.format(HostArea.ATM.ORARIO, "3"));
			
			sb.append(HostUtil.format(HostArea.ATM.CIRCOL, atm.getAtmTtLivCirc()));
			sb.append(HostUtil.format(HostArea.ATM.RESTRIZ, atm.getAtmTtRestrizOp()));
			// The state field is always sent as "0", whatever the function.
			sb.append(HostUtil.format(HostArea.ATM.STATO, "0"));
			sb.append(HostUtil.format(HostArea.ATM.TERMID, atm.getAtmTtTermid()));
			sb.append(HostUtil.format(HostArea.ATM.PAN1R, atm.getAtmTtPan1()));
			sb.append(HostUtil.format(HostArea.ATM.PAN2R, atm.getAtmTtPan2()));
			// GDF and VCC become "1" only for a stored "S"; any other value, null included, gives
			// "0".
			sb.append(HostUtil.format(HostArea.ATM.GDF, "S".equals(atm.getAtmTtStampGiorn()) ? "1" : "0"));
			sb.append(HostUtil.format(HostArea.ATM.VCC, "S".equals(atm.getAtmTtStampaVerBadge()) ? "1" : "0"));
			// Only a reset sends a last-operation number, "0" with "0" as fill; other functions
			// send it blank.
			if (isReset)
				sb.append(HostUtil.format(HostArea.ATM.ULTOPERNUM, "0", "0"));
			else
				sb.append(HostUtil.format(HostArea.ATM.ULTOPERNUM, ""));
			sb.append(HostUtil.format(HostArea.ATM.TIPOCOLLOQUIOFMH, atm.getAtmTtTipoCollFmh()));
			sb.append(HostUtil.format(HostArea.ATM.UNITLOGIC, atm.getAtmTtNomeCics()));
			sb.append(HostUtil.format(HostArea.ATM.UNITPHISIC, ""));
			sb.append(HostUtil.format(HostArea.ATM.TERMIDRISP, "", "0"));
			sb.append(HostUtil.format(HostArea.ATM.FILLER_2, ""));
			tmp = "";
			// Walks positions 1 to the field size while stepping through the profile set, using a
			// profile only when its number matches the position. This needs the set to iterate in
			// rising profile order: a lower number met after a higher one is never matched, and
			// all later profiles then become "N". Example: size 4 with profiles 2="S" and 3="N"
			// gives "NSNN".
			if (atm.getAtmAnProfiloTermTests() != null  &&  atm.getAtmAnProfiloTermTests().size() > 0) {
				Iterator<AtmAnProfiloTermTest> profili = atm.getAtmAnProfiloTermTests().iterator();
				AtmAnProfiloTermTest profilo = profili.next();
				for (int j = 1; j <= HostArea.ATM.PROFILOMACCHINA.getSize(); j++) {
					if (necessitaAzzeramentoProfili) {
						tmp += "N";
					}
					else if (profilo != null  &&  profilo.getId().getAtmPrTtProf().intValue() == j) {
						tmp += profilo.getAtmPrTtFAbilitata();
						profilo = (profili.hasNext() ? profili.next() : null);
					}
					else
						tmp += "N";
				}
				sb.append(HostUtil.format(HostArea.ATM.PROFILOMACCHINA, tmp));
			}
			else {
				// With no profiles the field is built from an empty value with "N" as fill.
				sb.append(HostUtil.format(HostArea.ATM.PROFILOMACCHINA, "", "N"));
			}			
			sb.append(HostUtil.format(HostArea.ATM.CRTVIDEO, "32"));
			sb.append(HostUtil.format(HostArea.ATM.CRTSTAMP1, "040"));
			sb.append(HostUtil.format(HostArea.ATM.CRTSTAMP2, "040"));
			sb.append(HostUtil.format(HostArea.ATM.RINUNCIASCONT, atm.getAtmTtScontrino()));
			sb.append(HostUtil.format(HostArea.ATM.VISMSG, atm.getAtmTtGestVisMess()));
			tmp = "";
			// The iteration order of the set decides the order of application codes in the area.
			Set applicazioniATM = atm.getAtmAnApplMicroTermTests();
			for (Object appl : applicazioniATM) {
				// The length check runs before each append, so the last 32-character code may take
				// tmp past the field size.
				if (tmp.length() >= HostArea.ATM.APPLICAZIONI.getSize())
					break;
				// Only applications whose enable flag is exactly "S" are sent; each code is
				// formatted to 32 with "F" as fill.
				if ("S".equals(((AtmAnApplMicroTermTest)appl).getAtmApplAtmFAbil())) {
					tmp += HostUtil.format(32, ((AtmAnApplMicroTermTest)appl).getAtmAnApplMicro().getAtmAnApplCodice(), "F");
				}
			}
			sb.append(HostUtil.format(HostArea.ATM.APPLICAZIONI, tmp));
			if (isAzzQuadroInf)
				sb.append(HostUtil.format(HostArea.ATM.AZZQUADROINF, "S"));
			else
				sb.append(HostUtil.format(HostArea.ATM.AZZQUADROINF, "N"));

			// Closes the area with a segment built from length argument 566 and a space as fill.
			sb.append(HostUtil.format(566, "", " "));
			
			logger.debug("Contenuto area di passaggio host per ATM " + atm.getId().getAtmTtAbi() + "-" + atm.getId().getAtmTtCodAtm() + ": '" + sb.toString() + "'");
			
			// Stored only after a full build; if anything throws earlier, atmString keeps its
			// previous value.
			setAtmString(sb.toString());
		}
		catch (Exception e) {
			// Any failure, such as a missing related record, becomes a BusinessException naming
			// ABI and ATM code.
			throw new BusinessException("Impossibile costruire area di passaggio per ATM " + atm.getId().getAtmTtAbi() + "-" + atm.getId().getAtmTtCodAtm() + ". " + e.getMessage());
		}

		return;
	}

	/**
	 * Chiama il web service, memorizzando l'esito dell'operazione
	 * @throws InfrastructureException
	 */
	public void call() throws InfrastructureException {
		// Clearing first means a failed setup leaves esito null, so isError reports false and
		// getStatoATM gives "n.d.".
		setEsito(null);
		
		String urlstr = null;
		String  _esito = "";
		
		WSConnectorInterface  wsConnector = null;
		
		try {
			logger.debug("Avvio preparazione connessione al web service.");
			logger.debug("Ricerca ambiente ...");
			String envType = ConfigTable.get("ATM_HOST_SYNCH_ENV");
			logger.info("Ambiente: " + envType);
			logger.debug("Ricerca nome classe di connessione ...");
			// Both the class name and the URL are looked up with the environment value as suffix,
			// e.g. "ATM_HOST_CLASS_" plus that value.
			String className = ConfigTable.get("ATM_HOST_CLASS_" + envType);
			if (className != null)
				className = className.trim();
			logger.debug("Nome classe: " + className);
			logger.debug("Ricerca classe client " + className	+ " nel classpath ...");
			// The class must have a public no-argument constructor and implement
			// WSConnectorInterface; a null name, missing class or wrong type all end in the fixed
			// InfrastructureException below.
			wsConnector = (WSConnectorInterface)Class.forName(className).newInstance();
			logger.debug("Classe client " + className + " trovata");
			logger.debug("Ricerca URL da contattare ...");
			urlstr = ConfigTable.get("ATM_HOST_URL_" + envType);
			if (urlstr != null)
				urlstr = urlstr.trim();
			logger.info("URL Web Service: " + urlstr);
			wsConnector.setArgsForCallingWS(urlstr);
			logger.info("Preparazione connessione al web service terminata");
		}
		catch (Exception e) {
			logger.error("[Exception] - Errore preparazione chiamata ws: " + e.getMessage() );
			logger.debug(e);
			throw new InfrastructureException("Impossibile avviare la comunicazione con Host. Contattare il supporto tecnico.");
		}

		logger.debug("Avvio connessione al web service");
		
		try {
			// Each non-null payload is sent in the order A, I, T, and each reply overwrites the
			// last, so esito keeps only the final one. Example: with atmString and inquiryString
			// both set, esito holds the inquiry reply.
			if (getAtmString() != null) 
				_esito = wsConnector.call(getAtmString(), "A");
			if (getInquiryString() != null) 
				_esito = wsConnector.call(getInquiryString(), "I");
			if (getTelepagString() != null) 
				_esito = wsConnector.call(getTelepagString(), "T");
			logger.info("Connessione al web service terminata");
		}
		catch (InfrastructureException ie) {
			logger.error("[Exception] - Errore generico: " + ie.getMessage());
			logger.debug(ie);
			throw new InfrastructureException("Errore nella comunicazione con Host. Riprovare.");
		}
		catch (Exception e) {
			logger.error("[Exception] - Errore generico: " + e.getMessage());
			logger.debug(e);
			throw new InfrastructureException("Errore generico: " + e.getMessage());
		}
		finally {
			// Runs even on failure: if the first send fails, esito becomes the empty string; if a
			// later send fails, the earlier reply is kept.
			setEsito(_esito);			
			logger.debug("Chiamata web service conclusa.");
		}
	}

	/**
	 * Trasferisce l'esito dell'operazione online con Host ad un oggetto JSON
	 * @param subOp
	 * @param json
	 */
	public JSONObject esitoHostOnlineOperationToJSON( String subOp, JSONObject json )  throws BusinessException {
		// Always sets success to true and returns the same object it was given. "statoATM" adds
		// only the state text, "statoCassetti" adds the counters, dates and amounts, and any other
		// subOp adds nothing more. Only JSONException is wrapped; a NumberFormatException from
		// formatDecimal passes through.
		try {
			json.put("success", true);
			if ("statoATM".equals(subOp)) {
				json.put("stato", getStatoATM());
			}
			else if ("statoCassetti".equals(subOp)) {
				json.put("ultoper_transid", getCampo(HostArea.ATM.C_ULTOPERTRANSID));
				json.put("ultoper_num", getInt(HostArea.ATM.ULTOPERNUM));
				// Dates are rebuilt from separate day, month, year, hour and minute fields;
				// counters go through getInt so leading zeros drop.
				json.put("ultoper_data", formatDateHour(getCampo(HostArea.ATM.C_ULTOPERDATGG), getCampo(HostArea.ATM.C_ULTOPERDATMM), getCampo(HostArea.ATM.C_ULTOPERDATAA), getCampo(HostArea.ATM.C_ULTOPERORAHH), getCampo(HostArea.ATM.C_ULTOPERORAPP)));
				json.put("anom_numope", getInt(HostArea.ATM.C_ANOMNUMOPE));
				json.put("anom_cod", getCampo(HostArea.ATM.C_ANOMCOD));
				json.put("anom_data", formatDateHour(getCampo(HostArea.ATM.C_ANOMDATGG), getCampo(HostArea.ATM.C_ANOMDATMM), getCampo(HostArea.ATM.C_ANOMDATAA), getCampo(HostArea.ATM.C_ANOMORAHH), getCampo(HostArea.ATM.C_ANOMORAPP)));
				json.put("chloc_numope", getInt(HostArea.ATM.C_CHLOCNUMOPE));
				json.put("chloc_data", formatDateHour(getCampo(HostArea.ATM.C_CHLOCDATGG), getCampo(HostArea.ATM.C_CHLOCDATMM), getCampo(HostArea.ATM.C_CHLOCDATAA), getCampo(HostArea.ATM.C_CHLOCORAHH), getCampo(HostArea.ATM.C_CHLOCORAPP)));
				json.put("chcen_numope", getInt(HostArea.ATM.C_CHCENNUMOPE));
				json.put("chcen_data", formatDateHour(getCampo(HostArea.ATM.C_CHCENDATGG), getCampo(HostArea.ATM.C_CHCENDATMM), getCampo(HostArea.ATM.C_CHCENDATAA), getCampo(HostArea.ATM.C_CHCENORAHH), getCampo(HostArea.ATM.C_CHCENORAPP)));
				json.put("carba_numope", getInt(HostArea.ATM.C_CARBANUMOPE));
				json.put("carba_data", formatDateHour(getCampo(HostArea.ATM.C_CARBADATGG), getCampo(HostArea.ATM.C_CARBADATMM), getCampo(HostArea.ATM.C_CARBADATAA), getCampo(HostArea.ATM.C_CARBAORAHH), getCampo(HostArea.ATM.C_CARBAORAPP)));
				json.put("recvers_numope", getInt(HostArea.ATM.C_RECVERSNUMOPE));
				json.put("recvers_num", getInt(HostArea.ATM.C_RECVERSNUM));
				json.put("recvers_imp", getInt(HostArea.ATM.C_RECVERSIMP));
				json.put("recvers_data", formatDateHour(getCampo(HostArea.ATM.C_RECVERSDATGG), getCampo(HostArea.ATM.C_RECVERSDATMM), getCampo(HostArea.ATM.C_RECVERSDATAA), getCampo(HostArea.ATM.C_RECVERSORAHH), getCampo(HostArea.ATM.C_RECVERSORAPP)));
				json.put("reccart_numope", getInt(HostArea.ATM.C_RECCARTNUMOPE));
				json.put("reccart_num", getInt(HostArea.ATM.C_RECCARTNUM));
				json.put("reccart_data", formatDateHour(getCampo(HostArea.ATM.C_RECCARTDATGG), getCampo(HostArea.ATM.C_RECCARTDATMM), getCampo(HostArea.ATM.C_RECCARTDATAA), getCampo(HostArea.ATM.C_RECCARTORAHH), getCampo(HostArea.ATM.C_RECCARTORAPP)));
				json.put("tg1_numcar", getInt(HostArea.ATM.C_TG1NUMCAR));
				json.put("tg1_impcar", getInt(HostArea.ATM.C_TG1IMPCAR));
				json.put("tg1_numerog", getInt(HostArea.ATM.C_TG1NUMEROG));
				json.put("tg1_imperog", getInt(HostArea.ATM.C_TG1IMPEROG));
				json.put("tg1_ultcar_numerog", getInt(HostArea.ATM.C_TG1ULTCARNUMEROG));
				json.put("tg1_ultcar_imperog", getInt(HostArea.ATM.C_TG1ULTCARIMPEROG));
				json.put("tg2_numcar", getInt(HostArea.ATM.C_TG2NUMCAR));
				json.put("tg2_impcar", getInt(HostArea.ATM.C_TG2IMPCAR));
				json.put("tg2_numerog", getInt(HostArea.ATM.C_TG2NUMEROG));
				json.put("tg2_imperog", getInt(HostArea.ATM.C_TG2IMPEROG));
				json.put("tg2_ultcar_numerog", getInt(HostArea.ATM.C_TG2ULTCARNUMEROG));
				json.put("tg2_ultcar_imperog", getInt(HostArea.ATM.C_TG2ULTCARIMPEROG));
				json.put("tg3_numcar", getInt(HostArea.ATM.C_TG3NUMCAR));
				json.put("tg3_impcar", getInt(HostArea.ATM.C_TG3IMPCAR));
				json.put("tg3_numerog", getInt(HostArea.ATM.C_TG3NUMEROG));
				json.put("tg3_imperog", getInt(HostArea.ATM.C_TG3IMPEROG));
				json.put("tg3_ultcar_numerog", getInt(HostArea.ATM.C_TG3ULTCARNUMEROG));
				json.put("tg3_ultcar_imperog", getInt(HostArea.ATM.C_TG3ULTCARIMPEROG));
				json.put("tg4_numcar", getInt(HostArea.ATM.C_TG4NUMCAR));
				json.put("tg4_impcar", getInt(HostArea.ATM.C_TG4IMPCAR));
				json.put("tg4_numerog", getInt(HostArea.ATM.C_TG4NUMEROG));
				json.put("tg4_imperog", getInt(HostArea.ATM.C_TG4IMPEROG));
				json.put("tg4_ultcar_numerog", getInt(HostArea.ATM.C_TG4ULTCARNUMEROG));
				json.put("tg4_ultcar_imperog", getInt(HostArea.ATM.C_TG4ULTCARIMPEROG));
				json.put("tg5_numcar", getInt(HostArea.ATM.C_TG5NUMCAR));
				json.put("tg5_impcar", getInt(HostArea.ATM.C_TG5IMPCAR));
				json.put("tg5_numerog", getInt(HostArea.ATM.C_TG5NUMEROG));
				json.put("tg5_imperog", getInt(HostArea.ATM.C_TG5IMPEROG));
				json.put("tg5_ultcar_numerog", getInt(HostArea.ATM.C_TG5ULTCARNUMEROG));
				json.put("tg5_ultcar_imperog", getInt(HostArea.ATM.C_TG5ULTCARIMPEROG));
				json.put("tg6_numcar", getInt(HostArea.ATM.C_TG6NUMCAR));
				json.put("tg6_impcar", getInt(HostArea.ATM.C_TG6IMPCAR));
				json.put("tg6_numerog", getInt(HostArea.ATM.C_TG6NUMEROG));
				json.put("tg6_imperog", getInt(HostArea.ATM.C_TG6IMPEROG));
				json.put("tg6_ultcar_numerog", getInt(HostArea.ATM.C_TG6ULTCARNUMEROG));
				json.put("tg6_ultcar_imperog", getInt(HostArea.ATM.C_TG6ULTCARIMPEROG));
				json.put("prelok_num", getInt(HostArea.ATM.C_PRELOKNUM));
				json.put("prelok_imp", getInt(HostArea.ATM.C_PRELOKIMP));
				json.put("prelvalok_num", getInt(HostArea.ATM.C_PRELVALOKNUM));
				json.put("prelvalok_imp", getInt(HostArea.ATM.C_PRELVALOKIMP));
				json.put("oper_total", getInt(HostArea.ATM.C_OPERTOTAL));
				json.put("oper_conta", getInt(HostArea.ATM.C_OPERCONTA));
				json.put("oper_asseg", getInt(HostArea.ATM.C_OPERASSEG));
				// Amounts are read as 12 digits with 3 implied decimals and shown with grouping.
				json.put("impo_total", formatDecimal(getCampo(HostArea.ATM.C_IMPOTOTAL), 12, 3));
				json.put("impo_banco", formatDecimal(getCampo(HostArea.ATM.C_IMPOBANCO), 12, 3));
				json.put("impo_asseg", formatDecimal(getCampo(HostArea.ATM.C_IMPOASSEG), 12, 3));
				json.put("numb_0005", getInt(HostArea.ATM.C_NUMB0005));
				json.put("numb_0010", getInt(HostArea.ATM.C_NUMB0010));
				json.put("numb_0020", getInt(HostArea.ATM.C_NUMB0020));
				json.put("numb_0050", getInt(HostArea.ATM.C_NUMB0050));
				json.put("numb_0100", getInt(HostArea.ATM.C_NUMB0100));
				json.put("numb_0200", getInt(HostArea.ATM.C_NUMB0200));
				json.put("numb_0500", getInt(HostArea.ATM.C_NUMB0500));
				json.put("numb_fals", getInt(HostArea.ATM.C_NUMBFALS));
				json.put("numb_sosp", getInt(HostArea.ATM.C_NUMBSOSP));
			}
			return json;
		}
		catch (JSONException je) {
			throw new BusinessException("Errore inatteso: " + je.getMessage());
		}
	}

	/**
	 * Formatta un valore come decimale
	 * @param valore
	 * @param nDigit Numero totale di cifre
	 * @param nDecimalDigit Numero di cifre dopo la virgola
	 * @throws NumberFormatException
	 */
	private String formatDecimal(String valore, int nDigit, int nDecimalDigit) throws NumberFormatException {
		// Divides by 10 to the power of nDecimalDigit, then builds a pattern of nDigit '#' with a
		// comma every three and nDecimalDigit zeros; 12 and 3 give "###,###,###,###.000". Example:
		// "0001234567" becomes 1234.567, printed as 1,234.567 with default-locale separators. "0"
		// prints as ".000", since '#' adds no leading zero.
		if (nDecimalDigit > 0  &&  nDigit > 0) {
			String s = valore;
			if (StringUtil.isNotEmpty(s)) {
				Double d = new Double(s);
				d = d / Math.pow(10, nDecimalDigit);
				String fmt = ".";
				for (int i=0; i < nDigit; i++) {
					if (i > 0  &&  (i % 3) == 0)
						fmt = "," + fmt;
					fmt = "#" + fmt;
				}
				for (int i=0; i < nDecimalDigit; i++) {
					fmt += "0";
				}
				DecimalFormat df = new DecimalFormat(fmt);
				s = df.format(d);
			}
			return s;
		}
		else
			return valore;
	}

	/**
	 * Formatta una data dataora
	 * @param gg
	 * @param mm
	 * @param aa
	 * @param hh
	 * @param pp
	 */
	private String formatDateHour(String gg, String mm, String aa, String hh, String pp) {
		// Plain concatenation with no checks: empty parts give "// :" and null parts appear as
		// "null".
		return gg + "/" + mm + "/" + aa + " " + hh  + ":" + pp ;
	}

	public String getAtmString() {
		return atmString;
	}

	public void setAtmString(String atmString) {
		this.atmString = atmString;
	}

	public String[] getInquiryString() {
		return inquiryString;
	}

	public void setInquiryString(String[] inquiryString) {
		this.inquiryString = inquiryString;
	}
	
	public String[] getTelepagString() {
		return telepagString;
	}

	public void setTelepagString(String[] telepagString) {
		this.telepagString = telepagString;
	}

	public String getEsito() {
		return esito;
	}

	/**
	 * Public, so a caller can place a reply here and use the reading methods without calling the
	 * web service.
	 */
	public void setEsito(String esito) {
		this.esito = esito;
	}

	public boolean isSimulazione() {
		return simulazione;
	}

	public void setSimulazione(boolean simulazione) {
		this.simulazione = simulazione;
	}

	/**
	 * Manual test run: builds a manager with the simulation flag on, loads one ATM by a fixed key,
	 * prepares and sends its area, then prints the outcome. The transaction is committed in
	 * finally, even when a step throws.
	 */
	public static void main(String[] args) throws Exception {
		HostConnectionManager hostConnector = null;
		try {
			hostConnector = new HostConnectionManager(true);
			
			AtmTermTest atm = (new AtmTermTestDAOCustom()).findById("31055_0002");
			if (atm == null) {
				throw new BusinessException( "Atm non trovato" );
			}

			hostConnector.prepareArea(atm);
			System.out.println("Params: " + hostConnector.getAtmString());
			hostConnector.call();
			if (hostConnector.isError()) {
				System.out.println("Error: " + hostConnector.getError());
			}
			else {
				System.out.println("OK");
			}
		}
		finally {
			HibernateSessionFactory.commitTransaction();			
		}
	}
}
