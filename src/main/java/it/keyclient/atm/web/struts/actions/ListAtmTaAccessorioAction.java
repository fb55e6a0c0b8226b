/*
 * Handles the accessory-model list page: it runs searches, fills the manufacturer dropdown and
 * deletes one record chosen by id. getStartPage sends the first request straight to the inherited
 * ricerca. eseguiRicerca supplies a paged result from AtmTaAccessorioDAOCustom, filtered by the
 * form. cancella reads param_id, deletes the entity and flushes at once, so database constraint
 * errors are raised inside the method. It always ends by calling torna, and torna's forward is
 * what the method returns.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AtmTaAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmTaAccessorioForm;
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

public class ListAtmTaAccessorioAction extends DispatchActionCustom
{
   
    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                                  HttpServletResponse response) throws Exception
    {
        // Only a starting value: the finally block always replaces it with torna's forward,
        // including the message forward set below when the record is missing.
        ActionForward fwd = mapping.findForward("accedi");
        try
        {
            AtmTaAccessorio accessorio = null;
            BaseHibernateDAO dao = new BaseHibernateDAO();
            // When param_id is absent the entity stays null and is treated below exactly like an
            // id that matches no row.
            if (AtmUtil.getParameter(request, "param_id") != null)
                accessorio = (AtmTaAccessorio)dao.findById(AtmTaAccessorio.class, AtmUtil.getParameter(request, "param_id"));
            if (accessorio==null) {
                fwd = mapping.findForward("message");
                throw new BusinessException("Modello dell'accessorio da cancellare inesistente");
            }
            // Hibernate holds the DELETE until flush. Flushing on the next line makes a
            // foreign-key violation surface here, caught as ConstraintViolationException, rather
            // than later at commit.
            dao.delete(accessorio);
            HibernateSessionFactory.getSession().flush();
            confirmOperation(request);
            logger.info("Utente "+getCodOperatore()+" cancella modello accessorio "+accessorio.getAtmAccCodice());
        }
        catch (ConstraintViolationException e)
        {
            // Another row still references this model, so the work is rolled back and the user
            // sees the linked-entities message; the full stack trace goes only to the debug log.
            HibernateSessionFactory.rollbackTransaction(true);
            logger.error(getCodOperatore()+" Modello accessorio non cancellato poiche' associato ad altre entita'");
            logger.debug(AtmUtil.stack2string(e));
            saveErrorsCustom(request, "Modello accessorio non cancellato poiche' associato ad altre entita'");
        }
        catch (Exception e)
        {
            // Every other failure lands here, including the BusinessException for a missing
            // record; it rolls back and shows the generic text with the exception message
            // appended.
            HibernateSessionFactory.rollbackTransaction();
            logger.error(getCodOperatore()+" Modello accessorio non cancellato. "+e.getMessage());
            logger.debug(AtmUtil.stack2string(e));
            saveErrorsCustom(request, "Modello accessorio non cancellato. Controllare che il modello non sia in uso su alcun ATM."+e.getMessage());
        }
        finally
        {
            // Runs on success and on failure alike, so the page is always rebuilt through torna
            // and its forward is the one returned.
            fwd = torna(mapping, form, request, response);
        }
        return fwd;
    }

    protected ActionForward getStartPage(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // Entering the page triggers a search right away, so the list is filled using the form's
        // current filters.
        return ricerca(mapping, form, request, response);
    }
    
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws InfrastructureException, BusinessException
    {
        AtmTaAccessorioDAOCustom atmTaAccessorioDAOCustom = new AtmTaAccessorioDAOCustom();
        // The DAO builds the query from the form's fields and the paging data from
        // getPaginationInfo, and its returned page is passed straight back.
        Pagination pagination = atmTaAccessorioDAOCustom.findByFormPaged(null, (ListAtmTaAccessorioForm) form,
                                                                                     getPaginationInfo(mapping, form, request));
        return pagination;
}

    public ActionForward conferma(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        return null;
    }

    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
        // getSession(false) never creates a session, so one must already exist. The manufacturer
        // list is stored under costruttori for the page's dropdown.
        request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
    }
   
}
