package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Form di ricerca del log host.
 */
public class ListAtmHostLogForm extends BasicSearchForm implements IBasicForm{

  private static final long serialVersionUID = 1L;

  /**
	 * Codice ABI
	 */
	private String codAbiForm;
	
	/**
	 * Codice ATM
	 */
	private String codAtmForm;
	
	/**
	 * Data
	 */
	private String dataForm;
	
	/**
	 * Esito
	 */
	private String esitoForm;
	
	/**
	 * Ragione sociale
	 */
	private String ragioneSocialeForm;
	
	/** 
	 * Operazione
	 */
	private String operazioneForm;
	

	
	
	/**
	 * @return Returns the operazioneForm.
	 */
        public String getOperazioneForm() {
            return operazioneForm;
        }

        /**
         * @param operazioneForm The operazioneForm to set.
         */
        public void setOperazioneForm(String operazioneForm) {
            this.operazioneForm = operazioneForm;
        }

        /**
	 * @return Returns the ragioneSocialeForm.
	 */
	public String getRagioneSocialeForm() {
		return ragioneSocialeForm;
	}

	/**
	 * @param ragioneSocialeForm The ragioneSocialeForm to set.
	 */
	public void setRagioneSocialeForm(String ragioneSocialeForm) {
		this.ragioneSocialeForm = ragioneSocialeForm;
	}

	/**
	 * @return Returns the codAbiForm.
	 */
	public String getCodAbiForm() {
		return codAbiForm;
	}

	/**
	 * @param codAbiForm The codAbiForm to set.
	 */
	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	/**
	 * @return Returns the codAtmForm.
	 */
	public String getCodAtmForm() {
		return codAtmForm;
	}

	/**
	 * @param codAtmForm The codAtmForm to set.
	 */
	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}

	/**
	 * @return Returns the dataForm.
	 */
	public String getDataForm() {
		return dataForm;
	}

	/**
	 * @param dataForm The dataForm to set.
	 */
	public void setDataForm(String dataForm) {
		this.dataForm = dataForm;
	}

	/**
	 * @return Returns the esitoForm.
	 */
	public String getEsitoForm() {
		return esitoForm;
	}

	/**
	 * @param esitoForm The esitoForm to set.
	 */
	public void setEsitoForm(String esitoForm) {
		this.esitoForm = esitoForm;
	}

	/**
	 * Always returns null: the host log filters are not turned into a pojo here.
	 */
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		

		return null;
	}

	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
	 */
	public void fromPojo(BasicPojo pojo) {

	}

	/**
	 * Metodo per il reset dello stato del form: imposta ABI e ragione
	 * sociale dell'operatore.
	 * 
	 * @param mapping
	 * @param request
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {

		// The base reset runs before the flag check, which depends on the state the base class
		// keeps.
		super.reset(mapping, request);
		// The guard applies the operator defaults only once per reset cycle. Without it, every
		// submitted ABI would be overwritten before binding.
		if (isFormToBeResetted()) {
		    
			// ABI and company name come from the operator on the request, so the first search
			// starts with the operator's own values.
			setCodAbiForm(AtmUtil.getAbiOperatore(request));
			setRagioneSocialeForm(AtmUtil.getRagSocOperatore(request));
			// Clearing the flag keeps user-entered filters on later requests.
			setFormToBeResetted(false);
		}
	}

}
