/*
 * Wraps an AnMalfunzione in a GenericEx, together with three extra strings. Each constructor fills
 * either the entity or the target and fInUso pair, never both. tipoLavoroEx is filled only through
 * its setter.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnMalfunzione;

public class AnMalfunzioneEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnMalfunzione anMalfunzione;
	private String target;
	private String fInUso;
	/**
	 * Not set by any constructor; it stays null until setTipoLavoroEx is called.
	 */
	private String tipoLavoroEx;

	
	public AnMalfunzioneEx()
	{
	}
	
	public AnMalfunzioneEx(AnMalfunzione anMalfunzione)
	{
		this.anMalfunzione = anMalfunzione;
	}

	/**
	 * Passes count to the GenericEx constructor; the other constructors use its no-arg form.
	 */
	public AnMalfunzioneEx(AnMalfunzione anMalfunzione, int count)
	{
		super(count);

		this.anMalfunzione = anMalfunzione;
	}

	/**
	 * Sets only the two strings. anMalfunzione stays null, so callers reading the entity from an
	 * instance built this way get null.
	 */
	public AnMalfunzioneEx(String target, String fInUso)
	{
		this.target = target;
		this.fInUso = fInUso;
	}

	
	public AnMalfunzione getAnMalfunzione() {
		return anMalfunzione;
	}

	public void setAnMalfunzione(AnMalfunzione anMalfunzione) {
		this.anMalfunzione = anMalfunzione;
	}

	/**
	 * @return the target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @return the fInUso
	 */
	public String getfInUso() {
		return fInUso;
	}

	/**
	 * @param fInUso the fInUso to set
	 */
	public void setfInUso(String fInUso) {
		this.fInUso = fInUso;
	}

	/**
	 * @return the tipoLavoroEx
	 */
	public String getTipoLavoroEx() {
		return tipoLavoroEx;
	}

	/**
	 * @param tipoLavoroEx the tipoLavoroEx to set
	 */
	public void setTipoLavoroEx(String tipoLavoroEx) {
		this.tipoLavoroEx = tipoLavoroEx;
	}	
}
