package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmMagAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccDAO;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteId;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Query;

/**
 * DAO for AtmRichiesteAcc rows, each keyed by ABI, ATM code, request number and row number, with
 * the row-numbering, lookup and booking-reset rules built on them.
 */
public class AtmRichiesteAccDAOCustom extends AtmRichiesteAccDAO {

	/**
	 * Metodo che, presa una richiesta di installazione ATM, identifica il numero di riga da assegnare ad un accessorio collegato a quest'ultima richiesta
	 * @param codAbi
	 * @param atm
	 * @param numero
	 * @return Long - il numero della riga della richiesta 
	 * @throws BusinessException
	 */
	public Long getNextRowNumberByAbiAtmNumero(String codAbi, String atm, Long numero) throws BusinessException{
	
		HQLBuilder q = new HQLBuilder(" from  AtmRichiesteAcc acc");
		q.append("acc.id.atmRicAccAbi = ?", codAbi);
		q.append("acc.id.atmRicAccAtm = ?", atm);
		// numero must not be null, or toString throws NullPointerException. It is passed as text
		// together with Long.class, the type the builder is given for this parameter.
		q.append("acc.id.atmRicAccNumero = ?",numero.toString(), Long.class);
		// Sorting rows in descending order puts the highest row number first, so only list.get(0)
		// needs to be read.
		q.order("acc.id.atmRicAccRiga", "desc");
		List<AtmRichiesteAcc> list = prepareHQL(q).list();
		if(AtmUtil.isNotEmpty(list)){
			// Worked example: with existing rows 1, 2 and 5 the first element is 5, so the next
			// row is 6. Gaps are never reused.
			Long ultimaRiga = list.get(0).getId().getAtmRicAccRiga();
			// A null row number on the top element is treated like an empty request, so numbering
			// starts again at 1.
			if(ultimaRiga == null) return Long.valueOf(1L);
			else{
				// l'ultima riga è ok
				return ultimaRiga+1;
			}
		} else {
			return Long.valueOf(1L);
		}
	}

	/**
	 * 
	 * Restituisce le righe di una richiesta ATM corrente
	 * 
	 * @param codAbi
	 * @param atm
	 * @param numero
	 * @return Righe di una richiesta ATM
	 */
	public List<AtmRichiesteAcc> findByAbiAtmNumero(String codAbi, String atm,	Long numero) {
		// No ordering is applied, so rows come back in database order. If none match, the result
		// is the list returned by the query.
		HQLBuilder q = new HQLBuilder("from  AtmRichiesteAcc acc");
		q.append("acc.id.atmRicAccAbi = ?", codAbi);
		q.append("acc.id.atmRicAccAtm = ?", atm);
		q.append("acc.id.atmRicAccNumero = ?", numero.toString(), Long.class);

		List<AtmRichiesteAcc> list = prepareHQL(q).list();
		return list;
	}

	/**
	 * 
	 * Determina se una richiesta ATM corrente ammette richieste collegate all'accessorio
	 * 
	 * @param richiesta - Identificativo di una richiesta ATM
	 * 
	 * @return true se la richiesta prevede prenotazione di accessori, false altrimenti
	 * 
	 */
		
	public boolean isPrenotabileByRichiesta(AtmRichiesteId richiesta) {
		AtmRichiesteDAOCustom dao = new AtmRichiesteDAOCustom();
		AtmRichieste richTrovata = dao.findById(richiesta);
		String tipoLavoro = richTrovata.getAtmRicCodTipolavoro();
		// Only work types E, T, L, N and P accept accessory requests, and the match is
		// case-sensitive. A missing request or a null work type throws NullPointerException, which
		// is not caught here.
		return (  tipoLavoro.equals("E") || tipoLavoro.equals("T") 
				  || tipoLavoro.equals("L") || tipoLavoro.equals("N") || tipoLavoro.equals("P"));
	}	
	
	
	
