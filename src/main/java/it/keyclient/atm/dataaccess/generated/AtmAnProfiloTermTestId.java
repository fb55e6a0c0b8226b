/*
 * A three-field key of two Strings and a Long, whose equals and hashCode compare by value and
 * allow nulls. A key rebuilt from the same values therefore finds the same entry in a hash-based
 * collection.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmAnProfiloTermTestId extends BasicPojo implements Serializable {

    private String atmPrTtAbi;
    private String atmPrTtCodAtm;
    private Long atmPrTtProf;

    public AtmAnProfiloTermTestId() {
    }

    /**
     * Arguments go in declaration order. That order matters for hashCode, which weighs earlier
     * fields by higher powers of 37.
     */
    public AtmAnProfiloTermTestId(String atmPrTtAbi, String atmPrTtCodAtm, Long atmPrTtProf) {
        this.atmPrTtAbi = atmPrTtAbi;
        this.atmPrTtCodAtm = atmPrTtCodAtm;
        this.atmPrTtProf = atmPrTtProf;
    }

    public String getAtmPrTtAbi() {
        return this.atmPrTtAbi;
    }

    public void setAtmPrTtAbi(String atmPrTtAbi) {
        this.atmPrTtAbi = atmPrTtAbi;
    }

    public String getAtmPrTtCodAtm() {
        return this.atmPrTtCodAtm;
    }

    public void setAtmPrTtCodAtm(String atmPrTtCodAtm) {
        this.atmPrTtCodAtm = atmPrTtCodAtm;
    }

    public Long getAtmPrTtProf() {
        return this.atmPrTtProf;
    }

    public void setAtmPrTtProf(Long atmPrTtProf) {
        this.atmPrTtProf = atmPrTtProf;
    }

    /**
     * A field pair matches when both are null, or both are non-null and equal, and all three pairs
     * must match. Calling equals rather than relying on == alone keeps two distinct Long objects
     * holding the same value, such as two boxed 500L, equal.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AtmAnProfiloTermTestId)) {
            return false;
        }
        AtmAnProfiloTermTestId castOther = (AtmAnProfiloTermTestId) other;
        return ((this.getAtmPrTtAbi() == castOther.getAtmPrTtAbi()) || (this.getAtmPrTtAbi() != null && castOther.getAtmPrTtAbi() != null && this.getAtmPrTtAbi().equals(castOther.getAtmPrTtAbi())))
                && ((this.getAtmPrTtCodAtm() == castOther.getAtmPrTtCodAtm()) || (this.getAtmPrTtCodAtm() != null && castOther.getAtmPrTtCodAtm() != null && this.getAtmPrTtCodAtm().equals(castOther.getAtmPrTtCodAtm())))
                && ((this.getAtmPrTtProf() == castOther.getAtmPrTtProf()) || (this.getAtmPrTtProf() != null && castOther.getAtmPrTtProf() != null && this.getAtmPrTtProf().equals(castOther.getAtmPrTtProf())));
    }

    /**
     * Starts at 17 and applies result=37*result+h for each field in order, with h=0 for null. All
     * null gives 17, then 629, then 23273, then 861101. Setting only atmPrTtProf to 1L, whose hash
     * is 1, gives 861102. Overflow wraps silently. Changing a field after storing the key in a
     * hash-based collection leaves it under the old hash.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (getAtmPrTtAbi() == null ? 0 : this.getAtmPrTtAbi().hashCode());
        result = 37 * result + (getAtmPrTtCodAtm() == null ? 0 : this.getAtmPrTtCodAtm().hashCode());
        result = 37 * result + (getAtmPrTtProf() == null ? 0 : this.getAtmPrTtProf().hashCode());
        return result;
    }
}
