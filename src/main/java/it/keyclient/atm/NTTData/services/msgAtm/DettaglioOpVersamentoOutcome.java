// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Detail of one "versamento" operation, as returned by dettaglioOpVersamento. Every field is text.
 */
public class DettaglioOpVersamentoOutcome implements java.io.Serializable {
    /**
     * Forty-five String fields, one per property of the detail. Each starts null and keeps
     * whatever text the reply or a setter last supplied.
     */
    private java.lang.String id_versamento;

    private java.lang.String cod_abi;

    private java.lang.String id_esecuzione;

    /**
     * dt_host, dt_gdf, dt_ult_op and dt_emissione are text with no date type or format applied
     * here, so any conversion to a date or time is up to the caller.
     */
    private java.lang.String dt_host;

    private java.lang.String dt_gdf;

    /**
     * num_righe_gdf is a count held as text; reading it with Integer.parseInt throws
     * NumberFormatException on empty or non-numeric text.
     */
    private java.lang.String num_righe_gdf;

    private java.lang.String cod_atm;

    private java.lang.String num_operazione;

    private java.lang.String flag_trx;

    /**
     * anom_s88_w78 and the field after it are separate text values, each with its own getter and
     * setter; the class neither combines nor compares them.
     */
    private java.lang.String anom_s88_w78;

    private java.lang.String anom_s89_w79;

    /**
     * pan is stored exactly as received; this class neither masks nor shortens it.
     */
    private java.lang.String pan;

    private java.lang.String inizio_periodo;

    private java.lang.String nuovo_res_periodo;

    private java.lang.String nuovo_res_sottoperiodo;

    /**
     * importo_versato is an amount in text form: its scale and separator are whatever the service
     * sends, and nothing here converts it.
     */
    private java.lang.String importo_versato;

    /**
     * tipo_versamento, cod_sottotipo_vers and cod_descr_sott_vers are stored independently, and
     * the class does not check that they agree.
     */
    private java.lang.String tipo_versamento;

    private java.lang.String num_banconote_vers;

    /**
     * The seven num_banc_vers_* fields, with suffixes from 5 to 500, are independent strings; no
     * code here ties them to num_banconote_vers or to each other.
     */
    private java.lang.String num_banc_vers_5;

    private java.lang.String num_banc_vers_10;

    private java.lang.String num_banc_vers_20;

    private java.lang.String num_banc_vers_50;

    private java.lang.String num_banc_vers_100;

    private java.lang.String num_banc_vers_200;

    private java.lang.String num_banc_vers_500;

    /**
     * num_banc_false and num_banc_sosp are more counts held as text, set and read independently of
     * the num_banc_vers_* group.
     */
    private java.lang.String num_banc_false;

    private java.lang.String num_banc_sosp;

    /**
     * code_line_assegno, importo_assegno and the other assegno fields are plain text with no
     * shared validation, so a bean may hold some of them and leave the rest null.
     */
    private java.lang.String code_line_assegno;

    private java.lang.String importo_assegno;

    private java.lang.String dt_ult_op;

    private java.lang.String conto_corr_accr;

    /**
     * The class defines no equals or hashCode. Two beans holding identical text, including the
     * same num_rif_op, therefore compare unequal and are distinct keys in a HashSet.
     */
    private java.lang.String num_rif_op;

    private java.lang.String num_progr_assegno;

    private java.lang.String num_tot_assegni_vers;

    private java.lang.String dt_emissione;

    private java.lang.String esito_op;

    private java.lang.String flag_di_stato;

    private java.lang.String note;

    /**
     * flag_completed and flag_closed are text rather than boolean, so a reader must compare
     * against the exact string the service sends; an absent flag is null, not false.
     */
    private java.lang.String flag_completed;

    private java.lang.String flag_closed;

    /**
     * cod_mex_ricevuti and mex_ricevuti are two independent strings; nothing here keeps a code
     * paired with its text.
     */
    private java.lang.String cod_mex_ricevuti;

    private java.lang.String mex_ricevuti;

    private java.lang.String cod_sottotipo_vers;

    private java.lang.String cod_descr_sott_vers;

    /**
     * The class is Serializable and declares no serialVersionUID, so Java computes one from the
     * class shape; adding or removing any field changes it.
     */
    private java.lang.String esito_versamento;

