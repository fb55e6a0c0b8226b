/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.web.struts;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Base of the search forms: the ordering of the results (property and "asc"/"desc") and the flag
 * that tells a subclass's reset to put its default filters in place. The flag starts true, and
 * this reset clears the ordering while it is set; subclasses set their defaults and clear it.
 */
public abstract class BasicSearchForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String orderBy = "";
	private String orderDir = "";
	private boolean formToBeResetted = true;

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		if (formToBeResetted) {
			orderBy = "";
			orderDir = "";
		}
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getOrderDir() {
		return orderDir;
	}

	public void setOrderDir(String orderDir) {
		this.orderDir = orderDir;
	}

	public boolean isFormToBeResetted() {
		return formToBeResetted;
	}

	public void setFormToBeResetted(boolean formToBeResetted) {
		this.formToBeResetted = formToBeResetted;
	}
}
