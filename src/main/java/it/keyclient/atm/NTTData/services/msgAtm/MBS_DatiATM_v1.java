/*
 * JAX-RPC service interface that gives the configured ATM data port address and returns port
 * stubs, either for the default address or for a given URL.
 */
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Service Interface
 */
public interface MBS_DatiATM_v1 extends javax.xml.rpc.Service {
    public java.lang.String getMBS_DatiATM_v1_portAddress();

    public MBS_DatiATM_v1_0 getMBS_DatiATM_v1_port() throws javax.xml.rpc.ServiceException;

    public MBS_DatiATM_v1_0 getMBS_DatiATM_v1_port(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
