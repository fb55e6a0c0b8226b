package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Search form for the resource/EPP list. Every filter except idEppForm is kept as the raw request
 * text. It has no reset override, so reset behaviour is whatever BasicSearchForm provides.
 */
public class ListAnRisEppForm extends BasicSearchForm	implements IBasicForm{
	
	  private String codRisorsaForm;	
	  private String descrRisorsaForm;	
	  private String descrEppForm;
	  private String codPtsForm ;
	  private String dtInizioForm;	  
	  private String dtFineForm ;
	  private Long   idEppForm;
 

    /* (non-Javadoc)
     * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
     */
    public BasicPojo toPojo(Serializable pojo) {
		// Copies no form field. It only casts the argument and returns it, so null gives null and
		// a non-BasicPojo argument throws ClassCastException.
		return (BasicPojo) pojo;
	}
    
    public ListAnRisEppForm(){
    	super();
    }

    /* (non-Javadoc)
     * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
     */
    public void fromPojo(BasicPojo pojo) {               
    }

	@SuppressWarnings("unchecked")
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		
		
		// Always returns an empty set, so no input is ever rejected by this form.
		ActionErrors errors = new ActionErrors();
		return errors;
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
	 * @return the descrEppForm
	 */
	public String getDescrEppForm() {
		return descrEppForm;
	}

	/**
	 * @param descrEppForm the descrEppForm to set
	 */
	public void setDescrEppForm(String descrEppForm) {
		this.descrEppForm = descrEppForm;
	}

	/**
	 * @return the codPtsForm
	 */
	public String getCodPtsForm() {
		return codPtsForm;
	}

	/**
	 * @param codPtsForm the codPtsForm to set
	 */
	public void setCodPtsForm(String codPtsForm) {
		this.codPtsForm = codPtsForm;
	}

	

	/**
	 * @return the dtInizioForm
	 */
	public String getDtInizioForm() {
		return dtInizioForm;
	}

	/**
	 * @param dtInizioForm the dtInizioForm to set
	 */
	public void setDtInizioForm(String dtInizioForm) {
		this.dtInizioForm = dtInizioForm;
	}

	/**
	 * @return the dtFineForm
	 */
	public String getDtFineForm() {
		return dtFineForm;
	}

	/**
	 * @param dtFineForm the dtFineForm to set
	 */
	public void setDtFineForm(String dtFineForm) {
		this.dtFineForm = dtFineForm;
	}

	/**
	 * @return the idEppForm
	 */
	public Long getIdEppForm() {
		return idEppForm;
	}

	/**
	 * @param idEppForm the idEppForm to set
	 */
	public void setIdEppForm(Long idEppForm) {
		this.idEppForm = idEppForm;
	}
	
	/**
	 * @param sIdEppForm the idEppForm to set, as text
	 */
	public void setIdEppForm(String sIdEppForm) {
		// Text overload for the same property. Long.parseLong throws NumberFormatException on
		// null, empty, non-numeric or out-of-range text, and idEppForm is then left unchanged.
		this.idEppForm = Long.parseLong(sIdEppForm);
	}

	/**
	 * codRisorsaHidden is a second property name over codRisorsaForm. Writing either one changes
	 * both, so a hidden field and a visible field bound to them overwrite each other.
	 */
	public void setCodRisorsaHidden(String codRis) {
		this.codRisorsaForm = codRis;
		
	}
	
	public String getCodRisorsaHidden(){
		return this.codRisorsaForm;
	}
	
	
}
