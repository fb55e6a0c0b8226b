/*
 * Search form for the customer list, holding customer-code, company-name and ABI filters. When a
 * reset is flagged, reset prefills them from the logged-in user if that user has ABIs, by looking
 * up the operator's proponent and then its customer, and otherwise blanks them. toPojo packs the
 * filters into an AnCliente, creating one if none is passed, with an AtmAnProponente attached.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListAnClienteForm extends BasicSearchForm implements IBasicForm {

	private static final long serialVersionUID = 1L;

	private String codClienteForm;
	private String ragSocForm;
	private String atmAbiClienteForm;


	public String getAtmAbiClienteForm() {
		return atmAbiClienteForm;
	}

	public void setAtmAbiClienteForm(String atmAbiClienteForm) {
		this.atmAbiClienteForm = atmAbiClienteForm;
	}

	public String getCodClienteForm() {
		return codClienteForm;
	}

	public void setCodClienteForm(String codClienteForm) {
		this.codClienteForm = codClienteForm;
	}

	public String getRagSocForm() {
		return ragSocForm;
	}

	public void setRagSocForm(String ragSocForm) {
		this.ragSocForm = ragSocForm;
	}

	@Override
	public BasicPojo toPojo(Serializable pojo) {
		if (pojo == null) {
			pojo = new AnCliente();
		}


		// If the code is empty or not numeric, parseLong throws and the exception is dropped, so
		// the customer code on the AnCliente is left untouched while the other filters are still
		// applied. For example, "120" sets 120, while "12a" sets nothing.
		try{
			((AnCliente) pojo).setCodCliente(Long.parseLong(getCodClienteForm()));
		}  catch(Exception e){}

		((AnCliente) pojo).setRagSoc(getRagSocForm());

		// The ABI filter is carried as the proponent code on a fresh AtmAnProponente, not on a
		// loaded entity.
		AtmAnProponente anProponente= new AtmAnProponente();
		anProponente.setCodProponente(getAtmAbiClienteForm());
		((AnCliente) pojo).setAnProponente(anProponente);


		return (BasicPojo) pojo;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
	}

	/**
	 * Returns an empty ActionErrors on every call, so no input is rejected here.
	 */
	public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();


		return errors;
	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		if (isFormToBeResetted()) {
			Utente utente = AtmUtil.getUtente(request);

			// Users with ABIs get their filters from their operator's proponent and that
			// proponent's customer; users without ABIs get blank filters.
			if (utente.getAbis()!=null){
				AtmAnProponenteDAO anProponenteDAO = new AtmAnProponenteDAO();
				AtmAnProponente proponente = anProponenteDAO.findById(utente.getOperatore().getCodProponente());

				AnClienteDAOCustom anClienteDaoCustom= new AnClienteDAOCustom();
				AnCliente cliente=anClienteDaoCustom.findByCodProponente(proponente.getCodProponente());


				// The customer code is filled only when the request carries an operator ABI;
				// otherwise it becomes an empty string, even though the lookups above have run.
				setCodClienteForm(AtmUtil.hasAbiOperatore(request)?String.valueOf(cliente.getCodCliente()):"");
				setRagSocForm(AtmUtil.getRagSocOperatore(request));
				setAtmAbiClienteForm(AtmUtil.getAbiOperatore(request));
			}else
			{
				setCodClienteForm("");
				setRagSocForm("");
				setAtmAbiClienteForm("");
			}

			// Sorts by codCliente ascending by default. Clearing the flag keeps these defaults
			// from replacing user input on later resets.
			setOrderBy("codCliente");
			setOrderDir("asc");
			setFormToBeResetted(false);
		}
	}
}
