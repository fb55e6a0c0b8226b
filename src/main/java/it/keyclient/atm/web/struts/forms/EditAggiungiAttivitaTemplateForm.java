/*
 * Struts form bean for adding activities built from a template to an existing request. Unlike
 * EditAggiungiAttivitaForm, toPojo ignores the form's own activity fields: it reads every value
 * from the AtmAttivitaEx passed in, resolves and converts its string fields, and writes the
 * results onto the wrapped AtmAttivita. fromPojo fills the request key from an AtmRichieste, and
 * reset clears the editable fields before Struts populates the form. Any failure inside toPojo's
 * try block surfaces as one BusinessException with a fixed message.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.extended.AtmAttivitaEx;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.BasicPojo;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAggiungiAttivitaTemplateForm extends ActionForm implements IBasicForm {
	
	private static final long serialVersionUID = 1L;
	
	// Campi dell'attivita'
	private String tipoAttForm;
	private String codFornitoreForm;
	private String prioritaAttForm;
	private String costoPrevAttForm;
	private String daFatturareForm;
	private String numOrdineForm;
	private String noteAttivitaform;

	private String codAbi;
	private String codAtm;
	private String numRich;
	private String tipo_template;
	private String descr;
	private String note;
	/**
	 * Starts as an empty list, so getListaNote does not return null until setListaNote replaces
	 * it.
	 */
	private List<String> listaNote =  new ArrayList<>();	
	private List<List<AtmAttivita>> listaAttivita;
	private String noteAttEx;
	private String descrTipoLavoro;
	private String dtDisattivazione;
	
	
	
	public String getTipo_template() {
		return tipo_template;
	}
	public void setTipo_template(String tipo_template) {
		this.tipo_template = tipo_template;
	}
	public String getDtDisattivazione() {
		return dtDisattivazione;
	}
	public void setDtDisattivazione(String dtDisattivazione) {
		this.dtDisattivazione = dtDisattivazione;
	}
	public String getTipoAttForm() {
		return tipoAttForm;
	}
	public void setTipoAttForm(String tipoAttForm) {
		this.tipoAttForm = tipoAttForm;
	}
	public String getCodFornitoreForm() {
		return codFornitoreForm;
	}
	public void setCodFornitoreForm(String codFornitoreForm) {
		this.codFornitoreForm = codFornitoreForm;
	}
	public String getPrioritaAttForm() {
		return prioritaAttForm;
	}
	public void setPrioritaAttForm(String prioritaAttForm) {
		this.prioritaAttForm = prioritaAttForm;
	}
	public String getCostoPrevAttForm() {
		return costoPrevAttForm;
	}
	public void setCostoPrevAttForm(String costoPrevAttForm) {
		this.costoPrevAttForm = costoPrevAttForm;
	}
	public String getDaFatturareForm() {
		return daFatturareForm;
	}
	public void setDaFatturareForm(String daFatturareForm) {
		this.daFatturareForm = daFatturareForm;
	}
	public String getNumOrdineForm() {
		return numOrdineForm;
	}
	public void setNumOrdineForm(String numOrdineForm) {
		this.numOrdineForm = numOrdineForm;
	}
	public String getNoteAttivitaform() {
		return noteAttivitaform;
	}
	public void setNoteAttivitaform(String noteAttivitaform) {
		this.noteAttivitaform = noteAttivitaform;
	}
	
	public String getCodAbi() {
		return codAbi;
	}
	public void setCodAbi(String codAbi) {
		this.codAbi = codAbi;
	}
	public String getCodAtm() {
		return codAtm;
	}
	public void setCodAtm(String codAtm) {
		this.codAtm = codAtm;
	}
	public String getNumRich() {
		return numRich;
	}
	public void setNumRich(String numRich) {
		this.numRich = numRich;
	}
	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	
	public String getNoteAttEx() {
		return noteAttEx;
	}
	public String getDescrTipoLavoro() {
		return descrTipoLavoro;
	}
	public void setDescrTipoLavoro(String descrTipoLavoro) {
		this.descrTipoLavoro = descrTipoLavoro;
	}
	
	public void setNoteAttEx(String noteAttEx) {
		this.noteAttEx = noteAttEx;
	}
	
	
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	
		
	public List<String> getListaNote() {
		return listaNote;
	}
	public void setListaNote(List<String> listaNote) {
		this.listaNote = listaNote;
	}
	/**
	 * The AtmAttivitaEx's text fields (codes, priority, cost, dates, deposit) are the input, and
	 * its wrapped AtmAttivita receives the output. The cast sits before the try, so another type
	 * throws ClassCastException. Returns the same wrapper.
	 */
	public BasicPojo toPojo(Serializable instance) 
		throws BusinessException {
		
		AtmAttivitaEx att = (AtmAttivitaEx) instance;
		
		try {		
				
			// Causale: sempre impostato a 0
			Long codCausSbloccato = 0L;
			AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
			AnCausbloc causale = causBlocDAO.findById(codCausSbloccato);
			// Every activity gets the blocking cause with id 0.
			att.getAtmAttivita().setAnCausbloc(causale);
			
			
			// Tipo di lavoro
			String codTipoLavoroAtt = att.getCodTipoLavoro();
			TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
			// The work type and supplier codes come from the wrapper, not from tipoAttForm or
			// codFornitoreForm.
			TaTipoLavoro tipoLav = tipoLavDAO.findById(codTipoLavoroAtt);
			att.getAtmAttivita().setTaTipoLavoro(tipoLav);
						
			// Fornitore
			String codFornitore = att.getCodAnFornitore();
			AnFornitoreDAOCustom  fornDAO = new AnFornitoreDAOCustom ();
			AnFornitore forn = fornDAO.findById(codFornitore);
			att.getAtmAttivita().setAnFornitore(forn);
			
			// Priorita'
			String prioritaAtt =att.getPriorita();
			att.getAtmAttivita().setAtmAttPriorita(prioritaAtt);
			
			// costo preventivo
			// Format per la conversione della stringa in numerico
			NumberFormat format = NumberFormat.getInstance(Locale.FRANCE);
			String costoPrev =att.getCostoPreventivo();
			if(StringUtil.isNotEmpty(costoPrev)){
				// Same conversion as the single-activity form: "1.234,50" loses its dots to become
				// "1234,50", and the French locale reads the comma as the decimal point, giving
				// 1234.5.
				costoPrev= costoPrev.replace(".","");
				
				// A string that does not begin with a number throws ParseException here, which
				// ends in the BusinessException.
				Number number = format.parse(costoPrev);
				double dCostoPrev = number.doubleValue();
				// BigDecimal.valueOf goes through the double's string form, so 1234.5 stays
				// 1234.5.
				BigDecimal bdCostoPrev= BigDecimal.valueOf(dCostoPrev);
				att.getAtmAttivita().setAtmAttCostoPreventivo(bdCostoPrev);
			}
			
			// daFatturare
			if(att.getDaFatturare()!=null&& !att.getDaFatturare().equals("")){
				// Any non-empty value marks the activity with "S", not just "on"; null or empty
				// gives "N".
				att.getAtmAttivita().setAtmAttFDaFatturareBanca("S");
			}else{
				att.getAtmAttivita().setAtmAttFDaFatturareBanca("N");
			}
			
			if(StringUtil.isNotEmpty(att.getNote())){
				att.getAtmAttivita().setAtmAttNote(att.getNote());
			}else{
				// Missing notes become an empty string.
				att.getAtmAttivita().setAtmAttNote("");
			}
			
			// ---------------------------------------- campi globali
			// Stato
			att.getAtmAttivita().setAtmAttStato("0");
            
			// Data di inserimento: presa in automatico dal server al momento dell'inserimento
			att.getAtmAttivita().setAtmAttDtIns(AtmUtil.getTimeNow()); 
			
			// dtPrevistaDalCliente
			if(att.getAtmAttOraPrevista() == null || att.getAtmAttOraPrevista().isEmpty()){
				// The default time is written back into the wrapper, which keeps it after toPojo
				// returns.
				att.setAtmAttOraPrevista(AtmAttivitaBL.DEFAULT_ORE);
			}				
			// Seconds are appended to the joined date and time, so a time of "09:30" becomes
			// "09:30:00".
			att.getAtmAttivita().setAtmAttDtPrevista(AtmUtil.getDateFromStr(att.getAtmAttDtPrevista() + " " + att.getAtmAttOraPrevista() + ":00"));
			
			// data appuntamento
			if(att.getAtmAttOraAppuntamento() == null || att.getAtmAttOraAppuntamento().isEmpty()){
				// Here the appointment time is defaulted and the appointment date is built even
				// when no appointment date is given; the joined string goes to getDateFromStr as
				// it is.
				att.setAtmAttOraAppuntamento(AtmAttivitaBL.DEFAULT_ORE);
			}			
			att.getAtmAttivita().setAtmAttDataAppuntamento(AtmUtil.getDateFromStr(att.getAtmAttDataAppuntamento() + " " + att.getAtmAttOraAppuntamento() + ":00"));
						
			// A non-numeric deposit id makes parseLong throw, which ends in the BusinessException.
			// A deposit that is not found keeps the current one.
			if( att.getDeposito() != null && !att.getDeposito().isEmpty()){
				/*
				 * Impostiamo il deposito associato all'attivita' se selezionato
				 */
				AtmAnDeposito deposito = new AtmAnDepositoDAOCustom().findById(Long.valueOf(Long.parseLong(att.getDeposito())));
				if( deposito != null){
					att.getAtmAttivita().setAtmAnDeposito(deposito);					
				}
			}					
	
			return att;
			
		} catch (Exception e) {
			// Any failure above yields this one message, with no cause attached.
			throw new BusinessException("Impossibile registrare l'attivita'");
		}
	}
	
	/**
	 * Copies the request's composite key into codAbi, codAtm and numRich, and clears the work
	 * type.
	 */
	public void fromPojo(BasicPojo pojo) {
		
		AtmRichieste record = (AtmRichieste)pojo;
		this.setCodAbi(record.getId().getAtmRicAbi());
		this.setCodAtm(record.getId().getAtmRicCodAtm());
		this.setNumRich(record.getId().getAtmRicNumero().toString());
		
		this.setTipoAttForm("");
		
	}
	
	/**
	 * Struts calls this before populating the form. Only the editable activity fields are cleared,
	 * so the request key, note, listaNote and the descriptions keep their values unless the
	 * request sends them.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) 
	{
		// The default work type code is "4" here, while fromPojo sets it to "".
		this.setTipoAttForm("4"); //reimposto il default
		this.setCodFornitoreForm("");
		this.setPrioritaAttForm("");
		this.setCostoPrevAttForm("");
		this.setDaFatturareForm("");
		this.setNumOrdineForm("");
		this.setNoteAttivitaform("");	
	
	}

}
