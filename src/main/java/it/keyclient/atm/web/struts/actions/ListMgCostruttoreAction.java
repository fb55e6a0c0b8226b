/*
 * Lists manufacturers (MgCostruttore) with a paged search and deletes one by id; confirmation and
 * insertion are empty. The start page is the search itself. Deletion flushes at once, so a
 * constraint violation from references held by other records is caught and reported with its own
 * message before the generic failure case.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.MgCostruttore;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListMgCostruttoreForm;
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
 * ListMgCostruttoreAction Classe che esegue le ricerche sui costruttori
 */
public class ListMgCostruttoreAction extends DispatchActionCustom {

	/**
	 * No data needs preparing before the access page.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
	}

	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Opening this action without a specific operation shows the search results directly.
		return ricerca(mapping, form, request, response);
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		// This DAO is built with the request, while the one used for deletion is built with no
		// arguments.
		MgCostruttoreDAOCustom custom = new MgCostruttoreDAOCustom(request);
		return custom.findByFormPaged(null, (ListMgCostruttoreForm) form, getPaginationInfo(mapping, form, request));
	}

	/**
	 * conferma
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		return null;
	}

	/**
	 * inserisci
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		return null;
	}

	/**
	 * cancella
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		
		ActionForward fwd = mapping.findForward("accedi");
		try {	
			MgCostruttoreDAOCustom dao = new MgCostruttoreDAOCustom();
			// The record is looked up by the param_id request parameter; a missing record is
			// reported as a nonexistent manufacturer.
			MgCostruttore costr = (MgCostruttore) dao.findById( MgCostruttore.class , AtmUtil.getParameter(request, "param_id"));
			if(costr==null) {
				throw new BusinessException("Costruttore inesistente.");
			}
			dao.delete(costr);
			// Flushing runs the DELETE now, so a foreign-key violation is thrown inside this try.
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);
			logger.debug("Utente "+getCodOperatore()+" elimina Costruttore "+costr.getCodCostruttore());
		} catch (ConstraintViolationException e){
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore()+" Costruttore non cancellato poiche' associato ad altre entita'");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Costruttore non cancellato poiche' associato ad altre entita'");
		} catch (Exception e){
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" Costruttore non cancellato. "+e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Costruttore non cancellato. "+e.getMessage());			
		} finally {
			// The finally block runs on success and on failure, so both outcomes return through
			// torna.
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}
}
