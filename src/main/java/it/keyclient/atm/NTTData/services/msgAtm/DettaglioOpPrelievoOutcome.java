// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Detail of one "prelievo" operation, as returned by dettaglioOpPrelievo. Every field is text.
 */
public class DettaglioOpPrelievoOutcome implements java.io.Serializable {
    /**
     * Every field here is a String that starts out null. Because String is serializable, an
     * instance can be written out whole through the Serializable contract.
     */
    private java.lang.String id_prelievo;

    /**
     * Values are stored exactly as given. No member trims, pads or parses them, so leading zeros
     * in text like "00123" survive.
     */
    private java.lang.String cod_abi;

    private java.lang.String id_esecuzione;

    private java.lang.String dt_host;

    private java.lang.String dt_gdf;

    private java.lang.String num_righe_gdf;

    private java.lang.String cod_atm;

    private java.lang.String num_operazione;

    private java.lang.String flag_trx;

    /**
     * The four anom fields are separate strings with no ordering or rule between them. Setting one
     * never changes another.
     */
    private java.lang.String anom_e_f_70;

    private java.lang.String anom_e_f_71;

    private java.lang.String anom_a_e_g_f_w_72;

    private java.lang.String anom_a_e_g_f_w_73;

    /**
     * esito_transaz is distinct from esito_prelievo near the end of the class. Each has its own
     * accessor pair, and neither is derived from the other.
     */
    private java.lang.String esito_transaz;

    private java.lang.String pan_2a_traccia;

    private java.lang.String inizio_periodo;

    private java.lang.String nuovo_res_periodo;

    private java.lang.String nuovo_res_sottoperiodo;

    /**
     * importo_prel, importo_prel_valuta and importo_prel_lire are three independent strings. No
     * arithmetic links them, so setting one leaves the others unchanged.
     */
    private java.lang.String importo_prel;

    private java.lang.String importo_prel_valuta;

    private java.lang.String importo_prel_lire;

    private java.lang.String num_scarti;

    /**
     * The six banconote fields are separate members, not an array, so any loop over them must call
     * each getter in turn. Totals need parsing first: "10" and "5" give 15 only after conversion
     * to numbers.
     */
    private java.lang.String banconote_1_cass;

    private java.lang.String banconote_2_cass;

    private java.lang.String banconote_3_cass;

    private java.lang.String banconote_4_cass;

    private java.lang.String banconote_5_cass;

    private java.lang.String banconote_6_cass;

    private java.lang.String cod_divisa;

    private java.lang.String num_auth;

    private java.lang.String dt_ult_op;

    private java.lang.String tipo_valuta_erog;

    /**
     * tasso_cambio is text, and the class applies it to no amount. Any conversion between the
     * importo fields is done outside this class.
     */
    private java.lang.String tasso_cambio;

    private java.lang.String commissione;

    /**
     * flag_stato, flag_completed and flag_closed are Strings, not booleans. Compare them by
     * calling equals on a literal so that a null flag does not throw.
     */
    private java.lang.String flag_stato;

    private java.lang.String lingua;

    private java.lang.String note;

    private java.lang.String flag_completed;

    private java.lang.String flag_closed;

    private java.lang.String cod_mex_ricevuti;

    private java.lang.String mex_ricevuti;

    private java.lang.String cod_sottotipo_prel;

    private java.lang.String cod_descr_sott_prel;

    private java.lang.String esito_prelievo;

    private java.lang.String brand_carta;

    /**
     * The no-argument constructor leaves all 45 fields null. Setters then fill them one at a time,
     * and any field skipped reads back as null.
     */
    public DettaglioOpPrelievoOutcome() {
    }

