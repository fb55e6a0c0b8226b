/*
 * Search form for the release list, with code, description, versamento and platform filters. When
 * the base class flags a reset, reset blanks the first three and sets a codRelease ascending sort.
 * toPojo copies all four filters onto an AnRelease, creating one when none is passed.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListAnReleaseForm extends BasicSearchForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	private String codReleaseForm;
    private String descrForm;
    private String versamento;
    /**
     * The bean property that Struts and the page see is atmFPiattaforma, taken from the accessor
     * names, not from this field's name.
     */
    private String AtmFPiattaforma;


    @Override
	public BasicPojo toPojo(Serializable pojo) {
		if (pojo == null) {
			pojo = new AnRelease();
		}

		((AnRelease) pojo).setCodRelease(getCodReleaseForm());
		((AnRelease) pojo).setDescr(getDescrForm());
		((AnRelease) pojo).setAtmVersamento(getVersamento());
		((AnRelease) pojo).setAtmFPiattaforma(getAtmFPiattaforma());


		return (BasicPojo) pojo;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
	}

	/**
	 * Returns an empty ActionErrors on every call, so validation never blocks the request.
	 */
	public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();


		return errors;
	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// The platform filter is not blanked here, so after a flagged reset it keeps the value it
		// had before.
		if (isFormToBeResetted()) {
			setCodReleaseForm("");
			setDescrForm("");
			setVersamento("");
			setOrderBy("codRelease");
			setOrderDir("asc");
			setFormToBeResetted(false);
		}
	}



	public String getCodReleaseForm() {
		return codReleaseForm;
	}

	public void setCodReleaseForm(String codReleaseForm) {
		this.codReleaseForm = codReleaseForm;
	}

	public void setDescrForm(String descrForm) {
		this.descrForm = descrForm;
	}

	public String getDescrForm() {
		return descrForm;
	}

	public String getVersamento() {
		return versamento;
	}

	public void setVersamento(String versamento) {
		this.versamento = versamento;
	}

	public String getAtmFPiattaforma() {
		return AtmFPiattaforma;
	}

	public void setAtmFPiattaforma(String atmFPiattaforma) {
		AtmFPiattaforma = atmFPiattaforma;
	}



}
