package it.keyclient.atm.stubs.database;

import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for routines of the original database's package PKG_ATM, as H2 functions (created by
 * db/schema.sql with CREATE ALIAS PKG_ATM.X). A procedure with OUT parameters is called through
 * JDBC as {call pkg_atm.x(?, ..., ?)}: H2 answers it with a one-row result set whose column N holds
 * the value of parameter N, which is what CallableStatement.getXxx(N) reads back.
 */
public class PkgAtm {

	/** atm_encrypt(password, key, OUT encrypted): one-way digest of the password (SHA-256, hex). */
	public static ResultSet atmEncrypt(Connection conn, String password, String key, String out)
			throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String encrypted = null;
		if (password != null) {
			try {
				StringBuilder hex = new StringBuilder();
				for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"))) {
					hex.append(String.format("%02x", b));
				}
				encrypted = hex.toString();
			} catch (Exception e) {
				throw new SQLException(e);
			}
		}
		rs.addRow(password, key, encrypted);
		return rs;
	}

	/**
	 * check_pwd(password, punctuation list, minimum length, OUT error text, OUT "S"/"N"): the
	 * password must be at least that long and hold at least one of the punctuation characters.
	 */
	public static ResultSet checkPwd(Connection conn, String password, String punctList, Long minLength,
			String errore, String esito) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.BIGINT, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String pwd = password == null ? "" : password;
		StringBuilder err = new StringBuilder();
		if (minLength != null && pwd.length() < minLength.longValue()) {
			err.append("La password deve avere almeno ").append(minLength).append(" caratteri. ");
		}
		boolean punct = punctList == null || punctList.length() == 0;
		for (int i = 0; !punct && i < pwd.length(); i++) {
			punct = punctList.indexOf(pwd.charAt(i)) >= 0;
		}
		if (!punct) {
			err.append("La password deve contenere almeno uno dei caratteri ").append(punctList).append(". ");
		}
		rs.addRow(password, punctList, minLength, err.toString().trim(), err.length() == 0 ? "S" : "N");
		return rs;
	}

	static SimpleResultSet outColumns(int... types) {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 0; i < types.length; i++) {
			rs.addColumn("P" + (i + 1), types[i], 4000, 0);
		}
		return rs;
	}

	static boolean isColumnList(Connection conn) throws SQLException {
		return conn.getMetaData().getURL().startsWith("jdbc:columnlist:");
	}
}
