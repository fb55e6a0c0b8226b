/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary;

import it.softeam.weblibrary.security.IAcl;

/**
 * Application-wide settings of the library, filled in by the application at start-up: the ACL
 * implementation, the page size of paged searches, the date format and the navigation path shown
 * when a function has none.
 */
public abstract class ApplicationHelper {

	public static int PAGE_SIZE = 20;
	public static String FORMATO_DATA = "dd/MM/yyyy";
	public static String PERCORSO_NAVIGAZIONE_DEFAULT = "";

	private static IAcl acl;

	public static void setAcl(IAcl aclImpl) {
		acl = aclImpl;
	}

	public static IAcl getAcl() {
		return acl;
	}
}