	/**
	 * 
	 * A partire da una disinstallazione di un accessorio, configura l'oggetto Hibernate AtmRichiesteAcc che dovrà essere 
	 * successivamente utilizzato nella creazione della richiesta collegata all'accessorio
	 * 
	 * @param acc - Accessorio da disinstallare
	 * @param numRichiesta - Numero della richiesta ATM corrente
	 * @param numRiga - Riga da assegnare all'accessorio nella richiesta ATM corrente
	 * @param utente - Utente avente accesso al sistema
	 * 
	 * @return Richiesta ATM relativa alla disinstallazione dell'accessorio in oggetto
	 * @throws BusinessException - In caso di errore nella creazione della richiesta ATM
	 * 
	 */
		
	public AtmRichiesteAcc creaRichiestaAssociata(AtmTermTestAccessorio acc,Long numRichiesta, Long numRiga, Utente utente) throws BusinessException {
			
		// Any exception, including a null acc or a terminal without an id, becomes a
		// BusinessException with a fixed message. The original cause is not attached.
		try{
			Calendar calendar = Calendar.getInstance();	
			Date dataIns = calendar.getTime();
			
			AtmRichiesteAccDAO dao = new AtmRichiesteAccDAO();
			AtmRichiesteAcc richAcc = new AtmRichiesteAcc();
			richAcc.setAnFornitore(acc.getAnFornitore());
			
			// A new row always starts in state "00", the only state isRichiestaAccCaricata returns
			// true for.
			richAcc.setAtmRicAccFStato("00"); //Non caricata
			richAcc.setAtmTaAccessorio(acc.getAtmTaAccessorio());
			AtmRichiesteAccId id = new AtmRichiesteAccId();
			id.setAtmRicAccAbi(acc.getAtmTermTest().getId().getAtmTtAbi());
			id.setAtmRicAccAtm(acc.getAtmTermTest().getId().getAtmTtCodAtm());
			
			id.setAtmRicAccNumero(numRichiesta);
			id.setAtmRicAccRiga(numRiga);
			
			richAcc.setId(id);
			
			richAcc.setAtmTtaccIdAcc(acc.getAtmTtaId());
			richAcc.setSiOperatore(acc.getSiOperatore());
			richAcc.setAtmRicAccDtIns(acc.getAtmTtaDtIns());
			
			richAcc.setAtmRicAccPropr(acc.getAtmTtaFProprieta()); // Proprieta' accessorio
			
			
			// These two setters run after the values copied from acc, so the row always carries
			// the current time and the current user's operator.
			richAcc.setAtmRicAccDtIns(dataIns);
			richAcc.setSiOperatore(utente.getOperatore());
			// The object is only built, not saved. Persisting it is left to the caller.
			return richAcc;
		}
		catch (Exception e) {
			throw new BusinessException("Errore nella creazione della richiesta accessori associata");
		}
		
	}

	
	/**
	 * 
	 * A partire da una disinstallazione di un accessorio per un terminale, configura l'oggetto Hibernate AtmRichiesteAcc già esistente per essere riutilizzato 
	 * nella successiva creazione della richiesta ATM collegata all'accessorio già installato sullo stesso terminale
	 * 
	 * @param acc - Accessorio da disinstallare
	 * @param numRichiesta - Numero della richiesta ATM corrente
	 * @param numRiga - Riga da assegnare all'accessorio nella richiesta ATM corrente
	 * @param ut - Utente avente accesso al sistema
	 * 
	 * @return Richiesta relativa alla disinstallazione dell'accessorio in oggetto
	 * @throws BusinessException - In caso di errore nella modifica della richiesta ATM
	 * 
	 */
	
