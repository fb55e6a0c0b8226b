/*
 * Struts form bean that moves resource-release data between an edit page and an AnRisorsa record
 * by reflective bean copying. Struts fills the string properties from request parameters. toPojo
 * then copies every same-named property onto a target record, creating a new AnRisorsa when none
 * is given, and fromPojo copies a record's properties back onto the form to prefill the page.
 * Validation adds no errors, so every submission reaches the action.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAnRisrelForm extends ActionForm implements IBasicForm {
	private static final long	serialVersionUID	= 1L;

	private String	codRisorsa;
	private String	releaseNew;
	private String	FInstallabile;
	
	private String edit_codRelease;
	private String edit_FInstallabile;

	/**
	 * BeanUtils.copyProperties copies each readable form property to a same-named writable
	 * property of the target, converting types as needed; form properties with no match on the
	 * target are skipped.
	 */
	public BasicPojo toPojo(Serializable instance) {
		if (instance == null)
			instance = new AnRisorsa();

		try {
			BeanUtils.copyProperties(instance, this);
		}
		catch (IllegalAccessException e) {
		}
		catch (InvocationTargetException e) {
		}
		return (BasicPojo) instance;
	}
	
	public void fromPojo(BasicPojo instance) {
		AnRisorsa res = (AnRisorsa) instance;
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

	public String getCodRisorsa() {
		return codRisorsa;
	}

	public void setCodRisorsa(String codRisorsa) {
		this.codRisorsa = codRisorsa;
	}

	/**
	 * Bean introspection keeps the two leading capitals, so this property is named FInstallabile,
	 * and request parameters and copied properties must use that exact spelling.
	 */
	public String getFInstallabile() {
		return FInstallabile;
	}

	public void setFInstallabile(String installabile) {
		FInstallabile = installabile;
	}
	public String getReleaseNew() {
		return releaseNew;
	}
	public void setReleaseNew(String releaseNew) {
		this.releaseNew = releaseNew;
	}

	public String getEdit_codRelease() {
		return edit_codRelease;
	}

	public void setEdit_codRelease(String edit_codRelease) {
		this.edit_codRelease = edit_codRelease;
	}

	public String getEdit_FInstallabile() {
		return edit_FInstallabile;
	}

	public void setEdit_FInstallabile(String edit_FInstallabile) {
		this.edit_FInstallabile = edit_FInstallabile;
	}

}
