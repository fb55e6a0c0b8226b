/*
 * Backs the accessories supplier price-list page. predisponiAccedi loads the dropdown lists into
 * the HTTP session, eseguiRicerca runs the paged search driven by the form, and cancella deletes
 * one entry chosen by the param_id request parameter. Each method builds its own DAOs per call and
 * keeps nothing in fields; the only shared state is the set of session attributes written by
 * prepareAndSaveDropdownList. A delete is flushed before it is confirmed, and any failure rolls
 * back the transaction and becomes page errors instead of propagating.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmListinoFornitoriAccForm;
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

/**
 * Per visualizzare ed eliminare voci di listino accessori
 */
public class ListAtmListinoFornitoriAccAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {

		// A failure while loading the lists, including a missing session, is swallowed and shown
		// as one generic page error, so the page still opens with the lists stored before the
		// failure.
		try {
			prepareAndSaveDropdownList(request);
		} catch (Exception e) {
			saveErrorsCustom(request, "Impossibile accedere alla funzionalita'.");
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// The DAO's return value is ignored, so the caller sees only what findByFormPaged leaves
		// in this same Pagination object.
		Pagination pagination = getPaginationInfo(mapping, form, request);
		AtmListinoFornitoriAccDAOCustom listinoDAO = new AtmListinoFornitoriAccDAOCustom();
		listinoDAO.findByFormPaged(null, (ListAtmListinoFornitoriAccForm) form,
				pagination);
		return pagination;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// This forward is overwritten in the finally block, so the page returned is the one chosen
		// by torna on both success and failure.
		ActionForward fwd = mapping.findForward("accedi");
		try {
			// A missing param_id stops before any DAO work; the BusinessException is caught below
			// like every other failure.
			if (AtmUtil.getParameter(request, "param_id") == null) {
				throw new BusinessException("Voce di listino inesistente.");
			}
			String idVoce = AtmUtil.getParameter(request, "param_id");
			AtmListinoFornitoriAccDAOCustom listFornDAO = new AtmListinoFornitoriAccDAOCustom();

			// A non-numeric id such as "12a" makes parseLong throw NumberFormatException, which
			// also ends in the rollback and the error messages, not in an uncaught error.
			AtmListinoFornitoriAcc listForn = listFornDAO.findById(Long
					.valueOf(Long.parseLong(idVoce)));
			if (listForn == null) {
				throw new BusinessException("Voce di listino inesistente.");
			}

			listFornDAO.delete(listForn);
			// Flushing runs the pending delete now, so database errors such as a constraint
			// violation surface inside the try and reach the rollback, and success is confirmed
			// and logged only after the delete has executed.
			HibernateSessionFactory.getSession().flush();
			this.confirmOperation(request);
			logger.info("Utente " + this.getCodOperatore() + " cancella voce "
					+ idVoce + " dalla tabella Atm_Listino_Fornitori_Acc ");
		} catch (Exception e) {
			// Every failure, whether from validation, parsing or the database, is rolled back and
			// then produces two error messages, each carrying the exception message.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(this.getCodOperatore() + " " + "Voce di listino fornitori accessori non cancellata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Voce di listino fornitori accessori non cancellata. " + e.getMessage());
			saveErrorsCustom(request, "Impossibile cancellare la voce selezionata. " + e.getMessage());
		} finally {
			fwd = torna(mapping, form, request, response); // NOSONAR;
		}
		return fwd;
	}

	
	/**
	 * Each list is read fresh from its DAO and stored in the HTTP session, so it outlives this
	 * request; getSession(false) creates no session, and without one the first setAttribute fails
	 * and predisponiAccedi reports its generic error.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		
		// Dropdown list tipi lavoro
		TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
		// Only the accessory work types are loaded here, where the ATM action loads the ATM work
		// types.
		List tipiLavoro = tipiLavDAO.getTipiLavoroAccAttivitaManutenzione();
		List dropTipiLav = tipiLavDAO.getDropTipiLavoroAttivitaManutenzione(tipiLavoro, 
				true, true);
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", dropTipiLav);
		
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		List fornitori = anFornitoreDAO.getFornitoriATM();
		List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsQualsiasi());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		
		// Dropdownlist cerca per canoni s/n 
		AtmListinoFornitoriAtmDAOCustom fornDAO = new AtmListinoFornitoriAtmDAOCustom();
		// The search-by-fee list comes from the ATM price-list DAO, the same call with the same
		// flag as in the ATM action.
		List dropCercaPerCanoni = fornDAO.getDropCercaPerCanone(true);
		request.getSession(false).setAttribute("cercaPerCanoni", dropCercaPerCanoni);
		
		// Dropdownlist province
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		List listaProvince = provinciaDAO.findAll();
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince));
		
	
	}
	
	
	
}
