/*
 * Holds the application's settings as public static, non-final fields: date and time patterns,
 * paging sizes, single-letter flags, and many groups of mail settings (recipients, sender,
 * subject, body, SMTP timeouts). Most fields start from a compiled-in default, and many mail
 * fields default to the text of their own property key. init receives an already loaded Properties
 * object and, key by key, replaces a field only when that key is present, so any key left out
 * keeps whatever value the field already had. Several fields have no key in init and keep their
 * default unless other code assigns them. Code that reads these fields sees the defaults until
 * init has run, and nothing synchronises the writes init makes.
 */
package it.keyclient.atm.config;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Declared abstract with only static members, so it cannot be created with new; a subclass gets no
 * copy of the fields, because every field is static and shared process-wide.
 */
public abstract class AppConfig {

	/**
	 * Protected so subclasses log through the same log4j category; the two debug lines in init
	 * appear only when debug output is enabled for this category or one of its parents.
	 */
	protected static Logger logger = Logger.getLogger("it.keyclient.atm");
	
	
	/**
	 * Fallback identity values; init overrides APP_NOME, APP_CLIENTE and WEB_APP_NAME from keys of
	 * the same names, and any class may also reassign them because they are not final.
	 */
	public static String APP_NOME = "ATM";
	public static String APP_CLIENTE = "Acme";
	public static String WEB_APP_NAME = "atm";
	/**
	 * Overridable through key FORMATO_DATA, while the dash-separated variant on the next line has
	 * no key, so configuring a different date pattern changes only this one.
	 */
	public static String FORMATO_DATA = "dd/MM/yyyy";
	public static String FORMATO_DATA_M = "dd-MM-yyyy";
	/**
	 * HH is the 24-hour field, so a quarter past two in the afternoon with nine seconds renders as
	 * 14:15:09; only this pattern has a key in init, and the seconds-free variant below stays
	 * fixed.
	 */
	public static String FORMATO_ORA = "HH:mm:ss";
	public static String FORMATO_ORA_NO_SEC = "HH:mm";
	/**
	 * The WEB and LOG patterns start identical, but init only reads FORMATO_DATA_ORA_WEB, so a
	 * configured web pattern leaves the log pattern unchanged.
	 */
	public static String FORMATO_DATA_ORA_WEB = "dd/MM/yyyy HH:mm:ss";
	public static String FORMATO_DATA_ORA_LOG = "dd/MM/yyyy HH:mm:ss";
	public static String FORMATO_DATA_ORA_NO_SEC_WEB = "dd/MM/yyyy HH:mm";
	/**
	 * Under java.text.SimpleDateFormat rules a single S prints milliseconds without padding, so 7
	 * ms gives 14:15:09.7 and 70 ms gives 14:15:09.70, and parsing .5 yields 5 ms rather than 500;
	 * key FORMATO_DATA_ORA overrides it.
	 */
	public static String FORMATO_DATA_ORA = "yyyy-MM-dd HH:mm:ss.S";
	/**
	 * init reads no key for this count, and it is not derived from FORMATO_DATA_ORA, so changing
	 * that pattern through configuration leaves this number as it is.
	 */
	public static int FORMATO_DATA_CIFRE_MILLISECONDI = 9;
	/**
	 * Read as a java.text.DecimalFormat pattern it keeps at least one integer digit and exactly
	 * two decimals, so 3.5 becomes 3.50 and 0.456 becomes 0.46; no key in init changes it.
	 */
	public static String FORMATO_PREZZO = "#0.00";
	

	/**
	 * Ten characters with no separators, in this order: two-digit year, day, month, hour, minute,
	 * so day comes before month and a parser must use the same order; init never overrides it.
	 */
	public static String FORMATO_DATA_ORA_WWS = "yyddMMHHmm";
	/**
	 * Year-first with slashes and minute resolution; fixed, since init reads no key for it.
	 */
	public static String FORMATO_DATA_ORA_WWS_DT_SCHED = "yyyy/MM/dd HH:mm";
	/**
	 * Fixed-width, zero-padded and separator-free, giving 8 digits for the date and 6 for the
	 * time, so strings produced with these patterns sort in time order as plain text; neither is
	 * configurable.
	 */
	public static String FORMATO_DATA_HOST_TELEPAG = "yyyyMMdd";
	public static String FORMATO_ORA_HOST_TELEPAG = "HHmmss";
	
	/**
	 * Request-side date and HH:mm patterns; init reads no key for them.
	 */
	public static String FORMATO_DATA_WS_NTTDATA_REQUEST = "dd/MM/yyyy";
	public static String FORMATO_ORA_WS_NTTDATA_REQUEST = "HH:mm";
	/**
	 * These two are fixed values rather than patterns, in the same HH:mm shape as the request time
	 * pattern, marking the first and last minute of a day.
	 */
	public static String FORMATO_ORA_WS_NTTDATA_DAY_INIT_REQUEST = "00:00";
	public static String FORMATO_ORA_WS_NTTDATA_DAY_END_REQUEST = "23:59";
	/**
	 * The quoted T is a literal separator, SSS gives three-digit milliseconds and Z expects a
	 * numeric offset, so a matching time part looks like T14:15:09.123+0100; not configurable
	 * through init.
	 */
	public static String FORMATO_DATA_ORA_WS_NTTDATA_RESPONSE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	/**
	 * Used as a java.util.TimeZone ID this string names the zero-offset zone; init reads no key
	 * for it.
	 */
	public static String GMT = "GMT";
	
	/**
	 * Has no initializer and init never assigns it, so it stays null until other code sets it.
	 */
	public static String APPLICATION;
	/**
	 * Defaults to its own key name and is overridden by key ATM_FUNZIONI near the end of init.
	 */
	public static String ATM_FUNZIONI = "ATM_FUNZIONI";
	/**
	 * Neither the file name nor the directory has a key in init, so both keep these values unless
	 * assigned elsewhere.
	 */
	public static String XML_CONFIG_FILENAME = "config.xml";
	public static String CONFIG_DIRECTORY = "";
	/**
	 * PAGE_SIZE can be replaced by the numeric key PAGE_SIZE in init; PAGE_SIZE_NO_PAGINATION has
	 * no key and stays at 5000.
	 */
	public static int PAGE_SIZE = 20;
	public static int PAGE_SIZE_NO_PAGINATION = 5000;
	/**
	 * Single-letter string flags copied verbatim by init with no trimming or case change, so a
	 * configured lowercase letter stays lowercase.
	 */
	public static String ENCRYPT_PWD = "S";
	public static String MOD_ATM_STATO = "N";
	
	/**
	 * Defaults to its own key text, so when the key is absent the server value is the literal
	 * string EMAIL_SMTP_SERVER rather than a host name.
	 */
	public static String EMAIL_SMTP_SERVER = "EMAIL_SMTP_SERVER";
	/**
	 * Anomaly mail settings, with two separate recipient fields (TO and NOEROG_TO) that init reads
	 * independently; each defaults to its key name.
	 */
	public static String EMAIL_ANOMALIA_TO = "EMAIL_ANOMALIA_TO";
	public static String EMAIL_ANOMALIA_NOEROG_TO = "EMAIL_ANOMALIA_NOEROG_TO";
	public static String EMAIL_ANOMALIA_CC = "EMAIL_ANOMALIA_CC";
	public static String EMAIL_ANOMALIA_FROM = "EMAIL_ANOMALIA_FROM";
	public static String EMAIL_ANOMALIA_SUBJECT = "EMAIL_ANOMALIA_SUBJECT";
	public static String EMAIL_ANOMALIA_CONTENT = "EMAIL_ANOMALIA_CONTENT";
	
