/*
 * Records, for one AtmAnProfilo and one key held in an AtmAnProfiloAbiId, two String flags, two
 * Date fields, a SiOperatore reference and a Long version. The composite id and the atmAnProfilo
 * reference are separate fields. The profile code inside the id is never read from or synced with
 * atmAnProfilo, so setting one leaves the other unchanged.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnProfiloAbi extends BasicPojo implements Serializable {

    /**
     * Equality and hashing of the key come from AtmAnProfiloAbiId, which compares its two fields
     * by value.
     */
    private AtmAnProfiloAbiId id;
    /**
     * Set by neither constructor, so it stays null until setVersion is called.
     */
    private Long version;
    private AtmAnProfilo atmAnProfilo;
    private SiOperatore siOperatore;
    /**
     * Held as a String, and no code here restricts which values it may take. The same goes for
     * atmPrAbiFVisibile.
     */
    private String atmPrAbiFAbilitato;
    private Date atmPrAbiIns;
    private Date atmPrAbiUltmod;
    private String atmPrAbiFVisibile;

    public AtmAnProfiloAbi() {
    }

    /**
     * Leaves atmPrAbiUltmod and version null. The seven-argument form differs only by also setting
     * atmPrAbiUltmod.
     */
    public AtmAnProfiloAbi(AtmAnProfiloAbiId id, AtmAnProfilo atmAnProfilo, SiOperatore siOperatore, String atmPrAbiFAbilitato, Date atmPrAbiIns, String atmPrAbiFVisibile) {
        this.id = id;
        this.atmAnProfilo = atmAnProfilo;
        this.siOperatore = siOperatore;
        this.atmPrAbiFAbilitato = atmPrAbiFAbilitato;
        this.atmPrAbiIns = atmPrAbiIns;
        this.atmPrAbiFVisibile = atmPrAbiFVisibile;
    }

    public AtmAnProfiloAbi(AtmAnProfiloAbiId id, AtmAnProfilo atmAnProfilo, SiOperatore siOperatore, String atmPrAbiFAbilitato, Date atmPrAbiIns, Date atmPrAbiUltmod, String atmPrAbiFVisibile) {
        this.id = id;
        this.atmAnProfilo = atmAnProfilo;
        this.siOperatore = siOperatore;
        this.atmPrAbiFAbilitato = atmPrAbiFAbilitato;
        this.atmPrAbiIns = atmPrAbiIns;
        this.atmPrAbiUltmod = atmPrAbiUltmod;
        this.atmPrAbiFVisibile = atmPrAbiFVisibile;
    }

    public AtmAnProfiloAbiId getId() {
        return this.id;
    }

    /**
     * The id object is shared, not copied, so later setter calls on it also change this record's
     * key.
     */
    public void setId(AtmAnProfiloAbiId id) {
        this.id = id;
    }

    public Long getVersion() {
        return this.version;
    }

    public void setVersion(Long version) {
        this.version = version;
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

    public String getAtmPrAbiFAbilitato() {
        return this.atmPrAbiFAbilitato;
    }

    public void setAtmPrAbiFAbilitato(String atmPrAbiFAbilitato) {
        this.atmPrAbiFAbilitato = atmPrAbiFAbilitato;
    }

    public Date getAtmPrAbiIns() {
        return this.atmPrAbiIns;
    }

    public void setAtmPrAbiIns(Date atmPrAbiIns) {
        this.atmPrAbiIns = atmPrAbiIns;
    }

    public Date getAtmPrAbiUltmod() {
        return this.atmPrAbiUltmod;
    }

    public void setAtmPrAbiUltmod(Date atmPrAbiUltmod) {
        this.atmPrAbiUltmod = atmPrAbiUltmod;
    }

    public String getAtmPrAbiFVisibile() {
        return this.atmPrAbiFVisibile;
    }

    public void setAtmPrAbiFVisibile(String atmPrAbiFVisibile) {
        this.atmPrAbiFVisibile = atmPrAbiFVisibile;
    }
}
