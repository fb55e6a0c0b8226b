/*
 * Composite key of AtmLogPanMsgAtmProd made of operator code, request date and operation id.
 * equals and hashCode read the same three fields, each null-safe, so keys equal field by field
 * always share a hash. Hibernate uses this pairing to identify rows, and maps or sets keyed by it
 * depend on it as well.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Composite key of AtmLogPanMsgAtmProd: who asked for an operation's PAN, when, and for which operation.
 */
public class AtmLogPanMsgAtmProdId extends BasicPojo implements Serializable {

	/**
	 * Nullable operator code; null here matches only another null in equals.
	 */
	private Long codOperatore;
	private Date dataRichiesta;
	private Long idOperazione;

	public AtmLogPanMsgAtmProdId() {
	}

	public AtmLogPanMsgAtmProdId(Long codOperatore, Date dataRichiesta, Long idOperazione) {
		this.codOperatore = codOperatore;
		this.dataRichiesta = dataRichiesta;
		this.idOperazione = idOperazione;
	}

	public Long getCodOperatore() {
		return this.codOperatore;
	}

	public void setCodOperatore(Long codOperatore) {
		this.codOperatore = codOperatore;
	}

	public Date getDataRichiesta() {
		return this.dataRichiesta;
	}

	public void setDataRichiesta(Date dataRichiesta) {
		this.dataRichiesta = dataRichiesta;
	}

	public Long getIdOperazione() {
		return this.idOperazione;
	}

	public void setIdOperazione(Long idOperazione) {
		this.idOperazione = idOperazione;
	}

	/**
	 * Accepts subclasses through instanceof; anything else, and null, is unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmLogPanMsgAtmProdId))
			return false;
		AtmLogPanMsgAtmProdId castOther = (AtmLogPanMsgAtmProdId) other;

		// Each field counts as equal when both are null or both are non-null and equal; a Date is
		// equal to another Date holding the same millisecond value.
		return ((this.getCodOperatore() == castOther.getCodOperatore()) || (this.getCodOperatore() != null
				&& castOther.getCodOperatore() != null && this.getCodOperatore().equals(castOther.getCodOperatore())))
				&& ((this.getDataRichiesta() == castOther.getDataRichiesta()) || (this.getDataRichiesta() != null
				&& castOther.getDataRichiesta() != null && this.getDataRichiesta().equals(castOther.getDataRichiesta())))
				&& ((this.getIdOperazione() == castOther.getIdOperazione()) || (this.getIdOperazione() != null
				&& castOther.getIdOperazione() != null && this.getIdOperazione().equals(castOther.getIdOperazione())));
	}

	/**
	 * Folds fields as result = 37 * result + fieldHash, null counting as 0. All null gives 17,
	 * 629, 23273, 861101; with only codOperatore = 5L it gives 634, 23458, 867946. Mutating a
	 * field after storing the key in a hash collection strands the entry.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCodOperatore() == null ? 0 : this.getCodOperatore().hashCode());
		result = 37 * result
				+ (getDataRichiesta() == null ? 0 : this.getDataRichiesta().hashCode());
		result = 37 * result
				+ (getIdOperazione() == null ? 0 : this.getIdOperazione().hashCode());
		return result;
	}

}
