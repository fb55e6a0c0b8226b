/*
 * Holds the state of one activity record as plain fields with a get/set pair each, and has no
 * logic of its own. Links to related records are object references: three of them are SiOperatore
 * and two are AnRelease. Amounts and hour figures are BigDecimal, times are Date, and codes and
 * notes are String. Four child collections are raw Sets. AtmAttivitaDAO stores and loads instances
 * through a Hibernate session under this class's entity name, and the property names its queries
 * use must match the accessor names here. Each constructor fills only some fields, and the rest
 * stay null until a setter is called.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Because the class implements Serializable, default Java serialization walks every non-transient
 * field. Each referenced entity and each element held in the Sets must also be serializable, or
 * writing an instance throws NotSerializableException.
 */
public class AtmAttivita extends BasicPojo implements Serializable {

	/**
	 * This is the identifier that AtmAttivitaDAO.findById looks up. On an instance built with the
	 * no-argument constructor it stays null until setAtmAttId is called.
	 */
	private Long atmAttId;
	private AnSolris anSolris;
	private AnCausbloc anCausbloc;
	private AnFornitore anFornitore;
	private AnRisorsa anRisorsa;
	/**
	 * The two AnRelease references (this one and anReleaseByAtmAttRelVers) and the three
	 * SiOperatore references are independent links to the same types. The field suffix is all that
	 * tells them apart, so each must be read and written through its own accessor pair.
	 */
	private AnRelease anReleaseByAtmAttRelPrel;
	private SiOperatore siOperatoreByAtmAttCodOperatoreIns;
	/**
	 * Neither argument constructor assigns this field; only setAtmAnDeposito fills it.
	 */
	private AtmAnDeposito atmAnDeposito;
	private AtmRichieste atmRichieste;
	private SiOperatore siOperatoreByAtmAttCodOperatoreInvio;
	private TaTipoLavoro taTipoLavoro;
	private AnRelease anReleaseByAtmAttRelVers;
	private SiOperatore siOperatoreByAtmAttCodOperatore;
	/**
	 * Amounts and hour counts use BigDecimal so that a value such as 12.50 is kept exactly.
	 * Compare them with compareTo, because equals also checks scale and treats 12.5 and 12.50 as
	 * different.
	 */
	private BigDecimal atmAttCostoPreventivo;
	/**
	 * The field accepts any string, with no checked set of values.
	 * AtmAttivitaDAO.findByAtmAttStato matches it by equality, so the stored text must match
	 * exactly.
	 */
	private String atmAttStato;
	private String atmAttFDaFatturareBanca;
	private String atmAttNote;
	private Date atmAttDtIns;
	private Date atmAttDtUltMod;
	private Date atmAttDtInvio;
	private Date atmAttDataAppuntamento;
	/**
	 * This is a boxed Long, so unboxing it while it is still null, for example in arithmetic,
	 * throws NullPointerException.
	 */
	private Long atmAttNumOrdine;
	private BigDecimal atmAttCostoConsuntivo;
	private BigDecimal atmAttPrezzoBanca;
	private Date atmAttDtEvasione;
	private String atmAttPriorita;
	private BigDecimal atmAttOreCalc;
	private String atmAttAccPres;
	private String atmAttAccAgg;
	/**
	 * The four collections start as empty HashSets, so their getters on a fresh instance return an
	 * empty set rather than null. The full constructor and the setters replace the reference
	 * outright, so passing null there makes the getter return null.
	 */
	private Set atmStoricoBloccos = new HashSet(0);
	private Set atmAttVerbalis = new HashSet(0);
	private Set atmAttVerbAccs = new HashSet(0);
	private Set atmAllegatos = new HashSet(0);
	/**
	 * No constructor assigns this field or any field declared after it. They start null and are
	 * filled only through their setters.
	 */
	private Date atmAttDtBlocco;
	private String noteBloccoTemp;
	private Date atmAttDtConsegna;
	private String atmAttSla;
	private BigDecimal atmAttOreCalcSimb;
	private String atmAttWorkorder;
	private String atmAttNoteEvasParz;
	private String atmAttNumVerbEvasParz;
	private String nomeEnteInizioBlocco;
	private Date atmAttDtPrevista;
	private String atmAttOrigRipianific;
	private String atmAttFLavorato;
	private Long atmAttProgressivo;
	private String atmAttNoteTemp;
	private String colore;
	private String atmAttMatricolaAtm;
	private String atmAttSistemaOperativo;
	private String atmAttTouchScreen;
	private String atmAttLivSic;
	

