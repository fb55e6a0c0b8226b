/*
 * Search form with text filters for a template listing: nome, tipo richiesta, tipo attività, ABI,
 * ragione sociale, richiesta and fornitore. It redeclares the sort key and sort direction as
 * fields of its own, behind overriding accessors. toPojo returns null and fromPojo is empty, so
 * nothing is mapped to a pojo.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListAtmAttTemplateForm extends	BasicSearchForm implements IBasicForm{

	private static final long serialVersionUID = 7720629486482685993L;	
	
	private String nomeForm;
	private String tipoRichiestaForm;
	private String tipoAttivitaForm;
	private String codAbiForm;
	private String ragioneSocialeForm;
	private String richiestaAccAtmForm;
	/**
	 * orderBy and orderDir hold the sort state returned by the overriding getOrderBy and
	 * getOrderDir below. Calls made through these accessors read and write these fields, not the
	 * inherited state.
	 */
	private String orderBy;
	private String orderDir;
	private String fornitore;
	
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// Returns null for any argument.
		return null;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
		
		
	}

	public String getNomeForm() {
		return nomeForm;
	}

	public void setNomeForm(String nomeForm) {
		this.nomeForm = nomeForm;
	}

	public String getTipoRichiestaForm() {
		return tipoRichiestaForm;
	}

	public void setTipoRichiestaForm(String tipoRichiestaForm) {
		this.tipoRichiestaForm = tipoRichiestaForm;
	}

	public String getTipoAttivitaForm() {
		return tipoAttivitaForm;
	}

	public void setTipoAttivitaForm(String tipoAttivitaForm) {
		this.tipoAttivitaForm = tipoAttivitaForm;
	}

	public String getCodAbiForm() {
		return codAbiForm;
	}

	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	public String getRagioneSocialeForm() {
		return ragioneSocialeForm;
	}

	public void setRagioneSocialeForm(String ragioneSocialeForm) {
		this.ragioneSocialeForm = ragioneSocialeForm;
	}

	public String getRichiestaAccAtmForm() {
		return richiestaAccAtmForm;
	}

	public void setRichiestaAccAtmForm(String richiestaAccAtmForm) {
		this.richiestaAccAtmForm = richiestaAccAtmForm;
	}

	/**
	 * Reads this class's own orderBy field, which is null until setOrderBy is called on this form.
	 */
	@Override
	public String getOrderBy() {
		return orderBy;
	}

	@Override
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	@Override
	public String getOrderDir() {
		return orderDir;
	}

	/**
	 * Stores into this class's own orderDir field, which getOrderDir returns.
	 */
	@Override
	public void setOrderDir(String orderDir) {
		this.orderDir = orderDir;
	}

	/**
	 * Plain fornitore filter with no "Form" suffix; the getter and setter names follow the field
	 * name as it is.
	 */
	public String getFornitore() {
		return fornitore;
	}

	public void setFornitore(String fornitore) {
		this.fornitore = fornitore;
	}


}