	/**
	 * Includes an extra text field alongside subject and content; all six are read from keys
	 * spelled like the field names.
	 */
	public static String EMAIL_ORDASS_TO = "EMAIL_ORDASS_TO";
	public static String EMAIL_ORDASS_CC = "EMAIL_ORDASS_CC";
	public static String EMAIL_ORDASS_FROM = "EMAIL_ORDASS_FROM";
	public static String EMAIL_ORDASS_SUBJECT = "EMAIL_ORDASS_SUBJECT";
	public static String EMAIL_ORDASS_TESTO_AGGIUNTIVO = "EMAIL_ORDASS_TESTO_AGGIUNTIVO";
	public static String EMAIL_ORDASS_CONTENT = "EMAIL_ORDASS_CONTENT";

	/**
	 * This group has no TO field, only CC, FROM, SUBJECT and CONTENT.
	 */
	public static String EMAIL_ATT_CC = "EMAIL_ATT_CC";
	public static String EMAIL_ATT_FROM = "EMAIL_ATT_FROM";
	public static String EMAIL_ATT_SUBJECT = "EMAIL_ATT_SUBJECT";
	public static String EMAIL_ATT_CONTENT = "EMAIL_ATT_CONTENT";

	/**
	 * The plain EVAS group has TO, CC, FROM, SUBJECT and CONTENT, and the AA subgroup adds a BCC
	 * field; init reads all eleven keys.
	 */
	public static String EMAIL_ORDASS_EVAS_TO = "EMAIL_ORDASS_EVAS_TO";
	public static String EMAIL_ORDASS_EVAS_CC = "EMAIL_ORDASS_EVAS_CC";
	public static String EMAIL_ORDASS_EVAS_FROM = "EMAIL_ORDASS_EVAS_FROM";
	public static String EMAIL_ORDASS_EVAS_CONTENT = "EMAIL_ORDASS_EVAS_CONTENT";
	public static String EMAIL_ORDASS_EVAS_SUBJECT = "EMAIL_ORDASS_EVAS_SUBJECT";
	public static String EMAIL_ORDASS_EVAS_AA_TO = "EMAIL_ORDASS_EVAS_AA_TO";
	public static String EMAIL_ORDASS_EVAS_AA_CC = "EMAIL_ORDASS_EVAS_AA_CC";
	public static String EMAIL_ORDASS_EVAS_AA_BCC = "EMAIL_ORDASS_EVAS_AA_BCC";
	public static String EMAIL_ORDASS_EVAS_AA_FROM = "EMAIL_ORDASS_EVAS_AA_FROM";
	public static String EMAIL_ORDASS_EVAS_AA_SUBJECT = "EMAIL_ORDASS_EVAS_AA_SUBJECT";
	public static String EMAIL_ORDASS_EVAS_AA_CONTENT = "EMAIL_ORDASS_EVAS_AA_CONTENT";
	
	/**
	 * Five-field group in the common TO/CC/FROM/CONTENT/SUBJECT shape, each read from a key
	 * identical to its field name.
	 */
	public static String EMAIL_EQUENS_TO = "EMAIL_EQUENS_TO";
	public static String EMAIL_EQUENS_CC = "EMAIL_EQUENS_CC";
	public static String EMAIL_EQUENS_FROM = "EMAIL_EQUENS_FROM";
	public static String EMAIL_EQUENS_CONTENT = "EMAIL_EQUENS_CONTENT";
	public static String EMAIL_EQUENS_SUBJECT = "EMAIL_EQUENS_SUBJECT";

	/**
	 * These field names lack the ADV_ segment that their keys and default values carry; init reads
	 * the EMAIL_ADV_ keys, so a property named after the field itself is ignored.
	 */
	public static String EMAIL_QMBPLUS_TO = "EMAIL_ADV_QMBPLUS_TO";
	public static String EMAIL_QMBPLUS_CC = "EMAIL_ADV_QMBPLUS_CC";
	public static String EMAIL_QMBPLUS_FROM = "EMAIL_ADV_QMBPLUS_FROM";
	public static String EMAIL_QMBPLUS_CONTENT = "EMAIL_ADV_QMBPLUS_CONTENT";
	public static String EMAIL_QMBPLUS_SUBJECT = "EMAIL_ADV_QMBPLUS_SUBJECT";

	/**
	 * Five-field group; each key matches its field name, so a partly configured group mixes
	 * configured values with key-name defaults.
	 */
	public static String EMAIL_ATT_SOST_PIANIF_TO = "EMAIL_ATT_SOST_PIANIF_TO";
	public static String EMAIL_ATT_SOST_PIANIF_CC = "EMAIL_ATT_SOST_PIANIF_CC";
	public static String EMAIL_ATT_SOST_PIANIF_FROM = "EMAIL_ATT_SOST_PIANIF_FROM";
	public static String EMAIL_ATT_SOST_PIANIF_CONTENT = "EMAIL_ATT_SOST_PIANIF_CONTENT";
	public static String EMAIL_ATT_SOST_PIANIF_SUBJECT = "EMAIL_ATT_SOST_PIANIF_SUBJECT";
	
	/**
	 * Six-field group that adds a BCC recipient to the usual five.
	 */
	public static String EMAIL_ASSIST_FUORI_SLA_TO = "EMAIL_ASSIST_FUORI_SLA_TO";
	public static String EMAIL_ASSIST_FUORI_SLA_CC = "EMAIL_ASSIST_FUORI_SLA_CC";
	public static String EMAIL_ASSIST_FUORI_SLA_BCC = "EMAIL_ASSIST_FUORI_SLA_BCC";
	public static String EMAIL_ASSIST_FUORI_SLA_FROM = "EMAIL_ASSIST_FUORI_SLA_FROM";
	public static String EMAIL_ASSIST_FUORI_SLA_CONTENT = "EMAIL_ASSIST_FUORI_SLA_CONTENT";
	public static String EMAIL_ASSIST_FUORI_SLA_SUBJECT = "EMAIL_ASSIST_FUORI_SLA_SUBJECT";

	/**
	 * Five-field group, each field read from a key of the same name.
	 */
	public static String EMAIL_RICH_MAN_KCL_TO = "EMAIL_RICH_MAN_KCL_TO";
	public static String EMAIL_RICH_MAN_KCL_CC = "EMAIL_RICH_MAN_KCL_CC";
	public static String EMAIL_RICH_MAN_KCL_FROM = "EMAIL_RICH_MAN_KCL_FROM";
	public static String EMAIL_RICH_MAN_KCL_CONTENT = "EMAIL_RICH_MAN_KCL_CONTENT";
	public static String EMAIL_RICH_MAN_KCL_SUBJECT = "EMAIL_RICH_MAN_KCL_SUBJECT";

