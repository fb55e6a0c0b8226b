/*
 * Drives whole requests through the running web application as the logged-in administrator and
 * checks behaviour that cuts across screens. It covers a CSV export answered in full, a report
 * download kept byte for byte, the access log row written for each screen, empty numeric form
 * fields, session data that one screen leaves for another, and order pages that reflect changes
 * made through the order web service. A log4j appender is attached to the root logger before each
 * test and copies every rendered message and stack trace into a buffer, which some tests then
 * scan. The appender is removed after each test.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The request cycle that every screen goes through (the web library's base action, the session
 * filter, the form conversions), used from the pages of several areas.
 */
public class RequestCycleTest extends WebAppTestBase {

	/** What the server logs during a test, exceptions included. */
	private final StringBuilder log = new StringBuilder();
	/**
	 * Appends each event's rendered message, then its stack trace lines when the event carries a
	 * throwable, so a search for an exception class name also finds exceptions that appear only in
	 * a stack trace.
	 */
	private final AppenderSkeleton appender = new AppenderSkeleton() {
		protected void append(LoggingEvent event) {
			log.append(event.getRenderedMessage()).append('\n');
			if (event.getThrowableStrRep() != null) {
				log.append(String.join("\n", event.getThrowableStrRep())).append('\n');
			}
		}

		public void close() {
		}

		// append reads the rendered message itself, so the appender works without any layout being
		// configured.
		public boolean requiresLayout() {
			return false;
		}
	};

	@Before
	public void catchLog() throws Exception {
		// Attached before logging in, so anything the login itself logs is captured too.
		Logger.getRootLogger().addAppender(appender);
		loginAdmin();
	}

	@After
	public void releaseLog() {
		// Each test instance has its own buffer; removing the appender stops later tests from
		// writing into this finished test's buffer.
		Logger.getRootLogger().removeAppender(appender);
	}


	@Test
	public void downloadIsTheWholeAnswer() throws Exception {
		// Today's date in the form's dd/MM/yyyy pattern, sent as the start of the period.
		String oggi = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		String csv = post("/msg/listmsgatmprod.do", "operation", "esporta", "abiCapogruppoForm", "", "abiClienteForm", "06001", "dataDa", oggi);
		// The answer must begin with the status code and then the CSV header, so no part of the
		// list page may be written before the file.
		assertTrue(csv, csv.startsWith("200\nID;ABI;ATM;DATA;TIPO"));
		// Gives the server a moment to log anything raised after the answer was sent, such as an
		// IllegalStateException, before the buffer is checked.
		Thread.sleep(500);
		assertFalse(log.toString(), log.toString().contains("IllegalStateException"));
	}

	@Test
	public void downloadedFileKeepsItsBytes() throws Exception {
		// mkdirs does nothing when the folder already exists; the file is written under the
		// relative data/repprod folder with an accented letter in UTF-8.
		File dir = new File("data/repprod");
		dir.mkdirs();
		Files.write(new File(dir, "ReportProd_202605_07001.csv").toPath(), "ATM;NOTE\n7001;Città\n".getBytes("UTF-8"));
		get("/reports/listRepProdSlaAtm.do?tipoRep=REPORT_PROD");
		// The list page is opened and searched first, as a browser would, before the confirm link
		// asks for the file by name.
		post("/reports/listRepProdSlaAtm.do", "operation", "ricerca", "tipoRep", "REPORT_PROD", "codiceAbi", "07001", "anno", "2026",
				"mese", "05", "nomeFileForm", "");
		String file = get("/reports/listRepProdSlaAtm.do?operation=conferma&param_id=ReportProd_202605_07001.csv&cod_abi=07001"
				+ "&new_nome_file=ReportProd_202605_07001.csv");
		// The whole answer must equal the status line plus the exact file content, so any
		// re-encoding of the accented letter fails here.
		assertEquals("200\nATM;NOTE\n7001;Città\n", file);
	}

