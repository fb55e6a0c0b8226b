package it.keyclient.atm.wws.services;

/**
 * Codes are strings. Positive codes run from 1 to 4, the negative codes are -1 and -2, and OK is
 * "0", the same value the connector methods return on success.
 */
public class AurigaWwsErrors 
{
	
	// codice per SQL_ERROR
	public static String COD_SQL_ERROR="1";
	// descrizione per SQL_ERROR
	public static String DESCR_SQL_ERROR="SQL_ERROR";
	
	// codice per SEND_FILE_ERROR
	public static String COD_SEND_FILE_ERROR="2";
	// descrizione per SEND_FILE_ERROR
	public static String DESCR_SEND_FILE_ERROR="SEND_FILE_ERROR";
	
	// codice per NOT_FOUND
	public static String COD_NOT_FOUND="3";
	// descrizione per NOT_FOUND
	public static String DESCR_NOT_FOUND="NOT_FOUND";
	
	// codice per PARSE_ERROR
	public static String COD_PARSE_ERROR="4";
	// descrizione per PARSE_ERROR
	public static String DESCR_PARSE_ERROR="PARSE_ERROR";
	
		
	// codice per ERRORE_JDBC
	public static String COD_ERRORE_JDBC="-1";
	// descrizione per ERRORE_JDBC
	public static String DESCR_ERRORE_JDBC="ERRORE_JDBC";
	
	// codice per NESSUN_RECORD
	public static String COD_NESSUN_RECORD="-2";
	// descrizione per NESSUN_RECORD
	public static String DESCR_NESSUN_RECORD="NESSUN_RECORD";
	
	
	// codice per OK
	public static String OK="0";
	// descrizione per OK
	public static String DESCR_OK="OK";

}
