package it.keyclient.atm.wws.simbolServices;

import it.keyclient.atm.bl.DateBl;
import it.keyclient.atm.bl.InvioOrdiniMailBl;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnReleaseDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.exceptions.OrdAssException;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Date;

import org.apache.log4j.Logger;

public class OrdAssServicesUtils {


	/**
	 * Workorders starting with "77" return false and those starting with "99" return true. Any
	 * other non-empty value is rejected as malformed. Empty or null input raises the no-workorder
	 * error before any prefix is read.
	 */
	public static boolean checkIsWorkorderOrdAss(String workorder) throws OrdAssException {
		if(StringUtil.isEmpty(workorder))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_NESSUN_WORKORDER);
		
		// This needs at least two characters. A one-character workorder is rejected
		// as malformed.
		if(workorder.length() < 2)
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_MALFORMED_WORKORDER);
		String firstTwoChars = workorder.substring(0, 2);
		if(firstTwoChars.equals("77"))
			// non e' un workorder ord ass
			return false;
		
		if(firstTwoChars.equals("99"))
			// e' un workorder ord ass
			return true;
				
		throw new OrdAssException(OrdAssServicesErrors.ERRORE_MALFORMED_WORKORDER);
	}
	

	/**
	 * If the environment setting is missing or empty, it falls back to "T". In "T" no mail goes
	 * out and the method reports success. Any exception is swallowed and turns into false, so
	 * callers only ever see a boolean.
	 */
	public static boolean mailErrChiusuraDaAtm(boolean bloccante, boolean isAssistenza, String workorder, String nomeTecnico, String prestazione, 
			String interventoPagamento, String note, String codAbi, String codAtm, String dataEvasione, String oreEvasione,
			String uid, String codReleasePrelievo, String sistOperativo, String motivazioneErrore, String codTecnico) {
		Logger log = Logger.getLogger(OrdAssServicesUtils.class);
				
		boolean mailInviata = false;
		
		try {
			String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
			if(StringUtil.isEmpty(ambiente)) 
				// se non esiste in tabella configurazione, di default applico t...
				ambiente = "T";
			
			// controllo di essere nell'ambiente T
			// se sono in ambiente T devo fingere di inviare la mail e quindi ritornare true
			// altrimenti, mando effettivamente la mail
			if (!ambiente.equals("T")){
				// ambiente di produzione	
				InvioOrdiniMailBl ordMailBl = new InvioOrdiniMailBl();
				mailInviata = ordMailBl.mailErrChiusuraDaAtm(bloccante, isAssistenza, workorder, nomeTecnico,  prestazione, interventoPagamento, note, 
					codAbi, codAtm, dataEvasione, oreEvasione, uid, codReleasePrelievo, sistOperativo, motivazioneErrore, codTecnico);
			}else{
				// ambiente di test
				mailInviata = true;
			}	
			
			return mailInviata;
			
		} catch (Exception exc) {
			log.fatal("Impossibile notificare la mancata chiusura da atm, impossibile inviare l'email di segnalazione", exc);
			return false;
		}
		
	}	
	
		
	/**
	 * This follows the same environment rule as mailErrChiusuraDaAtm: "T" or a missing setting
	 * fakes success, and any exception returns false.
	 */
	public static boolean sendMailChiusuraParzialeAttivita(String workorder, String nomeTecnico, String prestazione, 
			String interventoPagamento, String note, String codAbi, String codAtm, String dataEvasione, String oreEvasione,
			String uid, String codReleasePrelievo, String sistOperativo, String numAttivita) {
		Logger log = Logger.getLogger(OrdAssServicesUtils.class);
				
		boolean mailInviata = false;
		
		try {
			String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
			if(StringUtil.isEmpty(ambiente)) 
				// se non esiste in tabella configurazione, di default applico t...
				ambiente = "T";
			
			// controllo di essere nell'ambiente T
			// se sono in ambiente T devo fingere di inviare la mail e quindi ritornare true
			// altrimenti, mando effettivamente la mail
			if (!ambiente.equals("T")){
				// ambiente di produzione		
				InvioOrdiniMailBl ordMailBl = new InvioOrdiniMailBl();
				mailInviata = ordMailBl.notificaChiusuraParzialeAttivita(workorder, nomeTecnico,  prestazione, interventoPagamento, note, codAbi, codAtm, dataEvasione, oreEvasione,
						uid, codReleasePrelievo, sistOperativo, numAttivita);
			}else{
				// ambiente di test
				mailInviata = true;
			}	
			
			return mailInviata;
			
		} catch (Exception exc) {
			log.fatal("Impossibile notificare chiusura parziale attivita' da atm, impossibile inviare l'email di segnalazione", exc);
			return false;
		}
		
	}	
		
		
	public void checkAbiAtmNotEmpty(String codAbi, String codAtm) throws OrdAssException {
		if(StringUtil.isEmpty(codAbi))
			throw new OrdAssException(OrdAssServicesErrors.COD_ABI_NON_SPECIFICATO);
		if(StringUtil.isEmpty(codAtm))
			throw new OrdAssException(OrdAssServicesErrors.COD_ATM_NON_SPECIFICATO);		
	}
	
		
	/**
	 * The checks run in a fixed order, and the first one that fails sets the error code.
	 * isAlmenoNotificata must run before checkDataEvasioneAfterDataNotifica, because that method
	 * calls before() on the send date without testing it for null.
	 */
	public void checkAttivitaPerEvasioneParziale(AtmAttivita att, Date dataEvasione) throws OrdAssException {
		if(!isEvasioneAmmessaPerTipoAttivitaDaWs(att))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_ATT_NON_AMMESSA);
		if(!controllaCoerenzaStatoPrecAttivita(att))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_ATT_MANCATA_COERENZA_STATI);
		if(checkAttBloccata(att))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_ATT_BLOCCATA);
		
		if(checkAttivitaRecessa(att))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_ATT_GIA_RECESSA);				
		if(checkAttivitaEvasa(att))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_ATT_GIA_EVASA);		
		if(!isAlmenoNotificata(att))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_ATT_NON_NOTIFICATA);
		if(!checkDataEvasioneAfterDataNotifica(att, dataEvasione))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_ATT_DT_EVAS_PRIMA_NOT);
		
		// A true result raises the future-date error. If DateBl throws BusinessException, the
		// helper returns false, so the date is accepted.
		if(checkDataEvasNonDopoDataAttuale(dataEvasione))
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_ATT_DT_EVAS_FUTURA);
	}
	
	
	/**
	 * Evasion through the service is allowed only when the work type's next state is "I". A null
	 * activity or a null work type gives false.
	 */
	public boolean isEvasioneAmmessaPerTipoAttivitaDaWs(AtmAttivita att) {
		if(att==null)
			return false;
		
		if(att.getTaTipoLavoro() != null) {
			if(att.getTaTipoLavoro().getAtmStatoSucc().equals("I"))
				return true;
			return false;
		}else
			return false;		
	}
	
	
	public boolean isAlmenoNotificata(AtmAttivita att) {
		if(att!=null) {
			if(att.getAtmAttDtInvio()!=null)
				return true;
			return false;
		}else
			return false;
	}
	
	
	/**
	 * The previous-state field is a comma-separated list, such as "P,I", which admits a term test
	 * in state P or I. A "*" entry admits any state. Entries are compared exactly with no
	 * trimming, so "P, I" would not match "I".
	 */
	public boolean controllaCoerenzaStatoPrecAttivita(AtmAttivita att) {
		if(att == null)
			return false;
		
		if(att.getTaTipoLavoro() != null) {
			
			String statiPrec = att.getTaTipoLavoro().getAtmStatoPrec();
			if(StringUtil.isNotEmpty(statiPrec)) {
				// start dei controlli sui vari stati precedenti ammessi
				
				String[] elencoStati = statiPrec.split(",");
				for (String statoAmmesso : elencoStati) {
					if(statoAmmesso.equals("*"))
						// Evasione a prescindere dallo stato del termometro
						return true;
					if(statoAmmesso.equals(att.getAtmRichieste().getAtmTermTest().getAtmTtFStato()))
						// evasione ammessa sullo stato corrente del termometro
						return true;
				}
					
				// il metodo non e' terminato prima, quindi la coerenza tra stati non e' ok
				return false;
			}else
				return false;
			
		}else // tipo lavoro nullo
			return false;
	}
	
	
	/**
	 * An activity counts as withdrawn only when its block cause has FRecesso equal to "S". A
	 * missing block cause or an empty flag means not withdrawn.
	 */
	public boolean checkAttivitaRecessa(AtmAttivita att) {
		if(att == null)
			return false;
		
		if(att.getAnCausbloc() != null) {
			if(StringUtil.isNotEmpty(att.getAnCausbloc().getFRecesso())) {
				if(att.getAnCausbloc().getFRecesso().equals("S"))
					return true;				
				return false;
			}else
				return false;	
		}else
			return false;
		
	}
	
	
	/**
	 * State "3" marks an activity as already evaded. A null or empty state counts as not evaded.
	 */
	public boolean checkAttivitaEvasa(AtmAttivita att) {
		if(att==null)
			return false;
		
		if(StringUtil.isNotEmpty(att.getAtmAttStato())) {
			if(att.getAtmAttStato().equals("3"))
				return true;
			// attivita non ancora evasa
			return false;
		}else
			// se il campo è vuoto o nullo è come se potesse non essere evasa...
			return false;
	}
	
	
	/**
	 * An evasion date equal to the send date passes, because only a strictly earlier date fails. A
	 * null evasion date always fails.
	 */
	public boolean checkDataEvasioneAfterDataNotifica(AtmAttivita att, Date dataEvasione) {
		if(dataEvasione == null)
			return false;
		
		// se la dt evasione non e' precedente alla data notifica ritorno true
		if(!(dataEvasione.before(att.getAtmAttDtInvio())))
			return true;
		return false;
	}
	
	
	public boolean checkDataEvasNonDopoDataAttuale(Date dataEvas) {
		try {
			return new DateBl().checkDataDopoDataAttuale(dataEvas);
		} catch (BusinessException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	
	/**
	 * A block code of 0 means not blocked. With no block cause at all, the activity is also
	 * treated as not blocked.
	 */
	public boolean checkAttBloccata(AtmAttivita att) {
		if(att != null) {
			if(att.getAnCausbloc() != null) {
				if(att.getAnCausbloc().getCodBlocco() == 0)
					// attivita non bloccata
					return false;					
				else
					// attivita bloccata
					return true;
			}else
				return false;
		}else
			return false;
	}
	
	
	/**
	 * The term test changes only when the work type has target "S" and next state "I". In every
	 * other case it is returned untouched. Any exception, including the null check below, is
	 * rethrown as ERRORE_AGGIORNAMENTO_ATM_ATT_PARZ.
	 */
	public AtmTermTest aggiornaTermTestAttParziale(AtmTermTest tt, String codRelease, Date dtInstDisinst, AtmAttivita att, String uid, String sistOp) 
			throws BusinessException, OrdAssException {
		Logger log = Logger.getLogger(OrdAssServicesUtils.class);
		
		try {
			if(tt == null)
				throw new BusinessException("Term test nullo");
			
			if(att.getTaTipoLavoro() != null) {
				// ammetto l'aggiornamento di tt solo se l'attivita' e' target S
				if(StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmTarget())) {
					if(att.getTaTipoLavoro().getAtmTarget().equals("S")) {
						// aggiorno il tt solo se lo stato successivo e' I
						if(StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmStatoSucc()) ) {
							if(att.getTaTipoLavoro().getAtmStatoSucc().equals("I")) {
								tt.setAtmTtDtInstallazione(dtInstDisinst);
								// An existing positioning date is kept. It is filled with the
								// installation date only when absent.
								if(tt.getAtmTtDtPosizionamento() == null)
									tt.setAtmTtDtPosizionamento(dtInstDisinst);
								tt.setAtmTtFStato("I");
								
								// aggiorno la release
								if(StringUtil.isNotEmpty(codRelease)) {
									AnReleaseDAOCustom relDAO = new AnReleaseDAOCustom();
									AnRelease rel = relDAO.findById(codRelease);
									tt.setAnReleaseByAtmTtCodRelease(rel);
								}
																	
								if (StringUtil.isNotEmpty(uid)) {
									tt.setAtmTtUid(uid);
								}
								if (StringUtil.isNotEmpty(sistOp)) {
									tt.setAtmTtSistemaOperativo(sistOp);
								}							
							}							
						}
					}						
				}	
			}
			return tt;
		}catch(Exception exc) {
			log.fatal("Errore durante aggiornamento tt in seguito ad evasione parziale di attivita'", exc);
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_AGGIORNAMENTO_ATM_ATT_PARZ);
		}
	}
	
	
	/**
	 * Each field holds a comma-separated list of ids. Only the whole string is trimmed, so "12,34"
	 * parses but "12, 34" fails in Long.parseLong and ends up as
	 * ERRORE_AGGIORNAMENTO_ATM_ACC_ATT_PARZ. Present accessories are processed before additional
	 * ones.
	 */
	public void aggiornaTermTestAccessoriParziale(AtmAttivita att, Date dtInstDisinst, Utente ut) throws OrdAssException {
		Logger log = Logger.getLogger(OrdAssServicesUtils.class);
		
		try {
			
			String[] accPresenti = null;
			if (StringUtil.isNotEmpty(att.getAtmAttAccPres()))
				accPresenti = att.getAtmAttAccPres().trim().split(",");	
			
			String[] accAggiuntivi = null;
			if(StringUtil.isNotEmpty(att.getAtmAttAccAgg()))
				accAggiuntivi = att.getAtmAttAccAgg().trim().split(",");
			
			if (accPresenti != null) {
				elaborazAccPresentiPerAttParziale(att, accPresenti, dtInstDisinst, ut);				
				log.info("accessori presenti aggiornati");
			}else
				log.info("non devo aggiornare accessori presenti");

			if(accAggiuntivi != null) {
				elaborazAccAggPerAttParziale(att, accAggiuntivi, dtInstDisinst, ut);				
				log.info("accessori aggiuntivi aggiornati");
			}else
				log.info("non devo aggiornare accessori aggiuntivi");
			
		}catch(Exception exc) {
			log.fatal("Errore durante aggiornamento ttacc in seguito ad evasione parziale di attivita'", exc);
			throw new OrdAssException(OrdAssServicesErrors.ERRORE_AGGIORNAMENTO_ATM_ACC_ATT_PARZ);
		}
	}
	
	
	/**
	 * A work type flagged for replacement ("S") overrides the next state with "D". With no work
	 * type, the state stays "", no date branch runs, and the accessory is saved with an empty
	 * state.
	 */
	private void elaborazAccPresentiPerAttParziale(AtmAttivita att, String[] elencoAccPresenti, Date dtInstDisinst, Utente ut) 
			throws Exception {
		Logger log = Logger.getLogger(OrdAssServicesUtils.class);
		
		AtmTermTestAccessorioDAOCustom atmTtAccDAO = new AtmTermTestAccessorioDAOCustom();
		String statoSuccessivo = "";
		
		try {
			
			if(att.getTaTipoLavoro() != null) {
				// determino dapprima lo stato dell'acc...
				statoSuccessivo = att.getTaTipoLavoro().getAtmStatoSucc();
				
				// se il tipo lavoro prevede la sostituzione, lo stato dell'accessorio presente diventa D
				if(StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmFSostituzione())) {
					if("S".equals(att.getTaTipoLavoro().getAtmFSostituzione()))					
						statoSuccessivo = "D";
				}
			}
			
			if(elencoAccPresenti != null) {
				if(elencoAccPresenti.length>0) {
					
					for (String accessorio : elencoAccPresenti) {
						AtmTermTestAccessorio ttAcc = atmTtAccDAO.findById(Long.parseLong(accessorio));	
						
						if(statoSuccessivo.equals("I")) {
							// stato di installazione
							ttAcc.setAtmTtaDtInstall(dtInstDisinst);
							// se la dt posiz non esiste la faccio coincidere con l'installazione
							if(ttAcc.getAtmTtaDtPosiz() == null)
								ttAcc.setAtmTtaDtPosiz(dtInstDisinst);
							// e' installato quindi la dt disinstallazione deve essere null
							ttAcc.setAtmTtaDtDisinstall(null);
						}else {
							if(statoSuccessivo.equals("P")) {
								// lo stato successivo e' posizionato...
								// non e' ancora installato..
								ttAcc.setAtmTtaDtPosiz(dtInstDisinst);
								ttAcc.setAtmTtaDtInstall(null);
								ttAcc.setAtmTtaDtDisinstall(null);
							}else {
								// se devo disinst...
								if(statoSuccessivo.equals("D")) {
									ttAcc.setAtmTtaDtInstall(null);
									ttAcc.setAtmTtaDtPosiz(null);
									ttAcc.setAtmTtaDtDisinstall(dtInstDisinst);
								}
							}								
						}							
						
						// indistintamente, setto lo stato dell'acc a quello successivo...
						ttAcc.setAtmTtaFStato(statoSuccessivo);
						// setto inoltre l'ultimo update ed il nostro operatore
						ttAcc.setAtmTtaDtUltmod(new Date());
						ttAcc.setSiOperatore(ut.getOperatore());						
						
						//e salvo il tutto...
						atmTtAccDAO.saveOrUpdate(ttAcc);
					}					
				}
			}
		}catch(Exception exc) {
			log.fatal("Errore durante aggiornamento ttacc presenti", exc);
			// The exception is rethrown so that aggiornaTermTestAccessoriParziale can wrap it in
			// an OrdAssException.
			throw exc;
		}
	}
	
	
	/**
	 * Unlike present accessories, additional ones have no "D" branch. The state comes straight
	 * from the work type, or "" if none is set.
	 */
	private void elaborazAccAggPerAttParziale(AtmAttivita att, String[] elencoAccAggiuntivi, Date dtInstDisinst, Utente ut) 
			throws Exception {
		Logger log = Logger.getLogger(OrdAssServicesUtils.class);
		
		AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
		AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
		String statoSuccessivo = new String();
		
		try {
			
			// stato successivo dal tipo lavoro
			if(att.getTaTipoLavoro() != null) {
				if(StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmStatoSucc() ))
					statoSuccessivo = att.getTaTipoLavoro().getAtmStatoSucc();
			}
		
			if(elencoAccAggiuntivi != null) {
				if(elencoAccAggiuntivi.length>0) {
					
					for (String rigaAccessorio : elencoAccAggiuntivi) {
						AtmTermTestAccessorio acc = null;
						
						// The request row key combines the parent request's abi, atm and number
						// with the row number taken from the list entry.
						AtmRichiesteAccId idRich = new AtmRichiesteAccId();
						idRich.setAtmRicAccAbi(att.getAtmRichieste().getId().getAtmRicAbi());
						idRich.setAtmRicAccAtm(att.getAtmRichieste().getId().getAtmRicCodAtm());
						idRich.setAtmRicAccNumero(att.getAtmRichieste().getId().getAtmRicNumero());
						idRich.setAtmRicAccRiga(Long.parseLong(rigaAccessorio));
						
						AtmRichiesteAcc richiesta = richAccDAO.findById(idRich);
						// A row already linked to an accessory reloads that accessory. Otherwise a
						// new accessory is created on the request's term test, stamped with its
						// insertion time.
						if (richiesta != null){
							if (richiesta.getAtmTtaccIdAcc() != null){
								acc = ttAccDAO.findById(richiesta.getAtmTtaccIdAcc());
							} else{
								acc = new AtmTermTestAccessorio();
								acc.setAtmTermTest(att.getAtmRichieste().getAtmTermTest());
								acc.setAtmTtaDtIns(new Date());	
							}
						}
						
						// This is reached when the request row does not exist. It stops the loop
						// before richiesta is dereferenced below.
						if(acc==null)
							throw new BusinessException("Impossibile risalire all'accessorio ttacc");
					
						if(statoSuccessivo.equals("I")) {
							acc.setAtmTtaDtInstall(dtInstDisinst);
							// se dt pos e' null, valorizzo cn dt install
							if(acc.getAtmTtaDtPosiz() == null)
								acc.setAtmTtaDtPosiz(dtInstDisinst);
							// visto che sono installato, annullo la disinstall
							acc.setAtmTtaDtDisinstall(null);
						}else {
							if(statoSuccessivo.equals("P")) {
								acc.setAtmTtaDtPosiz(dtInstDisinst);
								// non ancora installato, mando dt installazione a null
								acc.setAtmTtaDtInstall(null);
								acc.setAtmTtaDtDisinstall(null);
							}
						}							
							
						// setto la tipologia accessorio sull'ttacc che sto inserendo...
						acc.setAtmTaAccessorio(richiesta.getAtmTaAccessorio());
						// e setto lo stato dell'accessorio a quello successivo
						acc.setAtmTtaFStato(statoSuccessivo);
						acc.setSiOperatore(ut.getOperatore());
						
						acc.setAtmTtaFProprieta(richiesta.getAtmRicAccPropr());
						
						ttAccDAO.saveOrUpdate(acc);
						
						// The saved accessory's id is written back to the request row. A later run
						// then finds it through getAtmTtaccIdAcc and updates it instead of
						// creating another one.
						richiesta.setAtmTtaccIdAcc(acc.getAtmTtaId());
						richAccDAO.saveOrUpdate(richiesta);
					}
				}
			}			
		}catch(Exception exc) {
			log.fatal("Errore durante aggiornamento ttacc presenti", exc);
			throw exc;
		}
	}
}
