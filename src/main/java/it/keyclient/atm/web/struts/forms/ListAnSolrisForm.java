/*
 * Struts search form for the AnSolris listing, with a code filter and a description filter. toPojo
 * writes both filters into an AnSolris and creates one when the argument is null. fromPojo and
 * validate are empty. reset blanks the filters and restores the default ordering only while the
 * inherited to-be-reset flag is set.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListAnSolrisForm extends BasicSearchForm	implements IBasicForm {

	private static final long serialVersionUID = 7296001560322778993L;
	private String codSolrisForm;
	private String descrForm;

    /* (non-Javadoc)
     * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
     */
    public BasicPojo toPojo(Serializable pojo) throws BusinessException {

    	// Without a pojo a new AnSolris is filled in. Any other type fails at the casts below with
    	// ClassCastException.
    	if (pojo == null) {
    		pojo = new AnSolris() ;
    	}

		((AnSolris) pojo).setCodSol(getCodSolrisForm());
		((AnSolris) pojo).setDescr(getDescrForm());

		return (BasicPojo) pojo;
	}

    /* (non-Javadoc)
     * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
     */
    public void fromPojo(BasicPojo pojo) {
    }

	@SuppressWarnings("unchecked")
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {


		// Validation always passes, because the error set is returned empty.
		ActionErrors errors = new ActionErrors();
		return errors;
	}



	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// Clearing the flag at the end makes this a one-time reset. Further resets leave the
		// user's filters alone.
		if (this.isFormToBeResetted()) {
			this.setCodSolrisForm("");
			this.setDescrForm("");
			// The default sort key is "codSol", in ascending order.
			this.setOrderBy("codSol");
			this.setOrderDir("asc");
			this.setFormToBeResetted(false);
		}
	}


	public String getCodSolrisForm() {
		return codSolrisForm;
	}


	public void setCodSolrisForm(String codSolrisForm) {
		this.codSolrisForm = codSolrisForm;
	}


	public String getDescrForm() {
		return descrForm;
	}


	public void setDescrForm(String descrForm) {
		this.descrForm = descrForm;
	}

}
