/*
 * Holds one TaLocalita row keyed by the String codLocalita. It has the same layout as TaHost: an
 * operator reference, a description, the String FIndgeo and two dates.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Locality, keyed by codLocalita.
 */
public class TaLocalita extends BasicPojo implements Serializable {

	// Fields

	private String codLocalita;

	/**
	 * This is held as a SiOperatore object, so TaLocalitaDAO.findByExample does not compare it.
	 */
	private SiOperatore siOperatore;

	private String descr;

	/**
	 * TaLocalitaDAO.findByFIndgeo searches this property. Its constant _FINDGEO must keep the
	 * exact spelling, including the capital F and I.
	 */
	private String FIndgeo;

	private Date dtIns;

	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public TaLocalita() {
	}

	/** constructor with the key */
	public TaLocalita(String codLocalita) {
		// All other properties stay null. Used alone as an example, this object matches every row,
		// because Example skips the key.
		this.codLocalita = codLocalita;
	}

	/** full constructor */
	public TaLocalita(String codLocalita, SiOperatore siOperatore, String descr, String FIndgeo, Date dtIns, Date dtUltmod) {
		this.codLocalita = codLocalita;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.FIndgeo = FIndgeo;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public String getCodLocalita() {
		return this.codLocalita;
	}

	public void setCodLocalita(String codLocalita) {
		this.codLocalita = codLocalita;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getFIndgeo() {
		return this.FIndgeo;
	}

	public void setFIndgeo(String FIndgeo) {
		this.FIndgeo = FIndgeo;
	}

	public Date getDtIns() {
		return this.dtIns;
	}

	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

	public Date getDtUltmod() {
		return this.dtUltmod;
	}

	public void setDtUltmod(Date dtUltmod) {
		this.dtUltmod = dtUltmod;
	}

}
