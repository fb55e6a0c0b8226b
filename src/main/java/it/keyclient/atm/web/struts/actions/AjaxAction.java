/*
 * Answers AJAX calls from the ATM web pages through one Struts entry point. accedi reads the
 * parameter q, matches it exactly against a fixed set of keys, runs the matching handler, and
 * prints the JSONObject that handler returns to the response writer. Handlers read request
 * parameters, query DAO and BL classes for terminals, accessories, assistance orders, activities,
 * suppliers, charts and loaders, and report through a "success" flag plus extra keys. Some
 * handlers keep state in the HTTP session: the UTENTE object, cached loader lists, a cached
 * cod_evas_ordass value and a forced report view. Handlers that write flush or commit the
 * Hibernate session and roll back on failure.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.NTTData.services.msgAtm.bean.Operazione;
import it.keyclient.atm.NTTData.services.msgAtm.bl.RicercaOperazioniBL;
import it.keyclient.atm.bl.AnSedeFornBl;
import it.keyclient.atm.bl.AtmAttTemplateBl;
import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.bl.AttivitaByDataComparatorBL;
import it.keyclient.atm.bl.GeneraHtmlLoaderBl;
import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.bl.InvioOrdiniMailBl;
import it.keyclient.atm.bl.LoaderDataBl;
import it.keyclient.atm.bl.ProprietaBl;
import it.keyclient.atm.bl.SynchAtmBl;
import it.keyclient.atm.bl.UploadedFileBl;
import it.keyclient.atm.charts.beans.ChartsResultSet;
import it.keyclient.atm.charts.bl.ChartsUtils;
import it.keyclient.atm.charts.db.AtmReportQueriesDAOCustom;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnMalfunzioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnReferenteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnStabiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnTipctiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnagraficaOnlineAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmParametriDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTmpSynchDataDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTmpTicketLogDAOCustom;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.custom.LoaderDataBean;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.extended.SiOperatoreEx;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCapDAO;
import it.keyclient.atm.dataaccess.generated.AnCapId;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnMalfunzione;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnReleaseDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnSedeforn;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AnStabiId;
import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAcc;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmAttVerbali;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.keyclient.atm.dataaccess.generated.AtmLogPanMsgAtmProd;
import it.keyclient.atm.dataaccess.generated.AtmLogPanMsgAtmProdDAO;
import it.keyclient.atm.dataaccess.generated.AtmLogPanMsgAtmProdId;
import it.keyclient.atm.dataaccess.generated.AtmLogUtenzaTelepag;
import it.keyclient.atm.dataaccess.generated.AtmLogUtenzaTelepagDAO;
import it.keyclient.atm.dataaccess.generated.AtmLogUtenzaTelepagId;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmParametri;
import it.keyclient.atm.dataaccess.generated.AtmReportQueries;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbi;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.AtmTmpSynchData;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.dataaccess.generated.SiOperatoreDAO;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.equens.services.telepagamenti.TelepagamentiBL;
import it.keyclient.atm.equens.services.telepagamenti.bean.Telepagamento;
import it.keyclient.atm.host.HostUtil;
import it.keyclient.atm.io.AnomaliaManager;
import it.keyclient.atm.loaderreportsgen.bl.DynamicLoaderBl;
import it.keyclient.atm.loaderreportsgen.bl.GeneraHtmlBl;
import it.keyclient.atm.loaderreportsgen.bl.XmlReportLoaderConfigReaderBl;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.util.EncryptionHelper;
import it.keyclient.atm.web.json.JSONBuilder;
import it.keyclient.atm.wws.AurigaWwsConnectionManager;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.util.StringUtil;

import java.io.PrintWriter;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Among the Struts entry points only accedi does any work; cancella, conferma, inserisci,
 * eseguiRicerca and predisponiAccedi have empty bodies. This class declares no fields of its own.
 * Per-request data moves only through request parameters, the JSONObject each handler builds from
 * scratch, and attributes of the HTTP session.
 */
