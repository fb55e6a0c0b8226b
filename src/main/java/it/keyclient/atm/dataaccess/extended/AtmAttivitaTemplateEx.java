/*
 * Carries the extra display fields of an activity template: Struts LabelValueBean option lists for
 * work type, supplier, priority and depot, code and description string pairs for the chosen work
 * type and supplier, and text values such as priority, daFatturare, estimated cost and notes.
 * Dates are held as strings, and an HTML fragment can be built up piece by piece through
 * addGeneraHtml. The op, read-only and link fields come from GenericEx.
 */
package it.keyclient.atm.dataaccess.extended;

import java.util.Date;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

/**
 * Contiene i campi estesi per la classe AtmAttivitaTemplate
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmAttivitaTemplate
 *
 */
public class AtmAttivitaTemplateEx extends GenericEx {
	private static final long serialVersionUID = 1L;

	/**
	 * Each list holds LabelValueBean label/value pairs. The getters return the stored list itself,
	 * so changes made through the returned list show here too.
	 */
	private List<LabelValueBean> listTipoLavoro;
	private List<LabelValueBean> listAnFornitore;
	private List<LabelValueBean> listPrioritaAttivita;
	private List<LabelValueBean> listDeposito;
	/**
	 * Code and description are kept as separate strings, and neither setter updates the other. A
	 * caller that changes a code must also set the matching description.
	 */
	private String codTipoLavoro;
	private String descrTipoLavoro;
	private String codAnFornitore;
	private String descrAnFornitore;
	private String priorita;
	private String daFatturare;
	private String costoPreventivo;
	private String note;

	private String generaHtml;
	/**
	 * Date values are kept as already formatted strings, and nothing here parses or checks them.
	 */
	private String atmAttDtPrevista;
	private String atmAttDataAppuntamento;

	private String indexId;

	public AtmAttivitaTemplateEx() {
		super();
	}

	/**
	 * Stores only the two option lists and the four text values. Every other field of this class,
	 * including the depot and priority lists, stays null until its setter runs.
	 */
	public AtmAttivitaTemplateEx(List<LabelValueBean> listTipoLavoro,
			List<LabelValueBean> listAnFornitore, String priorita,
			String daFatturare, String costoPreventivo, String note, Date dataPrevista, Date dataPianificazione) {
		super();
		this.listTipoLavoro = listTipoLavoro;
		this.listAnFornitore = listAnFornitore;
		this.priorita = priorita;
		this.daFatturare = daFatturare;
		this.costoPreventivo = costoPreventivo;
		this.note = note;
	}

	public List<LabelValueBean> getListTipoLavoro() {
		return listTipoLavoro;
	}

	public void setListTipoLavoro(List<LabelValueBean> listTipoLavoro) {
		this.listTipoLavoro = listTipoLavoro;
	}

	public List<LabelValueBean> getListAnFornitore() {
		return listAnFornitore;
	}

	public void setListAnFornitore(List<LabelValueBean> listAnFornitore) {
		this.listAnFornitore = listAnFornitore;
	}

	public List<LabelValueBean> getListPrioritaAttivita() {
		return listPrioritaAttivita;
	}

	public void setListPrioritaAttivita(List<LabelValueBean> listPrioritaAttivita) {
		this.listPrioritaAttivita = listPrioritaAttivita;
	}

	public String getPriorita() {
		return priorita;
	}

	public void setPriorita(String priorita) {
		this.priorita = priorita;
	}

	public String getDaFatturare() {
		return daFatturare;
	}

	public void setDaFatturare(String daFatturare) {
		this.daFatturare = daFatturare;
	}

	public String getCostoPreventivo() {
		return costoPreventivo;
	}

	public void setCostoPreventivo(String costoPreventivo) {
		this.costoPreventivo = costoPreventivo;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getCodTipoLavoro() {
		return codTipoLavoro;
	}

	public void setCodTipoLavoro(String codTipoLavoro) {
		this.codTipoLavoro = codTipoLavoro;
	}

	public String getDescrTipoLavoro() {
		return descrTipoLavoro;
	}

	public void setDescrTipoLavoro(String descrTipoLavoro) {
		this.descrTipoLavoro = descrTipoLavoro;
	}

	public String getCodAnFornitore() {
		return codAnFornitore;
	}

	public void setCodAnFornitore(String codAnFornitore) {
		this.codAnFornitore = codAnFornitore;
	}

	public String getDescrAnFornitore() {
		return descrAnFornitore;
	}

	public void setDescrAnFornitore(String descrAnFornitore) {
		this.descrAnFornitore = descrAnFornitore;
	}

	public String getGeneraHtml() {
		return generaHtml;
	}

	public void setGeneraHtml(String generaHtml) {
		this.generaHtml = generaHtml;
	}


	/**
	 * Appends to the current fragment: after setGeneraHtml("<tr>"), addGeneraHtml("</tr>") leaves
	 * "<tr></tr>". The field starts null, and Java string concatenation turns null into the text
	 * "null", so calling this first gives "null</tr>". Set a starting value beforehand, such as
	 * the empty string.
	 */
	public void addGeneraHtml(String generaHtml) {
		this.generaHtml = this.generaHtml + generaHtml;
	}

	public String getAtmAttDtPrevista() {
		return atmAttDtPrevista;
	}

	public void setAtmAttDtPrevista(String atmAttDtPrevista) {
		this.atmAttDtPrevista = atmAttDtPrevista;
	}

	public String getAtmAttDataAppuntamento() {
		return atmAttDataAppuntamento;
	}

	public void setAtmAttDataAppuntamento(String atmAttDataAppuntamento) {
		this.atmAttDataAppuntamento = atmAttDataAppuntamento;
	}

	public String getIndexId() {
		return indexId;
	}

	public void setIndexId(String indexId) {
		this.indexId = indexId;
	}

	public List<LabelValueBean> getListDeposito() {
		return listDeposito;
	}

	public void setListDeposito(List<LabelValueBean> listDeposito) {
		this.listDeposito = listDeposito;
	}

}
