/*
 * Drives the running web application over HTTP as the admin user and checks the pages together
 * with the database and files behind them. It covers the configuration-parameter screen (insert,
 * inline JSON edit, reload, search, delete and its refusals), the log-file list and viewer, the
 * access-log search, and two single sign-on entry points. The class setup makes a key set in the
 * data directory and writes the key paths into four CONFIGURAZIONE parameters before the tests
 * run, and each test then starts with an admin login. setConfig and config read and write
 * CONFIGURAZIONE directly over JDBC, so tests can prepare or inspect values without going through
 * the screens.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import it.keyclient.atm.sso.valueteam.ParamManager;
import it.keyclient.atm.stubs.ssoportal.SsoPortal;

/** Configuration parameters, operation and access logs, single sign-on. */
public class AdminTest extends WebAppTestBase {

	private static File keys;

	/** The portal stand-in makes its keys for this run, and the configuration names them. */
	@BeforeClass
	public static void ssoKeys() throws Exception {
		// The keys go in an sso folder under the directory named by the atm.data.dir system
		// property.
		keys = new File(System.getProperty("atm.data.dir"), "sso");
		SsoPortal.makeKeys(keys);
		// Both names of each pair point to the same file: the application's own private key and
		// the portal's public key. The decryption in the last test uses the opposite halves of
		// these pairs.
		setConfig("ATM_SSO_PRIVATE_KEY", new File(keys, "atm-private.key").getPath());
		setConfig("ATM_SSO_WWS_PRIV", new File(keys, "atm-private.key").getPath());
		setConfig("ATM_SSO_PUBLIC_KEY", new File(keys, "portal-public.key").getPath());
		setConfig("ATM_SSO_WWS_PUB", new File(keys, "portal-public.key").getPath());
	}

	@Before
	public void admin() throws Exception {
		loginAdmin();
	}

	private static void setConfig(String parametro, String valore) throws Exception {
		Connection c = db();
		try {
			// Only an existing row is updated. The row count is not checked, so a parameter with
			// no row stays unset without an error.
			PreparedStatement ps = c.prepareStatement("UPDATE CONFIGURAZIONE SET VALORE = ? WHERE PARAMETRO = ?");
			ps.setString(1, valore);
			ps.setString(2, parametro);
			ps.executeUpdate();
		} finally {
			c.close();
		}
	}

	private static String config(String parametro) throws Exception {
		Connection c = db();
		try {
			PreparedStatement ps = c.prepareStatement("SELECT VALORE FROM CONFIGURAZIONE WHERE PARAMETRO = ?");
			ps.setString(1, parametro);
			ResultSet rs = ps.executeQuery();
			// Null means the parameter has no row, and the delete tests use this to show that a
			// row is gone.
			return rs.next() ? rs.getString(1) : null;
		} finally {
			c.close();
		}
	}

