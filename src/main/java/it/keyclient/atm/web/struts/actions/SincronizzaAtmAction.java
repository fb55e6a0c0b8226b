package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.LoaderDataBl;
import it.keyclient.atm.bl.ReadFileContentsBl;
import it.keyclient.atm.bl.SynchAtmBl;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmTmpTicketLogDAOCustom;
import it.keyclient.atm.dataaccess.custom.LoaderDataDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmTmpSynchData;
import it.keyclient.atm.web.struts.forms.SincronizzaAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.util.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * Class SincronizzaAtmAction
 *
 */
public class SincronizzaAtmAction extends DispatchActionCustom {
	

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		
		try {
			prepareAndSaveDropdownList(request);
			
		} catch (Exception exc) {
        	logger.fatal("Impossibile accedere alla funzionalita'",exc);
            throw new InfrastructureException("Impossibile accedere alla funzionalita'");
        }  
	}
	
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		
		return null;
	}


	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
        LoaderDataBl loaderBl = new LoaderDataBl();
        SynchAtmBl synchBl = new SynchAtmBl();

        
        String requestId = "";
        String logFilePath = "";
        boolean downloadLog = false;
        String forLogging = "";
        
        // Dao per il tracciamento delle operazioni
        AtmTmpTicketLogDAOCustom ticketLogDAO = new AtmTmpTicketLogDAOCustom();

        try {
            SincronizzaAtmForm f = (SincronizzaAtmForm)form;
            
            // Controllo se mi trovo a gestire la richiesta di download di un ultimo file di elaborazione
            if (request.getParameter("downloadLog") != null) {
            	downloadLog = true;
            }

            forLogging = "il caricamento dei dati.";
            if (!downloadLog) {
	            // Risalgo al file caricato
	            FormFile fileAllegato = f.getAllegato();
	                     
	            // Valido file
	            // Se e' null oppure se non ha nome per definizione e' formalmente NON corretto
	            if ((fileAllegato != null) && StringUtil.isNotEmpty(fileAllegato.getFileName())) {
	
	            	// Inserisco e prendo in carico il synchRequest
	            	LoaderDataDAOCustom loaderDAO = new LoaderDataDAOCustom();
	            	requestId = loaderDAO.getNextRequestId();
	            	ticketLogDAO.insertLogTicketLog("Inizio nuova richiesta di sincronizzazione atm con req_id="+requestId,"synch_atm",requestId,"info");
	
	            	// Per prima cosa, faccio partire il processo di validazione (per sicurezza per prendere solo file csv)
	                loaderBl.validaFileCsv(fileAllegato);
	                ticketLogDAO.insertLogTicketLog("Validazione csv avvenuta correttamente","synch_atm",requestId,"info");
	                
	                // Creo un'input streame lo passo direttamente al loader
	                InputStream inputStream = fileAllegato.getInputStream();
	                
	                // Recupero valore del tipo synch
	                String synchType = f.getTipoSynch();
	                ticketLogDAO.insertLogTicketLog("Inizio elaborazione csv. SynchType="+synchBl.decodeSynchType(synchType),"synch_atm",requestId,"info");
	                
	                // A questo punto il file potrebbe essere stato caricato e quindi posso generare la lista degli
	                // Atm a partire dal file
	                List<AtmTmpSynchData> listaSincronizzazioni = synchBl.elaboraCsv(inputStream, requestId, synchType);
	                
	                ticketLogDAO.insertLogTicketLog("Fine elaborazione csv","synch_atm",requestId,"info");
	                
	                request.setAttribute("atm_for_synch", listaSincronizzazioni);
	                
	                // Imposto la pagina di successo
	                confirmOperation(request);
	                
	                ticketLogDAO.insertLogTicketLog("File csv caricato. Si puo' procedere con la sincronizzazione atm","synch_atm",requestId,"info");
	            } else {
	            	throw new BusinessException("Impossibile risalire al file csv");
	            }
            } else {
            	forLogging = "il download dell'ultimo file di log.";
            	if (request.getParameter("filePath") != null) {
            		logFilePath = request.getParameter("filePath");
            		// Solo i file della directory dei log (ATM_DIR_LOADER_LOGS) possono essere scaricati
            		File dirLog = new File(ConfigTable.get("ATM_DIR_LOADER_LOGS")).getCanonicalFile();
            		if (!new File(logFilePath).getCanonicalFile().toPath().startsWith(dirLog.toPath()))
            			throw new BusinessException("File di log non valido.");
            		
                    // write file to response.
                    ReadFileContentsBl leggiFile = new ReadFileContentsBl();
                    StringBuffer sb = leggiFile.getFileContents(logFilePath);
                    String nomeFile = logFilePath.substring(logFilePath.lastIndexOf("/")+1);
                    ResponseOutData prova = new ResponseOutData("text/plain", sb.length(), nomeFile, true, "T", null, sb);
                    writeToResponse(response, prova);
            	} else {
            		throw new BusinessException("Impossibile risalire all'ultimo file di log, parametro inesistente.");
            	}
            }
            
        } catch (BusinessException be) {
            logger.fatal("Impossibile procedere con "+forLogging,be);
            
            ticketLogDAO.insertLogTicketLog("Impossibile procedere con "+forLogging+" Errore: "+be.getMessage(),"synch_atm",requestId,"error");
            
            saveErrorsCustom(request, "Impossibile procedere con "+forLogging+" "+be.getMessage());
            return fwd;

        } catch (Exception exc) {
        	logger.fatal("Impossibile procedere con "+forLogging+" Errore generico.",exc);

        	ticketLogDAO.insertLogTicketLog("Impossibile procedere con "+forLogging+" Errore: "+exc.getMessage(),"synch_atm",requestId,"error");
        	
            saveErrorsCustom(request, "Impossibile procedere con "+forLogging+" Errore generico. ");
            return fwd;
        
        } finally {

        	prepareAndSaveDropdownList(request);
        }

        
        return fwd;
	}
	
	
	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
	
	
	
	
	
	
    
	/**
     * Method prepareAndSaveDropdownList.
     * This method prepares the DropdownList to be displayed
     * and saves it in session.
     * @param request
     */
	public void prepareAndSaveDropdownList(HttpServletRequest request) {
		
        SynchAtmBl synchBl = new SynchAtmBl();

        // Drop tipi synch
		List tipiSynch = (List)synchBl.getDropdownListTipiSynch(false, "");
		request.getSession(false).setAttribute("drop_tipi_synch", tipiSynch);
        
		// Recupero il numero massimo di atm per sincronizzazione
		// Warning: la non presenza non implica il fallimento della funzione
		String numMaxAtm = ConfigTable.get("atm_max_atm_synch");
		request.getSession(false).setAttribute("max_num_atm_synch", numMaxAtm);
	}
	
}
