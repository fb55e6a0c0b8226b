/*
 * Adds AnSolris queries on top of the generated DAO: drop-down option sets keyed by codSol and
 * labelled by descr, example searches sorted by description, and a paged search driven by
 * ListAnSolrisForm. The paged search builds HQL from the form filters and checks the sort column
 * and direction against patterns before they enter the ORDER BY. It then swaps the page results
 * for AnSolrisEx wrappers. Two lookups tell whether a solution is cash-out only, using the
 * ATM_SOL_CASH_IN configuration entry, and what its description is.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.extended.AnSolrisEx;
import it.keyclient.atm.dataaccess.generated.AnSolris;
import it.keyclient.atm.dataaccess.generated.AnSolrisDAO;
import it.keyclient.atm.util.AtmUtil;
import it.keyclient.atm.web.struts.forms.ListAnSolrisForm;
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

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Order;

public class ANSolrisDAOCustom extends AnSolrisDAO {

	public DropDownListOptions getDropDownListOptionsDefault() {
		DropDownListOptions options=new DropDownListOptions(new AnSolris(),"getDescr","getCodSol");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;
	}
	
	public DropDownListOptions getDropDownListNoOptions() {
		DropDownListOptions options=new DropDownListOptions(new AnSolris(),"getDescr","getCodSol");
		return options;
	}
	
	public DropDownListOptions getDropDownListOptionsEmpty() {
		// Same as the default set, except that the empty-value entry has a blank label instead of
		// "Qualsiasi".
		DropDownListOptions options=new DropDownListOptions(new AnSolris(),"getDescr","getCodSol");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;
	}
	
	@Override
	public List findByExample(AnSolris instance) {
		logger.debug("finding AnSolris instance by example");
		try {
			Criteria criteria = getSession().createCriteria("it.keyclient.atm.dataaccess.generated.AnSolris");
			criteria.add(Example.create(instance));
			criteria.addOrder(Order.asc("descr"));
			List results = criteria.list();
			logger.debug("find by example successful, result size: " + results.size());		
			return results;
		} catch (RuntimeException re) {
			logger.error("find by example failed", re);
			throw re;
		}
	}
	
	private void creaListaEx(Pagination pagination){
		int count = 0;
		List<AnSolrisEx> lista = new ArrayList<AnSolrisEx>();
		for (Iterator it = pagination.getResults().iterator(); it.hasNext();) {
			AnSolris anSolris = (AnSolris) it.next();
			// The index counts rows within the current page, starting from 0.
			AnSolrisEx ex = new AnSolrisEx(anSolris, count++);
			ex.setDtInsS(AtmUtil.getDataFormattataToString(anSolris.getDtIns(), "S"));
			lista.add(ex);
		}
		pagination.setResults(lista);
	}
	
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListAnSolrisForm f = (ListAnSolrisForm)form;
			HQLBuilder q=new HQLBuilder("from AnSolris a");
			q.appendLike("a.codSol like ?", f.getCodSolrisForm());
			q.appendLike("upper(a.descr) like ?", f.getDescrForm());
			// Only identifier-like paths pass, e.g. "a.descr" is kept, while "a.descr desc"
			// contains a space and falls back to a.codSol.
			String orderBy = valoreOrdine(f.getOrderBy(), "[A-Za-z_][A-Za-z0-9_.]*", "a.codSol");
			// Accepts asc or desc in any letter case, or an empty string; anything else becomes
			// "".
			String orderDir = valoreOrdine(f.getOrderDir(), "(?i)(asc|desc)?", "");
			// codSol is always appended as a second sort key, giving e.g. "a.descr DESC, a.codSol
			// ".
			String filtro= orderBy+" "+orderDir + ", a.codSol ";
			q.order(filtro, orderDir);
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

	
	private static String valoreOrdine(String valore, String formato, String predefinito) {
		// String.matches requires the whole value to fit the pattern, and a null value yields the
		// default.
		return (valore != null && valore.matches(formato)) ? valore : predefinito;
	}

	public boolean isSoluzioneSoloCashOut(String codSol) {
		String codiciSoluzioniCashIn = ConfigTable.get("ATM_SOL_CASH_IN");
		// With no configured cash-in codes, every solution counts as cash-out only.
		if (StringUtil.isEmpty(codiciSoluzioniCashIn))
			return true;
		// Membership is a substring search on the raw configured text, e.g. "A1" is found in
		// "A1,B2".
		if (codiciSoluzioniCashIn.indexOf(codSol)>-1) 
			return false;
		return true;
	}

	
	public String getDescrSoluzione(String codSol) {
		return findById(codSol).getDescr();
	}
	
	
	
}
