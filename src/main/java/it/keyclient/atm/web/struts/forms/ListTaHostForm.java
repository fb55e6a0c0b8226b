/*
 * Carries the descrizione and descrizioneBreve filters for the host search on top of
 * BasicSearchForm, with plain getters and setters. toPojo returns null and fromPojo does nothing.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Filtri di ricerca degli host.
 * Tutti partono da "", cosi' un filtro non toccato e' vuoto.
 */
public class ListTaHostForm extends BasicSearchForm implements IBasicForm {

	private String descrizione = "";
	private String descrizioneBreve = "";

	/**
	 * The instance argument is ignored; the result is null for every input.
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public String getDescrizioneBreve() {
		return descrizioneBreve;
	}

	public void setDescrizioneBreve(String descrizioneBreve) {
		this.descrizioneBreve = descrizioneBreve;
	}
}
