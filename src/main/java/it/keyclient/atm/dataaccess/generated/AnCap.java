/*
 * Entity for one postal-code row, which AnCapDAO loads and stores through Hibernate under the name
 * it.keyclient.atm.dataaccess.generated.AnCap. It holds the composite key, three references to
 * other classes and two dates, with no logic beyond get and set.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Postal code of a locality, keyed by AnCapId (codLocalita, codCap).
 */
public class AnCap extends BasicPojo implements Serializable {

	// Fields

	private AnCapId id;

	/**
	 * siOperatore, taLocalita and anProvincia stay null unless set, as the key-only constructor
	 * leaves them.
	 */
	private SiOperatore siOperatore;

	private TaLocalita taLocalita;

	private AnProvincia anProvincia;

	/**
	 * Date is mutable and kept by reference, so changing the object returned by getDtIns changes
	 * this entity.
	 */
	private Date dtIns;

	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public AnCap() {
	}

	/** constructor with the key */
	public AnCap(AnCapId id) {
		// Only the key is set; every other field starts null.
		this.id = id;
	}

	/** full constructor */
	public AnCap(AnCapId id, SiOperatore siOperatore, TaLocalita taLocalita, AnProvincia anProvincia, Date dtIns, Date dtUltmod) {
		this.id = id;
		this.siOperatore = siOperatore;
		this.taLocalita = taLocalita;
		this.anProvincia = anProvincia;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public AnCapId getId() {
		return this.id;
	}

	public void setId(AnCapId id) {
		this.id = id;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public TaLocalita getTaLocalita() {
		return this.taLocalita;
	}

	public void setTaLocalita(TaLocalita taLocalita) {
		this.taLocalita = taLocalita;
	}

	public AnProvincia getAnProvincia() {
		return this.anProvincia;
	}

	public void setAnProvincia(AnProvincia anProvincia) {
		this.anProvincia = anProvincia;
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
