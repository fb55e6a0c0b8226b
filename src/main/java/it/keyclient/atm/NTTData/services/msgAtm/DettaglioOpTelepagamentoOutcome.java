// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Detail of one "telepagamento" operation, as returned by dettaglioOpTelepagamento. Every field is text.
 */
public class DettaglioOpTelepagamentoOutcome implements java.io.Serializable {
    /**
     * Each of the 96 fields starts as null. Nothing in this class gives defaults, trims, pads, or
     * checks length or format, so a getter returns exactly what its setter or the full constructor
     * received.
     */
    private java.lang.String id_telepag;

    /**
     * cod_abi and the later cod_abi_sport_pag are separate fields with no link between them;
     * setting one leaves the other unchanged.
     */
    private java.lang.String cod_abi;

    private java.lang.String id_esecuzione;

    /**
     * dt_host and dt_gdf are held as text, so nothing is parsed on set or get. An empty string,
     * null or an unexpected layout is stored as given, and any conversion, and its failure,
     * belongs to the code that reads the value.
     */
    private java.lang.String dt_host;

    private java.lang.String dt_gdf;

    /**
     * num_righe_gdf is a String, not a number. A value such as "007" keeps its leading zeros and
     * comes back as "007", and no range check stops a negative or non-numeric value.
     */
    private java.lang.String num_righe_gdf;

    private java.lang.String cod_atm;

    private java.lang.String num_operazione;

    private java.lang.String flag_domest_int;

    /**
     * The f_trx_, anom_, f_stato_, f_az_, f_stamp_ and f_scritt_chip_ fields share suffixes such
     * as _r03 or _x83_v83_r05, but the class treats each one as independent. No method keeps
     * related ones in step, so a caller that updates one of a group must update the others itself.
     */
    private java.lang.String f_trx_v80_x80_r02;

    private java.lang.String f_trx_v82_x82_r04;

    private java.lang.String f_trx_v84_r06;

    private java.lang.String anom_v80_x80_r02;

    private java.lang.String anom_v81_x81_r03;

    private java.lang.String anom_v82_x82_r04;

    private java.lang.String anom_v83_x83_r05;

    private java.lang.String anom_v84_r06;

    private java.lang.String anom_v85_r07;

    private java.lang.String cod_funz_rich;

    /**
     * pan_2a_traccia, num_carta and pinblock are ordinary non-transient fields like the rest. Java
     * serialization of an instance therefore writes their values along with every other field.
     */
    private java.lang.String pan_2a_traccia;

    private java.lang.String tipo_mex;

    private java.lang.String cod_lingua;

    private java.lang.String cod_ente_erog;

    private java.lang.String cod_utente;

    private java.lang.String inizio_periodo;

    private java.lang.String nuovo_res_periodo;

    private java.lang.String nuovo_res_sottoperiodo;

    private java.lang.String dt_ult_op;

    private java.lang.String num_carta;

    private java.lang.String domiciliazione;

    private java.lang.String liv_sfw;

    private java.lang.String f_mappe_variabili;

    private java.lang.String cod_abi_sport_pag;

    private java.lang.String cod_cab_sport_pag;

    /**
     * primo_input through sesto_input are six separate fields, not an array or list. Code that
     * handles them in sequence must name each one, and a seventh would need a new field, a getter
     * and setter pair, and a new constructor parameter.
     */
    private java.lang.String primo_input;

    private java.lang.String secondo_input;

    private java.lang.String terzo_input;

    private java.lang.String quarto_input;

    private java.lang.String quinto_input;

    private java.lang.String sesto_input;

    private java.lang.String ap;

    private java.lang.String cod_conto_presc;

    /**
     * importo, importo_comm, importo_disp, imp_auth, importo_fatt and importo_tot_fatt_pag are all
     * Strings, so this class does no arithmetic, rounding or comparison on them. For example,
     * "10.5" and "10.50" stay two different values, and any calculation must be done by the caller
     * after parsing.
     */
    private java.lang.String importo;

    private java.lang.String importo_comm;

    private java.lang.String area_dati;

    private java.lang.String importo_disp;

    private java.lang.String num_tot_fatt;

    private java.lang.String id_utente;

    private java.lang.String disp_utente;

    private java.lang.String tipo_testata;

    private java.lang.String disp_fatture;

    private java.lang.String num_righe;

    private java.lang.String num_salti_riga;

    private java.lang.String cod_tipo_stampa;

    private java.lang.String lungh_riga;

    private java.lang.String riga_video;

    private java.lang.String num_fatt_pagate;

    private java.lang.String fatt_pagate;

    private java.lang.String importo_tot_fatt_pag;

    private java.lang.String num_fatt;

    private java.lang.String periodo_fatt;

    private java.lang.String scadenza_fatt;

    private java.lang.String importo_fatt;

    private java.lang.String num_intest;

    /**
     * primo_cogn_nom, sec_cogn_nom and terzo_cogn_nom are three fixed slots beside num_intest. The
     * class never checks that the count of non-null slots matches num_intest, so the two can
     * disagree.
     */
    private java.lang.String primo_cogn_nom;

