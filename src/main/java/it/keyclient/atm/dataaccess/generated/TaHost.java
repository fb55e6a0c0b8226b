/*
 * Holds one TaHost row keyed by the String codHost. The operator is kept as a SiOperatore object
 * reference rather than as a code.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Host, keyed by codHost.
 */
public class TaHost extends BasicPojo implements Serializable {

	// Fields

	private String codHost;

	/**
	 * Because this is an association, TaHostDAO.findByExample leaves it out, and TaHostDAO has no
	 * finder for it.
	 */
	private SiOperatore siOperatore;

	/**
	 * descr and descHost are separate text properties, and each can be searched through its own
	 * TaHostDAO finder.
	 */
	private String descr;

	private String descHost;

	private Date dtIns;

	/**
	 * This class fills in neither date. Both stay null unless they are passed to the full
	 * constructor or set.
	 */
	private Date dtUltmod;

	// Constructors

	/** default constructor */
	public TaHost() {
	}

	/** constructor with the key */
	public TaHost(String codHost) {
		// Building from the key alone leaves siOperatore and both dates null.
		this.codHost = codHost;
	}

	/** full constructor */
	public TaHost(String codHost, SiOperatore siOperatore, String descr, String descHost, Date dtIns, Date dtUltmod) {
		this.codHost = codHost;
		this.siOperatore = siOperatore;
		this.descr = descr;
		this.descHost = descHost;
		this.dtIns = dtIns;
		this.dtUltmod = dtUltmod;
	}

	// Property accessors

	public String getCodHost() {
		return this.codHost;
	}

	public void setCodHost(String codHost) {
		this.codHost = codHost;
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

	public String getDescHost() {
		return this.descHost;
	}

	public void setDescHost(String descHost) {
		this.descHost = descHost;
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
