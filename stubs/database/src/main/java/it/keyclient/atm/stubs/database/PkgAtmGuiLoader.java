package it.keyclient.atm.stubs.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the original database's package PKG_ATM_GUI_LOADER (the data loaders), as H2
 * functions created by db/schema.sql (CREATE ALIAS PKG_ATM_GUI_LOADER.X), with the OUT-parameter
 * convention of PkgAtm. The rows of an uploaded file wait in ATM_TMP_LOADER_RIGHE under their
 * request id; each loader's procedure reads them and writes its messages to ATM_TMP_TICKET_LOG.
 */
public class PkgAtmGuiLoader {

	/** get_next_req_id(OUT request id): the next value of SEQ_ATM_TMP_LOADER. */
	public static ResultSet getNextReqId(Connection conn, String reqId) throws SQLException {
		SimpleResultSet rs = PkgAtm.outColumns(Types.VARCHAR);
		if (PkgAtm.isColumnList(conn)) {
			return rs;
		}
		ResultSet seq = conn.createStatement().executeQuery("SELECT SEQ_ATM_TMP_LOADER.NEXTVAL FROM DUAL");
		seq.next();
		rs.addRow(seq.getString(1));
		return rs;
	}

	/**
	 * insert_tab_temporanea(OUT "S"/"N", request id, loader type, 350 fields): keeps one row of
	 * the file, its fields joined by ';' up to the last one given.
	 */
	public static ResultSet insertTabTemporanea(Connection conn, String esito, String reqId, String tipo,
			String... campi) throws SQLException {
		int[] tipi = new int[3 + campi.length];
		java.util.Arrays.fill(tipi, Types.VARCHAR);
		SimpleResultSet rs = PkgAtm.outColumns(tipi);
		if (PkgAtm.isColumnList(conn)) {
			return rs;
		}
		int ultimo = campi.length;
		while (ultimo > 0 && campi[ultimo - 1] == null) {
			ultimo--;
		}
		StringBuilder valori = new StringBuilder();
		for (int i = 0; i < ultimo; i++) {
			valori.append(i > 0 ? ";" : "").append(campi[i] == null ? "" : campi[i]);
		}
		PreparedStatement ps = conn.prepareStatement("INSERT INTO ATM_TMP_LOADER_RIGHE (REQUEST_ID, TIPO_LOADER, NUM_RIGA, VALORI)"
				+ " SELECT ?, ?, COUNT(*) + 1, ? FROM ATM_TMP_LOADER_RIGHE WHERE REQUEST_ID = ?");
		ps.setString(1, reqId);
		ps.setString(2, tipo);
		ps.setString(3, valori.toString());
		ps.setString(4, reqId);
		Object[] riga = new Object[3 + campi.length];
		riga[0] = ps.executeUpdate() == 1 ? "S" : "N";
		riga[1] = reqId;
		riga[2] = tipo;
		System.arraycopy(campi, 0, riga, 3, campi.length);
		rs.addRow(riga);
		return rs;
	}

	/**
	 * carica_accessori(OUT esito, request id, loader, operator, manufacturer): each row
	 * (code;description) of the request becomes or updates an accessory type (ATM_TA_ACCESSORIO) of
	 * that manufacturer (none when empty). Answers "S" when every row
	 * was loaded, "E" when some were refused (no code) and others loaded, "N" when none was.
	 */
	public static ResultSet caricaAccessori(Connection conn, String esito, String reqId, String tipo, String codOperatore,
			String codCostruttore) throws SQLException {
		SimpleResultSet rs = PkgAtm.outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (PkgAtm.isColumnList(conn)) {
			return rs;
		}
		PreparedStatement righe = conn.prepareStatement("SELECT NUM_RIGA, VALORI FROM ATM_TMP_LOADER_RIGHE WHERE REQUEST_ID = ? ORDER BY NUM_RIGA");
		righe.setString(1, reqId);
		ResultSet r = righe.executeQuery();
		int caricate = 0;
		int scartate = 0;
		while (r.next()) {
			String[] campi = r.getString(2).split(";", -1);
			if (campi[0].trim().isEmpty()) {
				scartate++;
				log(conn, reqId, "ERROR", "Riga " + r.getInt(1) + ": codice accessorio mancante");
				continue;
			}
			PreparedStatement merge = conn.prepareStatement("MERGE INTO ATM_TA_ACCESSORIO (ATM_ACC_CODICE, ATM_ACC_DESCR,"
					+ " COD_OPERATORE, COD_COSTRUTTORE, ATM_ACC_DT_INS, ATM_ACC_DT_ULTMOD) KEY (ATM_ACC_CODICE) VALUES (?, ?, ?, ?, SYSDATE, SYSDATE)");
			merge.setString(1, campi[0].trim());
			merge.setString(2, campi.length > 1 ? campi[1].trim() : null);
			merge.setString(3, codOperatore);
			merge.setString(4, codCostruttore == null || codCostruttore.isEmpty() ? null : codCostruttore);
			merge.executeUpdate();
			caricate++;
			log(conn, reqId, "INFO", "Riga " + r.getInt(1) + ": accessorio " + campi[0].trim() + " caricato");
		}
		String risultato = scartate == 0 && caricate > 0 ? "S" : caricate > 0 ? "E" : "N";
		log(conn, reqId, "INFO", "Righe caricate: " + caricate + ", scartate: " + scartate);
		rs.addRow(risultato, reqId, tipo, codOperatore, codCostruttore);
		return rs;
	}

