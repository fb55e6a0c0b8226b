/*
 * Moves accessory records (AtmTaAccessorio) between a Struts form and the persistence object, with
 * the manufacturer held as a plain code. toPojo copies the fields and links a manufacturer built
 * from that code; fromPojo copies back and reads the code from the linked manufacturer. On an
 * "inserisci" operation with FCodAutomatico set to "S", validate fills the accessory code with the
 * next one from the DAO before the form is used.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AtmTaAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.MgCostruttore;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * @struts.form
 * 
 */

public class EditAtmTaAccessorioForm extends ActionForm implements IBasicForm {
	
	private static final long serialVersionUID = 1L;
	
	private String atmAccCodice;
	/**
	 * Because the name starts with two capitals, BeanUtils copies it under the property name
	 * FCodAutomatico.
	 */
	private String FCodAutomatico;
	private String atmAccDescr;
	
	private String atmAccCostr;

	private String atmAccDtDisatt;
	
	@Override
	public BasicPojo toPojo(Serializable pojo) {
		if (pojo == null)
			pojo = new AtmTaAccessorio();
		try {
			BeanUtils.copyProperties(pojo, this);
			// A new manufacturer carrying only its code, not a loaded row, so the pojo's other
			// manufacturer fields stay unset.
			MgCostruttore costruttore=new MgCostruttore();
			costruttore.setCodCostruttore(getAtmAccCostr());
			((AtmTaAccessorio)pojo).setMgCostruttore(costruttore);
		} catch (IllegalAccessException | InvocationTargetException e) {
		}
		return (BasicPojo) pojo;
	}

	
	public void fromPojo(BasicPojo pojo) {
		AtmTaAccessorio tmpAccessorio = (AtmTaAccessorio) pojo;
		try {
			BeanUtils.copyProperties(this, tmpAccessorio);
			// Requires a linked manufacturer; a null one throws a NullPointerException that the
			// reflection-only catch does not handle.
			setAtmAccCostr(tmpAccessorio.getMgCostruttore().getCodCostruttore());
		} catch (IllegalAccessException | InvocationTargetException e) {
		}
	}

	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();

		// Example: operation "inserisci", flag "S" and a DAO result of 42 give atmAccCodice "42",
		// which replaces any typed code. Any other operation or flag keeps the code as entered.
		if ("inserisci".equals(AtmUtil.getOperazione(request))) {
			try {
				if (getFCodAutomatico() != null
						&& getFCodAutomatico().equals("S")) {
					Long risultato = new AtmTaAccessorioDAOCustom().findNextCod();
					setAtmAccCodice(risultato.toString());
				}
			} catch (Exception e) {
				// The false flag makes Struts show the exception text as it is, instead of using
				// it as a resource key.
				errors.add("risorsa", new ActionMessage(e.getMessage(), false));
			}
		}

		return errors;

	}

	public String getAtmAccCodice() {
		return atmAccCodice;
	}

	public void setAtmAccCodice(String atmAccCodice) {
		this.atmAccCodice = atmAccCodice;
	}

	public String getAtmAccDescr() {
		return atmAccDescr;
	}

	public void setAtmAccDescr(String atmAccDescr) {
		this.atmAccDescr = atmAccDescr;
	}

	public String getAtmAccCostr() {
		return atmAccCostr;
	}

	public void setAtmAccCostr(String atmAccCostr) {
		this.atmAccCostr = atmAccCostr;
	}

	public String getAtmAccDtDisatt() {
		return atmAccDtDisatt;
	}

	public void setAtmAccDtDisatt(String atmAccDtDisatt) {
		this.atmAccDtDisatt = atmAccDtDisatt;
	}

	public String getFCodAutomatico() {
		return FCodAutomatico;
	}

	public void setFCodAutomatico(String fCodAutomatico) {
		FCodAutomatico = fCodAutomatico;
	}



}
