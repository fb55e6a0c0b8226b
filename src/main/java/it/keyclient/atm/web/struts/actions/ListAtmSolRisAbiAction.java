/*
 * Struts dispatch action that lists AtmSolRisAbi records a page at a time and deletes one by id.
 * predisponiAccedi puts the solution and ATM constructor dropdown lists into the session. The
 * start page runs the inherited ricerca. eseguiRicerca queries through a DAO built with the
 * request's user. cancella looks up the record from id_atmSolRisAbi, checks ABI authorisation,
 * then deletes and flushes. It rolls back on any failure and ends on the forward returned by
 * torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbi;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmSolRisAbiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAtmSolRisAbiAction extends DispatchActionCustom {

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			AtmSolRisAbi atmSolRisAbi = null;
			// Created with a null user, whereas the search DAO gets the request's user.
			AtmSolRisAbiDAOCustom dao = new AtmSolRisAbiDAOCustom(null);
			// Without the parameter the record stays null and is reported as missing. A
			// non-numeric value makes parseLong throw, and the catch handles it.
			if(AtmUtil.getParameter(request, "id_atmSolRisAbi") != null){
				Long currId = Long.parseLong(AtmUtil.getParameter(request, "id_atmSolRisAbi"));
				atmSolRisAbi = dao.findById(currId);
			}
			
			if (atmSolRisAbi == null) {
				// This forward is replaced in the finally block by torna's result.
				fwd = mapping.findForward("message");
				throw new BusinessException("Record da cancellare inesistente.");
			}
			// Authorisation is checked on the record's own ABI before anything is deleted.
			isAutorizzatoAbi(atmSolRisAbi.getAsraAbi(),true);
			dao.delete(atmSolRisAbi);
			// Flushing here makes a database error from the delete surface inside the try, where
			// it is rolled back and reported.
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);
			// Logs the raw request parameter, not the parsed id.
			logger.info("Utente " + getCodOperatore() + " cancella record della tabella atmSolRisAbi con id " + AtmUtil.getParameter(request, "id_atmSolRisAbi"));
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Record non cancellato. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Record non cancellato. " + e.getMessage());
		} finally {
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}	

	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return ricerca(mapping, form, request, response);
	}


	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		// grp stays null, so the query receives only the form and the paging info as criteria.
		AtmSolRisAbi grp = null;
		return (new AtmSolRisAbiDAOCustom(AtmUtil.getUtente(request))).findByFormPaged(grp,(ListAtmSolRisAbiForm)form,getPaginationInfo(mapping, form, request));
	}


	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		// A freshly built AnSolris with no fields set is passed as the example for the solution
		// lookup. There is no catch here, so a lookup failure propagates to the caller.
		request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(new AnSolris()))); 	
		MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
		request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
	}

}
