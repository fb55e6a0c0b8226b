/*
 * Calls the host web service through the generated service locator. It opens the port on first use
 * and keeps it in the inherited port field for later calls on the same instance, so
 * setArgsForCallingWS must supply the URL before the first call. Every call records its outcome
 * through the inherited log: a success with the reply, or a failure with a bracketed exception
 * tag. Each failure is rethrown as an InfrastructureException carrying that same text.
 */
package it.keyclient.atm.host.services;

import it.keyclient.atm.host.services.stub.KC00C010Service;
import it.keyclient.atm.host.services.stub.KC00C010ServiceLocator;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

public class WSConnectorImpl extends WSConnectorAbstract implements WSConnectorInterface {
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.host.HostConnectionManager");
	
	public String call(String areaContent, String areaType) throws InfrastructureException {
		
		String esito = null;
		
		try{	
			/* Se il port per il web service è gia stato aperto, lo riuso */
			if(!isOpened()) {
				/* Messaggio di log atomizzazione chiamata ! */
				logger.debug("Chiamata a WS con argomento :" + areaContent);
				logger.debug("URL: " + urlstr);
	
				/* Connessione al server che espone il web service */
				URL url3 = new URL(urlstr);
				KC00C010Service service = new KC00C010ServiceLocator();
				logger.debug("Ottenuto service");
				/* Connessione al WS */
				port = service.getKC00C010Port(url3);
							
				if(port == null){
					logger.debug("Ottenuto service port NULL");
					// Thrown inside the try, so the Throwable handler below catches it and the
					// caller sees "[Exception] - Ottenuto service port NULL" with a failure log
					// entry.
					throw new InfrastructureException("Ottenuto service port NULL");
				}
				else {
					logger.debug("Ottenuto service port VALIDO");
				}
			}
			
			/* Chiamata vera e propria al web service */
			esito = port.KC00C010Operation(areaContent);
			/* Messaggio di log esito della chiamata al WS */
			logger.info("Esito chiamata:" + esito);
			if(StringUtil.isEmpty(esito)){
				logger.debug("Esito NULLO");
				// Like the null-port case, this ends in the Throwable handler and reaches the
				// caller as "[Exception] - Esito nullo".
				throw new InfrastructureException("Esito nullo");
			}
			else{
				
				logger.info("Chiamata web service conclusa");
				// The success entry is written only after the reply has passed the emptiness
				// check.
				log(true, areaContent, esito, false, areaType);
				logger.warn("Esito: " + esito);
				return esito;
			}
		}
		catch(RemoteException re){
			logger.error(re.getMessage());
			logger.debug(re);
			log(false, areaContent, "[RemoteException] - " + re.getMessage(), false, areaType);
			throw new InfrastructureException("[RemoteException] - " + re.getMessage());
		}
		catch(MalformedURLException me){
			logger.error(me.getMessage());
			logger.debug(me);
			log(false, areaContent, "[MalformedURLException] - " + me.getMessage(), false, areaType);
			throw new InfrastructureException("[MalformedURLException] - " + me.getMessage());
		}
		catch(ServiceException se){
			logger.error(se.getMessage());
			logger.debug(se);
			log(false, areaContent, "[ServiceException] - " + se.getMessage(), false, areaType);
			throw new InfrastructureException("[ServiceException] - " + se.getMessage());
		}
		catch(Throwable e){
			logger.error(e.getMessage());
			logger.debug(e);
			log(false, areaContent, "[Exception] - " + e.getMessage(), false, areaType);
			throw new InfrastructureException("[Exception] - " + e.getMessage());
		}		
	}
	

}
