package it.keyclient.atm.util;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.config.ConfigTableKey;
import it.keyclient.atm.dataaccess.generated.SiOperatore;

/**
 * Regole sulla password degli operatori lette dalla tabella di configurazione.
 */
public class PwdChangeHelper {

	/**
	 * Vero se l'operatore ha gia' sbagliato la password almeno ATM_PWD_MAX_NUM_TRY volte; senza un
	 * limite positivo configurato non c'e' blocco.
	 */
	public boolean numTrySuperate(SiOperatore operatore) {
		int maxNumTry = ConfigTable.getInt(ConfigTableKey.ATM_PWD_MAX_NUM_TRY);
		long numTry = operatore.getNumTryErrate() == null ? 0L : operatore.getNumTryErrate().longValue();
		return maxNumTry > 0 && numTry >= maxNumTry;
	}
}
