/*
 * Struts dispatch action for the bank-component list: it stores a read-only flag and four dropdown
 * lists in the session, opens by running the search, serves paged results and physically deletes
 * one row. The row's composite key arrives as one underscore-separated request parameter and is
 * rebuilt into a four-field TaComponentiBancaId. Deletion runs lookup, delete, flush, confirmation
 * and removal of the cached detail, in that order. Constraint violations and other failures each
 * roll back with their own message, and the forward is always recomputed by torna.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.TaComponentiBanca;
import it.keyclient.atm.dataaccess.generated.TaComponentiBancaId;
import it.keyclient.atm.dataaccess.generated.TaComponentiErog;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListTaComponentiBancaForm;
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
import org.hibernate.exception.ConstraintViolationException;

public class ListTaComponentiBancaAction extends DispatchActionCustom {


	/**
	 * readOnly_TaComponentiBanca=false se l'operatore non ha un ABI
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
					throws InfrastructureException {

		// getSession(false) requires an existing session; the flag is "false" only when the
		// operator's ABI equals the empty string.
		request.getSession(false).setAttribute("readOnly_TaComponentiBanca", AtmUtil.getAbiOperatore(request).equals("")?"false":"true");
		// popolamento combo
		this.prepareAndSaveDropDownList(request);

	}




	@Override
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception{
		// Opening the page runs the search straight away.
		return ricerca(mapping, form, request, response);
	}


	/**
	 * The form is cast to ListTaComponentiBancaForm, so the mapping must bind that type; null goes
	 * to the DAO's first parameter.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		//ricerca
		Pagination pagination = new TaComponentiBancaDAOCustom().findByFormPaged(null, (ListTaComponentiBancaForm)form, getPaginationInfo(mapping, form, request));

		return pagination;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// NON USATO
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// NON USATO
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
					throws Exception {

		// Never returned: the finally block always replaces it with torna's result.
		ActionForward fwd = mapping.findForward("accedi");

		try {
			// The key is split on "_": "12_A_B_C" yields 12L, "A", "B", "C". Parts beyond the
			// fourth are ignored. "12_A_B_" yields only three parts, because String.split drops
			// trailing empty strings, so index 3 throws ArrayIndexOutOfBoundsException. A
			// non-numeric first part throws NumberFormatException. Both go to the generic handler.
			TaComponentiBancaDAOCustom dao = new TaComponentiBancaDAOCustom();

			//recupero la chiave composta dalla request
			String [] splitParamId = AtmUtil.getParameter(request, "param_id").split("_");
			//chiave della tabella con 4 campi
			TaComponentiBancaId id = new TaComponentiBancaId(Long.parseLong(splitParamId[0]), splitParamId[1], splitParamId[2], splitParamId[3]);

			//ricerco il componente banca tramite l'id
			TaComponentiBanca taCompBanca = (TaComponentiBanca) dao.findById(TaComponentiBanca.class, id);

			//ERRORE se il componente banca non esiste
			if (taCompBanca == null) {

				// Caught by the generic handler, giving "Componente banca non cancellata.
				// Componente banca inesistente." after a rollback.
				throw new BusinessException("Componente banca inesistente.");
			} else {
				// The flush after delete makes the SQL run inside this try, so a foreign-key
				// violation reaches the first catch.
				dao.delete(taCompBanca);// cancello

				// forzo la flush
				HibernateSessionFactory.getSession().flush();

				confirmOperation(request);
				// Drops the cached detail of the row only after the flush succeeded; a failed
				// delete leaves it in place.
				request.getSession(false).removeAttribute("detail_componente_banca");
				logger.debug("Utente " + getCodOperatore() + " elimina Componente Banca " + taCompBanca.getId().toString());
			}
		} catch (ConstraintViolationException e) {
			// Must precede the generic catch; uses the rollbackTransaction overload taking true
			// and reports the row as still associated with other entities.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Componente Banca non cancellata poiche' associata ad altre entita'");
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Componente Banca non cancellata poiche' associata ad altre entita'");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Componente Banca non cancellata. " +  e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			this.saveErrorsCustom(request,
					"Componente Banca non cancellata. " +  e.getMessage());
		}finally {
			// Runs on every outcome; an exception thrown by torna would propagate.
			fwd = torna(mapping, form, request, response); // simulo il ritorno
		}

		return fwd;
	}


	/**
	 * Builds each combo from a fresh DAO. The yes/no and proprieta lists get "Qualsiasi" as their
	 * any-value label. The solution and service-component lists come from findByExample with a
	 * new, unpopulated instance and each DAO's default dropdown options.
	 */
	private void prepareAndSaveDropDownList(HttpServletRequest request) throws InfrastructureException {

		TaComponentiBancaDAOCustom dao = new TaComponentiBancaDAOCustom();
		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		TaComponentiErogDAOCustom daoCompErog = new TaComponentiErogDAOCustom();

		//combo si/no
		request.getSession(false).setAttribute("dropdown_si_no", dao.getElencoEsitoSiNo(true/*put_any*/,/*put_any label*/"Qualsiasi"));
		//proprieta
		request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList("Qualsiasi"));
		//soluzioni
		List listaSoluzioni =  solrisDAO.getDropDownList(solrisDAO.findByExample(new AnSolris()), solrisDAO.getDropDownListOptionsDefault());
		request.getSession(false).setAttribute("soluzioni", listaSoluzioni);

		//componenti tipo di servizio
		List listaComponenti =  daoCompErog.getDropDownList(daoCompErog.findByExample(new TaComponentiErog()), daoCompErog.getDropDownListOptionsDefault());
		request.getSession(false).setAttribute("dropdown_comp_erogate_all", listaComponenti);
	}


}