	@Test
	public void screenOpenedWithoutOperationIsLoggedUnderTheOneThatRuns() throws Exception {
		// The detail screen is opened without an operation parameter and must still render; its
		// access row must then be logged as ACCEDI, and the configuration list's row as RICERCA.
		assertTrue(get("/msg/editmsgatmprod.do?param_id=1_P").contains("Dettaglio operazione ATM"));
		get("/conf/progettomgn.do");
		assertEquals("ACCEDI", one("SELECT OP FROM ATM_LOG_ACCESSI WHERE COD_FUNZIONE = 'EDITMSGATMPROD'"));
		assertEquals("RICERCA", one("SELECT OP FROM ATM_LOG_ACCESSI WHERE COD_FUNZIONE = 'PROGETTOMGN'"));
		// The server log must not report that an access row failed to save.
		assertFalse(log.toString(), log.toString().contains("Log non salvato"));
	}

	@Test
	public void emptyNumberFieldFiltersNothing() throws Exception {
		// Every filter but matricolaEpp is empty; an empty number field must leave the search
		// unfiltered, so the row E8301 still shows among the matches for E.
		String page = post("/listAtmMagEpp.do", "operation", "ricerca", "matricolaEpp", "E", "pts", "", "matricolaAtm", "",
				"idModelloEpp", "", "descModelloEpp", "", "idStato", "", "idDeposito", "", "ptsHidden", "");
		assertTrue(page, page.contains("E8301"));
	}

	@Test
	public void screenDropsWhatAnotherScreenSetAgain() throws Exception {
		get("/conf/editAnCliente.do?operation=accedi&param_id=1001");
		get("/conf/editAnCliente.do?operation=accedi&param_id=1001");
		get("/conf/editAnStabi.do?operation=accedi&param_id=1001_2");
		// The customer screen is opened twice, then the site 1001_2; the referent screen opened
		// next must show site code 2, the one set by the site screen that was opened last.
		String page = get("/conf/editAnReferente.do?operation=accedi");
		assertTrue(page, page.contains("name=\"codStabi\" value=\"2\""));
	}

	@Test
	public void pageReadsLazyDataAndWebServiceChangesShowAtOnce() throws Exception {
		// The list must load and show the supplier name taken from data related to the order.
		String list = post("/listAtmOrdineAssistenza.do", "operation", "ricerca", "statoOrdineForm", "", "statoBloccoForm", "",
				"compServForm", "", "showRecessi", "S");
		assertTrue(list, list.startsWith("200") && list.contains("FORNITORE QUATTRO"));
		get("/editAtmOrdineAssistenza.do?operation=getAssistAtm&param_id=55001_5001");
		// Inserts an order for ATM 55001-5001 after its assistance data is loaded; the answer page
		// names the new order number, which the pattern below reads.
		String page = post("/editAtmOrdineAssistenza.do", "operation", "inserisci", "tipoOrdAssForm", "S", "codAbiForm", "55001",
				"codAtmForm", "5001", "codFornitoreForm", "5FEMA", "codSedeFornitoreForm", "1", "codTipoLavoroForm", "5MAN",
				"codMalfunzioneForm", "5M1", "saveAll", "S", "fatturazioneForm", "N", "fSlaStandardForm", "N", "noteTemp", "ciclo");
		Matcher m = Pattern.compile("Ordine di assistenza (\\d+)").matcher(page);
		assertTrue(page, m.find());
		// Pairs of block cause code and the description the page shows for it; code 0 pairs with
		// NON BLOCCATO.
		String[] cause = {"501", "ATTESA RICAMBI", "0", "NON BLOCCATO", "502", "FILIALE CHIUSA"};
		// Steps by two, so that i is the code and i + 1 its expected description; three blocks are
		// applied in turn through the web service.
		for (int i = 0; i < cause.length; i += 2) {
			get("/testOrdAssServices?operazione=bloccaOrdAss&codOp=5001&codCausbloc=" + cause[i] + "&numOrdAss=" + m.group(1));
			// Reloaded six times, so that a stale page served on any one of the repeated requests
			// also fails the test.
			for (int volte = 0; volte < 6; volte++) {
				page = get("/editAtmOrdineAssistenza.do?operation=accedi&param_id=" + m.group(1));
				assertTrue(page, page.contains("Blocco " + cause[i + 1]));
			}
		}
	}
}
