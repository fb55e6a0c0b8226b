// The product's Axis 1.4 client class, re-written from its callers.
package it.keyclient.atm.NTTData.services.msgAtm;

/**
 * Fault declared by the dettaglioOpInquiry operation of MBS_DatiATM_v1_0.
 */
public class DettaglioOpInquirySystemFault extends org.apache.axis.AxisFault {
}
