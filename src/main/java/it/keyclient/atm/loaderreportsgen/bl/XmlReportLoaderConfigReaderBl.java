/*
 * Builds report and loader beans from XML configuration: a per-report file chosen by id, and one
 * shared config file that lists loader procedures. Both entry points parse the file with
 * XmlParserBl, pick root nodes with an XPath query, then walk the direct children, comparing each
 * element name with the static tag constants and copying its raw text content into the matching
 * setter. Input and output field lists are built by recuperaCampiInput and recuperaCampiOutput,
 * which build each field through getSingleInputField and getSingleOutputField. Failures are logged
 * and rethrown as BusinessException. Elements with unknown names, and whitespace text nodes, are
 * skipped.
 */
package it.keyclient.atm.loaderreportsgen.bl;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.loaderreportsgen.beans.LoaderDataBean;
import it.keyclient.atm.loaderreportsgen.beans.ReportBean;
import it.keyclient.atm.loaderreportsgen.beans.XmlAutocompleteField;
import it.keyclient.atm.loaderreportsgen.beans.XmlInput;
import it.keyclient.atm.loaderreportsgen.beans.XmlInputField;
import it.keyclient.atm.loaderreportsgen.beans.XmlOutputField;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


/**
 * Keeps no per-instance state, so one instance can serve any number of reads; every call parses
 * its file again from disk.
 */
public class XmlReportLoaderConfigReaderBl {

    /**
     * Static and shared by every instance; it uses the package-wide "it.keyclient.atm" category
     * rather than a per-class logger.
     */
    public static Logger logger = Logger.getLogger("it.keyclient.atm");

    /**
     * The tag constants are compared with Node.getNodeName(), so each must equal the element name
     * exactly, case included. They are public static and not final, so a value assigned from
     * anywhere changes parsing for every instance.
     */
    public static String tagIdLoader = "id";
    public static String tagNameLoader = "name";
    public static String tagDescrLoader = "description";
    public static String tagDbProcLoader = "dbProcedure";
    public static String tagInputFieldsParent = "inputFields";
    public static String tagSingleInputField = "input";
    public static String tagInputFieldName = "fieldName";
    public static String tagInputFieldDescr = "fieldDescr";
    public static String tagInputFieldType = "type";
    public static String tagInputFieldClasses = "classes";
    public static String tagInputFieldSize = "size";
    public static String tagInputFieldJavaProc = "javaProcedure";
    public static String tagInputFieldAddReqJavaProc = "addRequestToJavaProcedure";
    public static String tagInputFieldVisible = "visible";
    public static String tagInputFieldReadOnly = "readonly";
    public static String tagInputFieldSendParam = "sendInput";    
    public static String tagInputFieldDbFieldName = "dbFieldName";    
    public static String tagInputFieldQueryOperator = "queryOperator";
    public static String tagInputFieldFormatDate = "formatDate";
    public static String tagInputFieldFirstOpValue = "firstOpValue";
    public static String tagInputFieldDefaultValue = "defaultValue";
    public static String tagAutocompleteField = "autocomplete";
    public static String tagAutocompleteJavascript = "javascript";
    public static String tagLabelField = "label";
    public static String tagDbView = "dbView";
    public static String tagOutputFieldsParent = "outputFields";
    public static String tagSingleOutputField = "output";
    public static String tagReportLabel = "reportLabel";
    public static String tagAbiFieldFilter = "abiFieldFilter";
    public static String tagCodHostFieldFilter = "codHostFieldFilter";
    public static String tagCodFornFieldFilter = "codFornitoreFieldFilter";
    public static String tagNeedEscape = "needEscape";
    public static String tagDestFilePrefix = "destFilePrefix";
    public static String tagOrderByClause = "orderBy";
    public static String tagQueryCustom = "queryCustom";    
    public static String tagStrutsAction = "strutsAction";    
    
    
    
