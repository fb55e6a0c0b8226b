/*
 * JAX-RPC service contract that reports the endpoint address and returns
 * AllineamentoAnagraficaService stubs from this package, either at the default address or at a URL
 * the caller supplies; both getters may throw ServiceException.
 */
package com.meltalio.wws_11.allineamentoAnagrafica.engine;

public interface AllineamentoAnagraficaServiceService extends javax.xml.rpc.Service {

/**
 * WWS Anagrafica ATM
 */
    public java.lang.String getAllineamentoAnagraficaServiceAddress();

    public com.meltalio.wws_11.allineamentoAnagrafica.engine.AllineamentoAnagraficaService getAllineamentoAnagraficaService() throws javax.xml.rpc.ServiceException;

    public com.meltalio.wws_11.allineamentoAnagrafica.engine.AllineamentoAnagraficaService getAllineamentoAnagraficaService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
