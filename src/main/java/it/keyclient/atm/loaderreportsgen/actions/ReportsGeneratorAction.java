/*
 * Struts dispatch action for a generic report page driven by report definitions read from
 * configuration. predisponiAccedi picks the report type, checks the user's permission and
 * generates the HTML for the report's input fields. It leaves that HTML and the ReportBean in the
 * session for the view and for later calls. conferma finds the report again, checks permission and
 * applies an optional forced database view from the session. It then builds the report and writes
 * it to the response as a timestamped CSV file. Errors in both methods are logged with the
 * operator code and shown as page messages instead of being thrown.
 */
package it.keyclient.atm.loaderreportsgen.actions;

import it.keyclient.atm.loaderreportsgen.beans.ReportBean;
import it.keyclient.atm.loaderreportsgen.bl.DynamicReportGeneratorBl;
import it.keyclient.atm.loaderreportsgen.bl.GeneraHtmlBl;
import it.keyclient.atm.loaderreportsgen.bl.XmlReportLoaderConfigReaderBl;
import it.keyclient.atm.loaderreportsgen.forms.ReportsGeneratorForm;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.actions.DispatchActionCustom;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.config.Config;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.security.AclException;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ReportsGeneratorAction
    extends DispatchActionCustom {

  public ReportsGeneratorAction() {
    super();
  }

  /**
   * Carica la pagina di inserimento per le caratteristiche del report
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

    // Empty by default, so when neither source supplies a type, the check below raises ID Report
    // nullo.
    String tipoReport = "";

    try {

      ReportsGeneratorForm f = (ReportsGeneratorForm) form;

      // recupera la tipologia report da caricare
      if (request.getParameter("tipoReport") != null) {
        // The request parameter takes precedence over the form; a parameter that is present but
        // empty is still chosen and then rejected, even if the form holds a type.
        tipoReport = request.getParameter("tipoReport");
      }
      else if (StringUtil.isNotEmpty(f.getTipologiaReport())) {
        tipoReport = f.getTipologiaReport();
      }

      if (StringUtil.isEmpty(tipoReport)) {
        throw new BusinessException("ID Report nullo");
      }

      //carica l'oggetto report leggendolo dal file
      XmlReportLoaderConfigReaderBl loadBl = new XmlReportLoaderConfigReaderBl();

      ReportBean report = loadBl.recuperaReport(tipoReport);
      if (report == null) {
        throw new BusinessException("Oggetto Report nullo");
      }

      DynamicReportGeneratorBl repBl = new DynamicReportGeneratorBl();
      logger.info("Verifico permessi utente");
      // A permission failure is caught below as AclException and reported as Utente non
      // autorizzato.
      repBl.checkPermissionReportGen(report, getUtente(), "accedi");

      GeneraHtmlBl genHtmlBl = new GeneraHtmlBl();

      String htmlGenerato = genHtmlBl.generaHtmlPerParamsInput(report.getCampiInput(), getUtente());

      // Stores the generated input HTML and the report definition; conferma and
      // salvaPercorsoNavigazione read the bean back from the session.
      request.getSession(false).setAttribute("reportGeneratorHtml", htmlGenerato);
      request.getSession(false).setAttribute("reportGeneratorReportBean", report);
      // Keeping the type in the form lets conferma reload the same report.
      f.setTipologiaReport(tipoReport);
    }
    catch (BusinessException be) {
      logger.fatal(getCodOperatore() +
                   " Impossibile risalire alla tipologia di report da caricare. " +
                   be.getMessage(), be);
      // Errors are only logged and shown; the method returns normally instead of throwing.
      this.saveErrorsCustom(request, "Impossibile risalire alla tipologia di report da caricare. " + be.getMessage());
    }
    catch (AclException ae) {
      logger.fatal(getCodOperatore() +
                   " Impossibile risalire alla tipologia di report da caricare. " +
                   ae.getMessage(), ae);
      this.saveErrorsCustom(request, "Impossibile risalire alla tipologia di report da caricare. Utente non autorizzato");
    }
    catch (Exception exc) {
      logger.fatal(getCodOperatore() +
                   " Impossibile risalire alla tipologia di report da caricare", exc);
      this.saveErrorsCustom(request, "Impossibile risalire alla tipologia di report da caricare");
    }
    // Runs after any outcome above: readOnly_Report is false when the operator's ABI is an empty
    // string and true for any other ABI.
    request.getSession(false).setAttribute("readOnly_Report", AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true");


  }

  @Override
  public Pagination eseguiRicerca(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws InfrastructureException, BusinessException {
    return null;
  }

  /**
   * Genera il report e lo ripropone all'utente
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

    String tipoReport = "";
    ReportBean report = null;
    XmlReportLoaderConfigReaderBl loadBl = new XmlReportLoaderConfigReaderBl();
    DynamicReportGeneratorBl reportGenBl = new DynamicReportGeneratorBl();

    // Returned in every case, including after the CSV has been written.
    ActionForward fwd = mapping.findForward("accedi");

    try {

      ReportsGeneratorForm f = (ReportsGeneratorForm) form;

      // recupera la tipologia report da caricare
      if (StringUtil.isNotEmpty(f.getTipologiaReport())) {
        // Here the form's type comes first, then the request parameter, then the bean already in
        // session. For the first two this is the reverse of the priority in predisponiAccedi. A
        // type that recuperaReport cannot find does not fall back to the next source.
        tipoReport = f.getTipologiaReport();
        report = loadBl.recuperaReport(tipoReport);
      }
      else if (request.getParameter("tipoReport") != null) {
        tipoReport = request.getParameter("tipoReport");
        report = loadBl.recuperaReport(tipoReport);
      }
      else if (request.getSession(false).getAttribute("reportGeneratorReportBean") != null) {
        // This is the bean kept in the session, so the forced view set below also changes that
        // stored bean.
        report = (ReportBean) request.getSession(false).getAttribute("reportGeneratorReportBean");
      }

      if (report == null)
        throw new BusinessException("Impossibile risalire alla tipologia di report da generare");
      logger.debug("Generazione report: " + StringUtil.cleanToBlank(report.getReportId()));

      logger.info("Verifico permessi utente");
      reportGenBl.checkPermissionReportGen(report, getUtente(), "accedi");
      logger.info("Permessi verificati");

      // Applica la vista database forzata per la generazione del report
      if (request.getSession(false).getAttribute("reportGeneratorForcedView") != null) {
        String vistaForzata = (String) request.getSession(false).getAttribute("reportGeneratorForcedView");
        // A forced view in the session replaces, for this generation, the view defined by the
        // report configuration.
        report.setReportDbView(vistaForzata);
      }

      ReportBuilder rb = reportGenBl.generateSingleReport(report, request, getUtente(), true);

      //crea il nome file usando il prefisso dal report
      String filename = report.getDestFilePrefix();
      //se prefisso non valorizzato
      if (StringUtil.isEmpty(filename)) {
        // Without a file prefix nothing is written, even though the report has already been
        // generated.
        throw new BusinessException("Impossibile risalire al nome del file di destinazione, prefisso nullo.");
      }

      Date now = new Date();
      SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmm");
      // The name is the prefix, an underscore, a twelve-digit year-to-minute stamp and .csv;
      // prefix REP gives REP_ followed by those twelve digits and .csv.
      filename = filename + "_" + fmt.format(now) + ".csv";

      writeToResponse(response, rb.toResponse(filename));

    }
    catch (BusinessException be) {
      logger.fatal(getCodOperatore() +
                   " Impossibile procedere con la generazione del report. Errore: " +
                   be.getMessage(), be);
      this.saveErrorsCustom(request, "Impossibile procedere con la generazione del report. Errore: " + be.getMessage());
    }
    catch (Exception exc) {
      logger.fatal(getCodOperatore() +
                   " Impossibile procedere con la generazione del report", exc);
      // Unexpected errors get a generic message that does not show the cause.
      this.saveErrorsCustom(request, "Impossibile risalire alla tipologia di report da caricare");
    }
    return fwd;
  }

  public ActionForward inserisci(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {
    return null;
  }

  public ActionForward cancella(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) throws Exception {
    return null;
  }

  /**
   * Salva il percorso di navigazione, usando la struts action del report in sessione se presente
   *
   * @param request
   * @param funzione
   */
  protected void salvaPercorsoNavigazione(HttpServletRequest request,
                                          String funzione) {

    try {

      if (request.getSession(false).getAttribute("reportGeneratorReportBean") != null) {
        ReportBean report = (ReportBean) request.getSession(false).getAttribute("reportGeneratorReportBean");
        // When a report is in session, its Struts action replaces the funzione argument when the
        // path is built.
        funzione = report.getStrutsAction();
      }

      String percorso = Util.getPercorso(funzione,
                                         (Config) getServlet().getServletContext().getAttribute("menu_labels"),
                                         request);

      request.getSession(false).setAttribute("PERCORSO_NAVIGAZIONE", percorso);
      getServlet().getServletContext().setAttribute("PERCORSO_NAVIGAZIONE", percorso);
    }
    catch (Exception exc) {
      // On failure the session path is blanked and the servlet-context value keeps its previous
      // content.
      request.getSession(false).setAttribute("PERCORSO_NAVIGAZIONE", "");
    }
  }

}
