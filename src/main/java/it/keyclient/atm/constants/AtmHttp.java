/*
 * Defines a long list of public static final String constants on one abstract subclass of Http, so
 * other code can refer to fixed key strings by name instead of repeating literals. Nothing here
 * runs: there are no methods, no instances and no mutable state, only compile-time constants. The
 * values fall into loose families by prefix, such as "detail_", "readOnly_", "drop"/"dropdown_",
 * "from"/"is" and the grouped "...BackEdit..." keys. Only the literal value is shared with other
 * code, so a constant can be renamed freely, but changing a value changes the key that every user
 * of the constant sees. Each field is a constant initialised with a literal, so Java copies the
 * value into every class that uses it, and a changed value reaches those classes only after they
 * are recompiled.
 */
package it.keyclient.atm.constants;

import it.softeam.weblibrary.constants.Http;

/**
 * Declared abstract so it cannot be instantiated directly and serves only as a holder of names.
 * Because it extends Http, constants inherited from Http can also be reached through AtmHttp. A
 * field declared here with the same name as one in Http would hide Http's field for every
 * reference made through AtmHttp.
 */
public abstract class AtmHttp extends Http
{
	//gestito lo stesso tipo di dropdown
	public static final String DROPDOWN_REGIONI = "regioni";
	public static final String PROVINCE = "province";
	public static final String LOCALITA = "localita";
	public static final String MATRICOLA = "matricola";
	public static final String NAZIONI = "nazioni";
	
	public static final String TIP_CTI = "tip_cti";		//lista tipologie controparti
	
	/**
	 * The value is "cod_profilo", not a form of the constant's name; the same holds for
	 * FUNZIONIACTION below, whose value is "cod_funzione".
	 */
	public static final String PROFILI = "cod_profilo";		//lista profili operatore
	public static final String FUNZIONIACTION = "cod_funzione";		//lista funzioni di una actionClass
	
	/**
	 * A short, generic value; any other key elsewhere that is also the literal "note" would be the
	 * same key as this one.
	 */
	public static final String LOG_ACCESSI_NOTE = "note";

	public static final String TIPO_OPERATORI = "tipo_operatori";	
	
	public static final String MOD_RISORSA = "mod_risorsa";	

	/**
	 * From here the dropdown keys switch to camelCase values starting with "drop" or a bare word,
	 * while later groups use "dropdown_" or "drop_" with underscores, so no single prefix
	 * identifies every dropdown key.
	 */
	public static final String DROPDOWN_PRENOTAZIONI = "dropPrenotaz";
	public static final String DROPDOWN_MESI = "dropMesi";
	public static final String DROPDOWN_CERCA_PER_CANONI = "cercaPerCanoni";
	public static final String DROPDOWN_FLAG_PIATTAFORMA = "tipoPiatt";
	/**
	 * Holds the same literal "tipoOrdAss" as DROPDOWN_TIPO_ORDINE_ASSISTENZA further down, so both
	 * constants name one key; changing only one of them would turn them into two separate keys.
	 */
	public static final String DROPDOWN_TIPO_ORDASS = "tipoOrdAss";

	public static final String DROPDOWN_SEDI_FORNITORI = "sediFornitori";
	public static final String DROPDOWN_SOLUZIONI = "soluzioni";	
	public static final String DROPDOWN_SOLUZIONI_FAT = "soluzioni_fat";	
	public static final String DROPDOWN_ABI = "abi_permessi";	
	public static final String DROPDOWN_COSTRUTTORI = "costruttori";		
	public static final String DROPDOWN_PROGETTI = "progetti";		
	public static final String DROPDOWN_ATM_TIPO_COLLEG = "atm_tipo_colleg";	
	public static final String DROPDOWN_RISREL = "risrel";	
	public static final String DROPDOWN_RISORSE = "risorse";	
	public static final String DROPDOWN_PROPRIETA = "proprieta";		//lista proprietari dell'ATM
	public static final String DROPDOWN_FORNITORI = "fornitori";	
	/**
	 * The value "filtroAtmStab" does not contain the constant's name, so a search for the name's
	 * words in the values will not find it.
	 */
	public static final String DROPDOWN_ATM_STAB = "filtroAtmStab";	
	public static final String DROPDOWN_ATM_ACC = "accessoriAtm";	
	public static final String DROPDOWN_FORNITORI_VIGILANZA = "dropdown_fornitori_vigilanza";
	
