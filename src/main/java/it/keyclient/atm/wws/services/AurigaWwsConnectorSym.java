package it.keyclient.atm.wws.services;

import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmWwsLog;
import it.keyclient.atm.wws.AurigaWwsExceptions.AurigaWwsException;
import it.keyclient.atm.wws.AurigaWwsMethods;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Connettore simulato alle WWS Auriga: non esegue chiamate reali ma ne simula l'esito
 * Questo componente viene utilizzato per testare le operazioni utente sugli ordini di assistenza
 */

public class AurigaWwsConnectorSym extends AurigaWwsConnectorAbstract implements AurigaWwsConnectorInterface 
{ 
	// Simula la durata di una chiamata scrivendo alcune righe di log
	private void _simulaPerditaTempo()
	{
		// Five log lines stand in for the duration of a call. Nothing sleeps, so the logged
		// elapsed time measures only this logging.
		for(int ne=0;ne<5;ne++)
		{
			logger.error("...");
		}
	}
	
	/*****************************************************************
	 * Simulazione dell'esito di un metodo sull'anagrafica ATM online
	 */
	private String simulaEsitoMetodo(AtmAnagraficaOnlineAtm anagAtmOnline,String metodo) throws BusinessException,AurigaWwsException
	{
		String esito = "";
		// Si inizializza un possibile ritorno di 1 per errore e 0 per ok
		String ritornoEsito= "1";
		try
		{
			logger.warn("Simulo l'esito del metodo "+metodo);
			// Math.round over Math.random()*100 gives 0 to 100 inclusive. Draws from 94.5 upward
			// round to 95 or more, so about 5.5% of ATM calls fail.
			long errorCode=Math.round(Math.random()*100);
			if(errorCode>=95)
			{
				esito += "KO, metodo "+metodo+" non eseguito correttamente";
				// The log must be finalized before componiAurigaException runs, because that
				// method copies elapsed time, message and result out of the log.
				AurigaWwsException eccezione = new AurigaWwsException();
				
				// Al termine della chiamata si compila il log con i risultati della stessa
				finalizzaAttributoWwsLog(anagAtmOnline, esito, ritornoEsito);
				
				// Si costruisce l'oggetto di eccezione con i parametri corretti
				componiAurigaException(eccezione);
				
				throw eccezione ;	
			}
			else
			{
				esito+="OK, metodo "+metodo+" eseguito correttamente"; 
				ritornoEsito="0";
				logger.warn("Esito del metodo "+metodo+": "+esito);
				
			}
		}
		catch(AurigaWwsException e)
		{
			// Rethrown unchanged so the generic handler below does not rebuild the exception and
			// finalize the log a second time.
			throw e;
		}
		catch(Exception e)
		{
			esito="KO, metodo "+metodo+" non eseguito correttamente"; 
			AurigaWwsException eccezione = new AurigaWwsException();
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(anagAtmOnline, esito, "ERR_SIM");
						
			// Si costruisce l'oggetto di eccezione con i parametri corretti
			componiAurigaException(eccezione);
					
			throw eccezione ;	
		}		
		// Reached only on success, so the returned value is always "0".
		return ritornoEsito;
	}
	
	/*****************************************************************
	 * Simulazione dell'esito di un metodo sull'ordine di assistenza
	 */
	private String simulaEsitoMetodo(AtmOrdineAssistenza ordAss,String metodo) throws BusinessException,AurigaWwsException
	{
		String esito = "";
		// Si inizializza un possibile ritorno di 1 per errore e 0 per ok
		String ritornoEsito= "1";
		try
		{
			logger.warn("Simulo l'esito del metodo "+metodo);
			long errorCode=Math.round(Math.random()*100);
			// Here draws from 49.5 upward fail, about 50.5% of calls, so order operations fail far
			// more often than ATM alignment.
			if(errorCode>=50)
			{
				esito += "KO, metodo "+metodo+" non eseguito correttamente";
				AurigaWwsException eccezione = new AurigaWwsException();
				
				// Al termine della chiamata si compila il log con i risultati della stessa
				finalizzaAttributoWwsLog(ordAss, esito, ritornoEsito);
				
				// Si costruisce l'oggetto di eccezione con i parametri corretti
				componiAurigaException(eccezione);
				
				throw eccezione ;	
			}
			else
			{
				esito+="OK, metodo "+metodo+" eseguito correttamente"; 
				ritornoEsito="0";
				logger.warn("Esito del metodo "+metodo+": "+esito);
				
			}
		}
		catch(AurigaWwsException e)
		{
			// Same as above: keeps the exception already built.
			throw e;
		}
		catch(Exception e)
		{
			esito="KO, metodo "+metodo+" non eseguito correttamente"; 
			AurigaWwsException eccezione = new AurigaWwsException();
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
						
			// Si costruisce l'oggetto di eccezione con i parametri corretti
			componiAurigaException(eccezione);
					
			throw eccezione ;	
		}		
		return ritornoEsito;
	}
	
