// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.host.services.stub;

/**
 * Hands out KC00C010 ports of the host. The callers pass the configured endpoint URL; the address
 * below is only the default of the no-argument getter.
 */
public class KC00C010ServiceLocator extends org.apache.axis.client.Service implements KC00C010Service {

    private java.lang.String KC00C010Port_address = "http://localhost:8080/KC00C010Service";

    public java.lang.String getKC00C010PortAddress() {
        return KC00C010Port_address;
    }

    public KC00C010Port_PortType getKC00C010Port() throws javax.xml.rpc.ServiceException {
        try {
            return getKC00C010Port(new java.net.URL(KC00C010Port_address));
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    public KC00C010Port_PortType getKC00C010Port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return new KC00C010BindingStub(portAddress, this);
    }
}
