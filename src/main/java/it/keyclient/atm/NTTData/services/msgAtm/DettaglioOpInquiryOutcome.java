// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Detail of one "inquiry" operation, as returned by dettaglioOpInquiry. Every field is text.
 */
public class DettaglioOpInquiryOutcome implements java.io.Serializable {
    /**
     * Every field in this class is a String that starts out null. Because all 52 are Strings, and
     * String is serializable, an instance can be written out whole through the Serializable
     * contract without any custom handling.
     */
    private java.lang.String id_inquiry;

    /**
     * Values are stored exactly as handed in. No member trims, pads, parses or checks length, so
     * text such as "00123" keeps its leading zeros and stays a string.
     */
    private java.lang.String cod_abi;

    /**
     * id_esecuzione is independent of id_inquiry. The class never derives one from the other or
     * checks that they belong together, so each must be set on its own.
     */
    private java.lang.String id_esecuzione;

    private java.lang.String dt_host;

    private java.lang.String dt_gdf;

    /**
     * num_righe_gdf holds digits as text, so any arithmetic needs parsing by the caller. Sorting
     * these values as strings puts "10" before "9", because compareTo works character by
     * character.
     */
    private java.lang.String num_righe_gdf;

    private java.lang.String cod_atm;

    private java.lang.String num_operazione;

    private java.lang.String flag_domest_int;

    private java.lang.String cod_funz_rich;

    /**
     * pan goes through the same plain getter and setter as every other field. The class applies no
     * masking or formatting, and getPan returns exactly the reference last stored.
     */
    private java.lang.String pan;

    private java.lang.String cod_ente_erog;

    private java.lang.String cod_lingua;

    private java.lang.String flag_mappe;

    private java.lang.String flag_eco;

    private java.lang.String causale;

    private java.lang.String dt_op;

    private java.lang.String divisa_op;

    /**
     * importo_e_segno is one undivided string. Any split of it into parts, and any conversion to a
     * number, is left to the code that reads it.
     */
    private java.lang.String importo_e_segno;

    private java.lang.String valuta_op;

    private java.lang.String flag_agg_carta;

    private java.lang.String num_tot_mex;

    private java.lang.String num_progr_mex;

    private java.lang.String cod_tipo_output;

    private java.lang.String flag_stamp_ind;

    private java.lang.String flag_prox_out;

    private java.lang.String num_righe;

    private java.lang.String tipo_op;

    /**
     * pin_block and pin_block_cambio_pin are kept as given, like the rest. The class inherits
     * Object.toString, so printing an instance shows only the class name and hash code, not field
     * contents.
     */
    private java.lang.String pin_block;

    private java.lang.String pin_block_cambio_pin;

    private java.lang.String dati_2A_traccia;

    private java.lang.String cod_hw;

    private java.lang.String num_auth;

    private java.lang.String esito_op;

    private java.lang.String profilo_carta;

    private java.lang.String f_trx_q02_g76_g74_cp6;

    private java.lang.String f_trx_cp8;

    private java.lang.String f_stato_q03_g73_cp9;

    private java.lang.String anom_q02_g76_g74_cp6;

    private java.lang.String anom_q03_g73;

    private java.lang.String flag_azione;

    private java.lang.String anom_cp8;

    private java.lang.String cod_anom_cp8;

    private java.lang.String anom_cp9;

    private java.lang.String note;

    private java.lang.String flag_completed;

    private java.lang.String flag_closed;

    private java.lang.String cod_mex_ricevuti;

    private java.lang.String mex_ricevuti;

    private java.lang.String cod_sottotipo_inq;

    private java.lang.String cod_descr_sott_inq;

    private java.lang.String esito_inquiry;

    /**
     * The no-argument constructor leaves all 52 fields null. Code that fills an instance field by
     * field through the setters starts from here, and any field it skips is still null when read.
     */
    public DettaglioOpInquiryOutcome() {
    }