	/**
	 * Apertura ordine di assistenza
	 */
	public String apriOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, AurigaWwsException 
	{	
		try
		{
			String messaggioEsito = "";
			String esitoMetodo = "";
			
			// Si inizializza l'oggetto di log
			inizializzaAttributoAtmWwsLog(ordAss, AurigaWwsMethods.apriAssistenza);
			
			_simulaPerditaTempo();
			
			// Si simula l'esito del metodo
			esitoMetodo = simulaEsitoMetodo(ordAss, AurigaWwsMethods.apriAssistenza);
			
			// simulaEsitoMetodo returns only "0". A failure arrives as AurigaWwsException and
			// skips the log update below, leaving the one written inside simulaEsitoMetodo.
			if(esitoMetodo.equals("0"))
				messaggioEsito="OK chiamata a WWS andata a buon fine";
			else
				messaggioEsito="KO, chiamata a WWS non andata a buon fine";
			
			// Al termine della chiamata si compila il log con i risultati della stessa e lo si rende disponibile tramite get 
			finalizzaAttributoWwsLog(ordAss, messaggioEsito, esitoMetodo); 
			
			// On success getLogResult now holds a log with result "0" and the OK message.
			return esitoMetodo;
		} 
		catch(AurigaWwsException e)
		{	
			logger.error("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: "+e.getMessage());
			
			// Not wrapped again: the log and the exception fields were already filled by
			// simulaEsitoMetodo.
			throw e;
		}
		catch(Exception e)
		{	
			logger.error("Impossibile eseguire l'operazione di apertura ordine assistenza. Errore durante la chiamata ws: "+e.getMessage());
			
			String esito="KO, metodo "+AurigaWwsMethods.apriAssistenza+" non eseguito correttamente"; 
			// Any other error becomes an AurigaWwsException built from the current log.
			AurigaWwsException eccezione = new AurigaWwsException();
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
						
			// Si costruisce l'oggetto di eccezione con i parametri corretti
			componiAurigaException(eccezione);
					
			throw eccezione ;	
		}
	}

	/**
	 * Modifica ordine di assistenza
	 */
	public String modificaOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, AurigaWwsException 
	{
		try
		{
			// Same flow as apriOrdineAssistenza, logged under AurigaWwsMethods.modificaAssistenza.
			String messaggioEsito = "";
			
			// Si inizializza l'oggetto di log
			inizializzaAttributoAtmWwsLog(ordAss, AurigaWwsMethods.modificaAssistenza);
			
			_simulaPerditaTempo();
			
			// Si simula l'esito del metodo
			String esitoMetodo = simulaEsitoMetodo(ordAss, AurigaWwsMethods.modificaAssistenza);
			
			if(esitoMetodo.equals("0"))
				messaggioEsito="OK chiamata a WWS andata a buon fine";
			else
				messaggioEsito="KO, chiamata a WWS non andata a buon fine";
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(ordAss, messaggioEsito, esitoMetodo);
			
			return esitoMetodo;	
		}
		catch(AurigaWwsException e)
		{	
			logger.error("Impossibile eseguire l'operazione di modifica ordine assistenza. Errore durante la chiamata ws: "+e.getMessage());
			
			throw e ;
		}
		catch(Exception e)
		{	
			logger.error("Impossibile eseguire l'operazione di modifica ordine assistenza. Errore durante la chiamata ws: "+e.getMessage());
					
			String esito="KO, metodo "+AurigaWwsMethods.modificaAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			
			// Si costruisce l'oggetto di eccezione con i parametri corretti
			componiAurigaException(eccezione);
			
			throw eccezione ;	
		}
	}

