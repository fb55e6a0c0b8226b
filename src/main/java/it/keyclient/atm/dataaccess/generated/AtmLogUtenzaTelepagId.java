/*
 * Holds four nullable values as one key and defines equality and hashing over all four together,
 * so two separately built instances with the same values can stand in for each other as map keys
 * or identifiers. Both methods read through the getters. A field added to one of them must be
 * added to the other, or equal instances could land in different hash buckets.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.util.Date;

public class AtmLogUtenzaTelepagId extends BasicPojo implements java.io.Serializable {

	private Long codOperatore;
	private Date dataRichiesta;
	private String servizio;
	private Long idOperazione;

	public AtmLogUtenzaTelepagId() {
	}

	/**
	 * Assigns the arguments as given, nulls included; nothing checks them.
	 */
	public AtmLogUtenzaTelepagId(Long codOperatore, Date dataRichiesta,
			String servizio, Long idOperazione) {
		this.codOperatore = codOperatore;
		this.dataRichiesta = dataRichiesta;
		this.servizio = servizio;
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

	public String getServizio() {
		return this.servizio;
	}

	public void setServizio(String servizio) {
		this.servizio = servizio;
	}

	public Long getIdOperazione() {
		return this.idOperazione;
	}

	public void setIdOperazione(Long idOperazione) {
		this.idOperazione = idOperazione;
	}

	/**
	 * Each field matches when both sides hold the same reference, which covers both being null, or
	 * when both are non-null and equals agrees; a null on one side against a value on the other
	 * fails the whole comparison. Because the type test is instanceof, an instance of a subclass
	 * can compare equal to this one.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AtmLogUtenzaTelepagId))
			return false;
		AtmLogUtenzaTelepagId castOther = (AtmLogUtenzaTelepagId) other;

		return ((this.getCodOperatore() == castOther.getCodOperatore()) || (this
				.getCodOperatore() != null
				&& castOther.getCodOperatore() != null && this
				.getCodOperatore().equals(castOther.getCodOperatore())))
				&& ((this.getDataRichiesta() == castOther.getDataRichiesta()) || (this
						.getDataRichiesta() != null
						&& castOther.getDataRichiesta() != null && this
						.getDataRichiesta().equals(
								castOther.getDataRichiesta())))
				&& ((this.getServizio() == castOther.getServizio()) || (this
						.getServizio() != null
						&& castOther.getServizio() != null && this
						.getServizio().equals(castOther.getServizio())))
				&& ((this.getIdOperazione() == castOther.getIdOperazione()) || (this
						.getIdOperazione() != null
						&& castOther.getIdOperazione() != null && this
						.getIdOperazione()
						.equals(castOther.getIdOperazione())));
	}

	/**
	 * Folds the fields in the same order as equals, multiplying the running value by 37 before
	 * adding each field's hash, with 0 for null; with all four null the steps give 17, 629, 23273,
	 * 861101 and 31860737. Larger field hashes make the int arithmetic wrap around, which Java
	 * does silently.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getCodOperatore() == null ? 0 : this.getCodOperatore()
						.hashCode());
		result = 37
				* result
				+ (getDataRichiesta() == null ? 0 : this.getDataRichiesta()
						.hashCode());
		result = 37 * result
				+ (getServizio() == null ? 0 : this.getServizio().hashCode());
		result = 37
				* result
				+ (getIdOperazione() == null ? 0 : this.getIdOperazione()
						.hashCode());
		return result;
	}

}
