/*
 * A four-part key (idTmpl, tipoAttivita, progressivo, fornitore) used as the id of AtmAttTmplAtt.
 * equals and hashCode both read all four fields through the getters and handle nulls the same way.
 * Two keys built from the same values therefore compare equal and land in the same hash bucket.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

public class AtmAttTmplAttId extends BasicPojo implements java.io.Serializable
{

	private Long idTmpl;
	private String tipoAttivita;
	private Long progressivo;
	private  String fornitore;

	public AtmAttTmplAttId()
	{
	}

	/**
	 * equals and hashCode depend on all four fields, so changing any of them after the key is in a
	 * hash-based set or map makes it unreachable there.
	 */
	public AtmAttTmplAttId( Long idTmpl, String tipoAttivita, Long progressivo, String fornitore )
	{
		this.idTmpl = idTmpl;
		this.tipoAttivita = tipoAttivita;
		this.progressivo = progressivo;
		this.fornitore = fornitore;
	}

	public Long getIdTmpl()
	{
		return this.idTmpl;
	}

	public void setIdTmpl( Long idTmpl )
	{
		this.idTmpl = idTmpl;
	}

	public String getTipoAttivita()
	{
		return this.tipoAttivita;
	}

	public void setTipoAttivita( String tipoAttivita )
	{
		this.tipoAttivita = tipoAttivita;
	}

	public Long getProgressivo()
	{
		return this.progressivo;
	}

	public void setProgressivo( Long progressivo )
	{
		this.progressivo = progressivo;
	}
	
	
	/**
	 * @return the fornitore
	 */
	public String getFornitore() {
		return fornitore;
	}

	/**
	 * @param fornitore the fornitore to set
	 */
	public void setFornitore(String fornitore) {
		this.fornitore = fornitore;
	}

	public boolean equals( Object other )
	{
		if ( ( this == other ) )
			return true;
		if ( ( other == null ) )
			return false;
		if ( !( other instanceof AtmAttTmplAttId ) )
			return false;
		AtmAttTmplAttId castOther = (AtmAttTmplAttId) other;

		// Each field matches when both sides hold the same reference, which also covers both being
		// null, or when both are non-null and equals says so. If one side is null and the other is
		// not, the keys differ. Long values are compared with == first, and if that fails the
		// equals call decides.
		return ( ( this.getIdTmpl() == castOther.getIdTmpl() ) || ( this.getIdTmpl() != null
				&& castOther.getIdTmpl() != null && this.getIdTmpl().equals(
				castOther.getIdTmpl() ) ) )
				&& ( ( this.getTipoAttivita() == castOther.getTipoAttivita() ) || ( this
						.getTipoAttivita() != null && castOther.getTipoAttivita() != null && this
						.getTipoAttivita().equals( castOther.getTipoAttivita() ) ) ) && ( ( this.getProgressivo() == castOther.getProgressivo() ) || ( this
						.getProgressivo() != null && castOther.getProgressivo() != null && this
						.getProgressivo().equals( castOther.getProgressivo() ) ) ) && ( ( this.getFornitore() == castOther.getFornitore() ) || ( this
								.getFornitore() != null && castOther.getFornitore() != null && this
								.getFornitore().equals( castOther.getFornitore() ) ) );
	}

	public int hashCode()
	{
		// The hash starts at 17, and each field multiplies the running result by 37 and adds the
		// field's hash, with 0 for null. With all four fields null it gives 17·37⁴ = 31860737.
		int result = 17;

		result = 37 * result + ( getIdTmpl() == null ? 0 : this.getIdTmpl().hashCode() );
		result = 37 * result
				+ ( getTipoAttivita() == null ? 0 : this.getTipoAttivita().hashCode() );
		result = 37 * result
				+ ( getProgressivo() == null ? 0 : this.getProgressivo().hashCode() );
		result = 37 * result
				+ ( getFornitore() == null ? 0 : this.getFornitore().hashCode() );
		return result;
	}

}
