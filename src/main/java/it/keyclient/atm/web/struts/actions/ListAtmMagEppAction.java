/*
 * Struts dispatch action for the warehouse EPP list, which is search-only. The start page runs
 * ricerca. predisponiAccedi puts the matricola-state and deposit dropdown lists in the existing
 * session, and eseguiRicerca runs the paged query from the form. The write actions all return
 * null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagEppDAOCustom;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmMagEppForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAtmMagEppAction extends DispatchActionCustom{

  @Override
  protected ActionForward getStartPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {
   
    // The first page shown is the search result page.
    return ricerca(mapping, form, request, response);
  }

  public void predisponiAccedi(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
    // getSession(false) creates no session, so both attributes need one already started.
    AtmMagEppDAOCustom dao = new AtmMagEppDAOCustom();
    request.getSession(false).setAttribute("statomagepp", dao.getStatoMatrForDropDownList(""));
    // The deposit DAO takes the session's user, and getDepositoDropDownList is called with true.
    AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom(AtmUtil.getUtente(request.getSession(false)));
    request.getSession(false).setAttribute("depositomagatm",
        daoDepo.getDepositoDropDownList("", true));
  }

  public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws InfrastructureException,
      BusinessException {
    AtmMagEppDAOCustom dao = new AtmMagEppDAOCustom();
    // This DAO is built without a user; the form's filters and the paging data from
    // getPaginationInfo drive the query.
    Pagination pag = dao.findByFormPaged(null, (ListAtmMagEppForm) form,
        getPaginationInfo(mapping, form, request));

    return pag;
  }

  /**
   * Returns null, so Struts does no forwarding; inserisci and cancella below do the same.
   */
  public ActionForward conferma(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
   
    return null;
  }

  public ActionForward inserisci(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    
    return null;
  }

  public ActionForward cancella(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
   
    return null;
  }

}