    /**
     * The all-arguments constructor takes 52 Strings in the same order as the field declarations.
     * Since every parameter has the same type, a swapped pair still compiles. For example, passing
     * ("A", "B", ...) sets id_inquiry to "A" and cod_abi to "B", while reversing those two
     * silently stores them in each other's field.
     */
    public DettaglioOpInquiryOutcome(
           java.lang.String id_inquiry,
           java.lang.String cod_abi,
           java.lang.String id_esecuzione,
           java.lang.String dt_host,
           java.lang.String dt_gdf,
           java.lang.String num_righe_gdf,
           java.lang.String cod_atm,
           java.lang.String num_operazione,
           java.lang.String flag_domest_int,
           java.lang.String cod_funz_rich,
           java.lang.String pan,
           java.lang.String cod_ente_erog,
           java.lang.String cod_lingua,
           java.lang.String flag_mappe,
           java.lang.String flag_eco,
           java.lang.String causale,
           java.lang.String dt_op,
           java.lang.String divisa_op,
           java.lang.String importo_e_segno,
           java.lang.String valuta_op,
           java.lang.String flag_agg_carta,
           java.lang.String num_tot_mex,
           java.lang.String num_progr_mex,
           java.lang.String cod_tipo_output,
           java.lang.String flag_stamp_ind,
           java.lang.String flag_prox_out,
           java.lang.String num_righe,
           java.lang.String tipo_op,
           java.lang.String pin_block,
           java.lang.String pin_block_cambio_pin,
           java.lang.String dati_2A_traccia,
           java.lang.String cod_hw,
           java.lang.String num_auth,
           java.lang.String esito_op,
           java.lang.String profilo_carta,
           java.lang.String f_trx_q02_g76_g74_cp6,
           java.lang.String f_trx_cp8,
           java.lang.String f_stato_q03_g73_cp9,
           java.lang.String anom_q02_g76_g74_cp6,
           java.lang.String anom_q03_g73,
           java.lang.String flag_azione,
           java.lang.String anom_cp8,
           java.lang.String cod_anom_cp8,
           java.lang.String anom_cp9,
           java.lang.String note,
           java.lang.String flag_completed,
           java.lang.String flag_closed,
           java.lang.String cod_mex_ricevuti,
           java.lang.String mex_ricevuti,
           java.lang.String cod_sottotipo_inq,
           java.lang.String cod_descr_sott_inq,
           java.lang.String esito_inquiry) {
           // Each parameter shadows the field of the same name, so the this. prefix is what
           // reaches the field. Writing id_inquiry = id_inquiry would assign the parameter to
           // itself and leave the field null.
           this.id_inquiry = id_inquiry;
           this.cod_abi = cod_abi;
           this.id_esecuzione = id_esecuzione;
           this.dt_host = dt_host;
           this.dt_gdf = dt_gdf;
           this.num_righe_gdf = num_righe_gdf;
           this.cod_atm = cod_atm;
           this.num_operazione = num_operazione;
           this.flag_domest_int = flag_domest_int;
           this.cod_funz_rich = cod_funz_rich;
           this.pan = pan;
           this.cod_ente_erog = cod_ente_erog;
           this.cod_lingua = cod_lingua;
           this.flag_mappe = flag_mappe;
           this.flag_eco = flag_eco;
           this.causale = causale;
           this.dt_op = dt_op;
           this.divisa_op = divisa_op;
           this.importo_e_segno = importo_e_segno;
           this.valuta_op = valuta_op;
           this.flag_agg_carta = flag_agg_carta;
           this.num_tot_mex = num_tot_mex;
           this.num_progr_mex = num_progr_mex;
           this.cod_tipo_output = cod_tipo_output;
           this.flag_stamp_ind = flag_stamp_ind;
           this.flag_prox_out = flag_prox_out;
           this.num_righe = num_righe;
           this.tipo_op = tipo_op;
           this.pin_block = pin_block;
           this.pin_block_cambio_pin = pin_block_cambio_pin;
           this.dati_2A_traccia = dati_2A_traccia;
           this.cod_hw = cod_hw;
           this.num_auth = num_auth;
           this.esito_op = esito_op;
           this.profilo_carta = profilo_carta;
           this.f_trx_q02_g76_g74_cp6 = f_trx_q02_g76_g74_cp6;
           this.f_trx_cp8 = f_trx_cp8;
           this.f_stato_q03_g73_cp9 = f_stato_q03_g73_cp9;
           this.anom_q02_g76_g74_cp6 = anom_q02_g76_g74_cp6;
           this.anom_q03_g73 = anom_q03_g73;
           this.flag_azione = flag_azione;
           this.anom_cp8 = anom_cp8;
           this.cod_anom_cp8 = cod_anom_cp8;
           this.anom_cp9 = anom_cp9;
           this.note = note;
           this.flag_completed = flag_completed;
           this.flag_closed = flag_closed;
           this.cod_mex_ricevuti = cod_mex_ricevuti;
           this.mex_ricevuti = mex_ricevuti;
           this.cod_sottotipo_inq = cod_sottotipo_inq;
           this.cod_descr_sott_inq = cod_descr_sott_inq;
           // The constructor performs no checks. A null argument simply leaves its field null,
           // exactly as the no-argument constructor would.
           this.esito_inquiry = esito_inquiry;
    }