	/**
	 * modifica_matr_provvisorie(OUT esito, request id, loader, operator, target "S" ATMs / "N"
	 * accessories): each row (model;provisional serial;new serial) gives a warehouse item with a
	 * provisional serial ("MP...") its real one. Answers "S", "E" or "N" as carica_accessori.
	 */
	public static ResultSet modificaMatrProvvisorie(Connection conn, String esito, String reqId, String tipo,
			String codOperatore, String target) throws SQLException {
		SimpleResultSet rs = PkgAtm.outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (PkgAtm.isColumnList(conn)) {
			return rs;
		}
		boolean atm = "S".equals(target);
		String tabella = atm ? "ATM_MAG_ATM" : "ATM_MAG_ACC";
		String prefisso = atm ? "ATM_MAG_ATM_" : "ATM_MAG_ACC_";
		String chiave = " WHERE " + prefisso + (atm ? "COD_RISORSA" : "COD_ACC") + " = ? AND " + prefisso + "MATR = ?";
		int[] esiti = new int[2];
		PreparedStatement righe = conn.prepareStatement("SELECT NUM_RIGA, VALORI FROM ATM_TMP_LOADER_RIGHE WHERE REQUEST_ID = ? ORDER BY NUM_RIGA");
		righe.setString(1, reqId);
		ResultSet r = righe.executeQuery();
		while (r.next()) {
			String[] c = (r.getString(2) + ";;").split(";", -1);
			String modello = c[0].trim(), provvisoria = c[1].trim(), nuova = c[2].trim();
			String errore = null;
			if (!"S".equals(target) && !"N".equals(target)) {
				errore = "tipo di magazzino (ATM/accessori) non indicato";
			} else if (!provvisoria.startsWith("MP") || nuova.isEmpty()) {
				errore = "matricola provvisoria o nuova matricola non valida";
			} else if (conta(conn, "SELECT COUNT(*) FROM " + tabella + chiave, modello, provvisoria) == 0) {
				errore = "matricola provvisoria " + provvisoria + " inesistente per il modello " + modello;
			} else if (conta(conn, "SELECT COUNT(*) FROM " + tabella + chiave, modello, nuova) > 0) {
				errore = "matricola " + nuova + " gia' presente per il modello " + modello;
			} else {
				PreparedStatement upd = conn.prepareStatement("UPDATE " + tabella + " SET " + prefisso + "MATR = ?, COD_OPERATORE = ?, "
						+ prefisso + "DT_ULTMOD = SYSDATE" + chiave);
				upd.setString(1, nuova);
				upd.setString(2, codOperatore);
				upd.setString(3, modello);
				upd.setString(4, provvisoria);
				upd.executeUpdate();
			}
			esiti[errore == null ? 0 : 1]++;
			log(conn, reqId, errore == null ? "INFO" : "ERROR", "Riga " + r.getInt(1) + ": "
					+ (errore == null ? "matricola " + provvisoria + " sostituita da " + nuova : errore));
		}
		rs.addRow(risultato(conn, reqId, esiti), reqId, tipo, codOperatore, target);
		return rs;
	}

