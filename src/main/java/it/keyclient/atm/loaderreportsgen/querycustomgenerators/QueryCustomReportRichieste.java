/*
 * Turns the codStatoForm request parameter into one condition on COD_STATO_RICH, or an empty
 * string when it is missing or empty.
 */
package it.keyclient.atm.loaderreportsgen.querycustomgenerators;

import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;

public class QueryCustomReportRichieste extends QueryCustomGenerator {

	@Override
	public String generateQuery(HttpServletRequest request, Utente ut)
			throws BusinessException {
		
		String sql = "";
		
		String parametroStatoApertaChiusa = request.getParameter("codStatoForm");
		
		if(StringUtil.isNotEmpty(parametroStatoApertaChiusa)) {

			// "A" excludes states '30' and '40'; any other non-empty value, not only one specific
			// letter, selects exactly those two states.
			if (parametroStatoApertaChiusa.equals("A")) {
				sql += " COD_STATO_RICH NOT IN ('30','40') ";
				
			} else {
				sql += " COD_STATO_RICH IN ('30','40') ";
			}
		}
		
		return sql;
	}
}
