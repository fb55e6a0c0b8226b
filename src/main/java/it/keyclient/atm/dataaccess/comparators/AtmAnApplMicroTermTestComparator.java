/*
 * Orders AtmAnApplMicroTermTest objects by the description of their AtmAnApplMicro,
 * case-sensitively, with empty descriptions sorting before filled ones.
 */
package it.keyclient.atm.dataaccess.comparators;

import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroTermTest;
import it.softeam.weblibrary.util.StringUtil;

import java.io.Serializable;
import java.util.Comparator;

public class AtmAnApplMicroTermTestComparator implements Comparator<AtmAnApplMicroTermTest>, Serializable {

	public int compare(AtmAnApplMicroTermTest o1, AtmAnApplMicroTermTest o2) {
		if (StringUtil.isEmpty(o1.getAtmAnApplMicro().getAtmAnApplDescrizione())) {
			// When both descriptions are empty the codes decide, e.g. codes "B" and "A" give a
			// positive result, so "A" comes first.
			return StringUtil.isEmpty(o2.getAtmAnApplMicro().getAtmAnApplDescrizione()) ? o1.getAtmAnApplMicro().getAtmAnApplCodice().compareTo(o2.getAtmAnApplMicro().getAtmAnApplCodice()) : -1;
		} else if (StringUtil.isEmpty(o2.getAtmAnApplMicro().getAtmAnApplDescrizione())) {
			return 1;
		} else {
			return o1.getAtmAnApplMicro().getAtmAnApplDescrizione().compareTo(o2.getAtmAnApplMicro().getAtmAnApplDescrizione());
		}
	}
	
}
