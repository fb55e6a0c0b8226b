/*
 * Contract for host connectors: set the endpoint URL first, then send one area or an array of
 * areas.
 */
package it.keyclient.atm.host.services;

import it.softeam.weblibrary.InfrastructureException;

public interface WSConnectorInterface {

	public void setArgsForCallingWS(String urlstr);
	
	public String call(String areaContent, String areaType) throws InfrastructureException;

	public String call(String[] areaContent, String areaType) throws InfrastructureException;
	
}
