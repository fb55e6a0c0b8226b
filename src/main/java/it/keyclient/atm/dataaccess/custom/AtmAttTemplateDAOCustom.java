/*
 * Queries the activity templates (AtmAttTemplate): a paged list filtered by form fields and a
 * dropdown of template names. Both limit results to proponent codes, either those from the
 * inherited getABIs() or an explicit ABI. Both build HQL with HQLBuilder and run it through the
 * inherited prepareHQL. The only constructor takes the user and stores it through the inherited
 * setter.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmAttTemplate;
import it.keyclient.atm.dataaccess.generated.AtmAttTemplateDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmAttTemplateForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AtmAttTemplateDAOCustom extends AtmAttTemplateDAO
{
	
	
	public AtmAttTemplateDAOCustom(Utente ut ) {
		
		this.setUtente(ut);
		
	}
	
	 public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException
	    {
	    	try
	    	{
		    	// The cast expects a ListAtmAttTemplateForm; another form type fails and is
		    	// rethrown as InfrastructureException.
		    	ListAtmAttTemplateForm f = (ListAtmAttTemplateForm)form;
		    	
		    	HQLBuilder q = null;
				String filtro ="";
	 	    	
				q = new HQLBuilder("from AtmAttTemplate a" );
		 		 
				// Always restricts to the codes from getABIs(); the optional ABI filter below
				// narrows further within that set.
				q.appendIn("a.atmAnProponente.codProponente", getABIs(),null);
				
				if(StringUtil.isNotEmpty(f.getCodAbiForm()))
		    	{
		    		q.appendLike("a.atmAnProponente.codProponente like ?",f.getCodAbiForm());
		    	}
				if(StringUtil.isNotEmpty(f.getTipoRichiestaForm()))
		    	{
		    		// Work type is matched exactly, unlike the ABI and name filters, which use
		    		// like.
		    		q.append("a.taTipoLavoro.codTipolavoro = ?",f.getTipoRichiestaForm());
		    	}
		    	if(StringUtil.isNotEmpty(f.getNomeForm()))
		    	{
		    		q.appendLike("a.nome like ?",f.getNomeForm());
		    	}
		    	//con questa concatenazione, in caso di valore uguale nella colonna in cui si fa l'order by, non reitera la pagina
		    	String orderBy = f.getOrderBy();
		    	// The sort field must start with a letter or underscore, followed by letters,
		    	// digits, underscores or dots; otherwise a.id is used. For example, "a.nome" is
		    	// kept and "a.nome desc" falls back.
		    	if(orderBy == null || !orderBy.matches("[A-Za-z_][A-Za-z0-9_.]*"))
		    	{
		    		orderBy = "a.id";
		    	}
		    	// Anything but desc in any letter case, including null, sorts ascending.
		    	String orderDir = "desc".equalsIgnoreCase(f.getOrderDir()) ? "desc" : "asc";
		    	// With orderBy a.nome and desc this gives "a.nome desc, a.id ".
		    	filtro = orderBy+" "+orderDir+", a.id ";
		    	
		    	q.order(filtro, orderDir);
				
		 		logger.debug(q.toString());
		 		Query query = prepareHQL(q);
								
				pagination.applyFilter(query,getSession(),q.getParams());  
			
		    	return pagination;
	    	}
	    	catch (Exception e)
			{
	    		// Logs the full exception but passes only its message to the rethrown
	    		// InfrastructureException.
	    		logger.error("find by form failed",e);
	    		throw new InfrastructureException(e.getMessage());
			}
	    }
	    
	    
	    /**
	     * Builds name/id label-value pairs. An explicit abi replaces the getABIs() set instead of
	     * narrowing it, and an empty target leaves work types unfiltered. When templates exist, a
	     * blank entry with value "0" comes first; when none exist, the list is empty with no blank
	     * entry. Query errors are not caught here.
	     */
	    public List<LabelValueBean> getTemplateForDropdown(String target,String abi)
	    {
	    	ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
	    	List<AtmAttTemplate> listaTemplate = new ArrayList<AtmAttTemplate>();
	    	HQLBuilder q = null;

	    	q = new HQLBuilder("from AtmAttTemplate a" );

	    	if(StringUtil.isNotEmpty(abi))
	    	{
	    		//si recuperano tutti i template in base all'abi indicato
	    		q.appendLike("a.atmAnProponente.codProponente like ?",abi);
	    	}
	    	else
	    	{
	    		//si recuperano tutti i template in base a tutti i codici abi relativi all'utente
	    		q.appendIn("a.atmAnProponente.codProponente", getABIs(),null);
	    	}	
	    	
	    	if(StringUtil.isNotEmpty(target))
			{
				q.append("a.taTipoLavoro.atmTarget = ?",target);
			}
	    	
	    	Query query = prepareHQL(q);
			listaTemplate = (List<AtmAttTemplate>)query.list();
			
			if(listaTemplate!=null && listaTemplate.size()>0)
	    	{
				list.add ( new LabelValueBean("","0"));
				for(AtmAttTemplate tmp : listaTemplate)
				{
		            LabelValueBean label = new LabelValueBean(tmp.getNome(),tmp.getId().toString());
		            list.add(label);
				}
	    	}
			return list;
	    }
}
