/*
 * Backs the edit page for an accessory on a terminal and keeps every value as a string. toPojo
 * copies matching properties onto a new or given AtmTermTestAccessorio with BeanUtils. It then
 * resolves the terminal, the accessory type and the supplier through their DAOs from the code
 * fields. fromPojo copies the record back and reads those codes out of the related objects. The
 * supplier is optional: an empty code means none, and an unknown code raises BusinessException.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.softeam.weblibrary.BusinessException;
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

public class EditAtmTermTestAccessorioForm extends ActionForm implements IBasicForm {

	private String atmTtaId;
	private String codFornitore;
	private String codAtmTermTest;
	private String codTaAccessorio;
	private String codAbi;
	private String descrizioneAccessorio;
	private String atmTtaFProprieta;
	private String atmTtaMatrAccessorio;
	private String atmTtaFStato;
	private String atmTtaDtPosiz;
	private String atmTtaDtInstall;
	private String atmTtaDtDisinstall;
	
	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException{
		if (pojo == null) pojo = new AtmTermTestAccessorio();
		try {
			// When the position date is empty and the status is "I", the install date becomes the
			// position date. Both values must be non-null, because equals is called on them.
			if( (getAtmTtaDtPosiz()).equals("") && (getAtmTtaFStato()).equals("I") ){
				setAtmTtaDtPosiz(getAtmTtaDtInstall());
			}
			// BeanUtils reads the form through its getters, so the pojo receives the trimmed,
			// upper-cased serial number. Properties with no writable counterpart on the pojo are
			// skipped.
			BeanUtils.copyProperties(pojo, this);
			// The terminal is looked up by a composite key built from the ABI code and the
			// terminal code, and the result is set on the pojo.
			AtmTermTestId atmId = new AtmTermTestId(getCodAbi(), getCodAtmTermTest());
			AtmTermTestDAO atmDao = new AtmTermTestDAO();
			((AtmTermTestAccessorio)pojo).setAtmTermTest(atmDao.findById(atmId));
			
			AtmTaAccessorioDAO taAccDao = new AtmTaAccessorioDAO();
			((AtmTermTestAccessorio)pojo).setAtmTaAccessorio(taAccDao.findById(getCodTaAccessorio()));
			AnFornitoreDAO daoFornitore = new AnFornitoreDAO();
			// For example, codFornitore "" clears the supplier, while a code with no matching row
			// stops the conversion with BusinessException before the pojo is returned.
			if (StringUtil.isNotEmpty(getCodFornitore())) {
				AnFornitore forn = daoFornitore.findById(getCodFornitore());
				if (forn != null) {
					((AtmTermTestAccessorio)pojo).setAnFornitore(forn);
				}else	{
					throw new BusinessException("Impossibile recuperare fornitore con codice="+ getCodFornitore() + ". Fornitore inesistente");			
				}
			}else{
				((AtmTermTestAccessorio)pojo).setAnFornitore(null);
			}
		}catch (IllegalAccessException e) {
			
		}catch (InvocationTargetException e) {
			
		}
		return (BasicPojo)pojo;
	}
	
	
	/**
	 * The record's terminal and accessory type must both be set, because their ids and codes are
	 * read after the bulk copy to fill the code fields, overriding what it wrote. A missing
	 * supplier becomes an empty code, which toPojo reads as no supplier.
	 */
	public void fromPojo(BasicPojo pojo) {
		AtmTermTestAccessorio record = (AtmTermTestAccessorio)pojo;
		
		try {
			BeanUtils.copyProperties(this, record);
			setCodAtmTermTest(record.getAtmTermTest().getId().getAtmTtCodAtm());
			setCodAbi(record.getAtmTermTest().getId().getAtmTtAbi());
			setCodTaAccessorio(record.getAtmTaAccessorio().getAtmAccCodice());
			setDescrizioneAccessorio(record.getAtmTaAccessorio().getAtmAccDescr());
			if (record.getAnFornitore()!=null)
				setCodFornitore(record.getAnFornitore().getCodFornitore());
			else setCodFornitore("");
			}catch (IllegalAccessException e) {
				
			}catch (InvocationTargetException e) {
				
			}
	}

	
	/**
	 * Always returns an empty ActionErrors, so Struts validation never rejects this form.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		return errors;
	}
	
	/**
	 * @param codFornitore the codFornitore to set
	 */
	public void setCodFornitore(String codFornitore) {
		this.codFornitore = codFornitore;
	}

	
	/**
	 * @return the codFornitore
	 */
	public String getCodFornitore() {
		return codFornitore;
	}
	
	public void setCodTaAccessorio(String codTaAccessorio) {
		this.codTaAccessorio = codTaAccessorio;
	}

	public String getCodTaAccessorio() {
		return this.codTaAccessorio;
	}
	
	public void setAtmTtaMatrAccessorio(String atmTtaMatrAccessorio) {
		this.atmTtaMatrAccessorio = atmTtaMatrAccessorio;
	}

	/**
	 * Returns the serial trimmed and upper-cased when StringUtil.isNotEmpty accepts it; for
	 * example, " ab12 " gives "AB12". Otherwise the stored value, possibly null, is returned
	 * unchanged. The field itself keeps the raw input.
	 */
	public String getAtmTtaMatrAccessorio() {
		if(StringUtil.isNotEmpty(this.atmTtaMatrAccessorio))
			return this.atmTtaMatrAccessorio.trim().toUpperCase();
		else
			return this.atmTtaMatrAccessorio;
	}
	
	public void setAtmTtaFStato(String atmTtaFStato) {
		this.atmTtaFStato = atmTtaFStato;
	}

	public String getAtmTtaFStato() {
		return this.atmTtaFStato;
	}
	
	public void setAtmTtaDtInstall(String atmTtaDtInstall) {
		this.atmTtaDtInstall = atmTtaDtInstall;
	}

	public String getAtmTtaDtInstall() {
		return this.atmTtaDtInstall;
	}

	public void setAtmTtaDtDisinstall(String atmTtaDtDisinstall) {
		this.atmTtaDtDisinstall = atmTtaDtDisinstall;
	}

	public String getAtmTtaDtDisinstall() {
		return this.atmTtaDtDisinstall;
	}

	public void setAtmTtaDtPosiz(String atmTtaDtPosiz) {
		this.atmTtaDtPosiz = atmTtaDtPosiz;
	}

	public String getAtmTtaDtPosiz() {
		return this.atmTtaDtPosiz;
	}

	public void setCodAtmTermTest(String atmTtAtmused) {
		this.codAtmTermTest = atmTtAtmused;
	}

	public String getCodAtmTermTest() {
		return this.codAtmTermTest;
	}

	public void setDescrizioneAccessorio(String descrizioneAccessorio) {
		this.descrizioneAccessorio = descrizioneAccessorio;
	}

	public String getDescrizioneAccessorio() {
		return this.descrizioneAccessorio;
	}

	public void setAtmTtaFProprieta(String atmTtaProp) {
		this.atmTtaFProprieta = atmTtaProp;
	}

	public String getAtmTtaFProprieta() {
		return this.atmTtaFProprieta;
	}

	public void setCodAbi(String atmTtAbi) {
		this.codAbi = atmTtAbi;
	}

	public String getCodAbi() {
		return this.codAbi;
	}

	public void setAtmTtaId(String id) {
		this.atmTtaId = id;
	}

	public String getAtmTtaId() {
		return this.atmTtaId;
	}

}