	/**
	 * aggiorna_matricole_magazz(OUT esito, request id, loader, operator, target, order, model,
	 * security level, warranty months, ownership, delivery note, cost, invoice, depot, notes,
	 * linked accessories, expected, planned and re-planned dates): each row (model;serial) names a
	 * warehouse item (ATMs for target "S", accessories for "N") that takes every value given.
	 */
	public static ResultSet aggiornaMatricoleMagazz(Connection conn, String esito, String reqId, String tipo,
			String codOperatore, String target, String ordine, String codRisorsa, String livSic, String mesiGar,
			String proprieta, String ddt, String costo, String fattura, String deposito, String note, String accessori,
			String dtPrevista, String dtPianific, String dtRipianific) throws SQLException {
		int[] tipi = new int[20];
		java.util.Arrays.fill(tipi, Types.VARCHAR);
		SimpleResultSet rs = PkgAtm.outColumns(tipi);
		if (PkgAtm.isColumnList(conn)) {
			return rs;
		}
		boolean atm = "S".equals(target);
		String p = atm ? "ATM_MAG_ATM_" : "ATM_MAG_ACC_";
		String[][] campi = { { p + "ORD_CARTASI", ordine }, { p + (atm ? "COD_RISORSA" : "COD_ACC"), codRisorsa },
				{ atm ? p + "LIV_SIC" : null, livSic }, { p + "MESI_GAR", mesiGar }, { p + "F_PROPRIETA", proprieta },
				{ p + "DDT", ddt }, { p + "COSTO", costo }, { p + "FATTURA_NUM", fattura },
				{ atm ? "ATM_MAG_ATM_DEPOSITO" : "ATM_DEP_ID", deposito }, { p + "NOTE", note },
				{ atm ? p + "ACCESSORI" : null, accessori }, { p + "DT_PREVISTA", dtPrevista },
				{ p + "DT_PIANIFIC", dtPianific }, { p + "RIPIANIFIC", dtRipianific } };
		StringBuilder set = new StringBuilder("COD_OPERATORE = ?, " + p + "DT_ULTMOD = SYSDATE");
		java.util.List<String> valori = new java.util.ArrayList<String>();
		valori.add(codOperatore);
		for (String[] campo : campi) {
			if (campo[0] != null && campo[1] != null && campo[1].trim().length() > 0) {
				set.append(", ").append(campo[0]).append(campo[0].contains("DT_") || campo[0].endsWith("RIPIANIFIC")
						? " = PARSEDATETIME(?, 'dd/MM/yyyy')" : " = ?");
				valori.add(campo[1].trim());
			}
		}
		String chiave = " WHERE " + p + (atm ? "COD_RISORSA" : "COD_ACC") + " = ? AND " + p + "MATR = ?";
		int[] esiti = new int[2];
		PreparedStatement righe = conn.prepareStatement("SELECT NUM_RIGA, VALORI FROM ATM_TMP_LOADER_RIGHE WHERE REQUEST_ID = ? ORDER BY NUM_RIGA");
		righe.setString(1, reqId);
		ResultSet r = righe.executeQuery();
		while (r.next()) {
			String[] c = (r.getString(2) + ";").split(";", -1);
			String errore = null;
			if (!"S".equals(target) && !"N".equals(target)) {
				errore = "tipo di magazzino (ATM/accessori) non indicato";
			} else {
				PreparedStatement upd = conn.prepareStatement("UPDATE " + (atm ? "ATM_MAG_ATM" : "ATM_MAG_ACC") + " SET " + set + chiave);
				for (int i = 0; i < valori.size(); i++) {
					upd.setString(i + 1, valori.get(i));
				}
				upd.setString(valori.size() + 1, c[0].trim());
				upd.setString(valori.size() + 2, c[1].trim());
				if (upd.executeUpdate() == 0) {
					errore = "matricola " + c[1].trim() + " inesistente per il modello " + c[0].trim();
				}
			}
			esiti[errore == null ? 0 : 1]++;
			log(conn, reqId, errore == null ? "INFO" : "ERROR", "Riga " + r.getInt(1) + ": "
					+ (errore == null ? "matricola " + c[1].trim() + " aggiornata" : errore));
		}
		rs.addRow(risultato(conn, reqId, esiti), reqId, tipo, codOperatore, target, ordine, codRisorsa, livSic, mesiGar,
				proprieta, ddt, costo, fattura, deposito, note, accessori, dtPrevista, dtPianific, dtRipianific);
		return rs;
	}

	private static String risultato(Connection conn, String reqId, int[] esiti) throws SQLException {
		log(conn, reqId, "INFO", "Righe elaborate: " + esiti[0] + ", scartate: " + esiti[1]);
		return esiti[1] == 0 && esiti[0] > 0 ? "S" : esiti[0] > 0 ? "E" : "N";
	}

	private static int conta(Connection conn, String sql, String... valori) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < valori.length; i++) {
			ps.setString(i + 1, valori[i]);
		}
		ResultSet r = ps.executeQuery();
		r.next();
		return r.getInt(1);
	}

	private static void log(Connection conn, String reqId, String livello, String msg) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("INSERT INTO ATM_TMP_TICKET_LOG (REQUEST_ID, ID, MSG_LEVEL, MSG, DT_INS)"
				+ " SELECT ?, COUNT(*) + 1, ?, ?, SYSDATE FROM ATM_TMP_TICKET_LOG WHERE REQUEST_ID = ?");
		ps.setString(1, reqId);
		ps.setString(2, livello);
		ps.setString(3, msg);
		ps.setString(4, reqId);
		ps.executeUpdate();
	}
}
