/*
 * Extends the generated AnCap DAO with a paged postal-code search driven by ListAnCapForm and an
 * autocomplete over codes and localities. The paged search filters on code, optional locality and
 * province, and checks the requested ordering with AnReleaseDAOCustom.checkOrder. It then swaps
 * the page results for AnCapEx wrappers numbered from 0, each carrying a printable province label.
 * In the paged search, runtime failures become InfrastructureException, while the autocomplete
 * returns an empty list on query errors.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AnCapEx;
import it.keyclient.atm.dataaccess.generated.AnCap;
import it.keyclient.atm.dataaccess.generated.AnCapDAO;
import it.keyclient.atm.web.struts.forms.ListAnCapForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;

public class AnCapDAOCustom extends AnCapDAO {

	/**
	 * Funzione per la creazione di una lista estesa a partire dai risultati della paginazione.
	 * @param pagination
	 */
	private void creaListaEx(Pagination pagination){
		List<AnCapEx> lista = new ArrayList<AnCapEx>();
		int count=0;
		for(Iterator it = pagination.getResults().iterator(); it.hasNext();) {
			AnCap anCap = (AnCap) it.next();
			AnCapEx ex = new AnCapEx(anCap, count++);
			// The label is the description followed by the code in brackets, e.g. "Roma (RM)"; a
			// CAP without a province throws a NullPointerException, which the caller reports as
			// InfrastructureException.
			ex.setProvinciaEx(anCap.getAnProvincia().getDescr()+" ("+anCap.getAnProvincia().getCodProvincia()+")");
			lista.add(ex);
		}
		pagination.setResults(lista);
	}

	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListAnCapForm f = (ListAnCapForm)form;
			HQLBuilder q=new HQLBuilder("from AnCap");
			q.append("id.codCap = ?", f.getCap());
			// Locality is filtered only when given, matched against the upper-cased description.
			if (StringUtil.isNotEmpty(f.getLocalita()))
				q.appendLike("upper(taLocalita.descr) like ?", f.getLocalita());
			
			q.append("anProvincia.codProvincia = ?", f.getProvincia());
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			q.order(f.getOrderBy(), f.getOrderDir());
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			pagination.applyFilter(query,getSession(),q.getParams());
			creaListaEx(pagination);
			return pagination;
		} catch(RuntimeException re) {
			logger.error("find by form failed",re);
			throw new InfrastructureException(re.getMessage());
		}
	}
	
	public List<AnCap> findForAutocompletionBox(String valueToFind, String codNazione) {
		try {
			valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
			
			// Without a nation code the search is limited to "ITA".
			codNazione = StringUtil.isEmpty(codNazione) ? "ITA" : codNazione;
			
			// The same like pattern is tried on the CAP code and on the locality, and the nation
			// is reached through province and region.
			List<AnCap> list = find(
					"from AnCap c " +
					"where (c.id.codCap like ? " +
					"or upper(c.taLocalita.descr) like ?) " +
					"and (c.anProvincia.anRegione.anNazione.codNazione = ?)", 
					new Object[] {valueToFind, valueToFind, codNazione});
			
			// Ritorna la lista degli elementi trovati
			return list;
			
		} catch (InfrastructureException e) {
			// Restituisci la lista vuota
			logger.error("Impossibile eseguire ricerca su AnCap: " + e.getMessage());
			return new ArrayList<AnCap>();
		} 
	}
}
