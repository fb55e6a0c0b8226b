/*
 * Holds one row keyed by the three-part AtmAnTipiCarteTermTestId, with references to an operator,
 * an AtmAnTipiCarte and an AtmTermTest, a flag string, and insert and last-change dates. Identity
 * is delegated to the id, whose equals and hashCode cover its three strings but none of the object
 * references. The minimal constructor sets the id, the three references and the insert date. The
 * full constructor also sets the flag and the last-change date. version is never set by a
 * constructor.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnTipiCarteTermTest extends BasicPojo implements Serializable {
	
	/**
	 * The id's card type code is held apart from the atmAnTipiCarte reference; nothing here keeps
	 * the two in agreement.
	 */
	private AtmAnTipiCarteTermTestId id;
	/**
	 * version starts null on every instance and changes only through setVersion.
	 */
	private Long version;
	private SiOperatore siOperatore;
	private AtmAnTipiCarte atmAnTipiCarte;
	private AtmTermTest atmTermTest;
	private String atmCatFAbilitata;
	private Date atmCatDtIns;
	private Date atmCatDtUltmod;
	
	// Constructors
	
	/** default constructor */
	public AtmAnTipiCarteTermTest() {
	}
	
	/** minimal constructor */
	public AtmAnTipiCarteTermTest(AtmAnTipiCarteTermTestId id, SiOperatore siOperatore, AtmAnTipiCarte atmAnTipiCarte, AtmTermTest atmTermTest, Date atmCatDtIns) {
		// After this constructor, atmCatFAbilitata and atmCatDtUltmod remain null.
		this.id = id;
		this.siOperatore = siOperatore;
		this.atmAnTipiCarte = atmAnTipiCarte;
		this.atmTermTest = atmTermTest;
		this.atmCatDtIns = atmCatDtIns;
	}
	
	/** full constructor */
	public AtmAnTipiCarteTermTest(AtmAnTipiCarteTermTestId id, SiOperatore siOperatore, AtmAnTipiCarte atmAnTipiCarte, AtmTermTest atmTermTest, String atmCatFAbilitata, Date atmCatDtIns, Date atmCatDtUltmod) {
		this.id = id;
		this.siOperatore = siOperatore;
		this.atmAnTipiCarte = atmAnTipiCarte;
		this.atmTermTest = atmTermTest;
		// Stored as given; no value set is checked.
		this.atmCatFAbilitata = atmCatFAbilitata;
		this.atmCatDtIns = atmCatDtIns;
		this.atmCatDtUltmod = atmCatDtUltmod;
	}
	
	// Property accessors
	
	public AtmAnTipiCarteTermTestId getId() {
		return this.id;
	}
	
	public void setId(AtmAnTipiCarteTermTestId id) {
		this.id = id;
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
	
	public AtmAnTipiCarte getAtmAnTipiCarte() {
		return this.atmAnTipiCarte;
	}
	
	public void setAtmAnTipiCarte(AtmAnTipiCarte atmAnTipiCarte) {
		this.atmAnTipiCarte = atmAnTipiCarte;
	}
	
	public AtmTermTest getAtmTermTest() {
		return this.atmTermTest;
	}
	
	public void setAtmTermTest(AtmTermTest atmTermTest) {
		this.atmTermTest = atmTermTest;
	}
	
	public String getAtmCatFAbilitata() {
		return this.atmCatFAbilitata;
	}
	
	public void setAtmCatFAbilitata(String atmCatFAbilitata) {
		this.atmCatFAbilitata = atmCatFAbilitata;
	}
	
	public Date getAtmCatDtIns() {
		return this.atmCatDtIns;
	}
	
	public void setAtmCatDtIns(Date atmCatDtIns) {
		this.atmCatDtIns = atmCatDtIns;
	}
	
	public Date getAtmCatDtUltmod() {
		return this.atmCatDtUltmod;
	}
	
	public void setAtmCatDtUltmod(Date atmCatDtUltmod) {
		this.atmCatDtUltmod = atmCatDtUltmod;
	}

}
