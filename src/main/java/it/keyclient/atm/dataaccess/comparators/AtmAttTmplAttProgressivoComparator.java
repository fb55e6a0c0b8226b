/*
 * Orders AtmAttTmplAtt objects by the progressivo in their id, forcing zero ahead of every
 * non-zero value, negatives included.
 */
package it.keyclient.atm.dataaccess.comparators;

import it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt;

import java.io.Serializable;
import java.util.Comparator;

public class AtmAttTmplAttProgressivoComparator implements Comparator<AtmAttTmplAtt>, Serializable {
	
	private static final long serialVersionUID = 495908767252569756L;

	public int compare(AtmAttTmplAtt o1, AtmAttTmplAtt o2) {
		// E.g. 0 vs -4 gives -1 and -4 vs 0 gives 1, whereas a plain compareTo would put -4 first.
		if (o1.getId().getProgressivo().longValue() == 0) return o2.getId().getProgressivo().longValue() == 0 ? 0 : -1;
		else if (o2.getId().getProgressivo().longValue() == 0) return 1;
		
		return o1.getId().getProgressivo().compareTo(o2.getId().getProgressivo());
	}

}
