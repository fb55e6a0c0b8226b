/*
 * Copies an AnReferente record to and from a Struts form with BeanUtils, matching bean properties
 * by name. toPojo fills a new entity when given null, or else the given one; fromPojo fills the
 * form from a record. validate adds no errors, so Struts validation lets every submission reach
 * the action.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAnReferenteForm extends ActionForm implements IBasicForm {
	private static final long serialVersionUID = 1L;
	/**
	 * These fields start as null, so a property the record leaves null stays null on the form and
	 * back again.
	 */
	private String cognome;
	private String nome;
	/**
	 * Under JavaBeans naming, getEMail and setEMail expose a property called "EMail", and the
	 * entity must use that same name for BeanUtils to copy it.
	 */
	private String EMail;
	private String telCellulare;
	private String telDiretto;
	private String codCliente;
	private String codStabi;
	private String atmRefNrFax;
	private String atmRefFTipo;	
	private String progressivo;
	
	@Override
	public BasicPojo toPojo(Serializable pojo) {
		if (pojo == null)
			pojo = new AnReferente();
		try {
			// copyProperties(dest, orig) copies each readable form property to the writable entity
			// property of the same name, with type conversion, and skips names the entity lacks.
			BeanUtils.copyProperties(pojo, this);
			// A blank codStabi is stored as null, not as an empty string: "" from an empty field
			// ends as null. Other blank fields are copied unchanged.
			if(StringUtil.isEmpty(getCodStabi()))
				((AnReferente)pojo).setCodStabi(null); 
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		return (BasicPojo) pojo;
	}

	public void fromPojo(BasicPojo pojo) {
		AnReferente record = (AnReferente) pojo;
		try {
			BeanUtils.copyProperties(this, record);
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
	
	public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
		ActionErrors errors= new ActionErrors();
		
		return errors;		
	}
	
	public String getCognome() {
		return cognome;
	}

	public void setCognome(String cognome) {
		this.cognome = cognome;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getEMail() {
		return EMail;
	}

	public void setEMail(String mail) {
		EMail = mail;
	}

	public String getTelCellulare() {
		return telCellulare;
	}

	public void setTelCellulare(String telCellulare) {
		this.telCellulare = telCellulare;
	}

	public String getTelDiretto() {
		return telDiretto;
	}

	public void setTelDiretto(String telDiretto) {
		this.telDiretto = telDiretto;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getCodStabi() {
		return codStabi;
	}

	public void setCodStabi(String codStabi) {
		this.codStabi = codStabi;
	}

	public String getAtmRefNrFax() {
		return atmRefNrFax;
	}

	public void setAtmRefNrFax(String atmRefNrFax) {
		this.atmRefNrFax = atmRefNrFax;
	}

	public String getAtmRefFTipo() {
		return atmRefFTipo;
	}

	public void setAtmRefFTipo(String atmRefFTipo) {
		this.atmRefFTipo = atmRefFTipo;
	}

	public String getProgressivo() {
		return progressivo;
	}

	public void setProgressivo(String progressivo) {
		this.progressivo = progressivo;
	}
}