	public static final String DROPDOWN_STATOMAGATM = "statomagatm";
	public static final String DROPDOWN_STATOMAGEPP = "statomagepp";
	public static final String DROPDOWN_DEPOSITOATM = "depositomagatm";
	public static final String DROPDOWN_DISPOSIZIONEBANCA = "disposizioneBanca";
	public static final String DROPDOWN_STATOORDATM = "statoOrdAtm";
	public static final String DROPDOWN_STATI_ORDINE_ASS = "statiOrdAss";
	public static final String DROPDOWN_MALFUNZIONI_ORDINE_ASS = "malfunzOrdAss";
	public static final String DROPDOWN_STATI_BLOCCO_ORDINE_ASS = "statiBloccoOrdAss";
	public static final String DROPDOWN_LIVSIC = "livSic";
	/**
	 * Same value as DROPDOWN_TIPO_ORDASS above; the two constants are interchangeable as long as
	 * both literals stay equal.
	 */
	public static final String DROPDOWN_TIPO_ORDINE_ASSISTENZA = "tipoOrdAss";
	public static final String DROPDOWN_SLA_STANDARD = "slaStandard";
	public static final String DROPDOWN_ORIG_CHIUSURA = "origChiusura";
	public static final String DROPDOWN_ATM_PRESTAZIONI = "prestazioniOrdAss";
	public static final String DROPDOWN_TIPI_ATTIVITA = "tipiAttivita";
	public static final String DROPDOWN_TIPI_AN_DEPOSITO = "tipiAnDeposito";	
	public static final String DROPDOWN_TIPI_ATM_PROGETTO = "tipiAtmProgetto";	
	/**
	 * Carries no dropdown or detail prefix in either name or value, unlike the entries around it.
	 */
	public static final String ATTTEMPLATEEX = "attTemplateEx";	
	public static final String DROPDOWN_TIPI_RICHIESTE = "tipiRichieste";	
	public static final String DROPDOWN_STATI_ATTIVITA = "statiAttivita";	
	public static final String DROPDOWN_PRIORITA_ATTIVITA = "prioritaAttivita";
	public static final String DROPDOWN_NUMERI_0_999 = "dropdownNumeri";

	
	/**
	 * Unlike the "detail_" keys below, these values are plain camelCase words with no prefix.
	 */
	public static final String DETAIL_PRENOTAZIONE_MAG_ATM = "prenotazioneMagAtm";
	
	public static final String DETAIL_ACC_COINVOLTI = "accCoinvolti";

	public static final String DETAIL_LISTINO_FORN_ATM = "listinoFornAtm";
	public static final String DETAIL_LISTINO_FORN_ACC = "listinoFornAcc";	
	public static final String DETAIL_PRENOTAZIONI_MAG_ACC = "prenotazioniMagAcc";
	
		
	/**
	 * From here most detail keys take the form "detail_" followed by a name.
	 */
	public static final String DETAIL_RISORSA = "detail_risorsa";	
	public static final String DETAIL_RELEASE = "detail_release";
	
	public static final String DETAIL_SOLRIS = "detail_solris";
	public static final String DETAIL_SOLRIS_FAT = "detail_solris_fat";
	
	public static final String DETAIL_OPERATORE = "detail_operatore";
	
	public static final String DETAIL_ACCESSORIO = "detail_accessorio";
	
	/**
	 * Uses the modifier order "final static" instead of "static final"; Java treats the two orders
	 * the same, so these fields are ordinary constants like the ones above.
	 */
	public final static String DETAIL_ATMMAGATM = "detail_atmMagAtm";
	public final static String DETAIL_ATMMAGEPP = "detail_atmMagEpp";
	public final static String DETAIL_ATMMAGACC = "detail_atmMagAcc";	
	
	public final static String DETAIL_ATMTERMTEST = "detail_atmTermTest";
	public final static String DETAIL_ATMTERMTESTACCESSORIO = "detail_atmTermTestAccessorio";
	public final static String DETAIL_ATMVERBALI = "detail_atmVerbali";
	public final static String DETAIL_CONFIGURAZIONE = "detail_conf";
	/**
	 * Pairs with READ_ONLY_ASSFORN_ATM below: both values end in "AtmAssfornATM" and differ only
	 * in the "detail_" or "readOnly_" prefix; DETAIL_ASSFORN_ACC and READ_ONLY_ASSFORN_ACC follow
	 * the same pattern with "ACC".
	 */
	public final static String DETAIL_ASSFORN_ATM = "detail_AtmAssfornATM";
	public final static String DETAIL_ATM_AN_DEPOSITO = "detail_AtmAnDeposito";	
	public final static String DETAIL_ATM_PROGETTO = "detail_AtmProgetto";	
	/**
	 * The only value here with the "definition_" prefix; it shares the "AtmAnDeposito" suffix with
	 * DETAIL_ATM_AN_DEPOSITO.
	 */
	public final static String DEF_ATM_AN_DEPOSITO = "definition_AtmAnDeposito";	
	/**
	 * The read-only keys use the prefix "readOnly_" followed by a name.
	 */
	public final static String READ_ONLY_ASSFORN_ATM = "readOnly_AtmAssfornATM";	
	public final static String DETAIL_ASSFORN_ACC = "detail_AtmAssfornACC";
	public final static String READ_ONLY_ASSFORN_ACC = "readOnly_AtmAssfornACC";
	public final static String READ_ONLY_PROPSERV = "readOnly_AnPropserv";
	public final static String READ_ONLY_TA_CB = "readOnly_TaComponentiBanca";
	public final static String READ_ONLY_AN_ABICAB = "readOnly_AnAbicab";
	public final static String READ_ONLY_AN_CLIENTE = "readOnly_AnCliente";
	public final static String READ_ONLY_ATM_ATTIVITA = "readOnly_AtmAttivita";
	public final static String READ_ONLY_ATM_RICHIESTE = "readOnly_AtmRichieste";
	public final static String READ_ONLY_ATM_ORDASS = "readOnly_AtmOrdAss";	
	public final static String READ_ONLY_TELEPAG = "readOnly_Telepagamenti";
	public final static String READ_ONLY_RICH_CASSETTO = "readOnly_RichCassetto";
	/**
	 * Shares the suffix "atmMagAtm" with DETAIL_ATMMAGATM, and READ_ONLY_MAG_ACC shares
	 * "atmMagAcc" with DETAIL_ATMMAGACC; only the prefix tells each pair apart.
	 */
	public final static String READ_ONLY_MAG_ATM = "readOnly_atmMagAtm";	
	public final static String READ_ONLY_MAG_ACC = "readOnly_atmMagAcc";	
	public final static String READ_ONLY_MSG_ATM_PROD = "readOnly_msgAtmProd";	
	public final static String READ_ONLY_REPORT = "readOnly_Report";
	public final static String READ_ONLY_MERCH_SETUP_OP = "readOnly_merchSetupOp";
	public final static String READ_ONLY_HOST_LOG = "readOnly_hostLog";
	
