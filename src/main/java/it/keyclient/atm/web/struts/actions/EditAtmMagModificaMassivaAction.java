/*
 * Runs a bulk update of stock items from an uploaded CSV file. predisponiAccedi loads four
 * dropdown lists into the session. conferma validates the upload, loads it under a new request id
 * with the MODIFICA_MASS_MAGAZZ loader and fifteen form fields, runs the procedure and maps its
 * outcome letter to a confirmation or an error message. The request id of the last completed run
 * is kept in the session under request_id_log_loader_mod_mass, and getLastLog reads it back to
 * stream that run's log, so it only finds a log after conferma has run the procedure in the same
 * session.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.loaderreportsgen.beans.LoaderDataBean;
import it.keyclient.atm.loaderreportsgen.bl.DynamicLoaderBl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmMagModificaMassivaForm;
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

public class EditAtmMagModificaMassivaAction extends DispatchActionCustom  {
	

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
		EditAtmMagModificaMassivaForm editForm = (EditAtmMagModificaMassivaForm) form;
		
		DynamicLoaderBl loaderBl = new DynamicLoaderBl();

		
		Utente ut = AtmUtil.getUtente(request);
		String forLogging = "";
		
		try {

			// forLogging is assigned once, so a failure in any later step is reported with the
			// same wording.
			forLogging = "il caricamento dei dati.";
			LoaderDataBean loader = getLoaderModificaMassMagazz();
			// A new request id is drawn for each upload; the CSV rows, the procedure run and the
			// log stored for getLastLog are all keyed by it.
			String requestId = loaderBl.getNextRequestId();
			FormFile fileAllegato = editForm.getFileForm();
			
			// The file is validated before anything is loaded, so a rejected file stops here with
			// nothing written and no procedure run.
			loaderBl.validaFileCsv(fileAllegato);
			
			loaderBl.elaboraCsv(fileAllegato, requestId, loader);
			
			String risultato = "";
			
			// A failure of the run, including reading the operator code from the current user, is
			// logged here and rethrown as a BusinessException, whose text the outer catch shows to
			// the user.
			try {
				risultato = loaderBl.eseguiProcedura(loader, request, requestId, ut.getOperatore().getCodOperatore());
				
				// Saved only after a successful return, so after a failed run getLastLog still
				// points at the previous run, if any.
				request.getSession(false).setAttribute("request_id_log_loader_mod_mass", requestId);
				
			} catch (Exception exc) {
				logger.fatal("Errore generico durante esecuzione procedura, impossibile procedere", exc);
				throw new BusinessException("Errore generico durante esecuzione procedura, impossibile procedere");
			}
			
			
			// An empty result leaves the page with no message; S confirms, N reports blocking
			// errors, E non-blocking errors and any other letter an unknown outcome.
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
	 * Assembles the loader description for this upload from the MODIFICA_MASS_MAGAZZ code, two
	 * labels, aggiorna_matricole_magazz as the fourth argument and the fifteen field names below.
	 */
	public LoaderDataBean getLoaderModificaMassMagazz() {
		LoaderDataBean loader = null;
		
		DynamicLoaderBl loaderBl = new DynamicLoaderBl();
		loader = loaderBl.getGenericLoader("MODIFICA_MASS_MAGAZZ", 
				"Modifica caratteristiche magazzino", 
				"Modifica massiva magazzino atm/acc", 
				"aggiorna_matricole_magazz", 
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
		
		// Reads the id left by the last completed conferma; getSession(false) relies on a session
		// already existing.
		String reqId = (String) request.getSession(false).getAttribute("request_id_log_loader_mod_mass");
		
		// With no id both a page error is saved and an exception is thrown, so the forward below
		// is not reached.
		if ( reqId == null ) {
			this.saveErrorsCustom(request, "Impossibile recuperare il log dell'ultima esecuzione");
			throw new Exception("Impossibile recuperare il log dell'ultima esecuzione");
		}
			
		
		// The log file of the run with that id is written directly to the response.
		ResponseOutData prova = loaderBl.getLogFile(reqId);
		writeToResponse(response, prova);
		
		return fwd;
	}
	
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		
		// Fills the four session lists the page's dropdowns read, proprieta, livSic,
		// depositomagatm and dropTargetAttRich, one after another; an exception from any DAO call
		// leaves the later ones unset.
		HttpSession session = request.getSession(false);
		AtmMagAtmDAOCustom dao = new AtmMagAtmDAOCustom(null);
		AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
		AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom();
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();

		session.setAttribute("proprieta", dao.getProprietaForDropDownList(""));
		session.setAttribute("livSic", livSicDao.getLivSicForDropDownList(""));
		session.setAttribute("depositomagatm", daoDepo.getDepositoForDropDownList("",false));
		session.setAttribute("dropTargetAttRich", tipoLavDAO.getDropDownTargetsWithNull());
	}
	
	/**
	 * Fifteen field names, handed in this order to getGenericLoader; a form field left out of this
	 * list is not part of the loader description.
	 */
	private List<String> getFormFieldNames() {
		
		List<String> fieldList = new ArrayList<String>();
		
		fieldList.add("targetForm");
		fieldList.add("ordineForm");
		fieldList.add("codRisorsaForm");
		fieldList.add("livSicurezzaForm");
		fieldList.add("mesiGaranziaForm");
		fieldList.add("proprietaForm");
		fieldList.add("ddtForm");
		fieldList.add("costoForm");
		fieldList.add("fatturaForm");
		fieldList.add("depositoForm");
		fieldList.add("noteForm");
		fieldList.add("codAccAssociatoForm");
		fieldList.add("dtPrevistaForm");
		fieldList.add("dtPianificazioneForm");
		fieldList.add("dtRipianificazioneForm");
		
		return fieldList;
	}
	
}
