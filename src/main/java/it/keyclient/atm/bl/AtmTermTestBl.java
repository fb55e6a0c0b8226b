package it.keyclient.atm.bl;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.bl.AnReleaseBl.TipiRelease;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnCausblocDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnReleaseDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisrelDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnApplMicroAbiDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnRelease;
import it.keyclient.atm.dataaccess.generated.AnReleaseDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroAbi;
import it.keyclient.atm.dataaccess.generated.AtmAnApplMicroTermTest;
import it.keyclient.atm.dataaccess.generated.AtmAnProfiloTermTest;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmVerbali;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Business logic per la classe {@link AtmTermTest}
 */
public class AtmTermTestBl {

	/**
	 * Logger
	 */
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");
	
	/**
	 * Esiti restituiti dal servizio di associazione di una release
	 */
	public static enum EsitoAssociazioneAtmRelease {
		/**
		 * VUOTA and INESISTENTE make associaRelease return without an exception, while
		 * NON_ASSOCIATA, TIPO_NON_COMPATIBILE, TIPO_NON_AMMESSO and RICHIEDE_APPL_MICRO make it
		 * throw a BusinessException.
		 */
		VUOTA,
		INESISTENTE,
		NON_ASSOCIATA,
		TIPO_NON_COMPATIBILE,
		TIPO_NON_AMMESSO,
		RICHIEDE_APPL_MICRO,
		VALIDA
	}

	/**
	 * Associa la release
	 * @param codRelease codice release
	 * @param tipoRelease tipo release
	 * @param termTest terminale
	 * @return esito
	 */
	public EsitoAssociazioneAtmRelease associaRelease(String codRelease, TipiRelease tipoRelease, AtmTermTest termTest) throws BusinessException, InfrastructureException
	{
		// Istanzio DAO release
		AnReleaseDAOCustom relDAO = new AnReleaseDAOCustom();
		// controllaRelease gets this reference by value, so the release it loads never reaches
		// this variable; the release is loaded again after the checks.
		AnRelease release = null;
				
		//	Effettuo controlli sulla release
		EsitoAssociazioneAtmRelease esito = this.controllaRelease(codRelease, tipoRelease, termTest, release);
		
		// Recupero release
		release = relDAO.findById(codRelease);
		
		// Stringa descrittiva del tipo release
		String tipo;

		// Associo la release di prelievo o di versamento
		if (tipoRelease == TipiRelease.PRELIEVO)
		{
			// The release is stored on the terminal before the outcome is examined, so when a
			// rejection throws below, termTest already holds the rejected release.
			termTest.setAnReleaseByAtmTtCodRelease(release);
			tipo = "prelievo";
		}
		else
		{
			termTest.setAnReleaseByAtmTtCodReleaseVersam(release);
			tipo = "versamento";
		}
		
		//	Effettuo controlli sulla release
		if (esito == EsitoAssociazioneAtmRelease.TIPO_NON_COMPATIBILE)
		{
			throw new BusinessException("Release "+tipo+" non valida");
		}
		else if (esito == EsitoAssociazioneAtmRelease.NON_ASSOCIATA)
		{
			throw new BusinessException("Release "+tipo+" non utilizzabile per la risorsa");
		}
		else if (esito == EsitoAssociazioneAtmRelease.RICHIEDE_APPL_MICRO)
		{	
			throw new BusinessException("Release "+tipo+" micro richiede almeno una applicazione micro abilitata");
		}
		else if (esito == EsitoAssociazioneAtmRelease.TIPO_NON_AMMESSO)
		{
			throw new BusinessException("Release "+tipo+" non ammessa per la risorsa");
		}
		
		// Restituisco l'esito dell'associazione
		return esito;
	}
	
