/*
 * Struts dispatch handlers for viewing, editing and creating a supplier, and for deleting one of
 * the supplier's mail addresses. predisponiAccedi loads the supplier named by the request's
 * param_id into the form, or prepares an empty page for insertion. conferma, inserisci and
 * cancellaFornitoreMail each write through a DAO, flush, and then rebuild the page state. The
 * handlers pass state to each other through the HTTP session: param_id carries the current
 * supplier code between requests, anFornitoreEx holds the supplier with its display-ready mail
 * list, and noMail holds the empty-list message. conferma relies on an earlier predisponiAccedi,
 * inserisci or cancellaFornitoreMail call in the same session having stored param_id. All three
 * write handlers forward to "accedi" and turn exceptions into a rollback plus an on-page error.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.FornitoreMailDAOCustom;
import it.keyclient.atm.dataaccess.extended.AnFornitoreEx;
import it.keyclient.atm.dataaccess.extended.FornitoreMailEx;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.FornitoreMail;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnFornitoreForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Classe che gestisce l'evento "Modifica Fornitore"
 * 
 * 
 */

public class EditAnFornitoreAction extends DispatchActionCustom {

	/**
	 * Prepares the edit page. With a param_id, the supplier is loaded, copied into the form and
	 * given its display mail list. Without one, the holder is set up for a new record. Any
	 * exception is rethrown as InfrastructureException carrying the original message.
	 */
	public void predisponiAccedi(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws InfrastructureException {

		try {
			AnFornitoreEx ex = new AnFornitoreEx();
			if (AtmUtil.getParameter(request,"param_id",false,true) != null) {
							
				AnFornitoreDAOCustom dao = new AnFornitoreDAOCustom();
				AnFornitore forn = (AnFornitore)dao.findById(AnFornitore.class, AtmUtil.getParameter(request,"param_id",false,true) );
				EditAnFornitoreForm editForm = (EditAnFornitoreForm)form;
				editForm.fromPojo(forn);
				
				//valorizza part. secondaria per gestione Mail
				ex.setAnFornitore(forn);
				ex.setListMailEx(preparaDropDownList(request, forn));
				
				//Imposta l'id del record in sessione
				request.getSession(false).setAttribute("id", AtmUtil.getParameter(request,"param_id"));
				
				//Imposta l'id del record corrente in sessione
				request.getSession(false).setAttribute("param_id", forn.getCodFornitore());
				
			} else {
				// In insert mode the holder is marked as an editable insertion and carries no
				// supplier and no mail list.
				ex.setOp("inserisci");
				ex.setIsReadOnly("false");
			}

			//valorizza part. primaria per gestione dati Fornitore
			request.getSession(false).setAttribute("anFornitoreEx",ex);
			
		} catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare Fornitore. "+e.getMessage());
		}
	}