    private java.lang.String sec_cogn_nom;

    private java.lang.String terzo_cogn_nom;

    private java.lang.String mex_utente;

    private java.lang.String rif_ente;

    private java.lang.String f_stampa_mod;

    private java.lang.String cod_ese;

    private java.lang.String approval_code;

    private java.lang.String action_code;

    private java.lang.String imp_auth;

    private java.lang.String pinblock;

    private java.lang.String f_stato_x81_v81_r03;

    private java.lang.String f_stato_x83_v83_r05;

    private java.lang.String f_stato_v85_r07;

    private java.lang.String f_az_x81_v81_r03;

    private java.lang.String f_az_x83_v83_r05;

    private java.lang.String f_az_v85_r07;

    private java.lang.String f_stamp_v81;

    private java.lang.String f_stamp_x83_v83;

    private java.lang.String f_stamp_v85;

    private java.lang.String f_agg_carta;

    private java.lang.String f_scritt_chip_r03;

    private java.lang.String f_scritt_chip_r05;

    private java.lang.String f_tip_esito_x81_v81;

    private java.lang.String note;

    /**
     * flag_completed and flag_closed are Strings rather than booleans, so each can hold null, an
     * empty string or any text. Nothing here maps them to true or false; callers decide which
     * values count as set.
     */
    private java.lang.String flag_completed;

    private java.lang.String flag_closed;

    private java.lang.String cod_mex_ricevuti;

    private java.lang.String mex_ricevuti;

    private java.lang.String cod_sottotipo_telep;

    private java.lang.String cod_descr_sott_telep;

    private java.lang.String esito_telepag;

    /**
     * Leaves all 96 fields null. An instance built this way and filled by setters returns null
     * from every getter whose setter was never called with a value.
     */
    public DettaglioOpTelepagamentoOutcome() {
    }

