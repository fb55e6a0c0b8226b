// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Body of the ricercaOperazioni answer: result code and description, total and the operations found.
 */
public class ResponseRicercaOperazioni implements java.io.Serializable {
    /**
     * Plain holder with no checks: every field stays null or 0 until its setter runs.
     */
    private java.lang.String codiceEsito;

    private java.lang.String descrizioneEsito;

    /**
     * Nothing here ties this count to the length of outcome, so the two can differ.
     */
    private int totaleRisultati;

    private it.keyclient.atm.NTTData.services.msgAtm.ElencoOperazioni[] outcome;

    public ResponseRicercaOperazioni() {
    }

    public java.lang.String getCodiceEsito() {
        return codiceEsito;
    }

    public void setCodiceEsito(java.lang.String codiceEsito) {
        this.codiceEsito = codiceEsito;
    }

    public java.lang.String getDescrizioneEsito() {
        return descrizioneEsito;
    }

    public void setDescrizioneEsito(java.lang.String descrizioneEsito) {
        this.descrizioneEsito = descrizioneEsito;
    }

    public int getTotaleRisultati() {
        return totaleRisultati;
    }

    public void setTotaleRisultati(int totaleRisultati) {
        this.totaleRisultati = totaleRisultati;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its items change this object
     * too.
     */
    public it.keyclient.atm.NTTData.services.msgAtm.ElencoOperazioni[] getOutcome() {
        return outcome;
    }

    /**
     * Keeps the caller's array reference; null is accepted and later read back as null.
     */
    public void setOutcome(it.keyclient.atm.NTTData.services.msgAtm.ElencoOperazioni[] outcome) {
        this.outcome = outcome;
    }
}
