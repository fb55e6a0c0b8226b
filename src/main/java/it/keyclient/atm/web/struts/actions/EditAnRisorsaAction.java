/*
 * Backs the screen that edits a single AnRisorsa. predisponiAccedi loads either an existing record
 * or blank defaults, together with the drop-down lists; conferma or inserisci then write the form
 * back through Hibernate. The record being edited travels between requests in the session
 * attribute "detail_risorsa", which predisponiAccedi and inserisci fill and conferma reads and
 * updates. After each step the record's solution code is put in the request attribute
 * "sol_risorsa", and conferma reads a request parameter of the same name to tell whether the
 * solution changed.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.ANSolrisDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnSolrisFatDAOCustom;
import it.keyclient.atm.dataaccess.custom.MgCostruttoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.EditAnRisorsaForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.list.ArrayListCustom;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditAnRisorsaAction extends DispatchActionCustom {
	
	/**
	 * Deletion is not handled by this screen: the method does nothing and returns no forward.
	 */
	@Override
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return null;
	}
	
	/**
	 * Applies the form to the record held in session and saves it. On any failure it rolls back,
	 * records the error and returns the "accedi" forward. The exception is a missing session
	 * record, where the forward is switched to "message" before the BusinessException reaches the
	 * generic catch.
	 */
	@Override
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		AnRisorsa risorsa = null;
		try {
			EditAnRisorsaForm rForm = (EditAnRisorsaForm) form;
			AnRisorsaDAOCustom dao = new AnRisorsaDAOCustom();
			risorsa = (AnRisorsa) request.getSession(false).getAttribute("detail_risorsa");
			if (null == risorsa) {
				fwd = mapping.findForward("message");
				throw new BusinessException("Risorsa inesistente");
			}
			// Setto il siOperatore e la dtUltMod
			risorsa.setSiOperatore(getOperatore());
			Calendar calendar = Calendar.getInstance();
			risorsa.setDtUltmod(calendar.getTime());		
			// toPojo runs after the operator and timestamp are set, so the form values are copied
			// onto the session object itself, and that object is what gets saved.
			risorsa = (AnRisorsa) rForm.toPojo(risorsa);			
			// viene verificato se la soluzione selezionata non ha risorse che usano gia` la risorsa in questione
			String sol_vecchia = request.getParameter("sol_risorsa");
			// The "sol_risorsa" parameter holds the solution code from before the edit. Only when
			// it differs from the newly chosen code is a probe record carrying the old solution
			// validated, and a non-null error list aborts the save through the generic catch. For
			// example, old "S1" and new "S2" triggers validate, while "s1" against "S1" does not,
			// because the comparison ignores case.
			if (!sol_vecchia.equalsIgnoreCase(risorsa.getAnSolris().getCodSol())) {
				AnRisorsa oldRisorsa = new AnRisorsa();
				AnSolris oldSol = new AnSolris();
				oldSol.setCodSol(sol_vecchia);
				oldRisorsa.setAnSolris(oldSol);
				ArrayListCustom errors = dao.validate(oldRisorsa);
				if (errors != null)	throw new InfrastructureException(errors.toString());			
			}			
			dao.saveOrUpdate(risorsa);
			// Flushing here makes constraint violations and version mismatches throw now, inside
			// this try, so the catch blocks below can handle them. refresh then reloads the stored
			// state before the record goes back into the session.
			HibernateSessionFactory.getSession().flush();
			dao.refresh(risorsa);
			request.getSession(false).setAttribute("detail_risorsa", risorsa);
			confirmOperation(request);
			logger.info("Utente " + getCodOperatore() + " modifica risorsa "+rForm.getCodRisorsa());
		} catch (org.hibernate.StaleObjectStateException se) {
			// Hibernate raises StaleObjectStateException on an optimistic-locking version
			// mismatch. It is passed to handleConcurrencyException, and the "accedi" forward is
			// returned.
			handleConcurrencyException(request, se);
			return fwd;
		} catch (org.hibernate.exception.ConstraintViolationException e) {
			// Constraint violations roll back with the true flag, while every other error uses the
			// no-argument rollback. Both paths log the message, show it to the user and return
			// "accedi".
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Risorsa non salvata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " Risorsa non salvata. " + e.getMessage());
			return fwd;
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Risorsa non salvata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Risorsa non salvata. " + e.getMessage());
			return fwd;
		} finally {
			// Runs on success and failure alike, so the page always receives the record's current
			// solution code. When the session held no record, risorsa stays null and nothing is
			// set.
			if (risorsa != null)	request.setAttribute("sol_risorsa", risorsa.getAnSolris().getCodSol());			
		}
		return fwd;

	}
	
	/**
	 * Creates a new record from the form after checking that its code is unused. A duplicate
	 * raises BusinessException, which the generic catch turns into a "Risorsa non creata: ..."
	 * error on the "accedi" page.
	 */
	@Override
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward fwd = mapping.findForward("accedi");
		AnRisorsa risorsa = null;
		AnRisorsa risorsaNew = null;
		try {
			EditAnRisorsaForm rForm = (EditAnRisorsaForm) form;
			//controllo che non esista gia
			BaseHibernateDAO	dao = new BaseHibernateDAO();
			risorsa = (AnRisorsa) dao.findById(AnRisorsa.class, rForm.getCodRisorsa());
			if (null != risorsa) {
				throw new BusinessException("Codice risorsa gia' esistente");
			}
			risorsaNew = new AnRisorsa();
			// toPojo(null) builds a fresh object, so the instance created on the line above is
			// replaced.
			risorsaNew = (AnRisorsa) rForm.toPojo(null);					
			// setto la data inserimento
			Calendar calendar = Calendar.getInstance();
			risorsaNew.setDtIns(calendar.getTime());			
			// setto siOperatore
			risorsaNew.setSiOperatore(getOperatore());
			// Save, flush and refresh follow the same order as in conferma. The refreshed record
			// becomes the session's "detail_risorsa" for later edits.
			dao.save(risorsaNew);
			HibernateSessionFactory.getSession().flush();
			dao.refresh(risorsaNew);
			request.getSession(false).setAttribute("detail_risorsa", risorsaNew);
			confirmOperation(request);
			log.info("Utente " + getCodOperatore() + " crea risorsa "+rForm.getCodRisorsa());
		} catch (org.hibernate.exception.ConstraintViolationException e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logger.error(getCodOperatore() + " Risorsa non creata. " + e.getMessage());
			logger.debug(AtmUtil.stack2string(e));
			saveErrorsCustom(request, " Risorsa non creata. " + e.getMessage());
			return fwd;
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction();
			logger.error(getCodOperatore() + " Risorsa non creata. " + e.getMessage() + " " + AtmUtil.stack2string(e));
			logger.debug(e);
			saveErrorsCustom(request, "Risorsa non creata: " + e.getMessage());
			return fwd;
		} finally {
			if (risorsaNew != null)	request.setAttribute("sol_risorsa", risorsaNew.getAnSolris().getCodSol());			
		}
		return fwd;
	}
	
	/**
	 * Prepares the form before display. With a "param_id" parameter it loads that record for
	 * editing; otherwise it sets up an empty new one. Any failure, including a missing record, is
	 * rethrown as an InfrastructureException prefixed "Impossibile caricare risorsa. ".
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException {
		AnRisorsa risorsa = null;
		try {
			form.reset(mapping, request);
			// Carico i dropDownList e in request l'id, il key
			BaseHibernateDAO dao = new BaseHibernateDAO();
			if (AtmUtil.getParameter(request,"param_id") != null) {
					risorsa = (AnRisorsa) dao.findById(AnRisorsa.class, AtmUtil.getParameter(request,"param_id"));
					if (null == risorsa)
						throw new InfrastructureException("Risorsa inesistente");
					// passo nel form il valore dell'entity AnRisorsa x mostrare i dati nella schermata
					((EditAnRisorsaForm) form).fromPojo(risorsa);					
					// in sessione la risorsa caricata
					request.getSession(false).setAttribute("detail_risorsa", risorsa);					
					// Salvo "a mano" il cod_sol a cui la risorsa appartiene x controllare dopo la modifica del flag se dovesse cambiare la soluzione
					request.setAttribute("sol_risorsa", risorsa.getAnSolris().getCodSol());
					// dropdownlist
					ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
					// In edit mode the drop-downs use getDropDownListNoOptions. The billing
					// solutions are limited to codes matching LIKE 'A%'.
					request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownListNoOptions(solrisDAO.findByExample(new AnSolris())));	
					AnSolrisFatDAOCustom solrisFatDAO = new AnSolrisFatDAOCustom();
					request.getSession(false).setAttribute("soluzioni_fat", solrisFatDAO.getDropDownListNoOptions(solrisFatDAO.find("from AnSolrisFat f where f.codSolFat like ?", "A%")));
					MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
					request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownListNoOptions(costruttoreDAO.getCostruttoriATM()));
								
				} else {
					//NUOVA RISORSA DA AGGIUNGERE
					((EditAnRisorsaForm) form).setFCodAutomatico("N");
					// The new-record branch uses the getDropDownListEmpty variants and
					// getSoluzioniFatturazioneATM for the billing list. It presets four flags to
					// "S" and sets the automatic-code flag to "N".
					ANSolrisDAOCustom solrisDAO = new ANSolrisDAOCustom();
					request.getSession(false).setAttribute("soluzioni", solrisDAO.getDropDownListEmpty(solrisDAO.findByExample(new AnSolris())));	
					AnSolrisFatDAOCustom solrisFatDAO = new AnSolrisFatDAOCustom();
					request.getSession(false).setAttribute("soluzioni_fat", solrisFatDAO.getDropDownListEmpty(solrisFatDAO.getSoluzioniFatturazioneATM()));
					MgCostruttoreDAOCustom costruttoreDAO = new MgCostruttoreDAOCustom();
					request.getSession(false).setAttribute("costruttori", costruttoreDAO.getDropDownListEmpty(costruttoreDAO.getCostruttoriATM()));
					((EditAnRisorsaForm) form).setAtmTouchScreen("S");
					((EditAnRisorsaForm) form).setFHwmicro("S");
					((EditAnRisorsaForm) form).setAtmSchedaAudio("S");
					((EditAnRisorsaForm) form).setAtmStampGiorn("S");
				}			
			// Both branches then store the same yes/no list under the "FHwmicro" and
			// "atmTouchScreen" session attributes.
			BaseHibernateDAO baseDAO = new BaseHibernateDAO();
			request.getSession(false).setAttribute("FHwmicro", baseDAO.getYesNoForDropDownList(null));
			request.getSession(false).setAttribute("atmTouchScreen", baseDAO.getYesNoForDropDownList(null));			
		} catch (Exception e) {
			throw new InfrastructureException("Impossibile caricare risorsa. "+e.getMessage());
		}
	}

	/**
	 * This screen has no search, so no pagination is returned.
	 */
	@Override
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}

	
}
