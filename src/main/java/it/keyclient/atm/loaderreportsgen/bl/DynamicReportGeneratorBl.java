package it.keyclient.atm.loaderreportsgen.bl;

import it.keyclient.atm.NTTData.services.msgAtm.ElencoOperazioni;
import it.keyclient.atm.NTTData.services.msgAtm.bean.Operazione;
import it.keyclient.atm.bl.ReportBl;
import it.keyclient.atm.loaderreportsgen.beans.ReportBean;
import it.keyclient.atm.loaderreportsgen.beans.XmlAutocompleteField;
import it.keyclient.atm.loaderreportsgen.beans.XmlInput;
import it.keyclient.atm.loaderreportsgen.beans.XmlInputField;
import it.keyclient.atm.loaderreportsgen.beans.XmlOutputField;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.security.AclException;
import it.softeam.weblibrary.util.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Builds a parameterised SQL query for a configured report from request fields, binds the values
 * and turns rows or Operazione objects into a ReportBuilder for csv output. The query text and the
 * bindings are built in separate passes that must add placeholders in the same order.
 */
public class DynamicReportGeneratorBl {

	public static Logger logger = Logger.getLogger("it.keyclient.atm");

	private static String selectMultipleFieldType = "selectmultiple";

	private static String standardClassPathQueryCustomGenerators = "it.keyclient.atm.loaderreportsgen.querycustomgenerators";

	private static String standardMethodNameQueryCustomGenerators = "generateQuery";

	private static String classDateInizio = "dataRicercaInizio";

	private static String classDateFine = "dataRicercaFine";

	public DynamicReportGeneratorBl() {

	}

	/**
	 * Restituisce la mappa contenente i parametri di input con i rispettivi
	 * valori
	 * 
	 * @param report
	 *            bean del report contenente i campi di input
	 * @param request
	 *            request contenente i dati della pagina di ricerca
	 * @return mappa dei parametri di input con il rispettivo valore presente
	 *         nella request
	 * @throws BusinessException
	 */
	public HashMap<XmlInputField, String> ottieniParamInputDaRequest(ReportBean report, HttpServletRequest request) throws BusinessException {
		XmlInputField inputSemplice = null;
		XmlAutocompleteField inputAutoComp = null;
		HashMap<XmlInputField, String> paramsInput = new HashMap<XmlInputField, String>();
		try {
			logger.info("Inizio recupero campi di input dalla request");
			if (report == null) {
				throw new BusinessException("impossibile risalire alla tipologia di report, report nullo!");
			}
			if (request == null) {
				throw new BusinessException("impossibile risalire ai dati presenti nella richiesta, request nulla!");
			}
			if (report.getCampiInput() != null) {
				for (XmlInput singleInput : report.getCampiInput()) {
					if (singleInput != null) {
						if (singleInput instanceof XmlInputField) {
							inputSemplice = (XmlInputField) singleInput;
							// Only fields flagged "S" are sent. Autocomplete fields contribute
							// their flagged sub-parameters, never themselves.
							if ("S".equals(inputSemplice.getFieldSendInput())) {
								logger.info("Ricavo input semplice con nome/id " + inputSemplice.getFieldName());
								paramsInput.put(inputSemplice, getSingleParamValueFromRequest(inputSemplice, request));
							}
						} else if (singleInput instanceof XmlAutocompleteField) {
							inputAutoComp = (XmlAutocompleteField) singleInput;
							if (inputAutoComp.getParams() != null) {
								for (XmlInputField inputAutoCompSemplice : inputAutoComp.getParams()) {
									if ("S".equals(inputAutoCompSemplice.getFieldSendInput())) {
										logger.info("Ricavo input semplice di autocompleter con nome/id " + inputAutoCompSemplice.getFieldName());
										paramsInput.put(inputAutoCompSemplice, getSingleParamValueFromRequest(inputAutoCompSemplice, request));
									}
								}
							}
						}

					}
				}
			}
			logger.info("Fine recupero campi di input dalla request");
		} catch (BusinessException be) {
			String messaggio = "Impossibile recuperare parametri di input da request. Errore: " + be.getMessage();
			logger.fatal(messaggio, be);
			throw be;
		} catch (Exception exc) {
			String messaggio = "Impossibile recuperare parametri di input da request";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		}
		return paramsInput;
	}

