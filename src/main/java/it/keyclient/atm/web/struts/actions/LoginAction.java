package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.util.PwdChangeHelper;
import it.keyclient.atm.web.struts.DBLogHelper;
import it.keyclient.atm.web.struts.forms.LoginForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.security.AuthenticationException;
import it.softeam.weblibrary.util.Util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.pieroxy.ua.detection.UserAgentDetectionResult;
import net.pieroxy.ua.detection.UserAgentDetector;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * LoginAction specializza DispatchActionCustom.
 * 
 */

public class LoginAction extends DispatchActionCustom {
	/**
	 * Login non ha controlli di permesso: non abbiamo l'utente.
	 */
	protected boolean controllaPermesso() {
		return false;
	}
	/**
	 * Implementa la funzionalita` di conferma effettiva dei dati dell'utente
	 * 
	 * @param mapping
	 *            struts
	 * @param form
	 *            struts
	 * @param request
	 *            struts
	 * @param response
	 *            struts
	 * 
	 * @throws Exception
	 */
	public ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		/*
		 * Se si fallisce il login si deve sapere perche`. Indica se il login e` fallito per una BusinessException
		 * (servizio non disponibile), usato per scegliere il messaggio di errore.
		 */
		
		boolean isManutenzione = false;
		
		/*
		 * Il default e` OK; diventa false se l'autenticazione fallisce.
		 */
		
		boolean isLoginOk = true;
		
		// Cast del form
		
		LoginForm loginForm = (LoginForm) form;

		AtmUtil.getUtente(request);

		SiOperatore operatore;

		Utente utenteAutenticato = null;

		HttpSession session = null;

		ActionForward fwd = null;
		
		// Verifica che in precedenza non sia stato superato il numero di tentativi di accesso

		try {
			
			SiOperatoreDAOCustom daoOp = new SiOperatoreDAOCustom();
			
			SiOperatore operatoreDaVerificare = daoOp.provaUserName(loginForm.getUsername());
			
			if (operatoreDaVerificare != null) {
				
				if (new PwdChangeHelper().numTrySuperate(operatoreDaVerificare) == false) {
					
					request.getSession().removeAttribute("pwd_num_try_superate");
				} else {
					
					request.getSession().setAttribute("pwd_num_try_superate", true);
				}
			}
		} catch(Exception e) {
			
			HibernateSessionFactory.rollbackTransaction();
			
			logger.error("Errore interno nella verifica del numero di tentativi di accesso al login: " + e.getMessage()); 
		}

