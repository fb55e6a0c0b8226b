/*
 * Exposes web-service operations on ATM assistance orders and activities: closing from the ATM
 * operator panel, updating, withdrawing, closing, blocking, checking that an ATM exists and
 * finding the oldest matching order. Most public methods follow the same sequence. They resolve
 * the operator with checkAndFindUtente, log in with loginWebServices and check the ABI with
 * isUtenteAutorizzatoAbi. They then change the entity, record the call with
 * insertTracciamentoChiamataWs and commit through the static HibernateSessionFactory transaction.
 * On failure they roll back and return an error string instead of throwing. evadiAttAssDaAtm and
 * evadiOrdineAssistenza both hand the actual closing to eseguiEvadiOrdineAssistenza. Its
 * raiseException flag decides whether a problem aborts the closing or is only appended to a shared
 * StringBuilder so the closing can go ahead.
 */
package it.keyclient.atm.wws.simbolServices;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.DateBl;
import it.keyclient.atm.bl.InvioOrdiniMailBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnPrestazioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmPrefattureFornitoriDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmStorWwsOrdassDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.ConfigurazioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnPrestazione;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnReleaseDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.Configurazione;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.exceptions.OrdAssException;
import it.keyclient.atm.host.HostException;
import it.keyclient.atm.host.SyncHostBl;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.formatters.Padder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields: every call builds its own DAOs and business objects, and the only state shared
 * between calls is the Hibernate session and transaction reached through HibernateSessionFactory.
 */
public class OrdAssServices {

	/**
	 * Evade ordine di assistenza/attivita', su chiamata del pannello operatore
	 * di una postazione ATM
	 * 
	 * @param workorder
	 *            : N.d'intervento arrivato in chiamata dall'ATM
	 * @param nomeTecnico
	 *            : nome tecnico del pannello operatore
	 * @param prestazione
	 *            : prestazione arrivata in chiamata dall'ATM
	 * @param interventoPagamento
	 *            : codice evasione arrivato in chiamata dall'ATM
	 * @param note
	 *            : note dell'assistenza/attivita'
	 * @param codAbi
	 *            : codice abi della postazione ATM
	 * @param codAtm
	 *            : codice atm della postazione ATM
	 * @param dataEvasione
	 *            : data evasione fine dell'assistenza/attivita'
	 * @param oreEvasione
	 *            : ore e minuti dell'evasione fine dell'assistenza/attivita'
	 *            (aggiunti in coda al campo dataEvasione)
	 * @param uid
	 *            : uid atm, da inserire in term_test
	 * @param codReleasePrelievo
	 *            : codice release prelievo (codice prodotto atm), arrivato in
	 *            chiamata dall'ATM
	 * @param sistOperativo
	 *            : sistema operativo, arrivato in chiamata dall'ATM
	 * @param numeroVerbale
	 *            : numero del verbale d'intervento
	 * @param codTecnico
	 *            : codice tecnico del pannello operatore
	 * @return esito dell'operazione (gli errori vengono segnalati via mail)
	 */
	public String evadiAttAssDaAtm(String workorder, String nomeTecnico, String prestazione, String interventoPagamento, String note,
			String codAbi, String codAtm, String dataEvasione, String oreEvasione, String uid, String codReleasePrelievo,
			String sistOperativo, String numeroVerbale, String codTecnico) {
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");
		log.info("Inizio servizio evadiLavAssistDaAtm ");

		SiOperatoreDAOCustom opDAO = new SiOperatoreDAOCustom();
		// Records whether the blocking-error mail has already gone out, so the check after the try
		// block does not send a second mail for the same call.
		boolean mailInviataErrBloccante = false;
		// Receives the result of the closing routine but is used only to decide whether to send an
		// error mail; the method itself returns ESITO_OP_OK at the end, and its errors are
		// reported by mail as its javadoc says.
		String returnResult = OrdAssServicesErrors.ESITO_OP_OK;
		OrdAssServicesUtils ordUtils = new OrdAssServicesUtils();
		// The four lists start empty rather than null, so the size() checks in the decision table
		// below are safe even when the workorder is empty and the workorder lookup is skipped.
		List<AtmOrdineAssistenza> ordAssByAbiAtmWorkorderAll = new ArrayList<AtmOrdineAssistenza>();
		List<AtmOrdineAssistenza> ordAssByAbiAtmWorkorderEvadibili = new ArrayList<AtmOrdineAssistenza>();
		List<AtmOrdineAssistenza> ordAssByAbiAtmAll = new ArrayList<AtmOrdineAssistenza>();
		List<AtmOrdineAssistenza> ordAssByAbiAtmEvadibili = new ArrayList<AtmOrdineAssistenza>();
		String msgErrOrdAss = "";
		AtmOrdineAssistenza assistenzaDaEvadere = null;
		List<AtmAttivita> attByWorkorderAll = new ArrayList<AtmAttivita>();
		List<AtmAttivita> attByWorkorderEvadibili = new ArrayList<AtmAttivita>();
		String msgErrAtt = "";
		AtmAttivita attDaEvadere = null;
		String codAbiPadded = "";

		log.info("Parametri di input - workorder: " + workorder + ", nomeTecnico: " + nomeTecnico + ", prestazione: " + prestazione
				+ ", interventoPagamento: " + interventoPagamento + ", Note: " + note + ", codAbi: " + codAbi + ", codAtm: " + codAtm
				+ ", dataEvasione: " + dataEvasione + ", oreEvasione: " + oreEvasione + ", uid: " + uid + ", codReleasePrelievo: "
				+ codReleasePrelievo + ", sistOperativo: " + sistOperativo + ", codTecnico: " + codTecnico);

		try {
			/* Recupero l'operatore WS */
			String codOperatore = "";
			try {
				// The web-service operator comes from the configuration key, not from the caller;
				// any failure reading it becomes a plain Exception, which the outer catch turns
				// into a rollback and a blocking-error mail.
				codOperatore = ConfigTable.get("ATMWS_OP_AURIGA");
			} catch (Exception exc) {
				throw new Exception("Impossibile ricavare operatore di default, parametro di configurazione mancante");
			}

			// checkAndFindUtente throws OrdAssException when the code is empty or unknown, and
			// Long.parseLong throws NumberFormatException when the configured value is not
			// numeric; both end in the outer catch.
			SiOperatore operatore = checkAndFindUtente(codOperatore);

			Utente utente = null;
			try {
				utente = opDAO.loginWebServices(operatore);
			} catch (Exception e) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_COSTRUZIONE_UTENTE);
			}

			ordUtils.checkAbiAtmNotEmpty(codAbi, codAtm);
			// The ABI is left-padded to width 5 for the DAO lookups and the activity closing,
			// while the error mails below still receive the caller's unpadded codAbi.
			codAbiPadded = new Padder().leftPad(5, codAbi);

			// An empty verbale number is replaced by a fixed placeholder, because
			// eseguiEvadiOrdineAssistenza rejects an empty numVerbale and parses it as a long.
			if (StringUtil.isEmpty(numeroVerbale)) {
				numeroVerbale = "1111111";
			}

			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(codOperatore, utente);

			// An empty normalized workorder disables every workorder-based lookup: only the
			// ABI/ATM-wide search runs, and activities are never searched.
			String workorderNorm = ordAssDAO.normalizzaWorkorder(workorder);

			/*
			 * Prima di tutto proviamo a determinare l'assistenza in stato
			 * evadibile da chiudere
			 */
			if (!workorderNorm.equals("")) {
				// Returns every order for the padded ABI, the ATM and the workorder, whatever its
				// state; the loop below keeps only those that AtmOrdineAssistenzaBL accepts as
				// closable.
				ordAssByAbiAtmWorkorderAll = ordAssDAO.getOrdAssByAbiAtmWorkorder(codAbiPadded, codAtm, workorderNorm);

				/* Cerco tra questi se ce ne sono di evadibili */
				if (ordAssByAbiAtmWorkorderAll != null) {
					Iterator<AtmOrdineAssistenza> iter = ordAssByAbiAtmWorkorderAll.listIterator();

					while (iter.hasNext()) {
						AtmOrdineAssistenza ord = iter.next();

						if (new AtmOrdineAssistenzaBL().ordAssEvadibile(ord)) {
							ordAssByAbiAtmWorkorderEvadibili.add(ord);
						}
					}
				}
			}

			// All orders for the ABI/ATM pair are read even when a workorder matched, because this
			// list is the fallback when no order carries the call's workorder and it also decides
			// below whether activities are searched.
			ordAssByAbiAtmAll = ordAssDAO.getOrdAssByAbiAtm(codAbiPadded, codAtm);

			if (ordAssByAbiAtmAll != null) {
				Iterator<AtmOrdineAssistenza> iter = ordAssByAbiAtmAll.listIterator();

				while (iter.hasNext()) {
					AtmOrdineAssistenza ord = iter.next();

					if (new AtmOrdineAssistenzaBL().ordAssEvadibile(ord)) {
						ordAssByAbiAtmEvadibili.add(ord);
					}
				}
			}

			StringBuilder sbuilder = new StringBuilder("");

			// Decision table. If orders match the workorder, exactly one closable match is chosen;
			// zero or several closable matches produce an error text. If none match, exactly one
			// closable order for the ABI/ATM is chosen even with a different workorder; zero or
			// several produce an error text. Example: workorder "W1" matches nothing, and the ATM
			// has one closable order with workorder "W2", so that order is closed and a mismatch
			// mail is sent later.
			if (ordAssByAbiAtmWorkorderAll.size() > 0) {
				/* Esistono ordini assistenza con questo workorder */
				if (ordAssByAbiAtmWorkorderEvadibili.size() == 0) {
					/*
					 * Il workorder della chiamata non corrisponde ad alcun
					 * ordine con stato valido
					 */
					if (ordAssByAbiAtmWorkorderAll.size() == 1) {
						msgErrOrdAss = "L'intervento con il workorder della chiamata e' gia' stato chiuso oppure non e' in uno stato evadible."
								+ getChiusuraAtmExcAppendix(ordAssByAbiAtmWorkorderAll.get(0));

					} else if (ordAssByAbiAtmWorkorderAll.size() > 1) {
						/* workorder non unico e stato non valido! */
						for (AtmOrdineAssistenza currOrdAss : ordAssByAbiAtmWorkorderAll) {
							sbuilder.append(getChiusuraAtmExcAppendix(currOrdAss));

						}
						msgErrOrdAss = "Esistono piu' interventi con il workorder della chiamata per la coppia abi/atm, ma sono tutti chiusi o in uno stato non evadibile."
								+ sbuilder.toString();
					}
				} else if (ordAssByAbiAtmWorkorderEvadibili.size() == 1) {
					/*
					 * Il workorder della chiamata corrisponde ad un ordine con
					 * stato valido
					 */
					assistenzaDaEvadere = ordAssByAbiAtmWorkorderEvadibili.get(0);
				} else if (ordAssByAbiAtmWorkorderEvadibili.size() > 1) {
					/* workorder non unico! */
					for (AtmOrdineAssistenza currOrdAss : ordAssByAbiAtmWorkorderEvadibili) {
						sbuilder.append(getChiusuraAtmExcAppendix(currOrdAss));
					}

					msgErrOrdAss = "Esiste piu' di un intervento evadibile con il workorder della chiamata per la coppia abi/atm."
							+ sbuilder.toString();
				}
			} else {
				/* Non esistono ordini assistenza con questo workorder */
				if (ordAssByAbiAtmEvadibili.size() == 0) {
					/* Non ci sono ordini in stato evadibile */
					for (AtmOrdineAssistenza currOrdAss : ordAssByAbiAtmAll) {
						/* escludo assistenze in stato evaso o recesso */
						if (!currOrdAss.getStatoOrdine().equals("40") && !currOrdAss.getStatoOrdine().equals("30")) {
							sbuilder.append(getChiusuraAtmExcAppendix(currOrdAss));
						}
					}

					// The description of closable states is appended only when at least one order
					// was listed, so an ATM with no open orders gets the bare message.
					if (!sbuilder.toString().equals("")) {
						sbuilder.append(new AtmOrdineAssistenzaBL().infoOrdAssEvadibili());
					}

					msgErrOrdAss = "Non ci sono interventi in uno stato evadibile per la coppia abi/atm." + sbuilder.toString();

				} else if (ordAssByAbiAtmEvadibili.size() == 1) {
					/* Trovato ordine corretto da evadere */
					assistenzaDaEvadere = ordAssByAbiAtmEvadibili.get(0);
				} else if (ordAssByAbiAtmEvadibili.size() > 1) {
					/* Troppi ordini in stato evadibile!! */
					boolean workorderPresent = false;
					boolean workorderAbsent = false;

					Iterator<AtmOrdineAssistenza> iter = ordAssByAbiAtmEvadibili.listIterator();

					while (iter.hasNext()) {
						AtmOrdineAssistenza ord = iter.next();

						// An order counts as having no workorder when the field is null or
						// normalizes to the empty string; the null test comes first so that
						// normalizzaWorkorder is only called on a non-null value here.
						if (ord.getWorkorder() == null || ordAssDAO.normalizzaWorkorder(ord.getWorkorder()).equals("")) {
							workorderAbsent = true;
						} else {
							workorderPresent = true;
						}
					}

					for (AtmOrdineAssistenza currOrdAss : ordAssByAbiAtmEvadibili) {
						sbuilder.append(getChiusuraAtmExcAppendix(currOrdAss));
					}

					// The two flags select one of three messages. Example: two closable orders,
					// one with workorder "A1" and one with none, set both flags, so the first
					// message is used. Every closable order is listed in the appended details in
					// all three cases.
					if (workorderPresent && workorderAbsent) {
						msgErrOrdAss = "Esistono piu' interventi evadibili per la coppia abi/atm, alcuni con workorder valorizzato e altri senza, ma non ci sono interventi in uno stato evadibile con il workorder della chiamata."
								+ sbuilder.toString();
					} else if (workorderPresent) {
						msgErrOrdAss = "Esistono piu' interventi evadibili per la coppia abi/atm, tutti con workorder valorizzato, ma non ci sono interventi in uno stato evadibile con il workorder della chiamata."
								+ sbuilder.toString();
					} else if (workorderAbsent) {
						msgErrOrdAss = "Esistono piu' interventi evadibili per la coppia abi/atm, nessuno con workorder valorizzato."
								+ sbuilder.toString();
					}
				}
			}

