/*
 * Wraps an AtmLogAccessi record together with display strings for the access date, the access time
 * and the user name. These strings are set separately and are never derived from the wrapped
 * record here.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AtmLogAccessi;

/**
 * Contiene i campi estesi per la classe AtmLogAccessi
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.AtmLogAccessi
 *
 */
public class AtmLogAccessiEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	/**
	 * The two-argument constructor fills only the date string, so the time and the user name stay
	 * null until their setters run.
	 */
	private String dtAccessoS;
	private String oraAccessoS;
	private String nomeUtente;

	private AtmLogAccessi logAccessi;

	public AtmLogAccessiEx() {
		super();
	}

	public AtmLogAccessiEx(AtmLogAccessi logAccessi) {
		super();
		this.logAccessi = logAccessi;
	}

	public AtmLogAccessiEx(String dtAccessoS, AtmLogAccessi logAccessi) {
		super();
		this.dtAccessoS = dtAccessoS;
		this.logAccessi = logAccessi;
	}

	public String getDtAccessoS() {
		return dtAccessoS;
	}

	public void setDtAccessoS(String dtAccessoS) {
		this.dtAccessoS = dtAccessoS;
	}

	public AtmLogAccessi getLogAccessi() {
		return logAccessi;
	}

	public void setLogAccessi(AtmLogAccessi logAccessi) {
		this.logAccessi = logAccessi;
	}

	public String getNomeUtente() {
		return nomeUtente;
	}

	public void setNomeUtente(String nomeUtente) {
		this.nomeUtente = nomeUtente;
	}

	public String getOraAccessoS() {
		return oraAccessoS;
	}

	public void setOraAccessoS(String oraAccessoS) {
		this.oraAccessoS = oraAccessoS;
	}

}
