package it.keyclient.atm.exceptions;

/**
 * Invio di una mail di notifica non riuscito.
 */
public class BadMailSendException extends Exception {

	private static final long serialVersionUID = 1L;

	public BadMailSendException(String message) {
		super(message);
	}
}
