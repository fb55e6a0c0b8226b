/*
 * Plain data holder with nine fields, getters and setters and no logic of its own; it extends
 * BasicPojo and is Serializable. One constructor sets the two Long fields and the type, ABI and
 * ATM strings. The other adds the request date and both Esito strings. atmSynchStatusOld can be
 * set only through its setter.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmTmpSynchData extends BasicPojo implements Serializable {
     private Long atmSynchId;
     private Long atmSynchReqId;
     private String atmSynchType;
     private String atmSynchCodAbi;
     private String atmSynchCodAtm;
     private String atmSynchStatusOld;
     /**
      * This Date is stored and returned by reference, not copied, so mutating the object passed to
      * the setter or returned by the getter changes this instance's value as well.
      */
     private Date atmSynchDtReq;
     private String atmSynchEsitoHost;
     private String atmSynchEsitoWws;

    /**
     * Leaves every field null; callers fill the fields one at a time through the setters.
     */
    public AtmTmpSynchData() {
    }

    /**
     * Sets only the five fields passed in; the request date, both Esito fields and
     * atmSynchStatusOld remain null.
     */
    public AtmTmpSynchData(Long atmSynchId, Long atmSynchReqId, String atmSynchType, String atmSynchCodAbi, String atmSynchCodAtm) {
       this.atmSynchId = atmSynchId;
       this.atmSynchReqId = atmSynchReqId;
       this.atmSynchType = atmSynchType;
       this.atmSynchCodAbi = atmSynchCodAbi;
       this.atmSynchCodAtm = atmSynchCodAtm;
    }
    /**
     * Sets eight fields. atmSynchStatusOld is not a parameter, so it stays null until
     * setAtmSynchStatusOld is called.
     */
    public AtmTmpSynchData(Long atmSynchId, Long atmSynchReqId, String atmSynchType, String atmSynchCodAbi, String atmSynchCodAtm, Date atmSynchDtReq, String atmSynchEsitoHost, String atmSynchEsitoWws) {
       this.atmSynchId = atmSynchId;
       this.atmSynchReqId = atmSynchReqId;
       this.atmSynchType = atmSynchType;
       this.atmSynchCodAbi = atmSynchCodAbi;
       this.atmSynchCodAtm = atmSynchCodAtm;
       this.atmSynchDtReq = atmSynchDtReq;
       this.atmSynchEsitoHost = atmSynchEsitoHost;
       this.atmSynchEsitoWws = atmSynchEsitoWws;
    }
   
    public Long getAtmSynchId() {
        return this.atmSynchId;
    }
    
    public void setAtmSynchId(Long atmSynchId) {
        this.atmSynchId = atmSynchId;
    }
    public Long getAtmSynchReqId() {
        return this.atmSynchReqId;
    }
    
    public void setAtmSynchReqId(Long atmSynchReqId) {
        this.atmSynchReqId = atmSynchReqId;
    }
    public String getAtmSynchType() {
        return this.atmSynchType;
    }
    
    public void setAtmSynchType(String atmSynchType) {
        this.atmSynchType = atmSynchType;
    }
    public String getAtmSynchCodAbi() {
        return this.atmSynchCodAbi;
    }
    
    public void setAtmSynchCodAbi(String atmSynchCodAbi) {
        this.atmSynchCodAbi = atmSynchCodAbi;
    }
    public String getAtmSynchCodAtm() {
        return this.atmSynchCodAtm;
    }
    
    public void setAtmSynchCodAtm(String atmSynchCodAtm) {
        this.atmSynchCodAtm = atmSynchCodAtm;
    }
    public Date getAtmSynchDtReq() {
        return this.atmSynchDtReq;
    }
    
    public void setAtmSynchDtReq(Date atmSynchDtReq) {
        this.atmSynchDtReq = atmSynchDtReq;
    }
    public String getAtmSynchEsitoHost() {
        return this.atmSynchEsitoHost;
    }
    
    public void setAtmSynchEsitoHost(String atmSynchEsitoHost) {
        this.atmSynchEsitoHost = atmSynchEsitoHost;
    }
    public String getAtmSynchEsitoWws() {
        return this.atmSynchEsitoWws;
    }
    
    public void setAtmSynchEsitoWws(String atmSynchEsitoWws) {
        this.atmSynchEsitoWws = atmSynchEsitoWws;
    }

	/**
	 * These accessors sit after the others but serve the sixth declared field, the only one that
	 * neither constructor sets.
	 */
	public String getAtmSynchStatusOld() {
		return atmSynchStatusOld;
	}

	public void setAtmSynchStatusOld(String atmSynchStatusOld) {
		this.atmSynchStatusOld = atmSynchStatusOld;
	}



}
