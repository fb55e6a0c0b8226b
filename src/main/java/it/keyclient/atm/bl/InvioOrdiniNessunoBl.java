/*
 * Both notificaOrdineAssistenza overloads are empty methods: the order and user passed in are
 * ignored and no exception is raised.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;

public class InvioOrdiniNessunoBl extends InvioOrdiniBl {

	@Override
	public void notificaOrdineAssistenza(AtmOrdineAssistenza ordAss) {
	}

	@Override
	public void notificaOrdineAssistenza(AtmOrdineAssistenza ordAss, Utente ut) throws BusinessException {}
	
}
