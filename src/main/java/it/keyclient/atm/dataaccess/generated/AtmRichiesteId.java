/*
 * Hibernate uses this object as the key in findById and in its session cache, so equals and
 * hashCode must stay consistent, and no field may change while an instance is in use as a key.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite key of AtmRichieste: ABI, ATM code and the request number within that ATM.
 */
public class AtmRichiesteId extends BasicPojo implements Serializable {

	private String atmRicAbi;
	private String atmRicCodAtm;
	private Long atmRicNumero;

	/**
	 * Needed so Hibernate can instantiate the key before filling it.
	 */
	public AtmRichiesteId() {
	}

	public AtmRichiesteId(String atmRicAbi, String atmRicCodAtm, Long atmRicNumero) {
		this.atmRicAbi = atmRicAbi;
		this.atmRicCodAtm = atmRicCodAtm;
		this.atmRicNumero = atmRicNumero;
	}

	public String getAtmRicAbi() {
		return this.atmRicAbi;
	}

	public void setAtmRicAbi(String atmRicAbi) {
		this.atmRicAbi = atmRicAbi;
	}

	public String getAtmRicCodAtm() {
		return this.atmRicCodAtm;
	}

	public void setAtmRicCodAtm(String atmRicCodAtm) {
		this.atmRicCodAtm = atmRicCodAtm;
	}

	public Long getAtmRicNumero() {
		return this.atmRicNumero;
	}

	public void setAtmRicNumero(Long atmRicNumero) {
		this.atmRicNumero = atmRicNumero;
	}

	/**
	 * Compares field by field and is null-safe: two nulls count as equal, but one null never does.
	 * For example, ("01", null, 5) equals ("01", null, 5) but not ("01", "A", 5). Because of
	 * instanceof, a subclass instance can compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmRichiesteId))
			return false;
		AtmRichiesteId castOther = (AtmRichiesteId) other;

		return ((this.getAtmRicAbi() == castOther.getAtmRicAbi()) || (this.getAtmRicAbi() != null
				&& castOther.getAtmRicAbi() != null && this.getAtmRicAbi().equals(castOther.getAtmRicAbi())))
				&& ((this.getAtmRicCodAtm() == castOther.getAtmRicCodAtm()) || (this.getAtmRicCodAtm() != null
				&& castOther.getAtmRicCodAtm() != null && this.getAtmRicCodAtm().equals(castOther.getAtmRicCodAtm())))
				&& ((this.getAtmRicNumero() == castOther.getAtmRicNumero()) || (this.getAtmRicNumero() != null
				&& castOther.getAtmRicNumero() != null && this.getAtmRicNumero().equals(castOther.getAtmRicNumero())));
	}

	/**
	 * Folds in the same three fields that equals uses, with null counted as 0, and int overflow
	 * wraps silently. With all fields null: 17 gives 629, then 23273, then 861101. With only
	 * atmRicNumero set to 5L, the result is 861106.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAtmRicAbi() == null ? 0 : this.getAtmRicAbi().hashCode());
		result = 37 * result
				+ (getAtmRicCodAtm() == null ? 0 : this.getAtmRicCodAtm().hashCode());
		result = 37 * result
				+ (getAtmRicNumero() == null ? 0 : this.getAtmRicNumero().hashCode());
		return result;
	}

}
