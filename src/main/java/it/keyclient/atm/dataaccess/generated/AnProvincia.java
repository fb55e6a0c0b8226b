/*
 * Holds one province row and its links: the operator and region it refers to, a description,
 * insert and last-change dates, and ten collections of related records kept as raw Sets. The
 * collections start as empty HashSets, so an instance built with the no-argument or five-argument
 * constructor can be iterated and added to without null checks. The full constructor and the
 * setters store whatever Set reference they are given.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Java serialization of a province succeeds only if siOperatore, anRegione and every element of
 * each set are serializable too.
 */
public class AnProvincia extends BasicPojo implements Serializable {

	private String codProvincia;
	private SiOperatore siOperatore;
	private AnRegione anRegione;
	private String descr;
	private Date dtIns;
	private Date dtUltmod;
	/**
	 * Each collection is a raw Set, so the compiler does not check element types; an initial
	 * capacity of 0 keeps an unused collection small until something is added.
	 */
	private Set atmAnAssfornAccs = new HashSet(0);
	private Set anCaps = new HashSet(0);
	private Set atmAnAssfornAtms = new HashSet(0);
	private Set anSedeforns = new HashSet(0);
	private Set anFornitores = new HashSet(0);
	private Set anStabisForCodProvincia = new HashSet(0);
	private Set anStabisForPvCameraCommercio = new HashSet(0);
	private Set anClientes = new HashSet(0);
	private Set atmListinoFornitoriAtms = new HashSet(0);
	private Set atmListinoFornitoriAccs = new HashSet(0);

	/**
	 * Leaves every scalar and reference field null while each collection keeps its empty initial
	 * set.
	 */
	public AnProvincia() {
	}

	/**
	 * Sets only the listed fields; dtUltmod stays null and every collection stays an empty
	 * HashSet.
	 */
	public AnProvincia(String codProvincia, SiOperatore siOperatore,
			AnRegione anRegione, String descr, Date dtIns) {
		this.codProvincia = codProvincia;
		this.siOperatore = siOperatore;
		this.anRegione = anRegione;
		this.descr = descr;
		this.dtIns = dtIns;
	}

	/**
	 * Replaces every collection with the reference passed in, so a null argument leaves that
	 * collection null and callers of its getter must handle null. The sets are shared with the
	 * caller, not copied.
	 */
	public AnProvincia(String codProvincia, SiOperatore siOperatore,
			AnRegione anRegione, String descr, Date dtIns, Date dtUltmod,
			Set atmAnAssfornAccs, Set anCaps, Set atmAnAssfornAtms,
			Set anSedeforns, Set anFornitores, Set anStabisForCodProvincia,
			Set anStabisForPvCameraCommercio, Set anClientes,
			Set atmListinoFornitoriAtms, Set atmListinoFornitoriAccs) {
		this.codProvincia = codProvincia;
		this.siOperatore = siOperatore;
		this.anRegione = anRegione;
		this.descr = descr;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
		this.atmAnAssfornAccs = atmAnAssfornAccs;
		this.anCaps = anCaps;
		this.atmAnAssfornAtms = atmAnAssfornAtms;
		this.anSedeforns = anSedeforns;
		this.anFornitores = anFornitores;
		this.anStabisForCodProvincia = anStabisForCodProvincia;
		this.anStabisForPvCameraCommercio = anStabisForPvCameraCommercio;
		this.anClientes = anClientes;
		this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
		this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
	}

	public String getCodProvincia() {
		return this.codProvincia;
	}

	public void setCodProvincia(String codProvincia) {
		this.codProvincia = codProvincia;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public AnRegione getAnRegione() {
		return this.anRegione;
	}

	public void setAnRegione(AnRegione anRegione) {
		this.anRegione = anRegione;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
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

	/**
	 * Like every collection getter here, this returns the live Set, so adding to or removing from
	 * it changes this province's collection directly.
	 */
	public Set getAtmAnAssfornAccs() {
		return this.atmAnAssfornAccs;
	}

	public void setAtmAnAssfornAccs(Set atmAnAssfornAccs) {
		this.atmAnAssfornAccs = atmAnAssfornAccs;
	}

	public Set getAnCaps() {
		return this.anCaps;
	}

	public void setAnCaps(Set anCaps) {
		this.anCaps = anCaps;
	}

	public Set getAtmAnAssfornAtms() {
		return this.atmAnAssfornAtms;
	}

	public void setAtmAnAssfornAtms(Set atmAnAssfornAtms) {
		this.atmAnAssfornAtms = atmAnAssfornAtms;
	}

	public Set getAnSedeforns() {
		return this.anSedeforns;
	}

	public void setAnSedeforns(Set anSedeforns) {
		this.anSedeforns = anSedeforns;
	}

	public Set getAnFornitores() {
		return this.anFornitores;
	}

	public void setAnFornitores(Set anFornitores) {
		this.anFornitores = anFornitores;
	}

	public Set getAnStabisForCodProvincia() {
		return this.anStabisForCodProvincia;
	}

	public void setAnStabisForCodProvincia(Set anStabisForCodProvincia) {
		this.anStabisForCodProvincia = anStabisForCodProvincia;
	}

	public Set getAnStabisForPvCameraCommercio() {
		return this.anStabisForPvCameraCommercio;
	}

	public void setAnStabisForPvCameraCommercio(Set anStabisForPvCameraCommercio) {
		this.anStabisForPvCameraCommercio = anStabisForPvCameraCommercio;
	}

	public Set getAnClientes() {
		return this.anClientes;
	}

	public void setAnClientes(Set anClientes) {
		this.anClientes = anClientes;
	}

	public Set getAtmListinoFornitoriAtms() {
		return this.atmListinoFornitoriAtms;
	}

	public void setAtmListinoFornitoriAtms(Set atmListinoFornitoriAtms) {
		this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
	}

	public Set getAtmListinoFornitoriAccs() {
		return this.atmListinoFornitoriAccs;
	}

	public void setAtmListinoFornitoriAccs(Set atmListinoFornitoriAccs) {
		this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
	}

}
