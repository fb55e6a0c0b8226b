/*
 * Translates one-letter property codes between two code sets: K and T become C and E, C and E map
 * back, any other value passes unchanged, and empty gives null.
 */
package it.keyclient.atm.bl;

import it.softeam.weblibrary.util.StringUtil;

public class ProprietaBl {
	public String cambiaPropKeyClient(String proprieta){
		if (StringUtil.isEmpty(proprieta))
			return null;
		
		if (proprieta.equals("K"))
			return "C";
		else 
		if (proprieta.equals("T"))
			return "E";
			
		return proprieta;
	}

	public String cambiaPropKeyClientFromDB(String proprieta){
		if (StringUtil.isEmpty(proprieta))
			return null;
		
		if (proprieta.equals("C"))
			return "K";
		else 
		if (proprieta.equals("E"))
			return "T";
			
		return proprieta;
	}
}
