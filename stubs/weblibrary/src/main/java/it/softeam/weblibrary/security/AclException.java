/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.security;

/**
 * The user has no right for the requested function and operation.
 */
public class AclException extends Exception {

	private static final long serialVersionUID = 1L;

	public AclException(String message) {
		super(message);
	}
}
