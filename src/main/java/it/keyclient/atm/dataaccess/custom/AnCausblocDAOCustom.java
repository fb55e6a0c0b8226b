/*
 * Extends the generated AnCausbloc DAO for block causes with a paged search driven by
 * ListAnCausblocForm, two drop-down option sets keyed by codBlocco, and fixed HQL queries that
 * select causes for ATM requests and for orders. The paged search never returns code
 * Database.COD_BLOCCO_0. It wraps each result in an AnCausblocEx that carries an alternating row
 * class and a readable recesso flag. The request and order lists both include codBlocco 0
 * alongside their levels and by default leave out Database.COD_CAUSALE_CANCLOGICA.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.constants.Database;
import it.keyclient.atm.dataaccess.extended.AnCausblocEx;
import it.keyclient.atm.dataaccess.generated.AnCausbloc;
import it.keyclient.atm.dataaccess.generated.AnCausblocDAO;
import it.keyclient.atm.web.struts.forms.ListAnCausblocForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;

public class AnCausblocDAOCustom extends AnCausblocDAO {
	
	/**
	 * Ricerca paginata.
	 * 
	 * @param	instance Istanza.
	 * @param	form Form.
	 * @param	pagination Paginazione.
	 * @return	Paginazione dei risultati.
	 * @throws	InfrastructureException Si e' verificato un errore.
	 */
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListAnCausblocForm f = (ListAnCausblocForm)form;
			HQLBuilder q=new HQLBuilder("from AnCausbloc");
			q.append("codBlocco <> ?", Database.COD_BLOCCO_0);
			q.appendLike("upper(descr) like ?", f.getDescrizione());
			q.append("FRecesso = ?", f.getfRecesso());
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			q.order(f.getOrderBy(), f.getOrderDir());
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			pagination.applyFilter(query,getSession(),q.getParams());
			
			int count=0;
			List<AnCausblocEx> lista = new ArrayList<AnCausblocEx>();
			for (Iterator it = pagination.getResults().iterator(); it.hasNext();) {
				AnCausbloc bloc = (AnCausbloc) it.next();
				
				AnCausblocEx ex = new AnCausblocEx(bloc);
				// Parity follows the position in the page, e.g. rows 0, 1 and 2 get pari, dispari
				// and pari.
				ex.setPariDispari(count % 2 == 0 ? "pari" : "dispari");
				ex.setfRecesso("");
				// "S" shows as "Si", any other non-empty flag as "No", and a null or empty flag
				// stays blank.
				if (bloc.getFRecesso()!=null && StringUtil.isNotEmpty(bloc.getFRecesso())) {
					ex.setfRecesso(bloc.getFRecesso().equals("S") ? "Si" : "No" );
				};
				lista.add(ex);
				count++;
			}
			pagination.setResults(lista);
			return pagination;
		} catch(RuntimeException re) {
			logger.error("find by form failed",re);
			throw new InfrastructureException(re.getMessage());
		}
	}
	
	/**
	 * Ritorna dropdown di default per le causali di blocco,
	 * con opzione vuota.
	 * 
	 * @return DropDownListOptions per le causali di blocco.
	 */
	public DropDownListOptions getDropDownListOptionsDefault(){
		DropDownListOptions options = new DropDownListOptions(new AnCausbloc(), "getDescr", "getCodBlocco");
		options.setOpzioneQualsiasiValue("");
		// Unlike getDropDownListOptions, this set includes an empty-value entry with a blank
		// label.
		options.setOpzioneQualsiasiLabel("");
		return options;
	}
	
	public DropDownListOptions getDropDownListOptions(){
		DropDownListOptions options = new DropDownListOptions(new AnCausbloc(), "getDescr", "getCodBlocco");
		
		return options;
	}
	
	/**
	 * Ricerche utiilizzate per questa applicazione
	 * 
	 * @return	Lista qualsiasi
	 * @throws	InfrastructureException Si e' verificato un errore.
	 */
	public List getCausaliBloccoATMRichieste() throws InfrastructureException {
		// Leaves out the logical-cancellation cause by default.
		return getCausaliBloccoATMRichieste(false);
	}
	
	public List getCausaliBloccoATMRichieste(boolean includeCancLogica) throws InfrastructureException {
		// The optional clause adds a fourth placeholder, so the two parameter arrays below must
		// keep matching it.
		String queryCancLogica = " and codBlocco != ? ";
		if(includeCancLogica)
			queryCancLogica="";
		
		String queryCompleta = "from AnCausbloc where ((livello in (?,?)) or codBlocco = ?)" +queryCancLogica;
		
		if(includeCancLogica)
			return find(queryCompleta,new Object[] {new Long(0),new Long(1),new Long(0)});
		else
			return find(queryCompleta,new Object[] {new Long(0),new Long(1),new Long(0),new Long(Database.COD_CAUSALE_CANCLOGICA)});
	}

	public List getCausaliBloccoATMOrdini() throws InfrastructureException {
		// Orders use levels 2 and 0 or codBlocco 0, and always exclude the logical-cancellation
		// code.
		return find("from AnCausbloc where (( (livello in (?,?)) ) or codBlocco = ?) AND codBlocco != ?",new Object[] {new Long(2),new Long(0),new Long(0),new Long(Database.COD_CAUSALE_CANCLOGICA)});
	}
}
