/*
 * Holds the outcome and error messages of the assistance-order service operations as public static
 * String fields. Each message except three starts with a three-digit code in square brackets,
 * followed by an Italian description. Nothing here is computed or checked: callers read a field
 * and pass its text along, so the bracketed code is part of the string and not a separate value.
 * The fields are static but not final, so any code can reassign them at runtime.
 */
package it.keyclient.atm.wws.simbolServices;

/*classe che incapsula i messaggi di errori comuni soprattutto alle procedure di invocazione dei metodi di ordini d'assistenza*/
public class OrdAssServicesErrors
{
    /**
     * Code 000 is the success result; the only other message here that reports a positive outcome
     * is ATM_VERIFICATO_ED_ESISTENTE (030).
     */
    public static String ESITO_OP_OK = "[000] Operazione conclusa con successo";

    public static String NO_OPERATORE = "[001] Impossibile risalire all'operatore";

    public static String ORD_ASS_GIA_RECESSO = "[002] Ordine assistenza gia' recesso in precedenza";

    public static String ORD_ASS_GIA_EVASO = "[003] Ordine assistenza gia' evaso in precedenza";

    public static String ANOMALIA_ORD_ASS = "[004] Anomalia ordine assistenza";

    public static String NEW_STATO_ORD_ASS_NON_VALIDO = "[005] Nuovo stato ordine assistenza non valido";

    public static String STATO_ORD_ASS_NON_VALIDO = "[006] Stato ordine assistenza non valido";

    public static String NO_NUM_VERBALE_ORD_ASS = "[007] Numero verbale inesistente";

    public static String NO_DT_EVASIONE_ORD_ASS = "[008] Data evasione inesistente";

    public static String NO_PREST_ORD_ASS = "[009] Prestazione inserita dall'operatore inesistente";

    public static String NO_PREFATT_ORD_ASS = "[010] Errore durante l'inserimento della prefattura associata all'ordine";

    /**
     * Refers to the default blocking cause tied to a recession, so it differs from NO_CAUSBLOC
     * (027), which covers a blocking cause in general.
     */
    public static String NO_CAUSBLOC_REC = "[011] Causale blocco per recessione, di default, inesistente";

    public static String ORD_ASS_BLOCCATO = "[012] L'ordine assistenza risulta bloccato, non e' consentita l'operazione";

    public static String OP_NON_CONSENTITA_PER_STATO = "[013] Lo stato in cui si trova l'ordine assistenza non consente l'operazione";

    public static String NO_DT_INVIO_ORD_ASS = "[014] Data notifica ordine assistenza inesistente";

    /**
     * Codes 015 to 017 concern the deposit and withdrawal releases and replacing the serial number
     * together with them.
     */
    public static String REL_VERS_NON_VALIDA = "[015] La release di versamento inserita non e' valida";

    public static String REL_PREL_NON_VALIDA = "[016] La release di prelievo inserita non e' valida";

    public static String SOST_MATR_AND_REL_NON_ESEGUITA = "[017] Sostituzione matricola & releases non eseguita correttamente";

    public static String UTENTE_NON_AUTORIZZATO = "[018] L'operatore non e' autorizzato ad effettuare l'operazione desiderata";

    public static String ERRORE_COSTRUZIONE_UTENTE = "[019] Errore durante il recupero delle informazioni dell'utente";

    public static String ERRORE_GENERICO_CHIAMATA_WS = "[020] Errore generico, impossibile invocare il servizio correttamente";

    /**
     * These three strings have no bracketed code, so they are not outcomes. They are a banner, a
     * short label and a note describing a release created through the evadiAttAssDaAtm method.
     */
    public static String RELEASE_NON_CENSITA = "*******Release creata da Sistemix*******";
    public static String RELEASE_NON_CENSITA_BREVE = "Sistemix";
    public static String RELEASE_NON_CENSITA_NOTE = "Release creata da Sistemix tramite chiamata al metodo evadiAttAssDaAtm";

    /**
     * The numbering jumps from 020 to 031 here, and codes 021 to 030 are declared further down, so
     * declaration order does not follow the codes. The highest code in use is 052, so a new
     * message would take 053.
     */
    public static String DT_INVIO_DOPO_DT_EVASIONE_ORD_ASS = "[031] La data di evasione e' antecedente alla data di notifica";

    public static String NO_ORD_ASS = "[032] Impossibile risalire all'ordine assistenza";

    /**
     * Raised when a workorder cannot be classed as either an activity or an assistance order; 051
     * covers the case where no workorder is given at all.
     */
    public static String ERRORE_MALFORMED_WORKORDER = "[033] Workorder non riconosciuto, impossibile distinguere se attivita' o ordine assistenza";

