package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmAttivitaForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts dispatch action for searching activities and logically deleting one. Every handler
 * recomputes the readOnly_AtmAttivita session flag: it is "true" when the operator has a non-empty
 * ABI and "false" when the ABI is the empty string.
 */
public class ListAtmAttivitaAction extends DispatchActionCustom {
	
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
	
		try {
			request.getSession(false).setAttribute("readOnly_AtmAttivita", (AtmUtil.getAbiOperatore(request).equals("")? "false" : "true"));
			
			// prepara e memorizza nella session le liste precaricate per la dropDown
			prepareAndSaveDropdownList(request);
			
			ListAtmAttivitaForm f = (ListAtmAttivitaForm)form;
	
			// Default filters on entry: an empty status code and blocking state "0".
			f.setCodStatoForm("");
			f.setStatoBloccoForm(String.valueOf(0L));
			
			logger.info(getCodOperatore() + " Entro nella ricerca attivita'");	
			
		} catch (Exception e) {
			// Errors are only saved for display. The method returns normally, so the page still
			// opens.
			saveErrorsCustom(request,  "Non e' stato possibile caricare la pagina");
		}
		
	}
	
	
	
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		
		// imposta l'oggetto per il recupero delle informazioni relative alla paginazione
		Pagination pagination = getPaginationInfo(mapping, form, request);
		
		try {
			request.getSession(false).setAttribute("readOnly_AtmAttivita", (AtmUtil.getAbiOperatore(request).equals("")? "false" : "true"));
			
			// An operator without a supplier searches with an empty supplier code. An operator
			// with one is limited to that code.
			String forn = "";
			// se l'operatore ha un fornitore, la ricerca e' limitata al suo codice fornitore
			if (getOperatore().getAnFornitore() != null) {
				forn = getOperatore().getAnFornitore().getCodFornitore();
			}
			
			AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(forn, getUtente());
			// The DAO writes the results into the pagination object passed in; the return value is
			// not used.
			attDAO.findByFormPaged(null, (ListAtmAttivitaForm)form, pagination);
			
			// memorizza in sessione la lista attivita' trovata
			request.getSession(false).setAttribute("list_attivitaEx", pagination.getResults());
			
			// prepara e memorizza nella session le liste precaricate per la dropDown
			prepareAndSaveDropdownList(request);
		} catch (Exception e) {
			logger.error("Impossibile portare a termine la ricerca attivita'. Errore: " + e.getMessage());
			saveErrorsCustom(request, "Impossibile portare a termine la ricerca. Errore: " + e.getMessage());
			// On any failure the caller receives null, not an empty Pagination, and must handle
			// that.
			pagination = null; 
		}

        return pagination;
	}
	
	
	
	public ActionForward conferma (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		return null;
	}

	
	public ActionForward inserisci (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		return null;
	}
	

	
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		request.getSession(false).setAttribute("readOnly_AtmAttivita", (AtmUtil.getAbiOperatore(request).equals("")? "false" : "true"));
		
		// A missing id is checked outside the try, so it reaches the caller with its own message
		// and not the generic one from the catch.
		if (AtmUtil.getParameter(request, "param_id") == null) {
			throw new BusinessException("Attivita' inesistente.");
		}
		
		try {
			// inizializza il DAO e cerca l'attivita' con codice id (la chiave primaria)
			AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
			
			String codAttivita = AtmUtil.getParameter(request, "param_id");
			
			AtmAttivita att = attDAO.findById(Long.parseLong(codAttivita));
			if (att == null) {
				throw new BusinessException("Attivita' inesistente");
			} 
			/* verifica che l'Abi sia autorizzato ad operare sull'attivita'
			 * */
			isAutorizzatoAbi(att.getAtmRichieste().getId().getAtmRicAbi(), true);
			
			AnCausblocDAOCustom blocDAO = new AnCausblocDAOCustom();
			// The activity is not deleted. It stays stored with this blocking cause set, so only
			// the cause id decides that it counts as cancelled.
			AnCausbloc causBloc = blocDAO.findById(Long.valueOf(Database.COD_CAUSALE_CANCLOGICA));
			/*
			 * Blocca l'attivita', scrivendo il blocco
			 * logico "cancellata"
			 */
			att.setAnCausbloc(causBloc);
			
			attDAO.save(att);
			
			// The flush makes a database error from the update happen inside the try, so it is
			// reported as a failed cancellation instead of surfacing after confirmOperation.
			HibernateSessionFactory.getSession().flush();
			Long atmAttivitaId = att.getAtmAttId();
			
			logger.info("Utente " + getCodOperatore() + " elimina logicamente attivita' num. " + atmAttivitaId.toString() + " relativa alla richiesta numero " 
					+ att.getAtmRichieste().getId().getAtmRicNumero() + " per ATM " + att.getAtmRichieste().getId().getAtmRicAbi() + "-" + att.getAtmRichieste().getId().getAtmRicCodAtm() + "");
			
			request.getSession(false).setAttribute("readOnly_AtmAttivita", (AtmUtil.getAbiOperatore(request).equals("")? "false" : "true"));
			
		}
		
		catch (Exception e) {	
		
			// Every exception in the try is replaced by this generic message, including the
			// BusinessExceptions thrown above for a missing activity or a refused ABI. A
			// non-numeric param_id is also replaced.
			throw new BusinessException("Impossibile cancellare l'attivita'");
			
		}

		
		// resetta il form
		form.reset(mapping, request);
		
		// imposta il flag nella request, che permette di identificare il fatto che l'operazione e' stata completata con successo
		confirmOperation(request);
		
		// carica pagina
		return ricerca(mapping, form, request, response);
		
	}
	
	
	
	private void prepareAndSaveDropdownList(HttpServletRequest request) throws InfrastructureException {
		

		AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
		List listFornitori = fornDAO.getFornitoriATM(getUtente());
		List dropFornitori = fornDAO.getDropDownList(listFornitori, fornDAO.getDropDownListOptionsQualsiasi());
		request.getSession(false).setAttribute("fornitori", dropFornitori);
		

		TaTipoLavoroDAOCustom lavDAO = new TaTipoLavoroDAOCustom();
		List attivita = lavDAO.getTipiLavoroRichiesteAttivita("N");
		List dropAttivita = lavDAO.getDropDownList(attivita, lavDAO.getDropDownListOptionsDefault());
		
		// ripristina la lista attivita' per la tendina del form in input
		request.getSession(false).setAttribute("tipiAttivita", dropAttivita);

		AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
		AtmAttivitaBL attBL = new AtmAttivitaBL();
		
		// ripristina la lista degli stati per la tendina del form in input
		List dropStatiAtt = attBL.getStatiAttEvasoNonEvaso(true, "Qualsiasi");
		request.getSession(false).setAttribute("statiAttivita", dropStatiAtt);
		
		// ripristina la lista priorita' per la tendina del form in input
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		List dropPrioritaAtt = attDAO.getPrioritaAttivita(true);
		request.getSession(false).setAttribute("prioritaAttivita", dropPrioritaAtt);
	
		// ripristina la lista degli stati di blocco
		List statiBloccoOrdine = ordAssBL.getStatiBloccoOrdAss(true);
		request.getSession(false).setAttribute("statiBloccoOrdAss", statiBloccoOrdine);
		
	    AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);
	    request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null));	

	}
	
	/**
	 * The two attributes below always count as useful information, whatever the request. Other
	 * names are decided by the superclass.
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		// questi due attributi sono sempre considerati informazioni utili
		
		if ("SynchAtmHostWws".equals(attributeName))
			return true;
		
		if ("paramIdSynchHostAuriga".equals(attributeName))
			return true;	
		
		return super.isCustomUsefulInfo(attributeName, request);
	}
	
}
