/*
 * Loads a display form from an AtmModEppRisAtm link record. It takes the resource code and
 * description from the linked AnRisorsa, the id and description from the linked AtmModEpp, and the
 * link's own code and dates. Dates are turned into text with the AppConfig.FORMATO_DATA pattern.
 * The setters include a Long and a String overload for the id, plus a second property name,
 * codRisorsaHidden, that reads and writes the same field as codRisorsaForm.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;

public class EditAnRisEppForm extends ActionForm implements IBasicForm {

	private static final long serialVersionUID = 1L;
	
	private String codRisorsaForm;
	private String descrRisorsaForm;
	private String descrEppForm; 
	private String codPtsForm;
	private String dtInizioForm;
	private String dtFineForm;
	private Long idEppForm;

	@Override
	public BasicPojo toPojo(Serializable pojo) throws BusinessException {
		return toPojo(pojo,null);
	}
	public BasicPojo toPojo(Serializable pojo,HttpServletRequest request) throws BusinessException {
		return null;
		
	}

	public void fromPojo(BasicPojo pojo) {
		
		// Both related entities must be set on the record, because their getters are called with
		// no null check.
		AtmModEppRisAtm risEpp=(AtmModEppRisAtm)pojo;	
		AnRisorsa ris=risEpp.getAnRisorsa();
		AtmModEpp epp=risEpp.getAtmModEpp();
		
		codRisorsaForm=ris.getCodRisorsa();
		descrRisorsaForm=ris.getDescr();
		
		idEppForm=epp.getAtmModeppId();
		descrEppForm=epp.getAtmModeppDesc();
		
		codPtsForm=risEpp.getAtmModepprisPts();
		// The formatter is created on each call. The start date is formatted with no check, so it
		// must be non-null, while a missing end date becomes "" rather than null.
		DateFormat formatter=new SimpleDateFormat(AppConfig.FORMATO_DATA);
		String dtInit=formatter.format(risEpp.getAtmModepprisDtInit());
		String dtEnd="";
		if(risEpp.getAtmModepprisDtEnd()!=null)
			dtEnd=formatter.format(risEpp.getAtmModepprisDtEnd());
		
		setDtInizioForm(dtInit);
		setDtFineForm(dtEnd);
		
	}
	
	//getter/setter
	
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
	public String getDescrEppForm() {
		return descrEppForm;
	}
	public void setDescrEppForm(String descrEppForm) {
		this.descrEppForm = descrEppForm;
	}
	public String getCodPtsForm() {
		// Non-empty codes are trimmed and upper-cased on read, so " ab1 " is returned as "AB1". A
		// null or empty value is returned as stored, and the field itself always keeps the raw
		// value.
		if(StringUtil.isNotEmpty(codPtsForm))
			return codPtsForm.trim().toUpperCase();
		else
			return codPtsForm;
	}
	public void setCodPtsForm(String codPtsForm) {
		this.codPtsForm = codPtsForm;
	}
	public String getDtInizioForm() {
		return dtInizioForm;
	}
	public void setDtInizioForm(String dtInizioForm) {
		this.dtInizioForm = dtInizioForm;
	}
	public String getDtFineForm() {
		return dtFineForm;
	}
	public void setDtFineForm(String dtFineForm) {
		this.dtFineForm = dtFineForm;
	}
	
	public Long getIdEppForm() {
		return idEppForm;
	}
	public void setIdEppForm(Long idEpp) {
		this.idEppForm = idEpp;
	}
	
	/**
	 * Long.parseLong throws NumberFormatException for null, empty or non-numeric text such as
	 * "12a"; "42" sets 42.
	 */
	public void setIdEppForm(String idEppForm) {
		this.idEppForm = Long.parseLong(idEppForm);
	}
	/**
	 * This alias writes codRisorsaForm, so setting either property changes both.
	 */
	public void setCodRisorsaHidden(String codRis){
		this.codRisorsaForm=codRis;
	}
	public String getCodRisorsaHidden(){
		return this.codRisorsaForm;
	}	
}