	/**
	 * Recessione ordine di assistenza
	 */
	public String recediOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, AurigaWwsException 
	{
		try
		{
			// Same flow as apriOrdineAssistenza, logged under AurigaWwsMethods.recediAssistenza.
			String messaggioEsito = "";
			
			// Si inizializza l'oggetto di log
			inizializzaAttributoAtmWwsLog(ordAss, AurigaWwsMethods.recediAssistenza);
			
			_simulaPerditaTempo();
			
			// Si simula l'esito del metodo
			String esitoMetodo = simulaEsitoMetodo(ordAss, AurigaWwsMethods.recediAssistenza);
			
			if(esitoMetodo.equals("0"))
				messaggioEsito="OK chiamata a WWS andata a buon fine";
			else
				messaggioEsito="KO, chiamata a WWS non andata a buon fine";
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(ordAss, messaggioEsito, esitoMetodo);
			
			return esitoMetodo;		
		}
		catch(AurigaWwsException e)
		{	
			logger.error("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: "+e.getMessage());
					
			throw e ;
		}
		catch(Exception e)
		{	
			logger.error("Impossibile eseguire l'operazione di recessione ordine assistenza. Errore durante la chiamata ws: "+e.getMessage());
			
			String esito="KO, metodo "+AurigaWwsMethods.recediAssistenza+" non eseguito correttamente";
			AurigaWwsException eccezione = new AurigaWwsException();
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
			
			// Si costruisce l'oggetto di eccezione con i parametri corretti
			componiAurigaException(eccezione);
			
			throw eccezione ;	
		}
	}
	
	/**
	 * Evasione ordine di assistenza
	 */
	public String evadiOrdineAssistenza(AtmOrdineAssistenza ordAss) throws BusinessException, AurigaWwsException 
	{
		try
		{
			// Same flow as apriOrdineAssistenza, logged under AurigaWwsMethods.evadiAssistenza.
			String messaggioEsito="";
			
			// Si inizializza l'oggetto di log
			inizializzaAttributoAtmWwsLog(ordAss, AurigaWwsMethods.evadiAssistenza);
			
			_simulaPerditaTempo();
			
			// Si simula l'esito del metodo
			String esitoMetodo=simulaEsitoMetodo(ordAss, AurigaWwsMethods.evadiAssistenza);
				
			if(esitoMetodo.equals("0"))
				messaggioEsito="OK chiamata a WWS andata a buon fine";
			else
				messaggioEsito="KO, chiamata a WWS non andata a buon fine";
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(ordAss, messaggioEsito, esitoMetodo);
			
			return esitoMetodo;
		}
		catch(AurigaWwsException e)
		{	
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: "+e.getMessage());
					
			throw e ;
		}
		catch(Exception e)
		{	
			logger.error("Impossibile eseguire l'operazione di evasione ordine assistenza. Errore durante la chiamata ws: "+e.getMessage());
					
			String esito="KO, metodo "+AurigaWwsMethods.evadiAssistenza+" non eseguito correttamente"; 
			AurigaWwsException eccezione = new AurigaWwsException();
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(ordAss, esito, "ERR_SIM");
						
			// Si costruisce l'oggetto di eccezione con i parametri corretti
			componiAurigaException(eccezione);
					
			throw eccezione ;	
		}
	}

	/**
	 * Allineamento dell'anagrafica ATM online
	 */
	public String allineaAnagraficaAtm(AtmAnagraficaOnlineAtm anagOnlineAtm) throws BusinessException, AurigaWwsException 
	{
		try
		{
			// Uses the ATM overloads, so the log carries codAbi and codAtm instead of an order
			// number, and the lower failure rate applies.
			String messaggioEsito = "";
			
			// Si inizializza l'oggetto di log
			inizializzaAttributoAtmWwsLog(anagOnlineAtm, AurigaWwsMethods.allineaAnagAtm);
			
			_simulaPerditaTempo();
			
			// Si simula l'esito del metodo
			String esitoMetodo = simulaEsitoMetodo(anagOnlineAtm, AurigaWwsMethods.allineaAnagAtm);
			
			if(esitoMetodo.equals("0"))
				messaggioEsito="OK chiamata a WWS andata a buon fine";
			else
				messaggioEsito="KO, chiamata a WWS non andata a buon fine";
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(anagOnlineAtm, messaggioEsito, esitoMetodo);
				
			return esitoMetodo;	
		}
		catch(AurigaWwsException e)
		{	
			logger.error("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: "+e.getMessage());
					
			throw e ;
		}
		catch(Exception e)
		{	
			logger.error("Impossibile eseguire l'operazione di allineamento anagrafica ATM. Errore durante la chiamata ws: "+e.getMessage());
					
			String esito="KO, metodo "+AurigaWwsMethods.allineaAnagAtm+" non eseguito correttamente"; 
			AurigaWwsException eccezione = new AurigaWwsException();
			
			// Al termine della chiamata si compila il log con i risultati della stessa
			finalizzaAttributoWwsLog(anagOnlineAtm, esito, "ERR_SIM");
						
			// Si costruisce l'oggetto di eccezione con i parametri corretti
			componiAurigaException(eccezione);
					
			throw eccezione ;	
		}
	}
	
