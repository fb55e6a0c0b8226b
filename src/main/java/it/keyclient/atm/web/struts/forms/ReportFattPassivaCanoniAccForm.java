package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Search form holding competence month, year and supplier as raw strings. No format or range check
 * is done here.
 */
public class ReportFattPassivaCanoniAccForm extends BasicSearchForm implements
		IBasicForm {
	private String meseCompetenza;
	private String annoCompetenza;
	private String fornitoreComp;
	
	
	public String getMeseCompetenza() {
		return meseCompetenza;
	}
	public void setMeseCompetenza(String meseCompetenza) {
		this.meseCompetenza = meseCompetenza;
	}
	public String getAnnoCompetenza() {
		return annoCompetenza;
	}
	public void setAnnoCompetenza(String annoCompetenza) {
		this.annoCompetenza = annoCompetenza;
	}
	public String getFornitoreComp() {
		return fornitoreComp;
	}
	public void setFornitoreComp(String fornitoreComp) {
		this.fornitoreComp = fornitoreComp;
	}
	/**
	 * ActionForm instances are used to hold the state of a HTML form
	 * between the display of the form and the submission of the form.
	 * They are also passed as input to the action involved.
	 */
	public ReportFattPassivaCanoniAccForm() {
	}

	@Override
	public BasicPojo toPojo(Serializable instance)
			throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	/**
	 * Reset the form.
	 * After the base reset, the formToBeResetted flag is cleared.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// After reset the flag is always false. Clearing it after super.reset means the base reset
		// still sees the value the flag had on entry.
		if (isFormToBeResetted()) {
			setFormToBeResetted(false);
		}
	}

}