	/**
	 * Controlla che la release sia valida per il terminale
	 * @param codRelease codice release
	 * @param tipoRelease tipo release
	 * @param termTest terminale
	 * @param releaseOut release trovata
	 * @return esito controllo
	 */
	private EsitoAssociazioneAtmRelease controllaRelease(String codRelease, TipiRelease tipoRelease, AtmTermTest termTest, AnRelease releaseOut) throws BusinessException, InfrastructureException {
		
		//solo versamento, solo prelievo, prelievo almeno un'applicazione abilitata
		
		EsitoAssociazioneAtmRelease esito = EsitoAssociazioneAtmRelease.VALIDA;

		// Se la release è vuota non eseguo controlli
		if (StringUtil.isEmpty(codRelease))
		{		
			// An empty code skips every check, including the compatibility with the terminal's
			// resource.
			esito = EsitoAssociazioneAtmRelease.VUOTA;
		}
		else
		{	
			// Recupero release
			releaseOut = new AnReleaseDAO().findById(codRelease);
			
			// Se la release non esiste
			if (releaseOut == null)
			{		
				esito = EsitoAssociazioneAtmRelease.INESISTENTE;
			}
			else
			{
				// Verifico che la risorsa sia compatibile con la release
				if (!new AnRisrelDAOCustom().isReleaseInstallabilePerRisorsa(codRelease, termTest.getAnRisorsa().getCodRisorsa())) {
					// Clearing releaseOut only changes the local parameter and has no effect on
					// the caller.
					releaseOut = null;
					esito = EsitoAssociazioneAtmRelease.NON_ASSOCIATA;
				} 
				else 
				{
					// For withdrawal the deposit flag is checked first, so a deposit release gets
					// TIPO_NON_COMPATIBILE even when no micro application is enabled; any flag
					// other than "S" counts as withdrawal.
					if (TipiRelease.PRELIEVO == tipoRelease) 
					{
						//	Se la release è di versamento allora non è compatibile
						if ("S".equals(releaseOut.getAtmVersamento())) {
							esito = EsitoAssociazioneAtmRelease.TIPO_NON_COMPATIBILE;
						//	Verifico almeno un applicazione abilitata all'uso
						} else if (!verificaPresenzaApplicazioniMicro(termTest, codRelease)) {
							esito = EsitoAssociazioneAtmRelease.RICHIEDE_APPL_MICRO;
						} else {
							esito = EsitoAssociazioneAtmRelease.VALIDA;	
						}

					} else {
						//TipiRelease.VERSAMENTO == tipoRelease
						boolean nonAmmetteReleaseVersamento = false;
						// Only an InfrastructureException from the cash-out lookup is swallowed;
						// the flag then stays false and the resource is treated as admitting
						// deposit releases.
						try {
							// Verifico se la risorsa associata all'atm è solo prelievo tramite l'utilizzo del codice risorsa
							nonAmmetteReleaseVersamento = new AnRisorsaDAOCustom().isRisorsaSoloCashOut(termTest.getAnRisorsa().getCodRisorsa());
						} catch (InfrastructureException e) {
							//	In caso di errore la risorsa è considerata ammessa
						}
						//	se la risorsa è solo prelievo la release non è ammessa
						if (nonAmmetteReleaseVersamento) {
							esito = EsitoAssociazioneAtmRelease.TIPO_NON_AMMESSO;
						} else {
							//	Se la release è di prelievo allora non è compatibile
							if ("N".equals(releaseOut.getAtmVersamento())) {
								// Only "N" marks a withdrawal release, so a null or any other flag
								// value passes as a deposit release.
								esito = EsitoAssociazioneAtmRelease.TIPO_NON_COMPATIBILE;
							} else {
								esito = EsitoAssociazioneAtmRelease.VALIDA;
							}
						}
					}
				}
			}		
		}
		return esito;
	}
	
	/**
	 * True when at least one accessory has state "I"; a null or empty set gives false, and each
	 * accessory must have a non-null state.
	 */
	public boolean hasAccInstallati(AtmTermTest tt) {
		if (tt.getAtmTermTestAccessorios()!=null && tt.getAtmTermTestAccessorios().size()>0) {
			Iterator i=tt.getAtmTermTestAccessorios().iterator();
			AtmTermTestAccessorio currAcc;
			while (i.hasNext()) {
				currAcc=(AtmTermTestAccessorio)i.next();
				if (currAcc.getAtmTtaFStato().equals("I")) return true; 
			}
		}
		return false;
	}
	
	/**
	 * Always returns a new list, empty when no accessory is in state "I", never null.
	 */
	public ArrayList<AtmTermTestAccessorio> getAccInstallati(AtmTermTest tt) {
		ArrayList<AtmTermTestAccessorio> accsList=new ArrayList<AtmTermTestAccessorio>();
		if (tt.getAtmTermTestAccessorios()!=null && tt.getAtmTermTestAccessorios().size()>0) {
			Iterator i=tt.getAtmTermTestAccessorios().iterator();
			AtmTermTestAccessorio currAcc;
			while (i.hasNext()) {
				currAcc=(AtmTermTestAccessorio)i.next();
				if (currAcc.getAtmTtaFStato().equals("I")) accsList.add(currAcc); 
			}
		}
		return accsList;
	}


