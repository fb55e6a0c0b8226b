/*
 * Holds one function's four access flags and answers, through isAbilitato, whether a permission
 * letter produced by Acl.getPermesso is granted; the letter constants are shared with Acl.
 */
package it.keyclient.atm.security;

import it.softeam.weblibrary.security.IPermessi;

public class Permessi implements IPermessi {
	/**
	 * Letters accepted by isAbilitato; ANY is satisfied by any one of the four rights.
	 */
	public static final String ANY = "*";
	public static final String INSERIMENTO = "I";
	public static final String MODIFICA = "M";
	public static final String VISUALIZZAZIONE = "V";
	public static final String CANCELLAZIONE = "C";
	
	private boolean visualizzazione;
	private boolean cancellazione;
	private boolean inserimento;
	private boolean modifica;
	private String funzione;
	
	public String getFunzione() {
		return funzione;
	}
	public void setFunzione(String funzione) {
		this.funzione = funzione;
	}
	public boolean isVisualizzazione() {
		return visualizzazione;
	}
	public void setVisualizzazione(boolean visualizzazione) {
		this.visualizzazione = visualizzazione;
	}
	public boolean isCancellazione() {
		return cancellazione;
	}
	public void setCancellazione(boolean cancellazione) {
		this.cancellazione = cancellazione;
	}
	public boolean isInserimento() {
		return inserimento;
	}
	public void setInserimento(boolean inserimento) {
		this.inserimento = inserimento;
	}
	public boolean isModifica() {
		return modifica;
	}
	public void setModifica(boolean modifica) {
		this.modifica = modifica;
	}
	
	/**
	 * ANY or an empty string grants access when at least one flag is set; V, I, M and C each test
	 * their own flag; any other letter returns false. The argument must not be null, since equals
	 * is called on it.
	 */
	public boolean isAbilitato(String permessoRichiesto) {
		if ((permessoRichiesto.equals(ANY)) || (permessoRichiesto.equals(""))) {
			return ((isVisualizzazione()) || (isInserimento()) || (isModifica()) || (isCancellazione()));
		} else if (permessoRichiesto.equals(VISUALIZZAZIONE)) {
			return isVisualizzazione();
		} else if (permessoRichiesto.equals(INSERIMENTO)) {
			return isInserimento();
		} else if (permessoRichiesto.equals(MODIFICA)) {
			return isModifica();
		} else if (permessoRichiesto.equals(CANCELLAZIONE)) {
			return isCancellazione();		
		}
		return false;
	}
	
}
