/*
 * Links an AtmAnApplMicro to an AtmTermTest under a three-string composite key. It also holds an
 * operator reference, a flag string, an insert date, a last-modified date and a version. One
 * constructor fills the required references and the insert date; the other also takes the flag and
 * the last-modified date. Neither sets version. The object can sit in the parent's
 * atmAnApplMicroTermTests set.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnApplMicroTermTest extends BasicPojo implements Serializable {

    /**
     * Three-part key compared by value in AtmAnApplMicroTermTestId.equals.
     */
    private AtmAnApplMicroTermTestId id;
    private Long version;
    private AtmAnApplMicro atmAnApplMicro;
    private AtmTermTest atmTermTest;
    private SiOperatore siOperatore;
    private String atmApplAtmFAbil;
    private Date atmApplAtmDtIns;
    private Date atmApplAtmDtUltmod;

    /**
     * Leaves every field null, including id, so the caller must set the key before the object can
     * be identified.
     */
    public AtmAnApplMicroTermTest() {
        
    }

    /**
     * Unlike the sibling AtmAnApplMicroAbi, this minimal constructor omits the flag:
     * atmApplAtmFAbil, atmApplAtmDtUltmod and version all stay null.
     */
    public AtmAnApplMicroTermTest(AtmAnApplMicroTermTestId id, AtmAnApplMicro atmAnApplMicro, AtmTermTest atmTermTest, SiOperatore siOperatore, Date atmApplAtmDtIns) {
        this.id = id;
        this.atmAnApplMicro = atmAnApplMicro;
        this.atmTermTest = atmTermTest;
        this.siOperatore = siOperatore;
        this.atmApplAtmDtIns = atmApplAtmDtIns;
    }

    /**
     * Argument order puts the two entity references before the operator, so positional callers
     * must match it exactly.
     */
    public AtmAnApplMicroTermTest(AtmAnApplMicroTermTestId id, AtmAnApplMicro atmAnApplMicro, AtmTermTest atmTermTest, SiOperatore siOperatore, String atmApplAtmFAbil, Date atmApplAtmDtIns, Date atmApplAtmDtUltmod) {
        this.id = id;
        this.atmAnApplMicro = atmAnApplMicro;
        this.atmTermTest = atmTermTest;
        this.siOperatore = siOperatore;
        this.atmApplAtmFAbil = atmApplAtmFAbil;
        this.atmApplAtmDtIns = atmApplAtmDtIns;
        this.atmApplAtmDtUltmod = atmApplAtmDtUltmod;
    }

    public AtmAnApplMicroTermTestId getId() {
        return this.id;
    }

    public void setId(AtmAnApplMicroTermTestId id) {
        this.id = id;
    }

    public Long getVersion() {
        return this.version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public AtmAnApplMicro getAtmAnApplMicro() {
        return this.atmAnApplMicro;
    }

    public void setAtmAnApplMicro(AtmAnApplMicro atmAnApplMicro) {
        this.atmAnApplMicro = atmAnApplMicro;
    }

    public AtmTermTest getAtmTermTest() {
        return this.atmTermTest;
    }

    public void setAtmTermTest(AtmTermTest atmTermTest) {
        this.atmTermTest = atmTermTest;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public String getAtmApplAtmFAbil() {
        return this.atmApplAtmFAbil;
    }

    public void setAtmApplAtmFAbil(String atmApplAtmFAbil) {
        this.atmApplAtmFAbil = atmApplAtmFAbil;
    }

    public Date getAtmApplAtmDtIns() {
        return this.atmApplAtmDtIns;
    }

    public void setAtmApplAtmDtIns(Date atmApplAtmDtIns) {
        this.atmApplAtmDtIns = atmApplAtmDtIns;
    }

    public Date getAtmApplAtmDtUltmod() {
        return this.atmApplAtmDtUltmod;
    }

    public void setAtmApplAtmDtUltmod(Date atmApplAtmDtUltmod) {
        this.atmApplAtmDtUltmod = atmApplAtmDtUltmod;
    }

}
