/*
 * Plain bean of String fields on top of BasicPojo, with one getter and one setter per field. Every
 * setter stores its value as given, with no parsing, trimming or checks, and every field stays
 * null until it is set.
 */
package it.keyclient.atm.equens.services.telepagamenti.bean;

import it.softeam.weblibrary.data.BasicPojo;

public class InquiryMsgAtmProd extends BasicPojo {
	
	private String abi;
	private String codAtm;
	
	/**
	 * dataDa/oraDa and dataA/oraA are kept as separate unparsed strings, and nothing here checks
	 * their format or that the first pair comes before the second.
	 */
	private String dataDa;
	private String oraDa;
	private String dataA;
	private String oraA;
	
	/**
	 * numOp is a String, so any leading zeros in the value set are kept.
	 */
	private String numOp;
	
	private String tipoOp;
	private String sottoTipoOp;
	
	private String pan;
	private String esitoOp;
	
	public String getAbi() {
		return abi;
	}

	public void setAbi(String abi) {
		this.abi = abi;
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

}
