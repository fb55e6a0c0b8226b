/*
 * Wraps one request, held in a field set by the constructor or setRichiesta, and decides which
 * blocks, buttons and lists to show from its status and work-type codes. Dates use
 * AppConfig.FORMATO_DATA, and labels and row ids are built from the request's accessory lines.
 * Some methods take the request or work type as an argument instead of reading the field.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmVerbali;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EditAtmRichiesteUI {
	/**
	 * SimpleDateFormat keeps internal state while formatting, so this instance should not be
	 * shared between threads.
	 */
	private SimpleDateFormat sdf;
	private AtmRichieste richiesta;

	public EditAtmRichiesteUI(AtmRichieste richiesta) {
		setRichiesta(richiesta);
		sdf = new SimpleDateFormat(AppConfig.FORMATO_DATA);
	}

	/**
	 * A null date becomes an empty string rather than "null".
	 */
	private String formatDate(Date date) {
		if (date == null) {
			return "";
		}
		else {
			return sdf.format(date);
		}
	}
	
	
	/**
	 * The block is hidden for work types "L", "E" and "T", and when no request is set.
	 */
	public boolean showConfirmationBlock() {
		if (this.richiesta != null) {
			return !("L".equals(this.richiesta.getAtmRicCodTipolavoro()) ||
					"E".equals(this.richiesta.getAtmRicCodTipolavoro()) ||
					"T".equals(this.richiesta.getAtmRicCodTipolavoro()));
		}
		
		return false;
	}
	
	/**
	 * Not the exact opposite of isRichiestaGenerata: both return false when no request is set.
	 */
	public boolean isRichiestaNonGenerata() {
		if (this.richiesta != null) {
			return (!"00".equals(this.richiesta.getAtmRicFStato()));
		}
		else {
			return false;
		}
	}
	
	public boolean isRichiestaGenerata() {
		if (this.richiesta != null) {
			return ("00".equals(this.richiesta.getAtmRicFStato()));
		}
		else {
			return false;
		}
	}
	
	public boolean isRichiestaConfermata() {
		if (this.richiesta != null) {
			return ("10".equals(this.richiesta.getAtmRicFStato()));
		}
		else {
			return false;
		}
	}
	
	
	public boolean isRichiestaEvasaRecessa() {
		if (this.richiesta != null) {
			return ("30".equals(this.richiesta.getAtmRicFStato()) || "40".equals(this.richiesta.getAtmRicFStato()));
		}
		else {
			return false;
		}
	}
	

	/**
	 * Blocked means a blocking cause is attached, whatever its code.
	 */
	public boolean isBloccata() {
		return this.richiesta != null && this.richiesta.getAnCausbloc() != null;
	}
	
	public boolean canNuoveAttivita() {
		if(this.richiesta == null){
			return false;
		}
		else if(this.richiesta.getAtmRicFStato().equals("10")){
			return true;
		}
		return false;
	}
	
	
	/**
	 * Reads the field directly, so a request must be set.
	 */
	public String formatDataBlocco() {
		return formatDate(richiesta.getAtmRicDtBlocco());
	}
	
	public String formatDataEvasione() {
		return formatDate(richiesta.getAtmRicDtEvasione());
	}
	
	
	/**
	 * Code 5 with description "X" gives "5 - X"; an unblocked request gives "".
	 */
	public String formatCausaleBlocco() {
		return (isBloccata())? (richiesta.getAnCausbloc().getCodBlocco() + " - " + richiesta.getAnCausbloc().getDescr()) : "";
	}
	
	
	public boolean showEvasione() {
		
		return this.richiesta != null && this.richiesta.getAtmRicFStato().equals("30");
	}
	
	public boolean showVerbale() {
		return this.richiesta != null &&
			   "30".equals(this.richiesta.getAtmRicFStato()) && 
			   !this.richiesta.getAtmVerbalis().isEmpty() ;
	}
	
	/**
	 * Takes the first report in the set. Call showVerbale first, because an empty set makes next()
	 * throw NoSuchElementException.
	 */
	public String showNumeroVerbale() {
		return ((AtmVerbali) this.richiesta.getAtmVerbalis().iterator().next()).getAtmVerNrVerbale().toString();
	}
	
	
	/**
	 * The list shows for "J" once the status has left "00" and at least one accessory line exists.
	 * It shows for "L" or "E" with one or more lines in any status, and for "T" only with two or
	 * more lines.
	 */
	public boolean elencoAccessoriEnabled(){
		if (this.richiesta == null) {
			return false;
		}
		if ("J".equals(this.richiesta.getAtmRicCodTipolavoro()) &&
			!"00".equals(this.richiesta.getAtmRicFStato()) && 
			this.richiesta.getAtmRichiesteAccs() != null &&
			this.richiesta.getAtmRichiesteAccs().size() > 0) {
			return true;
		}
		else if (("L".equals(this.richiesta.getAtmRicCodTipolavoro()) || 
				"E".equals(this.richiesta.getAtmRicCodTipolavoro()))	&& 
				this.richiesta.getAtmRichiesteAccs() != null &&
				this.richiesta.getAtmRichiesteAccs().size() > 0) {
			return true;
		}
		else if ("T".equals(this.richiesta.getAtmRicCodTipolavoro()) &&
				this.richiesta.getAtmRichiesteAccs() != null &&
				this.richiesta.getAtmRichiesteAccs().size() > 1) {
			return true;
		}
		return false;
	}
	
	public boolean elencoAccessoriSostEnabled(String codTipoLavoro){
		return ("T".equals(codTipoLavoro));
	}
	
	
	public boolean buttonSalva(String codTipoLavoro) {
		return "L".equals(codTipoLavoro) || "E".equals(codTipoLavoro) || "T".equals(codTipoLavoro);
	}
	
	
	/**
	 * Joins the four key parts with underscores: ABI 1, ATM 2, number 3 and row 4 give "1_2_3_4".
	 */
	public String componiIdRigaAcc(AtmRichiesteAcc riga) {
		return riga.getId().getAtmRicAccAbi() + "_" + riga.getId().getAtmRicAccAtm() + "_" + 
			   riga.getId().getAtmRicAccNumero() + "_" + riga.getId().getAtmRicAccRiga();
	}
	
	
	public String formatIdAcc(AtmRichiesteAcc riga){
		return riga.getAtmTaAccessorio().getAtmAccCodice() + " - " + 
			   riga.getAtmTaAccessorio().getAtmAccDescr();
	}
	
	
	public String formatFornitoreAcc(AtmRichiesteAcc riga) {
		return (riga.getAnFornitore() != null)? (riga.getAnFornitore().getCodFornitore() + " - " + riga.getAnFornitore().getRagSoc()) : "";
	}
  
	
	
	/**
	 * Adding is allowed only in status "00": always for "L" and "E", and for "T" while fewer than
	 * two lines exist.
	 */
	public boolean aggiungiAccessoriEnabled() {
		if (this.richiesta == null) {
			return false;
		}
	
		if(!"00".equals(this.richiesta.getAtmRicFStato())) {
			return false;
		}
		
		
		if ("L".equals(this.richiesta.getAtmRicCodTipolavoro()) || 
				"E".equals(this.richiesta.getAtmRicCodTipolavoro())) {
			return true;
		}
		else if ("T".equals(this.richiesta.getAtmRicCodTipolavoro()) &&
				(this.richiesta.getAtmRichiesteAccs() == null || 
				this.richiesta.getAtmRichiesteAccs().size() < 2)) {
			return true;
		}
		
		return false;
	}
		
	
	/**
	 * For "T", a line is hidden once it is linked to a terminal accessory; other work types show
	 * every line. A request must be set.
	 */
	public boolean showAccessorio(AtmRichiesteAcc riga) {
		if("T".equals(this.richiesta.getAtmRicCodTipolavoro())) {
			return riga.getAtmTermTestAccessorio() == null;
		}

		return true;
	}
	
	
	/**
	 * With no request set, only the "J" work type matters.
	 */
	public boolean showElencoAccessoriInstallati(String codTipoLavoro) {
		return "J".equals(codTipoLavoro) &&
			   (this.richiesta == null || "00".equals(this.richiesta.getAtmRicFStato()));
	}
	
	public void setRichiesta(AtmRichieste richiesta) {
		this.richiesta = richiesta;
	}

	public AtmRichieste getRichiesta() {
		return richiesta;
	}
	
	/**
	 * Only "E" requests with at least two accessory lines qualify, so deleting one still leaves
	 * one.
	 */
	public boolean isEliminazioneAccPossibile(AtmRichieste richiesta) {
		if(richiesta == null){
			return false;
		}
		
		String codTipoLavRich = richiesta.getAtmRicCodTipolavoro();
		
		if(!codTipoLavRich.equals("E")){
			return false;
		}
		
		if(richiesta.getAtmRichiesteAccs() != null){
			if(richiesta.getAtmRichiesteAccs().size() > 1){
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * True only for a new request (record null) of work type "E".
	 */
	public boolean isNewAccObbligatorio(String codTipoLavoro, AtmRichieste record) {
		if(record != null){
			return false;
		}
		
		if (StringUtil.isEmpty(codTipoLavoro)) {
			return false;
		}
		
		if(codTipoLavoro.equals("E")){
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * The line can change only while the parent's status is not "00", "30" or "40", the parent has
	 * no blocking cause with a rejected code, and the line itself is not "30" or "40".
	 */
	public boolean canModifyRichAccFromDettRichCrud(AtmRichiesteAcc richAcc) {
		if(richAcc == null){
			return false;
		}
		
		if(richAcc.getAtmRichieste() == null){
			return false;
		}
		
		AtmRichieste richiestaMadre = richAcc.getAtmRichieste();
		
		
		
		if(richiestaMadre.getAtmRicFStato().equals("00") || 
				richiestaMadre.getAtmRicFStato().equals("40") ||
				richiestaMadre.getAtmRicFStato().equals("30")){
			return false;
		}
		
		if(richiestaMadre.getAnCausbloc() != null &&
				(richiestaMadre.getAnCausbloc().getCodBlocco().longValue() == Database.COD_CAUSALE_CANCLOGICA ||
				richiestaMadre.getAnCausbloc().getCodBlocco().longValue() !=0 )){
			return false;
		}
	
		if(richAcc.getAtmRicAccFStato().equals("30") ||
			richAcc.getAtmRicAccFStato().equals("40")) {
			
			return false;
		}
		

		// The line is also locked if any significant activity in state "3" lists its row number in
		// the comma-separated field. For example, row 2 against "1,2,5" locks it. Entries are
		// compared as exact strings, so " 2" with a space does not match.
		Set<AtmAttivita> attivita = richiestaMadre.getAtmAttivitas();
		String numRigaRichAcc = richAcc.getId().getAtmRicAccRiga().toString();
		if(attivita != null){
			Iterator iteratoreAtt = attivita.iterator();
			while (iteratoreAtt.hasNext()) {
				AtmAttivita att = (AtmAttivita) iteratoreAtt.next();
				if(!AtmAttivitaBL.isGenericaOrNonSignific(att)){
					if(att.getAtmAttStato().equals("3")){
						String accAgg = att.getAtmAttAccAgg();
						if(StringUtil.isNotEmpty(accAgg)){
							String[] arrAccAgg = accAgg.split(",");
							List<String> listAccAgg = Arrays.asList(arrAccAgg);
							if(listAccAgg.contains(numRigaRichAcc)){
								return false;
							}else	continue;
						}else continue;
					}else continue;
				}else continue;
			}
		}
		
		
		return true;
	}
	
	
	
	
}
