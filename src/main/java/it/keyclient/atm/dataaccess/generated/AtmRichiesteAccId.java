/*
 * Composite identifier of AtmRichiesteAcc, made of two strings and two longs. AtmRichiesteAccDAO
 * passes it to Session.get, which depends on equals and hashCode comparing by value. Both methods
 * use the same four getters, so keys that are equal always have the same hash.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmRichiesteAccId extends BasicPojo implements Serializable {

    /**
     * All four parts may be null; equals and hashCode treat null as a value of its own rather than
     * failing.
     */
    private String atmRicAccAbi;
    private String atmRicAccAtm;
    private Long atmRicAccNumero;
    private Long atmRicAccRiga;

    /**
     * Leaves all four parts null; such a key equals only other keys whose parts are all null.
     */
    public AtmRichiesteAccId() {
    }

    public AtmRichiesteAccId(String atmRicAccAbi, String atmRicAccAtm, Long atmRicAccNumero, Long atmRicAccRiga) {
        this.atmRicAccAbi = atmRicAccAbi;
        this.atmRicAccAtm = atmRicAccAtm;
        this.atmRicAccNumero = atmRicAccNumero;
        this.atmRicAccRiga = atmRicAccRiga;
    }
   
    public String getAtmRicAccAbi() {
        return this.atmRicAccAbi;
    }
    
    public void setAtmRicAccAbi(String atmRicAccAbi) {
        this.atmRicAccAbi = atmRicAccAbi;
    }
    public String getAtmRicAccAtm() {
        return this.atmRicAccAtm;
    }
    
    public void setAtmRicAccAtm(String atmRicAccAtm) {
        this.atmRicAccAtm = atmRicAccAtm;
    }
    public Long getAtmRicAccNumero() {
        return this.atmRicAccNumero;
    }
    
    public void setAtmRicAccNumero(Long atmRicAccNumero) {
        this.atmRicAccNumero = atmRicAccNumero;
    }
    public Long getAtmRicAccRiga() {
        return this.atmRicAccRiga;
    }
    
    public void setAtmRicAccRiga(Long atmRicAccRiga) {
        this.atmRicAccRiga = atmRicAccRiga;
    }
    
	/**
	 * Each part must match for the keys to be equal; a subclass instance passes the instanceof
	 * test, so equality also holds against subclasses with the same parts.
	 */
	@Override
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof AtmRichiesteAccId) ) return false;
		AtmRichiesteAccId castOther = (AtmRichiesteAccId) other;
        // A pair of parts matches when both are the same reference, including both null, or when
        // both are non-null and equal; one null and one non-null never match. The == test on the
        // Long parts only provides a shortcut, and values are still compared through equals.
        return ( (this.getAtmRicAccAbi()==castOther.getAtmRicAccAbi()) || ( this.getAtmRicAccAbi()!=null && castOther.getAtmRicAccAbi()!=null && this.getAtmRicAccAbi().equals(castOther.getAtmRicAccAbi()) ) )
				&& ( (this.getAtmRicAccAtm()==castOther.getAtmRicAccAtm()) || ( this.getAtmRicAccAtm()!=null && castOther.getAtmRicAccAtm()!=null && this.getAtmRicAccAtm().equals(castOther.getAtmRicAccAtm()) ) )
				&& ( (this.getAtmRicAccNumero()==castOther.getAtmRicAccNumero()) || ( this.getAtmRicAccNumero()!=null && castOther.getAtmRicAccNumero()!=null && this.getAtmRicAccNumero().equals(castOther.getAtmRicAccNumero()) ) )
				&& ( (this.getAtmRicAccRiga()==castOther.getAtmRicAccRiga()) || ( this.getAtmRicAccRiga()!=null && castOther.getAtmRicAccRiga()!=null && this.getAtmRicAccRiga().equals(castOther.getAtmRicAccRiga()) ) );
    }
    
    /**
     * Folds the four parts in order as result = 37 * result + partHash, with 0 standing for null.
     * With every part null: 17, 629, 23273, 861101, 31860737. Larger hashes wrap around in int
     * arithmetic, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int result = 17;
        
		result = 37 * result + ( getAtmRicAccAbi() == null ? 0 : this.getAtmRicAccAbi().hashCode() );
		result = 37 * result + ( getAtmRicAccAtm() == null ? 0 : this.getAtmRicAccAtm().hashCode() );
		result = 37 * result + ( getAtmRicAccNumero() == null ? 0 : this.getAtmRicAccNumero().hashCode() );
		result = 37 * result + ( getAtmRicAccRiga() == null ? 0 : this.getAtmRicAccRiga().hashCode() );
		return result;
    }


}
