/*
 * JAX-RPC service contract that reports the AllineamentoAnagrafica endpoint address and returns a
 * stub for it, either at the default address or at a URL the caller supplies.
 */
package com.meltalio.wws.allineamentoAnagrafica.engine;

public interface AllineamentoAnagraficaService extends javax.xml.rpc.Service {

/**
 * WWS Anagrafica ATM
 */
    public java.lang.String getAllineamentoAnagraficaAddress();

    public com.meltalio.wws.allineamentoAnagrafica.engine.AllineamentoAnagrafica getAllineamentoAnagrafica() throws javax.xml.rpc.ServiceException;

    /**
     * Uses portAddress in place of the default address, and fails with ServiceException like the
     * no-argument form.
     */
    public com.meltalio.wws.allineamentoAnagrafica.engine.AllineamentoAnagrafica getAllineamentoAnagrafica(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
