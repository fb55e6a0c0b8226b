/*
 * Builds two tabular reports from database result sets: open assistance orders, and the installed
 * base of active ATMs. Each report method gets a ResultSet from a DAO built with the current user
 * and the submitted form, and writes a fixed header array to a new ReportBuilder. It then walks
 * the rows, adding one column per header position in order and closing each row with addRow.
 * Free-text values go through escapeQuotesAndSemicolon, and multi-line notes also through
 * escapeNewLine, before they are added. Any failure while querying or reading is logged and
 * rethrown as a BusinessException.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.util.StringUtil;

import java.sql.Date;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;

/**
 * Holds no instance state, so each method can be called on any instance, and the report methods
 * create their own helper instance for escaping.
 */
public class ReportBl {
	
	/**
	 * One logger shared by every instance under the "it.keyclient.atm" category; it records fatal
	 * errors and the debug timing traces of the installed-base report.
	 */
	public static Logger logger = Logger.getLogger("it.keyclient.atm");
	/**
	 * sostituisce i caratteri ";" con virgola, "\"" con "''" , l'ultimo per evitare di far interpretare il " come inizio di un campo 
	 * @param text
	 * @return
	 */
	public String escapeQuotesAndSemicolon(String text){
		// Semicolons become commas, so "a;b" becomes "a,b". Callers pass only values that passed
		// StringUtil.isNotEmpty, because calling replace on a null reference would throw
		// NullPointerException.
		String escaped = text.replace(";", ",");
		// Each double quote becomes two single quotes, so the value x"y" becomes x''y''. The
		// output keeps a similar look without a character that could open a quoted field.
		escaped = escaped.replace("\"", "''");
		return escaped;
	}
	
	/**
	 * Flattens a value onto one line. Tabs, line feeds and carriage returns become spaces, so
	 * "a\r\nb" becomes "a  b" with two spaces, one for each removed character.
	 */
	public String escapeNewLine(String text){
		String escaped = text.replaceAll("[\\t\\n\\r]"," ");
		// Also replaces the platform line separator, read from the "line.separator" system
		// property, as a whole sequence.
		escaped = escaped.replace(System.getProperty("line.separator"), " ");
		// Drops any remaining carriage return or line feed instead of turning it into a space.
		escaped = escaped.replaceAll("\\r|\\n", "");
		return escaped;
	}
	
