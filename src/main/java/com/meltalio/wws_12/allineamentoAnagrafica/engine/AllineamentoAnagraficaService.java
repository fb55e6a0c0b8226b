/*
 * Remote contract that takes this package's own AnagraficaAtm bean, not a same-named class from
 * another package, and returns an int.
 */
package com.meltalio.wws_12.allineamentoAnagrafica.engine;

public interface AllineamentoAnagraficaService extends java.rmi.Remote {
    public int allineamentoAnagrafica(com.meltalio.wws_12.allineamentoAnagrafica.bean.AnagraficaAtm anagraficaATM) throws java.rmi.RemoteException;
}
