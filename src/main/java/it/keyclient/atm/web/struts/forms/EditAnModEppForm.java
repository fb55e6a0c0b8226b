/*
 * Converts between an AtmModEpp record and this Struts form, which holds the record's description
 * and its id as text.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class EditAnModEppForm extends ActionForm implements IBasicForm
{
	private static final long serialVersionUID = 1L;
	
	private String descrizione = "";
	private String idEpp = "";
	
    
	public EditAnModEppForm() 
	{}

	
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// Reuses the instance passed in, or builds a new AtmModEpp when there is none. Only the description
		// is copied; idEpp is not.
		AtmModEpp epp = (instance instanceof AtmModEpp) ? (AtmModEpp) instance : new AtmModEpp();
		epp.setAtmModeppDesc(descrizione);
		return epp;
	}


	public void fromPojo(BasicPojo pojo) {
		// The cast requires an AtmModEpp; any other BasicPojo fails here.
		AtmModEpp epp = (AtmModEpp) pojo;
		descrizione = epp.getAtmModeppDesc();
		// The id is turned into text with toString, so the record must already have an id when it
		// is loaded into the form.
		idEpp = epp.getAtmModeppId().toString();
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String desc) {
		this.descrizione = desc;
	}

	public String getIdEpp() {
		return idEpp;
	}

	public void setIdEpp(String idEpp) {
		this.idEpp = idEpp;
	}
	
	
}
