/*
 * Shared base for host connectors: it holds the endpoint URL and the port field, sends arrays of
 * areas one element at a time, and writes each exchange through the host log DAO.
 */
package it.keyclient.atm.host.services;

import it.keyclient.atm.dataaccess.custom.AtmHostLogDAOCustom;
import it.keyclient.atm.host.services.stub.KC00C010Port_PortType;
import it.softeam.weblibrary.InfrastructureException;

public abstract class WSConnectorAbstract implements WSConnectorInterface {
	
	protected KC00C010Port_PortType port;
	protected String urlstr;
	
	public void setArgsForCallingWS(String urlstr) {
		this.urlstr = urlstr;
	}

	/**
	 * Sends the elements in array order and returns only the last reply; an empty array returns
	 * null, and an exception on any element stops the rest.
	 */
	public String call(String [] areaContent, String areaType) throws InfrastructureException {
		String esito = null;
		for(int i=0; i<areaContent.length; i++)
			 esito = call(areaContent[i], areaType);
		return esito;
	}

	protected boolean isOpened() {
		return (( port != null ) ? true: false);
	}
	
	protected void log(boolean isOK, String areaContent, String esito, boolean isSimulazione, String areaType) {
		new AtmHostLogDAOCustom().log(isOK, areaContent, esito, isSimulazione, areaType);
	}
		 
}
