/*
 * Holds one record keyed by the String atmcCodice. It carries a Long version, a SiOperatore
 * reference, two Strings, two Dates and two raw Sets, with plain accessors and no validation. Both
 * sets default to empty HashSets, and the getters and setters hand them out and replace them by
 * reference.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AtmTaModColleg extends BasicPojo implements Serializable {

	private String atmcCodice;
	/**
	 * No constructor sets version, so it stays null until setVersion is called.
	 */
	private Long version;
	private SiOperatore siOperatore;
	private String atmcDescr;
	private String atmcFIp;
	private Date atmcDtIns;
	private Date atmcDtUltmod;
	private Set atmTermTests = new HashSet(0);
	private Set atmAttVerbalis = new HashSet(0);

	public AtmTaModColleg() {
	}

	/**
	 * Sets every scalar field except atmcDtUltmod and version. Both sets remain empty rather than
	 * null.
	 */
	public AtmTaModColleg(String atmcCodice, SiOperatore siOperatore, String atmcDescr, String atmcFIp, Date atmcDtIns) {
		this.atmcCodice = atmcCodice;
		this.siOperatore = siOperatore;
		this.atmcDescr = atmcDescr;
		this.atmcFIp = atmcFIp;
		this.atmcDtIns = atmcDtIns;
	}

	/**
	 * Passing null for atmTermTests or atmAttVerbalis replaces the empty default with null. The
	 * getters then return null instead of an empty set.
	 */
	public AtmTaModColleg(String atmcCodice, SiOperatore siOperatore, String atmcDescr, String atmcFIp, Date atmcDtIns,
			Date atmcDtUltmod, Set atmTermTests, Set atmAttVerbalis) {
		this.atmcCodice = atmcCodice;
		this.siOperatore = siOperatore;
		this.atmcDescr = atmcDescr;
		this.atmcFIp = atmcFIp;
		this.atmcDtIns = atmcDtIns;
		this.atmcDtUltmod = atmcDtUltmod;
		this.atmTermTests = atmTermTests;
		this.atmAttVerbalis = atmAttVerbalis;
	}

	public String getAtmcCodice() {
		return this.atmcCodice;
	}

	public void setAtmcCodice(String atmcCodice) {
		this.atmcCodice = atmcCodice;
	}

	public Long getVersion() {
		return this.version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public String getAtmcDescr() {
		return this.atmcDescr;
	}

	public void setAtmcDescr(String atmcDescr) {
		this.atmcDescr = atmcDescr;
	}

	public String getAtmcFIp() {
		return this.atmcFIp;
	}

	public void setAtmcFIp(String atmcFIp) {
		this.atmcFIp = atmcFIp;
	}

	public Date getAtmcDtIns() {
		return this.atmcDtIns;
	}

	public void setAtmcDtIns(Date atmcDtIns) {
		this.atmcDtIns = atmcDtIns;
	}

	public Date getAtmcDtUltmod() {
		return this.atmcDtUltmod;
	}

	public void setAtmcDtUltmod(Date atmcDtUltmod) {
		this.atmcDtUltmod = atmcDtUltmod;
	}

	public Set getAtmTermTests() {
		return this.atmTermTests;
	}

	public void setAtmTermTests(Set atmTermTests) {
		this.atmTermTests = atmTermTests;
	}

	public Set getAtmAttVerbalis() {
		return this.atmAttVerbalis;
	}

	public void setAtmAttVerbalis(Set atmAttVerbalis) {
		this.atmAttVerbalis = atmAttVerbalis;
	}

}