	private String getSingleParamValueFromRequest(XmlInputField inputSemplice, HttpServletRequest req) throws BusinessException {
		String valInput = "";
		String[] valoriCampo = null;
		if (inputSemplice == null) {
			throw new BusinessException("Impossibile ricavare singolo parametro di input,  parametro nullo");
		}
		if (req == null) {
			throw new BusinessException("Impossibile ricavare singolo parametro di input,  request nulla");
		}
		// getFieldType() must be non-null. Multiple values are joined with commas, so ["a","b"]
		// becomes "a,b". An absent parameter gives "", which later produces no condition and no
		// binding.
		if (inputSemplice.getFieldType().equals(selectMultipleFieldType)) {
			valoriCampo = req.getParameterValues(inputSemplice.getFieldName());
			if (valoriCampo != null) {
				for (int i = 0; i < valoriCampo.length; i++) {
					if (i == 0) {
						valInput = valoriCampo[i];
					} else {
						valInput = valInput + "," + valoriCampo[i];
					}
				}
			}
		} else {
			if (StringUtil.isNotEmpty(req.getParameter(inputSemplice.getFieldName()))) {
				valInput = req.getParameter(inputSemplice.getFieldName());
			}
		}
		return valInput;
	}

	/**
	 * Genera la query. Viene ritornata la query generata
	 * 
	 * @param elencoInputValue
	 *            elenco di parametri di input con i rispettivi valori
	 * @param queryCustomAggiuntiva
	 *            query custom generata a parte
	 * @param report
	 *            bean del report contenete i dati relatifi allo stesso
	 * @param ut
	 *            utente loggato
	 * @return stringa query generata
	 * @throws BusinessException
	 */
	public String generateQueryAndExecute(HashMap<XmlInputField, String> elencoInputValue, String queryCustomAggiuntiva, ReportBean report, Utente ut) throws BusinessException {
		String query = "";
		String andCondition = "";
		String viewName = "";
		String userFieldsCond = "";
		boolean isFirstCondition = true;
		ResultSet rs = null;
		try {
			if (report == null) {
				throw new BusinessException("Report bean nullo");
			}
			if (ut == null) {
				throw new BusinessException("Utente nullo");
			}
			viewName = report.getReportDbView();
			if (StringUtil.isEmpty(viewName))
				throw new BusinessException("Impossibile risalire alla vista/tabella su cui inferire la query");
			query = "select * from " + viewName;
			// Placeholders are written in the iteration order of this HashMap, and
			// setInputOnPrepStatement binds values by walking the map again. The same unchanged
			// map instance must go to both methods, or values land on the wrong "?".
			for (Map.Entry<XmlInputField, String> entry : elencoInputValue.entrySet()) {
				XmlInputField input = entry.getKey();
				String value = entry.getValue();
				// An empty value yields no condition. isFirstCondition turns false only once a
				// condition was actually written, so the first one gets " where " and later ones "
				// and ".
				andCondition = getSingleAndCondition(value, input, isFirstCondition);
				if (StringUtil.isNotEmpty(andCondition)) {
					isFirstCondition = false;
					query += andCondition;
				}
			}
			// User restrictions follow all input conditions. This matches the binding order, where
			// ABI, host code and supplier code are set after the input values.
			userFieldsCond = generateUserConditions(report, ut, isFirstCondition);
			if (StringUtil.isNotEmpty(userFieldsCond)) {
				isFirstCondition = false;
			}
			query += userFieldsCond;
			// step di aggiunta della query generata dai custom generator
			if (StringUtil.isNotEmpty(queryCustomAggiuntiva)) {
				// No parameters are bound for the custom fragment, so it must carry its values
				// inline and contain no "?".
				if (isFirstCondition) {
					query += " where " + queryCustomAggiuntiva;
				} else {
					query += " and " + queryCustomAggiuntiva;
				}
			}
			// step di aggiunta dell'order by
			if (StringUtil.isNotEmpty(report.getOrderBy())) {
				query += " order by " + report.getOrderBy();
			}
			logger.info(query);
		} catch (BusinessException be) {
			String messaggio = "Errore:" + be.getMessage();
			logger.fatal(messaggio, be);
			throw new BusinessException(messaggio);
		} catch (Exception exc) {
			String messaggio = "Errore generico";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		}
		return query;
	}

