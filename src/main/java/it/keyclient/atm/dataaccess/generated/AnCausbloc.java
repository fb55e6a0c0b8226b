/*
 * Entity for one block-reason row, stored and found by AnCausblocDAO. It pairs the Long key
 * codBlocco with a description, a numeric livello, the string FRecesso and the insert and
 * last-change dates, with only getters and setters.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Block reason, keyed by codBlocco.
 */
public class AnCausbloc extends BasicPojo implements Serializable {

	// Fields

	private Long codBlocco;

	private SiOperatore siOperatore;

	private String descr;

	/**
	 * Long, not long, so the value may be null; unboxing a null here into a primitive throws
	 * NullPointerException.
	 */
	private Long livello;

	/**
	 * AnCausblocDAO's _FRECESSO constant is the text "FRecesso", matching this property as named,
	 * so renaming the property breaks findByFRecesso.
	 */
	private String FRecesso;

	private Date dtIns;

	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public AnCausbloc() {
	}

	/** constructor with the key */
	public AnCausbloc(Long codBlocco) {
		// Only the key is set; all other fields stay null.
		this.codBlocco = codBlocco;
	}

	/** full constructor */
	public AnCausbloc(Long codBlocco, SiOperatore siOperatore, String descr, Long livello, String FRecesso, Date dtIns, Date dtUltmod) {
		this.codBlocco = codBlocco;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.livello = livello;
		this.FRecesso = FRecesso;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public Long getCodBlocco() {
		return this.codBlocco;
	}

	public void setCodBlocco(Long codBlocco) {
		this.codBlocco = codBlocco;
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

	public Long getLivello() {
		return this.livello;
	}

	public void setLivello(Long livello) {
		this.livello = livello;
	}

	public String getFRecesso() {
		return this.FRecesso;
	}

	public void setFRecesso(String FRecesso) {
		this.FRecesso = FRecesso;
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