	/**
	 * Five-field group, overridden key by key in init.
	 */
	public static String EMAIL_NEW_RICH_TO = "EMAIL_NEW_RICH_TO";
	public static String EMAIL_NEW_RICH_CC = "EMAIL_NEW_RICH_CC";
	public static String EMAIL_NEW_RICH_FROM = "EMAIL_NEW_RICH_FROM";
	public static String EMAIL_NEW_RICH_CONTENT = "EMAIL_NEW_RICH_CONTENT";
	public static String EMAIL_NEW_RICH_SUBJECT = "EMAIL_NEW_RICH_SUBJECT";
	
	/**
	 * Five-field group; the separate EMAIL_REC_ORDASS_TO_MANKCL recipient further down is read on
	 * its own and does not fall back to this TO.
	 */
	public static String EMAIL_REC_ORDASS_TO = "EMAIL_REC_ORDASS_TO";
	public static String EMAIL_REC_ORDASS_CC = "EMAIL_REC_ORDASS_CC";
	public static String EMAIL_REC_ORDASS_FROM = "EMAIL_REC_ORDASS_FROM";
	public static String EMAIL_REC_ORDASS_SUBJECT = "EMAIL_REC_ORDASS_SUBJECT";
	public static String EMAIL_REC_ORDASS_CONTENT = "EMAIL_REC_ORDASS_CONTENT";

	/**
	 * Defaults equal the MAIL.SMTP.* keys init reads; they are kept as strings and init applies no
	 * numeric check, so unlike PAGE_SIZE any text is accepted.
	 */
	public static String CONNECTION_POOL_TIMEOUT = "MAIL.SMTP.CONNECTIONPOOLTIMEOUT";
	public static String CONNECTION_TIMEOUT = "MAIL.SMTP.CONNECTIONTIMEOUT";
	public static String TIMEOUT = "MAIL.SMTP.TIMEOUT";

	/**
	 * APP_VERSION is overridden by key APP_VERSION; TEST_WS_ORD_ASS is a string flag copied
	 * verbatim by init.
	 */
	public static String APP_VERSION = "1";
	public static String TEST_WS_ORD_ASS = "S";
	
	/**
	 * Defaults to its own key name and is replaced by key ACCESS_ONLY_USER when present.
	 */
	public static String ACCESS_ONLY_USER = "ACCESS_ONLY_USER";
	/**
	 * Five-field group read from keys spelled like the fields.
	 */
	public static String EMAIL_BAD_WWS_NOTIFICA_TO = "EMAIL_BAD_WWS_NOTIFICA_TO";
	public static String EMAIL_BAD_WWS_NOTIFICA_CC = "EMAIL_BAD_WWS_NOTIFICA_CC";
	public static String EMAIL_BAD_WWS_NOTIFICA_FROM = "EMAIL_BAD_WWS_NOTIFICA_FROM";
	public static String EMAIL_BAD_WWS_NOTIFICA_SUBJECT = "EMAIL_BAD_WWS_NOTIFICA_SUBJECT";
	public static String EMAIL_BAD_WWS_NOTIFICA_CONTENT = "EMAIL_BAD_WWS_NOTIFICA_CONTENT";

	/**
	 * Version tags stored as strings and never set by init; compared as text they do not order
	 * like numbers, since "1.10".compareTo("1.4") is negative.
	 */
	public static String WWS_ANAG_VER_SI_MATR_TAST = "1.2";
	public static String WWS_ANAG_VER_DESC_UBI = "1.3";
	public static String WWS_ANAG_VER_MON_MAPPE = "1.4";

	/**
	 * Five-field group, each field read from its same-named key.
	 */
	public static String EMAIL_RICH_CASS_TO = "EMAIL_RICH_CASS_TO";
	public static String EMAIL_RICH_CASS_CC = "EMAIL_RICH_CASS_CC";
	public static String EMAIL_RICH_CASS_FROM = "EMAIL_RICH_CASS_FROM";
	public static String EMAIL_RICH_CASS_SUBJECT = "EMAIL_RICH_CASS_SUBJECT";
	public static String EMAIL_RICH_CASS_CONTENT = "EMAIL_RICH_CASS_CONTENT";

	public static String EMAIL_REC_ORDASS_TO_MANKCL = "EMAIL_REC_ORDASS_TO_MANKCL";

	/**
	 * Only a recipient and a subject are defined for this group.
	 */
	public static String EMAIL_RICH_CASS_ANNULLO_TO = "EMAIL_RICH_CASS_ANNULLO_TO";
	public static String EMAIL_RICH_CASS_ANNULLO_SUBJECT = "EMAIL_RICH_CASS_ANNULLO_SUBJECT";

	/**
	 * Five-field group; init reads TO, CC, SUBJECT, CONTENT, then FROM, and since each key is
	 * independent the order has no effect.
	 */
	public static String EMAIL_CANC_FORZATA_TO = "EMAIL_CANC_FORZATA_TO";
	public static String EMAIL_CANC_FORZATA_SUBJECT = "EMAIL_CANC_FORZATA_SUBJECT";
	public static String EMAIL_CANC_FORZATA_CONTENT = "EMAIL_CANC_FORZATA_CONTENT";
	public static String EMAIL_CANC_FORZATA_FROM = "EMAIL_CANC_FORZATA_FROM";
	public static String EMAIL_CANC_FORZATA_CC = "EMAIL_CANC_FORZATA_CC";

	/**
	 * init reads no key for this field, so it keeps its own name as its value unless other code
	 * assigns it.
	 */
	public static String DIRECTORY_CONFIG_REPORTS = "DIRECTORY_CONFIG_REPORTS";

	
	/**
	 * Five-field group, each field overridden by its same-named key.
	 */
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_TO = "EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_TO";
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CC = "EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CC";
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_FROM = "EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_FROM";
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_SUBJECT = "EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_SUBJECT";
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CONTENT = "EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CONTENT";
	
	/**
	 * A single BCC field, read by key EMAIL_EVAS_DA_ATM_ERR_BCC.
	 */
	public static String EMAIL_EVAS_DA_ATM_ERR_BCC = "EMAIL_EVAS_DA_ATM_ERR_BCC";

	/**
	 * Five-field group, read in init under the existing ERR_BLOCCANTE heading comment.
	 */
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_TO = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_TO";
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_FROM = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_FROM";
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CC = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CC";
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_SUBJECT = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_SUBJECT";
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CONTENT = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CONTENT";

	/**
	 * Five-field group; each default equals its key name.
	 */
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_TO = "EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_TO";
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_FROM = "EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_FROM";
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CC = "EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CC";
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT = "EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT";
	public static String EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CONTENT = "EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CONTENT";

	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_TO = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_TO";
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_FROM = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_FROM";
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_CC = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CC";
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_SUBJECT = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_SUBJECT";
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_CONTENT = "EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CONTENT";

	/**
	 * Five-field group, each read from its same-named key.
	 */
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_TO = "EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_TO";
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_FROM = "EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_FROM";
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CC = "EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CC";
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT = "EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT";
	public static String EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CONTENT = "EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CONTENT";

