/*
 * Holds a three-part string key and defines value equality and hashing over all three parts, with
 * matching null handling in both. Two instances are equal only when every part matches, and
 * hashCode mixes the parts in a fixed order, so equal keys always give equal hashes. The parts can
 * be changed through setters, so a key must stay unchanged while it is held in a HashSet or used
 * as a HashMap key, or lookups will miss it.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmAnTipiCarteTermTestId extends BasicPojo implements Serializable {


     // Fields    
     
     private String atmCatAbi;
     private String atmCatCodAtm;
     private String atmCatCodTipoCarta;


    // Constructors

    /** default constructor */
    public AtmAnTipiCarteTermTestId() {
    }
   
    /** full constructor */
    public AtmAnTipiCarteTermTestId(String atmCatAbi, String atmCatCodAtm, String atmCatCodTipoCarta) {
        this.atmCatAbi = atmCatAbi;
        this.atmCatCodAtm = atmCatCodAtm;
        this.atmCatCodTipoCarta = atmCatCodTipoCarta;
    }

    // Property accessors

    public String getAtmCatAbi() {
        return this.atmCatAbi;
    }
    
    public void setAtmCatAbi(String atmCatAbi) {
        this.atmCatAbi = atmCatAbi;
    }

    public String getAtmCatCodAtm() {
        return this.atmCatCodAtm;
    }
    
    public void setAtmCatCodAtm(String atmCatCodAtm) {
        this.atmCatCodAtm = atmCatCodAtm;
    }

    public String getAtmCatCodTipoCarta() {
        return this.atmCatCodTipoCarta;
    }
    
    public void setAtmCatCodTipoCarta(String atmCatCodTipoCarta) {
        this.atmCatCodTipoCarta = atmCatCodTipoCarta;
    }

    /**
     * The identity check, the null check and the type check come before the cast, so the cast
     * cannot fail.
     */
    public boolean equals(Object other) {
    	if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AtmAnTipiCarteTermTestId) ) return false;
		 AtmAnTipiCarteTermTestId castOther = ( AtmAnTipiCarteTermTestId ) other; 
    	
    	// A part matches when both values are null, or both are non-null and equal by
    	// String.equals; all three parts must match. A null part never equals an empty string.
    	return ( (this.getAtmCatAbi()==castOther.getAtmCatAbi()) || ( this.getAtmCatAbi()!=null && castOther.getAtmCatAbi()!=null && this.getAtmCatAbi().equals(castOther.getAtmCatAbi()) ) )
 && ( (this.getAtmCatCodAtm()==castOther.getAtmCatCodAtm()) || ( this.getAtmCatCodAtm()!=null && castOther.getAtmCatCodAtm()!=null && this.getAtmCatCodAtm().equals(castOther.getAtmCatCodAtm()) ) )
 && ( (this.getAtmCatCodTipoCarta()==castOther.getAtmCatCodTipoCarta()) || ( this.getAtmCatCodTipoCarta()!=null && castOther.getAtmCatCodTipoCarta()!=null && this.getAtmCatCodTipoCarta().equals(castOther.getAtmCatCodTipoCarta()) ) );
   }
   
    public int hashCode() {
    	int result = 17;
    	 // Each step multiplies by 37 and adds the next part's hash, with 0 for null. With all
    	 // three parts null, the sequence is 17 → 629 → 23273 → 861101. Larger values wrap on int
    	 // overflow, which is harmless for a hash.
    	 result = 37 * result + ( getAtmCatAbi() == null ? 0 : this.getAtmCatAbi().hashCode() );
    	 result = 37 * result + ( getAtmCatCodAtm() == null ? 0 : this.getAtmCatCodAtm().hashCode() );
    	 result = 37 * result + ( getAtmCatCodTipoCarta() == null ? 0 : this.getAtmCatCodTipoCarta().hashCode() );
    	 return result;
   }   

}
