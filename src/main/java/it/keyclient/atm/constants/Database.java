/*
 * Holds the fixed codes, matching display texts, default values and limits that the application
 * stores, compares and shows; there is no behaviour here, only static fields read directly by
 * other classes. Most groups come in pairs, a short COD_ value kept in data and a DESCR_ text
 * shown to users, and the pairing rests only on the shared suffix of the two field names. The same
 * code text is reused across unrelated groups (for example "N", "S", "A" and "0"), so a value only
 * has meaning together with the field or column it was read from. Nearly all fields are
 * compile-time constants.
 */
package it.keyclient.atm.constants;

/**
 * Abstract, so it is not instantiated directly, and every member is static and reached as
 * Database.NAME. The final String, int and long fields set from literals are constant variables,
 * so javac copies their values into each class that reads them; changing a value here only takes
 * effect in those classes once they are recompiled as well.
 */
public abstract class Database
{
    /**
     * Far-future sentinel held as text in the pattern yyyy-MM-dd HH:mm:ss.S, the same shape
     * java.sql.Timestamp.toString prints. If it is compared as a string with such text, any change
     * of pattern, such as dropping the trailing ".0", makes the match fail even though the instant
     * is the same.
     */
    public static final String DEFAULT_DATA_INDEFINITA = "2199-12-31 23:59:59.0";
    /**
     * Primitive long, so comparing it with == against a boxed Long unboxes that Long first, which
     * throws NullPointerException when the Long is null.
     */
    public static final long PROFILO_ADMIN = 9001;
    /**
     * Three-letter country code kept as a String; values read from a database or request are
     * separate String objects, so compare with equals rather than ==.
     */
    public static final String NAZIONE_ITA = "ITA";
    //codice servizio
    public static final String COD_SERV_ATM = "A";
    //stato blocco 0
    public static final Long COD_BLOCCO_0 = 0L;

    /**
     * Unlike the primitive and String fields, COD_BLOCCO_0 just above is a boxed Long and so not a
     * constant variable: it is not copied into other classes and cannot be used as a switch case
     * label. COD_SOL_FUR_GENERICA, by contrast, is an ordinary String constant.
     */
    public static final String COD_SOL_FUR_GENERICA = "ATM";
    /************************************************************************************************
     * ************************COSTANTI RELATIVE ALLA PROPRIETA' ATM*********************************
     * **********************************************************************************************
     */
    public static final String COD_PROP_ATM_KEYCL = "K";
    /**
     * Ownership codes are single upper-case letters stored as Strings, so matching is exact and
     * case-sensitive; a lower-case "b" read from data would match none of them.
     */
    public static final String COD_PROP_ATM_BANCA = "B";
    public static final String COD_PROP_ATM_TERZI = "T";
    public static final String COD_PROP_ATM_CIM_MONETICA = "C";
    public static final String COD_PROP_ATM_ESERCENTE = "E";

    /**
     * Ownership descriptions pair with the codes above only through their name suffix; the text of
     * this first description is not derived from its code letter "K", so code-to-text mapping has
     * to go through these constant pairs.
     */
    public static final String DESCR_PROP_ATM_KEYCL = "NEXI";
    public static final String DESCR_PROP_ATM_BANCA = "BANCA";
    public static final String DESCR_PROP_ATM_TERZI = "TERZI";
    /**
     * Pairs with COD_PROP_ATM_ESERCENTE ("E"). These descriptions are upper-case, while some later
     * groups such as the notification and cassette-state texts use mixed case, so comparisons with
     * shown text must not assume one case.
     */
    public static final String DESCR_PROP_ATM_ESERCENTE = "ESERCENTE";


    /************************************************************************************************
     * ************************COSTANTI RELATIVE ALLO STATO MAGAZZINO********************************
     * **********************************************************************************************
     */
    // stato DISPONIBILE
    public static final String COD_STATO_MAGAZZINO_DISPONIBILE = "00";
    // stato IMPEGNATO
    public static final String COD_STATO_MAGAZZINO_IMPEGNATO = "05";
    // stato POSIZIONATO
    public static final String COD_STATO_MAGAZZINO_POSIZIONATO = "10";
    // stato INSTALLATO
    public static final String COD_STATO_MAGAZZINO_INSTALLATO = "20";
    // stato DISINSTALLATO
    public static final String COD_STATO_MAGAZZINO_DISINSTALLATO = "30";
    //stato ROTTAMATO
    public static final String COD_STATO_MAGAZZINO_ROTTAMATO = "40";
    //stato GUASTO
    public static final String COD_STATO_MAGAZZINO_GUASTO = "50";
    //stato VANDALIZZATO
    public static final String COD_STATO_MAGAZZINO_VANDALIZZATO = "60";

    

    //stato DISPONIBILE
    public static final String DESCR_STATO_MAGAZZINO_DISPONIBILE = "DISPONIBILE";
    //stato IMPEGNATO
    public static final String DESCR_STATO_MAGAZZINO_IMPEGNATO = "IMPEGNATO";
    //stato POSIZIONATO
    public static final String DESCR_STATO_MAGAZZINO_POSIZIONATO = "POSIZIONATO";
    //stato INSTALLATO
    public static final String DESCR_STATO_MAGAZZINO_INSTALLATO = "INSTALLATO";
    //stato DISINSTALLATO
    public static final String DESCR_STATO_MAGAZZINO_DISINSTALLATO = "DISINSTALLATO";
    //stato ROTTAMATO
    public static final String DESCR_STATO_MAGAZZINO_ROTTAMATO = "ROTTAMATO";
    //stato GUASTO
    public static final String DESCR_STATO_MAGAZZINO_GUASTO = "GUASTO";
    //stato VANDALIZZATO
    public static final String DESCR_STATO_MAGAZZINO_VANDALIZZATO = "VANDALIZZATO";


