/*
 * Edits and creates locality records through a Struts dispatch action over a Hibernate DAO,
 * following the same load, edit and insert steps as the host action. The locality code from the
 * param_id request parameter selects the row for predisponiAccedi, which fills the form and
 * records the code in the HTTP session. conferma reloads that row from the session, applies the
 * form and operator, then saves, flushes and refreshes. inserisci does the same for a row built
 * only from the form. Failures on either write path roll back the transaction, are logged with the
 * operator code and are reported on the page, while "accedi" is returned in every case.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.TaLocalitaDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaLocalita;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditTaLocalitaForm;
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

public class EditTaLocalitaAction extends DispatchActionCustom
{

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException
	{
		try
		{
			if (AtmUtil.getParameter(request, "param_id")!=null)
			{
				TaLocalitaDAOCustom dao = new TaLocalitaDAOCustom();

				// The request value is used unparsed as the key; if no row matches, localita is
				// null and at the latest the getCodLocalita call below throws, ending as an
				// InfrastructureException.
				TaLocalita localita = (TaLocalita)dao.findById(TaLocalita.class, AtmUtil.getParameter(request, "param_id"));

				EditTaLocalitaForm editForm = (EditTaLocalitaForm)form;

				editForm.fromPojo(localita);

				// Saved so that conferma, which reads only the session, edits this same locality.
				request.getSession(false).setAttribute("param_id", localita.getCodLocalita());
			}
		}
		catch (Exception e)
		{
			logger.error(getCodOperatore() + " Impossibile caricare Localita'. " + e.getMessage());
			throw new InfrastructureException("Impossibile caricare Localita'. " + e.getMessage());
		}
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException
	{
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ActionForward fwd = mapping.findForward("accedi");

		try
		{
			EditTaLocalitaForm editForm = (EditTaLocalitaForm)form;

			TaLocalitaDAOCustom dao = new TaLocalitaDAOCustom();

			// The session value is cast to String, so whatever predisponiAccedi or inserisci
			// stored must be a String; any other type raises ClassCastException, caught below as a
			// failed save.
			TaLocalita localita = (TaLocalita)dao.findById(TaLocalita.class, (String)request.getSession().getAttribute("param_id"));

			// A row that no longer exists yields this BusinessException, which the catch below
			// turns into a rollback and an on-page error.
			if (localita == null)
				throw new BusinessException("Località inesistente.");

			localita = (TaLocalita)editForm.toPojo(localita);

			localita.setSiOperatore(getOperatore());

			// The flush that follows forces the update to the database now, so constraint or
			// database errors are caught by this method's handler instead of escaping it.
			dao.saveOrUpdate(localita);

			// forzo la flush
			HibernateSessionFactory.getSession().flush();

			// Rinfresco il bean
			dao.refresh(localita);

			request.getSession(false).setAttribute("param_id", localita.getCodLocalita());

			// Reached only after flush and refresh succeed, so the confirmation is never shown for
			// a save that then failed.
			confirmOperation(request);

			logger.debug("Utente " + getCodOperatore() + " modifica Localita' " + localita.getCodLocalita());
		}
		catch (Exception e)
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Località non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Località non salvata: " + e.getMessage());
		}

		return fwd;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ActionForward fwd = mapping.findForward("accedi");

		try
		{
			EditTaLocalitaForm editForm = (EditTaLocalitaForm)form;

			TaLocalitaDAOCustom dao = new TaLocalitaDAOCustom();

			TaLocalita localita = (TaLocalita)editForm.toPojo(null);

			localita.setSiOperatore(getOperatore());

			dao.save(localita);

			// forzo la flush
			HibernateSessionFactory.getSession().flush();

			// Rinfresco il bean
			dao.refresh(localita);

			request.getSession(false).setAttribute("param_id", localita.getCodLocalita());

			confirmOperation(request);

			log.debug("Utente " + getCodOperatore() + " crea Localita' " + localita.getCodLocalita());

		}
		catch (ConstraintViolationException e)
		{
			// Ordered before the general catch, as Java requires for a subclass handler; on insert
			// a constraint violation is reported as a duplicate locality code.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Localita' non creata. Codice Localita' gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Localita' non creata. Codice Localita' gia' presente.");
		}
		catch (Exception e)
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Localita' non creata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Localita' non creata: " + e.getMessage());
		}

		return fwd;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		return null;
	}

}
