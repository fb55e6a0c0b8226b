/*
 * Holds a target value and an uploaded file from a multipart form; the action reads both through
 * the getters.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

public class EditAtmMagModMatricoleProvvForm extends ActionForm implements IBasicForm{
	private static final long serialVersionUID = -2531777165765902706L;
	
	private String targetForm;
	/**
	 * Struts binds the uploaded file part here. The value is only a handle, and the consumer reads
	 * the content through it.
	 */
	private FormFile fileForm;

	@Override
	public BasicPojo toPojo(Serializable p_instance)
			throws BusinessException {
		return null;
	}

	@Override
	public void fromPojo(BasicPojo p_pojo) {
		
	}

	public String getTargetForm() {
		return targetForm;
	}

	public void setTargetForm(String targetForm) {
		this.targetForm = targetForm;
	}

	public FormFile getFileForm() {
		return fileForm;
	}

	public void setFileForm(FormFile fileForm) {
		this.fileForm = fileForm;
	}

}
