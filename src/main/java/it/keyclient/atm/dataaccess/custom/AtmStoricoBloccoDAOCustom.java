package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmAttivita;
import it.keyclient.atm.dataaccess.generated.AtmOrdineAssistenza;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBlocco;
import it.keyclient.atm.dataaccess.generated.AtmStoricoBloccoDAO;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;

/**
 * Business object class for persistent objects <br/>
 */
public class AtmStoricoBloccoDAOCustom extends AtmStoricoBloccoDAO 
{


	
	///////////////////////////////////////////////////////////////////////
	////																	//////
	//////         FINDER METHODS - attivita'   							//////
	////																	//////
	///////////////////////////////////////////////////////////////////////

	
	  
	
	 /**
     * Restituisce una lista di record presenti sullo storico blocchi per l'attivita' specificata <br/><br/>
     * 
     * 
     * @param idAttivita - chiave dell'attivita'
     * @return List - il valore della lista di attributi di dominio aggiornato
     */
	public List<AtmStoricoBlocco> findAllBlocchiForAttivita(Long idAttivita)     
	{
		return findAllBlocchiForAttivita(idAttivita, "desc");
	}
	
	 /**
     * Restituisce una lista di record presenti sullo storico blocchi per l'attivita' specificata <br/><br/>
     * 
     * 
     * @param idAttivita - chiave dell'attivita'
     * @param order - ordinamento puo' essere "asc" per crescente o "desc" per decrescente 
     * @return List - il valore della lista di attributi di dominio aggiornato
     */
	public List<AtmStoricoBlocco> findAllBlocchiForAttivita(Long idAttivita, String order)     
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		
		if (idAttivita != null)           
			q.append("a.atmAttivita.atmAttId = ?", idAttivita );   
		
		// imposto il tipo di storico x attivita'
		q.append("a.tipoStoricoBlocco = ?", "A" );                  
		
