/*
 * Wraps a FornitoreMail record and adds values beside it: a mailEx string, the tipo, flagAttivo
 * and invioParametri strings, and a Long progressivo. None of these values are copied from or into
 * the wrapped record here, so each must be set on its own.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.FornitoreMail;

/**
 * Contiene i campi estesi per la classe FornitoreMail
 *
 * @see it.keyclient.atm.dataaccess.extended.GenericEx
 * @see it.keyclient.atm.dataaccess.generated.FornitoreMail
 *
 */
public class FornitoreMailEx extends GenericEx { // NO_UCD
	private static final long serialVersionUID = 1L;

	private FornitoreMail fornitoreMail;

	private String mailEx;

	private String tipo;
	private String flagAttivo;
	private String invioParametri;

	/**
	 * progressivo is a boxed Long, so it can be null, and unboxing it into a long while it is null
	 * throws a NullPointerException.
	 */
	private Long progressivo;

	public FornitoreMailEx() {
		super();
	}

	public FornitoreMailEx(FornitoreMail fornitoreMail) {
		super();
		this.fornitoreMail = fornitoreMail;
	}

	public FornitoreMailEx(FornitoreMail fornitoreMail, int count) {
		super(count);
		this.fornitoreMail = fornitoreMail;
	}

	/**
	 * Sets only the three strings. The wrapped record, mailEx and progressivo stay null.
	 */
	public FornitoreMailEx(String tipo, String flagAttivo,
			String invioParametri) {
		super();
		this.tipo = tipo;
		this.flagAttivo = flagAttivo;
		this.invioParametri = invioParametri;
	}

	public FornitoreMail getFornitoreMail() {
		return fornitoreMail;
	}

	public void setFornitoreMail(FornitoreMail fornitoreMail) {
		this.fornitoreMail = fornitoreMail;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getFlagAttivo() {
		return flagAttivo;
	}

	public void setFlagAttivo(String flagAttivo) {
		this.flagAttivo = flagAttivo;
	}

	public String getInvioParametri() {
		return invioParametri;
	}

	public void setInvioParametri(String invioParametri) {
		this.invioParametri = invioParametri;
	}

	public String getMailEx() {
		return mailEx;
	}

	public void setMailEx(String mailEx) {
		this.mailEx = mailEx;
	}

	public Long getProgressivo() {
		return progressivo;
	}

	public void setProgressivo(Long progressivo) {
		this.progressivo = progressivo;
	}
}
