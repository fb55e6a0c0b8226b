/*
 * Carries the search filters for a list of assistance orders, held as string bean properties plus
 * one boolean, which Struts fills from the request. reset first runs the superclass reset. Then,
 * while isFormToBeResetted() is true, it installs default order and block states, the recess and
 * service flags, the operator's ABI code and company name, and an ascending sort on numOrdine, and
 * it clears the flag. The partial-workorder boolean is set to false on every reset call, whatever
 * the flag says.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

public class ListAtmOrdineAssistenzaForm  extends BasicSearchForm implements IBasicForm{

	private static final long serialVersionUID = 7853320492471796678L;
	
	private String codAbiForm;
	
	private String ragioneSocialeForm;
	
	private String descrUbicazioneForm;
	
	private String codAgenziaForm;

	private String codAtmForm;
	
	private String numOrdineForm;
	
	private String tipoLavoroForm;
	
	private String workOrderForm;
	
	private String statoOrdineForm;
	
	private String statoBloccoForm;
	
	private String tipoOrdineForm;
	
	private String codFornitoreForm;
	
	private String compServForm;
	
	/**
	 * Held as text rather than a boolean; when the defaults are applied it becomes "N".
	 */
	private String showRecessi;
	/* Flag che indica se l'utente ha scelto un 
	 * fornitore con workorder parziale "S"
	 */
	private boolean fWorkorderParziale;
	
	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}

	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}

	public String getTipoOrdineForm() {
		return tipoOrdineForm;
	}

	public void setTipoOrdineForm(String tipoOrdineForm) {
		this.tipoOrdineForm = tipoOrdineForm;
	}

	public String getCodAbiForm() {
		return codAbiForm;
	}

	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	public String getRagioneSocialeForm() {
		return ragioneSocialeForm;
	}

	public void setRagioneSocialeForm(String ragioneSocialeForm) {
		this.ragioneSocialeForm = ragioneSocialeForm;
	}

	public String getDescrUbicazioneForm() {
		return descrUbicazioneForm;
	}

	public void setDescrUbicazioneForm(String descrUbicazioneForm) {
		this.descrUbicazioneForm = descrUbicazioneForm;
	}

	public String getCodAgenziaForm() {
		return codAgenziaForm;
	}

	public void setCodAgenziaForm(String codAgenziaForm) {
		this.codAgenziaForm = codAgenziaForm;
	}

	public String getCodAtmForm() {
		return codAtmForm;
	}

	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}

	public String getNumOrdineForm() {
		return numOrdineForm;
	}

	public void setNumOrdineForm(String numOrdineForm) {
		this.numOrdineForm = numOrdineForm;
	}

	public String getTipoLavoroForm() {
		return tipoLavoroForm;
	}

	public void setTipoLavoroForm(String tipoLavoroForm) {
		this.tipoLavoroForm = tipoLavoroForm;
	}

	public String getWorkOrderForm() {
		return workOrderForm;
	}

	public void setWorkOrderForm(String workOrderForm) {
		this.workOrderForm = workOrderForm;
	}

	public String getStatoOrdineForm() {
		return statoOrdineForm;
	}

	public void setStatoOrdineForm(String statoOrdineForm) {
		this.statoOrdineForm = statoOrdineForm;
	}

	public String getStatoBloccoForm() {
		return statoBloccoForm;
	}

	public void setStatoBloccoForm(String statoBloccoForm) {
		this.statoBloccoForm = statoBloccoForm;
	}

	public String getCompServForm() {
		return compServForm;
	}

	public void setCompServForm(String compServForm) {
		this.compServForm = compServForm;
	}
	
	public String getShowRecessi() {
		return showRecessi;
	}

	public void setShowRecessi(String showRecessi) {
		this.showRecessi = showRecessi;
	}

	/**
	 * The get/set pair maps by JavaBeans introspection to a property named fWorkorderParziale.
	 * Request parameters and tags must use exactly that name to reach it.
	 */
	public boolean getfWorkorderParziale() {
		return fWorkorderParziale;
	}

	public void setfWorkorderParziale(boolean fWorkorderParziale) {
		this.fWorkorderParziale = fWorkorderParziale;
	}
	
	@Override
	public BasicPojo toPojo(Serializable instance) throws BusinessException {
		return null;
	}

	public void fromPojo(BasicPojo eComplexPojo) {
	}
	
	/**
	 * Reset del form
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		 
		// Besides the flagged block, this method sets fWorkorderParziale to false on every call,
		// before Struts copies in the request. The boolean is therefore true only when the current
		// request submits it, because a missing parameter leaves a boolean property unchanged.
		super.reset(mapping,request);
		
		// Only these defaults depend on the flag. Request parameters are copied after reset, so a
		// submitted statoOrdineForm, codAbiForm or sort setting replaces the value set here.
		if (isFormToBeResetted()){
		
			// Reset di valori predefiniti
			setStatoOrdineForm("50");
			// String.valueOf turns the constant into the text form that the string field needs,
			// whatever the constant's declared type.
			setStatoBloccoForm(String.valueOf(Database.COD_STATO_ORDINE_NON_BLOCCATO));
			setShowRecessi("N");
			setCompServForm("S");
			setRagioneSocialeForm(AtmUtil.getRagSocOperatore(request));
			setCodAbiForm(AtmUtil.getAbiOperatore(request));
			// The sort column and direction are set together, so a freshly reset search always
			// starts ordered by numOrdine ascending.
			setOrderBy("numOrdine");
			setOrderDir("asc");
			setFormToBeResetted(false);
		}
		
		/* Utility */
		setfWorkorderParziale(false);
	}
	
	
}