		q.order("dtInizioBlocco", order);
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		
		List<AtmStoricoBlocco> retLista = (List<AtmStoricoBlocco>) query.list();
		return retLista;
	}
	
	
	 /**
     * Restituisce un record dallo storico blocchi presente per l'attivita' specificata e 
     * per il blocco selezionato <br/><br/>
     * 
     * 
     * @param idAttivita - chiave dell'attivita'
     * @param codCausale - causale del blocco
     * @param codTipoLavoro - tipo lavoro
     * @return AtmStoricoBlocco - il record dello storico blocchi
     */
	public AtmStoricoBlocco findBloccoForAttivita(Long idAttivita, Long codCausale, 
												  String codTipoLavoro)     
	{
		return findBloccoForAttivita(idAttivita, codCausale, 
									 codTipoLavoro, "desc");
	}
	
	
	 /**
     * Restituisce un record dallo storico blocchi presente per l'attivita' specificata e 
     * per il blocco selezionato <br/><br/>
     * 
     * 
     * @param idAttivita - chiave dell'attivita'
     * @param codCausale - causale del blocco
     * @param codTipoLavoro - tipo lavoro
     * @param order - ordinamento puo' essere "asc" per crescente o "desc" per decrescente 
     *     
     * @return AtmStoricoBlocco - il record dello storico blocchi
     */
	public AtmStoricoBlocco findBloccoForAttivita(Long idAttivita, Long codCausale, 
			  									  String codTipoLavoro, String order)     
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		

		
		if (idAttivita != null)           
			q.append("a.atmAttivita.atmAttId = ?", idAttivita );   
		
		if (codCausale != null)           
			q.append("a.anCausbloc.codBlocco = ?", codCausale );   
		
		if (StringUtil.isNotEmpty(codTipoLavoro) )           
			q.append("a.taTipoLavoro.codTipolavoro = ?", codTipoLavoro );   
		
		// blocco ancora aperto
		q.append("a.dtFineBlocco IS NULL" );
		
		// imposto il tipo di storico x attivita'
		q.append("a.tipoStoricoBlocco = ?", "A" );                  		
		
		q.order("dtInizioBlocco", order);
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		query.setMaxResults(1);
		
		return (AtmStoricoBlocco) query.uniqueResult();
		
	}
	
	

	///////////////////////////////////////////////////////////////////////
	////																	//////
	//////         FINDER METHODS - richieste   							//////
	////																	//////
	///////////////////////////////////////////////////////////////////////

	
	  
	
	 /**
     * Restituisce una lista di record presenti sullo storico blocchi per la richiesta specificata <br/><br/>
     * 
     * 
     * @param codAbi - abi 
     * @param codAtm - codice atm
     * @param numRichiesta - numero richiesta 
     * @return List - il valore della lista di attributi di dominio aggiornato
     */
	public List<AtmStoricoBlocco> findAllBlocchiForRichiesta(String codAbi, String codAtm,
													   		 Long numRichiesta)     
	{
		return findAllBlocchiForRichiesta(codAbi, codAtm, numRichiesta, "desc");
	}
	
	 /**
     * Restituisce una lista di record presenti sullo storico blocchi per la richiesta specificata <br/><br/>
     * 
     * 
     * @param codAbi - abi 
     * @param codAtm - codice atm
     * @param numRichiesta - numero richiesta 
     * @param order - ordinamento puo' essere "asc" per crescente o "desc" per decrescente 
     * @return List - il valore della lista di attributi di dominio aggiornato
     */
	public List<AtmStoricoBlocco> findAllBlocchiForRichiesta(String codAbi, String codAtm,
			   												 Long numRichiesta, String order)     
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		

		
		if ( StringUtil.isNotEmpty(codAbi) && StringUtil.isNotEmpty(codAtm) && numRichiesta != null)
		{	
			q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi );
			q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm );
			q.append("a.atmRichieste.id.atmRicNumero = ?", numRichiesta);
		}
		
		// imposto il tipo di storico x richieste
		q.append("a.tipoStoricoBlocco = ?", "R" );                  
		
		q.order("dtInizioBlocco", order);
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		
		List<AtmStoricoBlocco> retLista = (List<AtmStoricoBlocco>) query.list();
		return retLista;
	}
	
	
	 /**
     * Restituisce un record dallo storico blocchi presente per la richiesta specificata e 
     * per il blocco selezionato <br/><br/>
     * 
     * 
     * @param codAbi - abi 
     * @param codAtm - codice atm
     * @param numRichiesta - numero richiesta 
     * @param codCausale - causale del blocco
     * @param codTipoLavoro - tipo lavoro
     * @return AtmStoricoBlocco - il record dello storico blocchi
     */
	public AtmStoricoBlocco findBloccoForRichiesta(String codAbi, String codAtm, Long numRichiesta,
												  Long codCausale, 
												  String codTipoLavoro)     
	{
		return findBloccoForRichiesta(codAbi, codAtm, numRichiesta,
									 codCausale, codTipoLavoro, "desc");
	}
	
	
	 /**
     * Restituisce un record dallo storico blocchi presente per la richiesta specificata e 
     * per il blocco selezionato <br/><br/>
     * 
     * 
     * @param codAbi - abi 
     * @param codAtm - codice atm
     * @param numRichiesta - numero richiesta 
     * @param codCausale - causale del blocco
     * @param codTipoLavoro - tipo lavoro
     * @param order - ordinamento puo' essere "asc" per crescente o "desc" per decrescente 
     *     
     * @return AtmStoricoBlocco - il record dello storico blocchi
     */
	public AtmStoricoBlocco findBloccoForRichiesta(String codAbi, String codAtm,
												   Long numRichiesta, 
												   Long codCausale, String codTipoLavoro, 
			  									   String order)     
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		

		if ( StringUtil.isNotEmpty(codAbi) && StringUtil.isNotEmpty(codAtm) && numRichiesta != null)
		{	
			q.append("a.atmRichieste.id.atmRicAbi = ?", codAbi );
			q.append("a.atmRichieste.id.atmRicCodAtm = ?", codAtm );
			q.append("a.atmRichieste.id.atmRicNumero = ?", numRichiesta);
		}		
		
		if (codCausale != null)           
			q.append("a.anCausbloc.codBlocco = ?", codCausale );   
		
		if (StringUtil.isNotEmpty(codTipoLavoro) )           
			q.append("a.taTipoLavoro.codTipolavoro = ?", codTipoLavoro );   
		
		// blocco ancora aperto
		q.append("a.dtFineBlocco IS NULL" );
		
		// imposto il tipo di storico x richiesta
		q.append("a.tipoStoricoBlocco = ?", "R" );                  		
		
		q.order("dtInizioBlocco", order);
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		
		return (AtmStoricoBlocco) query.uniqueResult();
		
	}	
	
	
	///////////////////////////////////////////////////////////////////////
	////																	//////
	//////         FINDER METHODS - ordini di assistenza   					//////
	////																	//////
	///////////////////////////////////////////////////////////////////////

	
	  
	
	 /**
     * Restituisce una lista di record presenti sullo storico blocchi per l'ordine di assistenza specificato <br/><br/>
     * 
     * 
     * @param numOrdine - numero ordine di assistenza
     * @return List<AtmStoricoBlocco> - il valore della lista di record sullo storico blocchi
     * per l'ordine di assistenza specificato
     */
	public List<AtmStoricoBlocco> findAllBlocchiForOrdineAssistenza(Long numOrdine)     
	{
		return findAllBlocchiForOrdineAssistenza(numOrdine, "desc");
	}
	
	
	 /**
     * Restituisce una lista di record presenti sullo storico blocchi per l'ordine di assistenza specificato <br/><br/>
     * 
     * @param numOrdine - numero ordine di assistenza
     * @param order - ordinamento puo' essere "asc" per crescente o "desc" per decrescente 
     *     
     * @return List - il valore della lista di record sullo storico blocchi
     * per l'ordine di assistenza specificato
     */
	public List<AtmStoricoBlocco> findAllBlocchiForOrdineAssistenza(Long numOrdine, String order)     
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		
		if (numOrdine != null)           
			q.append("a.atmOrdineAssistenza.numOrdine = ?", numOrdine );   
		
		// imposto il tipo di storico x ordini di assistenza
		q.append("a.tipoStoricoBlocco = ?", "O" );                  
		
		q.order("dtInizioBlocco", order);
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		
		List<AtmStoricoBlocco> retLista = (List<AtmStoricoBlocco>) query.list();
		return retLista;
	}
	
	
	 
	/**
     * Restituisce una lista dei record sullo storico blocchi relativi all'ordine di assistenza specificato <br/><br/>
     * 
     * 
     * @param numOrdine - numero ordine di assistenza
     * 
     * 
     * @return List<AtmStoricoBlocco> - la lista dei record sullo storico blocchi relativi 
     * all'ordine di assistenza specificato
     */
	public List<AtmStoricoBlocco> findBlocchiForOrdineAssistenza(Long numOrdine) 
	{
		return this.findBlocchiForOrdineAssistenza(numOrdine, "desc");
	}
	
	 /** 
     * Restituisce una lista dei record sullo storico blocchi relativi 
     * all'ordine di assistenza specificato, limitata a quelli con calcolo ore attivo <br/><br/>
     * 
     * Versione che include i blocchi relativi anche ad altri tipi di record (richieste, ecc)
     * 
     * @param numOrdine - numero ordine di assistenza 
     * @param order - ordinamento 
     *  
     * @return List<AtmStoricoBlocco> - la lista dei record sullo storico blocchi relativi 
     * all'ordine di assistenza specificato
     */
	public List<AtmStoricoBlocco> findBlocchiForOrdineAssistenza(Long numOrdine, String order) 
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		
		q.append("a.atmOrdineAssistenza.numOrdine = ?", numOrdine);
		q.append("a.fCalcoloOre = ?", "S");                
		q.order("a.id", order);
		
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		
		List<AtmStoricoBlocco> retLista = (List<AtmStoricoBlocco>) query.list();
		return retLista;
		
	}

	
	 
	/**
     * Restituisce una record dallo storico blocchi per l'ordine di assistenza specificato, per 
     * la causale del blocco e per il tipo di lavoro <br/><br/>
     * 
     * @param numOrdine - numero ordine di assistenza
     * @param codCausale - causale del blocco 
     * @param codTipoLavoro - tipo di lavoro
     * 
     * @return il record dallo storico blocchi per l'ordine di assistenza specificato, per 
     * la causale del blocco e per il tipo di lavoro
     */
	public AtmStoricoBlocco findBloccoForOrdineAssistenza(Long numOrdine, Long codCausale, 
														  String codTipoLavoro)     
	{
		return findBloccoForOrdineAssistenza(numOrdine, codCausale, codTipoLavoro, "desc");
	}
	
	
	 /**
     * Restituisce una record dallo storico blocchi per l'ordine di assistenza specificato, per 
     * la causale del blocco e per il tipo di lavoro <br/><br/>
     * 
     * @param numOrdine - numero ordine di assistenza
     * @param codCausale - causale del blocco 
     * @param codTipoLavoro - tipo di lavoro
     * @param order - ordinamento puo' essere "asc" per crescente o "desc" per decrescente
     * 
     * @return il record dallo storico blocchi per l'ordine di assistenza specificato, per 
     * la causale del blocco e per il tipo di lavoro
     */
	public AtmStoricoBlocco findBloccoForOrdineAssistenza(Long numOrdine, Long codCausale, 
														  String codTipoLavoro, String order)     
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		
		if (numOrdine != null)           
			q.append("a.atmOrdineAssistenza.numOrdine = ?", numOrdine );   
		
		if (codCausale != null)           
			q.append("a.anCausbloc.codBlocco = ?", codCausale );   
		
		if (StringUtil.isNotEmpty(codTipoLavoro) )           
			q.append("a.taTipoLavoro.codTipolavoro = ?", codTipoLavoro );   
		
		// blocco ancora aperto
		q.append("a.dtFineBlocco IS NULL" );
		
		// imposto il tipo di storico x ordini di assistenza
		q.append("a.tipoStoricoBlocco = ?", "O" );                  		
		
		q.order("dtInizioBlocco", order);
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		
		return (AtmStoricoBlocco) query.uniqueResult();
	}

	
	
	/**
     * Restituisce il blocco ancora aperto riferito all'ordine di assistenza specificato <br/><br/> 
     * 
     * Restituisce null se non esiste alcun blocco aperto
     * 
     * @param numOrdine - numero ordine di assistenza
     * @param codTipoLavoro - tipo lavoro
     * @return AtmStoricoBlocco - il valore del blocco precedente aperto riferito all'ordine di 
     * assistenza specificato
     */
	public AtmStoricoBlocco getBloccoPrecedenteAperto(Long numOrdine, String codTipoLavoro)
	{
		return getBloccoPrecedenteAperto(numOrdine, codTipoLavoro, "desc");
	}

	 /**
     * Restituisce il blocco ancora aperto riferito all'ordine di assistenza specificato <br/><br/> 
     * 
     * Restituisce null se non esiste alcun blocco aperto
     * 
     * @param numOrdine - numero ordine di assistenza
     * @param codTipoLavoro - tipo lavoro
     * @param order - ordinamento puo' essere "asc" per crescente o "desc" per decrescente
     * 
     * @return AtmStoricoBlocco - il valore del blocco precedente aperto riferito all'ordine di 
     * assistenza specificato
     */	
	public AtmStoricoBlocco getBloccoPrecedenteAperto(Long numOrdine, String codTipoLavoro, String order)
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		
		if (numOrdine != null)           
			q.append("a.atmOrdineAssistenza.numOrdine = ?", numOrdine );   
		
		if (StringUtil.isNotEmpty(codTipoLavoro) )           
			q.append("a.taTipoLavoro.codTipolavoro = ?", codTipoLavoro );   
		
		// blocco ancora aperto
		q.append("a.dtFineBlocco IS NULL" );
		
		// blocco con tipo storico blocco OA
		q.append("a.tipoStoricoBlocco = ?", "O" );                  		
		
		q.order("dtInizioBlocco", order);
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		query.setMaxResults(1);
		
		return (AtmStoricoBlocco) query.uniqueResult();
	}
	
	
	
	
	 /**
     * Restituisce true se non risulta sia gia' presente il blocco relativo 
     * all'evasione dell'ordine di assistenza specificato <br/><br/> 
     * 
     * 
     * @param ordAss - ordine di assistenza
     * @return true - se non risulta sia gia' presente il blocco relativo all'evasione
     */
	private boolean addEvasione(AtmOrdineAssistenza ordAss)
	{
		
		Long  numOrdine = ordAss.getNumOrdine();
		
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		
		if (numOrdine != null)           
			q.append("a.atmOrdineAssistenza.numOrdine = ?", numOrdine );   
		
 		
		// blocco gia' chiuso
		q.append("a.dtFineBlocco IS NOT NULL");
		
		// blocco di evasione
		q.append("a.noteBlocco = ?", "Evasione ordine assistenza" );                  		
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		
		return query.list().isEmpty();
		
		
	}

	///////////////////////////////////////////////////////////////////////
	////																	//////
	//////         FINDER METHODS - attivita'   							//////
	////																	//////
	///////////////////////////////////////////////////////////////////////

	
		
	 /**
     * Restituisce il blocco ancora aperto riferito all'attivita' specificata <br/><br/> 
     * 
     * Restituisce null se non esiste alcun blocco aperto
     * 
     * @param numAttivita - key attivita'
     * @param codTipoLavoro - tipo lavoro
     * 
     * @return AtmStoricoBlocco - il valore del blocco precedente aperto riferito 
     * all'attivita' specificata
     */
	public AtmStoricoBlocco getBloccoPrecedenteApertoPerAttivita(Long numAttivita, String codTipoLavoro)
	{
		return getBloccoPrecedenteApertoPerAttivita(numAttivita, codTipoLavoro, "desc");
	}

	 /**
     * Restituisce il blocco ancora aperto riferito all'attivita' specificata <br/><br/> 
     * 
     * Restituisce null se non esiste alcun blocco aperto
     * 
     * @param numAttivita - key attivita' 
     * @param codTipoLavoro - tipo lavoro
     * @param order - ordinamento puo' essere "asc" per crescente o "desc" per decrescente
     * 
     * @return AtmStoricoBlocco - il valore del blocco precedente aperto riferito 
     * all'attivita' specificata
     */	
	public AtmStoricoBlocco getBloccoPrecedenteApertoPerAttivita(Long numAttivita, String codTipoLavoro, String order)
	{
		HQLBuilder q = null;
		q = new HQLBuilder(
				"select a" +
				" from AtmStoricoBlocco a" );
		
		if (numAttivita != null)           
			q.append("a.atmAttivita.atmAttId = ?", numAttivita );   
		
		if (StringUtil.isNotEmpty(codTipoLavoro) )           
			q.append("a.taTipoLavoro.codTipolavoro = ?", codTipoLavoro );   
		
		// blocco ancora aperto
		q.append("a.dtFineBlocco IS NULL" );
		
		// blocco con tipo storico blocco attivita'
		q.append("a.tipoStoricoBlocco = ?", "A" );                  		
		
		q.order("dtInizioBlocco", order);
		
		logger.debug( q.toString() );
		Query query = prepareHQL(q);
		
		return (AtmStoricoBlocco) query.uniqueResult();
	}
	
	
	
		/**
	     * Imposta il record relativo a un possibile blocco per evasione OA
	     * sullo storico blocchi di un OA <br/><br/>
	     * 
	     *
	     * @param ordAss - riferimento alla riga relativa all'OA
	     * @param ut - utente
	     * @param dataEffettivaFineBlocco - timestamp dell'operazione
	     * @param nomeEnteInizioBlocco - nome ente che ha inizializzato il blocco
	     * @return AtmStoricoBlocco - il record dello storico blocchi per l'evasione, 
	     * null se gia' presente
	     */
	public AtmStoricoBlocco setStorBloccoEvasione(AtmOrdineAssistenza ordAss, Utente ut,
												  Date dataEffettivaFineBlocco,
												  String nomeEnteInizioBlocco) throws BusinessException
	{
		if ( ordAss == null || ut == null) return null;
		
		
		// se c'e' gia' il blocco allora non lo aggiungo
 		if ( !addEvasione(ordAss) ) 	 
 			return null;
		
		
		
		AtmStoricoBlocco storico = new AtmStoricoBlocco();
		try
		{		
			storico.setAtmOrdineAssistenza( ordAss );
	 		
	 		// aggiorna sullo storico blocchi la relazione al tipo di blocco
	 		if( ordAss.getAnCausbloc() != null ) storico.setAnCausbloc(ordAss.getAnCausbloc());
	 		   		
	 		// imposto l'operatore che effettua le operazioni sullo storico blocchi
	 		// (attualmente lo stesso)
	 		storico.setSiOperatoreByCodOperInizioBlocco(ut.getOperatore());
	 		// fine blocco
	 		storico.setSiOperatoreByCodOperFineBlocco(ut.getOperatore());
	    						   		
 		// data inizio e fine blocco pari alla data di fine dell'ordine
 		storico.setDtInizioBlocco(ordAss.getDtFine());
 		storico.setDtFineBlocco(ordAss.getDtFine());

		   		 		   		
 		// campi calcolati
 		storico.setfCalcoloOre("N");
 		storico.setNoteBlocco("Evasione ordine assistenza");
 		
		storico.setTipoStoricoBlocco("O");	// blocco su ordine di assistenza
 		storico.setTaTipoLavoro( ordAss.getTaTipoLavoro() );
 	  		   	 		   		   		
		   		
 		// imposto il timestamp sullo storico blocchi dell'ordine
 		storico.setDtOpInizioBlocco( dataEffettivaFineBlocco );
 		storico.setDtOpFineBlocco( dataEffettivaFineBlocco ); 		
 		
	 		
 		storico.setNomeEnteInizioBlocco( StringUtil.isNotEmpty(nomeEnteInizioBlocco) ? nomeEnteInizioBlocco : ut.getOperatore().getCodOperatore() + " - " + ut.getOperatore().getNomeUtente() );
		}
	    catch ( Exception exc) 
	    { 
	    	logger.fatal("Impossibile ricavare riga storico blocco per evasione ordine assistenza"); 
	    	throw new BusinessException("Impossibile ricavare riga storico blocco per evasione ordine assistenza");
	    }
		return storico;
 		}	
	
	
	
	
	/**
     * Imposta il record relativo a un possibile blocco per evasione attivita
     * sullo storico blocchi dell'attivita' <br/><br/>
     * 
     *
     * @param att - riferimento alla riga relativa all'attivita'
     * @param ut - utente
     * @param now - timestamp attuale
     * @param nomeEnteInizioBlocco - nome ente che ha inizializzato il blocco
     * @return AtmStoricoBlocco - il record dello storico blocchi per l'evasione
     */
	public  AtmStoricoBlocco  setStorBloccoEvasione(AtmAttivita att, Utente ut, Date now,
													   String nomeEnteInizioBlocco) 
														throws BusinessException
	{
		if ( att == null || ut == null) return null;
		
		AtmStoricoBlocco storico = new AtmStoricoBlocco();
		try
		{		
	 		storico.setAtmAttivita( att );
	 		
	 		// aggiorna sullo storico blocchi la relazione al tipo di blocco
	 		if( att.getAnCausbloc() != null ) storico.setAnCausbloc(att.getAnCausbloc());
	 		
	 		   		
	 		// imposto l'operatore che effettua le operazioni sullo storico blocchi
	 		// (attualmente lo stesso)
	 		storico.setSiOperatoreByCodOperInizioBlocco( ut.getOperatore() );
	 		// fine blocco
	 		storico.setSiOperatoreByCodOperFineBlocco( ut.getOperatore() );
	 		   		 		   		
		   		
		// data inizio e fine blocco pari alla data di evasione dell'attivita'
 		storico.setDtInizioBlocco(att.getAtmAttDtEvasione());
 		storico.setDtFineBlocco(att.getAtmAttDtEvasione());
		
	 		
	 		// campi calcolati
	 		storico.setfCalcoloOre( "N" );
	 		storico.setNoteBlocco("Evasione attivita'");
	 		storico.setTipoStoricoBlocco("A");	// blocco su attivita'	 	  		   		 		   		   	 		   		   		
		   		
	 		// imposto il timestamp sullo storico blocchi dell'attivita'
	 		storico.setDtOpInizioBlocco( now );
	 		storico.setDtOpFineBlocco( now );
	 		
	 		storico.setTaTipoLavoro( att.getTaTipoLavoro() );
	 		  		   		   		   		 
	 		storico.setNomeEnteInizioBlocco( StringUtil.isNotEmpty(nomeEnteInizioBlocco) ? nomeEnteInizioBlocco : ut.getOperatore().getCodOperatore() + " - " + ut.getOperatore().getNomeUtente() );
		}
	    catch ( Exception exc) 
	    { 
	    	logger.fatal("Impossibile ricavare riga storico blocco per evasione attivita'"); 
	    	throw new BusinessException("Impossibile ricavare riga storico blocco per evasione attivita'");
	    }
		return storico;
 	    }

	
}