    /**
     * The all-arguments constructor takes 45 Strings in declaration order, ending with
     * brand_carta. Because every parameter has the same type, a swapped pair compiles. For
     * example, passing ("A", "B", ...) sets id_prelievo to "A" and cod_abi to "B", while reversing
     * them silently mixes the two fields.
     */
    public DettaglioOpPrelievoOutcome(
           java.lang.String id_prelievo,
           java.lang.String cod_abi,
           java.lang.String id_esecuzione,
           java.lang.String dt_host,
           java.lang.String dt_gdf,
           java.lang.String num_righe_gdf,
           java.lang.String cod_atm,
           java.lang.String num_operazione,
           java.lang.String flag_trx,
           java.lang.String anom_e_f_70,
           java.lang.String anom_e_f_71,
           java.lang.String anom_a_e_g_f_w_72,
           java.lang.String anom_a_e_g_f_w_73,
           java.lang.String esito_transaz,
           java.lang.String pan_2a_traccia,
           java.lang.String inizio_periodo,
           java.lang.String nuovo_res_periodo,
           java.lang.String nuovo_res_sottoperiodo,
           java.lang.String importo_prel,
           java.lang.String importo_prel_valuta,
           java.lang.String importo_prel_lire,
           java.lang.String num_scarti,
           java.lang.String banconote_1_cass,
           java.lang.String banconote_2_cass,
           java.lang.String banconote_3_cass,
           java.lang.String banconote_4_cass,
           java.lang.String banconote_5_cass,
           java.lang.String banconote_6_cass,
           java.lang.String cod_divisa,
           java.lang.String num_auth,
           java.lang.String dt_ult_op,
           java.lang.String tipo_valuta_erog,
           java.lang.String tasso_cambio,
           java.lang.String commissione,
           java.lang.String flag_stato,
           java.lang.String lingua,
           java.lang.String note,
           java.lang.String flag_completed,
           java.lang.String flag_closed,
           java.lang.String cod_mex_ricevuti,
           java.lang.String mex_ricevuti,
           java.lang.String cod_sottotipo_prel,
           java.lang.String cod_descr_sott_prel,
           java.lang.String esito_prelievo,
           java.lang.String brand_carta) {
           // The this. prefix is needed because each parameter shadows its field. Without it, the
           // assignment would only reassign the parameter and leave the field null.
           this.id_prelievo = id_prelievo;
           this.cod_abi = cod_abi;
           this.id_esecuzione = id_esecuzione;
           this.dt_host = dt_host;
           this.dt_gdf = dt_gdf;
           this.num_righe_gdf = num_righe_gdf;
           this.cod_atm = cod_atm;
           this.num_operazione = num_operazione;
           this.flag_trx = flag_trx;
           this.anom_e_f_70 = anom_e_f_70;
           this.anom_e_f_71 = anom_e_f_71;
           this.anom_a_e_g_f_w_72 = anom_a_e_g_f_w_72;
           this.anom_a_e_g_f_w_73 = anom_a_e_g_f_w_73;
           this.esito_transaz = esito_transaz;
           this.pan_2a_traccia = pan_2a_traccia;
           this.inizio_periodo = inizio_periodo;
           this.nuovo_res_periodo = nuovo_res_periodo;
           this.nuovo_res_sottoperiodo = nuovo_res_sottoperiodo;
           this.importo_prel = importo_prel;
           this.importo_prel_valuta = importo_prel_valuta;
           this.importo_prel_lire = importo_prel_lire;
           this.num_scarti = num_scarti;
           this.banconote_1_cass = banconote_1_cass;
           this.banconote_2_cass = banconote_2_cass;
           this.banconote_3_cass = banconote_3_cass;
           this.banconote_4_cass = banconote_4_cass;
           this.banconote_5_cass = banconote_5_cass;
           this.banconote_6_cass = banconote_6_cass;
           this.cod_divisa = cod_divisa;
           this.num_auth = num_auth;
           this.dt_ult_op = dt_ult_op;
           this.tipo_valuta_erog = tipo_valuta_erog;
           this.tasso_cambio = tasso_cambio;
           this.commissione = commissione;
           this.flag_stato = flag_stato;
           this.lingua = lingua;
           this.note = note;
           this.flag_completed = flag_completed;
           this.flag_closed = flag_closed;
           this.cod_mex_ricevuti = cod_mex_ricevuti;
           this.mex_ricevuti = mex_ricevuti;
           this.cod_sottotipo_prel = cod_sottotipo_prel;
           this.cod_descr_sott_prel = cod_descr_sott_prel;
           this.esito_prelievo = esito_prelievo;
           // The constructor runs no checks. A null argument leaves its field null, the same
           // result the no-argument constructor gives.
           this.brand_carta = brand_carta;
    }

