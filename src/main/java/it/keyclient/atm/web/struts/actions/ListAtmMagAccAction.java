/*
 * Struts dispatch action behind the warehouse accessory list. It pages through accessory records,
 * deletes one record chosen by matricola and accessory code, and fills the session with the
 * dropdown lists the search page uses. Deletion finds the record by its composite id, checks ABI
 * authorization when the record has an ABI, and refuses records still assigned to a test-terminal
 * accessory. Only then does it delete and flush. Every run of cancella ends in torna, with either
 * a confirmation or an error message stored on the request.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccId;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmMagAccForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAtmMagAccAction extends DispatchActionCustom{
  
  public ActionForward cancella(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    ActionForward fwd = mapping.findForward("accedi");
    try {
      AtmMagAcc atmMagAcc = null;
      // This DAO is built with null, while eseguiRicerca builds its DAO with the requesting user.
      AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);
      // Both parameters are needed to build the composite id; if either is missing no lookup runs,
      // atmMagAcc stays null and the not-found error below is raised.
      if (AtmUtil.getParameter(request, "matricola") != null
          && AtmUtil.getParameter(request, "accessorio") != null) {
        AtmMagAccId atmMagAccId = new AtmMagAccId();
        atmMagAccId.setAtmMagAccMatr(AtmUtil.getParameter(request, "matricola"));
        atmMagAccId.setAtmMagAccCodAcc(AtmUtil.getParameter(request, "accessorio"));
        atmMagAcc = dao.findById(atmMagAccId);
      }

      if (atmMagAcc == null) {
        fwd = mapping.findForward("message");
        // Thrown inside the try, so the catch below rolls back, logs it and saves this text for
        // the page after the "Accessorio non cancellato." prefix.
        throw new BusinessException("Accessorio da cancellare inesistente");
      }
      // Records with an empty ABI skip the authorization check; any exception isAutorizzatoAbi
      // throws ends in the catch block like the other failures.
      if (StringUtil.isNotEmpty(atmMagAcc.getAtmMagAccAbi())) {
        isAutorizzatoAbi(atmMagAcc.getAtmMagAccAbi(),true);
      }
      
      // The lookup uses the matricola from the loaded record's id and the code of its linked
      // accessory, not the raw request parameters.
      AtmTermTestAccessorio tta = new AtmTermTestAccessorioDAOCustom()
        .findByMatricolaModelloAcc(atmMagAcc.getId().getAtmMagAccMatr(),atmMagAcc.getAtmTaAccessorio().getAtmAccCodice());
      // A match blocks deletion; the message names the terminal accessory id and the ATM as
      // ABI-code.
      if(tta!=null){
        throw new BusinessException("Assegnato all'accessorio "+tta.getAtmTtaId()+" presente sull\'ATM "
            +tta.getAtmTermTest().getId().getAtmTtAbi()+"-"+tta.getAtmTermTest().getId().getAtmTtCodAtm());
      }
      dao.delete(atmMagAcc);
      // Flushing inside the try sends the delete to the database now, so a database failure is
      // caught and rolled back before confirmOperation records success.
      HibernateSessionFactory.getSession().flush();
      confirmOperation(request);
      logger.info("Utente " + getCodOperatore() + " cancella accessorio con matricola "
          + AtmUtil.getParameter(request, "matricola")+" e codice  "+AtmUtil.getParameter(request, "accessorio"));
    }
    catch (Exception e) {
      // Every exception ends here, including the BusinessExceptions thrown above: the transaction
      // is rolled back and the message is saved on the request for the page.
      HibernateSessionFactory.rollbackTransaction();
      logger.error(getCodOperatore() + " Accessorio non cancellato. " + e.getMessage());
      logger.debug(AtmUtil.stack2string(e));
      saveErrorsCustom(request, "Accessorio non cancellato. " + e.getMessage());
    }
    finally {
      // Runs after both success and failure, so the forward returned is always the one torna
      // produces.
      fwd = torna(mapping, form, request, response);
    }

    return fwd;
  }

  @Override
  protected ActionForward getStartPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    return ricerca(mapping, form, request, response);
  }

  public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws InfrastructureException,
      BusinessException {
    // The DAO gets the requesting user, and the form's filter fields plus the paging data from
    // getPaginationInfo drive the paged query.
    return new AtmMagAccDAOCustom(AtmUtil.getUtente(request)).findByFormPaged(null, (ListAtmMagAccForm) form,
        getPaginationInfo(mapping, form, request));
  }

  /**
   * Returns null, so Struts does no forwarding for this dispatch; inserisci below does the same.
   */
  public ActionForward conferma(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    return null;
  }

  public ActionForward inserisci(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    return null;
  }

  public void predisponiAccedi(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
    // prepara proprieta per la dropdownlist
    AtmMagAtmDAOCustom atmMagAtmDAO = new AtmMagAtmDAOCustom(null);
    // getSession(false) never creates a session, so all of these setAttribute calls need one that
    // already exists.
    request.getSession(false).setAttribute("proprieta",
        atmMagAtmDAO.getProprietaForDropDownList(""));

    MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
    request.getSession(false).setAttribute("costruttori",
        costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));

    // prepara stato matricola per la dropdownlist
    request.getSession(false).setAttribute("statomagatm",
        atmMagAtmDAO.getStatoMatrForDropDownList(""));
    // prepara stato prenotazioni per la dropdownlist
    AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
    request.getSession(false).setAttribute("dropPrenotaz", magAccDAO.getDropFiltroPrenotazioni(false));


    AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom();
    request.getSession(false).setAttribute("depositomagatm",
        daoDepo.getDepositoForDropDownList(""));
    // Set to "false" only when getAbiOperatore returns an empty string, and to "true" otherwise.
    request.getSession(false).setAttribute("readOnly_atmMagAcc",AtmUtil.getAbiOperatore(request).equals("")?"false":"true");
    
  }

}
