/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.security;

/**
 * The rights a user holds on one function.
 */
public interface IPermessi {

	String getFunzione();

	boolean isAbilitato(String permessoRichiesto);
}
