/*
 * Copies a deposit description between this web form and an AtmAnDeposito record, stamping a date
 * on the way in; fromPojo fills the form from an existing record.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

/**
 * Form di un deposito ATM.
 * 
 *
 */
public class EditAtmDepositoForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;
	
	/** @member descrizione  
		@br descrizione del deposito
	@see java.lang.String
	*/
	private String descrizione = "";

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {	
	   
		boolean insertMode = false;
		// A null argument means insert: a new record is built and gets its insert date, while an
		// existing one only gets its last-modified date.
		if (pojo == null) {
			pojo = new AtmAnDeposito();
			insertMode = true;
		}

		AtmAnDeposito depo = (AtmAnDeposito)pojo;
		if(insertMode)
			depo.setAtmDepDtIns(new Date());
		else
			depo.setAtmDepDtUltmod(new Date());

	    depo.setAtmDepDesc(descrizione);
		return depo;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
		AtmAnDeposito depo = (AtmAnDeposito)pojo;
		// If the record holds no description, descrizione becomes null, replacing its empty-string
		// default.
		descrizione= depo.getAtmDepDesc();
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String desc) {
		this.descrizione = desc;
	}

}
