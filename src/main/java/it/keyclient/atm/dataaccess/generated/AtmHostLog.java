/*
 * Carries the data of one AtmHostLog entity as twelve fields with plain getters and setters. It
 * holds no logic, and AtmHostLogDAO persists and queries these objects. Unlike the other entities
 * shown, it holds no references to other entity objects: only a Long key, a Date, a Long operator
 * code and strings.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmHostLog extends BasicPojo implements Serializable {

	/**
	 * Both argument constructors take the key from the caller; nothing in this class generates it.
	 */
	private Long ahlId;
	private Date ahlData;
	/**
	 * Stored as a plain Long rather than a SiOperatore reference, so only the number is kept, not
	 * an operator object.
	 */
	private Long ahlCodOperatore;
	private String ahlOperazione;
	private String ahlSubOperazione;
	private String ahlParams;
	private String ahlEsito;
	private String ahlSimulazione;
	private String ahlEsitoHost;
	private String ahlAbi;
	private String ahlCodAtm;
	private String ahlArea;

	/**
	 * Leaves every field null, so the caller fills the object through the setters.
	 */
	public AtmHostLog() {
	}

	/**
	 * Takes eight of the twelve fields; ahlSubOperazione, ahlEsitoHost, ahlAbi and ahlCodAtm stay
	 * null until their setters run.
	 */
	public AtmHostLog(Long ahlId, Date ahlData, Long ahlCodOperatore,
			String ahlOperazione, String ahlParams, String ahlEsito,
			String ahlSimulazione, String ahlArea) {
		this.ahlId = ahlId;
		this.ahlData = ahlData;
		this.ahlCodOperatore = ahlCodOperatore;
		this.ahlOperazione = ahlOperazione;
		this.ahlParams = ahlParams;
		this.ahlEsito = ahlEsito;
		this.ahlSimulazione = ahlSimulazione;
		this.ahlArea = ahlArea;
	}

	/**
	 * Sets all twelve fields in declaration order.
	 */
	public AtmHostLog(Long ahlId, Date ahlData, Long ahlCodOperatore,
			String ahlOperazione, String ahlSubOperazione, String ahlParams,
			String ahlEsito, String ahlSimulazione, String ahlEsitoHost,
			String ahlAbi, String ahlCodAtm, String ahlArea) {
		this.ahlId = ahlId;
		this.ahlData = ahlData;
		this.ahlCodOperatore = ahlCodOperatore;
		this.ahlOperazione = ahlOperazione;
		this.ahlSubOperazione = ahlSubOperazione;
		this.ahlParams = ahlParams;
		this.ahlEsito = ahlEsito;
		this.ahlSimulazione = ahlSimulazione;
		this.ahlEsitoHost = ahlEsitoHost;
		this.ahlAbi = ahlAbi;
		this.ahlCodAtm = ahlCodAtm;
		this.ahlArea = ahlArea;
	}

	public Long getAhlId() {
		return this.ahlId;
	}

	public void setAhlId(Long ahlId) {
		this.ahlId = ahlId;
	}

	public Date getAhlData() {
		return this.ahlData;
	}

	public void setAhlData(Date ahlData) {
		this.ahlData = ahlData;
	}

	public Long getAhlCodOperatore() {
		return this.ahlCodOperatore;
	}

	public void setAhlCodOperatore(Long ahlCodOperatore) {
		this.ahlCodOperatore = ahlCodOperatore;
	}

	public String getAhlOperazione() {
		return this.ahlOperazione;
	}

	public void setAhlOperazione(String ahlOperazione) {
		this.ahlOperazione = ahlOperazione;
	}

	public String getAhlSubOperazione() {
		return this.ahlSubOperazione;
	}

	public void setAhlSubOperazione(String ahlSubOperazione) {
		this.ahlSubOperazione = ahlSubOperazione;
	}

	public String getAhlParams() {
		return this.ahlParams;
	}

	public void setAhlParams(String ahlParams) {
		this.ahlParams = ahlParams;
	}

	public String getAhlEsito() {
		return this.ahlEsito;
	}

	public void setAhlEsito(String ahlEsito) {
		this.ahlEsito = ahlEsito;
	}

	public String getAhlSimulazione() {
		return this.ahlSimulazione;
	}

	public void setAhlSimulazione(String ahlSimulazione) {
		this.ahlSimulazione = ahlSimulazione;
	}

	public String getAhlEsitoHost() {
		return this.ahlEsitoHost;
	}

	public void setAhlEsitoHost(String ahlEsitoHost) {
		this.ahlEsitoHost = ahlEsitoHost;
	}

	public String getAhlAbi() {
		return this.ahlAbi;
	}

	public void setAhlAbi(String ahlAbi) {
		this.ahlAbi = ahlAbi;
	}

	public String getAhlCodAtm() {
		return this.ahlCodAtm;
	}

	public void setAhlCodAtm(String ahlCodAtm) {
		this.ahlCodAtm = ahlCodAtm;
	}

	public String getAhlArea() {
		return this.ahlArea;
	}

	public void setAhlArea(String ahlArea) {
		this.ahlArea = ahlArea;
	}

}