    // Terminali Remoti virtuali
    /************************************************************************************************
     * ************************COSTANTI RELATIVE ALLO STATO TERM_TEST********************************
     * **********************************************************************************************
     */
    //stato CARICATO
    public static final String COD_STATO_TERM_TEST_CARICATO = "C";
    //stato POSIZIONATO
    public static final String COD_STATO_TERM_TEST_POSIZIONATO = "P";
    //stato INSTALLATO
    public static final String COD_STATO_TERM_TEST_INSTALLATO = "I";
    //stato DISINSTALLATO
    public static final String COD_STATO_TERM_TEST_DISINSTALLATO = "D";
    //stato RECESSO
    public static final String COD_STATO_TERM_TEST_RECESSO = "R";
    //viene utilizzato solo se non esistono ATM precedenti con lo stesso TERM
    public static final String COD_STATO_TERM_TEST_W_NUOVO = "NN";
    //qualsiasi stato
    public static final String COD_STATO_TERM_TEST_W_ALL = "*";

    
    //stato CARICATO
    public static final String DESCR_STATO_TERM_TEST_CARICATO = "CARICATO";
    //stato POSIZIONATO
    public static final String DESCR_STATO_TERM_TEST_POSIZIONATO = "POSIZIONATO";
    //stato INSTALLATO
    public static final String DESCR_STATO_TERM_TEST_INSTALLATO = "INSTALLATO";
    //stato DISINSTALLATO
    public static final String DESCR_STATO_TERM_TEST_DISINSTALLATO = "DISINSTALLATO";
    //stato RECESSO
    public static final String DESCR_STATO_TERM_TEST_RECESSO = "RECESSO";
    /**
     * Text for the pseudo-state "NN"; unlike C, P, I, D and R it is two characters long, so a
     * check or field that assumes one-character terminal states would not fit it.
     */
    public static final String DESCR_STATO_TERM_TEST_W_NUOVO = "NUOVO RECORD";
    /**
     * Text for the "*" code. Should "*" ever reach an SQL LIKE it is an ordinary character there,
     * because SQL LIKE matches with % and _, not *.
     */
    public static final String DESCR_STATO_TERM_TEST_W_ALL = "QUALSIASI STATO";

    /************************************************************************************************
     * ************************COSTANTI RELATIVE ALLO STATO EMV**********************************
     * **********************************************************************************************
     */
    public static final String COD_EMV_NON_NOTO = "1";
    /**
     * EMV flags are the digit strings "1", "2" and "3"; each is one character, so sorting them as
     * text gives the same order as sorting them as numbers.
     */
    public static final String COD_EMV_NO = "2";
    /**
     * "Yes" is "3", not "1": a check for EMV support must compare against this constant rather
     * than assume the first or lowest code means yes.
     */
    public static final String COD_EMV_SI = "3";
    
    /**
     * Pairs with COD_EMV_NON_NOTO ("1"); the description's wording differs from the constant's
     * suffix, so match by constant, not by text.
     */
    public static final String DESCR_EMV_NON_NOTO = "NON DEFINITO";
    public static final String DESCR_EMV_NO = "NO";
    public static final String DESCR_EMV_SI = "SI";

    /************************************************************************************************
     * ************************COSTANTI RELATIVE ALLO STATO ATM**********************************
     * **********************************************************************************************
     */

    public static final String DESCR_STATO_ATM_CAR = "CARICATO";
    //Tipi referenti
    /************************************************************************************************
     * ***************************COSTANTI RELATIVE ALLA CATEGORIA CUSTOMER*************************
     * **********************************************************************************************
     */


    //Generico
    public static final String COD_TIPO_REF_GENERICO = "00";
    //Feriale / Lavorativo
    public static final String COD_TIPO_REF_FERIALE_LAVORATIVO = "10";
    //Notturno / Feriale
    public static final String COD_TIPO_REF_FERIALE_NOTTURNO = "20";
    //Festivo
    public static final String COD_TIPO_REF_FESTIVO = "30";
    //Solleciti
    public static final String COD_TIPO_REF_SOLLECITO = "40";
    //Supervisore configurazioni
    public static final String COD_TIPO_REF_SUPERVISORE = "60";
    
    
    //Generico
    public static final String DESCR_TIPO_REF_GENERICO = "GENERICO";
    //Feriale / Lavorativo
    public static final String DESCR_TIPO_REF_FERIALE_LAVORATIVO = "ORARIO UFFICIO";
    //Notturno / Feriale
    public static final String DESCR_TIPO_REF_FERIALE_NOTTURNO = "REPERIBILITA' FERIALE";
    //Festivo
    public static final String DESCR_TIPO_REF_FESTIVO = "REPERIBILITA' FESTIVA";
    //Solleciti
    public static final String DESCR_TIPO_REF_SOLLECITO = "SOLLECITO";
    //Supervisore configurazioni
    public static final String DESCR_TIPO_REF_SUPERVISORE = "SUPERVISORE";




    //Tipi notifiche
    //MAIL
    public static final String COD_TIPO_NOTIFICA_MAIL = "M";
    //FAX
    public static final String COD_TIPO_NOTIFICA_FAX = "F";
    //SMS
    public static final String COD_TIPO_NOTIFICA_SMS = "S";
    
    //MAIL
    public static final String DESCR_TIPO_NOTIFICA_MAIL = "Mail";
    //FAX
    public static final String DESCR_TIPO_NOTIFICA_FAX = "Fax";
    //SMS
    public static final String DESCR_TIPO_NOTIFICA_SMS = "Sms";


    /************************************************************************************************
     * *****************************COSTANTI TIPO UBICAZIONE ATM**********************************
     * **********************************************************************************************
     */
    public static final String COD_TIPO_UBICAZIONE_AGENZIA = "A";
    /**
     * Location type "D". Both "A" and "D" also appear as codes in other groups here (for example
     * COD_SERV_ATM and COD_STATO_TERM_TEST_DISINSTALLATO), so the column a value comes from
     * decides its meaning.
     */
    public static final String COD_TIPO_UBICAZIONE_DISTACCAMENTO = "D";
    
    /**
     * Location descriptions pair by suffix: AGENZIA with "A", DISTACCAMENTO with "D".
     */
    public static final String DESCR_TIPO_UBICAZIONE_AGENZIA = "AGENZIA";
    public static final String DESCR_TIPO_UBICAZIONE_DISTACCAMENTO = "DISTACCAMENTO";


    //TIPI RICHIESTA
    /************************************************************************************************
     * ******************************COSTANTI TARGET CHAMATA WWS**************************************
     * **********************************************************************************************
     */

    //ATM
    public static final String COD_TARGET_ATM = "S";
    //ACCESSORIO
    public static final String COD_TARGET_ACC = "N";
    
