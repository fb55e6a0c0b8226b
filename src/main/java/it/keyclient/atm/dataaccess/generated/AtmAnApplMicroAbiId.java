/*
 * A two-string composite key made of an ABI code and an application code. It gives value-based
 * equals and hashCode so that keys with the same codes match in hash-based collections and in
 * Hibernate identity checks.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmAnApplMicroAbiId extends BasicPojo implements Serializable {

    private String atmApplAbiCodAbi;
    private String atmApplAbiCodAppl;

    public AtmAnApplMicroAbiId() {
    }

    public AtmAnApplMicroAbiId(String atmApplAbiCodAbi, String atmApplAbiCodAppl) {
        this.atmApplAbiCodAbi = atmApplAbiCodAbi;
        this.atmApplAbiCodAppl = atmApplAbiCodAppl;
    }

    public String getAtmApplAbiCodAbi() {
        return this.atmApplAbiCodAbi;
    }

    public void setAtmApplAbiCodAbi(String atmApplAbiCodAbi) {
        this.atmApplAbiCodAbi = atmApplAbiCodAbi;
    }

    public String getAtmApplAbiCodAppl() {
        return this.atmApplAbiCodAppl;
    }

    public void setAtmApplAbiCodAppl(String atmApplAbiCodAppl) {
        this.atmApplAbiCodAppl = atmApplAbiCodAppl;
    }

    /**
     * Two null codes in the same position count as equal, while a null against a non-null counts
     * as unequal. The instanceof test also accepts subclasses.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AtmAnApplMicroAbiId)) {
            return false;
        }
        AtmAnApplMicroAbiId castOther = (AtmAnApplMicroAbiId) other;

        // Each part is true when both references are the same, including both null, or when both
        // are non-null and String.equals holds; both parts must be true.
        return ((this.getAtmApplAbiCodAbi() == castOther.getAtmApplAbiCodAbi()) || (this.getAtmApplAbiCodAbi() != null && castOther.getAtmApplAbiCodAbi() != null && this.getAtmApplAbiCodAbi().equals(castOther.getAtmApplAbiCodAbi())))
                && ((this.getAtmApplAbiCodAppl() == castOther.getAtmApplAbiCodAppl()) || (this.getAtmApplAbiCodAppl() != null && castOther.getAtmApplAbiCodAppl() != null && this.getAtmApplAbiCodAppl().equals(castOther.getAtmApplAbiCodAppl())));
    }

    /**
     * The result follows the same fields as equals, so equal keys give equal hashes. With both
     * codes null: 37*17+0 = 629, then 37*629+0 = 23273.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAtmApplAbiCodAbi() == null ? 0 : this.getAtmApplAbiCodAbi().hashCode());
        result = 37 * result + (getAtmApplAbiCodAppl() == null ? 0 : this.getAtmApplAbiCodAppl().hashCode());
        return result;
    }

}
