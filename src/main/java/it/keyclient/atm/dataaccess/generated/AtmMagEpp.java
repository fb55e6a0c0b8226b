/*
 * Holds one AtmMagEpp row as a plain serializable bean. The bean carries the scalar columns,
 * references to a SiOperatore and an AtmModEpp, and two raw sets of related objects. Constructors
 * and setters only copy what they are given. Nothing is validated, copied or linked, so keeping
 * both sides of a relation consistent is up to the caller.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AtmMagEpp extends BasicPojo implements Serializable {

    // Fields
    private Long atmMagEppId;
    private SiOperatore siOperatore;
    private AtmModEpp atmModEpp;
    private String atmMagEppMatricola;
    private String atmMagEppPts;
    private Date atmMagEppDtIns;
    private Date atmMagEppDtUltmod;
    /**
     * Starts as an empty set, so an instance built by the default or the short constructor returns
     * a non-null set. The full constructor and the setter replace it with whatever is passed, null
     * included. The set is raw, so nothing checks element types; AtmMagEppStor objects point back
     * here through their atmMagEpp field.
     */
    private Set atmMagEppStors = new HashSet(0);
    /**
     * Has the same empty-set default and the same replacement rules as the set above; this code
     * does not fix its element type.
     */
    private Set atmMagAtmEpps = new HashSet(0);

    // Constructors
    
    public AtmMagEpp() {
    }

    /**
     * Fills only the operator, matricola, pts and atmMagEppDtIns. The id, atmModEpp and
     * atmMagEppDtUltmod stay null, and both sets keep their empty defaults.
     */
    public AtmMagEpp(SiOperatore siOperatore, String atmMagEppMatricola, String atmMagEppPts, Date atmMagEppDtIns) {
        this.siOperatore = siOperatore;
        this.atmMagEppMatricola = atmMagEppMatricola;
        this.atmMagEppPts = atmMagEppPts;
        this.atmMagEppDtIns = atmMagEppDtIns;
    }

    /**
     * Stores every argument as given and swaps the default sets for the passed references, so a
     * null set argument makes the matching getter return null.
     */
    public AtmMagEpp(SiOperatore siOperatore, AtmModEpp atmModEpp, String atmMagEppMatricola, String atmMagEppPts, Date atmMagEppDtIns, Date atmMagEppDtUltmod, Set atmMagEppStors, Set atmMagAtmEpps) {
        this.siOperatore = siOperatore;
        this.atmModEpp = atmModEpp;
        this.atmMagEppMatricola = atmMagEppMatricola;
        this.atmMagEppPts = atmMagEppPts;
        this.atmMagEppDtIns = atmMagEppDtIns;
        this.atmMagEppDtUltmod = atmMagEppDtUltmod;
        this.atmMagEppStors = atmMagEppStors;
        this.atmMagAtmEpps = atmMagAtmEpps;
    }
   
    // Property accessors
    public Long getAtmMagEppId() {
        return this.atmMagEppId;
    }
    
    /**
     * No constructor sets the id, so it stays null until this setter or the persistence layer
     * fills it.
     */
    public void setAtmMagEppId(Long atmMagEppId) {
        this.atmMagEppId = atmMagEppId;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }
    
    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public AtmModEpp getAtmModEpp() {
        return this.atmModEpp;
    }
    
    public void setAtmModEpp(AtmModEpp atmModEpp) {
        this.atmModEpp = atmModEpp;
    }

    public String getAtmMagEppMatricola() {
        return this.atmMagEppMatricola;
    }
    
    public void setAtmMagEppMatricola(String atmMagEppMatricola) {
        this.atmMagEppMatricola = atmMagEppMatricola;
    }

    public String getAtmMagEppPts() {
        return this.atmMagEppPts;
    }
    
    public void setAtmMagEppPts(String atmMagEppPts) {
        this.atmMagEppPts = atmMagEppPts;
    }

    public Date getAtmMagEppDtIns() {
        return this.atmMagEppDtIns;
    }
    
    public void setAtmMagEppDtIns(Date atmMagEppDtIns) {
        this.atmMagEppDtIns = atmMagEppDtIns;
    }

    public Date getAtmMagEppDtUltmod() {
        return this.atmMagEppDtUltmod;
    }
    
    public void setAtmMagEppDtUltmod(Date atmMagEppDtUltmod) {
        this.atmMagEppDtUltmod = atmMagEppDtUltmod;
    }

    public Set getAtmMagEppStors() {
        return this.atmMagEppStors;
    }
    
    public void setAtmMagEppStors(Set atmMagEppStors) {
        this.atmMagEppStors = atmMagEppStors;
    }

    public Set getAtmMagAtmEpps() {
        return this.atmMagAtmEpps;
    }
    
    public void setAtmMagAtmEpps(Set atmMagAtmEpps) {
        this.atmMagAtmEpps = atmMagAtmEpps;
    }
    




}
