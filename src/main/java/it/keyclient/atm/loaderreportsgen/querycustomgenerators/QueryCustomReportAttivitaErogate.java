/*
 * Builds an SQL condition fragment from the codStatoAtt and codStatoBlocco request parameters,
 * each adding one comparison when non-empty; with neither set the result is an empty string.
 */
package it.keyclient.atm.loaderreportsgen.querycustomgenerators;

import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.util.StringUtil;

import javax.servlet.http.HttpServletRequest;

public class QueryCustomReportAttivitaErogate extends QueryCustomGenerator {

	@Override
	public String generateQuery(HttpServletRequest request, Utente ut) throws BusinessException {

		String sql = "";
		boolean firstCondition = true;
		
		String parametroStatoAtt = request.getParameter("codStatoAtt");
		String parametroBlocNonBloc = request.getParameter("codStatoBlocco");
		request.getParameter("dtPianificazioneDa");
		request.getParameter("dtPianificazioneA");
		
		if(StringUtil.isNotEmpty(parametroStatoAtt)) {
			
			// Only the value "5" selects rows whose state differs from '3'; any other non-empty
			// value selects state '3'.
			if(parametroStatoAtt.equals("5")) {
				sql += " COD_STATO_ATT <> '3' ";
			} else {
				sql += " COD_STATO_ATT = '3' ";
			}
			
			firstCondition = false;
		}
		
		if(StringUtil.isNotEmpty(parametroBlocNonBloc)) {
			
			// AND is needed only when the state condition was already written; e.g. codStatoAtt=5
			// and codStatoBlocco=0 give " COD_STATO_ATT <> '3'  AND  COD_CAUS_BLOC = '0' ".
			if(!firstCondition) {
				sql += " AND ";
			}
			
			if(parametroBlocNonBloc.equals(String.valueOf(0))) {
				sql += " COD_CAUS_BLOC = '0' ";
			} else {
				sql += " COD_CAUS_BLOC <> '0' ";
			}
		}
		
		return sql;
	}
}
