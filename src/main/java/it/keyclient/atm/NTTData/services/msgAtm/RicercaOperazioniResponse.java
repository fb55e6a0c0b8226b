// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Answer of ricercaOperazioni.
 */
public class RicercaOperazioniResponse implements java.io.Serializable {
    private it.keyclient.atm.NTTData.services.msgAtm.ResponseRicercaOperazioni response;

    public RicercaOperazioniResponse() {
    }

    public it.keyclient.atm.NTTData.services.msgAtm.ResponseRicercaOperazioni getResponse() {
        return response;
    }

    public void setResponse(it.keyclient.atm.NTTData.services.msgAtm.ResponseRicercaOperazioni response) {
        this.response = response;
    }
}
