package it.keyclient.atm.bl;

import it.keyclient.atm.config.ConfigTable;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.log4j.Logger;

/**
 * Validates uploaded file names and content types, saves the uploads, and derives the storage
 * subdirectory of a report from its file name.
 */
public class OneToOneBL {

	protected static Logger logger= Logger.getLogger("it.keyclient.atm.bl");
    
    /** Metodo per la validazione dell'estensione del file di upload,
     * del nome e del content-type
     * 
     * @param fileItem il file fisico selezionato dall'utente da uploadare
     * 
     * @return true e' se il tipo di file e' ammissibile
     * 
     * @throws Exception se file non ammesso
     */
    public boolean validaFileOto(FileItem fileItem) throws Exception {
    	// validiamo anche il content-type di upload
    	return validaFileOto(fileItem.getName(), fileItem.getContentType());
    }
    
    /** Metodo per la validazione dell'estensione del file di upload
     * e del nome
     * 
     * @param fileName il nome del file selezionato dall'utente da uploadare
     * 
     * @return true se il tipo di file e' ammissibile
     * 
     * @throws Exception se file non ammesso
     */
    public boolean validaFileOto(String fileName) throws Exception {
    	// il content type non e' disponibile,
    	// lo posso settare come nullo
    	return validaFileOto(fileName, null);
    }

    /**
     * Metodo per la validazione del file di upload.
     * 
     * Viene controllato il nome, l'estensione e il content-type di upload.
     * 
     * @param name il nome del file di upload selezionato dall'utente
     * @param contentType di upload
     * 
     * @return true se il tipo di file e' ammissibile
     * 
     * @throws Exception se il file selezionato non soddisfa uno dei controlli
     */
    public boolean validaFileOto(String name, String contentType) throws Exception {
    	// Every failure below is logged and rethrown as one Exception whose message starts with
    	// "File non valido: " and keeps the specific reason.
    	try{
            
            // Ricavo solo il nome del file senza path
            String nomeFileSenzaPath = "";
            try{
                // A null name makes the File constructor throw a NullPointerException, reported as
                // "file selezionato non esistente". getName() keeps only the last path element, so
                // a client-side path is dropped.
                nomeFileSenzaPath =    new File(name).getName();
            }catch(Exception exc){
                throw new Exception("file selezionato non esistente");
            }
            
            // Ricavo l'estensione
            String ext = nomeFileSenzaPath.substring(nomeFileSenzaPath.lastIndexOf(".")
                            + 1);
            
            // The extension is the text after the last dot. With no dot, lastIndexOf gives -1, so
            // the extension becomes the whole name and the check below rejects it.
            logger.debug("File name = " + name);
            logger.debug("Content-type = " + (contentType==null?"n.d.":contentType));
            logger.debug("Extension = " + ext);
            
            // controllo estensione
            if (!ext.toLowerCase().equals("txt") && !ext.toLowerCase().equals("zip")) {
            	// Only txt and zip pass, compared case-insensitively.
            	throw new Exception("estensione " + ext + " non ammessa");
            }
            
            // se il content-type non e' disponibile, viene passato
            // al metodo come null e questo significa che
            // va bene come upload.
            if(contentType != null)
            	if(!contentType.toLowerCase().equals("application/octet-stream")
            		&& !contentType.toLowerCase().equals("text/plain")
            		&& !contentType.toLowerCase().equals("application/download"))
            		throw new Exception("content-type " + contentType + " non ammesso");
            
            
            // verifico la bontà del nome del file: tre parti separate da "_"
            
            String[] splittedName = nomeFileSenzaPath.split("_");
            // String.split drops trailing empty parts, so "IL_12345_" gives two parts and is
            // rejected. "IL_12345_dati.txt" gives IL, 12345 and dati.txt. The third part is not
            // checked further.
            if(splittedName.length != 3)
            	throw new Exception("nome file non conforme");
            
            String prefix = 	splittedName[0]; // IL / MP
            String abi = 		splittedName[1]; // NNNNN
            
            // controllo iniziale
            if(!prefix.toUpperCase().equals("IL") && !prefix.toUpperCase().equals("MP"))
            	throw new Exception("il nome file deve iniziare con IL o MP");
            
            // controllo ABI
            try{
            	// Only the digits are checked here. The length is measured on the string, so
            	// leading zeros count: "06015" is five characters and passes.
            	Integer.parseInt(abi);
            }catch(Exception e){
            	throw new Exception("ABI non numerico");
            }
            
            if(abi.length() < 4 || abi.length() > 5)
            	throw new Exception("lunghezza ABI errata");
            
    		}catch(Exception e){
                logger.error("File non valido: " + e.getMessage());
    			throw new Exception("File non valido: " + e.getMessage());
    		}
        // This method never returns false, because every rejected file throws instead.
        return true;
    }
	
/**
 * Metodo per la validazione del file del report.
 * 
 * Viene controllato il nome e l'estensione.
 * 
 * @param fileItem il file fisico selezionato dall'utente da uploadare
 * 
 * @return true e' se il tipo di file e' ammissibile
 * 
 * @throws Exception se il file selezionato non soddisfa uno dei controlli
 */
 public boolean validaFileReportOto(FileItem fileItem) throws Exception {
    // No content type is passed, so only the name and the extension are checked.
    return validaFileReportOto(fileItem.getName(), null);
 }

