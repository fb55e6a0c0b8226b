/*
 * A plain bean holding a String key, a reference to a SiOperatore, two text fields and two Date
 * fields, all reachable only through its accessors. Hibernate needs the no-argument constructor to
 * instantiate it when loading rows.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Billing solution, keyed by codSolFat.
 */
public class AnSolrisFat extends BasicPojo implements Serializable {

	// Fields

	private String codSolFat;

	/**
	 * This is an object reference rather than a key value; the full constructor and the setter
	 * store whatever reference they are given, including null.
	 */
	private SiOperatore siOperatore;

	private String descr;

	private String descSolFat;

	private Date dtIns;

	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public AnSolrisFat() {
	}

	/** constructor with the key */
	public AnSolrisFat(String codSolFat) {
		// Only the key is set; every other field stays null until a setter runs.
		this.codSolFat = codSolFat;
	}

	/** full constructor */
	public AnSolrisFat(String codSolFat, SiOperatore siOperatore, String descr, String descSolFat, Date dtIns, Date dtUltmod) {
		this.codSolFat = codSolFat;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.descSolFat = descSolFat;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public String getCodSolFat() {
		return this.codSolFat;
	}

	public void setCodSolFat(String codSolFat) {
		this.codSolFat = codSolFat;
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

	public String getDescSolFat() {
		return this.descSolFat;
	}

	public void setDescSolFat(String descSolFat) {
		this.descSolFat = descSolFat;
	}

	public Date getDtIns() {
		return this.dtIns;
	}

	public void setDtIns(Date dtIns) {
		// Stores the caller's Date object itself, so later changes made through the caller's
		// reference also change this field, and getDtIns hands out that same object.
		this.dtIns = dtIns;
	}

	public Date getDtUltmod() {
		return this.dtUltmod;
	}

	public void setDtUltmod(Date dtUltmod) {
		this.dtUltmod = dtUltmod;
	}

}