    /**
     * Takes 96 String parameters in the same order as the field declarations and copies each to
     * the field of the same name. Because every parameter has the same type, the compiler cannot
     * catch two arguments passed in swapped positions. A caller must follow the declared order
     * exactly, and adding or moving a field means changing the parameter list, the assignments and
     * every call site together.
     */
    public DettaglioOpTelepagamentoOutcome(
           java.lang.String id_telepag,
           java.lang.String cod_abi,
           java.lang.String id_esecuzione,
           java.lang.String dt_host,
           java.lang.String dt_gdf,
           java.lang.String num_righe_gdf,
           java.lang.String cod_atm,
           java.lang.String num_operazione,
           java.lang.String flag_domest_int,
           java.lang.String f_trx_v80_x80_r02,
           java.lang.String f_trx_v82_x82_r04,
           java.lang.String f_trx_v84_r06,
           java.lang.String anom_v80_x80_r02,
           java.lang.String anom_v81_x81_r03,
           java.lang.String anom_v82_x82_r04,
           java.lang.String anom_v83_x83_r05,
           java.lang.String anom_v84_r06,
           java.lang.String anom_v85_r07,
           java.lang.String cod_funz_rich,
           java.lang.String pan_2a_traccia,
           java.lang.String tipo_mex,
           java.lang.String cod_lingua,
           java.lang.String cod_ente_erog,
           java.lang.String cod_utente,
           java.lang.String inizio_periodo,
           java.lang.String nuovo_res_periodo,
           java.lang.String nuovo_res_sottoperiodo,
           java.lang.String dt_ult_op,
           java.lang.String num_carta,
           java.lang.String domiciliazione,
           java.lang.String liv_sfw,
           java.lang.String f_mappe_variabili,
           java.lang.String cod_abi_sport_pag,
           java.lang.String cod_cab_sport_pag,
           java.lang.String primo_input,
           java.lang.String secondo_input,
           java.lang.String terzo_input,
           java.lang.String quarto_input,
           java.lang.String quinto_input,
           java.lang.String sesto_input,
           java.lang.String ap,
           java.lang.String cod_conto_presc,
           java.lang.String importo,
           java.lang.String importo_comm,
           java.lang.String area_dati,
           java.lang.String importo_disp,
           java.lang.String num_tot_fatt,
           java.lang.String id_utente,
           java.lang.String disp_utente,
           java.lang.String tipo_testata,
           java.lang.String disp_fatture,
           java.lang.String num_righe,
           java.lang.String num_salti_riga,
           java.lang.String cod_tipo_stampa,
           java.lang.String lungh_riga,
           java.lang.String riga_video,
           java.lang.String num_fatt_pagate,
           java.lang.String fatt_pagate,
           java.lang.String importo_tot_fatt_pag,
           java.lang.String num_fatt,
           java.lang.String periodo_fatt,
           java.lang.String scadenza_fatt,
           java.lang.String importo_fatt,
           java.lang.String num_intest,
           java.lang.String primo_cogn_nom,
           java.lang.String sec_cogn_nom,
           java.lang.String terzo_cogn_nom,
           java.lang.String mex_utente,
           java.lang.String rif_ente,
           java.lang.String f_stampa_mod,
           java.lang.String cod_ese,
           java.lang.String approval_code,
           java.lang.String action_code,
           java.lang.String imp_auth,
           java.lang.String pinblock,
           java.lang.String f_stato_x81_v81_r03,
           java.lang.String f_stato_x83_v83_r05,
           java.lang.String f_stato_v85_r07,
           java.lang.String f_az_x81_v81_r03,
           java.lang.String f_az_x83_v83_r05,
           java.lang.String f_az_v85_r07,
           java.lang.String f_stamp_v81,
           java.lang.String f_stamp_x83_v83,
           java.lang.String f_stamp_v85,
           java.lang.String f_agg_carta,
           java.lang.String f_scritt_chip_r03,
           java.lang.String f_scritt_chip_r05,
           java.lang.String f_tip_esito_x81_v81,
           java.lang.String note,
           java.lang.String flag_completed,
           java.lang.String flag_closed,
           java.lang.String cod_mex_ricevuti,
           java.lang.String mex_ricevuti,
           java.lang.String cod_sottotipo_telep,
           java.lang.String cod_descr_sott_telep,
           java.lang.String esito_telepag) {
           // Each assignment stores the argument reference unchanged. Null is accepted in any
           // position, and no parameter is checked against another.
           this.id_telepag = id_telepag;
           this.cod_abi = cod_abi;
           this.id_esecuzione = id_esecuzione;
           this.dt_host = dt_host;
           this.dt_gdf = dt_gdf;
           this.num_righe_gdf = num_righe_gdf;
           this.cod_atm = cod_atm;
           this.num_operazione = num_operazione;
           this.flag_domest_int = flag_domest_int;
           this.f_trx_v80_x80_r02 = f_trx_v80_x80_r02;
           this.f_trx_v82_x82_r04 = f_trx_v82_x82_r04;
           this.f_trx_v84_r06 = f_trx_v84_r06;
           this.anom_v80_x80_r02 = anom_v80_x80_r02;
           this.anom_v81_x81_r03 = anom_v81_x81_r03;
           this.anom_v82_x82_r04 = anom_v82_x82_r04;
           this.anom_v83_x83_r05 = anom_v83_x83_r05;
           this.anom_v84_r06 = anom_v84_r06;
           this.anom_v85_r07 = anom_v85_r07;
           this.cod_funz_rich = cod_funz_rich;
           this.pan_2a_traccia = pan_2a_traccia;
           this.tipo_mex = tipo_mex;
           this.cod_lingua = cod_lingua;
           this.cod_ente_erog = cod_ente_erog;
           this.cod_utente = cod_utente;
           this.inizio_periodo = inizio_periodo;
           this.nuovo_res_periodo = nuovo_res_periodo;
           this.nuovo_res_sottoperiodo = nuovo_res_sottoperiodo;
           this.dt_ult_op = dt_ult_op;
           this.num_carta = num_carta;
           this.domiciliazione = domiciliazione;
           this.liv_sfw = liv_sfw;
           this.f_mappe_variabili = f_mappe_variabili;
           this.cod_abi_sport_pag = cod_abi_sport_pag;
           this.cod_cab_sport_pag = cod_cab_sport_pag;
           this.primo_input = primo_input;
           this.secondo_input = secondo_input;
           this.terzo_input = terzo_input;
           this.quarto_input = quarto_input;
           this.quinto_input = quinto_input;
           this.sesto_input = sesto_input;
           this.ap = ap;
           this.cod_conto_presc = cod_conto_presc;
           this.importo = importo;
           this.importo_comm = importo_comm;
           this.area_dati = area_dati;
           this.importo_disp = importo_disp;
           this.num_tot_fatt = num_tot_fatt;
           this.id_utente = id_utente;
           this.disp_utente = disp_utente;
           this.tipo_testata = tipo_testata;
           this.disp_fatture = disp_fatture;
           this.num_righe = num_righe;
           this.num_salti_riga = num_salti_riga;
           this.cod_tipo_stampa = cod_tipo_stampa;
           this.lungh_riga = lungh_riga;
           this.riga_video = riga_video;
           this.num_fatt_pagate = num_fatt_pagate;
           this.fatt_pagate = fatt_pagate;
           this.importo_tot_fatt_pag = importo_tot_fatt_pag;
           this.num_fatt = num_fatt;
           this.periodo_fatt = periodo_fatt;
           this.scadenza_fatt = scadenza_fatt;
           this.importo_fatt = importo_fatt;
           this.num_intest = num_intest;
           this.primo_cogn_nom = primo_cogn_nom;
           this.sec_cogn_nom = sec_cogn_nom;
           this.terzo_cogn_nom = terzo_cogn_nom;
           this.mex_utente = mex_utente;
           this.rif_ente = rif_ente;
           this.f_stampa_mod = f_stampa_mod;
           this.cod_ese = cod_ese;
           this.approval_code = approval_code;
           this.action_code = action_code;
           this.imp_auth = imp_auth;
           this.pinblock = pinblock;
           this.f_stato_x81_v81_r03 = f_stato_x81_v81_r03;
           this.f_stato_x83_v83_r05 = f_stato_x83_v83_r05;
           this.f_stato_v85_r07 = f_stato_v85_r07;
           this.f_az_x81_v81_r03 = f_az_x81_v81_r03;
           this.f_az_x83_v83_r05 = f_az_x83_v83_r05;
           this.f_az_v85_r07 = f_az_v85_r07;
           this.f_stamp_v81 = f_stamp_v81;
           this.f_stamp_x83_v83 = f_stamp_x83_v83;
           this.f_stamp_v85 = f_stamp_v85;
           this.f_agg_carta = f_agg_carta;
           this.f_scritt_chip_r03 = f_scritt_chip_r03;
           this.f_scritt_chip_r05 = f_scritt_chip_r05;
           this.f_tip_esito_x81_v81 = f_tip_esito_x81_v81;
           this.note = note;
           this.flag_completed = flag_completed;
           this.flag_closed = flag_closed;
           this.cod_mex_ricevuti = cod_mex_ricevuti;
           this.mex_ricevuti = mex_ricevuti;
           this.cod_sottotipo_telep = cod_sottotipo_telep;
           this.cod_descr_sott_telep = cod_descr_sott_telep;
           // esito_telepag is the last parameter, the last assignment and the last field
           // declaration. Keeping these three lists in one order is what lets a positional call
           // line up.
           this.esito_telepag = esito_telepag;
    }

