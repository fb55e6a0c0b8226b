/*
 * Holds one profile-to-function rights row: a composite SiProffunId key plus four String flags,
 * with plain accessors and no logic.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Rights of a profile on one function, keyed by SiProffunId (codProfilo, funzione).
 */
public class SiProffun extends BasicPojo implements Serializable {

	// Fields

	private SiProffunId id;

	/**
	 * FGen, FIns, FMod and FCan are stored exactly as given. This class never checks their values,
	 * and null is accepted.
	 */
	private String FGen;

	private String FIns;

	private String FMod;

	private String FCan;

	// Constructors

	/** default constructor */
	public SiProffun() {
	}

	/** constructor with the key */
	public SiProffun(SiProffunId id) {
		// Constructing with the key alone leaves all four flags null.
		this.id = id;
	}

	/** full constructor */
	public SiProffun(SiProffunId id, String FGen, String FIns, String FMod, String FCan) {
		// Keeps the given key object itself. Later changes made through that SiProffunId's setters
		// also change this entity's key.
		this.id = id;
		this.FGen = FGen;
		this.FIns = FIns;
		this.FMod = FMod;
		this.FCan = FCan;
	}

	// Property accessors

	public SiProffunId getId() {
		return this.id;
	}

	public void setId(SiProffunId id) {
		this.id = id;
	}

	public String getFGen() {
		return this.FGen;
	}

	public void setFGen(String FGen) {
		this.FGen = FGen;
	}

	public String getFIns() {
		return this.FIns;
	}

	public void setFIns(String FIns) {
		this.FIns = FIns;
	}

	public String getFMod() {
		return this.FMod;
	}

	public void setFMod(String FMod) {
		this.FMod = FMod;
	}

	public String getFCan() {
		return this.FCan;
	}

	public void setFCan(String FCan) {
		this.FCan = FCan;
	}

}
