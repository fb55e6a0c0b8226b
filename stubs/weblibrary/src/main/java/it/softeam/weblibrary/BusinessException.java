/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary;

/**
 * An error of the application's rules; its message is meant for the user.
 */
public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	public BusinessException() {
		super();
	}

	public BusinessException(String message) {
		super(message);
	}

	public BusinessException(String message, Throwable cause) {
		super(message, cause);
	}
}
