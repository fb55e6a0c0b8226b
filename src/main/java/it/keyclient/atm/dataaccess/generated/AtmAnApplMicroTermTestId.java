/*
 * A three-string composite key made of an ABI code, an ATM code and an application code. It gives
 * value-based equals and hashCode over all three, so keys with the same codes match in hash-based
 * collections.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmAnApplMicroTermTestId extends BasicPojo implements Serializable {

    /**
     * The three key parts are compared and hashed in this order: ABI, ATM code, application code.
     */
    private String atmApplAtmAbi;
    private String atmApplAtmCodAtm;
    private String atmApplAtmCodAppl;

    /**
     * Leaves all three parts null; such keys are still equal to each other under equals.
     */
    public AtmAnApplMicroTermTestId() {
    }

    public AtmAnApplMicroTermTestId(String atmApplAtmAbi, String atmApplAtmCodAtm, String atmApplAtmCodAppl) {
        this.atmApplAtmAbi = atmApplAtmAbi;
        this.atmApplAtmCodAtm = atmApplAtmCodAtm;
        this.atmApplAtmCodAppl = atmApplAtmCodAppl;
    }

    public String getAtmApplAtmAbi() {
        return this.atmApplAtmAbi;
    }

    public void setAtmApplAtmAbi(String atmApplAtmAbi) {
        this.atmApplAtmAbi = atmApplAtmAbi;
    }

    public String getAtmApplAtmCodAtm() {
        return this.atmApplAtmCodAtm;
    }

    public void setAtmApplAtmCodAtm(String atmApplAtmCodAtm) {
        this.atmApplAtmCodAtm = atmApplAtmCodAtm;
    }

    public String getAtmApplAtmCodAppl() {
        return this.atmApplAtmCodAppl;
    }

    public void setAtmApplAtmCodAppl(String atmApplAtmCodAppl) {
        this.atmApplAtmCodAppl = atmApplAtmCodAppl;
    }

    /**
     * The instanceof test lets a subclass instance compare equal when its three codes match.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AtmAnApplMicroTermTestId)) {
            return false;
        }
        AtmAnApplMicroTermTestId castOther = (AtmAnApplMicroTermTestId) other;

        // Each of the three parts is true when both values are the same reference, including both
        // null, or both are non-null and String.equals holds; a single mismatch makes the keys
        // unequal.
        return ((this.getAtmApplAtmAbi() == castOther.getAtmApplAtmAbi()) || (this.getAtmApplAtmAbi() != null && castOther.getAtmApplAtmAbi() != null && this.getAtmApplAtmAbi().equals(castOther.getAtmApplAtmAbi())))
                && ((this.getAtmApplAtmCodAtm() == castOther.getAtmApplAtmCodAtm()) || (this.getAtmApplAtmCodAtm() != null && castOther.getAtmApplAtmCodAtm() != null && this.getAtmApplAtmCodAtm().equals(castOther.getAtmApplAtmCodAtm())))
                && ((this.getAtmApplAtmCodAppl() == castOther.getAtmApplAtmCodAppl()) || (this.getAtmApplAtmCodAppl() != null && castOther.getAtmApplAtmCodAppl() != null && this.getAtmApplAtmCodAppl().equals(castOther.getAtmApplAtmCodAppl())));
    }

    /**
     * Each step multiplies the running value by 37 and adds the next field's hash, or 0 for null.
     * With all three null: 17 gives 629, then 23273, then 861101. Multiplication can overflow int
     * and wrap silently, which is harmless for hashing.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAtmApplAtmAbi() == null ? 0 : this.getAtmApplAtmAbi().hashCode());
        result = 37 * result + (getAtmApplAtmCodAtm() == null ? 0 : this.getAtmApplAtmCodAtm().hashCode());
        result = 37 * result + (getAtmApplAtmCodAppl() == null ? 0 : this.getAtmApplAtmCodAppl().hashCode());
        return result;
    }

}
