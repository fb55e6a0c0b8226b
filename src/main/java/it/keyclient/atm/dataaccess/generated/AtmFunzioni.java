/*
 * Carries the data of one AtmFunzioni entity: a string code, a path, a description, an operations
 * string, insert and last-change dates, a SiOperatore reference and a set of related log entries.
 * It holds no logic of its own. AtmFunzioniDAO loads, saves and queries these objects, and every
 * field is reached through a plain getter and setter.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AtmFunzioni extends BasicPojo implements Serializable {

	private String codFunzione;
	private SiOperatore siOperatore;
	private String percorso;
	private String descr;
	private String opsToLog;
	private Date dtIns;
	private Date dtUltmod;
	/**
	 * Starts as an empty set, so getAtmLogAccessis on a default-constructed object returns a
	 * non-null set; the full constructor replaces it with the caller's own set object, which may
	 * be null.
	 */
	private Set atmLogAccessis = new HashSet(0);

	public AtmFunzioni() {
	}

	/**
	 * None of the constructors assigns codFunzione; it stays null until setCodFunzione is called.
	 */
	public AtmFunzioni(SiOperatore siOperatore, String percorso, Date dtIns) {
		this.siOperatore = siOperatore;
		this.percorso = percorso;
		this.dtIns = dtIns;
	}

	public AtmFunzioni(SiOperatore siOperatore, String percorso, String descr,
			String opsToLog, Date dtIns, Date dtUltmod, Set atmLogAccessis) {
		this.siOperatore = siOperatore;
		this.percorso = percorso;
		this.descr = descr;
		this.opsToLog = opsToLog;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
		this.atmLogAccessis = atmLogAccessis;
	}

	public String getCodFunzione() {
		return this.codFunzione;
	}

	public void setCodFunzione(String codFunzione) {
		this.codFunzione = codFunzione;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public String getPercorso() {
		return this.percorso;
	}

	public void setPercorso(String percorso) {
		this.percorso = percorso;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getOpsToLog() {
		return this.opsToLog;
	}

	public void setOpsToLog(String opsToLog) {
		this.opsToLog = opsToLog;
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

	public Set getAtmLogAccessis() {
		return this.atmLogAccessis;
	}

	public void setAtmLogAccessis(Set atmLogAccessis) {
		this.atmLogAccessis = atmLogAccessis;
	}

}
