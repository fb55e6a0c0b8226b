/*
 * Business rules for ATM acquiring records. The host check decides whether host "9" applies, using
 * the host code passed in or, failing that, the one stored for the ABI code; isOnlyProcessing
 * combines that check with the operator's profile. The other methods set default values on
 * AtmTermTest and AnStabi records, turn host and operation codes into labels, build option lists,
 * and control when a failed revocation can be sent again as a new operation. Feature flags and the
 * profile code come from ConfigTable.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnTipctiDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperations;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.dataaccess.generated.SiOperatoreDAO;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

public class GestioneAcquiringAtmBl {
	Logger log = Logger.getLogger("it.keyclient.atm");

	
	/**
	 * A non-empty codHost decides on its own: "9" gives true and anything else gives false.
	 * Without it, the code comes from the AnPropserv found for codAbi. An empty codAbi, no record,
	 * an empty stored code or any lookup exception all give true. Example: codHost null and a
	 * stored code of "NC" gives false.
	 */
	public boolean isHostCartasi(String codHost, String codAbi) {
		if (StringUtil.isNotEmpty(codHost)) {
			if (codHost.equals("9")) return true;
			
			return false;
		}
		
		if (StringUtil.isEmpty(codAbi)) return true;
		
		try {
			AnPropserv prop = new AnPropservDAOCustom().findByCodProponente(codAbi);
			
			if (prop == null) {
				log.fatal("Oggetto AnPropserv nullo, impossibile valutare codHost");
				return true;
			}
			
			if (StringUtil.isNotEmpty(prop.getCodHost())) {
				if (prop.getCodHost().equals("9")) return true;
				
				return false;
				
			}else {
				log.fatal("Codice Host su oggetto AnPropserv nullo");
				return true;
			}
			
		}catch (Exception exc) {
			log.fatal("Impossibile recuperare codHost da AnPropserv", exc);
			return true;
		}
	}
	
	/**
	 * Returns true only when the host check is false and the operator's profile code equals
	 * ATM_PROFILO_OP. An unknown operator, a zero profile code, or any exception while loading
	 * (including a missing profile) gives false.
	 */
	public boolean isOnlyProcessing(String codHost,String codAbi,long codOperatore) {
		if (isHostCartasi(codHost, codAbi)) return false;
		
		long codProfilo = 0;
		
		try {
			SiOperatoreDAO operDAO = new SiOperatoreDAO();
			SiOperatore oper = operDAO.findById(codOperatore);
			
			if (oper == null) {
				log.fatal("Oggetto SiOperatore nullo, impossibile valutare codProfilo");
				return false;
			}
			
			codProfilo = oper.getSiProfilo().getCodProfilo();
			
			if (codProfilo == 0) {
				log.fatal("Codice Profilo su oggetto SiOperatore nullo");
				return false;
			}
			
		}catch (Exception exc) {
			log.fatal("Impossibile recuperare codProfilo da SiOperatore", exc);
			return false;
		}
		
		if (codProfilo == ConfigTable.getLong("ATM_PROFILO_OP")) {
			return true;
		}else {
			return false;
		}
	}
	
	
	/**
	 * Overwrites the listed fields on the given record in place, whatever they held before, and
	 * returns the same object; null in gives null out.
	 */
	public AtmTermTest setValoriDefaultTermTest(AtmTermTest record) {
		if (record == null) return null;
		
		record.setAtmTtFProprieta("B");
		record.setAtmTtRestrizOp(0L);
		record.setAtmTtLivCirc(1L);
		record.setAtmTtPan1("000000000000");
		record.setAtmTtStampaVerBadge("N");
		record.setAtmTtTipoCollFmh("N");
		record.setAtmTtScontrino("N");
		record.setAtmTtSynchHost("N");
		record.setAtmTtParamOk("N");
		record.setAtmTtCancellatoHost("N");
		record.setAtmTtLivSic("UL291");
		record.setAtmTtFFaro("N");
		
		return record;
	}
	
	/**
	 * Must run after the terminal id is set, because the id is added to the end of the fixed
	 * prefix: an id of 12345 gives "ALTROGT12345".
	 */
	public AtmTermTest setMatricolaAtmDefaultTermTest(AtmTermTest record) {
		if (record == null) return null;
		
		record.setAtmTtMatricolaAtm("ALTROGT" + record.getAtmTtTermid());

		
		return record;
	}
	
	public AnStabi setValoriDefaultStabi(AnStabi record) {
		if (record == null) return null;
		
		// Unlike the other default setters, this one does a DAO lookup: it loads the AnTipcti with
		// id "AT" and links it to the record.
		AnTipctiDAOCustom ctiDAO = new AnTipctiDAOCustom();
		AnTipcti tipCti = ctiDAO.findById("AT");
		record.setAnTipcti(tipCti);
		record.setFHotlist("N");
		record.setAtmTipoPrimaNotifica("F");
		
		return record;
	}
	
	public String decodeCodHost(String codHost) {
		return decodeCodHost(codHost, false);
	}
	
	/**
	 * An empty code gives "" even when returnNCIfNotFound is true. "9" and "NC" map to their fixed
	 * labels; any other code gets the "NC" label only when the flag is set, and "" otherwise.
	 */
	public String decodeCodHost(String codHost, boolean returnNCIfNotFound) {
		if (StringUtil.isEmpty(codHost)) return "";
		
		if (codHost.equals("9")) {
			return "Nexi";
		}else if (codHost.equals("NC")) {
			return "Non Nexi";
		}else if (returnNCIfNotFound) {
			return "Non Nexi";
		}else {
			return "";
		}
	}
	
	/**
	 * The codes match the values offered by getElencoMovimenti; an unknown or empty code gives "".
	 */
	public String decodeMerchSetupOperations(String codOperazione) {
		if (StringUtil.isEmpty(codOperazione)) return "";
		
		if (codOperazione.equals("CA")) {
			return "Censimento ATM in filiale esistente";
			
		}else if (codOperazione.equals("CF")) {
			return "Censimento ATM e filiale";
			
		}else if (codOperazione.equals("RA")) {
			return "Revoca ATM";
			
		}else if (codOperazione.equals("VA")) {
			return "Variazione Anagrafica ATM";
		}
		
		return "";
	}
	
	/**
	 * Each call builds a new list. When opzioneQualsiasi is set, the caller's label comes first
	 * with an empty value.
	 */
	public List<LabelValueBean> getElencoMovimenti(boolean opzioneQualsiasi, String labelOpzioneQualsiasi) {
		ArrayList<LabelValueBean> list=new ArrayList<LabelValueBean>();
		
		if (opzioneQualsiasi) list.add(new LabelValueBean(labelOpzioneQualsiasi, ""));
		
		list.add(new LabelValueBean("Censimento ATM e filiale","CF"));
		list.add(new LabelValueBean("Censimento ATM in filiale esistente","CA"));
		list.add(new LabelValueBean("Variazione Anagrafica ATM","VA"));
		list.add(new LabelValueBean("Revoca ATM","RA"));
		
		return list;
	}
	
	public List<LabelValueBean> getElencoStatiMovimenti(boolean opzioneQualsiasi, String labelOpzioneQualsiasi) {
		ArrayList<LabelValueBean> list=new ArrayList<LabelValueBean>();		
		
		if (opzioneQualsiasi) list.add(new LabelValueBean(labelOpzioneQualsiasi, ""));		
		
		list.add(new LabelValueBean("Bozza","B"));
		list.add(new LabelValueBean("Inviato","I"));
		list.add(new LabelValueBean("Ricevuto Esito","R"));
		
		return list;
	}
	
	public List<LabelValueBean> getElencoEsitoOkKo(boolean opzioneQualsiasi, String labelOpzioneQualsiasi) {
		ArrayList<LabelValueBean> list=new ArrayList<LabelValueBean>();
		
		if (opzioneQualsiasi) list.add(new LabelValueBean(labelOpzioneQualsiasi, ""));
		
		list.add(new LabelValueBean("OK","OK"));
		list.add(new LabelValueBean("KO","KO"));
		
		return list;
	}
	
	/**
	 * Torna vero se l'operazione di revoca indicata come parametro
	 * può essere gestita in termini di re-invio
	 */
	public boolean canReInvioRevoca(AtmMerchSetupOperations operazione) {
		// Re-sending is allowed only when all of these hold: a send date is set, the outcome is
		// "KO", the type is "RA" and no re-send date is recorded. Example: a sent "RA" with
		// outcome "KO" and a re-send date already set falls through to false.
		if (operazione == null) return false;
		
		if (operazione.getAtmDataInvio() == null) return false;
		
		if (StringUtil.isEmpty(operazione.getAtmEsito())) return false;
		
		if (operazione.getAtmEsito().equals("KO")) {
			
			if (StringUtil.isNotEmpty(operazione.getAtmTipoOp())) {
				if (operazione.getAtmTipoOp().equals("RA")) {
					if (operazione.getAtmDataReinvio() == null) return true;
					
				}else {
					return false;
				}				
			}
			return false;
		}
		
		return false;
	}
	
	/**
	 * Crea un nuovo oggetto AtmMerchSetupOperations per l'operazione di revoca atm a partire da una operazione
	 * dello stesso tipo non andata a buon fine.
	 */
	public AtmMerchSetupOperations creaNuovaRevocaAtm(AtmMerchSetupOperations oldRevoca, Utente ut) throws BusinessException {
		// A null input returns null instead of throwing. The other rejections (empty type, a type
		// other than "RA", already re-sent) throw BusinessException.
		if (oldRevoca == null) return null;
		
		log.info("Ricreo operazione di revoca atm con id " + oldRevoca.getAtmOpId());
		
		if (StringUtil.isNotEmpty(oldRevoca.getAtmTipoOp())) {
			if (oldRevoca.getAtmTipoOp().equals("RA")) {
				if (oldRevoca.getAtmDataReinvio() == null) {
					
					//Date
					Date dataNow = new Date();
					
					//Operazione di revoca
					AtmMerchSetupOperations newRevoca = new AtmMerchSetupOperations();
					
					// Only the terminal is copied from the old operation; the operator, insertion
					// time and type are set fresh, and the new object is not persisted here.
					newRevoca.setAtmCodOperatore(ut.getOperatore().getCodOperatore());
					newRevoca.setAtmDataIns(dataNow);
					newRevoca.setAtmTermTest(oldRevoca.getAtmTermTest());
					newRevoca.setAtmTipoOp("RA");
					
					return newRevoca;
					
				}else {
					throw new BusinessException("L'operazione e' gia stata reinviata");
				}
			}else {
				throw new BusinessException("L'operazione ricevuta come input non corrisponde ad una revoca atm");
			}
		}else {
			throw new BusinessException("L'operazione ricevuta come input e' nulla");
		}
	}
	
	/**
	 * Verifica se la funzionalità di switch host e' attiva
	 */
	public boolean isSwitchHostEnabled() {
		// Only the exact value "S" turns the feature on. A missing or empty value, any other
		// value, or an exception while reading the configuration turns it off.
		try {
			String enabled = ConfigTable.get("ATM_SW_HOST_ENABLED");
			if (!StringUtil.isNotEmpty(enabled)) return false;
			if (!"S".equals(enabled)) return false;
			
			return true;
			
		}catch (Exception exc) {
			log.fatal("Impossibile stabilire abilitazione funzionalità switch host");
			return false;
		}		
	}
	
}