	/**
	 * Ricava la condizione AND per il singolo parametro
	 * 
	 * @param value
	 *            valore dell'input <input>
	 * @param input
	 *            bean dell'input <input>
	 * @return stringa contenente la singola condizione AND della query generata
	 *         automaticamente
	 * @throws BusinessException
	 */
	private String getSingleAndCondition(String value, XmlInputField input, boolean isFirstCondition) throws BusinessException {
		String dbFieldName = "";
		String formatDate = "";
		String andCondition = "";
		String operatore = "";
		boolean isInCondition = false;
		if (input == null) {
			throw new BusinessException("Oggetto input nullo");
		}
		logger.info("Genero condizione sql per campo " + input.getFieldDbName());
		if (StringUtil.isEmpty(input.getFieldDbName())) {
			throw new BusinessException("L'input non riferisce ad alcun campo sul db");
		}
		dbFieldName = input.getFieldDbName();
		formatDate = input.getFieldFormatDate();

		operatore = input.getFieldQueryOperatore();
		if (StringUtil.isEmpty(operatore)) {
			throw new BusinessException("Impossibile risalire all'operatore per la condizione sql");
		} else {
			// The comparison ignores case, so "in" also gets the outer parentheses.
			if (operatore.equalsIgnoreCase("IN")) {
				isInCondition = true;
			}
			if (StringUtil.isNotEmpty(value)) {
				if (isFirstCondition) {
					andCondition += " where ";
				} else {
					andCondition += " and ";
				}

				if (isInCondition) {
					andCondition += "(";
				}

				// For a multiple select with value "a,b" and operator IN, this builds " where
				// (FIELD IN ( ? , ? ))". The outer parentheses come from isInCondition, and there
				// is one "?" per comma-separated piece.
				if (input.getFieldType().equals(selectMultipleFieldType)) {
					String[] valori = value.split(",");
					boolean firstValue = true;
					andCondition += dbFieldName + " " + operatore + " (";
					for (String singoloValore : valori) {
						if (firstValue) {
							andCondition += " ? ";
							firstValue = false;
						} else {
							andCondition += ", ? ";
						}
					}
					andCondition += ")";
				} else {
					if (StringUtil.isEmpty(formatDate)) {
						andCondition += dbFieldName + " " + operatore + " ?";
					} else {
						// Date inputs are bound as text and converted by to_date, with the
						// configured format placed verbatim in the query.
						andCondition += dbFieldName + " " + operatore + " to_date(?, '" + input.getFieldFormatDate() + "')";
					}
				}
				
				if (isInCondition) {
					andCondition += ")";
				}
			}
		}
		return andCondition;
	}

	/**
	 * Genera la parte della query dovuta alle restrizioni sui ruoli utente
	 * 
	 * @param report
	 *            bean contenente i dati del report
	 * @param ut
	 *            utente loggato
	 * @param isFirstCondition
	 *            indica se è la prima condizione AND da inserire
	 * @return stringa della condizione AND relativa ai ruoli dell'utente
	 * @throws BusinessException
	 */
	private String generateUserConditions(ReportBean report, Utente ut, boolean isFirstCondition) throws BusinessException {
		String andUserCond = "";
		String abiField = "";
		String codHostField = "";
		String codFornField = "";

		if (ut == null) {
			throw new BusinessException("Utente nullo, impossibile generare condizioni sql su utente");
		}
		if (report == null) {
			throw new BusinessException("Report nullo, impossibile generare condizioni sql su utente");
		}

		abiField = report.getAbiFieldFilter();
		codHostField = report.getCodHostFieldFilter();
		codFornField = report.getCodFornitoreFieldFilter();

		// vengono inserite ABI
		if (StringUtil.isNotEmpty(abiField) && ut.getAbis() != null && ut.getAbis().length > 0) {
			// filtro abi
			if (isFirstCondition) {
				andUserCond += " where " + abiField + " IN (";
				isFirstCondition = false;
			} else {
				andUserCond += " and " + abiField + " IN (";
			}
			boolean firstValue = true;
			// One "?" is written per ABI of the user, in the array order used again when binding.
			for (String singoloAbi : ut.getAbis()) {
				if (firstValue) {
					andUserCond += " ? ";
					firstValue = false;
				} else {
					andUserCond += " , ? ";
				}
			}
			andUserCond += ")";
		}

		// inseriamo codhost se presente sul db
		if (StringUtil.isNotEmpty(codHostField) && StringUtil.isNotEmpty(ut.getOperatore().getAtmCodHost())) {
			// ut.getOperatore() is dereferenced here and below, so a user without an operator ends
			// in an exception.
			if (isFirstCondition) {
				andUserCond += " where " + codHostField + " = ? ";
				isFirstCondition = false;
			} else {
				andUserCond += " and " + codHostField + " = ? ";
			}
		}

		// inseriamo il codice fornitore se presente nel db
		if (StringUtil.isNotEmpty(codFornField) && ut.getOperatore().getAnFornitore() != null) {
			// isFirstCondition is local. The caller decides about later conditions from whether
			// the returned string is empty.
			if (isFirstCondition) {
				andUserCond += " where " + codFornField + " = ? ";
			} else {
				andUserCond += " and " + codFornField + " = ? ";
			}
		}

		return andUserCond;
	}

