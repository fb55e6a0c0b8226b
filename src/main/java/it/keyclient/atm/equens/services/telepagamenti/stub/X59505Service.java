package it.keyclient.atm.equens.services.telepagamenti.stub;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Servizio equens per la interogazione dei telepagamenti.
 */
public interface X59505Service extends Service {

  /**
   * Endpoint address as a string; the getX59505Port(URL) overload takes the address explicitly
   * instead.
   */
  String getX59505PortAddress();

  /**
   * @return X59505Port
   * @throws ServiceException in caso di errore nello stabilire una
   * connessione al servizio web
   */
  X59505Port getX59505Port() throws ServiceException;

  /**
   * @param portAddress URL
   * @return X59505Port
   * @throws ServiceException in caso di errore nello stabilire una
   * connessione al servizio web
   */
  X59505Port getX59505Port(URL portAddress) throws ServiceException;
}
