// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Fault declared by the dettaglioOpVersamento operation of MBS_DatiATM_v1_0.
 */
public class DettaglioOpVersamentoBusinessFault extends org.apache.axis.AxisFault {
}
