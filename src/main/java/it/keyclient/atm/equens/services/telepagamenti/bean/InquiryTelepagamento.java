/*
 * Plain bean of String fields on top of BasicPojo, with one getter and one setter per field.
 * Setters store values unchanged, and nothing is validated or defaulted, so unset fields stay
 * null.
 */
package it.keyclient.atm.equens.services.telepagamenti.bean;

import it.softeam.weblibrary.data.BasicPojo;

public class InquiryTelepagamento extends BasicPojo {

	/**
	 * A fixed serialVersionUID keeps this class's serialized form stable across recompiles while
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 4459459471929252306L;
	
	private String abi;
	
	private String canale;
	
	/**
	 * The Da side has three parts (dataDa, oraDa, millesimiDa), while the A side has only dataA
	 * and oraA, and each one is stored as an unparsed string.
	 */
	private String dataDa;
	private String oraDa;
	private String millesimiDa;
	private String dataA;
	private String oraA;
	
	private String numeroOperazione;
	
	/**
	 * codAtm, servizio, pan and utenza are free strings, and no length or digit rules are applied
	 * to them here.
	 */
	private String codAtm;
	private String servizio;
	private String pan;
	private String utenza;

	public String getAbi() {
		return abi;
	}

	public void setAbi(String abi) {
		this.abi = abi;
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

	public String getMillesimiDa() {
		return millesimiDa;
	}

	public void setMillesimiDa(String millesimiDa) {
		this.millesimiDa = millesimiDa;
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

	public String getCodAtm() {
		return codAtm;
	}

	public void setCodAtm(String codAtm) {
		this.codAtm = codAtm;
	}

	public String getServizio() {
		return servizio;
	}

	public void setServizio(String servizio) {
		this.servizio = servizio;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getUtenza() {
		return utenza;
	}

	public void setUtenza(String utenza) {
		this.utenza = utenza;
	}

	public String getCanale() {
		return canale;
	}

	public void setCanale(String canale) {
		this.canale = canale;
	}

	public String getNumeroOperazione() {
		return numeroOperazione;
	}

	public void setNumeroOperazione(String numeroOperazione) {
		this.numeroOperazione = numeroOperazione;
	}

}
