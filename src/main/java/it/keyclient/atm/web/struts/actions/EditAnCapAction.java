/*
 * Drives the edit page for AnCap records, which are keyed by a locality code plus a cap code.
 * predisponiAccedi runs before the page is shown: it either loads an existing record into the form
 * or sets up insert mode, and it puts the dropdown lists in the HTTP session. conferma updates the
 * record and inserisci creates one. Both flush and refresh the entity, replace the "detail_AnCap"
 * session attribute, and forward to "accedi". Their failures are not thrown; they roll back the
 * Hibernate transaction and are shown as request errors on the same page.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnCapDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnProvinciaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaLocalitaDAOCustom;
import it.keyclient.atm.dataaccess.extended.AnCapEx;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCapId;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnCapForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

public class EditAnCapAction extends DispatchActionCustom {
	
	/**
	 * Any failure here, including a missing session or a bad param_id, is rethrown as
	 * InfrastructureException carrying only the original message.
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws InfrastructureException {			
		
		try{
			AnCapEx capEx = new AnCapEx();
			
			// A param_id selects modify/delete mode; without one the detail object is set to
			// insert mode and left editable.
			if (AtmUtil.getParameter(request,"param_id") != null) {						
				//-- Caso Modifica/Cancella -----
				AnCapDAOCustom dao = new AnCapDAOCustom();		
				
				// param_id must look like "<localita>_<cap>", for example "L01_00100" giving
				// ["L01", "00100"]. With no underscore, index 1 throws and is wrapped below.
				String[] splitParamId = AtmUtil.getParameter(request,"param_id").split("_");
				
				// Key order (locality, then cap) matches the key conferma builds from
				// editForm.getLocalita() and editForm.getCap().
				AnCap cap = (AnCap) dao.findById(AnCap.class,new AnCapId(splitParamId[0], splitParamId[1]));
				                                        
				capEx.setAnCap(cap);
				                                        
				EditAnCapForm editForm = (EditAnCapForm)form;
				editForm.fromPojo(cap);
			} else {
				//-- Caso Inserisci ---------
				//resetto l'ex pojo standard di default
				capEx.setOp("inserisci");
				capEx.setIsReadOnly("false");
			}
			//porta in sessione l'oggetto creato
			request.getSession(false).setAttribute("detail_AnCap", capEx);	
			
			//popola e carica oggetti per generazione dropdown list
			prepareAndSaveDropDownList(request);
		} catch(Exception e){
			throw new InfrastructureException("Impossibile caricare Cap. " + e.getMessage() );
		}
	}						

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws InfrastructureException, BusinessException {
		return null;
	}

	public ActionForward conferma (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try{
			EditAnCapForm editForm = (EditAnCapForm)form;				
			
			AnCapDAOCustom dao = new AnCapDAOCustom();
			// Only an existing row can be updated; a null lookup becomes a BusinessException,
			// which the catch below turns into a page error.
			AnCap cap = (AnCap) dao.findById(AnCap.class, new AnCapId(editForm.getLocalita(),editForm.getCap()));
			if (cap==null){
				throw new BusinessException ("Cap inesistente.");
			}		
			
			//*esegui operazione di modifica
			cap = (AnCap)editForm.toPojo(cap);
			cap.setSiOperatore(getOperatore());
			dao.saveOrUpdate(cap);
			// Flushing inside the try makes database errors appear here, where they are rolled
			// back. The refresh then reloads any column values set by the database.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(cap);
			// A new AnCapEx built from the saved entity replaces the detail object, so the page
			// shows the stored state.
			request.getSession(false).setAttribute("detail_AnCap", new AnCapEx(cap));		
			confirmOperation(request);
			
			//-- *tracing
			logger.debug("Utente " + getCodOperatore() + " modifica Cap " + cap.getId().getCodCap() +
					" per localit\u00e0 " + cap.getId().getCodLocalita());
		}
		catch (Exception e) {
			// The forward stays "accedi" on failure, so the user returns to the same page with the
			// error saved by saveErrorsCustom.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Cap non salvato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);			
			saveErrorsCustom(request,"Cap non salvato: " + e.getMessage());
		}
		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {	
			EditAnCapForm editForm = (EditAnCapForm)form;
			
			AnCapDAOCustom dao = new AnCapDAOCustom();
			
			//*esegui operazione di insert
			AnCap cap = (AnCap)editForm.toPojo(null);
			cap.setSiOperatore(getOperatore());
			dao.save(cap);	
			HibernateSessionFactory.getSession().flush();
			dao.refresh(cap);
			request.getSession(false).setAttribute("detail_AnCap", new AnCapEx(cap));
			
			confirmOperation(request);
			//-- *tracing
			logger.debug("Utente " + getCodOperatore() + " crea Cap " + cap.getId().getCodCap() +
					" per localit\u00e0 " + cap.getId().getCodLocalita());
		}
		catch (ConstraintViolationException e) {
			// A constraint violation on insert is reported as an already existing cap identifier,
			// and it uses the rollbackTransaction(true) variant. This catch must stay before the
			// generic one.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + "Cap non creato. Identificativo Cap gia' presente.");
			logger.debug(AtmUtil.stack2string(e));			
			saveErrorsCustom(request,"Cap non creato. Identificativo Cap gia' presente.");			
		}
		catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + "Cap non creato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);			
			saveErrorsCustom(request,"Cap non creato: " + e.getMessage());
		}
		return fwd;

	}

	public ActionForward cancella (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		return null;
	}
	
	/**
	 * Stores the province and locality option lists under "province" and "localita". Every
	 * predisponiAccedi call reloads them with findAll, so the lists reflect the current tables.
	 */
	private void prepareAndSaveDropDownList(HttpServletRequest request)
    	throws InfrastructureException{
		
		AnProvinciaDAOCustom provinciaDAO = new AnProvinciaDAOCustom();
		
		//imposta in sessione il set di oggetti per la dropdown delle province
		request.getSession(false).setAttribute("province", provinciaDAO.getDropDownList(
				provinciaDAO.findAll(),provinciaDAO.getDropDownListOptionsNoOpzioneTutte()));
		
		TaLocalitaDAOCustom localitaDAO = new TaLocalitaDAOCustom();
		
		//imposta in sessione il set di oggetti per la dropdown delle localita'
		request.getSession(false).setAttribute("localita", localitaDAO.getDropDownList(
				localitaDAO.findAll(),localitaDAO.getDropDownListNoOptions()));		
	}	

}
