/*
 * Walks the request workflow through its web pages as the administrator: creating, editing,
 * confirming, blocking and deleting requests, accessory and cash-drawer requests, activities built
 * from templates, work reports, activity checks and anomaly reports. Helpers create requests
 * through the pages and read back the new keys with single-value SQL queries through one, so each
 * test works on its own new request. Pages are driven either by posting named parameters or by
 * resubmitting a form cut out of a page, which also sends the hidden fields the page wrote.
 * Outgoing mail is caught by the test mail server and searched by recipient and body text.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMailUtil;

/**
 * Requests, activities, activity templates, work reports, activity check and anomaly
 * reports, on the seed rows of db/data-requests.sql (banks 41001 and 41002, ATMs 4001, 4002 and
 * 4003, supplier 4F, activity work types 4A and 4B, open order 4001).
 */
public class RequestsTest extends WebAppTestBase {

	/**
	 * The message that a successful save shows; most assertions look for it.
	 */
	private static final String OK = "Operazione eseguita correttamente";
	/**
	 * Today's date in dd/MM/yyyy, used for request, arrival and block dates; it is computed once,
	 * when the class loads.
	 */
	private static final String OGGI = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	@Before
	public void accedi() throws Exception {
		loginAdmin();
	}


	/**
	 * Answers true when any received message has to as its first TO recipient and a body
	 * containing text. Only that first recipient is compared, and an empty text matches any body.
	 */
	private static boolean mailTo(String to, String text) throws Exception {
		for (MimeMessage m : mail.getReceivedMessages()) {
			if (m.getRecipients(Message.RecipientType.TO)[0].toString().equals(to) && GreenMailUtil.getBody(m).contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The form of page that holds marker (its action or a field), as a browser holds it. */
	private static String form(String page, String marker) {
		// The marker must be present, or the assertion fails and prints the page. The cut runs
		// from the last <form before the marker up to the next </form> after it, leaving out the
		// closing tag.
		int at = page.indexOf(marker);
		assertTrue(page, at >= 0);
		return page.substring(page.lastIndexOf("<form", at), page.indexOf("</form>", at));
	}

	/** The path of the page's first link that holds text. */
	private static String link(String page, String text) {
		// Matches hrefs under the /atm context that contain text literally, quoted so that
		// characters such as ? and . are not read as regex. It answers the path without the
		// context, and &amp; is turned back into & so the query string works when requested.
		Matcher m = Pattern.compile("href=\"/atm(/[^\"]*" + Pattern.quote(text) + "[^\"]*)\"").matcher(page);
		assertTrue(page, m.find());
		return m.group(1).replace("&amp;", "&");
	}

	/** Inserts a request of the given work type for ATM 41001-atm from its page; answers its number. */
	private String nuovaRichiesta(String atm, String tipo, String... altri) throws Exception {
		get("/editAtmRichieste.do?operation=accedi&infoAtm=41001_" + atm + "&tipo_richiesta=" + tipo);
		// The page is opened first, as a browser would, and the base fields describe a request in
		// state 00 dated today; the altri fields are appended after them, so the post carries the
		// extra fields as well.
		String[] base = {"operation", "inserisci", "atmRicAbi", "41001", "atmRicCodAtm", atm, "atmRicCodTipolavoro", tipo,
				"atmRicFStato", "00", "atmRicDtRichiesta", OGGI, "atmRicDtArrivo", OGGI};
		String[] params = new String[base.length + altri.length];
		System.arraycopy(base, 0, params, 0, base.length);
		System.arraycopy(altri, 0, params, base.length, altri.length);
		String page = post("/editAtmRichieste.do", params);
		assertTrue(page, page.contains(OK));
		// The new number is taken as the highest for that ATM, which holds while no other request
		// for the same ATM is inserted between the post and this query.
		return one("SELECT MAX(ATM_RIC_NUMERO) FROM ATM_RICHIESTE WHERE ATM_RIC_ABI = '41001' AND ATM_RIC_COD_ATM = '" + atm + "'");
	}

	/** A request of ATM 41001-atm with the activities of a new template (4A then 4B); answers its number. */
	private String richiestaConAttivita(String atm, String nomeTemplate) throws Exception {
		// The request is of type N, and so is the template for bank 41001. The template lists two
		// activities separated by |, each with three fields separated by ;, where the work type is
		// the second field and the supplier the third.
		String num = nuovaRichiesta(atm, "N");
		assertTrue(post("/editAtmAttTemplate.do", "operation", "inserisci", "nomeForm", nomeTemplate, "tipoRichiestaForm", "N",
				"codAbiForm", "41001", "listaAttivitaString", "1;4A;4F|2;4B;4F").contains(OK));
		// The template is found by its name, so each caller passes a name of its own to keep this
		// lookup to one row.
		String tmpl = one("SELECT ID FROM ATM_ATT_TEMPLATE WHERE NOME = '" + nomeTemplate + "'");
		get("/editAtmRichieste.do?operation=accedi&param_id=41001_" + atm + "_" + num);
		// The request page is opened first; insertFromTmpl then adds the template's activities to
		// the request named by param_id, made of bank, ATM and number.
		String page = post("/editAtmRichieste.do", "operation", "insertFromTmpl", "param_id", "41001_" + atm + "_" + num,
				"codAbiForm", "41001", "codAtmForm", atm, "atmRicNumero", num, "idTemplateForm", tmpl);
		assertTrue(page, page.contains(OK));
		return num;
	}

	/**
	 * Answers the id of the activity with the given work type on the request; the templates used
	 * here create one activity per work type, so the query finds a single row.
	 */
	private String attivita(String atm, String num, String tipo) throws Exception {
		return one("SELECT ATM_ATT_ID FROM ATM_ATTIVITA WHERE ATM_RIC_ABI = '41001' AND ATM_RIC_COD_ATM = '" + atm + "' AND ATM_RIC_NUMERO = "
				+ num + " AND COD_TIPOLAVORO = '" + tipo + "'");
	}

	@Test
	public void richiesteAtm() throws Exception {
		// A new request sends the assistance mailbox a text that names the ATM and the request
		// number.
		String num = nuovaRichiesta("4001", "N", "noteRichForm", "prima nota");
		assertTrue(mailTo("assistenzabanche@localhost", "ATM 4001 richiesta " + num));
		String page = post("/listAtmRichieste.do", "operation", "ricerca", "codAbiForm", "41001", "codAtmForm", "4001");
		assertTrue(page, page.contains("param_id=41001_4001_" + num));
		// conferma updates the request; only the note differs from the values used at insert.
		page = post("/editAtmRichieste.do", "operation", "conferma", "atmRicAbi", "41001", "atmRicCodAtm", "4001", "atmRicNumero", num,
				"atmRicCodTipolavoro", "N", "atmRicFStato", "00", "atmRicDtRichiesta", OGGI, "noteRichForm", "nota cambiata");
		assertTrue(page, page.contains(OK));
		String id = " WHERE ATM_RIC_ABI = '41001' AND ATM_RIC_COD_ATM = '4001' AND ATM_RIC_NUMERO = " + num;
		assertEquals("nota cambiata", one("SELECT ATM_RIC_NOTE FROM ATM_RICHIESTE" + id));
		// confermaRichiesta answers JSON and moves the request's state from 00 to 10.
		assertTrue(get("/editAtmRichieste.do?operation=confermaRichiesta&param_id=41001_4001_" + num).contains("\"success\":true"));
		assertEquals("10", one("SELECT ATM_RIC_F_STATO FROM ATM_RICHIESTE" + id));
		get("/ajax.do?q=sendMailEquens&paramIdRich=41001_4001_" + num);
		assertTrue(mailTo("equens@localhost", "BANCA QUATTRO SPA ABI 41001 ATM 4001"));
		// The confirmed request can no longer be deleted. A fresh request in state 00 can be, and
		// its deletion is expected to leave the row in place with block code 995.
		page = get("/listAtmRichieste.do?operation=cancella&param_id=41001_4001_" + num);
		assertTrue(page, page.contains("Richiesta non eliminabile") && !page.contains(OK));
		String altra = nuovaRichiesta("4001", "N");
		assertTrue(get("/listAtmRichieste.do?operation=cancella&param_id=41001_4001_" + altra).contains(OK));
		assertEquals("995", one("SELECT COD_BLOCCO FROM ATM_RICHIESTE WHERE ATM_RIC_COD_ATM = '4001' AND ATM_RIC_NUMERO = " + altra));
	}

	@Test
	public void installazioneConNuovaRisorsaSalvaLaNota() throws Exception {
		// An insert that also brings a new resource and ownership must still store the note sent
		// with it.
		String num = nuovaRichiesta("4001", "N", "codRisorsaNew", "4R", "propAtmNew", "B", "noteRichForm", "nota installazione");
		assertEquals("nota installazione", one("SELECT ATM_RIC_NOTE FROM ATM_RICHIESTE WHERE ATM_RIC_ABI = '41001' AND ATM_RIC_COD_ATM = '4001'"
				+ " AND ATM_RIC_NUMERO = " + num));
	}

	@Test
	public void lavoroNonConsentitoPerAtmPosizionato() throws Exception {
		// Work type M is refused for ATM 4002 in state POSIZIONATO.
		String page = post("/editAtmRichieste.do", "operation", "inserisci", "atmRicAbi", "41001", "atmRicCodAtm", "4002",
				"atmRicCodTipolavoro", "M", "atmRicFStato", "00", "atmRicDtRichiesta", OGGI);
		assertTrue(page, page.contains("Lavoro non consentito per ATM in stato POSIZIONATO"));
	}

	@Test
	public void richiesteAccessorio() throws Exception {
		// Request type E carries an accessory, given by its code, ownership and purchase supplier.
		String num = nuovaRichiesta("4002", "E", "atmAccCodice", "4ACC", "atmRicAccPropr", "B", "atmAccFornAcquisto", "4F");
		String page = get("/editAtmRichieste.do?operation=accedi&param_id=41001_4002_" + num);
		assertTrue(page, page.contains("LETTORE QUATTRO"));
		// The regenerate and withdraw links are read from the request page itself; after the
		// withdrawal the accessory row is expected in state 40.
		assertTrue(get(link(page, "q=rigeneraRichiestaAccessorio")).contains("\"success\":true"));
		assertTrue(get(link(page, "q=recediRichiestaAccessorio")).contains("correttamente recessa"));
		String righe = "SELECT ATM_RIC_ACC_F_STATO FROM ATM_RICHIESTE_ACC WHERE ATM_RIC_ACC_ATM = '4002' AND ATM_RIC_ACC_NUMERO = " + num;
		assertEquals("40", one(righe));
		page = get("/editAtmRichiesteAcc.do?operation=accedi&param_id=41001_4002_" + num + "_1");
		assertTrue(page, page.contains("value=\"LETTORE QUATTRO\""));
		// Deleting through the accessory page's own form removes the row, so the state query then
		// answers null.
		submit(form(page, "/editAtmRichiesteAcc.do"), "/editAtmRichiesteAcc.do", "operation", "cancella");
		assertEquals(null, one(righe));
	}

	@Test
	public void bloccoRichiesta() throws Exception {
		String num = nuovaRichiesta("4001", "N");
		// Fields that identify the request, repeated in each post; concat appends the operation
		// and the block fields after them.
		String[] chiave = {"atmRicAbi", "41001", "atmRicCodAtm", "4001", "atmRicNumero", num, "atmRicCodTipolavoro", "N",
				"atmRicFStato", "00", "atmRicDtRichiesta", OGGI};
		get("/editAtmRichiesteBlocco.do?operation=accedi&param_id=41001_4001_" + num);
		// An empty block cause is refused. The block screen is reopened before each post, so every
		// confirm follows an entry to that screen.
		String page = post("/editAtmRichiesteBlocco.do", concat(chiave, "operation", "conferma", "atmRicCodBlocco", ""));
		assertTrue(page, page.contains("Causale di blocco inesistente"));
		get("/editAtmRichiesteBlocco.do?operation=accedi&param_id=41001_4001_" + num);
		page = post("/editAtmRichiesteBlocco.do", concat(chiave, "operation", "conferma", "atmRicCodBlocco", "401",
				"atmRicDtBlocco", OGGI, "noteBloccoForm", "banca chiusa"));
		assertTrue(page, page.contains(OK));
		String storico = "SELECT COUNT(*) FROM ATM_STORICO_BLOCCO WHERE ATM_RIC_COD_ATM = '4001' AND ATM_RIC_NUMERO = " + num;
		// Blocking with cause 401 writes a history row with the note and no end date.
		assertEquals("1", one(storico + " AND COD_BLOCCO = 401 AND NOTE_BLOCCO = 'banca chiusa' AND DT_FINE_BLOCCO IS NULL"));
		get("/editAtmRichiesteBlocco.do?operation=accedi&param_id=41001_4001_" + num);
		// Cause 0 releases the block, after which the 401 row has an end date.
		assertTrue(post("/editAtmRichiesteBlocco.do", concat(chiave, "operation", "conferma", "atmRicCodBlocco", "0")).contains(OK));
		assertEquals("1", one(storico + " AND COD_BLOCCO = 401 AND DT_FINE_BLOCCO IS NOT NULL"));
	}

	/**
	 * Answers a new array holding the elements of a followed by those of b; neither argument is
	 * changed.
	 */
	private static String[] concat(String[] a, String... b) {
		String[] r = new String[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	@Test
	public void richiesteCassetto() throws Exception {
		get("/editAtmRichiesteCassetto.do?operation=accedi&abi_atm_cassetti=41002_4003");
		// Field values for a cash-drawer request of ATM 41002-4003 in state 00.
		String[] campi = {"codAbiForm", "41002", "codAtmForm", "4003", "capForm", "40100", "codLocalita", "4L", "indirizzoForm", "VIA 4",
				"referenteForm", "BIANCHI", "taglioCassettoForm", "20", "motivazioneForm", "MALF", "numeroTicketForm", "TK4003", "statoRichForm", "00"};
		String page = post("/editAtmRichiesteCassetto.do", concat(campi, "operation", "inserisci"));
		assertTrue(page, page.contains(OK));
		// The new request id is read as the highest one for the ATM.
		String id = one("SELECT MAX(ATM_R_CASS_ID) FROM ATM_RICHIESTE_CASSETTO WHERE ATM_TT_COD_ATM = '4003'");
		// Sending uses the form from the insert answer, so its hidden fields identify the request
		// just saved.
		page = submit(form(page, "/editAtmRichiesteCassetto.do"), "/editAtmRichiesteCassetto.do", "operation", "inviaRichiestaCassetto");
		assertTrue(page, page.contains(OK));
		page = get("/editAtmRichiesteCassetto.do?operation=accedi&param_id=" + id);
		// Confirming from the reopened page changes the referent. The state is then expected to be
		// 10, and a mail is expected that names the request id, bank and ATM.
		page = submit(form(page, "/editAtmRichiesteCassetto.do"), "/editAtmRichiesteCassetto.do", "operation", "conferma",
				"referenteForm", "BIANCHI BIS");
		assertTrue(page, page.contains(OK));
		assertEquals("BIANCHI BIS", one("SELECT ATM_R_CASS_REFERENTE FROM ATM_RICHIESTE_CASSETTO WHERE ATM_R_CASS_ID = " + id));
		assertEquals("10", one("SELECT ATM_R_CASS_STATO FROM ATM_RICHIESTE_CASSETTO WHERE ATM_R_CASS_ID = " + id));
		assertTrue(mailTo("cassetti@localhost", "Richiesta " + id + ": ABI 41002 ATM 4003"));
		assertTrue(post("/listAtmRichiesteCassetto.do", "operation", "ricerca", "codAbiForm", "41002").contains("param_id=" + id));
	}

	@Test
	public void attivita() throws Exception {
		String num = richiestaConAttivita("4001", "TMPL-ATT");
		String att = attivita("4001", num, "4A");
		// The activity list's own search form is submitted unchanged; the new activity must show
		// with the descriptions of its work type and supplier.
		String page = submit(form(get("/listAtmAttivita.do"), "/listAtmAttivita.do"), "/listAtmAttivita.do");
		assertTrue(page, page.contains("param_id=" + att) && page.contains("<td>SOPRALLUOGO</td>") && page.contains("<td>FORNITORE QUATTRO</td>"));
		// An attachment is inserted straight into the table through the base class's connection,
		// taking its key from the sequence; the connection is closed right after.
		Connection c = db();
		c.createStatement().executeUpdate("INSERT INTO ATM_ALLEGATO (COD_ALLEGATO, ATM_ATT_ID, CONTENUTO, TIPO_FILE, NOME_FILE)"
				+ " VALUES (SEQ_ATM_ALLEGATO.NEXTVAL, " + att + ", X'76657262616c65', 'text/plain', 'verbale.txt')");
		c.close();
		page = get("/editAtmAttivita.do?operation=accedi&param_id=" + att);
		// The show link on the activity page downloads the attachment; only the end of its content
		// is checked.
		assertTrue(get(link(page, "operation=mostra")).endsWith("verbale"));
		// Fields that identify the activity, sent with each operation.
		String[] campi = {"numAttForm", att, "param_id", att, "tipLavAttForm", "4A", "statoAttForm", "0", "codFornitoreForm", "4F"};
		assertTrue(post("/editAtmAttivita.do", concat(campi, "operation", "conferma", "noteTempForm", "nota 4")).contains(OK));
		assertTrue(one("SELECT ATM_ATT_NOTE FROM ATM_ATTIVITA WHERE ATM_ATT_ID = " + att).contains("nota 4"));
		assertTrue(post("/editAtmAttivita.do", concat(campi, "operation", "confermaLavorato", "fLavoratoForm", "S")).contains(OK));
		assertEquals("S", one("SELECT ATM_ATT_F_LAVORATO FROM ATM_ATTIVITA WHERE ATM_ATT_ID = " + att));
		// Sending the activity mails the supplier; the empty text lets any body match.
		post("/editAtmAttivita.do", concat(campi, "operation", "invioAttivita"));
		assertTrue(mailTo("attivita@fornitore4.test", ""));
		// Query parameters shared by the AJAX calls below: bank, ATM, request number and work type
		// 4A.
		String q = "&codAbi=41001&codAtm=4001&numRich=" + num + "&codTipoLavoro=4A";
		assertTrue(get("/ajax.do?q=getCostoPreventivoAttivita" + q + "&codFornitore=4F").contains("\"costoPrev\":\"150\""));
		assertTrue(get("/ajax.do?q=checkTipoAccCoinvoltiAttivita&codTipoLavoro=4A").contains("\"accCoinvolti\":\"NONE\""));
		assertTrue(get("/ajax.do?q=getFornitoriTotaleAndAccessori" + q).contains("\"success\":true"));
		// The activity is not the request's last one, because the template added two.
		assertTrue(get("/ajax.do?q=isUltimaAttivita&codAttivita=" + att + "&codCausBloc=0").contains("\"isUltimaAtt\":false"));
		get("/editAggiungiAttivita.do?operation=accedi&param_id=41001_4001_" + num);
		// Adding a 4B activity by hand brings the request to three activities: two from the
		// template and this one.
		assertTrue(post("/editAggiungiAttivita.do", "operation", "conferma", "tipoAttForm", "4B", "codFornitoreForm", "4F",
				"prioritaAttForm", "1").contains(OK));
		assertEquals("3", one("SELECT COUNT(*) FROM ATM_ATTIVITA WHERE ATM_RIC_COD_ATM = '4001' AND ATM_RIC_NUMERO = " + num));
		// Cancelling the activity marks it with block code 995, as happens for requests.
		assertTrue(get("/ajax.do?q=cancellaAttivita&numAttivita=" + att).contains("\"success\":true"));
		assertEquals("995", one("SELECT COD_BLOCCO FROM ATM_ATTIVITA WHERE ATM_ATT_ID = " + att));
	}

	@Test
	public void attivitaDaTemplate() throws Exception {
		// The template has one entry; the add-from-template screen is opened for the template and
		// the request, then confirmed with row fields numbered _0, which adds one activity.
		String num = nuovaRichiesta("4001", "N");
		assertTrue(post("/editAtmAttTemplate.do", "operation", "inserisci", "nomeForm", "TMPL-AGG", "tipoRichiestaForm", "N",
				"codAbiForm", "41001", "listaAttivitaString", "1;4A;4F").contains(OK));
		String tmpl = one("SELECT ID FROM ATM_ATT_TEMPLATE WHERE NOME = 'TMPL-AGG'");
		get("/editAggiungiAttivitaTemplate.do?operation=accedi&param_id=" + tmpl + "_41001_4001_" + num);
		post("/editAggiungiAttivitaTemplate.do", "operation", "conferma", "tipo_template_0", "1", "mappeTipoAtt_0", "4A",
				"mappeForn_0", "4F", "mappePriorita_0", "1");
		assertEquals("1", one("SELECT COUNT(*) FROM ATM_ATTIVITA WHERE ATM_RIC_COD_ATM = '4001' AND ATM_RIC_NUMERO = " + num));
	}

	@Test
	public void templateAttivita() throws Exception {
		// A template with an empty activity list is refused; the message is accepted both raw and
		// with its apostrophes HTML-escaped.
		String page = post("/editAtmAttTemplate.do", "operation", "inserisci", "nomeForm", "TMPL-VUOTO", "tipoRichiestaForm", "N",
				"codAbiForm", "41001", "listaAttivitaString", "");
		assertTrue(page, page.contains("Inserire almeno un'attivita'") || page.contains("Inserire almeno un&#039;attivita&#039;"));
		assertTrue(post("/editAtmAttTemplate.do", "operation", "inserisci", "nomeForm", "TMPL-EDIT", "tipoRichiestaForm", "N",
				"codAbiForm", "41001", "listaAttivitaString", "1;4A;4F").contains(OK));
		String tmpl = one("SELECT ID FROM ATM_ATT_TEMPLATE WHERE NOME = 'TMPL-EDIT'");
		page = get("/editAtmAttTemplate.do?operation=accedi&param_id=" + tmpl);
		// Renaming through the page's own form keeps the template's single activity.
		page = submit(form(page, "/editAtmAttTemplate.do"), "/editAtmAttTemplate.do", "operation", "conferma", "nomeForm", "TMPL-RIN");
		assertTrue(page, page.contains(OK));
		assertEquals("1", one("SELECT COUNT(*) FROM ATM_ATT_TMPL_ATT WHERE ID_TMPL = " + tmpl));
		// Posting a list of two entries replaces the activities, so the count goes from 1 to 2.
		assertTrue(post("/editAtmAttTemplate.do", "operation", "conferma", "idTemplate", tmpl, "nomeForm", "TMPL-EDIT2",
				"tipoRichiestaForm", "N", "codAbiForm", "41001", "listaAttivitaString", "1;4A;4F|2;4B;4F").contains(OK));
		assertEquals("2", one("SELECT COUNT(*) FROM ATM_ATT_TMPL_ATT WHERE ID_TMPL = " + tmpl));
		// A search by the new name, ordered by name, must list the template.
		page = post("/listAtmAttTemplate.do", "operation", "ricerca", "nomeForm", "TMPL-EDIT2", "orderBy", "a.nome", "orderDir", "asc");
		assertTrue(page, page.contains("param_id=" + tmpl));
		// Deleting from the list removes the template row.
		assertTrue(get("/listAtmAttTemplate.do?operation=cancella&param_id=" + tmpl).contains(OK));
		assertEquals("0", one("SELECT COUNT(*) FROM ATM_ATT_TEMPLATE WHERE ID = " + tmpl));
	}

	@Test
	public void bloccoAttivita() throws Exception {
		// The 4B activity of a fresh request is blocked with cause 401.
		String att = attivita("4001", richiestaConAttivita("4001", "TMPL-BLOCCO"), "4B");
		get("/editAtmAttBlocco.do?operation=accedi&param_id=" + att);
		String page = post("/editAtmAttBlocco.do", "operation", "conferma", "atmAttNumero", att, "atmAttFStato", "0",
				"atmAttCodBlocco", "401", "atmAttDtBlocco", OGGI, "noteBloccoForm", "attesa banca");
		assertTrue(page, page.contains(OK));
		assertEquals("401", one("SELECT COD_BLOCCO FROM ATM_ATTIVITA WHERE ATM_ATT_ID = " + att));
		// The page links to the block history, which must show the note.
		assertTrue(get(link(page, "editAtmStoricoBlocco.do")).contains("attesa banca"));
		// Order 4001 is blocked and then released through the same form from one page; blocco[1]
		// holds the cause, changed from 401 to 0.
		page = get("/editAtmOrdAssBlocco.do?operation=accedi&param_id=4001");
		String[] blocco = {"codBloccoOrdineForm", "401", "noteBloccoForm", "attesa ordine"};
		assertTrue(submit(form(page, "/editAtmOrdAssBlocco.do"), "/editAtmOrdAssBlocco.do", blocco).contains(OK));
		blocco[1] = "0";
		assertTrue(submit(form(page, "/editAtmOrdAssBlocco.do"), "/editAtmOrdAssBlocco.do", blocco).contains(OK));
		// After the block and the release, a single order history row is expected with the note
		// and an end date.
		assertEquals("1", one("SELECT COUNT(*) FROM ATM_STORICO_BLOCCO WHERE NUM_ORDINE = 4001 AND TIPO_STORICO_BLOCCO = 'O'"
				+ " AND COD_BLOCCO = 401 AND NOTE_BLOCCO = 'attesa ordine' AND DT_FINE_BLOCCO IS NOT NULL"));
	}

	@Test
	public void verbali() throws Exception {
		// Uses ATM 4004, which keeps this test's requests apart from those the other tests create
		// on 4001.
		String num = richiestaConAttivita("4004", "TMPL-VERB");
		String att = attivita("4004", num, "4A");
		String page = get("/editAtmAttivita.do?operation=accedi&param_id=" + att);
		// The activity is sent before its work report is filed.
		assertTrue(submit(form(page, "/editAtmAttivita.do"), "/editAtmAttivita.do", "operation", "invioAttivita").contains(OK));
		page = get("/editAttVerbale.do?operation=accedi&param_id=" + att);
		// evadiAttivita files the report with release, technician and serial, and the report
		// number is made unique per activity; the activity's calculated hours are then expected to
		// be set.
		page = submit(form(page, "/editAttVerbale.do"), "/editAttVerbale.do", "operation", "evadiAttivita", "codRelease", "4REL",
				"codReleaseVersamento", "4RELV", "evadiRich", "N", "sincronizzaConHost", "N", "atmVerNrVerbaleForn", "VB" + att,
				"codTecnico", "T4", "atmTtMatricolaAtm", "M4004");
		assertTrue(page, page.contains(OK));
		assertTrue(one("SELECT ATM_ATT_ORE_CALC FROM ATM_ATTIVITA WHERE ATM_ATT_ID = " + att) != null);
		// The request is confirmed before the request-level report is inserted; after that insert
		// the request state is expected to be 30.
		assertTrue(get("/editAtmRichieste.do?operation=confermaRichiesta&param_id=41001_4004_" + num).contains("\"success\":true"));
		get("/editAtmVerbali.do?operation=accedi&param_id=41001_4004_" + num);
		page = post("/editAtmVerbali.do", "operation", "inserisci", "codAbi", "41001", "codAtm", "4004", "atmRicNumero", num,
				"codRisorsa", "4R", "codSoluzione", "4S", "codCostruttore", "4C", "codProprieta", "B", "codRelease", "4REL",
				"codReleaseVersamento", "4RELV", "atmTtMatricolaAtm", "M4004", "atmVerDtVerbale", OGGI, "atmVerNrVerbaleForn", "VR" + num,
				"codTecnico", "T4");
		assertTrue(page, page.contains(OK));
		assertEquals("30", one("SELECT ATM_RIC_F_STATO FROM ATM_RICHIESTE WHERE ATM_RIC_COD_ATM = '4004' AND ATM_RIC_NUMERO = " + num));
	}

	@Test
	public void verificaAttivita() throws Exception {
		String num = richiestaConAttivita("4001", "TMPL-VERIFICA");
		String att = attivita("4001", num, "4A");
		// The check list shows the new request. The check page for the primary activity shows
		// BIANCO_SOTT, and the confirm export lists bank, ATM and work type description separated
		// by semicolons.
		assertTrue(get("/listVerificaAttivita.do").contains("numRichiesta=" + num));
		String page = get("/verificaAttivita.do?operation=accedi&codAbi=41001&codAtm=4001&numRichiesta=" + num + "&idAttPrimaria=" + att);
		assertTrue(page, page.contains("BIANCO_SOTT"));
		assertTrue(get("/listVerificaAttivita.do?operation=conferma").contains("41001;4001;INSTALLAZIONE ATM"));
	}

	@Test
	public void segnalazioneAnomalie() throws Exception {
		// AJAX lookups: malfunction 4M for order type S, and work type 4A for that malfunction.
		assertTrue(get("/ajax.do?q=getDropDownMalfunzioni&tipoOrdAss=S").contains("\"value\":\"4M\""));
		assertTrue(get("/ajax.do?q=getTipoLavDaMalfunzione&codMalfunzione=4M").contains("\"codTipoLavoro\":\"4A\""));
		String page = get("/editAtmTermTest.do?operation=accedi&param_id=41001_4001");
		// ATM 41001-4001 has open order 4001, which the default anomaly data answers.
		assertTrue(get(link(page, "q=ottieniDefaultAnomalia")).contains("\"numOrdine\":4001"));
		// Anomaly fields for order, workorder, supplier and ticket; concat adds the message to
		// them.
		String[] anomalia = {"numOrdine", "4001", "workorder", "WO4001", "fornAnomaliaForm", "4F", "nTicketItsmAnomalia", "T4001"};
		// An empty message is refused with success false. A filled one succeeds and mails the
		// order, supplier, workorder and ticket.
		assertTrue(submit(form(page, "segnalaAnomalia"), "/ajax.do", concat(anomalia, "anom_messaggio", "")).contains("\"success\":false"));
		assertTrue(submit(form(page, "segnalaAnomalia"), "/ajax.do", concat(anomalia, "anom_messaggio", "schermo nero")).contains("\"success\":true"));
		assertTrue(mailTo("anomalie@localhost", "ordine 4001, fornitore FORNITORE QUATTRO, workorder WO4001, ticket T4001"));
		// Without an open order the report goes out without an order number.
		page = get("/editAtmTermTest.do?operation=accedi&param_id=41001_4002");
		// With no open order the number comes back as an empty string, and the mail shows n.d. for
		// each missing value.
		assertTrue(get(link(page, "q=ottieniDefaultAnomalia")).contains("\"numOrdine\":\"\""));
		assertTrue(submit(form(page, "segnalaAnomalia"), "/ajax.do", "numOrdine", "", "anom_messaggio", "guasto 4002").contains("\"success\":true"));
		assertTrue(mailTo("anomalie@localhost", "ordine n.d., fornitore n.d., workorder n.d., ticket n.d."));
		// Order 4001's page must still show supplier site 1 after the reports.
		assertTrue(get("/editAtmOrdineAssistenza.do?operation=accedi&param_id=4001").contains("name=\"codSedeFornitoreForm\" value=\"1\""));
	}
}
