/*
 * Maps an edit form to and from an AnPrestazione entity, where the form holds plain strings and
 * the entity also gets audit dates. toPojo builds a new entity when given null and treats that as
 * an insert; otherwise it updates the given entity in place. fromPojo copies stored values back
 * into the form.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnPrestazione;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts.action.ActionForm;

public class EditAnPrestazioniForm extends ActionForm implements IBasicForm{

	private static final long serialVersionUID = 1L;

	private String codPrestazione = "";
	private String descrizione = "";
	private String descrizioneBreve = "";
	private String target = "";

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {			
		// Only a null argument means insert, and the code is written only in that branch, so an
		// update never changes the stored key.
		boolean insertMode=false;
		if(pojo==null){
			pojo=new AnPrestazione();			
			insertMode=true;
		}

		AnPrestazione prest= (AnPrestazione) pojo;
		// leftPad pads but never truncates: "7" becomes "007", "1234" stays "1234", and a null
		// code stays null. Insert sets DtIns, update sets DtUltmod, and neither branch touches the
		// other date.
		if(insertMode){
			// codice prestazione completato a 3 cifre con zeri a sinistra
			prest.setCodPrestazione(StringUtils.leftPad(getCodPrestazione(), 3, '0'));
			prest.setDtIns(new Date());
			
		}else{
			prest.setDtUltmod(new Date());
		}		
		
		// Form and entity names cross: descrizione goes to Descr and descrizioneBreve to
		// DescPrestazione, and fromPojo reverses the same pairing.
		prest.setDescr(getDescrizione());
		prest.setDescPrestazione(getDescrizioneBreve());
		prest.setAtmTarget(getTarget());
		return prest;		

	}

	public void fromPojo(BasicPojo pojo) {
		AnPrestazione prest= (AnPrestazione) pojo;		
		
		setCodPrestazione(prest.getCodPrestazione());
		setDescrizione(prest.getDescr());
		setDescrizioneBreve(prest.getDescPrestazione());
		setTarget(prest.getAtmTarget());
	}

	
	/******Getter/setter*********/
	
	public String getCodPrestazione() {
		return codPrestazione;
	}

	public void setCodPrestazione(String codPrestazione) {
		this.codPrestazione = codPrestazione;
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

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
	
}