	public AtmRichiesteAcc aggiornaRichiestaAssociata(AtmTermTestAccessorio acc, 
				Long numRichiesta, Long numRiga, Utente ut) throws BusinessException{

		try{
		Calendar calendar = Calendar.getInstance();	
		Date dataMod = calendar.getTime();
		
		AtmRichiesteAccDAO dao = new AtmRichiesteAccDAO();
		AtmRichiesteAccId idRichAcc = new AtmRichiesteAccId();
		
		idRichAcc.setAtmRicAccAbi(acc.getAtmTermTest().getId().getAtmTtAbi());
		idRichAcc.setAtmRicAccAtm(acc.getAtmTermTest().getId().getAtmTtCodAtm());
		idRichAcc.setAtmRicAccNumero(numRichiesta);
		idRichAcc.setAtmRicAccRiga(numRiga);
		
		// The row is loaded by its full four-part key. The setters below change that loaded
		// object, and nothing is saved in this method.
		AtmRichiesteAcc richAcc = this.findById(idRichAcc);
		
		//dall'accessorio da disinstallare acc vengono recuperati i dati di fornitore, proprieta' e modello;
		//data ultima modifica e operatore sono quelli correnti
		
		richAcc.setAtmRicAccDtUltmod(dataMod); // data corrente
		richAcc.setSiOperatore(ut.getOperatore()); //utente corrente
		richAcc.setAnFornitore(acc.getAnFornitore());
		richAcc.setAtmTtaccIdAcc(acc.getAtmTtaId());
		richAcc.setAtmRicAccPropr(acc.getAtmTtaFProprieta());
		richAcc.setAtmTaAccessorio(acc.getAtmTaAccessorio()); 
		return richAcc;
		}
		catch (Exception e) {		
			// Any failure, including a missing row or a null acc, is reported with this fixed
			// message and the cause is dropped.
			throw new BusinessException("Errore nella modifica della richiesta accessori associata");
		}
		
	}
	

	/**
	 * 
	 * Cancella le richieste relative agli accessori di un terminale, identificato mediante il suo codice ATM e il codice della Banca
	 * 
	 * @param codAbi - Codice Banca del terminale
	 * @param codAtm - Codice ATM del terminale
	 * @throws BusinessException
	 */
	
	public void eliminaRichiesteAssociateTT( String codAbi, String codAtm)throws BusinessException{
		try{
			
			HQLBuilder q = null;
			// This matches every row of the terminal, across all request numbers and rows, and
			// deletes them one at a time.
			q = new HQLBuilder("select a from AtmRichiesteAcc a");
			q.append("a.id.atmRicAccAbi = ?", codAbi);
			q.append("a.id.atmRicAccAtm = ?", codAtm);
			this.logger.debug(q.toString());
			Query query = this.prepareHQL(q);
			List<AtmRichiesteAcc> richAcc = query.list();
		
			for(AtmRichiesteAcc richiesta : richAcc){
				this.delete(richiesta);
			}
		}catch(Exception e){
			throw new BusinessException("Impossibile eliminare le richieste accessori associate.");
		}
	}


	/**
	 * 
	 * Cancella la richiesta relativa al singolo accesorio e al relativo terminale
	 * 
	 * @param codAbi - Codice Banca del terminale
	 * @param codAtm - Codice ATM del terminale
	 * @param numRiga - Riga da eliminare
	 * 
	 * @throws BusinessException
	 */
	
	public void EliminaRichiestaAssociataTTAcc( String codAbi, String codAtm, Long numRiga) throws BusinessException{
	
		// richiesta ATM di installazione/sostituzione:
		// il numero di richiesta e' sempre = 1
		Long numRich = Long.valueOf(1);
		
		try{
			HQLBuilder q = null;
			q = new HQLBuilder("select a from AtmRichiesteAcc a");
			q.append("a.id.atmRicAccAbi = ?", codAbi);
			q.append("a.id.atmRicAccAtm = ?", codAtm);
			// The request number is fixed at 1, as the comment above says for installation and
			// replacement requests.
			q.append("a.id.atmRicAccNumero = ?", numRich);
			q.append("a.id.atmRicAccRiga = ?", numRiga);
			this.logger.debug(q.toString());
			Query query = this.prepareHQL(q);
			
			// If more than one row matches, uniqueResult throws, and that surfaces as the
			// BusinessException below.
			AtmRichiesteAcc richAcc = (AtmRichiesteAcc)query.uniqueResult();
			this.delete(richAcc);
		}catch(Exception e){
			throw new BusinessException("Impossibile cancellare la richiesta associata.");
		}
	}
	
	/**
	 *
	 * Restituisce il valore di riga corrente riguardante l'oggetto AtmRichiestaAcc. Il valore di riga è calcolato sulla base 
	 * dell'accessorio corrente di cui trattasi oppure sulla richiesta corrente 
	 *  
	 * @param acc - Accessorio per cui si vuole conoscere la riga di richiesta
	 * @param discrAcc - True se è possibile identificare sempre la riga di una richiesta in funzione dell'accessorio, False altrimenti 
	 *
	 * @return Numero di riga della richiesta relativa all'accessorio in oggetto
	 */
	
