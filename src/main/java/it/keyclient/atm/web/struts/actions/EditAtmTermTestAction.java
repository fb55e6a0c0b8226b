/*
 * Struts dispatch action that views, creates and edits one ATM terminal record (AtmTermTest) and
 * the requests, reports, warehouse entries and accessories that go with it. predisponiAccedi fills
 * the form and the session before the page is shown, either from an existing record or with
 * defaults for a new ATM. inserisci then creates a record, and conferma saves changes through one
 * of four branches picked by form flags. The action methods share state through HTTP session
 * attributes, chiefly "detail_atmTermTest" and the lists set by preparaDropDownList. They also
 * share the Hibernate transaction held by HibernateSessionFactory, which is rolled back in the
 * generic catch of each action when a step fails.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.bl.AtmTermTestBl;
import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.bl.MagazzinoBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnSolrisFatDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnStabiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnTipctiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmEppDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmModEppRisAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteCassettoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaModCollegDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnCausblocDAO;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AnTipcti;
import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroTermTest;
import it.keyclient.atm.dataaccess.generated.AtmAnProfiloTermTest;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiCarteTermTest;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteCassetto;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmSolRisAbi;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.AtmVerbali;
import it.keyclient.atm.dataaccess.generated.AtmVerbaliDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmTermTestForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.beanutils.ToStringBeanUtilsConverter;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.list.ArrayListCustom;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.StaleObjectStateException;

/**
 * Each public method taking mapping, form, request and response is a dispatch target. It receives
 * an EditAtmTermTestForm and returns the forward to show, or null.
 */
public class EditAtmTermTestAction extends DispatchActionCustom {

	/**
	 * Returns null, so Struts performs no forward for this dispatch.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception  {
		return null;
	}
	
	/*
	 * Salva le modifiche all'atm. In base ai flag della form gestisce:
	 * cambio risorsa, revoca, modifica matricola tastiera oppure modifica generica dei dati.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Stays "accedi" (the edit page) unless the ATM is missing, in which case it is switched
		// to "message" before the exception is thrown.
		ActionForward fwd = mapping.findForward("accedi");
		AtmTermTest record = null;
		EditAtmTermTestForm rForm = (EditAtmTermTestForm)form;
		AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
		// Taken once per call, so every warehouse update below uses the same registration time.
		Calendar calendar = Calendar.getInstance();
		boolean saveCalled = false;
		
		try {

			// An exception here reaches the generic catch while record is still null, so the form
			// is not reloaded from the database.
			isAutorizzatoAbi(rForm.getCodAbi(), true);
			//carico il record di tipo AtmTermTest dalla key della form
			record = (AtmTermTest)dao.findById(AtmTermTest.class, new AtmTermTestId(rForm.getCodAbi(), rForm.getCodAtm()));
			// Runs after the authorisation check and before the existence check, so the session
			// lists are refreshed even when the save fails. With a null record it fills the lists
			// for a new ATM.
			preparaDropDownList(request, record);
			if (record == null) {
				
				// The forward is changed before throwing because the generic catch keeps whatever
				// fwd holds, so the user lands on the message page instead of the edit page.
				fwd = mapping.findForward("message");
				throw new BusinessException("Atm inesistente");
				
			} 

			/*
			 *  se il GT dell'atm e' Nexi (Cartasi) si segue l'iter classico,
			 *  altrimenti le modifiche vengono applicate direttamente
			 */
			GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
			// Decided from the host code stored on the loaded record plus the ABI. inserisci
			// passes null for the host because no record exists yet.
			boolean isGtCartasi = gestCodHostBl.isHostCartasi(record.getAtmTtCodHost(), rForm.getCodAbi());
			// Also depends on the logged operator's code, so two operators on the same ATM can
			// take different paths below.
			boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(record.getAtmTtCodHost(), rForm.getCodAbi(), this.getOperatore().getCodOperatore());
			
			//operazione richiesta dall'utente
			String changeRisorsaAtm = rForm.getChangeRisorsaAtm();
			String revocaAtm = rForm.getRevocaAtm();
			String modMatrTastiera = rForm.getModMatrTastiera();
			
