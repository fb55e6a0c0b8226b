package it.keyclient.atm.bl;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.custom.AnClienteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AnRisorsaDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmAnAssfornAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmMagAtmDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmMagAccId;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTaModCollegDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmVerbali;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.EditAtmVerbaliForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

/**
 * Business logic della pagina di modifica \ inserimento verbali ATM
 * 
 */
@SuppressWarnings("unchecked")
public class AtmVerbaleBL {
	
	protected static Logger logger = Logger.getLogger("it.keyclient.atm.bl");
	private MagazzinoBL magazzinoBL = new MagazzinoBL();
	
	
	/**
	 * Controlla che la richiesta sia evadibile con i dati del verbale e raccoglie
	 * i record di magazzino coinvolti nell'evasione.
	 * 
	 * @param richiesta
	 * @param verbaleForm
	 * @param magazzinoNew
	 * @param magazzinoOld
	 * @return Richiesta controllata.
	 */
	public AtmRichieste controllaRichiestaPerEvasione(AtmRichieste richiesta, EditAtmVerbaliForm verbaleForm, Vector magazzinoNew, Vector magazzinoOld) throws BusinessException {
		AtmTermTestDAOCustom ttDAO = new AtmTermTestDAOCustom();
		AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
		AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
		
		// Only requests in state "10" can be closed; chiudiRichiesta moves them to "30", so a
		// request cannot be closed twice.
		if(!"10".equals(richiesta.getAtmRicFStato()))
			throw new BusinessException("Richiesta in stato non modificabile ("+richiesta.getAtmRicFStato()+")");
		
		// A non-zero block code means the request is blocked. The message shows both the code and
		// its description.
		if(richiesta.getAnCausbloc().getCodBlocco() != 0)
			throw new BusinessException("Richiesta bloccata non modificabile. Causale di blocco: "+richiesta.getAnCausbloc().getCodBlocco()+" - "+richiesta.getAnCausbloc().getDescr());
		
		// The work type codes are read once here and passed as flags to the warehouse checks
		// below. Each request has exactly one code, so at most one flag is true.
		boolean isInstallazione 		= "N".equals(richiesta.getAtmRicCodTipolavoro());
		boolean isDisinstallazione 		= "M".equals(richiesta.getAtmRicCodTipolavoro());			
		boolean isSostituzione 			= "L".equals(richiesta.getAtmRicCodTipolavoro());
		boolean isInstallazioneAcc 		= "E".equals(richiesta.getAtmRicCodTipolavoro());
		boolean isDisinstallazioneAcc 	= "J".equals(richiesta.getAtmRicCodTipolavoro());
		boolean isSostituzioneAcc 		= "T".equals(richiesta.getAtmRicCodTipolavoro());
		
		
		AtmTermTest atmTermTest = richiesta.getAtmTermTest();

		
		// An empty string means the technical parameters passed. Any other text is shown to the
		// user as the error.
		String msg_warning = ttDAO.validaParTecniciAtm(atmTermTest, verbaleForm);
		
		if(!msg_warning.equals("")){
			throw new BusinessException(msg_warning);
	    }
		
		if (!AtmTermTestBl.checkLunghezzaLivelloSicurezza(verbaleForm.getAtmTtLivSic())){
			throw new BusinessException("La lunghezza del livello di sicurezza inserito supera quella massima consentita ("+Integer.toString(Database.MAX_LENGTH_ATM_TT_LIV_SIC)+")");
		}
		
		if (isInstallazioneAcc) {
			AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
			// Accessories cannot be installed while the DAO reports a replacement request still
			// open on the same term test.
			if (richDAO.checkRichiesteInCorsoByTargetTipoLav(atmTermTest, "S", "L")) {
				throw new BusinessException("Esiste una richiesta di sostituzione atm in corso. Non e' possibile evadere altre richieste");
			}
		}
		
		
		
		// A null array counts as nothing selected. One "S" is enough to set the flag.
		String[] includi = verbaleForm.getAccIncludi();
		boolean almenoUnoIncluso = false;
		if(includi != null)
			for(String incluso : includi) {
				if(incluso.equals("S")) almenoUnoIncluso = true;
			}

		
		
		if(isInstallazione) {
			String isGiaInstallato = ttDAO.checkAtmGiaInstallato(verbaleForm.getCodRisorsa(), verbaleForm.getAtmTtMatricolaAtm(), true);
			if(StringUtil.isNotEmpty(isGiaInstallato))
				throw new BusinessException(isGiaInstallato);
		}
		
		if(!almenoUnoIncluso && isInstallazioneAcc)
			throw new BusinessException("Almeno un accessorio a verbale deve essere selezionato.");
            
		
		if(StringUtil.isEmpty(verbaleForm.getAtmTtMatricolaAtm()))
			throw new BusinessException("Matricola ATM obbligatoria");
		
		// The serial number may differ from the one on file only during an ATM replacement, or
		// during an installation on a term test in state "C".
		if(!verbaleForm.getAtmTtMatricolaAtm().equals(atmTermTest.getAtmTtMatricolaAtm())
			&& !isSostituzione && !(isInstallazione && "C".equals(atmTermTest.getAtmTtFStato())))
			throw new BusinessException("Matricola ATM modificabile solo durante una sostituzione");
		

		// For a replacement, the old ATM and its installed ("I") accessories are gathered in
		// magazzinoOld. aggiornaMagazzino then handles their warehouse records. Items with no
		// warehouse record are skipped.
		if(isSostituzione) {			

			AtmMagAtm atmMagAtmOld = magAtmDAO.findById(new AtmMagAtmId(atmTermTest.getAnRisorsa().getCodRisorsa(), atmTermTest.getAtmTtMatricolaAtm()));
			if(atmMagAtmOld != null)
				magazzinoOld.add(atmMagAtmOld);
			
			for(AtmTermTestAccessorio acc : (Set<AtmTermTestAccessorio>)richiesta.getAtmTermTest().getAtmTermTestAccessorios()) {
				if("I".equals(acc.getAtmTtaFStato())) {
					AtmMagAcc atmMagAcc = magAccDAO.findById(new AtmMagAccId(acc.getAtmTaAccessorio().getAtmAccCodice(), 
							acc.getAtmTtaMatrAccessorio()));
					if(atmMagAcc != null) {
						magazzinoOld.add(atmMagAcc);
					}
				}													
			}
		} else if(isSostituzioneAcc) {
			// Any exception from the involvement check is reported as "already involved in another
			// request", whatever its cause.
			AtmRichiesteAcc ricAcc = new AtmRichiesteBl().getRigaAccSostituito(richiesta);
			try {
				isAccCoinvolto(ricAcc.getAtmTermTestAccessorio().getAtmTtaMatrAccessorio(),ricAcc.getAtmTaAccessorio().getAtmAccCodice());
			}catch (Exception e){
				throw new BusinessException("L'accessorio da sostituire ("+ricAcc.getAtmTermTestAccessorio().getAtmTtaMatrAccessorio() +" - "+ricAcc.getAtmTaAccessorio().getAtmAccDescr() +") e' gia' coinvolto in un'altra richiesta e non puo' essere sostituito");
			}
			
			// The warehouse record of the accessory being replaced is queued as an outgoing item
			// when one exists.
			AtmMagAcc atmMagAcc = magAccDAO.findById(new AtmMagAccId(ricAcc.getAtmTaAccessorio().getAtmAccCodice(), 
					ricAcc.getAtmTermTestAccessorio().getAtmTtaMatrAccessorio()));
			if(atmMagAcc != null) {
				magazzinoOld.add(atmMagAcc);
			}
		}
		
			
		//Record di magazzino dell'ATM indicato nel verbale: potrebbe non esserci
		AtmMagAtm atmMagAtm = magAtmDAO.findById(new AtmMagAtmId(verbaleForm.getCodRisorsa(), verbaleForm.getAtmTtMatricolaAtm()));
		
		//-----------------------------------------------
		//Gestisce la COERENZA MAGAZZINO soluzioni/relase/ofs
		if (!new AtmRichiesteBl().IsRichiestaAcc(richiesta )) 
		{
				// The ATM coherence check runs only for requests that are not accessory requests.
				// atmMagAtm may be null here.
				magazzinoBL.controllaCoerenzaMagazzinoAtm(richiesta, verbaleForm.getCodSoluzione(), verbaleForm.getCodProprieta(),
						verbaleForm.getCodAbi(), magazzinoNew, false, isInstallazione, isDisinstallazione, isSostituzione, atmTermTest, atmMagAtm,verbaleForm.getAtmTtLivSic());
		}
	    if (verbaleForm.getAccCodAccessorio() != null)
	    {

			// accIncludi, accMatricola, accDescrAccessorio and accCodProprieta are read with the
			// same index as accCodAccessorio. Each must be at least as long.
			for (int i=0;i<verbaleForm.getAccCodAccessorio().length;i++) 
			{	
				if("S".equals(verbaleForm.getAccIncludi()[i])) 
				{
					
					if(StringUtil.isEmpty(verbaleForm.getAccMatricola()[i]))
						throw new BusinessException("Matricola accessorio " + verbaleForm.getAccCodAccessorio()[i] + " obbligatoria");
				
					
					try {
						isAccCoinvolto(verbaleForm.getAccMatricola()[i],verbaleForm.getAccCodAccessorio()[i]);
					}catch (Exception e){
						throw new BusinessException("L'accessorio " +verbaleForm.getAccMatricola()[i] +" - "  +verbaleForm.getAccDescrAccessorio()[i] +" e' gia' coinvolto in un'altra richiesta e non puo' essere utilizzato.");
					}
								
					// The warehouse record may be missing. The null is passed to the coherence
					// check, which decides what to do with it.
					AtmMagAcc atmMagAcc = magAccDAO.findById(new AtmMagAccId(verbaleForm.getAccCodAccessorio()[i], 
							verbaleForm.getAccMatricola()[i]));
					
					magazzinoBL.controllaCoerenzaMagazzinoAcc(richiesta, verbaleForm.getCodSoluzione(), 
							verbaleForm.getAccCodProprieta()[i], verbaleForm.getCodAbi(), 
							verbaleForm.getAccMatricola()[i], magazzinoNew, false, isInstallazione, isDisinstallazione, isSostituzione, isInstallazioneAcc, isDisinstallazioneAcc, isSostituzioneAcc, atmTermTest,  atmMagAcc,verbaleForm.getAccDescrAccessorio()[i]);
				}	
			}
	    }	    

		// The same instance is returned. The real output is what was added to magazzinoNew and
		// magazzinoOld.
		return richiesta;
	}


