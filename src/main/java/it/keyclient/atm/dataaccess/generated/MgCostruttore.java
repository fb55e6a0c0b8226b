/*
 * Holds one record keyed by codCostruttore, with a SiOperatore reference, a description, insert
 * and last-change dates, two atmCodMarca Strings and three raw Sets. The Sets start as empty
 * HashSets, so an instance built by the no-argument or four-argument constructor returns empty
 * collections, not null. The full constructor and the setters replace them with whatever reference
 * is passed, null included. Accessors store and return values with no checks or copies.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class MgCostruttore extends BasicPojo implements Serializable {

    private String codCostruttore;
    private SiOperatore siOperatore;
    private String descr;
    private Date dtIns;
    private Date dtUltmod;
    private String atmCodMarcaAutoma;
    private String atmCodMarcaHost;
    /**
     * These are raw Sets with no element type, so the compiler does not check what is added to
     * them. The initial capacity of 0 keeps an unused set small.
     */
    private Set atmSolRisAbis = new HashSet(0);
    private Set atmTaAccessorios = new HashSet(0);
    private Set anRisorsas = new HashSet(0);

    public MgCostruttore() {
    }

    /**
     * Sets the key, operator, description and insert date. dtUltmod and the two atmCodMarca fields
     * stay null, and the three Sets keep their empty defaults.
     */
    public MgCostruttore(String codCostruttore, SiOperatore siOperatore, String descr, Date dtIns) {
        this.codCostruttore = codCostruttore;
        this.siOperatore = siOperatore;
        this.descr = descr;
        this.dtIns = dtIns;
    }

    /**
     * Overwrites the empty default Sets with the arguments. Passing null here leaves that Set
     * field null, and its getter then returns null.
     */
    public MgCostruttore(String codCostruttore, SiOperatore siOperatore, String descr, Date dtIns, Date dtUltmod, Long regolaBarcodeSn, String atmCodMarcaAutoma, String atmCodMarcaHost, Set atmSolRisAbis, Set atmTaAccessorios, Set anRisorsas) {
        this.codCostruttore = codCostruttore;
        this.siOperatore = siOperatore;
        this.descr = descr;
        this.dtIns = dtIns;
        this.dtUltmod = dtUltmod;
        this.atmCodMarcaAutoma = atmCodMarcaAutoma;
        this.atmCodMarcaHost = atmCodMarcaHost;
        this.atmSolRisAbis = atmSolRisAbis;
        this.atmTaAccessorios = atmTaAccessorios;
        this.anRisorsas = anRisorsas;
    }

    public String getCodCostruttore() {
        return this.codCostruttore;
    }

    public void setCodCostruttore(String codCostruttore) {
        this.codCostruttore = codCostruttore;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public String getDescr() {
        return this.descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public Date getDtIns() {
        return this.dtIns;
    }

    public void setDtIns(Date dtIns) {
        this.dtIns = dtIns;
    }

    public Date getDtUltmod() {
        return this.dtUltmod;
    }

    public void setDtUltmod(Date dtUltmod) {
        this.dtUltmod = dtUltmod;
    }

    public String getAtmCodMarcaAutoma() {
        return this.atmCodMarcaAutoma;
    }

    public void setAtmCodMarcaAutoma(String atmCodMarcaAutoma) {
        this.atmCodMarcaAutoma = atmCodMarcaAutoma;
    }

    public String getAtmCodMarcaHost() {
        return this.atmCodMarcaHost;
    }

    public void setAtmCodMarcaHost(String atmCodMarcaHost) {
        this.atmCodMarcaHost = atmCodMarcaHost;
    }

    /**
     * Returns the live Set, so adding to or removing from it changes this object's collection
     * directly.
     */
    public Set getAtmSolRisAbis() {
        return this.atmSolRisAbis;
    }

    public void setAtmSolRisAbis(Set atmSolRisAbis) {
        this.atmSolRisAbis = atmSolRisAbis;
    }

    public Set getAtmTaAccessorios() {
        return this.atmTaAccessorios;
    }

    public void setAtmTaAccessorios(Set atmTaAccessorios) {
        this.atmTaAccessorios = atmTaAccessorios;
    }

    public Set getAnRisorsas() {
        return this.anRisorsas;
    }

    public void setAnRisorsas(Set anRisorsas) {
        this.anRisorsas = anRisorsas;
    }
}