	/**
	 * Five-field group, overridden key by key in init.
	 */
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_TO = "EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_TO";
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CC = "EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CC";
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_FROM = "EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_FROM";
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_SUBJECT = "EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_SUBJECT";
	public static String EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CONTENT = "EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CONTENT";

	
	/**
	 * Six-field group with TO, CC, BCC, FROM, SUBJECT and CONTENT, all read from keys named like
	 * the fields.
	 */
	public static String EMAIL_ORD_ASS_DUP_WORKORDER_TO = "EMAIL_ORD_ASS_DUP_WORKORDER_TO";
	public static String EMAIL_ORD_ASS_DUP_WORKORDER_CC = "EMAIL_ORD_ASS_DUP_WORKORDER_CC";
	public static String EMAIL_ORD_ASS_DUP_WORKORDER_BCC = "EMAIL_ORD_ASS_DUP_WORKORDER_BCC";
	public static String EMAIL_ORD_ASS_DUP_WORKORDER_FROM = "EMAIL_ORD_ASS_DUP_WORKORDER_FROM";
	public static String EMAIL_ORD_ASS_DUP_WORKORDER_SUBJECT = "EMAIL_ORD_ASS_DUP_WORKORDER_SUBJECT";
	public static String EMAIL_ORD_ASS_DUP_WORKORDER_CONTENT = "EMAIL_ORD_ASS_DUP_WORKORDER_CONTENT";

	/**
	 * Five-field group, each field read from its same-named key.
	 */
	public static String EMAIL_CHIUS_PARZ_ATT_TO = "EMAIL_CHIUS_PARZ_ATT_TO";
	public static String EMAIL_CHIUS_PARZ_ATT_CC = "EMAIL_CHIUS_PARZ_ATT_CC";
	public static String EMAIL_CHIUS_PARZ_ATT_FROM = "EMAIL_CHIUS_PARZ_ATT_FROM";
	public static String EMAIL_CHIUS_PARZ_ATT_SUBJECT = "EMAIL_CHIUS_PARZ_ATT_SUBJECT";
	public static String EMAIL_CHIUS_PARZ_ATT_CONTENT = "EMAIL_CHIUS_PARZ_ATT_CONTENT";

	/**
	 * Five-field group; the close group below uses the same five suffixes under a different
	 * prefix.
	 */
	public static String EMAIL_OPEN_ORDASS_HARDENING_TO = "EMAIL_OPEN_ORDASS_HARDENING_TO";
	public static String EMAIL_OPEN_ORDASS_HARDENING_CC = "EMAIL_OPEN_ORDASS_HARDENING_CC";
	public static String EMAIL_OPEN_ORDASS_HARDENING_FROM = "EMAIL_OPEN_ORDASS_HARDENING_FROM";
	public static String EMAIL_OPEN_ORDASS_HARDENING_SUBJECT = "EMAIL_OPEN_ORDASS_HARDENING_SUBJECT";
	public static String EMAIL_OPEN_ORDASS_HARDENING_CONTENT = "EMAIL_OPEN_ORDASS_HARDENING_CONTENT";

	/**
	 * Five-field group, read independently of the open group above.
	 */
	public static String EMAIL_CLOSE_ORDASS_HARDENING_TO = "EMAIL_CLOSE_ORDASS_HARDENING_TO";
	public static String EMAIL_CLOSE_ORDASS_HARDENING_CC = "EMAIL_CLOSE_ORDASS_HARDENING_CC";
	public static String EMAIL_CLOSE_ORDASS_HARDENING_FROM = "EMAIL_CLOSE_ORDASS_HARDENING_FROM";
	public static String EMAIL_CLOSE_ORDASS_HARDENING_SUBJECT = "EMAIL_CLOSE_ORDASS_HARDENING_SUBJECT";
	public static String EMAIL_CLOSE_ORDASS_HARDENING_CONTENT = "EMAIL_CLOSE_ORDASS_HARDENING_CONTENT";

	/**
	 * Shares the TO, NOEROG_TO, CC, BCC and FROM fields across three subject/content pairs whose
	 * names carry INST, 10 and 30; init reads all eleven keys.
	 */
	public static String EMAIL_ALERT_ORD_ASSIST_TO = "EMAIL_ALERT_ORD_ASSIST_TO";
	public static String EMAIL_ALERT_ORD_ASSIST_NOEROG_TO = "EMAIL_ALERT_ORD_ASSIST_NOEROG_TO";
	public static String EMAIL_ALERT_ORD_ASSIST_CC = "EMAIL_ALERT_ORD_ASSIST_CC";
	public static String EMAIL_ALERT_ORD_ASSIST_BCC = "EMAIL_ALERT_ORD_ASSIST_BCC";
	public static String EMAIL_ALERT_ORD_ASSIST_FROM = "EMAIL_ALERT_ORD_ASSIST_FROM";
	public static String EMAIL_ALERT_ORD_ASSIST_10_GG_INST_SUBJECT = "EMAIL_ALERT_ORD_ASSIST_10_GG_INST_SUBJECT";
	public static String EMAIL_ALERT_ORD_ASSIST_10_GG_SUBJECT = "EMAIL_ALERT_ORD_ASSIST_10_GG_SUBJECT";
	public static String EMAIL_ALERT_ORD_ASSIST_30_GG_SUBJECT = "EMAIL_ALERT_ORD_ASSIST_30_GG_SUBJECT";
	public static String EMAIL_ALERT_ORD_ASSIST_10_GG_INST_CONTENT = "EMAIL_ALERT_ORD_ASSIST_10_GG_INST_CONTENT";
	public static String EMAIL_ALERT_ORD_ASSIST_10_GG_CONTENT = "EMAIL_ALERT_ORD_ASSIST_10_GG_CONTENT";
	public static String EMAIL_ALERT_ORD_ASSIST_30_GG_CONTENT = "EMAIL_ALERT_ORD_ASSIST_30_GG_CONTENT";
	
	/**
	 * Five-field group, each field overridden by its same-named key.
	 */
	public static String EMAIL_RECESSO_ORDASS_HARDENING_TO = "EMAIL_RECESSO_ORDASS_HARDENING_TO";
	public static String EMAIL_RECESSO_ORDASS_HARDENING_CC = "EMAIL_RECESSO_ORDASS_HARDENING_CC";
	public static String EMAIL_RECESSO_ORDASS_HARDENING_FROM = "EMAIL_RECESSO_ORDASS_HARDENING_FROM";
	public static String EMAIL_RECESSO_ORDASS_HARDENING_SUBJECT = "EMAIL_RECESSO_ORDASS_HARDENING_SUBJECT";
	public static String EMAIL_RECESSO_ORDASS_HARDENING_CONTENT = "EMAIL_RECESSO_ORDASS_HARDENING_CONTENT";

	/**
	 * A single BCC field read by key EMAIL_REPORT_CAPOGRUPPO_BCC.
	 */
	public static String EMAIL_REPORT_CAPOGRUPPO_BCC = "EMAIL_REPORT_CAPOGRUPPO_BCC";

	/**
	 * PWD_REQUISITI defaults to its key name; PASSWORD_RESET_PWD is read from key
	 * PASSWORD_RESET_PWD.
	 */
	public static String PWD_REQUISITI = "PWD_REQUISITI";
	public static String PASSWORD_RESET_PWD = "PASSWORD";

