/*
 * Moves the three string fields of a connection type (AtmTaModColleg) between the Struts form and
 * the persistence object, both ways through BeanUtils under matching property names. validate
 * never reports errors.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * @struts.form
*
 */

public class EditAtmTaModCollegForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;
	private String atmcCodice;
	private String atmcDescr;
	private String atmcFIp;

	@Override
	public BasicPojo toPojo(Serializable pojo) {
		if (pojo == null) {
			pojo = new AtmTaModColleg();
		}
		try {
			// Any copy exception is swallowed, so the returned pojo can have only some fields set.
			BeanUtils.copyProperties(pojo, this);
		} catch (Exception e) {
		}
		return (BasicPojo) pojo;
	}

	public void fromPojo(BasicPojo pojo) {
		AtmTaModColleg modColleg = (AtmTaModColleg) pojo;
		try {
			// As in toPojo, failures are ignored and the form keeps whatever was copied before the
			// error.
			BeanUtils.copyProperties(this, modColleg);
		} catch (Exception e) {
		}
	}

	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		// Returns no errors, so nothing is checked before the form reaches its action.
		ActionErrors errors = new ActionErrors();

		return errors;

	}

	public String getAtmcCodice() {
		return atmcCodice;
	}

	public void setAtmcCodice(String atmcCodice) {
		this.atmcCodice = atmcCodice;
	}

	public String getAtmcDescr() {
		return atmcDescr;
	}

	public void setAtmcDescr(String atmcDescr) {
		this.atmcDescr = atmcDescr;
	}

	public String getAtmcFIp() {
		return atmcFIp;
	}

	public void setAtmcFIp(String atmcFIp) {
		this.atmcFIp = atmcFIp;
	}

}
