// The product's Axis 1.4 client class, re-written from its callers.
package com.meltalio.wws.scambioTicket.engine;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;

/**
 * SOAP client of the ScambioTicketService port. Every operation sends its arguments under the
 * parameter names of the port interface and returns the service's int result code.
 */
public class ScambioTicketServiceSoapBindingStub extends org.apache.axis.client.Stub implements ScambioTicketService {

    /**
     * Operation names are qualified with this namespace, while every parameter is added below with
     * an empty namespace.
     */
    private static final String NS = "http://engine.scambioTicket.wws.meltalio.com";

    /**
     * Only stores the endpoint and the owning locator; nothing is sent until an operation runs,
     * and each operation reads cachedEndpoint again.
     */
    public ScambioTicketServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * priorita is boxed because invoke takes Object[]; as the last name it is sent as xsd:int, and
     * the seven names before it as xsd:string.
     */
    public int apriOrdineAssistenza(java.lang.String idOrdineAssistenza, java.lang.String codiceBanca, java.lang.String codiceFiliale, java.lang.String codiceATM, java.lang.String descrizioneEsterna, java.lang.String descrizioneInterna, java.lang.String utente, int priorita) throws java.rmi.RemoteException {
        return invoke("apriOrdineAssistenza",
                new String[] {"idOrdineAssistenza", "codiceBanca", "codiceFiliale", "codiceATM", "descrizioneEsterna", "descrizioneInterna", "utente", "priorita"},
                new Object[] {idOrdineAssistenza, codiceBanca, codiceFiliale, codiceATM, descrizioneEsterna, descrizioneInterna, utente, Integer.valueOf(priorita)});
    }

    /**
     * Same shape as apriOrdineAssistenza, but stato takes the last place instead of utente and
     * priorita, so stato is the one sent as xsd:int.
     */
    public int aggiornaOrdineAssistenza(java.lang.String idOrdineAssistenza, java.lang.String codiceBanca, java.lang.String codiceFiliale, java.lang.String codiceATM, java.lang.String descrizioneEsterna, java.lang.String descrizioneInterna, int stato) throws java.rmi.RemoteException {
        return invoke("aggiornaOrdineAssistenza",
                new String[] {"idOrdineAssistenza", "codiceBanca", "codiceFiliale", "codiceATM", "descrizioneEsterna", "descrizioneInterna", "stato"},
                new Object[] {idOrdineAssistenza, codiceBanca, codiceFiliale, codiceATM, descrizioneEsterna, descrizioneInterna, Integer.valueOf(stato)});
    }

    /**
     * dataEvento sits at index 5 of 7, so it is typed as a date-time by its name, and
     * idCausaleEsitoNonAbilitazione at index 6 is the int.
     */
    public int recediOrdineAssistenza(java.lang.String codiceBanca, java.lang.String codiceFiliale, java.lang.String codiceATM, java.lang.String idOrdineAssistenza, java.lang.String utente, java.util.Calendar dataEvento, int idCausaleEsitoNonAbilitazione) throws java.rmi.RemoteException {
        return invoke("recediOrdineAssistenza",
                new String[] {"codiceBanca", "codiceFiliale", "codiceATM", "idOrdineAssistenza", "utente", "dataEvento", "idCausaleEsitoNonAbilitazione"},
                new Object[] {codiceBanca, codiceFiliale, codiceATM, idOrdineAssistenza, utente, dataEvento, Integer.valueOf(idCausaleEsitoNonAbilitazione)});
    }

    /**
     * Matches recediOrdineAssistenza position for position; only the name of the last int
     * parameter differs.
     */
    public int evadiOrdineAssistenza(java.lang.String codiceBanca, java.lang.String codiceFiliale, java.lang.String codiceATM, java.lang.String idOrdineAssistenza, java.lang.String utente, java.util.Calendar dataEvento, int idCausaleEsitoEvasione) throws java.rmi.RemoteException {
        return invoke("evadiOrdineAssistenza",
                new String[] {"codiceBanca", "codiceFiliale", "codiceATM", "idOrdineAssistenza", "utente", "dataEvento", "idCausaleEsitoEvasione"},
                new Object[] {codiceBanca, codiceFiliale, codiceATM, idOrdineAssistenza, utente, dataEvento, Integer.valueOf(idCausaleEsitoEvasione)});
    }

    /**
     * Sends the values under the names at the same positions and returns the int answer. The last
     * argument of every operation is an int, dataEvento a date-time, the others text.
     */
    private int invoke(String operation, String[] names, Object[] values) throws java.rmi.RemoteException {
        Call call;
        try {
            // A new Call is made for every invocation, so the parameters added below never pile up
            // on top of those of an earlier operation.
            call = super._createCall();
        } catch (javax.xml.rpc.ServiceException e) {
            // AxisFault is a RemoteException, so the failure can leave through the method's
            // declared throws clause.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
        call.setTargetEndpointAddress(super.cachedEndpoint);
        // A timeout is applied only when one was set on the stub; otherwise the Call keeps its own
        // default.
        if (super.cachedTimeout != null) {
            call.setTimeout(super.cachedTimeout);
        }
        call.setOperationName(new QName(NS, operation));
        // Position is tested before name. For recediOrdineAssistenza: indexes 0 to 4 are strings,
        // index 5 (dataEvento) is a date-time and index 6 is the int. Because the last-position
        // test runs first, every operation must end with its int parameter and must not put
        // dataEvento last.
        for (int i = 0; i < names.length; i++) {
            QName type = Constants.XSD_STRING;
            if (i == names.length - 1) {
                type = Constants.XSD_INT;
            } else if (names[i].equals("dataEvento")) {
                type = Constants.XSD_DATETIME;
            }
            // Values are matched to parameters by position, so names and values must have the same
            // length and the same order.
            call.addParameter(new QName("", names[i]), type, ParameterMode.IN);
        }
        call.setReturnType(Constants.XSD_INT, int.class);
        Object resp = call.invoke(values);
        // A RemoteException handed back as the result, rather than thrown, is rethrown here.
        if (resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) resp;
        }
        // JavaUtils.convert turns the response into an Integer for int.class, which is then
        // unboxed to the service's result code.
        return ((java.lang.Integer) org.apache.axis.utils.JavaUtils.convert(resp, int.class)).intValue();
    }
}
