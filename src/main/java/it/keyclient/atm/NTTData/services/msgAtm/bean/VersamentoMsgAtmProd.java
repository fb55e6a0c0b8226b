/*
 * Wraps the outcome of a deposit ("versamento") detail response behind the common SingleMsgAtmProd
 * getters. The constructor pulls the outcome out of the response, and every getter reads from that
 * stored object. getType reports "V". The deposit-specific id, subtype and outcome fields are
 * exposed as getId, getCod_sottotipo and getEsito.
 */
package it.keyclient.atm.NTTData.services.msgAtm.bean;

import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpVersamentoResponse;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class VersamentoMsgAtmProd extends BasicPojo implements Serializable, SingleMsgAtmProd {
	
    protected static Logger logger = Logger.getLogger("com.NTTData.msgATM.bean");
    
    private DettaglioOpVersamentoOutcome content;
 
    /**
     * A null response argument throws NullPointerException; a response with no outcome leaves
     * content null.
     */
    public VersamentoMsgAtmProd(DettaglioOpVersamentoResponse response) {
		setContent(response.getResponse());
	}

    public DettaglioOpVersamentoOutcome getContent() {
        return content;
    }
    public void setContent(DettaglioOpVersamentoOutcome content) {
        this.content = content;
    }

    /**
     * Guards a null outcome by returning an empty string, unlike the remaining getters.
     */
    public String getCod_abi() {
    	if (content != null) {
			return content.getCod_abi();
    	}
    	return "";
    }

    public String getType() {
    	return "V";
    }
    
    /**
     * Reads the deposit id with no null check, so a missing outcome throws here and in each getter
     * below.
     */
    public String getId() {
    	return content.getId_versamento();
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
     * The deposit subtype field is mapped onto the shared subtype name.
     */
    public String getCod_sottotipo() {
    	return content.getCod_sottotipo_vers();
    }
    public String getEsito() {
    	return content.getEsito_versamento();
    }

}