    /**
     * recupera report
     *
     * @return report
     */
    public ReportBean recuperaReport(String idReport) throws BusinessException {
        // Any BusinessException raised inside this try, including the ones thrown just below, is
        // caught at the end and rethrown with an "id ..." prefix, so callers see the original
        // message wrapped once more.
        try {
            ReportBean report = new ReportBean();
            
            // Rejects an empty id before any file-system access; StringUtil.isEmpty is expected to
            // cover null as well.
            if (StringUtil.isEmpty(idReport)) {
                throw new BusinessException("Impossibile caricare report, id nullo");
            }
            
            // Both paths are canonicalized, so ".." segments and symbolic links in idReport are
            // resolved before the containment check. Example: with a reports directory of
            // /cfg/reports/ and id "../other", the file resolves to /cfg/other.xml and fails the
            // prefix test.
            File reportDir = new File(AppConfig.DIRECTORY_CONFIG_REPORTS).getCanonicalFile();
            // Joining the path by string concatenation assumes DIRECTORY_CONFIG_REPORTS ends with
            // a separator. Otherwise "reports" plus "abc.xml" becomes "reportsabc.xml", which lies
            // outside the directory and is rejected below.
            File reportFile = new File(AppConfig.DIRECTORY_CONFIG_REPORTS + idReport + ".xml").getCanonicalFile();
            String reportDirPath = reportDir.getPath();
            // The trailing separator keeps a sibling directory from passing the prefix test:
            // /cfg/reports2/x.xml starts with "/cfg/reports" but not with "/cfg/reports/".
            if (!reportDirPath.endsWith(File.separator)) {
                reportDirPath = reportDirPath + File.separator;
            }
            if (!reportFile.getPath().startsWith(reportDirPath)) {
                throw new BusinessException("Impossibile caricare report, id non valido");
            }
            
            // The parser receives the canonical file as a file: URI string, not as a plain path.
            String filePath = reportFile.toURI().toString();
            XmlParserBl xmlBl = new XmlParserBl();
            
            Document doc;
            
            // A read or parse failure is logged here with its cause. The BusinessException thrown
            // here is then wrapped again by the outer catch, so the final message carries both the
            // path and the report id.
            try {
                doc = xmlBl.readFile(filePath);
            } catch (Exception exc) {
                String message = "Impossibile leggere file di configurazione nel path " + filePath;
                logger.fatal(message, exc);
                throw new BusinessException(message);
            }
            
            String xPathQuery = "";
            
            // A relative XPath evaluated against the document selects the root element only if it
            // is named "report". Only the first match (item(0)) is used.
            xPathQuery = "report";
            
            NodeList listaNodiPadri = xmlBl.executeNodesetQuery(xPathQuery, doc);
            if (listaNodiPadri != null)
            {
                Node nodoPadre = listaNodiPadri.item(0);
                
                if (nodoPadre != null) {
                    // Only direct children of the report element are examined. Text and comment
                    // nodes have names such as "#text", so they match no tag and are skipped.
                    NodeList listaNodi = nodoPadre.getChildNodes();
                    for (int i = 0; i < listaNodi.getLength(); i++) {
                        Node nodo = listaNodi.item(i);
                        if (nodo != null) {
                            
                            // If a tag appears more than once, the last occurrence wins, because
                            // each match calls the setter again. A repeated inputFields or
                            // outputFields block likewise replaces the earlier list instead of
                            // adding to it.
                            if (tagIdLoader.equals(nodo.getNodeName())) {
                                report.setReportId(nodo.getTextContent());
                            } else if (tagLabelField.equals(nodo.getNodeName())) {
                                report.setReportLabel(nodo.getTextContent());
                            } else if (tagDescrLoader.equals(nodo.getNodeName())) {
                                report.setReportDesc(nodo.getTextContent());
                            } else if (tagDbView.equals(nodo.getNodeName())) {
                                report.setReportDbView(nodo.getTextContent());
                            } else if (tagDestFilePrefix.equals(nodo.getNodeName())) {
                                report.setDestFilePrefix(nodo.getTextContent());
                            } else if (tagAbiFieldFilter.equals(nodo.getNodeName())) {
                                report.setAbiFieldFilter(nodo.getTextContent());
                            } else if (tagCodHostFieldFilter.equals(nodo.getNodeName())) {
                                report.setCodHostFieldFilter(nodo.getTextContent());
                            } else if (tagCodFornFieldFilter.equals(nodo.getNodeName())) {
                                report.setCodFornitoreFieldFilter(nodo.getTextContent());
                            } else if (tagOrderByClause.equals(nodo.getNodeName())) {
                                report.setOrderBy(nodo.getTextContent());
                            } else if (tagQueryCustom.equals(nodo.getNodeName())) {
                                report.setQueryCustom(nodo.getTextContent());
                            } else if (tagStrutsAction.equals(nodo.getNodeName())) {
                                report.setStrutsAction(nodo.getTextContent());
                            } else if (tagInputFieldsParent.equals(nodo.getNodeName())) {
                                NodeList nodiFigliInput = nodo.getChildNodes();
                                if (nodiFigliInput != null) {
                                    List<XmlInput> listaCampiInput = recuperaCampiInput(nodiFigliInput);
                                    report.setCampiInput(listaCampiInput);
                                }
                            } else if (tagOutputFieldsParent.equals(nodo.getNodeName())) {
                                NodeList nodiFigliOutput = nodo.getChildNodes();
                                if (nodiFigliOutput != null) {
                                    List<XmlOutputField> listaCampiOutput = recuperaCampiOutput(nodiFigliOutput);
                                    report.setCampiOutput(listaCampiOutput);
                                }
                            }
                        }
                    }
                }
            }
            return report;
        } catch (BusinessException be) {
            logger.fatal("Impossibile recuperare report con id " + idReport + ". Errore: " + be.getMessage(),be);
            throw new BusinessException("Impossibile recuperare report con id " + idReport + ". Errore: " + be.getMessage());
        } catch (Exception exc) {
            logger.fatal("Impossibile recuperare report con id " + idReport + ", errore generico.");
            throw new BusinessException("Impossibile recuperare report con id " + idReport + ", errore generico.");
        }
    }
    
