/*
 * Calls the remote list service through the Axis stub and returns its records. The port is created
 * on the first call from urlstr and kept in the inherited field, so later calls on the same
 * instance reuse it, and a later URL change does not affect it. Successes and host-reported errors
 * are logged with isOK true, and other failures with isOK false. Failures become a
 * BusinessException for host-reported or SOAP conversion errors, and an InfrastructureException
 * otherwise.
 */
package it.keyclient.atm.equens.services.telepagamenti.connector;

import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_list;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;
import it.keyclient.atm.equens.services.telepagamenti.stub.X59505Service;
import it.keyclient.atm.equens.services.telepagamenti.stub.X59505ServiceLocator;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

public class WSTelepagamentiConnectorImpl extends WSTelepagamentiConnectorAbstract implements WSTelepagamentiConnectorInterface {

	// logger
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.equens.services.telepagamenti.connector.TelepagamentiConnectionManager");

	// valori per identificazione messaggio errore
	public static final String HOST_MSG_PREFIX = "X59505: ";
	public static final String HOST_MSG_CONVERSION_FAILED = "Conversion from SOAP failed";	
	
	@Override
	public ProgramInterfaceWsget_list_outRicarica_tel []
			call(ProgramInterfaceWs_get_list wsGetList) throws InfrastructureException, BusinessException {
		
		ProgramInterfaceWsget_list_outRicarica_tel[] esito = null;

		// Built before the try so every handler below can log the request.
		String areaContent = this.toString(wsGetList);
		
		try {
			URL url = null;
			
			// -------- Chiamata al WS
			if(!isOpened()) {
				
				logger.debug("Chiamata a WS Telepagamenti con argomento :" + areaContent);
				logger.debug("URL: " + urlstr);
				
				// inizializzo l'url con l'endpoint del WS
				url = new URL(urlstr);
				
				X59505Service service = new X59505ServiceLocator();
				logger.debug("Ottenuto service");

				// Stored in the inherited port field, which makes isOpened true for later calls.
				port = service.getX59505Port(url);
				if(port == null) {
					logger.debug("Ottenuto service port NULL");
					// This exception, and the one for a null result below, are caught by this
					// method's own handlers, which log them and throw a new exception in their
					// place.
					throw new InfrastructureException("Ottenuto service port NULL");
				} else
					logger.debug("Ottenuto service port VALIDO");

			}
			
			//Quì c'è la chiamata vera e propria
			esito = port.x59505Operation(wsGetList);
			logger.info("Chiamata eseguita");

			//esito = null, intendo che il WS ha resituito un risultato nullo
			if(esito == null){
				logger.debug("Esito NULLO");
				throw new InfrastructureException("Esito nullo");
			}
			logger.info("Chiamata web service conclusa");
			
			// log campi principali
			log(true, areaContent, this.toString(esito), false);
			logger.warn("Esito: " + this.toString(esito));

			return esito;
		
		} catch (AxisFault afe) {
			
			// AxisFault extends RemoteException, so it has to be caught first to get this
			// message-based sorting.
			String message = afe.getMessage();
		
			logger.error( message );
			
			// se il messaggio ha il prefisso dell'host si tratta di una BusinessException
			if ( message.toUpperCase().startsWith(HOST_MSG_PREFIX) ) {
				
				// Removes the prefix wherever it occurs: "X59505: abc" becomes "abc".
				message = message.replace(HOST_MSG_PREFIX, "");
				
				log(true, areaContent, message, false);
				throw new BusinessException(  message );
			}
			
			// test per capire se problema di comunicazione
			else if ( message.equalsIgnoreCase(HOST_MSG_CONVERSION_FAILED) ) {
				
				// A SOAP conversion failure is also reported as a BusinessException, with the
				// original text in brackets, and it is logged with isOK true.
				message = "Errore nella comunicazione [" + message + "]. Verificare il log.";
				log(true, areaContent, message, false);
				throw new BusinessException(  message );
			}
			
			// in questo caso è un'altra Axis Fault
			else {
				logger.debug( afe );
				message = "[RemoteException] - " + message;
				log(false, areaContent, message, false);		
				throw new InfrastructureException(  message );
			}
			
		} catch (RemoteException re) {
			
			String message = re.getMessage();
			
			logger.error( message );
			logger.debug( re );
			
			message = "[RemoteException] - " + message;
			log(false, areaContent, message, false);
			throw new InfrastructureException(  message );
			
		} catch (MalformedURLException me) {
			
			// new URL throws this when urlstr cannot be parsed. port stays null, so the next call
			// tries the setup again.
			logger.error( me.getMessage() );
			logger.debug( me );

			log(false, areaContent, "[MalformedURLException] - " + me.getMessage(), false);
			
			throw new InfrastructureException(  "[MalformedURLException] - " + me.getMessage() );
			
		} catch (ServiceException se) {
			
			// Comes from the service setup steps; port stays null here too, so the next call
			// repeats the setup.
			logger.error( se.getMessage() );
			logger.debug( se );

			log(false, areaContent, "[ServiceException] - " + se.getMessage(), false);
			
			throw new InfrastructureException(  "[ServiceException] - " + se.getMessage() );
			
		} catch (Throwable e) {			
			
			// Catches everything else, errors included, so unexpected failures also reach the
			// caller as an InfrastructureException.
			logger.error( e.getMessage() );
			logger.debug( e );
			
			log(false, areaContent, "[Exception] - " + e.getMessage(), false);
			
			throw new InfrastructureException(  "[Exception] - " + e.getMessage() );
		}
	}
	
}
