/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.constants;

/**
 * Base of the application's constants.
 */
public abstract class AppConst {
}
