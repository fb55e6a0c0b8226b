/*
 * Prepares the detail page of one EPP register record. The record id comes from the param_id
 * parameter and the record is loaded through AtmMagEppDAOCustom. It is then checked against the
 * ABI of the ATM that MagazzinoEppBL finds linked to it, and only after that check does it fill
 * the form and go into the session as detail_atmMagEpp, with the latest historic ATM stored as
 * detail_atmMagAtm. Every failure along the way reaches the caller as an InfrastructureException,
 * and the other dispatch methods return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.MagazzinoEppBL;
import it.keyclient.atm.dataaccess.custom.AtmMagEppDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagEpp;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmMagEppForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.LongUtil;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmMagEppAction extends DispatchActionCustom
{
    @Override
    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {
        return null;
    }

    @Override
    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {
        return null;
    }

    @Override
    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {
        ActionForward fwd = mapping.findForward("accedi");
        return null;
    }

    @Override
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws InfrastructureException
    {        
        try
        {               
            // Both fromMagAtm and param_id must be present for the navigation context to be copied
            // into request attributes; matricola and risorsa are copied as they arrive, so either
            // may end up null.
            if (request.getParameter("fromMagAtm") != null && request.getParameter("param_id") != null)
            {
                request.setAttribute("fromMagAtm", request.getParameter("fromMagAtm"));
                request.setAttribute("link_detail_atmMagEpp", request.getParameter("param_id"));
                request.setAttribute("matricola", request.getParameter("matricola"));
                request.setAttribute("risorsa", request.getParameter("risorsa"));
            }
            // The form is cleared before loading, so values from an earlier record do not survive
            // when the new record is missing or fails to load.
            form.reset(mapping, request);
            AtmMagEppDAOCustom dao = new AtmMagEppDAOCustom();
            // The id is read through AtmUtil.getParameter, not the raw parameter tested above;
            // when it is absent the form is only reset and nothing is loaded or put in the
            // session.
            if (AtmUtil.getParameter(request, "param_id") != null)
            {                
                // A null result from tryParse stops the load before any database lookup is made.
                Long idMagEpp = LongUtil.tryParse(AtmUtil.getParameter(request, "param_id"));
                if (idMagEpp == null)
                    throw new InfrastructureException("Impossibile trovare la Matricola.");
                AtmMagEpp atmMagEpp = dao.findById(idMagEpp);
                if (atmMagEpp == null)
                    throw new InfrastructureException("Matricola EPP inesistente.");
                MagazzinoEppBL blEpp = new MagazzinoEppBL();
                // The linked ATM is required because its ABI drives the authorization check, so a
                // record with no linked ATM is refused rather than shown unchecked.
                AtmMagAtm atmMagAtm = blEpp.getLastAtmByCollegamento(atmMagEpp);
                if (atmMagAtm == null)
                    throw new BusinessException("Impossibile accertare se l'utente e' autorizzato a visualizzare il dettaglio della Matricola EPP.");
                
                // The ABI check runs only when the linked ATM carries a non-empty ABI; with an
                // empty ABI the detail is shown without it.
                if (StringUtil.isNotEmpty(atmMagAtm.getAtmMagAtmAbi()))
                    this.isAutorizzatoAbi(atmMagAtm.getAtmMagAtmAbi(), true);
                                
                ((EditAtmMagEppForm) form).fromPojo(atmMagEpp);
                request.getSession(false).setAttribute("detail_atmMagEpp", atmMagEpp);
                // A second lookup with the extra true flag supplies the ATM kept as
                // detail_atmMagAtm; when it returns null that session attribute is left as it was.
                AtmMagAtm lastStoricoAtm = blEpp.getLastAtmByCollegamento(atmMagEpp, true);
                if (lastStoricoAtm != null)
                    request.getSession(false).setAttribute("detail_atmMagAtm", lastStoricoAtm);                                
            }
            else
                form.reset(mapping, request);        
        } 
        catch (Exception e)
        {
            // Every exception, including the BusinessException thrown above, is logged with the
            // operator code and stack trace and rethrown as an InfrastructureException that keeps
            // the original message.
            logger.error(this.getCodOperatore() + " Impossibile caricare matricola Epp. " + e.getMessage() + " " + AtmUtil.stack2string(e));
            logger.debug(e);
            throw new InfrastructureException("Impossibile caricare matricola Epp. " + e.getMessage());
        }
    }

    @Override
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws InfrastructureException, BusinessException {
        return null;
    }
       
}
