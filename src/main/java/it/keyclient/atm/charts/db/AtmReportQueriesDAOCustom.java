/*
 * Provides data access for the charts screens: drop-down options and the list of report queries, a
 * stored-procedure call that returns a chart's rows as a cursor, and a mapping between chart-type
 * codes and their labels. handleGraphRequest is the only method here that calls the procedure.
 * getTipiGrafici and decodeTipoGrafico use the same fixed set of codes, so a code added to one
 * must be added to the other.
 */
package it.keyclient.atm.charts.db;

import it.keyclient.atm.dataaccess.generated.AtmReportQueries;
import it.keyclient.atm.dataaccess.generated.AtmReportQueriesDAO;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.html.DropDownListOptions;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

public class AtmReportQueriesDAOCustom extends AtmReportQueriesDAO {
	/**
	 * Restituisce le opzioni della lista a tendina delle query di report
	 */
	public DropDownListOptions getDropDownListOptionsDefault(){
		// Labels come from getAtmQueryDesc and values from getAtmQueryId of AtmReportQueries;
		// getDropDownListOptions below builds the same options.
		DropDownListOptions options = new DropDownListOptions(new AtmReportQueries(), "getAtmQueryDesc", "getAtmQueryId");
		return options;
	}
	/**
	 * Restituisce le opzioni della lista a tendina delle query di report
	 */
	public DropDownListOptions getDropDownListOptions(){
		DropDownListOptions options = new DropDownListOptions(new AtmReportQueries(), "getAtmQueryDesc", "getAtmQueryId");
		return options;
	}
	
	/**
	 * Returns the procedure's cursor only when the outcome flag is "S". A flag of "N", any other
	 * flag, an empty flag or any exception all give null, so callers must test for null rather
	 * than catch an exception.
	 */
	public ResultSet handleGraphRequest(String queryId) throws BusinessException {
        ResultSet res = null;
        String esito = "";
		Calendar now = Calendar.getInstance();
		CallableStatement cstmt = null;
		try {
			try{
			cstmt = this.getStmtForSPCall(
					"pkg_atm_charts.get_data_for_report_charts", 3);				
			// Parameter 1 is the outcome flag, parameter 2 the cursor of chart rows and parameter
			// 3 the query id, all on one statement.
			cstmt.registerOutParameter(1, Types.VARCHAR);
			// tipo cursore Oracle
			cstmt.registerOutParameter(2, -10);		

			cstmt.setString(3, queryId);

			cstmt.execute();
			esito = cstmt.getString(1);
			if(StringUtil.isNotEmpty(esito)){
				if (esito.equals("N")){
				res = null;
				}else if(esito.equals("S")){
					// The cursor stays tied to cstmt, because closing a statement closes its
					// result sets. On this path the statement is left open, and closing it falls
					// to whoever uses the result.
					res = (ResultSet) cstmt.getObject(2);
				}
			}
			else throw new BusinessException("Impossibile eseguire query desiderata");
			
			} catch (Exception e) {
                logger.error("Errore handleGraphRequest: " + e.getMessage());
                logger.debug(e);
                // This BusinessException does not leave the method, because the outer catch of
                // Throwable takes it.
                throw new BusinessException(e.getMessage());
            }
			
		} catch (Throwable e) {
            // Every failure ends here, the empty-flag case included: the statement is closed and
            // res is returned. Assigning the cursor is the last step that can throw, so res is
            // still null at this point.
            closeStmt(cstmt);
            return res;
        }
        // This is reached without an exception. A null result here means flag "N" or an unknown
        // flag, and with no cursor to keep alive the statement is closed.
        if (res == null)
            closeStmt(cstmt);
        return res;
    }

	public List findAllQueriesForDropList()
	throws InfrastructureException {
		
		// Sorted descending on the description, so the list runs from Z to A.
		List l = find("from AtmReportQueries q order by q.atmQueryDesc desc");
		
		return l;
	}
	
	public List< LabelValueBean> getTipiGrafici(){
		// The list order is the order shown to the user, and each code here must also be handled
		// in decodeTipoGrafico.
		ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
		list.add(new LabelValueBean("Grafico a torta","T"));
		list.add(new LabelValueBean("Grafico a barre orizzontali","B"));
		list.add(new LabelValueBean("Grafico a barre verticali","C"));
		list.add(new LabelValueBean("Grafico a linea spezzata","L"));
		list.add(new LabelValueBean("Grafico con individuazione geografica","G"));
		list.add(new LabelValueBean("Grafico a torta multiplo","MT"));
		list.add(new LabelValueBean("Grafico composito","MC"));
		
		return list;		
	}
	public String decodeTipoGrafico(String tipoGrafico) {
		
		// Null, empty and unknown codes all give "". Matching is case-sensitive, so "t" also gives
		// "" rather than "Grafico a torta".
		if (StringUtil.isEmpty(tipoGrafico))
			return "";
		if (tipoGrafico.equals("T"))
			return "Grafico a torta";
		else if (tipoGrafico.equals("B"))
			return "Grafico a barre orizzontali";
		else if (tipoGrafico.equals("C"))
			return "Grafico a barre verticali";
		else if (tipoGrafico.equals("G"))
			return "Grafico con individuazione geografica";
		else if (tipoGrafico.equals("L"))
			return "Grafico a linea spezzata";
		else if (tipoGrafico.equals("MT"))
			return "Grafico a torta multiplo";
		else if (tipoGrafico.equals("MC"))
			return "Grafico composito";
		else
			return "";		
	}

}
