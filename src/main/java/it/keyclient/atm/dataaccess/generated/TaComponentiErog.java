/*
 * Holds one TaComponentiErog row as plain properties. codiceComponente is the key that
 * TaComponentiErogDAO.findById looks up, and the setters store every value without any check.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Service component that can be provided, keyed by codiceComponente.
 */
public class TaComponentiErog extends BasicPojo implements Serializable {

	// Fields

	private Long codiceComponente;

	/**
	 * descr and descBreve are two separate texts, and each has its own finder in
	 * TaComponentiErogDAO.
	 */
	private String descr;

	private String descBreve;

	/**
	 * This is a plain Long and not an association, so findByExample compares it like any other
	 * value.
	 */
	private Long codOperatore;

	/**
	 * This class never fills dtIns or dtMod. They stay null unless the full constructor or a
	 * setter supplies them.
	 */
	private Date dtIns;

	private Date dtMod;

	// Constructors

	/** default constructor */
	public TaComponentiErog() {
	}

	/** constructor with the key */
	public TaComponentiErog(Long codiceComponente) {
		// Only the key is set here. Every other property stays null, which findByExample reads as
		// "any value".
		this.codiceComponente = codiceComponente;
	}

	/** full constructor */
	public TaComponentiErog(Long codiceComponente, String descr, String descBreve, Long codOperatore, Date dtIns, Date dtMod) {
		this.codiceComponente = codiceComponente;
		this.descr = descr;
		this.descBreve = descBreve;
		this.codOperatore = codOperatore;
		this.dtIns = dtIns;
		this.dtMod = dtMod;
	}

	// Property accessors

	public Long getCodiceComponente() {
		return this.codiceComponente;
	}

	public void setCodiceComponente(Long codiceComponente) {
		this.codiceComponente = codiceComponente;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getDescBreve() {
		return this.descBreve;
	}

	public void setDescBreve(String descBreve) {
		this.descBreve = descBreve;
	}

	public Long getCodOperatore() {
		return this.codOperatore;
	}

	public void setCodOperatore(Long codOperatore) {
		this.codOperatore = codOperatore;
	}

	public Date getDtIns() {
		return this.dtIns;
	}

	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

	public Date getDtMod() {
		return this.dtMod;
	}

	public void setDtMod(Date dtMod) {
		this.dtMod = dtMod;
	}

}
