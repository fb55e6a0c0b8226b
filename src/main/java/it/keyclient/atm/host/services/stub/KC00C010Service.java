/*
 * JAX-RPC service that reports its port address and returns the port, either at that address or at
 * a supplied URL.
 */
package it.keyclient.atm.host.services.stub;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface KC00C010Service extends Service {
  public String getKC00C010PortAddress();
  public KC00C010Port_PortType getKC00C010Port() throws ServiceException;
  public KC00C010Port_PortType getKC00C010Port(URL portAddress) throws ServiceException;
}
