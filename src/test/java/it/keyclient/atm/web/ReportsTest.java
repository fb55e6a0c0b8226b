/*
 * Checks the reports area as the administrator, logged in before each test by entra. Pages are
 * reached through dalMenu, which fails when the home menu lacks their link. Answers are matched
 * against exact CSV, JSON or chart rows built from the seeded ABI 07001 data. Sample files from
 * CAMPIONI are copied under data/ or sent with upload, a hand-built multipart post carrying the
 * session cookies, and their presence is then checked on disk. Pre-invoice amounts are read back
 * through importo inside short polling loops.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Test;

/**
 * Area reports: pre-invoices, passive invoicing of fees, charts, production/SLA reports, anomaly
 * report and one-to-one files, configurable reports and data loaders, on the seeded rows of ABI
 * 07001 and the sample files of src/test/resources/reports.
 */
public class ReportsTest extends WebAppTestBase {

	/**
	 * Relative path, resolved against the directory the tests run in.
	 */
	private static final File CAMPIONI = new File("src/test/resources/reports");

	@Before
	public void entra() throws Exception {
		loginAdmin();
	}

	/** Opens a function from the link of the home page menu. */
	private String dalMenu(String percorso) throws Exception {
		String home = get("/home.do");
		// Either the HTML-escaped or the raw form of the path is accepted. A query such as
		// reportsGenerator.do?tipoReport=x&y=z appears in markup with &amp;.
		assertTrue(percorso + " not in the menu", home.contains("/atm" + percorso.replace("&", "&amp;")) || home.contains("/atm" + percorso));
		return get(percorso);
	}

	@Test
	public void prefattureFornitoriCercaEsportaEModificaImporto() throws Exception {
		dalMenu("/reports/listAtmPrefattureFornitori.do");
		// March 2026 for supplier 7F01 with daFattBanca S must find exactly two pre-invoices.
		String lista = post("/reports/listAtmPrefattureFornitori.do", "operation", "ricerca", "meseCompetenza", "03",
				"annoCompetenza", "2026", "fornitoreComp", "7F01", "daFattBanca", "S");
		assertTrue(lista, lista.contains("Prefatture trovate: 2"));
		String csv = post("/reports/listAtmPrefattureFornitori.do", "operation", "generaReport", "meseCompetenza", "03",
				"annoCompetenza", "2026", "fornitoreComp", "7F01");
		// Each row has the 17 columns of the header: an order has no project, lot or request.
		assertTrue(csv, csv.contains("07001;7001;7F01 - Fornitore Sette;7L01 - Manutenzione sette;Ordine Assistenza;7001;;;;;01/03/2026;17/03/2026 10:30:00;"));
		assertTrue(csv, csv.contains("07001;7002;7F01 - Fornitore Sette;7L01 - Manutenzione sette;Lavoro;;Progetto sette;Lotto sette;;Richiesta: 7002 Attivita': 7002;01/03/2026;20/03/2026 15:00:00;"));
		// salvapref takes the pre-invoice id as elementName and the amount with a comma decimal,
		// so 95,25 becomes 95.25.
		String json = post("/reports/listAtmPrefattureFornitori.do", "operation", "salvapref", "elementName", "7002", "newValue", "95,25");
		assertTrue(json, json.contains("\"success\":true"));
		// The reply is written before the request's transaction commits.
		for (int i = 0; i < 40 && importo(7002) != 95.25; i++) {
			Thread.sleep(50);
		}
		assertEquals(95.25, importo(7002), 0.001);
	}

	@Test
	public void prefatturaConImportoNonNumericoNonCambiaERestituisceIlValorePrecedente() throws Exception {
		String json = post("/reports/listAtmPrefattureFornitori.do", "operation", "salvapref", "elementName", "7001", "newValue", "cento");
		assertTrue(json, json.contains("\"success\":false") && json.contains("Valore inserito non valido"));
		// The non-numeric value must leave the seeded 120.50 in place.
		assertEquals(120.50, importo(7001), 0.001);
	}

	@Test
	public void prefatturaSenzaImportoRiceveIlPrimoImporto() throws Exception {
		try (Connection c = db()) {
			// The amount is cleared first, so the save must work on a row whose amount is NULL.
			c.createStatement().executeUpdate("UPDATE ATM_PREFATTURE_FORNITORI SET ATM_PREF_IMPORTO_CONS = NULL WHERE ATM_PREF_ID = 7001");
		}
		String json = post("/reports/listAtmPrefattureFornitori.do", "operation", "salvapref", "elementName", "7001", "newValue", "120,50");
		assertTrue(json, json.contains("\"success\":true"));
		for (int i = 0; i < 40 && importo(7001) != 120.50; i++) {
			Thread.sleep(50);
		}
		assertEquals(120.50, importo(7001), 0.001);
	}