 /**
  * Metodo per la validazione del file di upload del report.
  * 
  * Viene controllato il nome e l'estensione.
  * 
  * @param fileName il nome del file selezionato dall'utente da uploadare
  * 
  * @return true e' se il tipo di file e' ammissibile
  * 
  * @throws Exception se il file selezionato non soddisfa uno dei controlli
  */
  public boolean validaFileReportOto(String fileName) throws Exception {
    // Il content type di upload puo' essere nullo.
    return validaFileReportOto(fileName, null);
  }

  /**
   * Metodo per la validazione del file di upload del report.
   * 
   * Viene controllato il nome, l'estensione e il content-type.
   * 
   * @param name
   *            il nome del file selezionato dall'utente da uploadare
   * @param contentType
   *            di upload
   * 
   * @return true e' se il tipo di file e' ammissibile
   * 
   * @throws Exception
   *             se il file selezionato non soddisfa uno dei controlli
   */
  public boolean validaFileReportOto(String name, String contentType) throws Exception {
    // As in validaFileOto, every failure ends up in the outer catch with the "File non valido: "
    // prefix.
    try {
      // Ricavo solo il nome del file senza path
      String nomeFileSenzaPath = "";
      try {
        nomeFileSenzaPath = new File(name).getName();
      }
      catch(Exception exc){
        throw new Exception("file selezionato non esistente");
      }
      
      // Ricavo l'estensione
      String ext = nomeFileSenzaPath.substring(nomeFileSenzaPath.lastIndexOf(".") + 1);
      
      logger.debug("File name = " + name);
      logger.debug("Content-type = " + (contentType==null?"n.d.":contentType));
      logger.debug("Extension = " + ext);
      
      // controllo estensione
      if (!ext.toLowerCase().equals("txt") && !ext.toLowerCase().equals("csv") && !ext.toLowerCase().equals("xls") && !ext.toLowerCase().equals("xlsx")) {
        // Only txt, csv, xls and xlsx pass, compared case-insensitively.
        throw new Exception("estensione " + ext + " non ammessa");
      }
      
      if(contentType != null)
        if(!contentType.toLowerCase().equals("text/csv")
           && !contentType.toLowerCase().equals("text/plain")) {
          throw new Exception("content-type " + contentType + " non ammesso");
        }
      
      // verifico la bontà del nome del file
      // ReportSla_yyyymmdd_AnAbi.txt
      // Ad es. ReportSla_20090401_6015.txt;
      // Ad es. ReportSla_20090401_06015.txt
      
      String[] splittedName = nomeFileSenzaPath.split("_");
      if(splittedName.length != 3)
        throw new Exception("nome file non conforme");
      
      String prefix = splittedName[0]; // "ReportSla"
      String YearMonthDay = splittedName[1]; // aaaammgg
      String abiAndExtension = splittedName[2]; // AnAbi.txt
      String abi = "";
      
      // controllo iniziale
      if(StringUtil.isEmpty(prefix))
        throw new Exception("il prefisso iniziale non puo' essere nullo");
      
      // The prefix must equal ReportSla, ignoring case.
      if(!prefix.toLowerCase().equals("ReportSla".toLowerCase()))
        throw new Exception("il prefisso deve essere valorizzato con la stringa fissa 'ReportSla'");

      // Controllo data
      SimpleDateFormat fmt = new SimpleDateFormat( "yyyyMMdd" );
      fmt.setLenient(false);
      try{
        if (!fmt.format(fmt.parse(YearMonthDay)).equals(YearMonthDay))
          throw new Exception();
      }catch(Exception exc){
        throw new Exception("Data non nel formato AAAAMMGG");
      }

      // controllo ABI
      if(StringUtil.isEmpty(abiAndExtension))
        throw new Exception("Abi non valorizzato");
      
      // The ABI is the text before the first dot of the third part. With no dot, substring(0, -1)
      // throws, and the outer catch reports that exception's message.
      abi = abiAndExtension.substring(0, abiAndExtension.indexOf("."));
      try{
          Integer.parseInt(abi);
      }catch(Exception e){
      	throw new Exception("ABI non numerico");
      }
      
      if(abi.length() < 4 || abi.length() > 5)
      	throw new Exception("lunghezza ABI errata");
      
    } catch(Exception e) {
      logger.error("File non valido: " + e.getMessage());
      throw new Exception("File non valido: " + e.getMessage());
    }

    return true;
  }
  
