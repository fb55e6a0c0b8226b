/*
 * Plain bean for one record keyed by codSol. It holds a SiOperatore reference, three String fields
 * and two Dates. It computes and validates nothing, and any field not passed to a constructor or
 * setter stays null.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Resource solution, keyed by codSol.
 */
public class AnSolris extends BasicPojo implements Serializable {

	// Fields

	private String codSol;

	private SiOperatore siOperatore;

	private String descr;

	private String descSol;

	private String codRisorsa1;

	/**
	 * Both Date fields hold the caller's objects by reference, and nothing here fills them
	 * automatically.
	 */
	private Date dtIns;

	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public AnSolris() {
	}

	/** constructor with the key */
	public AnSolris(String codSol) {
		// Only the key is filled; the reference, the Strings and the dates stay null.
		this.codSol = codSol;
	}

	/** full constructor */
	public AnSolris(String codSol, SiOperatore siOperatore, String descr, String descSol, String codRisorsa1, Date dtIns, Date dtUltmod) {
		// Arguments are assigned in the declared order. descr, descSol and codRisorsa1 are
		// adjacent Strings, so swapping them still compiles but stores the values in the wrong
		// fields.
		this.codSol = codSol;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.descSol = descSol;
		this.codRisorsa1 = codRisorsa1;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public String getCodSol() {
		return this.codSol;
	}

	public void setCodSol(String codSol) {
		this.codSol = codSol;
	}

	/**
	 * Returns the stored SiOperatore object itself, not a copy.
	 */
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

	public String getDescSol() {
		return this.descSol;
	}

	public void setDescSol(String descSol) {
		this.descSol = descSol;
	}

	public String getCodRisorsa1() {
		return this.codRisorsa1;
	}

	public void setCodRisorsa1(String codRisorsa1) {
		this.codRisorsa1 = codRisorsa1;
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

}
