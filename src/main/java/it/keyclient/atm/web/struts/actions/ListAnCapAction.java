/*
 * Serves the list page for AnCap records as a Struts dispatch action. predisponiAccedi puts
 * province and locality drop-down lists into the current HTTP session. getStartPage hands off to
 * the inherited ricerca, and eseguiRicerca returns one page of records matching the ListAnCapForm.
 * cancella builds a two-part key from the request, deletes the matching record and flushes, then
 * returns the forward produced by the inherited torna, whether the delete succeeded or failed.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnCapDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaLocalitaDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCapId;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnCapForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

public class ListAnCapAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws InfrastructureException {
		this.prepareAndSaveDropDownList(request);
	}
	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return ricerca(mapping, form, request, response);
	}
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws InfrastructureException, BusinessException {
		// The cast requires the mapping to bind a ListAnCapForm, or a ClassCastException is
		// thrown. The paging window comes from getPaginationInfo, and the first DAO argument is
		// passed as null.
		return new AnCapDAOCustom().findByFormPaged(null, (ListAnCapForm)form, getPaginationInfo(mapping, form, request));
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// This is only an initial value, because the finally block always overwrites fwd with the
		// result of torna.
		ActionForward fwd = mapping.findForward("accedi");
		try
		{
			AnCapDAOCustom dao = new AnCapDAOCustom();
			String paramId = AtmUtil.getParameter(request, "param_id");
			// param_id packs both key parts joined by an underscore, so "00100_58091" splits into
			// "00100" and "58091". Only the first two segments are used. A value with no
			// underscore makes index 1 throw ArrayIndexOutOfBoundsException, and the generic catch
			// reports that to the user.
			String[] splitParamId = paramId.split("_");
			AnCap cap = (AnCap) dao.findById(AnCap.class, new AnCapId(splitParamId[0], splitParamId[1]));
			if (cap == null)
				throw new BusinessException("Cap inesistente.");
			dao.delete(cap);
			// Flushing here makes Hibernate run the DELETE now. A foreign-key violation then
			// surfaces as ConstraintViolationException inside this try, not later at commit.
			HibernateSessionFactory.getSession().flush();
			// Reached only when both the delete and the flush succeeded.
			this.confirmOperation(request);
			logger.debug("Utente " + this.getCodOperatore() + " elimina cap " + cap.getId().getCodCap() + " per località " + cap.getId().getCodLocalita());
		}
		catch (ConstraintViolationException e)
		{
			// Constraint failures roll back with the flag set to true, while the generic handler
			// below calls the no-argument form. Neither handler rethrows, so the failure becomes a
			// saved error message.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error (getCodOperatore () + " Cap non cancellato poiche' associato ad altre entita'");
			logger.debug (AtmUtil.stack2string(e));			
			this.saveErrorsCustom(request, "Cap non cancellato poiche' associata ad altre entita'");
		}
		catch (Exception e)
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error (getCodOperatore () + " Cap non cancellato. " + e.getMessage());
			logger.debug (AtmUtil.stack2string(e));			
			this.saveErrorsCustom(request, "Cap non cancellato. " + e.getMessage());
		}
		finally
		{
			// Runs after success and after either catch. An exception thrown by torna itself is
			// not caught here.
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}

	private void prepareAndSaveDropDownList(javax.servlet.http.HttpServletRequest request) throws InfrastructureException
	{
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		// getSession(false) returns null when no session exists, so this needs a session created
		// by an earlier request.
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(provinciaDAO.findAll()));
		TaLocalitaDAOCustom localitaDAO = new TaLocalitaDAOCustom();
		request.getSession(false).setAttribute("localita", localitaDAO.getDropDownList(localitaDAO.findAllOrdered()));
	}		
}
