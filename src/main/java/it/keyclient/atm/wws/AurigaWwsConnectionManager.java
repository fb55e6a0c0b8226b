/*
 * Runs one WWS web service operation through a connector class chosen at run time from
 * configuration, then writes a trace of the call to a log table. The four-argument callWws does
 * all the work. It reads the environment key, loads the connector reflectively, picks the service
 * URL by whether an assistance order is given, dispatches on the operation name, and stores the
 * outcome in esito, which getEsito later reads. The other overloads and callWwsFromBatch only
 * narrow the arguments and translate exceptions. Each call that gets past loading the class
 * replaces connector, so getConnector reflects the latest such call.
 */
package it.keyclient.atm.wws;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmWwsLogDAOCustom;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmWwsLog;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.services.AurigaWwsConnectorInterface;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;

import org.apache.log4j.Logger;

public class AurigaWwsConnectionManager {
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.wws.AurigaWwsConnectionManager");
	/**
	 * Outcome of the last successful connector call; a later failing call leaves the previous
	 * value in place, since setEsito is reached only when the connector returns.
	 */
	private String esito;
	/**
	 * Set by the second constructor or the setter; it stays false with the no-argument
	 * constructor.
	 */
	private boolean simulazione;
	private AurigaWwsConnectorInterface connector;
	
	/**
	 * Leaves simulazione at its default false.
	 */
	public AurigaWwsConnectionManager(){
		esito = null;
		logger.warn("*** Comunicazione WWS *** ");
	}
	
	public AurigaWwsConnectionManager(boolean simulazione){
		this.simulazione = simulazione;
		esito = null;
		logger.warn("*** Comunicazione WWS *** ");
		logger.warn("Simulazione = "+(simulazione?"ON":"OFF"));
	}
	
	/**
	 * Batch entry point that never throws checked exceptions. An AurigaWwsException whose call
	 * outcome is "3" returns "3", and any other failure returns "WWS_BATCH_EXCEPTION".
	 */
	public String callWwsFromBatch(String operazione, AtmOrdineAssistenza ordAss, Utente utente){
		try{
			return callWws(operazione, ordAss, null, utente);
		}catch(AurigaWwsException auExc){
			if(auExc.getEsitoChiamata().equals("3"))
				return "3";
			else
				return "WWS_BATCH_EXCEPTION";
		}catch(Exception e){
			logger.error("[Exception] - Errore preparazione chiamata ws: " + e.getMessage());
			logger.debug(e);
			return "WWS_BATCH_EXCEPTION";
		}
	}

	/**
	 * Always passes a null registry, so the call uses the STICKET URL; an Auriga exception is
	 * rethrown unchanged.
	 */
	public String callWws(String operazione, AtmOrdineAssistenza ordAss, Utente utente) 
	throws InfrastructureException, BusinessException, AurigaWwsException {
		try{
			return callWws(operazione, ordAss, null, utente);
		}catch(AurigaWwsException exc){
			throw exc;
		}
	}
	
	/**
	 * Passes a null order, so the call uses the ANAGATM URL. Any non-Auriga failure, including the
	 * InfrastructureException from the preparation phase, is rewrapped as a BusinessException
	 * carrying its message.
	 */
	public String callWws(String operazione, AtmAnagraficaOnlineAtm anagAtm, Utente utente) 
	throws BusinessException, AurigaWwsException {
		try{
			return callWws(operazione, null, anagAtm, utente);
		}catch(AurigaWwsException exc){
			throw exc;
		}catch(Exception e){
			throw new BusinessException("Impossibile effettuare la chiamata ad Auriga WWS. "+e.getMessage());
		}
	}
	
