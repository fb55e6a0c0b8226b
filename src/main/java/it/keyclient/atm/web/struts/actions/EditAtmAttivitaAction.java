/*
 * Shows, edits and sends a single activity record (AtmAttivita) and serves its attachments in a
 * Struts web layer. predisponiAccedi loads the record and puts it into the session. conferma saves
 * either a full edit or just the worked flag; confermaLavorato reaches that second path by setting
 * a request attribute. invioAttivita validates the record, updates it and passes it to
 * NotificaOrdiniBl. mostra streams an attachment. Every entry point checks the ABI code of the
 * linked request and the operator's supplier before touching data. They share the session keys
 * "detail_attivita", the dropdown lists and the back-navigation keys, and the
 * "fromEvasioneAttivita" flag is removed when read.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.NotificaOrdiniBl;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.extended.AtmAttivitaEx;
import it.keyclient.atm.dataaccess.generated.AtmAllegato;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmAttivitaDAO;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmAttivitaForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.util.StringUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * Each public handler takes the Struts mapping, form, request and response. The record, dropdown
 * lists and back-navigation settings reach the view through session attributes rather than request
 * ones.
 */
public class EditAtmAttivitaAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		// The evasion flag is removed only when it equals "S", so a later conferma in the same
		// session will not treat itself as coming from evasion.
		try {
			// controllo che non arrivi da evadi attività
			if (request.getSession(false).getAttribute("fromEvasioneAttivita") != null &&
					request.getSession(false).getAttribute("fromEvasioneAttivita").equals("S"))
				request.getSession(false).removeAttribute("fromEvasioneAttivita");
			
			EditAtmAttivitaForm f = (EditAtmAttivitaForm) form;
			AtmAttivitaBL attBL = new AtmAttivitaBL();
			String idAtt = "";
			// A number already held by the form wins over param_id, so a re-posted form reopens
			// its own record even if param_id differs.
			if (StringUtil.isNotEmpty(((EditAtmAttivitaForm) form).getNumAttForm()))
				idAtt = ((EditAtmAttivitaForm) form).getNumAttForm();
			else {
				if (AtmUtil.getParameter(request, "param_id") == null)
					throw new BusinessException("Attivita' inesistente.");
				idAtt = AtmUtil.getParameter(request, "param_id");
			}
			
			AtmAttivitaDAO attDAO = new AtmAttivitaDAO();
			// A non-numeric id makes Long.parseLong throw. The outer catch saves a user message
			// and rethrows it as InfrastructureException.
			AtmAttivita pojo = attDAO.findById(Long.parseLong(idAtt));
			if (pojo == null)
				throw new InfrastructureException("Attivita' inesistente.");
			
			Utente ut = AtmUtil.getUtente(request);
			isAutorizzatoAbi(pojo.getAtmRichieste().getId().getAtmRicAbi(), true);
			
			// The supplier check applies only when both the operator and the activity have a
			// supplier. For example, operator supplier "A" with activity supplier "B" is rejected,
			// while an activity with no supplier passes.
			if (ut.getOperatore().getAnFornitore() != null) {
				if (pojo.getAnFornitore() != null) {
					if (!ut.getOperatore().getAnFornitore().getCodFornitore().equals(pojo.getAnFornitore().getCodFornitore()))
						throw new BusinessException("Utente non autorizzato a visualizzare l'attivita'");
				}
			}
			
			attBL.getAccessoriAttivita(request, pojo.getAtmRichieste(), pojo);
			f.fromPojo(pojo);
			new AtmAttivitaEx(pojo);
			// conferma and invioAttivita later replace "detail_attivita" but never
			// "detail_attivitaEx", so the wrapper keeps the state it had at access time.
			request.getSession(false).setAttribute("detail_attivita", pojo);
			request.getSession(false).setAttribute("detail_attivitaEx", new AtmAttivitaEx(pojo));
			prepareAndSaveDropdownList(request);
			//impostazione azioni di back
			gestisciBack(request, pojo);
		} catch (Exception e) {
			// The message is saved before rethrowing so the page can show it. The log records the
			// raw param_id, which may be null when the id came from the form.
			this.saveErrorsCustom(request, "Impossibile accedere all'attivita'");
			this.logger.error(this.getCodOperatore() + " Impossibile accedere all'attivita richiesta, param id = " + request.getParameter("param_id"));
			throw new InfrastructureException(e.getMessage());
		}
		
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	/**
	 * Has three paths: the "attFlagLavorato" request attribute updates only the flag, operator and
	 * time; a normal confirm runs the full updateAttivita; a call coming from evasion saves
	 * nothing but still refreshes the form and session. It always forwards to "accedi", even after
	 * an error.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			// The flag is captured before being removed from the session, so it affects only this
			// call.
			boolean fromEvasAtt = false;
			// controllo che non arrivi da evadi attività
			if (request.getSession(false).getAttribute("fromEvasioneAttivita") != null &&
					request.getSession(false).getAttribute("fromEvasioneAttivita").equals("S")) {
				request.getSession(false).removeAttribute("fromEvasioneAttivita");
				fromEvasAtt = true;
			}
			EditAtmAttivitaForm f = (EditAtmAttivitaForm) form;
			AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
			if (StringUtil.isEmpty(f.getNumAttForm()))
				throw new BusinessException("Impossibile risalire all'attivita'.");
			
			// Unlike predisponiAccedi, there is no fallback to param_id here; an empty form number
			// is an error.
			AtmAttivita att = attDAO.findById(Long.parseLong(f.getNumAttForm()));
			if (att == null)
				throw new BusinessException("Impossibile risalire all'attivita'.");
			
			Utente ut = AtmUtil.getUtente(request);
			if (ut.getOperatore().getAnFornitore() != null) {
				if (att.getAnFornitore() != null) {
					if (!ut.getOperatore().getAnFornitore().getCodFornitore().equals(att.getAnFornitore().getCodFornitore()))
						throw new BusinessException("Utente non autorizzato a modificare l'attivita'");
				}
			}
			
			isAutorizzatoAbi(att.getAtmRichieste().getId().getAtmRicAbi(), true);
			
			// BeanUtils.copyProperties(dest, orig) fills attOld with the values as loaded, before
			// any change is applied to att.
			AtmAttivita attOld = new AtmAttivita();
			AtmAttivitaBL attBL = new AtmAttivitaBL();
			
			if (request.getAttribute("attFlagLavorato") != null) {
				// se arrivo da "lavorazione"
				BeanUtils.copyProperties(attOld, att);
				// An empty flag in the form keeps the stored value, but the operator and
				// modification time are still overwritten.
				if (StringUtil.isNotEmpty(f.getfLavoratoForm()))
					att.setAtmAttFLavorato(f.getfLavoratoForm());
				att.setSiOperatoreByAtmAttCodOperatore(this.getOperatore());
				att.setAtmAttDtUltMod(AtmUtil.getTimeNow());
				
				attDAO.saveOrUpdate(att);
				// Flushing sends the SQL now, so database errors are raised inside the try and
				// reach the rollback below.
				HibernateSessionFactory.getSession().flush();
			} else {
				if (!fromEvasAtt) {
					// se la funzione è stata lanciata dal tasto conferma normale (effettuo quindi le modifiche)
					BeanUtils.copyProperties(attOld, att);
					updateAttivita(f, request, att);
					
					attDAO.saveOrUpdate(att);
					HibernateSessionFactory.getSession().flush();
				}
			}
			
			// The form and session are refilled from the saved entity, so the page shows what was
			// stored rather than what was typed.
			f.fromPojo(att);
			request.getSession(false).setAttribute("detail_attivita", att);
			prepareAndSaveDropdownList(request);
			confirmOperation(request);
			
			//impostazione azioni di back
			gestisciBack(request, att);
			
			attBL.getAccessoriAttivita(request, att.getAtmRichieste(), att);
		} catch (Exception e) {
			// Any failure rolls back and adds the message, but fwd stays "accedi". Steps after the
			// failure point are skipped, so the session lists keep their earlier values.
			HibernateSessionFactory.rollbackTransaction();
			this.logger.error(this.getCodOperatore() + " Modifica alla tabella Atm_Attivita non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			this.saveErrorsCustom(request, "Modifica all'attivita' non salvata. " + e.getMessage());
		}
		return fwd;
	}

	/**
	 * Effettua le modifiche ai dettagli dell'attivita, rappresentata dall'oggetto AtmAttivita
	 * @param f form contenete i dati dell'attivita
	 * @param request
	 * @param att Pojo AtmAttivita da modificare
	 * @throws BusinessException
	 * @throws NumberFormatException
	 * @throws FileNotFoundException
	 * @throws InfrastructureException
	 * @throws IOException
	 */
	private void updateAttivita(EditAtmAttivitaForm f,
			HttpServletRequest request, AtmAttivita att)
			throws BusinessException, NumberFormatException,
			FileNotFoundException, InfrastructureException, IOException {
		// The accessory checkboxes are read here and applied only at the end, after the form
		// values and attachments are handled.
		String[] accessoriPresenti = request.getParameterValues("checkAccPres");
		String[] accessoriDaAggiungere = request.getParameterValues("checkAccDaAgg");
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		AtmAttivitaBL attBL = new AtmAttivitaBL();
		// Reassigning att changes only this local variable. conferma and invioAttivita keep their
		// own reference to the object they passed in, and that is the one they save or notify.
		att = (AtmAttivita) f.toPojo(att, this.getUtente());
		
		// Bank users skip both the attachment upload and the deletion; the form values, operator,
		// time and accessories still apply to them.
		if (!(new Acl().isUtenteBanca(this.getUtente())) ) {
			FormFile fileAllegato = f.getAllegato();
			// controllo se c'e un allegato da caricare
			if ( fileAllegato != null && StringUtil.isNotEmpty(fileAllegato.getFileName())) {
				String statoAtt = att.getAtmAttStato();
				// The state is read after toPojo, so it reflects whatever toPojo wrote from the
				// form. In state "3" or "4" an uploaded file is silently not stored.
				if ( !("3".equals(statoAtt)) && !("4".equals(statoAtt)) ) {
					// l'allegato viene caricato solo se l'attivita' non e' in stato 3 o 4
					AtmAllegato allegato = new AtmAllegato();
					// The whole upload is read into memory and stored with the browser-supplied
					// content type and file name.
					allegato.setContenuto(fileAllegato.getFileData());
					allegato.setSiOperatore(this.getOperatore());
					allegato.setAtmAttivita(att);
					allegato.setTipoFile(fileAllegato.getContentType());
					allegato.setNomeFile(fileAllegato.getFileName());
					attDAO.creaAllegato(allegato);
				}
			}
		
			// controllo se c'e da cancellare un allegato dal db
			String allegatoDaCancellare = AtmUtil.getParameter(request, "allegatoCanc");
			if (StringUtil.isNotEmpty(allegatoDaCancellare)) {
				// A non-numeric id throws out of this method to the caller's handler. An id that
				// matches no row is ignored without any message.
				AtmAllegato allegato = (AtmAllegato) attDAO.findById(AtmAllegato.class, new Long(allegatoDaCancellare));
				if (allegato != null) {
					// Compares Hibernate identifiers of the attachment's activity and the current
					// activity, so an id taken from another activity, or from an attachment with
					// no activity, is rejected.
					if (allegato.getAtmAttivita() == null
							|| !HibernateSessionFactory.getSession().getIdentifier(allegato.getAtmAttivita())
								.equals(HibernateSessionFactory.getSession().getIdentifier(att)))
						throw new BusinessException("Allegato non appartenente all'attivita'");
					attDAO.delete(allegato);
				}
			}
		}
			
		// The operator and modification time are set on every update, whatever fields or
		// attachments changed.
		att.setSiOperatoreByAtmAttCodOperatore(this.getOperatore());
		att.setAtmAttDtUltMod(AtmUtil.getTimeNow());
		// accessori
		attBL.setAccessoriCoinvolti(accessoriPresenti, 
								accessoriDaAggiungere, 
								att, true);	
	}

	/**
	 * Pagina di conferma lavorato. Imposta il flag lavorato in AtmAttivita.
	 */
	public ActionForward confermaLavorato(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// conferma tests only whether this attribute is present, not its value. Because it is a
		// request attribute, it does not carry over to later requests.
		request.setAttribute("attFlagLavorato", "S");
		return conferma(mapping, form, request, response);
	}
	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return null;
	}

	/** Salva in sessione le liste per i menu' di dettaglio.
	 *
	 */
	public void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		// tipi attivita
		TaTipoLavoroDAOCustom lavDAO = new TaTipoLavoroDAOCustom();
		List attivita = lavDAO.getTipiLavoroRichiesteAttivita("N");
		List dropAttivita = lavDAO.getDropDownListEmpty(attivita);
		// Every list goes into the session, so it persists across requests until the next call to
		// this method replaces it.
		request.getSession(false).setAttribute("tipiAttivita", dropAttivita);
		
		// stati attivita
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		List dropStatiAtt = attDAO.getStatiAttivita(false);
		request.getSession(false).setAttribute("statiAttivita", dropStatiAtt);

		//origine ripianificazione
		List dropOrigRipian = attDAO.getDropdownListOrigineRipian(true);
		request.getSession(false).setAttribute("dropdown_orig_ripian", dropOrigRipian);
		
		//flag lavorato
		List dropFlavorato = attDAO.getDropdownListFlagLavorato(false);
		request.getSession(false).setAttribute("dropdown_f_lavorato", dropFlavorato);

		//depositi magazzino ATM
		AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom();
		request.getSession(false).setAttribute("depositomagatm", daoDepo.getDepositoForDropDownList("", false));

		//priorita' attivita'
		List dropPrioritaAtt = attDAO.getPrioritaAttivita(false);
		request.getSession(false).setAttribute("prioritaAttivita", dropPrioritaAtt);
		
		//causali blocco
		AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
		// The blocking-cause list is built from the causes returned by
		// getCausaliBloccoATMRichieste, formatted with this DAO's own dropdown options.
		List statiBloccoOrdine = causBlocDAO.getDropDownList(causBlocDAO.getCausaliBloccoATMRichieste(true), causBlocDAO.getDropDownListOptions());
		request.getSession(false).setAttribute("causali_full", statiBloccoOrdine);
		
		//fornitori
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		List fornitori = anFornitoreDAO.getFornitoriATM();
		List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsDefault());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		
		// drop sist op
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom(null);
		List dropSistOperativo = ttDAO.getDropdownListSistOperativoAtm(true);
		request.getSession(false).setAttribute("drop_sist_op", dropSistOperativo);
		
	}
	
	/**
	 * Valida ed invia l'attivita'. Esegue i controlli pre-invio, aggiorna l'attivita' e la notifica.
	 */
	public ActionForward invioAttivita(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
			throws Exception {
		// fwd starts as "accedi" and switches to "message" when the record is missing, the
		// supplier does not match, or a non-business error occurs.
		ActionForward fwd = mapping.findForward("accedi");
		EditAtmAttivitaForm f =  (EditAtmAttivitaForm) form;
		
		AtmAttivitaDAOCustom daoCustom = new AtmAttivitaDAOCustom(null, null);
		AtmAttivitaBL attBL = new AtmAttivitaBL();
		AtmAttivita att = null;
		try {
			// Only param_id is read here; the form number is not used as a source.
			if (StringUtil.isEmpty(request.getParameter("param_id")))
				throw new BusinessException("Attivita' inesistente.");

			String idAttivita = request.getParameter("param_id");
			att = daoCustom.findById(Long.parseLong(idAttivita));
			if (att == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Attivita' inesistente.");
			}
			
			Utente ut = AtmUtil.getUtente(request);
			if (ut.getOperatore().getAnFornitore() != null) {
				if (att.getAnFornitore() != null) {
					if (!ut.getOperatore().getAnFornitore().getCodFornitore().equals(att.getAnFornitore().getCodFornitore())) {
						// att is cleared so the BusinessException handler does not redisplay an
						// activity this operator may not see.
						att = null;
						fwd = mapping.findForward("message");
						throw new BusinessException("Utente non autorizzato a inviare l'attivita'");
					}
				}
			}
		
			isAutorizzatoAbi(att.getAtmRichieste().getId().getAtmRicAbi(), true);
		
			// When validation returns false, nothing is updated or sent and no message is added
			// here; the page is simply forwarded to "accedi".
			if (daoCustom.validaAttivitaPreInvio(att)) {
				//ESEGUO UPDATE ATTIVITA
				updateAttivita(f, request, att);
				
				try {
					//se lo stato attivita e' 3 non viene effettuata la notifica
					if (!att.getAtmAttStato().equals("3")) {
						NotificaOrdiniBl notificaOrdine = new NotificaOrdiniBl(); 
						notificaOrdine.inviaAttivita(att, this.getUtente());
					}
				} catch (Exception e) {
					throw new BusinessException(e.getMessage());
				}
				//ripulisco l'oggetto per essere sicuro che venga fatta una nuova select
				daoCustom.refresh(att);
				
				// RIPREDISPONGO IN MODO "ACCEDI" PERCHE' SI E' EFFETTUATA UNA CONFERMA
				f.fromPojo(att);
				request.getSession(false).setAttribute("detail_attivita", att);
				prepareAndSaveDropdownList(request);
				confirmOperation(request);
				
				//impostazione azioni di back
				gestisciBack(request, att);
				
				attBL.getAccessoriAttivita(request, att.getAtmRichieste(), att);
			}

		} catch (BusinessException e) {
			// After a rollback the in-memory att, with any unsaved form values, is shown again.
			// fwd stays "accedi" unless it was set to "message" before the throw.
			HibernateSessionFactory.rollbackTransaction();
			//ripredispongo in modo accedi
			if (att != null) {
				f.fromPojo(att);
				request.getSession(false).setAttribute("detail_attivita", att);
				prepareAndSaveDropdownList(request);
				confirmOperation(request);
				
				//impostazione azioni di back
				gestisciBack(request, att);
				
				attBL.getAccessoriAttivita(request, att.getAtmRichieste(), att);
			}
			String message = e.getMessage();
			saveErrorsCustom(request, message);
		} catch (Exception e) {
			// Other failures roll back and show a fixed message on the "message" page without
			// preparing the detail view.
			HibernateSessionFactory.rollbackTransaction();
			String message = "Non e' possibile notificare l'attivita' in oggetto";
			fwd = mapping.findForward("message");
			saveErrorsCustom(request, message);
		}
		
		return fwd;
	}
	
	
	/**
	 * Mostra il dettaglio dell'allegato. L'id dell'allegato e' contenuto resi disponibile in param_id.
	 */
	public void mostra(ActionMapping mapping, ActionForm form, 
			HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		// Bank users are refused. Then the attachment's owning activity must pass the same ABI and
		// supplier checks used for viewing the activity, before any bytes are written.
		try {
			if (  new Acl().isUtenteBanca(AtmUtil.getUtente(request)) )
				throw new BusinessException("Utente non abilitato");

			// A missing or non-numeric param_id throws and ends in the catch, which only saves the
			// message; the method returns nothing.
			Long id = Long.parseLong(AtmUtil.getParameter(request, "param_id"));
			BaseHibernateDAO dao = new BaseHibernateDAO();
			
			AtmAllegato allegato = (AtmAllegato) dao.findById(AtmAllegato.class, id);
			if (allegato == null)
				throw new BusinessException("Allegato " + id + " inesistente");
			
			AtmAttivita attAllegato = allegato.getAtmAttivita();
			if (attAllegato == null)
				throw new BusinessException("Allegato " + id + " inesistente");
			isAutorizzatoAbi(attAllegato.getAtmRichieste().getId().getAtmRicAbi(), true);
			Utente ut = AtmUtil.getUtente(request);
			if (ut.getOperatore().getAnFornitore() != null) {
				if (attAllegato.getAnFornitore() != null) {
					if (!ut.getOperatore().getAnFornitore().getCodFornitore().equals(attAllegato.getAnFornitore().getCodFornitore()))
						throw new BusinessException("Utente non autorizzato a visualizzare l'allegato");
				}
			}
			
			// The content type, file name and stored bytes come from the attachment record; the
			// other arguments are passed as they stand.
			writeToResponse(response, new ResponseOutData(allegato.getTipoFile(), 
					-1, allegato.getNomeFile(), false, "B", allegato.getContenuto(), null));
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			this.logger.error(this.getCodOperatore() + " " + e.getMessage());
			logger.debug(e);
			this.saveErrorsCustom(request, e.getMessage());
		}
	}
	
	
	
	/**
	 * Aggiunta di informazioni custom
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName,
			HttpServletRequest request) {
		// These names, among them the five back-navigation keys written by gestisciBack, are
		// answered true here; any other name is decided by the superclass.
		if ("SynchAtmHostWws".equals(attributeName))
			return true;
		if ("paramIdSynchHostAuriga".equals(attributeName))
			return true;
		if ("detail_atmTermTest".equals(attributeName))
			return true;
		if ("isBackEditAtt".equals(attributeName))
			return true;
		if ("paramBackEditAtt".equals(attributeName))
			return true;
		if ("actionBackEditAtt".equals(attributeName))
			return true;
		if ("operazioneBackEditAtt".equals(attributeName))
			return true;
		if ("labelBottoneBackEditAtt".equals(attributeName))
			return true;
		return super.isCustomUsefulInfo(attributeName, request);
	}
	
	/**
	 * With a null record, only the prefattForn and isFromVerificaAtt branches can change the
	 * defaults.
	 */
	private void gestisciBack(HttpServletRequest request) {
		gestisciBack(request, null);
	}
	
	
	/**
	 * The session is written only when diffBackEditAtt is "S"; otherwise the previous values stay.
	 * The checks run in order and later ones override earlier ones. For example, if both dettRich
	 * and isFromVerificaAtt are sent, the verification list wins. With no specific parameter, the
	 * defaults "listAtmAttivita" and "torna" are stored.
	 */
	private void gestisciBack(HttpServletRequest request, AtmAttivita record) {
		String paramBack = "listAtmAttivita";
		String actionBack = "torna";
		String operazione = "";
		String labelBottone = "Torna a elenco attivita'";
		if (request.getParameter("diffBackEditAtt") != null &&
				request.getParameter("diffBackEditAtt").equals("S")) {
			//imposto l'azione di back
			request.getSession(false).setAttribute("isBackEditAtt", "S");
			
			if (request.getParameter("prefattForn") != null) {
				//prefatture dei fornitori
				actionBack = "listAtmPrefattureFornitori";
				paramBack = "";
				operazione = "ricerca";
				labelBottone = "Torna all'elenco prefatture";
			}
			
			if (request.getParameter("dettRich")!=null && record!=null) {
				// dettaglio richiesta
				actionBack = "editAtmRichieste";
				// Joins the request's composite key: ABI "03069", ATM "A12" and number 7 give
				// "param_id=03069_A12_7&accAtt=S".
				paramBack = "param_id=" + record.getAtmRichieste().getId().getAtmRicAbi() + 
							"_" + record.getAtmRichieste().getId().getAtmRicCodAtm() + 
							"_" + record.getAtmRichieste().getId().getAtmRicNumero() +
							"&" + "accAtt" + "=" + "S";
				operazione = "accedi";
				labelBottone = "Torna alla richiesta"; 
			}
			
			if (request.getParameter("detail_atmTermTest")!=null && record!=null) {
				// dettaglio ATM
				actionBack = "editAtmTermTest";
				// Uses only ABI and ATM code, for example "param_id=03069_A12", without the
				// request number.
				paramBack = "param_id=" + record.getAtmRichieste().getId().getAtmRicAbi() + "_" + record.getAtmRichieste().getId().getAtmRicCodAtm();
				operazione = "accedi";
				labelBottone = "Torna al dettaglio ATM"; 
			}
			
			if (request.getParameter("isFromVerificaAtt")!=null) {
				//verifica attivita
				actionBack = "listVerificaAttivita";
				paramBack = "";
				operazione = "accedi";
				labelBottone = "Torna alla verifica attivit&agrave;"; 
			}

			request.getSession(false).setAttribute("paramBackEditAtt", paramBack);
			request.getSession(false).setAttribute("actionBackEditAtt", actionBack);
			request.getSession(false).setAttribute("operazioneBackEditAtt", operazione);
			request.getSession(false).setAttribute("labelBottoneBackEditAtt", labelBottone);
		}
	}
	
}
