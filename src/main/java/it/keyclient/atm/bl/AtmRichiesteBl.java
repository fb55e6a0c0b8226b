package it.keyclient.atm.bl;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.AnFornitoreDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteAccDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmRichiesteDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTaAccessorioDAOCustom;
import it.keyclient.atm.dataaccess.custom.AtmTermTestDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiBancaDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaComponentiErogDAOCustom;
import it.keyclient.atm.dataaccess.custom.TaTipoLavoroDAOCustom;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAcc;
import it.keyclient.atm.dataaccess.generated.AtmRichiesteAccId;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorioDAO;
import it.keyclient.atm.dataaccess.generated.AtmTermTestId;
import it.keyclient.atm.dataaccess.generated.TaTipoLavoro;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

/**
 * Regole di business per le richieste ATM.
 */
public class AtmRichiesteBl {
	
	/**
	 * Restituisce true se il tipo lavoro indicato corrisponde ad una richiesta di disinstallazione o
	 * instalazione accessori.
	 * @param codTipoLavoro
	 * @return
	 * @throws BusinessException
	 */
	public boolean IsRichiestaAcc(String codTipoLavoro) throws BusinessException {
		
		// A null code throws NullPointerException.
		if(codTipoLavoro.equals("E") || codTipoLavoro.equals("J") || codTipoLavoro.equals("T")) {
			return true;
		}

		if(codTipoLavoro.equals("M") || codTipoLavoro.equals("N") || codTipoLavoro.equals("L")) {
			return false;
		}
		
		// Any code outside the six handled ones is an error, not false.
		throw new BusinessException("Impossibile stabilire il tipo di richiesta per il codice " + codTipoLavoro);
	}
	
	
	/**
	 * @param richiesta
	 * @return
	 * @throws BusinessException
	 */
    public boolean IsRichiestaAcc(AtmRichieste richiesta) throws BusinessException {

		// The request must not be null.
		return this.IsRichiestaAcc(richiesta.getAtmRicCodTipolavoro());
	}
    
