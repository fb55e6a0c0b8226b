/*
 * Struts dispatch action that shows the block history of one of three kinds of record. The request
 * parameter tipoStorBloc picks the kind, and param_id identifies the record. Each branch checks
 * the user's rights on the record's ABI, and the resulting list is stored in the session as
 * "detail_StorBloc". Any failure is logged and shown as an error message instead of being
 * rethrown. The other dispatch methods do nothing and return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.bl.AtmRichiesteBl;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmStoricoBloccoDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.security.Acl;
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

public class EditAtmStoricoBloccoAction extends DispatchActionCustom {

	public EditAtmStoricoBloccoAction() {
	}

    /**
     * Exceptions are caught and reported, not propagated. When one occurs, "detail_StorBloc" is
     * not rewritten and keeps whatever value it held before.
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    throws InfrastructureException {
        try {            
			// Both parameters are required before anything is loaded.
			if (!StringUtil.isNotEmpty(request.getParameter("param_id")))
				throw new BusinessException("Impossibile visualizzare lo storico blocchi.");
			if (!StringUtil.isNotEmpty(request.getParameter("tipoStorBloc")))
				throw new BusinessException("Impossibile risalire alla tipologia di storico blocco da visualizzare.");
			
			Acl aclController = new Acl();
			boolean isFornitore = false;
			
			// Supplier users are refused outright for the "A" and "R" kinds. For "O", the order's
			// supplier coherence check decides.
			if (aclController.isUtenteFornitore(getUtente()))
				isFornitore = true;
			
        	String paramId=request.getParameter("param_id");
        	if(StringUtil.isEmpty(paramId))
        		throw new BusinessException("Impossibile risalire allo storico blocchi.");

        	String tipoStorBloc=request.getParameter("tipoStorBloc");
    		AtmStoricoBloccoDAOCustom storBlocDAO = new AtmStoricoBloccoDAOCustom();
    		List<AtmStoricoBlocco> listaBlocchi=null;
        	// Only "A", "R" and "O" are handled. Any other value leaves listaBlocchi null, and
        	// null is stored in session.
        	if(tipoStorBloc.equals("A"))  //Storico Blocco A
        	{
        		if (isFornitore == true)
        			throw new BusinessException("Questa operazione, per l'utente corrente, non e' consentita");
        		
        		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, getUtente());
                // A non-numeric param_id makes Long.parseLong throw, which the catch at the end
                // turns into the error message.
                AtmAttivita att = attDAO.findById(Long.valueOf(Long.parseLong(paramId)));
                if (att == null)
                    throw new BusinessException("Attivita' inesistente");
                // The ABI comes from the activity's parent request.
                isAutorizzatoAbi(att.getAtmRichieste().getId().getAtmRicAbi(), true);      			
        		listaBlocchi = storBlocDAO.findAllBlocchiForAttivita(Long.valueOf(Long.parseLong(paramId)), "asc");
        	}
        	
        	else if(tipoStorBloc.equals("R"))   //Storico Blocco R
        	{
        		if (isFornitore == true)
        			throw new BusinessException("Questa operazione, per l'utente corrente, non e' consentita");
        		
        		// For a request, param_id is a composite of ABI, ATM code and number joined by
        		// underscores. For example, "X_Y_15" splits into "X", "Y" and 15. Fewer than three
        		// parts or a non-numeric third part throws, and the error is reported.
        		String[] parametri = paramId.split("_");
        		// The list is fetched before the request's existence and ABI are checked. If
        		// either check throws, the list never reaches the session.
        		listaBlocchi = storBlocDAO.findAllBlocchiForRichiesta(parametri[0], parametri[1], Long.valueOf(Long.parseLong(parametri[2])), "asc");
        		AtmRichieste richiesta = null;
        		AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
        		AtmRichiesteId id = new AtmRichiesteId();
        		id.setAtmRicAbi(parametri[0]);
        		id.setAtmRicCodAtm(parametri[1]);
        		id.setAtmRicNumero(Long.parseLong(parametri[2]));
        		richiesta = richDAO.findById(id);
        		if (richiesta == null)
        			throw new BusinessException("Richiesta inesistente.");

                isAutorizzatoAbi(richiesta.getId().getAtmRicAbi(), true);      			        		
            }
        	else if(tipoStorBloc.equals("O"))
        	{
        		AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
        		AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null); 
        		// The order must exist before its test terminal's ABI is checked.
        		AtmOrdineAssistenza ordAss = ordAssDAO.findById(Long.valueOf(Long.parseLong(paramId)));
    			if (ordAss == null)
    				throw new BusinessException("Ordine Assistenza inesistente.");
    			//controllo autorizzazioni abi
				isAutorizzatoAbi(ordAss.getAtmTermTest().getId().getAtmTtAbi(), true);

        		// The supplier coherence check between the order and the current user runs after
        		// the ABI check and before the history is read.
        		if (!ordAssBL.checkCoerenzaUtenteFornitore(ordAss, getUtente()))
        			throw new BusinessException("Questa operazione, per l'utente corrente, non e' consentita");
						
				listaBlocchi = storBlocDAO.findAllBlocchiForOrdineAssistenza(Long.valueOf(Long.parseLong(paramId)), "asc");
        	}
        	
        	request.getSession(false).setAttribute("detail_StorBloc",listaBlocchi);
           
        } catch (Exception e) {
            logger.error("Impossibile ricavare lo storico blocchi. " + e.getMessage());
            saveErrorsCustom(request, "Impossibile ricavare lo storico blocchi. " + e.getMessage());
        }
    }
    
    /**
     * Sets the work-type dropdown to the accessory list when the request's work type counts as an
     * accessory request per IsRichiestaAcc, and to the general list otherwise. In both cases it
     * also stores the request-state dropdown in session.
     */
    public void prepareAndSaveDropDownForRichiesta(HttpServletRequest request, AtmRichieste richiesta) throws BusinessException, InfrastructureException
    {
		String tipoRichiesta = richiesta.getAtmRicCodTipolavoro();
		AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
		if(new AtmRichiesteBl().IsRichiestaAcc(tipoRichiesta))
			request.getSession(false).setAttribute("dropdown_tipo_lavoro", dao.getAccTipiLavoroForDropDownList());
		else
			request.getSession(false).setAttribute("dropdown_tipo_lavoro", dao.getTipiLavoroForDropDownList());
		
		request.getSession(false).setAttribute("dropdown_stati_richieste", dao.getStatiRichiesteForDropDownList());
    	
    }    
    
    public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    throws InfrastructureException, BusinessException {
        return null;
    }

    public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return null;
    }

    public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return null;
    }

    public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return null;
    }
    
    /**
     * Reports "detail_atmTermTest" as useful for this action and leaves every other attribute name
     * to the base class rule.
     */
    @Override
    protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
        if ("detail_atmTermTest".equals(attributeName))
            return true;
        else
            return super.isCustomUsefulInfo(attributeName, request);
    }
    
}
