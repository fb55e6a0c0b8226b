/*
 * Struts dispatch action for the host list: it opens by running the search, serves paged results
 * and physically deletes one host whose string key comes straight from param_id. The delete path
 * looks the host up, deletes it, forces a flush and confirms. Constraint violations and other
 * failures roll back with separate messages, and the returned forward is always torna's result.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.TaHostDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaHost;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListTaHostForm;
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

public class ListTaHostAction extends DispatchActionCustom {


	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception{
		// Opening the page runs the search straight away.
		return ricerca(mapping, form, request, response);
	}



	/**
	 * No session data is prepared for this screen.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
					throws InfrastructureException {}


	/**
	 * The form is cast to ListTaHostForm, so the mapping must bind that type; null goes to the
	 * DAO's first parameter.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		//ricerca
		Pagination pagination = new TaHostDAOCustom().findByFormPaged(null, (ListTaHostForm)form, getPaginationInfo(mapping, form, request));

		return pagination;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// NON USATO
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// NON USATO
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Never returned: the finally block always overwrites fwd.
		ActionForward fwd = mapping.findForward("accedi");

		try {
			// param_id is used unparsed as the key, so no format check happens here.
			TaHostDAOCustom dao = new TaHostDAOCustom();
			//ricerco l'host tramite il codice passato nella request
			TaHost host = (TaHost) dao.findById(TaHost.class, AtmUtil.getParameter(request, "param_id"));

			//ERRORE se l'host non esiste
			if (host == null) {
				// Caught below, yielding "Host non cancellato. Host inesistente." after a
				// rollback.
				throw new BusinessException("Host inesistente.");
			} else {
				//CANCELLA
				dao.delete(host);

				// forzo la flush
				HibernateSessionFactory.getSession().flush();

				// Reached only after the flush, so a constraint violation from the delete is
				// handled before any confirmation.
				confirmOperation(request);
				logger.debug("Utente " + getCodOperatore() + " elimina Host " + host.getCodHost());
			}
		} catch (ConstraintViolationException e) {
			// Must precede the generic catch; uses the rollbackTransaction overload taking true.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Host non cancellato poiche' associato ad altre entita'");
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Host non cancellato poiche' associato ad altre entita'");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Host non cancellato. " +  e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Host non cancellato. " +  e.getMessage());
		}finally {
			// Runs on every outcome; an exception from torna would propagate.
			fwd = torna(mapping, form, request, response); // simulo il ritorno
		}

		return fwd;
	}
}
