/*
 * Adds three operations to the generated accessory DAO: a paged search driven by a list form, an
 * autocompletion search over accessories still active, and a stored-procedure call that returns
 * the next accessory code. findByFormPaged builds HQL from the optional form filters and checks
 * the ordering with AnReleaseDAOCustom.checkOrder. It then lets Pagination run the query and
 * finally calls creaListaEx to swap the page's entities for AtmTaAccessorioEx wrappers.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AtmTaAccessorioEx;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;
import it.keyclient.atm.dataaccess.generated.AtmTaAccessorioDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAtmTaAccessorioForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

/**
 * Business object class for persistent objects <br/>
 */
public class AtmTaAccessorioDAOCustom extends AtmTaAccessorioDAO
{

	/**
	 * Rewrites the results of the current page in place. It must run only after applyFilter has
	 * filled them with AtmTaAccessorio entities, because the loop casts each result to that type.
	 */
	private void creaListaEx(Pagination pagination)
	{
		int count = 0;
		List<AtmTaAccessorioEx> lista = new ArrayList<AtmTaAccessorioEx>();
		for (AtmTaAccessorio acc :  (List<AtmTaAccessorio>)pagination.getResults())
		{
			// count gives each wrapper its 0-based position within the page; for example, the
			// third row of any page gets 2.
			AtmTaAccessorioEx ex = new AtmTaAccessorioEx(acc,count++);
			
			
			ex.setDtInsS(AtmUtil.getDataFormattataToString(acc.getAtmAccDtDisatt(), "S"));
			
			lista.add(ex);
		}
		pagination.setResults(lista);
	}
	  
	@Override
	public Pagination findByFormPaged(Serializable instance,
									  IBasicForm form,
									  Pagination pagination) throws InfrastructureException
	{
		try {
			ListAtmTaAccessorioForm f = (ListAtmTaAccessorioForm)form;

			HQLBuilder q = null;
			
			q = new HQLBuilder("from AtmTaAccessorio a");

			// possibili filtri su codice, descrizione e costruttore dell'accessorio
			q.appendLike("upper(a.atmAccCodice) like ?", f.getCodAccForm());
			q.appendLike("upper(a.atmAccDescr) like ?", f.getDescrAccForm());
			q.appendLike("upper(a.mgCostruttore.codCostruttore) like ?", f.getCostrAccForm());
			
			
			// order           
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			// atmAccCodice is added as a secondary sort key, so rows with equal values in the
			// chosen column keep a stable order from page to page.
			String filtro = f.getOrderBy()+" "+f.getOrderDir()+", a.atmAccCodice ";
			q.order(filtro, f.getOrderDir());                  
			
			logger.debug( q.toString() );
			Query query = prepareHQL(q);
			
			// Runs the query with the values bound by the append calls. It must come before
			// creaListaEx, which reads the results it produces.
			pagination.applyFilter(query, getSession(),q.getParams());
			
			creaListaEx(pagination);
			
			return pagination;
		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	/**
	 * Cerca gli accessori non disattivati il cui codice o descrizione contiene il valore indicato,
	 * eventualmente filtrati per costruttore
	 * 
	 * @param valueToFind - valore da cercare
	 * @param codCostruttore - codice costruttore (opzionale)
	 *                      
	 * @return List<AtmTaAccessorio>
	 */
	public List<?> findForAutocompletionBox(final String valueToFind, final String codCostruttore)
	{	
		try 
		{
			// valueToFind must not be null. The upper-cased pattern is used for both the code and
			// the description, matching the upper() calls in the HQL.
			String valueToFind2 = this.prepareForLikeSearch(valueToFind.toUpperCase());
			
			List<?> list; 
			if ( StringUtil.isEmpty(codCostruttore))
				list = find("from AtmTaAccessorio acc where (upper(acc.atmAccCodice) like ? or  upper(acc.atmAccDescr) like ?) and nvl(acc.atmAccDtDisatt,?) >= ? ",
						  new Object[]{valueToFind2 , valueToFind2, AtmUtil.midnightCurrDate(), AtmUtil.midnightCurrDate()});
			else
				list = find("from AtmTaAccessorio acc where (upper(acc.atmAccCodice) like ? or  upper(acc.atmAccDescr) like ?) and nvl(acc.atmAccDtDisatt,?) >= ? and acc.mgCostruttore.codCostruttore = ?",
						  new Object[]{valueToFind2 , valueToFind2, AtmUtil.midnightCurrDate(), AtmUtil.midnightCurrDate(), codCostruttore});
			
			return list;
		} catch (InfrastructureException e) {
			logger.error("Impossibile eseguire ricerca su AtmTaAccessorio: " + e.getMessage());
			// Lookup errors are logged and turned into an empty list, so callers get no
			// suggestions instead of an exception.
			return new ArrayList<>();
		}
	}
	
	
	public Long findNextCod() throws InfrastructureException
 	{
		Long res;
		CallableStatement cstmt = null;
		try {
			cstmt = getStmtForSPCall("pkg_atm.find_next_cod_ta_accessorio", 1);
	
			cstmt.registerOutParameter(1, Types.NUMERIC);
	
			cstmt.execute();
	
			res = cstmt.getLong(1);
			
			if (res == null) throw new Exception();
	
			return res;
		} catch (Exception e) {
			logger.error("Errore find_next_cod_ta_accessorio: "
					+ e.getMessage());
			logger.debug(e);
			// Any failure while calling the procedure is turned into an InfrastructureException
			// that carries a message key.
			throw new InfrastructureException(
					"error.insert.codAccessorio_findNextNum");
		} finally {
			// Closes the statement whether the call succeeds or fails.
			closeStmt(cstmt);
		}
	}
}
