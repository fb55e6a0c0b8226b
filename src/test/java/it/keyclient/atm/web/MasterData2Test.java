package it.keyclient.atm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

/**
 * Area B, second half of the master data: each screen through the web app as its users reach it
 * (search, insert, edit, detail, delete), then the rules and error paths those screens rest on.
 * The rows used are the area's seed rows (codes starting with 2) and rows the tests make.
 */
public class MasterData2Test extends WebAppTestBase {

	private static final String OK = "Operazione eseguita correttamente.";

	@Before
	public void login() throws Exception {
		loginAdmin();
	}

	private static String one(String sql) throws Exception {
		Connection c = db();
		try {
			ResultSet rs = c.createStatement().executeQuery(sql);
			return rs.next() ? rs.getString(1) : null;
		} finally {
			c.close();
		}
	}

	private static void assertHas(String page, String... texts) {
		for (String text : texts) {
			assertTrue(text + " missing in:\n" + page, page.contains(text));
		}
	}

	// ---- one test a screen ----

	@Test
	public void contactTypes() throws Exception {
		assertHas(post("/conf/tipireferenteedit.do", "operation", "inserisci", "codTipoReferenteForm", "2T1",
				"descrTipoReferenteForm", "Tecnico due", "noteTipoReferenteForm", "n"), OK);
		assertHas(post("/conf/tipireferenteedit.do", "operation", "conferma", "codTipoReferenteForm", "2T1",
				"descrTipoReferenteForm", "Tecnico bis", "noteTipoReferenteForm", "n"), OK);
		assertHas(get("/conf/tipireferenteedit.do?param_id=2T1"), "value=\"Tecnico bis\"");
		assertHas(post("/conf/tipireferentemgn.do", "operation", "ricerca", "refForm", "tecnico bis"), "2T1");
		assertHas(get("/conf/tipireferentemgn.do?operation=cancella&param_id=2T1"), OK);
		assertEquals(null, one("SELECT 1 FROM ATM_AN_TIPI_REFERENTE WHERE ATM_COD_TIPO_REFERENTE = '2T1'"));
	}

	@Test
	public void depots() throws Exception {
		get("/conf/depositoedit.do");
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
		assertHas(post("/conf/solrisabiedit.do", "operation", "inserisci", "asraAbi", "20001", "asraCodSol", "2S1", "asraCodCostr",
				"2C1", "asraCodRis", "2R1", "asraLivSic", "CL1", "asraModColleg", "2MC"), OK);
		String id = one("SELECT ASRA_ID FROM ATM_SOL_RIS_ABI WHERE ASRA_ABI = '20001'");
		assertHas(get("/conf/solrisabiedit.do?id_atmSolRisAbi=" + id), "value=\"" + id + "\"");
		assertHas(post("/conf/solrisabiedit.do", "operation", "conferma", "hiddenId", id, "asraAbi", "20001", "asraCodSol", "2S1",
				"asraCodCostr", "2C1", "asraCodRis", "2R1", "asraLivSic", "CL2", "asraModColleg", "2MC"), OK);
		assertHas(post("/conf/solrisabimgn.do", "operation", "ricerca", "codAbiForm", "20001"), "CL2");
		assertHas(get("/conf/solrisabimgn.do?operation=cancella&id_atmSolRisAbi=" + id), OK);
	}

	@Test
	public void accessoryTypes() throws Exception {
		get("/conf/accessorioedit.do");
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
		assertHas(post("/conf/modcollegedit.do", "operation", "inserisci", "atmcCodice", "2MX", "atmcDescr", "Rete 2", "atmcFIp", "S"), OK);
		get("/conf/modcollegedit.do?param_id=2MX");
		assertHas(post("/conf/modcollegedit.do", "operation", "conferma", "atmcCodice", "2MX", "atmcDescr", "Rete bis 2", "atmcFIp", "N"), OK);
		assertHas(post("/conf/modcollegmgn.do", "operation", "ricerca", "atmcCodiceForm", "2MX"), "Rete bis 2");
		assertHas(get("/conf/modcollegmgn.do?operation=cancella&param_id=2MX"), OK);
	}

	@Test
	public void workTypes() throws Exception {
		get("/conf/tipolavoroedit.do");
		assertHas(post("/conf/tipolavoroedit.do", "operation", "inserisci", "codTipoLavoroForm", "2WX", "descrTipoLavoroForm",
				"Pulizia 2", "targetTipoLavoroForm", "S", "contestoTipoLavoroForm", "N", "fSostForm", "N", "fGenForm", "N", "fManForm", "N"), OK);
		get("/conf/tipolavoroedit.do?param_id=2WX");
		assertHas(post("/conf/tipolavoroedit.do", "operation", "conferma", "codTipoLavoroForm", "2WX", "descrTipoLavoroForm",
				"Pulizia bis 2", "targetTipoLavoroForm", "S", "contestoTipoLavoroForm", "N", "fSostForm", "N", "fGenForm", "N", "fManForm", "N"), OK);
		assertHas(post("/conf/tipolavoromgn.do", "operation", "ricerca", "tipoLavForm", "pulizia bis", "targetForm", "S",
				"contestoForm", "N"), "2WX");
		assertHas(get("/conf/tipolavoromgn.do?operation=cancella&param_id=2WX"), OK);
	}

