/*
 * Supplies the default drop-down settings for countries, built on AnNazione's descr and codNazione
 * getters.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AnNazione;
import it.keyclient.atm.dataaccess.generated.AnNazioneDAO;
import it.softeam.weblibrary.web.html.DropDownListOptions;

public class AnNazioneDAOCustom extends AnNazioneDAO {

	public DropDownListOptions getDropDownListOptionsDefault() {

		DropDownListOptions options = new DropDownListOptions(new AnNazione(), "getDescr", "getCodNazione");
		return options;

	}
	
	
}
