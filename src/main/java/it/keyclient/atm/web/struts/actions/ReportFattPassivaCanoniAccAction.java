/*
 * Builds a CSV report of accessories for one competence month and writes it straight to the HTTP
 * response from a Struts dispatch action. predisponiAccedi puts the dropdown lists for the entry
 * page into the session. conferma first synchronises the suppliers, then works out the first day
 * of the chosen month and of the following month, and queries accessories using the latter date
 * and the supplier from the form. It then writes one 15-cell row per record, where the warranty
 * expiry decides whether the fee cell holds 0, the stored price or nothing. Any failure sends the
 * user back to the "accedi" forward with an error message; success returns no forward.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.DateBl;
import it.keyclient.atm.bl.ReportBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ReportFattPassivaCanoniAccForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.util.DataUtil;

import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action per la gestione della funzionalita' di report utilizzata per la fatturazione passiva dei canoni relativi agli accessori
 */

public class ReportFattPassivaCanoniAccAction extends DispatchActionCustom{
	
	/**
	 * Prepares the dropdowns for the entry page; an exception is not propagated but saved on the
	 * request as a generic error message.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws InfrastructureException {
		try {
			prepareAndSaveDropdownList(request);
		} catch (Exception ex) {
			saveErrorsCustom(request, "Impossibile accedere alla funzionalita'.");
		} 
	}

	/**
	 * Returns no pagination: this report is produced only by conferma.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws InfrastructureException, BusinessException {
		return null;
	}

	
	/**
	 * meseCompetenza and annoCompetenza must be numeric strings because both go through
	 * Long.parseLong; a non-numeric value throws NumberFormatException, which the outer catch
	 * turns into an error message.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		try {  
			
			//Prendiamo il form
			ReportFattPassivaCanoniAccForm f = (ReportFattPassivaCanoniAccForm) form;
			
			// Headers are set once, then cells are appended with addColumn and each row is closed
			// with addRow, so the cell order must follow the header order.
			ReportBuilder report = new ReportBuilder();
			// One formatter both parses the two competence bounds built below and formats the
			// installation and warranty dates in the output, so the day/month/year strings must
			// match AppConfig.FORMATO_DATA.
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
			
			AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(this.getUtente());
			AtmAnAssfornAccDAOCustom assfornDaoCustom = new AtmAnAssfornAccDAOCustom();
			
			//Prima di tutto sincronizzo i fornitori per la fatturazione passiva
			boolean result = assfornDaoCustom.sincronizzaFornitoriPerFattPassiva();
			// A failed synchronisation stops the report before any query runs.
			if(!result){
				saveErrorsCustom(request, "Errore, impossibile sincronizzare i fornitori (per fatturazione passiva) su magazzino Accessori");
				logger.warn("Operazione di sincronizzazione fornitori (per fatturazione passiva) su magazzino Accessori non eseguita con successo");
				return mapping.findForward("accedi");
			}else{
				this.confirmOperation(request);
				logger.info("Operazione di sincronizzazione fornitori, per fatturazione passiva, su magazzino Accessori "+
						"eseguita con successo");
			}
			
			//Costruiamo la data di inizio competenza utilizzando il mese e anno forniti
			String dataInizioCompetenza = "01/"+f.getMeseCompetenza()+"/"+f.getAnnoCompetenza();
			
			
			// Next-month rollover: month 3 of year N gives meseSucc 4 and "01/4/N"; month 12 gives
			// 13, which is reset to 1 with annoSucc N+1, so the end bound is "01/1/N+1". The month
			// is not zero-padded.
			Long annoSucc = Long.parseLong(f.getAnnoCompetenza());
			Long meseSucc = Long.parseLong(f.getMeseCompetenza())+1;
			if(meseSucc == 13){
				meseSucc = new Long(1);
				annoSucc = annoSucc + 1;
			}
			
			//Costruiamo la data di fine competenza utilizzando il mese e l'anno successivi a quelli forniti
			
			String dataFineCompetenza = "01/"+meseSucc.toString()+"/"+annoSucc.toString();
			
			// Only the end bound and the supplier reach the query; the start bound is used later,
			// per row, in the warranty check.
			ResultSet risultati =null; 
			
			//Ora viene invocato il metodo che esegue la query
			risultati = magAccDAO.findAccPerFatturazionePassivaCanoni(fmt.parse(dataFineCompetenza), f.getFornitoreComp());
			// Free-text fields (description, location name, address, locality, supplier name) go
			// through escapeQuotesAndSemicolon before becoming cells; codes are added as they are.
			ReportBl repBl = new ReportBl();
			
			// Fifteen headers: every path through the loop below adds exactly fifteen cells, the
			// last two being either expiry date and fee, or two empty strings.
			report.addHeaders(new String[] {"ABI", "Codice ATM", "Matricola Accessorio", "Codice Accessorio", "Descrizione Accessorio",
											"Data Installazione", "Ubicazione", "Tipo ubicazione", "Codice Agenzia", "Indirizzo",
											"Localita'", "Codice Fornitore",  "Descrizione Fornitore", "Data Garanzia", "Prezzo Canone"});
		
			
			// A null result set yields a CSV with the header row only.
			if(risultati!=null){
				try{
				while(risultati.next()){
					
					String codAbi = risultati.getString("COD_ABI");
					report.addColumn(codAbi);
					
					String codAtm = risultati.getString("COD_ATM");
					report.addColumn(codAtm);
					
					report.addColumn(risultati.getString("MATRICOLA"));
					
					String codAcc = risultati.getString("COD_ACCESSORIO");
					report.addColumn(codAcc);
					
					String descAcc = risultati.getString("DESCR_ACCESSORIO");
					report.addColumn(repBl.escapeQuotesAndSemicolon(descAcc));
					
					report.addColumn(fmt.format(risultati.getDate("DT_ULT_INST")));
					report.addColumn(repBl.escapeQuotesAndSemicolon(risultati.getString("INSEGNA_UBI")));
					
					// TIPO_UBI "A" is labelled "Agenzia"; every other value is labelled "Agenzia
					// di riferimento".
					String discAgenzia = "";
					if(risultati.getString("TIPO_UBI").equals("A")){
						discAgenzia = "Agenzia";
					}
					else{
						discAgenzia = "Agenzia di riferimento";
					}
					
					report.addColumn(discAgenzia);
					report.addColumn(risultati.getString("COD_FILIALE_UBI"));
					report.addColumn(repBl.escapeQuotesAndSemicolon(risultati.getString("INDIRIZZO_UBI")));
					report.addColumn(repBl.escapeQuotesAndSemicolon(risultati.getString("LOCALITA_SCO_UBI")));
					report.addColumn(risultati.getString("COD_FORNITORE"));
					report.addColumn(repBl.escapeQuotesAndSemicolon(risultati.getString("RAG_SOC_FORN")));
					
					// Both bounds are parsed again on each row from the same strings, so they hold
					// the same values on every row.
					Date dataInizioComp = fmt.parse(dataInizioCompetenza);
					Date dataFineComp = fmt.parse(dataFineCompetenza);
					Date dataScadenzaGaranzia = risultati.getDate("DATA_SCAD_GARANZIA"); 
					
					//in questa variabile inserisco il risultato del controllo garanzia
					boolean inGaranzia = false;
					
					//in questa variabile inserisco se la data di scadenza garanzia e' null
					boolean garanziaNull = false;
					
					if(dataScadenzaGaranzia==null){
						garanziaNull = true;
					}
					
					// With a known expiry: an expiry on or after the end bound counts as under
					// warranty; an expiry on or before the start bound is charged.
					if(!garanziaNull){
						report.addColumn(fmt.format(dataScadenzaGaranzia));
	
						//Controllo oggetto in garanzia
						if(dataScadenzaGaranzia.before(dataFineComp)){
							DateBl data = new DateBl();
							// An expiry strictly inside the month counts as under warranty only
							// when verificaGaranziaAttiva returns false; when it returns true the
							// fee is charged.
							if(dataScadenzaGaranzia.after(dataInizioComp) && !data.verificaGaranziaAttiva(dataScadenzaGaranzia))
								inGaranzia = true;
						}
						else{
							inGaranzia = true;
						}
						
						// Under warranty the fee cell is the literal "0", whatever price is
						// stored.
						if(inGaranzia){
							report.addColumn("0");
						}
						else{
							Long prezzoCanone = risultati.getLong("PREZZO_CANONE");
							//getLong restituisce 0 per i valori null
							if(risultati.wasNull()){
								prezzoCanone = null;
							}
							// A missing price leaves the fee cell empty instead of 0, so an
							// unpriced item can be told apart from one under warranty.
							if(prezzoCanone != null){
								report.addColumn(prezzoCanone);
							} else {
								report.addColumn("");
							}
						}
					} else {
						// With no expiry date, two empty cells keep the row aligned with the "Data
						// Garanzia" and "Prezzo Canone" headers.
						report.addColumn("");
						report.addColumn("");
					}
					
					report.addRow();
				}
				} finally {
					// The statement is read before the result set is closed; the nested finally
					// closes it even if closing the result set throws, and this runs whether the
					// loop ends normally or fails.
					Statement stmt = risultati.getStatement();
					try{
						risultati.close();
					} finally {
						if(stmt != null){
							stmt.close();
						}
					}
				}
				
			}
			
			//costruisco il nome del file
			String nomeFile = "FatturazionePassivaCanoniAccessori_"+f.getMeseCompetenza()+"-"+f.getAnnoCompetenza()+".csv";
			// Month 3 of year N produces "FatturazionePassivaCanoniAccessori_3-N.csv".
			writeToResponse(response, report.toResponse(nomeFile));
			
			// Null tells Struts the response is already written, so no forward is rendered.
			return null;
		} catch(Exception e){
			// Any exception (sync, parsing, SQL) shows its message to the user and returns to the
			// entry page.
			saveErrorsCustom(request, "Impossibile generare il report. " + e.getMessage());
			return mapping.findForward("accedi");
		}
	}
	
	/**
	 * Has no behaviour in this action and returns null.
	 */
	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws Exception{
		return null;
	}
	
	/**
	 * Has no behaviour in this action and returns null.
	 */
	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		return null;
	}

	  
	  /**
	   * Stores the supplier options under "fornitori", the months under "dropMesi" and yes/no
	   * options under "dropdown_yes_no". getSession(false) never creates a session, so one must
	   * already exist.
	   */
	  @SuppressWarnings("unchecked")
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException{
		  
		  AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		  
		  List fornitori = anFornitoreDAO.getFornitoriATM(AtmUtil.getUtente(request));
		  // Turns the supplier list fetched for the request's user into dropdown entries, adding
		  // the DAO's default options.
		  List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsDefault());
		  
		  request.getSession(false).setAttribute("fornitori", dropFornitori);
		  
		  
		  List dropMesi = DataUtil.getDropDownMesi(false);
		  request.getSession(false).setAttribute("dropMesi", dropMesi);
			
		  AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);  
		  request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null));

	  }
	  
}