	/**
	 * Imposta i dati necessari sul prepared statement. La fase di setting
	 * prevede prima i parametri di input e i valori, successivamente i parametri
	 * relativi all'utente
	 * 
	 * @param ps
	 *            istanza del preparedStatements
	 * @param elencoInputValue
	 *            elenco degli input semplici
	 * @param ut
	 *            utente loggato
	 * @throws BusinessException
	 * @throws SQLException
	 */
	public void setInputOnPrepStatement(PreparedStatement ps, HashMap<XmlInputField, String> elencoInputValue, Utente ut) throws BusinessException, SQLException {
		setInputOnPrepStatement(ps, elencoInputValue, ut, null);
	}

	private void setInputOnPrepStatement(PreparedStatement ps, HashMap<XmlInputField, String> elencoInputValue, Utente ut, ReportBean report) throws BusinessException, SQLException {
		logger.info("Inizio setting input su prepared statement");
		// JDBC parameter indexes start at 1. x advances once per bound value, so after the last
		// value it must have passed exactly as many values as there are "?" in the query.
		int x = 1;
		String completeValue = "";
		String[] valori = null;
		String initHour = " 00:00:00";
		String endHour = " 23:59:59";
		if (ps == null) {
			throw new BusinessException("Impossibile risalire al prepared statement");
		}

		if (ut == null) {
			throw new BusinessException("Impossibile risalire all'utente");
		}
		try {
			if (elencoInputValue != null) {
				// POPOLAMENTO DEI CAMPI VALUE
				for (Map.Entry<XmlInputField, String> entry : elencoInputValue.entrySet()) {
					XmlInputField input = entry.getKey();
					String value = entry.getValue();
					// This is the same skip rule getSingleAndCondition uses. A null field or an
					// empty value wrote no placeholder, so nothing is bound for it.
					if (input != null && StringUtil.isNotEmpty(value)) {
						if (input.getFieldType().equals(selectMultipleFieldType)) {
							// Splitting on commas mirrors the join in
							// getSingleParamValueFromRequest. A single selected value that
							// contains a comma is therefore bound as several values, and the query
							// holds one "?" per piece.
							valori = value.split(",");
							for (String singoloValore : valori) {
								ps.setString(x, formatValue(singoloValore, input.getFieldQueryOperatore()));
								x++;
							}
						} else if (input.getFieldClasses().contains(classDateInizio) && !StringUtil.isEmpty(input.getFieldFormatDate())) {
							completeValue = value;
							if (!value.contains(initHour)) {
								completeValue = value + initHour;
							}
							ps.setString(x, formatValue(completeValue, input.getFieldQueryOperatore()));
							x++;
						} else if (input.getFieldClasses().contains(classDateFine) && !StringUtil.isEmpty(input.getFieldFormatDate())) {
							completeValue = value;
							if (!value.contains(endHour)) {
								completeValue = value + endHour;
							}
							ps.setString(x, formatValue(completeValue, input.getFieldQueryOperatore()));
							x++;
						} else {
							ps.setString(x, formatValue(value, input.getFieldQueryOperatore()));
							x++;
						}
					}
				}
			}
			// vengono inseriti gli ABI legati all'utente
			if (ut.getAbis() != null && (report == null || StringUtil.isNotEmpty(report.getAbiFieldFilter()))) {
				// The user's ABIs, host code and supplier code are bound after the input values,
				// in the order generateUserConditions writes their placeholders.
				String[] abis = ut.getAbis();
				for (String abi : abis) {
					ps.setString(x, abi);
					x++;
				}
			}
			// viene inserito il codice host se presente
			if ((report == null || StringUtil.isNotEmpty(report.getCodHostFieldFilter())) && StringUtil.isNotEmpty(ut.getOperatore().getAtmCodHost())) {
				ps.setString(x, ut.getOperatore().getAtmCodHost());
				x++;
			}
			// viene inserito il codice fornitore se presente
			if ((report == null || StringUtil.isNotEmpty(report.getCodFornitoreFieldFilter())) && ut.getOperatore().getAnFornitore() != null) {
				ps.setString(x, ut.getOperatore().getAnFornitore().getCodFornitore());
				x++;
			}
		} catch (Exception exc) {
			String messaggio = "Problemi durante il setting dei valori di input";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		}

		logger.info("Fine setting input su prepared statement");
	}

