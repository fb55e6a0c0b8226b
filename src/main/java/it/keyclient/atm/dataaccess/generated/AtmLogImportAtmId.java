/*
 * Composite key of an import-log row: request id, import type, log date and message text. equals
 * and hashCode both cover all four fields and treat null safely. Two keys are therefore equal
 * exactly when each field is equal or null on both sides, and equal keys always produce the same
 * hash. Hibernate's identity handling and hash-based collections depend on that pairing, so any
 * field added to the key must go into both methods.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Composite key of AtmLogImportAtm; every column of the import log sits here.
 */
public class AtmLogImportAtmId extends BasicPojo implements Serializable {

	/**
	 * Request this log entry belongs to; nullable, and a null here only equals another null.
	 */
	private Long atmImportIdRichiesta;
	private String atmImportTipo;
	private Date atmImportDtLog;
	private String atmMessaggioLog;

	public AtmLogImportAtmId() {
	}

	/**
	 * Sets all four key fields at once; leaving any as null is allowed and still takes part in
	 * equality.
	 */
	public AtmLogImportAtmId(Long atmImportIdRichiesta, String atmImportTipo, Date atmImportDtLog, String atmMessaggioLog) {
		this.atmImportIdRichiesta = atmImportIdRichiesta;
		this.atmImportTipo = atmImportTipo;
		this.atmImportDtLog = atmImportDtLog;
		this.atmMessaggioLog = atmMessaggioLog;
	}

	public Long getAtmImportIdRichiesta() {
		return this.atmImportIdRichiesta;
	}

	public void setAtmImportIdRichiesta(Long atmImportIdRichiesta) {
		this.atmImportIdRichiesta = atmImportIdRichiesta;
	}

	public String getAtmImportTipo() {
		return this.atmImportTipo;
	}

	public void setAtmImportTipo(String atmImportTipo) {
		this.atmImportTipo = atmImportTipo;
	}

	public Date getAtmImportDtLog() {
		return this.atmImportDtLog;
	}

	public void setAtmImportDtLog(Date atmImportDtLog) {
		this.atmImportDtLog = atmImportDtLog;
	}

	public String getAtmMessaggioLog() {
		return this.atmMessaggioLog;
	}

	public void setAtmMessaggioLog(String atmMessaggioLog) {
		this.atmMessaggioLog = atmMessaggioLog;
	}

	/**
	 * Uses instanceof, so an object of a subclass can also compare equal to this key.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmLogImportAtmId))
			return false;
		AtmLogImportAtmId castOther = (AtmLogImportAtmId) other;

		// For each field, the == test covers both the same object and both null; otherwise both
		// must be non-null and equal. For example, a key with atmImportTipo null and one with "X"
		// differ, whatever the other fields hold.
		return ((this.getAtmImportIdRichiesta() == castOther.getAtmImportIdRichiesta()) || (this.getAtmImportIdRichiesta() != null
				&& castOther.getAtmImportIdRichiesta() != null && this.getAtmImportIdRichiesta().equals(castOther.getAtmImportIdRichiesta())))
				&& ((this.getAtmImportTipo() == castOther.getAtmImportTipo()) || (this.getAtmImportTipo() != null
				&& castOther.getAtmImportTipo() != null && this.getAtmImportTipo().equals(castOther.getAtmImportTipo())))
				&& ((this.getAtmImportDtLog() == castOther.getAtmImportDtLog()) || (this.getAtmImportDtLog() != null
				&& castOther.getAtmImportDtLog() != null && this.getAtmImportDtLog().equals(castOther.getAtmImportDtLog())))
				&& ((this.getAtmMessaggioLog() == castOther.getAtmMessaggioLog()) || (this.getAtmMessaggioLog() != null
				&& castOther.getAtmMessaggioLog() != null && this.getAtmMessaggioLog().equals(castOther.getAtmMessaggioLog())));
	}

	/**
	 * Starts at 17 and folds each field in as result = 37 * result + fieldHash, with null counting
	 * as 0. With every field null the steps give 17, 629, 23273, 861101, 31860737. The fields have
	 * setters, so changing one after the key sits in a HashSet or HashMap leaves the entry filed
	 * under its old hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAtmImportIdRichiesta() == null ? 0 : this.getAtmImportIdRichiesta().hashCode());
		result = 37 * result
				+ (getAtmImportTipo() == null ? 0 : this.getAtmImportTipo().hashCode());
		result = 37 * result
				+ (getAtmImportDtLog() == null ? 0 : this.getAtmImportDtLog().hashCode());
		result = 37 * result
				+ (getAtmMessaggioLog() == null ? 0 : this.getAtmMessaggioLog().hashCode());
		return result;
	}

}
