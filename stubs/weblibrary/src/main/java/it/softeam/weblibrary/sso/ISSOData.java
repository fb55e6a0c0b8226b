/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.sso;

/**
 * The data carried by a single sign-on token.
 */
public interface ISSOData {
}
