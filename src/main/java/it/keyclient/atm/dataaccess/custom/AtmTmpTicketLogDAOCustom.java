package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmTmpTicketLogDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.sql.CallableStatement;
import java.sql.Types;

public class AtmTmpTicketLogDAOCustom extends AtmTmpTicketLogDAO {

	/**
	 * Inserisce un record nella tabella dei log di sincronizzazione e gestione ticket e' solo un wrapper verso la procedura
	 * in PLSql del package ATM<br>
	 * <b>ATM</b><br>
	 * <i>PROCEDURE LOG_TICKET</i><br>
	 * 
	 * @param messaggio
	 * @param ticket
	 * @param requestId
	 * @param msgLevel
	 * @throws BusinessException 
	 */
	public void insertLogTicketLog(String messaggio, String ticket, String requestId, String msgLevel) throws BusinessException {

		CallableStatement cstmt = null;
		String res = "";
		
		try {
			cstmt = this.getStmtForSPCall("pkg_atm.log_ticket", 5);
			// Parameter 1 is set as an input and also registered as the output that carries the
			// procedure's result.
			cstmt.registerOutParameter(1, Types.VARCHAR);
			cstmt.setString(1, "");
			cstmt.setString(2, msgLevel);
			cstmt.setString(3, messaggio);
			cstmt.setString(4, requestId);
			cstmt.setString(5, ticket);
			
			logger.info("Chiamata procedura pkg_atm.log_ticket, parametri: messaggio="+messaggio+", ticket="+ticket+", requestId="+requestId+", msgLevel="+msgLevel);
			// Esegue
			cstmt.execute();
			
			// Recupera il ritorno dalla procedura
			res = cstmt.getString(1);
			
			if (!StringUtil.isNotEmpty(res))
				throw new BusinessException("Impossibile inserire log in tabella, ritorno dalla procedura nullo!");
			// Only "N" or an empty result counts as failure. Any other non-empty value is
			// accepted.
			if (res.equals("N"))
				throw new BusinessException("Impossibile inserire log in tabella, errore generico");
			
		} catch (Exception exc) {
			// Both failures above, like any other exception, reach the caller as this single
			// generic message.
			logger.fatal("Errore durante l'inserimento del log in tabella ATM_TMP_TICKET_LOG", exc);
			
			throw new BusinessException("Errore durante inserimento in tabella di log");
		} finally {
			closeStmt(cstmt);
		}
	}

}
