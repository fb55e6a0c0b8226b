/*
 * Orders AtmAnTipiCarteTermTest objects by the description of their card type, putting empty
 * descriptions ahead of filled ones.
 */
package it.keyclient.atm.dataaccess.comparators;

import it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteTermTest;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Comparator;

public class AtmAnTipiCarteTermTestComparator implements Comparator<AtmAnTipiCarteTermTest> {

	public int compare(AtmAnTipiCarteTermTest o1, AtmAnTipiCarteTermTest o2) {
		if (StringUtil.isEmpty(o1.getAtmAnTipiCarte().getAtmTcarDescrizione())) {
			// Two empty descriptions fall back to comparing the card type codes, and a single
			// empty side returns -1 or 1 at once.
			return StringUtil.isEmpty(o2.getAtmAnTipiCarte().getAtmTcarDescrizione()) ? o1.getAtmAnTipiCarte().getAtmTcarCod().compareTo(o2.getAtmAnTipiCarte().getAtmTcarCod()) : -1;
		} else if (StringUtil.isEmpty(o2.getAtmAnTipiCarte().getAtmTcarDescrizione())) {
			return 1;
		} else {
			return o1.getAtmAnTipiCarte().getAtmTcarDescrizione().compareTo(o2.getAtmAnTipiCarte().getAtmTcarDescrizione());
		}
	}
}
