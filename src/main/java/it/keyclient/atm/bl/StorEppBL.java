/*
 * Picks a display name for where a stored item went, checking getMgCostruttore, getAtmAnDeposito
 * and getAnFornitore in that order and using the first that is set.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmMagEppStor;

import org.apache.log4j.Logger;

public class StorEppBL {


	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");
	
	/**
	 * Any exception, including a null eppStor, is logged and yields an empty string, as does the
	 * case where none of the three is set.
	 */
	public String getTrasferitoMagDesc(AtmMagEppStor eppStor) {
		String trasferito = "";
	    try {
			if (eppStor.getMgCostruttore()!= null) //Stor asset
				trasferito = eppStor.getMgCostruttore().getDescr();
			else if (eppStor.getAtmAnDeposito() != null) //Spostamento fra depositi
				trasferito = eppStor.getAtmAnDeposito().getAtmDepDesc();
			else if (eppStor.getAnFornitore() != null) //Vendita
				trasferito = eppStor.getAnFornitore().getRagSoc();
	    }catch(Exception e) {
	    	logger.error("Errore in getTrasferitoMagDesc " + e);
	    	trasferito = "";
	    }
		
		return trasferito;
	}
	
}
