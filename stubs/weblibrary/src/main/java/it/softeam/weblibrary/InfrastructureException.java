/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary;

/**
 * A failure of the infrastructure (database, files, configuration).
 */
public class InfrastructureException extends Exception {

	private static final long serialVersionUID = 1L;

	public InfrastructureException(String message) {
		super(message);
	}
}
