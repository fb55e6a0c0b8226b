/*
 * Exercises the master-data screens of the running web application as admin. For each screen it
 * searches, inserts, edits and deletes through the Struts actions, then checks both the returned
 * HTML and the rows in the tables. Requests post alternating name/value pairs. one reads a single
 * value straight from the database, and assertHas matches page text after turning the escaped
 * quotes back. Many edit screens are opened with a GET before the posts that change them. A last
 * group checks refusals: deletes of records in use, duplicate keys, name rules and field limits.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

/**
 * The master-data screens, each searched, inserted, edited and deleted from its pages, on
 * the seed rows of db/data-masterdata.sql (codes starting with 1) and db/data-masterdata-2.sql
 * (codes starting with 2).
 */
public class MasterDataTest extends WebAppTestBase {

	/**
	 * This is the confirmation most screens print after a successful insert, edit or delete,
	 * including the trailing period.
	 */
	private static final String OK = "Operazione eseguita correttamente.";

	@Before
	public void login() throws Exception {
		loginAdmin();
	}

	/**
	 * Binds each extra argument in order with setObject and returns the first column of the first
	 * row as a string, or null when there is no row. The connection is closed in every case. A
	 * COUNT therefore comes back as text, such as "0", which is why the counts are compared with
	 * strings.
	 */
	private static String one(String sql, Object... params) throws Exception {
		Connection c = db();
		try {
			java.sql.PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		} finally {
			c.close();
		}
	}

	private static void assertHas(String page, String... texts) {
		// Pages escape single and double quotes as &#039; and &#034;. Undoing both lets the
		// expected texts use plain quotes, as in "Voce gia' esistente."
		page = page.replace("&#039;", "'").replace("&#034;", "\"");
		for (String t : texts) {
			// The failure message carries the whole page, so a failing run shows what was rendered
			// instead.
			assertTrue(t + " in:\n" + page, page.contains(t));
		}
	}

	@Test
	public void homeMenuLeadsToTheScreens() throws Exception {
		String home = get("/home.do");
		// Menu links carry the /atm context path in front of the screen path.
		assertHas(home, "/atm/conf/listAnAbiCab.do\">ABI/CAB", "/atm/conf/listAnStabi.do\">Ubicazioni", "/atm/conf/prestazionimgn.do\">Prestazioni");
		// The services list opened with no search still shows the seed service on a single page.
		assertHas(get("/conf/prestazionimgn.do"), "1P1", "INSTALLAZIONE ATM (1)", "Pagina 1 di 1");
	}

	@Test
	public void abiCabIsSearchedInsertedEditedAndCancelled() throws Exception {
		assertHas(post("/conf/listAnAbiCab.do", "operation", "ricerca", "codAbiForm", "10001"), "01600", "VIA ROMA 1");
		// The field pairs are shared by the insert and the duplicate insert, and concat appends
		// the operation pair to them each time.
		String[] cab = {"codAbiForm", "10001", "codCabForm", "01901", "indirizzo1Form", "VIA NUOVA 9", "localitaForm", "MILANO", "provForm", "1MI"};
		get("/conf/editAnAbiCab.do?operation=accedi");
		assertHas(post("/conf/editAnAbiCab.do", concat(cab, "operation", "inserisci")), OK);
		// Posting the same ABI and CAB a second time is refused as a duplicate.
		assertHas(post("/conf/editAnAbiCab.do", concat(cab, "operation", "inserisci")), "Voce gia' esistente.");
		// The edit posts only the key and the changed address, and the table must then hold the
		// new address.
		assertHas(post("/conf/editAnAbiCab.do", "operation", "conferma", "codAbiForm", "10001", "codCabForm", "01901", "indirizzo1Form", "VIA NUOVA 10"), OK);
		assertEquals("VIA NUOVA 10", one("SELECT INDIRIZZO1 FROM AN_ABICAB WHERE ABI = '10001' AND CAB = '01901'"));
		// param_id is the ABI and CAB joined by an underscore. After the delete the list still
		// shows the seed CAB 01600 but not 01901.
		String list = get("/conf/listAnAbiCab.do?operation=cancella&param_id=10001_01901&codAbiForm=10001");
		assertHas(list, OK, "01600");
		assertTrue(list, !list.contains("01901"));
		// The delete only stamps DT_ANNULLAMENTO: the row is still there, with a cancellation date
		// set.
		assertTrue(one("SELECT DT_ANNULLAMENTO FROM AN_ABICAB WHERE ABI = '10001' AND CAB = '01901'") != null);
	}

