/*
 * Reads the ATM import log and maps import operation codes to labels. getImportByOperazione and
 * getElencoOperazioni share the same two code/label pairs. findByFormPaged filters the log by
 * request id, date range and import type and fills the given pagination. findByIdData looks up one
 * entry by request id and exact timestamp. Both queries compare against dates converted with
 * Oracle to_date in DD/MM/YYYY hh24:mi:ss form.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmLogImportAtm;
import it.keyclient.atm.dataaccess.generated.AtmLogImportAtmDAO;
import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmLogImportAtmForm;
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

public class AtmLogImportAtmDAOCustom extends AtmLogImportAtmDAO {

	public AtmLogImportAtmDAOCustom(Utente ut) {
		super();
		setUtente(ut);
	}

	public AtmLogImportAtmDAOCustom() {
		super();
	}

	/**
	 * Null, empty or unknown codes give an empty label.
	 */
	public String getImportByOperazione(String operazione) {
		if (StringUtil.isEmpty (operazione)) {
			return "";
		}
		if (operazione.equals("IMPORT_STABI")) {
			return "Importazione ubicazioni";
		}
		if (operazione.equals("IMPORT_TERM_TEST")) {
			return "Importazione atm";
		} else {
			return "";
		}
	}

	// DA DROP
	public List getElencoOperazioni(boolean opzioneQualsiasi, String labelOpzioneQualsiasi) {
		// The values must match the codes handled by getImportByOperazione for the labels to
		// round-trip.
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		if (opzioneQualsiasi) {
			list.add(new LabelValueBean(labelOpzioneQualsiasi, ""));
		}
		list.add(new LabelValueBean("Importazione ubicazioni", "IMPORT_STABI"));
		list.add(new LabelValueBean("Importazione atm", "IMPORT_TERM_TEST"));
		return list;
	}

	// ATM LOG IMPORT ATM
	public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination)
			throws InfrastructureException {

		try {
			ListAtmLogImportAtmForm f = (ListAtmLogImportAtmForm) form;

			HQLBuilder q = null;
			q = new HQLBuilder("from AtmLogImportAtm a");

			if (StringUtil.isNotEmpty(f.getIdRichiestaForm())) {
				// A non-numeric id throws here and ends in the catch below.
				long lvalue = Long.valueOf(f.getIdRichiestaForm()).longValue();
				q.append("a.id.atmImportIdRichiesta = ?", Long.valueOf(lvalue));
			}

			if (StringUtil.isNotEmpty(f.getDaDataForm())) {
				// The day string gets 00:00:00 for the lower bound and 23:59:59 for the upper one,
				// so both days are included whole.
				String data = f.getDaDataForm() + " 00:00:00";
				q.append("a.id.atmImportDtLog >= to_date(?,'DD/MM/YYYY hh24:mi:ss')", data);
			}

			if (StringUtil.isNotEmpty(f.getaDataForm())) {
				String data = f.getaDataForm() + " 23:59:59";
				q.append("a.id.atmImportDtLog <= to_date(?,'DD/MM/YYYY hh24:mi:ss')", data);
			}

			if (StringUtil.isNotEmpty(f.getTipoImportazioneForm())) {
				q.append("a.id.atmImportTipo = ?", f.getTipoImportazioneForm());
			}

			// Empty sort key and empty direction are allowed. Any direction other than asc or desc
			// in any case, or a key outside the identifier pattern, is refused.
			if (!f.getOrderBy().matches("([A-Za-z_][A-Za-z0-9_.]*)?") || !f.getOrderDir().matches("(?i)(asc|desc)?")) {
				throw new IllegalArgumentException("Ordinamento non valido");
			}
			String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", a.id.atmImportIdRichiesta ";
			q.order(filtro, f.getOrderDir());
			logger.debug(q.toString());
			Query query = prepareHQL(q);
			pagination.applyFilter(query, getSession(), q.getParams());

		} catch (Exception exc) {
			// Every exception is logged and not rethrown, so the caller gets the pagination object
			// back with no error.
			logger.fatal("Impossibile risalire all'elenco delle chiamate verso atm_log_import_atm", exc);
		}

		return pagination;
	}
	// find By id and data
	public AtmLogImportAtm findByIdData(String id, String dataOra) throws InfrastructureException {

		try {

			HQLBuilder q = null;
			q = new HQLBuilder("from AtmLogImportAtm a");

			if (StringUtil.isNotEmpty(id)) {
				long lvalue = Long.valueOf(id).longValue();
				q.append("a.id.atmImportIdRichiesta = ?", Long.valueOf(lvalue));
			}

			if (StringUtil.isNotEmpty(dataOra)) {
				q.append("a.id.atmImportDtLog = to_date(?,'DD/MM/YYYY hh24:mi:ss')", dataOra);
			}

			logger.debug(q.toString());
			Query query = prepareHQL(q);
			// Empty id and dataOra leave the query unfiltered. No match, several matches or any
			// failure return null.
			if (query.uniqueResult() == null) {
				return null;
			} else {
				return (AtmLogImportAtm) query.uniqueResult();
			}
		} catch (Exception exc) {
			logger.fatal("Impossibile risalire all'elenco delle chiamate verso atm_log_import_atm", exc);
			return null;
		}
	}
}