    /**
     * Codes 034 and 036 are for lookups that match more than one record, while 032 and 037 are for
     * lookups that match none.
     */
    public static String ERRORE_PIU_DI_UN_ORDASS_TROVATO = "[034] Individuato piu di un ordine d'assistenza, impossibile procedere";

    public static String ERRORE_COD_EVASIONE_NON_CORRISPONDENTE = "[035] Codice d'evasione non corrispondente a quello settato sull'ordine d'assistenza";

    public static String ERRORE_PIU_DI_UN_ATTIVITA_TROVATA = "[036] Individuata piu di un'attivita', impossibile procedere";

    public static String ERRORE_NO_ATTIVITA = "[037] Impossibile risalire all'attivita'";

    public static String ERRORE_ATT_GIA_EVASA = "[038] Attivita' gia' evasa in precedenza";

    public static String ERRORE_ATT_GIA_RECESSA = "[039] Attivita' gia' recessa in precedenza";

    /**
     * Codes 040 to 049 and 052 cover the partial completion of a single activity via the web
     * service, from eligibility and state checks to ATM and accessory updates.
     */
    public static String ERRORE_ATT_NON_AMMESSA = "[040] Tipologia di attivita' non evadibile parzialmente via ws";

    public static String ERRORE_ATT_MANCATA_COERENZA_STATI = "[041] Stato iniziale atm non ammesso per l'attivita' che si vuole evadere";

    public static String ERRORE_ATT_BLOCCATA = "[042] Attivita' gia' bloccata in precedenza";

    public static String ERRORE_ATT_DT_EVAS_PRIMA_NOT = "[043] La data di evasione e' antecedente alla data di notifica, impossibile procedere";

    public static String ERRORE_ATT_DT_EVAS_FUTURA = "[044] Non e' consentito evadere con date posteriori alla data attuale";

    /**
     * The message itself states the expected date and time format, yyddMMHHmm, so that text is
     * what the caller receives.
     */
    public static String ERRORE_DT_EVAS_ATT_MALFORMED = "[045] Data evasione / ore evasione attivita non nel formato yyddMMHHmm";

    public static String ERRORE_AGGIORNAMENTO_ATM_ATT_PARZ = "[046] Errore generico di aggiornamento atm in seguito ad evasione di attivita' parziale";

    public static String ERRORE_ATT_NON_NOTIFICATA = "[047] L'attivita' non e' stata notificata in precedenza al fornitore";

    public static String ERRORE_AGGIORNAMENTO_ATM_ACC_ATT_PARZ = "[048] Errore generico di aggiornamento accessori atm in seguito ad evasione di attivita' parziale";

    public static String ERRORE_GENERICO_CHIUS_PARZ_ATT = "[049] Errore generico durante chiusura parziale attivita'";

    public static String ERRORE_NO_ASSISTENZA_ATTIVITA = "[050] Impossibile risalire all'assistenza o all'attivita'";

    public static String ERRORE_NESSUN_WORKORDER = "[051] Nessun workorder specificato, impossibile procedere";

    public static String ERRORE_GENERICO_EVAS_PARZ_ATT = "[052] Errore generico durante evasione parziale attivita'";

    /**
     * Codes 021 to 029 cover missing or invalid request data: bank (ABI) code, ATM code, supplier,
     * blocking cause and sender.
     */
    public static String COD_ABI_NON_SPECIFICATO = "[021] Codice ABI non specificato";

    public static String COD_ATM_NON_SPECIFICATO = "[022] Codice ATM non specificato";

    public static String TERM_TEST_INESISTENTE = "[023] Atm inesistente";

    public static String COD_FORN_NON_SPECIFICATO = "[024] Codice fornitore inesistente o errato";

    public static String NESSUNA_ASSISTENZA_TROVATA = "[025] Nessuna assistenza trovata";

    public static String COD_CAUSBLOC_NON_SPECIFICATO = "[026] Codice causale di blocco inesistente o errato";

    public static String NO_CAUSBLOC = "[027] Impossibile risalire alla causale di blocco";

    public static String NO_MITTENTE = "[028] Mittente non specificato";

    public static String RECESSIONE_NON_CONSENTITA = "[029] La recessione dell'ordine non e' consentita";

    /**
     * Code 030 is a positive result despite sitting among the error codes: it confirms that the
     * given data match an existing ATM.
     */
    public static String ATM_VERIFICATO_ED_ESISTENTE = "[030] Verifica effettuata con successo, i dati corrispondono ad un atm esistente";
}
