/*
 * Pairs requestId and id into one value-based key, with equals and hashCode defined over the same
 * two fields so equal keys hash alike in collections and session lookups.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite key of AtmTmpTicketLog: the synchronisation request and the line number within it.
 */
public class AtmTmpTicketLogId extends BasicPojo implements Serializable {

	private Long requestId;
	private Long id;

	public AtmTmpTicketLogId() {
	}

	public AtmTmpTicketLogId(Long requestId, Long id) {
		this.requestId = requestId;
		this.id = id;
	}

	public Long getRequestId() {
		return this.requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Null-safe per field: the == test covers both values being null or the same Long object,
	 * otherwise equals compares values, so a null field equals only another null; instanceof also
	 * admits subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmTmpTicketLogId))
			return false;
		AtmTmpTicketLogId castOther = (AtmTmpTicketLogId) other;

		return ((this.getRequestId() == castOther.getRequestId()) || (this.getRequestId() != null
				&& castOther.getRequestId() != null && this.getRequestId().equals(castOther.getRequestId())))
				&& ((this.getId() == castOther.getId()) || (this.getId() != null
				&& castOther.getId() != null && this.getId().equals(castOther.getId())));
	}

	/**
	 * Combines both fields with the 17/37 scheme, null counting as 0; for example requestId 5 and
	 * id 2 give 37*17+5 = 634, then 37*634+2 = 23460.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getRequestId() == null ? 0 : this.getRequestId().hashCode());
		result = 37 * result
				+ (getId() == null ? 0 : this.getId().hashCode());
		return result;
	}

}
