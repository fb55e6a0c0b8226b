/*
 * Struts form bean that carries a code and two description strings between an edit page and an
 * AnSolrisFat record. toPojo copies same-named bean properties from the form onto the given
 * record, or onto a new AnSolrisFat when none is given, and fromPojo copies them back to prefill
 * the page; validate always returns an empty error set.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnSolrisFat;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAnSolrisFatForm extends ActionForm implements IBasicForm {
	private static final long	serialVersionUID	= 1L;

	private String	codSolFat;
	private String	descr;
	private String	descSolFat;

	/**
	 * The returned object is the passed instance itself, now modified, not a separate copy.
	 */
	public BasicPojo toPojo(Serializable instance) {
		if (instance == null)
			instance = new AnSolrisFat();

		try {
			BeanUtils.copyProperties(instance, this);
		}
		catch (IllegalAccessException e) {
		}
		catch (InvocationTargetException e) {
		}
		return (BasicPojo) instance;
	}
	
	/**
	 * The cast accepts only an AnSolrisFat; any other BasicPojo throws ClassCastException before
	 * any property is copied.
	 */
	public void fromPojo(BasicPojo instance) {
		AnSolrisFat res = (AnSolrisFat) instance;
		try {
			BeanUtils.copyProperties(this, res);
		}
		catch (IllegalAccessException e) {
		}
		catch (InvocationTargetException e) {
		}
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		  
		return errors;
	}

	public String getCodSolFat() {
		return codSolFat;
	}

	public void setCodSolFat(String codSolFat) {
		this.codSolFat = codSolFat;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getDescSolFat() {
		return descSolFat;
	}

	public void setDescSolFat(String descSolFat) {
		this.descSolFat = descSolFat;
	}

}
