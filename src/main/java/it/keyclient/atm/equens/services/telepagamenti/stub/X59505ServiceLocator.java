// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.equens.services.telepagamenti.stub;

/**
 * Hands out X59505Port ports. The connector passes the configured endpoint URL; the address below
 * is only the default of the no-argument getter.
 */
public class X59505ServiceLocator extends org.apache.axis.client.Service implements X59505Service {

    private java.lang.String X59505Port_address = "http://localhost:8080/X59505Service";

    public java.lang.String getX59505PortAddress() {
        return X59505Port_address;
    }

    public X59505Port getX59505Port() throws javax.xml.rpc.ServiceException {
        try {
            return getX59505Port(new java.net.URL(X59505Port_address));
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    public X59505Port getX59505Port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return new X59505BindingStub(portAddress, this);
    }
}
