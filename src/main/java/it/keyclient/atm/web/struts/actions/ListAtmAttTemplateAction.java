/*
 * Struts dispatch action for the list of activity templates. Entering the page goes straight to
 * the search, and the session gets a list of targets for the form. A template is deleted together
 * with the activity entries attached to it. Failures are split between a constraint violation,
 * reported as the template still being linked to other entities, and any other error. Both are
 * rolled back and, like success, end on the forward built by torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttTemplateBl;
import it.keyclient.atm.dataaccess.custom.AtmAttTemplateDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAttTemplate;
import it.keyclient.atm.dataaccess.generated.AtmAttTemplateDAO;
import it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt;
import it.keyclient.atm.dataaccess.generated.AtmAttTmplAttDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmAttTemplateForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

public class ListAtmAttTemplateAction extends DispatchActionCustom
{

    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws InfrastructureException
    {
        prepareAndSaveDropdownList(request);
    }

    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws InfrastructureException, BusinessException
    {
        // The DAO is built with the user from the request and fills this pagination object, which
        // is returned.
        Pagination pagination = getPaginationInfo(mapping, form, request);
        Utente ut = AtmUtil.getUtente(request);
        AtmAttTemplateDAOCustom dao = new AtmAttTemplateDAOCustom(ut);

        ListAtmAttTemplateForm gpForm = (ListAtmAttTemplateForm)form;
        dao.findByFormPaged(null, gpForm, pagination);
        return pagination;
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        return null;
    }

    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        ActionForward fwd = mapping.findForward("accedi");
        try
        {
            AtmAttTemplate template = null;
            AtmAttTemplateDAO dao = new AtmAttTemplateDAO();
            if(AtmUtil.getParameter(request, "param_id") != null)
            {
                String param = AtmUtil.getParameter(request, "param_id");
                // Long.parseLong rejects a non-numeric id with NumberFormatException, which the
                // generic catch handles.
                long id = Long.parseLong(param);
                template = dao.findById(new Long(id));
            }
            if(template != null)
            {
                // cancella prima le attivita' associate al template
                if(template.getAtmAttTmplAtts() != null)
                {
                    AtmAttTmplAtt toDel;
                    // The loop body only reads the next entry into toDel. The update clause then
                    // deletes it with a new DAO, so each entry is deleted right after it is read
                    // and none is skipped.
                    for(Iterator iterator = template.getAtmAttTmplAtts().iterator(); iterator.hasNext(); new AtmAttTmplAttDAO().delete(toDel))
                        toDel = (AtmAttTmplAtt)iterator.next();

                }
                // The template is deleted after its entries. The flush makes the SQL run here, so
                // a constraint failure is caught by the handlers below.
                dao.delete(template);
                HibernateSessionFactory.getSession().flush();
                confirmOperation(request);
                logger.info((new StringBuilder("Utente ")).append(getCodOperatore()).append(" cancella template attivita' ").append(template.getId().toString()).toString());
            } else
            {
                fwd = mapping.findForward("message");
                throw new BusinessException("Template da cancellare inesistente");
            }
        }
        catch(ConstraintViolationException e)
        {
            // Catch order is required: this handler must precede catch(Exception) because
            // ConstraintViolationException is itself an Exception. It calls
            // rollbackTransaction(true), unlike the plain call in the generic handler.
            HibernateSessionFactory.rollbackTransaction(true);
            logger.error((new StringBuilder(String.valueOf(getCodOperatore()))).append(" Template attivita' non cancellato poiche' associata ad altre entita'").toString());
            logger.debug(AtmUtil.stack2string(e));
            saveErrorsCustom(request, "Template attivita' non cancellato poiche' associata ad altre entita'");
        }
        catch(Exception e)
        {
            HibernateSessionFactory.rollbackTransaction();
            logger.error((new StringBuilder(String.valueOf(getCodOperatore()))).append(" Template attivita' non cancellato. ").append(e.getMessage()).toString());
            logger.debug(AtmUtil.stack2string(e));
            saveErrorsCustom(request, (new StringBuilder("Template attivita' non cancellato. ")).append(e.getMessage()).toString());
        }
        finally
        {
            // Finally runs last and overwrites fwd, so torna's forward is returned in every case,
            // including after the 'message' forward set for a missing template.
            fwd = torna(mapping, form, request, response);
        }
        return fwd;
    }

    /**
     * Saves the target list from the business layer under 'targets'. getSession(false) returns
     * null when no session exists, so one must already be open.
     */
    private void prepareAndSaveDropdownList(HttpServletRequest request)
        throws InfrastructureException
    {
        HttpSession session = request.getSession(false);
        AtmAttTemplateBl tmplBl = new AtmAttTemplateBl();
        session.setAttribute("targets", tmplBl.getTargetList());
    }

    /**
     * Making the start page the search means the first visit runs ricerca immediately.
     */
    @Override
    protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        return ricerca(mapping, form, request, response);
    }
}