	public Long getNumRigaRichiestaAcc(AtmTermTestAccessorio acc,boolean discrAcc)throws BusinessException{
		try{
			// Both modes look only at request number 1 of the terminal that owns acc.
			Long numRich = Long.valueOf(1);
			String codAbi = acc.getAtmTermTest().getId().getAtmTtAbi();
			String codAtm = acc.getAtmTermTest().getId().getAtmTtCodAtm();
			
			HQLBuilder q = null;
			q = new HQLBuilder("select a from AtmRichiesteAcc a");
			q.append("a.id.atmRicAccAbi = ?", codAbi);
			q.append("a.id.atmRicAccAtm = ?", codAtm);
			q.append("a.id.atmRicAccNumero = ?", numRich);
			if(discrAcc){
				q.append("a.atmTtaccIdAcc = ?", acc.getAtmTtaId());
			}
			
			
			this.logger.debug(q.toString());
			Query query = this.prepareHQL(q);
			Long numRiga;
			
			// With discrAcc the row already linked to this accessory is returned. If no row is
			// linked, the null result leads to the BusinessException below.
			if(discrAcc){
				AtmRichiesteAcc richAcc = (AtmRichiesteAcc)query.uniqueResult();
				numRiga = richAcc.getId().getAtmRicAccRiga();
			}else{
				// Without discrAcc the next free row is max + 1. Worked example: rows 1, 3 and 2
				// give 4, and no rows at all give 1.
				List setRichieste = query.list();
				numRiga = Long.valueOf(0);
				if (setRichieste != null){
					Iterator iterator = setRichieste.iterator();
					while(iterator.hasNext()){
						AtmRichiesteAcc richiesta =(AtmRichiesteAcc)iterator.next();											
						// A null row number on any row fails on unboxing and is reported as a
						// BusinessException.
						if(richiesta.getId().getAtmRicAccRiga() > numRiga){
							numRiga = richiesta.getId().getAtmRicAccRiga() ;		
						}
					}	
				}

				numRiga = numRiga +1;
			}
			return numRiga;
		}catch(Exception e){
			throw new BusinessException("Impossibile individuare il numero della riga della richiesta.");
		}
	}
	
	/**
	 * 
	 * Identifica se un accessorio è stato richiesto, la prima volta, dalla richiesta di installazione
	 * 
	 * @param acc - Richiesta di installazione di accessorio
	 * 
	 * @return True se l'accessorio è stato la prima volta richiesto con l'installazione dell'accessorio, false altrimenti
	 * 
	 */
		
	public boolean isAggiornaAccessorioPrimaRichiesta(AtmTermTestAccessorio acc) {
		
		if(acc == null)
			return false;
		try{
			String codAbi = acc.getAtmTermTest().getId().getAtmTtAbi();
			String codAtm = acc.getAtmTermTest().getId().getAtmTtCodAtm();			
			 
			HQLBuilder q = null;
			q = new HQLBuilder("select a from AtmRichiesteAcc a");
			q.append("a.id.atmRicAccAbi = ?", codAbi);
			q.append("a.id.atmRicAccAtm = ?", codAtm);
			q.append("a.id.atmRicAccNumero = ?", Long.valueOf(1));
			q.append("a.atmTtaccIdAcc = ?", acc.getAtmTtaId());
			
			
			this.logger.debug(q.toString());
			Query query = this.prepareHQL(q);
			// No matching row gives false. More than one match throws inside the try and also ends
			// in false.
			if (query.uniqueResult() == null)
				return false;
			else{
				AtmRichiesteAcc richiesta = (AtmRichiesteAcc)query.uniqueResult();
				
				if(!StringUtil.isNotEmpty(richiesta.getAtmRicAccFStato()))
					return false;
				else{
					// Status 30 or 40 gives false, any other non-empty status gives true, and an
					// empty status gives false.
					if(richiesta.getAtmRicAccFStato().equals("30")
							|| richiesta.getAtmRicAccFStato().equals("40")){
						return false;
					}else
						return true;
				}
			}
		}
		catch(Exception exc){
			// Errors are logged and swallowed, so callers always get a boolean back.
			logger.fatal("Impossibile valutare se si è nell'ambito della prima richiesta di installazione atm. Ritorno false");
		}
		return false;
	}
	
