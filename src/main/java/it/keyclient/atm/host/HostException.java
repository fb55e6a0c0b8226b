package it.keyclient.atm.host;

/**
 * Errore restituito dall'host durante la sincronizzazione di un ATM.
 */
public class HostException extends Exception {

	private static final long serialVersionUID = 1L;

	public HostException(String message) {
		super(message);
	}
}
