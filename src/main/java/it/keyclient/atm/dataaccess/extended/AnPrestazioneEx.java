/*
 * Wraps an AnPrestazione in a GenericEx, together with a separate target string. The target is
 * filled either by its own constructor or by its setter.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnPrestazione;

public class AnPrestazioneEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnPrestazione anPrestazione;
	private String atmTargetEx;

	
	/**
	 * Sets only the target. anPrestazione stays null until setAnPrestazione is called.
	 */
	public AnPrestazioneEx(String target)
	{
		atmTargetEx = target;		
	}
	
	public AnPrestazioneEx()
	{
	}
	
	public AnPrestazioneEx(AnPrestazione anPrestazione)
	{
		this.anPrestazione = anPrestazione;
	}
	
	/**
	 * Passes count to the GenericEx constructor; the other constructors use its no-arg form.
	 */
	public AnPrestazioneEx(AnPrestazione anPrestazione, int count)
	{
		super(count);
		
		this.anPrestazione = anPrestazione;
	}

	public AnPrestazione getAnPrestazione() {
		return anPrestazione;
	}

	public void setAnPrestazione(AnPrestazione anPrestazione) {
		this.anPrestazione = anPrestazione;
	}

	/**
	 * @return the atmTargetEx
	 */
	public String getAtmTargetEx() {
		return atmTargetEx;
	}

	/**
	 * @param atmTargetEx the atmTargetEx to set
	 */
	public void setAtmTargetEx(String atmTargetEx) {
		this.atmTargetEx = atmTargetEx;
	}
	
}