    /**
     * The bean deserializer registered in the stub needs this: it creates an empty object here and
     * fills it property by property through the setters below.
     */
    public DettaglioOpVersamentoOutcome() {
    }

    /**
     * Sets all forty-five fields in one step. Every parameter is a String, so a misplaced argument
     * still compiles and lands silently in the wrong field; keep the arguments in the field order,
     * id_versamento first and esito_versamento last.
     */
    public DettaglioOpVersamentoOutcome(
           java.lang.String id_versamento,
           java.lang.String cod_abi,
           java.lang.String id_esecuzione,
           java.lang.String dt_host,
           java.lang.String dt_gdf,
           java.lang.String num_righe_gdf,
           java.lang.String cod_atm,
           java.lang.String num_operazione,
           java.lang.String flag_trx,
           java.lang.String anom_s88_w78,
           java.lang.String anom_s89_w79,
           java.lang.String pan,
           java.lang.String inizio_periodo,
           java.lang.String nuovo_res_periodo,
           java.lang.String nuovo_res_sottoperiodo,
           java.lang.String importo_versato,
           java.lang.String tipo_versamento,
           java.lang.String num_banconote_vers,
           java.lang.String num_banc_vers_5,
           java.lang.String num_banc_vers_10,
           java.lang.String num_banc_vers_20,
           java.lang.String num_banc_vers_50,
           java.lang.String num_banc_vers_100,
           java.lang.String num_banc_vers_200,
           java.lang.String num_banc_vers_500,
           java.lang.String num_banc_false,
           java.lang.String num_banc_sosp,
           java.lang.String code_line_assegno,
           java.lang.String importo_assegno,
           java.lang.String dt_ult_op,
           java.lang.String conto_corr_accr,
           java.lang.String num_rif_op,
           java.lang.String num_progr_assegno,
           java.lang.String num_tot_assegni_vers,
           java.lang.String dt_emissione,
           java.lang.String esito_op,
           java.lang.String flag_di_stato,
           java.lang.String note,
           java.lang.String flag_completed,
           java.lang.String flag_closed,
           java.lang.String cod_mex_ricevuti,
           java.lang.String mex_ricevuti,
           java.lang.String cod_sottotipo_vers,
           java.lang.String cod_descr_sott_vers,
           java.lang.String esito_versamento) {
           // Each argument is assigned directly: null or empty text is stored as is, and because
           // String is immutable the caller's strings are shared without risk of later change.
           this.id_versamento = id_versamento;
           this.cod_abi = cod_abi;
           this.id_esecuzione = id_esecuzione;
           this.dt_host = dt_host;
           this.dt_gdf = dt_gdf;
           this.num_righe_gdf = num_righe_gdf;
           this.cod_atm = cod_atm;
           this.num_operazione = num_operazione;
           this.flag_trx = flag_trx;
           this.anom_s88_w78 = anom_s88_w78;
           this.anom_s89_w79 = anom_s89_w79;
           this.pan = pan;
           this.inizio_periodo = inizio_periodo;
           this.nuovo_res_periodo = nuovo_res_periodo;
           this.nuovo_res_sottoperiodo = nuovo_res_sottoperiodo;
           this.importo_versato = importo_versato;
           this.tipo_versamento = tipo_versamento;
           this.num_banconote_vers = num_banconote_vers;
           this.num_banc_vers_5 = num_banc_vers_5;
           this.num_banc_vers_10 = num_banc_vers_10;
           this.num_banc_vers_20 = num_banc_vers_20;
           this.num_banc_vers_50 = num_banc_vers_50;
           this.num_banc_vers_100 = num_banc_vers_100;
           this.num_banc_vers_200 = num_banc_vers_200;
           this.num_banc_vers_500 = num_banc_vers_500;
           this.num_banc_false = num_banc_false;
           this.num_banc_sosp = num_banc_sosp;
           this.code_line_assegno = code_line_assegno;
           this.importo_assegno = importo_assegno;
           this.dt_ult_op = dt_ult_op;
           this.conto_corr_accr = conto_corr_accr;
           this.num_rif_op = num_rif_op;
           this.num_progr_assegno = num_progr_assegno;
           this.num_tot_assegni_vers = num_tot_assegni_vers;
           this.dt_emissione = dt_emissione;
           this.esito_op = esito_op;
           this.flag_di_stato = flag_di_stato;
           this.note = note;
           this.flag_completed = flag_completed;
           this.flag_closed = flag_closed;
           this.cod_mex_ricevuti = cod_mex_ricevuti;
           this.mex_ricevuti = mex_ricevuti;
           this.cod_sottotipo_vers = cod_sottotipo_vers;
           this.cod_descr_sott_vers = cod_descr_sott_vers;
           // A field added to the class also needs a parameter and an assignment in this
           // constructor, or this constructor leaves it null.
           this.esito_versamento = esito_versamento;
    }