	public final static String READ_ONLY_SI_OPERATORI = "readOnly_siOperatori";
	
	public final static String READ_ONLY_REP_PROD_SLA = "readOnly_repProdSla";
	
	public final static String READ_ONLY_ATM_PREF_FORN = "readOnly_atmPrefForn";
	
	/**
	 * Shares the "atmSolRisAbi" part of its value with ATMSOLRISABI_ACC and ID_SOLRISABI, which
	 * add "_acc" or use the "id_" prefix instead.
	 */
	public final static String DETAIL_ATMSOLRISABI = "detail_atmSolRisAbi";	
	public final static String DETAIL_ATMORDASS = "detail_atmOrdAss";
	public final static String DETAIL_ATTIVITA = "detail_attivita";	
	public final static String DETAIL_ATTIVITA_EX = "detail_attivitaEx";	
	public final static String LIST_ATTIVITA_EX = "list_attivitaEx";	
	public final static String ATMSOLRISABI_ACC = "atmSolRisAbi_acc";	
	public final static String DETAIL_AN_ABICAB = "detail_AnAbiCab";	
	public final static String DETAIL_AN_CAP = "detail_AnCap";	
	public final static String DETAIL_AN_CAUSBLOC = "detail_AnCausbloc";
	public final static String DETAIL_AN_MOD_EPP = "detail_atmModEpp";	
	public final static String DETAIL_MG_COSTRUTTORE = "detail_mgCostruttore";	
	public final static String ATM_AN_PROPONENTE = "atm_an_proponente";
	
	/**
	 * The history keys insert "Stor" after "detail_"; the next two values embed the existing names
	 * "atmMagAtm" and "atmMagAtmEpp" after "detail_Stor_".
	 */
	public final static String DETAIL_STORICO_BLOCCO = "detail_StorBloc";
	public final static String DETAIL_STORICO_ATMMAGATM= "detail_Stor_atmMagAtm";	
	public final static String DETAIL_STORICO_ATMMAGATMEPP= "detail_Stor_atmMagAtmEpp";
	
	public final static String DETAIL_COMPONENTE_BANCA = "detail_componente_banca";
	/**
	 * The value is "link_" followed by the full value of DETAIL_ATMMAGEPP, so an exact match on
	 * the string tells the two keys apart, but matching on the end of the string would not.
	 */
	public final static String LINK_DETAIL_EPP = "link_detail_atmMagEpp";
	public final static String IS_FROM_VERIFICA_ATT = "isFromVerificaAtt";

	public final static String SOL_RISORSA = "sol_risorsa";
	public final static String RELEASE = "release";
	public final static String RISORSA = "risorsa";
	public final static String ACCESSORIO = "accessorio";
	public final static String DETAIL_CLIENTE = "detail_cliente";
	/**
	 * Identifier keys use the "id_" prefix and code keys the "cod_" prefix, as the values in this
	 * group show.
	 */
	public final static String ID_CLIENTE = "id_cliente";
	public final static String COD_OPERATORE = "codOperatore";
	public final static String ID_STABI = "id_stabi";
	public final static String ID_SOLRISABI = "id_atmSolRisAbi";
	public final static String DETAIL_STABI = "detail_stabi";
	/**
	 * Different from AJAX_ABI, whose value is just "abi"; the two constants are distinct keys even
	 * though both refer to an ABI.
	 */
	public final static String COD_ABI = "cod_abi";
	public final static String COD_ATM = "cod_atm";
	
