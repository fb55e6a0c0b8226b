/*
 * Drives the order screens over HTTP as the administrator and checks the effects in the database
 * tables and in the captured mail. Most tests first create an order through inserisci. It loads
 * the ATM's assistance page, posts the insert form and takes the new order number from the
 * confirmation text. salva and evadi then post the same field set to save, send or close that
 * order. Mail is read back from the mail capture and matched by subject or text, so each check
 * looks only at the messages it expects. Tests that send to supplier 5FWWS and then expect the
 * ORDINATO state first switch the ticketing-system synchronisation off for the session.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;
import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.junit.Test;

import it.keyclient.atm.config.AppConfig;

/**
 * Service orders, their blocking and work report, the ticketing-system call log, the order
 * web service and the orders' Ajax operations, on the seed rows of db/data-orders.sql (bank ABI
 * 55001, ATMs 5001 and 5002, suppliers 5FWWS through the ticketing system and 5FEMA by mail).
 */
public class OrdersTest extends WebAppTestBase {


	/** Opens a new order for the ATM from its page and inserts it; answers its number. */
	private String inserisci(String atm, String fornitore) throws Exception {
		// Delegates with an empty workorder field. Every test except the duplicate-workorder one
		// inserts orders this way.
		return inserisci(atm, fornitore, "");
	}