			if (StringUtil.isNotEmpty(changeRisorsaAtm) && "S".equals(changeRisorsaAtm)) {

				/*
				 * caso 1: l'utente ha chiesto di cambiare la risorsa sull'atm
				 */
				if (isGtCartasi) {
					// Thrown before any transaction is begun. The outer catch still calls rollback
					// and reloads the unchanged record into the form.
					throw new BusinessException("Per modificare il modello di un atm con GT = Nexi e' necessario seguire l'iter classico.");
				} else {
					
					try {
						
						// Begun here and finished after the branches by the shared
						// saveOrUpdate/commit, or rolled back by the outer catch.
						HibernateSessionFactory.beginTransaction();
						AtmMagAtm atmMagAtmOld = null;
						AtmMagAtm atmMagAtmNew = null;
						
						//se l'utente e' un only processing aggiorno anche il magazzino
						if (isUtenteOnlyProcessing) {
						
							// The old warehouse item is looked up with the resource and serial the
							// record still has, before cambiaRisorsaAtmGtNonCartasi replaces them.
							AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
							atmMagAtmOld = magAtmDAO.findById(new AtmMagAtmId(record.getAnRisorsa().getCodRisorsa(), record.getAtmTtMatricolaAtm()));
							Vector magazzinoVector = new Vector();
							magazzinoVector.add(atmMagAtmOld);
							// Updates the old item with the fixed status code "30" and the current
							// time as both dates, before the ATM is moved to the new resource.
							new MagazzinoBL().aggiornaMagazzino(magazzinoVector, calendar.getTime(), calendar.getTime(), getUtente(), false, true, "30", true, false, record.getId().getAtmTtAbi(), record.getId().getAtmTtCodAtm());
						}
						
						// Kept because the record's resource is replaced on the next line, and the
						// substitution request built afterwards needs the old code.
						String codRisorsaOld = record.getAnRisorsa().getCodRisorsa();
						AtmTermTestBl ttBL = new AtmTermTestBl();
						// The new resource, releases and serial come straight from request
						// parameters, not from the form bean.
						record = ttBL.cambiaRisorsaAtmGtNonCartasi(record, request.getParameter("newCodRisorsa"), request.getParameter("newCodRelease"), request.getParameter("newCodReleaseVersamento"), request.getParameter("newMatricolaAtm"), getUtente());// aggiorno il record atm
						if (isUtenteOnlyProcessing) {
							AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
							// Looked up with the new resource and serial, so it is the warehouse
							// item the ATM now points at, and it is checked against the record.
							atmMagAtmNew = magAtmDAO.findById(new AtmMagAtmId(record.getAnRisorsa().getCodRisorsa(), record.getAtmTtMatricolaAtm()));
							new MagazzinoBL().ValidaAtmOnlyProcessing(record, atmMagAtmNew);
							Vector magazzinoVector = new Vector();
							magazzinoVector.add(atmMagAtmNew);
							MagazzinoBL magBl = new MagazzinoBL();
							// The warehouse status is derived from the ATM status, so the same
							// mapping is used for both date updates below.
							String statoMag = magBl.StatoAtmToStatoMag_onlyProcessing(record.getAtmTtFStato());
							// Both updates run when both dates are set, and neither runs when both
							// are null. The installation update passes the flag pair (true, false)
							// and the removal update passes (false, true).
							if (record.getAtmTtDtInstallazione() != null) {
								magBl.aggiornaMagazzino(magazzinoVector, calendar.getTime(), record.getAtmTtDtInstallazione(), getUtente(), true, false, statoMag, true, false, record.getId().getAtmTtAbi(), record.getId().getAtmTtCodAtm());
							}
							if (record.getAtmTtDtDisinstallazione() != null) {
								magBl.aggiornaMagazzino(magazzinoVector, calendar.getTime(), record.getAtmTtDtDisinstallazione(), getUtente(), false, true, statoMag, true, false, record.getId().getAtmTtAbi(), record.getId().getAtmTtCodAtm());
							}
							// For only-processing users the keyboard serial is not taken from the
							// form but read from the EPP linked to the new warehouse item.
							record.setAtmTtMatrTastiera(new AtmMagAtmEppDAOCustom().getEppMatr(atmMagAtmNew));
						}
						// Built after the record update so the request carries the new resource,
						// with codRisorsaOld as the replaced one. The report is then derived from
						// that request.
						AtmRichieste richiestaSost = ttBL.getRichPerCambioRisorsaAtmGtNonCartasi(record, codRisorsaOld, getUtente());
						AtmVerbali verb = ttBL.getVerbaleRichSostGtNonCartasi(richiestaSost, getUtente());
						// Both rows are saved inside the transaction begun above, so they are
						// committed or rolled back together with the ATM.
						new AtmRichiesteDAOCustom().save(richiestaSost);
						new AtmVerbaliDAO().save(verb);
						
					} catch (Exception e) {
						//ricarico il record originale
						record = (AtmTermTest)dao.findById(AtmTermTest.class, new AtmTermTestId(rForm.getCodAbi(), rForm.getCodAtm()));
						throw e;
					}
				}
				
			} else if (StringUtil.isNotEmpty(revocaAtm) && "S".equals(revocaAtm)) {

				/*
				 * caso 2: l'utente ha chiesto di revocare l'atm
				 */
				if (isGtCartasi) {
					throw new BusinessException("Per revocare un atm con GT = Nexi e' necessario seguire l'iter classico.");
				} else {
					
					try {
					
						HibernateSessionFactory.beginTransaction();			
						AtmTermTestBl ttBL = new AtmTermTestBl();
						Date dtDisinst = null;
						// An empty date string leaves dtDisinst null, and null is then passed both
						// to the revoke and to the warehouse update.
						String dataDisinst = rForm.getNewAtmTtDtDisinstallazione();
						
						if (StringUtil.isNotEmpty(dataDisinst)) {
							dtDisinst = AtmUtil.getDateFromStrOnlyData(dataDisinst, "S");
						}
						
						// The record is updated first, and the removal request and its report are
						// derived from the updated record.
						record = ttBL.revocaAtmGtNonCartasi(record, dtDisinst, getUtente()); // aggiorno il record atm
						AtmRichieste richDisinst = ttBL.getRichPerRevocaAtmGtNonCartasi(record, getUtente());
						AtmVerbali verb = ttBL.getVerbaleRichDisinstGtNonCartasi(richDisinst, getUtente());
						new AtmRichiesteDAOCustom().save(richDisinst);
						new AtmVerbaliDAO().save(verb);

						//se l'utente e' un only processing aggiorno anche il magazzino
						if (isUtenteOnlyProcessing) {
						
							AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
							// Looked up after the revoke, using the resource and serial the record
							// has at that point.
							AtmMagAtm atmMagAtm = magAtmDAO.findById(new AtmMagAtmId(record.getAnRisorsa().getCodRisorsa(), record.getAtmTtMatricolaAtm()));
							Vector magazzinoVector = new Vector();
							magazzinoVector.add(atmMagAtm);
							// Updates the warehouse item with status code "30", using the removal
							// date (possibly null) as the movement date.
							new MagazzinoBL().aggiornaMagazzino(magazzinoVector, calendar.getTime(), dtDisinst, getUtente(), false, true, "30", true, false, record.getId().getAtmTtAbi(), record.getId().getAtmTtCodAtm());
						}
					} catch (Exception e) {
						//ricarico il record originale
						record = (AtmTermTest)dao.findById(AtmTermTest.class, new AtmTermTestId(rForm.getCodAbi(), rForm.getCodAtm()));
						throw e;
					}
				}
			} else if (StringUtil.isNotEmpty(modMatrTastiera) && "S".equals(modMatrTastiera)) {

				/*
				 * caso 3: l'utente ha modificato la matricola tastiera
				 */
				if (!isGtCartasi && !isUtenteOnlyProcessing) {
					throw new BusinessException("Non è possibile modificare la matricola tastiera di un atm con GT diverso da Nexi.");
				} else {
					try {
						HibernateSessionFactory.beginTransaction();
						AtmTermTest recordOld = new AtmTermTest();
						// Commons BeanUtils copies each readable property into recordOld. Scalar
						// values keep their pre-edit state, while associated objects stay shared
						// with record. validate compares the two copies.
						BeanUtils.copyProperties(recordOld, record); // copia del record prima delle modifiche
						record.setSiOperatore(this.getOperatore());
						record.setAtmTtDtUltmod(AtmUtil.getTimeNow());						
						// Only the keyboard serial is read from the form in this branch. Other
						// form fields are not applied.
						record.setAtmTtMatrTastiera(rForm.getNewMatrTastiera().trim());
						fixDtPosizionamento(record, rForm);
						
						/*
						 * verifico che esista un modello EPP abbinato alla risorsa atm, altrimenti alzo un errore bloccante
						 * N.B. se non e' valorizzata la matricola atm non faccio la ricerca del EPP
						 */
						if (StringUtil.isNotEmpty(record.getAtmTtMatricolaAtm())) {
							AtmMagAtm atmMag = new AtmMagAtmDAOCustom(getUtente()).findById(new AtmMagAtmId(record.getAnRisorsa().getCodRisorsa(), record.getAtmTtMatricolaAtm()));
							if (atmMag != null) {
								// Any model linked to the current resource satisfies the check. An
								// empty or null list blocks the save with a message naming the
								// pair to register.
								List<AtmModEppRisAtm> modelliEpp = new AtmModEppRisAtmDAOCustom().findByRisorsaAttuale(record.getAnRisorsa());
								if (modelliEpp == null || modelliEpp.isEmpty()) {
									throw new BusinessException("Impossibile trovare il modello EPP da abbinare alla matricola atm " + record.getAtmTtMatricolaAtm() + " e risorsa atm " + record.getAnRisorsa().getCodRisorsa() + ". Censire in anagrafica la coppia modello epp/risorsa atm.");
								}
							}
						}
						
						/*
						 * valido il record
						 */
						ArrayListCustom errors = dao.validate(recordOld, record);
						
						if (errors != null) {
							throw new Exception(errors.toString());
						}

					} catch (Exception e) {
						// Reloads the stored record for the same reason as in the other branches,
						// so the error page shows database values.
						record = (AtmTermTest)dao.findById(AtmTermTest.class, new AtmTermTestId(rForm.getCodAbi(), rForm.getCodAtm()));
						throw e;
					}
					
				}
			} else {
				
				/*
				 * caso 4: modifica generica dei dati dell'atm
				 */
				HibernateSessionFactory.beginTransaction();
				AtmTermTest recordOld = new AtmTermTest();
				// Copy taken before toPojo applies the form, so recordOld holds the stored values
				// for validation, the resource change handling and the warehouse comparisons.
				BeanUtils.copyProperties(recordOld, record); // copia del record prima delle modifiche
				record.setSiOperatore(this.getOperatore());
				record.setAtmTtDtUltmod(AtmUtil.getTimeNow());
				// Copies the submitted form values onto the loaded record and returns the record
				// to save.
				record = (AtmTermTest)rForm.toPojo(record, request);
				if (!isGtCartasi) {
					// Defaults are applied only when the host check is false. The default serial
					// is added only when the serial is still empty and the user is not
					// only-processing.
					record = gestCodHostBl.setValoriDefaultTermTest(record);
					
					/*
					 * se la matricola atm non e' valorizzata e l'utente non e' only processing
					 * ne imposto una di default
					 */
					if (StringUtil.isEmpty(record.getAtmTtMatricolaAtm()) && !isUtenteOnlyProcessing) {
						record = gestCodHostBl.setMatricolaAtmDefaultTermTest(record);
					}
				}
				// Runs with the solution code and ownership flag of the edited record.
				new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(record.getId().getAtmTtAbi(), getUtente(), record.getAnSolris().getCodSol(), record.getAtmTtFProprieta());
	
				// Runs after the form values and defaults are applied, so the status it tests is
				// the one that will be saved.
				fixDtPosizionamento(record, rForm);
				
				// Validation comes after every field change and before any warehouse update, so a
				// record that fails validation never touches the warehouse.
				ArrayListCustom errors = dao.validate(recordOld, record);
				
				if (errors != null) {
					throw new Exception(errors.toString());
				}

				//valido l'atm rispetto al magazzino
				if (isUtenteOnlyProcessing) {
					AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
					AtmMagAtm atmMagAtm = magAtmDAO.findById(new AtmMagAtmId(record.getAnRisorsa().getCodRisorsa(), record.getAtmTtMatricolaAtm()));
					new MagazzinoBL().ValidaAtmOnlyProcessing(record, atmMagAtm);
				}
	
				//gestisco l'eventuale cambio risorsa
				dao.gestioneCambioRisorsaATM(recordOld, record);
				// A missing parameter counts as "S". For example, with no synch_atm_do and the
				// host check true, AtmTtSynchHost is reset to "N". When the host check is false
				// the flag is left as it is.
				String necessitaSincronizzazione = StringUtil.nvl(AtmUtil.getParameter(request, "synch_atm_do"), "S");
				if ("S".equals(necessitaSincronizzazione) && isGtCartasi) {
					record.setAtmTtSynchHost("N");
				}

				//[PROCESSING] se e' cambiata la matricola atm o lo stato aggiorno il magazzino
				if (isUtenteOnlyProcessing) {
					// The serial and status comparisons use the pre-edit copy taken before toPojo.
					boolean cambioMatricola = !recordOld.getAtmTtMatricolaAtm().equals(record.getAtmTtMatricolaAtm());
					boolean cambioStato = !recordOld.getAtmTtFStato().equals(record.getAtmTtFStato());
					// When the serial changed, the item under the old serial is updated with
					// status code "30", as in the resource-change branch.
					if (cambioMatricola) {
						AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
						AtmMagAtm atmMagAtmOld = magAtmDAO.findById(new AtmMagAtmId(recordOld.getAnRisorsa().getCodRisorsa(), recordOld.getAtmTtMatricolaAtm()));
						Vector magazzinoVector = new Vector();
						magazzinoVector.add(atmMagAtmOld);
						new MagazzinoBL().aggiornaMagazzino(magazzinoVector, calendar.getTime(), calendar.getTime(), getUtente(), false, true, "30", true, false, recordOld.getId().getAtmTtAbi(), record.getId().getAtmTtCodAtm());
					}
					// A status-only change still runs this block. Then the "new" item is the same
					// warehouse row as before, updated with the status mapped from the new ATM
					// status.
					if (cambioMatricola || cambioStato) {
						AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
						AtmMagAtm atmMagAtmNew = magAtmDAO.findById(new AtmMagAtmId(record.getAnRisorsa().getCodRisorsa(), record.getAtmTtMatricolaAtm()));
						Vector magazzinoVector = new Vector();
						magazzinoVector.add(atmMagAtmNew);
						MagazzinoBL magBl = new MagazzinoBL();
						String statoMag = magBl.StatoAtmToStatoMag_onlyProcessing(record.getAtmTtFStato());
						if (record.getAtmTtDtInstallazione() != null) {
							magBl.aggiornaMagazzino(magazzinoVector, calendar.getTime(), record.getAtmTtDtInstallazione(), getUtente(), true, false, statoMag, true, false, record.getId().getAtmTtAbi(), record.getId().getAtmTtCodAtm());
						}
						if (record.getAtmTtDtDisinstallazione() != null) {
							magBl.aggiornaMagazzino(magazzinoVector, calendar.getTime(), record.getAtmTtDtDisinstallazione(), getUtente(), false, true, statoMag, true, false, record.getId().getAtmTtAbi(), record.getId().getAtmTtCodAtm());
						}
						// The keyboard serial is refreshed from the EPP only when the serial
						// changed, not on a status-only change.
						if (cambioMatricola) {
							record.setAtmTtMatrTastiera(new AtmMagAtmEppDAOCustom().getEppMatr(atmMagAtmNew));
						}
					}
				}
				
			}
			
