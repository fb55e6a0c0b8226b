/*
 * Holds one row with a String key, a SiOperatore reference and a descr string, through accessors
 * that store and return the fields unchanged; AnCliente points to it and AnNazioneDAO persists it.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Country, keyed by codNazione.
 */
public class AnNazione extends BasicPojo implements Serializable {

	// Fields

	private String codNazione;

	private SiOperatore siOperatore;

	private String descr;

	// Constructors

	/** default constructor */
	public AnNazione() {
	}

	/** constructor with the key */
	public AnNazione(String codNazione) {
		this.codNazione = codNazione;
	}

	/** full constructor */
	public AnNazione(String codNazione, SiOperatore siOperatore, String descr) {
		// Takes all three fields in declaration order; the key-only constructor leaves the other
		// two null.
		this.codNazione = codNazione;
		this.siOperatore = siOperatore;
		this.descr = descr;
	}

	// Property accessors

	public String getCodNazione() {
		return this.codNazione;
	}

	public void setCodNazione(String codNazione) {
		this.codNazione = codNazione;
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

}
