/*
 * Composite key for AtmMagAtm pairing atmMagAtmCodRisorsa with atmMagAtmMatr, taken by
 * AtmMagAtmDAO.findById; equals and hashCode compare both strings null-safely so equal values name
 * the same row, and since the fields are mutable a key must not change while held in a hash-based
 * collection.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmMagAtmId extends BasicPojo implements Serializable {

	private String atmMagAtmCodRisorsa;
	private String atmMagAtmMatr;

	public AtmMagAtmId() {
	}

	public AtmMagAtmId(String atmMagAtmCodRisorsa, String atmMagAtmMatr) {
		this.atmMagAtmCodRisorsa = atmMagAtmCodRisorsa;
		this.atmMagAtmMatr = atmMagAtmMatr;
	}

	public String getAtmMagAtmCodRisorsa() {
		return this.atmMagAtmCodRisorsa;
	}

	public void setAtmMagAtmCodRisorsa(String atmMagAtmCodRisorsa) {
		this.atmMagAtmCodRisorsa = atmMagAtmCodRisorsa;
	}

	public String getAtmMagAtmMatr() {
		return this.atmMagAtmMatr;
	}

	public void setAtmMagAtmMatr(String atmMagAtmMatr) {
		this.atmMagAtmMatr = atmMagAtmMatr;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmMagAtmId))
			return false;
		AtmMagAtmId castOther = (AtmMagAtmId) other;

		// Two nulls in the same field count as equal; both fields must match.
		return ((this.getAtmMagAtmCodRisorsa() == castOther
				.getAtmMagAtmCodRisorsa()) || (this.getAtmMagAtmCodRisorsa() != null
				&& castOther.getAtmMagAtmCodRisorsa() != null && this
				.getAtmMagAtmCodRisorsa().equals(
						castOther.getAtmMagAtmCodRisorsa())))
				&& ((this.getAtmMagAtmMatr() == castOther.getAtmMagAtmMatr()) || (this
						.getAtmMagAtmMatr() != null
						&& castOther.getAtmMagAtmMatr() != null && this
						.getAtmMagAtmMatr().equals(castOther.getAtmMagAtmMatr())));
	}

	public int hashCode() {
		int result = 17;

		// Computes 37 * (37 * 17 + h1) + h2 with null as 0, so a key with both fields null hashes
		// to 17*37*37 = 23273, and swapping the two values usually changes the hash.
		result = 37
				* result
				+ (getAtmMagAtmCodRisorsa() == null ? 0 : this
						.getAtmMagAtmCodRisorsa().hashCode());
		result = 37
				* result
				+ (getAtmMagAtmMatr() == null ? 0 : this.getAtmMagAtmMatr()
						.hashCode());
		return result;
	}

}
