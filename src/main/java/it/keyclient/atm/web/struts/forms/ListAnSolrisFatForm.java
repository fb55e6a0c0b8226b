/*
 * Struts search form that holds three text filters for the AnSolrisFat listing. toPojo copies the
 * filters into an AnSolrisFat and creates one when none is given. fromPojo does nothing, and
 * validate adds no errors. reset runs the BasicSearchForm reset first and clears the filters only
 * when the inherited to-be-reset flag is set.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnSolrisFat;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListAnSolrisFatForm extends BasicSearchForm	implements IBasicForm {

	private static final long serialVersionUID = 7863751023710025279L;

	private String codSolFatForm;
	private String descrFatForm;
	private String descrSolFatForm;






    /* (non-Javadoc)
     * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
     */
    public BasicPojo toPojo(Serializable pojo) throws BusinessException {

    	// A null argument gets a new AnSolrisFat. A non-null argument must be an AnSolrisFat, or
    	// the casts below throw ClassCastException.
    	if (pojo == null) {
    		pojo = new AnSolrisFat() ;
    	}

		((AnSolrisFat) pojo).setCodSolFat(getCodSolFatForm());
		((AnSolrisFat) pojo).setDescr(getDescrFatForm());
		((AnSolrisFat) pojo).setDescSolFat(getDescrSolFatForm());

		// The same object that was passed in, or the new one, is returned with its three fields
		// overwritten, even when the form values are null.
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


		// No checks are made, so the filters are never rejected here.
		ActionErrors errors = new ActionErrors();
		return errors;
	}



	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// The flag is cleared at the end of this block, so a later reset keeps what the user typed
		// until something sets the flag again.
		if (this.isFormToBeResetted()) {
			this.setCodSolFatForm("");
			this.setDescrFatForm("");
			this.setDescrSolFatForm("");
			// After a reset the list sorts by "codSol", ascending.
			this.setOrderBy("codSol");
			this.setOrderDir("asc");
			this.setFormToBeResetted(false);
		}
	}


	public String getCodSolFatForm() {
		return codSolFatForm;
	}


	public void setCodSolFatForm(String codSolFatForm) {
		this.codSolFatForm = codSolFatForm;
	}


	public String getDescrFatForm() {
		return descrFatForm;
	}


	public void setDescrFatForm(String descrFatForm) {
		this.descrFatForm = descrFatForm;
	}


	public String getDescrSolFatForm() {
		return descrSolFatForm;
	}


	public void setDescrSolFatForm(String descrSolFatForm) {
		this.descrSolFatForm = descrSolFatForm;
	}

}
