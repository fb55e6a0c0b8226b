/*
 * Struts dispatch action with two working entry points that both return to the "accedi" forward.
 * conferma takes the codAbi request parameter, looks up the bank's company name for it, checks
 * that the operator may act on that ABI, and then sends the QmbPlus notification. inserisci passes
 * the request to OneToOneBL to save an uploaded file. Success is flagged with confirmOperation,
 * and failures become a page error through saveErrorsCustom.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.OneToOneBL;
import it.keyclient.atm.bl.NotificaOrdiniBl;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCliente;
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

/**
 * Action per l'invio della notifica mail QmbPlus
 *
 */
public class UploadOneToOneAction extends DispatchActionCustom {
	
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
	
		
	}
	
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		
		return null;
	}


	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Every path, success or error, returns this same forward, so the page always reloads with
		// either the confirmation or the error message.
		ActionForward fwd = mapping.findForward("accedi");
		// banca stays empty when no customer matches the ABI, and the notification is then sent
		// with an empty name.
		String banca = "";
		String abi = "";
		
		try {
			
			abi = request.getParameter("codAbi");
            
			// Il parametro mancante è grave in quanto utile a riconoscere l'abi utile all'invio 
			if(StringUtil.isEmpty(abi)){
				throw new BusinessException("Abi non valorizzato, impossibile procedere con l'invio dell'email");
			}
			    
			//recupero ragione sociale a partire dall'abi
			AnClienteDAOCustom dao = new AnClienteDAOCustom(null);
			// The lookup runs before the authorization check. Only the first returned record
			// supplies the company name.
			List recordList = dao.findAbiForAutocompletionBox(abi);
			
			// Solo in caso di trovare il cliente provvedo a recuperare la relativa ragione sociale
			if ((recordList != null) && !recordList.isEmpty() && (((AnCliente)recordList.get(0))!=null)) 
				banca = ((AnCliente)recordList.get(0)).getRagSoc();
			
			// Verifico l'operatore puo' operare sull'abi
			isAutorizzatoAbi(abi,true);
			
			// Correttamente effettuata la validazione procedo con l'invio della notifica
			NotificaOrdiniBl notificaAdvertising = new NotificaOrdiniBl();
			
			// The inner catch rethrows the exception unchanged, so a failed send reaches the outer
			// handler like any other step.
			try {
				notificaAdvertising.inviaNotificaQmbPlus(abi, banca);
            } catch (Exception exc) {
            	throw exc;
            }
            
			confirmOperation(request);
		} catch (Exception e) {
			// Exceptions are logged and shown as a page error and are not rethrown. After this
			// block, abi is written back to session attribute cod_abi in both cases; it is null
			// when the request had no codAbi.
			logger.fatal(e);
			saveErrorsCustom(request, "Si e' verificato un errore: "+e.getMessage());
		}
		
		

		// Inserisco nuovamente nella sessione il codice abi
		request.getSession().setAttribute("cod_abi", abi);
		
		return fwd;
	}
	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ActionForward fwd = mapping.findForward("accedi");
		
		try {
			// The second argument is false here and true in the report upload action. Any
			// exception, including one with a null message, is reported as a page error.
			new OneToOneBL().salvaFileUpload(request, false);
			confirmOperation(request);
		} catch (Exception e) {
			saveErrorsCustom(request, "Si e' verificato un errore: "+e.getMessage());
		}
		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
}
