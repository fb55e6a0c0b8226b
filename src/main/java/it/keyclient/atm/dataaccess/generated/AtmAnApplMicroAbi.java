/*
 * Represents one link between an AtmAnApplMicro and another code. Its key is the two-part
 * AtmAnApplMicroAbiId, and it also holds a flag string, an operator reference, an insert date, a
 * last-modified date and a version. Two constructors fill the fields, differing only in whether
 * the last-modified date is given. Neither sets version.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnApplMicroAbi extends BasicPojo implements Serializable {

    /**
     * Composite key whose equals and hashCode compare both code strings, so two rows with the same
     * pair of codes count as the same key.
     */
    private AtmAnApplMicroAbiId id;
    private Long version;
    private SiOperatore siOperatore;
    /**
     * Back reference to the parent record, whose atmAnApplMicroAbis set can hold this object.
     */
    private AtmAnApplMicro atmAnApplMicro;
    /**
     * A free-form string; nothing in this class checks its value.
     */
    private String atmApplAbiFAbil;
    private Date atmApplAbiDtIns;
    private Date atmApplAbiDtUltmod;

    public AtmAnApplMicroAbi() {
    }

    /**
     * Minimal constructor: leaves atmApplAbiDtUltmod and version null.
     */
    public AtmAnApplMicroAbi(AtmAnApplMicroAbiId id, SiOperatore siOperatore, AtmAnApplMicro atmAnApplMicro, String atmApplAbiFAbil, Date atmApplAbiDtIns) {
        this.id = id;
        this.siOperatore = siOperatore;
        this.atmAnApplMicro = atmAnApplMicro;
        this.atmApplAbiFAbil = atmApplAbiFAbil;
        this.atmApplAbiDtIns = atmApplAbiDtIns;
    }

    /**
     * Differs from the minimal constructor only by also taking the last-modified date.
     */
    public AtmAnApplMicroAbi(AtmAnApplMicroAbiId id, SiOperatore siOperatore, AtmAnApplMicro atmAnApplMicro, String atmApplAbiFAbil, Date atmApplAbiDtIns, Date atmApplAbiDtUltmod) {
        this.id = id;
        this.siOperatore = siOperatore;
        this.atmAnApplMicro = atmAnApplMicro;
        this.atmApplAbiFAbil = atmApplAbiFAbil;
        this.atmApplAbiDtIns = atmApplAbiDtIns;
        this.atmApplAbiDtUltmod = atmApplAbiDtUltmod;
    }

    public AtmAnApplMicroAbiId getId() {
        return this.id;
    }

    public void setId(AtmAnApplMicroAbiId id) {
        this.id = id;
    }

    public Long getVersion() {
        return this.version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public AtmAnApplMicro getAtmAnApplMicro() {
        return this.atmAnApplMicro;
    }

    public void setAtmAnApplMicro(AtmAnApplMicro atmAnApplMicro) {
        this.atmAnApplMicro = atmAnApplMicro;
    }

    public String getAtmApplAbiFAbil() {
        return this.atmApplAbiFAbil;
    }

    public void setAtmApplAbiFAbil(String atmApplAbiFAbil) {
        this.atmApplAbiFAbil = atmApplAbiFAbil;
    }

    public Date getAtmApplAbiDtIns() {
        return this.atmApplAbiDtIns;
    }

    public void setAtmApplAbiDtIns(Date atmApplAbiDtIns) {
        this.atmApplAbiDtIns = atmApplAbiDtIns;
    }

    public Date getAtmApplAbiDtUltmod() {
        return this.atmApplAbiDtUltmod;
    }

    public void setAtmApplAbiDtUltmod(Date atmApplAbiDtUltmod) {
        this.atmApplAbiDtUltmod = atmApplAbiDtUltmod;
    }

}
