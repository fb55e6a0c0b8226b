/*
 * Returns the supplier sites of a set as an array sorted in ascending order by
 * SedifornByCodSedeComparatorBl.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AnSedeforn;

import java.util.Arrays;
import java.util.Set;

public class AnSedeFornBl {

	public AnSedeforn[] ordinaSediFornitori(Set<AnSedeforn> sediForn)
	{
		if(sediForn == null) return null;
		
		// A null set gives null, and an empty set gives an empty array. The sort works on this new
		// array.
		AnSedeforn[] sediFornOrdinate = sediForn.toArray(new AnSedeforn[]{});

		SedifornByCodSedeComparatorBl comparatore = new SedifornByCodSedeComparatorBl();
		comparatore.setOrder("asc");
		
		Arrays.sort(sediFornOrdinate, comparatore);
		
		return sediFornOrdinate;
	}
	
	
}
