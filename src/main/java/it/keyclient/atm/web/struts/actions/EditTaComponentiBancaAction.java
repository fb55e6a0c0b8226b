/*
 * Loads, edits and creates a bank component record whose key is a number plus three text parts.
 * predisponiAccedi fills the form from the record named by param_id and keeps only its key in the
 * session under detail_componente_banca. conferma reads that key back to find the record to
 * update, and inserisci stores the key of a newly created record the same way. Both saves stamp
 * the current operator's code, flush, reload the entity and forward to accedi, and they turn
 * failures into page errors after a rollback. The form's drop-down lists are put in the session on
 * every entry.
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
import it.keyclient.atm.web.struts.forms.EditTaComponentiBancaForm;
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

public class EditTaComponentiBancaAction extends DispatchActionCustom {

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			if (AtmUtil.getParameter(request, "param_id") != null) {  
				TaComponentiBancaDAOCustom dao = new TaComponentiBancaDAOCustom();
				// param_id joins the four key parts with underscores, so "5_A_B_C" gives (5, "A",
				// "B", "C"). The text parts therefore must not contain '_', and fewer than four
				// parts throws.
				String[] splitParamId = AtmUtil.getParameter(request, "param_id").split("_");
				TaComponentiBancaId id = new TaComponentiBancaId(Long.parseLong(splitParamId[0]), splitParamId[1], splitParamId[2], splitParamId[3]);
				TaComponentiBanca compServ = (TaComponentiBanca)dao.findById(TaComponentiBanca.class, id);
				EditTaComponentiBancaForm editForm = (EditTaComponentiBancaForm)form;
				editForm.fromPojo(compServ);
				// Only the key is kept, not the entity, and conferma reloads the record from it.
				request.getSession(false).setAttribute("detail_componente_banca",compServ.getId());
			} else {
				
				// Without param_id the page is in insert mode. Removing the key stops a later
				// conferma from updating the record that was viewed before.
				request.getSession(false).removeAttribute("detail_componente_banca");
			}
			// This runs in both modes, so the form's lists are always in the session.
			prepareAndSaveDropDownList(request);
		} catch (Exception e) {
			// Load failures are rethrown, not shown as page errors.
			throw new InfrastructureException ("Impossibile caricare Componente Banca. " + e.getMessage());
		}
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			EditTaComponentiBancaForm editForm = (EditTaComponentiBancaForm)form;
			TaComponentiBancaDAOCustom dao = new TaComponentiBancaDAOCustom();
			// The record to update comes from the key that predisponiAccedi or inserisci saved in
			// the session, not from the request.
			TaComponentiBancaId id = (TaComponentiBancaId)request.getSession(false).getAttribute("detail_componente_banca");
			TaComponentiBanca compServ = (TaComponentiBanca)dao.findById(TaComponentiBanca.class, id);
			if (compServ == null) throw new BusinessException("Componente Banca inesistente.");
			compServ = (TaComponentiBanca)editForm.toPojo(compServ);
			//impostare i campi non visibili della UI
			compServ.setCodOperatore(Long.parseLong(getCodOperatore()));
			dao.saveOrUpdate(compServ);
			// The flush pushes the update now, inside the try, and refresh reloads what the
			// database stored.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(compServ);
			// The key is stored again, taken from the reloaded entity.
			request.getSession(false).setAttribute("detail_componente_banca", compServ.getId());
			confirmOperation(request);
			logger.debug("Utente " + getCodOperatore() + " modifica componente banca " +compServ.getId().toString());			
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Componente Banca non salvata. " + e.getMessage() + " "  + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Componente Banca non salvata. " + e.getMessage());			
		}
		return fwd;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			EditTaComponentiBancaForm editForm = (EditTaComponentiBancaForm)form;			
			TaComponentiBancaDAOCustom dao = new TaComponentiBancaDAOCustom();
			// toPojo(null) builds a new entity from the form, key fields included.
			TaComponentiBanca compServ = (TaComponentiBanca)editForm.toPojo(null);
			//impostare i campi chiave non settati dalla UI
			compServ.setCodOperatore(Long.parseLong(getCodOperatore()));
			dao.save(compServ);
			// The insert reaches the database here, so a duplicate key raises the
			// ConstraintViolationException caught below.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(compServ);
			//ripopolare la form con i valori DB dell'oggetto aggiornato (a causa di triggers lato DB, ad es.)
			editForm.fromPojo(compServ);
			// Storing the new key lets a following conferma update this same record.
			request.getSession(false).setAttribute("detail_componente_banca", compServ.getId());
			confirmOperation(request);
			log.debug("Utente " + getCodOperatore() + " crea Componente Banca " +compServ.getId().toString());
		} catch (ConstraintViolationException e) {
			// Every constraint violation on insert is reported to the user as an already present
			// component identifier.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Componente Banca non creata. Identificativo Componente gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, "Componente Banca non creata. Identificativo Componente gia' presente.");
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Componente Banca non creata. " + e.getMessage() + " " +AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Componente Banca non creata: " + e.getMessage());		
		}
		return fwd;
	}

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
	
	/**
	 * Stores four option lists in the session, under dropdown_si_no, proprieta, soluzioni and
	 * dropdown_comp_erogate_all, for the edit form to use.
	 */
	private void prepareAndSaveDropDownList(HttpServletRequest request) throws InfrastructureException {
		TaComponentiBancaDAOCustom dao = new TaComponentiBancaDAOCustom();
		ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
		TaComponentiErogDAOCustom daoCompErog = new TaComponentiErogDAOCustom();
		
		request.getSession(false).setAttribute("dropdown_si_no", dao.getElencoEsitoSiNo(false, null));
		request.getSession(false).setAttribute("proprieta", dao.getProprietaForDropDownList(null));
		// The solution and delivered-component lists are each built from findByExample with a
		// fresh instance that has no fields set, together with the options value that the same DAO
		// supplies.
		List listaSoluzioni = solrisDAO.getDropDownList(solrisDAO.findByExample(new AnSolris()), solrisDAO.getDropDownListNoOptions());
		request.getSession(false).setAttribute("soluzioni", listaSoluzioni);
		List listaComponenti = daoCompErog.getDropDownList(daoCompErog.findByExample(new TaComponentiErog()), daoCompErog.getDropDownListNoOptions());
		request.getSession(false).setAttribute("dropdown_comp_erogate_all", listaComponenti);
	}
}
