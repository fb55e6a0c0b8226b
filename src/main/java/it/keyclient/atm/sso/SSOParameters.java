/*
 * Constants shared by token parsing and generation: profile letters, a provenance code, and the
 * timestamp pattern.
 */
package it.keyclient.atm.sso;

public abstract class SSOParameters {

	public static final String SSO_PROVENIENZA_PORTALE_BANCHE = "PB";
	public static final String SSO_PROFILO_WRITE = "W";
	public static final String SSO_PROFILO_READ = "R";
	public final static String SSO_FORMATO_TIMESTAMP = "yyyy-MM-dd_HH:mm:ss.SSS";

}
