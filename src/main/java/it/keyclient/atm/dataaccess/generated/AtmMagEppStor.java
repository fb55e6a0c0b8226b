/*
 * Holds one AtmMagEppStor row as a serializable bean: a status string, two dates, and references
 * to an AtmMagEpp, a SiOperatore, an AnFornitore, an AtmMagAtm, an AtmAnDeposito and an
 * MgCostruttore. Several AtmMagEppStor objects can refer to the same AtmMagEpp, which lists them
 * in its atmMagEppStors set. Setting atmMagEpp here does not add this object to that set, and
 * adding it to the set does not set the field. No method validates or derives any value.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmMagEppStor extends BasicPojo implements Serializable {

    // Fields
    private Long atmMagEppStorId;
    private SiOperatore siOperatore;
    private AnFornitore anFornitore;
    private AtmMagAtm atmMagAtm;
    private AtmAnDeposito atmAnDeposito;
    private MgCostruttore mgCostruttore;
    /**
     * Refers to the AtmMagEpp this row belongs to; it is the back reference for that object's
     * atmMagEppStors set.
     */
    private AtmMagEpp atmMagEpp;
    /**
     * Kept as a free String; no allowed values are enforced anywhere in this class.
     */
    private String atmMagEppStorFStato;
    private Date atmMagEppStorDtIns;
    private Date atmMagEppStorDtUltmod;

    // Constructors
    
    public AtmMagEppStor() {
    }

    /**
     * Takes only the operator, the AtmMagEpp, the status and atmMagEppStorDtIns. The id,
     * AnFornitore, AtmMagAtm, AtmAnDeposito, MgCostruttore and atmMagEppStorDtUltmod all stay
     * null.
     */
    public AtmMagEppStor(SiOperatore siOperatore, AtmMagEpp atmMagEpp, String atmMagEppStorFStato, Date atmMagEppStorDtIns) {
        this.siOperatore = siOperatore;
        this.atmMagEpp = atmMagEpp;
        this.atmMagEppStorFStato = atmMagEppStorFStato;
        this.atmMagEppStorDtIns = atmMagEppStorDtIns;
    }

    /**
     * Copies all nine arguments unchanged with no null checks, so any of the references may arrive
     * null.
     */
    public AtmMagEppStor(SiOperatore siOperatore, AnFornitore anFornitore, AtmMagAtm atmMagAtm, AtmAnDeposito atmAnDeposito, MgCostruttore mgCostruttore, AtmMagEpp atmMagEpp, String atmMagEppStorFStato, Date atmMagEppStorDtIns, Date atmMagEppStorDtUltmod) {
        this.siOperatore = siOperatore;
        this.anFornitore = anFornitore;
        this.atmMagAtm = atmMagAtm;
        this.atmAnDeposito = atmAnDeposito;
        this.mgCostruttore = mgCostruttore;
        this.atmMagEpp = atmMagEpp;
        this.atmMagEppStorFStato = atmMagEppStorFStato;
        this.atmMagEppStorDtIns = atmMagEppStorDtIns;
        this.atmMagEppStorDtUltmod = atmMagEppStorDtUltmod;
    }
   
    // Property accessors
    public Long getAtmMagEppStorId() {
        return this.atmMagEppStorId;
    }
    
    public void setAtmMagEppStorId(Long atmMagEppStorId) {
        this.atmMagEppStorId = atmMagEppStorId;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }
    
    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public AnFornitore getAnFornitore() {
        return this.anFornitore;
    }
    
    public void setAnFornitore(AnFornitore anFornitore) {
        this.anFornitore = anFornitore;
    }

    public AtmMagAtm getAtmMagAtm() {
        return this.atmMagAtm;
    }
    
    public void setAtmMagAtm(AtmMagAtm atmMagAtm) {
        this.atmMagAtm = atmMagAtm;
    }

    public AtmAnDeposito getAtmAnDeposito() {
        return this.atmAnDeposito;
    }
    
    public void setAtmAnDeposito(AtmAnDeposito atmAnDeposito) {
        this.atmAnDeposito = atmAnDeposito;
    }

    public MgCostruttore getMgCostruttore() {
        return this.mgCostruttore;
    }
    
    public void setMgCostruttore(MgCostruttore mgCostruttore) {
        this.mgCostruttore = mgCostruttore;
    }

    public AtmMagEpp getAtmMagEpp() {
        return this.atmMagEpp;
    }
    
    /**
     * Repointing this reference changes only this side of the relation; neither the old nor the
     * new AtmMagEpp has its atmMagEppStors set updated.
     */
    public void setAtmMagEpp(AtmMagEpp atmMagEpp) {
        this.atmMagEpp = atmMagEpp;
    }

    public String getAtmMagEppStorFStato() {
        return this.atmMagEppStorFStato;
    }
    
    /**
     * Accepts any string, including null or empty; callers decide what states are meaningful.
     */
    public void setAtmMagEppStorFStato(String atmMagEppStorFStato) {
        this.atmMagEppStorFStato = atmMagEppStorFStato;
    }

    public Date getAtmMagEppStorDtIns() {
        return this.atmMagEppStorDtIns;
    }
    
    public void setAtmMagEppStorDtIns(Date atmMagEppStorDtIns) {
        this.atmMagEppStorDtIns = atmMagEppStorDtIns;
    }

    public Date getAtmMagEppStorDtUltmod() {
        return this.atmMagEppStorDtUltmod;
    }
    
    public void setAtmMagEppStorDtUltmod(Date atmMagEppStorDtUltmod) {
        this.atmMagEppStorDtUltmod = atmMagEppStorDtUltmod;
    }




}
