/*
 * Contract for connectors that send assistance-order operations and ATM registry alignment to the
 * WWS service, with getLogResult exposing each call's log. In the simulated implementation, each
 * operation returns "0" or throws AurigaWwsException.
 */
package it.keyclient.atm.wws.services;

import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmWwsLog;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.softeam.weblibrary.BusinessException;

public interface AurigaWwsConnectorInterface 
{
	public AtmWwsLog getLogResult();
	/**
	 * The simulated connector replaces this log at the start of each operation.
	 */
	public void setArgsForCall(String url,AtmWwsLog logResult);
	public String apriOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, BusinessException, AurigaWwsException ;
	public String modificaOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException,AurigaWwsException;
	public String recediOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException,AurigaWwsException;
	public String evadiOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, BusinessException, AurigaWwsException;
	public String allineaAnagraficaAtm(AtmAnagraficaOnlineAtm anagOnlineAtm) throws BusinessException, AurigaWwsException;
}
