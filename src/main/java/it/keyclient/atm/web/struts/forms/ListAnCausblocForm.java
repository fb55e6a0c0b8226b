/*
 * Filter holder for a list page: a description and an fRecesso flag, both starting as empty
 * strings, with sort state handled by BasicSearchForm. It has no reset override, so the values
 * stay as Struts last populated them.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListAnCausblocForm extends BasicSearchForm implements IBasicForm {

	private String descrizione = "";
	private String fRecesso = "";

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

	public String getfRecesso() {
		return fRecesso;
	}

	public void setfRecesso(String fRecesso) {
		this.fRecesso = fRecesso;
	}

}
