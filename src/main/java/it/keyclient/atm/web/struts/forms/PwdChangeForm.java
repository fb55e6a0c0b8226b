/*
 * Carries the three password values of a change request into a PwdChange object. Struts sets the
 * fields through the setters, toPojo copies them onto a pojo by property name, and Reset blanks
 * them.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.extended.PwdChange;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;

public class PwdChangeForm extends ActionForm implements IBasicForm {

	private String pwdCorrente;
	private String pwdNew;
	private String pwdNewBis;

	@Override
	public BasicPojo toPojo(Serializable pojo) {

		if (pojo == null) {
			pojo = new PwdChange();
		}

		try {
			// BeanUtils.copyProperties(dest, orig) copies each readable property of this form onto
			// the pojo's writable property of the same name, for example pwdNew to pwdNew; names
			// the pojo lacks are skipped.
			BeanUtils.copyProperties(pojo, this);
		} catch (IllegalAccessException | InvocationTargetException e) {

		}

		// A caller-supplied instance must already be a BasicPojo, or this cast throws
		// ClassCastException.
		return (BasicPojo) pojo;
	}

	public void fromPojo(BasicPojo pojo) {

	}

	/**
	 * With its capital R this does not override ActionForm.reset, so it runs only when called
	 * directly.
	 */
	public void Reset() {
		setPwdCorrente("");
		setPwdNew("");
		setPwdNewBis("");
	}

	public String getPwdCorrente() {
		return pwdCorrente;
	}

	public void setPwdCorrente(String pwdCorrente) {
		this.pwdCorrente = pwdCorrente;
	}

	public String getPwdNew() {
		return pwdNew;
	}

	public void setPwdNew(String pwdNew) {
		this.pwdNew = pwdNew;
	}

	public String getPwdNewBis() {
		return pwdNewBis;
	}

	public void setPwdNewBis(String pwdNewBis) {
		this.pwdNewBis = pwdNewBis;
	}

}
