/*
 * Carries the data of one AtmListinoFornitoriAcc entity: a Long key, references to AnFornitore,
 * SiOperatore, AtmTaAccessorio, TaTipoLavoro and AnProvincia, insert and modification dates, two
 * BigDecimal amounts and a string. It has no logic of its own. Each field is read and written
 * through a plain getter and setter.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AtmListinoFornitoriAcc extends BasicPojo implements
		Serializable {

	private Long atmListinoaccId;
	private AnFornitore anFornitore;
	private SiOperatore siOperatore;
	private AtmTaAccessorio atmTaAccessorio;
	private TaTipoLavoro taTipoLavoro;
	/**
	 * Both dates are set only by the caller; nothing in this class stamps them.
	 */
	private Date atmListinoaccDtIns;
	private Date atmListinoaccDtMod;
	/**
	 * Kept as BigDecimal, so the exact decimal value is held without binary floating-point
	 * rounding.
	 */
	private BigDecimal atmListinoaccPrezzo;
	private BigDecimal atmListinoaccLivServizio;
	private String atmListinoaccFCanone;
	/**
	 * This is the one field with no constructor parameter; it stays null unless setAnProvincia is
	 * called.
	 */
	private AnProvincia anProvincia;

	public AtmListinoFornitoriAcc() {
	}

	/**
	 * Sets only the key; every other field, including the associations, stays null.
	 */
	public AtmListinoFornitoriAcc(Long atmListinoaccId) {
		this.atmListinoaccId = atmListinoaccId;
	}

	/**
	 * Arguments are stored as references, so the Date and BigDecimal objects passed in are shared
	 * with the caller rather than copied.
	 */
	public AtmListinoFornitoriAcc(Long atmListinoaccId,
			AnFornitore anFornitore, SiOperatore siOperatore,
			AtmTaAccessorio atmTaAccessorio, TaTipoLavoro taTipoLavoro,
			String atmListinoaccCodServizio, Date atmListinoaccDtIns,
			Date atmListinoaccDtMod, BigDecimal atmListinoaccPrezzo,
			BigDecimal atmListinoaccLivServizio, String atmListinoaccFCanone) {
		this.atmListinoaccId = atmListinoaccId;
		this.anFornitore = anFornitore;
		this.siOperatore = siOperatore;
		this.atmTaAccessorio = atmTaAccessorio;
		this.taTipoLavoro = taTipoLavoro;
		this.atmListinoaccDtIns = atmListinoaccDtIns;
		this.atmListinoaccDtMod = atmListinoaccDtMod;
		this.atmListinoaccPrezzo = atmListinoaccPrezzo;
		this.atmListinoaccLivServizio = atmListinoaccLivServizio;
		this.atmListinoaccFCanone = atmListinoaccFCanone;
	}

	public Long getAtmListinoaccId() {
		return this.atmListinoaccId;
	}

	public void setAtmListinoaccId(Long atmListinoaccId) {
		this.atmListinoaccId = atmListinoaccId;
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

	public AtmTaAccessorio getAtmTaAccessorio() {
		return this.atmTaAccessorio;
	}

	public void setAtmTaAccessorio(AtmTaAccessorio atmTaAccessorio) {
		this.atmTaAccessorio = atmTaAccessorio;
	}

	public TaTipoLavoro getTaTipoLavoro() {
		return this.taTipoLavoro;
	}

	public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
		this.taTipoLavoro = taTipoLavoro;
	}

	public Date getAtmListinoaccDtIns() {
		return this.atmListinoaccDtIns;
	}

	public void setAtmListinoaccDtIns(Date atmListinoaccDtIns) {
		this.atmListinoaccDtIns = atmListinoaccDtIns;
	}

	public Date getAtmListinoaccDtMod() {
		return this.atmListinoaccDtMod;
	}

	public void setAtmListinoaccDtMod(Date atmListinoaccDtMod) {
		this.atmListinoaccDtMod = atmListinoaccDtMod;
	}

	public BigDecimal getAtmListinoaccPrezzo() {
		return this.atmListinoaccPrezzo;
	}

	public void setAtmListinoaccPrezzo(BigDecimal atmListinoaccPrezzo) {
		this.atmListinoaccPrezzo = atmListinoaccPrezzo;
	}

	public BigDecimal getAtmListinoaccLivServizio() {
		return this.atmListinoaccLivServizio;
	}

	public void setAtmListinoaccLivServizio(BigDecimal atmListinoaccLivServizio) {
		this.atmListinoaccLivServizio = atmListinoaccLivServizio;
	}

	public String getAtmListinoaccFCanone() {
		return this.atmListinoaccFCanone;
	}

	public void setAtmListinoaccFCanone(String atmListinoaccFCanone) {
		this.atmListinoaccFCanone = atmListinoaccFCanone;
	}

	public AnProvincia getAnProvincia() {
		return anProvincia;
	}

	public void setAnProvincia(AnProvincia anProvincia) {
		this.anProvincia = anProvincia;
	}

}
