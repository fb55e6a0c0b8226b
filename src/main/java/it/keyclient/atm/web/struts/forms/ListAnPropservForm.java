/*
 * Search form for the proponent list, with proponent-code, bank-description, property and
 * host-code filters that all start as empty strings. When a reset is flagged, the code and
 * description are taken from the operator in the request and the list sorts by codProponente
 * ascending. The property and host-code filters keep their values.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

public class ListAnPropservForm extends BasicSearchForm implements IBasicForm {

	private String codiceProponente = "";
	private String descrizioneBanca = "";
	private String proprieta = "";
	private String codiceHost = "";

	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		// Defaults apply only when the base class flags a reset. The flag is then cleared so that
		// later resets keep what the user typed.
		if (isFormToBeResetted()) {
			setCodiceProponente(AtmUtil.getAbiOperatore(request));
			setDescrizioneBanca(AtmUtil.getRagSocOperatore(request));
			setOrderBy("codProponente");
			setOrderDir("asc");
			setFormToBeResetted(false);
		}
	}

	public String getCodiceProponente() {
		return codiceProponente;
	}

	public void setCodiceProponente(String codiceProponente) {
		this.codiceProponente = codiceProponente;
	}

	public String getDescrizioneBanca() {
		return descrizioneBanca;
	}

	public void setDescrizioneBanca(String descrizioneBanca) {
		this.descrizioneBanca = descrizioneBanca;
	}

	public String getProprieta() {
		return proprieta;
	}

	public void setProprieta(String proprieta) {
		this.proprieta = proprieta;
	}

	public String getCodiceHost() {
		return codiceHost;
	}

	public void setCodiceHost(String codiceHost) {
		this.codiceHost = codiceHost;
	}

}
