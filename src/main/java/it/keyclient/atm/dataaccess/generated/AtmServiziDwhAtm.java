/*
 * Plain bean with no behaviour, read and written through AtmServiziDwhAtmDAO; the no-arg
 * constructor lets Hibernate instantiate it, and the two-argument one sets both fields at once.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * A service code and its description.
 */
public class AtmServiziDwhAtm extends BasicPojo implements Serializable {

	private String codServizio;
	private String descr;

	public AtmServiziDwhAtm() {
	}

	public AtmServiziDwhAtm(String codServizio, String descr) {
		this.codServizio = codServizio;
		this.descr = descr;
	}

	public String getCodServizio() {
		return this.codServizio;
	}

	public void setCodServizio(String codServizio) {
		this.codServizio = codServizio;
	}

	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

}
