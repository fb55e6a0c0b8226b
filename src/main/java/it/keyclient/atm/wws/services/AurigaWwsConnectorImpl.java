/*
 * Sends assistance-order operations (open, update, withdraw, close) and ATM registry alignment to
 * a remote SOAP service through generated client stubs, and keeps an AtmWwsLog record for each
 * call. Every public operation follows the same path: start the log record, build a stub on
 * urlConnection with a timeout read from ConfigTable, check and collect fields from the entity,
 * call the remote method, and turn its int result into a string. A result other than 0, or any
 * failure on the way, finalizes the log with an error code and is rethrown as an
 * AurigaWwsException filled from that log. The log record and the call start time are shared state
 * held through inherited accessors, so initialization must run before finalization, and
 * finalization before the exception is composed.
 */
package it.keyclient.atm.wws.services;

import com.meltalio.wws.scambioTicket.engine.ScambioTicketServiceService;
import com.meltalio.wws.scambioTicket.engine.ScambioTicketServiceServiceLocator;
import com.meltalio.wws.scambioTicket.engine.ScambioTicketServiceSoapBindingStub;
import com.meltalio.wws_13.allineamentoAnagrafica.bean.AnagraficaAtm;
import com.meltalio.wws_13.allineamentoAnagrafica.engine.AllineamentoAnagraficaServiceService;
import com.meltalio.wws_13.allineamentoAnagrafica.engine.AllineamentoAnagraficaServiceServiceLocator;
import com.meltalio.wws_13.allineamentoAnagrafica.engine.AllineamentoAnagraficaServiceSoapBindingStub;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.ReportBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmWwsLog;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsExceptions.BadFornitoreException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;

import javax.xml.rpc.ServiceException;

/**
 * Each public operation here returns normally only with the string "0", because any other service
 * code is turned into a thrown AurigaWwsException before the return is reached; the failures
 * caught in each method are also rethrown as AurigaWwsException.
 */
public class AurigaWwsConnectorImpl extends AurigaWwsConnectorAbstract implements AurigaWwsConnectorInterface {