    //CONTESTO  RICHIESTA
    //RICHIESTE
    public static final String COD_CONTESTO_RICHIESTE = "S";
    //ATTIVITA
    public static final String COD_CONTESTO_ATTIVITA = "N";
    //ASSISTENZA
    public static final String COD_CONTESTO_ASSISTENZE = "A";
    //INSTALLAZIONE
    public static final String COD_LAVORO_INSTALLAZIONE = "N";
    //POSIZIONAMENTO
    public static final String COD_LAVORO_POSIZIONAMENTO = "P";
    //SOSTITUZIONE
    public static final String COD_LAVORO_SOSTITUZIONE = "L";
    //DISINSTALLAZIONE
    public static final String COD_LAVORO_DISINSTALLAZIONE = "M";
    //INST ACC
    public static final String COD_LAVORO_INST_ACC = "E";
    //DIS ACC
    public static final String COD_LAVORO_DIS_ACC = "J";
    //SOST ACC
    public static final String COD_LAVORO_SOST_ACC = "T";
    //ATTIVITA POSIZIONAMENTO ATM
    public static final String COD_LAVORO_ATT_POSIZ_ATM = "Q";
    //ATTIVITA INST ATM
    public static final String COD_LAVORO_ATT_INST_ATM = "4";
    //ATTIVITA DISINST ATM
    public static final String COD_LAVORO_ATT_DISINST_ATM = "1";
    //ATTIVITA INST ACC
    public static final String COD_LAVORO_ATT_INST_ACC = "Y";
    //ATTIVITA DISINST ACC
    public static final String COD_LAVORO_ATT_DISINST_ACC = "2";
    //ATTIVITA SOPRALLUOGO
    public static final String COD_LAVORO_ATT_SOPRALLUOGO = "B";
    //ATTIVITA GENERICA
    public static final String COD_LAVORO_ATT_GENERICA = "3";
    //ATTIVITA TRASFERIMENTO
    public static final String COD_LAVORO_ATT_TRASFERIMENTO = "TR";
    //ATTIVITA TRASFERIMENTO CINEMATISMI
    public static final String COD_LAVORO_ATT_TRASFERIMENTO_CC = "TC";
    
    
    
    
    //TIPO RICERCA DEL CONTESTO
    //RICERCA PER CANONE
    public static final String COD_CERCA_CANONE = "C";
    //RICERCA PER LAVORI
    public static final String COD_CERCA_LAVORI = "L";
    
    											
    //DESCRIZIONE TIPO RICERCA DEL CONTESTO
    public static final String DESCR_CERCA_CANONE = "CANONI";
    /**
     * Pairs with COD_CERCA_LAVORI ("L"), which has the same value as COD_LAVORO_SOSTITUZIONE, so a
     * search-type field and a work-type field must be interpreted separately.
     */
    public static final String DESCR_CERCA_LAVORI = "LAVORI";
    
    //UBICAZIONE DI DEPOSITO
    //BANCA
    public static final String COD_DEPO_UBICAZIONE_BANCA = "1";
    
    //TIPO LAVORO
    public static final String DESCR_LAVORO_INSTALLAZIONE = "INSTALLAZIONE";
    /**
     * Work-type descriptions pair with the COD_LAVORO_ codes by suffix: INSTALLAZIONE with "N",
     * POSIZIONAMENTO with "P", SOSTITUZIONE with "L", DISINSTALLAZIONE with "M".
     */
    public static final String DESCR_LAVORO_POSIZIONAMENTO = "POSIZIONAMENTO";
    public static final String DESCR_LAVORO_SOSTITUZIONE = "SOSTITUZIONE";
    public static final String DESCR_LAVORO_DISINSTALLAZIONE = "DISINSTALLAZIONE";
    /**
     * ASSISTENZA has no COD_LAVORO_ partner; the only assistance code declared here is
     * COD_CONTESTO_ASSISTENZE ("A") in the request-context group.
     */
    public static final String DESCR_LAVORO_ASSISTENZA = "ASSISTENZA";
    /**
     * Accessory descriptions pair with COD_LAVORO_INST_ACC ("E") and COD_LAVORO_DIS_ACC ("J"); the
     * trailing "ACC." is part of the text, so exact comparisons must include the dot.
     */
    public static final String DESCR_LAVORO_INST_ACC = "INSTALLAZIONE ACC.";
    public static final String DESCR_LAVORO_DIS_ACC = "DISINSTALLAZIONE ACC.";
    /************************************************************************************************
     * *****************************COSTANTI TIPO ORDASS****************************************
     * **********************************************************************************************
     */
    //ATM
    public static final String COD_TIPO_ORDASS_ATM = "00";
    //ACCESSORIO
    public static final String COD_TIPO_ORDASS_ACC = "10";
    
    /**
     * Descriptions for order-assistance types "00" and "10"; the ATM text is the same string as
     * COD_SOL_FUR_GENERICA, so equal strings here can carry different roles.
     */
    public static final String DESCR_TIPO_ORDASS_ATM = "ATM";
    public static final String DESCR_TIPO_ORDASS_ACC = "ACCESSORIO";




    
    /************************************************************************************************
     * *****************************COSTANTI STATO ORDINE(TA_ORDINI)****************************************
     * **********************************************************************************************
     */

    //CARICATO
    public static final String COD_STATO_ORDINE_CARICATO = "00";
    //NOTIFICATO
    public static final String COD_STATO_ORDINE_NOTIFICATO = "10";
    //ORDINATO
    public static final String COD_STATO_ORDINE_ORDINATO = "20";
    //RECESSO
    public static final String COD_STATO_ORDINE_RECESSO = "30";
    //EVASO
    public static final String COD_STATO_ORDINE_EVASO = "40";
    //NON EVASO
    public static final String COD_STATO_ORDINE_NON_EVASO = "50";
    //OTTENUTO ID FORNITORE
    public static final String COD_STATO_ORDINE_OTTENUTO_ID_FORN = "21";
    //MANCATA RISPOSTA
    public static final String COD_STATO_ORDINE_MANCATA_RISPOSTA = "22";
    //ERRATA RISPOSTA
    public static final String COD_STATO_ORDINE_ERRATA_RISPOSTA = "23";

    
    //CARICATO
    public static final String DESCR_STATO_ORDINE_CARICATO = "CARICATO";
    //NOTIFICATO
    public static final String DESCR_STATO_ORDINE_NOTIFICATO = "NOTIFICATO";
    //ORDINATO
    public static final String DESCR_STATO_ORDINE_ORDINATO = "ORDINATO";
    //RECESSO
    public static final String DESCR_STATO_ORDINE_RECESSO = "RECESSO";
    //EVASO
    public static final String DESCR_STATO_ORDINE_EVASO = "EVASO";
    //NON EVASO
    public static final String DESCR_STATO_ORDINE_NON_EVASO = "NON EVASO";
    //OTTENUTO ID FORNITORE
    public static final String DESCR_STATO_ORDINE_OTTENUTO_ID_FORN = "OTTENUTO ID FORNITORE";
    //MANCATA RISPOSTA
    public static final String DESCR_STATO_ORDINE_MANCATA_RISPOSTA = "MANCATA RISPOSTA";
    //ERRATA RISPOSTA
    public static final String DESCR_STATO_ORDINE_ERRATA_RISPOSTA = "ERRATA RISPOSTA";
    
    
    


    /************************************************************************************************
     * *****************************COSTANTI STATO BLOCCO(TA_RICHIESTE)****************************************
     * **********************************************************************************************
     */

    //BLOCCATO
    public static final long COD_STATO_ORDINE_BLOCCATO = 10;
    //NON BLOCCATO
    public static final long COD_STATO_ORDINE_NON_BLOCCATO = 0;
    
    
    //DESCRIZIONE BLOCCO PER EVASIONE ORDINE
    public static final String DESCR_BLOCCO_ORDINE_EVASIONE = "Evasione ordine assistenza";
         



