package it.keyclient.atm.stubs.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.h2.api.Trigger;

/**
 * Stand-in for the original database's trigger on ATM_RICHIESTE that keeps the block history of
 * a request (ATM_STORICO_BLOCCO, TIPO_STORICO_BLOCCO "R"), created by db/schema.sql with CREATE
 * TRIGGER: a new request opens a row with its cause (0, "not blocked") from its insertion date;
 * a change of cause closes the open row and opens one for the new cause from the block date,
 * with the notes the application leaves in NOTE_BLOCCO_TEMP. A work type not (yet) in
 * TA_TIPO_LAVORO is left out of the row. The same trigger on ATM_ATTIVITA (type "A") and
 * ATM_ORDINE_ASSISTENZA (type "O") keeps theirs, with the name of who started the block.
 */
public class StoricoBloccoRichiesteTrigger implements Trigger {

	private final List<String> colonne = new ArrayList<String>();

	/** Per table: history type, key columns, insertion and block dates, operators, work type, blocking party. */
	private String[] tabella;

	private String[] chiave;

	public void init(Connection conn, String schema, String trigger, String table, boolean before, int type)
			throws SQLException {
		if (table.equals("ATM_ATTIVITA")) {
			tabella = new String[] {"A", "ATM_ATT_DT_INS", "ATM_ATT_DT_BLOCCO", "ATM_ATT_COD_OPERATORE", "ATM_ATT_COD_OPERATORE_INS",
					"COD_TIPOLAVORO", "NOME_ENTE_INIZIO_BLOCCO"};
			chiave = new String[] {"ATM_ATT_ID"};
		} else if (table.equals("ATM_ORDINE_ASSISTENZA")) {
			tabella = new String[] {"O", "DT_INS", "DT_BLOCCO", "COD_OPER_MOD", "COD_OPER_INS", "COD_TIPOLAVORO", "NOME_ENTE_INIZIO_BLOCCO"};
			chiave = new String[] {"NUM_ORDINE"};
		} else {
			tabella = new String[] {"R", "ATM_RIC_DT_INS", "ATM_RIC_DT_BLOCCO", "COD_OPERATORE", "COD_OPERATORE", "ATM_RIC_COD_TIPOLAVORO", null};
			chiave = new String[] {"ATM_RIC_ABI", "ATM_RIC_COD_ATM", "ATM_RIC_NUMERO"};
		}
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
		Object operatore = get(nuova, tabella[3]) != null ? get(nuova, tabella[3]) : get(nuova, tabella[4]);
		List<Object> valori = new ArrayList<Object>();
		String colonneChiave = "", dove = "", segni = "";
		for (String c : chiave) {
			valori.add(get(nuova, c));
			colonneChiave += c + ", ";
			dove += c + " = ? AND ";
			segni += "?, ";
		}
		if (vecchia != null) {
			List<Object> params = new ArrayList<Object>(Arrays.asList(adesso, operatore, adesso));
			params.addAll(valori);
			params.add(tabella[0]);
			update(conn, "UPDATE ATM_STORICO_BLOCCO SET DT_FINE_BLOCCO = ?, COD_OPER_FINE_BLOCCO = ?, DT_OP_FINE_BLOCCO = ?"
					+ " WHERE " + dove + "TIPO_STORICO_BLOCCO = ? AND DT_FINE_BLOCCO IS NULL", params.toArray());
		}
		Object inizio = get(nuova, vecchia == null ? tabella[1] : tabella[2]);
		valori.addAll(Arrays.asList(causale, get(nuova, tabella[5]), operatore, inizio != null ? inizio : adesso, adesso,
				tabella[0], get(nuova, "NOTE_BLOCCO_TEMP"), tabella[6] == null ? null : get(nuova, tabella[6])));
		update(conn, "INSERT INTO ATM_STORICO_BLOCCO (ID, " + colonneChiave + "COD_BLOCCO,"
				+ " COD_TIPOLAVORO, COD_OPER_INIZIO_BLOCCO, DT_INIZIO_BLOCCO, DT_OP_INIZIO_BLOCCO, TIPO_STORICO_BLOCCO,"
				+ " NOTE_BLOCCO, NOME_ENTE_INIZIO_BLOCCO, F_CALCOLO_ORE) VALUES (SEQ_ATM_STORICO_BLOCCO.NEXTVAL, "
				+ segni + "?,"
				+ " (SELECT COD_TIPOLAVORO FROM TA_TIPO_LAVORO WHERE COD_TIPOLAVORO = ?), ?, ?, ?, ?, ?, ?, 'S')", valori.toArray());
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
