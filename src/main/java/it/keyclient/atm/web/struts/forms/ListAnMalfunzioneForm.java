/*
 * Filter holder for a list page with five text criteria: description, short description, target,
 * in-use flag and work-type code. Each starts as an empty string, so an untouched field reads as
 * empty rather than null. Sort state comes from BasicSearchForm, and there is no reset override,
 * so values persist between requests as Struts populates them.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListAnMalfunzioneForm extends BasicSearchForm implements IBasicForm {

	private String descrizione = "";
	private String descrizioneBreve = "";
	private String target = "";
	private String fInUso = "";
	private String codTipoLavoro = "";

	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public String getDescrizioneBreve() {
		return descrizioneBreve;
	}

	public void setDescrizioneBreve(String descrizioneBreve) {
		this.descrizioneBreve = descrizioneBreve;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getfInUso() {
		return fInUso;
	}

	public void setfInUso(String fInUso) {
		this.fInUso = fInUso;
	}

	public String getCodTipoLavoro() {
		return codTipoLavoro;
	}

	public void setCodTipoLavoro(String codTipoLavoro) {
		this.codTipoLavoro = codTipoLavoro;
	}

}
