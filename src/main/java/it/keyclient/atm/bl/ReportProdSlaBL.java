package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;

import org.apache.log4j.Logger;

/**
 * Base class for the report-name extractors. The one-argument methods always delegate with
 * raiseException true, so subclasses override only the two-argument versions, which return ""
 * here.
 */
public class ReportProdSlaBL {
	protected static Logger logger= Logger.getLogger("it.keyclient.atm.bl");
	
  public String getAbiFromReportFilename(String reportFileName) throws BusinessException {
    return getAbiFromReportFilename(reportFileName, true);
  }

  public String getAbiFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    return "";
  }

  public String getAnnoFromReportFilename(String reportFileName) throws BusinessException {
    return getAnnoFromReportFilename(reportFileName, true);
  }

  public String getAnnoFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    return "";
  }

  public String getMeseFromReportFilename(String reportFileName) throws BusinessException {
    return getMeseFromReportFilename(reportFileName, true);
  }
  
  public String getMeseFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    return "";
  }
  
  public String getGiornoFromReportFilename(String reportFileName) throws BusinessException {
    return getGiornoFromReportFilename(reportFileName, true);
  }
  
  public String getGiornoFromReportFilename(String reportFileName, boolean raiseException) throws BusinessException {
    return "";
  }
  
	 
/**
 * Controlla se l'utente loggato e' autorizzato a visualizzare o meno il report di una ABI.
 * L'eventuale eccezione lanciata dal controllo viene catturata internamente. In effetti il metodo e' utile
 * per capire se l'utente e' autorizzato o meno a visualizzare i reports per quella particolare abi.
 * 
 * @param utente un utente presumibilmente appartenente ad una sede che ha quindi delle abi.
 * @param abi codice abi
 * @return se l'utente e' autorizzato alla abi passata al metodo
 */
	public boolean IsAutorizzatoAbi(Utente utente, String abi){
		// A user with no ABIs is authorised for every ABI.
		if (utente.getAbis() == null || utente.getAbis().length == 0)
			return true; //L'utente non ha abi associate
		
		AnPropserv prop = new  AnPropservDAOCustom().findByCodProponente(abi);
		// An ABI with no matching AnPropserv is refused.
		if (prop == null)
			return false;
		try {
			// The check reports a denial by throwing, so any exception here means not authorised.
			new SiOperatoreDAOCustom(utente).isAutorizzatoAbi(abi, true, prop.getCodHost());
			return true;
		}catch (Exception ex) {
			return false;
		}
	}
 
}
