/*
 * Search form with no fields of its own. It relies entirely on the inherited search state, and its
 * pojo methods return null or do nothing.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListVerificaAttivitaForm extends BasicSearchForm implements
		IBasicForm {

	private static final long serialVersionUID = 1L;

	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {

	}

}
