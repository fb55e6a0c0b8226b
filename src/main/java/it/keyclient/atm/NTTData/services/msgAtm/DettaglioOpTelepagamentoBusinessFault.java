// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Fault declared by the dettaglioOpTelepagamento operation of MBS_DatiATM_v1_0.
 */
public class DettaglioOpTelepagamentoBusinessFault extends org.apache.axis.AxisFault {
}
