/*
 * Struts dispatch action for the list of referent types. It has no dropdowns to prepare and pages
 * the search through the DAO. It deletes one type at a time and refuses the delete while any
 * location still uses that type's code. Confirm and insert return no forward.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmAnTipiReferenteDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnTipiReferente;
import it.keyclient.atm.web.struts.forms.ListAtmAnTipiReferenteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListAtmAnTipiReferenteAction extends DispatchActionCustom {

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException {
		
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		Pagination pagination = getPaginationInfo(mapping, form, request);
		AtmAnTipiReferenteDAOCustom tipiRefDAO = new AtmAnTipiReferenteDAOCustom();
		// The pagination object passed in is what the method returns; the DAO call's own result is
		// not used.
		tipiRefDAO.findByFormPaged(null, (ListAtmAnTipiReferenteForm)form, pagination);
		
		return pagination;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			log.debug("START - ListAtmAnTipiReferenteAction.cancella");
			// Without param_id a BusinessException is thrown at once, and its text becomes the
			// error shown to the user.
			String paramId = null;
			
			// Recupero il parametro della get
			if(request.getParameter("param_id") != null)
				paramId = request.getParameter("param_id");
			else
				throw new BusinessException("Impossibile risalire al record da eliminare");
			
			AtmAnTipiReferenteDAOCustom tipiRefDAO = new AtmAnTipiReferenteDAOCustom();
			
			// Prelevo l'oggetto da cancellare
			AtmAnTipiReferente tipoRef = tipiRefDAO.findById(paramId);
			
			// Controllo se tale entita' e' referenziata in ubicazioni
			if(tipiRefDAO.isCodTipoRefUsed(tipoRef.getAtmCodTipoReferente()))
				throw new BusinessException("Impossibile cancellare il tipo referente perche', attualmente, e' utilizzato in una o piu' ubicazioni");
			
			// Cancello il tipo
			tipiRefDAO.delete(tipoRef);
			
			// Salvo le modifiche su db
			HibernateSessionFactory.getSession().flush();
			// The confirmation is saved only after the flush succeeds, so a database error during
			// the delete never shows it.
			confirmOperation(request);
			log.debug("END - ListAtmAnTipiReferenteAction.cancella");
		} catch(BusinessException e){
			log.error("ListAtmAnTipiReferenteAction.cancella ERROR: " + e.getMessage());
			// BusinessException messages, such as the in-use refusal, reach the user unchanged,
			// while any other exception gets the generic text below.
			saveErrorsCustom(request, e.getMessage());
			HibernateSessionFactory.rollbackTransaction();
			// in caso di errore si torna al forward iniziale, anche se torna viene comunque eseguito
			return fwd;
		} catch(Exception e){
			log.error("ListAtmAnTipiReferenteAction.cancella ERROR: " + e.getMessage());
			saveErrorsCustom(request, "Impossibile eliminare il record");
			HibernateSessionFactory.rollbackTransaction();
			// A return in a catch evaluates fwd before finally runs, so on error the 'accedi'
			// forward is returned and the forward torna builds is discarded.
			return fwd;
		}  finally{
			// This assignment reaches the final return only on the success path, which therefore
			// returns torna's forward.
			fwd = torna(mapping, form, request, response);
		}

		return fwd;
	}

}