	/**
	 * 
	 * Permette di resettare la prenotazione sull'accessorio, ogni qualvolta sull'accessorio correlato alla richiesta viene modificato il modello 
	 * dell'accessorio
 	 * 
	 * @param richiestaOld - Richiesta dell'accessorio prima della modifica del modello
	 * @param richiestaNew - Richiesta dell'accesosrio dopo la modifica del modello
	 * 
	 * @throws BusinessException - In caso di errore nell'individuazione delle eventuali prenotazioni effettuate sull'accessorio
	 * @throws InfrastructureException - In caso di errore nella modifica della prenotazione sull'accesosrio
	 * 
	 */
		
	public void gestisciCambioModelloAcc(AtmRichiesteAcc richiestaOld,AtmRichiesteAcc richiestaNew) throws BusinessException, InfrastructureException{
		if(richiestaOld == null || richiestaNew == null){
			throw new BusinessException("Impossibile gestire il cambio di modello accessorio.");
		}else{
			// The booking is reset only when the accessory codes differ. A missing accessory on
			// either request throws NullPointerException, which is not wrapped.
			if(!richiestaOld.getAtmTaAccessorio().getAtmAccCodice().equals(richiestaNew.getAtmTaAccessorio().getAtmAccCodice())){
				//ciò implica che sull'accessorio non deve più esistere la prenotazione
				//resetto la prenotazione (se presente)
				this.resetPrenotazioneAcc(richiestaNew);
			}
		}
	}
	
	/**
	 * 
	 * Elimina la prenotazione accessorio, ad eccezione del caso in cui l'impegno sull'accessorio è libero
	 * 
	 * @param richiesta - Richiesta di accessorio
	 * 
	 * @throws InfrastructureException - In caso di eliminazione della prenotazione dell'accessorio
	 * @throws BusinessException - In caso di errore nella reperimento dell'impegno sull'accessorio
	 * 
	 */
	
	public void resetPrenotazioneAcc(AtmRichiesteAcc richiesta) throws InfrastructureException, BusinessException{
		if(richiesta == null){
			throw new BusinessException("Impossibile resettare la prenotazione, richiesta inesistente.");
		}	
		AtmRichiesteAccId idRich = richiesta.getId();
		AtmMagAccDAOCustom magAccDAO = new AtmMagAccDAOCustom(null);
			
		// These are the warehouse rows booked against the full key of this request row.
		List<AtmMagAcc> accs = magAccDAO.findAccPrenotatoByRichiestaAcc(idRich.getAtmRicAccNumero(), idRich.getAtmRicAccAtm(), 
								idRich.getAtmRicAccAbi(), idRich.getAtmRicAccRiga());
		
		//resetto il riferimento della richiesta alle righe di magazzino (nel caso del modello accessorio, c'è un solo riferimento)
		if(accs != null){
			Iterator<AtmMagAcc> it =accs.iterator();
			while(it.hasNext()){
				AtmMagAcc acc = it.next();
				// Both the request reference and the row number are cleared, so the warehouse row
				// no longer points at any request row.
				acc.setAtmRichieste(null);
				acc.setAtmMagaccNumRigaAcc(null);
				magAccDAO.saveOrUpdate(acc);
			}
			//resetto il riferimento riga tt acc nella richiesta
			richiesta.setAtmTtaccIdAcc(null);
		}

	}
	
	
	/**
	 * 
	 * Identifica se un accessorio è coinvolto in una richiesta di disinstallazione o di sostituzione elettronica
	 * Concretamente la verifica fa riferimento al matricolare magazzino dell'accessorio e si concentra su richieste 
	 * DIS o SOS 
	 * esistenti nel sistema nei seguenti stati:
	 * - stato diverso da ''30-concluso'' e ''40-annullato''
	 * - fattore scatenante diverso da ''Recesso''
	 * - fattore scatenante diverso da ''flusso''
	 * 
	 * @return True se l'accessorio risulta utilizzato in una richiesta di disinstallazione/sostituzione elettronica, False altrimenti
	 * 
	 */
	public boolean isAccCoinvoltoRichDisSostAcc(String matrAcc, String codAcc,boolean richiestaInCreazione){
		/*
		 * Se si sta creando la richiesta, il numero di richieste ammesse e' 0,
		 * altrimenti e' 1
		 */
		int numRichieste = 1;
		// While a request is being created, any match counts. While one is being edited, one match
		// is allowed. Worked example: when editing, 1 match gives false and 2 give true.
		if(richiestaInCreazione)
			numRichieste=0;
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
	
		HQLBuilder q = null; 
		q = new HQLBuilder("select a from AtmRichiesteAcc a");
		// Only requests with work type J or T, a state outside 40 and 30, FRecesso not "S" and
		// codBlocco not 995 are counted.
		q.append("a.atmRichieste.atmRicCodTipolavoro IN ('J','T')");
		q.append("a.atmTermTestAccessorio.atmTtaMatrAccessorio = ?", matrAcc);
		q.append("a.atmTermTestAccessorio.atmTaAccessorio.atmAccCodice = ?", codAcc);
		q.append("a.atmRichieste.atmRicFStato NOT IN ('40','30')");
		// Navigating through anCausbloc in the where clause makes Hibernate use an inner join, so
		// requests without one never match.
		q.append("a.atmRichieste.anCausbloc.FRecesso != ?", "S");
		q.append("a.atmRichieste.anCausbloc.codBlocco != ? ",new Long (Database.COD_CAUSALE_CANCLOGICA));
		logger.debug(q.toString());
		Query query = this.prepareHQL(q);
		if(query.list().size()>numRichieste){
			//può esserci al più una sola richiesta con accessorio richiesto (turn-over dell'accessorio)
			return true;
		}else
			return false;
			
	}
	
