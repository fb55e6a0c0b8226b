/*
 * Profile entity keyed by codProfilo. It carries two description strings and a set of related
 * SiProffun rows, and has plain accessors and no logic.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Operator profile, keyed by codProfilo.
 */
public class SiProfilo extends BasicPojo implements Serializable {

	// Fields

	private Long codProfilo;

	private String descr;

	private String descProfilo;

	/**
	 * Starts as an empty set, so getSiProffuns returns null only after null is set or passed to
	 * the full constructor. The Set is raw, so its element type is not checked.
	 */
	private Set siProffuns = new HashSet(0);

	// Constructors

	/** default constructor */
	public SiProfilo() {
	}

	/** constructor with the key */
	public SiProfilo(Long codProfilo) {
		this.codProfilo = codProfilo;
	}

	/** full constructor */
	public SiProfilo(Long codProfilo, String descr, String descProfilo, Set siProffuns) {
		this.codProfilo = codProfilo;
		this.descr = descr;
		this.descProfilo = descProfilo;
		// Stores the caller's set itself, not a copy. Later changes through either reference are
		// seen by both.
		this.siProffuns = siProffuns;
	}

	// Property accessors

	public Long getCodProfilo() {
		return this.codProfilo;
	}

	public void setCodProfilo(Long codProfilo) {
		this.codProfilo = codProfilo;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getDescProfilo() {
		return this.descProfilo;
	}

	public void setDescProfilo(String descProfilo) {
		this.descProfilo = descProfilo;
	}

	public Set getSiProffuns() {
		return this.siProffuns;
	}

	public void setSiProffuns(Set siProffuns) {
		this.siProffuns = siProffuns;
	}

}
