/*
 * Handles the screen for blocking or withdrawing an assistance order, from loading it to saving
 * the new block cause. predisponiAccedi loads the order named by the request parameter, checks ABI
 * authorization and user/supplier coherence, fills the form and puts the order and the block-cause
 * options into the session. conferma reloads the order by the number in the form, runs the same
 * checks plus a profile check, and applies the form to the entity. It then sends a withdrawal
 * notice through notificaRecessioneOrdineAssistenza unless the withdrawal is already handled,
 * saves, commits and rebuilds the form.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.NotificaOrdiniBl;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmWwsLogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenzaDAO;
import it.keyclient.atm.exceptions.OrdAssException;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmOrdAssBloccoForm;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmOrdAssBloccoAction extends DispatchActionCustom {

	/**
	 * Any failure here, including the BusinessExceptions raised for a missing or unauthorized
	 * order and a NumberFormatException from a non-numeric param_id, is wrapped in an
	 * InfrastructureException. An empty param_id only records an error message and throws nothing.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {
		EditAtmOrdAssBloccoForm f = (EditAtmOrdAssBloccoForm) form;
		

		AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();

		try {
			if (!StringUtil.isEmpty(request.getParameter("param_id"))) {
				AtmOrdineAssistenzaDAO ordAssDAO = new AtmOrdineAssistenzaDAO();
				AtmOrdineAssistenza pojo = ordAssDAO.findById(Long.valueOf(Long.parseLong(request.getParameter("param_id"))));
				if (pojo == null) {
					throw new BusinessException("Ordine Assistenza inesistente");
				} else {
					isAutorizzatoAbi(pojo.getAtmTermTest().getId().getAtmTtAbi(), true);
				}
				if (!ordAssBL.checkCoerenzaUtenteFornitore(pojo, AtmUtil.getUtente(request))) {
					throw new BusinessException("L'accesso al blocco ordine assistenza non e' consentito.");
				}
				f.fromPojo(pojo);
				// getSession(false) assumes a session already exists; the stored order is what the
				// detail page reads.
				request.getSession(false).setAttribute("detail_atmOrdAss", pojo);
				prepareAndSaveDropdownList(request);
			} else {
				saveErrorsCustom(request, "Impossibile caricare l'ordine assistenza. Ordine inesistente.");
			}
		} catch (Exception e) {
			logger.error(getCodOperatore() + " Errore nell'accesso all' ordine assistenza");
			throw new InfrastructureException("Errore nel recupero ordine assistenza. " + e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		EditAtmOrdAssBloccoForm f = (EditAtmOrdAssBloccoForm) form;
		// Stays on "accedi" unless a later step switches to "message"; the OrdAssException path
		// below keeps this value so the user returns to the edit page.
		ActionForward fwd = mapping.findForward("accedi");
		

		AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();

		try {
			String numOrdine = f.getNumeroOrdineForm();
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
			if (StringUtil.isNotEmpty(numOrdine)) {

				AtmOrdineAssistenza ordAss = ordAssDAO.findById(Long.valueOf(Long.parseLong(numOrdine)));
				if (ordAss == null) {
					fwd = mapping.findForward("message");
					throw new BusinessException("Ordine Assistenza inesistente.");
				} else {
					isAutorizzatoAbi(ordAss.getAtmTermTest().getId().getAtmTtAbi(), true);
				}
				if (!ordAssBL.canModAssistenza(getUtente(), ordAss)) {
					throw new BusinessException(
							"Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");
				}
				if (!ordAssBL.checkCoerenzaUtenteFornitore(ordAss, getUtente())) {
					throw new BusinessException("Il blocco dell' ordine assistenza non e' consentito per l'utente.");
				}
				AtmOrdineAssistenza ordAssOld = new AtmOrdineAssistenza();
				// Snapshot of the order's property values before toPojo applies the form, so the
				// old block cause and the old notification state can be compared with the new
				// ones.
				BeanUtils.copyProperties(ordAssOld, ordAss);
				f.toPojo(ordAss);
				AnCausbloc causBlocNew = ordAss.getAnCausbloc();
				AnCausbloc causBlocOld = ordAssOld.getAnCausbloc();
				
				// Rejects a change whose old and new causes both count as a withdrawal, as judged
				// by the business layer.
				if (ordAssBL.checkRecessioneOrdAssGiaRecesso(causBlocOld, causBlocNew)) {
					throw new BusinessException("Impossibile recedere un ordine gia' recesso in precedenza");
				}
				try {
					// The remote notice is attempted only while the withdrawal is not yet marked
					// as handled for the old state; otherwise the skip is just logged.
					if (!ordAssDAO.checkIsRecessoEvaso(ordAssOld)) {
						notificaRecessioneOrdineAssistenza(ordAssOld, ordAss, getUtente());
					} else {
						logger.info("Utente " + getCodOperatore()
								+ " NON può eseguire la chiamata a AURIGA WWS per recessione ordine assistenza numero "
								+ ordAss.getNumOrdine().toString() + " [checkIsRecessoEvaso = true]");
					}
				} catch (Exception e) {
					// On a failed notice, the entity is reloaded from the database to drop the
					// form's changes, and the form is refilled from it. The error is rethrown as
					// OrdAssException so the outer handler keeps the "accedi" forward and the user
					// sees the stored values.
					ordAssDAO.refresh(ordAss);
					ordAssOld = ordAss;
					f.fromPojo(ordAssOld);
					prepareAndSaveDropdownList(request);

					throw new OrdAssException(
							"Impossibile continuare con la gestione del blocco/recessione dell'ordine d'assistenza. "
									+ e.getMessage());

				}

				ordAss.setSiOperatoreByCodOperMod(getOperatore());
				ordAss.setDtUltmod(new Date());
				ordAss.setNoteTemp("");
				// Set before the save; its effect depends on whatever reads this session
				// attribute.
				request.getSession().setAttribute("noUpdNoteOrd", "S");
				ordAssDAO.saveOrUpdate(ordAss);
				// The commit comes before refresh, so the form is rebuilt from the committed row.
				HibernateSessionFactory.commitTransaction();

				confirmOperation(request);
				ordAssDAO.refresh(ordAss);
				f.fromPojo(ordAss);

				prepareAndSaveDropdownList(request);
			} else {
				fwd = mapping.findForward("message");
				throw new BusinessException("Ordine assistenza inesistente.");
			}
		} catch (OrdAssException e) {
			HibernateSessionFactory.rollbackTransaction();
			saveErrorsCustom(request, e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			saveErrorsCustom(request, e.getMessage());
			return mapping.findForward("message");
		}

		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return null;
	}

	/**
	 * Builds the block-cause options from the ATM-order causes and stores them under
	 * statiBloccoOrdAss. It needs an existing session because getSession(false) is used.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {

		AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
		List statiBloccoOrdine = causBlocDAO.getDropDownList(causBlocDAO.getCausaliBloccoATMOrdini(),
				causBlocDAO.getDropDownListOptions());
		request.getSession(false).setAttribute("statiBloccoOrdAss", statiBloccoOrdine);

	}

	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		// Returns true for every attribute name, whatever the request holds.
		return true;
	}

	/**
	 * Sends the withdrawal notice only when the old state was at least notified and the new block
	 * cause has FRecesso equal to "S". For example, a cause with FRecesso "N", an empty flag or no
	 * cause at all only logs a debug line and returns.
	 */
	private void notificaRecessioneOrdineAssistenza(AtmOrdineAssistenza ordAssOld, AtmOrdineAssistenza ordAss, Utente ut)
			throws BusinessException, AurigaWwsException {
		try {
			if (ut == null) {
				throw new BusinessException("Utente inesistente");
			}
			if (ordAss == null) {
				throw new BusinessException("Ordine assistenza inesistente");
			}
			logger.info("Verifica necessita' di notifica recessione per ordine assistenza "
					+ ordAss.getNumOrdine().toString());
			// A fresh DAO is used here; it checks the old snapshot, not the order already changed
			// by the form.
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
			if (!ordAssDAO.checkIsAlmenoNotificato(ordAssOld)) {
				logger.debug("Notifica non necessaria [checkIsAlmenoNotificato = false]");
				return;
			}
			AnCausbloc causBloc = ordAss.getAnCausbloc();
			if (causBloc != null) {
				if (StringUtil.isNotEmpty(causBloc.getFRecesso())) {
					if (causBloc.getFRecesso().equals("S")) {
						NotificaOrdiniBl notificaBl = new NotificaOrdiniBl();
						notificaBl.inviaRecessioneOrdineAssistenza(ordAss, ut);						
						// A failure in the hardening mail check is logged and swallowed, so it
						// never undoes a notice that was already sent.
						try {
							AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
							ordAssBL.checkAndSendMailHardeningForRecesso(ordAss);
						} catch (Exception exc) {
							logger.fatal("Impossibile valutare se inviare mail per hardening attivo. ", exc);
						}
					} else {
						logger.debug("Notifica non necessaria [FRecesso = N]");
					}
				} else {
					logger.debug("Notifica non necessaria [FRecesso isEmtpy]");
				}
			} else {
				logger.debug("Notifica non necessaria [CausBloc = null]");
			}
		} catch (AurigaWwsException e) {
			logger.error(getCodOperatore()
					+ " Chiamata a WWS Auriga per recessione ordine assistenza non andata a buon fine. Numero ordine: "
					+ ordAss.getNumOrdine().toString());
			String errore = AtmWwsLogDAOCustom.getErrorMessageChiamataAuriga(e);
			throw new BusinessException(errore);
		} catch (Exception e) {
			logger.error(getCodOperatore()
					+ " Chiamata a WWS Auriga per recessione ordine assistenza non andata a buon fine");
			throw new BusinessException("Impossibile notificare la recessione dell' ordine assistenza");
		}
	}

}
