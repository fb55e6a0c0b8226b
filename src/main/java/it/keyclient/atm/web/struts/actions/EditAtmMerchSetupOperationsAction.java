/*
 * Loads one merchant setup operation for its detail page. predisponiAccedi reads the id from
 * param_id, fetches the record with a DAO built for the current user and checks the user's
 * authorization on the ABI and host code of the operation's test terminal. Only then does it fill
 * the form and store the record in the session as detail_op_merchant_setup. Failures become page
 * messages instead of exceptions, the dropdown lists are loaded in every case, and the other
 * dispatch methods return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.GestioneAcquiringAtmBl;
import it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperations;
import it.keyclient.atm.dataaccess.generated.AtmMerchSetupOperationsDAOCustom;
import it.keyclient.atm.web.struts.forms.EditAtmMerchSetupOperationsForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmMerchSetupOperationsAction  extends DispatchActionCustom {

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		EditAtmMerchSetupOperationsForm f = (EditAtmMerchSetupOperationsForm) form;
		try {
            // A missing or empty id is reported before any lookup is attempted.
            if (StringUtil.isEmpty(request.getParameter("param_id")))
                throw new BusinessException("ID operazione di merchant setup inesistente.");
    
            AtmMerchSetupOperationsDAOCustom merchDAO = new AtmMerchSetupOperationsDAOCustom(this.getUtente());
            
            // A non-numeric id makes Long.parseLong throw NumberFormatException, which the generic
            // catch below reports only as a generic error.
            AtmMerchSetupOperations operazione = merchDAO.findById(Long.parseLong(request.getParameter("param_id")));
            
            if (operazione == null)
                throw new BusinessException("Operazione di merchant setup inesistente.");
            
            // The ABI comes from the test terminal's key and the host code from the terminal
            // itself; the record reaches the form and session only after this call returns.
            this.isAutorizzatoAbi(operazione.getAtmTermTest().getId().getAtmTtAbi(), true, operazione.getAtmTermTest().getAtmTtCodHost());
            
            f.fromPojo(operazione);
            
            request.getSession(false).setAttribute("detail_op_merchant_setup", operazione);
        } catch (BusinessException exc) {
            logger.error(this.getCodOperatore() + " Errore nel recupero dell'operazione di merchant setup. " + exc.getMessage());

            this.saveErrorsCustom(request, "Impossibile caricare l'operazione di merchant setup. " + exc.getMessage());
        } catch (Exception exc) {
            logger.error(this.getCodOperatore() + " Errore nel recupero dell'operazione di merchant setup. " + exc.getMessage());

            this.saveErrorsCustom(request, "Impossibile caricare l'operazione di merchant setup. Errore generico.");
        } finally {
        	// The dropdowns are loaded in the finally block so the page gets its lists whether or
        	// not the record loaded.
        	this.preparaDropDownList(request);
        }
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
	
	
	/**
	 * Stores drop_tipi_movimento_msetup, drop_stati_movimenti_msetup and
	 * drop_esito_movimenti_msetup in the session, each filled from GestioneAcquiringAtmBl with the
	 * same true flag and the Qualsiasi label.
	 */
	private void preparaDropDownList(HttpServletRequest request) {
		GestioneAcquiringAtmBl acqBl = new GestioneAcquiringAtmBl();
		
		request.getSession(false).setAttribute("drop_tipi_movimento_msetup", acqBl.getElencoMovimenti(true, "Qualsiasi"));
		request.getSession(false).setAttribute("drop_stati_movimenti_msetup", acqBl.getElencoStatiMovimenti(true, "Qualsiasi"));
		request.getSession(false).setAttribute("drop_esito_movimenti_msetup", acqBl.getElencoEsitoOkKo(true, "Qualsiasi"));
	}
	
}