	/************************************************************************************************
	 * *****************************COSTANTI CAUSALI CANCELLAZIONE LOGICA(TA_RICHIESTE)****************************************
	 * **********************************************************************************************
	 */
	 //NESSUN CANCELLAZIONE
	 public static final long COD_CAUSALE_SBLOCCATO = 0L;
	     
	 //RECORD CANCELLATO LOGICAMENTE IN UNA TRANSAZIONE
	 public static final long COD_CAUSALE_CANCLOGICA = 995; 

        //DESCRIZIONE ORIGINE CHIAMATA
        public static final String OC_DESCR_TELEFONICA = "Telefonica";
        /**
         * Origin-of-call descriptions are declared before their codes and pair by suffix:
         * TELEFONICA with "00", PAN_OPERATORE with "10", FILE with "20".
         */
        public static final String OC_DESCR_PAN_OPERATORE = "Pannello Operatore";
        public static final String OC_DESCR_FILE = "File";
        /**
         * Origin codes step by ten as two-digit strings, so text order and numeric order agree;
         * that only holds while every code keeps two digits.
         */
        public static final String OC_COD_TELEFONICA = "00";
        public static final String OC_COD_PAN_OPERATORE = "10";
        public static final String OC_COD_FILE = "20";
        //DESCRIZIONE STATO BLOCCO
        public static final String DESCR_STATO_ORDINE_BLOCCATO = "BLOCCATO";
        /**
         * Pairs with COD_STATO_ORDINE_NON_BLOCCATO, the long 0, while COD_STATO_ORDINE_BLOCCATO is
         * the long 10. These block codes are numbers, unlike the String order states with similar
         * names (COD_STATO_ORDINE_NOTIFICATO is the text "10"), so the two must not be compared
         * with each other directly.
         */
        public static final String DESCR_STATO_ORDINE_NON_BLOCCATO = "NON BLOCCATO";



    /************************************************************************************************
     * *****************************COSTANTI STATO RICHIESTE(TA_RICHIESTE)****************************************
     * **********************************************************************************************
     */

    //00 CARICATO
    public static final String COD_STATO_RICHIESTA_GENERATA = "00";
    //10 CONFERMATO
    public static final String COD_STATO_RICHIESTA_CONFERMATA = "10";
    //20 GENERATO ORDINE
    public static final String COD_STATO_RICHIESTA_GENERATO_ORDINE = "20";
     //30 EVASO
    public static final String COD_STATO_RICHIESTA_EVASA = "30";
    //40 RECESSO
    public static final String COD_STATO_RICHIESTA_RECESSA = "40";

    /************************************************************************************************
     * *****************************COSTANTI PRIORITA DELLE ATTIVITA****************************************
     * **********************************************************************************************
     */

    //ALTA
    public static final String COD_PRIORITA_ATT_ALTA = "3";
    //MEDIA
    public static final String COD_PRIORITA_ATT_MEDIA = "2";
    //BASSA
    public static final String COD_PRIORITA_ATT_BASSA = "1";

    //ALTA
    public static final String DESCR_PRIORITA_ATT_ALTA = "ALTA";
    //MEDIA
    public static final String DESCR_PRIORITA_ATT_MEDIA = "MEDIA";
    //BASSA
    public static final String DESCR_PRIORITA_ATT_BASSA = "BASSA";




    /************************************************************************************************
     * *****************************COSTANTI STATO ATTIVITA****************************************
     * **********************************************************************************************
     */

    //ATTIVITA CARICATA
    public static final String COD_STATO_ATT_CARICATO = "0";
    //ATTIVITA INVIO NOTIFICA EMAIL
    public static final String COD_STATO_ATT_NOTIFICATO = "1";
    //ATTIVITA PIANIFICATA
    public static final String COD_STATO_ATT_PIANIFICATO = "2";
    //ATTIVITA EVASA PARZIALMENTE
    public static final String COD_STATO_ATT_EVASA_PARZIALMENTE = "6";
    //STATO EVASO
    public static final String COD_STATO_ATT_EVASO = "3";
    //STATO NON EVASO
    public static final String COD_STATO_ATT_NON_EVASO = "5";
    //STATO RECESSO
    public static final String COD_STATO_ATT_RECESSO = "4";
    
    
    //ATTIVITA CARICATA
    public static final String DESCR_STATO_ATT_CARICATO = "CARICATA";
    //ATTIVITA INVIO NOTIFICA EMAIL
    public static final String DESCR_STATO_ATT_NOTIFICATO = "NOTIFICATA";
    //ATTIVITA PIANIFICATA
    public static final String DESCR_STATO_ATT_PIANIFICATO = "PIANIFICATA";
    //STATO EVASO
    public static final String DESCR_STATO_ATT_EVASO = "EVASA";
    //STATO NON EVASO
    public static final String DESCR_STATO_ATT_NON_EVASO = "NON EVASA";
    //STATO RECESSO
    public static final String DESCR_STATO_ATT_RECESSO = "RECESSA";
    /**
     * Partial completion is code "6". Activity codes run caricato 0, notificato 1, pianificato 2,
     * evaso 3, recesso 4, non evaso 5, parziale 6, so their numeric order does not follow the
     * order in which the states are declared, and sorting by code does not give workflow order.
     */
    public static final String DESCR_STATO_ATT_EVASA_PARZIALMENTE = "EVASA PARZIALMENTE";
    
    
    
    //CARICATA
    public static final String DESCR_STATO_RICHIESTA_GENERATA = "CARICATA";
    //CONFERMATA
    public static final String DESCR_STATO_RICHIESTA_CONFERMATA = "CONFERMATA";
    //GENERATO ORDINE
    public static final String DESCR_STATO_RICHIESTA_GENERATO_ORDINE = "GENERATO ORDINE";
     //EVASO
    public static final String DESCR_STATO_RICHIESTA_EVASA = "EVASA";
    //RECESSA
    public static final String DESCR_STATO_RICHIESTA_RECESSA = "RECESSA";

    //CONFIGURAZIONI ORARI
    public static final String ORARIO_INIZIO_MATTINO = "AHIMAT";
    /**
     * Each ORARIO_ identifier is a six-letter upper-case String; lookups by them are exact and
     * case-sensitive, and each names a different schedule setting.
     */
    public static final String ORARIO_INIZIO_PAUSA = "AHFMAT";
    public static final String ORARIO_FINE_PAUSA = "AHIPOM";
    public static final String ORARIO_FINE_POMERIGGIO = "AHFPOM";

    /**
     * COSTANTI SUI LIVELLI DELLE CAUSALI
     */
    public static final long CAUSALI_LIVELLO_GENERICO = 0L;
    /**
     * Cause levels are primitive longs: 0 for the generic level, 1 for requests and 2 for orders.
     * As primitives they compare by value with ==.
     */
    public static final long CAUSALI_LIVELLO_RICHIESTE = 1L;
    public static final long CAUSALI_LIVELLO_ORDINI = 2L;