public class AjaxAction extends DispatchActionCustom {

    
    /**
     * Dispatch entry with no behaviour. Returning null tells Struts not to forward anywhere, and
     * nothing is written, so the client receives an empty body.
     */
    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }
    
    /**
     * Real entry point for every AJAX key. It returns null, so Struts performs no forward, and the
     * reply is written straight to the response writer in the finally block. A missing key, or an
     * exception that escapes a handler, is caught here, logged by its message only, and turned
     * into status 404 with no body.
     */
    @Override
    public ActionForward accedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The writer is obtained before dispatch so that the finally block can print and close it
        // whichever branch ran, including after the catch has already returned.
        PrintWriter out = response.getWriter();
        JSONObject json = null;
        String retString = null;
        // Set only by the CSV download branch. That handler has already written its own output
        // through writeToResponse, so the finally block must not print the JSON after it.
        boolean noReturnJson = false;
        // The key selects the handler by exact, case-sensitive comparison. It is logged on entry
        // and again on reply, so a call can be traced without logging the payload.
        String key = AtmUtil.getParameter(request, "q");

        logger.debug("AjaxAction called for method " + key);
        
        try {
            // An empty or absent key raises an exception that the catch below turns into 404, so
            // every call must carry q.
            if (StringUtil.isEmpty(key)){
                throw new Exception("Parametro mancante. [key=" + key + "]");
            }
            
            /*
             * Qui le diverse chiamate 
             */
            if (key.equals("onchangeSoluzione")) {
                // Each branch assigns json and does nothing else, except the CSV branch. A key
                // that matches no branch leaves json null. The finally block then prints nothing,
                // and the client gets an empty reply with the default status rather than a 404.
                json = onchangeSoluzione(request);
            } else if (key.equals("checkCap")) {
                json = checkCap(request);
            } else if (key.equals("segnalaAnomalia")){
                json = segnalaAnomalia(request);
            } else if (key.equals("isMicro")) {
                json = isMicro(request);
            } else if (key.equals("isReleaseVersamentoAbilitata")) {
                json = isReleaseVersamentoAbilitata(request);
            } else if (key.equals("getDatiAtmOrdineAssistenza")) {
                json = getDatiAtmOrdineAssistenza(request);
            } else if (key.equals("getTipiLavoroAccAtm")) {
                json = getTipiLavoroAccAtm(request);
            } else if (key.equals("getSediFornitori")) {
                json = getSediFornitori(request);
            } else if (key.equals("getMatrAccessorio")) {
                json = getMatrAccessorio(request);
            } else if (key.equals("selectAbi")) {
                json = selectAbi(request);
            } else if (key.equals("selectCodHost")) {
                json = selectCodHost(request);
            } else if (key.equals("completaVerbaleAtt")) {
                json = completaVerbaleAtt(request);
            } else if (key.equals("getFornDefaultOrdineAssistenza")) {
                json = getFornDefaultOrdineAssistenza(request);
            } else if (key.equals("getDropDownMalfunzioni")) {
                json = getDropDownMalfunzioni(request);
            } else if (key.equals("checkTipoAccCoinvoltiAttivita")) {
                json = checkTipoAccCoinvoltiAttivita(request);
            } else if (key.equals("getFornitoriTotaleAndAccessori")) {
                json = getFornitoriTotaleAndAccessori(request);
            } else if (key.equals("getCostoPreventivoAttivita")) {
                json = getCostoPreventivoAttivita(request);
            } else if (key.equals("rigeneraRichiestaAccessorio")) {
                json = rigeneraRichiestaAccessorio(request);
            } else if (key.equals("recediRichiestaAccessorio")) {
                json = recediRichiestaAccessorio(request);
            } else if (key.equals("toggleSynchAurigaWwsForCurrentSession")) {
                json = toggleSynchAurigaWwsForCurrentSession(request);
            } else if (key.equals("cancellaAttivita")){
                json = cancellaAttivita(request);
            } else if (key.equals("isUltimaAttivita")){
                json = isUltimaAttivita(request);
            } else if (key.equals("sendMailEquens")){
                json = sendMailEquens(request);
            } else if (key.equals("allineaAnagraficaAtmAurigaAndHost")) {
                json = allineaAnagraficaAtmAurigaAndHost(request);
            } else if (key.equals("allineaAnagraficaAtmAurigaPerStabi")) {
                json = allineaAnagraficaAtmAurigaPerStabi(request);
            } else if (key.equals("checkCompServGestOrdini")) {
                json = checkCompServGestOrdini(request);
            } else if (key.equals("getPrefissoTelefonoMailContattoEsterno")) {
                json = getPrefissoTelefonoMailContattoEsterno(request);
            } else if (key.equals("setPrefissoTelefonoMailContattoEsterno")) {
                json = setPrefissoTelefonoMailContattoEsterno(request);
            } else if (key.equals("getOrdAssRipetuto")) {
                json = getOrdAssRipetuto(request);
            } else if (key.equals("checkCodiceAgenziaDuplicato")) {
                json = checkCodiceAgenziaDuplicato(request);
            } else if (key.equals("prepareChart")) {
                json = prepareChart(request);
            } else if (key.equals("ottieniGraficiAmmessi")) {
                json = ottieniGraficiAmmessi(request);
            } else if (key.equals("getPrefissoOrdAss")) {
                json = getPrefissoOrdAss(request);
            } else if (key.equals("getChartDataAsCsv")) {
                // The CSV handler writes the file itself. The JSONObject it returns only reports
                // the outcome; this branch reads it and never sends it.
                json = getChartDataAsCsv(request ,response);
            	
            	// getChartDataAsCsv puts a boolean "success" on every path, so this get and cast
            	// always find a Boolean. Failure becomes status 404. Success adds a cookie named
            	// fileDownload with value true, which the client can read, and flushes the buffer.
            	Boolean stato = (Boolean) json.get("success");
            	if(!stato){
					response.setStatus(404);
            	}else{
            		Cookie cookie = new Cookie("fileDownload", "true");
                    response.addCookie(cookie);
                    response.flushBuffer();
            	}
            	// Stops the finally block from printing this JSON. retString is still null here,
            	// so the else branch there writes nothing either.
            	noReturnJson = true;
            } else if (key.equals("ottieniDimensioniCartelleUpload")) {
                json = ottieniDimensioniCartelleUpload(request);
            } else if (key.equals("getParamsAggiuntiviLoader")) {
                json = getParamsAggiuntiviLoader(request);
            } else if (key.equals("getParamsAggiuntiviNuovoLoader")) {
                json = getParamsAggiuntiviNuovoLoader(request);
            } else if (key.equals("getCompServPerOrdAss")) {
                json = getCompServPerOrdAss(request);
            } else if (key.equals("getLimiteCharsNote")) {
                json = getLimiteCharsNote(request);
            } else if (key.equals("getCodiceEvasione")) {
                json = getCodiceEvasione(request);
            } else if (key.equals("ottieniDefaultAnomalia")) {
                json = ottieniDefaultAnomalia(request);
            } else if (key.equals("getTipoLavDaMalfunzione")) {
                json = getTipoLavDaMalfunzione(request);
            } else if (key.equals("sincronizzaAtm")) {
                json = sincronizzaAtm(request);
            } else if (key.equals("stoppaSincronizzaAtm")) {
                json = stoppaSincronizzaAtm(request);
            } else if (key.equals("getShowSectionsByCodHost")) {
                json = getShowSectionsByCodHost(request);
            } else if (key.equals("settaVistaForzataReportGenerator")) {
                json = settaVistaForzataReportGenerator(request);
            } else if (key.equals("ottieniDescrAccessorio")) {
                // The key and the handler name differ here: the key ottieniDescrAccessorio runs
                // getDescrAccessorio.
                json = getDescrAccessorio(request);
            } else if (key.equals("ListTelepagamenti.mostraUtenza")) {
                json = mostraUtenza(request);
            } else if (key.equals("ListMsgAtmProd.mostraPan")) {
                json = mostraPan(request);
            } else if (key.equals("ListMsgAtmProd.getMsgAtmSottoTip")) {
                json = getMsgAtmSottoTip(request);
            	
            } else if (key.equals("getTipiLavoroAccAtmMalfunzione")) {
                json = getTipiLavoroAccAtmMalfunzione(request);
            } else if (key.equals("caricaDropdownRichiesteAtt")) {
                json = caricaDropdownRichiesteAtt(request);
            } else if (key.equals("caricaDescrLavoro")) {
               json = caricaDescrLavoro(request);
            } else if (key.equals("caricaDescrFornitore")) {
                json = caricaDescrFornitore(request);
            } else if (key.equals("resetPasswordOperatore")){
            	json = resetPasswordOperatore(request);
            } else if (key.equals("mostraDepoTrasf")) {
                json = mostraDepoTrasf(request);
            }

        } catch (Exception e) {
            // Reached only by exceptions that escape a handler. Handlers without their own catch,
            // such as isMicro, checkCap and onchangeSoluzione, report lookup failures this way.
            // The message is logged but not returned to the client.
            logger.error("Chiamata ad ajax action senza uno o piu' parametri obbligatori." + e.getMessage());
            response.setStatus(404);
            return null;
        }
        finally {
            
            // The finally block also runs after the catch returns. In every branch but the CSV
            // one, json is assigned only when the handler returns normally, so after the catch it
            // is still null and nothing is printed beneath the 404.
            if (!noReturnJson) {
                if (json != null) {
                    // Il contenuto della risposta non viene loggato: puo' contenere dati riservati
                    logger.debug("AjaxAction response sent for method " + key);
                    // Closing the writer after printing ends the response body.
                    out.print(json.toString());
                    out.flush();
                    out.close();
                }
            }
            else {
                if(retString!=null){
	                logger.debug(retString);
	                out.print(retString);
	                out.flush();
	                out.close();
                }
            }
        }
        
        // Null means no Struts forward; the response has already been written or deliberately left
        // empty.
        return null;
    }

   

    /**
     * Reports through success whether isSoluzioneSoloCashOut is false for the given soluzione
     * code. An empty code gives false without touching the database. Any other code, known or not,
     * goes to the DAO as it is, and an exception there escapes to accedi as a 404.
     */
    private JSONObject isReleaseVersamentoAbilitata(HttpServletRequest request) throws Exception {
        JSONObject json = new JSONObject();
        String soluzione = request.getParameter("soluzione");
        logger.debug("Checking isReleaseVersamentoAbilitata for soluzione " + soluzione + " ...");

        if (StringUtil.isEmpty(soluzione)){
            json.put("success", false);
        }
        else {
            ANSolrisDAOCustom sDAO = new ANSolrisDAOCustom();
            if (sDAO.isSoluzioneSoloCashOut(soluzione)) {
                json.put("success", false);
            }
            else {
                json.put("success", true);
            }
        }
        return json;
    }


    /**
     * success is true only when codRelease is non-empty, the AnRelease row exists, and its
     * FCompatibilemicro flag is exactly "S". Calling equals on the literal keeps a null flag from
     * throwing; "s", "N" or null all give false.
     */
    private JSONObject isMicro(HttpServletRequest request) throws Exception {
        JSONObject json = new JSONObject();
        String codRelease = request.getParameter("codRelease");
        logger.debug("Checking isMicro for release " + codRelease + " ...");
        if (StringUtil.isEmpty(codRelease)){
            json.put("success", false);
        }
        else {
            AnReleaseDAO rDAO = new AnReleaseDAO();
            AnRelease r = rDAO.findById(codRelease);
            if (r != null) {
                
            if ("S".equals(r.getFCompatibilemicro())) {
                json.put("success", true);
            }
            else {
                json.put("success", false);
            }
            }
            else {
                json.put("success", false);
            }
        }
        return json;
    }

    
    /**
     * Checks that a city/cap pair exists in AnCap through its composite key. The early false
     * applies only when both parameters are absent. With just one of them missing, the key is
     * still built with a null part and the DAO decides the outcome, so success is true only when a
     * row comes back.
     */
    private JSONObject checkCap(HttpServletRequest request) throws Exception{
        JSONObject json = new JSONObject();
        String city_ = request.getParameter("city");
        String cap_ = request.getParameter("cap");
        logger.debug("Checking for cap " + cap_ + " and city " + city_ + " ...");
                
        if (city_==null && cap_ == null) {
            json.put("success", false);
        } else {
           
            AnCapDAO aDAO = new AnCapDAO();
            AnCap cap = aDAO.findById(new AnCapId(city_, cap_));
            if (cap != null) {
                json.put("success", true);
            } else {
                json.put("success", false);
            }
        }
        
        return json;
    }
    


    /**
     * Sends a reminder mail about a terminal or an accessory, in this order of steps. It sets
     * placeholder values, loads the terminal, and decides whether the service component is
     * provided. It then builds the subject, validates the required fields, checks the optional
     * order and the user's right to modify it, and prepares and sends the mail through
     * AnomaliaManager. success reflects the send result; a failure to load the terminal or to send
     * adds a message.
     */
    private JSONObject segnalaAnomalia(HttpServletRequest request) throws Exception {
        JSONObject json = new JSONObject();

        String messaggio = request.getParameter("anom_messaggio");
        String abi = request.getParameter("anom_abi");
        String atm = request.getParameter("anom_atm");
        String accId = request.getParameter("anom_acc");
        String numOrdine = request.getParameter("numOrdine");
        String workorder = request.getParameter("workorder");
        String ticketItsm = request.getParameter("nTicketItsmAnomalia");
        String codFornitore = request.getParameter("fornAnomaliaForm");
        
        // An empty order number or workorder becomes the text "n.d.". For the order number, this
        // text is also the sentinel tested further down to decide whether an order exists.
        if (StringUtil.isEmpty(numOrdine))
        	numOrdine = "n.d.";
        if (StringUtil.isEmpty(workorder))
        	workorder = "n.d.";
        
        AtmTermTest tt = null;
        try{
            // An exception during the lookup becomes a normal failure reply with a mail-error
            // message, instead of reaching accedi's 404.
            tt = new AtmTermTestDAOCustom().findById(new AtmTermTestId(abi,atm));
        }catch(Exception exc){
            json.put("success", false);
            json.put("message", "Impossibile inviare email di segnalazione");
            logger.error("Email NON inviata");
            return json;
        }
        
        String isErogataString = "CS Non Erogata";
        boolean isErogata = false;
        TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
        String descBreveComp = "";
        
        // An accessory id selects service component ATM_ACC; otherwise ATM_MAN is used. For
        // example, anom_acc="15" gives ATM_ACC, and an empty value gives ATM_MAN.
        if(StringUtil.isNotEmpty(accId)){
            descBreveComp = "ATM_ACC";
        }else{
            descBreveComp = "ATM_MAN";
        }
        
        long codComponente = compErogDAO.findByDescBreve(descBreveComp);
        TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
        // The check uses the terminal's own ABI, solution code and ownership flag, not the request
        // parameters. When the component is provided, the subject says "CS Erogata", and isErogata
        // is also passed to sendMessage.
        if(compBancaDAO.isComponenteServizioErogata(codComponente, tt.getId().getAtmTtAbi(), tt.getAnSolris().getCodSol(), tt.getAtmTtFProprieta() )){
            isErogataString = "CS Erogata";
            isErogata = true;
        }
        
        // With abi "A1", atm "T9" and a component that is not provided, the subject is "Sollecito
        // Assistenza - CS Non Erogata - A1 T9".
        String oggetto = "Sollecito Assistenza - " + isErogataString + " - " + abi + " " + atm;
        
        logger.debug("Preparazione segnalazione anomalia ...");
        // The required fields are validated only here, after the terminal lookup and the subject
        // build. An empty abi or atm has therefore already been used in the findById above.
        if (StringUtil.isEmpty(messaggio) || StringUtil.isEmpty(abi) || StringUtil.isEmpty(atm)){
            json.put("success", false);
            logger.debug("Parametro mancante");
        }
        else{
            AnomaliaManager mgr = new AnomaliaManager();
            
            //Inizio controllo compServ
            AtmOrdineAssistenza aos = null;
            // The DAO is built with two nulls and is used here only for findById.
            AtmOrdineAssistenzaDAOCustom atCust = new AtmOrdineAssistenzaDAOCustom(null, null);
            // Senza numero d'ordine ("n.d.") non c'e' ordine da controllare: si segnala senza data di invio
            boolean conOrdine = !"n.d.".equals(numOrdine);
            if (conOrdine) {
                // Long.parseLong throws on any non-numeric value other than the "n.d." sentinel,
                // and that exception leaves this method for accedi's 404.
                long numOrdineL = Long.parseLong(numOrdine);
                aos = atCust.findById(numOrdineL);
            }
            
            // The short-circuit && keeps canModAssistenza from running when there is no order.
            // When an order exists but the user may not modify it, the method returns success
            // false without sending anything.
            if(conOrdine && !new AtmOrdineAssistenzaBL().canModAssistenza(this.getUtente(), aos)){
                json.put("success", false);
                logger.debug("Metodo segnalaAnomalia - Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");
                return json;
            }else{
                // The order's dtInvio goes into the message only when an order number was given;
                // otherwise null is passed.
                mgr.prepareMessage(
                        abi, atm, accId, numOrdine, workorder, 
                        messaggio, codFornitore, ticketItsm, conOrdine ? aos.getDtInvio() : null,
                        AtmUtil.getUtente(request));
            }
            //Fine controllo compServ
            
            if (mgr.sendMessage(oggetto, isErogata)) {
                // The boolean from sendMessage alone decides success; only the failure path adds a
                // message for the client.
                json.put("success", true);
                logger.debug("Email inviata");
            }else{
                json.put("success", false);
                json.put("message", "Impossibile inviare email di segnalazione");
                logger.error("Email NON inviata");
            }
        }
        
        return json;
    }
    
    

    /**
     * Resolves a solution and its resource for the edit form. It first looks for an association
     * row for the given abi and solution and takes the first one. Without such a row, it loads the
     * AnSolris by id and the resource named by getCodRisorsa1. Any exception during these lookups
     * counts as a missing solution, which throws a BusinessException up to accedi. success is true
     * only when a resource was found.
     */
    private JSONObject onchangeSoluzione(HttpServletRequest request)  throws Exception {
        
        logger.debug("Start onchangeSoluzione ...");
        
        JSONObject json = new JSONObject();
        AnSolris soluzione = null;
        AnRisorsa risorsa = null;
        AtmSolRisAbi atmSolRisAbi = null;
        
        BaseHibernateDAO dao = new BaseHibernateDAO();
        
        String codSoluzione = AtmUtil.getParameter(request, "ajax_codice_soluzione");
        
        String abi = AtmUtil.getParameter(request, "abi");

        /*
         * Devo prima cercare il riferimento all'ABI in ATM_SOL_RIS_ABI
         */
        try{
            // When several association rows match, only the first one the DAO returns is used.
            List<AtmSolRisAbi> atmSolRisAbis = new AtmSolRisAbiDAOCustom().findByAbiSol(abi, codSoluzione);
        
            if (atmSolRisAbis != null && atmSolRisAbis.size() > 0){
                atmSolRisAbi = atmSolRisAbis.get(0);
                soluzione = atmSolRisAbi.getAnSolris();
                risorsa = atmSolRisAbi.getAnRisorsa();
            }
            
            // Fallback path: with no association row, codColl and livSic will be empty in the
            // reply.
            if (atmSolRisAbi == null){
                soluzione = (AnSolris) dao.findById(AnSolris.class, codSoluzione);
                if (soluzione.getCodRisorsa1() != null) {
                  risorsa = (AnRisorsa) dao.findById(AnRisorsa.class, soluzione.getCodRisorsa1());
                }
            }
            
        }catch (Exception e) {
            // Any failure in either lookup ends up here, including a null solution being
            // dereferenced on the fallback path. soluzione is set to null, so the check below
            // raises "Soluzione inesistente".
            soluzione = null;
        }
        
        if (soluzione == null){
            throw new BusinessException("Soluzione inesistente");
        }
        
        // abilReleaseVersam is "S" only when a resource exists and isRisorsaSoloCashOut is false
        // for it. A missing resource also gives "N".
        if(risorsa!=null && !(new AnRisorsaDAOCustom().isRisorsaSoloCashOut(risorsa.getCodRisorsa()))){
          json.put("abilReleaseVersam","S"); //Consento la selezione di Release e Versamento
        } else {
          json.put("abilReleaseVersam","N"); //Restringo la selezione a un sottoinsieme di Release e Non consento la scelta del Versamento
        }
        
        // Inside this branch risorsa is non-null, so every value comes from it. codCostruttore and
        // the solFatt values dereference getMgCostruttore and getAnSolrisFat, so a resource
        // without them throws up to accedi.
        if (risorsa != null) {
            
            json.put("success", true);
            json.put("idRisorsa", (risorsa==null ? "" : risorsa.getCodRisorsa()));
            json.put("descrRisorsa", (risorsa==null ? "" : risorsa.getDescr()));
            json.put("codCostruttore", (risorsa==null ? "" : risorsa.getMgCostruttore().getCodCostruttore()));
            
            json.put("solFatt", (risorsa==null ? "" : risorsa.getAnSolrisFat().getCodSolFat()));
            json.put("descSolFatt", (risorsa==null ? "" : risorsa.getAnSolrisFat().getDescr()));
            json.put("timeDelay", (risorsa==null ? "" : risorsa.getAtmTimeDelay()));
            json.put("touchScreen", (risorsa==null ? "" : risorsa.getAtmTouchScreen()));
            json.put("schedaAudio", (risorsa==null ? "" : risorsa.getAtmSchedaAudio()));
            json.put("StampGiorn", (risorsa==null ? "" : risorsa.getAtmStampGiorn()));
            
            // These two values exist only on the association row, so they are empty strings when
            // the resource came from the fallback path.
            json.put("codColl", (atmSolRisAbi==null ? "" : atmSolRisAbi.getAsraModColleg()));
            json.put("livSic", (atmSolRisAbi==null ? "" : atmSolRisAbi.getAsraLivSic()));
            json.put("success", true);    
            
        } else {
            json.put("success", false);
        }
                
        logger.debug(json.toString());
        
        return json;
        
    }


    /**
     * Dispatch entry with an empty body that returns null, so no forward happens.
     */
    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }


    /**
     * Returns null instead of a Pagination; this action performs no search.
     */
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
        return null;
    }


    /**
     * Empty insert entry that returns null.
     */
    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }


    /**
     * Empty preparation hook; accedi does all of its work without it.
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
    }
    
    
    /**
     * Fills the assistance-order form for one terminal. The terminal must exist and have status
     * "I". Its installed accessories become dropdown pairs. The reply adds site, solution,
     * resource and configuration fields, the service component status, the CTI type, contact data
     * and the supplier of the matching warehouse record. Any failure along the way gives success
     * false with no message, only a log line.
     */
    private JSONObject getDatiAtmOrdineAssistenza(HttpServletRequest request) throws JSONException{
        logger.debug("Start getDatiAtmOrdineAssistenza ...");
        JSONObject json = new JSONObject();
        
        String codAbi = request.getParameter("codAbi");
        String codAtm = request.getParameter("codAtm");
        String isForAcc = request.getParameter("isForAcc");
        
        try{
            AtmTermTestDAO atmTermTestDAO = new AtmTermTestDAO();
            AtmTermTestId id = new AtmTermTestId();
            id.setAtmTtAbi(codAbi);
            id.setAtmTtCodAtm(codAtm);
            AtmTermTest objAtm = atmTermTestDAO.findById(id);
            
            if (objAtm == null)
                throw new BusinessException("Atm non trovato");
            
            // Calling equals on the stored status throws if the status is null, and the catch also
            // turns that into success false.
            if (!objAtm.getAtmTtFStato().equals("I"))
                throw new BusinessException("Atm non installato");
            
            Set accessori = objAtm.getAtmTermTestAccessorios();
            
            List<Object[]> accessoriAtm = new ArrayList();
            // The first pair is a blank option. Each following pair is [accessory description,
            // accessory id as text], which JSONBuilder turns into a JSON array below.
            Object[] arr_vuoto = {"",""};
            accessoriAtm.add(arr_vuoto);
            
            Iterator iterator = accessori.iterator();
            while (iterator.hasNext()){
                AtmTermTestAccessorio acc = (AtmTermTestAccessorio) iterator.next();
                
                // Riversare solo gli accessori e ATM installati
                if (acc.getAtmTtaFStato().equals("I") && acc.getAtmTermTest().getAtmTtFStato().equals("I")){
                    Object[] arr = {acc.getAtmTaAccessorio().getAtmAccDescr(), acc.getAtmTtaId().toString()};
                    accessoriAtm.add(arr);
                }
                
            }
            
            String referente = "";
            String telefono = "";
            String contattoEsterno = "";
            String compServManutenzione = ""; 
            String tipoCti = "";
            String telContExt = "";
            
            String descBreveCompServ = "ATM_ACC";
            boolean isOrdinePerAtm = false;
            
            // isForAcc = "S" selects component ATM_MAN; any other value, including an absent one,
            // keeps ATM_ACC.
            if(StringUtil.isNotEmpty(isForAcc) && isForAcc.equals("S")){
                isOrdinePerAtm = true;
                descBreveCompServ = "ATM_MAN";
            }
            
            TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
            TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
            long compServ = compErogDAO.findByDescBreve(descBreveCompServ);
            // The provided / not provided answer becomes the text "Erogata" or "Non Erogata" under
            // compServMan.
            if(compBancaDAO.isComponenteServizioErogata(compServ, codAbi, objAtm.getAnSolris().getCodSol(), objAtm.getAtmTtFProprieta())){
               compServManutenzione = "Erogata";
            }else{
               compServManutenzione = "Non Erogata";
            }
            
            // Both the site and its external-contact supplier must be present. The supplier's
            // getRagSoc value then fills contattoEsterno, and its mobile number, when set, fills
            // telContExt. Without them, both stay empty.
            if ((objAtm.getAnStabi() != null) && (objAtm.getAnStabi().getAnFornitoreByAtmCodContEsterForn() != null) ) {
                contattoEsterno = objAtm.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getRagSoc();
                if(StringUtil.isNotEmpty(objAtm.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare())){
                    if(StringUtil.isNotEmpty(telContExt)){
                       telContExt = telContExt + " / " + objAtm.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare();
                    }else{
                       telContExt = objAtm.getAnStabi().getAnFornitoreByAtmCodContEsterForn().getNrCellulare(); 
                    }
                }
            }
            
            // The CTI description is looked up only when the terminal has a CTI code; otherwise
            // tipoCti stays empty.
            if(StringUtil.isNotEmpty(objAtm.getAtmTtCodCti())){
                AnTipctiDAOCustom ctiDAO = new AnTipctiDAOCustom();
                AnTipcti tipoCtiBean = ctiDAO.findById(objAtm.getAtmTtCodCti());
                tipoCti = tipoCtiBean.getDescr();
            }
            
            AnReferenteDAOCustom refDAO = new AnReferenteDAOCustom();
            // Looks up the referente of type "10" for the site's customer and site code. For a
            // terminal without a site, this chain throws and the reply becomes success false.
            AnReferente ref = refDAO.findReferenteByClienteStabiTipo(objAtm.getAnStabi().getAnCliente().getCodCliente(), objAtm.getAnStabi().getId().getCodStabi(), "10");
            
            // The name is "nome cognome". The phone numbers are joined with " / ": direct "111"
            // and mobile "222" give "111 / 222". A mobile alone gives "222", and with neither
            // number the value stays empty.
            if (ref != null) {
                referente = ref.getNome() + " " + ref.getCognome();
                if(StringUtil.isNotEmpty(ref.getTelDiretto())){
                   telefono = ref.getTelDiretto(); 
                }
                if(StringUtil.isNotEmpty(ref.getTelCellulare())){
                   if(StringUtil.isNotEmpty(telefono)) {
                       telefono = telefono + " / " + ref.getTelCellulare();
                   }else{
                       telefono = ref.getTelCellulare();
                   }
                }
            }
            
            json.put("ubicazioneClienteForm", objAtm.getAnStabi().getInsegna());
            json.put("tipoUbiClienteForm", objAtm.getAnStabi().getAtmTipoUbi());
            json.put("codAgClienteForm", objAtm.getAnStabi().getCodFiliale());
            json.put("soluzioneForm", objAtm.getAnSolris().getDescr());
            json.put("costruttoreForm", objAtm.getAnRisorsa().getMgCostruttore().getDescr());
            json.put("risorsaForm", objAtm.getAnRisorsa().getDescr());
            json.put("touchScreenForm", objAtm.getAtmTtTouchScreen());
            json.put("livSicCassForm", objAtm.getAtmTtLivSic());
            json.put("matrAtmForm", objAtm.getAtmTtMatricolaAtm());
            json.put("sistOperativoForm", objAtm.getAtmTtSistemaOperativo());
            json.put("referente", referente);
            json.put("telefono", telefono);
            json.put("contattoEsterno", contattoEsterno);
            
            json.put("compServMan", compServManutenzione);
            json.put("tipoCti", tipoCti);
            json.put("telContExt", telContExt);
            
            // The warehouse record is keyed by resource code and terminal serial number.
            // fornitoreAtmMag is that record's supplier code, or an empty string when the record
            // or its supplier is missing.
            AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
            AtmMagAtmId magId = new AtmMagAtmId();
            magId.setAtmMagAtmCodRisorsa(objAtm.getAnRisorsa().getCodRisorsa());
            magId.setAtmMagAtmMatr(objAtm.getAtmTtMatricolaAtm());
            AtmMagAtm magAtm = magAtmDAO.findById(magId);
            
            // Riverso forn. magazzino
            if (magAtm != null){
                if (magAtm.getAnFornitore() != null)
                    json.put("fornitoreAtmMag", magAtm.getAnFornitore().getCodFornitore());
                else
                    json.put("fornitoreAtmMag", "");        
            }
            else
                json.put("fornitoreAtmMag", "");
            
            JSONBuilder jsonBuild = new JSONBuilder();
            JSONArray jsonAccArray = jsonBuild.toJSONArray(accessoriAtm);
            json.put("accessoriAtm", jsonAccArray);
            
            json.put("success", true);
            
            logger.debug("End getDatiAtmOrdineAssistenza ...");
            
        }catch(Exception e){
            json.put("success", false);
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    
    /**
     * Returns only the service component status for a terminal, with the same checks as
     * getDatiAtmOrdineAssistenza. The terminal must exist with status "I", and isForAcc = "S"
     * selects ATM_MAN, otherwise ATM_ACC. The answer is "Erogata" or "Non Erogata"; errors give
     * success false without a message.
     */
    private JSONObject getCompServPerOrdAss(HttpServletRequest request) throws JSONException{
        logger.debug("Start getCompServPerOrdAss ...");
        JSONObject json = new JSONObject();
        
        String codAbi = request.getParameter("codAbi");
        String codAtm = request.getParameter("codAtm");
        String isForAcc = request.getParameter("isForAcc");
        
        try{
            AtmTermTestDAO atmTermTestDAO = new AtmTermTestDAO();
            AtmTermTestId id = new AtmTermTestId();
            id.setAtmTtAbi(codAbi);
            id.setAtmTtCodAtm(codAtm);
            AtmTermTest objAtm = atmTermTestDAO.findById(id);
            
            if (objAtm == null)
                throw new BusinessException("Atm non trovato");
            
            if (!objAtm.getAtmTtFStato().equals("I"))
                throw new BusinessException("Atm non installato");
            
            String descBreveCompServ = "ATM_ACC";
            boolean isOrdinePerAtm = false;
            
            if(StringUtil.isNotEmpty(isForAcc) && isForAcc.equals("S")){
                isOrdinePerAtm = true;
                descBreveCompServ = "ATM_MAN";
            }
            
            String compServManutenzione = ""; 
            
            TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
            TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
            long compServ = compErogDAO.findByDescBreve(descBreveCompServ);
            
            if(compBancaDAO.isComponenteServizioErogata(compServ, codAbi, objAtm.getAnSolris().getCodSol(), objAtm.getAtmTtFProprieta())){
               compServManutenzione = "Erogata";
            }else{
               compServManutenzione = "Non Erogata";
            } 
            
            logger.debug("End getCompServPerOrdAss ...");
            json.put("compServManutenzione", compServManutenzione); 
            json.put("success", true);
            
        }catch(Exception e){
            json.put("success", false);
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    /**
     * Computes how many characters the order notes may still take: the supplier's limit minus the
     * length of the prefix the BL adds, never below zero. For example, limit "950" with a
     * 30-character prefix gives 920, and limit "20" with that prefix gives 0. tipoOrd = "N" marks
     * an accessory order. An empty statoOrd or "00" marks the order as caricato. Both flags feed
     * the choice of prefix.
     */
    private JSONObject getLimiteCharsNote(HttpServletRequest request) throws JSONException {
        logger.debug("Start getLimiteCharsNote ...");
        JSONObject json = new JSONObject();
        
        String codFornitore = request.getParameter("codFornitore");
        String codAbi = request.getParameter("codAbi");
        String codAtm = request.getParameter("codAtm");
        String tipoOrd = request.getParameter("tipoOrd");
        String statoOrd = request.getParameter("statoOrd");
        boolean isAccessorio = false;
        boolean isCaricato = false;
        
        // 950 is the fallback limit. It is used when the supplier has no value or its value is not
        // an integer.
        String numChars = "950";
        
        try{
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            // The terminal is loaded first and handed to the prefix BL below. A failure there only
            // leaves the prefix empty.
            AtmTermTest tt = ttDAO.findById(new AtmTermTestId(codAbi, codAtm));
            
            if(StringUtil.isNotEmpty(tipoOrd) && tipoOrd.equals("N")){
               isAccessorio=true; 
            }
            
            if(StringUtil.isEmpty(statoOrd) ||  "00".equals(statoOrd) ){
                isCaricato = true;
            }
                
                
                AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null,null);
                // getLimiteCharsFornitore returns the limit as text; empty text falls back to 950.
                numChars = ordAssDAO.getLimiteCharsFornitore(codFornitore);
                
                if(StringUtil.isEmpty(numChars)){
                    numChars = "950";
                }
                
                try{
                   // This parse only validates the value. A non-integer is logged, naming
                   // parameter ATM_FORN_NOTE_LIMIT, and replaced by 950, so the later parseInt
                   // cannot fail.
                   Integer.parseInt(numChars);
                }catch(Exception exc){
                  logger.error("Attenzione! parametro ATM_FORN_NOTE_LIMIT non formattato correttamente!");
                  numChars = "950";
                }
                
                String prefisso = "";
                
                try{
                    AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
                    // If the prefix cannot be computed, it stays empty and the full limit is
                    // returned.
                    prefisso = ordAssBl.ottieniPrefissiPerOrdine(tt,isAccessorio,isCaricato);
                }catch (Exception exc){
                    logger.error("Impossibile ricavare prefisso per l'ordine corrente");
                }

                int numeroCaratteriConPrefisso = Integer.parseInt(numChars);
                
                if(StringUtil.isNotEmpty(prefisso)){
                    numeroCaratteriConPrefisso = numeroCaratteriConPrefisso - prefisso.length();
                }
                
                // Keeps the count at zero when the prefix is longer than the limit, instead of
                // sending a negative number.
                if(numeroCaratteriConPrefisso < 0){
                	numeroCaratteriConPrefisso = 0;
                }
                
                json.put("success", true);
                json.put("prefisso", prefisso);
                json.put("numChars", numeroCaratteriConPrefisso);
            
            logger.debug("End getLimiteCharsNote ...");
        }catch(Exception e){
            json.put("success", false);
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    /**
     * Builds the work-type dropdown for an assistance order: tipoAss = "S" lists terminal work
     * types, and "N" lists accessory work types. Any other value leaves the list null, and an
     * absent one makes equals throw; both end in success false. The reply starts with a blank pair
     * followed by [description, code] pairs.
     */
    private JSONObject getTipiLavoroAccAtm(HttpServletRequest request) throws JSONException{
        logger.debug("Start getTipiLavoroAccAtm ...");
        JSONObject json = new JSONObject();
        
        try{
            String tipoAss = request.getParameter("tipoAss");
            TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
            List tipiLavoro = null;
            
            if (tipoAss.equals("S")) {
                tipiLavoro = tipiLavDAO.getTipiLavoroAtmAssist();
            } else if (tipoAss.equals("N")) {
                tipiLavoro = tipiLavDAO.getTipiLavoroAccAssist();
            }

            JSONBuilder jsonBuild = new JSONBuilder();
            
            List<Object[]> tipiLavoroRicercati = new ArrayList();
            Object[] arr_vuoto = {"",""};
            tipiLavoroRicercati.add(arr_vuoto);
            
            Iterator iterator = tipiLavoro.iterator();
            while (iterator.hasNext()){
                TaTipoLavoro tipoLav = (TaTipoLavoro) iterator.next();
                Object[] arr = {tipoLav.getDescr(), tipoLav.getCodTipolavoro()};
                tipiLavoroRicercati.add(arr);
            }

            JSONArray jsonAccArray = jsonBuild.toJSONArray(tipiLavoroRicercati);
            
            json.put("success", true);
            json.put("tipiLavoro", jsonAccArray);
            
            logger.debug("End getTipiLavoroAccAtm ...");
        }catch(Exception e){
            json.put("success", false);
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Lists a supplier's sites as dropdown pairs, in the order AnSedeFornBl.ordinaSediFornitori
     * returns. Unlike the other dropdowns here, it has no leading blank pair. An unknown supplier
     * gives a null entity, and the exception that follows gives success false.
     */
    private JSONObject getSediFornitori(HttpServletRequest request) throws JSONException{
        logger.debug("Start getSediFornitori ...");
        JSONObject json = new JSONObject();
        
        try{
            
            String fornitore = request.getParameter("forn");
            AnFornitoreDAO fornDAO = new AnFornitoreDAO();
            AnFornitore forn = fornDAO.findById(fornitore);
            Set sediForn = forn.getAnSedeforns();
            AnSedeFornBl sedeFornBl = new AnSedeFornBl();
            AnSedeforn[] sediFornOrdinate = sedeFornBl.ordinaSediFornitori(sediForn);
            JSONBuilder jsonBuild = new JSONBuilder();
            
            List<Object[]> sediFornRicercate = new ArrayList();

            for (int i = 0; i < sediFornOrdinate.length; i++) {
                AnSedeforn sede = sediFornOrdinate[i];
                // Label example: province "XX" and locality "Town" give "XX - Town". The value is
                // the site code from the composite id.
                Object[] arr = {sede.getAnProvincia().getCodProvincia() + " - " + sede.getAnCap().getTaLocalita().getDescr(), sede.getId().getCodSedefor()};
                sediFornRicercate.add(arr);
            }

            JSONArray jsonAccArray = jsonBuild.toJSONArray(sediFornRicercate);
            
            json.put("success", true);
            json.put("sediForn", jsonAccArray);
            
            logger.debug("End getSediFornitori ...");
            
        }catch(Exception e){
            json.put("success", false);
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Returns the serial number of one accessory by its numeric id. An empty id, a non-numeric id,
     * an unknown accessory or a missing serial all end in the catch, which replies success false
     * with an empty matricolaAcc.
     */
    private JSONObject getMatrAccessorio(HttpServletRequest request) throws JSONException{
        logger.debug("Start getFornitoreMag ...");
        JSONObject json = new JSONObject();
        
        try{
            String idAcc = request.getParameter("idAcc");
            
            if (StringUtil.isEmpty(idAcc))
                throw new BusinessException("Accessorio inesistente a magazzino");
            
            AtmTermTestAccessorioDAO ttAccDAO = new AtmTermTestAccessorioDAO();
            AtmTermTestAccessorio ttAcc = ttAccDAO.findById(Long.parseLong(idAcc));
            
            if (ttAcc == null)
                throw new BusinessException("Accessorio inesistente a magazzino");
            
            String matrAcc = ttAcc.getAtmTtaMatrAccessorio();
            
            if (StringUtil.isEmpty(matrAcc))
                throw new BusinessException("Matricola accessorio inesistente");
            
            json.put("success", true);
            json.put("matricolaAcc", matrAcc);
            
        }catch(Exception e){
            
            json.put("success", false);
            json.put("matricolaAcc", "");
            logger.error(e.getMessage());
        }
        
        return json;
    }


    /**
     * Lets an admin force the ABI the session works on. An empty newAbi clears the user's ABI list
     * and proponent code. Otherwise the ABI must exist as an AtmAnProponente, and it becomes both
     * the single entry of the list and the proponent code. The modified user is stored back in the
     * session as UTENTE. Errors reply success false with the exception message.
     */
    private JSONObject selectAbi(HttpServletRequest request) throws Exception {
        JSONObject json = new JSONObject();

        String newAbi = request.getParameter("newAbi");

        try {
            logger.debug("Utente " + getCodOperatore() + " richiede impostazione forzata ABI");

            // Permetto solo ad amministratori
            if (!getUtente().isAdmin()) throw new BusinessException("Utente non autorizzato");

            // Se IMPOSTO 'Tutti', resettare
            if (StringUtil.isEmpty(newAbi)) {
                getUtente().setAbis(null);
                getUtente().getOperatore().setCodProponente(null);
                logger.debug("Tutti gli abi");
            }
            else {
                logger.debug("ABI=" + newAbi);
                if (new AtmAnProponenteDAO().findById(newAbi) == null) throw new BusinessException("ABI inesistente");

                getUtente().setAbis(new String[] { newAbi });
                getUtente().getOperatore().setCodProponente(newAbi);
            }

            // getSession(false) does not create a session, so without one this line throws and the
            // catch replies success false.
            request.getSession(false).setAttribute("UTENTE", getUtente());
            json.put("success", true);
            
            logger.debug("Utente " + getCodOperatore() + " completa impostazione forzata ABI");
        }
        catch (Exception e) {
            json.put("success", false);
            json.put("message", e.getMessage());
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Admin-only counterpart for the host code. An empty newHost clears AtmCodHost on the
     * operator; any other value is stored as given, with no existence check. The user comes from
     * AtmUtil.getUtente and is written back to the session as UTENTE.
     */
    private JSONObject selectCodHost(HttpServletRequest request) throws Exception {
        JSONObject json = new JSONObject();
        
        String newCodHost = request.getParameter("newHost");
        
        try {
            Utente utente = AtmUtil.getUtente(request);
            
            logger.debug("Utente " + utente.getOperatore().getCodOperatore() + " richiede impostazione forzata Codice Host");
            
            // Permetto solo ad amministratori
            if (!utente.isAdmin()) 
                throw new BusinessException("Utente non autorizzato");
            
            // Se IMPOSTO 'Tutti', resettare
            if (StringUtil.isEmpty(newCodHost)) {
                utente.getOperatore().setAtmCodHost(null);
                logger.debug("Tutti i codici host");
            }
            else {
                logger.debug("Codice Host=" + newCodHost);
                utente.getOperatore().setAtmCodHost(newCodHost);
            }
            
            request.getSession(false).setAttribute("UTENTE", utente);
            json.put("success", true);
            
            logger.debug("Utente " + utente.getOperatore().getCodOperatore() + " completa impostazione forzata Codice Host");
        }
        catch (Exception e) {
            json.put("success", false);
            json.put("message", e.getMessage());
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Suggests a default supplier for an assistance order. tipoAssist = "N" works on an accessory
     * (codAcc); any other value works on the terminal (codAbi, codAtm). In both cases a supplier
     * set directly on the record wins. Otherwise the association table is searched by work type,
     * accessory or resource code, site province and ABI. No match gives an empty codFornDefault
     * with success true. An absent tipoAssist makes equals throw and gives success false with a
     * null message.
     */
    private JSONObject getFornDefaultOrdineAssistenza(HttpServletRequest request) throws Exception {
        JSONObject json = new JSONObject();
        
        String codAbi = request.getParameter("codAbi");
        String codAtm = request.getParameter("codAtm");
        String tipoAssist = request.getParameter("tipoAssist");
        String codAcc = request.getParameter("codAcc");
        String tipoLav = request.getParameter("tipoLav");
        String codFornDefault = "";
        
        try{
            
            if (tipoAssist.equals("N")){
                AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
                
                if (StringUtil.isEmpty(codAcc))
                    throw new BusinessException("Accessorio inesistente.");
                
                AtmTermTestAccessorio ttAcc = ttAccDAO.findById(Long.parseLong(codAcc));
                
                if (ttAcc == null)
                    throw new BusinessException("Accessorio inesistente.");
                
              //Se è presente un valore valido in AN_FORNITORE per la join con il codice della tabella ATM_TERM_TEST_ACCESSORIO allora riverso quello senza andare a cercare su ATM_AN_ASSFORN_ACC
			 /*comportamento che permette di mantenere retro compatibilità con vecchi inserimenti manuali. 
			  * Non sostituendo la vecchia modalità con quella nuova (che legge direttamente da tabella ATM_AN_ASSFORN_ACC) basta caricare ATM_AN_ASSFORN_ACC per avere
			  * il corretto funzionamento del caricamento fornitore suggerito*/
                if (ttAcc.getAnFornitore() != null)
                    codFornDefault = ttAcc.getAnFornitore().getCodFornitore();
                else{
                    AtmAnAssfornAccDAOCustom assFornAccDAO = new AtmAnAssfornAccDAOCustom();
                    // For accessories, the province comes from the CAP of the accessory's
                    // terminal's site, and the ABI from that terminal's id.
                    AtmAnAssfornAcc assFornAcc = assFornAccDAO.findFornitoreByLavoroAccessorioProvincia(
                            tipoLav, 
                            ttAcc.getAtmTaAccessorio().getAtmAccCodice(), 
                            ttAcc.getAtmTermTest().getAnStabi().getAnCap().getAnProvincia().getCodProvincia(),
                            ttAcc.getAtmTermTest().getId().getAtmTtAbi());
                    
                    // Either a missing association row or a row without a supplier leaves the
                    // suggestion empty.
                    if (assFornAcc == null)
                        codFornDefault = "";
                    else
                        if (assFornAcc.getAnFornitore() == null)
                            codFornDefault = "";
                        else
                            codFornDefault = assFornAcc.getAnFornitore().getCodFornitore();
                }                    
            }else{
                AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
                
                // Both codes are required on the terminal path; empty ones fail with "ATM
                // Inesistente.".
                if (StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm))
                    throw new BusinessException("ATM Inesistente.");
                
                AtmTermTestId ttId = new AtmTermTestId();
                ttId.setAtmTtAbi(codAbi);
                ttId.setAtmTtCodAtm(codAtm);
                AtmTermTest tt = ttDAO.findById(ttId);
                
                if (tt == null)
                    throw new BusinessException("ATM Inesistente.");
                
              //Se è presente un valore valido in AN_FORNITORE per la join con il codice della tabella ATM_TERM_TEST  allora riverso quello senza andare a cercare su ATM_AN_ASSFORN_ATM
              /*comportamento che permette di mantenere retro compatibilità con nuove tabelle. 
             * Non sostituendo la vecchia modalità con quella nuova basta caricare ATM_AN_ASSFORN_ATM per avere
             * il corretto funzionamento del caricamento fornitore suggerito*/
                if (tt.getAnFornitore() != null)
                    codFornDefault = tt.getAnFornitore().getCodFornitore();
                else {
                    AtmAnAssfornAtmDAOCustom assFornAtmDAO = new AtmAnAssfornAtmDAOCustom();
                    AtmAnAssfornAtm assFornAtm = assFornAtmDAO.findFornitoreByLavoroAccessorioProvincia(
                            tipoLav, 
                            tt.getAnRisorsa().getCodRisorsa(), 
                            tt.getAnStabi().getAnCap().getAnProvincia().getCodProvincia(),
                            tt.getId().getAtmTtAbi());
                    
                    if (assFornAtm == null)
                        codFornDefault = "";
                    else
                        if (assFornAtm.getAnFornitore() == null)
                            codFornDefault = "";
                        else
                            codFornDefault = assFornAtm.getAnFornitore().getCodFornitore();
                }
                    
            }
            json.put("success", true);
            json.put("codFornDefault", codFornDefault);
        }catch(Exception e){
            json.put("success", false);
            json.put("message", e.getMessage());
            logger.error(e.getMessage());
        }
        
        return json;
        
    }

    
    /**
     * Pre-fills an activity's verbale form from the verbali of earlier activities in the same
     * request. It starts from the terminal's current fields. It then walks the request's
     * activities in ascending date order, considering only work types with target "S". Each evaded
     * generic or non-significant activity that has verbali overlays the values of one verbale.
     * Each evaded specific activity wipes everything collected so far, with one exception
     * described below. The full field set is returned only when a generic verbale was read and no
     * wipe followed the last one.
     */
    private JSONObject completaVerbaleAtt(HttpServletRequest request) throws Exception {
        JSONObject json = new JSONObject();
        
        AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null,null);
        
        String codAttivita = request.getParameter("codAttivita");
        String codRelPrel = "";
        String descrRelPrel = "";
        String codRelVers = "";
        String descrRelVers = "";
        String solFatt = "";
        String tipoColleg = "";
        String touchScreen = "";
        String livCass = "";
        String sistOperativo = "";
        String codSoluzione = "";
        String descrSoluzione = "";
        String codCostruttore = "";
        String codRisorsa = "";
        String descrRisorsa = "";
        String matrAtm = "";
        String proprAtm = "";
        
        // These two flags drive the reply. Trace: activity A (generic, evaded, with a verbale)
        // followed by B (specific, evaded) leaves nessunVerbaleGenericoTrovato false and
        // nessunVerbaleConsiderato true, so only the flags are sent. With B before A, the later A
        // sets nessunVerbaleConsiderato back to false, and all fields are sent.
        boolean nessunVerbaleConsiderato = false;
        boolean nessunVerbaleGenericoTrovato = true;
        
        try{
            // Long.parseLong fails on an absent or non-numeric codAttivita, and the catch replies
            // success false with the message.
            AtmAttivita att = attDAO.findById(Long.parseLong(codAttivita));
            
            if (att == null)
                throw new BusinessException("Attivita' inesistente.");
            
            AtmTermTest tt = att.getAtmRichieste().getAtmTermTest();
            
            if (tt != null){ // Se richiesta non 'N' non ho atm

                if (tt.getAnReleaseByAtmTtCodRelease() != null){
                    codRelPrel = tt.getAnReleaseByAtmTtCodRelease().getCodRelease();
                    descrRelPrel = tt.getAnReleaseByAtmTtCodRelease().getDescr();
                }
                
                if (tt.getAnReleaseByAtmTtCodReleaseVersam() != null){
                    codRelVers = tt.getAnReleaseByAtmTtCodReleaseVersam().getCodRelease();
                    descrRelVers = tt.getAnReleaseByAtmTtCodReleaseVersam().getDescr();
                }
                
                solFatt = tt.getAtmTtCodSolFat();
                
                if (tt.getAtmTaModColleg() != null)
                    tipoColleg = tt.getAtmTaModColleg().getAtmcCodice();
                
                touchScreen = tt.getAtmTtTouchScreen();
                livCass = tt.getAtmTtLivSic();
                sistOperativo = tt.getAtmTtSistemaOperativo();
            }
            
            
            AtmRichieste richiesta = att.getAtmRichieste();
            Set<AtmAttivita> listaAtt = richiesta.getAtmAttivitas();
            
            
            // The set is copied to an array and sorted ascending by AttivitaByDataComparatorBL.
            // Values from later activities therefore overwrite, or wipe, those from earlier ones.
            AtmAttivita[] listaAttOrdinata = listaAtt.toArray(new AtmAttivita[] {});
            AttivitaByDataComparatorBL comparatore = new AttivitaByDataComparatorBL();
            comparatore.setOrder("asc");
            Arrays.sort(listaAttOrdinata, comparatore);
            
            // Scorro le attivita' in ordine di data e copio i dati dai verbali delle attivita' evase
            for (int i=0; i < listaAttOrdinata.length; i++){
                AtmAttivita attivita = listaAttOrdinata[i];
                
                // Activities whose work type target is not "S" are skipped entirely.
                if (attivita.getTaTipoLavoro().getAtmTarget().equals("S")){
                    
                    /*
                     * Verbale di attivita' generica o non significativa (solo per TARGET = S)
                     */
                    
                    if (AtmAttivitaBL.isGenericaOrNonSignific(attivita)){
                     
                        // Only evaded activities count; an activity without dtEvasione contributes
                        // nothing, even if it has verbali.
                        if (attivita.getAtmAttDtEvasione() != null){
                            Set<AtmAttVerbali> verbali = attivita.getAtmAttVerbalis();
                            
                            if (verbali != null && !verbali.isEmpty()){
                                // Mutato nessunVerbaleConsiderato dopo verbale gen. trovato
                                nessunVerbaleConsiderato = false;
                                nessunVerbaleGenericoTrovato = false;
                                
                                // Only the first verbale the set's iterator yields is read. When
                                // there are several, which one that is depends on the set's
                                // iteration order.
                                AtmAttVerbali verbale = verbali.iterator().next();
                                
                                // Release, connection, solution and resource values are
                                // overwritten only when the related entity exists. Text fields are
                                // overwritten only when non-empty, so a blank field keeps the
                                // earlier value.
                                if (verbale.getAnReleaseByAtmAttVRelPrel() != null){
                                    codRelPrel = verbale.getAnReleaseByAtmAttVRelPrel().getCodRelease();
                                    descrRelPrel = verbale.getAnReleaseByAtmAttVRelPrel().getDescr();
                                }
                                
                                if (verbale.getAnReleaseByAtmAttVRelVers() != null){
                                    codRelVers = verbale.getAnReleaseByAtmAttVRelVers().getCodRelease();
                                    descrRelVers = verbale.getAnReleaseByAtmAttVRelVers().getDescr();
                                }
                                
                                if (StringUtil.isNotEmpty(verbale.getAtmAttVSolFat()))
                                    solFatt = verbale.getAtmAttVSolFat();
                                
                                if (verbale.getAtmTaModColleg() != null)
                                    tipoColleg = verbale.getAtmTaModColleg().getAtmcCodice();
                                
                                if (StringUtil.isNotEmpty(verbale.getAtmAttVTouchScr()))
                                    touchScreen = verbale.getAtmAttVTouchScr();

                                if (StringUtil.isNotEmpty(verbale.getAtmAttVLivSic()))
                                    livCass = verbale.getAtmAttVLivSic();
                                
                                if (StringUtil.isNotEmpty(verbale.getAtmAttVSistOp()))
                                    sistOperativo = verbale.getAtmAttVSistOp();
                                
                                if (verbale.getAnSolris() != null){
                                    codSoluzione = verbale.getAnSolris().getCodSol();
                                    descrSoluzione = verbale.getAnSolris().getDescr();
                                }
                                
                                if (verbale.getAnRisorsa() != null){
                                    codRisorsa = verbale.getAnRisorsa().getCodRisorsa();
                                    descrRisorsa = verbale.getAnRisorsa().getDescr();
                                }
                                
                                if (StringUtil.isNotEmpty(verbale.getAtmAttVMatr()))
                                    matrAtm = verbale.getAtmAttVMatr();
                                
                                if (StringUtil.isNotEmpty(verbale.getAtmAttVPropr()))
                                    proprAtm = verbale.getAtmAttVPropr();
                                
                            }
                        }
                        
                    }else{
                    /*
                     * Attivita' specifica evasa: azzero i dati raccolti (solo per TARGET = S)
                     */
                        if (attivita.getAtmAttDtEvasione() != null){
                            
                            // A work type whose AtmStatoSucc is "D" sets isAttDisinst.
                            boolean isAttDisinst = false;
                            
                            if (StringUtil.isNotEmpty(attivita.getTaTipoLavoro().getAtmStatoSucc()) &&
                                    attivita.getTaTipoLavoro().getAtmStatoSucc().equals("D"))
                                isAttDisinst = true;
                            
                            // The wipe is skipped only when both of these hold: the request's work
                            // type is "L" and isAttDisinst is true. A request "L" with a "D"
                            // activity keeps the data; a request "N" with the same activity wipes
                            // it.
                            if (!richiesta.getAtmRicCodTipolavoro().equals("L") || !isAttDisinst){
                                codRelPrel = ""; descrRelPrel = ""; codRelVers = ""; descrRelVers = ""; 
                                solFatt = ""; tipoColleg = ""; touchScreen = ""; livCass = ""; 
                                sistOperativo = ""; codSoluzione = ""; descrSoluzione = "";
                                codRisorsa = ""; descrRisorsa = ""; codCostruttore = "";
                                matrAtm = ""; proprAtm = "";
                                nessunVerbaleConsiderato = true;
                            }
                        }   
                    }
                }
            }
            
            // codCostruttore is never taken from a verbale; it is derived here from the last
            // resource code collected. An unknown resource code clears the code, the description
            // and codCostruttore. A resource without a costruttore leaves codCostruttore empty.
            if (StringUtil.isNotEmpty(codRisorsa)){
                AnRisorsaDAOCustom risDAO = new AnRisorsaDAOCustom();
                AnRisorsa risorsa = risDAO.findById(codRisorsa);
                
                if (risorsa == null){
                    codRisorsa = "";
                    descrRisorsa = "";
                    codCostruttore = "";
                }else{
                    if (risorsa.getMgCostruttore() != null)
                        codCostruttore = risorsa.getMgCostruttore().getCodCostruttore();    
                }
                
            }
            
            // Fields are sent only when at least one generic verbale was read and no wipe followed
            // it. Otherwise the reply carries just the two flags, still with success true.
            if (!nessunVerbaleConsiderato && !nessunVerbaleGenericoTrovato){
                json.put("codRelPrel", codRelPrel);
                json.put("descrRelPrel", descrRelPrel);
                json.put("codRelVers", codRelVers);
                json.put("descrRelVers", descrRelVers);
                json.put("solFatt", solFatt);
                json.put("tipoColleg", tipoColleg);
                json.put("touchScreen", touchScreen);
                json.put("livCass", livCass);
                json.put("sistOperativo", sistOperativo);
                json.put("codSoluzione", codSoluzione);
                json.put("descrSoluzione", descrSoluzione);
                json.put("codRisorsa", codRisorsa);
                json.put("descrRisorsa", descrRisorsa);
                json.put("codCostruttore", codCostruttore);
                json.put("matrAtm", matrAtm);
                json.put("proprietaAtm", proprAtm);
                
                json.put("nessunVerbaleGenericoTrovato", nessunVerbaleGenericoTrovato);
                json.put("nessunVerbaleConsiderato",nessunVerbaleConsiderato);
                
                json.put("success", true);
            }else{
                json.put("nessunVerbaleGenericoTrovato", nessunVerbaleGenericoTrovato);
                json.put("nessunVerbaleConsiderato",nessunVerbaleConsiderato);
                json.put("success", true);
            }
            
            //Fine copia verbale
            
        } catch (Exception e) {
            // On error, the flags report the state reached before the failure.
            json.put("success", false);
            json.put("nessunVerbaleGenericoTrovato", nessunVerbaleGenericoTrovato);
            json.put("nessunVerbaleConsiderato",nessunVerbaleConsiderato);
            json.put("message", e.getMessage());
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Returns the malfunction dropdown for the tipoOrdAss target as a blank pair followed by
     * [description, code] pairs. An empty target fails with "Target non corretto." before any
     * query runs.
     */
    public JSONObject getDropDownMalfunzioni(HttpServletRequest request) throws Exception{
        JSONObject json = new JSONObject();
        AnMalfunzioneDAOCustom malfDAO = new AnMalfunzioneDAOCustom();
        String targetAssistenza = request.getParameter("tipoOrdAss");
        JSONBuilder jsonBuild = new JSONBuilder();
        logger.debug("Start getDropDownMalfunzioni ...");
        
        try{
            if (StringUtil.isEmpty(targetAssistenza))
                throw new BusinessException("Target non corretto.");
            
            List malfunzioni = malfDAO.getMalfunzioniPerOrdiniAssistenzaWithTarget(targetAssistenza);
            
            List<Object[]> arrMalfunzioni = new ArrayList();
            Object[] arrVuoto = {"",""};
            arrMalfunzioni.add(arrVuoto);
            
            Iterator iteratore = malfunzioni.iterator();
            while (iteratore.hasNext()){
                AnMalfunzione malf = (AnMalfunzione) iteratore.next();
                
                Object[] arr = {malf.getDescr(),malf.getCodMalfunzione()};
                arrMalfunzioni.add(arr);
            }
            
            JSONArray jsonAccArray = jsonBuild.toJSONArray(arrMalfunzioni);
            
            json.put("success", true);
            json.put("malfunzioni", jsonAccArray);
            
            logger.debug("End getDropDownMalfunzioni ...");
        }catch(Exception e){
            json.put("success", false);
            json.put("message", e.getMessage());
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Returns the string that AtmAttivitaBL.defaultFiltroListeAccessori computes for a work type.
     * On failure accCoinvolti is "NONE", so the client always receives a string.
     */
    public JSONObject checkTipoAccCoinvoltiAttivita(HttpServletRequest request) throws JSONException{

        logger.info("Sono entrato nell'azione ajax checkTipoAccCoinvoltiAttivita");
        JSONObject json = new JSONObject();
        String codTipoLavoro = request.getParameter("codTipoLavoro");
        boolean success = false;
        try {
            
            String accCoinvolti = new AtmAttivitaBL().defaultFiltroListeAccessori(codTipoLavoro);
            logger.info("Ho finito il calcolo degli acc coinvolti - Ajax - checkTipoAccCoinvoltiAttivita");
            
            json.put("success", true);      
            json.put("message", "ok");
            json.put("accCoinvolti", accCoinvolti);
            
        } catch (Exception e) {
            json.put("success", false);
            json.put("message", e.getMessage());
            json.put("accCoinvolti", "NONE");
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    /**
     * Returns the boolean from AtmAttivitaBL.mostraDepositoTrasferimento for a work type, or false
     * when that call fails.
     */
    public JSONObject mostraDepoTrasf(HttpServletRequest request) throws JSONException{

        logger.info("Sono entrato nell'azione ajax mostraDepoTrasf");
        JSONObject json = new JSONObject();
        String codTipoLavoro = request.getParameter("codTipoLavoro");
        boolean success = false;
        boolean mostraDepoTrasf = false;
        try {
            
            mostraDepoTrasf = new AtmAttivitaBL().mostraDepositoTrasferimento(codTipoLavoro);

            json.put("success", true);      
            json.put("message", "ok");
            json.put("mostraDepoTrasf", mostraDepoTrasf);
            
        } catch (Exception e) {
            json.put("success", false);
            json.put("message", e.getMessage());
            json.put("mostraDepoTrasf", false);
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Suggests suppliers for an activity: one for the terminal and one for each listed accessory.
     * accPres holds installed-accessory ids and accAgg holds request row numbers, both
     * comma-separated. Target "S" fills all three values; target "N" leaves the terminal default
     * empty; any other target returns three empty strings with success true. On failure, the keys
     * written are fornTotale, fornitoriAccPres and fornitoriAccAgg.
     */
    public JSONObject getFornitoriTotaleAndAccessori(HttpServletRequest request) throws JSONException{
        
        JSONObject json = new JSONObject();
        TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
        
        try {
            String tipoLavAttivita = request.getParameter("codTipoLavoro");
            String codAbi = request.getParameter("codAbi");
            String codAtm = request.getParameter("codAtm");
            String numRich = request.getParameter("numRich");
            String accPres = request.getParameter("accPres");
            String accAgg = request.getParameter("accAgg");
            
            String fornAttDefault = "";
            String fornitoriAccPres = "";
            String fornitoriAccAgg = "";
            String[] arrayAccPres;
            String[] arrayAccAgg;
            
            
            // String.split drops trailing empty strings. "11,,12" gives three entries with a blank
            // middle one, while "11,12," gives only two. The output lists keep the same positions
            // as these arrays.
            if (StringUtil.isNotEmpty(accPres))
                arrayAccPres = accPres.split(",");
            else
                arrayAccPres = null;
            
            if (StringUtil.isNotEmpty(accAgg))
                arrayAccAgg = accAgg.split(",");
            else
                arrayAccAgg = null;
            
            if (StringUtil.isEmpty(tipoLavAttivita))
                throw new BusinessException("Tipo Lavoro non valorizzato");
            
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            AtmTermTestId id = new AtmTermTestId();
            id.setAtmTtAbi(codAbi);
            id.setAtmTtCodAtm(codAtm);
            AtmTermTest tt = ttDAO.findById(id);
            
            if (tt == null)
                throw new BusinessException("ATM non trovato.");
            
            // An unknown work type gives null here, the target check then throws, and the reply is
            // success false.
            TaTipoLavoro tipoLav = tipoLavDAO.findById(tipoLavAttivita);
            
            if (tipoLav.getAtmTarget().equals("S")){
                fornAttDefault = getFornitoreDefaultAtm(tipoLavAttivita, tt);
                fornitoriAccPres = getFornitoriPerAccPresenti(arrayAccPres, tipoLavAttivita, tt);
                fornitoriAccAgg = getFornitoriPerAccAgg(arrayAccAgg, tipoLavAttivita, tt, numRich);
            }else if (tipoLav.getAtmTarget().equals("N")){
                fornAttDefault = "";
                fornitoriAccPres = getFornitoriPerAccPresenti(arrayAccPres, tipoLavAttivita, tt);
                fornitoriAccAgg = getFornitoriPerAccAgg(arrayAccAgg, tipoLavAttivita, tt, numRich);
            }
            
            json.put("success", true);
            json.put("fornAttDefault", fornAttDefault);
            json.put("fornitoriAccPres", fornitoriAccPres);
            json.put("fornitoriAccAgg", fornitoriAccAgg);
            
        } catch (Exception e) {
                        
            json.put("success", false);
            json.put("message", e.getMessage());
            json.put("fornTotale", "");
            json.put("fornitoriAccPres", "");
            json.put("fornitoriAccAgg", "");
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Supplier suggested for the terminal itself, found through the AbiTipolav variant of the
     * association search using resource code, site province and ABI. An empty string means no
     * association row was found.
     */
    private String getFornitoreDefaultAtm(String codTipoLavoro, AtmTermTest tt) {
        AtmAnAssfornAtmDAOCustom assFornAtmDAO = new AtmAnAssfornAtmDAOCustom();
        AtmAnAssfornAtm assFornAtm = assFornAtmDAO.findFornitoreByLavoroAccessorioProvinciaAbiTipolav(
                codTipoLavoro,
                tt.getAnRisorsa().getCodRisorsa(),
                tt.getAnStabi().getAnCap().getAnProvincia().getCodProvincia(),
                tt.getId().getAtmTtAbi());
        
        if (assFornAtm != null)
            return assFornAtm.getAnFornitore().getCodFornitore();
        else
            return "";
    }
    
    
    /**
     * Returns one supplier code per entry of accPresenti, joined by commas in the same order, so
     * the client can match them by position. Blank entries, and entries without an association,
     * give empty slots. Example: ids ["11", "", "12"] where only 11 has supplier F1 give "F1,,". A
     * null array gives an empty string.
     */
    private String getFornitoriPerAccPresenti(String[] accPresenti, String codTipoLavoro, AtmTermTest tt) {
        String fornitoriAccPres = "";
        AtmAnAssfornAccDAOCustom assFornAccDAO = new AtmAnAssfornAccDAOCustom();
        AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
        
        if (accPresenti == null)
            return "";
        
        for (int i=0; i < accPresenti.length; i++) {
            String accessorio = accPresenti[i];
            String fornitoreAcc = "";
            
            if (StringUtil.isNotEmpty(accessorio)) {
                // The id must be numeric and the accessory must exist; otherwise the exception
                // reaches the caller's catch.
                AtmTermTestAccessorio acc = ttAccDAO.findById(Long.parseLong(accessorio));
                AtmAnAssfornAcc assFornAcc = assFornAccDAO.findFornitoreByLavoroAccessorioProvincia(codTipoLavoro, acc.getAtmTaAccessorio().getAtmAccCodice(), tt.getAnStabi().getAnCap().getAnProvincia().getCodProvincia(), tt.getId().getAtmTtAbi());
                
                if (assFornAcc != null)
                    fornitoreAcc = assFornAcc.getAnFornitore().getCodFornitore();
                else
                    fornitoreAcc = "";
            }else{
                fornitoreAcc = "";
            }
        
            // A comma goes before every entry except the first, giving n-1 separators for n
            // entries whatever the entries contain.
            if (i != 0)
                fornitoriAccPres += ",";
            
            fornitoriAccPres += fornitoreAcc;
        }
        
        return fornitoriAccPres;
    }


    /**
     * Same positional list as getFornitoriPerAccPresenti, but each entry is a row number of the
     * accessory request identified by the terminal's ABI and ATM and by numRich. numRich is parsed
     * once per non-empty row, so a bad numRich fails only when at least one row is given.
     */
    private String getFornitoriPerAccAgg(String[] accAgg, String codTipoLavoro, AtmTermTest tt, String numRich) {
       String fornitoriAccAgg = "";
        AtmAnAssfornAccDAOCustom assFornAccDAO = new AtmAnAssfornAccDAOCustom();
        
        AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
        
        if (accAgg == null)
            return "";
        
        for (int i=0; i < accAgg.length; i++) {
            String rigaRichiesta = accAgg[i];
            
            String fornitoreAcc = "";
                        
            if (StringUtil.isNotEmpty(rigaRichiesta)) {
                
                AtmRichiesteAccId id = new AtmRichiesteAccId();
                id.setAtmRicAccAbi(tt.getId().getAtmTtAbi());
                id.setAtmRicAccAtm(tt.getId().getAtmTtCodAtm());
                id.setAtmRicAccNumero(Long.parseLong(numRich));
                id.setAtmRicAccRiga(Long.parseLong(rigaRichiesta));
                AtmRichiesteAcc acc = richAccDAO.findById(id);
                
                AtmAnAssfornAcc assFornAcc = assFornAccDAO.findFornitoreByLavoroAccessorioProvincia(codTipoLavoro, acc.getAtmTaAccessorio().getAtmAccCodice(), tt.getAnStabi().getAnCap().getAnProvincia().getCodProvincia(), tt.getId().getAtmTtAbi());
                
                if (assFornAcc != null)
                    fornitoreAcc = assFornAcc.getAnFornitore().getCodFornitore();
                else
                    fornitoreAcc = "";
            }
            else{
                fornitoreAcc = "";
            }
        
            if (i != 0)
                fornitoriAccAgg += ",";
            
            fornitoriAccAgg += fornitoreAcc;
        }
        
        return fornitoriAccAgg;
    }
    
    
    /**
     * Estimates an activity's cost from the supplier price lists, always using flag "N" and the
     * terminal's province. Target "S" prices the terminal's resource. Target "N" prices an
     * accessory only when exactly one is listed across accPres and accAgg; none, or more than one,
     * gives an empty cost. Any other target, or a missing work type, supplier, price entry or
     * accessory, replies success false with an empty costPrev.
     */
    public JSONObject getCostoPreventivoAttivita(HttpServletRequest request) throws JSONException{
        JSONObject json = new JSONObject();
                
        String tipoLavAttivita = request.getParameter("codTipoLavoro");
        String codFornitore = request.getParameter("codFornitore");
        String codAbi = request.getParameter("codAbi");
        String codAtm = request.getParameter("codAtm");
        String numRich = request.getParameter("numRich");
        String accPres = request.getParameter("accPres");
        String accAgg = request.getParameter("accAgg");
        
        TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
        AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
        AtmListinoFornitoriAtmDAOCustom listFornDAO = new AtmListinoFornitoriAtmDAOCustom();
        AtmListinoFornitoriAccDAOCustom listFornAccDAO = new AtmListinoFornitoriAccDAOCustom();
        AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
        AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
        AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
        
        String costoPrev = "";
        
        try {
            TaTipoLavoro tipoLav = tipoLavDAO.findById(tipoLavAttivita);
            
            if (tipoLav == null)
                throw new BusinessException("Tipo lavoro inesistente");
            
            AnFornitore forn = fornDAO.findById(codFornitore);
            
            if (forn == null)
                throw new BusinessException("Fornitore inesistente");
            
            AtmTermTestId id = new AtmTermTestId();
            id.setAtmTtAbi(codAbi);
            id.setAtmTtCodAtm(codAtm);
            AtmTermTest tt = ttDAO.findById(id);
            
            AnProvinciaDAOCustom provDAO = new AnProvinciaDAOCustom();
            String codProvincia = provDAO.getCodProvinciaFromTermTest(tt);
            
            
            if (tipoLav.getAtmTarget().equals("S")){
                AtmListinoFornitoriAtm listFornAtm = listFornDAO.findVoceListino(forn.getCodFornitore(), tt.getAnRisorsa().getCodRisorsa(), tipoLavAttivita, "N", codProvincia);      
                
                if (listFornAtm == null)
                    throw new BusinessException("Voce di listino non trovata");
                
                // The terminal price keeps its toString form, e.g. "120.5". Accessory prices below
                // have "." replaced by ",", giving "120,5".
                costoPrev = listFornAtm.getAtmListinoPrezzo().toString();
                
            }else if (tipoLav.getAtmTarget().equals("N")){
                String[] arrayAccPres;
                String[] arrayAccAgg;
                
                if (StringUtil.isNotEmpty(accPres))
                    arrayAccPres = accPres.split(",");
                else
                    arrayAccPres = null;
                
                if (StringUtil.isNotEmpty(accAgg))
                    arrayAccAgg = accAgg.split(",");
                else
                    arrayAccAgg = null;
                
                int sizeAccPres = 0;
                int sizeAccAgg = 0;
                
                if (arrayAccPres != null)
                    sizeAccPres = arrayAccPres.length ;
                
                if (arrayAccAgg != null)
                    sizeAccAgg = arrayAccAgg.length;
                
                // Examples: accPres "7" alone gives a total of 1 and is priced. accPres "7" with
                // accAgg "2" gives a total of 2 and no cost. Both empty gives 0, and costPrev
                // stays empty.
                if (sizeAccPres > 1 || sizeAccAgg > 1)
                    costoPrev = "";
                else{
                    int lengthTot = sizeAccPres + sizeAccAgg;
                    
                    if (lengthTot > 1)
                        costoPrev = "";
                    else if (lengthTot > 0){
                        
                        if (arrayAccPres != null){
                            // Given the checks above, these two loops run at most one iteration
                            // between them, so costPrev is set at most once.
                            for (int i=0; i < arrayAccPres.length; i++) {
                                String codTtAcc = arrayAccPres[i];
                                AtmTermTestAccessorio ttAcc = ttAccDAO.findById(Long.parseLong(codTtAcc));
                                
                                if (ttAcc == null)
                                    throw new BusinessException("Accessorio non trovato");
                                
                                String codRisorsaAccessorio = ttAcc.getAtmTaAccessorio().getAtmAccCodice();
                                AtmListinoFornitoriAcc listFornAcc = listFornAccDAO.findVoceListino(forn.getCodFornitore(), codRisorsaAccessorio, tipoLavAttivita, "N", codProvincia);      
                                
                                if (listFornAcc == null)
                                    throw new BusinessException("Voce di listino non trovata");
                                
                                String prezzo = listFornAcc.getAtmListinoaccPrezzo().toString();
                                prezzo = prezzo.replace(".",",");
                                costoPrev = prezzo;
                            }
                        }
                        
                        if (arrayAccAgg != null){
                            for (int i=0; i < arrayAccAgg.length; i++) {
                                String codRichAcc = arrayAccAgg[i];
                                
                                // Request rows are keyed by the request parameters codAbi and
                                // codAtm, with numRich and the row number parsed as longs.
                                AtmRichiesteAccId idRichAcc = new AtmRichiesteAccId();
                                idRichAcc.setAtmRicAccAbi(codAbi);
                                idRichAcc.setAtmRicAccAtm(codAtm);
                                idRichAcc.setAtmRicAccNumero(Long.parseLong(numRich));
                                idRichAcc.setAtmRicAccRiga(Long.parseLong(codRichAcc));
                                AtmRichiesteAcc richiestaAcc = richAccDAO.findById(idRichAcc);
                                
                                if (richiestaAcc == null)
                                    throw new BusinessException("Richiesta accessorio non trovata");
                                
                                AtmListinoFornitoriAcc listFornAcc = listFornAccDAO.findVoceListino(forn.getCodFornitore(), richiestaAcc.getAtmTaAccessorio().getAtmAccCodice(), tipoLavAttivita, "N", codProvincia);      
                                
                                if (listFornAcc == null)
                                    throw new BusinessException("Voce di listino non trovata");
                                
                                String prezzo = listFornAcc.getAtmListinoaccPrezzo().toString();
                                prezzo = prezzo.replace(".",",");
                                costoPrev = prezzo;
                            }
                        }
                    }
                }
                
            }else{
                throw new BusinessException("Target tipo lavoro non conforme");
            }
            
            json.put("success", true);
            json.put("costoPrev", costoPrev);
            
        } catch (Exception e) {
            json.put("success", false);
            json.put("message", e.getMessage());
            json.put("costoPrev", "");
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Sets an accessory request row back to state "00". isAutorizzatoAbi runs before the
     * parameters are checked. All four key parts are then required, and the row is loaded, saved
     * and flushed. Any exception rolls back the transaction and replies success false with the
     * message.
     */
    public JSONObject rigeneraRichiestaAccessorio(HttpServletRequest request) throws JSONException{
        JSONObject json = new JSONObject();
        
        try{
            String codAbi = request.getParameter("codAbi");
            String codAtm = request.getParameter("codAtm");
            String numRich = request.getParameter("numRich");
            String numRigaRich = request.getParameter("numRiga");
            
            AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
            
            isAutorizzatoAbi(codAbi, true);
            
            if (StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm) || StringUtil.isEmpty(numRich) || StringUtil.isEmpty(numRigaRich))
                throw new BusinessException("Richiesta accessorio non trovata");
            
            AtmRichiesteAccId idRichAcc = new AtmRichiesteAccId();
            idRichAcc.setAtmRicAccAbi(codAbi);
            idRichAcc.setAtmRicAccAtm(codAtm);
            idRichAcc.setAtmRicAccNumero(Long.parseLong(numRich));
            idRichAcc.setAtmRicAccRiga(Long.parseLong(numRigaRich));
            AtmRichiesteAcc richAcc = richAccDAO.findById(idRichAcc);
            
            if (richAcc == null)
                throw new BusinessException("Richiesta accessorio non trovata");
            
            richAcc.setAtmRicAccFStato("00");
            
            richAccDAO.saveOrUpdate(richAcc);
            // flush sends the update immediately, so a database error surfaces here and reaches
            // the rollback in the catch.
            HibernateSessionFactory.getSession().flush();
            
            json.put("success", true);
            json.put("messagge", "Richiesta accessorio correttamente rigenerata");
            
            
        }catch (Exception e) {
            HibernateSessionFactory.rollbackTransaction();
            json.put("success", false);
            json.put("message", e.getMessage());
            logger.error(e.getMessage());
        }
        
        return json;
    }
    
    /**
     * Same flow as rigeneraRichiestaAccessorio, but the row moves to state "40".
     */
    public JSONObject recediRichiestaAccessorio(HttpServletRequest request) throws JSONException{
        JSONObject json = new JSONObject();
        
        try{
            String codAbi = request.getParameter("codAbi");
            String codAtm = request.getParameter("codAtm");
            String numRich = request.getParameter("numRich");
            String numRigaRich = request.getParameter("numRiga");
            
            AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
            
            AtmUtil.getUtente(request);
            isAutorizzatoAbi(codAbi, true);
            
            if (StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm) || StringUtil.isEmpty(numRich) || StringUtil.isEmpty(numRigaRich))
                throw new BusinessException("Richiesta accessorio non trovata");
            
            AtmRichiesteAccId idRichAcc = new AtmRichiesteAccId();
            idRichAcc.setAtmRicAccAbi(codAbi);
            idRichAcc.setAtmRicAccAtm(codAtm);
            idRichAcc.setAtmRicAccNumero(Long.parseLong(numRich));
            idRichAcc.setAtmRicAccRiga(Long.parseLong(numRigaRich));
            AtmRichiesteAcc richAcc = richAccDAO.findById(idRichAcc);
            
            if (richAcc == null)
                throw new BusinessException("Richiesta accessorio non trovata");
            
            richAcc.setAtmRicAccFStato("40");
            
            richAccDAO.saveOrUpdate(richAcc);
            HibernateSessionFactory.getSession().flush();
            
            json.put("success", true);
            json.put("messagge", "Richiesta accessorio correttamente recessa");
            
            
        }catch (Exception e) {
            HibernateSessionFactory.rollbackTransaction();
            json.put("success", false);
            json.put("message", e.getMessage());
            logger.error(e.getMessage());
        }
        
        return json;
    }

    /**
     * Admin-only switch for the session user's temporary WWS sync-disable flag. The current value
     * is read and its negation stored, so each call flips it: false becomes true and is logged as
     * DISABILITATA. status returns the new value, true meaning disabled. On error, status is the
     * text "KO" instead of a boolean.
     */
    public JSONObject toggleSynchAurigaWwsForCurrentSession(HttpServletRequest request) throws JSONException {
        JSONObject json = new JSONObject();

        try {
            Utente ut = AtmUtil.getUtente(request);

            if (!ut.isAdmin()) {
                logger.error("Operatore "+ut.getOperatore().getCodOperatore()+" NON ADMIN tenta di modificare stato abilitazione synch Auriga WWS");
                throw new BusinessException("L'utente non e' amministratore");
            }

            boolean isSynchWwsEnabled = ut.isAurigaWwsSynchTempDisabled();
            ut.setAurigaWwsSynchTempDisabled(!isSynchWwsEnabled);

            logger.warn(
                    "Operatore "+ut.getOperatore().getCodOperatore()+" modifica stato abilitazione synch Auriga WWS per la sessione corrente. Nuovo stato: "
                            + (ut.isAurigaWwsSynchTempDisabled() ? "DISABILITATA" : "ABILITATA")
            );

            json.put("status", ut.isAurigaWwsSynchTempDisabled());
            json.put("success", true);
        }
        catch (Exception e) {
            json.put("status", "KO");
            json.put("success", false);
            json.put("message", e.getMessage());
        }

        return json;

    }

    /**
     * Logically deletes an activity by assigning it the AnCausbloc with id 995, instead of
     * removing the row. The activity must exist, and isAutorizzatoAbi runs for the request's ABI.
     * Any exception rolls back and replies success false with the message.
     */
    public JSONObject cancellaAttivita(HttpServletRequest request) throws JSONException{
        JSONObject json = new JSONObject();
        
        try {
            
            Utente utente = AtmUtil.getUtente(request);
            String numAtt = request.getParameter("numAttivita");
            AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null,null);
            
            if (StringUtil.isEmpty(numAtt))
                throw new BusinessException("Attivita' inesistente");
            
            AtmAttivita att = attDAO.findById(Long.parseLong(numAtt));
            
            if (att == null)
                throw new BusinessException("Attivita' inesistente");

            String codAbi = att.getAtmRichieste().getId().getAtmRicAbi();
            isAutorizzatoAbi(codAbi, true);
            
            AnCausblocDAOCustom blocDAO  = new AnCausblocDAOCustom();
            AnCausbloc causBloc = blocDAO.findById(Long.parseLong("995"));
            
            // The begin/commit pair wraps only the save; all lookups and the authorization run
            // before it.
            HibernateSessionFactory.beginTransaction();
            att.setAnCausbloc(causBloc);
            attDAO.save(att);
            HibernateSessionFactory.commitTransaction();
            
            Long atmAttivitaId = att.getAtmAttId();
            // After the commit, the log line records the operator, the activity id, the request
            // number and the ABI-ATM pair.
            logger.info("Utente "+utente.getOperatore().getCodOperatore()+" elimina logicamente attivita' num. "+atmAttivitaId.toString()+" relativa alla richiesta numero "+att.getAtmRichieste().getId().getAtmRicNumero()+" per ATM "+att.getAtmRichieste().getId().getAtmRicAbi()+"-"+att.getAtmRichieste().getId().getAtmRicCodAtm()+"");
            json.put("success", true);  
            
        } catch (Exception e) {
            HibernateSessionFactory.rollbackTransaction();
            json.put("success", false);
            json.put("message", e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Tells the client whether an activity is the last one in progress for its request, and
     * whether the chosen causale (codCausBloc) has FRecesso "S". The causale check runs first, and
     * an unknown causale fails. The activity counts as last when getCountAttivitaInCorso, given
     * ABI, ATM, request number and this activity's id, returns zero. Errors set both flags to
     * false.
     */
    public JSONObject isUltimaAttivita(HttpServletRequest request) throws JSONException{
        JSONObject json = new JSONObject();
        boolean isCausaleRecessione = false;
        try {
            
            AtmUtil.getUtente(request);
            String numAtt = request.getParameter("codAttivita");
            String codCausBloc = request.getParameter("codCausBloc");
            
            if (StringUtil.isNotEmpty(codCausBloc)){
                AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
                AnCausbloc causale = causBlocDAO.findById(Long.parseLong(codCausBloc));
                
                if (causale == null){
                    isCausaleRecessione = false;
                    throw new BusinessException("Causale di blocco inserita inesistente");
                }
                
                // Only the exact value "S" gives true; an empty FRecesso or any other value leaves
                // the flag false.
                if (StringUtil.isNotEmpty(causale.getFRecesso())){
                    if (!(causale.getFRecesso().equals("S")))
                        isCausaleRecessione = false;
                    else
                        isCausaleRecessione = true;
                }
            }
            else
                isCausaleRecessione = false;
            
            AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null,null);
            
            if (StringUtil.isEmpty(numAtt))
                throw new BusinessException("Attivita' inesistente");
            
            AtmAttivita att = attDAO.findById(Long.parseLong(numAtt));
            
            if (att == null)
                throw new BusinessException("Attivita' inesistente");
            
            String codAbi = att.getAtmRichieste().getId().getAtmRicAbi();
            isAutorizzatoAbi(codAbi, true);
            
            Long conteggioAtt = attDAO.getCountAttivitaInCorso(att.getAtmRichieste().getId().getAtmRicAbi(), 
                    att.getAtmRichieste().getId().getAtmRicCodAtm(), 
                    att.getAtmRichieste().getId().getAtmRicNumero().toString(), 
                    att.getAtmAttId().toString());
            
            boolean ritorno = false;
            
            // The Long count is unboxed for the comparison with zero.
            if (conteggioAtt == 0)
                ritorno = true;  
            else
                ritorno = false;
            
            json.put("success", true);      
            json.put("isUltimaAtt", ritorno);
            json.put("isCausaleRecessione", isCausaleRecessione);
            
        } catch (Exception e) {
            json.put("success", false);
            json.put("isUltimaAtt", false);
            json.put("isCausaleRecessione", false);
            json.put("message", e.getMessage());
        }
        
        return json;
    }

    /**
     * Sends the request notification mail through InvioOrdiniMailBl for a request given as
     * abi_atm_number, e.g. "A1_T9_42". Only requests with work type "N" or "L" are notified; any
     * other type returns success true without sending. A value with fewer than three parts, a
     * non-numeric number or an unknown request replies success false with the message.
     */
    public JSONObject sendMailEquens(HttpServletRequest request) throws JSONException{
        JSONObject json = new JSONObject();
        
        try {
            
            AtmUtil.getUtente(request);
            String paramIdRich = request.getParameter("paramIdRich");
            
            // Negated isNotEmpty: an empty or absent value is rejected.
            if (!StringUtil.isNotEmpty(paramIdRich))
                 throw new BusinessException("Parametro di identificazione richiesta inesistente.");
            
            String[] params = paramIdRich.split("_");
            
            // Parts are taken by position; anything after the third part is ignored.
            String codAbi = params[0];
            String codAtm = params[1];
            String numRich = params[2];
            
            AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
            AtmRichiesteId idRich = new AtmRichiesteId();
            idRich.setAtmRicAbi(codAbi);
            idRich.setAtmRicCodAtm(codAtm);
            idRich.setAtmRicNumero(Long.parseLong(numRich));
            AtmRichieste richiesta = richDAO.findById(idRich);
            
            if (richiesta == null)
                throw new BusinessException("Impossibile risalire alla richiesta.");  
            
            if (richiesta.getAtmRicCodTipolavoro().equals("N") || richiesta.getAtmRicCodTipolavoro().equals("L")){
                
                InvioOrdiniMailBl mailBL = new InvioOrdiniMailBl();
                mailBL.notificaRichiestaEquens(richiesta);
                
            }
            
            json.put("success", true);
        } catch (Exception e) {
            logger.fatal("Impossibile notificare ad Equens l'evasione di una richiesta.", e);
            json.put("success", false);
            json.put("message", e.getMessage());
        }
        
        return json;
    }

    /**
     * Records a cancellation request for a running sync in the ticket log under reqId, then
     * returns the path of the sync log file. Values are added with JSONObject.append, which stores
     * each one inside a JSONArray, so the client reads success as [true]. If anything fails, an
     * error entry is logged instead; if that insert fails too, it is only logged as fatal.
     */
    public JSONObject stoppaSincronizzaAtm(HttpServletRequest request) throws JSONException{
        JSONObject json = new JSONObject();
        AtmTmpTicketLogDAOCustom ticketLogDAO = new AtmTmpTicketLogDAOCustom();
        AtmTmpSynchDataDAOCustom synchDAO = new AtmTmpSynchDataDAOCustom();
        logger.info("INIZIO - AJAX stoppaSincronizzaAtm");
        String reqId = "";
        Long codUtente = null;
        String fullPathLogFile = "";
        try {
        
            Utente utente = AtmUtil.getUtente(request);
            
            if(utente!=null){
                // Without a session user, codUtente stays null and the log text reads "null".
                codUtente = utente.getOperatore().getCodOperatore();
            }
            
            reqId = request.getParameter("reqId");
                
            ticketLogDAO.insertLogTicketLog("L'utente "+codUtente+" ha richiesto l'annullamento della sincronizzazione", "synch_atm", reqId, "warn");
            
            fullPathLogFile = synchDAO.recuperaLogSincronizzazione(reqId);
            
            json.append("logFile", fullPathLogFile);
            json.append("success", true);  
            
        } catch (Exception exc) {
            
            json.append("success", false);
            json.append("logFile", fullPathLogFile);
            
            try {
                ticketLogDAO.insertLogTicketLog("Errore durante il recupero dei log in seguito ad annullamento sincronizzazione", "synch_atm", reqId, "error");
            } catch (BusinessException e) {
                logger.fatal(e);
            }
        }finally{
            logger.info("FINE - AJAX stoppaSincronizzaAtm");
        }
        
        return json;
    }
    
    
    /**
     * Runs one terminal sync of a batch. synchId carries the AtmTmpSynchData id after its last
     * "_". That row gives ABI, ATM, request id and whether WWS and host sync are needed, and the
     * terminal must exist. Unless the ABI's host check or the user's only-processing check is
     * true, a fixed reply reports that nothing was attempted; otherwise SynchAtmBl does the work.
     * Each step is logged under reqId, the row is updated with the outcomes, and the last sync of
     * the request also returns lastSynch and the log file path.
     */
    public JSONObject sincronizzaAtm(HttpServletRequest request) throws JSONException{
        JSONObject json = new JSONObject();
        
        AtmTermTest tt = null;
        boolean sincronizzaAuriga = false;
        boolean sincronizzaHost = false;
        
        SynchAtmBl synchBl = new SynchAtmBl();
        logger.info("INIZIO - AJAX sincronizzaAtm");
        String esitoSynchAtmAuriga = "0";
        String esitoSynchAtmHost = "0";
        String codAbi = "";
        String codAtm = "";
        String reqId = "";
        AtmTmpSynchData synchData = null;
        String idSincronizzazione = "";
        String fullPathLogFile = "";
        AtmTmpSynchDataDAOCustom synchDAO = new AtmTmpSynchDataDAOCustom();
        AtmTmpTicketLogDAOCustom ticketLogDAO = new AtmTmpTicketLogDAOCustom();
        boolean isGtCartasi = false;
        boolean isUtenteOnlyProcessing = false;
        
        try {
            
            Utente utente = AtmUtil.getUtente(request);
            
            idSincronizzazione = request.getParameter("synchId");
            
            if(StringUtil.isNotEmpty(idSincronizzazione)){
                // Example: "row_57" gives "57". A value without "_" is used whole, because
                // lastIndexOf returns -1.
                idSincronizzazione = idSincronizzazione.substring(idSincronizzazione.lastIndexOf("_") + 1);
            }else{
                throw new BusinessException("Impossibile risalire all'id di sincronizzazione");
            }
            
            synchData = synchDAO.findById(Long.parseLong(idSincronizzazione));
            
            if(synchData==null){
                throw new BusinessException("Impossibile risalire ai dati necessari per sincronizzare l'atm");
            }
            
            codAbi = synchData.getAtmSynchCodAbi();
            codAtm = synchData.getAtmSynchCodAtm();
            GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
            isGtCartasi = gestCodHostBl.isHostCartasi(null, codAbi);
            isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null, codAbi, utente.getOperatore().getCodOperatore());
            
            // The need flags are read from the sync row and passed negated to
            // effettuaSincronizzazioneAtm. They are also echoed below as "S" or "N".
            sincronizzaAuriga = synchBl.needSynchAuriga(synchData);
            sincronizzaHost = synchBl.needSynchHost(synchData);
            
            if(synchData.getAtmSynchReqId()!=null){
                reqId = String.valueOf(synchData.getAtmSynchReqId());
            }
            
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            AtmTermTestId ttId = new AtmTermTestId();
            ttId.setAtmTtAbi(codAbi);
            ttId.setAtmTtCodAtm(codAtm);
            tt = ttDAO.findById(ttId);
            
            if (tt == null){
                throw new BusinessException("Atm inesistente");
            }
            
            ticketLogDAO.insertLogTicketLog("Effettuo sincronizzazione. Abi="+codAbi+", Atm="+codAtm+"", "synch_atm", reqId, "info");
            
            // When neither check is true, the reply is built here with every key that the message
            // code below reads, so those getString calls find their values.
            if (!isGtCartasi && !isUtenteOnlyProcessing){
                json.put("showAuriga", false);
                json.put("success", false);
                json.put("esitoAuriga", "0");
                json.put("esitoHost", "0");
                json.put("provataSynchAuriga", "0");
                json.put("provataSynchHost", "0");
                json.put("abilitazioneSynchAuriga", false);
                json.put("abilitazioneSynchHost", false);
            }else{
                // The BL result replaces the whole reply object, and the keys below are added to
                // it. The getString calls below expect it to hold esitoAuriga, esitoHost,
                // provataSynchAuriga and provataSynchHost.
                json = synchBl.effettuaSincronizzazioneAtm(codAbi, codAtm, utente, !sincronizzaAuriga, !sincronizzaHost);
            }
            
            String statiAbilitaz = synchBl.ottieniLogStatoSynchWwsHost(json);
            
            ticketLogDAO.insertLogTicketLog(statiAbilitaz, "synch_atm", reqId, "info");
            
            if(sincronizzaAuriga)
                json.put("sincronizzaAuriga", "S"); 
            else
                json.put("sincronizzaAuriga", "N");
            if(sincronizzaHost)
                json.put("sincronizzaHost", "S");  
            else
                json.put("sincronizzaHost", "N");
            
            json.put("idSincronizzazione", idSincronizzazione);
            StringBuilder msgFineSincro = new StringBuilder("Fine sincronizzazione. Abi="+codAbi+", Atm="+codAtm+"");
            // getString throws JSONException for a missing key, which sends control to the catch.
            msgFineSincro.append(". Sincronizzare WWS="+json.getString("sincronizzaAuriga")+", sincronizzare Host="+json.getString("sincronizzaHost"));
            msgFineSincro.append(". Avviata sincro WWS="+synchBl.decodeEsitoAurigaAndHost(json.getString("provataSynchAuriga"))+", avviata sincro Host="+synchBl.decodeEsitoAurigaAndHost(json.getString("provataSynchHost")));
            msgFineSincro.append(". EsitoWWS="+synchBl.decodeEsitoAurigaAndHost(json.getString("esitoAuriga"))+", EsitoHost="+synchBl.decodeEsitoAurigaAndHost(json.getString("esitoHost")));
            ticketLogDAO.insertLogTicketLog(msgFineSincro.toString(), "synch_atm", reqId, "info");
            
            try{
                // JSONObject.get throws when the key is absent. Each of these three blocks
                // therefore writes its error line only when the reply carries that exception key;
                // otherwise the empty catch skips it.
                String erroreEccezioneGenerica = "ERRORE:"+json.get("messageExc");
                ticketLogDAO.insertLogTicketLog(erroreEccezioneGenerica, "synch_atm", reqId, "error");
            }catch(Exception e){
                //Non devo fare nulla se non ho questo parametro
            }
            
            try{
                String erroreEccezioneWws = "ERRORE WWS:"+json.get("aurigaException");
                ticketLogDAO.insertLogTicketLog(erroreEccezioneWws, "synch_atm", reqId, "error");
            }catch(Exception e){
                
            }
            
            try{
                String erroreEccezioneHost = "ERRORE HOST:"+json.get("hostException");
                ticketLogDAO.insertLogTicketLog(erroreEccezioneHost, "synch_atm", reqId, "error");
            }catch(Exception e){
                
            }
            
            // The row is updated with the host and WWS outcomes exactly as the reply reports them.
            synchDAO.updateSynchData(synchData, json.getString("esitoHost"), json.getString("esitoAuriga"));
            
            // append, not put: lastSynch and logFile arrive as one-element arrays.
            if(synchDAO.checkIsLastSynch(synchData.getAtmSynchReqId())){
                json.append("lastSynch", true);
                fullPathLogFile = synchDAO.recuperaLogSincronizzazione(reqId);
                json.append("logFile", fullPathLogFile);
            }
                    
        } catch (Exception exc) {
            // The rollback runs before the log inserts that follow.
            HibernateSessionFactory.rollbackTransaction();
            
            try {
                String statiAbilitaz = synchBl.ottieniLogStatoSynchWwsHost(json);
                ticketLogDAO.insertLogTicketLog(statiAbilitaz, "synch_atm", reqId, "info");
            }catch (BusinessException e1) {
                log.fatal("Impossibile inserire messaggio di log relativo agli stati sincronizzazione.", e1);
            }
            
            try {
                ticketLogDAO.insertLogTicketLog("Errore durante sincronizzazione atm. Abi="+codAbi+", Atm="+codAtm+". Errore: "+exc.getMessage(), "synch_atm", reqId, "error");
            }catch (BusinessException e1) {
                log.fatal("Impossibile inserire messaggio di log relativo all'errore occorso.", e1);
            }
            
            // In the error reply each value is wrapped in a one-element JSONArray, the same shape
            // that append produces. The outcomes written to the row are the initial "0" values,
            // because this method never changes them. The exception message fills both
            // hostException and aurigaException.
            json.put("success", new JSONArray().put(false));
            if(sincronizzaAuriga)
                json.put("sincronizzaAuriga", new JSONArray().put("S"));
            else
                json.put("sincronizzaAuriga", new JSONArray().put("N"));
            if(sincronizzaHost)
                json.put("sincronizzaHost", new JSONArray().put("S"));
            else
                json.put("sincronizzaHost", new JSONArray().put("N"));
            json.put("esitoAuriga", new JSONArray().put(esitoSynchAtmAuriga));
            json.put("esitoHost", new JSONArray().put(esitoSynchAtmHost));
            json.put("idSincronizzazione", new JSONArray().put(idSincronizzazione));
            json.put("hostException", exc.getMessage());
            json.put("aurigaException", exc.getMessage());
            
            if(synchData!=null){
                try{
                    synchDAO.updateSynchData(synchData, esitoSynchAtmHost, esitoSynchAtmAuriga);
                }catch(Exception e){
                    logger.fatal(e);
                }
                
                // Even after a failure, the last sync of the request still returns the log file
                // path. If fetching that path fails, the path is left empty.
                if(synchDAO.checkIsLastSynch(synchData.getAtmSynchReqId())){
                    json.append("lastSynch", true);
                    try{
                        fullPathLogFile = synchDAO.recuperaLogSincronizzazione(reqId);
                    }catch(BusinessException e){
                        logger.fatal(e);
                    }
                    
                    json.append("logFile", fullPathLogFile);
                }
                
            }
            
        }finally{
            logger.info("FINE - AJAX sincronizzaAtm");
        }
        
        return json;
    }
    
    /**
     * Aligns one terminal's online data with WWS and the host through SynchAtmBl. syncroHost and
     * syncroWws default to true and are read with Boolean.parseBoolean, so only "true", in any
     * letter case, keeps them on; they are passed negated. The terminal must exist.
     * AtmUtil.getUtente runs outside the try, so a failure there escapes to accedi.
     */
    public JSONObject allineaAnagraficaAtmAurigaAndHost(HttpServletRequest request) throws JSONException, AurigaWwsException, BusinessException { 
        JSONObject json = new JSONObject();
        Utente utente = AtmUtil.getUtente(request);
        
        boolean isSincronizzazioneAbilitataHost = false;
        boolean isSincronizzazioneAbilitataAuriga = false;
        
        String esitoSynchAtmHost = "0";
        String esitoSynchAtmAuriga = "0";
        
        boolean isGiaSincronizzato = false;
        boolean success = true;
        
        String mexEsitoErratoHost = "";
        String mexEsitoErratoAuriga = "";
        
        AtmTermTest tt = null;
        boolean showAuriga = false;
        
        try {
            logger.info("INIZIO - AJAX allineaAnagraficaAtmAurigaAndHost");
            
            String codAbi = request.getParameter("codAbi");
            String codAtm = request.getParameter("codAtm");
            
            boolean syncroHost = true;
            boolean syncroWws = true;
            
            if(request.getParameter("syncroHost")!=null){
                syncroHost = Boolean.parseBoolean(request.getParameter("syncroHost"));
            }
            
            if(request.getParameter("syncroWws")!=null){
                syncroWws = Boolean.parseBoolean(request.getParameter("syncroWws"));
            }
            
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            AtmTermTestId ttId = new AtmTermTestId();
            ttId.setAtmTtAbi(codAbi);
            ttId.setAtmTtCodAtm(codAtm);
            tt = ttDAO.findById(ttId);
            
            if (tt == null){
                throw new BusinessException("Atm inesistente");
            }
            
            SynchAtmBl synchBl = new SynchAtmBl();
            // On success, the BL's reply is returned unchanged.
            json = synchBl.effettuaSincronizzazioneAtm(codAbi, codAtm, utente, !syncroWws, !syncroHost);
             
        } catch (Exception e) {
            logger.error("Errore durante l'allineamento anagrafica atm online. " + e.getMessage());
            HibernateSessionFactory.rollbackTransaction();
            
            json.put("showAuriga", showAuriga);
            json.put("success", false);
            json.put("esitoAuriga", esitoSynchAtmAuriga);
            json.put("esitoHost", esitoSynchAtmHost);
            json.put("abilitazioneSynchAuriga", isSincronizzazioneAbilitataAuriga);
            json.put("abilitazioneSynchHost", isSincronizzazioneAbilitataHost);
            
            // The message suffix names the host and/or WWS only when the matching enabled flag is
            // true and the outcome is "0". Both flags and both outcomes keep their initial values
            // in this method, so the message reads "Errore nella sincronizzazione", and the detail
            // is in messageExc.
            if(isSincronizzazioneAbilitataHost && esitoSynchAtmHost.equals("0"))
                mexEsitoErratoHost = " su Host";
            
            if(isSincronizzazioneAbilitataAuriga && esitoSynchAtmAuriga.equals("0")){
                if(StringUtil.isNotEmpty(mexEsitoErratoHost))
                    mexEsitoErratoAuriga = " e su WWS Auriga";
                else
                    mexEsitoErratoAuriga = " su WWS Auriga";
            }    
                    
            json.put("message", "Errore nella sincronizzazione"+mexEsitoErratoHost+mexEsitoErratoAuriga);
            json.put("messageExc", e.getMessage());
            
            // syncStateDescr describes the terminal's sync state through HostUtil when the
            // terminal was loaded; otherwise it is empty.
            if (tt != null) {
                String statoSynch = HostUtil.atmSynchStateDescr(tt);
                json.put("syncStateDescr", statoSynch);
            } else
                json.put("syncStateDescr", "");
            
            return json;
        }
        
        logger.info("FINE - AJAX allineaAnagraficaAtmAurigaAndHost");
        return json;
    }

    /**
     * Aligns every terminal of one site, given by customer and site code, with WWS. Terminals with
     * status "C" or "P" are skipped. Every other terminal needs its online record, and it is sent
     * only when both the global flag and its own sync flag are enabled, which also requires a
     * non-empty marca. A WWS error on one terminal is collected and the loop continues; any other
     * error stops the loop and replies success false with the message.
     */
    public JSONObject allineaAnagraficaAtmAurigaPerStabi(HttpServletRequest request) throws JSONException, AurigaWwsException, BusinessException { 
        logger.info("INIZIO - AJAX allineaAnagraficaAtmAurigaPerStabi");
        JSONObject json = new JSONObject();
        Utente utente = AtmUtil.getUtente(request);
        
        boolean isSincronizzazioneAbilitataPerSingoloAtm = false;
        boolean isSincronizzazioneAbilitataGlobal = false;
        AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
        String atmNonAllineati = "";
        
        try {
            boolean almenoUnoKo = false;
            AtmAnagraficaOnlineAtmDAOCustom anagDAO = new AtmAnagraficaOnlineAtmDAOCustom(utente);
            String codCliente = request.getParameter("codCliente");
            String codStabi = request.getParameter("codStabi");
            
            if (StringUtil.isEmpty(codCliente))
                throw new BusinessException("Codice cliente inesistente");
            
            if (StringUtil.isEmpty(codStabi))
                throw new BusinessException("Codice stabi inesistente");
            
            AnStabiDAOCustom stabiDAO = new AnStabiDAOCustom();
            AnStabiId stabId = new AnStabiId();
            stabId.setCodCliente(Long.parseLong(codCliente));
            stabId.setCodStabi(Long.parseLong(codStabi));
            AnStabi ubicazione = stabiDAO.findById(stabId);
            
            
            //Controllo la flag globale
            isSincronizzazioneAbilitataGlobal =  AurigaWwsUtil.isAurigaSynchEnabled(utente.isAurigaWwsSynchTempDisabled(), utente);
    
            // The global flag is computed just before this check, so it is returned in both the
            // success reply and the error reply.
            if(ubicazione==null)
                throw new BusinessException("Impossibile risalire all'ubicazione");

            Set<AtmTermTest> atmUbicazione = ubicazione.getAtmTermTests();
           
            // When the site has no terminal set, none of the result keys are put and the reply is
            // an empty object.
            if(atmUbicazione!=null){
                Iterator iteratoreAtm = atmUbicazione.iterator();
               
                while(iteratoreAtm.hasNext()){
                    AtmTermTest atm = (AtmTermTest) iteratoreAtm.next();
                   
                    if(atm == null)
                        throw new BusinessException("Errore nei dati degli atm appartenenti all'ubicazione.");
                   
                    //Se l'atm non è installabile oppure è un potenziale lo salto
                    if(!atm.getAtmTtFStato().equals("C") && !atm.getAtmTtFStato().equals("P")){
                       
                        String codAbi = atm.getId().getAtmTtAbi();
                        String codAtm = atm.getId().getAtmTtCodAtm();
                     
                        AtmAnagraficaOnlineAtm anagAtm = anagDAO.findByCodAbiAtm(codAbi, codAtm, utente);
                       
                        if (anagAtm == null)
                           throw new BusinessException("Impossibile ricavare l'anagrafica per l'atm in questione. ABI: "+codAbi+" ATM: "+codAtm);
                        
                        isSincronizzazioneAbilitataPerSingoloAtm = AurigaWwsUtil.isAtmSynchEnabled(anagAtm, utente.isAurigaWwsSynchTempDisabled(), utente);
                        
                        if(isSincronizzazioneAbilitataGlobal && isSincronizzazioneAbilitataPerSingoloAtm){
                                
                                logger.info("Utente "+utente.getOperatore().getCodOperatore().toString()+" deve eseguire la chiamata a AURIGA WWS per allineamento anagrafica online ATM (PER UBICAZIONE) su ABI-ATM:"+codAbi+"-"+codAtm);
                                
                                if (StringUtil.isEmpty(anagAtm.getId().getMarca())) {
                                    logger.error("Impossibile risalire alla marca per l'abi/atm "+anagAtm.getId().getCodabi()+"/"+anagAtm.getId().getCodsportello());
                                    throw new BusinessException (
                                          "Impossibile risalire alla marca per l'abi/atm "+anagAtm.getId().getCodabi()+"/"+anagAtm.getId().getCodsportello());
                                }
                                       
                                AurigaWwsConnectionManager connManager = new AurigaWwsConnectionManager();
                                String esito = "";
                                try{
                                   // Only the WWS exception type is caught per terminal. Each
                                   // failing ATM code is appended to atmNonAllineati: failures on
                                   // "T1" and then "T2" give "T1, T2".
                                   esito = connManager.callWws(AurigaWwsMethods.allineaAnagAtm, anagAtm, utente);
                                }catch(AurigaWwsException e){
                                   logger.error("Utente "+ utente.getOperatore().getCodOperatore().toString() +"ha eseguito la chiamata a AURIGA WWS per allineamento anagrafica online ATM (PER UBICAZIONE) su ABI-ATM:"+e.getCodAbi()+"-"+e.getCodAtm()+" ma la chiamata non e\' andata a buon fine.");
                                   almenoUnoKo = true;
                                   
                                   if(StringUtil.isEmpty(atmNonAllineati))
                                       atmNonAllineati = atm.getId().getAtmTtCodAtm();
                                   else
                                       atmNonAllineati = atmNonAllineati+", "+atm.getId().getAtmTtCodAtm();
                                }
                                // This info line is written after the call whether or not the call
                                // failed.
                                logger.info("Utente "+ utente.getOperatore().getCodOperatore().toString() +"ha eseguito la chiamata a AURIGA WWS per allineamento anagrafica online ATM (PER UBICAZIONE) su ABI-ATM:"+codAbi+"-"+codAtm);
                            }
                        }
                        
                    }
                
                json.put("success", true);
                String risultato = "1";
                // esitoMetodo is "1" when every attempted call succeeded, including when no call
                // was attempted, and "0" otherwise.
                if(almenoUnoKo)
                    risultato = "0";
                
                json.put("esitoMetodo", risultato);
                json.put("almenoUnoKo", almenoUnoKo);
                json.put("atmNonAllineati", atmNonAllineati);
                json.put("abilitazioneSincGlobale", isSincronizzazioneAbilitataGlobal);
                json.put("message", "Operazione conclusa con successo");
            }
                   
        } catch (Exception e) {
            logger.error("Errore durante l'allineamento anagrafica atm online per ubicazione. " + e.getMessage());
            json.put("success", false);
            json.put("esitoMetodo", "0");
            json.put("abilitazioneSincGlobale", isSincronizzazioneAbilitataGlobal);
            json.put("message", e.getMessage());
            return json;
        }
        
        logger.info("FINE - AJAX allineaAnagraficaAtmAurigaPerStabi");
        return json;
    }
    
    /**
     * Compares, for one terminal, what isCompServGestOrdiniRichiestePresente answers for its
     * current solution and ownership with what it answers for the proposed ones. All five
     * parameters are required. The current solution comes from the terminal's resource. Both
     * ownership values are first passed through ProprietaBl.cambiaPropKeyClient, so they are
     * compared in the same form. The answers come back as gestioneCompServOld and
     * gestioneCompServNew.
     */
    public JSONObject checkCompServGestOrdini(HttpServletRequest request) throws JSONException, BusinessException { 
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX checkCompServGestOrdini");
        String gestOrdOld = "";
        String gestOrdNew = "";
        try{
            
            String codSoluzioneNew = request.getParameter("codSoluzioneNew");
            String proprietaNew = request.getParameter("proprietaNew");
            String codAbi = request.getParameter("codAbi");
            String codAtm = request.getParameter("codAtm");
            String target = request.getParameter("target");
        
            if(StringUtil.isEmpty(codSoluzioneNew) || 
               StringUtil.isEmpty(proprietaNew) || 
               StringUtil.isEmpty(codAbi) ||
               StringUtil.isEmpty(codAtm) ||
               StringUtil.isEmpty(target)){
                throw new BusinessException("Parametri di input nulli o errati");
            }
            
            AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            AtmTermTest tt = ttDAO.findById(new AtmTermTestId(codAbi ,codAtm));
            
            if(tt==null)
                throw new BusinessException("Impossibile risalire all'atm");
            
            String proprietaOld = tt.getAtmTtFProprieta();
            String codSoluzioneOld = tt.getAnRisorsa().getAnSolris().getCodSol();
            
            ProprietaBl propBl = new ProprietaBl();
            
            proprietaNew = propBl.cambiaPropKeyClient(proprietaNew);
            proprietaOld = propBl.cambiaPropKeyClient(proprietaOld);
            
            TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
            TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
            String compServ;
            // target "N" selects the config entry COMP_SERV_PREF_ACC; any other target selects
            // COMP_SERV_PREF_ATM.
            if(target.equals("N"))
                compServ = ConfigTable.get("COMP_SERV_PREF_ACC");
            else
                compServ = ConfigTable.get("COMP_SERV_PREF_ATM");
            
            long compServId = compErogDAO.findByDescBreve(compServ); 
            AtmRichiesteBl richBL = new AtmRichiesteBl();
            
            gestOrdOld = richBL.isCompServGestOrdiniRichiestePresente(
                    codAbi,
                    codSoluzioneOld,
                    proprietaOld,
                    target
                );
            //PROPRIETA NUOVA
            
            gestOrdNew = richBL.isCompServGestOrdiniRichiestePresente(
                    codAbi, 
                    codSoluzioneNew, 
                    proprietaNew, 
                    target);
            
            json.put("success", true);
            json.put("gestioneCompServNew", gestOrdNew);
            json.put("gestioneCompServOld", gestOrdOld);
            json.put("message", "OK");
            
            logger.info("FINE - AJAX checkCompServGestOrdini");
            
        } catch (Exception e) {
            json.put("success", false);
            json.put("gestioneCompServNew", "");
            json.put("gestioneCompServOld", "");
            json.put("message", e.getMessage());
        }
        
        return json;
    }
    
    
    /**
     * Returns the prefix, phone and mail of the supplier used as external contact. The mail comes
     * from FornitoreMailDAOCustom and is empty when none is stored. An unknown supplier replies
     * success false, together with whatever values were read before the failure.
     */
    public JSONObject getPrefissoTelefonoMailContattoEsterno(HttpServletRequest request) throws JSONException, BusinessException { 
        JSONObject json = new JSONObject();
        String prefissoContExt = "";
        String numTelContExt = "";
        String mailContExt = "";
        
        logger.info("INIZIO - AJAX getPrefissoTelefonoMailContattoEsterno");
        try {
            String codFornitore = request.getParameter("codFornitoreExt");
            AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
            AnFornitore forn = fornDAO.findById(codFornitore);
            
            if (forn == null)
                throw new BusinessException("Impossibile risalire al fornitore indicato");
            
            prefissoContExt = forn.getPrefisso();
            numTelContExt = forn.getNrTelefono();
            
            FornitoreMailDAOCustom fornMailDAO = new FornitoreMailDAOCustom();
            String fornMail = fornMailDAO.findMailByCodFornitore(forn.getCodFornitore());
            
            if(StringUtil.isNotEmpty(fornMail))
                mailContExt = fornMail;
            else
                mailContExt = "";
            
            json.put("success", true);
            json.put("message", "OK");
            json.put("prefissoContExt", prefissoContExt);
            json.put("numTelContExt", numTelContExt);
            json.put("mailContExt", mailContExt);
            
            
            logger.info("FINE - AJAX getPrefissoTelefonoMailContattoEsterno");
            
        } catch (Exception e) {
            json.put("success", false);
            json.put("message", e.getMessage());
            json.put("prefissoContExt", prefissoContExt);
            json.put("numTelContExt", numTelContExt);
            json.put("mailContExt", mailContExt);
        }
        
        return json;
    }
    
    
    /**
     * Validates a branch code for a customer site through AnStabiDAOCustom.checkCodiceFiliale. The
     * check runs only when both codFiliale and codCliente are given. Its return value is not read,
     * so only an exception from it, or from parsing, turns the reply into success false with the
     * message. An empty codStabi is passed as null.
     */
    public JSONObject checkCodiceAgenziaDuplicato(HttpServletRequest request) throws JSONException { 
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX checkCodiceAgenziaDuplicato");
        
        try{
            String codFiliale = request.getParameter("codFiliale");
            String codCliente = request.getParameter("codCliente");
            String codStabi = request.getParameter("codStabi");
            String atmTipoUbi = request.getParameter("atmTipoUbi");
            
            if(StringUtil.isNotEmpty(codFiliale) && StringUtil.isNotEmpty(codCliente)){
                AnStabiDAOCustom ubicazioneDAO = new AnStabiDAOCustom(null);
                
                ubicazioneDAO.checkCodiceFiliale(atmTipoUbi, codFiliale, Long.parseLong(codCliente), StringUtil.isEmpty(codStabi) ? null : Long.valueOf(Long.parseLong(codStabi)));
            }    
            
            json.put("success", true);      
            
        } catch (Exception e) {
            logger.error("AJAX checkCodiceAgenziaDuplicato ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("message", e.getMessage());
        }
        
        logger.info("FINE - AJAX checkCodiceAgenziaDuplicato");
        
        return json;
    }
    
    
    /**
     * Saves a supplier's prefix, phone and mail. Prefix and phone are required and checked first
     * (badPrefixTel). A non-empty mail must then pass AtmUtil.checkValidEmailAddress (badMail).
     * The supplier's existence is checked only after both. The update sets dtUltmod to now, the
     * mail is saved with the operator code as text, and the session is flushed; failures roll
     * back. Example: an empty telefono gives badPrefixTel true and badMail false.
     */
    public JSONObject setPrefissoTelefonoMailContattoEsterno(HttpServletRequest request) throws JSONException { 
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX setPrefissoTelefonoMailContattoEsterno");
        AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
        FornitoreMailDAOCustom fornMailDAO = new FornitoreMailDAOCustom();
        
        boolean badMail = false;
        boolean badPrefixTel = false;
        
        try{
            String codContattoExt = request.getParameter("codiceContExt");
            String newPrefisso = request.getParameter("prefisso");
            String newTelefono = request.getParameter("telefono");
            String newMail = request.getParameter("mail");
            Date now = Calendar.getInstance().getTime();
            Utente ut = AtmUtil.getUtente(request);
            
            AnFornitore forn = fornDAO.findById(codContattoExt);
                
            if(StringUtil.isEmpty(newTelefono) || StringUtil.isEmpty(newPrefisso)){
                 badPrefixTel = true;
                 throw new BusinessException("Numero di telefono o prefisso non validi");
            }
              
            if(StringUtil.isNotEmpty(newMail) && !(AtmUtil.checkValidEmailAddress(newMail))){
                badMail = true;
                throw new BusinessException("Indirizzo e-mail non valido");
            }

            if (forn == null)
                throw new BusinessException("Impossibile risalire al fornitore sulla tabella AN_FORNITORE");

            if(StringUtil.isEmpty(newPrefisso))
                newPrefisso = "";
            if(StringUtil.isEmpty(newTelefono))
                newTelefono = "";
            
            forn.setPrefisso(newPrefisso);
            forn.setNrTelefono(newTelefono);
            forn.setDtUltmod(now);
            
            fornDAO.saveOrUpdate(forn);
            fornMailDAO.saveMailByCodFornitore(codContattoExt, ut.getOperatore().getCodOperatore().toString(), newMail);
            
            HibernateSessionFactory.getSession().flush();
            
            json.put("success", true); 
            json.put("badMail", badMail);
            json.put("badPrefixTel", badPrefixTel);
            json.put("message", "OK");      
            logger.info("FINE - AJAX setPrefissoTelefonoMailContattoEsterno");
            
        } catch (Exception e) {
            logger.error("AJAX setPrefissoTelefonoMailContattoEsterno ERROR: "+e.getMessage());
            HibernateSessionFactory.rollbackTransaction();
            json.put("success", false);
            json.put("badMail", badMail);
            json.put("badPrefixTel", badPrefixTel);
            json.put("message", e.getMessage());
            
        }
        
        return json;
    }


    
    /**
     * Loads a chart's data from a stored report query. queryStatistica is the numeric query id,
     * and tipoGrafico must appear exactly in the query's comma-separated list of allowed charts.
     * ChartsUtils converts the result set, and the reply sends it as the string "[" + data + "]"
     * with the title and chart type. Business errors return their message; other exceptions reply
     * without one.
     */
    public JSONObject prepareChart(HttpServletRequest request) throws JSONException {
    	JSONObject json = new JSONObject();
    	
    	logger.info("INIZIO - AJAX prepareChart");
    	ChartsResultSet chartsResultSet = new ChartsResultSet();
        AtmReportQueriesDAOCustom repoDAO = new AtmReportQueriesDAOCustom();
        ChartsUtils chartUtils = new ChartsUtils();
        
    	try{
        	String queryStatistica = request.getParameter("queryStatistica");
        	String tipoGrafico = request.getParameter("tipoGrafico");
        	
        	if(StringUtil.isEmpty(queryStatistica))
        		throw new BusinessException("Impossibile risalire alla statistica da visualizzare");
        	
        	if(StringUtil.isEmpty(tipoGrafico))
        		throw new BusinessException("Impossibile risalire al tipo di grafico da visualizzare");
        	
        	AtmReportQueries statistica = repoDAO.findById(Long.parseLong(queryStatistica));
        	
        	if(statistica==null)
        		throw new BusinessException("Voce database su tabella ATM_REPORT_QUERIES non trovata");
        	
        	String graficiAmmessi = statistica.getAtmQueryChartAmmessi();
        	
        	if(StringUtil.isEmpty(graficiAmmessi))
        		throw new BusinessException("Impossibile risalire ai grafici ammessi dalla statistica");	
        		
        	// split does not trim. With allowed charts "bar,pie", "pie" passes, while "line" or "
        	// pie" fail.
        	String[] arrGraficiAmmessi = graficiAmmessi.split(",");
        	List<String> listaGraficiAmmessi = Arrays.asList(arrGraficiAmmessi);
        	
        	if(!listaGraficiAmmessi.contains(tipoGrafico))
        		throw new BusinessException("Il grafico richiesto non e' ammesso dalla statistica");
        	
        	// The query runs by the id string, not by the loaded entity.
        	ResultSet rs = repoDAO.handleGraphRequest(queryStatistica);
        	chartsResultSet = chartUtils.convertResultSetToChartsResultSet(rs);
        	chartsResultSet.setTitoloStatistica(statistica.getAtmQueryDesc());
        	
        	String data = "["+chartsResultSet.getDati()+"]";
        	
        	logger.info("END - AJAX prepareChart");
            
        	json.put("data",data);
            json.put("titoloStatistica", chartsResultSet.getTitoloStatistica());
            json.put("tipoGrafico", tipoGrafico);
            json.put("success", true);      
            json.put("message", "OK");
            
        } catch (BusinessException e) {
        	logger.error("AJAX prepareChart ERROR: [BusinessException] "+e.getMessage());
            json.put("success", false);
            json.put("message", e.getMessage());
            json.put("tipoGrafico", "");
            json.put("titoloStatistica", "");
            json.put("data", "");
        } catch (Exception e) {
        	logger.error("AJAX prepareChart ERROR: [Exception] "+e.getMessage());
            json.put("success", false);
            json.put("titoloStatistica", "");
            json.put("tipoGrafico", "");
            json.put("data", "");
            
        }
        
        return json;
    }
    
    
    /**
     * Validates exactly as prepareChart does, then streams the query result as a CSV file through
     * ReportBuilder and writeToResponse. The returned object only reports success to accedi, which
     * reads that flag and never prints the object.
     */
    public JSONObject getChartDataAsCsv(HttpServletRequest request, HttpServletResponse response) throws JSONException{
    	
    	JSONObject json = new JSONObject();
    	
    	logger.info("INIZIO - AJAX getChartDataAsCsv");
    	ChartsResultSet chartsResultSet = new ChartsResultSet();
        AtmReportQueriesDAOCustom repoDAO = new AtmReportQueriesDAOCustom();
        ChartsUtils chartUtils = new ChartsUtils();
    	
    	try{
        	String queryStatistica = request.getParameter("queryStatistica");
        	String tipoGrafico = request.getParameter("tipoGrafico");
        	
        	if(StringUtil.isEmpty(queryStatistica))
        		throw new BusinessException("Impossibile risalire alla statistica da visualizzare");
        	
        	if(StringUtil.isEmpty(tipoGrafico))
        		throw new BusinessException("Impossibile risalire al tipo di grafico da visualizzare");
        	
        	AtmReportQueries statistica = repoDAO.findById(Long.parseLong(queryStatistica));
        	
        	if(statistica==null)
        		throw new BusinessException("Voce database su tabella ATM_REPORT_QUERIES non trovata");
        	
        	String graficiAmmessi = statistica.getAtmQueryChartAmmessi();
        	
        	if(StringUtil.isEmpty(graficiAmmessi))
        		throw new BusinessException("Impossibile risalire ai grafici ammessi dalla statistica");	
        		
        	String[] arrGraficiAmmessi = graficiAmmessi.split(",");
        	List<String> listaGraficiAmmessi = Arrays.asList(arrGraficiAmmessi);
        	
        	if(!listaGraficiAmmessi.contains(tipoGrafico))
        		throw new BusinessException("Il grafico richiesto non e' ammesso dalla statistica");
        	
        	ResultSet rs = repoDAO.handleGraphRequest(queryStatistica);
    		
        	ReportBuilder report = chartUtils.exportDatasetAsCsv(rs); 
        	Date now = Calendar.getInstance().getTime();
        	SimpleDateFormat fmt = new SimpleDateFormat("ddMMyyyy");
        	String data = fmt.format(now);
        	
        	
        	// The file name is the query description, an underscore, today's date in ddMMyyyy form
        	// and ".csv", for example "Desc_DDMMYYYY.csv".
        	writeToResponse(response, report.toResponse(statistica.getAtmQueryDesc()+"_"+data+".csv"));
 
        	logger.info("FINE - AJAX getChartDataAsCsv");
            
        	json.put("data","");
            json.put("titoloStatistica", chartsResultSet.getTitoloStatistica());
            json.put("tipoGrafico", tipoGrafico);
            json.put("success", true);      
            json.put("message", "OK");
            
        } catch (BusinessException e) {
        	logger.error("AJAX prepareChart ERROR: [BusinessException] "+e.getMessage());
            json.put("success", false);
            json.put("message", e.getMessage());
            json.put("tipoGrafico", "");
            json.put("titoloStatistica", "");
            json.put("data", "");
        } catch (Exception e) {
        	logger.error("AJAX prepareChart ERROR: [Exception] "+e.getMessage());
            json.put("success", false);
            json.put("titoloStatistica", "");
            json.put("tipoGrafico", "");
            json.put("data", "");
            
        }
        
        return json;
    }
    
    /**
     * Lists the charts a report query allows as [label from decodeTipoGrafico, code] pairs, with
     * no blank first entry; an empty list is sent as an empty string. Returning from finally hands
     * the object back on every path and discards any exception raised inside the catch.
     */
    public JSONObject ottieniGraficiAmmessi(HttpServletRequest request) {
    	JSONObject json = new JSONObject();
    	logger.info("INIZIO - AJAX ottieniGraficiAmmessi");
        try {
            
        	String codStatistica = request.getParameter("codStatistica");
          
        	if(StringUtil.isEmpty(codStatistica))
        		throw new BusinessException("Impossibile risalire al tipo di grafico ammesso");
            
            AtmReportQueriesDAOCustom repQueriesDAO = new AtmReportQueriesDAOCustom();
            AtmReportQueries repoQuery = repQueriesDAO.findById(Long.parseLong(codStatistica));
            
            if(repoQuery==null)
              throw new BusinessException("Impossibile risalire al tipo di grafico ammesso");
            
            JSONBuilder jsonBuild = new JSONBuilder();
            String graficiAmmessi = repoQuery.getAtmQueryChartAmmessi();
            JSONArray jsonAccArray = null;
            List<Object[]> tipiGraficiRicavati = new ArrayList();
            
            if(StringUtil.isNotEmpty(graficiAmmessi)){
            	String[] arrGraficiAmmessi = graficiAmmessi.split(",");
                
            	for(int i=0; i<arrGraficiAmmessi.length; i++){
            		Object[] voce = {repQueriesDAO.decodeTipoGrafico(arrGraficiAmmessi[i]), arrGraficiAmmessi[i]};
            		tipiGraficiRicavati.add(voce);
            	}
            	
            	jsonAccArray = jsonBuild.toJSONArray(tipiGraficiRicavati);
            }
            
            json.put("success", true);
            if(jsonAccArray==null){
            	json.put("graficiAmmessi", "");
            }              
            else{
            	json.put("graficiAmmessi", jsonAccArray);
            }          
            
            logger.info("FINE - AJAX ottieniGraficiAmmessi");
            
        } catch (Exception e) {
        	 AjaxAction.log.error("AJAX ottieniGraficiAmmessi ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("graficiAmmessi", "");
        }
        finally {
        	return json;
        }
    }
    
    
    /**
     * Reports the disk space used by uploads. The total is always included; one ABI's folder is
     * included only when codAbi is given, after isAutorizzatoAbi runs for it. Both values default
     * to "0.000" and are otherwise the BL's strings.
     */
    public JSONObject ottieniDimensioniCartelleUpload(HttpServletRequest request) {
    	JSONObject json = new JSONObject();
    	logger.info("INIZIO - AJAX ottieniDimensioniCartelleUpload");
        try {
            
        	String dimensioneAbi = "0.000";
        	String dimensioneTot = "0.000";
        	
        	String codAbi = request.getParameter("codAbi");
            
        	UploadedFileBl fileBl = new UploadedFileBl();
        	
            if(StringUtil.isNotEmpty(codAbi)){
            	isAutorizzatoAbi(codAbi, true);
            	dimensioneAbi = fileBl.getAbiDirOccupiedSpace(codAbi);
            }
            
            dimensioneTot = fileBl.getMainOccupiedSpace();
            
            json.put("success", true);
            json.put("dimensioneTot", dimensioneTot);
            json.put("dimensioneAbi", dimensioneAbi);
            
            logger.info("FINE - AJAX ottieniDimensioniCartelleUpload");
            
        } catch (Exception e) {
        	 AjaxAction.log.error("AJAX ottieniDimensioniCartelleUpload ERROR: "+e.getMessage());
        	 json.put("success", false);
             json.put("dimensioneTot", "");
             json.put("dimensioneAbi", "");
        }
        finally {
        	return json;
        }
    }
    
    /**
     * Returns the HTML for a loader's extra input fields. The list of loader types is loaded once
     * per session, using the admin flag of the first call, and cached under listaTipiLoader; later
     * calls reuse it. The loader is chosen by tipoLoader; an unknown one makes getCampiInput
     * throw, giving success false and empty html.
     */
    public JSONObject getParamsAggiuntiviLoader(HttpServletRequest request) {
    	JSONObject json = new JSONObject();
    	logger.info("INIZIO - AJAX getParamsAggiuntiviLoader");
        try {
            
        	boolean isAdmin = getUtente().isAdmin();
        	GeneraHtmlLoaderBl htmlLoaderBl = new GeneraHtmlLoaderBl();
            
        	String tipoLoader = request.getParameter("tipoLoader");
        	LoaderDataBl loadBl = new LoaderDataBl();
        	
            if(StringUtil.isEmpty(tipoLoader)){
            	throw new BusinessException("Impossibile risalire al tipo loader. Parametro tipoLoader non valorizzato");
            }
            
            List<LoaderDataBean> elencoLoaders;
            //Cerco il loader da eseguire nella lista dei loader
            if(request.getSession().getAttribute("listaTipiLoader")==null){
                // isAdmin is read on every call but used only when the session cache is empty.
                elencoLoaders = loadBl.recuperaTipiLoader(isAdmin);
                request.getSession().setAttribute("listaTipiLoader", elencoLoaders);
            }else{
                elencoLoaders = (List) request.getSession().getAttribute("listaTipiLoader");      
            }
            
            LoaderDataBean loaderSelezionato = loadBl.getLoaderById(elencoLoaders, tipoLoader);
            String htmlParamsInput = htmlLoaderBl.generaHtmlPerParamsInput(loaderSelezionato.getCampiInput(), getUtente());
            
            json.put("success", true);
            json.put("html", htmlParamsInput);
            
            logger.info("FINE - AJAX getParamsAggiuntiviLoader");
            
        } catch (Exception e) {
        	 AjaxAction.log.error("AJAX getParamsAggiuntiviLoader ERROR: "+e.getMessage());
        	 json.put("success", false);
             json.put("html", "");
        }
        finally {
        	return json;
        }
    }
    
    /**
     * Same flow for the loaderreportsgen classes, with its own session cache listaTipiNuovoLoader
     * and its own bean and BL types. Its log lines carry the getParamsAggiuntiviLoader name.
     */
    public JSONObject getParamsAggiuntiviNuovoLoader(HttpServletRequest request) {
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX getParamsAggiuntiviLoader");
        try {
            Utente ut = AtmUtil.getUtente(request);
            
            boolean isAdmin = ut.isAdmin();
            GeneraHtmlBl htmlLoaderBl = new GeneraHtmlBl();
            
            String tipoLoader = request.getParameter("tipoLoader");
            XmlReportLoaderConfigReaderBl loadBl = new XmlReportLoaderConfigReaderBl();
            DynamicLoaderBl dynLoaderBl = new DynamicLoaderBl();
            
            if(StringUtil.isEmpty(tipoLoader)){
                throw new BusinessException("Impossibile risalire al tipo loader. Parametro tipoLoader non valorizzato");
            }
            
            List<it.keyclient.atm.loaderreportsgen.beans.LoaderDataBean> elencoLoaders;
            //Cerco il loader da eseguire nella lista dei loader
            if(request.getSession().getAttribute("listaTipiNuovoLoader")==null){
                elencoLoaders = loadBl.recuperaTipiLoader(isAdmin);
                request.getSession().setAttribute("listaTipiNuovoLoader", elencoLoaders);
            }else{
                elencoLoaders = (List) request.getSession().getAttribute("listaTipiNuovoLoader");      
            }
            
            it.keyclient.atm.loaderreportsgen.beans.LoaderDataBean loaderSelezionato = dynLoaderBl.getLoaderById(elencoLoaders, tipoLoader);
            String htmlParamsInput = htmlLoaderBl.generaHtmlPerParamsInput(loaderSelezionato.getCampiInput(), ut);
            
            json.put("success", true);
            json.put("html", htmlParamsInput);
            
            logger.info("FINE - AJAX getParamsAggiuntiviLoader");
            
        } catch (Exception e) {
            AjaxAction.log.error("AJAX getParamsAggiuntiviLoader ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("html", "");
        }
        finally {
            return json;
        }
    }
    
    /**
     * Tells whether an assistance order for this terminal, malfunction and supplier repeats an
     * earlier one, via checkRipetizioneOrdTrentaGg. numLimit is 1, or 2 when the supplier code
     * appears in config ATM_RIPETUTO_TRE, a ";"-separated list: with "F1;F2" and codFornitore
     * "F2", it is 2. A null answer gives success false. true gives "S"/"SI", and false gives
     * "N"/"NO".
     */
    public JSONObject getOrdAssRipetuto(HttpServletRequest request) {
    	JSONObject json = new JSONObject();
    	logger.info("INIZIO - AJAX getOrdAssRipetuto");
        try {
            
        	String codAbi = request.getParameter("codAbi");
        	String codAtm = request.getParameter("codAtm");
        	String codMalf = request.getParameter("codMalf");
            String codFornitore = request.getParameter("codFornitore");
            logger.info("codice fornitore sel: "+codFornitore);
            
            int numLimit = 1;
            
            String atmRipetutoTre = ConfigTable.get("ATM_RIPETUTO_TRE");
            
            if(StringUtil.isNotEmpty(atmRipetutoTre)){
                String[] listRipetuti = atmRipetutoTre.split(";");
                
                for(String s : listRipetuti){
                    if(s.equals(codFornitore))
                        numLimit = 2;
                }
            }
            
            // The ABI check runs only when codAbi is given.
            if(StringUtil.isNotEmpty(codAbi)){
            	isAutorizzatoAbi(codAbi, true);
            }            
            
            AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null,null);
            String isRipetuto = "";
            String isRipetutoExt = "";
            
            Boolean ripetizione = ordAssDAO.checkRipetizioneOrdTrentaGg(codAbi, codAtm, codMalf, codFornitore, numLimit);
            
            if(ripetizione==null){
            	json.put("success", false);
                json.put("isRipetuto", "");
            }
            else{
            	if(ripetizione){
                    isRipetuto = "S";
                    isRipetutoExt = "SI";
            	}else{
            		isRipetuto = "N";
            		isRipetutoExt = "NO";
            	}
            	
            	json.put("success", true);
                json.put("isRipetuto", isRipetuto);
                json.put("isRipetutoExt", isRipetutoExt);
            }            
            
        } catch (Exception e) {
        	 AjaxAction.log.error("AJAX getOrdAssRipetuto ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("isRipetuto", "");
        }
        finally {
        	return json;
        }
    }
    
    
    
    /**
     * Returns the note prefix the BL builds for an order. Here any non-empty codAccessorio marks
     * an accessory order, while getLimiteCharsNote uses tipoOrd "N" for the same purpose. In both
     * methods, an empty statoOrd or "00" marks the order as caricato.
     */
    public JSONObject getPrefissoOrdAss(HttpServletRequest request) {
    	JSONObject json = new JSONObject();
    	logger.info("INIZIO - AJAX getPrefissoOrdAss");
        try {
        	String codAbi = request.getParameter("codAbi");
        	String codAtm = request.getParameter("codAtm");
        	String codAccessorio = request.getParameter("codAccessorio");
        	String statoOrd = request.getParameter("statoOrd");
        	boolean isAccessorio = false;
        	boolean isCaricato = false;
        	
        	if(StringUtil.isNotEmpty(codAccessorio)){
        	    isAccessorio = true; 
        	}

        	if(StringUtil.isEmpty(statoOrd) ||  "00".equals(statoOrd) ){
                isCaricato = true;
            }
        	
        	AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
            AtmTermTest tt = ttDAO.findById(new AtmTermTestId(codAbi, codAtm));
        	
            AtmOrdineAssistenzaBL ordAssBl = new AtmOrdineAssistenzaBL();
            
            String prefisso = ordAssBl.ottieniPrefissiPerOrdine(tt, isAccessorio, isCaricato);
            
            json.put("success", true);
            json.put("prefisso", prefisso);
            
        } catch (Exception e) {
        	 AjaxAction.log.error("AJAX getPrefissoOrdAss ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("prefisso", "");
        }
        finally {
        	return json;
        }
    }
    
    /**
     * Returns the codiceEvasione for an order form. If numOrdine names an order that already has a
     * code, that code is returned. Otherwise the value stored in the session under cod_evas_ordass
     * is reused, or a new one is fetched from ottieniCodiceEvasione and stored there. This method
     * never removes the attribute, so calls without a stored order code return the same value for
     * the rest of the session. A numOrdine matching no order throws and gives success false.
     */
    public JSONObject getCodiceEvasione(HttpServletRequest request) {
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX getCodiceEvasione");
        String codiceEvasione = "";
        try {
            boolean alreadyOnDb = false;
            
            if(StringUtil.isNotEmpty(request.getParameter("numOrdine"))){
                AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
                AtmOrdineAssistenza ord = ordAssDAO.findById(Long.parseLong(request.getParameter("numOrdine")));
                
                if(StringUtil.isNotEmpty(ord.getCodiceEvasione())){
                    codiceEvasione = ord.getCodiceEvasione();
                    alreadyOnDb = true;
                }
            }
            
            if(!alreadyOnDb){
                
                if(request.getSession().getAttribute("cod_evas_ordass")!=null){
                    codiceEvasione = (String) request.getSession().getAttribute("cod_evas_ordass");
                }else{
                    
                    //Ricavo codice evasione 
                    AtmOrdineAssistenzaDAOCustom ordDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
                    codiceEvasione = ordDAO.ottieniCodiceEvasione();
                    request.getSession().setAttribute("cod_evas_ordass", codiceEvasione);   
                }
                    
            }
            
            json.put("success", true);
            json.put("codiceEvasione", codiceEvasione);
            
        } catch (Exception e) {
            AjaxAction.log.error("AJAX getCodiceEvasione ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("codiceEvasione", "");
        }
        finally {
            return json;
        }
    }

    /**
     * Pre-fills the anomaly form from the last open order for the terminal and the optional
     * accessory. When an order is found, the reply carries its supplier, workorder, order number,
     * ticket and, if set, accessory code; when none is found, all of these are empty strings.
     * highlight is true in both cases and false only on error, when codAcc is not written.
     */
    public JSONObject ottieniDefaultAnomalia(HttpServletRequest request) {
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX ottieniDefaultAnomalia");
        try {
            AtmOrdineAssistenza ord = null;
            
            String codAbi = request.getParameter("codAbi");
            String codAtm = request.getParameter("codAtm");
            String codAcc = request.getParameter("codAcc");
            
            Utente ut = AtmUtil.getUtente(request);
            
            if(StringUtil.isEmpty(codAbi) || StringUtil.isEmpty(codAtm)){
               throw new BusinessException("Impossibile recuperare ultimo ordine aperto, abi o atm nulli");
            }
            
            AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, ut);
            ord = ordAssDAO.ottieniUltimoOrdineAperto(codAbi, codAtm, codAcc);
            
            json.put("success", true);
            
            if(ord!=null){
                json.put("codForn", ord.getAnFornitore().getCodFornitore());
                json.put("workorder", ord.getWorkorder());
                json.put("numOrdine", ord.getNumOrdine());
                
                if(ord.getCodAccessorio()!=null)
                    json.put("codAcc", ord.getCodAccessorio());
                
                json.put("highlight", true);
                json.put("ticketItsm", ord.getNumTicketApplix());
            }else{
                json.put("codForn", "");
                json.put("workorder", "");
                json.put("numOrdine", "");
                json.put("codAcc", "");
                json.put("highlight", true);
                json.put("ticketItsm", "");
            }
            
        } catch (Exception e) {
            AjaxAction.log.error("AJAX ottieniDefaultAnomalia ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("highlight", false);
            json.put("codForn", "");
            json.put("workorder", "");
            json.put("numOrdine", "");
            json.put("ticketItsm", "");
        }
        finally {
            return json;
        }
    }
    
    /**
     * Returns the work type linked to a malfunction. A malfunction without one gives an empty code
     * and description with success true.
     */
    public JSONObject getTipoLavDaMalfunzione(HttpServletRequest request) {
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX getTipoLavDaMalfunzione");
        try {
            String codMalfunzione = request.getParameter("codMalfunzione");
            Utente ut = AtmUtil.getUtente(request);
            
            if(StringUtil.isEmpty(codMalfunzione))
               throw new BusinessException("Impossibile ricavare tipo lavoro collegato a malfunzione. Parametro codMalfunzione nullo.");
            
            AnMalfunzioneDAOCustom malfDAO = new AnMalfunzioneDAOCustom();
            AnMalfunzione malf = malfDAO.findById(codMalfunzione);
            
            if(malf==null)
                throw new BusinessException("Impossibile ricavare tipo lavoro collegato a malfunzione. Malfunzione non esistente.");
            
            String codTipoLav = "";
            String descrTipoLav = "";
            
            if(malf.getTaTipoLavoro()!=null){
                codTipoLav = malf.getTaTipoLavoro().getCodTipolavoro();
                descrTipoLav = malf.getTaTipoLavoro().getDescr();
            }
            
            json.put("success", true);
            json.put("descrTipoLavoro", descrTipoLav);
            json.put("codTipoLavoro", codTipoLav);
            
        } catch (Exception e) {
            AjaxAction.log.error("AJAX getTipoLavDaMalfunzione ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("descrTipoLavoro", "");
            json.put("codTipoLavoro", "");
        }
        finally {
            return json;
        }
    }
    
    
    /**
     * showSectionsByCodHost is "S" when GestioneAcquiringAtmBl's host check is true for the ABI
     * and "N" otherwise. On error it defaults to "S".
     */
    public JSONObject getShowSectionsByCodHost(HttpServletRequest request) {
       
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX getShowSectionsByCodHost");
        try {
            String codAbi = request.getParameter("codAbi");
            GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
            
            String showSectionsByCodHost = gestCodHostBl.isHostCartasi(null,codAbi) ? "S" : "N";
            
            json.put("success", true);
            json.put("showSectionsByCodHost", showSectionsByCodHost);
            
            logger.info("FINE - AJAX getShowSectionsByCodHost");
            
        } catch (Exception e) {
            AjaxAction.log.error("AJAX getShowSectionsByCodHost ERROR: "+e.getMessage());
            json.put("success", false);
            json.put("showSectionsByCodHost", "S");
        }
        finally {
        	return json;
        }
    }
    
    /**
     * Stores forcedView, possibly null, as the session attribute reportGeneratorForcedView.
     * getSession(false) does not create a session, so without one the reply is success false.
     */
    public JSONObject settaVistaForzataReportGenerator(HttpServletRequest request) {
        
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX settaVistaForzataReportGenerator");
        try {
            String vistaForzata = request.getParameter("forcedView");
            request.getSession(false).setAttribute("reportGeneratorForcedView", vistaForzata);
            
            json.put("success", true);
            
        } catch (Exception e) {
            AjaxAction.log.error("AJAX settaVistaForzataReportGenerator ERROR: "+e.getMessage());
            json.put("success", false);
        }
        finally {
            return json;
        }
    }

    
    /**
     * Reveals the user field of one Telepagamento taken from the result page kept in the session
     * under risultati. The user must hold permission conferma on ListTelepagamenti, and the id
     * must match an entry of that page. An AtmLogUtenzaTelepag row with operator, time, service
     * and operation id is saved before the value is put in the reply.
     */
    public JSONObject mostraUtenza(HttpServletRequest request) {
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX ListTelepagamenti.mostraUtenza");
        try {
        	Utente utente = AtmUtil.getUtente(request);
        	new Acl().checkPermission(utente, "ListTelepagamenti","conferma");
            String id = request.getParameter("id");
        	ArrayList<Telepagamento> paginaTelepag = (ArrayList<Telepagamento>) request.getSession(false).getAttribute("risultati");
            Telepagamento tp = 
            	new TelepagamentiBL().getTelepagamentoInPaginaById(paginaTelepag, id);
            if(tp==null)
            	throw new InfrastructureException("Operazione inesistente");
            AtmLogUtenzaTelepag log = new AtmLogUtenzaTelepag(new AtmLogUtenzaTelepagId(utente.getOperatore().getCodOperatore(),
            		Calendar.getInstance().getTime(), tp.getContent().getService_ric().toString(), 
            		Long.valueOf(tp.getContent().getOperation_id().longValue())));
            new AtmLogUtenzaTelepagDAO().save(log);
            json.put("utenza", tp.getContent().getUser());
            json.put("success", true);
        } catch (Exception e) {
            AjaxAction.log.error("AJAX ListTelepagamenti.mostraUtenza ERROR: "+e.getMessage());
            json.put("success", false);
        }
        finally {
            return json;
        }
    }
    

    
    /**
     * Reveals the PAN of one Operazione taken from the result page kept in the session under
     * risultati. The user needs permission conferma on ListMsgAtmProd, and the id arrives
     * encrypted and is decrypted with EncryptionHelper.decryptAES before matching. The access row
     * is saved before validateAbi runs, so a request that check rejects still leaves a log row.
     * The PAN is put in the reply only after the check passes.
     */
    public JSONObject mostraPan(HttpServletRequest request) {
        JSONObject json = new JSONObject();
        logger.info("INIZIO - AJAX ListMsgAtmProd.mostraPan");
        try {
        	Utente utente = AtmUtil.getUtente(request);
        	//controllo permessi
        	new Acl().checkPermission(utente, "ListMsgAtmProd","conferma");
        	//parametri
            String id = request.getParameter("id");
            //ricerco operazione tra quelle in sessione
            ArrayList<Operazione> paginaMsgAtmProd = (ArrayList<Operazione>) request.getSession(false).getAttribute("risultati");
            Operazione op = new RicercaOperazioniBL().getOperazioneInPaginaById(paginaMsgAtmProd, EncryptionHelper.decryptAES(id, true));
            if(op==null)
            	throw new InfrastructureException("Operazione inesistente");
            //log
            new AtmLogPanMsgAtmProdDAO().save(
            		new AtmLogPanMsgAtmProd(new AtmLogPanMsgAtmProdId(utente.getOperatore().getCodOperatore(),
            				Calendar.getInstance().getTime(), Long.parseLong(op.getContent().getId_op())))
            );
            //verifica abi
            new RicercaOperazioniBL().validateAbi(op.getContent().getCod_abi(), utente);
            //invio Pan
            json.put("pan", op.getContent().getPan_2a_traccia());
            json.put("success", true);
        } catch (Exception e) {
            AjaxAction.log.error("AJAX ListMsgAtmProd.mostraPan ERROR: "+e.getMessage());
            json.put("success", false);
        }
        finally {
            return json;
        }
    }
    

	
	/**
	 * Returns the subtype options for an operation type as {key, label} objects built from
	 * AtmParametri rows, under the same ListMsgAtmProd permission.
	 */
	public JSONObject getMsgAtmSottoTip(HttpServletRequest request) {
		JSONObject json = new JSONObject();
		logger.info("INIZIO - AJAX ListMsgAtmProd.getMsgAtmSottoTip");
		try {
			Utente utente = AtmUtil.getUtente(request);
			new Acl().checkPermission(utente, "ListMsgAtmProd","conferma");
			String tipoOp = request.getParameter("tipoOp");
			
			
			List<AtmParametri> pars = new AtmParametriDAOCustom().getMsgAtmSottoTip(tipoOp);
			JSONArray parsJsonArray = new JSONArray();
			for (Iterator iterator = pars.iterator(); iterator.hasNext();) {
				AtmParametri par = (AtmParametri) iterator.next();
				JSONObject option = new JSONObject(); 
				option.put("key", par.getId().getChiave());
				option.put("label", par.getValore());
				parsJsonArray.put(option);
			}
			
			json.put("sottoTip", parsJsonArray);
			json.put("success", true);
			json.put("success", true);
			
		} catch (Exception e) {
			AjaxAction.log.error("AJAX ListMsgAtmProd.getMsgAtmSottoTip ERROR: "+e.getMessage());
			json.put("success", false);
		} finally {
			return json;
		}
	}
	
	
	/**
	 * Returns an accessory's description. An empty code gives an empty description with success
	 * true; an unknown code throws and gives success false.
	 */
	public JSONObject getDescrAccessorio(HttpServletRequest request) {
	    JSONObject json = new JSONObject();
	    logger.info("INIZIO - AJAX ottieniDescrAccessorio");
	    try {
	        
            String descrAcc = "";
	        String codAcc = request.getParameter("codiceAccessorio");
	        
	        if(StringUtil.isNotEmpty(codAcc)){
    	        AtmTaAccessorioDAOCustom accDAO = new AtmTaAccessorioDAOCustom();    
                AtmTaAccessorio acc = accDAO.findById(codAcc);

    	        descrAcc = acc.getAtmAccDescr();
	        }
	        
	        json.put("success", true);
            json.put("descrAcc", descrAcc);
	        
	    } catch (Exception e) {
	         AjaxAction.log.error("AJAX ottieniDescrAccessorio ERROR: "+e.getMessage());
	        json.put("success", false);
	        json.put("descrAcc", "");
	    }
	    finally {
	        return json;
	    }
	 }
	 
	 
	 
	/**
	 * The BL's JSONObject replaces the reply. If the BL throws, json is still the empty object
	 * created above, and only success false is added.
	 */
	private JSONObject caricaDropdownRichiesteAtt(HttpServletRequest request) throws JSONException {
            logger.debug("Start caricaDropdownRichiesteAtt ...");
            JSONObject json = new JSONObject();
			
	        try {
	        	AtmAttTemplateBl bl = new AtmAttTemplateBl();
	            String target = request.getParameter("target");
	            String contesto = request.getParameter("contesto");
				json = bl.getTipiLavoroAccAtm(target, contesto);
	        } catch (Exception e) {
	            json.put("success", false);
	            logger.error(e.getMessage());
	        }
	        return json;
	    }
	    
	
	/**
	 * Same pattern as caricaDropdownRichiesteAtt, for the description of a work type code.
	 */
	private JSONObject caricaDescrLavoro(HttpServletRequest request) throws JSONException {
            logger.debug("Start caricaDescrLavoro ...");
            JSONObject json = new JSONObject();
			
	        try {
	        	AtmAttTemplateBl bl = new AtmAttTemplateBl();
	            String codice = request.getParameter("codice");
	            json = bl.getDescrLavoro(codice);
	        } catch (Exception e) {
	            json.put("success", false);
	            logger.error(e.getMessage());
	        }
	        return json;
	    }
	
	/**
	 * Same pattern, for a supplier's description.
	 */
	private JSONObject caricaDescrFornitore(HttpServletRequest request) throws JSONException {
            logger.debug("Start caricaDescrFornitore ...");
            JSONObject json = new JSONObject();
			
	        try {
	        	AtmAttTemplateBl bl = new AtmAttTemplateBl();
	            String codice = request.getParameter("codice");
	            json = bl.getDescrFornitore(codice);
	        } catch (Exception e) {
	            json.put("success", false);
	            logger.error(e.getMessage());
	        }
	        return json;
	    }
	
	 /**
	  * Same dropdown as getTipiLavoroAccAtm, but from the malfunction lists: target "S" for
	  * terminals, "N" for accessories. Any other target leaves the list null and gives success
	  * false.
	  */
	 private JSONObject getTipiLavoroAccAtmMalfunzione(HttpServletRequest request) throws JSONException{
	        logger.debug("Start getTipiLavoroAccAtmMalfunzione ...");
	        JSONObject json = new JSONObject();
	        
	        try{
	            String target = request.getParameter("target");
	            TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
	            List tipiLavoro = null;
	            
	            if (target.equals("S")) {
	                tipiLavoro = tipiLavDAO.getTipiLavoroAtmPerMalfunzioni();
	            } else if (target.equals("N")) {
	                tipiLavoro = tipiLavDAO.getTipiLavoroAccPerMalfunzioni();
	            }
	            
	            JSONBuilder jsonBuild = new JSONBuilder();
	            
	            List<Object[]> tipiLavoroRicercati = new ArrayList();
	            Object[] arr_vuoto = {"",""};
	            tipiLavoroRicercati.add(arr_vuoto);
	            
	            Iterator iterator = tipiLavoro.iterator();
	            while (iterator.hasNext()){
	                TaTipoLavoro tipoLav = (TaTipoLavoro) iterator.next();
	                Object[] arr = {tipoLav.getDescr(), tipoLav.getCodTipolavoro()};
	                tipiLavoroRicercati.add(arr);
	            }

	            JSONArray jsonAccArray = jsonBuild.toJSONArray(tipiLavoroRicercati);
	            
	            json.put("success", true);
	            json.put("tipiLavoro", jsonAccArray);
	            
	            logger.debug("End getTipiLavoroAccAtmMalfunzione ...");
	        }catch(Exception e){
	            json.put("success", false);
	            logger.error(e.getMessage());
	        }
	        
	        return json;
	    }
	 
	 /**
	  * Admin-only reset of an operator's password. When codOperatore is given, it clears the
	  * operator's password date, wrong-try counter and case flag, stores a new password from
	  * SiOperatoreEx.defaultPwd in encrypted form, and commits. The reply's reset text carries the
	  * new password in plain form. Without codOperatore nothing changes, and the reply is an empty
	  * object.
	  */
	 private JSONObject resetPasswordOperatore(HttpServletRequest request) throws JSONException{
		    logger.debug("Start resetPasswordOperatore ...");
	        JSONObject json = new JSONObject();
	        
	        try{
	        	String esito = "Errore durante l'aggiornamento";
	        	if (!AtmUtil.getUtente(request).isAdmin())
	        		throw new BusinessException("Utente non autorizzato");
	        	if(request.getParameter("codOperatore")!= null){
	        		SiOperatoreDAO dao = new SiOperatoreDAO();
	        		// An unknown or non-numeric id throws and gives success false with no message.
	        		SiOperatore operatore = new SiOperatoreDAO().findById(Long.parseLong(request.getParameter("codOperatore")));
	        		operatore.setDtUltmodPwd(null);
	    			operatore.setNumTryErrate(null);
	    			operatore.setIsCaseSensitive(null);
	    			String password = SiOperatoreEx.defaultPwd();
	    			operatore.setPswdUtenteCrypt(new SiOperatoreDAOCustom().encrypt(password,false).toString());
	    			dao.save(operatore);
	    			HibernateSessionFactory.commitTransaction();
	    			
	    			esito = "Nuova password:   "+password;
	    			json.put("success", true);
	    			json.put("reset", esito);
	        	}
	        	
	        }catch(Exception e){
	            json.put("success", false);
	            logger.error(e.getMessage());
	        }
	        
	        return json;
	    }
	 
	 
}
