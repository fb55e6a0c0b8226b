/*
 * Struts dispatch action for the operator list page: it puts search-screen data in the session,
 * runs the paged operator search and logically deletes one operator chosen by a numeric param_id.
 * The delete looks the operator up, hands it to deleteLogic with the current user, and forces a
 * flush. It then either confirms or rolls back. On every path it replaces the forward with the
 * result of the inherited torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.SiOperatoreBL;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListSiOperatoreForm;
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

public class ListSiOperatoreAction extends DispatchActionCustom {

	/** La cancellazione e' di tipo logico.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Never returned: the finally block always overwrites fwd with torna's result.
		ActionForward fwd = mapping.findForward("accedi");
		try {
			SiOperatore operatore = null;
			SiOperatoreDAOCustom dao = new SiOperatoreDAOCustom();
			// A non-numeric param_id makes Long.parseLong throw NumberFormatException, which the
			// generic handler reports as "Operatore non cancellato. " plus the exception message.
			operatore = dao .deleteLogic(dao.findById(Long.parseLong(AtmUtil.getParameter(request, "param_id"))), AtmUtil.getUtente(request));
			if (operatore == null) {
				fwd = mapping.findForward("message");
				// Caught by the generic handler below, so the transaction is rolled back and the
				// user sees "Operatore non cancellato. Operatore inesistente".
				throw new BusinessException("Operatore inesistente");
			}
			// forzo la flush
			HibernateSessionFactory.getSession().flush();

			// Reached only after the flush succeeded, so a constraint violation raised by the
			// pending SQL goes to the catch blocks rather than being followed by a confirmation.
			confirmOperation(request);
			logger.info(dao.getMessage());

		} catch (ConstraintViolationException e) {
			// Must precede the generic catch, because Java rejects a subclass catch after its
			// superclass; this path uses the rollbackTransaction overload taking true.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Operatore non cancellato.");
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Operatore non cancellato.");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Operatore non cancellato. " +  e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Operatore non cancellato. " +  e.getMessage());
		}finally {
			// Runs on success and failure alike; an exception thrown by torna itself would leave
			// the method.
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}

	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Delegates unchanged to the inherited start page, whereas the other list actions here
		// open by running ricerca.
		return super.getStartPage(mapping, form, request, response);
	}


	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {

		//richiedo il tipo operatori per la ricerca
		request.getSession(false).setAttribute("tipo_operatori", new SiOperatoreBL().getTipiRicercaOperatori());
		//        richiedo i profili operatori
		request.getSession(false).setAttribute("cod_profilo", new SiOperatoreBL().getDropProfili(true, true) );
		// getSession(false) never creates a session, so one must already exist; the flag is
		// "false" only when the operator's ABI equals the empty string, and any other ABI such as
		// "123" gives "true".
		request.getSession(false).setAttribute("readOnly_siOperatori", AtmUtil.getAbiOperatore(request).equals("")?"false":"true");
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// NON USATO
		return null;
	}

	/**
	 * The form is cast to ListSiOperatoreForm, so the mapping must bind that type or a
	 * ClassCastException follows; null goes to the DAO's first parameter.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		// Paired with the debug line after the DAO call, so the two entries bracket the search.
		logger.debug(getUtente().getOperatore().getCodOperatore()  + " - "+ "TRACCIAMENTO TEMPI: " + "Prima della ricerca degli operatori");
		//ricerca
		Pagination pagination = new SiOperatoreDAOCustom().findByFormPaged(null, (ListSiOperatoreForm)form, getPaginationInfo(mapping, form, request));
		logger.debug("TRACCIAMENTO TEMPI: " + "Dopo la ricerca degli operatori");

		return pagination;
	}



	public ActionForward inserisci(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)throws Exception {
		// NON USATO
		return null;
	}



}