    /**
     * Every getter returns the stored reference unchanged. It returns null when the field was
     * never set or was set to null.
     */
    public java.lang.String getId_inquiry() {
        return id_inquiry;
    }

    /**
     * Every setter overwrites the field with no validation, so the last call wins. Passing null
     * clears the value.
     */
    public void setId_inquiry(java.lang.String id_inquiry) {
        this.id_inquiry = id_inquiry;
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

    /**
     * Flag fields are Strings, not booleans. Testing them by calling equals on a literal, rather
     * than on the returned value, avoids a NullPointerException when the flag was never set.
     */
    public java.lang.String getFlag_domest_int() {
        return flag_domest_int;
    }

    public void setFlag_domest_int(java.lang.String flag_domest_int) {
        this.flag_domest_int = flag_domest_int;
    }

    public java.lang.String getCod_funz_rich() {
        return cod_funz_rich;
    }

    public void setCod_funz_rich(java.lang.String cod_funz_rich) {
        this.cod_funz_rich = cod_funz_rich;
    }

    public java.lang.String getPan() {
        return pan;
    }

    public void setPan(java.lang.String pan) {
        this.pan = pan;
    }

    public java.lang.String getCod_ente_erog() {
        return cod_ente_erog;
    }

    public void setCod_ente_erog(java.lang.String cod_ente_erog) {
        this.cod_ente_erog = cod_ente_erog;
    }

    /**
     * cod_lingua is free text here. Nothing limits it to a fixed set of codes, so any string,
     * including an empty one, is accepted.
     */
    public java.lang.String getCod_lingua() {
        return cod_lingua;
    }

    public void setCod_lingua(java.lang.String cod_lingua) {
        this.cod_lingua = cod_lingua;
    }

    public java.lang.String getFlag_mappe() {
        return flag_mappe;
    }

    public void setFlag_mappe(java.lang.String flag_mappe) {
        this.flag_mappe = flag_mappe;
    }

    public java.lang.String getFlag_eco() {
        return flag_eco;
    }

    public void setFlag_eco(java.lang.String flag_eco) {
        this.flag_eco = flag_eco;
    }

    public java.lang.String getCausale() {
        return causale;
    }

    public void setCausale(java.lang.String causale) {
        this.causale = causale;
    }

    /**
     * dt_op, dt_host and dt_gdf are all plain text. The class parses none of them into a date, so
     * comparing or formatting them is up to the caller.
     */
    public java.lang.String getDt_op() {
        return dt_op;
    }

    public void setDt_op(java.lang.String dt_op) {
        this.dt_op = dt_op;
    }

    public java.lang.String getDivisa_op() {
        return divisa_op;
    }

    public void setDivisa_op(java.lang.String divisa_op) {
        this.divisa_op = divisa_op;
    }

    public java.lang.String getImporto_e_segno() {
        return importo_e_segno;
    }

    public void setImporto_e_segno(java.lang.String importo_e_segno) {
        this.importo_e_segno = importo_e_segno;
    }

    public java.lang.String getValuta_op() {
        return valuta_op;
    }

    public void setValuta_op(java.lang.String valuta_op) {
        this.valuta_op = valuta_op;
    }

    public java.lang.String getFlag_agg_carta() {
        return flag_agg_carta;
    }

    public void setFlag_agg_carta(java.lang.String flag_agg_carta) {
        this.flag_agg_carta = flag_agg_carta;
    }

    /**
     * num_tot_mex and num_progr_mex are independent strings. Nothing keeps the progressive number
     * at or below the total, so a setter call that breaks that order is accepted.
     */
    public java.lang.String getNum_tot_mex() {
        return num_tot_mex;
    }

    public void setNum_tot_mex(java.lang.String num_tot_mex) {
        this.num_tot_mex = num_tot_mex;
    }

    public java.lang.String getNum_progr_mex() {
        return num_progr_mex;
    }

    public void setNum_progr_mex(java.lang.String num_progr_mex) {
        this.num_progr_mex = num_progr_mex;
    }

    public java.lang.String getCod_tipo_output() {
        return cod_tipo_output;
    }

    public void setCod_tipo_output(java.lang.String cod_tipo_output) {
        this.cod_tipo_output = cod_tipo_output;
    }

    public java.lang.String getFlag_stamp_ind() {
        return flag_stamp_ind;
    }

    public void setFlag_stamp_ind(java.lang.String flag_stamp_ind) {
        this.flag_stamp_ind = flag_stamp_ind;
    }

    public java.lang.String getFlag_prox_out() {
        return flag_prox_out;
    }

    public void setFlag_prox_out(java.lang.String flag_prox_out) {
        this.flag_prox_out = flag_prox_out;
    }

    /**
     * num_righe and num_righe_gdf are separate fields. Setting one never changes the other.
     */
    public java.lang.String getNum_righe() {
        return num_righe;
    }

    public void setNum_righe(java.lang.String num_righe) {
        this.num_righe = num_righe;
    }

    public java.lang.String getTipo_op() {
        return tipo_op;
    }

    public void setTipo_op(java.lang.String tipo_op) {
        this.tipo_op = tipo_op;
    }

    public java.lang.String getPin_block() {
        return pin_block;
    }

    public void setPin_block(java.lang.String pin_block) {
        this.pin_block = pin_block;
    }

    public java.lang.String getPin_block_cambio_pin() {
        return pin_block_cambio_pin;
    }

    public void setPin_block_cambio_pin(java.lang.String pin_block_cambio_pin) {
        this.pin_block_cambio_pin = pin_block_cambio_pin;
    }

    public java.lang.String getDati_2A_traccia() {
        return dati_2A_traccia;
    }

    public void setDati_2A_traccia(java.lang.String dati_2A_traccia) {
        this.dati_2A_traccia = dati_2A_traccia;
    }

    public java.lang.String getCod_hw() {
        return cod_hw;
    }

    public void setCod_hw(java.lang.String cod_hw) {
        this.cod_hw = cod_hw;
    }

    public java.lang.String getNum_auth() {
        return num_auth;
    }

    public void setNum_auth(java.lang.String num_auth) {
        this.num_auth = num_auth;
    }

    /**
     * esito_op is distinct from esito_inquiry at the end of the class. Each is set and read
     * through its own accessor pair, and neither is computed from the other.
     */
    public java.lang.String getEsito_op() {
        return esito_op;
    }

    public void setEsito_op(java.lang.String esito_op) {
        this.esito_op = esito_op;
    }

    public java.lang.String getProfilo_carta() {
        return profilo_carta;
    }

    public void setProfilo_carta(java.lang.String profilo_carta) {
        this.profilo_carta = profilo_carta;
    }

    /**
     * The accessors for f_trx_q02_g76_g74_cp6 follow the same pattern as all the others: the field
     * name with its first letter upper-cased after get or set, and the rest unchanged.
     */
    public java.lang.String getF_trx_q02_g76_g74_cp6() {
        return f_trx_q02_g76_g74_cp6;
    }

    public void setF_trx_q02_g76_g74_cp6(java.lang.String f_trx_q02_g76_g74_cp6) {
        this.f_trx_q02_g76_g74_cp6 = f_trx_q02_g76_g74_cp6;
    }

    public java.lang.String getF_trx_cp8() {
        return f_trx_cp8;
    }

    public void setF_trx_cp8(java.lang.String f_trx_cp8) {
        this.f_trx_cp8 = f_trx_cp8;
    }

    public java.lang.String getF_stato_q03_g73_cp9() {
        return f_stato_q03_g73_cp9;
    }

    public void setF_stato_q03_g73_cp9(java.lang.String f_stato_q03_g73_cp9) {
        this.f_stato_q03_g73_cp9 = f_stato_q03_g73_cp9;
    }

    public java.lang.String getAnom_q02_g76_g74_cp6() {
        return anom_q02_g76_g74_cp6;
    }

    public void setAnom_q02_g76_g74_cp6(java.lang.String anom_q02_g76_g74_cp6) {
        this.anom_q02_g76_g74_cp6 = anom_q02_g76_g74_cp6;
    }

    public java.lang.String getAnom_q03_g73() {
        return anom_q03_g73;
    }

    public void setAnom_q03_g73(java.lang.String anom_q03_g73) {
        this.anom_q03_g73 = anom_q03_g73;
    }

    public java.lang.String getFlag_azione() {
        return flag_azione;
    }

    public void setFlag_azione(java.lang.String flag_azione) {
        this.flag_azione = flag_azione;
    }

    /**
     * anom_cp8 and cod_anom_cp8 are stored independently. Setting one leaves the other as it was.
     */
    public java.lang.String getAnom_cp8() {
        return anom_cp8;
    }

    public void setAnom_cp8(java.lang.String anom_cp8) {
        this.anom_cp8 = anom_cp8;
    }

    public java.lang.String getCod_anom_cp8() {
        return cod_anom_cp8;
    }

    public void setCod_anom_cp8(java.lang.String cod_anom_cp8) {
        this.cod_anom_cp8 = cod_anom_cp8;
    }

    public java.lang.String getAnom_cp9() {
        return anom_cp9;
    }

    public void setAnom_cp9(java.lang.String anom_cp9) {
        this.anom_cp9 = anom_cp9;
    }

    public java.lang.String getNote() {
        return note;
    }

    public void setNote(java.lang.String note) {
        this.note = note;
    }

    /**
     * flag_completed and flag_closed are not tied together by any rule in this class. Either can
     * be set without regard to the other.
     */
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
     * cod_mex_ricevuti and mex_ricevuti are kept as two separate strings. The class never checks
     * that one matches the other.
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

    public java.lang.String getCod_sottotipo_inq() {
        return cod_sottotipo_inq;
    }

    public void setCod_sottotipo_inq(java.lang.String cod_sottotipo_inq) {
        this.cod_sottotipo_inq = cod_sottotipo_inq;
    }

    public java.lang.String getCod_descr_sott_inq() {
        return cod_descr_sott_inq;
    }

    public void setCod_descr_sott_inq(java.lang.String cod_descr_sott_inq) {
        this.cod_descr_sott_inq = cod_descr_sott_inq;
    }

    /**
     * esito_inquiry is the last field, matching the final constructor parameter. The wrapper
     * response's codiceEsito is held on a different object and is never copied here.
     */
    public java.lang.String getEsito_inquiry() {
        return esito_inquiry;
    }

    /**
     * The last setter, like the rest, accepts null. The class uses no synchronization, so an
     * instance shared across threads needs locking by the caller.
     */
    public void setEsito_inquiry(java.lang.String esito_inquiry) {
        this.esito_inquiry = esito_inquiry;
    }
}
