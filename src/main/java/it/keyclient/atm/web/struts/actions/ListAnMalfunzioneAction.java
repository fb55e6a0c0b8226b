/*
 * Backs the list page for AnMalfunzione records. predisponiAccedi fills three drop-down lists in
 * the session, getStartPage delegates to the inherited ricerca, and eseguiRicerca returns one page
 * matching the ListAnMalfunzioneForm. cancella loads a record by the raw param_id string, deletes
 * it, and flushes so constraint violations appear at once. It turns any failure into a saved error
 * message before returning the forward from the inherited torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnMalfunzioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnMalfunzione;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnMalfunzioneForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.exception.ConstraintViolationException;

public class ListAnMalfunzioneAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws InfrastructureException {
		this.prepareAndSaveDropDownList(request);
	}
	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return ricerca(mapping, form, request, response);
	}
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws InfrastructureException, BusinessException {
		return new AnMalfunzioneDAOCustom().findByFormPaged(null, (ListAnMalfunzioneForm)form, getPaginationInfo(mapping, form, request));
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try
		{
			AnMalfunzioneDAOCustom dao = new AnMalfunzioneDAOCustom();
			// param_id is passed unchanged as the identifier. A missing record becomes a
			// BusinessException whose message the generic catch shows, for example "Malfunzione
			// non cancellata. Malfunzione inesistente."
			AnMalfunzione malf = (AnMalfunzione) dao.findById(AnMalfunzione.class, AtmUtil.getParameter(request, "param_id"));
			if (malf == null)
				throw new BusinessException("Malfunzione inesistente.");
			dao.delete(malf);
			// Without this flush, a foreign-key violation would only surface at commit, outside
			// these catch blocks.
			HibernateSessionFactory.getSession().flush();
			this.confirmOperation(request);
			logger.debug("Utente " + this.getCodOperatore() + " elimina Malfunzione " + malf.getCodMalfunzione());
		}
		catch (ConstraintViolationException e)
		{
			// Constraint failures roll back with the flag true, and the generic branch below uses
			// the no-argument form. Neither rethrows.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error (getCodOperatore () + " Malfunzione non cancellata poiche' associata ad altre entita'");
			logger.debug (AtmUtil.stack2string(e));			
			this.saveErrorsCustom(request, "Malfunzione non cancellata poiche' associata ad altre entita'");
		}
		catch (Exception e) 
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error (getCodOperatore () + " Malfunzione non cancellata. " + e.getMessage());
			logger.debug (AtmUtil.stack2string(e));			
			this.saveErrorsCustom(request, "Malfunzione non cancellata. " + e.getMessage());
		}
		finally
		{
			// Runs on success and on both failure paths, so the method always returns torna's
			// forward. An exception from torna itself propagates.
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}

	/**
	 * Each list is written to the existing session, which getSession(false) requires to be
	 * present.
	 */
	private void prepareAndSaveDropDownList(javax.servlet.http.HttpServletRequest request) throws InfrastructureException
	{
		AnMalfunzioneDAOCustom dao = new AnMalfunzioneDAOCustom();
		TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
		// Stored as dropTargetAttRich, with the true flag passed through to the DAO unchanged.
		List<LabelValueBean> dropTargets = dao.getDropDownTargets(true);
		request.getSession(false).setAttribute("dropTargetAttRich", dropTargets);

		// Uses the same session key, dropdown_si_no, as the AnCausbloc list action. Whichever of
		// the two ran last determines the value held under that key.
		List<LabelValueBean> dropFInUso = dao.getElencoEsitoSiNo(true, "Qualsiasi");
		request.getSession(false).setAttribute("dropdown_si_no", dropFInUso);

		// Work types come from getDropDownAllTipiLavoroServAtm and are stored under
		// dropdown_tipo_lavoro.
		List tipiLavoro = tipiLavDAO.getDropDownAllTipiLavoroServAtm();
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", tipiLavoro);
	}		
}
