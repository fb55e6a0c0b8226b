/*
 * Pairs a Long code and a description with two raw Sets of related entries. AtmAnProfiloAbi and
 * AtmAnProfiloTermTest each point back at a profile, but neither they nor this class add anything
 * to these Sets when that link is set. The two sides therefore agree only if callers update both.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class AtmAnProfilo extends BasicPojo implements Serializable {

    private Long atmAnPrCod;
    private String atmAnPrDescr;
    /**
     * Empty by default, and the two-argument constructor keeps these defaults. The four-argument
     * constructor overwrites both Sets with whatever is passed, null included.
     */
    private Set atmAnProfiloTermTests = new HashSet(0);
    private Set atmAnProfiloAbis = new HashSet(0);

    public AtmAnProfilo() {
    }

    public AtmAnProfilo(Long atmAnPrCod, String atmAnPrDescr) {
        this.atmAnPrCod = atmAnPrCod;
        this.atmAnPrDescr = atmAnPrDescr;
    }

    public AtmAnProfilo(Long atmAnPrCod, String atmAnPrDescr, Set atmAnProfiloTermTests, Set atmAnProfiloAbis) {
        this.atmAnPrCod = atmAnPrCod;
        this.atmAnPrDescr = atmAnPrDescr;
        this.atmAnProfiloTermTests = atmAnProfiloTermTests;
        this.atmAnProfiloAbis = atmAnProfiloAbis;
    }

    public Long getAtmAnPrCod() {
        return this.atmAnPrCod;
    }

    public void setAtmAnPrCod(Long atmAnPrCod) {
        this.atmAnPrCod = atmAnPrCod;
    }

    public String getAtmAnPrDescr() {
        return this.atmAnPrDescr;
    }

    public void setAtmAnPrDescr(String atmAnPrDescr) {
        this.atmAnPrDescr = atmAnPrDescr;
    }

    public Set getAtmAnProfiloTermTests() {
        return this.atmAnProfiloTermTests;
    }

    /**
     * Stores the given reference directly, so later changes the caller makes to that set affect
     * this profile's set too.
     */
    public void setAtmAnProfiloTermTests(Set atmAnProfiloTermTests) {
        this.atmAnProfiloTermTests = atmAnProfiloTermTests;
    }

    public Set getAtmAnProfiloAbis() {
        return this.atmAnProfiloAbis;
    }

    public void setAtmAnProfiloAbis(Set atmAnProfiloAbis) {
        this.atmAnProfiloAbis = atmAnProfiloAbis;
    }
}