    /**
     * Each getter returns the stored reference unchanged, so a property that was never set comes
     * back as null rather than empty text.
     */
    public java.lang.String getId_versamento() {
        return id_versamento;
    }

    /**
     * Each setter replaces the field with no check. The getter and setter pair also names the
     * property the bean serializer reads and writes; under JavaBeans rules that name is
     * id_versamento here.
     */
    public void setId_versamento(java.lang.String id_versamento) {
        this.id_versamento = id_versamento;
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

    /**
     * Under JavaBeans naming, getAnom_s88_w78 maps to the property anom_s88_w78, because only the
     * first letter after "get" is lower-cased.
     */
    public java.lang.String getAnom_s88_w78() {
        return anom_s88_w78;
    }

    public void setAnom_s88_w78(java.lang.String anom_s88_w78) {
        this.anom_s88_w78 = anom_s88_w78;
    }

    public java.lang.String getAnom_s89_w79() {
        return anom_s89_w79;
    }

    public void setAnom_s89_w79(java.lang.String anom_s89_w79) {
        this.anom_s89_w79 = anom_s89_w79;
    }

    public java.lang.String getPan() {
        return pan;
    }

    public void setPan(java.lang.String pan) {
        this.pan = pan;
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

    /**
     * Returns the amount text. For arithmetic, check for null and then use new
     * java.math.BigDecimal(text): "12.50" gives 12.50, while "12,50" or empty text throws
     * NumberFormatException and null throws NullPointerException.
     */
    public java.lang.String getImporto_versato() {
        return importo_versato;
    }

    public void setImporto_versato(java.lang.String importo_versato) {
        this.importo_versato = importo_versato;
    }

    public java.lang.String getTipo_versamento() {
        return tipo_versamento;
    }

    public void setTipo_versamento(java.lang.String tipo_versamento) {
        this.tipo_versamento = tipo_versamento;
    }

    public java.lang.String getNum_banconote_vers() {
        return num_banconote_vers;
    }

    public void setNum_banconote_vers(java.lang.String num_banconote_vers) {
        this.num_banconote_vers = num_banconote_vers;
    }

    /**
     * Like its siblings up to num_banc_vers_500, this returns text: a count of "3" becomes 3 only
     * after Integer.parseInt, and null must be handled first.
     */
    public java.lang.String getNum_banc_vers_5() {
        return num_banc_vers_5;
    }

    public void setNum_banc_vers_5(java.lang.String num_banc_vers_5) {
        this.num_banc_vers_5 = num_banc_vers_5;
    }

    public java.lang.String getNum_banc_vers_10() {
        return num_banc_vers_10;
    }

    public void setNum_banc_vers_10(java.lang.String num_banc_vers_10) {
        this.num_banc_vers_10 = num_banc_vers_10;
    }

    public java.lang.String getNum_banc_vers_20() {
        return num_banc_vers_20;
    }

    public void setNum_banc_vers_20(java.lang.String num_banc_vers_20) {
        this.num_banc_vers_20 = num_banc_vers_20;
    }

    public java.lang.String getNum_banc_vers_50() {
        return num_banc_vers_50;
    }

    public void setNum_banc_vers_50(java.lang.String num_banc_vers_50) {
        this.num_banc_vers_50 = num_banc_vers_50;
    }

    public java.lang.String getNum_banc_vers_100() {
        return num_banc_vers_100;
    }

    public void setNum_banc_vers_100(java.lang.String num_banc_vers_100) {
        this.num_banc_vers_100 = num_banc_vers_100;
    }

    public java.lang.String getNum_banc_vers_200() {
        return num_banc_vers_200;
    }

    public void setNum_banc_vers_200(java.lang.String num_banc_vers_200) {
        this.num_banc_vers_200 = num_banc_vers_200;
    }

    public java.lang.String getNum_banc_vers_500() {
        return num_banc_vers_500;
    }

    public void setNum_banc_vers_500(java.lang.String num_banc_vers_500) {
        this.num_banc_vers_500 = num_banc_vers_500;
    }

    public java.lang.String getNum_banc_false() {
        return num_banc_false;
    }

    public void setNum_banc_false(java.lang.String num_banc_false) {
        this.num_banc_false = num_banc_false;
    }

    public java.lang.String getNum_banc_sosp() {
        return num_banc_sosp;
    }

    public void setNum_banc_sosp(java.lang.String num_banc_sosp) {
        this.num_banc_sosp = num_banc_sosp;
    }

    public java.lang.String getCode_line_assegno() {
        return code_line_assegno;
    }

    public void setCode_line_assegno(java.lang.String code_line_assegno) {
        this.code_line_assegno = code_line_assegno;
    }

    /**
     * importo_assegno is separate from importo_versato, and neither getter derives one from the
     * other.
     */
    public java.lang.String getImporto_assegno() {
        return importo_assegno;
    }

    public void setImporto_assegno(java.lang.String importo_assegno) {
        this.importo_assegno = importo_assegno;
    }

    public java.lang.String getDt_ult_op() {
        return dt_ult_op;
    }

    public void setDt_ult_op(java.lang.String dt_ult_op) {
        this.dt_ult_op = dt_ult_op;
    }

    public java.lang.String getConto_corr_accr() {
        return conto_corr_accr;
    }

    public void setConto_corr_accr(java.lang.String conto_corr_accr) {
        this.conto_corr_accr = conto_corr_accr;
    }

    public java.lang.String getNum_rif_op() {
        return num_rif_op;
    }

    public void setNum_rif_op(java.lang.String num_rif_op) {
        this.num_rif_op = num_rif_op;
    }

    public java.lang.String getNum_progr_assegno() {
        return num_progr_assegno;
    }

    public void setNum_progr_assegno(java.lang.String num_progr_assegno) {
        this.num_progr_assegno = num_progr_assegno;
    }

    public java.lang.String getNum_tot_assegni_vers() {
        return num_tot_assegni_vers;
    }

    public void setNum_tot_assegni_vers(java.lang.String num_tot_assegni_vers) {
        this.num_tot_assegni_vers = num_tot_assegni_vers;
    }

    public java.lang.String getDt_emissione() {
        return dt_emissione;
    }

    public void setDt_emissione(java.lang.String dt_emissione) {
        this.dt_emissione = dt_emissione;
    }

    /**
     * esito_op and esito_versamento are two separate text fields; this class keeps both and
     * derives neither from the other.
     */
    public java.lang.String getEsito_op() {
        return esito_op;
    }

    public void setEsito_op(java.lang.String esito_op) {
        this.esito_op = esito_op;
    }

    public java.lang.String getFlag_di_stato() {
        return flag_di_stato;
    }

    public void setFlag_di_stato(java.lang.String flag_di_stato) {
        this.flag_di_stato = flag_di_stato;
    }

    public java.lang.String getNote() {
        return note;
    }

    public void setNote(java.lang.String note) {
        this.note = note;
    }

    /**
     * Returns the flag text as is. Put the literal on the left, as in
     * LITERAL.equals(getFlag_completed()), which is null-safe; calling equals on the returned
     * value throws NullPointerException when the flag is absent.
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

    public java.lang.String getCod_sottotipo_vers() {
        return cod_sottotipo_vers;
    }

    public void setCod_sottotipo_vers(java.lang.String cod_sottotipo_vers) {
        this.cod_sottotipo_vers = cod_sottotipo_vers;
    }

    public java.lang.String getCod_descr_sott_vers() {
        return cod_descr_sott_vers;
    }

    public void setCod_descr_sott_vers(java.lang.String cod_descr_sott_vers) {
        this.cod_descr_sott_vers = cod_descr_sott_vers;
    }

    /**
     * Last property of the bean. Like every getter here it has no side effect, so the serializer
     * may call it any number of times.
     */
    public java.lang.String getEsito_versamento() {
        return esito_versamento;
    }

    /**
     * A bean received from the service is a local object filled by the deserializer, so setters
     * change only this object.
     */
    public void setEsito_versamento(java.lang.String esito_versamento) {
        this.esito_versamento = esito_versamento;
    }
}
