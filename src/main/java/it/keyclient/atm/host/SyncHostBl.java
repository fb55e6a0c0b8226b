/*
 * Pushes an ATM's data to the host system through HostConnectionManager in three forms:
 * synchronization, deletion from the host, and a named online operation on an ATM looked up by
 * key. Each path runs the same sequence: a HostUtil enablement check, then a lookup of the
 * proponent-service row by the ATM's ABI code to get the host code, then an operator authorization
 * check for that ABI and host, and finally prepareArea, call and an isError check. synchAtm
 * reports failure by throwing and, on success, updates flags on the given entity. The other two
 * catch every exception and report the outcome in the caller's JSON object.
 */
package it.keyclient.atm.host;

import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncHostBl{		
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.host.SyncHostBl");	

	
	public SyncHostBl(){
	}

	/**
	 * Runs the full synchronization with setSynchParam true; the catch blocks rethrow unchanged,
	 * so callers see the same exceptions as from the three-argument form.
	 */
	public void synchAtm(AtmTermTest atm, Utente utente) throws BusinessException, InfrastructureException,HostException{		
		try {
			this.synchAtm(atm, utente,true);
		} catch (BusinessException e) {
			throw e;
		} catch (InfrastructureException ie) {
			throw ie;
		} catch (HostException he) {
			throw he;
		}
	}
	
	public void synchAtm(AtmTermTest atm, Utente utente, boolean setSynchParam) throws BusinessException, InfrastructureException,HostException{
		
		
		// The user's temporary host-synch disable flag is passed in, so HostUtil can refuse the
		// call before anything reaches the host.
		if(!HostUtil.isAtmSynchEnabled(atm, utente.isHostSynchTempDisabled())){
			throw new BusinessException("Sincronizzazione non abilitata o non necessaria");
		}
		
		String codAbi=atm.getId().getAtmTtAbi();
		// The host code comes from the proponent-service row for this ABI and is needed for the
		// authorization check, so a missing row stops the synchronization here.
		AnPropserv prop = (new AnPropservDAOCustom()).findByCodProponente(codAbi);
		if(prop==null){
			throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
		}
		// Authorization is checked before any connection is created, so a refusal leaves the host
		// untouched.
		new SiOperatoreDAOCustom(utente).isAutorizzatoAbi(atm.getId().getAtmTtAbi(), true ,prop.getCodHost());
		
		HostConnectionManager hostConnector = new HostConnectionManager();
		
		
		// prepareArea must run before call, and isError and getError are read only after call has
		// run.
		hostConnector.prepareArea(atm);
		hostConnector.call();
		
		if(hostConnector.isError()){
			throw new HostException(hostConnector.getError());
		}
	
		/* Se la comunicazione ad Host e andata a buon fine */
		if(setSynchParam){
			atm.setAtmTtSynchHost("S");
		}
		atm.setAtmTtCensitoHost("S");
		// An ATM in state D gets its host-cancelled flag reset to N after a successful host call.
		if("D".equals(atm.getAtmTtFStato())){
			atm.setAtmTtCancellatoHost("N");
		}
		// These changes are made on the passed entity only and this method issues no save, so
		// persisting them is left to the caller.
		atm.setSiOperatore(utente.getOperatore());
		atm.setAtmTtDtUltmod(Calendar.getInstance().getTime());
	}
	
	public void ExecuteDeleteFromHost(AtmTermTest atm, Utente utente, JSONObject json) throws HostException, InfrastructureException, BusinessException {
		HostConnectionManager hostConnector = null;
		// subOp is fixed, so the null checks in the log messages always take the subOp branch and
		// prepareArea always receives this operation name.
		String subOp ="deleteFromHost";
		try {
			// Thrown inside the try, so it ends in the catch below and reaches the caller only as
			// success false with this message in the JSON.
			if (atm == null) {
				throw new BusinessException("Atm inesistente");
			}
			
			logger.info("Utente " + utente.getOperatore().getCodOperatore() + " richiede chiamata a Host (" +
					((subOp == null)?"sincronizzazione":subOp) + ") su Atm " + atm.getId().getAtmTtAbi() + "-" + atm.getId().getAtmTtCodAtm() + " ...");
			
			
			
			if (!HostUtil.isDeleteHostOperationEnabled(atm, utente)) {
				throw new BusinessException("Comunicazione non abilitata o ATM non sincronizzato");
			}
			
			String codAbi=atm.getId().getAtmTtAbi();
			AnPropserv prop = (new AnPropservDAOCustom()).findByCodProponente(codAbi);
			if(prop==null){
				throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
			}
			new SiOperatoreDAOCustom(utente).isAutorizzatoAbi(atm.getId().getAtmTtAbi(), true ,prop.getCodHost());
			
			hostConnector= new HostConnectionManager();
			
			hostConnector.prepareArea(atm,subOp);
			hostConnector.call();
			
			/* 
			 * Se la comunicazione ad Host e andata con errore
			 */
			if(hostConnector.isError()){
				// A host error containing ATM NON CENSITO counts as success: the JSON gets success
				// true and the host message, and esitoHostOnlineOperationToJSON is skipped.
				if(hostConnector.getError().contains("ATM NON CENSITO")){
					logger.info("Utente " + utente.getOperatore().getCodOperatore() + " esegue chiamata su atm non censito in Host (" +
							((subOp == null)?"sincronizzazione":subOp) + ") su Atm " + atm.getId().getAtmTtAbi() + "-" + atm.getId().getAtmTtCodAtm());
					json.put("success", true);
					json.put("message", hostConnector.getError());
					return;
				}
				throw new HostException(hostConnector.getError());
			}
				
			logger.info("Utente " + utente.getOperatore().getCodOperatore() + " esegue con successo chiamata a Host (" +
					((subOp == null)?"sincronizzazione":subOp) + ") su Atm " + atm.getId().getAtmTtAbi() + "-" + atm.getId().getAtmTtCodAtm());
			hostConnector.esitoHostOnlineOperationToJSON(subOp,  json);
			
		} catch (Exception e) {
			logger.error("Errore chiamata a Host (" + ((subOp == null)?"sincronizzazione":subOp) + "): " + e.getMessage());
			logger.debug(e);
			try {
				json.put("success", false);
				json.put("message", e.getMessage());
			} catch (JSONException je) {
				throw new BusinessException("Errore inatteso: " + je.getMessage());
			}
		}		
		
	}

	
	
	/**
	 * Loads the ATM by key and runs the operation named by subOp; a null subOp is logged as
	 * sincronizzazione and is passed to prepareArea as is.
	 */
	public void hostOnlineOperationATM(String key, String subOp, Utente utente, JSONObject json, HttpServletRequest request) throws HostException, InfrastructureException, BusinessException {
		HostConnectionManager hostConnector = null;
		try {
		
			AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
			AtmTermTest atm=dao.findById(key);
			if (atm == null) {
				throw new BusinessException("Atm inesistente");
			}
			
			logger.info("Utente " + utente.getOperatore().getCodOperatore() + " richiede chiamata a Host (" +
					((subOp == null)?"sincronizzazione":subOp) + ") su Atm " + atm.getId().getAtmTtAbi() + "-" + atm.getId().getAtmTtCodAtm() + " ...");
			
			
			
			// Unlike the delete path, the enablement check here takes only the ATM, not the user.
			if (!HostUtil.isAtmOperationEnabled(atm)) {
				throw new BusinessException("Comunicazione non abilitata o ATM non sincronizzato");
			}
			
			String codAbi=atm.getId().getAtmTtAbi();
			AnPropserv prop = (new AnPropservDAOCustom()).findByCodProponente(codAbi);
			if(prop==null){
				throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
			}
			new SiOperatoreDAOCustom(utente).isAutorizzatoAbi(atm.getId().getAtmTtAbi(), true ,prop.getCodHost());
			
			hostConnector= new HostConnectionManager();
			
			hostConnector.prepareArea(atm,subOp);
			hostConnector.call();
			
			/* 
			 * Se la comunicazione ad Host e andata con errore
			 */
			if(hostConnector.isError()){
				// Here any host error, whatever its text, ends as success false in the JSON,
				// unlike the delete path.
				throw new HostException(hostConnector.getError());
			}
				
			logger.info("Utente " + utente.getOperatore().getCodOperatore() + " esegue con successo chiamata a Host (" +
					((subOp == null)?"sincronizzazione":subOp) + ") su Atm " + atm.getId().getAtmTtAbi() + "-" + atm.getId().getAtmTtCodAtm());
			hostConnector.esitoHostOnlineOperationToJSON(subOp,  json);
			
		} catch (Exception e) {
			logger.error("Errore chiamata a Host (" + ((subOp == null)?"sincronizzazione":subOp) + "): " + e.getMessage());
			logger.debug(e);
			try {
				json.put("success", false);
				json.put("message", e.getMessage());
			} catch (JSONException je) {
				throw new BusinessException("Errore inatteso: " + je.getMessage());
			}
		}	
	}
}
