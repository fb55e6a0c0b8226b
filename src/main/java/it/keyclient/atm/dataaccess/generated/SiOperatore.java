/*
 * Holds one operator record as a mutable bean. It has scalar fields for identity, profile,
 * credentials, dates and counters, a single supplier reference, and many raw Set fields of related
 * records. Each field has a plain getter and setter with no checks and no derived values. The
 * constructors fill progressively more state, from nothing up to every field except atmCodHost,
 * which only its setter writes. Each Set field starts as its own empty HashSet, so the shorter
 * constructors give non-null, independent collections until a setter or the full constructor
 * replaces them.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Uses no member of BasicPojo in the code shown. It declares no equals, hashCode or toString of
 * its own, so any such behaviour comes from the superclass or from Object.
 */
public class SiOperatore extends BasicPojo implements Serializable {

	/**
	 * Java serialization compares this value when reading a stream, so changing it makes
	 * previously written streams fail with InvalidClassException. Adding a field leaves old
	 * streams readable, and the new field comes back as its default value.
	 */
	private static final long serialVersionUID = 2991408192146980329L;
	
	/**
	 * Boxed so it can stay null. Beans from the no-argument constructor have a null identifier,
	 * and unboxing it without a check throws NullPointerException.
	 */
	private Long codOperatore;
	/**
	 * Every constructor except the full one leaves this null. When the bean is serialized, a
	 * non-null value must itself be Serializable or writing fails with NotSerializableException.
	 */
	private AnFornitore anFornitore;
	private SiProfilo siProfilo;
	private String nomeUtente;
	/**
	 * The five-argument constructor fills this but not pswdUtenteCrypt. Nothing in the class keeps
	 * the two in step, so code that changes one must set the other itself.
	 */
	private String pswdUtente;
	private Date dtIns;
	private Date dtUltmod;
	private String codProponente;
	private String responsabile;
	private String note;
	private Date dtDisattivazione;
	private String pswdUtenteCrypt;
	private Date dtScadenzaPswd;
	private String matricolaDip;
	/**
	 * No range check is applied, and the class never increments or resets this value. Callers own
	 * the counting and must handle null before doing arithmetic.
	 */
	private Long numTryErrate;
	private Date dtUltmodPwd;
	/**
	 * Kept as a String rather than a boolean, and the class does not restrict its values.
	 * Comparisons against it belong entirely to the callers.
	 */
	private String isCaseSensitive;
	/**
	 * Each collection starts as a new empty HashSet with initial capacity 0, so a fresh bean never
	 * returns null from a Set getter and no two instances share a set. The sets are raw, so
	 * elements are unchecked Objects that callers cast on read.
	 */
	private Set anPropservs = new HashSet(0);
	private Set atmListinoFornitoriAtms = new HashSet(0);
	private Set atmTaModCollegs = new HashSet(0);
	private Set atmTaAccessorios = new HashSet(0);
	private Set anReferentes = new HashSet(0);
	private Set contrattos = new HashSet(0);
	private Set anPrestaziones = new HashSet(0);
	private Set anProvincias = new HashSet(0);
	private Set anSolrisFats = new HashSet(0);
	private Set atmAnTipiCarteAbis = new HashSet(0);
	private Set anTipctis = new HashSet(0);
	private Set atmAttVerbalis = new HashSet(0);
	/**
	 * This set and the two other atmAttivitasFor... sets are separate collections told apart only
	 * by suffix. Adding a record to one of them leaves the others unchanged.
	 */
	private Set atmAttivitasForAtmAttCodOperatoreIns = new HashSet(0);
	private Set anCabs = new HashSet(0);
	private Set atmAllegatos = new HashSet(0);
	private Set anCaps = new HashSet(0);
	private Set atmAnProfiloTermTests = new HashSet(0);
	private Set atmAnAssfornAtms = new HashSet(0);
	private Set atmMagAccs = new HashSet(0);
	private Set anClientes = new HashSet(0);
	private Set anSolrises = new HashSet(0);
	private Set atmAnAssfornAccs = new HashSet(0);
	private Set atmAttVerbAccs = new HashSet(0);
	private Set atmAnApplMicros = new HashSet(0);
	private Set anNaziones = new HashSet(0);
	private Set anCausblocs = new HashSet(0);
	private Set anRisorsas = new HashSet(0);
	/**
	 * The Mod and Ins order sets are independent collections. The same record placed in both is
	 * held twice, once in each set.
	 */
	private Set atmOrdineAssistenzasForCodOperMod = new HashSet(0);
	private Set atmAnApplMicroAbis = new HashSet(0);
	private Set atmOrdineAssistenzasForCodOperIns = new HashSet(0);
	private Set anReleases = new HashSet(0);
	private Set atmVerbalis = new HashSet(0);
	private Set atmAnProponentes = new HashSet(0);
	private Set atmMagAtms = new HashSet(0);
	private Set atmTermTestAccessorios = new HashSet(0);
	private Set atmAnTipiCarteTermTests = new HashSet(0);
	private Set anRegiones = new HashSet(0);
	private Set anIvas = new HashSet(0);
	private Set anSedeforns = new HashSet(0);
	private Set atmPrefattureFornitoris = new HashSet(0);
	private Set anFornitores = new HashSet(0);
	private Set atmRichiesteAccs = new HashSet(0);
	/**
	 * The InizioBlocco and FineBlocco history sets are distinct collections, and filling one does
	 * nothing to the other.
	 */
	private Set atmStoricoBloccosForCodOperInizioBlocco = new HashSet(0);
	private Set anRisrels = new HashSet(0);
	private Set atmStoricoBloccosForCodOperFineBlocco = new HashSet(0);
	private Set atmAttivitasForAtmAttCodOperatore = new HashSet(0);
	private Set mgCostruttores = new HashSet(0);
	private Set atmAttivitasForAtmAttCodOperatoreInvio = new HashSet(0);
	private Set atmSolRisAbis = new HashSet(0);
	private Set taTipoLavoros = new HashSet(0);
	private Set atmTermTests = new HashSet(0);
	private Set atmRichiestes = new HashSet(0);
	private Set taLocalitas = new HashSet(0);
	private Set taModCollegs = new HashSet(0);
	private Set anStabis = new HashSet(0);
	private Set anMalfunziones = new HashSet(0);
	private Set atmAnApplMicroTermTests = new HashSet(0);
	private Set atmAnProfiloAbis = new HashSet(0);
	private Set atmListinoFornitoriAccs = new HashSet(0);
	/**
	 * This is the one field the full constructor leaves out. It stays null unless setAtmCodHost is
	 * called, even on beans built with every other value.
	 */
	private String atmCodHost;

