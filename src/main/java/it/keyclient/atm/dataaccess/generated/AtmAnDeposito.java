/*
 * Keeps a Long id, a description string, two Date fields, links to a SiOperatore and an
 * AtmAnProponente, and two raw Sets of related objects. The constructors fill only the id, the
 * operator, the description and the dates. They leave atmAnProponente null and both Sets at their
 * empty defaults, so everything else goes through setters.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AtmAnDeposito extends BasicPojo implements Serializable {

    private Long atmDepId;
    private SiOperatore siOperatore;
    private String atmDepDesc;
    private Date atmDepDtIns;
    private Date atmDepDtUltmod;
    private AtmAnProponente atmAnProponente;
    /**
     * Starts as an empty HashSet, so getAtmMagAccs returns a usable set on a fresh instance and
     * becomes null only if the setter is given null. Because the Set is raw, any element type is
     * accepted.
     */
    private Set atmMagAccs = new HashSet(0);
    /**
     * Has the same empty default and the same lack of element-type checking as atmMagAccs.
     */
    private Set atmAttivitas = new HashSet(0);

    public AtmAnDeposito() {
    }

    public AtmAnDeposito(Long atmDepId, SiOperatore siOperatore, String atmDepDesc, Date atmDepDtIns) {
        this.atmDepId = atmDepId;
        this.siOperatore = siOperatore;
        this.atmDepDesc = atmDepDesc;
        this.atmDepDtIns = atmDepDtIns;
    }

    /**
     * Differs from the four-argument form only by also setting atmDepDtUltmod. atmAnProponente
     * still stays null.
     */
    public AtmAnDeposito(Long atmDepId, SiOperatore siOperatore, String atmDepDesc, Date atmDepDtIns, Date atmDepDtUltmod) {
        this.atmDepId = atmDepId;
        this.siOperatore = siOperatore;
        this.atmDepDesc = atmDepDesc;
        this.atmDepDtIns = atmDepDtIns;
        this.atmDepDtUltmod = atmDepDtUltmod;
    }

    public Long getAtmDepId() {
        return this.atmDepId;
    }

    public void setAtmDepId(Long atmDepId) {
        this.atmDepId = atmDepId;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public String getAtmDepDesc() {
        return this.atmDepDesc;
    }

    public void setAtmDepDesc(String atmDepDesc) {
        this.atmDepDesc = atmDepDesc;
    }

    public Date getAtmDepDtIns() {
        return this.atmDepDtIns;
    }

    public void setAtmDepDtIns(Date atmDepDtIns) {
        this.atmDepDtIns = atmDepDtIns;
    }

    public Date getAtmDepDtUltmod() {
        return this.atmDepDtUltmod;
    }

    public void setAtmDepDtUltmod(Date atmDepDtUltmod) {
        this.atmDepDtUltmod = atmDepDtUltmod;
    }

    public AtmAnProponente getAtmAnProponente() {
        return this.atmAnProponente;
    }

    public void setAtmAnProponente(AtmAnProponente atmAnProponente) {
        this.atmAnProponente = atmAnProponente;
    }

    public Set getAtmMagAccs() {
        return this.atmMagAccs;
    }

    /**
     * Replaces the set reference instead of copying into the existing set, so the caller and this
     * object then share one collection. setAtmAttivitas behaves the same way.
     */
    public void setAtmMagAccs(Set atmMagAccs) {
        this.atmMagAccs = atmMagAccs;
    }

    public Set getAtmAttivitas() {
        return this.atmAttivitas;
    }

    public void setAtmAttivitas(Set atmAttivitas) {
        this.atmAttivitas = atmAttivitas;
    }
}
