/*
 * Search form with eight text filters on BasicSearchForm, among them risorsa, fornitore,
 * soluzione, provincia, ABI and ragione sociale. It adds no reset or validate logic of its own.
 * toPojo always returns null and fromPojo is empty, so values move only through the getters and
 * setters.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListAtmAnAssfornAtmForm extends BasicSearchForm implements IBasicForm {

	/**
	 * A fixed serialVersionUID of 1 keeps the serialized form compatible only while the field
	 * layout does not change.
	 */
	private static final long serialVersionUID = 1L;
	private String codTipoLavoroForm;
	private String codRisorsaForm;
	private String descrRisorsaForm;
	private String codFornitoreForm;
	/**
	 * A soluzione code filter, kept next to the risorsa filters.
	 */
	private String codSoluzioneForm;
	private String codProvinciaForm;
	private String codAbiForm;
	private String ragSocClienteForm;
	
	
	
	
	
	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}

	public void setCodTipoLavoroForm(String codTipoLavoroForm) {
		this.codTipoLavoroForm = codTipoLavoroForm;
	}

	public String getCodRisorsaForm() {
		return codRisorsaForm;
	}

	public void setCodRisorsaForm(String codRisorsaForm) {
		this.codRisorsaForm = codRisorsaForm;
	}

	public String getDescrRisorsaForm() {
		return descrRisorsaForm;
	}

	public void setDescrRisorsaForm(String descrRisorsaForm) {
		this.descrRisorsaForm = descrRisorsaForm;
	}

	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}

	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}

	public String getCodSoluzioneForm() {
		return codSoluzioneForm;
	}

	public void setCodSoluzioneForm(String codSoluzioneForm) {
		this.codSoluzioneForm = codSoluzioneForm;
	}

	public String getCodProvinciaForm() {
		return codProvinciaForm;
	}

	public void setCodProvinciaForm(String codProvinciaForm) {
		this.codProvinciaForm = codProvinciaForm;
	}

	public String getCodAbiForm() {
		return codAbiForm;
	}

	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}

	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// The instance argument is ignored and null is returned.
		return null;
	}

	/**
	 * Empty; no pojo values are copied into the form.
	 */
	@Override
	public void fromPojo(BasicPojo pojo) {
		
		
	}

}
