/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.security;

/**
 * Decides whether a user may run an operation of a function; a refusal is an AclException.
 */
public interface IAcl {

	boolean checkPermission(IUtente utente, String funzione, String operazione) throws AclException;
}
