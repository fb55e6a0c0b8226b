/*
 * Data access for projects. Paged search filters by description and the user's ABIs, then wraps
 * each result in AtmProgettoEx with edit and delete links. Other methods return all projects
 * ordered by description, or drop-down options with an empty "any" entry.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AtmProgettoEx;
import it.keyclient.atm.dataaccess.generated.AtmProgetto;
import it.keyclient.atm.dataaccess.generated.AtmProgettoDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmProgettoForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.hibernate.Query;

public class AtmProgettoDAOCustom extends AtmProgettoDAO
{

	/**
	 * Set only by the request constructor and read when edit links are built; with the other
	 * constructors it stays null.
	 */
	private HttpServletRequest request;
	
	public AtmProgettoDAOCustom()
	{
		super();
	}

	public AtmProgettoDAOCustom(Utente ut)
	{
		super();
		this.setUtente(ut);
	}
	
	public AtmProgettoDAOCustom(HttpServletRequest request)
	{
		super();
		this.request = request;
	}

	/**
	 * Replaces the page's AtmProgetto results with wrappers numbered from 0 in page order, each
	 * linked through the project id.
	 */
	private void creaListaEx(Pagination pagination) throws InfrastructureException{
		
		int count = 0;
		
		List<AtmProgettoEx> lista = new ArrayList<AtmProgettoEx>();
		
		for(AtmProgetto e : (List<AtmProgetto>)pagination.getResults()){
			AtmProgettoEx ex = new AtmProgettoEx(e, count++);
			ex.setEditLink("editAtmProgetto", e.getAtmProId().toString(), true, request);
			ex.setEliminaLink(e.getAtmProId().toString());
			lista.add(ex);
		}
		pagination.setResults(lista);
		
	}
	
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
			throws InfrastructureException
	{
		try
		{
			ListAtmProgettoForm f = (ListAtmProgettoForm) form;

			HQLBuilder q = new HQLBuilder("from AtmProgetto a");

			q.appendLike("upper(a.atmProDesc) like ?", f.getDescrizione());

			// Restricts by proponent only when the user has at least one ABI; with none, every
			// project is visible.
			if (this.getABIs() != null && this.getABIs().length > 0)
			{
				q.appendIn("a.atmAnProponente.codProponente", this.getABIs(), String.class);
			}

			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			q.order(f.getOrderBy(), f.getOrderDir());

			logger.debug(q.toString());

			Query query = prepareHQL(q);

			pagination.applyFilter(query, getSession(), q.getParams());

			// Wrapping runs after applyFilter, so only the current page is converted.
			creaListaEx(pagination);
			
			return pagination;

		}
		catch (RuntimeException re)
		{
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}

	}

	public List<?> findAllOrdered()
	{
		try
		{
			String queryString = "from AtmProgetto order by atmProDesc";
			Query queryObject = this.getSession().createQuery(queryString);
			return queryObject.list();
		}
		catch (Exception re)
		{
			logger.error("findAllOrdered all failed", re);
			throw re;
		}
	}

	/**
	 * The "any" option has an empty value and label, so the list can show a blank first choice.
	 */
	public DropDownListOptions getDropDownListOptionsVuoto()
	{
		DropDownListOptions options = new DropDownListOptions(new AtmProgetto(), "getAtmProDesc", "getAtmProId");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;
	}
	/**
	 * Returns the same ordering as findAllOrdered, but goes through the inherited find method.
	 */
	public List getProgettiATM() throws InfrastructureException{
		String hql = "from AtmProgetto order by atmProDesc";
		return this.find(hql);		
	}
}
