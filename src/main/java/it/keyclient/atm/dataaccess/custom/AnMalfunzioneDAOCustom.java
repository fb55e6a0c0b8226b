/*
 * Data access for malfunctions (AnMalfunzione). It offers a paged, filtered search whose rows are
 * wrapped with display text, drop-down presets, lists of active malfunctions for service orders,
 * and a fixed ATM/Accessori target list. findByFormPaged fills the shared Pagination and then
 * rewrites its results through creaListaEx.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.extended.AnMalfunzioneEx;
import it.keyclient.atm.dataaccess.generated.AnMalfunzione;
import it.keyclient.atm.dataaccess.generated.AnMalfunzioneDAO;
import it.keyclient.atm.web.struts.forms.ListAnMalfunzioneForm;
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
import org.hibernate.HibernateException;
import org.hibernate.Query;

public class AnMalfunzioneDAOCustom extends AnMalfunzioneDAO {

	/**
	 * Wraps each page row in AnMalfunzioneEx, numbered from 0, adding display text for tipo
	 * lavoro, target and in-use flag.
	 */
	private void creaListaEx(Pagination pagination) {
		List<AnMalfunzioneEx> lista = new ArrayList<AnMalfunzioneEx>();
		int count = 0;
		for (AnMalfunzione malfunzione : (List<AnMalfunzione>) pagination.getResults()) {
			AnMalfunzioneEx ex = new AnMalfunzioneEx(malfunzione, count++);

			if (malfunzione.getTaTipoLavoro() != null) {
				// Shown as the code, " - ", and the description decoded by a new
				// TaTipoLavoroDAOCustom for each row; rows without taTipoLavoro keep the wrapper's
				// default.
				ex.setTipoLavoroEx(malfunzione.getTaTipoLavoro().getCodTipolavoro() + " - " + new TaTipoLavoroDAOCustom().decodeTipoLavoro(malfunzione.getTaTipoLavoro().getCodTipolavoro()));
			}

			// atmTarget "S" maps to "ATM", "N" to "ACC", and null, empty or any other value to "".
			// FInUso on the next line maps "S" to "Si" and "N" to "No" the same way.
			ex.setTarget(malfunzione.getAtmTarget() != null && StringUtil.isNotEmpty(malfunzione.getAtmTarget()) ? (malfunzione.getAtmTarget().equals("S") ? "ATM" : (malfunzione.getAtmTarget().equals("N") ? "ACC" : "")) : "");
			ex.setfInUso(malfunzione.getFInUso() != null && StringUtil.isNotEmpty(malfunzione.getFInUso()) ? (malfunzione.getFInUso().equals("S") ? "Si" : (malfunzione.getFInUso().equals("N") ? "No" : "")) : "");

			lista.add(ex);
		}
		pagination.setResults(lista);
	}

	/**
	 * Filters on descr, descMalfunzione, target, tipo lavoro and in-use flag; any RuntimeException
	 * is logged and rethrown as InfrastructureException.
	 */
	@Override
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
		try {
			ListAnMalfunzioneForm f = (ListAnMalfunzioneForm) form; // Trasformo il form generico nel form voluto

			/* Costruzione della query con filtri, passando in input la base */
			HQLBuilder q = new HQLBuilder("from AnMalfunzione");
			q.appendLike("upper(descr) like ?", f.getDescrizione());
			q.appendLike("upper(descMalfunzione) like ?", f.getDescrizioneBreve());
			q.append("atmTarget = ?", f.getTarget());
			q.append("taTipoLavoro.codTipolavoro = ?", f.getCodTipoLavoro());
			q.append("FInUso = ?", f.getfInUso());
			String orderBy = f.getOrderBy();
			String orderDir = f.getOrderDir();
			// Ordering is applied only when orderBy is null, empty or an identifier path such as
			// "taTipoLavoro.codTipolavoro", and orderDir is null or, once trimmed, empty, asc or
			// desc in any case. Otherwise ordering is skipped, not rejected: "descr desc" passed
			// as orderBy contains a space, so results come back unsorted.
			if ((orderBy == null || orderBy.matches("([A-Za-z_][A-Za-z0-9_.]*)?")) && (orderDir == null || orderDir.trim().matches("(?i)(asc|desc)?"))) {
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

		DropDownListOptions options = new DropDownListOptions(new AnMalfunzione(), "getDescr", "getCodMalfunzione");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("Qualsiasi");
		return options;

	}

	public DropDownListOptions getDropDownListOptionsEmpty() {

		DropDownListOptions options = new DropDownListOptions(new AnMalfunzione(), "getDescr", "getCodMalfunzione");
		options.setOpzioneQualsiasiValue("");
		options.setOpzioneQualsiasiLabel("");
		return options;

	}

	/**
	 * Active malfunctions (FInUso 'S', no deactivation date) for one target, sorted by descr.
	 */
	public List<AnMalfunzione> getMalfunzioniPerOrdiniAssistenzaWithTarget(String target) throws InfrastructureException {

		List<AnMalfunzione> risultati = find("from AnMalfunzione where FInUso='S' and dtDisattivazione IS NULL and atmTarget = ? order by descr ASC", new Object[] { target });
		return risultati;

	}

	public List<AnMalfunzione> getMalfunzioniPerOrdiniAssistenza() throws HibernateException, InfrastructureException {

		// Same active filter across all targets, with no ordering.
		List<AnMalfunzione> risultati = find("from AnMalfunzione where FInUso='S' and dtDisattivazione IS NULL");
		return risultati;

	}

	/**
	 * Target values match the atmTarget codes "S" and "N"; the optional "Qualsiasi" entry with
	 * empty value comes first.
	 */
	public List<LabelValueBean> getDropDownTargets(boolean opzioneQualsiasi) {
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean("Qualsiasi", ""));
		}
		list.add(new LabelValueBean("ATM", "S"));
		list.add(new LabelValueBean("Accessori", "N"));
		return list;
	}

}
