/*
 * Reads ABI, year and month from production report file names at fixed character offsets and
 * builds the per-ABI storage subdirectory from them. It overrides the base class's two-argument
 * extractors, so the inherited one-argument calls, which pass raiseException true, end up here.
 * Each extractor returns an empty string for an empty name; when the name is too short, it logs
 * and then either throws or returns empty, as the flag says.
 */
package it.keyclient.atm.bl;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

public class ReportProdBL extends ReportProdSlaBL{
	protected static Logger logger= Logger.getLogger("it.keyclient.atm.bl");

  public String getAbiFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      // Offsets 18 to 22 hold the ABI, so the result is always five characters long; a name
      // shorter than 23 characters makes substring throw, which is caught below.
      String abi = reportFileName.substring(18,23);
      return abi;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre l'abi dal nome del file contente il report", exc);
      if(raiseException)
        throw new BusinessException("Impossibile estrarre l'abi dal nome del file contenente il report");
      return "";
    }
  }
  
  public String getAnnoFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      // Year at offsets 11 to 14, with the month right after it; if offsets 11 to 16 hold 200904,
      // year is 2009 and month is 04.
      String anno = reportFileName.substring(11,15);
      return anno;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre l'anno dal nome del file contente il report", exc);
      if(raiseException)
        throw new BusinessException("Impossibile estrarre l'anno dal nome del file contenente il report");
      return "";
    }
  }
  
  public String getMeseFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      // Two characters at offsets 15 and 16, directly after the year.
      String anno = reportFileName.substring(15,17);
      return anno;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre il mese dal nome del file contente il report", exc);
      if(raiseException)
        throw new BusinessException("Impossibile estrarre il mese dal nome del file contenente il report");
      return "";
    }
  }


  public String getDirUploadSingleReport(String reportFileName, boolean splitUploadDir) throws BusinessException {

    String sottoDirectoryDestinazione = "";
    String codiceAbiFilename = "";
    String annoFilename = "";

    try {
      // With splitting off, the empty path is returned before any extraction, so a malformed name
      // cannot fail here.
      if(!splitUploadDir)
        return "";
      
      String subdirReportsPerAbi = "reportsProd";

      // These one-argument calls go through the base class with raiseException true, so a short
      // name throws and is rewrapped below; ABI 06015 and year 2009 give 06015/reportsProd/2009.
      codiceAbiFilename = getAbiFromReportFilename(reportFileName);
      annoFilename = getAnnoFromReportFilename(reportFileName);

      sottoDirectoryDestinazione = codiceAbiFilename + "/" + subdirReportsPerAbi + "/" + annoFilename;

      return sottoDirectoryDestinazione;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile ricavare la directory di destinazione del report di produttivita'.",exc);
      throw new BusinessException("Impossibile ricavare la directory di destinazione del report di produttivita'.");
    }
  }
}
