/*
 * Backs the list page for AnCausbloc records through the same dispatch pattern. predisponiAccedi
 * stores the list from getElencoEsitoSiNo under dropdown_si_no in the session. getStartPage
 * delegates to the inherited ricerca, and eseguiRicerca returns one page matching the
 * ListAnCausblocForm. cancella looks a record up by a numeric id, deletes and flushes it, maps
 * failures to user error messages, and ends by returning the forward from the inherited torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnCausblocForm;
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
import org.hibernate.exception.ConstraintViolationException;

public class ListAnCausblocAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws InfrastructureException {
		prepareAndSaveDropDownList(request);
	}
	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return this.ricerca(mapping, form, request, response);
	}
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws InfrastructureException, BusinessException {
		return new AnCausblocDAOCustom().findByFormPaged(null, (ListAnCausblocForm)form, getPaginationInfo(mapping, form, request));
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

			AnCausblocDAOCustom dao = new AnCausblocDAOCustom();
			// The id must be a decimal long, so "42" becomes 42L. A blank, null or non-numeric
			// value throws NumberFormatException, which the generic catch below handles as a
			// failed delete.
			Long paramId = Long.parseLong(AtmUtil.getParameter(request, "param_id"));
			AnCausbloc blocco = (AnCausbloc) dao.findById(AnCausbloc.class, paramId);
			// A missing record is reported through BusinessException so the generic catch shows
			// its message, for example "Causale di Blocco non cancellata. Causale di Blocco
			// inesistente."
			if (blocco == null)
				throw new BusinessException("Causale di Blocco inesistente.");
			dao.delete(blocco);
			// Forces the DELETE to execute now, so a referencing row raises
			// ConstraintViolationException inside this try block.
			HibernateSessionFactory.getSession().flush();
			this.confirmOperation(request);
			logger.debug("Utente " + this.getCodOperatore() + " elimina Causale di Blocco " + blocco.getCodBlocco());
		}
		catch (ConstraintViolationException e)
		{
			// The constraint branch rolls back with true and the generic branch with no argument.
			// Neither rethrows, so control always reaches torna with an error message saved.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error (getCodOperatore () + " Causale di Blocco non cancellata poiche' associata ad altre entita'");
			logger.debug (AtmUtil.stack2string(e));			
			this.saveErrorsCustom(request, "Causale di Blocco non cancellata poiche' associata ad altre entita'");
		}
		catch (Exception e) 
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error (getCodOperatore () + " Causale di Blocco non cancellata. " + e.getMessage());
			logger.debug (AtmUtil.stack2string(e));			
			this.saveErrorsCustom(request, "Causale di Blocco non cancellata. " + e.getMessage());
		}
		finally
		{
			// Whatever happened above, the forward returned is the one torna produces.
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}

    /**
     * Unlike the other preparers, this declares no checked exception. The true flag and the label
     * "Qualsiasi" are handed to the DAO as they are. The result goes into the existing session,
     * which must be present because getSession(false) returns null otherwise.
     */
    private void prepareAndSaveDropDownList(javax.servlet.http.HttpServletRequest request)
    {
        AnCausblocDAOCustom dao = new AnCausblocDAOCustom();
        List dropRecesso = dao.getElencoEsitoSiNo(true, "Qualsiasi");
        request.getSession(false).setAttribute("dropdown_si_no", dropRecesso);
    }    

}
