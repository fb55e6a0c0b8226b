/*
 * Shared base for the connectors. It holds the endpoint URL, the operator code and the lazily
 * created port, and it routes call logging and record-to-text conversion to AtmHostLogDAOCustom
 * and TelepagamentiBL. setArgsForCallingWS must run before call, because subclasses read urlstr to
 * open the port and log reads codOperatore.
 */
package it.keyclient.atm.equens.services.telepagamenti.connector;

import it.keyclient.atm.dataaccess.custom.AtmHostLogDAOCustom;
import it.keyclient.atm.equens.services.telepagamenti.TelepagamentiBL;
import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_list;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;
import it.keyclient.atm.equens.services.telepagamenti.stub.X59505Port;

public abstract class WSTelepagamentiConnectorAbstract implements WSTelepagamentiConnectorInterface {
	
	
	protected X59505Port port;
	protected String urlstr;
	protected long codOperatore;

	@Override
	public void setArgsForCallingWS(String serviceUrl, long codOperatore) {
		this.urlstr = serviceUrl;

		this.codOperatore = codOperatore;
	}
	
	/**
	 * True as soon as port is non-null; Impl uses it to open the port only on the first call.
	 */
	protected boolean isOpened() {
		return (port != null);
	}

	protected void log(boolean isOK, String areaContent, String esito, boolean isSimulazione) {
		// registra la chiamata nel log host con tipo "T"
		(new AtmHostLogDAOCustom()).
			log(isOK, areaContent, esito, isSimulazione, "T", codOperatore);
		
	}
	
	protected String toString(ProgramInterfaceWsget_list_outRicarica_tel[] esito) {
		return TelepagamentiBL.esitoToString(esito);
	}

	protected String toString(ProgramInterfaceWs_get_list wsGetList) {
		return TelepagamentiBL.wsGetListToString(wsGetList);
	}
}
