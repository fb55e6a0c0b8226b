/*
 * Struts dispatch action behind the warehouse ATM list, keyed by matricola and resource code. It
 * pages through warehouse ATM records and deletes one record. Deletion first checks ABI
 * authorization when the record has an ABI and refuses any matricola still bound to a test
 * terminal. predisponiAccedi stores in the session the dropdown lists for ownership, deposit,
 * matricola state, manufacturer, reservation filter and security level. Every run of cancella ends
 * in torna, with a confirmation or an error message saved on the request.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmMagAtmForm;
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

public class ListAtmMagAtmAction extends DispatchActionCustom {

  public ActionForward cancella(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    ActionForward fwd = mapping.findForward("accedi");
    try {
      AtmMagAtm atmMagAtm = null;
      AtmMagAtmDAOCustom dao = new AtmMagAtmDAOCustom(null);
      // The lookup needs both parameters; without either, atmMagAtm stays null and the not-found
      // BusinessException follows.
      if (AtmUtil.getParameter(request, "matricola") != null
          && AtmUtil.getParameter(request, "risorsa") != null) {
        AtmMagAtmId atmMagAtmId = new AtmMagAtmId();
        atmMagAtmId.setAtmMagAtmMatr(AtmUtil.getParameter(request, "matricola"));
        atmMagAtmId.setAtmMagAtmCodRisorsa(AtmUtil.getParameter(request, "risorsa"));
        atmMagAtm = dao.findById(atmMagAtmId);
      }

      if (atmMagAtm == null) {
        fwd = mapping.findForward("message");
        // Thrown inside the try, so the catch rolls back, logs it and shows it after the
        // "Matricola non cancellata." prefix.
        throw new BusinessException("Matricola da cancellare inesistente");
      }
      // Authorization is checked only when the record has a non-empty ABI.
      if (StringUtil.isNotEmpty(atmMagAtm.getAtmMagAtmAbi())) {
        isAutorizzatoAbi(atmMagAtm.getAtmMagAtmAbi(),true);
      }
      // The terminal lookup uses the stored matricola and the code of the record's linked
      // resource, so it matches what was actually loaded.
      AtmTermTest tt = new AtmTermTestDAOCustom().findByMatricola(atmMagAtm.getId().getAtmMagAtmMatr(), atmMagAtm.getAnRisorsa().getCodRisorsa());
      if(tt!=null){
        // The message names the terminal as ABI-code so the user can find it.
        throw new BusinessException("Assegnata all'ATM "+tt.getId().getAtmTtAbi()+"-"+tt.getId().getAtmTtCodAtm());
      }
      // Removal goes through the DAO's cancellaAtm, not a plain delete, and the flush after it
      // makes database errors surface inside the try before confirmOperation runs.
      dao.cancellaAtm(atmMagAtm);
      HibernateSessionFactory.getSession().flush();
      confirmOperation(request);
      logger.debug("Utente " + getCodOperatore() + " cancella matricola "
          + AtmUtil.getParameter(request, "matricola") + " della risorsa " + AtmUtil.getParameter(request, "risorsa"));
     }
    catch (Exception e) {
      // Any exception, business or technical, rolls back the transaction and saves its message on
      // the request.
      HibernateSessionFactory.rollbackTransaction();
      logger.error(getCodOperatore() + " Matricola non cancellata. " + e.getMessage());
      logger.debug(AtmUtil.stack2string(e));
      saveErrorsCustom(request, "Matricola non cancellata. " + e.getMessage());
    }
    finally {
      // Runs in every case, so the forward returned always comes from torna.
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
    // Unlike cancella, the DAO here is given the requesting user, and the form supplies the
    // filters for the paged query.
    return new AtmMagAtmDAOCustom(AtmUtil.getUtente(request)).findByFormPaged(null, (ListAtmMagAtmForm) form,
        getPaginationInfo(mapping, form, request));
  }

  /**
   * Returns null, so Struts does no forwarding; inserisci below does the same.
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
    // All session writes use getSession(false), which creates no session, so one must already
    // exist.
    request.getSession(false).setAttribute("proprieta",
        atmMagAtmDAO.getProprietaForDropDownList(""));

    // The deposit list is built by a DAO that gets the session's user, with true passed to
    // getDepositoDropDownList.
    AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom(AtmUtil.getUtente(request.getSession(false)));
    request.getSession(false).setAttribute("depositomagatm",
        daoDepo.getDepositoDropDownList("", true));

    // prepara stato matricola per la dropdownlist
    request.getSession(false).setAttribute("statomagatm",
        atmMagAtmDAO.getStatoMatrForDropDownList(""));

    MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
    request.getSession(false).setAttribute("costruttori",
        costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));

    // prepara stato prenotazioni per la dropdownlist
    AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
    request.getSession(false).setAttribute("dropPrenotaz", magAccDAO.getDropFiltroPrenotazioni(false));

      // prepara livello di sicurezza per la drop down list
    AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
    // Security levels come from AtmSolRisAbiDAOCustom and are stored under "livSic".
    request.getSession(false).setAttribute("livSic", livSicDao.getLivSicForDropDownList(""));
      
    // The flag is "false" only when getAbiOperatore returns an empty string, and "true" otherwise.
    request.getSession(false).setAttribute("readOnly_atmMagAtm",AtmUtil.getAbiOperatore(request).equals("")?"false":"true");
  }

}