	private static String oggi() {
		// Today in day/month/year form, the format the log and access-log date fields take.
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	@Test
	public void configurationParameterIsInsertedChangedReloadedAndDeleted() throws Exception {
		assertTrue(get("/home.do").contains("/atm/listConfigurazione.do"));
		// The insert goes through the form, and the value is then read straight from the table.
		post("/listConfigurazione.do", "operation", "inserisci", "parametro", "ATM_ADM_PROVA", "valore", "uno");
		assertEquals("uno", config("ATM_ADM_PROVA"));
		// The inline edit answers with JSON that carries a success flag and the value now stored.
		String json = post("/listConfigurazione.do", "operation", "conferma", "elementName", "ATM_ADM_PROVA", "newValue", "due");
		assertTrue(json, json.contains("\"success\":true") && json.contains("\"valore\":\"due\""));
		get("/restart");
		// The admin logs in again after the restart, and the search must still show the edited
		// value.
		loginAdmin();
		// A lower-case, partial search term still finds ATM_ADM_PROVA, and the search must filter
		// out ATM_SSO_EXP_TIME, which does not contain the term.
		String page = post("/listConfigurazione.do", "operation", "ricerca", "parametroForm", "adm_prova");
		assertTrue(page, page.contains("ATM_ADM_PROVA") && page.contains("value=\"due\""));
		assertFalse(page.contains("ATM_SSO_EXP_TIME"));
		page = get("/listConfigurazione.do?operation=cancella&param_id=ATM_ADM_PROVA");
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		assertEquals(null, config("ATM_ADM_PROVA"));
	}

	@Test
	public void parameterNeedsTheAtmPrefixANewNameAndAValue() throws Exception {
		// Messages come back HTML-escaped, so the quotes in the expected text are written as
		// &#039;.
		String page = post("/listConfigurazione.do", "operation", "inserisci", "parametro", "ADM_PROVA", "valore", "x");
		assertTrue(page, page.contains("Il nome deve avere come prefisso la stringa &#039;ATM_&#039;"));
		page = post("/listConfigurazione.do", "operation", "inserisci", "parametro", "ATM_SSO_EXP_TIME", "valore", "1");
		assertTrue(page, page.contains("Parametro gia&#039; esistente"));
		// An empty new value is refused. The JSON reports failure and echoes the old value, and
		// the table still holds 300.
		String json = post("/listConfigurazione.do", "operation", "conferma", "elementName", "ATM_SSO_EXP_TIME", "newValue", "");
		assertTrue(json, json.contains("\"success\":false") && json.contains("\"valore\":\"300\""));
		assertEquals("300", config("ATM_SSO_EXP_TIME"));
		page = get("/listConfigurazione.do?operation=cancella&param_id=ATM_ADM_NESSUNO");
		assertTrue(page, page.contains("Parametro non cancellato. Parametro da cancellare inesistente"));
	}

	@Test
	public void logFilesAreListedShownAndDeleted() throws Exception {
		File dir = new File(System.getProperty("atm.data.dir"), "logs");
		File prova = new File(dir, "adm-prova.log");
		Files.write(prova.toPath(), "riga di prova\n".getBytes("UTF-8"));
		String page = post("/listLog.do", "operation", "ricerca", "dataInizioRicerca", oggi(), "dataFineRicerca", oggi());
		assertTrue(page, page.contains("atm.log") && page.contains("adm-prova.log"));
		page = get("/editLog.do?operation=conferma&nome=adm-prova.log");
		// "riga di prova" is 13 characters, plus the newline makes 14 bytes in UTF-8, and the
		// detail page must report that size.
		assertTrue(page, page.contains("Dimensione (byte): 14"));
		// atm.log must already hold the access line written by the admin login in setup.
		assertTrue(get("/editLogContenuto.do?nome=atm.log").contains("Utente=admin accede al sistema"));
		assertTrue(get("/editLogContenuto.do?nome=adm-prova.log").contains("riga di prova"));
		// The delete repeats the search dates so the list can be redrawn, and the file must then
		// be gone from disk.
		page = post("/listLog.do", "operation", "cancella", "nome", "adm-prova.log",
				"dataInizioRicerca", oggi(), "dataFineRicerca", oggi());
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		assertFalse(prova.exists());
	}

	@Test
	public void logSearchNeedsAValidRangeAndDeletesOnlyInsideTheFolder() throws Exception {
		File fuori = new File(System.getProperty("atm.data.dir"), "adm-fuori.log");
		Files.write(fuori.toPath(), "x".getBytes("UTF-8"));
		// A name that climbs out of the logs folder with .. is refused, and the file one level up
		// survives.
		String page = post("/listLog.do", "operation", "cancella", "nome", "../adm-fuori.log",
				"dataInizioRicerca", oggi(), "dataFineRicerca", oggi());
		assertTrue(page, page.contains("File di log non cancellato. Nome file non valido."));
		assertTrue(fuori.exists());
		page = post("/listLog.do", "operation", "ricerca", "dataInizioRicerca", "ieri", "dataFineRicerca", oggi());
		assertTrue(page, page.contains("Data di inizio non valida"));
		page = post("/listLog.do", "operation", "ricerca", "dataInizioRicerca", oggi(), "dataFineRicerca", "01/01/2020");
		assertTrue(page, page.contains("successiva alla data di fine"));
	}

	@Test
	public void accessLogIsSearchedByUserFunctionAndDates() throws Exception {
		login("admin", "sbagliata");
		loginAdmin();
		// The wrong-password attempt must show as KO, and no OK row may appear even though the
		// admin has just logged in, so noteForm N limits the search to failed logins.
		String page = post("/listAtmLogAccessi.do", "operation", "ricerca", "nomeUtenteForm", "admin", "actionForm", "LOGIN",
				"noteForm", "N", "dtInizioForm", oggi(), "oraDaForm", "00:00:00", "dtFineForm", oggi(), "oraAForm", "23:59:59");
		assertTrue(page, page.contains("<td>admin</td>") && page.contains("<td>KO</td>"));
		assertFalse(page, page.contains("<td>OK</td>"));
	}

	@Test
	public void accessLogDatesMustBeARangeOfAtMostFifteenDays() throws Exception {
		// An end date with no start date is refused, and so is a range longer than fifteen days.
		String page = post("/listAtmLogAccessi.do", "operation", "ricerca", "dtFineForm", oggi(), "noteForm", "T");
		assertTrue(page, page.contains("settata solo la seconda data"));
		page = post("/listAtmLogAccessi.do", "operation", "ricerca", "dtInizioForm", "01/01/2020", "dtFineForm", oggi(), "noteForm", "T");
		assertTrue(page, page.contains("distanti al max di 15 giorni"));
	}

	@Test
	public void portalLinkLogsInOnceAndReachesHome() throws Exception {
		// The link is signed for the current time with this run's keys, and the base prefix is cut
		// off because get takes a path.
		String link = SsoPortal.link(base, keys, "SSO8001", "08001", "W", new Date()).substring(base.length());
		// An empty cookie store makes the request carry no earlier session, so only the link can
		// log the user in.
		cookies = new CookieManager();
		String page = get(link);
		assertTrue(page, page.contains("Utente: portale.08001.w") && page.contains("<h1>Funzioni</h1>"));
		// The same link used again in a new session is refused, and the login form is shown
		// instead.
		cookies = new CookieManager();
		page = get(link);
		assertTrue(page, page.contains("Link SSO già utilizzato") && page.contains("name=\"username\""));
	}

	@Test
	public void portalLinkIsRefusedWhenExpiredOrNotSigned() throws Exception {
		cookies = new CookieManager();
		// This is 301 seconds ago, one second past the 300 that ATM_SSO_EXP_TIME holds, so the
		// link counts as expired.
		Date prima = new Date(System.currentTimeMillis() - 301000L);
		assertTrue(get(SsoPortal.link(base, keys, "SSO8002", "08001", "R", prima).substring(base.length()))
				.contains("Timestamp SSO scaduto"));
		// A parameter that is not a valid signed token is refused, and the user stays logged out.
		assertTrue(get("/sso.do?param=bm9uIGZpcm1hdG8").contains("Link SSO non valido"));
		assertFalse(get("/home.do").contains("Utente:"));
	}

	@Test
	public void ssoAurigaSendsTheUserToTicketingWithASignedToken() throws Exception {
		setConfig("ATM_WWS_URL_SSO", "http://localhost/wws/sso");
		URL url = new URL(base + "/ssoAuriga?ticket=8001");
		HttpURLConnection c = (HttpURLConnection) url.openConnection();
		// Redirects are not followed so the Location header can be read, and the admin session
		// cookies are copied in by hand as Cookie headers.
		c.setInstanceFollowRedirects(false);
		for (HttpCookie hc : cookies.getCookieStore().get(url.toURI())) {
			c.addRequestProperty("Cookie", hc.getName() + "=" + hc.getValue());
		}
		String location = c.getHeaderField("Location");
		assertTrue(location, location.startsWith("http://localhost/wws/sso?token=") && location.endsWith("&ticket=8001"));
		// The token lies between the first = and the first &, and it is URL-decoded before
		// decryption.
		String token = URLDecoder.decode(location.substring(location.indexOf('=') + 1, location.indexOf('&')), "UTF-8");
		String chiaro = ParamManager.decryptParameter(token, new File(keys, "atm-public.key").getPath(),
				new File(keys, "portal-private.key").getPath());
		assertTrue(chiaro, chiaro.startsWith("*******************100000SIW"));
	}
}
