/*
 * Holds one malfunction row as a mutable bean: a String key, references to a SiOperatore and a
 * TaTipoLavoro, four String columns and three Date values. Accessors store and return fields with
 * no checks, and AnMalfunzioneDAO saves and queries the instances.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Malfunction, keyed by codMalfunzione.
 */
public class AnMalfunzione extends BasicPojo implements Serializable {

	// Fields

	private String codMalfunzione;

	private SiOperatore siOperatore;

	private TaTipoLavoro taTipoLavoro;

	private String descr;

	/**
	 * Separate from descr; each has its own finder in AnMalfunzioneDAO.
	 */
	private String descMalfunzione;

	private String atmTarget;

	/**
	 * The leading capital is part of the property name, which the DAO constant spells "FInUso".
	 */
	private String FInUso;

	/**
	 * Only set by callers; no code here derives it from another field.
	 */
	private Date dtDisattivazione;

	private Date dtIns;

	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public AnMalfunzione() {
	}

	/** constructor with the key */
	public AnMalfunzione(String codMalfunzione) {
		// Key only; all other fields stay null.
		this.codMalfunzione = codMalfunzione;
	}

	/** full constructor */
	public AnMalfunzione(String codMalfunzione, SiOperatore siOperatore, TaTipoLavoro taTipoLavoro, String descr, String descMalfunzione, String atmTarget, String FInUso, Date dtDisattivazione, Date dtIns, Date dtUltmod) {
		// Four String parameters and then three Date parameters sit side by side, so swapping two
		// of them still compiles.
		this.codMalfunzione = codMalfunzione;
		this.siOperatore = siOperatore;
		this.taTipoLavoro = taTipoLavoro;
		this.descr = descr;
		this.descMalfunzione = descMalfunzione;
		this.atmTarget = atmTarget;
		this.FInUso = FInUso;
		this.dtDisattivazione = dtDisattivazione;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public String getCodMalfunzione() {
		return this.codMalfunzione;
	}

	public void setCodMalfunzione(String codMalfunzione) {
		this.codMalfunzione = codMalfunzione;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public TaTipoLavoro getTaTipoLavoro() {
		return this.taTipoLavoro;
	}

	public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
		this.taTipoLavoro = taTipoLavoro;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getDescMalfunzione() {
		return this.descMalfunzione;
	}

	public void setDescMalfunzione(String descMalfunzione) {
		this.descMalfunzione = descMalfunzione;
	}

	public String getAtmTarget() {
		return this.atmTarget;
	}

	public void setAtmTarget(String atmTarget) {
		this.atmTarget = atmTarget;
	}

	public String getFInUso() {
		return this.FInUso;
	}

	public void setFInUso(String FInUso) {
		this.FInUso = FInUso;
	}

	public Date getDtDisattivazione() {
		return this.dtDisattivazione;
	}

	public void setDtDisattivazione(Date dtDisattivazione) {
		this.dtDisattivazione = dtDisattivazione;
	}

	public Date getDtIns() {
		return this.dtIns;
	}

	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

	/**
	 * Returns the stored Date, not a copy, as the other Date getters do.
	 */
	public Date getDtUltmod() {
		return this.dtUltmod;
	}

	public void setDtUltmod(Date dtUltmod) {
		this.dtUltmod = dtUltmod;
	}

}
