/*
 * Manages the list page for AnPropserv records, which are keyed by a code and not by a numeric id.
 * predisponiAccedi runs before the page is shown: it stores a read-only flag and two drop-down
 * lists in the existing HTTP session. eseguiRicerca pages the results via AnPropservDAOCustom.
 * cancella finds a record by the code in param_id and deletes it, then flushes. Failures are
 * rolled back and turned into an error text, and the final forward always comes from torna. This
 * mapping declares validate="false", so Struts does not validate the form before dispatch.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaHostDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnPropservForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

/**
 * @struts.action
 *     path="/conf/partnermgn"
 *     name="ListAnPropservForm"
 *     scope="request"
 *     parameter="operation"
 *     validate="false"
 *     input="/pages/conf/EntiPropList.jsp"
 * 
 *  @struts.action-forward
 *  	name="accedi"
 *  	path="/pages/conf/EntiPropList.jsp"
 *  @struts.action-forward
 *  	name="message"
 *  	path="/message.do"
 */
public class ListAnPropservAction extends DispatchActionCustom {
    /**
     * A null ActionForward leaves the response to this method, and Struts forwards nowhere.
     */
    public ActionForward conferma(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,HttpServletResponse response) throws Exception {
        
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping,
                                   ActionForm form,
                                   HttpServletRequest request,
                                   HttpServletResponse response)  throws Exception {
        return null;
    }

    public ActionForward cancella(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws Exception {
            AnPropservDAOCustom dao;
            AnPropserv enteProp;
            ActionForward fwd = mapping.findForward("accedi"); // eseguo il forward a quella stessa pagina
            try {
                dao = new AnPropservDAOCustom();
                // param_id carries the proponent code, so the lookup goes through
                // findByCodProponente and not findById.
                enteProp = dao.findByCodProponente(AtmUtil.getParameter(request,"param_id"));
           
                if (enteProp == null) {
                    // The not-found case is handled by the generic catch, giving "Configurazione
                    // banca non cancellata. Configurazione banca inesistente.".
                    throw new BusinessException("Configurazione banca inesistente.");
                }
                dao.delete(enteProp);
                // Flush executes the delete inside the try, so integrity violations reach the
                // dedicated catch below.
                HibernateSessionFactory.getSession().flush();
           
                confirmOperation(request); // setto il msg di avvenuta eliminazione
                logger.debug("Utente " + getCodOperatore() + " elimina Configurazione banca " + enteProp.getCodProponente());
        
            } catch (ConstraintViolationException cve) { // eccezione associata ad un vincolo di integrita' referenziale
                // Declared before the generic catch, as Java requires for a subclass exception.
                // This branch calls the rollback overload with true.
                HibernateSessionFactory.rollbackTransaction(true);

                logger.error(getCodOperatore() + " Configurazione banca non cancellata poiche' associata ad altre entita'");
                logger.debug(AtmUtil.stack2string(cve));

                saveErrorsCustom(request,"Configurazione banca non cancellata poiche' associata ad altre entita'");
            } catch (Exception ex) {
                HibernateSessionFactory.rollbackTransaction();

                logger.error(getCodOperatore() + " Configurazione banca non cancellata. " + ex.getMessage());
                logger.debug(AtmUtil.stack2string(ex));
        
                // The raw exception message is appended to the text shown on the page.
                saveErrorsCustom(request,"Configurazione banca non cancellata. " + ex.getMessage());
            } finally {
                // fwd is reassigned here on every path, so torna decides the returned forward.
                fwd = torna(mapping, form, request, response);
            }
            return fwd;
    }

    /**
     * Carica una lista specifica per i campi "Proprietarieta'" e "Hosting" in sessione da utilizzare per il riempimento delle
     * dropdown nella form di ricerca.
     * @param request request
     * @throws InfrastructureException InfrastructureException
     */
    private void prepareAndSaveDropDownList(HttpServletRequest request) throws InfrastructureException {
        // Both DAOs are created per call and hold no state between requests.
        AnPropservDAOCustom dao = new AnPropservDAOCustom();
        TaHostDAOCustom hostDAO = new TaHostDAOCustom();

        // The literal "Qualsiasi" is passed as an argument to getProprietaForDropDownList. The
        // list is stored under "proprieta" in a session that must already exist.
        request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList("Qualsiasi"));

        // Builds the host list from every TaHost row, using the DAO's default drop-down options,
        // and stores it under "dropdown_cod_host".
        List listaComponenti = hostDAO.getDropDownList(hostDAO.findAll(), hostDAO.getDropDownListOptionsDefault());
        request.getSession(false).setAttribute("dropdown_cod_host", listaComponenti);
    }

    @Override
    protected ActionForward getStartPage(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws Exception {
        // The default entry delegates to the inherited ricerca.
        return ricerca(mapping, form, request, response);
    }

    /**
     * Requires an existing session, since getSession(false) returns null when there is none and
     * the next call would fail.
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        HttpSession session = request.getSession(false);

        // Stored as the string "false" only when the operator's ABI is the empty string. Any other
        // ABI, such as "03069", stores "true".
        session.setAttribute("readOnly_AnPropserv", (AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true"));
        // Runs after the flag is set. Both lists are rebuilt on every call.
        prepareAndSaveDropDownList(request);
    }

    public Pagination eseguiRicerca(ActionMapping mapping,
                                    ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response) throws InfrastructureException,BusinessException {
        // Casts to ListAnPropservForm, the form bound to this mapping, and passes null as the
        // first argument along with getPaginationInfo's paging data.
        return (new AnPropservDAOCustom()).findByFormPaged(null, (ListAnPropservForm)form, getPaginationInfo(mapping, form, request));
    }
}