	/**
	 * Verifica che siano presenti ed abilitate applicazioni micro
	 *   
	 * @param tt ATM
	 * @return risultato verifica
	 */
	public boolean verificaPresenzaApplicazioniMicro(AtmTermTest tt) throws InfrastructureException
	{		
		// A null code makes the check use the terminal's current withdrawal release.
		return verificaPresenzaApplicazioniMicro(tt, null);
	}
	
	/**
	 * Verifica che siano presenti ed abilitate applicazioni micro
	 * 
	 * - recupera applicazioni micro
	 *   - se presenti controlla che almeno appl_micro_abilitata_uso = 'S' 
	 *   
	 * @param tt ATM
	 * @param codRelease codice release
	 * @return risultato verifica
	 */
	public boolean verificaPresenzaApplicazioniMicro(AtmTermTest tt, String codRelease) throws InfrastructureException
	{		
		AnRelease release;
		boolean almenoUnApplicazioneAbilitata = false;
		
		// Se atm test è nullo non eseguo controlli
		if(tt == null){
			// A null terminal counts as passing the check.
			return true;
		}
		
		// Recupero release
		if(codRelease == null) {
			release = tt.getAnReleaseByAtmTtCodRelease();
		} else {
			// In caso di errore la release è considerata assente
			try {
				// Any failure while loading the release is treated as an absent release, which
				// passes the check.
				release = new AnReleaseDAOCustom().findById(codRelease);
			} catch (Exception e) {
				release = null;
			}
		}
		
		// Se la release è assente o non compatibile micro non eseguo controlli
		if(release == null || "N".equals(release.getFCompatibilemicro())) {
			// Only "N" exempts the release; a null compatibility flag still goes on to the
			// application check.
			return true;
		}
		
		// Verifico almeno un applicazione abilitata all'uso
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		// A terminal not yet stored is judged by the enablements of its ABI, a stored one by its
		// own micro application links.
		if(tt.getId() == null || ttDAO.findById(tt.getId()) == null){ // terminale non presente sul DB
					
			String codAbi = tt.getId() == null ? null : tt.getId().getAtmTtAbi();
			AtmAnApplMicroAbiDAOCustom applMicroAbiDAO = new AtmAnApplMicroAbiDAOCustom();
			
			// Recupero la lista di AtmAnApplMicroAbi associate all'abi del terminale
			List abilitazioni = codAbi == null ? null : applMicroAbiDAO.findByAbi(codAbi);
			// A null or empty enablement list means no application is enabled.
			if(abilitazioni == null){
				almenoUnApplicazioneAbilitata = false;
			}else{
				// Se la lista di abilitazioni è maggiore di zero cerco almeno un'abilitazione con appl_micro_abilitata
				if(abilitazioni.size() > 0){
					Iterator i = abilitazioni.iterator();
					while(i.hasNext())	{
						AtmAnApplMicroAbi atmAnApplMicroAbi = (AtmAnApplMicroAbi)i.next();
						// Only "S" counts as enabled; the loop stops at the first match.
						if("S".equals(atmAnApplMicroAbi.getAtmApplAbiFAbil())){
							almenoUnApplicazioneAbilitata = true;
							break;
						}
					}
				}else{
					almenoUnApplicazioneAbilitata = false;
				}
			}
		} else {
			// terminale già presente sul DB
				
			// Recupero applicazioni micro associate al terminale
			Iterator iterator = tt.getAtmAnApplMicroTermTests().iterator();
			// This reads the set held by tt, not the row returned by findById, so changes made in
			// memory to the terminal's applications are what count.
			while ( iterator.hasNext() )
			{
				AtmAnApplMicroTermTest at = (AtmAnApplMicroTermTest)iterator.next();
				if("S".equals(at.getAtmApplAtmFAbil())) {
					almenoUnApplicazioneAbilitata = true;
					break;
				}
			}
		}
		return almenoUnApplicazioneAbilitata;
	}
	
