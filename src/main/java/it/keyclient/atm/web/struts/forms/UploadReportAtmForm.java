/*
 * Declares no properties of its own, so Struts has nothing of this class to bind. It supplies an
 * ActionForm of the IBasicForm type with empty pojo conversion.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class UploadReportAtmForm extends ActionForm implements IBasicForm {

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}
}
