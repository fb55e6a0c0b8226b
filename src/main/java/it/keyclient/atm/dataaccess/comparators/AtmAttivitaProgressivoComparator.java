/*
 * Orders AtmAttivita by atmAttProgressivo with zero first, and uses atmAttId instead when either
 * progressivo is null.
 */
package it.keyclient.atm.dataaccess.comparators;

import it.keyclient.atm.dataaccess.generated.AtmAttivita;

import java.io.Serializable;
import java.util.Comparator;

public class AtmAttivitaProgressivoComparator implements Comparator<AtmAttivita>, Serializable {
	
	private static final long serialVersionUID = 1L;

	public int compare(AtmAttivita o1, AtmAttivita o2) {
		if (o1.getAtmAttProgressivo() == null || o2.getAtmAttProgressivo() == null) return compareById(o1, o2); 
		
		// A zero progressivo comes before any non-zero one, e.g. 0 vs -2 gives -1, while two zeros
		// fall through to compareTo and tie.
		if (o1.getAtmAttProgressivo().longValue() == 0 && o2.getAtmAttProgressivo().longValue() != 0) return -1;
		else if (o2.getAtmAttProgressivo().longValue() == 0 && o1.getAtmAttProgressivo().longValue() != 0) return 1;
		
		return o1.getAtmAttProgressivo().compareTo(o2.getAtmAttProgressivo());
	}
	
	private int compareById(AtmAttivita o1, AtmAttivita o2) {
		// A zero id is placed first, e.g. ids 0 and 9 give -1 and ids 9 and 0 give 1.
		if (o1.getAtmAttId().longValue() == 0) return -1;
		else if (o2.getAtmAttId().longValue() == 0) return 1;
		
		return o1.getAtmAttId().compareTo(o2.getAtmAttId());
	}

}
