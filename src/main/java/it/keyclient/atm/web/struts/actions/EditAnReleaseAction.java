/*
 * Handles the create and edit pages for a single release record. predisponiAccedi prepares the
 * form. With a param_id request parameter it loads that release into the form and into the session
 * attribute "detail_release". Without one it sets defaults for a new release. In both cases it
 * puts dropdown lists in the session. inserisci adds a new release, and conferma applies the form
 * to the release held in "detail_release". So conferma depends on an earlier predisponiAccedi or
 * inserisci in the same session. Both write methods flush, refresh, store the result back in the
 * session, and on failure roll back and show the error on "accedi".
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AnReleaseBl;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnReleaseDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnReleaseForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;

public class EditAnReleaseAction extends DispatchActionCustom {

	public EditAnReleaseAction() {
		super();
	}

	/**
	 * Creates a release from the form. A code that already exists raises a BusinessException,
	 * which the generic catch turns into a rollback and an error message, still on "accedi". The
	 * note "." and FCompCentax "N" are fixed values, and the insert time and operator come from
	 * the server and the logged-in user.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {

			EditAnReleaseForm rForm = (EditAnReleaseForm) form;
			BaseHibernateDAO dao = new BaseHibernateDAO();

			AnRelease release = (AnRelease) dao.findById(AnRelease.class, rForm.getCodRelease());
			if (release != null) {
				throw new BusinessException("Codice release gia' esistente");
			}

			AnRelease releaseNew = new AnRelease();
			releaseNew = (AnRelease) rForm.toPojo(null);
			releaseNew.setNote(".");
			releaseNew.setFCompCentax("N");
			Calendar calendar = Calendar.getInstance();
			releaseNew.setDtIns(calendar.getTime());
			releaseNew.setSiOperatore(getOperatore());
			dao.save(releaseNew);
			// Flushing forces the insert SQL to run now, so a constraint violation is raised
			// inside this try and lands in the matching catch. The refresh then reloads any values
			// set by the database.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(releaseNew);

			// Keeping the saved object in the session lets a following conferma edit this same
			// instance without a new lookup.
			request.getSession(false).setAttribute("detail_release", releaseNew);

			confirmOperation(request);
                log.info("Utente " + this.getCodOperatore() + " crea release " + rForm.getCodRelease());

		} catch (ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Release non creata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " Release non creata. " + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Release non creata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Release non creata: " + e.getMessage());
		}
		return fwd;
	}

	/**
	 * Applies the edited form fields to the release stored in the session and saves it, after
	 * checking the change with AnReleaseBl.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {

			EditAnReleaseForm rForm = (EditAnReleaseForm) form;
			BaseHibernateDAO dao = new BaseHibernateDAO();

			AnRelease release = (AnRelease) request.getSession(false).getAttribute("detail_release");
			// With no stored release (for example, when predisponiAccedi or inserisci was not
			// called first), the forward is switched to "message" before throwing. The generic
			// catch keeps that forward and adds the error text.
			if (release == null) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Release inesistente");
			}
			release.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			release.setDtUltmod(calendar.getTime());

			release = (AnRelease) rForm.toPojo(release);
			
			AnReleaseBl rbl = new AnReleaseBl();
			// A false result blocks the save. Going by the message, this happens when a change of
			// release type would affect an ATM that is not uninstalled.
			if (!rbl.validate(release)){
				throw new BusinessException("Impossibile modificare il tipo di release: esiste almeno un ATM non disinstallato che la usa." );
			}
			
			dao.saveOrUpdate(release);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(release);

			request.getSession(false).setAttribute("detail_release", release);

			confirmOperation(request);
			logger.info("Utente " + getCodOperatore() + " modifica release " + rForm.getCodRelease());

		} catch (StaleObjectStateException se) {
			handleConcurrencyException(request, se);
		} catch (ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Release non salvata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " Release non salvata. " + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Release non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Release non salvata. " + e.getMessage());
		}
		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	/**
	 * Resets the form, then either fills it from the release named by param_id or sets the
	 * defaults for a new release: FTeleinst and FCompatibilemicro "S", atmVersamento "N". An
	 * unknown id throws, and the catch below rewraps that error.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			form.reset(mapping, request);

			BaseHibernateDAO dao = new BaseHibernateDAO();
			if (AtmUtil.getParameter(request, "param_id") != null) {
				AnRelease release = (AnRelease) dao.findById(AnRelease.class, AtmUtil.getParameter(request, "param_id"));
				if (release == null)
					throw new InfrastructureException("Release inesistente");
				((EditAnReleaseForm) form).fromPojo(release);
				request.getSession(false).setAttribute("detail_release", release);
			} else {
				((EditAnReleaseForm) form).setFTeleinst("S");
				((EditAnReleaseForm) form).setFCompatibilemicro("S");
				((EditAnReleaseForm) form).setAtmVersamento("N");
			}

			BaseHibernateDAO baseDAO = new BaseHibernateDAO();
			// The same yes/no list backs both flag dropdowns.
			request.getSession(false).setAttribute("FTeleinst", baseDAO.getYesNoForDropDownList(null));
			request.getSession(false).setAttribute("FCompatibilemicro", baseDAO.getYesNoForDropDownList(null));
			
			AnReleaseDAOCustom releaseDAO = new it.keyclient.atm.dataaccess.custom.AnReleaseDAOCustom();
			
			request.getSession(false).setAttribute("atmTipoSwDistribution",releaseDAO.getTipoSwDistroForDropDownList(""));
			request.getSession(false).setAttribute("atmVersamento",releaseDAO.getTipiVersamento(null));
			
			// Inserisco in sessione la lista delle piattaforme
			request.getSession(false).setAttribute("tipoPiatt", new AnReleaseDAOCustom().getAtmFPiattaforma(true));

		} catch (Exception e) {
			// Every failure, including a missing release, reaches the caller as one
			// InfrastructureException whose message starts with this prefix.
			throw new InfrastructureException("Impossibile caricare release. " + e.getMessage());
		}
	}
			

}
