/*
 * Tests the terminal and warehouse screens end to end as the administrator. It covers inserting,
 * editing and deleting ATMs with their requests, block history and accessories, card and
 * application flags, accessory serials, warehouse ATMs, accessories and EPP, and bulk loads whose
 * provisional serials a CSV file replaces. It also covers block history views, host
 * synchronisation and synchronisation driven by a file. Most steps open a page and resubmit its
 * form with changed fields through submit, so the hidden fields the page wrote go along; newAtm
 * does this for the insert form. Uploads need multipart bodies, which upload builds by hand and
 * sends with the session cookies of the base class's cookie manager.
 */
package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Test;

/**
 * Terminals and warehouse, on their own seeded rows (ABI 08383 with host 9 and ABI
 * 08384 with host 3, ATMs 8301 and 8302, resource R83A, accessory ACC83).
 */
public class TerminalsTest extends WebAppTestBase {

	@Before
	public void login() throws Exception {
		loginAdmin();
	}


	/** Uploads a file as a CSV with the given fields, multipart as the page's form sends it. */
	private String upload(String path, String fileField, String file, String... fields) throws Exception {
		// A fixed boundary string that separates the parts of the body.
		String boundary = "----terminals83";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// fields alternate name and value, and each pair becomes a text part placed before the
		// file part; an odd count fails at fields[i + 1].
		for (int i = 0; i < fields.length; i += 2) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
					+ fields[i + 1] + "\r\n").getBytes("UTF-8"));
		}
		// The file part carries only the file name, not its path, with a CSV content type; the
		// file's bytes follow unchanged.
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
				+ Paths.get(file).getFileName() + "\"\r\nContent-Type: text/comma-separated-values\r\n\r\n").getBytes("UTF-8"));
		body.write(Files.readAllBytes(Paths.get(file)));
		// The closing boundary ends with two extra dashes, which marks the end of the multipart
		// body.
		body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		URL url = new URL(base + path);
		HttpURLConnection c = (HttpURLConnection) url.openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		// The session cookies stored for this URL are joined into one Cookie header as name=value
		// pairs separated by "; ", so the upload runs in the logged-in session.
		StringBuilder cookie = new StringBuilder();
		for (java.net.HttpCookie hc : cookies.getCookieStore().get(url.toURI())) {
			cookie.append(cookie.length() > 0 ? "; " : "").append(hc.getName()).append('=').append(hc.getValue());
		}
		c.setRequestProperty("Cookie", cookie.toString());
		OutputStream out = c.getOutputStream();
		body.writeTo(out);
		out.close();
		// getInputStream throws for error status codes, so only successful answers come back; the
		// body is read in 8192-byte chunks and decoded as UTF-8.
		InputStream in = c.getInputStream();
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			text.write(buf, 0, n);
		}
		in.close();
		// Answers the status code, a newline and the body, the shape the tests read from get and
		// post.
		return c.getResponseCode() + "\n" + text.toString("UTF-8");
	}

	/**
	 * Opens the insert form for the bank, the customer and site 1, then submits it with fixed
	 * fields: resource R83A, release REL83, solution S83 and the serial M plus the ATM code. The
	 * changes are appended after these, adding fields such as dates or a work type to the post.
	 */
	private String newAtm(String abi, String cliente, String atm, String... changes) throws Exception {
		String form = get("/editAtmTermTest.do?operation=accedi&codAbi=" + abi + "&codCliente=" + cliente + "&codStabi=1");
		List<String> values = new ArrayList<String>(java.util.Arrays.asList("operation", "inserisci", "codAbi", abi,
				"codCliente", cliente, "codStabi", "1", "codAtm", atm, "codRisorsa", "R83A", "codRelease", "REL83",
				"codSoluzione", "S83", "atmTtMatricolaAtm", "M" + atm));
		values.addAll(java.util.Arrays.asList(changes));
		return submit(form, "/editAtmTermTest.do", values.toArray(new String[0]));
	}

	@Test
	public void atmIsInsertedEditedAndForcedDeleteMailsItsNotice() throws Exception {
		// Installation and positioning dates let the insert pass with state I; a request is
		// expected to be created with it, in state 30.
		String page = newAtm("08384", "8302", "8421", "atmTtDtInstallazione", "01/12/2026", "atmTtDtPosizionamento", "01/12/2026");
		assertTrue(page, page.contains("Operazione eseguita correttamente") && page.contains("ATM 08384 - 8421, stato I"));
		assertEquals("30", one("SELECT ATM_RIC_F_STATO FROM ATM_RICHIESTE WHERE ATM_RIC_ABI = '08384' AND ATM_RIC_COD_ATM = '8421'"));

		// Editing from the ATM's own page changes only the note.
		page = submit(get("/editAtmTermTest.do?operation=accedi&param_id=08384_8421"), "/editAtmTermTest.do",
				"operation", "conferma", "atmTtNote", "nota 8421");
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		assertEquals("nota 8421", one("SELECT ATM_TT_NOTE FROM ATM_TERM_TEST WHERE ATM_TT_ABI = '08384' AND ATM_TT_COD_ATM = '8421'"));

		// forzata=S deletes the installed ATM together with its request and mails a notice.
		page = get("/conf/editAnStabi.do?operation=cancella&detail_atmTermTest=08384_8421&forzata=S");
		assertNull(one("SELECT ATM_TT_COD_ATM FROM ATM_TERM_TEST WHERE ATM_TT_ABI = '08384' AND ATM_TT_COD_ATM = '8421'"));
		assertNull(one("SELECT ATM_RIC_NUMERO FROM ATM_RICHIESTE WHERE ATM_RIC_ABI = '08384' AND ATM_RIC_COD_ATM = '8421'"));
		// Any received message with the notice subject and a body naming 8421 is enough.
		boolean notice = false;
		for (MimeMessage mm : mail.getReceivedMessages()) {
			notice |= "Cancellazione forzata ATM".equals(mm.getSubject()) && mm.getContent().toString().contains("8421");
		}
		assertTrue("no mail of the forced delete", notice);
	}

	@Test
	public void atmInsertChecksTheRulesAndTheKey() throws Exception {
		// Without an installation date the insert is refused and no row is written.
		String page = newAtm("08384", "8302", "8422");
		assertTrue(page, page.contains("La data di installazione deve essere valorizzata nel caso di stato INSTALLATO"));
		assertNull(one("SELECT ATM_TT_COD_ATM FROM ATM_TERM_TEST WHERE ATM_TT_COD_ATM = '8422'"));

		// 8302 already exists for bank 08383, so the key check refuses it.
		page = newAtm("08383", "8301", "8302");
		assertTrue(page, page.contains("Codice atm gia&#039; esistente"));

		// With work type N the ATM is inserted in state C, with its parameters flag set to N.
		page = newAtm("08383", "8301", "8323", "atmRicCodTipolavoro", "N");
		assertTrue(page, page.contains("ATM 08383 - 8323, stato C"));
		assertEquals("N", one("SELECT ATM_TT_PARAM_OK FROM ATM_TERM_TEST WHERE ATM_TT_ABI = '08383' AND ATM_TT_COD_ATM = '8323'"));
		assertTrue(post("/conf/listAnStabi.do", "operation", "ricerca", "codAtmForm", "8323").contains("M8323"));
		// A loaded ATM goes with its request, the request's block history and its accessories.
		get("/editAtmTermTest.do?operation=accedi&param_id=08383_8323");
		// An accessory and a block are added, so the delete below has accessory, request and
		// history rows to remove along with the ATM.
		submit(get("/editAtmTermTestAccessorio.do?operation=accedi"), "/editAtmTermTestAccessorio.do",
				"operation", "inserisci", "codTaAccessorio", "ACC83", "atmTtaMatrAccessorio", "MA8323");
		// Request 1 of the new ATM is blocked with cause 8301.
		submit(get("/editAtmRichiesteBlocco.do?operation=accedi&param_id=08383_8323_1"), "/editAtmRichiesteBlocco.do",
				"operation", "conferma", "atmRicCodBlocco", "8301", "noteBloccoForm", "blocco 8323");
		assertTrue(!"0".equals(one("SELECT COUNT(*) FROM ATM_STORICO_BLOCCO WHERE ATM_RIC_COD_ATM = '8323'")));
		// A plain delete of the loaded ATM also removes its request, the request's block history
		// and its accessories.
		page = get("/conf/editAnStabi.do?operation=cancella&detail_atmTermTest=08383_8323");
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		assertEquals("0", one("SELECT COUNT(*) FROM ATM_STORICO_BLOCCO WHERE ATM_RIC_COD_ATM = '8323'"));
		assertEquals("0", one("SELECT COUNT(*) FROM ATM_RICHIESTE WHERE ATM_RIC_COD_ATM = '8323'"));
		assertEquals("0", one("SELECT COUNT(*) FROM ATM_TERM_TEST_ACCESSORIO WHERE ATM_TT_COD_ATM = '8323'"));

		// Without forzata, deleting an ATM whose state is not CARICATO is refused.
		page = get("/conf/editAnStabi.do?operation=cancella&detail_atmTermTest=08383_8301");
		assertTrue(page, page.contains("Impossibile cancellare un terminale il cui stato non sia &#039;CARICATO&#039;"));
	}

	@Test
	public void atmPageKeepsTheCardProfileAndApplicationFlagsItsBoxesSend() throws Exception {
		String page = get("/editAtmTermTest.do?operation=accedi&param_id=08383_8302");
		// C83 is enabled and C84 is not when the page opens.
		assertTrue(page, page.contains("name=\"atmCatFAbilitata\" value=\"C83\" checked=\"checked\"") && page.contains("value=\"C84\">"));
		// Only the checked boxes are sent: sending C84 alone turns C83 off and C84 on, profile
		// 8301 is turned on, and the application flag, which is not sent, becomes N.
		submit(page, "/editAtmTermTest.do", "operation", "conferma", "atmCatFAbilitata", "C84", "atmPrTtFAbilitata", "8301");
		assertEquals("N", one("SELECT ATM_CAT_F_ABILITATA FROM ATM_AN_TIPI_CARTE_TERM_TEST WHERE ATM_CAT_COD_ATM = '8302' AND ATM_CAT_COD_TIPO_CARTA = 'C83'"));
		assertEquals("S", one("SELECT ATM_CAT_F_ABILITATA FROM ATM_AN_TIPI_CARTE_TERM_TEST WHERE ATM_CAT_COD_ATM = '8302' AND ATM_CAT_COD_TIPO_CARTA = 'C84'"));
		assertEquals("S", one("SELECT ATM_PR_TT_F_ABILITATA FROM ATM_AN_PROFILO_TERM_TEST WHERE ATM_PR_TT_COD_ATM = '8302'"));
		assertEquals("N", one("SELECT ATM_APPL_ATM_F_ABIL FROM ATM_AN_APPL_MICRO_TERM_TEST WHERE ATM_APPL_ATM_COD_ATM = '8302'"));
	}

	@Test
	public void accessoryIsAddedAndItsSerialChanged() throws Exception {
		get("/editAtmTermTest.do?operation=accedi&param_id=08383_8301");
		// The ATM page is opened first so that the accessory page works on that ATM; the new
		// accessory's id is then read by its serial.
		String page = submit(get("/editAtmTermTestAccessorio.do?operation=accedi"), "/editAtmTermTestAccessorio.do",
				"operation", "inserisci", "codTaAccessorio", "ACC83", "atmTtaMatrAccessorio", "MA8331", "atmTtaFStato", "I",
				"atmTtaDtInstall", "02/12/2026", "atmTtaDtPosiz", "02/12/2026");
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		String id = one("SELECT ATM_TTA_ID FROM ATM_TERM_TEST_ACCESSORIO WHERE ATM_TTA_MATR_ACCESSORIO = 'MA8331'");

		page = submit(get("/editAtmTermTestAccessorio.do?operation=accedi&param_id=" + id), "/editAtmTermTestAccessorio.do",
				"operation", "conferma", "codFornitore", "F83");
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		assertEquals("F83", one("SELECT COD_FORNITORE FROM ATM_TERM_TEST_ACCESSORIO WHERE ATM_TTA_ID = " + id));
		// With usaMatricolaSeEsiste N, changing the serial to MA8302, already in the warehouse, is
		// refused; the free serial MA8332 is taken and shown.
		page = get("/editAtmTermTestAccessorio.do?operation=aggiornaMatricola&subOp=conferma&accId=" + id
				+ "&matricolaNew=MA8302&usaMatricolaSeEsiste=N");
		assertTrue(page, page.contains("Matricola MA8302 gia&#039; presente a magazzino"));
		page = get("/editAtmTermTestAccessorio.do?operation=aggiornaMatricola&subOp=conferma&accId=" + id
				+ "&matricolaNew=MA8332&usaMatricolaSeEsiste=N");
		assertTrue(page, page.contains("Matricola attuale: MA8332"));
		assertEquals("MA8332", one("SELECT ATM_TTA_MATR_ACCESSORIO FROM ATM_TERM_TEST_ACCESSORIO WHERE ATM_TTA_ID = " + id));
	}

	@Test
	public void warehouseListsEditsAndDeletes() throws Exception {
		// The serial filter M830 matches both M8301 and M8303 of resource R83A.
		String page = get("/listAtmMagAtm.do?operation=ricerca&codRisorsaForm=R83A&matrForm=M830");
		assertTrue(page, page.contains("matricola=M8303") && page.contains("matricola=M8301"));

		page = submit(get("/editAtmMagAtm.do?operation=accedi&risorsa=R83A&matricola=M8303"), "/editAtmMagAtm.do",
				"operation", "conferma", "atmMagAtmNote", "revisionato");
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		assertEquals("revisionato", one("SELECT ATM_MAG_ATM_NOTE FROM ATM_MAG_ATM WHERE ATM_MAG_ATM_MATR = 'M8303'"));

		// The empty insert form is reused for two submits.
		String form = get("/editAtmMagAtm.do?operation=accedi");
		// A serial that already exists for the same resource is refused; a new warehouse ATM under
		// R83B is stored in state 00.
		page = submit(form, "/editAtmMagAtm.do", "operation", "inserisci", "atmMagAtmCodRisorsa", "R83A",
				"atmMagAtmMatr", "M8303", "atmMagAtmAbi", "08383", "atmMagAtmDeposito", "8301");
		assertTrue(page, page.contains("Matricola con questa risorsa gia&#039; esistente"));
		page = submit(form, "/editAtmMagAtm.do", "operation", "inserisci", "atmMagAtmCodRisorsa", "R83B",
				"atmMagAtmMatr", "M8335", "atmMagAtmAbi", "08383", "atmMagAtmDeposito", "8301");
		assertEquals("00", one("SELECT ATM_MAG_ATM_STATO FROM ATM_MAG_ATM WHERE ATM_MAG_ATM_MATR = 'M8335'"));

		// A serial assigned to an ATM is not deleted, while the free one is.
		page = get("/listAtmMagAtm.do?operation=cancella&risorsa=R83A&matricola=M8301");
		assertTrue(page, page.contains("Matricola non cancellata. Assegnata all&#039;ATM 08383-8301"));
		get("/listAtmMagAtm.do?operation=cancella&risorsa=R83B&matricola=M8335");
		assertNull(one("SELECT ATM_MAG_ATM_STATO FROM ATM_MAG_ATM WHERE ATM_MAG_ATM_MATR = 'M8335'"));

		page = submit(get("/editAtmMagAcc.do?operation=accedi&accessorio=ACC83&matricola=MA8302"), "/editAtmMagAcc.do",
				"operation", "conferma", "atmMagAccNote", "accessorio revisionato");
		assertEquals("accessorio revisionato", one("SELECT ATM_MAG_ACC_NOTE FROM ATM_MAG_ACC WHERE ATM_MAG_ACC_MATR = 'MA8302'"));
		// The EPP page opens an existing row for editing, with no insert operation on it.
		assertTrue(get("/listAtmMagEpp.do?operation=ricerca&matricolaEpp=E8301").contains("E8301"));
		page = get("/editAtmMagEpp.do?operation=accedi&param_id=8301");
		assertTrue(page, page.contains("value=\"E8301\"") && !page.contains("inserisci"));
		// The price list of the master data opens on the reports' row too, whose resource names its solution.
		assertTrue(get("/conf/listinoatmedit.do?param_id=7001").contains("value=\"7R01\""));
	}

	@Test
	public void bulkLoadGivesProvisionalSerialsThatAFileReplaces() throws Exception {
		// Asks for two ATMs on order ORD83T; both are created in state 00.
		String page = submit(get("/editAtmMagCaricamentoMassivo.do"), "/editAtmMagCaricamentoMassivo.do", "operation",
				"inserisci", "numeroRichiestoForm", "2", "tipoAcquistoForm", "S", "ordineForm", "ORD83T",
				"codRisorsaForm", "R83A", "proprietaForm", "B", "mesiGaranziaForm", "12", "depositoForm", "8301");
		assertTrue(page, page.contains("Operazione eseguita correttamente"));
		assertEquals("2", one("SELECT COUNT(*) FROM ATM_MAG_ATM WHERE ATM_MAG_ATM_ORD_CARTASI = 'ORD83T' AND ATM_MAG_ATM_STATO = '00'"));

		// The same CSV file drives first the mass edit and then the serial replacement.
		String file = "src/test/resources/terminals/matricole-provvisorie.csv";
		// The mass edit sets the warranty and the note on the rows the file lists, checked here at
		// the provisional serial MPORD83T1.
		page = upload("/editAtmMagModificaMassiva.do", "fileForm", file, "operation", "conferma", "targetForm", "S",
				"noteForm", "lotto 83", "mesiGaranziaForm", "24");
		assertEquals("24", one("SELECT ATM_MAG_ATM_MESI_GAR FROM ATM_MAG_ATM WHERE ATM_MAG_ATM_MATR = 'MPORD83T1'"));

		// Replacing the serials renames MPORD83T1 to M83T1 and keeps its note; a line for a serial
		// that does not exist ends the run with non-blocking errors, listed in the last log.
		page = upload("/editAtmMagModMatricoleProvv.do", "fileForm", file, "operation", "conferma", "targetForm", "S");
		assertTrue(page, page.contains("Procedura terminata con errori non bloccanti"));
		assertEquals("lotto 83", one("SELECT ATM_MAG_ATM_NOTE FROM ATM_MAG_ATM WHERE ATM_MAG_ATM_MATR = 'M83T1'"));
		assertTrue(get("/editAtmMagModMatricoleProvv.do?operation=getLastLog").contains("MPORD83X9 inesistente"));
	}

	@Test
	public void blockHistoryOfRequestActivityAndOrder() throws Exception {
		// tipoStorBloc selects request R, activity A or order O; request keys are bank_ATM_number
		// and the others a single number. An unknown order number shows an error.
		assertTrue(get("/editAtmStoricoBlocco.do?operation=accedi&tipoStorBloc=R&param_id=08383_8301_1").contains("BLOCCO RICHIESTA 83"));
		assertTrue(get("/editAtmStoricoBlocco.do?operation=accedi&tipoStorBloc=A&param_id=8301").contains("BLOCCO ATTIVITA 83"));
		assertTrue(get("/editAtmStoricoBlocco.do?operation=accedi&tipoStorBloc=O&param_id=8301").contains("BLOCCO ORDINE 83"));
		assertTrue(get("/editAtmStoricoBlocco.do?operation=accedi&tipoStorBloc=O&param_id=98301").contains("Ordine Assistenza inesistente"));
	}

	@Test
	public void vandalisedWarehouseAtmIsTakenOnlyWhenNotOnASite() throws Exception {
		// State 60 is accepted for a new warehouse ATM, which has no site, but is refused for
		// M8301, which is assigned to an ATM; the inserted row is deleted at the end.
		String form = get("/editAtmMagAtm.do?operation=accedi");
		submit(form, "/editAtmMagAtm.do", "operation", "inserisci", "atmMagAtmCodRisorsa", "R83B",
				"atmMagAtmMatr", "M8336", "atmMagAtmAbi", "08383", "atmMagAtmDeposito", "8301", "atmMagAtmStato", "60");
		assertEquals("60", one("SELECT ATM_MAG_ATM_STATO FROM ATM_MAG_ATM WHERE ATM_MAG_ATM_MATR = 'M8336'"));
		String page = submit(get("/editAtmMagAtm.do?operation=accedi&risorsa=R83A&matricola=M8301"), "/editAtmMagAtm.do",
				"operation", "conferma", "atmMagAtmStato", "60");
		assertTrue(page, page.contains("sull&#039;ubicazione non deve esistere"));
		get("/listAtmMagAtm.do?operation=cancella&risorsa=R83B&matricola=M8336");
	}

	@Test
	public void hostSynchronisationCallsTheSimulatedHostAndLogsIt() throws Exception {
		// Both the statoATM call and the plain call answer JSON with a success member, and the
		// calls are expected in the host log as simulated.
		String json = get("/synchHost.do?operation=accedi&q=ATM&subOp=statoATM&param_id=08383_8301");
		assertTrue(json, json.contains("\"success\""));
		json = get("/synchHost.do?operation=accedi&q=ATM&param_id=08383_8301");
		assertTrue(json, json.contains("\"success\""));
		assertTrue(Integer.parseInt(one("SELECT COUNT(*) FROM ATM_HOST_LOG WHERE AHL_ABI = '08383' AND AHL_COD_ATM = '8301' AND AHL_SIMULAZIONE = 'S'")) > 0);
		// The newest host log row of bank 08383 must appear in the list and open on its own page.
		String id = one("SELECT MAX(AHL_ID) FROM ATM_HOST_LOG WHERE AHL_ABI = '08383'");
		assertTrue(get("/listAtmHostLog.do?operation=ricerca&codAbiForm=08383").contains("param_id=" + id));
		assertTrue(get("/editAtmHostLog.do?operation=accedi&param_id=" + id).contains("value=\"8301\""));
		assertTrue(get("/synchHost.do?operation=checkTtPerOrdAss&param_id=8301").contains("\"warningAtm\""));
		// ATM 08383-8302 is refused as not enabled for communication or not synchronised.
		json = get("/synchHost.do?operation=accedi&q=ATM&subOp=statoATM&param_id=08383_8302");
		assertTrue(json, json.contains("Comunicazione non abilitata o ATM non sincronizzato"));
	}

	@Test
	public void atmSynchronisationWithTheTicketingSystem() throws Exception {
		// A temporary file lists the new ATM 08383-8324 under an abi;atm header.
		java.nio.file.Path csv = Files.createTempFile("synch83", ".csv");
		newAtm("08383", "8301", "8324", "atmRicCodTipolavoro", "N");
		Files.write(csv, "abi;atm\n08383;8324\n".getBytes("UTF-8"));
		String page = upload("/sincronizzaAtm.do", "allegato", csv.toString(), "operation", "conferma", "tipoSynch", "A");
		// The upload answer carries the synchronisation id as synch_ followed by digits, which the
		// following AJAX calls use.
		Matcher m = Pattern.compile("synchId=synch_(\\d+)").matcher(page);
		assertTrue(page, m.find());
		String json = get("/ajax.do?q=sincronizzaAtm&synchId=synch_" + m.group(1));
		assertTrue(json, json.contains("\"idSincronizzazione\":\"" + m.group(1) + "\"") && json.contains("\"provataSynchAuriga\":\"1\""));
		// The request id of the synchronisation names its log file, which the stop call answers in
		// logFile.
		String req = one("SELECT ATM_SYNCH_REQ_ID FROM ATM_TMP_SYNCH_DATA WHERE ATM_SYNCH_ID = " + m.group(1));
		m = Pattern.compile("\"logFile\":\\[\"([^\"]*LOG_SYNCH_ATM_REQID_" + req + "[^\"]*)\"").matcher(get("/ajax.do?q=stoppaSincronizzaAtm&reqId=" + req));
		assertTrue(m.find() && get("/sincronizzaAtm.do").contains("name=\"downloadLog\" value=\"S\""));
		// Downloading that log must show the synchronisation of the listed ATM.
		String log = post("/sincronizzaAtm.do", "operation", "conferma", "downloadLog", "S", "filePath", m.group(1));
		assertTrue(log, log.contains("Effettuo sincronizzazione. Abi=08383, Atm=8324"));
		// Only a file of the loaders' log folder is served.
		log = post("/sincronizzaAtm.do", "operation", "conferma", "downloadLog", "S", "filePath", "pom.xml");
		// A path outside the log folder answers an error and none of the file's content.
		assertTrue(log, log.contains("class=\"error\"") && !log.contains("<project"));
		// Auriga is called (its simulator fails now and then) once the ATM's registry row is found.
		assertTrue(get("/ajax.do?q=allineaAnagraficaAtmAurigaAndHost&codAbi=08383&codAtm=8324").contains("\"provataSynchAuriga\":\"1\""));
		// Host synchronisation is enabled for ATM 8301, and the global one for customer 8301, site
		// 1.
		assertTrue(get("/ajax.do?q=allineaAnagraficaAtmAurigaAndHost&codAbi=08383&codAtm=8301").contains("\"abilitazioneSynchHost\":true"));
		assertTrue(get("/ajax.do?q=allineaAnagraficaAtmAurigaPerStabi&codCliente=8301&codStabi=1").contains("\"abilitazioneSincGlobale\":true"));
		assertTrue(get("/ajax.do?q=ottieniDescrAccessorio&codiceAccessorio=ACC83").contains("ACCESSORIO 83"));
		assertTrue(get("/ajax.do?q=mostraDepoTrasf&codTipoLavoro=N").contains("\"mostraDepoTrasf\":false"));
	}
}