  /**
   * Assumes the fixed layout "ReportSla_" + yyyymmdd + "_" + a four- or five-character ABI: the
   * prefix takes offsets 0-9 and the ABI starts at 19. A name shorter than 24 characters throws.
   */
  public String getAbiFromReportFilename(String reportFileName) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      String abi = reportFileName.substring(19,24).replace(".", "");
      return abi;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre l'abi dal nome del file contente il report", exc);
      throw new BusinessException("Impossibile estrarre l'abi dal nome del file contente il report");
    }
  }
  
  /**
   * The year sits at offsets 10-13, right after the 10-character "ReportSla_" prefix.
   */
  public String getAnnoFromReportFilename(String reportFileName) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      String anno = reportFileName.substring(10,14);
      return anno;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre l'anno dal nome del file contente il report", exc);
      throw new BusinessException("Impossibile estrarre l'anno dal nome del file contente il report");
    }
  }


  /**
   * The result is "<abi>/reportsSla/<year>". An empty name makes both parts empty, giving
   * "/reportsSla/".
   */
  public String getDirUploadSingleReport(String reportFileName) throws BusinessException {

    String sottoDirectoryDestinazione = "";
    String codiceAbiFilename = "";
    String annoFilename = "";

    try {
      String subdirReportsPerAbi = "reportsSla";

      codiceAbiFilename = getAbiFromReportFilename(reportFileName);
      annoFilename = getAnnoFromReportFilename(reportFileName);

      sottoDirectoryDestinazione = codiceAbiFilename + "/" + subdirReportsPerAbi + "/" + annoFilename;

      return sottoDirectoryDestinazione;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile ricavare la directory di destinazione dove salvare il report sla.",exc);
      throw new BusinessException("Impossibile ricavare la directory di destinazione dove salvare il report sla.");
    }
  }

  /**
   * Saves the files of an upload (multipart request) under ATM_OTO_DIR, once valid: a report
   * (validaFileReportOto) in its getDirUploadSingleReport folder, a one-to-one file (validaFileOto)
   * in the folder of the ABI its name holds. The parts wait in ATM_OTO_TEMP_DIR meanwhile.
   */
  public void salvaFileUpload(HttpServletRequest request, boolean isReport) throws Exception {
    File temp = new File(ConfigTable.get("ATM_OTO_TEMP_DIR"));
    temp.mkdirs();
    List<FileItem> items = new ServletFileUpload(new DiskFileItemFactory(DiskFileItemFactory.DEFAULT_SIZE_THRESHOLD, temp)).parseRequest(request);
    try {
      for (FileItem item : items) {
        if (!item.isFormField()) {
          String nome = new File(item.getName()).getName();
          if (isReport) {
            validaFileReportOto(item);
          } else {
            validaFileOto(item);
          }
          File dir = new File(ConfigTable.get("ATM_OTO_DIR"), isReport ? getDirUploadSingleReport(nome) : nome.split("_")[1]);
          dir.mkdirs();
          item.write(new File(dir, nome));
        }
      }
    } finally {
      for (FileItem item : items) {
        item.delete();
      }
    }
  }
}
