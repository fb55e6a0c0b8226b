/*
 * Search form for the ABI/CAB list. It holds ABI, CAB, CAP and company-name filters on top of the
 * sort state inherited from BasicSearchForm. When the base class flags a reset, it prefills the
 * ABI and company name from the operator found in the request and sorts by id.abi ascending.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

public class ListAnAbiCabForm extends BasicSearchForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	private String codAbiForm;

	private String codCabForm;

	private String codCapForm;

	private String ragSocClienteForm;

	public String getCodAbiForm() {
		return codAbiForm;
	}

	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	public String getCodCabForm() {
		return codCabForm;
	}

	public void setCodCabForm(String codCabForm) {
		this.codCabForm = codCabForm;
	}

	public String getCodCapForm() {
		return codCapForm;
	}

	public void setCodCapForm(String codCapForm) {
		this.codCapForm = codCapForm;
	}

	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}

	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		// Defaults apply only when the base class flags a reset. Clearing the flag afterwards
		// stops later reset calls, which Struts makes before populating each request, from
		// overwriting the filters the user typed.
		if (isFormToBeResetted()) {
			setCodAbiForm(AtmUtil.getAbiOperatore(request));
			setRagSocClienteForm(AtmUtil.getRagSocOperatore(request));
			setOrderBy("id.abi");
			setOrderDir("asc");
			setFormToBeResetted(false);
		}
	}

}
