/*
 * Manages the list page for AnRelease records. predisponiAccedi stores a platform list and a
 * deposit-type list in the HTTP session. eseguiRicerca pages results through AnReleaseDAOCustom,
 * and the default entry goes to the inherited ricerca. cancella uses the generic BaseHibernateDAO
 * to find and delete one release by param_id. Any failure is rolled back and reported, and torna
 * supplies the returned forward on every path. inserisci and conferma return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnReleaseDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnReleaseForm;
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
 *     path="/conf/releasemgn"
 *     name="ListAnReleaseForm"
 *     scope="request"
 *     validate="true"
 *     input="/pages/conf/ReleaseList.jsp"
 * 
 *  @struts.action-forward
 *  	name="accedi"
 *  	path="/pages/conf/ReleaseList.jsp"
 *  @struts.action-forward
 *  	name="message"
 *  	path="/message.do"
 */
public class ListAnReleaseAction extends DispatchActionCustom {
    public ActionForward cancella(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws Exception {
        
        ActionForward fwd = mapping.findForward("accedi"); // eseguo il forward a quella stessa pagina
        AnRelease release = null;
        
        try {
            // The generic BaseHibernateDAO is enough here, since only findById and delete are
            // needed.
            BaseHibernateDAO dao = new BaseHibernateDAO();
            
            // When param_id is absent, release stays null and the not-found branch below handles
            // it. getParameter is called a second time for the lookup.
            if(AtmUtil.getParameter(request,"param_id")!= null){
                release = (AnRelease) dao.findById(AnRelease.class, AtmUtil.getParameter(request,"param_id"));
            }
            
            if (release == null) {
            	 fwd = mapping.findForward("message"); // eseguo il forward ad una pagina di errore
                // The exception goes to the generic catch, which rolls back and shows "Release non
                // cancellata. Release da cancellare inesistente".
                throw new BusinessException("Release da cancellare inesistente");
            }
            
            dao.delete(release);
            // Flushing runs the delete now, so a referential-integrity failure is caught below as
            // ConstraintViolationException.
            HibernateSessionFactory.getSession().flush();
            confirmOperation(request); // conferma operazione
        
            // Logged only after a successful flush and confirmation.
            logger.info("Utente "+ getCodOperatore() + " cancella release " + release.getCodRelease());      
        } catch (ConstraintViolationException cve) { // eccezione associata ad un vincolo di integrita' referenziale
            // This catch precedes the generic one because its exception type is a subclass. It
            // uses the rollback overload taking true.
            HibernateSessionFactory.rollbackTransaction(true);
            logger.error(getCodOperatore() + " Release non cancellata poiche' associata ad altre entita'");
            logger.debug(AtmUtil.stack2string(cve));
            saveErrorsCustom(request,"Release non cancellata poiche' associata ad altre entita'");
        } catch (Exception ex) {
         HibernateSessionFactory.rollbackTransaction();
         logger.error(getCodOperatore() + " Release non cancellata. " + ex.getMessage());
            logger.debug(AtmUtil.stack2string(ex));      
            // The exception's own message is appended to the error text shown to the user.
            saveErrorsCustom(request,"Release non cancellata. " + ex.getMessage());
        } finally {
            // finally overwrites fwd on every path, so the method returns torna's forward.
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

    public Pagination eseguiRicerca(ActionMapping mapping,
                                    ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response) throws InfrastructureException,BusinessException {
        
        // Casts to ListAnReleaseForm as bound in the mapping, passing null as the first argument
        // and paging data from getPaginationInfo.
        return (new AnReleaseDAOCustom()).findByFormPaged(null, (ListAnReleaseForm)form, getPaginationInfo(mapping, form, request));
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // A null ActionForward means Struts does not forward after this call.
        return null;
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
        // getSession(false) requires an existing session; without one this line throws
        // NullPointerException. The platform list is fetched with argument true.
        request.getSession(false).setAttribute("tipoPiatt", (new AnReleaseDAOCustom()).getAtmFPiattaforma(true));
        // Each attribute is loaded through its own new AnReleaseDAOCustom instance. The deposit
        // types are fetched with an empty-string argument.
        request.getSession(false).setAttribute("atmVersamento", (new AnReleaseDAOCustom()).getTipiVersamento(""));
    }
}
