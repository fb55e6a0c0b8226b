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
 * Form per la pagina refinement di ricerca Attività
 */
public class ListAtmAttivitaForm extends BasicSearchForm implements IBasicForm {

	/**
	 * codice ABI 
	 */
	private String codAbiForm;

	/**
	 * ragione sociale
	 */
	private String ragioneSocialeForm;
	
	/**
	 * insegna
	 */
	private String insegnaForm;

	/**
	 * Tipo attività
	 */
	private String tipoAttForm;
	
	/**
	 * Codice Fornitore
	 */
	private String codFornitoreForm;
	
	/**
	 * Codice ATM
	 */
	private String codAtmForm;
	
	/**
	 * Stato richiesta
	 */
	private String codStatoForm;
	
	/**
	 * Priorita' richiesta
	 */
	private String prioritaForm;
	
	/**
	 * Numero Richiesta
	 */
	private String numRichiestaForm;

	/**
	 * Numero ordine
	 */
	private String numOrdineForm;
	
	/**
	 * Data Appuntamento Da 
	 */
	private String dtAppDa;
	
	/**
	 * Data appuntamento A 
	 */
	private String dtAppA;
	
	/**
	 * Stato del blocco di sicurezza
	 */
	private String statoBloccoForm;
	
	/**
	 * Flag per specificare se si visualizzano anche gli atm recessi.
	 */	
	private String showRecessiForm;
	
    /**
     * Data di Evasione da
     */
	private String dtEvasioneDa;
	
	/**
     * Data di Evasione a
     */
        private String dtEvasioneA;
	
        /**
         * Data di Pianificazione da
         */
        private String dtPianificazioneDa;
        
        /**
         * Data di Pianificazione a
         */
        private String dtPianificazioneA;
        
        /**
         * Localita' ATM
         */
        private String localitaForm;	
        
	
	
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
	 * @return the insegnaForm
	 */
	public String getInsegnaForm() {
		return insegnaForm;
	}

	/**
	 * @param insegnaForm the insegnaForm to set
	 */
	public void setInsegnaForm(String insegnaForm) {
		this.insegnaForm= insegnaForm;
	}
	
	/**
	 * @return the tipoAttForm
	 */
	public String getTipoAttForm() {
		return tipoAttForm;
	}

