/*
 * Moves the editable fields of an AnAbicab record between the record and this Struts form, in both
 * directions. fromPojo fills every form field from a loaded record and also looks up the AnAbi row
 * for the record's ABI code to show that bank's denominazione. toPojo writes the editable fields
 * back onto a record passed in by the caller and never creates one. A null argument therefore
 * fails at the first setter, and a non-AnAbicab argument fails at the cast. The efficiency flag is
 * translated between the record's "0"/"1" text and the form's "true"/"false" text.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AnAbiDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnAbi;
import it.keyclient.atm.dataaccess.generated.AnAbicab;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class EditAnAbiCabForm extends ActionForm implements IBasicForm
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The ABI and CAB codes and the bank name are filled by fromPojo, but toPojo does not copy
	 * them back. Editing them therefore leaves the record's key and its bank unchanged.
	 */
	String codAbiForm;
	String ragSocClienteForm;
	String codCabForm;
	String codCabLocForm; 
	String codCapForm;
	String codCinForm; 
	String codCinLocForm; 
	String codBicForm; 
	String comuneForm; 
	String denomPubForm; 
	String entitaOperForm;
	/**
	 * fromPojo sets this to "true" or "false". When the record's flag is empty, it keeps whatever
	 * value it had before, which is null on a fresh form.
	 */
	String fEfficienzaForm;
	String indirizzo1Form; 
	String indirizzo2Form;
	String localitaForm;
	String provForm;
	
    public String getCodAbiForm() {
		return codAbiForm;
	}


	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}


	public String getCodCabForm() {
		return codCabForm;
	}


	public void setCodCabForm(String codCabForm) {
		this.codCabForm = codCabForm;
	}
	
	

	public String getCodCabLocForm() {
		return codCabLocForm;
	}


	public void setCodCabLocForm(String codCabLocForm) {
		this.codCabLocForm = codCabLocForm;
	}



	public String getCodCapForm() {
		return codCapForm;
	}


	public void setCodCapForm(String codCapForm) {
		this.codCapForm = codCapForm;
	}


	public String getCodCinForm() {
		return codCinForm;
	}


	public void setCodCinForm(String codCinForm) {
		this.codCinForm = codCinForm;
	}



	public String getCodCinLocForm() {
		return codCinLocForm;
	}


	public void setCodCinLocForm(String codCinLocForm) {
		this.codCinLocForm = codCinLocForm;
	}


	public String getCodBicForm() {
		return codBicForm;
	}


	public void setCodBicForm(String codBicForm) {
		this.codBicForm = codBicForm;
	}


	public String getComuneForm() {
		return comuneForm;
	}


	public void setComuneForm(String comuneForm) {
		this.comuneForm = comuneForm;
	}


	public String getDenomPubForm() {
		return denomPubForm;
	}


	public void setDenomPubForm(String denomPubForm) {
		this.denomPubForm = denomPubForm;
	}


	public String getEntitaOperForm() {
		return entitaOperForm;
	}


	public void setEntitaOperForm(String entitaOperForm) {
		this.entitaOperForm = entitaOperForm;
	}


	public String getfEfficienzaForm() {
		return fEfficienzaForm;
	}


	public void setfEfficienzaForm(String efficienzaForm) {
		fEfficienzaForm = efficienzaForm;
	}


	public String getIndirizzo1Form() {
		return indirizzo1Form;
	}


	public void setIndirizzo1Form(String indirizzo1Form) {
		this.indirizzo1Form = indirizzo1Form;
	}


	public String getIndirizzo2Form() {
		return indirizzo2Form;
	}


	public void setIndirizzo2Form(String indirizzo2Form) {
		this.indirizzo2Form = indirizzo2Form;
	}


	public String getLocalitaForm() {
		return localitaForm;
	}


	public void setLocalitaForm(String localitaForm) {
		this.localitaForm = localitaForm;
	}


	public String getProvForm() {
		return provForm;
	}


	public void setProvForm(String provForm) {
		this.provForm = provForm;
	}

	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}


	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}


	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException 
	{
		// The caller must supply the record to update; its ABI/CAB key is left as it is.
		AnAbicab record = (AnAbicab) instance;
		
		record.setCabLoc(getCodCabLocForm());
		record.setCap(getCodCapForm());
		record.setCin(getCodCinForm());
		record.setCinLoc(getCodCinLocForm());
		record.setCodBic(getCodBicForm());
		record.setComune(getComuneForm());
		record.setDenomPub(getDenomPubForm());
		record.setEntitaOper(getEntitaOperForm());
		
		// Only emptiness is tested, not the text. An empty value stores "0", and any other value,
		// whatever it says, stores "1".
		if(StringUtil.isEmpty(getfEfficienzaForm()))
		{
			record.setFEfficienza("0");
		}
		else
		{
			record.setFEfficienza("1");
		}
		record.setIndirizzo1(getIndirizzo1Form());
		record.setIndirizzo2(getIndirizzo2Form());
		record.setProv(getProvForm());
		record.setLocalita(getLocalitaForm());
		
		return record;
	}

	
	public void fromPojo(BasicPojo pojo) 
	{
		// getId() must be non-null, since both the ABI and CAB codes are read from it.
		AnAbicab record = (AnAbicab) pojo;
		
		setCodAbiForm(record.getId().getAbi());
		
		//faccio una dao e prendo il nome dell'abi:
		AnAbiDAOCustom abiDAO = new AnAbiDAOCustom(null);
		
		// Each call builds its own DAO and queries AnAbi by the record's ABI code. The bank name
		// shown on the form is read from that AnAbi row, not from the AnAbicab record.
		AnAbi abi = abiDAO.findById(record.getId().getAbi());
		
		setRagSocClienteForm(abi.getDenominazione());
		
		setCodCabForm(record.getId().getCab());
		setCodCabLocForm(record.getCabLoc());
		
		setCodCapForm(record.getCap());
		setCodCinForm(record.getCin());
		setCodCinLocForm(record.getCinLoc());
		setCodBicForm(record.getCodBic());
		setComuneForm(record.getComune());
		setDenomPubForm(record.getDenomPub());
		setEntitaOperForm(record.getEntitaOper());
		
		// An empty flag on the record leaves the form field untouched. "1" becomes "true", and
		// every other non-empty value, such as "0", becomes "false".
		if(StringUtil.isNotEmpty(record.getFEfficienza()))
		{
			if(record.getFEfficienza().equals("1"))
			{
				setfEfficienzaForm("true");
			}
			else
			{
				setfEfficienzaForm("false");
			}
		}
		
		setIndirizzo1Form(record.getIndirizzo1());
		setIndirizzo2Form(record.getIndirizzo2());
		
		setLocalitaForm(record.getLocalita());
		setProvForm(record.getProv());
	}

}