	/**
	 * Opens a new assistance order on the remote ticket service. The note is built from the order
	 * prefixes plus the escaped temporary note and is cut to a per-supplier length limit. The
	 * anomaly description gets the work-type description in front of it.
	 */
	@Override
	public String apriOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, AurigaWwsException {
		String esitoChiamata="";
		try {

			logger.debug("INIZIO - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.apriAssistenza);

			// The null check must come before the log is initialized, because
			// inizializzaAttributoAtmWwsLog reads the order number from this object and would
			// otherwise fail with NullPointerException.
			if (ordAss==null){
				throw new BusinessException("Ordine assistenza inesistente");
			}


			// inizializzazione ATM WWS LOG
			inizializzaAttributoAtmWwsLog(ordAss, AurigaWwsMethods.apriAssistenza);

			// urlConnection is inherited. A malformed value throws MalformedURLException, which
			// the matching handler below records as ERR_SIM before any remote call. The log line
			// prints url.getPort(), which is -1 when the URL names no port.
			URL url = new URL(urlConnection);

			logger.info("Cerco di chiamare il servizio al seguente url: "+url.getHost()+":"+url.getPort());
			// A new locator and stub are built on every call, so each invocation uses the current
			// urlConnection value and carries its own timeout setting.
			ScambioTicketServiceService service = new ScambioTicketServiceServiceLocator();
			ScambioTicketServiceSoapBindingStub scambioTicket = (ScambioTicketServiceSoapBindingStub) service.getScambioTicketService(url);

			// imposta il timeout
			String timeout = ConfigTable.get("ATM_WWS_TIMEOUT_TICK");
			// ATM_WWS_TIMEOUT_TICK must hold an integer. If it is missing or not numeric,
			// Integer.parseInt throws NumberFormatException, which only the Throwable handler
			// catches, so the call is logged as ERR_SIM.
			scambioTicket.setTimeout(Integer.parseInt(timeout));

			logger.debug("Ottenuto service");


			logger.info("Vado a costruire l'oggetto ScambioTicketService");

			logger.info("Preparo i dati per il metodo di apertura ordine");

			String codAbi = "";
			String codAtm = "";
			String numOrd = "";
			String codOp = "";
			String note = ""; // notaCorrente
			String descrAnomalia = "";
			String codAnomalia = "";
			String codMarcaAuriga = "";
			String descrTipoLavoro = "";


			// Each required association is checked just before it is used. A BusinessException
			// thrown here is caught below, turned into an AurigaWwsException and logged with
			// result ERR_SIM.
			if (ordAss.getAnFornitore()==null){
				throw new BusinessException("Ordine assistenza mal formato. Fornitore inesistente");
			}
			// The mapped brand code is later passed through Integer.parseInt at the call site, so
			// a null or non-numeric value from this lookup ends in the Throwable handler as
			// ERR_SIM.
			AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();

			// il codice fornitore da passare qui è quello simbolico e non quello di auriga
			// quindi lo converto
			codMarcaAuriga = fornDAO.getFornAurigaDaFornSimbol(ordAss.getAnFornitore().getCodFornitore(), ordAss.getNumOrdine());

			if (ordAss.getAtmTermTest()==null){
				throw new BusinessException("Ordine assistenza mal formato. Term test inesistente");
			}

			// The ABI and ATM codes come from the composite id of the test terminal linked to the
			// order.
			codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
			codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();

			if (ordAss.getNumOrdine()==null){
				throw new BusinessException("Ordine assistenza mal formato. Numero ordine inesistente");
			}
			// The order number is sent as its decimal string. The work-type read next has no null
			// guard, so an order without a work type fails with NullPointerException and is
			// recorded by the Throwable handler as ERR_SIM.
			numOrd = ordAss.getNumOrdine().toString();

			// leggo il codice della descrizione del tipo lavoro
			// perche' vado ad inserirla prima della stringa descrizione anomalia
			descrTipoLavoro = ordAss.getTaTipoLavoro().getDescr();


			// The operator is taken from the last-modifying operator association, and its code is
			// sent as a string.
			if (ordAss.getSiOperatoreByCodOperMod()==null){
				throw new BusinessException("Ordine assistenza mal formato. Operatore di inserimento inesistente");
			}
			codOp = ordAss.getSiOperatoreByCodOperMod().getCodOperatore().toString();

			// leggo i prefissi per costruire il corpo della nota da mandare ad Auriga
			AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
			// The base note comes from the business layer's order prefixes; the temporary note,
			// when present, is appended after it.
			note = ordAssBl.ottieniPrefissiPerOrdine(ordAss);

			// Newlines in the temporary note are escaped through ReportBl before joining. A dash
			// separates the two parts only when a prefix exists: prefix "P" and note "x" give
			// "P-x", while an empty prefix gives just "x".
			if (StringUtil.isNotEmpty(ordAss.getNoteTemp())) {
				ReportBl repBl = new ReportBl();
				if (StringUtil.isNotEmpty(note)) {
					note = note+"-"+repBl.escapeNewLine(ordAss.getNoteTemp());
				}
				else {
					note = note+repBl.escapeNewLine(ordAss.getNoteTemp());
				}
			}

			// controllo che la stringa della nota rientri nei limiti di char
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
			// The limit is stored per supplier as a string. When none is configured, 950 is used.
			String numChars = ordAssDAO.getLimiteCharsFornitore(ordAss.getAnFornitore().getCodFornitore());
			if (StringUtil.isEmpty(numChars)) {
				numChars = "950";
			}
			// The cut keeps the first limit-minus-one characters: with the default 950, a note of
			// 1,000 characters is sent as its first 949, while a note of exactly 950 is sent
			// unchanged. A non-numeric limit throws NumberFormatException and reaches the
			// Throwable handler.
			if (StringUtil.isNotEmpty(note) && (note.length()>Integer.parseInt(numChars))) {
				note = note.substring(0,Integer.parseInt(numChars)-1);
			}


			if (ordAss.getAnMalfunzione()==null){
				throw new BusinessException("Ordine assistenza mal formato. Anomalia inesistente");
			}
			codAnomalia = ordAss.getAnMalfunzione().getCodMalfunzione();
			// The anomaly code is sent unchanged, and the description is joined after the work
			// type with " - ": work type "A" and anomaly "B" give "A - B".
			descrAnomalia = ordAss.getAnMalfunzione().getDescr();

			// aggiungo all'inizio della descrizione anomalia la descrizione del tipo lavoro
			descrAnomalia = descrTipoLavoro+" - "+descrAnomalia;

			logger.info("Effettuo la chiamata al metodo apriOrdineAssistenza");

			logger.debug("codAbi: " + codAbi);
			logger.debug("codAtm: " + codAtm);
			logger.debug("numOrd: " + numOrd);
			logger.debug("codOp: " + codOp);
			logger.debug("notaCorrente: " + note);
			logger.debug("descrAnomalia: " + descrAnomalia);
			logger.debug("codAnomalia: " + codAnomalia);
			logger.debug("codMarcaAuriga: " + codMarcaAuriga);
			logger.debug("workorder: " + ordAss.getWorkorder());

			// The brand code is parsed to an int as the arguments are evaluated, so a parse
			// failure happens after all validation but before the request is sent.
			int ritornoChiamata = scambioTicket.apriOrdineAssistenza(codAbi,
					codAtm,
					numOrd,
					codOp,
					note,
					descrAnomalia,
					codAnomalia,
					Integer.parseInt(codMarcaAuriga));

			// esegue il parse dell'esito chiamata da int a string
			esitoChiamata = Integer.toString(ritornoChiamata);

			// A nonzero return means the service refused the request. The log is finalized with
			// the raw code first, so its result reads for example "KO. codAuriga: 4", and only
			// then is the exception filled from that log. The throw is caught by the first handler
			// below, which rethrows it unchanged.
			if (!esitoChiamata.equals("0")){
				String messaggio = "KO, metodo "+AurigaWwsMethods.apriAssistenza+" non eseguito correttamente. Valore di Ritorno chiamata: "+esitoChiamata;
				AurigaWwsException eccezione =new AurigaWwsException();
				finalizzaAttributoWwsLog(ordAss, messaggio, esitoChiamata);
				componiAurigaException(eccezione);
				throw eccezione;
			}

			// Success also finalizes the log, recording "OK. codAuriga: 0" and the time elapsed
			// since initialization.
			String messaggio = "OK, chiamata a WWS andata a buon fine";
			finalizzaAttributoWwsLog(ordAss, messaggio, esitoChiamata);



			logger.info("Fine chiamata  metodo apriOrdineAssistenza");
			logger.info("Esito chiamata: "+esitoChiamata);
			logger.debug("FINE - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.apriAssistenza);

			return esitoChiamata;

		}
		catch (AurigaWwsException auExc){


			// This handler must stay first: without it the AurigaWwsException thrown for a nonzero
			// code would reach a later handler, be finalized again with ERR_SIM and lose the
			// service code. Here it is only logged and rethrown as it is.
			logger.error("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage() +" - "+AtmUtil.stack2string(auExc));
			logger.debug("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage());

			throw auExc;

		}
		catch(BusinessException be){


			// Validation failures from above end here. The new exception takes its fields from the
			// log, so the original BusinessException text survives only in this error log line,
			// not in what the caller receives.
			logger.error("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + be.getMessage() +" - "+AtmUtil.stack2string(be));
			logger.debug("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + be.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.apriAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();

			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);


			throw eccezione;
		}
		catch(RemoteException re){
			// Network-level failures arrive as RemoteException. The code recorded depends on the
			// message text: TIMEOUT if it names SocketTimeoutException, otherwise ERR_SIM, giving
			// results such as "KO. codAuriga: TIMEOUT".
			logger.error("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [RemoteException] " + re.getMessage() +" - "+AtmUtil.stack2string(re));
			logger.debug("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [RemoteException] " + re.getMessage());

			// in caso di timeout del ws, si puo' capire verificando l'eccezione nestata
			// SOCKET TIME OUT EXCEPTION!
			String erroreChiamata = "";
			if (verificaEsistenzaSocketTimeoutNestedException(re)) {
				erroreChiamata = "TIMEOUT";
			}
			else {
				erroreChiamata = "ERR_SIM";
			}


			String esito = "KO, metodo "+AurigaWwsMethods.apriAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();

			finalizzaAttributoWwsLog(ordAss, esito, erroreChiamata);
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(MalformedURLException me){
			// URL construction precedes stub creation, so when this handler runs nothing has been
			// sent to the service.
			logger.error("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage() +" - "+AtmUtil.stack2string(me));
			logger.debug("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.apriAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(ServiceException se){
			// A ServiceException, such as one raised while obtaining the stub from the locator, is
			// recorded as ERR_SIM like the other setup failures.
			logger.error("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [ServiceException] " + se.getMessage() +" - "+AtmUtil.stack2string(se));
			logger.debug("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [ServiceException] " + se.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.apriAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch (Throwable e) {
			// Catches everything the earlier handlers do not, including runtime failures such as
			// NullPointerException from a missing association or NumberFormatException from a bad
			// timeout, limit or brand code, and also Errors; all are recorded as ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [Exception] " + e.getMessage() +" - "+AtmUtil.stack2string(e));
			logger.debug("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: [Exception] " + e.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.apriAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}

	}

	/**
	 * Sends an update for an existing order with an optional note and the supplier ticket id taken
	 * from the order's workorder. Unlike opening, no length cap is applied to the note and no
	 * anomaly data is sent.
	 */
	@Override
	public String modificaOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, AurigaWwsException {

		String esitoChiamata = "";
		try {

			logger.debug("INIZIO - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.modificaAssistenza);

			if (ordAss==null){
				throw new BusinessException("Ordine assistenza inesistente");
			}


			// inizializzazione ATM WWS LOG
			inizializzaAttributoAtmWwsLog(ordAss, AurigaWwsMethods.modificaAssistenza);

			// The same setup as the other ticket operations: a malformed URL, a missing locator
			// service or a bad ATM_WWS_TIMEOUT_TICK value each end in the handlers below before
			// any request is sent.
			URL url = new URL(urlConnection);

			logger.info("Cerco di chiamare il servizio al seguente url: "+url.getHost()+":"+url.getPort());
			ScambioTicketServiceService service = new ScambioTicketServiceServiceLocator();
			ScambioTicketServiceSoapBindingStub scambioTicket = (ScambioTicketServiceSoapBindingStub) service.getScambioTicketService(url);

			// imposta il timeout
			String timeout = ConfigTable.get("ATM_WWS_TIMEOUT_TICK");
			scambioTicket.setTimeout(Integer.parseInt(timeout));

			logger.debug("Ottenuto service");


			logger.info("Vado a costruire l'oggetto ScambioTicketService");

			logger.info("Preparo i dati per il metodo di modifica ordine");

			String codAbi = "";
			String codAtm = "";
			String numOrd = "";
			String codOp = "";
			String note = ""; // notaCorrente
			String idTicketFornitore = ""; // workorder
			String codMarcaAuriga = "";

			if (ordAss.getAnFornitore()==null){
				throw new BusinessException("Ordine assistenza mal formato. Fornitore inesistente");
			}


			// il codice fornitore da passare qui è quello simbolico e non quello di auriga
			// quindi lo converto
			AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
			// This method has a separate BadFornitoreException handler, which records the result
			// as BAD_FORN instead of ERR_SIM and passes that exception's own text on to the
			// caller.
			codMarcaAuriga = fornDAO.getFornAurigaDaFornSimbol(ordAss.getAnFornitore().getCodFornitore(), ordAss.getNumOrdine());

			if (ordAss.getAtmTermTest()==null){
				throw new BusinessException("Ordine assistenza mal formato. Term test inesistente");
			}

			codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
			codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();

			if (ordAss.getNumOrdine()==null){
				throw new BusinessException("Ordine assistenza mal formato. Numero ordine inesistente");
			}
			numOrd = ordAss.getNumOrdine().toString();

			// The same association is read by all four order operations; only the wording of this
			// error message differs here.
			if (ordAss.getSiOperatoreByCodOperMod()==null){
				throw new BusinessException("Ordine assistenza mal formato. Operatore di modifica inesistente");
			}
			codOp = ordAss.getSiOperatoreByCodOperMod().getCodOperatore().toString();

			// la nota viene inviata solo se presente, preceduta dal prefisso IVR
			if (StringUtil.isNotEmpty(ordAss.getNoteTemp())) {
				// The IVR prefix is fetched only when a note exists, and it is joined to the
				// escaped note with no separator: prefix "P" and note "x" give "Px". Without a
				// temporary note an empty string is sent.
				ReportBl repBl = new ReportBl();
				AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
				String prefixIvr = ordAssBl.getPrefixIvrPerNote(ordAss);
				note = prefixIvr+repBl.escapeNewLine(ordAss.getNoteTemp());
			}

			// The ticket id stays "" when the order has no workorder, so the remote call never
			// receives null for this argument.
			if (StringUtil.isNotEmpty(ordAss.getWorkorder())) {
				idTicketFornitore = ordAss.getWorkorder();
			}

			logger.info("Effettuo la chiamata al metodo aggiornaOrdineAssistenza");

			logger.debug("codAbi: " + codAbi);
			logger.debug("codAtm: " + codAtm);
			logger.debug("numOrd: " + numOrd);
			logger.debug("codOp: " + codOp);
			logger.debug("note: " + note);
			logger.debug("codMarcaAuriga: " + codMarcaAuriga);
			logger.debug("workorder: " + ordAss.getWorkorder());


			// The remote operation invoked is aggiornaOrdineAssistenza, which is why the log lines
			// of this path use that name rather than the interface method's.
			int ritornoChiamata = scambioTicket.aggiornaOrdineAssistenza(codAbi,
					codAtm,
					numOrd,
					codOp,
					note,
					idTicketFornitore,
					Integer.parseInt(codMarcaAuriga));

			// esegue il parse dell'esito chiamata da int a string
			esitoChiamata = Integer.toString(ritornoChiamata);

			// As in opening, the nonzero code is written to the log before the exception is filled
			// from it, and the first handler below rethrows it untouched.
			if (!esitoChiamata.equals("0")){
				String messaggio = "KO, metodo "+AurigaWwsMethods.modificaAssistenza+" non eseguito correttamente Valore di Ritorno chiamata: "+esitoChiamata;
				AurigaWwsException eccezione = new AurigaWwsException();
				finalizzaAttributoWwsLog(ordAss, messaggio, esitoChiamata);
				componiAurigaException(eccezione);
				throw eccezione;
			}

			String messaggio = "OK, chiamata a WWS andata a buon fine";
			finalizzaAttributoWwsLog(ordAss, messaggio, esitoChiamata);


			logger.info("Fine chiamata  metodo aggiornaOrdineAssistenza");
			logger.info("Esito chiamata: "+esitoChiamata);
			logger.debug("FINE - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.modificaAssistenza);
			return esitoChiamata;
		}
		catch (AurigaWwsException auExc) {

			// Kept ahead of the other handlers so a service refusal keeps its numeric code instead
			// of being rewritten as ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage() +" - "+AtmUtil.stack2string(auExc));
			logger.debug("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage());

			throw auExc;
		}
		catch (BadFornitoreException badForn) {
			// Both log lines in this handler are at error level, unlike the other handlers, which
			// pair error with debug.
			logger.error("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [BadFornitoreException] " + badForn.getMessage() +" - "+AtmUtil.stack2string(badForn));
			logger.error("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [BadFornitoreException] " + badForn.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.modificaAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "BAD_FORN");
			componiAurigaException(eccezione);
			// This call must follow componiAurigaException, which has just copied the log message
			// into the exception; swapping them would leave the caller with the generic KO text
			// instead of the supplier error.
			eccezione.setMessage(badForn.getMessage());
			throw eccezione;
		}
		catch(BusinessException be){


			// Reached by the null checks above and any other BusinessException not matched by the
			// BadFornitoreException handler; recorded as ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + be.getMessage() +" - "+AtmUtil.stack2string(be));
			logger.debug("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + be.getMessage());


			String esito = "KO, metodo "+AurigaWwsMethods.modificaAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}

		catch(RemoteException re){
			// The stack trace goes to the error log, while the log record only keeps the TIMEOUT
			// or ERR_SIM label chosen below.
			logger.error("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [RemoteException] " + re.getMessage() +" - "+AtmUtil.stack2string(re));
			logger.debug("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [RemoteException] " + re.getMessage());


			// in caso di timeout del ws, si puo' capire verificando l'eccezione nestata
			// SOCKET TIME OUT EXCEPTION!
			String erroreChiamata = "";
			// Only the outer exception message is inspected, so a timeout whose class name does
			// not appear in that text is recorded as ERR_SIM.
			if (verificaEsistenzaSocketTimeoutNestedException(re)) {
				erroreChiamata = "TIMEOUT";
			}
			else {
				erroreChiamata = "ERR_SIM";
			}

			String esito = "KO, metodo "+AurigaWwsMethods.modificaAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, erroreChiamata);
			componiAurigaException(eccezione);


			throw eccezione;
		}
		catch(MalformedURLException me){
			// Nothing has been sent when this runs; the log still gets an elapsed time measured
			// from initialization.
			logger.error("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage() +" - "+AtmUtil.stack2string(me));
			logger.debug("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage());


			String esito = "KO, metodo "+AurigaWwsMethods.modificaAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(ServiceException se){


			// Recorded as ERR_SIM, the same label used for validation failures, so the log does
			// not distinguish the two; the error log line names the exception type.
			logger.error("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [ServiceException] " + se.getMessage() +" - "+AtmUtil.stack2string(se));
			logger.debug("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [ServiceException] " + se.getMessage());


			String esito = "KO, metodo "+AurigaWwsMethods.modificaAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}

		catch (Throwable e) {

			// The last resort for runtime failures and Errors on this path, all recorded as
			// ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [Exception] " + e.getMessage() +" - "+AtmUtil.stack2string(e));
			logger.debug("Impossibile eseguire l'operazione di aggiornamento ordine assistenza. Errore durante la chiamata ws: [Exception] " + e.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.modificaAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}

	}

	/**
	 * Withdraws an order, sending a combined note and the withdrawal date taken from the order's
	 * block date.
	 */
	@Override
	public String recediOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, AurigaWwsException {

		String esitoChiamata = "";
		try {

			logger.debug("INIZIO - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.recediAssistenza);

			if (ordAss==null){
				throw new BusinessException("Ordine assistenza inesistente");
			}


			// inizializzazione ATM WWS LOG
			inizializzaAttributoAtmWwsLog(ordAss, AurigaWwsMethods.recediAssistenza);

			URL url = new URL(urlConnection);

			logger.info("Cerco di chiamare il servizio al seguente url: "+url.getHost()+":"+url.getPort());
			ScambioTicketServiceService service = new ScambioTicketServiceServiceLocator();
			ScambioTicketServiceSoapBindingStub scambioTicket = (ScambioTicketServiceSoapBindingStub) service.getScambioTicketService(url);

			// imposta il timeout
			String timeout = ConfigTable.get("ATM_WWS_TIMEOUT_TICK");
			scambioTicket.setTimeout(Integer.parseInt(timeout));

			logger.debug("Ottenuto service");


			logger.info("Vado a costruire l'oggetto ScambioTicketService");

			logger.info("Preparo i dati per il metodo di recessione ordine");

			String codAbi = "";
			String codAtm = "";
			String numOrd = "";
			String codOp = "";
			String note = ""; // notaCorrente
			String codMarcaAuriga = "";
			// The withdrawal date is sent as a Calendar, filled from getDtBlocco after the notes
			// are built.
			Calendar dataAnnullamento = null; // dtBlocco


			if (ordAss.getAnFornitore()==null){
				throw new BusinessException("Ordine assistenza mal formato. Fornitore inesistente");
			}


			// il codice fornitore da passare qui è quello simbolico e non quello di auriga
			// quindi lo converto
			AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
			codMarcaAuriga = fornDAO.getFornAurigaDaFornSimbol(ordAss.getAnFornitore().getCodFornitore(), ordAss.getNumOrdine());

			if (ordAss.getAtmTermTest()==null){
				throw new BusinessException("Ordine assistenza mal formato. Term test inesistente");
			}

			codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
			codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();

			if (ordAss.getNumOrdine()==null){
				throw new BusinessException("Ordine assistenza mal formato. Numero ordine inesistente");
			}
			numOrd = ordAss.getNumOrdine().toString();

			if (ordAss.getSiOperatoreByCodOperMod()==null){
				throw new BusinessException("Ordine assistenza mal formato. Operatore di inserimento inesistente");
			}
			codOp = ordAss.getSiOperatoreByCodOperMod().getCodOperatore().toString();


			// leggo il prefisso per costruire il corpo della nota da mandare ad Auriga
			AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
			// The IVR prefix is fetched whether or not there is any note, but it is applied only
			// when some note text results.
			String prefix = ordAssBl.getPrefixIvrPerNote(ordAss);

			// The temporary note goes first and the block note is appended after it with a label:
			// temporary "a" and block "b" give "a NOTE RECESSIONE: b"; block note alone gives
			// "NOTE RECESSIONE: b"; temporary note alone gives "a".
			if (StringUtil.isNotEmpty(ordAss.getNoteTemp())) {
				note = ordAss.getNoteTemp();
			}

			if (StringUtil.isNotEmpty(ordAss.getNoteBloccoTemp())) {
				if (StringUtil.isNotEmpty(note)) {
					// The space is added only when a temporary note exists, so a block note alone
					// does not start with a blank.
					note = note+" ";
				}
				note = note+"NOTE RECESSIONE: "+ordAss.getNoteBloccoTemp();
			}

			ReportBl repBl = new ReportBl();
			// Newlines are escaped on the combined text and the prefix is placed in front
			// afterwards, so the prefix itself is never escaped. When both notes are empty, "" is
			// sent with no prefix.
			if (StringUtil.isNotEmpty(note)) {
				note = prefix+repBl.escapeNewLine(note);
			}

			// The block date is required; a missing one is reported like the other validation
			// failures, as ERR_SIM.
			if (ordAss.getDtBlocco()==null){
				throw new BusinessException("Ordine assistenza mal formato. Data di recessione inesistente");
			}

			// Any failure while filling the Calendar is rewrapped as BusinessException, so it
			// reaches the validation handler rather than the Throwable one; both record ERR_SIM.
			try {
				dataAnnullamento = Calendar.getInstance();
				dataAnnullamento.setTime(ordAss.getDtBlocco());
			}
			catch(Exception e){
				throw new BusinessException("Ordine assistenza mal formato. Data annullamento non valida");
			}

			logger.info("Effettuo la chiamata al metodo recediOrdineAssistenza");

			logger.debug("codAbi: " + codAbi);
			logger.debug("codAtm: " + codAtm);
			logger.debug("numOrd: " + numOrd);
			logger.debug("codOp: " + codOp);
			logger.debug("note: " + note);
			logger.debug("codMarcaAuriga: " + codMarcaAuriga);
			logger.debug("workorder: " + ordAss.getWorkorder());


			// The remote call receives the Calendar built above, so the date sent follows the
			// default time zone used by Calendar.getInstance.
			int ritornoChiamata = scambioTicket.recediOrdineAssistenza(codAbi,
					codAtm,
					numOrd,
					codOp,
					note,
					dataAnnullamento,
					Integer.parseInt(codMarcaAuriga));

			// esegue il parse dell'esito chiamata da int a string
			esitoChiamata = Integer.toString(ritornoChiamata);

			// A nonzero code is logged as the result before the exception is filled and thrown;
			// the first handler below passes it through.
			if (!esitoChiamata.equals("0")){
				String messaggio = "KO, metodo "+AurigaWwsMethods.recediAssistenza+" non eseguito correttamente Valore di Ritorno chiamata: "+esitoChiamata;
				AurigaWwsException eccezione = new AurigaWwsException();
				finalizzaAttributoWwsLog(ordAss, messaggio, esitoChiamata);
				componiAurigaException(eccezione);
				throw eccezione;
			}

			String messaggio = "OK, chiamata a WWS andata a buon fine";
			finalizzaAttributoWwsLog(ordAss, messaggio, esitoChiamata);


			logger.info("Fine chiamata  metodo recediOrdineAssistenza");
			logger.info("Esito chiamata: "+esitoChiamata);
			logger.debug("FINE - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.recediAssistenza);
			return esitoChiamata;
		}
		catch (AurigaWwsException auExc){


			// Must stay before the BusinessException and Throwable handlers so the logged service
			// code is not replaced with ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage() +" - "+AtmUtil.stack2string(auExc));
			logger.debug("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage());

			throw auExc;

		}
		catch(BusinessException be){


			// Covers the null checks and the Calendar rewrap above; the caller receives the
			// log-based message, not the specific validation text.
			logger.error("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + be.getMessage() +" - "+AtmUtil.stack2string(be));
			logger.debug("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + be.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.recediAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);


			throw eccezione;
		}
		catch(RemoteException re){
			// Withdrawal has no BadFornitoreException handler, so any such exception is handled by
			// whichever later clause matches its type.
			logger.error("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [RemoteException] " + re.getMessage() +" - "+AtmUtil.stack2string(re));
			logger.debug("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [RemoteException] " + re.getMessage());

			// in caso di timeout del ws, si puo' capire verificando l'eccezione nestata
			// SOCKET TIME OUT EXCEPTION!
			String erroreChiamata = "";
			// A timeout is recognized only by the class name appearing in the RemoteException
			// message text.
			if (verificaEsistenzaSocketTimeoutNestedException(re)) {
				erroreChiamata = "TIMEOUT";
			}
			else {
				erroreChiamata = "ERR_SIM";
			}

			String esito = "KO, metodo "+AurigaWwsMethods.recediAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, erroreChiamata);
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(MalformedURLException me){
			// Raised before the stub exists, so the service was never contacted.
			logger.error("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage() +" - "+AtmUtil.stack2string(me));
			logger.debug("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.recediAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(ServiceException se){
			// Recorded as ERR_SIM together with the other setup failures.
			logger.error("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [ServiceException] " + se.getMessage() +" - "+AtmUtil.stack2string(se));
			logger.debug("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [ServiceException] " + se.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.recediAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}

		catch (Throwable e) {

			// Runtime failures and Errors on the withdrawal path end here as ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [Exception] " + e.getMessage() +" - "+AtmUtil.stack2string(e));
			logger.debug("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: [Exception] " + e.getMessage());


			String esito = "KO, metodo "+AurigaWwsMethods.recediAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);
			throw eccezione;
		}

	}

	/**
	 * Closes an order, sending the verbal notes and the end date. It is the only operation here
	 * that also stores the raw service code on the exception through setEsitoChiamata, so callers
	 * can read the code without parsing the result text.
	 */
	@Override
	public String evadiOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, BusinessException, AurigaWwsException {

		String esitoChiamata = "";
		try {

			logger.debug("INIZIO - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.evadiAssistenza);

			if (ordAss==null){
				throw new BusinessException("Ordine assistenza inesistente");
			}


			// inizializzazione ATM WWS LOG
			inizializzaAttributoAtmWwsLog(ordAss, AurigaWwsMethods.evadiAssistenza);

			URL url = new URL(urlConnection);

			logger.info("Cerco di chiamare il servizio al seguente url: "+url.getHost()+":"+url.getPort());
			ScambioTicketServiceService service = new ScambioTicketServiceServiceLocator();
			ScambioTicketServiceSoapBindingStub scambioTicket = (ScambioTicketServiceSoapBindingStub) service.getScambioTicketService(url);

			// imposta il timeout
			String timeout = ConfigTable.get("ATM_WWS_TIMEOUT_TICK");
			scambioTicket.setTimeout(Integer.parseInt(timeout));

			logger.debug("Ottenuto service");


			logger.info("Preparo i dati per il metodo di evasione ordine");

			String codAbi = "";
			String codAtm = "";
			String numOrd = "";
			String codOp = "";
			String note = ""; // noteVerbale
			String codMarcaAuriga = "";

			if (ordAss.getAnFornitore()==null){
				throw new BusinessException("Ordine assistenza mal formato. Fornitore inesistente");
			}

			// il codice fornitore da passare qui è quello simbolico e non quello di auriga
			// quindi lo converto
			AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
			// The mapped brand code is parsed to an int at the remote call, so a null or
			// non-numeric mapping surfaces as NumberFormatException in the Throwable handler.
			codMarcaAuriga = fornDAO.getFornAurigaDaFornSimbol(ordAss.getAnFornitore().getCodFornitore(), ordAss.getNumOrdine());


			if (ordAss.getAtmTermTest()==null){
				throw new BusinessException("Ordine assistenza mal formato. Term test inesistente");
			}

			codAbi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
			codAtm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();

			if (ordAss.getNumOrdine()==null){
				throw new BusinessException("Ordine assistenza mal formato. Numero ordine inesistente");
			}
			numOrd = ordAss.getNumOrdine().toString();

			if (ordAss.getSiOperatoreByCodOperMod()==null){
				throw new BusinessException("Ordine assistenza mal formato. Operatore di inserimento inesistente");
			}
			codOp = ordAss.getSiOperatoreByCodOperMod().getCodOperatore().toString();


			// The verbal note is sent with newlines escaped and without any prefix; when it is
			// empty, "" is sent.
			if (StringUtil.isNotEmpty(ordAss.getNoteVerbale())) {
				ReportBl repBl = new ReportBl();
				note = repBl.escapeNewLine(ordAss.getNoteVerbale());
			}

			// The end date is required; a missing one is recorded as ERR_SIM through the
			// BusinessException handler.
			if (ordAss.getDtFine()==null){
				throw new BusinessException("Ordine assistenza mal formato. Data evasione inesistente");
			}

			// Unlike withdrawal, filling this Calendar is not wrapped in its own try, so a failure
			// here would reach the Throwable handler rather than the BusinessException one.
			Calendar dataEvasione = Calendar.getInstance();
			dataEvasione.setTime(ordAss.getDtFine());


			logger.info("Effettuo la chiamata al metodo evadiOrdineAssistenza");

			logger.debug("codAbi: " + codAbi);
			logger.debug("codAtm: " + codAtm);
			logger.debug("numOrd: " + numOrd);
			logger.debug("codOp: " + codOp);
			logger.debug("note: " + note);
			logger.debug("codMarcaAuriga: " + codMarcaAuriga);
			logger.debug("workorder: " + ordAss.getWorkorder());

			// The verbal note and the end date take the place of the free note used by the other
			// operations.
			int ritornoChiamata = scambioTicket.evadiOrdineAssistenza(codAbi,
					codAtm,
					numOrd,
					codOp,
					note,
					dataEvasione,
					Integer.parseInt(codMarcaAuriga));

			// esegue il parse dell'esito chiamata da int a string
			esitoChiamata = Integer.toString(ritornoChiamata);

			// On a nonzero code the log is finalized before componiAurigaException reads it, so
			// the exception carries the KO result and elapsed time.
			if (!esitoChiamata.equals("0")){
				String messaggio = "KO, metodo "+AurigaWwsMethods.evadiAssistenza+" non eseguito correttamente. Valore di Ritorno chiamata: "+esitoChiamata;
				AurigaWwsException eccezione = new AurigaWwsException();
				finalizzaAttributoWwsLog(ordAss, messaggio, esitoChiamata);
				componiAurigaException(eccezione);
				// Set after composition because componiAurigaException copies only log fields and
				// does not fill the service code on its own.
				eccezione.setEsitoChiamata(esitoChiamata);
				throw eccezione;
			}

			String messaggio = "OK, chiamata a WWS andata a buon fine";
			finalizzaAttributoWwsLog(ordAss, messaggio, esitoChiamata);



			logger.info("Fine chiamata  metodo evadiOrdineAssistenza");
			logger.info("Esito chiamata: "+esitoChiamata);
			logger.debug("FINE - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.evadiAssistenza);
			return esitoChiamata;

		}

		catch (AurigaWwsException auExc) {


			// Passes through the exception built above with its service code intact.
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage() +" - "+AtmUtil.stack2string(auExc));
			logger.debug("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage());

			throw auExc;
		}
		catch (BadFornitoreException badForn) {
			// fornitore invalido o mancante: l'errore viene registrato e rilanciato

			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [BadFornitoreException] " + badForn.getMessage() +" - "+AtmUtil.stack2string(badForn));
			// The composed exception's message is replaced below with the supplier error text, so
			// the caller sees that rather than the KO message written to the log.
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [BadFornitoreException] " + badForn.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.evadiAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "BAD_FORN");
			componiAurigaException(eccezione);
			eccezione.setMessage(badForn.getMessage());
			throw eccezione;
		}
		catch(BusinessException be){


			// Validation failures of the closing path, recorded as ERR_SIM; the exception carries
			// no esitoChiamata value here.
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + be.getMessage() +" - "+AtmUtil.stack2string(be));
			logger.debug("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [BusinessException] " + be.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.evadiAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(RemoteException re){
			// Timeout detection follows the same message-text rule as the other operations.
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [RemoteException] " + re.getMessage() +" - "+AtmUtil.stack2string(re));
			logger.debug("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [RemoteException] " + re.getMessage());

			// in caso di timeout del ws, si puo' capire verificando l'eccezione nestata
			// SOCKET TIME OUT EXCEPTION!
			String erroreChiamata = "";
			// TIMEOUT and ERR_SIM are the two labels this handler can write into the log result.
			if (verificaEsistenzaSocketTimeoutNestedException(re)) {
				erroreChiamata = "TIMEOUT";
			}
			else {
				erroreChiamata = "ERR_SIM";
			}

			String esito = "KO, metodo "+AurigaWwsMethods.evadiAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, erroreChiamata);
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(MalformedURLException me){
			// Nothing has been sent; recorded as ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage() +" - "+AtmUtil.stack2string(me));
			logger.debug("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.evadiAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(ServiceException se){
			// Recorded as ERR_SIM, with the exception type visible only in the error log line.
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [ServiceException] " + se.getMessage() +" - "+AtmUtil.stack2string(se));
			logger.debug("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [ServiceException] " + se.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.evadiAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch (Throwable e) {

			// Runtime failures and Errors on the closing path end here as ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [Exception] " + e.getMessage() +" - "+AtmUtil.stack2string(e));
			logger.debug("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: [Exception] " + e.getMessage());


			String esito = "KO, metodo "+AurigaWwsMethods.evadiAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}

	}



	/**
	 * Pushes an ATM registry record to the remote alignment service, choosing between two
	 * generated client versions by configuration. It takes an AtmAnagraficaOnlineAtm rather than
	 * an order, so it uses the registry overloads of the log helpers, which record ABI and ATM
	 * codes instead of an order number.
	 */
	@Override
	public String allineaAnagraficaAtm(
			AtmAnagraficaOnlineAtm anagOnlineAtm)
			throws BusinessException, AurigaWwsException {

		String esitoChiamata = "";
		// Starts at 0 and is overwritten by whichever branch runs; both branches assign it before
		// it is read.
		int ritornoChiamata = 0;
		String messaggio = "";

		try {

			logger.debug("INIZIO - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.allineaAnagAtm);

			// inizializzazione ATM WWS LOG
			inizializzaAttributoAtmWwsLog(anagOnlineAtm, AurigaWwsMethods.allineaAnagAtm);

			// se usare la versione 1.3 o la versione 1.4 del servizio in dipendenza della config
			boolean useMonMappe = false;
			// Version 1.4 is used only when ATM_WWS_ANAG_VER is present and equals
			// AppConfig.WWS_ANAG_VER_MON_MAPPE; a missing key or any other value selects 1.3. The
			// key is read twice, once for the null test and once for the comparison.
			if (ConfigTable.get("ATM_WWS_ANAG_VER")!=null && ConfigTable.get("ATM_WWS_ANAG_VER").equals(AppConfig.WWS_ANAG_VER_MON_MAPPE)) {
				useMonMappe = true;
				logger.info("Uso la versione 1.4 (aggiunti monitoraggio e mappe variabili) del servizio di allineamento anagrafica");
			}
			else {
				logger.info("Uso la versione 1.3 (aggiunta descrizione ubicazione) del servizio di allineamento anagrafica");
			}

			URL url = new URL(urlConnection);
			logger.info("Cerco di chiamare il servizio al seguente url: "+url.getHost()+":"+url.getPort());

			// Registry calls use their own timeout key, ATM_WWS_TIMEOUT_ANAG, separate from the
			// one used for order operations; it is parsed inside whichever branch runs.
			String timeout = ConfigTable.get("ATM_WWS_TIMEOUT_ANAG");

			// The branches mirror each other but use stub and bean classes from different
			// generated packages, so each converter must match its stub: the 1.3 converter feeds
			// the 1.3 stub and the 1.4 converter the 1.4 stub.
			if (!useMonMappe) {
				// usando il servizio WWS 1.3
				AllineamentoAnagraficaServiceService service = new AllineamentoAnagraficaServiceServiceLocator();
				AllineamentoAnagraficaServiceSoapBindingStub allineamentoAnag = (AllineamentoAnagraficaServiceSoapBindingStub) service.getAllineamentoAnagraficaService(url);
				allineamentoAnag.setTimeout(Integer.parseInt(timeout));

				logger.debug("Ottenuto service");
				logger.info("Vado a costruire l'oggetto AnagraficaAtm");


				// The entity is converted into the 1.3 request bean before the call.
				AnagraficaAtm anagAtm = AurigaWwsUtil.convertAtmAnagraficaOnlineAtm_1_3(anagOnlineAtm);

				logger.info("Effettuo la chiamata al metodo allineamentoAnagrafica");

				ritornoChiamata = allineamentoAnag.allineamentoAnagrafica(anagAtm);
			}
			else {
				// usando il servizio 1.4 in cui vi sono mappa variabili
				com.meltalio.wws_14.allineamentoAnagrafica.engine.AllineamentoAnagraficaServiceService
				service = new com.meltalio.wws_14.allineamentoAnagrafica.engine.AllineamentoAnagraficaServiceServiceLocator();
				// Fully qualified names are needed because these classes share simple names with
				// the imported 1.3 classes.
				com.meltalio.wws_14.allineamentoAnagrafica.engine.AllineamentoAnagraficaServiceSoapBindingStub
				allineamentoAnag = (com.meltalio.wws_14.allineamentoAnagrafica.engine.AllineamentoAnagraficaServiceSoapBindingStub) service.getAllineamentoAnagraficaService(url);
				allineamentoAnag.setTimeout(Integer.parseInt(timeout));

				logger.debug("Ottenuto service");
				logger.info("Vado a costruire l'oggetto AnagraficaAtm");

				// The 1.4 converter produces the bean type from the 1.4 package that this stub
				// accepts.
				com.meltalio.wws_14.allineamentoAnagrafica.bean.AnagraficaAtm anagAtm = AurigaWwsUtil.convertAtmAnagraficaOnlineAtm_1_4(anagOnlineAtm);

				logger.info("Effettuo la chiamata al metodo allineamentoAnagrafica");

				ritornoChiamata = allineamentoAnag.allineamentoAnagrafica(anagAtm);
			}


			// esegue il parse dell'esito chiamata da int a string
			esitoChiamata = Integer.toString(ritornoChiamata);

			// Result handling matches the order operations, except that the messages here begin
			// with a space.
			if (!esitoChiamata.equals("0")){

				messaggio = " KO, metodo "+AurigaWwsMethods.allineaAnagAtm+" non eseguito correttamente Valore di Ritorno chiamata: "+esitoChiamata;
				AurigaWwsException eccezione = new AurigaWwsException();
				finalizzaAttributoWwsLog(anagOnlineAtm, messaggio, esitoChiamata);

				componiAurigaException(eccezione);

				throw eccezione;

			}

			// Success finalizes the registry log with "OK. codAuriga: 0" and the elapsed time.
			messaggio = " OK, chiamata a WWS andata a buon fine";
			finalizzaAttributoWwsLog(anagOnlineAtm, messaggio, esitoChiamata);

			logger.info("Fine chiamata  metodo allineamentoAnagrafica");
			logger.info("Esito chiamata: "+esitoChiamata);
			logger.debug("FINE - Chiamata a WS Auriga, metodo :"+AurigaWwsMethods.allineaAnagAtm);

			// As with the order operations, this path returns only "0".
			return esitoChiamata;
		}
		catch (AurigaWwsException auExc){


			// Must stay first so the logged service code of a refused alignment is not rewritten
			// by the later handlers.
			logger.error("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage() +" - "+AtmUtil.stack2string(auExc));
			logger.debug("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [BusinessException] " + auExc.getMessage());

			throw auExc;

		}
		catch(BusinessException be){


			// Reached by business-layer failures during the call, recorded as ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [BusinessException] " + be.getMessage() +" - "+AtmUtil.stack2string(be));
			logger.debug("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [BusinessException] " + be.getMessage());


			String esito = "KO, metodo "+AurigaWwsMethods.allineaAnagAtm+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(anagOnlineAtm, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(RemoteException re){
			// The error log line keeps the stack trace; the log record keeps only the chosen
			// label.
			logger.error("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [RemoteException] " + re.getMessage() +" - "+AtmUtil.stack2string(re));
			logger.debug("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [RemoteException] " + re.getMessage());

			// in caso di timeout del ws, si puo' capire verificando l'eccezione nestata
			// SOCKET TIME OUT EXCEPTION!
			String erroreChiamata = "";
			// TIMEOUT is chosen only when SocketTimeoutException appears in the exception message.
			if (verificaEsistenzaSocketTimeoutNestedException(re)) {
				erroreChiamata = "TIMEOUT";
			}
			else {
				erroreChiamata = "ERR_SIM";
			}

			String esito = "KO, metodo "+AurigaWwsMethods.allineaAnagAtm+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(anagOnlineAtm, esito, erroreChiamata);
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(MalformedURLException me){
			// Raised before either stub is created, so the service was not contacted.
			logger.error("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage() +" - "+AtmUtil.stack2string(me));
			logger.debug("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [MalformedURLException] " + me.getMessage());


			String esito = "KO, metodo "+AurigaWwsMethods.allineaAnagAtm+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(anagOnlineAtm, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch(ServiceException se){
			// Recorded as ERR_SIM like the other setup failures.
			logger.error("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [ServiceException] " + se.getMessage() +" - "+AtmUtil.stack2string(se));
			logger.debug("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [ServiceException] " + se.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.allineaAnagAtm+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(anagOnlineAtm, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}
		catch (Throwable e) {

			// Runtime failures, such as a conversion error or a bad timeout value, and Errors end
			// here as ERR_SIM.
			logger.error("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [Exception] " + e.getMessage() +" - "+AtmUtil.stack2string(e));
			logger.debug("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: [Exception] " + e.getMessage());

			String esito = "KO, metodo "+AurigaWwsMethods.allineaAnagAtm+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			finalizzaAttributoWwsLog(anagOnlineAtm, esito, "ERR_SIM");
			componiAurigaException(eccezione);

			throw eccezione;
		}

	}

	/**
	 * inizializza l'attributo <b>ATM_WWS_LOG result</b>
	 * @param anagOnlineAtm
	 * @param metodo
	 */
	public void inizializzaAttributoAtmWwsLog(AtmAnagraficaOnlineAtm anagOnlineAtm, String metodo) {
		//inizializzazione AurigaWwsLog Object
		Date dtChiamata = Calendar.getInstance().getTime();
		// The start time is also kept in milliseconds outside the log, so finalization can compute
		// the elapsed time by subtraction.
		Long msDtChiamata = dtChiamata.getTime();
		// Registry calls are logged with context "N", order calls with "S"; both set simulation to
		// "N".
		String contesto = "N";
		String simulazione = "N";
		// The ABI and ATM codes come from the registry id's codabi and codsportello; no order
		// number is set on this path.
		String codAbi = anagOnlineAtm.getId().getCodabi();
		String codAtm = anagOnlineAtm.getId().getCodsportello();

		// A fresh log object replaces whatever the previous call left, so each operation starts
		// its own record; the finalize helpers and componiAurigaException read it back through
		// getLogResult.
		AtmWwsLog wwsLog = new AtmWwsLog();
		wwsLog.setAwlDtChiamata(dtChiamata);
		wwsLog.setAwlCodAbi(codAbi);
		wwsLog.setAwlCodAtm(codAtm);
		wwsLog.setAwlContesto(contesto);
		wwsLog.setAwlSimulazione(simulazione);
		wwsLog.setAwlOperazione(metodo);
		// set values
		setLogResult(wwsLog);
		setMsInizioChiamata(msDtChiamata);
	}

	/**
	 * finalizza l'attributo <em>ATM_WWS_LOG result</em>
	 * @param anagOnlineAtm
	 * @param messaggio
	 * @param esito
	 */
	public void finalizzaAttributoWwsLog(AtmAnagraficaOnlineAtm anagOnlineAtm,
			String messaggio,
			String esito) {
		//finalizzazione AurigaWwsLog Object
		AtmWwsLog wwsLog = getLogResult();

		// set values
		if (StringUtil.isNotEmpty(esito)){
			// Result text: "0" gives "OK. codAuriga: 0"; any other non-empty code, numeric or a
			// label such as TIMEOUT, ERR_SIM or BAD_FORN, gives "KO. codAuriga: " followed by that
			// code.
			if(!esito.equals("0")){
				wwsLog.setAwlRisultato("KO. codAuriga: "+esito);
			}
			else {
				wwsLog.setAwlRisultato("OK. codAuriga: "+esito);
			}
		}
		else {
			// An empty or null code records the bare "0" as the result.
			wwsLog.setAwlRisultato("0");
		}


		wwsLog.setAwlMessage(messaggio);
		Date dtFineChiamata = Calendar.getInstance().getTime();
		Long msDtFineChiamata = dtFineChiamata.getTime();
		// Elapsed time is end minus start in milliseconds, using the start stored by the matching
		// initialization: start 1,000 and end 1,850 give 850.
		Long diffMillisec = msDtFineChiamata - getMsInizioChiamata();

		wwsLog.setAwlElapsedTime(diffMillisec);

		// set values
		setLogResult(wwsLog);
	}

	/**
	 * inizializza l'attributo <b>ATM_WWS_LOG result</b>
	 * @param ordAss
	 * @param metodo
	 */
	public void inizializzaAttributoAtmWwsLog(AtmOrdineAssistenza ordAss, String metodo) {
		//inizializzazione AurigaWwsLog Object
		Date dtChiamata = Calendar.getInstance().getTime();
		// As in the registry overload, the start time is stored apart from the log for the
		// elapsed-time calculation.
		Long msDtChiamata = dtChiamata.getTime();
		String contesto = "S";
		String simulazione = "N";
		// Calls toString on the order number, so the order and its number must both be non-null
		// when this runs; ABI and ATM codes are not set on order logs.
		String numOrdAss = ordAss.getNumOrdine().toString();

		AtmWwsLog wwsLog = new AtmWwsLog();
		wwsLog.setAwlDtChiamata(dtChiamata);
		wwsLog.setAwlNumOrdAss(numOrdAss);
		wwsLog.setAwlContesto(contesto);
		wwsLog.setAwlSimulazione(simulazione);
		wwsLog.setAwlOperazione(metodo);
		// set values
		setLogResult(wwsLog);
		// Overwrites the start time of any earlier call, so finalization always measures from the
		// most recent initialization.
		setMsInizioChiamata(msDtChiamata);
	}

	/**
	 * finalizza l'attributo <em>ATM_WWS_LOG result</em>
	 * @param ordAss
	 * @param messaggio
	 * @param esito
	 */
	public void finalizzaAttributoWwsLog(AtmOrdineAssistenza ordAss,
			String messaggio,
			String esito) {
		//finalizzazione AurigaWwsLog Object
		AtmWwsLog wwsLog = getLogResult();

		// set values
		if (StringUtil.isNotEmpty(esito)){
			// Same result rules as the registry overload: "0" gives OK, any other non-empty code
			// gives KO with that code appended.
			if(!esito.equals("0")){
				wwsLog.setAwlRisultato("KO. codAuriga: "+esito);
			}
			else {
				wwsLog.setAwlRisultato("OK. codAuriga: "+esito);
			}
		}
		else {
			// An empty or null code records "0" as the result.
			wwsLog.setAwlRisultato("0");
		}


		wwsLog.setAwlMessage(messaggio);
		Date dtFineChiamata = Calendar.getInstance().getTime();
		Long msDtFineChiamata = dtFineChiamata.getTime();
		// The difference relies on setMsInizioChiamata having been called by the initialization of
		// this same operation.
		Long diffMillisec = msDtFineChiamata - getMsInizioChiamata();

		wwsLog.setAwlElapsedTime(diffMillisec);

		// set values
		setLogResult(wwsLog);
	}

	/**
	 * Copia nell'eccezione i valori valorizzati del log WWS corrente
	 * @param eccezione
	 */
	public void componiAurigaException(AurigaWwsException eccezione) {
		// Every field is copied only when set, so a log that has been finalized supplies message,
		// result and elapsed time, while one only initialized supplies just operation, date,
		// context and simulation; calling this before finalization would leave those fields out.
		AtmWwsLog wwsLog = getLogResult();
		// operation
		if (StringUtil.isNotEmpty(wwsLog.getAwlOperazione())) {
			eccezione.setOperation(wwsLog.getAwlOperazione());
		}

		// data chiamata
		if (wwsLog.getAwlDtChiamata()!=null) {
			eccezione.setDtCall(wwsLog.getAwlDtChiamata());
		}
		// numero ordine
		if (StringUtil.isNotEmpty(wwsLog.getAwlNumOrdAss())) {
			eccezione.setNumOrdAss(wwsLog.getAwlNumOrdAss());
		}
		// tipo contesto
		if (StringUtil.isNotEmpty(wwsLog.getAwlContesto())) {
			eccezione.setContext(wwsLog.getAwlContesto());
		}
		// simulazione si, no
		if (StringUtil.isNotEmpty(wwsLog.getAwlSimulazione())) {
			eccezione.setIsSimulation(wwsLog.getAwlSimulazione());
		}
		//tempo trascorso tra la chiamata
		if (wwsLog.getAwlElapsedTime()!=null) {
			eccezione.setElapsedTime(wwsLog.getAwlElapsedTime());
		}
		// messaggio
		if (StringUtil.isNotEmpty(wwsLog.getAwlMessage())) {
			// The message copied here is the log message; callers that want a different text call
			// setMessage afterwards, as the BadFornitoreException handlers do.
			eccezione.setMessage(wwsLog.getAwlMessage());
		}

		// risultato
		if (StringUtil.isNotEmpty(wwsLog.getAwlRisultato())) {
			// The result is the formatted text such as "KO. codAuriga: TIMEOUT", not the bare
			// code; the closing operation adds the bare code separately.
			eccezione.setResult(wwsLog.getAwlRisultato());
		}
		// codice abi dell'atm
		if (StringUtil.isNotEmpty(wwsLog.getAwlCodAbi())) {
			// ABI and ATM codes are written to the log only by the registry initialization, so on
			// order exceptions these stay unset and the order number identifies the call.
			eccezione.setCodAbi(wwsLog.getAwlCodAbi());
		}
		// codice atm
		if (StringUtil.isNotEmpty(wwsLog.getAwlCodAtm())) {
			eccezione.setCodAtm(wwsLog.getAwlCodAtm());
		}
	}



	/**
	 * Metodo che verifica l'esistenza all'interno della stringa di errore
	 * proveniente dalla RemoteException della scritta classica di timeout, ossia:
	 *
	 * SocketTimeoutException
	 *
	 * @param re
	 * @return boolean
	 */
	public boolean verificaEsistenzaSocketTimeoutNestedException(RemoteException re) {

		// A null exception or an empty message gives false, so the caller records ERR_SIM in those
		// cases.
		boolean existsNestedSocketTimeoutException = false;
		if (re==null) {
			return existsNestedSocketTimeoutException;
		}
		String excMessage = re.getMessage();
		if (StringUtil.isNotEmpty(excMessage)) {
			// A plain substring search on the message text: "java.net.SocketTimeoutException: Read
			// timed out" gives true, "Connection refused" gives false. Only the outer exception's
			// message is searched, not its chain of causes.
			int index = excMessage.indexOf("SocketTimeoutException");
			if (index<0) {
				existsNestedSocketTimeoutException = false;
			}
			else {
				existsNestedSocketTimeoutException = true;
			}

			return existsNestedSocketTimeoutException;
		}

		return existsNestedSocketTimeoutException;
	}

	/**
	 * Metodo che verifica se utilizzare il vecchio servizio di allineamento anagrafica
	 * @return boolean con il valore da utilizzare nella chiamata al servizio
	 */
	public boolean checkUseOldAnagService() {
		// False is the default and the fallback for every case not matched below.
		boolean useOld = false;
		try {
			// Reads the ATM_WWS_ANAG_OLD_WS configuration key as text.
			String chiave = ConfigTable.get("ATM_WWS_ANAG_OLD_WS");
			if (StringUtil.isNotEmpty(chiave)) {
				// "S" returns true and "N" returns false; any other text, a missing key or an
				// empty value also returns false, and the match is case-sensitive.
				if (chiave.equals("S")) {
					useOld = true;
				}
				else if (chiave.equals("N")) {
					useOld = false;
				}
			}
		}
		catch (Exception exc) {
			// Any exception while reading the configuration is logged at fatal level and the
			// method still returns false instead of propagating it.
			logger.fatal("Impossibile stabilire la tipologia di servizio di allineamento anagrafica da utilizzare",exc);
			useOld = false;
		}

		return useOld;
	}
}
