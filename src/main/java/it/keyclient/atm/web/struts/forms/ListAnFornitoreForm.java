/*
 * Carries the supplier search filters ragioneSociale, codiceFiscale, referente, provincia and
 * localita on top of BasicSearchForm, each a plain string with a getter and setter. toPojo returns
 * null and fromPojo leaves the fields as they are, so the form converts to and from no pojo.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

/**
 * Filtri di ricerca dei fornitori.
 * Tutti partono da "", cosi' un filtro non toccato e' vuoto.
 */
public class ListAnFornitoreForm extends BasicSearchForm implements IBasicForm {

	/**
	 * No setter trims, changes case or checks its value, so each filter holds exactly what was
	 * bound, null included.
	 */
	private String ragioneSociale = "";
	private String codiceFiscale = "";
	private String referente = "";
	private String provincia = "";
	private String localita = "";

	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	public String getRagioneSociale() {
		return ragioneSociale;
	}

	public void setRagioneSociale(String ragioneSociale) {
		this.ragioneSociale = ragioneSociale;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}

	public String getReferente() {
		return referente;
	}

	public void setReferente(String referente) {
		this.referente = referente;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getLocalita() {
		return localita;
	}

	public void setLocalita(String localita) {
		this.localita = localita;
	}
}
