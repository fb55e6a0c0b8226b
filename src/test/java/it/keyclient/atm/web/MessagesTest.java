/*
 * Drives the ATM message web screens end to end through the inherited HTTP helpers, with an admin
 * session, checking pages, Ajax JSON and database rows. It covers ATM message search, export and
 * PAN reveal, phone top-up search and user reveal, merchant setup listing, detail and revocation
 * resend, and the ATM import log. Most tests open a list page, post its search, then use ids taken
 * from the returned HTML for detail and Ajax calls. Rows that reveals write are read through
 * awaitOne, and message searches first wait out minute zero of the hour.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/** ATM messages, phone top-ups, merchant setup operations, ATM import log. */
public class MessagesTest extends WebAppTestBase {

	/**
	 * Runs before every test, so each test starts with its own admin login.
	 */
	@Before
	public void login() throws Exception {
		loginAdmin();
	}


	/** The Ajax answer is sent before its transaction commits: waits up to five seconds for the row. */
	private static String awaitOne(String sql) throws Exception {
		String value = one(sql);
		// A null result counts as not yet written: one first try plus 50 retries of 100 ms gives
		// about five seconds, after which null is returned and the caller's assertEquals fails.
		for (int i = 0; value == null && i < 50; i++) {
			Thread.sleep(100);
			value = one(sql);
		}
		return value;
	}