	/**
	 * The two "comp_erogate_" keys differ only in their last word, and DROPDOWN_COMP_EROGATE_ALL
	 * adds the "dropdown_" prefix to the same stem.
	 */
	public final static String COMP_EROGATE_CLIENTE = "comp_erogate_cliente";
	public final static String COMP_EROGATE_ATM = "comp_erogate_atm";
	public final static String DROPDOWN_COMP_EROGATE_ALL = "dropdown_comp_erogate_all";
	public final static String DROPDOWN_COD_HOST = "dropdown_cod_host";
	
	public final static String DETAIL_REFERENTE = "detail_ref";
	public final static String REFERENTI = "referenti";
	public final static String MAIL_FORNITORI = "mail_fornitori";
	
	public final static String DETAIL_FORNITORE_MAIL = "detail_mail_forn";
	public final static String TIPO_FORNITORE_MAIL = "tipo_mail_forn";
	public final static String PROGRESSIVO_FORNITORE_MAIL = "prog_mail_forn";
	
	public final static String ACCESSORI = "accessori";	
	
	//Proprieta Stabi (dettaglio):
	public final static String ATM_STABI = "atm_stabi";
	public final static String ATM_CARTE = "atm_carte";
	public final static String ATM_PROFILI = "atm_profili";
	public final static String ABI_CARTE = "abi_carte";
	public final static String ABI_PROFILI = "abi_profili";
	public final static String ABI_APP_MICRO = "abi_app_micro";
	public final static String ATM_APP_MICRO = "atm_app_micro";
	
	//PARAMETRI AJAX:
	public final static String AJAX_ABI = "abi";
	public final static String AJAX_SOLUZIONE = "sol";
	public final static String AJAX_COSTRUTTORE = "costr";
	public final static String AJAX_CODICE_SOLUZIONE = "ajax_codice_soluzione";


	/**
	 * The yes/no dropdown with a null option has its own value, and DROPDOWN_SI_NO further down is
	 * a third, separate key.
	 */
	public final static String DROPDOWN_YES_NO = "dropdown_yes_no";
	public final static String DROPDOWN_YES_NO_NULL = "dropdown_yes_no_null";
	public final static String DROPDOWN_APERTO_CHIUSO = "dropdown_aperto_chiuso";
	public final static String DROPDOWN_TIPO_NOTIFICA = "dropdown_tipo_notifica";
	public final static String DROPDOWN_TIPO_UBICAZIONE = "dropdown_tipo_ubicazione";
	public final static String DROPDOWN_MOD_COLL = "dropdown_mod_coll";
		
	public final static String TIPI_REFERENTI = "tipi_refs";
	
	public final static String ALLEGATO_DA_CANCELLARE = "allegatoCanc";
	
	public final static String TIPO_TEMPLATE = "tipo_template";
	
	/**
	 * The value lacks the "detail_" prefix that the constant's name suggests; the same holds for
	 * DETAIL_ATM_RICHIESTA_ACC, which appends "_acc".
	 */
	public final static String DETAIL_ATM_RICHIESTA = "atm_richiesta";
	public final static String LIST_ATM_ATT_TMPL = "list_att_tmpl"; //elenco degli atmAttTempl
	public final static String MAP_ATM_ATT_TMPL = "map_att_tmpl"; //mappa id atmAttTempl - nome roles display
	
	public final static String DROPDOWN_TIPI_LAVORO = "dropdown_tipo_lavoro";
	public final static String DROPDOWN_STATI_RICHIESTE = "dropdown_stati_richieste";
	
	public final static String DROPDOWN_STATI_RIC_APERTA_CHIUSA = "dropdown_stati_ric_aperta_chiusa";		//richiesta cassettoATM, utilizzata nelle ricerche
	
	public final static String DETAIL_ATM_RICHIESTA_ACC = "atm_richiesta_acc";
	public final static String DETAIL_MOD_COLLEG = "mod_colleg";
	
	public final static String TIPO_RICHIESTA = "tipo_richiesta";

	/**
	 * DROPDOWN_CAUSALI_FULL below is a separate key whose value is this one plus "_full".
	 */
	public static final String DROPDOWN_CAUSALI = "causali";   //(le causali a partire da uno stato)
	public static final String DROPDOWN_CAUSALI_FULL = "causali_full";
	
	/**
	 * Another generic short value; any other key elsewhere that is also the literal "param" would
	 * be the same key.
	 */
	public static final String SSO_PARAM = "param";
	public static final String SYNCH_ATM_DO = "synch_atm_do";
	public static final String STATO_CASSETTI = "statoCassetti";
	
	//per l'ajax autocompleter:
	public static final String AUTOCOMPLETER_QUERY_STRING = "q";
	/**
	 * Holds the same one-letter value "q" as AUTOCOMPLETER_QUERY_STRING, so both constants name
	 * one key and cannot carry two different values at once under the same owner.
	 */
	public static final String AJAX_METHOD = "q";
	/**
	 * A one-letter value, like the "q" keys above, so it is distinct from them only by its letter.
	 */
	public static final String AUTOCOMPLETER_ENTITA = "e";
	
	
	public static final String FLAG_RICHIESTA_ASSISTENZA_ATM = "richiesta_assist_atm";
	public static final String LIST_ACC_ULTIMA_RICHIESTA = "listaAccUltimaRich";
	