	/**
	 * Crea il verbale relativo alla richiesta evasa, chiude la richiesta con dentro
	 * tutte le informazioni del verbale, aggiorna i dati nella scheda atm relativa e aggiorna il magazzino.
	 * 
	 * @param verbaleForm
	 * @param utente
	 * @throws BusinessException
	 */
	public void evadi(EditAtmVerbaliForm verbaleForm, Utente utente) throws BusinessException {
		// Without a request number the method does nothing and reports no error.
		if(StringUtil.isNotEmpty(verbaleForm.getAtmRicNumero())) {
			AtmRichieste richiesta = new AtmRichiesteDAOCustom().findById(new AtmRichiesteId(verbaleForm.getCodAbi(), 
		             verbaleForm.getCodAtm(), new Long(verbaleForm.getAtmRicNumero())));

			if(richiesta == null)
				throw new BusinessException("Richiesta " + verbaleForm.getAtmRicNumero() + " inesistente per ATM " + verbaleForm.getCodAbi() + "-" + verbaleForm.getCodAtm());
			

			// Both lists are filled by controllaRichiestaPerEvasione. They are used only by
			// aggiornaMagazzino inside the transaction below.
			Vector magazzinoNew = new Vector(); //use in transaction
			Vector magazzinoOld = new Vector(); //use in transaction
			
			// Validation runs outside the try. Its BusinessException reaches the caller directly,
			// with no rollback.
			richiesta = controllaRichiestaPerEvasione(richiesta, verbaleForm, magazzinoNew, magazzinoOld);			
			AtmTermTest atmTermTest = richiesta.getAtmTermTest();
			Date now = Calendar.getInstance().getTime();
			try {
				
				/*
				 *  La data di evasione viene ricalcolata a partire dalla data del verbale
				 *  e dalla data del primo storico di blocco della richiesta.
				 */
				
				
				SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				SimpleDateFormat fmtSoloOre = new SimpleDateFormat("HH:mm:ss");
				
				// The form carries only the day, so the current time of day is appended. For
				// example, the form day plus a time such as "14:05:30" gives a string in the
				// "dd/MM/yyyy HH:mm:ss" pattern.
				String dtVerbale = verbaleForm.getAtmVerDtVerbale()+" "+fmtSoloOre.format(now);
				DateBl dateBl = new DateBl();
				Date dataInserimentoReale = new AtmRichiesteDAOCustom().ottieniDataPrimoStoricoBlocco(richiesta);
				Date nuovaDataEvasione = dateBl.getDataEvasioneInBaseADataInserimento(fmt.parse(dtVerbale), dataInserimentoReale);
				// The recalculated date is turned back into text. creaVerbale parses it again with
				// AppConfig.FORMATO_DATA_ORA_WEB, so that pattern must accept this output.
				dtVerbale = fmt.format(nuovaDataEvasione);		
							
				// creaVerbale runs first because it returns the parsed report date used by every
				// later step.
				Date dataVerbale = creaVerbale(verbaleForm.getAtmVerNrVerbaleForn(), dtVerbale, 
						verbaleForm.getCodFornitoreTecnico(), verbaleForm.getCodTecnico(), verbaleForm.getNoteVerbRichForm(),
						richiesta, now, utente);
				// chiudiRichiesta must run before aggiornaAtm. For a replacement it stores the
				// term test's current serial number and resource as the old ones. aggiornaAtm then
				// overwrites those fields from the form.
				chiudiRichiesta(verbaleForm, richiesta, utente, atmTermTest, now, dataVerbale);
				aggiornaAtm(atmTermTest, utente, now, dataVerbale, richiesta, verbaleForm);
				aggiornaAccessoriATM(atmTermTest, utente, now, dataVerbale ,richiesta, verbaleForm);
				// The warehouse is updated last, once request, ATM and accessories are set. One
				// commit covers all steps; any exception rolls all of them back.
				magazzinoBL.aggiornaMagazzino(richiesta, magazzinoNew, magazzinoOld, now, dataVerbale, utente);
				HibernateSessionFactory.commitTransaction();
				
				
				logger.debug("Eseguita evasione verbale");
			}
			catch(Exception e) {
				logger.debug("Errore in evasione verbale" + e.getMessage());
				HibernateSessionFactory.rollbackTransaction(true);	
				// Every failure reaches the caller as a BusinessException that carries only the
				// original message.
				throw new BusinessException(e.getMessage());
			}	
		}
	}
	
