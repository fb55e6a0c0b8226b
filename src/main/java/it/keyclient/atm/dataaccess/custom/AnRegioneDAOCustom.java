/*
 * Region lookups: dropdown options with and without a visible "Qualsiasi" entry, and the full list
 * of regions sorted by description.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AnRegione;
import it.keyclient.atm.dataaccess.generated.AnRegioneDAO;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.ArrayList;
import java.util.List;

public class AnRegioneDAOCustom extends AnRegioneDAO {

	public AnRegioneDAOCustom() {
		super();
	}

	/**
	 * The extra "Qualsiasi" entry has an empty value; the variant below keeps the empty value but
	 * blanks the label too.
	 */
	public DropDownListOptions getDropDownListOptionsDefault() {
		DropDownListOptions options = new DropDownListOptions(new AnRegione(), "getDescr", "getCodRegione");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;
	}

	public DropDownListOptions getDropDownListOptionsNoQualsiasi() {
		DropDownListOptions options = new DropDownListOptions(new AnRegione(), "getDescr", "getCodRegione");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;
	}
	
	/**
	 * A query failure is logged and turned into an empty list instead of being propagated.
	 */
	public List<AnRegione> findAll() {
		List<AnRegione> list = null;
		try {
			list = find("from AnRegione order by descr");
		} catch (InfrastructureException e) {
			logger.error("Impossibile eseguire ricerca su AnRegione: " + e.getMessage());
			return new ArrayList<AnRegione>();
		}
		
		return list;
	}
	
}