    /**
   	 * Restituisce true se la richiesta contiene l'accessorio indicato
   	 */
   	public boolean hasAccessorio(AtmRichieste rich, Long idAcc) {
   		AtmRichiesteAcc currAcc;
   		AtmTermTestAccessorio accTerm;
   		
   		// A null request or a missing row set means no accessories.
   		if(rich == null || rich.getAtmRichiesteAccs() == null) return false;
   		
   		for(Iterator iterator = rich.getAtmRichiesteAccs().iterator(); iterator.hasNext();) {
   			currAcc = (AtmRichiesteAcc) iterator.next();
   			accTerm = currAcc.getAtmTermTestAccessorio();
   			// Ids are compared as long values because == on two Long objects compares references.
   			// A row without a terminal accessory, or a null idAcc, throws NullPointerException.
   			if(accTerm.getAtmTtaId().longValue() == idAcc.longValue()) return true;
   		}

   		return false; 
   	}

    
   	/**
   	 * Memorizza la riga accessorio associata alla richiesta di disinstallazione che verranno (poi rimosi) disattivati
   	 * @throws BusinessException 
   	 * 
   	 */
    public void insertAccDisinstRichRows(Utente utente, String[] idAccs, AtmRichieste testataRich) throws BusinessException {
   		
   		Calendar calendar;					// la data di operazione
		AtmTermTestAccessorio currAcc;		// l'accessorio che verra (poi rimosso) disattivato
		AtmRichiesteAcc currAccRic;			// il dettaglio accessorio della richiesta
		AtmRichiesteAccId ricAccId;			// la chiave del dettaglio accessorio
		AtmRichiesteAccDAOCustom richAccDAO;	// il dao per accessorio della richiesta 
		
		// The Calendar is read once before the loop, so every row gets the same insertion time.
		calendar = Calendar.getInstance();

		richAccDAO = new AtmRichiesteAccDAOCustom();
		// per ogni accessorio coinvolto nella disinstallazione
		if(idAccs != null) {
			// A non-numeric id throws NumberFormatException. Rows are added inside the loop, so an
			// exception on a later id leaves the rows for earlier ids already in the header's set.
			for(int i=0; i<idAccs.length; i++) {
				// cerco l'accessorio
				currAcc = new AtmTermTestAccessorioDAO().findById(Long.valueOf(Long.parseLong(idAccs[i])));
				
				// verifico se l'accessorio è coinvolto in una disinstallazione attiva come accessorio corrente, di fatto non permetto di selezionare
				// un accessorio gia' coinvolto in una altra richiesta
				if(richAccDAO.isAccCoinvoltoRichDisSostAcc(currAcc.getAtmTtaMatrAccessorio(), currAcc.getAtmTaAccessorio().getAtmAccCodice(), true)) {
					throw new BusinessException("L'accessorio con matricola " +
						currAcc.getAtmTtaMatrAccessorio() + " di tipo " + currAcc.getAtmTaAccessorio().getAtmAccDescr() + " e' gia' coinvolto in un'altra richiesta.");
				}
				
				// creo la riga d'accessorio associata alla richiesta
				currAccRic = new AtmRichiesteAcc();
				
				// creo la chiave della riga d'accessorio associata alla richiesta
				ricAccId = new AtmRichiesteAccId();
				ricAccId.setAtmRicAccAbi(testataRich.getId().getAtmRicAbi());
				ricAccId.setAtmRicAccAtm(testataRich.getId().getAtmRicCodAtm());
				ricAccId.setAtmRicAccNumero(testataRich.getId().getAtmRicNumero());
				
				// Rows are numbered from 1 to n in the order of idAccs. Numbering starts again
				// from 1 on every call, whatever rows the header's set already holds.
				ricAccId.setAtmRicAccRiga(Long.valueOf(i+1));					// la riga dell'accessorio (incremento partendo da uno)
				currAccRic.setId(ricAccId);

				// setto la testata della richiesta
				currAccRic.setAtmRichieste(testataRich);
				
				// l'atm_ric_acc_f_stato e' quello della testata
				currAccRic.setAtmRicAccFStato(testataRich.getAtmRicFStato());
				
				// l'accessorio che sto rimuovendo
				currAccRic.setAtmTaAccessorio(currAcc.getAtmTaAccessorio());
				
				// la sua proprieta'
				currAccRic.setAtmRicAccPropr(currAcc.getAtmTtaFProprieta());
				
				// il suo fornitore di acquisto
				currAccRic.setAnFornitore(currAcc.getAnFornitore());
				
				// l'accessorio coinvolto nella richiesta, questa riga serve a individuare la matricola
				// di altri accessori che vengono coinvolti nella richiesta testata
				currAccRic.setAtmTermTestAccessorio(currAcc);
				
				// la data (sempre la stessa per ogni accessorio)
				currAccRic.setAtmRicAccDtIns(calendar.getTime());
				
				// l'operatore (sempre lo stesso per ogni accessorio)
				currAccRic.setSiOperatore(utente.getOperatore());

				// lo stato di ogni accessorio rimane a '00' anche quando la richiesta termina
				// in modo corretto
				currAccRic.setAtmRicAccFStato("00");
				
				// The row is only added to the header's in-memory collection, which must not be
				// null. Nothing is written through a DAO here.
				testataRich.getAtmRichiesteAccs().add(currAccRic);
			}
		}
   	}
    
    
   	/**
   	 * Memorizza la riga dell'accessorio da sostituire associata alla richiesta
   	 */
   	public void insertRowSostAccOld(
   		Utente utente, 
   		String accId, 
   		AtmRichieste testataRich
   		
   	) throws BusinessException {
   		AtmRichiesteAccDAOCustom richAccDAO;				// il dao per accessorio della richiesta
		Calendar calendar; 									// la data di operazione
   		AtmTermTestAccessorio currAcc;						// l'accessorio che verra (poi rimosso) sostituito
   		AtmRichiesteAcc currAccRic;							// il dettaglio accessorio della richiesta
		AtmRichiesteAccId ricAccId;							// la chiave del dettaglio accessorio
   		
   		// An empty id is rejected with a business message before Long.parseLong can throw
   		// NumberFormatException.
   		if(StringUtil.isEmpty(accId)) throw new BusinessException("Accessorio da sostituire non specificato");
   		richAccDAO = new AtmRichiesteAccDAOCustom();
		calendar = Calendar.getInstance();
   		
   		currAcc = new AtmTermTestAccessorioDAO().findById(Long.valueOf(Long.parseLong(accId)));
		
   		// verifico se l'accessorio è coinvolto in una disinstallazione attiva come accessorio corrente,
		// di fatto non permetto di selezionare un accessorio gia' coinvolto in una altra richiesta
		if(richAccDAO.isAccCoinvoltoRichDisSostAcc(currAcc.getAtmTtaMatrAccessorio(), currAcc.getAtmTaAccessorio().getAtmAccCodice(), true)) {
			throw new BusinessException("L'accessorio con matricola " +
				currAcc.getAtmTtaMatrAccessorio() + " di tipo " + currAcc.getAtmTaAccessorio().getAtmAccDescr() + " e' gia' coinvolto in un'altra richiesta.");
		}

		// creo la riga d'accessorio associata alla richiesta per lo storico dell'accessorio rimosso
		currAccRic = new AtmRichiesteAcc();
		
		// creo la chiave della riga d'accessorio associata alla richiesta
		ricAccId = new AtmRichiesteAccId();
		ricAccId.setAtmRicAccAbi(testataRich.getId().getAtmRicAbi());
		ricAccId.setAtmRicAccAtm(testataRich.getId().getAtmRicCodAtm());
		ricAccId.setAtmRicAccNumero(testataRich.getId().getAtmRicNumero());
		
		// This method creates a single row, so its number is always 1.
		ricAccId.setAtmRicAccRiga(Long.valueOf(1L));					// la riga dell'accessorio
		currAccRic.setId(ricAccId);

		// setto la testata della richiesta
		currAccRic.setAtmRichieste(testataRich);
		
		// l'atm_ric_acc_f_stato e' quello della testata
		currAccRic.setAtmRicAccFStato(testataRich.getAtmRicFStato());
		
		// l'accessorio che sto rimuovendo
		currAccRic.setAtmTaAccessorio(currAcc.getAtmTaAccessorio());
		
		// la sua proprieta'
		currAccRic.setAtmRicAccPropr(currAcc.getAtmTtaFProprieta());
		
		// il suo fornitore di acquisto
		currAccRic.setAnFornitore(currAcc.getAnFornitore());
		
		// l'accessorio coinvolto nella richiesta, questa riga serve a individuare la matricola
		// di altri accessori che vengono coinvolti nella richiesta testata
		currAccRic.setAtmTermTestAccessorio(currAcc);
		
		// la data
		currAccRic.setAtmRicAccDtIns(calendar.getTime());
		
		// l'operatore
		currAccRic.setSiOperatore(utente.getOperatore());

		// lo stato dell'accessorio viene lasciato a '00'
		currAccRic.setAtmRicAccFStato("00");
		
		testataRich.getAtmRichiesteAccs().add(currAccRic);
   	}
   	
