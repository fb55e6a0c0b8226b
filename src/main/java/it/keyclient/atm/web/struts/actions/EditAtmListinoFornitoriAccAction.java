/*
 * Edits one AtmListinoFornitoriAcc price-list entry. predisponiAccedi resets the form, loads the
 * entry by the request's "param_id", fills the form and keeps the entity in the session as
 * "listinoFornAcc" together with the dropdown lists. conferma takes that same session entity,
 * checks any SLA value, copies the form onto the entity, saves, flushes and refreshes it, and
 * refills the form. Stale-version, constraint-violation and other failures each get their own
 * handling; the last two also roll back.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.ListinoFornitoriBL;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnProvincia;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAccDAO;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAcc;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmListinoFornitoriAccForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;
import org.hibernate.exception.ConstraintViolationException;

public class EditAtmListinoFornitoriAccAction extends DispatchActionCustom {

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		// The form is reset first, so values from a previously shown entry do not survive a failed
		// load.
		form.reset(mapping, request);
		EditAtmListinoFornitoriAccForm f = (EditAtmListinoFornitoriAccForm)form;
		AtmAnAssfornAccDAO dao = new AtmAnAssfornAccDAO();
		AtmAnAssfornAtm atmAnAssforn = null;
		
		try {
			if (AtmUtil.getParameter(request, "param_id")==null)
				throw new BusinessException("Voce di listino inesistente.");
			
			// A non-numeric id throws NumberFormatException and ends in the catch like a missing
			// entry.
			Long id = Long.parseLong(AtmUtil.getParameter(request, "param_id"));
			AtmListinoFornitoriAccDAOCustom listFornDAO = new AtmListinoFornitoriAccDAOCustom();
			
			AtmListinoFornitoriAcc listForn = listFornDAO.findById(id);
			
			if (listForn==null)
				throw new BusinessException("Voce di listino inesistente.");

			f.fromPojo(listForn);
			
			// The loaded entity is kept in the session because conferma applies the changes to
			// this instance rather than reloading it.
			request.getSession(false).setAttribute("listinoFornAcc", listForn);
			// The dropdowns are only rebuilt when the entry loads; after a failure they are left
			// as they were.
			prepareAndSaveDropdownList(request);			
			
		} catch (Exception e) {
			// Removing the entity on failure makes a later conferma stop with "Voce di listino
			// inesistente" instead of saving a stale entry.
			if (request.getSession(false) != null)
				request.getSession(false).removeAttribute("listinoFornAcc");
			logger.error("Impossibile caricare la voce di listino. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Impossibile caricare la voce di listino.");
		}
		
		
		
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	
	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");
		EditAtmListinoFornitoriAccForm f = (EditAtmListinoFornitoriAccForm)form;
		
		try {
		
		AtmListinoFornitoriAccDAOCustom listFornDAO = new AtmListinoFornitoriAccDAOCustom();
		AtmListinoFornitoriAcc listForn = (AtmListinoFornitoriAcc)request.getSession(false).getAttribute("listinoFornAcc");
		
		// A missing session entry means predisponiAccedi did not load an entry successfully, so
		// nothing is saved.
		if (listForn==null) 
			throw new BusinessException("Voce di listino inesistente.");

		// se il valore sla e' stato inserito eseguo il controllo
		if (StringUtil.isNotEmpty(f.getAtmListinoLivServizioForm())){
			String valoreSla = f.getAtmListinoLivServizioForm();
			ListinoFornitoriBL listFornBL = new ListinoFornitoriBL();
			// The SLA check runs only when the field is filled in; an empty SLA is passed on to
			// toPojo unchecked.
			if (!listFornBL.checkValoreSLA(valoreSla)) {
				throw new BusinessException("Valore SLA inserito non valido (deve essere minore di 1000 e maggiore di 0)");
			}	
		}
					
		//CONFERMA MODIFICHE
		listForn = (AtmListinoFornitoriAcc) f.toPojo(listForn);
		
		listFornDAO.saveOrUpdate(listForn);
		
		// Flushing forces the UPDATE now, so version and constraint errors are raised inside this
		// try and reach the catches below. The refresh then reloads the stored values.
		HibernateSessionFactory.getSession().flush();
		listFornDAO.refresh(listForn);

		// The form is refilled from the refreshed entity so the page shows the values as saved.
		f.fromPojo(listForn);
		request.getSession(false).setAttribute("listinoFornAcc", listForn);

		confirmOperation(request);
		
		logger.info("Utente " + getCodOperatore() + " modifica tabella Atm_Listino_Fornitori_Acc " + f.getId());
		
		} catch(StaleObjectStateException se){
			
			// A stale entity version is handed to the shared concurrency handler; this branch does
			// not call rollbackTransaction.
			handleConcurrencyException(request, se);
		
		} catch(ConstraintViolationException be) {
			String message;
			
			// Only a cause message that contains the unique-key name after position 0 gets the
			// "already present" text. Any other violation gets the generic integrity message.
			if ( be.getCause().getMessage().indexOf("ATM_LIST_FORN_ACC_UK")>0) {
 				message = "Dati inseriti gia' presenti all'interno del database.";
 			} else {
 				message = "Vincolo d'integrita' violato.";
 			} 
			HibernateSessionFactory.rollbackTransaction();
			
			logger.error("Modifica alla tabella Atm_Listino_Fornitori_Acc non salvata per violazione di un vincolo di integrita'. " + message + ". " + be.getMessage() + " " + AtmUtil.stack2string(be));
			logger.debug(be);
			saveErrorsCustom(request, "Modifica alla tabella Atm_Listino_Fornitori_Acc non salvata. " + message);

	
		} catch (Exception e) {
			
			HibernateSessionFactory.rollbackTransaction();
			
			logger.error("Modifica alla tabella Atm_Listino_Fornitori_Acc non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request,  "Modifica alla tabella Atm_Listino_Fornitori_Acc non salvata. " + e.getMessage());
		}
		
		
		
		// The page always returns to "accedi"; errors travel as request messages.
		return fwd;
		
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}


	/**
	 * The lists are stored under the keys the edit page reads, and each needs an existing session.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request)
			throws InfrastructureException {
		
		TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
		List tipiLavoro = tipiLavDAO.getTipiLavoroAccAttivitaManutenzione();
		List dropTipiLav = tipiLavDAO.getDropTipiLavoroAttivitaManutenzione(tipiLavoro, false, false);
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", dropTipiLav);
		
		
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		List fornitori = anFornitoreDAO.getFornitoriATM();
		List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsDefault());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		List listaProvince = provinciaDAO.findAll();
		// Provinces are shown by description and submitted by code.
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince, new DropDownListOptions(new AnProvincia(),"getDescr","getCodProvincia")));
		
	}

}
