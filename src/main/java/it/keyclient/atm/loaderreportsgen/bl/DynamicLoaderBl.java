package it.keyclient.atm.loaderreportsgen.bl;

import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;

import it.keyclient.atm.bl.ReadFileContentsBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.LoaderDataDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmTmpTicketLog;
import it.keyclient.atm.loaderreportsgen.beans.LoaderDataBean;
import it.keyclient.atm.loaderreportsgen.beans.XmlAutocompleteField;
import it.keyclient.atm.loaderreportsgen.beans.XmlInput;
import it.keyclient.atm.loaderreportsgen.beans.XmlInputField;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.util.StringUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;

/**
 * BL principale per l'elaborazione dei csv tramite una procedura PL/SQL
 *
 */

public class DynamicLoaderBl {
	
	public  static Logger logger = Logger.getLogger("it.keyclient.atm");

	public DynamicLoaderBl() {

	}
	
	/**
	 * Rejects a missing upload, a zero-size upload or one without a file name before the type is
	 * checked.
	 */
	public void validaFileCsv(FormFile allegato) throws BusinessException {

		if (allegato == null || allegato.getFileSize()==0 || StringUtil.isEmpty(allegato.getFileName()))
		{
			throw new BusinessException("File allegato vuoto o non inserito");
		}
		
		// Exact, case-sensitive match: only these two content types are accepted, so a CSV sent
		// under any other type is refused.
		if (!allegato.getContentType().equals("text/comma-separated-values") && !allegato.getContentType().equals("application/vnd.ms-excel"))
		{
			throw new BusinessException("Il file allegato non corrisponde ad un csv");
			
		}
	}
	
	
	
	/**
	 * Elabora il file csv con l'ausilio della libreria OpenCSV
	 * 
	 * @param csvData, allegato csv da elaborare
	 * @param requestId, id della richiesta in elaborazione
	 * @param loaderType, tipo di loader in uso dall'utente
	 * @throws BusinessException, in caso di eccezioni impreviste
	 * 
	 * 
	 */
	public void elaboraCsv(InputStream csvData,String requestId, String loaderType) throws BusinessException
	{
		// Each data row becomes one insert keyed by requestId and loaderType; the first line is
		// always taken as a header and never inserted.
		LoaderDataDAOCustom loadDAO  = new LoaderDataDAOCustom();
		// numero massimo delle colonne da importare in tabella temporanea presente nel db
		int maxNumCol = 350;
		try {
			logger.info("Inizio elaborazione csv");	
			
			// si utilizza il BufferedReader, per poter processare riga per riga e contare inoltre le linee processate
			BufferedReader br = new BufferedReader(new InputStreamReader(csvData, "UTF-8"));
			String linea;
			// k counts inserted rows for the final log message; j counts every line read, header
			// included.
			int k = 0;
			int j = 0;
			// processo una riga per volta, saltando la prima
			while ((linea = br.readLine()) != null) {
				
				if (j>0)
				{
					// la prima riga la salto perchè contiene l'intestazione del file
				
					// si utilizza la libreria OpenCSV per il parsing
					CSVParserBuilder parserBuilder = new CSVParserBuilder ();
					// si imposta il parser a ;
					parserBuilder.withSeparator(';');
					CSVParser parser = parserBuilder.build();
					// si usa il metodo parseLine
					// da NOTARE non gestito tutto ciò che viene accapo!
					String [] campiCsv = parser.parseLine(linea);
					
					
					if (campiCsv != null)
					{
						// costruisco un'array riempito con valori nulli di una lunghezza fissa pari al numero di campi relativi alla tabella temporanea
						String[] campiPerTabella = new String[maxNumCol];
						
						// A row wider than maxNumCol stops the load at that row with a
						// BusinessException.
						if (campiCsv.length > maxNumCol)
						{
							throw new BusinessException("Il file csv contiene un numero di colonne superiore al massimo consentito (" + Integer.toString(maxNumCol) + ")");
						}
						
						// si copiano poi i valori
						for (int i=0; i< campiCsv.length;i++)
						{
							campiPerTabella[i]=campiCsv[i];
						}
		
						// Example: the line a;b;c fills positions 0 to 2 and leaves 3 to 349 null,
						// so every insert gets exactly 350 values.
						loadDAO.inserisciRigaCsvTabTemporanea(requestId, loaderType, campiPerTabella);
						
						k++;
					}
				}
				j++;
			}
			
			
			logger.info("Fine elaborazione csv, " + Integer.toString(k) +" righe inserite in tabella temporanea");

		
		} catch (BusinessException be) {
			// The column-limit error keeps its text in the rethrown exception; any other failure
			// is reported with a generic message and logged with its stack trace.
			logger.fatal(be.getMessage());
			throw new BusinessException("Impossibile procedere con elaborazione dati CSV:"+be.getMessage());
		} catch (Exception e) {
			logger.fatal("Impossibile procedere con elaborazione dati CSV",e);
			throw new BusinessException("Impossibile procedere con elaborazione dati CSV");
		}
		
	}
	
