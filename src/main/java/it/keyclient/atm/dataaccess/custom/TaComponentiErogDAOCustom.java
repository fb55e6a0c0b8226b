/*
 * Extends the generated TaComponentiErog DAO with lookups for screens and other DAOs: drop-down
 * sources, a paged search driven by a list form, a search by example, and single lookups by id or
 * by short description. The paged search builds its HQL with HQLBuilder, validates the form's sort
 * through AnReleaseDAOCustom.checkOrder, then hands the query, session and parameters to
 * Pagination, which fills the page. getErogSiNoDrop supplies the S/N codes that the component rows
 * store for erogata and non erogata.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.TaComponentiErog;
import it.keyclient.atm.dataaccess.generated.TaComponentiErogDAO;
import it.keyclient.atm.web.struts.forms.ListTaComponentiErogForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Order;

public class TaComponentiErogDAOCustom extends TaComponentiErogDAO
{
	public DropDownListOptions getDropDownListOptionsDefault()
	{
		// Label comes from getDescr and value from getCodiceComponente; an extra entry labelled
		// Qualsiasi carries the empty string as its value.
		DropDownListOptions options = new DropDownListOptions(new TaComponentiErog(), "getDescr", "getCodiceComponente");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;
	}

	public DropDownListOptions getDropDownListNoOptions()
	{
		// Same source as the default list, with no Qualsiasi entry configured.
		DropDownListOptions options = new DropDownListOptions(new TaComponentiErog(), "getDescr", "getCodiceComponente");
		return options;
	}

	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
		throws InfrastructureException
	{
		try
		{
			ListTaComponentiErogForm f = (ListTaComponentiErogForm) form;
			HQLBuilder q = new HQLBuilder("from TaComponentiErog a");
			q.appendLike("upper(a.descr) like ?", f.getDescrizione());
			q.appendLike("upper(a.descBreve) like ?", f.getDescrizioneBreve());
			// The sort column and direction are checked before order() puts them into the HQL
			// text.
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			q.order(f.getOrderBy(), f.getOrderDir());
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			pagination.applyFilter(query, getSession(), q.getParams());
			return pagination;
		}
		catch (RuntimeException re)
		{
			// Any runtime failure becomes an InfrastructureException carrying only the message, so
			// the stack trace survives only in this log.
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	public List findByExample(TaComponentiErog instance)
	{
		logger.debug("finding TaComponentiErog instance by example");
		try
		{
			Criteria criteria = getSession().createCriteria("it.keyclient.atm.dataaccess.generated.TaComponentiErog");
			// Example.create matches on the instance's non-null properties, and the results are
			// sorted by descr ascending.
			criteria.add(Example.create(instance));
			criteria.addOrder(Order.asc("descr"));
			List results = criteria.list();
			logger.debug("find by example successful, result size: " + results.size());
			return results;
		}
		catch (RuntimeException re)
		{
			logger.error("find by example failed", re);
			throw re;
		}
	}
	
	public String getDescrComponenteErogata(Long idComponente)
	{
		// Returns the empty string when no row has this id, so a caller that builds "code - descr"
		// gets "code - " instead.
		TaComponentiErogDAO compErog = new TaComponentiErogDAO();
		TaComponentiErog oggetto =  compErog.findById(idComponente);
		
		return oggetto==null ? "" : oggetto.getDescr();
		
	}
	
	public long findByDescBreve(String descBreve) throws BusinessException
	{
		HQLBuilder q = null;
		
		q = new HQLBuilder("select a from TaComponentiErog a");
		q.append("a.descBreve = ?", descBreve);
		
		Query query = prepareHQL(q);
		// uniqueResult allows at most one row per short description. When none matches, the
		// BusinessException below is thrown instead of returning a code.
		TaComponentiErog comp = (TaComponentiErog) query.uniqueResult();
		
		if (comp == null)
			throw new BusinessException("Componente di servizio inesistente");

		
		return comp.getCodiceComponente();
	}
	
	public List<LabelValueBean> getErogSiNoDrop(boolean opzioneQualsiasi)
	{
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		
		// With the Qualsiasi entry the list has three items, otherwise two.
		if (opzioneQualsiasi)
			list.add(new LabelValueBean("Qualsiasi", ""));
		
		list.add(new LabelValueBean("Erogata", "S"));
		list.add(new LabelValueBean("Non Erogata", "N"));
		
		return list;
	}
}
