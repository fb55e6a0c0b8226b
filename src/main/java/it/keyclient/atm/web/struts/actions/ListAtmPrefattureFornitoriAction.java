/*
 * Struts dispatch action for the supplier pre-invoice list. It fills the filter dropdowns, runs a
 * paged search and exports the matching pre-invoices as a CSV file. salvapref edits one row's
 * final amount and answers in JSON. generaReport and salvapref write straight to the response and
 * return null, so Struts forwards nowhere. On failure generaReport returns the accedi forward with
 * an error. inserisci, cancella and conferma return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.ReportBl;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmPrefattureFornitoriDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmPrefattureFornitori;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmPrefattureFornitoriForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.reports.ReportBuilder;
import it.softeam.weblibrary.security.AclException;
import it.softeam.weblibrary.util.DataUtil;
import it.softeam.weblibrary.util.StringUtil;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.json.JSONObject;

public class ListAtmPrefattureFornitoriAction extends DispatchActionCustom {

	@Override
	public void predisponiAccedi(ActionMapping mapping,  ActionForm form,  HttpServletRequest request,  HttpServletResponse response)  throws InfrastructureException {
		try {
			//cb filtro fornitore
			prepareAndSaveDropdownList(request);
			// cb da fatturare a banca
			ListAtmPrefattureFornitoriForm f = (ListAtmPrefattureFornitoriForm) form;
			// The "to invoice to bank" filter starts at "S" each time the page is entered.
			f.setDaFattBanca("S");
			// Settaggio ReadOnly
			request.getSession(false).setAttribute("readOnly_atmPrefForn", AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true");

		} catch (Exception e) {
			saveErrorsCustom(request, "Impossibile accedere alla funzionalita'. ");
			logger.error(getCodOperatore() + " " + "Impossibile accedere alla funzionalita'. " + e.getMessage());
		}
	} // predisponiAccedi
	
	/**
	 * Mostra il risultato della ricerca sulla listview.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return Pagination
	 * @throws InfrastructureException
	 * @throws BusinessException
	 */
	public Pagination eseguiRicerca(ActionMapping mapping,  ActionForm form,  HttpServletRequest request,  HttpServletResponse response)  throws InfrastructureException, BusinessException
	{
		// On failure the error is saved and the pagination built from the request is returned
		// unchanged, so the page still renders.
		ListAtmPrefattureFornitoriForm f = (ListAtmPrefattureFornitoriForm) form;

		//----------------------------------------------------------------------------
		// Paginazione
		//----------------------------------------------------------------------------
		Pagination pagination = getPaginationInfo(mapping,form,request);
		
		//----------------------------------------------------------------------------
		// Ricerca
		//----------------------------------------------------------------------------
		try {
		AtmPrefattureFornitoriDAOCustom prefattDAO = new AtmPrefattureFornitoriDAOCustom(this.getUtente());
		pagination = prefattDAO.findByFormPaged(null, f ,pagination );

		} catch (Exception e) {
			saveErrorsCustom(request, "Impossibile portare a termine la ricerca.");
			logger.error(getCodOperatore() + " " + "Impossibile accedere alla funzionalita'. " + e.getMessage());
		}


         
		return pagination;
	} // eseguiRicerca
	
	/**
	 * Builds one CSV row per pre-invoice with exactly 17 columns to match the header. 4 columns
	 * are shared, 6 depend on where the row comes from, then comes the competence period, then 6
	 * columns from the report date onwards. Any row that lacks a required value stops the whole
	 * export: an error is saved, the accedi forward is returned, and no file is written.
	 */
	public ActionForward generaReport(ActionMapping mapping,  ActionForm form,  HttpServletRequest request,  HttpServletResponse response) {
		ListAtmPrefattureFornitoriForm f = (ListAtmPrefattureFornitoriForm) form;

		AtmPrefattureFornitoriDAOCustom prefattDAO = new AtmPrefattureFornitoriDAOCustom(this.getUtente());
		AtmRichiesteDAOCustom richiesteDAO = new AtmRichiesteDAOCustom(this.getUtente());
		ReportBuilder report = new ReportBuilder();
		new SimpleDateFormat(AppConfig.FORMATO_DATA);
		// The pattern fixes the day to the literal 01, so a report date in March becomes "01/03/"
		// followed by its year, which is the first day of that month.
		SimpleDateFormat fmtPeriodoComp = new SimpleDateFormat("01/MM/yyyy");
		SimpleDateFormat fmtOre = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB);
		try{
			List<AtmPrefattureFornitori> prefatture = prefattDAO.findListPrefatture(f);

			ReportBl repBl = new ReportBl();
			
			//Header
			report.addHeaders(new String[]{
					"ABI", "Codice ATM", "Codice Fornitore Lavoro", "Tipo Lavoro", "Provenienza", "Num Ordine Assistenza", 
					"Progetto","Lotto","Numero Univoco", "Num Richiesta & Attivita'", "Periodo di competenza",
					"Data Verbale", "Risorsa", "Accessorio", "Ore Calcolate", "Penale", "Importo Consuntivo"});

			//Dettaglio
			for(AtmPrefattureFornitori pref : prefatture){
				report.addColumn(pref.getAtmTermTest().getId().getAtmTtAbi());
				report.addColumn(pref.getAtmTermTest().getId().getAtmTtCodAtm());
				report.addColumn(repBl.escapeQuotesAndSemicolon(pref.getAnFornitore().getCodFornitore()+" - "+ pref.getAnFornitore().getRagSoc()));
				report.addColumn(repBl.escapeQuotesAndSemicolon(pref.getTaTipoLavoro().getCodTipolavoro()+ " - " + pref.getTaTipoLavoro().getDescr()));
				// An assistance-order row carries the order number in the second column. A work
				// row leaves it empty, takes project and lot from its request and puts request and
				// activity in the sixth. No row has a unique number to write.
				if(pref.getAtmPrefNumOrdAss()!=null){
					report.addColumn("Ordine Assistenza");
					report.addColumn(pref.getAtmPrefNumOrdAss().toString());
					report.addColumn("");
					report.addColumn("");
					report.addColumn("");
					report.addColumn("");
				}else{
					// A work row needs both its request number and its activity number. Without
					// them the request cannot be looked up, so the export stops.
					if(pref.getAtmPrefNumRichiesta()==null || pref.getAtmPrefNumAttivita()==null){
						saveErrorsCustom(request, "Impossibile generare il report.");
						logger.fatal(getCodOperatore() + " Prefattura con id " + pref.getAtmPrefId() + " con num richiesta o num attivita' nullo");
						return mapping.findForward("accedi");
					}
					
					// The request is looked up by ABI, ATM code and request number. If it is not
					// found, or has no project or lot, those columns are written as empty strings.
					AtmRichieste richiesta = richiesteDAO.findById(new AtmRichiesteId(pref.getAtmTermTest().getId().getAtmTtAbi(), pref.getAtmTermTest().getId().getAtmTtCodAtm(), pref.getAtmPrefNumRichiesta()));
					report.addColumn("Lavoro");
					report.addColumn("");
					report.addColumn(richiesta != null && richiesta.getAtmProgetto() != null && StringUtil.isNotEmpty(richiesta.getAtmProgetto().getAtmProDesc()) ? repBl.escapeQuotesAndSemicolon(richiesta.getAtmProgetto().getAtmProDesc()) : "");
					report.addColumn(richiesta != null && StringUtil.isNotEmpty(richiesta.getAtmRicLotto()) ? repBl.escapeQuotesAndSemicolon(richiesta.getAtmRicLotto()) : "");
					report.addColumn("");
					report.addColumn("Richiesta: " + pref.getAtmPrefNumRichiesta().toString() + " Attivita': " +pref.getAtmPrefNumAttivita().toString());
					
				} // if(pref.getAtmPrefNumOrdAss()!=null)
				
				Date dataVerb = pref.getAtmPrefDtVerbale();
				String dataComp = dataVerb != null ? fmtPeriodoComp.format(dataVerb) : "";
				
				report.addColumn(dataComp);
				
				// The report date is required. The competence period above is written as empty
				// when the date is null, but the export then stops here anyway.
				if(dataVerb!=null){
					report.addColumn(fmtOre.format(dataVerb).toString());
					
					if(pref.getAnRisorsa()!=null){
						report.addColumn(repBl.escapeQuotesAndSemicolon(pref.getAnRisorsa().getCodRisorsa() + " - " + pref.getAnRisorsa().getDescr()));
					}else{
						report.addColumn("");
					} // if(pref.getAnRisorsa()!=null)
					
					if(pref.getAtmTermTestAccessorio()!=null){
						report.addColumn(repBl.escapeQuotesAndSemicolon(pref.getAtmTermTestAccessorio().getAtmTaAccessorio().getAtmAccCodice() + " - " + pref.getAtmTermTestAccessorio().getAtmTaAccessorio().getAtmAccDescr()));
					}else{
						report.addColumn("");
					} // if(pref.getAtmTermTestAccessorio()!=null)
					
					// When the calculated hours are null, this row gets an empty column here.
					if(pref.getAtmPrefOreEvasioneCalc()!=null){
						report.addColumn(pref.getAtmPrefOreEvasioneCalc().toString());
					}else{
						report.addColumn("");
					} // if(pref.getAtmPrefOreEvasioneCalc()!=null)
					
					// The penalty flag and the final amount are required. A missing value stops
					// the export, while a missing resource, accessory or hours value only leaves
					// its column empty.
					if(StringUtil.isNotEmpty(pref.getAtmPrefFPenale())){
						report.addColumn(pref.getAtmPrefFPenale());
					}else{
						saveErrorsCustom(request, "Impossibile generare il report.");
						logger.fatal(getCodOperatore() + " Prefattura con id " + pref.getAtmPrefId() + " con flag penale nullo");
						return mapping.findForward("accedi");
					}
					
					if(pref.getAtmPrefImportoCons()!=null){
						report.addColumn(pref.getAtmPrefImportoCons().toString());
					}else{
						saveErrorsCustom(request, "Impossibile generare il report.");
						logger.fatal(getCodOperatore() + " Prefattura con id " + pref.getAtmPrefId() + " con importo consuntivo nullo");
						return mapping.findForward("accedi");
					}
				} else{
					saveErrorsCustom(request, "Impossibile generare il report.");
					logger.fatal(getCodOperatore() + " Prefattura con id " + pref.getAtmPrefId() + " con data verbale nulla");
					return mapping.findForward("accedi");
				} // if(pref.getAtmPrefDtVerbale()!=null)


				// addRow closes the current row, so each row must have added exactly its 17
				// columns before this call.
				report.addRow();
			} // for(AtmPrefattureFornitori pref : prefatture)

			String nomeFile = "FatturazionePassivaLavori_"+f.getMeseCompetenza()+"-"+f.getAnnoCompetenza()+".csv";
			// The file name is "FatturazionePassivaLavori_" followed by the filter month, a dash,
			// the filter year and ".csv".
			writeToResponse(response, report.toResponse(nomeFile));
			return null;

		} catch (Exception e) {
			logger.error(getCodOperatore() + " " + "Impossibile accedere alla funzionalita'. " + e.getMessage());
			saveErrorsCustom(request, "Impossibile generare il report. "+e.getMessage());
			return mapping.findForward("accedi");
		}
	} // generaReport
	
	/**
	 * Updates the final amount of the pre-invoice whose id arrives in elementName, using the text
	 * in newValue. On success the JSON holds success true and the newly formatted amount. On
	 * failure it holds success false, a message and the old formatted amount, so the page can put
	 * the previous value back.
	 */
	public ActionForward salvapref(ActionMapping mapping,  ActionForm form,  HttpServletRequest request,  HttpServletResponse response) throws Exception {
		JSONObject json = new JSONObject();
		PrintWriter out = null;
		String esitoMsg = null;
		boolean esito = false;
		String valoreNew = "";
		String valoreOld = "";
		DecimalFormat priceFormatter = new DecimalFormat(AppConfig.FORMATO_PREZZO);
		/** Controllo la sicurezza */
		try {
			out = response.getWriter();
			Acl acl = new Acl();
        	// The ACL check runs before any database read, so a refused user is turned away
        	// without loading the row.
        	if (! acl.checkPermissionWeb(this.getUtente(), "ListAtmPrefattureFornitori", "salvapref")) 
					throw new AclException("Operazione non permessa");

        	String parametro = AtmUtil.getParameter(request, "elementName");
        	valoreNew = AtmUtil.getParameter(request, "newValue");
			AtmPrefattureFornitoriDAOCustom prefDAO = new AtmPrefattureFornitoriDAOCustom(this.getUtente());
			AtmPrefattureFornitori pref = prefDAO.findById(Long.parseLong(parametro));
			if(pref==null) throw new BusinessException("Prefattura inesistente. ");
			new SiOperatoreDAOCustom(getUtente());
			isAutorizzatoAbi(pref.getAtmTermTest().getId().getAtmTtAbi(), true);
			// The old value is captured before validation, so every later error reply can send it
			// back. It is an empty string when the row has no amount.
			valoreOld=pref.getAtmPrefImportoCons()!=null ? priceFormatter.format(pref.getAtmPrefImportoCons()) : "";
			if(!StringUtil.isNotEmpty(valoreNew)) {
				throw new BusinessException("Valore inserito non valido.");
			} // if(!StringUtil.isNotEmpty(valoreNew))
			
			Number number;
			try{
				// French number rules take a comma as the decimal separator, so "12,50" parses to
				// 12.5. parse(String) reads from the start of the text and may ignore trailing
				// characters it cannot use.
				NumberFormat format = NumberFormat.getInstance(Locale.FRANCE);
				number = format.parse(valoreNew);
			}catch (Exception e) {
				throw new BusinessException("Valore inserito non valido.");
			} // try/catch per costo pref
	            double prova = number.doubleValue();
	            // BigDecimal.valueOf goes through the double's decimal string, so 12.5 is stored
	            // as 12.5.
	            BigDecimal costo = BigDecimal.valueOf(prova);
	            pref.setAtmPrefImportoCons(costo);
	            
	            prefDAO.saveOrUpdate(pref);
	            // Flushing forces the update to the database here, so a version conflict shows up
	            // as a StaleObjectStateException inside this try. refresh then reloads the row as
	            // the database now holds it.
	            HibernateSessionFactory.getSession().flush(); 
	            prefDAO.refresh(pref);
	            logger.info("Utente " + getCodOperatore() + " modifica prefattura con id " + parametro);
				String costoCons=priceFormatter.format(costo);
	            esitoMsg=valoreNew;
				esito=true;
				json.put("success", true);
				json.put("valore", costoCons);
			
		
		// imposto messaggio di errore
		}catch(StaleObjectStateException se){			
			// A concurrent change is reported with the old value, so the user reloads the page
			// before editing again.
			handleConcurrencyException(request, se);
			esitoMsg="Record modificato da un altro utente. Ricaricare prima di procedere per non sovrascrivere le modifiche.";
			json.put("message", esitoMsg);
			json.put("success", false);
			json.put("valore", valoreOld);
			
		} catch (BusinessException be) {
			// BusinessExceptions come from the missing-row, empty-value and unparsable-value
			// checks, and the transaction is rolled back for them.
			HibernateSessionFactory.rollbackTransaction();
			logger.warn("Prefattura non salvata. "+ be.getMessage());
			esitoMsg="Prefattura non salvata. " + be.getMessage();
			json.put("message", esitoMsg);
			json.put("success", false);
			json.put("valore", valoreOld);
		} catch (AclException aclExc) {
			logger.warn("Prefattura non salvata. "+ aclExc.getMessage());
			esitoMsg="Prefattura non salvata. " + aclExc.getMessage();
			json.put("message", esitoMsg);
			json.put("success", false);
			json.put("valore", valoreOld);
		} catch (Exception e) {
			String message = e.getMessage();
			// For unexpected errors only a generic message goes to the client. The exception text
			// is kept in the log.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error("Prefattura non salvata. "+ message);
			logger.debug(e);
			esitoMsg="Prefattura non salvata. ";
			json.put("message", esitoMsg);
			json.put("success", false);
			json.put("valore", valoreOld);
		}
		finally {
			// The JSON is written only if the writer was obtained. Because finally returns null,
			// no exception leaves this method.
			if (out!=null) {
				out.print(json.toString());
				out.flush();
				out.close();
			}
			return null;
		}
	} // salvapref
	
	@Override
	public ActionForward inserisci(ActionMapping mapping,  ActionForm form,  HttpServletRequest request,  HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping,  ActionForm form,  HttpServletRequest request,  HttpServletResponse response) throws Exception {
		return null;
	}

	/** 
	 * Prepara e salva nella session i dropdown list 
	 */
	@SuppressWarnings("unchecked")
	private void prepareAndSaveDropdownList(HttpServletRequest request)  throws InfrastructureException {
		// FORNITORI
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		// The supplier choices come from getFornitoriATM for the request's user and are wrapped
		// with the DAO's default dropdown options.
		List fornitori = anFornitoreDAO.getFornitoriATM(AtmUtil.getUtente(request)); 
		List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsDefault());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		
		//MESI
		List dropMesi = DataUtil.getDropDownMesi(false);
		request.getSession(false).setAttribute("dropMesi", dropMesi);
		
		//SI/NO
		BaseHibernateDAO baseDAO = new BaseHibernateDAO();
		// The shared yes/no list is stored under the same dropdown_yes_no key that other list
		// pages use.
		request.getSession(false).setAttribute("dropdown_yes_no", baseDAO.getYesNoForDropDownList(null));
		
	} // prepareAndSaveDropdownList

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}	

}
