/*
 * Names the configuration parameters read through ConfigTable, with one String constant per
 * parameter, grouped by area under block comments. The constant's value, not its Java name, is the
 * key looked up in the cache map or by ConfigurazioneDAO.findById. Renaming a constant therefore
 * changes nothing at run time, but changing a value points the code at a different parameter row.
 * Every value here is 20 characters or fewer, and no two constants share a value.
 */
package it.keyclient.atm.config;

/**
 * The class is abstract and holds only static constants, so it cannot be instantiated and is used
 * through its class name.
 */
public abstract class ConfigTableKey {

    /*
     * SSO
     */
    public static final String ATM_SSO_PROF_W = "ATM_SSO_PROF_W";
    public static final String ATM_SSO_PROF_R = "ATM_SSO_PROF_R";
    public static final String ATM_MON_PROF_W = "ATM_MON_PROF_W";
    /**
     * Here and in many entries below, the value is shorter than the name: ATM_SSO_EXPIRING_TIME
     * maps to "ATM_SSO_EXP_TIME". Code must use the constant rather than type its name as a
     * string, or the lookup misses.
     */
    public static final String ATM_SSO_EXPIRING_TIME = "ATM_SSO_EXP_TIME";
    public static final String ATM_SSO_PATH_PUBLIC_KEY = "ATM_SSO_PUBLIC_KEY";
    public static final String ATM_SSO_PATH_PRIVATE_KEY = "ATM_SSO_PRIVATE_KEY" ;
    /**
     * The name says AURIGA but the value says WWS, and only the value matters for the lookup.
     */
    public static final String ATM_SSO_AURIGA_PATH_PUBLIC_KEY = "ATM_SSO_WWS_PUB";
    public static final String ATM_SSO_AURIGA_PATH_PRIVATE_KEY = "ATM_SSO_WWS_PRIV" ;
    /*
     * PASSWORD
     */
    public static final String ATM_PWD_MAX_NUM_TRY = "ATM_PWD_MAX_NUM_TRY";
    public static final String ATM_PWD_DAY_CHANGE  = "ATM_PWD_DAY_CHANGE";
    public static final String ATM_PWD_PUNCT_LIST  = "ATM_PWD_PUNCT_LIST";
    public static final String ATM_PWD_MIN_LENGTH  = "ATM_PWD_MIN_LENGTH";
    /*
     * HOST SYNCH
     */
    public static final String ATM_HOST_SYNCH_EN   = "ATM_HOST_SYNCH_EN";
    /**
     * The name ends in SIMULATED but the value ends in "_SIM", so a search of the configuration
     * table for the constant's name will not find this row.
     */
    public static final String ATM_HOST_SYNCH_SIMULATED   = "ATM_HOST_SYNCH_SIM";
    public static final String ATM_HOST_SYNCH_ENV  = "ATM_HOST_SYNCH_ENV";
    public static final String ATM_HOST_TELEPAG_ENV= "ATM_HOST_TEL_ENV";
    /*
     * AUNI
     */
    public static final String ATM_SOL_CASH_IN = "ATM_SOL_CASH_IN";
    public static final String ATM_LIV_SIC_CASSAF = "ATM_LIV_SIC_CASSAF";
    /*
     * AUNI, ERRORI IN EROGAZIONE
     */
    public static final String COD_TIPO_LAV_FATT_PASS_ORDASS_ATM = "LAV_FATT_PASS_ATM";
    /**
     * Like the line above, these values have no ATM_ prefix. Each ATM/ACC pair differs only in its
     * last three characters, so using the wrong constant of a pair silently reads the other
     * parameter.
     */
    public static final String COD_TIPO_LAV_FATT_PASS_ORDASS_ACC = "LAV_FATT_PASS_ACC";
    public static final String COD_COMP_SERV_PREFATT_FORN_ATM = "COMP_SERV_PREF_ATM";
    public static final String COD_COMP_SERV_PREFATT_FORN_ACC = "COMP_SERV_PREF_ACC";
    public static final String COD_COMP_SERV_GEST_ORD_RICH_ATM = "COMP_SERV_GESTORDATM";
    public static final String COD_COMP_SERV_GEST_ORD_RICH_ACC = "COMP_SERV_GESTORDACC";
    /*
     * WWS, ASSISTENZE
     */
    public static final String ATM_WWS_SYNCH_ENV = "ATM_WWS_SYNCH_ENV";
    /**
     * The name and the value use different words ("CAUSBLOC_RECESSIONE_AURIGA" against
     * "CAUS_RECESSO"), so searching by either one does not reveal the other.
     */
    public static final String COD_CAUSBLOC_RECESSIONE_AURIGA_WWS = "ATM_CAUS_RECESSO_WWS";
    public static final String ATM_WWS_SYNCH_ENABLE = "ATM_WWS_SYNCH_ENABLE";
    public static final String PREST_DEF_ORDASS_WWS = "ATM_PREST_ORDASS_WWS";
    /**
     * The value equals the name and has no ATM_ prefix, unlike the other WWS entries around it.
     */
    public static final String ACCESS_ONLY_USER = "ACCESS_ONLY_USER";
    public static final String WWS_TIMEOUT_ANAGRAFICA = "ATM_WWS_TIMEOUT_ANAG";
    public static final String WWS_TIMEOUT_SCAMBIOTICKET = "ATM_WWS_TIMEOUT_TICK";
    public static final String WWS_URL_INVOKE_SSO = "ATM_WWS_URL_SSO" ;
    public static final String WWS_FORN_NO_APPEND_NOTE = "ATM_WWS_FORN_APP_NOT" ;
    /*
     * OTO FILE DIR
     */
    public static final String UPLOAD_OTO_DIR = "ATM_OTO_DIR";
    /*
     * REPROD WITH FILE PARAMS
     */
    public static final String ATM_REPPROD_DIR = "ATM_REPPROD_DIR";
    public static final String ATM_REPPROD_SPLIT = "ATM_REPPROD_SPLIT";
    public static final String ATM_REPPROD_TMPL = "ATM_REPPROD_TMPL";
    /*
     * REPSLA FILE LOADER
     */
    public static final String ATM_REPSLA_DIR = "ATM_REPSLA_DIR";
    public static final String ATM_REPSLA_TMPL = "ATM_REPSLA_TMPL";
    public static final String REPSLA_ANOM_ERR_ABI = "REPSLA_ANOM_ERR_ABI";
    public static final String REPSLAOLDFILE_PERC = "REPSLAOLDFILE_PERC";
    public static final String REPSLAOLDFILE_ABI = "REPSLAOLDFILE_ABI";
    public static final String REPSLAOLDFILE_MENS = "REPSLAOLDFILE_MENS";
    public static final String REPSLANEWFILE_ATMDET = "REPSLANEWFILE_ATMDET";
    public static final String REPSLANEWFILE_ATMTOT = "REPSLANEWFILE_ATMTOT";
    public static final String REPSLANEWFILE_ABITOT = "REPSLANEWFILE_ABITOT";
    public static final String REPSLANEWFILE_ANOERR = "REPSLANEWFILE_ANOERR";
    public static final String REPSLANEWFILE_MENS = "REPSLANEWFILE_MENS";
    public static final String REPSLANEWFILE_SETT = "REPSLANEWFILE_SETT";
    public static final String REPSLA_ANOM_ERR_TMPL = "REPSLA_ANOM_ERR_TMPL";
    /*
     * OTO FILE TMP DIR
     */
    public static final String UPLOAD_OTO_TEMP_DIR = "ATM_OTO_TEMP_DIR";
    /*
     * ANAGRAFICA's
     */
    public static final String PRIVATE_TRUSTSTORE    = "ATM_PRIV_TRUST" ;
    /**
     * Only the parameter names for these key and trust store settings live here; their values are
     * read at run time from the configuration table.
     */
    public static final String PRIVATE_TRUSTSTORE_PWD= "ATM_PRIV_TRUST_PWD" ;
    public static final String PRIVATE_KEYSTORE      = "ATM_PRIV_KEYST" ;
    public static final String PRIVATE_KEYSTORE_PWD  = "ATM_PRIV_KEYST_PWD" ;
    /*
     * LOADER FILE's
     */
    public static final String ATM_DIR_LOADER_LOGS = "ATM_DIR_LOADER_LOGS" ;
    /*
     * PARAM
     */
    public static final String ATM_FORN_NOTE_LIMIT = "ATM_FORN_NOTE_LIMIT" ;
    public static final String ATM_PARAM_TIPI_TAGLI = "ATM_DROP_TAGLI" ;
    public static final String ATM_PARAM_TIPI_MACCHIATORE = "ATM_DROP_TIPI_MACCH" ;
    /*
     * IP HOST ATM
     */
    public static final String ATM_DEFAULT_IP_HOST    = "ATM_DEFAULT_IP_HOST" ;
    public static final String ATM_IP_GT_TAS          = "ATM_IP_GT_TAS" ;
    public static final String ATM_IP_GT_DEFAULT      = "ATM_IP_GT_DEFAULT" ;
    /**
     * This is the only lowercase value. The cached lookup in ConfigTable.get uses a HashMap, which
     * matches case exactly, so the stored parameter name must be lowercase too.
     */
    public static final String ATM_MAX_SYNCH_ATM      = "atm_max_atm_synch" ;
    public static final String ATM_DENY_ASSISTENZE    = "ATM_DENY_ASSISTENZE" ;
    public static final String ATM_PREF_ORD_NO_CTI    = "ATM_PREF_ORD_NO_CTI" ;
    public static final String ATM_PROFILI_ADMIN      = "ATM_PROFILI_ADMIN" ;
    /*
     * WWS ANAGRAFICA
     */
    @Deprecated
    public static final String ATM_WWS_ANAG_OLD_WS    = "ATM_WWS_ANAG_OLD_WS" ;
    /**
     * The value can still be looked up. The annotation only makes the compiler warn wherever the
     * constant is used.
     */
    public static final String ATM_WWS_ANAG_VER       = "ATM_WWS_ANAG_VER" ;
    public static final String ATM_WWS_ANAG_LOG       = "ATM_WWS_ANAG_LOG" ;
    public static final String ATM_PROF_NO_CONF_RICH  = "ATM_PROF_N_CONF_RICH" ;
    public static final String ATM_NUM_GG_GDFE_WWS    = "ATM_NUM_GG_GDFE_WWS" ;
    public static final String ATM_PROF_UPD_F_RICH    = "ATM_PROF_UPD_F_RICH" ;
    public static final String ATM_SW_HOST_ENABLED    = "ATM_SW_HOST_ENABLED" ;
    public static final String ATM_N_MAIL_ATM_N_ATT   = "ATM_N_MAIL_ATM_N_ATT" ;
    public static final String ATMWS_OP_AURIGA		  = "ATMWS_OP_AURIGA";
    public static final String ATM_F_FATT_OLD_STYLE	  = "ATM_F_FATT_OLD_STYLE";
    public static final String ATM_ENABLE_DATI_TECN	  = "ATM_ENABLE_DATI_TECN" ;
    public static final String ATM_TIPLAV_SOLLECITO    = "ATM_TIPLAV_SOLLECITO" ;
    public static final String ATM_LAVORI_MAIL_SUP= "ATM_LAVORI_MAIL_SUP" ;
    /*
     * PROFILI SPECIALI
     */
    public static final String ATM_RIPETUTO_TRE = "ATM_RIPETUTO_TRE";
    public static final String ATM_PFL_BANC_NO_EVAS	 = "ATM_PFL_BANC_NO_EVAS";
    /*
     * LOG WS
     */
    public static final String ATM_LOG_SOAP_MSG ="ATM_LOG_SOAP_MSG" ;
	/*
	 * WS ATM
	 */
	public static final String ATM_WS_MSGATM_LIMIT     = "ATM_WS_MSGATM_LIMIT" ;
	/**
	 * The values in this group start with ATM_WS_MSGATM_, except ATM_MSG_DAY_INTERVAL, which sits
	 * in the group but has its own prefix.
	 */
	public static final String ATM_WS_MSGATM_LIMCSV    = "ATM_WS_MSGATM_LIMCSV" ;
	public static final String ATM_MSG_DAY_INTERVAL    = "ATM_MSG_DAY_INTERVAL" ;
	public static final String ATM_WS_MSGATM_VERS      = "ATM_WS_MSGATM_VERS" ;
	public static final String ATM_WS_MSGATM_UTENTE    = "ATM_WS_MSGATM_UTENTE" ;
	public static final String ATM_WS_MSGATM_APP       = "ATM_WS_MSGATM_APP" ;
	public static final String ATM_WS_MSGATM_CO_COM    = "ATM_WS_MSGATM_CO_COM" ;
	public static final String ATM_WS_MSGATM_CO_VEN    = "ATM_WS_MSGATM_CO_VEN" ;
	public static final String ATM_WS_MSGATM_CO_GRP    = "ATM_WS_MSGATM_CO_GRP" ;
	public static final String ATM_WS_MSGATM_ENV       = "ATM_WS_MSGATM_ENV" ;
	/**
	 * This value, the next one and CURR_VER_ end in an underscore, unlike complete keys. Used on
	 * its own as a key, each matches only a parameter with exactly that name, trailing underscore
	 * included.
	 */
	public static final String ATM_WS_MSGATM_CL_       = "ATM_WS_MSGATM_CL_" ;
	public static final String ATM_WS_MSGATM_URL_      = "ATM_WS_MSGATM_URL_" ;
	public static final String ATM_WS_MSGATM_TIME      = "ATM_WS_MSGATM_TIME" ;
	/*
	 * MSG ATM
	 */
	public static final String ATM_MSG_INQ_CHIP_INT    = "ATM_MSG_INQ_CHIP_INT" ;
	public static final String ATM_MSG_TEL_CHIP_INT    = "ATM_MSG_TEL_CHIP_INT" ;
	public static final String ATM_MSG_VER_CHIP_INT    = "ATM_MSG_VER_CHIP_INT" ;
	public static final String ATM_MSG_INQ_OK          = "ATM_MSG_INQ_OK" ;
	/*
	 * CONTEG
	 */
	public static final String ATM_MALF_NON_CONTEGG    = "ATM_MALF_NON_CONTEGG" ;
	  
	public static final String ATM_PROFILO_OP		   = "ATM_PROFILO_OP"; 
	
	/**
	 * The parts are in a different order in the name and the value: ATM_ATT_COD_ACQ_ATM maps to
	 * "COD_ATT_ACQ_ATM". The ACQ constant below follows the same pattern.
	 */
	public static final String ATM_ATT_COD_ACQ_ATM     = "COD_ATT_ACQ_ATM";
	public static final String ATM_ATT_COD_ACQ_ACC     = "COD_ATT_ACQ_ACC";
	
	public static final String CURR_VER_				= "ATM_VER_";
	
	public static final String ATM_OP_CHECK_STATO = "ATM_OP_CHECK_STATO";
	/**
	 * GESTIONE_SLA has no ATM_ prefix in its name, but its value "ATM_GESTIONE_SLA" does.
	 */
	public static final String GESTIONE_SLA = "ATM_GESTIONE_SLA";
	
	
}
