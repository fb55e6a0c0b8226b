/*
 * Struts dispatch action for a bulk supplier update on ATM stock. predisponiAccedi resets the form
 * and puts the province, ATM supplier, solution and work-type dropdown lists in the session.
 * conferma first checks that the ABI is compatible with the operator's host code, then checks the
 * operator's rights on a non-empty ABI. It then calls aggiornamentoMassivoFornitoriMagazzinoATM
 * with the supplier, work type, solution, resource code, province and ABI from the form. Success
 * or failure is reported on the request before forwarding to accedi.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAnAssFornBl;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.web.struts.forms.EditMultiploAtmAnAssfornAtmForm;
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

public class EditMultiploAtmAnAssfornAtmAction extends DispatchActionCustom
{
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException
	{
		form.reset(mapping, request);
		
		// inizializzo la dropdown delle province
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		// There is no try block, so DAO failures and a null session from getSession(false)
		// propagate out of the method.
		List<?> listaProvince = provinciaDAO.findAll();
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince));

		//inizializzo la dropdown dei fornitori ATM
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		request.getSession(false).setAttribute("fornitori",anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO.getFornitoriATM()));
		
		//inizializzo la dropdown delle soluzioni
		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		// Solutions come from findByExample with an AnSolris that has no fields set.
		request.getSession(false).setAttribute("soluzioni",solrisDAO.getDropDownList(solrisDAO.findByExample(new AnSolris())));
		
		//inizializzo la dropdown del tipo lavoro
		TaTipoLavoroDAOCustom tipiLavoro = new TaTipoLavoroDAOCustom();
		// Unlike the accessory action, the work types here come from getTipiLavoroAtm.
		List<TaTipoLavoro> tipiLavoroAttRichMan = tipiLavoro.getTipiLavoroAtm();
		request.getSession(false).setAttribute("dropdown_tipo_lavoro",tipiLavoro.getDropTipiLavoroAttivitaRichMan(tipiLavoroAttRichMan,true,true));

	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException
	{
		
		return null;
	}
	
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		
		EditMultiploAtmAnAssfornAtmForm f = (EditMultiploAtmAnAssfornAtmForm) form;
		
		AtmAnAssfornAtmDAOCustom provaMassivo = new AtmAnAssfornAtmDAOCustom();		
		
		try
		{
			AtmAnAssFornBl assFornBl = new AtmAnAssFornBl();
			// The host-code check runs before ABI authorization, the reverse of the accessory
			// action, so an incompatible host is reported before any authorization check on the
			// ABI.
			if (!assFornBl.checkCodHostOnAbi(f.getCodAbiForm(), getOperatore().getAtmCodHost())){
				throw new BusinessException("Impossibile effettuare aggiornamento massivo fornitori per abi " + f.getCodAbiForm() + ". Codice host non compatibile con quello definito sull'operatore");
			}
	
			
			// Authorization applies only to a non-empty ABI.
			if (StringUtil.isNotEmpty(f.getCodAbiForm()))
				isAutorizzatoAbi(f.getCodAbiForm(),true);

			// Besides the accessory action's filters, this call also passes the solution and the
			// resource code. A non-numeric operator code throws NumberFormatException, which is
			// not caught here.
			boolean result = provaMassivo.aggiornamentoMassivoFornitoriMagazzinoATM(Long.parseLong(getCodOperatore()), f.getFornitore(), f.getTipoLavoro(), f.getSoluzione(), f.getCodRisorsa(), f.getProvincia(), f.getCodAbiForm());
		
			// A false result becomes a page error message, not an exception.
			if(result){
				 confirmOperation(request);
				 logger.info(getCodOperatore()+" Operazione di aggiornamento massivo fornitori su magazzino ATM eseguita con successo");
				}
			else{
				saveErrorsCustom(request, "Errore, impossibile eseguire l'aggiornamento massivo dei fornitori  ATM");
				logger.warn(getCodOperatore()+" Operazione di aggiornamento massivo fornitori ATM non eseguita con successo");
			}
		}catch(BusinessException e)
		{
				// Only BusinessException is caught, so the accedi forward is still returned after
				// showing its message.
				saveErrorsCustom(request, e.getMessage());
		}
		return mapping.findForward("accedi");
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception
	{
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception
	{
		return null;
	}
}
