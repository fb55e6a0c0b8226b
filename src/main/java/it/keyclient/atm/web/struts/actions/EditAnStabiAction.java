/*
 * Struts action behind the location edit page, covering loading, inserting and updating a location
 * record, plus several ATM terminal operations: deletion, the service-component detail and the
 * serial-number update. predisponiAccedi either loads an existing location from param_id or fills
 * the form with insert defaults. inserisci and conferma write the record through Hibernate and
 * flush at once. All three store the entity under the session attribute detail_stabi, which
 * conferma later reads back, so conferma only works after one of them has run in the same session.
 * After each successful load or save, preparaDropDownList refreshes the session lists and the
 * back-button data the page needs.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnNazioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnStabiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnNazione;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AnStabi;
import it.keyclient.atm.dataaccess.generated.AnStabiDAO;
import it.keyclient.atm.dataaccess.generated.AnStabiId;
import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.ConfigurazioneDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnStabiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.list.ArrayListCustom;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;

public class EditAnStabiAction extends DispatchActionCustom {
	/**
	 * Deletes one ATM terminal picked from the result list, whatever the outcome forwarding to
	 * accedi with the form rebuilt for a fresh insertion.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
		ActionForward fwd = mapping.findForward("accedi");
		AtmTermTest recordAtm = null;
		String codAbi = null;
		String codAtm = null;
		try {
			// vengo dalla lista dei risultati
			if (AtmUtil.getParameter(request, "detail_atmTermTest") != null) {
				// recupero il codAbi e il codAtm dal parametro
				try {
					// The parameter is "abi_atm", e.g. "12345_678" gives codAbi "12345" and codAtm
					// "678". Without an underscore, index 1 throws, and the catch below turns that
					// into a missing record.
					codAbi = AtmUtil.getParameter(request, "detail_atmTermTest").split("_")[0];
					codAtm = AtmUtil.getParameter(request, "detail_atmTermTest").split("_")[1];
					AtmTermTestId ttId = new AtmTermTestId();
					ttId.setAtmTtAbi(codAbi);
					ttId.setAtmTtCodAtm(codAtm);

					recordAtm = (AtmTermTest) dao.findById(AtmTermTest.class,ttId);
				} catch (Exception e) {
					recordAtm = null;
				}

				if (recordAtm == null) {
					logger.error(getCodOperatore() + " Atm da cancellare inesistente. codAbi: " + codAbi + " codAtm: " + codAtm);
					saveErrorsCustom(request, "Atm da cancellare inesistente. ");
				} else {
					// se lo stato è diverso da "CARICATO" non sono abilitato alla cancellazione 
					if (!recordAtm.getAtmTtFStato().equals("C")) {
						// se l'utente è un amministratore di sistema e ha flaggato il check box
						// può cancellare il terminale anche se lo stato è diverso da caricato
						String forzata = request.getParameter("forzata");
						// A terminal not in state "C" is deleted only when the request carries
						// forzata=S and the user is an admin; any other case ends in the
						// BusinessException, which the generic catch rolls back and reports.
						if (forzata==null || !"S".equals(forzata) || !getUtente().isAdmin()) {
							logger.error(getCodOperatore()+" Impossibile cancellare un terminale il cui stato non sia 'CARICATO'");
							throw new BusinessException("Impossibile cancellare un terminale il cui stato non sia 'CARICATO'");
						}
						AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();						
						// Only when maintenance service components are delivered for this terminal
						// is it also blocked by any request in state "10", the first such request
						// found aborting the deletion.
						if(ttDAO.isCompServManutenzioniErogata(recordAtm)){
							for (AtmRichieste rich : (Set<AtmRichieste>) recordAtm.getAtmRichiestes()) {
								if(rich.getAtmRicFStato().equals("10")){
									logger.error(getCodOperatore()+" Impossibile cancellare un terminale con richieste in stato 'CONFERMATO'");
									throw new BusinessException("Impossibile cancellare un terminale con richieste in stato 'CONFERMATO'");							
								}
							}
						}
						isAutorizzatoAbi(codAbi,true);
						dao.cancellaAtmForzato(recordAtm,getUtente());
					} else {

						// Normal path for state "C": authorize the ABI, update the ATM registry,
						// then validate before deleting.
						isAutorizzatoAbi(codAbi,true);

						// Gestione anagrafica ATM
						new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(
								recordAtm.getId().getAtmTtAbi(), getUtente(),recordAtm.getAnSolris().getCodSol(),recordAtm.getAtmTtFProprieta());

						// validate returns null when the record passes; a non-null list becomes
						// the exception message shown to the user.
						ArrayListCustom errors = dao.validate(recordAtm, null);
						if (errors != null) {
							throw new Exception(errors.toString());
						}

						// The flush right after makes the delete SQL run inside this try, so a
						// database constraint failure reaches the ConstraintViolationException
						// handler rather than surfacing later.
						dao.cancellaAtm(recordAtm);

						// Flush della sessione
						HibernateSessionFactory.getSession().flush();

						// conferma operazione
						confirmOperation(request);

						logger.info("Utente " + getCodOperatore()	+ " cancella atm " + codAbi + "/" + codAtm);
					}
				}
			} else {
				logger.error(getCodOperatore() + " Atm non cancellato. Parametri mancanti nella querystring.");
				saveErrorsCustom(request, "Atm non cancellato. ");
			}
		} catch (ConstraintViolationException e) {
			// Must stay ahead of the generic catch, since it is the more specific type;
			// rollbackTransaction gets true here, while the generic branch below calls it with no
			// argument.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Ubicazione non creata poiche' associata ad altre entita'" + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Ubicazione non creata poiche' associata ad altre entita'");
			return fwd;
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Atm non cancellato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Atm non cancellato. " + e.getMessage());
			return fwd;
		} finally {
			// cancello il form, lo predispongo per il nuovo inserimento e vado
			// in accedi
			form.reset(mapping, request);
			// Runs on every path, including after the returns in the catches; if predisponiAccedi
			// throws its InfrastructureException, that exception propagates in place of the
			// forward.
			predisponiAccedi(mapping, form, request, response);
		}

		return fwd;
	}

	/**
	 * Saves edits to the location held in session under detail_stabi; the session copy supplies
	 * identity and version, and the form supplies the new field values.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)throws Exception {
		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnStabiForm editForm = (EditAnStabiForm) form;
			AnStabiDAO dao = new AnStabiDAO();
			AnStabi record;
			try {
				// A missing session (getSession(false) returning null) or a missing attribute both
				// end as record null.
				record = (AnStabi) request.getSession(false).getAttribute("detail_stabi");
			} catch (Exception e) {
				record = null;
			}
			if (record == null) {
				// The forward is switched to message before throwing, so the generic catch returns
				// the message page instead of accedi.
				fwd = mapping.findForward("message");
				throw new BusinessException("Record inesistente");
			} else {

				// Controllo autorizzazione
				isAutorizzatoAbi(record.getAnCliente().getAnProponente().getCodProponente(),true);

				// Gestione anagrafica ubicazioni
				new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaUbicazioni(((EditAnStabiForm)form).getCodAbi(), getUtente());

				// Operatore e data
				record.setSiOperatore(getOperatore());
				// Operator and timestamp are set before toPojo copies the form values onto the
				// same instance.
				Calendar calendar = Calendar.getInstance();
				record.setDtUltmod(calendar.getTime());

				// toPojo receives the existing entity, so the update keeps the loaded key;
				// inserisci passes null to get a new object instead.
				record = (AnStabi) editForm.toPojo(record);

				//Salvo
				dao.saveOrUpdate(record);

				// Flush della sessione
				HibernateSessionFactory.getSession().flush();

				// refresh dell'oggetto
				dao.refresh(record);

				// rimetto sessione
				request.getSession(false).setAttribute("detail_stabi", record);
				// Refreshed terminal list for the page; the attribute is removed when empty so a
				// list from an earlier location is not shown.
				if (record.getAtmTermTests().size() != 0) {
					request.getSession(false).setAttribute("atm_stabi",record.getAtmTermTests().toArray());
				} else {
					request.getSession(false).removeAttribute("atm_stabi");
				}

				// conferma operazione
				confirmOperation(request);

				logger.info("Utente " + getCodOperatore() + " modifica ubicazione " + editForm.getCodCliente() + "-" + editForm.getCodStabi());
				// drop down list
				preparaDropDownList(request, record);
				// richiesta di sincronizzazione dell'ubicazione
				request.getSession(false).setAttribute("SynchStabiWws", "S");

				// Key in the same "codCliente_codStabi" form that predisponiAccedi parses from
				// param_id, e.g. client 10 and location 3 give "10_3".
				String paramIdForSynchStabiAuriga = record.getId().getCodCliente().toString() + "_" + record.getId().getCodStabi().toString(); 
				request.getSession(false).setAttribute("paramIdSynchStabiWws", paramIdForSynchStabiAuriga);
			}
		} catch (StaleObjectStateException se) {
			// Raised when the versioned row changed since it was loaded; the handler deals with
			// it, and no rollback is called here.
			handleConcurrencyException(request, se);
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Ubicazione non salvata. " + e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "Ubicazione non salvata. " + e.getMessage());
		}

		return fwd;
	}

	/**
	 * Creates a new location for a client from the form, assigns it the code returned by
	 * getMaxCodUbicazione and leaves it in session for later edits.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			EditAnStabiForm detailForm = (EditAnStabiForm) form;
			AnClienteDAOCustom dao = new AnClienteDAOCustom(AtmUtil.getUtente(request));
			// The new AnStabi is replaced straight away by the object that toPojo(null) builds
			// from the form.
			AnStabi recordNew = new AnStabi();

			// Creo oggetto a partire dal Form
			recordNew = (AnStabi) detailForm.toPojo(null);

			// Gestione anagrafica ubicazioni
			dao.gestisceAnagraficaUbicazioni(((EditAnStabiForm)form).getCodAbi(), getUtente());

			// Controllo autorizzazione
			isAutorizzatoAbi(recordNew.getAnCliente().getAnProponente().getCodProponente(),true);

			// IVA di default
			recordNew.setAnIva(new AnStabiDAOCustom().findIvaDefault(recordNew));
			// assegno partita iva del record anCliente
			recordNew.setPartitaIva(recordNew.getAnCliente().getPartitaIva());
			// Tax code and subject flag come from the owning client, and the hotlist flag always
			// starts as "N".
			recordNew.setCodiceFiscale(recordNew.getAnCliente().getCodiceFiscale());
			recordNew.setFSoggetto(recordNew.getAnCliente().getFSoggetto());
			recordNew.setFHotlist("N");

			// Code for the new location within this client; together with the client code it forms
			// the composite AnStabiId.
			Long newCodStabi = dao.getMaxCodUbicazione(recordNew.getAnCliente().getCodCliente());

			// Client part of the key is parsed from the form text, so a non-numeric value throws
			// NumberFormatException, handled by the generic catch.
			recordNew.setId(new AnStabiId(Long.valueOf(Long.parseLong(detailForm.getCodCliente())),newCodStabi));

			recordNew.setPartitaIva(recordNew.getAnCliente().getPartitaIva());

			// Operatore e data
			Calendar calendar = Calendar.getInstance();
			recordNew.setDtIns(calendar.getTime());
			recordNew.setSiOperatore(getOperatore());

			GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
			boolean isGtCartasi=gestCodHostBl.isHostCartasi(null, recordNew.getAnCliente().getAnProponente().getCodProponente());
			// Default values from the business layer are applied only when the host check on the
			// proponent code returns false.
			if(!isGtCartasi){
				
				recordNew=gestCodHostBl.setValoriDefaultStabi(recordNew);

			}
			recordNew.setAtmCensitoKMaps("N");
			//Salvo record
			dao.save(recordNew);

			// Flush della sessione
			HibernateSessionFactory.getSession().flush();

			// refresh dell'oggetto
			dao.refresh(recordNew);

			// aggiorno il form
			detailForm.setCodStabi(Long.toString(recordNew.getId().getCodStabi().longValue()));
			// The form gets the generated code and ABI so the page redisplays the saved record in
			// edit mode.
			detailForm.setCodAbi(recordNew.getAnCliente().getAnProponente().getCodProponente());

			// rimetto in sessione
			request.getSession(false).setAttribute("detail_stabi", recordNew);

			// conferma operazione
			confirmOperation(request);

			logger.info("Utente " + getCodOperatore() + " crea ubicazione "	+ detailForm.getCodCliente() + "-" + detailForm.getCodStabi());
			preparaDropDownList(request, recordNew);
		} catch (ConstraintViolationException e) {
			// Reached when the flushed insert breaks a database constraint, such as a duplicate
			// key, and reported as an already existing location.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Ubicazione non creata. esiste gia'"	+ e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Ubicazione non creata. esiste gia'");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Ubicazione non creata. " + e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "Ubicazione non creata: " + e.getMessage());
		}

		return fwd;
	}

	/**
	 * Prepares the page in one of two modes: with param_id it loads and authorizes an existing
	 * location; without it, the form is filled with insert defaults.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		try {
			// cancello il form
			form.reset(mapping, request);

			AnStabiDAO dao = new AnStabiDAO();
			// gestione ubicazioni
			AnStabiDAOCustom stabiDaoCustom = new AnStabiDAOCustom(AtmUtil.getUtente(request));

			// vengo con codice nella querystring
			AnStabi record = null;
			// Here param_id is "codCliente_codStabi", both numeric; e.g. "10_3" looks up client
			// 10, location 3.
			if (AtmUtil.getParameter(request, "param_id") != null) {
				// recupero il codCliente e il codStab dal parametro
				// vengo con parametri nella querystring
				String codCliente = ""; 
				String codStabi = "";
				// Any parse or lookup failure, like a missing underscore or non-numeric text,
				// leaves record null and becomes the "Ubicazione inesistente" error below.
				try {
					codCliente = AtmUtil.getParameter(request, "param_id").split("_")[0];
					codStabi = AtmUtil.getParameter(request, "param_id").split("_")[1];
					// vado alla ricerca del record
					AnStabiId id = new AnStabiId(Long.valueOf(Long.parseLong(codCliente)),Long.valueOf(Long.parseLong(codStabi)));
					record = dao.findById(id);
				} catch (Exception e) {
					record = null;
				}

				if (record == null) {
					logger.error(getCodOperatore() + " Ubicazione inesistente: codCliente " + codCliente	+ " codStabi " + codStabi);
					throw new InfrastructureException("Ubicazione inesistente");
				} else {

					// Carico il form
					((EditAnStabiForm) form).fromPojo(record);

					// Controllo autorizzazione
					 isAutorizzatoAbi(record.getAnCliente().getAnProponente().getCodProponente(),true);


					((EditAnStabiForm) form).setCodAbi(record.getAnCliente().getAnProponente().getCodProponente());
					((EditAnStabiForm)form).setRagSocCliente(record.getAnCliente().getRagSoc());
					// The loaded entity is kept in session so that conferma can update this exact
					// instance.
					request.getSession(false).setAttribute("detail_stabi",record);
					if (record.getAtmTermTests().size() != 0) {
						request.getSession(false).setAttribute("atm_stabi",record.getAtmTermTests().toArray());
					} else {
						request.getSession(false).removeAttribute("atm_stabi");
					}
				}
			} else {

				// Caso di inserimento
				// Gestione anagrafica ubicazioni
				if (StringUtil.isNotEmpty(((EditAnStabiForm)form).getCodAbi())) {
					// The registry step for insertion runs only when the form already has an ABI.
					new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaUbicazioni(((EditAnStabiForm)form).getCodAbi(),getUtente());
				}

				// predispongo il form
				ConfigurazioneDAO configurazione = new ConfigurazioneDAO();
				((EditAnStabiForm) form).setAperturaDalForm(configurazione.findById("AHIMAT").getValore());
				((EditAnStabiForm) form).setAperturaDalForm(configurazione.findById("AHIMAT").getValore());
				((EditAnStabiForm) form).setAperturaAlForm(configurazione.findById("AHFPOM").getValore());
				((EditAnStabiForm) form).setPausaDalForm(configurazione.findById("AHFMAT").getValore());
				((EditAnStabiForm) form).setPausaAlForm(configurazione.findById("AHIPOM").getValore());
				((EditAnStabiForm) form).setCodNazione("ITA");

				// tipo CTI di default per l'ABI
				AnTipcti tipoCti = new AnStabiDAOCustom(AtmUtil.getUtente(request)).getTipoCtiDefault(0, ((EditAnStabiForm)form).getCodAbi(), null, null, true);
				// With no default CTI type for the ABI, the form's CTI code is left as reset left
				// it.
				if (tipoCti!=null){
					((EditAnStabiForm)form).setCodCti(tipoCti.getCodCti());
				}
				((EditAnStabiForm) form).setCodStabcti(stabiDaoCustom.generaCodStabCTI(1).toString());
			}

			// In insert mode record is still null here, so the lists are built without a current
			// location.
			preparaDropDownList(request, record);
		} catch (Exception e) {
			// Every failure, including "Ubicazione inesistente", is rethrown with this prefix,
			// e.g. "Impossibile caricare ubicazione. Ubicazione inesistente".
			logger.error(getCodOperatore()	+ " Impossibile caricare ubicazione. "		+ e.getMessage());
			throw new InfrastructureException("Impossibile caricare ubicazione. "	+ e.getMessage());
		}

	}

	/**
	 * Puts the page's drop-down lists and the location's contact list into the session, then sets
	 * up the back button. record must be an AnStabi or null, because of the cast below.
	 */
	private void preparaDropDownList(HttpServletRequest request,Serializable record)throws InfrastructureException {
		//DD Tipo nazione
		AnNazioneDAOCustom nazioneDAO = new AnNazioneDAOCustom();
		request.getSession(false).setAttribute("nazioni",nazioneDAO.getDropDownList(nazioneDAO.findByExample(new AnNazione())));

		//DD aperto/chiuso/se necessario
		BaseHibernateDAO baseDAO = new BaseHibernateDAO();
		request.getSession(false).setAttribute("dropdown_aperto_chiuso",baseDAO.getApertoChiusoForDropDownList(null));

		AnStabiDAOCustom stabiDaoCustom = new AnStabiDAOCustom(AtmUtil.getUtente(request));
		//DD Tipo notifica
		request.getSession(false).setAttribute("dropdown_tipo_notifica",stabiDaoCustom.getTipoPrimaModificaForDropDownList("Nessuna"));

		//DD Pertinenza dell'ubicazione
		request.getSession(false).setAttribute("dropdown_tipo_ubicazione",stabiDaoCustom.getTipoUbicazioneForDropDownList(null));

		//DD Fornitore vigilanza
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		request.getSession(false).setAttribute("dropdown_fornitori_vigilanza",
				anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO.getFornitoriVigilanzaATM()));

		AnStabiDAOCustom stabiDAO = new AnStabiDAOCustom(AtmUtil.getUtente(request));
		List<AnReferente> referenti = stabiDAO.getReferentiByCodSabi((AnStabi)record);
		// Contacts are stored only when at least one exists; otherwise the attribute is removed so
		// an earlier location's contacts are not shown.
		if (referenti!=null && referenti.size()>0)
			request.getSession(false).setAttribute("referenti",referenti);
		else 
			request.getSession(false).removeAttribute("referenti");

		gestisciBack(request);
	}

	/**
	 * This action runs no search: it returns null and no pagination.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping,ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException,BusinessException {
		return null;
	}

	/**
	 * Shows the service components delivered to one terminal, forwarding to dettaglio even when an
	 * error message was saved.
	 */
	public ActionForward dettaglio(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		ActionForward fwd = mapping.findForward("dettaglio");

		String codAbi="";
		String codAtm="";
		try {
			// Here param_id is "abi_atm". The values are put into the request before the
			// authorization check, so the page can show them even when the check fails.
			codAbi = AtmUtil.getParameter(request, "param_id").split("_")[0]; 
			codAtm = AtmUtil.getParameter(request, "param_id").split("_")[1];
			request.setAttribute("codAbi",codAbi);
			request.setAttribute("codAtm",codAtm);

			isAutorizzatoAbi(codAbi,true);
			List<?> componenti= new TaComponentiBancaDAOCustom().findComponentiErogateBancaAbiATM(codAbi,codAtm);
			request.setAttribute("comp_erogate_atm",componenti);

		} 
		catch (Exception e) {
			logger.error(getCodOperatore()+" Dettaglio componenti servizio non disponibile per abi = "+codAbi+", atm = "+codAtm+"."+e.getMessage());			
			logger.debug(e);
			saveErrorsCustom(request, "Dettaglio componenti servizio non disponibile. "+ e.getMessage());
		}
		return fwd;
	}

	/**
	 * Shows and, on request, changes a terminal's serial number; only admins authorized for the
	 * ABI get past the checks.
	 */
	public ActionForward aggiornaMatricola(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	throws Exception {

		ActionForward fwd = mapping.findForward("aggiornaMatricola");

		String codAbi="";
		String codAtm="";
		String matricolaNew="";
		String usaMatricolaSeEsiste="N";
		String matricolaOld="";
		String risorsaOld="";
		String subOp="";

		try {

			codAbi = AtmUtil.getParameter(request, "detail_atmTermTest").split("_")[0]; 
			codAtm = AtmUtil.getParameter(request, "detail_atmTermTest").split("_")[1];
			usaMatricolaSeEsiste = AtmUtil.getParameter(request, "usaMatricolaSeEsiste");
			matricolaNew = AtmUtil.getParameter(request, "matricolaNew");
			subOp = AtmUtil.getParameter(request, "subOp");
			if (!getUtente().isAdmin()) {
				throw new BusinessException("Utente non autorizzato");
			} 
			
			isAutorizzatoAbi(codAbi,true);
			
			AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
			AtmTermTest tt = dao.findById(new AtmTermTestId(codAbi,codAtm));
			if (tt==null) {
				throw new BusinessException("Atm inesistente");
			}
			matricolaOld = tt.getAtmTtMatricolaAtm();
			// Shown as "code - description" of the resource linked to the terminal.
			risorsaOld = tt.getAnRisorsa().getCodRisorsa() + " - " + tt.getAnRisorsa().getDescr();

			// Without subOp=conferma nothing is changed: the current serial and resource are only
			// loaded for display.
			if ("conferma".equals(subOp)) {

				dao.aggiornaMatricolaAtm(tt, matricolaNew, usaMatricolaSeEsiste,getUtente());
				// After an update the new serial becomes the current one and the input is cleared,
				// so the redisplayed page shows the saved value.
				matricolaOld = matricolaNew;
				matricolaNew = "";
				confirmOperation(request);

			}
			
		} catch (Exception e) {
			String  msg = " Impossibile aggiore matricola atm. " + e.getMessage();
			logger.error(getCodOperatore()	+ msg);
			logger.debug(e);
			saveErrorsCustom(request, msg);	
		} finally {
			// Set in the finally block, so the page gets back what the user entered even when
			// loading or updating fails.
			request.setAttribute("codAbi",codAbi);
			request.setAttribute("codAtm",codAtm);
			request.setAttribute("matricolaOld",matricolaOld);
			request.setAttribute("risorsaOld",risorsaOld);
			request.setAttribute("matricolaNew",matricolaNew);
			request.setAttribute("usaMatricolaSeEsiste",usaMatricolaSeEsiste);


		}
		return fwd;
	}

	/**
	 * The six back-button and detail attribute names below answer true; every other name is left
	 * to the superclass rule.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName,HttpServletRequest request) {
		if ("showUbiSenzaAbi".equals(attributeName))
			return true;
		if ("detail_atmTermTest".equals(attributeName))
			return true;
		if ("isBackEditAnStabi".equals(attributeName))
			return true;
		if ("paramBackEditAnStabi".equals(attributeName))
			return true;
		if ("actionBackEditAnStabi".equals(attributeName))
			return true;
		if ("operazioneBackEditAnStabi".equals(attributeName))
			return true;
		return super.isCustomUsefulInfo(attributeName, request);
	}

	// predispone in sessione i dati per il pulsante di ritorno alla action di provenienza
	private void gestisciBack(HttpServletRequest request) {

		String paramBack="";
		String actionBack="";
		String operazione="";
		String labelBottone ="";
		// Acts only when diffBackEditAnStabi is "S"; otherwise back-button attributes stored by an
		// earlier request stay as they were.
		if (request.getParameter("diffBackEditAnStabi")!=null && request.getParameter("diffBackEditAnStabi").equals("S")) {
			request.getSession(false).setAttribute("isBackEditAnStabi","S");
			// The first parameter present wins, in this order: num_ordine, num_att, num_ric,
			// num_op_msetup, fromRicercaMSetup. For example num_att=42 gives param_id=42, action
			// editAtmAttivita and operation accedi.
			if (request.getParameter("num_ordine")!=null) {
				paramBack ="param_id=" + request.getParameter("num_ordine");
				actionBack = "editAtmOrdineAssistenza";
				operazione = "accedi";
				labelBottone ="Torna all'ordine d'assistenza";
			} else if (request.getParameter("num_att")!=null) {
				paramBack ="param_id=" + request.getParameter("num_att");
				actionBack = "editAtmAttivita";
				operazione = "accedi";
				labelBottone ="Torna all'attivit\340";
			} else if  (request.getParameter("num_ric")!=null) {
				paramBack ="param_id=" + request.getParameter("num_ric");
				actionBack = "editAtmRichieste";
				operazione = "accedi";
				labelBottone ="Torna alla richiesta";
			} else if  (request.getParameter("num_op_msetup")!=null) {
				paramBack ="param_id=" + request.getParameter("num_op_msetup");
				actionBack = "editAtmMerchSetupOperations";
				operazione = "accedi";
				labelBottone ="Torna all'operazione";
			}else if  (request.getParameter("fromRicercaMSetup")!=null) {
				actionBack = "listAtmMerchSetupOperations";
				paramBack ="";
				operazione = "torna";
				labelBottone ="Torna alla ricerca operazioni";
			} 

			// If none of the parameters matched, all four attributes are stored as empty strings
			// while isBackEditAnStabi is still "S".
			request.getSession(false).setAttribute("paramBackEditAnStabi",paramBack);
			request.getSession(false).setAttribute("actionBackEditAnStabi",actionBack);
			request.getSession(false).setAttribute("operazioneBackEditAnStabi",operazione);
			request.getSession(false).setAttribute("labelBottoneBackEditAnStabi",labelBottone);

		}

	}
}
