/*
 * Struts form that carries a locality code and description between the edit page and a TaLocalita
 * record, in both directions. fromPojo fills the two fields from an existing record, and toPojo
 * writes them back, creating a new record when it is given none.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.TaLocalita;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

public class EditTaLocalitaForm extends ActionForm implements IBasicForm {
	private static final long serialVersionUID = 1L;

	private String codiceLocalita;

	private String descrizione;

	/**
	 * Both fields start as empty strings, so an insert form that is left unfilled yields empty
	 * values rather than nulls.
	 */
	public EditTaLocalitaForm() {
		super();
		codiceLocalita = "";
		descrizione = "";
	}

	/**
	 * A null argument means insert: a new TaLocalita gets the typed code, an insert timestamp and
	 * the fixed flag value. Otherwise only the last-modified timestamp is set and the code is left
	 * as stored, so changing the code field has no effect on an existing record. The description
	 * is copied in both cases.
	 */
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		boolean insertMode = false;
		if (pojo == null) {
			pojo = new TaLocalita();
			insertMode = true;
		}
		TaLocalita localita = (TaLocalita) pojo;

		if (insertMode) {
			localita.setCodLocalita(getCodiceLocalita());
			localita.setDtIns(new Date());
			localita.setFIndgeo("AL");
		} else {
			localita.setDtUltmod(new Date());
		}
		localita.setDescr(getDescrizione());
		return localita;
	}

	public void fromPojo(BasicPojo pojo) {
		TaLocalita localita = (TaLocalita) pojo;

		setCodiceLocalita(localita.getCodLocalita());
		setDescrizione(localita.getDescr());
	}

	public String getCodiceLocalita() {
		return codiceLocalita;
	}

	public void setCodiceLocalita(String codiceLocalita) {
		this.codiceLocalita = codiceLocalita;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

}