	/**
	 * This constructor leaves every reference and scalar null and only pre-fills the four Sets as
	 * empty. Hibernate needs a no-argument constructor to create the entities it loads for the
	 * DAO.
	 */
	public AtmAttivita() {
	}

	/**
	 * This minimal constructor takes only the identifier and the AtmRichieste link. All other
	 * fields stay null and the Sets stay empty, so callers must set the remaining values
	 * afterwards.
	 */
	public AtmAttivita(Long atmAttId, AtmRichieste atmRichieste) {
		this.atmAttId = atmAttId;
		this.atmRichieste = atmRichieste;
	}
	/**
	 * This constructor fills the identifier, the eleven entity links other than atmAnDeposito, the
	 * scalars up to atmAttAccAgg, and the four Sets. Many arguments share a type (three
	 * SiOperatore, two AnRelease, and several String and Date), so swapped arguments still
	 * compile; match each argument by position against this list.
	 */
	public AtmAttivita(Long atmAttId, AnSolris anSolris,
			AnCausbloc anCausbloc, AnFornitore anFornitore,
			AnRisorsa anRisorsa, AnRelease anReleaseByAtmAttRelPrel,
			SiOperatore siOperatoreByAtmAttCodOperatoreIns,
			AtmRichieste atmRichieste,
			SiOperatore siOperatoreByAtmAttCodOperatoreInvio,
			TaTipoLavoro taTipoLavoro, AnRelease anReleaseByAtmAttRelVers,
			SiOperatore siOperatoreByAtmAttCodOperatore,
			BigDecimal atmAttCostoPreventivo, String atmAttStato,
			String atmAttFDaFatturareBanca, String atmAttNote,
			Date atmAttDtIns, Date atmAttDtUltMod, Date atmAttDtInvio,
			Date atmAttDataAppuntamento, Long atmAttNumOrdine,
			BigDecimal atmAttCostoConsuntivo, BigDecimal atmAttPrezzoBanca,
			Date atmAttDtEvasione, String atmAttPriorita,
			BigDecimal atmAttOreCalc, String atmAttAccPres,
			String atmAttAccAgg,Set atmStoricoBloccos,Set atmAttVerbalis,
			Set atmAttVerbAccs,Set atmAllegatos) {
		this.atmAttId = atmAttId;
		this.anSolris = anSolris;
		this.anCausbloc = anCausbloc;
		this.anFornitore = anFornitore;
		this.anRisorsa = anRisorsa;
		this.anReleaseByAtmAttRelPrel = anReleaseByAtmAttRelPrel;
		this.siOperatoreByAtmAttCodOperatoreIns = siOperatoreByAtmAttCodOperatoreIns;
		this.atmRichieste = atmRichieste;
		this.siOperatoreByAtmAttCodOperatoreInvio = siOperatoreByAtmAttCodOperatoreInvio;
		this.taTipoLavoro = taTipoLavoro;
		this.anReleaseByAtmAttRelVers = anReleaseByAtmAttRelVers;
		this.siOperatoreByAtmAttCodOperatore = siOperatoreByAtmAttCodOperatore;
		this.atmAttCostoPreventivo = atmAttCostoPreventivo;
		this.atmAttStato = atmAttStato;
		this.atmAttFDaFatturareBanca = atmAttFDaFatturareBanca;
		this.atmAttNote = atmAttNote;
		this.atmAttDtIns = atmAttDtIns;
		this.atmAttDtUltMod = atmAttDtUltMod;
		this.atmAttDtInvio = atmAttDtInvio;
		this.atmAttDataAppuntamento = atmAttDataAppuntamento;
		this.atmAttNumOrdine = atmAttNumOrdine;
		this.atmAttCostoConsuntivo = atmAttCostoConsuntivo;
		this.atmAttPrezzoBanca = atmAttPrezzoBanca;
		this.atmAttDtEvasione = atmAttDtEvasione;
		this.atmAttPriorita = atmAttPriorita;
		this.atmAttOreCalc = atmAttOreCalc;
		this.atmAttAccPres = atmAttAccPres;
		this.atmAttAccAgg = atmAttAccAgg;
		// The caller's Set objects are stored as they are, not copied, and they replace the empty
		// defaults. Later changes to those sets show through this entity, and a null argument
		// leaves the field null.
		this.atmStoricoBloccos=atmStoricoBloccos;
		this.atmAttVerbalis=atmAttVerbalis;
		this.atmAttVerbAccs=atmAttVerbAccs;
		this.atmAllegatos=atmAllegatos;
	}

	
	public Long getAtmAttId() {
		return this.atmAttId;
	}

