/*
 * Data access for prestazioni (AnPrestazione). It offers a paged, filtered search with display
 * wrappers, drop-down presets, and ATM or accessory prestazioni turned into drop-downs.
 * findByFormPaged fills the shared Pagination and creaListaEx rewrites its rows.
 * getFullDropPrestAtmOrAcc picks the target list and the options preset before calling
 * getDropDownList.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AnPrestazioneEx;
import it.keyclient.atm.dataaccess.generated.AnPrestazione;
import it.keyclient.atm.dataaccess.generated.AnPrestazioneDAO;
import it.keyclient.atm.web.struts.forms.ListAnPrestazioniForm;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Query;

public class AnPrestazioneDAOCustom extends AnPrestazioneDAO {

	/**
	 * Wraps each page row in AnPrestazioneEx, numbered from 0. atmTarget is shown as "ATM" for
	 * "S", "ACC" for "N", and "" for null, empty or any other value.
	 */
	private void creaListaEx(Pagination pagination) {
		List<AnPrestazioneEx> lista = new ArrayList<AnPrestazioneEx>();
		int count = 0;
		for (AnPrestazione prest : (List<AnPrestazione>) pagination.getResults()) {
			AnPrestazioneEx ex = new AnPrestazioneEx(prest, count++);
			ex.setAtmTargetEx(prest.getAtmTarget() != null && StringUtil.isNotEmpty(prest.getAtmTarget()) ? (prest.getAtmTarget().equals("S") ? "ATM" : (prest.getAtmTarget().equals("N") ? "ACC" : "")) : "");
			lista.add(ex);
		}
		pagination.setResults(lista);
	}

	/**
	 * Filters on descr, descPrestazione and target; any RuntimeException is logged and rethrown as
	 * InfrastructureException.
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListAnPrestazioniForm f = (ListAnPrestazioniForm) form; // Trasformo il form generico nel form voluto

			/* Costruzione della query con filtri, passando in input la base */
			HQLBuilder q = new HQLBuilder("from AnPrestazione");
			q.appendLike("upper(descr) like ?", f.getDescrizione());
			q.appendLike("upper(descPrestazione) like ?", f.getDescrizioneBreve());
			q.append("atmTarget = ?", f.getTarget());
			String orderBy = f.getOrderBy();
			String orderDir = f.getOrderDir();
			// Unlike the malfunction search, both checks allow surrounding whitespace, so "descr "
			// with " DESC " passes. A value such as "descr; x" fails, and the query then runs
			// unsorted rather than raising an error.
			boolean orderByOk = orderBy == null || orderBy.matches("\\s*([A-Za-z_][A-Za-z0-9_.]*)?\\s*");
			boolean orderDirOk = orderDir == null || orderDir.matches("(?i)\\s*(asc|desc)?\\s*");
			if (orderByOk && orderDirOk) {
				q.order(orderBy, orderDir);
			}

			logger.debug(q.toString()); // stampo q

			Query query = prepareHQL(q); // Preparazione query

			pagination.applyFilter(query, getSession(), q.getParams()); // Applicazione query al pagination

			creaListaEx(pagination);

			return pagination; // Ritornare l'oggetto pagination

		} catch (RuntimeException re) {
			logger.error("find by form failed", re);
			throw new InfrastructureException(re.getMessage());
		}
	}

	public DropDownListOptions getDropDownListOptionsDefault() {

		DropDownListOptions options = new DropDownListOptions(new AnPrestazione(), "getDescr", "getCodPrestazione");
		return options;

	}

	
	/**
	 * The default preset with extended description display switched on; chosen when descrEstesa is
	 * true.
	 */
	public DropDownListOptions getDropDownListOptionsDescrEstesa() {

		DropDownListOptions options = new DropDownListOptions(new AnPrestazione(), "getDescr", "getCodPrestazione");
		options.setDescrizioneEstesa(true);
		return options;

	}

	
	/**
	 * Top entry with empty value and empty label; getDropDownListOptionsTestoQualsiasi is the
	 * variant labelled "Qualsiasi".
	 */
	public DropDownListOptions getDropDownListOptionsQualsiasi() {

		DropDownListOptions options = new DropDownListOptions(new AnPrestazione(), "getDescr", "getCodPrestazione");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;

	}

	
	public DropDownListOptions getDropDownListOptionsTestoQualsiasi() {

		DropDownListOptions options = new DropDownListOptions(new AnPrestazione(), "getDescr", "getCodPrestazione");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;

	}
	
	
	public List getPrestazioniAtm() throws InfrastructureException {
		
		List prestazioni = find("from AnPrestazione order by descr asc");
		return prestazioni;
		
	}
	
	
	/**
	 * Every prestazione, ordered by descr, as a drop-down with the default preset.
	 */
	public List getFullDropPrest() throws InfrastructureException {
		
		return getDropDownList(getPrestazioniAtm(), 
						getDropDownListOptionsDefault());
		
	}
	

	
	public List getFullDropPrestAtmOrAcc(String atmTarget) throws InfrastructureException {
		
		return getFullDropPrestAtmOrAcc(atmTarget, false);
		
	}
	
	
	/**
	 * atmTarget "S" selects ATM prestazioni, and any other value selects accessories; a null
	 * atmTarget throws NullPointerException. descrEstesa picks the extended-description preset
	 * instead of the default.
	 */
	public List getFullDropPrestAtmOrAcc(String atmTarget, boolean descrEstesa) throws InfrastructureException {
		
		List prest = new ArrayList();
		
		if (atmTarget.equals("S")) {
			prest = getPrestazioniSoloAtm();
		} else {
			prest = getPrestazioniSoloAcc();
		}
		
		List prestazioni;
		
		if (descrEstesa) {
		
			prestazioni = getDropDownList(prest, 
								getDropDownListOptionsDescrEstesa());
			
		} else {
			
			prestazioni = getDropDownList(prest, 
					getDropDownListOptionsDefault());
			
		}
		
		return prestazioni;
		
	}	
	
	
	/**
	 * Prestazioni with atmTarget "S", ordered by descr; getPrestazioniSoloAcc does the same for
	 * "N".
	 */
	public List getPrestazioniSoloAtm() throws InfrastructureException {
		
		List dropPrest = find("from AnPrestazione where atmTarget = ? order by descr asc", new Object[]{"S"});
		return dropPrest;
	     
    }	

		
	public List getPrestazioniSoloAcc() throws InfrastructureException {		
		
		List dropPrest = find("from AnPrestazione where atmTarget = ? order by descr asc", new Object[]{"N"});
		return dropPrest;
	     
    }	
	
	
	/**
	 * Same targets as the malfunction list, but the optional first entry is labelled "QUALSIASI"
	 * in capitals.
	 */
	public List<LabelValueBean> getDropDownTargets(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean("QUALSIASI", ""));
		}
		list.add(new LabelValueBean("ATM", "S"));
		list.add(new LabelValueBean("Accessori", "N"));
		return list;
	}	
	
}