	/**
	 * Returns capture group 1 of the first match, so the regex needs a group; when nothing
	 * matches, the whole page becomes the failure message.
	 */
	private static String first(String regex, String page) {
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/** The simulated service answers ten operations a minute of the hour: none in minute 0. */
	private String searchMessages(String... params) throws Exception {
		// Polls once a second, so at most about a minute is lost when a test starts in minute 0.
		while (Calendar.getInstance().get(Calendar.MINUTE) == 0) {
			Thread.sleep(1000);
		}
		get("/msg/listmsgatmprod.do");
		return post("/msg/listmsgatmprod.do", params);
	}

	@Test
	public void messagesAreSearchedShownAndTheirPanLogged() throws Exception {
		assertTrue(get("/home.do").contains("/atm/msg/listmsgatmprod.do\">Messaggi ATM"));
		String page = searchMessages("operation", "ricerca", "abiClienteForm", "06001", "dataDa", "16/12/2026");
		// The list masks the PAN: 18 digits become the first 2, then 13 stars, then the last 3.
		assertTrue(page, page.contains("<td>1</td><td>06001</td>") && page.contains("12*************321"));
		String detail = get("/msg/editmsgatmprod.do?param_id=1_P");
		assertTrue(detail, detail.contains("05387 Banca Simulata Spa") && detail.contains("12345678956"));
		// The link in the HTML escapes & as &amp;, which the pattern must include to find the id.
		String id = first("mostraPan&amp;id=([^\"]+)\"", page);
		String json = get("/ajax.do?q=ListMsgAtmProd.mostraPan&id=" + id);
		assertTrue(json, json.contains("\"pan\":\"123456789987654321\""));
		// The reveal must have logged a row under operator code 1.
		assertEquals("0", awaitOne("SELECT MIN(ID_OPERAZIONE) FROM ATM_LOG_PAN_MSG_ATM_PROD WHERE COD_OPERATORE = 1"));
	}

	@Test
	public void messagesAreExportedAndSubtypesListedByType() throws Exception {
		String csv = searchMessages("operation", "esporta", "abiClienteForm", "06001", "dataDa", "16/12/2026");
		// The "\n1;06001;" check makes sure the row with id 1 starts its own line after the
		// semicolon header.
		assertTrue(csv, csv.contains("ID;ABI;ATM;DATA;TIPO;NUMERO;ESITO;IMPORTO") && csv.contains("\n1;06001;"));
		String json = get("/ajax.do?q=ListMsgAtmProd.getMsgAtmSottoTip&tipoOp=I");
		assertTrue(json, json.contains("Saldo conto") && !json.contains("Prelievo contanti"));
	}

	@Test
	public void messageSearchChecksDatesAndBank() throws Exception {
		assertTrue(searchMessages("operation", "ricerca", "abiClienteForm", "06001", "dataDa", "")
				.contains("La data di inizio deve essere valorizzata."));
		// From 14/12 to 16/12 is two days, which fails the rule that the range be under 2 days.
		assertTrue(post("/msg/listmsgatmprod.do", "operation", "ricerca", "abiClienteForm", "06001", "dataDa", "14/12/2026", "dataA", "16/12/2026")
				.contains("intervallo di date deve essere minore di 2 giorni"));
		assertTrue(post("/msg/listmsgatmprod.do", "operation", "ricerca", "abiClienteForm", "69999", "dataDa", "16/12/2026")
				.contains("Impossibile ricavare codice host"));
	}

	@Test
	public void panAndDetailRefuseWhatTheSearchDidNotGive() throws Exception {
		searchMessages("operation", "ricerca", "abiClienteForm", "06001", "dataDa", "16/12/2026");
		// A bare "1" is not the id form that the search's reveal links carried, so it is refused.
		assertTrue(get("/ajax.do?q=ListMsgAtmProd.mostraPan&id=1").contains("\"success\":false"));
		assertTrue(get("/msg/editmsgatmprod.do?param_id=1_X").contains("Impossibile recuperare l&#039;operazione"));
	}

	@Test
	public void topUpsAreSearchedShownAndTheUserRevealLogged() throws Exception {
		get("/msg/listtelepagamenti.do");
		String page = post("/msg/listtelepagamenti.do", "operation", "ricerca", "abi", "06001", "canale", "-1",
				"dataDa", "01/12/2026", "oraDa", "00:00:00", "dataA", "16/12/2026", "oraA", "23:59:59", "servizio", "");
		assertTrue(page, page.contains("Operazioni: 50"));
		// The host log keeps the ABI without its leading zero; the doubled quotes are SQL escapes
		// for single quotes.
		assertEquals("S", one("SELECT MAX(AHL_SIMULAZIONE) FROM ATM_HOST_LOG WHERE AHL_AREA = 'T' AND AHL_PARAMS LIKE 'Abi:''6001''%'"));
		String id = first("mostraUtenza&amp;id=(\\d+)\"", page);
		assertTrue(get("/msg/edittelepagamenti.do?param_id=" + id).contains("10010 - Telecom"));
		assertTrue(get("/ajax.do?q=ListTelepagamenti.mostraUtenza&id=" + id).contains("\"utenza\":\"0123456789987654321"));
		assertEquals("10010", awaitOne("SELECT MAX(SERVIZIO) FROM ATM_LOG_UTENZA_TELEPAG WHERE COD_OPERATORE = 1"));
	}

	@Test
	public void topUpSearchNeedsStartDateAndDetailAKnownId() throws Exception {
		get("/msg/listtelepagamenti.do");
		assertTrue(post("/msg/listtelepagamenti.do", "operation", "ricerca", "abi", "06001", "canale", "-1", "dataDa", "")
				.contains("Campo Data da obbligatorio"));
		assertTrue(get("/msg/edittelepagamenti.do?param_id=0").contains("Impossibile caricare telepagamento."));
	}

	@Test
	public void merchantSetupOperationsAreListedAndShownWithTranslatedErrors() throws Exception {
		// The order the page offers first, with the direction it always sends.
		String orderBy = get("/msg/listmerchsetup.do").replaceAll("(?s).*<select name=\"orderBy\"><option value=\"([^\"]*)\".*", "$1");
		String page = post("/msg/listmerchsetup.do", "operation", "ricerca", "atmMerchSetupCodAbi", "06001", "atmMerchSetupStatoRecord", "R",
				"orderBy", orderBy, "orderDir", "asc");
		// Filtering on record status R keeps 6001 and leaves out 6002.
		assertTrue(page, page.contains("REQ6001") && !page.contains("REQ6002"));
		String detail = get("/msg/editmerchsetup.do?param_id=6001");
		// Translated error texts are joined by "; " plus a newline.
		assertTrue(detail, detail.contains("Banca Sei Spa") && detail.contains("Codice esercente errato; \nTerminale non censito"));
		assertTrue(get("/msg/editmerchsetup.do?param_id=").contains("ID operazione di merchant setup inesistente."));
	}

	@Test
	public void onlyAnUnsentRevocationIsResentOnce() throws Exception {
		get("/msg/listmerchsetup.do");
		post("/msg/listmerchsetup.do", "operation", "ricerca", "atmMerchSetupCodAbi", "06001");
		// 6001 is not an ATM revocation, so it is refused; 6002 is resent once, and the second
		// request is refused as already resent.
		assertTrue(get("/msg/listmerchsetup.do?operation=cancella&revocaOpMS=S&param_id=6001").contains("non corrisponde ad una revoca atm"));
		assertTrue(get("/msg/listmerchsetup.do?operation=cancella&revocaOpMS=S&param_id=6002").contains("Operazione eseguita correttamente."));
		assertTrue(get("/msg/listmerchsetup.do?operation=cancella&revocaOpMS=S&param_id=6002").contains("gia&#039; stata reinviata"));
		// Exactly one other row for ATM 60002 shows that only the first resend created an
		// operation.
		assertEquals("1", one("SELECT COUNT(*) FROM ATM_MERCH_SETUP_OPERATIONS WHERE ATM_TT_COD_ATM = '60002' AND ATM_OP_ID <> 6002"));
	}

	@Test
	public void importLogIsListedByTypeAndShown() throws Exception {
		get("/msg/listlogimportatm.do");
		String page = post("/msg/listlogimportatm.do", "operation", "ricerca", "tipoImportazioneForm", "IMPORT_STABI", "daDataForm", "01/06/2026");
		// The IMPORT_STABI type filter hides the entry about the file atm_6001.csv.
		assertTrue(page, page.contains("Ubicazione 6001 scartata") && !page.contains("atm_6001.csv"));
		// The date_time parameter is copied from the detail link on the list page.
		String detail = get("/msg/editlogimportatm.do?param_id=6002&date_time=" + first("date_time=([^\"]+)\"", page));
		assertTrue(detail, detail.contains("<td>06/06/2026 09:45:00</td>") && detail.contains("CAP mancante"));
		assertTrue(get("/msg/editlogimportatm.do").contains("Richiesta Atm Log inesistente"));
	}

	@Test
	public void importLogSearchUpToADayIncludesThatDay() throws Exception {
		String form = get("/msg/listlogimportatm.do");
		// The same start and end date must still match the 06/06 entry logged at 09:45, so the end
		// date has to cover the whole day.
		String page = submit(form, "/msg/listlogimportatm.do", "operation", "ricerca", "daDataForm", "06/06/2026", "aDataForm", "06/06/2026");
		assertTrue(page, page.contains("Ubicazione 6001 scartata"));
	}
}
