/*
 * Runs a bulk change of provisional serial numbers from an uploaded CSV file. predisponiAccedi
 * puts the target dropdown in the session. conferma validates the file, loads it under a fresh
 * request id with the MOD_MATR_PROVV loader, runs the procedure and turns its one-letter outcome
 * into a confirmation or an error message. The request id is kept in the session so that a later
 * getLastLog call can send that run's log file back to the browser, which needs conferma to have
 * run the procedure in the same session first.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.loaderreportsgen.beans.LoaderDataBean;
import it.keyclient.atm.loaderreportsgen.bl.DynamicLoaderBl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmMagModMatricoleProvvForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class EditAtmMagModMatricoleProvvAction extends DispatchActionCustom  {
	

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		prepareAndSaveDropdownList(request);
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		EditAtmMagModMatricoleProvvForm editForm = (EditAtmMagModMatricoleProvvForm) form;
		
		DynamicLoaderBl loaderBl = new DynamicLoaderBl();

		
		Utente ut = AtmUtil.getUtente(request);
		String forLogging = "";
		
		try {

			// forLogging is set once before all the steps, so every error message names the same
			// phase whichever step failed.
			forLogging = "il caricamento dei dati.";
			LoaderDataBean loader = getLoaderModificaMatricole();
			// The same request id is passed to elaboraCsv and eseguiProcedura and, through the
			// session, later to getLogFile.
			String requestId = loaderBl.getNextRequestId();
			FormFile fileAllegato = editForm.getFileForm();
			
			// Validation comes before elaboraCsv, so a rejected file is never loaded and the
			// procedure does not run; its exception falls to the catch blocks below.
			loaderBl.validaFileCsv(fileAllegato);
			
			loaderBl.elaboraCsv(fileAllegato, requestId, loader);
			
			String risultato = "";
			
			// Any failure of the run, including reading the operator code of the current user, is
			// logged and rethrown as a BusinessException, which the outer catch turns into a
			// message with that text.
			try {
				risultato = loaderBl.eseguiProcedura(loader, request, requestId, ut.getOperatore().getCodOperatore());
				
				// The id is stored only after the procedure returns, so a failed run leaves any
				// earlier id in place and getLastLog then serves the older log.
				request.getSession(false).setAttribute("request_id_log_loader_matr_prov", requestId);
				
			} catch (Exception exc) {
				logger.fatal("Errore generico durante esecuzione procedura, impossibile procedere", exc);
				throw new BusinessException("Errore generico durante esecuzione procedura, impossibile procedere");
			}
			
			
			// An empty result shows neither confirmation nor error; S confirms, N and E report
			// blocking and non-blocking errors, and any other letter reports an unknown outcome.
			if ( StringUtil.isNotEmpty(risultato)) {
				
				switch (risultato) {
				
					case "S":
						this.confirmOperation(request);
					break;
					
					case "N":
						this.saveErrorsCustom(request, "Procedura terminata con errori bloccanti. Vedi log allegato");
					break;
		
					case "E":
						this.saveErrorsCustom(request, "Procedura terminata con errori non bloccanti. Vedi log allegato");
					break;
						
					default:
						this.saveErrorsCustom(request, "Impossibile risalire al risultato dell'esecuzione della procedura. Vedi log allegato");
					break;
				}
				
				
			}
		} catch (BusinessException exc) {
			logger.fatal("Impossibile procedere con " + forLogging, exc);
			this.saveErrorsCustom(request, "Impossibile procedere con " + forLogging + " " + exc.getMessage());
		} catch (Exception exc) {
			logger.fatal("Impossibile procedere con " + forLogging + " ", exc);
			this.saveErrorsCustom(request, "Impossibile procedere con " + forLogging + " Errore interno.");
		}
		
		return fwd;
	}
	
	
	/**
	 * Builds the loader description for this upload from the MOD_MATR_PROVV code, two descriptive
	 * labels, modifica_matr_provvisorie as the fourth argument and the form field list.
	 */
	public LoaderDataBean getLoaderModificaMatricole() {
		LoaderDataBean loader = null;
		
		DynamicLoaderBl loaderBl = new DynamicLoaderBl();
		loader = loaderBl.getGenericLoader("MOD_MATR_PROVV", 
				"Modifica matricole provvisorie magazzino", 
				"Modifica matricole provvisorie magazzino atm/acc", 
				"modifica_matr_provvisorie", 
				this.getFormFieldNames());
		
		return loader;
	}


	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}
	
	public ActionForward getLastLog(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
			
		ActionForward fwd = mapping.findForward("accedi");		
		
		DynamicLoaderBl loaderBl = new DynamicLoaderBl();
		
		// getSession(false) expects an existing session; the id is the one left by the last
		// completed run of conferma in it.
		String reqId = (String) request.getSession(false).getAttribute("request_id_log_loader_matr_prov");
		
		// With no id the error is saved and an exception is also thrown, so the forward below is
		// not returned.
		if ( reqId == null ) {
			this.saveErrorsCustom(request, "Impossibile recuperare il log dell'ultima esecuzione");
			throw new Exception("Impossibile recuperare il log dell'ultima esecuzione");
		}
			
		
		// The log file of that run is written straight to the response.
		ResponseOutData prova = loaderBl.getLogFile(reqId);
		writeToResponse(response, prova);
		
		return fwd;
	}
	
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		
		HttpSession session = request.getSession(false);
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();

		// Only the target list is needed by this page; it is read from the session under
		// dropTargetAttRich.
		session.setAttribute("dropTargetAttRich", tipoLavDAO.getDropDownTargetsWithNull());
	}
	
	/**
	 * Field names handed to getGenericLoader; this upload uses only targetForm.
	 */
	private List<String> getFormFieldNames() {
		
		List<String> fieldList = new ArrayList<String>();
		
		fieldList.add("targetForm");
		
		return fieldList;
	}
	
}