	/**
	 * Four-field group with no CC, each read from its same-named key.
	 */
	public static String EMAIL_NEW_VER_TO = "EMAIL_NEW_VER_TO";
	public static String EMAIL_NEW_VER_FROM = "EMAIL_NEW_VER_FROM";
	public static String EMAIL_NEW_VER_SUBJECT = "EMAIL_NEW_VER_SUBJECT";
	public static String EMAIL_NEW_VER_CONTENT = "EMAIL_NEW_VER_CONTENT";
	
	/**
	 * NULL is declared first and so has ordinal 0; the rest follow declaration order, so
	 * reordering constants changes ordinal() and compareTo results.
	 */
	public enum TIPO_FILE_UPLOAD {
		NULL,
		MARKETING,
		REPORT_ANOMALIE,
		REPORT_PROD,
		REPORT_SLA
	};
	
	/**
	 * As in the other enums, NULL sits at ordinal 0 and Enum.valueOf("NULL") returns it.
	 */
	public enum TIPO_FILE_SLA {
		NULL,
		ATM_DET,
		ATM_PERC,
		ABI
	};
	/**
	 * NULL is ordinal 0, followed by the two period values in declaration order.
	 */
	public enum PERIODO_FILE_SLA {
		NULL,
		SETTIMANALE,
		MENSILE
	};

