/*
 * Converts between an edit form and a TaHost record: codiceHost maps to codHost, descrizione to
 * descr and descrizioneBreve to descHost. toPojo creates the record when given none.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.TaHost;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

public class EditTaHostForm extends ActionForm implements IBasicForm {
	
	private String codiceHost = "";
	private String descrizione = "";
	private String descrizioneBreve = "";

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		
		boolean insertMode=false;
		if (pojo==null) {
			pojo = new TaHost();	
			insertMode=true;
		} 
		
		TaHost h = (TaHost) pojo;
		// codHost and dtIns are set only on a new record; an update keeps the stored code and
		// stamps dtUltmod instead.
		if (insertMode) {
			h.setCodHost(getCodiceHost());
			h.setDtIns(new Date());
		}
		else {
			h.setDtUltmod(new Date());
		}
		
		h.setDescr(getDescrizione());
		h.setDescHost(getDescrizioneBreve());

		return h;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
		
		// Null fields on the record overwrite the form's empty-string defaults with null.
		TaHost h = (TaHost) pojo;
		setCodiceHost(h.getCodHost());
		setDescrizione(h.getDescr());
		setDescrizioneBreve(h.getDescHost());

	}

	public String getCodiceHost() {
		return codiceHost;
	}

	public void setCodiceHost(String codiceHost) {
		this.codiceHost = codiceHost;
	}

	public String getDescrizione() {
		return descrizione;
	}
	
	public void setDescrizione(String desc) {
		this.descrizione = desc;
	}
	
	public String getDescrizioneBreve() {
		return descrizioneBreve;
	}

	public void setDescrizioneBreve(String descrizioneBreve) {
		this.descrizioneBreve = descrizioneBreve;
	}

}
