/*
 * Persistent entity tied to an AtmMagAtm, carrying the string flag atmMagAtmStorFStato, references
 * to an MgCostruttore, an AtmAnDeposito and a SiOperatore, and insertion and last-change dates.
 * Its key is the single Long atmMagAtmStorId, which neither constructor sets, so a new object's id
 * is null until setAtmMagAtmStorId is called. Accessors read and write fields directly with no
 * checks.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmMagAtmStor extends BasicPojo implements Serializable {

	private Long atmMagAtmStorId;
	private MgCostruttore mgCostruttore;
	private AtmAnDeposito atmAnDeposito;
	private AtmMagAtm atmMagAtm;
	private SiOperatore siOperatore;
	private String atmMagAtmStorFStato;
	private Date atmMagAtmStorDtIns;
	private Date atmMagAtmStorDtUltmod;

	public AtmMagAtmStor() {
	}

	/**
	 * Minimal form: sets only operator, flag and insertion date, and leaves atmMagAtm,
	 * mgCostruttore, atmAnDeposito and atmMagAtmStorDtUltmod null.
	 */
	public AtmMagAtmStor(SiOperatore siOperatore, String atmMagAtmStorFStato,
			Date atmMagAtmStorDtIns) {
		this.siOperatore = siOperatore;
		this.atmMagAtmStorFStato = atmMagAtmStorFStato;
		this.atmMagAtmStorDtIns = atmMagAtmStorDtIns;
	}

	/**
	 * Sets every field except the id; Date arguments are kept by reference, not copied, so later
	 * changes to them show through here.
	 */
	public AtmMagAtmStor(MgCostruttore mgCostruttore,
			AtmAnDeposito atmAnDeposito, AtmMagAtm atmMagAtm,
			SiOperatore siOperatore, String atmMagAtmStorFStato,
			Date atmMagAtmStorDtIns, Date atmMagAtmStorDtUltmod) {
		this.mgCostruttore = mgCostruttore;
		this.atmAnDeposito = atmAnDeposito;
		this.atmMagAtm = atmMagAtm;
		this.siOperatore = siOperatore;
		this.atmMagAtmStorFStato = atmMagAtmStorFStato;
		this.atmMagAtmStorDtIns = atmMagAtmStorDtIns;
		this.atmMagAtmStorDtUltmod = atmMagAtmStorDtUltmod;
	}

	public Long getAtmMagAtmStorId() {
		return this.atmMagAtmStorId;
	}

	public void setAtmMagAtmStorId(Long atmMagAtmStorId) {
		this.atmMagAtmStorId = atmMagAtmStorId;
	}

	public MgCostruttore getMgCostruttore() {
		return this.mgCostruttore;
	}

	public void setMgCostruttore(MgCostruttore mgCostruttore) {
		this.mgCostruttore = mgCostruttore;
	}

	public AtmAnDeposito getAtmAnDeposito() {
		return this.atmAnDeposito;
	}

	public void setAtmAnDeposito(AtmAnDeposito atmAnDeposito) {
		this.atmAnDeposito = atmAnDeposito;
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

	public String getAtmMagAtmStorFStato() {
		return this.atmMagAtmStorFStato;
	}

	public void setAtmMagAtmStorFStato(String atmMagAtmStorFStato) {
		this.atmMagAtmStorFStato = atmMagAtmStorFStato;
	}

	public Date getAtmMagAtmStorDtIns() {
		return this.atmMagAtmStorDtIns;
	}

	public void setAtmMagAtmStorDtIns(Date atmMagAtmStorDtIns) {
		this.atmMagAtmStorDtIns = atmMagAtmStorDtIns;
	}

	public Date getAtmMagAtmStorDtUltmod() {
		return this.atmMagAtmStorDtUltmod;
	}

	public void setAtmMagAtmStorDtUltmod(Date atmMagAtmStorDtUltmod) {
		this.atmMagAtmStorDtUltmod = atmMagAtmStorDtUltmod;
	}

}
