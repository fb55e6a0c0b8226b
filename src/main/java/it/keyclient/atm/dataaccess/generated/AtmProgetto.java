/*
 * Holds one project record: a numeric id, a description, an insertion date and a last-modification
 * date, a link to a SiOperatore and an AtmAnProponente, and a raw Set named atmRichiestes. Each
 * field is exposed through a getter and a setter that store or return it without validation.
 * Extending BasicPojo and implementing Serializable lets instances be serialized and handled like
 * the other records in this package.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AtmProgetto extends BasicPojo implements Serializable {

	private Long atmProId;
	private String atmProDesc;
	private Date atmProDtIns;
	private Date atmProDtUltmod;
	private SiOperatore siOperatore;
	private AtmAnProponente atmAnProponente;
	/**
	 * Starts as an empty HashSet with capacity 0, so a new instance returns an empty set rather
	 * than null. setAtmRichiestes can still replace it with null or with a caller's set, which is
	 * then shared rather than copied.
	 */
	private Set atmRichiestes = new HashSet(0);

	public AtmProgetto() {
	}

	/**
	 * atmRichiestes is not a parameter here, so objects built this way keep the empty default set.
	 */
	public AtmProgetto(Long atmProId, String atmProDesc, Date atmProDtIns,
			Date atmProDtUltmod, SiOperatore siOperatore, AtmAnProponente atmAnProponente) {
		this.atmProId = atmProId;
		this.atmProDesc = atmProDesc;
		this.atmProDtIns = atmProDtIns;
		this.atmProDtUltmod = atmProDtUltmod;
		this.siOperatore = siOperatore;
		this.atmAnProponente = atmAnProponente;
	}

	public Long getAtmProId() {
		return this.atmProId;
	}

	public void setAtmProId(Long atmProId) {
		this.atmProId = atmProId;
	}


	public String getAtmProDesc() {
		return this.atmProDesc;
	}

	public void setAtmProDesc(String atmProDesc) {
		this.atmProDesc = atmProDesc;
	}

	public Date getAtmProDtIns() {
		return this.atmProDtIns;
	}

	public void setAtmProDtIns(Date atmProDtIns) {
		this.atmProDtIns = atmProDtIns;
	}

	public Date getAtmProDtUltmod() {
		return this.atmProDtUltmod;
	}

	public void setAtmProDtUltmod(Date atmProDtUltmod) {
		this.atmProDtUltmod = atmProDtUltmod;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public AtmAnProponente getAtmAnProponente() {
		return this.atmAnProponente;
	}

	public void setAtmAnProponente(AtmAnProponente atmAnProponente) {
		this.atmAnProponente = atmAnProponente;
	}

	public Set getAtmRichiestes() {
		return this.atmRichiestes;
	}

	public void setAtmRichiestes(Set atmRichiestes) {
		this.atmRichiestes = atmRichiestes;
	}
}