	public static final String LIST_ACC_PRESENTI = "listAccPresenti"; 			//elenco di tutti gli Acc su un ATM
	public static final String LIST_ACC_DA_AGG = "listAccDaAgg";				//Acc che non sono tra quelli dell'evasa
	
	public static final String LIST_ORDINI_ASSIST_ATM = "ordAssATM";						//controllo ordini assistenza per synch automatico
	public static final String LIST_ORDINI_ASSIST_ACC = "ordAssACC";						//controllo ordini assistenza per synch automatico
	
	/**
	 * The "from..." and "is..." keys from here on use camelCase values. Their names describe a
	 * caller or a condition, but nothing in this class fixes what value is stored under them.
	 */
	public static final String FROM_LIST_AN_CLIENTE = "fromListAnCliente";
	public static final String FROM_EDIT_AN_CLIENTE = "fromEditAnCliente";
	
	public static final String FROM_DETAIL_RICHIESTA = "dettRich";
	public static final String ATT_FLAG_LAVORATO = "attFlagLavorato";		//se l'ho arrivato dal cruscotto ATM..
	
	public static final String FROM_TERM_TEST = "termtest";
	
	public static final String FROM_AN_STABI = "anStabi";
	
	public static final String FROM_MAG_EPP = "fromMagEpp";
	public static final String FROM_MAG_ATM = "fromMagAtm";
	/**
	 * A camelCase identifier key, unlike the "id_" keys earlier in the file.
	 */
	public static final String EPP_ID = "eppId";
	
	public static final String FROM_PREFATT_FORN = "prefattForn"; //indica che l'utente è arrivato in edit prefatturazione dalla pagina di prefatt fornitori.. risponde con l'evasione in common
	public static final String FROM_CRUD_RICH = "fromCrudRich";
	
	public static final String ACCORDION_ATTIVITA_ATTIVO = "accAtt";
	
	public static final String BACKLIST = "backlist"; //utilizzato per indicare alla common da dove sono arrivato
	
	/**
	 * The three number keys share the "num_" prefix and differ only in their suffix.
	 */
	public static final String NUM_ORDINE = "num_ordine";
	public static final String NUM_ATT = "num_att";
	public static final String NUM_RIC = "num_ric";
	
	public static final String ACC_DA_SOST = "accDaSost";		//utilizzato in AreaOperativaAttivita per sapere quali Acc sono da sostituire
	
	public static final String LIST_ATTIVITA = "listaAttivita";
	
	/**
	 * Uses an underscore value ("is_popup"), unlike most other "is..." keys here, which are
	 * camelCase.
	 */
	public static final String IS_POPUP = "is_popup";

	public static final String TIPO_STOR_BLOC = "tipoStorBloc";
	
	public static final String UBI_SENZA_ABI = "showUbiSenzaAbi";
	
	public static final String TIPO_RIC_AN_STABI = "tipoRicAnStabi";
	
	public static final String CHECK_STATO_ATM_HOST = "checkStatoAtmHost"; //Es. 0:0 solo lavorato; 1:0 solo fuori servizio
	/**
	 * Its value puts the words in a different order from the name ("numOrdAssCheckStatoAtm"), so
	 * the name cannot be used to guess the key.
	 */
	public static final String CHECK_STATO_ATM_HOST_ORD_ASS = "numOrdAssCheckStatoAtm";
	
	public static final String IS_FROM_DETAIL_ATTIVITA = "isFromDetAtt";
	
	public static final String ATM_SINCRONIZZATO_DOPO_ATT = "isAtmSyncDopoAtt";

	public static final String FROM_ATM_MAG_ACC = "fromAtmMagAcc";
	public static final String FROM_ATM_MAG_ATM = "fromAtmMagAtm";
	
	public static final String FROM_EVASIONE_ATTIVITA = "fromEvasioneAttivita";
	
	public static final String IS_UTENTE_BANCA = "isUtenteBanca";
	
	public static final String BLOCCO_ATT_FROM_RICH = "bloccoAttFromRich";
	
	public static final String IS_RISORSA_CAMBIATA = "isRisorsaCambiata";
	
	public static final String SEND_MAIL_EQUENS = "sendMailEquens";

	/**
	 * These values start with an uppercase letter, unlike almost all others in the class. They
	 * pair with the ATM_PARAM_ID_FOR_SYNCH_... keys that follow, and SINCRONIZZA_STABI_WWS repeats
	 * the same pattern below.
	 */
	public static final String SINCRONIZZA_ATM_HOST_WWS = "SynchAtmHostWws";
	public static final String ATM_PARAM_ID_FOR_SYNCH_HOST_AURIGA = "paramIdSynchHostAuriga";
	
	public static final String SINCRONIZZA_STABI_WWS = "SynchStabiWws";
	public static final String ATM_PARAM_ID_FOR_SYNCH_STABI_WWS = "paramIdSynchStabiWws";
	
