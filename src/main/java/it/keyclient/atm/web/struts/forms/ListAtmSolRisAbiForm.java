/*
 * Search form for a list screen filtered by an ABI code with its description, a constructor, a
 * solution code and a resource code and description. When the base flag asks for it, reset fills
 * the ABI filter from the operator on the request, looks up that code's description through
 * AtmAnProponenteDAO, blanks the other filters and sets a default ascending sort. validate accepts
 * any input, toPojo only casts what it is given, and fromPojo does nothing, so this form only
 * carries filter and sort values.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.BasicSearchForm;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class ListAtmSolRisAbiForm extends BasicSearchForm implements IBasicForm {
	private String codAbiForm;
	private String descrAbiForm;
	private String costrAtmForm;
	private String codSolForm;
	private String codRisorsaForm;
	private String descrRisorsaForm;
	
	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#toPojo(java.io.Serializable)
	 */
	public BasicPojo toPojo(Serializable pojo) {

		// No form field is copied: the argument is only cast, so null comes back as null and an
		// object that is not a BasicPojo throws ClassCastException.
		return (BasicPojo)pojo;
	}

	/* (non-Javadoc)
	 * @see it.softeam.weblibrary.web.struts.IBasicForm#fromPojo(it.softeam.weblibrary.data.BasicPojo)
	 */
	public void fromPojo(BasicPojo pojo) {

	}

	/**
	 * No checks are made and the returned ActionErrors is always empty, so Struts lets every
	 * submission through.
	 */
	public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
	{
		ActionErrors errors = new ActionErrors();
		return errors;
	}

	@Override
	public void reset( ActionMapping mapping, HttpServletRequest request )
	{
		// The superclass reset runs first, before this class reads isFormToBeResetted, so the base
		// state is in place when the flag is checked.
		super.reset(mapping, request);
    if( isFormToBeResetted() )
    {

    	setCodAbiForm(AtmUtil.getAbiOperatore(request));
    	// The DAO lookup runs only for a non-empty operator ABI; an empty one sets an empty
    	// description without touching the database.
    	if (!AtmUtil.getAbiOperatore(request).equals("")){
    		AtmAnProponenteDAO dao1 = new AtmAnProponenteDAO();
        	AtmAnProponente tmpProp= dao1.findById(AtmUtil.getAbiOperatore(request));
        	// If no record matches, the description is blanked so a value left over from an
        	// earlier search is not shown.
        	if (tmpProp!=null){
        		setDescrAbiForm(tmpProp.getDescr());
        	}else{
        		setDescrAbiForm("");
        	}
    	}else{
    		setDescrAbiForm("");
    	}
    	setCostrAtmForm("");
    	setCodSolForm("");
    	setCodRisorsaForm("");
    	setDescrRisorsaForm("");
    	// The sort key is a nested property path string, set here with ascending order as the
    	// default for a fresh list.
    	setOrderBy("a.anSolris.descr");
    	setOrderDir("asc");
    	// Clearing the flag keeps later resets from overwriting the operator's filters until
    	// something sets the flag again.
    	setFormToBeResetted( false );
    }
  }
	
	public String getCodRisorsaForm() {
		return codRisorsaForm;
	}

	public void setCodRisorsaForm(String codRisorsaForm) {
		this.codRisorsaForm = codRisorsaForm;
	}

	public String getDescrRisorsaForm() {
		return descrRisorsaForm;
	}

	public void setDescrRisorsaForm(String descrRisorsaForm) {
		this.descrRisorsaForm = descrRisorsaForm;
	}

	public String getCostrAtmForm() {
		return costrAtmForm;
	}

	public void setCostrAtmForm(String costrAtmForm) {
		this.costrAtmForm = costrAtmForm;
	}

	public String getCodAbiForm() {
		return codAbiForm;
	}

	public void setCodAbiForm(String codAbiForm) {
		this.codAbiForm = codAbiForm;
	}

	public String getDescrAbiForm() {
		return descrAbiForm;
	}

	public void setDescrAbiForm(String descrAbiForm) {
		this.descrAbiForm = descrAbiForm;
	}

	public String getCodSolForm() {
		return codSolForm;
	}

	public void setCodSolForm(String codSolForm) {
		this.codSolForm = codSolForm;
	}
}
