package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.DateBl;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Search form for cassetto requests. Every filter is kept as a raw String, dates included, and
 * validate() checks the date range.
 */
public class ListAtmRichiesteCassettoForm extends BasicSearchForm implements
IBasicForm {
	
	private String codAbiForm;
	private String ragioneSocialeForm;
	private String codAtmForm;
	private String codCostruttoreForm;
	private String motivazioneForm;
	private String daDataForm;
	/**
	 * The getter and setter are named getaDataForm and setaDataForm, with a lower-case 'a', so the
	 * bean property stays "aDataForm". Renaming them to getADataForm would change the property to
	 * "ADataForm" and break binding of the form field.
	 */
	private String aDataForm;
	private String statoRichiestaForm;
	private String numRichiestaCassettoForm;
	/**
	 * @return the codAbiForm
	 */
	public String getCodAbiForm() {
		return codAbiForm;
	}
	/**
	 * @param codAbiForm the codAbiForm to set
	 */
	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}
	/**
	 * @return the ragioneSocialeForm
	 */
	public String getRagioneSocialeForm() {
		return ragioneSocialeForm;
	}
	/**
	 * @param ragioneSocialeForm the ragioneSocialeForm to set
	 */
	public void setRagioneSocialeForm(String ragioneSocialeForm) {
		this.ragioneSocialeForm = ragioneSocialeForm;
	}
	/**
	 * @return the codAtmForm
	 */ 
	public String getCodAtmForm() {
		return codAtmForm;
	}
	/**
	 * @param codAtmForm the codAtmForm to set
	 */
	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}
	/**
	 * @return the motivazioneForm
	 */
	public String getMotivazioneForm() {
		return motivazioneForm;
	}
	/**
	 * @param motivazioneForm the motivazioneForm to set
	 */
	public void setMotivazioneForm(String motivazioneForm) {
		this.motivazioneForm = motivazioneForm;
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
		return aDataForm;
	}
	/**
	 * @param aDataForm the aDataForm to set
	 */
	public void setaDataForm(String aDataForm) {
		this.aDataForm = aDataForm;
	}
	/**
	 * @return the codCostruttoreForm
	 */
	public String getCodCostruttoreForm() {
		return codCostruttoreForm;
	}
	/**
	 * @param codCostruttoreForm the codCostruttoreForm to set
	 */
	public void setCodCostruttoreForm(String codCostruttoreForm) {
		this.codCostruttoreForm = codCostruttoreForm;
	}
	/**
	 * @return the statoRichiestaForm
	 */
	public String getStatoRichiestaForm() {
		return statoRichiestaForm;
	}
	/**
	 * @param statoRichiestaForm the statoRichiestaForm to set
	 */
	public void setStatoRichiestaForm(String statoRichiestaForm) {
		this.statoRichiestaForm = statoRichiestaForm;
	}
	/**
	 * @return the numRichiestaCassettoForm
	 */
	public String getNumRichiestaCassettoForm() {
		return numRichiestaCassettoForm;
	}
	/**
	 * @param numRichiestaCassettoForm the numRichiestaCassettoForm to set
	 */
	public void setNumRichiestaCassettoForm(String numRichiestaCassettoForm) {
		this.numRichiestaCassettoForm = numRichiestaCassettoForm;
	}
	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
	 */
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
	 */
	public void fromPojo(BasicPojo pojo) {
		
	}
	
	@Override
	  public void reset( ActionMapping mapping, HttpServletRequest request )
	  {
		super.reset(mapping, request);
	    // reset() runs on every request, so the defaults below apply only while the flag is set.
	    // The flag is then cleared so that later submits keep what the user typed.
	    if( isFormToBeResetted() )
	    {
	    	// The ABI and company name come from the operator in the request, so a fresh search
	    	// starts limited to that operator.
	    	setCodAbiForm(AtmUtil.getAbiOperatore(request));
	    	setRagioneSocialeForm(AtmUtil.getRagSocOperatore(request));
	    	// Only the constructor and reason are blanked here. The ATM code, dates, state and
	    	// request number are not touched by this method.
	    	setCodCostruttoreForm("");
	    	setMotivazioneForm("");
	      setFormToBeResetted( false );
	    }
	  }	
	
	public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
	  {
	    ActionErrors errors = new ActionErrors();
	    //Se sono in accedi esco
	    if ("accedi".equals(AtmUtil.getOperazione(request))){
			return errors;
		}
	    DateBl dateBl=new DateBl();
	    // The date check may add errors to the passed set. Its return value replaces the local
	    // one.
	    errors = dateBl.validaIntervalloDateDaForm(getDaDataForm(), getaDataForm(), errors);
	    
	    return errors;
	  }
	
}