	/**
	 * Include gli accessori delle richieste di tipo lavoro 'E'
	 * in stato '00' o '10' e con causale di blocco diversa da 995.
	 * 
	 * @param tt atmTermTest	
	 * @return lista degli accessori
	 */
	public List<AtmRichiesteAcc> includeUltimaRichiesta(AtmTermTest tt){
		
		// Collects the accessories of every request that passes the filter, not of a single one;
		// the order follows the iteration of the request set.
		logger.debug("AtmTermTestBl.includeUltimaRichiesta: START");
		
		Set<AtmRichieste> listaRichieste = tt.getAtmRichiestes();
		List<AtmRichiesteAcc> listaAcc = null;
		listaAcc = new ArrayList<AtmRichiesteAcc>();
		
		Iterator iteratore = listaRichieste.iterator();
		while(iteratore.hasNext()){
			
			AtmRichieste atmRichieste = (AtmRichieste)iteratore.next();
			
			// A request is skipped when its block code is 995, its state is neither "00" nor "10",
			// or its work type is not "E"; the cause, state and work type must be non-null.
			if(atmRichieste.getAnCausbloc().getCodBlocco() == Database.COD_CAUSALE_CANCLOGICA
			   || !(atmRichieste.getAtmRicFStato().equals("00")
			   		|| atmRichieste.getAtmRicFStato().equals("10"))
			   || !atmRichieste.getAtmRicCodTipolavoro().equals("E")
			) {
				continue;
			}
			
			Set<AtmRichiesteAcc> richiesteAccessori = atmRichieste.getAtmRichiesteAccs();
			// A request with a null accessory set adds nothing.
			if(richiesteAccessori != null) {
				Iterator iteratoreRichAcc = richiesteAccessori.iterator();
				while(iteratoreRichAcc.hasNext()){
					AtmRichiesteAcc atmRichiesteAcc = (AtmRichiesteAcc)iteratoreRichAcc.next();
					listaAcc.add(atmRichiesteAcc);
				}
			}
		}
		
		logger.debug("AtmTermTestBl.includeUltimaRichiesta: END");
		return listaAcc;
	}

    /**
     * Verifica che la stringa inserita nell'attributo 'livelloSicurezzaAtm' di AtmTermTest non superi
     * i 500 caratteri. Restituisce false se la lunghezza e' superata o in caso di errore.
     */
	public static boolean checkLunghezzaLivelloSicurezza(String livSic)
	{
		// Null or empty input gives true; 500 characters gives true, 501 gives false; any
		// exception gives false.
		logger.debug("AtmTermTestBl.checkLunghezzaLivelloSicurezza: START");
		
		try
		{
			if(StringUtil.isNotEmpty(livSic))
			{
				int lengthLivSic = livSic.length();
				
				if(lengthLivSic > Database.MAX_LENGTH_ATM_TT_LIV_SIC)
				{
					logger.debug("AtmTermTestBl.checkLunghezzaLivelloSicurezza: END");
					return false;
				}
				else
				{
					logger.debug("AtmTermTestBl.checkLunghezzaLivelloSicurezza: END");
					return true;
				}
			}
			else
			{
				logger.debug("AtmTermTestBl.checkLunghezzaLivelloSicurezza: END");
				return true;
			}
		}
		catch(Exception e)
		{
			logger.debug("AtmTermTestBl.checkLunghezzaLivelloSicurezza: Errore, " + e.getMessage());
			return false;
		}
	}	
	
	/**
	 * Disabilita i profili del terminale e azzera il flag di sincronia con l'host
	 * @param tt terminale da modificare
	 * @param save se il valore &egrave; <code>true</code> si eseguir&agrave; il salvataggio del terminale
	 * @return terminale modificato
	 */
	public AtmTermTest azzeraProfiliAtm(AtmTermTest tt, boolean save) throws InfrastructureException {
		
		// terminale nullo
		if(tt == null) return null;
		
		// Profiles and the host sync flag change only in memory unless save is true.
		AtmAnProfiloTermTest profiloTermTest;
		Set profiliTt = tt.getAtmAnProfiloTermTests();
		
		//	Disabilitazione di tutti i profili associati al terminale
		if (profiliTt != null && profiliTt.size()>0) {
			Iterator iteratoreProfili = profiliTt.iterator();
			while (iteratoreProfili.hasNext()) {
				profiloTermTest = (AtmAnProfiloTermTest)iteratoreProfili.next();
				//	imposto profilo disabilitato al terminale
				profiloTermTest.setAtmPrTtFAbilitata("N");
			}
		}
		
		//	azzeramento del flag di sincronia con l'host
		tt.setAtmTtSynchHost("N");
		
		// eseguo salvataggio
		if(save) {
			BaseHibernateDAO dao = new BaseHibernateDAO();
			dao.saveOrUpdate(tt);
		}
		
		// restituisco il terminale modificato
		return tt;
	}
	
	
	/**
	 * Never saves; the caller must persist tt.
	 */
	public AtmTermTest azzeraProfiliAtm(AtmTermTest tt) throws InfrastructureException {
		return this.azzeraProfiliAtm(tt, false);
	}
	
