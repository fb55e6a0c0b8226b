/*
 * Drives ATM synchronisation towards the host and the WWS service. elaboraCsv turns an uploaded
 * CSV of ABI;ATM rows into AtmTmpSynchData rows saved under one request id, padding codes and
 * checking that each ATM exists. effettuaSincronizzazioneAtm syncs one ATM: host first, then WWS
 * only if the host step did not fail. It marks the ATM synchronised when neither step failed, then
 * commits or rolls back the Hibernate transaction and reports the outcome as a JSON object. The
 * needSynch and decode helpers map the one-letter codes H, W, A, S, N, 0 and 1 to decisions or
 * labels.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmAnagraficaOnlineAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTmpSynchDataDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.AtmTmpSynchData;
import it.keyclient.atm.host.HostException;
import it.keyclient.atm.host.HostUtil;
import it.keyclient.atm.host.SyncHostBl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.wws.AurigaWwsConnectionManager;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.json.JSONObject;

public class SynchAtmBl {
	
	
	/**
	 * Outcome of one sync target. NON_PROVATO means the step was skipped, which the JSON reports
	 * as "0" in the provata fields. OK and BAD mean the step ran and succeeded or failed.
	 */
	private enum EsitoSynch { NON_PROVATO, OK, BAD};
	
	Logger logger = Logger.getLogger("it.keyclient.atm");
	

	
	/**
	 * Values H, W and A are the codes read by the needSynch methods and decodeSynchType. The
	 * optional first entry has an empty value.
	 */
	public Object getDropdownListTipiSynch(boolean opzioneQualsiasi, String textOpzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi)
			list.add(new LabelValueBean(textOpzioneQualsiasi, ""));
		list.add(new LabelValueBean("Solo Su Host","H"));
		list.add(new LabelValueBean("Solo Su WWS","W"));
		list.add(new LabelValueBean("Su Host e su WWS","A"));
		return list;
	}
	

	public List<AtmTmpSynchData> elaboraCsv(InputStream  csvData, String requestId, String synchType) throws BusinessException {
		
		AtmTmpSynchDataDAOCustom tmpSynchDAO = new AtmTmpSynchDataDAOCustom();
		List<AtmTmpSynchData> listaSincronizzazioni = new ArrayList<AtmTmpSynchData>();
		// One request timestamp is shared by every row of this upload.
		Date dataRichiesta = new Date();
		
		
		try {
			
			logger.info("Inizio elaborazione csv");
			
			String numMaxAtm = ConfigTable.get("atm_max_atm_synch");
			// Integer.valueOf throws NumberFormatException for a missing or non-numeric setting,
			// which the outer catch turns into the generic error.
			int limiteAtm = Integer.valueOf(numMaxAtm);
			
			BufferedReader br = new BufferedReader(new InputStreamReader(csvData, "UTF-8"));
			String linea;
			// k counts rows actually saved; j counts lines read including the header, so j is also
			// the data row number used in error messages.
			int k = 0;
			int j = 0;
			
			AtmTermTest tt = null;
			
			while ((linea = br.readLine()) != null) {
				
					// La prima riga e' l'intestazione
					if(j > 0 && k < limiteAtm) {
				
						String[] campiCsv = linea.split(";");
						if(campiCsv != null) {
							String codAbi = campiCsv[0];
							// A line without ';' yields a single field, so this index throws
							// ArrayIndexOutOfBoundsException, which ends in the outer generic
							// handler.
							String codAtm = campiCsv[1];
						
							
							
							try {
								
								AtmTermTestId ttId = new AtmTermTestId();
								// Lookup uses padded codes: ABI "123" becomes "00123" and ATM "7"
								// becomes "0007".
								ttId.setAtmTtAbi(padCodAbi(codAbi));
								ttId.setAtmTtCodAtm(padCodAtm(codAtm));
								AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
								
								tt = ttDAO.findById(ttId);
								
								if(tt == null)
									throw new BusinessException("atm inesistente");
							}catch (BusinessException exc) {
								// This message carries the row number; the outer catch wraps it
								// once more, so callers see both prefixes.
								logger.fatal("Errore riga " + j + " (intestazione esclusa) del file csv. Impossibile individuare l'atm da sincronizzare.", exc);
								throw new BusinessException("Errore riga " + j + " (intestazione esclusa) del file csv. Impossibile individuare l'atm da sincronizzare.");
							}catch (Exception exc) {
								logger.fatal("Errore riga " + j + " (intestazione esclusa) del file csv. Errore generico durante l'individuazione dell'atm da sincronizzare.", exc);
								throw new BusinessException("Errore riga " + j + " (intestazione esclusa) del file csv. Errore generico durante l'individuazione dell'atm da sincronizzare.");
							}
							
							
							// An ATM already in this request is skipped silently and does not
							// count toward the limit.
							boolean check = tmpSynchDAO.checkAtmGiaPresenteInSynchReq(requestId, codAbi, codAtm);
							
							if(!check){
								
								AtmTmpSynchData tmpSynchData = new AtmTmpSynchData();
								tmpSynchData.setAtmSynchReqId(Long.parseLong(requestId));
								tmpSynchData.setAtmSynchCodAbi(padCodAbi(codAbi));
								tmpSynchData.setAtmSynchCodAtm(padCodAtm(codAtm));
								// Records the ATM's host sync flag as it stands before
								// synchronisation.
								tmpSynchData.setAtmSynchStatusOld(tt.getAtmTtSynchHost());
								tmpSynchData.setAtmSynchType(synchType);
								tmpSynchData.setAtmSynchDtReq(dataRichiesta);
								
								tmpSynchDAO.save(tmpSynchData);
								
								listaSincronizzazioni.add(tmpSynchData);
								
								
								k++;
							}
						}
					} 
				
				j++;
			}
			
			logger.info("Fine elaborazione csv, " + k + " righe inserite in tabella temporanea");
			
			return listaSincronizzazioni;
		} catch (BusinessException bexc) {
			logger.fatal("Impossibile procedere con elaborazione dati CSV", bexc);
			throw new BusinessException("Impossibile procedere con elaborazione dati CSV. Errore: " + bexc.getMessage());
		} catch (Exception exc) {
			logger.fatal("Impossibile procedere con elaborazione dati CSV", exc);
			throw new BusinessException("Impossibile procedere con elaborazione dati CSV. Errore generico.");
		}
		
	
	}
	
	
	/**
	 * Left-pads to five characters with zeros: "123" gives "00123" and an empty value gives
	 * "00000". Longer values stay unchanged because %5s only sets a minimum width. Any space
	 * inside the code also becomes '0'.
	 */
	public String padCodAbi(String codAbi) {
		if (StringUtil.isNotEmpty(codAbi))
			return (String.format("%5s", codAbi).replace(' ', '0'));
		else
			return (String.format("%5s", "").replace(' ', '0'));
	}
	
	
	/**
	 * Same rule as padCodAbi with width four: "7" gives "0007".
	 */
	public String padCodAtm(String codAtm) {
		if (StringUtil.isNotEmpty(codAtm))
			return (String.format("%4s", codAtm).replace(' ', '0'));
		else
			return (String.format("%4s", "").replace(' ', '0'));
	}
	
	
	/**
	 * True only for type W or A; null data, an empty type, H or any other code give false.
	 */
	public boolean needSynchAuriga(AtmTmpSynchData synchData) {
		if(synchData == null)
			return false;
		if (StringUtil.isNotEmpty(synchData.getAtmSynchType())){
			
			if (synchData.getAtmSynchType().equals("W"))
				return true;
			if (synchData.getAtmSynchType().equals("A"))
				return true;
				
			return false;
		}else
			return false;		
	}
	
	/**
	 * Wraps the code in a new AtmTmpSynchData so that both overloads share one rule.
	 */
	public boolean needSynchAuriga(String synchType) {
		AtmTmpSynchData synchData = new AtmTmpSynchData();
		synchData.setAtmSynchType(synchType);
		return needSynchAuriga(synchData);
	}
	
	
	public boolean needSynchHost(String synchType) {
		AtmTmpSynchData synchData = new AtmTmpSynchData();
		synchData.setAtmSynchType(synchType);
		return needSynchHost(synchData);
	}
	
	
	/**
	 * True only for H or A, mirroring the WWS check above.
	 */
	public boolean needSynchHost(AtmTmpSynchData synchData) {
		if(synchData == null)
			return false;
		if (StringUtil.isNotEmpty(synchData.getAtmSynchType())){
			
			if (synchData.getAtmSynchType().equals("H"))
				return true;
			if (synchData.getAtmSynchType().equals("A"))
				return true;
			
		return false;
		}else
			return false;
	}
	
	
	

	/**
	 * Runs the sync with neither target forcibly skipped.
	 */
	public JSONObject effettuaSincronizzazioneAtm(String codAbi, String codAtm, Utente utente) {
		return effettuaSincronizzazioneAtm(codAbi, codAtm, utente, false, false);
	}
	
	
	/**
	 * Loads the ATM by the given codes, which are not padded here, and loads its online registry
	 * entry. It tries the host sync if enabled and not stopped, then WWS if enabled, not stopped
	 * and the host step was not BAD. The ATM is marked synchronised only when no step was BAD, so
	 * skipped steps still count as success. Every path returns the JSON, and exceptions are not
	 * rethrown.
	 */
	public JSONObject effettuaSincronizzazioneAtm(String codAbi, String codAtm, Utente utente, boolean stopSynchAuriga, boolean stopSynchHost) {
		
		JSONObject json = new JSONObject();
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		AtmTermTest tt = null;
		boolean isSincronizzazioneAbilitataHost = false;
		boolean isSincronizzazioneAbilitataAuriga = false;
		boolean success = true;
		
		EsitoSynch esitoSynchAtmHost = EsitoSynch.NON_PROVATO;
		EsitoSynch esitoSynchAtmAuriga = EsitoSynch.NON_PROVATO;
		String mexEsitoErratoHost = "";
		String mexEsitoErratoAuriga = "";
		
//		Se false, zona wws auriga non sara' visu.
		boolean showAuriga = false;
	
		// The inner try handles expected failures and builds an error JSON; the outer one only
		// catches failures raised while doing that.
		try{
		try{
		
			AtmTermTestId ttId = new AtmTermTestId();
			ttId.setAtmTtAbi(codAbi);
			ttId.setAtmTtCodAtm(codAtm);
			tt = ttDAO.findById(ttId);
	
				if(tt == null)
					throw new BusinessException("Atm inesistente");
				
				EditTermTestUI ttUI = new EditTermTestUI();
				// Decides whether the WWS area is shown; the value goes unchanged into every JSON.
				showAuriga = ttUI.showAurigaSections(tt);
				
				// Host enabling comes from the ATM itself combined with the user's
				// temporary-disable flag.
				isSincronizzazioneAbilitataHost = HostUtil.isAtmSynchEnabled(tt, utente.isHostSynchTempDisabled());
				
				// Provisional value, replaced below by the per-ATM check. The JSON reports this
				// value only if an exception occurs before that check.
				isSincronizzazioneAbilitataAuriga = AurigaWwsUtil.isAurigaSynchEnabled(utente.isAurigaWwsSynchTempDisabled(), utente);
				
				
				AtmAnagraficaOnlineAtmDAOCustom anagDAO = new AtmAnagraficaOnlineAtmDAOCustom(utente);
				AtmAnagraficaOnlineAtm anagAtm = anagDAO.findByCodAbiAtm(codAbi, codAtm, utente);
				
				// A missing registry entry aborts before either sync is tried, so both outcomes
				// stay NON_PROVATO and the generic catch answers with success false.
				if (anagAtm == null)
					throw new BusinessException("Voce di anagrafica atm non trovata");
				
				logger.info("L'atm deve essere sincronizzato su host e auriga");
				
				if (isSincronizzazioneAbilitataHost && !stopSynchHost && HostUtil.isAtmSynchEnabled(tt, utente.isHostSynchTempDisabled())){
					
					logger.info("Utente " + utente.getOperatore().getCodOperatore().toString() + " deve eseguire la chiamata a HOST per allineamento anagrafica online ATM per ABI-ATM:" + codAbi + "-" + codAtm);
					
					try{
						SyncHostBl syncHostBL = new SyncHostBl();
						// The ATM is saved and the transaction committed right after a successful
						// host call, before the WWS step starts.
						syncHostBL.synchAtm(tt, utente, false);
						esitoSynchAtmHost = EsitoSynch.OK;
						
						ttDAO.saveOrUpdate(tt);
						HibernateSessionFactory.commitTransaction();
					
					}catch(HostException he){
						json.append("hostException", he.getMessage());
						logger.error("Errore durante l'allineamento anagrafica atm online con host. " + he.getMessage());
						esitoSynchAtmHost = EsitoSynch.BAD;
						
					}catch(Exception e){
						logger.error("Errore durante l'allineamento anagrafica atm online con host. " + e.getMessage());
						esitoSynchAtmHost = EsitoSynch.BAD;
						
					}
					
					logger.info("Utente " + utente.getOperatore().getCodOperatore().toString() + "ha eseguito la chiamata a HOST per allineamento anagrafica online ATM per ABI-ATM:" + codAbi + "-" + codAtm);
					
				} else{
					esitoSynchAtmHost = EsitoSynch.NON_PROVATO;
				}
				
				isSincronizzazioneAbilitataAuriga = AurigaWwsUtil.isAtmSynchEnabled(anagAtm, utente.isAurigaWwsSynchTempDisabled(), utente);
				
				// Se la sincronizzazione con host e' fallita, Auriga non viene sincronizzato
				boolean doSynchAuriga = true;
				// For example, a BAD host step leaves WWS NON_PROVATO, and the final message names
				// only Host.
				if (esitoSynchAtmHost == EsitoSynch.BAD)
					doSynchAuriga = false;
				
				if (isSincronizzazioneAbilitataAuriga && !stopSynchAuriga && doSynchAuriga){
					
					// A missing brand marks WWS as BAD and throws; the generic catch then rolls
					// back and builds the message from the outcomes reached so far.
					if (StringUtil.isEmpty(anagAtm.getId().getMarca())){
						logger.error("Impossibile risalire alla marca per l'abi/atm " + anagAtm.getId().getCodabi() + "/" + anagAtm.getId().getCodsportello());
						esitoSynchAtmAuriga = EsitoSynch.BAD;
						throw new BusinessException("Impossibile risalire alla marca per l'abi/atm " + anagAtm.getId().getCodabi() + "/" + anagAtm.getId().getCodsportello());
					}
					
					logger.info("Utente " + utente.getOperatore().getCodOperatore().toString() + " deve eseguire la chiamata a AURIGA WWS per allineamento anagrafica online ATM per ABI-ATM:" + codAbi + "-" + codAtm);
					
					AurigaWwsConnectionManager connManager = new AurigaWwsConnectionManager();
					// Sets BAD before rethrowing so the catch blocks report the WWS failure; the
					// WWS exception type has its own handler with a fixed message.
					try{
						connManager.callWws(AurigaWwsMethods.allineaAnagAtm, anagAtm, utente);
					}catch(Exception e){
						esitoSynchAtmAuriga = EsitoSynch.BAD;
						throw e;
					}
					
					esitoSynchAtmAuriga = EsitoSynch.OK;
					
					logger.info("Utente " + utente.getOperatore().getCodOperatore().toString() + "ha eseguito la chiamata a AURIGA WWS per allineamento anagrafica online ATM per ABI-ATM:" + codAbi + "-" + codAtm);
					
				} else{
					esitoSynchAtmAuriga = EsitoSynch.NON_PROVATO;
				}
					
					// Either BAD outcome clears both isAtmSynch and success, and the matching
					// suffix names the failed target in the message.
					boolean isAtmSynch = true;
					
					
					if(esitoSynchAtmHost == EsitoSynch.BAD){
						isAtmSynch = false;
						success  = false;
						mexEsitoErratoHost = " su Host";
					}
					
					if(esitoSynchAtmAuriga == EsitoSynch.BAD){
						isAtmSynch = false;
						success  = false;
						if (StringUtil.isNotEmpty(mexEsitoErratoHost))
							mexEsitoErratoAuriga = " e su WWS Auriga";
						else mexEsitoErratoAuriga = " su WWS Auriga";
					}
					
					
					// Sets the host flag to S, the operator and the modification time on the
					// entity, which is then saved and committed.
					if (isAtmSynch){
						setSynchParamOnAtm(tt, utente);
						
					}
					
					ttDAO.saveOrUpdate(tt);
					HibernateSessionFactory.commitTransaction();
				
				
				json.put("showAuriga", showAuriga);
				json.put("success", success);				
				// "1" only for OK, so BAD and skipped both give "0"; the provata fields tell those
				// two apart.
				json.put("esitoAuriga", ((esitoSynchAtmAuriga == EsitoSynch.OK) ? "1":"0"));
				json.put("esitoHost", ((esitoSynchAtmHost == EsitoSynch.OK) ? "1":"0"));				
				json.put("provataSynchAuriga", ((esitoSynchAtmAuriga == EsitoSynch.NON_PROVATO) ? "0":"1"));
				json.put("provataSynchHost", ((esitoSynchAtmHost == EsitoSynch.NON_PROVATO) ? "0":"1"));
				json.put("abilitazioneSynchAuriga", isSincronizzazioneAbilitataAuriga);
				json.put("abilitazioneSynchHost", isSincronizzazioneAbilitataHost);
				
				if(success){
					json.put("message", "OK");
				}
				else{
					json.put("message", "Errore nella sincronizzazione" + mexEsitoErratoHost + mexEsitoErratoAuriga);
				}
				
				
				
				
				// The state description is read from the ATM after the update above.
				String statoSynch = HostUtil.atmSynchStateDescr(tt);
				json.put("syncStateDescr", statoSynch);
				
				return json;
				
		} catch (AurigaWwsException e){
			logger.error("Utente " + utente.getOperatore().getCodOperatore().toString() + "ha eseguito la chiamata a Host & AURIGA WWS per allineamento anagrafica online ATM per ABI-ATM:" + e.getCodAbi() + "-" + e.getCodAtm() + " ma la chiamata non e' andata a buon fine. Risultato chiamata Auriga: " + e.getResult());
			json.put("showAuriga", showAuriga);
			json.put("success", false);			
			HibernateSessionFactory.rollbackTransaction();
			
			json.put("esitoAuriga", ((esitoSynchAtmAuriga == EsitoSynch.OK) ? "1":"0"));
			json.put("esitoHost", ((esitoSynchAtmHost == EsitoSynch.OK) ? "1":"0"));
			
			json.put("provataSynchAuriga", ((esitoSynchAtmAuriga == EsitoSynch.NON_PROVATO) ? "0":"1"));
			json.put("provataSynchHost", ((esitoSynchAtmHost == EsitoSynch.NON_PROVATO) ? "0":"1"));
			
			json.put("abilitazioneSynchAuriga", isSincronizzazioneAbilitataAuriga);
			json.put("abilitazioneSynchHost", isSincronizzazioneAbilitataHost);
			
			json.put("message", "Errore nella sincronizzazione su WWS Auriga.");
			json.put("messageExc", e.getMessage());
			
			json.append("aurigaException", e.getMessage());
			
			// tt is still null if the ATM lookup itself failed; syncStateDescr is then empty.
			if(tt!=null){
				String statoSynch = HostUtil.atmSynchStateDescr(tt);
				json.put("syncStateDescr", statoSynch);
				return json;
			}
			
			json.put("syncStateDescr", "");
			return json;
			
		} catch (Exception e){
			logger.error("Errore durante l'allineamento anagrafica atm online. " + e.getMessage());
			HibernateSessionFactory.rollbackTransaction();
			json.put("showAuriga", showAuriga);
			json.put("success", false);			
			json.put("esitoAuriga", ((esitoSynchAtmAuriga == EsitoSynch.OK) ? "1":"0"));
			json.put("esitoHost", ((esitoSynchAtmHost == EsitoSynch.OK) ? "1":"0"));
			json.put("provataSynchAuriga", ((esitoSynchAtmAuriga == EsitoSynch.NON_PROVATO) ? "0":"1"));
			json.put("provataSynchHost", ((esitoSynchAtmHost == EsitoSynch.NON_PROVATO) ? "0":"1"));
			
			json.put("abilitazioneSynchAuriga", isSincronizzazioneAbilitataAuriga);
			json.put("abilitazioneSynchHost", isSincronizzazioneAbilitataHost);
			
			if(esitoSynchAtmHost == EsitoSynch.BAD){
				mexEsitoErratoHost = " su Host";
			}
			if(esitoSynchAtmAuriga == EsitoSynch.BAD){
				if (StringUtil.isNotEmpty(mexEsitoErratoHost))  { 
					mexEsitoErratoAuriga = " e su WWS Auriga";
				}else { 
					mexEsitoErratoAuriga = " su WWS Auriga"; 
				}
			}
			
			
			json.put("message", "Errore nella sincronizzazione" + mexEsitoErratoHost + mexEsitoErratoAuriga);
			json.put("messageExc", e.getMessage());
			if(tt!=null){
				String statoSynch = HostUtil.atmSynchStateDescr(tt);
				json.put("syncStateDescr", statoSynch);
				return json;
			}
			json.put("syncStateDescr", "");			
			return json;
		}
		} catch (Throwable e){
			return json;
		}
	}
	
	
	/**
	 * Changes only the in-memory entity; the caller saves and commits it. Any failure, including a
	 * null atm, is rethrown as a BusinessException with a generic message.
	 */
	private void setSynchParamOnAtm(AtmTermTest atm, Utente utente) throws BusinessException  {
		
		String codAbi = "";
		String codAtm = "";
		
		logger.info("INIZIO - AJAX setSynchParamOnAtm");
		try{
             AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
			
			if(atm == null)
				throw new BusinessException("Atm Inesistente");
			
			codAbi = atm.getId().getAtmTtAbi();
			codAtm = atm.getId().getAtmTtCodAtm();
			
			
				
			atm.setAtmTtSynchHost("S");
			
			atm.setSiOperatore(utente.getOperatore());
			atm.setAtmTtDtUltmod(Calendar.getInstance().getTime());
			
			logger.info("FINE - AJAX setSynchParamOnAtm (ABI: " + codAbi + ", ATM: " + codAtm + ")");
			
		}catch (Exception e){
			logger.error("Impossibile apportare le modifiche all'ATM. Impossibile settare i parametri di sincronizzazione con host sull'ATM: codAbi " + codAbi + " codAtm " + codAtm);
			throw new BusinessException("Impossibile apportare le modifiche all'ATM");
		}
	}

	
	/**
	 * Maps "0" or "N" to KO and "1" or "S" to OK, so it reads both the JSON outcome codes and S/N
	 * flags; anything else, including empty, gives an empty string.
	 */
	public String decodeEsitoAurigaAndHost(String esito){
		if (StringUtil.isNotEmpty(esito))
		{
			if (esito.equals("0") || esito.equals("N"))
				return "KO";
			else if (esito.equals("1") || esito.equals("S"))
				return "OK";
			else return "";
		}else return "";
		
	}
	
	
	
	/**
	 * Empty or unknown codes give an empty string, as in the other decoders.
	 */
	public String decodeSynchType(String synchType){
		if (StringUtil.isNotEmpty(synchType))
		{
			if (synchType.equals("H"))
				return "su Host";
			else if (synchType.equals("W"))
				return "su WWS";
			else if (synchType.equals("A"))
				return "su Host e su WWS";
			else return "";
		}else return "";
		
	}
	
	
	/**
	 * Reads the S/N flag that setSynchParamOnAtm sets to S.
	 */
	public String decodeSynchStatus(String synchStatus){
		if (StringUtil.isNotEmpty(synchStatus))
		{
			if (synchStatus.equals("S"))
				return "Sincronizzato";
			else if (synchStatus.equals("N"))
				return "Non sincronizzato";
			else return "";
		}else return "";
		
	}
	
	
	
	/**
	 * Builds a log line from the two enabling flags in a JSON from effettuaSincronizzazioneAtm.
	 * getBoolean throws if either key is missing, as in the JSON returned by the outer Throwable
	 * handler, and that case yields an empty string.
	 */
	public String ottieniLogStatoSynchWwsHost(JSONObject json) {
		
		String statoSinc = "";
		if (json == null)
			return statoSinc;
		
		try{
			statoSinc = "STATO ABILITAZIONE SINC. WWS: " + json.getBoolean("abilitazioneSynchAuriga");
			statoSinc += ", STATO ABILITAZIONE SINC. HOST: " + json.getBoolean("abilitazioneSynchHost");
			
			return statoSinc;
		} catch (Exception exc) {
			logger.fatal("Impossibile estrarre stati abilitazioni sincronizzazion WWS e Host");
			return "";
		}
	}
	
	

}
