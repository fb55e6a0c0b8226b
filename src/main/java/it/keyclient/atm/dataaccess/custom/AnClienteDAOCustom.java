/*
 * Data access for client records that extends the base client DAO with search, lookup and
 * validation operations. Searches build HQL through HQLBuilder: each joins clients to their
 * service configuration by proponent code and, in most methods, limits proponents to getABIs() and
 * optionally to getCodHost(). Validation, attachment creation, flag reads and propagation go
 * instead through stored procedures, using statements from getStmtForSPCall that are closed in a
 * finally block. The obligation and anagraphic-management checks combine service-component lookups
 * from the component DAOs, created per call, with the property rules of MagazzinoBL.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.bl.MagazzinoBL;
import it.keyclient.atm.dataaccess.generated.AnCliente;
import it.keyclient.atm.dataaccess.generated.AnClienteDAO;
import it.keyclient.atm.dataaccess.generated.AnPropserv;
import it.keyclient.atm.dataaccess.generated.AnReferente;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AtmAllegato;
import it.keyclient.atm.dataaccess.generated.AtmAnProponente;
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
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;

public class AnClienteDAOCustom extends AnClienteDAO {

	/**
	 * Stores the user with setUtente so that the inherited filters this DAO applies, such as
	 * getABIs() and getCodHost(), can be evaluated for that user.
	 */
	public AnClienteDAOCustom(Utente ut) {
		setUtente(ut);
	}
	
	public AnClienteDAOCustom() 
	{
		
	}
    @Override
    public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
        try {
			ListAnClienteForm f = (ListAnClienteForm)form;
			AnCliente cliente;
            try {
				cliente = (AnCliente)form.toPojo(instance);
            } catch (Exception e) {
				logger.error("Errore elaborazione parametri di ricerca: " + e.getMessage());
				throw new InfrastructureException("Errore elaborazione parametri di ricerca");
            }
            // The second entity is joined only so the host-code filter below can read b.codHost; a
            // client whose proponent has no AnPropserv row is never returned.
            HQLBuilder q = new HQLBuilder("select a from AnCliente a, AnPropserv b");
            q.append("a.anProponente.codProponente = b.anProponente.codProponente");
            q.append("a.codCliente = ?", cliente.getCodCliente(), null);
            q.appendLike("upper(a.ragSoc) like ?", cliente.getRagSoc());
            if(cliente.getAnProponente() != null) {
                q.append("a.anProponente.codProponente = ?", cliente.getAnProponente().getCodProponente());
            }
            q.appendIn("a.anProponente.codProponente", getABIs(),null);
            q.append("a.anProponente.codProponente is not null");
            if (StringUtil.isNotEmpty(getCodHost()))
            {
            	// Oracle decode yields codHost when it equals '9' and 'NC' for every other value,
            	// so the user's host code is compared with one of those two results.
            	q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?",getCodHost());
            }
            String orderBy = f.getOrderBy();
            // orderBy is concatenated into the HQL text, so only dotted identifiers pass; a null
            // or any other value falls back to codCliente.
            if (orderBy == null || !orderBy.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*"))
            	orderBy = "codCliente";
            String orderDir = f.getOrderDir();
            // A null or empty direction is kept as it is, and any other text that is not asc or
            // desc becomes asc. For example, orderBy "ragSoc" with direction "DESC" builds
            // "a.ragSoc DESC, a.codCliente ", and the trailing codCliente keeps the order stable
            // when names tie.
            if (StringUtil.isNotEmpty(orderDir) && !"asc".equalsIgnoreCase(orderDir) && !"desc".equalsIgnoreCase(orderDir))
            	orderDir = "asc";
            String filtro = "a." +  orderBy + " " + orderDir +", a.codCliente ";
            q.order (filtro, orderDir);
            logger.debug(q.toString());
            Query query = prepareHQL(q);
            logger.debug("TRACCIAMENTO TEMPI: Prima del calcolo del count del numero di risultati della ricerca clienti.");
            pagination.applyFilter(query, getSession(), q.getParams());
            logger.debug("TRACCIAMENTO TEMPI: Dopo il calcolo del count del numero di risultati della ricerca clienti.");          
            return pagination;
        } catch (RuntimeException re) {
            logger.error("find by form failed", re); 
			throw new InfrastructureException(re.getMessage());
        } catch (Exception e) {
            logger.error("Errore generico find by form", e); 
			throw new InfrastructureException(e.getMessage());
        }
    }
	
	/**
	 * Returns null, not an empty list, for a null client. Only referents with a null codStabi are
	 * returned, sorted by referent type.
	 */
	public List<AnReferente> getReferentiByCodCliente(AnCliente cliente) throws InfrastructureException {
		if (cliente == null)
			return null;
		return find("from AnReferente r where r.codCliente = ? and r.codStabi is null order by r.atmRefFTipo", cliente.getCodCliente());
	}
	
	/**
	 * Calls the attachment-creation procedure with eight positional parameters: the client code,
	 * two explicit numeric nulls, the content bytes, the file type and name, the fixed value "CON"
	 * and the operator code. Any error, including a missing client or operator on the attachment,
	 * becomes a BusinessException.
	 */
	public void creaAllegato(AtmAllegato allegato) throws BusinessException {
		CallableStatement cstmt = null;
        try {
			cstmt = getStmtForSPCall ("pkg_atm.crea_allegato", 8);
			cstmt.setLong(1, allegato.getAnCliente().getCodCliente().longValue());
			cstmt.setNull(2, java.sql.Types.NUMERIC);
			cstmt.setNull(3, java.sql.Types.NUMERIC);
			cstmt.setBytes(4, allegato.getContenuto());
			cstmt.setString(5, allegato.getTipoFile());
			cstmt.setString(6, allegato.getNomeFile());
			cstmt.setString(7, "CON");
			cstmt.setLong(8, allegato.getSiOperatore().getCodOperatore().longValue());
			cstmt.execute();
		}catch(Exception e) {
            logger.error("Errore crea allegato: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile creare allegato");
        } finally {
            closeStmt(cstmt);
		}
	}
	
	public List<?> findAbiForAutocompletionBox(String valueToFind) throws InfrastructureException {
		return findAbiForAutocompletionBox(valueToFind,null);
	}
	
	/**
	 * The search text is upper-cased before prepareForLikeSearch, so a null value throws a
	 * NullPointerException. The one pattern is bound twice, matched against both the proponent
	 * code and the upper-cased company name.
	 */
	public List<?> findAbiForAutocompletionBox(String valueToFind, String abiCapoGruppo) throws InfrastructureException {
		valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
		HQLBuilder q = new HQLBuilder("select a from AnCliente a, AnPropserv b");
		q.append("a.anProponente.codProponente = b.anProponente.codProponente");
		q.append("(a.anProponente.codProponente like ? or upper(a.ragSoc) like ?)",new Object[] {valueToFind,valueToFind},true);
		q.appendIn("a.anProponente.codProponente", getABIs(),null);
		q.append("a.anProponente.codProponente is not null");
		// With a non-empty group head ABI, only banks whose codCapogruppo matches it are offered.
		if (StringUtil.isNotEmpty(abiCapoGruppo))
			q.append("a.anProponente.codCapogruppo = ?", abiCapoGruppo);
		if (StringUtil.isNotEmpty(getCodHost()))
        {
        	q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?",getCodHost());
        }
		List<?> list = prepareHQL(q).list();
		return list;
	}
	
	/**
	 * Returns clients whose proponent code is the group head of some proponent. Several proponents
	 * can share one group head, and each would repeat the client, hence distinct. This variant
	 * does not restrict the result to getABIs().
	 */
	public List<?> findAbiForAutocompletionBoxCapoGruppo(String valueToFind) throws InfrastructureException {
		valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
		HQLBuilder q = new HQLBuilder("select distinct a from AnCliente a, AnPropserv b, AtmAnProponente prop");
		q.append("a.anProponente.codProponente = b.anProponente.codProponente");
		q.append("a.anProponente.codProponente = prop.codCapogruppo");
		q.append("(a.anProponente.codProponente like ? or upper(a.ragSoc) like ?)",new Object[] {valueToFind,valueToFind},true);
		q.append("a.anProponente.codProponente is not null");
		if (StringUtil.isNotEmpty(getCodHost()))
        {
        	q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?",getCodHost());
        }
		List<?> list = prepareHQL(q).list();
		return list;	
	}
	
	public List<?> findBancheGruppo(String abiCapoGruppo) throws InfrastructureException {
		// A null or empty group head code returns null, not an empty list.
		if (StringUtil.isEmpty(abiCapoGruppo))
			return null;
		HQLBuilder q = new HQLBuilder("select a from AnCliente a, AnPropserv b");
		q.append("a.anProponente.codProponente = b.anProponente.codProponente");
		q.appendIn("a.anProponente.codProponente", getABIs(),null);
		q.append("a.anProponente.codProponente is not null");
		q.append("a.anProponente.codCapogruppo = ?",abiCapoGruppo);
		if (StringUtil.isNotEmpty(getCodHost()))
        {
        	q.append("decode(b.codHost,'9',b.codHost, 'NC') = ?",getCodHost());
        }
		List<?> list = prepareHQL(q).list();
		return list;
	}
	
	/**
	 * uniqueResult makes Hibernate throw if more than one client matches the ABI. Null is returned
	 * when the ABI has no client or is outside getABIs().
	 */
	public String getCodClienteByABI(String abi) {
		HQLBuilder q = new HQLBuilder("from AnCliente a");
		q.append("a.anProponente.codProponente = ?", abi);
		q.appendIn("a.anProponente.codProponente", getABIs(),null);
		AnCliente cliente = (AnCliente)prepareHQL(q).uniqueResult();
		if (cliente != null)
			return cliente.getCodCliente().toString();
		else
			return null;
	}
	
	/**
	 * An empty client code on the form is sent as 0, and a non-numeric one fails parsing and ends
	 * as a BusinessException. The out parameters must be registered before execute. The result is
	 * {error, partita IVA, codice fiscale}, as returned by the procedure.
	 */
	public String[] checkPartitaIVA(EditAnClienteForm form) throws BusinessException {
		CallableStatement cstmt = null;
		long codCliente = 0;
		try {
			cstmt = getStmtForSPCall("pkg_atm.pivacheck_web", 8);
			if (StringUtil.isNotEmpty(form.getCodCliente()))
				codCliente = Long.parseLong(form.getCodCliente());
			cstmt.registerOutParameter (6, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter (7, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter (8, java.sql.Types.VARCHAR);
			cstmt.setLong(1, codCliente);
			cstmt.setString(2, form.getCodLocalita());
			cstmt.setString(3, form.getCodCap());
			cstmt.setString(4, form.getPartitaIva());
			cstmt.setString(5, form.getCodiceFiscale());
			cstmt.execute();
			String piva = cstmt.getString(6);
			String cf = cstmt.getString(7);
			String error = cstmt.getString(8);
			String[] params = new String[3];
			params[0] = error;
			params[1] = piva;
			params[2] = cf;
			return params;
		} catch (Exception e) {
			logger.error("Errore validazione partita iva: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile validare Partita Iva");
		} finally {
			closeStmt(cstmt);
		}
	}
	
	/**
	 * Works like checkPartitaIVA but calls a procedure with ten parameters, passing the fixed
	 * value "2" as the sixth. The result is {error, partita IVA, codice fiscale, soggetto}.
	 */
	public String[] checkCodiceFiscale(EditAnClienteForm form) throws BusinessException {
		CallableStatement cstmt = null;
		long codCliente = 0;
		try {
			cstmt = getStmtForSPCall("pkg_atm.cfcheck_web", 10);
			if (StringUtil.isNotEmpty(form.getCodCliente()))
				codCliente = Long.parseLong(form.getCodCliente());
			cstmt.registerOutParameter (7, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter (8, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter (9, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter (10, java.sql.Types.VARCHAR);
			cstmt.setLong(1, codCliente);
			cstmt.setString(2, form.getCodLocalita());
			cstmt.setString(3, form.getCodCap());
			cstmt.setString(4, form.getPartitaIva());
			cstmt.setString(5, form.getCodiceFiscale());
			cstmt.setString(6, "2");
			cstmt.execute();
			String piva = cstmt.getString(7);
			String cf = cstmt.getString(8);
			String soggetto = cstmt.getString(9);
			String error = cstmt.getString(10);
			String[] params = new String[4];
			params[0] = error;
			params[1] = piva;
			params[2] = cf;
			params[3] = soggetto;
			return params;
		} catch (Exception e) {
			logger.error("Errore validazione codice fiscale: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile validare codice fiscale");
		} finally {
			closeStmt(cstmt);
		}
	}
	
	/**
	 * Finds every client of an ABI except the given client code, and all of them when the code is
	 * null. It does not apply the getABIs() restriction, and a non-numeric code throws
	 * NumberFormatException uncaught.
	 */
	public List<AnCliente> findClientiByCodProponente (String abi, String codCliente) {
		HQLBuilder q = new HQLBuilder("from AnCliente a");
		q.append("a.anProponente.codProponente=?", abi);
		if (codCliente!=null)
			q.append("a.codCliente <>  ?",Long.parseLong(codCliente));
		Query query = prepareHQL(q);
		return query.list();
	}
	
	public AnCliente findByCodProponente(String abi) {
		HQLBuilder q = new HQLBuilder("from AnCliente a");
		q.append("a.anProponente.codProponente = ?", abi);
		q.appendIn("a.anProponente.codProponente", getABIs(),null);
		AnCliente cliente = (AnCliente)prepareHQL(q).uniqueResult();
		return cliente;
	}
	
	/**
	 * Bank property returns true at once; otherwise the answer is whether the "ATM_NOL" component
	 * is delivered for this proponent, solution and property. The component code is looked up
	 * before the property check in every case.
	 */
	public boolean hasObbligoMagazzinoATM(AtmAnProponente anProponente, String codSoluzione, String codProprieta)throws BusinessException {
		TaComponentiBancaDAOCustom dao=new TaComponentiBancaDAOCustom();
		TaComponentiErogDAOCustom daoCompErog= new TaComponentiErogDAOCustom();
		long componenteFornituraApparati=daoCompErog.findByDescBreve("ATM_NOL");
		MagazzinoBL magBl=new MagazzinoBL();
		if (magBl.hasProprietaBanca(codProprieta))
			return true;
		return dao.isComponenteServizioErogata(componenteFornituraApparati, anProponente.getCodProponente(), codSoluzione, codProprieta);
	}
	
	/**
	 * Three outcomes for the "ATM_ACC" component. If it is delivered, return true. If it is
	 * configured as not delivered, return true only for bank property. If it is neither, throw a
	 * BusinessException naming the configuration that is missing.
	 */
	public boolean hasObbligoMagazzinoAccessorio(AtmAnProponente anProponente, String codSoluzione, String codProprieta)throws BusinessException {
		TaComponentiBancaDAOCustom dao=new TaComponentiBancaDAOCustom();
		TaComponentiErogDAOCustom compErogDAO= new TaComponentiErogDAOCustom();
		long componenteNoleggioManutenzioneAccessori=compErogDAO.findByDescBreve("ATM_ACC");
		if (dao.isComponenteServizioErogata(componenteNoleggioManutenzioneAccessori, anProponente.getCodProponente(), codSoluzione, codProprieta))
			return true;
		else
			if (dao.isComponenteServizioNonErogata(componenteNoleggioManutenzioneAccessori, anProponente.getCodProponente(), codSoluzione, codProprieta)) {
				MagazzinoBL magBl=new MagazzinoBL();
				if (magBl.hasProprietaBanca(codProprieta))
					return true;
				else
					return false;
			} else {
				// When the solution cannot be loaded, the message shows its raw code instead of
				// its description, so the configuration error is still reported.
				String descrSoluzione = "";
				try {
					descrSoluzione =  ((AnSolris)findById(AnSolris.class,codSoluzione)).getDescr();
				} catch (Exception e) {
					logger.warn("Soluzione " + codSoluzione + " non trovata durante verifica delle componenti di servizio");
					descrSoluzione = codSoluzione;
				}
				throw new BusinessException("Componente di servizio NOLEGGIO E MANUTENZIONE ACCESSORI non configurata per ABI=" + anProponente.getCodProponente() + ", proprieta'=" + decode(codProprieta, getProprietaForDropDownList(null)) + ", soluzione=" + descrSoluzione);
			}
	}
	
	public AnPropserv getConfigurazioneServizioATMPerProponente(AtmAnProponente anProponente) throws BusinessException{
		return getConfigurazioneServizioATMPerProponente(anProponente.getCodProponente());
	}
	
	/**
	 * Throws instead of returning null, so callers such as getProprietaDefault can read the
	 * configuration directly.
	 */
	public AnPropserv getConfigurazioneServizioATMPerProponente(String codProponente) throws BusinessException{
        AnPropserv propserv = new AnPropservDAOCustom().findByCodProponente(codProponente);
        if (propserv == null) {
        	throw new BusinessException ("Configurazione servizio ATM per proponente " + codProponente + " non trovata");
        }
        return propserv;
	}
	
	public String getProprietaDefault(AtmAnProponente anProponente)  throws BusinessException {
		return getProprietaDefault(anProponente.getCodProponente());
	}
	
	/**
	 * Maps the proponent's POS property flag to a default property: "C" and "K" give "K", "B"
	 * gives "B", and anything else, null included, gives "T".
	 */
	public String getProprietaDefault(String codProponente)  throws BusinessException {
		String fProprietaPOS = getConfigurazioneServizioATMPerProponente(codProponente).getFProprietaPos();
		if("C".equals(fProprietaPOS))
			return "K";
		else if("K".equals(fProprietaPOS))
			return "K";
		else if("B".equals(fProprietaPOS))
			return "B";
		else
			return "T";
	}
	
	/**
	 * Computes the next location number for a client as the highest codStabi plus one. For
	 * example, if the highest existing value is 4, the result is 5. A client with no locations
	 * gets a null max, which yields 1.
	 */
	public Long getMaxCodUbicazione(Long codCliente) throws HibernateException {
		Long newCodStabi;
		HQLBuilder qIdUbicazione = new HQLBuilder("select max(a.id.codStabi)  from AnStabi a ");
		qIdUbicazione.append("a.id.codCliente=?",codCliente);
		Query queryIdUbicazione = prepareHQL(qIdUbicazione);
		if(queryIdUbicazione.list().toArray()[0]!=null)
			newCodStabi =  (Long)queryIdUbicazione.list().toArray()[0]+1;
		else
			newCodStabi = 1L;
		return newCodStabi;
	}
	
	/**
	 * Applies only to bank users; any other user returns without checks. For a bank user, the
	 * "ATM_ANAG" component must be configured for the ABI, and any failure of that check is
	 * reported as not configured. It must also be marked as not delivered, otherwise editing is
	 * refused.
	 */
	public void gestisceAnagraficaUbicazioni(String codAbi, Utente utente) throws Exception {
		if (!new Acl().isUtenteBanca(utente))
			return;
		TaComponentiBancaDAOCustom componentiDAO = new TaComponentiBancaDAOCustom();
		TaComponentiErogDAOCustom compErogDAO = new TaComponentiErogDAOCustom();
		long componenteGestioneAnagrafica = compErogDAO.findByDescBreve("ATM_ANAG");
		try {componentiDAO.isComponenteServizioConfigurata(componenteGestioneAnagrafica, codAbi);} catch (Exception e){ throw new BusinessException("Componente di servizio GESTIONE ANAGRAFICA non configurata per l'ABI " + codAbi);}
		if (!componentiDAO.isComponenteServizioNonErogata(componenteGestioneAnagrafica, codAbi, null, null))
				throw new BusinessException("Modifica anagrafica non concessa; componente di servizio GESTIONE ANAGRAFICA erogata da Nexi per ABI " + codAbi);
	}
		
		
	/**
	 * Like gestisceAnagraficaUbicazioni but checks the component for the given solution and
	 * property in one call. Both not configured and delivered end in the same BusinessException,
	 * whose message loads the solution description.
	 */
	public void gestisceAnagraficaATM(String codAbi, Utente utente, String codSoluzione, String codProprieta)throws Exception {
		if (!new Acl().isUtenteBanca(utente))
			return;
		TaComponentiErogDAOCustom compErogDAO= new TaComponentiErogDAOCustom();
		long codiceComp= compErogDAO.findByDescBreve("ATM_ANAG");
		if (!new TaComponentiBancaDAOCustom().isComponenteServizioNonErogata(codiceComp,codAbi, codSoluzione, codProprieta))
			throw new BusinessException("Componente di servizio GESTIONE ANAGRAFICA non configurata o erogata da Nexi per ABI=" + codAbi + ", proprieta'=" + decode(codProprieta, getProprietaForDropDownList(null)) + ", soluzione=" + ((AnSolris)findById(AnSolris.class,codSoluzione)).getDescr());	
	}
	
	/**
	 * Reads one VARCHAR flag for the client's ABI through out parameter 2. getPinChange and
	 * getCoupon follow the same pattern, each with its own procedure.
	 */
	public String getMappeVariabili(EditAnClienteForm form) throws BusinessException {
        CallableStatement cstmt = null;
        try {
			cstmt = getStmtForSPCall ("pkg_atm.get_MappeVar_proc_cliente", 2);
			cstmt.setString(1, form.getAtmAbiCliente());
			cstmt.registerOutParameter (2, java.sql.Types.VARCHAR);
			cstmt.execute();
			String abil = cstmt.getString(2);
			return abil;
        } catch (Exception e) {
			logger.error("Errore getMappeVariabili: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile recuperare il valore delle mappe variabili");
        } finally {
            closeStmt(cstmt);
        }
	}
	
	public String getPinChange(EditAnClienteForm form) throws BusinessException {
        CallableStatement cstmt = null;
        try {
			cstmt = getStmtForSPCall ("pkg_atm.get_pinChange_proc_cliente", 2);
			cstmt.setString(1, form.getAtmAbiCliente());
			cstmt.registerOutParameter (2, java.sql.Types.VARCHAR);
			cstmt.execute();
			String abil = cstmt.getString(2);
			return abil;
        } catch (Exception e) {
			logger.error("Errore getPinChange: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile recuperare il valore del pin change");
        } finally {
            closeStmt(cstmt);
		}
	}
	
	public String getCoupon(EditAnClienteForm form) throws BusinessException {
        CallableStatement cstmt = null;
        try {
			cstmt = getStmtForSPCall ("pkg_atm.get_coupon_proc_cliente", 2);
			cstmt.setString(1, form.getAtmAbiCliente());
			cstmt.registerOutParameter (2, java.sql.Types.VARCHAR);
			cstmt.execute();
			String abil = cstmt.getString(2);
			return abil;
        } catch (Exception e) {
			logger.error("Errore getCoupon: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile recuperare il valore del coupon");
        } finally {
            closeStmt(cstmt);
		}
	}

	/**
	 * Sends the ABI, profile code and new value to a procedure; the error message describes the
	 * change as propagated to all ATMs. Nothing is returned, and any failure becomes a
	 * BusinessException.
	 */
	public void propagaProfilo(String codAbi, int codProf, String newVal) throws BusinessException {
        CallableStatement cstmt = null;
        try {
			cstmt = getStmtForSPCall ("pkg_atm.propaga_profilo", 3);
			cstmt.setString(1, codAbi);
			cstmt.setLong(2, codProf);
			cstmt.setString(3, newVal);
			cstmt.execute();
        } catch (Exception e) {
			logger.error("Errore propagaProfilo: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile propagare la modifica di un profilo a tutti gli atm");
        } finally {
            closeStmt(cstmt);
		}		
	}
    
    /**
     * A null client code fails on longValue inside the try and so also surfaces as a
     * BusinessException.
     */
    public void propagaWwsMonitoraggio(Long codCli, String newVal) throws BusinessException {
        CallableStatement cstmt = null;
        try {
			cstmt = getStmtForSPCall ("pkg_atm.propaga_wws_monitoraggio", 2);
			cstmt.setLong(1, codCli.longValue());
			cstmt.setString(2, newVal);
			cstmt.execute();
        } catch (Exception e) {
			logger.error("Errore propagaWwsMonitoraggio: " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile propagare la modifica del monitoraggio Wws a tutti gli atm");
        } finally {
            closeStmt(cstmt);
		}		
	}
}
