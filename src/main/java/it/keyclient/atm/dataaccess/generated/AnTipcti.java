/*
 * Holds the data of an AnTipcti record: the String key codCti, an operator reference, description
 * and phone, the insert and last-change dates, two further codes, and two sets of related records.
 * It has only constructors and accessors. Both sets start empty, so a newly built object can be
 * iterated without null checks.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Pojo class per <code>AnTipcti</code> Anagrafica raggruppamenti utenza
 */
public class AnTipcti extends BasicPojo implements Serializable
{

	// Fields

	private String codCti;

	/**
	 * Holds the related operator object itself, not its key.
	 */
	private SiOperatore siOperatore;

	private String descr;

	private String nrTelefono;

	private Date dtIns;

	private Date dtUltmod;

	private String codApplix;

	private String tipServLoadEsterno;

	/**
	 * Starts as an empty set, so getAnStabis never returns null on a default-constructed object.
	 * setAnStabis and the full constructor replace it with whatever set is passed, including null.
	 */
	private Set anStabis = new HashSet(0);

	/**
	 * Same rule as anStabis: empty by default and replaced by reference through the setter or the
	 * full constructor.
	 */
	private Set anPropservs = new HashSet(0);

	// Constructors

	/** default constructor */
	public AnTipcti()
	{
	}

	/** minimal constructor */
	public AnTipcti(String codCti, SiOperatore siOperatore, String codServizio, String descr, String nrTelefono,
			Date dtIns)
	{
		// The minimal constructor leaves dtUltmod, codApplix and tipServLoadEsterno null and keeps
		// both sets empty.
		this.codCti = codCti;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.nrTelefono = nrTelefono;
		this.dtIns = dtIns;
	}

	/** full constructor */
	public AnTipcti(String codCti, SiOperatore siOperatore, String codServizio, String descr, String nrTelefono,
			Date dtIns, Date dtUltmod, String codApplix, String tipServLoadEsterno, Set anStabis, Set anPropservs)
	{
		// The full constructor stores the passed sets by reference, so later changes the caller
		// makes to those sets show through this object.
		this.codCti = codCti;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.nrTelefono = nrTelefono;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
		this.codApplix = codApplix;
		this.tipServLoadEsterno = tipServLoadEsterno;
		this.anStabis = anStabis;
		this.anPropservs = anPropservs;
	}

	// Property accessors

	public String getCodCti()
	{
		return this.codCti;
	}

	public void setCodCti(String codCti)
	{
		this.codCti = codCti;
	}

	public SiOperatore getSiOperatore()
	{
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore)
	{
		this.siOperatore = siOperatore;
	}

	public String getDescr()
	{
		return this.descr;
	}

	public void setDescr(String descr)
	{
		this.descr = descr;
	}

	public String getNrTelefono()
	{
		return this.nrTelefono;
	}

	public void setNrTelefono(String nrTelefono)
	{
		this.nrTelefono = nrTelefono;
	}

	public Date getDtIns()
	{
		return this.dtIns;
	}

	public void setDtIns(Date dtIns)
	{
		this.dtIns = dtIns;
	}

	public Date getDtUltmod()
	{
		return this.dtUltmod;
	}

	public void setDtUltmod(Date dtUltmod)
	{
		this.dtUltmod = dtUltmod;
	}

	public String getCodApplix()
	{
		return this.codApplix;
	}

	public void setCodApplix(String codApplix)
	{
		this.codApplix = codApplix;
	}

	public String getTipServLoadEsterno()
	{
		return this.tipServLoadEsterno;
	}

	public void setTipServLoadEsterno(String tipServLoadEsterno)
	{
		this.tipServLoadEsterno = tipServLoadEsterno;
	}

	public Set getAnStabis()
	{
		return this.anStabis;
	}

	public void setAnStabis(Set anStabis)
	{
		this.anStabis = anStabis;
	}

	public Set getAnPropservs()
	{
		return this.anPropservs;
	}

	public void setAnPropservs(Set anPropservs)
	{
		this.anPropservs = anPropservs;
	}
}
