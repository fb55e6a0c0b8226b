/*
 * Loads an assistance order for its verbale (report) screen and completes it, through the dispatch
 * methods predisponiAccedi and evadiOrdine. predisponiAccedi reads the order from the param_id
 * request parameter, checks the ABI of its terminal, fills the form and puts the order and the
 * dropdown lists in the session. evadiOrdine reads the order number from the form, applies the
 * verbale fields, runs the permission, date and business checks, sets state "40" and saves
 * everything in one transaction. The mail checks run only after the commit. Both methods keep
 * detail_atmOrdAss current, clear cod_evas_ordass and report errors through saveErrorsCustom
 * instead of throwing them.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.DateBl;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnPrestazioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmPrefattureFornitoriDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmWwsLogDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenzaDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmOrdAssVerbaleForm;
import it.keyclient.atm.wws.AurigaWwsConnectionManager;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.ListinoException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmOrdAssVerbaleAction extends DispatchActionCustom {

	/**
	 * Returns nothing. Any exception in the try is logged and stored as a page error, so the page
	 * still renders. Examples are a missing or non-numeric param_id, an unknown order, the ABI
	 * check or the form copy.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		EditAtmOrdAssVerbaleForm f = (EditAtmOrdAssVerbaleForm) form;
		
		try {

			if (StringUtil.isEmpty(request.getParameter("param_id")))
				throw new BusinessException("Ordine Assistenza inesistente.");

			AtmOrdineAssistenzaDAO ordAssDAO = new AtmOrdineAssistenzaDAO();
			AtmOrdineAssistenza pojo = ordAssDAO
					.findById(Long.valueOf(Long.parseLong(request.getParameter("param_id"))));
			if (pojo == null)
				throw new BusinessException("Ordine Assistenza inesistente.");

			// Authorization uses the ABI of the order's terminal and runs before anything is
			// written to the session or the form.
			this.isAutorizzatoAbi(pojo.getAtmTermTest().getId().getAtmTtAbi(), true);
			
			
			// Removes cod_evas_ordass so no value from an earlier visit stays in the session.
			// evadiOrdine removes it again after a completion.
			request.getSession().removeAttribute("cod_evas_ordass");
			
			// A failure while copying the order into the form becomes a generic BusinessException,
			// and the outer catch turns it into the page error.
			try {
				f.fromPojo(pojo);
			}
			catch (Exception e) {
				throw new BusinessException("Errore nel recupero ordine assistenza.");
			}
			request.getSession(false).setAttribute("detail_atmOrdAss", pojo);

			// An order with no accessory code gets target "S" and an order with one gets "N". The
			// value is passed to the service (prestazioni) dropdown query.
			String atmTarget = (pojo.getCodAccessorio() == null ? "S" : "N");
			
			prepareAndSaveDropdownList(request, atmTarget, pojo, f);
		}
		catch (Exception e) {
			logger.error(this.getCodOperatore() + 
					" Errore nel recupero ordine assistenza. " + e.getMessage());
			this.saveErrorsCustom(request, "Impossibile caricare l'ordine assistenza. " + e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws InfrastructureException, BusinessException {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	
	/**
	 * Completes the order. All writes share one transaction, committed only after every check
	 * passes. Any exception before the commit rolls it back and stays on the "accedi" forward, unless the order was
	 * missing, which switches to "message".
	 */
	public ActionForward evadiOrdine(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	throws BusinessException, IllegalAccessException, InvocationTargetException {
		logger.info("evadiOrdine");
		// Defaults to the accedi forward. Only a missing order number or an unknown order switches
		// it to message, before the throw, so the catch keeps the switch.
		ActionForward fwd = mapping.findForward("accedi");
		EditAtmOrdAssVerbaleForm f = (EditAtmOrdAssVerbaleForm) form;
		AtmOrdineAssistenzaDAO dao = new AtmOrdineAssistenzaDAO();
		AtmOrdineAssistenzaDAOCustom daoCustom = new AtmOrdineAssistenzaDAOCustom(null, null);

		DateBl dateBl = new DateBl();
		// Captured once at the start and passed to elaboraBlocchiPerEvasione as the effective time
		// of the operation.
		Date dataEffettivaOperazione = new Date();
		
		
		try {
			Calendar cal = Calendar.getInstance();
			
			if (StringUtil.isEmpty(f.getNumeroOrdineForm())) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Ordine Assistenza inesistente");
			}

			String id = f.getNumeroOrdineForm();
			// A non-numeric number throws NumberFormatException. The last catch handles it, shows
			// the generic error and stays on accedi.
			AtmOrdineAssistenza ordAss = dao.findById(Long
					.parseLong(id));

			if (ordAss == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Ordine Assistenza inesistente");
			}
			
			this.isAutorizzatoAbi(ordAss.getAtmTermTest().getId().getAtmTtAbi(), true);

			if (!new AtmOrdineAssistenzaBL().canModAssistenza(this.getUtente(), ordAss))
				throw new BusinessException("Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");

			AtmOrdineAssistenza ordAssOld = new AtmOrdineAssistenza();
			// Shallow snapshot of the order before the form values are applied.
			// validaOrdinePreEvasione compares it with the changed order.
			BeanUtils.copyProperties(ordAssOld, ordAss);

			ordAss = (AtmOrdineAssistenza) f.toPojoSetVerbale(ordAss);

			logger.info("-->"+ConfigTable.get("ATM_PFL_BANC_NO_EVAS") + ordAss.getAtmFCompServ());
			// The profile test is a substring search in the configured string. With a configured
			// value "12,34", profile code "34" is found. A matching profile cannot complete an
			// order whose work type targets the ATM and whose service component flag is "S".
			if(ConfigTable.get("ATM_PFL_BANC_NO_EVAS").indexOf(this.getUtente().getOperatore().getSiProfilo().getCodProfilo().toString()) >= 0
					&& ordAss.getTaTipoLavoro().getAtmTarget().equals("S") && ordAss.getAtmFCompServ().equals("S"))
				throw new BusinessException("Il profilo della tua utenza non consente di evadere");
			

			// The end date is replaced by whatever validaDataEvasione returns for the end date and
			// the send date.
			ordAss.setDtFine(dateBl.validaDataEvasione(ordAss.getDtFine(), ordAss.getDtInvio()));

			AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
			ordAssBL.eseguiSostituzioniMatricola(ordAss, this.getUtente());
			
			ordAss.setSiOperatoreByCodOperMod(this.getUtente().getOperatore());
			
			ordAssBL.calcolaOreEvasione(daoCustom, ordAss);

			// The state is set to "40" before validation, so validaOrdinePreEvasione sees the
			// completed state. The same value is read back after the commit to decide on the
			// completion mail.
			ordAss.setStatoOrdine("40");

			if (!daoCustom.validaOrdinePreEvasione(ordAssOld, ordAss))
				throw new BusinessException("Non e' consentita l'evasione dell'ordine assistenza indicato.");

			TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
			TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
			
			// An accessory order uses the COMP_SERV_PREF_ACC component and any other order uses
			// COMP_SERV_PREF_ATM. Its short description is turned into a component code. A
			// pre-invoice is inserted only when that component is an erogata service for the
			// terminal's ABI, solution code and ownership flag.
			String compServ = "";
			if (ordAss.getCodAccessorio() != null) {
				compServ = ConfigTable.get("COMP_SERV_PREF_ACC");
			}
			else {
				compServ = ConfigTable.get("COMP_SERV_PREF_ATM");
			}
			
			long codComponente = compErogDAO.findByDescBreve(compServ);
			
			if (compBancaDAO.isComponenteServizioErogata(codComponente,
					ordAss.getAtmTermTest().getId().getAtmTtAbi(), 
					ordAss.getAtmTermTest().getAnSolris().getCodSol(), 
					ordAss.getAtmTermTest().getAtmTtFProprieta()) ) {
				AtmPrefattureFornitoriDAOCustom prefDAO = new AtmPrefattureFornitoriDAOCustom();
				boolean isInserito = prefDAO.insertPrefatturaOrdineAssistenza(ordAss, this.getUtente());
				// A failed insert aborts the completion, and the catch rolls back all changes made
				// so far.
				if (!isInserito)
					throw new BusinessException("Non e' stato possibile inserire la prefattura associata all'ordine.");
			}
			
			// Both sync flags are reset to "N" for every completion.
			ordAss.setfEvasoSuWws("N");
			ordAss.setfEvasoDaAtm("N");

			ordAssBL.elaboraBlocchiPerEvasione(ordAss, getUtente(), 
					dataEffettivaOperazione);
			
			// The terminal is saved along with the order, in the same transaction.
			dao.saveOrUpdate(ordAss.getAtmTermTest());

			dao.saveOrUpdate(ordAss);

			// Commit point. The refresh and mail steps below catch their own exceptions and only
			// log them.
			HibernateSessionFactory.commitTransaction();

			try {
				// Reloads the order from the database so the session copy and the form show the
				// stored values. confirmOperation runs only if this whole block succeeds.
				dao.refresh(ordAss);
				request.getSession(false).setAttribute("detail_atmOrdAss", ordAss);

				f.fromPojo(ordAss);

				confirmOperation(request);
			}
			catch (Exception exc) {
				logger.fatal("Evasione salvata, impossibile aggiornare i dati dell'ordine assistenza. ", exc);
			}
			
			// Reads the order again and sends the completion mail only if its stored state is
			// still "40".
			if (dao.findById(ordAss.getNumOrdine()).getStatoOrdine().equals("40")) {
				logger.info("Assistenza evasa...mi preparo all'invio delle email");
				try {
					ordAssBL.checkAndSendMailDopoEvasione(ordAss);
				}catch (Exception exc) {
					logger.fatal("Impossibile valutare se inviare mail per assistenza evasa. ", exc);
				}
			}
			else {
				logger.info("Assistenza non evasa, nessun invio di mail di evasione assistenza");
			}

			try {
				// The hardening check runs whatever the stored state is.
				ordAssBL.checkAndSendMailHardeningForChiusura(ordAss);
			}
			catch (Exception exc) {
				logger.fatal("Impossibile valutare se inviare mail per hardening attivo. ", exc);
			}



			// These session markers are set only when no exception has left the try.
			request.getSession(false).setAttribute("checkStatoAtmHost", "S");
			request.getSession(false).setAttribute("numOrdAssCheckStatoAtm", ordAss.getNumOrdine().toString());
			
			
			request.getSession().removeAttribute("cod_evas_ordass");
		}
		catch (ListinoException exc) {
			// A ListinoException or a BusinessException shows its own message to the user. Any
			// other exception shows the generic text, but all three roll back the same way.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + 
					" Modifica alla tabella Atm_Ordine_Assistenza non salvata. " + 
					"Evasione ordine non avvenuta. " + exc.getMessage() + " " + AtmUtil.stack2string(exc));
			logger.debug(exc);
			saveErrorsCustom(request, 
			"Modifica all'ordine di assistenza non salvata. " +
			" Evasione ordine non avvenuta. " + exc.getMessage());
		}
		catch (BusinessException exc) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + 
					" Modifica alla tabella Atm_Ordine_Assistenza non salvata. " + 
					"Evasione ordine non avvenuta. " + exc.getMessage() + " " + AtmUtil.stack2string(exc));
			logger.debug(exc);
			saveErrorsCustom(request, 
			"Modifica all'ordine di assistenza non salvata. " +
			" Evasione ordine non avvenuta. " + exc.getMessage());
		}
		catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + 
					" Modifica alla tabella Atm_Ordine_Assistenza non salvata. " + 
					"Evasione ordine non avvenuta. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, 
			"Modifica all'ordine di assistenza non salvata. " +
			" Evasione ordine non avvenuta: errore generico.");
		}

		return fwd;
	}
	
	/**
	 * Stores the pag/nopag list, the services for the given target, two yes/no lists, the standard
	 * SLAs and the closing origins in the session. It relies on an existing session because it
	 * uses getSession(false).
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request, String atmTarget, AtmOrdineAssistenza pojo, EditAtmOrdAssVerbaleForm f) throws InfrastructureException {
		AtmMagAtmDAOCustom dao = new AtmMagAtmDAOCustom(null);
		AnPrestazioneDAOCustom daoPrest = new AnPrestazioneDAOCustom();
		AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);		
		request.getSession(false).setAttribute("drop_pag_nopag", ordAssDAO.getPagNoPagForDropDownList(""));

		List prestazioni = daoPrest.getFullDropPrestAtmOrAcc(atmTarget, true);
		request.getSession(false).setAttribute("prestazioniOrdAss", prestazioni);

		request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null));
		request.getSession(false).setAttribute("dropdown_yes_no_null", dao.getYesNoForDropDownList(""));

		AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
		List dropdownListSlaStandard = ordAssBL.getSlaStandard(false);		
		request.getSession(false).setAttribute("slaStandard", dropdownListSlaStandard);

		List dropDownChiusura = ordAssBL.getOrigineChiusura(true);
		request.getSession(false).setAttribute("origChiusura", dropDownChiusura);
	}

	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		return true;
	}

	/**
	 * Calls the AURIGA WWS evadiAssistenza method only when the order state is "40" and
	 * isOrdAssSynchEnabled allows it for the user's temporary-disable flag. Every failure ends as
	 * a BusinessException. A WWS error carries the text from getErrorMessageChiamataAuriga. A null
	 * user or order ends with the generic call message, because the last catch also catches its
	 * BusinessException.
	 */
	private void notificaEvasioneOrdineAssistenza(AtmOrdineAssistenza ordAss, Utente ut)
	throws BusinessException, AurigaWwsException {
		try {
			if (ut == null)
				throw new BusinessException("Utente inesistente");
			if (ordAss == null)
				throw new BusinessException("Ordine assistenza inesistente");

			new AtmOrdineAssistenzaDAOCustom(null, null);

			// Only evaded orders are notified
			if (!ordAss.getStatoOrdine().equals("40"))
				return;

			if (!AurigaWwsUtil.isOrdAssSynchEnabled(ordAss, ut.isAurigaWwsSynchTempDisabled()))
				return;

			logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + 
					" deve eseguire la chiamata a AURIGA WWS per evasione ordine assistenza numero " + 
					ordAss.getNumOrdine().toString());
			AurigaWwsConnectionManager connManager = new AurigaWwsConnectionManager();
			connManager.callWws(AurigaWwsMethods.evadiAssistenza, ordAss, ut);
			logger.info("Utente " + ut.getOperatore().getCodOperatore().toString() + 
					" ha eseguito la chiamata a AURIGA WWS per evasione ordine assistenza numero " + 
					ordAss.getNumOrdine().toString());
		}
		catch (AurigaWwsException e) {
			logger.error(getCodOperatore() + 
					" Chiamata a WWS AURIGA, per evasione ordine assistenza, non andata a buon fine. Numero ordine: " + 
					ordAss.getNumOrdine().toString());
			String errore = AtmWwsLogDAOCustom.getErrorMessageChiamataAuriga(e);
			throw new BusinessException(errore);
		}
		catch (Exception e) {
			throw new BusinessException("Impossibile effettuare la chiamata ad AURIGA WWS");
		}
	}
}
