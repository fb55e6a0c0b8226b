/*
 * Extends the generated TaLocalita DAO with a paged search for the list form, a full list sorted
 * by description and two drop-down sources on getDescr and getCodLocalita. The paged search
 * filters only with a like-condition on the upper-cased descr, validates the form's sort through
 * AnReleaseDAOCustom.checkOrder, and lets Pagination run the query with the session. Runtime
 * failures there become an InfrastructureException that keeps only the message.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.TaLocalita;
import it.keyclient.atm.dataaccess.generated.TaLocalitaDAO;
import it.keyclient.atm.web.struts.forms.ListTaLocalitaForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Query;

public class TaLocalitaDAOCustom extends TaLocalitaDAO
{

	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException
	{
		try
		{
			ListTaLocalitaForm f = (ListTaLocalitaForm) form;
			
			HQLBuilder q = new HQLBuilder("from TaLocalita");
			
			q.appendLike("upper(descr) like ?", f.getDescrizione());
			// The form's sort column and direction are checked before order() writes them into the
			// HQL.
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			q.order(f.getOrderBy(), f.getOrderDir());
			
			logger.debug(q.toString());
			
			Query query = prepareHQL(q);
			
			pagination.applyFilter(query, getSession(),  q.getParams());
			
			return pagination;
		}
		catch (RuntimeException re)
		{
			logger.error("find by form failed", re);
			throw new InfrastructureException (re.getMessage());
		}
	
	}
	
	public List findAllOrdered(){
	    try {
	        // All localities are sorted by descr, with no paging or filter.
	        String queryString = "from TaLocalita order by descr";
	        Query queryObject = getSession().createQuery(queryString);
	        return queryObject.list();
	    } catch (Exception re) {
	        // The exception is logged and then rethrown unchanged.
	        logger.error("findAllOrdered all failed", re);
	        throw re;
	    }
	}
	
	public DropDownListOptions getDropDownListOptionsDefault()
	{
	 // The Qualsiasi entry has the empty string as its value.
	 DropDownListOptions options = new DropDownListOptions(new TaLocalita(), "getDescr", "getCodLocalita");
	 options.setOpzioneQualsiasiValue("");
	 options.setOpzioneQualsiasiLabel("Qualsiasi");
	 return options;
	}
	
	public DropDownListOptions getDropDownListNoOptions()
	{
	 // No extra entry; only the localities themselves.
	 DropDownListOptions options = new DropDownListOptions(new TaLocalita(), "getDescr", "getCodLocalita");
	 return options;
	}
}