	@Test
	public void workTypeListDisables() throws Exception {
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
		assertHas(post("/conf/operatoreedit.do", "operation", "inserisci", "nomeUtente", "op2a", "codProfiloForm", "1",
				"responsabile", "Mario Bianchi"), OK);
		String id = one("SELECT COD_OPERATORE FROM SI_OPERATORE WHERE NOME_UTENTE = 'OP2A'");
		get("/conf/operatoreedit.do?param_id=" + id);
		assertHas(post("/conf/operatoreedit.do", "operation", "conferma", "codOperatore", id, "nomeUtente", "OP2A",
				"codProfiloForm", "1", "responsabile", "Luca Verdi"), OK);
		assertHas(post("/conf/operatoremgn.do", "operation", "ricerca", "stato", "A", "nomeUtente", "OP2A"), "Luca Verdi");
		assertHas(get("/conf/operatoremgn.do?operation=cancella&param_id=" + id), OK);
		assertTrue(one("SELECT DT_DISATTIVAZIONE FROM SI_OPERATORE WHERE COD_OPERATORE = " + id) != null);
	}

	@Test
	public void bankComponents() throws Exception {
		get("/conf/compbancaedit.do");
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
		assertHas(post("/conf/localitaedit.do", "operation", "inserisci", "codiceLocalita", "2LX", "descrizione", "Borgo 2"), OK);
		get("/conf/localitaedit.do?param_id=2LX");
		assertHas(post("/conf/localitaedit.do", "operation", "conferma", "codiceLocalita", "2LX", "descrizione", "Borgo bis 2"), OK);
		assertHas(post("/conf/localitamgn.do", "operation", "ricerca", "descrizione", "borgo bis 2"), "2LX");
		assertHas(get("/conf/localitamgn.do?operation=cancella&param_id=2LX"), OK);
	}

	@Test
	public void accessorySupplierAssignments() throws Exception {
		get("/conf/assfornaccmultiplo.do");
		assertHas(post("/conf/assfornaccmultiplo.do", "operation", "conferma", "codAbiForm", "20002", "codAccessorio", "2AC1",
				"tipoLavoro", "2WA", "provincia", "2A", "fornitore", "2F2"), OK);
		String id = one("SELECT ID FROM ATM_AN_ASSFORN_ACC WHERE COD_PROPONENTE = '20002' AND COD_FORNITORE = '2F2'");
		assertHas(post("/conf/assfornaccmgn.do", "operation", "ricerca", "orderBy", "id", "orderDir", "asc", "codAbiForm", "20002"), "2F2");
		get("/conf/assfornaccedit.do?param_id=" + id);
		assertHas(post("/conf/assfornaccedit.do", "operation", "conferma", "id", id, "codAccessorio", "2AC1", "tipoLavoro", "2WA",
				"provincia", "2B", "fornitore", "2F1"), OK);
		assertEquals("2F1", one("SELECT COD_FORNITORE FROM ATM_AN_ASSFORN_ACC WHERE ID = " + id));
		assertHas(get("/conf/assfornaccmgn.do?operation=conferma&orderBy=id&orderDir=asc"), OK);
		assertHas(get("/conf/assfornaccmgn.do?operation=cancella&param_id=" + id), "Assegnazione fornitori accessori");
		assertEquals(null, one("SELECT ID FROM ATM_AN_ASSFORN_ACC WHERE ID = " + id));
	}

	@Test
	public void atmSupplierAssignments() throws Exception {
		assertHas(get("/conf/assfornatmedit.do"), "Assegnazione multipla fornitori ATM");
		assertHas(post("/conf/assfornatmmultiplo.do", "operation", "conferma", "codAbiForm", "20002", "soluzione", "2S1",
				"tipoLavoro", "2WM", "provincia", "2B", "fornitore", "2F2"), OK);
		String id = one("SELECT ID FROM ATM_AN_ASSFORN_ATM WHERE COD_PROPONENTE = '20002' AND COD_RISORSA = '2R1'");
		assertHas(post("/conf/assfornatmmgn.do", "operation", "ricerca", "orderBy", "id", "orderDir", "asc", "codAbiForm", "20002"), "2F2");
		get("/conf/assfornatmedit.do?param_id=" + id);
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
	}

	@Test
	public void atmPriceList() throws Exception {
		get("/conf/listinoatmmultiplo.do");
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
		assertHas(post("/conf/operatoreedit.do", "operation", "inserisci", "nomeUtente", " Op2B ", "codProfiloForm", "1"),
				"Il nome utente esiste gia");
		assertHas(post("/conf/operatoreedit.do", "operation", "inserisci", "nomeUtente", "op2c", "codProfiloForm", ""),
				"Il codice profilo e' obbligatorio".replace("'", "&#039;"));
	}

	@Test
	public void accessoryCodeIsNumberedWhenAutomatic() throws Exception {
		get("/conf/accessorioedit.do");
		String before = one("SELECT NVL(MAX(CAST(ATM_ACC_CODICE AS BIGINT)), 0) FROM ATM_TA_ACCESSORIO WHERE REGEXP_LIKE(ATM_ACC_CODICE, '^[0-9]{1,18}$')");
		assertHas(post("/conf/accessorioedit.do", "operation", "inserisci", "FCodAutomatico", "S", "atmAccDescr", "Automatico 2",
				"atmAccCostr", "2C1"), OK);
		assertEquals(String.valueOf(Long.parseLong(before) + 1),
				one("SELECT ATM_ACC_CODICE FROM ATM_TA_ACCESSORIO WHERE ATM_ACC_DESCR = 'Automatico 2'"));
	}

	@Test
	public void assignmentAndPriceListRules() throws Exception {
		get("/conf/assfornaccedit.do?param_id=2001");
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
