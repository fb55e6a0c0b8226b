package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ReportFattPassivaCanoniAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.reports.ReportBuilder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * BL per il report necessario a supportare la fatturazione passiva relativa ai
 * canoni sugli atm
 */
public class ReportFattPassivaCanoniAtmBL {
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");
	

/**
 * Sincronizza i collegamenti fornitore-abi per la generazione del report
 * delle fatture passive relative ai canoni sugli ATM.
 * 
 * @return true se la sincronizzazione e' avvenuta correttamente
 * @throws BusinessException
 *             eccezione in esecuzione della query
 */
	public boolean sincronizzaFornitoriPerFattPassiva() throws BusinessException{
		return new AtmAnAssfornAtmDAOCustom().sincronizzaFornitoriPerFattPassiva();
	}
	
/**
 * 
 * @return l'array di intestazione del report
 */
	private String[] getIntestazione(){
		// The order must match the addColumn calls in addRisultati, one entry per column, 15 in
		// all.
		return new String[] {"ABI", 
							"Banca",
							"Codice ATM",
							"Matricola",
							"Codice Risorsa",
							"Descrizione Risorsa",
							"Soluzione",
							"Data Installazione",
							"Ubicazione",
							"Indirizzo",							
							"Localita'",
							"Codice Fornitore",
							"Descrizione Fornitore",
							"Data Scad Garanzia",
							"Prezzo Canone"
							};
	}


/**
 * Aggiunge le righe al report con il risultato della query di generazione
 * dello stesso.
 * @param report l'istanza di report corrente
 * @param risultati i dati provenienti dall'esecuzione della query di generazione del report
 * @param dataInizioCompetenza data di inizio di competenza
 * @param dataFineCompetenza data di fine di competenza
 * @throws SQLException eccezioni di esecuzione sui dati
 * @throws Exception
 */
	private void addRisultati(ReportBuilder report, ResultSet risultati, String dataInizioCompetenza, String dataFineCompetenza) throws SQLException, Exception{
		
		ReportBl repBl = new ReportBl();
		
		// With a null result set the report holds only the headers.
		if (risultati != null){
			while (risultati.next()) 
			{
				String codAbi = risultati.getString("COD_ABI");
				report.addColumn(codAbi);
				
				String banca = risultati.getString("BANCA");
				report.addColumn(banca);
				
				String codAtm = risultati.getString("COD_ATM");
				report.addColumn(codAtm);

				report.addColumn(risultati.getString("MATRICOLA"));
				
				String codRisorsa = risultati.getString("COD_RISORSA");
				report.addColumn(codRisorsa);
				
				String descRisorsa = risultati.getString("DESCR_RISORSA");
				report.addColumn(descRisorsa);
				
				String soluzione = risultati.getString("SOLUZIONE");
				report.addColumn(soluzione);
				
				Date dataIns = risultati.getDate("DT_ULT_INST");
				report.addColumn(AtmUtil.getDataFormattataToString(dataIns,"S"));
				
				
				//doppio apice e punto e virgola sull'insegna, sull'indirizzo e sulla localita'
				String insegna = repBl.escapeQuotesAndSemicolon(risultati.getString("INSEGNA_UBICAZIONE"));
				report.addColumn(insegna);
				
				String indirizzoUbi = repBl.escapeQuotesAndSemicolon(risultati.getString("INDIRIZZO_UBI"));
				report.addColumn(indirizzoUbi);
				
				String localita = repBl.escapeQuotesAndSemicolon(risultati.getString("LOCALITA_SCO"));
				report.addColumn(localita);
				
				String codFornitore = risultati.getString("COD_FORNITORE");
				report.addColumn(codFornitore);
				
				String ragSocFornitore = repBl.escapeQuotesAndSemicolon(risultati.getString("RAGIONE_SOCIALE_FORN"));
				report.addColumn(ragSocFornitore);
				
				//colonna dataScadGaranzia
				Date dataScadenzaGaranzia = risultati.getDate("DT_SCAD_GARANZIA");
				
				//colonna prezzoCanone
				boolean inGaranzia = false;
				boolean garanziaNull = false;
				//Booleano per vedere se la data di scadenza della garanzia e' null
				if (dataScadenzaGaranzia == null){
						garanziaNull = true;
				}
				// Without a warranty date, two empty cells stand for the date and the fee, so each
				// row still has 15 columns.
				if (!garanziaNull){
					//Colonna Data scadenza Garanzia
					report.addColumn(dataScadenzaGaranzia);
					
					// Both bounds are strict. An expiry equal to the end date is not before it, so
					// the row counts as in warranty. An expiry equal to the start date is not
					// after it, so the row counts as out of warranty. The competence dates are
					// parsed again for every row.
					if (dataScadenzaGaranzia.before(AtmUtil.getDateFromStrOnlyData(dataFineCompetenza,"S"))){
						if(dataScadenzaGaranzia.after(AtmUtil.getDateFromStrOnlyData(dataInizioCompetenza,"S"))){
							//La scadenza e' compresa tra la data iniziale e la data finale
							DateBl data = new DateBl();
							if(!data.verificaGaranziaAttiva(dataScadenzaGaranzia)) {
								inGaranzia = true;
							} else{
								inGaranzia = false;
							}
						} else{
							//La scadenza e' prima della data iniziale
							inGaranzia = false;
						}
					} else{
						//La scadenza e' dopo della data finale, percio saremo in garanzia
						inGaranzia = true;
					}
					// A row in warranty shows "0" in place of the fee.
					if (inGaranzia){
						//inserire 0
						report.addColumn("0");
					}else{
						//inserire prezzo canone
						Long prezzoCanone = risultati.getLong("PREZZO_CANONE");
						if (risultati.wasNull()){
							prezzoCanone = null;
						}
						if (prezzoCanone != null){
							report.addColumn(prezzoCanone);
						}else{
							//inserire vuoto
							report.addColumn("");
						}
					}
				} else{
					report.addColumn("");
					report.addColumn("");
				}
				
				// Closes the row only after all 15 cells have been added on every branch.
				report.addRow();
			}
		}
		
	}

/**
 * Crea un'istanza di report con le intestazioni delle colonne e le righe desiderate,
 * relative agli atm del fornitore selezionato nel mese di competenza.
 * 
 * @param ut il profilo utente di sessione
 * @param f il form di filtri per la generazione del report
 * @param request la richiesta Http
 * @return una nuova istanza di ReportBuilder
 * @throws Exception
 */
	public ReportBuilder getReport(Utente ut, ReportFattPassivaCanoniAtmForm f, HttpServletRequest request) throws Exception {
				
		//Creiamo la data d'inizio competenza da inserire nella query
		Long annoSucc = Long.parseLong(f.getAnnoCompetenza());
		// December rolls over: month 12 of year Y gives the range 01/12/Y to 01/1/Y+1.
		Long meseSucc = Long.parseLong(f.getMeseCompetenza()) + 1;
		if (meseSucc == 13){
			//anno successivo e gennaio
			meseSucc = new Long(1);
			annoSucc ++;
		}
		String dataInizioCompetenza = "01/" + f.getMeseCompetenza() + "/" + f.getAnnoCompetenza();
		// The end month comes from Long.toString, so it has no leading zero ("1", not "01"). The
		// start month keeps the form's text.
		String dataFineCompetenza = "01/" + meseSucc.toString() + "/" + annoSucc.toString();
		// The DAO receives the range from the first day of the chosen month to the first day of
		// the next month.
		ResultSet risultati = new AtmMagAtmDAOCustom(ut).findAtmPerFatturazionePassivaCanoni(AtmUtil.getDateFromStrOnlyData(dataInizioCompetenza,"S"),AtmUtil.getDateFromStrOnlyData(dataFineCompetenza,"S"),f.getFornitoreComp());

		ReportBuilder report = new ReportBuilder();
		
		// Intestazione colonne report
		report.addHeaders(getIntestazione());
		
		// Righe del report
		try{
			addRisultati(report,risultati,dataInizioCompetenza, dataFineCompetenza);
		} finally {
			if(risultati != null){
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
		
		return report;
		
	}
}
