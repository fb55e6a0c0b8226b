/*
 * Checks a form for a new ABI/CAB entry. It returns an empty string when both codes are present
 * and no record with that pair exists. Otherwise it returns null and records the reason in
 * `messaggio`.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AnAbicabDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnAbicab;
import it.keyclient.atm.dataaccess.generated.AnAbicabId;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.EditAnAbiCabForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

public class AnAbicabBL {
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");
	
	/**
	 * Holds the reason for the last failed check. A successful check does not clear it, so a
	 * reused instance can still hold an older message.
	 */
	private String messaggio;

	/**
	 * Callers tell success from failure by null versus non-null. On null, the reason is read
	 * through `getMessaggio`.
	 */
	public String validate(EditAnAbiCabForm f, Utente utente) throws BusinessException {
		
		try{
			AnAbicab oldAbiCab;

			/* CONTROLLI CODICE ABI */
			if ( StringUtil.isEmpty(f.getCodAbiForm()) )
			{
				setMessaggio("Codice ABI inesistente.");
				return null;
			}
			/* CONTROLLI CODICE CAB */
			if ( StringUtil.isEmpty(f.getCodCabForm()))
			{
				setMessaggio("Codice CAB inesistente.");
				return null;
			}

			// Looks up the composite key built from both form codes. Any exception from the lookup
			// ends in the generic message in the catch below.
			oldAbiCab = new AnAbicabDAOCustom().findById(new AnAbicabId(f.getCodAbiForm(),f.getCodCabForm()));

			// Any existing record with the same ABI and CAB rejects the form as a duplicate.
			if ( oldAbiCab != null)
			{
				setMessaggio("Voce gia' esistente.");
				return null;
			}
			
		}
		catch (Exception e) {
			logger.error("Exception " + e.getMessage());			
			setMessaggio("Errore durante la verifica della voce.");
			return null;
		}
		
		return new String("");

	}

	public String getMessaggio() {
		return messaggio;
	}

	public void setMessaggio(String messaggio) {
		this.messaggio = messaggio;
	}

}
