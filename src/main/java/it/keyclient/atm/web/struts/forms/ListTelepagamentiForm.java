/*
 * Search form for payment-inquiry transactions. toPojo copies the form's same-named properties
 * onto an InquiryTelepagamento, creating one if none is given, so those property names must match
 * the bean's. reset blanks the date, time and detail filters and sets the ABI and its description
 * from the operator in the request. This happens only while the inherited reset flag is on, and
 * the flag is then cleared. validate always returns an empty error list.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.equens.services.telepagamenti.bean.InquiryTelepagamento;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListTelepagamentiForm extends BasicSearchForm implements IBasicForm {

	private static final long serialVersionUID = 7933045097122138281L;
	private String abi;
	private String canale;
	private String dataDa;
	private String oraDa;
	/**
	 * Milliseconds part of the start time. It has no end-time counterpart.
	 */
	private String millesimiDa;
	private String dataA;
	private String oraA;
    private String numeroOperazione;
    private String codAtm;
    private String servizio;
    private String pan;
    private String utenza;
    private String abiDescr;
	
	public BasicPojo toPojo(Serializable pojo){
		// A non-null argument must be a BasicPojo, or the cast at return throws
		// ClassCastException.
		if (pojo == null)
			pojo = new InquiryTelepagamento();
		
		try {
			// BeanUtils.copyProperties(dest, orig) copies each readable property of this form onto
			// the same-named writable property of the bean. Any exception is ignored, so the bean
			// comes back with whatever was copied before the failure.
			BeanUtils.copyProperties(pojo, this);
		}
		catch (Exception e) {
		}
		
		return (BasicPojo)pojo;
	}

	public void fromPojo(BasicPojo pojo) {
	}
	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	    ActionErrors errors = new ActionErrors();
		return errors;
	}

	public void reset(ActionMapping mapping, HttpServletRequest request){
		super.reset(mapping, request);
		
		if (isFormToBeResetted()){
			// numeroOperazione is not among the cleared fields, so it keeps its last value across
			// a reset.
			setDataDa("");
			setOraDa("");
			setMillesimiDa("");
			setDataA("");
			setOraA("");
			setCodAtm("");
		    setPan("");
	    	setServizio("");
	    	setUtenza("");
	    	setCanale("");
	    	setAbiDescr(AtmUtil.getRagSocOperatore(request));
	    	// The ABI filter is fixed to the logged-in operator.
	    	setAbi(AtmUtil.getAbiOperatore(request));
			
			//reset fatto: mette il flag a false
			setFormToBeResetted(false);
		}
	}

	public String getAbi() {
		return abi;
	}

	public void setAbi(String abi) {
		this.abi = abi;
	}

	public String getDataDa() {
		return dataDa;
	}

	public void setDataDa(String dataDa) {
		this.dataDa = dataDa;
	}

	public String getOraDa() {
		return oraDa;
	}

	public void setOraDa(String oraDa) {
		this.oraDa = oraDa;
	}
	
	public String getMillesimiDa() {
		return millesimiDa;
	}

	public void setMillesimiDa(String millesimiDa) {
		this.millesimiDa = millesimiDa;
	}

	public String getDataA() {
		return dataA;
	}

	public void setDataA(String dataA) {
		this.dataA = dataA;
	}

	public String getOraA() {
		return oraA;
	}

	public void setOraA(String oraA) {
		this.oraA = oraA;
	}

	public String getCodAtm() {
		return codAtm;
	}

	public void setCodAtm(String codAtm) {
		this.codAtm = codAtm;
	}

	public String getServizio() {
		return servizio;
	}

	public void setServizio(String servizio) {
		this.servizio = servizio;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}
	
	public String getUtenza() {
		return utenza;
	}

	public void setUtenza(String utenza) {
		this.utenza = utenza;
	}

	public String getCanale() {
		return canale;
	}

	public void setCanale(String canale) {
		this.canale = canale;
	}

    public String getNumeroOperazione() {
        return numeroOperazione;
    }

    public void setNumeroOperazione(String numeroOperazione) {
        this.numeroOperazione = numeroOperazione;
    }
    
    public String getAbiDescr() {
        return abiDescr;
    }

    public void setAbiDescr(String abiDescr) {
        this.abiDescr = abiDescr;
    }
}
