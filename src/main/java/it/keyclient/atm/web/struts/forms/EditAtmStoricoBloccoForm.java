/*
 * A Struts form with no fields: toPojo always returns null and fromPojo ignores its argument, so
 * no data moves in either direction.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

/**
 * @struts.form
 * 
 */

public class EditAtmStoricoBloccoForm extends ActionForm implements IBasicForm {

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}
}
