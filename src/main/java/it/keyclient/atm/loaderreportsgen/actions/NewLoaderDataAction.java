/*
 * Struts dispatch action for the page that runs data loaders on uploaded CSV files.
 * predisponiAccedi checks the user's loaderData permission, caches the loader types for the
 * session under listaTipiLoader and builds the dropdown from them. conferma has two paths. It can
 * validate the uploaded file, store it under a new request id, run the chosen loader's procedure
 * and turn the result code into a page message. When scaricaUltimoLog is sent, it instead streams
 * the log for the highest request id. Both entry points make sure listaTipiLoader is present in a
 * finally block, so the page can still show the list after an error.
 */
package it.keyclient.atm.loaderreportsgen.actions;

import it.keyclient.atm.dataaccess.custom.LoaderDataDAOCustom;
import it.keyclient.atm.loaderreportsgen.beans.LoaderDataBean;
import it.keyclient.atm.loaderreportsgen.bl.DynamicLoaderBl;
import it.keyclient.atm.loaderreportsgen.bl.XmlReportLoaderConfigReaderBl;
import it.keyclient.atm.loaderreportsgen.forms.NewLoaderDataForm;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.actions.DispatchActionCustom;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.config.Config;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.security.AclException;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.Util;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class NewLoaderDataAction
    extends DispatchActionCustom {

  public NewLoaderDataAction() {
    super();
  }

  /**
   * Verifica i permessi dell'utente e prepara la lista dei tipi loader per la visualizzazione.
   *
   * @param mapping
   * @param form
   * @param request
   * @param response
   * @throws InfrastructureException
   */
  @Override
  public void predisponiAccedi(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws InfrastructureException {

    // Declared outside the try so the finally can use it; if reading the user fails, it stays
    // false and the non-admin list is loaded.
    boolean isAdmin = false;
    try {

      Utente ut;
      logger.info("Ottengo utente");
      ut = AtmUtil.getUtente(request);
      isAdmin = ut.isAdmin();

      logger.info("Verifico permessi custom utente per nuovo loader dati");
      this.checkPermissionNewLoader("loaderData", ut, "accedi");

      // Catturo i dati (tipologie loader) solo se non lo ho gia' fatto
      logger.info("Verifico lista loader in sessione");
      // The list is loaded once per session, so it keeps the admin flag of the user who first
      // opened the page.
      if (request.getSession().getAttribute("listaTipiLoader") == null) {
        logger.info("Non esiste lista loader in sessione, la ricarico");
        this.retrieveLoaderTypes(request, isAdmin);
        logger.info("Fine caricamento lista loader");
      }

      // prima di passare il controllo alla view mi occupo del dropdown
      this.prepareDropdownList(request);

    }
    catch (Exception exc) {
      logger.error("Errore nell'inizializzazione della funzionalita'", exc);
      // Any exception from the steps above, including those the permission check declares,
      // surfaces as this InfrastructureException after the finally block has run.
      throw new InfrastructureException("Errore nell'inizializzazione della funzionalita'");
    }
    finally {
      try {
        // Does nothing when the list is already in session; after an early failure it retries the
        // load, and a failure here only adds a page error, so the exception from the catch still
        // propagates.
        this.retrieveLoaderTypes(request, isAdmin);
        logger.info("Fine caricamento lista loader (nel finally)");
      }
      catch (Exception exc) {
        logger.fatal("Impossibile risalire ai tipi loader", exc);
        saveErrorsCustom(request, "Impossibile risalire ai tipi loader");
      }
    }

  }

  @Override
  public Pagination eseguiRicerca(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws InfrastructureException, BusinessException {
    // This page has no search, so no pagination is produced.
    return null;
  }

  /**
   * Esegue il loader selezionato sul file caricato oppure, se richiesto,
   * scarica l'ultimo file di log
   *
   * @param mapping
   * @param form
   * @param request
   * @param response
   * @throws Exception
   * @return
   */
  @Override
  public ActionForward conferma(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) throws Exception {

    // Returns to the accedi page, except after the log file was written to the response.
    ActionForward fwd = mapping.findForward("accedi");
    NewLoaderDataForm f = (NewLoaderDataForm) form;
    DynamicLoaderBl loaderBl = new DynamicLoaderBl();

    // Stays false in the download branch, so the load in the finally block, if needed, uses the
    // non-admin list.
    boolean isAdmin = false;
    // Names the operation in error texts; it stays empty if a failure happens before a branch sets
    // it.
    String forLogging = "";

    try {

      LoaderDataDAOCustom loaderDAO = new LoaderDataDAOCustom();

      // Any value of scaricaUltimoLog, even an empty one, selects the log download instead of a
      // load run.
      if (request.getParameter("scaricaUltimoLog") == null) {
        Utente ut;
        ut = AtmUtil.getUtente(request);
        isAdmin = ut.isAdmin();

        logger.info("Verifico permessi custom utente per nuovo loader dati");
        this.checkPermissionNewLoader("loaderData", ut, "conferma");

        //la lista serve comunque, la si carica se assente
        if (request.getSession().getAttribute("listaTipiLoader") == null) {
          retrieveLoaderTypes(request, isAdmin);
        }

        forLogging = "il caricamento dei dati.";
        String tipoLoader = f.getTipoLoader();
        if (StringUtil.isEmpty(tipoLoader)) {
          throw new BusinessException("Impossibile procedere, tipologia loader non valorizzata");
        }

        // Looks the chosen type up in the session list, which the step above guarantees has been
        // loaded.
        LoaderDataBean loader = loaderBl.getLoaderById((List<LoaderDataBean>)request.getSession().getAttribute("listaTipiLoader"), tipoLoader);
        if (loader == null) {
          throw new BusinessException("Tipologia di loader non riconosciuta, impossibile procedere.");
        }

        //prima di tutto recupera il nuovo id request
        String requestId = loaderBl.getNextRequestId();
        //ottieni il file
        FormFile fileAllegato = f.getAllegato();
        //valida eventuale file caricato
        loaderBl.validaFileCsv(fileAllegato);
        //carica il file nel db
        loaderBl.elaboraCsv(fileAllegato, requestId, loader);
        //tutto ok, prepara chiamata al loader e ottieni i risultati
        String risultato = "";
        // The steps run in a fixed order: a request id is obtained, the file is validated, its
        // rows are stored under that id, and only then does the procedure run with the same id and
        // the operator code. Any exception from the procedure is replaced by a fixed
        // BusinessException, so the user sees a generic text while the cause goes to the log.
        try {
          //eseguo la procedura sul db
          risultato = loaderBl.eseguiProcedura(loader, request, requestId, ut.getOperatore().getCodOperatore());
        }
        catch (Exception exc) {
          //loggare errore generico
          logger.fatal("Errore generico durante esecuzione procedura, impossibile procedere", exc);
          throw new BusinessException("Errore generico durante esecuzione procedura, impossibile procedere");
        }

        // Maps the procedure's one-letter result: S confirms the operation, N and E report
        // blocking and non-blocking errors, and anything else reports an unknown outcome. An empty
        // result adds no message at all.
        if (StringUtil.isNotEmpty(risultato)) {
          switch (risultato) {
            case "S":
              this.confirmOperation(request);
              break;
            case "N":
              this.saveErrorsCustom(request, "Procedura terminata con errori bloccanti. Vedi log allegato");
              break;
            case "E":
              this.saveErrorsCustom(request, "Procedura terminata con errori non bloccanti. Vedi log allegato");
              break;
            default:
              this.saveErrorsCustom(request, "Impossibile risalire al risultato dell'esecuzione della procedura. Vedi log allegato");
              break;
          }
        }
      }
      else {
        //scarica ultimo file di log, che corrisponde all'ultimo request id
        forLogging = "il download dell'ultimo file di log.";
        Utente ut = AtmUtil.getUtente(request);
        // The download path applies the same conferma permission check but reads nothing from the
        // form.
        this.checkPermissionNewLoader("loaderData", ut, "conferma");
        String maxId = loaderDAO.recuperaMaxRequestId();
        ResponseOutData prova = loaderBl.getLogFile(maxId);
        writeToResponse(response, prova);
        // The log has already been written to the response, so a null forward keeps Struts from
        // rendering a page over it.
        fwd = null;
      }

    }
    catch (BusinessException exc) {
      logger.fatal("Impossibile procedere con " + forLogging, exc);
      // BusinessException texts are shown to the user; other exceptions, caught next, get only the
      // generic Errore interno text.
      saveErrorsCustom(request, "Impossibile procedere con " + forLogging + " " + exc.getMessage());
    }
    catch (Exception exc) {
      logger.fatal("Impossibile procedere con " + forLogging + " ", exc);
      saveErrorsCustom(request, "Impossibile procedere con " + forLogging + " Errore interno.");
    }
    finally {
      // Makes sure the accedi page finds the list; unlike in predisponiAccedi, an exception here
      // is not caught and leaves the method.
      retrieveLoaderTypes(request, isAdmin);
    }

    // The result is accedi, except after a log download, when it is null.
    return fwd;
  }

  public ActionForward inserisci(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {
    // Not used by this page; it returns no forward.
    return null;
  }

  public ActionForward cancella(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) throws Exception {
    return null;
  }

  /**
   * Recupera i tipi loader e li salva in sessione se non gia' presenti.
   *
   */
  private void retrieveLoaderTypes(HttpServletRequest request, boolean isAdmin) throws BusinessException {
    XmlReportLoaderConfigReaderBl loadBl = new XmlReportLoaderConfigReaderBl();
    // The session copy is not refreshed here: once it is set, later calls return without reading
    // the configuration again.
    if (request.getSession().getAttribute("listaTipiLoader") == null) {
      List<LoaderDataBean> listaLoader = loadBl.recuperaTipiLoader(isAdmin);
      request.getSession().setAttribute("listaTipiLoader", listaLoader);
    }
  }

  private void prepareDropdownList(HttpServletRequest request) throws BusinessException {
    DynamicLoaderBl loadBl = new DynamicLoaderBl();

    // Requires the list to be in session already, so callers must load it first.
    if (request.getSession().getAttribute("listaTipiLoader") == null) {
      throw new BusinessException("Impossibile popolare dropdown tipi loader, nessun dato trovato in sessione");
    }

    List<LoaderDataBean> listaLoader = (List<LoaderDataBean>) request.getSession().getAttribute("listaTipiLoader");
    request.getSession(false).setAttribute("dropTipiLoader", loadBl.getDropdownListTipiLoader(listaLoader, true, ""));
  }

  /**
   * Delegates to Acl with the given function and operation names and returns its answer unchanged.
   */
  private boolean checkPermissionNewLoader(String action, Utente ut, String operazione) throws AclException, InfrastructureException {
    Acl acl = new Acl();
    return acl.checkPermission(ut, action, operazione);
  }

  protected void salvaPercorsoNavigazione(HttpServletRequest request,
                                          String funzione) {
    try {

      // Always uses the loaderData key, whatever funzione is passed.
      String percorso = Util.getPercorso("loaderData",
                                         (Config) getServlet().getServletContext().getAttribute("menu_labels"),
                                         request);

      request.getSession(false).setAttribute("PERCORSO_NAVIGAZIONE", percorso);
      // The path is stored both in the session and application-wide in the servlet context.
      getServlet().getServletContext().setAttribute("PERCORSO_NAVIGAZIONE", percorso);
    }
    catch (Exception exc) {
      // On any failure, the session path is set to an empty string and the context value is left
      // as it was.
      request.getSession(false).setAttribute("PERCORSO_NAVIGAZIONE", "");
    }
  }
}
