/*
 * Manages the list page for AtmModEppRisAtm records. eseguiRicerca pages results through
 * AtmModEppRisAtmDAOCustom, and cancella deletes one record by the numeric key in param_id.
 * Lookup, delete and flush share one try block. A constraint violation and any other exception
 * each roll back and store an error text, and the returned forward always comes from torna.
 * conferma, inserisci and predisponiAccedi do no work.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmModEppRisAtmDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnRisEppForm;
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
 *     path="/conf/risepprelation"
 *     name="ListAnRisEppForm"
 *     scope="request"
 *     validate="true"
 *     input="/pages/conf/RisEppList.jsp"
 * 
 *  @struts.action-forward
 *  	name="accedi"
 *  	path="/pages/conf/RisEppList.jsp"
 *  @struts.action-forward
 *  	name="message"
 *  	path="/message.do"
 *
 */
public class ListAnRisEppAction extends DispatchActionCustom {
    public ActionForward cancella(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws Exception {
        
        // This value only holds until finally replaces it.
        ActionForward fwd = mapping.findForward("accedi"); // eseguo il forward a quella stessa pagina
        
        try {
        	
            String idStr=AtmUtil.getParameter(request,"param_id");

            // A missing or non-numeric param_id such as "x1" throws NumberFormatException. The
            // generic catch reports it as "Risorsa/EPP non cancellata. For input string: \"x1\"".
            long id=Long.parseLong(idStr);
            
            AtmModEppRisAtmDAOCustom dao = new AtmModEppRisAtmDAOCustom();
            // The custom DAO's own findById takes the long key and returns the typed entity
            // without a cast.
            AtmModEppRisAtm risEpp = dao.findById(id);
      
            if (risEpp == null) {
                fwd = mapping.findForward("message"); // eseguo il forward ad una pagina di errore
                // The generic catch turns this into "Risorsa/EPP non cancellata. Risorsa/EPP
                // inesistente" after rolling back.
                throw new BusinessException("Risorsa/EPP inesistente");
            }

            dao.delete(risEpp);
            // Flush executes the delete here, so integrity violations are caught by the handler
            // below rather than later.
            HibernateSessionFactory.getSession().flush();

            confirmOperation(request); // setto il msg di avvenuta eliminazione
            // Logs the numeric key from the request, since the deleted entity is not read again.
            logger.info("Utente " + getCodOperatore() + " elimina Risorsa/EPP " + id);

        } catch (ConstraintViolationException cve) { // eccezione associata ad un vincolo di integrita' referenziale
            // Must precede the generic Exception catch. It calls the rollback overload taking
            // true.
            HibernateSessionFactory.rollbackTransaction(true);

            logger.error(getCodOperatore() + " Risorsa/EPP non cancellata poiche' associata ad altre entita'");
            logger.debug(AtmUtil.stack2string(cve));

            saveErrorsCustom(request,"Risorsa/EPP non cancellata poiche' associata ad altre entita'");
        } catch (Exception ex) {
            HibernateSessionFactory.rollbackTransaction();

            logger.error(getCodOperatore() + " Risorsa/EPP non cancellata. " + ex.getMessage());
            logger.debug(AtmUtil.stack2string(ex));
        
            // The exception message is appended verbatim to the text shown to the user.
            saveErrorsCustom(request,"Risorsa/EPP non cancellata. " + ex.getMessage());
        } finally {
            // finally runs on every path and reassigns fwd, so torna's forward is always returned.
            fwd = torna(mapping, form, request, response);
        }
        return fwd;
    }

  public Pagination eseguiRicerca(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws InfrastructureException,
                                                                       BusinessException {
    
   AtmModEppRisAtmDAOCustom dao = new AtmModEppRisAtmDAOCustom();
    // Casts to ListAnRisEppForm, the form named in the mapping, and passes null as the first
    // argument.
    return dao.findByFormPaged(null, (ListAnRisEppForm)form, getPaginationInfo(mapping, form, request));
  }

  public ActionForward conferma(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) throws Exception {
    
    // A null ActionForward means Struts performs no forward.
    return null;
  }

  public ActionForward inserisci(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {
    
    return null;
  }

  public void predisponiAccedi(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws InfrastructureException {
    
    // No session data is prepared for this page.
    return;
  }
}
