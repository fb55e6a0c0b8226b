/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary.security;

import java.util.ArrayList;

/**
 * The logged-in user, as the library sees it: an id and the rights held per function.
 */
public interface IUtente {

	String getId();

	ArrayList<IPermessi> getAbilitazioni();
}
