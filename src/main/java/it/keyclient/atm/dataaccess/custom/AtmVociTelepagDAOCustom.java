/*
 * Builds drop-down option sets over AtmVociTelepag entries, using getDescrVoce for labels and
 * getCodVoce for values. The variants differ only in the extra empty-value entry's label and the
 * extended-description flag. getAllVociTelepag lists all entries.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmVociTelepag;
import it.keyclient.atm.dataaccess.generated.AtmVociTelepagDAO;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.List;

public class AtmVociTelepagDAOCustom extends AtmVociTelepagDAO {
	
	
public DropDownListOptions getDropDownListOptionsDefault() {
		
		DropDownListOptions options = new DropDownListOptions(new AtmVociTelepag(),"getDescrVoce","getCodVoce");
		return options;
		
	}
public DropDownListOptions getDropDownListOptionsEmptyQualsiasi() {
	
	DropDownListOptions options = new DropDownListOptions(new AtmVociTelepag(),"getDescrVoce","getCodVoce");
	// Adds a leading choice with an empty value labelled "Qualsiasi".
	options.setOpzioneQualsiasiValue("");
	options.setOpzioneQualsiasiLabel("Qualsiasi");
	return options;
	
}

public DropDownListOptions getDropDownListOptionsEmpty() {
	
	DropDownListOptions options = new DropDownListOptions(new AtmVociTelepag(),"getDescrVoce","getCodVoce");
	options.setOpzioneQualsiasiValue("");
	options.setOpzioneQualsiasiLabel("");
	return options;
	
}

public DropDownListOptions getDropDownListOptionsQualsiasi() {
	
	DropDownListOptions options = new DropDownListOptions(new AtmVociTelepag(),"getDescrVoce","getCodVoce");
	// Same as the "Qualsiasi" variant, but with the extended-description flag switched on.
	options.setDescrizioneEstesa(true);
	options.setOpzioneQualsiasiValue("");
	options.setOpzioneQualsiasiLabel("Qualsiasi");
	return options;
	
}

public List getAllVociTelepag() throws InfrastructureException {
	// HQL over the mapped entity; returns every entry in ascending codVoce order.
	return find("from AtmVociTelepag order by codVoce asc");
}
}