	/**
	 * 
	 * Identifica la richiesta di una determinata prenotazione su un accessorio ATM
	 *  
	 * @param abi - Banca di destinazione per la richiesta (Terminale di destinazione)
	 * @param atm - Codice ATM di destinazione per la richiesta (Terminale di destinazione)
	 * @param numRich - Numero di richiesta accessorio
	 * @param ttAcc - identificativo dell'accesorio prenotato sulla richiesta
	 * 
	 * @return  Riga di richiesta riguardante l'oggetto identificazione
	 * 
	 * @throws BusinessException - In caso di errore nella richiesta
	 * 
	 */
	
	public AtmRichiesteAcc findRigaRichiestaByAbiAtmNumRichTtAcc(String abi,String atm,String numRich, String ttAcc) throws BusinessException{
		try{
			HQLBuilder q = null; 
			q = new HQLBuilder("select a from AtmRichiesteAcc a");
			q.append("a.atmRichieste.id.atmRicAbi = ?", abi);
			q.append("a.atmRichieste.id.atmRicCodAtm = ?", atm);
			// numRich and ttAcc must be numeric text. Otherwise Long.parseLong throws, and its
			// message is passed on in the BusinessException. The result is null when nothing
			// matches.
			q.append("a.atmRichieste.id.atmRicNumero = ?", Long.valueOf(Long.parseLong(numRich)));
			q.append("a.atmTtaccIdAcc = ?", Long.valueOf(Long.parseLong(ttAcc)));
			logger.info(q.toString());
			Query query = this.prepareHQL(q);
			return (AtmRichiesteAcc)query.uniqueResult();
		}catch(Exception e){
			throw new BusinessException(e.getMessage());
		}
		
	}
	
	/**
	 * 
	 * Identifca la riga di una disinstallazione di un accessorio ATM in base all'identificativo di un determinato accesosrio
	 * 
	 * @param abi - Banca di provenienza della richiesta
	 * @param atm - Codice ATM di provenienza della richiesta 
	 * @param numRich - Numero di richiesta dell'accessorio
	 * @param ttAccDisinst - Identificativo ATM dell'accessorio
	 * 
	 * @return Disinstallazione identificata dai parametri di ricerca
	 * 
	 * @throws BusinessException
	 */
	
