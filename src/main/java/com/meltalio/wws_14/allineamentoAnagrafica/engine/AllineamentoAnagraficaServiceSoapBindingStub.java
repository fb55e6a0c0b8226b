// The product's Axis 1.4 client class, re-written from its callers.
package com.meltalio.wws_14.allineamentoAnagrafica.engine;

import com.meltalio.wws_14.allineamentoAnagrafica.bean.AnagraficaAtm;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP client of the AllineamentoAnagraficaService port, version 1.4: sends one ATM registry
 * record and returns the service's int result code.
 */
public class AllineamentoAnagraficaServiceSoapBindingStub extends org.apache.axis.client.Stub implements AllineamentoAnagraficaService {

    /**
     * Namespace for the operation name; the record's type is named in the separate 1.4 bean
     * namespace below.
     */
    private static final String NS = "http://engine.allineamentoAnagrafica.wws_14.meltalio.com";

    public AllineamentoAnagraficaServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Takes the wws_14 AnagraficaAtm, so a 1.3 record cannot be passed here; the two records are
     * different classes.
     */
    public int allineamentoAnagrafica(AnagraficaAtm anagraficaATM) throws java.rmi.RemoteException {
        Call call;
        try {
            // A new Call per invocation, so the type mapping and the parameter below are set up
            // fresh each time.
            call = super._createCall();
        } catch (javax.xml.rpc.ServiceException e) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
        call.setTargetEndpointAddress(super.cachedEndpoint);
        // The timeout is set only if one was configured on the stub; otherwise the Call keeps its
        // default.
        if (super.cachedTimeout != null) {
            call.setTimeout(super.cachedTimeout);
        }
        QName beanType = new QName("http://bean.allineamentoAnagrafica.wws_14.meltalio.com", "AnagraficaAtm");
        // Lets Axis write the record with the bean serializer under the 1.4 type name; without it
        // the argument has no type mapping.
        call.registerTypeMapping(AnagraficaAtm.class, beanType, BeanSerializerFactory.class, BeanDeserializerFactory.class);
        call.setOperationName(new QName(NS, "allineamentoAnagrafica"));
        call.addParameter(new QName("", "anagraficaATM"), beanType, AnagraficaAtm.class, ParameterMode.IN);
        call.setReturnType(Constants.XSD_INT, int.class);
        Object resp = call.invoke(new Object[] {anagraficaATM});
        // A RemoteException returned instead of thrown is rethrown here.
        if (resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) resp;
        }
        // JavaUtils.convert yields an Integer for int.class, which is unboxed to the result code.
        return ((java.lang.Integer) org.apache.axis.utils.JavaUtils.convert(resp, int.class)).intValue();
    }
}
