/*
 * Holds one service row as a mutable bean: a String key, a SiOperatore reference, three String
 * columns and two Date values, all set and read through plain accessors with no checks.
 * AnPrestazioneDAO persists the instances and offers finders on the three String columns.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Service performed by an order, keyed by codPrestazione.
 */
public class AnPrestazione extends BasicPojo implements Serializable {

	// Fields

	private String codPrestazione;

	private SiOperatore siOperatore;

	/**
	 * Separate from descPrestazione; each has its own finder in AnPrestazioneDAO.
	 */
	private String descr;

	private String descPrestazione;

	private String atmTarget;

	/**
	 * Never set by this class; whoever creates the record fills it, and dtUltmod on each change.
	 */
	private Date dtIns;

	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public AnPrestazione() {
	}

	/** constructor with the key */
	public AnPrestazione(String codPrestazione) {
		this.codPrestazione = codPrestazione;
	}

	/** full constructor */
	public AnPrestazione(String codPrestazione, SiOperatore siOperatore, String descr, String descPrestazione, String atmTarget, Date dtIns, Date dtUltmod) {
		// Seven values in field order; three adjacent String parameters can be swapped without a
		// compile error.
		this.codPrestazione = codPrestazione;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.descPrestazione = descPrestazione;
		this.atmTarget = atmTarget;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public String getCodPrestazione() {
		return this.codPrestazione;
	}

	public void setCodPrestazione(String codPrestazione) {
		this.codPrestazione = codPrestazione;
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

	public String getDescPrestazione() {
		return this.descPrestazione;
	}

	public void setDescPrestazione(String descPrestazione) {
		this.descPrestazione = descPrestazione;
	}

	public String getAtmTarget() {
		return this.atmTarget;
	}

	public void setAtmTarget(String atmTarget) {
		this.atmTarget = atmTarget;
	}

	/**
	 * Returns the Date object itself, not a copy.
	 */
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
