/*
 * Exercises the platform's entry points over HTTP: the start page, login and logout, the
 * wrong-attempt counter and its limit, password change and restart. Before the class runs, three
 * operators are added on profile 2 with the administrator's password digest, so ADMIN_PWD logs
 * them in as well. Results are checked both on the returned pages and in SI_OPERATORE and
 * ATM_LOG_ACCESSI.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/** Start, login and logout, attempt limit, home, password change, restart. */
public class PlatformTest extends WebAppTestBase {

	/** Same digest as the seeded administrator's password. */
	private static final String HASH = "764d182bdb1e48b65d7372fbd4de3dc9241774513bc61b3bdb66863b891879ea";

	/**
	 * Runs once before the tests of this class. It gives profile 2 the PWDCHANGE function with all
	 * four S flags.
	 */
	@BeforeClass
	public static void operators() throws Exception {
		Connection c = db();
		Statement s = c.createStatement();
		s.execute("INSERT INTO SI_PROFILO (COD_PROFILO, DESC_PROFILO) VALUES (2, 'OPERATORE')");
		s.execute("INSERT INTO SI_PROFFUN VALUES (2, 'PWDCHANGE', 'S', 'S', 'S', 'S')");
		String[] users = {"mario", "luigi", "anna"};
		// Operators get codes 10, 11 and 12 in array order, so anna is 12, as the wrong-password
		// test's log query expects. Each starts with zero wrong tries and case-sensitive matching.
		for (int i = 0; i < users.length; i++) {
			s.execute("INSERT INTO SI_OPERATORE (COD_OPERATORE, NOME_UTENTE, PSWD_UTENTE_CRYPT, IS_CASE_SENSITIVE, NUM_TRY_ERRATE, COD_PROFILO)"
					+ " VALUES (" + (10 + i) + ", '" + users[i] + "', '" + HASH + "', 'S', 0, 2)");
		}
		c.close();
	}


	@Test
	public void startServesLoginPageAndRecordsVersion() throws Exception {
		String page = get("/");
		// The reply starts with the status code, so the bare root must answer 200 with the login
		// form.
		assertTrue(page, page.startsWith("200") && page.contains("name=\"username\""));
		// Starting the application records version 3.0 under a CONFIGURAZIONE parameter beginning
		// with ATM_VER_.
		assertEquals("3.0", one("SELECT VALORE FROM CONFIGURAZIONE WHERE PARAMETRO LIKE 'ATM_VER_%'"));
	}

	@Test
	public void adminLogsInToMenuAndAccessIsLogged() throws Exception {
		String home = loginAdmin();
		assertTrue(home, home.contains("Funzioni") && home.contains("/atm/pwdChange.do\">Cambio password"));
		// The administrator is operator 1. A successful login logs CONFERMA with note OK, and the
		// access row also keeps browser details from the request.
		assertEquals("OK", one("SELECT NOTE FROM ATM_LOG_ACCESSI WHERE COD_OPERATORE = 1 AND OP = 'CONFERMA' AND COD_FUNZIONE = 'LOGIN'"));
		assertTrue(one("SELECT NOTE_AGGIUNTIVE FROM ATM_LOG_ACCESSI WHERE COD_OPERATORE = 1").contains("Firefox"));
	}

	@Test
	public void wrongPasswordIsRefusedAndCounted() throws Exception {
		String page = login("anna", "sbagliata");
		assertTrue(page, page.contains("Username o password non validi"));
		// One failed login raises NUM_TRY_ERRATE to 1 and logs a KO row for operator 12. No
		// session is opened, so home falls back to the login form.
		assertEquals("1", one("SELECT NUM_TRY_ERRATE FROM SI_OPERATORE WHERE NOME_UTENTE = 'anna'"));
		assertEquals("1", one("SELECT COUNT(*) FROM ATM_LOG_ACCESSI WHERE COD_OPERATORE = 12 AND NOTE = 'KO'"));
		assertTrue(get("/home.do").contains("name=\"username\""));
	}

	@Test
	public void attemptLimitBlocksEvenTheRightPassword() throws Exception {
		// Three wrong passwords for mario reach the limit.
		for (int i = 0; i < 3; i++) {
			login("mario", "sbagliata" + i);
		}
		// A fresh cookie manager drops any session before the final attempt, which must be refused
		// even with the right password.
		cookies = new java.net.CookieManager();
		String page = login("mario", ADMIN_PWD);
		assertTrue(page, page.contains("Numero massimo di tentativi"));
		assertTrue(!page.contains("Funzioni"));
	}

	@Test
	public void logoutReturnsToLoginAndEndsTheSession() throws Exception {
		loginAdmin();
		String page = get("/login.do?operation=logout");
		assertTrue(page, page.contains("name=\"username\""));
		// After logout a protected page shows the login form again.
		assertTrue(get("/pwdChange.do").contains("name=\"username\""));
		assertEquals("OK", one("SELECT NOTE FROM ATM_LOG_ACCESSI WHERE COD_FUNZIONE = 'LOGOUT'"));
	}

	@Test
	public void passwordChangeChecksRulesAndNewPasswordLogsIn() throws Exception {
		login("luigi", ADMIN_PWD);
		// A five-character password is refused by the eight-character minimum.
		String page = post("/pwdChange.do", "operation", "conferma", "pwdCorrente", ADMIN_PWD, "pwdNew", "corta", "pwdNewBis", "corta");
		assertTrue(page, page.contains("accettabile. La password deve avere almeno 8 caratteri"));
		page = post("/pwdChange.do", "operation", "conferma", "pwdCorrente", ADMIN_PWD, "pwdNew", "Nuova.2027", "pwdNewBis", "Nuova.2027");
		assertTrue(page, page.contains("Funzioni"));
		get("/login.do?operation=logout");
		// After the change and a logout, the old password is refused and the new one logs in.
		assertTrue(login("luigi", ADMIN_PWD).contains("Username o password non validi"));
		assertTrue(login("luigi", "Nuova.2027").contains("Funzioni"));
	}

	@Test
	public void restartIsForAdministratorsAndReloads() throws Exception {
		login("anna", ADMIN_PWD);
		// anna, a profile 2 operator, is refused the restart.
		assertTrue(get("/restart").contains("Operazione non permessa"));
		// Cookies are reset so the administrator's login starts a new session. After the restart
		// the login form is shown, and logging in works again.
		cookies = new java.net.CookieManager();
		loginAdmin();
		String page = get("/restart");
		assertTrue(page, page.contains("name=\"username\""));
		assertTrue(loginAdmin().contains("Cambio password"));
	}
}