    /**
     * recupera lista tipi di loader disponibili
     *
     * @return lista loader
     */
    public List<LoaderDataBean> recuperaTipiLoader(boolean isAdmin) throws BusinessException {
        // Returns the procedures in document order. When none match the query, the result is an
        // empty list, not null.
        List<LoaderDataBean> listaTipiLoader = new ArrayList<LoaderDataBean>();
        try {
            // All loaders come from one shared file, CONFIG_DIRECTORY + "/" + XML_CONFIG_FILENAME,
            // read again on every call.
            String filePath = new File(AppConfig.CONFIG_DIRECTORY + "/" + AppConfig.XML_CONFIG_FILENAME).toURI().toString();
            XmlParserBl xmlBl = new XmlParserBl();
            
            Document doc = xmlBl.readFile(filePath);
            
            String xPathQuery = "";
            
            // Non-admin callers get only procedure elements that have no admin attribute at all,
            // whatever its value. A procedure written as admin="false" is still hidden from them,
            // while admins get every procedure.
            if (isAdmin) {
                xPathQuery = "config/loader/procedures/procedure";
            } else {
                xPathQuery = "config/loader/procedures/procedure[not(@admin)]";
            }
            
            NodeList listaNodi = xmlBl.executeNodesetQuery(xPathQuery, doc);
            if (listaNodi != null) {
                for (int i = 0; i < listaNodi.getLength(); i++) {
                    Node nodo = listaNodi.item(i);
                    if (nodo != null) {
                        LoaderDataBean loader = new LoaderDataBean();
                        
                        // Loader beans reuse the "id" and "description" tag names that the report
                        // reader also uses. Here they fill the loader id and description, together
                        // with name, dbProcedure and the nested inputFields.
                        NodeList listaFigli = nodo.getChildNodes();
                        if (listaFigli != null) {
                            for (int k = 0; k < listaFigli.getLength(); k++) {
                                Node nodoFiglio = listaFigli.item(k);
                                
                                if (nodoFiglio != null) {
                                    if (tagIdLoader.equals(nodoFiglio.getNodeName())) {
                                        loader.setIdLoader(nodoFiglio.getTextContent());
                                    } else if (tagNameLoader.equals(nodoFiglio.getNodeName())) {
                                        loader.setNomeLoader(nodoFiglio.getTextContent());
                                    } else if (tagDescrLoader.equals(nodoFiglio.getNodeName())) {
                                        loader.setDescrLoader(nodoFiglio.getTextContent());
                                    } else if (tagDbProcLoader.equals(nodoFiglio.getNodeName())) {
                                        loader.setDbProcedure(nodoFiglio.getTextContent());
                                    } else if (tagInputFieldsParent.equals(nodoFiglio.getNodeName())) {
                                        
                                        NodeList nodiFigliCampiInputAutocomp = nodoFiglio.getChildNodes();
                                        if (nodiFigliCampiInputAutocomp != null) {
                                            List<XmlInput> listaCampiInput = recuperaCampiInput(nodiFigliCampiInputAutocomp);
                                            loader.setCampiInput(listaCampiInput);
                                        }
                                        
                                    }
                                }
                            }
                            // A loader is added only when its child list is non-null, so a
                            // procedure with no recognised children still yields a bean with unset
                            // fields.
                            listaTipiLoader.add(loader);
                        }
                        
                    }
                }
            }
            
            return listaTipiLoader;
        } catch (Exception exc) {
            logger.fatal("Impossibile risalire ai tipi di loader configurati",exc);
            throw new BusinessException("Impossibile risalire ai tipi di loader configurati");
        }
    }
    
