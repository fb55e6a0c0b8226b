/*
 * Decides whether mail may be sent from the ATM_HOST_SYNCH_ENV setting: missing or empty counts as
 * "T", and only a value other than "T" enables sending.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.config.ConfigTable;
import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

public class MailBL {

	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");

	public static boolean isSendMailEnabled() {
		String ambiente = ConfigTable.get("ATM_HOST_SYNCH_ENV");
		if(StringUtil.isEmpty(ambiente)) {
			ambiente = "T";
		}
		if(!ambiente.equals("T")) {
			return true;
		}
		else {
			return false;
		}
	}
}
