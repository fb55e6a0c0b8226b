/*
 * Test base that starts one embedded server for the whole JVM and lets each test drive the web app
 * over HTTP like a browser. startWebApp runs before any test class and builds the server only
 * once, so every test class shares the same server, mail server and database. Before each test,
 * mailToGreenMail points outgoing mail at that mail server. get, post, submit, login and
 * loginAdmin all go through send, which carries the cookie jar and follows redirects, then returns
 * the status and page text. db and one read the same database directly.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Before;
import org.junit.BeforeClass;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import it.keyclient.atm.config.AppConfig;

/**
 * Runs the real web app (web.xml, struts-config, JSPs) in an embedded Jetty on a free loopback
 * port, over a fresh H2 database made for this run, with GreenMail as the SMTP server; each test
 * class logs in as the seeded administrator through its own cookie jar.
 */
public abstract class WebAppTestBase {

	protected static final String ADMIN = "admin";
	protected static final String ADMIN_PWD = "Admin.2026";

	private static Server server;
	protected static String base;
	protected static GreenMail mail;
	/**
	 * JUnit 4 makes a new instance for each test method, so each test starts with an empty jar and
	 * must log in again.
	 */
	protected CookieManager cookies = new CookieManager();

	@BeforeClass
	public static synchronized void startWebApp() throws Exception {
		// Later test classes reuse the running server and its data folder, so rows written by
		// earlier classes are still there.
		if (server != null) {
			return;
		}
		// The path is relative to the working directory, so the tests must run from the project
		// root.
		System.setProperty("log4j.configuration", new File("src/main/webapp/WEB-INF/config/log4j.properties").toURI().toString());
		// Under the project's data folder, where the folders that configuration names lie too.
		File data = Files.createTempDirectory(Files.createDirectories(new File("data").toPath()), "test").toFile();
		// This is set before the server starts because the database listener reads the property
		// when the context initialises.
		System.setProperty("atm.data.dir", data.getAbsolutePath());
		// Port 0 lets a free port be chosen at start; mailToGreenMail reads it back through
		// getSmtp().getPort().
		mail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(0);
		server.addConnector(connector);
		Configuration.ClassList classlist = Configuration.ClassList.setServerDefault(server);
		// Annotation scanning is put ahead of JettyWebXmlConfiguration so that annotated servlets
		// and listeners are found.
		classlist.addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
				"org.eclipse.jetty.annotations.AnnotationConfiguration");
		WebAppContext ctx = new WebAppContext();
		ctx.setContextPath("/atm");
		ctx.setResourceBase("src/main/webapp");
		ctx.setParentLoaderPriority(true);
		// A failing servlet or listener aborts start() here instead of leaving a dead context; the
		// assert below catches any other unavailable state.
		ctx.setThrowUnavailableOnStartupException(true);
		// Only container jars whose names match these patterns are scanned, which is how the JSP
		// tag libraries are found.
		ctx.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
				".*/[^/]*taglib[^/]*\\.jar$|.*/jstl[^/]*\\.jar$");
		server.setHandler(ctx);
		server.start();
		assertTrue("web app not started", ctx.isAvailable());
		base = "http://127.0.0.1:" + connector.getLocalPort() + "/atm";
	}

	/** Mail goes to GreenMail; set before each test, since a restart reloads appconfig.properties. */
	@Before
	public void mailToGreenMail() {
		AppConfig.EMAIL_SMTP_SERVER = "127.0.0.1:" + mail.getSmtp().getPort();
	}

	/** A JDBC connection to this run's database, for checking the rows a job changed. */
	protected static Connection db() throws Exception {
		// The path must match where DatabaseCreator put the file: the data folder plus /atm, in
		// Oracle mode.
		return DriverManager.getConnection("jdbc:h2:" + System.getProperty("atm.data.dir") + "/atm;MODE=Oracle", "sa", "");
	}

	/** The first column of the first row that the query finds, or null. */
	protected static String one(String sql) throws Exception {
		Connection c = db();
		try {
			ResultSet rs = c.createStatement().executeQuery(sql);
			return rs.next() ? rs.getString(1) : null;
		} finally {
			c.close();
		}
	}

	/** Posts the text and hidden fields of a form (as a browser does), with some changed or added. */
	protected String submit(String form, String path, String... changes) throws Exception {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		// This only matches inputs written as type, name, value in that order with double quotes.
		// Checkboxes, selects and textareas are not sent.
		Matcher m = Pattern.compile("<input type=\"(?:text|hidden)\" name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form);
		while (m.find()) {
			// &#039; is replaced before &amp;, so "&amp;#039;" stays as the literal text "&#039;"
			// rather than becoming a quote.
			fields.put(m.group(1), m.group(2).replace("&#039;", "'").replace("&amp;", "&"));
		}
		// Changes are name/value pairs: an existing name keeps its place with the new value, and a
		// new name goes last. An odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < changes.length; i += 2) {
			fields.put(changes[i], changes[i + 1]);
		}
		List<String> params = new ArrayList<String>();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			params.add(e.getKey());
			params.add(e.getValue());
		}
		return post(path, params.toArray(new String[0]));
	}

	protected String get(String path) throws Exception {
		return send("GET", path, null);
	}

	/** Posts name/value pairs, given as one array: name1, value1, name2, value2 ... */
	protected String post(String path, String... params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(params[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return send("POST", path, body.toString());
	}

	protected String login(String user, String pwd) throws Exception {
		return post("/login.do", "operation", "conferma", "username", user, "password", pwd);
	}

	protected String loginAdmin() throws Exception {
		return login(ADMIN, ADMIN_PWD);
	}

	private String send(String method, String path, String body) throws Exception {
		URL url = new URL(base + path);
		// This allows at most five requests; a fifth redirect in a row ends in the exception
		// below.
		for (int redirects = 0; redirects < 5; redirects++) {
			HttpURLConnection c = (HttpURLConnection) url.openConnection();
			// Redirects are followed by hand so the cookies set on each hop are stored, and sent
			// on the next hop.
			c.setInstanceFollowRedirects(false);
			c.setRequestMethod(method);
			c.setRequestProperty("User-Agent", "Mozilla/5.0 (X11; Linux x86_64; rv:120.0) Gecko/20100101 Firefox/120.0");
			String cookie = cookieHeader(url);
			if (cookie != null) {
				c.setRequestProperty("Cookie", cookie);
			}
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = c.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// getHeaderFields sends the request, and any Set-Cookie headers are saved before the
			// status is checked.
			cookies.put(url.toURI(), c.getHeaderFields());
			int status = c.getResponseCode();
			if (status >= 300 && status < 400) {
				url = new URL(url, c.getHeaderField("Location"));
				// Like a browser after a 302 or 303, the redirect target is fetched with GET and
				// no body.
				method = "GET";
				body = null;
				continue;
			}
			// getErrorStream can be null, for example for a 4xx or 5xx with no body, which leaves
			// the text empty.
			InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					text.write(buf, 0, n);
				}
				in.close();
			}
			// An example result is "200\n<html>...", so tests can check the status with
			// startsWith.
			return status + "\n" + text.toString("UTF-8");
		}
		throw new IllegalStateException("too many redirects: " + url);
	}

	private String cookieHeader(URL url) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (java.net.HttpCookie hc : cookies.getCookieStore().get(url.toURI())) {
			if (sb.length() > 0) {
				sb.append("; ");
			}
			sb.append(hc.getName()).append('=').append(hc.getValue());
		}
		return sb.length() == 0 ? null : sb.toString();
	}
}
