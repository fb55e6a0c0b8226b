/*
 * Drives data loaders described in the application's XML config file. Each procedure element
 * becomes a LoaderDataBean holding its plain input fields and autocomplete fields, and the beans
 * feed a dropdown and a lookup by id. Uploaded CSV rows are checked, then streamed into a
 * temporary table under a request id. eseguiProcedura passes that same request id, the operator
 * code and the user's values for the configured fields to the loader's procedure in
 * pkg_atm_gui_loader. The procedure's log rows can be written to a semicolon-separated file. Most
 * methods log failures as fatal and rethrow them as BusinessException with a generic message.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.LoaderAutocompleteField;
import it.keyclient.atm.dataaccess.custom.LoaderDataBean;
import it.keyclient.atm.dataaccess.custom.LoaderDataDAOCustom;
import it.keyclient.atm.dataaccess.custom.LoaderInputField;
import it.keyclient.atm.dataaccess.custom.ParamAutoCompLoaderBean;
import it.keyclient.atm.dataaccess.generated.AtmTmpTicketLog;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LoaderDataBl  
{
	// oggetto per la gestione dei log di Apache Log4j
	public static Logger logger = Logger.getLogger("it.keyclient.atm");
	
	/**
	 * Element names compared with nodeName while walking one procedure element; the loader's id,
	 * name, description and database procedure come from these children.
	 */
	public static String tagIdLoader = "id";
	public static String tagNameLoader = "name";
	public static String tagDescrLoader = "description";
	public static String tagDbProcLoader = "dbProcedure";
	
	/**
	 * inputFields holds input children, and each input holds child elements named by these
	 * constants.
	 */
	public static String tagInputFieldsParent = "inputFields";
	public static String tagSingleInputField = "input";
	public static String tagInputFieldName = "fieldName";
	public static String tagInputFieldDescr = "fieldDescr";
	public static String tagInputFieldType = "type";
	public static String tagInputFieldClasses = "classes";
	public static String tagInputFieldSize = "size";
	public static String tagInputFieldJavaProc = "javaProcedure";
	
	/**
	 * An autocomplete element holds a javascript child and a params child whose param children use
	 * the tag names below.
	 */
	public static String tagAutocompleteField = "autocomplete";
	public static String tagAutocompleteParams = "params";
	public static String tagAutocompleteSingleParam = "param";
	public static String tagAutocompleteJavascript = "javascript";
	
	/**
	 * Child names inside one param; sendParam decides whether that param's request value is passed
	 * to the procedure.
	 */
	public static String tagParamName = "paramName";
	public static String tagParamSize = "paramSize";
	public static String tagParamReadOnly = "paramReadOnly";
	public static String tagParamClasses = "paramClasses";
	public static String tagParamSendParam = "sendParam";
	public static String tagParamDesc = "paramDesc";
	
	/**
	 * recupera i tipi di loader configurati nel file di configurazione
	 * @return
	 * @throws BusinessException
	 */
	public List<LoaderDataBean> recuperaTipiLoader(boolean isAdmin) throws BusinessException 
	{
		List<LoaderDataBean> listaTipiLoader = new ArrayList<LoaderDataBean>();
		
		try
		{
			String filePath = AppConfig.CONFIG_DIRECTORY + "/" + AppConfig.XML_CONFIG_FILENAME;
			XmlParserBl xmlBl = new XmlParserBl();
			Document doc = xmlBl.readFile(filePath);
			
			String xPathQuery = "";
			// The admin attribute is tested only for presence, so a procedure with admin="false"
			// is still hidden from non-admins.
			if (isAdmin)
			{
				xPathQuery = "config/loader/procedures/procedure"; 
			}
			else
			{
				// per gli utenti non amministratori si escludono i loader con attributo admin, tramite la condizione not(...)
				xPathQuery = "config/loader/procedures/procedure[not(@admin)]";
			}
			
			NodeList listaNodi = xmlBl.executeNodesetQuery(xPathQuery, doc);
			
			if (listaNodi != null)
			{
				// fa riferimento ad un <procedure> di <loader>
				for (int i = 0; i < listaNodi.getLength(); i++)
				{
					Node nodo = listaNodi.item(i);
				
					if (nodo != null)
					{
						// One bean per procedure element, built in document order. Whitespace text
						// nodes between children are named #text and match no tag, so they are
						// skipped.
						LoaderDataBean loader = new LoaderDataBean();
						
						NodeList listaFigli = nodo.getChildNodes();
						if (listaFigli != null)
						{
							for (int k = 0; k < listaFigli.getLength(); k++)
							{
								// scorro i campi dell'elemento di loader trovato
								Node nodoFiglio = listaFigli.item(k);
								if (nodoFiglio != null)
								{
									// This is a separate if rather than part of the else-if chain;
									// because all the names differ, at most one branch still runs
									// per child.
									if (tagIdLoader.equals(nodoFiglio.getNodeName()))
									{
										// getTextContent returns all text under the element
										// untrimmed, so spaces or line breaks inside a tag end up
										// in the value.
										loader.setIdLoader(nodoFiglio.getTextContent());
									}
									if (tagNameLoader.equals(nodoFiglio.getNodeName()))
									{
										loader.setNomeLoader(nodoFiglio.getTextContent());
									}
									else if (tagDescrLoader.equals(nodoFiglio.getNodeName()))
									{
										loader.setDescrLoader(nodoFiglio.getTextContent());
									}
									else if (tagDbProcLoader.equals(nodoFiglio.getNodeName()))
									{
										loader.setDbProcedure(nodoFiglio.getTextContent());
									}
									// valorizzo i campi di input e i campi di input autocomplete
									else if (tagInputFieldsParent.equals(nodoFiglio.getNodeName()))
									{
										// The same child list is scanned twice, once for input and
										// once for autocomplete elements. A second inputFields
										// element would replace the lists set by the first.
										NodeList nodiFigliCampiInputAutocomp = nodoFiglio.getChildNodes();
										if (nodiFigliCampiInputAutocomp != null)
										{
											// dal nodo padre <inputFields> mi ricavo una lista di nodi figli che sono di tipo input e una lista di nodi figli che sono di tipo autocomplete 
											List<LoaderInputField> listaCampiInput = recuperaCampiInputLoader(nodiFigliCampiInputAutocomp);
											List<LoaderAutocompleteField> listaCampiAutocomplete = recuperaCampiAutocompleteLoader(nodiFigliCampiInputAutocomp);
											loader.setCampiInput(listaCampiInput);
											loader.setCampiAutocomplete(listaCampiAutocomplete);
										}
									}
								}
							}
							// The bean is added even when some tags are absent; their setters are
							// simply never called.
							listaTipiLoader.add(loader);
						}
					}
					
				}
			}				
			
			return listaTipiLoader;
		}
		catch(Exception exc)
		{
			// Failures from the two helpers also end here, so the caller only sees this generic
			// message and the cause is in the log.
			logger.fatal("Impossibile risalire ai tipi di loader configurati", exc);
			throw new BusinessException("Impossibile risalire ai tipi di loader configurati");
		}
	}
	
	/**
	 * elenco i campi di input, a partire dal nodo padre <inputFields>
	 * @param elencoNodi
	 * @return
	 * @throws BusinessException
	 */
	public List<LoaderInputField> recuperaCampiInputLoader(NodeList elencoNodi) throws BusinessException 
	{
		List<LoaderInputField> listaInputField = new ArrayList<LoaderInputField>();
		
		try
		{
			if (elencoNodi != null)
			{
				for (int i = 0; i < elencoNodi.getLength(); i++)
				{  
					Node nodo = elencoNodi.item(i);
					
					// Only direct children named input become fields, in document order;
					// autocomplete siblings are left to the other helper.
					if (nodo != null && tagSingleInputField.equals(nodo.getNodeName()))
					{
						LoaderInputField inputField = new LoaderInputField();
						
						NodeList nodiFigli = nodo.getChildNodes();
						
						// Unknown child tags are ignored, and a repeated tag overwrites the value
						// set by the earlier one.
						for (int k = 0; k < nodiFigli.getLength(); k++)
						{
							Node nodoFiglio = nodiFigli.item(k);
							
							if (nodoFiglio != null)
							{
								if (tagInputFieldName.equals(nodoFiglio.getNodeName()))
								{
									inputField.setFieldName(nodoFiglio.getTextContent());
								}
								else if (tagInputFieldDescr.equals(nodoFiglio.getNodeName()))
								{
									inputField.setFieldDescr(nodoFiglio.getTextContent());
								}
								else if (tagInputFieldType.equals(nodoFiglio.getNodeName()))
								{
									inputField.setFieldType(nodoFiglio.getTextContent());
								}
								else if (tagInputFieldClasses.equals(nodoFiglio.getNodeName()))
								{
									inputField.setFieldClasses(nodoFiglio.getTextContent());
								}
								else if (tagInputFieldSize.equals(nodoFiglio.getNodeName()))
								{
									inputField.setFieldSize(nodoFiglio.getTextContent());
								}
								else if (tagInputFieldJavaProc.equals(nodoFiglio.getNodeName()))
								{
									inputField.setFieldJavaProcedure(nodoFiglio.getTextContent());
								}
							}
							
						}
						
						listaInputField.add(inputField);
					}
					
				}
			}
			
			return listaInputField;
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile risalire ai campi di input (tag <input>) per uno specifico loader", exc);
			throw new BusinessException("Impossibile risalire ai campi di input (tag <input>) per uno specifico loader");
		}
	}
	
	/**
	 * elenco i campi di input per caricare un campo con autocomplete chiedendo al DB, a partire dal nodo padre <inputFields>
	 * @param elencoNodi
	 * @return
	 * @throws BusinessException
	 */
	public List<LoaderAutocompleteField> recuperaCampiAutocompleteLoader(NodeList elencoNodi) throws BusinessException 
	{
		List<LoaderAutocompleteField> listaAutocompleteField = new ArrayList<LoaderAutocompleteField>();
		
		try
		{
			if (elencoNodi != null)
			{
				for (int i = 0; i < elencoNodi.getLength(); i++)
				{  
					Node nodo = elencoNodi.item(i);
					
					// Only autocomplete children are handled here; input siblings are read by
					// recuperaCampiInputLoader from the same list.
					if (nodo != null && tagAutocompleteField.equals(nodo.getNodeName()))
					{
						LoaderAutocompleteField autocompField = new LoaderAutocompleteField();
						
						NodeList elencoNodiFigli = nodo.getChildNodes();
						
						for (int k = 0; k < elencoNodiFigli.getLength(); k++)
						{
							Node nodoFiglio = elencoNodiFigli.item(k);
							
							if (tagAutocompleteJavascript.equals(nodoFiglio.getNodeName()))
							{
								autocompField.setJavascriptFunc(nodoFiglio.getTextContent());
							}
							else if (tagAutocompleteParams.equals(nodoFiglio.getNodeName()))
							{
								NodeList elencoNodiFigliParams = nodoFiglio.getChildNodes();
								if (elencoNodiFigliParams != null)
								{
									// <autocomplete><params>
									for (int j = 0; j < elencoNodiFigliParams.getLength(); j++)
									{
										Node nodoParam = elencoNodiFigliParams.item(j);
										// Only param elements inside params become
										// ParamAutoCompLoaderBean objects. Each one is appended to
										// the list returned by the field's getParams.
										if (nodoParam != null && tagAutocompleteSingleParam.equals(nodoParam.getNodeName()))
										{
											// <autocomplete><params><param>
											NodeList elencoNodiCampiParam = nodoParam.getChildNodes();
											if (elencoNodiCampiParam != null)
											{
												ParamAutoCompLoaderBean paramBean = new ParamAutoCompLoaderBean();
												
												for (int h = 0; h < elencoNodiCampiParam.getLength(); h++)
												{
													// <autocomplete><params><param><xxx>
													Node nodoAttrParam = elencoNodiCampiParam.item(h);
													if (nodoAttrParam != null)
													{
														if (tagParamName.equals(nodoAttrParam.getNodeName()))
														{
															paramBean.setParamName(nodoAttrParam.getTextContent());
														}
														else if (tagParamSize.equals(nodoAttrParam.getNodeName()))
														{
															paramBean.setParamSize(nodoAttrParam.getTextContent());
														}
														else if (tagParamReadOnly.equals(nodoAttrParam.getNodeName()))
														{
															paramBean.setParamReadOnly(nodoAttrParam.getTextContent());
														}
														else if (tagParamClasses.equals(nodoAttrParam.getNodeName()))
														{
															paramBean.setParamClasses(nodoAttrParam.getTextContent());
														}
														else if (tagParamSendParam.equals(nodoAttrParam.getNodeName()))
														{
															paramBean.setSendParam(nodoAttrParam.getTextContent());
														}
														else if (tagParamDesc.equals(nodoAttrParam.getNodeName()))
														{
															paramBean.setParamDesc(nodoAttrParam.getTextContent());
														}
													}
												}
												
												// A param with no recognised children still adds a
												// bean whose properties were never set.
												autocompField.getParams().add(paramBean);
											}
										}
									}
								}
							}
														
						}
						
						listaAutocompleteField.add(autocompField);
					}
					
				}
			}
			
			return listaAutocompleteField;
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile risalire ai campi di input (tag <autocomplete>) per uno specifico loader", exc);
			throw new BusinessException("Impossibile risalire ai campi di input (tag <autocomplete>) per uno specifico loader");
		}
	}
	
	public Object getDropdownListTipiLoader(List<LoaderDataBean> lista, boolean opzioneQualsiasi, String textOpzioneQualsiasi)
	{
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		
		if (opzioneQualsiasi)
		{
			// The extra option has an empty value, so choosing it selects no loader. For example,
			// with the text Tutti and loaders A (id 1) and B (id 2), the list is Tutti:"", A:1,
			// B:2.
			list.add(new LabelValueBean(textOpzioneQualsiasi, ""));
		}
		
		if (lista != null)
		{
			for (LoaderDataBean loadData: lista)
			{
				if (loadData != null)
				{
					// Label is the loader name and value its id; null entries in the input list
					// are skipped.
					list.add(new LabelValueBean(loadData.getNomeLoader(), loadData.getIdLoader()));
				}
			}
		}		
		
		return list;
	}
	
	public LoaderDataBean getLoaderById(List<LoaderDataBean> listaLoaders, String tipoLoaderUtente)
	{
		LoaderDataBean loader = null;
		
		if (listaLoaders == null)
		{
			return loader;
		}
		// A null list or an empty id returns null without scanning.
		if (StringUtil.isEmpty(tipoLoaderUtente))
		{
			return loader;
		}
		
		try
		{
			// The loop does not stop at the first match, so with duplicate ids the last matching
			// loader in the list is returned.
			for (LoaderDataBean load: listaLoaders)
			{
				if (load != null)
				{
					if (StringUtil.isNotEmpty(load.getIdLoader()) && load.getIdLoader().equals(tipoLoaderUtente))
					{
						loader = load;
					}
				}
			}
			return loader;
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile risalire al loader", exc);
			// Errors are logged and turned into null, the same result as no match.
			return null;
		}
	}
	
	/**
	 * vengono effettuati i controlli sul file caricato dall'utente
	 * @param allegato
	 * @throws BusinessException
	 */
	public void validaFileCsv(FormFile allegato) throws BusinessException
	{
		// An upload of zero bytes, empty or missing, is rejected before the type check.
		if (allegato.getFileSize() == 0)
		{
			throw new BusinessException("File allegato vuoto o non inserito");
		}
		// Only these two content types, as stored in the FormFile, are accepted; a file named .csv
		// that arrives with any other type is refused.
		if (!allegato.getContentType().equals("text/comma-separated-values") && !allegato.getContentType().equals("application/vnd.ms-excel"))
		{
			throw new BusinessException("Il file allegato non corrisponde ad un csv");
		}
	}
	
	/**
	 * elabora il file csv, attraverso uno stream, linea per linea e inserisce i dati in tabella temporanea
	 * @param csvData
	 * @throws BusinessException
	 */
	public void elaboraCsv(InputStream csvData, String requestId, String loaderType) throws BusinessException
	{
		LoaderDataDAOCustom loadDAO = new LoaderDataDAOCustom();
		
		try
		{
			logger.info("Inizio elaborazione csv");
			
			BufferedReader br = new BufferedReader(
			        new InputStreamReader(csvData, "UTF-8"));
			// k counts rows sent to the DAO; j counts all lines read, so the first line (the
			// header) is skipped when j is 0.
			int k = 0;
			int j = 0;
			
			String linea;
			while ((linea = br.readLine()) != null) 
			{
				// tolgo la prima riga perche' contiene le intestazioni
				if (j > 0)
				{
					// split with ";" drops trailing empty fields, so a;b;; yields two values, and
					// a blank line yields one empty string, which still inserts a row.
					String[] campiCsv = linea.split(";");
					if (campiCsv != null)
					{
						// There are always 15 slots: missing fields stay null. A line with more
						// than 15 fields raises an index error that the catch turns into
						// BusinessException, after the DAO has already been called for the earlier
						// rows.
						String[] campiPerTabella = new String[15];
						for (int i = 0; i < campiCsv.length; i++)
						{
							campiPerTabella[i] = campiCsv[i];
						}
						loadDAO.inserisciRigaCsvTabTemporanea(requestId, loaderType, campiPerTabella);
						k++;
					}
				}
				j++;
			}
			
			logger.info("Fine elaborazione csv, " + k + " righe inserite in tabella temporanea");
		}
		catch (Exception exc)
		{
			logger.fatal("Impossibile procedere con elaborazione dati CSV", exc);
			throw new BusinessException("Impossibile procedere con elaborazione dati CSV");
		}
	}
	
	/**
	 * viene eseguita la procedura associata al loader selezionato
	 * @param loaderSelezionato
	 * @throws BusinessException
	 */
	public String eseguiProcedura(LoaderDataBean loaderSelezionato, HttpServletRequest req, String requestId, long codOperatore) throws BusinessException
	{
		try
		{
			LoaderDataDAOCustom loadDAO = new LoaderDataDAOCustom();
			
			// This is thrown inside the try, so the catch below replaces its message with the
			// generic pl/sql one.
			if (loaderSelezionato == null)
			{
				throw new BusinessException("Loader selezionato non valorizzato");
			}
			
			// si recuperano i parametri di input che sono stati definiti nel file di config
			logger.info("Recupero parametri di input aggiuntivi");
			// The LinkedHashMap keeps keys 0, 1, 2, and so on in insertion order, which is the
			// parameter order handed to the DAO.
			LinkedHashMap<String, String> parametri = this.recuperaParametriInputProcedura(loaderSelezionato, req);
			
			logger.info("Invoco la procedura pkg_atm_gui_loader." + loaderSelezionato.getDbProcedure());
			
			// si invoca la procedura
			String nomeProcedura = "pkg_atm_gui_loader." + loaderSelezionato.getDbProcedure();
			// The operator code is passed as a string, and the loader id is passed alongside the
			// request id.
			String risultato = loadDAO.invocaProcedura(nomeProcedura, requestId, String.valueOf(codOperatore), parametri, loaderSelezionato.getIdLoader());
			
			return risultato;
			
		}
		catch(Exception exc)
		{
			logger.fatal("Impossibile procedere con invocazione procedura pl/sql", exc);
			throw new BusinessException("Impossibile procedere con invocazione procedura pl/sql");
		}
	}
	
	/**
	 * si vanno a leggere i parametri di input che sono stati definiti per un determinato tipo di loader.
	 * Il riferimento alla request contiene i parametri impostati a video dall'utente
	 * @param loaderSelezionato
	 * @param req
	 * @return
	 * @throws BusinessException
	 */
	private LinkedHashMap<String, String> recuperaParametriInputProcedura(LoaderDataBean loaderSelezionato, HttpServletRequest req) throws BusinessException
	{
		// Builds the parameter map: input fields first in config order, then autocomplete params
		// with sendParam S; the key is the running index as text. Example: a selectmultiple with
		// 22 and 33 chosen, a text field X and one sending param Y give {0=22,33, 1=X, 2=Y}.
		LinkedHashMap<String, String> campiInputProcedura = new LinkedHashMap<String, String>();
		
		// indice progressivo dei parametri, usato come chiave della mappa
		int k = 0;
		
		if (loaderSelezionato.getCampiInput() != null && loaderSelezionato.getCampiInput().size() > 0)
		{
			for (LoaderInputField campoInput: loaderSelezionato.getCampiInput())
			{
				// The comparison is called on getFieldType, so each input field reaching here
				// needs a type tag.
				if (campoInput.getFieldType().equals("selectmultiple"))
				{
					// dovendo utilizzare la seguente istruzione, si definisce prima la variabile di tipo String[] per poi inserire il relativo valore nella mappa
					String[] valoriCampo = req.getParameterValues(campoInput.getFieldName());
					
					String valInput = "";
					
					// A selectmultiple with nothing selected still takes its position with an empty
					// value, so later parameters keep theirs. Plain fields always add an entry,
					// possibly with a null value.
					if (valoriCampo != null)
					{
						// valore di esempio: 22,33,44
						for (int i = 0; i < valoriCampo.length; i++)
						{
							if (i == 0)
							{
								valInput = valoriCampo[i];
							}
							else
							{
								valInput += "," + valoriCampo[i];
							}
						}
					}
					// The index grows even when nothing was selected, keeping the positions of
					// later parameters fixed.
					campiInputProcedura.put(String.valueOf(k), valInput); 
					k++;
				}
				else
				{
					// i campi dei parametri di input vengono letti come campi normali della request
					campiInputProcedura.put(String.valueOf(k), req.getParameter(campoInput.getFieldName())); 
					k++;
				}
			}
		}
		
		// dei campi di autocomplete si inviano alla procedura solo i parametri con sendParam impostato a 'S'
		if (loaderSelezionato.getCampiAutocomplete() != null && loaderSelezionato.getCampiAutocomplete().size() > 0)
		{
			for (LoaderAutocompleteField campoAutoComp: loaderSelezionato.getCampiAutocomplete())
			{
				if (campoAutoComp.getParams() != null && campoAutoComp.getParams().size() > 0)
				{
					for (ParamAutoCompLoaderBean parametro: campoAutoComp.getParams())
					{
						// The match is case-sensitive and exact: s, SI or an empty value are
						// skipped and use no index.
						if (StringUtil.isNotEmpty(parametro.getSendParam()) && parametro.getSendParam().equals("S"))
						{
							campiInputProcedura.put(String.valueOf(k), req.getParameter(parametro.getParamName())); 
							k++;
						}
					}
				}
			}
		}
		
		return campiInputProcedura;
	}
	
	/**
	 * scrive un file di log contenente i log restituiti dalla procedura
	 * @param logs
	 * @throws BusinessException
	 */
	public void writeLogFile(List<AtmTmpTicketLog> logs, String directory, String filename) throws BusinessException
	{
		try
		{
			// This check runs inside the try, so its message is also replaced by the generic one
			// below; only the log keeps the parameter hint.
			if (StringUtil.isEmpty(directory))
			{
				throw new BusinessException("Directory di destinazione non valorizzata, controllare parametro ATM_DIR_LOADER_LOGS");
			}
			
			// directory and filename are concatenated with no separator, so directory must already
			// end with one; PrintWriter creates the file or truncates an existing one.
			PrintWriter writer = new PrintWriter(directory + filename, "UTF-8");
			
			for (AtmTmpTicketLog log: logs)
			{
				if (log != null)
				{
					// Each line has the form level;message;insert time, with the last field empty
					// when the time is null.
					String daStampare = log.getMsgLevel() + ";" + log.getMsg() + ";" + (log.getDtIns() == null ? "": log.getDtIns().toString());
						
					writer.println(daStampare);
				}
			}
			
			// Closing flushes the buffered lines to the file.
			writer.close();
		}
		catch (Exception exc)
		{
			logger.fatal("Impossibile produrre file di log", exc);
			throw new BusinessException("Impossibile produrre file di log");
		}
	}
}
