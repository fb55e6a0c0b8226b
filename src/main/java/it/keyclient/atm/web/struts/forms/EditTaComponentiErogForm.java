/*
 * Maps a TaComponentiErog record to and from a form holding its code and two descriptions. toPojo
 * creates a new record with the code and an insert date when given none, otherwise it stamps a
 * modification date, and in both cases it copies the descriptions.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.TaComponentiErog;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

public class EditTaComponentiErogForm extends ActionForm implements IBasicForm {
	
	private Long codiceComponente;
	private String descrizione = "";
	private String descrizioneBreve = "";

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		
		boolean insertMode=false;
		if (pojo==null) {
			pojo = new TaComponentiErog();	
			insertMode=true;
		} 
		
		TaComponentiErog compServ = (TaComponentiErog) pojo;
		if (insertMode) {
			// The code is assigned only to a new record. On update the stored code stays whatever
			// the form holds.
			compServ.setCodiceComponente(getCodiceComponente());
			compServ.setDtIns(new Date());
		}
		else {
			compServ.setDtMod(new Date());
		}
		
		// descrizione maps to descr and descrizioneBreve to descBreve, the same pairing fromPojo
		// uses.
		compServ.setDescr(getDescrizione());
		compServ.setDescBreve(getDescrizioneBreve());

		return compServ;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
		
		// Null descriptions on the record replace the form's empty-string defaults with null.
		TaComponentiErog compServ = (TaComponentiErog) pojo;
		setCodiceComponente(compServ.getCodiceComponente());
		setDescrizione(compServ.getDescr());
		setDescrizioneBreve(compServ.getDescBreve());
	}

	public Long getCodiceComponente() {
		return codiceComponente;
	}

	public void setCodiceComponente(Long codiceComponente) {
		this.codiceComponente = codiceComponente;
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
