/*
 * Handles the list page for connection modes (AtmTaModColleg), following the same flow as the
 * other list actions. getStartPage jumps straight into the inherited ricerca. eseguiRicerca
 * returns the paged result that AtmTaModCollegDAOCustom builds from the form. cancella deletes the
 * record named by param_id and flushes so constraint errors are caught locally. It always finishes
 * through torna, and predisponiAccedi puts a yes/no dropdown in the session.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AtmTaModCollegDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmTaModCollegForm;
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

public class ListAtmTaModCollegAction extends DispatchActionCustom
{

   public ListAtmTaModCollegAction()
   {
      super();
   }

   public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
   {
      // Placeholder only: torna in the finally block overwrites it on every path, including the
      // message forward set for a missing record.
      ActionForward fwd = mapping.findForward("accedi");
      try
      {
         AtmTaModColleg modColleg = null;
         BaseHibernateDAO dao = new BaseHibernateDAO();
         // A missing param_id leaves modColleg null, which is then handled the same way as an id
         // that finds no row.
         if (AtmUtil.getParameter(request, "param_id") != null)
         {
            modColleg = (AtmTaModColleg) dao.findById(AtmTaModColleg.class, AtmUtil.getParameter(request, "param_id"));
         }
         if (modColleg == null)
         {
            fwd = mapping.findForward("message");
            throw new BusinessException("Modalita' di collegamento da cancellare inesistente");
         }
         // The delete only takes effect at flush. Flushing right after it makes a foreign-key
         // violation appear inside this try instead of at commit.
         dao.delete(modColleg);
         HibernateSessionFactory.getSession().flush();
         confirmOperation(request);
         logger.info("Utente " + getCodOperatore() + " cancella modalita' di collegamento " + modColleg.getAtmcCodice());
      }
      catch (ConstraintViolationException e)
      {
         // The mode is still referenced elsewhere: the work is rolled back and a specific message
         // tells the user why.
         HibernateSessionFactory.rollbackTransaction(true);
         logger.error(getCodOperatore() + " Modalita' di collegamento non cancellata poiche' associata ad altre entita'");
         logger.debug(AtmUtil.stack2string(e));
         saveErrorsCustom(request, "Modalita' di collegamento non cancellata poiche' associata ad altre entita'");
      }
      catch (Exception e)
      {
         // Catches everything else, including the missing-record BusinessException, rolls back and
         // appends the exception text to the user message.
         HibernateSessionFactory.rollbackTransaction();
         logger.error(getCodOperatore() + " Modalita' di collegamento non cancellata. " + e.getMessage());
         logger.debug(AtmUtil.stack2string(e));
         saveErrorsCustom(request, "Modalita' di collegamento non cancellata. " + e.getMessage());
      }
      finally
      {
         // Always runs, so the rebuilt list page from torna is what the caller receives, whatever
         // the outcome.
         fwd = torna(mapping, form, request, response);
      }
      return fwd;
   }

   public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
   {
      return null;
   }

   public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
   {
      return null;
   }

   public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException
   {
      // The paging data from getPaginationInfo and the form's filters go to the DAO, and its page
      // is returned unchanged.
      return ((new AtmTaModCollegDAOCustom()).findByFormPaged(null, (ListAtmTaModCollegForm) form, getPaginationInfo(mapping, form, request)));
   }

   protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
   {
      return ricerca(mapping, form, request, response);
   }

   public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException
   {
      // Needs an existing session, since getSession(false) does not create one; the key
      // dropdown_yes_no is the same one used by the work-type list action.
      request.getSession(false).setAttribute("dropdown_yes_no", new BaseHibernateDAO().getYesNoForDropDownList(""));
   }
}