    /**
     * Every getter returns the stored reference directly. Since String is immutable, a caller
     * cannot alter this object through the returned value; only a setter or the full constructor
     * changes a field.
     */
    public java.lang.String getId_telepag() {
        return id_telepag;
    }

    /**
     * Every setter overwrites its field without checks, so the last call wins and passing null
     * clears the value. No setter touches any other field or returns anything.
     */
    public void setId_telepag(java.lang.String id_telepag) {
        this.id_telepag = id_telepag;
    }

    public java.lang.String getCod_abi() {
        return cod_abi;
    }

    public void setCod_abi(java.lang.String cod_abi) {
        this.cod_abi = cod_abi;
    }

    public java.lang.String getId_esecuzione() {
        return id_esecuzione;
    }

    public void setId_esecuzione(java.lang.String id_esecuzione) {
        this.id_esecuzione = id_esecuzione;
    }

    public java.lang.String getDt_host() {
        return dt_host;
    }

    public void setDt_host(java.lang.String dt_host) {
        this.dt_host = dt_host;
    }

    public java.lang.String getDt_gdf() {
        return dt_gdf;
    }

    public void setDt_gdf(java.lang.String dt_gdf) {
        this.dt_gdf = dt_gdf;
    }

    public java.lang.String getNum_righe_gdf() {
        return num_righe_gdf;
    }

    public void setNum_righe_gdf(java.lang.String num_righe_gdf) {
        this.num_righe_gdf = num_righe_gdf;
    }

    public java.lang.String getCod_atm() {
        return cod_atm;
    }

    public void setCod_atm(java.lang.String cod_atm) {
        this.cod_atm = cod_atm;
    }

    public java.lang.String getNum_operazione() {
        return num_operazione;
    }

    public void setNum_operazione(java.lang.String num_operazione) {
        this.num_operazione = num_operazione;
    }

    public java.lang.String getFlag_domest_int() {
        return flag_domest_int;
    }

    public void setFlag_domest_int(java.lang.String flag_domest_int) {
        this.flag_domest_int = flag_domest_int;
    }

    /**
     * Accessor names copy the field name with only its first letter raised, so f_trx_v80_x80_r02
     * becomes getF_trx_v80_x80_r02. Renaming a field without renaming its getter and setter breaks
     * the name pairing that JavaBeans-style introspection relies on.
     */
    public java.lang.String getF_trx_v80_x80_r02() {
        return f_trx_v80_x80_r02;
    }

    public void setF_trx_v80_x80_r02(java.lang.String f_trx_v80_x80_r02) {
        this.f_trx_v80_x80_r02 = f_trx_v80_x80_r02;
    }

    public java.lang.String getF_trx_v82_x82_r04() {
        return f_trx_v82_x82_r04;
    }

    public void setF_trx_v82_x82_r04(java.lang.String f_trx_v82_x82_r04) {
        this.f_trx_v82_x82_r04 = f_trx_v82_x82_r04;
    }

    public java.lang.String getF_trx_v84_r06() {
        return f_trx_v84_r06;
    }

    public void setF_trx_v84_r06(java.lang.String f_trx_v84_r06) {
        this.f_trx_v84_r06 = f_trx_v84_r06;
    }

    public java.lang.String getAnom_v80_x80_r02() {
        return anom_v80_x80_r02;
    }

    public void setAnom_v80_x80_r02(java.lang.String anom_v80_x80_r02) {
        this.anom_v80_x80_r02 = anom_v80_x80_r02;
    }

    public java.lang.String getAnom_v81_x81_r03() {
        return anom_v81_x81_r03;
    }

