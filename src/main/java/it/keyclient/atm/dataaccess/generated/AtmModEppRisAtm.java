/*
 * Serializable data holder extending BasicPojo that ties one AtmModEpp to one AnRisorsa and a
 * SiOperatore, alongside a string, four Date values and its own id. Every member is a plain getter
 * or setter over its field, so no call order is enforced and no state is shared beyond the
 * referenced objects. The id has no constructor parameter.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.util.Date;

public class AtmModEppRisAtm extends BasicPojo implements
		java.io.Serializable {

	private Long atmModepprisId;
	/**
	 * Holds the AtmModEpp object itself rather than its id, so getAtmModEpp yields whatever state
	 * that instance currently holds.
	 */
	private AtmModEpp atmModEpp;	
	private SiOperatore siOperatore;
	private AnRisorsa anRisorsa;
	private String atmModepprisPts;
	private Date atmModepprisDtInit;
	private Date atmModepprisDtEnd;
	private Date atmModepprisDtIns;
	private Date atmModepprisDtUltmod;

	public AtmModEppRisAtm() {
	}

	/**
	 * Neither constructor takes atmModepprisId, so it stays null until setAtmModepprisId is
	 * called; this one also leaves atmModepprisPts, atmModepprisDtEnd and atmModepprisDtUltmod
	 * null.
	 */
	public AtmModEppRisAtm(AtmModEpp atmModEpp, SiOperatore siOperatore,
			AnRisorsa anRisorsa, Date atmModepprisDtInit, Date atmModepprisDtIns) {
		this.atmModEpp = atmModEpp;
		this.siOperatore = siOperatore;
		this.anRisorsa = anRisorsa;
		this.atmModepprisDtInit = atmModepprisDtInit;
		this.atmModepprisDtIns = atmModepprisDtIns;
	}

	/**
	 * Sets all eight non-id fields in parameter order; any argument may be null, since nothing
	 * here checks values or compares atmModepprisDtInit with atmModepprisDtEnd.
	 */
	public AtmModEppRisAtm(AtmModEpp atmModEpp, SiOperatore siOperatore,
			AnRisorsa anRisorsa, String atmModepprisPts, Date atmModepprisDtInit,
			Date atmModepprisDtEnd, Date atmModepprisDtIns, Date atmModepprisDtUltmod) {
		this.atmModEpp = atmModEpp;
		this.siOperatore = siOperatore;
		this.anRisorsa = anRisorsa;
		this.atmModepprisPts = atmModepprisPts;
		this.atmModepprisDtInit = atmModepprisDtInit;
		this.atmModepprisDtEnd = atmModepprisDtEnd;
		this.atmModepprisDtIns = atmModepprisDtIns;
		this.atmModepprisDtUltmod = atmModepprisDtUltmod;
	}

	public Long getAtmModepprisId() {
		return this.atmModepprisId;
	}

	public void setAtmModepprisId(Long atmModepprisId) {
		this.atmModepprisId = atmModepprisId;
	}

	public AtmModEpp getAtmModEpp() {
		return this.atmModEpp;
	}

	public void setAtmModEpp(AtmModEpp atmModEpp) {
		this.atmModEpp = atmModEpp;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public AnRisorsa getAnRisorsa() {
		return this.anRisorsa;
	}

	public void setAnRisorsa(AnRisorsa anRisorsa) {
		this.anRisorsa = anRisorsa;
	}

	public String getAtmModepprisPts() {
		return this.atmModepprisPts;
	}

	public void setAtmModepprisPts(String atmModepprisPts) {
		this.atmModepprisPts = atmModepprisPts;
	}

	public Date getAtmModepprisDtInit() {
		return this.atmModepprisDtInit;
	}

	public void setAtmModepprisDtInit(Date atmModepprisDtInit) {
		this.atmModepprisDtInit = atmModepprisDtInit;
	}

	/**
	 * Returns null when the five-argument constructor was used and setAtmModepprisDtEnd has not
	 * been called since.
	 */
	public Date getAtmModepprisDtEnd() {
		return this.atmModepprisDtEnd;
	}

	public void setAtmModepprisDtEnd(Date atmModepprisDtEnd) {
		this.atmModepprisDtEnd = atmModepprisDtEnd;
	}

	public Date getAtmModepprisDtIns() {
		return this.atmModepprisDtIns;
	}

	public void setAtmModepprisDtIns(Date atmModepprisDtIns) {
		this.atmModepprisDtIns = atmModepprisDtIns;
	}

	public Date getAtmModepprisDtUltmod() {
		return this.atmModepprisDtUltmod;
	}

	public void setAtmModepprisDtUltmod(Date atmModepprisDtUltmod) {
		this.atmModepprisDtUltmod = atmModepprisDtUltmod;
	}

}