	public Pagination eseguiRicerca(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws InfrastructureException, BusinessException {

		return null;
	}
	
	/**
	 * Saves edits to the supplier whose code is in session param_id. The loaded entity is
	 * overwritten with the form values, stamped with the current operator, saved and flushed.
	 * Flushing inside the try makes database errors surface here, so the catch can roll them back
	 * and report them. The result is always "accedi", so on error the same page shows the message.
	 */
	public ActionForward conferma(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnFornitoreForm editForm = (EditAnFornitoreForm)form;

			AnFornitoreDAOCustom dao = new AnFornitoreDAOCustom();
			AnFornitore forn = (AnFornitore)dao.findById(
					AnFornitore.class,
					(String)request.getSession().getAttribute("param_id"));
			
			// If no supplier has that code, the BusinessException text becomes the message the
			// user sees through the catch block.
			if (forn == null)
				throw new BusinessException ("Fornitore inesistente.");

			forn = (AnFornitore)editForm.toPojo(forn);
			forn.setSiOperatore(getOperatore());
			dao.saveOrUpdate(forn);
			HibernateSessionFactory.getSession().flush();
			// Reloading after the flush picks up any values the database set itself, so the page
			// shows what was actually stored.
			dao.refresh(forn);

			//valorizza part. secondaria per gestione Mail
			AnFornitoreEx ex = new AnFornitoreEx(forn);
			ex.setListMailEx( preparaDropDownList(request, forn) );
			
			//valorizza part. primaria per gestione dati Fornitore
			request.getSession(false).setAttribute("anFornitoreEx",ex);
						
			//Imposta l'id del record in sessione
			request.getSession(false).setAttribute("id", AtmUtil.getParameter(request,"param_id"));

			confirmOperation(request);

			logger.debug("Utente "+getCodOperatore()+" modifica Fornitore "+forn.getCodFornitore());

		} catch (Exception e) {

			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" Fornitore non salvato. "+e.getMessage()+" "+AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request,"Fornitore non salvato. "+e.getMessage());
		}
		return fwd;
	}

	/**
	 * Creates a supplier from the form. toPojo(null) builds a fresh entity instead of updating an
	 * existing one. After save, flush and refresh, the stored code is written back into the form
	 * and into session param_id, so a following conferma edits this new record.
	 */
	public ActionForward inserisci(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");

		try {
			EditAnFornitoreForm editForm = (EditAnFornitoreForm)form;

			AnFornitoreDAOCustom dao = new AnFornitoreDAOCustom();
			AnFornitore forn = (AnFornitore)editForm.toPojo(null);
			forn.setSiOperatore(getOperatore());
			dao.save(forn);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(forn);

			editForm.setCodFornitore(forn.getCodFornitore());
			confirmOperation(request);

			//valorizza part. secondaria per gestione Mail
			AnFornitoreEx ex = new AnFornitoreEx(forn);			
			ex.setListMailEx( preparaDropDownList(request, forn) );
			
			//valorizza part. primaria per gestione dati Fornitore
			request.getSession(false).setAttribute("anFornitoreEx", ex);
						
			//Imposta l'id del record in sessione
			request.getSession(false).setAttribute("id",AtmUtil.getParameter(request,"param_id"));

			//Imposta l'id del record corrente in sessione
			request.getSession(false).setAttribute("param_id", forn.getCodFornitore());

			log.debug("Utente "+getCodOperatore()+" crea Fornitore "+forn.getCodFornitore());

		} catch (ConstraintViolationException e) {

			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore()+" Fornitore non creato. Codice Fornitore gia' presente.");
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request,"Fornitore non creato. Codice Fornitore gia' presente.");

		} catch (Exception e) {

			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" Fornitore non creato. "+e.getMessage()+" "+AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request,"Fornitore non creato. "+e.getMessage());
		}
		return fwd;
	}

	public ActionForward cancella(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		return null;
	}
	
	/**
	 * Deletes one mail address chosen by the request parameter prog_mail_forn, then rebuilds the
	 * page for the supplier that owned it. A missing or non-numeric parameter makes Long.parseLong
	 * throw NumberFormatException, which the catch reports like any other failure.
	 */
	public ActionForward cancellaFornitoreMail(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
                        HttpServletResponse response)
			throws Exception {

		ActionForward fwd = mapping.findForward("accedi");

		try {
			BaseHibernateDAO dao = new BaseHibernateDAO();
			FornitoreMail record=(FornitoreMail)dao.findById(
					FornitoreMail.class,
					Long.parseLong(AtmUtil.getParameter(request,"prog_mail_forn"))	);
			
		    if (record == null) 
		    	throw new BusinessException ("Record inesistente");
			
		    dao.delete(record);
			// The delete is flushed before the list is rebuilt, so preparaDropDownList no longer
			// returns the removed address.
			HibernateSessionFactory.getSession().flush();
			
			//Prendo il record fornitore
			AnFornitore forn = (AnFornitore)dao.findById(
					AnFornitore.class,
					record.getCodFornitore());
			EditAnFornitoreForm editForm = (EditAnFornitoreForm)form;
			editForm.fromPojo(forn);
			dao.refresh(forn);
			
			//valorizza part. secondaria per gestione Mail
			AnFornitoreEx ex = new AnFornitoreEx(forn);			
			ex.setListMailEx( preparaDropDownList(request, forn) );
			
			//valorizza part. primaria per gestione dati Fornitore
			request.getSession(false).setAttribute("anFornitoreEx", ex);
						
			//Imposta l'id del record in sessione
			request.getSession(false).setAttribute("id", AtmUtil.getParameter(request,"param_id"));
			
			//Imposta l'id del record corrente in sessione			
			request.getSession(false).setAttribute("param_id", record.getCodFornitore());

			confirmOperation(request);
			
		    logger.debug("Utente "+getCodOperatore()+" elimina Mail Fornitore ");
			
		}
		catch (Exception e) {
			// Failures are rolled back, logged and reported on the page.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore()+" Mail Fornitore non eliminata. "+e.getMessage());
			logger.debug(e);
			saveErrorsCustom(request,"Mail Fornitore non eliminata. "+e.getMessage());
		}
		
		return fwd;
	}
	
	/**
	 * Turns the supplier's stored mail rows into display rows, each with a zero-based running
	 * position and readable labels. The record argument must be an AnFornitore, or the cast fails.
	 * The method also sets the session attribute noMail, so callers need a live session.
	 */
	private List<FornitoreMailEx> preparaDropDownList(HttpServletRequest request, Serializable record) throws InfrastructureException {
		FornitoreMailDAOCustom daoFornMail = new FornitoreMailDAOCustom();
		List<FornitoreMail> listMail = daoFornMail.findByCodFornitore(((AnFornitore)record).getCodFornitore());
		List<FornitoreMailEx> listMailEx = new ArrayList<FornitoreMailEx>();
		int count = 0;
		
		for (FornitoreMail fMail : listMail) {
			
			// count++ passes the current value and then advances, so three mails get positions 0,
			// 1 and 2.
			FornitoreMailEx ex = new FornitoreMailEx(fMail, count++);
			ex.setMailEx(StringUtil.cleanToBlank(fMail.getMail()));
			// Stored codes become labels: tipo A gives Attività and M gives Assistenza, while
			// flagAttivo and invioParametri map S to Si and N to No. A null, empty or unknown code
			// gives an empty string; for example, tipo X shows blank.
			ex.setTipo(fMail.getTipo() !=null && StringUtil.isNotEmpty(fMail.getTipo()) ? 
					(fMail.getTipo().equals("A") ? "Attività" :
						fMail.getTipo().equals("M") ? "Assistenza" : "") : "");
			ex.setFlagAttivo(fMail.getFlagAttivo() !=null && StringUtil.isNotEmpty(fMail.getFlagAttivo()) ?
					(fMail.getFlagAttivo().equals("S") ? "Si" : 
						fMail.getFlagAttivo().equals("N") ? "No" : "") : "");
			ex.setInvioParametri(fMail.getInvioParametri()!=null && StringUtil.isNotEmpty(fMail.getInvioParametri()) ?
					(fMail.getInvioParametri().equals("S") ? "Si" : 
						fMail.getInvioParametri().equals("N") ? "No" : "") : "");
			ex.setProgressivo(fMail.getProgressivo());	
			
			listMailEx.add(ex);				
		}
		
		// When mails exist, noMail is reset to an empty string, so a message left by an earlier
		// supplier in the same session does not linger.
		if (listMailEx.size() == 0)
			request.getSession(false).setAttribute("noMail", "Nessuna e-mail fornitore disponibile.");
		else
			request.getSession(false).setAttribute("noMail", "");
		
		return listMailEx;
	}
	
}
