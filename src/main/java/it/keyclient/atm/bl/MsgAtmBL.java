/*
 * Turns raw ATM message fields into display text: chip type, inquiry outcome, masked card numbers,
 * date and time parts, and service descriptions. Code values are compared against ConfigTable
 * entries and default to "Domestico" or "Negativo" when they don't match. Date parsing failures
 * become empty strings, and the service decode caches its lookup list in the HTTP session.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.NTTData.services.msgAtm.bl.RicercaOperazioniBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.formatters.DecodeFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class MsgAtmBL {

	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");

	/**
	 * A null chip value, or a missing config entry, fails the equality test and leaves the default
	 * "Domestico".
	 */
	public String decodeChipDomIntInq(String chip_val) {
		String domInt = "Domestico";
		String internaz = ConfigTable.get("ATM_MSG_INQ_CHIP_INT");
		if(chip_val != null && chip_val.equals(internaz)) {
			domInt = "Internazionale";
		}
		return domInt;
	}

	public String decodeChipDomIntTel(String chip_val) {
		String domInt = "Domestico";
		String internaz = ConfigTable.get("ATM_MSG_TEL_CHIP_INT");
		if(StringUtil.isNotEmpty(chip_val) && chip_val.equals(internaz)) {
			domInt = "Internazionale";
		}
		return domInt;
	}

	public String decodeChipDomIntVer(String chip_val) {
		String domInt = "Domestico";
		String internaz = ConfigTable.get("ATM_MSG_VER_CHIP_INT");
		if(StringUtil.isNotEmpty(chip_val) && chip_val.equals(internaz)) {
			domInt = "Internazionale";
		}
		return domInt;
	}

	public String decodeEsitoOpInq(String esito_op_inquiry) {
		String esitoOpInq = "Negativo";
		String esitoPositivo = ConfigTable.get("ATM_MSG_INQ_OK");
		if(StringUtil.isNotEmpty(esito_op_inquiry) && esito_op_inquiry.equals(esitoPositivo)) {
			esitoOpInq = "Positivo";
		}
		return esitoOpInq;
	}

	/**
	 * After trimming, the first two and last three characters stay visible and every character in
	 * between becomes "*", e.g. "1234567890" gives "12*****890". Values of five characters or
	 * fewer come back unmasked.
	 */
	public String hide(String pan) {
		if(StringUtil.isEmpty(pan)) {
			return "";
		}
		String ritorno = "";
		pan = pan.trim();
		for (int i = 0; i < pan.length(); i++) {
			if (i <= pan.length() - 4 && i != 0 && i != 1) {
				ritorno = ritorno + "*";
			} else {
				ritorno = ritorno + pan.charAt(i);
			}
		}
		return ritorno;
	}

	/**
	 * Parses the message's date string with RicercaOperazioniBL.responseStringToDate and formats
	 * only the date part; any parse or format error yields "".
	 */
	public String getNttDay(String nttDate) {
		try {
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
			if(StringUtil.isEmpty(nttDate)) {
				return "";
			}
			return fmt.format(RicercaOperazioniBL.responseStringToDate(nttDate));
		}
		catch(Exception e) {
			return "";
		}
	}

	/**
	 * Same parsing as getNttDay, but formats the hour and minutes without seconds.
	 */
	public String getNttHour(String nttDate) {
		try {
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_ORA_NO_SEC);
			if(StringUtil.isEmpty(nttDate)) {
				return "";
			}
			return fmt.format(RicercaOperazioniBL.responseStringToDate(nttDate));
		}
		catch(Exception e) {
			return "";
		}
	}

	/**
	 * The service list is loaded once and stored in the session under a fixed key, so later calls
	 * reuse it. The decode returns only the description that matches the code.
	 */
	public String decodeServizioTelepag(String codTelepag, HttpServletRequest request) throws InfrastructureException {
		if(StringUtil.isEmpty(codTelepag)) {
			return "";
		}
		else {
			if(request.getSession(false).getAttribute("dropdown_msg_atm_servizi_telepag") == null) {
				request.getSession(false).setAttribute("dropdown_msg_atm_servizi_telepag", new AtmServiziDwhAtmBL().getServiziForDropDownList());
			}
			List serviziList = (List)request.getSession(false).getAttribute("dropdown_msg_atm_servizi_telepag");
			BaseHibernateDAO dao = new BaseHibernateDAO();
			DecodeFormatter df = new DecodeFormatter();
			df.setOnlyDescrizione(true);
			return dao.decode(codTelepag, serviziList, df);
		}
	}
}
