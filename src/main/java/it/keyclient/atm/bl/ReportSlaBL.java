/*
 * Reads ABI, year, month and day from SLA report file names at fixed offsets. It overrides the
 * base class's two-argument extractors, so the inherited one-argument forms, which pass true,
 * throw on a name too short for the offsets. An empty name gives an empty string. With the flag
 * false, a too-short name is logged and also gives an empty string.
 */
package it.keyclient.atm.bl;

import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

public class ReportSlaBL extends ReportProdSlaBL {
	protected static Logger logger= Logger.getLogger("it.keyclient.atm.bl");

  public String getAbiFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      // ReportSla_ takes offsets 0 to 9 and the date plus underscore take 10 to 18, so the ABI
      // starts at 19; ReportSla_20090401_6015.txt yields 6015. here, dot included.
      String abi = reportFileName.substring(19,24);
      return abi;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre l'abi dal nome del file contente il report sla", exc);
      if(raiseException)
        throw new BusinessException("Impossibile estrarre l'abi dal nome del file contenente il report sla");
      return "";
    }
  }
  
  public String getAnnoFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      // The date starts at offset 10: year at 10 to 13, month at 14 and 15, day at 16 and 17;
      // ReportSla_20090401 gives 2009, 04 and 01.
      String anno = reportFileName.substring(10,14);
      return anno;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre l'anno dal nome del file contenente il report sla", exc);
      if(raiseException)
        throw new BusinessException("Impossibile estrarre l'anno dal nome del file contenente il report sla");
      return "";
    }
  }
  
  public String getMeseFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      String mese = reportFileName.substring(14,16);
      return mese;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre il mese dal nome del file contenente il report sla", exc);
      if(raiseException)
        throw new BusinessException("Impossibile estrarre il mese dal nome del file contenente il report sla");
      return "";
    }
  }
  
  public String getGiornoFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    if (StringUtil.isEmpty(reportFileName)) {
      return "";
    }
    
    try {
      // A name shorter than 18 characters throws here and is handled by the flag.
      String giorno = reportFileName.substring(16,18);
      return giorno;
    }
    catch (Exception exc) {
      logger.fatal("Impossibile estrarre il giorno dal nome del file contenente il report sla", exc);
      if(raiseException)
        throw new BusinessException("Impossibile estrarre il giorno dal nome del file contenente il report sla");
      return "";
    }
  }
}
