/*
 * Manages the list page for AtmModEpp records. The default entry goes to the inherited ricerca,
 * and eseguiRicerca fetches one page of rows through AtmModEppDAOCustom. cancella deletes the
 * single record whose numeric key arrives in the request parameter param_id. Lookup, delete, flush
 * and confirmation share one try block: any failure rolls the transaction back and stores an error
 * text on the request, and on every path the returned forward comes from torna. conferma,
 * inserisci and predisponiAccedi do no work here.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmModEppDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnModEppForm;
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
 * @struts.action
 *     path="/conf/modeppmgn"
 *     name="ListAnModEppForm"
 *     scope="request"
 *     validate="true"
 *     input="/pages/conf/ModuloEppList.jsp"
 * 
 *  @struts.action-forward
 *  	name="accedi"
 *  	path="/pages/conf/ModuloEppList.jsp"
 *  
 *  @struts.action-forward
 *  	name="message"
 *  	path="/message.do"
 *
 */
public class ListAnModEppAction extends DispatchActionCustom {
    /**
     * Returning a null ActionForward tells Struts that no forward should follow this call.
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
            AtmModEppDAOCustom dao;
            AtmModEpp enteProp;
            
            // This initial forward only holds until the finally block below replaces it.
            ActionForward fwd = mapping.findForward("accedi"); // eseguo il forward a quella stessa pagina
            
            try {
                dao = new AtmModEppDAOCustom();
                
                String idStr=AtmUtil.getParameter(request,"param_id");
                // param_id must be a decimal long. A missing or malformed value such as "12a"
                // makes parseLong throw NumberFormatException, which lands in the generic catch
                // and is reported as "EPP non cancellata. For input string: \"12a\"".
                long id=Long.parseLong(idStr);
                
                enteProp = (AtmModEpp) dao.findById(AtmModEpp.class,id);
                if (enteProp == null) {
                    fwd = mapping.findForward("message"); // eseguo il forward ad una pagina di errore
                    // Throwing sends the not-found case through the generic catch. It is rolled
                    // back there and shown as "EPP non cancellata. EPP inesistente".
                    throw new BusinessException("EPP inesistente");
                }
                dao.delete(enteProp);
                // Flushing forces the pending delete to run here, inside the try. A
                // referential-integrity failure then surfaces as ConstraintViolationException in
                // this method instead of at a later commit.
                HibernateSessionFactory.getSession().flush();
           
                confirmOperation(request); // setto il msg di avvenuta eliminazione
                // Reached only after the flush succeeds, so a failed delete never writes this info
                // line.
                logger.info("Utente " + getCodOperatore() + " elimina EPP " + enteProp.getAtmModeppId());
        
            } catch (ConstraintViolationException cve) { // eccezione associata ad un vincolo di integrita' referenziale
                // This catch must come before the generic one because ConstraintViolationException
                // is itself an Exception. This branch calls the rollback overload with true, while
                // the generic branch calls the no-argument one.
                HibernateSessionFactory.rollbackTransaction(true);

                logger.error(getCodOperatore() + " EPP non cancellata poiche' associata ad altre entita'");
                logger.debug(AtmUtil.stack2string(cve));

                saveErrorsCustom(request,"EPP non cancellata poiche' associata ad altre entita'");
            } catch (Exception ex) {
                HibernateSessionFactory.rollbackTransaction();

                logger.error(getCodOperatore() + " EPP non cancellata. " + ex.getMessage());
                logger.debug(AtmUtil.stack2string(ex));
        
                // The exception message is appended to the user-facing text, so a
                // BusinessException message reaches the page verbatim.
                saveErrorsCustom(request,"EPP non cancellata. " + ex.getMessage());
            } finally {
                // finally runs on success and on every caught failure, so the method always
                // returns torna's forward, whatever fwd held before.
                fwd = torna(mapping, form, request, response);
            }
            return fwd;
    }

    @Override
    protected ActionForward getStartPage(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws Exception {
        return ricerca(mapping, form, request, response);
    }

    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        // No session data is prepared for this page.
        return;
    }

    public Pagination eseguiRicerca(ActionMapping mapping,
                                    ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response) throws InfrastructureException,BusinessException {
        // Casts form to ListAnModEppForm, the form bound to this mapping; any other form type
        // would throw ClassCastException. Paging data comes from getPaginationInfo, and null is
        // passed as the first argument.
        return (new AtmModEppDAOCustom()).findByFormPaged(null, (ListAnModEppForm)form, getPaginationInfo(mapping, form, request));
    }
}