	/**
	 * Leaves every scalar and reference null and every Set as its empty initializer. Beans built
	 * this way and filled through setters start from those defaults.
	 */
	public SiOperatore() {
	}

	/**
	 * Sets only the key. For example, new SiOperatore(5L) returns 5 from getCodOperatore and null
	 * from getNomeUtente, and all of its sets are empty.
	 */
	public SiOperatore(Long codOperatore) {
		this.codOperatore = codOperatore;
	}

	/**
	 * Fills the identifier, profile, user name, password and insertion date. The supplier, the
	 * other dates, the counters and atmCodHost stay null, and the sets keep their empty defaults.
	 */
	public SiOperatore(Long codOperatore, SiProfilo siProfilo,
			String nomeUtente, String pswdUtente, Date dtIns) {
		this.codOperatore = codOperatore;
		this.siProfilo = siProfilo;
		this.nomeUtente = nomeUtente;
		this.pswdUtente = pswdUtente;
		this.dtIns = dtIns;
	}

	/**
	 * All collection parameters share the raw Set type, and their order follows the field
	 * declaration order. Passing two of them in the wrong order still compiles and silently swaps
	 * the collections; the same holds for adjacent String or Date arguments.
	 */
	public SiOperatore(Long codOperatore, AnFornitore anFornitore,
			SiProfilo siProfilo, String nomeUtente, String pswdUtente,
			Date dtIns, Date dtUltmod, String codProponente,
			String responsabile, String note, Date dtDisattivazione,
			String pswdUtenteCrypt, Date dtScadenzaPswd, String matricolaDip,
			Long numTryErrate, Date dtUltmodPwd, String isCaseSensitive,
			Set anPropservs, Set atmListinoFornitoriAtms, Set atmTaModCollegs,
			Set atmTaAccessorios, Set anReferentes, Set contrattos,
			Set anPrestaziones, Set anProvincias, Set anSolrisFats,
			Set atmAnTipiCarteAbis, Set anTipctis, Set atmAttVerbalis,
			Set atmAttivitasForAtmAttCodOperatoreIns, Set anCabs,
			Set atmAllegatos, Set anCaps, Set atmAnProfiloTermTests,
			Set atmAnAssfornAtms, Set atmMagAccs, Set anClientes,
			Set anSolrises, Set atmAnAssfornAccs, Set atmAttVerbAccs,
			Set atmAnApplMicros, Set anNaziones, Set anCausblocs,
			Set anRisorsas, Set atmOrdineAssistenzasForCodOperMod,
			Set atmAnApplMicroAbis, Set atmOrdineAssistenzasForCodOperIns,
			Set anReleases, Set atmVerbalis, Set atmAnProponentes,
			Set atmMagAtms, Set atmTermTestAccessorios,
			Set atmAnTipiCarteTermTests, Set anRegiones, Set anIvas,
			Set anSedeforns, Set atmPrefattureFornitoris, Set anFornitores,
			Set atmRichiesteAccs, Set atmStoricoBloccosForCodOperInizioBlocco,
			Set anRisrels, Set atmStoricoBloccosForCodOperFineBlocco,
			Set atmAttivitasForAtmAttCodOperatore, Set mgCostruttores,
			Set atmAttivitasForAtmAttCodOperatoreInvio, Set atmSolRisAbis,
			Set taTipoLavoros, Set atmTermTests, Set atmRichiestes,
			Set taLocalitas, Set taModCollegs, Set anStabis,
			Set anMalfunziones, Set atmAnApplMicroTermTests,
			Set atmAnProfiloAbis, Set atmListinoFornitoriAccs) {
		// Assignments run in declaration order with no validation, so any combination of nulls is
		// accepted. A bean from this constructor can have a null set where the shorter
		// constructors would give an empty one.
		this.codOperatore = codOperatore;
		this.anFornitore = anFornitore;
		this.siProfilo = siProfilo;
		this.nomeUtente = nomeUtente;
		this.pswdUtente = pswdUtente;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
		this.codProponente = codProponente;
		this.responsabile = responsabile;
		this.note = note;
		this.dtDisattivazione = dtDisattivazione;
		this.pswdUtenteCrypt = pswdUtenteCrypt;
		this.dtScadenzaPswd = dtScadenzaPswd;
		this.matricolaDip = matricolaDip;
		this.numTryErrate = numTryErrate;
		this.dtUltmodPwd = dtUltmodPwd;
		this.isCaseSensitive = isCaseSensitive;
		// From here the passed sets replace the empty HashSets created by the field initializers.
		// The bean then shares each set with the caller, so changes on either side are visible to
		// both.
		this.anPropservs = anPropservs;
		this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
		this.atmTaModCollegs = atmTaModCollegs;
		this.atmTaAccessorios = atmTaAccessorios;
		this.anReferentes = anReferentes;
		this.contrattos = contrattos;
		this.anPrestaziones = anPrestaziones;
		this.anProvincias = anProvincias;
		this.anSolrisFats = anSolrisFats;
		this.atmAnTipiCarteAbis = atmAnTipiCarteAbis;
		this.anTipctis = anTipctis;
		this.atmAttVerbalis = atmAttVerbalis;
		this.atmAttivitasForAtmAttCodOperatoreIns = atmAttivitasForAtmAttCodOperatoreIns;
		this.anCabs = anCabs;
		this.atmAllegatos = atmAllegatos;
		this.anCaps = anCaps;
		this.atmAnProfiloTermTests = atmAnProfiloTermTests;
		this.atmAnAssfornAtms = atmAnAssfornAtms;
		this.atmMagAccs = atmMagAccs;
		this.anClientes = anClientes;
		this.anSolrises = anSolrises;
		this.atmAnAssfornAccs = atmAnAssfornAccs;
		this.atmAttVerbAccs = atmAttVerbAccs;
		this.atmAnApplMicros = atmAnApplMicros;
		this.anNaziones = anNaziones;
		this.anCausblocs = anCausblocs;
		this.anRisorsas = anRisorsas;
		this.atmOrdineAssistenzasForCodOperMod = atmOrdineAssistenzasForCodOperMod;
		this.atmAnApplMicroAbis = atmAnApplMicroAbis;
		this.atmOrdineAssistenzasForCodOperIns = atmOrdineAssistenzasForCodOperIns;
		this.anReleases = anReleases;
		this.atmVerbalis = atmVerbalis;
		this.atmAnProponentes = atmAnProponentes;
		this.atmMagAtms = atmMagAtms;
		this.atmTermTestAccessorios = atmTermTestAccessorios;
		this.atmAnTipiCarteTermTests = atmAnTipiCarteTermTests;
		this.anRegiones = anRegiones;
		this.anIvas = anIvas;
		this.anSedeforns = anSedeforns;
		this.atmPrefattureFornitoris = atmPrefattureFornitoris;
		this.anFornitores = anFornitores;
		this.atmRichiesteAccs = atmRichiesteAccs;
		this.atmStoricoBloccosForCodOperInizioBlocco = atmStoricoBloccosForCodOperInizioBlocco;
		this.anRisrels = anRisrels;
		this.atmStoricoBloccosForCodOperFineBlocco = atmStoricoBloccosForCodOperFineBlocco;
		this.atmAttivitasForAtmAttCodOperatore = atmAttivitasForAtmAttCodOperatore;
		this.mgCostruttores = mgCostruttores;
		this.atmAttivitasForAtmAttCodOperatoreInvio = atmAttivitasForAtmAttCodOperatoreInvio;
		this.atmSolRisAbis = atmSolRisAbis;
		this.taTipoLavoros = taTipoLavoros;
		this.atmTermTests = atmTermTests;
		this.atmRichiestes = atmRichiestes;
		this.taLocalitas = taLocalitas;
		this.taModCollegs = taModCollegs;
		this.anStabis = anStabis;
		this.anMalfunziones = anMalfunziones;
		this.atmAnApplMicroTermTests = atmAnApplMicroTermTests;
		this.atmAnProfiloAbis = atmAnProfiloAbis;
		this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
	}

