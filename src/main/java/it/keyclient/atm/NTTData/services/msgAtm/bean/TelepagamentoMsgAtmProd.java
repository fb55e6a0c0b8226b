/*
 * Wraps the outcome of a telepayment ("telepagamento") detail response behind the common
 * SingleMsgAtmProd getters. The constructor keeps only the outcome from the response, and all
 * getters delegate to it. getType reports "T". The telepayment id, subtype and outcome fields
 * appear under the shared names getId, getCod_sottotipo and getEsito.
 */
package it.keyclient.atm.NTTData.services.msgAtm.bean;

import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpTelepagamentoResponse;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class TelepagamentoMsgAtmProd extends BasicPojo implements Serializable, SingleMsgAtmProd {

	protected static Logger logger = Logger.getLogger("com.NTTData.msgATM.bean");

	private DettaglioOpTelepagamentoOutcome content;

	/**
	 * Dereferences the response, so passing null throws NullPointerException; a null outcome is
	 * stored as null content.
	 */
	public TelepagamentoMsgAtmProd(DettaglioOpTelepagamentoResponse response) {
		setContent(response.getResponse());
	}

	public DettaglioOpTelepagamentoOutcome getContent() {
		return content;
	}

	public void setContent(DettaglioOpTelepagamentoOutcome content) {
		this.content = content;
	}

	/**
	 * Returns "" when the outcome is null; this is the only getter guarded this way.
	 */
	public String getCod_abi() {
		if (content != null) {
			return content.getCod_abi();
		}
		return "";
	}

	public String getType() {
		return "T";
	}

	/**
	 * Reads the telepayment-specific id; it throws NullPointerException if content is null, as do
	 * all getters below.
	 */
	public String getId() {
		return content.getId_telepag();
	}
  
    public String getId_esecuzione() {
    	return content.getId_esecuzione();
    }
    public String getDt_host() {
    	return content.getDt_host();
    }
    public String getDt_gdf() {
    	return content.getDt_gdf();
    }
    public String getNum_righe_gdf() {
    	return content.getNum_righe_gdf();
    }
    public String getCod_atm() {
    	return content.getCod_atm();
    }
    public String getNum_operazione() {
    	return content.getNum_operazione();
    }
    public String getNote() {
    	return content.getNote();
    }
    public String getFlag_completed() {
    	return content.getFlag_completed();
    }
    public String getFlag_closed() {
    	return content.getFlag_closed();
    }
    public String getCod_mex_ricevuti() {
    	return content.getCod_mex_ricevuti();
    }
    public String getMex_ricevuti() {
    	return content.getMex_ricevuti();
    }
    /**
     * Exposes the telepayment subtype under the common subtype name.
     */
    public String getCod_sottotipo() {
    	return content.getCod_sottotipo_telep();
    }
    public String getEsito() {
    	return content.getEsito_telepag();
    }
}
