/*
 * Struts dispatch action for viewing, editing and creating accessory models, each identified by a
 * code string. predisponiAccedi loads the model named by param_id into the form and into the
 * session as "detail_accessorio", or prepares an insert form. It also stores the manufacturer
 * dropdown. conferma applies the form onto that session object, while inserisci first refuses a
 * code that already exists. Both save, flush, refresh and put the result back in session, and on
 * other failures they roll back and report the message.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmTaAccessorioForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.StaleObjectStateException;

public class EditAtmTaAccessorioAction extends DispatchActionCustom {

	public EditAtmTaAccessorioAction() {
	}
	
    /**
     * The form is reset before either mode so old values do not carry over. Any failure is logged
     * and rethrown as an InfrastructureException.
     */
    public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    throws InfrastructureException {
        try {
			form.reset(mapping, request);
			BaseHibernateDAO dao = new BaseHibernateDAO();
			if (AtmUtil.getParameter(request,"param_id") != null)
			{
				// The raw parameter string is used as the key with no numeric conversion, since
				// accessory models are found by their code.
				AtmTaAccessorio acc = (AtmTaAccessorio)dao.findById(AtmTaAccessorio.class, 
						AtmUtil.getParameter(request,"param_id"));
				if (acc==null)
					throw new InfrastructureException("Modello accessorio inesistente");
	            ((EditAtmTaAccessorioForm)form).fromPojo(acc);
	            request.getSession(false).setAttribute("detail_accessorio", acc);
	            
	            MgCostruttoreDAOCustom costruttoreDAO = 
					new MgCostruttoreDAOCustom();
			// Edit mode builds the manufacturer list with getDropDownListNoOptions, while insert
			// mode uses getDropDownListEmpty.
			request.getSession(false).setAttribute("costruttori", 
					costruttoreDAO.getDropDownListNoOptions(costruttoreDAO.getCostruttoriATM()));

	            
			} else {
				// In insert mode, the fCodAutomatico field also defaults to "N".
				MgCostruttoreDAOCustom costruttoreDAO = 
					new MgCostruttoreDAOCustom();
			request.getSession(false).setAttribute("costruttori", 
					costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
			
				((EditAtmTaAccessorioForm)form).setFCodAutomatico("N");
			}
        } catch (Exception e) {
            logger.error(getCodOperatore() + " Impossibile caricare modello accessorio. " + e.getMessage());
            throw new InfrastructureException("Impossibile caricare modello accessorio. " + e.getMessage());
        }
    }

	public ActionForward cancella(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// non implementata
		return null;
	}

	public ActionForward conferma(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
        ActionForward fwd = mapping.findForward("accedi");
        try {
            EditAtmTaAccessorioForm rForm = (EditAtmTaAccessorioForm) form;
			BaseHibernateDAO dao = new BaseHibernateDAO();
			// Whichever accessory sits in session from the last load or save is the one updated.
			// No form identifier is compared against it.
			AtmTaAccessorio acc = (AtmTaAccessorio)request.getSession(false).getAttribute("detail_accessorio");
			if (acc == null) {
                fwd = mapping.findForward("message");
                throw new BusinessException("Modello dell'accessorio inesistente");
			}
			// The operator and modification date are set before the form values are copied onto
			// the object.
			acc.setSiOperatore(getUtente().getOperatore());
			Calendar calendar = Calendar.getInstance();
			acc.setAtmAccDtUltmod(calendar.getTime());
			acc = (AtmTaAccessorio)rForm.toPojo(acc);
			dao.saveOrUpdate(acc);
			// The flush runs the update inside this try, so a version conflict reaches the
			// StaleObjectStateException handler. The refresh then reloads the stored state.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(acc);
			request.getSession(false).setAttribute("detail_accessorio", acc);
			confirmOperation(request);
			logger.info("Utente "+getCodOperatore()+" modifica modello accessorio "+rForm.getAtmAccCodice());
		} catch (StaleObjectStateException se) {
		    // A concurrency conflict is handled without the explicit rollback, and the forward
		    // stays "accedi".
		    handleConcurrencyException(request, se);
		} catch (Exception e) {
		    // Every other exception ends here, including the missing-record BusinessException. In
		    // that case the forward already set to "message" is kept.
		    HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Modello accessorio non salvato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Modello accessorio non salvato. " + e.getMessage());
		}
		return fwd;
	}

	public ActionForward inserisci(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
        ActionForward fwd = mapping.findForward("accedi");
        try {
            EditAtmTaAccessorioForm rForm = (EditAtmTaAccessorioForm) form;
			BaseHibernateDAO dao = new BaseHibernateDAO();
			// The form's code is looked up first, and an existing model stops the insert with a
			// BusinessException.
			AtmTaAccessorio acc = (AtmTaAccessorio)dao.findById(AtmTaAccessorio.class, rForm.getAtmAccCodice());
			if (acc!=null) {
				logger.error(getCodOperatore() + " Modello accessorio con questo codice gia' esistente");
				throw new BusinessException("Modello accessorio con questo codice gia' esistente");
			}
			AtmTaAccessorio accNew = new AtmTaAccessorio();
			// toPojo(null) builds the entity that is saved, replacing the instance created just
			// before.
			accNew = (AtmTaAccessorio)rForm.toPojo(null);
			Calendar calendar = Calendar.getInstance();
			accNew.setAtmAccDtIns(calendar.getTime());
			accNew.setSiOperatore(getUtente().getOperatore());
			dao.save(accNew);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(accNew);				
			// Placing the new model in session lets a following conferma edit it without
			// reloading.
			request.getSession(false).setAttribute("detail_accessorio", accNew);
			confirmOperation(request);
            logger.info("Utente "+getCodOperatore()+" crea modello accessorio "+rForm.getAtmAccCodice());
		} catch (Exception e) {
		    HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Modello accessorio non creato. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
            saveErrorsCustom(request, "Modello accessorio non creato: " + e.getMessage());
		}
		return fwd;
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		//non implementata
		return null;
	}

}