    /**
     * Terminal PAN di default
     */

    public static final String ATM_DEFAULT_PAN = "000000000000";


    /**
     * Descrizione livelli di circolarità di default con CSI
     */

    public static final String DESCR_LIV_CIRC_BANCOMAT_0 = "BANCOMAT";
    /**
     * Codes "0" and "1" both describe as BANCOMAT, so a description cannot be mapped back to a
     * single code; any reverse lookup has to keep the code itself.
     */
    public static final String DESCR_LIV_CIRC_BANCOMAT_1 = "BANCOMAT";
    public static final String DESCR_LIV_CIRC_NON_UTILIZZATO = "NON UTILIZZATO";
    public static final String DESCR_LIV_CIRC_ISTITUTO = "ISTITUTO";
    public static final String DESCR_LIV_CIRC_FILIALE = "FILIALE";
    public static final String DESCR_LIV_CIRC_AZIENDA = "AZIENDA";




    /**Codici livelli di circolarità di default con CSI
     */
    public static final String COD_LIV_CIRC_BANCOMAT_0 = "0";
    /**
     * Circularity codes run "0" to "5" in declaration order and pair one for one, by suffix, with
     * the description fields above.
     */
    public static final String COD_LIV_CIRC_BANCOMAT_1 = "1";
    public static final String COD_LIV_CIRC_NON_UTILIZZATO = "2";
    public static final String COD_LIV_CIRC_ISTITUTO = "3";
    public static final String COD_LIV_CIRC_FILIALE = "4";
    public static final String COD_LIV_CIRC_AZIENDA = "5";

    /**
     * Descrizione restrizioni operative di default con CSI
     */
    public static final String DESCR_RESTRIZIONE_OPERATIVA_NESSUNA = "NESSUNA";
    /**
     * Restriction descriptions pair by suffix with the codes below: NESSUNA "0", NO_PRELIEVO "1",
     * NO_VERSAMENTO "2", SOLO_ACCREDITO "3".
     */
    public static final String DESCR_RESTRIZIONE_OPERATIVA_NO_PRELIEVO = "PRELIEVO PROIBITO";
    public static final String DESCR_RESTRIZIONE_OPERATIVA_NO_VERSAMENTO = "VERSAMENTO PROIBITO";
    public static final String DESCR_RESTRIZIONE_OPERATIVA_SOLO_ACCREDITO = "SOLO ACCREDITO";


    /**
     * Codici restrizioni operative di default con CSI
     */
    public static final String COD_RESTRIZIONE_OPERATIVA_NESSUNA = "0";
    /**
     * Each restriction code is a single-digit String, while DEFAULT_TT_RESTRIZ_OP_NO_CSI later is
     * the long 0; that default and COD_RESTRIZIONE_OPERATIVA_NESSUNA only agree after one is
     * converted to the other's type.
     */
    public static final String COD_RESTRIZIONE_OPERATIVA_NO_PRELIEVO = "1";
    public static final String COD_RESTRIZIONE_OPERATIVA_NO_VERSAMENTO = "2";
    public static final String COD_RESTRIZIONE_OPERATIVA_SOLO_ACCREDITO = "3";

    /**
     * PREFISSO COMUNE AI PARAMETRI di CONFIGURAZIONE
     */

    public static final String PREFISSO_PARAMETRI_CONFIG = "ATM_";


    /**
     * COSTANTI RELATIVE AL SINCRONISMO CON LA MAINFRAME
     */
    public static final String ATM_HOST_SYNCH_ENV_SIMULAZIONE = "S",
                               ATM_HOST_SYNCH_ENV_TEST = "T",
                               ATM_HOST_SYNCH_ENV_PROD = "P";

    public static final String ATM_HOST_AREA_COM_ATM = "A",
                               ATM_HOST_AREA_COM_INQUIRY = "I",
                               ATM_HOST_AREA_COM_TELEPAGAMENTI = "T";




    /**
     * Massimo codici di ritorno Mainframe
     */

    public static final int MAX_COD_RIS = 999;

    //=========================TIPI INVIO

    public static final String COD_TIPO_INVIO_MAIL = "EMA";

    /**
     * FTP1 and FTP2 are separate send types, so any branching on send type needs a case for each.
     */
    public static final String COD_TIPO_INVIO_FTP1 = "FTP1";

    public static final String COD_TIPO_INVIO_FTP2 = "FTP2";

    public static final String COD_TIPO_INVIO_NIENTE = "";

    /**
     * Send-type codes differ in length (EMA and WWS three characters, FTP1 and FTP2 four), so they
     * cannot be told apart by a fixed-width prefix.
     */
    public static final String COD_TIPO_INVIO_WWS = "WWS";

    //=========================CTRL REGISTRAZIONE
		//prende il codice di tutte le liste tranne la CAUSALI
		//che prevede una gestione ad hoc
	//cert: usare il codice senza le parentesi tonde
   //win:usare controllo senza il cod in parentesi tonde
   public static final String ATM_ANAG = "ATM_ANAG";
   /**
    * Registration-control list identifiers; every value in this block from ATM_ANAG to
    * ATM_PREF_ORDASS_ATM begins with the same "ATM_" text held in PREFISSO_PARAMETRI_CONFIG.
    */
   public static final String ATM_NOL = "ATM_NOL";
   /**
    * The field name ends in _APP but its value is "ATM_MAN"; what is compared at runtime is the
    * value, so searches for the identifier should use the value.
    */
   public static final String ATM_MAN_APP = "ATM_MAN";
   public static final String ATM_ACC = "ATM_ACC";
   public static final String ATM_QMB = "ATM_QMB";
   public static final String ATM_PROC = "ATM_PROC";
   public static final String ATM_SWD = "ATM_SWD";
   public static final String ATM_RETE = "ATM_RETE";
   public static final String ATM_MON = "ATM_MON";
   public static final String ATM_REP = "ATM_REP";
   public static final String ATM_RMO = "ATM_RMO";
   /**
    * The value is the shortened "ATM_P_ORDA", not the field name. NOTIF_ASB just below is the one
    * setting near this block whose value lacks the "ATM_" prefix.
    */
   public static final String ATM_PREF_ORDASS_ATM = "ATM_P_ORDA";
   //setting notifica assistenza banca
   public static final String ATM_NOTIFICA_ASSIST_BANCA = "NOTIF_ASB";

   //==========================PRIVILEGI
   /**
    * Costanti che rappresentano i tipi di entità gerachiche
    * a vari livelli di dettaglio per le quali verificare il
    * blocco della sotterranea attività sottostante
    */
   public static final String COD_TIPO_STOR_BLOC_ATTIVITA = "A",
                              COD_TIPO_STOR_BLOC_ORDASS = "O",
                              COD_TIPO_STOR_BLOC_RICHIESTE = "R";

