/*
 * Writes an access-log row for a function and operation, but only when that function's opsToLog
 * entry in FunzioniTable lists the operation or starts with "*". log is the entry point. It
 * filters through isOperazione, then salvaLog builds an AtmLogAccessi with the operator, the
 * current time, the upper-cased operation and the function row. It saves the row and flushes the
 * Hibernate session. Any failure is logged and the current transaction is rolled back, so no
 * exception reaches the caller.
 */
package it.keyclient.atm.web.struts;

import it.keyclient.atm.config.FunzioniTable;
import it.keyclient.atm.dataaccess.custom.AtmLogAccessiDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmLogAccessi;
import it.keyclient.atm.dataaccess.generated.SiOperatore;
import it.keyclient.atm.dataaccess.generated.SiOperatoreDAO;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.security.IUtente;

import java.util.Calendar;

import org.apache.log4j.Logger;

public class DBLogHelper {
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm");
	
	/**
	 * opsToLog is a semicolon-separated list. Only its first entry is checked for "*", and names
	 * match ignoring case, so "MOSTRA;dettaglio" logs "mostra".
	 */
	private static boolean isOperazione(String funzione, String operazione){
 		String[] operazioni = null;
 		boolean operazioneDaLog = false;
		try{
			 // A null funzione, an unknown function or a null opsToLog throws NullPointerException
			 // here, which leaves operazioni null so the method returns false.
			 operazioni = FunzioniTable.get(funzione.toUpperCase()).getOpsToLog().split(";");
		} catch(NullPointerException e){
		}
		if(operazioni != null){
	 		if(operazioni[0].equals("*"))
	 			 operazioneDaLog = true;
	 		else {
	 			for(int i = 0; i < operazioni.length; i++){
				 	if(operazioni[i].equalsIgnoreCase(operazione)){
				 		operazioneDaLog = true;
				 		break;
				 	}
				}
	 		}
		}
	
		return operazioneDaLog;
	}
	
	private static void salvaLog(IUtente utente, SiOperatore operatore, String funzione, String operazione, String note, String noteAggiuntive) {
		try{
			//effettua il logging
			
			SiOperatoreDAO operatoreDao = new SiOperatoreDAO(); 
			AtmLogAccessiDAOCustom dao = new AtmLogAccessiDAOCustom();
			AtmLogAccessi accesso = new AtmLogAccessi();
			// A user takes precedence over an explicit operator: its string id is parsed as a long
			// and the operator is reloaded by that id. With neither, nothing is saved.
			if (utente != null)
				accesso.setSiOperatore(operatoreDao.findById(Long.valueOf(Long.parseLong(utente.getId())))); 
			else if (operatore != null)
				accesso.setSiOperatore(operatore);
			else
				return;
			
			accesso.setNote(note);
			accesso.setNoteAggiuntive(noteAggiuntive);
			accesso.setDtAccesso(Calendar.getInstance().getTime());
			accesso.setOp(operazione.toUpperCase());
			accesso.setAtmFunzioni(FunzioniTable.get(funzione.toUpperCase()));
			dao.save(accesso);
			// Flushing sends the insert now, so a database failure surfaces inside this try and is
			// handled below.
			HibernateSessionFactory.getSession().flush();
			
		}catch(Exception e){
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Log non salvato. "+ e.getMessage()+ " "+AtmUtil.stack2string(e));
			logger.debug(e);
		}		
	}
	
	/**
	 * Same as the six-argument form, with empty additional notes.
	 */
	public static void log(IUtente utente, SiOperatore operatore, String funzione, String operazione, String note){
		log(utente, operatore, funzione, operazione, note, "");
	}

	public static void log(IUtente utente, SiOperatore operatore, String funzione, String operazione, String note, String noteAggiuntive){
		try{
			if(isOperazione(funzione, operazione)) 
		 		salvaLog(utente, operatore, funzione, operazione, note, noteAggiuntive);
		 	
		}catch(Exception e){
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Log non salvato. "+ e.getMessage()+ " "+AtmUtil.stack2string(e));
			logger.debug(e);
		}
	}  
}
