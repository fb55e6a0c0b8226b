package it.keyclient.atm.security;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.security.IPermessi;
import it.softeam.weblibrary.security.IUtente;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * User built around an SiOperatore. abilitazioni feeds Acl.checkPermission, and superAdmin is also
 * written by Acl.isAdmin.
 */
public class Utente implements IUtente {
	
	private SiOperatore operatore;
	private ArrayList<IPermessi> abilitazioni;
	private String[] Abis;
	private boolean hostSynchTempDisabled = false;
	private boolean aurigaWwsSynchTempDisabled = false;
	private boolean superAdmin;
        private boolean admin;
	private boolean monitoraggio;
	
	
	public Utente() {}
	
	public Utente (SiOperatore operatore) {
		this.operatore = operatore;
	}

	/**
	 * @return the operatore
	 */
	public SiOperatore getOperatore() {
		return operatore;
	}

	/**
	 * @param operatore the operatore to set
	 */
	public void setOperatore(SiOperatore operatore) {
		this.operatore = operatore;
	}

	/**
	 * @return the abilitazioni
	 */
	public ArrayList<IPermessi> getAbilitazioni() {
		return abilitazioni;
	}

	/**
	 * @param abilitazioni the abilitazioni to set
	 */
	public void setAbilitazioni(ArrayList<IPermessi> abilitazioni) {
		this.abilitazioni = abilitazioni;
	}

	
	/**
	 * @return the superAdmin
	 */
	public boolean isSuperAdmin() {
		return superAdmin;
	}

	/**
	 * @param superAdmin the superAdmin to set
	 */
	public void setSuperAdmin(boolean superAdmin) {
		this.superAdmin = superAdmin;
	}

	/**
	 * @return the admin
	 */
	public boolean isAdmin() {
		return admin;
	}

	/**
	 * @param admin the admin to set
	 */
	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	/**
	 * @return the abis
	 */
	public String[] getAbis() {
		return Abis;
	}

	/**
	 * @param abis the abis to set
	 */
	public void setAbis(String[] abis) {
		Abis = abis;
	}
	
	/**
	 * Throws NullPointerException when no operator is set. The id is the operator code as text.
	 */
	public String getId() {
		return getOperatore().getCodOperatore().toString();
	}
	
	public String getDescrizioneProfilo() {
		return getOperatore().getSiProfilo().getDescr();
	}
	
	public String getNomeVisualizzato() {
		return getOperatore().getNomeUtente();
	}
	/**
	 * @return the hostSynchTempDisabled
	 */
	public boolean isHostSynchTempDisabled() {
		return hostSynchTempDisabled;
	}

	/**
	 * @param hostSynchTempDisabled the hostSynchTempDisabled to set
	 */
	public void setHostSynchTempDisabled(boolean hostSynchTempDisabled) {
		this.hostSynchTempDisabled = hostSynchTempDisabled;
	}

	/**
	 * @return the aurigaWwsSynchTempDisabled
	 */
	public boolean isAurigaWwsSynchTempDisabled() {
		return aurigaWwsSynchTempDisabled;
	}

	/**
	 * @param aurigaWwsSynchTempDisabled the aurigaWwsSynchTempDisabled to set
	 */
	public void setAurigaWwsSynchTempDisabled(boolean aurigaWwsSynchTempDisabled) {
		this.aurigaWwsSynchTempDisabled = aurigaWwsSynchTempDisabled;
	}
	
	/**
	 * Controlla se l'utente puo' modificare l'assistenza su atm, a seconda del suo profilo
	 * @return 
	 * @throws BusinessException 
	 */
	public boolean canModAssistenze() throws BusinessException {
		// -1 appears only in the error message, when no operator is set.
		Long codOperatore = -1l;
		String codProfilo = "";
		if (getOperatore() != null) {
			codOperatore = getOperatore().getCodOperatore();
			if (getOperatore().getSiProfilo() != null) {
				codProfilo = getOperatore().getSiProfilo().getCodProfilo().toString();			
			}
		}
		// A missing operator or profile is an error, not a denial.
		if (StringUtil.isEmpty(codProfilo)) {
			throw new BusinessException("Impossibile risalire al codice del profilo " +
										"dell'utente="+ codOperatore.toString());
		}
		// Returns false only when the profile code is listed in ATM_DENY_ASSISTENZE, separated by
		// semicolons and matched as exact text. For example, "12;34" denies profile 34. Without
		// the key, every profile may modify.
		if (ConfigTable.get("ATM_DENY_ASSISTENZE") != null) {
			//controllo il codice del profilo sulla config table
			String listaProfili = ConfigTable.get("ATM_DENY_ASSISTENZE");
			String[] elencoProfili = listaProfili.split(";");
			if (Arrays.asList(elencoProfili).contains(String.valueOf(codProfilo))) {
				//non mi puo modificare le assistenze
				return false;
			}
		}
		//in caso non trovi nulla in config table ritorno un si
		return true;
	}
	
}
