/*
 * Persistent bean tying an ABI code to four referenced objects (AnSolris, MgCostruttore,
 * AnRisorsa, SiOperatore), plus text attributes and two timestamps. It holds no logic;
 * AtmSolRisAbiDAO loads and stores it. The full constructor takes everything except asraId, so a
 * freshly built instance has a null id until one is assigned.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * The solution, manufacturer and resource that an ABI uses, with its security level, connection type and
 * accessory codes (separated by ";").
 */
public class AtmSolRisAbi extends BasicPojo implements Serializable {

	/**
	 * A wrapper Long, so the id can be null before the row exists; AtmSolRisAbiDAO.findById takes
	 * this type.
	 */
	private Long asraId;
	/**
	 * These four are held as object references, not ids, and AtmSolRisAbiDAO's query by example
	 * does not compare them.
	 */
	private AnSolris anSolris;
	private MgCostruttore mgCostruttore;
	private AnRisorsa anRisorsa;
	private SiOperatore siOperatore;
	private String asraAbi;
	private String asraLivSic;
	/**
	 * Kept as one raw string; nothing here splits or checks it.
	 */
	private String asraAccessori;
	private String asraModColleg;
	/**
	 * Both dates are stored and returned by reference, so mutating a Date obtained from a getter
	 * changes this bean too.
	 */
	private Date asraDtIns;
	private Date asraDtUltmod;

	public AtmSolRisAbi() {
	}

	/**
	 * Stores each argument as given, with no null or format checks.
	 */
	public AtmSolRisAbi(AnSolris anSolris, MgCostruttore mgCostruttore, AnRisorsa anRisorsa, SiOperatore siOperatore, String asraAbi, String asraLivSic, String asraAccessori, String asraModColleg, Date asraDtIns, Date asraDtUltmod) {
		this.anSolris = anSolris;
		this.mgCostruttore = mgCostruttore;
		this.anRisorsa = anRisorsa;
		this.siOperatore = siOperatore;
		this.asraAbi = asraAbi;
		this.asraLivSic = asraLivSic;
		this.asraAccessori = asraAccessori;
		this.asraModColleg = asraModColleg;
		this.asraDtIns = asraDtIns;
		this.asraDtUltmod = asraDtUltmod;
	}

	public Long getAsraId() {
		return this.asraId;
	}

	public void setAsraId(Long asraId) {
		this.asraId = asraId;
	}

	public AnSolris getAnSolris() {
		return this.anSolris;
	}

	public void setAnSolris(AnSolris anSolris) {
		this.anSolris = anSolris;
	}

	public MgCostruttore getMgCostruttore() {
		return this.mgCostruttore;
	}

	public void setMgCostruttore(MgCostruttore mgCostruttore) {
		this.mgCostruttore = mgCostruttore;
	}

	public AnRisorsa getAnRisorsa() {
		return this.anRisorsa;
	}

	public void setAnRisorsa(AnRisorsa anRisorsa) {
		this.anRisorsa = anRisorsa;
	}

	public SiOperatore getSiOperatore() {
		return this.siOperatore;
	}

	public void setSiOperatore(SiOperatore siOperatore) {
		this.siOperatore = siOperatore;
	}

	public String getAsraAbi() {
		return this.asraAbi;
	}

	public void setAsraAbi(String asraAbi) {
		this.asraAbi = asraAbi;
	}

	public String getAsraLivSic() {
		return this.asraLivSic;
	}

	public void setAsraLivSic(String asraLivSic) {
		this.asraLivSic = asraLivSic;
	}

	public String getAsraAccessori() {
		return this.asraAccessori;
	}

	public void setAsraAccessori(String asraAccessori) {
		this.asraAccessori = asraAccessori;
	}

	public String getAsraModColleg() {
		return this.asraModColleg;
	}

	public void setAsraModColleg(String asraModColleg) {
		this.asraModColleg = asraModColleg;
	}

	public Date getAsraDtIns() {
		return this.asraDtIns;
	}

	public void setAsraDtIns(Date asraDtIns) {
		this.asraDtIns = asraDtIns;
	}

	public Date getAsraDtUltmod() {
		return this.asraDtUltmod;
	}

	public void setAsraDtUltmod(Date asraDtUltmod) {
		this.asraDtUltmod = asraDtUltmod;
	}

}