   	/**
   	 * Cerca la riga accessorio con il numero indicato all'interno della richiesta
   	 * @param rich la richiesta
   	 * @param row numero della riga
   	 */
   	public AtmRichiesteAcc findByNumeroInsideRich(AtmRichieste rich, Long row ){
   		 rich.getAtmRichiesteAccs();
   		 for( Iterator iterator = rich.getAtmRichiesteAccs().iterator(); iterator.hasNext(); ) {
   				AtmRichiesteAcc richAcc = (AtmRichiesteAcc) iterator.next();
   				// Row numbers are compared as long values and the first match is returned, or null
   				// when none matches. A null row number throws.
   				if (richAcc.getId().getAtmRicAccRiga().longValue() == row.longValue())
   					return richAcc;
   		 }
   		 return null;
   	}
   	
    
    
    /**
     * @param richiestaPrenotata
     * @param richiestaNuova
     * @param msg
     * @throws BusinessException
     */
    public void isStessaRichiestaPrenotata(AtmRichieste richiestaPrenotata, AtmRichieste richiestaNuova, String msg) throws BusinessException {
	
    	// With no reserved request there is nothing to conflict with.
    	if(richiestaPrenotata == null) return;
			
		// A reservation exists but there is no current request, so the stock serial counts as
		// taken. When both exist, they match only if ABI, ATM code and number are all equal.
		if(richiestaNuova == null) {
			throw new BusinessException("La matricola " + msg + " a magazzino risulta prenotata per una richiesta");
		}
		
		// verifico se sono la stessa richiesta
		if( !(    (richiestaNuova.getId().getAtmRicAbi().equals(richiestaPrenotata.getId().getAtmRicAbi())) 
			&&		(richiestaNuova.getId().getAtmRicCodAtm().equals(richiestaPrenotata.getId().getAtmRicCodAtm()))
		    &&      (richiestaNuova.getId().getAtmRicNumero().equals(richiestaPrenotata.getId().getAtmRicNumero())) ) )
				throw new BusinessException("La matricola " + msg + " a magazzino risulta prenotata per una richiesta differente da quella corrente");
			
    }

    
    /**
     * Restituisce la prima riga accessorio della richiesta che fa riferimento ad un accessorio del terminale
     * @param richiesta
     * @throws BusinessException
     */
    public AtmRichiesteAcc getRigaAccSostituito(AtmRichieste richiesta) throws BusinessException {
	
    	// A null or empty set means the request carries no accessory row at all.
    	if( (richiesta.getAtmRichiesteAccs() == null) || (richiesta.getAtmRichiesteAccs().size() == 0 ))
    		throw new BusinessException("Richiesta di sostituzione accessorio non corretta");
			
    	// A Set has no guaranteed iteration order, so when several rows reference a terminal
    	// accessory the one returned is not fixed. Rows without one are skipped, such as the
    	// installation rows built by insertRowInstAcc.
    	for (AtmRichiesteAcc ricAcc : (Set<AtmRichiesteAcc>) richiesta.getAtmRichiesteAccs() ) {
    		if (ricAcc.getAtmTermTestAccessorio() != null)
    			return ricAcc;
    	}
    	throw new BusinessException("Accessorio da sostituire non indicato");
	
	}

    
    /**
   	 * Memorizza la riga dell'accessorio da installare associata alla richiesta
   	 * @param utente
   	 * @param codAccessorio
   	 * @param codProprieta
   	 * @param recordNew
   	 * @param fornAcq
   	 * @throws BusinessException
   	 */
    public void insertRowInstAcc(Utente utente, String codAccessorio, String codProprieta, AtmRichieste recordNew, String fornAcq) throws BusinessException {
   		
		AtmRichiesteAcc richAcc;					// la riga d'accessorio associata alla richiesta
		AtmTaAccessorio taAcc;						// l'accessorio
		Calendar calendar;							// la data di operazione
		AtmRichiesteAccId ricAccId;					// la chiave della riga d'accessorio

		AtmTaAccessorioDAOCustom taAccDAO 	= new AtmTaAccessorioDAOCustom();
		AnFornitoreDAOCustom fornDAO 		= new AnFornitoreDAOCustom();
		
		if(StringUtil.isEmpty(codAccessorio)) {
			throw new BusinessException("Impossibile risalire all'accessorio da includere nella richiesta");
		}
		if(StringUtil.isEmpty(codProprieta)) {
			throw new BusinessException("Impossibile risalire alla proprieta' dell'accessorio da includere nella richiesta");
		}

		// Cerco l'accessorio
		taAcc = taAccDAO.findById(codAccessorio);
				
		calendar = Calendar.getInstance();

		// Creo la riga d'accessorio associata alla richiesta
		richAcc = new AtmRichiesteAcc();
		
		// Creo la chiave della riga d'accessorio associata alla richiesta
		ricAccId = new AtmRichiesteAccId();
		ricAccId.setAtmRicAccAbi(recordNew.getId().getAtmRicAbi());
		ricAccId.setAtmRicAccAtm(recordNew.getId().getAtmRicCodAtm());
		ricAccId.setAtmRicAccNumero(recordNew.getId().getAtmRicNumero());
		
		//la riga dell'accessorio
		ricAccId.setAtmRicAccRiga(new Long(1));					
		// The installation row is always number 1.
		richAcc.setId(ricAccId);

		AtmRichiesteAccDAOCustom richAccDAO = new AtmRichiesteAccDAOCustom();	
		richAcc.setAtmTaAccessorio(taAcc);
		richAcc.setAtmRicAccPropr(codProprieta);				// la proprieta'
		richAcc.setAtmRicAccDtIns(calendar.getTime());			// la data (sempre la stessa per ogni accessorio)
		richAcc.setSiOperatore(utente.getOperatore());			// l'operatore (sempre lo stesso per ogni accessorio)

		richAcc.setAtmRichieste(recordNew);
		
		// Lo stato iniziale della riga accessorio e' '00'
		richAcc.setAtmRicAccFStato("00");
					
		// The purchase supplier is looked up and set only when a code is given. Otherwise that
		// association stays unset.
		if (StringUtil.isNotEmpty(fornAcq)){
			AnFornitore fornitoreAcquisto = fornDAO.findById(fornAcq);
			richAcc.setAnFornitoreByAtmRicAccFornAcq(fornitoreAcquisto);
		}
		
		
		recordNew.getAtmRichiesteAccs().add(richAcc);
		
   	}
   	
