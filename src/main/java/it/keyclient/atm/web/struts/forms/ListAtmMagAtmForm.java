package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Search criteria for the ATM list. reset() fills the operator's ABI and company name and a
 * default sort, and toPojo() copies the key fields into an AtmMagAtm.
 */
public class ListAtmMagAtmForm extends BasicSearchForm implements IBasicForm{


	// ATM_MAG_ATM_MATR
	private String matrForm;
	
	// ATM_MAG_ATM_COD_RISORSA
	private String codRisorsaForm;

	private String costrAtmForm;

	// ATM_MAG_ATM_COD_RISORSA
	private String descrRisorsaForm;

	// ATM_MAG_ATM_F_PROPRIETA
	private String proprietaForm;

	// ATM_MAG_ATM_DEPOSITO
	private String depositoForm;

	// ATM_MAG_ATM_STATO
	private String statoForm;
	
	private String codAbiForm;
	
	private String descrAbiForm;
	
	// ATM Prenotati
	private String atmPrenotatiForm;

	// Livello di Sicurezza
	private String livSicForm;

	// Codice ATM
	private String codAtmForm;
	
	/**
	 * Builds the AtmMagAtm from the form. A non-null argument must be an AtmMagAtm, or the cast
	 * throws ClassCastException.
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) {
		// The id is replaced unconditionally, even when a pojo is passed in, so any id it already
		// had is discarded.
		if ( pojo == null ) 
			pojo = new AtmMagAtm();
		
			((AtmMagAtm)pojo).setId( new AtmMagAtmId() );
		
			((AtmMagAtm)pojo).getId().setAtmMagAtmMatr(getMatrForm());
		
			((AtmMagAtm)pojo).getId().setAtmMagAtmCodRisorsa(getCodRisorsaForm());
		
			((AtmMagAtm)pojo).setAtmMagAtmFProprieta(getProprietaForm());
		
			// The deposit is a new AtmAnDeposito carrying only its id. A non-empty depositoForm must
			// hold a decimal long such as "12", or Long.parseLong throws NumberFormatException. An
			// empty or null depositoForm, as after reset(), leaves the deposit unset.
			if (StringUtil.isNotEmpty(getDepositoForm())) {
				AtmAnDeposito tmpDeposito = new AtmAnDeposito();
				tmpDeposito.setAtmDepId(Long.parseLong(getDepositoForm()));
				((AtmMagAtm)pojo).setAtmAnDepositoByAtmMagAtmDeposito(tmpDeposito);
			}
		
			((AtmMagAtm)pojo).setAtmMagAtmStato(getStatoForm());
		
		return (BasicPojo)pojo;
	}


	public void fromPojo(BasicPojo pojo) {
	}
	
	/**
	 * Returns an empty ActionErrors, so Struts validation never rejects this form.
	 */
	public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		return errors;
	}
	
	/**
	 * Reset del form
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		
		// The base reset runs first. The block below runs only while the reset flag is set, and it
		// clears the flag, so later per-request resets keep the entered criteria.
		super.reset(mapping,request);
		
		if(isFormToBeResetted()){
			
			// Reset di tutti i campi della maschera
			setMatrForm("");
			setCodRisorsaForm("");
			setDescrRisorsaForm("");
			setProprietaForm("");
			setDepositoForm("");
			setStatoForm("");
			// The ABI and company name come from the operator on the request rather than being
			// blanked. costrAtmForm, atmPrenotatiForm, livSicForm and codAtmForm are not touched
			// and keep their values.
			setCodAbiForm(AtmUtil.getAbiOperatore(request));
			setDescrAbiForm(AtmUtil.getRagSocOperatore(request));

			// The sort key is a property path through the composite id, so it must match the
			// AtmMagAtmId property name.
			setOrderBy("id.atmMagAtmMatr");
			setOrderDir("asc");

			// Utility
			setFormToBeResetted(false);
			
		}
		
	}


	/**
	 * @return Returns the matrForm.
	 */
	public String getMatrForm() {
		
		// The value is trimmed and upper-cased when StringUtil.isNotEmpty accepts it, so " ab12 "
		// becomes "AB12". Otherwise it is returned as stored, including null. The setter keeps the
		// raw input.
		if(StringUtil.isNotEmpty(matrForm))
			return matrForm.trim().toUpperCase();
		
		return matrForm;
	}


	/**
	 * @param matrForm The matrForm to set.
	 */
	public void setMatrForm(String matrForm) {
		this.matrForm = matrForm;
	}


	/**
	 * @return Returns the codRisorsaForm.
	 */
	public String getCodRisorsaForm() {
		return codRisorsaForm;
	}


	/**
	 * @param codRisorsaForm The codRisorsaForm to set.
	 */
	public void setCodRisorsaForm(String codRisorsaForm) {
		this.codRisorsaForm = codRisorsaForm;
	}

	/**
	 * @return Returns the proprietaForm.
	 */
	public String getProprietaForm() {
		return proprietaForm;
	}


	/**
	 * @param proprietaForm The proprietaForm to set.
	 */
	public void setProprietaForm(String proprietaForm) {
		this.proprietaForm = proprietaForm;
	}


	/**
	 * @return Returns the depositoForm.
	 */
	public String getDepositoForm() {
		return depositoForm;
	}


	/**
	 * @param depositoForm The depositoForm to set.
	 */
	public void setDepositoForm(String depositoForm) {
		this.depositoForm = depositoForm;
	}


	/**
	 * @return Returns the statoForm.
	 */
	public String getStatoForm() {
		return statoForm;
	}


	/**
	 * @param statoForm The statoForm to set.
	 */
	public void setStatoForm(String statoForm) {
		this.statoForm = statoForm;
	}


	/**
	 * @return Returns the descrRisorsaForm.
	 */
	public String getDescrRisorsaForm() {
		return descrRisorsaForm;
	}


	/**
	 * @param descrRisorsaForm The descrRisorsaForm to set.
	 */
	public void setDescrRisorsaForm(String descrRisorsaForm) {
		this.descrRisorsaForm = descrRisorsaForm;
	}
	/**
	 * @return Returns the costrAtmForm.
	 */
	public String getCostrAtmForm() {
		return costrAtmForm;
	}
	/**
	 * @param costrAtmForm The costrAtmForm to set.
	 */
	public void setCostrAtmForm(String costrAtmForm) {
		this.costrAtmForm = costrAtmForm;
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
	 * @return Returns the descrAbiForm.
	 */
	public String getDescrAbiForm() {
		return descrAbiForm;
	}
	/**
	 * @param descrAbiForm The descrAbiForm to set.
	 */
	public void setDescrAbiForm(String descrAbiForm) {
		this.descrAbiForm = descrAbiForm;
	}

	public String getAtmPrenotatiForm() {
		return atmPrenotatiForm;
	}

	public void setAtmPrenotatiForm(String atmPrenotatiForm) {
		this.atmPrenotatiForm = atmPrenotatiForm;
	}


	public String getLivSicForm() {
		return livSicForm;
	}


	public void setLivSicForm(String livSicForm) {
		this.livSicForm = livSicForm;
	}


	public String getCodAtmForm() {
		return codAtmForm;
	}


	public void setCodAtmForm(String codAtmForm) {
		this.codAtmForm = codAtmForm;
	}




}