	/**
	 * Takes properties already loaded by the caller and overwrites each field whose key returns
	 * non-null from getProperty, which also consults any defaults table inside appProps; a null
	 * appProps throws NullPointerException at the first lookup, after the start message has been
	 * logged; a second call only overwrites keys present in that call and does not restore
	 * compiled-in defaults; a key set to a blank value still counts, since only null is skipped.
	 */
	public static void init(Properties appProps) throws Exception {
		logger.debug("Avvio configurazione AppConfig da file appconfig.properties");
		
		// One scratch variable is reused for every lookup; each lookup reassigns it before the
		// null test, so no value carries over between keys.
		String temp = null; 
		
		// Each block has the same shape: a missing key returns null and the field keeps its
		// current value.
		temp = appProps.getProperty("APP_NOME");
		if (temp != null)
			APP_NOME = temp;
		
		temp = appProps.getProperty("APP_VERSION");
		if (temp != null)
			APP_VERSION = temp;
		
		temp = appProps.getProperty("APP_CLIENTE");
		if (temp != null)
			APP_CLIENTE = temp;
		
		temp = appProps.getProperty("WEB_APP_NAME");
		if (temp != null)
			WEB_APP_NAME = temp;
		
		// Only four patterns are configurable here: FORMATO_DATA, FORMATO_ORA,
		// FORMATO_DATA_ORA_WEB and FORMATO_DATA_ORA.
		temp = appProps.getProperty("FORMATO_DATA");
		if (temp != null)
			FORMATO_DATA = temp;
		
		temp = appProps.getProperty("FORMATO_ORA");
		if (temp != null)
			FORMATO_ORA = temp;
		
		temp = appProps.getProperty("FORMATO_DATA_ORA_WEB");
		if (temp != null)
			FORMATO_DATA_ORA_WEB = temp;
		
		temp = appProps.getProperty("FORMATO_DATA_ORA");
		if (temp != null)
			FORMATO_DATA_ORA = temp;

		// parseInt does not trim, so "25" sets 25, while "abc", "25 " with a trailing space, or
		// "3000000000" (too large for an int) throw NumberFormatException, which the empty catch
		// absorbs without logging, leaving the previous value, 20 on a first call; no range check
		// applies, so "0" or "-5" are accepted.
		temp = appProps.getProperty("PAGE_SIZE");
		if (temp != null) {
			try {
				PAGE_SIZE = Integer.parseInt(temp);
			} catch (Exception ex) {
			};
		}
		
		// Both flags are stored exactly as written in the properties.
		temp = appProps.getProperty("ENCRYPT_PWD");
		if (temp != null)
			ENCRYPT_PWD = temp;
		
		
		temp = appProps.getProperty("MOD_ATM_STATO");
		if (temp != null)
			MOD_ATM_STATO = temp;
		
		
		// Replaces the server value only when the key exists; otherwise the literal key-name
		// default from the field declaration remains.
		temp = appProps.getProperty("EMAIL_SMTP_SERVER");
		if (temp != null)
			EMAIL_SMTP_SERVER = temp;
		
		// Anomaly group: the two recipient keys TO and NOEROG_TO are read separately, so
		// configuring one leaves the other at its default.
		temp = appProps.getProperty("EMAIL_ANOMALIA_TO");
		if (temp != null)
			EMAIL_ANOMALIA_TO = temp;
		
		temp = appProps.getProperty("EMAIL_ANOMALIA_NOEROG_TO");
		if (temp != null)
			EMAIL_ANOMALIA_NOEROG_TO = temp;
		
		temp = appProps.getProperty("EMAIL_ANOMALIA_CC");
		if (temp != null)
			EMAIL_ANOMALIA_CC = temp;
		
		temp = appProps.getProperty("EMAIL_ANOMALIA_FROM");
		if (temp != null)
			EMAIL_ANOMALIA_FROM = temp;
			
		temp = appProps.getProperty("EMAIL_ANOMALIA_SUBJECT");
		if (temp != null)
			EMAIL_ANOMALIA_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_ANOMALIA_CONTENT");
		if (temp != null)
			EMAIL_ANOMALIA_CONTENT = temp;
		
		
		// Six ORDASS keys, including the extra text key, each applied only when present.
		temp = appProps.getProperty("EMAIL_ORDASS_TO");
		if (temp != null)
			EMAIL_ORDASS_TO = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_CC");
		if (temp != null)
			EMAIL_ORDASS_CC = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_FROM");
		if (temp != null)
			EMAIL_ORDASS_FROM = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_SUBJECT");
		if (temp != null)
			EMAIL_ORDASS_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_ORDASS_CONTENT");
		if (temp != null)
			EMAIL_ORDASS_CONTENT = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_TESTO_AGGIUNTIVO");
		if (temp != null)
			EMAIL_ORDASS_TESTO_AGGIUNTIVO = temp;

		// The ATT group has no TO key to read.
		temp = appProps.getProperty("EMAIL_ATT_CC");
		if (temp != null)
			EMAIL_ATT_CC = temp;

		temp = appProps.getProperty("EMAIL_ATT_FROM");
		if (temp != null)
			EMAIL_ATT_FROM = temp;
	
		temp = appProps.getProperty("EMAIL_ATT_SUBJECT");
		if (temp != null)
			EMAIL_ATT_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_ATT_CONTENT");
		if (temp != null)
			EMAIL_ATT_CONTENT = temp;

		// Plain EVAS keys; the AA subgroup follows with its own BCC.
		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_TO");
		if (temp != null)
			EMAIL_ORDASS_EVAS_TO = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_CC");
		if (temp != null)
			EMAIL_ORDASS_EVAS_CC = temp;
		
		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_FROM");
		if (temp != null)
			EMAIL_ORDASS_EVAS_FROM = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_SUBJECT");
		if (temp != null)
			EMAIL_ORDASS_EVAS_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_CONTENT");
		if (temp != null)
			EMAIL_ORDASS_EVAS_CONTENT = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_TO");
		if (temp != null)
			EMAIL_ORDASS_EVAS_TO = temp;

		// AA subgroup, read independently of the plain EVAS fields above.
		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_AA_TO");
		if (temp != null)
			EMAIL_ORDASS_EVAS_AA_TO = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_AA_CC");
		if (temp != null)
			EMAIL_ORDASS_EVAS_AA_CC = temp;
		
		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_AA_BCC");
		if (temp != null)
			EMAIL_ORDASS_EVAS_AA_BCC = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_AA_FROM");
		if (temp != null)
			EMAIL_ORDASS_EVAS_AA_FROM = temp;
		
		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_AA_SUBJECT");
		if (temp != null)
			EMAIL_ORDASS_EVAS_AA_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_ORDASS_EVAS_AA_CONTENT");
		if (temp != null)
			EMAIL_ORDASS_EVAS_AA_CONTENT = temp;

		// A flag copied verbatim, with no validation of its letter.
		temp = appProps.getProperty("TEST_WS_ORD_ASS");
		if (temp != null)
			TEST_WS_ORD_ASS = temp;

		// Five keys, each matching its field name exactly.
		temp = appProps.getProperty("EMAIL_EQUENS_TO");
		if (temp != null)
			EMAIL_EQUENS_TO = temp;

		temp = appProps.getProperty("EMAIL_EQUENS_CC");
		if (temp != null)
			EMAIL_EQUENS_CC = temp;
		
		temp = appProps.getProperty("EMAIL_EQUENS_FROM");
		if (temp != null)
			EMAIL_EQUENS_FROM = temp;

		temp = appProps.getProperty("EMAIL_EQUENS_CONTENT");
		if (temp != null)
			EMAIL_EQUENS_CONTENT = temp;
		
		temp = appProps.getProperty("EMAIL_EQUENS_SUBJECT");
		if (temp != null)
			EMAIL_EQUENS_SUBJECT = temp;

	
		// These lookups use the EMAIL_ADV_ key spelling, which differs from the field names they
		// assign.
		temp = appProps.getProperty("EMAIL_ADV_QMBPLUS_TO");
		if (temp != null)
			EMAIL_QMBPLUS_TO = temp;

		temp = appProps.getProperty("EMAIL_ADV_QMBPLUS_CC");
		if (temp != null)
			EMAIL_QMBPLUS_CC = temp;
		
		temp = appProps.getProperty("EMAIL_ADV_QMBPLUS_FROM");
		if (temp != null)
			EMAIL_QMBPLUS_FROM = temp;

		temp = appProps.getProperty("EMAIL_ADV_QMBPLUS_CONTENT");
		if (temp != null)
			EMAIL_QMBPLUS_CONTENT = temp;
		
		temp = appProps.getProperty("EMAIL_ADV_QMBPLUS_SUBJECT");
		if (temp != null)
			EMAIL_QMBPLUS_SUBJECT = temp;

		
		// Five keys applied one by one; missing ones leave key-name defaults.
		temp = appProps.getProperty("EMAIL_ATT_SOST_PIANIF_TO");
		if (temp != null)
			EMAIL_ATT_SOST_PIANIF_TO = temp;

		temp = appProps.getProperty("EMAIL_ATT_SOST_PIANIF_CC");
		if (temp != null)
			EMAIL_ATT_SOST_PIANIF_CC = temp;
		
		temp = appProps.getProperty("EMAIL_ATT_SOST_PIANIF_FROM");
		if (temp != null)
			EMAIL_ATT_SOST_PIANIF_FROM = temp;

		temp = appProps.getProperty("EMAIL_ATT_SOST_PIANIF_SUBJECT");
		if (temp != null)
			EMAIL_ATT_SOST_PIANIF_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_ATT_SOST_PIANIF_CONTENT");
		if (temp != null)
			EMAIL_ATT_SOST_PIANIF_CONTENT = temp;


		// Six keys, including BCC.
		temp = appProps.getProperty("EMAIL_ASSIST_FUORI_SLA_TO");
		if (temp != null)
			EMAIL_ASSIST_FUORI_SLA_TO = temp;
		
		temp = appProps.getProperty("EMAIL_ASSIST_FUORI_SLA_CC");
		if (temp != null)
			EMAIL_ASSIST_FUORI_SLA_CC = temp;

		temp = appProps.getProperty("EMAIL_ASSIST_FUORI_SLA_BCC");
		if (temp != null)
			EMAIL_ASSIST_FUORI_SLA_BCC = temp;

		temp = appProps.getProperty("EMAIL_ASSIST_FUORI_SLA_FROM");
		if (temp != null)
			EMAIL_ASSIST_FUORI_SLA_FROM = temp;

		temp = appProps.getProperty("EMAIL_ASSIST_FUORI_SLA_SUBJECT");
		if (temp != null)
			EMAIL_ASSIST_FUORI_SLA_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_ASSIST_FUORI_SLA_CONTENT");
		if (temp != null)
			EMAIL_ASSIST_FUORI_SLA_CONTENT = temp;


		// Five keys, each independent of the others.
		temp = appProps.getProperty("EMAIL_RICH_MAN_KCL_TO");
		if (temp != null)
			EMAIL_RICH_MAN_KCL_TO = temp;

		temp = appProps.getProperty("EMAIL_RICH_MAN_KCL_CC");
		if (temp != null)
			EMAIL_RICH_MAN_KCL_CC = temp;

		temp = appProps.getProperty("EMAIL_RICH_MAN_KCL_FROM");
		if (temp != null)
			EMAIL_RICH_MAN_KCL_FROM = temp;

		temp = appProps.getProperty("EMAIL_RICH_MAN_KCL_SUBJECT");
		if (temp != null)
			EMAIL_RICH_MAN_KCL_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_RICH_MAN_KCL_CONTENT");
		if (temp != null)
			EMAIL_RICH_MAN_KCL_CONTENT = temp;

		
		// Five keys, each applied only when present.
		temp = appProps.getProperty("EMAIL_NEW_RICH_TO");
		if (temp != null)
			EMAIL_NEW_RICH_TO = temp;

		temp = appProps.getProperty("EMAIL_NEW_RICH_CC");
		if (temp != null)
			EMAIL_NEW_RICH_CC = temp;

		temp = appProps.getProperty("EMAIL_NEW_RICH_FROM");
		if (temp != null)
			EMAIL_NEW_RICH_FROM = temp;

		temp = appProps.getProperty("EMAIL_NEW_RICH_SUBJECT");
		if (temp != null)
			EMAIL_NEW_RICH_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_NEW_RICH_CONTENT");
		if (temp != null)
			EMAIL_NEW_RICH_CONTENT = temp;


		// Five keys; the separate MANKCL recipient is read later on its own.
		temp = appProps.getProperty("EMAIL_REC_ORDASS_TO");
		if (temp != null)
			EMAIL_REC_ORDASS_TO = temp;

		temp = appProps.getProperty("EMAIL_REC_ORDASS_CC");
		if (temp != null)
			EMAIL_REC_ORDASS_CC = temp;

		temp = appProps.getProperty("EMAIL_REC_ORDASS_FROM");
		if (temp != null)
			EMAIL_REC_ORDASS_FROM = temp;

		temp = appProps.getProperty("EMAIL_REC_ORDASS_SUBJECT");
		if (temp != null)
			EMAIL_REC_ORDASS_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_REC_ORDASS_CONTENT");
		if (temp != null)
			EMAIL_REC_ORDASS_CONTENT = temp;

		
		// Five keys spelled like their fields.
		temp = appProps.getProperty("EMAIL_BAD_WWS_NOTIFICA_TO");
		if (temp != null)
			EMAIL_BAD_WWS_NOTIFICA_TO = temp;

		temp = appProps.getProperty("EMAIL_BAD_WWS_NOTIFICA_CC");
		if (temp != null)
			EMAIL_BAD_WWS_NOTIFICA_CC = temp;

		temp = appProps.getProperty("EMAIL_BAD_WWS_NOTIFICA_FROM");
		if (temp != null)
			EMAIL_BAD_WWS_NOTIFICA_FROM = temp;

		temp = appProps.getProperty("EMAIL_BAD_WWS_NOTIFICA_SUBJECT");
		if (temp != null)
			EMAIL_BAD_WWS_NOTIFICA_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_BAD_WWS_NOTIFICA_CONTENT");
		if (temp != null)
			EMAIL_BAD_WWS_NOTIFICA_CONTENT = temp;


		// Five keys, each independent.
		temp = appProps.getProperty("EMAIL_RICH_CASS_TO");
		if (temp != null)
			EMAIL_RICH_CASS_TO = temp;

		temp = appProps.getProperty("EMAIL_RICH_CASS_CC");
		if (temp != null)
			EMAIL_RICH_CASS_CC = temp;

		temp = appProps.getProperty("EMAIL_RICH_CASS_FROM");
		if (temp != null)
			EMAIL_RICH_CASS_FROM = temp;

		temp = appProps.getProperty("EMAIL_RICH_CASS_SUBJECT");
		if (temp != null)
			EMAIL_RICH_CASS_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_RICH_CASS_CONTENT");
		if (temp != null)
			EMAIL_RICH_CASS_CONTENT = temp;

		
		// Read separately from EMAIL_REC_ORDASS_TO, so the two can hold different recipients.
		temp = appProps.getProperty("EMAIL_REC_ORDASS_TO_MANKCL");
		if (temp != null)
			EMAIL_REC_ORDASS_TO_MANKCL = temp;
		
		// Only two keys exist for this group.
		temp = appProps.getProperty("EMAIL_RICH_CASS_ANNULLO_TO");
		if (temp != null)
			EMAIL_RICH_CASS_ANNULLO_TO = temp;

		temp = appProps.getProperty("EMAIL_RICH_CASS_ANNULLO_SUBJECT");
		if (temp != null)
			EMAIL_RICH_CASS_ANNULLO_SUBJECT = temp;

		// Five keys; FROM is read last, with no effect since keys are independent.
		temp = appProps.getProperty("EMAIL_CANC_FORZATA_TO");
		if (temp != null)
			EMAIL_CANC_FORZATA_TO = temp;
		
		temp = appProps.getProperty("EMAIL_CANC_FORZATA_CC");
		if (temp != null)
			EMAIL_CANC_FORZATA_CC = temp;
		
		temp = appProps.getProperty("EMAIL_CANC_FORZATA_SUBJECT");
		if (temp != null)
			EMAIL_CANC_FORZATA_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_CANC_FORZATA_CONTENT");
		if (temp != null)
			EMAIL_CANC_FORZATA_CONTENT = temp;

		temp = appProps.getProperty("EMAIL_CANC_FORZATA_FROM");
		if (temp != null)
			EMAIL_CANC_FORZATA_FROM = temp;


		
		// Five keys, each applied only when present.
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_TO");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_TO = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CC");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CC = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_FROM");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_FROM = temp;

		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_SUBJECT");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CONTENT");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CHIUSURA_CONTENT = temp;

		
		// A single shared BCC key.
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_ERR_BCC");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_ERR_BCC = temp;
		
		// -- EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE
		
		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_TO");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_TO = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CC");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CC = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_FROM");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_FROM = temp;

		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_SUBJECT");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CONTENT");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_BLOCCANTE_CONTENT = temp;

		// -- EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE
		
		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_TO");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_TO = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CC");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CC = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_FROM");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_FROM = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CONTENT");
		if (temp != null)
			EMAIL_EVAS_ASS_DA_ATM_ERR_NON_BLOCCANTE_CONTENT = temp;

		// -- EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE

		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_TO");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_TO = temp;

		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_CC");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_CC = temp;

		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_FROM");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_FROM = temp;

		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_SUBJECT");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_CONTENT");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_BLOCCANTE_CONTENT = temp;

		// -- EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE
		
		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_TO");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_TO = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CC");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CC = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_FROM");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_FROM = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CONTENT");
		if (temp != null)
			EMAIL_EVAS_ATT_DA_ATM_ERR_NON_BLOCCANTE_CONTENT = temp;

		
		// Six keys, including BCC.
		temp = appProps.getProperty("EMAIL_ORD_ASS_DUP_WORKORDER_TO");
		if (temp != null)
			EMAIL_ORD_ASS_DUP_WORKORDER_TO = temp;
		
		temp = appProps.getProperty("EMAIL_ORD_ASS_DUP_WORKORDER_CC");
		if (temp != null)
			EMAIL_ORD_ASS_DUP_WORKORDER_CC = temp;

		temp = appProps.getProperty("EMAIL_ORD_ASS_DUP_WORKORDER_BCC");
		if (temp != null)
			EMAIL_ORD_ASS_DUP_WORKORDER_BCC = temp;

		temp = appProps.getProperty("EMAIL_ORD_ASS_DUP_WORKORDER_FROM");
		if (temp != null)
			EMAIL_ORD_ASS_DUP_WORKORDER_FROM = temp;

		temp = appProps.getProperty("EMAIL_ORD_ASS_DUP_WORKORDER_SUBJECT");
		if (temp != null)
			EMAIL_ORD_ASS_DUP_WORKORDER_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_ORD_ASS_DUP_WORKORDER_CONTENT");
		if (temp != null)
			EMAIL_ORD_ASS_DUP_WORKORDER_CONTENT = temp;

		
		// Five keys, each matching its field name.
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_TO");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_TO = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CC");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CC = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_FROM");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_FROM = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_SUBJECT");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CONTENT");
		if (temp != null)
			EMAIL_EVAS_DA_ATM_MANCATA_CORRISP_COD_EVAS_CONTENT = temp;

		
		// Five keys applied one by one.
		temp = appProps.getProperty("EMAIL_CHIUS_PARZ_ATT_TO");
		if (temp != null)
			EMAIL_CHIUS_PARZ_ATT_TO = temp;
		
		temp = appProps.getProperty("EMAIL_CHIUS_PARZ_ATT_CC");
		if (temp != null)
			EMAIL_CHIUS_PARZ_ATT_CC = temp;
		
		temp = appProps.getProperty("EMAIL_CHIUS_PARZ_ATT_FROM");
		if (temp != null)
			EMAIL_CHIUS_PARZ_ATT_FROM = temp;
		
		temp = appProps.getProperty("EMAIL_CHIUS_PARZ_ATT_SUBJECT");
		if (temp != null)
			EMAIL_CHIUS_PARZ_ATT_SUBJECT = temp;
		
		temp = appProps.getProperty("EMAIL_CHIUS_PARZ_ATT_CONTENT");
		if (temp != null)
			EMAIL_CHIUS_PARZ_ATT_CONTENT = temp;
		

		// Five keys for the open group.
		temp = appProps.getProperty("EMAIL_OPEN_ORDASS_HARDENING_TO");
		if (temp != null)
			EMAIL_OPEN_ORDASS_HARDENING_TO = temp;
		
		temp = appProps.getProperty("EMAIL_OPEN_ORDASS_HARDENING_CC");
		if (temp != null)
			EMAIL_OPEN_ORDASS_HARDENING_CC = temp;

		temp = appProps.getProperty("EMAIL_OPEN_ORDASS_HARDENING_FROM");
		if (temp != null)
			EMAIL_OPEN_ORDASS_HARDENING_FROM = temp;
		
		temp = appProps.getProperty("EMAIL_OPEN_ORDASS_HARDENING_SUBJECT");
		if (temp != null)
			EMAIL_OPEN_ORDASS_HARDENING_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_OPEN_ORDASS_HARDENING_CONTENT");
		if (temp != null)
			EMAIL_OPEN_ORDASS_HARDENING_CONTENT = temp;


		// Five keys for the close group, independent of the open group.
		temp = appProps.getProperty("EMAIL_CLOSE_ORDASS_HARDENING_TO");
		if (temp != null)
			EMAIL_CLOSE_ORDASS_HARDENING_TO = temp;
		
		temp = appProps.getProperty("EMAIL_CLOSE_ORDASS_HARDENING_CC");
		if (temp != null)
			EMAIL_CLOSE_ORDASS_HARDENING_CC = temp;

		temp = appProps.getProperty("EMAIL_CLOSE_ORDASS_HARDENING_FROM");
		if (temp != null)
			EMAIL_CLOSE_ORDASS_HARDENING_FROM = temp;

		temp = appProps.getProperty("EMAIL_CLOSE_ORDASS_HARDENING_SUBJECT");
		if (temp != null)
			EMAIL_CLOSE_ORDASS_HARDENING_SUBJECT = temp;
	
		temp = appProps.getProperty("EMAIL_CLOSE_ORDASS_HARDENING_CONTENT");
		if (temp != null)
			EMAIL_CLOSE_ORDASS_HARDENING_CONTENT = temp;


		// Shared recipient and sender keys for the three alert variants come first.
		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_TO");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_TO = temp;
		
		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_NOEROG_TO");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_NOEROG_TO = temp;

		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_CC");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_CC = temp;

		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_BCC");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_BCC = temp;

		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_FROM");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_FROM = temp;

		// Subjects for the three variants; their bodies are read right after.
		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_10_GG_INST_SUBJECT");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_10_GG_INST_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_10_GG_SUBJECT");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_10_GG_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_30_GG_SUBJECT");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_30_GG_SUBJECT = temp;


		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_10_GG_INST_CONTENT");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_10_GG_INST_CONTENT = temp;

		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_10_GG_CONTENT");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_10_GG_CONTENT = temp;

		temp = appProps.getProperty("EMAIL_ALERT_ORD_ASSIST_30_GG_CONTENT");
		if (temp != null)
			EMAIL_ALERT_ORD_ASSIST_30_GG_CONTENT = temp;

		
		// Five keys, each applied only when present.
		temp = appProps.getProperty("EMAIL_RECESSO_ORDASS_HARDENING_TO");
		if (temp != null)
			EMAIL_RECESSO_ORDASS_HARDENING_TO = temp;
		
		temp = appProps.getProperty("EMAIL_RECESSO_ORDASS_HARDENING_CC");
		if (temp != null)
			EMAIL_RECESSO_ORDASS_HARDENING_CC = temp;

		temp = appProps.getProperty("EMAIL_RECESSO_ORDASS_HARDENING_FROM");
		if (temp != null)
			EMAIL_RECESSO_ORDASS_HARDENING_FROM = temp;

		temp = appProps.getProperty("EMAIL_RECESSO_ORDASS_HARDENING_SUBJECT");
		if (temp != null)
			EMAIL_RECESSO_ORDASS_HARDENING_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_RECESSO_ORDASS_HARDENING_CONTENT");
		if (temp != null)
			EMAIL_RECESSO_ORDASS_HARDENING_CONTENT = temp;

		// A single BCC key.
		temp = appProps.getProperty("EMAIL_REPORT_CAPOGRUPPO_BCC");
		if (temp != null)
			EMAIL_REPORT_CAPOGRUPPO_BCC = temp;
	
		// Timeout values are taken as raw strings; no parse runs here, so a non-numeric value is
		// stored unchanged.
		temp = appProps.getProperty("MAIL.SMTP.CONNECTIONPOOLTIMEOUT");
		if (temp != null) 
			CONNECTION_POOL_TIMEOUT = temp;

		temp = appProps.getProperty("MAIL.SMTP.CONNECTIONTIMEOUT");
		if (temp != null)
			CONNECTION_TIMEOUT = temp;

		temp = appProps.getProperty("MAIL.SMTP.TIMEOUT");
		if (temp != null)
			TIMEOUT = temp;
		
		// Replaces the key-name default when present.
		temp = appProps.getProperty("ACCESS_ONLY_USER");
		if (temp != null)
			ACCESS_ONLY_USER = temp;


		// Copied verbatim when present.
		temp = appProps.getProperty("PWD_REQUISITI");
		if (temp != null)
			PWD_REQUISITI = temp;


		// Copied verbatim when present.
		temp = appProps.getProperty("ATM_FUNZIONI");
		if (temp != null)
			ATM_FUNZIONI = temp;
		
		// Looked up under the key PASSWORD_RESET_PWD.
		temp = appProps.getProperty("PASSWORD_RESET_PWD");
		if (temp != null)
			PASSWORD_RESET_PWD = temp;


		// Four keys, with no CC for this group.
		temp = appProps.getProperty("EMAIL_NEW_VER_TO");
		if (temp != null)
			EMAIL_NEW_VER_TO = temp;
		
		temp = appProps.getProperty("EMAIL_NEW_VER_FROM");
		if (temp != null)
			EMAIL_NEW_VER_FROM = temp;

		temp = appProps.getProperty("EMAIL_NEW_VER_SUBJECT");
		if (temp != null)
			EMAIL_NEW_VER_SUBJECT = temp;

		temp = appProps.getProperty("EMAIL_NEW_VER_CONTENT");
		if (temp != null)
			EMAIL_NEW_VER_CONTENT = temp;

		
		
		// Reached only when no exception escaped the lookups above, so a missing end message after
		// the start message points to a failure inside init.
		logger.debug("Fine configurazione AppConfig da file appconfig.properties");
	}	


}