    /**
     * Determina se la componente di servizio di gestione ordini e' erogata per il terminale indicato
     * @param tt
     * @param target
     * @return
     */
    public boolean isCompServGestOrdiniErogataByTermTest(AtmTermTest tt, String target) {
    	
    	AtmRichiesteDAOCustom richDAO;
    	
    	boolean isSostituzioneInCorso = false;
    	AtmRichieste richSost;
    	
    	String codProponente;
		String codSoluzione;
		String codProprieta;
		
		String descBreveCompServizio = "";
		
    	codProponente = "";
		codSoluzione = "";
		codProprieta = "";
    	
    	// Any exception makes the method return false, including one from a null target or a
    	// missing resource.
    	try {
    		
    		if(tt == null) return false;
    		
    		// Verifico se c'è un processo di sostituzione in corso
    		richDAO = new AtmRichiesteDAOCustom();
    		
    		// Finds the first in-progress request for this terminal with target "S" and work type
    		// "L". When one exists, its solution and property are used in place of the terminal's
    		// current ones.
    		richSost = richDAO.getPrimaRichiestaInCorsoByTargetTipoLav(tt, "S", "L");
			if(richSost != null) isSostituzioneInCorso = true;
			
    		codProponente = tt.getId().getAtmTtAbi();
    		
    		if(isSostituzioneInCorso) {
    			// getRisorsaFinale may return null when neither resource is set. The resulting
    			// exception falls into the catch and yields false.
    			codSoluzione = this.getRisorsaFinale(richSost).getAnSolris().getCodSol();
    			codProprieta = richSost.getAtmRicPropr();
    		}
    		else {
    			codSoluzione = tt.getAnRisorsa().getAnSolris().getCodSol();
    			codProprieta = tt.getAtmTtFProprieta();
    		}

			// A target other than "S" or "N" leaves the short description empty.
			if(target.equals("S")) descBreveCompServizio = ConfigTable.get("COMP_SERV_GESTORDATM");
    		else if(target.equals("N")) descBreveCompServizio = ConfigTable.get("COMP_SERV_GESTORDACC");
    		
    		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();			// DAO on db
    	    Long codComponente = compErogDAO.findByDescBreve(descBreveCompServizio);
    	    
    	    TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
    	    
    	    if(! compBancaDAO.isComponenteServizioErogata(codComponente, codProponente, codSoluzione, codProprieta)) {
    	    	return false;
    	    }

    	    return true;
    	}
    	catch(Exception e) {
    		// nella migliore delle ipotesi ritorno false
    		return false;
    	}

    } // isCompServGestOrdiniErogataByTermTest
   	

