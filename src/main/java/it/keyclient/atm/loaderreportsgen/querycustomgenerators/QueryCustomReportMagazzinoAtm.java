/*
 * Returns the null checks on ABI_RICH_PREN, ATM_RICH_PREN and NUM_RICH_PREN when the prenotazForm
 * parameter is exactly "N", and an empty string otherwise, so no filter applies.
 */
package it.keyclient.atm.loaderreportsgen.querycustomgenerators;

import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;

public class QueryCustomReportMagazzinoAtm extends QueryCustomGenerator {

	@Override
	public String generateQuery(HttpServletRequest request, Utente ut) throws BusinessException {

		String sql = "";
		String parametroPrenotati = "";
		
		parametroPrenotati = request.getParameter("prenotazForm");
		
		// Plain assignment rather than append, since this is the only condition.
		if(StringUtil.isNotEmpty(parametroPrenotati) && parametroPrenotati.equals("N")) {
			sql = " ABI_RICH_PREN IS NULL AND ATM_RICH_PREN IS NULL AND NUM_RICH_PREN IS NULL ";
		}
		
		
		return sql;
	}
}
