/*
 * Extends the generated proponent DAO with customer and proponent searches, database procedure
 * calls and service-component checks. Searches are built with HQLBuilder and usually join
 * AnCliente or AtmAnProponente to AnPropserv on the proponent code. Several of them are also
 * narrowed by the inherited getABIs() list and, when it is not empty, by getCodHost(), so their
 * results vary with those values. Each procedure call follows the same steps: get the statement
 * through getStmtForSPCall, bind inputs, register outputs, execute, read outputs and close the
 * statement in finally. Any failure in those steps is logged and rethrown as a BusinessException
 * with a fixed message.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.bl.MagazzinoBL;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAllegato;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
import it.keyclient.atm.dataaccess.generated.AtmAnProponenteDAO;
import it.keyclient.atm.security.Acl;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.EditAnClienteForm;
import it.keyclient.atm.web.struts.forms.ListAnClienteForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;

/**
 * Data access object (DAO) for domain model class AtmAnProponente.
 */
public class AtmAnProponenteDAOCustom extends AtmAnProponenteDAO
{
	/* costruttore con parametro utente */
	public AtmAnProponenteDAOCustom(
		Utente ut)
	{
		// Stores the user through the inherited setter before any query method runs on this
		// instance.
		setUtente(ut);
	}
	
	/**
	 * Leaves the user unset; only the superclass defaults apply.
	 */
	public AtmAnProponenteDAOCustom()
	{
		super();
	}
	
