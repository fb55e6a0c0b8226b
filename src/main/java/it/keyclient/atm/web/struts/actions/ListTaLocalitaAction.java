/*
 * Struts dispatch action for the location list: it opens by running the search, serves paged
 * results and physically deletes one location whose string key comes straight from param_id. The
 * delete path looks the location up, deletes it, forces a flush and confirms. Constraint
 * violations and other failures roll back with separate messages, and the returned forward is
 * always the result of torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.TaLocalitaDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaLocalita;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListTaLocalitaForm;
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

public class ListTaLocalitaAction extends DispatchActionCustom {


	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		// Opening the page runs the search straight away.
		return ricerca(mapping, form, request, response);
	}



	/**
	 * No session data is prepared for this screen.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
	}


	/**
	 * The form is cast to ListTaLocalitaForm, so the mapping must bind that type; null goes to the
	 * DAO's first parameter.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		//ricerca
		Pagination pagination = new TaLocalitaDAOCustom().findByFormPaged(null, (ListTaLocalitaForm)form, getPaginationInfo(mapping, form, request));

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

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Never returned: the finally block always overwrites fwd.
		ActionForward fwd = mapping.findForward("accedi");

		try {
			// param_id is passed unparsed as the key, so a malformed code only shows up as a
			// failed lookup.
			TaLocalitaDAOCustom dao = new TaLocalitaDAOCustom();
			//ricerco la localita' tramite il codice passato nella request
			TaLocalita localita = (TaLocalita) dao.findById(TaLocalita.class, AtmUtil.getParameter(request, "param_id"));

			//ERRORE se la localita' non esiste
			if (localita == null) {
				// Caught below, yielding "Località non cancellata. Località inesistente." after a
				// rollback.
				throw new BusinessException("Località inesistente.");
			} else {
				//CANCELLA
				dao.delete(localita);

				// forzo la flush
				HibernateSessionFactory.getSession().flush();

				// Reached only after the flush, so a constraint violation from the delete is
				// handled before any confirmation.
				confirmOperation(request);
				logger.debug("Utente " + getCodOperatore() + " elimina località " + localita.getCodLocalita());
			}
		} catch (ConstraintViolationException e) {
			// Must precede the generic catch; uses the rollbackTransaction overload taking true.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Località non cancellata poiche' associata ad altre entita'");
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Località non cancellata poiche' associata ad altre entita'");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Località non cancellata. " +  e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Località non cancellata. " +  e.getMessage());
		}finally {
			// Runs on every outcome; an exception from torna would propagate.
			fwd = torna(mapping, form, request, response); // simulo il ritorno
		}

		return fwd;
	}
}
