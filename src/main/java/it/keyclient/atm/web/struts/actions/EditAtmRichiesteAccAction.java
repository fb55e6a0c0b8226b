/*
 * Handles the Struts requests that show, insert, update and delete one accessory row
 * (AtmRichiesteAcc) of an ATM request, using Hibernate DAOs for the persistence work.
 * predisponiAccedi fills the form, either from the row named by param_id or, for a new row, from
 * the parent request held in the session. inserisci, conferma and cancella each follow the same
 * sequence: an ABI authorization check, gestisceAnagraficaATM, the write, then an explicit flush
 * so that database errors are raised inside their try blocks, where the transaction is rolled
 * back. A successful write redirects to the parent request page built by getForwardToRichiesta,
 * and the is_popup and fromCrudRich flags are carried through the request.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmRichiesteAccForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.list.ArrayListCustom;
import it.softeam.weblibrary.web.messages.MessageBean;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;

public class EditAtmRichiesteAccAction extends DispatchActionCustom {

	/**
	 * Deletes the row named by param_id, which must have the form abi_atm_numero_riga. If the row
	 * is missing, the forward is "messagePopup"; any other failure redirects back to the parent
	 * request with an error message.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionForward fwd = null;
		AtmRichiesteAccId atmRichiesteAccId = null;
		boolean popup = false;

		try {
			BaseHibernateDAO dao = new BaseHibernateDAO();
			AtmRichiesteAcc record;
			// Any lookup failure is turned into a null record, so it ends in the same "Record
			// inesistente" path. This covers a malformed param_id, which throws while it is being
			// parsed.
			try {
				record = (AtmRichiesteAcc) dao.findById(
						AtmRichiesteAcc.class,
						getAtmRichiesteAccIdFromParamId(AtmUtil.getParameter(
								request, "param_id")));
			} catch (Exception e) {
				record = null;
			}
			if (record == null) {
				// The forward is set before the throw so that the finally block keeps it and does
				// not replace it with the redirect. The catch block still rolls back and saves the
				// message.
				fwd = mapping.findForward("messagePopup");
				throw new BusinessException("Record inesistente");
			}

			atmRichiesteAccId = record.getId();
			isAutorizzatoAbi(atmRichiesteAccId.getAtmRicAccAbi(), true);
			final AnClienteDAOCustom anclienteDao2 = new AnClienteDAOCustom(
					AtmUtil.getUtente(request));
			anclienteDao2.gestisceAnagraficaATM(record.getId()
					.getAtmRicAccAbi(), getUtente(),
					record.getAtmRichieste().getAtmTermTest().getAnSolris()
							.getCodSol(), record.getAtmRichieste()
							.getAtmTermTest().getAtmTtFProprieta());

			// A row can only be deleted while its parent request has status "00"; in any other
			// status the request is refused before anything is changed.
			if (!"00".equals(record.getAtmRichieste().getAtmRicFStato())) {
				fwd = mapping.findForward("messagePopup");
				throw new BusinessException("Accessorio non eliminabile");
			}

			//se l'accesorio eliminato e' da sostituire, devo resettare il
			//totPezziDaCons e totPezziPrenotati sull'accessorio da sost.
			final AtmRichiesteAccDAOCustom richAccDAO =
					new AtmRichiesteAccDAOCustom();
			// Runs in the same transaction as the delete, so if either step fails, the rollback in
			// the catch block undoes both.
			richAccDAO.resetPrenotazioneAcc(record);

			dao.delete(record);
			// Flushing here sends the DELETE at once, so a database error is raised inside this
			// try block and is rolled back, instead of surfacing later outside it.
			HibernateSessionFactory.getSession().flush();

			logger.info("Utente " + getCodOperatore() + " elimina riga "
					+ atmRichiesteAccId.getAtmRicAccRiga()
					+ " per richiesta num. "
					+ atmRichiesteAccId.getAtmRicAccNumero() + " dell'ATM "
					+ atmRichiesteAccId.getAtmRicAccAbi() + "-"
					+ atmRichiesteAccId.getAtmRicAccAtm() + "");

			// The popup flag is taken from either the request parameter or the request attribute,
			// and it only adds is_popup=yes to the redirect.
			if (request.getParameter("is_popup") != null
					|| request.getAttribute("is_popup") != null)
				popup = true;

		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Accessorio non eliminato. "
					+ e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, new MessageBean(
					"Accessorio non eliminato. " + e.getMessage(), null, false,
					true, false, false, false));
		} finally {
			if (fwd == null)
				fwd = getForwardToRichiesta(atmRichiesteAccId, popup);
		}

		return fwd;
	}

	/**
	 * Updates an existing row from the submitted form. The key is rebuilt from the form's four key
	 * fields, not from param_id.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionForward fwd = null;
		boolean popup = false;

		try {
			EditAtmRichiesteAccForm editForm = (EditAtmRichiesteAccForm) form;
			AtmRichiesteAccDAOCustom dao = new AtmRichiesteAccDAOCustom();

			AtmRichiesteAcc record;
			AtmRichiesteAccId atmRichiesteAccId = null;
			try {
				// A non-numeric numero or riga makes parseLong throw; the catch turns this into a
				// null record, so the user gets "Record inesistente" with the "message" forward.
				atmRichiesteAccId = new AtmRichiesteAccId(
						editForm.getAtmRicAccAbi(), editForm.getAtmRicAccAtm(),
						Long.parseLong(editForm.getAtmRicAccNumero()), Long
								.parseLong(editForm.getAtmRicAccRiga()));
				record = dao.findById(atmRichiesteAccId);
			} catch (Exception e) {
				record = null;
			}
			if (record == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Record inesistente");
			}
			isAutorizzatoAbi(atmRichiesteAccId.getAtmRicAccAbi(), true);
			final AnClienteDAOCustom anclienteDao2 = new AnClienteDAOCustom(
					AtmUtil.getUtente(request));
			anclienteDao2.gestisceAnagraficaATM(record.getId()
					.getAtmRicAccAbi(), getUtente(),
					record.getAtmRichieste().getAtmTermTest().getAnSolris()
							.getCodSol(), record.getAtmRichieste()
							.getAtmTermTest().getAtmTtFProprieta());

			// Takes a shallow copy of the persistent state before any field is changed; validate
			// and gestisciCambioModelloAcc compare this snapshot with the edited record.
			AtmRichiesteAcc recordOld = new AtmRichiesteAcc();
			BeanUtils.copyProperties(recordOld, record);
			// The operator and modification time are set before toPojo copies the form values onto
			// the same record.
			record.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			record.setAtmRicAccDtUltmod(calendar.getTime());
			record = (AtmRichiesteAcc) editForm.toPojo(record);
			// A null result means there are no validation errors; a non-null list is thrown so
			// that the generic catch rolls back and shows the list's text.
			ArrayListCustom errors = dao.validate(recordOld,
					record);
			if (errors != null) {
				throw new Exception(errors.toString());
			}
			//comportamenti in caso di cambio modello di accessorio
			//solo se e' un accessorio da sostituire
			//e solo se il cod_modello e' stato modificato
			final AtmRichiesteAccDAOCustom richAccDAO =
					new AtmRichiesteAccDAOCustom();
			richAccDAO.gestisciCambioModelloAcc(recordOld, record);

			dao.saveOrUpdate(record);
			HibernateSessionFactory.getSession().flush();
			// Reloads the row after the flush, so the object stored in the session matches what
			// the database now holds.
			dao.refresh(record);
			request.getSession(false).setAttribute("atm_richiesta_acc", record);

			confirmOperation(request);
			request.getSession().setAttribute("isFromAggAtt", "S");

			logger.info("Utente " + getCodOperatore() + " modifica riga "
					+ atmRichiesteAccId.getAtmRicAccRiga()
					+ " per richiesta num. "
					+ atmRichiesteAccId.getAtmRicAccNumero() + " dell'ATM "
					+ atmRichiesteAccId.getAtmRicAccAbi() + "-"
					+ atmRichiesteAccId.getAtmRicAccAtm() + "");

			if (request.getParameter("is_popup") != null
					|| request.getAttribute("is_popup") != null)
				popup = true;

			// A parameter takes precedence over the attribute: with parameter "N" and attribute
			// "S", the result is false, because the attribute is only read when the parameter is
			// missing.
			boolean fromCrudRich = false;
			if (request.getParameter("fromCrudRich") != null) {
				if (request.getParameter("fromCrudRich").equals("S"))
					fromCrudRich = true;
			} else if (request.getAttribute("fromCrudRich") != null) {
				if (request.getAttribute("fromCrudRich").equals("S"))
					fromCrudRich = true;
			}

			// With "S" the user stays on the "accedi" page; otherwise the code redirects to the
			// parent request page.
			if (fromCrudRich) {
				((EditAtmRichiesteAccForm) form).setFromCrudRich("S");
				request.setAttribute("fromCrudRich", "S");
				fwd = mapping.findForward("accedi");
			} else {
				((EditAtmRichiesteAccForm) form).setFromCrudRich("N");
				request.setAttribute("fromCrudRich", "N");
				fwd = getForwardToRichiesta(atmRichiesteAccId, popup);
			}

		} catch (StaleObjectStateException se) {
			handleConcurrencyException(request, se);
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Riga richiesta non salvata. "
					+ e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request, "riga richiesta non salvata. "
					+ e.getMessage());

			// A forward that was set before the failure, such as "message" for a missing row, is
			// kept; otherwise the user returns to the edit page.
			if (fwd == null)
				fwd = mapping.findForward("accedi");
		}

		return fwd;
	}

	/**
	 * Creates a new row from the form, giving it the next free row number for its abi, atm and
	 * numero.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionForward fwd = null;
		boolean popup = false;

		boolean error = false;
		String msg = null;
		try {
			EditAtmRichiesteAccForm detailForm = (EditAtmRichiesteAccForm) form;
			AtmRichiesteAccDAOCustom dao = new AtmRichiesteAccDAOCustom();

			AtmRichiesteAcc recordNew = new AtmRichiesteAcc();
			// toPojo(null) builds a new object from the form, so the key fields come entirely from
			// the submitted values.
			recordNew = (AtmRichiesteAcc) detailForm.toPojo(null);
			isAutorizzatoAbi(recordNew.getId().getAtmRicAccAbi(), true);
			// The ATM terminal is loaded only to supply the solution code and ownership flag that
			// gestisceAnagraficaATM needs.
			AtmTermTest tt = new AtmTermTestDAO()
					.findById(
							new AtmTermTestId(recordNew.getId()
									.getAtmRicAccAbi(), recordNew.getId()
									.getAtmRicAccAtm()));
			final AnClienteDAOCustom anclienteDao = new AnClienteDAOCustom(
					AtmUtil.getUtente(request));
			anclienteDao.gestisceAnagraficaATM(recordNew.getId()
					.getAtmRicAccAbi(), getUtente(), tt.getAnSolris()
					.getCodSol(), tt.getAtmTtFProprieta());
			// The row number is assigned before validation. If another insert takes the same key
			// first, the save fails with the unique-key violation that is handled below.
			recordNew.getId().setAtmRicAccRiga(
					dao.getNextRowNumberByAbiAtmNumero(recordNew
							.getId().getAtmRicAccAbi(), recordNew.getId()
							.getAtmRicAccAtm(), recordNew.getId()
							.getAtmRicAccNumero()));
			recordNew.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			recordNew.setAtmRicAccDtIns(calendar.getTime());
			ArrayListCustom errors = dao.validate(recordNew);
			if (errors != null) {
				throw new Exception(errors.toString());
			}

			dao.save(recordNew);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(recordNew);

			// The assigned row number is written back into the form as a string.
			detailForm.setAtmRicAccRiga(Long.toString(recordNew.getId()
					.getAtmRicAccRiga()));

			request.getSession(false).setAttribute("atm_richiesta_acc",
					recordNew);

			confirmOperation(request);

			AtmRichiesteAccId atmRichiesteAccId = recordNew.getId();

			logger.info("Utente " + getCodOperatore() + " crea riga "
					+ atmRichiesteAccId.getAtmRicAccRiga()
					+ " per richiesta num. "
					+ atmRichiesteAccId.getAtmRicAccNumero() + " dell'ATM "
					+ atmRichiesteAccId.getAtmRicAccAbi() + "-"
					+ atmRichiesteAccId.getAtmRicAccAtm() + "");

			if (request.getParameter("is_popup") != null
					|| request.getAttribute("is_popup") != null)
				popup = true;

			fwd = getForwardToRichiesta(atmRichiesteAccId, popup);

		} catch (ConstraintViolationException e) {
			error = true;
			HibernateSessionFactory.rollbackTransaction(true);
			msg = getCodOperatore() + " Riga richiesta non creata: "
					+ "violata restrizione di unicita'";
			logger.debug(e);
			saveErrorsCustom(request, "Riga richiesta non creata: "
					+ "violata restrizione di unicita'");
		} catch (Exception e) {
			error = true;
			HibernateSessionFactory.rollbackTransaction();
			msg = getCodOperatore() + " Riga richiesta non creata: "
					+ e.getMessage();
			logger.debug(e);
			saveErrorsCustom(request, "Riga richiesta non creata: "
					+ e.getMessage());
		} finally {
			// Every failure path logs its message once here and forces the "accedi" forward,
			// replacing any forward set earlier.
			if (error) {
				logger.error(msg);
				fwd = mapping.findForward("accedi");
			}
		}

		return fwd;
	}

	/**
	 * Builds a redirect to the parent request rather than the row, so the row number is left out
	 * of param_id. For example, abi "01234", atm "A1", numero 5 with popup gives
	 * editAtmRichieste.do?op=accedi&param_id=01234_A1_5&is_popup=yes.
	 */
	private ActionForward getForwardToRichiesta(
			AtmRichiesteAccId atmRichiesteAccId, boolean popup) {

		ActionForward fwd = new ActionForward();
		String extra = "";
		if (popup)
			extra = "&is_popup=yes";

		fwd.setRedirect(true);
		fwd.setName("editAtmRichieste");
		fwd.setPath(fwd.getName() + ".do?op=" + "accedi" + "&"
				+ "param_id" + "=" + atmRichiesteAccId.getAtmRicAccAbi()
				+ "_" + atmRichiesteAccId.getAtmRicAccAtm() + "_"
				+ atmRichiesteAccId.getAtmRicAccNumero() + extra);

		return fwd;
	}

	/**
	 * Prepares the edit page. When param_id is present, the existing row is loaded into the form.
	 * Otherwise the key fields and default ownership are copied from the "atm_richiesta" session
	 * attribute, and if that attribute is absent they are left empty.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {

		try {
			AtmRichiesteAccDAO dao = new AtmRichiesteAccDAO();

			boolean fromCrudRich = false;
			if (request.getParameter("fromCrudRich") != null) {
				if (request.getParameter("fromCrudRich").equals("S"))
					fromCrudRich = true;
			} else if (request.getAttribute("fromCrudRich") != null) {
				if (request.getAttribute("fromCrudRich").equals("S"))
					fromCrudRich = true;
			}

			if (AtmUtil.getParameter(request, "param_id") != null) {

				AtmRichiesteAcc record;

				try {
					AtmRichiesteAccId atmRichiesteAccId = getAtmRichiesteAccIdFromParamId(AtmUtil
							.getParameter(request, "param_id"));
					record = dao.findById(atmRichiesteAccId);
				} catch (Exception e) {
					record = null;
				}
				// A missing row, or a param_id that cannot be parsed, both end up as this
				// exception and are wrapped again by the outer catch.
				if (record == null) {
					throw new InfrastructureException(
							"Riga di richiesta inesistente");
				}

				((EditAtmRichiesteAccForm) form).fromPojo(record);
				isAutorizzatoAbi(record.getId().getAtmRicAccAbi(), true);

				request.getSession(false)
						.setAttribute("atm_richiesta_acc", record);

				request.getSession().setAttribute("isFromAggAtt", "S");

			} else {

				AtmRichieste richiesta = (AtmRichieste) request.getSession(
						false).getAttribute("atm_richiesta");
				if (richiesta != null) {
					((EditAtmRichiesteAccForm) form).setAtmRicAccAbi(richiesta
							.getId().getAtmRicAbi());
					((EditAtmRichiesteAccForm) form).setAtmRicAccAtm(richiesta
							.getId().getAtmRicCodAtm());
					((EditAtmRichiesteAccForm) form)
							.setAtmRicAccNumero(Long.toString(richiesta.getId()
									.getAtmRicNumero()));

					AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
					AtmTermTestId ttId = new AtmTermTestId(richiesta.getId()
							.getAtmRicAbi(), richiesta.getId().getAtmRicCodAtm());
					AtmTermTest tt = ttDAO.findById(ttId);
					String codSoluzioneGsa = richiesta.getId().getAtmRicAbi();
					String codSoluzione = tt.getAnSolris().getCodSol();
					String codProprieta = tt.getAtmTtFProprieta();

					((EditAtmRichiesteAccForm) form)
							.setAtmRicAccPropr(new AnClienteDAOCustom(
									AtmUtil.getUtente(request))
									.getProprietaDefault(((EditAtmRichiesteAccForm) form)
											.getAtmRicAccAbi()));

					final AnClienteDAOCustom anclienteDao2 = new AnClienteDAOCustom(
							AtmUtil.getUtente(request));
					anclienteDao2.gestisceAnagraficaATM(
							((EditAtmRichiesteAccForm) form).getAtmRicAccAbi(),
							getUtente(), codSoluzione, codProprieta);
				}
			}

			if (fromCrudRich) {
				((EditAtmRichiesteAccForm) form).setFromCrudRich("S");
				request.setAttribute("fromCrudRich", "S");
			} else {
				((EditAtmRichiesteAccForm) form).setFromCrudRich("N");
				request.setAttribute("fromCrudRich", "N");
			}

			// The dropdown lists are stored in the session in both modes, so the page can render
			// them for either an existing row or a new one.
			request.getSession(false).setAttribute("proprieta",
					dao.getProprietaForDropDownList(""));
			AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
			request.getSession(false).setAttribute(
					"fornitori",
					anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO
							.getFornitoriATM()));

		} catch (Exception e) {
			throw new InfrastructureException(
					"Impossibile caricare riga di richiesta. " + e.getMessage());
		}
	}

	/**
	 * Splits param_id at its first three underscores; riga takes everything after the third. For
	 * example, "01234_A1_5_2" gives abi "01234", atm "A1", num 5 and riga 2. With fewer than three
	 * underscores, substring throws, and callers treat that as a missing row.
	 */
	private AtmRichiesteAccId getAtmRichiesteAccIdFromParamId(String paramId) {
		int idx1 = paramId.indexOf("_");
		String abi = paramId.substring(0, idx1);
		int idx2 = paramId.indexOf("_", idx1 + 1);
		String atm = paramId.substring(idx1 + 1, idx2);
		int idx3 = paramId.indexOf("_", idx2 + 1);
		String num = paramId.substring(idx2 + 1, idx3);
		String riga = paramId.substring(idx3 + 1);

		return new AtmRichiesteAccId(abi, atm, Long.parseLong(num), Long
				.parseLong(riga));
	}

	/**
	 * Always returns null, so this action never supplies a result page.
	 */
	@SuppressWarnings("rawtypes")
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// non previsto
		return null;
	}

	/**
	 * Marks "detail_atmTermTest", "accDaSost" and "atm_richiesta" as useful for this action, and
	 * leaves every other attribute name to the superclass rule.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName,
			HttpServletRequest request) {

		if ("detail_atmTermTest".equals(attributeName)
				|| "accDaSost".equals(attributeName)
				|| "atm_richiesta".equals(attributeName)) {
			return true;
		}
		return super.isCustomUsefulInfo(attributeName, request);
	}
}
