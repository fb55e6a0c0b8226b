package it.keyclient.atm.stubs.database;

import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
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

	/**
	 * find_next_cod_ta_accessorio(OUT code): the next free numeric code of ATM_TA_ACCESSORIO, one
	 * past the highest code made only of digits (1 when there is none).
	 */
	public static ResultSet findNextCodTaAccessorio(Connection conn, Long codice) throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT);
		if (isColumnList(conn)) {
			return rs;
		}
		rs.addRow(Long.valueOf(one(conn, "SELECT NVL(MAX(CAST(ATM_ACC_CODICE AS BIGINT)), 0) + 1 FROM ATM_TA_ACCESSORIO"
				+ " WHERE REGEXP_LIKE(ATM_ACC_CODICE, '^[0-9]{1,18}$')")));
		return rs;
	}

	/**
	 * check_entities_fk_tipi_lavoro(OUT "S"/"N", work type): "S" when the work type is still used by
	 * a table that has no foreign key on TA_TIPO_LAVORO (requests, activity reports).
	 */
	public static ResultSet checkEntitiesFkTipiLavoro(Connection conn, String esito, String tipoLav) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		int usi = conta(conn, "SELECT COUNT(*) FROM ATM_RICHIESTE WHERE ATM_RIC_COD_TIPOLAVORO = ?", tipoLav)
				+ conta(conn, "SELECT COUNT(*) FROM ATM_ATT_VERBALI WHERE ATM_ATT_V_COD_TIPO_LAV = ?", tipoLav);
		rs.addRow(usi > 0 ? "S" : "N", tipoLav);
		return rs;
	}

	/** togli_associazione_tiplav_malf(OUT "S", work type): the malfunctions lose their link to the work type. */
	public static ResultSet togliAssociazioneTiplavMalf(Connection conn, String esito, String tipoLav) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		esegui(conn, "UPDATE AN_MALFUNZIONE SET COD_TIPOLAVORO = NULL WHERE COD_TIPOLAVORO = ?", tipoLav);
		rs.addRow("S", tipoLav);
		return rs;
	}

	/**
	 * synch_fornitore_mag_acc(OUT "S", operator, date, work type): each warehouse accessory of a bank
	 * takes as supplier the one assigned (ATM_AN_ASSFORN_ACC) to its accessory code, its bank and the
	 * work type; the others are left as they are.
	 */
	public static ResultSet synchFornitoreMagAcc(Connection conn, String esito, String operatore, java.sql.Date data, String tipoLav)
			throws SQLException {
		return synchFornitoreMag(conn, operatore, data, tipoLav, "UPDATE ATM_MAG_ACC m SET COD_OPERATORE = ?, ATM_MAG_ACC_DT_ULTMOD = ?,"
				+ " COD_FORNITORE = (SELECT MAX(f.COD_FORNITORE) %s) WHERE EXISTS (SELECT 1 %<s)", "FROM ATM_AN_ASSFORN_ACC f"
				+ " WHERE f.ATM_ACC_CODICE = m.ATM_MAG_ACC_COD_ACC AND f.COD_PROPONENTE = m.ATM_MAG_ACC_ABI AND f.COD_TIPOLAVORO = ?");
	}

	/** synch_fornitore_mag_atm(OUT "S", operator, date, work type): the same for the warehouse ATMs (ATM_AN_ASSFORN_ATM). */
	public static ResultSet synchFornitoreMagAtm(Connection conn, String esito, String operatore, java.sql.Date data, String tipoLav)
			throws SQLException {
		return synchFornitoreMag(conn, operatore, data, tipoLav, "UPDATE ATM_MAG_ATM m SET COD_OPERATORE = ?, ATM_MAG_ATM_DT_ULTMOD = ?,"
				+ " COD_FORNITORE = (SELECT MAX(f.COD_FORNITORE) %s) WHERE EXISTS (SELECT 1 %<s)", "FROM ATM_AN_ASSFORN_ATM f"
				+ " WHERE f.COD_RISORSA = m.ATM_MAG_ATM_COD_RISORSA AND f.COD_PROPONENTE = m.ATM_MAG_ATM_ABI AND f.COD_TIPOLAVORO = ?");
	}

	private static ResultSet synchFornitoreMag(Connection conn, String operatore, java.sql.Date data, String tipoLav, String update,
			String from) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		esegui(conn, String.format(update, from), Long.valueOf(operatore), data, tipoLav, tipoLav);
		rs.addRow("S", operatore, data, tipoLav);
		return rs;
	}

	/**
	 * synch_fornitore_massivo_acc(OUT "S"/"W", operator, date, province, accessory, work type,
	 * supplier, flag, ABI): the supplier is assigned (ATM_AN_ASSFORN_ACC) for every combination of
	 * the given values, an empty one standing for all: the banks, the provinces, the accessory
	 * models and the accessories' work types in use. "W" when no combination exists.
	 */
	public static ResultSet synchFornitoreMassivoAcc(Connection conn, String esito, String operatore, java.sql.Date data,
			String provincia, String accessorio, String tipoLav, String fornitore, String flag, String abi) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		int n = assegnaFornitore(conn, "ATM_AN_ASSFORN_ACC", "ATM_ACC_CODICE", "SEQ_ATM_AN_ASSFORN_ACC",
				"SELECT ATM_ACC_CODICE FROM ATM_TA_ACCESSORIO WHERE ATM_ACC_DT_DISATT IS NULL AND (CAST(? AS VARCHAR) IS NULL OR ATM_ACC_CODICE = ?)",
				new Object[] {accessorio, accessorio}, "N", operatore, data, provincia, tipoLav, fornitore, abi);
		rs.addRow(n > 0 ? "S" : "W", operatore, data, provincia, accessorio, tipoLav, fornitore, flag, abi);
		return rs;
	}

	/**
	 * synch_fornitore_massivo_atm(OUT "S"/"W", operator, date, province, solution, resource, work
	 * type, supplier, flag, ABI): the same for the ATM models (ATM_AN_ASSFORN_ATM), the resources
	 * being those of the solution when no resource is given.
	 */
	public static ResultSet synchFornitoreMassivoAtm(Connection conn, String esito, String operatore, java.sql.Date data,
			String provincia, String soluzione, String risorsa, String tipoLav, String fornitore, String flag, String abi)
			throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		int n = assegnaFornitore(conn, "ATM_AN_ASSFORN_ATM", "COD_RISORSA", "SEQ_ATM_AN_ASSFORN_ATM",
				"SELECT COD_RISORSA FROM AN_RISORSA WHERE DT_DISATTIVAZIONE IS NULL AND (CAST(? AS VARCHAR) IS NULL OR COD_RISORSA = ?)"
				+ " AND (CAST(? AS VARCHAR) IS NULL OR COD_SOL = ?)", new Object[] {risorsa, risorsa, soluzione, soluzione}, "S", operatore, data,
				provincia, tipoLav, fornitore, abi);
		rs.addRow(n > 0 ? "S" : "W", operatore, data, provincia, soluzione, risorsa, tipoLav, fornitore, flag, abi);
		return rs;
	}

	private static int assegnaFornitore(Connection conn, String tabella, String colModello, String sequenza, String modelli,
			Object[] filtri, String target, String operatore, java.sql.Date data, String provincia, String tipoLav, String fornitore,
			String abi) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("SELECT b.COD_PROPONENTE, p.COD_PROVINCIA, mo.MODELLO, l.COD_TIPOLAVORO"
				+ " FROM AN_PROPSERV b, AN_PROVINCIA p, (" + modelli.replace("SELECT " + colModello, "SELECT " + colModello + " MODELLO")
				+ ") mo, TA_TIPO_LAVORO l WHERE (CAST(? AS VARCHAR) IS NULL OR b.COD_PROPONENTE = ?) AND (CAST(? AS VARCHAR) IS NULL OR p.COD_PROVINCIA = ?)"
				+ " AND l.ATM_TARGET = ? AND NVL(l.ATM_F_DISABILITATO, 'N') <> 'S' AND (CAST(? AS VARCHAR) IS NULL OR l.COD_TIPOLAVORO = ?)");
		Object[] valori = new Object[filtri.length + 7];
		System.arraycopy(filtri, 0, valori, 0, filtri.length);
		System.arraycopy(new Object[] {vuoto(abi), vuoto(abi), vuoto(provincia), vuoto(provincia), target, vuoto(tipoLav),
				vuoto(tipoLav)}, 0, valori, filtri.length, 7);
		for (int i = 0; i < filtri.length; i++) {
			valori[i] = vuoto((String) filtri[i]);
		}
		imposta(ps, valori);
		ResultSet r = ps.executeQuery();
		int n = 0;
		String chiave = " WHERE COD_PROPONENTE = ? AND COD_PROVINCIA = ? AND " + colModello + " = ? AND COD_TIPOLAVORO = ?";
		while (r.next()) {
			Object[] k = {r.getString(1), r.getString(2), r.getString(3), r.getString(4)};
			if (esegui(conn, "UPDATE " + tabella + " SET COD_FORNITORE = ?, COD_OPERATORE = ?, DT_ULTMOD = ?, VERSIONE = NVL(VERSIONE, 0) + 1"
					+ chiave, fornitore, Long.valueOf(operatore), data, k[0], k[1], k[2], k[3]) == 0) {
				esegui(conn, "INSERT INTO " + tabella + " (ID, COD_PROPONENTE, COD_PROVINCIA, " + colModello + ", COD_TIPOLAVORO,"
						+ " COD_FORNITORE, COD_OPERATORE, DT_INS, VERSIONE) VALUES (" + sequenza + ".NEXTVAL, ?, ?, ?, ?, ?, ?, ?, 0)",
						k[0], k[1], k[2], k[3], fornitore, Long.valueOf(operatore), data);
			}
			n++;
		}
		ps.close();
		return n;
	}

	private static String vuoto(String valore) {
		return valore == null || valore.trim().length() == 0 ? null : valore;
	}

	/**
	 * synch_list_forn_acc_massivo(OUT "S"/"W", operator, date, accessory, work type, supplier, price,
	 * service level, fee "S"/"N", flag, provinces separated by commas): the supplier's price list
	 * (ATM_LISTINO_FORNITORI_ACC) gets that price and service level for every combination of the
	 * accessory and the work type (an empty one standing for the models and the accessories' work
	 * types in use, but none for a fee) with each province (all when none is given). "W" when no
	 * combination exists.
	 */
	public static ResultSet synchListFornAccMassivo(Connection conn, String esito, String operatore, java.sql.Date data,
			String accessorio, String tipoLav, String fornitore, String prezzo, String livServizio, String canone, String flag,
			String province) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		int n = aggiornaListino(conn, "ATM_LISTINO_FORNITORI_ACC", "ATM_LISTINOACC_", "ATM_ACC_CODICE", "SEQ_ATM_LISTINO_FORNITORI_ACC",
				"SELECT ATM_ACC_CODICE FROM ATM_TA_ACCESSORIO WHERE ATM_ACC_DT_DISATT IS NULL AND (CAST(? AS VARCHAR) IS NULL OR ATM_ACC_CODICE = ?)",
				new Object[] {vuoto(accessorio), vuoto(accessorio)}, "N", operatore, data, tipoLav, fornitore, prezzo, livServizio,
				canone, province);
		rs.addRow(n > 0 ? "S" : "W", operatore, data, accessorio, tipoLav, fornitore, prezzo, livServizio, canone, flag, province);
		return rs;
	}

	/**
	 * synch_list_forn_atm_massivo(OUT "S"/"W", operator, date, solution, resource, work type,
	 * supplier, price, service level, fee, flag, provinces): the same for the ATM models
	 * (ATM_LISTINO_FORNITORI_ATM), the resources being those of the solution when none is given.
	 */
	public static ResultSet synchListFornAtmMassivo(Connection conn, String esito, String operatore, java.sql.Date data,
			String soluzione, String risorsa, String tipoLav, String fornitore, String prezzo, String livServizio, String canone,
			String flag, String province) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.DATE, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		int n = aggiornaListino(conn, "ATM_LISTINO_FORNITORI_ATM", "ATM_LISTINO_", "COD_RISORSA", "SEQ_ATM_LISTINO_FORNITORI_ATM",
				"SELECT COD_RISORSA FROM AN_RISORSA WHERE DT_DISATTIVAZIONE IS NULL AND (CAST(? AS VARCHAR) IS NULL OR COD_RISORSA = ?)"
				+ " AND (CAST(? AS VARCHAR) IS NULL OR COD_SOL = ?)", new Object[] {vuoto(risorsa), vuoto(risorsa), vuoto(soluzione), vuoto(soluzione)},
				"S", operatore, data, tipoLav, fornitore, prezzo, livServizio, canone, province);
		rs.addRow(n > 0 ? "S" : "W", operatore, data, soluzione, risorsa, tipoLav, fornitore, prezzo, livServizio, canone, flag,
				province);
		return rs;
	}

	private static int aggiornaListino(Connection conn, String tabella, String prefisso, String colModello, String sequenza,
			String modelli, Object[] filtri, String target, String operatore, java.sql.Date data, String tipoLav, String fornitore,
			String prezzo, String livServizio, String canone, String province) throws SQLException {
		String elenco = vuoto(province) == null ? null : "," + province.replace(" ", "") + ",";
		// A fee ("S") with no work type is one row per province and model, with no work type.
		boolean soloCanone = "S".equals(canone) && vuoto(tipoLav) == null;
		PreparedStatement ps = conn.prepareStatement("SELECT DISTINCT p.COD_PROVINCIA, mo.MODELLO, "
				+ (soloCanone ? "CAST(NULL AS VARCHAR)" : "l.COD_TIPOLAVORO") + " FROM AN_PROVINCIA p, ("
				+ modelli.replace("SELECT " + colModello, "SELECT " + colModello + " MODELLO") + ") mo, TA_TIPO_LAVORO l"
				+ " WHERE (CAST(? AS VARCHAR) IS NULL OR INSTR(?, ',' || p.COD_PROVINCIA || ',') > 0) AND l.ATM_TARGET = ?"
				+ " AND NVL(l.ATM_F_DISABILITATO, 'N') <> 'S' AND (CAST(? AS VARCHAR) IS NULL OR l.COD_TIPOLAVORO = ?)");
		Object[] valori = new Object[filtri.length + 5];
		System.arraycopy(filtri, 0, valori, 0, filtri.length);
		System.arraycopy(new Object[] {elenco, elenco, target, vuoto(tipoLav), vuoto(tipoLav)}, 0, valori, filtri.length, 5);
		imposta(ps, valori);
		ResultSet r = ps.executeQuery();
		java.math.BigDecimal importo = numero(prezzo), sla = numero(livServizio);
		String chiave = " WHERE COD_FORNITORE = ? AND COD_PROVINCIA = ? AND " + colModello + " = ? AND NVL(COD_TIPOLAVORO, ' ') = NVL(CAST(? AS VARCHAR), ' ') AND "
				+ prefisso + "F_CANONE = ?";
		int n = 0;
		while (r.next()) {
			Object[] k = {fornitore, r.getString(1), r.getString(2), r.getString(3), canone};
			if (esegui(conn, "UPDATE " + tabella + " SET " + prefisso + "PREZZO = ?, " + prefisso + "LIV_SERVIZIO = ?, COD_OPERATORE = ?, "
					+ prefisso + "DT_MOD = ?" + chiave, importo, sla, Long.valueOf(operatore), data, k[0], k[1], k[2], k[3], k[4]) == 0) {
				esegui(conn, "INSERT INTO " + tabella + " (" + prefisso + "ID, COD_FORNITORE, COD_PROVINCIA, " + colModello
						+ ", COD_TIPOLAVORO, " + prefisso + "F_CANONE, " + prefisso + "PREZZO, " + prefisso + "LIV_SERVIZIO, COD_OPERATORE, "
						+ prefisso + "DT_MOD) VALUES (" + sequenza + ".NEXTVAL, ?, ?, ?, ?, ?, ?, ?, ?, ?)", k[0], k[1], k[2], k[3], k[4],
						importo, sla, Long.valueOf(operatore), data);
			}
			n++;
		}
		ps.close();
		return n;
	}

	/** A number written the Italian way ("1.234,5") or plainly ("1234.5"); null when empty. */
	private static java.math.BigDecimal numero(String testo) {
		if (vuoto(testo) == null) {
			return null;
		}
		String t = testo.trim();
		return new java.math.BigDecimal(t.indexOf(',') >= 0 ? t.replace(".", "").replace(',', '.') : t);
	}

	/**
	 * upd_forn_assist_canoni_acc(OUT "S", work type): each warehouse accessory installed on a
	 * terminal takes as supplier the one assigned (ATM_AN_ASSFORN_ACC) to its accessory code, the
	 * terminal's ABI and that work type, in the branch's province or in any; others are left as
	 * they are.
	 */
	public static ResultSet updFornAssistCanoniAcc(Connection conn, String esito, String tipoLav) throws SQLException {
		return updFornitori(conn, tipoLav, "UPDATE ATM_MAG_ACC a SET COD_FORNITORE = (SELECT MAX(f.COD_FORNITORE) %s"
				+ " AND f.ATM_ACC_CODICE = a.ATM_MAG_ACC_COD_ACC) WHERE EXISTS (SELECT 1 %<s AND f.ATM_ACC_CODICE = a.ATM_MAG_ACC_COD_ACC)",
				"FROM ATM_AN_ASSFORN_ACC f JOIN ATM_TERM_TEST_ACCESSORIO tta ON tta.ATM_ACC_CODICE = a.ATM_MAG_ACC_COD_ACC"
				+ " AND tta.ATM_TTA_MATR_ACCESSORIO = a.ATM_MAG_ACC_MATR JOIN ATM_TERM_TEST t ON t.ATM_TT_ABI = tta.ATM_TT_ABI"
				+ " AND t.ATM_TT_COD_ATM = tta.ATM_TT_COD_ATM");
	}

	/** upd_forn_assist_canoni_atm(OUT "S", work type): the same for the warehouse ATMs (ATM_AN_ASSFORN_ATM). */
	public static ResultSet updFornAssistCanoniAtm(Connection conn, String esito, String tipoLav) throws SQLException {
		return updFornitori(conn, tipoLav, "UPDATE ATM_MAG_ATM a SET COD_FORNITORE = (SELECT MAX(f.COD_FORNITORE) %s"
				+ " AND f.COD_RISORSA = a.ATM_MAG_ATM_COD_RISORSA) WHERE EXISTS (SELECT 1 %<s AND f.COD_RISORSA = a.ATM_MAG_ATM_COD_RISORSA)",
				"FROM ATM_AN_ASSFORN_ATM f JOIN ATM_TERM_TEST t ON t.COD_RISORSA = a.ATM_MAG_ATM_COD_RISORSA"
				+ " AND t.ATM_TT_MATRICOLA_ATM = a.ATM_MAG_ATM_MATR");
	}

	private static ResultSet updFornitori(Connection conn, String tipoLav, String update, String from) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String join = from + " LEFT JOIN AN_STABI st ON st.COD_CLIENTE = t.COD_CLIENTE AND st.COD_STABI = t.COD_STABI"
				+ " WHERE f.COD_TIPOLAVORO = ? AND f.COD_PROPONENTE = t.ATM_TT_ABI"
				+ " AND (f.COD_PROVINCIA IS NULL OR f.COD_PROVINCIA = st.COD_PROVINCIA)";
		java.sql.PreparedStatement ps = conn.prepareStatement(String.format(update, join));
		ps.setString(1, tipoLav);
		ps.setString(2, tipoLav);
		ps.executeUpdate();
		rs.addRow("S", tipoLav);
		return rs;
	}

	/**
	 * verifica_componente_servizio(OUT "S"/"N", component, proponent, solution, ownership, "S"/"N"):
	 * "S" when the bank's erogation flag of that component (TA_COMPONENTI_BANCA, "N" when the bank
	 * has no row) equals the flag asked for.
	 */
	public static ResultSet verificaComponenteServizio(Connection conn, String esito, Long codComponente, String codProponente,
			String codSoluzione, String codProprieta, String siNo) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String erog = one(conn, "SELECT NVL(MAX(F_EROG_COMPONENTE), 'N') FROM TA_COMPONENTI_BANCA WHERE CODICE_COMPONENTE = ?"
				+ " AND COD_PROPONENTE = ? AND COD_SOLUZIONE = ? AND F_PROPRIETA_POS = ?", codComponente, codProponente, codSoluzione, codProprieta);
		rs.addRow(erog.equals(siNo) ? "S" : "N", codComponente, codProponente, codSoluzione, codProprieta, siNo);
		return rs;
	}

	/**
	 * insert_wws_log(OUT "S", operation, ABI, ATM, operator, context, "dd/MM/yyyy HH:mm:ss" call date,
	 * elapsed ms, message, order number, result, simulation): a row of ATM_WWS_LOG, written and
	 * committed on a connection of its own, so that it stays whatever becomes of the caller's.
	 */
	public static ResultSet insertWwsLog(Connection conn, String esito, String operazione, String abi, String atm, Long codOperatore,
			String contesto, String dtChiamata, Long elapsed, String message, String numOrdAss, String risultato, String simulazione)
			throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.BIGINT, Types.VARCHAR,
				Types.VARCHAR, Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		Connection own = java.sql.DriverManager.getConnection("jdbc:h2:" + one(conn, "SELECT DATABASE_PATH()") + ";MODE=Oracle", "sa", "");
		try {
			PreparedStatement ps = own.prepareStatement("INSERT INTO ATM_WWS_LOG (AWL_LOG_ID, AWL_OPERAZIONE, AWL_COD_ABI, AWL_COD_ATM,"
					+ " AWL_COD_OPERATORE, AWL_CONTESTO, AWL_DT_CHIAMATA, AWL_ELAPSED_TIME, AWL_MESSAGE, AWL_NUM_ORD_ASS, AWL_RISULTATO,"
					+ " AWL_SIMULAZIONE) VALUES (SEQ_ATM_WWS_LOG.NEXTVAL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			Object[] values = {operazione, abi, atm, codOperatore, contesto, date(dtChiamata), elapsed, message, numOrdAss, risultato, simulazione};
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
			own.commit();
		} finally {
			own.close();
		}
		rs.addRow("S", operazione, abi, atm, codOperatore, contesto, dtChiamata, elapsed, message, numOrdAss, risultato, simulazione);
		return rs;
	}

	/**
	 * calcolo_ore_evasione_ordAss(OUT hours, order, customer, branch, "dd/MM/yyyy HH:mm:ss" sending
	 * and closing dates, block history type, unblock cause): the hours from sending to closing, less
	 * the time the order stood blocked (its ATM_STORICO_BLOCCO rows of that type) in between, to two
	 * decimals; -2 when closing comes before sending, -1 when a date can't be read.
	 */
	public static ResultSet calcoloOreEvasioneOrdAss(Connection conn, java.math.BigDecimal ore, Long numOrdine, String codCliente,
			String codStabi, String dtInvio, String dtEvasione, String tipoStorico, String codSblocco) throws SQLException {
		return oreEvasione(conn, "NUM_ORDINE", numOrdine, codCliente, codStabi, dtInvio, dtEvasione, tipoStorico, codSblocco);
	}

	/**
	 * calcolo_ore_evasione_att(OUT hours, activity, customer, branch, "dd/MM/yyyy HH:mm:ss" sending
	 * and closing dates, block history type, unblock cause): as calcolo_ore_evasione_ordAss, for the
	 * activity's blocks.
	 */
	public static ResultSet calcoloOreEvasioneAtt(Connection conn, java.math.BigDecimal ore, Long attId, String codCliente,
			String codStabi, String dtInvio, String dtEvasione, String tipoStorico, String codSblocco) throws SQLException {
		return oreEvasione(conn, "ATM_ATT_ID", attId, codCliente, codStabi, dtInvio, dtEvasione, tipoStorico, codSblocco);
	}

	/** The hours of the order or activity whose history rows have id in the column chiave. */
	private static ResultSet oreEvasione(Connection conn, String chiave, Long id, String codCliente, String codStabi,
			String dtInvio, String dtEvasione, String tipoStorico, String codSblocco) throws SQLException {
		SimpleResultSet rs = outColumns(Types.DECIMAL, Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		java.sql.Timestamp inizio = date(dtInvio), fine = date(dtEvasione);
		long millis = -1;
		if (inizio != null && fine != null) {
			millis = fine.before(inizio) ? -2 : fine.getTime() - inizio.getTime();
			PreparedStatement ps = conn.prepareStatement("SELECT DT_INIZIO_BLOCCO, DT_FINE_BLOCCO FROM ATM_STORICO_BLOCCO"
					+ " WHERE " + chiave + " = ? AND TIPO_STORICO_BLOCCO = ? AND COD_BLOCCO <> ? AND DT_INIZIO_BLOCCO IS NOT NULL");
			ps.setLong(1, id);
			ps.setString(2, tipoStorico);
			ps.setLong(3, Long.parseLong(codSblocco));
			ResultSet blocchi = ps.executeQuery();
			while (millis >= 0 && blocchi.next()) {
				long da = Math.max(inizio.getTime(), blocchi.getTimestamp(1).getTime());
				long a = Math.min(fine.getTime(), blocchi.getTimestamp(2) == null ? fine.getTime() : blocchi.getTimestamp(2).getTime());
				millis -= Math.max(0, a - da);
			}
		}
		java.math.BigDecimal risultato = millis < 0 ? java.math.BigDecimal.valueOf(millis)
				: java.math.BigDecimal.valueOf(millis).divide(java.math.BigDecimal.valueOf(3600000L), 2, java.math.RoundingMode.HALF_UP);
		rs.addRow(risultato, id, codCliente, codStabi, dtInvio, dtEvasione, tipoStorico, codSblocco);
		return rs;
	}

	/**
	 * crea_allegato(customer, activity, order, content, content type, file name, attachment type,
	 * operator): a row of ATM_ALLEGATO for whichever of customer, activity and order is given.
	 */
	public static ResultSet creaAllegato(Connection conn, Long codCliente, Long attId, Long numOrdine, byte[] contenuto,
			String tipoFile, String nomeFile, String tipoAllegato, Long codOperatore) throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT);
		if (isColumnList(conn)) {
			return rs;
		}
		PreparedStatement ps = conn.prepareStatement("INSERT INTO ATM_ALLEGATO (COD_ALLEGATO, COD_CLIENTE, ATM_ATT_ID, NUM_ORDINE,"
				+ " CONTENUTO, TIPO_FILE, NOME_FILE, TIPO_ALLEGATO, COD_OPERATORE, DT_INS) VALUES (SEQ_ATM_ALLEGATO.NEXTVAL, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE)");
		Object[] values = {codCliente, attId, numOrdine, contenuto, tipoFile, nomeFile, tipoAllegato, codOperatore};
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
		ps.executeUpdate();
		rs.addRow(codCliente);
		return rs;
	}

	/** get_seq_codice_evasione(OUT code): the next closing code (sequence SEQ_CODICE_EVASIONE). */
	public static ResultSet getSeqCodiceEvasione(Connection conn, String codice) throws SQLException {
		return nextValue(conn, "SEQ_CODICE_EVASIONE");
	}

	/** Get_Workorder_ordass(OUT number): the next work order number (sequence SEQ_WORKORDER_ORDASS). */
	public static ResultSet getWorkorderOrdass(Connection conn, String workorder) throws SQLException {
		return nextValue(conn, "SEQ_WORKORDER_ORDASS");
	}

	/**
	 * calcolo_ore_evasione_rich(OUT hours, ABI, ATM, request number, customer, branch, "dd/MM/yyyy
	 * HH:mm:ss" request and closing dates, block history type, unblock cause): the hours from request
	 * to closing, less the time the request stood blocked (its ATM_STORICO_BLOCCO rows of that type
	 * with another cause than the unblock one) in between, to two decimals; -2 when closing comes
	 * before the request, -1 when a date can't be read.
	 */
	public static ResultSet calcoloOreEvasioneRich(Connection conn, java.math.BigDecimal ore, String abi, String codAtm,
			Long numero, String codCliente, String codStabi, String dtInvio, String dtEvasione, String tipoStorico,
			String codSblocco) throws SQLException {
		SimpleResultSet rs = outColumns(Types.DECIMAL, Types.VARCHAR, Types.VARCHAR, Types.BIGINT, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		java.sql.Timestamp inizio = date(dtInvio), fine = date(dtEvasione);
		long millis = -1;
		if (inizio != null && fine != null) {
			millis = fine.before(inizio) ? -2 : fine.getTime() - inizio.getTime();
			PreparedStatement ps = conn.prepareStatement("SELECT DT_INIZIO_BLOCCO, DT_FINE_BLOCCO FROM ATM_STORICO_BLOCCO"
					+ " WHERE ATM_RIC_ABI = ? AND ATM_RIC_COD_ATM = ? AND ATM_RIC_NUMERO = ? AND TIPO_STORICO_BLOCCO = ?"
					+ " AND COD_BLOCCO <> ? AND DT_INIZIO_BLOCCO IS NOT NULL");
			Object[] params = {abi, codAtm, numero, tipoStorico, Long.valueOf(codSblocco)};
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ResultSet blocchi = ps.executeQuery();
			while (millis >= 0 && blocchi.next()) {
				long da = Math.max(inizio.getTime(), blocchi.getTimestamp(1).getTime());
				long a = Math.min(fine.getTime(), blocchi.getTimestamp(2) == null ? fine.getTime() : blocchi.getTimestamp(2).getTime());
				millis -= Math.max(0, a - da);
			}
		}
		java.math.BigDecimal risultato = millis < 0 ? java.math.BigDecimal.valueOf(millis)
				: java.math.BigDecimal.valueOf(millis).divide(java.math.BigDecimal.valueOf(3600000L), 2, java.math.RoundingMode.HALF_UP);
		rs.addRow(risultato, abi, codAtm, numero, codCliente, codStabi, dtInvio, dtEvasione, tipoStorico, codSblocco);
		return rs;
	}

	/**
	 * aleWarWrapper(OUT level, planned date, appointment date, delivery date): the alert level of an
	 * activity against its planned day: "A" when the delivery day (else the appointment day, else
	 * today) comes after it, "W" when it is that very day, "OK" otherwise or with no planned date.
	 */
	public static ResultSet aleWarWrapper(Connection conn, String livello, java.sql.Date dtPrevista, java.sql.Date dtAppuntamento,
			java.sql.Date dtConsegna) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.DATE, Types.DATE, Types.DATE);
		if (isColumnList(conn)) {
			return rs;
		}
		String esito = "OK";
		if (dtPrevista != null) {
			java.sql.Date data = dtConsegna != null ? dtConsegna : dtAppuntamento != null ? dtAppuntamento
					: new java.sql.Date(System.currentTimeMillis());
			int confronto = data.toString().compareTo(dtPrevista.toString());
			esito = confronto > 0 ? "A" : confronto == 0 ? "W" : "OK";
		}
		rs.addRow(esito, dtPrevista, dtAppuntamento, dtConsegna);
		return rs;
	}

	/** Get_Workorder_attivita(OUT number): the next activity work order number (sequence SEQ_WORKORDER_ATTIVITA). */
	public static ResultSet getWorkorderAttivita(Connection conn, String workorder) throws SQLException {
		return nextValue(conn, "SEQ_WORKORDER_ATTIVITA");
	}

	/**
	 * alert_ordine_ass(order, OUT code): "1" when its ATM was installed in the 10 days before the
	 * order, "2" when another order for the same ATM (or for an accessory of it, as the order is)
	 * came in those 10 days, "3" in the 30, else "0".
	 */
	public static ResultSet alertOrdineAss(Connection conn, Long numOrdine, String esito) throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String codice = one(conn, "SELECT CASE WHEN t.ATM_TT_DT_INSTALLAZIONE BETWEEN o.DT_INS - 10 AND o.DT_INS THEN '1'"
				+ " WHEN p.ULTIMO >= o.DT_INS - 10 THEN '2' WHEN p.ULTIMO >= o.DT_INS - 30 THEN '3' ELSE '0' END"
				+ " FROM ATM_ORDINE_ASSISTENZA o JOIN ATM_TERM_TEST t ON t.ATM_TT_ABI = o.ATM_TT_ABI AND t.ATM_TT_COD_ATM = o.ATM_TT_COD_ATM"
				+ " LEFT JOIN (SELECT MAX(p.DT_INS) ULTIMO FROM ATM_ORDINE_ASSISTENZA p JOIN ATM_ORDINE_ASSISTENZA q"
				+ " ON p.ATM_TT_ABI = q.ATM_TT_ABI AND p.ATM_TT_COD_ATM = q.ATM_TT_COD_ATM AND p.NUM_ORDINE <> q.NUM_ORDINE"
				+ " AND p.DT_INS <= q.DT_INS AND NVL(p.COD_BLOCCO, 0) <> 995 AND NVL2(p.COD_ACCESSORIO, 1, 0) = NVL2(q.COD_ACCESSORIO, 1, 0)"
				+ " WHERE q.NUM_ORDINE = ?) p ON 1 = 1 WHERE o.NUM_ORDINE = ?", numOrdine, numOrdine);
		rs.addRow(numOrdine, codice);
		return rs;
	}

	/**
	 * check_sla_listino_ordass(OUT "S"/"N"/"E", order, hours, fee flag): "S" when the order was closed
	 * within the service level (hours) of its supplier's price list entry for the resource, or the
	 * accessory, the work type and the branch's province with that fee flag; "N" when later; "E"
	 * when there is no such entry.
	 */
	public static ResultSet checkSlaListinoOrdass(Connection conn, String esito, Long numOrdine, java.math.BigDecimal ore,
			String fCanone) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.BIGINT, Types.DECIMAL, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String livello = one(conn, "SELECT NVL(TO_CHAR(MAX(NVL(l.ATM_LISTINO_LIV_SERVIZIO, -1))), 'E') FROM ATM_ORDINE_ASSISTENZA o"
				+ " JOIN AN_STABI s ON s.COD_CLIENTE = o.COD_CLIENTE AND s.COD_STABI = o.COD_STABI"
				+ " JOIN (SELECT COD_FORNITORE, COD_TIPOLAVORO, COD_PROVINCIA, ATM_LISTINO_F_CANONE F_CANONE, ATM_LISTINO_LIV_SERVIZIO,"
				+ " COD_RISORSA, CAST(NULL AS VARCHAR) ATM_ACC_CODICE FROM ATM_LISTINO_FORNITORI_ATM UNION ALL SELECT COD_FORNITORE, COD_TIPOLAVORO,"
				+ " COD_PROVINCIA, ATM_LISTINOACC_F_CANONE, ATM_LISTINOACC_LIV_SERVIZIO, NULL, ATM_ACC_CODICE FROM ATM_LISTINO_FORNITORI_ACC) l"
				+ " ON l.COD_FORNITORE = o.COD_FORNITORE AND l.COD_TIPOLAVORO = o.COD_TIPOLAVORO AND l.COD_PROVINCIA = s.COD_PROVINCIA"
				+ " AND NVL(l.F_CANONE, 'N') = ? AND (o.COD_ACCESSORIO IS NULL AND l.COD_RISORSA = o.COD_RISORSA OR l.ATM_ACC_CODICE ="
				+ " (SELECT a.ATM_ACC_CODICE FROM ATM_TERM_TEST_ACCESSORIO a WHERE a.ATM_TTA_ID = o.COD_ACCESSORIO))"
				+ " WHERE o.NUM_ORDINE = ?", fCanone, numOrdine);
		String risultato = livello;
		if (!"E".equals(livello)) {
			java.math.BigDecimal sla = new java.math.BigDecimal(livello);
			risultato = sla.signum() < 0 || ore == null || ore.compareTo(sla) <= 0 ? "S" : "N";
		}
		rs.addRow(risultato, numOrdine, ore, fCanone);
		return rs;
	}

	private static ResultSet nextValue(Connection conn, String sequence) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		rs.addRow(one(conn, "SELECT TO_CHAR(" + sequence + ".NEXTVAL) FROM DUAL"));
		return rs;
	}

	private static String one(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		ResultSet r = ps.executeQuery();
		return r.next() ? r.getString(1) : null;
	}

	private static java.sql.Timestamp date(String text) {
		try {
			return new java.sql.Timestamp(new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(text).getTime());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * cancellaAtm(abi, codAtm): forced delete of an ATM. Rows that refer to it, or to what is
	 * deleted with it, are deleted too when their reference is part of their key or required, and
	 * are released (reference set to null) when it is optional, as the warehouse's rows are.
	 */
	public static ResultSet cancellaAtm(Connection conn, String abi, String codAtm) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		eliminaConDipendenti(conn, "ATM_TERM_TEST", new String[] { "ATM_TT_ABI", "ATM_TT_COD_ATM" }, new Object[] { abi, codAtm });
		rs.addRow(abi, codAtm);
		return rs;
	}

	private static void eliminaConDipendenti(Connection conn, String tabella, String[] colonne, Object[] valori)
			throws SQLException {
		String where = condizione(colonne);
		PreparedStatement fk = conn.prepareStatement("SELECT FK_NAME, FKTABLE_NAME, PKCOLUMN_NAME, FKCOLUMN_NAME "
				+ "FROM INFORMATION_SCHEMA.CROSS_REFERENCES WHERE PKTABLE_NAME = ? ORDER BY FK_NAME, ORDINAL_POSITION");
		fk.setString(1, tabella);
		ResultSet r = fk.executeQuery();
		java.util.Map<String, java.util.List<String[]>> riferimenti = new java.util.LinkedHashMap<String, java.util.List<String[]>>();
		while (r.next()) {
			String nome = r.getString(1);
			if (!riferimenti.containsKey(nome)) {
				riferimenti.put(nome, new java.util.ArrayList<String[]>());
			}
			riferimenti.get(nome).add(new String[] { r.getString(2), r.getString(3), r.getString(4) });
		}
		fk.close();
		for (java.util.List<String[]> rif : riferimenti.values()) {
			String figlia = rif.get(0)[0];
			String[] pk = new String[rif.size()];
			String[] fkCol = new String[rif.size()];
			for (int i = 0; i < pk.length; i++) {
				pk[i] = rif.get(i)[1];
				fkCol[i] = rif.get(i)[2];
			}
			PreparedStatement righe = conn.prepareStatement("SELECT " + String.join(", ", pk) + " FROM " + tabella + " WHERE " + where);
			imposta(righe, valori);
			ResultSet chiavi = righe.executeQuery();
			while (chiavi.next()) {
				Object[] chiave = new Object[pk.length];
				for (int i = 0; i < pk.length; i++) {
					chiave[i] = chiavi.getObject(i + 1);
				}
				if (obbligatoria(conn, figlia, fkCol) && !figlia.equals(tabella)) {
					eliminaConDipendenti(conn, figlia, fkCol, chiave);
				} else {
					PreparedStatement libera = conn.prepareStatement("UPDATE " + figlia + " SET "
							+ String.join(" = NULL, ", fkCol) + " = NULL WHERE " + condizione(fkCol));
					imposta(libera, chiave);
					libera.executeUpdate();
					libera.close();
				}
			}
			righe.close();
		}
		PreparedStatement del = conn.prepareStatement("DELETE FROM " + tabella + " WHERE " + where);
		imposta(del, valori);
		del.executeUpdate();
		del.close();
	}

	private static boolean obbligatoria(Connection conn, String tabella, String[] colonne) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.COLUMNS "
				+ "WHERE TABLE_NAME = ? AND COLUMN_NAME = ? AND IS_NULLABLE = 'NO'");
		boolean obbligatoria = false;
		for (String colonna : colonne) {
			ps.setString(1, tabella);
			ps.setString(2, colonna);
			ResultSet r = ps.executeQuery();
			r.next();
			obbligatoria |= r.getInt(1) > 0;
		}
		ps.close();
		return obbligatoria;
	}

	private static String condizione(String[] colonne) {
		return String.join(" = ? AND ", colonne) + " = ?";
	}

	private static void imposta(PreparedStatement ps, Object[] valori) throws SQLException {
		for (int i = 0; i < valori.length; i++) {
			ps.setObject(i + 1, valori[i]);
		}
	}

	private static int conta(Connection conn, String sql, Object... valori) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		imposta(ps, valori);
		ResultSet r = ps.executeQuery();
		r.next();
		int n = r.getInt(1);
		ps.close();
		return n;
	}

	private static int esegui(Connection conn, String sql, Object... valori) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		imposta(ps, valori);
		int n = ps.executeUpdate();
		ps.close();
		return n;
	}

	/**
	 * aggiornaMatricolaAtm(abi, codAtm, old serial, resource, new serial, "S" to take a warehouse
	 * item that already has the new serial, operator, OUT outcome, OUT message): gives the ATM the
	 * new serial; its warehouse item is renamed with it, unless one with the new serial exists
	 * (refused unless the flag is "S"). Outcome 0 is success, 1 a refusal with its message.
	 */
	public static ResultSet aggiornaMatricolaAtm(Connection conn, String abi, String codAtm, String matrOld, String risorsa,
			String matrNew, String usaSeEsiste, Long codOperatore, Long esito, String messaggio) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.BIGINT, Types.BIGINT, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String errore = cambiaMatricola(conn, "ATM_MAG_ATM", "ATM_MAG_ATM_COD_RISORSA", "ATM_MAG_ATM_MATR", risorsa, matrOld,
				matrNew, usaSeEsiste, "ATM_MAG_ATM_DT_ULTMOD");
		if (errore == null) {
			esegui(conn, "UPDATE ATM_TERM_TEST SET ATM_TT_MATRICOLA_ATM = ?, COD_OPERATORE = ?, ATM_TT_DT_ULTMOD = SYSDATE "
					+ "WHERE ATM_TT_ABI = ? AND ATM_TT_COD_ATM = ?", matrNew, codOperatore, abi, codAtm);
		}
		rs.addRow(abi, codAtm, matrOld, risorsa, matrNew, usaSeEsiste, codOperatore, errore == null ? 0L : 1L, errore);
		return rs;
	}

	/**
	 * aggiornaMatricolaAcc(accessory id, abi, codAtm, old serial, accessory code, new serial, "S"
	 * to take an existing warehouse item, operator, OUT outcome, OUT message): as
	 * aggiornaMatricolaAtm, for an ATM's accessory and the accessories' warehouse.
	 */
	public static ResultSet aggiornaMatricolaAcc(Connection conn, Long accId, String abi, String codAtm, String matrOld,
			String codAcc, String matrNew, String usaSeEsiste, Long codOperatore, Long esito, String messaggio)
			throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.BIGINT, Types.BIGINT, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String errore = cambiaMatricola(conn, "ATM_MAG_ACC", "ATM_MAG_ACC_COD_ACC", "ATM_MAG_ACC_MATR", codAcc, matrOld,
				matrNew, usaSeEsiste, "ATM_MAG_ACC_DT_ULTMOD");
		if (errore == null) {
			esegui(conn, "UPDATE ATM_TERM_TEST_ACCESSORIO SET ATM_TTA_MATR_ACCESSORIO = ?, COD_OPERATORE = ?, "
					+ "ATM_TTA_DT_ULTMOD = SYSDATE WHERE ATM_TTA_ID = ?", matrNew, codOperatore, accId);
		}
		rs.addRow(accId, abi, codAtm, matrOld, codAcc, matrNew, usaSeEsiste, codOperatore, errore == null ? 0L : 1L, errore);
		return rs;
	}

	private static String cambiaMatricola(Connection conn, String tabella, String colModello, String colMatricola,
			String modello, String matrOld, String matrNew, String usaSeEsiste, String colDtUltmod) throws SQLException {
		if (matrNew == null || matrNew.trim().length() == 0) {
			return "Nuova matricola non valorizzata";
		}
		if (matrNew.equals(matrOld)) {
			return "La nuova matricola coincide con quella attuale";
		}
		String chiave = " WHERE " + colModello + " = ? AND " + colMatricola + " = ?";
		if (conta(conn, "SELECT COUNT(*) FROM " + tabella + chiave, modello, matrNew) > 0) {
			return "S".equals(usaSeEsiste) ? null : "Matricola " + matrNew + " gia' presente a magazzino";
		}
		esegui(conn, "UPDATE " + tabella + " SET " + colMatricola + " = ?, " + colDtUltmod + " = SYSDATE" + chiave, matrNew,
				modello, matrOld);
		return null;
	}

	/**
	 * param_tecnici_ok(OUT "S"/"N", OUT message, abi, codAtm, termid, CICS name, VTAM code, ...):
	 * an ATM's technical parameters are complete when its terminal id, CICS name, VTAM code and IP
	 * address are given; the message names those missing.
	 */
	public static ResultSet paramTecniciOk(Connection conn, String esito, String messaggio, String abi, String codAtm,
			String termid, String nomeCics, String codiceVtam, String teleAgg, Long fEmv, String numTdXid, String mac,
			String id, String idBlock, String codTng, String macHost, String pan1, String pan2, String sbn,
			String gestVisMess, String gestTipoSport, String ipAddress, String modColleg, String tipoColl)
			throws SQLException {
		int[] tipi = new int[23];
		java.util.Arrays.fill(tipi, Types.VARCHAR);
		tipi[8] = Types.BIGINT;
		SimpleResultSet rs = outColumns(tipi);
		if (isColumnList(conn)) {
			return rs;
		}
		StringBuilder mancanti = new StringBuilder();
		String[][] richiesti = { { "Termid", termid }, { "Nome CICS", nomeCics }, { "Codice VTAM", codiceVtam },
				{ "Indirizzo IP", ipAddress } };
		for (String[] p : richiesti) {
			if (p[1] == null || p[1].trim().length() == 0) {
				mancanti.append(mancanti.length() == 0 ? "Parametri tecnici mancanti: " : ", ").append(p[0]);
			}
		}
		rs.addRow(mancanti.length() == 0 ? "S" : "N", mancanti.toString(), abi, codAtm, termid, nomeCics, codiceVtam,
				teleAgg, fEmv, numTdXid, mac, id, idBlock, codTng, macHost, pan1, pan2, sbn, gestVisMess, gestTipoSport,
				ipAddress, modColleg, tipoColl);
		return rs;
	}

	/**
	 * upd_matr_epp(ATM serial, resource, new EPP serial, old EPP serial, operator, flag, OUT error):
	 * ends the warehouse ATM's current EPP assignment and assigns it the EPP with the new serial,
	 * made in the EPP warehouse (model linked to the resource) when there is none.
	 */
	public static ResultSet updMatrEpp(Connection conn, String matrAtm, String risorsa, String matrEppNew, String matrEppOld,
			Long codOperatore, String flag, String errore) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.BIGINT,
				Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		esegui(conn, "UPDATE ATM_MAG_ATM_EPP SET ATM_MAG_ATM_EPP_END_DATE = SYSDATE, ATM_MAG_ATM_EPP_DT_ULTMOD = SYSDATE "
				+ "WHERE ATM_MAG_ATM_EPP_MATR = ? AND ATM_MAG_ATM_EPP_RIS = ? AND ATM_MAG_ATM_EPP_END_DATE IS NULL", matrAtm, risorsa);
		if (matrEppNew != null && matrEppNew.trim().length() > 0) {
			if (conta(conn, "SELECT COUNT(*) FROM ATM_MAG_EPP WHERE ATM_MAG_EPP_MATRICOLA = ?", matrEppNew) == 0) {
				esegui(conn, "INSERT INTO ATM_MAG_EPP (ATM_MAG_EPP_ID, ATM_MODEPP_ID, ATM_MAG_EPP_MATRICOLA, "
						+ "ATM_MAG_EPP_DT_INS, COD_OPERATORE) VALUES (SEQ_ATM_MAG_EPP.NEXTVAL, (SELECT MAX(ATM_MODEPP_ID) "
						+ "FROM ATM_MOD_EPP_RIS_ATM WHERE COD_RISORSA = ?), ?, SYSDATE, ?)", risorsa, matrEppNew, codOperatore);
			}
			esegui(conn, "INSERT INTO ATM_MAG_ATM_EPP (ATM_MAG_ATM_EPP_MATR, ATM_MAG_ATM_EPP_RIS, ATM_MAG_ATM_EPP_IDEPP, "
					+ "ATM_MAG_ATM_EPP_INIT_DATE, ATM_MAG_ATM_EPP_DT_INS, COD_OPERATORE) SELECT ?, ?, MAX(ATM_MAG_EPP_ID), "
					+ "SYSDATE, SYSDATE, ? FROM ATM_MAG_EPP WHERE ATM_MAG_EPP_MATRICOLA = ?", matrAtm, risorsa, codOperatore,
					matrEppNew);
		}
		rs.addRow(matrAtm, risorsa, matrEppNew, matrEppOld, codOperatore, flag, null);
		return rs;
	}

	/**
	 * log_ticket(OUT "S"/"N", level, message, request id, source): adds the message to the log of
	 * the request (ATM_TMP_TICKET_LOG), numbered after those it has; "N" without a request id.
	 */
	public static ResultSet logTicket(Connection conn, String esito, String livello, String messaggio, String reqId,
			String origine) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		boolean scritto = reqId != null && reqId.trim().length() > 0
				&& esegui(conn, "INSERT INTO ATM_TMP_TICKET_LOG (REQUEST_ID, ID, MSG_LEVEL, MSG, DT_INS) SELECT ?, "
						+ "COALESCE(MAX(ID), 0) + 1, ?, ?, SYSDATE FROM ATM_TMP_TICKET_LOG WHERE REQUEST_ID = ?", reqId.trim(),
						livello, messaggio, reqId.trim()) == 1;
		rs.addRow(scritto ? "S" : "N", livello, messaggio, reqId, origine);
		return rs;
	}

	/**
	 * getProgCaricMassivoMagazz(OUT progressive, order number): the first free progressive of the
	 * provisional serials of an order, one after the warehouse rows (ATMs and accessories) that
	 * the order already has.
	 */
	public static ResultSet getProgCaricMassivoMagazz(Connection conn, Long progressivo, String numOrdine) throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		long usati = conta(conn, "SELECT COUNT(*) FROM ATM_MAG_ATM WHERE ATM_MAG_ATM_ORD_CARTASI = ?", numOrdine)
				+ conta(conn, "SELECT COUNT(*) FROM ATM_MAG_ACC WHERE ATM_MAG_ACC_ORD_CARTASI = ?", numOrdine);
		rs.addRow(usati + 1, numOrdine);
		return rs;
	}

	/**
	 * pivacheck_web(customer, locality, postal code, VAT number, tax code, OUT VAT number, OUT tax
	 * code, OUT error): a VAT number, when given, must be 11 digits whose last is the check digit of
	 * the other ten; error "01" when it is not. The codes come back trimmed, the tax code upper case.
	 */
	public static ResultSet pivacheckWeb(Connection conn, Long codCliente, String codLocalita, String codCap, String piva,
			String cf, String pivaOut, String cfOut, String errore) throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String p = pulito(piva);
		rs.addRow(codCliente, codLocalita, codCap, piva, cf, p, pulito(cf), p == null || partitaIvaValida(p) ? null : "01");
		return rs;
	}

	/**
	 * cfcheck_web(customer, locality, postal code, VAT number, tax code, subject type, OUT VAT number,
	 * OUT tax code, OUT subject type, OUT error): a tax code, when given, is a person's (16 letters
	 * and digits in the official layout, subject "1") or a company's (a valid VAT number, subject
	 * "2"); error "02" when it is neither.
	 */
	public static ResultSet cfcheckWeb(Connection conn, Long codCliente, String codLocalita, String codCap, String piva,
			String cf, String soggetto, String pivaOut, String cfOut, String soggettoOut, String errore) throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		String c = pulito(cf);
		String sogg = soggetto;
		String err = null;
		if (c != null && c.matches("[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]")) {
			sogg = "1";
		} else if (c != null && partitaIvaValida(c)) {
			sogg = "2";
		} else if (c != null) {
			err = "02";
		}
		rs.addRow(codCliente, codLocalita, codCap, piva, cf, soggetto, pulito(piva), c, sogg, err);
		return rs;
	}

	private static String pulito(String codice) {
		return codice == null || codice.trim().length() == 0 ? null : codice.trim().toUpperCase();
	}

	private static boolean partitaIvaValida(String piva) {
		if (!piva.matches("[0-9]{11}")) {
			return false;
		}
		int somma = 0;
		for (int i = 0; i < 11; i++) {
			int cifra = piva.charAt(i) - '0';
			if (i % 2 == 1) {
				cifra = cifra * 2 > 9 ? cifra * 2 - 9 : cifra * 2;
			}
			somma += cifra;
		}
		return somma % 10 == 0;
	}

	/** get_MappeVar_proc_cliente(ABI, OUT "S"/"N"): the bank's flag of profile 41 (ATM_AN_PROFILO_ABI), "N" without one. */
	public static ResultSet getMappeVarProcCliente(Connection conn, String abi, String abil) throws SQLException {
		return profiloAbi(conn, abi, 41);
	}

	/** get_pinChange_proc_cliente(ABI, OUT "S"/"N"): the same for profile 42. */
	public static ResultSet getPinChangeProcCliente(Connection conn, String abi, String abil) throws SQLException {
		return profiloAbi(conn, abi, 42);
	}

	/** get_coupon_proc_cliente(ABI, OUT "S"/"N"): the same for profile 43. */
	public static ResultSet getCouponProcCliente(Connection conn, String abi, String abil) throws SQLException {
		return profiloAbi(conn, abi, 43);
	}

	private static ResultSet profiloAbi(Connection conn, String abi, long profilo) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		rs.addRow(abi, one(conn, "SELECT NVL(MAX(ATM_PR_ABI_F_ABILITATO), 'N') FROM ATM_AN_PROFILO_ABI"
				+ " WHERE ATM_PR_ABI_COD_ABI = ? AND ATM_PR_ABI_COD_PROF = ?", abi, profilo));
		return rs;
	}

	/** propaga_profilo(ABI, profile, "S"/"N"): every ATM of the bank takes that flag for the profile. */
	public static ResultSet propagaProfilo(Connection conn, String abi, Long profilo, String valore) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.BIGINT, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		esegui(conn, "UPDATE ATM_AN_PROFILO_TERM_TEST SET ATM_PR_TT_F_ABILITATA = ?, ATM_PR_TT_DT_ULTMOD = CURRENT_TIMESTAMP"
				+ " WHERE ATM_PR_TT_ABI = ? AND ATM_PR_TT_PROF = ?", valore, abi, profilo);
		rs.addRow(abi, profilo, valore);
		return rs;
	}

	/** propaga_wws_monitoraggio(customer, "S"/"N"): every ATM of the customer takes that monitoring flag. */
	public static ResultSet propagaWwsMonitoraggio(Connection conn, Long codCliente, String valore) throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		esegui(conn, "UPDATE ATM_TERM_TEST SET ATM_TT_F_WWS_MON = ? WHERE COD_CLIENTE = ?", valore, codCliente);
		rs.addRow(codCliente, valore);
		return rs;
	}

	/** get_iva_default(postal code, locality, province, OUT VAT code): the first VAT code of AN_IVA. */
	public static ResultSet getIvaDefault(Connection conn, String codCap, String codLocalita, String codProvincia, String codIva)
			throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		rs.addRow(codCap, codLocalita, codProvincia, one(conn, "SELECT MIN(COD_IVA) FROM AN_IVA"));
		return rs;
	}

	/** atm_get_cod_stabcti(IN OUT code): the next branch CTI code, one past the highest in AN_STABI. */
	public static ResultSet atmGetCodStabcti(Connection conn, Long codice) throws SQLException {
		SimpleResultSet rs = outColumns(Types.BIGINT);
		if (isColumnList(conn)) {
			return rs;
		}
		rs.addRow(Long.valueOf(one(conn, "SELECT NVL(MAX(COD_STABCTI), 0) + 1 FROM AN_STABI")));
		return rs;
	}

	/**
	 * insert_mail_fornitore(OUT "S", supplier, mail, operator): the supplier's first active mail
	 * address (FORNITORE_MAIL) becomes this one, or a new active row holds it when there is none;
	 * an empty mail changes nothing.
	 */
	public static ResultSet insertMailFornitore(Connection conn, String esito, String codFornitore, String mail,
			String codOperatore) throws SQLException {
		SimpleResultSet rs = outColumns(Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR);
		if (isColumnList(conn)) {
			return rs;
		}
		if (mail != null && mail.trim().length() > 0) {
			Long operatore = codOperatore == null ? null : Long.valueOf(codOperatore);
			String prima = one(conn, "SELECT MIN(PROGRESSIVO) FROM FORNITORE_MAIL WHERE COD_FORNITORE = ? AND FLAG_ATTIVO = 'S'", codFornitore);
			if (prima != null) {
				esegui(conn, "UPDATE FORNITORE_MAIL SET MAIL = ?, DT_ULTMOD = CURRENT_TIMESTAMP, COD_OPERATORE = ? WHERE PROGRESSIVO = ?",
						mail.trim(), operatore, Long.valueOf(prima));
			} else {
				esegui(conn, "INSERT INTO FORNITORE_MAIL (PROGRESSIVO, COD_FORNITORE, MAIL, FLAG_ATTIVO, DT_INS, COD_OPERATORE)"
						+ " VALUES (SEQ_FORNITORE_MAIL.NEXTVAL, ?, ?, 'S', CURRENT_TIMESTAMP, ?)", codFornitore, mail.trim(), operatore);
			}
		}
		rs.addRow("S", codFornitore, mail, codOperatore);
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