	public AtmRichiesteAcc findRigaRichiestaByAbiAtmNumRichTtAccDisinst(String abi,String atm,String numRich,String ttAccDisinst) throws BusinessException{
		try{
			HQLBuilder q = null; 
			q = new HQLBuilder("select a from AtmRichiesteAcc a");
			q.append("a.atmRichieste.id.atmRicAbi = ?", abi);
			q.append("a.atmRichieste.id.atmRicCodAtm = ?", atm);
			q.append("a.atmRichieste.id.atmRicNumero = ?", Long.valueOf(Long.parseLong(numRich)));

			// Unlike the lookup above, this one matches on the id of the joined accessory entity,
			// not on the stored atmTtaccIdAcc column.
			q.append("a.atmTermTestAccessorio.atmTtaId = ?", Long.valueOf(Long.parseLong(ttAccDisinst)));
			
			
			logger.info(q.toString());
			Query query = this.prepareHQL(q);
			return (AtmRichiesteAcc)query.uniqueResult();
		}catch(Exception e){
			throw new BusinessException(e.getMessage());
		}
		
	}
	
	
	/**
	 * 
	 * Permette di identificare se la riga di un accessorio richiesto è stata inclusa in una attività di un determinato terminale, 
	 * per il rispetto di un fattore scatenante di una determinata richiesta (intervento tecnico)
	 * 
	 * @param richiestaAccessorio - Accessorio per il quale bisogna verificare l'attività
	 * @param richiesta - Richiesta le cui attività vengono esaminate
	 *
	 * @return True se l'accessorio richiesto è all'interno dell'attività, False altrimenti
	 * 
	 * @throws BusinessException - In caso di errore nell'identificazione
	 */
	
	public boolean isRichiestaAccInclusaInAttivita(AtmRichiesteAcc richiestaAccessorio, AtmRichieste richiesta ) throws BusinessException{
		boolean esito = false;
		Set <AtmAttivita> attivita = richiesta.getAtmAttivitas();
		// The row number is compared as text with the comma-separated tokens. Worked example:
		// "3,7" contains row 7, but "3, 7" does not, because tokens are not trimmed.
		String numRiga = richiestaAccessorio.getId().getAtmRicAccRiga().toString();
		if(StringUtil.isEmpty(numRiga))
			return false;
		String idDisinstAcc = "";
		String[] accessoriAggiuntivi;
		String[] accessoriPresenti;
		String accPresenti = "";
		String accAgg = "";
		if(richiestaAccessorio.getAtmTermTestAccessorio() != null){
			idDisinstAcc = richiestaAccessorio.getAtmTermTestAccessorio().getAtmTtaId().toString();
		}
		try{
			if(attivita != null){
				Iterator iteratoreAtt = attivita.iterator();
				while(iteratoreAtt .hasNext()){
					AtmAttivita att = (AtmAttivita)iteratoreAtt.next();
					// Only activities in state "0" or "1" whose blocking code is not 995 are
					// examined. A null activity state throws and is rethrown as a
					// BusinessException.
					if(att.getAtmAttStato().equals("0") || att.getAtmAttStato().equals("1")){
						if(att.getAnCausbloc().getCodBlocco() != Database.COD_CAUSALE_CANCLOGICA){
							accAgg = att.getAtmAttAccAgg();
							if(StringUtil.isNotEmpty(accAgg)){
								accessoriAggiuntivi = accAgg.split(",");
								// There are two ways to match: the request row number among the
								// additional accessories, or the linked accessory id among the
								// present ones. The first hit returns true, so the iteration order
								// of the Set does not matter.
								if(this.accAggContieneIdRichAcc(accessoriAggiuntivi, numRiga))
									return true;
							}
							accPresenti = att.getAtmAttAccPres();
							// The present-accessories check is skipped when the request row has no
							// linked accessory, because idDisinstAcc stays empty.
							if(StringUtil.isNotEmpty(accPresenti) && StringUtil.isNotEmpty(idDisinstAcc)){
								accessoriPresenti = accPresenti.split(",");
								if(this.accPresContieneIdTtAcc(accessoriPresenti, idDisinstAcc))
									return true;
							}

						}
					}
				}
			}
			
		}catch(Exception e){
			throw new BusinessException(e.getMessage());
		}
		
		return esito;
	}
	
	
	/**
	 * 
	 * Analogo a "isRichiestaAccInclusaInAttivita" ma considera solamente le attività con stato successivo valorizzato nel tipo lavoro
	 * 
	 * @param richiestaAccessorio - Accessorio per il quale bisogna verificare l'attività significativa
	 * @param richiesta - Richiesta di intervento per la quale è stata richiesta la disinstallazione
	 *            
	 * @return  True se l'accessorio è all'interno dell'attività significativa, False altrimenti
	 * 
	 * @throws BusinessException
	 */
	