    /**
     * recupera campi di output
     *
     * @return lista campi output
     */
    public List<XmlOutputField> recuperaCampiOutput(NodeList elencoNodi) throws BusinessException {
        // Only elements named "output" produce entries, in document order. Other siblings are
        // skipped, and a null or empty node list gives an empty result.
        List<XmlOutputField> listaOutputField = new ArrayList<XmlOutputField>();
        try {
            
            if (elencoNodi != null) {
                for (int i = 0; i < elencoNodi.getLength(); i++) {
                    Node nodo = elencoNodi.item(i);
                    
                    if (nodo != null) {
                        if (tagSingleOutputField.equals(nodo.getNodeName())) {
                            // The freshly constructed bean is immediately replaced by the one that
                            // getSingleOutputField builds; only the returned instance reaches the
                            // list.
                            XmlOutputField outputField = new XmlOutputField();
                            outputField = getSingleOutputField(nodo);
                            listaOutputField.add(outputField);
                        }
                    }
                }
            }
        } catch (Exception exc) {
            // Wraps every failure, including the null-node BusinessException from
            // getSingleOutputField, in a generic message; the original exception is logged but not
            // attached.
            logger.fatal("Impossibile risalire ai campi di output (tag <output>) per uno specifico loader", exc);
            throw new BusinessException("Impossibile risalire ai campi di output (tag <output>) per uno specifico loader");
        }
        return listaOutputField;
    }
    
    /**
     * recupera campi di input
     *
     * @return lista campi input
     */
    public List<XmlInput> recuperaCampiInput(NodeList elencoNodi) throws BusinessException {
        // The result mixes two kinds of entry, both typed as XmlInput: an XmlInputField for each
        // "input" element and an XmlAutocompleteField for each "autocomplete" element, kept in
        // document order.
        List<XmlInput> listaInputField = new ArrayList<XmlInput>();
        try {
            if (elencoNodi != null) {
                for (int i = 0; i < elencoNodi.getLength(); i++) {
                    Node nodo = elencoNodi.item(i);
                    
                    if (nodo != null) {
                        if (tagSingleInputField.equals(nodo.getNodeName())) {
                            XmlInputField inputField = new XmlInputField();
                            inputField = getSingleInputField(nodo);
                            listaInputField.add(inputField);
                        } else if (tagAutocompleteField.equals(nodo.getNodeName())) {
                            XmlAutocompleteField autoCompField = new XmlAutocompleteField();
                            
                            // Inside an autocomplete element, every nested "input" becomes one
                            // parameter, appended in order. The nested "javascript" element sets
                            // the function; if it repeats, the last one is kept.
                            NodeList nodiFigli = nodo.getChildNodes();
                            for (int k = 0; k < nodiFigli.getLength(); k++) {
                                Node nodoFiglio = nodiFigli.item(k);
                                
                                if (nodoFiglio != null) {
                                    if (tagSingleInputField.equals(nodoFiglio.getNodeName())) {
                                        XmlInputField inputField = new XmlInputField();
                                        inputField = getSingleInputField(nodoFiglio);
                                        // Relies on getParams() returning a non-null, modifiable
                                        // list on a new XmlAutocompleteField. Otherwise the
                                        // exception falls into the catch below and the whole input
                                        // list is lost.
                                        autoCompField.getParams().add(inputField);
                                    } else if (tagAutocompleteJavascript.equals(nodoFiglio.getNodeName())) {
                                        autoCompField.setJavascriptFunc(nodoFiglio.getTextContent());
                                    }
                                }
                            }
                            // The autocomplete entry is added even when it has no parameters and
                            // no javascript child.
                            listaInputField.add(autoCompField);
                        }
                    }
                }
            }
        } catch (Exception exc) {
            logger.fatal("Impossibile risalire ai campi di input (tag <input>) per uno specifico loader", exc);
            throw new BusinessException("Impossibile risalire ai campi di input (tag <input>) per uno specifico loader");
        }
        
        return listaInputField;
    }
    
    
    /**
     * Builds one output column from the child elements dbFieldName, reportLabel, needEscape,
     * formatDate, javaProcedure, addRequestToJavaProcedure and visible. Values are stored as raw
     * strings, surrounding whitespace included, and no flag is converted or checked here. A null
     * node is rejected; the bean created just before the check is then simply dropped.
     */
    public XmlOutputField getSingleOutputField(Node nodoPadre) throws BusinessException
    {
        XmlOutputField outputField = new XmlOutputField();
        
        if (nodoPadre == null) {
            throw new BusinessException("Nodo nullo impossibile procedere");
        }
        
        
        NodeList nodiFigli =  nodoPadre.getChildNodes();
        for (int k = 0; k < nodiFigli.getLength(); k++) {
            Node nodo = nodiFigli.item(k);
            
            
            // Output fields reuse the input-named constants for dbFieldName, formatDate,
            // javaProcedure, addRequestToJavaProcedure and visible, so both field kinds use the
            // same element names in the XML.
            if (tagInputFieldDbFieldName.equals(nodo.getNodeName()))
            {
                outputField.setDbFieldName(nodo.getTextContent());
            } 
            else if (tagReportLabel.equals(nodo.getNodeName()))
            {
                outputField.setReportLabel(nodo.getTextContent());
            }
            else if (tagNeedEscape.equals(nodo.getNodeName()))
            {
                outputField.setNeedEscape(nodo.getTextContent());
            }
            else if (tagInputFieldFormatDate.equals(nodo.getNodeName()))
            {
                outputField.setFormatDate(nodo.getTextContent());
            } 
            else if (tagInputFieldJavaProc.equals(nodo.getNodeName()))
            {
                outputField.setJavaProcedure(nodo.getTextContent());
            }
            else if (tagInputFieldAddReqJavaProc.equals(nodo.getNodeName()))
            {
                outputField.setAddReqJavaProcedure(nodo.getTextContent());
            } 
            else if (tagInputFieldVisible.equals(nodo.getNodeName()))
            {
                outputField.setVisible(nodo.getTextContent());
            } 
        }
        return outputField;
    }
    
