/*
 * Holds a single description filter for a project list search as a string bean property.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListAtmProgettoForm extends BasicSearchForm implements IBasicForm 
{

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Starts as an empty string, so the getter returns "" rather than null until it is set.
	 * setDescrizione stores whatever it is given, null included.
	 */
	private String descrizione = "";




	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo eComplexPojo) {

	}


	public String getDescrizione() {
		return descrizione;
	}


	public void setDescrizione(String desc) {
		this.descrizione = desc;
	}



	
}
