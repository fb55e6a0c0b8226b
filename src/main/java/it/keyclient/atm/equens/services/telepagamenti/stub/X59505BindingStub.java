// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.equens.services.telepagamenti.stub;

import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_list;
import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_listSearch_key;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP client of the X59505Port: sends the search key and returns the payments found.
 */
public class X59505BindingStub extends org.apache.axis.client.Stub implements X59505Port {

    /**
     * Namespace of the operation name and of all four registered XML types; only the parameter
     * name is unqualified. Changing it changes every qualified name this stub sends and expects
     * back.
     */
    private static final String NS = "http://stub.telepagamenti.services.equens.atm.keyclient.it";

    /**
     * Only stores the endpoint and the owning service in the Stub fields. Each call to
     * x59505Operation builds its own Call from them, so a timeout set on the stub later still
     * applies.
     */
    public X59505BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    public ProgramInterfaceWsget_list_outRicarica_tel[] x59505Operation(ProgramInterfaceWs_get_list request) throws java.rmi.RemoteException {
        Call call;
        try {
            // A ServiceException is wrapped in AxisFault, which is a RemoteException, so callers
            // see one exception type for both setup and transport failures.
            call = super._createCall();
        } catch (javax.xml.rpc.ServiceException e) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
        call.setTargetEndpointAddress(super.cachedEndpoint);
        // Without a cached timeout, the Call keeps the Axis default.
        if (super.cachedTimeout != null) {
            call.setTimeout(super.cachedTimeout);
        }
        QName requestType = new QName(NS, "ProgramInterfaceWs_get_list");
        QName responseType = new QName(NS, "ArrayOfProgramInterfaceWsget_list_outRicarica_tel");
        // Bean mappings for the request, the search key type and one result element, plus the
        // array mapping of the return type below. They are registered again on every invocation
        // because the Call is built fresh each time.
        call.registerTypeMapping(ProgramInterfaceWs_get_list.class, requestType, BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(ProgramInterfaceWs_get_listSearch_key.class, new QName(NS, "ProgramInterfaceWs_get_listSearch_key"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(ProgramInterfaceWsget_list_outRicarica_tel.class, new QName(NS, "ProgramInterfaceWsget_list_outRicarica_tel"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.registerTypeMapping(ProgramInterfaceWsget_list_outRicarica_tel[].class, responseType, ArraySerializerFactory.class, ArrayDeserializerFactory.class);
        call.setOperationName(new QName(NS, "X59505Operation"));
        call.addParameter(new QName("", "request"), requestType, ProgramInterfaceWs_get_list.class, ParameterMode.IN);
        call.setReturnType(responseType, ProgramInterfaceWsget_list_outRicarica_tel[].class);
        // The one-element argument array matches the single IN parameter declared above. A
        // RemoteException handed back as the result is rethrown rather than cast.
        Object resp = call.invoke(new Object[] {request});
        if (resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) resp;
        }
        // JavaUtils.convert coerces the deserialized value to the declared array type before the
        // cast.
        return (ProgramInterfaceWsget_list_outRicarica_tel[]) org.apache.axis.utils.JavaUtils.convert(resp, ProgramInterfaceWsget_list_outRicarica_tel[].class);
    }
}
