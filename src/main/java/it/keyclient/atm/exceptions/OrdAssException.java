package it.keyclient.atm.exceptions;

/**
 * Richiesta sull'ordine di assistenza rifiutata; il messaggio e' uno degli errori di OrdAssServicesErrors.
 */
public class OrdAssException extends Exception {

	private static final long serialVersionUID = 1L;

	public OrdAssException(String message) {
		super(message);
	}
}
