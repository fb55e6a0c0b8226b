/*
 * Struts form bean for editing a referent type, moving its description and note between an edit
 * page and an AtmAnTipiReferente record by explicit setter calls rather than reflective copying.
 * fromPojo fills the form from a record, and toPojo writes the form back onto the given record or
 * onto a new one.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

/**
 *         Struts form bean. Used for the edit page of TipoReferente
 */
public class EditAtmAnTipiReferenteForm extends ActionForm implements IBasicForm {
	private static final long	serialVersionUID	= 1L;

	private String	codTipoReferenteForm;
	private String	descrTipoReferenteForm;
	private String	noteTipoReferenteForm;

	public String getCodTipoReferenteForm() {
		return codTipoReferenteForm;
	}

	public void setCodTipoReferenteForm(String param) {
		this.codTipoReferenteForm = param;
	}

	public String getDescrTipoReferenteForm() {
		return descrTipoReferenteForm;
	}

	public void setDescrTipoReferenteForm(String param) {
		this.descrTipoReferenteForm = param;
	}

	public String getNoteTipoReferenteForm() {
		return noteTipoReferenteForm;
	}

	public void setNoteTipoReferenteForm(String param) {
		this.noteTipoReferenteForm = param;
	}

	/**
	 * The code field is never written, so a newly created record gets no code from this form. The
	 * description changes only when the form's value is non-empty, whereas the note is written as
	 * is, so an empty or null note replaces the stored one.
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		AtmAnTipiReferente tipoRef;
		if (instance == null)
			tipoRef = new AtmAnTipiReferente();
		else
			tipoRef = (AtmAnTipiReferente) instance;

		if (StringUtil.isNotEmpty(getDescrTipoReferenteForm())) {
			tipoRef.setAtmDescrTipoReferente(getDescrTipoReferenteForm());
		}
			tipoRef.setAtmNoteTipo(getNoteTipoReferenteForm());
		
		return tipoRef;
	}

	/**
	 * A null record is ignored, and each field is copied only when the record's value is
	 * non-empty, so empty values leave what the form already held.
	 */
	public void fromPojo(BasicPojo pojo) {
		if (pojo == null)
			return;
		AtmAnTipiReferente tipoRef = (AtmAnTipiReferente) pojo;
		if (StringUtil.isNotEmpty(tipoRef.getAtmCodTipoReferente()))
			setCodTipoReferenteForm(tipoRef.getAtmCodTipoReferente());
		if (StringUtil.isNotEmpty(tipoRef.getAtmDescrTipoReferente()))
			setDescrTipoReferenteForm(tipoRef.getAtmDescrTipoReferente());
		if (StringUtil.isNotEmpty(tipoRef.getAtmNoteTipo()))
			setNoteTipoReferenteForm(tipoRef.getAtmNoteTipo());
	}

}
