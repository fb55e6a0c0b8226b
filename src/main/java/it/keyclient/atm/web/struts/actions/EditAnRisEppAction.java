/*
 * Maintains the links between a resource and an EPP model, each link holding a PTS code and a
 * start date. predisponiAccedi either loads an existing link, chosen by the param_id request
 * parameter, into the form or sets today as the default start date. inserisci creates a link and
 * closes earlier matching links by setting their end date to the day before the new start.
 * conferma updates the link whose id is kept as a String in the session attribute "param_id". Both
 * write methods store the id there again, so the edit page can call conferma after either
 * predisponiAccedi or inserisci. Errors roll back the transaction and are shown on "accedi".
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmModEppDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmModEppRisAtmDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnRisEppForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

public class EditAnRisEppAction extends DispatchActionCustom {
	/**
	 * Creates a link from the form. The resource and the EPP must both exist. When both are
	 * missing, the message names the resource, because that check runs first.
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {

			EditAnRisEppForm editForm = (EditAnRisEppForm) form;
			long idEpp = editForm.getIdEppForm();
			String codRis = editForm.getCodRisorsaForm();

			AnRisorsaDAOCustom daoRis = new AnRisorsaDAOCustom();
			AtmModEppDAOCustom daoEpp = new AtmModEppDAOCustom();
			AtmModEppRisAtmDAOCustom daoRisEpp = new AtmModEppRisAtmDAOCustom();

			AnRisorsa risorsa = daoRis.findById(codRis);
			AtmModEpp epp = daoEpp.findById(new Long(idEpp));

			if ((risorsa == null) || (epp == null)) {
				// The forward changes to "message" before the throw, and the generic catch returns
				// that forward with the error text.
				fwd = mapping.findForward("message");
				String msg = "";
				if (risorsa == null)
					msg = "Risorsa inesistente";
				else
					msg = "EPP inesistente";
				throw new BusinessException(msg);
			}

			AtmModEppRisAtm risEpp = new AtmModEppRisAtm();

			risEpp.setAnRisorsa(risorsa);
			risEpp.setAtmModEpp(epp);
			risEpp.setAtmModepprisPts(editForm.getCodPtsForm());

			// getDateFromStr returns null when the form text does not parse, and that null is
			// stored as the start date.
			Date dtInit = getDateFromStr(editForm.getDtInizioForm());
			risEpp.setAtmModepprisDtInit(dtInit);

			risEpp.setSiOperatore(this.getOperatore());
			risEpp.setAtmModepprisDtIns(new Date());
			// Saving first gives risEpp its id. That id is passed to getOldRisEpp along with the
			// EPP id and the resource code.
			daoRisEpp.save(risEpp);

			// recupero eventuali record precedenti
			List<AtmModEppRisAtm> list = daoRisEpp.getOldRisEpp(risEpp.getAtmModepprisId(), epp.getAtmModeppId(), risorsa.getCodRisorsa());

			for (AtmModEppRisAtm tmp : list) {
				// Each earlier link ends one calendar day before the new start. For example, a
				// start on the 1st of March gives an end on the last day of February, because
				// Calendar rolls the month back.
				Date yesterday = getYesterday(dtInit);
				tmp.setAtmModepprisDtEnd(yesterday);
				tmp.setAtmModepprisDtUltmod(new Date());
				tmp.setSiOperatore(this.getOperatore());
				daoRisEpp.saveOrUpdate(tmp);
			}

			// A single flush writes the new row and all closed rows together, so a constraint
			// error on any of them goes to the ConstraintViolationException branch.
			HibernateSessionFactory.getSession().flush();
			daoRisEpp.refresh(risEpp);

			// The id is stored as a String because conferma reads it back with Long.parseLong.
			request.getSession(false).setAttribute("param_id", risEpp.getAtmModepprisId().toString());

			confirmOperation(request);

		} catch (ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Risorsa/EPP non creato. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " Risorsa/EPP non creato. " + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Risorsa/EPP non creato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Risorsa/EPP non creato: " + e.getMessage());
		}
		return fwd;
	}

	/**
	 * Updates the link named by the session "param_id" with the resource, EPP, PTS code and start
	 * date from the form. Unlike inserisci, it does not close earlier links.
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {

			EditAnRisEppForm editForm = (EditAnRisEppForm) form;
			long idEpp = editForm.getIdEppForm();
			String codRis = editForm.getCodRisorsaForm();

			AnRisorsaDAOCustom daoRis = new AnRisorsaDAOCustom();
			AtmModEppDAOCustom daoEpp = new AtmModEppDAOCustom();
			AtmModEppRisAtmDAOCustom daoRisEpp = new AtmModEppRisAtmDAOCustom();

			AnRisorsa risorsa = daoRis.findById(codRis);
			AtmModEpp epp = daoEpp.findById(new Long(idEpp));
			// If the attribute is missing, Long.parseLong(null) throws NumberFormatException,
			// which the generic catch reports as a failed save.
			long idRisEpp = Long.parseLong((String) request.getSession().getAttribute("param_id"));
			AtmModEppRisAtm risEpp = daoRisEpp.findById(new Long(idRisEpp));

			if ((risorsa == null) || (epp == null || (risEpp == null))) {
				fwd = mapping.findForward("message");
				String msg = "";
				// When more than one lookup fails, later checks overwrite msg. The missing link
				// message therefore wins over the EPP one, and the EPP one over the resource one.
				if (risorsa == null)
					msg = "Risorsa inesistente";
				if (epp == null)
					msg = "EPP inesistente";
				if (risEpp == null)
					msg = "Coppia risorsa/EPP inesistente";
				throw new BusinessException(msg);
			}

			risEpp.setAnRisorsa(risorsa);
			risEpp.setAtmModEpp(epp);
			risEpp.setAtmModepprisPts(editForm.getCodPtsForm());

			Date dtInit = getDateFromStr(editForm.getDtInizioForm());
			risEpp.setAtmModepprisDtInit(dtInit);

			risEpp.setSiOperatore(this.getOperatore());
			risEpp.setAtmModepprisDtUltmod(new Date());

			daoRisEpp.saveOrUpdate(risEpp);

			HibernateSessionFactory.getSession().flush();
			daoRisEpp.refresh(risEpp);

			request.getSession(false).setAttribute("param_id", risEpp.getAtmModepprisId().toString());

			confirmOperation(request);

		} catch (ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " risorsa/EPP non salvata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " risorsa/EPP non salvata. " + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " risorsa/EPP non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "risorsa/EPP non salvata: " + e.getMessage());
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
	 * The form is reset only when an existing link is loaded. For a new row, only the start date
	 * is set, and it defaults to today.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			if (AtmUtil.getParameter(request, "param_id") != null) {
				form.reset(mapping, request);
				AtmModEppRisAtmDAOCustom dao = new AtmModEppRisAtmDAOCustom();
				Long id = Long.parseLong(AtmUtil.getParameter(request, "param_id"));
				AtmModEppRisAtm risEpp = dao.findById(id);

				EditAnRisEppForm editForm = (EditAnRisEppForm) form;
				editForm.fromPojo(risEpp);

				request.getSession(false).setAttribute("param_id", id.toString());
			} else {
				EditAnRisEppForm editForm = (EditAnRisEppForm) form;

				// se inserimento nuova riga, dt_init default è sysdate
				DateFormat formatter = new SimpleDateFormat(AppConfig.FORMATO_DATA);
				String dtInit = formatter.format(new Date());
				editForm.setDtInizioForm(dtInit);
			}

		} catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare record. " + e.getMessage());
		}
	}

	/*
	 * Inizio: Metodi per utility date
	 */
	private Date getDateFromStr(String dtStr) {
		// Parses text with AppConfig.FORMATO_DATA and returns null on any failure. That includes
		// null input, because the NullPointerException from parse is caught too.
		DateFormat formatter = null;
		Date date = null;

		formatter = new SimpleDateFormat(AppConfig.FORMATO_DATA);
		try {
			date = formatter.parse(dtStr);
			return date;
		} catch (Exception e) {
			return date;
		}

	}

	/**
	 * Moves back one day with Calendar arithmetic in the default time zone and keeps the time of
	 * day of the input.
	 */
	private Date getYesterday(Date dt) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		cal.add(Calendar.DAY_OF_MONTH, -1);
		Date yesterday = cal.getTime();
		return yesterday;
	}
	/*
	 * Fine Metodi per utility date
	 */
}
