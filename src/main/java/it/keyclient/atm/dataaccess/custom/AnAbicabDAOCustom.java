/*
 * Extends the generated AnAbicab DAO with helpers for bank branches: ABI drop-down entries, a list
 * of distinct active banks, a paged search driven by ListAnAbiCabForm, a branch autocomplete
 * scoped to one ABI, and saving a new branch from EditAnAbiCabForm. The paged search returns only
 * non-cancelled rows whose proponent code is among getABIs(). It then replaces the page results
 * with AnAbicabEx wrappers numbered from 0. Saving stamps the operator and the insertion time,
 * then flushes and reloads the entity before returning it wrapped.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AnAbicabEx;
import it.keyclient.atm.dataaccess.generated.AnAbicab;
import it.keyclient.atm.dataaccess.generated.AnAbicabDAO;
import it.keyclient.atm.dataaccess.generated.AnAbicabId;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.EditAnAbiCabForm;
import it.keyclient.atm.web.struts.forms.ListAnAbiCabForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AnAbicabDAOCustom extends AnAbicabDAO {

	/**
	 * Reached only through its accessors; save takes the operator from its own parameter instead.
	 */
	private Utente utente;

	public List<LabelValueBean> creaDropAbi(List<String> abis, boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		// The optional "Qualsiasi" entry carries the empty value and always comes first; each ABI
		// serves as both label and value.
		if (opzioneQualsiasi)
			list.add(new LabelValueBean("Qualsiasi", ""));
		Iterator<String> iteratore = abis.iterator();
		while (iteratore.hasNext()) {
			String abi = iteratore.next();
			list.add(new LabelValueBean(abi, abi));
		}
		return list;
	}

	public List<String> getAllAbiPresenti() throws InfrastructureException {
		// Lists only banks without a cancellation date, each name once.
		List<String> list = find("select distinct a.banca from AnAbi a where dtAnnullamento is null");
		return list;
	}

	/**
	 * Funzione per la creazione di una lista estesa a partire dai risultati della paginazione.
	 * @param pagination
	 * @throws InfrastructureException 
	 */
	private void creaListaEx(Pagination pagination) throws InfrastructureException {
		List<AnAbicabEx> lista = new ArrayList<AnAbicabEx>();
		int count = 0;
		for (Iterator it = pagination.getResults().iterator(); it.hasNext();) {
			AnAbicab abicab = (AnAbicab) it.next();
			AnAbicabEx ex = new AnAbicabEx(abicab, count++);
			lista.add(ex);
		}
		pagination.setResults(lista);
	}

	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		HQLBuilder q = new HQLBuilder("from AnAbicab a");
		ListAnAbiCabForm f = (ListAnAbiCabForm) form;     
		// An ABI code is mandatory; without it the search fails before any query runs.
		if (StringUtil.isEmpty(f.getCodAbiForm())) 
			throw new InfrastructureException("Errore nell'operazione di ricerca.");
		q.append("a.id.abi = ?",f.getCodAbiForm());  
		if (StringUtil.isNotEmpty(f.getCodCabForm())) 
			q.append("a.id.cab = ?",f.getCodCabForm());  
		if (StringUtil.isNotEmpty(f.getCodCapForm())) 
			q.append("a.cap = ?",f.getCodCapForm()); 
		q.appendIn("a.anProponente.codProponente",getABIs(),null);  
		q.append("a.dtAnnullamento IS NULL");  
		// AnReleaseDAOCustom.checkOrder checks the form's sort column and direction before use,
		// and id is added as a final key, e.g. "a.banca asc, id ".
		AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
		String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", id ";
		q.order(filtro, f.getOrderDir());
		Query query = prepareHQL(q);
		pagination.applyFilter(query, getSession(),q.getParams());
		creaListaEx(pagination);
		return pagination;

	}

	public List<?> findForAutocompletionBox(String valueToFind, String codAbi)  {
		List<?> list = null;
		try {
			// With an empty codAbi no query runs, and the method returns null rather than an empty
			// list.
			if (StringUtil.isNotEmpty(codAbi)) {
				valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
				list = find("from AnAbicab a " +
						" where (a.id.cab like ? or upper(a.denomPub) like ?)" +
						" and (a.id.abi = ?)" +
						" and (a.dtAnnullamento=null)", new Object[] {valueToFind, valueToFind, codAbi});
			}
		} catch (InfrastructureException e) {
			// Restituisci la lista vuota
			logger.error("Impossibile eseguire ricerca su AnAbicab: " + e.getMessage());
			return new ArrayList<AnAbicab>();
		} 
		return list;
	}

	/**
	 * Salva anabicab
	 * @param f
	 * @param utente
	 * @return
	 */
	public AnAbicabEx save(EditAnAbiCabForm f, Utente utente) throws Exception{	
		AnAbicab abiCab = new AnAbicab();
		AnAbicabEx abiCabex = new AnAbicabEx();
		AnAbicabId abiCabId = new AnAbicabId();
		abiCabId.setAbi(f.getCodAbiForm());
		abiCabId.setCab(f.getCodCabForm());
		abiCab.setId(abiCabId);
		// The object returned by toPojo replaces abiCab, so the operator and the date are set on
		// that result.
		abiCab = (AnAbicab)f.toPojo(abiCab);
		abiCab.setCodOperatore(utente.getOperatore().getCodOperatore());
		abiCab.setDtIns(Calendar.getInstance().getTime());	
		abiCabex.setAnAbicab(abiCab);
		super.save(abiCabex.getAnAbicab());
		// Flushing sends the insert to the database so the following refresh can reload the row
		// from it.
		HibernateSessionFactory.getSession().flush();
		super.refresh(abiCabex.getAnAbicab());
		return abiCabex;
	}

	public Utente getUtente() {
		return utente;
	}

	public void setUtente(Utente utente) {
		this.utente = utente;
	}
}
