package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.generated.AtmTaModColleg;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAtmTaModCollegForm;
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

/**
 * Classe Action utilizzata per effettuare l'inserimento di un nuovo TA_MOD_COLLEG e la rispettiva conferma.
 * 
 */

public class EditAtmTaModCollegAction extends DispatchActionCustom { 
	
	public ActionForward cancella(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception {
		return null;
	}

	/**
	 * Applies the form to the record kept in session as "mod_colleg" by predisponiAccedi, not to a
	 * new lookup. Without that attribute the change is refused and the "message" forward is
	 * returned.
	 */
	public ActionForward conferma(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception
	    {

			ActionForward fwd = mapping.findForward("accedi");
			try {
				EditAtmTaModCollegForm cForm = (EditAtmTaModCollegForm)form;
				BaseHibernateDAO dao = new BaseHibernateDAO();
					AtmTaModColleg modColleg = (AtmTaModColleg) request.getSession(false).getAttribute("mod_colleg");
					// Se modColleg e' null non e' possibile effettuare la modifica
					if (modColleg == null ) { 
						// The forward is set before the throw, so the generic catch below still
						// returns "message" after the rollback.
						fwd = mapping.findForward("message");
						throw new BusinessException("Modalita' di collegamento inesistente"); 
					}
					// Stabilisco le proprieta' dell'oggetto
					modColleg.setSiOperatore(this.getOperatore());
					modColleg.setAtmcDtUltmod(AtmUtil.getTimeNow()); 

					modColleg = (AtmTaModColleg) cForm.toPojo(modColleg);

					dao.saveOrUpdate(modColleg);
					// Flushing here runs the UPDATE inside the try, so a version conflict surfaces
					// as StaleObjectStateException in the catch below.
					HibernateSessionFactory.getSession().flush();
					// Re-reads the row so the instance put back in session holds what the database
					// stored, ready for the next conferma.
					dao.refresh(modColleg);
					request.getSession(false).setAttribute("mod_colleg", modColleg);
					confirmOperation(request);
					logger.info("Utente "+getCodOperatore()+" modifica modalita' di collegamento " 
																+ cForm.getAtmcCodice());
		} catch (StaleObjectStateException se) {
			// A version conflict goes to handleConcurrencyException and skips the rollback and
			// error message of the generic branch.
			handleConcurrencyException(request, se);
		} catch(Exception e) {
			// Any other failure, including the missing session record, is rolled back and reported
			// on the request. The current forward is still returned.
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + 
					      	" Modalita' di collegamento non salvata. " + 
					      	e.getMessage() + " " + 
					      	AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Modalita' di collegamento non salvata. " + e.getMessage());
		}
	
		return fwd;
		
	}

	public ActionForward inserisci(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception
	    {

			ActionForward fwd = mapping.findForward("accedi");
			try {
				EditAtmTaModCollegForm rForm = (EditAtmTaModCollegForm)form;
				BaseHibernateDAO dao = new BaseHibernateDAO();
				// controllo se il codice esiste gia in TA_MOD_COLLEG
				AtmTaModColleg modColleg = (AtmTaModColleg) dao.findById(AtmTaModColleg.class, rForm.getAtmcCodice());
				// Se l'oggetto modCollegamento e' non e' null non permetto l'inserimento
				if (modColleg != null)
					throw new BusinessException("Codice modalita' di collegamento gia' esistente");

				// Creo un nuovo oggetto modColleg
				AtmTaModColleg modCollegNew = new it.keyclient.atm.dataaccess.generated.AtmTaModColleg();
				// Metto l'istanza di modCollegamento dall'oggetto rForm
				modCollegNew = (AtmTaModColleg) rForm.toPojo(null);
				
				// Stabilisco le proprieta' dell'oggetto
				
				Calendar calendar = Calendar.getInstance();
				modCollegNew.setAtmcDtIns(calendar.getTime());
				modCollegNew.setSiOperatore(this.getOperatore());
				dao.save(modCollegNew);
				// Same flush as in conferma, so key or constraint errors land in the catch below
				// while the rollback still applies.
				HibernateSessionFactory.getSession().flush();
				dao.refresh(modCollegNew);
				// The new record becomes the session's "mod_colleg", so a following conferma edits
				// it instead of inserting it again.
				request.getSession(false).setAttribute("mod_colleg", modCollegNew);
				confirmOperation(request);
				logger.info("Utente "+getCodOperatore()+" crea modalita' di collegamento " 
															+ rForm.getAtmcCodice());
		} catch(Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + 
					      	" Modalita' di collegamento non creata. " + 
					      	e.getMessage() + " " + 
					      	AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Modalita' di collegamento non creata: " + e.getMessage());
		}
			return fwd;	
	}


	/**
	 * With param_id the page opens in edit mode and stores the record as "mod_colleg" for
	 * conferma. Without it, insert mode starts with f_ip set to "N".
	 */
	public void predisponiAccedi(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws InfrastructureException {
		try {
			form.reset(mapping,request);
		    BaseHibernateDAO dao = new BaseHibernateDAO();

		    // Se c'e' param_id si e' in fase di modifica della modalita' di collegamento
			if ( AtmUtil.getParameter(request,"param_id") != null) 
			{
				// Cerco l'oggetto nel DB ed estraggo l'oggetto modCollegamento
				AtmTaModColleg modColleg = (AtmTaModColleg) dao.findById(AtmTaModColleg.class,AtmUtil.getParameter(request,"param_id"));
				// Se l'oggetto modColleg e' null non posso visualizzare la pagina
				if ( modColleg == null) 
					throw new InfrastructureException("Modalita' di collegamento inesistente"); 
				((EditAtmTaModCollegForm) form).fromPojo(modColleg);
				request.getSession(false).setAttribute("mod_colleg",modColleg);
				
			} else {
				// Altrimenti sono in fase di inserimento e preparo la pagina per creare la
				// nuova modalita' di collegamento. Imposto a N il campo f_ip 
				// che puo' essere si o no
				((EditAtmTaModCollegForm) form).setAtmcFIp("N");
			}

			/*
			 * Estraggo la DropDown di yes o no
			 */
			request.getSession(false).setAttribute("dropdown_yes_no", dao.getYesNoForDropDownList(null) ); 
		}
		catch (Exception e) {
			// Every failure, including the not-found case, leaves as InfrastructureException
			// carrying the original message.
			throw new InfrastructureException("Impossibile caricare modalita' di collegamento. " + e.getMessage());
		}
		
	}

	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws InfrastructureException, BusinessException {
		return null;
	}
	
}
