/*
 * Gives the application's dispatch actions shared helpers around the current user and ABI
 * authorisation. logStart stores the request's user and writes an access log through DBLogHelper;
 * getUtente, getOperatore and getCodOperatore then read that stored user. The isAutorizzatoAbi
 * variants ask SiOperatoreDAOCustom, built with that user, whether an ABI is allowed for a host
 * code. The two-argument variant first looks up that host code from the proponent-service row and
 * keeps the row for getAnPropserv. Call logStart before the other helpers, since they rely on the
 * thread's stored user.
 */
package it.keyclient.atm.web.struts.actions;

import it.keyclient.atm.dataaccess.custom.AnPropservDAOCustom;
import it.keyclient.atm.dataaccess.custom.SiOperatoreDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.DBLogHelper;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.security.IAcl;
import it.softeam.weblibrary.security.IUtente;
import it.softeam.weblibrary.util.Util;
import it.softeam.weblibrary.web.struts.BaseDispatchAction;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * This is the base for the application's dispatch actions. It keeps the request's user, stored by
 * logStart, and the last proponent-service lookup for subclasses, each for the thread that serves
 * the request, since Struts shares one instance of an action among all requests.
 */
public abstract class DispatchActionCustom extends BaseDispatchAction
{
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.web");
	//COSTANTI
	protected final static String CAR = " ";
	protected final static String CONFERMA = "conferma";
	protected final static String INSERISCI = "inserisci";
	protected final static String ACCEDI = "accedi";
	protected final static String DETTAGLIO = "dettaglio";
	protected final static String TORNA = "torna";
	protected final static String AGG_MATRICOLA = "aggiornaMatricola";
	protected final static String MSG = "message"; //Identifica il messaggio che si vede nella barra di navigazione
	protected final static String MSG_POPUP = "messagePopup"; //Identifica il messaggio popup in cui devono convivere sia il messaggio di errore che la richiesta del foglio di competenza
	protected final static String NOTIFICARE = "notificare";
	protected final static String RECORD_NOT_EXISTS = "Record inesistente";
	/**
	 * A ThreadLocal keeps its value on a pooled thread after the request ends, so an earlier
	 * request's user or row remains until logStart or a new lookup overwrites it.
	 */
	private final ThreadLocal<Utente> utente = new ThreadLocal<Utente>();
	private final ThreadLocal<AnPropserv> prop = new ThreadLocal<AnPropserv>();
	
	/**
	 * Builds a new Acl with true on every call.
	 */
	protected IAcl getAclImpl() throws InfrastructureException {
		Acl acl = new Acl(true);
		return acl;
	}

	protected void logStart(HttpServletRequest request,String op,String funzione) throws InfrastructureException{
		IUtente utente = Util.getUtente(request);
		// The user is stored before the "home" check, so home requests also get a current user for
		// later helpers.
		setUtente(AtmUtil.getUtente(request));
		try{
			// A null funzione throws NullPointerException here, which is caught below and only
			// logged. No log row is written for "home".
			if(funzione.equals("home"))
				return;
			else
				DBLogHelper.log(utente, null, funzione, op, null);
		}
		catch (NullPointerException e) {
			logger.error(e.getMessage());
		}
	}
	
	private void setAnPropserv(AnPropserv prop){
		this.prop.set(prop);
	}
	
	protected AnPropserv getAnPropserv(){
		return prop.get();
	}
	
	protected boolean isAutorizzatoAbi(String abi,boolean eseguiCheckCodHost,String codHost) throws BusinessException {
		return new SiOperatoreDAOCustom(getUtente()).isAutorizzatoAbi(abi,true,codHost);
	}
	
	protected boolean isAutorizzatoAbi(String abi,boolean eseguiCheckCodHost,AnPropserv prop) throws BusinessException {
		return new SiOperatoreDAOCustom(getUtente()).isAutorizzatoAbi(abi,true,prop.getCodHost());
	}
	
	protected boolean isAutorizzatoAbi(String abi, boolean eseguiCheckCodHost) throws BusinessException {
		AnPropserv prop = new AnPropservDAOCustom().findByCodProponente(abi);
		// The row is stored even when it is null, so getAnPropserv always reflects this latest
		// lookup, including a failed one.
		setAnPropserv(prop);
		if (prop == null) {
			logger.error(getUtente()+ " Impossibile ricavare codice host da tabella proponente-servizio");
			throw new BusinessException("Impossibile ricavare codice host da tabella proponente-servizio");
		}
		// The host code comes from the proponent-service row found for this same ABI.
		return new SiOperatoreDAOCustom(getUtente()).isAutorizzatoAbi(abi,true,prop.getCodHost());
	}
	
	public void setUtente(Utente utente) {
		this.utente.set(utente);
	}
	
	public Utente getUtente() {
		return utente.get();
	}
	
	public SiOperatore getOperatore() {
		// Throws NullPointerException when no user has been stored for this thread.
		return getUtente().getOperatore();
	}
	
	public String getCodOperatore() {
		// Returns an empty string when no user is stored, so it can be used as a log prefix.
		return getUtente() != null ? getUtente().getOperatore().getCodOperatore().toString() : "";
	}
	
}
