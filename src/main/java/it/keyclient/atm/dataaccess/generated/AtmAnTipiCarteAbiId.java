/*
 * Holds a two-part string key and defines value equality and a hash over both parts, so two
 * separately built instances with equal parts count as the same key. Equality and hashing treat
 * nulls consistently, so a key with missing parts can still be compared and hashed. Both parts
 * have setters, so a key must not change while it is stored in a hashed collection.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmAnTipiCarteAbiId extends BasicPojo implements Serializable {


     // Fields    
     
     private String atmCabiAbi;
     private String atmCabiCodCarta;


    // Constructors

    /** default constructor */
    public AtmAnTipiCarteAbiId() {
    }
   
    /** full constructor */
    public AtmAnTipiCarteAbiId(String atmCabiAbi, String atmCabiCodCarta) {
        this.atmCabiAbi = atmCabiAbi;
        this.atmCabiCodCarta = atmCabiCodCarta;
    }

    // Property accessors

    public String getAtmCabiAbi() {
        return this.atmCabiAbi;
    }
    
    public void setAtmCabiAbi(String atmCabiAbi) {
        this.atmCabiAbi = atmCabiAbi;
    }

    public String getAtmCabiCodCarta() {
        return this.atmCabiCodCarta;
    }
    
    public void setAtmCabiCodCarta(String atmCabiCodCarta) {
        this.atmCabiCodCarta = atmCabiCodCarta;
    }

    /**
     * Checks run in order: the same reference gives true, null or another type gives false, and
     * only then are the fields compared.
     */
    public boolean equals(Object other) {
    	if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AtmAnTipiCarteAbiId) ) return false;
		 AtmAnTipiCarteAbiId castOther = ( AtmAnTipiCarteAbiId ) other; 
    	
    	// Each part matches when both values are null or when both are non-null and equal, so
    	// (null,"X") equals (null,"X") but not ("","X").
    	return ( (this.getAtmCabiAbi()==castOther.getAtmCabiAbi()) || ( this.getAtmCabiAbi()!=null && castOther.getAtmCabiAbi()!=null && this.getAtmCabiAbi().equals(castOther.getAtmCabiAbi()) ) )
 && ( (this.getAtmCabiCodCarta()==castOther.getAtmCabiCodCarta()) || ( this.getAtmCabiCodCarta()!=null && castOther.getAtmCabiCodCarta()!=null && this.getAtmCabiCodCarta().equals(castOther.getAtmCabiCodCarta()) ) );
   }
   
    public int hashCode() {
    	int result = 17;
    	 // Follows the 17/37 scheme, where a null part contributes 0. With both parts null, the
    	 // result is 17*37 = 629, then 629*37 = 23273. Overflow wraps silently, which is harmless
    	 // for a hash.
    	 result = 37 * result + ( getAtmCabiAbi() == null ? 0 : this.getAtmCabiAbi().hashCode() );
    	 result = 37 * result + ( getAtmCabiCodCarta() == null ? 0 : this.getAtmCabiCodCarta().hashCode() );
    	 return result;
   }   

}
