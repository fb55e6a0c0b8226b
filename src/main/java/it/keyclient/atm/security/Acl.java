/*
 * Decides what a logged-in user may do: checkPermission maps an operation name to a permission
 * letter via getPermesso and tests it against the user's first permission entry for the requested
 * function, throwing AclException on denial, while checkPermissionWeb turns that into a boolean.
 * The remaining methods classify the user from the operator record, and isAdmin reads the
 * ATM_PROFILI_ADMIN setting while also updating the user's superAdmin flag.
 */
package it.keyclient.atm.security;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.security.AclException;
import it.softeam.weblibrary.security.IAcl;
import it.softeam.weblibrary.security.IPermessi;
import it.softeam.weblibrary.security.IUtente;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;

public class Acl extends BaseHibernateDAO implements IAcl {
    
    public Acl() throws InfrastructureException {
        super();
    }

    public Acl(boolean doBeginTransaction) throws InfrastructureException {
        super(doBeginTransaction);
    }

    /**
     * Never returns false: it returns true only when the first entry whose funzione equals the
     * requested function, ignoring case, grants the derived permission; otherwise, including a
     * null or empty list, it throws.
     */
    public boolean checkPermission(IUtente utente, String funzione, String operazione) throws AclException {
        String permesso = getPermesso(operazione);
        boolean abilitato = false;
        ArrayList<IPermessi> abilitazioni = utente.getAbilitazioni();
        if ((abilitazioni != null) && (abilitazioni.size() > 0)) {
            for (IPermessi permessi : abilitazioni) {
                if (funzione.equalsIgnoreCase(permessi.getFunzione())) {
                    // conta solo la prima abilitazione trovata per la funzione
                    abilitato = permessi.isAbilitato(permesso);
                    if (abilitato) {
			return true;
                    }
                    break;
                }
            }
        }
        // Reached with no matching entry, a matching but disabled entry, or no entries at all; the
        // message names user, function and operation.
        throw new AclException("Operazione non permessa."+
          " (utente: " + utente.getId() + ", funzione: "+ funzione + ", operazione: " + operazione + ")");
    }

    /**
     * Same check without the exception: a denial is logged at info level and returned as false.
     */
    public boolean checkPermissionWeb(Utente utente, String codFunzione, String op) {
        try {
            checkPermission(utente, codFunzione, op);
            return true;
        } catch (AclException e) {
            logger.info(e.getMessage(),e);
        }
        return false;
    }
    
	/**
	 * Reads a semicolon-separated list of profile codes and returns true when the operator's
	 * profile code, as a string, equals a non-empty entry; a missing list or any exception gives
	 * false. Example: list "100;9000" with profile 9000 sets superAdmin on the first entry and
	 * returns true on the second.
	 */
	public boolean isAdmin(Utente utente) {
    	try {
    		String profili = ConfigTable.get("ATM_PROFILI_ADMIN");
    		if (StringUtil.isEmpty(profili)) return false;
			String[] arrProfili = profili.split(";");
			if (arrProfili == null) {
				return false;
			}
			// superAdmin is reset only after the list is found, and profile 9000 sets it true only
			// when the loop reaches a non-empty entry before returning.
			utente.setSuperAdmin(false);
			for(String prof:arrProfili) {
				if (StringUtil.isNotEmpty(prof)) {
					if ("9000".equals(String.valueOf(utente.getOperatore().getSiProfilo().getCodProfilo()))) {
						utente.setSuperAdmin(true);
					}
					if (prof.equals(String.valueOf(utente.getOperatore().getSiProfilo().getCodProfilo()))) {
         					return true;
					}
				}
			}
    	} catch (Exception exc) {
    		logger.fatal("Impossibile verificare se l'utente in questione e' admin", exc);
    	}
    	return false;
	}
        
    public boolean isUtenteAdminCartasi(Utente utente) {
        return 9001L == utente.getOperatore().getSiProfilo().getCodProfilo().longValue();
    }

    /**
     * True exactly when codProponente is non-empty; isUtenteFornitore below only checks that
     * anFornitore is non-null.
     */
    public boolean isUtenteBanca(Utente utente) {
        return StringUtil.isNotEmpty(utente.getOperatore().getCodProponente());
    }

    public boolean isUtenteFornitore(Utente utente) {
        if (utente.getOperatore().getAnFornitore() == null) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Compares the operation case-sensitively: null and the first group give ANY, the next groups
     * give MODIFICA, INSERIMENTO or CANCELLAZIONE.
     */
    public static String getPermesso(String operazione) {
		
		if (operazione == null) {
			return Permessi.ANY;
		} else if (operazione.equals("accedi") || operazione.equals("ricerca") ||
					 operazione.equals("aggiorna")  || operazione.equals("mostra") ||
					 operazione.equals("dettaglio") || operazione.equals("generaReport") || 
					 operazione.equals("torna")){
			return Permessi.ANY;
		} else if (operazione.equals("conferma")  || operazione.equals("cancellaAllegato") || 
				       operazione.equals("invioAttivita") || operazione.equals("evadiAttivita") ||
				       operazione.equals("evadiOrdine") || operazione.equals("invioOrdine") || 
				       operazione.equals("salvapref") || operazione.equals("aggiornaMatricola") ||
				       operazione.equals("confermaRichiesta") || operazione.equals("insertFromTmpl")) {
			return Permessi.MODIFICA;
		} else if (operazione.equals("inserisci") || operazione.equals("getAssistAcc") || 
		         operazione.equals("getAssistAtm")) {
			return Permessi.INSERIMENTO;
		} else if (operazione.equals("cancella") || operazione.equals("disabilitaTipoLav")) {
			return Permessi.CANCELLAZIONE;
		}
		// Any unlisted name falls back to MODIFICA, e.g. "esporta", or "Accedi" with a capital
		// letter, requires modify rights.
		return Permessi.MODIFICA;
	}
}