	/**
	 * Returns the identifier as stored, which is null on beans from the no-argument constructor.
	 */
	public Long getCodOperatore() {
		return this.codOperatore;
	}

	public void setCodOperatore(Long codOperatore) {
		this.codOperatore = codOperatore;
	}

	public AnFornitore getAnFornitore() {
		return this.anFornitore;
	}

	/**
	 * Only this field changes, and no other object is updated. Any reverse link kept elsewhere
	 * must be set by the caller.
	 */
	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}

	public SiProfilo getSiProfilo() {
		return this.siProfilo;
	}

	public void setSiProfilo(SiProfilo siProfilo) {
		this.siProfilo = siProfilo;
	}

	public String getNomeUtente() {
		return this.nomeUtente;
	}

	public void setNomeUtente(String nomeUtente) {
		this.nomeUtente = nomeUtente;
	}

	public String getPswdUtente() {
		return this.pswdUtente;
	}

	/**
	 * Stores the value as given, with no transformation. pswdUtenteCrypt and dtUltmodPwd are left
	 * unchanged.
	 */
	public void setPswdUtente(String pswdUtente) {
		this.pswdUtente = pswdUtente;
	}

	/**
	 * Returns the stored Date object itself, not a copy. Calling setTime on the result changes
	 * this bean's insertion date.
	 */
	public Date getDtIns() {
		return this.dtIns;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that Date by the caller also change
	 * this field.
	 */
	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

	public Date getDtUltmod() {
		return this.dtUltmod;
	}

	public void setDtUltmod(Date dtUltmod) {
		this.dtUltmod = dtUltmod;
	}

	public String getCodProponente() {
		return this.codProponente;
	}

	public void setCodProponente(String codProponente) {
		this.codProponente = codProponente;
	}

	public String getResponsabile() {
		return this.responsabile;
	}

	public void setResponsabile(String responsabile) {
		this.responsabile = responsabile;
	}

	public String getNote() {
		return this.note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Null unless set. The class derives no active or inactive state from this date, so callers
	 * decide what a null or past value means.
	 */
	public Date getDtDisattivazione() {
		return this.dtDisattivazione;
	}

	public void setDtDisattivazione(Date dtDisattivazione) {
		this.dtDisattivazione = dtDisattivazione;
	}

	public String getPswdUtenteCrypt() {
		return this.pswdUtenteCrypt;
	}

	public void setPswdUtenteCrypt(String pswdUtenteCrypt) {
		this.pswdUtenteCrypt = pswdUtenteCrypt;
	}

	/**
	 * Stored as given. Nothing here compares it to the current time or moves it when a password
	 * field changes.
	 */
	public Date getDtScadenzaPswd() {
		return this.dtScadenzaPswd;
	}

	public void setDtScadenzaPswd(Date dtScadenzaPswd) {
		this.dtScadenzaPswd = dtScadenzaPswd;
	}

	public String getMatricolaDip() {
		return this.matricolaDip;
	}

	public void setMatricolaDip(String matricolaDip) {
		this.matricolaDip = matricolaDip;
	}

	/**
	 * Like every Set getter here, this returns the live collection rather than a copy, so add or
	 * remove on the result changes this bean. The result is null only after null was set or passed
	 * to the full constructor.
	 */
	public Set getAnPropservs() {
		return this.anPropservs;
	}

	/**
	 * Like every Set setter here, this swaps in the given reference. The previous set, including
	 * anything added to it, is no longer reachable from this bean.
	 */
	public void setAnPropservs(Set anPropservs) {
		this.anPropservs = anPropservs;
	}

	public Set getAtmListinoFornitoriAtms() {
		return this.atmListinoFornitoriAtms;
	}

	public void setAtmListinoFornitoriAtms(Set atmListinoFornitoriAtms) {
		this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
	}

	public Set getAtmTaModCollegs() {
		return this.atmTaModCollegs;
	}

	public void setAtmTaModCollegs(Set atmTaModCollegs) {
		this.atmTaModCollegs = atmTaModCollegs;
	}

	public Set getAtmTaAccessorios() {
		return this.atmTaAccessorios;
	}

	public void setAtmTaAccessorios(Set atmTaAccessorios) {
		this.atmTaAccessorios = atmTaAccessorios;
	}

	public Set getAnReferentes() {
		return this.anReferentes;
	}

	public void setAnReferentes(Set anReferentes) {
		this.anReferentes = anReferentes;
	}

	public Set getContrattos() {
		return this.contrattos;
	}

	public void setContrattos(Set contrattos) {
		this.contrattos = contrattos;
	}

	public Set getAnPrestaziones() {
		return this.anPrestaziones;
	}

	public void setAnPrestaziones(Set anPrestaziones) {
		this.anPrestaziones = anPrestaziones;
	}

	public Set getAnProvincias() {
		return this.anProvincias;
	}

	public void setAnProvincias(Set anProvincias) {
		this.anProvincias = anProvincias;
	}

	public Set getAnSolrisFats() {
		return this.anSolrisFats;
	}

	public void setAnSolrisFats(Set anSolrisFats) {
		this.anSolrisFats = anSolrisFats;
	}

	public Set getAtmAnTipiCarteAbis() {
		return this.atmAnTipiCarteAbis;
	}

	public void setAtmAnTipiCarteAbis(Set atmAnTipiCarteAbis) {
		this.atmAnTipiCarteAbis = atmAnTipiCarteAbis;
	}

	public Set getAnTipctis() {
		return this.anTipctis;
	}

	public void setAnTipctis(Set anTipctis) {
		this.anTipctis = anTipctis;
	}

	public Set getAtmAttVerbalis() {
		return this.atmAttVerbalis;
	}

	public void setAtmAttVerbalis(Set atmAttVerbalis) {
		this.atmAttVerbalis = atmAttVerbalis;
	}

	/**
	 * Returns a collection independent of the ones from getAtmAttivitasForAtmAttCodOperatore and
	 * getAtmAttivitasForAtmAttCodOperatoreInvio. A record found in one is not implied to be in the
	 * others.
	 */
	public Set getAtmAttivitasForAtmAttCodOperatoreIns() {
		return this.atmAttivitasForAtmAttCodOperatoreIns;
	}

	public void setAtmAttivitasForAtmAttCodOperatoreIns(
			Set atmAttivitasForAtmAttCodOperatoreIns) {
		this.atmAttivitasForAtmAttCodOperatoreIns = atmAttivitasForAtmAttCodOperatoreIns;
	}

	public Set getAnCabs() {
		return this.anCabs;
	}

	public void setAnCabs(Set anCabs) {
		this.anCabs = anCabs;
	}

	public Set getAtmAllegatos() {
		return this.atmAllegatos;
	}

	public void setAtmAllegatos(Set atmAllegatos) {
		this.atmAllegatos = atmAllegatos;
	}

	public Set getAnCaps() {
		return this.anCaps;
	}

	public void setAnCaps(Set anCaps) {
		this.anCaps = anCaps;
	}

	public Set getAtmAnProfiloTermTests() {
		return this.atmAnProfiloTermTests;
	}

	public void setAtmAnProfiloTermTests(Set atmAnProfiloTermTests) {
		this.atmAnProfiloTermTests = atmAnProfiloTermTests;
	}

	public Set getAtmAnAssfornAtms() {
		return this.atmAnAssfornAtms;
	}

	public void setAtmAnAssfornAtms(Set atmAnAssfornAtms) {
		this.atmAnAssfornAtms = atmAnAssfornAtms;
	}

	public Set getAtmMagAccs() {
		return this.atmMagAccs;
	}

	public void setAtmMagAccs(Set atmMagAccs) {
		this.atmMagAccs = atmMagAccs;
	}

	public Set getAnClientes() {
		return this.anClientes;
	}

	public void setAnClientes(Set anClientes) {
		this.anClientes = anClientes;
	}

	public Set getAnSolrises() {
		return this.anSolrises;
	}

	public void setAnSolrises(Set anSolrises) {
		this.anSolrises = anSolrises;
	}

	public Set getAtmAnAssfornAccs() {
		return this.atmAnAssfornAccs;
	}

	public void setAtmAnAssfornAccs(Set atmAnAssfornAccs) {
		this.atmAnAssfornAccs = atmAnAssfornAccs;
	}

	public Set getAtmAttVerbAccs() {
		return this.atmAttVerbAccs;
	}

	public void setAtmAttVerbAccs(Set atmAttVerbAccs) {
		this.atmAttVerbAccs = atmAttVerbAccs;
	}

	public Set getAtmAnApplMicros() {
		return this.atmAnApplMicros;
	}

	public void setAtmAnApplMicros(Set atmAnApplMicros) {
		this.atmAnApplMicros = atmAnApplMicros;
	}

	public Set getAnNaziones() {
		return this.anNaziones;
	}

	public void setAnNaziones(Set anNaziones) {
		this.anNaziones = anNaziones;
	}

	public Set getAnCausblocs() {
		return this.anCausblocs;
	}

	public void setAnCausblocs(Set anCausblocs) {
		this.anCausblocs = anCausblocs;
	}

	public Set getAnRisorsas() {
		return this.anRisorsas;
	}

	public void setAnRisorsas(Set anRisorsas) {
		this.anRisorsas = anRisorsas;
	}

	/**
	 * Separate from the set returned by getAtmOrdineAssistenzasForCodOperIns; each setter replaces
	 * only its own collection.
	 */
	public Set getAtmOrdineAssistenzasForCodOperMod() {
		return this.atmOrdineAssistenzasForCodOperMod;
	}

	public void setAtmOrdineAssistenzasForCodOperMod(
			Set atmOrdineAssistenzasForCodOperMod) {
		this.atmOrdineAssistenzasForCodOperMod = atmOrdineAssistenzasForCodOperMod;
	}

	public Set getAtmAnApplMicroAbis() {
		return this.atmAnApplMicroAbis;
	}

	public void setAtmAnApplMicroAbis(Set atmAnApplMicroAbis) {
		this.atmAnApplMicroAbis = atmAnApplMicroAbis;
	}

	public Set getAtmOrdineAssistenzasForCodOperIns() {
		return this.atmOrdineAssistenzasForCodOperIns;
	}

	public void setAtmOrdineAssistenzasForCodOperIns(
			Set atmOrdineAssistenzasForCodOperIns) {
		this.atmOrdineAssistenzasForCodOperIns = atmOrdineAssistenzasForCodOperIns;
	}

	public Set getAnReleases() {
		return this.anReleases;
	}

	public void setAnReleases(Set anReleases) {
		this.anReleases = anReleases;
	}

	public Set getAtmVerbalis() {
		return this.atmVerbalis;
	}

	public void setAtmVerbalis(Set atmVerbalis) {
		this.atmVerbalis = atmVerbalis;
	}

	public Set getAtmAnProponentes() {
		return this.atmAnProponentes;
	}

	public void setAtmAnProponentes(Set atmAnProponentes) {
		this.atmAnProponentes = atmAnProponentes;
	}

	public Set getAtmMagAtms() {
		return this.atmMagAtms;
	}

	public void setAtmMagAtms(Set atmMagAtms) {
		this.atmMagAtms = atmMagAtms;
	}

	public Set getAtmTermTestAccessorios() {
		return this.atmTermTestAccessorios;
	}

	public void setAtmTermTestAccessorios(Set atmTermTestAccessorios) {
		this.atmTermTestAccessorios = atmTermTestAccessorios;
	}

	public Set getAtmAnTipiCarteTermTests() {
		return this.atmAnTipiCarteTermTests;
	}

	public void setAtmAnTipiCarteTermTests(Set atmAnTipiCarteTermTests) {
		this.atmAnTipiCarteTermTests = atmAnTipiCarteTermTests;
	}

	public Set getAnRegiones() {
		return this.anRegiones;
	}

	public void setAnRegiones(Set anRegiones) {
		this.anRegiones = anRegiones;
	}

	public Set getAnIvas() {
		return this.anIvas;
	}

	public void setAnIvas(Set anIvas) {
		this.anIvas = anIvas;
	}

	public Set getAnSedeforns() {
		return this.anSedeforns;
	}

	public void setAnSedeforns(Set anSedeforns) {
		this.anSedeforns = anSedeforns;
	}

	public Set getAtmPrefattureFornitoris() {
		return this.atmPrefattureFornitoris;
	}

	public void setAtmPrefattureFornitoris(Set atmPrefattureFornitoris) {
		this.atmPrefattureFornitoris = atmPrefattureFornitoris;
	}

	/**
	 * This collection is distinct from the single anFornitore reference, and setting one does not
	 * change the other.
	 */
	public Set getAnFornitores() {
		return this.anFornitores;
	}

	public void setAnFornitores(Set anFornitores) {
		this.anFornitores = anFornitores;
	}

	public Set getAtmRichiesteAccs() {
		return this.atmRichiesteAccs;
	}

	public void setAtmRichiesteAccs(Set atmRichiesteAccs) {
		this.atmRichiesteAccs = atmRichiesteAccs;
	}

	/**
	 * Paired with getAtmStoricoBloccosForCodOperFineBlocco, but the two share nothing. Callers
	 * that expect both to list a record must add it to each.
	 */
	public Set getAtmStoricoBloccosForCodOperInizioBlocco() {
		return this.atmStoricoBloccosForCodOperInizioBlocco;
	}

	public void setAtmStoricoBloccosForCodOperInizioBlocco(
			Set atmStoricoBloccosForCodOperInizioBlocco) {
		this.atmStoricoBloccosForCodOperInizioBlocco = atmStoricoBloccosForCodOperInizioBlocco;
	}

	public Set getAnRisrels() {
		return this.anRisrels;
	}

	public void setAnRisrels(Set anRisrels) {
		this.anRisrels = anRisrels;
	}

	public Set getAtmStoricoBloccosForCodOperFineBlocco() {
		return this.atmStoricoBloccosForCodOperFineBlocco;
	}

	public void setAtmStoricoBloccosForCodOperFineBlocco(
			Set atmStoricoBloccosForCodOperFineBlocco) {
		this.atmStoricoBloccosForCodOperFineBlocco = atmStoricoBloccosForCodOperFineBlocco;
	}

	public Set getAtmAttivitasForAtmAttCodOperatore() {
		return this.atmAttivitasForAtmAttCodOperatore;
	}

	public void setAtmAttivitasForAtmAttCodOperatore(
			Set atmAttivitasForAtmAttCodOperatore) {
		this.atmAttivitasForAtmAttCodOperatore = atmAttivitasForAtmAttCodOperatore;
	}

	public Set getMgCostruttores() {
		return this.mgCostruttores;
	}

	public void setMgCostruttores(Set mgCostruttores) {
		this.mgCostruttores = mgCostruttores;
	}

	public Set getAtmAttivitasForAtmAttCodOperatoreInvio() {
		return this.atmAttivitasForAtmAttCodOperatoreInvio;
	}

	public void setAtmAttivitasForAtmAttCodOperatoreInvio(
			Set atmAttivitasForAtmAttCodOperatoreInvio) {
		this.atmAttivitasForAtmAttCodOperatoreInvio = atmAttivitasForAtmAttCodOperatoreInvio;
	}

	public Set getAtmSolRisAbis() {
		return this.atmSolRisAbis;
	}

	public void setAtmSolRisAbis(Set atmSolRisAbis) {
		this.atmSolRisAbis = atmSolRisAbis;
	}

	public Set getTaTipoLavoros() {
		return this.taTipoLavoros;
	}

	public void setTaTipoLavoros(Set taTipoLavoros) {
		this.taTipoLavoros = taTipoLavoros;
	}

	public Set getAtmTermTests() {
		return this.atmTermTests;
	}

	public void setAtmTermTests(Set atmTermTests) {
		this.atmTermTests = atmTermTests;
	}

	public Set getAtmRichiestes() {
		return this.atmRichiestes;
	}

	public void setAtmRichiestes(Set atmRichiestes) {
		this.atmRichiestes = atmRichiestes;
	}

	public Set getTaLocalitas() {
		return this.taLocalitas;
	}

	public void setTaLocalitas(Set taLocalitas) {
		this.taLocalitas = taLocalitas;
	}

	public Set getTaModCollegs() {
		return this.taModCollegs;
	}

	public void setTaModCollegs(Set taModCollegs) {
		this.taModCollegs = taModCollegs;
	}

	public Set getAnStabis() {
		return this.anStabis;
	}

	public void setAnStabis(Set anStabis) {
		this.anStabis = anStabis;
	}

	public Set getAnMalfunziones() {
		return this.anMalfunziones;
	}

	public void setAnMalfunziones(Set anMalfunziones) {
		this.anMalfunziones = anMalfunziones;
	}

	public Set getAtmAnApplMicroTermTests() {
		return atmAnApplMicroTermTests;
	}

	public void setAtmAnApplMicroTermTests(Set atmAnApplMicroTermTests) {
		this.atmAnApplMicroTermTests = atmAnApplMicroTermTests;
	}

	public Set getAtmAnProfiloAbis() {
		return atmAnProfiloAbis;
	}

	public void setAtmAnProfiloAbis(Set atmAnProfiloAbis) {
		this.atmAnProfiloAbis = atmAnProfiloAbis;
	}

	public Set getAtmListinoFornitoriAccs() {
		return atmListinoFornitoriAccs;
	}

	public void setAtmListinoFornitoriAccs(Set atmListinoFornitoriAccs) {
		this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
	}

	/**
	 * Null unless setAtmCodHost was called, since no constructor assigns this field.
	 */
	public String getAtmCodHost() {
		return atmCodHost;
	}

	/**
	 * This setter is the only way to fill the field. A bean rebuilt through the full constructor
	 * from another bean's getters loses this value unless the setter is also called.
	 */
	public void setAtmCodHost(String atmCodHost) {
		this.atmCodHost = atmCodHost;
	}

	/**
	 * @return the numTryErrate
	 */
	public Long getNumTryErrate() {
		// May return null, for example on beans from the one- or five-argument constructors. Check
		// before unboxing it to compare with a limit.
		return numTryErrate;
	}

	/**
	 * @param numTryErrate the numTryErrate to set
	 */
	public void setNumTryErrate(Long numTryErrate) {
		// Stores the count as given, and negative or null values are accepted. dtUltmodPwd is not
		// touched.
		this.numTryErrate = numTryErrate;
	}

	/**
	 * @return the dtUltmodPwd
	 */
	public Date getDtUltmodPwd() {
		// Returns the stored Date itself, so changing the result changes this bean.
		return dtUltmodPwd;
	}

	/**
	 * @param dtUltmodPwd the dtUltmodPwd to set
	 */
	public void setDtUltmodPwd(Date dtUltmodPwd) {
		// Not updated by setPswdUtente or setPswdUtenteCrypt. Callers changing a password set this
		// date themselves if they need it.
		this.dtUltmodPwd = dtUltmodPwd;
	}

	/**
	 * Returns the raw String with no normalisation. A caller testing it compares exact values and
	 * must handle null, which every constructor but the full one leaves in place.
	 */
	public String getIsCaseSensitive() {
		return isCaseSensitive;
	}

	/**
	 * Any string is accepted, including null or empty.
	 */
	public void setIsCaseSensitive(String isCaseSensitive) {
		this.isCaseSensitive = isCaseSensitive;
	}

}
