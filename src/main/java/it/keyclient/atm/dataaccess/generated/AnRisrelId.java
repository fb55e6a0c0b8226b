/*
 * Composite key of a release code and a resource code. Its value-based equals and hashCode make
 * two instances holding the same codes count as the same key in hashed collections and in
 * Hibernate's identity handling.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AnRisrelId  extends BasicPojo implements Serializable {
	
	private String codRelease;
     private String codRisorsa;

    public AnRisrelId() {
    }

    public AnRisrelId(String codRelease, String codRisorsa) {
       this.codRelease = codRelease;
       this.codRisorsa = codRisorsa;
    }
    public String getCodRelease() {
        return this.codRelease;
    }
    
    public void setCodRelease(String codRelease) {
        this.codRelease = codRelease;
    }
    
    public String getCodRisorsa() {
		return this.codRisorsa;
	}
	
	public void setCodRisorsa(String codRisorsa) {
		this.codRisorsa = codRisorsa;
	}
    
    /**
     * Each code matches when both values are the same reference, which covers both being null, or
     * when both are non-null and String.equals holds. The instanceof test also accepts subclasses.
     */
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AnRisrelId) ) return false;
		 AnRisrelId castOther = (AnRisrelId) other; 
         
		 return ( (this.getCodRelease()==castOther.getCodRelease()) || ( this.getCodRelease()!=null && castOther.getCodRelease()!=null && this.getCodRelease().equals(castOther.getCodRelease()) ) )
 && ( (this.getCodRisorsa()==castOther.getCodRisorsa()) || ( this.getCodRisorsa()!=null && castOther.getCodRisorsa()!=null && this.getCodRisorsa().equals(castOther.getCodRisorsa()) ) );
   }
   
   /**
    * Folds the two codes with the 17/37 scheme, where a null code adds 0. With both codes null the
    * result is 37*(37*17)=23273. Equal keys always give equal hashes because equals and hashCode
    * read the same two getters.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getCodRelease() == null ? 0 : this.getCodRelease().hashCode() );
         result = 37 * result + ( getCodRisorsa() == null ? 0 : this.getCodRisorsa().hashCode() );
         return result;
   }   


}
