// The product's Axis 1.4 client class, re-written from its callers.
package com.meltalio.wws_14.allineamentoAnagrafica.engine;

/**
 * Hands out AllineamentoAnagraficaService ports of version 1.4. The connector passes the configured
 * endpoint URL; the address below is only the default of the no-argument getter.
 */
public class AllineamentoAnagraficaServiceServiceLocator extends org.apache.axis.client.Service implements AllineamentoAnagraficaServiceService {

    private java.lang.String AllineamentoAnagraficaService_address = "http://localhost:8080/wws/services/AllineamentoAnagraficaService";

    public java.lang.String getAllineamentoAnagraficaServiceAddress() {
        return AllineamentoAnagraficaService_address;
    }

    public AllineamentoAnagraficaService getAllineamentoAnagraficaService() throws javax.xml.rpc.ServiceException {
        try {
            return getAllineamentoAnagraficaService(new java.net.URL(AllineamentoAnagraficaService_address));
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    public AllineamentoAnagraficaService getAllineamentoAnagraficaService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return new AllineamentoAnagraficaServiceSoapBindingStub(portAddress, this);
    }
}
