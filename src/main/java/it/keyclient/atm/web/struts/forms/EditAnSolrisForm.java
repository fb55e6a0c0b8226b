/*
 * Struts form bean that pairs an edit page with an AnSolris record through reflective property
 * copying: toPojo writes same-named properties such as codSol and descr onto the given record, or
 * onto a new AnSolris when none is given, and fromPojo reads them back.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts form bean. Used for the edit page.
 * 
 */
public class EditAnSolrisForm extends ActionForm implements IBasicForm {
	private static final long	serialVersionUID	= 1L;

	private String	codSol;
	private String	descr;

	public BasicPojo toPojo(Serializable instance) {
		if (instance == null)
			instance = new AnSolris();

		try {
			BeanUtils.copyProperties(instance, this);
		}
		catch (IllegalAccessException e) {
		}
		catch (InvocationTargetException e) {
		}
		// Casting to BasicPojo requires the passed instance to be one; any other Serializable
		// throws ClassCastException here.
		return (BasicPojo) instance;
	}
	
	public void fromPojo(BasicPojo instance) {
		AnSolris res = (AnSolris) instance;
		try {
			BeanUtils.copyProperties(this, res);
		}
		catch (IllegalAccessException e) {
		}
		catch (InvocationTargetException e) {
		}
	}

	/**
	 * Always returns an empty ActionErrors, so Struts passes every submission on to the action
	 * unchecked.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		  
		return errors;
	}

	public String getCodSol() {
		return codSol;
	}

	public void setCodSol(String codSol) {
		this.codSol = codSol;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

}
