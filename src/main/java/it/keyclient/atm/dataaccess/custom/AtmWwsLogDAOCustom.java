/*
 * Data access for the trace of calls to the Auriga WWS web service. It writes trace records
 * through a stored procedure, converts AurigaWwsException data into log records, maps remote error
 * codes to user messages, and runs the paged search for the log list page.
 * insertTraceOrdAssChiamataAurigaWwsLog fills in the operator and then calls insertLogChiamataWws,
 * which passes the fields to pkg_atm.insert_wws_log and requires an "S" outcome.
 * getErrorMessageChiamataAuriga handles a few codes itself and defers the rest to
 * gestioneErroreAuriga. The option lists and the getDescrizioneBy methods share the same codes and
 * labels, so they must change together.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmWwsLog;
import it.keyclient.atm.dataaccess.generated.AtmWwsLogDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmWwsLogForm;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.keyclient.atm.wws.services.AurigaWwsErrors;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmWwsLogDAOCustom extends AtmWwsLogDAO {

	public AtmWwsLogDAOCustom(Utente ut) {
		setUtente(ut);
	}

	public AtmWwsLogDAOCustom() {
		super();
	}



	public void insertTraceOrdAssChiamataAurigaWwsLog(AtmWwsLog log, Utente ut, boolean isError) throws AurigaWwsException {
		try {
			AtmWwsLogDAO logDAO = new AtmWwsLogDAO();			
			if(isError){
				// On error paths the Hibernate session is cleared first, discarding pending entity
				// state before the trace is written.
				HibernateSessionFactory.getSession().clear();							
			}			
			log.setAwlCodOperatore(ut.getOperatore().getCodOperatore());	
			
			insertLogChiamataWws(log);					
		} catch (Exception e) {
			// Any failure, including a non-"S" outcome from the procedure, rolls back the current
			// transaction and is rethrown as an AurigaWwsException with a fixed message.
			HibernateSessionFactory.rollbackTransaction();
			logger.error("Impossibile salvare il tracciamento per la chiamata WWS AURIGA per l'ordine assistenza"
					+ "numero " + log.getAwlNumOrdAss() + ". Utente "+ ut.getOperatore().getCodOperatore().toString());
			AurigaWwsException eccez = new AurigaWwsException();
			eccez.setMessage("Impossibile salvare il tracciamento della chiamata AURIGA WWS");
			throw eccez;
		}
	}


	/**
	 * Effettua una chiamata a "protocollo autonomo" della SP che inserisce il record di tracciabilità 
	 * relativo alle chiamate verso AURIGA
	 * 
	 * @param log
	 * @throws Exception
	 */
	public void insertLogChiamataWws(AtmWwsLog log) throws Exception{

		// The call date is sent to the procedure as a string in this day/month/year 24-hour
		// pattern.
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		CallableStatement cstmt = null;

		try {
			// The call has 12 placeholders; position 1 is set to empty as input and registered as
			// the VARCHAR outcome.
			cstmt = getStmtForSPCall("pkg_atm.insert_wws_log", 12);
			cstmt.registerOutParameter(1, Types.VARCHAR);

			cstmt.setString(1, "");
			cstmt.setString(2, log.getAwlOperazione());
			cstmt.setString(3, log.getAwlCodAbi());
			cstmt.setString(4, log.getAwlCodAtm());
			cstmt.setLong(5, log.getAwlCodOperatore());
			cstmt.setString(6, log.getAwlContesto());
			// A null call date makes format throw, which the catch below logs and rethrows.
			cstmt.setString(7, fmt.format(log.getAwlDtChiamata()));
			cstmt.setLong(8, log.getAwlElapsedTime());
			cstmt.setString(9, log.getAwlMessage());
			cstmt.setString(10, log.getAwlNumOrdAss());
			cstmt.setString(11, log.getAwlRisultato());
			cstmt.setString(12, log.getAwlSimulazione());
			cstmt.execute();
			String esito= cstmt.getString(1);
			// Only the outcome "S" counts as success; any other value, including null, becomes an
			// exception.
			if (!"S".equals(esito)) throw new Exception("Chiamata per gestione tracciamento WWS non andata a buon fine");

			logger.info("Inserito tracciamento per chiamata Auriga WWS, metodo " + log.getAwlOperazione());

		}
		catch (Exception exc){
			logger.fatal("Errore durante inserimento tracciamento chiamata WWS, con anonymous transactions", exc);
			throw exc;
		} finally {
			// Closing in finally releases the statement on both success and failure.
			if (cstmt != null) cstmt.close();
		}
	}

	/**
	 * restituisce il record AtmWwsLog a partire dall'eccezione di tipo AurigaWwsException
	 * @param eccezione
	 * @return
	 * @throws BusinessException
	 */
	public AtmWwsLog toAtmWwsLog(AurigaWwsException eccezione )throws BusinessException {
		// Copies only non-empty strings and non-null values, so fields the exception lacks keep
		// the log's defaults; any error while copying becomes a BusinessException.
		AtmWwsLog log = new AtmWwsLog();
		try {
			if (StringUtil.isNotEmpty(eccezione.getOperation())) 
				log.setAwlOperazione(eccezione.getOperation());
			if (eccezione.getDtCall()!=null)
				log.setAwlDtChiamata(eccezione.getDtCall());	
			if (StringUtil.isNotEmpty(eccezione.getNumOrdAss())) 
				log.setAwlNumOrdAss(eccezione.getNumOrdAss());	
			if (StringUtil.isNotEmpty(eccezione.getCodAbi())) 
				log.setAwlCodAbi(eccezione.getCodAbi());
			if (StringUtil.isNotEmpty(eccezione.getCodAtm())) 
				log.setAwlCodAtm(eccezione.getCodAtm());
			if (StringUtil.isNotEmpty(eccezione.getContext())) 
				log.setAwlContesto(eccezione.getContext());
			if (StringUtil.isNotEmpty(eccezione.getIsSimulation())) 
				log.setAwlSimulazione(eccezione.getIsSimulation());
			if (eccezione.getElapsedTime()!=null)
				log.setAwlElapsedTime(eccezione.getElapsedTime());	
			if (StringUtil.isNotEmpty(eccezione.getMessage())) 
				log.setAwlMessage(eccezione.getMessage());
			if (StringUtil.isNotEmpty(eccezione.getResult())) 
				log.setAwlRisultato(eccezione.getResult());
		} catch (Exception e) {
			throw new BusinessException("Impossibile effettuare la conversione da AurigaWwsException a AtmWwsLog");
		}
		return log;
	}


	/**
	 * Restituisce il messaggio d'errore da mostrare in base al codice remoto contenuto nell'eccezione
	 * @param exc
	 * @return
	 * @throws BusinessException
	 */
	public static String getErrorMessageChiamataAuriga(AurigaWwsException exc) throws BusinessException {
		String messaggio ="";
		try {
			// The code is the trimmed text after the first colon, so "errore: TIMEOUT" gives
			// "TIMEOUT"; with no colon, indexOf returns -1 and the whole result is used.
			String risultato = exc.getResult(); //errore remoto Auriga:COD_ERRORE
			int indiceDuePunti = risultato.indexOf(":");
			String codAuriga = risultato.substring(indiceDuePunti+1);
			codAuriga = codAuriga.trim();
			// An empty code, or a null result that fails at indexOf, ends in the catch and is
			// reported as a BusinessException.
			if(StringUtil.isEmpty(codAuriga)){
				throw new BusinessException();
			}
			if(codAuriga.equals("ERR_SIM")){
				messaggio = "Impossibile procedere con la notifica " +
							"dell'operazione effettuata a causa di un errore interno a Simbol";
			}else if(codAuriga.equals("TIMEOUT")){
				messaggio = "Impossibile procedere con la notifica " +
							"dell'operazione effettuata a causa di un timeout di connessione";
			}else if(codAuriga.equals("BAD_FORN")){
				// For BAD_FORN the exception's own message is shown unchanged.
				messaggio = exc.getMessage();
			}else{
				// Other codes take their description from gestioneErroreAuriga, which may be
				// empty.
				messaggio = "Codice errore remoto ricevuto dal web service: " + gestioneErroreAuriga(exc,codAuriga) ;
			}

		} catch (Exception e) {
			throw new BusinessException("Impossibile risalire alla natura dell'errore");
		}
		return messaggio;
	}

	/**
	 * Restituisce la descrizione del codice errore Auriga; se codAuriga è vuoto viene estratto dall'eccezione.
	 * In caso di codice non riconosciuto restituisce una stringa vuota.
	 * @param exc
	 * @param codAuriga
	 * @return
	 */
	public static String gestioneErroreAuriga(AurigaWwsException exc, String codAuriga){
		Logger log = Logger.getLogger("it.keyclient.atm");
		try {

			// The code is extracted the same way as in getErrorMessageChiamataAuriga, but only
			// when the caller passes none.
			if(StringUtil.isEmpty(codAuriga)){
				String risultato = exc.getResult(); //errore remoto Auriga:COD_ERRORE
				int indiceDuePunti = risultato.indexOf(":");
				codAuriga = risultato.substring(indiceDuePunti+1);
				codAuriga = codAuriga.trim();
			}
			
			String servizioChiamato = exc.getOperation();

			// The four assistance operations share one code table and allineaAnagAtm has another;
			// any other operation yields an empty description.
			if(servizioChiamato.equals(AurigaWwsMethods.apriAssistenza) ||
					servizioChiamato.equals(AurigaWwsMethods.evadiAssistenza) ||
					servizioChiamato.equals(AurigaWwsMethods.modificaAssistenza) ||
					servizioChiamato.equals(AurigaWwsMethods.recediAssistenza)){
				if(codAuriga.equals(AurigaWwsErrors.COD_SQL_ERROR)){
					return AurigaWwsErrors.DESCR_SQL_ERROR;
				}else if(codAuriga.equals(AurigaWwsErrors.COD_SEND_FILE_ERROR)){
					return AurigaWwsErrors.DESCR_SEND_FILE_ERROR;
				}else if(codAuriga.equals(AurigaWwsErrors.COD_NOT_FOUND)){
					return AurigaWwsErrors.DESCR_NOT_FOUND;
				}else if(codAuriga.equals(AurigaWwsErrors.COD_PARSE_ERROR)){
					return AurigaWwsErrors.DESCR_PARSE_ERROR;
				}else {
					// An unknown code for a known operation throws here, and the catch below logs
					// it and returns an empty string, so callers get "" rather than an exception.
					throw new BusinessException("Impossibile risalire alla descrizione dell'errore ricevuto da Auriga WWS");
				}	
			} else if(servizioChiamato.equals(AurigaWwsMethods.allineaAnagAtm)){
				if(codAuriga.equals(AurigaWwsErrors.COD_ERRORE_JDBC)){
					return AurigaWwsErrors.DESCR_ERRORE_JDBC;
				}else if(codAuriga.equals(AurigaWwsErrors.COD_NESSUN_RECORD)){
					return AurigaWwsErrors.DESCR_NESSUN_RECORD;
				}else{
					throw new BusinessException("Impossibile risalire alla descrizione dell'errore ricevuto da Auriga WWS");
				}

			}else{
				return "";
			}

		} catch (Exception e) {
			log.error(e.getMessage());
			return "";
		}	


	}


	public List getElencoOperazioni(boolean opzioneQualsiasi, String labelOpzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			// The optional first entry has an empty value; findByFormPaged skips empty filters, so
			// choosing it applies no operation filter.
			list.add(new LabelValueBean(labelOpzioneQualsiasi,""));
		}
		list.add( new LabelValueBean("Modifica Assistenza","modificaAssistenza"));
		list.add( new LabelValueBean("Apri Assistenza","apriAssistenza"));
		list.add( new LabelValueBean("Evadi Assistenza","evadiAssistenza"));
		list.add( new LabelValueBean("Recedi Assistenza","recediAssistenza"));
		list.add( new LabelValueBean("Allinea Anagrafica ATM","allineaAnagraficaAtm"));

		return list;
	}


	public List getElencoContesto(boolean opzioneQualsiasi, String labelOpzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean(labelOpzioneQualsiasi,""));
		}
		// Context codes S and N carry the same labels that getDescrizioneByContesto returns.
		list.add( new LabelValueBean("Ordini Assistenza","S"));
		list.add( new LabelValueBean("Atm","N"));

		return list;
	}


	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			// Exceptions here, including a form of another type or a rejected ordering, are logged
			// and not thrown, so the caller gets the pagination back as it stands.
			ListAtmWwsLogForm f = (ListAtmWwsLogForm) form;

			HQLBuilder q = null;

			q = new HQLBuilder("from AtmWwsLog a");

			if (StringUtil.isNotEmpty(f.getContestoForm())) 
				q.append("a.awlContesto = ?", f.getContestoForm());
			if (StringUtil.isNotEmpty(f.getDataForm())) {
				// A day filter becomes a range from 00:00:00 to 23:59:59 of the same form date,
				// covering the whole day.
				String data = f.getDataForm() + " 00:00:00";
				String dataFinal = f.getDataForm() + " 23:59:59";
				q.append("a.awlDtChiamata >= to_date(?,'DD/MM/YYYY hh24:mi:ss')", data);
				q.append("a.awlDtChiamata <= to_date(?,'DD/MM/YYYY hh24:mi:ss')", dataFinal);
			}
			if (StringUtil.isNotEmpty(f.getRisultatoForm())) {
				String esito = f.getRisultatoForm();
				// "OK" selects results like OK; any other non-empty value selects results not like
				// OK.
				if(esito.equals("OK")){
					q.appendLike("a.awlRisultato like ?", f.getRisultatoForm());
				}else{
					q.appendLike("a.awlRisultato not like ?", "OK");
				}					
			}
			if (StringUtil.isNotEmpty(f.getOperazioneForm())) 
				q.append("a.awlOperazione = ?", f.getOperazioneForm());

			// Limits results to the ABI codes from getABIs.
			q.appendIn("a.awlCodAbi", getABIs(), null);

			// The sort column and direction are concatenated into the HQL, so they are checked
			// first: the column may contain only letters, digits, underscores and dots, and the
			// direction must be asc, desc or empty, case-insensitive.
			if (!String.valueOf(f.getOrderBy()).matches("[A-Za-z0-9_.]*")
					|| !String.valueOf(f.getOrderDir()).matches("(?i)asc|desc|"))
				throw new IllegalArgumentException("Ordinamento non valido");
			// a.awlLogId is appended as a tie-breaker, so rows with equal sort keys keep a stable
			// order across pages.
			String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", a.awlLogId " ;
			q.order(filtro, f.getOrderDir());

			logger.debug(q.toString());

			Query query = prepareHQL(q);

			pagination.applyFilter(query, getSession(), q.getParams());

		} catch (Exception exc) {
			logger.fatal("Impossibile risalire all'elenco delle chiamate verso host", exc);
		}
		return pagination;
	}


	/**
	 * Inverse of getElencoOperazioni; empty or unknown codes give an empty string.
	 */
	public String getDescrizioneByOperazione(String operazione){
		if(StringUtil.isEmpty(operazione)){
			return "";
		}
		if(operazione.equals("modificaAssistenza")){
			return "Modifica Assistenza";
		}if(operazione.equals("apriAssistenza")){
			return "Apri Assistenza";
		}if(operazione.equals("evadiAssistenza")){
			return "Evadi Assistenza";
		}if(operazione.equals("recediAssistenza")){
			return "Recedi Assistenza";
		}if(operazione.equals("allineaAnagraficaAtm")){
			return "Allinea Anagrafica ATM";
		}else {
			return "";
		}

	}


	public String getDescrizioneByContesto(String operazione){
		if(StringUtil.isEmpty(operazione)){
			return "";
		}
		if(operazione.equals("S")){
			return "Ordini Assistenza";
		}if(operazione.equals("N")){
			return "Atm";
		}else {
			return "";
		}
	}


	/**
	 * Maps S to SI and N to NO; anything else gives an empty string.
	 */
	public String getDescrizioneBySimulazione(String simulazione){
		if(StringUtil.isEmpty(simulazione)){
			return "";
		} else if(simulazione.equals("S")){
			return "SI";
		} else if(simulazione.equals("N")){
			return "NO";
		} else {
			return "";
		}
	}

}