	/**
	 * getDouble reads an SQL NULL amount as 0.0, which the polling loops treat as not yet equal.
	 */
	private double importo(long id) throws Exception {
		try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(
				"SELECT ATM_PREF_IMPORTO_CONS FROM ATM_PREFATTURE_FORNITORI WHERE ATM_PREF_ID = " + id)) {
			rs.next();
			return rs.getDouble(1);
		}
	}

	@Test
	public void fatturazionePassivaCanoniAccessoriEAtm() throws Exception {
		dalMenu("/reports/reportFattPassivaCanoniAcc.do");
		String acc = post("/reports/reportFattPassivaCanoniAcc.do", "operation", "conferma", "meseCompetenza", "03",
				"annoCompetenza", "2026", "fornitoreComp", "7F01");
		// 7X001's guarantee ended in 2025: it pays the price list's fee; 7X002 has no guarantee date.
		assertTrue(acc, acc.contains("07001;7001;7X001;7A01;Lettore sette;01/02/2024;Sede Sette;Agenzia;7001;Via Sette 7;Settimo;7F01;Fornitore Sette;01/02/2025;15"));
		// Only the row start is checked for 7X002.
		assertTrue(acc, acc.contains("07001;7002;7X002;7A01;"));
		dalMenu("/reports/reportFattPassivaCanoniAtm.do");
		String atm = post("/reports/reportFattPassivaCanoniAtm.do", "operation", "conferma", "meseCompetenza", "03",
				"annoCompetenza", "2026", "fornitoreComp", "7F01");
		// The synchronisation gave both warehouse ATMs the assigned supplier; 7M002 is under guarantee.
		assertTrue(atm, atm.contains("07001;Banca Sette;7001;7M001;7R01;ATM modello sette;") && atm.contains(";7F01;Fornitore Sette;10/01/2025;70"));
		// 7M002 appears with guarantee date 01/06/2027 and fee 0.
		assertTrue(atm, atm.contains(";7F01;Fornitore Sette;01/06/2027;0"));
	}

	@Test
	public void graficiSerieDatiEsportazioneCsv() throws Exception {
		String pagina = dalMenu("/reports/reportGrafici.do");
		assertTrue(pagina, pagina.contains("Importo prefatture per fornitore"));
		// Statistic 7002 allows types B and L but not T, which the refusal test relies on.
		String ammessi = get("/ajax.do?q=ottieniGraficiAmmessi&codStatistica=7002");
		assertTrue(ammessi, ammessi.contains("\"value\":\"B\"") && ammessi.contains("\"value\":\"L\"") && !ammessi.contains("\"T\""));
		String serie = get("/ajax.do?q=prepareChart&queryStatistica=7002&tipoGrafico=B");
		// Type B gives the series as JavaScript array rows, starting with the header row ABI and
		// NUMERO_ATM; type L gives the same data as semicolon CSV.
		assertTrue(serie, serie.contains("['ABI','NUMERO_ATM'],") && serie.contains("['07001',2]"));
		String csv = get("/ajax.do?q=getChartDataAsCsv&queryStatistica=7002&tipoGrafico=L");
		assertTrue(csv, csv.contains("ABI;NUMERO_ATM") && csv.contains("07001;2"));
		pagina = dalMenu("/reports/reportGraficiHighCharts.do");
		String conferma = post("/reports/reportGraficiHighCharts.do", "operation", "conferma", "statisticaForm", "7001", "tipoGraficoForm", "B");
		assertFalse(conferma, conferma.contains("class=\"error\""));
	}

	@Test
	public void graficoLeggibileConUnApostrofoNelFornitore() throws Exception {
		String fornitore = get("/conf/editAnFornitore.do?operation=accedi&param_id=7F01");
		// The page fetched before the change is reused for both submissions. The finally block
		// puts the supplier name back for the other tests.
		submit(fornitore, "/conf/editAnFornitore.do", "operation", "conferma", "ragioneSociale", "Fornitore dell'Anno");
		try {
			String serie = get("/ajax.do?q=prepareChart&queryStatistica=7001&tipoGrafico=B");
			// In the Java literal, \\\\' is two backslashes and a quote, so the series must carry
			// the apostrophe escaped with a doubled backslash.
			assertTrue(serie, serie.contains("['Fornitore dell\\\\'Anno',"));
		} finally {
			submit(fornitore, "/conf/editAnFornitore.do", "operation", "conferma", "ragioneSociale", "Fornitore Sette");
		}
	}

	@Test
	public void graficoNonAmmessoDallaStatisticaERifiutato() throws Exception {
		String serie = get("/ajax.do?q=prepareChart&queryStatistica=7002&tipoGrafico=T");
		assertTrue(serie, serie.contains("\"success\":false") && serie.contains("non e' ammesso"));
	}

	@Test
	public void reportProduzioneElencatoEScaricato() throws Exception {
		// The sample goes into data/repprod, where the production list reads from, replacing any
		// earlier copy.
		File dir = new File("data/repprod");
		dir.mkdirs();
		Files.copy(new File(CAMPIONI, "ReportProd_202603_07001.csv").toPath(), new File(dir, "ReportProd_202603_07001.csv").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		dalMenu("/reports/listRepProdSlaAtm.do?tipoRep=REPORT_PROD");
		String lista = post("/reports/listRepProdSlaAtm.do", "operation", "ricerca", "tipoRep", "REPORT_PROD", "codiceAbi", "07001",
				"anno", "2026", "mese", "03", "nomeFileForm", "");
		assertTrue(lista, lista.contains("ReportProd_202603_07001.csv"));
		// param_id is the file name, and conferma returns the file's content.
		String file = get("/reports/listRepProdSlaAtm.do?operation=conferma&tipoRep=REPORT_PROD&cod_abi=07001&param_id=ReportProd_202603_07001.csv");
		assertTrue(file, file.contains("07001;7002;95"));
		String altroMese = post("/reports/listRepProdSlaAtm.do", "operation", "ricerca", "tipoRep", "REPORT_PROD", "codiceAbi", "07001",
				"anno", "2026", "mese", "04", "nomeFileForm", "");
		// Searching April must not list the March file.
		assertFalse(altroMese, altroMese.contains("ReportProd_202603_07001.csv"));
	}

	@Test
	public void reportAnomalieCaricatoElencatoScaricatoECancellato() throws Exception {
		String pagina = dalMenu("/reports/uploadReportAtm.do");
		assertTrue(pagina, pagina.contains("enctype=\"multipart/form-data\""));
		// The upload is stored as data/oto/ABI/reportsSla/year: ReportSla_20260301_07001.txt goes
		// under 07001 and 2026.
		String esito = upload("/reports/uploadReportAtm.do?operation=inserisci", "file", "ReportSla_20260301_07001.txt");
		assertTrue(esito, esito.contains("Operazione eseguita correttamente"));
		assertTrue(new File("data/oto/07001/reportsSla/2026/ReportSla_20260301_07001.txt").isFile());
		String spazio = get("/ajax.do?q=ottieniDimensioniCartelleUpload&codAbi=07001");
		// After the upload, the folder size reported for 07001 must not be 0.000.
		assertTrue(spazio, spazio.contains("\"success\":true") && !spazio.contains("\"dimensioneAbi\":\"0.000\""));
		dalMenu("/reports/listDownloadReportAtm.do");
		String lista = post("/reports/listDownloadReportAtm.do", "operation", "ricerca", "codiceAbi", "07001", "anno", "2026", "nomeFileForm", "");
		assertTrue(lista, lista.contains("ReportSla_20260301_07001.txt"));
		String file = get("/reports/listDownloadReportAtm.do?operation=conferma&cod_abi=07001&param_id=ReportSla_20260301_07001.txt");
		assertTrue(file, file.contains("07001;7001;CASSETTO BLOCCATO;3"));
		get("/reports/listDownloadReportAtm.do?operation=cancella&cod_abi=07001&param_id=ReportSla_20260301_07001.txt");
		// cancella removes the file from disk.
		assertFalse(new File("data/oto/07001/reportsSla/2026/ReportSla_20260301_07001.txt").exists());
	}

	@Test
	public void reportAnomalieConAbiDiQuattroCifreVaNellaCartellaDellAbi() throws Exception {
		File salvato = new File("data/oto/7001/reportsSla/2026/ReportSla_20260302_7001.txt");
		// The file is deleted first so the isFile check proves this upload wrote it. A four-digit
		// ABI keeps its own folder, 7001, not 07001.
		Files.deleteIfExists(salvato.toPath());
		String esito = upload("/reports/uploadReportAtm.do?operation=inserisci", "file", "ReportSla_20260302_7001.txt");
		assertTrue(esito, esito.contains("Operazione eseguita correttamente"));
		assertTrue(salvato.isFile());
	}

	@Test
	public void reportAnomalieConNomeNonConformeNonECaricato() throws Exception {
		String esito = upload("/reports/uploadReportAtm.do?operation=inserisci", "file", "accessori.csv");
		// A name outside the expected pattern is refused, and nothing is written under data/oto.
		assertTrue(esito, esito.contains("File non valido: nome file non conforme"));
		assertFalse(new File("data/oto/accessori.csv").exists());
	}

	@Test
	public void oneToOneCaricatoNotificatoPerMailEdElencato() throws Exception {
		dalMenu("/reports/uploadOneToOne.do");
		String esito = upload("/reports/uploadOneToOne.do?operation=inserisci", "file", "IL_07001_promo.txt");
		assertTrue(esito, esito.contains("Operazione eseguita correttamente"));
		// The count is taken after the upload, so exactly one new message must come from the
		// conferma send, found at index prima.
		int prima = mail.getReceivedMessages().length;
		String invio = post("/reports/uploadOneToOne.do", "operation", "conferma", "codAbi", "07001");
		assertFalse(invio, invio.contains("class=\"error\""));
		assertTrue(invio, invio.contains("Operazione eseguita correttamente"));
		MimeMessage[] ricevute = mail.getReceivedMessages();
		assertEquals(prima + 1, ricevute.length);
		assertTrue(String.valueOf(ricevute[prima].getContent()).contains("ABI 07001 - Banca Sette"));
		dalMenu("/reports/listOneToOne.do");
		String lista = post("/reports/listOneToOne.do", "operation", "ricerca", "codiceAbi", "07001");
		assertTrue(lista, lista.contains("IL_07001_promo.txt"));
		String file = get("/reports/listOneToOne.do?operation=conferma&cod_abi=07001&param_id=IL_07001_promo.txt");
		assertTrue(file, file.contains("Contenuti advertising one-to-one"));
	}

	@Test
	public void oneToOneSenzaAbiNonInviaMail() throws Exception {
		int prima = mail.getReceivedMessages().length;
		String invio = post("/reports/uploadOneToOne.do", "operation", "conferma", "codAbi", "");
		assertTrue(invio, invio.contains("Abi non valorizzato"));
		assertFalse(invio, invio.contains("Operazione eseguita correttamente"));
		// An empty codAbi is refused, and the number of captured messages stays the same.
		assertEquals(prima, mail.getReceivedMessages().length);
	}

	@Test
	public void reportConfigurabileDaRigheEFiltroCustom() throws Exception {
		String pagina = dalMenu("/reports/reportsGenerator.do?tipoReport=reportRichieste");
		assertTrue(pagina, pagina.contains("name=\"codStatoForm\""));
		// "A" (open) keeps the requests whose state is neither 30 nor 40 (QueryCustomReportRichieste).
		String csv = post("/reports/reportsGenerator.do", "operation", "conferma", "codAbi", "07001", "codStatoForm", "A");
		assertTrue(csv, csv.contains("ABI;ATM;RICHIESTA;TIPO LAVORO;STATO") && csv.contains("07001;7001;7001;7L01;10"));
		assertFalse(csv, csv.contains("07001;7002;7002"));
		dalMenu("/reports/reportsGenerator.do?tipoReport=reportMagazzinoAcc");
		// prenotazForm N and modelloForm LETT must list accessory 7X001 of ABI 07001.
		csv = post("/reports/reportsGenerator.do", "operation", "conferma", "codAbi", "07001", "prenotazForm", "N", "modelloForm", "LETT");
		assertTrue(csv, csv.contains("7A01;LETTORE SETTE;7X001;I;07001;"));
	}

	@Test
	public void reportGeneratoEQuelloDelModuloInviatoAncheConUnAltroApertoDopo() throws Exception {
		String primo = dalMenu("/reports/reportsGenerator.do?tipoReport=reportRichieste");
		assertTrue(primo, primo.contains("name=\"tipologiaReport\" value=\"reportRichieste\""));
		dalMenu("/reports/reportsGenerator.do?tipoReport=reportMagazzinoAcc");
		// The reportRichieste form is opened, then another report's form. The post names
		// tipologiaReport explicitly, and the output must follow that value rather than the form
		// opened last.
		String csv = post("/reports/reportsGenerator.do", "operation", "conferma", "tipologiaReport", "reportRichieste",
				"codAbi", "07001", "codStatoForm", "A");
		assertTrue(csv, csv.contains("ABI;ATM;RICHIESTA;TIPO LAVORO;STATO") && csv.contains("07001;7001;7001;7L01;10"));
	}

	@Test
	public void loaderCaricaIlFileNelDatabaseEScriveIlLog() throws Exception {
		String pagina = dalMenu("/reports/loaderData.do");
		assertTrue(pagina, pagina.contains("caricaAccessori"));
		String parametri = get("/ajax.do?q=getParamsAggiuntiviNuovoLoader&tipoLoader=caricaAccessori");
		// The loader's extra parameters list constructor codes, including 7C01, which the upload
		// passes back as codCostruttore.
		assertTrue(parametri, parametri.contains("codCostruttore") && parametri.contains("7C01"));
		String esito = upload("/reports/loaderData.do", "allegato", "accessori.csv", "operation", "conferma",
				"tipoLoader", "caricaAccessori", "codCostruttore", "7C01");
		assertTrue(esito, esito.contains("Operazione eseguita correttamente"));
		try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(
				"SELECT ATM_ACC_DESCR, COD_COSTRUTTORE FROM ATM_TA_ACCESSORIO WHERE ATM_ACC_CODICE = '7A52'")) {
			assertTrue(rs.next());
			assertEquals("Tastiera sette", rs.getString(1));
			assertEquals("7C01", rs.getString(2));
		}
		String log = get("/reports/loaderData.do?operation=conferma&scaricaUltimoLog=S");
		// scaricaUltimoLog returns the last load's log, which must count two loaded rows and none
		// discarded.
		assertTrue(log, log.contains("Righe caricate: 2, scartate: 0"));
	}

	@Test
	public void loaderSenzaTipoNonCaricaNulla() throws Exception {
		get("/reports/loaderData.do");
		String esito = upload("/reports/loaderData.do", "allegato", "accessori.csv", "operation", "conferma", "tipoLoader", "");
		// With an empty tipoLoader the upload is refused with the loader-type message.
		assertTrue(esito, esito.contains("tipologia loader non valorizzata"));
	}

	/** Posts a multipart form: the sample file as the given field, then name/value pairs. */
	private String upload(String path, String campoFile, String campione, String... params) throws Exception {
		// nanoTime in the boundary makes it unlikely to occur inside the sample's bytes.
		String confine = "----reports" + System.nanoTime();
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + confine);
		// The cookies stored for base are sent as one Cookie header of name=value pairs joined by
		// "; ".
		StringBuilder cookie = new StringBuilder();
		for (HttpCookie hc : cookies.getCookieStore().get(new URL(base).toURI())) {
			cookie.append(cookie.length() > 0 ? "; " : "").append(hc.getName()).append('=').append(hc.getValue());
		}
		c.setRequestProperty("Cookie", cookie.toString());
		ByteArrayOutputStream corpo = new ByteArrayOutputStream();
		// params must hold name/value pairs; an odd count makes params[i + 1] throw on the last
		// name.
		for (int i = 0; i < params.length; i += 2) {
			corpo.write(("--" + confine + "\r\nContent-Disposition: form-data; name=\"" + params[i] + "\"\r\n\r\n" + params[i + 1] + "\r\n").getBytes("UTF-8"));
		}
		// Only a .csv sent as field allegato goes as application/vnd.ms-excel. Every other sample,
		// including a .csv sent as file, goes as text/plain.
		String tipo = campione.endsWith(".csv") && campoFile.equals("allegato") ? "application/vnd.ms-excel" : "text/plain";
		corpo.write(("--" + confine + "\r\nContent-Disposition: form-data; name=\"" + campoFile + "\"; filename=\"" + campione
				+ "\"\r\nContent-Type: " + tipo + "\r\n\r\n").getBytes("UTF-8"));
		corpo.write(Files.readAllBytes(new File(CAMPIONI, campione).toPath()));
		// The boundary followed by -- closes the multipart body.
		corpo.write(("\r\n--" + confine + "--\r\n").getBytes("UTF-8"));
		try (OutputStream out = c.getOutputStream()) {
			corpo.writeTo(out);
		}
		// From status 400 up the body is read from the error stream. If that stream is null, the
		// loop leaves the body empty.
		InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
		ByteArrayOutputStream testo = new ByteArrayOutputStream();
		for (int b; in != null && (b = in.read()) >= 0;) {
			testo.write(b);
		}
		// Same form the other replies are checked against: the status code, a newline, then the
		// body, e.g. 200 and the page.
		return c.getResponseCode() + "\n" + testo.toString("UTF-8");
	}
}
