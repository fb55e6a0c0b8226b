/*
 * Struts form bean holding the single report type chosen in a request, bound through its getter
 * and setter; the IBasicForm pojo conversion methods do nothing with it.
 */
package it.keyclient.atm.loaderreportsgen.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ReportsGeneratorForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;
	
	private String tipologiaReport;
	
	public String getTipologiaReport() {
		return tipologiaReport;
	}
	public void setTipologiaReport(String tipologiaReport) {
		this.tipologiaReport = tipologiaReport;
	}
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}
	public void fromPojo(BasicPojo pojo) {		
	}
	/**
	 * Left empty, so a form instance that is reused keeps its previous report type until a request
	 * sets it again.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {		
	}
}