    public void setAnom_v81_x81_r03(java.lang.String anom_v81_x81_r03) {
        this.anom_v81_x81_r03 = anom_v81_x81_r03;
    }

    public java.lang.String getAnom_v82_x82_r04() {
        return anom_v82_x82_r04;
    }

    public void setAnom_v82_x82_r04(java.lang.String anom_v82_x82_r04) {
        this.anom_v82_x82_r04 = anom_v82_x82_r04;
    }

    public java.lang.String getAnom_v83_x83_r05() {
        return anom_v83_x83_r05;
    }

    public void setAnom_v83_x83_r05(java.lang.String anom_v83_x83_r05) {
        this.anom_v83_x83_r05 = anom_v83_x83_r05;
    }

    public java.lang.String getAnom_v84_r06() {
        return anom_v84_r06;
    }

    public void setAnom_v84_r06(java.lang.String anom_v84_r06) {
        this.anom_v84_r06 = anom_v84_r06;
    }

    public java.lang.String getAnom_v85_r07() {
        return anom_v85_r07;
    }

    public void setAnom_v85_r07(java.lang.String anom_v85_r07) {
        this.anom_v85_r07 = anom_v85_r07;
    }

    public java.lang.String getCod_funz_rich() {
        return cod_funz_rich;
    }

    public void setCod_funz_rich(java.lang.String cod_funz_rich) {
        this.cod_funz_rich = cod_funz_rich;
    }

    /**
     * Returns the full stored text with no shortening or masking; any change to how it is shown is
     * up to the caller.
     */
    public java.lang.String getPan_2a_traccia() {
        return pan_2a_traccia;
    }

    public void setPan_2a_traccia(java.lang.String pan_2a_traccia) {
        this.pan_2a_traccia = pan_2a_traccia;
    }

    public java.lang.String getTipo_mex() {
        return tipo_mex;
    }

    public void setTipo_mex(java.lang.String tipo_mex) {
        this.tipo_mex = tipo_mex;
    }

    public java.lang.String getCod_lingua() {
        return cod_lingua;
    }

    public void setCod_lingua(java.lang.String cod_lingua) {
        this.cod_lingua = cod_lingua;
    }

    /**
     * cod_ente_erog and cod_utente are kept apart with no cross-check, so either can be set while
     * the other stays null.
     */
    public java.lang.String getCod_ente_erog() {
        return cod_ente_erog;
    }

    public void setCod_ente_erog(java.lang.String cod_ente_erog) {
        this.cod_ente_erog = cod_ente_erog;
    }

    public java.lang.String getCod_utente() {
        return cod_utente;
    }

    public void setCod_utente(java.lang.String cod_utente) {
        this.cod_utente = cod_utente;
    }

    public java.lang.String getInizio_periodo() {
        return inizio_periodo;
    }

    public void setInizio_periodo(java.lang.String inizio_periodo) {
        this.inizio_periodo = inizio_periodo;
    }

    public java.lang.String getNuovo_res_periodo() {
        return nuovo_res_periodo;
    }

    public void setNuovo_res_periodo(java.lang.String nuovo_res_periodo) {
        this.nuovo_res_periodo = nuovo_res_periodo;
    }

    public java.lang.String getNuovo_res_sottoperiodo() {
        return nuovo_res_sottoperiodo;
    }

    public void setNuovo_res_sottoperiodo(java.lang.String nuovo_res_sottoperiodo) {
        this.nuovo_res_sottoperiodo = nuovo_res_sottoperiodo;
    }

    public java.lang.String getDt_ult_op() {
        return dt_ult_op;
    }

    public void setDt_ult_op(java.lang.String dt_ult_op) {
        this.dt_ult_op = dt_ult_op;
    }

    public java.lang.String getNum_carta() {
        return num_carta;
    }

    public void setNum_carta(java.lang.String num_carta) {
        this.num_carta = num_carta;
    }

    public java.lang.String getDomiciliazione() {
        return domiciliazione;
    }

    public void setDomiciliazione(java.lang.String domiciliazione) {
        this.domiciliazione = domiciliazione;
    }

    /**
     * liv_sfw is plain text with no allowed set of values; any string, including an empty one, is
     * kept and returned as is.
     */
    public java.lang.String getLiv_sfw() {
        return liv_sfw;
    }

    public void setLiv_sfw(java.lang.String liv_sfw) {
        this.liv_sfw = liv_sfw;
    }

    public java.lang.String getF_mappe_variabili() {
        return f_mappe_variabili;
    }

    public void setF_mappe_variabili(java.lang.String f_mappe_variabili) {
        this.f_mappe_variabili = f_mappe_variabili;
    }

    public java.lang.String getCod_abi_sport_pag() {
        return cod_abi_sport_pag;
    }

    public void setCod_abi_sport_pag(java.lang.String cod_abi_sport_pag) {
        this.cod_abi_sport_pag = cod_abi_sport_pag;
    }

    public java.lang.String getCod_cab_sport_pag() {
        return cod_cab_sport_pag;
    }

