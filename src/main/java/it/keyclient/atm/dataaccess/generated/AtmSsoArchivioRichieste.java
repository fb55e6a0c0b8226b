/*
 * Bean for one archived SSO request: the timestamp, user, provenienza and remote IP it carried,
 * the complete string, and the insertion date. It holds no logic; AtmSsoArchivioRichiesteDAO
 * stores and queries it. atmRicSsoId is left out of the full constructor, so a new instance starts
 * with a null id.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

/**
 * One SSO request that was accepted, kept so that a timestamp is not used twice by the same user.
 */
public class AtmSsoArchivioRichieste extends BasicPojo implements Serializable {

	private Long atmRicSsoId;
	/**
	 * Held as a String, so lookups compare text, not instants; for example, "09" and "9" are
	 * different values.
	 */
	private String atmRicSsoTimestamp;
	private String atmRicSsoUser;
	private String atmRicSsoProvenienza;
	private String atmRicSsoRemoteIp;
	private String atmRicSsoStringaCompleta;
	/**
	 * Stored and returned by reference, so changing the returned Date changes this record.
	 */
	private Date atmRicSsoDtIns;

	public AtmSsoArchivioRichieste() {
	}

	/**
	 * Stores every argument as given, with no null or format checks.
	 */
	public AtmSsoArchivioRichieste(String atmRicSsoTimestamp, String atmRicSsoUser, String atmRicSsoProvenienza, String atmRicSsoRemoteIp, String atmRicSsoStringaCompleta, Date atmRicSsoDtIns) {
		this.atmRicSsoTimestamp = atmRicSsoTimestamp;
		this.atmRicSsoUser = atmRicSsoUser;
		this.atmRicSsoProvenienza = atmRicSsoProvenienza;
		this.atmRicSsoRemoteIp = atmRicSsoRemoteIp;
		this.atmRicSsoStringaCompleta = atmRicSsoStringaCompleta;
		this.atmRicSsoDtIns = atmRicSsoDtIns;
	}

	public Long getAtmRicSsoId() {
		return this.atmRicSsoId;
	}

	public void setAtmRicSsoId(Long atmRicSsoId) {
		this.atmRicSsoId = atmRicSsoId;
	}

	public String getAtmRicSsoTimestamp() {
		return this.atmRicSsoTimestamp;
	}

	public void setAtmRicSsoTimestamp(String atmRicSsoTimestamp) {
		this.atmRicSsoTimestamp = atmRicSsoTimestamp;
	}

	public String getAtmRicSsoUser() {
		return this.atmRicSsoUser;
	}

	public void setAtmRicSsoUser(String atmRicSsoUser) {
		this.atmRicSsoUser = atmRicSsoUser;
	}

	public String getAtmRicSsoProvenienza() {
		return this.atmRicSsoProvenienza;
	}

	public void setAtmRicSsoProvenienza(String atmRicSsoProvenienza) {
		this.atmRicSsoProvenienza = atmRicSsoProvenienza;
	}

	public String getAtmRicSsoRemoteIp() {
		return this.atmRicSsoRemoteIp;
	}

	public void setAtmRicSsoRemoteIp(String atmRicSsoRemoteIp) {
		this.atmRicSsoRemoteIp = atmRicSsoRemoteIp;
	}

	public String getAtmRicSsoStringaCompleta() {
		return this.atmRicSsoStringaCompleta;
	}

	public void setAtmRicSsoStringaCompleta(String atmRicSsoStringaCompleta) {
		this.atmRicSsoStringaCompleta = atmRicSsoStringaCompleta;
	}

	public Date getAtmRicSsoDtIns() {
		return this.atmRicSsoDtIns;
	}

	public void setAtmRicSsoDtIns(Date atmRicSsoDtIns) {
		this.atmRicSsoDtIns = atmRicSsoDtIns;
	}

}
