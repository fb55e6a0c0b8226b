package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Search form for work types with six String filters. It overrides neither reset() nor validate(),
 * so defaults, sort order and validation are whatever BasicSearchForm provides.
 */
public class ListAtmTaTipoLavoroForm extends BasicSearchForm implements IBasicForm {
	private String tipoLavForm;
	private String contestoForm;
	private String targetForm;
	private String genericaForm;
	private String significForm;
	private String manutenzioneForm;
	/**
	 * @return the manutenzioneForm
	 */
	public String getManutenzioneForm() {
		return manutenzioneForm;
	}
	/**
	 * @param manutenzioneForm the manutenzioneForm to set
	 */
	public void setManutenzioneForm(String manutenzioneForm) {
		this.manutenzioneForm = manutenzioneForm;
	}
	/**
	 * @return the tipoLavForm
	 */
	public String getTipoLavForm() {
		return tipoLavForm;
	}
	/**
	 * @param tipoLavForm the tipoLavForm to set
	 */
	public void setTipoLavForm(String tipoLavForm) {
		this.tipoLavForm = tipoLavForm;
	}
	/**
	 * @return the contestoForm
	 */
	public String getContestoForm() {
		return contestoForm;
	}
	/**
	 * @param contestoForm the contestoForm to set
	 */
	public void setContestoForm(String contestoForm) {
		this.contestoForm = contestoForm;
	}
	/**
	 * @return the targetForm
	 */
	public String getTargetForm() {
		return targetForm;
	}
	/**
	 * @param targetForm the targetForm to set
	 */
	public void setTargetForm(String targetForm) {
		this.targetForm = targetForm;
	}
	/**
	 * @return the genericaForm
	 */
	public String getGenericaForm() {
		return genericaForm;
	}
	/**
	 * @param genericaForm the genericaForm to set
	 */
	public void setGenericaForm(String genericaForm) {
		this.genericaForm = genericaForm;
	}
	/**
	 * @return the significForm
	 */
	public String getSignificForm() {
		return significForm;
	}
	/**
	 * @param significForm the significForm to set
	 */
	public void setSignificForm(String significForm) {
		this.significForm = significForm;
	}
	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// Always returns null and ignores the argument. Callers get no entity from this form.
		return null;
	}

	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
	 */
	public void fromPojo(BasicPojo pojo) {

	}
}
