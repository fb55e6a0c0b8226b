/*
 * Gives a display label for a stored record's destination: the constructor's description if one is
 * set, otherwise the deposit's.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmMagAtmStor;

import org.apache.log4j.Logger;

public class AtmStoricoBL {
	
	protected static Logger logger = Logger.getLogger( "it.keyclient.atm.bl" );	
	
	public String getTrasferitoMagDesc(AtmMagAtmStor stor) {
		String trasferito = "";
		
		// A null stor or any other exception is logged and yields an empty string, and so do two
		// null references.
		try {
			if (stor.getMgCostruttore() != null)
				trasferito = stor.getMgCostruttore().getDescr();
			else if (stor.getAtmAnDeposito() != null)
				trasferito = stor.getAtmAnDeposito().getAtmDepDesc();
		} catch (Exception e) {
			logger.error("Errore in getTrasferitoMagDesc " + e);
			trasferito = "";
		}

		return trasferito;
	}
}
