/*
 * Struts form bean that carries the fields of one activity for an existing request and turns them
 * into an AtmAttivita entity. fromPojo fills the request key (ABI, ATM code, request number) from
 * an AtmRichieste, Struts then copies the posted fields in after reset, and toPojo resolves the
 * combo codes through the DAOs, parses the cost and the date strings, and writes everything onto
 * the entity passed in. Any failure inside toPojo's try block surfaces as one BusinessException
 * with a fixed message.
 */
package it.keyclient.atm.web.struts.forms;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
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
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class EditAggiungiAttivitaForm extends ActionForm implements IBasicForm {
	
	private static final long serialVersionUID = 1L;
	
	// Campi dell'attivita'
	private String tipoAttForm;
	/**
	 * Supplier code from the combo; toPojo looks it up with AnFornitoreDAOCustom.findById and
	 * stores the record found on the activity.
	 */
	private String codFornitoreForm;
	private String prioritaAttForm;
	/**
	 * Cost typed in the French style, e.g. "1.234,50"; toPojo strips the dots and parses the rest.
	 */
	private String costoPrevAttForm;
	/**
	 * Checkbox value, "on" when ticked; an unticked box is not sent by the browser, so after reset
	 * it stays empty and toPojo maps it to "N".
	 */
	private String daFatturareForm;
	private String numOrdineForm;
	private String noteAttivitaform;

	private String codAbi;
	private String codAtm;
	private String numRich;
	private String tipo_template;
	private String descr;
	private String noteAttEx;
	private String descrTipoLavoro;
	
	private String dtDisattivazione;
	/**
	 * Dates and times are kept as separate strings; toPojo joins them as date + " " + time +
	 * ":00", so times are given without seconds.
	 */
	private String dtPrevista;
	private String oraPrevista;
	private String dtPianificazione;
	private String oraPianificazione;
	
	private String progettoForm;
	/**
	 * Deposit id as text; empty means no deposit was chosen.
	 */
	private String depositoAttForm;
	
	public String getDepositoAttForm() {
		return depositoAttForm;
	}
	public void setDepositoAttForm(String depositoAttForm) {
		this.depositoAttForm = depositoAttForm;
	}
	public String getProgettoForm() {
		return progettoForm;
	}
	public void setProgettoForm(String progettoForm) {
		this.progettoForm = progettoForm;
	}
	public String getDtPrevista() {
		return dtPrevista;
	}
	public void setDtPrevista(String dtPrevista) {
		this.dtPrevista = dtPrevista;
	}
	public String getOraPrevista() {
		return oraPrevista;
	}
	public void setOraPrevista(String oraPrevista) {
		this.oraPrevista = oraPrevista;
	}
	public String getDtPianificazione() {
		return dtPianificazione;
	}
	public void setDtPianificazione(String dtPianificazione) {
		this.dtPianificazione = dtPianificazione;
	}
	public String getOraPianificazione() {
		return oraPianificazione;
	}
	public void setOraPianificazione(String oraPianificazione) {
		this.oraPianificazione = oraPianificazione;
	}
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
	

	/**
	 * Fills the AtmAttivita passed in and returns that same object. The cast sits before the try,
	 * so a wrong type throws ClassCastException rather than BusinessException.
	 */
	public BasicPojo toPojo(Serializable instance) 
		throws BusinessException {
		
		AtmAttivita att = (AtmAttivita) instance;
		
		try {		
				
			// Causale: sempre impostato a 0
			Long codCausSbloccato = 0L;
			AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
			// The blocking cause is always looked up by id 0, whatever the form holds.
			AnCausbloc causale = causBlocDAO.findById(codCausSbloccato);
			att.setAnCausbloc(causale);
			
			
			// Tipo di lavoro: viene recuperato dalla combo
			String codTipoLavoroAtt = this.getTipoAttForm();
			TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
			// The combo value is used directly as the TaTipoLavoro key.
			TaTipoLavoro tipoLav = tipoLavDAO.findById(codTipoLavoroAtt);
			att.setTaTipoLavoro(tipoLav);
						
			// Fornitore: viene recuperato dalla combo
			String codFornitore = this.getCodFornitoreForm();
			AnFornitoreDAOCustom  fornDAO = new AnFornitoreDAOCustom ();
			AnFornitore forn = fornDAO.findById(codFornitore);
			att.setAnFornitore(forn);
			
			// Priorita': viene recuperata dalla combo
			String prioritaAtt =this.getPrioritaAttForm();
			att.setAtmAttPriorita(prioritaAtt);
			
			// costo preventivo
			// Format per la conversione della stringa in numerico
			NumberFormat format = NumberFormat.getInstance(Locale.FRANCE);
			String costoPrev = this.getCostoPrevAttForm();
			if(StringUtil.isNotEmpty(costoPrev)){
				// Every dot is removed first, as a thousands separator: "1.234,50" becomes
				// "1234,50".
				costoPrev= costoPrev.replace(".","");
				
				// If the string does not begin with a number, parse throws ParseException, which
				// the catch turns into a BusinessException.
				Number number = format.parse(costoPrev);
				double dCostoPrev = number.doubleValue();
				// valueOf goes through the double's string form, so 1234.5 becomes the BigDecimal
				// 1234.5, not the binary expansion that new BigDecimal(double) would give.
				BigDecimal bdCostoPrev= BigDecimal.valueOf(dCostoPrev);
				att.setAtmAttCostoPreventivo(bdCostoPrev);
			}
			
			// daFatturare
			if(StringUtil.isNotEmpty(this.getDaFatturareForm())){
				// Only "on" sets "S". Any other non-empty value leaves the flag the entity already
				// had, and an empty value sets "N".
				if(this.getDaFatturareForm().equals("on"))
					att.setAtmAttFDaFatturareBanca("S");
			}else{
				att.setAtmAttFDaFatturareBanca("N");
			}
			
			if(StringUtil.isNotEmpty(this.getNoteAttivitaform())){
				att.setAtmAttNote(this.getNoteAttivitaform());
			}else{
				// Empty notes are stored as an empty string, never null.
				att.setAtmAttNote("");
			}
			
			// ---------------------------------------- campi globali
			// Stato
			att.setAtmAttStato("0");
            
			// Data di inserimento: presa in automatico dal server al momento dell'inserimento
			att.setAtmAttDtIns(AtmUtil.getTimeNow()); 
			
			// dtPrevistaDalCliente
			if(getOraPrevista() == null || getOraPrevista().isEmpty()){
				// The default hour is written back into the form field itself, so getOraPrevista
				// returns the default after toPojo has run.
				setOraPrevista(AtmAttivitaBL.DEFAULT_ORE);
			}				
			// The expected date is always built; with an empty date the string is just "
			// <time>:00", and how that is read is up to AtmUtil.getDateFromStr.
			att.setAtmAttDtPrevista(AtmUtil.getDateFromStr(this.getDtPrevista() + " " + this.getOraPrevista() + ":00"));
			
			// data appuntamento
			if(StringUtil.isNotEmpty(this.getDtPianificazione())){
				// The appointment is set only when a planning date is given, and only then is a
				// missing time defaulted.
				if(getOraPianificazione() == null || getOraPianificazione().isEmpty()){
					setOraPianificazione(AtmAttivitaBL.DEFAULT_ORE);
				}			
				att.setAtmAttDataAppuntamento(AtmUtil.getDateFromStr(this.getDtPianificazione() + " " + this.getOraPianificazione() + ":00"));
			}
			
			// A non-numeric id makes parseLong throw NumberFormatException, which ends in the
			// BusinessException. A deposit that is not found leaves the entity's current one in
			// place.
			if( this.getDepositoAttForm() != null && !this.getDepositoAttForm().isEmpty()){
				/*
				 * Impostiamo il deposito associato all'attivita' se selezionato
				 */
				AtmAnDeposito deposito = new AtmAnDepositoDAOCustom().findById(Long.valueOf(Long.parseLong(this.getDepositoAttForm())));
				if( deposito != null){
					att.setAtmAnDeposito(deposito);					
				}
			}					
		
			return att;
			
		} catch (Exception e) {
			// Every failure, from a lookup or a parse, ends here with the same message; the cause
			// is not attached.
			throw new BusinessException("Impossibile registrare l'attivita'");
		}
	}
	
	/**
	 * Expects an AtmRichieste and copies its composite key into codAbi, codAtm and numRich, with
	 * the request number turned to text.
	 */
	public void fromPojo(BasicPojo pojo) {
		
		AtmRichieste record = (AtmRichieste)pojo;
		this.setCodAbi(record.getId().getAtmRicAbi());
		this.setCodAtm(record.getId().getAtmRicCodAtm());
		this.setNumRich(record.getId().getAtmRicNumero().toString());
		
		// Clears the work type, whereas reset sets it to "4".
		this.setTipoAttForm("");
		
	}
	
	/**
	 * Struts calls this before copying in the request parameters. It clears only the editable
	 * activity fields, so codAbi, codAtm, numRich, the descriptions, the dates and depositoAttForm
	 * keep their earlier values unless the request sends them.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) 
	{
		this.setTipoAttForm("4"); //reimposto il default
		this.setCodFornitoreForm("");
		this.setPrioritaAttForm("");
		this.setCostoPrevAttForm("");
		this.setDaFatturareForm("");
		this.setNumOrdineForm("");
		this.setNoteAttivitaform("");	
		this.setProgettoForm("");
	}

}
