/*
 * Struts dispatch action for a bulk supplier update on accessory stock. predisponiAccedi resets
 * the form and puts the province, ATM supplier and work-type dropdown lists in the session.
 * conferma checks the operator's rights on the ABI and that the ABI is compatible with the
 * operator's host code. It then calls aggiornamentoMassivoFornitoriMagazzinoAcc with the supplier,
 * work type, accessory code, province and ABI taken from the form. The outcome is reported on the
 * request, and the action forwards back to accedi.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAnAssFornBl;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.web.struts.forms.EditMultiploAtmAnAssfornAccForm;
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

public class EditMultiploAtmAnAssfornAccAction extends DispatchActionCustom
{

	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException
	{
		form.reset(mapping, request);
		
		// inizializzo la dropdown delle province
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		// There is no try block here, so DAO failures and a missing session (getSession(false)
		// returning null) propagate out of the method.
		List<?> listaProvince = provinciaDAO.findAll();
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince));

		//inizializzo la dropdown dei fornitori ATM
		AnFornitoreDAOCustom anFornitoreDAO = new AnFornitoreDAOCustom();
		request.getSession(false).setAttribute("fornitori",anFornitoreDAO.getDropDownListEmpty(anFornitoreDAO.getFornitoriATM()));
				
		//inizializzo la dropdown del tipo lavoro
		TaTipoLavoroDAOCustom tipiLavoro = new TaTipoLavoroDAOCustom();
		// The accessory page offers the work types from getTipiLavoroCodServAtm, while the ATM
		// bulk action uses getTipiLavoroAtm.
		List<TaTipoLavoro> tipiLavoroAttRichMan = tipiLavoro.getTipiLavoroCodServAtm();
		request.getSession(false).setAttribute("dropdown_tipo_lavoro",tipiLavoro.getDropTipiLavoroAttivitaRichMan(tipiLavoroAttRichMan,true,true));

	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException
	{
		
		return null;
	}
	
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		
		EditMultiploAtmAnAssfornAccForm f = (EditMultiploAtmAnAssfornAccForm) form;
		
		AtmAnAssfornAccDAOCustom provaMassivo = new AtmAnAssfornAccDAOCustom();		

		try
		{
			// ABI authorization is checked only for a non-empty ABI; the host-code check below
			// runs even when the ABI is empty.
			if (StringUtil.isNotEmpty(f.getCodAbiForm()))
				isAutorizzatoAbi(f.getCodAbiForm(),true);
			
			AtmAnAssFornBl assFornBl = new AtmAnAssFornBl();
			// The operator's ATM host code must be compatible with the ABI; a mismatch becomes a
			// BusinessException that the catch below shows as a page error.
			if (!assFornBl.checkCodHostOnAbi(f.getCodAbiForm(), getOperatore().getAtmCodHost())){
				throw new BusinessException("Impossibile effettuare aggiornamento massivo fornitori per abi " + f.getCodAbiForm() + ". Codice host non compatibile con quello definito sull'operatore");
			}
			
			
			// The operator code must parse as a long. A NumberFormatException is not a
			// BusinessException, so it escapes this method instead of becoming a page message.
			boolean result = provaMassivo.aggiornamentoMassivoFornitoriMagazzinoAcc(Long.parseLong(getCodOperatore()), f.getFornitore(), f.getTipoLavoro(), f.getCodAccessorio(), f.getProvincia(), f.getCodAbiForm());
		
			// A false result is reported as an error message on the request, not as an exception.
			if(result){
				confirmOperation(request);
				logger.info(getCodOperatore()+" Operazione di aggiornamento massivo fornitori accessori eseguita con successo");
				}
			else{
				saveErrorsCustom(request, "Errore, impossibile eseguire l'aggiornamento massivo dei fornitori accessori");
				logger.warn("Operazione di aggiornamento massivo fornitori accessori non eseguita con successo");
			}
		}catch(BusinessException e)
		{
			// Only BusinessException is caught; its message is shown and the flow still reaches
			// the accedi forward.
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