	public static final String DATI_ATM = "infoAtm"; //Key utilizzata per contenere numero seriale, matricola numero inventario di un atm
	
	public static final String IS_FROM_AGGIUNGI_ATT = "isFromAggAtt";
	
	public static final String COD_TIPO_REFERENTE = "codTipoReferente";
	public static final String TIPO_REFERENTE = "tipoReferente"; //descrizione
	
	public static final String DROPDOWN_TARGET_ATTRICH = "dropTargetAttRich";
	public static final String DROPDOWN_CONTESTO_ATTRICH = "dropContestoAttRich";
	
	/**
	 * The short value "tipoLav" differs from DROPDOWN_TIPI_LAVORO's value "dropdown_tipo_lavoro";
	 * the two are unrelated keys.
	 */
	public static final String TIPO_LAVORO = "tipoLav";
	public static final String DROPDOWN_STATO_SUCC_TT = "dropStatoSuccTt";
	public static final String DROPDOWN_STATO_PREC_TT = "dropStatoPrecTt";
	
	//Parametri
	public static final String QUERIES_REPORT = "queriesReport";
	public static final String TIPO_GRAFICO_REPORT = "tipoGrafReport";
	
	/**
	 * A long camelCase value whose words do not follow the constant's name word for word.
	 */
	public static final String AGGIORNA_ABI_CARTE_PROFILI_DOPO_EVASIONE = "abiCarteProfPostEvasioneRich";
	
	public static final String NO_SYNCH_PER_RECESSIONE_PRIMA_RICH = "noSynchPerRecessionePrimaRich";

	public static final String DROPDOWN_TT_GEST_VIS_MESS = "dropTtGestVisMess";
	public static final String DROPDOWN_TT_GEST_TIPO_SPORT = "dropTtGestTipoSport";
	public static final String STOP_CONFIRM_ORDASS = "stopConfirmOrdAss";
	
	//TELLEPAGAMENTI
	public static final String DROPDOWN_TELEPAG_CANALI = "telepag_canali";
	public static final String DROPDOWN_TELEPAG_SERVIZI = "telepag_servizi";
	public static final String DETAIL_TELEPAG = "detail_telepag";
	public static final String RISULTATI_LAST_ID = "ris_last_id";
	
	/**
	 * The value "compErogSiNo" shares no words with the constant's name.
	 */
	public static final String DROPDOWN_STATI_COMP_SERV_FORM = "compErogSiNo";
	public static final String DROPDOWN_TIPI_LOADER = "dropTipiLoader";

	public static final String LISTA_TIPI_LOADER = "listaTipiLoader";

	public static final String FILE_TO_DOWNLOAD = "fileToDownload";
	public static final String SEND_MAIL_ASSIST_BANCHE = "sendMailAssistBanche";

	public static final String NON_AGGIORNARE_NOTE_ORDINE = "noUpdNoteOrd";
	
	/**
	 * The value drops part of the constant's name: "rich_cassetto" instead of a form that includes
	 * "ATM".
	 */
	public static final String DETAIL_ATM_RICH_CASS = "detail_rich_cassetto";   //CassettoATM
	
	public static final String TAGLI_CASSETTI = "tagli_cassetti";
	public static final String TIPI_MACCHIATORE = "tipi_macchiatore";
	public static final String ABI_ATM_CASSETTI = "abi_atm_cassetti";
	public static final String MOTIVAZIONI_RICH_CASS = "motivaz_rich_cass";
	
	public static final String ELENCO_RICH_CASSETTO = "elenco_rich_cassetto";
	
	/**
	 * The value is the abbreviation "no_refr", so it is much shorter than the name suggests.
	 */
	public static final String STOP_REFRESH_PARENT_ON_CLOSE = "no_refr";
	
	public static final String DROPDOWN_PAG_NOPAG = "drop_pag_nopag";
	public static final String COD_EVAS_ORDASS = "cod_evas_ordass";
	
	public static final String DROPDOWN_STATI_RICH_CASS = "drop_stati_rich_cass";
	
	public static final String RICHIESTA_ASSIST_ATM_FROM_STABI = "rich_assist_from_stabi"; //possibilità di creare un ordine di assistenza a partire da un Atm sull'anagrafica stabilimenti
	
	public static final String DROPDOWN_TIPI_SYNCH = "drop_tipi_synch";
	
	public static final String ATM_FOR_SYNCH = "atm_for_synch";
	public static final String MAX_NUM_ATM_SYNCH = "max_num_atm_synch"; //numero massimo di atm che si possono sincronizzare contemporaneamente multiselezionando dalla pagina di ricerca
	
	/**
	 * ANNI_FOR_DOWNLOAD_REPORT_PROD_SLA and MESI_FOR_DOWNLOAD_REPORT_PROD_SLA below follow the
	 * same lowercase underscore form as this key, with their own suffixes.
	 */
	public static final String ANNI_FOR_DOWNLOAD_REPORT_ANOM = "anni_for_download_report_anom"; //anni che generano il file CSV
	public static final String ANNI_FOR_DOWNLOAD_REPORT_PROD_SLA = "anni_for_download_report_prod_sla";
	