	/**
	 * @param tipoAttForm the tipoAttForm to set
	 */
	public void setTipoAttForm(String tipoAttForm) {
		this.tipoAttForm = tipoAttForm;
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
	 * @return the codStatoForm
	 */
	public String getCodStatoForm() {
		return codStatoForm;
	}

	/**
	 * @param codStatoForm the codStatoForm to set
	 */
	public void setCodStatoForm(String codStatoForm) {
		this.codStatoForm = codStatoForm;
	}
	
	
	/**
	 * @return the prioritaForm
	 */
	public String getPrioritaForm() {
		return prioritaForm;
	}

	/**
	 * @param prioritaForm the prioritaForm to set
	 */
	public void setPrioritaForm(String prioritaForm) {
		this.prioritaForm = prioritaForm;
	}
	
	/**
	 * @return the numRichiestaForm
	 */
	public String getNumRichiestaForm() {
		return numRichiestaForm;
	}

	/**
	 * @param numRichiestaForm the numRichiestaForm to set
	 */
	public void setNumRichiestaForm(String numRichiestaForm) {
		this.numRichiestaForm = numRichiestaForm;
	}
	
	/**
	 * @return the numOrdineForm
	 */
	public String getNumOrdineForm() {
		return numOrdineForm;
	}

	/**
	 * @param numOrdineForm the numOrdineForm to set
	 */
	public void setNumOrdineForm(String numOrdineForm) {
		this.numOrdineForm = numOrdineForm;
	}

	
	/**
	 * @return the dtAppDa
	 */
	public String getDtAppDa() {
		return dtAppDa;
	}

	/**
	 * @param dtAppDa the dtAppDa to set
	 */
	public void setDtAppDa(String dtAppDa) {
		this.dtAppDa = dtAppDa;
	}
	
	/**
	 * @return the dtAppA
	 */
	public String getDtAppA() {
		return dtAppA;
	}

	/**
	 * @param dtAppA the dtAppA to set
	 */
	public void setDtAppA(String dtAppA) {
		this.dtAppA = dtAppA;
	}
	
	/**
	 * @return the statoBloccoForm
	 */
	public String getStatoBloccoForm() {
		return statoBloccoForm;
	}

	/**
	 * @param statoBloccoForm the statoBloccoForm to set
	 */
	public void setStatoBloccoForm(String statoBloccoForm) {
		this.statoBloccoForm = statoBloccoForm;
	}

	/**
	 * @return the showRecessiForm
	 */
	public String getShowRecessiForm() {
		return showRecessiForm;
	}

	/**
	 * @param showRecessiForm the showRecessiForm to set
	 */
	public void setShowRecessiForm(String showRecessiForm) {
		this.showRecessiForm = showRecessiForm;
	}
	
	/**
	 * @return the dtEvasioneDa
	 */
	public String getDtEvasioneDa() {
		return dtEvasioneDa;
	}
	/**
	 * @param dtEvasioneDa the dtEvasioneDa to set
	 */
	public void setDtEvasioneDa(String dtEvasioneDa) {
		this.dtEvasioneDa = dtEvasioneDa;
	}
	/**
	 * @return the dtEvasioneA
	 */
	public String getDtEvasioneA() {
		return dtEvasioneA;
	}
	/**
	 * @param dtEvasioneA the dtEvasioneA to set
	 */
	public void setDtEvasioneA(String dtEvasioneA) {
		this.dtEvasioneA = dtEvasioneA;
	}
	
	  /**
     * @return the dtPianificazioneDa
     */
    public String getDtPianificazioneDa() {
	return dtPianificazioneDa;
    }

    /**
     * @param dtPianificazioneDa the dtPianificazioneDa to set
     */
    public void setDtPianificazioneDa(String dtPianificazioneDa) {
	this.dtPianificazioneDa = dtPianificazioneDa;
    }

    /**
     * @return the dtPianificazioneA
     */
    public String getDtPianificazioneA() {
	return dtPianificazioneA;
    }

    /**
     * @param dtPianificazioneA the dtPianificazioneA to set
     */
    public void setDtPianificazioneA(String dtPianificazioneA) {
	this.dtPianificazioneA = dtPianificazioneA;
    }

    /**
     * @return the localitaForm
     */	
        public String getLocalitaForm() {
	    return localitaForm;
	}

	/**
	 * The parameter name does not matter for binding. The bean property is still "localitaForm",
	 * taken from the method name, so the request parameter must use that name.
	 */
	public void setLocalitaForm(String localita) {
	    this.localitaForm = localita;
	}
	
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		// Always returns null: this form builds no pojo, so any caller of toPojo must handle a
		// null result.
		return null;
	}

	/**
	 * Intentionally empty: nothing is copied back from a pojo, so the filters keep whatever the
	 * request bound.
	 */
	public void fromPojo(BasicPojo pojo) {

	}

	/**
	 * Metodo per il reset dello stato del form: imposta ABI e ragione
	 * sociale dell'operatore e l'ordinamento predefinito.
	 * 
	 * @param mapping
	 * @param request
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {

		// The base reset runs first. The operator defaults below are applied only while the base
		// class reports the form as to be reset.
		super.reset(mapping, request);
		
		// Struts calls reset before populating the form on every request. This guard keeps the
		// defaults from overwriting filters the user has already typed.
		if (isFormToBeResetted()) {
		    
			// ABI and company name are prefilled from the operator carried by the request, not
			// from user input.
			setCodAbiForm(AtmUtil.getAbiOperatore(request));
			setRagioneSocialeForm(AtmUtil.getRagSocOperatore(request));
			// The default sort is a nested property path on the searched entity. Renaming the
			// mapped fields means updating this string too.
			setOrderBy("atmRichieste.atmTermTest.id.atmTtAbi");
	                setOrderDir("asc");
			// The flag is cleared last, so the defaults apply once and later submissions keep the
			// user's values until the flag is set again.
			setFormToBeResetted(false);
		}
	}	

	/**
	 * Validation is skipped for the "accedi" operation, so opening the page with empty fields
	 * reports no errors.
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		// nessun controllo per l'operazione "accedi"
		if ("accedi".equals(AtmUtil.getOperazione(request))) {
			return errors;
		}
		
		// Only the appointment dates are checked. The evasione and pianificazione ranges reach the
		// search as typed.
		DateBl dateBl = new DateBl();
		// The helper receives the error collection and returns it, so the result must be
		// reassigned rather than discarded.
		errors = dateBl.validaIntervalloDateDaForm(getDtAppDa(), getDtAppA(), errors);
	
		return errors;
	}

}
