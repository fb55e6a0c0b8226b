/*
 * Contract shared by the remote-calling and simulated connectors: set the endpoint and operator
 * code first, then pass a request to call to get back the returned record array.
 */
package it.keyclient.atm.equens.services.telepagamenti.connector;

import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_list;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;

/**
 * Interfaccia Connector per il WS Telepagamenti
 */
public interface WSTelepagamentiConnectorInterface {

	public void setArgsForCallingWS(String serviceUrl, long codOperatore);
	public ProgramInterfaceWsget_list_outRicarica_tel [] call(ProgramInterfaceWs_get_list wsGetList)
			throws InfrastructureException, BusinessException ;
	
}