    /**
       * COSTANTI RELATIVE ALLA TABELLA DI CONTROLLO ATM FORNITORI EXTRA QMB
     */
    public static final String COD_FLAG_PIATTAFORMA_QMB1 = "QMB1",
                               COD_FLAG_PIATTAFORMA_QMB2 = "QMB2",
                               COD_FLAG_PIATTAFORMA_QMB3 = "PLUS",
                               COD_FLAG_PIATTAFORMA_QMB4 = "TERZ";

   /**
    * Platform descriptions equal their codes except the fourth, whose code is "TERZ" and
    * description "TERZI"; QMB3 has "PLUS" for both, so the numeral in a name need not appear in
    * its value.
    */
   public static final String DESCR_FLAG_PIATTAFORMA_QMB1 = "QMB1",
                              DESCR_FLAG_PIATTAFORMA_QMB2 = "QMB2",
                              DESCR_FLAG_PIATTAFORMA_QMB3 = "PLUS",
                              DESCR_FLAG_PIATTAFORMA_QMB4 = "TERZI";

    //==========================WIDCALL
    public static final String COD_TARGET_ATM_WWS_LOG_ATM = "N",
                               COD_TARGET_ATM_WWS_LOG_ORDASS = "S";
    
    

    //==========================ESITI CHIAMATA WWS
    public static final String COD_ESITO_ERRORE_RETRIEVE_COD_MARCA_ATM = "BAD_FORN",
                               COD_ESITO_ERRORE_SIMBOL_CHIAMATA_WWS = "ERR_SIM",
                               COD_ESITO_TIMEOUT_CHIAMATA_WWS = "TIMEOUT",
                               COD_ESITO_CHIAMATA_WWS_KO = "0",
                               COD_ESITO_CHIAMATA_WWS_OK = "1";
   

    //==========================MITTENTI
    public static final String MITTENTE_WS_SIMBOL = "Simbol",
                               MITTENTE_WS_AURIGA = "WWS",
                               MITTENTE_WS_IVR = "IVR",
                               COD_MITTENTE_AURIGA = "1",
                               COD_MITTENTE_IVR = "2";

   //==========================WIDCALL
   /**
    * Costanti relative agli stati dell'ordine assistenza
    * dall'ottica della WWS di Auriga
    */
   public static final String COD_STATO_ORDASS_AURIGA_RICHIESTO_INTERV = "2",
                           COD_STATO_ORDASS_AURIGA_OTTENUTO_ID_FORN = "3",
                           COD_STATO_ORDASS_AURIGA_MANCATA_RISP = "16",
                           COD_STATO_ORDASS_AURIGA_ERRATA_RISP = "17",
                           COD_STATO_ORDASS_AURIGA_ANNULLATO = "12",
                           COD_STATO_ORDASS_AURIGA_CHIUSO = "1";

   /**
    * Length limit of 50 for the value named by STR_LENGTH_AURIGA_NUM_ORDASS; whether exactly 50
    * characters is allowed depends on the caller's check (<= 50 accepts it, < 50 does not).
    */
   public static final int STR_LENGTH_AURIGA_NUM_ORDASS = 50;
   
   
   /**
    * Confirmation is "0", the same text as COD_ESITO_CHIAMATA_WWS_KO and
    * COD_NTT_DATA_CONFERMA_OPERAZIONE, so "0" means confirmation or failure depending on the field
    * it is read from. WWS_BATCH_EXCEPTION shares this statement but holds its own name as text.
    */
   public static final String COD_WWS_CONFERMA_OPERAZIONE = "0",
                        COD_WWS_NO_REPEAT_BATCH = "3",
                        WWS_BATCH_EXCEPTION = "WWS_BATCH_EXCEPTION";
                              
    //=========================VERBALI
	public static final String COD_NUM_VERBALE_RICH_DEFAULT = "00000000";
	//nr equivalente al numero di leve del canone
	public static final int  MAX_LENGTH_ATM_TT_LIV_SIC =500;
   
   //=========================GRAFICI
   public static final String COD_GRAFICO_TORTA = "T",
                              COD_GRAFICO_BARRE = "B",
                              COD_GRAFICO_COLUMN = "C",
                              COD_GRAFICO_LINEA = "L",
                              COD_GRAFICO_GEO = "G",
                              COD_GRAFICO_MULTITORTA = "MT",
                              COD_GRAFICO_MULTICHART = "MC";

   /**
    * Chart descriptions pair by suffix with the chart codes above. The multi-chart codes have two
    * letters (MT, MC) and the rest one, so codes cannot be compared by first character alone: "M"
    * on its own matches neither.
    */
   public static final String DESCR_GRAFICO_TORTA = "Grafico a torta",
                              DESCR_GRAFICO_BARRE = "Grafico a barre orizzontali",
                              DESCR_GRAFICO_COLUMN = "Grafico a barre verticali",
                              DESCR_GRAFICO_LINEA = "Grafico a linea spezzata",
                              DESCR_GRAFICO_GEO = "Grafico con individuazione geografica",
                              DESCR_GRAFICO_MULTITORTA = "Grafico a torta multiplo",
                              DESCR_GRAFICO_MULTICHART = "Grafico composito";

   /**
    * Display codes FF, FD and FE are two-character Strings; their texts pair by suffix with the
    * DESCR_GEST_VIS_MESS_ constants below.
    */
   public static final String COD_GEST_VIS_MESS_VISUAL_VIDEO = "FF",
                           COD_GEST_VIS_MESS_VISUAL_SCONT = "FD",
                           COD_GEST_VIS_MESS_VISUAL_VIDEOSCONT = "FE";

   public static final String DESCR_GEST_VIS_MESS_VISUAL_VIDEO = "MSG VIDEO",
                              DESCR_GEST_VIS_MESS_VISUAL_SCONT = "MSG SCONTRINO",
                              DESCR_GEST_VIS_MESS_VISUAL_VIDEOSCONT = "MSG VIDEO/SCONT";

   /**
    * Counter types are "1", "2", "3" and the letter "W"; because one code is a letter, parsing
    * these with Integer.parseInt would throw NumberFormatException for VALUTA.
    */
   public static final String COD_GEST_TIPO_SPORT_AZIENDALE = "1",
                           COD_GEST_TIPO_SPORT_ESTERNO = "2",
                           COD_GEST_TIPO_SPORT_INTERNO = "3",
                           COD_GEST_TIPO_SPORT_VALUTA = "W";