	/**
	 * Copies a and then appends b into a new array, leaving both inputs unchanged. With a of
	 * length 10 and b of length 2, the result has 12 entries, with b at positions 10 and 11.
	 */
	private static String[] concat(String[] a, String... b) {
		String[] r = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	@Test
	public void capIsInsertedEditedDeletedAndKeptWhileUsed() throws Exception {
		get("/conf/editAnCap.do?operation=accedi");
		// A CAP is keyed by locality and postal code, so inserting the same pair again is refused
		// with the message below.
		assertHas(post("/conf/editAnCap.do", "operation", "inserisci", "cap", "10199", "localita", "1001", "provincia", "1MI"), OK);
		assertHas(post("/conf/editAnCap.do", "operation", "inserisci", "cap", "10199", "localita", "1001", "provincia", "1MI"), "Identificativo Cap gia' presente");
		// The edit moves the province from 1MI to 1RM, and the change is read back from AN_CAP.
		assertHas(post("/conf/editAnCap.do", "operation", "conferma", "cap", "10199", "localita", "1001", "provincia", "1RM"), OK);
		assertEquals("1RM", one("SELECT COD_PROVINCIA FROM AN_CAP WHERE COD_CAP = '10199'"));
		assertHas(post("/conf/listAnCap.do", "operation", "ricerca", "cap", "10199"), "ROMA (1) (1RM)");
		// The locality filter is a select whose option values are the locality descriptions.
		// Searching by one lists both the new code and the seed 10121.
		assertHas(get("/conf/listAnCap.do"), "<option value=\"MILANO (1)\">");
		assertHas(post("/conf/listAnCap.do", "operation", "ricerca", "localita", "MILANO (1)"), "10199", "10121");
		// param_id is the locality and the code joined by an underscore. Unlike ABI/CAB, the row
		// is removed entirely.
		assertHas(get("/conf/listAnCap.do?operation=cancella&param_id=1001_10199"), OK);
		assertEquals("0", one("SELECT COUNT(*) FROM AN_CAP WHERE COD_CAP = '10199'"));
		// The seed code 10121 is referenced by other records, so its delete is refused.
		assertHas(get("/conf/listAnCap.do?operation=cancella&param_id=1001_10121"), "Cap non cancellato poiche' associata ad altre entita'");
	}

	@Test
	public void blockReasonsAreInsertedEditedAndDeleted() throws Exception {
		get("/conf/editAnCausbloc.do?operation=accedi");
		// Block reason 150 is inserted and then refused as a duplicate. The edit switches fRecesso
		// to S, so the search for S lists it next to the seed reason.
		assertHas(post("/conf/editAnCausbloc.do", "operation", "inserisci", "codiceBlocco", "150", "descrizione", "PEZZI (1)", "fRecesso", "N"), OK);
		assertHas(post("/conf/editAnCausbloc.do", "operation", "inserisci", "codiceBlocco", "150", "descrizione", "PEZZI (1)", "fRecesso", "N"), "Codice Blocco gia' presente");
		assertHas(post("/conf/editAnCausbloc.do", "operation", "conferma", "codiceBlocco", "150", "descrizione", "RICAMBI (1)", "fRecesso", "S"), OK);
		assertHas(post("/conf/listAnCausbloc.do", "operation", "ricerca", "fRecesso", "S"), "RICAMBI (1)", "RECESSO BANCA (1)");
		assertHas(get("/conf/listAnCausbloc.do?operation=cancella&param_id=150"), OK);
		assertEquals("0", one("SELECT COUNT(*) FROM AN_CAUSBLOC WHERE COD_BLOCCO = 150"));
	}

	@Test
	public void customersAreInsertedEditedAndTheirTaxCodesChecked() throws Exception {
		get("/conf/editAnCliente.do?operation=accedi");
		// Customer fields as name/value pairs: index 1 is the ABI, 3 the company name, 11 the VAT
		// number and 13 the tax code. The copies below overwrite these indices.
		String[] cli = {"atmAbiCliente", "10002", "ragSoc", "BANCA DUE SPA", "codLocalita", "1002", "codCap", "10185", "codNazione", "ITA",
				"partitaIva", "00743110157", "codiceFiscale", "00743110157", "FWwsMonitoraggio", "N", "indirizzo", "VIA DUE 2", "EMail", "d@due.test"};
		// After the insert the edit page comes back filled with the saved address.
		assertHas(post("/conf/editAnCliente.do", concat(cli, "operation", "inserisci")), OK, "value=\"VIA DUE 2\"");
		// The generated customer code is found through the proponent, which matches the ABI.
		String cod = one("SELECT COD_CLIENTE FROM AN_CLIENTE WHERE COD_PROPONENTE = '10002'");
		assertEquals("d@due.test", one("SELECT E_MAIL FROM AN_CLIENTE WHERE COD_CLIENTE = ?", cod));
		// ABI 10002 already has a proponent row, and its host must read 1H after the insert.
		assertEquals("1H", one("SELECT COD_HOST FROM AN_PROPSERV WHERE COD_PROPONENTE = '10002'"));
		// a second new customer, of a bank that has no proponent yet
		String[] nuova = cli.clone();
		// A copy with ABI 77001 and another number that passes the VAT check, in both the VAT and
		// tax-code fields.
		nuova[1] = "77001";
		nuova[11] = nuova[13] = "01234567897";
		assertHas(post("/conf/editAnCliente.do", concat(nuova, "operation", "inserisci")), OK);
		// A bank with no proponent gets a new one, with F_PROPRIETA_POS set to B.
		assertEquals("B", one("SELECT F_PROPRIETA_POS FROM AN_PROPSERV WHERE COD_PROPONENTE = '77001'"));
		// The first customer must have exactly one contract.
		assertEquals("1", one("SELECT COUNT(*) FROM CONTRATTO WHERE COD_CLIENTE = ?", cod));
		// A second customer with the same ABI is refused.
		assertHas(post("/conf/editAnCliente.do", concat(cli, "operation", "inserisci")), "E' gia' presente una banca con ABI=10002");
		assertHas(post("/conf/listAnCliente.do", "operation", "ricerca", "atmAbiClienteForm", "10002"), "BANCA DUE SPA");
		get("/conf/editAnCliente.do?operation=accedi&param_id=" + cod);
		// The edit repeats all the insert fields and adds the customer code, the original
		// monitoring flag and the contract number read from CONTRATTO.
		String[] mod = concat(cli, "operation", "conferma", "codCliente", cod, "FWwsMonitoraggioOriginal", "N",
				"nrContratto", one("SELECT NR_CONTRATTO FROM CONTRATTO WHERE COD_CLIENTE = ?", cod));
		mod[3] = "BANCA DUE RINNOVATA";
		// A VAT number that fails the check is refused. Putting back the accepted number lets the
		// rename go through to RAG_SOC.
		mod[11] = "12345678901";
		assertHas(post("/conf/editAnCliente.do", mod), "Partita IVA non valida.");
		mod[11] = "00743110157";
		assertHas(post("/conf/editAnCliente.do", mod), OK);
		assertEquals("BANCA DUE RINNOVATA", one("SELECT RAG_SOC FROM AN_CLIENTE WHERE COD_CLIENTE = ?", cod));
	}

	@Test
	public void seededCustomersOpenWithTheirComponentsAndAttachments() throws Exception {
		// An attachment for seed customer 41001 is written directly, with its content as hex bytes
		// and a text/plain type.
		db().createStatement().execute("INSERT INTO ATM_ALLEGATO (COD_ALLEGATO, COD_CLIENTE, CONTENUTO, TIPO_FILE, NOME_FILE)"
				+ " VALUES (4101, 41001, X'6369616f', 'text/plain', 'contratto.txt')");
		// The customer page must show the company name, the customer's component, and a link to
		// the attachment made of operation=mostra and the attachment code.
		assertHas(get("/conf/editAnCliente.do?operation=accedi&param_id=41001"), "value=\"BANCA QUATTRO SPA\"", "51 MANUTENZIONE ATM",
				"operation=mostra&amp;param_id=4101\">contratto.txt");
		// Showing the attachment returns its stored bytes as the page text.
		assertHas(get("/conf/editAnCliente.do?operation=mostra&param_id=4101"), "ciao");
		// Customer codes and ABIs differ: customer 5001 opens with ABI 55001.
		assertHas(get("/conf/editAnCliente.do?operation=accedi&param_id=5001"), "name=\"atmAbiCliente\" value=\"55001\"");
	}

	@Test
	public void aProfileTurnedOnForTheBankReachesItsAtms() throws Exception {
		// Customer 1001 opens with profile 41 among its enabled profiles and with variable maps
		// off.
		assertHas(get("/conf/editAnCliente.do?operation=accedi&param_id=1001"), "name=\"atmPrFAbilitata\" value=\"41\"", "name=\"mappeVariabiliOriginal\" value=\"N\"");
		// The confirm repeats the customer fields and keeps profile 41 enabled, with both original
		// flags left at N.
		assertHas(post("/conf/editAnCliente.do", "operation", "conferma", "codCliente", "1001", "atmAbiCliente", "10001", "ragSoc", "BANCA UNO SPA (1)",
				"codLocalita", "1001", "codCap", "10121", "codNazione", "ITA", "partitaIva", "00743110157", "codiceFiscale", "00743110157",
				"FWwsMonitoraggio", "N", "FWwsMonitoraggioOriginal", "N", "mappeVariabiliOriginal", "N", "atmPrFAbilitata", "41"), OK);
		// After the confirm, profile 41 is enabled both for the bank's ABI and for ATM 1001 of
		// that bank.
		assertEquals("S", one("SELECT ATM_PR_ABI_F_ABILITATO FROM ATM_AN_PROFILO_ABI WHERE ATM_PR_ABI_COD_ABI = '10001' AND ATM_PR_ABI_COD_PROF = 41"));
		assertEquals("S", one("SELECT ATM_PR_TT_F_ABILITATA FROM ATM_AN_PROFILO_TERM_TEST WHERE ATM_PR_TT_COD_ATM = '1001' AND ATM_PR_TT_PROF = 41"));
	}

	@Test
	public void suppliersAndTheirMailAddresses() throws Exception {
		get("/conf/editAnFornitore.do?operation=accedi");
		// Supplier code 1005 is stored padded to seven digits as 0001005, the form every later
		// lookup uses.
		String[] forn = {"codFornitore", "1005", "ragioneSociale", "TRASPORTI UNO", "codLocalita", "1001", "codCap", "10121", "indirizzo", "VIA ROMA 5"};
		assertHas(post("/conf/editAnFornitore.do", concat(forn, "operation", "inserisci")), OK);
		assertHas(post("/conf/editAnFornitore.do", concat(forn, "operation", "inserisci")), "Codice Fornitore gia' presente");
		// This edit posts no supplier code yet must update 0001005. Its new locality 1002 and CAP
		// 10185 make the stored province read 1RM.
		assertHas(post("/conf/editAnFornitore.do", "operation", "conferma", "ragioneSociale", "TRASPORTI UNO SRL", "codLocalita", "1002", "codCap", "10185"), OK);
		assertHas(post("/conf/listAnFornitore.do", "operation", "ricerca", "ragioneSociale", "TRASPORTI"), "0001005</td><td>TRASPORTI UNO SRL", "ROMA (1) (1RM)");
		assertEquals("1RM", one("SELECT COD_PROVINCIA FROM AN_FORNITORE WHERE COD_FORNITORE = '0001005'"));
		get("/conf/editFornitoreMail.do?operation=accedi&param_id=0001005");
		// A first mail address for the supplier, active and of type M.
		assertHas(post("/conf/editFornitoreMail.do", "operation", "inserisci", "codFornitore", "0001005", "EMail", "uno@trasporti.test",
				"flagAttivo", "S", "invioParametri", "N", "tipo", "M"), OK);
		// The progressive number of the mail row, used later as prog_mail_forn to delete it.
		String prog = one("SELECT PROGRESSIVO FROM FORNITORE_MAIL WHERE COD_FORNITORE = '0001005'");
		// The confirm changes the address, the parameter flag and the type, and the supplier page
		// then shows the new address.
		assertHas(post("/conf/editFornitoreMail.do", "operation", "conferma", "codFornitore", "0001005", "EMail", "due@trasporti.test",
				"flagAttivo", "S", "invioParametri", "S", "tipo", "A"), OK);
		assertHas(get("/conf/editAnFornitore.do?operation=accedi&param_id=0001005"), "due@trasporti.test", "Attivit");
		assertHas(get("/conf/editAnFornitore.do?operation=cancellaFornitoreMail&prog_mail_forn=" + prog + "&param_id=0001005"), OK);
		assertEquals("0", one("SELECT COUNT(*) FROM FORNITORE_MAIL WHERE COD_FORNITORE = '0001005'"));
		assertHas(get("/conf/listAnFornitore.do?operation=cancella&param_id=0001005"), OK);
		// Seed supplier 1000002 is linked to other records, so its delete is refused. The partial
		// text "associat" matches both masculine and feminine forms of the message.
		assertHas(get("/conf/listAnFornitore.do?operation=cancella&param_id=1000002"), "associat");
	}

	@Test
	public void malfunctionsAreInsertedEditedAndDeleted() throws Exception {
		get("/conf/editAnMalfunzione.do?operation=accedi");
		// Index 9 is the fInUso value, which is switched to N for the edit.
		String[] m = {"codMalfunzione", "5", "descrizione", "SCHERMO NERO (1)", "descrizioneBreve", "SCH", "target", "S", "fInUso", "S", "codTipoLavoro", "1TL"};
		assertHas(post("/conf/editAnMalfunzione.do", concat(m, "operation", "inserisci")), OK);
		assertHas(post("/conf/editAnMalfunzione.do", concat(m, "operation", "inserisci")), "Codice Malfunzione gia' presente");
		m[9] = "N";
		assertHas(post("/conf/editAnMalfunzione.do", concat(m, "operation", "conferma")), OK);
		// Code 5 is stored padded to three digits as 005, and that padded code is the key for the
		// search and the delete.
		assertEquals("N", one("SELECT F_IN_USO FROM AN_MALFUNZIONE WHERE COD_MALFUNZIONE = '005'"));
		assertHas(post("/conf/listAnMalfunzione.do", "operation", "ricerca", "descrizione", "SCHERMO"), "005");
		assertHas(get("/conf/listAnMalfunzione.do?operation=cancella&param_id=005"), OK);
	}

	@Test
	public void eppModelsAndTheirResourceLinks() throws Exception {
		get("/conf/editAnModEpp.do?operation=accedi");
		// EPP model ids are generated, so the new model is found again by its description.
		assertHas(post("/conf/editAnModEpp.do", "operation", "inserisci", "descrizione", "EPP V7 (1)"), OK);
		String id = one("SELECT ATM_MODEPP_ID FROM ATM_MOD_EPP WHERE ATM_MODEPP_DESC = 'EPP V7 (1)'");
		// The confirm posts no id, yet it renames the model just inserted, and the search by the
		// new description shows that id.
		assertHas(post("/conf/editAnModEpp.do", "operation", "conferma", "descrizione", "EPP V8 (1)"), OK);
		assertHas(post("/conf/modeppmgn.do", "operation", "ricerca", "descrizione", "EPP V8"), id);
		get("/conf/editAnRisEpp.do?operation=accedi");
		// Linking resource 1RS2 to seed model 102 from a start date must leave link row 102 with
		// an end date one day before that start.
		assertHas(post("/conf/editAnRisEpp.do", "operation", "inserisci", "codRisorsaForm", "1RS2", "idEppForm", "102", "codPtsForm", "PTS8", "dtInizioForm", "01/06/2026"), OK);
		assertEquals("31/05/2026", one("SELECT TO_CHAR(ATM_MODEPPRIS_DT_END, 'DD/MM/YYYY') FROM ATM_MOD_EPP_RIS_ATM WHERE ATM_MODEPPRIS_ID = 102"));
		// An unknown resource code is refused.
		assertHas(post("/conf/editAnRisEpp.do", "operation", "inserisci", "codRisorsaForm", "1XX", "idEppForm", id, "dtInizioForm", "01/06/2026"), "Risorsa inesistente");
		String link = one("SELECT ATM_MODEPPRIS_ID FROM ATM_MOD_EPP_RIS_ATM WHERE ATM_MODEPPRIS_PTS = 'PTS8'");
		// The search by resource lists the new PTS8 link and the seed PTS2 link. The search by
		// model 102, with an empty resource, counts two records.
		assertHas(post("/conf/risepprelation.do", "operation", "ricerca", "codRisorsaForm", "1RS2"), "PTS8", "PTS2");
		assertHas(post("/conf/risepprelation.do", "operation", "ricerca", "codRisorsaForm", "", "idEppForm", "102"), "PTS8", "(2 record)");
		// Model 102 still has links, so it cannot be deleted. The new link and then the new model
		// can be deleted, in that order.
		assertHas(get("/conf/modeppmgn.do?operation=cancella&param_id=102"), "associat");
		assertHas(get("/conf/risepprelation.do?operation=cancella&param_id=" + link), OK);
		assertHas(get("/conf/modeppmgn.do?operation=cancella&param_id=" + id), OK);
	}

	@Test
	public void servicesAreInsertedEditedAndDeleted() throws Exception {
		get("/conf/editAnPrestazioni.do?operation=accedi");
		// Insert, duplicate refusal, an edit that switches target to N, a search by that target,
		// and a delete that removes the row.
		assertHas(post("/conf/editAnPrestazioni.do", "operation", "inserisci", "codPrestazione", "1P9", "descrizione", "COLLAUDO (1)", "target", "S"), OK);
		assertHas(post("/conf/editAnPrestazioni.do", "operation", "inserisci", "codPrestazione", "1P9", "descrizione", "COLLAUDO (1)", "target", "S"), "Codice Prestazione gia' presente");
		assertHas(post("/conf/editAnPrestazioni.do", "operation", "conferma", "codPrestazione", "1P9", "descrizione", "COLLAUDO ACC (1)", "target", "N"), OK);
		assertHas(post("/conf/prestazionimgn.do", "operation", "ricerca", "target", "N"), "COLLAUDO ACC (1)", "ACC");
		assertHas(get("/conf/prestazionimgn.do?operation=cancella&param_id=1P9"), OK);
		assertEquals("0", one("SELECT COUNT(*) FROM AN_PRESTAZIONE WHERE COD_PRESTAZIONE = '1P9'"));
	}

	@Test
	public void proponentServicesAreEditedAndDeleted() throws Exception {
		// The partner list shows the host code and its description together.
		assertHas(post("/conf/partnermgn.do", "operation", "ricerca", "codiceProponente", "10002"), "1H - HOST UNO (1)");
		assertHas(get("/conf/editAnPropserv.do?operation=accedi&param_id=10002"), "BANCA DUE (1)");
		// Posting ownership K must leave F_PROPRIETA_POS at C, and the search by C then finds
		// exactly one record.
		assertHas(post("/conf/editAnPropserv.do", "operation", "conferma", "param_id", "10002", "codiceProponente", "10002", "codHost", "1H", "proprieta", "K"), OK);
		assertEquals("C", one("SELECT F_PROPRIETA_POS FROM AN_PROPSERV WHERE COD_PROPONENTE = '10002'"));
		assertHas(post("/conf/partnermgn.do", "operation", "ricerca", "proprieta", "C"), "10002", "(1 record)");
		// For seed code 41001 the form shows that code as the proponent.
		assertHas(get("/conf/editAnPropserv.do?operation=accedi&param_id=41001"), "name=\"codiceProponente\" value=\"41001\"");
		// A proponent with no configuration row is refused with a message.
		assertHas(post("/conf/editAnPropserv.do", "operation", "conferma", "param_id", "19999", "codiceProponente", "19999"), "Configurazione Banca inesistente");
	}

	@Test
	public void contactsOfACustomerAreAddedEditedAndDeleted() throws Exception {
		get("/conf/editAnCliente.do?operation=accedi&param_id=1001");
		// The customer page is opened first, and the contact form then offers the seed contact
		// types.
		assertHas(get("/conf/editAnReferente.do?operation=accedi"), "TECNICO (1)");
		assertHas(post("/conf/editAnReferente.do", "operation", "inserisci", "codCliente", "1001", "cognome", "NERI", "nome", "GIO", "atmRefFTipo", "1TR"), OK);
		// The contact's progressive number is the key for both the edit and the delete.
		String prog = one("SELECT PROGRESSIVO FROM AN_REFERENTE WHERE COGNOME = 'NERI'");
		assertHas(post("/conf/editAnReferente.do", "operation", "conferma", "progressivo", prog, "codCliente", "1001", "cognome", "NERI", "nome", "GIOVANNA", "atmRefFTipo", "1TR"), OK);
		// The customer page lists the edited name next to a seed contact.
		assertHas(get("/conf/editAnCliente.do?operation=accedi&param_id=1001"), "GIOVANNA", "ROSSI");
		// The delete answers with JSON. A second delete of the same key reports failure and a
		// missing record.
		assertHas(get("/conf/editAnReferente.do?operation=cancella&param_id=" + prog), "\"success\":true");
		assertHas(get("/conf/editAnReferente.do?operation=cancella&param_id=" + prog), "\"success\":false", "Record inesistente");
	}

	@Test
	public void releasesAreInsertedEditedAndDeleted() throws Exception {
		get("/conf/editAnRelease.do?operation=accedi");
		// Index 3 is the description, which is changed for the edit after the page has been
		// reopened on 1R09.
		String[] r = {"codRelease", "1R09", "descr", "RELEASE 9 (1)", "descRelease", "R9", "FTeleinst", "S", "FCompatibilemicro", "S", "atmVersamento", "N", "atmFPiattaforma", "QMB1"};
		assertHas(post("/conf/editAnRelease.do", concat(r, "operation", "inserisci")), OK);
		assertHas(post("/conf/editAnRelease.do", concat(r, "operation", "inserisci")), "Codice release gia' esistente");
		get("/conf/editAnRelease.do?operation=accedi&param_id=1R09");
		r[3] = "RELEASE NOVE (1)";
		assertHas(post("/conf/editAnRelease.do", concat(r, "operation", "conferma")), OK);
		assertHas(post("/conf/releasemgn.do", "operation", "ricerca", "codReleaseForm", "1R09"), "RELEASE NOVE (1)");
		assertHas(get("/conf/releasemgn.do?operation=cancella&param_id=1R09"), OK);
		// Seed release 1R01 is linked to other records, so its delete is refused.
		assertHas(get("/conf/releasemgn.do?operation=cancella&param_id=1R01"), "associat");
	}

	@Test
	public void resourcesAndTheirReleases() throws Exception {
		get("/conf/editAnRisorsa.do?operation=accedi");
		// Index 5 is the description. With FCodAutomatico N, the posted code 1RS7 is the one
		// stored, as the later reads show.
		String[] r = {"codRisorsa", "1RS7", "FCodAutomatico", "N", "descr", "ATM MODELLO C (1)", "descRisorsa", "MODC", "codSol", "1S1", "codSolFat", "A1F", "codCostruttore", "1C"};
		assertHas(post("/conf/editAnRisorsa.do", concat(r, "operation", "inserisci")), OK);
		assertHas(post("/conf/editAnRisorsa.do", concat(r, "operation", "inserisci")), "Codice risorsa gia' esistente");
		get("/conf/editAnRisorsa.do?operation=accedi&param_id=1RS7");
		r[5] = "ATM MODELLO CC (1)";
		// The edit also posts sol_risorsa with the resource's solution.
		assertHas(post("/conf/editAnRisorsa.do", concat(r, "operation", "conferma", "sol_risorsa", "1S1")), OK);
		assertEquals("ATM MODELLO CC (1)", one("SELECT DESCR FROM AN_RISORSA WHERE COD_RISORSA = '1RS7'"));
		// The release page for the new resource offers release 3.0 but not 2.0. Accordingly,
		// adding 1R03 works and adding 1R02 is refused.
		String page = get("/conf/editAnRisrel.do?operation=accedi&param_id=1RS7");
		assertHas(page, "RELEASE 3.0 (1)");
		assertTrue(page, !page.contains("RELEASE 2.0 (1)"));
		assertHas(post("/conf/editAnRisrel.do", "operation", "inserisci", "codRisorsa", "1RS7", "releaseNew", "1R03", "FInstallabile", "S"), OK, "1R03");
		assertHas(post("/conf/editAnRisrel.do", "operation", "inserisci", "codRisorsa", "1RS7", "releaseNew", "1R02"), "Release non valida per la risorsa selezionata");
		// Fields of the edited row carry an edit_ prefix, and the installable flag turns to N.
		assertHas(post("/conf/editAnRisrel.do", "operation", "conferma", "codRisorsa", "1RS7", "edit_codRelease", "1R03", "edit_FInstallabile", "N"), OK);
		assertEquals("N", one("SELECT F_INSTALLABILE FROM AN_RISREL WHERE COD_RISORSA = '1RS7'"));
		// The delete names the resource and the release, and param_id brings back the resource
		// page.
		assertHas(get("/conf/editAnRisrel.do?operation=cancella&risorsa=1RS7&release=1R03&param_id=1RS7"), OK);
		assertEquals("0", one("SELECT COUNT(*) FROM AN_RISREL WHERE COD_RISORSA = '1RS7'"));
	}

	@Test
	public void solutionsAndBillingSolutions() throws Exception {
		get("/conf/editAnSolris.do?operation=accedi");
		// Solutions and billing solutions go through the same cycle. Seed solution 1S1 is in use,
		// so its delete is refused.
		assertHas(post("/conf/editAnSolris.do", "operation", "inserisci", "codSol", "1S9", "descr", "SOLUZIONE NOVE (1)"), OK);
		assertHas(post("/conf/editAnSolris.do", "operation", "inserisci", "codSol", "1S9", "descr", "X"), "Codice della soluzione gia' esistente");
		get("/conf/editAnSolris.do?operation=accedi&param_id=1S9");
		assertHas(post("/conf/editAnSolris.do", "operation", "conferma", "codSol", "1S9", "descr", "SOLUZIONE 9 (1)"), OK);
		assertHas(post("/conf/listAnSolris.do", "operation", "ricerca", "codSolrisForm", "1S9"), "SOLUZIONE 9 (1)");
		assertHas(get("/conf/listAnSolris.do?operation=cancella&param_id=1S9"), OK);
		assertHas(get("/conf/listAnSolris.do?operation=cancella&param_id=1S1"), "associat");
		get("/conf/editAnSolrisFat.do?operation=accedi");
		assertHas(post("/conf/editAnSolrisFat.do", "operation", "inserisci", "codSolFat", "1F9", "descr", "CANONE 9", "descSolFat", "C9"), OK);
		get("/conf/editAnSolrisFat.do?operation=accedi&param_id=1F9");
		assertHas(post("/conf/editAnSolrisFat.do", "operation", "conferma", "codSolFat", "1F9", "descr", "CANONE NOVE", "descSolFat", "C9"), OK);
		assertHas(post("/conf/listAnSolrisFat.do", "operation", "ricerca", "codSolFatForm", "1F9"), "CANONE NOVE");
		assertHas(get("/conf/listAnSolrisFat.do?operation=cancella&param_id=1F9"), OK);
	}

	@Test
	public void branchesWithTheirAtmsSerialsAndComponents() throws Exception {
		// With fUbicazioniConAtm S the list shows branches with ATMs and their serials. With N it
		// shows a seed branch that has none.
		assertHas(post("/conf/listAnStabi.do", "operation", "ricerca", "fUbicazioniConAtm", "S", "atmAbiClienteForm", "10001"), "1MATR01");
		assertHas(post("/conf/listAnStabi.do", "operation", "ricerca", "fUbicazioniConAtm", "N", "atmAbiClienteForm", "10001"), "FILIALE PERIFERIA (1)");
		get("/conf/editAnStabi.do?operation=accedi&id_cliente=1001");
		// Index 5 is the sign name and index 19 the CAB. The copy with CAB 09999 is refused as an
		// unknown CAB.
		String[] st = {"codCliente", "1001", "codAbi", "10001", "insegna", "SPORTELLO NUOVO", "indirizzo", "VIA MAZZINI 1", "codLocalita", "1002",
				"codCap", "10185", "codNazione", "ITA", "codCti", "AT", "atmTipoUbi", "D", "codCab", "01700"};
		assertHas(post("/conf/editAnStabi.do", concat(st, "operation", "inserisci")), OK);
		// The branch code is generated per customer, and param_id joins the customer and the
		// branch with an underscore.
		String cod = one("SELECT COD_STABI FROM AN_STABI WHERE INSEGNA = 'SPORTELLO NUOVO'");
		String[] noCab = st.clone();
		noCab[19] = "09999";
		assertHas(post("/conf/editAnStabi.do", concat(noCab, "operation", "inserisci")), "CAB non trovato");
		get("/conf/editAnStabi.do?operation=accedi&param_id=1001_" + cod);
		st[5] = "SPORTELLO RINNOVATO";
		assertHas(post("/conf/editAnStabi.do", concat(st, "operation", "conferma", "codStabi", cod)), OK);
		assertHas(get("/conf/listAnStabi.do?operation=cancella&param_id=1001_" + cod), OK);
		assertEquals("0", one("SELECT COUNT(*) FROM AN_STABI WHERE COD_CLIENTE = 1001 AND COD_STABI = " + cod));
		// Seed branch 1 holds ATMs, so its delete is refused.
		assertHas(get("/conf/listAnStabi.do?operation=cancella&param_id=1001_1"), "Contiene almeno un ATM");

		// Branch 1's page lists its ATMs and calls the ajax query for sections by host.
		assertHas(get("/conf/editAnStabi.do?operation=accedi&param_id=1001_1"), "1MATR02", "BIANCHI", "q=getShowSectionsByCodHost");
		// For the detail, param_id is the ABI and the ATM code joined by an underscore.
		assertHas(get("/conf/editAnStabi.do?operation=dettaglio&param_id=10001_1001"), "ABI 10001 ATM 1001");
		assertHas(get("/conf/editAnStabi.do?operation=dettaglio&param_id=41001_4001"), "MANUTENZIONE ATM");
		// The new serial for ATM 1001 is stored in ATM_TERM_TEST, with usaMatricolaSeEsiste set to
		// N.
		assertHas(post("/conf/editAnStabi.do", "operation", "aggiornaMatricola", "subOp", "conferma", "detail_atmTermTest", "10001_1001",
				"matricolaNew", "1MATR11", "usaMatricolaSeEsiste", "N"), OK);
		assertEquals("1MATR11", one("SELECT ATM_TT_MATRICOLA_ATM FROM ATM_TERM_TEST WHERE ATM_TT_COD_ATM = '1001'"));
		// ATM 1001 cannot be deleted because of its state, while ATM 1002 can, and its row is then
		// gone.
		assertHas(get("/conf/editAnStabi.do?operation=cancella&detail_atmTermTest=10001_1001&param_id=1001_1"), "il cui stato non sia 'CARICATO'");
		assertHas(get("/conf/editAnStabi.do?operation=cancella&detail_atmTermTest=10001_1002&param_id=1001_1"), OK);
		assertEquals("0", one("SELECT COUNT(*) FROM ATM_TERM_TEST WHERE ATM_TT_COD_ATM = '1002'"));
	}

	@Test
	public void openingHoursAreSavedAndAWrongPauseChangesNothing() throws Exception {
		assertHas(get("/conf/editOrariAnStabi.do?operation=accedi&param_id=1001_2"), "Orari di apertura");
		// Times are posted as HH:MM and stored without the colon, so 12:30 becomes 1230.
		assertHas(post("/conf/editOrariAnStabi.do", "operation", "conferma", "param_id", "1001_2", "aperturaDalForm", "09:00",
				"pausaDalForm", "12:30", "pausaAlForm", "14:00", "aperturaAlForm", "18:00"), OK);
		assertEquals("1230", one("SELECT PAUSA_DAL FROM AN_STABI WHERE COD_CLIENTE = 1001 AND COD_STABI = 2"));
		// A pause that starts before the opening time is refused, and the stored pause stays 1230.
		assertHas(post("/conf/editOrariAnStabi.do", "operation", "conferma", "param_id", "1001_2", "aperturaDalForm", "09:00",
				"pausaDalForm", "08:00", "pausaAlForm", "14:00", "aperturaAlForm", "18:00"), "L'orario di inizio pausa deve essere successivo");
		assertEquals("1230", one("SELECT PAUSA_DAL FROM AN_STABI WHERE COD_CLIENTE = 1001 AND COD_STABI = 2"));
	}

	@Test
	public void externalContactAndBranchCodeAjax() throws Exception {
		// The ajax setter stores the prefix, phone and mail for external contact 1000001. The
		// getter returns them under its own key names.
		assertHas(post("/ajax.do", "q", "setPrefissoTelefonoMailContattoEsterno", "codiceContExt", "1000001", "prefisso", "02",
				"telefono", "5550001", "mail", "contatto@uno.test"), "\"success\":true");
		assertHas(get("/ajax.do?q=getPrefissoTelefonoMailContattoEsterno&codFornitoreExt=1000001"), "\"prefissoContExt\":\"02\"",
				"\"numTelContExt\":\"5550001\"", "\"mailContExt\":\"contatto@uno.test\"");
		// A mail with no at sign is answered with badMail instead of being stored.
		assertHas(post("/ajax.do", "q", "setPrefissoTelefonoMailContattoEsterno", "codiceContExt", "1000001", "prefisso", "02",
				"telefono", "5550001", "mail", "senza-chiocciola"), "\"badMail\":true");
		// Agency code 001 is reported as taken when checked for branch 2, but accepted for branch
		// 1 of the same customer.
		assertHas(get("/ajax.do?q=checkCodiceAgenziaDuplicato&codCliente=1001&codStabi=2&atmTipoUbi=A&codFiliale=001"),
				"Codice agenzia gia' assegnato");
		assertHas(get("/ajax.do?q=checkCodiceAgenziaDuplicato&codCliente=1001&codStabi=1&atmTipoUbi=A&codFiliale=001"), "\"success\":true");
	}

	// ---- second half of the area: one test a screen, on the seed rows with codes starting with 2 ----

	@Test
	public void contactTypes() throws Exception {
		// Contact types are inserted and edited under code 2T1. The search then matches the
		// description regardless of case.
		assertHas(post("/conf/tipireferenteedit.do", "operation", "inserisci", "codTipoReferenteForm", "2T1",
				"descrTipoReferenteForm", "Tecnico due", "noteTipoReferenteForm", "n"), OK);
		assertHas(post("/conf/tipireferenteedit.do", "operation", "conferma", "codTipoReferenteForm", "2T1",
				"descrTipoReferenteForm", "Tecnico bis", "noteTipoReferenteForm", "n"), OK);
		// This edit screen loads the record from param_id alone, with no operation.
		assertHas(get("/conf/tipireferenteedit.do?param_id=2T1"), "value=\"Tecnico bis\"");
		assertHas(post("/conf/tipireferentemgn.do", "operation", "ricerca", "refForm", "tecnico bis"), "2T1");
		assertHas(get("/conf/tipireferentemgn.do?operation=cancella&param_id=2T1"), OK);
		// The delete removes the row, so one returns null.
		assertEquals(null, one("SELECT 1 FROM ATM_AN_TIPI_REFERENTE WHERE ATM_COD_TIPO_REFERENTE = '2T1'"));
	}

	@Test
	public void depots() throws Exception {
		get("/conf/depositoedit.do");
		// Depot and project ids are generated and found by description. The confirm posts no id
		// and updates the record opened with param_id.
		assertHas(post("/conf/depositoedit.do", "operation", "inserisci", "descrizione", "Deposito Est 2"), OK);
		String id = one("SELECT ATM_DEP_ID FROM ATM_AN_DEPOSITO WHERE ATM_DEP_DESC = 'Deposito Est 2'");
		get("/conf/depositoedit.do?param_id=" + id);
		assertHas(post("/conf/depositoedit.do", "operation", "conferma", "descrizione", "Deposito Ovest 2"), OK);
		assertHas(post("/conf/depositomgn.do", "operation", "ricerca", "descrizione", "ovest 2"), "Deposito Ovest 2");
		assertHas(get("/conf/depositomgn.do?operation=cancella&param_id=" + id), OK);
	}

	@Test
	public void projects() throws Exception {
		get("/conf/progettoedit.do");
		assertHas(post("/conf/progettoedit.do", "operation", "inserisci", "descrizione", "Progetto Alfa 2"), OK);
		String id = one("SELECT ATM_PRO_ID FROM ATM_PROGETTO WHERE ATM_PRO_DESC = 'Progetto Alfa 2'");
		get("/conf/progettoedit.do?param_id=" + id);
		assertHas(post("/conf/progettoedit.do", "operation", "conferma", "descrizione", "Progetto Beta 2"), OK);
		assertHas(post("/conf/progettomgn.do", "operation", "ricerca", "descrizione", "beta 2"), "Progetto Beta 2");
		assertHas(get("/conf/progettomgn.do?operation=cancella&param_id=" + id), OK);
	}

	@Test
	public void solutionsPerBank() throws Exception {
		get("/conf/solrisabiedit.do");
		// accCodHidden_nuovo carries an accessory to add. When the record is reopened, that
		// accessory shows as accCodHidden_0, checked.
		assertHas(post("/conf/solrisabiedit.do", "operation", "inserisci", "asraAbi", "20001", "asraCodSol", "2S1", "asraCodCostr",
				"2C1", "asraCodRis", "2R1", "asraLivSic", "CL1", "asraModColleg", "2MC", "accCodHidden_nuovo", "2AC1"), OK);
		String id = one("SELECT ASRA_ID FROM ATM_SOL_RIS_ABI WHERE ASRA_ABI = '20001'");
		assertHas(get("/conf/solrisabiedit.do?id_atmSolRisAbi=" + id), "value=\"" + id + "\"", "name=\"accCodHidden_0\" value=\"2AC1\" checked");
		// The edit keeps the accessory through accCodHidden_0 and adds none, so ASRA_ACCESSORI
		// holds just 2AC1 and the level becomes CL2.
		assertHas(post("/conf/solrisabiedit.do", "operation", "conferma", "hiddenId", id, "asraAbi", "20001", "asraCodSol", "2S1",
				"asraCodCostr", "2C1", "asraCodRis", "2R1", "asraLivSic", "CL2", "asraModColleg", "2MC", "accCodHidden_0", "2AC1", "accCodHidden_nuovo", ""), OK);
		assertEquals("2AC1", one("SELECT ASRA_ACCESSORI FROM ATM_SOL_RIS_ABI WHERE ASRA_ID = " + id));
		assertHas(post("/conf/solrisabimgn.do", "operation", "ricerca", "codAbiForm", "20001"), "CL2");
		// This screen names its key id_atmSolRisAbi instead of param_id.
		assertHas(get("/conf/solrisabimgn.do?operation=cancella&id_atmSolRisAbi=" + id), OK);
	}

	@Test
	public void accessoryTypes() throws Exception {
		get("/conf/accessorioedit.do");
		// Accessory type 2AX is inserted with manufacturer 2C1, edited, found by code and then
		// deleted.
		assertHas(post("/conf/accessorioedit.do", "operation", "inserisci", "atmAccCodice", "2AX", "atmAccDescr", "Tastiera 2",
				"atmAccCostr", "2C1"), OK);
		get("/conf/accessorioedit.do?param_id=2AX");
		assertHas(post("/conf/accessorioedit.do", "operation", "conferma", "atmAccCodice", "2AX", "atmAccDescr", "Tastiera bis 2",
				"atmAccCostr", "2C1"), OK);
		assertHas(post("/conf/accessoriomgn.do", "operation", "ricerca", "codAccForm", "2AX"), "Tastiera bis 2");
		assertHas(get("/conf/accessoriomgn.do?operation=cancella&param_id=2AX"), OK);
	}

	@Test
	public void connectionTypes() throws Exception {
		get("/conf/modcollegedit.do");
		// The connection type's IP flag goes from S on insert to N on edit.
		assertHas(post("/conf/modcollegedit.do", "operation", "inserisci", "atmcCodice", "2MX", "atmcDescr", "Rete 2", "atmcFIp", "S"), OK);
		get("/conf/modcollegedit.do?param_id=2MX");
		assertHas(post("/conf/modcollegedit.do", "operation", "conferma", "atmcCodice", "2MX", "atmcDescr", "Rete bis 2", "atmcFIp", "N"), OK);
		assertHas(post("/conf/modcollegmgn.do", "operation", "ricerca", "atmcCodiceForm", "2MX"), "Rete bis 2");
		assertHas(get("/conf/modcollegmgn.do?operation=cancella&param_id=2MX"), OK);
	}

	@Test
	public void workTypes() throws Exception {
		get("/conf/tipolavoroedit.do");
		// The previous state is stored as its first letter and the checked fSostForm as S, so
		// CARICATO with the box on reads back as C S. The edit with INSTALLATO and no checkbox
		// reads I N.
		assertHas(post("/conf/tipolavoroedit.do", "operation", "inserisci", "codTipoLavoroForm", "2WX", "descrTipoLavoroForm",
				"Pulizia 2", "targetTipoLavoroForm", "S", "contestoTipoLavoroForm", "N", "statoPrecForm", "CARICATO", "fSostForm", "on"), OK);
		assertEquals("C S", one("SELECT ATM_STATO_PREC || ' ' || ATM_F_SOSTITUZIONE FROM TA_TIPO_LAVORO WHERE COD_TIPOLAVORO = '2WX'"));
		assertHas(get("/conf/tipolavoroedit.do?param_id=2WX"), "name=\"statoPrecForm\" value=\"CARICATO\"", "name=\"fSostForm\" value=\"on\" checked");
		// A state outside the accepted set is refused and named in the message.
		assertHas(post("/conf/tipolavoroedit.do", "operation", "conferma", "codTipoLavoroForm", "2WX", "descrTipoLavoroForm",
				"Pulizia bis 2", "targetTipoLavoroForm", "S", "contestoTipoLavoroForm", "N", "statoPrecForm", "ROTTO"), "Stato 'ROTTO' non ammesso");
		assertHas(post("/conf/tipolavoroedit.do", "operation", "conferma", "codTipoLavoroForm", "2WX", "descrTipoLavoroForm",
				"Pulizia bis 2", "targetTipoLavoroForm", "S", "contestoTipoLavoroForm", "N", "statoPrecForm", "INSTALLATO"), OK);
		assertEquals("I N", one("SELECT ATM_STATO_PREC || ' ' || ATM_F_SOSTITUZIONE FROM TA_TIPO_LAVORO WHERE COD_TIPOLAVORO = '2WX'"));
		assertHas(post("/conf/tipolavoromgn.do", "operation", "ricerca", "tipoLavForm", "pulizia bis", "targetForm", "S",
				"contestoForm", "N"), "2WX");
		// The search for significant types lists seed 4B but not 2WX. Matching between > and <
		// keeps a code from matching inside longer text.
		String significativi = post("/conf/tipolavoromgn.do", "operation", "ricerca", "contestoForm", "N", "significForm", "S");
		assertTrue(significativi, significativi.contains(">4B<") && !significativi.contains(">2WX<"));
		assertHas(get("/conf/tipolavoromgn.do?operation=cancella&param_id=2WX"), OK);
	}

	@Test
	public void workTypeListDisables() throws Exception {
		// The row is written directly with ATM_F_DISABILITATO set to N. The plural list screen,
		// tipilavoromgn, then disables it and sets the flag to S.
		db().createStatement().execute("INSERT INTO TA_TIPO_LAVORO (COD_TIPOLAVORO, DESCR, ATM_TARGET, ATM_F_CONTESTO,"
				+ " F_MANUTENZIONE, ATM_F_DISABILITATO) VALUES ('2WD', 'Da disabilitare 2', 'S', 'N', 'N', 'N')");
		assertHas(post("/conf/tipilavoromgn.do", "operation", "ricerca", "tipoLavForm", "da disabilitare 2", "targetForm", "S",
				"contestoForm", "N"), "2WD");
		assertHas(get("/conf/tipilavoromgn.do?operation=disabilitaTipoLav&param_id=2WD"), OK);
		assertEquals("S", one("SELECT ATM_F_DISABILITATO FROM TA_TIPO_LAVORO WHERE COD_TIPOLAVORO = '2WD'"));
	}

	@Test
	public void manufacturers() throws Exception {
		get("/conf/costruttoreedit.do");
		// Manufacturer 2CX is inserted, renamed, found by its new description in lower case and
		// deleted.
		assertHas(post("/conf/costruttoreedit.do", "operation", "inserisci", "codCostruttore", "2CX", "descrizione", "Costruttore X 2",
				"codMarcaHost", "HX", "codMarcaAutoma", "MX"), OK);
		get("/conf/costruttoreedit.do?param_id=2CX");
		assertHas(post("/conf/costruttoreedit.do", "operation", "conferma", "codCostruttore", "2CX", "descrizione", "Costruttore Y 2",
				"codMarcaHost", "HX", "codMarcaAutoma", "MX"), OK);
		assertHas(post("/conf/costruttoremgn.do", "operation", "ricerca", "descrizione", "costruttore y 2"), "2CX");
		assertHas(get("/conf/costruttoremgn.do?operation=cancella&param_id=2CX"), OK);
	}

	@Test
	public void operators() throws Exception {
		get("/conf/operatoreedit.do");
		// User names are stored in upper case: op2a is found as OP2A.
		assertHas(post("/conf/operatoreedit.do", "operation", "inserisci", "nomeUtente", "op2a", "codProfiloForm", "1",
				"responsabile", "Mario Bianchi"), OK);
		String id = one("SELECT COD_OPERATORE FROM SI_OPERATORE WHERE NOME_UTENTE = 'OP2A'");
		get("/conf/operatoreedit.do?param_id=" + id);
		assertHas(post("/conf/operatoreedit.do", "operation", "conferma", "codOperatore", id, "nomeUtente", "OP2A",
				"codProfiloForm", "1", "responsabile", "Luca Verdi"), OK);
		assertHas(post("/conf/operatoremgn.do", "operation", "ricerca", "stato", "A", "nomeUtente", "OP2A"), "Luca Verdi");
		// Deleting an operator keeps the row and sets DT_DISATTIVAZIONE.
		assertHas(get("/conf/operatoremgn.do?operation=cancella&param_id=" + id), OK);
		assertTrue(one("SELECT DT_DISATTIVAZIONE FROM SI_OPERATORE WHERE COD_OPERATORE = " + id) != null);
	}

	@Test
	public void bankComponents() throws Exception {
		get("/conf/compbancaedit.do");
		// The bank component key joins the component, the proponent, the solution and a final E
		// with underscores.
		assertHas(post("/conf/compbancaedit.do", "operation", "inserisci", "codiceProponente", "20001", "compServ", "2001",
				"soluzione", "2S1", "proprieta", "T", "fErogComponente", "S", "note", "prima"), OK);
		get("/conf/compbancaedit.do?param_id=2001_20001_2S1_E");
		assertHas(post("/conf/compbancaedit.do", "operation", "conferma", "codiceProponente", "20001", "compServ", "2001",
				"soluzione", "2S1", "proprieta", "T", "fErogComponente", "N", "note", "seconda"), OK);
		assertHas(post("/conf/compbancamgn.do", "operation", "ricerca", "codiceProponente", "20001"), "seconda");
		assertHas(get("/conf/compbancamgn.do?operation=cancella&param_id=2001_20001_2S1_E"), OK);
	}

	@Test
	public void dispensingComponents() throws Exception {
		get("/conf/comperogedit.do");
		// Component 2002 goes through insert, edit, a search by the new description and delete.
		assertHas(post("/conf/comperogedit.do", "operation", "inserisci", "codiceComponente", "2002", "descrizione", "Banconote 2",
				"descrizioneBreve", "BN"), OK);
		get("/conf/comperogedit.do?param_id=2002");
		assertHas(post("/conf/comperogedit.do", "operation", "conferma", "codiceComponente", "2002", "descrizione", "Monete 2",
				"descrizioneBreve", "MO"), OK);
		assertHas(post("/conf/comperogmgn.do", "operation", "ricerca", "descrizione", "monete 2"), "2002");
		assertHas(get("/conf/comperogmgn.do?operation=cancella&param_id=2002"), OK);
	}

	@Test
	public void hosts() throws Exception {
		get("/conf/hostedit.do");
		// Host 2HX goes through insert, edit, a search by the new description and delete.
		assertHas(post("/conf/hostedit.do", "operation", "inserisci", "codiceHost", "2HX", "descrizione", "Host X 2",
				"descrizioneBreve", "HX"), OK);
		get("/conf/hostedit.do?param_id=2HX");
		assertHas(post("/conf/hostedit.do", "operation", "conferma", "codiceHost", "2HX", "descrizione", "Host Y 2",
				"descrizioneBreve", "HY"), OK);
		assertHas(post("/conf/hostmgn.do", "operation", "ricerca", "descrizione", "host y 2"), "2HX");
		assertHas(get("/conf/hostmgn.do?operation=cancella&param_id=2HX"), OK);
	}

	@Test
	public void localities() throws Exception {
		get("/conf/localitaedit.do");
		// Locality 2LX goes through insert, edit, a search by the new description and delete.
		assertHas(post("/conf/localitaedit.do", "operation", "inserisci", "codiceLocalita", "2LX", "descrizione", "Borgo 2"), OK);
		get("/conf/localitaedit.do?param_id=2LX");
		assertHas(post("/conf/localitaedit.do", "operation", "conferma", "codiceLocalita", "2LX", "descrizione", "Borgo bis 2"), OK);
		assertHas(post("/conf/localitamgn.do", "operation", "ricerca", "descrizione", "borgo bis 2"), "2LX");
		assertHas(get("/conf/localitamgn.do?operation=cancella&param_id=2LX"), OK);
	}

	@Test
	public void accessorySupplierAssignments() throws Exception {
		get("/conf/assfornaccmultiplo.do");
		// The multiple assignment inserts by ABI, and the resulting row is found by proponent and
		// supplier.
		assertHas(post("/conf/assfornaccmultiplo.do", "operation", "conferma", "codAbiForm", "20002", "codAccessorio", "2AC1",
				"tipoLavoro", "2WA", "provincia", "2A", "fornitore", "2F2"), OK);
		String id = one("SELECT ID FROM ATM_AN_ASSFORN_ACC WHERE COD_PROPONENTE = '20002' AND COD_FORNITORE = '2F2'");
		assertHas(post("/conf/assfornaccmgn.do", "operation", "ricerca", "orderBy", "id", "orderDir", "asc", "codAbiForm", "20002"), "2F2");
		get("/conf/assfornaccedit.do?param_id=" + id);
		assertHas(post("/conf/assfornaccedit.do", "operation", "conferma", "id", id, "codAccessorio", "2AC1", "tipoLavoro", "2WA",
				"provincia", "2B", "fornitore", "2F1"), OK);
		assertEquals("2F1", one("SELECT COD_FORNITORE FROM ATM_AN_ASSFORN_ACC WHERE ID = " + id));
		// A confirm on the list with only ordering parameters must answer with the OK message.
		assertHas(get("/conf/assfornaccmgn.do?operation=conferma&orderBy=id&orderDir=asc"), OK);
		// The delete returns the list page, recognised by its title rather than by OK, and the row
		// must be gone.
		assertHas(get("/conf/assfornaccmgn.do?operation=cancella&param_id=" + id), "Assegnazione fornitori accessori");
		assertEquals(null, one("SELECT ID FROM ATM_AN_ASSFORN_ACC WHERE ID = " + id));
	}

	@Test
	public void atmSupplierAssignments() throws Exception {
		assertHas(get("/conf/assfornatmedit.do"), "Assegnazione multipla fornitori ATM");
		// Assigning by solution 2S1 gives a row for resource 2R1, which the lookup below relies
		// on.
		assertHas(post("/conf/assfornatmmultiplo.do", "operation", "conferma", "codAbiForm", "20002", "soluzione", "2S1",
				"tipoLavoro", "2WM", "provincia", "2B", "fornitore", "2F2"), OK);
		String id = one("SELECT ID FROM ATM_AN_ASSFORN_ATM WHERE COD_PROPONENTE = '20002' AND COD_RISORSA = '2R1'");
		assertHas(post("/conf/assfornatmmgn.do", "operation", "ricerca", "orderBy", "id", "orderDir", "asc", "codAbiForm", "20002"), "2F2");
		// The edit page must offer supplier 4F among its options.
		assertHas(get("/conf/assfornatmedit.do?param_id=" + id), "<option value=\"4F\">");
		assertHas(post("/conf/assfornatmedit.do", "operation", "conferma", "id", id, "codRisorsa", "2R1", "tipoLavoro", "2WM",
				"provincia", "2B", "fornitore", "2F1"), OK);
		assertEquals("2F1", one("SELECT COD_FORNITORE FROM ATM_AN_ASSFORN_ATM WHERE ID = " + id));
		assertHas(get("/conf/assfornatmmgn.do?operation=conferma&orderBy=id&orderDir=asc"), OK);
		get("/conf/assfornatmmgn.do?operation=cancella&param_id=" + id);
		assertEquals(null, one("SELECT ID FROM ATM_AN_ASSFORN_ATM WHERE ID = " + id));
	}

	@Test
	public void accessoryPriceList() throws Exception {
		get("/conf/listinoaccmultiplo.do");
		// codProvinciaForm is posted twice, so one row is made per province. The price 1.080,50 in
		// Italian form is stored as 1080.5 and listed as 1080.50.
		assertHas(post("/conf/listinoaccmultiplo.do", "operation", "conferma", "codAccForm", "2AC1", "codTipoLavoroForm", "2WA",
				"codFornitoreForm", "2F2", "codProvinciaForm", "2A", "codProvinciaForm", "2B", "atmListinoPrezzoForm", "1.080,50",
				"atmListinoLivServizioForm", "12"), OK);
		assertEquals("2", one("SELECT COUNT(*) FROM ATM_LISTINO_FORNITORI_ACC WHERE COD_FORNITORE = '2F2' AND ATM_LISTINOACC_PREZZO = 1080.5"));
		String id = one("SELECT ATM_LISTINOACC_ID FROM ATM_LISTINO_FORNITORI_ACC WHERE COD_FORNITORE = '2F2' AND COD_PROVINCIA = '2A'");
		assertHas(post("/conf/listinoaccmgn.do", "operation", "ricerca", "codFornitoreForm", "2F2"), "1080.50");
		get("/conf/listinoaccedit.do?param_id=" + id);
		assertHas(post("/conf/listinoaccedit.do", "operation", "conferma", "atmListinoPrezzoForm", "99", "atmListinoLivServizioForm", "6"), OK);
		assertEquals("1", one("SELECT COUNT(*) FROM ATM_LISTINO_FORNITORI_ACC WHERE ATM_LISTINOACC_PREZZO = 99 AND ATM_LISTINOACC_ID = " + id));
		assertHas(get("/conf/listinoaccmgn.do?operation=cancella&param_id=" + id), OK);
		// Two canone prices are posted for the same accessory, supplier and province. The search
		// with canone C then finds a single record, priced 95.
		for (String prezzo : new String[] {"90", "95"}) {
			assertHas(post("/conf/listinoaccmultiplo.do", "operation", "conferma", "codAccForm", "2AC1", "codFornitoreForm", "2F1",
					"codProvinciaForm", "2A", "atmListinoPrezzoForm", prezzo, "atmListinoLivServizioForm", "48", "atmListinoFCanoneForm", "S"), OK);
		}
		assertHas(post("/conf/listinoaccmgn.do", "operation", "ricerca", "codFornitoreForm", "2F1", "atmListinoFCanoneForm", "C"), "(1 record)", ">95<");
	}

	@Test
	public void atmPriceList() throws Exception {
		get("/conf/listinoatmmultiplo.do");
		// The price for solution 2S1 is stored against its resource 2R1.
		assertHas(post("/conf/listinoatmmultiplo.do", "operation", "conferma", "codSoluzioneForm", "2S1", "codTipoLavoroForm", "2WM",
				"codFornitoreForm", "2F2", "codProvinciaForm", "2B", "atmListinoPrezzoForm", "300", "atmListinoLivServizioForm", "2"), OK);
		String id = one("SELECT ATM_LISTINO_ID FROM ATM_LISTINO_FORNITORI_ATM WHERE COD_FORNITORE = '2F2' AND COD_RISORSA = '2R1'");
		assertHas(post("/conf/listinoatmmgn.do", "operation", "ricerca", "codRisorsaForm", "2R1", "codFornitoreForm", "2F2"), "300");
		get("/conf/listinoatmedit.do?param_id=" + id);
		assertHas(post("/conf/listinoatmedit.do", "operation", "conferma", "atmListinoPrezzoForm", "310", "atmListinoLivServizioForm", "3"), OK);
		assertEquals("1", one("SELECT COUNT(*) FROM ATM_LISTINO_FORNITORI_ATM WHERE ATM_LISTINO_PREZZO = 310 AND ATM_LISTINO_ID = " + id));
		assertHas(get("/conf/listinoatmmgn.do?operation=cancella&param_id=" + id), OK);
	}

	@Test
	public void ajaxShowSectionsByHost() throws Exception {
		// For seed ABI 20001 the ajax answer sets showSectionsByCodHost to N.
		assertHas(get("/ajax.do?q=getShowSectionsByCodHost&codAbi=20001"), "\"showSectionsByCodHost\":\"N\"");
	}

	@Test
	public void menuReachesTheScreens() throws Exception {
		assertHas(get("/home.do"), "/atm/conf/hostmgn.do\">Host", "/atm/conf/listinoatmmultiplo.do\">Listino multiplo fornitori ATM");
		// a list that opens with its search, with no ordering chosen on the page
		assertHas(get("/conf/localitamgn.do"), "2L01");
	}

	// ---- rules and error paths ----

	@Test
	public void deletingARecordInUseIsRefused() throws Exception {
		// Each seed record here is referenced by others, so each delete is refused with that
		// screen's message.
		assertHas(get("/conf/tipireferentemgn.do?operation=cancella&param_id=2TU"), "utilizzato in una o piu");
		assertHas(get("/conf/depositomgn.do?operation=cancella&param_id=2001"), "Deposito ATM non cancellato poiche");
		assertHas(get("/conf/progettomgn.do?operation=cancella&param_id=2001"), "Progetto ATM non cancellato poiche");
		assertHas(get("/conf/modcollegmgn.do?operation=cancella&param_id=2MC"), "non cancellata poiche");
		assertHas(get("/conf/accessoriomgn.do?operation=cancella&param_id=2AC1"), "Modello accessorio non cancellato poiche");
		assertHas(get("/conf/tipolavoromgn.do?operation=cancella&param_id=2WA"), "ancora associato a diverse entita");
		assertHas(get("/conf/costruttoremgn.do?operation=cancella&param_id=2C1"), "Costruttore non cancellato poiche");
		assertHas(get("/conf/comperogmgn.do?operation=cancella&param_id=2001"), "Componente di Servizio non cancellata poiche");
		assertHas(get("/conf/localitamgn.do?operation=cancella&param_id=2L01"), "non cancellata poiche");
	}

	@Test
	public void duplicateKeysAreRefused() throws Exception {
		// Reused contact-type and host codes are refused. The first solution/bank insert for 20002
		// passes, and repeating it is refused for the ABI/solution pair.
		assertHas(post("/conf/tipireferenteedit.do", "operation", "inserisci", "codTipoReferenteForm", "2TU", "descrTipoReferenteForm", "x"),
				"gia utilizzato");
		assertHas(post("/conf/hostedit.do", "operation", "inserisci", "codiceHost", "2H", "descrizione", "x"), "Codice Host gia");
		get("/conf/accessorioedit.do");
		assertHas(post("/conf/accessorioedit.do", "operation", "inserisci", "atmAccCodice", "2AC1", "atmAccDescr", "x",
				"atmAccCostr", "2C1"), "con questo codice gia");
		get("/conf/solrisabiedit.do");
		assertHas(post("/conf/solrisabiedit.do", "operation", "inserisci", "asraAbi", "20002", "asraCodSol", "2S1", "asraCodCostr",
				"2C1", "asraCodRis", "2R1", "asraLivSic", "CL1", "asraModColleg", "2MC"), OK);
		assertHas(post("/conf/solrisabiedit.do", "operation", "inserisci", "asraAbi", "20002", "asraCodSol", "2S1", "asraCodCostr",
				"2C1", "asraCodRis", "2R1", "asraLivSic", "CL1", "asraModColleg", "2MC"), "coppia abi/soluzione");
	}

	@Test
	public void operatorNameIsUniqueWhateverItsCase() throws Exception {
		get("/conf/operatoreedit.do");
		assertHas(post("/conf/operatoreedit.do", "operation", "inserisci", "nomeUtente", "op2b", "codProfiloForm", "1"), OK);
		// The user-name check ignores case and surrounding spaces, so " Op2B " clashes with op2b.
		assertHas(post("/conf/operatoreedit.do", "operation", "inserisci", "nomeUtente", " Op2B ", "codProfiloForm", "1"),
				"Il nome utente esiste gia");
		// An empty profile code is refused.
		assertHas(post("/conf/operatoreedit.do", "operation", "inserisci", "nomeUtente", "op2c", "codProfiloForm", ""),
				"Il codice profilo e' obbligatorio");
	}

	@Test
	public void newOperatorLogsInWithTheShownPasswordAlone() throws Exception {
		get("/conf/operatoreedit.do");
		String page = post("/conf/operatoreedit.do", "operation", "inserisci", "nomeUtente", "op2d", "codProfiloForm", "1");
		// The generated password follows the label, and the pattern takes it up to the next tag or
		// space.
		java.util.regex.Matcher shown = java.util.regex.Pattern.compile("Nuova password: ([^<\\s]+)").matcher(page);
		assertTrue(page, shown.find());
		int anno = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
		// The upper-case word plus the current year is refused as a password, and only the
		// password shown on the page opens the home page.
		assertHas(login("OP2D", "PASSWORD" + anno), "Username o password non validi");
		assertHas(login("OP2D", shown.group(1)), "Funzioni");
	}

	@Test
	public void accessoryCodeIsNumberedWhenAutomatic() throws Exception {
		get("/conf/accessorioedit.do");
		// Takes the highest all-digit accessory code as a number, or 0 when there is none. The
		// automatic insert must then take exactly one more, for example 41 after 40.
		String before = one("SELECT NVL(MAX(CAST(ATM_ACC_CODICE AS BIGINT)), 0) FROM ATM_TA_ACCESSORIO WHERE REGEXP_LIKE(ATM_ACC_CODICE, '^[0-9]{1,18}$')");
		assertHas(post("/conf/accessorioedit.do", "operation", "inserisci", "FCodAutomatico", "S", "atmAccDescr", "Automatico 2",
				"atmAccCostr", "2C1"), OK);
		assertEquals(String.valueOf(Long.parseLong(before) + 1),
				one("SELECT ATM_ACC_CODICE FROM ATM_TA_ACCESSORIO WHERE ATM_ACC_DESCR = 'Automatico 2'"));
	}

	@Test
	public void assignmentAndPriceListRules() throws Exception {
		get("/conf/assfornaccedit.do?param_id=2001");
		// Each post breaks one rule: an empty supplier, an unknown resource that inserts no rows,
		// an SLA of 5000, and a canone sent together with a work type.
		assertHas(post("/conf/assfornaccedit.do", "operation", "conferma", "id", "2001", "codAccessorio", "2AC1", "tipoLavoro", "2WA",
				"provincia", "2A", "fornitore", ""), "sono obbligatori");
		get("/conf/assfornatmmultiplo.do");
		assertHas(post("/conf/assfornatmmultiplo.do", "operation", "conferma", "codAbiForm", "20002", "codRisorsa", "NESSUNA",
				"tipoLavoro", "2WM", "fornitore", "2F2"), "nessun record inserito");
		get("/conf/listinoaccedit.do?param_id=2001");
		assertHas(post("/conf/listinoaccedit.do", "operation", "conferma", "atmListinoPrezzoForm", "100", "atmListinoLivServizioForm",
				"5000"), "Valore SLA inserito non valido");
		get("/conf/listinoaccmultiplo.do");
		assertHas(post("/conf/listinoaccmultiplo.do", "operation", "conferma", "codAccForm", "2AC1", "codTipoLavoroForm", "2WA",
				"codFornitoreForm", "2F2", "atmListinoFCanoneForm", "S", "atmListinoPrezzoForm", "1"), "il canone oppure il tipo lavoro");
	}
}
