/*
 * Stores one record keyed by the String atmAccCodice. It carries a Long version, references to a
 * SiOperatore and an MgCostruttore, a description, three Date values and six raw Set collections,
 * all reached through plain getters and setters without checks. Each Set starts as an empty
 * HashSet, so a fresh instance returns empty, non-null collections until a setter or the full
 * constructor replaces them. AtmTermTestAccessorio points back here through its atmTaAccessorio
 * field. Nothing keeps that reference and the atmTermTestAccessorios set in step.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AtmTaAccessorio extends BasicPojo implements Serializable {

	private String atmAccCodice;
	/**
	 * No constructor assigns version, so only setVersion changes it and new instances start with
	 * null.
	 */
	private Long version;
	private SiOperatore siOperatore;
	private MgCostruttore mgCostruttore;
	private String atmAccDescr;
	private Date atmAccDtIns;
	private Date atmAccDtUltmod;
	private Date atmAccDtDisatt;
	/**
	 * The sets are raw, so elements of any type compile. Field initializers run before a
	 * constructor body, so the full constructor's arguments, null included, overwrite these empty
	 * defaults.
	 */
	private Set atmRichiesteAccs = new HashSet(0);
	private Set atmTermTestAccessorios = new HashSet(0);
	private Set atmAnAssfornAccs = new HashSet(0);
	private Set atmListinoFornitoriAccs = new HashSet(0);
	private Set atmMagAccs = new HashSet(0);
	private Set atmAttVerbAccs = new HashSet(0);

	public AtmTaAccessorio() {
	}

	/**
	 * Sets the code, operator and insertion date. The other references, dates and version stay
	 * null, while all six sets keep their empty defaults.
	 */
	public AtmTaAccessorio(String atmAccCodice, SiOperatore siOperatore, Date atmAccDtIns) {
		this.atmAccCodice = atmAccCodice;
		this.siOperatore = siOperatore;
		this.atmAccDtIns = atmAccDtIns;
	}

	/**
	 * Assigns every field except version. The six Set arguments are stored as the same objects,
	 * not copies, so later changes to a passed set show up here.
	 */
	public AtmTaAccessorio(String atmAccCodice, SiOperatore siOperatore, MgCostruttore mgCostruttore, String atmAccDescr,
			Date atmAccDtIns, Date atmAccDtUltmod, Date atmAccDtDisatt, Set atmRichiesteAccs, Set atmTermTestAccessorios,
			Set atmAnAssfornAccs, Set atmListinoFornitoriAccs, Set atmMagAccs, Set atmAttVerbAccs) {
		this.atmAccCodice = atmAccCodice;
		this.siOperatore = siOperatore;
		this.mgCostruttore = mgCostruttore;
		this.atmAccDescr = atmAccDescr;
		this.atmAccDtIns = atmAccDtIns;
		this.atmAccDtUltmod = atmAccDtUltmod;
		this.atmAccDtDisatt = atmAccDtDisatt;
		this.atmRichiesteAccs = atmRichiesteAccs;
		this.atmTermTestAccessorios = atmTermTestAccessorios;
		this.atmAnAssfornAccs = atmAnAssfornAccs;
		this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
		this.atmMagAccs = atmMagAccs;
		this.atmAttVerbAccs = atmAttVerbAccs;
	}

	public String getAtmAccCodice() {
		return this.atmAccCodice;
	}

	public void setAtmAccCodice(String atmAccCodice) {
		this.atmAccCodice = atmAccCodice;
	}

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

	public MgCostruttore getMgCostruttore() {
		return this.mgCostruttore;
	}

	public void setMgCostruttore(MgCostruttore mgCostruttore) {
		this.mgCostruttore = mgCostruttore;
	}

	public String getAtmAccDescr() {
		return this.atmAccDescr;
	}

	public void setAtmAccDescr(String atmAccDescr) {
		this.atmAccDescr = atmAccDescr;
	}

	public Date getAtmAccDtIns() {
		return this.atmAccDtIns;
	}

	public void setAtmAccDtIns(Date atmAccDtIns) {
		this.atmAccDtIns = atmAccDtIns;
	}

	public Date getAtmAccDtUltmod() {
		return this.atmAccDtUltmod;
	}

	public void setAtmAccDtUltmod(Date atmAccDtUltmod) {
		this.atmAccDtUltmod = atmAccDtUltmod;
	}

	public Date getAtmAccDtDisatt() {
		return this.atmAccDtDisatt;
	}

	public void setAtmAccDtDisatt(Date atmAccDtDisatt) {
		this.atmAccDtDisatt = atmAccDtDisatt;
	}

	/**
	 * Returns the live set, so a caller that adds or removes elements changes this object's
	 * contents directly.
	 */
	public Set getAtmRichiesteAccs() {
		return this.atmRichiesteAccs;
	}

	public void setAtmRichiesteAccs(Set atmRichiesteAccs) {
		this.atmRichiesteAccs = atmRichiesteAccs;
	}

	public Set getAtmTermTestAccessorios() {
		return this.atmTermTestAccessorios;
	}

	public void setAtmTermTestAccessorios(Set atmTermTestAccessorios) {
		this.atmTermTestAccessorios = atmTermTestAccessorios;
	}

	public Set getAtmAnAssfornAccs() {
		return this.atmAnAssfornAccs;
	}

	public void setAtmAnAssfornAccs(Set atmAnAssfornAccs) {
		this.atmAnAssfornAccs = atmAnAssfornAccs;
	}

	public Set getAtmListinoFornitoriAccs() {
		return this.atmListinoFornitoriAccs;
	}

	public void setAtmListinoFornitoriAccs(Set atmListinoFornitoriAccs) {
		this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
	}

	public Set getAtmMagAccs() {
		return this.atmMagAccs;
	}

	public void setAtmMagAccs(Set atmMagAccs) {
		this.atmMagAccs = atmMagAccs;
	}

	public Set getAtmAttVerbAccs() {
		return this.atmAttVerbAccs;
	}

	public void setAtmAttVerbAccs(Set atmAttVerbAccs) {
		this.atmAttVerbAccs = atmAttVerbAccs;
	}

}