	/**
	 * Cambio della risorsa per un atm di un GT diverso da Nexi
	 *
	 * @param tt l'atm sul cui cambiare la risorsa
	 * @param codRisorsaNew il codice della nuova risorsa
	 *
	 * @return l'atmTermTest con la nuova risorsa
	 */
	public AtmTermTest cambiaRisorsaAtmGtNonCartasi(AtmTermTest tt, String codRisorsaNew, String codReleasePrelievo, 
													String codReleaseVersamento, 
													String matricolaAtm, Utente ut)	throws BusinessException
	{
		try
		{
			AnRisorsa risorsaNew = null;
			AnRisorsaDAOCustom risDAO = new AnRisorsaDAOCustom();
			
			if(tt == null)
			{
				throw new BusinessException("Atm nullo, impossibile procedere");
			}
			if(ut == null)
			{
				throw new BusinessException("Utente nullo, impossibile procedere");
			}
			if(StringUtil.isEmpty(codRisorsaNew))
			{
				throw new BusinessException("Nuova risorsa nulla, impossibile procedere");
			}
			
			// Recupero la nuova risorsa
			risorsaNew = risDAO.findById(codRisorsaNew);
			if(risorsaNew == null)
			{
				throw new BusinessException("Nuova risorsa non trovata, impossibile procedere");			
			}
			
			// Associo la nuova risorsa
			tt.setAnRisorsa(risorsaNew);

			// The releases are checked after the new resource is set, because controllaRelease
			// reads termTest.getAnRisorsa(); swapping the order would check them against the old
			// resource.
			if(StringUtil.isNotEmpty(codReleasePrelievo))
			{
				// Associo la release di prelievo
				// ma solo se valida
				this.associaRelease(codReleasePrelievo, TipiRelease.PRELIEVO, tt);
			}
			else
			{
				// Cancello la release di prelievo
				tt.setAnReleaseByAtmTtCodRelease(null);
			}
			
			if(StringUtil.isNotEmpty(codReleaseVersamento))
			{
				// Associo la release di versamento
				// ma solo se valida
				this.associaRelease(codReleaseVersamento, TipiRelease.VERSAMENTO, tt);
			}
			else
			{
				// Cancello la release di versamento
				tt.setAnReleaseByAtmTtCodReleaseVersam(null);
			}	

			// Inserisco matricola fornita dall'utente
			tt.setAtmTtMatricolaAtm(matricolaAtm);

			// Inserisco la data di ultima modifica
			tt.setAtmTtDtUltmod(new Date());
			
			// Inserisco operatore
			tt.setSiOperatore(ut.getOperatore());
				
			return tt;
		}
		catch (BusinessException be)
		{
			// A BusinessException keeps its message in the rethrown one; any other exception is
			// only logged and replaced by a generic message.
			String messaggio = "Impossibile effettuare cambio risorsa atm (per atm con GT diverso da Nexi).";
			logger.fatal(messaggio + " " + be.getMessage(), be);
			throw new BusinessException(messaggio + " " + be.getMessage());
		}
		catch (Exception exc)
		{
			String messaggio = "Impossibile effettuare cambio risorsa atm (per atm con GT diverso da Nexi). Errore generico.";
			logger.fatal(messaggio + " " + exc.getMessage(), exc);
			throw new BusinessException(messaggio);
		}			
	}
	
