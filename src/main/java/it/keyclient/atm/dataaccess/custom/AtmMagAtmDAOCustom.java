/*
 * Reads, validates and changes warehouse ATM records (AtmMagAtm), keyed by serial number and
 * resource code, using HQL queries, raw SQL and stored-procedure calls. Paged search builds its
 * HQL from the list form and, through inherited helpers, narrows results by ABI and host. Model
 * changes are checked here and then handed to a database procedure, and deletion removes history
 * and component links before the ATM row. Static and instance checks throw BusinessException with
 * a user-facing message when a warehouse status or security level conflicts with the terminal
 * data. Several methods also build fixed dropdown option lists.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmMagAtm;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmDAO;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagAtmId;
import it.keyclient.atm.dataaccess.generated.AtmMagEpp;
import it.keyclient.atm.dataaccess.generated.AtmMagEppStor;
import it.keyclient.atm.dataaccess.generated.AtmRichieste;
import it.keyclient.atm.dataaccess.generated.AtmTermTest;
import it.keyclient.atm.dataaccess.generated.AtmTermTestAccessorio;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmMagAtmForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.HibernateException;
import org.hibernate.Query;

public class AtmMagAtmDAOCustom extends AtmMagAtmDAO {

	/**
	 * Stores the user on the DAO; findByFormPaged reads the operator's proponent code through
	 * getUtente(), so a null user breaks that search.
	 */
	public AtmMagAtmDAOCustom(Utente ut) {
		super();
		setUtente(ut);
	}
	
	/**
	 * Cancella l'ATM a magazzino insieme al suo storico e ai riferimenti ai componenti
	 * @param atmMagAtm
	 * @throws InfrastructureException
	 */
	public void cancellaAtm(AtmMagAtm atmMagAtm) throws InfrastructureException, BusinessException
	{		
		// cancello lo storico dell'atm a magazzino
		for (Object atmStorObj : atmMagAtm.getAtmMagAtmStors()) {
			// ATM history rows are deleted first because they belong only to this ATM.
			getSession().delete(atmStorObj);
		}
		// cancello lo storico dei componenti e i loro riferimenti
		for (Object eppObj : atmMagAtm.getAtmMagAtmEpps()) {
			// Each link row leads to a component, whose own history and links are cleared next.
			AtmMagEpp epp = ((AtmMagAtmEpp) eppObj).getAtmMagEpp();
			// cancello storico del componente
			for (Object eppStorObj : epp.getAtmMagEppStors()){
				getSession().delete(eppStorObj);
			}			
			// cancello i riferimenti del componente agli atm
			for (Object atmEppObj : epp.getAtmMagAtmEpps()) {
				getSession().delete(atmEppObj);
			}
		}		
		// cancello il riferimento al componente nell'atm
		for (Object atmEppObj : atmMagAtm.getAtmMagAtmEpps()) {
			getSession().delete(atmEppObj);
		}
		
		// scollego lo storico dei componenti dall'atm che sta per essere cancellato
		for (Object eppStorObj : atmMagAtm.getAtmMagEppStors()) {
			AtmMagEppStor eppStor = (AtmMagEppStor) eppStorObj;			
			eppStor.setAtmMagAtm(null);
		}				
		
		// cancello l'atm a magazzino
		delete(atmMagAtm);		
	}	
	
	/**
	 * Ricerca del record di magazzino per matricola e codice risorsa, senza distinzione maiuscole/minuscole
	 */
	@Override
	public AtmMagAtm findById(AtmMagAtmId id) {
		// A null id is a caller error and throws, while an id with an empty part simply yields
		// null.
		if (id == null)
		{
			throw new RuntimeException("Impossibile risalire al record di magazzino ATM, oggetto id nullo");
		}
		
		try
		{	
			if (StringUtil.isEmpty(id.getAtmMagAtmCodRisorsa()) || StringUtil.isEmpty(id.getAtmMagAtmMatr()))
				return null;
			
			// Both key parts are upper-cased on both sides, so "ab12" finds a row stored as
			// "AB12".
			HQLBuilder q = new HQLBuilder("from AtmMagAtm a");
			q.append("upper(a.id.atmMagAtmMatr) = ?", id.getAtmMagAtmMatr().toUpperCase());
			q.append("upper(a.id.atmMagAtmCodRisorsa) = ?", id.getAtmMagAtmCodRisorsa().toUpperCase());
			
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			
			if (query.uniqueResult() == null)
			{	
				return null;
			}	
			
			return (AtmMagAtm)query.uniqueResult();
			
		} catch (Exception exc) {
			logger.fatal("Impossibile risalire al record di magazzino ATM", exc);
			throw new RuntimeException("Impossibile risalire al record di magazzino ATM");
		}
	}
	
	
	/**
	* Aggiorna il modello dell'atm a magazzino
	* @param oldAtmMagAtm
	* @param newCodModello
	* @param utente
	* @throws BusinessException
	*/	
	public void updateModello(AtmMagAtm oldAtmMagAtm, String newCodModello, Utente utente) throws BusinessException{
		try
		{		
			if (StringUtil.isEmpty(newCodModello))
			{
				throw new BusinessException("Nuovo codice risorsa non valido");
			}	
			
			// Upper-casing comes before the equality test, so "x1" against a stored "X1" counts as
			// unchanged and is rejected.
			newCodModello = newCodModello.toUpperCase();
			if (newCodModello.equals(oldAtmMagAtm.getId().getAtmMagAtmCodRisorsa()))
			{
				throw new BusinessException("Il nuovo codice risorsa coincide con quello precedente");
			}	

			// verifica esistenza del nuovo codice risorsa
			AnRisorsa risorsa = (AnRisorsa) this.findById(AnRisorsa.class, newCodModello);
			if (risorsa == null){
				throw new BusinessException("Risorsa inesistente");
			}
			
			// Chiamata alla StorProc
			updateModelloMagAtmOnDb(oldAtmMagAtm.getId().getAtmMagAtmMatr(), oldAtmMagAtm.getId().getAtmMagAtmCodRisorsa(), newCodModello, utente.getOperatore().getCodOperatore());
		}
		catch (BusinessException be)
		{
			throw be;
		}
		catch (Exception e)
		{
			logger.error("Errore in aggiornamento risorsa magazzino ATM. " + e.getMessage());
			logger.debug(e);
			throw new BusinessException("Impossibile modificare codice risorsa. Verificare il log.");	
		}
	}
	
	/**
	* Aggiornamento del modello a magazzino con chiamata a Storeprocedure 'aggiorna_un_magazz_atm'
	* @param oldMatricolaAtm
	* @param oldCodModello
	* @param newCodModello
	* @param codOperatore
	* @throws BusinessException
	*/
	public void updateModelloMagAtmOnDb(String oldMatricolaAtm, String oldCodModello, String newCodModello, Long codOperatore) throws BusinessException
	{
		CallableStatement cstmt = null;
		String esito = "";
		
		try
		{
			// The procedure takes 20 positional parameters; position 1 is the VARCHAR outcome, and
			// the values bound below must stay in this exact order.
			cstmt = getStmtForSPCall("pkg_atm_gui_loader.aggiorna_un_magazz_atm", 20);
			cstmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// set Parametri in Input
			cstmt.setString(2, "-100");
			// Positions 2 and 3 are constant inputs that this web change always sends; the
			// operator code goes as text in position 6.
			cstmt.setString(3, "mod_modello_da_web");
			cstmt.setString(4, oldMatricolaAtm);
			cstmt.setString(5, oldCodModello);
			cstmt.setString(6, codOperatore.toString());
			// i parametri restanti, tranne il nuovo modello, sono SEMPRE NULL
			cstmt.setNull(7, java.sql.Types.NULL);
			cstmt.setString(8, newCodModello);
			
			cstmt.setNull(9, java.sql.Types.NULL);
			cstmt.setNull(10, java.sql.Types.NULL);
			cstmt.setNull(11, java.sql.Types.NULL);
			cstmt.setNull(12, java.sql.Types.NULL);
			cstmt.setNull(13, java.sql.Types.NULL);
			cstmt.setNull(14, java.sql.Types.NULL);
			cstmt.setNull(15, java.sql.Types.NULL);
			cstmt.setNull(16, java.sql.Types.NULL);
			cstmt.setNull(17, java.sql.Types.NULL);
			cstmt.setNull(18, java.sql.Types.NULL);
			cstmt.setNull(19, java.sql.Types.NULL);
			cstmt.setNull(20, java.sql.Types.NULL);
								
			// The procedure reports its result only through the out parameter, so execution itself
			// rarely signals a business problem.
			cstmt.execute();
			
			// estraggo esito SP
			esito = cstmt.getString(1);
			
			// Outcome "N" means no matching warehouse row and "MUL" means more than one row with
			// the same serial and old model; any other value is treated as success.
			if (esito.equals("N"))
			{
				throw new BusinessException("Impossibile recuperare la matricola a magazzino di cui aggiornare la risorsa");
			}
			else if (esito.equals("MUL"))
			{
				throw new BusinessException("Esiste piu'' di una matricola " + oldMatricolaAtm + " a magazzino con risorsa " + oldCodModello);
			}
		}

		catch (Exception e)
		{
			logger.error("updateModelloMagAtmOnDb", e);
			throw new BusinessException(e.getMessage());
		}
		finally
		{
			closeStmt(cstmt);
		}
	}

	/**
	 * Ricerca degli atm con paginazione
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {

		try
		{
			boolean isFilterCodAtmActive = false;
			boolean useLeftOuterJoin = false;
			
			ListAtmMagAtmForm f = (ListAtmMagAtmForm) form;

			// Direction and sort field are pasted into the HQL text, so they are restricted to an
			// optional asc/desc (any case) and to word characters, dots, commas and spaces.
			if (f.getOrderDir() != null && !f.getOrderDir().matches("(?i)\\s*(asc|desc)?\\s*"))
			{
				throw new BusinessException("Direzione di ordinamento non valida");
			}
			if (f.getOrderBy() != null && !f.getOrderBy().matches("[\\w., ]*"))
			{
				throw new BusinessException("Campo di ordinamento non valido");
			}

			// Sorting by deposit description needs a left join, so ATMs without a deposit stay in
			// the result instead of being dropped by an implicit inner join.
			if (f.getOrderBy().contains("atmAnDepositoByAtmMagAtmDeposito.atmDepDesc"))
			{
				useLeftOuterJoin = true;
			}
			
			HQLBuilder q = new HQLBuilder("from AtmMagAtm a");
			
			if (useLeftOuterJoin)
			{
				q = new HQLBuilder("select a from AtmMagAtm a left join a.atmAnDepositoByAtmMagAtmDeposito");
			}
			else
			{
				q = new HQLBuilder("from AtmMagAtm a");
			}

			if (StringUtil.isNotEmpty(f.getCodAtmForm()))
			{
				isFilterCodAtmActive = true;				
			}
			
			// A terminal code filter replaces all the normal filters; otherwise serial, resource,
			// maker, ownership, deposit, status, booking and security level are applied.
			if (isFilterCodAtmActive == false)
			{
				// filtri normali
				q.appendLike("upper(a.id.atmMagAtmMatr) like ?", f.getMatrForm());
				q.appendLike("upper(a.id.atmMagAtmCodRisorsa) like ?", f.getCodRisorsaForm());
				q.appendLike("upper(a.anRisorsa.mgCostruttore.codCostruttore) like ?", f.getCostrAtmForm());
				q.appendLike("upper(a.atmMagAtmFProprieta) like ?", f.getProprietaForm());				
				
				if (StringUtil.isNotEmpty(f.getDepositoForm())){
					// The deposit form value must be numeric text; a non-numeric value raises
					// NumberFormatException, which the outer catch turns into
					// InfrastructureException.
					q.append("a.atmAnDepositoByAtmMagAtmDeposito.atmDepId = ?", Long.parseLong(f.getDepositoForm()));
				}				
				
				q.appendLike("upper(a.atmMagAtmStato) like ?", f.getStatoForm());
				
				// solo atm non prenotati da una richiesta
				if (StringUtil.isNotEmpty(f.getAtmPrenotatiForm()) && f.getAtmPrenotatiForm().equals("N")){
					q.append("a.atmRichieste.id.atmRicAbi IS NULL");
					q.append("a.atmRichieste.id.atmRicCodAtm IS NULL");
					q.append("a.atmRichieste.id.atmRicNumero IS NULL");
				}
				
				if (StringUtil.isNotEmpty(f.getLivSicForm())){
					q.append("a.atmMagAtmLivSic = ?", f.getLivSicForm());
				}
			}
			else
			{
				// filtri particolari (kk atm)					
				q.append("(a.id.atmMagAtmCodRisorsa, a.id.atmMagAtmMatr) " 
						+ "IN (select c.anRisorsa.codRisorsa, c.atmTtMatricolaAtm from AtmTermTest c " +
						  "where c.id.atmTtCodAtm = ?)", f.getCodAtmForm());	
			}	
			
			// Filtro per abi ereditato dal profilo
			TaComponentiBancaDAOCustom compoErogDao = new TaComponentiBancaDAOCustom();
			// The profile ABI restriction is applied only when the operator's proponent has this
			// service component active.
			if (compoErogDao.isComponenteServizioErogata(10L, this.getUtente().getOperatore().getCodProponente(), null, "C")) {
				q.appendIn("a.atmMagAtmAbi", getABIs(), null);
			}	
			
			// Filtro per abi dato in val input dal filtro
			q.append("a.atmMagAtmAbi = ?", f.getCodAbiForm());
			
			if (StringUtil.isNotEmpty(getCodHost())) {
				// DECODE keeps a proponent's host code only when it is '9' and maps every other
				// code to 'NC', so a host of "9" matches those proponents, a host of "NC" matches
				// the rest, and rows without an ABI always pass.
				q.append("((a.atmMagAtmAbi IN (select b.codProponente from AnPropserv b where decode(b.codHost,'9',b.codHost, 'NC') = ? )) OR a.atmMagAtmAbi is null)", getCodHost());
			}
								
			if (useLeftOuterJoin)
			{
				// Null deposit descriptions sort as 'A'; the trailing a.id breaks ties so that
				// page boundaries stay stable between requests.
				String filtro = "nvl(a.atmAnDepositoByAtmMagAtmDeposito.atmDepDesc,'A') " + f.getOrderDir() + ", a.id ";
				q.order(filtro, f.getOrderDir());									
			}
			else
			{
				String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", a.id ";
				q.order(filtro, f.getOrderDir());				
			}
			
			logger.debug(q.toString());
			
			Query query = prepareHQL(q);
			// Pagination runs the query with the builder's collected parameters and holds the
			// page, which is returned as the same object that was passed in.
			pagination.applyFilter(query, getSession(), q.getParams());			
			
			return pagination;			
			
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);	
			throw new InfrastructureException(re.getMessage());
		} catch (BusinessException be) {
			logger.error("find by form failed", be);	
			throw new InfrastructureException(be.getMessage());
		} 
	}

	@Override
	public Object getStatoMatrForDropDownList(String opzioneNessuno)
	{
		// Values are the warehouse status codes that checkStatoMagOrd tests; the optional first
		// entry has an empty value so that it selects no status.
		ArrayList<LabelValueBean> statiNotifica = new ArrayList<LabelValueBean>();
		if (opzioneNessuno != null)
		{
			statiNotifica.add(new LabelValueBean(opzioneNessuno, ""));
		}
		statiNotifica.add(new LabelValueBean("DISPONIBILE", "00"));
		statiNotifica.add(new LabelValueBean("IMPEGNATO", "05"));
		statiNotifica.add(new LabelValueBean("POSIZIONATO", "10"));
		statiNotifica.add(new LabelValueBean("INSTALLATO", "20"));
		statiNotifica.add(new LabelValueBean("DISINSTALLATO", "30"));
		statiNotifica.add(new LabelValueBean("ROTTAMATO", "40"));
		statiNotifica.add(new LabelValueBean("GUASTO", "50"));
		statiNotifica.add(new LabelValueBean("VANDALIZZATO", "60"));
		
		return statiNotifica;
	}

	/**
	 * Scans the terminal's accessories linearly and compares each id as decimal text, so "42"
	 * matches id 42; returns the first match or null.
	 */
	public AtmTermTestAccessorio findAccessorioById(AtmTermTest atm, String accCodAtmTermTestId) {
		
		AtmTermTestAccessorio ret = null;
		
		for (AtmTermTestAccessorio acc : (Set<AtmTermTestAccessorio>) atm.getAtmTermTestAccessorios())
		{
			if (Long.toString(acc.getAtmTtaId()).equals(accCodAtmTermTestId))
			{
				ret = acc;
				break;
			}
		}
		
		return ret;
	}
	

	/**
	 * 
	 * @param statoMag = stato magazzino selezionato in gui
	 * @param isDismesso = flg dismesso impostato nel terminale o accessorio
	 * @param statoTerminale = stato terminale o accessorio
	 * @param checkStato = indica se controllare coerenza con stato terminale/accessorio
	 * @param isAtm = indica se il controllo riguarda un atm o un accessorio
	 * @throws BusinessException
	 */
	public static void checkStatoMagOrd(String statoMag, boolean isDismesso, String statoTerminale, boolean checkStato, boolean isAtm) throws BusinessException {
		
		// The terminal letters used below are D (uninstalled), C (loaded), P (positioned) and I
		// (installed), as the messages show; statoMag must be non-null because equals is called on
		// it.
		String tipoTerminale = (isAtm ? "l'atm " : "l'accessorio ");
		// This default message survives only when checkStato is true and statoMag matches none of
		// the branches below, for example "99", and in that case it is thrown.
		String esito = "Impossibile determinare se lo stato " + statoMag + " del magazzino e' coerente con lo stato presente sul terminale / accessorio.";
		
		// A decommission date forbids the four active states whether or not checkStato is set;
		// "30" and higher pass this test.
		if (isDismesso && (statoMag.equals("00") || statoMag.equals("05") || statoMag.equals("10") || statoMag.equals("20"))) 
		{
			throw new BusinessException("Se la data di dismissione e' valorizzata, lo stato della matricola non puo' essere " + "DISPONIBILE" + "/" + "IMPEGNATO" + "/" + "POSIZIONATO" + "/" + "INSTALLATO");
		}					 		 
		else if (checkStato)
		{
			// Available or reserved needs no terminal, or one in D or C; for example statoMag "00"
			// with terminal "I" fails.
			if (statoMag.equals("00") || statoMag.equals("05")) 
			{
				if (statoTerminale != null && (!statoTerminale.equals("D") && !statoTerminale.equals("C")))
					esito = "Se lo stato della matricola e' " + BaseHibernateDAO.getDescrStatoAtmAcc(statoMag) + " " + tipoTerminale + "non deve esistere sull'ubicazione oppure deve essere in stato " + "CARICATO" + "/" + "DISINSTALLATO";
				else
					esito = null;
			}
			else if (statoMag.equals("10"))
			{
				// Positioned needs a terminal that exists and is exactly in state P; a missing
				// terminal and a different state get different messages.
				if (statoTerminale != null && statoTerminale.equals("P"))
					esito = null;
				else if (statoTerminale == null)
					esito = "Se lo stato della matricola e' " + BaseHibernateDAO.getDescrStatoAtmAcc(statoMag) + " " + tipoTerminale + "deve esistere sull'ubicazione"; 
				else
					esito = "Se lo stato della matricola e' " + BaseHibernateDAO.getDescrStatoAtmAcc(statoMag) + " " + tipoTerminale + "sull'ubicazione deve essere in stato " + "POSIZIONATO" + " (stato attuale: " + BaseHibernateDAO.getDescrStatoAtmAccOrd(statoTerminale) + ")";
			}
			else if (statoMag.equals("20"))
			{
				if (statoTerminale != null && statoTerminale.equals("I"))
					esito = null;
				else if (statoTerminale == null)
					esito = "Se lo stato della matricola e' " + BaseHibernateDAO.getDescrStatoAtmAcc(statoMag) + " " + tipoTerminale + "deve esistere sull'ubicazione";						
				else
					esito = "Se lo stato della matricola e' " + BaseHibernateDAO.getDescrStatoAtmAcc(statoMag) + " " + tipoTerminale + "sull'ubicazione deve essere in stato " + "INSTALLATO" + " (stato attuale: " + BaseHibernateDAO.getDescrStatoAtmAccOrd(statoTerminale) + ")";	
			}
			else if (statoMag.equals("30"))
			{
				// Uninstalled accepts no terminal or a terminal in state D.
				if (statoTerminale == null || statoTerminale.equals("D"))
					esito = null;
				else
					esito = "Se lo stato della matricola e' " + BaseHibernateDAO.getDescrStatoAtmAcc(statoMag) + " " + tipoTerminale + "sull'ubicazione non deve esistere oppure deve essere in stato " + "DISINSTALLATO" + " (stato attuale: " + BaseHibernateDAO.getDescrStatoAtmAccOrd(statoTerminale) + ")";						
			}
			else if (statoMag.equals("60"))
			{							
				// Vandalized accepts only a missing terminal, whatever state it might have.
				if (statoTerminale == null)
					esito = null;
				else
					esito = "Se lo stato della matricola e' " + BaseHibernateDAO.getDescrStatoAtmAcc(statoMag) + " " + tipoTerminale + "sull'ubicazione non deve esistere";
			}
			else if (statoMag.equals("50") || statoMag.equals("40"))
			{
				// Broken or scrapped fails when the terminal is in I, C or P; any other state, or
				// no terminal, passes.
				if (statoTerminale != null && (statoTerminale.equals("I") || statoTerminale.equals("C") || statoTerminale.equals("P")))
					esito = "Se lo stato della matricola e' " + BaseHibernateDAO.getDescrStatoAtmAcc(statoMag) + " " + tipoTerminale + "sull'ubicazione non deve esistere oppure deve essere in stato " + "INSTALLATO" + "/" + "CARICATO" + "/" + "POSIZIONATO" + " (stato attuale: " + BaseHibernateDAO.getDescrStatoAtmAccOrd(statoTerminale) + ")";
				else
					esito = null;
			}
		}
		else
		{
			esito = null;
		}
		
			
		// A null or empty outcome means consistent; any other text is thrown as the error message.
		if (StringUtil.isNotEmpty(esito))
			throw new BusinessException(esito);
	}

	/**
	 * Funzione che controlla se l'atm e' coinvolto in altre richieste
	 * 
	 */
	public boolean checkPrenotazioneAtmByRichiesta(AtmRichieste richiesta, AtmMagAtmId magId) {
		HQLBuilder q = null;
		// Matches rows booked by the same request (ABI, terminal code, number) but with a
		// different warehouse key, so the record being edited does not count against itself.
		q = new HQLBuilder("from AtmMagAtm a");
		q.append("a.atmRichieste.id.atmRicAbi = ?", richiesta.getId().getAtmRicAbi());
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", richiesta.getId().getAtmRicCodAtm());
		q.append("a.atmRichieste.id.atmRicNumero = ?", richiesta.getId().getAtmRicNumero());
		q.append("(a.id.atmMagAtmCodRisorsa != ? or a.id.atmMagAtmMatr != ?)", new Object[] {magId.getAtmMagAtmCodRisorsa(), magId.getAtmMagAtmMatr()}, false);

		logger.debug(q.toString());
		Query query = prepareHQL(q);
		// True means another warehouse ATM already holds this request.
		if (query.list().isEmpty())
			return false;
		else 
			return true;
	}

	/**
	 * Funzione che recupera l'AtmMagAtm prenotato attraverso una richiesta
	 * 
	 * @param AtmRicNumero
	 * @param AtmTtCodAtm
	 * @param AtmRicAbi
	 * @return
	 */
	public AtmMagAtm findAtmPrenotatoByRichiesta(long AtmRicNumero, String AtmTtCodAtm, String AtmRicAbi) {
		HQLBuilder q = null;
		q = new HQLBuilder("from AtmMagAtm a");
		q.append("a.atmRichieste.id.atmRicAbi = ?", AtmRicAbi);
		q.append("a.atmRichieste.id.atmRicCodAtm = ?", AtmTtCodAtm);
		q.append("a.atmRichieste.id.atmRicNumero = ?", AtmRicNumero);
		logger.debug(q.toString());

		Query query = prepareHQL(q);
		// When several rows share the request, the first row in query order is returned; null when
		// none.
		if (!query.list().isEmpty())
		{
			List risultati = query.list();
			return (AtmMagAtm) risultati.get(0);
		}
		else
			return null;
	}
	
	/**
	 * 
	 * @param dataInizioCompetenza
	 * @param dataFineCompetenza
	 * @param codFornitore
	 * @return
	 * @throws HibernateException
	 * @throws SQLException
	 * @throws BusinessException 
	 */
	public ResultSet findAtmPerFatturazionePassivaCanoni(Date dataInizioCompetenza, Date dataFineCompetenza, String codFornitore) throws HibernateException, SQLException, BusinessException
	{	
		logger.debug("Inizio findAtmPerFatturazionePassivaCanoni");
		ResultSet rs = null;
		boolean condProp = false;
		
		// Recupero delle Proprieta' nell'ambito delle quali eseguire la ricerca
		String[] abis = getABIs();
		boolean condCodHost = false;
		String codHost = getCodHost();
		if (StringUtil.isNotEmpty(codHost)){
			condCodHost = true;
		}
		
		// Without an end date the method returns null before any SQL is built.
		if (dataFineCompetenza == null)
		{
			return null;
		}
		
		// The ABI IN clause is added only when the inherited ABI list is non-null.
		if (abis != null)
		{
			condProp = true;
		}
		
		try
		{	
			logger.info("Select su vista atm_fatt_pass_canoni_atm, parametri: dataInizioCompetenza=" + AtmUtil.getDataFormattataToString(dataInizioCompetenza, "M") + " dataFineCompetenza=" + AtmUtil.getDataFormattataToString(dataFineCompetenza, "M") + " codFornitore=" + codFornitore);
			
			// The fixed part has 12 placeholders: supplier, then dates for case 1 (1), case 2 (2),
			// case 3 (3), case 4 (2) and the terminal service window (3), bound below in the same
			// order.
			String sql  = "select * from atm_fatt_pass_canoni_atm where cod_fornitore = ? and " +
						" ( " +
						// 1 caso
						" (dt_ult_disinst is null " +
						" and dt_ult_inst <= to_date(?,'DD-MM-YYYY') )" +
						" " +
						" or  " +
						" " +
						// 2 caso
						" (dt_ult_disinst is NOT null " +
						" AND dt_ult_inst = dt_prima_inst " +
						" AND dt_ult_inst < dt_ult_disinst " +
						" and dt_ult_inst <= to_date(?,'DD-MM-YYYY') " +
						" and DT_ULT_DISINST >= to_date(?,'DD-MM-YYYY') " +
						" ) " +
						" or  " +
						" " +
						// 3 caso
						" ( " + 
                        " ( dt_ult_disinst is NOT null " +
                        " AND dt_ult_inst >= dt_ult_disinst ) " +						
                        " and " +
                        " ( " +
                        "( dt_prima_inst <= to_date(?,'DD-MM-YYYY') " +
                        " and DT_ULT_DISINST >= to_date(?,'DD-MM-YYYY')  " +
                        ") " +
                        "or " +
                        "(dt_ult_inst <= to_date(?,'DD-MM-YYYY')) " +
                         ") )  " +
						// 4 caso 
						" or " +
						" ( dt_ult_disinst is NOT null " +
						" AND dt_ult_inst > dt_prima_inst " +
						" AND  " +
						" dt_ult_inst < dt_ult_disinst " +
						// dt installazione <= dataFineCompetenza e DT_ULT_DISINST >= data Inizio Competenza
						" and dt_prima_inst <= to_date(?,'DD-MM-YYYY') and DT_ULT_DISINST >= to_date(?,'DD-MM-YYYY') " +
						" ) " +
						" ) " +
						" and " +
						// Condizioni servizio terminale  
						" ( " +
						"(TT_DT_DISINST is null and  TT_DT_INST < to_date(?,'DD-MM-YYYY') ) " +
						"or " +
						"(TT_DT_DISINST is not null and TT_DT_INST < to_date(?,'DD-MM-YYYY') and TT_DT_DISINST >= to_date(?,'DD-MM-YYYY') " +
						" ) " +
						" )  ";
						
			
			if (condCodHost){
				sql += " AND ATM_TT_COD_HOST = ? ";
			}
			if (condProp)
			{
				// One placeholder per ABI; with three ABIs the clause becomes "IN (?,?,?)".
				sql += " AND COD_ABI IN (";
				
				for (int i=0; i<abis.length; i++)
				{
					if (i==0){
						sql += "?";
					}
					else{
						sql += ",?";
					}
				}
				sql += ")";
			}
			
			sql += " order by COD_ABI asc, COD_ATM asc ";
							
			logger.info(sql);
			// The statement uses the JDBC connection of the current Hibernate session and is not
			// closed here, because the returned ResultSet depends on it; the caller owns both.
			PreparedStatement ps = HibernateSessionFactory.getSession().connection().prepareStatement(sql);
			
			// Every date is bound as text in the format that the to_date masks expect, and each
			// call advances the index by one.
			int index = 1;
			// Param 1
			ps.setString(index, codFornitore);
			index++;
			
			// CASO 1
			ps.setString(index, AtmUtil.getDataFormattataToString(dataFineCompetenza, "M")); 
			index++;
			
			// CASO 2			
			ps.setString(index, AtmUtil.getDataFormattataToString(dataFineCompetenza, "M")); 
			index++;
			ps.setString(index, AtmUtil.getDataFormattataToString(dataInizioCompetenza, "M"));
			index++;
			
			// CASO 3			
			// dt installazione <= dataFineCompetenza
			ps.setString(index, AtmUtil.getDataFormattataToString(dataFineCompetenza, "M"));
			index++;
			// DT_ULT_DISINST >= data Inizio Competenza
			ps.setString(index, AtmUtil.getDataFormattataToString(dataInizioCompetenza, "M"));
			index++;
			// ultima installazione <= dataFineCompetenza
			ps.setString(index, AtmUtil.getDataFormattataToString(dataFineCompetenza, "M"));
			index++;
			
			// CASO 4
			// dt installazione <= dataFineCompetenza
			ps.setString(index, AtmUtil.getDataFormattataToString(dataFineCompetenza, "M"));
			index++;
			ps.setString(index, AtmUtil.getDataFormattataToString(dataInizioCompetenza, "M"));
			index++;
			
			// TERMINALE
			ps.setString(index, AtmUtil.getDataFormattataToString(dataFineCompetenza, "M"));
			index++;
			ps.setString(index, AtmUtil.getDataFormattataToString(dataFineCompetenza, "M"));
			index++;
			ps.setString(index, AtmUtil.getDataFormattataToString(dataInizioCompetenza, "M"));
			index++;
			
			// Optional values follow the 12 fixed ones: with a host and three ABIs the host takes
			// index 13 and the ABIs take 14 to 16, matching the order the SQL was appended in.
			if (condCodHost){
				ps.setString(index, codHost);
				index++;
			}
			
			if (condProp)
			{
				for (int i=0; i<abis.length; i++)
				{
					ps.setString(index, abis[i]);
					index++;
				}
			}
						
			rs = ps.executeQuery();			
		} 
		catch (Exception e) 
		{
			// Any SQL or formatting failure is logged and replaced by a generic BusinessException.
			logger.fatal("Errore durante il recupero degli atm, impossibile effettuare query su vista atm_fatt_pass_canoni_atm");
			logger.fatal(e);
			throw new BusinessException("Errore durante il recupero degli atm");
		}
		
		logger.debug("Fine findAtmPerFatturazionePassivaCanoni");
		return rs;
	}
	
	
	/**
	 * 
	 * @param atmMagAtm record di magazzino
	 * @param livSic livello di sicurezza da verificare
	 * @param isVerbale
	 * @return
	 * @throws BusinessException
	 */
	public boolean controlloCoerenzaLivSic(AtmMagAtm atmMagAtm, String livSic, boolean isVerbale) throws BusinessException {
		
		//ritorno true se il livello di sicurezza e' uguale
		//a quello che trovo a magazzino
		
		//isVerbale = il chiamante e' scenario verbale 
		AtmMagAtmDAOCustom atmMagAtmCustomDao = new AtmMagAtmDAOCustom(null);
		// This text is inserted into the message only for calls from the report scenario, to name
		// the document as the source of the level.
		String verbaleString  = "";
		if (isVerbale)
		{
			verbaleString = "specificato nel verbale ";
		}
		
		if (atmMagAtm == null)
		{
			throw new BusinessException("Impossibile risalire al record di magazzino");
		}
		
		// The method never returns false: it returns true on an exact match or when both levels
		// are empty, and otherwise throws.
		if (livSic != null && livSic.equals(atmMagAtm.getAtmMagAtmLivSic()))
			return true;
		
		// controllo che i livelli di sicurezza passati in input e attuale di magazzino siano entrambi vuoti
		if (StringUtil.isEmpty(atmMagAtm.getAtmMagAtmLivSic()) && StringUtil.isEmpty(livSic))
		{
			return true;
		}
		
		// For example, warehouse "2" against input "3" throws a message quoting "2"; an empty
		// warehouse level is quoted as "Non disponibile".
		String livello = atmMagAtm.getAtmMagAtmLivSic();
		if (StringUtil.isEmpty(livello))
		{
			livello = "Non disponibile";
		}
		throw new BusinessException("Il livello di sicurezza " + verbaleString + "non e' coerente con il livello \"" + livello + "\" impostato a magazzino");
	}
	
	/**
	 * Aggiorna il deposito nel magazzino ATM
	 * 
	 * @param abiRic
	 * @param atmRic
	 * @param depoId - id del deposito di destinazione
	 * @throws Exception 
	 */
	public void updateMagAtmFromRichiesta(String abiRic, String atmRic, long depoId) throws Exception {
		
		CallableStatement cs = null;
		
		try {
			
			// Moves the warehouse ATM tied to the request's ABI and terminal code to the given
			// deposit; the procedure has three inputs and no out parameter.
			cs = this.getStmtForSPCall("pkg_atm.updateDepositoMagAtm", 3);
			
			cs.setString(1, abiRic);
			cs.setString(2, atmRic);
			cs.setLong(3, depoId);						
			
			cs.execute();		

		} catch (Exception e) {
			logger.fatal("Errore durante l'update del magazzino");
			logger.fatal(e);
			throw new BusinessException("Errore durante l'impostazione del deposito di destinazione");
		} finally {
			closeStmt(cs);
		}
	}
	
	
	/**
	 * Ritorna il progressivo di caricamento massivo
	 * 
	 * @param numeroOrdine
	 * @throws BusinessException 
	 */
	public int getProgressivoCaricamentoMassivo(String numeroOrdine) throws BusinessException {
		
		int progressivo = 0;
		CallableStatement cs = null;
		
		try {
			
			cs = this.getStmtForSPCall("pkg_atm.getProgCaricMassivoMagazz", 2);
			
			// Position 1 is the NUMERIC result, read back as int; the order number is the only
			// input.
			cs.registerOutParameter(1, java.sql.Types.NUMERIC);  
			cs.setString(2, numeroOrdine);
											
			cs.execute();		

			progressivo = cs.getInt(1);
			
		} catch (Exception e) {
			logger.fatal("Errore durante il caricamento del progressivo matricola");
			logger.fatal(e);
			throw new BusinessException("Errore durante il caricamento del progressivo matricola");
		} finally {
			closeStmt(cs);
		}	
		
		return progressivo;
	}
	
	/**
	 * Metodo che prepara la dropdown list si/no utilizzata 
	 * per il filtro di ricerca "Disponibile in banca"
	 * 
	 * @return List<LabelValueBean>
	 */
	public List<LabelValueBean> getDropdownListDispBanca(boolean opzioneQualsiasi)
	{
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		// The optional blank entry, with an empty value, acts as "any" and is listed before the
		// NO/SI choices.
		if (opzioneQualsiasi) list.add(new LabelValueBean("", ""));
		list.add(new LabelValueBean("NO", "N"));
		list.add(new LabelValueBean("SI", "S"));
		
		return list;
	}

	
}