	/**
	 * 
	 * @throws BusinessException, in caso di eccezioni impreviste
	 * 
	 */
	public void elaboraCsv(FormFile csvFile, String requestId, LoaderDataBean loader) throws Exception
	{
		try {
			// The loader id is what gets stored as loaderType for the temporary rows.
			InputStream csvStream = csvFile.getInputStream();
			try {
				elaboraCsv(csvStream, requestId, loader.getIdLoader());
			} finally {
				csvStream.close();
			}
		}
		catch (Exception exc)
		{
			throw exc;
		}
		
	}
	
	/**
	 * Esegue la procedura plsql configurata all'interno dei parametri, l'oggetto request
	 * viene usato per il recupero di eventuali parametri addizionali necessari all'invocazione della procedura
	 * 
	 * @param loaderSelezionato, loader utilizzato dall'utente
	 * @param req, request http
	 * @param requestId, id della richiesta in elaborazione
	 * @param codOperatore, id dell'utente che effettua l'operazione
	 * @throws BusinessException, in caso di eccezioni impreviste
	 * 
	 */
	public String eseguiProcedura(LoaderDataBean loaderSelezionato, HttpServletRequest req, String requestId, long codOperatore) throws BusinessException {
		
		try
		{
		LoaderDataDAOCustom loadDAO  = new LoaderDataDAOCustom();
		
		
		// This exception is caught by the handler below too, so callers only ever see the generic
		// message; the specific text goes to the log.
		if (loaderSelezionato == null)
			throw new BusinessException("Loader selezionato non valorizzato");
		
		logger.info("Recupero parametri di input aggiuntivi");
		
		// Map order is the order in which the extra parameters are passed to the procedure.
		LinkedHashMap<String, String> parametri = recuperaParametriInputProcedura(loaderSelezionato, req);
		
		logger.info("Invoco la procedura pkg_atm_gui_loader." + loaderSelezionato.getDbProcedure());
		
		// Only the procedure name is configured and the package is fixed; for example, dbProcedure
		// carica gives pkg_atm_gui_loader.carica.
		String nomeProcedura = "pkg_atm_gui_loader." + loaderSelezionato.getDbProcedure();
		
		String risultato = loadDAO.invocaProcedura(nomeProcedura, requestId ,  String.valueOf(codOperatore), parametri, loaderSelezionato.getIdLoader());
		
		return risultato;
		}
		
		catch (Exception exc)
		{
			logger.fatal("Impossibile procedere con invocazione procedura pl/sql", exc);
			throw new BusinessException("Impossibile procedere con invocazione procedura pl/sql");
		}
	}
	
	
	/**
	 * Recupera i parametri addizionali da passare alla procedura
	 * 
	 * @param loaderSelezionato, loader utilizzato dall'utente
	 * @param req, request http
	 * @throws BusinessException, in caso di eccezioni impreviste
	 * 
	 */
	private LinkedHashMap<String, String> recuperaParametriInputProcedura(LoaderDataBean loaderSelezionato,
			HttpServletRequest req) throws BusinessException {
		
		// Keys are "0", "1" and so on in insertion order; LinkedHashMap keeps that order, which is
		// what carries the parameter position.
		LinkedHashMap<String, String> campiInputProcedura = new LinkedHashMap<String, String>();
		// chiave progressiva per la LinkedHashMap, per mantenere l'ordine dei parametri
		int k = 0;
		
		if (loaderSelezionato.getCampiInput() != null && loaderSelezionato.getCampiInput().size() > 0 ) {
			// recupero i dati della form dal http request
			for (XmlInput campoInput : loaderSelezionato.getCampiInput()) {
				
				
				if (campoInput instanceof XmlInputField) 
				{
					// Plain fields are sent whatever their fieldSendInput says.
					if (((XmlInputField) campoInput).getFieldType().equals("selectmultiple"))
					{
						// i valori selezionati vengono concatenati separati da ,
						String[] valoriCampo =  req.getParameterValues(((XmlInputField) campoInput)
								.getFieldName());
						String valInput="";
					// When nothing is selected, an empty value still takes its position, so later
					// parameters keep theirs.
					if (valoriCampo != null)
					{
						for (int i = 0; i < valoriCampo.length; i++)
						{
							// Example: selections A, B and C give "A,B,C".
							if (i==0)
								valInput = valoriCampo[i];
							else
								valInput = valInput +","+valoriCampo[i];
						}
					}
						campiInputProcedura.put(String.valueOf(k),
								valInput);
						k++;
					}
					else
					{
					// Added even when the request lacks the parameter; the value is then null but
					// the position is still taken.
					campiInputProcedura.put(String.valueOf(k),
							req.getParameter(((XmlInputField) campoInput)
									.getFieldName()));
					k++;
					}
					
					

					
				} else if (campoInput instanceof XmlAutocompleteField) {
					
					// XmlInputField and XmlAutocompleteField are siblings under XmlInput, so the
					// order of the two type tests does not matter.
					XmlAutocompleteField campoAutoComp =  (XmlAutocompleteField) campoInput;
					
					if (campoAutoComp.getParams() != null && campoAutoComp.getParams().size() > 0)
					{
						for (XmlInputField parametro : campoAutoComp.getParams())
						{
							// Params not flagged exactly "S" are skipped without using a key.
							if (StringUtil.isNotEmpty(parametro.getFieldSendInput()) && parametro.getFieldSendInput().equals("S"))
							{
							// recupero i dati della form dal http request
							campiInputProcedura.put(String.valueOf(k),
									req.getParameter(parametro
											.getFieldName()));
							k++;
							}
						}
					}
			}
				}
		}
		return campiInputProcedura;
	}
	
