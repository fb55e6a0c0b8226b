package it.keyclient.atm.stubs.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the original database's package PKG_ATM_CHARTS, as an H2 function created by
 * db/schema.sql (CREATE ALIAS PKG_ATM_CHARTS.X), with the OUT-parameter convention of PkgAtm.
 */
public class PkgAtmCharts {

	/**
	 * get_data_for_report_charts(OUT esito, OUT cursor, query id): runs the query (ATM_QUERY) of
	 * that ATM_REPORT_QUERIES row and answers "S" with its cursor, or "N" when there is no such row.
	 */
	public static ResultSet getDataForReportCharts(Connection conn, String esito, Object cursore, String queryId)
			throws SQLException {
		SimpleResultSet rs = PkgAtm.outColumns(Types.VARCHAR, -10, Types.VARCHAR);
		if (PkgAtm.isColumnList(conn)) {
			return rs;
		}
		PreparedStatement ps = conn.prepareStatement("SELECT ATM_QUERY FROM ATM_REPORT_QUERIES WHERE ATM_QUERY_ID = ?");
		ps.setString(1, queryId);
		ResultSet q = ps.executeQuery();
		if (!q.next()) {
			rs.addRow("N", null, queryId);
		} else {
			rs.addRow("S", conn.createStatement().executeQuery(q.getString(1)), queryId);
		}
		return rs;
	}
}
