/*
 * Copies an operator's data between this form and a SiOperatore entity with Commons BeanUtils,
 * which matches properties by name. toPojo creates a new entity when given none and caps the note
 * at 2000 characters. fromPojo fills the form from an entity. The Struts hooks reset and validate
 * add no behaviour, so values bound from the request reach the entity unchecked.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditSiOperatoreForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = -7154511131033624349L;
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web.struts.forms");

	private String codOperatore;
	/**
	 * BeanUtils copies this only to a property of the same name, codProfiloForm, on the entity;
	 * without one it is skipped.
	 */
	private String codProfiloForm;
	private String nomeUtente;
	private String codProponente;
	private String descProponente;
	private String responsabile;
	private String note;
	
	public String getCodOperatore() {
		return codOperatore;
	}

	public void setCodOperatore(String codOperatore) {
		this.codOperatore = codOperatore;
	}

	public String getCodProfiloForm() {
		return codProfiloForm;
	}

	public void setCodProfiloForm(String codProfiloForm) {
		this.codProfiloForm = codProfiloForm;
	}

	public String getNomeUtente() {
		return nomeUtente;
	}

	public void setNomeUtente(String nomeUtente) {
		this.nomeUtente = nomeUtente;
	}

	public String getCodProponente() {
		return codProponente;
	}

	public void setCodProponente(String codProponente) {
		this.codProponente = codProponente;
	}

	public String getDescProponente() {
		return descProponente;
	}

	public void setDescProponente(String descProponente) {
		this.descProponente = descProponente;
	}

	public String getResponsabile() {
		return responsabile;
	}

	public void setResponsabile(String responsabile) {
		this.responsabile = responsabile;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public EditSiOperatoreForm() {
		super();
	}

	/**
	 * A null argument yields a new SiOperatore; otherwise the given entity is updated in place and
	 * returned.
	 */
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		boolean insertMode=false;
		if (pojo==null) {
			pojo = new SiOperatore();	
			insertMode=true;
		} 
		try {
			// Copies every readable form property onto a writable entity property of the same
			// name. A 2500-character note is first copied whole and then replaced on the entity by
			// its first 2000 characters; the form's own note keeps its full length.
			BeanUtils.copyProperties(pojo,this);
			
			//controllo che il campo Note sia na stringa lunga al massimo 2000 caratteri
			if (StringUtil.isNotEmpty(getNote()) && (getNote().length()>2000)) {
				//tolgo gli eccessi di carattere lo memorizzo su db
				String note = getNote().substring(0,2000);
				((SiOperatore)pojo).setNote(note);
			}
			
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		// The reflection exceptions above are caught without being reported, so the returned
		// entity may hold only the properties copied before the failure.
		return (BasicPojo) pojo;
	}

	@Override
	public void fromPojo(BasicPojo pojo) {
		
		// Any other BasicPojo type makes this cast throw ClassCastException.
		SiOperatore record = (SiOperatore) pojo;
		try {
			BeanUtils.copyProperties(this,record);
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * The empty body means fields are not cleared before Struts binds a request, so a property
	 * absent from the request keeps any value the instance already held.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		
	}
	
	/**
	 * Returns an empty ActionErrors every time, so Struts never stops a request at this form's
	 * validation.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		
		return errors;
	}
	


}
