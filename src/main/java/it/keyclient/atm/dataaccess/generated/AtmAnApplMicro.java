/*
 * Holds one record with a string code, a description, an operator reference, an insert date, a
 * last-modified date and a version. It also holds two collections that link it to
 * AtmAnApplMicroTermTest and AtmAnApplMicroAbi rows, both of which point back here through their
 * atmAnApplMicro field. Besides the no-argument constructor there are two: a minimal one for the
 * required fields and a full one that also takes the last-modified date and both sets. Neither
 * sets version.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AtmAnApplMicro extends BasicPojo implements Serializable {

    private String atmAnApplCodice;
    private Long version;
    private SiOperatore siOperatore;
    private String atmAnApplDescrizione;
    private Date atmAnApplDtIns;
    private Date atmAnApplDtUltmod;
    /**
     * Both sets start as empty HashSets, so on an instance built by the no-argument or minimal
     * constructor their getters return an empty set rather than null.
     */
    private Set atmAnApplMicroTermTests = new HashSet(0);
    private Set atmAnApplMicroAbis = new HashSet(0);

    public AtmAnApplMicro() {
    }

    /**
     * Leaves atmAnApplDtUltmod and version null and keeps the two empty default sets.
     */
    public AtmAnApplMicro(String atmAnApplCodice, SiOperatore siOperatore, String atmAnApplDescrizione, Date atmAnApplDtIns) {
        this.atmAnApplCodice = atmAnApplCodice;
        this.siOperatore = siOperatore;
        this.atmAnApplDescrizione = atmAnApplDescrizione;
        this.atmAnApplDtIns = atmAnApplDtIns;
    }

    /**
     * Stores the given sets by reference, replacing the empty defaults, so a null argument makes
     * the matching getter return null.
     */
    public AtmAnApplMicro(String atmAnApplCodice, SiOperatore siOperatore, String atmAnApplDescrizione, Date atmAnApplDtIns, Date atmAnApplDtUltmod, Set atmAnApplMicroTermTests, Set atmAnApplMicroAbis) {
        this.atmAnApplCodice = atmAnApplCodice;
        this.siOperatore = siOperatore;
        this.atmAnApplDescrizione = atmAnApplDescrizione;
        this.atmAnApplDtIns = atmAnApplDtIns;
        this.atmAnApplDtUltmod = atmAnApplDtUltmod;
        this.atmAnApplMicroTermTests = atmAnApplMicroTermTests;
        this.atmAnApplMicroAbis = atmAnApplMicroAbis;
    }

    public String getAtmAnApplCodice() {
        return this.atmAnApplCodice;
    }

    public void setAtmAnApplCodice(String atmAnApplCodice) {
        this.atmAnApplCodice = atmAnApplCodice;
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

    public String getAtmAnApplDescrizione() {
        return this.atmAnApplDescrizione;
    }

    public void setAtmAnApplDescrizione(String atmAnApplDescrizione) {
        this.atmAnApplDescrizione = atmAnApplDescrizione;
    }

    public Date getAtmAnApplDtIns() {
        return this.atmAnApplDtIns;
    }

    public void setAtmAnApplDtIns(Date atmAnApplDtIns) {
        this.atmAnApplDtIns = atmAnApplDtIns;
    }

    public Date getAtmAnApplDtUltmod() {
        return this.atmAnApplDtUltmod;
    }

    public void setAtmAnApplDtUltmod(Date atmAnApplDtUltmod) {
        this.atmAnApplDtUltmod = atmAnApplDtUltmod;
    }

    /**
     * Raw Set: this class puts no type on its elements, so callers cast what they take out of it.
     */
    public Set getAtmAnApplMicroTermTests() {
        return this.atmAnApplMicroTermTests;
    }

    public void setAtmAnApplMicroTermTests(Set atmAnApplMicroTermTests) {
        this.atmAnApplMicroTermTests = atmAnApplMicroTermTests;
    }

    /**
     * Returns the live set, so adding to or removing from it changes this object's state directly.
     */
    public Set getAtmAnApplMicroAbis() {
        return this.atmAnApplMicroAbis;
    }

    public void setAtmAnApplMicroAbis(Set atmAnApplMicroAbis) {
        this.atmAnApplMicroAbis = atmAnApplMicroAbis;
    }

}
