/*
 * Wraps an AnFornitore in a GenericEx, together with a list of FornitoreMailEx entries and an
 * extra address string. The list and the address are set independently of the wrapped entity.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnFornitore;

import java.util.List;

public class AnFornitoreEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnFornitore anFornitore;
	/**
	 * No constructor creates this list, so getListMailEx returns null until setListMailEx is
	 * called. The setter stores the caller's list reference.
	 */
	private List<FornitoreMailEx> listMailEx;
	private String indirizzoEx;
	
	
	public AnFornitoreEx()
	{
	}
	
	public AnFornitoreEx(AnFornitore anFornitore)
	{
		this.anFornitore = anFornitore;
	}
	
	/**
	 * Passes count to the GenericEx constructor; the other constructors use its no-arg form.
	 */
	public AnFornitoreEx(AnFornitore anFornitore, int count)
	{
		super(count);
		
		this.anFornitore = anFornitore;
	}
	
	/**
	 * Sets only the address. The wrapped AnFornitore and the mail list stay null.
	 */
	public AnFornitoreEx(String indirizzoEx)
	{
		this.indirizzoEx = indirizzoEx;
	}
	
	public AnFornitore getAnFornitore() {
		return anFornitore;
	}

	public void setAnFornitore(AnFornitore anFornitore) {
		this.anFornitore = anFornitore;
	}

	/**
	 * @return the indirizzoEx
	 */
	public String getIndirizzoEx() {
		return indirizzoEx;
	}

	/**
	 * @param indirizzoEx the indirizzoEx to set
	 */
	public void setIndirizzoEx(String indirizzoEx) {
		this.indirizzoEx = indirizzoEx;
	}
	
	/**
	 * @return the listMailEx
	 */
	public List<FornitoreMailEx> getListMailEx() {
		return listMailEx;
	}

	/**
	 * @param listMailEx the listMailEx to set
	 */
	public void setListMailEx(List<FornitoreMailEx> listMailEx) {
		this.listMailEx = listMailEx;
	}
	
}
