package it.keyclient.atm.equens.services.telepagamenti.stub;

import it.keyclient.atm.equens.services.telepagamenti.request.ProgramInterfaceWs_get_list;
import it.keyclient.atm.equens.services.telepagamenti.response.ProgramInterfaceWsget_list_outRicarica_tel;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interrogazione dei programmi abilitati per l'atm.
 */
public interface X59505Port extends Remote {

  /**
   * @param request parametri di input
   * @return array di {@link ProgramInterfaceWsget_list_outRicarica_tel}
   * @throws RemoteException in caso di errore del web service
   */
  ProgramInterfaceWsget_list_outRicarica_tel[] x59505Operation(ProgramInterfaceWs_get_list request)
      throws RemoteException;
}
