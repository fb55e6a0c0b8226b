/*
 * Decides what an ATM terminal edit page may show or allow: each public method takes a term test
 * (AtmTermTest), an accessory or a request and returns a boolean, or a warning message, from state
 * codes, linked requests, ConfigTable flags and DAO lookups. The class holds no state besides the
 * shared logger, and every call builds its own DAOs and helper objects, so methods can be called
 * in any order. Several checks build on others: the request links consult
 * checkRichiesteAtmPendenti and checkRichiesteAccPendenti, the two confirmation checks defer to
 * isConfermaVietata, and isOperazioniHostVisible combines configuration flags with isAtmInstallato
 * and showGDFWwsForDisinstAtm. A null term test usually yields false; isAtmUpdatable is the
 * exception and returns true.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AtmAnagraficaOnlineAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAttivitaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmOrdineAssistenzaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AtmAnagraficaOnlineAtm;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.TaComponentiBanca;
import it.keyclient.atm.dataaccess.generated.TaComponentiBancaId;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.host.HostUtil;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.wws.AurigaWwsUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class EditTermTestUI {

	/**
	 * Shared class-wide logger; methods that fetch a local logger ask log4j for the same category
	 * name, so everything lands in one logger.
	 */
	public static Logger log = Logger.getLogger("it.keyclient.atm");
	
	/**
	 * Putting the literal first in equals means a null state code gives false instead of throwing;
	 * only "I" or "P" make the host parameters required.
	 */
	public boolean areHostParamsRequired(AtmTermTest termTest) {
		return 	termTest != null
				&& 
				(
					"I".equals(termTest.getAtmTtFStato()) ||
					"P".equals(termTest.getAtmTtFStato())
				);
	}

	/**
	 * Only state "D" makes the host parameters read-only; a null term test gives false.
	 */
	public boolean areHostParamsReadOnly(AtmTermTest termTest) {
		return 	termTest != null
				&& 
				(
					"D".equals(termTest.getAtmTtFStato()) 
				);
	}

	/**
	 * Applies the same "I"/"P" state rule as areHostParamsRequired and adds the connection mode: a
	 * missing mode counts as needing an IP, otherwise its IP flag must be "S". Example: state "P"
	 * with getAtmcFIp "N" gives false.
	 */
	public boolean isIPAddressRequired(AtmTermTest termTest) {
		return 	termTest != null
				&&
				(termTest.getAtmTaModColleg() == null || "S".equals(termTest.getAtmTaModColleg().getAtmcFIp()))
				&& 
				(
					"I".equals(termTest.getAtmTtFStato()) ||
					"P".equals(termTest.getAtmTtFStato())
				);
	}

	
	
	/**
	 * A null term test counts as editable (false); a non-null one is editable only in state "C",
	 * and every other state code, null included, makes the ATM fields read-only.
	 */
	public boolean isAtmReadOnly(AtmTermTest termTest) {
		if (termTest == null)	{
			return false;
		}
		
		return !"C".equals(termTest.getAtmTtFStato());
	}

	public boolean isVisibileSegnalazioneAnomalia(AtmTermTest termTest) {
		return 	termTest != null;
	}

	
	/**
	 * Pure delegation; tempDisabled reaches HostUtil unchanged.
	 */
	public boolean isHostSynchEnabled(AtmTermTest termTest, boolean tempDisabled) {
		return HostUtil.isAtmSynchEnabled(termTest, tempDisabled);
	}

	/**
	 * Looks up the registry record by the ABI and ATM code in the term test id, then lets
	 * AurigaWwsUtil decide, passing the user's own temporary-disable flag. Any exception, such as
	 * a DAO failure, is logged at info level and turns into false.
	 */
	public boolean isWwsSynchEnabled(AtmTermTest tt, Utente utente, boolean tempDisabled) {
		Logger logger = Logger.getLogger("it.keyclient.atm");
		try {
			if (tt == null) return false;
			// Cerco l'ATM in anag
			AtmAnagraficaOnlineAtmDAOCustom anagDAO = new AtmAnagraficaOnlineAtmDAOCustom(utente);
			AtmAnagraficaOnlineAtm anagAtm = anagDAO.findByCodAbiAtm(tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), utente);
			// With no registry record, AurigaWwsUtil is never consulted and the result is false.
			if (anagAtm == null) {
				return false;
			}
			return AurigaWwsUtil.isAtmSynchEnabled(anagAtm, utente.isAurigaWwsSynchTempDisabled(), utente);
		} catch (Exception e) {
			logger.info("isWwsSynchEnabled - Errore: " + e.getMessage());
			return false;
		}
	}

	
	/**
	 * Delegates to HostUtil with no local logic.
	 */
	public boolean isAtmOperationButtonsVisible(AtmTermTest termTest) {
		return HostUtil.isAtmOperationButtonsVisible(termTest);
	}
	

    /**
     * Delegates to HostUtil with no local logic.
     */
    public boolean isAtmOperationEnabled(AtmTermTest termTest) {
    	return HostUtil.isAtmOperationEnabled(termTest);
    }

	/**
	 * Funzione di Controllo dati ATM che stabilisce se e' possibile aggiornare il termtest
	 * @param termTest	Termtest da controllare
	 * @return		"aggiornabile si/no" true / false
	 */
	public boolean isAtmUpdatable(AtmTermTest termTest) {
		// A null term test is reported as updatable, unlike most checks in this class.
		if (termTest == null) {
			return true;
		}
		
		// Updatable unless the state is "D" and the host-cancelled flag is something other than
		// "N". Example: state "D" with flag "N" gives true, state "D" with flag "S" gives false,
		// and any other state gives true whatever the flag.
		return 	!termTest.getAtmTtFStato().equals("D") || 
					termTest.getAtmTtCancellatoHost().equals("N");
	}

	public boolean isSezioneRichAccVisible (AtmTermTest tt)
	{
		// Starts false and becomes true for any non-null term test; no state is checked.
		boolean accordionVisible = false;
		
		if (tt != null)
			accordionVisible = true;
			
		return accordionVisible;
	}
	
	/**
	 * Verifica se ci sono richieste ATM pendenti cioe' richieste
	 * in stato 00 o 10 con il blocco 0 (Nessuno) e con tipo lavoro a target "S"
	 * 
	 * @param tt
	 * @return
	 */
	public boolean checkRichiesteAtmPendenti (AtmTermTest tt)
	{
		// Without a term test there are no requests to scan.
		if (tt == null)
			return false;
		
		Set<AtmRichieste> richieste = tt.getAtmRichiestes();
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
		
		//Verifico che non ci sia una richiesta pendente
		if (richieste != null)
		{
			for (Iterator iteratoreRich=richieste.iterator();iteratoreRich.hasNext();)
			{
				AtmRichieste rich = (AtmRichieste) iteratoreRich.next();
				// A request counts as pending when its state is "00" or "10" and its block code is
				// 0; only those requests cost a work-type lookup.
				if ((rich.getAtmRicFStato().equals("00") || rich.getAtmRicFStato().equals("10")) && (rich.getAnCausbloc().getCodBlocco()) == 0)
				{
			        String codTipoLavoro = rich.getAtmRicCodTipolavoro();
			        TaTipoLavoro tipoLav = tipoLavDAO.findById(codTipoLavoro);
			        // The first pending request whose work type has target "S" ends the scan with
			        // true. Example: state "10", block 0, target "N" does not match here and the
			        // scan moves on, although checkRichiesteAccPendenti would count it.
			        if (tipoLav.getAtmTarget().equals("S"))
			        	return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Controlla esistenza di richieste ATM per accessori pendenti cioe' richieste
	 * in stato 00 o 10 con il blocco 0 (Nessuno) e con tipo lavoro a target "N"
	 * 
	 * @param tt
	 * @return
	 */
	public boolean checkRichiesteAccPendenti (AtmTermTest tt)
	{
		// Mirror of checkRichiesteAtmPendenti that matches work-type target "N" instead of "S", so
		// the two methods split pending requests by target.
		if (tt == null)
			return false;
		
		Set<AtmRichieste> richieste = tt.getAtmRichiestes();
		TaTipoLavoroDAOCustom tipoLavDAO = new TaTipoLavoroDAOCustom();
		
		//Verifico che non ci sia una richiesta accessori pendente
		if (richieste != null)
		{
			for (Iterator iteratoreRich=richieste.iterator();iteratoreRich.hasNext();)
			{
				AtmRichieste rich = (AtmRichieste) iteratoreRich.next();
				if ((rich.getAtmRicFStato().equals("00") || rich.getAtmRicFStato().equals("10")) && (rich.getAnCausbloc().getCodBlocco()) == 0)
				{
			        String codTipoLavoro = rich.getAtmRicCodTipolavoro();
			        TaTipoLavoro tipoLav = tipoLavDAO.findById(codTipoLavoro);
			        if (tipoLav.getAtmTarget().equals("N"))
			        	return true;
				}
			}
		}
		return false;
	}
	
	
	public boolean isRichInstVisible (AtmTermTest tt)
	{
		boolean linkVisible = false;
		
		
		// The link starts visible only in state "P"; a null term test leaves it false.
		if (tt != null)
			if (tt.getAtmTtFStato().equals("P"))
				linkVisible = true;
		
		// This check runs even when the link is already hidden; with a null term test it returns
		// false and changes nothing.
		if (checkRichiesteAtmPendenti(tt))
			linkVisible = false;
		
		return linkVisible;
	}

	
	public boolean isRichSostVisible (AtmTermTest tt)
	{
		boolean linkVisible = false;
		
		
		// Needs state "I", then both kinds of pending request hide the link; each check scans the
		// request set again and loads work types from the database.
		if (tt != null)
			if (tt.getAtmTtFStato().equals("I"))
				linkVisible = true;
		
		if (checkRichiesteAtmPendenti(tt))
			linkVisible = false;
		
		if (checkRichiesteAccPendenti(tt))
			linkVisible = false;
		
		return linkVisible;
	}
	
	
	public boolean isRichDisinstVisible (AtmTermTest tt)
	{
		boolean linkVisible = false;
		
		// Same conditions as isRichSostVisible: state "I" and no pending request of either target.
		if (tt != null)
			if (tt.getAtmTtFStato().equals("I"))
				linkVisible = true;
		
		
		if (checkRichiesteAtmPendenti(tt))
			linkVisible = false;
		
		if (checkRichiesteAccPendenti(tt))
			linkVisible = false;
		
		
		return linkVisible;
	}
	
	public boolean isRichInstAccVisible (AtmTermTest tt)
	{
		log.info("INIZIO isRichInstAccVisible");
		boolean linkVisible = false;
		
		if (tt != null)
		{
		    AtmRichiesteBl richBl = new AtmRichiesteBl();
		    // Any state other than "D" or "R" qualifies, provided
		    // AtmRichiesteBl.isPrimaRichiestaRecessa reports false for the request set;
		    // short-circuit evaluation skips that call for "D" and "R".
		    if (!tt.getAtmTtFStato().equals("D") && !tt.getAtmTtFStato().equals("R")&& !richBl.isPrimaRichiestaRecessa(tt.getAtmRichiestes()))
				linkVisible = true;
		}
		
		log.info("FINE isRichInstAccVisible");
		return linkVisible;
	}
	
	
	public boolean isAccessorioEliminabile (AtmTermTestAccessorio ttAcc, AtmTermTest tt)
	{
		boolean linkVisible = false;
		
		// The result depends only on the term test: an accessory is deletable exactly when
		// isPossibileModificaAccessori allows changes.
		return isPossibileModificaAccessori(tt);
	}
	
	public boolean isAccessorioModificabile (AtmTermTestAccessorio ttAcc, AtmTermTest tt)
	{
		boolean linkVisible = false;
		
		// Both the term test and the accessory must be outside states "D" and "R"; ttAcc is read
		// only after the term-test part passes, and a null term test gives false.
		if (tt != null && ! tt.getAtmTtFStato().equals("D") && ! tt.getAtmTtFStato().equals("R"))
			if (!ttAcc.getAtmTtaFStato().equals("D") && !ttAcc.getAtmTtaFStato().equals("R"))
				linkVisible = true;
		
		return linkVisible;
	}
	
	
	public boolean isRichSostAccVisible (AtmTermTestAccessorio ttAcc)
	{
		boolean linkVisible = false;
		
		// Only an accessory in state "I" offers the replacement link; a null accessory gives
		// false.
		if (ttAcc != null)
			if (ttAcc.getAtmTtaFStato().equals("I"))
				linkVisible = true;
		
		return linkVisible;
	}
	
	
	public boolean isRichDisinstAccVisible (AtmTermTest tt)
	{
		boolean linkVisible = false;
		
		if (tt != null)
			if ((tt.getAtmTtFStato().equals("I")) && ((new AtmTermTestDAOCustom()).countAccInstallatiByAtm(tt)>0))
				linkVisible = true;
		
		return linkVisible;
	}
	
	
	/**
	 * controllo che permette di capire se si può aprire un ordine di assistenza per l'atm
	 * @param atm
	 * @return
	 * @throws BusinessException
	 */
	public boolean isAssistenzaPossibile(AtmTermTest atm) throws BusinessException {
	    // Every exception inside is caught, logged and turned into false, so the declared
	    // BusinessException never reaches the caller from this method.
	    try {
		    if (atm == null) {
		    	return false;
		    }
		
		    TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		    TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		    ProprietaBl propBL=new ProprietaBl();
		    // Component code looked up by short description "ATM_MAN"; together with solution
		    // code, ABI as proponent and the ownership flag converted by
		    // ProprietaBl.cambiaPropKeyClient, it forms the TaComponentiBanca key.
		    Long codComponente = compErogDAO.findByDescBreve("ATM_MAN");
			TaComponentiBanca compBanca = null;
			TaComponentiBancaId id = new TaComponentiBancaId();
			id.setCodSoluzione(atm.getAnSolris().getCodSol());
			id.setCodProponente(atm.getId().getAtmTtAbi());
			id.setFProprietaPos(propBL.cambiaPropKeyClient(atm.getAtmTtFProprieta()));
			// No component code means no key can be completed, so false is returned before the
			// banking-component lookup.
			if(codComponente==null){
				return false;
			}
		
			id.setCodiceComponente(codComponente);
			compBanca = compBancaDAO.findById(id);
			if(compBanca==null){
				//la ta-cmp-acc ha restituito null quindi non può essere aperto un ordine per questa tupla
				return false;
			}
	    	// The term test's own state is checked last, after both lookups, and must be "I".
	    	if(!atm.getAtmTtFStato().equals("I") ){
	    		return false;
	    	}
		
		    return true;
	    } catch (Exception e) {
	    	log.error("isAssistenzaPossibile (AtmTermTest) - Errore: " + e.getMessage(), e);
	    	return false;
	    }
	}
	
	/**
	 * controllo che permette di capire se si può aprire un ordine di assistenza per l'accessorio
	 * 
	 * @param acc
	 * @return
	 * @throws BusinessException
	 */
	public boolean isAssistenzaPossibile(AtmTermTestAccessorio acc) throws BusinessException {
	    // Same key building as the term-test overload, but on the accessory's parent term test and
	    // with component "ATM_ACC". Both the accessory state and the parent state must also be
	    // "I". A null accessory or a missing parent gives false.
	    try {
		    if (acc == null) {
		    	return false;
		    }
		
			AtmTermTest atm = acc.getAtmTermTest();
			if (atm == null) {
				return false;
			}

		    TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		    ProprietaBl propBL=new ProprietaBl();
		    TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		    Long codComponente = compErogDAO.findByDescBreve("ATM_ACC");
			TaComponentiBanca compBanca = null;
			TaComponentiBancaId id = new TaComponentiBancaId();
			id.setCodSoluzione(atm.getAnSolris().getCodSol());
			id.setCodProponente(atm.getId().getAtmTtAbi());
			id.setFProprietaPos(propBL.cambiaPropKeyClient(atm.getAtmTtFProprieta()));
			if(codComponente==null){
				return false;
			}
			id.setCodiceComponente(codComponente);
			compBanca = compBancaDAO.findById(id);
			if(compBanca==null){
				//la ta-cmp-acc ha restituito null quindi non può essere aperto un ordine per questa tupla
				return false;
			}
	    	if(!acc.getAtmTtaFStato().equals("I")){
	    		return false;
	    	}
			// acc.getAtmTermTest() is the atm already read above, so this is the parent's state
			// check.
			if(!acc.getAtmTermTest().getAtmTtFStato().equals("I") ){
	    		return false;
	    	}
		
		    return true;
	    } catch (Exception e) {
	    	log.error("isAssistenzaPossibile (AtmTermTestAccessorio) - Errore: " + e.getMessage(), e);
	    	return false;
	    }
	}
	
	
	
	/**
	 * Controlla se una richiesta e' eliminabile.
	 * @param richiesta
	 * @return
	 */
	public boolean isRichiestaEliminabile(AtmRichieste richiesta)
	{
	    // The rule lives in AtmRichiesteDAOCustom.isEliminabile; any exception it raises becomes
	    // false without being logged.
	    try
	    {
			AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
			return richDAO.isEliminabile(richiesta);
	    }
	    catch (Exception e)
	    {
	    	return false;
	    }
	}
	
	/**
	 * Controlla se una una richiesta da bloccare sia bloccabile
	 * Le richieste in stato 30 e 40 non sono bloccabili
	 * @param richiesta
	 * @return
	 */
	public boolean isRichiestaBloccabile(AtmRichieste richiesta)
	{
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		logger.info("Sono entrato nella funzione isRichiestaBloccabile");
	    
	    // Every state other than "30" and "40" is blockable; richiesta must be non-null because
	    // its state is read directly.
	    if (!richiesta.getAtmRicFStato().equals("30") && !richiesta.getAtmRicFStato().equals("40"))
	    {
	    	logger.info("La richiesta e' bloccabile - isRichiestaBloccabile");
	    	return true;
	    }
	    else
	    {
	    	logger.info("La richiesta non e' bloccabile - isRichiestaBloccabile");
	    	return false;
	    }
	}
	
	/**
	 * Controlla se una una richiesta abbia delle attivita non recesse ad essa associate
	 * @param richiesta
	 * @return
	 */
	public boolean isRichiestaConAttivita(AtmRichieste richiesta)
	{
		Logger logger = Logger.getLogger("it.keyclient.atm");
		logger.info("Sono entrato nella funzione isRichiestaConAttivita");
	    // The DAO is built with two null arguments and queried by ABI, ATM code and the request
	    // number turned into a string.
	    AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		//recupero la lista di attivita' non recesse
		List<AtmAttivita> att = attDAO.findAttivitaNonRecesseByRichiesta( richiesta.getId().getAtmRicAbi(), 
				richiesta.getId().getAtmRicCodAtm(), richiesta.getId().getAtmRicNumero().toString());
		logger.info("Ho finito la chiamata alla funzione per recuperare le attivita - isRichiestaConAttivita");
		
		// A null list and an empty list both give false; only a non-empty list gives true.
		if(att!=null){
		    
		   
		    if (att.size()>0)
		    {
		    	logger.info("La lista di attivita ha degli elementi isRichiestaConAttivita");
		    	return true;
		    }
		    else
		    {
		    	logger.info("La lista di attivita e' vuota isRichiestaConAttivita");
		    	return false;
		    }
		}
		logger.info("La lista di attivita e' uguale a  null isRichiestaConAttivita");
	    return false;
	}
	
	/**
	 * First gate: block code 0 and state "10", the same rule as isRichiestaEvadibile. Then every
	 * activity from findAttivitaNonRecesseByRichiesta whose block code is not
	 * Database.COD_CAUSALE_CANCLOGICA must be in state "3" or "4". A null list gives false; an
	 * empty list gives true.
	 */
	public boolean isRichiestaConAttEvadibile(AtmRichieste richiesta)
	{
		//ritorna true se la richiesta ha tutte le attivita' non recesse associate evadibili o evase
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		logger.info("La richiesta  ha attivita' - isRichiestaConAttEvadibile");
		
		if (!(richiesta.getAnCausbloc().getCodBlocco()==0) || !richiesta.getAtmRicFStato().equals("10"))
		{
			return false;
		}
		else
		{
		    AtmAttivitaDAOCustom attDAO = new AtmAttivitaDAOCustom(null, null);
		    List<AtmAttivita> attivita = attDAO.findAttivitaNonRecesseByRichiesta( richiesta.getId().getAtmRicAbi(), 
					richiesta.getId().getAtmRicCodAtm(), richiesta.getId().getAtmRicNumero().toString());
			if (attivita == null)
				return false;
			for (Iterator iteratore=attivita.iterator();iteratore.hasNext();)
			{
				AtmAttivita att = (AtmAttivita)iteratore.next();
				// Activities carrying COD_CAUSALE_CANCLOGICA are skipped. Example: activities in
				// states "3" and "2", neither carrying that code, give false at the "2".
				if (!(att.getAnCausbloc().getCodBlocco()==Database.COD_CAUSALE_CANCLOGICA))
				{
					// The empty branch accepts states "3" and "4" and moves on to the next
					// activity.
					if (att.getAtmAttStato().equals("3") || att.getAtmAttStato().equals("4"))
					{
						
					}
					else
						return false;
					
				}
			}
			
			return true;
		}
	}
	
	public boolean isRichiestaEvadibile(AtmRichieste richiesta)
	{
		//ritorna true se la richiesta non e' bloccata ed e' in stato 10
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		logger.info("La richiesta non ha attivita' - isRichiestaEvadibile");
		
		// Only the request itself is checked: block code 0 and state "10"; activities are not
		// consulted.
		if (richiesta.getAnCausbloc().getCodBlocco()==0&&richiesta.getAtmRicFStato().equals("10"))
		{
			
			logger.info("La richiesta non ha attivita' ed e' evadibile - isRichiestaEvadibile");
			return true;
		}
		else
		{
		    logger.info("La richiesta non ha attivita' e non e' evadibile - isRichiestaEvadibile");
			return false;
		}
	}
	
	/**
	 * isRichiestaConfermabile
	 * 
	 * @param richiesta
	 * @param ut
	 * @return
	 * @throws BusinessException
	 */
	public boolean isRichiestaConfermabile(AtmRichieste richiesta, Utente ut) throws BusinessException
	{
		boolean ritorno =false;
		AtmRichiesteBl richBl = new AtmRichiesteBl();
		// Only state "00" can be confirmed; any other state returns false at once.
		if (richiesta.getAtmRicFStato().equals("00"))
        {
        	// equals(0L) compares the Long block code with a boxed long zero, so only an unblocked
        	// load passes.
        	if(richiesta.getAnCausbloc().getCodBlocco().equals(0L)){
        		ritorno = true;
        		// Overwrites the true set on the line above: the outcome is the negation of
        		// isConfermaVietata.
        		ritorno = !isConfermaVietata(richiesta, ut);
        	}else{
        		//carico bloccato
        		return false;
        	}
        }
		else		
		{
			return false;
		}
		
		return ritorno;
	}
	

	public String checkParametriTtPerConfermaRich(AtmRichieste richiesta){
		boolean isConfermabile=true;
		// A null request and a request without a term test give the same fixed refusal text.
		if(richiesta!=null){
			AtmTermTest tt=richiesta.getAtmTermTest();
			if(tt!=null){
				boolean esito=true;
				// esito stays true until the first missing field; it decides both the final result
				// and whether a separator is needed. Example: missing Pan principale and Termid
				// gives "Parametri non compilati: Pan principale, Termid".
				StringBuilder msg_warning=new StringBuilder("Parametri non compilati: ");
				
				if(tt.getAnReleaseByAtmTtCodRelease()==null){
					// separatoreCampi reads esito before it is set to false, so the first missing
					// label gets no leading comma and every later one does.
					msg_warning.append(separatoreCampi(esito)+"Release di prelievo");
					esito=false;			
				}

				Long livCirc = tt.getAtmTtLivCirc();
				if(livCirc==null){
					msg_warning.append(separatoreCampi(esito)+"Livello di circolarita'");
					esito=false;			
				}
				
				String pan1 = tt.getAtmTtPan1();
				// StringUtil.isEmpty is used for the string fields, while the numeric and release
				// fields are checked only for null.
				if (StringUtil.isEmpty(pan1)){
					msg_warning.append(separatoreCampi(esito)+"Pan principale");
					esito=false;			
				}
				
				String pan2 = tt.getAtmTtPan2();
				if (StringUtil.isEmpty(pan2)){
					msg_warning.append(separatoreCampi(esito)+"Pan secondario");
					esito=false;			
				}
				
				String termId = tt.getAtmTtTermid();
				if (StringUtil.isEmpty(termId)){
					msg_warning.append(separatoreCampi(esito)+"Termid");
					esito=false;			
				}
				
				Long restrizOperativa = tt.getAtmTtRestrizOp();
				if(restrizOperativa==null){
					msg_warning.append(separatoreCampi(esito)+"Restrizione operativa");
					esito=false;			
				}
				
				String versAndBadge = tt.getAtmTtStampaVerBadge();
				if (StringUtil.isEmpty(versAndBadge)){
					msg_warning.append(separatoreCampi(esito)+"Versamenti e badge");
					esito=false;			
				}
				
				String colloquioFmh = tt.getAtmTtTipoCollFmh();
				if (StringUtil.isEmpty(colloquioFmh)){
					msg_warning.append(separatoreCampi(esito)+"Header FMH");
					esito=false;			
				}
				
				String richScontrino = tt.getAtmTtScontrino();
				if (StringUtil.isEmpty(richScontrino)){
					msg_warning.append(separatoreCampi(esito)+"Richiesta scontrino");
					esito=false;			
				}
				
				// An empty string means every one of the nine fields is filled and confirmation
				// may proceed.
				if(esito){
					return "";
				}else{
					return msg_warning.toString();
				}
			}else{
				return "Richiesta non confermabile";
			}
		}else{
			return "Richiesta non confermabile";
		}
	}

	/**
	 * Returns "" while no field is missing yet and ", " afterwards.
	 */
	private String separatoreCampi(boolean esito){
		return esito?"":", ";
	}
	
	/**
	 * Confirmation is forbidden only for a non-null request and user when
	 * AtmRichiesteBl.isCompServGestOrdiniErogata is true and the operator's profile code appears
	 * in the ";"-separated list from config key "ATM_PROF_N_CONF_RICH". Example: list "3;7" with
	 * profile 7 gives true.
	 */
	private boolean isConfermaVietata(AtmRichieste richiesta, Utente ut) {
		boolean ritorno = false;
		AtmRichiesteBl richBl = new AtmRichiesteBl();
		try{
			if(richiesta!=null){
				if(ut != null && richBl.isCompServGestOrdiniErogata(richiesta)) {
					String elencoProfili = ConfigTable.get("ATM_PROF_N_CONF_RICH");
					if(StringUtil.isNotEmpty(elencoProfili)){
						String[] profili = elencoProfili.split(";");
						if(profili!=null){
							// The loop does not stop at a match; later entries cannot reset
							// ritorno to false. Empty entries are skipped, and a non-numeric entry
							// makes Long.parseLong throw into the catch below.
							for (String profilo : profili) {
								if(ut.getOperatore()!=null && StringUtil.isNotEmpty(profilo) && ut.getOperatore().getSiProfilo()!=null && 
										ut.getOperatore().getSiProfilo().getCodProfilo()!=null && Long.parseLong(profilo)==ut.getOperatore().getSiProfilo().getCodProfilo()){
									ritorno=true;
								}
							}
						}
					}
				}
			}
		}catch(Exception exc){
			log.fatal("Impossibile verificare l'erogabilita' della componente di servizio gestione ordini. Impossibile stabilire se la richiesta pu\u00f2 essere confermata oppure no", exc);
			// se non e' possibile stabilirlo, la conferma viene considerata vietata
			ritorno = true;
		}
		return ritorno;
	}

	public boolean isRichiestaAccConfermabile(AtmRichieste richiesta, Utente ut)
	{
		// Same gate as isRichiestaConfermabile: state "00", block code 0L and no veto from
		// isConfermaVietata.
		if (richiesta.getAtmRicFStato().equals("00"))
        {
        	if(richiesta.getAnCausbloc().getCodBlocco().equals(0L)){
        		if(isConfermaVietata(richiesta, ut)){
        			return false;
        		}
        		
        		//deve avere accessori
        		if(richiesta.getAtmRichiesteAccs()!=null){
        			if(richiesta.getAtmRichiesteAccs().size()>0){
        				return true;
        			}else{
        				return false;
        			}
        		}else{
        			return false;
        		}
        	}else{
        		//carico bloccato
        		return false;
        	}
        }
		else		
		{
			return false;
		}
	}
	
	/**
	 * Controlla se esiste una richiesta di sostituizione ATM contemporanea per l'ATM passato come input
	 * 
	 * @param tt    Term test
	 * @return      true se esiste una sostituzione atm contemporanea per l'atm in input, false altrimenti 
	 */
	public boolean existSostituzioneAtmContemporaneaNonConfermata (AtmTermTest tt)
	{
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		try 
		{
			// Unpacks ABI and ATM code from the term test id and defers to the string overload;
			// exceptions are logged at info level and give false.
			if (tt == null) return false;
			
			// Controllo esistenza di una sostituzione atm contemporanea non confermata
			return existSostituzioneAtmContemporaneaNonConfermata(
						tt.getId().getAtmTtAbi(),
						tt.getId().getAtmTtCodAtm());
			
		} catch (Exception e) {
			logger.info("existSostituzioneAtmContemporaneaNonConfermata (AtmTermTest tt come input) - Errore: " + e.getMessage());
			return false;
		}
	}
    
    /**
     * Controlla se esiste una richiesta di sostituizione ATM contemporanea per l'ATM passato come input
     * 
     * @param richiesta    Richiesta Atm
     * @return      true se esiste una sostituzione atm contemporanea per l'atm in input, false altrimenti 
     */
	public boolean existSostituzioneAtmContemporaneaNonConfermata (AtmRichieste richiesta)
	{
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
		try 
		{
			// Same unpacking as the term-test overload, taken from the request id.
			if (richiesta == null) return false;
			
			// Controllo esistenza di una sostituzione atm contemporanea non confermata
			return existSostituzioneAtmContemporaneaNonConfermata(
						richiesta.getId().getAtmRicAbi(),
						richiesta.getId().getAtmRicCodAtm());
			
		} catch (Exception e) {
			logger.info("existSostituzioneAtmContemporaneaNonConfermata (AtmRichieste richiesta come input) - Errore: " + e.getMessage());
			return false;
		}
		
	}
    
    /**
     * Controlla se esiste una richiesta di sostituizione ATM contemporanea per l'ATM passato come input,
     * identificato tramite i campi codAbi e codAtm
     * 
     * @param codAbi    Codice abi atm
     * @param codAtm    Codice atm
     * @return      true se esiste una sostituzione atm contemporanea per l'atm in input, false altrimenti 
     */
    public boolean existSostituzioneAtmContemporaneaNonConfermata(String codAbi, String codAtm)
    {
        Logger logger = Logger.getLogger("it.keyclient.atm");
        
        logger.info("existSostituzioneAtmContemporaneaNonConfermata - START");
        
        try {
            // A null or empty ABI or ATM code returns false without touching the database.
            if (!StringUtil.isNotEmpty(codAbi) || !StringUtil.isNotEmpty(codAtm)) {
            	logger.info("existSostituzioneAtmContemporaneaNonConfermata - END. Parametri codAbi e codAtm nulli");
                return false;
            } 
            
            AtmRichieste richSost = null;
            AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
            // Asks for the first in-progress, unconfirmed request with target "S" and type "L"; if
            // one exists the method returns true.
            richSost = richDAO.getPrimaRichiestaInCorsoByTargetTipoLavNonConfermata(codAbi, codAtm, "S", "L");
            
            if (richSost != null) {
            	logger.info("existSostituzioneAtmContemporaneaNonConfermata - END, esiste una richiesta di sostituzione atm contemporanea");
                return true;
            } else {
            	logger.info("existSostituzioneAtmContemporaneaNonConfermata - END, non esiste una richiesta di sostituzione atm contemporanea");
                return false;                            
            }
        
        } catch (Exception e) {
        	// Database failures are logged as errors and reported as false, the same result as "no
        	// such request".
        	logger.error("existSostituzioneAtmContemporaneaNonConfermata - Errore: " + e.getMessage());
            return false;
        }
    }

	/**
	 * Verifica se e' possibile aggiungere accessori in funzione della componente di servizio gestione ordine erogata
	 * o non erogata. 
	 * 
	 * @param tt
	 * @return
	 */
	public boolean isPossibileAggiungiAccessori(AtmTermTest tt)
	{
		// A null term test cannot take accessories.
		if (tt == null)
			return false;
		
		AtmRichiesteBl richBL = new AtmRichiesteBl();
		// The service-component query (passed "N") runs before the state check, so it also runs
		// for term tests that are not in state "C".
		boolean isCompServGestOrdAtmErogata = richBL.isCompServGestOrdiniErogataByTermTest(tt, "N");
		Set<AtmRichieste> richieste = tt.getAtmRichiestes();
		
		// Only state "C" allows adding; the request numbered 1 then decides. If no request has
		// number 1, the result is false.
		if ("C".equals(tt.getAtmTtFStato()))
		{
			for (Iterator iteratore=richieste.iterator();iteratore.hasNext();)
			{
				AtmRichieste rich = (AtmRichieste)iteratore.next();
				
				if (rich.getId().getAtmRicNumero() == 1)
				{
					// When the service component is provided, only state "00" of request 1 allows
					// adding; otherwise "00" or "10" both do. The method returns at the first
					// request numbered 1 it meets.
					if (isCompServGestOrdAtmErogata) 
					{
						if (rich.getAtmRicFStato().equals("00"))
							return true;
						
						return false;
					}
					else
					{
						if (rich.getAtmRicFStato().equals("00") || rich.getAtmRicFStato().equals("10"))
							return true;
						
						return false;
					}
					
				}
				
				
			}
		}
		return false;
	}

	/* Determina se e' visualizzabile la box degli accessori richiesti dal cliente*/
	public boolean checkTabAccessoriVisibile (AtmTermTest tt, List<AtmTermTestAccessorio> accessori, List<AtmRichiesteAcc> richiesteAccUltimaRich)
	{
		log.info("Inizio checkTabAccessoriVisibile");
		
		if(accessori==null)
		{
			log.info("L'oggetto accessori e' null!");
		}
		
		if(richiesteAccUltimaRich==null)
		{
			log.info("L'oggetto richiesteAccUltimaRich e' null!");
		}
		
		// Both lists null means nothing to show; a single null list is only logged and its loop is
		// skipped.
		if (accessori == null && richiesteAccUltimaRich == null)
		{
			log.info("Accessori term test e accessori ultima richiesta accessori, NULLI");
			return false;
		}
			
		
		if (tt != null)
		{
			// A term test in state "D" hides the box whatever the lists contain.
			if (tt.getAtmTtFStato().equals("D"))
			{
				log.info("Fine checkTabAccessoriVisibile");
				return false;
			}
				
			
			//Controllo che almeno un accessorio abbia uno stato diverso da "D" oppure "R"
			
			if (accessori != null)
			{
				for(Iterator iteratore = accessori.iterator();iteratore.hasNext();)
				{
					AtmTermTestAccessorio ttAcc = (AtmTermTestAccessorio)iteratore.next();
					// One accessory outside states "D" and "R" is enough to show the box.
					if (!ttAcc.getAtmTtaFStato().equals("D") && !ttAcc.getAtmTtaFStato().equals("R"))
					{
						log.info("Fine checkTabAccessoriVisibile");
						return true;
					}
						
				}
			}
			
			
			
			//Controllo che almeno un accessorio dell'ultima richiesta accessori abbia uno stato vuoto oppure diverso da 40
			
			if (richiesteAccUltimaRich != null)
			{
				for (Iterator iteratore = richiesteAccUltimaRich.iterator(); iteratore.hasNext();) {
					
					AtmRichiesteAcc atmRichiesteAcc = (AtmRichiesteAcc) iteratore.next();

					// A blank state counts as still open, and so does any state except "40".
					// Example: lines in states "40" and "" show the box because of the blank one.
					if (!StringUtil.isNotEmpty(atmRichiesteAcc.getAtmRicAccFStato())) 
					{
						log.info("Fine checkTabAccessoriVisibile");
						return true;
					} 
					else if (!atmRichiesteAcc.getAtmRicAccFStato().equals("40")) 
					{
						log.info("Fine checkTabAccessoriVisibile");
						return true;
					}
				}
				
			}
			
			log.info("Fine checkTabAccessoriVisibile");
			return false;
			
		}
		else 
		{
			log.info("L'oggetto term test e' nullo");
			log.info("Fine checkTabAccessoriVisibile");
			return false;
		}
		
	}
	
	/**
	 * Verifica se e' possibile modificare gli accessori associati all'atm
	 * 
	 * @param tt
	 * @return
	 */
	public boolean isPossibileModificaAccessori(AtmTermTest tt)
	{
		log.info("Inizio isPossibileModificaAccessori");
		
		if (tt == null)
			return false;
		
		AtmRichiesteBl richBL = new AtmRichiesteBl();
		boolean isCompServGestOrdAtmErogata = richBL.isCompServGestOrdiniErogataByTermTest(tt, "N");
		Set<AtmRichieste> richieste = tt.getAtmRichiestes();
		
		
		if ("C".equals(tt.getAtmTtFStato()))
		{
			for (Iterator iteratore=richieste.iterator();iteratore.hasNext();)
			{
				AtmRichieste rich = (AtmRichieste)iteratore.next();
				
				if (rich.getId().getAtmRicNumero() == 1)
				{
					
					if (isCompServGestOrdAtmErogata) 
					{
						if (rich.getAtmRicFStato().equals("00"))
						{
							log.info("Fine isPossibileModificaAccessori");
							return true;
						}
						
						log.info("Fine isPossibileModificaAccessori");
						return false;
					}
					else
					{
						if (rich.getAtmRicFStato().equals("00") || rich.getAtmRicFStato().equals("10"))
						{
							log.info("Fine isPossibileModificaAccessori");
							return true;
						}
						
						
						log.info("Fine isPossibileModificaAccessori");
						return false;
					}
					
				}
				
				
			}
		}
		log.info("Fine isPossibileModificaAccessori");
		return false;
	}
	
	
	public boolean showAurigaSections(AtmTermTest tt) {
		
		if(tt==null)
		{
			return false;
		}
		
		// The WWS sync switch in ConfigTable must be exactly "S"; a missing key also hides the
		// sections.
		if(!"S".equals(ConfigTable.get("ATM_WWS_SYNCH_ENABLE")))
		{
			return false;
		}
		
		AnRelease releasePrelievo=tt.getAnReleaseByAtmTtCodRelease();
		
		if(releasePrelievo==null)
		{
			return false;
		}
		
		// After the config switch, uses the same platform test as hasReleaseAuriga: the linked
		// release must carry platform flag "PLUS".
		if(StringUtil.isNotEmpty(releasePrelievo.getAtmFPiattaforma()))
		{
			if(releasePrelievo.getAtmFPiattaforma().equals("PLUS"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
		
	}

	public boolean isOperazioniHostVisible(AtmTermTest tt) 
	{
		boolean ritorno=true;
		
		if(tt==null)
		{
			return false;
		}
		
		// When host sync is on, the WWS and platform checks are skipped. When it is off, the
		// operations are offered only if WWS sync is on and the release platform is "PLUS".
		if(!"S".equals(ConfigTable.get("ATM_HOST_SYNCH_EN")))
		{
			if(!"S".equals(ConfigTable.get("ATM_WWS_SYNCH_ENABLE")))
			{
				return false;
			}
			
			if(tt.getAnReleaseByAtmTtCodRelease()==null)
			{
				return false;
			}
			
			if(StringUtil.isEmpty(tt.getAnReleaseByAtmTtCodRelease().getAtmFPiattaforma()))
			{
				return false;
			}
			
			if(!tt.getAnReleaseByAtmTtCodRelease().getAtmFPiattaforma().equals("PLUS"))
			{
				return false;
			}
		}
		
		// After the config checks, visibility needs state "I"...
		if(!isAtmInstallato(tt))
		{
			ritorno=false;
		}
		
		// ...unless showGDFWwsForDisinstAtm applies, which runs after the installed check and so
		// shows the operations again for a term test in state "D" inside the day window. Example:
		// host sync off, WWS on, release "PLUS", state "D" since 3 days with a 15-day window gives
		// true.
		if(showGDFWwsForDisinstAtm(tt))
		{
			ritorno=true;
		}
		
		return ritorno;
	}

	
	
	
	private boolean isAtmInstallato(AtmTermTest tt)
	{
		if(tt==null)
		{
			return false;
		}

		// Only state "I" counts; a null or empty state gives false.
		if(StringUtil.isNotEmpty(tt.getAtmTtFStato()))
		{
			if(tt.getAtmTtFStato().equals("I"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{		
			return false;
		}
	}


	public boolean showGDFWwsForDisinstAtm(AtmTermTest tt) 
	{
		// isAtmDisinstallatoEntroTotGiorni returns false for a null term test, so tt is read below
		// only after that call has returned true.
		if(isAtmDisinstallatoEntroTotGiorni(tt))
		{
		
			if(tt.getAnReleaseByAtmTtCodRelease()!=null)
			{
				if("PLUS".equals(tt.getAnReleaseByAtmTtCodRelease().getAtmFPiattaforma()))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
		
	}

	
	
	
	private boolean isAtmDisinstallatoEntroTotGiorni(AtmTermTest tt) 
	{
		// The state must be "D" and the disinstallation date strictly later than now minus N days,
		// with N read from config key "ATM_NUM_GG_GDFE_WWS".
		String numGiorni="";

		if(tt==null)
		{
			return false;
		}

		if(StringUtil.isNotEmpty(tt.getAtmTtFStato()))
		{
			if(tt.getAtmTtFStato().equals("D"))
			{
				if (tt.getAtmTtDtDisinstallazione() != null) 
				{
					numGiorni=ConfigTable.get("ATM_NUM_GG_GDFE_WWS");
					
					Calendar cal = GregorianCalendar.getInstance();
					// A missing or non-numeric config value makes Integer.valueOf throw
					// NumberFormatException; nothing here catches it, so it reaches
					// showGDFWwsForDisinstAtm and isOperazioniHostVisible.
					cal.add(Calendar.DAY_OF_YEAR, -Integer.valueOf(numGiorni));
					
					Date fifteenDaysAgo = cal.getTime();
					
					// The cutoff keeps the current time of day. Example: N = 15 at 10:00 sets the
					// cutoff to 10:00 fifteen days earlier; a date 14 days ago passes, while one
					// exactly at the cutoff fails because after() is strict.
					if (tt.getAtmTtDtDisinstallazione().after(fifteenDaysAgo)) 
					{
						return true;
					} 
					else 
					{
						return false;
					}
				} 
				else 
				{
					// restituisce false se la data di disistallazione e' null
					return false;
				}
			}
			else
			{
				return false;
			}
				
		}
		else
		{		
			return false;
		}
		
	}


	/**
	 * controllo per sapere se è possibile visualizzare il menu operazioni Host
	 * @param tt
	 * @return
	 */
	public boolean isOpHostEnabled(AtmTermTest tt)
	{
		if(tt==null)
		{
			return false;
		}
		
		// The host menu needs the host sync switch set to "S" and state "I".
		if(!"S".equals(ConfigTable.get("ATM_HOST_SYNCH_EN")))
		{
			return false;
		}
		
		if(!isAtmInstallato(tt))
		{
			return false;
		}
		
		return true;
		
	}
	
	/**
	 * controllo per sapere se è possibile visualizzare il menu operazioni Auriga
	 * @param tt
	 * @return
	 */
	public boolean isOpAurigaEnabled(AtmTermTest tt)
	{
		if(tt==null)
		{
			return false;
		}
		
		// The Auriga menu needs the WWS sync switch set to "S" and state "I".
		if(!"S".equals(ConfigTable.get("ATM_WWS_SYNCH_ENABLE")))
		{
			return false;
		}
		
		if(!isAtmInstallato(tt))
		{
			return false;
		}
		
		return true;
		
	}
	
	/**
	 * controllo per sapere se l'ATM e' sincronizzato con l'host
	 * @param tt
	 * @return
	 */
	public boolean isAtmSynched(AtmTermTest tt)
	{
		if(tt==null)
		{
			return false;
		}
		
		// Only the exact flag "S" counts as synchronised; a null term test gives false.
		if(!tt.getAtmTtSynchHost().equals("S"))
		{
			return false;
		}
		
		return true;
		
	}
	
	/**
	 * controllo per sapere se l'ATM abbia una release auriga
	 * @param tt
	 * @return
	 */
	public boolean hasReleaseAuriga(AtmTermTest tt)
	{	
		if(tt==null)
		{
			return false;
		}
		
		// Checks only the platform flag of the linked release: it must be non-empty and equal
		// "PLUS". The WWS config switch is not consulted, unlike showAurigaSections.
		if(tt.getAnReleaseByAtmTtCodRelease()==null)
		{
			return false;
		}
		
		AnRelease relPrel=tt.getAnReleaseByAtmTtCodRelease();
		
		if(StringUtil.isEmpty(relPrel.getAtmFPiattaforma()))
		{
			return false;
		}
		
		if(relPrel.getAtmFPiattaforma().equals("PLUS"))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * controllo per sapere se la chiave Auriga e' in read only
	 * @param tt
	 * @param ut
	 * @return
	 */
	public boolean isChiaveAurigaReadOnly(AtmTermTest tt,Utente ut)
	{
		// A null term test leaves the key editable (false), but a blank state makes it read-only.
		if(tt==null)
		{
			return false;
		}

		if(StringUtil.isNotEmpty(tt.getAtmTtFStato()))
		{
			if(tt.getAtmTtFStato().equals("D"))
			{
				return true;
			}
			else
			{
				try 
				{
					// Do il readOnly all'utente banca
					if(new Acl().isUtenteBanca(ut))
					{
						return true;
					}
					else
					{
						return false;
					}
				}
				catch (InfrastructureException e) 
				{			
					e.printStackTrace();
					return true;
				}
			}
		}
		else
		{		
			return true;
		}
	}
	
	/**
	 * controllo per sapere se è possibile creare una nuova richiesta per cassetto singolo a partire dall'atm corrente
	 * @param tt
	 * @return
	 */
	public boolean canNewRichiestaCassetto(AtmTermTest tt)
	{
		String compServ="ATM_MAN";
		try{
			// A null term test raises a BusinessException that the catch below turns into a fatal
			// log entry and false.
			if(tt==null){
				throw new BusinessException("Term test nullo.");
			}
			TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
			Long codComponente = compErogDAO.findByDescBreve(compServ);
			
			TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
			// The raw ownership flag is passed to isComponenteServizioErogata, while
			// isAssistenzaPossibile first converts it with ProprietaBl.cambiaPropKeyClient.
			if(compBancaDAO.isComponenteServizioErogata(codComponente, tt.getId().getAtmTtAbi(), tt.getAnSolris().getCodSol(), tt.getAtmTtFProprieta())){
				return true;
			}else{
				return false;
			}
		}catch(Exception exc){
			log.fatal("Impossibile valutare se \u00e8 possibile creare una nuova richiesta cassetto. " + exc.getMessage(), exc);
			return false;
		}
	}
	
	/**
	 * controllo per sapere se è possibile aprire un nuovo sollecito assistenza
	 * @param tt
	 * @param ut
	 * @return
	 */
	public boolean canSollecitoAssistenza(AtmTermTest tt, Utente ut)
	{
		if(tt==null){
			return false;
		}
		String codFornitore = "";
		// ut and its operator are read before the try, so they must be non-null; an operator
		// without a supplier leaves the supplier code as "".
		if(ut.getOperatore().getAnFornitore() != null) {
			codFornitore = ut.getOperatore().getAnFornitore().getCodFornitore();
		}

		AtmOrdineAssistenzaDAOCustom ordAssDAO = new AtmOrdineAssistenzaDAOCustom(codFornitore, ut);
		try{
			//controllo se l'ultimo ordine di assistenza sia stato chiuso. In quel caso non mostrare il sollecito.
			AtmOrdineAssistenza ord = ordAssDAO.ottieniUltimoOrdineAperto(tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), null);
			if(ord != null){
				return true;
			}else{
				return false;
			}
		}catch(Exception exc){
			log.fatal("Impossibile valutare se l'atm ha assistenze aperte", exc);
			return false;
		}
	}
	
	public boolean checkSezioneDatiTecnici() {
		try {
			// True only when config key "ATM_ENABLE_DATI_TECN" is exactly "S"; a missing key or
			// any exception gives false.
			String parametro = ConfigTable.get("ATM_ENABLE_DATI_TECN");
			
			if (!"S".equals(parametro)) {
				return false;
			} 

			return true;
		} catch (Exception exc) {
			log.fatal("Impossibile valutare parametro per abilitazione sezione dati tecnici");
			return false;
		}
	}
	
}
