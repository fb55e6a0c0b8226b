package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Interfaccia di servizio per i dati ATM del MBS
 */
public interface MBS_DatiATM_v1_0 extends java.rmi.Remote {

    /**
     * Servizio per la ricerca delle operazioni.
     */
    public RicercaOperazioniResponse ricercaOperazioni(RicercaOperazioniRequest request) throws java.rmi.RemoteException, RicercaOperazioniBusinessFault, RicercaOperazioniSystemFault;

    /**
     * Servizio per l'estrazione del dettaglio operazione di tipo
     * "prelievo"
     */
    public DettaglioOpPrelievoResponse dettaglioOpPrelievo(DettaglioOpPrelievoRequest request) throws java.rmi.RemoteException, DettaglioOpPrelievoBusinessFault, DettaglioOpPrelievoSystemFault;

    /**
     * Servizio per l'estrazione del dettaglio operazione di tipo
     * "telepagamento"
     */
    public DettaglioOpTelepagamentoResponse dettaglioOpTelepagamento(DettaglioOpTelepagamentoRequest request) throws java.rmi.RemoteException, DettaglioOpTelepagamentoBusinessFault, DettaglioOpTelepagamentoSystemFault;

    /**
     * Servizio per l'estrazione del dettaglio operazione di tipo
     * "versamento"
     */
    public DettaglioOpVersamentoResponse dettaglioOpVersamento(DettaglioOpVersamentoRequest request) throws java.rmi.RemoteException, DettaglioOpVersamentoBusinessFault, DettaglioOpVersamentoSystemFault;

    /**
     * Servizio per l'estrazione del dettaglio operazione di tipo
     * "inquiry"
     */
    public DettaglioOpInquiryResponse dettaglioOpInquiry(DettaglioOpInquiryRequest request) throws java.rmi.RemoteException, DettaglioOpInquiryBusinessFault, DettaglioOpInquirySystemFault;
}