			if (assistenzaDaEvadere != null) {
				/* Abbiamo trovato l'ordine d'assistenza da chiudere */

				/* Controllo che la prestazione della chiamata esista a sistema */
				AnPrestazioneDAOCustom prestDAO = new AnPrestazioneDAOCustom();
				// The call's prestazione must exist before an assistance order is closed; a
				// missing one aborts here, before anything is written, and ends in a
				// blocking-error mail.
				AnPrestazione prestObj = prestDAO.findById(prestazione);

				if (prestObj == null) {
					throw new OrdAssException(OrdAssServicesErrors.NO_PREST_ORD_ASS);
				}
			}
			// Activities are searched only when no order was chosen and the ABI/ATM pair has no
			// closable order at all. With several closable orders the order error stands and
			// activities are not considered.
			if (assistenzaDaEvadere == null && ordAssByAbiAtmEvadibili.size() == 0) {
				/* Cerco le attivita', se non ho trovato assistenze */
				if (!workorderNorm.equals("")) {
					String codFornitore = "";

					// The supplier code for the activity DAO is taken from the operator's supplier
					// and stays empty when the operator has none.
					if (utente.getOperatore().getAnFornitore() != null) {
						codFornitore = utente.getOperatore().getAnFornitore().getCodFornitore();
					}

					AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(codFornitore, utente);
					attByWorkorderAll = attDAO.getAttivitaByAbiAtmWorkorder(codAbiPadded, codAtm, workorderNorm, false);

					/* Cerco tra queste se ce ne sono di aperte */
					if (attByWorkorderAll != null && attByWorkorderAll.size() > 0) {

						Iterator<AtmAttivita> iter = attByWorkorderAll.listIterator();

						while (iter.hasNext()) {
							AtmAttivita att = iter.next();

							if (new AtmAttivitaBL().attEvadibile(att)) {
								attByWorkorderEvadibili.add(att);
							}
						}
					}
				}
				// Exactly one open activity is chosen; several open ones are an error; with none
				// open, the message depends on how many activities carry the workorder in any
				// state.
				if (attByWorkorderEvadibili.size() == 1) {
					/* trovata esattamente un'attivita' aperta */
					attDaEvadere = attByWorkorderEvadibili.get(0);

				} else if (attByWorkorderEvadibili.size() > 1) {
					/* trovato piu' di un'attivita' aperta !!! */
					msgErrAtt = "Esistono piu' attivita' aperte con il workorder della chiamata.";
				} else if (attByWorkorderEvadibili.size() == 0) {
					// With no activity at all the activity message stays empty, so the
					// assistance-order message built above is the one thrown below.
					if (attByWorkorderAll.size() == 0) {
						msgErrAtt = "";
					} else if (attByWorkorderAll.size() == 1) {
						msgErrAtt = "Attivita' gia' evasa in precedenza " + getChiusuraAtmExcAppendix(attByWorkorderAll.get(0));
					} else {
						/* Vedo se ci sono piu' attivita' registrate con questo workorder */
						msgErrAtt = "Esistono piu' attivita' con il workorder della chiamata.";
					}
				}
			}
			// Example: an ATM with no orders and no activities reaches here with both targets null
			// and an empty activity message, so "Non ci sono interventi in uno stato evadibile..."
			// is thrown and mailed by the catch block.
			if (assistenzaDaEvadere == null && attDaEvadere == null) {
				/* Ne' assistenza ne' attivita' da evadere: errore */
				if (!msgErrAtt.equals("")) {
					throw new Exception(msgErrAtt);
				} else {
					throw new Exception(msgErrOrdAss);
				}
			}

			/* L'ordine d'assistenza o l'attivita' sono in uno stato evadibile */
			/* Eseguiamo la chiusura */
			if (assistenzaDaEvadere != null) {
				/* Si tratta di un ordine di assistenza */
				log.info("Si tratta di ordine assistenza");
				log.info("Richiesta di evasione, da atm, di ordine d'assistenza con workorder " + workorderNorm);

				// An evasion code that differs from the one on the order does not stop the
				// closing; it only produces a non-blocking mail, and a failure to send that mail
				// is logged and ignored.
				if (StringUtil.isNotEmpty(interventoPagamento) && !interventoPagamento.equals(assistenzaDaEvadere.getCodiceEvasione())) {
					/*
					 * In caso di discrepanza del codice evasione inviato, si
					 * chiude comunque il ticket e si manda mail di segnalazione
					 */
					String msgErr = "Mancata corrispondenza codice evasione in seguito a chiusura da ATM "
							+ getChiusuraAtmExcAppendix(assistenzaDaEvadere) + " - cod. Evasione su assistenza: "
							+ assistenzaDaEvadere.getCodiceEvasione() + ".";

					try {
						OrdAssServicesUtils.mailErrChiusuraDaAtm(false, true, workorder, nomeTecnico, prestazione, interventoPagamento,
								note, codAbi, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo, sistOperativo, msgErr,
								codTecnico);
					} catch (Exception exc) {
						log.fatal("Impossibile inviare email di segnalazione errore non bloccante durante chiusura da atm. Errore: "
								+ exc.getMessage() + " " + msgErr);
					}
				}

				StringBuilder innerExceptionMsg = new StringBuilder();
				// Closes the order as sender "WWS", so date plus hours are parsed with the WWS
				// format. It passes the panel flag true and raiseException false. Non-blocking
				// problems therefore collect in innerExceptionMsg and the order is still closed.
				returnResult = eseguiEvadiOrdineAssistenza(String.valueOf(assistenzaDaEvadere.getNumOrdine()), codOperatore, note,
						dataEvasione + oreEvasione, numeroVerbale, nomeTecnico, codReleasePrelievo, null, null, "WWS", prestazione, uid,
						sistOperativo, OrdAssOperations.WS_OP_EVADI_PARZ_ATT_ORDASS, true, false, innerExceptionMsg, codTecnico);

				// The first flag of mailErrChiusuraDaAtm marks the error as blocking and the
				// second marks an assistance order (the catch block passes isAssistenza there);
				// here both describe a non-blocking problem on an order.
				if (!innerExceptionMsg.toString().equals("")) {
					/*
					 * Si sono verificati errori non bloccanti, invio mail
					 * segnalazione
					 */
					OrdAssServicesUtils.mailErrChiusuraDaAtm(false, true, workorder, nomeTecnico, prestazione, interventoPagamento, note,
							codAbi, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo, sistOperativo, innerExceptionMsg.toString()
									+ getChiusuraAtmExcAppendix(assistenzaDaEvadere), codTecnico);
				}

				/* Controllo se il workorder dell'assistenza chiusa differisce da quello della chiamata */
				String workOrderNormAssEvasa = ordAssDAO.normalizzaWorkorder(assistenzaDaEvadere.getWorkorder());

				if (!workorderNorm.equals("") && !workOrderNormAssEvasa.equals("") && !workorderNorm.equals(workOrderNormAssEvasa)) {
					OrdAssServicesUtils.mailErrChiusuraDaAtm(false, true, workorder, nomeTecnico, prestazione, interventoPagamento, note,
							codAbi, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo, sistOperativo,
							"E' stata chiusa un'assistenza con workorder diverso da quello della chiamata"
									+ getChiusuraAtmExcAppendix(assistenzaDaEvadere)
									+ " - workorder su assistenza chiusa: " + assistenzaDaEvadere.getWorkorder(), codTecnico);
				}

			} else if (attDaEvadere != null) {
				/* Si tratta di un'attivita' */
				log.info("Si tratta di attivita'");

				StringBuilder innerExceptionMsg = new StringBuilder();
				// Receives the padded ABI and raiseException false; any failure inside it is
				// rethrown with a generic partial-closure prefix and reaches the outer catch.
				returnResult = chiusuraParzialeAttivita(workorder, nomeTecnico, note, codAbiPadded, codAtm, dataEvasione, oreEvasione,
						uid, codReleasePrelievo, sistOperativo, numeroVerbale, attDaEvadere, utente, codTecnico, false, innerExceptionMsg);

				if (!innerExceptionMsg.toString().equals("")) {
					/*
					 * Si sono verificati errori non bloccanti, invio mail
					 * segnalazione
					 */
					OrdAssServicesUtils.mailErrChiusuraDaAtm(false, false, workorder, nomeTecnico, prestazione, interventoPagamento, note,
							codAbi, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo, sistOperativo, innerExceptionMsg.toString()
									+ getChiusuraAtmExcAppendix(attDaEvadere), codTecnico);
				}

				/* Chiusura dell'attivita' eseguita, invio mail di chiusura parziale */
				OrdAssServicesUtils.sendMailChiusuraParzialeAttivita(workorder, nomeTecnico, prestazione, interventoPagamento, note,
						codAbiPadded, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo, sistOperativo,
						String.valueOf(attDaEvadere.getAtmAttId()));

				/* Storicizzo la chiamata ws */
				AtmStorWwsOrdassDAOCustom storWwsDAO = new AtmStorWwsOrdassDAOCustom();
				// The call is recorded with no order number and with the activity id as the last
				// argument; the assistance path is recorded by eseguiEvadiOrdineAssistenza
				// instead.
				storWwsDAO.insertTracciamentoChiamataWs(null, new java.util.Date(), "WWS", operatore.getCodOperatore(), null, workorder,
						note, null, null, codAbiPadded, codAtm, OrdAssOperations.WS_OP_EVADI_PARZ_ATT_ORDASS, attDaEvadere.getAtmAttId());
			}

