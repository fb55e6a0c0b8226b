/*
 * Struts dispatch action behind the Merchant Setup operations list. It searches operations page by
 * page and, through cancella, resends an operation of type "RA". A resend needs an existing
 * operation on an ABI and host the operator may use, and that operation must not have been resent
 * yet. A new revocation is then built by GestioneAcquiringAtmBl, the original is stamped with its
 * insert date, and both are saved in one flush. preparaDropDownList reloads the three session
 * dropdowns after every search and resend, in success and failure alike.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperations;
import it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperationsDAOCustom;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmMerchSetupOperationsForm;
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

public class ListAtmMerchSetupOperationsAction extends DispatchActionCustom{

  public void predisponiAccedi(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
    // Any failure, either in reading the operator's ABI or in building the lists, becomes an
    // InfrastructureException whose text includes the cause's message.
    try {
      //prepara dropdownlist
      request.getSession(false).setAttribute("readOnly_merchSetupOp",AtmUtil.getAbiOperatore(request).equals("")?"false":"true");
      preparaDropDownList(request);
    }
    catch (Exception exc) {
      throw new InfrastructureException(
          "Impossibile accedere alla ricerca operazioni Merchant Setup "+exc.getMessage());
    }

  }

  public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
    // The Pagination is obtained before the try, and this same object is what a successful search
    // returns.
    Pagination pagination = getPaginationInfo(mapping, form, request);
    try {
      AtmMerchSetupOperationsDAOCustom merchSetupDAO = new AtmMerchSetupOperationsDAOCustom(getUtente());
      // The call's return value is not used; the Pagination passed in is returned below.
      merchSetupDAO.findByFormPaged(null, (ListAtmMerchSetupOperationsForm) form, pagination);
    }
    catch (Exception exc) {
      logger.error(getCodOperatore() + " Impossibile portare a termine la ricerca operazioni Merchant Setup. Errore: " + exc.getMessage());
      saveErrorsCustom(request, "Impossibile portare a termine la operazioni Merchant Setup. Errore: " + exc.getMessage());
      // On failure the error is logged and saved on the request, and null is returned in place of
      // a result.
      return null;
    }finally{
      // Runs before either return, so the dropdowns are set again after both success and failure.
      preparaDropDownList(request);
    }
    return pagination;
  }

  public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response) throws Exception {
    return null;
  }

  public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response) throws Exception {
    return null;
  }
  
  /**
   * Reinvia una operazione Merchant Setup del tipo "revoca ATM"
   */
  public ActionForward cancella(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    ActionForward fwd = mapping.findForward("accedi");
    GestioneAcquiringAtmBl gestAcqBl = new GestioneAcquiringAtmBl();
    try{
      // Both parameters must be non-empty; otherwise nothing is resent, no error is saved, and the
      // method only rebuilds the dropdowns and returns torna.
      if(!StringUtil.isEmpty(request.getParameter("param_id")) && !StringUtil.isEmpty(request.getParameter("revocaOpMS"))){
        String paramID = request.getParameter("revocaOpMS");
        paramID = request.getParameter("param_id");
        log.info("Richiesto reinvio operazione di revoca atm con id "+paramID);
        AtmMerchSetupOperationsDAOCustom merchDAO = new AtmMerchSetupOperationsDAOCustom();
        // A non-numeric param_id makes Long.parseLong throw, which reaches the generic catch and
        // shows "Errore generico.".
        AtmMerchSetupOperations operazione = merchDAO.findById(Long.parseLong(paramID));
        if(operazione==null)
          throw new BusinessException("Operazione inesistente.");
        SiOperatoreDAOCustom siOpDAO = new SiOperatoreDAOCustom();
        // Authorization is checked against the ABI of the operation's test terminal and that
        // terminal's host code.
        siOpDAO.isAutorizzatoAbi(operazione.getAtmTermTest().getId().getAtmTtAbi(), true, operazione.getAtmTermTest().getAtmTtCodHost());
        if(!StringUtil.isNotEmpty(operazione.getAtmTipoOp()))
          throw new BusinessException("Tipo operazione non valorizzato.");
        // Only operations whose type is exactly "RA" can be resent.
        if(!operazione.getAtmTipoOp().equals("RA"))
          throw new BusinessException("L'operazione non corrisponde ad una revoca atm, reinvio non consentito.");
        // A resend date already set means this operation was resent before; the date set below
        // makes a second request stop here.
        if(operazione.getAtmDataReinvio()!=null)
          throw new BusinessException("L'operazione di revoca e' gia' stata reinviata");
        AtmMerchSetupOperations newOp = gestAcqBl.creaNuovaRevocaAtm(operazione, getUtente());
        // The original records the new operation's insert date as its resend date, which links the
        // two and blocks later resends.
        operazione.setAtmDataReinvio(newOp.getAtmDataIns());
        merchDAO.saveOrUpdate(operazione);
        merchDAO.saveOrUpdate(newOp);
        // Both saves are flushed together, so a database failure rolls back both before
        // confirmOperation runs.
        HibernateSessionFactory.getSession().flush();
        confirmOperation(request);
      }
    }catch(BusinessException be){
      HibernateSessionFactory.rollbackTransaction();
      logger.error(getCodOperatore() + " Errore nel reinvio dell'operazione di revoca atm. " + be.getMessage());
      // Business errors show their own message to the user.
      saveErrorsCustom(request, "Impossibile reinviare l'operazione di revoca atm. " + be.getMessage());
    }catch(Exception exc){
      HibernateSessionFactory.rollbackTransaction();
      logger.error(getCodOperatore() + " Errore nel reinvio dell'operazione di revoca atm. " + exc.getMessage());
      // Any other exception is logged with its message, but the user sees only a generic text.
      saveErrorsCustom(request, "Impossibile reinviare l'operazione di revoca atm. Errore generico.");
    }finally{
      preparaDropDownList(request);
      // The dropdowns are rebuilt before torna in every case, so the page always finds them in the
      // session.
      fwd = torna(mapping,form,request,response);
    }
    return fwd;
  }
  
  
  /**
   * Stores the movement type, state and outcome lists in the existing session, each built with
   * true and "Qualsiasi".
   */
  private void preparaDropDownList(HttpServletRequest request){
    GestioneAcquiringAtmBl acqBl = new GestioneAcquiringAtmBl();
    request.getSession(false).setAttribute("drop_tipi_movimento_msetup", acqBl.getElencoMovimenti(true, "Qualsiasi"));
    request.getSession(false).setAttribute("drop_stati_movimenti_msetup", acqBl.getElencoStatiMovimenti(true, "Qualsiasi"));
    request.getSession(false).setAttribute("drop_esito_movimenti_msetup", acqBl.getElencoEsitoOkKo(true, "Qualsiasi"));
  }
  

}
