/*
 * Loads one supplier price-list entry, lets the user edit it and saves the changes.
 * predisponiAccedi reads the entry whose id comes from the request parameter param_id, copies it
 * into the form and keeps the entity in the HTTP session under "listinoFornAtm". It also puts the
 * dropdown lists for the page into the session. conferma later takes that same session entity,
 * checks the optional SLA value, merges the form values into it, then saves, flushes and refreshes
 * it. predisponiAccedi must therefore run earlier in the same session, or conferma reports the
 * entry as missing; search, insert and delete return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.ListinoFornitoriBL;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnProvincia;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtm;
import it.keyclient.atm.dataaccess.generated.AtmAnAssfornAtmDAO;
import it.keyclient.atm.dataaccess.generated.AtmListinoFornitoriAtm;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmListinoFornitoriAtmForm;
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

public class EditAtmListinoFornitoriAtmAction extends DispatchActionCustom {
	
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		// Reset dei dati
		form.reset(mapping, request);
		EditAtmListinoFornitoriAtmForm f = (EditAtmListinoFornitoriAtmForm)form;

		AtmAnAssfornAtmDAO dao = new AtmAnAssfornAtmDAO();
		AtmAnAssfornAtm oggetto = null;
		
		try{
			// A missing param_id and a non-numeric one (NumberFormatException from parseLong) both
			// end in the catch block below, where they become the same generic error message.
			if(AtmUtil.getParameter(request, "param_id") == null) {
				throw new BusinessException( "Voce di listino inesistente." );
			}
			Long id = Long.parseLong(AtmUtil.getParameter(request, "param_id"));

			AtmListinoFornitoriAtmDAOCustom listFornDAO = new AtmListinoFornitoriAtmDAOCustom();
			AtmListinoFornitoriAtm listForn = listFornDAO.findById(id);
			if (listForn == null)
				throw new BusinessException( "Voce di listino inesistente." );
				
			// The form shows the values as they are stored, and the entity kept in the session is
			// the instance that conferma will merge the edits into and save.
			f.fromPojo(listForn); 
			request.getSession(false).setAttribute("listinoFornAtm", listForn);
			
			// The dropdowns are loaded only when the lookup succeeds, because any exception above
			// skips this call.
			prepareAndSaveDropdownList(request);
			
		}catch (Exception e) {
			// Every failure is swallowed here: the method returns normally and the page shows only
			// this message, not the cause.
			saveErrorsCustom(request,"Impossibile caricare la voce di listino.");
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
		// The same "accedi" forward is returned on success and on every handled error, so the edit
		// page is shown again either way.
		ActionForward fwd = mapping.findForward("accedi");

		try {			
			AtmListinoFornitoriAtmDAOCustom listFornDAO = new AtmListinoFornitoriAtmDAOCustom();			
			EditAtmListinoFornitoriAtmForm f = (EditAtmListinoFornitoriAtmForm)form;
			AtmListinoFornitoriAtm listForn = (AtmListinoFornitoriAtm)request.getSession(false).getAttribute("listinoFornAtm");
			if(listForn == null) 
				throw new BusinessException("Voce di listino inesistente.");
			
			// An empty SLA field skips validation and is passed to toPojo unchecked; a rejected
			// value throws, which the generic catch turns into a rollback plus an error that
			// carries this text.
			if (StringUtil.isNotEmpty(f.getAtmListinoLivServizioForm())) {
				String valoreSla = f.getAtmListinoLivServizioForm();
				ListinoFornitoriBL listFornBL = new ListinoFornitoriBL();
				if (!listFornBL.checkValoreSLA(valoreSla))
					throw new BusinessException("Valore SLA inserito non valido (deve essere minore di 1000 e maggiore di 0)");
			}
			
			// toPojo writes the form fields onto the session entity, so the save works on the
			// instance loaded in predisponiAccedi rather than on a fresh copy.
			listForn = (AtmListinoFornitoriAtm)f.toPojo(listForn);
			listFornDAO.saveOrUpdate(listForn);
			// Flushing sends the SQL now, so constraint violations and stale-object errors are
			// raised inside this try and reach the catch blocks below. The refresh then reloads
			// the row as stored before it is put back into the session and the form.
			HibernateSessionFactory.getSession().flush();
			listFornDAO.refresh(listForn);
		
			request.getSession(false).setAttribute("listinoFornAtm", listForn);
			
			f.fromPojo(listForn);

			confirmOperation(request);

			logger.info("Utente " + getCodOperatore() +" modifica tabella Atm_Listino_Fornitori_Atm " + f.getId());
		} catch (StaleObjectStateException se) {
			// A concurrent modification of the row is handed to the shared handler instead of the
			// generic error path.
			handleConcurrencyException(request,se);
		} catch (ConstraintViolationException be) {
			String message = "";
			
			// The duplicate-data text is chosen only when the cause's message contains the
			// constraint name after its first character; any other constraint gets the generic
			// integrity text.
			if (be.getCause().getMessage().indexOf("ATM_LIST_FORN_ATM_UK")>0)
				message = "Dati inseriti gia' presenti all'interno del database.";
			else
				message = "Vincolo d'integrita' violato.";
				
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Modifica alla tabella Atm_Listino_Fornitori_Atm non salvata per violazione di un vincolo di integrita'. " 
					+ message + ". "+ be.getMessage() + " " + AtmUtil.stack2string(be));
			logger.debug(be);
			saveErrorsCustom(request, "Modifica alla tabella Atm_Listino_Fornitori_Atm non salvata. " + message);
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Modifica alla tabella Atm_Listino_Fornitori_Atm non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			// The user sees the raw exception message, which for a BusinessException raised above
			// is the Italian text given at the throw.
			saveErrorsCustom( request, "Modifica alla tabella Atm_Listino_Fornitori_Atm non salvata. " + e.getMessage());
		}
		
		return fwd;
	}
	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, 
			HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		return null;
	}
	
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		return null;
	}
	
	/**
	 * Fills four session attributes used by the edit page: dropdown_tipo_lavoro, soluzioni,
	 * fornitori and province. The work-type list is built with both flags false, unlike the
	 * mass-update page, which passes true, true.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
		List tipiLavoro = tipiLavDAO.getTipiLavoroAtmAttivitaManutenzione();
		List dropTipiLav = tipiLavDAO.getDropTipiLavoroAttivitaManutenzione(tipiLavoro, false, false);
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", dropTipiLav);

		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownList(solrisDAO.findByExample(new AnSolris()), solrisDAO.getDropDownListNoOptions()));
		
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		List fornitori = anFornitoreDAO.getFornitoriATM();
		List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsDefault());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		List listaProvince = provinciaDAO.findAll();
		// Province options are built from AnProvincia's getDescr and getCodProvincia getters
		// instead of the DAO's predefined option sets.
		request.getSession(false).setAttribute(
				"province", provinciaDAO.getDropDownList(listaProvince,
						new DropDownListOptions(new AnProvincia(), "getDescr", "getCodProvincia")));
	}
}