	/**
	 * Esegue la creazione del nuovo verbale, sulla base dei dati della pagina di evasione verbali.
	 * 
	 * @param numVerbForn
	 * @param dtVerbale
	 * @param codFornTecnico
	 * @param codTecnico
	 * @param noteVerb
	 * @param richiesta
	 * @param now
	 * @param utente
	 * @return
	 * @throws BusinessException
	 */
	public Date creaVerbale(String numVerbForn, String dtVerbale, String codFornTecnico, String codTecnico, String noteVerb, AtmRichieste richiesta, Date now, Utente utente) throws BusinessException {
		// The report date parsed from dtVerbale is both stored and returned. The caller uses it as
		// the installation and evasion date.
		AtmVerbali verbale = new AtmVerbali();
		Date   nuovaDataEvasione = null;
		AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
		try {		
			verbale.setAtmVerNrVerbaleForn(numVerbForn);	
			nuovaDataEvasione = new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WEB).parse(dtVerbale);
			verbale.setAtmVerDtVerbale(nuovaDataEvasione);
			verbale.setAtmRichieste(richiesta);
			if(StringUtil.isNotEmpty(codFornTecnico)) {
				AnFornitore fornitore = new AnFornitoreDAO().findById(codFornTecnico);
				// This exception is also caught below and gets the "Errore creazione verbale: "
				// prefix.
				if(fornitore == null)
					throw new BusinessException("Fornitore tecnico inesistente");
				verbale.setAnFornitore(fornitore);
			}		
			verbale.setAtmVerCodTecnico(codTecnico);
			verbale.setAtmVerDtIns(now);
			verbale.setSiOperatore(utente.getOperatore());
			if(StringUtil.isNotEmpty(noteVerb))
				verbale.setAtmVerNote(noteVerb);
			
			/*
			 * Calcolo ore impiegate su evasione richiesta e numero gg
			 */
			richiesta.setAtmRicDtEvasione(verbale.getAtmVerDtVerbale());//richiesto per calcolare diff data inserimento e data evasione
			if (richiesta.getAtmRicDtEvasione() != null){
				BigDecimal oreEvasione = richDAO.calcolaOreEvasioneRichiesta(richiesta);		
				// Hours are turned into 8-hour working days, rounded up to two decimals and then
				// truncated by longValue. For example, 20 hours gives 2.50 and then 2 days; 7
				// hours gives 0.88 and then 0 days.
				BigDecimal risultato = oreEvasione.divide(new BigDecimal(8), 2, RoundingMode.CEILING);
				long ggEvasione=0;
				if (risultato != null){				
					ggEvasione = risultato.longValue();
				}
				verbale.setAtmVerGgEvasione(ggEvasione);
			}
		            
			new BaseHibernateDAO().save(verbale);   
			return nuovaDataEvasione;
		}
		catch(Exception e) {
			logger.debug(e);
			throw new BusinessException("Errore creazione verbale: " + e.getMessage());
		}
	}
	
	/**
	 * Gestisce l'aggiornamento degli accessori ATM ad evasione verbale fatta.
	 * 
	 * @param atmTermTest
	 * @param utente
	 * @param now
	 * @param dataVerbale
	 * @param richiesta
	 * @param verbaleForm
	 * @throws BusinessException 
	 */
	private void aggiornaAccessoriATM(AtmTermTest atmTermTest, Utente utente, Date now, Date dataVerbale, AtmRichieste richiesta, EditAtmVerbaliForm verbaleForm) throws BusinessException {
		try {
			new AnFornitoreDAO();
			AtmTaAccessorioDAO accessorioDAO = new AtmTaAccessorioDAO();
			AtmTermTestDAOCustom atmDAO = new AtmTermTestDAOCustom();
			AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();
			AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(null);
			AtmTermTestAccessorioDAOCustom ttAccDAO = new AtmTermTestAccessorioDAOCustom();
			
			
			boolean hasObbligoMagAcc = false;
			
			hasObbligoMagAcc = clienteDAO.hasObbligoMagazzinoAccessorio(
					richiesta.getAtmTermTest().getAnStabi().getAnCliente().getAnProponente(), verbaleForm.getCodSoluzione(), verbaleForm.getCodProprieta());
				
			// Replacement (L) and accessory installation (E) create new accessories in the else
			// branch. All other work types change existing ones here.
			if(!"L".equals(richiesta.getAtmRicCodTipolavoro()) && !"E".equals(richiesta.getAtmRicCodTipolavoro())) {

				if("M".equals(richiesta.getAtmRicCodTipolavoro())) {		
					// A dismantling (M) marks every accessory of the term test as uninstalled,
					// whatever the form shows.
					for(AtmTermTestAccessorio acc : (Set<AtmTermTestAccessorio>)atmTermTest.getAtmTermTestAccessorios()) {
						disinstallaAccessorio(utente, now, dataVerbale, acc);
					}
				} else if("J".equals(richiesta.getAtmRicCodTipolavoro())) { //Disinstallazione multipla accessori
					if (verbaleForm.getAccCodAccessorio() != null)
					    for (int i=0;i<verbaleForm.getAccCodAccessorio().length;i++)  
						    if("S".equals(verbaleForm.getAccIncludi()[i])) {
							   
								/*
								 * Imposto la disinstallazione dell'accessorio
								 */	
			            	AtmRichiesteAcc currRow = new AtmRichiesteBl().
			            		findByNumeroInsideRich(richiesta, Long.parseLong(verbaleForm.getAccCodRicRiga()[i]));
							if(currRow == null)
								throw new BusinessException("Impossibile disinstallare l'accessorio della riga di richiesta numero " + verbaleForm.getAccCodRicRiga()[i]);
							disinstallaAccessorio(utente, now, dataVerbale, currRow.getAtmTermTestAccessorio()); 
						}
						
				} else if("T".equals(richiesta.getAtmRicCodTipolavoro())) {
					// For T only row 0 is read. It holds the new accessory; the replaced one is
					// found through getRigaAccSostituito.
					if(!"S".equals(verbaleForm.getAccIncludi()[0]))
						throw new BusinessException("Selezionare l'accessorio per la sostituzione");
					
					// + Aggiunge il nuovo accessorio
					AtmTermTestAccessorio acc = new AtmTermTestAccessorio(); 

					settaFornitorePerAccessorio(hasObbligoMagAcc, verbaleForm, 0, acc, richiesta);

                    acc.setAtmTtaFProprieta(verbaleForm.getAccCodProprieta()[0]);
                    acc.setAtmTaAccessorio(accessorioDAO.findById(verbaleForm.getAccCodAccessorio()[0]));
                    acc.setAtmTtaMatrAccessorio(verbaleForm.getAccMatricola()[0]);
                    acc.setAtmTtaFStato("I");
					acc.setAtmTtaDtInstall(dataVerbale);
					acc.setAtmTtaDtPosiz(dataVerbale);
					acc.setAtmTtaDtIns(now);
					acc.setSiOperatore(utente.getOperatore());
					acc.setAtmTermTest(atmTermTest);
					// The new accessory is added to the term test's set. It is written by the save
					// of atmTermTest at the end, not by its own saveOrUpdate.
					atmTermTest.getAtmTermTestAccessorios().add(acc);
									
					
					// - Disinst accessorio correlato
					AtmRichiesteAcc ricAcc = new AtmRichiesteBl().getRigaAccSostituito(richiesta);
					disinstallaAccessorio(utente, now, dataVerbale, ricAcc.getAtmTermTestAccessorio());
										        
				}    
						

				else {
					if (verbaleForm.getAccCodAccessorio() != null)
					    for (int i=0;i<verbaleForm.getAccCodAccessorio().length;i++) {
							AtmTermTestAccessorio acc = null;
							
							String codRich = verbaleForm.getAccCodRicNumero()[i];
							String rigaRich = verbaleForm.getAccCodRicRiga()[i];
							AtmRichiesteAccId idRich = new AtmRichiesteAccId();
							
							idRich.setAtmRicAccAbi(atmTermTest.getId().getAtmTtAbi());
							idRich.setAtmRicAccAtm(atmTermTest.getId().getAtmTtCodAtm());
							idRich.setAtmRicAccNumero(Long.parseLong(codRich));
							idRich.setAtmRicAccRiga(Long.parseLong(rigaRich));
							
							AtmRichiesteAcc richAcc = richAccDAO.findById(idRich);
							
							// If the form sends no term-test accessory ids, each accessory is
							// found through the id stored on its request row. A row without that
							// id is an error.
							if(verbaleForm.getAccCodAtmTermTestId() == null) {
								//Risalgo all'accessorio ATM mediante la riga relativa alla richiesta
								Long codTtAcc = richAcc.getAtmTtaccIdAcc();
								                                          
								if(codTtAcc == null)
									throw new BusinessException("Impossibile risalire all'accessorio.");
								
								acc = ttAccDAO.findById(codTtAcc);
							} else {							
								acc = atmDAO.findAccessorioById(atmTermTest, verbaleForm.getAccCodAtmTermTestId()[i]);
							} 							
							
							
							if("S".equals(verbaleForm.getAccIncludi()[i])) {

								settaFornitorePerAccessorio(hasObbligoMagAcc, verbaleForm, i, acc, richiesta);
								
			                    acc.setAtmTtaFProprieta(verbaleForm.getAccCodProprieta()[i]);
			                    acc.setAtmTaAccessorio(accessorioDAO.findById(verbaleForm.getAccCodAccessorio()[i]));
			                    acc.setAtmTtaMatrAccessorio(verbaleForm.getAccMatricola()[i]);
								acc.setAtmTtaDtIns(now);
								acc.setSiOperatore(utente.getOperatore());

								acc.setAtmTtaFStato("I");
								acc.setAtmTtaDtInstall(dataVerbale);
								
								// An existing positioning date is kept. Only a missing one gets
								// the report date.
								if(acc.getAtmTtaDtPosiz() == null)
									acc.setAtmTtaDtPosiz(dataVerbale);

								
								ttAccDAO.saveOrUpdate(acc);
		
								// The request row is linked to the accessory only after
								// saveOrUpdate, so that the id is available.
								richAcc.setAtmTtaccIdAcc(acc.getAtmTtaId());
							}
							else {
								//Il recesso avviene solo per gli accessori in stato C
								recediAccessorio(utente, now, dataVerbale, acc);
							}					
								

		
						}
				}
			}
			else { 
				
				// In an ATM replacement every current accessory is uninstalled before the selected
				// ones are added as new.
				if("L".equals(richiesta.getAtmRicCodTipolavoro())) { //Disinstallazione altri accessori
					for(AtmTermTestAccessorio acc : (Set<AtmTermTestAccessorio>)atmTermTest.getAtmTermTestAccessorios()) {
						disinstallaAccessorio(utente, now, dataVerbale, acc);									
					}
				}
				if (verbaleForm.getAccCodAccessorio() != null)
				    for (int i=0;i<verbaleForm.getAccCodAccessorio().length;i++) {									
						if("S".equals(verbaleForm.getAccIncludi()[i])) {
							AtmTermTestAccessorio acc = new AtmTermTestAccessorio();

							settaFornitorePerAccessorio(hasObbligoMagAcc, verbaleForm, i, acc, richiesta);
							
		                    acc.setAtmTtaFProprieta(verbaleForm.getAccCodProprieta()[i]);
		                    acc.setAtmTaAccessorio(accessorioDAO.findById(verbaleForm.getAccCodAccessorio()[i]));
		                    acc.setAtmTtaMatrAccessorio(verbaleForm.getAccMatricola()[i]);
							acc.setAtmTtaFStato("I");
							acc.setAtmTtaDtInstall(dataVerbale);
							acc.setAtmTtaDtPosiz(dataVerbale);
							acc.setAtmTtaDtIns(now);
							acc.setSiOperatore(utente.getOperatore());
							// The save comes before the link below, so that getAtmTtaId returns
							// the id of the new row.
							ttAccDAO.saveOrUpdate(acc);
							acc.setAtmTermTest(atmTermTest);
							atmTermTest.getAtmTermTestAccessorios().add(acc);

							String codRichiesta = verbaleForm.getAccCodRicRiga()[i];
							AtmRichiesteAccId idRich = new AtmRichiesteAccId();
							idRich.setAtmRicAccAbi(richiesta.getId().getAtmRicAbi());
							idRich.setAtmRicAccAtm(richiesta.getId().getAtmRicCodAtm());
							idRich.setAtmRicAccNumero(richiesta.getId().getAtmRicNumero());
							idRich.setAtmRicAccRiga(Long.parseLong(codRichiesta));						

							AtmRichiesteAcc richAcc = richAccDAO.findById(idRich);
							// If no request row is found, the new accessory stays unlinked and no
							// error is raised.
							if (richAcc != null)
							    richAcc.setAtmTtaccIdAcc(acc.getAtmTtaId());

						}
				    }
			
			}
			
			// The term test is saved last, so that accessories added to its set are written with
			// it.
			new BaseHibernateDAO().save(atmTermTest);     
		}
		catch(InfrastructureException e) {
			logger.debug(e);
			throw new BusinessException("Accessori term test non aggiornati: " + e.getMessage());
		}
	}

	/**
	 * Sulla base del controllo fatto sulla presenza o meno dell'obbligo di magazzino per gli accessori ATM,
	 * setta il fornitore assegnato all'accessorio ATM.
	 * 
	 * @param hasObbligoMagAcc
	 * @param verbaleForm
	 * @param i
	 * @param acc
	 * @param richiesta 
	 * @throws BusinessException 
	 */
	private void settaFornitorePerAccessorio(boolean hasObbligoMagAcc, EditAtmVerbaliForm verbaleForm, int i, AtmTermTestAccessorio acc, AtmRichieste richiesta) throws BusinessException {
		AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
		new AtmAnAssfornAccDAOCustom();

		// The supplier is copied from the warehouse record only when the customer must use the
		// accessory warehouse and that record has a supplier. Otherwise acc keeps its current
		// supplier.
		if(hasObbligoMagAcc) {
			AtmMagAccId magAccId = new AtmMagAccId();
			magAccId.setAtmMagAccCodAcc(verbaleForm.getAccCodAccessorio()[i]);
			magAccId.setAtmMagAccMatr(verbaleForm.getAccMatricola()[i]);
			AtmMagAcc magAcc = magAccDAO.findById(magAccId);
			if(magAcc != null && magAcc.getAnFornitore() != null) {
				acc.setAnFornitore(magAcc.getAnFornitore());
			}
		}
	}

	/**
	 * Segna l'accessorio associato al term test come disinstallato / rimosso, con data di disinstallazione impostata
	 * alla data del verbale.
	 * 
	 * @param utente
	 * @param now
	 * @param dataVerbale
	 * @param acc
	 */
	public void disinstallaAccessorio(Utente utente, Date now, Date dataVerbale,
			AtmTermTestAccessorio acc) {
		// Accessories already in "D" are left alone, so a repeated call keeps the first uninstall
		// date and operator.
		if(!"D".equals(acc.getAtmTtaFStato())) {
			acc.setAtmTtaDtDisinstall(dataVerbale);
			acc.setAtmTtaFStato("D");
			acc.setSiOperatore(utente.getOperatore());
			acc.setAtmTtaDtUltmod(now);
		}
	}

	
	/**
	 * Segna l'accessorio come recesso. Questo SOLO nel caso in cui prima non risultava installato, ma
	 * commissionato, per esempio.
	 * 
	 * @param utente
	 * @param now
	 * @param dataVerbale
	 * @param acc
	 */
	private void recediAccessorio(Utente utente, Date now, Date dataVerbale,
			AtmTermTestAccessorio acc) {
		// Only "C" moves to "R". Any other state, including installed, is left as it is.
		if ("C".equals(acc.getAtmTtaFStato()) ) 
		{
			acc.setAtmTtaFStato("R");
			acc.setSiOperatore(utente.getOperatore());
			acc.setAtmTtaDtUltmod(now);
		}
	}
	
	/**
	 * Apporta modifiche alla forma finita della richiesta relativa al verbale in inserimento / modifica, con 
	 * status eventualmente sostituiti, ed inserisce la data del verbale a data di evasione.
	 * 
	 * @param verbaleForm
	 * @param richiesta
	 * @param utente
	 * @param atmTermTest
	 * @param now
	 * @param dataVerbale
	 * @throws BusinessException
	 */
	private void chiudiRichiesta(EditAtmVerbaliForm verbaleForm, AtmRichieste richiesta, Utente utente, AtmTermTest atmTermTest, Date now, Date dataVerbale) throws BusinessException {
		try {	
			// "30" is the closed state checked against "10" in controllaRichiestaPerEvasione.
			richiesta.setAtmRicFStato("30");
			richiesta.setAtmRicDtEvasione(dataVerbale);
			richiesta.setSiOperatore(utente.getOperatore());
			richiesta.setAtmRicDtUltmod(now);
			
			if("L".equals(richiesta.getAtmRicCodTipolavoro())) { // Sostituzione
				richiesta.setAtmRicCodMatrOld(atmTermTest.getAtmTtMatricolaAtm());
				richiesta.setAnRisorsaByAtmRicCodRisOld(atmTermTest.getAnRisorsa());
			}
			
			if("N".equals(richiesta.getAtmRicCodTipolavoro())) { // Installazione
				if(StringUtil.isNotEmpty(verbaleForm.getAtmTtLivSic()))
					richiesta.setAtmRicLivsicNew(verbaleForm.getAtmTtLivSic());
				if(StringUtil.isNotEmpty(verbaleForm.getCodProprieta()))
					richiesta.setAtmRicPropr(verbaleForm.getCodProprieta());
			}
			
			if(!("L".equals(richiesta.getAtmRicCodTipolavoro()) || "E".equals(richiesta.getAtmRicCodTipolavoro())
					|| "J".equals(richiesta.getAtmRicCodTipolavoro()) || "N".equals(richiesta.getAtmRicCodTipolavoro()))) {
				if("T".equals(richiesta.getAtmRicCodTipolavoro())) { //Sostituzione accessori	
					// A replacement (T) needs exactly two accessory rows: the one replaced and the
					// new one. Both are closed together.
					if(richiesta.getAtmRichiesteAccs().size() != 2) 
						throw new BusinessException("Nuovo accessorio non indicato. Modificare la richiesta.");

					for(AtmRichiesteAcc atmRicAcc : (Set<AtmRichiesteAcc>)richiesta.getAtmRichiesteAccs()) {
						atmRicAcc.setAtmRicAccFStato("30");
					}
				
				} else if("N".equals(richiesta.getAtmRicCodTipolavoro())) {
					if(StringUtil.isNotEmpty(verbaleForm.getAtmTtLivSic()))
					    richiesta.setAtmRicLivsicNew(verbaleForm.getAtmTtLivSic()); 
		
					if(StringUtil.isNotEmpty(verbaleForm.getCodProprieta()))
						richiesta.setAtmRicPropr(verbaleForm.getCodProprieta());
					
				}
			}
			else if (verbaleForm.getAccCodAccessorio() != null){    
				AtmRichiesteAccDAO richiesteAccDAO = new AtmRichiesteAccDAO();
				// Each form row is checked against its own request row. Selected rows become "30"
				// and the others "40".
				for(int i=0;i<verbaleForm.getAccCodAccessorio().length;i++) {
					AtmRichiesteAcc atmRicAcc = richiesteAccDAO.findById(new AtmRichiesteAccId(
							verbaleForm.getAccCodRicAbi()[i], verbaleForm.getAccCodRicAtm()[i],
							new Long(verbaleForm.getAccCodRicNumero()[i]), 
							new Long(verbaleForm.getAccCodRicRiga()[i])));
					if("S".equals(verbaleForm.getAccIncludi()[i])) {
						atmRicAcc.setAtmRicAccFStato("30");
					}
					else {
						atmRicAcc.setAtmRicAccFStato("40");
					}
				}
			}
			
			//Il controllo viene fatto su delle variabili della richiesta ATM che impostano
			//il caso in cui i dati sulla scheda atm siano uguali a quelli della richiesta
			if(!this.atmDatiFissi(richiesta)){
				richiesta.setAtmRicCodMatrNew(verbaleForm.getAtmTtMatricolaAtm());
				AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();
				richDAO.saveOrUpdate(richiesta);
			}

			//Sostituisco la risorsa effettiva con quella nuova (per il lavoro di sostituzione)
			//viste le modifiche effettuate sulla risorsa
			if(("L".equals(richiesta.getAtmRicCodTipolavoro()) || "N".equals(richiesta.getAtmRicCodTipolavoro())) && StringUtil.isNotEmpty(verbaleForm.getCodRisorsa())){
				AnRisorsa ris = new AnRisorsaDAOCustom().findById(verbaleForm.getCodRisorsa());
				
				richiesta.setAnRisorsaByAtmRicCodRisDef(ris);

				
				AtmRichiesteDAOCustom richDAO = new AtmRichiesteDAOCustom();

				richDAO.saveOrUpdate(richiesta);

				
			}
			
			
			new BaseHibernateDAO().save(richiesta);
				
		}
		catch(InfrastructureException e) {
			logger.debug(e);
			throw new BusinessException("Richiesta non chiusa: " + e.getMessage());
		}
	}
	

	/**
	 * Esegue modifiche sull'oggetto relativo al term test in esame a seguito del 
	 * caricamento del verbale relativo alla richiesta di lavoro ATM.
	 * 
	 * @param atmTermTest
	 * @param utente
	 * @param now
	 * @param dataVerbale
	 * @param richiesta
	 * @param verbaleForm
	 * @throws BusinessException
	 */
	private void aggiornaAtm(AtmTermTest atmTermTest, Utente utente, Date now, Date dataVerbale, AtmRichieste richiesta, EditAtmVerbaliForm verbaleForm) throws BusinessException {
		try {

			atmTermTest.setSiOperatore(utente.getOperatore());
			atmTermTest.setAtmTtDtUltmod(now);
			AtmTermTestBl ttBl = new AtmTermTestBl();
			
			if("N".equals(richiesta.getAtmRicCodTipolavoro())) {
				// Installation sets state "I". The positioning date is filled only if it is still
				// missing.
				atmTermTest.setAtmTtFStato("I");
				atmTermTest.setAtmTtDtInstallazione(dataVerbale);
				if(atmTermTest.getAtmTtDtPosizionamento() == null)
					atmTermTest.setAtmTtDtPosizionamento(dataVerbale);
			} else if("M".equals(richiesta.getAtmRicCodTipolavoro())) {
				atmTermTest.setAtmTtFStato("D");
				atmTermTest.setAtmTtDtDisinstallazione(dataVerbale);
				// The term test returned with cleared profiles is put back on the request, so both
				// point to the same instance.
				atmTermTest = ttBl.azzeraProfiliAtm(atmTermTest, true);
				richiesta.setAtmTermTest(atmTermTest);
			} else if("L".equals(richiesta.getAtmRicCodTipolavoro())) {
				// A replacement resets both installation and positioning to the report date,
				// because a new ATM is in place.
				atmTermTest.setAtmTtDtInstallazione(dataVerbale);
				atmTermTest.setAtmTtDtPosizionamento(dataVerbale);
			}
			
			if("M".equals(richiesta.getAtmRicCodTipolavoro()) || "E".equals(richiesta.getAtmRicCodTipolavoro()) ||
					"J".equals(richiesta.getAtmRicCodTipolavoro()) || "T".equals(richiesta.getAtmRicCodTipolavoro())) {
				// Nessun aggiornamento dei dati ATM per questi lavori
			}
			else {
				    try{
				    	// Every property with the same name on the form and the term test is
				    	// copied. A copy failure is only logged, and the fields set below are
				    	// still applied.
				    	BeanUtils.copyProperties(atmTermTest, verbaleForm);
				    }catch(Exception e){
				    	logger.warn("Errore copia campi da verbale a atm term test. "+e.getMessage());
				    	logger.debug(e);
				    }

					// Copio i campi risorsa, livello sic e rel upgrade
					// hanno una logica a parte oltre alla semplice copia.
					
					AnRisorsaDAOCustom risorsaDAO = new AnRisorsaDAOCustom();
					// codRisorsa must match an existing resource, because its solution is read at
					// once.
					AnRisorsa risorsa = risorsaDAO.findById(verbaleForm.getCodRisorsa());
					
					atmTermTest.setAnRisorsa(risorsa);
					atmTermTest.setAnSolris(risorsa.getAnSolris());
					
					AtmTermTestBl ttBL = new AtmTermTestBl();				
					ttBL.associaRelease(verbaleForm.getCodRelease(), AnReleaseBl.TipiRelease.PRELIEVO, atmTermTest);
					ttBL.associaRelease(verbaleForm.getCodReleaseVersamento(), AnReleaseBl.TipiRelease.VERSAMENTO, atmTermTest);
					
					if(StringUtil.isNotEmpty(verbaleForm.getAtmTtTipoColl()))
						atmTermTest.setAtmTaModColleg(new AtmTaModCollegDAO().findById(verbaleForm.getAtmTtTipoColl()));
					else atmTermTest.setAtmTaModColleg(null);
					
					atmTermTest.setAtmTtFProprieta(verbaleForm.getCodProprieta());
		
					
					AnClienteDAOCustom clienteDAO = new AnClienteDAOCustom(null);
					
					//Se l'obbligo di magazzino esiste, mettera' al posto del fornitore nel term test
					//il fornitore assegnato al magazzino per l'ATM con la determinata matricola
					if(clienteDAO.hasObbligoMagazzinoATM(atmTermTest.getAnStabi().getAnCliente().getAnProponente(), atmTermTest.getAnRisorsa().getAnSolris().getCodSol(), verbaleForm.getCodProprieta())) {
						AtmMagAtmDAOCustom magAtmDAO = new AtmMagAtmDAOCustom(null);
						AtmMagAtmId idMagAtm = new AtmMagAtmId();
						
						idMagAtm.setAtmMagAtmCodRisorsa(atmTermTest.getAnRisorsa().getCodRisorsa());
						idMagAtm.setAtmMagAtmMatr(atmTermTest.getAtmTtMatricolaAtm());
						
						AtmMagAtm recMag = magAtmDAO.findById(idMagAtm);
						if(recMag != null && recMag.getAnFornitore() != null) {
							atmTermTest.setAnFornitore(recMag.getAnFornitore());	
						}
					}

					
							atmTermTest.setAtmTtRicircolo(verbaleForm.getRicircolo());
							new BaseHibernateDAO().save(atmTermTest);
					}
			 

		}
		catch(InfrastructureException e) {
			logger.debug(e);
			throw new BusinessException("Atm Term test non aggiornato: " + e.getMessage());
		}		
	}
	
	/**
	 * E' utilizzata per determinare se la richiesta in esame sta utilizzando un ATM in forma
	 * finita. In tal caso, la pagina viene impostata con una serie di selezioni
	 * automatiche per l'assenza di necessita' di modifica.
	 * 
	 * @param richiesta
	 * @return valore booleano validando/non validando la condizione.
	 */
	public boolean atmDatiFissi(AtmRichieste richiesta) {
				// Returns true for M, E, J and T, and for N when the term test is in state "P". A
				// null work type code raises an exception.
				if(!(richiesta.getAtmRicCodTipolavoro().equals("M") || 
						richiesta.getAtmRicCodTipolavoro().equals("E") || 
						richiesta.getAtmRicCodTipolavoro().equals("J") ||
						richiesta.getAtmRicCodTipolavoro().equals("T") || 
						(richiesta.getAtmRicCodTipolavoro().equals("N") && richiesta.getAtmTermTest() != null && richiesta.getAtmTermTest().getAtmTtFStato().equals("P") )
					)){
					
					return false;
				}
			return true;
	}
	
	/**
	 * Determina se determinati accessori della pagina in esame sono inseribili o meno (utilizzati per
	 * i lavori sugli accessori) e nel caso in cui l'accessorio debba assolutamente essere inserito,
	 * la pagina viene impostata con dei valori specifici per la matricola dell'accessorio e per lo
	 * stesso, in modo che il valore non sia delegato alla modifica dell'utente.
	 * 
	 * @param richiesta
	 * @return valore booleano validando/non validando la condizione.
	 */
	public boolean accReadOnly(AtmRichieste richiesta) {
	    // For N the term test must not be null, because its state is read with no check.
	    if(richiesta.getAtmRicCodTipolavoro().equals("M")||
	    		richiesta.getAtmRicCodTipolavoro().equals("J")||
	    		(richiesta.getAtmRicCodTipolavoro().equals("N")
						&& richiesta.getAtmTermTest().getAtmTtFStato().equals("P"))){
	    		return true;
		}
		return false;
	}
	
	/**
	 * Determina se determinati accessori della pagina in esame sono rimuovibili o meno (utilizzati per
	 * i lavori sugli accessori) e nel caso in cui quanto detto non sia valutabile vero, la funzione
	 * rimuovi accessore viene disabilitata.
	 * 
	 * @param richiesta
	 * @return valore booleano per poter rimuovere o meno un accessore.
	 */
	public boolean remAccReadOnly(AtmRichieste richiesta) {
		
	    // For N the term test must not be null, because its state is read with no check.
	    if(richiesta.getAtmRicCodTipolavoro().equals("M") 
	    		|| richiesta.getAtmRicCodTipolavoro().equals("T")  // Sostituzione accessori
	    		// Installazione ATM e stato pre-installato
	    		|| (richiesta.getAtmRicCodTipolavoro().equals("N")
						&& richiesta.getAtmTermTest().getAtmTtFStato().equals("P"))){
		    	return true;
		}
	    
	    return false;
	}

	/**
	 * Determina se un accessorio risulta essere utilizzato in una richiesta non ancora
	 * inserita e quindi in lavorazione: in tal caso, mostra un messaggio di warning all'utente.
	 * 
	 * @param matricolaAcc
	 * @param codAccessorio
	 * @return valore booleano.
	 */
	public boolean isAccCoinvoltoAndRichiestaNonCreata(String matricolaAcc, String codAccessorio) throws BusinessException {
		AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();		
		// Never returns true: an accessory the DAO reports as involved raises a BusinessException
		// instead.
		if(richAccDAO.isAccCoinvoltoRichDisSostAcc(matricolaAcc, codAccessorio, true )){
			throw new BusinessException("L'accessorio con matricola " + matricolaAcc + " e codice " + codAccessorio + " e' gia' coinvolto in un'altra richiesta e non puo' essere utilizzato.");
		}
		return false;
	}
	
	/**
	 * Determina se un accessorio risulta essere utilizzato in una richiesta già processata
	 * e quindi in lavorazione: in tal caso, mostra un messaggio di warning all'utente.
	 * 
	 * @param matricolaAcc
	 * @param codAccessorio
	 * @return valore booleano.
	 */
	public boolean isAccCoinvolto(String matricolaAcc, String codAccessorio) throws BusinessException {
		AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();		
		// Never returns true: an accessory the DAO reports as involved raises a BusinessException
		// instead. The two methods differ only in the flag passed to the DAO.
		if(richAccDAO.isAccCoinvoltoRichDisSostAcc(matricolaAcc, codAccessorio, false )){
			throw new BusinessException("L'accessorio con matricola " + matricolaAcc + " e codice " + codAccessorio + " e' gia' coinvolto in un'altra richiesta e non puo' essere utilizzato.");
		}
		return false;
	}
}
