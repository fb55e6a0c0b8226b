/*
 * Holds the fields of one single sign-on request (user id, ABI, provenance, profile letter, client
 * IP, timestamp) and checks them. For an incoming request, the fields are set first. Then
 * checkTimestamp rejects a timestamp that is too far from the current time, checkHistory rejects
 * one already archived for the same user and provenance, and creaOperatore builds the SiOperatore
 * that login uses. The timestamp must be set before either check runs, because both read it
 * directly. generaProfiloSSO works the other way, choosing the W or R letter for an outgoing
 * token.
 */
package it.keyclient.atm.sso;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.generated.AtmSsoArchivioRichieste;
import it.keyclient.atm.dataaccess.generated.AtmSsoArchivioRichiesteDAO;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.dataaccess.generated.SiProfiloDAO;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.sso.ISSOData;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class SSOData implements ISSOData {

	private String userId;
	private String abi;
	private String provenienza;
	private String profilo;
	private String remoteIP;
	private Date timestamp;
 	/**
 	 * Filled only by creaOperatore or its setter; SSOHelper.performLogin passes it to the login
 	 * DAO, so it must be built before login.
 	 */
 	private SiOperatore siOperatore;
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web.sso");

	/**
	 * Gives a multi-line summary used for debug logging; unset fields print as "null".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("User: ").append(this.getUserId()).append("\n");
		sb.append("Abi: ").append(this.getAbi()).append("\n");
		sb.append("Prov: ").append(this.getProvenienza()).append("\n");
		sb.append("Profilo: ").append(this.getProfilo()).append("\n");
		sb.append("IP: ").append(this.getRemoteIP()).append("\n");
		sb.append("Timestamp: ").append(this.getTimestamp()).append("\n");
		return sb.toString();
	}
	
	//getter e setter
	public String getRemoteIP() {
		return remoteIP;
	}


	public void setRemoteIP(String remoteIP) {
		this.remoteIP = remoteIP;
	}

	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}



	public SiOperatore getSiOperatore() {
		return siOperatore;
	}


	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}


	public String getAbi() {
		return abi;
	}


	public void setAbi(String abi) {
		this.abi = abi;
	}


	public String getProvenienza() {
		return provenienza;
	}


	public void setProvenienza(String provenienza) {
		this.provenienza = provenienza;
	}


	public String getProfilo() {
		return profilo;
	}


	public void setProfilo(String profilo) {
		this.profilo = profilo;
	}


	public Date getTimestamp() {
		return timestamp;
	}


	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	//creazione operatore
	public void creaOperatore(){
		// Only the proposer code and the profile are filled in; the profile entity is looked up by
		// the id that convertiProfilo picks from the configuration.
		SiOperatore siOperatore = new SiOperatore();
		
		siOperatore.setCodProponente(this.getAbi());
		
		Long idProfilo = convertiProfilo(this.getProfilo());
		siOperatore.setSiProfilo(new SiProfiloDAO().findById(idProfilo));
		
		this.setSiOperatore(siOperatore);
	}
	
	/**
	 * The comparison ignores case, so "w" also gives the write id ATM_SSO_PROF_W; any other value,
	 * including "R" or null, falls back to the read id ATM_SSO_PROF_R.
	 */
	private Long convertiProfilo(String profilo){
		
		if (SSOParameters.SSO_PROFILO_WRITE.equalsIgnoreCase(profilo))
			return ConfigTable.getLong("ATM_SSO_PROF_W");
		else
			return ConfigTable.getLong("ATM_SSO_PROF_R");
			
	}
	
	/**
	 * Admins always get "W". Other users get "W" only when their profile code, as a string,
	 * exactly equals one of the semicolon-separated entries of ATM_MON_PROF_W. With "3;7", code 7
	 * gives "W" and code 5 gives "R".
	 */
	public String generaProfiloSSO(Utente utente){
		
		//flag per il profilo: false = in sola lettura, true = in scrittura
		boolean ok = false;
		
		//prelevo i profili che sono in scrittura dal ATM_MON_PROF_W del config_table
		String[] prof = ConfigTable.get("ATM_MON_PROF_W").split(";");
		
		//se utente è un admin saltiamo il check sul profilo e lo passiamo in scrittura
		if(!utente.isAdmin()){
			//verifichiamo se il profilo dell'utente è tra quelli in scrittura
			for(int i=0; i<prof.length;i++){
				// For non-admin users the operator, its profile and its profile code must all be
				// non-null, or this comparison throws.
				if(prof[i].equals(utente.getOperatore().getSiProfilo().getCodProfilo().toString())){
					ok=true;
					break;
				}
			}
		}
		else
			ok=true;
		
		if(ok)
			return SSOParameters.SSO_PROFILO_WRITE;
		else
			return SSOParameters.SSO_PROFILO_READ;
		
	}	
	
	public void checkTimestamp() throws BusinessException {

		logger.info("Verifica timestamp SSO in corso ...");
		
		//effettua una classica differenza fra date, tramite millisecondi (1000 ms = 1 s)
		
		Date now = Calendar.getInstance().getTime();
		
		// The absolute value makes the window apply both ways, so a timestamp in the future is
		// limited in the same way as one in the past.
		long differenceInMillis = Math.abs(now.getTime() - this.getTimestamp().getTime());

		//leggo dal config_table il tempo massimo di validità, in secondi
		
		int atmSsoExpiringTime = ConfigTable.getInt("ATM_SSO_EXP_TIME");
		
		logger.info("Validità timestamp SSO: " + atmSsoExpiringTime + " secondi");
		
		// The configured seconds are turned into milliseconds before the comparison. With 60 s the
		// limit is 60000 ms: a difference of 90000 ms throws, and exactly 60000 ms still passes.
		if(differenceInMillis > (1000*atmSsoExpiringTime)){
			throw new BusinessException("Timestamp SSO scaduto");
		}else{
			logger.info("Timestamp SSO valido");
		}
	}
	
	public void checkHistory() throws BusinessException{

		logger.info("Verifica utilizzo precedente del link SSO ...");

		//utilizziamo la classe SimpleDateFormat per riformattare il timestamp
		String sTimestamp = new SimpleDateFormat(SSOParameters.SSO_FORMATO_TIMESTAMP).format(this.getTimestamp());
		
		// The example object matches on the formatted timestamp, user and provenance only. It is
		// formatted with the same pattern SSOHelper.archiviaRichiesta uses when saving, so the
		// strings compare equal.
		AtmSsoArchivioRichieste richiestaSSOExample = new AtmSsoArchivioRichieste();
		richiestaSSOExample.setAtmRicSsoTimestamp(sTimestamp);
		richiestaSSOExample.setAtmRicSsoUser(this.getUserId());
		richiestaSSOExample.setAtmRicSsoProvenienza(this.getProvenienza());
		
		AtmSsoArchivioRichiesteDAO richiestaSSODAO = new AtmSsoArchivioRichiesteDAO();
		
		List<AtmSsoArchivioRichieste> archivioRichiesteSSO = richiestaSSODAO.findByExample(richiestaSSOExample);
		
		// SSOHelper archives the request only after this check, so the current request is not
		// found here; any match means the same link was presented before. The first match supplies
		// the date and, when present, the IP for the warning.
		if(archivioRichiesteSSO!= null && archivioRichiesteSSO.size() > 0){
			logger.warn(" Il timestamp " + sTimestamp + " risulta già utilizzato per lo userid " + this.getUserId() + " in data " + archivioRichiesteSSO.get(0).getAtmRicSsoDtIns() + ((StringUtil.isNotEmpty(archivioRichiesteSSO.get(0).getAtmRicSsoRemoteIp())) ? " dall'IP: " + archivioRichiesteSSO.get(0).getAtmRicSsoRemoteIp() : "" ));
			throw new BusinessException("Link SSO già utilizzato");
		}else{
			logger.info("Link SSO non utilizzato in precedenza");
		}
	}
	
}
