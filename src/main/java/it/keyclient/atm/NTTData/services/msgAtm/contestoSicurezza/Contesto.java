// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza;

/**
 * Security context sent with every request: calling user and application.
 */
public class Contesto implements java.io.Serializable {
    private java.lang.String utente;

    private java.lang.String applicazione;

    public Contesto() {
    }

    public Contesto(
           java.lang.String utente,
           java.lang.String applicazione) {
           this.utente = utente;
           this.applicazione = applicazione;
    }

    public java.lang.String getUtente() {
        return utente;
    }

    public void setUtente(java.lang.String utente) {
        this.utente = utente;
    }

    public java.lang.String getApplicazione() {
        return applicazione;
    }

    public void setApplicazione(java.lang.String applicazione) {
        this.applicazione = applicazione;
    }
}
