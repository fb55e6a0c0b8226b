/*
 * Data access for AnSolrisFat billing solutions. It offers three drop-down builders that differ
 * only in their "any value" entry, a paged search driven by ListAnSolrisFatForm, and a lookup of
 * codes starting with A. The paged search applies like filters on the code and two description
 * columns and orders by codSolFat, using a direction checked by normalizeOrderDir. It then
 * replaces each entity on the page with an AnSolrisFatEx that carries a formatted insertion date.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AnSolrisFatEx;
import it.keyclient.atm.dataaccess.generated.AnSolrisFat;
import it.keyclient.atm.dataaccess.generated.AnSolrisFatDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnSolrisFatForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class AnSolrisFatDAOCustom extends AnSolrisFatDAO {
	
	public DropDownListOptions getDropDownListOptionsDefault() {
		DropDownListOptions options = new DropDownListOptions(new AnSolrisFat(), "getDescr", "getCodSolFat");
		// An empty value labelled "Qualsiasi" adds a catch-all choice; getDropDownListOptionsEmpty
		// uses a blank label instead, and getDropDownListNoOptions sets none.
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;
	}
	
	public DropDownListOptions getDropDownListNoOptions() {
		DropDownListOptions options = new DropDownListOptions(new AnSolrisFat(), "getDescr", "getCodSolFat");
		return options;
	}
	
	public DropDownListOptions getDropDownListOptionsEmpty() {
		DropDownListOptions options = new DropDownListOptions(new AnSolrisFat(), "getDescr", "getCodSolFat");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;
	}
	
	/**
	 * Ricerca e paginazione delle soluzioni fatturazioni risultanti
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
	    	
			ListAnSolrisFatForm f = (ListAnSolrisFatForm)form;
	    	
	        HQLBuilder q = new HQLBuilder("from AnSolrisFat a");
	        // The code filter compares the stored column as is, while the two description filters
	        // compare against uppercased columns.
	        q.appendLike("a.codSolFat like ?", f.getCodSolFatForm());
	        q.appendLike("upper(a.descr) like ?", f.getDescrFatForm());
	        q.appendLike("upper(a.descSolFat) like ?", f.getDescrSolFatForm());
	        
			// Only asc or desc survive, trimmed and in any case; anything else becomes empty, so
			// free text from the form never reaches the order clause.
			String orderDir = normalizeOrderDir(f.getOrderDir());
			// The direction is written into the order string and also passed to q.order; for
			// example, orderDir "desc" yields " a.codSolFat desc, a.codSolFat ".
			String filtro = " a.codSolFat " + orderDir + ", a.codSolFat ";
			q.order(filtro, orderDir);
	        
	        logger.debug(q.toString());
	        Query query = prepareHQL(q);
	        
	        pagination.applyFilter(query, getSession(), q.getParams());
			
			List<AnSolrisFatEx> listaAnSolrisFatEx = new ArrayList<AnSolrisFatEx>();

			// The unchecked cast relies on the query selecting AnSolrisFat rows only; the loop
			// wraps just the current page.
			for (AnSolrisFat anSolrisFat : (List<AnSolrisFat>)pagination.getResults()) {
				AnSolrisFatEx ex = new AnSolrisFatEx(anSolrisFat);
				ex.setDtInsS(AtmUtil.getDataFormattataToString(anSolrisFat.getDtIns(), "S"));
				listaAnSolrisFatEx.add(ex);
			}
			
			// The results are swapped for the wrapper list, so callers receive AnSolrisFatEx
			// objects instead of entities.
			pagination.setResults(listaAnSolrisFatEx);
			
			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	/**
	 * Restituisce tutte le soluzioni fatturazioni applicabili alla tipologia ATM (codice che inizia per A)
	 * @return
	 * @throws InfrastructureException
	 */
	@SuppressWarnings("rawtypes")
	public List getSoluzioniFatturazioneATM() throws InfrastructureException {
		// The pattern "A%" is bound as a parameter, and the rows are ordered by description.
		return find("from AnSolrisFat f where f.codSolFat like ? order by descr", "A%");
	}

	private static String normalizeOrderDir(String orderDir) {
		// With a null or invalid value the order string carries no direction, so the database
		// default (ascending) applies.
		if (orderDir == null) {
			return "";
		}
		String dir = orderDir.trim();
		if ("asc".equalsIgnoreCase(dir) || "desc".equalsIgnoreCase(dir)) {
			return dir;
		}
		return "";
	}

}