   /**
    * Descriptions for the four counter types, matched to the codes above by suffix.
    */
   public static final String DESCR_GEST_TIPO_SPORT_AZIENDALE = "AZIENDALE",
                              DESCR_GEST_TIPO_SPORT_ESTERNO = "ESTERNO",
                              DESCR_GEST_TIPO_SPORT_INTERNO = "INTERNO",
                              DESCR_GEST_TIPO_SPORT_VALUTA = "VALUTA";

   /***************************************
    * ATM
    * *************************************/
   public static final String TIPO_EMAIL_FORNITORE_ATTIVITA = "A",
                              TIPO_EMAIL_FORNITORE_MANUTENZIONI = "M";

   /**
    * Upper bound of 15 parameters for the loader GUI, held as an int; whether a count of exactly
    * 15 is allowed depends on whether callers test with <= or <.
    */
   public static final int NUM_MAX_PARAMS_LOADER_GUI = 15;

	//numero default
	public static final String DEFAULT_LIMIT_CHARS_FORN = "950";


    /**
    * Costanti per motivazioni richiesta cassette
    */
   public static final String ATM_RICH_CASS_MOTIVAZIONE_IT_COD = "IT",
                              ATM_RICH_CASS_MOTIVAZIONE_IT_DESCR = "Intervento Tecnico",
                              ATM_RICH_CASS_MOTIVAZIONE_MALF_COD = "MALF",
                              ATM_RICH_CASS_MOTIVAZIONE_MALF_DESCR = "Malfunzione",
                              ATM_RICH_CASS_MOTIVAZIONE_ALTRO_COD = "ALTRO",
                              ATM_RICH_CASS_MOTIVAZIONE_ALTRO_DESCR = "ALTRO";

   /**
    * Cassette-request states step by ten as two-digit strings: "00" loaded, "10" sent, "20"
    * cancelled, "30" fulfilled.
    */
   public static final String COD_STATO_RICH_CASS_CARICATA = "00";
   public static final String COD_STATO_RICH_CASS_INVIATA = "10";
   public static final String COD_STATO_RICH_CASS_ANNULLATA = "20";
   public static final String COD_STATO_RICH_CASS_EVASA = "30";
   
   /**
    * Unlike most description groups these texts use mixed case, so compare them with equals
    * exactly as written.
    */
   public static final String DESCR_STATO_RICH_CASS_CARICATA = "Caricata";
   /**
    * The text for state "10" reads Confermata even though its code constant is named INVIATA; this
    * string is what is shown for that state.
    */
   public static final String DESCR_STATO_RICH_CASS_INVIATA = "Confermata";
   public static final String DESCR_STATO_RICH_CASS_ANNULLATA = "Annullata";
   public static final String DESCR_STATO_RICH_CASS_EVASA = "Evasa";
	    
    //==========================SYNCH
   /**
    * Costanti di identificazione del tipo di sincronizzazione da
    * effettuare
    */
   public static final String COD_SYNCH_WWS = "W",
                              COD_SYNCH_HOST = "H",
                              COD_SYNCH_WWS_AND_HOST = "A";

   /**
    * Each description pairs with the sync code of the same suffix: W, H, and A for both.
    */
   public static final String DESCR_SYNCH_WWS = "Solo Su WWS",
                              DESCR_SYNCH_HOST = "Solo Su Host",
                              DESCR_SYNCH_WWS_AND_HOST = "Su Host e su WWS";

   /**
    * Default ticket identifier for ATM synchronisation, a lower-case String with an underscore, so
    * case-sensitive comparisons must match it exactly.
    */
   public static final String DEFAULT_TICKET_SYNCH_ATM = "synch_atm";

   //======================LIVELLI LOG
   public static final String LOG_LVL_INFO = "info",
                        LOG_LVL_WARN = "warn",
                        LOG_LVL_ERROR = "error";
   //======================HOST
   public static final String COD_HOST_CARTASI = "9";
   /**
    * This host code has two letters while COD_HOST_CARTASI above is the single digit "9", so host
    * codes vary in length and in kind of character.
    */
   public static final String COD_HOST_NON_CARTASI = "NC";

   //-----------------------DEFAULT DA PASSARE AL MAINFRAME PER UN TERMINAL TEST NON CARTASI
   public static final long DEFAULT_TT_LIV_CIRC_NO_CSI = 1;
   //INIZIALIZZATA PER IL CASO NON CARTASI
   public static final long DEFAULT_TT_RESTRIZ_OP_NO_CSI = 0;


   /**
    * Initialised from ATM_DEFAULT_PAN, itself a constant expression, so this field holds the same
    * text and is also copied into classes that read it; changing ATM_DEFAULT_PAN changes this
    * default too.
    */
   public static final String DEFAULT_TT_PAN_1_NO_CSI = ATM_DEFAULT_PAN;
  

   /**
    * The DEFAULT_TT_..._NO_CSI flags from here down are the one-letter String "N", the same text
    * as ESITO_NO_KEY; the security-level default is the one exception in form.
    */
   public static final String DEFAULT_TT_VER_BADGE_NO_CSI = "N";


   public static final String DEFAULT_TT_TIP_COL_FMH_NO_CSI = "N";

   public static final String DEFAULT_TT_SCONTRINO_NO_CSI = "N";


   public static final String DEFAULT_TT_SYNCH_HOST_NO_CSI = "N";


   public static final String DEFAULT_TT_PARAM_OK_NO_CSI = "N";


   public static final String DEFAULT_TT_CANC_HOST_NO_CSI = "N";


   /**
    * Security-level default is a five-character code, unlike the one-letter flags around it, so it
    * cannot be handled like a yes/no flag.
    */
   public static final String DEFAULT_TT_LIV_SIC_NO_CSI = "UL291";


   /**
    * Last of the terminal defaults. Like the others it is text, so a yes/no check compares
    * strings; for example "N".equals(flag) is true for this default.
    */
   public static final String DEFAULT_TT_FLAG_FARO_NO_CSI = "N";


   //-------------------------STABI
   public static final String DEFAULT_STABI_COD_CAT = "0001";  
	   

   /**
    * STABI defaults mix one-letter flags with codes such as DEFAULT_STABI_COD_CAT "0001", whose
    * leading zeros survive only because it is a String; converting it to a number would give 1.
    */
   public static final String DEFAULT_STABI_F_SPED_FAT = "N";

   public static final String DEFAULT_STABI_COD_CTI = "AT";

   public static final String DEFAULT_STABI_F_HOTLIST = "N";

   /**
    * Also a String with a leading zero: "03" and "3" are different values when compared as text.
    */
   public static final String DEFAULT_STABI_COD_COMM_INT = "03";
   
   /**
    * Not final and boxed, so it is neither a compile-time constant nor copied into readers: they
    * see whatever value it holds at runtime, null unless some code assigns it, and unboxing it to
    * long while it is null throws NullPointerException.
    */
   public static Long DEFAULT_STABI_NR_CAM_COMM = null;