    public void setCod_cab_sport_pag(java.lang.String cod_cab_sport_pag) {
        this.cod_cab_sport_pag = cod_cab_sport_pag;
    }

    public java.lang.String getPrimo_input() {
        return primo_input;
    }

    public void setPrimo_input(java.lang.String primo_input) {
        this.primo_input = primo_input;
    }

    public java.lang.String getSecondo_input() {
        return secondo_input;
    }

    public void setSecondo_input(java.lang.String secondo_input) {
        this.secondo_input = secondo_input;
    }

    public java.lang.String getTerzo_input() {
        return terzo_input;
    }

    public void setTerzo_input(java.lang.String terzo_input) {
        this.terzo_input = terzo_input;
    }

    public java.lang.String getQuarto_input() {
        return quarto_input;
    }

    public void setQuarto_input(java.lang.String quarto_input) {
        this.quarto_input = quarto_input;
    }

    public java.lang.String getQuinto_input() {
        return quinto_input;
    }

    public void setQuinto_input(java.lang.String quinto_input) {
        this.quinto_input = quinto_input;
    }

    public java.lang.String getSesto_input() {
        return sesto_input;
    }

    public void setSesto_input(java.lang.String sesto_input) {
        this.sesto_input = sesto_input;
    }

    public java.lang.String getAp() {
        return ap;
    }

    public void setAp(java.lang.String ap) {
        this.ap = ap;
    }

    public java.lang.String getCod_conto_presc() {
        return cod_conto_presc;
    }

    public void setCod_conto_presc(java.lang.String cod_conto_presc) {
        this.cod_conto_presc = cod_conto_presc;
    }

    public java.lang.String getImporto() {
        return importo;
    }

    public void setImporto(java.lang.String importo) {
        this.importo = importo;
    }

    public java.lang.String getImporto_comm() {
        return importo_comm;
    }

    public void setImporto_comm(java.lang.String importo_comm) {
        this.importo_comm = importo_comm;
    }

    /**
     * area_dati is returned as one String, and the class never splits it into parts, so any inner
     * layout must be decoded by the reader.
     */
    public java.lang.String getArea_dati() {
        return area_dati;
    }

    public void setArea_dati(java.lang.String area_dati) {
        this.area_dati = area_dati;
    }

    public java.lang.String getImporto_disp() {
        return importo_disp;
    }

    public void setImporto_disp(java.lang.String importo_disp) {
        this.importo_disp = importo_disp;
    }

    public java.lang.String getNum_tot_fatt() {
        return num_tot_fatt;
    }

    public void setNum_tot_fatt(java.lang.String num_tot_fatt) {
        this.num_tot_fatt = num_tot_fatt;
    }

    public java.lang.String getId_utente() {
        return id_utente;
    }

    public void setId_utente(java.lang.String id_utente) {
        this.id_utente = id_utente;
    }

    public java.lang.String getDisp_utente() {
        return disp_utente;
    }

    public void setDisp_utente(java.lang.String disp_utente) {
        this.disp_utente = disp_utente;
    }

    public java.lang.String getTipo_testata() {
        return tipo_testata;
    }

    public void setTipo_testata(java.lang.String tipo_testata) {
        this.tipo_testata = tipo_testata;
    }

    public java.lang.String getDisp_fatture() {
        return disp_fatture;
    }

    public void setDisp_fatture(java.lang.String disp_fatture) {
        this.disp_fatture = disp_fatture;
    }

    /**
     * num_righe is a different field from num_righe_gdf; setting one never changes the other.
     */
    public java.lang.String getNum_righe() {
        return num_righe;
    }

    public void setNum_righe(java.lang.String num_righe) {
        this.num_righe = num_righe;
    }

    public java.lang.String getNum_salti_riga() {
        return num_salti_riga;
    }

    public void setNum_salti_riga(java.lang.String num_salti_riga) {
        this.num_salti_riga = num_salti_riga;
    }

    public java.lang.String getCod_tipo_stampa() {
        return cod_tipo_stampa;
    }

    public void setCod_tipo_stampa(java.lang.String cod_tipo_stampa) {
        this.cod_tipo_stampa = cod_tipo_stampa;
    }

    /**
     * lungh_riga is only stored. Nothing here uses it to cut or pad riga_video or any other field
     * to a length.
     */
    public java.lang.String getLungh_riga() {
        return lungh_riga;
    }

    public void setLungh_riga(java.lang.String lungh_riga) {
        this.lungh_riga = lungh_riga;
    }

    public java.lang.String getRiga_video() {
        return riga_video;
    }

    public void setRiga_video(java.lang.String riga_video) {
        this.riga_video = riga_video;
    }

    public java.lang.String getNum_fatt_pagate() {
        return num_fatt_pagate;
    }

    public void setNum_fatt_pagate(java.lang.String num_fatt_pagate) {
        this.num_fatt_pagate = num_fatt_pagate;
    }

    /**
     * fatt_pagate and num_fatt_pagate are stored apart, and nothing checks that one matches the
     * other, just as num_fatt and num_tot_fatt are not tied.
     */
    public java.lang.String getFatt_pagate() {
        return fatt_pagate;
    }

