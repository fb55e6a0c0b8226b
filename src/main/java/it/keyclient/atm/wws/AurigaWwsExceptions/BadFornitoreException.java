package it.keyclient.atm.wws.AurigaWwsExceptions;

/**
 * Fornitore o costruttore senza codifica corrispondente nel sistema di ticketing.
 */
public class BadFornitoreException extends Exception {

	private static final long serialVersionUID = 1L;

	public BadFornitoreException(String message) {
		super(message);
	}
}
