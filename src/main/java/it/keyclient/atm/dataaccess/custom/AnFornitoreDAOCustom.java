/*
 * Data access for suppliers (AnFornitore). It offers a paged, filtered search for list screens,
 * preset drop-down settings, and ATM supplier lists narrowed to the logged-in user's supplier. It
 * also runs stored-procedure lookups that map a supplier code to a costruttore code and then to
 * Auriga codes. The paged search fills a shared Pagination object in place, first through the HQL
 * query and then by wrapping each row for display. The Auriga chain runs
 * getCodiceCostruttoreDaFornitore and feeds its result to getCodiceCostrAurigaDaCostrSimbol; each
 * stored-procedure lookup turns any failure into BadFornitoreException.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AnFornitoreEx;
import it.keyclient.atm.dataaccess.generated.AnFornitore;
import it.keyclient.atm.dataaccess.generated.AnFornitoreDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAnFornitoreForm;
import it.keyclient.atm.wws.AurigaWwsExceptions.BadFornitoreException;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AnFornitoreDAOCustom extends AnFornitoreDAO {

	/**
	 * Replaces the page's AnFornitore entities with AnFornitoreEx wrappers, numbered from 0 in
	 * page order, each carrying a one-line address. It must run only after applyFilter has loaded
	 * the results, since it casts them to AnFornitore.
	 */
	private void creaListaEx(Pagination pagination) {
		int count = 0;
		List<AnFornitoreEx> lista = new ArrayList<AnFornitoreEx>();
		for (AnFornitore an : (List<AnFornitore>) pagination.getResults()) {
			AnFornitoreEx ex = new AnFornitoreEx(an, count++);
			// The address joins street, locality description and province code: indirizzo "Via
			// Roma 1", locality "Milano" and province "MI" give "Via Roma 1, Milano (MI)". Each
			// row needs anCap with taLocalita and anProvincia set; a missing one throws
			// NullPointerException, which findByFormPaged rethrows as InfrastructureException.
			ex.setIndirizzoEx(an.getIndirizzo() + ", " + an.getAnCap().getTaLocalita().getDescr() + " (" + an.getAnProvincia().getCodProvincia() + ")");
			lista.add(ex);
		}
		pagination.setResults(lista);
	}

	/**
	 * Builds an HQL query on AnFornitore from the list form's filters and runs it paged through
	 * the shared Pagination. It then wraps the rows via creaListaEx and returns the same
	 * Pagination object. Any RuntimeException, including a failed cast of form to
	 * ListAnFornitoreForm, is logged and rethrown as InfrastructureException carrying only its
	 * message.
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListAnFornitoreForm f = (ListAnFornitoreForm) form; // Trasformo il form generico nel form voluto

			/* Costruzione della query con filtri, passando in input la base */
			HQLBuilder q = new HQLBuilder("from AnFornitore");
			q.appendLike("upper(ragSoc) like ?", f.getRagioneSociale());
			q.appendLike("upper(codiceFiscale) like ?", f.getCodiceFiscale());
			q.appendLike("upper(referente) like ?", f.getReferente());
			q.append("anProvincia.codProvincia = ?", f.getProvincia());
			// Locality is added as a like filter only when non-empty; the other filters are handed
			// to the builder as they are.
			if (StringUtil.isNotEmpty(f.getLocalita())) {
				q.appendLike("upper(anCap.taLocalita.codLocalita) like ?", f.getLocalita());
			}
			// Sort column and direction come from the request form, so they go through
			// AnReleaseDAOCustom.checkOrder before q.order uses them.
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			q.order(f.getOrderBy(), f.getOrderDir());

			logger.debug(q.toString()); // stampo q

			Query query = prepareHQL(q); // Preparazione query

			// applyFilter runs the query with the builder's collected parameters in the current
			// session and stores the page of entities in pagination, which creaListaEx then
			// rewrites.
			pagination.applyFilter(query, getSession(), q.getParams()); // Applicazione query al pagination

			creaListaEx(pagination);

			return pagination; // Ritornare l'oggetto pagination

		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}

	}

	
	/**
	 * Drop-down settings over ragSoc and codFornitore where the extra top entry carries a
	 * caller-chosen value and label. With codTipoLavoro "X1" and attivita "Pulizia" the entry is
	 * value "X1", label "Pulizia". With a null codTipoLavoro it stays value "" and label "", and
	 * attivita is ignored.
	 */
	public DropDownListOptions getDropDownListOptionsEdit(String codTipoLavoro, String attivita) {
		DropDownListOptions options = new DropDownListOptions(new AnFornitore(), "getRagSoc", "getCodFornitore");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		if (codTipoLavoro != null) {
			options.setOpzioneQualsiasiValue(codTipoLavoro);
			options.setOpzioneQualsiasiLabel(attivita);
		}
		return options;
	}

	/**
	 * Plain settings with no extra top entry set; gives the same result as
	 * getDropDownListNoOptions.
	 */
	public DropDownListOptions getDropDownListOptionsDefault() {

		DropDownListOptions options = new DropDownListOptions(new AnFornitore(), "getRagSoc", "getCodFornitore");
		return options;

	}

	
	/**
	 * Adds a top entry labelled "Qualsiasi" with empty value; same settings as
	 * getDropDownListOptionsQualsiasi.
	 */
	public DropDownListOptions getDropDownListOptionsEmptyQualsiasi() {

		DropDownListOptions options = new DropDownListOptions(new AnFornitore(), "getRagSoc", "getCodFornitore");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;

	}
	
	
	/**
	 * Top entry with empty value and empty label, giving a blank first choice.
	 */
	public DropDownListOptions getDropDownListOptionsEmpty() {

		DropDownListOptions options = new DropDownListOptions(new AnFornitore(), "getRagSoc", "getCodFornitore");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;

	}


	public DropDownListOptions getDropDownListNoOptions() {
		
		DropDownListOptions options = new DropDownListOptions(new AnFornitore(), "getRagSoc", "getCodFornitore");
		return options;
		
	}	
	

	
	public DropDownListOptions getDropDownListOptionsQualsiasi() {

		DropDownListOptions options = new DropDownListOptions(new AnFornitore(), "getRagSoc", "getCodFornitore");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;

	}
	

	
	
	/**
	 * Returns every supplier, with no filter or ordering.
	 */
	public List<AnFornitore> getAllFornitoriATM() throws InfrastructureException {
		
		List<AnFornitore> list = find("from AnFornitore");
		
		return list;
	}
	
	

	/**
	 * When the user has an operator linked to a supplier, the list is narrowed to that single
	 * supplier code; a null user, operator or supplier gives all suppliers. Both cases keep only
	 * FVigilanza "N" rows with a non-null atmCodFornAutoma, sorted by ragSoc, and may return an
	 * empty list.
	 */
	public List getFornitoriATM(Utente utente) throws InfrastructureException {
		
		if ((utente != null) && (utente.getOperatore() != null) && (utente.getOperatore().getAnFornitore() != null)) {
			
			List fornitori = find(
						"from AnFornitore where FVigilanza = ? and codFornitore = ? and atmCodFornAutoma is not null order by ragSoc", 
						new Object[] {"N", utente.getOperatore().getAnFornitore().getCodFornitore()});			
			return fornitori;			
			
		} else {
		
			List fornitori = find(
						"from AnFornitore where FVigilanza = ? and atmCodFornAutoma is not null order by ragSoc", 
						new Object[] {"N"});			
			return fornitori;
		
		}
	}
	
	
	
	/**
	 * Passing null always takes the all-suppliers branch.
	 */
	public List getFornitoriATM() throws InfrastructureException {
		
		return getFornitoriATM(null);
		
	}

	
	
	/**
	 * Counterpart of getFornitoriATM that selects FVigilanza "S" suppliers, with no per-user
	 * restriction.
	 */
	public List getFornitoriVigilanzaATM() throws InfrastructureException {
	
		List fornitori = find(
				"from AnFornitore where FVigilanza = ? and atmCodFornAutoma is not null order by ragSoc ASC", 
				new Object[] {"S"});		
		return fornitori;
	
	}
	


	/**
	 * Builds a drop-down list holding only the given supplier, optionally preceded by a
	 * "Qualsiasi" entry with empty value. An unknown code throws BusinessException rather than
	 * returning an empty list.
	 */
	public List<LabelValueBean> getListSingoloFornitore(String codForn, boolean opzioneQualsiasi) throws BusinessException {
		
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		AnFornitore forn = findById(codForn);
		if (forn == null) {
			throw new BusinessException("Fornitore inesistente.");
		}
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean("Qualsiasi", ""));
		}
		list.add(new LabelValueBean(forn.getRagSoc(), forn.getCodFornitore()));
		return list;
		
	}

	

	/**
	 * Maps in two steps: supplier code to Simbol costruttore code, then to Auriga costruttore
	 * code. The second call runs only if the first succeeds. A BadFornitoreException from either
	 * step is caught and replaced by one with this method's message, while the step's own log
	 * entry remains.
	 */
	public String getCodificaCostruttoreAurigaDaFornitoreSimbol(String codForn) throws BadFornitoreException {
		
		String codCostrSimbol = "";
		String codCostrAuriga = "";
		
		Logger.getLogger("it.keyclient.atm");
		
		try {
			// Id costruttore Simbol
			codCostrSimbol = getCodiceCostruttoreDaFornitore(codForn);
			
			// Id costruttore Auriga di simbol
			codCostrAuriga = getCodiceCostrAurigaDaCostrSimbol(codCostrSimbol);
			
			return codCostrAuriga;
			
		} catch (Exception e) {
			logger.error("Impossibile risalire al codice costruttore Auriga. " + e.getMessage());
			throw new BadFornitoreException("Impossibile risalire al codice costruttore Auriga. Contattare l'amministratore del sistema");			
		}
			
	}
	

	
	/**
	 * Calls pkg_atm.w_converti_forn_in_costr with the VARCHAR result in parameter 1 and the
	 * supplier code in parameter 2. The statement is closed in finally on both success and
	 * failure.
	 */
	public String getCodiceCostruttoreDaFornitore(String codForn) throws BadFornitoreException {
	
		Logger.getLogger("it.keyclient.atm");

		String codCostruttore = "";
		CallableStatement cstmt = null;

		try {
	
			// Recupera il codice costruttore
			cstmt = getStmtForSPCall("pkg_atm.w_converti_forn_in_costr", 2);
			cstmt.registerOutParameter(1, Types.VARCHAR);				// cod costruttore 
			cstmt.setString(2, codForn); 		// cod fornitore
			cstmt.execute();
			codCostruttore = cstmt.getString(1);
			
			// A "-1" result is raised as BusinessException so it takes the same catch path as a
			// JDBC error. Any exception here, including a NullPointerException from a null result,
			// leaves as BadFornitoreException.
			if (codCostruttore.equals("-1")) {
				throw new BusinessException();
			}
			
			return codCostruttore;

		} catch (Exception e) {
			logger.error("Impossibile risalire al codice costruttore Simbol. " + e.getMessage());			
			throw new BadFornitoreException("Impossibile risalire al codice costruttore Simbol. Contattare l'amministratore del sistema");			
		} finally {
			closeStmt(cstmt);
		}	
		
	}
	
	

	/**
	 * Same call pattern as getCodiceCostruttoreDaFornitore against
	 * pkg_atm.w_get_codifica_costr_auriga, but here a null or empty result, not "-1", signals
	 * failure.
	 */
	public String getCodiceCostrAurigaDaCostrSimbol(String codCostruttore) throws BadFornitoreException {

		Logger.getLogger("it.keyclient.atm");

		String codCostrAuriga = "";
		CallableStatement cstmt = null;

		try {
			
			// Recupera il codice costruttore di Auriga
			cstmt = getStmtForSPCall("pkg_atm.w_get_codifica_costr_auriga", 2);
			cstmt.registerOutParameter(1, Types.VARCHAR);				// cod costruttore Auriga 
			cstmt.setString(2, codCostruttore); 		// cod costruttore Simbol
			cstmt.execute();			
			codCostrAuriga = cstmt.getString(1);
			
			if (StringUtil.isEmpty(codCostrAuriga)) {
				throw new BusinessException();
			}
			
			return codCostrAuriga;
			
		} catch (Exception e) {
			logger.error("Impossibile risalire al codice costruttore Auriga dal codice costruttore Simbol. " + e.getMessage());
			throw new BadFornitoreException("Impossibile risalire al codice costruttore Auriga dal codice costruttore Simbol. Contattare l'amministratore del sistema");			
		} finally {
			closeStmt(cstmt);
		}	

	}
	

	
	/**
	 * Calls pkg_atm.get_forn_wws_from_forn_simbol with three parameters: the VARCHAR result, the
	 * supplier code and the order number.
	 */
	public String getFornAurigaDaFornSimbol(String codFornitore, Long numOrdineAssist) throws BadFornitoreException {
		
		Logger.getLogger("it.keyclient.atm");
				
		String codFornAuriga = "";
		CallableStatement cstmt = null;

		try {
			
			// Recupera il codice fornitore di Auriga
			cstmt = getStmtForSPCall("pkg_atm.get_forn_wws_from_forn_simbol", 3);
			cstmt.registerOutParameter(1, Types.VARCHAR);				// cod fornitore Auriga 
			cstmt.setString(2, codFornitore); 		// cod fornitore Simbol
			// setLong takes a primitive, so a null numOrdineAssist throws NullPointerException on
			// unboxing, which the catch turns into BadFornitoreException.
			cstmt.setLong(3, numOrdineAssist);			
			cstmt.execute();			
			codFornAuriga = cstmt.getString(1);
			
			// A null or empty output counts as no mapping found.
			if (StringUtil.isEmpty(codFornAuriga)) {
				throw new BusinessException();
			}
			
			return codFornAuriga;
			
		} catch (Exception e) {
			logger.error("Impossibile risalire al codice fornitore Auriga dal codice fornitore Simbol. " + e.getMessage());
			throw new BadFornitoreException("Impossibile risalire al codice fornitore Auriga dal codice fornitore Simbol. Contattare l'amministratore del sistema");			
		} finally {
			closeStmt(cstmt);
		}	
		
		
	}
	
	
	// ricerca fornitore secondo il filtro fornitore per l'utente 
	public List getListaFornitoriConFiltroForn(Utente ut) throws BusinessException {
		
		List dropFornitori = null;
		
		try {
			
			String codForn = null;
			
			if ( (ut != null) && (ut.getOperatore() != null) && (ut.getOperatore().getAnFornitore() != null) ) {
				codForn = ut.getOperatore().getAnFornitore().getCodFornitore();
			}
			
			AnFornitoreDAOCustom fornDAO = new AnFornitoreDAOCustom();
			
			// A null user, or one with no operator or no linked supplier, gets the full ATM
			// supplier list as a drop-down with a "Qualsiasi" entry. A supplier-bound user gets
			// only their own supplier, also with "Qualsiasi". The queries go through a newly
			// created AnFornitoreDAOCustom.
			if (StringUtil.isEmpty(codForn)) {
				
					List listFornitori = fornDAO.getFornitoriATM();
					dropFornitori = fornDAO.getDropDownList(listFornitori, fornDAO.getDropDownListOptionsEmptyQualsiasi());
			} else {
						
						dropFornitori = fornDAO.getListSingoloFornitore(codForn, true);
					
			}	
			
			return dropFornitori;
			
		} catch (Exception exc) {		
			
			// Any failure, including the BusinessException for an unknown supplier code, is logged
			// at fatal level and rethrown as a new BusinessException with a fixed message.
			logger.fatal("Impossibile risalire alla lista dei fornitori in base a filtro fornitore utente");
			
			throw new BusinessException("Impossibile risalire alla lista dei fornitori in base a filtro fornitore utente");			
			
		}
				
		
	}
	
	
}
