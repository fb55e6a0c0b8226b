/*
 * Builds dropdown option sets for DWH ATM services and lists all services. Every variant starts
 * from an AtmServiziDwhAtm prototype with the getter names getDescr and getCodServizio. They
 * differ only in the label of the empty-valued leading option and, in
 * getDropDownListOptionsQualsiasi, in extended descriptions.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmServiziDwhAtm;
import it.keyclient.atm.dataaccess.generated.AtmServiziDwhAtmDAO;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.List;

public class AtmServiziDwhAtmDAOCustom extends AtmServiziDwhAtmDAO {

	public DropDownListOptions getDropDownListOptionsDefault() {

		DropDownListOptions options = new DropDownListOptions(new AtmServiziDwhAtm(), "getDescr", "getCodServizio" );
		return options;
	}
	
	public DropDownListOptions getDropDownListOptionsEmptyQualsiasi() {

		DropDownListOptions options = new DropDownListOptions(new AtmServiziDwhAtm(), "getDescr", "getCodServizio" );
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;
	}
	
	public DropDownListOptions getDropDownListOptionsEmpty() {

		DropDownListOptions options = new DropDownListOptions(new AtmServiziDwhAtm(), "getDescr", "getCodServizio" );
		options.setOpzioneQualsiasiValue("");
		// A blank label with an empty value gives an unlabelled empty first choice.
		options.setOpzioneQualsiasiLabel("");
		return options;
	}

	public DropDownListOptions getDropDownListOptionsQualsiasi() {

		DropDownListOptions options = new DropDownListOptions(new AtmServiziDwhAtm(), "getDescr", "getCodServizio" );
		options.setDescrizioneEstesa(true);
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;
	}
	
	public List getAllVociservizi() throws InfrastructureException {
		// Sorting by service code keeps the returned list in a fixed order.
		return find("from AtmServiziDwhAtm order by codServizio asc"); 
	}
}
