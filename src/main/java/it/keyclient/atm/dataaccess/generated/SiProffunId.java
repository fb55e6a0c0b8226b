/*
 * Composite key of codProfilo and funzione. Its equals and hashCode compare field values, so two
 * separately built keys with equal fields match each other in hash-based collections.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite key of SiProffun: codProfilo, funzione.
 */
public class SiProffunId extends BasicPojo implements Serializable {

	private Long codProfilo;
	private String funzione;

	public SiProffunId() {
	}

	public SiProffunId(Long codProfilo, String funzione) {
		this.codProfilo = codProfilo;
		this.funzione = funzione;
	}

	public Long getCodProfilo() {
		return this.codProfilo;
	}

	/**
	 * Changing a field after the key is placed in a HashSet or HashMap changes its hashCode, and
	 * the entry can no longer be found.
	 */
	public void setCodProfilo(Long codProfilo) {
		this.codProfilo = codProfilo;
	}

	public String getFunzione() {
		return this.funzione;
	}

	public void setFunzione(String funzione) {
		this.funzione = funzione;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SiProffunId))
			return false;
		SiProffunId castOther = (SiProffunId) other;

		// Each field counts as equal when both are null, the same reference, or equal by equals.
		// One null field against a non-null one makes the keys differ.
		return ((this.getCodProfilo() == castOther.getCodProfilo()) || (this.getCodProfilo() != null
				&& castOther.getCodProfilo() != null && this.getCodProfilo().equals(castOther.getCodProfilo())))
				&& ((this.getFunzione() == castOther.getFunzione()) || (this.getFunzione() != null
				&& castOther.getFunzione() != null && this.getFunzione().equals(castOther.getFunzione())));
	}

	public int hashCode() {
		// Combines the fields as 37*(37*17+h1)+h2, with null hashing to 0. For example, codProfilo
		// 5L and funzione null give 629+5=634, then 37*634=23458.
		int result = 17;

		result = 37 * result
				+ (getCodProfilo() == null ? 0 : this.getCodProfilo().hashCode());
		result = 37 * result
				+ (getFunzione() == null ? 0 : this.getFunzione().hashCode());
		return result;
	}

}