	public void setAtmAttId(Long atmAttId) {
		this.atmAttId = atmAttId;
	}
	public AnSolris getAnSolris() {
		return this.anSolris;
	}

	public void setAnSolris(AnSolris anSolris) {
		this.anSolris = anSolris;
	}
	public AnCausbloc getAnCausbloc() {
		return this.anCausbloc;
	}

	public void setAnCausbloc(AnCausbloc anCausbloc) {
		this.anCausbloc = anCausbloc;
	}
	public AnFornitore getAnFornitore() {
		return this.anFornitore;
	}

	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}
	
	public AtmAnDeposito getAtmAnDeposito() {
		return this.atmAnDeposito;
	}

	public void setAtmAnDeposito(AtmAnDeposito atmAnDeposito) {
		this.atmAnDeposito = atmAnDeposito;
	}
	
	
	public AnRisorsa getAnRisorsa() {
		return this.anRisorsa;
	}

	public void setAnRisorsa(AnRisorsa anRisorsa) {
		this.anRisorsa = anRisorsa;
	}
	
	
	public AnRelease getAnReleaseByAtmAttRelPrel() {
		return this.anReleaseByAtmAttRelPrel;
	}

	public void setAnReleaseByAtmAttRelPrel(AnRelease anReleaseByAtmAttRelPrel) {
		this.anReleaseByAtmAttRelPrel = anReleaseByAtmAttRelPrel;
	}
	
	
	public SiOperatore getSiOperatoreByAtmAttCodOperatoreIns() {
		return this.siOperatoreByAtmAttCodOperatoreIns;
	}

	public void setSiOperatoreByAtmAttCodOperatoreIns(
			SiOperatore siOperatoreByAtmAttCodOperatoreIns) {
			this.siOperatoreByAtmAttCodOperatoreIns = siOperatoreByAtmAttCodOperatoreIns;
	}
	
	
	public AtmRichieste getAtmRichieste() {
		return this.atmRichieste;
	}

	public void setAtmRichieste(AtmRichieste atmRichieste) {
		this.atmRichieste = atmRichieste;
	}
	
	
	public SiOperatore getSiOperatoreByAtmAttCodOperatoreInvio() {
		return this.siOperatoreByAtmAttCodOperatoreInvio;
	}

	public void setSiOperatoreByAtmAttCodOperatoreInvio(
			SiOperatore siOperatoreByAtmAttCodOperatoreInvio) {
			this.siOperatoreByAtmAttCodOperatoreInvio = siOperatoreByAtmAttCodOperatoreInvio;
	}
	
	
	public TaTipoLavoro getTaTipoLavoro() {
		return this.taTipoLavoro;
	}

	public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
		this.taTipoLavoro = taTipoLavoro;
	}
	
	
	public AnRelease getAnReleaseByAtmAttRelVers() {
		return this.anReleaseByAtmAttRelVers;
	}

	public void setAnReleaseByAtmAttRelVers(AnRelease anReleaseByAtmAttRelVers) {
		this.anReleaseByAtmAttRelVers = anReleaseByAtmAttRelVers;
	}
	
	
	public SiOperatore getSiOperatoreByAtmAttCodOperatore() {
		return this.siOperatoreByAtmAttCodOperatore;
	}

	public void setSiOperatoreByAtmAttCodOperatore(
			SiOperatore siOperatoreByAtmAttCodOperatore) {
		this.siOperatoreByAtmAttCodOperatore = siOperatoreByAtmAttCodOperatore;
	}
	public BigDecimal getAtmAttCostoPreventivo() {
		return this.atmAttCostoPreventivo;
	}

	public void setAtmAttCostoPreventivo(BigDecimal atmAttCostoPreventivo) {
		this.atmAttCostoPreventivo = atmAttCostoPreventivo;
	}
	public String getAtmAttStato() {
		return this.atmAttStato;
	}

	public void setAtmAttStato(String atmAttStato) {
		this.atmAttStato = atmAttStato;
	}
	public String getAtmAttFDaFatturareBanca() {
		return this.atmAttFDaFatturareBanca;
	}

	public void setAtmAttFDaFatturareBanca(String atmAttFDaFatturareBanca) {
		this.atmAttFDaFatturareBanca = atmAttFDaFatturareBanca;
	}
	public String getAtmAttNote() {
		return this.atmAttNote;
	}

	public void setAtmAttNote(String atmAttNote) {
		this.atmAttNote = atmAttNote;
	}
	public Date getAtmAttDtIns() {
		return this.atmAttDtIns;
	}

	public void setAtmAttDtIns(Date atmAttDtIns) {
		this.atmAttDtIns = atmAttDtIns;
	}
	public Date getAtmAttDtUltMod() {
		return this.atmAttDtUltMod;
	}

	public void setAtmAttDtUltMod(Date atmAttDtUltMod) {
		this.atmAttDtUltMod = atmAttDtUltMod;
	}
	public Date getAtmAttDtInvio() {
		return this.atmAttDtInvio;
	}

	public void setAtmAttDtInvio(Date atmAttDtInvio) {
		this.atmAttDtInvio = atmAttDtInvio;
	}
	public Date getAtmAttDataAppuntamento() {
		return this.atmAttDataAppuntamento;
	}

	public void setAtmAttDataAppuntamento(Date atmAttDataAppuntamento) {
		this.atmAttDataAppuntamento = atmAttDataAppuntamento;
	}
	public Long getAtmAttNumOrdine() {
		return this.atmAttNumOrdine;
	}

	public void setAtmAttNumOrdine(Long atmAttNumOrdine) {
		this.atmAttNumOrdine = atmAttNumOrdine;
	}
	public BigDecimal getAtmAttCostoConsuntivo() {
		return this.atmAttCostoConsuntivo;
	}

	public void setAtmAttCostoConsuntivo(BigDecimal atmAttCostoConsuntivo) {
		this.atmAttCostoConsuntivo = atmAttCostoConsuntivo;
	}
	public BigDecimal getAtmAttPrezzoBanca() {
		return this.atmAttPrezzoBanca;
	}

	public void setAtmAttPrezzoBanca(BigDecimal atmAttPrezzoBanca) {
		this.atmAttPrezzoBanca = atmAttPrezzoBanca;
	}
	public Date getAtmAttDtEvasione() {
		return this.atmAttDtEvasione;
	}

	public void setAtmAttDtEvasione(Date atmAttDtEvasione) {
		this.atmAttDtEvasione = atmAttDtEvasione;
	}
	public String getAtmAttPriorita() {
		return this.atmAttPriorita;
	}

	public void setAtmAttPriorita(String atmAttPriorita) {
		this.atmAttPriorita = atmAttPriorita;
	}
	public BigDecimal getAtmAttOreCalc() {
		return this.atmAttOreCalc;
	}

	public void setAtmAttOreCalc(BigDecimal atmAttOreCalc) {
		this.atmAttOreCalc = atmAttOreCalc;
	}
	public String getAtmAttAccPres() {
		return this.atmAttAccPres;
	}

	public void setAtmAttAccPres(String atmAttAccPres) {
		this.atmAttAccPres = atmAttAccPres;
	}
	public String getAtmAttAccAgg() {
		return this.atmAttAccAgg;
	}

	public void setAtmAttAccAgg(String atmAttAccAgg) {
		this.atmAttAccAgg = atmAttAccAgg;
	}
	
	/**
	 * Returns the held Set itself rather than a copy, so adding or removing elements through the
	 * result changes this entity's collection directly. Because the Set is raw, elements of any
	 * type go in without a compile-time check.
	 */
	public Set getAtmStoricoBloccos() {
		return this.atmStoricoBloccos;
	}

	/**
	 * Replaces the whole collection reference. Any set obtained earlier from the getter is no
	 * longer the one this entity holds.
	 */
	public void setAtmStoricoBloccos(Set atmStoricoBloccos) {
		this.atmStoricoBloccos = atmStoricoBloccos;
	}
	
	public Set getAtmAttVerbalis() {
		return this.atmAttVerbalis;
	}

	public void setAtmAttVerbalis(Set atmAttVerbalis) {
		this.atmAttVerbalis = atmAttVerbalis;
	}
	
	public Set getAtmAttVerbAccs() {
		return this.atmAttVerbAccs;
	}

	public void setAtmAttVerbAccs(Set atmAttVerbAccs) {
		this.atmAttVerbAccs = atmAttVerbAccs;
	}
	
	public Date getAtmAttDtBlocco() {
		return this.atmAttDtBlocco;
	}

	public void setAtmAttDtBlocco(Date atmAttDtBlocco) {
		this.atmAttDtBlocco = atmAttDtBlocco;
	}
	
	public String getNoteBloccoTemp() {
		return this.noteBloccoTemp;
	}

	public void setNoteBloccoTemp(String noteBloccoTemp) {
		this.noteBloccoTemp = noteBloccoTemp;
	}

	public Date getAtmAttDtConsegna() {
		return this.atmAttDtConsegna;
	}

	public void setAtmAttDtConsegna(Date atmAttDtConsegna) {
		this.atmAttDtConsegna = atmAttDtConsegna;
	}
	public String getAtmAttSla() {
		return this.atmAttSla;
	}

	public void setAtmAttSla(String atmAttSla) {
		this.atmAttSla = atmAttSla;
	}
	
	/**
	 * Returns the live set, like the other collection getters. It starts empty, but the full
	 * constructor or this setter can make it null.
	 */
	public Set getAtmAllegatos() {
		return atmAllegatos;
	}

	public void setAtmAllegatos(Set atmAllegatos) {
		this.atmAllegatos = atmAllegatos;
	}


	public BigDecimal getAtmAttOreCalcSimb() {
		return atmAttOreCalcSimb;
	}


	public void setAtmAttOreCalcSimb(BigDecimal atmAttOreCalcSimb) {
		this.atmAttOreCalcSimb = atmAttOreCalcSimb;
	}
	
	public String getAtmAttWorkorder() {
		return atmAttWorkorder;
	}

	public void setAtmAttWorkorder(String atmAttWorkorder) {
		this.atmAttWorkorder = atmAttWorkorder;
	}

	public String getAtmAttNoteEvasParz() {
		return atmAttNoteEvasParz;
	}

	public void setAtmAttNoteEvasParz(String atmAttNoteEvasParz) {
		this.atmAttNoteEvasParz = atmAttNoteEvasParz;
	}

	public String getAtmAttNumVerbEvasParz() {
		return atmAttNumVerbEvasParz;
	}

	public void setAtmAttNumVerbEvasParz(String atmAttNumVerbEvasParz) {
		this.atmAttNumVerbEvasParz = atmAttNumVerbEvasParz;
	}

	public String getNomeEnteInizioBlocco() {
		return this.nomeEnteInizioBlocco;
	}

	public void setNomeEnteInizioBlocco(String nomeEnteInizioBlocco) {
		this.nomeEnteInizioBlocco = nomeEnteInizioBlocco;
	}
	
	public Date getAtmAttDtPrevista() {
		return this.atmAttDtPrevista;
	}

	public void setAtmAttDtPrevista(Date atmAttDtPrevista) {
		this.atmAttDtPrevista = atmAttDtPrevista;
	}
	
	public String getAtmAttOrigRipianific() {
		return this.atmAttOrigRipianific;
	}

	public void setAtmAttOrigRipianific(String atmAttOrigRipianific) {
		this.atmAttOrigRipianific = atmAttOrigRipianific;
	}
	
	public String getAtmAttFLavorato() {
		return atmAttFLavorato;
	}

	public void setAtmAttFLavorato(String atmAttFLavorato) {
		this.atmAttFLavorato = atmAttFLavorato;
	}
	
	/**
	 * Like atmAttNumOrdine, this is a boxed Long that reads null until it is set, so unboxing it
	 * too early throws NullPointerException.
	 */
	public Long getAtmAttProgressivo() {
		return atmAttProgressivo;
	}

	public void setAtmAttProgressivo(Long atmAttProgressivo) {
		this.atmAttProgressivo = atmAttProgressivo;
	}
	
	public String getColore() {
		return colore;
	}

	public void setColore(String colore) {
		this.colore = colore;
	}
	
	public String getAtmAttMatricolaAtm() {
		return this.atmAttMatricolaAtm;
	}

	public void setAtmAttMatricolaAtm(String atmAttMatricolaAtm) {
		this.atmAttMatricolaAtm = atmAttMatricolaAtm;
	}
	public String getAtmAttSistemaOperativo() {
		return this.atmAttSistemaOperativo;
	}

	public void setAtmAttSistemaOperativo(String atmAttSistemaOperativo) {
		this.atmAttSistemaOperativo = atmAttSistemaOperativo;
	}
	public String getAtmAttTouchScreen() {
		return this.atmAttTouchScreen;
	}

	public void setAtmAttTouchScreen(String atmAttTouchScreen) {
		this.atmAttTouchScreen = atmAttTouchScreen;
	}
	public String getAtmAttLivSic() {
		return this.atmAttLivSic;
	}

	public void setAtmAttLivSic(String atmAttLivSic) {
		this.atmAttLivSic = atmAttLivSic;
	}

	/**
	 * This field is outside every constructor, so the getter returns whatever the last setter call
	 * stored, or null by default.
	 */
	public String getAtmAttNoteTemp() {
		return atmAttNoteTemp;
	}

	public void setAtmAttNoteTemp(String atmAttNoteTemp) {
		this.atmAttNoteTemp = atmAttNoteTemp;
	}

	
}