   /**
    * This flag default is "F", not "N" like the other one-letter flags in this block.
    */
   public static final String DEFAULT_STABI_ATM_PRIMA_NOT = "F";


   //numero verbale fornitore di default (VERBALE_RICH.NR_VERB_FORN)
   public static final String DEFAULT_VERBALE_RICH_NR_VERB_FORN = "VERB_ACQ_ATM";
   
   //---------------------VALORI AMMISSIBILI DI OpMerchantSetup
 //valori da inserire nel campo TIPO_OP_MERCHANT_SETUP
   public static final String OP_MERCH_SETUP_CENS_ATM_FILIALE_COD = "CF",
                              OP_MERCH_SETUP_CENS_ATM_COD = "CA",
                              OP_MERCH_SETUP_VARIAZ_ANAG_COD = "VA",
                              OP_MERCH_SETUP_REVOCA_ATM_COD = "RA";

   /**
    * Operation descriptions pair by suffix with the codes CF, CA, VA and RA above.
    */
   public static final String OP_MERCH_SETUP_CENS_ATM_FILIALE_DESCR = "Censimento ATM e filiale",
                              OP_MERCH_SETUP_CENS_ATM_DESCR = "Censimento ATM in filiale esistente",
                              OP_MERCH_SETUP_VARIAZ_ANAG_DESCR = "Variazione Anagrafica ATM",
                              OP_MERCH_SETUP_REVOCA_ATM_DESCR = "Revoca ATM";

   /**
    * Each state is declared as its description followed by its _COD letter: Bozza B, Inviato I,
    * Ricevuto Esito R. ESITO_OK and ESITO_KO share the statement but are outcome values, not
    * states.
    */
   public static final String STATO_OP_MERCH_SETUP_BOZZA = "Bozza",
                              STATO_OP_MERCH_SETUP_BOZZA_COD = "B",
                              STATO_OP_MERCH_SETUP_INVIATO = "Inviato",
                              STATO_OP_MERCH_SETUP_INVIATO_COD = "I",
                              STATO_OP_MERCH_SETUP_RICEVUTO_ESITO = "Ricevuto Esito",
                              STATO_OP_MERCH_SETUP_RICEVUTO_ESITO_COD = "R",                                                          
                              ESITO_OK = "OK",
                              ESITO_KO = "KO";

   /**
    * Yes/no pairs map a one-letter key to a two-letter value, S to SI and N to NO.
    * RICHIESTA_CHIUSA ("C") and RICHIESTA_APERTA ("A") are separate request flags declared in the
    * same statement.
    */
   public static final String ESITO_SI_KEY = "S",
                              ESITO_SI_VALUE = "SI",
                              ESITO_NO_KEY = "N",
                              ESITO_NO_VALUE = "NO",
                              RICHIESTA_CHIUSA = "C",
                              RICHIESTA_APERTA = "A";
   

   //----------------------------SISTEMI OPERATIVI
   public static final String COD_SIST_OPERATIVO_XP = "XP",
                              COD_SIST_OPERATIVO_W7 = "W7";

   /**
    * Operating-system descriptions pair by suffix with the codes XP and W7.
    */
   public static final String DESCR_SIST_OPERATIVO_XP = "Windows XP",
                              DESCR_SIST_OPERATIVO_W7 = "Windows 7";


   

   // prefissi generazione codice commessa
   //attività
   public static final String PREFIX_WORKORDER_GEN_ATTIVITA = "77",
   //ordini assistenza diretti
   							PREFIX_WORKORDER_GEN_ORDASS = "99";
	 
	   
	   	/**
		 * COSTANTI RELATIVE Ai CODICI DELLE RICHIESTE CASSETTE
		 * PER I MAGAZZINI VARI
		 */
		   //MAGAZZINO ESTERNO
	   public static final String COD_RICH_CASS_MAG_ESTERNO = "E",
	   //MAGAZZINO INTERNO
							  COD_RICH_CASS_MAG_INTERNO = "I";
		   //DESCRIZIONE MAGAZZINO ESTERNO
	   public static final String DESCR_RICH_CASS_MAG_ESTERNO = "Esterno",
		   //DESCRIZIONE MAGAZZINO INTERNO
							  DESCR_RICH_CASS_MAG_INTERNO = "Interno";
		   
		   /**
		    * Determinazione dello stato di tabella inerente il valore di
		    * un'installazione di allarme relativa ad un terminale remoto
		    */
		   //INST.
		   public static final String COD_STATO_HARDENING_TT_INST = "I",
		                              //NON INST.
		                              COD_STATO_HARDENING_TT_NON_INST = "D";
		   //DESC INST.
		   public static final String DESCR_STATO_HARDENING_TT_INST = "Installato",
		                              //DESC NON INST.
		                              DESCR_STATO_HARDENING_TT_NON_INST = "Non Installato";
		   //costanti per determinare il tipo di import
		   public static final String IMPORT_STABI = "IMPORT_STABI",
									IMPORT_TERM_TEST = "IMPORT_TERM_TEST";
		   /**
		    * Descriptions for the two import types declared just above, whose values are the same
		    * text as their field names.
		    */
		   public static final String DESCR_IMPORT_STABI ="Importazione ubicazioni",
		                              DESCR_IMPORT_TERM_TEST = "Importazione atm";
		   /**
		    * Minimum length 0 as an int; a length check of the form length >= MIN_MATR_TAST_LENGTH
		    * accepts any string, since no length is negative.
		    */
		   public static final int MIN_MATR_TAST_LENGTH = 0;
		   

   /**
    * Codice di conferma operazione NTT Data
    */
   public static final String COD_NTT_DATA_CONFERMA_OPERAZIONE = "0";
	   
   public static final String MSG_ATM_TIP_INQUIRY = "I",
							  MSG_ATM_TIP_PRELIEVI = "P",
							  MSG_ATM_TIP_TELEPAGAMENTI = "T",
							  MSG_ATM_TIP_VERSAMENTI = "V";

   //check ABIL PW FORN
   public static final int COD_ABIL_MAPPE_VARIABILI = 41;
   /**
    * Enable codes are consecutive ints: 41 for COD_ABIL_MAPPE_VARIABILI, 42 for PIN change, 43 for
    * coupon; as primitives they compare by value with ==.
    */
   public static final int COD_ABIL_PIN_CHANGE = 42,
   						   COD_ABIL_COUPON_ATM = 43;
	 
   /**
    * Leasing default is "N", a one-letter String like the other "N" defaults in this class.
    */
   public static final String ATM_MAG_ATM_DEFAULT_LEASING = "N";
   /**
    * Primitive long 10L, compared by value with ==. It has the same number as
    * COD_STATO_ORDINE_BLOCCATO, though the two belong to unrelated groups.
    */
   public static final long TA_COMPO_EROG_CONSULT_MAGAZZ = 10L;
  
}
