/*
 * Extends the generated MgCostruttore DAO with a paged, filtered HQL search and helpers that build
 * drop-down options. findByFormPaged builds the query from the list form and lets Pagination run
 * it. creaListaEx then swaps each result for an MgCostruttoreEx carrying edit and delete links,
 * built with the request given to the constructor. Both the search and getCostruttoriATM keep only
 * records whose atmCodMarcaHost and atmCodMarcaAutoma are both set.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.MgCostruttoreEx;
import it.keyclient.atm.dataaccess.generated.MgCostruttore;
import it.keyclient.atm.dataaccess.generated.MgCostruttoreDAO;
import it.keyclient.atm.web.struts.forms.ListMgCostruttoreForm;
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

public class MgCostruttoreDAOCustom extends MgCostruttoreDAO {
	/**
	 * Set only by the second constructor; after the no-argument constructor it is null when
	 * creaListaEx passes it to setEditLink.
	 */
	private HttpServletRequest request;
	
	public MgCostruttoreDAOCustom()
	{}
	public MgCostruttoreDAOCustom(final HttpServletRequest request)
	{
		this.request = request;
	}

	private void creaListaEx(Pagination pagination) throws InfrastructureException {
		List<MgCostruttoreEx> lista = new ArrayList<MgCostruttoreEx>();
		int count = 0;
		 
		// The cast expects applyFilter to have filled the page with MgCostruttore entities;
		// count++ gives each wrapper its zero-based position in the page: 0, 1, 2.
		for (MgCostruttore e : (List<MgCostruttore>)pagination.getResults()) {
			MgCostruttoreEx ex = new MgCostruttoreEx(e, count++);
			ex.setEditLink("editMgCostruttore", e.getCodCostruttore(), true, request);
			ex.setEliminaLink(e.getCodCostruttore());
			lista.add(ex);
	    }
	 
	    pagination.setResults(lista);
	}
	
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException 
	{		
		try {
	      ListMgCostruttoreForm f = (ListMgCostruttoreForm)form;
	
	      /*
	       * costruisci query
	       */
	      HQLBuilder q = new HQLBuilder("from MgCostruttore a");
	      //escludo costruttori senza codice marca host e codice marca automa
	      q.append("a.atmCodMarcaHost is not null and a.atmCodMarcaAutoma is not null");
	      q.appendLike("upper(a.descr) like ?", f.getDescrizione());
	      // The requested sort column and direction go through AnReleaseDAOCustom.checkOrder
	      // before q.order uses them.
	      AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
	      q.order(f.getOrderBy(), f.getOrderDir());
	      logger.debug(q.toString());
	
	      /*
	       * prepara query
	       */
	      Query query = prepareHQL (q);
	
	      /*
	       * applica filtro e resituisci pagina richiesta
	       */
	      pagination.applyFilter(query, getSession(), q.getParams());
	      creaListaEx(pagination);
	      return pagination;
	    } catch (RuntimeException re) {
	      logger.error("find by form failed", re);
	      throw new InfrastructureException(re.getMessage());
	    }		
		
	}

	
	public DropDownListOptions getDropDownListNoOptions () {
	    DropDownListOptions options = new DropDownListOptions(new MgCostruttore(), "getDescr", "getCodCostruttore");
	    
	    return options;
	}
	
	public DropDownListOptions getDropDownListOptionsEmpty () {
		DropDownListOptions options = new DropDownListOptions(new MgCostruttore(), "getDescr", "getCodCostruttore");
		// Unlike getDropDownListNoOptions, this sets the 'qualsiasi' option with an empty value
		// and an empty label.
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");			
		return options;
    }
		
	/**
	 * Like the empty variant, but the 'qualsiasi' label is "Qualsiasi"; the inherited
	 * getDropDownList then builds the list from the given records.
	 */
	public ArrayList getDropDownListOptionsQualsiasi (List records) throws InfrastructureException {              
		DropDownListOptions options = new DropDownListOptions(new MgCostruttore(), "getDescr", "getCodCostruttore");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		
		return getDropDownList(records, options);
	}
		
	/**
	 * recupera una lista costruttori che presentano
	 * sia il codice marca host che il codice marca automa
	 * @return lista dei costruttori ordinata per descrizione
	 */
	public List getCostruttoriATM() throws InfrastructureException {
		return this.find("from MgCostruttore where atmCodMarcaHost is not null and atmCodMarcaAutoma is not null order by descr");
	}
	
	
	
	
}
