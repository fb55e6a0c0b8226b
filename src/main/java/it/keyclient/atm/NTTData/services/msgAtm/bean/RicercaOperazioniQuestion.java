/*
 * Mutable bean that collects the criteria for an operations search. Every criterion is a String
 * that is stored as given, with no parsing, trimming or validation. A field stays null until its
 * setter is called, so callers must tell unset criteria apart from empty ones.
 */
package it.keyclient.atm.NTTData.services.msgAtm.bean;

import it.softeam.weblibrary.data.BasicPojo;

public class RicercaOperazioniQuestion extends BasicPojo {
	
	/**
	 * A group-level bank code kept apart from abi; both are plain strings with no link enforced
	 * between them.
	 */
	private String abiCapoGruppo;
	private String abi;
	private String codAtm;
	/**
	 * The four date and time bounds are stored as separate strings; no format and no
	 * start-before-end order is checked.
	 */
	private String dataDa;
	private String oraDa;
	private String dataA;
	private String oraA;
	private String numOp;
	private String tipoOp;
	private String sottoTipoOp;
	/**
	 * Stored as given, with no masking or format check.
	 */
	private String pan;
	private String esitoOp;
	private String servizioTelepag;
	
	
	/**
	 * Leaves every criterion null.
	 */
	public RicercaOperazioniQuestion() {};
	
	
	
	public String getAbi() {
		return abi;
	}

	public void setAbi(String abi) {
		this.abi = abi;
	}

	public String getAbiCapoGruppo() {
		return abiCapoGruppo;
	}

	public void setAbiCapoGruppo(String abiCapoGruppo) {
		this.abiCapoGruppo = abiCapoGruppo;
	}

	public String getCodAtm() {
		return codAtm;
	}

	public void setCodAtm(String codAtm) {
		this.codAtm = codAtm;
	}
	public String getDataDa() {
		return dataDa;
	}

	public void setDataDa(String dataDa) {
		this.dataDa = dataDa;
	}

	public String getOraDa() {
		return oraDa;
	}

	public void setOraDa(String oraDa) {
		this.oraDa = oraDa;
	}

	public String getDataA() {
		return dataA;
	}

	public void setDataA(String dataA) {
		this.dataA = dataA;
	}
	
	public String getOraA() {
		return oraA;
	}

	public void setOraA(String oraA) {
		this.oraA = oraA;
	}
	
	public String getNumOp() {
		return numOp;
	}

	public void setNumOp(String numOp) {
		this.numOp = numOp;
	}

	public String getTipoOp() {
		return tipoOp;
	}

	public void setTipoOp(String tipoOp) {
		this.tipoOp = tipoOp;
	}
	
	public String getSottoTipoOp() {
		return sottoTipoOp;
	}

	public void setSottoTipoOp(String sottoTipoOp) {
		this.sottoTipoOp = sottoTipoOp;
	}
	
	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}
	
	public String getEsitoOp() {
		return esitoOp;
	}

	public void setEsitoOp(String esitoOp) {
		this.esitoOp = esitoOp;
	}
	
	public String getServizioTelepag() {
		return servizioTelepag;
	}

	public void setServizioTelepag(String servizioTelepag) {
		this.servizioTelepag = servizioTelepag;
	}
	
	

}
