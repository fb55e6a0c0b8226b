/*
 * Struts dispatch action for editing a single MgCostruttore record. predisponiAccedi prepares the
 * page: with a param_id request parameter it loads that record into EditMgCostruttoreForm,
 * otherwise it marks the view for insertion. conferma applies the submitted form to the stored
 * record and updates it, while inserisci builds a new record from the form and saves it. Both
 * write paths flush the Hibernate session, refresh the entity, put a MgCostruttoreEx in the
 * session under detail_mgCostruttore and forward to accedi. They turn failures into a rollback
 * plus a page error rather than an exception.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.extended.MgCostruttoreEx;
import it.keyclient.atm.dataaccess.generated.MgCostruttore;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditMgCostruttoreForm;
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

public class EditMgCostruttoreAction extends DispatchActionCustom
{

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException
	{

		// Built before the branch, so this same instance is put in the session in both cases; only
		// the insert branch sets flags on it.
		MgCostruttoreEx ex = new MgCostruttoreEx();
		try
		{						
			// modifica
			if (AtmUtil.getParameter(request, "param_id") != null)
			{
				MgCostruttoreDAOCustom dao = new MgCostruttoreDAOCustom();
				MgCostruttore costr = (MgCostruttore) dao.findById(
						MgCostruttore.class, AtmUtil.getParameter(request, "param_id"));
				
				EditMgCostruttoreForm editForm = (EditMgCostruttoreForm) form;
				editForm.fromPojo(costr);
				
				// informazioni di servizio per l'accesso in modifica
				request.getSession(false).setAttribute("param_id", costr.getCodCostruttore());
			}
			// inserimento
			else
			{
				// String flags on the wrapper that mark insert mode with an editable view.
				ex.setOp("inserisci");
				ex.setIsReadOnly("false");
			}
			
			// informazioni di servizio per l'accesso in view
			request.getSession(false).setAttribute("detail_mgCostruttore", ex);
		}
		catch (Exception e)
		{
			logger.error(getCodOperatore() + " Impossibile caricare Costruttore. " + e.getMessage());
			throw new InfrastructureException("Impossibile caricare Costruttore. " + e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException
	{
		return null;
	}
	
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		ActionForward fwd = mapping.findForward("accedi");
		try
		{
			EditMgCostruttoreForm editForm = (EditMgCostruttoreForm) form;

			MgCostruttoreDAOCustom dao = new MgCostruttoreDAOCustom();
			
			// The key comes from the form, not from the param_id session attribute; a missing
			// record is detected by the null check below.
			MgCostruttoreEx ex = new MgCostruttoreEx(dao.findById(editForm.getCodCostruttore()));
			
			if (ex.getMgCostruttore() == null)
				throw new BusinessException("Costruttore inesistente.");
			
			// toPojo receives the loaded entity as its target, and its return value is what gets
			// saved.
			MgCostruttore costr = (MgCostruttore) editForm.toPojo(ex.getMgCostruttore());

			costr.setSiOperatore(getOperatore());

			ex.setMgCostruttore(costr);
			dao.saveOrUpdate(ex.getMgCostruttore());

			// forza l'esecuzione della query prima
			// di ricaricarsi i dati dal DB
			HibernateSessionFactory.getSession().flush();
			
			// Reloads the row so the wrapper stored in the session reflects the database state
			// after the write.
			dao.refresh(ex.getMgCostruttore());
			
			request.getSession(false).setAttribute("detail_mgCostruttore", ex);
			
			confirmOperation(request);

			logger.debug("Utente " + getCodOperatore() + " modifica costruttore "
					+ costr.getCodCostruttore());

		}
		catch (Exception e)
		{
			// Every failure, including the missing-record BusinessException, rolls back and is
			// reported through saveErrorsCustom; the accedi forward is still returned.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Costruttore non salvato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Costruttore non salvato: " + e.getMessage());
		}

		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		ActionForward fwd = mapping.findForward("accedi");
		
		try
		{
			EditMgCostruttoreForm editForm = (EditMgCostruttoreForm) form;

			MgCostruttoreDAOCustom dao = new MgCostruttoreDAOCustom();
			// toPojo is called with null as its target, so the form supplies the entity object for
			// the new record.
			MgCostruttoreEx ex = new MgCostruttoreEx((MgCostruttore) editForm.toPojo(
					null));
					
			ex.getMgCostruttore().setSiOperatore(getOperatore());

			dao.save(ex.getMgCostruttore());

			// forza l'esecuzione della query prima
			// di ricaricarsi i dati dal DB
			HibernateSessionFactory.getSession().flush();
			
			dao.refresh(ex.getMgCostruttore());

			// After refresh the entity holds the code as stored in the database; copying it into
			// the form lets a later conferma find the new record through getCodCostruttore.
			editForm.setCodCostruttore(ex.getMgCostruttore().getCodCostruttore());
					
			request.getSession(false).setAttribute("detail_mgCostruttore", ex);
			
			confirmOperation(request);

			log.debug("Utente " + getCodOperatore() + " crea costruttore "
					+ ex.getMgCostruttore().getCodCostruttore());

		}
		catch (ConstraintViolationException e)
		{
			// This handler must come before the generic catch, which Java would otherwise reject
			// as unreachable. A constraint violation on insert is reported as an already present
			// constructor code, and here rollbackTransaction receives true, unlike the other
			// paths.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Costruttore non creato. " + "Codice Costruttore gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Costruttore non creato. " + "Codice Costruttore gia' presente.");
		}
		catch (Exception e)
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Costruttore non creato. " + e.getMessage()
					+ " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Costruttore non creato: " + e.getMessage());
		}

		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		return null;
	}
}
