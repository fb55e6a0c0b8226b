package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnAbicabDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnAbicab;
import it.keyclient.atm.dataaccess.generated.AnAbicabId;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnAbiCabForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

public class ListAnAbiCabAction extends DispatchActionCustom
{
	/**
	 * An empty ABI for the operator means a global operator, so the table is editable. Any ABI
	 * value makes it read-only.
	 */
	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException
	{
		// imposto il readOnly della tabella anabicab a seconda
		// che sia un operatore di abi o un operatore globale
		request.getSession(false).setAttribute("readOnly_AnAbicab", (AtmUtil.getAbiOperatore(request).equals("")?"false":"true"));

		prepareAndSaveDropdownList(request, getUtente());
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException
	{
		ListAnAbiCabForm f = (ListAnAbiCabForm)form;
		AnAbicabDAOCustom abiCabDAO = new AnAbicabDAOCustom();
		abiCabDAO.setUtente(getUtente());
		Pagination pagination = null;

		try
		{
			// devo verificare se l'abi passato va bene per l'utente
			isAutorizzatoAbi(f.getCodAbiForm(), true);
			// The authorization check runs before the query. On any exception the message is
			// logged and shown, and the null pagination is returned.
			pagination = abiCabDAO.findByFormPaged(null, f, getPaginationInfo(mapping, form, request));
		}
		catch (Exception e)
		{
			logger.error(getCodOperatore() + " " + e.getMessage());
			saveErrorsCustom(request, e.getMessage());
		}

		return pagination;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		return null;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		return null;
	}

	@Override
    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
		AnAbicabDAOCustom abiCabDAO = new AnAbicabDAOCustom();

		// A single timestamp is taken, so the cancellation date and the last-modified date are
		// always equal.
		Date now = Calendar.getInstance().getTime();

		try
		{
			if (request.getParameter("param_id")==null)
				throw new BusinessException("Record inesistente.");

			String codRecord = request.getParameter("param_id");
			// param_id has the form "abi_cab". For "X1_Y2", ids[0] is "X1" and ids[1] is "Y2".
			// Without an underscore ids[1] throws and the catch reports it. Any extra parts are
			// ignored.
			String[] ids  = codRecord.split("_");

			// devo verificare se l'abi del record va bene per l'utente
			isAutorizzatoAbi(ids[0], true);

			// The ABI is checked before the record is loaded, so an unauthorized ABI is never read
			// or changed.
			AnAbicabId idRecord = new AnAbicabId(ids[0],ids[1]);

			AnAbicab abiCab = abiCabDAO.findById(idRecord);
			if (abiCab==null) throw new BusinessException("Record inesistente.");

			//	impostazioni per la logical delete
			abiCab.setDtAnnullamento(now);
			abiCab.setDtUltmod(now);

			abiCab.setCodOperatore(Long.parseLong(getCodOperatore()));

			// After the save, the ABI dropdown is rebuilt, because getAllAbiPresenti may now
			// return a different list.
			abiCabDAO.saveOrUpdate(abiCab);

			// riaggiorno la combo box degli abi
			prepareAndSaveDropdownList(request, getUtente());

	        confirmOperation(request);

			// On success, the search is rerun to show the updated list. On failure, null is
			// returned after the error has been saved.
			return ricerca(mapping, form, request, response);
		} catch (Exception e)
		{
			logger.error(getCodOperatore() + " Impossibile cancellare la voce. " + e.getMessage());
			saveErrorsCustom(request, "Impossibile cancellare la voce. " + e.getMessage());
			return null;
		}
	}

	/**
	 * Stores in the session, as "abi_permessi", the dropdown of ABIs the user may pick. Only a
	 * null array means a global operator. An empty array gives an empty dropdown.
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request, Utente ut) throws InfrastructureException
	{
		String[] abis = ut.getAbis();
		List<String> listaAbi;
		List<LabelValueBean> dropdownList;
		AnAbicabDAOCustom abiCabDAO = new AnAbicabDAOCustom();
		if (abis != null) // è un operatore di abi. la dropdown dell'elenco abi avrà solo quelli a cui può accedere secondo la sua abilitazione
		{
			listaAbi = Arrays.asList(abis);
			dropdownList = abiCabDAO.creaDropAbi(listaAbi, false); // false non aggiunge la voce tutti
		}
		else // operatore globale. carico la tendina con tutti gli abi
		{
			listaAbi = abiCabDAO.getAllAbiPresenti();
			dropdownList = abiCabDAO.creaDropAbi(listaAbi, false); // false non aggiunge la voce tutti
		}
		request.getSession(false).setAttribute("abi_permessi", dropdownList);
	}
}
