/*
 * Carries no properties, so Struts binds no request values to it. toPojo returns null without
 * reading its argument, and fromPojo does nothing.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class EditAtmLogAccessiForm extends ActionForm implements IBasicForm {

  private static final long serialVersionUID = 1L;

  @Override
  public BasicPojo toPojo(Serializable instance) throws BusinessException {
    return null;
  }

  @Override
  public void fromPojo(BasicPojo pojo) {

    return;
  }
}
