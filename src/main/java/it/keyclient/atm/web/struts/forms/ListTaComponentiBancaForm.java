/*
 * Search form for bank components. The String filters start as empty strings, and compServ starts
 * as null. reset prefills the proposer code and bank description from the operator in the request
 * and sorts by id.codiceComponente ascending. It does this only while the inherited reset flag is
 * on, then clears the flag so later requests keep the user's filters. No pojo conversion is done.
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

public class ListTaComponentiBancaForm extends BasicSearchForm implements
		IBasicForm {

	private String codiceProponente = "";
	private String descrizioneBanca = "";
	private String fErogComponente = "";
	/**
	 * A Long, unlike the other filters, so it stays null until a value is bound.
	 */
	private Long compServ;
	private String proprieta = "";
	private String soluzione = "";

	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {

	}

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		if (isFormToBeResetted()) {
			setCodiceProponente(AtmUtil.getAbiOperatore(request));
			setDescrizioneBanca(AtmUtil.getRagSocOperatore(request));
			// A nested property path: the sort key is the codiceComponente inside the id of each
			// listed row.
			setOrderBy("id.codiceComponente");
			setOrderDir("asc");

			// reset fatto: mette il flag a false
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

	public String getfErogComponente() {
		return fErogComponente;
	}

	public void setfErogComponente(String fErogComponente) {
		this.fErogComponente = fErogComponente;
	}

	public Long getCompServ() {
		return compServ;
	}

	public void setCompServ(Long compServ) {
		this.compServ = compServ;
	}

	public String getProprieta() {
		return proprieta;
	}

	public void setProprieta(String proprieta) {
		this.proprieta = proprieta;
	}

	public String getSoluzione() {
		return soluzione;
	}

	public void setSoluzione(String soluzione) {
		this.soluzione = soluzione;
	}

}
