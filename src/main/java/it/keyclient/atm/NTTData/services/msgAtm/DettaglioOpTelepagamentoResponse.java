// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Answer of dettaglioOpTelepagamento: the result code and description, and the detail itself.
 */
public class DettaglioOpTelepagamentoResponse implements java.io.Serializable {
    /**
     * Result code kept as plain text; this class gives no value a meaning, so whoever reads the
     * response decides what counts as success.
     */
    private java.lang.String codiceEsito;

    private java.lang.String descrizioneEsito;

    /**
     * Holds the operation detail. It stays null until setResponse is called, and the no-argument
     * constructor leaves all three fields null for the bean deserializer to fill through the
     * setters.
     */
    private it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoOutcome response;

    public DettaglioOpTelepagamentoResponse() {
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

    public it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoOutcome getResponse() {
        return response;
    }

    public void setResponse(it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoOutcome response) {
        this.response = response;
    }
}
