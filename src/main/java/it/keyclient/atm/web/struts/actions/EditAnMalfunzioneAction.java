/*
 * Struts dispatch handlers for viewing, editing and creating a malfunction record.
 * predisponiAccedi fills the session drop-down lists and the form. conferma and inserisci write
 * the form back through AnMalfunzioneDAOCustom, flush, and store the malfunction code in session
 * param_id, which conferma later reads to find the record. Both write handlers forward to "accedi"
 * and turn exceptions into a rollback plus an on-page error.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnMalfunzioneDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnMalfunzione;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnMalfunzioneForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Classe che gestisce l'evento "Modifica Malfunzione"
 * 
 * 
 */

public class EditAnMalfunzioneAction extends DispatchActionCustom {

	/**
	 * Each call rebuilds the target and yes/no drop-downs in the session. It then either loads the
	 * malfunction named by param_id into the form or leaves the form for a new record. The
	 * work-type drop-down is built last because its contents depend on which branch ran. Any
	 * exception is wrapped in InfrastructureException.
	 */
	public void predisponiAccedi(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws InfrastructureException {
		
		try {
			AnMalfunzioneDAOCustom dao = new AnMalfunzioneDAOCustom();
			TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
			List tipiLavoro = null;
			
			List<LabelValueBean> dropTargets = dao.getDropDownTargets(false);
			request.getSession(false).setAttribute("dropTargetAttRich", dropTargets);
			
			List<LabelValueBean> dropFInUso = dao.getElencoEsitoSiNo(false,"");
			request.getSession(false).setAttribute("dropdown_si_no", dropFInUso);
			
			if (AtmUtil.getParameter(request,"param_id") != null) {
				
				AnMalfunzione malf = (AnMalfunzione)dao.findById(
						AnMalfunzione.class,
						AtmUtil.getParameter(request,"param_id")
				);
				
				EditAnMalfunzioneForm editForm = (EditAnMalfunzioneForm)form;
				editForm.fromPojo(malf);

				//Determino se tipi lavoro ATM o Accessori
				tipiLavoro = malf.getAtmTarget().equals("S") ? tipiLavDAO.getTipiLavoroAtmPerMalfunzioni() : tipiLavDAO.getTipiLavoroAccPerMalfunzioni();

				//Imposto il codice malfunzione in sessione
				request.getSession(false).setAttribute("param_id", malf.getCodMalfunzione());
				
			} else
				tipiLavoro = tipiLavDAO.getTipiLavoroAtmPerMalfunzioni();
			
			request.getSession(false).setAttribute("dropdown_tipo_lavoro", tipiLavDAO.getDropDownList(tipiLavoro, tipiLavDAO.getDropDownListOptionsVuoto()));
			
		} catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare Malfunzione. "+ e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		return null;
	}

	/**
	 * Applies the form to the malfunction whose code is in session param_id and stamps the current
	 * operator. It then saves and flushes, so database errors are caught here and rolled back.
	 */
	public ActionForward conferma(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnMalfunzioneForm editForm = (EditAnMalfunzioneForm) form;

			AnMalfunzioneDAOCustom dao = new AnMalfunzioneDAOCustom();
			AnMalfunzione malf = (AnMalfunzione) dao.findById(
					AnMalfunzione.class,
					(String) request.getSession().getAttribute("param_id")
			);

			if (malf == null)
				throw new BusinessException("Malfunzione inesistente.");

			malf = (AnMalfunzione) editForm.toPojo(malf);
			malf.setSiOperatore(getOperatore());
			dao.saveOrUpdate(malf);
			HibernateSessionFactory.getSession().flush();

			//Imposto il codice malfunzione in sessione
			request.getSession(false).setAttribute("param_id", malf.getCodMalfunzione());
			
			confirmOperation(request);

			logger.debug(getCodOperatore() + " modifica Malfunzione "+ malf.getCodMalfunzione());

		} catch (Exception e) {

			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Malfunzione non salvata. "+ e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Malfunzione non salvata. "+ e.getMessage());
			
		} finally {
			
			AnMalfunzioneDAOCustom dao = new AnMalfunzioneDAOCustom();
			String idMalf = (String) request.getSession(false).getAttribute("param_id");
			AnMalfunzione malf = idMalf == null ? null : (AnMalfunzione) dao.findById(
					AnMalfunzione.class,
					idMalf
			);
			
			if (malf != null) {
			dao.refresh(malf);
												
			EditAnMalfunzioneForm editForm = (EditAnMalfunzioneForm)form;
			editForm.fromPojo(malf);			
			}
		}
		return fwd;
	}

	/**
	 * Creates a malfunction from a fresh entity built by toPojo(null). The refresh after the flush
	 * supplies the stored code, which goes into the form and into session param_id, so the next
	 * conferma edits this record.
	 */
	public ActionForward inserisci(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnMalfunzioneForm editForm = (EditAnMalfunzioneForm) form;

			AnMalfunzioneDAOCustom dao = new AnMalfunzioneDAOCustom();
			AnMalfunzione malf = (AnMalfunzione) editForm.toPojo(null);
			malf.setSiOperatore(getOperatore());
			dao.save(malf);
			HibernateSessionFactory.getSession().flush();

			dao.refresh(malf);
			editForm.setCodMalfunzione(malf.getCodMalfunzione());
			
			//Imposto il codice malfunzione in sessione
			request.getSession(false).setAttribute("param_id", malf.getCodMalfunzione());
			
			confirmOperation(request);
			
			log.debug("Utente " + getCodOperatore() + " crea Malfunzione "+ malf.getCodMalfunzione());

		} catch (ConstraintViolationException e) {

			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore()+ " Malfunzione non creata. Codice Malfunzione gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request,"Malfunzione non creata. Codice Malfunzione gia' presente.");

		} catch (Exception e) {

			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+ " Malfunzione non creata. "+ e.getMessage() + " "+ AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Malfunzione non creata. "+ e.getMessage());
		}
		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		return null;
	}

}
