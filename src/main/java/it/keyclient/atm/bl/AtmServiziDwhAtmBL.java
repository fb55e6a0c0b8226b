/*
 * Builds the services dropdown: all service entries are loaded through the DAO, then passed to its
 * dropdown builder with the options from getDropDownListOptionsQualsiasi.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AtmServiziDwhAtmDAOCustom;
import it.softeam.weblibrary.InfrastructureException;

import java.util.List;

import org.apache.log4j.Logger;

public class AtmServiziDwhAtmBL {

	protected static Logger logger = Logger.getLogger( "it.keyclient.atm.bl" );	
	
	/**
	 * Vengono estratte le voci servizi per la dropdown
	 * @throws InfrastructureException 
	 */
	public Object getServiziForDropDownList() throws InfrastructureException  {
		AtmServiziDwhAtmDAOCustom serviziDAO = new AtmServiziDwhAtmDAOCustom();
		List listServizi = serviziDAO.getAllVociservizi();
		// The result is a List returned as Object, so callers must cast it.
		List dropServizi = serviziDAO.getDropDownList(listServizi, serviziDAO.getDropDownListOptionsQualsiasi());
		return dropServizi;
		
	}
	
}
