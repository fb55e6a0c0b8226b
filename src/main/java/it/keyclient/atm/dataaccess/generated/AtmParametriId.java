/*
 * Composite identifier pairing tipo and chiave, with value equality and a matching hash so
 * Hibernate can use it as a key.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite key of AtmParametri: the parameter type and its key.
 */
public class AtmParametriId extends BasicPojo implements Serializable {

	private String tipo;
	private String chiave;

	public AtmParametriId() {
	}

	public AtmParametriId(String tipo, String chiave) {
		this.tipo = tipo;
		this.chiave = chiave;
	}

	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getChiave() {
		return this.chiave;
	}

	public void setChiave(String chiave) {
		this.chiave = chiave;
	}

	/**
	 * Fields are compared null-safely: two null values count as equal, one null against a non-null
	 * does not.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmParametriId))
			return false;
		AtmParametriId castOther = (AtmParametriId) other;

		return ((this.getTipo() == castOther.getTipo()) || (this.getTipo() != null
				&& castOther.getTipo() != null && this.getTipo().equals(castOther.getTipo())))
				&& ((this.getChiave() == castOther.getChiave()) || (this.getChiave() != null
				&& castOther.getChiave() != null && this.getChiave().equals(castOther.getChiave())));
	}

	/**
	 * Combines fields as 37*(37*17+h(tipo))+h(chiave), with null hashing to 0; both null gives
	 * 37*629 = 23273, and equal keys always hash alike.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getTipo() == null ? 0 : this.getTipo().hashCode());
		result = 37 * result
				+ (getChiave() == null ? 0 : this.getChiave().hashCode());
		return result;
	}

}
