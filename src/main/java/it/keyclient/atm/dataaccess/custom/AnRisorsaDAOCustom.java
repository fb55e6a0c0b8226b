/*
 * Resource (risorsa) data access. It offers a paged search that adds list-page links to each row,
 * a check before a resource's solution changes, and lookups by solution, manufacturer and code. It
 * also offers an autocomplete search, generation of the next three-digit code, and a cash-out-only
 * check delegated to the solution DAO. The request passed to the second constructor is read only
 * when creaListaEx builds edit links; the no-argument constructor leaves it null.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AnRisorsaEx;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AnRisorsaDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnRisorsaForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.util.formatters.Padder;
import it.softeam.weblibrary.util.list.ArrayListCustom;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.hibernate.Query;

public class AnRisorsaDAOCustom extends AnRisorsaDAO {

    private HttpServletRequest request;
    /**
     * Query-string suffix added to the resource code for the modal link, asking for a 650 by 400
     * iframe in modal mode.
     */
    private static final String IFRAME = "&placeValuesBeforeTB_=savedValues&TB_iframe=true&height=400&width=650&modal=true";

    public AnRisorsaDAOCustom() {
	    super();
    }

    public AnRisorsaDAOCustom(HttpServletRequest request) {
	    super();
	    this.request = request;
    }
    
	/**
	 * Replaces the page of entities with AnRisorsaEx wrappers numbered from zero. The deactivation
	 * date is formatted into dtInsS, and the edit, modal and delete links are all keyed by the
	 * resource code.
	 */
	private void creaListaEx(Pagination pagination) {
		List<AnRisorsaEx> lista = new ArrayList<AnRisorsaEx>();
    	int count = 0;
		for (AnRisorsa risorsa : (List<AnRisorsa>) pagination.getResults()) {
			AnRisorsaEx ex = new AnRisorsaEx(risorsa, count++);
			ex.setDtInsS(AtmUtil.getDataFormattataToString(risorsa.getDtDisattivazione(), "S"));
			ex.setEditLink("editAnRisorsa",risorsa.getCodRisorsa(), true, request);
			ex.setModLink(risorsa.getCodRisorsa() + IFRAME);
			ex.setEliminaLink(risorsa.getCodRisorsa());
			lista.add(ex);
		}
		pagination.setResults(lista);
	}

	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {


		try {
			ListAnRisorsaForm f = (ListAnRisorsaForm) form;
			HQLBuilder q = new HQLBuilder("from AnRisorsa a");
			
			// Empty filters are skipped. The code filter is an exact match, while the description
			// uses a like match on the upper-cased column.
			if(StringUtil.isNotEmpty(f.getDescrForm()))
				q.appendLike("upper(a.descr) like ?", f.getDescrForm());
			if (StringUtil.isNotEmpty(f.getCodRisorsaForm()))
				q.append("a.codRisorsa = ?", f.getCodRisorsaForm());
			// Checked before concatenation because the column name goes into the HQL text;
			// codRisorsa is always added as a secondary sort.
			checkOrder(f.getOrderBy(), f.getOrderDir());
			String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", codRisorsa ";
			q.order(filtro , f.getOrderDir());
			
			logger.debug(q.toString());

			Query query = prepareHQL(q);
			
			pagination.applyFilter(query, getSession(), q.getParams());
			
			creaListaEx(pagination);
			
			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}	

	private static void checkOrder(String orderBy, String orderDir) {
		if (orderBy != null && orderBy.length() > 0 && !orderBy.matches("[A-Za-z_][A-Za-z0-9_.]*"))
			throw new IllegalArgumentException("Ordinamento non valido: " + orderBy);
		if (orderDir != null && orderDir.trim().length() > 0
				&& !orderDir.trim().equalsIgnoreCase("asc") && !orderDir.trim().equalsIgnoreCase("desc"))
			throw new IllegalArgumentException("Direzione di ordinamento non valida: " + orderDir);
	}
	
	/*
	 * Delega alla validate con due parametri, senza istanza precedente.
	 */
	public ArrayListCustom validate(Serializable newRisorsa) {
		return this.validate(null, newRisorsa);
	}    
    
	/*
	 * Segnala errore se esiste gia' almeno un terminale con la soluzione della risorsa.
	 */
	public ArrayListCustom validate(Serializable oldRisInstance, Serializable newRisInstance) {
		// Only the new instance's solution is read and the old instance is not used, so both
		// overloads run the same check.
		AnRisorsa newRis = (AnRisorsa) newRisInstance;
	    ArrayListCustom errori = new ArrayListCustom();
	    List<?> terminali;
	    try {
			// rownum = 1 keeps the query to one row, which is enough to know whether any terminal
			// uses the solution. The new resource must have a solution, because only
			// InfrastructureException is caught here.
			terminali = find("from AtmTermTest tt " +
					"where tt.anSolris.codSol=? and rownum = 1", 
					new Object[] {newRis.getAnSolris().getCodSol()});
			if(terminali != null && terminali.size() > 0) {
				errori.add("Impossibile cambiare la soluzione di una risorsa per la quale esiste gia' almeno un terminale.");
			}
		} catch (InfrastructureException exc) {
			errori.add("Impossibile determinare se esistono terminali con la vecchia soluzione della risorsa, che ne inibiscano la modifica.");
		}
        // Returns null when there are no errors, so callers test for null rather than for an empty
        // list.
        return errori.size()>0 ? errori : null;
	}
	
	/**
	 * Cerca le risorse per soluzione, costruttore e codice risorsa.
	 */
	public List<?> findBySolCostrCod(String codSol, String costr, String codRis){
		HQLBuilder q = new HQLBuilder("from AnRisorsa r");
		// All three conditions are passed to append even when an argument is null; HQLBuilder
		// decides how such a value is handled.
		q.append(" r.anSolris.codSol = ?", codSol);
		q.append(" r.mgCostruttore.codCostruttore = ?", costr);
		q.append(" r.codRisorsa = ?", codRis);
		Query query = prepareHQL(q);
		List<?> list = query.list();		
		return list; 
	}
	
	/**
	 * usato per l'autocompletamento di una compo risorse
	 * 
	 * cerca il valore in codice e descrizione delle risorse non disattivate
	 * 
	 * @throws InfrastructureException 
	 */
	public List<?> findForAutocompletionBox(String valueToFind, String soluzione, String costruttore) throws InfrastructureException{
		// valueToFind must be non-null. It is upper-cased before prepareForLikeSearch to match the
		// upper() applied to both columns, and the same value is bound to both placeholders.
		valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());				
		HQLBuilder q = new HQLBuilder("from AnRisorsa r");
		if(StringUtil.isNotEmpty(soluzione))
			q.append(" r.anSolris.codSol = ?", soluzione);
		if(StringUtil.isNotEmpty(costruttore))
			q.append(" r.mgCostruttore.codCostruttore = ?", costruttore);
		q.append("( upper(r.descr) like ? or  upper(r.codRisorsa) like ? )", new Object[]{valueToFind, valueToFind},false);
		// nvl replaces a missing deactivation date with today's midnight, which then equals the
		// right side. As a result, resources with no date or a date from today on are offered.
		q.append("nvl(r.dtDisattivazione,?) >= ?", new Object[] {AtmUtil.midnightCurrDate(), AtmUtil.midnightCurrDate() },false);
		// Only resources whose manufacturer has both an ATM brand code and a host brand code are
		// offered.
		q.append("r.mgCostruttore.atmCodMarcaAutoma is not null and r.mgCostruttore.atmCodMarcaHost is not null");
		Query query = prepareHQL(q);
		List<?> list = query.list();		
		return list;
	}
	
	/**
	 * Codes are three-digit numeric strings, and the next code is the current maximum plus one,
	 * padded with zeros: a maximum of "041" gives "042". The maximum is taken on the string
	 * column, so it is the greatest in text order.
	 */
	public String findNextCod() throws InfrastructureException {
		
		int maxIntValue = 999;
		
		String lastCodRisorsa = "";
		Integer lastCodRisorsaInt = maxIntValue;
		Integer nextCodRisorsaInt = maxIntValue;
		
		HQLBuilder q = new HQLBuilder("select max(ris.codRisorsa) from AnRisorsa ris ");
		logger.debug(q.toString());
		
		Query query = prepareHQL(q);
		
		// An empty table has a null maximum and raises error.insert.codRisorsa_findNextNum, so no
		// first code is produced here.
		if (query.list() != null && !query.list().isEmpty()
				&& query.list().get(0) != null) {

			lastCodRisorsa = (String) query.list().get(0);
			if (StringUtil.isNumeric(lastCodRisorsa)) {
				// vado ad incrementare il codice della risorsa
				lastCodRisorsaInt = Integer.parseInt(lastCodRisorsa);

				// calcolo il codice successivo all'ultimo utilizzato
				nextCodRisorsaInt = lastCodRisorsaInt.intValue() + 1;			

				// controllo che si possa generare una risorsa con quel numero
				if (nextCodRisorsaInt > maxIntValue) {
					// With a maximum of "999" the next value would be 1000, which is outside the
					// three-digit range.
					throw new InfrastructureException("error.insert.codRisorsa_maxCodNum");
				}
				
				// left-pad del codice con leading 0 fino a 3 caratteri
				return new Padder().leftPad(3, nextCodRisorsaInt.toString());
				
			} else {
				// A non-numeric maximum cannot be incremented, so it is logged and reported with
				// its own error key.
				logger.error("Ultimo codice risorsa: " +lastCodRisorsa);
				throw new InfrastructureException("error.insert.codRisorsa_noCodNum");
			}
			
		} else {
			throw new InfrastructureException("error.insert.codRisorsa_findNextNum");
		}
	}
	
	/**
	 * Ritorna true se la soluzione della risorsa e' solo cash-out,
	 * oppure se la risorsa e' nulla o non trovata.
	 * 
	 * @throws InfrastructureException 
	 */
	public boolean isRisorsaSoloCashOut(String codRisorsa) throws InfrastructureException {
		if (codRisorsa == null) {
			return true;
		}
		
		AnRisorsa risorsa = null;
		
		// A code that matches no row is treated like a null code and answers true, after a
		// warning.
		risorsa = (AnRisorsa) findById(AnRisorsa.class, codRisorsa);
		
		if (risorsa == null) {
			logger.warn("Risorsa "+codRisorsa+" non trovata durante verifica 'isRisorsaSoloCashOut'");
			return true;
		} else {
			// The resource must have a solution here; the answer comes entirely from
			// ANSolrisDAOCustom for that solution code.
			return new ANSolrisDAOCustom().isSoluzioneSoloCashOut(risorsa.getAnSolris().getCodSol());
		}
	}
}
