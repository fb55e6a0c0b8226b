/*
 * Struts dispatch action behind the tipo lavoro list page: it puts the drop-down lists in the
 * session, runs paged searches through TaTipoLavoroDAOCustom, and deletes or disables one record
 * chosen by the request parameter param_id. Delete and disable follow one pattern: look the record
 * up, run guards that throw BusinessException, call cancellaAssociazioniMalfunzioni, write the
 * change, flush, and confirm the operation. Any exception saves an error message on the request
 * and rolls the Hibernate transaction back. Both methods call torna in a finally block, so the
 * list is shown again whether the change worked or not.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmTaTipoLavoroForm;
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
import org.hibernate.exception.ConstraintViolationException;

/**
 * This class allows to list tipi lavoro.
 */
public class ListTaTipoLavoroAction extends DispatchActionCustom {

	/**
	 * Action done on the load of the page.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		// Page load only fills the session drop-downs; no search is run here.
		prepareAndSaveDropDownList(request);
	}

	/**
	 * Gets the pagination from the base class, passes it with the cast form to findByFormPaged and
	 * returns that same object. On any exception it logs, saves an error for the page and returns
	 * null, so the declared BusinessException never leaves this method.
	 */
	public Pagination eseguiRicerca(ActionMapping mapping,ActionForm form,HttpServletRequest request,
		HttpServletResponse response)throws InfrastructureException, BusinessException {
		try{
			AtmUtil.getUtente(request);
			Pagination pagination = getPaginationInfo(mapping, form, request);
			TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
			tipoLavDAO.findByFormPaged(null, (ListAtmTaTipoLavoroForm)form,pagination);
			return pagination;

		}catch (Exception e) {
			log.error("Impossibile proseguire con la ricerca dei tipi lavoro. "+e.getMessage());
			saveErrorsCustom(request,"Impossibile proseguire con la ricerca dei tipi lavoro");
			return null;
		}
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Default forward. On error paths this is the value returned, because each catch evaluates
		// return fwd before the finally reassigns it, so torna's forward is returned only after a
		// successful delete.
		ActionForward fwd =mapping.findForward("accedi");

		try{
			log.debug("START - ListAtmTaTipoLavoroAction.cancella");
			ListAtmTaTipoLavoroForm f=(ListAtmTaTipoLavoroForm)form;

			String paramId;
			TaTipoLavoroDAOCustom tipoLavDAO =null;
			TaTipoLavoro tipoLav =null;

			// A missing param_id and an id with no matching record both end in the same
			// BusinessException, whose message is shown to the user.
			if(request.getParameter("param_id")==null)
				throw new BusinessException("Impossibile risalire al record da eliminare");

			paramId=request.getParameter("param_id");
			tipoLavDAO= new TaTipoLavoroDAOCustom();
			tipoLav=tipoLavDAO.findById(paramId);
			if(tipoLav==null)throw new BusinessException("Impossibile risalire al record da eliminare");

			// entities referencing the tipo lavoro without a foreign key block the delete
			if(tipoLavDAO.checkEntitiesWithoutFK(tipoLav.getCodTipolavoro()))throw new ConstraintViolationException("",null,"","");

			// Runs before the delete; if anything later throws, the catch blocks call
			// rollbackTransaction.
			tipoLavDAO.cancellaAssociazioniMalfunzioni(tipoLav.getCodTipolavoro());

			tipoLavDAO.delete(tipoLav);
			// Flushing makes Hibernate send the DELETE now, so a database constraint violation is
			// thrown inside this try and reaches the first catch instead of surfacing later at
			// commit.
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);

			log.debug("END - ListAtmTaTipoLavoroAction.cancella");

		}catch (org.hibernate.exception.ConstraintViolationException e) {
			log.error("ListAtmTaTipoLavoroAction.cancella ERROR: "+e.getMessage());
			saveErrorsCustom(request,"Impossibile eliminare il record, tale tipo lavoro e' ancora associato a diverse entita' nel database");
			HibernateSessionFactory.rollbackTransaction();
			return fwd;
		}catch (BusinessException e) {
			log.error("ListAtmTaTipoLavoroAction.cancella ERROR: "+e.getMessage());
			saveErrorsCustom(request,e.getMessage());
			HibernateSessionFactory.rollbackTransaction();
			return fwd;
		}catch (Exception e) {
			log.error("ListAtmTaTipoLavoroAction.cancella ERROR: "+e.getMessage());
			saveErrorsCustom(request,"Impossibile eliminare il record");
			HibernateSessionFactory.rollbackTransaction();
			return fwd;
		}
		finally{
			// Runs on every path, after success and after each catch.
			fwd=torna(mapping, form, request, response);
		}
		return fwd;
	}


	/**
	 * Keeps the row and flags it as disabled instead of deleting it, after a guard chosen by the
	 * record's context. Unlike cancella, it makes no checkEntitiesWithoutFK call.
	 */
	public ActionForward disabilitaTipoLav(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd =mapping.findForward("accedi");

		try{
			log.debug("START - ListAtmTaTipoLavoroAction.disabilitaTipoLav");
			ListAtmTaTipoLavoroForm f=(ListAtmTaTipoLavoroForm)form;

			String paramId;
			TaTipoLavoroDAOCustom tipoLavDAO =null;
			TaTipoLavoro tipoLav =null;

			if(request.getParameter("param_id")==null)
				throw new BusinessException("Impossibile risalire al tipo lavoro da disabilitare");

			paramId=request.getParameter("param_id");
			tipoLavDAO= new TaTipoLavoroDAOCustom();
			tipoLav=tipoLavDAO.findById(paramId);
			if(tipoLav==null)
				throw new BusinessException("Impossibile risalire al tipo lavoro da disabilitare");

			// A null or empty context is rejected. Context A runs checkOrdAssInCorso, N runs
			// checkAttivitaInCorso and S runs checkRichiesteInCorso, each with the raw param_id
			// string. Any other non-empty value, say X, skips all three checks and is disabled
			// directly.
			if(!StringUtil.isNotEmpty(tipoLav.getAtmFContesto()))
				throw new BusinessException("Impossibile risalire al contesto del tipo lavoro da disabilitare");
			else if(tipoLav.getAtmFContesto().equals("A")){
				if(tipoLavDAO.checkOrdAssInCorso(paramId))
					throw new BusinessException("Impossibile disabilitare tipo lavoro perche' associato ad ordini assistenza in corso");
			}
			else if(tipoLav.getAtmFContesto().equals("N")){
				if(tipoLavDAO.checkAttivitaInCorso(paramId))
					throw new BusinessException("Impossibile disabilitare tipo lavoro perche' associato ad attivita' in corso");
			}
			else if(tipoLav.getAtmFContesto().equals("S")){
				if(tipoLavDAO.checkRichiesteInCorso(paramId))
					throw new BusinessException("Impossibile disabilitare tipo lavoro perche' associato a richieste in corso");
			}

			tipoLavDAO.cancellaAssociazioniMalfunzioni(tipoLav.getCodTipolavoro());

			// The record stays in the table with its disabled flag set to S.
			tipoLav.setAtmFDisabilitato("S");
			tipoLavDAO.saveOrUpdate(tipoLav);
			HibernateSessionFactory.getSession().flush();
			confirmOperation(request);
			// Reloads the entity from the database after the flush, so the session copy matches
			// the stored row.
			tipoLavDAO.refresh(tipoLav);

			log.debug("END - ListAtmTaTipoLavoroAction.disabilitaTipoLav");

		}catch (org.hibernate.exception.ConstraintViolationException e) {
			log.error("ListAtmTaTipoLavoroAction.cancella ERROR: "+e.getMessage());
			saveErrorsCustom(request,"Impossibile disabilitare il tipo lavoro, tale tipo lavoro e' ancora associato a diverse entita' nel database");
			HibernateSessionFactory.rollbackTransaction();
			return fwd;
		}catch (BusinessException e) {
			log.error("ListAtmTaTipoLavoroAction.disabilitaTipoLav ERROR: "+e.getMessage());
			saveErrorsCustom(request,e.getMessage());
			HibernateSessionFactory.rollbackTransaction();
			return fwd;
		}catch (Exception e) {
			log.error("ListAtmTaTipoLavoroAction.disabilitaTipoLav ERROR: "+e.getMessage());
			saveErrorsCustom(request,"Impossibile disabilitare il tipo lavoro");
			HibernateSessionFactory.rollbackTransaction();
			return fwd;
		}
		finally{
			// As in cancella, the catches have already returned the accedi forward; torna's result
			// is returned only on success.
			fwd=torna(mapping, form, request, response);
		}
		return fwd;
	}

	/**
	 *Prepare all drop down list in ListAtmTaTipoLavoroAction.
	 *
	 * @param request HttpServletRequest
	 */
	private void prepareAndSaveDropDownList(HttpServletRequest request){
		TaTipoLavoroDAOCustom tipoLavDAO =new TaTipoLavoroDAOCustom();

		List dropTargets = tipoLavDAO.getDropDownTargets();
		// getSession(false) never creates a session, so these calls need one already open; with
		// none it returns null and the call throws.
		request.getSession(false).setAttribute("dropTargetAttRich",dropTargets);

		List dropdownList=tipoLavDAO.getDropDownContesto();
		request.getSession(false).setAttribute("dropContestoAttRich",dropdownList);		

		AtmMagAccDAOCustom dao = new AtmMagAccDAOCustom(null);
		request.getSession(false).setAttribute("dropdown_yes_no",dao.getYesNoForDropDownList(""));
	}
}
