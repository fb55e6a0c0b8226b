/*
 * Carries the resource search filters descrForm and codRisorsaForm on top of BasicSearchForm, each
 * a plain string with a getter and setter. toPojo returns null whatever instance it gets, and
 * fromPojo leaves both fields untouched.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Filtri di ricerca delle risorse.
 * Tutti partono da "", cosi' un filtro non toccato e' vuoto.
 */
public class ListAnRisorsaForm extends BasicSearchForm implements IBasicForm {

	/**
	 * Setters assign values as given, so null can overwrite the "" starting value.
	 */
	private String descrForm = "";
	private String codRisorsaForm = "";

	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	public String getDescrForm() {
		return descrForm;
	}

	public void setDescrForm(String descrForm) {
		this.descrForm = descrForm;
	}

	public String getCodRisorsaForm() {
		return codRisorsaForm;
	}

	public void setCodRisorsaForm(String codRisorsaForm) {
		this.codRisorsaForm = codRisorsaForm;
	}
}