	public static final String MESI_FOR_DOWNLOAD_REPORT_PROD_SLA = "mesi_for_download_report_prod_sla";
	
	/**
	 * All three merchant-setup dropdown keys use the "drop_" prefix and end in "_msetup"; the
	 * stati and esito values say "movimenti" where their names say "RECORD".
	 */
	public static final String DROPDOWN_TIPI_MOVIMENTI_MSETUP = "drop_tipi_movimento_msetup";
	public static final String DROPDOWN_STATI_RECORD_MSETUP = "drop_stati_movimenti_msetup";
	public static final String DROPDOWN_ESITO_RECORD_MSETUP = "drop_esito_movimenti_msetup";
	
	
	public static final String DETAIL_OP_MERCH_SETUP = "detail_op_merchant_setup";
	
	public static final String NUM_OP_MSETUP = "num_op_msetup";
	
	public static final String DIFF_BACK = "diffBack"; //serve per tornare all'utilizzo di back (o per nasconderlo)
	
	//parametri per il back dalle operazioni di edit
	
	public final static String DIFF_BACK_EDIT_AN_STABI = "diffBackEditAnStabi";
	public final static String IS_BACK_EDIT_AN_STABI = "isBackEditAnStabi";
	public final static String PARAM_BACK_EDIT_AN_STABI = "paramBackEditAnStabi";
	public final static String ACTION_BACK_EDIT_AN_STABI = "actionBackEditAnStabi";
	public final static String OPERAZIONE_BACK_EDIT_AN_STABI = "operazioneBackEditAnStabi";
	public final static String LABEL_BOTTONE_BACK_EDIT_AN_STABI = "labelBottoneBackEditAnStabi";
	
	public final static String DIFF_BACK_EDIT_ATM_TT = "diffBackEditAtmTt";
	public final static String IS_BACK_EDIT_ATM_TT = "isBackEditAtmTt";
	public final static String PARAM_BACK_EDIT_ATM_TT = "paramBackEditAtmTt";
	public final static String ACTION_BACK_EDIT_ATM_TT = "actionBackEditAtmTt";
	public final static String OPERAZIONE_BACK_EDIT_ATM_TT = "operazioneBackEditAtmTt";
	/**
	 * Breaks the group's pattern: the value ends in "BackEditTt" and omits "Atm", so it must be
	 * read through this constant, not assembled from the name.
	 */
	public final static String LABEL_BOTTONE_BACK_EDIT_ATM_TT = "labelBottoneBackEditTt";
	
	public final static String DIFF_BACK_EDIT_ATT = "diffBackEditAtt";
	public final static String IS_BACK_EDIT_ATT = "isBackEditAtt";
	public final static String PARAM_BACK_EDIT_ATT = "paramBackEditAtt";
	public final static String ACTION_BACK_EDIT_ATT = "actionBackEditAtt";
	/**
	 * The name lacks "EDIT", but the value still reads "operazioneBackEditAtt", matching the other
	 * keys of this group; the same holds for LABEL_BOTTONE_BACK_ATT and for the two richieste
	 * constants below.
	 */
	public final static String OPERAZIONE_BACK_ATT = "operazioneBackEditAtt";
	public final static String LABEL_BOTTONE_BACK_ATT = "labelBottoneBackEditAtt";
	
	public final static String DIFF_BACK_EDIT_RICH = "diffBackEditRich";
	public final static String IS_BACK_EDIT_RICH = "isBackEditRich";
	public final static String PARAM_BACK_EDIT_RICH = "paramBackEditRich";
	public final static String ACTION_BACK_EDIT_RICH = "actionBackEditRich";
	public final static String OPERAZIONE_BACK_RICH = "operazioneBackEditRich";
	public final static String LABEL_BOTTONE_BACK_RICH = "labelBottoneBackEditRich";

	public static final String FROM_RICERCA_MERCH_SETUP = "fromRicercaMSetup";
	
	public static final String TIPO_REPORT = "tipoReport"; //PDF - CSV
	
	/**
	 * The two report generator keys share the camelCase prefix "reportGenerator", and
	 * REPORT_GENERATOR_FORCED_VIEW continues it.
	 */
	public final static String REPORT_GENERATOR_HTML = "reportGeneratorHtml";
	public final static String REPORT_GENERATOR_REPORT_BEAN = "reportGeneratorReportBean";
	
	public final static String REPORT_GENERATOR_FORCED_VIEW = "reportGeneratorForcedView"; //prendi questa view per estrarre l'HTML da esportare.
	
	//Tracciamento invocazione servizi esterni
	
	public static final String DROPDOWN_ESITO_ATM_HOST = "drop_esito_atm_host";
	public static final String DROPDOWN_OPERAZIONI_ATM_HOST = "drop_operazioni_atm_host";
	public static final String ABI_ATM_HOST_LOG = "abi_atm_host_log";
	public static final String DETAIL_ATM_HOST_LOG = "detail_host_log";
	
