/*
 * Stores the endpoint URL and operator code that subclasses use; setArgsForCallingWS must run
 * before any service call.
 */
package it.keyclient.atm.NTTData.services.msgAtm.connector;

public abstract class WSMsgAtmConnectorAbstract implements WSMsgAtmConnectorInterface {

	protected String urlstr; //url del servizio da chiamare
	protected long codOperatore;	
	
	public void setArgsForCallingWS(String serviceUrl, long codOperatore) {
		this.urlstr = serviceUrl;
		this.codOperatore = codOperatore;

	}
}
