/*
 * Wraps one operation entry from a search result and formats its dt_gdf value as a separate date
 * string and time string. The date and time patterns come from AppConfig. Both getters return an
 * empty string when the value is missing or cannot be formatted.
 */
package it.keyclient.atm.NTTData.services.msgAtm.bean;

import it.keyclient.atm.NTTData.services.msgAtm.ElencoOperazioni;
import it.keyclient.atm.config.AppConfig;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * Bean dell'entity per gli ATM
 */
public class MsgAtm extends BasicPojo implements Serializable {

	protected static Logger logger = Logger
			.getLogger("com.NTTData.msgATM.bean");

	private ElencoOperazioni content;

	public ElencoOperazioni getContent() {
		return content;
	}

	public void setContent(ElencoOperazioni content) {
		this.content = content;
	}

	public MsgAtm(ElencoOperazioni serviceBean) {
		setContent(serviceBean);
	}
	
	/**
	 * Restituisce la data di esecuzione dell'operazione
	 */
	public String getDataOperazione() {
		try {
			// A new SimpleDateFormat is built on each call; instances of that class are not
			// thread-safe, so none is shared.
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
			// A null content throws here, inside the try, so the catch below also turns a missing
			// entry into "".
			if (content.getDt_gdf() == null)
				return "";
			else
				return fmt.format(getContent().getDt_gdf());	
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Restituisce l'ora di esecuzione dell'operazione
	 */
	public String getOraOperazione() {
		try {
			// Same flow as getDataOperazione, using the time pattern on the same dt_gdf value.
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_ORA);
			if (content.getDt_gdf() == null)
				return "";
			else
				return fmt.format(getContent().getDt_gdf());
		} catch (Exception e) {
			return "";
		}
	}

}
