/*
 * Produces the ATM version of the monthly passive-billing fee CSV and hands both steps of conferma
 * to ReportFattPassivaCanoniAtmBL. The first step synchronises suppliers; the second builds the
 * whole report from the current user, the form and the request. predisponiAccedi puts the same
 * supplier, month and yes/no dropdowns into the session as the accessory report does. A failed
 * synchronisation or any exception returns to the "accedi" forward with an error message, while
 * success streams the file and returns no forward.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.ReportFattPassivaCanoniAtmBL;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ReportFattPassivaCanoniAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.util.DataUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action per la gestione della funzionalita' di report utilizzata per la fatturazione passiva dei canoni relativi agli ATM
 */

public class ReportFattPassivaCanoniAtmAction extends DispatchActionCustom{
	
	/**
	 * Dropdown preparation errors are saved as a generic message on the request, not rethrown.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws InfrastructureException {
		try {
			prepareAndSaveDropdownList(request);
		} catch (Exception ex) {
			saveErrorsCustom(request, "Impossibile accedere alla funzionalita'.");
		} 
	}

	/**
	 * Returns no pagination; the report comes only from conferma.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws InfrastructureException, BusinessException {
		return null;
	}

	
	/**
	 * The form's competence month and year feed both the business layer and the output file name.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		
		try {  
			//Prendiamo il form
			ReportFattPassivaCanoniAtmForm f = (ReportFattPassivaCanoniAtmForm) form;
			ReportFattPassivaCanoniAtmBL bl = new ReportFattPassivaCanoniAtmBL();
			
			// Synchronisation must succeed before the report is built; a failure is logged as a
			// warning and ends the request on the entry page.
			boolean result = bl.sincronizzaFornitoriPerFattPassiva();
			if(!result){
				saveErrorsCustom(request, "Errore, impossibile sincronizzare i fornitori (per fatturazione passiva) su magazzino ATM");
				logger.warn("Operazione di sincronizzazione fornitori, per fatturazione passiva, su magazzino ATM "+
						"non eseguita con successo");
				return mapping.findForward("accedi");
			}else{
				logger.info("Operazione di sincronizzazione fornitori, per fatturazione passiva, su magazzino ATM "+
						"eseguita con successo");
			}			
			
			// This empty builder is replaced by the one getReport returns, so only the business
			// layer's report is written.
			ReportBuilder report = new ReportBuilder();
			//qui procedo alla generazione del report
			report = bl.getReport(this.getUtente(), f, request);
			
			//costruisco il nome del file
			String nomeFile = "FatturazionePassivaCanoniATM_"+f.getMeseCompetenza()+"-"+f.getAnnoCompetenza()+".csv";
			// Month 7 of year N is written as "FatturazionePassivaCanoniATM_7-N.csv"; the null
			// return means Struts renders no forward.
			writeToResponse(response, report.toResponse(nomeFile));
			
			return null;
		} catch(BusinessException e){
			// A BusinessException's own message is shown to the user, and it is logged at fatal
			// level.
			saveErrorsCustom(request, "Impossibile generare il report. " + e.getMessage());
			logger.fatal("Impossibile generare il report. " + e.getMessage());
			logger.fatal(e);
			return mapping.findForward("accedi");
		} catch(Exception e){
			// Other exceptions show only a fixed text to the user; their message goes to the fatal
			// log instead.
			saveErrorsCustom(request, "Impossibile generare il report");
			logger.fatal("Impossibile generare il report. " + e.getMessage());
			logger.fatal(e);
			return mapping.findForward("accedi");
		}
	}
	
	/**
	 * Has no behaviour in this action and returns null.
	 */
	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws Exception{
		return null;
	}
	
	/**
	 * Has no behaviour in this action and returns null.
	 */
	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		return null;
	}


	  
	  /**
	   * Writes "fornitori", "dropMesi" and "dropdown_yes_no" into the session; getSession(false)
	   * does not create one, so the user must already have a session.
	   */
	  @SuppressWarnings("unchecked")
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException{
		  
		  AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		  
		  List fornitori = anFornitoreDAO.getFornitoriATM(AtmUtil.getUtente(request));
		  List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsDefault());
		  request.getSession(false).setAttribute("fornitori", dropFornitori);
		  
		  List dropMesi = DataUtil.getDropDownMesi(false);
		  request.getSession(false).setAttribute("dropMesi", dropMesi);
			
		  AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);  
		  request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null));

	  }
	  
}