			log.info("Fine servizio evadiLavAssistDaAtm ");

		} catch (Exception e) {

			// Any failure rolls back the shared transaction first, so nothing from this call stays
			// uncommitted before the error mail is prepared.
			HibernateSessionFactory.rollbackTransaction();

			String error = "Errore chiamata servizio evadiLavAssistDaAtm";

			log.error(error + ": " + e.getMessage());
			log.error("Parametri di input - workorder: " + workorder + ", nomeTecnico: " + nomeTecnico + ", prestazione: " + prestazione
					+ ", interventoPagamento: " + interventoPagamento + ", Note: " + note + ", codAbi: " + codAbi + ", codAtm: " + codAtm
					+ ", dataEvasione: " + dataEvasione + ", oreEvasione: " + oreEvasione + ", uid: " + uid + ", codReleasePrelievo: "
					+ codReleasePrelievo + ", sistOperativo: " + sistOperativo + ", codTecnico: " + codTecnico);

			if (!mailInviataErrBloccante) {
				String msgErr = e.getMessage();

				try {
					boolean isAssistenza = true;
					String exceptionMsgAppendix = "";

					// When neither target was chosen, the mail is sent as an assistance error with
					// no appendix; when an activity was chosen, its appendix replaces the order's.
					if (assistenzaDaEvadere != null) {
						isAssistenza = true;
						exceptionMsgAppendix = getChiusuraAtmExcAppendix(assistenzaDaEvadere);
					}
					if (attDaEvadere != null) {
						isAssistenza = false;
						exceptionMsgAppendix = getChiusuraAtmExcAppendix(attDaEvadere);
					}

					mailInviataErrBloccante = OrdAssServicesUtils.mailErrChiusuraDaAtm(true, isAssistenza, workorder, nomeTecnico,
							prestazione, interventoPagamento, note, codAbi, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo,
							sistOperativo, e.getMessage() + exceptionMsgAppendix, codTecnico);
				} catch (Exception exc) {
					log.fatal("Impossibile inviare email di segnalazione errore durante chiusura da atm. Errore: " + exc.getMessage() + " "
							+ msgErr);
				}
			}
		}

		// A second chance to report a non-OK result, skipped when the catch block has already sent
		// the blocking mail.
		if (!returnResult.equals(OrdAssServicesErrors.ESITO_OP_OK) && !mailInviataErrBloccante) {
			try {
				boolean isAssistenza = true;
				String exceptionMsgAppendix = "";

				if (assistenzaDaEvadere != null) {
					isAssistenza = true;
					exceptionMsgAppendix = getChiusuraAtmExcAppendix(assistenzaDaEvadere);
				}
				if (attDaEvadere != null) {
					isAssistenza = false;
					exceptionMsgAppendix = getChiusuraAtmExcAppendix(attDaEvadere);
				}

				mailInviataErrBloccante = OrdAssServicesUtils.mailErrChiusuraDaAtm(true, isAssistenza, workorder, nomeTecnico, prestazione,
						interventoPagamento, note, codAbi, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo, sistOperativo,
						returnResult + exceptionMsgAppendix, codTecnico);
			} catch (Exception exc) {
				log.fatal("Impossibile inviare email di segnalazione errore durante chiusura da atm. Errore: " + exc.getMessage() + " "
						+ returnResult);
			}
		}

		// The caller always gets ESITO_OP_OK from this method; failures are only visible through
		// the mails and the logs.
		return OrdAssServicesErrors.ESITO_OP_OK;
	}

	/**
	 * Builds the error-message suffix from the runtime type: for an order its number and state
	 * description, for an activity its id, its ABI/ATM and its request number; any other object,
	 * or null, yields "". Example: order 123 gives " - Numero dell'ordine di assistenza trovato:
	 * 123 (Stato:...)." with the described state.
	 */
	private String getChiusuraAtmExcAppendix(Object attAss) {
		String exceptionMsgAppendix = "";
		if (attAss instanceof AtmOrdineAssistenza) {
			AtmOrdineAssistenzaBL ordBl = new AtmOrdineAssistenzaBL();
			exceptionMsgAppendix = " - Numero dell'ordine di assistenza trovato: "
					+ ((AtmOrdineAssistenza) attAss).getNumOrdine().toString() + " (Stato:"
					+ ordBl.getDescrStatoOrdAss(((AtmOrdineAssistenza) attAss).getStatoOrdine()) + ").";
		} else if (attAss instanceof AtmAttivita) {
			AtmAttivita att = (AtmAttivita) attAss;
			exceptionMsgAppendix = " - Id dell'attivita' trovata: " + att.getAtmAttId().toString() + "; su atm: "
					+ att.getAtmRichieste().getId().getAtmRicAbi() + "/" + att.getAtmRichieste().getId().getAtmRicCodAtm()
					+ "; num. richiesta: " + att.getAtmRichieste().getId().getAtmRicNumero().toString() + ".";
		}

		return exceptionMsgAppendix;
	}

	/**
	 * Aggiorna lo stato dell'ordine di assistenza
	 * 
	 * @param numOrdAss
	 *            :id dell'ordine di assistenza
	 * @param newStato
	 *            : nuovo stato
	 * @param note
	 *            : nota
	 * @param workOrder
	 *            : workOrder
	 * @param codOperatore
	 *            : id dell'operatore che fa la richiesta
	 * @param dtSchedulazione
	 *            : data di schedulazione
	 * @return esito dell'operazione o messaggio d'errore
	 */

	public String aggiornaOrdineAssistenza(String numOrdAss, String newStato, String note, String workOrder, String codOperatore,
			String dtSchedulazione) {
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");
		log.info("Inizio servizio aggiornaOrdineAssistenza ");
		log.info("Parametri di input - numOrdAss: " + numOrdAss + ", newStato: " + newStato + ", note: " + note + ", workorder: "
				+ workOrder + ", codOperatore:" + codOperatore + ", dtSchedulazione:" + dtSchedulazione);
		try {
			SiOperatoreDAOCustom opDAO = new SiOperatoreDAOCustom();
			// The DAO is built with no operator or user, and the session is cleared before the
			// lookup so that the entity is read from the database rather than from objects cached
			// by earlier calls.
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
			ordAssDAO.getSession().clear();

			if (StringUtil.isEmpty(numOrdAss)) {
				throw new OrdAssException(OrdAssServicesErrors.NO_ORD_ASS + " (num. Ordine non specificato");
			}

			AtmOrdineAssistenza ordAss = null;
			// The order is found, detached and then loaded again by id; a load failure is only
			// logged and leaves the detached instance from findById in ordAss. A non-numeric
			// numOrdAss throws NumberFormatException and yields the generic error.
			ordAss = ordAssDAO.findById(Long.parseLong(numOrdAss));
			ordAssDAO.evict(ordAss);

			try {
				ordAss = (AtmOrdineAssistenza) ordAssDAO.loadById(AtmOrdineAssistenza.class, Long.parseLong(numOrdAss));
			} catch (Exception exc) {
				log.fatal("Impossibile eseguire load by id");
			}

			if (ordAss == null) {
				throw new OrdAssException(OrdAssServicesErrors.NO_ORD_ASS + " (num. Ordine " + numOrdAss + ")");
			}

			// The previous modifier and modification date are read only for the log line below;
			// they play no part in the checks.
			SiOperatore opUltMod = ordAss.getSiOperatoreByCodOperMod();
			String strOpUltMod = "";
			if (opUltMod != null) {
				strOpUltMod = opUltMod.getCodOperatore().toString();
			}
			Date dtUltMod = ordAss.getDtUltmod();
			String strDtUltMod = "";
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);

			if (dtUltMod != null) {
				strDtUltMod = fmt.format(dtUltMod);
			}

			log.info("Chiamata di aggiornamento per l'ordine " + numOrdAss + ". L'ordine si trova in stato " + ordAss.getStatoOrdine()
					+ ". Ultimo aggiornamento in data " + strDtUltMod + ", dall'operatore " + strOpUltMod);

			SiOperatore operatore = checkAndFindUtente(codOperatore);

			Utente utente = null;
			try {
				utente = opDAO.loginWebServices(operatore);
			} catch (Exception e) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_COSTRUZIONE_UTENTE);
			}

			/* Controllo lo stato */
			if (!checkValiditaStatoOrdAssPerAggiornamento(newStato, ordAss)) {
				boolean dataInvioNulla = ordAss.getDtInvio() == null;
				String dtInvio = "valorizzata";

				if (dataInvioNulla) {
					dtInvio = "nulla";
				}
				throw new OrdAssException(OrdAssServicesErrors.NEW_STATO_ORD_ASS_NON_VALIDO + " (stato " + newStato
						+ " non valido, data invio " + dtInvio + ")");
			}

			/* Controllo se e' gia' stato evaso/recesso */
			boolean ordineRecessoEvasoMaNoteAggiornabili = checkGiaEvasoORecesso(ordAss, true, true, new StringBuilder());

			/* Controllo se e' gia' stato bloccato */
			if (!ordineRecessoEvasoMaNoteAggiornabili && checkOrdineGiaBloccato(ordAss)) {
				/* Ho gia' un blocco...quindi esco */
				throw new OrdAssException(OrdAssServicesErrors.ORD_ASS_BLOCCATO);
			}

			/* Controllo che l'utente possa operare sull'abi di quell'ATM */
			isUtenteAutorizzatoAbi(utente, ordAss.getAtmTermTest().getId().getAtmTtAbi());

			String oldStato = ordAss.getStatoOrdine();

			/* Controllo dati di input */
			if (newStato.equals("21") && StringUtil.isEmpty(workOrder)) {
				/* se newStato = 21 ma manca il workorder */
				throw new OrdAssException(OrdAssServicesErrors.NEW_STATO_ORD_ASS_NON_VALIDO + " (stato " + newStato
						+ " non valido in corrispondenza di Workorder nullo)");
			}

			// For a live order, states 30 and 40 pass the validity table but are refused here, so
			// withdrawal goes through recediOrdineAssistenza and closing through the evasion
			// methods. For a withdrawn or closed order the state is not touched at all.
			if (!ordineRecessoEvasoMaNoteAggiornabili) {
				if ("30".equals(newStato) || "40".equals(newStato)) {
					/* stati recesso/evaso non impostabili con l'aggiornamento */
					throw new OrdAssException(OrdAssServicesErrors.NEW_STATO_ORD_ASS_NON_VALIDO + " (stato " + newStato
							+ " non valido in corrispondenza di ordini non recessi (usare metodo recediOrdineAssistenza)");

				}
				/* Controllo se e' gia' stato evaso */
				/* Aggiorno lo stato dell'ordine */
				log.info("Sto aggiornado l'ordine num=" + ordAss.getNumOrdine() + ", statoOld=" + ordAss.getStatoOrdine() + ", statoNew="
						+ newStato);

				if (ordAss.getStatoOrdine().equals("40")) {
					/* Ordine gia' evaso...quindi esco */
					log.info("Attenzione, l'ordine e' gia' stato evaso, non posso aggiornare lo stato!");

					throw new OrdAssException(OrdAssServicesErrors.ORD_ASS_GIA_EVASO);
				}

				ordAss.setStatoOrdine(newStato);
			}

			Date dataAttuale = Calendar.getInstance().getTime();

			/*
			 * L'aggiornamento di un ordine in stato evaso comporta
			 * l'aggiornamento del campo note_verbale, non del campo note_ordine
			 */
			if (StringUtil.isNotEmpty(note)) {
				// The current state decides the target field. An order already in state 40 gets
				// note_verbale. Every other order, including a withdrawn one in state 30, gets
				// note_ordine.
				if (!ordAss.getStatoOrdine().equals("40")) {
					String noteVecchie = ordAss.getNoteOrdine();
					SimpleDateFormat fmt2 = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_NO_SEC_WEB);
					String strDataAttuale = fmt2.format(dataAttuale);

					if (StringUtil.isNotEmpty(noteVecchie)) {
						// Each added note becomes a new CRLF-separated line of the form "<supplier
						// name or WWS>, <date and time>: <note>", where the supplier name is the
						// order's supplier business name.
						noteVecchie += "\r\n";
					} else {
						noteVecchie = "";
					}
					String opName = ordAss.getAnFornitore() != null ? ordAss.getAnFornitore().getRagSoc() : "WWS";
					String noteNuove = noteVecchie + opName + ", " + strDataAttuale + ": " + note;

					// A combined text longer than 2000 characters is cut to its first 1999, which
					// drops the end of the newest note.
					if (noteNuove.length() > 2000) {
						noteNuove = noteNuove.substring(0, 1999);
					}
					ordAss.setNoteOrdine(noteNuove);
				} else {
					String noteVecchie = ordAss.getNoteVerbale();

					if (StringUtil.isNotEmpty(noteVecchie)) {
						noteVecchie += "\r\n";
					} else {
						noteVecchie = "";
					}
					String noteNuove = noteVecchie + note;

					if (noteNuove.length() > 2000) {
						noteNuove = noteNuove.substring(0, 1999);
					}
					ordAss.setNoteVerbale(noteNuove);
				}
			}

			// The workorder is updated only on live orders and only when one is given, so an empty
			// workOrder never clears an existing one.
			if (!ordineRecessoEvasoMaNoteAggiornabili) {
				if (StringUtil.isNotEmpty(workOrder)) {
					ordAss.setWorkorder(workOrder);
				}
			}

			// Last-modification date and operator are stamped on every successful call, including
			// note-only updates.
			ordAss.setDtUltmod(dataAttuale);
			ordAss.setSiOperatoreByCodOperMod(operatore);

			if (StringUtil.isNotEmpty(dtSchedulazione)) {
				if (!ordineRecessoEvasoMaNoteAggiornabili) {
					/* Update anche della data di schedulazione */
					String dtSchedTrim = dtSchedulazione.trim();
					/* Provo il formato completo, poi quello alternativo */
					SimpleDateFormat fmtAuriga = null;
					Date dataSched = null;

					// The schedule date is first parsed with the full WWS format and then with the
					// alternative schedule format. A failure of the second parse propagates and
					// yields the generic error.
					fmtAuriga = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WWS);
					try {
						dataSched = fmtAuriga.parse(dtSchedTrim);
					} catch (Exception e) {
						/* Riprovo con il formato della data di schedulazione */
						fmtAuriga = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WWS_DT_SCHED);
						dataSched = fmtAuriga.parse(dtSchedTrim);
					}

					ordAss.setAtmOrdassDtSchedulaz(dataSched);
				} else {
					log.info("L'ordine è stato recesso o evaso, quindi non aggiorno il campo dt_schedulazione");
				}
			}

			// The order and the call record are written in the same transaction before the commit.
			// The record stores the raw dtSchedulazione string, and the order is detached from the
			// session after the commit.
			ordAssDAO.saveOrUpdate(ordAss);

			/* Storicizzo la chiamata ws */
			AtmStorWwsOrdassDAOCustom storWwsDAO = new AtmStorWwsOrdassDAOCustom();
			storWwsDAO.insertTracciamentoChiamataWs(ordAss.getNumOrdine(), dataAttuale, "WWS", operatore.getCodOperatore(),
					ordAss.getStatoOrdine(), ordAss.getWorkorder(), note, null, null, ordAss.getAtmTermTest().getId().getAtmTtAbi(),
					ordAss.getAtmTermTest().getId().getAtmTtCodAtm(), OrdAssOperations.WS_OP_AGGIORNA_ORD_ASS, dtSchedulazione);

			HibernateSessionFactory.commitTransaction();
			ordAssDAO.evict(ordAss);

			log.info("Fine servizio aggiornaOrdineAssistenza ");

		} catch (OrdAssException e) {
			HibernateSessionFactory.rollbackTransaction();
			log.error("Errore chiamata servizio aggiornaOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE: " + e.getMessage());
			log.error("Parametri di input - num ordine: " + numOrdAss + ", Operatore: " + codOperatore + ", Nuovo Stato: " + newStato
					+ ", Work Order: " + workOrder + ", Note: " + note + ", Data schedulazione: " + dtSchedulazione);
			return e.getMessage();
		} catch (BusinessException e) {

			HibernateSessionFactory.rollbackTransaction();

			String error = "Errore chiamata servizio aggiornaOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE GRAVE";

			log.error(error + ": " + e.getMessage());
			log.error("Parametri di input - num ordine: " + numOrdAss + ", Operatore: " + codOperatore + ", Nuovo Stato: " + newStato
					+ ", Work Order: " + workOrder + ", Note: " + note + ", Data schedulazione: " + dtSchedulazione);
			return error;

		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();

			String error = "Errore chiamata servizio aggiornaOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE GRAVE";

			log.error(error + ": " + e.getMessage());
			log.error("Parametri di input - num ordine: " + numOrdAss + ", Operatore: " + codOperatore + ", Nuovo Stato: " + newStato
					+ ", Work Order: " + workOrder + ", Note: " + note + ", Data schedulazione: " + dtSchedulazione);
			return OrdAssServicesErrors.ERRORE_GENERICO_CHIAMATA_WS;
		}

		return OrdAssServicesErrors.ESITO_OP_OK;
	}

	/**
	 * Recedi Ordine di Assistenza
	 * 
	 * @param numOrdAss
	 *            : id dell'ordine di assistenza
	 * @param codOperatore
	 *            : id dell'operatore che fa la richiesta
	 * @param note
	 *            : note, salvate in note_blocco_temp
	 * @return esito dell'operazione o messaggio d'errore
	 */

	public String recediOrdineAssistenza(String numOrdAss, String codOperatore, String note) {
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");
		log.info("Inizio servizio recediOrdineAssistenza ");
		try {

			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
			SiOperatoreDAOCustom opDAO = new SiOperatoreDAOCustom();
			// Clears the session so the order is read fresh from the database.
			ordAssDAO.getSession().clear();

			/*
			 * Recupero il codice del causbloc di default per la recessione
			 * dell'ordine d'assiistenza/attivita'
			 */
			String codCausBlocRecessione = ConfigTable.get("ATM_CAUS_RECESSO_WWS");

			if (StringUtil.isEmpty(codCausBlocRecessione)) {
				throw new BusinessException(OrdAssServicesErrors.NO_CAUSBLOC_REC);
			}

			if (StringUtil.isEmpty(numOrdAss)) {
				throw new OrdAssException(OrdAssServicesErrors.NO_ORD_ASS + " (num. Ordine non specificato");
			}

			AtmOrdineAssistenza ordAss = ordAssDAO.findById(Long.parseLong(numOrdAss));

			if (ordAss == null) {
				throw new OrdAssException(OrdAssServicesErrors.NO_ORD_ASS + " (num. Ordine " + numOrdAss + ")");
			}

			String oldStato = ordAss.getStatoOrdine();

			SiOperatore operatore = checkAndFindUtente(codOperatore);

			Utente utente = null;
			try {
				utente = opDAO.loginWebServices(operatore);
			} catch (Exception e) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_COSTRUZIONE_UTENTE);
			}

			/* Controllo se e' gia' stato evaso */
			checkGiaEvasoORecesso(ordAss, false, true, new StringBuilder());

			/* Controllo che l'utente possa operare sull'abi di quel'ATM */
			isUtenteAutorizzatoAbi(utente, ordAss.getAtmTermTest().getId().getAtmTtAbi());

			/*
			 * Recupero l'oggetto associato al codice del causbloc recessione
			 * (utilizzo questo invece di considerare la descrizione, che
			 * potrebbe essere una stringa troppo lunga)
			 */
			AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
			// The configured code must be numeric and must exist as a reason record; otherwise the
			// call fails before the order is changed.
			AnCausbloc causaleRecessione = causBlocDAO.findById(Long.parseLong(codCausBlocRecessione));

			if (causaleRecessione == null) {
				throw new BusinessException(OrdAssServicesErrors.NO_CAUSBLOC_REC);
			}

			/* Recede l'ordine */
			ordAss.setStatoOrdine("30");

			/* il campo "note" riempie note_blocco_temp */
			if (StringUtil.isNotEmpty(note)) {
				// Notes longer than 2000 characters are cut to their first 1999 before being
				// stored in note_blocco_temp and in the call record.
				if (note.length() > 2000) {
					note = note.substring(0, 1999);
				}
				ordAss.setNoteBloccoTemp(note);
			}

			Date dataAttuale = Calendar.getInstance().getTime();

			ordAss.setDtUltmod(dataAttuale);
			ordAss.setSiOperatoreByCodOperMod(operatore);
			// The entity recorded as starting the block is the order's supplier business name, or
			// "WWS" when the order has no supplier.
			ordAss.setNomeEnteInizioBlocco(ordAss.getAnFornitore() != null ? ordAss.getAnFornitore().getRagSoc() : "WWS");
			ordAss.setAnCausbloc(causaleRecessione);

			/* Storicizzo la chiamata ws */
			AtmStorWwsOrdassDAOCustom storWwsDAO = new AtmStorWwsOrdassDAOCustom();
			// The call record is written before the order is saved, but both belong to the
			// transaction committed just below, so a failure leaves neither.
			storWwsDAO.insertTracciamentoChiamataWs(ordAss.getNumOrdine(), dataAttuale, "WWS", operatore.getCodOperatore(),
					ordAss.getStatoOrdine(), ordAss.getWorkorder(), note, null, null, ordAss.getAtmTermTest().getId().getAtmTtAbi(),
					ordAss.getAtmTermTest().getId().getAtmTtCodAtm(), OrdAssOperations.WS_OP_RECEDI_ORD_ASS);

			ordAssDAO.saveOrUpdate(ordAss);
			HibernateSessionFactory.commitTransaction();

			/* Invio una mail di notifica del recesso */
			try {
				// The notification runs only after the commit and only outside test mode, where a
				// missing ATM_HOST_SYNCH_ENV counts as test; any failure is logged and the method
				// still returns ESITO_OP_OK.
				String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");

				if (StringUtil.isEmpty(ambiente)) {
					/* Se non e' valorizzato come parametro, allora sono in test */
					ambiente = "T";
				}

				if (!ambiente.equals("T")) {
					InvioOrdiniMailBl ordBl = new InvioOrdiniMailBl();
					ordBl.notificaRecessioneOrdineAssistenza(ordAss, true);
				}
			} catch (Exception exc) {
				log.fatal("La notifica della recessione all'indirizzo " + AppConfig.EMAIL_REC_ORDASS_TO_MANKCL + " non e' andata a buon fine.",
						exc);
			}

			log.info("Fine servizio recediOrdineAssistenza ");

		} catch (OrdAssException e) {
			HibernateSessionFactory.rollbackTransaction();
			log.error("Errore chiamata servizio recediOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE: " + e.getMessage());
			log.error("Parametri di input: num ordine - " + numOrdAss + ", Operatore: " + codOperatore + ", Note: " + note);
			return e.getMessage();
		} catch (BusinessException e) {

			HibernateSessionFactory.rollbackTransaction();

			String error = "Errore chiamata servizio recediOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE GRAVE";

			log.error(error + ": " + e.getMessage());
			log.error("Parametri di input: num ordine - " + numOrdAss + ", Operatore: " + codOperatore + ", Note: " + note);
			return error;
		} catch (Exception e) {

			HibernateSessionFactory.rollbackTransaction();

			String error = "Errore chiamata servizio recediOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE GRAVE";

			log.error(error + ": " + e.getMessage());
			log.error("Parametri di input: num ordine - " + numOrdAss + ", Operatore: " + codOperatore + ", Note: " + note);
			return OrdAssServicesErrors.ERRORE_GENERICO_CHIAMATA_WS;
		}

		return OrdAssServicesErrors.ESITO_OP_OK;
	}

	/**
	 * Evadi ordine di assistenza
	 * 
	 * @param numOrdAss
	 *            : id dell'ordine di assistenza
	 * @param codOperatore
	 *            : id dell'operatore che fa la richiesta
	 * @param soluzione
	 *            : soluzione (note verbale)
	 * @param dataEvasione
	 *            : data di fine intervento
	 * @param numVerbale
	 *            : numero di verbale (obbligatorio)
	 * @param codTecnico
	 *            : codice che identifica il tecnico
	 * @param codReleasePrel
	 *            : cod release prelievo
	 * @param codReleaseVers
	 *            : cod release versamento
	 * @param matricola
	 *            : matricola
	 * @param mittente
	 *            : mittente ("1" per WWS, altrimenti IVR)
	 * @param codPrest
	 *            : id prestazione associata all'ordine di assistenza (usato solo
	 *            quando mittente=IVR)
	 * @return esito dell'operazione o messaggio d'errore
	 */

	public String evadiOrdineAssistenza(String numOrdAss, String codOperatore, String soluzione, String dataEvasione, String numVerbale,
			String codTecnico, String codReleasePrel, String codReleaseVers, String matricola, String mittente, String codPrest) {
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");
		log.info("Inizio servizio evadiOrdineAssistenza ");

		log.info("Parametri di input: num ordine - " + StringUtil.nvl(numOrdAss, "") + ", Operatore: " + StringUtil.nvl(codOperatore, "")
				+ ", Soluzione: " + StringUtil.nvl(soluzione, "") + ", Data Evasione: " + StringUtil.nvl(dataEvasione, "")
				+ ", Num Verbale: " + StringUtil.nvl(numVerbale, "") + ", Cod Tecnico: " + StringUtil.nvl(codTecnico, "") + ", Rel Prel: "
				+ StringUtil.nvl(codReleasePrel, "") + ", Rel Vers: " + StringUtil.nvl(codReleaseVers, "") + ", Matricola: "
				+ StringUtil.nvl(matricola, "") + ", Mittente: " + StringUtil.nvl(mittente, "") + ", Prestazione: "
				+ StringUtil.nvl(codPrest, ""));

		try {

			/* Controllo sintattico parametri di input */
			if (StringUtil.isEmpty(mittente)) {
				/*
				 * Devo obbligatoriamente specificare il chiamante (IVR oppure
				 * WWS)
				 */
				throw new OrdAssException(OrdAssServicesErrors.NO_MITTENTE);
			} else {

				// Sender "1" means WWS, and the prestazione is then always taken from
				// configuration, overriding any codPrest passed in. Any other non-empty value
				// means IVR, which requires codPrest. Example: mittente "2" with an empty codPrest
				// returns NO_PREST_ORD_ASS.
				if (mittente.equals("1")) {
					/* Operazione proveniente da WWS */
					/* Ricevo la prestazione dalla configurazione */
					codPrest = ConfigTable.get("ATM_PREST_ORDASS_WWS");
					mittente = "WWS";
				} else {
					/* Operazione proveniente da IVR */
					if (StringUtil.isEmpty(codPrest)) {
						/* Devo obbligatoriamente specificare la prestazione */
						throw new OrdAssException(OrdAssServicesErrors.NO_PREST_ORD_ASS);
					}
					mittente = "IVR";
				}
			}

			// The end-of-service line is logged before the delegated work runs, so it does not
			// show that the closing succeeded.
			log.info("Fine servizio evadiOrdineAssistenza ");

			StringBuilder innerExceptionMsg = new StringBuilder();
			// raiseException true makes the first problem abort the closing; no technician name,
			// uid or operating system is passed, and the panel flag is false.
			return eseguiEvadiOrdineAssistenza(numOrdAss, codOperatore, soluzione, dataEvasione, numVerbale, "", codReleasePrel,
					codReleaseVers, matricola, mittente, codPrest, null, null, OrdAssOperations.WS_OP_EVADI_ORD_ASS, false, true,
					innerExceptionMsg, codTecnico);

		} catch (OrdAssException e) {
			log.error("Errore chiamata servizio evadiOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE: " + e.getMessage());
			String dataEv = "";

			if (StringUtil.isNotEmpty(dataEvasione)) {
				dataEv = dataEvasione;
			}

			log.error("Parametri di input: num ordine - " + numOrdAss + ", Operatore: " + codOperatore + ", Soluzione: " + soluzione
					+ ", Data Evasione: " + dataEv + ", Num Verbale: " + numVerbale + ", Cod Tecnico: " + codTecnico + ", Rel Prel: "
					+ codReleasePrel + ", Rel Vers: " + codReleaseVers + ", Matricola: " + matricola + ", Mittente: " + mittente
					+ ", Prestazione: " + codPrest);
			return e.getMessage();
		} catch (Exception e) {

			log.error("Errore chiamata servizio evadiOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE: " + e.getMessage());
			String dataEv = "";

			if (StringUtil.isNotEmpty(dataEvasione)) {
				dataEv = dataEvasione;
			}

			log.error("Parametri di input: num ordine - " + numOrdAss + ", Operatore: " + codOperatore + ", Soluzione: " + soluzione
					+ ", Data Evasione: " + dataEv + ", Num Verbale: " + numVerbale + ", Cod Tecnico: " + codTecnico + ", Rel Prel: "
					+ codReleasePrel + ", Rel Vers: " + codReleaseVers + ", Matricola: " + matricola + ", Mittente: " + mittente
					+ ", Prestazione: " + codPrest);
			return OrdAssServicesErrors.ERRORE_GENERICO_CHIAMATA_WS;
		}
	}

	/**
	 * Closes an order, or only adds to its verbale notes when it is already in state 40. Each
	 * check either throws or appends its message to exceptionMsg depending on raiseException.
	 * After a successful commit it checks the ATM's live state and runs the mail checks. Every
	 * failure rolls back and rethrows a message that includes the order number.
	 */
	private String eseguiEvadiOrdineAssistenza(String numOrdAss, String codOperatore, String soluzione, String dataEvasione,
			String numVerbale, String nomeTecnico, String codReleasePrel, String codReleaseVers, String matricola, String mittente,
			String codPrest, String uid, String sistemaOperativo, String metodoChiamatoPerLog, boolean daPannelloOp, boolean raiseException,
			StringBuilder exceptionMsg, String codTecnico) throws Exception {
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");
		log.info("Inizio servizio eseguiEvadiOrdineAssistenza ");

		AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
		AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
		String fEvasoSuWws = "";
		String prestazione = "";
		Date dataAttuale = Calendar.getInstance().getTime();

		/* check per gestire se aggiornare solo verbale note */
		boolean updateOnlyNoteVerbale = false;

		// The operation time used for the Simbol hours and for block processing, taken separately
		// from dataAttuale, which stamps the last modification and the call record.
		Date dataEffettivaOperazione = new Date();

		try {
			ordAssDAO.getSession().clear();

			if (StringUtil.isEmpty(numOrdAss)) {
				throw new OrdAssException(OrdAssServicesErrors.NO_ORD_ASS + " (num. Ordine non specificato");
			}

			/* Controllo che l'operatore esista */
			SiOperatore operatore = checkAndFindUtente(codOperatore);

			SiOperatoreDAOCustom opDAO = new SiOperatoreDAOCustom();

			Utente utente = null;
			try {
				utente = opDAO.loginWebServices(operatore);
			} catch (Exception e) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_COSTRUZIONE_UTENTE);
			}

			/* Controllo il parametro del numero di verbale */
			if (StringUtil.isEmpty(numVerbale)) {
				throw new OrdAssException(OrdAssServicesErrors.NO_NUM_VERBALE_ORD_ASS);
			}

			/* Formatto le date */
			SimpleDateFormat fmt;

			// The date format and the closed-on-WWS flag follow the sender: "WWS" uses the WWS
			// format, the same format that evadiAttAssDaAtm builds by joining date and hours;
			// "IVR" uses the web format.
			if (mittente.equals("WWS")) {
				fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WWS);
				fEvasoSuWws = "S";
			} else {
				/* mittente=IVR */
				fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
				fEvasoSuWws = "N";
			}

			/* Controllo data evasione */
			if (StringUtil.isEmpty(dataEvasione)) {
				throw new OrdAssException(OrdAssServicesErrors.NO_DT_EVASIONE_ORD_ASS);
			}
			// A date that does not match the chosen format throws ParseException, which is caught
			// by the generic catch and rethrown as a plain Exception.
			Date dtEvasione = fmt.parse(dataEvasione);

			AtmOrdineAssistenza ordAss = null;

			// As in aggiornaOrdineAssistenza, the order is found, detached and loaded again, and a
			// load failure is only logged.
			ordAss = ordAssDAO.findById(Long.parseLong(numOrdAss));
			ordAssDAO.evict(ordAss);

			try {
				ordAss = (AtmOrdineAssistenza) ordAssDAO.loadById(AtmOrdineAssistenza.class, Long.parseLong(numOrdAss));
			} catch (Exception exc) {
				log.fatal("Impossibile eseguire load by id");
			}

			if (ordAss == null) {
				throw new OrdAssException(OrdAssServicesErrors.NO_ORD_ASS + " (num. Ordine " + numOrdAss + ")");
			}

			/* Controllo che l'utente possa operare sull'abi di quell'ATM */
			isUtenteAutorizzatoAbi(utente, ordAss.getAtmTermTest().getId().getAtmTtAbi());

			// An already closed order only gets the new solution appended to its verbale notes on
			// a new CRLF line, capped at 1999 characters when longer than 2000. Its own
			// prestazione is kept for the call record, and none of the closing checks run.
			if ("40".equals(ordAss.getStatoOrdine())) {

				updateOnlyNoteVerbale = true;

				String noteNuoveVerbale = "";

				String noteOldVerbale = ordAss.getNoteVerbale();

				if (StringUtil.isNotEmpty(soluzione)) {

					if (StringUtil.isNotEmpty(noteOldVerbale)) {
						noteNuoveVerbale = noteOldVerbale + "\r\n" + soluzione;
					} else {
						noteNuoveVerbale = soluzione;
					}

				} else {
					noteNuoveVerbale = noteOldVerbale;
				}

				if (noteNuoveVerbale != null && noteNuoveVerbale.length() > 2000) {
					noteNuoveVerbale = noteNuoveVerbale.substring(0, 1999);
				}

				ordAss.setNoteVerbale(noteNuoveVerbale);
				if (ordAss.getAnPrestazione() != null) {
					prestazione = ordAss.getAnPrestazione().getCodPrestazione();
				}

			} else {

				/* Controllo se e' gia' stato evaso */
				checkGiaEvasoORecesso(ordAss, false, false, exceptionMsg);

				/* Controllo Data Invio */
				if (ordAss.getDtInvio() == null) {
					throw new OrdAssException(OrdAssServicesErrors.NO_DT_INVIO_ORD_ASS);

				} else {
					/* esiste data di invio, vediamo se posteriore */
					if (ordAss.getDtInvio().after(dtEvasione)) {
						String errMsg = (" " + OrdAssServicesErrors.DT_INVIO_DOPO_DT_EVASIONE_ORD_ASS + " (dt invio " + ordAss.getDtInvio() + ")");
						if (raiseException) {
							throw new OrdAssException(errMsg);
						} else {
							exceptionMsg.append(errMsg);
						}
					}
				}

				/* Controllo se e' gia' stato bloccato */
				if (checkOrdineGiaBloccato(ordAss)) {
					String errMsg = OrdAssServicesErrors.ORD_ASS_BLOCCATO;
					if (raiseException) {
						/* Ho gia' un blocco...quindi esco */
						throw new OrdAssException(errMsg);
					} else {
						exceptionMsg.append(" " + errMsg);
					}
				}

				/* controllo stato ordine */
				if (!(ordAss.getStatoOrdine().equals("21") || ordAss.getStatoOrdine().equals("20") || ordAss.getStatoOrdine().equals("10"))) {
					String stato = "inesistente";
					String errMsg = "";
					if (StringUtil.isNotEmpty(ordAss.getStatoOrdine())) {
						stato = ordAss.getStatoOrdine();
					}
					errMsg = (OrdAssServicesErrors.OP_NON_CONSENTITA_PER_STATO + " (stato attuale " + stato + ")");

					if (raiseException) {
						throw new OrdAssException(errMsg);
					} else {
						exceptionMsg.append(" " + errMsg);
					}
				}

				String oldStato = ordAss.getStatoOrdine();

				/* Valorizzo campo num_verbale */
				ordAss.setNrVerbale(Long.parseLong(numVerbale));

				// The technician's name goes into cod_tecnico and the technician's code into
				// cod_tecnico2; each is written only when non-empty.
				if (StringUtil.isNotEmpty(nomeTecnico)) {
					/* imposto il campo cod_tecnico con il nome del tecnico */
					ordAss.setCodTecnico(nomeTecnico);
				}

				if (StringUtil.isNotEmpty(codTecnico)) {
					/* il codice tecnico va nel campo cod_tecnico2 */
					ordAss.setCodTecnico2(codTecnico);
				}

				if (dtEvasione != null) {
					/* imposto il campo dt_fine con la data evasione */
					ordAss.setDtFine(dtEvasione);
				}

				// Unlike the already-closed branch, the solution replaces note_verbale instead of
				// being appended, after being cut to 1999 characters when longer than 2000.
				if (StringUtil.isNotEmpty(soluzione)) {

					if (soluzione.length() > 2000) {
						soluzione = soluzione.substring(0, 1999);
					}
					/* Salvo la soluzione in noteVerbale */
					ordAss.setNoteVerbale(soluzione);
				}

				/* Recupero la prestazione */
				AnPrestazioneDAOCustom prestDAO = new AnPrestazioneDAOCustom();
				// An unknown prestazione throws or is appended; in the appended case the order
				// keeps its previous prestazione and the call record gets an empty code.
				AnPrestazione prest = prestDAO.findById(codPrest);

				if (prest == null) {
					String errMsg = OrdAssServicesErrors.NO_PREST_ORD_ASS;
					if (raiseException) {
						throw new OrdAssException(errMsg);
					} else {
						exceptionMsg.append(" " + errMsg);
					}
				} else {
					/* Valorizzo la prestazione */
					ordAss.setAnPrestazione(prest);
					prestazione = prest.getCodPrestazione();
				}

				/* Salvo operatore che modifica */
				ordAss.setSiOperatoreByCodOperMod(operatore);

				/* Salvo la data di ultima modifica */
				ordAss.setDtUltmod(dataAttuale);

				/* Calcolo le ore di evasione */
				try {
					BigDecimal oreEvas = ordAssDAO.calcolaOreEvasione(ordAss);
					ordAss.setOreEvasioneCalcolate(oreEvas);
				} catch (Exception e) {
					if (raiseException) {
						throw e;
					} else {
						exceptionMsg.append(" " + e.getMessage());
					}
				}

				try {
					BigDecimal oreEvasSimbol = ordAssDAO.calcolaOreEvasione(ordAss, true, dataEffettivaOperazione);
					ordAss.setOreEvasioneSimbol(oreEvasSimbol);
				} catch (Exception e) {
					if (raiseException) {
						throw e;
					} else {
						exceptionMsg.append(" " + e.getMessage());
					}
				}

				/* Valorizzo il nome dell'ente che ha evaso l'ordine */
				String nomeEnteInizioBlocco = "";
				if (StringUtil.isNotEmpty(nomeTecnico)) {
					nomeEnteInizioBlocco = nomeTecnico;
				} else if (StringUtil.isNotEmpty(codTecnico)) {
					nomeEnteInizioBlocco = codTecnico;
				} else {
					nomeEnteInizioBlocco = ordAss.getAnFornitore() != null ? ordAss.getAnFornitore().getRagSoc() : mittente;
				}
				ordAss.setNomeEnteInizioBlocco(nomeEnteInizioBlocco);
				// The state becomes 40 before the release, serial-number and prefattura steps run,
				// so those steps see an order that is already closed.
				ordAss.setStatoOrdine("40");
				ordAss.setfEvasoSuWws(fEvasoSuWws);

				/* Segno se l'evasione arriva dal pannello operatore dell'ATM */
				ordAss.setfEvasoDaAtm(daPannelloOp ? "S" : "N");

				/***** Echeck per rel_vers *****/

				/* Controllo se la rel_vers e' valida */
				if (!StringUtil.isEmpty(codReleaseVers)) {
					/* Controllo se il codice rel vers esiste nella tabella */
					AnReleaseDAO relDAO = new AnReleaseDAO();
					AnRelease rel = relDAO.findById(codReleaseVers);
					if (rel != null) {
						if (ordAss.getAnReleaseByRelVersOld() != null) {
							/*
							 * Imposto la nuova rel_vers solo se diversa dalla vecchia
							 */

							if (!ordAss.getAnReleaseByRelVersOld().getCodRelease().equals(rel.getCodRelease())) {
								ordAss.setAnReleaseByRelVersNew(rel);
							}

						} else {
							ordAss.setAnReleaseByRelVersNew(rel);
						}
					} else {
						String errMsg = OrdAssServicesErrors.REL_VERS_NON_VALIDA;
						if (raiseException) {
							throw new OrdAssException(errMsg);
						} else {
							exceptionMsg.append(" " + errMsg);
						}
					}
				}

				/***** Echeck per rel_prel *****/

				/* Controllo se la rel_prel e' valida */
				if (!StringUtil.isEmpty(codReleasePrel)) {
					/* Controllo se il codice release prelievo esiste nella tabella */
					AnReleaseDAO relDAO = new AnReleaseDAO();
					AnRelease rel = relDAO.findById(codReleasePrel);

					// When the full withdrawal-release code is unknown, its first six characters
					// are tried. Example: "ABC1234567" is looked up, then "ABC123"; a code of six
					// characters or fewer is simply looked up again.
					if (rel == null) {
						/*
						 * Proviamo con i primi 6 caratteri del codice rel_prel per vedere se
						 * tornano un valore valido
						 */
						rel = relDAO.findById(codReleasePrel.substring(0, Math.min(codReleasePrel.length(), 6)));
					}

					// On the ATM panel path an unknown release is created from the six-character
					// code with the "not registered" descriptions and then read back, so the
					// closing is not stopped. On other paths the code throws or is appended.
					if (rel == null) {
						/*
						 * Per l'evasione da ATM inserisco la release come non censita e non fermo
						 * la chiusura, altrimenti restituisco l'errore
						 */
						if (metodoChiamatoPerLog == OrdAssOperations.WS_OP_EVADI_PARZ_ATT_ORDASS) {

							AnRelease release = new AnRelease();

							release.setCodRelease(codReleasePrel.substring(0, Math.min(codReleasePrel.length(), 6)));
							release.setDescr(OrdAssServicesErrors.RELEASE_NON_CENSITA);
							release.setDescRelease(OrdAssServicesErrors.RELEASE_NON_CENSITA_BREVE);
							release.setFTeleinst("S");
							release.setNote(OrdAssServicesErrors.RELEASE_NON_CENSITA_NOTE);
							release.setDtIns(Calendar.getInstance().getTime());
							release.setSiOperatore(operatore);
							release.setFCompatibilemicro("S");
							release.setAtmVersamento("N");

							/* Inserisco la nuova release non censita */
							new AnReleaseDAO().save(release);

							/* Nuovo tentativo */
							rel = relDAO.findById(codReleasePrel.substring(0, Math.min(codReleasePrel.length(), 6)));

						} else {
							String errMsg = OrdAssServicesErrors.REL_PREL_NON_VALIDA;

							if (raiseException) {
								throw new OrdAssException(errMsg);
							} else {
								exceptionMsg.append(" " + errMsg);
							}
						}
					}

					// Same rule as the deposit release: the new value is set only when it differs
					// from the current one or when there is none.
					if (rel != null) {
						if (ordAss.getAnReleaseByRelPrelOld() != null) {
							/* Imposto la nuova rel_prel solo se diversa dalla vecchia */
							if (!ordAss.getAnReleaseByRelPrelOld().getCodRelease().equals(rel.getCodRelease())) {
								ordAss.setAnReleaseByRelPrelNew(rel);
							}
						} else {
							ordAss.setAnReleaseByRelPrelNew(rel);
						}
					}
				}

				// The received serial number is stored as the new one only when it differs from
				// the old one; its validity is not checked.
				if (!StringUtil.isEmpty(matricola)) {
					/* Controllo se il codice matricola e' diverso da quello vecchio */
					/* ATTENZIONE: putroppo non esiste nessun check per verificare */
					/* se la matricola ricevuta e' valida oppure no! */
					if (!ordAss.getMatricolaOld().equals(matricola))
						ordAss.setMatricolaNew(matricola);
				}

				try {
					// A failure of the serial-number and release substitutions is logged and
					// reported with the SOST_MATR_AND_REL_NON_ESEGUITA prefix followed by the
					// original message.
					ordAssBL.eseguiSostituzioniMatricola(ordAss, utente);
				} catch (Exception e) {
					log.error("Errore chiamata servizio eseguiSostituzioniMatricola per l'ordine " + numOrdAss + ", ERRORE: "
							+ e.getMessage());
					String errMsg = (OrdAssServicesErrors.SOST_MATR_AND_REL_NON_ESEGUITA + " -- " + e.getMessage());

					if (raiseException) {
						throw new OrdAssException(errMsg);
					} else {
						exceptionMsg.append(" " + errMsg);
					}
				}

				/* controllo se il valore della fatturazione sia NULL */
				if (StringUtil.isEmpty(ordAss.getFatturazione())) {
					ordAss.setFatturazione("N");
				}

				ordAss.setfRipetutoVerb(ordAss.getfRipetuto());

				/*
				 * Aggiorno uid e versione sistema operativo sulla tabella at_term_test, se
				 * arrivano valorizzati
				 */
				boolean saveTermTest = false;

				// The terminal is saved only when the call brought a uid or an operating system,
				// so IVR and WWS closings, which pass null for both, leave it untouched.
				if (StringUtil.isNotEmpty(uid)) {
					ordAss.getAtmTermTest().setAtmTtUid(uid);
					saveTermTest = true;
				}

				if (StringUtil.isNotEmpty(sistemaOperativo)) {
					ordAss.getAtmTermTest().setAtmTtSistemaOperativo(sistemaOperativo);
					saveTermTest = true;
				}

				/* Salvo modifiche sul term test */
				if (saveTermTest) {
					new AtmTermTestDAOCustom().saveOrUpdate(ordAss.getAtmTermTest());
				}

				TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
				TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();

				// The service-component description comes from configuration: the accessory key
				// when the order has an accessory code, the ATM key otherwise. A prefattura is
				// created only when that component is delivered for the terminal's ABI, solution
				// and ownership.
				String compServ = "";
				if (ordAss.getCodAccessorio() != null) {
					compServ = ConfigTable.get("COMP_SERV_PREF_ACC");
				} else {
					compServ = ConfigTable.get("COMP_SERV_PREF_ATM");
				}

				long codComponente = compErogDAO.findByDescBreve(compServ);

				if (compBancaDAO.isComponenteServizioErogata(codComponente, ordAss.getAtmTermTest().getId().getAtmTtAbi(),
						ordAss.getAtmTermTest().getAnSolris().getCodSol(), ordAss.getAtmTermTest().getAtmTtFProprieta())) {
					AtmPrefattureFornitoriDAOCustom prefDAO = new AtmPrefattureFornitoriDAOCustom();
					/* Creo prefattura */
					try {
						// A false result becomes NO_PREFATT_ORD_ASS; in raising mode the
						// OrdAssException thrown inside is caught by the catch below and rethrown
						// unchanged, while in non-raising mode its message is appended only once.
						if (!((prefDAO.insertPrefatturaOrdineAssistenza(ordAss, utente)))) {
							String errMsg = OrdAssServicesErrors.NO_PREFATT_ORD_ASS;

							if (raiseException) {
								throw new OrdAssException(errMsg);
							} else {
								exceptionMsg.append(" " + errMsg);
							}
						}
					} catch (Exception e) {
						if (raiseException) {
							throw e;
						} else {
							exceptionMsg.append(" " + e.getMessage());
						}
					}
				}

				try {
					// Block processing receives the same operation date as the Simbol hours and
					// the closing entity chosen above.
					ordAssBL.elaboraBlocchiPerEvasione(ordAss, utente, dataEffettivaOperazione, nomeEnteInizioBlocco);
				} catch (Exception e) {
					if (raiseException) {
						throw e;
					} else {
						exceptionMsg.append(" " + e.getMessage());
					}
				}
			}

			/* Storicizzo la chiamata ws */
			AtmStorWwsOrdassDAOCustom storWwsDAO = new AtmStorWwsOrdassDAOCustom();
			storWwsDAO.insertTracciamentoChiamataWs(ordAss.getNumOrdine(), dataAttuale, mittente, operatore.getCodOperatore(),
					ordAss.getStatoOrdine(), ordAss.getWorkorder(), soluzione, dtEvasione, prestazione,
					ordAss.getAtmTermTest().getId().getAtmTtAbi(), ordAss.getAtmTermTest().getId().getAtmTtCodAtm(), metodoChiamatoPerLog);

			// Commit and detach come before the post-closing checks, so a failed ATM check or mail
			// never undoes the closing.
			ordAssDAO.saveOrUpdate(ordAss);
			HibernateSessionFactory.commitTransaction();
			ordAssDAO.evict(ordAss);

			/* Controllo se l'evasione e' stata fatta quando l'ATM non era attivo */
			if (!updateOnlyNoteVerbale) {

				String checkAtm = checkEvasioneConAtmNonAttivo(ordAss, utente);

				// "NOT_OK" means the host reported the ATM out of service and "U" means the check
				// failed. Example: with 1990 characters of order notes the marker would exceed
				// 2000, so it is not added and no second commit happens.
				if (checkAtm.equals("NOT_OK") || checkAtm.equals("U")) {
					/*
					 * Se l'host ha riscontrato che l'ATM e' ancora disattivo o non e' riuscito a
					 * fare il check, devo aggiornare il campo note ordine
					 */
					String append = "";

					if (checkAtm.equals("NOT_OK")) {
						append = "\r\n [Ordine evaso con ATM non attivo]";

					} else if (checkAtm.equals("U")) {
						append = "\r\n [Ordine evaso, check ATM attivo fallito]";
					}

					String noteOrd = ordAss.getNoteOrdine();
					int lengthNoteOrd = 0;

					if (StringUtil.isNotEmpty(noteOrd)) {
						lengthNoteOrd = noteOrd.length();
					}

					if (lengthNoteOrd + append.length() <= 2000) {
						noteOrd = (noteOrd != null ? noteOrd : "") + append;
						ordAss.setNoteOrdine(noteOrd);
						ordAssDAO.saveOrUpdate(ordAss);
						HibernateSessionFactory.commitTransaction();
					}
				}

			}

			/* check per inviare mail dopo chiusura */
			if (!updateOnlyNoteVerbale) {
				// Mail-check failures are logged and, only in non-raising mode, appended to
				// exceptionMsg so the ATM path can report them; the closing itself is not
				// affected.
				try {
					ordAssBL.checkAndSendMailDopoEvasione(ordAss);

				} catch (Exception exc) {

					String errMsg = "Impossibile valutare se inviare mail per assistenza chiusa. ";
					if (!raiseException) {
						exceptionMsg.append(" " + errMsg + exc.getMessage());
					}
					log.fatal(errMsg, exc);
				}
			}

			/* check per inviare mail dopo chiusura hardening */
			if (!updateOnlyNoteVerbale) {
				try {
					ordAssBL.checkAndSendMailHardeningForChiusura(ordAss);

				} catch (Exception exc) {

					String errMsg = "Impossibile valutare se inviare mail per hardening attivo. ";
					if (!raiseException) {
						exceptionMsg.append(" " + errMsg + exc.getMessage());
					}
					log.fatal(errMsg, exc);
				}
			}

			log.info("Fine servizio eseguiEvadiOrdineAssistenza ");

		} catch (OrdAssException e) {
			HibernateSessionFactory.rollbackTransaction(true);

			String error = "Errore chiamata servizio eseguiEvadiOrdineAssistenza per l'ordine " + numOrdAss + " -- " + e.getMessage();

			log.error(error);

			String dataEv = "";

			if (StringUtil.isNotEmpty(dataEvasione)) {
				dataEv = dataEvasione;
			}

			log.error("Parametri di input: num ordine - " + numOrdAss + ", Operatore: " + codOperatore + ", Soluzione: " + soluzione
					+ ", Data Evasione: " + dataEv + ", Num Verbale: " + numVerbale + ", Cod Tecnico (si tratta del nominativo tecnico): "
					+ codTecnico + ", Matricola: " + matricola + ", Cod Rel Prel: " + codReleasePrel + ", Cod Rel Vers: " + codReleaseVers);
			throw new OrdAssException(error);
		} catch (BusinessException e) {
			HibernateSessionFactory.rollbackTransaction(true);

			String error = "Errore chiamata servizio eseguiEvadiOrdineAssistenza per l'ordine " + numOrdAss + " -- " + e.getMessage();

			log.error(error);

			String dataEv = "";

			if (StringUtil.isNotEmpty(dataEvasione)) {
				dataEv = dataEvasione;
			}

			log.error("Parametri di input: num ordine - " + numOrdAss + ", Operatore: " + codOperatore + ", Soluzione: " + soluzione
					+ ", Data Evasione: " + dataEv + ", Num Verbale: " + numVerbale + ", Cod Tecnico (si tratta del nominativo tecnico): "
					+ codTecnico + ", Matricola: " + matricola + ", Cod Rel Prel: " + codReleasePrel + ", Cod Rel Vers: " + codReleaseVers);
			throw new BusinessException(error);
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);

			String error = "Errore chiamata servizio eseguiEvadiOrdineAssistenza per l'ordine " + numOrdAss + " -- " + e.getMessage();

			log.error(error);

			String dataEv = "";

			if (StringUtil.isNotEmpty(dataEvasione)) {
				dataEv = dataEvasione;
			}

			log.error("Parametri di input: num ordine - " + numOrdAss + ", Operatore: " + codOperatore + ", Soluzione: " + soluzione
					+ ", Data Evasione: " + dataEv + ", Num Verbale: " + numVerbale + ", Cod Tecnico (si tratta del nominativo tecnico): "
					+ codTecnico + ", Matricola: " + matricola + ", Cod Rel Prel: " + codReleasePrel + ", Cod Rel Vers: " + codReleaseVers);
			throw new Exception(error);
		}

		return OrdAssServicesErrors.ESITO_OP_OK;

	}

	public String verificaEsistenzaAtm(String codAbi, String codAtm, String codOperatore) {
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");
		log.info("Inizio servizio verificaEsistenzaAtm ");
		// Clears the session so the terminal lookup reads from the database.
		try {
			SiOperatoreDAOCustom opDAO = new SiOperatoreDAOCustom();
			opDAO.getSession().clear();

			Date dataAttuale = Calendar.getInstance().getTime();

			SiOperatore operatore = checkAndFindUtente(codOperatore);

			Utente utente = null;
			try {
				utente = opDAO.loginWebServices(operatore);
			} catch (Exception e) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_COSTRUZIONE_UTENTE);
			}

			// Authorization is checked on the ABI as passed, before the terminal lookup, so an
			// unauthorized user cannot learn whether the ATM exists.
			if (StringUtil.isEmpty(codAbi)) {
				throw new OrdAssException(OrdAssServicesErrors.COD_ABI_NON_SPECIFICATO);
			}
			if (StringUtil.isEmpty(codAtm)) {
				throw new OrdAssException(OrdAssServicesErrors.COD_ATM_NON_SPECIFICATO);
			}

			/* Controllo che l'utente sia abilitato su codAbi */
			isUtenteAutorizzatoAbi(utente, codAbi);

			AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom(utente);
			AtmTermTestId id = new AtmTermTestId();
			id.setAtmTtAbi(codAbi);
			id.setAtmTtCodAtm(codAtm);
			// The terminal is looked up by its composite key of the unpadded ABI and the ATM code.
			AtmTermTest tt = ttDAO.findById(id);
			if (tt == null) {
				throw new OrdAssException(OrdAssServicesErrors.TERM_TEST_INESISTENTE);
			}

			/* Storicizzo la chiamata ws */
			AtmStorWwsOrdassDAOCustom storWwsDAO = new AtmStorWwsOrdassDAOCustom();
			// The call is recorded with sender "IVR" and no order data; success returns
			// ATM_VERIFICATO_ED_ESISTENTE instead of ESITO_OP_OK.
			storWwsDAO.insertTracciamentoChiamataWs(null, dataAttuale, "IVR", operatore.getCodOperatore(), null, null, null, null, null,
					codAbi, codAtm, OrdAssOperations.WS_OP_CHECK_TERM_TEST);

		} catch (OrdAssException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			log.error("Errore chiamata servizio verificaEsistenzaAtm per l'abi " + codAbi + " ed atm " + codAtm + ", ERRORE: "
					+ e.getMessage());
			log.error("Parametri di input: cod abi: - " + codAbi + ", cod atm: " + codAtm);
			return e.getMessage();
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);

			String error = "Errore chiamata servizio verificaEsistenzaAtm per l'abi " + codAbi + " ed atm " + codAtm + ", ERRORE GRAVE";

			log.error(error + ": " + e.getMessage());
			log.error("Parametri di input: cod abi: - " + codAbi + ", cod atm: " + codAtm);
			return OrdAssServicesErrors.ERRORE_GENERICO_CHIAMATA_WS;
		}

		log.info("Fine servizio verificaEsistenzaAtm ");

		return OrdAssServicesErrors.ATM_VERIFICATO_ED_ESISTENTE;
	}

	public String recuperaOrdineAssistenza(String codAtm, String codTipoLavoro, String codFornitore, String codOperatore) {
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");
		log.info("Inizio servizio recuperaOrdineAssistenza ");
		String numeroOrdine = "";
		try {
			SiOperatoreDAOCustom opDAO = new SiOperatoreDAOCustom();
			opDAO.getSession().clear();

			Date dataAttuale = Calendar.getInstance().getTime();

			SiOperatore operatore = checkAndFindUtente(codOperatore);

			Utente utente = null;

			try {
				utente = opDAO.loginWebServices(operatore);
			} catch (Exception e) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_COSTRUZIONE_UTENTE);
			}

			if (StringUtil.isEmpty(codAtm)) {
				throw new OrdAssException(OrdAssServicesErrors.COD_ATM_NON_SPECIFICATO);
			}

			if (StringUtil.isEmpty(codFornitore)) {
				throw new OrdAssException(OrdAssServicesErrors.COD_FORN_NON_SPECIFICATO);
			}

			// codTipoLavoro is passed through without an emptiness check; no ABI authorization is
			// done here, and the DAO receives the logged-in user.
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, utente);
			List<AtmOrdineAssistenza> assistenze = ordAssDAO.findOrdiniAssistenzaByAtmFornTipoLav(codAtm, codTipoLavoro, codFornitore);
			AtmOrdineAssistenza assist = null;

			if (assistenze == null) {
				throw new OrdAssException(OrdAssServicesErrors.NESSUNA_ASSISTENZA_TROVATA);
			}

			if (assistenze.size() == 0) {
				throw new OrdAssException(OrdAssServicesErrors.NESSUNA_ASSISTENZA_TROVATA);
			}

			if (assistenze.size() > 0) {
				// When several orders match, getPrimaAssistenza chooses the oldest, and its number
				// is returned as a string, the same return type as the error messages.
				assist = getPrimaAssistenza(assistenze);
				if (assist == null) {
					throw new OrdAssException(OrdAssServicesErrors.NESSUNA_ASSISTENZA_TROVATA);
				}

				numeroOrdine = assist.getNumOrdine().toString();
			}

			if (StringUtil.isEmpty(numeroOrdine)) {
				throw new OrdAssException(OrdAssServicesErrors.NESSUNA_ASSISTENZA_TROVATA);
			}

			/* Storicizzo la chiamata ws */
			AtmStorWwsOrdassDAOCustom storWwsDAO = new AtmStorWwsOrdassDAOCustom();
			storWwsDAO.insertTracciamentoChiamataWs(Long.parseLong(numeroOrdine), dataAttuale, "IVR", operatore.getCodOperatore(), null,
					null, null, null, null, assist.getAtmTermTest().getId().getAtmTtAbi(), assist.getAtmTermTest().getId().getAtmTtCodAtm(),
					OrdAssOperations.WS_OP_RECUPERA_ORD_ASS);

			HibernateSessionFactory.commitTransaction();

		} catch (OrdAssException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			log.error("Errore chiamata servizio recuperaOrdineAssistenza per l'atm " + codAtm + ", ERRORE: " + e.getMessage());
			log.error("Parametri di input: cod atm: " + codAtm + ", codTipoLavoro " + codTipoLavoro + ", codFornitore " + codFornitore
					+ ", codOperatore " + codOperatore);
			return e.getMessage();
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);

			log.error("Errore chiamata servizio recuperaOrdineAssistenza per l'atm " + codAtm + ", ERRORE: " + e.getMessage());
			log.error("Parametri di input: cod atm: " + codAtm + ", codTipoLavoro " + codTipoLavoro + ", codFornitore " + codFornitore
					+ ", codOperatore " + codOperatore);
			return OrdAssServicesErrors.ERRORE_GENERICO_CHIAMATA_WS;
		}

		log.info("Fine servizio recuperaOrdineAssistenza ");

		return numeroOrdine;
	}

	/**
	 * Picks the order with the earliest insertion date and breaks ties by the lowest order number.
	 * Example: #50 and #42 inserted at the same time and #10 inserted later give #42. A null or
	 * empty list returns null.
	 */
	private AtmOrdineAssistenza getPrimaAssistenza(List<AtmOrdineAssistenza> assistenze) {
		/* Trovo l'assistenza piu' vecchia su piu' assistenze ritovate */
		AtmOrdineAssistenza assist = null;
		Iterator iteratoreAssist;

		if (assistenze != null) {
			iteratoreAssist = assistenze.iterator();

			while (iteratoreAssist.hasNext()) {
				AtmOrdineAssistenza ordAss = (AtmOrdineAssistenza) iteratoreAssist.next();
				if (assist == null) {
					assist = ordAss;
				} else {
					if (assist.getDtIns().compareTo(ordAss.getDtIns()) > 0) {
						assist = ordAss;
					} else {
						if (assist.getDtIns().compareTo(ordAss.getDtIns()) == 0) {
							if (ordAss.getNumOrdine() < assist.getNumOrdine()) {
								assist = ordAss;
							}
						}
					}
				}
			}

			return assist;
		}

		return null;
	}

	public String bloccaOrdineAssistenza(String numOrdAss, String codCausBloc, String codOperatore) {

		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");
		log.info("Inizio servizio bloccaOrdineAssistenza ");

		String numeroOrdine = "";
		try {

			SiOperatoreDAOCustom opDAO = new SiOperatoreDAOCustom();
			opDAO.getSession().clear();

			Date dataAttuale = Calendar.getInstance().getTime();

			SiOperatore operatore = checkAndFindUtente(codOperatore);

			Utente utente = null;

			try {
				utente = opDAO.loginWebServices(operatore);
			} catch (Exception e) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_COSTRUZIONE_UTENTE);
			}

			if (StringUtil.isEmpty(numOrdAss)) {
				throw new OrdAssException(OrdAssServicesErrors.NO_ORD_ASS);
			}

			if (StringUtil.isEmpty(codCausBloc)) {
				throw new OrdAssException(OrdAssServicesErrors.COD_CAUSBLOC_NON_SPECIFICATO);
			}

			// The order number and the reason code must both be numeric; a non-numeric value
			// throws NumberFormatException and returns the generic error.
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, utente);
			AtmOrdineAssistenza ordAss = ordAssDAO.findById(Long.parseLong(numOrdAss));

			if (ordAss == null) {
				throw new OrdAssException(OrdAssServicesErrors.NO_ORD_ASS);
			}

			/* Controllo che l'utente possa operare sull'abi di quell'ATM */
			isUtenteAutorizzatoAbi(utente, ordAss.getAtmTermTest().getId().getAtmTtAbi());

			AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
			AnCausbloc causale = causBlocDAO.findById(Long.parseLong(codCausBloc));

			if (causale == null) {
				throw new OrdAssException(OrdAssServicesErrors.COD_CAUSBLOC_NON_SPECIFICATO);
			}

			/* Controllo se e' gia' stato evaso */
			checkGiaEvasoORecesso(ordAss, false, true, new StringBuilder());

			/* Controllo se e' gia' stato bloccato */
			if ((Long.parseLong(codCausBloc) != 0) && (checkOrdineGiaBloccato(ordAss))) {
				/* Ho gia' un blocco...quindi esco */
				throw new OrdAssException(OrdAssServicesErrors.ORD_ASS_BLOCCATO);
			}

			/*
			 * Controllo che la causale di blocco non sia una causale di
			 * recessione
			 */
			if (StringUtil.isNotEmpty(causale.getFRecesso()) && causale.getFRecesso().equals("S")) {
				throw new OrdAssException(OrdAssServicesErrors.RECESSIONE_NON_CONSENTITA);
			}

			/* Valorizzo il nome dell'ente che ha bloccato l'ordine */
			String nomeEnteInizioBlocco = ordAss.getAnFornitore() != null ? ordAss.getAnFornitore().getRagSoc() : "WWS";
			ordAss.setNomeEnteInizioBlocco(nomeEnteInizioBlocco);

			/* blocca l'ordine */
			ordAss.setAnCausbloc(causale);

			ordAss.setDtUltmod(dataAttuale);
			ordAss.setSiOperatoreByCodOperMod(operatore);

			String noteBloccoTemp = "";

			numeroOrdine = ordAss.getNumOrdine().toString();

			/* Storicizzo la chiamata ws */
			AtmStorWwsOrdassDAOCustom storWwsDAO = new AtmStorWwsOrdassDAOCustom();
			// The record is written with sender "IVR" and the order's unchanged state; blocking
			// changes only the reason, the entity name and the modification fields.
			storWwsDAO.insertTracciamentoChiamataWs(Long.parseLong(numeroOrdine), dataAttuale, "IVR", operatore.getCodOperatore(),
					ordAss.getStatoOrdine(), null, null, null, null, ordAss.getAtmTermTest().getId().getAtmTtAbi(),
					ordAss.getAtmTermTest().getId().getAtmTtCodAtm(), OrdAssOperations.WS_OP_BLOCCA_ORD_ASS);

			/* Salvo i blocchi sulla tabella ordAss */
			ordAssDAO.saveOrUpdate(ordAss);
			HibernateSessionFactory.commitTransaction();

		} catch (OrdAssException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			log.error("Errore chiamata servizio bloccaOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE: " + e.getMessage());
			log.error("Parametri di input: num ord ass: " + numOrdAss + ", cod causale blocco " + codCausBloc + ", codOperatore "
					+ codOperatore);
			return e.getMessage();
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);

			log.error("Errore chiamata servizio bloccaOrdineAssistenza per l'ordine " + numOrdAss + ", ERRORE: " + e.getMessage());
			log.error("Parametri di input: num ord ass: " + numOrdAss + ", cod causale blocco " + codCausBloc + ", codOperatore "
					+ codOperatore);
			return OrdAssServicesErrors.ERRORE_GENERICO_CHIAMATA_WS;
		}

		log.info("Fine servizio bloccaOrdineAssistenza ");

		return OrdAssServicesErrors.ESITO_OP_OK;
	}

	/**
	 * Asks the host for the live state of the order's ATM. It returns "OK" when the reported state
	 * is "In servizio" and "NOT_OK" otherwise, after a notification when not in test mode and when
	 * enabled for the order. Any exception, including a missing "stato" key or a mail failure,
	 * yields "U".
	 */
	private String checkEvasioneConAtmNonAttivo(AtmOrdineAssistenza ordAss, Utente utente) throws HostException, InfrastructureException,
			OrdAssException, JSONException {
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");

		try {
			if (ordAss == null) {
				throw new OrdAssException("Ordine Assistenza inesistente");
			}

			/* Controllo se l'ATM collegato all'ordine e' attivo oppure no */
			String key = "";
			String subOp = "statoATM";

			// The host key is the terminal's ABI and ATM code joined by "_".
			key = ordAss.getAtmTermTest().getId().getAtmTtAbi() + "_" + ordAss.getAtmTermTest().getId().getAtmTtCodAtm();

			JSONObject json = new JSONObject();

			SyncHostBl hostBl = new SyncHostBl();

			// The host call fills the passed JSONObject, from which the "stato" entry is read just
			// below.
			hostBl.hostOnlineOperationATM(key, subOp, utente, json, null);

			String statoAtm = (String) json.get("stato");

			if (statoAtm.equals("In servizio")) {
				return "OK";
			} else {
				/*
				 * ATM non attivo: invio una mail di notifica dell'evasione
				 */
				String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");

				if (StringUtil.isEmpty(ambiente)) {
					/* Se non e' valorizzato come parametro, allora sono in test */
					ambiente = "T";
				}

				if (!ambiente.equals("T")) {

					InvioOrdiniMailBl mailBL = new InvioOrdiniMailBl();
					AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();

					if (ordAssBl.isMailAtmNonAttEnabled(ordAss)) {
						mailBL.notificaEvasioneOrdAssConAtmNonAttivo(ordAss);
					}
				}

				return "NOT_OK";

			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
			return "U";
		}
	}

	/**
	 * Validity table for the requested state: empty, "00", "10" and "20" are refused; "21", "22"
	 * and "23" are accepted only when the order has a send date; "30" and "40" are always
	 * accepted; anything else is refused. Example: "22" on an order never sent returns false.
	 */
	private boolean checkValiditaStatoOrdAssPerAggiornamento(String stato, AtmOrdineAssistenza ordAss) {

		if (StringUtil.isEmpty(stato)) {
			return false;
		}
		if (stato.equals(("00"))) {
			return false;
		}
		if (stato.equals(("10"))) {
			return false;
		}
		if (stato.equals(("20"))) {
			return false;
		}
		if (stato.equals(("23"))) {
			if (ordAss.getDtInvio() != null) {
				return true;
			} else {
				return false;
			}
		}
		if (stato.equals(("22"))) {
			if (ordAss.getDtInvio() != null) {
				return true;
			} else {
				return false;
			}
		}
		if (stato.equals(("21"))) {
			if (ordAss.getDtInvio() != null) {
				return true;
			} else {
				return false;
			}
		}
		if (stato.equals(("30"))) {
			return true;
		}
		if (stato.equals(("40"))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Throws NO_OPERATORE for an empty or unknown code; a non-numeric code throws
	 * NumberFormatException instead, which callers map to their generic error.
	 */
	private SiOperatore checkAndFindUtente(String codOperatore) throws OrdAssException {

		SiOperatoreDAOCustom opDAO = new SiOperatoreDAOCustom();

		if (StringUtil.isEmpty(codOperatore)) {
			throw new OrdAssException(OrdAssServicesErrors.NO_OPERATORE);
		}

		SiOperatore operatore = opDAO.findById(Long.parseLong(codOperatore));
		if (operatore == null) {
			throw new OrdAssException(OrdAssServicesErrors.NO_OPERATORE);
		}

		return operatore;
	}

	/**
	 * An order counts as blocked only when it has a reason whose code is not 0.
	 */
	private boolean checkOrdineGiaBloccato(AtmOrdineAssistenza ordAss) throws OrdAssException {

		if (ordAss.getAnCausbloc() != null) {
			if (ordAss.getAnCausbloc().getCodBlocco() != 0) {
				return true;
			} else {
				return false;
			}
		} else {

			return false;
		}
	}

	/**
	 * Checks three conditions in order: state 30, a reason flagged as withdrawal, and state 40.
	 * With the allow flag it returns true if any holds. Without it, each one throws or appends its
	 * message, so a state-30 order with a withdrawal reason appends the same message twice with no
	 * separator. An empty state always throws.
	 */
	private boolean checkGiaEvasoORecesso(AtmOrdineAssistenza ordAssOld, boolean consentiSeRecessoEvaso, boolean raiseException,
			StringBuilder exceptionMsg) throws OrdAssException {

		boolean isRecessoEvaso = false;

		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");

		if (StringUtil.isNotEmpty(ordAssOld.getStatoOrdine())) {

			if (ordAssOld.getStatoOrdine().equals("30")) {
				if (!consentiSeRecessoEvaso) {
					if (raiseException) {
						throw new OrdAssException(OrdAssServicesErrors.ORD_ASS_GIA_RECESSO);
					} else {
						exceptionMsg.append(OrdAssServicesErrors.ORD_ASS_GIA_RECESSO);
					}
				} else {
					isRecessoEvaso = true;
				}
			}

			if (ordAssOld.getAnCausbloc() != null && StringUtil.isNotEmpty(ordAssOld.getAnCausbloc().getFRecesso())
					&& ordAssOld.getAnCausbloc().getFRecesso().equals("S")) {
				if (!consentiSeRecessoEvaso) {
					if (raiseException) {
						throw new OrdAssException(OrdAssServicesErrors.ORD_ASS_GIA_RECESSO);
					} else {
						exceptionMsg.append(OrdAssServicesErrors.ORD_ASS_GIA_RECESSO);
					}
				} else {
					isRecessoEvaso = true;
				}
			}

			if (ordAssOld.getStatoOrdine().equals("40")) {
				if (!consentiSeRecessoEvaso) {
					log.fatal("L'ordine d'assistenza e' gia' evaso, non posso procedere");

					if (raiseException) {
						throw new OrdAssException(OrdAssServicesErrors.ORD_ASS_GIA_EVASO);
					} else {
						exceptionMsg.append(OrdAssServicesErrors.ORD_ASS_GIA_EVASO);
					}
				} else {
					isRecessoEvaso = true;
				}
			}
		} else {
			throw new OrdAssException(OrdAssServicesErrors.ANOMALIA_ORD_ASS);
		}

		return isRecessoEvaso;
	}

	/**
	 * Resolves the host from the proponent table by the terminal's ABI, checks ABI authorization
	 * on that host and then checks that the user is consistent with the order's supplier. Every
	 * failure, including a missing proponent, becomes UTENTE_NON_AUTORIZZATO.
	 */
	private boolean checkAutorizzazioniUtente(Utente utente, AtmOrdineAssistenza ordAss) throws OrdAssException {
		try {
			/* Recupero lo host dal proponente */
			AnPropserv prop = new AnPropservDAOCustom().findByCodProponente(ordAss.getAtmTermTest().getId().getAtmTtAbi());
			if (prop == null) {
				throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
			}

			new SiOperatoreDAOCustom(utente).isAutorizzatoAbi(ordAss.getAtmTermTest().getId().getAtmTtAbi(), true, prop.getCodHost());

			AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();

			if (!ordAssBL.checkCoerenzaUtenteFornitore(ordAss, utente)) {

				throw new BusinessException("La cancellazione dell'ordine assistenza non e' consentita.");
			}

			return true;

		} catch (Exception e) {
			throw new OrdAssException(OrdAssServicesErrors.UTENTE_NON_AUTORIZZATO);
		}

	}

	/**
	 * Returns true or throws: a missing proponent or a failed authorization check both become
	 * UTENTE_NON_AUTORIZZATO, so callers rely on the exception and ignore the return value.
	 */
	private boolean isUtenteAutorizzatoAbi(Utente utente, String codAbi) throws OrdAssException {
		try {
			/* Recupero lo host dal proponente */
			AnPropserv prop = new AnPropservDAOCustom().findByCodProponente(codAbi);

			if (prop == null) {
				throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
			}

			new SiOperatoreDAOCustom(utente).isAutorizzatoAbi(codAbi, true, prop.getCodHost());

			return true;
		} catch (Exception e) {
			throw new OrdAssException(OrdAssServicesErrors.UTENTE_NON_AUTORIZZATO);
		}
	}

	/**
	 * Suppliers listed in the comma-separated ATM_WWS_FORN_APP_NOT setting get replacement notes;
	 * everyone else gets appended notes prefixed with a ddMMyyHHmm timestamp. Example: old "abc"
	 * and new "xyz" give "abc\n <timestamp> - xyz" for an unlisted supplier and just "xyz" for a
	 * listed one.
	 */
	private String elaboraNoteOrdAss(String noteOld, String noteNew, String codFornitore) {

		ConfigurazioneDAOCustom configDAO = new ConfigurazioneDAOCustom();
		Configurazione config = configDAO.findById("ATM_WWS_FORN_APP_NOT");

		boolean isAppend = true;

		String strElencoForn = config.getValore();

		if (StringUtil.isNotEmpty(strElencoForn)) {
			String[] elencoForn = strElencoForn.split(",");

			for (String forn : elencoForn) {
				if (StringUtil.isNotEmpty(forn)) {
					if (forn.equals(codFornitore)) {
						isAppend = false;
					}
				}
			}
		}

		SimpleDateFormat fmt = new SimpleDateFormat("ddMMyyHHmm");
		Date dataAttuale = new Date();

		if (isAppend) {
			String strDataAttuale = fmt.format(dataAttuale);

			if (StringUtil.isNotEmpty(noteOld)) {
				noteOld += "\n ";
			} else {
				noteOld = "";
			}

			String noteNuove = noteOld + strDataAttuale + " - " + noteNew;

			if (StringUtil.isNotEmpty(noteNuove)) {
				if (noteNuove.length() > 2000) {
					noteNuove = noteNuove.substring(0, 1999);
				}
			}

			return noteNuove;
		} else {
			String noteNuove = "";

			// In replace mode the timestamp is added only when there were no old notes, so
			// replacing existing notes stores the new text alone.
			if (StringUtil.isEmpty(noteOld)) {
				String strDataAttuale = fmt.format(dataAttuale);
				noteNuove = strDataAttuale + " - ";
			}

			noteNuove += noteNew;

			if (StringUtil.isNotEmpty(noteNuove)) {
				if (noteNuove.length() > 2000) {
					noteNuove = noteNuove.substring(0, 1999);
				}
			}

			return noteNuove;
		}
	}

	/***
	 * Chiude un'attivita' marcandola come "chiusa parziale"
	 * 
	 * @param workorder
	 *            : workorder arrivato in chiamata dall'ATM
	 * @param note
	 *            : nota dell'attivita'
	 * @param codAbi
	 *            : abi relativo all'attivita'
	 * @param codAtm
	 *            : atm relativo all'attivita'
	 * @param dataEvasione
	 *            : data evasione fine dell'attivita'
	 * @param oreEvasione
	 *            : ore e minuti dell'evasione fine dell'attivita' (aggiunti in
	 *            coda al campo dataEvasione)
	 * @param uid
	 *            : uid atm, da inserire in term_test
	 * @param codReleasePrelievo
	 *            : codice release prelievo (codice prodotto atm), arrivato in
	 *            chiamata dall'ATM
	 * @param sistOperativo
	 *            : sistema operativo, arrivato in chiamata dall'ATM
	 * @param numVerbale
	 *            : numero del verbale d'intervento
	 * @param attivita
	 *            : attivita' da chiudere
	 * @param ut
	 *            : utente che sta operando
	 * @return esito dell'operazione
	 */
	private String chiusuraParzialeAttivita(String workorder, String nomeTecnico, String note, String codAbi, String codAtm,
			String dataEvasione, String oreEvasione, String uid, String codReleasePrelievo, String sistOperativo, String numVerbale,
			AtmAttivita attivita, Utente ut, String codTecnico, boolean raiseException, StringBuilder exceptionMsg) throws Exception {
		// Parses date plus hours with the WWS format and adjusts the result against the activity's
		// send date. It checks the activity, sets state "6", then computes both hour values and
		// updates the terminal. Next come blocks, notes and accessories, and then the activity and
		// terminal are saved and committed. Any failure rolls back and rethrows with the
		// partial-closure prefix.
		Logger log = Logger.getLogger("it.keyclient.atm.wws.simbolServices.OrdAssServices");

		log.info("Inizio funzione chiusuraParzialeAttivita");

		String numAttivita = "";
		OrdAssServicesUtils utilsBl = new OrdAssServicesUtils();
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom(ut);
		AtmAttivitaBL attBL = new AtmAttivitaBL();
		SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WWS);

		try {
			Date dtEvas = null;
			Date now = new Date();

			if (attivita == null) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_NO_ATTIVITA);
			}

			numAttivita = String.valueOf(attivita.getAtmAttId());

			String dataOreMinuti = dataEvasione + oreEvasione;

			try {
				// A parse failure or a failure of the send-date adjustment both become
				// ERRORE_DT_EVAS_ATT_MALFORMED, because both calls sit in the same try.
				dtEvas = fmt.parse(dataOreMinuti);

				// Adeguo la data evasione in base alla data di invio dell'attivita'
				DateBl dateBl = new DateBl();
				dtEvas = dateBl.getDataEvasioneInBaseADataNotifica(dtEvas, attivita.getAtmAttDtInvio());

			} catch (Exception exc) {
				throw new OrdAssException(OrdAssServicesErrors.ERRORE_DT_EVAS_ATT_MALFORMED);
			}

			// The activity is checked against the adjusted date before anything on it is changed.
			utilsBl.checkAttivitaPerEvasioneParziale(attivita, dtEvas);

			/* Aggiorno lo stato dell'attivita' */
			attivita.setAtmAttStato("6");
			attivita.setAtmAttDtEvasione(dtEvas);

			/* Calcolo oreEvasione */
			BigDecimal oreEvas = attDAO.calcolaOreEvasioneAttivita(attivita);
			attivita.setAtmAttOreCalc(oreEvas);

			/* Calcolo oreEvasioneSimbol */
			BigDecimal oreEvasSimbol = attDAO.calcolaOreEvasioneAttivita(attivita, true, now);
			attivita.setAtmAttOreCalcSimb(oreEvasSimbol);

			// Returns the terminal with release, uid and operating system applied; it is saved
			// only after the activity, just before the commit.
			AtmTermTest tt = utilsBl.aggiornaTermTestAttParziale(attivita.getAtmRichieste().getAtmTermTest(), codReleasePrelievo, dtEvas,
					attivita, uid, sistOperativo);

			/* Valorizzo il nome dell'ente che ha evaso l'attivita' */
			String nomeEnteInizioBlocco = "";
			// Same precedence as for orders: technician name, then technician code, then the
			// activity supplier's business name, and "WWS" when there is none.
			if (StringUtil.isNotEmpty(nomeTecnico)) {
				nomeEnteInizioBlocco = nomeTecnico;
			} else if (StringUtil.isNotEmpty(codTecnico)) {
				nomeEnteInizioBlocco = codTecnico;
			} else {
				nomeEnteInizioBlocco = attivita.getAnFornitore() != null ? attivita.getAnFornitore().getRagSoc() : "WWS";
			}

			attivita.setNomeEnteInizioBlocco(nomeEnteInizioBlocco);

			attBL.elaboraBlocchiPerEvasioneAttivita(attivita, ut, now, nomeEnteInizioBlocco);

			/* Valorizzo campi nota e numero verbale */
			attivita.setAtmAttNoteEvasParz(note);
			attivita.setAtmAttNumVerbEvasParz(numVerbale);

			/* Valorizzo gli accessori relativi all'attivita' */
			utilsBl.aggiornaTermTestAccessoriParziale(attivita, dtEvas, ut);

			/* Aggiorno le tabelle sul database */
			attDAO.saveOrUpdate(attivita);
			ttDAO.saveOrUpdate(tt);

			// Activity and terminal changes are committed together; when an error is rethrown
			// here, evadiAttAssDaAtm rolls back again and sends the blocking-error mail.
			HibernateSessionFactory.commitTransaction();

			log.info("Fine funzione chiusuraParzialeAttivita");

		} catch (OrdAssException e) {
			HibernateSessionFactory.rollbackTransaction(true);

			String error = "Errore chiamata servizio chiusuraParzialeAttivita per l'attivita' " + numAttivita + " -- " + e.getMessage();

			log.error(error);

			String dataEv = "";

			if (StringUtil.isNotEmpty(dataEvasione)) {
				dataEv = dataEvasione;
			}

			log.error("Parametri di input: workorder - " + workorder + ", nomeTecnico: " + nomeTecnico + ", note: " + note + ", codAbi: "
					+ codAbi + ", codAtm: " + codAtm + ", dataEvasione: " + dataEvasione + ", oreEvasione: " + oreEvasione + ", uid: " + uid
					+ ", codReleasePrelievo: " + codReleasePrelievo + ", sistOperativo" + sistOperativo);
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_GENERICO_CHIUS_PARZ_ATT + " -- " + error);
		} catch (BusinessException e) {
			HibernateSessionFactory.rollbackTransaction(true);

			String error = "Errore chiamata servizio chiusuraParzialeAttivita per l'attivita' " + numAttivita + " -- " + e.getMessage();

			log.error(error);

			String dataEv = "";

			if (StringUtil.isNotEmpty(dataEvasione)) {
				dataEv = dataEvasione;
			}

			log.error("Parametri di input: workorder - " + workorder + ", nomeTecnico: " + nomeTecnico + ", note: " + note + ", codAbi: "
					+ codAbi + ", codAtm: " + codAtm + ", dataEvasione: " + dataEvasione + ", oreEvasione: " + oreEvasione + ", uid: " + uid
					+ ", codReleasePrelievo: " + codReleasePrelievo + ", sistOperativo" + sistOperativo);
			throw new BusinessException(OrdAssServicesErrors.ERRORE_GENERICO_CHIUS_PARZ_ATT + " -- " + error);
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);

			String error = "Errore chiamata servizio chiusuraParzialeAttivita per l'attivita' " + numAttivita + " -- " + e.getMessage();

			log.error(error);

			String dataEv = "";

			if (StringUtil.isNotEmpty(dataEvasione)) {
				dataEv = dataEvasione;
			}

			log.error("Parametri di input: workorder - " + workorder + ", nomeTecnico: " + nomeTecnico + ", note: " + note + ", codAbi: "
					+ codAbi + ", codAtm: " + codAtm + ", dataEvasione: " + dataEvasione + ", oreEvasione: " + oreEvasione + ", uid: " + uid
					+ ", codReleasePrelievo: " + codReleasePrelievo + ", sistOperativo" + sistOperativo);
			throw new Exception(OrdAssServicesErrors.ERRORE_GENERICO_CHIUS_PARZ_ATT + " -- " + error);
		}

		return OrdAssServicesErrors.ESITO_OP_OK;
	}
}
