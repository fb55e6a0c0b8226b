// The product's Axis 1.4 client class, re-written from its callers.
package com.meltalio.wws.scambioTicket.engine;

/**
 * Hands out ScambioTicketService ports. The connector passes the configured endpoint URL; the
 * address below is only the default of the no-argument getter.
 */
public class ScambioTicketServiceServiceLocator extends org.apache.axis.client.Service implements ScambioTicketServiceService {

    private java.lang.String ScambioTicketService_address = "http://localhost:8080/wws/services/ScambioTicketService";

    public java.lang.String getScambioTicketServiceAddress() {
        return ScambioTicketService_address;
    }

    public ScambioTicketService getScambioTicketService() throws javax.xml.rpc.ServiceException {
        try {
            return getScambioTicketService(new java.net.URL(ScambioTicketService_address));
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    public ScambioTicketService getScambioTicketService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return new ScambioTicketServiceSoapBindingStub(portAddress, this);
    }
}
