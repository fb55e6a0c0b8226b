/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary;

/**
 * A missing or invalid price-list entry.
 */
public class ListinoException extends BusinessException {

	private static final long serialVersionUID = 1L;

	public ListinoException(String message) {
		super(message);
	}
}