	/**
	 * The ATM's page is requested first, with param_id in the form ABI_ATM (e.g. 55001_5002). Only
	 * then is the insert posted.
	 */
	private String inserisci(String atm, String fornitore, String workorder) throws Exception {
		get("/editAtmOrdineAssistenza.do?operation=getAssistAtm&param_id=55001_" + atm);
		// numeroOrdineForm is left empty for the insert. The fixed codes posted here (type S, site
		// 1, work type 5MAN, malfunction 5M1) are the ones salva repeats, so the two lists must
		// change together.
		String page = post("/editAtmOrdineAssistenza.do", "operation", "inserisci", "numeroOrdineForm", "", "tipoOrdAssForm", "S", "codAbiForm", "55001",
				"codAtmForm", atm, "codFornitoreForm", fornitore, "codSedeFornitoreForm", "1", "codTipoLavoroForm", "5MAN",
				"codMalfunzioneForm", "5M1", "saveAll", "S", "fatturazioneForm", "N", "fSlaStandardForm", "N", "noteTemp", "non eroga",
				"workorderForm", workorder);
		// The confirmation text is asserted before the number is parsed. A refused insert
		// therefore fails here, with the page as the message, rather than as a missing match.
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		// Takes the digits that follow the first "Ordine di assistenza" in the page: "Ordine di
		// assistenza 123" gives 123. Callers splice that string unquoted into numeric SQL
		// conditions.
		Matcher m = Pattern.compile("Ordine di assistenza (\\d+)").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/** Saves (operation conferma) or sends (invioOrdine) the order with the values it was inserted with. */
	private String salva(String operation, String num, String atm, String fornitore, String... altri) throws Exception {
		// base repeats the values the order was inserted with. param_id and numeroOrdineForm both
		// carry the order number.
		String[] base = {"operation", operation, "param_id", num, "numeroOrdineForm", num, "tipoOrdAssForm", "S", "codAbiForm", "55001",
				"codAtmForm", atm, "codFornitoreForm", fornitore, "codSedeFornitoreForm", "1", "codTipoLavoroForm", "5MAN",
				"codMalfunzioneForm", "5M1", "saveAll", "S", "fatturazioneForm", "N", "fSlaStandardForm", "N"};
		// altri is appended after base rather than merged. A field named again in altri therefore
		// appears twice in the list, and altri must hold name/value pairs in order.
		String[] params = new String[base.length + altri.length];
		System.arraycopy(base, 0, params, 0, base.length);
		System.arraycopy(altri, 0, params, base.length, altri.length);
		return post("/editAtmOrdineAssistenza.do", params);
	}

	/**
	 * Opens the order's work-report page, then posts the close with a fixed report number,
	 * technician, service and solution codes and the current time as the end. Answers the page
	 * that results.
	 */
	private String evadi(String num) throws Exception {
		get("/editAtmOrdAssVerbale.do?operation=accedi&param_id=" + num);
		// One Date feeds both the dd/MM/yyyy and the HH:mm field, so the two cannot fall on
		// different days around midnight.
		Date now = new Date();
		return post("/editAtmOrdAssVerbale.do", "operation", "evadiOrdine", "numeroOrdineForm", num, "numVerbaleForm", "5501",
				"codTecnicoForm", "TEC5", "codPrestazioneForm", "5PRE", "relNewForm", "5R2", "fatturazione", "N", "fSlaStandardForm", "N",
				"dtFine", new SimpleDateFormat("dd/MM/yyyy").format(now), "dtOreMinsFineOrdClass", new SimpleDateFormat("HH:mm").format(now),
				"noteVerbaleForm", "sostituito lettore");
	}

	@Test
	public void orderIsInsertedFoundEditedAndMailedToItsSupplier() throws Exception {
		loginAdmin();
		// The home menu must already link the order list before any order is created.
		assertTrue(get("/home.do").contains("/atm/listAtmOrdineAssistenza.do\">Ordini di assistenza"));
		String num = inserisci("5002", "5FEMA");
		// A new order starts in state 00; a successful evadi later moves it to 40.
		assertEquals("00", one("SELECT STATO_ORDINE FROM ATM_ORDINE_ASSISTENZA WHERE NUM_ORDINE = " + num));

		// The search filters only by the new number, with the other filters blank and showRecessi
		// N, so exactly one row is expected.
		String list = post("/listAtmOrdineAssistenza.do", "operation", "ricerca", "numOrdineForm", num, "statoOrdineForm", "",
				"statoBloccoForm", "", "compServForm", "", "showRecessi", "N");
		assertTrue(list, list.contains("Trovati: 1") && list.contains("FORNITORE MAIL CINQUE"));

		// conferma saves the order with an added note and ticket number. The note is then read
		// back from NOTE_ORDINE.
		String edit = salva("conferma", num, "5002", "5FEMA", "noteTemp", "nota di prova", "numeroTicketForm", "T5");
		assertTrue(edit, edit.contains("Operazione eseguita correttamente"));
		assertTrue(one("SELECT NOTE_ORDINE FROM ATM_ORDINE_ASSISTENZA WHERE NUM_ORDINE = " + num).contains("nota di prova"));

		// 5FEMA is a mail supplier, so sending produces the messages collected below.
		String sent = salva("invioOrdine", num, "5002", "5FEMA");
		assertTrue(sent, sent.contains("Operazione eseguita correttamente"));
		// To the supplier, to the bank's order contact, to the branch supervisor.
		String destinatari = "";
		// Only messages whose subject contains " - num - " are counted, and only the first
		// recipient of each is kept. The three addresses must be found among those first
		// recipients.
		for (MimeMessage m : mail.getReceivedMessages()) {
			if (m.getSubject().contains(" - " + num + " - ")) {
				destinatari += m.getAllRecipients()[0] + " ";
				String testo = (String) m.getContent();
				assertTrue(testo, testo.contains("ordine " + num + " del ") && !testo.contains("$"));
			}
		}
		assertTrue(destinatari, destinatari.contains("ordini5@fornitore5.test") && destinatari.contains("ordini@banca5.test")
				&& destinatari.contains("supervisore@banca5.test"));
		// After sending, the order carries a DT_INVIO value.
		assertTrue(one("SELECT DT_INVIO FROM ATM_ORDINE_ASSISTENZA WHERE NUM_ORDINE = " + num) != null);
	}

	@Test
	public void duplicateWorkorderIsReportedByMail() throws Exception {
		loginAdmin();
		// Two orders on different ATMs are given the same workorder. Both inserts still succeed,
		// as inserisci asserts for each.
		String primo = inserisci("5001", "5FEMA", "WO-DOPPIO5");
		String secondo = inserisci("5002", "5FEMA", "WO-DOPPIO5");
		String testo = "";
		for (MimeMessage m : mail.getReceivedMessages()) {
			if (m.getSubject().startsWith("Workorder duplicato")) {
				testo += m.getContent();
			}
		}
		// The report names the later order first and the earlier one as the order that already
		// holds the workorder.
		assertTrue(testo, testo.contains(secondo + " ha il workorder WO-DOPPIO5 gia' presente nell'ordine " + primo));
	}

	@Test
	public void sendingAnOrderOnAnAtmWithHardeningIsReportedByMail() throws Exception {
		loginAdmin();
		// %s takes the SQL literal: the quoted 'I' sets the hardening flag on ATM 5002 and NULL
		// clears it.
		String flag = "UPDATE ATM_TERM_TEST SET ATM_TT_HARDENING = %s WHERE ATM_TT_ABI = '55001' AND ATM_TT_COD_ATM = '5002'";
		Connection c = db();
		// The flag is set straight in the database before the order exists. The finally block
		// clears it even when an assertion fails, so later tests see ATM 5002 without it.
		c.createStatement().execute(String.format(flag, "'I'"));
		try {
			String num = inserisci("5002", "5FEMA");
			assertTrue(salva("invioOrdine", num, "5002", "5FEMA").contains("Operazione eseguita correttamente"));
		} finally {
			c.createStatement().execute(String.format(flag, "NULL"));
			c.close();
		}
		String testo = "";
		// For each message whose subject starts with Hardening, the first recipient, the subject
		// and the body are joined with spaces. The expected text therefore opens with the
		// recipient, followed by the subject naming the constructor, ABI and ATM.
		for (MimeMessage m : mail.getReceivedMessages()) {
			if (m.getSubject().startsWith("Hardening")) {
				testo += m.getAllRecipients()[0] + " " + m.getSubject() + " " + m.getContent();
			}
		}
		assertTrue(testo, testo.startsWith("assistenza@localhost Hardening | COSTRUTTORE CINQUE 55001 5002 - Apertura Assistenza tecnica ATM Aperto")
				&& !testo.contains("$"));
	}

	@Test
	public void attachmentIsShownToTheOperator() throws Exception {
		loginAdmin();
		String num = inserisci("5001", "5FEMA");
		Connection c = db();
		// The attachment row is inserted directly with the fixed code 5901 and the new order's
		// number. The order page must then link it through operation=mostra.
		c.createStatement().execute("INSERT INTO ATM_ALLEGATO (COD_ALLEGATO, NUM_ORDINE, CONTENUTO, TIPO_FILE, NOME_FILE)"
				+ " VALUES (5901, " + num + ", X'70726F7661', 'text/plain', 'prova.txt')");
		c.close();
		assertTrue(get("/editAtmOrdineAssistenza.do?operation=accedi&param_id=" + num).contains("operation=mostra&param_id=5901"));
		// The reply to mostra is the status code 200, a newline and the stored file content.
		assertEquals("200\nprova", get("/editAtmOrdineAssistenza.do?operation=mostra&param_id=5901"));
	}

	@Test
	public void insertWithoutMalfunctionIsRefused() throws Exception {
		loginAdmin();
		get("/editAtmOrdineAssistenza.do?operation=getAssistAtm&param_id=55001_5001");
		// The insert is posted with an empty malfunction and without numeroOrdineForm. The refusal
		// must name the missing malfunction.
		String page = post("/editAtmOrdineAssistenza.do", "operation", "inserisci", "tipoOrdAssForm", "S", "codAbiForm", "55001",
				"codAtmForm", "5001", "codFornitoreForm", "5FEMA", "codSedeFornitoreForm", "1", "codTipoLavoroForm", "5MAN",
				"codMalfunzioneForm", "", "saveAll", "S");
		assertTrue(page, page.contains("Malfunzione inesistente"));
	}

	@Test
	public void accessoryOrderStartsFromTheAccessory() throws Exception {
		loginAdmin();
		// Here param_id is an accessory code, not ABI_ATM. The page shows the owning ATM and the
		// accessory, with option N preselected.
		String page = get("/editAtmOrdineAssistenza.do?operation=getAssistAcc&param_id=5001");
		assertTrue(page, page.contains("ATM 55001-5001") && page.contains("LETTORE BADGE CINQUE") && page.contains("<option value=\"N\" selected=\"selected\">"));
	}

	@Test
	public void orderIsBlockedThenClosedWithItsWorkReport() throws Exception {
		loginAdmin();
		// param_id 0 matches no order, so the work-report page reports it as missing.
		assertTrue(get("/editAtmOrdAssVerbale.do?operation=accedi&param_id=0").contains("Ordine Assistenza inesistente."));
		String num = inserisci("5001", "5FWWS");
		// The ticketing system is left out for this session, so that sending always succeeds.
		assertTrue(get("/ajax.do?q=toggleSynchAurigaWwsForCurrentSession").contains("\"status\":true"));
		// With synchronisation off, sending a 5FWWS order reports the ORDINATO state on the page.
		assertTrue(salva("invioOrdine", num, "5001", "5FWWS").contains("ORDINATO"));
		// Once sent, the order page links its closing report, and that report links the ticket
		// check for the order. The links are matched in their HTML-escaped form, with &amp;.
		assertTrue(get("/editAtmOrdineAssistenza.do?operation=accedi&param_id=" + num)
				.contains("editAtmOrdAssVerbale.do?operation=accedi&amp;param_id=" + num + "\">Verbale di chiusura"));
		assertTrue(get("/editAtmOrdAssVerbale.do?operation=accedi&param_id=" + num).contains("synchHost.do?operation=checkTtPerOrdAss&amp;param_id=" + num));

		// Blocking code 501 with a note must end up in COD_BLOCCO.
		String blocco = post("/editAtmOrdAssBlocco.do", "operation", "conferma", "numeroOrdineForm", num, "codBloccoOrdineForm", "501",
				"noteBloccoForm", "attesa ricambi");
		assertTrue(blocco, blocco.contains("Operazione eseguita correttamente"));
		assertEquals("501", one("SELECT COD_BLOCCO FROM ATM_ORDINE_ASSISTENZA WHERE NUM_ORDINE = " + num));

		String verbale = evadi(num);
		assertTrue(verbale, verbale.contains("Operazione eseguita correttamente"));
		// Closing the blocked order moves it to state 40 and writes a supplier pre-invoice whose
		// penalty flag is N.
		assertEquals("40", one("SELECT STATO_ORDINE FROM ATM_ORDINE_ASSISTENZA WHERE NUM_ORDINE = " + num));
		assertEquals("N", one("SELECT ATM_PREF_F_PENALE FROM ATM_PREFATTURE_FORNITORI WHERE ATM_PREF_NUM_ORD_ASS = " + num));

		Date now = new Date();
		// salvaRicalcolaSla saves the closed order again with a new end time. The date and the
		// minutes again come from one Date.
		String sla = post("/editAtmOrdineAssistenza.do", "operation", "conferma", "subOp", "salvaRicalcolaSla", "numeroOrdineForm", num,
				"codTipoLavoroForm", "5MAN", "tipoOrdAssForm", "S", "fatturazioneForm", "N", "fSlaStandardForm", "N",
				"dtFine", new SimpleDateFormat("dd/MM/yyyy").format(now), "dtOreMinsFineOrdClass", new SimpleDateFormat("HH:mm").format(now));
		assertTrue(sla, sla.contains("Operazione eseguita correttamente"));
	}

	@Test
	public void orderClosedWithoutNotesIsClosedAgainByTheTicketingSystem() throws Exception {
		loginAdmin();
		String num = inserisci("5001", "5FWWS");
		assertTrue(get("/ajax.do?q=toggleSynchAurigaWwsForCurrentSession").contains("\"status\":true"));
		assertTrue(salva("invioOrdine", num, "5001", "5FWWS").contains("ORDINATO"));
		// The ticketing system closes the order, then closes it again, both times with no solution text.
		String chiusura = "/testOrdAssServices?operazione=evadi&codOp=5001&chiamataDa=1&numVerbale=5502&numOrdAss=" + num
				+ "&dtEvasione=" + new SimpleDateFormat(AppConfig.FORMATO_DATA_ORA_WWS).format(new Date(System.currentTimeMillis() + 60000));
		String page = get(chiusura);
		// [000] is the answer expected for success. The second, identical call on the already
		// closed order must also answer [000].
		assertTrue(page, page.contains("[000]"));
		assertEquals("40", one("SELECT STATO_ORDINE FROM ATM_ORDINE_ASSISTENZA WHERE NUM_ORDINE = " + num));
		page = get(chiusura);
		assertTrue(page, page.contains("[000]"));
	}

	@Test
	public void closingWithoutPriceListEntryIsRefused() throws Exception {
		loginAdmin();
		String num = inserisci("5001", "5FEMA");
		// The send result is not checked; only the close is.
		salva("invioOrdine", num, "5001", "5FEMA");
		String page = evadi(num);
		// For this 5FEMA order the close is refused with the price-list message, and the order
		// must not be in state 40.
		assertTrue(page, page.contains("Voce di listino ATM inesistente"));
		assertTrue(!"40".equals(one("SELECT STATO_ORDINE FROM ATM_ORDINE_ASSISTENZA WHERE NUM_ORDINE = " + num)));
	}

	@Test
	public void ticketingSystemCallIsLoggedAndShown() throws Exception {
		loginAdmin();
		String num = inserisci("5002", "5FWWS");
		salva("invioOrdine", num, "5002", "5FWWS");
		// The log entry is looked up by the order number as text and by the apriAssistenza
		// operation written when the order was sent.
		String id = one("SELECT AWL_LOG_ID FROM ATM_WWS_LOG WHERE AWL_NUM_ORD_ASS = '" + num + "' AND AWL_OPERAZIONE = 'apriAssistenza'");
		assertTrue(id != null);
		// The list, filtered by operation and sorted by call date descending, must link the entry
		// by its id.
		String list = post("/listAtmWwsLog.do", "operation", "ricerca", "orderBy", "a.awlDtChiamata", "orderDir", "desc",
				"operazioneForm", "apriAssistenza");
		assertTrue(list, list.contains("param_id=" + id));
		// The result is filtered as the real connector writes it, whatever the simulated outcome.
		String esito = one("SELECT AWL_RISULTATO FROM ATM_WWS_LOG WHERE AWL_LOG_ID = " + id);
		assertTrue(esito, esito.startsWith("OK. codAuriga: ") || esito.startsWith("KO. codAuriga: "));
		// The first two characters of the result, OK or KO, are posted as the result filter, which
		// must still find the entry.
		assertTrue(post("/listAtmWwsLog.do", "operation", "ricerca", "orderBy", "a.awlDtChiamata", "orderDir", "desc",
				"risultatoForm", esito.substring(0, 2)).contains("param_id=" + id));
		String detail = get("/editAtmWwsLog.do?operation=accedi&param_id=" + id);
		assertTrue(detail, detail.contains("apriAssistenza") && detail.contains("<td>" + num + "</td>"));
	}

	@Test
	public void orderWebServiceAnswersSoapAndTheTestServlet() throws Exception {
		// A dynamic Axis call to the SOAP endpoint, made before any login in this test. Each
		// operation name is qualified by the OrdAssServices namespace.
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(new URL(base + "/services/OrdAssServices"));
		call.setOperationName(new QName("OrdAssServices", "verificaEsistenzaAtm"));
		// Checking ATM 5001 of ABI 55001 with operator code 5001 answers text starting with [030].
		assertTrue(((String) call.invoke(new Object[] {"55001", "5001", "5001"})).startsWith("[030]"));
		// A close from an ATM that has no order is answered and reported by mail.
		call.setOperationName(new QName("OrdAssServices", "evadiAttAssDaAtm"));
		// Fourteen positional arguments; the ATM 5999 has no order to close.
		call.invoke(new Object[] {"WO-NESSUNO5", "Mario", "5PRE", "", "x", "55001", "5999", "261217", "1015", "", "", "", "", ""});
		String testo = "";
		// All captured bodies are joined, so the two expected texts may come from the same message
		// or from different ones.
		for (MimeMessage m : mail.getReceivedMessages()) {
			testo += m.getContent();
		}
		assertTrue(testo, testo.contains("Non ci sono interventi in uno stato evadibile") && testo.contains("Workorder WO-NESSUNO5, ABI 55001 ATM 5999"));

		loginAdmin();
		String num = inserisci("5002", "5FEMA");
		// Through the test servlet, bloccaOrdAss with cause 502 blocks the order, which shows in
		// COD_BLOCCO; recedi then answers with RECESSO.
		String page = get("/testOrdAssServices?operazione=bloccaOrdAss&codOp=5001&codCausbloc=502&numOrdAss=" + num);
		assertTrue(page, page.contains("[000]"));
		assertEquals("502", one("SELECT COD_BLOCCO FROM ATM_ORDINE_ASSISTENZA WHERE NUM_ORDINE = " + num));
		assertTrue(get("/testOrdAssServices?operazione=recedi&codOp=5001&note=annullato&numOrdAss=" + num).contains("RECESSO"));
	}

	@Test
	public void testServletIsClosedUnlessEnabled() throws Exception {
		// TEST_WS_ORD_ASS is a static in AppConfig: setting it to N must close the servlet with
		// 403. The finally block puts S back for the other tests.
		AppConfig.TEST_WS_ORD_ASS = "N";
		try {
			assertTrue(get("/testOrdAssServices?operazione=checkEsistenzaAtm&codAbi=55001&codAtm=5001&codOp=5001").startsWith("403"));
		} finally {
			AppConfig.TEST_WS_ORD_ASS = "S";
		}
	}

	@Test
	public void ajaxOperationsOfTheOrders() throws Exception {
		loginAdmin();
		String codice = get("/ajax.do?q=getCodiceEvasione");
		assertTrue(codice, codice.contains("\"success\":true"));
		// A second call must return the identical JSON.
		assertEquals(codice, get("/ajax.do?q=getCodiceEvasione"));
		assertTrue(get("/ajax.do?q=getOrdAssRipetuto&codAbi=55001&codAtm=5002&codMalf=5M1&codFornitore=5FWWS").contains("\"success\":true"));
		assertTrue(get("/ajax.do?q=getPrefissoOrdAss&codAbi=55001&codAtm=5001&statoOrd=00").contains("\"success\":true"));
		assertTrue(get("/ajax.do?q=checkCompServGestOrdini&codSoluzioneNew=5SOL&proprietaNew=B&codAbi=55001&codAtm=5001&target=S")
				.contains("\"success\":true"));
		// Only codAbi is passed, so the check answers with the bad-input message.
		assertTrue(get("/ajax.do?q=checkCompServGestOrdini&codAbi=55001").contains("Parametri di input nulli o errati"));
		// Each call flips the session setting, true then false, so the pair ends where it started.
		assertTrue(get("/ajax.do?q=toggleSynchAurigaWwsForCurrentSession").contains("\"status\":true"));
		assertTrue(get("/ajax.do?q=toggleSynchAurigaWwsForCurrentSession").contains("\"status\":false"));
	}
}