	public boolean isRichiestaAccInclusaInAttivitaSignificative(AtmRichiesteAcc richiestaAccessorio, AtmRichieste richiesta) throws BusinessException{
		boolean esito = false;
		Set <AtmAttivita> attivita = richiesta.getAtmAttivitas();
		String numRiga = richiestaAccessorio.getId().getAtmRicAccRiga().toString();
		if(StringUtil.isEmpty(numRiga))
			return false;
		String idDisinstAcc = "";
		String[] accessoriAggiuntivi;
		String[] accessoriPresenti;
		String accPresenti = "";
		String accAgg = "";
		if(richiestaAccessorio.getAtmTermTestAccessorio() != null){
			idDisinstAcc = richiestaAccessorio.getAtmTermTestAccessorio().getAtmTtaId().toString();
		}
		try{
			if(attivita != null){
				Iterator iteratoreAtt = attivita.iterator();
				while(iteratoreAtt .hasNext()){
					AtmAttivita att = (AtmAttivita)iteratoreAtt.next();
					if(att.getAtmAttStato().equals("0") || att.getAtmAttStato().equals("1")){
						if(att.getAnCausbloc().getCodBlocco() != Database.COD_CAUSALE_CANCLOGICA){
							// This is the only added filter: the activity's work type must have a
							// non-empty next state.
							if(StringUtil.isNotEmpty(att.getTaTipoLavoro().getAtmStatoSucc())){
								accAgg = att.getAtmAttAccAgg();
								if(StringUtil.isNotEmpty(accAgg)){
									accessoriAggiuntivi = accAgg.split(",");
									if(this.accAggContieneIdRichAcc(accessoriAggiuntivi, numRiga))
										return true;
								}
								accPresenti = att.getAtmAttAccPres();
								if(StringUtil.isNotEmpty(accPresenti) && StringUtil.isNotEmpty(idDisinstAcc)){
									accessoriPresenti = accPresenti.split(",");
									if(this.accPresContieneIdTtAcc(accessoriPresenti, idDisinstAcc))
										return true;
								}
							}
						}
						
					}
				}
			}
			
		}catch(Exception e){
			throw new BusinessException(e.getMessage());
		}
		
		return esito;
	}

	/**
	 * 
	 * Identifica se la richiesta di accessorio è nello stato "00" (non caricata)
	 *  
	 * @param richAcc - richiesta accessorio
	 * 
	 * @return True se la richiesta accessorio ha stato "00", False altrimenti
	 * 
	 */
	
	
	public boolean isRichiestaAccCaricata(AtmRichiesteAcc richAcc){
		// The result is true only when the state is exactly "00", the state set by
		// creaRichiestaAssociata. A null row or an empty state gives false.
		if(richAcc == null)
			return false;

		if(StringUtil.isNotEmpty(richAcc.getAtmRicAccFStato())){
			if(richAcc.getAtmRicAccFStato().equals("00"))
				return true;
			else
				return false;
		}else
			return false;
	}
	
	
	/**
	 * This is an exact, case-sensitive token match with no trimming. An empty array gives false.
	 */
	private boolean accAggContieneIdRichAcc(String[] accessoriAggiuntivi,String rigaRich){
		boolean esito = false;
		for(int i = 0; i<accessoriAggiuntivi.length;i++){
			if(accessoriAggiuntivi[i].equals(rigaRich)){
				return true;
			}
			
		}
		return esito;
	}
	
	/**
	 * This is the same exact, case-sensitive match, applied to accessory ids instead of row
	 * numbers.
	 */
	private boolean accPresContieneIdTtAcc(String[] accessoriPresenti,String idTtAcc){
		boolean esito = false;
		for(int i = 0; i<accessoriPresenti.length;i++){
			if(accessoriPresenti[i].equals(idTtAcc)){
				return true;
			}
			
		}
		return esito;
	}



    
}
