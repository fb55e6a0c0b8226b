/*
 * Backs the list page for AnFornitore records. predisponiAccedi stores a province drop-down in the
 * session, getStartPage delegates to the inherited ricerca, and eseguiRicerca returns one page
 * matching the ListAnFornitoreForm. cancella loads the record by the raw param_id string, deletes
 * each FornitoreMail found for its code and then the record itself, and flushes them all in one
 * step. Failures become saved error messages, and the method ends with the forward from the
 * inherited torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.FornitoreMail;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnFornitoreForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

public class ListAnFornitoreAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		this.prepareAndSaveDropDownList(request);
	}
	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return ricerca(mapping, form, request, response);
	}
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return new AnFornitoreDAOCustom().findByFormPaged(null, (ListAnFornitoreForm)form, getPaginationInfo(mapping, form, request));
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try
		{
			AnFornitoreDAOCustom dao = new AnFornitoreDAOCustom();
			// The request parameter is used unchanged as the identifier, with no parsing or
			// splitting.
			AnFornitore forn = (AnFornitore) dao.findById(AnFornitore.class, AtmUtil.getParameter(request, "param_id"));
			if (forn == null)
				throw new BusinessException("Fornitore inesistente.");

			// Cancello le eventuali mail associate al fornitore
			FornitoreMailDAOCustom daoMail = new FornitoreMailDAOCustom();
			// The mail rows for this supplier are looked up by its code and deleted before the
			// supplier itself. All the deletions stay in the same session until the flush below.
			List <FornitoreMail> listFornMail = daoMail.findByCodFornitore(forn.getCodFornitore());
			FornitoreMail tmpFornMail = null;
			// A null list is skipped, and an empty list simply runs no iterations.
			if(listFornMail != null)
			{
				for(int i=0; i<listFornMail.size(); i++)
				{
					tmpFornMail = listFornMail.get(i);
					daoMail.delete(tmpFornMail);
				}
			}
			
			// The mail deletions and this one are sent together by the flush below. A failure
			// there therefore lands in the same catch as a failure on the supplier row.
			dao.delete(forn);
			
			// Makes the queued DELETE statements run now, so a constraint violation is thrown
			// inside this try rather than at commit.
			HibernateSessionFactory.getSession().flush();
			this.confirmOperation(request);
			logger.debug("Utente " + this.getCodOperatore() + " elimina Fornitore " + forn.getCodFornitore());
		}
		catch (ConstraintViolationException e)
		{
			// Constraint failures roll back with true, other failures with the no-argument form.
			// Both leave an error message for the page instead of propagating.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error (getCodOperatore () + " Fornitore non cancellato poiche' associato ad altre entita'");
			logger.debug (AtmUtil.stack2string(e));			
			this.saveErrorsCustom(request, "Fornitore non cancellato poiche' associato ad altre entita'");
		}
		catch (Exception e) 
		{
			HibernateSessionFactory.rollbackTransaction();
			logger.error (getCodOperatore () + " Fornitore non cancellato. " + e.getMessage());
			logger.debug (AtmUtil.stack2string(e));			
			this.saveErrorsCustom(request, "Fornitore non cancellato. " + e.getMessage());
		}
		finally
		{
			fwd = torna(mapping, form, request, response);
		}
		return fwd;
	}

	private void prepareAndSaveDropDownList(HttpServletRequest request) throws InfrastructureException
	{
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		// findAll is passed straight to getDropDownList. The result replaces any "province"
		// attribute already in the session, such as one set by the AnCap list action.
		List listaProvince = provinciaDAO.findAll();
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince));
	}		
}
