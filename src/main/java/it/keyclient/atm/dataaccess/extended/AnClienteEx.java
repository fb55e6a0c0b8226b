/*
 * Wraps an AnCliente in a GenericEx. Two of its properties are exposed through accessors that read
 * and write the wrapped entity directly, and a group-leader code is stored beside it.
 */
package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.AnCliente;

public class AnClienteEx extends GenericEx {
	private static final long serialVersionUID = 1L;
	
	private AnCliente anCliente; 
	/**
	 * Lives only in this wrapper; it is not copied into or read from anCliente.
	 */
	private String codCapogruppo; 


	/**
	 * Builds an empty AnCliente rather than leaving the field null. This gives the delegating
	 * accessors a target, so they do not throw on a new instance.
	 */
	public AnClienteEx()
	{		
		this(new AnCliente());
	}
	
	public AnClienteEx(AnCliente anCliente)
	{		
		this.anCliente = anCliente;
	}
	
	/**
	 * Delegates to the current anCliente. After setAnCliente(null), or construction with null,
	 * this call and the three accessors below it throw.
	 */
	public String getAtmFNetwork() {
		return anCliente.getAtmFNetwork();
	}

	public void setAtmFNetwork(String atmFNetwork) {
		anCliente.setAtmFNetwork(atmFNetwork);
	}

	public String getFWwsMonitoraggio() {
		return anCliente.getFWwsMonitoraggio();
	}

	public void setFWwsMonitoraggio(String fWwsMonitoraggio) {
		anCliente.setFWwsMonitoraggio(fWwsMonitoraggio);
	}

	/**
	 * @return the anCliente
	 */
	public AnCliente getAnCliente() {
		return anCliente;
	}


	/**
	 * @param anCliente the anCliente to set
	 */
	public void setAnCliente(AnCliente anCliente) {
		this.anCliente = anCliente;
	}

	/**
	 * @return the codCapogruppo
	 */
	public String getCodCapogruppo() {
		return codCapogruppo;
	}

	/**
	 * @param codCapogruppo the codCapogruppo to set
	 */
	public void setCodCapogruppo(String codCapogruppo) {
		this.codCapogruppo = codCapogruppo;
	}
	

}
