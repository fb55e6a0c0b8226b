/*
 * Persistent entity linking one AtmMagAtm to one AtmMagEpp under the composite AtmMagAtmEppId,
 * with the SiOperatore on the record, a validity window from atmMagAtmEppInitDate to
 * atmMagAtmEppEndDate, and insertion and last-change dates. It holds state only: accessors read
 * and write fields with no checks, and Date arguments are kept by reference, so changing a
 * passed-in Date later changes this entity.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmMagAtmEpp extends BasicPojo implements Serializable {

	/**
	 * The key values and the atmMagEpp and atmMagAtm references are set separately; nothing in
	 * this class keeps them in agreement.
	 */
	private AtmMagAtmEppId id;
	private AtmMagEpp atmMagEpp;
	private AtmMagAtm atmMagAtm;
	private SiOperatore siOperatore;
	private Date atmMagAtmEppInitDate;
	private Date atmMagAtmEppEndDate;
	private Date atmMagAtmEppDtIns;
	private Date atmMagAtmEppDtUltmod;

	public AtmMagAtmEpp() {
	}

	/**
	 * Sets every field except atmMagAtmEppDtUltmod, which stays null.
	 */
	public AtmMagAtmEpp(AtmMagAtmEppId id, AtmMagEpp atmMagEpp,
			AtmMagAtm atmMagAtm, SiOperatore siOperatore,
			Date atmMagAtmEppInitDate, Date atmMagAtmEppEndDate,
			Date atmMagAtmEppDtIns) {
		this.id = id;
		this.atmMagEpp = atmMagEpp;
		this.atmMagAtm = atmMagAtm;
		this.siOperatore = siOperatore;
		this.atmMagAtmEppInitDate = atmMagAtmEppInitDate;
		this.atmMagAtmEppEndDate = atmMagAtmEppEndDate;
		this.atmMagAtmEppDtIns = atmMagAtmEppDtIns;
	}

	/**
	 * Same as the seven-argument form, but also sets atmMagAtmEppDtUltmod from the parameter named
	 * atmMagEppEppDtUltmod.
	 */
	public AtmMagAtmEpp(AtmMagAtmEppId id, AtmMagEpp atmMagEpp,
			AtmMagAtm atmMagAtm, SiOperatore siOperatore,
			Date atmMagAtmEppInitDate, Date atmMagAtmEppEndDate,
			Date atmMagAtmEppDtIns, Date atmMagEppEppDtUltmod) {
		this.id = id;
		this.atmMagEpp = atmMagEpp;
		this.atmMagAtm = atmMagAtm;
		this.siOperatore = siOperatore;
		this.atmMagAtmEppInitDate = atmMagAtmEppInitDate;
		this.atmMagAtmEppEndDate = atmMagAtmEppEndDate;
		this.atmMagAtmEppDtIns = atmMagAtmEppDtIns;
		this.atmMagAtmEppDtUltmod = atmMagEppEppDtUltmod;
	}

	public AtmMagAtmEppId getId() {
		return this.id;
	}

	public void setId(AtmMagAtmEppId id) {
		this.id = id;
	}

	public AtmMagEpp getAtmMagEpp() {
		return this.atmMagEpp;
	}

	public void setAtmMagEpp(AtmMagEpp atmMagEpp) {
		this.atmMagEpp = atmMagEpp;
	}

	public AtmMagAtm getAtmMagAtm() {
		return this.atmMagAtm;
	}

	public void setAtmMagAtm(AtmMagAtm atmMagAtm) {
		this.atmMagAtm = atmMagAtm;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public Date getAtmMagAtmEppInitDate() {
		return this.atmMagAtmEppInitDate;
	}

	public void setAtmMagAtmEppInitDate(Date atmMagAtmEppInitDate) {
		this.atmMagAtmEppInitDate = atmMagAtmEppInitDate;
	}

	public Date getAtmMagAtmEppEndDate() {
		return this.atmMagAtmEppEndDate;
	}

	public void setAtmMagAtmEppEndDate(Date atmMagAtmEppEndDate) {
		this.atmMagAtmEppEndDate = atmMagAtmEppEndDate;
	}

	public Date getAtmMagAtmEppDtIns() {
		return this.atmMagAtmEppDtIns;
	}

	public void setAtmMagAtmEppDtIns(Date atmMagAtmEppDtIns) {
		this.atmMagAtmEppDtIns = atmMagAtmEppDtIns;
	}

	public Date getAtmMagAtmEppDtUltmod() {
		return this.atmMagAtmEppDtUltmod;
	}

	public void setAtmMagAtmEppDtUltmod(Date atmMagAtmEppDtUltmod) {
		this.atmMagAtmEppDtUltmod = atmMagAtmEppDtUltmod;
	}

}
