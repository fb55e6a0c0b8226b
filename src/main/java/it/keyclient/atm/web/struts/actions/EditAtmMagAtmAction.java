/*
 * Backs the create and edit pages for a warehouse ATM record (AtmMagAtm), keyed by matricola plus
 * resource code. predisponiAccedi loads an existing record or fills defaults for a new one, and
 * puts the record and the dropdown lists into the session. conferma saves changes to the record
 * held in session under "detail_atmMagAtm", either by switching its model (which changes the key)
 * or by applying the form. inserisci creates a record once the key is known to be free. Both save
 * paths commit through HibernateSessionFactory and then rebuild the session attributes the page
 * reads: accessories, deposit dropdown, histories and EPP link.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.bl.MagazzinoBL;
import it.keyclient.atm.bl.MagazzinoEppBL;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnDepositoDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmAccessorio;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmEppDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmStorDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagEppDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmModEppRisAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmSolRisAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AtmAnDeposito;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmEppId;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmMagEpp;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmMagAtmForm;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.StaleObjectStateException;

/**
 * Helpers such as getOperatore, getUtente, isAutorizzatoAbi, saveErrorsCustom and confirmOperation
 * are inherited, since none is declared here.
 */
@SuppressWarnings("deprecation")
public class EditAtmMagAtmAction extends DispatchActionCustom {

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		return null;

	}

	/**
	 * Saves edits to the record the session holds, not one rebuilt from request keys, so a detail
	 * page must have stored it first.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// Both success and handled errors return to "accedi" so the page reshows with its
		// messages. Only a missing session record switches the forward to "message", and the throw
		// right after still goes through the BusinessException handler.
		ActionForward fwd = mapping.findForward("accedi");

		try {
			AnPropserv prop = null;
			EditAtmMagAtmForm rForm = (EditAtmMagAtmForm) form;
			AtmMagAtmDAOCustom dao = new AtmMagAtmDAOCustom(null);
			AtmTermTestDAOCustom daoTt = new AtmTermTestDAOCustom();
			AtmTermTest tt = null;

			// The record was stored by predisponiAccedi, inserisci or an earlier conferma.
			AtmMagAtm atmMagAtm = (AtmMagAtm) request.getSession(false).getAttribute("detail_atmMagAtm");

			if (atmMagAtm == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Matricola inesistente");
			}
			
			GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
			// The only-processing flag is derived here from the record's ABI, while inserisci and
			// predisponiAccedi derive it from the operator's proponent code. It decides who may
			// change the model, whether the state check runs and whether leasing is forced to "N".
			boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null, atmMagAtm.getAtmMagAtmAbi(),
					getOperatore().getCodOperatore());

			if(StringUtil.isNotEmpty(atmMagAtm.getAtmMagAtmAbi()))
			{
				//controllo la banca
				isAutorizzatoAbi(atmMagAtm.getAtmMagAtmAbi(), true);
			}
			
			// The mere presence of newModello selects the model-change branch, and no other form
			// field is applied in that branch.
			if(request.getParameter("newModello")!=null)
			{
				// modifica del modello: la primary key cambia
				
				if(!isUtenteOnlyProcessing && new Acl().isUtenteBanca(getUtente())){
					// l'utente banca non può modificare il modello
					throw new BusinessException("Utente non autorizzato alla modifica della risorsa");
				}
				
				// The old key is kept for the log line and to reuse its matricola in the new key.
				AtmMagAtmId oldAtmMagAtmId = atmMagAtm.getId();

				String newCodModello = request.getParameter("newModello");
				dao.updateModello(atmMagAtm, newCodModello, getUtente());
				
				// The record is looked up again under the composite key made of the new model code
				// and the unchanged matricola, and the form is refilled from that row.
				atmMagAtm = dao.findById(new AtmMagAtmId(newCodModello, oldAtmMagAtmId.getAtmMagAtmMatr()));
				// rileggo la form dall'oggetto con la nuova primary key
				rForm.fromPojo(atmMagAtm);
				logger.info("Utente " + getCodOperatore() + " modifica modello record magazzino ATM; matricola = "
						+ rForm.getAtmMagAtmMatr() + ", vecchia risorsa = " + oldAtmMagAtmId.getAtmMagAtmCodRisorsa() +
						", nuova risorsa " + rForm.getAtmMagAtmCodRisorsa());
			}
			else
			{
				// modifica standard
				@SuppressWarnings("unused")
				String oldPropr = atmMagAtm.getAtmMagAtmFProprieta();

				// Form values are written onto the entity taken from the session before any check
				// runs.
				atmMagAtm = (AtmMagAtm) rForm.toPojo(atmMagAtm);
				
				// A record linked to a request also needs the request's ABI to be authorized,
				// besides the record's own ABI checked above.
				if(atmMagAtm.getAtmRichieste()!=null)
				{
					//bisogna controllare le abi
					isAutorizzatoAbi(atmMagAtm.getAtmRichieste().getId().getAtmRicAbi(), true);
				}
				

				atmMagAtm.setSiOperatore(getOperatore());
				atmMagAtm.setAtmMagAtmDtUltmod(Calendar.getInstance().getTime());

				MagazzinoBL magBl = new MagazzinoBL();
				// Accessories are read from the request only when the new state passes
				// isDispImpGuasto. The codes and matricole arrive as two parallel parameter
				// arrays.
				if(magBl.isDispImpGuasto(atmMagAtm.getAtmMagAtmStato()))
				{
					// recupero l'elenco accessori
					String[] elencoAcc = request.getParameterValues("accessoriAssociati");
					String[] elencoAccMatricola = request.getParameterValues("accessoriAssociatiMatricola");
					magBl.settaAccessoriAssociati(atmMagAtm, elencoAcc, elencoAccMatricola);
				}

				// TODO controllo su matricola EPP
				if(StringUtil.isNotEmpty(rForm.getAtmMagAtmMatrTastiera()))
				{
					// Only a non-empty EPP matricola is length-checked, so an empty one passes.
					if (rForm.getAtmMagAtmMatrTastiera().length() < Database.MIN_MATR_TAST_LENGTH)
						throw new BusinessException("La matricola EPP deve essere di almeno " + Integer.toString(Database.MIN_MATR_TAST_LENGTH) + " caratteri alfanumerici.");
				}
				
				// A failed state check throws a BusinessException before saveOrUpdate; the handler
				// below then rolls back and reports it.
				checkStatoMagOrdAtm(rForm, isUtenteOnlyProcessing);

				// se utente è del mercato, fisso il campo leasing su 'N' 
				if(isUtenteOnlyProcessing)
				{
					atmMagAtm.setAtmMagAtmLeasing("N");
				}

				dao.saveOrUpdate(atmMagAtm);
				// A modMatrTastiera of "S" marks the EPP matricola as changed. The current EPP
				// matricola is read before the update so updMatrEpp receives both the old and the
				// new value.
				if("S".equals(rForm.getModMatrTastiera()))
				{
					String matrEppNew = rForm.getAtmMagAtmMatrTastiera();
					String matrEppOld = new AtmMagAtmEppDAOCustom().getEppMatr(atmMagAtm);
					
					new AtmMagEppDAOCustom().updMatrEpp(atmMagAtm.getId().getAtmMagAtmMatr(), atmMagAtm.getAnRisorsa().getCodRisorsa(), matrEppNew, matrEppOld, getUtente().getOperatore().getCodOperatore());
				}

				logger.info("Utente " + getCodOperatore() + " modifica record magazzino ATM matricola = "
						+ rForm.getAtmMagAtmMatr() + ", risorsa " + rForm.getAtmMagAtmCodRisorsa());

				// The terminal record may be null when this matricola and resource have no
				// terminal; every later use checks for that.
				tt = new AtmTermTestDAOCustom().findByMatricola(atmMagAtm.getId().getAtmMagAtmMatr(), atmMagAtm
						.getAnRisorsa().getCodRisorsa());

				// When Auriga sync is enabled, the view gets the sync attribute and the terminal's
				// host-sync flag is reset to "N", so a later sync sees it as pending.
				if ("S".equals(rForm.getModMatrTastiera()) && AurigaWwsUtil.isAurigaSynchEnabled(getUtente().isAurigaWwsSynchTempDisabled(), getUtente()))
				{
					request.setAttribute("syncro_atm_mag_atm", true);
					if (tt != null)
						tt.setAtmTtSynchHost("N");
				}

				// The new EPP matricola is copied onto the terminal so both tables hold the same
				// value.
				if ("S".equals(rForm.getModMatrTastiera()) && tt != null)
				{
					tt.setAtmTtMatrTastiera(rForm.getAtmMagAtmMatrTastiera());
					daoTt.saveOrUpdate(tt);
				}

				// This runs before the commit on purpose: a state of "10" or "20" without deposit
				// 1 throws here, the commit is skipped and the catch rolls back.
				setDropdownDeposito(atmMagAtm, request.getSession(false));

				// forzo la dao a flushare le modifiche sul db
				HibernateSessionFactory.getSession().flush();
				// e poi committo la transazione
				HibernateSessionFactory.commitTransaction();

				// Refreshing after the commit reloads the stored values before the form is
				// refilled from the entity.
				dao.refresh(atmMagAtm);
				if (tt != null)
					daoTt.refresh(tt);
				
				((EditAtmMagAtmForm) form).fromPojo(atmMagAtm);
			}

			// The stored entity is the one the next conferma edits; after a model change it is the
			// row re-read under the new key.
			request.getSession(false).setAttribute("detail_atmMagAtm", atmMagAtm);
			retrieveAccessoriAndSaveInSession(atmMagAtm, request);

			// In the model-change branch this is the only deposit-dropdown refresh, while the
			// standard branch has already run it once before committing.
			setDropdownDeposito(atmMagAtm, request.getSession(false));
			setStorici(atmMagAtm, request.getSession(false));
			AtmMagEpp magEpp = new AtmMagEppDAOCustom().getAtmMagEpp(atmMagAtm);
			// The EPP id is stored as a string for the page's link to the EPP detail.
			if (magEpp != null)
				request.getSession(false).setAttribute("link_detail_atmMagEpp", magEpp.getAtmMagEppId().toString());
			
			EditAtmMagAtmForm editForm = (EditAtmMagAtmForm) form;
			// When the planning popup was used, the request's purchase activity gets the record's
			// expected, planned and replanning dates.
			if (editForm.getPopupDatePianific()) {
				setAttivitaAcquisto(atmMagAtm);
			}

			confirmOperation(request);

		} catch (StaleObjectStateException se) {
			// Optimistic-lock conflicts are handed to handleConcurrencyException instead of the
			// rollback-and-message path below.
			handleConcurrencyException(request, se);
		} catch (BusinessException be) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Matricola non salvata. " + be.getMessage());
			saveErrorsCustom(request, "Matricola non salvata. " + be.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Matricola non salvata. " + e.getMessage() + " "
					+ AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Matricola non salvata. " + e.getMessage());
		}
		return fwd;
	}

	/**
	 * Creates a new record from the form, committing it and any EPP matricola in one transaction.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		try {

			EditAtmMagAtmForm rForm = (EditAtmMagAtmForm) form;

			AtmMagAtmDAOCustom dao = new AtmMagAtmDAOCustom(null);
			AtmMagAtmId atmMagAtmId = new AtmMagAtmId();
			atmMagAtmId.setAtmMagAtmMatr(rForm.getAtmMagAtmMatr());
			atmMagAtmId.setAtmMagAtmCodRisorsa(rForm.getAtmMagAtmCodRisorsa());
			// The lookup checks that the key is free. A duplicate throws a plain Exception, so the
			// generic handler reports it with the "non creata:" prefix.
			AtmMagAtm atmMagAtm = dao.findById(atmMagAtmId);
			if (atmMagAtm != null) {
				throw new Exception("Matricola con questa risorsa gia' esistente");
			}

			AtmMagAtm atmMagAtmNew = new AtmMagAtm();
			// toPojo(null) builds a new entity from the form values alone.
			atmMagAtmNew = (AtmMagAtm) rForm.toPojo(null);

			if(StringUtil.isNotEmpty(atmMagAtmNew.getAtmMagAtmAbi()))
			{
				//controllo la banca
				isAutorizzatoAbi(atmMagAtmNew.getAtmMagAtmAbi(), true);
			}
			
			Calendar calendar = Calendar.getInstance();
			atmMagAtmNew.setAtmMagAtmDtIns(calendar.getTime());
			atmMagAtmNew.setSiOperatore(getOperatore());

			GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
			// The record is new, so the only-processing flag comes from the operator's proponent
			// code rather than from an ABI on the record.
			boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null, getOperatore().getCodProponente(),
					getOperatore().getCodOperatore());
			
			checkStatoMagOrdAtm(rForm, isUtenteOnlyProcessing);
			
			// se utente è del mercato, fisso il campo leasing su 'N' 
			if(isUtenteOnlyProcessing)
			{
				atmMagAtmNew.setAtmMagAtmLeasing("N");
			}
			
			// The transaction opens only after every validation, so failures before it leave
			// nothing written, and the catch still calls rollbackTransaction.
			HibernateSessionFactory.beginTransaction();
			dao.save(atmMagAtmNew);
			
			// Flushing and then refreshing reloads the stored row, including the anRisorsa
			// association that updMatrEpp reads next.
			HibernateSessionFactory.getSession().flush();
			
			dao.refresh(atmMagAtmNew);

			if("S".equals(rForm.getModMatrTastiera()))
			{
				String matrEppNew = rForm.getAtmMagAtmMatrTastiera();
				
				// The old EPP matricola passed is an empty string because a new record has none.
				new AtmMagEppDAOCustom().updMatrEpp(atmMagAtmNew.getId().getAtmMagAtmMatr(), atmMagAtmNew.getAnRisorsa().getCodRisorsa(), matrEppNew, "", getUtente().getOperatore().getCodOperatore());
			}
			
			HibernateSessionFactory.commitTransaction();

			request.getSession(false).setAttribute("detail_atmMagAtm", atmMagAtmNew);
			// Unlike conferma, inserisci sets the sync attribute whenever the EPP matricola
			// changed, without consulting the Auriga setting.
			if("S".equals(rForm.getModMatrTastiera()))
			{
				request.setAttribute("syncro_atm_mag_atm", true);
			}
			confirmOperation(request);

			
			logger.info("Utente " + getCodOperatore() + " crea matricola " + rForm.getAtmMagAtmMatr()
					+ " con codice risorsa " + rForm.getAtmMagAtmCodRisorsa());

			((EditAtmMagAtmForm) form).fromPojo(atmMagAtmNew);
			setDropdownDeposito(atmMagAtmNew, request.getSession(false));
			setStorici(atmMagAtmNew, request.getSession(false));
			AtmMagEpp magEpp = new AtmMagEppDAOCustom().getAtmMagEpp(atmMagAtmNew);
			if (magEpp != null)
				request.getSession(false).setAttribute("link_detail_atmMagEpp", magEpp.getAtmMagEppId().toString());

			EditAtmMagAtmForm editForm = (EditAtmMagAtmForm) form;
			if (editForm.getPopupDatePianific()) {
				setAttivitaAcquisto(atmMagAtmNew);
			}

		} catch (BusinessException be) {
			HibernateSessionFactory.rollbackTransaction();
			logger.warn(getCodOperatore() + " Matricola del magazzino non creata. " + be.getMessage());
			saveErrorsCustom(request, "Matricola del magazzino non creata. " + be.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Matricola del magazzino non creata. " + e.getMessage() + " "
					+ AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Matricola del magazzino non creata: " + e.getMessage());
		}
		return fwd;
	}

	/**
	 * Validates the form's state against the terminal's state through
	 * AtmMagAtmDAOCustom.checkStatoMagOrd. The strict check is turned off only for an
	 * only-processing user when the ATM_OP_CHECK_STATO setting is not "S". For example, an
	 * only-processing user with the setting "N" gets checkStato=false, while any other user always
	 * gets true.
	 */
	private void checkStatoMagOrdAtm(EditAtmMagAtmForm rForm, boolean isUtenteOnlyProcessing) throws BusinessException 
	{
		boolean checkStato=true;
		
		if(isUtenteOnlyProcessing && !ConfigTable.get("ATM_OP_CHECK_STATO").equals("S"))
			checkStato=false;
		
		// The terminal is found with the form's matricola and resource. When there is none, a null
		// terminal state is passed, and the presence of a dismissal date is passed as a boolean.
		AtmTermTest atmTermTest = new AtmTermTestDAOCustom().findByMatricola(
				rForm.getAtmMagAtmMatr(), 
				rForm.getAtmMagAtmCodRisorsa());

		//recupero in modalita' update lo stato del modulo da controllare
		if(atmTermTest==null)
		{
			AtmMagAtmDAOCustom.checkStatoMagOrd( rForm.getAtmMagAtmStato(),  StringUtil.isNotEmpty(rForm.getAtmMagAtmDataDismiss()) , null, checkStato, true);
		}
		else
		{
			AtmMagAtmDAOCustom.checkStatoMagOrd( rForm.getAtmMagAtmStato(),  StringUtil.isNotEmpty(rForm.getAtmMagAtmDataDismiss()) , atmTermTest.getAtmTtFStato(), checkStato, true);
		}
	}
	
	/**
	 * Prepares the edit page when both matricola and risorsa parameters are present, and the
	 * insert page otherwise. Any failure is rewrapped as an InfrastructureException prefixed
	 * "Impossibile caricare matricola.".
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException 
	{
		try 
		{
			// Resetting first keeps values from an earlier page out of the form.
			form.reset(mapping, request);
			
			GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();
			boolean isUtenteOnlyProcessing = gestCodHostBl.isOnlyProcessing(null, getOperatore().getCodProponente(),
					getOperatore().getCodOperatore());
			
			// The EPP-origin parameters are passed on as request attributes only when both are
			// present.
			if (request.getParameter("fromMagEpp") != null && request.getParameter("eppId") != null) {
				request.setAttribute("fromMagEpp", request.getParameter("fromMagEpp"));
				request.setAttribute("eppId", request.getParameter("eppId"));
			}
			
			AtmMagAtm atmMagAtm = null;
			AtmMagAtmDAOCustom dao = new AtmMagAtmDAOCustom(null);
			// edit
			if (AtmUtil.getParameter(request, "matricola") != null && AtmUtil.getParameter(request, "risorsa") != null) 
			{
				AtmMagAtmId atmMagAtmId = new AtmMagAtmId();
				atmMagAtmId.setAtmMagAtmMatr(AtmUtil.getParameter(request, "matricola"));
				atmMagAtmId.setAtmMagAtmCodRisorsa(AtmUtil.getParameter(request, "risorsa"));
				atmMagAtm = dao.findById(atmMagAtmId);

				if (atmMagAtm == null) {
					// Thrown inside the try, so the catch below rewraps it with the load-failure
					// prefix.
					throw new InfrastructureException("Matricola inesistente");
				}
				if(StringUtil.isNotEmpty(atmMagAtm.getAtmMagAtmAbi()))
				{
					//controllo la banca
					isAutorizzatoAbi(atmMagAtm.getAtmMagAtmAbi(), true);
				}

				((EditAtmMagAtmForm) form).fromPojo(atmMagAtm);
				// The session copy is what conferma later edits.
				request.getSession(false).setAttribute("detail_atmMagAtm", atmMagAtm);

				retrieveAccessoriAndSaveInSession(atmMagAtm, request);
				
				setStorici(atmMagAtm, request.getSession(false));
				AtmMagEpp magEpp = new AtmMagEppDAOCustom().getAtmMagEpp(atmMagAtm);
				if (magEpp != null)
					request.getSession(false).setAttribute("link_detail_atmMagEpp", magEpp.getAtmMagEppId().toString());
			}
			// insert
			else 
			{
				((EditAtmMagAtmForm) form).setAtmMagAtmStato("00");
				// New records default to state "00", leasing "N" and today's acquisition date.
				// Ownership is "B" for only-processing users and "K" otherwise.
				if(isUtenteOnlyProcessing)
				{
					((EditAtmMagAtmForm) form).setAtmMagAtmFProprieta("B");
				}
				else
				{
					((EditAtmMagAtmForm) form).setAtmMagAtmFProprieta("K");
				}
				((EditAtmMagAtmForm) form).setAtmMagAtmLeasing("N");
				Date now=Calendar.getInstance().getTime();
				// The date is formatted with AppConfig.FORMATO_DATA because the form holds dates
				// as strings.
				SimpleDateFormat fmt= new SimpleDateFormat(AppConfig.FORMATO_DATA);
				((EditAtmMagAtmForm) form).setAtmMagAtmDataAcquisto(fmt.format(now));
			}

			// The dropdown lists are stored in the session in both edit and insert mode.
			request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList(null));
			request.getSession(false).setAttribute("statomagatm",
					dao.getStatoMatrForDropDownList(null));
			request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null));
			
			AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
			request.getSession(false).setAttribute("fornitori", anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO.getFornitoriATM()));
			
			AtmSolRisAbiDAOCustom livSicDao = new AtmSolRisAbiDAOCustom();
			request.getSession(false).setAttribute("livSic",	livSicDao.getLivSicForDropDownList(""));

			// In insert mode the record is null, so the general deposit list is always loaded.
			setDropdownDeposito(atmMagAtm, request.getSession(false));

			// This DAO is built with the current user, unlike the one above, which is built with
			// null.
			AtmMagAtmDAOCustom magCustom = new AtmMagAtmDAOCustom(getUtente());
			List<LabelValueBean> dropDispBanca = magCustom.getDropdownListDispBanca(false);
			request.getSession(false).setAttribute("disposizioneBanca", dropDispBanca);
		} catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare matricola. " + e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException {

		return null;
	}	

	/**
	 * Rebuilds the accessory list from the record's two stored strings: comma-separated codes, and
	 * pipe-separated matricole paired with the codes by position. For example, codes "A1, B2" with
	 * matricole "111|" give A1→"111" and B2→"", because String.split drops trailing empty strings
	 * and missing positions fall back to "".
	 */
	private void retrieveAccessoriAndSaveInSession(AtmMagAtm mag, HttpServletRequest request) throws BusinessException {

		List<AtmMagAtmAccessorio> listaAccessoriMagazzino=null;
		
		// A null record leaves any earlier session list untouched.
		if(mag==null)
			return;
		
		AtmTaAccessorioDAOCustom accDAO = new AtmTaAccessorioDAOCustom();
		// An empty code string stores null as the session attribute.
		if(StringUtil.isNotEmpty(mag.getAtmMagAtmAccessori())){

			listaAccessoriMagazzino = new ArrayList<AtmMagAtmAccessorio>();
			String rigaAccessori = mag.getAtmMagAtmAccessori();
			String rigaAccessoriMatr = mag.getAtmMagAtmAccessoriMatr();
			String [] elencoAccessori = rigaAccessori.split(",");
			String [] elencoAccessoriMatr = null;
			if (rigaAccessoriMatr!=null)
				elencoAccessoriMatr = rigaAccessoriMatr.split(Pattern.quote("|"));

			if(elencoAccessori != null)
			{
				int accCounter = 0;
				for(String acc : elencoAccessori)
				{
					// per ogni accessorio, recupero il singolo
					AtmTaAccessorio singoloAcc = accDAO.findById(acc.trim());
					if(singoloAcc==null)
					{
						// One unknown code aborts the whole list, and no session attribute is set.
						throw new BusinessException("Impossibile risalire al modello accessorio con codice " + acc);
					}

					// per ogni accessorio, ci devo impostare la relativa matricola che si trova nell'altro vettore
					AtmMagAtmAccessorio singoloAccMag = new AtmMagAtmAccessorio(singoloAcc);
					if (   elencoAccessoriMatr != null && 
							elencoAccessoriMatr.length > accCounter
						)
						singoloAccMag.setMatricola(elencoAccessoriMatr[accCounter]);
					else
						singoloAccMag.setMatricola("");

					listaAccessoriMagazzino.add(singoloAccMag);

					accCounter ++;
				}
			}
		}

		request.getSession(false).setAttribute("atm_mag_atm_accessori", listaAccessoriMagazzino);
	}

	/**
	 * Chooses the deposit dropdown from the record's state. States "10" and "20" require deposit
	 * id 1 and get the bank-location list; every other state, and a null record, gets the general
	 * deposit list. For example, state "20" with deposit 3 throws.
	 */
	private void setDropdownDeposito(AtmMagAtm atmMagAtm, HttpSession session) throws Exception {
		boolean showUbiBanca = false;
		String statoAtm = "";
		AtmAnDepositoDAOCustom daoDepo = new AtmAnDepositoDAOCustom(getUtente());
		AtmAnDeposito depo = null;
		if (atmMagAtm != null) {
			statoAtm = atmMagAtm.getAtmMagAtmStato();
			showUbiBanca = (statoAtm.equals("20") || statoAtm.equals("10"));
		}
		if (showUbiBanca) {
			depo = atmMagAtm.getAtmAnDepositoByAtmMagAtmDeposito();
			if (depo == null || depo.getAtmDepId() != Long.parseLong("1")) {
				throw new Exception("Deposito non valorizzato a ubicazione banca con lo stato installato/posizionato");
			} else {
				session.setAttribute("depositomagatm", daoDepo.getUbiBancaForDropDownList(null));
			}
		} else {
			session.setAttribute("depositomagatm", daoDepo.getDepositoDropDownList("", false));
		}
	}

	/**
	 * Links the ATM to the EPP with the given matricola, using the EPP model tied to the ATM's
	 * current resource. It creates the EPP if none exists and closes the ATM's other open links.
	 * An empty matricola closes every open EPP link of the ATM instead.
	 */
	private void gestioneEpp(AtmMagAtm atmMagAtmNew, String matrEpp, Utente utente) throws Exception
	{
		try
		{
			if(StringUtil.isNotEmpty(matrEpp))
			{
				AtmModEppRisAtmDAOCustom daoRisAtm = new AtmModEppRisAtmDAOCustom();
				AtmMagAtmEppDAOCustom magAtmEppDao = new AtmMagAtmEppDAOCustom();
				AtmMagEppDAOCustom magEppDao = new AtmMagEppDAOCustom();
				
				AtmModEppRisAtm eppRis = null;

				// passo1. verifico se l'associazione eppris è presente:
				// basandomi sull'accoppiamento risorsa atm - modello eppris possono esserci piú modelli epp abbinati alla coppia
				try
				{
					// Only the first model found is used. Any failure, including an empty result
					// list, becomes the "no EPP model" message.
					eppRis = daoRisAtm.findByRisorsaAttuale(atmMagAtmNew.getAnRisorsa()).get(0);
				}
				catch(Exception exc)
				{
					throw new Exception("Nessun modello EPP associato alla risorsa ATM corrente");
				}

				AtmModEpp modEpp = eppRis.getAtmModEpp();
				
				// passo2. vado a reperire l'EPP per quella matricola e per quel modello
				AtmMagEpp magEpp = null;
				
				List<AtmMagEpp> atmMagEppList = magEppDao.findByMatrEppModello(matrEpp, modEpp);

				// Exactly one match reuses the EPP, none creates one, and more than one is an
				// error.
				if (atmMagEppList.size() > 1) {
					throw new Exception("Sono presenti piu' EPP con questa matricola e con il modello "
							+ modEpp.getAtmModeppDesc());
				}
				
				if (atmMagEppList.size() ==  0)
				{
					// nessun epp trovato: ne creo uno nuovo
					magEpp = new AtmMagEpp();
					magEpp.setAtmMagEppMatricola(matrEpp);
					magEpp.setAtmModEpp(modEpp);
					magEpp.setAtmMagEppDtIns(new Date());
				}
				else
				{
					magEpp = atmMagEppList.get(0);

					new MagazzinoEppBL();

					if (magEpp.getAtmMagAtmEpps() != null) {
						Set<AtmMagAtmEpp> atmMagAtmEppList = magEpp.getAtmMagAtmEpps();
						// se questo epp è in inventario con quella matricola, 
						// ce n'è al max uno associato attivo.

						for(AtmMagAtmEpp tmp : atmMagAtmEppList)
						{
							// The loop throws only for an open link whose matricola and resource
							// both differ from this ATM. An open link sharing just one of them,
							// say the same matricola on another resource, does not throw.
							if (	tmp.getAtmMagAtmEppEndDate() == null &&			// attivo
									!tmp.getAtmMagAtm().getId().getAtmMagAtmMatr().equals(atmMagAtmNew.getId().getAtmMagAtmMatr()) &&		// non associato alla stessa matricola
									!tmp.getAtmMagAtm().getId().getAtmMagAtmCodRisorsa().equals(atmMagAtmNew.getId().getAtmMagAtmCodRisorsa())) {
																																					// né alla stessa risorsa
								throw new Exception(	"La matricola EPP inserita risulta gia' assegnata all' atm con matricola ' || " +
														"v_old_abbinamento.atm_mag_atm_epp_matr");
							}
						}
					}
					magEpp.setAtmMagEppDtUltmod(new Date());
				}

				// The PTS value always comes from the model–resource association, for new and
				// reused EPPs alike.
				magEpp.setAtmMagEppPts(eppRis.getAtmModepprisPts());
				magEpp.setSiOperatore(utente.getOperatore());
				magEppDao.saveOrUpdate(magEpp);
				
				// Flushing and refreshing make the EPP's id available before it is used in the
				// link key below.
				HibernateSessionFactory.getSession().flush();
				
				magEppDao.refresh(magEpp);

				// passo3. prima di abbinare il nuovo in relazione al modello e la matricola,
				// chiudo le relazioni atmmagatmepp differenti dalla corrente
				endRelationshipAtmEpp(atmMagAtmNew, magEpp, utente);
				
				AtmMagAtmEppId magAtmEppId = new AtmMagAtmEppId();
				magAtmEppId.setAtmMagAtmEppIdepp(magEpp.getAtmMagEppId());
				magAtmEppId.setAtmMagAtmEppRis(atmMagAtmNew.getId().getAtmMagAtmCodRisorsa());
				magAtmEppId.setAtmMagAtmEppMatr(atmMagAtmNew.getId().getAtmMagAtmMatr());
				
				AtmMagAtmEpp magAtmEpp = magAtmEppDao.findById(magAtmEppId);
				
				// An existing link is reopened by clearing its end date, while a new one gets
				// start and insert dates.
				if(magAtmEpp == null)
				{
					magAtmEpp = new AtmMagAtmEpp();
					magAtmEpp.setId(magAtmEppId);
					magAtmEpp.setAtmMagAtm(atmMagAtmNew);
					magAtmEpp.setAtmMagEpp(magEpp);
					magAtmEpp.setAtmMagAtmEppInitDate(new Date());
					magAtmEpp.setAtmMagAtmEppDtIns(new Date());
				}
				else
				{
					magAtmEpp.setAtmMagAtmEppEndDate(null);
					magAtmEpp.setAtmMagAtmEppDtUltmod(new Date());
				}
				magAtmEpp.setSiOperatore(utente.getOperatore());
				
				magAtmEppDao.saveOrUpdate(magAtmEpp);
			}
			else
			{
				// la matricola inserita è vuota, quindi devono essere chiuse tutte le associazioni epp attive
				// (impostando l'end date dell'associazione)
				endRelationshipAtmEpp(atmMagAtmNew, null, utente);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
	}

	/**
	 * Closes the ATM's open EPP links by setting end date, last-change date and operator. When
	 * magEpp is given, its own link is kept open; when it is null, every open link is closed. All
	 * closed links share one timestamp.
	 */
	private void endRelationshipAtmEpp(AtmMagAtm atmMagAtmNew, AtmMagEpp magEpp, Utente utente) throws Exception
	{
		AtmMagAtmEppDAOCustom magAtmEppDao = new AtmMagAtmEppDAOCustom();
		// cerco le associazioni atm_mag_atm_epp non ancora chiuse
		List<AtmMagAtmEpp> atmMagAtmEppOldList = magAtmEppDao.findByMagAtmNotEnded(atmMagAtmNew);
		if(atmMagAtmEppOldList.size() > 0)
		{
			Date now = new Date();
			for(AtmMagAtmEpp tmp : atmMagAtmEppOldList)
			{
				// per tutti i vecchi abbinamenti, escluso l'abbinameto attuale,
				// imposto l'end date.
				if ( 	magEpp == null ||
						!tmp.getAtmMagEpp().getAtmMagEppId().equals(magEpp.getAtmMagEppId()))
				{
					tmp.setAtmMagAtmEppEndDate(now);
					tmp.setAtmMagAtmEppDtUltmod(now);
					tmp.setSiOperatore(utente.getOperatore());
					magAtmEppDao.saveOrUpdate(tmp);
				}
			}
		}
	}
	
	/**
	 * Puts the state, ownership and deposit history and the ATM–EPP link history into the session
	 * for the detail page.
	 */
	private void setStorici(AtmMagAtm atmMagAtm, HttpSession session) throws Exception{

		// storico di stato/proprietà/deposito
		AtmMagAtmStorDAOCustom atmStorDao = new AtmMagAtmStorDAOCustom();
		session.setAttribute("detail_Stor_atmMagAtm", atmStorDao.findByAtmMagAtm(atmMagAtm));

		// storico di abbinamento tra atm ed epp
		AtmMagAtmEppDAOCustom magAtmEppDao = new AtmMagAtmEppDAOCustom();
		session.setAttribute("detail_Stor_atmMagAtmEpp", magAtmEppDao.findByAtmMagAtm(atmMagAtm));
	}
	
	/**
	 * Passes the linked request and the record's expected, planned and replanning dates to
	 * AtmAttivitaBL to set the purchase activity's delivery dates.
	 */
	private void setAttivitaAcquisto(AtmMagAtm record) {
		
		AtmRichieste ric = record.getAtmRichieste();
		AtmAttivitaBL bl = new AtmAttivitaBL();
		bl.setDateConsegnaAttAcq(ric, record.getAtmMagAtmDtPrevista(),
				record.getAtmMagAtmDtPianific(), 
				record.getAtmMagAtmRipianific());
	}
	
}
