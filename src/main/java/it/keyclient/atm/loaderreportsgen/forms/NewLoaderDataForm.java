/*
 * Struts form bean carrying two submitted values, a loader type string and an uploaded file, which
 * the framework fills through the setters when it binds the request; the IBasicForm pojo
 * conversion methods do nothing with them.
 */
package it.keyclient.atm.loaderreportsgen.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

public class NewLoaderDataForm extends ActionForm implements IBasicForm {

	private String tipoLoader;
	private FormFile allegato;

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
	
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}
	public void fromPojo(BasicPojo pojo) {		
	}	
}
