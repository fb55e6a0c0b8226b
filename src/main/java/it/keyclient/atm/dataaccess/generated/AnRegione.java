/*
 * Holds one AnRegione record as a mutable bean: a code, a description, insert and last-modify
 * dates, links to SiOperatore, AnNazione and AtmAnRegioneAutoma, and a set of anProvincias.
 * Constructors and setters store the references they are given without copying.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AnRegione extends BasicPojo
		implements
			Serializable {

	// Fields

	private String codRegione;

	private SiOperatore siOperatore;

	private AnNazione anNazione;

	private String descr;

	private Date dtIns;

	private Date dtUltmod;

	private AtmAnRegioneAutoma atmAnRegioneAutoma;

	/**
	 * Starts as an empty set so an instance built with the default or minimal constructor can be
	 * iterated or added to without a null check; the raw Set type leaves element types unchecked.
	 */
	private Set anProvincias = new HashSet(0);

	// Constructors

	/** default constructor */
	public AnRegione() {
	}

	/** minimal constructor */
	public AnRegione(String codRegione, SiOperatore siOperatore,
			AnNazione anNazione, String descr, Date dtIns) {
		// Leaves dtUltmod and atmAnRegioneAutoma null and keeps the empty anProvincias set from
		// the field initializer.
		this.codRegione = codRegione;
		this.siOperatore = siOperatore;
		this.anNazione = anNazione;
		this.descr = descr;
		this.dtIns = dtIns;
	}

	/** full constructor */
	public AnRegione(String codRegione, SiOperatore siOperatore,
			AnNazione anNazione, String descr, Date dtIns, Date dtUltmod,
			AtmAnRegioneAutoma atmAnRegioneAutoma, Set anProvincias) {
		this.codRegione = codRegione;
		this.siOperatore = siOperatore;
		this.anNazione = anNazione;
		this.descr = descr;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
		this.atmAnRegioneAutoma = atmAnRegioneAutoma;
		// Replaces the initial empty set with the caller's set, so passing null leaves
		// anProvincias null.
		this.anProvincias = anProvincias;
	}

	// Property accessors

	public String getCodRegione() {
		return this.codRegione;
	}

	public void setCodRegione(String codRegione) {
		this.codRegione = codRegione;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public AnNazione getAnNazione() {
		return this.anNazione;
	}

	public void setAnNazione(AnNazione anNazione) {
		this.anNazione = anNazione;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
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

	public AtmAnRegioneAutoma getAtmAnRegioneAutoma() {
		return this.atmAnRegioneAutoma;
	}

	public void setAtmAnRegioneAutoma(AtmAnRegioneAutoma atmAnRegioneAutoma) {
		this.atmAnRegioneAutoma = atmAnRegioneAutoma;
	}

	/**
	 * Returns the live set, so adding or removing through it changes this object.
	 */
	public Set getAnProvincias() {
		return this.anProvincias;
	}

	public void setAnProvincias(Set anProvincias) {
		this.anProvincias = anProvincias;
	}

}
