/*
 * Struts dispatch action behind the assistance-order list. predisponiAccedi and eseguiRicerca
 * store dropdown lists in the session and run a paged search. cancella marks one order as
 * logically deleted and then calls ricerca to show the list again. Both list paths first remove
 * the session attribute detail_atmOrdAss, so a detail kept from an earlier view does not carry
 * over into the list. conferma and inserisci do nothing and return null.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AtmOrdineAssistenzaBL;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmOrdineAssistenzaForm;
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
import org.apache.struts.util.LabelValueBean;

/**
 * Relies on the inherited DispatchActionCustom for pagination, user and operator lookup, error
 * saving and the ricerca entry point.
 */
public class ListAtmOrdineAssistenzaAction extends DispatchActionCustom {
	
	public void predisponiAccedi(ActionMapping mapping,  ActionForm form,  HttpServletRequest request,  HttpServletResponse response)  throws InfrastructureException {
		// Settaggio ReadOnly
		request.getSession(false).setAttribute("readOnly_AtmOrdAss", AtmUtil.getAbiOperatore(request).equals("") ? "false" : "true");
		prepareAndSaveDropdownList(mapping, form, request, response);
	} // predisponiAccedi
	
	/**
	 * Fills the session with every dropdown the list page needs, in a fixed order. If any lookup
	 * throws, one generic search error is saved and the remaining lists are not set, while the
	 * lists stored before the failure stay in the session.
	 */
	private void prepareAndSaveDropdownList(ActionMapping mapping,  
			 ActionForm form,  HttpServletRequest request,  HttpServletResponse response)  throws InfrastructureException {
		TaTipoLavoroDAOCustom tipiLavDAO = new TaTipoLavoroDAOCustom();
		AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
		try{
			// getSession() creates the session if needed, so the later getSession(false) calls in
			// this method find it.
			request.getSession().removeAttribute("detail_atmOrdAss");
			
			//settare dropdown tipi lavoro
			List tipiLavoro = tipiLavDAO.getDropDownTipiLavoroAssistenzaAtmAcc(); 
			request.getSession(false).setAttribute("dropdown_tipo_lavoro", tipiLavoro);
			AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL(); 
			//settare dropdown stati ordine
			List<LabelValueBean> statiOrdine = ordAssBL.getStatiOrdiniEvasoNonEvaso(true);
			request.getSession(false).setAttribute("statiOrdAss", statiOrdine);
			//settare dropdown tipi ordine
			List<LabelValueBean> tipiOrdine = ordAssBL.getTipoOrdineAss(true);
			request.getSession(false).setAttribute("tipoOrdAss", tipiOrdine);
			
			//setare dropdown stati blocco
			List<LabelValueBean> statiBloccoOrdine = ordAssBL.getStatiBloccoOrdAss(true);
			request.getSession(false).setAttribute("statiBloccoOrdAss", statiBloccoOrdine);
			//setare dropdown fornitori
			List dropFornitori = fornDAO.getListaFornitoriConFiltroForn(getUtente());
			request.getSession(false).setAttribute("fornitori", dropFornitori);
			
			//settare dropdown servizi erogati
			TaComponentiErogDAOCustom compDao = new TaComponentiErogDAOCustom();
			List<LabelValueBean> vociDropCompServ = compDao.getErogSiNoDrop(true);
			request.getSession(false).setAttribute("compErogSiNo", vociDropCompServ);
			
			// Utilizzo dao con Base Hibernate DAO per il metodo getYesNoForDropDownList.
			AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null); // ---> Faccio istanza di AtmMagAccDAOCustom per rendere disponibile il metodo getYesNoForDropDownList().
			request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null)); 
			
		} catch(Exception e){
			saveErrorsCustom(request, "Impossibile procedere con la ricerca.");
		}
		
	}

	/**
	 * The DAO fills the Pagination it is given. Its return value is not kept, and the same object
	 * is returned to the caller.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		//----------------------------------------------------------------------------
		// Paginazione
		//----------------------------------------------------------------------------
		Pagination pagination = getPaginationInfo(mapping, form, request);

		request.getSession().removeAttribute("detail_atmOrdAss");

		// An empty string is the supplier code when the operator has no supplier. Otherwise the
		// operator's own supplier code is passed to the DAO.
		String forn = "";
		if (getOperatore().getAnFornitore()!=null) forn = getOperatore().getAnFornitore().getCodFornitore();

		AtmOrdineAssistenzaDAOCustom dao = new AtmOrdineAssistenzaDAOCustom(forn, getUtente(), request);
		dao.findByFormPaged(null, (ListAtmOrdineAssistenzaForm) form, pagination);
		// settare dropdown
		prepareAndSaveDropdownList(mapping, form, request, response);
		return pagination;
	} // eseguiRicerca

	
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	
	/**
	 * A missing param_id throws a BusinessException out of the method. Every later failure,
	 * including the BusinessExceptions thrown inside the try, is caught, logged and shown on the
	 * message forward with its text appended.
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		mapping.findForward("accedi");
		AtmOrdineAssistenzaBL ordAssBL = new AtmOrdineAssistenzaBL();
		
		//verificare che sia stato passato l'id dell'ordine assistenza
		if(AtmUtil.getParameter(request, "param_id")==null){
			throw new BusinessException("Ordine assistenza inesistente.");
		} // if(AtmUtil.getParameter(request, "param_id")==null)
		
		try{
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null, null);
			String codOrdAss = AtmUtil.getParameter(request, "param_id");
			// A param_id that is not numeric makes parseLong throw NumberFormatException, which
			// the catch below reports like any other failure.
			AtmOrdineAssistenza ordAss = ordAssDAO.findById(Long.parseLong(codOrdAss));
			
			if(ordAss==null){
				throw new BusinessException("Ordine assistenza inesistente.");
			} // if(ordAss==null)
			
			// The checks run in order: ABI authorisation, then the profile's right to change the
			// assistance, then the match between user and supplier. The first one that fails stops
			// the deletion before anything is changed.
			isAutorizzatoAbi(ordAss.getAtmTermTest().getId().getAtmTtAbi(), true);

			// il profilo utente deve essere autorizzato a modificare l'assistenza
			if(!ordAssBL.canModAssistenza(this.getUtente(), ordAss)){
				throw new BusinessException("Profilo utente non autorizzato a modificare assistenze con componente di servizio manutenzione erogata");
			} // if(!ordAssBL.canModAssistenza(this.getUtente(), ordAss))
			
			// solo il fornitore di quell'assistenza può cancellare quell'assistenza
			if(!ordAssBL.checkCoerenzaUtenteFornitore(ordAss, AtmUtil.getUtente(request))){
				throw new BusinessException("La cancellazione dell'ordine assistenza non e' consentita.");
			} // if(!ordAssBL.checkCoerenzaUtenteFornitore(ordAss, AtmUtil.getUtente(request)))
			
			//---------------------------------------------------------------
			// cancellazione logica tramite la causale di blocco 995
			//---------------------------------------------------------------
			AnCausblocDAOCustom blocDAO = new AnCausblocDAOCustom();
			AnCausbloc causBloc =blocDAO.findById(Database.COD_CAUSALE_CANCLOGICA);
			// The row is not removed. Setting the blocking cause marks it as logically deleted.
			ordAss.setAnCausbloc(causBloc);
			
			ordAssDAO.save(ordAss);
			// Flushing sends the update to the database inside the try, so a failure here goes to
			// the error path and is not logged as a success.
			HibernateSessionFactory.getSession().flush();
			Long atmAttivitaId = ordAss.getNumOrdine();
			request.getSession().removeAttribute("detail_atmOrdAss");
			logger.info("Utente "+getCodOperatore()+" elimina logicamente ordine assistenza num. "+atmAttivitaId.toString()+" per ATM "+ordAss.getAtmTermTest().getId().getAtmTtAbi()+"-"+ordAss.getAtmTermTest().getId().getAtmTtCodAtm()+"");
			
		} catch(Exception e){
			logger.error(getCodOperatore()+" "+e.getMessage());
			saveErrorsCustom(request, "Impossibile cancellare l'ordine assistenza. "+e.getMessage());
			return mapping.findForward("message");
		}
		
		
		// The form is reset before the search runs, so the redisplayed list is not filtered by the
		// values from the request.
		form.reset(mapping, request);
		confirmOperation(request);
		return ricerca(mapping, form, request, response);
	}


}
