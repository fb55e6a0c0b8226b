/*
 * Opens the detail view of one telepayment picked from the results of an earlier search.
 * predisponiAccedi clears the form, takes the id from the param_id request parameter, finds the
 * matching bean inside the list the search left in the session under "risultati", copies it into
 * the form, marks whether user encryption is enabled for it and stores the bean in the session as
 * "detail_telepag". Every failure along that path becomes an InfrastructureException.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.equens.services.telepagamenti.TelepagamentiBL;
import it.keyclient.atm.equens.services.telepagamenti.bean.Telepagamento;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditTelepagamentiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditTelepagamentiAction extends DispatchActionCustom {


    @Override
    public ActionForward cancella(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return null;
    }

    @Override
    public ActionForward conferma(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return null;
    }

    @Override
    public ActionForward inserisci(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return null;
    }

    @Override
    public void predisponiAccedi(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws InfrastructureException {
        try {
            // 1. ripulisco la form
            form.reset(mapping, request);

            // 2. recupero l'identificativo del telepagamento selezionato
            String id = AtmUtil.getParameter(request, "param_id");
            // A missing id ends the load here; although a BusinessException is thrown, the catch
            // below rewraps it, so callers only ever see InfrastructureException.
            if (id == null) 
                throw new BusinessException("Identificativo mancante");

            // 3. recupero la lista di telepag caricata dall'ultima ricerca
            ArrayList<Telepagamento> paginaTelepag = (ArrayList<Telepagamento>)request.getSession(false).getAttribute("risultati");
            // The list exists only if a search ran earlier in this session, so opening the detail
            // with no prior search fails here; with no session at all, getSession(false) returns
            // null and the call above throws instead.
            if (paginaTelepag == null)
                throw new InfrastructureException("Dati non disponibili");
            
            // 4. recupero il telepagamento su cui vogliamo navigare
            TelepagamentiBL blServices = new TelepagamentiBL();
            // The lookup searches only the list taken from the session, so an id absent from it is
            // reported as nonexistent.
            Telepagamento tp = blServices.getTelepagamentoInPaginaById(paginaTelepag, id);
            if (tp == null)
                throw new InfrastructureException("Identificativo inesistente");

            // 5. popolo la form con il telepag richiesto
            EditTelepagamentiForm editForm = (EditTelepagamentiForm)form;       
            editForm.fromPojo(tp);

            // 6. verifico se la criptazione utente e' abilitata per il telepagamento
            boolean isCryptUserEnabled = blServices.isCryptUserEnabled(tp);
            // The flag is stored as the text "true" or "false" and set on the bean after fromPojo
            // has run, so it travels with the bean saved in the session next.
            tp.setIsCryptUserEnabled(isCryptUserEnabled?"true":"false");

            // 7. salvo tutto il bean in sessione per il detail
            request.getSession(false).setAttribute("detail_telepag", tp);

            
            return ;
        }
        catch (Exception e) {
            // The original cause survives only as its message text; its type and stack trace are
            // dropped.
            throw new InfrastructureException("Impossibile caricare telepagamento. " + e.getMessage());
        }
    }

    @Override
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws InfrastructureException, BusinessException {
        return null;
    }
 
    @Override
    protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
       return true;
    }
 
}
