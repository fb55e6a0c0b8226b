// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

import it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto;
import it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP 1.1 client of the MBS_DatiATM_v1_0 port. Each operation sends its request bean and reads
 * back the response bean; the timeout set on the stub applies to every call.
 */
public class MBS_DatiATM_v1_0_SOAP11BindingStub extends org.apache.axis.client.Stub implements MBS_DatiATM_v1_0 {

    /**
     * Namespace for each operation name, for the single request parameter, and for each bean type
     * built by typeOf. The Contesto and OrigineDatiIn mappings use their own namespaces.
     */
    private static final String NS = "http://icbpi.it/MBS/MBS_DatiATM_v1";

    /**
     * Stores the endpoint and the service on the inherited Stub fields. createCall copies
     * cachedEndpoint into every Call, and the Call objects are obtained through this service.
     */
    public MBS_DatiATM_v1_0_SOAP11BindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Each operation method only names its operation and its bean classes. The string must equal
     * the server's operation name, because invoke builds the operation QName in NS from it.
     */
    public RicercaOperazioniResponse ricercaOperazioni(RicercaOperazioniRequest request) throws java.rmi.RemoteException, RicercaOperazioniBusinessFault, RicercaOperazioniSystemFault {
        return (RicercaOperazioniResponse) invoke("ricercaOperazioni", request, RicercaOperazioniRequest.class, RicercaOperazioniResponse.class);
    }

    public DettaglioOpPrelievoResponse dettaglioOpPrelievo(DettaglioOpPrelievoRequest request) throws java.rmi.RemoteException, DettaglioOpPrelievoBusinessFault, DettaglioOpPrelievoSystemFault {
        return (DettaglioOpPrelievoResponse) invoke("dettaglioOpPrelievo", request, DettaglioOpPrelievoRequest.class, DettaglioOpPrelievoResponse.class);
    }

    public DettaglioOpTelepagamentoResponse dettaglioOpTelepagamento(DettaglioOpTelepagamentoRequest request) throws java.rmi.RemoteException, DettaglioOpTelepagamentoBusinessFault, DettaglioOpTelepagamentoSystemFault {
        return (DettaglioOpTelepagamentoResponse) invoke("dettaglioOpTelepagamento", request, DettaglioOpTelepagamentoRequest.class, DettaglioOpTelepagamentoResponse.class);
    }

    /**
     * Faults come out of invoke as RemoteException. DettaglioOpVersamentoBusinessFault and
     * DettaglioOpVersamentoSystemFault both extend AxisFault, so catching AxisFault also covers
     * them. The cast throws ClassCastException if the reply has another type, while a null reply
     * passes through as null.
     */
    public DettaglioOpVersamentoResponse dettaglioOpVersamento(DettaglioOpVersamentoRequest request) throws java.rmi.RemoteException, DettaglioOpVersamentoBusinessFault, DettaglioOpVersamentoSystemFault {
        return (DettaglioOpVersamentoResponse) invoke("dettaglioOpVersamento", request, DettaglioOpVersamentoRequest.class, DettaglioOpVersamentoResponse.class);
    }

    public DettaglioOpInquiryResponse dettaglioOpInquiry(DettaglioOpInquiryRequest request) throws java.rmi.RemoteException, DettaglioOpInquiryBusinessFault, DettaglioOpInquirySystemFault {
        return (DettaglioOpInquiryResponse) invoke("dettaglioOpInquiry", request, DettaglioOpInquiryRequest.class, DettaglioOpInquiryResponse.class);
    }

    /**
     * Sends one request bean as the operation's single parameter and returns the deserialized
     * answer. A SOAP fault or a transport failure is thrown as AxisFault.
     */
    private Object invoke(String operation, Object request, Class requestClass, Class responseClass) throws java.rmi.RemoteException {
        Call call = createCall();
        // For example, the operation "ricercaOperazioni" becomes the local name ricercaOperazioni
        // in NS.
        call.setOperationName(new QName(NS, operation));
        // The request always goes out as one IN parameter named request. Its XML type comes from
        // typeOf, so RicercaOperazioniRequest is sent as type ricercaOperazioniRequest.
        call.addParameter(new QName(NS, "request"), typeOf(requestClass), requestClass, ParameterMode.IN);
        call.setReturnType(typeOf(responseClass), responseClass);
        // Blocking call; the array holds exactly the one request, matching the single parameter
        // added above.
        Object resp = call.invoke(new Object[] {request});
        // Axis can hand back a RemoteException as the result instead of throwing it. Rethrowing it
        // keeps callers from receiving it as a response object.
        if (resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) resp;
        }
        return resp;
    }

    private Call createCall() throws java.rmi.RemoteException {
        try {
            // A fresh Call is made for each invocation, so the mappings below are registered again
            // on every request and nothing is shared between calls.
            Call call = super._createCall();
            call.setTargetEndpointAddress(super.cachedEndpoint);
            // When no timeout was set on the stub, this field is null and the Call keeps its own
            // default.
            if (super.cachedTimeout != null) {
                call.setTimeout(super.cachedTimeout);
            }
            Class[] beans = {RicercaOperazioniRequest.class, RicercaOperazioniResponse.class, ResponseRicercaOperazioni.class,
                    ElencoOperazioni.class, DettaglioOpInquiryRequest.class, DettaglioOpInquiryResponse.class,
                    DettaglioOpInquiryOutcome.class, DettaglioOpPrelievoRequest.class, DettaglioOpPrelievoResponse.class,
                    DettaglioOpPrelievoOutcome.class, DettaglioOpTelepagamentoRequest.class, DettaglioOpTelepagamentoResponse.class,
                    DettaglioOpTelepagamentoOutcome.class, DettaglioOpVersamentoRequest.class, DettaglioOpVersamentoResponse.class,
                    DettaglioOpVersamentoOutcome.class};
            // Sixteen beans, each mapped in NS under the typeOf name, so every class name must
            // match its schema type apart from the first letter.
            for (Class bean : beans) {
                call.registerTypeMapping(bean, typeOf(bean), BeanSerializerFactory.class, BeanDeserializerFactory.class);
            }
            call.registerTypeMapping(Contesto.class, new QName("http://icbpi.it/ASM/ContestoSicurezza_v6", "contesto"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
            call.registerTypeMapping(OrigineDatiIn.class, new QName("http://icbpi.it/triplette_v1", "origineDatiIn"), BeanSerializerFactory.class, BeanDeserializerFactory.class);
            // The list needs an explicit array mapping: typeOf on ElencoOperazioni[] would give
            // "elencoOperazioni[]", not elencoOperazioniArray.
            call.registerTypeMapping(ElencoOperazioni[].class, new QName(NS, "elencoOperazioniArray"), ArraySerializerFactory.class, ArrayDeserializerFactory.class);
            return call;
        } catch (javax.xml.rpc.ServiceException e) {
            // A ServiceException from _createCall is wrapped in AxisFault, so createCall throws
            // only RemoteException, like invoke.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
    }

    /**
     * XML type of a bean of this service: its class name with a lower-case first letter, as in
     * the request beans' own type metadata.
     */
    private static QName typeOf(Class bean) {
        // getSimpleName drops the package, so DettaglioOpVersamentoOutcome gives
        // dettaglioOpVersamentoOutcome.
        String name = bean.getSimpleName();
        return new QName(NS, Character.toLowerCase(name.charAt(0)) + name.substring(1));
    }
}