	/**
	 * Works in two phases: every preparation failure becomes the same generic
	 * InfrastructureException, while call-phase Auriga errors are logged with the error flag set
	 * and rethrown.
	 */
	public String callWws(String operazione, AtmOrdineAssistenza ordAss, AtmAnagraficaOnlineAtm anagAtm, Utente utente) 
	throws InfrastructureException, BusinessException, AurigaWwsException {
		try{
			String className = null;
			String urlstr="";
			logger.debug("Avvio preparazione connessione al web service.");
			logger.debug("Ricerca ambiente ...");
			// The environment value suffixes every later key, so an environment value X reads
			// ATM_WWS_CLASS_X, ATM_WWS_ANAGATM_X and ATM_WWS_STICKET_X.
			String envType  = ConfigTable.get("ATM_WWS_SYNCH_ENV");
			logger.info("Ambiente: " + envType);
			logger.debug("Ricerca nome classe di connessione ...");
			className = ConfigTable.get("ATM_WWS_CLASS_"+envType);
			if(className!=null) className = className.trim();
			// In the atmws application "AtmWs" is appended, so a configured class a.b.Client loads
			// a.b.ClientAtmWs instead.
			if(AppConfig.APPLICATION.equals("atmws")){
				className = className+"AtmWs";
			}
			logger.debug("Nome classe: " + className);
			logger.debug("Ricerca classe client "+ className +" nel classpath ...");
			// The reflective load needs a public no-argument constructor and a class implementing
			// the connector interface; a cast or lookup failure lands in the catch below.
			connector = (AurigaWwsConnectorInterface)Class.forName(className).newInstance();
			logger.debug("Classe client "+ className +" trovata");
			logger.debug("Ricerca URL da contattare ...");
			// No order selects the registry service. An order together with a registry is rejected
			// as ambiguous, and the catch below turns that BusinessException into an
			// InfrastructureException.
			if(ordAss==null){
				// anag atm
				urlstr = ConfigTable.get("ATM_WWS_ANAGATM_"+envType);
			}else{
				if(anagAtm!=null)
					throw new BusinessException("Impossibile risalire alla tipologia di servizio da invocare");
				// sticket
				urlstr = ConfigTable.get("ATM_WWS_STICKET_"+envType);
			}
			if(urlstr!=null) urlstr = urlstr.trim();
			logger.info("URL Web Service: " + urlstr);
			// A fresh log object goes to the connector with the URL, and is read back through
			// getLogResult once the call succeeds.
			AtmWwsLog logResult= new AtmWwsLog();
			connector.setArgsForCall(urlstr, logResult);
			logger.info("Preparazione connessione al web service di WWS terminata");
		}catch(Exception e){
			logger.error("[Exception] - Errore preparazione chiamata ws: " + e.getMessage());
			logger.debug(e);
			throw new InfrastructureException("Impossibile avviare la comunicazione con WWS. Contattare il supporto tecnico.");
		}
		logger.info("Effettuo la chiamata al servizio opportuna, per il metodo "+ operazione);
		try{
			// A null operazione throws NullPointerException here, which the generic catch turns
			// into a BusinessException.
			if(operazione.equals(AurigaWwsMethods.apriAssistenza)){
				setEsito(connector.apriOrdineAssistenza(ordAss));
			}else if(operazione.equals(AurigaWwsMethods.modificaAssistenza)) {
				setEsito(connector.modificaOrdineAssistenza(ordAss));
			}else if(operazione.equals(AurigaWwsMethods.recediAssistenza)){
				setEsito(connector.recediOrdineAssistenza(ordAss));
			}else if(operazione.equals(AurigaWwsMethods.evadiAssistenza)){
				setEsito(connector.evadiOrdineAssistenza(ordAss));
			}else if(operazione.equals(AurigaWwsMethods.allineaAnagAtm)){
				setEsito(connector.allineaAnagraficaAtm(anagAtm));
			}else{
				// Thrown inside the try, so the generic catch rewraps it as "Errore: Operazione
				// non valida".
				throw new BusinessException("Operazione non valida");
			}
			
			// loggo le operazioni --- //
			AtmWwsLog log = getConnector().getLogResult();
			AtmWwsLogDAOCustom logDAO = new AtmWwsLogDAOCustom();
			logDAO.insertTraceOrdAssChiamataAurigaWwsLog(log, utente, false);
		}catch(AurigaWwsException auExc){
			// loggo le operazioni --- //
			AtmWwsLogDAOCustom logDAO = new AtmWwsLogDAOCustom();
			// The trace is rebuilt from the exception's own data and saved with the error flag
			// true, and then the original exception is rethrown so callers can read its outcome
			// code.
			AtmWwsLog log = logDAO.toAtmWwsLog(auExc);
			logDAO.insertTraceOrdAssChiamataAurigaWwsLog(log, utente, true);
			throw auExc;
		}catch(Exception e){
			logger.error("[Exception] - Errore prima della chiamata ws: " + e.getMessage());
			throw new BusinessException("Errore: "+e.getMessage());
		}
		// Reached only when both the call and the trace insert succeed.
		logger.info("Fine chiamata metodo "+ operazione +". Esito: " + esito);
		return esito;
	}
	
	public String getEsito() {
		return esito;
	}
	
	public void setEsito(String esito) {
		this.esito = esito;
	}

