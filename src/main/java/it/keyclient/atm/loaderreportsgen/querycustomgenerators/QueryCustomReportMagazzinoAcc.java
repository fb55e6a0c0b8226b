/*
 * Builds an SQL condition fragment from prenotazForm and modelloForm: the first can restrict to
 * rows whose three *_RICH_PREN columns are all null, the second adds a case-insensitive substring
 * match on MODELLO, joined by AND when both apply.
 */
package it.keyclient.atm.loaderreportsgen.querycustomgenerators;

import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;

public class QueryCustomReportMagazzinoAcc extends QueryCustomGenerator {

	@Override
	public String generateQuery(HttpServletRequest request, Utente ut) throws BusinessException {

		boolean firstCondition = true;
		String sql = "";
		String parametroPrenotati = "";
		String modello = "";
		
		parametroPrenotati = request.getParameter("prenotazForm");
		modello = request.getParameter("modelloForm");
		
		// Only the exact value "N" adds the null checks; any other value leaves the fragment
		// unchanged.
		if(StringUtil.isNotEmpty(parametroPrenotati) && parametroPrenotati.equals("N")) {
			sql += " ABI_RICH_PREN IS NULL AND ATM_RICH_PREN IS NULL AND NUM_RICH_PREN IS NULL ";
			firstCondition = false; 
		}
		
		if(StringUtil.isNotEmpty(modello)) {
			// apici raddoppiati per non uscire dal letterale SQL
			String modelloSql = modello.toLowerCase().replace("'", "''");
			// Both column and input are lower-cased, so matching ignores case; e.g. modelloForm
			// "Ab'C" alone yields " lower(MODELLO) like '%ab''c%' ".
			if(firstCondition) {
				sql += " lower(MODELLO) like '%" + modelloSql + "%' ";
			} else {
				sql += " AND lower(MODELLO) like '%" + modelloSql + "%' ";
			}
		}
		
		return sql;
	}
}
