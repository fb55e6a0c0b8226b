// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * One operation in the list returned by ricercaOperazioni. dt_gdf is the response date-time text.
 */
public class ElencoOperazioni implements java.io.Serializable {
    /**
     * Every field of a list entry is a String. Amounts such as importo and commissione therefore
     * reach callers as unparsed text, and they may be null when the reply omits them.
     */
    private java.lang.String id_op;

    private java.lang.String cod_abi;

    private java.lang.String id_esecuzione;

    private java.lang.String dt_gdf;

    private java.lang.String cod_tip_op;

    private java.lang.String desc_tip_op;

    private java.lang.String cod_sottotip_op;

    private java.lang.String desc_sottotip_op;

    private java.lang.String num_operazione;

    private java.lang.String esito_op;

    private java.lang.String note;

    private java.lang.String cod_atm;

    /**
     * pan_2a_traccia is stored and returned exactly as received; this class does no masking or
     * formatting.
     */
    private java.lang.String pan_2a_traccia;

    private java.lang.String importo;

    private java.lang.String commissione;

    private java.lang.String servizio_telepag;

    /**
     * The BeanDeserializerFactory registered for this class in the stub uses this constructor: it
     * builds the entry empty and fills it through the setters.
     */
    public ElencoOperazioni() {
    }

    /**
     * All sixteen parameters are Strings, so passing two of them in the wrong order still
     * compiles. The order must follow the field list, id_op first and servizio_telepag last.
     */
    public ElencoOperazioni(
           java.lang.String id_op,
           java.lang.String cod_abi,
           java.lang.String id_esecuzione,
           java.lang.String dt_gdf,
           java.lang.String cod_tip_op,
           java.lang.String desc_tip_op,
           java.lang.String cod_sottotip_op,
           java.lang.String desc_sottotip_op,
           java.lang.String num_operazione,
           java.lang.String esito_op,
           java.lang.String note,
           java.lang.String cod_atm,
           java.lang.String pan_2a_traccia,
           java.lang.String importo,
           java.lang.String commissione,
           java.lang.String servizio_telepag) {
           // Each argument is assigned as given: null stays null and nothing is trimmed or
           // checked.
           this.id_op = id_op;
           this.cod_abi = cod_abi;
           this.id_esecuzione = id_esecuzione;
           this.dt_gdf = dt_gdf;
           this.cod_tip_op = cod_tip_op;
           this.desc_tip_op = desc_tip_op;
           this.cod_sottotip_op = cod_sottotip_op;
           this.desc_sottotip_op = desc_sottotip_op;
           this.num_operazione = num_operazione;
           this.esito_op = esito_op;
           this.note = note;
           this.cod_atm = cod_atm;
           this.pan_2a_traccia = pan_2a_traccia;
           this.importo = importo;
           this.commissione = commissione;
           this.servizio_telepag = servizio_telepag;
    }

    /**
     * The getter and setter pairs define the bean properties the serializer uses. By JavaBeans
     * naming, getId_op yields the property id_op, so renaming a method changes the property name
     * the bean serializer works with.
     */
    public java.lang.String getId_op() {
        return id_op;
    }

    public void setId_op(java.lang.String id_op) {
        this.id_op = id_op;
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

    /**
     * Returns the date-time text unchanged; turning it into a date is left to the caller.
     */
    public java.lang.String getDt_gdf() {
        return dt_gdf;
    }

    public void setDt_gdf(java.lang.String dt_gdf) {
        this.dt_gdf = dt_gdf;
    }

    public java.lang.String getCod_tip_op() {
        return cod_tip_op;
    }

    public void setCod_tip_op(java.lang.String cod_tip_op) {
        this.cod_tip_op = cod_tip_op;
    }

    public java.lang.String getDesc_tip_op() {
        return desc_tip_op;
    }

    public void setDesc_tip_op(java.lang.String desc_tip_op) {
        this.desc_tip_op = desc_tip_op;
    }

    public java.lang.String getCod_sottotip_op() {
        return cod_sottotip_op;
    }

    public void setCod_sottotip_op(java.lang.String cod_sottotip_op) {
        this.cod_sottotip_op = cod_sottotip_op;
    }

    public java.lang.String getDesc_sottotip_op() {
        return desc_sottotip_op;
    }

    public void setDesc_sottotip_op(java.lang.String desc_sottotip_op) {
        this.desc_sottotip_op = desc_sottotip_op;
    }

    public java.lang.String getNum_operazione() {
        return num_operazione;
    }

    public void setNum_operazione(java.lang.String num_operazione) {
        this.num_operazione = num_operazione;
    }

    public java.lang.String getEsito_op() {
        return esito_op;
    }

    public void setEsito_op(java.lang.String esito_op) {
        this.esito_op = esito_op;
    }

    public java.lang.String getNote() {
        return note;
    }

    public void setNote(java.lang.String note) {
        this.note = note;
    }

    public java.lang.String getCod_atm() {
        return cod_atm;
    }

    public void setCod_atm(java.lang.String cod_atm) {
        this.cod_atm = cod_atm;
    }

    public java.lang.String getPan_2a_traccia() {
        return pan_2a_traccia;
    }

    public void setPan_2a_traccia(java.lang.String pan_2a_traccia) {
        this.pan_2a_traccia = pan_2a_traccia;
    }

    /**
     * Amount as text. With no numeric type here, comparing two values compares strings unless the
     * caller parses them first.
     */
    public java.lang.String getImporto() {
        return importo;
    }

    public void setImporto(java.lang.String importo) {
        this.importo = importo;
    }

    public java.lang.String getCommissione() {
        return commissione;
    }

    public void setCommissione(java.lang.String commissione) {
        this.commissione = commissione;
    }

    public java.lang.String getServizio_telepag() {
        return servizio_telepag;
    }

    /**
     * Like every setter here, it replaces the field outright, so the same entry object can be
     * refilled and reused.
     */
    public void setServizio_telepag(java.lang.String servizio_telepag) {
        this.servizio_telepag = servizio_telepag;
    }
}
