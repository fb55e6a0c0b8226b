/*
 * Creates and edits operator accounts, each with a user name, a password and a profile.
 * predisponiAccedi resets the form and puts the profile drop-down in the session, and when
 * param_id names an operator it fills the form from that operator. inserisci and conferma then
 * create or update the operator from the posted form. After a save, both flush, reload the entity,
 * store its code in the session under codOperatore and set READONLY_OPERATORE, so the session
 * carries which operator the page shows. Database errors roll the transaction back and become page
 * errors, and every outcome forwards to accedi except a missing operator in conferma.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.bl.SiOperatoreBL;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.dataaccess.generated.SiOperatoreDAO;
import it.keyclient.atm.dataaccess.generated.SiProfilo;
import it.keyclient.atm.dataaccess.generated.SiProfiloDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditSiOperatoreForm;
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
import org.hibernate.exception.ConstraintViolationException;

public class EditSiOperatoreAction extends DispatchActionCustom {

	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}

	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// This is the default outcome, and it is kept on failure too, except when the operator
		// does not exist.
		ActionForward fwd = mapping.findForward("accedi");
		try {
			EditSiOperatoreForm rForm = (EditSiOperatoreForm)form;
			SiOperatoreDAOCustom operDao = new SiOperatoreDAOCustom();
			// The code comes from the posted form, and a non-numeric value throws
			// NumberFormatException, which the generic catch below handles.
			SiOperatore operatore = operDao.findById(Long.parseLong(rForm.getCodOperatore()));
			if (operatore == null) {
				// The forward is switched before throwing, so the error shows on the message page
				// instead of the edit page.
				fwd = mapping.findForward("message");
				throw new BusinessException("Operatore inesistente");
			}

			// aggiorno i parametri nascosti
			Calendar calendar = Calendar.getInstance();
			// The last-change time is stamped before the form values are copied onto the entity.
			operatore.setDtUltmod(calendar.getTime());
			operatore = (SiOperatore)rForm.toPojo(operatore);
			SiProfilo profilo = (new SiProfiloDAO()).findById(Long.parseLong(rForm.getCodProfiloForm()));
			// An unknown profile code leaves the operator's current profile in place instead of
			// clearing it.
			if (profilo !=null)
				operatore.setSiProfilo(profilo);
			operDao.saveOrUpdate(operatore);
			// Flushing sends the update to the database inside the try, so constraint and version
			// conflicts surface in the catches below. refresh then reloads the values as stored.
			HibernateSessionFactory.getSession().flush();
			operDao.refresh(operatore);
			request.getSession(false).setAttribute("READONLY_OPERATORE", "true");
			request.getSession(false).setAttribute("codOperatore", operatore.getCodOperatore());
			confirmOperation(request);
			logger.info("Utente " + getCodOperatore() + " modifica operatore " + rForm.getCodOperatore());
		} catch (StaleObjectStateException se) {
			handleConcurrencyException(request, se);
		} catch (ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Operatore non salvato. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " Operatore non creato. " + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Operatore non salvato. " + e.getMessage() + " " +AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Operatore non salvato. " + e.getMessage());
		}		
		return fwd;
	}

	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		try {
			EditSiOperatoreForm rForm = (EditSiOperatoreForm)form;
			// This check runs first, so no database access happens without a profile code.
			if (rForm.getCodProfiloForm() == null || rForm.getCodProfiloForm().isEmpty())
				throw new BusinessException("Il codice profilo e' obbligatorio");
			SiOperatore operatore = null;
			SiOperatoreDAOCustom operDao = new SiOperatoreDAOCustom();
			// An operator code is optional on insert. When one is given, the matching record is
			// loaded only so that an existing code can be rejected.
			if (rForm.getCodOperatore() != null && !rForm.getCodOperatore().isEmpty())
				operatore = operDao.findById(Long.parseLong(rForm.getCodOperatore()));

			operDao.findByNomeUtente(rForm.getNomeUtente());
			// The user name must be unique, as it is stored: trimmed and in upper case. This is
			// checked before the operator code.
			if (operDao.findByNomeUtente(AtmUtil.getPulisciStringa(rForm.getNomeUtente()).toUpperCase()).size() !=0) 
				throw new BusinessException ("Il nome utente esiste gia'");			
			if (operatore != null) 
				throw new BusinessException("Codice operatore gia' esistente");
			
			// Devo creare un nuovo utente
			SiOperatore operatoreNew = new SiOperatore();
			// toPojo(null) builds a fresh entity from the form. save also receives the form and
			// returns the entity that is flushed and refreshed below.
			operatoreNew = (SiOperatore)rForm.toPojo(null);
			operatoreNew = operDao.save(operatoreNew, rForm);
			HibernateSessionFactory.getSession().flush();
			// refresh reloads the row as stored, so the code put in the session next is the stored
			// one.
			operDao.refresh(operatoreNew);
			request.getSession(false).setAttribute("READONLY_OPERATORE", "true");
			request.getSession(false).setAttribute("codOperatore", operatoreNew.getCodOperatore());
			confirmOperation(request);
			// The password is drawn at random by the save: this is where the administrator learns it.
			saveMessagesCustom(request, "Nuova password: " + operatoreNew.getPswdUtente());
			log.info("Utente " + getCodOperatore() + " crea nuovo operatore " + rForm.getCodOperatore());
		} catch (ConstraintViolationException e) {
			// This is reached at the flush when a database constraint rejects the new row.
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Operatore non creato. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " Operatore non creato. " + e.getMessage());
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Operatore non creato. " + e.getMessage() + " " +AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Operatore non creato: " + e.getMessage());
		}
		return fwd;
	}

	@Override
	public void predisponiAccedi(ActionMapping mapping, ActionForm form,  HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		try {
			// Resetting first clears values left from an earlier request, so without param_id the
			// form opens empty for a new operator.
			form.reset(mapping, request);
			// The profile drop-down is rebuilt on every entry, both for a new operator and for an
			// existing one.
			request.getSession(false).setAttribute("cod_profilo", new SiOperatoreBL().getDropProfili(true, true));
			if (AtmUtil.getParameter(request, "param_id") != null) {  
				SiOperatoreDAO dao = new SiOperatoreDAO();
				SiOperatore operatore = dao.findById(Long.parseLong(AtmUtil.getParameter(request, "param_id")));
				if (operatore == null)
					throw new InfrastructureException("Operatore inesistente");
				
				// The proposer description is looked up only when the operator has a proposer
				// code. A code with no matching record makes getDescr throw, which ends in the
				// catch.
				if (operatore.getCodProponente() != null && !operatore.getCodProponente().isEmpty()) {
					AtmAnProponenteDAO prDao = new AtmAnProponenteDAO();
					AtmAnProponente proponente = prDao.findById(operatore.getCodProponente());
					((EditSiOperatoreForm)form).setCodProponente(operatore.getCodProponente());
					((EditSiOperatoreForm)form).setDescProponente(proponente.getDescr());
				}
				((EditSiOperatoreForm)form).fromPojo(operatore);
				((EditSiOperatoreForm)form).setCodOperatore(operatore.getCodOperatore().toString());
				((EditSiOperatoreForm)form).setCodProfiloForm(operatore.getSiProfilo().getCodProfilo().toString());
				request.getSession(false).setAttribute("codOperatore", operatore.getCodOperatore());
				request.getSession(false).setAttribute("READONLY_OPERATORE", "true");
			}
		} catch (Exception e) {
			// Unlike the save methods, loading failures are rethrown instead of shown as page
			// errors, with the current operator's code in the message.
			throw new InfrastructureException (getCodOperatore() + ": Impossibile caricare operatore. " + e.getMessage());
		}
	}

	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}
}
