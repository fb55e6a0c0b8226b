/*
 * Serves the list page for AnSolrisFat records, with a paged search driven by ListAnSolrisFatForm
 * and the deletion of one record named by param_id. Opening the page calls ricerca at once, so
 * results show without a separate search step. A delete runs lookup, delete and session flush in
 * one try block. Failures roll back and record a message for the user, and every outcome is routed
 * through the inherited torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnSolrisFatDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolrisFat;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnSolrisFatForm;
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

/**
 * Handles the actions of list/delete/search for the AnSolrisFat entity.
 */
public class ListAnSolrisFatAction extends DispatchActionCustom {

	public void predisponiAccedi(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws InfrastructureException {
	}

	public ActionForward inserisci(final ActionMapping mapping, final ActionForm rawForm,	final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward conferma(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		return null;
	}

	/**
	 * Metodo di cancellazione di un record.
	 */
	public ActionForward cancella(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception{


		// The finally block overwrites this value with torna's result on every path, so the
		// "message" forward set later has no effect on what is returned.
		ActionForward fwd = mapping.findForward("accedi");

		try
		{
			AnSolrisFat solrisFat = null;
			final BaseHibernateDAO dao = new BaseHibernateDAO();

			// If param_id is absent, findById is never called and solrisFat stays null.
			if(AtmUtil.getParameter(request, "param_id") != null)
				solrisFat = (AnSolrisFat) dao.findById(AnSolrisFat.class, AtmUtil.getParameter(request, "param_id"));

			if(solrisFat == null){
				fwd = mapping.findForward("message");
				// The catch (Exception) handler below catches this, so the message shown becomes
				// "Soluzione fat non cancellata. Soluzione Fat da cancellare inesistente".
				throw new BusinessException("Soluzione Fat da cancellare inesistente");
			}

			dao.delete(solrisFat);
			// The flush makes the deferred DELETE run now, so a referential-integrity failure
			// shows up here as ConstraintViolationException and not later, outside these handlers.
			HibernateSessionFactory.getSession().flush();

			confirmOperation(request);

			logger.info("Utente " + getCodOperatore() + " cancella soluzione fat " + solrisFat.getCodSolFat());

		}catch(final ConstraintViolationException constValE){
			// This handler is listed before the broader Exception handler so that it catches the
			// case of a record still referenced by other entities. It rolls back using the true
			// argument.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Soluzione Fatturazione non cancellata poiche' associata ad altre entita'");
			logger.debug(AtmUtil.stack2string(constValE));
			saveErrorsCustom(request, "Soluzione Fat non cancellata poiche' associata ad altre entita'");
		}catch(final Exception e){
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Soluzione Fatturazione non cancellata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));

			saveErrorsCustom(request, "Soluzione fat non cancellata. " + e.getMessage());

		}finally{
			fwd = torna(mapping, rawForm, request, response);
		}
		return fwd;

	}

	/**
	 * Replaces the inherited start page with an immediate search on the submitted form.
	 */
	@Override
	/**
	 * Recupero della prima pagina della lista, secondo gli eventuali parametri ricevuti nella request.
	 */
	protected ActionForward getStartPage(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		return ricerca(mapping, rawForm, request, response);
	}

	/**
	 * Esecuzione ricerca
	 */
	public Pagination eseguiRicerca(final ActionMapping mapping, final ActionForm rawForm, final HttpServletRequest request, final HttpServletResponse response) throws InfrastructureException, BusinessException
	{
		// The cast requires the mapping to supply a ListAnSolrisFatForm. The DAO's Pagination,
		// built from the form and getPaginationInfo, is returned unchanged.
		return new AnSolrisFatDAOCustom().findByFormPaged(null, (ListAnSolrisFatForm) rawForm,
				getPaginationInfo(mapping, rawForm, request));
	}
}