	/**
	 * These two constants are named with "DROPDOW" but use the same "drop_" value prefix as
	 * DROPDOWN_OPERAZIONI_ATM_WWS beside them.
	 */
	public static final String DROPDOW_CONTESTO_ATM_WWS = "drop_contesto_atm_wws";
	public static final String DROPDOW_ESITO_ATM_WWS = "drop_esito_atm_wws";
	public static final String DROPDOWN_OPERAZIONI_ATM_WWS = "drop_operazioni_atm_wws";
	public static final String DETAIL_ATM_WWS_LOG = "detail_wws_log";
	
	public static final String DROPDOWN_SIST_OPERATIVO = "drop_sist_op";
	
	public static final String DROPDOWN_MAGAZZ_RICH_CASS = "drop_magazz_rich_cass";
	public static final String ATM_MAG_ATM_ACCESSORI = "atm_mag_atm_accessori";
	
	public static final String DROPDOWN_HARDENING_STATI = "drop_hardening_stati";
	
	public static final String DROPDOWN_IMPORT_TIPO = "drop_import_tipo";
	/**
	 * A generic value with no prefix, so it is easy to mistake for a field name instead of a key.
	 */
	public static final String DATE_TIME = "date_time";
	public static final String DETAIL_ATM_IMPORT_LOG = "detail_import_log";

	/**
	 * The "syncro" keys mix styles: underscore here, camelCase in SYNCRO_HOST and SYNCRO_WWS.
	 */
	public static final String SYNCRO_ATM_MAG_ATM = "syncro_atm_mag_atm";
	
	public static final String SYNCRO_HOST = "syncroHost";
	public static final String SYNCRO_WWS = "syncroWws";

	/**
	 * Every key in this family begins with "dropdown_msg_atm_" except DETAIL_MSG_ATM_PROD, which
	 * uses "detail_msg_atm_prod".
	 */
	public static final String DROPDOWN_MSG_ATM_TIP = "dropdown_msg_atm_tip";
	public static final String DROPDOWN_MSG_ATM_SOTTOTIP = "dropdown_msg_atm_sottotip";
	public static final String DROPDOWN_MSG_ATM_ESITO_OP = "dropdown_msg_atm_esito_op";
	public static final String DROPDOWN_MSG_ATM_SERVIZI_TELEPAG = "dropdown_msg_atm_servizi_telepag";
	public static final String DETAIL_MSG_ATM_PROD = "detail_msg_atm_prod";
	public static final String DROPDOWN_MSG_ATM_INQ_TIPO_OUT = "dropdown_msg_atm_inq_tipo_out";
	public static final String DROPDOWN_MSG_ATM_FLAG_ECO = "dropdown_msg_atm_flag_eco";
	public static final String DROPDOWN_MSG_ATM_FLAG_ST_IND = "dropdown_msg_atm_flag_st_ind";
	public static final String DROPDOWN_MSG_ATM_FLAG_PROX_OUT = "dropdown_msg_atm_flag_prox_out";
	
	/**
	 * The "inq" keys extend the same "dropdown_msg_atm_" prefix with "inq_".
	 */
	public static final String DROPDOWN_MSG_ATM_INQ_TIP_OP = "dropdown_msg_atm_inq_tip_op";
	public static final String DROPDOWN_MSG_ATM_INQ_FLAG_TRASM_ANDATA = "dropdown_msg_atm_inq_flag_trasm_andata";
	public static final String DROPDOWN_MSG_ATM_INQ_FLAG_STATO_RIT = "dropdown_msg_atm_inq_flag_stato_rit";
	
	public static final String DROPDOWN_SI_NO = "dropdown_si_no";
	public static final String DROPDOWN_RICIRCOLO = "dropdown_ricircolo";
	public static final String DROPDOWN_ORIG_RIPIAN = "dropdown_orig_ripian";
	
	public static final String DROPDOWN_F_LAVORATO = "dropdown_f_lavorato";
	public static final String DROPDOWN_TEMPLATE_ATT = "dropdown_termplate_att";
		
	//OPERAZIONI SU STABILIMENTI DA LOADER
	public final static String REQUEST_ID_LOGGING_MOD_MASS = "request_id_log_loader_mod_mass"; 
	public final static String REQUEST_ID_LOGGING_MATR_PROV = "request_id_log_loader_matr_prov";
	
	/**
	 * The value "operation" carries no "detail_" prefix, so it cannot be picked out by the prefix
	 * used elsewhere for detail keys.
	 */
	public final static String DETAIL_OP = "operation";
	
	/**
	 * Uses the "atm_" prefix, although the constant's name begins with GT.
	 */
	public final static String GT_ADDRESS = "atm_gt_address";
	
	public final static String LIST_VERIFICA_ATTIVITA = "atm_List_Ver_Attivita";
	
	/**
	 * The value is camelCase ("salvaRicalcolaSla") and does not carry the "SUB_OP" part of the
	 * name.
	 */
	public final static String SUB_OP_SALVA_RICALCOLA_SLA = "salvaRicalcolaSla"; 
	
}
