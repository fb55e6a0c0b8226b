/*
 * Search form holding a bank's ABI code and company name as filters, both null until bound. Only
 * the inherited reset is used, so no operator defaults are filled in.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

public class ListOneToOneForm extends BasicSearchForm implements IBasicForm {

	private String codiceAbi;
	private String ragSocBanca;

	public String getCodiceAbi() {
		return codiceAbi;
	}

	public void setCodiceAbi(String codiceAbi) {
		this.codiceAbi = codiceAbi;
	}

	public String getRagSocBanca() {
		return ragSocBanca;
	}

	public void setRagSocBanca(String ragSocBanca) {
		this.ragSocBanca = ragSocBanca;
	}

	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// Returns null. Nothing is converted in either direction.
		return null;
	}

	public void fromPojo(BasicPojo pojo) {

	}
}
