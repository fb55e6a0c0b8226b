/*
 * Backs the ATM supplier price-list page. predisponiAccedi fills the session with the dropdown
 * lists, eseguiRicerca runs the paged search from the form's criteria, and cancella removes one
 * entry identified by the param_id request parameter. DAOs are created per call and nothing is
 * kept in fields, so the session attributes from prepareAndSaveDropdownList are the only state the
 * calls share. Deletion is flushed before success is confirmed, and any error rolls back the
 * transaction and is reported as page errors rather than thrown.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmListinoFornitoriAtmForm;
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
 * Per visualizzare ed eliminare voci di listino atm
 */
public class ListAtmListinoFornitoriAtmAction extends DispatchActionCustom {

	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {

		// Any exception, including a missing session, is turned into one generic error, so the
		// page opens with whichever lists were stored before the failure.
		try {
			prepareAndSaveDropdownList(request);
		} catch (Exception e) {
			saveErrorsCustom(request, "Impossibile accedere alla funzionalita'.");
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		// findByFormPaged's return value is discarded; the result reaches the caller only through
		// this Pagination object as the DAO leaves it.
		Pagination pagination = getPaginationInfo(mapping, form, request);
		AtmListinoFornitoriAtmDAOCustom listinoDAO = new AtmListinoFornitoriAtmDAOCustom();
		listinoDAO.findByFormPaged(null, (ListAtmListinoFornitoriAtmForm) form,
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
		// The finally block replaces this value, so the returned forward always comes from torna,
		// whether the delete worked or not.
		ActionForward fwd = mapping.findForward("accedi");
		try {
			// Without param_id the method fails before touching the database, through the same
			// catch block as the other errors.
			if (AtmUtil.getParameter(request, "param_id") == null) {
				throw new BusinessException("Voce di listino inesistente.");
			}
			String idVoce = AtmUtil.getParameter(request, "param_id");
			AtmListinoFornitoriAtmDAOCustom listFornDAO = new AtmListinoFornitoriAtmDAOCustom();

			// A non-numeric id such as "x1" makes parseLong throw NumberFormatException, which is
			// handled like any other failure: rollback and two page errors.
			AtmListinoFornitoriAtm listForn = listFornDAO.findById(Long
					.valueOf(Long.parseLong(idVoce)));
			if (listForn == null) {
				throw new BusinessException("Voce di listino inesistente.");
			}

			listFornDAO.delete(listForn);
			// The flush forces the delete to run now, so a database rejection such as a
			// foreign-key violation is caught here and rolled back, and confirmOperation and the
			// info log run only after the delete has executed.
			HibernateSessionFactory.getSession().flush();
			this.confirmOperation(request);
			logger.info("Utente " + this.getCodOperatore() + " cancella voce " + idVoce + " dalla tabella Atm_Listino_Fornitori_Atm ");
		} catch (Exception e) {
			// Rollback happens for every failure, then two error messages are saved, each ending
			// with the exception message.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(this.getCodOperatore() + " " + "Voce di listino fornitori atm non cancellata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Voce di listino fornitori atm non cancellata. " + e.getMessage());
			saveErrorsCustom(request, "Impossibile cancellare la voce selezionata. " + e.getMessage());
		} finally {
			fwd = torna(mapping, form, request, response); // NOSONAR;
		}
		return fwd;
	}

	
	/**
	 * Every list is reloaded from its DAO and kept in the HTTP session across requests;
	 * getSession(false) never creates a session, so without one the first setAttribute fails and
	 * predisponiAccedi shows its generic error.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		
		// Dropdown list tipi lavoro
		TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
		// ATM work types are loaded here, where the accessories action loads the accessory work
		// types.
		List tipiLavoro = tipiLavDAO.getTipiLavoroAtmAttivitaManutenzione();
		List dropTipiLav = tipiLavDAO.getDropTipiLavoroAttivitaManutenzione(tipiLavoro, true, true);
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", dropTipiLav);
		
		// Dropdownlist soluzioni
		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		// The solutions list exists only on this page; its source is the result of findByExample,
		// given an AnSolris with no fields set as the example.
		request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownList(solrisDAO.findByExample(new AnSolris())));
		
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		List fornitori = anFornitoreDAO.getFornitoriATM();
		List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsQualsiasi());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		
		// Dropdownlist cerca per canoni s/n 
		AtmListinoFornitoriAtmDAOCustom fornDAO = new AtmListinoFornitoriAtmDAOCustom();
		// The same search-by-fee call and flag are used by the accessories action, so the two
		// pages share this list's contents.
		List dropCercaPerCanoni = fornDAO.getDropCercaPerCanone(true);
		request.getSession(false).setAttribute("cercaPerCanoni", dropCercaPerCanoni);
		
		// Dropdownlist province
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		List listaProvince = provinciaDAO.findAll();
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince));
		
	
	}
	
	
	
}