	private String formatValue(String value, String operatoreQuery) throws BusinessException {
		if (StringUtil.isEmpty(operatoreQuery)) {
			throw new BusinessException("Impossibile risalire al tipo di operatore previsto per la query");
		}
		// LIKE, in any case, wraps the value for a substring match, so "abc" becomes "%abc%".
		// Other operators pass the value unchanged.
		if (operatoreQuery.equalsIgnoreCase("LIKE")) {
			value = "%" + value + "%";
		}
		return value;
	}

	/**
	 * Genera un oggetto reportBuilder contenente l'output da stampare su
	 * stringa di un csv
	 * 
	 * @param res
	 *            resultset contenente l'elenco di righe del report
	 * @param elencoParamsOutput
	 *            elenco degli output <reportOutputParam>
	 * @return oggetto ReportBuilder che rappresenta il csv
	 * @throws BusinessException
	 */
	public ReportBuilder generaReportOutput(ResultSet res, List<XmlOutputField> elencoParamsOutput, HttpServletRequest request, boolean isCapoGruppo) throws BusinessException {
		ReportBuilder report = new ReportBuilder();
		String[] headers;
		String valoreOutput = "";
		try {
			ReportBl repBl = new ReportBl();
			if (elencoParamsOutput == null) {
				throw new BusinessException("Nessun parametro di output configurato");
			}

			// intestazione del file csv
			headers = getReportHeader(elencoParamsOutput);
			// Headers are added only when isCapoGruppo is true; otherwise the builder holds rows
			// only.
			if (isCapoGruppo) {
				report.addHeaders(headers);
			}

			// ciclo sui risultati per popolare il report
			if (res != null) {
				while (res.next()) {
					for (XmlOutputField output : elencoParamsOutput) {
						boolean needEscape = false;
						boolean needFormatDate = false;
						boolean needCallJavaProc = false;

						// getVisible() is called on the value, so it must be non-null for every
						// output field. A visible output with no db field name adds an empty
						// column.
						if (output.getVisible().equals("S")) {

							if ("S".equals(output.getNeedEscape())) {
								needEscape = true;
							}
							if (StringUtil.isNotEmpty(output.getFormatDate())) {
								needFormatDate = true;
							}
							if (StringUtil.isNotEmpty(output.getJavaProcedure())) {
								needCallJavaProc = true;
							}
							if (StringUtil.isNotEmpty(output.getDbFieldName())) {
								// A null or empty db value becomes an empty column. Other values
								// pass through formatField and are upper-cased.
								if (StringUtil.isNotEmpty(res.getString(output.getDbFieldName()))) {

									valoreOutput = res.getString(output.getDbFieldName());
									valoreOutput = formatField(valoreOutput, output, res, request);
									report.addColumn(valoreOutput.toUpperCase());
								} else {
									report.addColumn("");
								}
							} else {
								report.addColumn("");
							}
						}
					}
					report.addRow();
				}
			}
		} catch (BusinessException exc) {
			String messaggio = exc.getMessage();
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		} catch (Exception exc) {
			String messaggio = "Errore generico durante la generazione del report";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		} finally {
			// chiusura del ResultSet
			if (res != null) {
				try {
					res.close();
				} catch (SQLException e) {
					logger.error("errore in finally " + e.getMessage());
				}
			}
		}

		return report;
	}