	public boolean isSimulazione() {
		return simulazione;
	}

	public void setSimulazione(boolean simulazione) {
		this.simulazione = simulazione;
	}
	
	public AurigaWwsConnectorInterface getConnector() {
		return connector;
	}

	public void setConnector(AurigaWwsConnectorInterface connector) {
		this.connector = connector;
	}

	/**
	 * Manual run: it loads order 784 through a DAO built with null arguments and calls
	 * evadiAssistenza with no user. It prints the connector log when the outcome is "S", or the
	 * Auriga exception fields on failure.
	 */
	public static void main(String[] args) throws Exception {
		try{
			//Inizializzo il mio connettore
			AurigaWwsConnectionManager connManager = new AurigaWwsConnectionManager();
		
			AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(null,null);
			AtmOrdineAssistenza ordAss = ordAssDAO.findById(new Long(784));
			
			String esito = connManager.callWws(AurigaWwsMethods.evadiAssistenza, ordAss, null);
			// isNotEmpty filters out null before equals, so a null outcome prints nothing.
			if(StringUtil.isNotEmpty(esito) && esito.equals("S")){
				// Chiamata con esito "S": stampo il contenuto del log
				AtmWwsLog wwsLog = connManager.getConnector().getLogResult();
				System.out.println("OK");
				System.out.println("Contenuto oggetto AtmWwsLog: ");
				if(StringUtil.isNotEmpty(wwsLog.getAwlOperazione()))
					System.out.println("Metodo: "+wwsLog.getAwlOperazione());
				if(wwsLog.getAwlDtChiamata() != null)
					System.out.println("Data chiamata: "+wwsLog.getAwlDtChiamata().toString());
				if(StringUtil.isNotEmpty(wwsLog.getAwlNumOrdAss()))
					System.out.println("Num ord ass: "+wwsLog.getAwlNumOrdAss());
				if(StringUtil.isNotEmpty(wwsLog.getAwlCodAbi()))
					System.out.println("Cod Abi: "+wwsLog.getAwlCodAbi());
				if(StringUtil.isNotEmpty(wwsLog.getAwlCodAtm()))
					System.out.println("Cod ATM: "+wwsLog.getAwlCodAtm());
				if(StringUtil.isNotEmpty(wwsLog.getAwlContesto()))
					System.out.println("Contesto: "+wwsLog.getAwlContesto());
				if(StringUtil.isNotEmpty(wwsLog.getAwlSimulazione()))
					System.out.println("Simulazione: "+wwsLog.getAwlSimulazione());
				if(wwsLog.getAwlElapsedTime() != null)
					System.out.println("Elapsed Time: "+wwsLog.getAwlElapsedTime().toString());
				if(StringUtil.isNotEmpty(wwsLog.getAwlRisultato()))
					System.out.println("Esito: "+wwsLog.getAwlRisultato());
				if(StringUtil.isNotEmpty(wwsLog.getAwlMessage()))
					System.out.println("Messaggio: "+wwsLog.getAwlMessage());
			}
		}catch(AurigaWwsException exc){
			// Errore restituito dalla chiamata: stampo il contenuto dell'eccezione
			System.out.println("Errore: la chiamata e' stata effettuata ma non e' andata a buon fine");
			System.out.println("Contenuto eccezione Auriga:");
			if(StringUtil.isNotEmpty(exc.getOperation()))
				System.out.println("Metodo: "+exc.getOperation());
			if(exc.getDtCall() != null)
				System.out.println("Data chiamata: "+exc.getDtCall().toString());
			if(StringUtil.isNotEmpty(exc.getNumOrdAss()))
				System.out.println("Num ord ass: "+exc.getNumOrdAss());
			if(StringUtil.isNotEmpty(exc.getContext()))
				System.out.println("Contesto: "+exc.getContext());
			if(StringUtil.isNotEmpty(exc.getIsSimulation()))
				System.out.println("Simulazione: "+exc.getIsSimulation());
			if(exc.getElapsedTime() != null)
				System.out.println("Elapsed Time: "+exc.getElapsedTime().toString());
			if(StringUtil.isNotEmpty(exc.getResult()))
				System.out.println("Esito: "+exc.getResult());
			if(StringUtil.isNotEmpty(exc.getMessage()))
				System.out.println("Messaggio: "+exc.getMessage());
		}catch(Exception e){
			System.out.println("Errore precedente alla chiamata a WWS: "+e.getMessage());
			logger.error("Errore precedente alla chiamata a WWS: "+e.getMessage());
		}		
	}

}
