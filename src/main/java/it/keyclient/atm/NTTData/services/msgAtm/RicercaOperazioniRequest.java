// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Search criteria of ricercaOperazioni. Dates are in the request date and hour format.
 */
public class RicercaOperazioniRequest implements java.io.Serializable {
    /**
     * The setter keeps the caller's array, so editing that array afterwards changes this request.
     */
    private java.lang.String[] ABIList;

    /**
     * dataDa and dataA are plain strings; no format or order check happens here, so any text
     * passes through.
     */
    private java.lang.String dataDa;

    private java.lang.String dataA;

    private java.lang.String codiceAtm;

    private java.lang.String codiceTipoOperazione;

    private java.lang.String codiceSottotipoOperazione;

    private java.lang.String numeroOperazione;

    private java.lang.String esitoOperazione;

    private java.lang.String pan;

    private java.lang.String servizioTelepag;

    /**
     * Primitive int, so it can never be absent: a request whose limit was never set carries 0.
     */
    private int rowLimit;

    /**
     * Null until setContestoSicurezza runs; the request keeps the Contesto object itself, not its
     * values.
     */
    private it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto contestoSicurezza;

    /**
     * Holds the same way as contestoSicurezza: the OrigineDatiIn reference is kept, so later
     * changes to it show up here.
     */
    private it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn origineDatiIn;

    /**
     * Default constructor only: every field must be filled through setters, one at a time.
     */
    public RicercaOperazioniRequest() {
    }

    /**
     * Returns the stored array, not a copy.
     */
    public java.lang.String[] getABIList() {
        return ABIList;
    }

    /**
     * Accepts null or an empty array alike; nothing here tells them apart or checks the codes
     * inside.
     */
    public void setABIList(java.lang.String[] ABIList) {
        this.ABIList = ABIList;
    }

    public java.lang.String getDataDa() {
        return dataDa;
    }

    /**
     * No parsing: the text set here is exactly what getDataDa returns.
     */
    public void setDataDa(java.lang.String dataDa) {
        this.dataDa = dataDa;
    }

    public java.lang.String getDataA() {
        return dataA;
    }

    public void setDataA(java.lang.String dataA) {
        this.dataA = dataA;
    }

    public java.lang.String getCodiceAtm() {
        return codiceAtm;
    }

    public void setCodiceAtm(java.lang.String codiceAtm) {
        this.codiceAtm = codiceAtm;
    }

    public java.lang.String getCodiceTipoOperazione() {
        return codiceTipoOperazione;
    }

    public void setCodiceTipoOperazione(java.lang.String codiceTipoOperazione) {
        this.codiceTipoOperazione = codiceTipoOperazione;
    }

    public java.lang.String getCodiceSottotipoOperazione() {
        return codiceSottotipoOperazione;
    }

    public void setCodiceSottotipoOperazione(java.lang.String codiceSottotipoOperazione) {
        this.codiceSottotipoOperazione = codiceSottotipoOperazione;
    }

    public java.lang.String getNumeroOperazione() {
        return numeroOperazione;
    }

    public void setNumeroOperazione(java.lang.String numeroOperazione) {
        this.numeroOperazione = numeroOperazione;
    }

    public java.lang.String getEsitoOperazione() {
        return esitoOperazione;
    }

    public void setEsitoOperazione(java.lang.String esitoOperazione) {
        this.esitoOperazione = esitoOperazione;
    }

    public java.lang.String getPan() {
        return pan;
    }

    /**
     * Stored and returned unchanged, with no masking or length check in this class.
     */
    public void setPan(java.lang.String pan) {
        this.pan = pan;
    }

    public java.lang.String getServizioTelepag() {
        return servizioTelepag;
    }

    public void setServizioTelepag(java.lang.String servizioTelepag) {
        this.servizioTelepag = servizioTelepag;
    }

    public int getRowLimit() {
        return rowLimit;
    }

    /**
     * Any int is accepted, including 0 and negatives; nothing here bounds it.
     */
    public void setRowLimit(int rowLimit) {
        this.rowLimit = rowLimit;
    }

    public it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto getContestoSicurezza() {
        return contestoSicurezza;
    }

    /**
     * No copy is made; the Contesto passed in is shared with the caller.
     */
    public void setContestoSicurezza(it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto contestoSicurezza) {
        this.contestoSicurezza = contestoSicurezza;
    }

    public it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn getOrigineDatiIn() {
        return origineDatiIn;
    }

    /**
     * Likewise shares the caller's OrigineDatiIn.
     */
    public void setOrigineDatiIn(it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn origineDatiIn) {
        this.origineDatiIn = origineDatiIn;
    }
}