    /**
     * Every getter returns the stored reference unchanged. It returns null when the field was
     * never set.
     */
    public java.lang.String getId_prelievo() {
        return id_prelievo;
    }

    /**
     * Every setter overwrites the field without validation, so the last call wins and null clears
     * the value.
     */
    public void setId_prelievo(java.lang.String id_prelievo) {
        this.id_prelievo = id_prelievo;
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

    public java.lang.String getFlag_trx() {
        return flag_trx;
    }

    public void setFlag_trx(java.lang.String flag_trx) {
        this.flag_trx = flag_trx;
    }

    public java.lang.String getAnom_e_f_70() {
        return anom_e_f_70;
    }

    public void setAnom_e_f_70(java.lang.String anom_e_f_70) {
        this.anom_e_f_70 = anom_e_f_70;
    }

    public java.lang.String getAnom_e_f_71() {
        return anom_e_f_71;
    }

    public void setAnom_e_f_71(java.lang.String anom_e_f_71) {
        this.anom_e_f_71 = anom_e_f_71;
    }

    public java.lang.String getAnom_a_e_g_f_w_72() {
        return anom_a_e_g_f_w_72;
    }

    public void setAnom_a_e_g_f_w_72(java.lang.String anom_a_e_g_f_w_72) {
        this.anom_a_e_g_f_w_72 = anom_a_e_g_f_w_72;
    }

    public java.lang.String getAnom_a_e_g_f_w_73() {
        return anom_a_e_g_f_w_73;
    }

    public void setAnom_a_e_g_f_w_73(java.lang.String anom_a_e_g_f_w_73) {
        this.anom_a_e_g_f_w_73 = anom_a_e_g_f_w_73;
    }

    public java.lang.String getEsito_transaz() {
        return esito_transaz;
    }

    public void setEsito_transaz(java.lang.String esito_transaz) {
        this.esito_transaz = esito_transaz;
    }

    /**
     * pan_2a_traccia is returned exactly as stored. The class adds no masking, and since toString
     * is Object's, printing an instance shows only the class name and hash code.
     */
    public java.lang.String getPan_2a_traccia() {
        return pan_2a_traccia;
    }

    public void setPan_2a_traccia(java.lang.String pan_2a_traccia) {
        this.pan_2a_traccia = pan_2a_traccia;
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

    public java.lang.String getImporto_prel() {
        return importo_prel;
    }

    public void setImporto_prel(java.lang.String importo_prel) {
        this.importo_prel = importo_prel;
    }

    public java.lang.String getImporto_prel_valuta() {
        return importo_prel_valuta;
    }

    public void setImporto_prel_valuta(java.lang.String importo_prel_valuta) {
        this.importo_prel_valuta = importo_prel_valuta;
    }

    public java.lang.String getImporto_prel_lire() {
        return importo_prel_lire;
    }

    public void setImporto_prel_lire(java.lang.String importo_prel_lire) {
        this.importo_prel_lire = importo_prel_lire;
    }

    public java.lang.String getNum_scarti() {
        return num_scarti;
    }

    public void setNum_scarti(java.lang.String num_scarti) {
        this.num_scarti = num_scarti;
    }

    /**
     * getBanconote_1_cass reads only the first cassette field. Code that sums across cassettes
     * must also call the getters for 2 through 6.
     */
    public java.lang.String getBanconote_1_cass() {
        return banconote_1_cass;
    }

    public void setBanconote_1_cass(java.lang.String banconote_1_cass) {
        this.banconote_1_cass = banconote_1_cass;
    }

    public java.lang.String getBanconote_2_cass() {
        return banconote_2_cass;
    }

    public void setBanconote_2_cass(java.lang.String banconote_2_cass) {
        this.banconote_2_cass = banconote_2_cass;
    }

    public java.lang.String getBanconote_3_cass() {
        return banconote_3_cass;
    }

    public void setBanconote_3_cass(java.lang.String banconote_3_cass) {
        this.banconote_3_cass = banconote_3_cass;
    }

    public java.lang.String getBanconote_4_cass() {
        return banconote_4_cass;
    }

    public void setBanconote_4_cass(java.lang.String banconote_4_cass) {
        this.banconote_4_cass = banconote_4_cass;
    }

    public java.lang.String getBanconote_5_cass() {
        return banconote_5_cass;
    }

    public void setBanconote_5_cass(java.lang.String banconote_5_cass) {
        this.banconote_5_cass = banconote_5_cass;
    }

    public java.lang.String getBanconote_6_cass() {
        return banconote_6_cass;
    }

    /**
     * The last banconote setter is as unchecked as the others. Nothing keeps the six counts
     * consistent with importo_prel.
     */
    public void setBanconote_6_cass(java.lang.String banconote_6_cass) {
        this.banconote_6_cass = banconote_6_cass;
    }

    public java.lang.String getCod_divisa() {
        return cod_divisa;
    }

    public void setCod_divisa(java.lang.String cod_divisa) {
        this.cod_divisa = cod_divisa;
    }

    public java.lang.String getNum_auth() {
        return num_auth;
    }

    public void setNum_auth(java.lang.String num_auth) {
        this.num_auth = num_auth;
    }

    public java.lang.String getDt_ult_op() {
        return dt_ult_op;
    }

    public void setDt_ult_op(java.lang.String dt_ult_op) {
        this.dt_ult_op = dt_ult_op;
    }

    public java.lang.String getTipo_valuta_erog() {
        return tipo_valuta_erog;
    }

    public void setTipo_valuta_erog(java.lang.String tipo_valuta_erog) {
        this.tipo_valuta_erog = tipo_valuta_erog;
    }

    /**
     * The getter returns the rate as stored text. The caller chooses how to parse it and what to
     * do when it is null or empty.
     */
    public java.lang.String getTasso_cambio() {
        return tasso_cambio;
    }

    public void setTasso_cambio(java.lang.String tasso_cambio) {
        this.tasso_cambio = tasso_cambio;
    }

    public java.lang.String getCommissione() {
        return commissione;
    }

    public void setCommissione(java.lang.String commissione) {
        this.commissione = commissione;
    }

    public java.lang.String getFlag_stato() {
        return flag_stato;
    }

    public void setFlag_stato(java.lang.String flag_stato) {
        this.flag_stato = flag_stato;
    }

    public java.lang.String getLingua() {
        return lingua;
    }

    public void setLingua(java.lang.String lingua) {
        this.lingua = lingua;
    }

    /**
     * note is free text of any length, and the class places no limit on what is stored.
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
     * cod_mex_ricevuti and mex_ricevuti are two independent strings. Nothing checks that they
     * agree.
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

    public java.lang.String getCod_sottotipo_prel() {
        return cod_sottotipo_prel;
    }

    public void setCod_sottotipo_prel(java.lang.String cod_sottotipo_prel) {
        this.cod_sottotipo_prel = cod_sottotipo_prel;
    }

    public java.lang.String getCod_descr_sott_prel() {
        return cod_descr_sott_prel;
    }

    public void setCod_descr_sott_prel(java.lang.String cod_descr_sott_prel) {
        this.cod_descr_sott_prel = cod_descr_sott_prel;
    }

    /**
     * esito_prelievo is separate from esito_transaz. Reading one tells nothing about the other,
     * because the class links neither.
     */
    public java.lang.String getEsito_prelievo() {
        return esito_prelievo;
    }

    public void setEsito_prelievo(java.lang.String esito_prelievo) {
        this.esito_prelievo = esito_prelievo;
    }

    /**
     * brand_carta is the last field and the last constructor parameter. The inquiry detail class
     * has no field of that name.
     */
    public java.lang.String getBrand_carta() {
        return brand_carta;
    }

    /**
     * The final setter accepts any string or null. The class uses no synchronization, so an
     * instance shared between threads needs locking by the caller.
     */
    public void setBrand_carta(java.lang.String brand_carta) {
        this.brand_carta = brand_carta;
    }
}
