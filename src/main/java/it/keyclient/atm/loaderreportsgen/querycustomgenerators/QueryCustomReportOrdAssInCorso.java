/*
 * Turns the codStatoBlocco request parameter into a single COD_BLOCCO comparison, or an empty
 * string when the parameter is missing or empty.
 */
package it.keyclient.atm.loaderreportsgen.querycustomgenerators;

import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;

public class QueryCustomReportOrdAssInCorso extends QueryCustomGenerator {

	@Override
	public String generateQuery(HttpServletRequest request, Utente ut) throws BusinessException {
		
		String sql = "";
		
		String codStatoBlocco = request.getParameter("codStatoBlocco");

		if(StringUtil.isNotEmpty(codStatoBlocco)) {
			
			// Long.toString(0) is "0": that value keeps only COD_BLOCCO '0', any other non-empty
			// value keeps the rest.
			if (codStatoBlocco.equals(Long.toString(0))) {
				sql += " COD_BLOCCO = '0' ";
				
			} else {
				sql += " COD_BLOCCO <> '0' ";
			}
			
		}
		
		return sql;
	}
}
