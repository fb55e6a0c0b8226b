/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.web.struts;

import it.softeam.weblibrary.ApplicationHelper;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.config.Config;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.security.AclException;
import it.softeam.weblibrary.security.IAcl;
import it.softeam.weblibrary.security.IUtente;
import it.softeam.weblibrary.util.Util;
import it.softeam.weblibrary.web.messages.MessageBean;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.actions.DispatchAction;
import org.hibernate.StaleObjectStateException;

/**
 * Base of the application's actions. For each request it:
 * <ul>
 * <li>takes the operation from the request parameter named by the mapping's "parameter"
 * ("operation"), or else from "op", the name the application's own links use;</li>
 * <li>unless controllaPermesso() says no (the login action), finds the user in the session
 * attribute "UTENTE" (Util.getUtente); without one it keeps the action path in the session attribute "url" and the
 * query string in "params" (which the login action uses to return there) and goes to the forward
 * "login"; with one it checks the right through getAclImpl().checkPermission(user, function,
 * operation), the function being the last segment of the mapping path ("/conf/prestazionimgn"
 * gives "prestazionimgn");</li>
 * <li>calls logStart and salvaPercorsoNavigazione, then the method named by the operation, or
 * getStartPage when there is none (logged as the accedi or ricerca that it runs);</li>
 * <li>commits the thread's Hibernate transaction when the method ends normally and leaves the
 * session open for the page (HibernateSessionFilter closes it when the request ends). An exception
 * that escapes rolls back and closes the session; it and a refused right become an error
 * message and go to the forward "message" (or "accedi" when there is none). An action that wrote
 * the answer itself gets no forward.</li>
 * </ul>
 * Contract for the views:
 * <ul>
 * <li>errors are Struts ActionMessages under Globals.ERROR_KEY (&lt;html:messages id="m"&gt;),
 * confirmations and notes under Globals.MESSAGE_KEY (&lt;html:messages id="m" message="true"&gt;);
 * the text is literal, not a resource key;</li>
 * <li>ricerca puts the Pagination in the request attribute "pagination" and its page of results
 * in "risultati", and forwards to "ricerca", or to "accedi" when the mapping has no "ricerca"; the
 * page number comes from the request parameter "pageNumber" (1 when absent); the last search form
 * is kept in the session as "lastSearch" + form class name, and torna repeats it;</li>
 * <li>the navigation path is in the session attribute "PERCORSO_NAVIGAZIONE".</li>
 * </ul>
 * Session attributes that the actions add are remembered; entering a function through accedi
 * removes those that isCustomUsefulInfo does not keep.
 */
public abstract class BaseDispatchAction extends DispatchAction {

	private static final String PERCORSO_NAVIGAZIONE = "PERCORSO_NAVIGAZIONE";
	private static final String LAST_SEARCH = "lastSearch";
	private static final String SCOPE_CUSTOM = "it.softeam.weblibrary.SCOPE_CUSTOM";
	private static final String IN_PREDISPONI = "it.softeam.weblibrary.IN_PREDISPONI";
	private static final String AVVIO_DA_REGISTRARE = "it.softeam.weblibrary.AVVIO_DA_REGISTRARE";

