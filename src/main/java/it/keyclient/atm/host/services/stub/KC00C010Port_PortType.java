/*
 * Remote interface with a single operation that takes a string and returns a string.
 */
package it.keyclient.atm.host.services.stub;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface KC00C010Port_PortType extends Remote {
  public String KC00C010Operation(String input) throws RemoteException;
}
