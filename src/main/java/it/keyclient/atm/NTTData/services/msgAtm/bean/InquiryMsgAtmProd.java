/*
 * Wraps the outcome of an inquiry detail response so it can be read through the common
 * SingleMsgAtmProd getters. The constructor keeps only the outcome object, and every getter reads
 * from it. getType reports "I". The inquiry-specific id, subtype and outcome fields are exposed
 * under the shared names getId, getCod_sottotipo and getEsito.
 */
package it.keyclient.atm.NTTData.services.msgAtm.bean;

import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryOutcome;
import it.keyclient.atm.NTTData.services.msgAtm.DettaglioOpInquiryResponse;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class InquiryMsgAtmProd extends BasicPojo implements Serializable, SingleMsgAtmProd {
	
    protected static Logger logger = Logger.getLogger("com.NTTData.msgATM.bean");
    
    private DettaglioOpInquiryOutcome content;
    
    /**
     * Calls getResponse on the argument, so a null response throws NullPointerException; a
     * response without an outcome leaves content null.
     */
    public InquiryMsgAtmProd(DettaglioOpInquiryResponse inquiryResponse) {
		setContent(inquiryResponse.getResponse());
	}

    public DettaglioOpInquiryOutcome getContent() {
        return content;
    }
    public void setContent(DettaglioOpInquiryOutcome serviceBean) {
        this.content = serviceBean;
    }

    /**
     * The only getter that checks for a null outcome; it returns an empty string in that case.
     */
    public String getCod_abi() {
    	if (content != null) {
			return content.getCod_abi();
    	}
		return "";
    }
    
    public String getType() {
    	return "I";
    }
    
    /**
     * This getter and those after it dereference content directly, so they throw
     * NullPointerException when the response carried no outcome.
     */
    public String getId() {
    	return content.getId_inquiry();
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
    public String getCod_sottotipo() {
    	return content.getCod_sottotipo_inq();
    }
    public String getEsito() {
    	return content.getEsito_inquiry();
    }

}
