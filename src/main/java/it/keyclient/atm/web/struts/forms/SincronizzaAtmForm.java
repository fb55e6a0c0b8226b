/*
 * Holds the string tipoSynch and the uploaded file allegato for one multipart request. Struts sets
 * both through the setters, and the action reads them through the getters.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

public class SincronizzaAtmForm extends ActionForm implements IBasicForm {

	private String tipoSynch;
	/**
	 * Set by Struts multipart handling; it stays null until the setter is called.
	 */
	private FormFile allegato;

	public SincronizzaAtmForm() {

	}

	@Override
	public BasicPojo toPojo(Serializable instance)
			throws BusinessException {

		return null;
	}

	public void fromPojo(BasicPojo pojo) {

	}

	public String getTipoSynch() {
		return tipoSynch;
	}

	public void setTipoSynch(String tipoSynch) {
		this.tipoSynch = tipoSynch;
	}

	public FormFile getAllegato() {
		return allegato;
	}

	public void setAllegato(FormFile allegato) {
		this.allegato = allegato;
	}

}
