/*
 * Remote contract that sends one AnagraficaAtm bean to the service and returns an int, or fails
 * with RemoteException.
 */
package com.meltalio.wws.allineamentoAnagrafica.engine;

public interface AllineamentoAnagrafica extends java.rmi.Remote {
    public int allineamentoAnagrafica(com.meltalio.wws.allineamentoAnagrafica.bean.AnagraficaAtm anagraficaATM) throws java.rmi.RemoteException;
}