    public void setFatt_pagate(java.lang.String fatt_pagate) {
        this.fatt_pagate = fatt_pagate;
    }

    public java.lang.String getImporto_tot_fatt_pag() {
        return importo_tot_fatt_pag;
    }

    public void setImporto_tot_fatt_pag(java.lang.String importo_tot_fatt_pag) {
        this.importo_tot_fatt_pag = importo_tot_fatt_pag;
    }

    public java.lang.String getNum_fatt() {
        return num_fatt;
    }

    public void setNum_fatt(java.lang.String num_fatt) {
        this.num_fatt = num_fatt;
    }

    public java.lang.String getPeriodo_fatt() {
        return periodo_fatt;
    }

    public void setPeriodo_fatt(java.lang.String periodo_fatt) {
        this.periodo_fatt = periodo_fatt;
    }

    public java.lang.String getScadenza_fatt() {
        return scadenza_fatt;
    }

    public void setScadenza_fatt(java.lang.String scadenza_fatt) {
        this.scadenza_fatt = scadenza_fatt;
    }

    public java.lang.String getImporto_fatt() {
        return importo_fatt;
    }

    public void setImporto_fatt(java.lang.String importo_fatt) {
        this.importo_fatt = importo_fatt;
    }

    public java.lang.String getNum_intest() {
        return num_intest;
    }

    public void setNum_intest(java.lang.String num_intest) {
        this.num_intest = num_intest;
    }

    public java.lang.String getPrimo_cogn_nom() {
        return primo_cogn_nom;
    }

    public void setPrimo_cogn_nom(java.lang.String primo_cogn_nom) {
        this.primo_cogn_nom = primo_cogn_nom;
    }

    public java.lang.String getSec_cogn_nom() {
        return sec_cogn_nom;
    }

    public void setSec_cogn_nom(java.lang.String sec_cogn_nom) {
        this.sec_cogn_nom = sec_cogn_nom;
    }

    public java.lang.String getTerzo_cogn_nom() {
        return terzo_cogn_nom;
    }

    public void setTerzo_cogn_nom(java.lang.String terzo_cogn_nom) {
        this.terzo_cogn_nom = terzo_cogn_nom;
    }

    public java.lang.String getMex_utente() {
        return mex_utente;
    }

    public void setMex_utente(java.lang.String mex_utente) {
        this.mex_utente = mex_utente;
    }

    public java.lang.String getRif_ente() {
        return rif_ente;
    }

    public void setRif_ente(java.lang.String rif_ente) {
        this.rif_ente = rif_ente;
    }

    public java.lang.String getF_stampa_mod() {
        return f_stampa_mod;
    }

    public void setF_stampa_mod(java.lang.String f_stampa_mod) {
        this.f_stampa_mod = f_stampa_mod;
    }

    public java.lang.String getCod_ese() {
        return cod_ese;
    }

    public void setCod_ese(java.lang.String cod_ese) {
        this.cod_ese = cod_ese;
    }

    public java.lang.String getApproval_code() {
        return approval_code;
    }

    /**
     * approval_code and action_code are independent Strings; the class neither requires one when
     * the other is present nor compares them.
     */
    public void setApproval_code(java.lang.String approval_code) {
        this.approval_code = approval_code;
    }

    public java.lang.String getAction_code() {
        return action_code;
    }

    public void setAction_code(java.lang.String action_code) {
        this.action_code = action_code;
    }

    public java.lang.String getImp_auth() {
        return imp_auth;
    }

    public void setImp_auth(java.lang.String imp_auth) {
        this.imp_auth = imp_auth;
    }

    /**
     * Like every other getter, this returns the full stored text; nothing in this class hides or
     * clears the value after it is read.
     */
    public java.lang.String getPinblock() {
        return pinblock;
    }

    public void setPinblock(java.lang.String pinblock) {
        this.pinblock = pinblock;
    }

    /**
     * The f_stato_, f_az_ and f_stamp_ getters each read only their own field, so a consistent
     * view across them depends on the caller having set them together.
     */
    public java.lang.String getF_stato_x81_v81_r03() {
        return f_stato_x81_v81_r03;
    }

    public void setF_stato_x81_v81_r03(java.lang.String f_stato_x81_v81_r03) {
        this.f_stato_x81_v81_r03 = f_stato_x81_v81_r03;
    }

    public java.lang.String getF_stato_x83_v83_r05() {
        return f_stato_x83_v83_r05;
    }

    public void setF_stato_x83_v83_r05(java.lang.String f_stato_x83_v83_r05) {
        this.f_stato_x83_v83_r05 = f_stato_x83_v83_r05;
    }

    public java.lang.String getF_stato_v85_r07() {
        return f_stato_v85_r07;
    }

    public void setF_stato_v85_r07(java.lang.String f_stato_v85_r07) {
        this.f_stato_v85_r07 = f_stato_v85_r07;
    }

    public java.lang.String getF_az_x81_v81_r03() {
        return f_az_x81_v81_r03;
    }

