/*
 * Search form with a single text filter. toPojo returns null and fromPojo is empty. It overrides
 * the ServletRequest overload of reset only to pass the call on to BasicSearchForm.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.ServletRequest;

import org.apache.struts.action.ActionMapping;

public class ListAtmAnTipiReferenteForm extends BasicSearchForm implements IBasicForm {
	
	private String refForm;

	
	
	public String getRefForm() {
		return refForm;
	}

	public void setRefForm(String refForm) {
		this.refForm = refForm;
	}

	

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
		
	}
	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.BasicSearchForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.ServletRequest)
	 */
	@Override
	public void reset(ActionMapping mapping, ServletRequest request) {
		
		// Only the inherited reset runs; this override adds no behaviour.
		super.reset(mapping, request);
	}
	

}