	/**
	 * Genera un oggetto reportBuilder contenente l'output da stampare su
	 * stringa di un csv a partire da un elenco di operazioni
	 * 
	 * @param operazioni
	 *            elenco delle operazioni che formano le righe del report
	 * @param elencoParamsOutput
	 *            elenco degli output <reportOutputParam>
	 * @return oggetto ReportBuilder che rappresenta il csv
	 * @throws BusinessException
	 */
	public ReportBuilder generaReportOutput(ArrayList<Operazione> operazioni, List<XmlOutputField> elencoParamsOutput, HttpServletRequest request) throws BusinessException {
		ReportBuilder report = new ReportBuilder();
		String[] headers;
		String valoreOutput = "";

		try {
			if (elencoParamsOutput == null) {
				throw new BusinessException("Nessun parametro di output configurato");
			}

			// intestazione del file csv
			headers = getReportHeader(elencoParamsOutput);
			report.addHeaders(headers);

			// ciclo sui risultati per popolare il report
			if (operazioni != null) {
				for (Operazione operazione : operazioni) {
					ElencoOperazioni elencoOp = operazione.getContent();
					for (XmlOutputField output : elencoParamsOutput) {
						if (output.getVisible().equals("S")) {
							if (StringUtil.isNotEmpty(output.getDbFieldName())) {
								boolean fieldFound = false;
								// il campo dell'operazione viene cercato per nome tramite reflection
								for (Field field : elencoOp.getClass().getDeclaredFields()) {
									if (field.getName().equals(output.getDbFieldName())) {
										field.setAccessible(true);
										Object fieldVal = field.get(elencoOp);
										if (fieldVal != null && StringUtil.isNotEmpty(fieldVal.toString())) {
											valoreOutput = fieldVal.toString();
											// res is null on this path, so formatDate is never
											// applied here, while escaping and javaProcedure still
											// are.
											valoreOutput = formatField(valoreOutput, output, null, request);
											report.addColumn(valoreOutput.toUpperCase());
										} else {
											report.addColumn("");
										}
										fieldFound = true;
										break;
									}
								}
								if (!fieldFound) {
									report.addColumn("");
								}
							} else {
								report.addColumn("");
							}
						}
					}
					report.addRow();
				}
			}
		} catch (BusinessException exc) {
			String messaggio = exc.getMessage();
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		} catch (Exception exc) {
			String messaggio = "Errore generico durante la generazione del report";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		}

		return report;
	}

	/**
	 * Applica al valore di output escape, formattazione della data e
	 * l'eventuale procedura java configurata (classe:metodo)
	 */
	private String formatField(String valoreOutput, XmlOutputField output, ResultSet res, HttpServletRequest request) throws SQLException, BusinessException {
		ReportBl repBl = new ReportBl();

		boolean needEscape = false;
		boolean needFormatDate = false;
		boolean needCallJavaProc = false;
		boolean needAddReqJavaProc = false;

		if ("S".equals(output.getNeedEscape())) {
			needEscape = true;
		}
		if (StringUtil.isNotEmpty(output.getFormatDate())) {
			needFormatDate = true;
		}
		if (StringUtil.isNotEmpty(output.getJavaProcedure())) {
			needCallJavaProc = true;
		}
		if (StringUtil.isNotEmpty(output.getAddReqJavaProcedure()) && output.getAddReqJavaProcedure().equals("S")) {
			needAddReqJavaProc = true;
		}

		// Escaping and date formatting exclude each other, and escaping wins. Date formatting
		// rereads the column as a date from res and discards the string value.
		if (needEscape) {
			valoreOutput = repBl.escapeQuotesAndSemicolon(valoreOutput);
			valoreOutput = repBl.escapeNewLine(valoreOutput);
		} else if (needFormatDate && res != null) {
			SimpleDateFormat fmt = new SimpleDateFormat(output.getFormatDate());
			Date data = res.getDate(output.getDbFieldName());
			valoreOutput = fmt.format(data);
		}
		if (needCallJavaProc) {
			String classeMetodo = output.getJavaProcedure();
			try {
				// javaProcedure has the form "class:method". The class needs a no-arg constructor
				// and must itself declare the method, which takes a String (plus
				// HttpServletRequest when addReqJavaProcedure is "S") and returns a String. Any
				// failure, including one thrown inside the method, is reported as a format error.
				String[] arrClasseMetodo = classeMetodo.split(":");
				Class<?> c = Class.forName(arrClasseMetodo[0]);
				Object obj = c.newInstance();
				if (needAddReqJavaProc) {
					Method method = c.getDeclaredMethod(arrClasseMetodo[1], String.class, HttpServletRequest.class);
					valoreOutput = (String) method.invoke(obj, valoreOutput, request);
				} else {
					Method method = c.getDeclaredMethod(arrClasseMetodo[1], String.class);
					valoreOutput = (String) method.invoke(obj, valoreOutput);
				}
			} catch (Exception exc) {
				logger.fatal("Impossibile risalire alla procedura java da invocare", exc);
				throw new BusinessException("tag <javaProcedure> non nel formato classe:metodo");
			}
		}
		return valoreOutput;
	}

