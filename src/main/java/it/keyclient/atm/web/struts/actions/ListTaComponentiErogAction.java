/*
 * Struts dispatch action for the service-component list: it opens by running the search, serves
 * paged results and physically deletes one component whose numeric id comes from param_id. The
 * delete path looks the row up, deletes it, forces a flush and confirms. Constraint violations and
 * other failures roll back with different messages, and the returned forward is always torna's
 * result.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaComponentiErog;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListTaComponentiErogForm;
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

public class ListTaComponentiErogAction extends DispatchActionCustom {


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
					throws InfrastructureException {
	}

	/**
	 * The form is cast to ListTaComponentiErogForm, so the mapping must bind that type; null goes
	 * to the DAO's first parameter.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		//ricerca
		Pagination pagination = new TaComponentiErogDAOCustom().findByFormPaged(null, (ListTaComponentiErogForm)form, getPaginationInfo(mapping, form, request));

		return pagination;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// NON USATO
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// NON USATO
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
					throws Exception {

		// Never returned: the finally block always overwrites fwd.
		ActionForward fwd = mapping.findForward("accedi");

		try {
			// The id is parsed with Long.parseLong, so a non-numeric param_id throws
			// NumberFormatException, which is handled by the generic catch.
			TaComponentiErogDAOCustom dao = new TaComponentiErogDAOCustom();
			//ricerco il componente di servizio tramite l'id
			TaComponentiErog compServ = (TaComponentiErog) dao.findById(TaComponentiErog.class, Long.parseLong(AtmUtil.getParameter(request, "param_id")));

			//ERRORE se il componente non esiste
			if (compServ == null) {
				// Caught below, yielding "Componente di Servizio non cancellata. Componente di
				// Servizio inesistente." after a rollback.
				throw new BusinessException("Componente di Servizio inesistente.");
			} else {
				//CANCELLA
				dao.delete(compServ);

				// forzo la flush
				HibernateSessionFactory.getSession().flush();

				// Reached only after the flush, so a constraint violation from the delete is
				// handled before any confirmation.
				confirmOperation(request);
				logger.debug("Utente " + getCodOperatore() + " elimina Componente di Servizio "
						+ compServ.getCodiceComponente());
			}
		} catch (ConstraintViolationException e) {
			// Must precede the generic catch; uses the rollbackTransaction overload taking true.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Componente di Servizio non cancellata poiche' associata ad altre entita'");
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Componente di Servizio non cancellata poiche' associata ad altre entita'");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Componente di Servizio non cancellata. " +  e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Componente di Servizio non cancellata. " +  e.getMessage());
		}finally {
			// Runs on every outcome; an exception from torna would propagate.
			fwd = torna(mapping, form, request, response); // simulo il ritorno
		}

		return fwd;
	}
}
