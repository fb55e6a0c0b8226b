/*
 * Prepares and confirms the creation of a batch of activities for one request from an activity
 * template. predisponiAccedi splits param_id into a template id and a request key. It builds one
 * row per sorted template entry, each with its own dropdown lists, and stores the template id, the
 * rows and the request in the HTTP session. conferma must run after it: it reads those session
 * attributes back, reads form fields whose names end with the row index, and saves one activity
 * per template entry with consecutive progressive numbers. Errors in both methods are reported to
 * the page through saveErrorsCustom.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttTemplateBl;
import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttTemplateDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.extended.AtmAttivitaEx;
import it.keyclient.atm.dataaccess.extended.AtmAttivitaTemplateEx;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AtmAttTemplate;
import it.keyclient.atm.dataaccess.generated.AtmAttTmplAtt;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAggiungiAttivitaTemplateForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAggiungiAttivitaTemplateAction extends DispatchActionCustom {

	/**
	 * Loads the request and template named by param_id and fills the session with the rows the
	 * page renders; any exception, including the BusinessExceptions thrown here, is caught at the
	 * end, logged and shown as a page error.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {

		EditAggiungiAttivitaTemplateForm f = (EditAggiungiAttivitaTemplateForm) form;
		AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();

		try {
			logger.info("Sono entrato nella predisponiAccedi di EditAggiungiAttivitaTemplateAction");

			// The raw parameter is checked before AtmUtil reads it, so a missing param_id is
			// reported as a non-existent request.
			if(request.getParameter("param_id")==null)
				throw new BusinessException("Richiesta inesistente");

			List<AtmAttivitaTemplateEx> listaAttivita = new ArrayList<AtmAttivitaTemplateEx>();
			String parametri = AtmUtil.getParameter(request, "param_id");
			// param_id must have at least four underscore-separated parts, the first being the
			// template id; with fewer, the template attributes left in the session by an earlier
			// visit are cleared so conferma cannot reuse them.
			if(parametri.split("_").length < 4){
				request.getSession(false).setAttribute("tipo_template", null);
				request.getSession(false).setAttribute("list_att_tmpl", null);

				throw new BusinessException("Scegliere prima un Template");
			}
			// para4 keeps the full value so the template id can still be read from its first part
			// after parametri is shortened.
			String para4 = parametri;
			// With exactly four parts the template id is dropped and the last three form the
			// request key, e.g. "7_A_B_C" gives template 7 and key "A_B_C"; with more than four
			// parts the whole string is passed on unchanged.
			if(parametri.split("_").length == 4)
				parametri = parametri.split("_")[1] + "_" + parametri.split("_")[2] + "_" + parametri.split("_")[3]; 


			AtmRichiesteId atmRichiesteId = dao.getAtmRichiesteIdFromParamId(parametri);
			AtmRichieste record = dao.findById(atmRichiesteId);

			if(record == null)
				throw new BusinessException("Richiesta inesistente");


			logger.info("Ho caricato la richiesta (EditAggiungiAttivitaAction)");
			// The returned values are not used; the calls only reach the solution and resource
			// associations of the loaded request's terminal.
			record.getAtmTermTest().getAnSolris();
			record.getAtmTermTest().getAnRisorsa();
			// The authorization check on the request's ABI runs before the template is read or any
			// session attribute is written.
			this.isAutorizzatoAbi(record.getId().getAtmRicAbi(), true);

			AtmAttTemplate template = new AtmAttTemplateDAOCustom(getUtente()).findById(Long.parseLong(para4.split("_")[0])); 

			// conferma reads this id back to reload the same template.
			request.getSession(false).setAttribute("tipo_template", template.getId());

			Set<AtmAttTmplAtt> templateSet = template.getAtmAttTmplAtts();
			// The sorted order fixes each row's index; conferma sorts the same set through the
			// same method and matches form fields to template entries by that index.
			List<AtmAttTmplAtt> listTemplate = new AtmAttTemplateBl().getSortedList(templateSet);
			int index=0;
			for (AtmAttTmplAtt t : listTemplate) {
				AtmAttTmplAtt tmpl = t;
				AtmAttivitaTemplateEx attTemplateEx = new AtmAttivitaTemplateEx();
				// Index values run 0, 1, 2 and so on, and become the "_i" suffix of the form
				// fields conferma reads.
				attTemplateEx.setIndexId(String.valueOf(index++));
				TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
				// Work type and supplier are looked up by code to get the descriptions shown on
				// the row.
				TaTipoLavoro tipoLav = tipoLavDAO.findById(tmpl.getId().getTipoAttivita());
				attTemplateEx.setCodTipoLavoro(tipoLav.getCodTipolavoro());
				attTemplateEx.setDescrTipoLavoro(tipoLav.getDescr());
				AnFornitore fornitore = new AnFornitoreDAOCustom().findById(tmpl.getAnFornitore().getCodFornitore());
				attTemplateEx.setCodAnFornitore(fornitore.getCodFornitore());
				attTemplateEx.setDescrAnFornitore(fornitore.getRagSoc());
				attTemplateEx.setDaFatturare("");
				// Called once per row, so every row gets its own lists; the session attributes
				// this method sets are overwritten on each call, leaving those of the last row.
				prepareAndSaveDropdownList(request,record,attTemplateEx);

				listaAttivita.add(attTemplateEx);
			}

			request.getSession(false).setAttribute("list_att_tmpl", listaAttivita);

			// atm_richiesta and tipo_template are the attributes conferma depends on;
			// numeroAttTemplate gives the page the row count.
			request.getSession(false).setAttribute("atm_richiesta", record);
			request.getSession(false).setAttribute("isFromAggAtt", "S");
			request.getSession(false).setAttribute("numeroAttTemplate", listaAttivita.size());
			
			
			AtmAttivitaBL ret = new AtmAttivitaBL();

			logger.info("Entro nel fromPojo (EditAggiungiAttivitaAction)");
			f.fromPojo(record);
			logger.info("Ho finito tutte le operazioni necessarie per caricar la pagina di aggiunta attivita'.");

		} catch (Exception e) {
			logger.error(getCodOperatore() + " Errore accesso aggiungi attivita: " + e.getMessage());
			saveErrorsCustom(request,"Impossibile accedere alla funzionalita'. " + e.getMessage());
		}

	}

	/**
	 * Not used by this action: returns null.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	/**
	 * Saves one new activity per entry of the session's template, taking each entry's values from
	 * the request parameters carrying its index suffix, and forwards to "accedi" on every path
	 * that returns.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		EditAggiungiAttivitaTemplateForm f = (EditAggiungiAttivitaTemplateForm) form;
		ActionForward fwd = mapping.findForward("accedi");
		// Requires predisponiAccedi to have stored atm_richiesta; the request is then reloaded by
		// id so the new activities attach to the database state rather than to the session copy.
		AtmRichieste richiesta = (AtmRichieste) request.getSession().getAttribute("atm_richiesta");
		richiesta = new AtmRichiesteDAOCustom().findById(richiesta.getId());

		Long templateLong = (Long) request.getSession().getAttribute("tipo_template");
		// A missing template id, e.g. after the short param_id branch cleared it, stops here
		// before any activity is built.
		if (templateLong == null) {
			saveErrorsCustom(request, "Impossibile inserire le nuove attivita'. Scegliere prima un Template");
			return fwd;
		}

		String [] arrNumAttivita = null;
		String [] arrTipoAtt = null;
		String [] arrTipoForn = null;
		String [] arrTipoPriorita = null;
		String [] arrDafatturare = null;
		String [] arrCostoPreventivo = null;
		String [] arrNote = null;
		String [] arrDtPrevista = null;
		String [] arrDtOraPrevista = null;
		String [] arrDtPianificazione = null;
		String [] arrDtOraPianificazione = null;
		String [] arrDeposito = null;


		AtmAttTemplate template = new AtmAttTemplateDAOCustom(getUtente()).findById(templateLong); 

		Set<AtmAttTmplAtt> templateSet = template.getAtmAttTmplAtts();
		List<AtmAttTmplAtt> listTemplate = new AtmAttTemplateBl().getSortedList(templateSet);
		AtmAttivitaTemplateEx attTemplateEx = new AtmAttivitaTemplateEx();


		if (templateLong != null) {

			arrNumAttivita = new String[listTemplate.size()]; 
			arrTipoAtt = new String[listTemplate.size()]; 
			arrTipoForn = new String[listTemplate.size()]; 
			arrTipoPriorita = new String[listTemplate.size()]; 
			arrDafatturare = new String[listTemplate.size()]; 
			arrCostoPreventivo = new String[listTemplate.size()]; 
			arrNote = new String[listTemplate.size()]; 
			arrDtPrevista = new String[listTemplate.size()]; 
			arrDtOraPrevista = new String[listTemplate.size()]; 
			arrDtPianificazione = new String[listTemplate.size()]; 
			arrDtOraPianificazione = new String[listTemplate.size()]; 
			int[] indiceCampiVuoti = new int[listTemplate.size()];
			arrDeposito = new String[listTemplate.size()]; 

			// A parameter absent from the request leaves null in its slot, and that null is passed
			// to the activity unchanged.
			for (int i = 0; i<listTemplate.size(); i++) {

				arrNumAttivita[i] = request.getParameter("tipo_template_"+i);
				arrTipoAtt[i] = request.getParameter("mappeTipoAtt_"+i);
				arrTipoForn[i] = request.getParameter("mappeForn_"+i);
				arrTipoPriorita[i] = request.getParameter("mappePriorita_"+i);
				arrDafatturare[i] = request.getParameter("daFatturareForm_"+i);
				arrCostoPreventivo[i] = request.getParameter("costoPrevAttForm_"+i);
				arrNote[i] = request.getParameter("noteAttivitaform_"+i);
				arrDtPrevista[i] = request.getParameter("atmAttDtPrevista_"+i);
				arrDtOraPrevista[i] = request.getParameter("oreAttPrevistaForm_"+i);
				arrDtPianificazione[i] = request.getParameter("dtPianificazioneDa_"+i);
				arrDtOraPianificazione[i] = request.getParameter("orePianificazioneDaForm_"+i);
				arrDeposito[i] = request.getParameter("mappeDeposito_"+i);


				indiceCampiVuoti[i] = -1;

			}
		}

		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		try {
			this.isAutorizzatoAbi(richiesta.getId().getAtmRicAbi(), true);

			// Progressive numbers continue from the value computed over the request's existing
			// activities: if it returns 5 and the template has three entries, the new activities
			// get 5, 6 and 7.
			long lastProgressivo = new AtmAttTemplateBl().getUltimoProgressivo(richiesta.getAtmAttivitas());

			for (int i = 0; i<listTemplate.size(); i++) {
				AtmAttivitaEx att = new AtmAttivitaEx(new AtmAttivita());
				// The row's index id is the template entry's own progressive, not the loop index i
				// used for the parameter names.
				att.setIndexId(listTemplate.get(i).getId().getProgressivo());
				att.setCodTipoLavoro(arrTipoAtt[i]);
				att.setCodAnFornitore(arrTipoForn[i]);
				att.setPriorita(arrTipoPriorita[i]);
				att.setDaFatturare(arrDafatturare[i]);
				att.setCostoPreventivo(arrCostoPreventivo[i]);
				att.setNote(arrNote[i]);
				att.setAtmAttDtPrevista(arrDtPrevista[i]);
				att.setAtmAttOraPrevista(arrDtOraPrevista[i]);
				att.setAtmAttDataAppuntamento(arrDtPianificazione[i]);
				att.setAtmAttOraAppuntamento(arrDtOraPianificazione[i]);
				att.setDeposito(arrDeposito[i]);
				// The form copies its values and the row's fields into the entity; the work type
				// read below through getTaTipoLavoro relies on this step.
				f.toPojo(att);

				// prendo i campi del terminale della richiesta e li passo all'attivita
				att.getAtmAttivita().setAnSolris(richiesta.getAtmTermTest().getAnSolris());
				att.getAtmAttivita().setAnRisorsa(richiesta.getAtmTermTest().getAnRisorsa());
				att.getAtmAttivita().setAtmAttLivSic(richiesta.getAtmTermTest().getAtmTtLivSic());
				att.getAtmAttivita().setAtmAttMatricolaAtm(richiesta.getAtmTermTest().getAtmTtMatricolaAtm());
				att.getAtmAttivita().setAtmAttSistemaOperativo(richiesta.getAtmTermTest().getAtmTtSistemaOperativo());
				att.getAtmAttivita().setAtmAttTouchScreen(richiesta.getAtmTermTest().getAtmTtTouchScreen());

				// Set after toPojo, so this value replaces anything the form copied.
				att.getAtmAttivita().setAtmAttProgressivo(lastProgressivo+i);
				att.getAtmAttivita().setSiOperatoreByAtmAttCodOperatoreIns(getOperatore());

				AtmAttivitaBL attBL = new AtmAttivitaBL();
				att.getAtmAttivita().setAtmRichieste(richiesta);
				// Accessory lists are computed from the request alone, so every new activity
				// starts with the same present and to-add strings before the filter below trims
				// them.
				attBL.getAccessoriAttivita(null, richiesta, null);
				att.getAtmAttivita().setAtmAttAccPres(attBL.getListaAccPresenti_String());
				att.getAtmAttivita().setAtmAttAccAgg(attBL.getListaAccDaAggiungere_String());

				//gli accessori coinvolti in questa attività (pres, agg o none)
				String accCoinvolti = new AtmAttivitaBL().defaultFiltroListeAccessori(att.getAtmAttivita().getTaTipoLavoro().getCodTipolavoro());

				//azzero gli accessori non coinvolti nell'attivita'
				if (accCoinvolti.equals("PRES")) { 
					// PRES keeps only the present accessories, AGG keeps only those to add, and
					// NONE clears both; any other value leaves both strings as computed.
					att.getAtmAttivita().setAtmAttAccAgg("");

				}
				else if (accCoinvolti.equals("AGG")) {
					att.getAtmAttivita().setAtmAttAccPres("");
				}
				else if (accCoinvolti.equals("NONE")) {
					att.getAtmAttivita().setAtmAttAccPres("");
					att.getAtmAttivita().setAtmAttAccAgg("");
				}

				// The SLA is computed only after the terminal fields and accessories are set, on
				// the entity as it will be saved.
				String SLAAttivita = attDAO.getSLAAttivita(att.getAtmAttivita());
				att.getAtmAttivita().setAtmAttSla(SLAAttivita);

				// The activity joins the request's collection before workorder handling and
				// saving, so the richiesta stored in the session below includes it.
				richiesta.getAtmAttivitas().add(att.getAtmAttivita());
				attDAO.gestisciWorkorderAttivita(att.getAtmAttivita(), true);

				attDAO.saveOrUpdate(att.getAtmAttivita());
				// Flushing inside the loop sends each activity to the database before the next is
				// built; if a later one fails, the earlier ones have already been flushed, and the
				// catch below only records the message.
				HibernateSessionFactory.getSession().flush();
			}

			request.getSession().setAttribute("atm_richiesta", richiesta);
			request.getSession().setAttribute("isFromAggAtt","S");
			// The form is reset only on success, so after an error it still holds the submitted
			// values.
			f.reset(mapping, request);

		} catch (Exception e) {			

			saveErrorsCustom(request, "Impossibile inserire le nuove attivita'. " + e.getMessage());
		}



		return fwd;
	}

	/**
	 * Not used by this action: returns null, as cancella does.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		// Returns true for every attribute name and request.
		return true;
	}

	/**
	 * Builds the dropdown lists for one row: work types sharing the target of the request's work
	 * type in context "N", ATM suppliers, priorities without a select option, and deposits from
	 * findByCodAbi; the priority and deposit lists are also stored in the session under fixed
	 * names.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request, AtmRichieste richiesta, AtmAttivitaTemplateEx attTemplateEx) throws InfrastructureException {

		logger.info("SON ENTRATO NELLA prepareAndSaveDropdownList");

		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);

		//recupero dropdown tipi lavoro

		String codLavRich = richiesta.getAtmRicCodTipolavoro();
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
		TaTipoLavoro tipoLav = tipoLavDAO.findById(codLavRich);
		// The target of the request's work type, not that of the template entry, decides which
		// work types are offered.
		String targetTipoLav = tipoLav.getAtmTarget();

		List listTipiLavAtt = tipoLavDAO.getTipiLavoroByTargetAndContesto(targetTipoLav, "N"); // tipi lavoro con lo stesso target della richiesta
		List dropTipiLav = null;
		dropTipiLav = tipoLavDAO.getDropDownListNoOptions(listTipiLavAtt);
		// rimuove la parte "Seleziona un elemento"
		attTemplateEx.setListTipoLavoro(dropTipiLav);

		//recupero dropdown fornitori
		AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
		List listFornitori = fornDAO.getFornitoriATM();
		List dropFornitori = null;
		dropFornitori = fornDAO.getDropDownListNoOptions(listFornitori);
		attTemplateEx.setListAnFornitore(dropFornitori);
		//recupero dropdown priorita'
		List dropPrioritaAtt = attDAO.getPrioritaAttivita(false); // false perche' non voglio l'opzione "seleziona priorita"
		request.getSession(false).setAttribute("prioritaAttivita", dropPrioritaAtt);
		attTemplateEx.setListPrioritaAttivita(dropPrioritaAtt);

		AtmAnDepositoDAOCustom depCustom = new AtmAnDepositoDAOCustom();

		//RECUPERO LISTA DROP TIPI AN_DEPOSITO		
		List dropDeposito  = depCustom.findByCodAbi();
		List dropListDeposito = depCustom.getDropDownList(dropDeposito, depCustom.getDropDownListOptionsVuoto()); 

		attTemplateEx.setListDeposito(dropListDeposito);

		request.getSession(false).setAttribute("tipiAnDeposito", dropListDeposito);


	}
}
