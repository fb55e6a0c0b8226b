/*
 * Operation names that callWws compares against; allineaAnagAtm holds "allineaAnagraficaAtm", not
 * its field name.
 */
package it.keyclient.atm.wws;

/**
 * Nomi delle operazioni invocabili tramite AurigaWwsConnectionManager.
 */
public class AurigaWwsMethods {
	
	public static String apriAssistenza = "apriAssistenza";
	public static String modificaAssistenza = "modificaAssistenza";
	public static String recediAssistenza = "recediAssistenza";
	public static String evadiAssistenza = "evadiAssistenza";
	public static String allineaAnagAtm = "allineaAnagraficaAtm";

}
