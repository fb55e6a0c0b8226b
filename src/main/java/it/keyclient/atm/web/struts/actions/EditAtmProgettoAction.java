/*
 * Views, updates and creates an ATM project (AtmProgetto). predisponiAccedi loads the project
 * named by the param_id request parameter, or prepares an empty insert view when that parameter is
 * absent. conferma finds the project to update from the param_id session attribute, not from the
 * request. inserisci sets that attribute to the new project's id, so a later conferma updates it.
 * Each write is saved, flushed and refreshed, then wrapped in detail_AtmProgetto for the view.
 * Errors roll back and are shown on the page.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.custom.AtmProgettoDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.extended.AtmProgettoEx;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmProgetto;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmProgettoForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmProgettoAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		try {
			AtmProgettoEx ex = new AtmProgettoEx();

			// A present param_id means edit mode. Without it the wrapper is set to op "inserisci"
			// and is not read-only.
			if (AtmUtil.getParameter(request, "param_id") != null) {
				AtmProgettoDAOCustom dao = new AtmProgettoDAOCustom();
				AtmProgetto pro = (AtmProgetto) dao.findById(
						AtmProgetto.class, Long.valueOf(Long
								.parseLong(AtmUtil.getParameter(request,
										"param_id"))));

				if (pro == null)
					throw new BusinessException("Progetto inesistente");

				SiOperatoreDAOCustom daoOp = new SiOperatoreDAOCustom(this
						.getUtente());
				// A project with no proponent passes a null code to the ABI check.
				if (!daoOp.isAutorizzatoAbi(
						(pro.getAtmAnProponente() != null ? pro
								.getAtmAnProponente().getCodProponente()
								: null), false, null))
					throw new BusinessException(
							"Abi non autorizzato ad operare sul progetto ATM");

				EditAtmProgettoForm editForm = (EditAtmProgettoForm) form;
				editForm.fromPojo(pro);
				// Stored as a string because conferma parses it back from the session.
				request.getSession(false).setAttribute("param_id",
						pro.getAtmProId().toString());
				ex.setAtmProgetto(pro);
			} else {
				ex.setOp("inserisci");
				ex.setIsReadOnly("false");
			}

			request.getSession(false).setAttribute("detail_AtmProgetto", ex);
		} catch (Exception e) {
			// Unlike the write methods, this method throws: any failure, including the
			// BusinessExceptions above, becomes an InfrastructureException carrying the message.
			throw new InfrastructureException(
					"Impossibile caricare progetto ATM. " + e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAtmProgettoForm editForm = (EditAtmProgettoForm) form;
			AtmProgettoDAOCustom dao = new AtmProgettoDAOCustom();
			// If no param_id is in the session, parseLong(null) throws. The outer catch then rolls
			// back and shows the error while staying on accedi.
			long id = Long.parseLong((String) request.getSession()
					.getAttribute("param_id"));

			AtmProgetto progetto = (AtmProgetto) dao.findById(
					AtmProgetto.class, Long.valueOf(id));

			if (progetto == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Progetto inesistente");
			}

			// Any failure after the project is found switches to the message forward and is
			// rethrown, so the outer catch still rolls back and reports it.
			try {
				SiOperatoreDAOCustom daoOp = new SiOperatoreDAOCustom(this
						.getUtente());
				if (!daoOp.isAutorizzatoAbi(
						(progetto.getAtmAnProponente() != null ? progetto
								.getAtmAnProponente().getCodProponente()
								: null), false, null))
					throw new BusinessException(
							"Abi non autorizzato ad operare sul progetto ATM");

				progetto = (AtmProgetto) editForm.toPojo(progetto);
				progetto.setSiOperatore(this.getOperatore());

				dao.saveOrUpdate(progetto);
				// Flushing first sends the update to the database, so the refresh reloads the
				// stored row.
				HibernateSessionFactory.getSession().flush();
				dao.refresh(progetto);
				request.getSession(false).setAttribute("detail_AtmProgetto",
						new AtmProgettoEx(progetto));

				confirmOperation(request);
				logger.info(
						"Utente " + this.getCodOperatore()
								+ " modifica progetto ATM "
								+ progetto.getAtmProId());
			} catch (Exception e) {
				fwd = mapping.findForward("message");
				throw e;
			}
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(this.getCodOperatore()
					+ " Progetto ATM non salvato. " + e.getMessage() + " "
					+ AtmUtil.stack2string(e));
			logger.debug(e);
			this.saveErrorsCustom(request, "Progetto ATM non salvato: "
					+ e.getMessage());
		}
		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAtmProgettoForm editForm = (EditAtmProgettoForm) form;
			HttpSession session = request.getSession(false);

			AtmProgettoDAOCustom dao = new AtmProgettoDAOCustom();
			AtmProgetto progetto = (AtmProgetto) editForm.toPojo(null);
			progetto.setSiOperatore(this.getOperatore());

			GestioneAcquiringAtmBl gestCodHostBl = new GestioneAcquiringAtmBl();


			// Asks whether the logged-in operator, identified by proponent and operator code, is
			// processing-only. The first argument is null.
			boolean isUtenteHostNonCartasiEPP = gestCodHostBl.isOnlyProcessing(
					null,
					AtmUtil.getUtente(session).getOperatore().getCodProponente(),
					AtmUtil.getUtente(session).getOperatore().getCodOperatore());

			// The proponent is attached only when the user has at least one ABI and is
			// processing-only. A user with an empty ABI array gets a project without a proponent.
			// The new AtmAnProponente carries only the code.
			if (getUtente().getAbis() != null && getUtente().getAbis().length > 0 && isUtenteHostNonCartasiEPP) {
				AtmAnProponente atmAnProponente = new AtmAnProponente();

				atmAnProponente.setCodProponente(getOperatore().getCodProponente());

				progetto.setAtmAnProponente(atmAnProponente);
			}

			dao.save(progetto);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(progetto);

			AtmProgettoEx ex = new AtmProgettoEx();
			ex.setAtmProgetto(progetto);
			request.getSession(false).setAttribute("detail_AtmProgetto", ex);

			// Makes the new project the target of the next conferma.
			request.getSession(false).setAttribute("param_id",
					progetto.getAtmProId().toString());

			confirmOperation(request);
			log.info("Utente " + this.getCodOperatore()
					+ " crea progetto ATM " + progetto.getAtmProId());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(this.getCodOperatore()
					+ " progetto ATM non creato. " + e.getMessage() + " "
					+ AtmUtil.stack2string(e));
			logger.debug(e);

			this.saveErrorsCustom(request, "progetto ATM non creato: "
					+ e.getMessage());
		}

		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}
}
