/*
 * Extends the generated AnTipcti DAO with drop-down option builders and a list of CTI types
 * ordered by description, whose first element serves as a fallback default.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AnTipctiDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.List;

public class AnTipctiDAOCustom extends AnTipctiDAO {
	public DropDownListOptions getDropDownListOptionsDefault() {
		DropDownListOptions options = new DropDownListOptions(new AnTipcti(),"getDescr","getCodCti");		
		
		return options;
	}

	public List getTipiCtiServizioATM() throws InfrastructureException {
		return find("from AnTipcti order by descr");
	}

	/**
	 * Gives the first type by description. An empty list or any lookup failure ends in
	 * BusinessException, so it never returns null.
	 */
	public AnTipcti getPrimoTipoCtiServizioATM() throws BusinessException {

		AnTipcti tipCti = null;

		try {
			List tipi = getTipiCtiServizioATM();

			if (tipi != null && tipi.size() > 0) {
				tipCti = (AnTipcti)tipi.get(0);
			}

		} catch (Exception e) {
			logger.error("Impossibile recuperare tipi cti per il servizio ATM. " + e.getMessage());
			tipCti = null;
		}
		
		if(tipCti == null)
			throw new BusinessException("Nessun tipo CTI disponibile per il servizio ATM");
		
		
		return tipCti;

	}

	/**
	 * Same options as getDropDownListOptionsDefault, but the any-choice entry has a blank value
	 * and label.
	 */
	public DropDownListOptions getDropDownListOptionsEmpty() {
		DropDownListOptions options = new DropDownListOptions(new AnTipcti(),"getDescr","getCodCti");
		
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		
		
		return options;
	}

}