    /**
     * Builds one input field from its child elements, both for plain "input" entries and for the
     * parameters nested inside an "autocomplete". Text is copied untrimmed, and a child that
     * appears twice leaves its last value.
     */
    public XmlInputField getSingleInputField(Node nodoPadre) throws BusinessException
    {
        XmlInputField inputField = new XmlInputField();
        
        if (nodoPadre == null) {
            throw new BusinessException("Nodo nullo impossibile procedere");
        }
        
               
        NodeList nodiFigli =  nodoPadre.getChildNodes();
        for (int k = 0; k < nodiFigli.getLength(); k++) {
            Node nodo = nodiFigli.item(k);
            
            if (tagInputFieldName.equals(nodo.getNodeName())) {
                inputField.setFieldName(nodo.getTextContent());
            } else if (tagInputFieldDescr.equals(nodo.getNodeName())) {
                inputField.setFieldDescr(nodo.getTextContent());
            } else if (tagInputFieldType.equals(nodo.getNodeName())) {
                inputField.setFieldType(nodo.getTextContent());
            } else if (tagInputFieldClasses.equals(nodo.getNodeName())) {
                inputField.setFieldClasses(nodo.getTextContent());
            } else if (tagInputFieldSize.equals(nodo.getNodeName())) {
                inputField.setFieldSize(nodo.getTextContent());
            } else if (tagInputFieldJavaProc.equals(nodo.getNodeName())) {
                inputField.setFieldJavaProcedure(nodo.getTextContent());
            } else if (tagInputFieldReadOnly.equals(nodo.getNodeName())) {
                inputField.setFieldReadOnly(nodo.getTextContent());
            } else if (tagInputFieldSendParam.equals(nodo.getNodeName())) {
                inputField.setFieldSendInput(nodo.getTextContent());
            } else if (tagInputFieldDbFieldName.equals(nodo.getNodeName())) {
                inputField.setFieldDbName(nodo.getTextContent());
            } else if (tagInputFieldQueryOperator.equals(nodo.getNodeName())) {
                // The replacement runs only on non-empty text, so null or empty content is stored
                // unchanged.
                String contenuto = nodo.getTextContent();
                
                // the XML config writes comparison operators as "gt"/"lt"
                if (StringUtil.isNotEmpty(contenuto)) {
                    // Replacement works by substring and rewrites every occurrence anywhere in the
                    // text, with the "gt" pass running before "lt". For example, "gt" becomes ">"
                    // and "lt" becomes "<", while text without either stays as written.
                    contenuto = contenuto.replace("gt", ">");
                    contenuto = contenuto.replace("lt", "<");
                }
                
                inputField.setFieldQueryOperatore(contenuto);
            } else if (tagInputFieldFormatDate.equals(nodo.getNodeName())) {
                inputField.setFieldFormatDate(nodo.getTextContent());
            } else if (tagInputFieldDefaultValue.equals(nodo.getNodeName())) {
                inputField.setDefaultValue(nodo.getTextContent());
            }  else if (tagAutocompleteJavascript.equals(nodo.getNodeName())) {
                inputField.setFieldJavascript(nodo.getTextContent());
            }
            
        }
        
        return inputField;
    }
    
    
}
