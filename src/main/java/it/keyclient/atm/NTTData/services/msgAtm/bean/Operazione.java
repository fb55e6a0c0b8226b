/*
 * Wraps one operation entry from a search result and gets its date and time strings from
 * MsgAtmBL.getNttDay and getNttHour. There is no try/catch, so a null content throws
 * NullPointerException to the caller.
 */
package it.keyclient.atm.NTTData.services.msgAtm.bean;

import it.keyclient.atm.NTTData.services.msgAtm.ElencoOperazioni;
import it.keyclient.atm.bl.MsgAtmBL;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Bean dell'entity per gli ATM
 */
public class Operazione extends BasicPojo implements Serializable {

	protected static Logger logger = Logger
			.getLogger("com.NTTData.msgATM.bean");

	private ElencoOperazioni content;

	public ElencoOperazioni getContent() {
		return content;
	}

	public void setContent(ElencoOperazioni content) {
		this.content = content;
	}

	public Operazione(ElencoOperazioni serviceBean) {
		setContent(serviceBean);
	}
	
	/**
	 * Restituisce la data di esecuzione dell'operazione
	 */
	public String getDataOperazione() {

		// A new MsgAtmBL is created on each call, and dt_gdf is passed to it unchanged, even when
		// it is null.
		return new MsgAtmBL().getNttDay(content.getDt_gdf());

	}

	/**
	 * Restituisce l'ora di esecuzione dell'operazione
	 */
	public String getOraOperazione() {

		return new MsgAtmBL().getNttHour(content.getDt_gdf());

	}

}
