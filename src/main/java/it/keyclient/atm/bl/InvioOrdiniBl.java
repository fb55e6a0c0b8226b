/*
 * Abstract base for the ways an assistance order can be notified. It declares two
 * notificaOrdineAssistenza overloads, one also taking the acting user, and holds a Log4j logger
 * that subclasses share.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.softeam.weblibrary.BusinessException;

import org.apache.log4j.Logger;

public abstract class InvioOrdiniBl {

	// oggetto per la gestione dei log di Apache Log4j
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl.InvioOrdiniBl");
	
	public abstract void notificaOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException;
	public abstract void notificaOrdineAssistenza(AtmOrdineAssistenza ordAss, Utente ut) throws BusinessException, AurigaWwsException;
	
}
