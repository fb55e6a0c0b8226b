/*
 * Serializable holder of twelve String fields describing an accessory and the record it belongs
 * to, with a getter and setter for each and no validation or conversion: every value is stored and
 * returned exactly as given. Three constructors fill different subsets of the fields, and any
 * field a constructor skips stays null. isPresente and accIncludi are set by no constructor, so
 * they are null until their setters are called.
 */
package it.keyclient.atm.util.beans;

import java.io.Serializable;

public class Accessori implements Serializable{

  	/**
  	 * The four accCodRic fields are filled together by the first two parameterised constructors
  	 * and left null by the third.
  	 */
  	private String accCodRicAbi;

	private String accCodRicAtm;

	private String accCodRicNumero;

	private String accCodRicRiga;	

	/**
	 * Set only by the ten-argument and six-argument constructors or by its setter.
	 */
	private String accCodAtmTermTestId;

	/**
	 * Held as a String, not a boolean; no constructor sets it, so it stays null until
	 * setIsPresente is called.
	 */
	private String isPresente;

	private String accCodAccessorio;
	
	private String accDescrAccessorio;
	
	private String accCodProprieta;	

	private String accCodFornitore;

	private String accMatricola;

	/**
	 * Like isPresente, filled only through setAccIncludi.
	 */
	private String accIncludi;
	
	/**
	 * Leaves all twelve fields null; they are filled afterwards through the setters.
	 */
	public Accessori(){
	}

	/**
	 * Fills ten of the twelve fields, everything except isPresente and accIncludi.
	 */
	public Accessori(String accCodRicAbi, String accCodRicAtm, String accCodRicNumero, String accCodRicRiga, String accCodAtmTermTestId, 
			String accCodAccessorio, String accDescrAccessorio, String accCodProprieta, String accCodFornitore, String accMatricola){
		
		this.accCodRicAbi 			= accCodRicAbi;
		this.accCodRicAtm 			= accCodRicAtm;
		this.accCodRicNumero 		= accCodRicNumero;
		this.accCodRicRiga 			= accCodRicRiga;
		this.accCodAtmTermTestId	= accCodAtmTermTestId;
		this.accCodAccessorio 		= accCodAccessorio;
		this.accDescrAccessorio 	= accDescrAccessorio;
		this.accCodProprieta 		= accCodProprieta;
		this.accCodFornitore 		= accCodFornitore;
		this.accMatricola 			= accMatricola;
	}	
	
	/**
	 * Same as the ten-argument constructor without the terminal id: accCodAtmTermTestId stays null
	 * along with isPresente and accIncludi.
	 */
	public Accessori(String accCodRicAbi, String accCodRicAtm, String accCodRicNumero, String accCodRicRiga, 
			String accCodAccessorio, String accDescrAccessorio, String accCodProprieta, String accCodFornitore, String accMatricola){
		
		this.accCodRicAbi 			= accCodRicAbi;
		this.accCodRicAtm 			= accCodRicAtm;
		this.accCodRicNumero 		= accCodRicNumero;
		this.accCodRicRiga 			= accCodRicRiga;
		this.accCodAccessorio 		= accCodAccessorio;
		this.accDescrAccessorio 	= accDescrAccessorio;
		this.accCodProprieta 		= accCodProprieta;
		this.accCodFornitore 		= accCodFornitore;
		this.accMatricola 			= accMatricola;
	}	
	
	/**
	 * Fills only the terminal id and the five accessory fields; the four accCodRic fields stay
	 * null.
	 */
	public Accessori(String accCodAtmTermTestId, String accCodAccessorio, String accDescrAccessorio, 
			String accCodProprieta, String accCodFornitore, String accMatricola){
		this.accCodAtmTermTestId	= accCodAtmTermTestId;
		this.accCodAccessorio 		= accCodAccessorio;
		this.accDescrAccessorio 	= accDescrAccessorio;
		this.accCodProprieta 		= accCodProprieta;
		this.accCodFornitore 		= accCodFornitore;
		this.accMatricola 			= accMatricola;
	}
	
	public String getAccCodRicAbi() {
		return accCodRicAbi;
	}

	public void setAccCodRicAbi(String accCodRicAbi) {
		this.accCodRicAbi = accCodRicAbi;
	}

	public String getAccCodRicAtm() {
		return accCodRicAtm;
	}

	public void setAccCodRicAtm(String accCodRicAtm) {
		this.accCodRicAtm = accCodRicAtm;
	}

	public String getAccCodRicNumero() {
		return accCodRicNumero;
	}

	public void setAccCodRicNumero(String accCodRicNumero) {
		this.accCodRicNumero = accCodRicNumero;
	}

	public String getAccCodRicRiga() {
		return accCodRicRiga;
	}

	public void setAccCodRicRiga(String accCodRicRiga) {
		this.accCodRicRiga = accCodRicRiga;
	}
	
	public String getAccCodAtmTermTestId() {
		return accCodAtmTermTestId;
	}

	public void setAccCodAtmTermTestId(String accCodAtmTermTestId) {
		this.accCodAtmTermTestId = accCodAtmTermTestId;
	}
	
	public String getAccCodAccessorio() {
		return accCodAccessorio;
	}

	public void setAccCodAccessorio(String accCodAccessorio) {
		this.accCodAccessorio = accCodAccessorio;
	}
	
	public String getAccDescrAccessorio() {
		return accDescrAccessorio;
	}

	public void setAccDescrAccessorio(String accDescrAccessorio) {
		this.accDescrAccessorio = accDescrAccessorio;
	}

	public String getAccCodProprieta() {
		return accCodProprieta;
	}

	public void setAccCodProprieta(String accCodProprieta) {
		this.accCodProprieta = accCodProprieta;
	}

	public String getAccCodFornitore() {
		return accCodFornitore;
	}

	public void setAccCodFornitore(String accCodFornitore) {
		this.accCodFornitore = accCodFornitore;
	}

	public String getAccMatricola() {
		return accMatricola;
	}
	
	public void setAccMatricola(String accMatricola) {
		this.accMatricola = accMatricola;
	}
	
	public void setAccIncludi(String accIncludi) {
		this.accIncludi = accIncludi;
	}

	public String getAccIncludi() {
		return accIncludi;
	}

	public String getIsPresente() {
		return isPresente;
	}

	public void setIsPresente(String isPresente) {
		this.isPresente = isPresente;
	}


}
