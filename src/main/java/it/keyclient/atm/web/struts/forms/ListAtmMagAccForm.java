package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccId;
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
 * Classe che rappresenta il form di ricerca degli accessori
 * di magazzino.
 */
public class ListAtmMagAccForm extends BasicSearchForm implements IBasicForm {

    /**
     * Fixed serial version, so serialized instances stay compatible while the fields do not
     * change.
     */
    private static final long serialVersionUID = 1L;

    /**
	 * Matricola 
	 */
	private String matrForm;

	/**
	 * Unlike the matricola, this code is returned exactly as stored, with no trimming or case
	 * change.
	 */
	private String codAccForm;
	
	/**
	 * Costruttore Acessorio 
	 */
	private String costrAccForm;

	/**
	 * Descrizione Accessorio
	 */
	private String descrAccForm;
	
	/**
	 * ATM Proprieta
	 */
	private String proprietaForm;

	/**
	 * Codice ABI del magazzino
	 */
	private String magazzForm;

	
	/**
	 * Stato ATM
	 */
	private String statoForm;
	
	/**
	 * Codice ABI dell'accessorio
	 */
	private String codAbiAccForm;
	
	/**
	 * Descrizione ABI dell'accessorio
	 */
	private String descrAbiAccForm;
	
	/**
         * Flag per filtrare gli ATM prenotati
         */        
        private String atmPrenotatiForm;
	
	

	/**
	 * Estraggo via i getter i parametri di ricerca
	 * ed imposto i campi dell'oggetto pojo.
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) {

		// With a null argument a new AtmMagAcc is created. A non-null argument must be an
		// AtmMagAcc, and its id is always replaced by a fresh AtmMagAccId.
		if (pojo == null) {
			pojo = new AtmMagAcc();
			
		}
		((AtmMagAcc) pojo).setId(new AtmMagAccId());
		((AtmMagAcc) pojo).getId().setAtmMagAccMatr(getMatrForm());
		((AtmMagAcc) pojo).getId().setAtmMagAccCodAcc(getCodAccForm());
		((AtmMagAcc) pojo).setAtmMagAccFProprieta(getProprietaForm());
		((AtmMagAcc) pojo).setAtmMagAccMagazz(getMagazzForm());
		((AtmMagAcc) pojo).setAtmMagAccStato(getStatoForm());
		// The matricola reaches the pojo already trimmed and uppercased through its getter. The
		// maker, descriptions, ABI and booked flag are not copied.
		return (BasicPojo) pojo;
	}

	public void fromPojo(BasicPojo pojo) {
	}

	/**
	 * Always returns an empty error set: no filter on this form is validated.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	    ActionErrors errors = new ActionErrors();
	    return errors;
	}

	/**
	 * Metodo per il reset dello stato del form: svuota i filtri, imposta
	 * ABI e ragione sociale dell'operatore e l'ordinamento predefinito.
	 * 
	 * @param mapping
	 * @param request
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {

		super.reset(mapping, request);
		if (isFormToBeResetted()) {
			// Filters are cleared to "" rather than null, so the getters return empty strings
			// after a reset.
			setMatrForm("");
			setCodAccForm("");
			setDescrAccForm("");
			setProprietaForm("");
			setMagazzForm("");
			setStatoForm("");
			setCostrAccForm("");
			// The accessory ABI and its description are prefilled from the operator carried by the
			// request.
			setCodAbiAccForm(AtmUtil.getAbiOperatore(request));
			setDescrAbiAccForm(AtmUtil.getRagSocOperatore(request));
			// The default sort is on the matricola inside the composite id. It is a nested path,
			// so it must change if the id mapping changes.
			setOrderBy("id.atmMagAccMatr");
	                setOrderDir("asc");
			setFormToBeResetted(false);

		}
	}

	/**
	 * @return matrForm
	 */
	public String getMatrForm() {
		
	    // Normalizes on read: " ab12 " is returned as "AB12". Null or empty values are returned
	    // unchanged.
	    if (StringUtil.isNotEmpty(matrForm)){
		    
		    return matrForm.trim().toUpperCase();
		}
		
		return matrForm;
	}

	/**
	 * @param matrForm
	 */
	public void setMatrForm(String matrForm) {
		// Stores the raw value; trimming and uppercasing happen only in the getter.
		this.matrForm = matrForm;
	}

	/**
	 * @return codAccForm
	 */
	public String getCodAccForm() {
		return codAccForm;
	}

	/**
	 * @param codAccForm
	 */
	public void setCodAccForm(String codAccForm) {
		this.codAccForm = codAccForm;
	}

	/**
	 * @return descrAccForm
	 */
	public String getDescrAccForm() {
		return descrAccForm;
	}

	/**
	 * @param descrAccForm
	 */
	public void setDescrAccForm(String descrAccForm) {
		this.descrAccForm = descrAccForm;
	}

	/**
	 * @return proprietaForm
	 */
	public String getProprietaForm() {
		return proprietaForm;
	}

	/**
	 * @param proprietaForm
	 */
	public void setProprietaForm(String proprietaForm) {
		this.proprietaForm = proprietaForm;
	}

	/**
	 * @return magazzForm
	 */
	public String getMagazzForm() {
		return magazzForm;
	}

	/**
	 * @param magazzForm
	 */
	public void setMagazzForm(String magazzForm) {
		this.magazzForm = magazzForm;
	}

	

	/**
	 * @return statoForm
	 */
	public String getStatoForm() {
		return statoForm;
	}

	/**
	 * @param statoForm
	 */
	public void setStatoForm(String statoForm) {
		this.statoForm = statoForm;
	}

	/**
	 * @return Returns the costrAccForm.
	 */
	public String getCostrAccForm() {
		return costrAccForm;
	}
	/**
	 * @param costrAccForm The costrAccForm to set.
	 */
	public void setCostrAccForm(String costrAccForm) {
		this.costrAccForm = costrAccForm;
	}

	/**
	 * @return Returns the codAbiAccForm.
	 */
	public String getCodAbiAccForm() {
		return codAbiAccForm;
	}

	/**
	 * @param codAbiAccForm The codAbiAccForm to set.
	 */
	public void setCodAbiAccForm(String codAbiAccForm) {
		this.codAbiAccForm = codAbiAccForm;
	}

	/**
	 * @return Returns the descrAbiAccForm.
	 */
	public String getDescrAbiAccForm() {
		return descrAbiAccForm;
	}
	/**
	 * @param descrAbiAccForm The descrAbiAccForm to set.
	 */
	public void setDescrAbiAccForm(String descrAbiAccForm) {
		this.descrAbiAccForm = descrAbiAccForm;
	}

        /**
         * @return flag prenotati 
         */
        public String getAtmPrenotatiForm() {
	    return atmPrenotatiForm;
	}

        /**
         * @param atmPrenotatiForm
         */
        public void setAtmPrenotatiForm(String atmPrenotatiForm) {
	    this.atmPrenotatiForm = atmPrenotatiForm;
	}
	
}
