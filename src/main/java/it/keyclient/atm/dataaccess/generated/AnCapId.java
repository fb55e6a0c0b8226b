/*
 * Composite key value for AnCap: two strings that together identify a row. equals and hashCode
 * both use exactly these two fields, so equal keys always hash alike, which Hibernate needs to
 * look up and cache AnCap by key.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite key of AnCap: codLocalita, codCap.
 */
public class AnCapId extends BasicPojo implements Serializable {

	private String codLocalita;
	private String codCap;

	public AnCapId() {
	}

	public AnCapId(String codLocalita, String codCap) {
		this.codLocalita = codLocalita;
		this.codCap = codCap;
	}

	public String getCodLocalita() {
		return this.codLocalita;
	}

	public void setCodLocalita(String codLocalita) {
		this.codLocalita = codLocalita;
	}

	public String getCodCap() {
		return this.codCap;
	}

	public void setCodCap(String codCap) {
		this.codCap = codCap;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AnCapId))
			return false;
		AnCapId castOther = (AnCapId) other;

		// Each field matches if both are null or both are equal; for example, (null, "x") equals
		// another (null, "x").
		return ((this.getCodLocalita() == castOther.getCodLocalita()) || (this.getCodLocalita() != null
				&& castOther.getCodLocalita() != null && this.getCodLocalita().equals(castOther.getCodLocalita())))
				&& ((this.getCodCap() == castOther.getCodCap()) || (this.getCodCap() != null
				&& castOther.getCodCap() != null && this.getCodCap().equals(castOther.getCodCap())));
	}

	public int hashCode() {
		int result = 17;

		// Null fields count as 0; for (null, "x") the result is 37 * 629 + "x".hashCode(), that is
		// 23273 plus that hash.
		result = 37 * result
				+ (getCodLocalita() == null ? 0 : this.getCodLocalita().hashCode());
		result = 37 * result
				+ (getCodCap() == null ? 0 : this.getCodCap().hashCode());
		return result;
	}

}
