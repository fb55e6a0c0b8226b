/*
 * Extends the generated TaHost DAO with a paged search for the host list form, a full list sorted
 * by description, a description lookup and two drop-down sources. The paged search filters with
 * like-conditions on the upper-cased descr and descHost, validates the form's sort, then lets
 * Pagination run the query. findAll logs an InfrastructureException and returns an empty list, so
 * callers get no error.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.TaHost;
import it.keyclient.atm.dataaccess.generated.TaHostDAO;
import it.keyclient.atm.web.struts.forms.ListTaHostForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class TaHostDAOCustom extends TaHostDAO
{
	
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException
	{
		try
		{
			ListTaHostForm f = (ListTaHostForm) form;
			
			HQLBuilder q = new HQLBuilder("from TaHost");
			
			q.appendLike("upper(descr) like ?", f.getDescrizione());
			q.appendLike("upper(descHost) like ?", f.getDescrizioneBreve());
			// The sort column and direction are checked before order() puts them into the HQL.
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
			// Only the message is kept in the rethrown InfrastructureException; the full trace is
			// in this log.
			throw new InfrastructureException (re.getMessage());
		}
}
	
	public List findAll()
	{
		List list = null;
		try
		{
			list = find("from TaHost order by descr");
			return list;
		}
		catch (InfrastructureException e)
		{
			logger.error("Impossibile eseguire ricerca su TaHost: " + e.getMessage());
			// On failure callers receive an empty list, so an empty list can mean either no hosts
			// or a failed query.
			return new ArrayList();
		}
	}
	
	public String getDescrHost(String codHost)
	{
		// An empty or null code gives the empty string without a query; any other code is looked
		// up by id.
		return StringUtil.isEmpty(codHost) ? "" : findById(codHost).getDescr();
	}

	public DropDownListOptions getDropDownListOptionsDefault()
	{
	 // Label from getDescr, value from getCodHost, with an extra Qualsiasi entry whose value is
	 // the empty string.
	 DropDownListOptions options = new DropDownListOptions(new TaHost(), "getDescr", "getCodHost");
	 options.setOpzioneQualsiasiValue("");
	 options.setOpzioneQualsiasiLabel("Qualsiasi");
	 return options;
	}

	public DropDownListOptions getDropDownListOptionsEmpty()
	{
		// Same extra entry, but with an empty label, so it shows as a blank choice.
		DropDownListOptions options = new DropDownListOptions(new TaHost(), "getDescr", "getCodHost");
		 options.setOpzioneQualsiasiValue("");
		 options.setOpzioneQualsiasiLabel("");
		 return options;
	}
}