	/**
	 * Scrive all'interno del file di logs i dati conteneti all'interno della tabella temporanea dei sistemi
	 * 
	 * @param logs, dati di log
	 * @param directory, directory dei files di logs, configurabile tramite parametro ATM_DIR_LOADER_LOGS
	 * @param filename, nome file da produrre
	 * @throws BusinessException, in caso di eccezioni impreviste
	 * 
	 */
	public void writeLogFile( List<AtmTmpTicketLog> logs, String directory, String filename) throws BusinessException {
		
		try
		{
			if (StringUtil.isEmpty(directory))
				throw new BusinessException("Directory di destinazione non valorizzata, controllare parametro ATM_DIR_LOADER_LOGS");
			
			 // directory and filename are joined as plain strings, so the configured directory
			 // must end with a path separator. An existing file of that name is overwritten.
			 PrintWriter writer = new PrintWriter(directory + filename, "UTF-8");
			 for (AtmTmpTicketLog log : logs) {
				 // Null entries are skipped; a missing insert date is written as an empty field.
				 if (log != null)
				 {
					 SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
					String dateString = "";
					if (log.getDtIns() != null) {
						dateString = fmt.format(log.getDtIns()); 
					}
					 // Line layout: level, date and message, separated by semicolons padded with
					 // spaces.
					 String daStampare = log.getMsgLevel() + ";        " + dateString + ";       " + log.getMsg(); 
					 writer.println(daStampare);
				 }
			  }
			 writer.close();
		}
		catch (Exception exc)
		{
			logger.fatal("Impossibile produrre file di log", exc);
			throw new BusinessException("Impossibile produrre file di log");
		}
	} 
	
