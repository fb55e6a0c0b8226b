/*
 * Composite key of AtmTermTest made of two strings. equals and hashCode both compare the strings
 * by value, so Hibernate's session cache and hash-based collections treat two ids holding equal
 * strings as the same key.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

/**
 * Composite identifier of AtmTermTest.
 */
public class AtmTermTestId extends BasicPojo implements Serializable {

	// Fields    
     private String atmTtAbi;
     /**
      * Second half of the key; hashCode reads both fields, so neither should change while the id
      * is used as a key in a hash-based collection or session.
      */
     private String atmTtCodAtm;


    // Constructors

    /** default constructor */
    public AtmTermTestId() {
    }

    
    /** full constructor */
    public AtmTermTestId(String atmTtAbi, String atmTtCodAtm) {
        this.atmTtAbi = atmTtAbi;
        this.atmTtCodAtm = atmTtCodAtm;
    }

   
    // Property accessors

    public String getAtmTtAbi() {
        return this.atmTtAbi;
    }
    
    public void setAtmTtAbi(String atmTtAbi) {
        this.atmTtAbi = atmTtAbi;
    }

    public String getAtmTtCodAtm() {
        return this.atmTtCodAtm;
    }
    
    public void setAtmTtCodAtm(String atmTtCodAtm) {
        this.atmTtCodAtm = atmTtCodAtm;
    }


   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AtmTermTestId) ) return false;
		 AtmTermTestId castOther = ( AtmTermTestId ) other; 
         
		 // Each field matches when both sides are null or both are non-null and equal; a null on
		 // only one side makes the ids differ.
		 return ( (this.getAtmTtAbi()==castOther.getAtmTtAbi()) || ( this.getAtmTtAbi()!=null && castOther.getAtmTtAbi()!=null && this.getAtmTtAbi().equals(castOther.getAtmTtAbi()) ) )
 && ( (this.getAtmTtCodAtm()==castOther.getAtmTtCodAtm()) || ( this.getAtmTtCodAtm()!=null && castOther.getAtmTtCodAtm()!=null && this.getAtmTtCodAtm().equals(castOther.getAtmTtCodAtm()) ) );
   }
   
   public int hashCode() {
         // The two field hashes are folded in with 17 and 37, a null counting as 0; with both
         // fields null the result is 37 * (37 * 17) = 23273, and swapping the two strings usually
         // gives a different hash.
         int result = 17;
         
         result = 37 * result + ( getAtmTtAbi() == null ? 0 : this.getAtmTtAbi().hashCode() );
         result = 37 * result + ( getAtmTtCodAtm() == null ? 0 : this.getAtmTtCodAtm().hashCode() );
         return result;
   }   
   

}
