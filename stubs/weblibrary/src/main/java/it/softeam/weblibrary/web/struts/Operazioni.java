/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.web.struts;

/**
 * Base of the application's list of operation names.
 */
public abstract class Operazioni {
}