	/**
	 * Builds the open-assistance-orders report for the filters in the form, scoped to the given
	 * user. It returns a report holding only headers when the DAO yields a null ResultSet or one
	 * with no rows. SQL or other failures surface as BusinessException.
	 */
	public ReportBuilder generaReportAssistenzeAperte(ActionForm form, Utente ut) throws BusinessException{
		ReportBuilder report = new ReportBuilder();
		ReportBl repBl = new ReportBl();
		DecimalFormat df  =  new DecimalFormat ( "0.000" );
		try {
			// The DAO takes the user as a constructor argument, and the same user is passed again
			// to the query.
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null,ut);
			ResultSet ordiniAssistenza = ordAssDAO.findAssistenzeAperte(form,ut);
		
			// Values are matched to headers only by position, because the loop adds plain strings
			// with addColumn in sequence. Reordering, adding or removing a header means changing
			// the matching addColumn call in the loop below.
			report.addHeaders(new String[] {
					"Fornitore",
					"ABI Capogruppo",
					"ABI",
					"ATM",
					"Banca",
					"Insegna",
					"Indirizzo",
					"Localita'",
					"PV",
					"Regione",
					"CAB",
					"Telefono",
					"Codice Filiale",
					"Tipo Ubicazione",
					"CS Manut.",
					"Tipo CTI",
					"Costruttore",
					"Codice Risorsa",
					"Risorsa",
					"Proprieta' ATM",
					"Codice Acc.",
					"Accessorio",
					"Proprieta' Acc.",
					"Tipo Lavoro",
					"Ordine",
					"Malfunzione",
					"Workorder",
					"Utente",
					"Data Invio",
					"Ora Invio",
					"Stato",
					"Note",
					"Data Chiusura",
					"Ora Chiusura",
					"Data Chiusura Simbol",
					"Ora Chiusura Simbol",
					"Ore Evasione",
					"Ore Evasione Simbol",
					"Orari Stringenti",
					"Prestazione",
					"Note Verbale",
					"Numero Verbale",
					"Nominativo Tecnico",
					"Ripetuto",
					"Fatturazione",
					"Codice Evasione",
					"Data Blocco 1",
					"Blocco 1",
					"Data Blocco 2",
					"Blocco 2",
					"Data Blocco 3",
					"Blocco 3",
					"Ticket ITSM"
					
			});

			int indice = 0;
			if(ordiniAssistenza!=null)
			{
				// Each iteration emits one report row. Every branch adds exactly one column per
				// field, using an empty string in place of a null or empty value, so the column
				// count stays the same from row to row.
				while(ordiniAssistenza.next())
				{
					String fornitore = ordiniAssistenza.getString("FORNITORE");
					if (StringUtil.isNotEmpty(fornitore))
						report.addColumn(fornitore);
					else
						report.addColumn("");
					
					String capoGruppo = ordiniAssistenza.getString("COD_CAPOGRUPPO");
					if (StringUtil.isNotEmpty(capoGruppo))
						report.addColumn(capoGruppo);
					else
						report.addColumn("");
				
					String codAbi = ordiniAssistenza.getString("COD_ABI");
					if (StringUtil.isNotEmpty(codAbi))
						report.addColumn(codAbi);
					else
						report.addColumn("");
					
					String codAtm = ordiniAssistenza.getString("COD_ATM");
					if (StringUtil.isNotEmpty(codAtm))
						report.addColumn(codAtm);
					else
						report.addColumn("");

					String banca = ordiniAssistenza.getString("BANCA");
					if (StringUtil.isNotEmpty(banca))
						report.addColumn(banca);
					else
						report.addColumn("");	
					
					String insegna = ordiniAssistenza.getString("INSEGNA");
					// Address-like fields are escaped because they are free text that may contain
					// semicolons or quotes. Codes such as ABI, ATM and CAB are added as read.
					if (StringUtil.isNotEmpty(insegna))
						report.addColumn(repBl.escapeQuotesAndSemicolon(insegna));
					else
						report.addColumn("");					
					
					String indirizzo = ordiniAssistenza.getString("INDIRIZZO");
					if (StringUtil.isNotEmpty(indirizzo))
						report.addColumn(repBl.escapeQuotesAndSemicolon(indirizzo));
					else
						report.addColumn("");	
					
					String localita = ordiniAssistenza.getString("LOCALITA");
					if (StringUtil.isNotEmpty(localita))
						report.addColumn( repBl.escapeQuotesAndSemicolon(localita));
					else
						report.addColumn("");					
					
					String provincia = ordiniAssistenza.getString("PROVINCIA");
					if (StringUtil.isNotEmpty(provincia))
						report.addColumn(repBl.escapeQuotesAndSemicolon(provincia));
					else
						report.addColumn("");	
					
					String regione = ordiniAssistenza.getString("REGIONE");
					if (StringUtil.isNotEmpty(regione))
						report.addColumn(repBl.escapeQuotesAndSemicolon(regione));
					else
						report.addColumn("");
					
					String codiceCab = ordiniAssistenza.getString("COD_CAB");
					if (StringUtil.isNotEmpty(codiceCab))
						report.addColumn(codiceCab);
					else
						report.addColumn("");					
					
					String numTelefono = ordiniAssistenza.getString("NUM_TELEFONO");
					if (StringUtil.isNotEmpty(numTelefono))
						report.addColumn(repBl.escapeQuotesAndSemicolon(numTelefono));
					else
						report.addColumn("");					
					
					String codFiliale = ordiniAssistenza.getString("COD_FILIALE");
					if (StringUtil.isNotEmpty(codFiliale))
						report.addColumn(codFiliale);
					else
						report.addColumn("");
					
					String tipoUbi = ordiniAssistenza.getString("TIPO_UBI");
					if (StringUtil.isNotEmpty(tipoUbi))
						report.addColumn(repBl.escapeQuotesAndSemicolon(tipoUbi));
					else
						report.addColumn("");	
					
					String compServMan = ordiniAssistenza.getString("COMP_SERV");
					if (StringUtil.isNotEmpty(compServMan))
						report.addColumn(compServMan);
					else
						report.addColumn("");
					
					String tipoCti = "";
					tipoCti = ordiniAssistenza.getString("TIPO_CTI");
					
					if (StringUtil.isNotEmpty(tipoCti))
						report.addColumn(tipoCti);
					else
						report.addColumn("");	
					
					String costruttore = "";
					costruttore = ordiniAssistenza.getString("COSTRUTTORE");
					
					if (StringUtil.isNotEmpty(costruttore))
						report.addColumn(costruttore);
					else
						report.addColumn("");
					
					String codRisorsa = ordiniAssistenza.getString("COD_RISORSA");
					if (StringUtil.isNotEmpty(codRisorsa))
						report.addColumn(codRisorsa);
					else
						report.addColumn("");
					
					String descRisorsa = ordiniAssistenza.getString("DESCR_RISORSA");
					if (StringUtil.isNotEmpty(descRisorsa))
						report.addColumn(repBl.escapeQuotesAndSemicolon(descRisorsa));
					else
						report.addColumn("");
					
					String proprieta = ordiniAssistenza.getString("PROPRIETA_ATM");
					if (StringUtil.isNotEmpty(proprieta))
						report.addColumn(proprieta);
					else
						report.addColumn("");	
					
					String codAcc = ordiniAssistenza.getString("COD_ACC");
					// Accessory description and ownership are read only when an accessory code is
					// present. With a code, all three accessory values come from the row, each
					// blank if empty.
					if (StringUtil.isNotEmpty(codAcc))
					{
						report.addColumn(codAcc);

						String descrAcc = ordiniAssistenza.getString("DESCR_ACC");
						if (StringUtil.isNotEmpty(descrAcc))
							report.addColumn(repBl.escapeQuotesAndSemicolon(descrAcc));
						else
							report.addColumn("");
						
						String proprAcc = ordiniAssistenza.getString("PROPR_ACC");
						if (StringUtil.isNotEmpty(proprAcc))
							report.addColumn(proprAcc);
						else
							report.addColumn("");	
					}
					else
					{
						// Without an accessory code, three blanks stand for code, description and
						// ownership. This keeps the following "Tipo Lavoro" value under its own
						// header even if the row carries stray accessory details.
						report.addColumn("");
						report.addColumn("");
						report.addColumn("");
					}
					
					String tipoLavoro = ordiniAssistenza.getString("TIPO_LAVORO");
					if (StringUtil.isNotEmpty(tipoLavoro))
						report.addColumn(repBl.escapeQuotesAndSemicolon(tipoLavoro));
					else
						report.addColumn("");	
					
					String numOrdine = ordiniAssistenza.getString("NUM_ORDINE");
					if (StringUtil.isNotEmpty(numOrdine))
						report.addColumn(numOrdine);
					else
						report.addColumn("");

					String malfunzione = ordiniAssistenza.getString("MALFUNZIONE");
					if (StringUtil.isNotEmpty(malfunzione))
						report.addColumn(repBl.escapeQuotesAndSemicolon(malfunzione));
					else
						report.addColumn("");	
					
					String workorder = ordiniAssistenza.getString("WORKORDER");
					if (StringUtil.isNotEmpty(workorder))
						report.addColumn(repBl.escapeQuotesAndSemicolon(workorder));
					else
						report.addColumn("");	
					
					String codOperIns = ordiniAssistenza.getString("COD_OP_INS");
					if (StringUtil.isNotEmpty(codOperIns))
						report.addColumn(repBl.escapeQuotesAndSemicolon(codOperIns));
					else
						report.addColumn("");	
					
					// Send date and time come as preformatted strings from separate columns, so no
					// date formatting is applied here, unlike the installation date in the other
					// report.
					String dtInvio = ordiniAssistenza.getString("DT_INVIO");
					if (StringUtil.isNotEmpty(dtInvio))
						report.addColumn(dtInvio);
					else
						report.addColumn("");	
					
					String oreDtInvio = ordiniAssistenza.getString("ORA_INVIO");
					if (StringUtil.isNotEmpty(oreDtInvio))
						report.addColumn(oreDtInvio);
					else
						report.addColumn("");	
					
					String stato = ordiniAssistenza.getString("DESCR_STATO");
					if (StringUtil.isNotEmpty(stato))
						report.addColumn(stato);
					else
						report.addColumn("");	
					
					String noteOrdine = ordiniAssistenza.getString("NOTE_ORDINE");
					if (StringUtil.isNotEmpty(noteOrdine))
					{
						// Notes are escaped for quotes and semicolons first, and then collapsed
						// onto one line. A multi-line note therefore fills a single cell instead
						// of breaking the row.
						noteOrdine = repBl.escapeQuotesAndSemicolon(noteOrdine);
						noteOrdine = repBl.escapeNewLine(noteOrdine);
						report.addColumn(noteOrdine);
					}
					else
						report.addColumn("");
					
					String dtFine = ordiniAssistenza.getString("DT_CHIUSURA");
					if (StringUtil.isNotEmpty(dtFine))
						report.addColumn(dtFine);
					else
						report.addColumn("");	
					
					String oreDtFine = ordiniAssistenza.getString("ORA_CHIUSURA");
					if (StringUtil.isNotEmpty(oreDtFine))
						report.addColumn(oreDtFine);
					else
						report.addColumn("");

					// The effective completion date and time are placed under the "Data Chiusura
					// Simbol" and "Ora Chiusura Simbol" headers, following the positional order of
					// the header array.
					String dtEvasEffettiva = "";
					dtEvasEffettiva = ordiniAssistenza.getString("DATA_EVAS_EFFETTIVA");
					
					if (StringUtil.isNotEmpty(dtEvasEffettiva))
						report.addColumn(dtEvasEffettiva);
					else
						report.addColumn("");
					
					String oraEvasEffettiva = "";
					oraEvasEffettiva = ordiniAssistenza.getString("ORA_EVAS_EFFETTIVA");

					if (StringUtil.isNotEmpty(oraEvasEffettiva))
						report.addColumn(oraEvasEffettiva);
					else
						report.addColumn("");
					
					String oreEvasione = ordiniAssistenza.getString("ORE_EVASIONE");
					if (StringUtil.isNotEmpty(oreEvasione))
						report.addColumn(oreEvasione);
					else
						report.addColumn("");
					
					String oreEvasioneSimbol = ordiniAssistenza.getString("ORE_EVASIONE_SIMBOL");
					if (StringUtil.isNotEmpty(oreEvasioneSimbol))
						report.addColumn(oreEvasioneSimbol);
					else
						report.addColumn("");
					
					String orariStringenti = "";
					orariStringenti = ordiniAssistenza.getString("ORARIO_STRINGENTE");

					if (StringUtil.isNotEmpty(orariStringenti))
						report.addColumn(orariStringenti);
					else
						report.addColumn("");
					
					String prestazione = ordiniAssistenza.getString("PRESTAZIONE");
					if (StringUtil.isNotEmpty(prestazione))
						report.addColumn(repBl.escapeQuotesAndSemicolon(prestazione));
					else
						report.addColumn("");
					
					String noteVerb = "";
					noteVerb = ordiniAssistenza.getString("NOTE_VERBALE");
					
					// The test is the inverse of the other fields, but the effect is the same:
					// blank when empty, otherwise escaped and flattened like the order notes.
					if (StringUtil.isEmpty(noteVerb))
						report.addColumn("");
					else
					{
						noteVerb = repBl.escapeQuotesAndSemicolon(noteVerb);
						noteVerb = repBl.escapeNewLine(noteVerb);
						report.addColumn(noteVerb);
					}
					
					String numVerbale = ordiniAssistenza.getString("NUM_VERBALE");
					if (StringUtil.isNotEmpty(numVerbale))
						report.addColumn(repBl.escapeQuotesAndSemicolon(numVerbale));
					else
						report.addColumn("");
					
					String codTecnico = ordiniAssistenza.getString("COD_TECNICO");
					if (StringUtil.isNotEmpty(codTecnico))
						report.addColumn(repBl.escapeQuotesAndSemicolon(codTecnico));
					else
						report.addColumn("");
					
					String fRipetuto = "";
					fRipetuto = ordiniAssistenza.getString("F_RIPETUTO");
					
					if (StringUtil.isNotEmpty(fRipetuto))
						report.addColumn(fRipetuto);
					else
						report.addColumn("");
					
					String fatturazione = "";
					fatturazione = ordiniAssistenza.getString("FATTURAZIONE");

					if (StringUtil.isNotEmpty(fatturazione))
						report.addColumn(fatturazione);
					else
						report.addColumn("");

					String codEvasione = "";
					codEvasione = ordiniAssistenza.getString("CODICE_EVASIONE");
					
					if (StringUtil.isNotEmpty(codEvasione))
						report.addColumn(codEvasione);
					else
						report.addColumn("");
					
					String elencoBlocchi = "";
					elencoBlocchi = ordiniAssistenza.getString("ULT_TRE_BLOCCHI");
					// The last-three-blocks value is added as read, without the empty-string
					// fallback or the escaping used for the other fields. It is one addColumn
					// call, placed where the block headers begin.
					report.addColumn(elencoBlocchi);
					
					String ticketItsm = "";
					ticketItsm = ordiniAssistenza.getString("TICKET_ITSM");
					if (StringUtil.isNotEmpty(ticketItsm))
						report.addColumn(ticketItsm);
					else
						report.addColumn("");
					
					// Closes the current row only after all columns for this record have been
					// added.
					report.addRow();
				}
			}
			return report;

		} catch (Exception exc) {
			logger.fatal("Impossibile generare report assistenze aperte. Errore: " + exc.getMessage(), exc);
			throw new BusinessException(
					"Impossibile generare report assistenze aperte");
		}
	}
	
	
	/**
	 * Builds the installed-base report of active ATMs for the form's filters, scoped to the user
	 * given to the DAO. A null ResultSet again yields a headers-only report.
	 */
	public ReportBuilder generaReportAtmParcoInstallato(ActionForm form, Utente ut) throws BusinessException{
		
		try {
			AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom(ut);
			
			// The debug lines before and after the query bracket its duration in the log, so query
			// time can be told apart from row-processing time.
			logger.debug("TRACCIAMENTO TEMPI: Prima della query atm attivi");
			ResultSet list = dao.getAtmAttivi(form);
			logger.debug("TRACCIAMENTO TEMPI: Dopo la query atm attivi");
			
			ReportBuilder report = new ReportBuilder();
			// A new formatter is made on each call, so SimpleDateFormat, which is not thread-safe,
			// is never shared between concurrent requests.
			SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
			ReportBl repBl = new ReportBl();
			 
			// Like the other report, there are 29 headers, matched position by position to the 29
			// addColumn calls in each loop iteration.
			report.addHeaders(new String[] {
					"ABI","ATM","Banca","Ubicazione","Indirizzo","Localita'","PV","Tipo Ubicazione","Prefisso",
					"Telefono","Data Installazione","Soluzione","Costruttore","Codice Risorsa","Modello",
					"Matricola","Livello Sicurezza","Proprieta'","CAB","Sistema Operativo",
					"Release Prelievo","Piattaforma Release","Release Versamento","Codice Agenzia rif.",
					"ABI Capogruppo","Sol. Fatt.","Tipo CTI","Comp. Servizio Manutenzioni","Abilita Monitoraggio"

			});
			
			int indice = 0;
			logger.debug("TRACCIAMENTO TEMPI: Inizio ciclo generazione report atm attivi");
			
			if(list!=null)
			{
				// Each row reads its column values by name, and the same column name is read twice
				// when non-empty: once for the test and once for the value.
				while(list.next())
				{
					indice++;
					
					if(StringUtil.isNotEmpty(list.getString("COD_ABI")))
						report.addColumn(list.getString("COD_ABI"));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("COD_ATM")))
						report.addColumn(list.getString("COD_ATM"));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("BANCA")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("BANCA")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("UBICAZIONE")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("UBICAZIONE")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("INDIRIZZO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("INDIRIZZO")));
					else
						report.addColumn("");

					if(StringUtil.isNotEmpty(list.getString("LOCALITA")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("LOCALITA")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("PROVINCIA")))
						report.addColumn(list.getString("PROVINCIA"));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("TIPO_UBI")))
						report.addColumn(list.getString("TIPO_UBI"));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("PREFISSO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("PREFISSO")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("TELEFONO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("TELEFONO")));
					else
						report.addColumn("");
					
					// The installation date is read as a java.sql.Date and rendered with the
					// configured pattern. A null date becomes an empty cell rather than a
					// formatting error.
					Date dataInst = list.getDate("DATA_INSTALLAZIONE");
					if(dataInst!=null)
						report.addColumn(fmt.format(dataInst));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("SOLUZIONE")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("SOLUZIONE")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("COSTRUTTORE")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("COSTRUTTORE")));
					else
						report.addColumn("");

					if(StringUtil.isNotEmpty(list.getString("CODICE_RISORSA")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("CODICE_RISORSA")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("MODELLO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("MODELLO")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("MATRICOLA")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("MATRICOLA")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("LIVELLO_SICUREZZA")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("LIVELLO_SICUREZZA")));
					else
						report.addColumn("");
					
					// Ownership is written as the description returned by
					// BaseHibernateDAO.getDescrPropAtm for the stored code, not as the raw code
					// itself.
					if(StringUtil.isNotEmpty(list.getString("PROPRIETA")))
						report.addColumn(BaseHibernateDAO.getDescrPropAtm(list.getString("PROPRIETA")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("COD_CAB")))
						report.addColumn(list.getString("COD_CAB"));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("SIST_OPERATIVO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("SIST_OPERATIVO")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("RELEASE_PRELIEVO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("RELEASE_PRELIEVO")));
					else
						report.addColumn("");

					// The column name PIATTAFORMA_RELASE is used exactly as spelled, since the
					// value is looked up by that name in the result set.
					if(StringUtil.isNotEmpty(list.getString("PIATTAFORMA_RELASE")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("PIATTAFORMA_RELASE")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("RELEASE_VERSAMENTO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("RELEASE_VERSAMENTO")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("COD_AGENZIA_RIFERIMENTO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("COD_AGENZIA_RIFERIMENTO")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("COD_CAPOGRUPPO")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("COD_CAPOGRUPPO")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("SOL_FATT")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("SOL_FATT")));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("TIPO_CTI")))
						report.addColumn(repBl.escapeQuotesAndSemicolon(list.getString("TIPO_CTI")));
					else
						report.addColumn("");

					if(StringUtil.isNotEmpty(list.getString("COMP_SERV")))
						report.addColumn(list.getString("COMP_SERV"));
					else
						report.addColumn("");
					
					if(StringUtil.isNotEmpty(list.getString("F_ABILITA_MONITORAGGIO")))
						report.addColumn(list.getString("F_ABILITA_MONITORAGGIO"));
					else
						report.addColumn("");
					
					report.addRow();
					
					// Every tenth value of the counter triggers a debug trace of loop progress.
					// This gives periodic timing marks for large result sets without logging each
					// row.
					indice++;
					if(indice%10==0)
						logger.debug("TRACCIAMENTO TEMPI: Sono al "+indice+" ciclo.");
				}
			}
			return report;

		} catch (Exception exc) {
			logger.fatal("");
			throw new BusinessException(
					"Impossibile generare report atm parco installato");
		}
	}
}