	/**
	 * Richiesta di cambio risorsa per un atm di un GT diverso da Nexi
	 *
	 * @param tt l'atm sul cui cambiare la risorsa
	 * @param codRisorsaOld il codice della risorsa che si vuole cambiare
	 *
	 * @return la richiesta di cambio risorsa
	 */
	public AtmRichieste getRichPerCambioRisorsaAtmGtNonCartasi(AtmTermTest tt, String codRisorsaOld, Utente ut)	throws BusinessException
	{
		AnRisorsaDAOCustom risDAO = new AnRisorsaDAOCustom();
		AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
		Date now = new Date();
		AtmRichieste rich = new AtmRichieste();
		
		try
		{
			// Tipo lavoro "L"
			rich.setAtmRicCodTipolavoro("L");
			
			// Le date sono tutte ad adesso
			rich.setAtmRicDtIns(now);
			// All five dates share the same instant taken once at the start.
			rich.setAtmRicDtRichiesta(now);
			rich.setAtmRicDtEvasione(now);
			rich.setAtmRicDtArrivo(now);
			rich.setAtmRicDtRegistrazione(now);
			
			// Recupero le risorse
			rich.setAnRisorsaByAtmRicCodRisNew(tt.getAnRisorsa());
			// The new resource is the one already on tt, so tt must carry the new resource before
			// this call; the old one is loaded by code.
			AnRisorsa risOld = risDAO.findById(codRisorsaOld);
			rich.setAnRisorsaByAtmRicCodRisOld(risOld);
			
			// Genero il nuovo id della richiesta
			Long numRich = dao.getNextRequestNumberByAbiAtm(tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm());
			// The request id is ABI, ATM code and the next number given by the DAO for that pair;
			// the request is not saved here.
			AtmRichiesteId idRich = new AtmRichiesteId(tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), numRich);			
			rich.setId(idRich);
			
			// Inserisco lo stato "30"
			rich.setAtmRicFStato("30");	
			
			// Inserisco operatore
			rich.setSiOperatore(ut.getOperatore());
			
			// Inserisco causale
			AnCausblocDAOCustom blocDAO = new AnCausblocDAOCustom();
			
			AnCausbloc causale = blocDAO.findById(0L);
			rich.setAnCausbloc(causale);			
			
			// Matricola e proprieta' restano invariate
			rich.setAtmRicCodMatrNew(tt.getAtmTtMatricolaAtm());
			// Serial number and ownership are copied on both the old and new sides, so the request
			// records no change to them.
			rich.setAtmRicCodMatrOld(tt.getAtmTtMatricolaAtm());

			rich.setAtmRicPropOld(tt.getAtmTtFProprieta());
			rich.setAtmRicPropr(tt.getAtmTtFProprieta());			
			
			// Inserisco delle note di default
			String note = "Sostituzione ATM per atm con gt diverso da Nexi.";
			rich.setAtmRicNote(note);			
							
			// The request is returned unsaved.
			return rich;
		}
		catch (BusinessException be)
		{
			String messaggio = "Impossibile generare richiesta di cambio risorsa atm (per atm con GT diverso da Nexi).";
			logger.fatal(messaggio + " " + be.getMessage(), be);
			throw new BusinessException(messaggio + " " + be.getMessage());
		}
		catch (Exception exc)
		{
			String messaggio = "Impossibile generare richiesta di cambio risorsa atm (per atm con GT diverso da Nexi). Errore generico.";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		}	
	}
	
	/**
	 * Il verbale da associare alla richiesta nel caso di atm con
	 * gt diverso da Nexi per cui si cambi risorsa.
	 *
	 * @param rich la richiesta alla quale associare il verbale
	 *
	 * @return il verbale associato
	 */	
	public AtmVerbali getVerbaleRichSostGtNonCartasi(AtmRichieste rich, Utente ut)	throws BusinessException
	{
		try
		{
			// The record dates copy the request's insertion date, so rich must be non-null and
			// already dated; any failure, null user included, becomes a BusinessException.
			AtmVerbali verbale = new AtmVerbali();

			// Associo la richiesta 
			verbale.setAtmRichieste(rich);
			
			// Note lasciate vuote
			verbale.setAtmVerNote("");
			
			// Numero verbale impostato di default
			verbale.setAtmVerNrVerbaleForn("VERB_ACQ_ATM");
			
			// Date impostate uguali a quelle della richiesta
			verbale.setAtmVerDtIns(rich.getAtmRicDtIns());
			verbale.setAtmVerDtVerbale(rich.getAtmRicDtIns());
			
			// Inserisco operatore
			verbale.setSiOperatore(ut.getOperatore());
						
			return verbale;
		}
		catch (Exception exc)
		{
			String messaggio = "Impossibile generare verbale di cambio risorsa atm (per atm con GT diverso da Nexi). Errore generico.";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		}			
	
	}
	
	/**
	 * Genera il verbale per la richiesta di installazione
	 * @param richiesta la richiesta alla quale associare il verbale
	 * @param data data del verbale
	 * @param utente utente collegato
	 * @return il verbale generato
	 */
	public AtmVerbali generaVerbaleFittizioRichiestaInst(AtmRichieste richiesta, Date data, Utente utente)
	{
		// There is no exception handling here, so a null utente raises a NullPointerException to
		// the caller.
		AtmVerbali verbale = new AtmVerbali();
		
		// Associo la richiesta 
		verbale.setAtmRichieste(richiesta);
		
		// Note lasciate vuote
		verbale.setAtmVerNote("");
		
		// Numero verbale impostato di default
		verbale.setAtmVerNrVerbaleForn("VERB_ACQ_ATM");
		
		// Date impostate alla data passata
		verbale.setAtmVerDtIns(data);
		verbale.setAtmVerDtVerbale(data);
		
		// Inserisco operatore
		verbale.setSiOperatore(utente.getOperatore());
		
		return verbale;
	}
	
	/**
	 * Revoca di atm di un GT diverso da Nexi
	 *
	 * @param tt l'atm da revocare
	 * @param dtDisinst la data di disinstallazione
	 * @param utente l'utente collegato
	 *
	 * @return l'atm revocato
	 */
	public AtmTermTest revocaAtmGtNonCartasi(AtmTermTest tt, Date dtDisinst, Utente utente)  throws BusinessException
	{
		try
		{
			// Only state, uninstall date, operator and last-change date are changed; the terminal
			// is not saved.
			Date now = new Date();
			
			if(tt == null)
			{
				throw new BusinessException("Atm nullo, impossibile procedere");
			}
			if(utente == null)
			{
				throw new BusinessException("Utente nullo, impossibile procedere");
			}
			if(dtDisinst == null)
			{
				throw new BusinessException("Data disinstallazione nulla.");			
			}
			
			// Associo la data di disinstallazione 
			tt.setAtmTtDtDisinstallazione(dtDisinst);
			
			// Aggiorno lo stato
			tt.setAtmTtFStato("D");
			
			// Inserisco operatore
			tt.setSiOperatore(utente.getOperatore());
			
			// Inserisco la data di ultima modifica
			tt.setAtmTtDtUltmod(now);
				
			return tt;
		}
		catch (BusinessException be)
		{
			String messaggio = "Impossibile effettuare revoca atm (per atm con GT diverso da Nexi).";
			logger.fatal(messaggio + " " + be.getMessage(), be);
			throw new BusinessException(messaggio + " " + be.getMessage());
		}
		catch (Exception exc)
		{
			String messaggio = "Impossibile effettuare revoca atm (per atm con GT diverso da Nexi). Errore generico.";
			logger.fatal(messaggio + " " + exc.getMessage(), exc);
			throw new BusinessException(messaggio);
		}			
	}	
	
	/**
	 * Richiesta di revoca per un atm di un GT diverso da Nexi
	 *
	 * @param tt l'atm da revocare
	 * @param ut utente che richiede la revoca
	 *
	 * @return la richiesta di revoca
	  */
	public AtmRichieste getRichPerRevocaAtmGtNonCartasi(AtmTermTest tt, Utente ut)	throws BusinessException
	{
		new AnRisorsaDAOCustom();
		AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
		Date now = new Date();
		AtmRichieste rich = new AtmRichieste();
		
		try
		{
			// Tipo lavoro "M"
			rich.setAtmRicCodTipolavoro("M");
			
			// Le date sono tutte ad adesso
			rich.setAtmRicDtIns(now);
			rich.setAtmRicDtRichiesta(now);
			rich.setAtmRicDtEvasione(now);
			rich.setAtmRicDtArrivo(now);
			rich.setAtmRicDtRegistrazione(now);
			
			// Recupero le risorse
			rich.setAnRisorsaByAtmRicCodRisOld(tt.getAnRisorsa());			
			// Old and new resource are both the terminal's current one, since revocation keeps the
			// resource.
			rich.setAnRisorsaByAtmRicCodRisNew(tt.getAnRisorsa());
						
			// Genero il nuovo id della richiesta
			Long numRich = dao.getNextRequestNumberByAbiAtm(tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm());
			AtmRichiesteId idRich = new AtmRichiesteId(tt.getId().getAtmTtAbi(), tt.getId().getAtmTtCodAtm(), numRich);			
			rich.setId(idRich);
			
			// Inserisco lo stato "30"
			rich.setAtmRicFStato("30");	
			
			// Inserisco operatore
			rich.setSiOperatore(ut.getOperatore());
			
			// Inserisco causale
			AnCausblocDAOCustom blocDAO = new AnCausblocDAOCustom();
			
			AnCausbloc causale = blocDAO.findById(0L);
			rich.setAnCausbloc(causale);			
			
			// La proprieta' resta invariata
			rich.setAtmRicPropOld(tt.getAtmTtFProprieta());
			rich.setAtmRicPropr(tt.getAtmTtFProprieta());			
			
			// Inserisco delle note di default
			String note = "Revoca ATM per atm con gt diverso da Nexi.";
			rich.setAtmRicNote(note);			
							
			return rich;
		}
		catch (BusinessException be)
		{
			String messaggio = "Impossibile generare richiesta di revoca atm (per atm con GT diverso da Nexi).";
			logger.fatal(messaggio + " " + be.getMessage(), be);
			throw new BusinessException(messaggio + " " + be.getMessage());
		}
		catch (Exception exc)
		{
			String messaggio = "Impossibile generare richiesta di revoca atm (per atm con GT diverso da Nexi). Errore generico.";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		}	
	}	
	
	/**
	 * Il verbale da associare alla richiesta nel caso di atm con
	 * gt diverso da Nexi per cui si revochi l'atm.
	 *
	 * @param rich la richiesta alla quale associare il verbale
	 *
	 * @return il verbale associato
	 */	
	public AtmVerbali getVerbaleRichDisinstGtNonCartasi(AtmRichieste rich, Utente ut)	throws BusinessException
	{
		try
		{
			AtmVerbali verbale = new AtmVerbali();

			// Associo la richiesta 
			verbale.setAtmRichieste(rich);
			
			// Note lasciate vuote
			verbale.setAtmVerNote("");
			
			// Numero verbale impostato di default
			verbale.setAtmVerNrVerbaleForn("VERB_ACQ_ATM");
			
			// Date impostate uguali a quelle della richiesta
			verbale.setAtmVerDtIns(rich.getAtmRicDtIns());
			verbale.setAtmVerDtVerbale(rich.getAtmRicDtIns());
			
			// Inserisco operatore
			verbale.setSiOperatore(ut.getOperatore());
						
			return verbale;
		}
		catch (Exception exc)
		{
			String messaggio = "Impossibile generare verbale di disisntallazione atm (per atm con GT diverso da Nexi). Errore generico.";
			logger.fatal(messaggio, exc);
			throw new BusinessException(messaggio);
		}			
	
	}
	
	/**
	 * Verifica se l'atm passato ha il flag di hardening impostato a 'I'
	 * 
	 * @param tt atm
	 * @return true se il flag di hardening vale 'I', false altrimenti
	 */
	public boolean checkHardeningAtm(AtmTermTest tt) {
		
		if (tt == null)
			return false;
		
		if(StringUtil.isEmpty(tt.getAtmTtHardening()))
			return false;
		
		// The comparison is exact and case-sensitive: "i" gives false.
		if(tt.getAtmTtHardening().equals("I")){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Restituisce il primo elemento della lista di fix separata da ';'
	 * @param atmTtFix lista di fix separata da ';'
	 * @return descrizione del fix, stringa vuota se assente
	 */
	public String getLastFix(String atmTtFix){
		// "A;B;C" gives "A"; a leading separator as in ";A" gives "".
		if (StringUtil.isNotEmpty(atmTtFix))
			return atmTtFix.split(";")[0];
		else
			return "";
	}
	
	/**
	 * Restituisce la stringa contenente la concatenazione di tutti i fix, separati da ", "
	 * @param atmTtFix lista di fix separata da ';'
	 * @return descrizione di tutti i fix, stringa vuota se assente
	 */
	public String getAllFixDescr(String atmTtFix){
		// "A;B;C" gives "A, B, C"; null or empty gives ""; split drops trailing empty parts, so
		// "A;B;" gives "A, B".
		String allFixDescr = "";
		String[] split = null;
		
		if (StringUtil.isNotEmpty(atmTtFix))
			split = atmTtFix.split(";");
		
		if(split!=null){
			allFixDescr = split[0];
			for(int i=1; i<split.length; i++){
				allFixDescr += ", "+ split[i];
			}
		}
		
		return allFixDescr;
	}

}
