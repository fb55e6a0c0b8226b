/*
 * Serializable data holder extending BasicPojo that carries an id, a SiOperatore reference, a
 * description and two Date values. Each field is exposed through a plain getter and setter, with
 * no validation and no derived state.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.util.Date;

public class AtmModEpp extends BasicPojo implements java.io.Serializable {

	private Long atmModeppId;
	private SiOperatore siOperatore;
	private String atmModeppDesc;
	private Date atmModeppDtIns;
	private Date atmModeppDtUltmod;

	/**
	 * Leaves every field null; callers fill it through the setters.
	 */
	public AtmModEpp() {
	}

	/**
	 * Sets four of the five fields; atmModeppDtUltmod stays null until setAtmModeppDtUltmod is
	 * called or the five-argument constructor is used instead.
	 */
	public AtmModEpp(Long atmModeppId, SiOperatore siOperatore,
			String atmModeppDesc, Date atmModeppDtIns) {
		this.atmModeppId = atmModeppId;
		this.siOperatore = siOperatore;
		this.atmModeppDesc = atmModeppDesc;
		this.atmModeppDtIns = atmModeppDtIns;
	}

	public AtmModEpp(Long atmModeppId, SiOperatore siOperatore,
			String atmModeppDesc, Date atmModeppDtIns, Date atmModeppDtUltmod) {
		this.atmModeppId = atmModeppId;
		this.siOperatore = siOperatore;
		this.atmModeppDesc = atmModeppDesc;
		this.atmModeppDtIns = atmModeppDtIns;
		this.atmModeppDtUltmod = atmModeppDtUltmod;
	}

	public Long getAtmModeppId() {
		return this.atmModeppId;
	}

	public void setAtmModeppId(Long atmModeppId) {
		this.atmModeppId = atmModeppId;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public String getAtmModeppDesc() {
		return this.atmModeppDesc;
	}

	public void setAtmModeppDesc(String atmModeppDesc) {
		this.atmModeppDesc = atmModeppDesc;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that mutates it changes this object's
	 * value; the setters likewise keep the caller's instance rather than a copy.
	 */
	public Date getAtmModeppDtIns() {
		return this.atmModeppDtIns;
	}

	public void setAtmModeppDtIns(Date atmModeppDtIns) {
		this.atmModeppDtIns = atmModeppDtIns;
	}

	public Date getAtmModeppDtUltmod() {
		return this.atmModeppDtUltmod;
	}

	public void setAtmModeppDtUltmod(Date atmModeppDtUltmod) {
		this.atmModeppDtUltmod = atmModeppDtUltmod;
	}

}
