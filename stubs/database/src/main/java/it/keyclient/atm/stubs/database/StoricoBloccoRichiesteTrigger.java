package it.keyclient.atm.stubs.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.h2.api.Trigger;

/**
 * Stand-in for the original database's trigger on ATM_RICHIESTE that keeps the block history of
 * a request (ATM_STORICO_BLOCCO, TIPO_STORICO_BLOCCO "R"), created by db/schema.sql with CREATE
 * TRIGGER: a new request opens a row with its cause (0, "not blocked") from its insertion date;
 * a change of cause closes the open row and opens one for the new cause from the block date,
 * with the notes the application leaves in NOTE_BLOCCO_TEMP. A work type not (yet) in
 * TA_TIPO_LAVORO is left out of the row.
 */
public class StoricoBloccoRichiesteTrigger implements Trigger {

	private final List<String> colonne = new ArrayList<String>();

	public void init(Connection conn, String schema, String trigger, String table, boolean before, int type)
			throws SQLException {
		ResultSet rs = conn.getMetaData().getColumns(null, schema, table, null);
		while (rs.next()) {
			colonne.add(rs.getString("COLUMN_NAME"));
		}
		rs.close();
	}

	public void fire(Connection conn, Object[] vecchia, Object[] nuova) throws SQLException {
		if (nuova == null) {
			return;
		}
		Object causale = get(nuova, "COD_BLOCCO");
		if (vecchia != null && equal(causale, get(vecchia, "COD_BLOCCO"))) {
			return;
		}
		Timestamp adesso = new Timestamp(System.currentTimeMillis());
		Object operatore = get(nuova, "COD_OPERATORE");
		if (vecchia != null) {
			update(conn, "UPDATE ATM_STORICO_BLOCCO SET DT_FINE_BLOCCO = ?, COD_OPER_FINE_BLOCCO = ?, DT_OP_FINE_BLOCCO = ?"
					+ " WHERE ATM_RIC_ABI = ? AND ATM_RIC_COD_ATM = ? AND ATM_RIC_NUMERO = ? AND TIPO_STORICO_BLOCCO = 'R'"
					+ " AND DT_FINE_BLOCCO IS NULL", adesso, operatore, adesso, get(nuova, "ATM_RIC_ABI"),
					get(nuova, "ATM_RIC_COD_ATM"), get(nuova, "ATM_RIC_NUMERO"));
		}
		Object inizio = get(nuova, vecchia == null ? "ATM_RIC_DT_INS" : "ATM_RIC_DT_BLOCCO");
		update(conn, "INSERT INTO ATM_STORICO_BLOCCO (ID, ATM_RIC_ABI, ATM_RIC_COD_ATM, ATM_RIC_NUMERO, COD_BLOCCO,"
				+ " COD_TIPOLAVORO, COD_OPER_INIZIO_BLOCCO, DT_INIZIO_BLOCCO, DT_OP_INIZIO_BLOCCO, TIPO_STORICO_BLOCCO,"
				+ " NOTE_BLOCCO, F_CALCOLO_ORE) VALUES (SEQ_ATM_STORICO_BLOCCO.NEXTVAL, ?, ?, ?, ?,"
				+ " (SELECT COD_TIPOLAVORO FROM TA_TIPO_LAVORO WHERE COD_TIPOLAVORO = ?), ?, ?, ?, 'R', ?, 'S')",
				get(nuova, "ATM_RIC_ABI"), get(nuova, "ATM_RIC_COD_ATM"), get(nuova, "ATM_RIC_NUMERO"), causale,
				get(nuova, "ATM_RIC_COD_TIPOLAVORO"), operatore, inizio != null ? inizio : adesso, adesso,
				get(nuova, "NOTE_BLOCCO_TEMP"));
	}

	private Object get(Object[] riga, String colonna) {
		return riga[colonne.indexOf(colonna)];
	}

	private static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	private static void update(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		ps.executeUpdate();
		ps.close();
	}

	public void close() {
	}

	public void remove() {
	}
}
