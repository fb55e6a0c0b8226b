/*
 * Shared string and numeric constants for the ATM application: filter codes with their display
 * labels, request states, code-generation modes, upload limits and report subdirectories, alert
 * day ranges and activity colour names. The class is abstract and declares only static final
 * fields, so its values are read through the class name.
 */
package it.keyclient.atm.constants;

import it.softeam.weblibrary.constants.AppConst;

public abstract class AtmConst extends AppConst {

	public static final String APP_VERSION = "3.0";
	public static final String MANIFEST_PATH = "/META-INF/MANIFEST.MF";

	public static final String ACCESSORI_RICHIESTA = "tipoAccessoriRichiesta";
	public static final String ACCESSORI_ATM = "tipoAccessoriAtm";

	/**
	 * Each _VAL constant pairs with the _DESC constant of the same prefix, the one-letter code
	 * against its label. For example, "M" goes with "Atm con parametri mancanti".
	 */
	public static final String ATMSTAB_NO_FILTRO = "Nessun filtro";
	public static final String ATMSTAB_PAR_MANCANTI_VAL = "M";
	public static final String ATMSTAB_PAR_MANCANTI_DESC = "Atm con parametri mancanti";
	public static final String ATMSTAB_RICH_PENDING_VAL = "R";
	public static final String ATMSTAB_RICH_PENDING_DESC = "Atm con richieste caricate";
	public static final String ATMSTAB_RICH_PENDING_CONF_VAL = "C";
	public static final String ATMSTAB_RICH_PENDING_CONF_DESC = "Atm con richieste confermate";
	public static final String ATMSTAB_INSTALLATI_VAL = "I";
	public static final String ATMSTAB_INSTALLATI_DESC = "Atm installati";
	public static final String ATMSTAB_POSIZIONATI_VAL = "P";
	public static final String ATMSTAB_POSIZIONATI_DESC = "Atm posizionati";

	public static final String TRACCIAMENTO_TEMPI = "TRACCIAMENTO TEMPI: ";

	public static final String WARN = "W";
	public static final String UNKNOWN = "U";

    public static final Long CODSTABCTI_FISSO = 99999999L;

    /**
     * The three generation modes are the distinct ints 0, 1 and 2, and the two type modes below
     * are 0 and 1. Values only need to be unique within their own group, so the same int can
     * appear in both groups.
     */
    public static final int TIPO_GENERAZIONE_COD_CTI_FISSO = 0;
    public static final int TIPO_GENERAZIONE_COD_CTI_GENERA = 1;
    public static final int TIPO_GENERAZIONE_COD_CTI_STABI = 2;

    public static final int TIPO_GENERAZIONE_TIP_CTI_STABI = 0;
    public static final int TIPO_GENERAZIONE_TIP_CTI_ATM = 1;

	/**
	 * The limit is in megabytes, not bytes. Converting it multiplies by 1024*1024, so 50 becomes
	 * 52,428,800 bytes.
	 */
	public static final int OTO_MAX_MBYTES_UPLOAD = 50;

    /**
     * Years are kept as plain ints, one for each report subdirectory that follows.
     */
    public static final int ANNO_RILASCIO_UPLOAD_REPORT_ANOM = 2013;
    public static final String SUBDIR_REPORTSLA = "reportsSla";

    public static final String SUBDIR_REPORTPROD = "reportsProd";
    public static final int ANNO_RILASCIO_UPLOAD_REPORT_PROD_SLA = 2016;

    public static final int AURIGA_ALLINEA_ANAG_LUNAME_MAX_LENGTH = 8;

    /**
     * When this separator is passed to String.split it must be quoted, because a bare | is the
     * regex alternation operator.
     */
    public static final String MATR_ACCESSORI_SEP = "|";

    public static final String DESCR_DEPOSITO_DEFAULT="UBICAZIONE BANCA";

    /**
     * The state codes pair with the DESCR_STATO_RICHIESTA_ labels below by suffix: "A" goes with
     * "APERTA" and "C" with "CHIUSA".
     */
    public static final String COD_STATO_RICHIESTA_APERTA = "A";
    public static final String COD_STATO_RICHIESTA_CHIUSA = "C";

    public static final String DESCR_STATO_RICHIESTA_APERTA = "APERTA";
    public static final String DESCR_STATO_RICHIESTA_CHIUSA = "CHIUSA";

    public static final String RICIRCOLO_ATTIVO_DESC="ATTIVO";

    public static final String FIX_LIST_SEP=";";

    public static final String MSG_ERR_COD_HOST = "Impossibile ricavare codice host da tabella proponente-servizio";
    public static final String MSG_ERR_PROFILO_NO_MOD_ASSIST = "Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata";

    /**
     * The label constants and the _K keys pair by suffix, so ORIGINE_RIPIANIFICAZIONE_FORN is the
     * label for key "F".
     */
    public static final String ORIGINE_RIPIANIFICAZIONE_BANCA = "BANCA";
    public static final String ORIGINE_RIPIANIFICAZIONE_FORN = "FORNITORE";
    public static final String ORIGINE_RIPIANIFICAZIONE_CSI = "NEXI";
    public static final String ORIGINE_RIPIANIFICAZIONE_BANCA_K = "B";
    public static final String ORIGINE_RIPIANIFICAZIONE_FORN_K = "F";
    public static final String ORIGINE_RIPIANIFICAZIONE_CSI_K = "C";

    /**
     * The red range ends at 5 and the yellow one starts at 6, so for whole day counts they touch
     * without overlapping. A count above 10 lies in neither range.
     */
    public static final int REDALERT_DAYS_LB = 0;
	public static final int REDALERT_DAYS_UB = 5;
	public static final int YELLOWALERT_DAYS_LB = 6;
	public static final int YELLOWALERT_DAYS_UB = 10;

    /**
     * The _SOTT and _TICK variants exist only for yellow, red and white; green and blue have a
     * single name each.
     */
    public static final String COLORI_ATTIVITA_VERDE = "VERDE";
    public static final String COLORI_ATTIVITA_GIALLO = "GIALLO";
    public static final String COLORI_ATTIVITA_ROSSO = "ROSSO";
    public static final String COLORI_ATTIVITA_BIANCO = "BIANCO";
    public static final String COLORI_ATTIVITA_GIALLO_SOTT = "GIALLO_SOTT";
    public static final String COLORI_ATTIVITA_ROSSO_SOTT = "ROSSO_SOTT";
    public static final String COLORI_ATTIVITA_BIANCO_SOTT = "BIANCO_SOTT";
    public static final String COLORI_ATTIVITA_GIALLO_TICK = "GIALLO_TICK";
    public static final String COLORI_ATTIVITA_ROSSO_TICK = "ROSSO_TICK";
    public static final String COLORI_ATTIVITA_BIANCO_TICK = "BIANCO_TICK";
    public static final String COLORI_ATTIVITA_BLU = "BLU";

    /**
     * These codes are strings, so they must be compared as text with equals, not as numbers.
     */
    public static final String ISSUPERADMIN="9000";
    public static final String ISSLASTANDARD="9012";

}
