/*
 * Maps between an AnCausbloc record and this Struts form. toPojo creates a new AnCausbloc when
 * given null, and only in that case sets the block code, the insert date and a starting level of
 * 0. An existing record just gets its modification date. Description and recesso flag are copied
 * in either case, and fromPojo reads the code, description and flag back into the form.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

/**
 * Form per la discrizione degli oggetti della classe AnCausbloc
 *
 */
public class EditAnCausblocForm extends ActionForm implements IBasicForm {

	

	private static final long serialVersionUID = 1L;

	/**
	 * This is null until set. On insert it becomes the record's code exactly as entered, with no
	 * padding and no generated value.
	 */
	private Long codiceBlocco;
	private String descrizione = "";
	private String fRecesso = "";

	public EditAnCausblocForm() {
	}

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		boolean insert = false;
		
		if (pojo == null) {
			pojo = new AnCausbloc();
			insert = true;
		}
		
		AnCausbloc blocco = (AnCausbloc) pojo;
		
		
		// Because the code is set only here, changing codiceBlocco when editing an existing record
		// has no effect on it.
		if (insert) {
			blocco.setCodBlocco(getCodiceBlocco());	
			blocco.setDtIns(new Date());
			blocco.setLivello(0L);
		} else {
			blocco.setDtUltmod(new Date());			
		}
		
	
		
		blocco.setDescr(getDescrizione());
		blocco.setFRecesso(getfRecesso());
		
		
		return blocco;
	}

	public void fromPojo(BasicPojo pojo) {
		AnCausbloc blocco = (AnCausbloc) pojo;
		setCodiceBlocco(blocco.getCodBlocco());
		setDescrizione(blocco.getDescr());
		setfRecesso(blocco.getFRecesso());
	}

	
	// ***************
	// Getter e Setter
	// ***************

	public Long getCodiceBlocco() {
		return codiceBlocco;
	}

	public void setCodiceBlocco(Long codiceBlocco) {
		this.codiceBlocco = codiceBlocco;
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