		if (request.getSession().getAttribute("pwd_num_try_superate") != null) {
			
			fwd = mapping.findForward("loginError");
			
			return fwd;
		}
		try {

			session = request.getSession();

			operatore = (SiOperatore) loginForm.toPojo(null);

			utenteAutenticato = new SiOperatoreDAOCustom().login(operatore);

			session = rinnovaSessione(request);

			session.setAttribute("UTENTE", utenteAutenticato);

			// se l'utente non ha richiesto una url va alla home, altrimenti redirect alla url richiesta
			
			if (session.getAttribute("url") == null) {
				
				fwd = mapping.findForward("homeStart");
			} else {
				
				String action = (String) session.getAttribute("url");
				
				String params = (String) session.getAttribute("params");
				
				fwd = new ActionForward();
				
				fwd.setRedirect(true);
				
				fwd.setName(action);
				
				fwd.setPath(action + ".do?" + params);
				
				logger.debug("Redirect to " + fwd.getPath());
			}

			SiOperatoreDAOCustom dao = new SiOperatoreDAOCustom(utenteAutenticato);

			SiOperatore siOperatore = dao.ZeroPwdTry();
			
			dao.saveOrUpdate(siOperatore);

			HibernateSessionFactory.getSession().flush();
		} catch (AuthenticationException ae) {

			logger.error("Autenticazione fallita. Utente: "+loginForm.getUsername());
			
			isLoginOk = false;
			
			try {
				
				// ==> Incrementa il numero di tentativi di login con password errata
				
				SiOperatoreDAOCustom daoOp = new SiOperatoreDAOCustom();

				SiOperatore operatoreDaAggiornare = daoOp.provaUserName(loginForm.getUsername());

				if (operatoreDaAggiornare != null) {

					SiOperatoreDAOCustom daoAtmOp = new SiOperatoreDAOCustom();

					SiOperatore atmSiOperatore = daoAtmOp.UpPwdTry(operatoreDaAggiornare.getCodOperatore());

					daoAtmOp.saveOrUpdate(atmSiOperatore);

					HibernateSessionFactory.getSession().flush();

					if (new PwdChangeHelper().numTrySuperate(operatoreDaAggiornare) == true) {

						request.getSession().setAttribute("pwd_num_try_superate", true);
					}
				}
			} catch (Exception e) {

				isLoginOk = false;
				
				HibernateSessionFactory.rollbackTransaction();

				logger.error("Errore interno nell'incremento del numero di tentativi di accesso al login: " + e.getMessage());
			}
		} catch (BusinessException exc) {

			isLoginOk = false;
			HibernateSessionFactory.rollbackTransaction();
			logger.error(exc.getMessage());
			isManutenzione = true;

		} catch (Exception e) {

			// Errore interno
			isLoginOk = false;

			HibernateSessionFactory.rollbackTransaction();

			logger.error("Errore interno nell'autenticazione dell'utente: " + e.getMessage());
		}	finally{
			
			if (isLoginOk) {
				
				/*
				 * Registra il login riuscito con la descrizione del browser e del sistema operativo del client.
				 */
				UserAgentDetectionResult browserDetection =  new UserAgentDetector().parseUserAgent(request.getHeader("User-Agent"));
				
				String descrUserAgent = browserDetection.getBrowser().getDescription() + "-" + browserDetection.getBrowser().getFullVersion() + 
						" " + browserDetection.getOperatingSystem().getDescription() + "-" + browserDetection.getOperatingSystem().getVersion();
				
				DBLogHelper.log(null, utenteAutenticato.getOperatore(), "login", "conferma", "OK", descrUserAgent);
			} else {
				
				DBLogHelper.log(null,
						new SiOperatoreDAOCustom().provaUserName(loginForm.getUsername()), "login", "conferma", "KO");
			}
		}
		if (fwd == null) {
			//Accodo messaggio di errore
			if (isManutenzione) {
				saveErrorsCustom(request, "Servizio momentaneamente non disponibile");
			} else {
				saveErrorsCustom(request, "Username o password non validi");
			}
			fwd = mapping.findForward("loginError");
		}
		return fwd;
	}
	/**
	 * Sostituisce la sessione corrente con una nuova, mantenendone gli attributi.
	 */
	private HttpSession rinnovaSessione(HttpServletRequest request) {
		HttpSession vecchia = request.getSession();
		Map<String, Object> attributi = new HashMap<String, Object>();
		Enumeration nomi = vecchia.getAttributeNames();
		while (nomi.hasMoreElements()) {
			String nome = (String) nomi.nextElement();
			attributi.put(nome, vecchia.getAttribute(nome));
		}
		vecchia.invalidate();
		HttpSession nuova = request.getSession(true);
		for (Map.Entry<String, Object> attributo : attributi.entrySet()) {
			nuova.setAttribute(attributo.getKey(), attributo.getValue());
		}
		return nuova;
	}
	/**
	 * Accedi non e` previsto per Login
	 * 
	 * @param mapping
	 *            struts
	 * @param form
	 *            struts
	 * @param request
	 *            struts
	 * @param response
	 *            struts
	 */
	public void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {
	}

	/** @see DispatchActionCustom#eseguiRicerca */
	public Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException {
		return null;
	}
	/**
	 * Cancella non e` implementato per Login
	 * @param mapping struts
	 * @param form struts
	 * @param request struts
	 * @param response struts
	 * @throws Exception
	 */
	public ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return null;
	}
	/**
	 * Inserisci non e` implementato per Login
	 * 
	 * @param mapping
	 *            struts
	 * @param form
	 *            struts
	 * @param request
	 *            struts
	 * @param response
	 *            struts
	 * @throws Exception
	 */
	public ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return null;
	}
	
	/**
	 * Sovrascrive il log di inizio: legge soltanto l'utente dalla request
	 */
	@Override
	protected void logStart(HttpServletRequest request, String op, String funzione) throws InfrastructureException {
		Util.getUtente(request);
	}
	
	/** logout dal sistema */
	public ActionForward logout(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		Utente utente = AtmUtil.getUtente(request);

		DBLogHelper.log(utente, null, "logout", "conferma", "OK");
		
		/* Rimuovo tutti i parametri di sessione */
		HttpSession sessioneCorrente = request.getSession(false);
		if (sessioneCorrente != null) {
			Enumeration parameters = sessioneCorrente.getAttributeNames();
			while(parameters.hasMoreElements()){
				sessioneCorrente.removeAttribute((String)parameters.nextElement());
			}
		}
		
		logger.warn("Uscita dal sistema");
		return mapping.findForward("login");
	}
}
