/*
 * Turns the inputs of a bulk warehouse-load form into a CaricamentoMassivoMagazzino bean. Struts
 * fills the String fields through the setters. A caller then invokes the no-argument toPojo, which
 * copies the fields and joins the selected accessory codes into one comma-separated string. It
 * also checks the resource code, and the deposit id when one is given, against their DAOs. The
 * caller gets either a populated bean or a BusinessException, so nothing half-validated leaves
 * this method.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.util.beans.CaricamentoMassivoMagazzino;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

public class EditAtmMagCaricamentoMassivoForm extends ActionForm implements IBasicForm {
	private static final long serialVersionUID = 390919262387320524L;

	private String numeroRichiestoForm;
	private String tipoAcquistoForm;
	
	private String ordineForm;
	private String codRisorsaForm;
	private String descrRisorsaForm;
	
	private String livSicurezzaForm;
	private String mesiGaranziaForm;
	private String proprietaForm;
	
	private String ddtForm;
	private String costoForm;
	private String fatturaForm;
	private String depositoForm;
	private String noteForm;
	
	//solo se acquisto S
	private String accAssociatoForm;
	/**
	 * Comma-separated accessory codes. When listaAccessoriForm is non-null, toPojo overwrites this
	 * field, so the joined value stays readable through the getter after conversion.
	 */
	private String codAccAssociatoForm;
	/**
	 * Accessory codes from a multi-select. They are read only when tipoAcquistoForm is "S", where
	 * toPojo joins them into codAccAssociatoForm.
	 */
	private String[] listaAccessoriForm;
	
	private String dtPrevistaForm;
	private String dtPianificazioneForm;
	private String dtRipianificazioneForm;
	
	@Override
	public BasicPojo toPojo(Serializable p_instance)	throws BusinessException {
		return null;
	}


	/**
	 * Builds the bean from the current field values. tipoAcquistoForm must be set before the call,
	 * because the code compares it by calling equals on it.
	 */
	public CaricamentoMassivoMagazzino toPojo() throws BusinessException {
		CaricamentoMassivoMagazzino pojo=new CaricamentoMassivoMagazzino();
		pojo.setNumero(numeroRichiestoForm);
		
		pojo.setTipoAcquisto(tipoAcquistoForm);
		pojo.setNumOrdine(ordineForm);
		
		// Optional text fields go through nullToEmpty, so the bean gets "" instead of null. The
		// numero, tipo acquisto, ordine, garanzia, proprietà and date fields are passed unchanged
		// and may be null.
		pojo.setLivSicurezza(nullToEmpty(livSicurezzaForm));
		pojo.setMesiGaranzia(mesiGaranziaForm);
		pojo.setProprieta(proprietaForm);
		
		pojo.setDdt(nullToEmpty(ddtForm));
		pojo.setCosto(nullToEmpty(costoForm));
		pojo.setNumFattura(nullToEmpty(fatturaForm));
		pojo.setDeposito(nullToEmpty(depositoForm));
		pojo.setNote(nullToEmpty(noteForm));
		
		pojo.setDtPrevista(dtPrevistaForm);
		pojo.setDtPianificazione(dtPianificazioneForm);
		pojo.setDtRipianificazione(dtRipianificazioneForm);
		
		// Purchase type "S" checks codRisorsaForm against AnRisorsa. Any other type checks the
		// same code against AtmTaAccessorio.
		if (tipoAcquistoForm.equals("S")){
			if (listaAccessoriForm!=null){
				// Reset before joining so the result comes only from the array. For example,
				// {"A1","B2","C3"} gives "A1,B2,C3", and an empty array gives "". When the array
				// is null, the field keeps whatever value Struts bound.
				codAccAssociatoForm="";
				for (int i = 0; i < listaAccessoriForm.length; i++) {
					if (i==0) codAccAssociatoForm=listaAccessoriForm[i];
					else codAccAssociatoForm=codAccAssociatoForm+","+listaAccessoriForm[i];
				} 
			}
			pojo.setAccessoriAssociati(nullToEmpty(codAccAssociatoForm));
			AnRisorsaDAOCustom risDao=new AnRisorsaDAOCustom();
			AnRisorsa risorsa=risDao.findById(codRisorsaForm);
			// An unknown resource code stops the conversion. Only a resource that is found gets
			// attached to the bean, together with its code.
			if (risorsa==null)	throw new BusinessException("Codice risorsa non valido");
			pojo.setAnRisorsa(risorsa);
			pojo.setCodRisorsa(codRisorsaForm);
		}else{
			AtmTaAccessorioDAOCustom accDao=new AtmTaAccessorioDAOCustom();
			AtmTaAccessorio acc=accDao.findById(codRisorsaForm);
			if (acc==null) throw new BusinessException("Codice risorsa non valido");
			// In this branch only the code is stored on the bean, and the accessory lookup serves
			// as an existence check.
			pojo.setCodRisorsa(codRisorsaForm);
		}
		
		//deposito
		if (StringUtil.isNotEmpty(depositoForm)){
			AtmAnDepositoDAOCustom depoDao=new AtmAnDepositoDAOCustom();
			// The text must parse as a long. Non-numeric input such as "12a" throws
			// NumberFormatException, not BusinessException.
			AtmAnDeposito deposito=depoDao.findById(Long.parseLong(depositoForm));
			if (deposito==null)	throw new BusinessException("Deposito non valido");			
			pojo.setAnDeposito(deposito);
		}
		return pojo;
	}
	
	@Override
	public void fromPojo(BasicPojo p_pojo) {
		
	}

	/**
	 * Maps null to "" and returns every other value unchanged, including blank strings.
	 */
	private String nullToEmpty(String str){
		if (str==null) return "";
		return str;
	}


	public String getNumeroRichiestoForm() {
		return numeroRichiestoForm;
	}


	public void setNumeroRichiestoForm(String numeroRichiestoForm) {
		this.numeroRichiestoForm = numeroRichiestoForm;
	}


	public String getTipoAcquistoForm() {
		return tipoAcquistoForm;
	}


	public void setTipoAcquistoForm(String tipoAcquistoForm) {
		this.tipoAcquistoForm = tipoAcquistoForm;
	}


	public String getOrdineForm() {
		return ordineForm;
	}


	public void setOrdineForm(String ordineForm) {
		this.ordineForm = ordineForm;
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


	public String getLivSicurezzaForm() {
		return livSicurezzaForm;
	}


	public void setLivSicurezzaForm(String livSicurezzaForm) {
		this.livSicurezzaForm = livSicurezzaForm;
	}


	public String getMesiGaranziaForm() {
		return mesiGaranziaForm;
	}


	public void setMesiGaranziaForm(String mesiGaranziaForm) {
		this.mesiGaranziaForm = mesiGaranziaForm;
	}


	public String getProprietaForm() {
		return proprietaForm;
	}


	public void setProprietaForm(String proprietaForm) {
		this.proprietaForm = proprietaForm;
	}


	public String getDdtForm() {
		return ddtForm;
	}


	public void setDdtForm(String ddtForm) {
		this.ddtForm = ddtForm;
	}


	public String getCostoForm() {
		return costoForm;
	}


	public void setCostoForm(String costoForm) {
		this.costoForm = costoForm;
	}


	public String getFatturaForm() {
		return fatturaForm;
	}


	public void setFatturaForm(String fatturaForm) {
		this.fatturaForm = fatturaForm;
	}


	public String getDepositoForm() {
		return depositoForm;
	}


	public void setDepositoForm(String depositoForm) {
		this.depositoForm = depositoForm;
	}


	public String getNoteForm() {
		return noteForm;
	}


	public void setNoteForm(String noteForm) {
		this.noteForm = noteForm;
	}


	public String[] getListaAccessoriForm() {
		return listaAccessoriForm;
	}


	public void setListaAccessoriForm(String[] listaAccessoriForm) {
		this.listaAccessoriForm = listaAccessoriForm;
	}


	public String getAccAssociatoForm() {
		return accAssociatoForm;
	}


	public void setAccAssociatoForm(String accAssociatoForm) {
		this.accAssociatoForm = accAssociatoForm;
	}


	public String getCodAccAssociatoForm() {
		return codAccAssociatoForm;
	}


	public void setCodAccAssociatoForm(String codAccAssociatoForm) {
		this.codAccAssociatoForm = codAccAssociatoForm;
	}


	public String getDtPrevistaForm() {
		return dtPrevistaForm;
	}


	public void setDtPrevistaForm(String dtPrevistaForm) {
		this.dtPrevistaForm = dtPrevistaForm;
	}


	public String getDtPianificazioneForm() {
		return dtPianificazioneForm;
	}


	public void setDtPianificazioneForm(String dtPianificazioneForm) {
		this.dtPianificazioneForm = dtPianificazioneForm;
	}


	public String getDtRipianificazioneForm() {
		return dtRipianificazioneForm;
	}


	public void setDtRipianificazioneForm(String dtRipianificazioneForm) {
		this.dtRipianificazioneForm = dtRipianificazioneForm;
	}


	public long getSerialversionuid() {
		return serialVersionUID;
	}
}