	private static Logger logBase = Logger.getLogger("it.softeam.weblibrary.web");

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// A session left by an action that forwarded here is that action's: this one starts anew.
		HibernateSessionFactory.closeSession();
		String op = getOperazione(mapping, request);
		String funzione = mapping.getPath().substring(mapping.getPath().lastIndexOf('/') + 1);
		RispostaAperta risposta = new RispostaAperta(response);
		try {
			if (controllaPermesso()) {
				IUtente utente = Util.getUtente(request);
				if (utente == null) {
					HttpSession session = request.getSession();
					session.setAttribute("url", mapping.getPath());
					session.setAttribute("params", request.getQueryString() == null ? "" : request.getQueryString());
					return mapping.findForward("login");
				}
				if (!getAclImpl().checkPermission(utente, funzione, op)) {
					throw new AclException("Operazione non permessa (funzione: " + funzione + ", operazione: " + op + ")");
				}
			}
			if (op != null || !ridefinisceStartPage()) {
				logStart(request, op != null ? op : "accedi", funzione);
			} else {
				request.setAttribute(AVVIO_DA_REGISTRARE, funzione);
			}
			salvaPercorsoNavigazione(request, funzione);
			Set<String> attributiPrima = nomiAttributi(request.getSession(false));
			ActionForward fwd;
			try {
				if (op == null) {
					fwd = getStartPage(mapping, form, request, risposta);
				} else {
					fwd = dispatchMethod(mapping, form, request, risposta, op);
				}
			} finally {
				registraScopeCustom(request, attributiPrima);
			}
			HibernateSessionFactory.commitTransaction();
			// An answer the action wrote itself (a download, Ajax) is complete: no page follows.
			return risposta.usata ? null : fwd;
		} catch (AclException e) {
			logBase.warn(e.getMessage());
			saveErrorsCustom(request, "Operazione non permessa.");
			return getForwardErrore(mapping);
		} catch (Exception e) {
			HibernateSessionFactory.rollbackTransaction(true);
			logBase.error("Errore in " + mapping.getPath() + " operazione " + op, e);
			saveErrorsCustom(request, e.getMessage() != null ? e.getMessage() : e.toString());
			return risposta.usata ? null : getForwardErrore(mapping);
		}
		// The session stays open while the page is drawn; HibernateSessionFilter ends it.
	}

	/**
	 * Whether the action has its own getStartPage: the operation it runs (ricerca or accedi) is
	 * then logged when it starts.
	 */
	private boolean ridefinisceStartPage() {
		for (Class<?> c = getClass(); c != BaseDispatchAction.class; c = c.getSuperclass()) {
			try {
				c.getDeclaredMethod("getStartPage", ActionMapping.class, ActionForm.class, HttpServletRequest.class,
						HttpServletResponse.class);
				return true;
			} catch (NoSuchMethodException e) {
				// not in this class
			}
		}
		return false;
	}

	/**
	 * Logs the operation that a request without "operation" runs, once.
	 */
	private void registraAvvio(HttpServletRequest request, String op) throws InfrastructureException {
		String funzione = (String) request.getAttribute(AVVIO_DA_REGISTRARE);
		if (funzione != null) {
			request.removeAttribute(AVVIO_DA_REGISTRARE);
			logStart(request, op, funzione);
		}
	}

	private String getOperazione(ActionMapping mapping, HttpServletRequest request) {
		String op = mapping.getParameter() == null ? null : request.getParameter(mapping.getParameter());
		if (op == null || op.length() == 0) {
			op = request.getParameter("op");
		}
		return (op == null || op.length() == 0) ? null : op;
	}

	private ActionForward getForwardErrore(ActionMapping mapping) {
		ActionForward fwd = mapping.findForward("message");
		return fwd != null ? fwd : mapping.findForward("accedi");
	}

	/**
	 * Whether the user and the right are checked; false for an action that runs without a user.
	 */
	protected boolean controllaPermesso() {
		return true;
	}

	protected IAcl getAclImpl() throws InfrastructureException {
		return ApplicationHelper.getAcl();
	}

	/**
	 * Called for every request that passed the checks, before the operation runs.
	 */
	protected void logStart(HttpServletRequest request, String op, String funzione) throws InfrastructureException {
	}

	/**
	 * Keeps in the session the navigation path of the function, built from the menu labels.
	 */
	protected void salvaPercorsoNavigazione(HttpServletRequest request, String funzione) {
		try {
			String percorso = Util.getPercorso(funzione,
					(Config) getServlet().getServletContext().getAttribute("menu_labels"), request);
			request.getSession(false).setAttribute(PERCORSO_NAVIGAZIONE, percorso);
		} catch (Exception exc) {
			if (request.getSession(false) != null) {
				request.getSession(false).setAttribute(PERCORSO_NAVIGAZIONE, ApplicationHelper.PERCORSO_NAVIGAZIONE_DEFAULT);
			}
		}
	}

	/**
	 * What runs when the request names no operation: accedi.
	 */
	protected ActionForward getStartPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return accedi(mapping, form, request, response);
	}

	/**
	 * Enters the function: drops what other functions left in the session, prepares the page and
	 * forwards to "accedi".
	 */
	public ActionForward accedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		registraAvvio(request, "accedi");
		pulisciScopeCustom(request);
		predisponi(mapping, form, request, response);
		return mapping.findForward("accedi");
	}

	/**
	 * Runs predisponiAccedi, unless it is already running for this request: an action whose
	 * predisponiAccedi runs ricerca (EditAnRisrelAction) gets its search without a loop.
	 */
	private void predisponi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException {
		if (request.getAttribute(IN_PREDISPONI) != null) {
			return;
		}
		request.setAttribute(IN_PREDISPONI, Boolean.TRUE);
		try {
			predisponiAccedi(mapping, form, request, response);
		} finally {
			request.removeAttribute(IN_PREDISPONI);
		}
	}

	/**
	 * Prepares the page and runs the search of the form; see the class comment for what it
	 * stores.
	 */
	public ActionForward ricerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		registraAvvio(request, "ricerca");
		predisponi(mapping, form, request, response);
		Pagination pagination = eseguiRicerca(mapping, form, request, response);
		if (pagination != null) {
			Object risultati = pagination.getResults();
			request.setAttribute("pagination", pagination);
			request.setAttribute("risultati", risultati);
			if (risultati == null || (risultati instanceof Collection && ((Collection<?>) risultati).isEmpty())) {
				saveMessagesCustom(request, "Nessun record trovato.");
			}
		}
		if (form != null) {
			request.getSession().setAttribute(LAST_SEARCH + form.getClass().getName(), form);
		}
		ActionForward fwd = mapping.findForward("ricerca");
		return fwd != null ? fwd : mapping.findForward("accedi");
	}

	/**
	 * Back to the list: repeats the last search made with this form, or the current one.
	 */
	public ActionForward torna(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		if (form != null) {
			Object ultima = request.getSession().getAttribute(LAST_SEARCH + form.getClass().getName());
			if (ultima instanceof ActionForm) {
				form = (ActionForm) ultima;
				if (mapping.getAttribute() != null) {
					request.setAttribute(mapping.getAttribute(), form);
				}
			}
		}
		return ricerca(mapping, form, request, response);
	}

	public abstract void predisponiAccedi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException;

	public abstract Pagination eseguiRicerca(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws InfrastructureException, BusinessException;

	public abstract ActionForward conferma(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception;

	public abstract ActionForward inserisci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception;

	public abstract ActionForward cancella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception;

	/**
	 * The paging of a search: the page asked in "pageNumber" and the application's page size.
	 */
	protected Pagination getPaginationInfo(ActionMapping mapping, ActionForm form, HttpServletRequest request) {
		int pagina = 1;
		try {
			pagina = Math.max(1, Integer.parseInt(request.getParameter("pageNumber")));
		} catch (NumberFormatException e) {
			// pagina 1
		}
		return new Pagination(mapping.getPath() + ".do", pagina, ApplicationHelper.PAGE_SIZE);
	}

	/**
	 * Whether accedi keeps the session attribute; the subclasses name what they keep.
	 */
	protected boolean isCustomUsefulInfo(String attributeName, HttpServletRequest request) {
		return false;
	}

	private Set<String> nomiAttributi(HttpSession session) {
		Set<String> nomi = new HashSet<String>();
		if (session != null) {
			nomi.addAll(Collections.list(session.getAttributeNames()));
		}
		return nomi;
	}

	@SuppressWarnings("unchecked")
	private void registraScopeCustom(HttpServletRequest request, Set<String> attributiPrima) {
		HttpSession session = request.getSession(false);
		if (session == null) {
			return;
		}
		Set<String> scope = (Set<String>) session.getAttribute(SCOPE_CUSTOM);
		if (scope == null) {
			scope = new HashSet<String>();
		}
		for (String nome : nomiAttributi(session)) {
			if (!attributiPrima.contains(nome) && !nome.equals(Util.UTENTE) && !nome.equals(SCOPE_CUSTOM)
					&& !nome.startsWith(LAST_SEARCH)) {
				scope.add(nome);
			}
		}
		session.setAttribute(SCOPE_CUSTOM, scope);
	}

	@SuppressWarnings("unchecked")
	private void pulisciScopeCustom(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		Set<String> scope = session == null ? null : (Set<String>) session.getAttribute(SCOPE_CUSTOM);
		if (scope == null) {
			return;
		}
		for (Iterator<String> i = scope.iterator(); i.hasNext();) {
			String nome = i.next();
			if (!isCustomUsefulInfo(nome, request)) {
				// The name stays tracked: an accedi that sets it again leaves it to the next one.
				session.removeAttribute(nome);
			}
		}
	}

	/**
	 * Sends a file to the browser, as a download or shown inline; text goes as UTF-8.
	 */
	protected void writeToResponse(HttpServletResponse response, ResponseOutData dati) throws InfrastructureException {
		try {
			scrivi(response, dati);
		} catch (IOException e) {
			throw new InfrastructureException("Impossibile scrivere la risposta: " + e.getMessage());
		}
	}

	private void scrivi(HttpServletResponse response, ResponseOutData dati) throws IOException {
		byte[] contenuto = dati.getContent() == null ? new byte[0] : dati.getContent();
		response.setContentType(dati.getContentType());
		if (dati.getContentType() != null && dati.getContentType().startsWith("text/")) {
			response.setCharacterEncoding("UTF-8");
		}
		response.setHeader("Content-Disposition", (dati.isAttachment() ? "attachment" : "inline")
				+ "; filename=\"" + dati.getFileName() + "\"");
		response.setContentLength(contenuto.length);
		OutputStream out;
		try {
			out = response.getOutputStream();
		} catch (IllegalStateException writerInUse) {
			// The action already took the writer (AjaxAction does): the content goes through it.
			response.getWriter().write(new String(contenuto, "UTF-8"));
			response.getWriter().flush();
			return;
		}
		out.write(contenuto);
		out.flush();
	}

	/**
	 * Replaces the error messages with this one.
	 */
	protected void saveErrorsCustom(HttpServletRequest request, String messaggio) {
		saveErrors(request, new ActionMessages());
		addErrorsCustom(request, messaggio);
	}

	protected void saveErrorsCustom(HttpServletRequest request, MessageBean messaggio) {
		saveErrorsCustom(request, messaggio.getTesto());
	}

	/**
	 * Adds an error message to those already saved.
	 */
	protected void addErrorsCustom(HttpServletRequest request, String messaggio) {
		ActionMessages errori = getErrors(request);
		errori.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(messaggio, false));
		saveErrors(request, errori);
	}

	protected void saveMessagesCustom(HttpServletRequest request, String messaggio) {
		ActionMessages messaggi = getMessages(request);
		messaggi.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(messaggio, false));
		saveMessages(request, messaggi);
	}

	/**
	 * Tells the user that the operation was carried out.
	 */
	protected void confirmOperation(HttpServletRequest request) {
		saveMessagesCustom(request, "Operazione eseguita correttamente.");
	}

	/**
	 * The record was changed by someone else meanwhile: undoes the work and tells the user.
	 */
	protected void handleConcurrencyException(HttpServletRequest request, StaleObjectStateException e) {
		HibernateSessionFactory.rollbackTransaction();
		logBase.warn("Modifica concorrente: " + e.getMessage());
		saveErrorsCustom(request, "Il dato e' stato modificato da un altro utente nel frattempo: ricaricarlo e ripetere l'operazione.");
	}

	/**
	 * The response handed to the action: a writer the action closes only flushes, so the answer
	 * ends after the transaction is committed and a caller reading it finds the changes saved.
	 */
	private static class RispostaAperta extends HttpServletResponseWrapper {
		private PrintWriter writer;
		private boolean usata;

		RispostaAperta(HttpServletResponse response) {
			super(response);
		}

		public ServletOutputStream getOutputStream() throws IOException {
			usata = true;
			return super.getOutputStream();
		}

		public PrintWriter getWriter() throws IOException {
			usata = true;
			if (writer == null) {
				writer = new PrintWriter(super.getWriter()) {
					public void close() {
						flush();
					}
				};
			}
			return writer;
		}
	}
}
