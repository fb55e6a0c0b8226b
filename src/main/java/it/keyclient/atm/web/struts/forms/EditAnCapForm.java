/*
 * Converts between an AnCap postal-code row and the three text fields of this Struts form. toPojo
 * treats a null argument as an insert and builds a new AnCap whose composite key is made from
 * locality and CAP. An existing record only gets its modification date refreshed. In both cases
 * the province is looked up again by its code and attached. fromPojo reads the key parts and the
 * province code back into the form.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCapId;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

public class EditAnCapForm extends ActionForm implements IBasicForm
{
	private static final long serialVersionUID = 1L;
	private String cap = "";
	private String localita = "";
	private String provincia = "";
	
    
	public EditAnCapForm() 
	{}

	
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException 
	{
		boolean insert = false;
		
		if (pojo == null)
		{
			pojo = new AnCap();
			insert = true;
		}
		
		AnCap cap = (AnCap) pojo;
		
		
		// The key is set only on insert, so changing cap or localita while editing an existing row
		// leaves its key as it was.
		if (insert)
		{
			cap.setId(new AnCapId(getLocalita(), getCap()));
			cap.setDtIns(new Date());
		}
		else
		{
			cap.setDtUltmod(new Date());
		}
		cap.setAnProvincia(new AnProvinciaDAOCustom().findById(getProvincia()));
		return cap;
	}


	public void fromPojo(BasicPojo pojo) 
	{
		AnCap cap = (AnCap)pojo;
		setCap(cap.getId().getCodCap());
		setLocalita(cap.getId().getCodLocalita());		
		setProvincia(cap.getAnProvincia().getCodProvincia());
	}

	// =================================
	// GETTER E SETTER
	// =================================

	
	public String getCap() {
		return cap;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}


	public String getLocalita() {
		return localita;
	}

	public void setLocalita(String localita) {
		this.localita = localita;
	}


	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
	
	
	
}
