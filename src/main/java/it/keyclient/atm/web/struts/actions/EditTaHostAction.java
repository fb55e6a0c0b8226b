/*
 * Edits and creates host records through a Struts dispatch action over a Hibernate DAO, keyed by a
 * text host code rather than a number. predisponiAccedi loads the row named by the param_id
 * request parameter into the form and puts its code in the HTTP session. conferma reloads that row
 * from the session key, copies the form onto it, stamps the operator and saves. inserisci saves a
 * new row built from the form and likewise stores its code in the session. Errors on the write
 * paths roll back, are logged and shown on the page, and both return the "accedi" forward.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.TaHostDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaHost;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditTaHostForm;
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

public class EditTaHostAction extends DispatchActionCustom
{

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException
	{
		try
		{
			if (AtmUtil.getParameter(request, "param_id")!=null)
			{
				TaHostDAOCustom dao = new TaHostDAOCustom();

				// The parameter goes to findById as a string with no parsing, so the host is
				// looked up by the exact text in the request.
				TaHost host = (TaHost)dao.findById(TaHost.class, AtmUtil.getParameter(request, "param_id"));

				EditTaHostForm editForm = (EditTaHostForm)form;

				editForm.fromPojo(host);

				// Storing the code in the session lets a following conferma find this same host,
				// since conferma never reads the request parameter.
				request.getSession(false).setAttribute("param_id", host.getCodHost());
			}
		}
		catch (Exception e)
		{
			// Logged with the operator code before wrapping, so the failure stays traceable even
			// though the caller sees only an InfrastructureException.
			logger.error(getCodOperatore() + " Impossibile caricare Host. " + e.getMessage());
			throw new InfrastructureException("Impossibile caricare Host. " + e.getMessage());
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
			EditTaHostForm editForm = (EditTaHostForm)form;

			TaHostDAOCustom dao = new TaHostDAOCustom();

			// toString accepts whatever object was stored under param_id; if the attribute is
			// missing the call throws and the catch below reports a failed save.
			TaHost host = (TaHost)dao.findById(TaHost.class, request.getSession().getAttribute("param_id").toString());

			if (host == null)
				throw new BusinessException("Host inesistente.");

			host = (TaHost)editForm.toPojo(host);

			// The operator is recorded on every write, here and in inserisci, as the value from
			// getOperatore rather than a parsed numeric code.
			host.setSiOperatore(getOperatore());

			// The flush below runs the update SQL immediately, so constraint or database errors
			// are raised within this try and rolled back here.
			dao.saveOrUpdate(host);

			// forzo la flush
			HibernateSessionFactory.getSession().flush();

			// Rinfresco il bean
			dao.refresh(host);

			request.getSession(false).setAttribute("param_id", host.getCodHost());

			confirmOperation(request);

			logger.debug("Utente " + getCodOperatore() + " modifica Host " + host.getCodHost());
		}
		catch (Exception e)
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Host non salvato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Host non salvato. " + e.getMessage());
		}

		return fwd;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		ActionForward fwd = mapping.findForward("accedi");

		try
		{
			EditTaHostForm editForm = (EditTaHostForm)form;

			TaHostDAOCustom dao = new TaHostDAOCustom();

			TaHost host = (TaHost)editForm.toPojo(null);

			host.setSiOperatore(getOperatore());

			dao.save(host);

			// forzo la flush
			HibernateSessionFactory.getSession().flush();

			// Rinfresco il bean
			dao.refresh(host);

			request.getSession(false).setAttribute("param_id", host.getCodHost());

			confirmOperation(request);

			log.debug("Utente " + getCodOperatore() + " crea Host " + host.getCodHost());

		}
		catch (ConstraintViolationException e)
		{
			// Checked before the general handler: a constraint violation on insert is reported as
			// a host code already in use, and the stack trace goes only to the debug log.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Host non creato. Codice Host gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Host non creato. Codice Host gia' presente.");
		}
		catch (Exception e)
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Host non creato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Host non creato: " + e.getMessage());
		}

		return fwd;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		return null;
	}

}
