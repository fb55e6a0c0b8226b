package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.bl.LoaderDataBl;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.generated.AtmTmpSynchData;
import it.keyclient.atm.dataaccess.generated.AtmTmpSynchDataDAO;
import it.keyclient.atm.dataaccess.generated.AtmTmpTicketLog;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;

public class AtmTmpSynchDataDAOCustom extends AtmTmpSynchDataDAO {

	public String decodeFlagSynch(String codFlagSynch){
		if(StringUtil.isEmpty(codFlagSynch)){
			return "";
		}
		// An empty or unrecognised flag returns "", not an error.
		if("H".equals(codFlagSynch)){
			return "Solo Su Host";
		}
		else if("W".equals(codFlagSynch)){
			return "Solo Su WWS";
		}
		else if("A".equals(codFlagSynch)){
			return "Su Host e su WWS";
		}
		return "";
	}
	/**
	 * Verifica se e' l'ultimo caso di sincronizzazione
	 * 
	 * @param requestId
	 */
	public boolean checkIsLastSynch(Long requestId) {
		
		// Declare
		HQLBuilder q = null;

		try {
			q= new HQLBuilder("from AtmTmpSynchData a");
	
			// A row counts as pending only while both its host and WWS outcomes are null. A row
			// with just one outcome set counts as done.
			q.append("a.atmSynchReqId = ?"  ,requestId);
			q.append("a.atmSynchEsitoHost IS NULL");
			q.append("a.atmSynchEsitoWws IS NULL");
			
			logger.debug(q.toString());
			
			//Controlla se tutti i tentativi sono stati effettuati
			Query query = prepareHQL(q);
	
			// Se la query e' null
			if (query.list() == null)
				return true;
			else {
				// Se non ha elementi
				if (query.list().size() <= 0)
					return true;
				// Altrimenti ci sono altri record ancora in lavorazione
				else
					return false;
			}
				
			
			
		} catch (Exception exc) {
			
			// On error this returns false, so callers treat the request as still in progress.
			logger.fatal("Impossibile valutare se sono stati effettuati tutti i tentativi di sincronizzazione nell'ambito della richiesta numero " + requestId, exc);
			
			return false;
		}
		
	}
	

	/**
	 * Aggiorna i dati di sincronizzazione con l'esito su host e su wws
	 * 
	 * @param synchData
	 * @param esitoHost
	 * @param esitoWws
	 * @throws BusinessException 
	 */
	public void updateSynchData(AtmTmpSynchData synchData, String esitoHost, String esitoWws) throws BusinessException  {
		try {
			// This throw is inside the try block, so the caller receives the generic message below
			// rather than this one.
			if (synchData == null)
				throw new BusinessException("Impossibile salvare sincronizzazione, oggetto nullo");
				
			// Assegna i valori, senza lanciare l'eccezione se setta i valori a null
			HibernateSessionFactory.beginTransaction();
			synchData.setAtmSynchEsitoHost(esitoHost);
			synchData.setAtmSynchEsitoWws(esitoWws);
			
			saveOrUpdate(synchData);
			HibernateSessionFactory.commitTransaction();
			
		} catch (Exception exc) {
			logger.fatal("Impossibile salvare sincronizzazione.", exc);
			HibernateSessionFactory.rollbackTransaction();
			throw new BusinessException("Impossibile salvare stato della sincronizzazione");
		}
	}
	
	/**
	 * Recupera il log di sincronizz. 
	 * 
	 * @param requestId
	 */
	public String recuperaLogSincronizzazione(String requestId) throws BusinessException {
		
		try {
			
			// Declare
			LoaderDataDAOCustom loaderDAO = new LoaderDataDAOCustom();
			LoaderDataBl loaderBl = new LoaderDataBl();
			
			// Recupera i LOG dal DB..
			List<AtmTmpTicketLog> logs = loaderDAO.recuperaLog(requestId);
			
			// Crea il nome logico del file di LOG
			SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
			String data = fmt.format(new Date());
			String filename = "LOG_SYNCH_ATM_REQID_" + requestId + "_" + data + ".txt";
			
			// Scrive il file nella directory dei log
			String directory = ConfigTable.get("ATM_DIR_LOADER_LOGS");
			
			loaderBl.writeLogFile(logs, directory, filename);

			// The directory and filename are joined as plain strings, so the configured directory
			// must end with a path separator.
			return directory + filename;
			
		} catch (Exception exc) {
			logger.fatal("Errore durante il recupero del log di sincronizzazione per requestId=" + requestId, exc);
			
			throw new BusinessException("Errore durante il recupero del log di sincronizzazione per requestId=" + requestId);
		}
		
	}

	/**
	 * Verifica che l'abi e il codice atm non siano duplicati nell'ambito della stessa richiesta
	 * 
	 * @param requestId
	 * @param codAbi
	 * @param codAtm
	 */
	public boolean checkAtmGiaPresenteInSynchReq(String requestId, String codAbi, String codAtm) {
		
		// Declare
		HQLBuilder q = null;

		
		try {
			q = new HQLBuilder("from AtmTmpSynchData a");
	
			// requestId must be numeric. A parse failure falls into the catch below and returns
			// false, which reports the ATM as not yet present.
			q.append("a.atmSynchReqId = ?"  ,Long.parseLong(requestId));
			q.append("a.atmSynchCodAbi = ?"  ,codAbi);
			q.append("a.atmSynchCodAtm = ?"  ,codAtm);
			
			logger.debug(q.toString());
			
			//Cerca l'ATM nella richiesta
			Query query = prepareHQL(q);
	
			// Se la query e' null
			if (query.list() == null)
				return false;
			else {
				// Se non ha elementi
				if (query.list().size() <= 0)
					return false;
				// Altrimenti l'ATM e' gia' presente nella richiesta
				else
					return true;
			}
				
			
			
		} catch (Exception exc) {
			
			// On any error this returns false, so a duplicate can go unreported.
			logger.fatal("Impossibile valutare se la coppia abi= " + codAbi + ", atm=" + codAtm
					+ " sono gia' stati inseriti nell'ambito della richiesta=" + requestId, exc);
			
			return false;
		}			
		
	}
	
}
