/*
 * Collects five string filter values from a Struts request and, through toPojo, copies them by
 * matching property names onto an AtmTermTest or onto a pojo the caller supplies. reset is
 * overridden with an empty body, so it leaves values that were already bound untouched.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ReportAtmAttiviForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	// CAMPI UTENTI FORM
	private String atmAbiClienteForm;
	private String ragSocClienteForm;
	private String costrAtmForm;
	private String codSoluzioneForm;
	private String compServForm;

	public String getAtmAbiClienteForm() {
		return atmAbiClienteForm;
	}

	public void setAtmAbiClienteForm(String atmAbiClienteForm) {
		this.atmAbiClienteForm = atmAbiClienteForm;
	}

	public String getRagSocClienteForm() {
		return ragSocClienteForm;
	}

	public void setRagSocClienteForm(String ragSocClienteForm) {
		this.ragSocClienteForm = ragSocClienteForm;
	}

	public String getCostrAtmForm() {
		return costrAtmForm;
	}

	public void setCostrAtmForm(String costrAtmForm) {
		this.costrAtmForm = costrAtmForm;
	}

	public String getCodSoluzioneForm() {
		return codSoluzioneForm;
	}

	public void setCodSoluzioneForm(String codSoluzioneForm) {
		this.codSoluzioneForm = codSoluzioneForm;
	}

	/**
	 * ActionForm instances are used to hold the state of a HTML form between
	 * the display of the form and the submission of the form. They are also
	 * passed as input to the action involved.
	 */
	public ReportAtmAttiviForm() {
	}

	public void fromPojo(BasicPojo pojo) {
	}

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {

		if (pojo == null) {
			pojo = new AtmTermTest();
		}
		try {
			// Properties are matched by name, so only target properties called, for example,
			// atmAbiClienteForm or compServForm receive values; form properties with no
			// counterpart on the pojo are left out.
			BeanUtils.copyProperties(pojo, this);
		} catch (Exception e) {

		}
		// A non-null instance must already be a BasicPojo, or this cast throws ClassCastException.
		return (BasicPojo) pojo;

	}

	/**
	 * Struts runs reset before populating the form, but this empty body clears nothing, so a field
	 * missing from a request keeps the value it already had in this instance.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {

	}

	public String getCompServForm() {
		return compServForm;
	}

	public void setCompServForm(String compServForm) {
		this.compServForm = compServForm;
	}

}
