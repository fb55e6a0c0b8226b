/*
 * Queries the links between ATM resources and EPP models, each carrying a pts code and a validity
 * period from an init date to an optional end date. Besides the paged form search, it finds the
 * other open links for a model and resource, the links valid today for a resource, and the pts of
 * the link valid today. Validity checks use the database's sysdate and treat a missing end date as
 * still valid.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.config.AppConfig;
import it.keyclient.atm.dataaccess.generated.AnRisorsa;
import it.keyclient.atm.dataaccess.generated.AtmModEpp;
import it.keyclient.atm.dataaccess.generated.AtmModEppRisAtm;
import it.keyclient.atm.dataaccess.generated.AtmModEppRisAtmDAO;
import it.keyclient.atm.web.struts.forms.ListAnRisEppForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;

public class AtmModEppRisAtmDAOCustom extends AtmModEppRisAtmDAO {
	
	
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
									 	throws InfrastructureException {

		try
		{
			//**************************************
			// Dati in Input
			//**************************************
			ListAnRisEppForm f = (ListAnRisEppForm)form;

			//**************************************
			// Costruzione dell'interrogazione
			//**************************************
			
			
			HQLBuilder q = new HQLBuilder("from AtmModEppRisAtm r");
				// Filtro per id del modello epp
				q.append("r.atmModEpp.atmModeppId = ? ", f.getIdEppForm());

				// The model, resource and pts conditions are always handed to append, unlike the
				// dates below.
				q.append("r.anRisorsa.codRisorsa = ? ", f.getCodRisorsaForm());
				q.append("r.atmModepprisPts = ? ", f.getCodPtsForm());
				// Form dates are parsed with AppConfig.FORMATO_DATA; a blank or unparseable date
				// gives null and its condition is left out, while a parsed one must equal the
				// stored date exactly.
				Date dtInit = getDateFromStr(f.getDtInizioForm());
				Date dtEnd = getDateFromStr(f.getDtFineForm());
				
				if (dtInit != null)
					q.append("r.atmModepprisDtInit = ? ", dtInit);
				if (dtEnd != null)
					q.append("r.atmModepprisDtEnd = ? ", dtEnd);
				

			// Gestione campo ordinamento
			AnReleaseDAOCustom.checkOrder(f.getOrderBy(), f.getOrderDir());
			String filtro = f.getOrderBy() + " " + f.getOrderDir();
			
			q.order(filtro, f.getOrderDir());

			logger.debug(q.toString());

			Query query = prepareHQL(q);
			pagination.applyFilter(query, getSession(), q.getParams());
			
			return pagination;

		}
		catch (RuntimeException re)
		{
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}
	
	/**
	 * Returns the links still open, with no end date, for the same EPP model and resource,
	 * excluding the one whose id is idRisSol.
	 */
	public List<AtmModEppRisAtm> getOldRisEpp(Long idRisSol, Long idEpp, String codRis) {
		List<AtmModEppRisAtm> list = new ArrayList<AtmModEppRisAtm>();
		
		HQLBuilder q = new HQLBuilder("from AtmModEppRisAtm r");
		q.append("r.atmModepprisId != ? ", idRisSol);
		q.append("r.atmModepprisDtEnd is null");
		
		// Filtro per id del modello epp e per risorsa
		q.append("r.atmModEpp.atmModeppId = ? ", idEpp);
		q.append("r.anRisorsa.codRisorsa = ? ", codRis);
		
		Query query = prepareHQL(q);
		list = query.list();
		
		return list;
	}
	
	public List<?> findForAutocompletionBox(String valueToFind) throws InfrastructureException
	{
		// Uppercases before building the LIKE pattern, while the pts column itself is compared as
		// stored.
		valueToFind = prepareForLikeSearch(valueToFind.toUpperCase());
		HQLBuilder q = new HQLBuilder("from AtmModEppRisAtm r");
		q.appendLike("r.atmModepprisPts like ? ", valueToFind);
		Query query = prepareHQL(q);
		List<?> list = query.list();
		return list;
	}
	
	/**
	 * Metodo per il recupero della relazione Risorsa-Tipo EPP generalmente valida
	 * @param anRisorsa
	 * @return
	 */
	public List<AtmModEppRisAtm> findByRisorsaAttuale(AnRisorsa anRisorsa) 
	{
		List<AtmModEppRisAtm> list = new ArrayList<AtmModEppRisAtm>();
		
		HQLBuilder q = new HQLBuilder("from AtmModEppRisAtm r");
	
		// Filtro per risorsa e validita' alla data odierna
		q.append("r.anRisorsa = ? ", anRisorsa);
		// A link is valid today when it has started and either has no end date or ends today or
		// later; nvl puts sysdate in place of a missing end date so that second test passes.
		q.append(" atmModepprisDtInit <= sysdate and nvl(atmModepprisDtEnd, sysdate) >= sysdate ");
		
		Query query = prepareHQL(q);
		list = query.list();
		
		return list;
	}
	
	public String getPts(AnRisorsa anRisorsa, AtmModEpp epp) {
		String pts = "";
		
		HQLBuilder q = new HQLBuilder("from AtmModEppRisAtm r");	
		
		// Filtro per risorsa, modello epp e validita' alla data odierna
		q.append("r.anRisorsa = ? ", anRisorsa);
		q.append("r.atmModEpp = ? ", epp);
		q.append("nvl(r.atmModepprisDtEnd, sysdate) >= sysdate and r.atmModepprisDtInit <= sysdate ");
		
		Query query = prepareHQL(q);
		// Returns the pts of the first link valid today for this resource and model, or an empty
		// string when none matches or the query fails.
		try {
			List<AtmModEppRisAtm> list = query.list();
			if (list != null && list.size() > 0)
				pts = list.get(0).getAtmModepprisPts();
		} catch (Exception e) {
			pts = "";
		}

		return pts;
	}
	
	private Date getDateFromStr(String dtStr) {
		DateFormat formatter = null;
		Date date = null;
	    
	    // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe; a
	    // null input makes parse throw, which is caught like a format error and gives null.
	    formatter = new SimpleDateFormat(AppConfig.FORMATO_DATA);
	    try {
			date = formatter.parse(dtStr); 
		} catch (Exception e) {
			return null;
		}
	    
	    return date;
	}
	
	
}
