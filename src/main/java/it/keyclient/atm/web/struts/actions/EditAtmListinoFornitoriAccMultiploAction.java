/*
 * Updates many accessory supplier price-list entries at once. predisponiAccedi only fills the
 * session dropdowns for work type, supplier and province. conferma checks any SLA value and joins
 * the selected provinces into one comma-separated string. It then passes the operator code and the
 * form's filters and values to a single DAO bulk update, whose boolean result decides between a
 * confirmation and an error message. Every path of conferma forwards back to "accedi".
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.ListinoFornitoriBL;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.web.struts.forms.EditAtmListinoFornitoriAccMultiploForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmListinoFornitoriAccMultiploAction extends DispatchActionCustom {

	
	
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		try {
			
			// A failure only shows an error on the page; it is neither logged nor rethrown.
			prepareAndSaveDropdownList(request);
				
		} catch (Exception e) {
			saveErrorsCustom(request, "Impossibile accedere alla funzionalita'.");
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

		EditAtmListinoFornitoriAccMultiploForm f = (EditAtmListinoFornitoriAccMultiploForm)form;
		AtmListinoFornitoriAccDAOCustom listFornDAO = new AtmListinoFornitoriAccDAOCustom();
		
		try{
			// se il valore sla e' stato inserito eseguo il controllo
			if (StringUtil.isNotEmpty(f.getAtmListinoLivServizioForm())){
				String valoreSla = f.getAtmListinoLivServizioForm();
				ListinoFornitoriBL listFornBL = new ListinoFornitoriBL();
				if (!listFornBL.checkValoreSLA(valoreSla)) {
					// The SLA is checked only when the field is filled in; an empty value goes to
					// the bulk update as it is.
					throw new BusinessException("Valore SLA inserito non valido (deve essere minore di 1000 e maggiore di 0)");
				}	
			}
			
			String[] listaProv = f.getCodProvinciaForm();
			String csvListaProvince="";
			// A null selection leaves an empty string. For example, {"RM","MI"} becomes "RM,MI".
			// An empty first element is skipped without a separator, so {"","MI"} becomes "MI".
			if(listaProv!=null){
				for(String str: listaProv){
					if(StringUtil.isNotEmpty(csvListaProvince))
						csvListaProvince = csvListaProvince + "," + str;
					else
						csvListaProvince = str;
				}
			}
			// CONFERMA MODIFICHE
			boolean risultato=false;
			// The operator code must be numeric: parseLong throws otherwise, and the catch below
			// reports the failure.
			risultato = listFornDAO.aggiornamentoMassivoListinoFornitoriAcc(									
																									Long.parseLong(getCodOperatore()),
																									f.getCodAccForm(), 
																									f.getCodTipoLavoroForm(), 
																									f.getCodFornitoreForm(), 
																									f.getAtmListinoPrezzoForm(), 
																									f.getAtmListinoLivServizioForm(), 
																									f.getAtmListinoFCanoneForm(),
																									csvListaProvince);
		

			// A false result is shown as an error but logged only as a warning.
			if(risultato){
				confirmOperation(request);
				logger.info("Operazione di aggiornamento massivo fornitori su listino fornitori Accessori eseguita con successo");
			}
			else{
				saveErrorsCustom(request, "Impossibile portare a termine la procedura di aggiornamento massivo listino fornitori Accessori");
				logger.warn("Operazione di aggiornamento massivo su listino fornitori Accessori non eseguita con successo");
			}
			
		}
		catch(Exception e){
			// Any exception, including a failed SLA check, becomes a page error that carries its
			// message; no rollback is issued here.
			saveErrorsCustom(request, "Impossibile portare a termine la procedura di aggiornamento massivo listino fornitori Accessori " + e.getMessage());
			logger.warn("Operazione di aggiornamento massivo su listino fornitori Accessori non eseguita con successo. " + e.getMessage());
		}
		
		return mapping.findForward("accedi");
		
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}


	private void prepareAndSaveDropdownList(HttpServletRequest request)
			throws InfrastructureException {
		
		TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
		List tipiLavoro = tipiLavDAO.getTipiLavoroAccAttivitaManutenzione();
		// The flags differ from the single-entry page, which passes false, false for the same
		// list.
		List dropTipiLav = tipiLavDAO.getDropTipiLavoroAttivitaManutenzione(tipiLavoro, true, true);
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", dropTipiLav);
		
		
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		List fornitori = anFornitoreDAO.getFornitoriATM();
		List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsDefault());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		List listaProvince = provinciaDAO.findAll();
		// The province list uses the DAO's NoOpzioneTutte options instead of the explicit
		// description/code options that the single-entry page builds.
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince, provinciaDAO.getDropDownListOptionsNoOpzioneTutte()));
		
	}

}
