/*
 * Shows, edits and inserts ABI/CAB registry records. predisponiAccedi either loads the record
 * named by param_id or prepares an empty insert form, and stores the wrapper under detail_AnAbiCab
 * in the session. conferma updates an existing record and inserisci creates one; both store that
 * attribute again, together with the ABI and province dropdown lists built by
 * prepareAndSaveDropdownList. isAutorizzatoAbi checks the ABI before an existing record is shown
 * or any record is written.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AnAbicabBL;
import it.keyclient.atm.dataaccess.custom.AnAbicabDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.extended.AnAbicabEx;
import it.keyclient.atm.dataaccess.generated.AnAbicabId;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnAbiCabForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Classe Action per la gestione del crud tabella AnAbicab
 * 
 */
public class EditAnAbiCabAction extends DispatchActionCustom {

	/**
	 * Implementazione del metodo <i>predisponiAccedi</i> previsto dal dispatcher
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {

		AnAbicabDAOCustom abiCabDAO = new AnAbicabDAOCustom();
		EditAnAbiCabForm f = (EditAnAbiCabForm) form;
		AnAbicabEx abiCabex = new AnAbicabEx();

		try {

			if (request.getParameter("param_id") != null) {

				String idRecord = request.getParameter("param_id");
				// param_id is "ABI_CAB": "01005_03200" gives ABI "01005" and CAB "03200"; with
				// fewer than two parts, or with no matching record, the exception raised is caught
				// below and shown as an access error.
				String[] ids=idRecord.split("_"); 
				AnAbicabId idObj = new AnAbicabId(ids[0],ids[1]);

				abiCabex.setAnAbicab(abiCabDAO.findById(idObj));
				isAutorizzatoAbi(abiCabex.getAnAbicab().getId().getAbi(), true);

				f.fromPojo(abiCabex.getAnAbicab());

			}
			else {

				// Without param_id the page opens in insert mode, with the efficiency flag preset
				// to true.
				f.setfEfficienzaForm("true");
				abiCabex.setOp("inserisci");
				abiCabex.setIsReadOnly("false");
			}
			// Stored in both modes; conferma and inserisci replace it with the saved record.
			request.getSession(false).setAttribute("detail_AnAbiCab", abiCabex);
			prepareAndSaveDropdownList(request, this.getUtente());

		} catch (Exception e) {
			logger.error(getCodOperatore() + " Impossibile accedere al record. " + e.getMessage());
			saveErrorsCustom(request,"Impossibile accedere al record. " + e.getMessage());
		}

	}

	/**
	 * Implementazione del metodo <i>eseguiRicerca</i> opzionale: non prevista, restituisce null
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	/**
	 * Conferma la modifica del record
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		AnAbicabDAOCustom abiCabDAO = new AnAbicabDAOCustom();
		EditAnAbiCabForm f = (EditAnAbiCabForm) form;
		ActionForward fwd = mapping.findForward("accedi");
		AnAbicabEx abiCabex;

		try {

			// ABI and CAB come from the form and identify the record to update; if either is
			// empty, the update ends before the authorization check.
			String codAbi = f.getCodAbiForm();
			if (StringUtil.isEmpty(codAbi))
				throw new BusinessException("Record inesistente.");

			String codCab = f.getCodCabForm();
			if (StringUtil.isEmpty(codCab))
				throw new BusinessException("Record inesistente.");

			isAutorizzatoAbi(codAbi, true);

			AnAbicabId idRecord = new AnAbicabId(codAbi,codCab);
			abiCabex = new AnAbicabEx(abiCabDAO.findById(idRecord));

			if (abiCabex.getAnAbicab()==null)
				throw new BusinessException("Record inesistente.");

			// Form values are copied onto the loaded entity first, and the modification time and
			// operator code are set after them, so the form cannot supply those two fields.
			f.toPojo(abiCabex.getAnAbicab());

			abiCabex.getAnAbicab().setDtUltmod( AtmUtil.getTimeNow());

			// The operator code must parse as a long; otherwise the exception is handled below,
			// where the transaction is rolled back.
			abiCabex.getAnAbicab().setCodOperatore(Long.parseLong(getCodOperatore()));
			abiCabDAO.saveOrUpdate(abiCabex.getAnAbicab());
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);

			prepareAndSaveDropdownList(request, this.getUtente());
			// Reloads the entity from the database after the flush, so the session wrapper holds
			// the stored state.
			abiCabDAO.refresh(abiCabex.getAnAbicab());
			request.getSession(false).setAttribute("detail_AnAbiCab", abiCabex);
			logger.info("Utente "+getCodOperatore()+" modifica voce AnAbiCab ABI: "+f.getCodAbiForm()+" CAB: "+f.getCodCabForm());
			return fwd;

		} catch (Exception e) {
			// On any failure the transaction is rolled back and null is returned instead of the
			// "accedi" forward.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Voce AnAbiCab non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);			
			saveErrorsCustom(request, "Impossibile salvare il record.");
			return null;
		}

	}

	/**
	 * Inserisce un nuovo record
	 */	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		EditAnAbiCabForm f = (EditAnAbiCabForm) form;
		ActionForward fwd = mapping.findForward("accedi");
		AnAbicabEx abiCabex;

		AnAbicabBL anAbicaBl = new AnAbicabBL();

		// validate signals failure by returning null, with the reason available from getMessaggio;
		// the authorization check runs before that result is tested and outside the try block, so
		// its exception reaches the caller.
		String esito = anAbicaBl.validate(f, this.getUtente());
		this.isAutorizzatoAbi(f.getCodAbiForm(), true);

		if (esito == null) {
			logger.error("Impossibile salvare il record. " + anAbicaBl.getMessaggio());
			saveErrorsCustom(request, "Impossibile salvare il record. " + anAbicaBl.getMessaggio());
			return fwd;
		}

		try {

			// The DAO builds and saves the record from the form for the current user and returns
			// the wrapper that is placed in the session.
			abiCabex = new AnAbicabDAOCustom().save(f, this.getUtente());

			prepareAndSaveDropdownList(request, this.getUtente());
			confirmOperation(request);

			request.getSession(false).setAttribute("detail_AnAbiCab", abiCabex);

		} catch (Exception e) {
			saveErrorsCustom(request, "Impossibile salvare il record. " + anAbicaBl.getMessaggio());
		}

		return fwd;
	}

	/**
	 * Cancellazione non prevista: restituisce null
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

		return null;
	}


	private void prepareAndSaveDropdownList(HttpServletRequest request, Utente ut) throws InfrastructureException {

		List<?> dropdownList;

		// A user with an ABI list sees only those ABIs, and a null list offers every ABI returned
		// by getAllAbiPresenti; an empty array still takes the first branch and builds the list
		// from no ABIs.
		String [] abis = ut.getAbis();
		AnAbicabDAOCustom abiCabDAO = new AnAbicabDAOCustom();

		if(abis!=null){ 


			List<String> listaAbi = Arrays.asList(abis);
			dropdownList = abiCabDAO.creaDropAbi(listaAbi, false);

		}else{

			List<String> listaAbi   =  abiCabDAO.getAllAbiPresenti(); 
			dropdownList = abiCabDAO.creaDropAbi(listaAbi, false);

		}

		request.getSession(false).setAttribute("abi_permessi", dropdownList);

		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		List listaProvince = provinciaDAO.findAll();
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(listaProvince, provinciaDAO.getDropDownListOptionsNoQualsiasi()));


	}

}
