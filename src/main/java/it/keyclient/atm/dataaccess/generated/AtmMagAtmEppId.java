/*
 * Composite key for AtmMagAtmEpp built from atmMagAtmEppMatr, atmMagAtmEppRis and
 * atmMagAtmEppIdepp; equals and hashCode both use all three fields, null-safely, so two key
 * objects with the same values stand for the same row. The fields are mutable, so a key must not
 * change while held in a hash-based collection or session map, or lookups for it miss.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmMagAtmEppId extends BasicPojo implements Serializable {

	private String atmMagAtmEppMatr;
	private String atmMagAtmEppRis;
	private Long atmMagAtmEppIdepp;

	public AtmMagAtmEppId() {
	}

	public AtmMagAtmEppId(String atmMagAtmEppMatr, String atmMagAtmEppRis,
			Long atmMagAtmEppIdepp) {
		this.atmMagAtmEppMatr = atmMagAtmEppMatr;
		this.atmMagAtmEppRis = atmMagAtmEppRis;
		this.atmMagAtmEppIdepp = atmMagAtmEppIdepp;
	}

	public String getAtmMagAtmEppMatr() {
		return this.atmMagAtmEppMatr;
	}

	public void setAtmMagAtmEppMatr(String atmMagAtmEppMatr) {
		this.atmMagAtmEppMatr = atmMagAtmEppMatr;
	}

	public String getAtmMagAtmEppRis() {
		return this.atmMagAtmEppRis;
	}

	public void setAtmMagAtmEppRis(String atmMagAtmEppRis) {
		this.atmMagAtmEppRis = atmMagAtmEppRis;
	}

	public Long getAtmMagAtmEppIdepp() {
		return this.atmMagAtmEppIdepp;
	}

	public void setAtmMagAtmEppIdepp(Long atmMagAtmEppIdepp) {
		this.atmMagAtmEppIdepp = atmMagAtmEppIdepp;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmMagAtmEppId))
			return false;
		AtmMagAtmEppId castOther = (AtmMagAtmEppId) other;

		// Each field matches when both sides are null or both are equal, and all three must match;
		// the instanceof test lets subclass instances compare equal, and Long values that are
		// distinct objects fall back to equals.
		return ((this.getAtmMagAtmEppMatr() == castOther.getAtmMagAtmEppMatr()) || (this
				.getAtmMagAtmEppMatr() != null
				&& castOther.getAtmMagAtmEppMatr() != null && this
				.getAtmMagAtmEppMatr().equals(castOther.getAtmMagAtmEppMatr())))
				&& ((this.getAtmMagAtmEppRis() == castOther
						.getAtmMagAtmEppRis()) || (this.getAtmMagAtmEppRis() != null
						&& castOther.getAtmMagAtmEppRis() != null && this
						.getAtmMagAtmEppRis().equals(
								castOther.getAtmMagAtmEppRis())))
				&& ((this.getAtmMagAtmEppIdepp() == castOther
						.getAtmMagAtmEppIdepp()) || (this
						.getAtmMagAtmEppIdepp() != null
						&& castOther.getAtmMagAtmEppIdepp() != null && this
						.getAtmMagAtmEppIdepp().equals(
								castOther.getAtmMagAtmEppIdepp())));
	}

	public int hashCode() {
		int result = 17;

		// Folds the fields in order as result = 37 * result + fieldHash, with null counting as 0;
		// with all three null the result is 17*37*37*37 = 861101, and int overflow wraps silently.
		result = 37
				* result
				+ (getAtmMagAtmEppMatr() == null ? 0 : this
						.getAtmMagAtmEppMatr().hashCode());
		result = 37
				* result
				+ (getAtmMagAtmEppRis() == null ? 0 : this.getAtmMagAtmEppRis()
						.hashCode());
		result = 37
				* result
				+ (getAtmMagAtmEppIdepp() == null ? 0 : this
						.getAtmMagAtmEppIdepp().hashCode());
		return result;
	}

}