	/**
	 * Istanzia l'attributo dell'oggetto di log tramite l'id univoco dell'anagrafica ATM online
	 */
	private void inizializzaAttributoAtmWwsLog(AtmAnagraficaOnlineAtm anagOnlineAtm, String metodo)
	{
		// Setto l'oggetto che conterra' i dati della chiamata che saranno salvati nella tabella log
		Date dtChiamata = Calendar.getInstance().getTime();
		// The start time is kept in milliseconds so the finalize step can get the elapsed time by
		// subtraction.
		Long msDtChiamata= dtChiamata.getTime();
		// Context is "N" for ATM registry calls and "S" for assistance order calls.
		String contesto="N";
		String simulazione="S";
		// anagOnlineAtm and its id must be non-null.
		String codAbi=anagOnlineAtm.getId().getCodabi();
		String codAtm=anagOnlineAtm.getId().getCodsportello();
			
		// A new log object replaces any set through setArgsForCall or left by a previous call.
		AtmWwsLog wwsLog = new AtmWwsLog();
		wwsLog.setAwlDtChiamata(dtChiamata);
		wwsLog.setAwlCodAbi(codAbi);
		wwsLog.setAwlCodAtm(codAtm );
		wwsLog.setAwlContesto(contesto);
		wwsLog.setAwlSimulazione(simulazione);
		wwsLog.setAwlOperazione(metodo);
		
		// Si salva il log per i dati recuperati e per le successive chiamate
		setLogResult(wwsLog);
		setMsInizioChiamata(msDtChiamata);	
	}
	
	/**
	 * Finalizza l'attributo dell'oggetto di log tramite l'id univoco dell'anagrafica ATM online. Lo scope e' il log
	 */
	private void finalizzaAttributoWwsLog(AtmAnagraficaOnlineAtm anagOnlineAtm,String messaggio,String esito)
	{
		// Setto l'oggetto che conterra' i dati della chiamata che saranno salvati nella tabella log
		AtmWwsLog wwsLog=getLogResult();
		// As the real connector writes it: esito "0" is stored as "OK. codAuriga: 0", any other
		// value as "KO. codAuriga: " and the value, an empty esito as "0".
		if(StringUtil.isNotEmpty(esito))
		{
			if(!esito.equals("0"))
				wwsLog.setAwlRisultato("KO. codAuriga: "+esito);
			else
				wwsLog.setAwlRisultato("OK. codAuriga: "+esito);
		}
		else
			wwsLog.setAwlRisultato("0");
			
		
		wwsLog.setAwlMessage(messaggio);
		
		// Al termine della chiamata si compila il log con i risultati della stessa 
		Date dtFineChiamata = Calendar.getInstance().getTime();
		Long msDtFineChiamata= dtFineChiamata.getTime();
		// Example: a start of 1000 ms and an end of 1012 ms give 12. This needs the initialize
		// step to have run first on this instance.
		Long diffMillisec=msDtFineChiamata-getMsInizioChiamata();		
		wwsLog.setAwlElapsedTime(diffMillisec);
		
		// Si salva il log per i dati recuperati e per le successive chiamate
		setLogResult(wwsLog);	
	}
	
