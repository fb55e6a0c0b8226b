/*
 * Holds one AnRelease record as a mutable bean: a release code, a version number, a link to
 * SiOperatore, a group of String fields, insert and last-modify dates, and eleven sets linking the
 * release to other records. Several sets come in pairs whose names differ by RelPrel or RelVers
 * and, for the atmOrdineAssistenza ones, by Old or New. Every constructor and setter stores
 * references as given, so sets passed in or returned stay shared with the caller.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Serialization works at runtime only if SiOperatore and the contents of every set are
 * serializable too, since default serialization walks all non-transient fields.
 */
public class AnRelease extends BasicPojo
		implements
			Serializable {

	// Fields

	private String codRelease;

	/**
	 * Not assigned by either constructor, so it stays null until setVersion is called.
	 */
	private Long version;

	private SiOperatore siOperatore;

	private String descr;

	private String descRelease;

	private String FTeleinst;

	private String note;

	private Date dtIns;

	private Date dtUltmod;

	private String FCompatibilemicro;

	private String FCompCentax;

	private String funzTerminale;

	private String atmTipoSwDistribution;

	private String atmCodMarcaAutoma;

	private String atmCodMarcaHost;

	private String atmVersamento;

	private String atmFPiattaforma;

	/**
	 * Each of the eleven collections starts as an empty HashSet, so a new instance never returns
	 * null from its set getters unless a setter or the full constructor puts null in.
	 */
	private Set atmOrdineAssistenzasForRelPrelOld = new HashSet(0);

	private Set atmTermTestsForAtmTtCodRelease = new HashSet(0);

	private Set atmOrdineAssistenzasForRelPrelNew = new HashSet(0);

	private Set atmOrdineAssistenzasForRelVersOld = new HashSet(0);

	/**
	 * Paired sets are separate collections, so an element added to the RelPrel set of a pair does
	 * not appear in its RelVers partner, nor an Old element in the matching New set.
	 */
	private Set atmAttVerbalisForAtmAttVRelPrel = new HashSet(0);

	private Set atmAttivitasForAtmAttRelVers = new HashSet(0);

	private Set atmAttVerbalisForAtmAttVRelVers = new HashSet(0);

	private Set atmTermTestsForAtmTtCodReleaseVersam = new HashSet(0);

	private Set anRisrels = new HashSet(0);

	private Set atmOrdineAssistenzasForRelVersNew = new HashSet(0);

	private Set atmAttivitasForAtmAttRelPrel = new HashSet(0);

	// Constructors

	/** default constructor */
	public AnRelease() {
	}

	/** minimal constructor */
	public AnRelease(String codRelease, SiOperatore siOperatore, String descr,
			String descRelease, String FTeleinst, String note, Date dtIns,
			String FCompatibilemicro, String atmVersamento) {
		// Sets nine fields; dtUltmod, FCompCentax, funzTerminale, atmTipoSwDistribution,
		// atmCodMarcaAutoma, atmCodMarcaHost, atmFPiattaforma and version stay null, and all sets
		// keep their empty initial values.
		this.codRelease = codRelease;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.descRelease = descRelease;
		this.FTeleinst = FTeleinst;
		this.note = note;
		this.dtIns = dtIns;
		this.FCompatibilemicro = FCompatibilemicro;
		this.atmVersamento = atmVersamento;
	}

	/** full constructor */
	public AnRelease(String codRelease, SiOperatore siOperatore, String descr,
			String descRelease, String FTeleinst, String note, Date dtIns,
			Date dtUltmod, String FCompatibilemicro, String FCompCentax,
			String funzTerminale, String codServizio,
			String atmTipoSwDistribution, String atmCodMarcaAutoma,
			String atmCodMarcaHost, String atmVersamento,
			String atmFPiattaforma, Set atmOrdineAssistenzasForRelPrelOld,
			Set atmTermTestsForAtmTtCodRelease,
			Set atmOrdineAssistenzasForRelPrelNew,
			Set atmOrdineAssistenzasForRelVersOld,
			Set atmAttVerbalisForAtmAttVRelPrel,
			Set atmAttivitasForAtmAttRelVers,
			Set atmAttVerbalisForAtmAttVRelVers,
			Set atmTermTestsForAtmTtCodReleaseVersam, Set anRisrels,
			Set atmOrdineAssistenzasForRelVersNew, Set atmAttivitasForAtmAttRelPrel) {
		// Arguments are matched by position and most are Strings or Sets, so swapping two of them
		// still compiles and silently stores values in the wrong fields; every set argument
		// replaces the empty initial set, null included.
		this.codRelease = codRelease;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.descRelease = descRelease;
		this.FTeleinst = FTeleinst;
		this.note = note;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
		this.FCompatibilemicro = FCompatibilemicro;
		this.FCompCentax = FCompCentax;
		this.funzTerminale = funzTerminale;
		this.atmTipoSwDistribution = atmTipoSwDistribution;
		this.atmCodMarcaAutoma = atmCodMarcaAutoma;
		this.atmCodMarcaHost = atmCodMarcaHost;
		this.atmVersamento = atmVersamento;
		this.atmFPiattaforma = atmFPiattaforma;
		this.atmOrdineAssistenzasForRelPrelOld = atmOrdineAssistenzasForRelPrelOld;
		this.atmTermTestsForAtmTtCodRelease = atmTermTestsForAtmTtCodRelease;
		this.atmOrdineAssistenzasForRelPrelNew = atmOrdineAssistenzasForRelPrelNew;
		this.atmOrdineAssistenzasForRelVersOld = atmOrdineAssistenzasForRelVersOld;
		this.atmAttVerbalisForAtmAttVRelPrel = atmAttVerbalisForAtmAttVRelPrel;
		this.atmAttivitasForAtmAttRelVers = atmAttivitasForAtmAttRelVers;
		this.atmAttVerbalisForAtmAttVRelVers = atmAttVerbalisForAtmAttVRelVers;
		this.atmTermTestsForAtmTtCodReleaseVersam = atmTermTestsForAtmTtCodReleaseVersam;
		this.anRisrels = anRisrels;
		this.atmOrdineAssistenzasForRelVersNew = atmOrdineAssistenzasForRelVersNew;
		this.atmAttivitasForAtmAttRelPrel = atmAttivitasForAtmAttRelPrel;
	}

	// Property accessors

	public String getCodRelease() {
		return this.codRelease;
	}

	public void setCodRelease(String codRelease) {
		this.codRelease = codRelease;
	}

	/**
	 * Version is a Long, so an unset value is null rather than 0; unboxing it to long without a
	 * check throws NullPointerException.
	 */
	public Long getVersion() {
		return this.version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getDescRelease() {
		return this.descRelease;
	}

	public void setDescRelease(String descRelease) {
		this.descRelease = descRelease;
	}

	/**
	 * JavaBeans introspection keeps the name FTeleinst as is because its first two letters are
	 * capitals, so property-based tools see FTeleinst, matching the field; the same holds for
	 * FCompatibilemicro and FCompCentax.
	 */
	public String getFTeleinst() {
		return this.FTeleinst;
	}

	public void setFTeleinst(String FTeleinst) {
		this.FTeleinst = FTeleinst;
	}

	public String getNote() {
		return this.note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Date getDtIns() {
		return this.dtIns;
	}

	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

	public Date getDtUltmod() {
		return this.dtUltmod;
	}

	public void setDtUltmod(Date dtUltmod) {
		this.dtUltmod = dtUltmod;
	}

	public String getFCompatibilemicro() {
		return this.FCompatibilemicro;
	}

	public void setFCompatibilemicro(String FCompatibilemicro) {
		this.FCompatibilemicro = FCompatibilemicro;
	}

	public String getFCompCentax() {
		return this.FCompCentax;
	}

	public void setFCompCentax(String FCompCentax) {
		this.FCompCentax = FCompCentax;
	}

	public String getFunzTerminale() {
		return this.funzTerminale;
	}

	public void setFunzTerminale(String funzTerminale) {
		this.funzTerminale = funzTerminale;
	}

	public String getAtmTipoSwDistribution() {
		return this.atmTipoSwDistribution;
	}

	public void setAtmTipoSwDistribution(String atmTipoSwDistribution) {
		this.atmTipoSwDistribution = atmTipoSwDistribution;
	}

	public String getAtmCodMarcaAutoma() {
		return this.atmCodMarcaAutoma;
	}

	public void setAtmCodMarcaAutoma(String atmCodMarcaAutoma) {
		this.atmCodMarcaAutoma = atmCodMarcaAutoma;
	}

	public String getAtmCodMarcaHost() {
		return this.atmCodMarcaHost;
	}

	public void setAtmCodMarcaHost(String atmCodMarcaHost) {
		this.atmCodMarcaHost = atmCodMarcaHost;
	}

	/**
	 * atmVersamento is one of the nine values the minimal constructor requires, unlike the other
	 * atm-prefixed Strings.
	 */
	public String getAtmVersamento() {
		return this.atmVersamento;
	}

	public void setAtmVersamento(String atmVersamento) {
		this.atmVersamento = atmVersamento;
	}

	public String getAtmFPiattaforma() {
		return this.atmFPiattaforma;
	}

	public void setAtmFPiattaforma(String atmFPiattaforma) {
		this.atmFPiattaforma = atmFPiattaforma;
	}

	/**
	 * Returns the live set; this and the other set getters below let callers add or remove
	 * elements of this object's collection directly.
	 */
	public Set getAtmOrdineAssistenzasForRelPrelOld() {
		return this.atmOrdineAssistenzasForRelPrelOld;
	}

	/**
	 * Replaces the whole collection reference; the previous set is no longer held by this object,
	 * and null is stored as given.
	 */
	public void setAtmOrdineAssistenzasForRelPrelOld(
			Set atmOrdineAssistenzasForRelPrelOld) {
		this.atmOrdineAssistenzasForRelPrelOld = atmOrdineAssistenzasForRelPrelOld;
	}

	public Set getAtmTermTestsForAtmTtCodRelease() {
		return this.atmTermTestsForAtmTtCodRelease;
	}

	public void setAtmTermTestsForAtmTtCodRelease(
			Set atmTermTestsForAtmTtCodRelease) {
		this.atmTermTestsForAtmTtCodRelease = atmTermTestsForAtmTtCodRelease;
	}

	public Set getAtmOrdineAssistenzasForRelPrelNew() {
		return this.atmOrdineAssistenzasForRelPrelNew;
	}

	public void setAtmOrdineAssistenzasForRelPrelNew(
			Set atmOrdineAssistenzasForRelPrelNew) {
		this.atmOrdineAssistenzasForRelPrelNew = atmOrdineAssistenzasForRelPrelNew;
	}

	public Set getAtmOrdineAssistenzasForRelVersOld() {
		return this.atmOrdineAssistenzasForRelVersOld;
	}

	public void setAtmOrdineAssistenzasForRelVersOld(
			Set atmOrdineAssistenzasForRelVersOld) {
		this.atmOrdineAssistenzasForRelVersOld = atmOrdineAssistenzasForRelVersOld;
	}

	public Set getAtmAttVerbalisForAtmAttVRelPrel() {
		return this.atmAttVerbalisForAtmAttVRelPrel;
	}

	public void setAtmAttVerbalisForAtmAttVRelPrel(
			Set atmAttVerbalisForAtmAttVRelPrel) {
		this.atmAttVerbalisForAtmAttVRelPrel = atmAttVerbalisForAtmAttVRelPrel;
	}

	public Set getAtmAttivitasForAtmAttRelVers() {
		return this.atmAttivitasForAtmAttRelVers;
	}

	public void setAtmAttivitasForAtmAttRelVers(
			Set atmAttivitasForAtmAttRelVers) {
		this.atmAttivitasForAtmAttRelVers = atmAttivitasForAtmAttRelVers;
	}

	public Set getAtmAttVerbalisForAtmAttVRelVers() {
		return this.atmAttVerbalisForAtmAttVRelVers;
	}

	public void setAtmAttVerbalisForAtmAttVRelVers(
			Set atmAttVerbalisForAtmAttVRelVers) {
		this.atmAttVerbalisForAtmAttVRelVers = atmAttVerbalisForAtmAttVRelVers;
	}

	public Set getAtmTermTestsForAtmTtCodReleaseVersam() {
		return this.atmTermTestsForAtmTtCodReleaseVersam;
	}

	public void setAtmTermTestsForAtmTtCodReleaseVersam(
			Set atmTermTestsForAtmTtCodReleaseVersam) {
		this.atmTermTestsForAtmTtCodReleaseVersam = atmTermTestsForAtmTtCodReleaseVersam;
	}

	public Set getAnRisrels() {
		return this.anRisrels;
	}

	public void setAnRisrels(Set anRisrels) {
		this.anRisrels = anRisrels;
	}

	public Set getAtmOrdineAssistenzasForRelVersNew() {
		return this.atmOrdineAssistenzasForRelVersNew;
	}

	public void setAtmOrdineAssistenzasForRelVersNew(
			Set atmOrdineAssistenzasForRelVersNew) {
		this.atmOrdineAssistenzasForRelVersNew = atmOrdineAssistenzasForRelVersNew;
	}

	public Set getAtmAttivitasForAtmAttRelPrel() {
		return this.atmAttivitasForAtmAttRelPrel;
	}

	/**
	 * As with the other set setters, passing null here makes getAtmAttivitasForAtmAttRelPrel
	 * return null afterwards, so code iterating the set must then check for null.
	 */
	public void setAtmAttivitasForAtmAttRelPrel(
			Set atmAttivitasForAtmAttRelPrel) {
		this.atmAttivitasForAtmAttRelPrel = atmAttivitasForAtmAttRelPrel;
	}

}
