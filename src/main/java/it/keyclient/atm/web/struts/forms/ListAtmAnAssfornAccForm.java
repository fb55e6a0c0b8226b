/*
 * Bean for a search form with seven text filters, built on BasicSearchForm. It keeps the inherited
 * reset and validate behaviour. toPojo returns null for any argument and fromPojo is empty, so
 * this form maps nothing to or from a pojo. Only its getters and setters carry data.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListAtmAnAssfornAccForm extends BasicSearchForm implements IBasicForm {
	
	private String codTipoLavoroForm;
	private String codAccessorioForm;
	private String descrAccessorioForm;
	private String codFornitoreForm;
	private String codProvinciaForm;
	private String codAbiForm;
	private String ragSocClienteForm;
	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}
	public void setCodTipoLavoroForm(String codTipoLavoroForm) {
		this.codTipoLavoroForm = codTipoLavoroForm;
	}
	
	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}
	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}
	
	public String getCodProvinciaForm() {
		return codProvinciaForm;
	}
	public void setCodProvinciaForm(String codProvinciaForm) {
		this.codProvinciaForm = codProvinciaForm;
	}
	public String getCodAccessorioForm() {
		return codAccessorioForm;
	}
	/**
	 * The parameter name differs from the property name, but the value is stored in
	 * codAccessorioForm.
	 */
	public void setCodAccessorioForm(String codAccessorio) {
		this.codAccessorioForm = codAccessorio;
	}
	public String getDescrAccessorioForm() {
		return descrAccessorioForm;
	}
	public void setDescrAccessorioForm(String descrAccessorioForm) {
		this.descrAccessorioForm = descrAccessorioForm;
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
	/**
	 * Whatever instance is passed, the result is null, so callers get no pojo from this form.
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	/**
	 * Does nothing; a pojo's values never reach these filters.
	 */
	public void fromPojo(BasicPojo pojo) {
		
		
	}
}