    /**
     * Determina, in base al flag della richiesta, se la gestione degli ordini 
     * di manutenzione/gestione ordini DAC e/o DTM e' erogata
     * @param richiesta
     * @return
     */
    public boolean isCompServGestOrdiniErogata(AtmRichieste richiesta)
    		throws BusinessException
    {
        // Only the exact flag "S" counts as provided. A null request or any other value gives
        // false.
        if (richiesta != null)
        	return "S".equals(richiesta.getAtmRicCompServOrd());
        else
        	return false;
    }

    
    /**
     * Decodifica il flag di erogazione delle componenti di servizio
     * @param compServFlag
     * @return
     */
    public String decodeErogazCompServ(String compServFlag)
    {
	    	if (StringUtil.isNotEmpty(compServFlag))
	    	{
	    		// "S" maps to "KCL" and any other non-empty flag maps to "Banca". A null or empty
	    		// flag gives "NON DEFINITA".
	    		return ("S".equals(compServFlag) ? "KCL" : "Banca");
	    	}
	    	else
	    		return "NON DEFINITA";
    }
    
    
    /**
     * Determina, in base ai parametri richiesti, se la gestione degli ordini 
     * di manutenzione/gestione ordini DAC e/o DTM e' erogata.
     * Data la possibile complessità dei metodi deputati a tale valutazione l'eccezione è gestita
     * con un valore di ritorno specifico, chiamando l'altro metodo isCompServGestOrdiniRichiestePresente
     * 
     * @param richiesta
     * @return NON DEFINITA	... in generale, inserire valutazione "Non Definita"
     * 		   KCL			... valutazione "KCL"
     * 		   Banca		... valutazione "Banca"
     */
    public String isCompServGestOrdiniRichiestePresente(AtmRichieste richiesta) {
    	// Delegates with returnFlag false, so the textual labels are returned.
    	return this.isCompServGestOrdiniRichiestePresente(richiesta, false);
    }
    
    
    /**
     * Determina, in base ai parametri richiesti, se la gestione degli ordini 
     * di manutenzione/gestione ordini DAC e/o DTM e' erogata
     * 
     * @param richiesta
     * @param returnFlag
     * @return inserire ritorno diverso in caso di 'Not Defined' a seconda dell'operazione richiesta
     */
    public String isCompServGestOrdiniRichiestePresente(AtmRichieste richiesta, boolean returnFlag) {
    	
    	String codTipoLavoro;
    	TaTipoLavoroDAOCustom tipoLavDAO;
    	TaTipoLavoro tipoLav;
    	
    	AtmRichiesteDAOCustom richDAO;
    	boolean isSostituzioneInCorso;
    	
    	AtmTermTest tt;
    	AtmRichieste richSost;
    	
    	String codProponente;
		String codSoluzione;
		String codProprieta;
		
		Logger logger = Logger.getLogger("it.keyclient.atm");
		
    	codProponente = "";
		codSoluzione = "";
		codProprieta = "";
    	
    	try {
    		
    		logger.debug("isCompServGestOrdiniRichiestePresente - START");

    		
    		// This is thrown inside the try, so a null request also ends in the catch and yields
    		// "" or "NON DEFINITA". The method never throws.
    		if(richiesta == null) throw new BusinessException("Richiesta inesistente");
    		
    		tt = richiesta.getAtmTermTest();
    		if(tt == null) {
    			// When the association is not loaded, the terminal is looked up by the ABI and ATM
    			// code from the request key.
    			tt = new AtmTermTestDAOCustom().findById(new AtmTermTestId(richiesta.getId().getAtmRicAbi(), richiesta.getId().getAtmRicCodAtm()));
    		}
    		if(tt == null)
    			throw new BusinessException("Impossibile risalire al terminale atm associato alla richiesta");
    		
    		codProponente = tt.getId().getAtmTtAbi();
    		
    		// Ricavo il tipo lavoro
    		codTipoLavoro = richiesta.getAtmRicCodTipolavoro();
    		
    		tipoLavDAO = new TaTipoLavoroDAOCustom();
    		tipoLav = tipoLavDAO.findById(codTipoLavoro);
    		if(tipoLav == null) {
    			// ove nullo ritorno una stringa vuota se returnFlag == true,
    			// altrimenti "NON DEFINITA"
    			if(returnFlag) return "";
    			else return "NON DEFINITA";
    		}
    				
    		// Verifico se c'è un processo di sostituzione in corso
    		isSostituzioneInCorso = false;
    			
    		// Se siamo in lavorazione la sostituzione e' in corso, per sapere i dati della nuova proprietà uso i dati della richiesta
    		if(richiesta.getAtmRicCodTipolavoro().equals("L")) {
    			// A request of work type "L" is itself the replacement in progress, so its own
    			// resource and property are used.
    			isSostituzioneInCorso = true;
    			richSost = richiesta;
    		}
    		else {
    			// Per le altre richieste verifico se esiste una richiesta di sostituzione in lavorazione
	    		richDAO = new AtmRichiesteDAOCustom();
	    		richSost = richDAO.getPrimaRichiestaInCorsoByTargetTipoLav(tt, "S", "L");
				if(richSost != null) isSostituzioneInCorso = true;
    		}
    			
			if(isSostituzioneInCorso && richSost != null) {
				codSoluzione = this.getRisorsaFinale(richSost).getAnSolris().getCodSol();
				codProprieta = richSost.getAtmRicPropr();
			}
    		else {
    			codSoluzione = tt.getAnSolris().getCodSol();
    			codProprieta = tt.getAtmTtFProprieta();
    		}

    		logger.debug("isCompServGestOrdiniRichiestePresente - END");

    		// The target comes from the work type record, not from the request.
    		return this.isCompServGestOrdiniRichiestePresente(codProponente, codSoluzione, codProprieta, tipoLav.getAtmTarget(), returnFlag);
    		
    	}
    	catch(Exception e) {
    		logger.debug("isCompServGestOrdiniRichiestePresente - Errore: " + e.getMessage());
    		if(returnFlag) return "";
    		else return "NON DEFINITA";
    	}

    }
    
    
    /**
     * Determina, in base ai parametri richiesti, se la gestione degli ordini 
     * di manutenzione/gestione ordini DAC e/o DTM e' erogata
     * @param codProponente
     * @param codSoluzione
     * @param codProprieta
     * @param target
     * @return inserire ritorno diverso in caso di 'Not Defined' a seconda dell'operazione richiesta
     */
    public String isCompServGestOrdiniRichiestePresente(String codProponente, String codSoluzione, String codProprieta, String target) {
    	return this.isCompServGestOrdiniRichiestePresente(codProponente, codSoluzione, codProprieta, target, false);
    }
    

    
    /**
     * Determina, in base ai parametri richiesti, se la gestione degli ordini 
     * di manutenzione/gestione ordini DAC e/o DTM e' erogata
     * @param codProponente
     * @param codSoluzione
     * @param codProprieta
     * @param target
     * @param returnFlag
     * @return NON DEFINITA	... in generale, inserire ritorno diverso in caso di 'Not Defined' 
     * 							in base all'operazione richiesta
     * 		   KCL			... ritorno 'KCL'
     * 		   Banca		... ritorno 'Banca'
     */
    public String isCompServGestOrdiniRichiestePresente(String codProponente, String codSoluzione, String codProprieta, String target, boolean returnFlag) {
    	
		// With returnFlag the results are "S", "N" or "". Without it they are "KCL", "Banca" or
		// "NON DEFINITA" respectively.
		Logger logger = Logger.getLogger("it.keyclient.atm");
    	
    	try {
    		
    		logger.debug("isCompServGestOrdiniRichiestePresente - START");

			String descBreveCompServizio = "";
			
			// Target "N" selects the accessory component parameter and every other value selects
			// the ATM one. A null target throws and ends as not defined.
			if(target.equals("N")) descBreveCompServizio = ConfigTable.get("COMP_SERV_GESTORDACC");
			else descBreveCompServizio = ConfigTable.get("COMP_SERV_GESTORDATM");
			
			TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();			// DAO on db
		    long codComponente = compErogDAO.findByDescBreve(descBreveCompServizio);

		    TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		    
		    //-- Verifico se la banca ha configurato per il servizio quella proprietà -------------------------
		    if(! compBancaDAO.isComponenteServizioConfigurata(codComponente, codProponente, codProprieta)) {
		    	// The bank has not configured the component for this property at all.
		    	logger.debug("isCompServGestOrdiniRichiestePresente - END");
		    	if(returnFlag) return "";
		    	else return "NON DEFINITA";
		    }
		    
		    // -- Se lo e', verifico se anche la soluzione / proprietà richiesta e' presente ----------------------------
		    if(compBancaDAO.isComponenteServizioErogata(codComponente, codProponente, codSoluzione, codProprieta)) {
		    	// The component is configured and provided for this solution and property.
		    	logger.debug("isCompServGestOrdiniRichiestePresente - END");
		    	if(returnFlag) return "S";
		    	else return "KCL";
		    }

			// The component is configured for the property but not provided for this solution.
			logger.debug("isCompServGestOrdiniRichiestePresente - END");
			if(! returnFlag ) return "Banca";
			else return "N";
    	
    	}
    	catch(Exception e) {
    		logger.error("isCompServGestOrdiniRichiestePresente - Errore: " + e.getMessage());
    		if(returnFlag) return "";
    		else return "NON DEFINITA";
    	}
    	
    }
    

