/*
 * Holds one price-list row as a plain bean: a Long id, five references to other entities, a
 * modification date, two BigDecimal amounts and a String. The bean is filled through its
 * constructors or setters and has no logic of its own. AtmListinoFornitoriAtmDAO queries three of
 * its properties by name.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A supplier's price list entry for an ATM resource: supplier, operator, resource, work type and province
 * are held as object references, not as codes.
 */
public class AtmListinoFornitoriAtm extends BasicPojo implements Serializable {

	/**
	 * Identifier; AtmListinoFornitoriAtmDAO.findById takes a Long for this key.
	 */
	private Long atmListinoId;
	private AnFornitore anFornitore;
	private SiOperatore siOperatore;
	private AnRisorsa anRisorsa;
	private TaTipoLavoro taTipoLavoro;
	private AnProvincia anProvincia;
	/**
	 * Nothing in this class sets it. It holds whatever callers store, kept by reference and not
	 * copied.
	 */
	private Date atmListinoDtMod;
	/**
	 * The property names atmListinoPrezzo, atmListinoLivServizio and atmListinoFCanone are also
	 * spelled out as constants in AtmListinoFornitoriAtmDAO. Renaming one of these properties
	 * breaks its finder at query time.
	 */
	private BigDecimal atmListinoPrezzo;
	private BigDecimal atmListinoLivServizio;
	private String atmListinoFCanone;

	/**
	 * No-argument constructor, which Hibernate uses to instantiate entities when loading rows.
	 */
	public AtmListinoFornitoriAtm() {
	}

	/**
	 * Sets all ten fields directly with no checks. Any argument may be null, and the Date and
	 * BigDecimal values are stored by reference.
	 */
	public AtmListinoFornitoriAtm(Long atmListinoId, AnFornitore anFornitore, SiOperatore siOperatore, AnRisorsa anRisorsa, TaTipoLavoro taTipoLavoro, AnProvincia anProvincia, Date atmListinoDtMod, BigDecimal atmListinoPrezzo, BigDecimal atmListinoLivServizio, String atmListinoFCanone) {
		this.atmListinoId = atmListinoId;
		this.anFornitore = anFornitore;
		this.siOperatore = siOperatore;
		this.anRisorsa = anRisorsa;
		this.taTipoLavoro = taTipoLavoro;
		this.anProvincia = anProvincia;
		this.atmListinoDtMod = atmListinoDtMod;
		this.atmListinoPrezzo = atmListinoPrezzo;
		this.atmListinoLivServizio = atmListinoLivServizio;
		this.atmListinoFCanone = atmListinoFCanone;
	}

	public Long getAtmListinoId() {
		return this.atmListinoId;
	}

	public void setAtmListinoId(Long atmListinoId) {
		this.atmListinoId = atmListinoId;
	}

	public AnFornitore getAnFornitore() {
		return this.anFornitore;
	}

	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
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

	public TaTipoLavoro getTaTipoLavoro() {
		return this.taTipoLavoro;
	}

	public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
		this.taTipoLavoro = taTipoLavoro;
	}

	public AnProvincia getAnProvincia() {
		return this.anProvincia;
	}

	public void setAnProvincia(AnProvincia anProvincia) {
		this.anProvincia = anProvincia;
	}

	public Date getAtmListinoDtMod() {
		return this.atmListinoDtMod;
	}

	public void setAtmListinoDtMod(Date atmListinoDtMod) {
		this.atmListinoDtMod = atmListinoDtMod;
	}

	public BigDecimal getAtmListinoPrezzo() {
		return this.atmListinoPrezzo;
	}

	public void setAtmListinoPrezzo(BigDecimal atmListinoPrezzo) {
		this.atmListinoPrezzo = atmListinoPrezzo;
	}

	public BigDecimal getAtmListinoLivServizio() {
		return this.atmListinoLivServizio;
	}

	public void setAtmListinoLivServizio(BigDecimal atmListinoLivServizio) {
		this.atmListinoLivServizio = atmListinoLivServizio;
	}

	/**
	 * Kept as raw text; neither the getter nor the setter parses or validates it.
	 */
	public String getAtmListinoFCanone() {
		return this.atmListinoFCanone;
	}

	public void setAtmListinoFCanone(String atmListinoFCanone) {
		this.atmListinoFCanone = atmListinoFCanone;
	}

}
