package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.generated.AtmTaAccessorio;

/**
 * Complemento per menù aggiunta accessori. 
 *
 */
public class AtmMagAtmAccessorio {
	
	private String matricola;
	private AtmTaAccessorio atmTaAccessorio; 
	

	/**
	 * @return the matricola
	 */
	public String getMatricola() {
		return matricola;
	}
	/**
	 * @param descr the matricola to set
	 */
	public void setMatricola(String descr) {
		this.matricola = descr.toUpperCase();
	}

	/**
	 * @return the atmTaAccessorio
	 */
	public AtmTaAccessorio getAtmTaAccessorio() {
		return atmTaAccessorio;
	}
	/**
	 * @param atmTaAccessorio the atmTaAccessorio to set
	 */
	public void setAtmTaAccessorio(AtmTaAccessorio atmTaAccessorio) {
		this.atmTaAccessorio = atmTaAccessorio;
	}
	
	public AtmMagAtmAccessorio(AtmTaAccessorio atmTaAccessorio) {
		super();
		this.atmTaAccessorio = atmTaAccessorio;
	}
	

}
