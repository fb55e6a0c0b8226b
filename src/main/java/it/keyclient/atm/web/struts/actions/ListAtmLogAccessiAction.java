package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmFunzioniDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmLogAccessiDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmFunzioni;
import it.keyclient.atm.web.struts.forms.ListAtmLogAccessiForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.Pagination;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

/**
 * Pagina "Log Accessi".
 */
public class ListAtmLogAccessiAction extends DispatchActionCustom {

	/**
	 * Il forward richiesto è direttamente la ricerca, in quanto non serve un
	 * passaggio a vuoto prima della ricerca.
	 */	
	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Opening the page runs the search at once, so the first response already contains
		// results.
		return ricerca(mapping, form, request, response);
	}

	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
		
		// Recupera la lista di tutte le codice operazioni da visualizzare nella
		// drop down list dei codici operazioni
		AtmFunzioniDAOCustom atmFunzioniDao = new AtmFunzioniDAOCustom();		
		// Needs an existing session, because getSession(false) returns null otherwise.
		List<AtmFunzioni> listaFunzioni = atmFunzioniDao.findAll();
		
		request.getSession(false).setAttribute("cod_funzione",atmFunzioniDao.getDropFunzioni(listaFunzioni, false, false));
		request.getSession(false).setAttribute("note", getNote());

	}
	
	private void settaDisplayNote(HttpServletRequest request, ActionForm form) {
		// Siccome le note vanno visualizzate solo in caso di azione LOGIN nel
		// form viene impostato un attributo che indica se si deve vedere le
		// note oppure no.
		// Questo viene usato dalla JSP per impostare lo stato del layer che
		// contiene le note, (visibilita')
		request.getSession(false).setAttribute("displayNote",(((ListAtmLogAccessiForm)form)!=null)
		   && ((ListAtmLogAccessiForm)form).getActionForm()!=null 
		   && ((ListAtmLogAccessiForm)form).getActionForm().equals("LOGIN") ? "block;":"none;");		
	}
	
	
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		logger.debug("TRACCIAMENTO TEMPI: " + "Prima della ricerca dei log accessi");
		
		// Crea il DAO
		AtmLogAccessiDAOCustom custom = new AtmLogAccessiDAOCustom();
		Pagination pag = custom.findByFormPaged(null, (ListAtmLogAccessiForm)form, 
				getPaginationInfo(mapping, form, request));

		// A null result means the DAO failed. Its message is shown and null is returned to the
		// caller.
		if(pag == null) {
			saveErrorsCustom(request, custom.getMessage());
		}
		
		logger.debug("TRACCIAMENTO TEMPI: " + "Dopo ricerca dei log accessi");
		// Runs even when the search failed, so the notes layer visibility always follows the form.
		settaDisplayNote(request, form);
		
		return pag;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		return null;
	}
	
	/**
	 * Options for the outcome filter: T for all, S for success, N for failure. A new list is built
	 * on each call.
	 */
	private List<LabelValueBean> getNote() {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		
		list.add(new LabelValueBean("Tutti", "T"));
		list.add(new LabelValueBean("Ok", "S"));
		list.add(new LabelValueBean("Ko", "N"));
		
		return list;
	}
}