	/**
	 * Ricava l'header del csv
	 * 
	 * @param elencoParamsOutput
	 *            elenco degli output <reportOutputParam>
	 * @return array di stringhe rappresentante 'header
	 */
	private String[] getReportHeader(List<XmlOutputField> elencoParamsOutput) {
		List<String> headers = new ArrayList<String>();
		if (elencoParamsOutput != null) {
			for (XmlOutputField output : elencoParamsOutput) {
				// This uses the same visibility rule as the rows, so header labels line up with
				// the visible columns.
				if (output.getVisible().equals("S")) {
					headers.add(output.getReportLabel().toUpperCase()); // report
																		// label
																		// in
																		// maiuscolo
				}
			}
		}
		return headers.toArray(new String[0]);
	}

	/**
	 * Genera parte la query custom associata al singolo report. In particolare
	 * viene istanziata la classe che si occuperà di restituire una stringa
	 * contenente le condizioni in AND da aggiungere alla query generata. La
	 * valorizzazione di queste condizioni è interna al generatore.
	 * 
	 * @param report
	 *            bean contenente le info del report
	 * @param request
	 *            request corrente
	 * @param ut
	 *            utente loggato
	 * @return stringa contenente il pezzo di query da appendere alla query
	 *         globale
	 * @throws BusinessException
	 */
	public String generateCustomQuery(ReportBean report, HttpServletRequest request, Utente ut) throws BusinessException {
		String queryRitornata = "";
		try {
			// report is dereferenced before any null check, so a null report ends in the generic
			// BusinessException.
			if (StringUtil.isNotEmpty(report.getQueryCustom())) {
				String className = report.getQueryCustom();
				// queryCustom holds a simple class name, resolved inside the querycustomgenerators
				// package.
				className = standardClassPathQueryCustomGenerators + "." + className;

				Class<?> c = Class.forName(className);
				Object obj = c.newInstance();
				// The second parameter type is the runtime class of ut. The generator must declare
				// generateQuery with exactly that class, not a superclass of it.
				Method method = c.getDeclaredMethod(standardMethodNameQueryCustomGenerators, Class.forName("javax.servlet.http.HttpServletRequest"), ut.getClass());
				queryRitornata = (String) method.invoke(obj, request, ut);
			}
		} catch (Exception exc) {
			logger.fatal("Impossibile istanziare classe per generazione query custom", exc);
			throw new BusinessException("Impossibile generare query custom");
		}
		return queryRitornata;
	}

	/**
	 * Verifica che l'utente sia abilitato al recupero del report
	 * 
	 * @param report
	 *            bean con i dati del report
	 * @param ut
	 *            utente loggato
	 * @return boolean TRUE se l'utente è abilitato all'accesso, false
	 *         altrimenti
	 * @throws AclException
	 * @throws InfrastructureException
	 */
	public boolean checkPermissionReportGen(ReportBean report, Utente ut, String operazione) throws AclException, InfrastructureException {
		String strutsAction = "";
		Acl acl = null;
		if (report == null) {
			throw new AclException("Utente non autorizzato");
		}
		acl = new Acl();

		// A null report is refused. Otherwise Acl decides on the report's struts action and the
		// given operation.
		return acl.checkPermission(ut, report.getStrutsAction(), operazione);

	}

