/*
 * Applies one set of new values to many supplier price-list entries at once, matched by the
 * solution, resource, work type, supplier and province chosen in the form. predisponiAccedi only
 * loads the dropdown lists into the session. conferma checks the optional SLA value and joins the
 * selected province codes into a comma-separated string. It then makes a single DAO call, passing
 * the operator code, the selection fields and the new price, SLA and fee values. No entity is kept
 * in the session, and conferma returns the "accedi" forward in all cases.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.ListinoFornitoriBL;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmListinoFornitoriAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.web.struts.forms.EditAtmListinoFornitoriAtmMultiploForm;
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

public class EditAtmListinoFornitoriAtmMultiploAction extends DispatchActionCustom {
	
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		try {
			// Any failure while loading the lists is reduced to a generic message, and the page is
			// still shown.
			prepareAndSaveDropdownList(request);
		} catch (Exception e) {
			saveErrorsCustom(request, "Errore nell'accesso alla funzionalita'");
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
		EditAtmListinoFornitoriAtmMultiploForm f = (EditAtmListinoFornitoriAtmMultiploForm)form;
		AtmListinoFornitoriAtmDAOCustom listFornDAO = new AtmListinoFornitoriAtmDAOCustom();
		
		try {
			// As on the single-entry page, an empty SLA field skips validation; a rejected value
			// is reported through the catch block below.
			if (StringUtil.isNotEmpty(f.getAtmListinoLivServizioForm())) {
				String valoreSla = f.getAtmListinoLivServizioForm();
				ListinoFornitoriBL listFornBL = new ListinoFornitoriBL();

				if (!listFornBL.checkValoreSLA(valoreSla))
					throw new BusinessException("Valore SLA inserito non valido (deve essere minore di 1000) e maggiore di 0");
			}
		
			// Joins the codes in array order without a leading comma, for example {"MI","TO","RM"}
			// gives "MI,TO,RM". A null array gives "". Because the test looks at the string built
			// so far, leading empty codes are dropped: {"", "TO"} gives "TO".
			String[] listaProv = f.getCodProvinciaForm();
			String csvListaProvince = "";
			
			if (listaProv != null) {
				for (String str : listaProv) {
					if (StringUtil.isNotEmpty(csvListaProvince))
						csvListaProvince += "," + str;
					else
						csvListaProvince = str;
				}
			}
			
			// The operator code must parse as a long; otherwise NumberFormatException is raised
			// and reported through the catch below. The SLA string is passed as typed, not
			// converted.
			boolean risultato = listFornDAO.aggiornamentoMassivoListinoFornitoriAtm(Long.parseLong(getCodOperatore()), 
					f.getCodSoluzioneForm(), 
					f.getCodRisorsaForm(), 
					f.getCodTipoLavoroForm(), 
					f.getCodFornitoreForm(), 
					f.getAtmListinoPrezzoForm(), 
					f.getAtmListinoLivServizioForm(), 
					f.getAtmListinoFCanoneForm(), 
					csvListaProvince);
			
			// A false result from the DAO is reported as an error without any exception being
			// raised.
			if (risultato) {
				confirmOperation(request);

				logger.info("Operazione di aggiornamento massivo listino fornitori ATM eseguita con successo");
			} else {
				saveErrorsCustom(request, "Impossibile portare a termine la procedura di aggiornamento massivo listino fornitori ATM");
				logger.warn("Operazione di aggiornamento massivo su listino fornitori ATM non eseguita con successo");
			}
		} catch (Exception e) {
			saveErrorsCustom(request, "Impossibile portare a termine la procedura di aggiornamento massivo listino fornitori ATM. " + e.getMessage());
			logger.warn("Operazione di aggiornamento massivo su listino fornitori ATM non eseguita con successo. " + e.getMessage());
		}
		
		return mapping.findForward("accedi");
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
	
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {

		TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
		List tipiLavoro = tipiLavDAO.getTipiLavoroAtmAttivitaManutenzione();
		// Both flags are true here, while the single-entry page passes false, false for the same
		// list.
		List dropTipiLav = tipiLavDAO.getDropTipiLavoroAttivitaManutenzione(tipiLavoro, true, true);
		request.getSession(false).setAttribute("dropdown_tipo_lavoro", dropTipiLav);

		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		// The solutions list uses getDropDownList without an options argument, whereas the
		// single-entry page passes getDropDownListNoOptions().
		request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownList(solrisDAO.findByExample(new AnSolris())));
		
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		List fornitori = anFornitoreDAO.getFornitoriATM();
		List dropFornitori = anFornitoreDAO.getDropDownList(fornitori, anFornitoreDAO.getDropDownListOptionsDefault());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		List listaProvince = provinciaDAO.findAll();
		// Provinces use the DAO's option set named NoOpzioneTutte; the form reads the selection
		// back as a String array in getCodProvinciaForm.
		request.getSession(false).setAttribute(
				"province", provinciaDAO.getDropDownList(listaProvince,
						provinciaDAO.getDropDownListOptionsNoOpzioneTutte()));
	}

}
