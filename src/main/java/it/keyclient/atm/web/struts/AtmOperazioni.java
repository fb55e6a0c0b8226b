package it.keyclient.atm.web.struts;

import it.softeam.weblibrary.web.struts.Operazioni;

/**
 * Indica i codici delle operazioni che vengono salvate nei log di monitoraggio.
 * Questo e' l'elenco di TUTTE le operazioni, che possono venir loggate o meno
 * in base a quanto specificato in tabella Funzioni: colonna opsToLog
 */
public abstract class AtmOperazioni extends Operazioni {
	
	/**
	 * These values are matched, ignoring case, against the semicolon-separated opsToLog entries
	 * read by DBLogHelper. Renaming a value stops that operation from being logged until the table
	 * entries are changed to match.
	 */
	public static final String OP_MOSTRA = "mostra";
	public static final String OP_CANCELLA_ALLEGATO = "cancellaAllegato";
	public static final String OP_CONFERMA_RICHIESTA = "confermaRichiesta";
	
	public static final String OP_INVIO_ATTIVITA = "invioAttivita";
	public static final String OP_EVADI_ATTIVITA = "evadiAttivita";
	public static final String OP_SALVA_PREFATTURA = "salvapref";
	public static final String OP_GENERA_REPORT = "generaReport";
	public static final String OP_DETTAGLIO = "dettaglio";
	public static final String OP_EVADI_ORDINE = "evadiOrdine";
	public static final String OP_INVIO_ORDINE = "invioOrdine";
	public static final String OP_GET_ASSIST_ACC = "getAssistAcc";
	public static final String OP_GET_ASSIST_ATM = "getAssistAtm";

	/**
	 * This has the same value as AGG_MATRICOLA in DispatchActionCustom.
	 */
	public static final String OP_MOD_MATRICOLA = "aggiornaMatricola";
	public static final String OP_DISABILITA_TIPOLAV = "disabilitaTipoLav";
	public static final String OP_CARICA_ATT_DA_TEMPLATE = "insertFromTmpl";
	
}