    /**
     * Method usato nella maschera di ricerca clienti
     * 
     * @param instance 
     * 			AnCliente maschera di ricerca
     * @param form 
     * 			Struts form object che rappresenta la maschera di ricerca (ListAnClienteForm)
     * @param pagination
     * @return 
     * 			Pagination con la lista dei clienti che corrispondono alla maschera di ricerca
     * @throws InfrastructureException 
     * 			Se si verifica un errore durante la costruzione dell'oggetto HQL
     */
	@Override
	@SuppressWarnings("unchecked")
	public Pagination findByFormPaged(
		Serializable 	instance,
		IBasicForm 		form, 
		Pagination 		pagination) 
	throws InfrastructureException
	{
		// Both catch blocks below rewrap any failure, including the InfrastructureExceptions
		// thrown inside this try, into a new InfrastructureException carrying the same message.
		try
		{
			// A form of another type fails this cast with a ClassCastException, which the
			// RuntimeException handler converts.
			ListAnClienteForm f = (ListAnClienteForm) form;
			
			AnCliente cliente;
			try
			{
				// Converts the search form into an AnCliente whose filled fields become the search
				// criteria; conversion errors are logged and replaced by a generic message.
				cliente = (AnCliente) form.toPojo(instance);
			} catch (Exception e) 
			{
				logger.error("Errore elaborazione parametri di ricerca: " + e.getMessage());
				throw new InfrastructureException("Errore elaborazione parametri di ricerca");
			}
									
			// The cross join with AnPropserv is turned into an inner join by the first condition
			// below, giving one row per customer and service configuration of its proponent.
			HQLBuilder q = new HQLBuilder("select a from AnCliente a, AnPropserv b");
			q.append("a.anProponente.codProponente = b.anProponente.codProponente");
			
			q.append("a.codCliente = ?", cliente.getCodCliente(), null);
			q.appendLike("upper(a.ragSoc) like ?", cliente.getRagSoc());				
			if (cliente.getAnProponente()!=null)
				q.append("a.anProponente.codProponente = ?", cliente.getAnProponente().getCodProponente());
			// Restricts results to the proponent codes returned by getABIs(), in addition to any
			// single proponent code typed in the form.
			q.appendIn("a.anProponente.codProponente", this.getABIs(), null);
			q.append("a.anProponente.codProponente is not null");
			// decode yields codHost when it equals '9' and 'NC' otherwise, so this filter keeps
			// rows whose codHost is '9' when getCodHost() is '9', and all other rows when it is
			// 'NC'.
			if (StringUtil.isNotEmpty(this.getCodHost()))
				q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?", this.getCodHost());
			
			// The sort field and direction are concatenated into the HQL, so they are checked
			// first: orderBy must look like an identifier path such as ragSoc, and orderDir must
			// be empty, asc or desc in any case. A null orderDir becomes the text "null" and is
			// rejected.
			if (!String.valueOf(f.getOrderBy()).matches("[A-Za-z_][A-Za-z0-9_.]*") || !String.valueOf(f.getOrderDir()).matches("(?i)(asc|desc)?"))
				throw new InfrastructureException("Parametri di ordinamento non validi");
			// For orderBy ragSoc and orderDir desc this gives "a.ragSoc desc, a.codCliente ".
			// codCliente breaks ties so rows with equal sort values keep a fixed order across
			// pages.
			String filtro =  "a."+f.getOrderBy()+" "+f.getOrderDir()+", a.codCliente ";
			q.order(filtro, f.getOrderDir());
			
			logger.debug(q.toString());
						
			// The query and the builder's parameters go to pagination.applyFilter together with
			// the current session; the same pagination object is then filled and returned.
			Query query = prepareHQL(q);	
			logger.debug("TRACCIAMENTO TEMPI: Prima del calcolo del count del numero di risultati della ricerca clienti.");
			pagination.applyFilter(query, getSession(), q.getParams());
			logger.debug("TRACCIAMENTO TEMPI: Dopo il calcolo del count del numero di risultati della ricerca clienti.");
			return pagination;
		}
		catch (RuntimeException re) 
		{
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
		catch (Exception e) 
		{
			logger.error("Errore generico find by form", e);
			throw new InfrastructureException(e.getMessage());
		} 
	}   
    
    /**
     * Returns null rather than an empty list when no customer is given.
     */
    public List<?> getReferentiByCodCliente(AnCliente cliente)
    throws InfrastructureException
    {
    	if (cliente==null)
    		return null;
    	
    	// Returns only the customer's referents that have no codStabi, ordered by atmRefFTipo.
    	return find("from AnReferente r where r.codCliente = ? and r.codStabi is null order by r.atmRefFTipo",cliente.getCodCliente());
	}       

    /**
     * Attaches a file to a customer by calling the pkg_atm.crea_allegato procedure. The
     * attachment's customer and operator must be set, because both codes are unboxed into setLong.
     */
    public void creaAllegato(AtmAllegato allegato) throws BusinessException
    {
    	CallableStatement cstmt = null;
		try 
		{
			cstmt = getStmtForSPCall("pkg_atm.crea_allegato", 8);

			cstmt.setLong(1, allegato.getAnCliente().getCodCliente());
			// Parameters 2 and 3 are passed as NUMERIC nulls, and parameter 7 is a fixed "CON", so
			// this method always links the file to the customer alone.
			cstmt.setNull(2, Types.NUMERIC);
			cstmt.setNull(3, Types.NUMERIC);
			cstmt.setBytes(4, allegato.getContenuto());
			cstmt.setString(5,allegato.getTipoFile());
			cstmt.setString(6,allegato.getNomeFile());
			cstmt.setString(7,"CON");
			cstmt.setLong(8, allegato.getSiOperatore().getCodOperatore());
			
			cstmt.execute();
			
		}
		catch (Exception e) 
		{
			logger.error("Errore crea allegato: " + e.getMessage());
			logger.debug(e);
            throw new BusinessException("Impossibile creare allegato");
		} 
		finally
		{
   			// Runs on both success and failure so the statement is released even when execute
   			// throws.
   			closeStmt(cstmt);
   		}
    }
    
    /**
     * Delegates with a null second argument.
     */
    public List<?> findCodForAutocompletionBox(String valueToFind)	throws InfrastructureException 
	{
    	return findCodForAutocompletionBox(valueToFind,null);
	}
    
    /**
     * Method che ricerca, date stringhe iniziali, il codProponente e la descrizione...
     * 
     * @param valueToFind 
     * 			String con il dato codProponente o la descrizione (parziale o completo)
     * @return 
     * 			List<AtmAnProponente> con l'insieme degli oggetti 
     * 			che corrispondono al parametro indicato.
     * @throws InfrastructureException 
     * 			Se si verifica un errore durante la costruzione dell'oggetto HQL
     */
    public List<?> findCodForAutocompletionBox(String valueToFind,String descProponente)	throws InfrastructureException 
	{    	
    	// A null valueToFind throws a NullPointerException here. Uppercasing happens before
    	// prepareForLikeSearch, so the pattern is compared with descr and codProponente as stored.
    	valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
    	HQLBuilder q = new HQLBuilder("select a from AtmAnProponente a, AnPropserv b");
    	q.append("a.codProponente = b.anProponente.codProponente");
    	//cerco su codice e descrizione
    	q.append("(a.descr like ? or a.codProponente like ?)", new Object[] {valueToFind,valueToFind} , true);

    	// Only proponents in getABIs() are suggested; the AnPropserv join and the optional codHost
    	// filter behave as in findByFormPaged.
    	q.appendIn("a.codProponente", this.getABIs(), null);
    	q.append("a.codProponente is not null");
    	if (StringUtil.isNotEmpty(this.getCodHost()))
    		q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?", this.getCodHost());
    	
    	List<?> list = prepareHQL(q).list();
    	return list;
	}   
    
    /**
     * Suggests customers whose proponent is the group head of at least one proponent, matching the
     * typed text against the proponent code or the uppercased company name.
     */
    public List<?> findAbiForAutocompletionBoxCapoGruppo(String valueToFind) throws InfrastructureException 
	{    	
    	valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
    	// distinct is needed because the join with AtmAnProponente returns one row per proponent
    	// that names the same group head. A head with three member proponents would otherwise
    	// appear three times.
    	HQLBuilder q = new HQLBuilder("select distinct a from AnCliente a, AnPropserv b, AtmAnProponente prop");
    	q.append("a.anProponente.codProponente = b.anProponente.codProponente");   	
    	q.append("a.anProponente.codProponente = prop.codCapogruppo");   	
    	//cerco sia su codProponente che con la ragione sociale ...
		q.append("(a.anProponente.codProponente like ? or upper(a.ragSoc) like ?)", new Object[] {valueToFind,valueToFind} , true);
    	
		q.append("a.anProponente.codProponente is not null");
    	if (StringUtil.isNotEmpty(this.getCodHost()))
    		q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?", this.getCodHost());
    	
    	List<?> list = prepareHQL(q).list();    	
    	return list;
	}   

    /**
     * Lists the customers of every proponent whose codCapogruppo equals the given group head code,
     * limited to getABIs() and the optional codHost.
     */
    public List<?> findBancheGruppo(String abiCapoGruppo) throws InfrastructureException 
	{    	
    	// A null or empty group code returns null without querying.
    	if (StringUtil.isEmpty(abiCapoGruppo)) return null;
    	HQLBuilder q = new HQLBuilder("select a from AnCliente a, AnPropserv b");
    	q.append("a.anProponente.codProponente = b.anProponente.codProponente");   	
    	q.appendIn("a.anProponente.codProponente", this.getABIs(), null);
    	q.append("a.anProponente.codProponente is not null");
    	q.append("a.anProponente.codCapogruppo = ?",abiCapoGruppo);
    	
    	if (StringUtil.isNotEmpty(this.getCodHost()))
    		q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?", this.getCodHost());

    	List<?> list = prepareHQL(q).list();    	
    	return list;
	}   
    
    /**
     * Method per la ricerca del cliente associato ad un proponente
     */
    public String getCodClienteByABI(String abi)
    {
    	// Finds the single customer of a proponent code. The code is matched both by equality and
    	// by the getABIs() restriction.
    	HQLBuilder q = new HQLBuilder("from AnCliente a");
    	q.append("a.anProponente.codProponente = ?",abi);
    	q.appendIn("a.anProponente.codProponente", this.getABIs(), null);
    	// uniqueResult returns null when nothing matches and throws when more than one customer
    	// shares the proponent code.
    	AnCliente cliente = (AnCliente) prepareHQL(q).uniqueResult();
    	// Returns the numeric customer code as text, for example 1234 becomes "1234".
    	if (cliente!=null) return cliente.getCodCliente().toString();
    	return null;
    }

    
    /**
     * Validates VAT and tax codes through pkg_atm.pivacheck_web. Inputs are bound to positions 1
     * to 5 and outputs read from positions 6 to 8.
     */
    public String[] checkPartitaIVA(EditAnClienteForm form) throws BusinessException
    {
    	CallableStatement cstmt = null;
    	long codCliente = 0;
		try 
		{
			cstmt = getStmtForSPCall("pkg_atm.pivacheck_web", 8);
			// An empty form customer code sends 0. A non-numeric code makes parseLong throw, which
			// ends in the generic BusinessException.
			if (StringUtil.isNotEmpty(form.getCodCliente()))
				codCliente = Long.parseLong(form.getCodCliente());
		
			// Output parameters are registered before execute so their values can be read back
			// afterwards.
			cstmt.registerOutParameter(6, Types.VARCHAR);
			cstmt.registerOutParameter(7, Types.VARCHAR);
			cstmt.registerOutParameter(8, Types.VARCHAR);

			cstmt.setLong(1, codCliente);
			cstmt.setString(2, form.getCodLocalita());
			cstmt.setString(3, form.getCodCap());
			cstmt.setString(4, form.getPartitaIva());
			cstmt.setString(5, form.getCodiceFiscale());
			
			cstmt.execute();
			
			String  piva = cstmt.getString(6);
			String  cf = cstmt.getString(7);
		    String error = cstmt.getString(8);

			// The result order differs from the procedure's: index 0 holds the error from position
			// 8, index 1 the VAT code from position 6, and index 2 the tax code from position 7.
			return new String[]{error,piva,cf};
		}
		catch (Exception e) 
		{
			logger.error("Errore validazione partita iva: " + e.getMessage());
			logger.debug(e);
            throw new BusinessException("Impossibile validare Partita Iva");
		} 
		finally
		{
   			closeStmt(cstmt);
   		}
    	
    }

    /**
     * Works like checkPartitaIVA but calls pkg_atm.cfcheck_web, which takes a sixth input and
     * returns four outputs.
     */
    public String[] checkCodiceFiscale(EditAnClienteForm form) throws BusinessException
    {
    	CallableStatement cstmt = null;
    	long codCliente = 0;
		try 
		{
			cstmt = getStmtForSPCall("pkg_atm.cfcheck_web", 10);
			if (StringUtil.isNotEmpty(form.getCodCliente()))
				codCliente = Long.parseLong(form.getCodCliente());
			cstmt.registerOutParameter(7, Types.VARCHAR);
			cstmt.registerOutParameter(8, Types.VARCHAR);
			cstmt.registerOutParameter(9, Types.VARCHAR);
			cstmt.registerOutParameter(10, Types.VARCHAR);

			cstmt.setLong(1, codCliente);
			cstmt.setString(2, form.getCodLocalita());
			cstmt.setString(3, form.getCodCap());
			cstmt.setString(4, form.getPartitaIva());
			cstmt.setString(5, form.getCodiceFiscale());
			// Sends the fixed value "2" as the sixth input.
			cstmt.setString(6, "2");
			
			cstmt.execute();
			
			String  piva = cstmt.getString(7);
			String  cf = cstmt.getString(8);
		    String soggetto = cstmt.getString(9);
		    String error = cstmt.getString(10);

			// Returned as error, VAT code, tax code and soggetto, coming from output positions 10,
			// 7, 8 and 9.
			return new String[]{error,piva,cf,soggetto};
		}
		catch (Exception e) 
		{
			logger.error("Errore validazione codice fiscale: " + e.getMessage());
			logger.debug(e);
            throw new BusinessException("Impossibile validare codice fiscale");
		} 
		finally
		{
   			closeStmt(cstmt);
   		}
    	
    }

    /**
     * Unlike the ABI-restricted searches, this applies no getABIs() or codHost filter.
     */
    public List<AnCliente> findClientiByCodProponente(String abi, String codCliente)
	{
		HQLBuilder q = new HQLBuilder("from AnCliente a");
		
        q.append("a.anProponente.codProponente=?", abi);

        // When codCliente is given, that customer is excluded from the list. A non-numeric value
        // makes parseLong throw a NumberFormatException to the caller.
        if (codCliente!=null)
        	q.append("a.codCliente <>  ?", Long.parseLong(codCliente));
        
        Query query = prepareHQL(q);	
        
        return query.list();
	}
    
    /**
     * Same lookup as getCodClienteByABI, but returns the customer entity, or null when none is
     * found.
     */
    public AnCliente findByCodProponente(String abi)
    {
    	HQLBuilder q = new HQLBuilder("from AnCliente a");
    	q.append("a.anProponente.codProponente = ?",abi);
    	q.appendIn("a.anProponente.codProponente", this.getABIs(), null);
    	AnCliente cliente = (AnCliente) prepareHQL(q).uniqueResult();
    	
    	return cliente;
    }

    
    /**
     * Decides whether an ATM load must go through the warehouse. The service component found by
     * the short description ATM_NOL is checked for the proponent, solution and property.
     */
    public boolean hasObbligoMagazzinoATM(AtmAnProponente anProponente, String codSoluzione,String codProprieta)throws BusinessException
    {
    	
    	TaComponentiBancaDAOCustom dao = new TaComponentiBancaDAOCustom();
		
    	TaComponentiErogDAOCustom daoCompErog = new TaComponentiErogDAOCustom();
		
		// The component code is looked up on every call, before any of the checks below.
		long componenteFornituraApparati = daoCompErog.findByDescBreve("ATM_NOL");
		
		// When the component is provided for this combination, the answer is true at once.
		if(dao.isComponenteServizioErogata(componenteFornituraApparati, anProponente.getCodProponente(), codSoluzione, codProprieta)){
			return true;
		}else{
			// When the component is configured but not provided, the answer depends on
			// MagazzinoBL.hasProprietaBanca for the property code.
			if(dao.isComponenteServizioNonErogata(componenteFornituraApparati, anProponente.getCodProponente(), codSoluzione, codProprieta)){
				
				MagazzinoBL magBl = new MagazzinoBL();
				if (magBl.hasProprietaBanca(codProprieta))
				{
					return true;
				}
				
				else return false;
			
				 
			}else{
			    String descrSoluzione = "";
			    // The solution description only enriches the error message. If findById fails or
			    // returns null, the resulting exception is caught and the raw solution code is
			    // used instead.
			    try {
				  descrSoluzione = ((AnSolris) findById(AnSolris.class, codSoluzione)).getDescr();
			    } catch (Exception e) {
			     logger.warn("Soluzione " + codSoluzione + " non trovata durante verifica delle componenti di servizio");
			     descrSoluzione = codSoluzione;
			    }
				// This combination is configured neither way, so the caller gets a
				// BusinessException naming the component code, the ABI, the property passed
				// through decode with the property drop-down list, and the solution.
				throw new BusinessException("Componente di servizio NOLEGGIO ATM ("+componenteFornituraApparati+") non configurata per ABI="+anProponente.getCodProponente()+", proprieta'="+
						   					  decode(codProprieta,this.getProprietaForDropDownList(null))+", soluzione="+descrSoluzione);
			}
		}
    }
    
    /**
     * Follows the same three-way decision as hasObbligoMagazzinoATM, but for the component found
     * by the short description ATM_ACC.
     */
    public boolean hasObbligoMagazzinoAccessorio(AtmAnProponente anProponente, String codSoluzione,String codProprieta)throws BusinessException
    {
    	
    	TaComponentiBancaDAOCustom dao = new TaComponentiBancaDAOCustom();
		
    	TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		// The message thrown below names the component by text only, not by the code found here.
		long componenteNoleggioManutenzioneAccessori = compErogDAO.findByDescBreve("ATM_ACC");
		
		if(dao.isComponenteServizioErogata(componenteNoleggioManutenzioneAccessori, anProponente.getCodProponente(), codSoluzione, codProprieta)){
			return true;
		}else{
			if(dao.isComponenteServizioNonErogata(componenteNoleggioManutenzioneAccessori, anProponente.getCodProponente(), codSoluzione, codProprieta)){
				
				MagazzinoBL magBl = new MagazzinoBL();
				if (magBl.hasProprietaBanca(codProprieta))
				{
					return true;
				}
				
				else return false;
			
				 
			}else{
			    String descrSoluzione = "";
			    try {
				  descrSoluzione = ((AnSolris) findById(AnSolris.class, codSoluzione)).getDescr();
			    } catch (Exception e) {
			     logger.warn("Soluzione " + codSoluzione + " non trovata durante verifica delle componenti di servizio");
			     descrSoluzione = codSoluzione;
			    }
				throw new BusinessException("Componente di servizio NOLEGGIO E MANUTENZIONE ACCESSORI non configurata per ABI="+anProponente.getCodProponente()+", proprieta'="+
						   					  decode(codProprieta,this.getProprietaForDropDownList(null))+", soluzione="+descrSoluzione);
			}
		}
    }

	/**
	 * Uses the proponent's code; a null proponent throws a NullPointerException.
	 */
	public AnPropserv getConfigurazioneServizioATMPerProponente(AtmAnProponente anProponente) throws BusinessException {
		return getConfigurazioneServizioATMPerProponente(anProponente.getCodProponente());
	}

	/**
	 * Reads the service configuration through a new AnPropservDAOCustom instance.
	 */
	public AnPropserv getConfigurazioneServizioATMPerProponente(String codProponente) throws BusinessException {
        AnPropserv propserv = new AnPropservDAOCustom().findByCodProponente(codProponente);
		// Throws instead of returning null, so callers such as getProprietaDefault can dereference
		// the result directly.
		if (propserv == null) throw new BusinessException("Configurazione servizio ATM per proponente "+codProponente+" non trovata");
		return propserv;
	}
	
	public String getProprietaDefault(AtmAnProponente anProponente) throws BusinessException {
		return getProprietaDefault(anProponente.getCodProponente());
	}
	
	public String getProprietaDefault(String codProponente) throws BusinessException {
		
		 // Maps the configuration's FProprietaPos flag to a default property: "C" and "K" both
		 // give "K", "B" gives "B", and any other value, null included, gives "T".
		 String fProprietaPOS = getConfigurazioneServizioATMPerProponente(codProponente).getFProprietaPos();
		 //Compro
		 if ("C".equals(fProprietaPOS)){
			 return "K";
		 //Attivo fornitore
		 }else if ("K".equals(fProprietaPOS)){
			 return "K";
		 }
		 //Attivo Banca
		 else if ("B".equals(fProprietaPOS)){
			 return "B";
		 }else {
		 //Nessuna autorizzazione al carico
		 return "T";
		 }
	}
    /**
     * method che restituisce il nuovo valore di id per la tabella AnStabi per un cliente
     *
     *
     * @param codCliente con il codice del Cliente
     *@return Long con il valore di id
     * @throws HibernateException
     */
    public Long getMaxCodUbicazione(Long codCliente) throws HibernateException
    {
          // Despite the name, the method returns the next free site code for the customer, not the
          // current maximum.
          Long newCodStabi;
          //si recupera l'ultimo codice ubicazione assegnato al cliente 
         
          HQLBuilder qIdUbicazione = new HQLBuilder("select max(a.id.codStabi)  from AnStabi a ");
          qIdUbicazione.append("a.id.codCliente=?", codCliente);
          Query queryIdUbicazione = prepareHQL(qIdUbicazione);
          // With existing codes 1, 2 and 4 the maximum is 4 and the result is 5; with no sites the
          // result is 1.
          if (queryIdUbicazione.list().toArray()[0]!=null){
          	newCodStabi = (Long) queryIdUbicazione.list().toArray()[0] + 1;
          }else newCodStabi = 1L;
        
          return newCodStabi;

    }
    
    /**
     * Applies to bank users only. Any other user passes without checks, and nothing is returned;
     * the method either completes or throws.
     */
    public void gestisceAnagraficaUbicazioni(String codAbi,Utente utente) throws Exception 
    {

        Acl acl = new Acl();
                
        if (acl.isUtenteBanca(utente))
        {
        	TaComponentiBancaDAOCustom componentiDAO = new TaComponentiBancaDAOCustom();
        	
        	TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
			long componenteGestioneAnagrafica = compErogDAO.findByDescBreve("ATM_ANAG");
			
			// Only an exception from this check matters: any exception becomes a BusinessException
			// saying the ATM_ANAG component is not configured for the ABI, and its return value is
			// ignored.
			try{
				componentiDAO.isComponenteServizioConfigurata(componenteGestioneAnagrafica, codAbi);
			}catch (Exception e) {
				 throw new BusinessException("Componente di servizio GESTIONE ANAGRAFICA non configurata per l'ABI "+codAbi);
				}
			
			// Null solution and property check the component for the ABI alone. If it is not in
			// the not-provided state, site changes are refused.
			if (!componentiDAO.isComponenteServizioNonErogata(componenteGestioneAnagrafica, codAbi,null,null)){
				throw new BusinessException("Modifica anagrafica non concessa; componente di servizio GESTIONE ANAGRAFICA erogata da Acme Pagamenti per ABI "+codAbi);
			}
        }

    }
    

    /**
     * Method che controlla l'esistenza di un'accesso in modifica anagrafica dell'ATM
     * solo per gli utenti di banca
     * 
     * @throws Exception
     */
    public void gestisceAnagraficaATM(String codAbi,Utente utente, String codSoluzione, String codProprieta) throws Exception {

        
        // Also applies to bank users only. It checks the ATM_ANAG component for the specific
        // solution and property, and the error message describes them as hasObbligoMagazzinoATM
        // does.
        Acl acl = new Acl();
                
        if (acl.isUtenteBanca(utente))
        {
        	//controllo che la componente di gestione anagrafica ATM non sia erogata
        	TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
			long codiceComp = compErogDAO.findByDescBreve("ATM_ANAG");
        	
			// The message covers both cases, not configured or provided, because this single check
			// does not tell them apart.
			if(!new TaComponentiBancaDAOCustom().isComponenteServizioNonErogata(codiceComp, codAbi,codSoluzione,codProprieta)){
				String descrSoluzione;
				try {
					descrSoluzione = ((AnSolris) findById(AnSolris.class, codSoluzione)).getDescr();
				} catch (Exception e) {
					logger.warn("Soluzione " + codSoluzione + " non trovata durante verifica delle componenti di servizio");
					descrSoluzione = codSoluzione;
				}
				throw new BusinessException("Componente di servizio GESTIONE ANAGRAFICA non configurata o erogata da Acme Servizi per ABI="+codAbi+", proprieta'="+decode(codProprieta, this.getProprietaForDropDownList(null))+", soluzione="+descrSoluzione);
			}
			
        	
        }

    }

    /**
     * Method che recupera il valore del mappe variabili
     * 
     * @throws BusinessException
     */
    public String getMappeVariabili(EditAnClienteForm form) throws BusinessException
    {
    	// Each of the three procedure readers takes the form's ATM customer ABI, returns the
    	// procedure's single VARCHAR output unchanged, and replaces any failure with its own
    	// BusinessException.
    	CallableStatement cstmt = null;
		try 
		{
			// Position 1 is the input ABI and position 2 the output, so the statement is prepared
			// for two parameters.
			cstmt = getStmtForSPCall("pkg_atm.get_MappeVar_proc_cliente", 2);
			cstmt.setString(1,form.getAtmAbiCliente());
			
			cstmt.registerOutParameter(2, Types.VARCHAR);
			
			cstmt.execute();
			
			String  abil = cstmt.getString(2);
						
		    return abil;
		    
		}
		catch (Exception e) 
		{
			logger.error("Errore getMappeVariabili: " + e.getMessage());
			logger.debug(e);
            throw new BusinessException("Impossibile recuperare il valore delle mappe variabili");
		} 
		finally
		{
   			closeStmt(cstmt);
   		}		
    }
    
    /**
     * Method che recupera il valore del pin change
     * 
     * @throws BusinessException
     */
    public String getPinChange(EditAnClienteForm form) throws BusinessException
    {
    	CallableStatement cstmt = null;
		try 
		{
			// Same pattern as getMappeVariabili, calling pkg_atm.get_pinChange_proc_cliente.
			cstmt = getStmtForSPCall("pkg_atm.get_pinChange_proc_cliente", 2);
			cstmt.setString(1,form.getAtmAbiCliente());
			
			cstmt.registerOutParameter(2, Types.VARCHAR);
			
			cstmt.execute();
			
			String  abil = cstmt.getString(2);
						
		    return abil;
		}
		catch (Exception e) 
		{
			logger.error("Errore getPinChange: " + e.getMessage());
			logger.debug(e);
            throw new BusinessException("Impossibile recuperare il valore del pin change");
		} 
		finally
		{
   			closeStmt(cstmt);
   		}	
    	
    }
    
    /**
     * Method che recupera il valore del coupon
     * 
     * @throws BusinessException
     */
    public String getCoupon(EditAnClienteForm form) throws BusinessException
    {
    	CallableStatement cstmt = null;
		try 
		{
			// Same pattern as getMappeVariabili, calling pkg_atm.get_coupon_proc_cliente.
			cstmt = getStmtForSPCall("pkg_atm.get_coupon_proc_cliente", 2);
			cstmt.setString(1,form.getAtmAbiCliente());
			
			cstmt.registerOutParameter(2, Types.VARCHAR);
			
			cstmt.execute();
			
			String  abil = cstmt.getString(2);
						
		    return abil;
		}
		catch (Exception e) 
		{
			logger.error("Errore getCoupon: " + e.getMessage());
			logger.debug(e);
            throw new BusinessException("Impossibile recuperare il valore del coupon");
		} 
		finally
		{
   			closeStmt(cstmt);
   		}
    	
    }

    /**
     * Propaga la modifica di un valore in un profilo per una banca
     * 
     * @throws BusinessException
     */
    public void propagaProfilo(String codAbi, int codProf, String newVal) throws BusinessException
    {
    	// Passes the ABI, profile code and new value to pkg_atm.propaga_profilo and returns
    	// nothing. Failures surface only as the BusinessException.
    	CallableStatement cstmt = null;
		try 
		{
			cstmt = getStmtForSPCall("pkg_atm.propaga_profilo", 3);
			cstmt.setString(1,codAbi);
			cstmt.setLong(2,codProf);
			cstmt.setString(3,newVal);
			cstmt.execute();			
			
		}
		catch (Exception e) 
		{
			logger.error("Errore propagaProfilo: " + e.getMessage());
			logger.debug(e);
            throw new BusinessException("Impossibile propagare la modifica di un profilo a tutti gli atm");
		} 
		finally
		{
   			closeStmt(cstmt);
   		}
    	    	
    }

    /**
     * Propaga la modifica del monitoraggio Wws per tutti gli atm della banca
     * 
     * @throws BusinessException
     */
    public void propagaWwsMonitoraggio(Long codCli, String newVal) throws BusinessException
    {
    	// Passes the customer code and new value to pkg_atm.propaga_wws_monitoraggio.
    	CallableStatement cstmt = null;
		try 
		{
			cstmt = getStmtForSPCall("pkg_atm.propaga_wws_monitoraggio", 2);
			// A null codCli throws a NullPointerException here, which the catch turns into the
			// BusinessException.
			cstmt.setLong(1,codCli.longValue());
			cstmt.setString(2,newVal);
			cstmt.execute();			
			
		}
		catch (Exception e) 
		{
			logger.error("Errore propagaWwsMonitoraggio: " + e.getMessage());
			logger.debug(e);
            throw new BusinessException("Impossibile propagare la modifica del monitoraggio Wws a tutti gli atm");
		} 
		finally
		{
   			closeStmt(cstmt);
   		}
	   	
    }

    
    /**
     * Lists group-head proponents, meaning those whose codProponente equals their own
     * codCapogruppo, with no getABIs() filter.
     */
    public List getListaAbiCapoGrupppo() throws InfrastructureException
    {
    	List<AtmAnProponente> result = new ArrayList<AtmAnProponente>();
    	HQLBuilder q = new HQLBuilder("from AtmAnProponente a where a.codProponente = a.codCapogruppo ");    	
    	
    	Query query = prepareHQL(q);	
  
    	return query.list();
    	
    }
    
    /**
     * Lists every proponent whose codCapogruppo equals the argument, so the group head itself is
     * included when it points to itself.
     */
    public List getListaAbiFromCapoGrupppo(String codCapogruppo) throws InfrastructureException
    {
    	List<AtmAnProponente> result = new ArrayList<AtmAnProponente>();
    	HQLBuilder q = new HQLBuilder("from AtmAnProponente a ");
    
    	q.append("a.codCapogruppo = ?", codCapogruppo);
    	
    	Query query = prepareHQL(q);	
  
    	return query.list();
    	
    }

}