	/**
	 * Recupera la lista dei loaders per costruire la lista di selezione da mostrare in maringa
	 * 
	 * @param lista, lista dei loaders configurati in memoria
	 * @param opzioneQualsiasi,se inserire sempre un'opzione di default al primo posto nella lista di selezione
	 * @param textOpzioneQualsiasi, testo della prima opzione (ad esempio qualsiasi o nessuno)
	 * @return LabelValueBean
	 */
	public Object getDropdownListTipiLoader(List<LoaderDataBean> lista, boolean opzioneQualsiasi, String textOpzioneQualsiasi) {
		
		// The returned list holds LabelValueBean items despite the Object return type. With
		// opzioneQualsiasi, the first option has an empty value, so it selects no loader.
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean(textOpzioneQualsiasi,""));
		}
		
		if (lista != null) {
			for(LoaderDataBean load : lista) {
				if (load != null) {
					// Each loader shows its name and submits its id; null entries are left out.
					list.add(new LabelValueBean(load.getNomeLoader(), load.getIdLoader()));
				}
			}
		}

		return list;
	}
	
	
	
	/**
	 * Recupera il loader per id
	 * 
	 * @param listaLoaders, lista dei loaders configurati in memoria
	 * @param tipoLoaderUtente, id del loader da recuperare
	 * @return LoaderDataBean
	 */
	public LoaderDataBean getLoaderById(List<LoaderDataBean> listaLoaders, String tipoLoaderUtente) {
		LoaderDataBean loader = null;
		
		// A null list or an empty id gives null without scanning.
		if (listaLoaders == null)
			return loader;
		
		if (StringUtil.isEmpty(tipoLoaderUtente))
			return loader;
		
		try
		{
		// cerco il loader sulla base dell'id utilizzato dall'utente
		for (LoaderDataBean load : listaLoaders) {
			// The scan does not stop at a match, so with duplicate ids the last one in the list is
			// returned.
			if (load != null && StringUtil.isNotEmpty(load.getIdLoader()) && load.getIdLoader().equals(tipoLoaderUtente))
			{
				loader = load;
			}
		}
		return loader;
		}
		catch (Exception exc)
		{
			// Any failure during the scan is logged and treated as not found.
			logger.fatal("Impossibile risalire al loader", exc);
			return null;
		}
	}
	
	
	/**
	 * Crea un'istanza di loader generica con una serie di campi di input testuali generici
	 * 
	 * @param id, id del loader
	 * @param nome, nome del loader
	 * @param descr, descrizione del loader
	 * @param dbProc, procedura db da invocare
	 * @param fieldList, nomi dei campi di input testuali
	 * @return LoaderDataBean
	 */
	public LoaderDataBean getGenericLoader(String id, String nome, String descr, String dbProc,  List<String> fieldList) {
		LoaderDataBean loader = null;
		XmlInputField inputField = null;
		List<XmlInput> xmlList = new ArrayList<XmlInput>();
		
		
		loader = new LoaderDataBean();
		loader.setIdLoader(id);
		loader.setNomeLoader(nome);
		loader.setDescrLoader(descr);
		loader.setDbProcedure(dbProc);
		
		// Every generated field is plain text, so each one is sent to the procedure as a single
		// request parameter, in fieldList order.
		for (String fieldName : fieldList)
		{
			inputField = new XmlInputField();
			inputField.setFieldName(fieldName);
			inputField.setFieldType("text");
			xmlList.add(inputField);
		}
		
		loader.setCampiInput(xmlList);
		
		return loader;
	}
	

	/**
	 * Recupera i dati di log da table temporanea e produce il file output
	 * 
	 * @throws Exception
	 */
	public ResponseOutData getLogFile(String reqId) throws Exception {
		
		LoaderDataDAOCustom loaderDAO  = new LoaderDataDAOCustom();

		List<AtmTmpTicketLog> logs;
		try {
			logs = loaderDAO.recuperaLog(reqId);
			
			 // The name adds a timestamp to the second: request 42 gives LOG_42_, then 14 digits,
			 // then .txt. Two files for one request clash only within the same second.
			 SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
			 String data = fmt.format(new Date());
			 String filename = "LOG_" + reqId + "_" + data +".txt"; 
			 // The same directory is used to write the file and to read it back.
			 String directory = ConfigTable.get("ATM_DIR_LOADER_LOGS"); 
			 
			 writeLogFile(logs, directory, filename);
			 
			 ReadFileContentsBl leggiFileBl = new ReadFileContentsBl();
			 
			 StringBuffer sb = leggiFileBl.getFileContents(directory + filename);

			 // The file is read back from disk and returned whole with content type text/plain and
			 // length sb.length().
			 ResponseOutData prova = new ResponseOutData("text/plain",sb.length(),filename,true,"T",null,sb);

			return prova;

		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Recupera il nuovo id per la request in elaborazione
	 * 
	 * @throws BusinessException
	 */
	public String getNextRequestId() throws BusinessException
	{
		LoaderDataDAOCustom loaderDAO  = new LoaderDataDAOCustom();
		
		String reqId = loaderDAO.getNextRequestId();
		
		return reqId;
	}
	
	
}
