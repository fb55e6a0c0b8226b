/*
 * Manages the list page for AnPrestazione records. Searching goes through the inherited ricerca
 * into eseguiRicerca, which pages results with AnPrestazioneDAOCustom. cancella removes one record
 * identified by param_id. predisponiAccedi stores a drop-down list built by AnPrestazioniBL in the
 * HTTP session under "dropTargetAttRich". Deletion follows the try/rollback/error-message pattern,
 * and the final forward always comes from torna. conferma and inserisci return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AnPrestazioniBL;
import it.keyclient.atm.dataaccess.custom.AnPrestazioneDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPrestazione;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnPrestazioniForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

/**
 * @struts.action
 *     path="/conf/prestazionimgn"
 *     name="ListAnPrestazioniForm"
 *     scope="request"
 *     parameter="operation"
 *     validate="true"
 *     input="/pages/conf/PrestazioniList.jsp"
 * 
 *  @struts.action-forward
 *  	name="accedi"
 *  	path="/pages/conf/PrestazioniList.jsp"
 *  @struts.action-forward
 *  	name="message"
 *  	path="/message.do"
 */
public class ListAnPrestazioniAction extends DispatchActionCustom {
    /**
     * A null ActionForward means Struts performs no forward after this call.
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
            AnPrestazioneDAOCustom dao;
            AnPrestazione prest;
            ActionForward fwd = mapping.findForward("accedi"); // eseguo il forward a quella stessa pagina
            try {
                dao = new AnPrestazioneDAOCustom();
                // Unlike the numeric-key actions, param_id is passed to findById as a string
                // without parsing, so a bad value is rejected only by the lookup itself.
                prest = (AnPrestazione) dao.findById(AnPrestazione.class, AtmUtil.getParameter(request,"param_id"));
                if (prest == null) {
                    // The fallback forward is left unchanged here. The generic catch rolls back
                    // and reports "Prestazione non cancellata. Prestazione inesistente.".
                    throw new BusinessException("Prestazione inesistente.");
                }
                dao.delete(prest);
                // Flush makes the delete execute now, so a foreign-key violation is caught by the
                // ConstraintViolationException handler below and not later.
                HibernateSessionFactory.getSession().flush();
           
                confirmOperation(request); // setto il msg di avvenuta eliminazione
                // Logged at debug level, unlike the info-level delete log in some sibling actions,
                // so it is hidden under an info-only logging setup.
                logger.debug("Utente " + getCodOperatore() + " elimina Prestazione " + prest.getCodPrestazione());
        
            } catch (ConstraintViolationException cve) { // eccezione associata ad un vincolo di integrita' referenziale
                // This handler must precede the generic Exception catch. It uses the rollback
                // overload taking true.
                HibernateSessionFactory.rollbackTransaction(true);

                logger.error(getCodOperatore() + " Prestazione non cancellata poiche' associata ad altre entita'");
                logger.debug(AtmUtil.stack2string(cve));

                saveErrorsCustom(request,"Prestazione non cancellata poiche' associata ad altre entita'");
            } catch (Exception ex) {
                HibernateSessionFactory.rollbackTransaction();

                logger.error(getCodOperatore() + " Prestazione non cancellata. " + ex.getMessage());
                logger.debug(AtmUtil.stack2string(ex));
        
                // Any exception message, including the not-found one, is appended to the error
                // shown to the user.
                saveErrorsCustom(request,"Prestazione non cancellata. " + ex.getMessage());
            } finally {
                // finally replaces fwd on every path, so torna's forward is what the method
                // returns.
                fwd = torna(mapping, form, request, response);
            }
            return fwd;
    }

    @Override
    protected ActionForward getStartPage(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws Exception {
        // The default entry delegates to the inherited ricerca.
        return ricerca(mapping, form, request, response);
    }

    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        // getSession(false) does not create a session. An HTTP session must already exist, or the
        // next line throws NullPointerException.
        HttpSession session = request.getSession(false);

        // The false argument is passed through to prepareAndSaveDropDownList unchanged.
        session.setAttribute("dropTargetAttRich", (new AnPrestazioniBL()).prepareAndSaveDropDownList(false)); // prepara e carica in sessione
    }

    public Pagination eseguiRicerca(ActionMapping mapping,
                                    ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response) throws InfrastructureException,BusinessException {
        // The form must be a ListAnPrestazioniForm, matching the mapping's form name. Paging comes
        // from getPaginationInfo, and null is passed as the first argument.
        return (new AnPrestazioneDAOCustom()).findByFormPaged(null, (ListAnPrestazioniForm)form, getPaginationInfo(mapping, form, request));
    }
}
