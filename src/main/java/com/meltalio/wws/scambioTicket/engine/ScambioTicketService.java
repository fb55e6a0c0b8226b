/*
 * Remote contract with four operations on an OrdineAssistenza, each naming the order by
 * idOrdineAssistenza together with codiceBanca, codiceFiliale and codiceATM, each returning an int
 * and each able to fail with RemoteException.
 */
package com.meltalio.wws.scambioTicket.engine;

public interface ScambioTicketService extends java.rmi.Remote {
    public int apriOrdineAssistenza(java.lang.String idOrdineAssistenza, java.lang.String codiceBanca, java.lang.String codiceFiliale, java.lang.String codiceATM, java.lang.String descrizioneEsterna, java.lang.String descrizioneInterna, java.lang.String utente, int priorita) throws java.rmi.RemoteException;
    /**
     * Keeps the argument order of apriOrdineAssistenza, but ends with an int stato instead of
     * utente and priorita.
     */
    public int aggiornaOrdineAssistenza(java.lang.String idOrdineAssistenza, java.lang.String codiceBanca, java.lang.String codiceFiliale, java.lang.String codiceATM, java.lang.String descrizioneEsterna, java.lang.String descrizioneInterna, int stato) throws java.rmi.RemoteException;
    /**
     * Unlike apri and aggiorna, recedi and evadi take codiceBanca, codiceFiliale and codiceATM
     * first and idOrdineAssistenza fourth, and since all are Strings a swapped argument still
     * compiles.
     */
    public int recediOrdineAssistenza(java.lang.String codiceBanca, java.lang.String codiceFiliale, java.lang.String codiceATM, java.lang.String idOrdineAssistenza, java.lang.String utente, java.util.Calendar dataEvento, int idCausaleEsitoNonAbilitazione) throws java.rmi.RemoteException;
    public int evadiOrdineAssistenza(java.lang.String codiceBanca, java.lang.String codiceFiliale, java.lang.String codiceATM, java.lang.String idOrdineAssistenza, java.lang.String utente, java.util.Calendar dataEvento, int idCausaleEsitoEvasione) throws java.rmi.RemoteException;
}
