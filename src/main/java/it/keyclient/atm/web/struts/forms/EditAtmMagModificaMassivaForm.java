/*
 * Receives the inputs of a bulk-edit warehouse form together with an uploaded file. Struts fills
 * each field through its setter, and the action reads them back through the getters. Nothing in
 * this class joins, converts or validates the values. Each one arrives exactly as submitted,
 * possibly null.
 */
package it.keyclient.atm.web.struts.forms;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

public class EditAtmMagModificaMassivaForm extends ActionForm implements IBasicForm{
	private static final long serialVersionUID = 5738051078064695432L;

	/**
	 * Submitted as plain text. The code here gives it no meaning; whoever reads it decides what it
	 * selects.
	 */
	private String targetForm;
	private String ordineForm;
	private String codRisorsaForm;
	private String descrRisorsaForm;
	private String livSicurezzaForm;
	private String mesiGaranziaForm;
	private String proprietaForm;
	private String ddtForm;
	/**
	 * Cost and deposit are kept as raw strings. Numeric parsing, and the errors it can raise, fall
	 * to whoever consumes them.
	 */
	private String costoForm;
	private String fatturaForm;
	private String depositoForm;
	private String noteForm;
	/**
	 * accAssociatoForm and codAccAssociatoForm are bound only from the request. Unlike the
	 * bulk-load form, nothing here derives them from listaAccessoriForm.
	 */
	private String accAssociatoForm;
	private String codAccAssociatoForm;
	/**
	 * Multi-select values arrive as an array. A consumer that needs the comma-separated form must
	 * join them itself, because no method here does it.
	 */
	private String[] listaAccessoriForm;
	/**
	 * The three dates stay unparsed strings, so their format is whatever the page submitted.
	 */
	private String dtPrevistaForm;
	private String dtPianificazioneForm;
	private String dtRipianificazioneForm;
	/**
	 * The upload handle is bound here by Struts multipart handling, alongside the text fields
	 * above.
	 */
	private FormFile fileForm;

	@Override
	public BasicPojo toPojo(Serializable p_instance)
			throws BusinessException {
		return null;
	}

	@Override
	public void fromPojo(BasicPojo p_pojo) {
	}

	public String getTargetForm() {
		return targetForm;
	}

	public void setTargetForm(String targetForm) {
		this.targetForm = targetForm;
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

	public String[] getListaAccessoriForm() {
		return listaAccessoriForm;
	}

	public void setListaAccessoriForm(String[] listaAccessoriForm) {
		this.listaAccessoriForm = listaAccessoriForm;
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

	public FormFile getFileForm() {
		return fileForm;
	}

	public void setFileForm(FormFile fileForm) {
		this.fileForm = fileForm;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
