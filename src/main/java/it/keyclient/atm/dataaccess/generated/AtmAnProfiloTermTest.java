/*
 * Holds, for one AtmTermTest under one AtmAnProfilo, two String flags, two Date fields, a
 * SiOperatore reference and a Long version, keyed by an AtmAnProfiloTermTestId. The key's three
 * fields and the atmTermTest and atmAnProfilo references are set separately. No code here derives
 * one from the other, so they agree only if callers make them agree. Instances are filled through
 * constructors or setters and read back unchanged.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnProfiloTermTest extends BasicPojo implements Serializable {

    /**
     * A composite key compared by value on all three of its fields; this class only holds the
     * reference to it.
     */
    private AtmAnProfiloTermTestId id;
    /**
     * Neither constructor assigns it, so it stays null until setVersion runs.
     */
    private Long version;
    /**
     * Kept alongside the key rather than derived from it, so replacing this object does not alter
     * id.atmPrTtCodAtm or any other key field. The same applies to atmAnProfilo and the profile
     * field of the key.
     */
    private AtmTermTest atmTermTest;
    private AtmAnProfilo atmAnProfilo;
    private SiOperatore siOperatore;
    /**
     * Held as a String with no value checks here. The same applies to atmPrTtFVisibile.
     */
    private String atmPrTtFAbilitata;
    private Date atmPrTtDtIns;
    private Date atmPrTtDtUltmod;
    private String atmPrTtFVisibile;

    public AtmAnProfiloTermTest() {
    }

    /**
     * Leaves atmPrTtDtUltmod and version null.
     */
    public AtmAnProfiloTermTest(AtmAnProfiloTermTestId id, AtmTermTest atmTermTest, AtmAnProfilo atmAnProfilo, SiOperatore siOperatore, String atmPrTtFAbilitata, Date atmPrTtDtIns, String atmPrTtFVisibile) {
        this.id = id;
        this.atmTermTest = atmTermTest;
        this.atmAnProfilo = atmAnProfilo;
        this.siOperatore = siOperatore;
        this.atmPrTtFAbilitata = atmPrTtFAbilitata;
        this.atmPrTtDtIns = atmPrTtDtIns;
        this.atmPrTtFVisibile = atmPrTtFVisibile;
    }

    /**
     * Also sets atmPrTtDtUltmod, but version still has to come from setVersion.
     */
    public AtmAnProfiloTermTest(AtmAnProfiloTermTestId id, AtmTermTest atmTermTest, AtmAnProfilo atmAnProfilo, SiOperatore siOperatore, String atmPrTtFAbilitata, Date atmPrTtDtIns, Date atmPrTtDtUltmod, String atmPrTtFVisibile) {
        this.id = id;
        this.atmTermTest = atmTermTest;
        this.atmAnProfilo = atmAnProfilo;
        this.siOperatore = siOperatore;
        this.atmPrTtFAbilitata = atmPrTtFAbilitata;
        this.atmPrTtDtIns = atmPrTtDtIns;
        this.atmPrTtDtUltmod = atmPrTtDtUltmod;
        this.atmPrTtFVisibile = atmPrTtFVisibile;
    }

    public AtmAnProfiloTermTestId getId() {
        return this.id;
    }

    /**
     * Stores the key object by reference, so later changes made through it also change this
     * record's key.
     */
    public void setId(AtmAnProfiloTermTestId id) {
        this.id = id;
    }

    public Long getVersion() {
        return this.version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public AtmTermTest getAtmTermTest() {
        return this.atmTermTest;
    }

    public void setAtmTermTest(AtmTermTest atmTermTest) {
        this.atmTermTest = atmTermTest;
    }

    public AtmAnProfilo getAtmAnProfilo() {
        return this.atmAnProfilo;
    }

    public void setAtmAnProfilo(AtmAnProfilo atmAnProfilo) {
        this.atmAnProfilo = atmAnProfilo;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public String getAtmPrTtFAbilitata() {
        return this.atmPrTtFAbilitata;
    }

    public void setAtmPrTtFAbilitata(String atmPrTtFAbilitata) {
        this.atmPrTtFAbilitata = atmPrTtFAbilitata;
    }

    public Date getAtmPrTtDtIns() {
        return this.atmPrTtDtIns;
    }

    public void setAtmPrTtDtIns(Date atmPrTtDtIns) {
        this.atmPrTtDtIns = atmPrTtDtIns;
    }

    public Date getAtmPrTtDtUltmod() {
        return this.atmPrTtDtUltmod;
    }

    public void setAtmPrTtDtUltmod(Date atmPrTtDtUltmod) {
        this.atmPrTtDtUltmod = atmPrTtDtUltmod;
    }

    public String getAtmPrTtFVisibile() {
        return this.atmPrTtFVisibile;
    }

    public void setAtmPrTtFVisibile(String atmPrTtFVisibile) {
        this.atmPrTtFVisibile = atmPrTtFVisibile;
    }
}
