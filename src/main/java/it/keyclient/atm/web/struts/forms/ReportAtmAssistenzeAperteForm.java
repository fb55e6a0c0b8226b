/*
 * Holds a report page's search filter as plain strings. Struts fills each field from the request
 * parameter named after its bean property, and the action reads the values back through the
 * getters. No value is parsed, trimmed or validated here, so dates and codes arrive exactly as
 * submitted.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class ReportAtmAssistenzeAperteForm extends ActionForm implements 
		IBasicForm {
	
	private String abiCapogruppoForm;
	private String ragSocCapogruppoForm;
	private String atmAbiClienteForm;
	private String ragSocClienteForm;
	/**
	 * Both date bounds are kept as raw strings, with no format check in this class.
	 */
	private String daDataForm;
	private String aDataForm;
	private String codRisorsaForm;
	private String descrRisorsaForm;
	private String fornAssForm;
	/**
	 * Unlike the fields around it, this property has no Form suffix, so the parameter that binds
	 * to it is named erogazioneCompServ.
	 */
	private String erogazioneCompServ;
	private String codCostruttoreForm;
	
	/**
	 * Getters and setters must keep these exact names, since Struts and BeanUtils bind request
	 * parameters to them by JavaBeans property name.
	 */
	public String getAbiCapogruppoForm() {
		return abiCapogruppoForm;
	}
	public void setAbiCapogruppoForm(String abiCapogruppoForm) {
		this.abiCapogruppoForm = abiCapogruppoForm;
	}
	public String getRagSocCapogruppoForm() {
		return ragSocCapogruppoForm;
	}
	public void setRagSocCapogruppoForm(String ragSocCapogruppoForm) {
		this.ragSocCapogruppoForm = ragSocCapogruppoForm;
	}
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
	public String getDaDataForm() {
		return daDataForm;
	}
	public void setDaDataForm(String daDataForm) {
		this.daDataForm = daDataForm;
	}
	/**
	 * Bean introspection keeps a lowercase first letter, so getaDataForm and setaDataForm make up
	 * the property aDataForm. A request parameter named ADataForm or aDataform would not bind to
	 * it.
	 */
	public String getaDataForm() {
		return aDataForm;
	}
	public void setaDataForm(String aDataForm) {
		this.aDataForm = aDataForm;
	}
	public String getDescrRisorsaForm() {
		return descrRisorsaForm;
	}
	public void setDescrRisorsaForm(String descrRisorsaForm) {
		this.descrRisorsaForm = descrRisorsaForm;
	}
	public String getFornAssForm() {
		return fornAssForm;
	}
	public void setFornAssForm(String fornAssForm) {
		this.fornAssForm = fornAssForm;
	}
	public String getErogazioneCompServ() {
		return erogazioneCompServ;
	}
	public void setErogazioneCompServ(String erogazioneCompServ) {
		this.erogazioneCompServ = erogazioneCompServ;
	}
	
	public String getCodRisorsaForm() {
		return codRisorsaForm;
	}
	public void setCodRisorsaForm(String codRisorsaForm) {
		this.codRisorsaForm = codRisorsaForm;
	}
	
	public String getCodCostruttoreForm() {
		return codCostruttoreForm;
	}
	public void setCodCostruttoreForm(String codCostruttoreForm) {
		this.codCostruttoreForm = codCostruttoreForm;
	}
	/**
	 * ActionForm instances are used to hold the state of a HTML form
	 * between the display of the form and the submission of the form.
	 * They are also passed as input to the action involved.
	 */
	public ReportAtmAssistenzeAperteForm() {
	}

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}
}
