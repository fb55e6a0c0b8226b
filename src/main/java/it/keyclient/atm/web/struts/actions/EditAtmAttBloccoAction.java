/*
 * Loads one activity by id for editing and saves changes made to it through the form.
 * predisponiAccedi reads the id from the request and checks ABI authorization against the
 * activity's parent request. It then fills the form and puts the entity and the drop-down lists in
 * the session. conferma reloads the activity by the number held in the form and copies the form
 * onto it. It records the current operator, saves, and optionally evades the parent request before
 * flushing, refreshing and refilling the form.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.AtmAttivitaBL;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmAttBloccoForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAtmAttBloccoAction extends DispatchActionCustom {

	/**
	 * Failures are caught and reported through saveErrorsCustom rather than thrown, so a missing
	 * or unknown id leaves the form untouched and skips the drop-down loading.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		EditAtmAttBloccoForm f = (EditAtmAttBloccoForm) form;
		try {
			// Checked before parsing so an absent id gives a readable message; a non-numeric id
			// still fails in parseLong and ends in the same catch.
			if (StringUtil.isEmpty(request.getParameter("param_id")))
				throw new BusinessException("Attivita' inesistente.");

			
			AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
			AtmAttivita pojo = attDAO.findById(Long.valueOf(Long.parseLong(request
					.getParameter("param_id"))));

			if (pojo == null) {
				throw new BusinessException("Attivita' inesistente");
			}

			// The ABI comes from the composite id of the activity's parent AtmRichieste, not from
			// the activity itself.
			isAutorizzatoAbi(pojo.getAtmRichieste().getId().getAtmRicAbi(), true);

			f.fromPojo(pojo);


			// Stored under a name that isCustomUsefulInfo accepts.
			request.getSession(false).setAttribute("detail_attivita", pojo);


			prepareAndSaveDropdownList(request);

		} catch (Exception e) {
			saveErrorsCustom(request, "Errore nel recupero attivita'. "
					+ e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		EditAtmAttBloccoForm f = (EditAtmAttBloccoForm) form;
		// Stays "accedi" unless the activity number is empty, which is the only case that switches
		// to "messagePopup".
		ActionForward fwd = mapping.findForward("accedi");
		Utente ut = AtmUtil.getUtente(request);
		try {
			String numAttivita=f.getAtmAttNumero();
			AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
			// The double negation is true when the number is empty.
			if (!StringUtil.isNotEmpty(numAttivita)){
				fwd = mapping.findForward("messagePopup");
				throw new BusinessException("Attivita' inesistente.");
			}
			// A non-numeric number throws NumberFormatException, which is handled by the rollback
			// catch below.
			AtmAttivita att = attDAO.findById(Long.valueOf(Long.parseLong(numAttivita)));
			if (att == null) {
				throw new BusinessException("Attivita' inesistente.");
			}

			isAutorizzatoAbi(att.getAtmRichieste().getId().getAtmRicAbi(), true);

			
			// unmarshalling
			f.toPojo(att);

			
			// Set after toPojo, so the logged-in operator always wins over anything the form
			// carried.
			att.setSiOperatoreByAtmAttCodOperatore(ut.getOperatore());
			
			attDAO.saveOrUpdate(att);

			//evadi la richiesta se il parametro evadiRichiesta vale "S"
			if (request.getParameter("evadiRichiesta") != null && request.getParameter("evadiRichiesta").equals("S")){
				AtmRichieste richiesta = att.getAtmRichieste();
				AtmAttivitaBL attBL = new AtmAttivitaBL();
				attBL.evadiRichiesta(att, richiesta, ut);
			}		
			
			
			// Flushing first writes the update and any evasion changes, so the refresh below
			// reloads that state rather than discarding unflushed edits.
			HibernateSessionFactory.getSession().flush();


			confirmOperation(request);

			// Reloads the saved row so the form is refilled with database-side values, not just
			// what was submitted.
			attDAO.refresh(att);

			f.fromPojo(att);

			prepareAndSaveDropdownList(request);
			// Set only on success, since any earlier exception jumps to the catch.
			request.getSession().setAttribute("isFromAggAtt","S");

		} catch (Exception e) {
			// rollback
			HibernateSessionFactory.rollbackTransaction();
			saveErrorsCustom(request, "Impossibile eseguire l'operazione. "
					+ e.getMessage());
		}

		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return null;
	}

	/**
	 * Carica le drop-down list in sessione
	 * 
	 * @param request
	 * 
	 * @throws InfrastructureException
	 *             se si verificano problemi di infrastruttura
	 */
	private void prepareAndSaveDropdownList(HttpServletRequest request)
			throws InfrastructureException {

		// get drop-down list causali blocco
		AnCausblocDAOCustom causBlocDAO = new AnCausblocDAOCustom();
		List statiBloccoOrdine = causBlocDAO.getDropDownList(causBlocDAO.getCausaliBloccoATMRichieste(),causBlocDAO.getDropDownListOptions());
		
		// save to session
		request.getSession(false).setAttribute("causali", statiBloccoOrdine);

		//recupero stati attività, x drop down
		
		AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null,null);
		List dropStatiAtt = attDAO.getStatiAttivita(true);
		request.getSession(false).setAttribute("statiAttivita", dropStatiAtt);    
        
        //recupero tipi attività, x drop down
        TaTipoLavoroDAOCustom lavDAO = new TaTipoLavoroDAOCustom();
        List attivita=lavDAO.getTipiLavoroRichiesteAttivita("N");        
        List dropAttivita = lavDAO.getDropDownListEmpty(attivita);
        request.getSession(false).setAttribute("dropdown_tipo_lavoro", dropAttivita);       
	}

	
	/**
	 * Stabilisce se un'informazione va salvata in Custom Session Scope
	 * 
	 * @param attributeName
	 *            nome dell'atributo generico
	 * @param request
	 *            l'HttpServletRequest
	 * @return true se l'info va salvata in Session, false altrimenti
	 */
	@Override
	protected boolean isCustomUsefulInfo(String attributeName,
			HttpServletRequest request) {
		// Exact, case-sensitive matches on a fixed set of names; any other name, including null,
		// falls through to the parent's decision.
		if ("detail_attivita".equals(attributeName))
			return true;
		if ("tipiAttivita".equals(attributeName))
			return true;
		if ("statiAttivita".equals(attributeName))
			return true;
		if ("prioritaAttivita".equals(attributeName))
			return true;
		if ("causali".equals(attributeName))
			return true;
		if ("fornitori".equals(attributeName))
			return true;
		if ("statiBloccoOrdAss".equals(attributeName))
			return true;
		if ("dropdown_yes_no".equals(attributeName))
			return true;
		return super.isCustomUsefulInfo(attributeName, request);
	}
}
