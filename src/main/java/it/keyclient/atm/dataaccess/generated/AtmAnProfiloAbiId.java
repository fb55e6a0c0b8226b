/*
 * A two-part key, one String and one Long, whose equals and hashCode work by value. Two separately
 * built instances holding the same values therefore compare equal and produce the same hash.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmAnProfiloAbiId extends BasicPojo implements Serializable {

    private String atmPrAbiCodAbi;
    private Long atmPrAbiCodProf;

    public AtmAnProfiloAbiId() {
    }

    public AtmAnProfiloAbiId(String atmPrAbiCodAbi, Long atmPrAbiCodProf) {
        this.atmPrAbiCodAbi = atmPrAbiCodAbi;
        this.atmPrAbiCodProf = atmPrAbiCodProf;
    }

    public String getAtmPrAbiCodAbi() {
        return this.atmPrAbiCodAbi;
    }

    public void setAtmPrAbiCodAbi(String atmPrAbiCodAbi) {
        this.atmPrAbiCodAbi = atmPrAbiCodAbi;
    }

    public Long getAtmPrAbiCodProf() {
        return this.atmPrAbiCodProf;
    }

    public void setAtmPrAbiCodProf(Long atmPrAbiCodProf) {
        this.atmPrAbiCodProf = atmPrAbiCodProf;
    }

    /**
     * Each field matches if both sides are null, or both are non-null and equal. The == test
     * covers the same instance and the both-null case. The equals call handles two distinct Long
     * objects with the same value, which == alone would miss. Because instanceof is used, an
     * instance of a subclass can compare equal to one of this class.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AtmAnProfiloAbiId)) {
            return false;
        }
        AtmAnProfiloAbiId castOther = (AtmAnProfiloAbiId) other;
        return ((this.getAtmPrAbiCodAbi() == castOther.getAtmPrAbiCodAbi()) || (this.getAtmPrAbiCodAbi() != null && castOther.getAtmPrAbiCodAbi() != null && this.getAtmPrAbiCodAbi().equals(castOther.getAtmPrAbiCodAbi())))
                && ((this.getAtmPrAbiCodProf() == castOther.getAtmPrAbiCodProf()) || (this.getAtmPrAbiCodProf() != null && castOther.getAtmPrAbiCodProf() != null && this.getAtmPrAbiCodProf().equals(castOther.getAtmPrAbiCodProf())));
    }

    /**
     * Folds the fields as 37*result+fieldHash starting from 17, with null counting as 0. With both
     * fields null the result is 37*(37*17)=23273, and int overflow on large hashes simply wraps.
     * The fields are mutable, so changing them while the key sits in a HashSet or HashMap leaves
     * it filed under the old hash.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (getAtmPrAbiCodAbi() == null ? 0 : this.getAtmPrAbiCodAbi().hashCode());
        result = 37 * result + (getAtmPrAbiCodProf() == null ? 0 : this.getAtmPrAbiCodProf().hashCode());
        return result;
    }
}
