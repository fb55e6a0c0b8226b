package it.keyclient.atm.stubs.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for stored routines of the original database, as H2 functions created by
 * db/schema-1.sql with CREATE ALIAS: pkg_atm_acquiring.TranslateError and the cursor procedures
 * pkg_atm.find_mail_fornitore and pkg_atm.ric_alert. A procedure is called through JDBC as
 * {call pkg_atm.x(?, ..., ?)} and answers with a one-row result set whose column N holds the
 * value of parameter N; a cursor is a column of H2's type RESULT_SET (-10, the code of
 * OracleTypes.CURSOR), which CallableStatement.getObject(N) returns as a ResultSet.
 */
public class OracleRoutines {

	/** Type code of H2's RESULT_SET columns, equal to OracleTypes.CURSOR. */
	private static final int CURSOR = -10;

	/**
	 * TranslateError(errors, separator): the error list stored with a merchant setup operation,
	 * one error a line or a ';', written one after another with the given separator.
	 */
	public static String translateError(String errori, String separatore) {
		if (errori == null) {
			return null;
		}
		StringBuilder testo = new StringBuilder();
		for (String errore : errori.split("[;\\r\\n]+")) {
			if (errore.trim().length() > 0) {
				testo.append(testo.length() > 0 ? separatore : "").append(errore.trim());
			}
		}
		return testo.toString();
	}

	/**
	 * find_mail_fornitore(OUT esito, OUT cursor, codFornitore, tipo): esito "S" and a cursor over
	 * the active mail addresses of the supplier (all types when tipo is null), oldest first.
	 */
	public static ResultSet findMailFornitore(Connection conn, String esito, Object cursore,
			String codFornitore, String tipo) throws SQLException {
		SimpleResultSet rs = PkgAtm.outColumns(Types.VARCHAR, CURSOR, Types.VARCHAR, Types.VARCHAR);
		if (PkgAtm.isColumnList(conn)) {
			return rs;
		}
		PreparedStatement ps = conn.prepareStatement("SELECT MAIL FROM FORNITORE_MAIL"
				+ " WHERE COD_FORNITORE = ? AND FLAG_ATTIVO = 'S' AND (? IS NULL OR TIPO = ?)"
				+ " ORDER BY PROGRESSIVO");
		ps.setString(1, codFornitore);
		ps.setString(2, tipo);
		ps.setString(3, tipo);
		rs.addRow("S", ps.executeQuery(), codFornitore, tipo);
		return rs;
	}

	/**
	 * ric_alert(OUT cursor, abi, codAtm, numero): the open activities (state neither 3 nor 4) of
	 * one request, as ATM_RIC_ABI, ATM_RIC_COD_ATM, ATM_RIC_NUMERO, ATM_ATT_ID, by activity id.
	 */
	public static ResultSet ricAlert(Connection conn, Object cursore, String abi, String codAtm,
			Long numero) throws SQLException {
		return ricAlert(conn, abi, codAtm, numero, " AND ATM_RIC_COD_ATM = ? AND ATM_RIC_NUMERO = ?");
	}

	/** ric_alert(OUT cursor, abi): the same for every request of the ABI, or of all ABIs when empty. */
	public static ResultSet ricAlert(Connection conn, Object cursore, String abi) throws SQLException {
		return ricAlert(conn, abi, null, null, "");
	}

	private static ResultSet ricAlert(Connection conn, String abi, String codAtm, Long numero,
			String filtro) throws SQLException {
		SimpleResultSet rs = PkgAtm.outColumns(CURSOR, Types.VARCHAR, Types.VARCHAR, Types.BIGINT);
		if (PkgAtm.isColumnList(conn)) {
			return rs;
		}
		PreparedStatement ps = conn.prepareStatement("SELECT ATM_RIC_ABI, ATM_RIC_COD_ATM,"
				+ " ATM_RIC_NUMERO, ATM_ATT_ID FROM ATM_ATTIVITA"
				+ " WHERE ATM_ATT_STATO NOT IN ('3', '4') AND (? IS NULL OR ATM_RIC_ABI = ?)" + filtro
				+ " ORDER BY ATM_RIC_ABI, ATM_RIC_COD_ATM, ATM_RIC_NUMERO, ATM_ATT_ID");
		String tutti = abi == null || abi.length() == 0 ? null : abi;
		ps.setString(1, tutti);
		ps.setString(2, tutti);
		if (filtro.length() > 0) {
			ps.setString(3, codAtm);
			ps.setObject(4, numero);
		}
		rs.addRow(ps.executeQuery(), abi, codAtm, numero);
		return rs;
	}
}
