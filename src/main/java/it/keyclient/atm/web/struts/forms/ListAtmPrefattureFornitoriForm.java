/*
 * Holds the filter values for a search of supplier pre-invoices as string bean properties,
 * including the competence month and year and the start and end dates as unparsed text. Struts
 * fills them from the request. reset runs the superclass reset and then, only while
 * isFormToBeResetted() is true, sets the operator's ABI code and company name, forces ascending
 * sort order and clears the flag.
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

public class ListAtmPrefattureFornitoriForm extends BasicSearchForm implements IBasicForm {
	
	private static final long serialVersionUID = 1L;

	private String meseCompetenza;
	
	private String annoCompetenza;
	
	private String fornitoreComp;
	
	private String tipoLavComp;
	
	private String codAbiComp;
	
	private String codAtmComp;
	
	private String ragioneSocialeComp;
	
	private String daFattBanca;
	
	/**
	 * The start and end dates are kept as raw strings. Nothing in this form parses them or
	 * compares them with each other.
	 */
	private String dataCompInizioRicerca;
	
	private String dataCompFineRicerca;

	public String getDataCompInizioRicerca() {
		return dataCompInizioRicerca;
	}

	public void setDataCompInizioRicerca(String dataCompInizioRicerca) {
		this.dataCompInizioRicerca = dataCompInizioRicerca;
	}

	public String getDataCompFineRicerca() {
		return dataCompFineRicerca;
	}

	public void setDataCompFineRicerca(String dataCompFineRicerca) {
		this.dataCompFineRicerca = dataCompFineRicerca;
	}

	public String getMeseCompetenza() {
		return meseCompetenza;
	}

	public void setMeseCompetenza(String meseCompetenza) {
		this.meseCompetenza = meseCompetenza;
	}

	public String getAnnoCompetenza() {
		return annoCompetenza;
	}

	public void setAnnoCompetenza(String annoCompetenza) {
		this.annoCompetenza = annoCompetenza;
	}

	public String getFornitoreComp() {
		return fornitoreComp;
	}

	public void setFornitoreComp(String fornitoreComp) {
		this.fornitoreComp = fornitoreComp;
	}

	public String getTipoLavComp() {
		return tipoLavComp;
	}

	public void setTipoLavComp(String tipoLavComp) {
		this.tipoLavComp = tipoLavComp;
	}

	public String getCodAbiComp() {
		return codAbiComp;
	}

	public void setCodAbiComp(String codAbiComp) {
		this.codAbiComp = codAbiComp;
	}

	public String getCodAtmComp() {
		return codAtmComp;
	}

	public void setCodAtmComp(String codAtmComp) {
		this.codAtmComp = codAtmComp;
	}

	public String getRagioneSocialeComp() {
		return ragioneSocialeComp;
	}

	public void setRagioneSocialeComp(String ragioneSocialeComp) {
		this.ragioneSocialeComp = ragioneSocialeComp;
	}

	public String getDaFattBanca() {
		return daFattBanca;
	}

	public void setDaFattBanca(String daFattBanca) {
		this.daFattBanca = daFattBanca;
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
		 
		super.reset(mapping,request);
		
		if(this.isFormToBeResetted()){
			// Struts copies request parameters after reset, so these operator values are only
			// defaults, which submitted codAbiComp or ragioneSocialeComp parameters replace.
			setCodAbiComp(AtmUtil.getAbiOperatore(request));
			setRagioneSocialeComp(AtmUtil.getRagSocOperatore(request));
			// Only the direction is set here. orderBy keeps whatever value it already holds, so
			// the sort column comes from the superclass or from the request.
			setOrderDir("asc");
			// The flag is cleared after the defaults are in place. While it stays false, a later
			// reset leaves the user's filters as they were.
			setFormToBeResetted(false);
		}
	}
}
