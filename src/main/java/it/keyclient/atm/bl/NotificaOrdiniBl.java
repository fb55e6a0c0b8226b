package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmAttivitaDAO;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenzaDAO;
import it.keyclient.atm.exceptions.BadMailSendException;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.wws.AurigaWwsConnectionManager;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class NotificaOrdiniBl {
	
	/**
	 * These are the values returned by AtmOrdineAssistenzaDAOCustom.alertOrdine. The three GIORNI_
	 * values trigger the recurring-assistance mail.
	 */
	public enum AlertOrdine {
		NOALERT, GIORNI_10_INST, GIORNI_10, GIORNI_30, ERROR;
	}
	
	/**
	 * Invia un ordine assistenza al fornitore associato all'ordine, utilizzando il tipo invio 
	 * specificato nei dati del fornitore associato all'ordine di assistenza. Se il fornitore
	 * prevede l'invio via WWS e la chiamata fallisce, viene inviata una mail di segnalazione
	 * dell'errore di integrazione.
	 * 
	 * @param ordAss
	 * @param utente
	 * @throws BusinessException
	 */
	public void inviaOrdineAssistenza(AtmOrdineAssistenza ordAss, Utente utente) throws BusinessException {
		Logger logger = Logger.getLogger("it.keyclient.atm");
		String tipoInvio = ordAss.getAnFornitore().getAtmTipoInvio();
		boolean AurigaWwsSynch = false;
		InvioOrdiniBl sendBL;
		// A null or unknown send type falls through to InvioOrdiniNessunoBl. The supplier itself must
		// be present, because getAnFornitore() is dereferenced directly.
		if("EMA".equals(tipoInvio)) {
			sendBL = new InvioOrdiniMailBl();
		} else if("FTP1".equals(tipoInvio)) {
			sendBL = new InvioOrdiniFTPBl();
		} else if("FTP2".equals(tipoInvio)) {
			sendBL = new InvioOrdiniFTPBl();
		} else if("WWS".equals(tipoInvio)) {
			AurigaWwsSynch = true;
			sendBL = new InvioOrdiniAurigaWwsBl();
		} else {
			sendBL = new InvioOrdiniNessunoBl();
		} 
		try {
			// Only the WWS path receives the user, and only there is a send failure turned into a
			// report mail.
			if(!AurigaWwsSynch) {
				sendBL.notificaOrdineAssistenza(ordAss);
			} else {
				try {
					sendBL.notificaOrdineAssistenza(ordAss, utente);
				} catch (Exception exc) {
					logger.error("Errore durante la notifica dell'ordine assistenza tramite AURIGA WWS, invio mail di segnalazione", exc);
					String erroreAuriga = "";
					Date dataAttuale = new Date();
					SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy HH:mm");
					erroreAuriga = "Impossibile notificare l'assistenza. "+exc.getMessage()+". Vedere log del giorno "+fmt.format(dataAttuale);
					InvioOrdiniMailBl invioMailBl = new InvioOrdiniMailBl();
					invioMailBl.notificaOrdAssBadWwsCall(ordAss, erroreAuriga);
					// This BusinessException is caught by the outer catch below and wrapped again,
					// so the caller sees both message prefixes. The order update and the alert are
					// skipped after a failed WWS call.
					throw new BusinessException("Errore durante la notifica dell'ordine assistenza tramite AURIGA WWS");
				}
			}
			// The state update is saved and flushed before the recurring-assistance check. When
			// alertOrdine fails, the order is already updated, which is why its error says the
			// order was sent correctly.
			aggiornaOrdine(ordAss, utente);
			alertOrdine(ordAss, utente);
			
		} catch (BusinessException e) {
			logger.error("Errore durante la notifica dell'ordine assistenza. "+e.getMessage());
			throw new BusinessException("Errore durante la notifica dell'ordine assistenza. "+e.getMessage());
		}
	}
	
	/**
	 * Notifica di un ordine di assistenza recesso
	 * 
	 * Se la sincronizzazione e' abilitata, la recessione viene notificata
	 * al WWS tramite AurigaWwsConnectionManager e, fuori dall'ambiente di test, anche via mail.
	 * Altrimenti, se il fornitore prevede invio tramite mail, viene inviata la mail di recessione.
	 * In ogni caso viene tentata la notifica all'indirizzo MANKCL.
	 * 
	 * @param ordAss
	 * @param ut
	 * @throws BusinessException
	 * @throws AurigaWwsException
	 */
	public void inviaRecessioneOrdineAssistenza(AtmOrdineAssistenza ordAss, Utente ut) throws BusinessException, AurigaWwsException {
		Logger logger = Logger.getLogger("it.keyclient.atm");
		InvioOrdiniMailBl ordBl = new InvioOrdiniMailBl();
		try {	
			// ut must be non-null; its operator code is read for logging on every branch.
			if (AurigaWwsUtil.isOrdAssSynchEnabled(ordAss, ut.isAurigaWwsSynchTempDisabled(), AurigaWwsUtil.WWSOperations.RECEDI)) {
				logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + " deve eseguire la chiamata a AURIGA WWS per recessione ordine assistenza numero " + ordAss.getNumOrdine().toString());
				AurigaWwsConnectionManager connManager = new AurigaWwsConnectionManager();
				connManager.callWws(AurigaWwsMethods.recediAssistenza, ordAss, ut);
				logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + " ha eseguito la chiamata a AURIGA WWS per recessione ordine assistenza numero " + ordAss.getNumOrdine().toString());
				try {
					logger.info("Dopo aver notificato la recessione dell'ordine via WWS, la notifico anche via mail");
					// A missing or empty ATM_HOST_SYNCH_ENV counts as test ("T"), so mail is
					// suppressed unless an environment is configured.
					String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
					if(StringUtil.isEmpty(ambiente)) ambiente = "T";
					if(!ambiente.equals("T")) {
						ordBl.notificaRecessioneOrdineAssistenza(ordAss);
						logger.info("Notifica recessione via mail avvenuta");					
					} else logger.info("Non invio la mail per recessione causa ambiente di test");
				} catch (Exception exc) {
					logger.fatal("Impossibile notificare la recessione via mail dopo averla notificata via WWS", exc);
				}
			} else {
				boolean notificaMail = false;
				if(ordAss != null && ordAss.getAnFornitore() != null && "EMA".equals(ordAss.getAnFornitore().getAtmTipoInvio())) {
					notificaMail = true;
					logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + " ha recesso l'assistenza numero " + ordAss.getNumOrdine().toString() + 
								  ". Il fornitore prevede la notifica via mail, viene quindi inviata una mail opportuna per "+
								  "segnalare la recessione dell'assistenza");
					ordBl.notificaRecessioneOrdineAssistenza(ordAss);
				}
				if (!notificaMail) {
					logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + " NON può eseguire la chiamata a AURIGA WWS per recessione ordine assistenza numero " + ordAss.getNumOrdine().toString() + " [isOrdAssSynchEnabled = false].");
				}		
			}
			// The MANKCL notification is attempted in both branches. Its failure is logged and
			// never stops the method.
			try {
				// NOTIFICA A MANKCL
				ordBl.notificaRecessioneOrdineAssistenza(ordAss, true);
			} catch (Exception exc) {
				logger.fatal("La notifica della recessione all'indirizzo " +
						AppConfig.EMAIL_REC_ORDASS_TO_MANKCL + " non e' andata a buon fine.", exc);
			}
		} catch (AurigaWwsException e) {
			logger.fatal("Errore durante la notifica della recessione ordine assistenza", e);
			// AurigaWwsException is rethrown unchanged so callers can tell a WWS failure apart.
			// Every other exception becomes a BusinessException.
			throw e;
		} catch (Exception exc) {
			logger.error("Errore durante la notifica della recessione ordine assistenza. "+exc.getMessage());
			throw new BusinessException("Errore durante la notifica della recessione ordine assistenza. "+exc.getMessage());
		}
	}
	
	public void inviaAttivita(AtmAttivita att, Utente utente) throws InfrastructureException, BusinessException {
		Logger logger = Logger.getLogger("it.keyclient.atm");
		InvioOrdiniMailBl sendBL = new InvioOrdiniMailBl();
		try { 
			String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
			if(StringUtil.isEmpty(ambiente)) ambiente = "T";
			aggiornaAttivita(att, utente);
	        // The commit happens before the mail, so a mail failure does not undo the saved
	        // activity state.
	        HibernateSessionFactory.commitTransaction();
			if(!ambiente.equals("T")) sendBL.notificaAttivita(att);
		} catch (BusinessException e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Errore durante l'aggiornamento di stato dell'attivita'. "+e.getMessage());
			throw new BusinessException("Impossibile aggiornare lo stato dell'attivita'");
		} catch (BadMailSendException e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Errore durante la notifica dell'attivita'. "+e.getMessage());
			throw new BusinessException("Impossibile inviare email di notifica attivita'. "+e.getMessage());
		}
	}
	
	public void inviaNotificaQmbPlus(String abi, String banca) throws InfrastructureException, BusinessException {
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		InvioOrdiniMailBl sendBL = new InvioOrdiniMailBl();
		
		try {
			
			String ambiente;
			ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
			if(StringUtil.isEmpty(ambiente)) ambiente = "T";
			// Outside the test environment only; failures are rethrown as BusinessException with
			// the cause logged.
			if(!ambiente.equals("T")) {
				sendBL.notificaAdvertisingQmbPlus(abi, banca);
			}
			
		} catch(Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Errore durante la notifica dei nuovi contenuti di advertising QMBPlus'. " + "ABI: " + abi + ", Banca: " + banca, e);
			throw new BusinessException("impossibile inviare email di nuovi contenuti di advertising QMBPlus'. ");
		}
	}
	
	/**
	 * Sets the activity state to "1" unless it is already "2", and stamps the operator and the
	 * dates.
	 */
	private void aggiornaAttivita(AtmAttivita att, Utente utente) throws BusinessException {
		Logger.getLogger("it.keyclient.atm");
		AtmAttivitaDAO attDAO = new AtmAttivitaDAO();
		Calendar calendar = Calendar.getInstance();
		Date dataOraAttuale = calendar.getTime();
		try {
			//setto il campo relativo all'operatore che invia l'attivita'
			att.setSiOperatoreByAtmAttCodOperatoreInvio(utente.getOperatore());
			//setto il campo relativo alla data di invio dell'attivita'
			if(att.getAtmAttDtInvio() == null) att.setAtmAttDtInvio(dataOraAttuale);
			//setto il campo relativo alla data di ultima modifica
			att.setAtmAttDtUltMod(dataOraAttuale);
			//setto lo stato dell'attivita' a 1 se non e' gia' 2
			if(!att.getAtmAttStato().equals("2")) att.setAtmAttStato("1");
			// The first send date is kept on resend. Only the last-modified date and the sending
			// operator are overwritten.
			attDAO.saveOrUpdate(att);
		} catch (Exception e) {
			throw new BusinessException("Errore durante l'aggiornamento dell'oggetto attivita'. "+e.getMessage());
		}
	}
	
	private void aggiornaOrdine(AtmOrdineAssistenza ordAss, Utente utente) throws BusinessException {
		Logger.getLogger("it.keyclient.atm");
		AtmOrdineAssistenzaDAO ordAssDAO = new AtmOrdineAssistenzaDAO();
		Calendar calendar = Calendar.getInstance();
		Date dataOraAttuale = calendar.getTime();
		try {
			//setto stato ordine in base alla componente di servizio, al tipo invio del fornitore e al workorder
			if(!StringUtil.isNotEmpty(ordAss.getAtmFCompServ())) throw new BusinessException("Impossibile testare la componente di servizio associata all'ordine");
			// WWS with a workorder always gives "21", whatever the service component. Otherwise
			// the state is "20" for component "S" and "10" for any other value. Example: "N" with
			// FTP1 gives "10"; "S" with WWS and no workorder gives "20".
			if(ordAss.getAtmFCompServ().equals("S")) {
				if(StringUtil.isNotEmpty(ordAss.getAnFornitore().getAtmTipoInvio())) {
					if(ordAss.getAnFornitore().getAtmTipoInvio().equals("WWS")) {
						if(StringUtil.isNotEmpty(ordAss.getWorkorder())) {
							//se workorder avvalorato setto ordine a 21
							ordAss.setStatoOrdine("21");
						} else {
							//se workorder non avvalorato setto ordine a 20
							ordAss.setStatoOrdine("20");
						}
					} else {
						//se fornitore non collegato tramite WWS setto ordine a 20
						ordAss.setStatoOrdine("20");
					}
				} else {
					//se il fornitore non ha tipo invio setto ordine a 20
					ordAss.setStatoOrdine("20");
				}
			} else {
				//componente di servizio diversa da S
				if(StringUtil.isNotEmpty(ordAss.getAnFornitore().getAtmTipoInvio())) {
					if(ordAss.getAnFornitore().getAtmTipoInvio().equals("WWS")) {
						if(StringUtil.isNotEmpty(ordAss.getWorkorder())) {
							//se workorder avvalorato setto ordine a 21
							ordAss.setStatoOrdine("21");
						} else {
							//se workorder non avvalorato setto ordine a 10
							ordAss.setStatoOrdine("10");
						}
					} else {
						//se fornitore non collegato tramite WWS setto ordine a 10
						ordAss.setStatoOrdine("10");
					}
				} else {
					//se il fornitore non ha tipo invio setto ordine a 10
					ordAss.setStatoOrdine("10");
				}
			}
			//setto il campo relativo all'operatore che invia l'ordine
			ordAss.setSiOperatoreByCodOperIns(utente.getOperatore());
			//setto il campo relativo alla data di ultima modifica
			ordAss.setDtUltmod(dataOraAttuale);
			//setto il campo relativo alla data di invio ordine
			if(ordAss.getDtInvio() == null) ordAss.setDtInvio(dataOraAttuale);
			//imposto note temp vuote
			ordAss.setNoteTemp("");
			ordAssDAO.save(ordAss);
			// The flush sends the SQL now, so database errors surface inside this try as
			// BusinessException rather than at the caller's commit.
			HibernateSessionFactory.getSession().flush();
		} catch (Exception e) {
			throw new BusinessException("Errore durante l'aggiornamento dell'oggetto ordine assistenza. "+e.getMessage());
		}
	}
	
	// Se per l'ordine di assistenza viene rilevato un alert di assistenze ricorrenti
	// sullo stesso ATM ABI, genera un alert via mail e marca l'ordine come segnalato
	private void alertOrdine(AtmOrdineAssistenza ordAss, Utente utente) throws BusinessException {
		Logger logger = Logger.getLogger("it.keyclient.atm");
		AtmOrdineAssistenzaDAOCustom assistDao = new AtmOrdineAssistenzaDAOCustom("", utente);
		try {
			AlertOrdine alert = assistDao.alertOrdine(ordAss);
			// Only the three day-based alerts send mail and set the flag. NOALERT and ERROR leave
			// the order unchanged.
			if(alert == AlertOrdine.GIORNI_10_INST || alert == AlertOrdine.GIORNI_10 || alert == AlertOrdine.GIORNI_30) {
			
				String abi = ordAss.getAtmTermTest().getId().getAtmTtAbi();
				String atm = ordAss.getAtmTermTest().getId().getAtmTtCodAtm();
				String fornitore = "";
				// A missing supplier or manufacturer leaves an empty string and is logged at
				// debug. The alert mail is still sent.
				try {
					fornitore = ordAss.getAnFornitore().getRagSoc();
				} catch (Exception e) {
					logger.debug("Impossibile recuperare il fornitore dell'assistenza per l'ordine: " + ordAss.getNumOrdine().toString());
				}
				String costruttore = "";
				try {
					costruttore = ordAss.getAtmTermTest().getAnRisorsa().getMgCostruttore().getDescr();
				} catch (Exception e) {
					logger.debug("Impossibile recuperare il costruttore per il terminale: " + abi + " " + atm);
				}
				InvioOrdiniMailBl alertBl = new InvioOrdiniMailBl();
				alertBl.alertOrdineAssistenza(abi, atm, costruttore, fornitore, alert, ordAss.getAtmFCompServ());

			
				// The flag is set only after the mail call returns, so a mail failure leaves the
				// order unflagged.
				ordAss.setfAlert("S");
				AtmOrdineAssistenzaDAO dao = new AtmOrdineAssistenzaDAO();
				dao.save(ordAss);
				HibernateSessionFactory.getSession().flush();
			}
		} catch(Exception e) {
			logger.error("Errore durante la generazione dell'alert per l'ordine "+e.getMessage());
			throw new BusinessException("Ordine inviato correttamente ma errore durante la generazione della mail per assistenze ricorrenti");
		}
	}
	
	/**
	 * Notifica l'ordine assistenza alla banca se l'invio mail e' abilitato.
	 * 
	 * @param ordAss ordine assistenza
	 * @throws BusinessException
	 */
	public void inviaOrdineAssistenzaBanca(AtmOrdineAssistenza ordAss) throws BusinessException {
		Logger logger = Logger.getLogger("it.keyclient.atm");
		InvioOrdiniMailBl sendBL = new InvioOrdiniMailBl();
		try {
			if(MailBL.isSendMailEnabled()) sendBL.notificaOrdineAssistenzaABanca(ordAss);
		} catch (BusinessException e) {
			logger.error("Errore durante la notifica dell'ordine assistenza alla banca. "+e.getMessage());
			throw new BusinessException("Errore durante la notifica dell'ordine assistenza alla banca. "+e.getMessage());
		}		
	}
	
	/**
	 * Questo metodo verifica se un ordine di assistenza può essere inviato al fornitore.
	 * La verifica è fatta controllando la causale di blocco associata all'ordine e
	 * lo stato dell'ordine.
	 * 
	 * La causale di blocco dovrà essere 0, ovvero nessun blocco, per permetterne il
	 * l'invio al fornitore.
	 * Lo stato dell'ordine dovrà essere differente da 40 e da 30.
	 * 
	 * @param record
	 * @return true se l'ordine puo' essere inviato al fornitore
	 */
	public boolean isOrdineNotificabile(AtmOrdineAssistenza record) {
		AnCausbloc causBloc = record.getAnCausbloc();
		String statoOrdine = record.getStatoOrdine();
		// A null block cause or null state throws NullPointerException. Example: block code 0 with
		// state "20" is notifiable; block code 0 with state "30" is not.
		if(causBloc.getCodBlocco().longValue() != 0) return false;
		if(!statoOrdine.equals("40") && !statoOrdine.equals("30")) return true;
		return false;
	}
	
	public void notificaOrdAssBanca(AtmOrdineAssistenza ordAss) {
		try {
			if(ordAss == null) throw new BusinessException("Ordine assistenza non valorizzato correttamente");
			TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
			TaComponentiBancaDAOCustom compDAO = new TaComponentiBancaDAOCustom();
			long codCompServNotificaBanca = compErogDAO.findByDescBreve("NOTIF_ASB");
			String codProponente =  "";
			String codSoluzione =  "";
			String codProprieta =  "";
			if(ordAss.getAtmTermTest() != null){
				codProponente =  ordAss.getAtmTermTest().getId().getAtmTtAbi();
				if(ordAss.getAtmTermTest().getAnSolris() != null) {
					codSoluzione =  ordAss.getAtmTermTest().getAnSolris().getCodSol();
				}
				codProprieta =  ordAss.getAtmTermTest().getAtmTtFProprieta();
			}
			// Mail goes to the bank only when the NOTIF_ASB component is provided for this
			// proponent, solution and ownership, and mail is enabled. Without a terminal, empty
			// codes are passed.
			if(compDAO.isComponenteServizioErogata(codCompServNotificaBanca, codProponente, codSoluzione, codProprieta)) {
				InvioOrdiniMailBl sendBL = new InvioOrdiniMailBl();
				if(MailBL.isSendMailEnabled()) sendBL.notificaOrdineAssistenzaABanca(ordAss);
			}
		} catch(BusinessException e) {
			Logger logger = Logger.getLogger("it.keyclient.atm");
			logger.fatal("Impossibile notificare l'ordine d'assistenza alla banca. Eccezione: " + e.getMessage());
		} catch (Exception e) {
			Logger logger = Logger.getLogger("it.keyclient.atm");
			logger.fatal("Impossibile notificare l'ordine d'assistenza alla banca. Errore generico! Eccezione: ", e);
		}
	}
	
	public void notificaOrdAssContattoEsterno(AtmOrdineAssistenza ordAss) {
		try {
			if(ordAss == null) throw new BusinessException("Ordine assistenza non valorizzato correttamente");
			if(ordAss.getAnStabi() == null) throw new BusinessException("Impossibile risalire all'ubicazione associata all'ordine assistenza");
			if(!StringUtil.isNotEmpty(ordAss.getAnStabi().getAtmTipoUbi())) throw new BusinessException("Impossibile risalire al tipo di ubicazione, associata all'ordine assistenza");
			// Only locations of type "D" notify the external contact. Other types return silently.
			if(ordAss.getAnStabi().getAtmTipoUbi().equals("D")) {
				InvioOrdiniMailBl sendBL = new InvioOrdiniMailBl();
				if(MailBL.isSendMailEnabled()) sendBL.notificaOrdineAssistenzaAContExt(ordAss);
			}
		} catch(BusinessException e) {
			Logger logger = Logger.getLogger("it.keyclient.atm");
			logger.fatal("Impossibile notificare l'ordine d'assistenza al contatto esterno. Eccezione: " + e.getMessage());
		} catch (Exception e) {
			Logger logger = Logger.getLogger("it.keyclient.atm");
			logger.fatal("Impossibile notificare l'ordine d'assistenza al contatto esterno. Errore generico! Eccezione: ", e);
		}
	}
	
	public void notificaOrdAssSupervisore(AtmOrdineAssistenza ordAss) {
		try {
			if(ordAss == null) throw new BusinessException("Ordine assistenza non valorizzato correttamente");
			if(ordAss.getAnStabi() == null) throw new BusinessException("Impossibile risalire all'ubicazione associata all'ordine assistenza");
			if(!StringUtil.isNotEmpty(ordAss.getAnStabi().getAtmTipoUbi())) throw new BusinessException("Impossibile risalire al tipo di ubicazione, associata all'ordine assistenza");
			
			// The code must appear in the configured string with no letter or digit right before or
			// after it. With ATM_LAVORI_MAIL_SUP = "12,15" a type code of 1, 2 or 5 does not match. A
			// missing key throws inside the try and is only logged.
			if(Pattern.compile("(?<!\\w)" + Pattern.quote(ordAss.getTaTipoLavoro().getCodTipolavoro().toString()) + "(?!\\w)").matcher(ConfigTable.get("ATM_LAVORI_MAIL_SUP").toString()).find()) {
				InvioOrdiniMailBl sendBL = new InvioOrdiniMailBl();
				if(MailBL.isSendMailEnabled()) sendBL.notificaOrdineAssistenzaASupervisore(ordAss);
				else {
					Logger logger = Logger.getLogger("it.keyclient.atm");
					logger.info("Tracciamento alternativo all'invio mail nel caso l'ambiente non lo permetta ");
				}
			}
		} catch(BusinessException e) {
			Logger logger = Logger.getLogger("it.keyclient.atm");
			logger.fatal("Impossibile notificare l'ordine d'assistenza al contatto esterno. Eccezione: " + e.getMessage());
		} catch (Exception e) {
			Logger logger = Logger.getLogger("it.keyclient.atm");
			logger.fatal("Impossibile notificare l'ordine d'assistenza al contatto esterno. Errore generico! Eccezione: ", e);
		}
	}
	
	/**
	 * @param ordAss
	 */
	public void notificaWorkorderDoppio(AtmOrdineAssistenza ordAss) {
		Logger logger = Logger.getLogger("it.keyclient.atm");
		List<AtmOrdineAssistenza> dupOrdAss = null;
		try {
			// The duplicate lookup runs only when mail is enabled, so with mail disabled
			// duplicates go undetected.
			if(ordAss != null && MailBL.isSendMailEnabled()) {
				// ricerca di eventuali duplicati su workorder
				try { 
					dupOrdAss = (new AtmOrdineAssistenzaDAOCustom(null, null)).findDupOrdAssByWorkorder(ordAss);
				} catch (Exception e) {
					// A failed lookup leaves dupOrdAss null, so no mail is sent and the method
					// returns normally.
					logger.fatal("Impossibile accertare se il workorder dell'ordine di assistenza e' duplicato. Eccezione: ", e);
				}
				if (dupOrdAss != null && dupOrdAss.size() > 0) {
					InvioOrdiniMailBl sendBL = new InvioOrdiniMailBl();
					logger.debug("Trovato workorder doppio nelle assistenze : " + ordAss.getNumOrdine().toString()+" - "+dupOrdAss.get(0).getNumOrdine().toString());
					logger.debug("Trovato workorder doppio con valore: " + StringUtil.cleanToBlank(ordAss.getWorkorder()));
					// Only the first duplicate found is reported, even when several exist.
					sendBL.notificaOrdAssDupWorkorder(ordAss, dupOrdAss.get(0));
				}
			}
		} catch (Exception e) {
			logger.fatal("Impossibile notificare l'ordine d'assistenza al contatto esterno. Errore generico! Eccezione: ", e);
		}
	}
}
