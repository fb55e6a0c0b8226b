/*
 * Carries the three CAP search filters of the list page on top of BasicSearchForm, each a plain
 * string with a getter and setter. toPojo returns null and fromPojo changes nothing.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Filtri di ricerca dei CAP: codice, localita' e provincia.
 * Tutti partono da "", cosi' un filtro non toccato e' vuoto.
 */
public class ListAnCapForm extends BasicSearchForm implements IBasicForm {

	/**
	 * The setters store whatever they receive, so null can replace the "" starting value.
	 */
	private String cap = "";
	private String localita = "";
	private String provincia = "";

	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	public String getCap() {
		return cap;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}

	public String getLocalita() {
		return localita;
	}

	public void setLocalita(String localita) {
		this.localita = localita;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
}
