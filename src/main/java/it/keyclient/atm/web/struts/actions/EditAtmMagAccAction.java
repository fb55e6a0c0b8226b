/*
 * Struts dispatch action that loads, creates and updates one accessory stock record (AtmMagAcc),
 * keyed by the matricola and model code held in AtmMagAccId. predisponiAccedi either reads the
 * record named by the matricola and accessorio parameters or presets defaults for a new one. It
 * then fills the form and stores the record and the page's dropdown lists in the HTTP session.
 * conferma works on the record stored under session attribute detail_atmMagAcc, so
 * predisponiAccedi or inserisci must have put it there first. inserisci creates a record only when
 * none exists with that key; both write paths validate the state with checkStatoMagOrdAcc before
 * saving and may update the purchase activity dates of the linked request.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmMagAccForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.StaleObjectStateException;

public class EditAtmMagAccAction extends DispatchActionCustom {

	public EditAtmMagAccAction() {
		super();
	}

	/**
	 * Nothing is deleted here; returning null gives Struts no forward for this dispatch.
	 */
	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	/**
	 * Has two modes: with a newModello request parameter only the model code of the key is changed
	 * and the record is reloaded under the new key. Otherwise the form values are applied to the
	 * session record, which is stamped with operator and modification time, validated and saved.
	 * Failures are caught, rolled back where handled below, logged and shown as page errors, and
	 * the user returns to accedi.
	 */
	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		
		try {
			AnPropserv prop = null;
			EditAtmMagAccForm rForm = (EditAtmMagAccForm) form;
			AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);
			AtmMagAcc atmMagAcc = (AtmMagAcc) request.getSession(false).getAttribute("detail_atmMagAcc");
			
			if (atmMagAcc == null) {
				// The forward is switched before throwing so that, once the BusinessException
				// handler reports the error, the user lands on the message page instead of the
				// edit page.
				fwd = mapping.findForward("message");
				throw new BusinessException("Accessorio inesistente");
			}
			// The ABI check runs only when the record has a non-empty ABI; records without one
			// skip it.
			if (StringUtil.isNotEmpty(atmMagAcc.getAtmMagAccAbi())) {
				isAutorizzatoAbi(atmMagAcc.getAtmMagAccAbi(), true);
			}
			
			//siamo nel caso in cui si modifica il modello nel dettaglio del record
			if (request.getParameter("newModello") != null) {
				//L'utente banca non puo' modificare il modello degli accessori
				if (new Acl().isUtenteBanca(getUtente())) {
					throw new BusinessException("Utente non autorizzato alla modifica del modello");
				}
				//recupero i vecchi id per il log
				AtmMagAccId oldAtmMagAtmId =  atmMagAcc.getId();
				
				String newCodModello = request.getParameter("newModello");
				
				// Changing the model changes the key, so the old key cannot be used afterwards;
				// the record is looked up again from the new model code and the unchanged
				// matricola.
				dao.updateModello(atmMagAcc, newCodModello, getUtente());
				
				// ricarico il pojo con il need
				atmMagAcc = dao.findById(new AtmMagAccId(newCodModello, oldAtmMagAtmId.getAtmMagAccMatr()));
	
				// The form is refreshed from the reloaded record so the page and the log line
				// below show the new model code.
				rForm.fromPojo(atmMagAcc);
				
				logger.info("Utente " + getCodOperatore() + 
								" modifica modello record magazzino accessori; matricola = " 
								+ rForm.getAtmMagAccMatr() + ", vecchio modello = " + oldAtmMagAtmId.getAtmMagAccCodAcc() + 
								", nuovo modello = " +  rForm.getAtmMagAccCodAcc());
				
			} else {			
				
				// The stored row is read with the key from the form only to capture its state
				// before the edit; a missing row leaves oldStato empty, which checkStatoMagOrdAcc
				// treats as no previous state.
				AtmMagAccId atmMagAccId = new AtmMagAccId();
				atmMagAccId.setAtmMagAccMatr(rForm.getAtmMagAccMatr());
				atmMagAccId.setAtmMagAccCodAcc(rForm.getAtmMagAccCodAcc());
				AtmMagAcc atmMagAccDb = dao.findById(atmMagAccId);
				String oldProprieta = "";
				String oldStato = "";
				if (atmMagAccDb != null) {
					oldProprieta = atmMagAccDb.getAtmMagAccFProprieta();
					oldStato = atmMagAccDb.getAtmMagAccStato();
				}
				// The database copy is evicted from the Hibernate session so that saveOrUpdate on
				// the session record, which has the same identifier, does not meet a second
				// persistent instance for that key.
				HibernateSessionFactory.getSession().evict(atmMagAccDb);
				
				atmMagAcc=(AtmMagAcc)rForm.toPojo(atmMagAcc);
	
				/*
				 * Se esiste la richiesta a cui è agganciato l'accessorio
				 * controllo l'abi
				 */
				if (atmMagAcc.getAtmRichieste() != null) {
					// When the record is linked to a request, the request's ABI is checked as
					// well, so both the accessory ABI and the request ABI must pass.
					isAutorizzatoAbi(atmMagAcc.getAtmRichieste().getId().getAtmRicAbi(), true);
				}
	
				atmMagAcc.setSiOperatore(getOperatore());
	
				Calendar calendar = Calendar.getInstance();
				atmMagAcc.setAtmMagAccDtUltmod(calendar.getTime());
				
				// Validation runs before saveOrUpdate, so a BusinessException here reaches the
				// rollback with nothing written.
				checkStatoMagOrdAcc(rForm,oldStato);	
										
				dao.saveOrUpdate(atmMagAcc);
				
				// Flushing sends the update to the database now, so refresh reloads what was
				// written and a version conflict surfaces as StaleObjectStateException inside this
				// try.
				HibernateSessionFactory.getSession().flush();
	
				
				// ricarico il pojo con il need
				dao.refresh(atmMagAcc);
				
				logger.info("Utente " + getCodOperatore() + " modifica record magazzino accessori matricola = " + rForm.getAtmMagAccMatr() + ", modello = " + rForm.getAtmMagAccCodAcc());
			}	

			// Runs after either mode when getPopupDatePianific is true, using the reloaded or
			// refreshed record.
			if (rForm.getPopupDatePianific()) {
				setAttivitaAcquisto(atmMagAcc);
			}

			// The saved record replaces the session copy so that a following conferma works on the
			// current state.
			request.getSession(false).setAttribute("detail_atmMagAcc",atmMagAcc);
			confirmOperation(request);
			
		} catch (StaleObjectStateException se) {
			// A StaleObjectStateException means the row was changed since it was loaded; it is
			// passed to handleConcurrencyException, and this branch calls no rollback itself.
			handleConcurrencyException(request, se);
		} catch (BusinessException be) {
			HibernateSessionFactory.rollbackTransaction();
			logger.warn("Accessorio non salvato. " + be.getMessage());
			saveErrorsCustom(request,"Accessorio non salvato. " +  be.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Accessorio non salvato. " +  e.getMessage() + " " +  AtmUtil.stack2string(e)); 
			logger.debug(e);
			saveErrorsCustom(request,"Accessorio non salvato. " + e.getMessage());
		}
		
		return fwd;
	}

	/**
	 * Creates a record from the form only when no record with the same matricola and model code
	 * exists; otherwise it clears the session record and reports a duplicate. On success the new
	 * record is flushed, refreshed, stored as detail_atmMagAcc and copied back into the form, so a
	 * later conferma edits it.
	 */
	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			EditAtmMagAccForm rForm = (EditAtmMagAccForm) form;
			AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);

			AtmMagAccId atmMagAccId = new AtmMagAccId();
			atmMagAccId.setAtmMagAccMatr(rForm.getAtmMagAccMatr());
			atmMagAccId.setAtmMagAccCodAcc(rForm.getAtmMagAccCodAcc());
			AtmMagAcc atmMagAcc = dao.findById(atmMagAccId);

			if (atmMagAcc == null) {
				AtmMagAcc atmMagAccNew = new AtmMagAcc();
				atmMagAccNew = (AtmMagAcc) rForm.toPojo(null);
				if (StringUtil.isNotEmpty(atmMagAccNew.getAtmMagAccAbi())) {
					isAutorizzatoAbi(atmMagAccNew.getAtmMagAccAbi(), true);
				}
				atmMagAccNew.setAtmMagAccDtIns(AtmUtil.getTimeNow());
				atmMagAccNew.setSiOperatore(getOperatore());

				// The one-argument overload passes an empty old state, so when a test row exists
				// any non-empty chosen state counts as a change and is checked.
				checkStatoMagOrdAcc(rForm);

				dao.save(atmMagAccNew);
				
				HibernateSessionFactory.getSession().flush();

				// ricarico il pojo con il need
				dao.refresh(atmMagAccNew);
				
				request.getSession(false).setAttribute("detail_atmMagAcc",
						atmMagAccNew);
				
				confirmOperation(request);
				logger.info("Utente " + getCodOperatore() + " crea accessorio " + rForm.getAtmMagAccMatr() + " di tipo " + rForm.getAtmMagAccCodAcc());
				rForm.fromPojo(atmMagAccNew);
				
				if (rForm.getPopupDatePianific()) {
					setAttivitaAcquisto(atmMagAccNew);
				}
			} else {
				// Clearing the session record keeps a later conferma from acting on a record left
				// over from an earlier page.
				request.getSession(false).setAttribute("detail_atmMagAcc", null);
				saveErrorsCustom(request,"Accessorio di questo tipo gia' esistente");
				logger.warn(getCodOperatore() + " Accessorio di questo tipo gia' esistente");
			
			}
		} catch (BusinessException be) {
			HibernateSessionFactory.rollbackTransaction();
			logger.warn("Accessorio del magazzino non creato. " + be.getMessage());
			saveErrorsCustom(request,"Accessorio del magazzino non creato. " + be.getMessage());	
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Accessorio del magazzino non creato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request,"Accessorio del magazzino non creato: " + e.getMessage());
		}

		return fwd;
	}

	private void checkStatoMagOrdAcc(EditAtmMagAccForm rForm) throws BusinessException {
		checkStatoMagOrdAcc(rForm, "");
	}
	
	/**
	 * Validates the form state through AtmMagAtmDAOCustom.checkStatoMagOrd, whose
	 * BusinessException propagates to the caller's rollback. Without an AtmTermTestAccessorio row
	 * for this matricola and model, the check runs with no test state and the flag set to true;
	 * with one, the row's stato is passed and the flag is true only when the state has changed,
	 * e.g. old 00 and form 00 give false.
	 */
	private void checkStatoMagOrdAcc(EditAtmMagAccForm rForm, String oldStatoMagAcc) throws BusinessException {
		AtmTermTestAccessorio atmTermTestAcc = new AtmTermTestAccessorioDAOCustom().findByMatricolaModelloAcc(rForm.getAtmMagAccMatr(),rForm.getAtmMagAccCodAcc());

		if (atmTermTestAcc == null) { 
			AtmMagAtmDAOCustom.checkStatoMagOrd(rForm.getAtmMagAccStato(),StringUtil.isNotEmpty(rForm.getAtmMagAccDataDismiss()), null, true, false);
		} else {			
			// A null old state is compared as empty, so a stored state of null counts as changed
			// unless the form state is empty too.
			boolean sameState =  rForm.getAtmMagAccStato().equals(oldStatoMagAcc==null?"":oldStatoMagAcc);
			boolean checkStato = false;
			if (!sameState)
				checkStato = true;
			AtmMagAtmDAOCustom.checkStatoMagOrd(rForm.getAtmMagAccStato(),StringUtil.isNotEmpty(rForm.getAtmMagAccDataDismiss()), atmTermTestAcc.getAtmTtaFStato(), checkStato, false);
		}
	}

	/**
	 * With both matricola and accessorio parameters it loads that record, checks its ABI, fills
	 * the form and stores the record in the session; otherwise it presets stato 00, proprieta K,
	 * leasing N and today's date as purchase date. In both cases the dropdown lists used by the
	 * page are put into the session. Any failure, including a missing record or a refused ABI, is
	 * rethrown as InfrastructureException with a prefixed message.
	 */
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		try {
			// The form is reset first so values from a previously shown record do not carry into
			// this one.
			form.reset(mapping, request);

			AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);

			if (AtmUtil.getParameter(request, "matricola") != null
					&& AtmUtil.getParameter(request, "accessorio") != null) {
				AtmMagAccId atmMagAccId = new AtmMagAccId();
				atmMagAccId
						.setAtmMagAccMatr(AtmUtil.getParameter(request, "matricola"));
				atmMagAccId
						.setAtmMagAccCodAcc(AtmUtil.getParameter(request, "accessorio"));
				AtmMagAcc atmMagAcc = dao.findById(atmMagAccId);
				if (atmMagAcc == null)
					throw new InfrastructureException("Accessorio inesistente");
				else {
					if (StringUtil.isNotEmpty(atmMagAcc.getAtmMagAccAbi())) {
						isAutorizzatoAbi(atmMagAcc.getAtmMagAccAbi(), true);
					}
					((EditAtmMagAccForm) form).fromPojo(atmMagAcc);
					request.getSession(false).setAttribute("detail_atmMagAcc",
							atmMagAcc);
				}

			} else {
				((EditAtmMagAccForm) form).setAtmMagAccStato("00");
				((EditAtmMagAccForm) form).setAtmMagAccFProprieta("K");
				((EditAtmMagAccForm) form).setAtmMagAccLeasing("N");

				// Prepara la pagina con la data odierna
				Date now = Calendar.getInstance().getTime();
				SimpleDateFormat fmt = new SimpleDateFormat(AppConfig.FORMATO_DATA);
				((EditAtmMagAccForm) form).setAtmMagAccDataAcquisto(fmt
						.format(now));

			}

			AtmMagAtmDAOCustom atmMagAtmDAO = new AtmMagAtmDAOCustom(null);
			request.getSession(false).setAttribute("statomagatm",
					atmMagAtmDAO.getStatoMatrForDropDownList(null));
			request.getSession(false).setAttribute("proprieta",
					atmMagAtmDAO.getProprietaForDropDownList(null));

			AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();

			request.getSession(false).setAttribute("fornitori",
					anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO
							.getFornitoriATM()));

			request.getSession(false).setAttribute("dropdown_yes_no",
					dao.getYesNoForDropDownList(null));

			// Prepara la dropdown con la lista dei depositi
			AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom();
			request.getSession(false).setAttribute("depositomagatm",
					daoDepo.getDepositoForDropDownList(""));
			// caricamento della coppia (valore:etichetta) per la dropdown disposizione banca
			AtmMagAccDAOCustom magCustom = new AtmMagAccDAOCustom(getUtente());
			List<LabelValueBean> dropDispBanca = magCustom.getDropdownListDispBanca(false);
			request.getSession(false).setAttribute("disposizioneBanca", dropDispBanca);
		} catch (Exception e) {
			throw new InfrastructureException(
					"Impossibile caricare accessorio. " + e.getMessage());
		}
	}

	/**
	 * Aggiorna le date di consegna dell'attivita' di acquisto della richiesta
	 * collegata all'accessorio.
	 *
	 * @param record
	 */
	private void setAttivitaAcquisto(AtmMagAcc record){
		// Reads the date fields from the record, so both callers invoke it after the record has
		// been reloaded or refreshed.
		AtmRichieste ric = record.getAtmRichieste();
		AtmAttivitaBL bl = new AtmAttivitaBL();
		bl.setDateConsegnaAttAcq(ric,record.getAtmMagAccDtPrevista(), record.getAtmMagAccDtPianific(), record.getAtmMagAccRipianific());
	}

	/**
	 * This action offers no search; null is returned.
	 */
	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

}
