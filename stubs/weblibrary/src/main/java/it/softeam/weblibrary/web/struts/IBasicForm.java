/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.web.struts;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * A form that copies its fields into a persistent object and back.
 */
public interface IBasicForm {

	/**
	 * Copies the form into the given object, or into a new one when it is null, and returns it.
	 */
	BasicPojo toPojo(Serializable instance) throws BusinessException;

	void fromPojo(BasicPojo pojo);
}