	/**
	 * Genera il report richiesto e restituisce l'oggetto <reportBuilder>
	 * contenente i dati da stampare su csv
	 * 
	 * @param report
	 *            bean del report
	 * @param request
	 *            request relativa a quella <struts action> per il report
	 * @param ut
	 *            utente loggato
	 * @return un oggetto reportBuilder contenete i dati da stampare sul file csv
	 * @throws BusinessException
	 */
	public ReportBuilder generateSingleReport(ReportBean report, HttpServletRequest request, Utente ut, boolean isCapoGruppo) throws BusinessException, Exception {
		ReportBuilder rb = null;
		ResultSet rs = null;
		PreparedStatement ps = null;
		HashMap<XmlInputField, String> paramsInput = null;
		String queryCustomAggiuntiva = "";
		String query = "";
		try {
			// Recupero i parametri dalla request: l'utility di recupero
			// dei campi della request logica la legge in base alla tipologia di
			// campo
			logger.info("Recupero parametri di input");
			paramsInput = ottieniParamInputDaRequest(report, request);
			logger.info("Fine recupero parametri di input");

			// Calssi custom generatrici:
			// generazione della query custom
			logger.info("Genero pezzo di query custom");
			// The custom fragment is produced first because generateQueryAndExecute appends it
			// after the user conditions.
			queryCustomAggiuntiva = generateCustomQuery(report, request, ut);
			logger.info("Fine generazione pezzo di query custom");

			// Costruzione query
			logger.info("Costruisco query generata e inferisco");
			query = generateQueryAndExecute(paramsInput, queryCustomAggiuntiva, report, ut);
			logger.info("Fine costruzione query generata e inferenza");

			// Creazione prepared statement e
			// POPOLAMENTO DEI CAMPI VALUE e dei campi collegati all'utente loggato
			ps = HibernateSessionFactory.getSession().connection().prepareStatement(query);
			setInputOnPrepStatement(ps, paramsInput, ut, report);

			// eseguo la query sul prepared statement
			rs = ps.executeQuery();

			// Genero il report costruendo la struttura dati in accordo con gli specifici campi di output
			logger.info("Genero report csv");
			rb = generaReportOutput(rs, report.getCampiOutput(), request, isCapoGruppo);
			logger.info("Fine generazione report csv");
		} catch (BusinessException be) {
			logger.fatal("Impossibile procedere con la generazione del report. Errore: " + be.getMessage(), be);
			throw be;
		} catch (Exception exc) {
			logger.fatal("Impossibile procedere con la generazione del report", exc);
			throw exc;
		} finally {
			if (rs != null) {
				rs.close();
				logger.info("ResultSet chiuso");
			}
			if (ps != null) {
				ps.close();
				logger.info("PreparedStatement chiuso");
			}
		}

		return rb;
	}

	/**
	 * Genera il report richiesto e restituisce l'oggetto <reportBuilder>
	 * contenente i dati da stampare su csv, senza chiamata al db
	 * 
	 * @param report
	 *            bean del report
	 * @param request
	 *            request relativa a quella <struts action> per il report
	 * @param ut
	 *            utente loggato
	 * @param operazioni
	 *            elenco delle operazioni da riportare nel report
	 * @return un oggetto reportBuilder contenete i dati da stampare sul file csv
	 * @throws BusinessException
	 * @throws Exception 
	 */
	public ReportBuilder generateSingleReport(ReportBean report, HttpServletRequest request, Utente ut, ArrayList<Operazione> operazioni) throws BusinessException, Exception {
		ReportBuilder rb = null;

		try {
			// Genero il report costruendo la struttura dati in accordo con gli specifici campi di output
			logger.info("Genero report csv senza chiamata al db");
			// There is no database access here. Rows come from the Operazione list, and headers
			// are always written.
			rb = generaReportOutput(operazioni, report.getCampiOutput(), request);
			logger.info("Fine generazione report csv senza chiamata al db");
		} catch (BusinessException be) {
			logger.fatal("Impossibile procedere con la generazione del report. Errore: " + be.getMessage(), be);
			throw be;
		} catch (Exception exc) {
			logger.fatal("Impossibile procedere con la generazione del report", exc);
			throw exc;
		} 

		return rb;
	}

}
