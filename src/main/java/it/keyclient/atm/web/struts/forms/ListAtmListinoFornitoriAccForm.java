package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Form di ricerca del listino prezzi
 */
public class ListAtmListinoFornitoriAccForm extends BasicSearchForm implements IBasicForm {

	/**
	 * All filters are Strings, so request binding never fails on malformed input. With no reset
	 * override here, unbound fields stay null.
	 */
	private String codAccForm;

	private String descrAccForm;
	
	private String codFornitoreForm;
	
	private String codTipoLavoroForm;
	
	private String codSoluzioneForm;
	
	/**
	 * The canone value is kept as text. Any numeric parsing is left to whoever reads it.
	 */
	private String atmListinoFCanoneForm;

	private String codProvinciaForm;
	
	/**
	 * @return the codAccForm
	 */
	public String getCodAccForm() {
		return codAccForm;
	}

	/**
	 * @param codAccForm the codAccForm to set
	 */
	public void setCodAccForm(String codAccForm) {
		this.codAccForm = codAccForm;
	}

	/**
	 * @return the descrAccForm
	 */
	public String getDescrAccForm() {
		return descrAccForm;
	}

	/**
	 * @param descrAccForm the descrAccForm to set
	 */
	public void setDescrAccForm(String descrAccForm) {
		this.descrAccForm = descrAccForm;
	}

	/**
	 * @return the codFornitoreForm
	 */
	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}

	/**
	 * @param codFornitoreForm the codFornitoreForm to set
	 */
	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}

	/**
	 * @return the codTipoLavoroForm
	 */
	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}

	/**
	 * @param codTipoLavoroForm the codTipoLavoroForm to set
	 */
	public void setCodTipoLavoroForm(String codTipoLavoroForm) {
		this.codTipoLavoroForm = codTipoLavoroForm;
	}

	/**
	 * @return the codSoluzioneForm
	 */
	public String getCodSoluzioneForm() {
		return codSoluzioneForm;
	}

	/**
	 * @param codSoluzioneForm the codSoluzioneForm to set
	 */
	public void setCodSoluzioneForm(String codSoluzioneForm) {
		this.codSoluzioneForm = codSoluzioneForm;
	}

	/**
	 * @return the atmListinoFCanoneForm
	 */
	public String getAtmListinoFCanoneForm() {
		return atmListinoFCanoneForm;
	}

	/**
	 * @param atmListinoFCanoneForm the atmListinoFCanoneForm to set
	 */
	public void setAtmListinoFCanoneForm(String atmListinoFCanoneForm) {
		this.atmListinoFCanoneForm = atmListinoFCanoneForm;
	}

	/**
	 * @return the codProvinciaForm
	 */
	public String getCodProvinciaForm() {
		return codProvinciaForm;
	}

	/**
	 * @param codProvinciaForm the codProvinciaForm to set
	 */
	public void setCodProvinciaForm(String codProvinciaForm) {
		this.codProvinciaForm = codProvinciaForm;
	}

	/**
	 * Always returns null: this form builds no pojo, so callers must not dereference the result.
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
 
		return null;
	}

	/**
	 * Intentionally empty: nothing is copied back into the filters from a pojo.
	 */
	public void fromPojo(BasicPojo pojo) {
	}

}