	/**
	 * Istanzia l'oggetto di log tramite l'id univoco dell'ordine di assistenza
	 */
	private void inizializzaAttributoAtmWwsLog(AtmOrdineAssistenza ordAss, String metodo)
	{
		// Setto l'oggetto che conterra' i dati della chiamata che saranno salvati nella tabella log
		Date dtChiamata =Calendar.getInstance().getTime();
		Long msDtChiamata= dtChiamata.getTime();
		// Context "S" sets order calls apart from ATM registry calls, which use "N".
		String contesto="S";
		String simulazione="S";
		// getNumOrdine must be non-null; its toString becomes the order number in the log.
		String numOrdAss=ordAss.getNumOrdine().toString();
		
		AtmWwsLog wwsLog = new AtmWwsLog();
		wwsLog.setAwlDtChiamata(dtChiamata);
		wwsLog.setAwlNumOrdAss(numOrdAss);
		wwsLog.setAwlContesto(contesto);
		wwsLog.setAwlSimulazione(simulazione);
		wwsLog.setAwlOperazione(metodo);
		
		// Si salva il log per i dati recuperati e per le successive chiamate
		setLogResult(wwsLog);
		setMsInizioChiamata(msDtChiamata);
	}
	
	/**
	 * Finalizza l'oggetto di log tramite l'id univoco dell'ordine di assistenza. Lo scope e' il log
	 */
	private void finalizzaAttributoWwsLog(AtmOrdineAssistenza ordAss,String messaggio,String esito)
	{
		// Setto l'oggetto che conterra' i dati della chiamata che saranno salvati nella tabella log
		AtmWwsLog wwsLog=getLogResult();
		// Same mapping as the ATM overload: success "0" is logged as "OK. codAuriga: 0".
		if(StringUtil.isNotEmpty(esito))
		{
			if(!esito.equals("0"))
				wwsLog.setAwlRisultato("KO. codAuriga: "+esito);
			else
				wwsLog.setAwlRisultato("OK. codAuriga: "+esito);
		}
		else
			wwsLog.setAwlRisultato("0");
			
		
		wwsLog.setAwlMessage(messaggio);
		
		// Al termine della chiamata si compila il log con i risultati della stessa 
		Date dtFineChiamata = Calendar.getInstance().getTime();
		Long msDtFineChiamata= dtFineChiamata.getTime();
		// Same precondition as the ATM overload: the start time must already be set.
		Long diffMillisec=msDtFineChiamata-getMsInizioChiamata();		
		wwsLog.setAwlElapsedTime(diffMillisec);
		
		// Si salva il log per i dati recuperati e per le successive chiamate
		setLogResult(wwsLog);
	}

	/**
	 * Popola l'oggetto eccezione con i risultati della chiamata presenti nell'oggetto di log
	 */
	private void componiAurigaException(AurigaWwsException eccezione)
	{
		// Si setta l'oggetto d'eccezione con i dati presenti preventivamente nell'oggetto di log
		AtmWwsLog wwsLog=getLogResult();
		
		// Si copiano solo i valori valorizzati
		if(StringUtil.isNotEmpty(wwsLog.getAwlOperazione()))
			eccezione.setOperation(wwsLog.getAwlOperazione());
		// Only filled values are copied, so fields missing from the log stay null. Order calls
		// leave codAbi and codAtm null, ATM calls leave numOrdAss null, and user and esitoChiamata
		// are never set here.
		if(wwsLog.getAwlDtChiamata()!=null)
			eccezione.setDtCall(wwsLog.getAwlDtChiamata());
		if(StringUtil.isNotEmpty(wwsLog.getAwlNumOrdAss()))
			eccezione.setNumOrdAss(wwsLog.getAwlNumOrdAss());
		if(StringUtil.isNotEmpty(wwsLog.getAwlContesto()))
			eccezione.setContext(wwsLog.getAwlContesto());
		if(StringUtil.isNotEmpty(wwsLog.getAwlSimulazione()))
			eccezione.setIsSimulation(wwsLog.getAwlSimulazione());
		if(wwsLog.getAwlElapsedTime()!=null)
			eccezione.setElapsedTime(wwsLog.getAwlElapsedTime());
		if(StringUtil.isNotEmpty(wwsLog.getAwlMessage()))
			eccezione.setMessage(wwsLog.getAwlMessage());
		if(StringUtil.isNotEmpty(wwsLog.getAwlRisultato()))
			eccezione.setResult(wwsLog.getAwlRisultato());
		if(StringUtil.isNotEmpty(wwsLog.getAwlCodAbi()))
			eccezione.setCodAbi(wwsLog.getAwlCodAbi());
		if(StringUtil.isNotEmpty(wwsLog.getAwlCodAtm()))
			eccezione.setCodAtm(wwsLog.getAwlCodAtm());	
	}
}