			saveCalled = true;
			// Every branch that does not throw reaches this shared save and commit.
			dao.saveOrUpdate(record);
			HibernateSessionFactory.commitTransaction();
			// Re-reads the saved row so the session and form below show what the database holds
			// after the commit.
			dao.refresh(record);

			//ciclo sugli acc per evitare la lazily init exception
			if (record.getAtmTermTestAccessorios() != null && record.getAtmTermTestAccessorios().size() > 0) {
				// With Hibernate a size() call on a lazy collection already loads it, so the
				// collection is available after the session closes.
				record.getAtmTermTestAccessorios().iterator().next();
			}

			//aggiorno sessione e form con i dati salvati
			request.getSession(false).setAttribute("detail_atmTermTest", record);
			rForm.fromPojo(record);
			
			confirmOperation(request);

			//per gli utenti only processing ricarico la dropdown degli stati
			if (isUtenteOnlyProcessing) {
				// The status list depends on the current status. preparaDropDownList built it from
				// the pre-save status, so it is rebuilt here only for only-processing users.
				request.getSession(false).setAttribute("statoOrdAtm", dao.getStatoMatrForDropDownList(null, record.getAtmTtFStato()));
			}
			
			logger.info("Utente " + getCodOperatore() + " modifica Atm " + rForm.getCodAbi() + "-" + rForm.getCodAtm());

		} catch (StaleObjectStateException se) {
			
			// Concurrent-update failures skip the rollback and form reload done by the generic
			// catch below.
			handleConcurrencyException(request, se);
			
		} catch (Exception e) {
			
			// Roll back and, when the ATM was loaded, reload it and refill the form, so the page
			// shows database values together with the error.
			HibernateSessionFactory.rollbackTransaction();
			if (record != null) {
				dao.refresh(record);
				rForm.fromPojo(record);
			}
			// Only the message goes to the error log. The full stack trace is logged only at debug
			// level.
			logger.error(getCodOperatore() + " Atm non salvato. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Atm non salvato. " + e.getMessage());
			
		}
		
		// Either "accedi" or, when the ATM was missing, "message". Errors saved on the request are
		// shown by whichever page is reached.
		return fwd;
	}

	/**
	 * Creates a new ATM from the form, together with its first request. When the host check is
	 * false it also creates a generated report, sets the ATM to installed status "I" and adds the
	 * default accessories. Any failure rolls back and returns to the edit page with the error
	 * message.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception   {
		ActionForward fwd = mapping.findForward("accedi");
		AtmTermTest recordSuDb = null;
		AtmTermTest recordNew = null;
		AtmTermTestBl ttBl = new AtmTermTestBl();
		Calendar calendar = Calendar.getInstance();
		AtmVerbali verbaleFittizio = null;
		
		EditAtmTermTestForm rForm = (EditAtmTermTestForm)form;
		
		try {
			AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
			// Lookup by the key typed in the form. An existing row stops creation with "Codice atm
			// gia' esistente".
			recordSuDb = dao.findById(new AtmTermTestId(rForm.getCodAbi(), rForm.getCodAtm()));
			isAutorizzatoAbi(rForm.getCodAbi(), true);
			if (recordSuDb != null) {
				throw new BusinessException("Codice atm gia' esistente");
			}
			// Checked before any field is set, so a failure leaves nothing built or saved.
			dao.verificaConfigurazioneDefaultABI(rForm.getCodAbi());
			recordNew = new AtmTermTest();

			/*
			 *  se il GT dell'atm e' Nexi (Cartasi) si segue l'iter classico,
			 *  altrimenti l'atm viene creato direttamente installato
			 */
			GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
			boolean isGtCartasi = gestCodHostBl.isHostCartasi(null, rForm.getCodAbi());
			// Both flags are computed from the ABI alone, because there is no record host code
			// yet. The operator here comes from the request's user.
			boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null, rForm.getCodAbi(), AtmUtil.getUtente(request).getOperatore().getCodOperatore());
			
			// recordSuDb is always null at this point, since a non-null one threw above. The
			// object returned by toPojo replaces the instance created a few lines up.
			recordNew = (AtmTermTest)rForm.toPojo(recordSuDb, request);
			// The host code comes from the current proposer, whatever the form carries.
			recordNew.setAtmTtCodHost(this.getAnPropserv().getCodHost());
			recordNew.setAtmCensitoKMaps("N");
			new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaATM(rForm.getCodAbi(), getUtente(), rForm.getCodSoluzione(), rForm.getAtmTtFProprieta());
			recordNew.setAtmTtDtIns(AtmUtil.getTimeNow());
			recordNew.setSiOperatore(this.getOperatore());
			// A new ATM starts not cancelled, not synchronised and not registered on the host.
			recordNew.setAtmTtCancellatoHost("N");
			recordNew.setAtmTtSynchHost("N");
			recordNew.setAtmTtCensitoHost("N");
			// A failed technical validation does not stop creation. Any exception here only leaves
			// AtmTtParamOk at "N". Only-processing users skip validation and always get "S".
			try{ 
				//se la validazione dei parametri tecnici fallisce l'atm resta con param_ok = N
				if (isUtenteOnlyProcessing) {
					recordNew.setAtmTtParamOk("S");
				} else {
						
					String msg_warning=dao.validaParTecniciAtm(recordNew, null);
					// A non-empty warning message is turned into an exception so it falls into the
					// catch below and sets "N".
					if (!msg_warning.equals("")){
						throw new BusinessException(msg_warning);
					}
					recordNew.setAtmTtParamOk("S");
				}
				
			} catch (Exception e) {
				recordNew.setAtmTtParamOk("N");
			}
			
			/*
			 * se il GT non e' Nexi imposto i valori di default dell'atm
			 */
			if (!isGtCartasi) {
				recordNew = gestCodHostBl.setValoriDefaultTermTest(recordNew);
				
				/*
				 * se la matricola atm non e' valorizzata e l'utente non e' only processing
				 * ne imposto una di default
				 */
				if (StringUtil.isEmpty(recordNew.getAtmTtMatricolaAtm()) && !isUtenteOnlyProcessing) {
					recordNew = gestCodHostBl.setMatricolaAtmDefaultTermTest(recordNew); 
				}
				
			}
			if (isUtenteOnlyProcessing) {
				AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
				// The warehouse item is found by the new ATM's resource and serial. It is
				// validated, and its EPP serial becomes the keyboard serial.
				AtmMagAtm atmMagAtm = magAtmDAO.findById(new AtmMagAtmId(recordNew.getAnRisorsa().getCodRisorsa(), recordNew.getAtmTtMatricolaAtm()));
				new MagazzinoBL().ValidaAtmOnlyProcessing(recordNew, atmMagAtm);
				recordNew.setAtmTtMatrTastiera(new AtmMagAtmEppDAOCustom().getEppMatr(atmMagAtm)); 
			}
			
			//setto i dati nella nuova richiesta
			AtmRichieste anRichiestaNew = new AtmRichieste();			
			AtmRichiesteId richId = new AtmRichiesteId();
			richId.setAtmRicAbi(rForm.getCodAbi());
			richId.setAtmRicCodAtm(rForm.getCodAtm());
			// Number 1 marks the first request of the new ATM, keyed by the same ABI and ATM code.
			richId.setAtmRicNumero(new Long(1));
			anRichiestaNew.setId(richId);
			if (!isGtCartasi) {
				// Work type "N" is fixed when the host check is false. Otherwise the form's choice
				// is used.
				anRichiestaNew.setAtmRicCodTipolavoro("N");
			} else {
				anRichiestaNew.setAtmRicCodTipolavoro(rForm.getAtmRicCodTipolavoro());
			}
			// Initial status "00". For a false host check it is overwritten with "30" below,
			// together with a completion date.
			anRichiestaNew.setAtmRicFStato("00");
			AnCausbloc causale = new AnCausblocDAO().findById(new Long(0));//prendo causale zero
			anRichiestaNew.setAnCausbloc(causale);
			anRichiestaNew.setAnRisorsaByAtmRicCodRisNew(recordNew.getAnRisorsa());
			anRichiestaNew.setAtmRicPropr(recordNew.getAtmTtFProprieta());
			if (isGtCartasi) {
				// Both dates are parsed with AppConfig.FORMATO_DATA. A malformed date raises
				// ParseException, which aborts the whole creation through the catch.
				anRichiestaNew.setAtmRicDtRichiesta(new SimpleDateFormat(AppConfig.FORMATO_DATA).parse(rForm.getAtmRicDtRichiesta())); 
				anRichiestaNew.setAtmRicDtArrivo(new SimpleDateFormat(AppConfig.FORMATO_DATA).parse(rForm.getAtmRicDtArrivo()));
			} else {
				anRichiestaNew.setAtmRicDtRichiesta(AtmUtil.getTimeNow());
				anRichiestaNew.setAtmRicDtArrivo(AtmUtil.getTimeNow());
			}
			anRichiestaNew.setAtmRicDtRegistrazione(AtmUtil.getTimeNow());
			anRichiestaNew.setAtmRicDtIns(AtmUtil.getTimeNow());
			anRichiestaNew.setSiOperatore(this.getOperatore());

			//verifico se e' possibile emettere ordini di servizio 
			if (isGtCartasi) {
				AtmRichiesteBl richBL = new AtmRichiesteBl();
				AnRisorsa ris = new AnRisorsaDAOCustom().findById(rForm.getCodRisorsa());
				// The flag is computed from the solution of the chosen resource, the ABI and the
				// ownership flag, and is stored on the request.
				String flagCompServ = richBL.isCompServGestOrdiniRichiestePresente(rForm.getCodAbi(), ris.getAnSolris().getCodSol(), rForm.getAtmTtFProprieta(), "S", true);
				anRichiestaNew.setAtmRicCompServOrd(flagCompServ);
			}

			//se il GT e' diverso da Nexi la richiesta e' evasa, creo il verbale fittizio e pongo l'atm installato
			if (!isGtCartasi) {
				// When the host check is false the request is created already completed. The
				// generated report uses the same time, and the ATM is set to "I" (installed, per
				// the comment above).
				anRichiestaNew.setAtmRicFStato("30");
				anRichiestaNew.setAtmRicDtEvasione(AtmUtil.getTimeNow());
				verbaleFittizio = ttBl.generaVerbaleFittizioRichiestaInst(anRichiestaNew, AtmUtil.getTimeNow(), getUtente());
				new AtmVerbaliDAO();
				recordNew.setAtmTtFStato("I");
				
				//se l'utente e' un only processing aggiorno anche il magazzino
				if (isUtenteOnlyProcessing) {
				
					AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
					AtmMagAtm atmMagAtm = magAtmDAO.findById(new AtmMagAtmId(recordNew.getAnRisorsa().getCodRisorsa(), recordNew.getAtmTtMatricolaAtm()));
					Vector magazzinoVector = new Vector();
					magazzinoVector.add(atmMagAtm);
					// Updates the warehouse item with status code "20" and the ATM's installation
					// date, with the flag pair (true, false).
					new MagazzinoBL().aggiornaMagazzino(magazzinoVector, calendar.getTime(), recordNew.getAtmTtDtInstallazione(), getUtente(), true, false, "20", true, false, recordNew.getId().getAtmTtAbi(), recordNew.getId().getAtmTtCodAtm());
				}
			}
			
			/* ==============================================
			 * SALVATAGGIO ATM SU DATABASE
			 * ============================================== 
			 */
			ArrayListCustom errors = dao.validate(null, recordNew);
			if (errors != null) {
				throw new Exception(errors.toString());
			}			
			//salvo l'atm
			dao.save(recordNew);
			//salvo la richiesta
			dao.save(anRichiestaNew);
			//salvo i verbali
			if (verbaleFittizio != null) {
				// verbaleFittizio is non-null only on the false host-check path, so on the other
				// path no report is written here.
				AtmVerbaliDAO verbDAO = new AtmVerbaliDAO();
				verbDAO.save(verbaleFittizio);
			}
			if (verbaleFittizio != null) {
				AtmVerbaliDAO verbDAO = new AtmVerbaliDAO();
				verbDAO.save(verbaleFittizio);
			}
			//aggiungo gli eventuali accessori di default
			addAccessoriDefault(recordNew, request, rForm, this.getUtente());
			//aggiorno l'atm
			dao.saveOrUpdate(recordNew);
			// Flushes the session so the pending inserts reach the database before the refreshes
			// below read them back.
			HibernateSessionFactory.getSession().flush();	
			
			//ricarico i dati dal database
			dao.refresh(recordNew);
			dao.refresh(anRichiestaNew);
			
			if (!isGtCartasi) {
				// The form is refilled from the saved record only on the false host-check path.
				// Otherwise the submitted form values stay on screen.
				rForm.fromPojo(recordNew);
			}
			
			//metto in sessione l'atm appena creato
			request.getSession(false).setAttribute("detail_atmTermTest", recordNew);						
			
			confirmOperation(request);
			logger.info("Utente " + this.getCodOperatore() + " crea atm " + rForm.getCodAbi() + " - " + rForm.getCodAtm());

			// Called with the new record, so the page is now prepared as for an existing ATM.
			preparaDropDownList(request, recordNew);			
			
		} catch (Exception e) {
		
			// Every failure, including validation errors and date parse errors, lands here and
			// rolls back what was written.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(this.getCodOperatore() + " Atm non creato. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Atm non creato: " + e.getMessage());	
			// Keeps the client and location codes as request attributes for the re-rendered page.
			request.setAttribute("id_cliente", rForm.getCodCliente());
			request.setAttribute("id_stabi", rForm.getCodStabi());
			
		}
		return fwd;
	}

	/*
	 * associa al nuovo atm gli accessori di default previsti per abi/soluzione,
	 * creando per ciascuno la richiesta associata
	 */
	private void addAccessoriDefault(AtmTermTest recordNew, HttpServletRequest request, EditAtmTermTestForm ttForm, Utente utente) throws InfrastructureException {
		
		//cerco accessori di default della soluzione
		AtmSolRisAbiDAOCustom atmSolRisAbiDao = new AtmSolRisAbiDAOCustom();
		// Default accessories are read only when exactly one configuration row matches the ABI and
		// solution. Zero or several rows add nothing.
		List<?> solRisList = atmSolRisAbiDao.findByAbiSol(ttForm.getCodAbi(), ttForm.getCodSoluzione());
		if (solRisList != null && solRisList.size() == 1) {
			AtmSolRisAbi atmSolRisAbi = (AtmSolRisAbi)solRisList.get(0);
			if (!StringUtil.isEmpty(atmSolRisAbi.getAsraAccessori())) {
				//accetto come separatore sia la virgola che il punto e virgola
				String[] accList = atmSolRisAbi.getAsraAccessori().replace(",", ";").split(";");
				// Increases only after an accessory is fully saved, so request rows stay
				// consecutive. For example, with A1 ok, A2 failing and A3 ok, rows 1 and 2 are
				// used.
				int numRigaRichAcc = 1;
				//creo un accessorio per ognuno degli id contenuti nell'elenco
				for (int i=0; i<accList.length; i++) {
					
					String currAccId = accList[i];
					AtmTaAccessorio currAcc = new AtmTaAccessorioDAO().findById(currAccId);
					// Ids with no matching accessory are skipped without any message.
					if (currAcc != null) {
					
						AtmTermTestAccessorio acc = new AtmTermTestAccessorio();					
						try {							
							acc.setAtmTtaId(null);
							acc.setAtmTermTest(recordNew);
							acc.setAtmTaAccessorio(currAcc);
							// A new accessory copies the ATM's status and ownership flag.
							acc.setAtmTtaFStato(recordNew.getAtmTtFStato());
							acc.setAtmTtaFProprieta(recordNew.getAtmTtFProprieta());
							acc.setAtmTtaDtIns(Calendar.getInstance().getTime());
							acc.setSiOperatore(utente.getOperatore());
							
							AtmTermTestAccessorioDAOCustom customDao = new AtmTermTestAccessorioDAOCustom();
							ArrayListCustom errorsAtm = customDao.validate(acc);
							
							if (errorsAtm != null) {
								// A validation error is raised as InfrastructureException and
								// caught right below, so only this accessory is dropped.
								throw new InfrastructureException(errorsAtm.toString());
							}
	
							//per ogni accessorio di default creo anche la richiesta associata
							AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
							// The accessory is added to the ATM collection and the ATM is re-saved
							// before the accessory itself is saved. Its request is then created
							// with request number 1 and the current row number.
							recordNew.getAtmTermTestAccessorios().add(acc);
							AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
							dao.saveOrUpdate(recordNew);
							customDao.save(acc);							
							AtmRichiesteAcc richAcc = richAccDAO.creaRichiestaAssociata(acc, new Long(1), new Long(numRigaRichAcc), utente);
							richAccDAO.save(richAcc);
							numRigaRichAcc ++;
							
						} catch (Exception e) {
							
							// Undoes the link in both directions so the failed accessory is not
							// saved with the ATM later. The loop then goes on with the next id.
							recordNew.getAtmTermTestAccessorios().remove(acc);
							acc.setAtmTermTest(null);
							acc = null;
							logger.error("Accessori di default dell'atm non creato. Atm: " + ttForm.getCodAbi() + " - " + ttForm.getCodAtm() + "Accessorio: " + currAcc.getAtmAccCodice() + e.getMessage());
							logger.debug(AtmUtil.stack2string(e));
							// The message is added to the request errors, so it appears even
							// though inserisci goes on to confirm the creation.
							saveErrorsCustom(request, "Accessorio di default dell'atm non creato. Accessorio: " + currAcc.getAtmAccCodice() + e.getMessage());	
							
						}
					}
				}				
			}
		}
	}

	/* 
	 * Prepara la form: se e' passato param_id carica l'atm esistente, altrimenti imposta i valori di default per un nuovo atm
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			
			//pulisco la form prima di procedere
			form.reset(mapping, request);
			AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();
			AtmTermTest record = null;
			
			GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
			// Computed from the operator's own proposer code, because no ATM or form ABI is used
			// here.
			boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null, this.getOperatore().getCodProponente(), this.getOperatore().getCodOperatore());
			
			//caricamento di un atm esistente
			if (AtmUtil.getParameter(request, "param_id") != null) {
				logger.debug("EditAtmTermTestAction.predisponiAccedi - param_id settato:  START");
				// The ATM is loaded from the param_id parameter. Authorisation is checked only
				// after the record is found.
				record = dao.findById(AtmUtil.getParameter(request, "param_id"));
	 			if (record == null) {
	 				throw new InfrastructureException("Atm inesistente");
	 			}
	 			isAutorizzatoAbi(record.getId().getAtmTtAbi(), true);
	 			((EditAtmTermTestForm)form).fromPojo(record);
	 			
	 			/*
	 			 * ciclo sugli acc per evitare la lazily init exception
	 			 */
	 			logger.debug("EditAtmTermTestAction.predisponiAccedi - ciclo su ttAcc per evitare lazily initialization exception: START");
	 			if (record.getAtmTermTestAccessorios() != null && record.getAtmTermTestAccessorios().size() > 0) {
	 				record.getAtmTermTestAccessorios().iterator().next();
	 			}
	 			logger.debug("EditAtmTermTestAction.predisponiAccedi - ciclo su ttAcc per evitare lazily initialization exception: END");
	 			// Other actions read the detail record from this attribute, and conferma and
	 			// inserisci replace it after saving.
	 			request.getSession(false).setAttribute("detail_atmTermTest", record);
	 			
	 			logger.debug("EditAtmTermTestAction.predisponiAccedi - param_id settato: END");
				
			} else {
				
				String codAbi = ((EditAtmTermTestForm)form).getCodAbi();
				boolean isGtCartasi = gestCodHostBl.isHostCartasi(null, codAbi);
				
				//inizializzazione anagrafica ubicazioni				
				new AnClienteDAOCustom(AtmUtil.getUtente(request)).gestisceAnagraficaUbicazioni(((EditAtmTermTestForm)form).getCodAbi(), getUtente());
				
				//inizializzazione date della richiesta e altri campi di default
				((EditAtmTermTestForm)form).setAtmRicDtArrivo(new SimpleDateFormat(AppConfig.FORMATO_DATA).format(Calendar.getInstance().getTime()));
				((EditAtmTermTestForm)form).setAtmRicDtRichiesta(((EditAtmTermTestForm)form).getAtmRicDtArrivo());
				((EditAtmTermTestForm)form).setAtmTtFStato("C");
				((EditAtmTermTestForm)form).setAtmTtGestVisMess("FF");
				((EditAtmTermTestForm)form).setAtmTtGestTipoSport("2");
				// Only-processing users get ownership "B". Others get the client's default, but
				// when the host check is false the line further down forces "B" anyway.
				if (isUtenteOnlyProcessing) {
					((EditAtmTermTestForm)form).setAtmTtFProprieta("B");
				} else {
					((EditAtmTermTestForm)form).setAtmTtFProprieta(new AnClienteDAOCustom(AtmUtil.getUtente(request)).getProprietaDefault(((EditAtmTermTestForm)form).getCodAbi()));
				}
				((EditAtmTermTestForm)form).setAtmTtPan1("000000000000");
				((EditAtmTermTestForm)form).setAtmTtPan2("000000000000");
				((EditAtmTermTestForm)form).setAtmTtLivCirc("0");
				((EditAtmTermTestForm)form).setAtmTtRestrizOp("0");
				((EditAtmTermTestForm)form).setAtmTtStampaVerBadge("S");
				((EditAtmTermTestForm)form).setAtmTtTipoCollFmh("S");
				((EditAtmTermTestForm)form).setAtmTtScontrino("S");
				// Two-step lookup: the value stored under ATM_IP_GT_DEFAULT is itself used as the
				// key for the address.
				String defaultIpKey = ConfigTable.get("ATM_IP_GT_DEFAULT");
				((EditAtmTermTestForm)form).setAtmTtIpHost(ConfigTable.get(defaultIpKey));
				
				//autopopolo cti
				AnTipcti tipoCti = new AnStabiDAOCustom(AtmUtil.getUtente(request)).getTipoCtiDefault(1, ((EditAtmTermTestForm)form).getCodAbi(), ((EditAtmTermTestForm)form).getCodCliente(), ((EditAtmTermTestForm)form).getCodStabi(), false);		
				// When no default CTI type is found the field is left empty.
				if (tipoCti != null) {
					((EditAtmTermTestForm)form).setAtmTtCodCti(tipoCti.getCodCti());
				}
				
				//propone un codice ubicazione tipo CTI
				((EditAtmTermTestForm)form).setAtmTtCodStabcti(new AnStabiDAOCustom(AtmUtil.getUtente(request)).generaCodStabCTI(2, ((EditAtmTermTestForm)form).getCodCliente(), ((EditAtmTermTestForm)form).getCodStabi()).toString());
				if (!isGtCartasi) {
					((EditAtmTermTestForm)form).setAtmTtFProprieta("B");
				}
				
				AnPropserv propserv = new AnPropservDAOCustom().findByCodProponente(codAbi);
				((EditAtmTermTestForm)form).setAtmTtCodHost(propserv.getCodHost());
			}
			
			//carica i dati per le dropdownlist
			logger.debug("EditAtmTermTestAction.predisponiAccedi - preparaDropDownList: START");			
			// record is null on the new-ATM path, which makes preparaDropDownList fill the lists
			// for creation.
			preparaDropDownList(request, record);
			logger.debug("EditAtmTermTestAction.predisponiAccedi - preparaDropDownList: END");
			
		} catch (Exception e) {
			
			logger.error(getCodOperatore() + " Impossibile caricare ubicazione. " + e.getMessage());
			// Any failure is rethrown as InfrastructureException carrying only the original
			// message.
			throw new InfrastructureException("Impossibile caricare ubicazione. " + e.getMessage());
		}
	}
	
	/**
	 * Fills the session attributes the ATM page reads: accessories, status, work type, cards,
	 * profiles, applications, generic lists, the resource-edit flag, open service orders, drawer
	 * requests and back navigation. A null record gives the lists for a new ATM and skips
	 * everything tied to an existing one.
	 */
	private void preparaDropDownList(HttpServletRequest request, Serializable record) throws InfrastructureException {

		logger.debug("EditAtmTermTestAction.preparaDropDownList: START");
		
		AtmTermTestDAOCustom dao = new AtmTermTestDAOCustom();		

		//accessori dell'atm e dell'ultima richiesta
		logger.debug("EditAtmTermTestAction.preparaDropDownList - recupero accessori da visualizzare nella lista :START");
		AtmTermTestAccessorioDAOCustom accDAO = new AtmTermTestAccessorioDAOCustom();
		List<AtmTermTestAccessorio> accessori = null;
		List<AtmRichiesteAcc> accessoriUltimaRich = null;
		// For a new ATM both accessory lists stay null, so the attributes below are removed.
		if (record != null) {
			accessori = accDAO.findByAtm((AtmTermTest)record);
			AtmTermTestBl ttBL = new AtmTermTestBl();
			accessoriUltimaRich = ttBL.includeUltimaRichiesta((AtmTermTest)record);
		}
		if (accessori != null && accessori.size() > 0) {
			request.getSession(false).setAttribute("accessori", accessori);
		} else {
			// Removed when empty, so a list left by a previously viewed ATM is not shown for this
			// one.
			request.getSession(false).removeAttribute("accessori");
		}
		if (accessoriUltimaRich != null && accessoriUltimaRich.size() > 0) {
			request.getSession(false).setAttribute("listaAccUltimaRich", accessoriUltimaRich);
		} else {
			request.getSession(false).removeAttribute("listaAccUltimaRich");
		}
		logger.debug("EditAtmTermTestAction.preparaDropDownList - recupero accessori da visualizzare nella lista :END");
		
		// se richiamo in modifica
		if (record != null) {
			//dropdown degli stati a partire dallo stato corrente
			request.getSession(false).setAttribute("statoOrdAtm", dao.getStatoMatrForDropDownList(null, ((AtmTermTest)record).getAtmTtFStato()));
			AtmRichiesteDAOCustom richiesta = new AtmRichiesteDAOCustom();
			// false here and true for a new ATM. The flag selects which set of work types the
			// dropdown offers.
			request.getSession(false).setAttribute("atmRicCodTipolavoro", richiesta.getTipiLavoroForDropDownList(false));
			
			request.getSession(false).setAttribute("atm_carte", null);
			logger.debug("EditAtmTermTestAction.preparaDropDownList - set carte in sessione: START");
			Set<AtmAnTipiCarteTermTest> carteSet = ((AtmTermTest)record).getAtmAnTipiCarteTermTests();
			ArrayList<AtmAnTipiCarteTermTest> carteArray = new ArrayList<AtmAnTipiCarteTermTest>();
			// Each linked set is copied into an ArrayList. An empty set leaves the attribute null
			// rather than an empty list.
			for (Iterator iterator = carteSet.iterator(); iterator.hasNext();) {
				carteArray.add((AtmAnTipiCarteTermTest) iterator.next());
			}
			if (carteArray.isEmpty()) {
				request.getSession(false).setAttribute("atm_carte", null);	
			} else {
				request.getSession(false).setAttribute("atm_carte", carteArray);
			}
			logger.debug("EditAtmTermTestAction.preparaDropDownList - set carte in sessione: END");
			
			logger.debug("EditAtmTermTestAction.preparaDropDownList - set profili in sessione: START");
			request.getSession(false).setAttribute("atm_profili", null);
			Set profiliSet = ((AtmTermTest)record).getAtmAnProfiloTermTests();
			ArrayList<AtmAnProfiloTermTest> profiliArray = new ArrayList<AtmAnProfiloTermTest>();
			for (Iterator iterator = profiliSet.iterator(); iterator.hasNext();) {
				profiliArray.add((AtmAnProfiloTermTest) iterator.next());
			}
			if (profiliArray.isEmpty()) {
				request.getSession(false).setAttribute("atm_profili", null);	
			} else {
				request.getSession(false).setAttribute("atm_profili", profiliArray);
			}
			logger.debug("EditAtmTermTestAction.preparaDropDownList - set profili in sessione: END");

			logger.debug("EditAtmTermTestAction.preparaDropDownList - set app micro in sessione: START");
			request.getSession(false).setAttribute("atm_app_micro", null);
			Set appMicroSet = ((AtmTermTest)record).getAtmAnApplMicroTermTests();
			ArrayList<AtmAnApplMicroTermTest> appMicroArray = new ArrayList<AtmAnApplMicroTermTest>();
			for (Iterator iterator = appMicroSet.iterator(); iterator.hasNext();) {
				appMicroArray.add((AtmAnApplMicroTermTest) iterator.next());
			}
			if (appMicroArray.isEmpty()) {
				request.getSession(false).setAttribute("atm_app_micro", null);	
			} else {
				request.getSession(false).setAttribute("atm_app_micro", appMicroArray);
			}
			logger.debug("EditAtmTermTestAction.preparaDropDownList - set app micro in sessione: END");
			
		} else {
			//nuovo atm
			request.getSession(false).setAttribute("statoOrdAtm", dao.getStatoMatrForDropDownList(null));
			AtmRichiesteDAOCustom richiesta = new AtmRichiesteDAOCustom();
			request.getSession(false).setAttribute("atmRicCodTipolavoro", richiesta.getTipiLavoroForDropDownList(true));
		}
		

		// dropdownlist generiche
		logger.debug("EditAtmTermTestAction.preparaDropDownList - set dropdown varie: START");
		//dropdown dei livelli di circolarita'
		request.getSession(false).setAttribute("atmTtLivCirc", dao.getLivelliCircolaritaForDropDownList() );
		
		//dropdown delle restrizioni operative
		request.getSession(false).setAttribute("atmTtRestrizOp", dao.getRestrizioniOperativeForDropDownList());
		
		//dropdown del tipo ubicazione
		AnStabiDAOCustom stabiDaoCustom = new AnStabiDAOCustom(AtmUtil.getUtente(request));
		request.getSession(false).setAttribute("dropdown_tipo_ubicazione", stabiDaoCustom.getTipoUbicazioneForDropDownList(null));
		
		// dropdownlist S/N
		request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null));
		
		//dropdown delle modalita' di collegamento
		AtmTaModCollegDAOCustom collegDAO = new AtmTaModCollegDAOCustom();
		// Every connection mode, found by an empty example object, is offered together with an
		// empty option.
		request.getSession(false).setAttribute("dropdown_mod_coll", collegDAO.getDropDownList(collegDAO.findByExample(new AtmTaModColleg()), collegDAO.getDropDownListOptionsEmpty()));
		
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		request.getSession(false).setAttribute("fornitori", anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO.getFornitoriATM()));
		
		request.getSession(false).setAttribute("atmTtFEmv", dao.getEmvForDropDownList(null));

		request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList(null));
		
		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(new AnSolris())));
		
		MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
		request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
		
		// dropdown per soluzioni di fatturazione
		AnSolrisFatDAOCustom solrisFatDAO = new AnSolrisFatDAOCustom();
		request.getSession(false).setAttribute("soluzioni_fat", solrisFatDAO.getDropDownListNoOptions(solrisFatDAO.getSoluzioniFatturazioneATM()));
		
		// dropdownlist livello sicurezza
		AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
		request.getSession(false).setAttribute("livSic", livSicDao.getLivSicForDropDownList(""));
		
		request.getSession(false).setAttribute("dropdown_ricircolo", dao.getRicircoloForDropDownList(""));
		
		logger.debug("EditAtmTermTestAction.preparaDropDownList - set dropdown varie: END");
		
		logger.debug("EditAtmTermTestAction.preparaDropDownList - set flag risorsa modificabile: START");
		//setta flag di modifica risorsa
		request.getSession(false).setAttribute("mod_risorsa", "N");
		if (record == null) {
			request.getSession(false).setAttribute("mod_risorsa", "S");
		} else if (((AtmTermTest)record).getAtmTtFStato().equals("C") 
			|| ((AtmTermTest)record).getAtmTtFStato().equals("P") && AppConfig.MOD_ATM_STATO.equals("S") 
			|| ((AtmTermTest)record).getAtmTtFStato().equals("I") && AppConfig.MOD_ATM_STATO.equals("S")) {
			request.getSession(false).setAttribute("mod_risorsa", "S");
		}
		logger.debug("EditAtmTermTestAction.preparaDropDownList - set flag risorsa modificabile: END");
		
		//metto in sessione eventuali ordini assistenza non evasi per ATM e accessori
		if (record != null) {
			logger.debug("EditAtmTermTestAction.preparaDropDownList - caricamento ordini assistenza non evasi per acc e ATM: START");
			String codAbi = ((AtmTermTest)record).getId().getAtmTtAbi();
			String codAtm = ((AtmTermTest)record).getId().getAtmTtCodAtm();
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
			// The false/true argument separates open service orders for the ATM itself from those
			// for its accessories.
			List<?> ordAssATM = ordAssDAO.findAllOrdAssistenzaByAbiAtm(codAbi, codAtm, false);
			List<?> ordAssACC = ordAssDAO.findAllOrdAssistenzaByAbiAtm(codAbi, codAtm, true);
			request.getSession(false).setAttribute("ordAssATM", ordAssATM);
			request.getSession(false).setAttribute("ordAssACC", ordAssACC);
			logger.debug("EditAtmTermTestAction.preparaDropDownList - caricamento ordini assistenza non evasi per acc e ATM: END");
		}
		
		AnTipctiDAOCustom tipctiDAO = new AnTipctiDAOCustom();
		request.getSession(false).setAttribute("tip_cti", tipctiDAO.getDropDownListEmpty(tipctiDAO.getTipiCtiServizioATM()));
		
		request.getSession(false).setAttribute("dropTtGestVisMess", dao.getDropdownListGestVisMess(false));
		
		request.getSession(false).setAttribute("dropTtGestTipoSport", dao.getDropdownListGestTipoSport(false));
		
		List<LabelValueBean> dropSistOperativo = dao.getDropdownListSistOperativoAtm(true);
		request.getSession(false).setAttribute("drop_sist_op", dropSistOperativo);
		
		if (record != null) {
	
			//metto in sessione le richieste cassetto dell'atm
			AtmRichiesteCassettoDAOCustom richDAO = new AtmRichiesteCassettoDAOCustom();
			// Drawer requests are listed only for an existing ATM, and the attribute is not
			// cleared for a new one.
			List<AtmRichiesteCassetto> richiesteCassetto = richDAO.recuperaRichiesteCassettoPerAtm(((AtmTermTest)record).getId().getAtmTtAbi(), ((AtmTermTest)record).getId().getAtmTtCodAtm());
			request.getSession(false).setAttribute("elenco_rich_cassetto", richiesteCassetto);
		}
		request.getSession(false).setAttribute("drop_hardening_stati", dao.getDropdownListHardeningAtm(true));
		
		//carico gli ip address di default in base al GT
		List<LabelValueBean> elencoIpAddress = new ArrayList<LabelValueBean>();
		// Two fixed choices whose addresses come from configuration keys.
		elencoIpAddress.add(new LabelValueBean("GT Equens", ConfigTable.get("ATM_DEFAULT_IP_HOST")));
		elencoIpAddress.add(new LabelValueBean("GT TAS", ConfigTable.get("ATM_IP_GT_TAS")));
		request.getSession(false).setAttribute("atm_gt_address", elencoIpAddress);
		
		//gestione del back verso la pagina di provenienza
		if (record != null) {
			// The record is passed so the back link to the ATM warehouse can use its serial and
			// resource.
			gestisciBack(request, (AtmTermTest) record);
		} else {
			gestisciBack(request);
		}
		
		logger.debug("EditAtmTermTestAction.preparaDropDownList: END");
	}
	
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException  {
		return null;
	}

	//*************************
	//metodi di gestione del back
	private void gestisciBack(HttpServletRequest request){
		// Delegates with a null record.
		gestisciBack(request, null);
	}
	
	/*
	 * se richiesto (diffBackEditAtmTt = S) mette in sessione, in base alla pagina di provenienza:
	 * 1) l'action da richiamare per tornare indietro
	 * 2) i parametri da passare all'action
	 * 3) l'operazione da eseguire
	 * 4) l'etichetta del pulsante con cui si torna indietro
	 */
	private void gestisciBack(HttpServletRequest request, AtmTermTest ris){
		String paramBack = "";
		String actionBack = "";
		String operazione = "";
		String labelBottone = "";
		
		if (request.getParameter("diffBackEditAtmTt") != null && request.getParameter("diffBackEditAtmTt").equals("S")){

			request.getSession(false).setAttribute("isBackEditAtmTt", "S");			
			
			if (request.getParameter("num_ordine") != null) {
				paramBack = "param_id=" + request.getParameter("num_ordine");
				actionBack = "editAtmOrdineAssistenza";
				operazione = "accedi";
				labelBottone = "Torna all'ordine d'assistenza";
			} else if (request.getParameter("num_att") != null) {
				paramBack = "param_id=" + request.getParameter("num_att");
				actionBack = "editAtmAttivita";
				operazione = "accedi";
				labelBottone = "Torna all'attivita'";
			} else if (request.getParameter("num_ric") != null) {
				paramBack = "param_id=" + request.getParameter("num_ric");
				actionBack = "editAtmRichieste";
				operazione = "accedi";
				labelBottone = "Torna alla richiesta";
			} else if (request.getParameter("num_op_msetup") != null) {
				paramBack = "param_id=" + request.getParameter("num_op_msetup");
				actionBack = "editAtmMerchSetupOperations";
				operazione = "accedi";
				labelBottone = "Torna all'operazione";
			} else if (request.getParameter("fromAtmMagAcc") != null) {
				actionBack = "editAtmMagAcc";
				// The warehouse-accessory back link rebuilds its query string from the matricola
				// and accessorio request parameters.
				paramBack = "matricola=" + request.getParameter("matricola") + "&" + "accessorio" + "=" + request.getParameter("accessorio");
				operazione = "accedi";
				labelBottone = "Torna al magazzino accessorio";
			} else if (request.getParameter("fromAtmMagAtm") != null) {
				actionBack = "editAtmMagAtm";
				// This back link takes serial and resource from the ATM record, not from the
				// request. The page number is blanked by cleanToBlank when absent.
				paramBack = "matricola=" + ris.getAtmTtMatricolaAtm() + "&" + "risorsa" + "=" + ris.getAnRisorsa().getCodRisorsa() + 
					"&" + "pageNumber" + "=" + StringUtil.cleanToBlank(request.getParameter("pageNumber"));
				operazione = "accedi";
				labelBottone = "Torna al magazzino ATM";
			} else if (request.getParameter("fromRicercaMSetup") != null) {
				actionBack = "listAtmMerchSetupOperations";
				paramBack = "";
				operazione = "torna";
				labelBottone = "Torna alla ricerca operazioni";
			}
			request.getSession(false).setAttribute("paramBackEditAtmTt", paramBack);
			request.getSession(false).setAttribute("actionBackEditAtmTt", actionBack);
			request.getSession(false).setAttribute("operazioneBackEditAtmTt", operazione);
			request.getSession(false).setAttribute("labelBottoneBackEditTt", labelBottone);
		}
	}

	/**
	 * Reports the five back-navigation session attributes as useful info to the base class. Any
	 * other name is decided by the superclass.
	 */
	protected boolean isCustomUsefulInfo(String attributeName,	HttpServletRequest request) {

		// true per gli attributi di sessione usati dal back
		if ("isBackEditAtmTt".equals(attributeName)) {return true;}
		if ("paramBackEditAtmTt".equals(attributeName)) {return true;}
		if ("actionBackEditAtmTt".equals(attributeName)) {return true;}
		if ("operazioneBackEditAtmTt".equals(attributeName)) {return true;}
		if ("labelBottoneBackEditTt".equals(attributeName)) {return true;}
		
		return super.isCustomUsefulInfo(attributeName, request);
	}

	//************************* FINE metodi di gestione del back

	protected void fixDtPosizionamento(AtmTermTest record, EditAtmTermTestForm rForm) {
		// Data posizionamento: per un atm installato senza data di posizionamento uso la data di installazione
		if (record.getAtmTtDtPosizionamento() == null && record.getAtmTtFStato().equals("I")) {
			record.setAtmTtDtPosizionamento(record.getAtmTtDtInstallazione());
			rForm.setAtmTtDtPosizionamento(new ToStringBeanUtilsConverter(AppConfig.FORMATO_DATA).fromDateToShortString(record.getAtmTtDtInstallazione()));
		}
	}
	
}
