/*
 * Holds one row keyed by the composite AtmAnTipiCarteAbiId, plus a reference to an AtmAnTipiCarte,
 * an operator reference, a flag string and insert and last-change dates. Identity comes from the
 * id object, whose equals and hashCode compare its two string parts. The minimal constructor fills
 * only the fields it takes, and the full constructor adds the flag and the last-change date.
 * Neither constructor sets version, which stays null until setVersion is called.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnTipiCarteAbi extends BasicPojo implements Serializable {
	
	/**
	 * This key object's equals and hashCode look only at its own two string fields, not at
	 * atmAnTipiCarte, so callers must keep the key's card code consistent with the referenced card
	 * type.
	 */
	private AtmAnTipiCarteAbiId id;
	/**
	 * Neither constructor assigns version, so it is null on any new instance until it is set
	 * explicitly.
	 */
	private Long version;
	private AtmAnTipiCarte atmAnTipiCarte;
	private SiOperatore siOperatore;
	/**
	 * A free String; no setter or constructor restricts its values.
	 */
	private String atmCabiFAbilitato;
	private Date atmCabiIns;
	private Date atmCabiUltmod;
	
	// Constructors
	
	/** default constructor */
	public AtmAnTipiCarteAbi() {
	}
	
	/** minimal constructor */
	public AtmAnTipiCarteAbi(AtmAnTipiCarteAbiId id, AtmAnTipiCarte atmAnTipiCarte, SiOperatore siOperatore, Date atmCabiIns) {
		// The flag and atmCabiUltmod stay null after this constructor.
		this.id = id;
		this.atmAnTipiCarte = atmAnTipiCarte;
		this.siOperatore = siOperatore;
		this.atmCabiIns = atmCabiIns;
	}
	
	/** full constructor */
	public AtmAnTipiCarteAbi(AtmAnTipiCarteAbiId id, AtmAnTipiCarte atmAnTipiCarte, SiOperatore siOperatore, String atmCabiFAbilitato, Date atmCabiIns, Date atmCabiUltmod) {
		this.id = id;
		this.atmAnTipiCarte = atmAnTipiCarte;
		this.siOperatore = siOperatore;
		this.atmCabiFAbilitato = atmCabiFAbilitato;
		this.atmCabiIns = atmCabiIns;
		this.atmCabiUltmod = atmCabiUltmod;
	}
	
	// Property accessors
	
	public AtmAnTipiCarteAbiId getId() {
		return this.id;
	}
	
	public void setId(AtmAnTipiCarteAbiId id) {
		this.id = id;
	}
	
	public Long getVersion() {
		return this.version;
	}
	
	public void setVersion(Long version) {
		this.version = version;
	}
	
	public AtmAnTipiCarte getAtmAnTipiCarte() {
		return this.atmAnTipiCarte;
	}
	
	public void setAtmAnTipiCarte(AtmAnTipiCarte atmAnTipiCarte) {
		this.atmAnTipiCarte = atmAnTipiCarte;
	}
	
	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}
	
	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}
	
	public String getAtmCabiFAbilitato() {
		return this.atmCabiFAbilitato;
	}
	
	public void setAtmCabiFAbilitato(String atmCabiFAbilitato) {
		this.atmCabiFAbilitato = atmCabiFAbilitato;
	}
	
	public Date getAtmCabiIns() {
		return this.atmCabiIns;
	}
	
	public void setAtmCabiIns(Date atmCabiIns) {
		this.atmCabiIns = atmCabiIns;
	}
	
	public Date getAtmCabiUltmod() {
		return this.atmCabiUltmod;
	}
	
	public void setAtmCabiUltmod(Date atmCabiUltmod) {
		this.atmCabiUltmod = atmCabiUltmod;
	}
	
}
