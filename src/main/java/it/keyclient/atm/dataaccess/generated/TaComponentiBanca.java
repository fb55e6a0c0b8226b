/*
 * Entity for one service component of a bank, keyed by a composite TaComponentiBancaId. It holds a
 * flag string, a note, the operator code and insert and update dates, with plain accessors and no
 * logic.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Service component of a bank, keyed by TaComponentiBancaId.
 */
public class TaComponentiBanca extends BasicPojo implements Serializable {

	// Fields

	private TaComponentiBancaId id;

	/**
	 * Stored as given; this class checks neither its value nor null.
	 */
	private String FErogComponente;

	private String noteDett;

	private Long codOperatore;

	/**
	 * The Date fields are kept by reference, so the getters return the stored objects and changing
	 * them changes this entity. This class never sets dtIns or dtMod on its own.
	 */
	private Date dtIns;

	private Date dtMod;

	// Constructors

	/** default constructor */
	public TaComponentiBanca() {
	}

	/** constructor with the key */
	public TaComponentiBanca(TaComponentiBancaId id) {
		this.id = id;
	}

	/** full constructor */
	public TaComponentiBanca(TaComponentiBancaId id, String FErogComponente, String noteDett, Long codOperatore, Date dtIns, Date dtMod) {
		// The key and both Date objects are stored as passed, not copied.
		this.id = id;
		this.FErogComponente = FErogComponente;
		this.noteDett = noteDett;
		this.codOperatore = codOperatore;
		this.dtIns = dtIns;
		this.dtMod = dtMod;
	}

	// Property accessors

	public TaComponentiBancaId getId() {
		return this.id;
	}

	public void setId(TaComponentiBancaId id) {
		this.id = id;
	}

	public String getFErogComponente() {
		return this.FErogComponente;
	}

	public void setFErogComponente(String FErogComponente) {
		this.FErogComponente = FErogComponente;
	}

	public String getNoteDett() {
		return this.noteDett;
	}

	public void setNoteDett(String noteDett) {
		this.noteDett = noteDett;
	}

	public Long getCodOperatore() {
		return this.codOperatore;
	}

	public void setCodOperatore(Long codOperatore) {
		this.codOperatore = codOperatore;
	}

	public Date getDtIns() {
		return this.dtIns;
	}

	public void setDtIns(Date dtIns) {
		this.dtIns = dtIns;
	}

	public Date getDtMod() {
		return this.dtMod;
	}

	public void setDtMod(Date dtMod) {
		this.dtMod = dtMod;
	}

}