    /**
     * Verifica se e' presente la prima richiesta (numero 1) di nuova generazione del gruppo, in stato '00'
     * @param richieste
     * @return boolean
     */
    public boolean isPrimaRichiestaGenerata(Set<AtmRichieste> richieste) {
    	
    	if(richieste == null) return false;
    	
    	AtmRichieste rich;
    	
		for( Iterator iterRich = richieste.iterator(); iterRich.hasNext(); ) {
			rich = (AtmRichieste) iterRich.next();
		
			// Only request number 1 with work type "N" in state "00" qualifies. A null set gives
			// false.
			if(rich.getId().getAtmRicNumero().longValue() == 1L && rich.getAtmRicCodTipolavoro().equals("N") && rich.getAtmRicFStato().equals("00")) {
        		return true;
        	}

		}
    	
    	return false;
    	
    }
    
    
    /**
     * Verifica se ESISTE la prima richiesta (numero 1) di nuova generazione del gruppo, in stato '40'.
     * @param richieste
     * @return boolean
     */
    public boolean isPrimaRichiestaRecessa(Set<AtmRichieste> richieste) {
    	
    	if(richieste == null) return false;
    	
    	AtmRichieste rich;
    	
		for( Iterator iterRich = richieste.iterator(); iterRich.hasNext(); ) {
			rich = (AtmRichieste) iterRich.next();
		
			// Same check as isPrimaRichiestaGenerata, but for state "40".
			if((rich.getId().getAtmRicNumero().longValue() == 1L) 
				&& (rich.getAtmRicCodTipolavoro().equals("N")) 
				&& (rich.getAtmRicFStato().equals("40"))) {
				
				return true;
			}
		}
    	
    	return false;
    	
    }
    
    
    /**
     * Notifica ad AssistenzaBanche l'evasione di una richiesta se il componente di servizio ATM_MAN
     * e' erogato e la gestione ordini non lo e'.
     */
    public void sendMailAssistBanche(AtmRichieste richiesta) throws Exception
    {
    	Logger log = Logger.getLogger("it.keyclient.atm");
    	
    	// Every failure is logged and rethrown as one generic BusinessException, so callers lose
    	// the original exception type. This covers the null request and errors from the mail step.
    	try{
    		
    		String codAbi = "";
    		String codSoluzione = "";
    		String codProprieta = "";	
    	
    		boolean isCompServManAtmErogata = false;
    		boolean isCompServOrdiniErogata = false;
    		
    		if(richiesta == null) throw new BusinessException("Impossibile risalire alla richiesta.");
    		if(richiesta.getAtmTermTest() != null) {
    			codAbi = richiesta.getAtmTermTest().getId().getAtmTtAbi();
    		}
    		
    		String descBreveComponenteMan = "ATM_MAN";
    		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();			// DAO on db
		    long codComponente = compErogDAO.findByDescBreve(descBreveComponenteMan);

		    TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		    
		    //-- Ricavo soluzione / proprietà del terminale -------------------------
		    if(richiesta.getAtmTermTest() != null) {
			    // Without a terminal, ABI, solution and property are passed as the empty strings
			    // they were initialised to.
			    if(richiesta.getAtmTermTest().getAnSolris() != null)
			    	codSoluzione = richiesta.getAtmTermTest().getAnSolris().getCodSol();
			    codProprieta = richiesta.getAtmTermTest().getAtmTtFProprieta();
		    }
		    
		    // -- Verifico se il componente ATM_MAN e' erogato per la soluzione / proprietà ----------------------------
		    if (compBancaDAO.isComponenteServizioErogata(codComponente, codAbi, codSoluzione, codProprieta))
		    	isCompServManAtmErogata = true;			
    		
		    // Order management is read from the request flag, not re-evaluated from the bank
		    // configuration.
		    isCompServOrdiniErogata  = this.isCompServGestOrdiniErogata(richiesta);

    	    // ==>> notifico ad AssistenzaBanche se il componente di servizio ATM_MAN è stato erogato, mentre
    		//		la gestione ordini non è erogata, per i tipi lavoro N, L e M.
    		if(!isCompServOrdiniErogata && isCompServManAtmErogata)
    		{    		
	    		// The notification goes out only when ATM_MAN is provided, the request's
	    		// order-management flag is not "S", and the work type is N, L or M.
	    		if(	(richiesta.getAtmRicCodTipolavoro().equals("N")) 
						|| (richiesta.getAtmRicCodTipolavoro().equals("L"))
						|| (richiesta.getAtmRicCodTipolavoro().equals("M"))		    	    )
        		{
	    			InvioOrdiniMailBl mailBL = new InvioOrdiniMailBl();
	    			mailBL.notificaRichiestaAssistenzaBanche(richiesta);
        		}
    		}
	    		
    	}
    	catch(Exception e){
    		log.fatal("Impossibile notificare ad AssistenzaBanche l'evasione di una richiesta.", e);
    		throw new BusinessException("Impossibile notificare ad AssistenzaBanche l'evasione di una richiesta");
    	}   	    		
    }
    
    
    /**
     * Nel caso in cui il componente di servizio ATM_MAN sia erogato, deve essere notificata ad AssistenzaBanche la
     * nuova richiesta, con il dettaglio della richiesta.
     * @param richiesta
     * @throws Exception
     */
    public void sendMailAssistBancheManutenzione(AtmRichieste richiesta) throws Exception
    {
    	Logger log = Logger.getLogger("it.keyclient.atm");
    	
    	try{
    		
    		String codAbi = "";
    		String codSoluzione = "";
    		String codProprieta = "";	
    	
    		boolean isCompServManAtmErogata = false;
    		
    		if(richiesta == null) throw new BusinessException("Impossibile risalire alla richiesta.");
    		if(richiesta.getAtmTermTest() != null) {
    			codAbi = richiesta.getAtmTermTest().getId().getAtmTtAbi();
    		}
    		
    		// componente di servizio ATM_MAN
    		String descBreveComponenteMan = "ATM_MAN";
    		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();			// DAO on db
		    long codComponente = compErogDAO.findByDescBreve(descBreveComponenteMan);

		    TaComponentiBancaDAOCustom compBancaDAO = new TaComponentiBancaDAOCustom();
		    
		    //-- Ricavo soluzione / proprietà del terminale -------------------------
		    // in questo caso non verifico l'eventuale richiesta di sostituzione in corso
		    AtmTermTest tmpTT = richiesta.getAtmTermTest();
		    if(tmpTT != null) {
			    AnSolris solRis = tmpTT.getAnSolris();
			    if(solRis != null) codSoluzione = solRis.getCodSol();
			    codProprieta = tmpTT.getAtmTtFProprieta();
		    }

		    // se il componente di servizio ATM_MAN è stato erogato, allora notifico
		    isCompServManAtmErogata = compBancaDAO.isComponenteServizioErogata(codComponente, codAbi, codSoluzione, codProprieta);
		    
		    // Unlike sendMailAssistBanche, this notification depends only on ATM_MAN. Work type
		    // and the order-management flag play no part.
		    if(isCompServManAtmErogata) {
			    	InvioOrdiniMailBl mailBL = new InvioOrdiniMailBl();
					mailBL.notificaNuovaRichiestaAtm(richiesta);
		    }
	    		
    	}
    	catch(Exception e){
    		log.fatal("Impossibile notificare ad AssistenzaBanche l'inserimento di una richiesta.", e);
    		throw new BusinessException("Impossibile notificare ad AssistenzaBanche l'inserimento di una richiesta");
    	}   	    		
    }

    
    /**
     * il campo atm_ric_prog_ori e lotto_origine sono modificabili solo dai profili dichiarati nel par ATM_PROF_UPD_F_RICH
     * @param ut
     * @return
     */
    public boolean canModifyProgettoLottoRisorsaDef(Utente ut) {
    	
    	if (ut == null)
    		return false;
    	
    	String utentiAbilitati = ConfigTable.get("ATM_PROF_UPD_F_RICH");
		if (StringUtil.isNotEmpty(utentiAbilitati))
    	{
    		// The parameter holds profile codes separated by ';', and a match on any one of them
    		// grants the permission.
    		String[] elencoAbilitati = utentiAbilitati.split(";");
    		for (String user : elencoAbilitati)
    		{    			
    			// Each entry goes through Long.parseLong without trimming, so an entry with
    			// surrounding spaces, or one that is not numeric, throws NumberFormatException to
    			// the caller. The user must have an operator with a profile, or the chained
    			// getters fail.
    			if (Long.parseLong(user) == ut.getOperatore().getSiProfilo().getCodProfilo().longValue())
    				return true;
    		}
    		return false;
    	}
    	else
    		return false;
    }
    
