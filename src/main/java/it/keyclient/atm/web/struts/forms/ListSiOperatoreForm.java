/*
 * Search form for operator records. reset takes one of two paths. When the request carries a
 * codOperatore parameter, it loads that operator and copies only its code into the form. Otherwise
 * it runs the inherited reset and, while the reset flag is on, sets the defaults: blank name and
 * profile, state "S", the operator's own ABI and name as proposer, and ascending order. validate
 * always returns an empty error list.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.dataaccess.generated.SiOperatoreDAO;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListSiOperatoreForm extends BasicSearchForm implements IBasicForm {

	private static final long serialVersionUID = 4067197978738378652L;

	private String codOperatore;
	private String codProfiloForm;
	private String nomeUtente;
	private String codProponente;
	private String descProponente;
	private String responsabile;
	private String note;
	private String stato;

	public String getStato() {
		return stato;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}

	public String getCodOperatore() {
		return codOperatore;
	}

	public void setCodOperatore(String codOperatore) {
		this.codOperatore = codOperatore;
	}

	public String getCodProfiloForm() {
		return codProfiloForm;
	}

	public void setCodProfiloForm(String codProfiloForm) {
		this.codProfiloForm = codProfiloForm;
	}

	public String getNomeUtente() {
		return nomeUtente;
	}

	public void setNomeUtente(String nomeUtente) {
		this.nomeUtente = nomeUtente;
	}

	public String getCodProponente() {
		return codProponente;
	}

	public void setCodProponente(String codProponente) {
		this.codProponente = codProponente;
	}

	public String getResponsabile() {
		return responsabile;
	}

	public void setResponsabile(String responsabile) {
		this.responsabile = responsabile;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getDescProponente() {
		return descProponente;
	}

	public void setDescProponente(String descProponente) {
		this.descProponente = descProponente;
	}

	public BasicPojo toPojo(Serializable pojo) {
		// Returns the given instance, or a new SiOperatore when null. No form fields are copied
		// into it.
		if (pojo == null)
			pojo = new SiOperatore();

		return (BasicPojo) pojo;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// With a codOperatore parameter, super.reset is skipped and every other field keeps its
		// current value.
		if (AtmUtil.getParameter(request, "codOperatore") != null) {
			SiOperatoreDAO dao = new SiOperatoreDAO();

			// Long.parseLong throws NumberFormatException when the parameter is not a whole
			// number.
			SiOperatore operatore = dao.findById(Long.parseLong(AtmUtil
					.getParameter(request, "codOperatore")));

			setCodOperatore(operatore.getCodOperatore().toString());
		} else {

			super.reset(mapping, request);

			if (isFormToBeResetted()) {

				setNomeUtente("");
				setCodProfiloForm("");
				// State defaults to "S" on the first search.
				setStato("S");
				// The proposer defaults to the logged-in operator's ABI, with its company name as
				// the description.
				setCodProponente(AtmUtil.getAbiOperatore(request));
				setDescProponente(AtmUtil.getRagSocOperatore(request));

				setOrderDir("asc");

				// reset fatto: mette il flag a false
				setFormToBeResetted(false);
			}
		}
	}
}
