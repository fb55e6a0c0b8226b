/*
 * Holds one configuration entry as a pair of strings, parametro naming it and valore carrying its
 * text, with bean accessors and no validation.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Configuration parameter, keyed by parametro.
 */
public class Configurazione extends BasicPojo implements Serializable {

	// Fields

	private String parametro;

	/**
	 * No conversion happens here; readers get exactly the string that was set, null included.
	 */
	private String valore;

	// Constructors

	/** default constructor */
	public Configurazione() {
	}

	/** full constructor */
	public Configurazione(String parametro, String valore) {
		this.parametro = parametro;
		this.valore = valore;
	}

	// Property accessors

	public String getParametro() {
		return this.parametro;
	}

	public void setParametro(String parametro) {
		this.parametro = parametro;
	}

	public String getValore() {
		return this.valore;
	}

	public void setValore(String valore) {
		this.valore = valore;
	}

}
