/*
 * Two-string key whose equals and hashCode both cover both fields, so separately built keys with
 * the same strings compare equal and hash alike; a null field is equal only to null.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

public class AtmMagAccId extends BasicPojo implements java.io.Serializable {

	private String atmMagAccCodAcc;
	private String atmMagAccMatr;

	public AtmMagAccId() {
	}

	public AtmMagAccId(String atmMagAccCodAcc, String atmMagAccMatr) {
		this.atmMagAccCodAcc = atmMagAccCodAcc;
		this.atmMagAccMatr = atmMagAccMatr;
	}

	public String getAtmMagAccCodAcc() {
		return this.atmMagAccCodAcc;
	}

	public void setAtmMagAccCodAcc(String atmMagAccCodAcc) {
		this.atmMagAccCodAcc = atmMagAccCodAcc;
	}

	public String getAtmMagAccMatr() {
		return this.atmMagAccMatr;
	}

	public void setAtmMagAccMatr(String atmMagAccMatr) {
		this.atmMagAccMatr = atmMagAccMatr;
	}

	/**
	 * Compares field by field in the same way as AtmLogUtenzaTelepagId: the same reference, or
	 * both values non-null and equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmMagAccId))
			return false;
		AtmMagAccId castOther = (AtmMagAccId) other;

		return ((this.getAtmMagAccCodAcc() == castOther.getAtmMagAccCodAcc()) || (this
				.getAtmMagAccCodAcc() != null
				&& castOther.getAtmMagAccCodAcc() != null && this
				.getAtmMagAccCodAcc().equals(castOther.getAtmMagAccCodAcc())))
				&& ((this.getAtmMagAccMatr() == castOther.getAtmMagAccMatr()) || (this
						.getAtmMagAccMatr() != null
						&& castOther.getAtmMagAccMatr() != null && this
						.getAtmMagAccMatr()
						.equals(castOther.getAtmMagAccMatr())));
	}

	/**
	 * With both fields null the result is 37 * 17 = 629, then 37 * 629 = 23273. Each non-null
	 * string adds its hash at its step instead of 0, so swapping the two values generally gives a
	 * different result.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getAtmMagAccCodAcc() == null ? 0 : this.getAtmMagAccCodAcc()
						.hashCode());
		result = 37
				* result
				+ (getAtmMagAccMatr() == null ? 0 : this.getAtmMagAccMatr()
						.hashCode());
		return result;
	}
}
