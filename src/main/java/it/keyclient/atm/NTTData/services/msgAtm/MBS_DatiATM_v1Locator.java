// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Hands out MBS_DatiATM_v1_0 ports. The connector passes the configured endpoint URL; the
 * address below is only the default of the no-argument getter.
 */
public class MBS_DatiATM_v1Locator extends org.apache.axis.client.Service implements MBS_DatiATM_v1 {

    private java.lang.String MBS_DatiATM_v1_port_address = "http://localhost:8080/MBS_DatiATM_v1";

    public java.lang.String getMBS_DatiATM_v1_portAddress() {
        return MBS_DatiATM_v1_port_address;
    }

    public MBS_DatiATM_v1_0 getMBS_DatiATM_v1_port() throws javax.xml.rpc.ServiceException {
        try {
            return getMBS_DatiATM_v1_port(new java.net.URL(MBS_DatiATM_v1_port_address));
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    public MBS_DatiATM_v1_0 getMBS_DatiATM_v1_port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return new MBS_DatiATM_v1_0_SOAP11BindingStub(portAddress, this);
    }
}
