/*
 * A serializable bean for one record: a Long key, links to an AtmTaAccessorio, an AtmAttivita, a
 * SiOperatore and an AnFornitore, insert and modify dates, a status string, and further Long and
 * String values. AtmAttVerbAccDAO saves, loads and queries these objects. Its string constants are
 * spelled like the properties here and go straight into query text, so renaming a property here
 * means changing the matching constant as well.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.util.Date;

public class AtmAttVerbAcc extends BasicPojo implements java.io.Serializable
{

	/**
	 * The key that AtmAttVerbAccDAO.findById takes as its argument.
	 */
	private Long atmAttVAccId;
	private AtmTaAccessorio atmTaAccessorio;
	private AtmAttivita atmAttivita;
	private SiOperatore siOperatore;
	private AnFornitore anFornitore;
	/**
	 * The getters and setters for both dates pass the same Date object in and out, so changing a
	 * returned Date changes this record too.
	 */
	private Date atmAttVAccDtIns;
	private Date atmAttVAccDtMod;
	private String atmAttVAccStato;
	private Long atmAttVAccIdDis;
	private Long atmAttVAccIdAcc;
	private String atmAttVAccPropr;
	private String atmAttVAccAbi;
	private String atmAttVAccAtm;
	private Long atmAttVAccNumRich;
	private Long atmAttVAccNumRiga;

	public AtmAttVerbAcc()
	{
	}

	/**
	 * Only the key is set, and every other field stays null.
	 */
	public AtmAttVerbAcc( Long atmAttVAccId )
	{
		this.atmAttVAccId = atmAttVAccId;
	}

	/**
	 * Arguments are positional, and anFornitore sits between siOperatore and the dates. Several
	 * neighbouring parameters share a type (Long, Long; String, String, String; Long, Long), so
	 * swapping two of them still compiles and stores the values in the wrong fields.
	 */
	public AtmAttVerbAcc( Long atmAttVAccId, AtmTaAccessorio atmTaAccessorio,
			AtmAttivita atmAttivita, SiOperatore siOperatore, AnFornitore anFornitore, Date atmAttVAccDtIns,
			Date atmAttVAccDtMod, String atmAttVAccStato, Long atmAttVAccIdDis,
			Long atmAttVAccIdAcc, String atmAttVAccPropr, String atmAttVAccAbi,
			String atmAttVAccAtm, Long atmAttVAccNumRich, Long atmAttVAccNumRiga )
	{
		this.atmAttVAccId = atmAttVAccId;
		this.atmTaAccessorio = atmTaAccessorio;
		this.atmAttivita = atmAttivita;
		this.siOperatore = siOperatore;
		this.anFornitore = anFornitore;
		this.atmAttVAccDtIns = atmAttVAccDtIns;
		this.atmAttVAccDtMod = atmAttVAccDtMod;
		this.atmAttVAccStato = atmAttVAccStato;
		this.atmAttVAccIdDis = atmAttVAccIdDis;
		this.atmAttVAccIdAcc = atmAttVAccIdAcc;
		this.atmAttVAccPropr = atmAttVAccPropr;
		this.atmAttVAccAbi = atmAttVAccAbi;
		this.atmAttVAccAtm = atmAttVAccAtm;
		this.atmAttVAccNumRich = atmAttVAccNumRich;
		this.atmAttVAccNumRiga = atmAttVAccNumRiga;
	}

	public Long getAtmAttVAccId()
	{
		return this.atmAttVAccId;
	}

	public void setAtmAttVAccId( Long atmAttVAccId )
	{
		this.atmAttVAccId = atmAttVAccId;
	}

	public AtmTaAccessorio getAtmTaAccessorio()
	{
		return this.atmTaAccessorio;
	}

	public void setAtmTaAccessorio( AtmTaAccessorio atmTaAccessorio )
	{
		this.atmTaAccessorio = atmTaAccessorio;
	}

	public AtmAttivita getAtmAttivita()
	{
		return this.atmAttivita;
	}

	public void setAtmAttivita( AtmAttivita atmAttivita )
	{
		this.atmAttivita = atmAttivita;
	}

	public SiOperatore getSiOperatore()
	{
		return this.siOperatore;
	}

	public void setSiOperatore( SiOperatore siOperatore )
	{
		this.siOperatore = siOperatore;
	}

	/**
	 * @return the anFornitore
	 */
	public AnFornitore getAnFornitore() {
		return anFornitore;
	}

	/**
	 * @param anFornitore the anFornitore to set
	 */
	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getAtmAttVAccDtIns()
	{
		return this.atmAttVAccDtIns;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to it by the caller show up here.
	 */
	public void setAtmAttVAccDtIns( Date atmAttVAccDtIns )
	{
		this.atmAttVAccDtIns = atmAttVAccDtIns;
	}

	public Date getAtmAttVAccDtMod()
	{
		return this.atmAttVAccDtMod;
	}

	public void setAtmAttVAccDtMod( Date atmAttVAccDtMod )
	{
		this.atmAttVAccDtMod = atmAttVAccDtMod;
	}

	public String getAtmAttVAccStato()
	{
		return this.atmAttVAccStato;
	}

	public void setAtmAttVAccStato( String atmAttVAccStato )
	{
		this.atmAttVAccStato = atmAttVAccStato;
	}

	public Long getAtmAttVAccIdDis()
	{
		return this.atmAttVAccIdDis;
	}

	public void setAtmAttVAccIdDis( Long atmAttVAccIdDis )
	{
		this.atmAttVAccIdDis = atmAttVAccIdDis;
	}

	public Long getAtmAttVAccIdAcc()
	{
		return this.atmAttVAccIdAcc;
	}

	public void setAtmAttVAccIdAcc( Long atmAttVAccIdAcc )
	{
		this.atmAttVAccIdAcc = atmAttVAccIdAcc;
	}

	public String getAtmAttVAccPropr()
	{
		return this.atmAttVAccPropr;
	}

	public void setAtmAttVAccPropr( String atmAttVAccPropr )
	{
		this.atmAttVAccPropr = atmAttVAccPropr;
	}

	public String getAtmAttVAccAbi()
	{
		return this.atmAttVAccAbi;
	}

	public void setAtmAttVAccAbi( String atmAttVAccAbi )
	{
		this.atmAttVAccAbi = atmAttVAccAbi;
	}

	public String getAtmAttVAccAtm()
	{
		return this.atmAttVAccAtm;
	}

	public void setAtmAttVAccAtm( String atmAttVAccAtm )
	{
		this.atmAttVAccAtm = atmAttVAccAtm;
	}

	public Long getAtmAttVAccNumRich()
	{
		return this.atmAttVAccNumRich;
	}

	public void setAtmAttVAccNumRich( Long atmAttVAccNumRich )
	{
		this.atmAttVAccNumRich = atmAttVAccNumRich;
	}

	public Long getAtmAttVAccNumRiga()
	{
		return this.atmAttVAccNumRiga;
	}

	public void setAtmAttVAccNumRiga( Long atmAttVAccNumRiga )
	{
		this.atmAttVAccNumRiga = atmAttVAccNumRiga;
	}

}
