/*
 * Holds the inputs of an upload form between the request and its action. Struts fills tipoLoader
 * from the request parameter of that name and allegato with the uploaded multipart file, both
 * through the setters. The action then reads them through the getters.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

public class LoaderDataForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	private String tipoLoader;
	/**
	 * The uploaded file as handed over by Struts multipart handling; it stays null until the
	 * setter is called.
	 */
	private FormFile allegato;

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {

	}

	public String getTipoLoader() {
		return tipoLoader;
	}

	public void setTipoLoader(String tipoLoader) {
		this.tipoLoader = tipoLoader;
	}

	public FormFile getAllegato() {
		return allegato;
	}

	public void setAllegato(FormFile allegato) {
		this.allegato = allegato;
	}

}
