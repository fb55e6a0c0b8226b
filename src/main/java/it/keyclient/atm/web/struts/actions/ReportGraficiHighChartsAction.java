/*
 * Runs the same chart-request flow as the plain chart controller, but reads its choices from
 * ReportGraficiHighChartsForm. predisponiAccedi loads the ATM_REPORT_QUERIES entries and the chart
 * types into the session for the form's dropdowns. conferma checks that both choices are present,
 * makes sure the statistic row exists by its numeric id, and hands the id to handleGraphRequest.
 * Whatever the outcome, the request ends on the "accedi" forward, with an error message saved when
 * something fails.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.charts.db.AtmReportQueriesDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmReportQueries;
import it.keyclient.atm.web.struts.forms.ReportGraficiHighChartsForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * Controller per la generazione di report e analisi sotto forma di grafici
 *
 */
public class ReportGraficiHighChartsAction extends DispatchActionCustom {

	
	/**
	 * Errors from loading the dropdowns are saved as a fixed message on the request, not
	 * propagated.
	 */
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		
		try {
			prepareAndSaveDropdownList(request);
		} catch (Exception ex) {
			saveErrorsCustom(request, "Non e' stato possibile caricare la funzionalita'");
		}
	
	}

	/**
	 * Returns no pagination; there is no search step.
	 */
	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		logger.debug("START - ReportGraficiAction.conferma ");
		
		// Fetched first because the finally block returns this forward whether the steps succeed
		// or fail.
		ActionForward fwd = mapping.findForward("accedi");
		
		try {
			//recupero i parametri dal form
			ReportGraficiHighChartsForm f = (ReportGraficiHighChartsForm) form;
			
			String queryStatistica = f.getStatisticaForm();
			String tipoGrafico = f.getTipoGraficoForm();
			
			// Both checks must pass before any database access; each failure message reaches the
			// user as written.
			if(StringUtil.isEmpty(queryStatistica))
				throw new BusinessException("Impossibile risalire alla statistica da visualizzare");
			
			if(StringUtil.isEmpty(tipoGrafico))
				throw new BusinessException("Impossibile risalire al tipo di grafico da visualizzare");
			
			//ora vediamo se esiste la row di collegamento
			AtmReportQueriesDAOCustom repoDAO = new AtmReportQueriesDAOCustom();
			// A statistic id such as "5" is parsed to 5L; text that is not a number throws
			// NumberFormatException and ends in the generic catch.
			AtmReportQueries statistica = repoDAO.findById(Long.valueOf(Long.parseLong(queryStatistica)));
			// Throwing a plain Exception rather than a BusinessException makes the user see the
			// generic message.
			if(statistica == null)
				throw new Exception("Voce database su tabella ATM_REPORT_QUERIES non trovata");
			
			// Receives the statistic id as the form's string once the row is known to exist.
			repoDAO.handleGraphRequest(queryStatistica);
			
			logger.debug("END - ReportGraficiAction.conferma ");
			
		} catch(BusinessException be){
			saveErrorsCustom(request, be.getMessage());
			logger.error("ReportGraficiAction.conferma ERROR: " + be.getMessage());
		} catch(Exception e){
			saveErrorsCustom(request, "Impossibile effettuare l'operazione desiderata");
			logger.error("ReportGraficiAction.conferma ERROR: " + e.getMessage());
		} finally {
			// The return in finally swallows any pending exception, so callers always get the
			// "accedi" forward.
			return fwd;
		}
	}

	/**
	 * Has no behaviour here and returns null.
	 */
	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	/**
	 * Has no behaviour here and returns null.
	 */
	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
	
	 /**
	  * Session attributes "queriesReport" and "tipoGrafReport" feed the form's dropdowns, and an
	  * existing session is required. Any exception is wrapped in a BusinessException with a fixed
	  * message and no original cause.
	  */
	 public void prepareAndSaveDropdownList (HttpServletRequest request) throws BusinessException{
		
		try {
			AtmReportQueriesDAOCustom repoDAO = new AtmReportQueriesDAOCustom();
			
			@SuppressWarnings("rawtypes")
			List queries = repoDAO.findAllQueriesForDropList();
			request.getSession(false).setAttribute("queriesReport", repoDAO.getDropDownList(queries));
			
			
			@SuppressWarnings("rawtypes")
			List tipiGrafici = repoDAO.getTipiGrafici();
			request.getSession(false).setAttribute("tipoGrafReport", tipiGrafici);
			
		} catch(Exception e){
			throw new BusinessException("Impossibile ricavare le queries");
		}	
	}

	/**
	 * Delegates unchanged to the base class.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName,
			HttpServletRequest request) {
		return super.isCustomUsefulInfo(attributeName, request);
	}
}
