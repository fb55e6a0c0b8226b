package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Form di ricerca del listino fornitori per gli ATM
 */
public class ListAtmListinoFornitoriAtmForm extends BasicSearchForm implements IBasicForm {

	/**
	 * Codice risorsa
	 */
	private String codRisorsaForm;

	
	/**
	 * Descrizione risorsa
	 */
	private String descrRisorsaForm;

	/**
	 * Codice Fornitore
	 */
	private String codFornitoreForm;
	
	/**
	 * Tipo lavoro
	 */
	private String codTipoLavoroForm;
	
	/**
	 * Codice Soluzione
	 */
	private String codSoluzioneForm;

	/**
	 * Valore canone
	 */
	private String atmListinoFCanoneForm;

	
	/**
	 * Codice Provincia
	 */
	private String codProvinciaForm;
	
	
	/**
	 * @return the codSoluzioneForm
	 */
	public String getCodSoluzioneForm() {
		return codSoluzioneForm;
	}

	/**
	 * @param codSoluzioneForm the codSoluzioneForm to set
	 */
	public void setCodSoluzioneForm(String codSoluzioneForm) {
		this.codSoluzioneForm = codSoluzioneForm;
	}
	
	/**
	 * @return the codRisorsaForm
	 */
	public String getCodRisorsaForm() {
		return codRisorsaForm;
	}

	/**
	 * @param codRisorsaForm the codRisorsaForm to set
	 */
	public void setCodRisorsaForm(String codRisorsaForm) {
		this.codRisorsaForm = codRisorsaForm;
	}

	
	/**
	 * @return the codFornitoreForm
	 */
	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}

	/**
	 * @param codFornitoreForm the codFornitoreForm to set
	 */
	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}

	/**
	 * @return the codTipoLavoroForm
	 */
	public String getCodTipoLavoroForm() {
		return codTipoLavoroForm;
	}

	/**
	 * @param codTipoLavoroForm the codTipoLavoroForm to set
	 */
	public void setCodTipoLavoroForm(String codTipoLavoroForm) {
		this.codTipoLavoroForm = codTipoLavoroForm;
	}

	/**
	 * @return the descrRisorsaForm
	 */
	public String getDescrRisorsaForm() {
		return descrRisorsaForm;
	}

	/**
	 * @param descrRisorsaForm the descrRisorsaForm to set
	 */
	public void setDescrRisorsaForm(String descrRisorsaForm) {
		this.descrRisorsaForm = descrRisorsaForm;
	}

	/**
	 * @return the atmListinoFCanoneForm
	 */
	public String getAtmListinoFCanoneForm() {
		return atmListinoFCanoneForm;
	}

	/**
	 * @param atmListinoFCanoneForm the atmListinoFCanoneForm to set
	 */
	public void setAtmListinoFCanoneForm(String atmListinoFCanoneForm) {
		// The canone is kept as a String like the other filters, so binding never rejects a
		// malformed number.
		this.atmListinoFCanoneForm = atmListinoFCanoneForm;
	}

	/**
	 * @return the codProvinciaForm
	 */
	public String getCodProvinciaForm() {
		return codProvinciaForm;
	}

	/**
	 * @param codProvinciaForm the codProvinciaForm to set
	 */
	public void setCodProvinciaForm(String codProvinciaForm) {
		this.codProvinciaForm = codProvinciaForm;
	}

	/**
	 * Always returns null: no pojo is built from these filters, and callers must allow for that.
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
				
		return null;
	}

	/**
	 * Intentionally empty: the filters are never refilled from a pojo.
	 */
	public void fromPojo(BasicPojo pojo) {
	 
	}

	/**
	 * Metodo per il reset dello stato del form.
	 * 
	 * @param mapping
	 * @param request
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {

		// Only the base reset runs. The reset flag is neither read nor cleared here, so no
		// defaults are applied and the fields keep their bound values.
		super.reset(mapping, request);
		
		}

}
