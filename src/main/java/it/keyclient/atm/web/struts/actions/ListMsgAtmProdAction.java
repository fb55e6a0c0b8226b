/*
 * Backs the ATM productivity message search page. predisponiAccedi fills the session dropdowns and
 * the read-only flag. eseguiRicerca queries operations through RicercaOperazioniBL and pages them,
 * while esporta runs the same query in CSV mode and streams the result as a report. getQuestion
 * turns the form into a RicercaOperazioniQuestion, and getOperazioni turns the service response
 * into the Operazione list that both paths use. The last full result list is kept in the session
 * under LAST_RISULTATI plus the form class name, so paging and going back reuse it instead of
 * querying again; the current page goes under risultati.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.NTTData.services.msgAtm.RicercaOperazioniResponse;
import it.keyclient.atm.NTTData.services.msgAtm.bean.Operazione;
import it.keyclient.atm.NTTData.services.msgAtm.bean.RicercaOperazioniQuestion;
import it.keyclient.atm.NTTData.services.msgAtm.bl.RicercaOperazioniBL;
import it.keyclient.atm.bl.AtmServiziDwhAtmBL;
import it.keyclient.atm.dataaccess.custom.AtmParametriDAOCustom;
import it.keyclient.atm.loaderreportsgen.beans.ReportBean;
import it.keyclient.atm.loaderreportsgen.bl.DynamicReportGeneratorBl;
import it.keyclient.atm.loaderreportsgen.bl.XmlReportLoaderConfigReaderBl;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListMsgAtmProdForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListMsgAtmProdAction extends DispatchActionCustom {


	/**
	 * This action and the next two have empty bodies and return a null forward, so Struts does no
	 * forwarding for them.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	/**
	 * 
	 * @see DispatchActionCustom#predisponiAccedi(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse)
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		
		// One DAO instance serves the dropdown lookups below. Each list is stored in the session
		// rather than the request, so it stays available on later requests in the same session.
		AtmParametriDAOCustom atmParametriDAOCustom  = new AtmParametriDAOCustom();
		
		// Popolamento tipologie messaggio da database
		List listMsgAtmTip = atmParametriDAOCustom.getMsgAtmTipForDropDownList();
		// getDropDownList merges the database rows with the options from
		// getDropDownListOptionsQualsiasi; the subtype list below gets the same extra options.
		ArrayList ddlMsgAtmTip = atmParametriDAOCustom.getDropDownList(listMsgAtmTip, atmParametriDAOCustom.getDropDownListOptionsQualsiasi());
		request.getSession(false).setAttribute("dropdown_msg_atm_tip", ddlMsgAtmTip);
		
		// Popolamento sottotipologie messaggio da database
		List listMsgAtmSottoTip = atmParametriDAOCustom.getMsgAtmSottotipForDropDownList();
		ArrayList ddlMsgAtmSottoTip = atmParametriDAOCustom.getDropDownList(listMsgAtmSottoTip, atmParametriDAOCustom.getDropDownListOptionsQualsiasi());
		request.getSession(false).setAttribute("dropdown_msg_atm_sottotip", ddlMsgAtmSottoTip);		
		
		// Popolamento esiti operazione
		List listEsito= atmParametriDAOCustom.getElencoEsitoOkKo(true,"Qualsiasi");
		// The outcome list comes from getElencoEsitoOkKo already carrying the Qualsiasi entry, so
		// it is stored without passing through getDropDownList.
		request.getSession(false).setAttribute("dropdown_msg_atm_esito_op", listEsito);
		
		// Popolamento servizio telepag
		request.getSession(false).setAttribute("dropdown_msg_atm_servizi_telepag", new AtmServiziDwhAtmBL().getServiziForDropDownList());
		
		
		// Abi operatore
		request.getSession(false).setAttribute("readOnly_msgAtmProd", (AtmUtil.getAbiOperatore(request).equals(""))? "false": "true");
	}

	/**
	 * @see DispatchActionCustom#ricerca(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse)
	 */
	@Override
	public ActionForward ricerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The ricerca forward stays in place when the superclass search throws, so the user
		// returns to the search page with the error message instead of an error page.
		ActionForward fwd = mapping.findForward("ricerca");
		try {
			fwd = super.ricerca(mapping, form, request, response);
		} catch ( BusinessException be ) {
			logger.error("BusinessException nell'interrogazione messaggi produttivita' atm. " + be.getMessage());
			logger.debug(be);
			saveErrorsCustom(request, be.getMessage());
			// Removing risultati keeps rows from an earlier search from being shown next to the
			// error.
			request.getSession(false).removeAttribute("risultati");
		} catch ( Exception e ) {
			logger.error("Errore nell'interrogazione messaggi produttivita' atm. " + e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "Errore nell'interrogazione produttivita' atm. " + e.getMessage());
			request.getSession(false).removeAttribute("risultati");
		} 
		return fwd;
	}

	/**
	 * 
	 * @see DispatchActionCustom#eseguiRicerca(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse)
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		// The form class name keys the session cache, so each form class gets its own
		// LAST_RISULTATI entry.
		String formName = form.getClass().getName();	
		String page = Util.getParameter(request, "pageNumber");
		String operazione = Util.getParameter(request, "op");
		Pagination paginationInfo = this.getPaginationInfo(mapping, form, request);
		boolean redoRicerca = true;
		// The query is skipped only when a cached list exists and the request is either a page
		// change (pageNumber present) or op=torna. For example, on the first search there is no
		// cache, so the query runs. Asking for page 2 finds the cache and pageNumber set, so the
		// cached list is re-paged. A new submit with neither parameter queries again and
		// overwrites the cache.
		if ( request.getSession(false).getAttribute("LAST_RISULTATI" + formName) != null )
			if ( page != null )
				redoRicerca = false;
			else if ( "torna".equals(operazione) )
				redoRicerca = false;
		RicercaOperazioniBL ricercaOpBL = new RicercaOperazioniBL();
		if ( redoRicerca ) {
			ArrayList<Operazione> operazioni = getOperazioni(getQuestion(form), request, false);
			// SetPaginationInfo fills paginationInfo from the full list; isCsv false marks this as
			// the on-screen query, not the export.
			ricercaOpBL.SetPaginationInfo(paginationInfo, operazioni);
			request.getSession(false).setAttribute("LAST_RISULTATI" + formName, operazioni);
		} else 
			ricercaOpBL.SetPaginationInfo(paginationInfo, (ArrayList<Operazione>)request.getSession(false).getAttribute("LAST_RISULTATI" + formName));
		// risultati holds only what SetPaginationInfo put into paginationInfo, not the whole
		// cached list.
		request.getSession(false).setAttribute("risultati", paginationInfo.getResults());
		return paginationInfo;
	}

	/**
	 * toPojo copies the form fields into a fresh question; the cast throws ClassCastException for
	 * any form other than ListMsgAtmProdForm.
	 */
	private RicercaOperazioniQuestion getQuestion(ActionForm form) {
		RicercaOperazioniQuestion question = new RicercaOperazioniQuestion();
		question = (RicercaOperazioniQuestion)((ListMsgAtmProdForm)form).toPojo(question);
		return question;
	}

	/**
	 * The search runs as the user from AtmUtil.getUtente. isCsv is passed through to the service
	 * and is true only when called from esporta.
	 */
	private ArrayList<Operazione> getOperazioni(RicercaOperazioniQuestion question, HttpServletRequest request, boolean isCsv) throws InfrastructureException, BusinessException {
		RicercaOperazioniBL ricercaOpBL = new RicercaOperazioniBL();
		RicercaOperazioniResponse ricercaOperazioniResponse = 
			ricercaOpBL.ricercaOperazioni(question, AtmUtil.getUtente(request), isCsv);
		ArrayList<Operazione> operazioni = ricercaOpBL.toOperazioneList(ricercaOperazioniResponse);
		return operazioni;
	}

	public ActionForward esporta(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The accedi forward is returned whether the export succeeds or fails; on failure the
		// saved error message goes with it.
		ActionForward fwd = mapping.findForward("accedi");
		try {
			ArrayList<Operazione> operazioni = getOperazioni(getQuestion(form), request, true);
			ReportBean report = null;
			XmlReportLoaderConfigReaderBl loadBl = new XmlReportLoaderConfigReaderBl();
			DynamicReportGeneratorBl reportGenBl = new DynamicReportGeneratorBl();
			// The report layout comes from the configuration entry REPORT_ATM_MSG_PROD, and
			// generateSingleReport fills it with the operations found.
			report = loadBl.recuperaReport("REPORT_ATM_MSG_PROD");
			ReportBuilder rb = reportGenBl.generateSingleReport(report, request, AtmUtil.getUtente(request), operazioni);
			String filename = report.getDestFilePrefix();
			// Without a destination prefix no file name can be built, so the export stops with a
			// BusinessException, which the catch below reports with its text.
			if ( StringUtil.isEmpty(filename) )
				throw new BusinessException("Impossibile risalire al nome del file di destinazione, prefisso nullo.");
			Date now = new Date();
			// The timestamp has minute resolution: prefix P becomes P_ followed by 12 digits for
			// year, month, day, hour and minute, then .csv.
			SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmm");
			filename += "_" + fmt.format(now) + ".csv";
			writeToResponse(response, rb.toResponse(filename));
		} catch ( BusinessException be ) {
			logger.fatal("Impossibile procedere con la generazione del report. Errore: " + be.getMessage(), be);
			saveErrorsCustom(request, "Impossibile procedere con la generazione del report. Errore: " + be.getMessage());
		} catch ( Exception exc ) {
			logger.fatal("Impossibile procedere con la generazione del report", exc);
			saveErrorsCustom(request, "Impossibile risalire alla tipologia di report da caricare");
		}
		return fwd;
	}

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		return super.isCustomUsefulInfo(attributeName, request);
	}

	
}