    /**
     * Tornare una lista in base ai valori di stato previsti
     * @param opzioneQualsiasi
     * @return List 
     */
    public List getStatiRichiesteAperteChiuse(boolean opzioneQualsiasi)
    {
    	ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
    	// When requested, the "Qualsiasi" option with an empty value comes first.
    	if (opzioneQualsiasi)
    		list.add(new LabelValueBean("Qualsiasi", ""));
    	list.add(new LabelValueBean("APERTA", "A"));
    	list.add(new LabelValueBean("CHIUSA", "C"));
    	return list;
    }
    
    /**
     * RIsorsa definitiva e se presente alla risorsa nuova
     * @param richiesta
     * @return AnRisorsa risorsa
     */
    public AnRisorsa getRisorsaFinale (AtmRichieste richiesta)  {
    	// The definitive resource wins; otherwise the new one is returned, which may also be null.
    	return (richiesta.getAnRisorsaByAtmRicCodRisDef() != null) ? richiesta.getAnRisorsaByAtmRicCodRisDef() : richiesta.getAnRisorsaByAtmRicCodRisNew(); 
    }

    /**
     * Verifico se sulla richiesta di variazione esiste già una pianificazione di posizionamento o
     * di sola instalazione
     * @param atmRichiesta
     * @return true se già posizionato
     * 
     */
public static boolean isGiaPosOrInst(AtmRichieste atmRichiesta) {
    	
    	// The activity set must not be null.
    	Set<AtmAttivita> attivita = atmRichiesta.getAtmAttivitas();
    	Iterator iteratore = attivita.iterator();
    	while (iteratore.hasNext()){
			AtmAttivita recAtt = (AtmAttivita) iteratore.next();
			 // True when any activity has a work type whose next state is "I" or "P" and whose
			 // target is "S", and the activity's own state is "3". The emptiness check comes first
			 // so equals is never called on a null next state.
			 if (StringUtil.isNotEmpty(recAtt.getTaTipoLavoro().getAtmStatoSucc()) && (recAtt.getTaTipoLavoro().getAtmStatoSucc().equals ("I") || recAtt.getTaTipoLavoro().getAtmStatoSucc().equals("P")) 
					   &&  recAtt.getTaTipoLavoro().getAtmTarget().equals("S") && recAtt.getAtmAttStato().equals("3")) 
				return true;	 
		}
    	return false;
	}

    
    
    
}//class
