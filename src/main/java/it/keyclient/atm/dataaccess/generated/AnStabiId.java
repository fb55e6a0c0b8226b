/*
 * Composite key of an AnStabi record, made of codCliente and codStabi, and passed to
 * AnStabiDAO.findById. equals and hashCode both read the two fields, so keys behave consistently
 * in sessions and in hash-based collections.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Pojo class per <code>AnStabiId</code> Valori delle chiavi di an_stabi
 */
public class AnStabiId extends BasicPojo implements Serializable
{

	// Fields

	private Long codCliente;

	private Long codStabi;

	// Constructors

	/** default constructor */
	public AnStabiId()
	{
	}

	/** full constructor */
	public AnStabiId(Long codCliente, Long codStabi)
	{
		this.codCliente = codCliente;
		this.codStabi = codStabi;
	}

	// Property accessors

	public Long getCodCliente()
	{
		return this.codCliente;
	}

	public void setCodCliente(Long codCliente)
	{
		this.codCliente = codCliente;
	}

	public Long getCodStabi()
	{
		return this.codStabi;
	}

	public void setCodStabi(Long codStabi)
	{
		this.codStabi = codStabi;
	}

	/**
	 * Two keys are equal when each field is either the same reference (which covers both being
	 * null) or equal by Long.equals. A key with one null field never equals a key where that field
	 * is set.
	 */
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AnStabiId))
			return false;
		AnStabiId castOther = (AnStabiId) other;

		return ((this.getCodCliente() == castOther.getCodCliente()) || (this.getCodCliente() != null
				&& castOther.getCodCliente() != null && this.getCodCliente().equals(castOther.getCodCliente())))
				&& ((this.getCodStabi() == castOther.getCodStabi()) || (this.getCodStabi() != null
						&& castOther.getCodStabi() != null && this.getCodStabi().equals(castOther.getCodStabi())));
	}

	/**
	 * Uses the 17/37 combination, counting a null field as 0. For codCliente 5 and codStabi 2:
	 * 37*17+5 = 634, then 37*634+2 = 23460. Two null fields give 23273.
	 */
	public int hashCode()
	{
		int result = 17;

		result = 37 * result + (getCodCliente() == null ? 0 : this.getCodCliente().hashCode());
		result = 37 * result + (getCodStabi() == null ? 0 : this.getCodStabi().hashCode());
		return result;
	}
}
