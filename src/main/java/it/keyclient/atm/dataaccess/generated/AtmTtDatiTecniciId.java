/*
 * Holds the two-string composite key of AtmTtDatiTecnici and gives it value equality, so Hibernate
 * and hash-based collections treat two keys with the same codes as the same row.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite key of AtmTtDatiTecnici.
 */
public class AtmTtDatiTecniciId extends BasicPojo implements Serializable {

	// Fields

	private String atmCodAbi;
	private String atmCodAtm;

	// Constructors

	/** default constructor */
	public AtmTtDatiTecniciId() {
	}

	/** full constructor */
	public AtmTtDatiTecniciId(String atmCodAbi, String atmCodAtm) {
		this.atmCodAbi = atmCodAbi;
		this.atmCodAtm = atmCodAtm;
	}

	// Property accessors

	public String getAtmCodAbi() {
		return this.atmCodAbi;
	}

	public void setAtmCodAbi(String atmCodAbi) {
		this.atmCodAbi = atmCodAbi;
	}

	public String getAtmCodAtm() {
		return this.atmCodAtm;
	}

	public void setAtmCodAtm(String atmCodAtm) {
		this.atmCodAtm = atmCodAtm;
	}

	/**
	 * Each field counts as matching when both values are null, or when both are non-null and equal
	 * by String.equals. Because the check uses instanceof, a subclass instance with the same codes
	 * also compares equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmTtDatiTecniciId))
			return false;
		AtmTtDatiTecniciId castOther = (AtmTtDatiTecniciId) other;

		return ((this.getAtmCodAbi() == castOther.getAtmCodAbi()) || (this
				.getAtmCodAbi() != null
				&& castOther.getAtmCodAbi() != null && this.getAtmCodAbi()
				.equals(castOther.getAtmCodAbi())))
				&& ((this.getAtmCodAtm() == castOther.getAtmCodAtm()) || (this
						.getAtmCodAtm() != null
						&& castOther.getAtmCodAtm() != null && this
						.getAtmCodAtm().equals(castOther.getAtmCodAtm())));
	}

	/**
	 * Combines the two codes with the 17/37 scheme, using 0 for a null field; with both fields
	 * null the result is 37*(37*17+0)+0 = 23273. Equal keys always hash alike because equals
	 * compares the same two fields.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAtmCodAbi() == null ? 0 : this.getAtmCodAbi().hashCode());
		result = 37 * result
				+ (getAtmCodAtm() == null ? 0 : this.getAtmCodAtm().hashCode());
		return result;
	}

}
