/*
 * Holds the filter values for a list search of merchant setup operations as plain string bean
 * properties; Struts fills them from the request and the list action reads them back through the
 * getters. The only logic is in reset. It calls the superclass reset first. Then, only while
 * isFormToBeResetted() is true, it seeds the ABI code and company name from the operator in the
 * request and clears that flag.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

public class ListAtmMerchSetupOperationsForm extends BasicSearchForm implements IBasicForm {
	
	private static final long serialVersionUID = 1L;

	private String atmMerchSetupFlusso;
	
	private String atmMerchSetupCodAbi;
	
	private String atmMerchSetupCodAtm;
	
	private String atmMerchSetupRagioneSociale;
	
	private String atmMerchSetupCodHost;
	
	private String atmMerchSetupTipoMovimento;
	
	private String atmMerchSetupStatoRecord; //Stato contab. 
	
	private String atmMerchSetupEsito;    //stato Lavor.

	public String getAtmMerchSetupFlusso() {
		return atmMerchSetupFlusso;
	}

	public void setAtmMerchSetupFlusso(String atmMerchSetupFlusso) {
		this.atmMerchSetupFlusso = atmMerchSetupFlusso;
	}

	public String getAtmMerchSetupCodAbi() {
		return atmMerchSetupCodAbi;
	}

	public void setAtmMerchSetupCodAbi(String atmMerchSetupCodAbi) {
		this.atmMerchSetupCodAbi = atmMerchSetupCodAbi;
	}

	public String getAtmMerchSetupCodAtm() {
		return atmMerchSetupCodAtm;
	}

	public void setAtmMerchSetupCodAtm(String atmMerchSetupCodAtm) {
		this.atmMerchSetupCodAtm = atmMerchSetupCodAtm;
	}

	public String getAtmMerchSetupCodHost() {
		return atmMerchSetupCodHost;
	}

	public void setAtmMerchSetupCodHost(String atmMerchSetupCodHost) {
		this.atmMerchSetupCodHost = atmMerchSetupCodHost;
	}

	public String getAtmMerchSetupTipoMovimento() {
		return atmMerchSetupTipoMovimento;
	}

	public void setAtmMerchSetupTipoMovimento(String atmMerchSetupTipoMovimento) {
		this.atmMerchSetupTipoMovimento = atmMerchSetupTipoMovimento;
	}

	public String getAtmMerchSetupStatoRecord() {
		return atmMerchSetupStatoRecord;
	}

	public void setAtmMerchSetupStatoRecord(String atmMerchSetupStatoRecord) {
		this.atmMerchSetupStatoRecord = atmMerchSetupStatoRecord;
	}

	public String getAtmMerchSetupEsito() {
		return atmMerchSetupEsito;
	}

	public void setAtmMerchSetupEsito(String atmMerchSetupEsito) {
		this.atmMerchSetupEsito = atmMerchSetupEsito;
	}

	public String getAtmMerchSetupRagioneSociale() {
		return atmMerchSetupRagioneSociale;
	}

	public void setAtmMerchSetupRagioneSociale(String atmMerchSetupRagioneSociale) {
		this.atmMerchSetupRagioneSociale = atmMerchSetupRagioneSociale;
	}

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo eComplexPojo) {
	}

	/**
	 * Struts calls reset before it copies request parameters into the form. The operator's ABI
	 * code and company name set here are therefore only defaults, and a submitted
	 * atmMerchSetupCodAbi or atmMerchSetupRagioneSociale parameter overwrites them. The other six
	 * filters are left untouched by this method.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// The superclass reset runs before the flag is tested, so the test below sees whatever
		// state the superclass leaves.
		super.reset(mapping,request);
		if(this.isFormToBeResetted()){
			setAtmMerchSetupCodAbi(AtmUtil.getAbiOperatore(request));
			setAtmMerchSetupRagioneSociale(AtmUtil.getRagSocOperatore(request));
			// The flag is cleared only after both operator fields are set. As long as
			// isFormToBeResetted reports the value passed here, a later reset skips the block and
			// keeps the filters the user entered.
			setFormToBeResetted(false);
		}
	}
	
	
}
