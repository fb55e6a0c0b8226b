// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.host.services.stub;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;

/**
 * SOAP client of the host's KC00C010 port: sends one text area and returns the host's answer.
 */
public class KC00C010BindingStub extends org.apache.axis.client.Stub implements KC00C010Port_PortType {

    /**
     * Qualifies only the operation name. The input and the result are plain xsd:string, so no type
     * mappings are registered.
     */
    private static final String NS = "http://stub.services.host.atm.keyclient.it";

    public KC00C010BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Builds a fresh Call on every invocation from the cached endpoint and the optional cached
     * timeout. It sends the text as the single unqualified parameter "input" and returns the
     * host's string.
     */
    public String KC00C010Operation(String input) throws java.rmi.RemoteException {
        Call call;
        try {
            call = super._createCall();
        } catch (javax.xml.rpc.ServiceException e) {
            // Wrapping in AxisFault keeps setup failures within RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
        call.setTargetEndpointAddress(super.cachedEndpoint);
        if (super.cachedTimeout != null) {
            call.setTimeout(super.cachedTimeout);
        }
        call.setOperationName(new QName(NS, "KC00C010Operation"));
        call.addParameter(new QName("", "input"), Constants.XSD_STRING, ParameterMode.IN);
        call.setReturnType(Constants.XSD_STRING, String.class);
        Object resp = call.invoke(new Object[] {input});
        if (resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) resp;
        }
        // A direct cast is enough because the return type is declared as xsd:string mapped to
        // String.
        return (String) resp;
    }
}
