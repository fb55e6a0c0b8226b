/*
 * Two-part key for AnSedeforn, made of codFornitore and codSedefor, with value equality over both
 * parts; AnSedefornDAO.findById takes it as its key. equals treats two null parts as equal and
 * hashCode maps a null part to 0, so equal keys always produce equal hashes.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite key of AnSedeforn: codFornitore, codSedefor.
 */
public class AnSedefornId extends BasicPojo implements Serializable {

	private String codFornitore;
	private String codSedefor;

	public AnSedefornId() {
	}

	public AnSedefornId(String codFornitore, String codSedefor) {
		this.codFornitore = codFornitore;
		this.codSedefor = codSedefor;
	}

	public String getCodFornitore() {
		return this.codFornitore;
	}

	/**
	 * Changing a part after the key has been placed in a hash-based collection changes its
	 * hashCode, so that entry can no longer be found there.
	 */
	public void setCodFornitore(String codFornitore) {
		this.codFornitore = codFornitore;
	}

	public String getCodSedefor() {
		return this.codSedefor;
	}

	public void setCodSedefor(String codSedefor) {
		this.codSedefor = codSedefor;
	}

	/**
	 * The instanceof test also accepts subclasses. Each part counts as equal when both sides hold
	 * the same reference, which covers both being null, or when both are non-null and equal by
	 * String.equals.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AnSedefornId))
			return false;
		AnSedefornId castOther = (AnSedefornId) other;

		return ((this.getCodFornitore() == castOther.getCodFornitore()) || (this.getCodFornitore() != null
				&& castOther.getCodFornitore() != null && this.getCodFornitore().equals(castOther.getCodFornitore())))
				&& ((this.getCodSedefor() == castOther.getCodSedefor()) || (this.getCodSedefor() != null
				&& castOther.getCodSedefor() != null && this.getCodSedefor().equals(castOther.getCodSedefor())));
	}

	/**
	 * Starts at 17 and folds in each part multiplied by 37. For example, with both parts null the
	 * result is 37*17+0 = 629, then 37*629+0 = 23273. Int overflow simply wraps around.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCodFornitore() == null ? 0 : this.getCodFornitore().hashCode());
		result = 37 * result
				+ (getCodSedefor() == null ? 0 : this.getCodSedefor().hashCode());
		return result;
	}

}
