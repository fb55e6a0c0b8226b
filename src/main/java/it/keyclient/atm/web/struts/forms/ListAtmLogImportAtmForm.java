package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Classe che rappresenta il form di ricerca del log di importazione ATM.
 */
public class ListAtmLogImportAtmForm extends BasicSearchForm implements IBasicForm {


	/**
	 * Tipo importazione
	 */
	private String tipoImportazioneForm;
	
	/**
	 * Id Richiesta
	 */
	private String idRichiestaForm;

	/**
	 * filtro per data importazione da
	 */
	private String daDataForm;
	
	/**
	 * filtro per data importazione a
	 */
	private String aDataForm;
	

	
	

	/**
	 * Always returns null: import log filters are not mapped to a pojo.
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
	
		return null;
	}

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

		super.reset(mapping, request);
		// The flag is cleared without applying any defaults, so the filters keep whatever binding
		// set.
		if (isFormToBeResetted()) {
			setFormToBeResetted(false);
		}
	}

	/**
	 * @return the tipoImportazioneForm
	 */
	public String getTipoImportazioneForm() {
		return tipoImportazioneForm;
	}

	/**
	 * @param tipoImportazioneForm the tipoImportazioneForm to set
	 */
	public void setTipoImportazioneForm(String tipoImportazioneForm) {
		this.tipoImportazioneForm = tipoImportazioneForm;
	}

	/**
	 * @return the idRichiestaForm
	 */
	public String getIdRichiestaForm() {
		return idRichiestaForm;
	}

	/**
	 * @param idRichiestaForm the idRichiestaForm to set
	 */
	public void setIdRichiestaForm(String idRichiestaForm) {
		this.idRichiestaForm = idRichiestaForm;
	}

	/**
	 * @return the daDataForm
	 */
	public String getDaDataForm() {
		return daDataForm;
	}

	/**
	 * @param daDataForm the daDataForm to set
	 */
	public void setDaDataForm(String daDataForm) {
		this.daDataForm = daDataForm;
	}

	/**
	 * @return the aDataForm
	 */
	public String getaDataForm() {
		// The lowercase "a" in the accessor matters. JavaBeans decapitalizes "aDataForm" to the
		// property "aDataForm", while "getADataForm" would yield "ADataForm", which no longer
		// matches the request parameter.
		return aDataForm;
	}

	/**
	 * @param aDataForm the aDataForm to set
	 */
	public void setaDataForm(String aDataForm) {
		// Must keep the same lowercase-"a" spelling as the getter, or the property is no longer
		// writable by name.
		this.aDataForm = aDataForm;
	}

	
}
