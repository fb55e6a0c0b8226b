/*
 * Holds the four-part key of a TaComponentiBanca row and gives it value semantics, and
 * TaComponentiBancaDAO.findById passes it to Session.get. Two ids are equal when codiceComponente,
 * codProponente, codSoluzione and FProprietaPos are each either both null or equal. hashCode mixes
 * the same four fields, so ids that are equal always share a hash.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite key of TaComponentiBanca: codiceComponente, codProponente, codSoluzione, FProprietaPos.
 */
public class TaComponentiBancaId extends BasicPojo implements Serializable {

	/**
	 * The no-argument constructor leaves every field null, and equals and hashCode treat null as
	 * an ordinary value.
	 */
	private Long codiceComponente;
	private String codProponente;
	private String codSoluzione;
	private String FProprietaPos;

	public TaComponentiBancaId() {
	}

	public TaComponentiBancaId(Long codiceComponente, String codProponente, String codSoluzione, String FProprietaPos) {
		this.codiceComponente = codiceComponente;
		this.codProponente = codProponente;
		this.codSoluzione = codSoluzione;
		this.FProprietaPos = FProprietaPos;
	}

	public Long getCodiceComponente() {
		return this.codiceComponente;
	}

	public void setCodiceComponente(Long codiceComponente) {
		this.codiceComponente = codiceComponente;
	}

	public String getCodProponente() {
		return this.codProponente;
	}

	public void setCodProponente(String codProponente) {
		this.codProponente = codProponente;
	}

	public String getCodSoluzione() {
		return this.codSoluzione;
	}

	public void setCodSoluzione(String codSoluzione) {
		this.codSoluzione = codSoluzione;
	}

	public String getFProprietaPos() {
		return this.FProprietaPos;
	}

	public void setFProprietaPos(String FProprietaPos) {
		this.FProprietaPos = FProprietaPos;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof TaComponentiBancaId))
			return false;
		TaComponentiBancaId castOther = (TaComponentiBancaId) other;

		// A pair of fields matches when the two references are the same, which covers both null,
		// or when both are non-null and equal. If one is null and the other is set, the pair never
		// matches.
		return ((this.getCodiceComponente() == castOther.getCodiceComponente()) || (this.getCodiceComponente() != null
				&& castOther.getCodiceComponente() != null && this.getCodiceComponente().equals(castOther.getCodiceComponente())))
				&& ((this.getCodProponente() == castOther.getCodProponente()) || (this.getCodProponente() != null
				&& castOther.getCodProponente() != null && this.getCodProponente().equals(castOther.getCodProponente())))
				&& ((this.getCodSoluzione() == castOther.getCodSoluzione()) || (this.getCodSoluzione() != null
				&& castOther.getCodSoluzione() != null && this.getCodSoluzione().equals(castOther.getCodSoluzione())))
				&& ((this.getFProprietaPos() == castOther.getFProprietaPos()) || (this.getFProprietaPos() != null
				&& castOther.getFProprietaPos() != null && this.getFProprietaPos().equals(castOther.getFProprietaPos())));
	}

	public int hashCode() {
		// The hash starts at 17 and is multiplied by 37 for each field. With all four fields null
		// the result is 17*37^4 = 31860737. A null field adds 0, and large values wrap around in
		// int arithmetic.
		int result = 17;

		result = 37 * result
				+ (getCodiceComponente() == null ? 0 : this.getCodiceComponente().hashCode());
		result = 37 * result
				+ (getCodProponente() == null ? 0 : this.getCodProponente().hashCode());
		result = 37 * result
				+ (getCodSoluzione() == null ? 0 : this.getCodSoluzione().hashCode());
		result = 37 * result
				+ (getFProprietaPos() == null ? 0 : this.getFProprietaPos().hashCode());
		return result;
	}

}
