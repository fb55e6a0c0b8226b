/*
 * Searches EPP models: a paged search by description whose page results are rewrapped as
 * AtmModEppEx objects, and an unpaged lookup for an autocompletion box.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AtmModEppEx;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.dataaccess.generated.AtmModEppDAO;
import it.keyclient.atm.web.struts.forms.ListAnModEppForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class AtmModEppDAOCustom extends AtmModEppDAO {
	
	
	private void creaListaEx(Pagination pagination)
	{
		// Replaces the page's entities with AtmModEppEx wrappers, each given its position on the
		// page counting from 0, so it must run after applyFilter has filled the results.
		List<AtmModEppEx> lista = new ArrayList<AtmModEppEx>();
		int cont = 0;
		
		for (Object object : pagination.getResults())
		{
			AtmModEppEx aux = new AtmModEppEx((AtmModEpp) object, cont++);
			lista.add(aux);
		}
		
		pagination.setResults(lista);
	}

	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
									 	throws InfrastructureException {

		try
		{
			//**************************************
			// Dati in Input
			//**************************************
			ListAnModEppForm f = (ListAnModEppForm)form;

			//**************************************
			// Costruzione dell'interrogazione
			//**************************************
			HQLBuilder q = new HQLBuilder("from AtmModEpp a");
			// The filter compares against the uppercased description column; appendLike receives
			// the form value as given.
			q.appendLike("upper(a.atmModeppDesc) like ?", f.getDescrizione());

			// Gestione campo ordinamento
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			// The order field and direction go through AnReleaseDAOCustom.checkOrder before being
			// concatenated into the order clause.
			String filtro = f.getOrderBy() + " " + f.getOrderDir();
			
			q.order(filtro, f.getOrderDir());

			logger.debug(q.toString());

			Query query = prepareHQL(q);
			pagination.applyFilter(query, getSession(), q.getParams());
			
			// serve creare gli Ex. in questo modo
			creaListaEx(pagination);

			return pagination;

		}
		catch (RuntimeException re)
		{
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}
	
	public List<?> findForAutocompletionBox(String valueToFind) throws InfrastructureException
	{
		// The input is uppercased before being prepared for LIKE, to match the uppercased
		// description; a null input fails here with NullPointerException.
		valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
		HQLBuilder q = new HQLBuilder("from AtmModEpp r");
		q.append("upper(r.atmModeppDesc) like ? ", valueToFind);
		Query query = prepareHQL(q);
		List<?> list = query.list();
		return list;
	}
}