    public void setF_az_x81_v81_r03(java.lang.String f_az_x81_v81_r03) {
        this.f_az_x81_v81_r03 = f_az_x81_v81_r03;
    }

    public java.lang.String getF_az_x83_v83_r05() {
        return f_az_x83_v83_r05;
    }

    public void setF_az_x83_v83_r05(java.lang.String f_az_x83_v83_r05) {
        this.f_az_x83_v83_r05 = f_az_x83_v83_r05;
    }

    public java.lang.String getF_az_v85_r07() {
        return f_az_v85_r07;
    }

    public void setF_az_v85_r07(java.lang.String f_az_v85_r07) {
        this.f_az_v85_r07 = f_az_v85_r07;
    }

    public java.lang.String getF_stamp_v81() {
        return f_stamp_v81;
    }

    public void setF_stamp_v81(java.lang.String f_stamp_v81) {
        this.f_stamp_v81 = f_stamp_v81;
    }

    public java.lang.String getF_stamp_x83_v83() {
        return f_stamp_x83_v83;
    }

    public void setF_stamp_x83_v83(java.lang.String f_stamp_x83_v83) {
        this.f_stamp_x83_v83 = f_stamp_x83_v83;
    }

    public java.lang.String getF_stamp_v85() {
        return f_stamp_v85;
    }

    public void setF_stamp_v85(java.lang.String f_stamp_v85) {
        this.f_stamp_v85 = f_stamp_v85;
    }

    public java.lang.String getF_agg_carta() {
        return f_agg_carta;
    }

    public void setF_agg_carta(java.lang.String f_agg_carta) {
        this.f_agg_carta = f_agg_carta;
    }

    public java.lang.String getF_scritt_chip_r03() {
        return f_scritt_chip_r03;
    }

    public void setF_scritt_chip_r03(java.lang.String f_scritt_chip_r03) {
        this.f_scritt_chip_r03 = f_scritt_chip_r03;
    }

    public java.lang.String getF_scritt_chip_r05() {
        return f_scritt_chip_r05;
    }

    public void setF_scritt_chip_r05(java.lang.String f_scritt_chip_r05) {
        this.f_scritt_chip_r05 = f_scritt_chip_r05;
    }

    public java.lang.String getF_tip_esito_x81_v81() {
        return f_tip_esito_x81_v81;
    }

    public void setF_tip_esito_x81_v81(java.lang.String f_tip_esito_x81_v81) {
        this.f_tip_esito_x81_v81 = f_tip_esito_x81_v81;
    }

    /**
     * note has no length limit or content rule here; long or multi-line text is stored and
     * returned unchanged.
     */
    public java.lang.String getNote() {
        return note;
    }

    public void setNote(java.lang.String note) {
        this.note = note;
    }

    public java.lang.String getFlag_completed() {
        return flag_completed;
    }

    public void setFlag_completed(java.lang.String flag_completed) {
        this.flag_completed = flag_completed;
    }

    public java.lang.String getFlag_closed() {
        return flag_closed;
    }

    public void setFlag_closed(java.lang.String flag_closed) {
        this.flag_closed = flag_closed;
    }

    /**
     * cod_mex_ricevuti and mex_ricevuti are a separate code field and text field with no link
     * between them, so a caller that changes one should decide whether the other must change too.
     */
    public java.lang.String getCod_mex_ricevuti() {
        return cod_mex_ricevuti;
    }

    public void setCod_mex_ricevuti(java.lang.String cod_mex_ricevuti) {
        this.cod_mex_ricevuti = cod_mex_ricevuti;
    }

    public java.lang.String getMex_ricevuti() {
        return mex_ricevuti;
    }

    public void setMex_ricevuti(java.lang.String mex_ricevuti) {
        this.mex_ricevuti = mex_ricevuti;
    }

    /**
     * cod_sottotipo_telep and cod_descr_sott_telep are independent; the class does no lookup from
     * one to the other.
     */
    public java.lang.String getCod_sottotipo_telep() {
        return cod_sottotipo_telep;
    }

    public void setCod_sottotipo_telep(java.lang.String cod_sottotipo_telep) {
        this.cod_sottotipo_telep = cod_sottotipo_telep;
    }

    public java.lang.String getCod_descr_sott_telep() {
        return cod_descr_sott_telep;
    }

    public void setCod_descr_sott_telep(java.lang.String cod_descr_sott_telep) {
        this.cod_descr_sott_telep = cod_descr_sott_telep;
    }

    /**
     * The class declares no equals, hashCode or toString of its own. Two instances with identical
     * values are therefore not equal, and printing one shows only the class name and identity
     * hash, not the field values.
     */
    public java.lang.String getEsito_telepag() {
        return esito_telepag;
    }

    /**
     * No method here is synchronized. When one thread calls a setter and another reads, the reader
     * sees the new value only if the callers order those calls themselves.
     */
    public void setEsito_telepag(java.lang.String esito_telepag) {
        this.esito_telepag = esito_telepag;
    }
}
