/*
 * Holds one record made of a code, an operator reference, a description, insert and last-change
 * dates, a group code and six collections of related objects, with getters and setters and no
 * logic of its own. An instance is built either with the no-argument constructor and then setters,
 * or with one of the two argument constructors. The collections start as empty HashSets, so an
 * object that nobody has filled still returns empty sets rather than null. Getters and setters
 * pass the same Set objects in and out, so changing a returned set changes this object's state.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Pojo representig an AtmAnProponente.
 */
public class AtmAnProponente extends BasicPojo implements Serializable {

	// Fields    

    private String codProponente;
    
    // composition
    private SiOperatore siOperatore;
    
     // Property
    private String descr;
    /**
     * dtIns is required by both argument constructors, while dtUltmod is filled only by the full
     * constructor or by its setter.
     */
    private Date dtIns;
    private Date dtUltmod;
    private String codCapogruppo;
     // collections
    private Set atmAnAssfornAtms = new HashSet(0);
    private Set anPropservs = new HashSet(0);
    private Set contrattos = new HashSet(0);
    private Set anClientes = new HashSet(0);
    private Set atmAnAssfornAccs = new HashSet(0);
    /**
     * atmAnDepositos is not a parameter of the full constructor, so that constructor leaves it as
     * the initial empty set; only setAtmAnDepositos can replace it.
     */
    private Set atmAnDepositos = new HashSet(0);

    // Constructors
    
    /** default constructor */
    public AtmAnProponente() {
    }

    /** minimal constructor */
    public AtmAnProponente(String codProponente, SiOperatore siOperatore, String descr, Date dtIns) {
        // The minimal constructor leaves dtUltmod and codCapogruppo null and keeps all six initial
        // empty sets.
        this.codProponente = codProponente;
        this.siOperatore = siOperatore;
        this.descr = descr;
        this.dtIns = dtIns;
    }
    
    /** full constructor */
    public AtmAnProponente(String codProponente, SiOperatore siOperatore, String descr, Date dtIns, Date dtUltmod, String codCapogruppo, Set atmAnAssfornAtms, Set anPropservs, Set contrattos, Set anClientes, Set atmAnAssfornAccs) {
        this.codProponente = codProponente;
        this.siOperatore = siOperatore;
        this.descr = descr;
        this.dtIns = dtIns;
        this.dtUltmod = dtUltmod;
        this.codCapogruppo = codCapogruppo;
        // The passed sets are stored by plain assignment, not copied, so the caller and this
        // object share them; passing null replaces the empty default, and the getter then returns
        // null.
        this.atmAnAssfornAtms = atmAnAssfornAtms;
        this.anPropservs = anPropservs;
        this.contrattos = contrattos;
        this.anClientes = anClientes;
        this.atmAnAssfornAccs = atmAnAssfornAccs;
    }
    
    // Property accessors
    
    public String getCodProponente() {
        return this.codProponente;
    }
    
    public void setCodProponente(String codProponente) {
        this.codProponente = codProponente;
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
    
    public String getCodCapogruppo() {
        return this.codCapogruppo;
    }
    
    public void setCodCapogruppo(String codCapogruppo) {
        this.codCapogruppo = codCapogruppo;
    }
    
    public Set getAtmAnAssfornAtms() {
        // The live set is returned, so adding to it or removing from it changes this object's
        // collection directly.
        return this.atmAnAssfornAtms;
    }
    
    public void setAtmAnAssfornAtms(Set atmAnAssfornAtms) {
        this.atmAnAssfornAtms = atmAnAssfornAtms;
    }
    
    public Set getAnPropservs() {
        return this.anPropservs;
    }
    
    public void setAnPropservs(Set anPropservs) {
        this.anPropservs = anPropservs;
    }
    
    public Set getContrattos() {
        return this.contrattos;
    }
    
    public void setContrattos(Set contrattos) {
        this.contrattos = contrattos;
    }
    
    public Set getAnClientes() {
        return this.anClientes;
    }
    
    public void setAnClientes(Set anClientes) {
        this.anClientes = anClientes;
    }
    
    public Set getAtmAnAssfornAccs() {
        return this.atmAnAssfornAccs;
    }
    
    public void setAtmAnAssfornAccs(Set atmAnAssfornAccs) {
        this.atmAnAssfornAccs = atmAnAssfornAccs;
    }
    
    public Set getAtmAnDepositos() {
        return this.atmAnDepositos;
    }
    
    public void setAtmAnDepositos(Set atmAnDepositos) {
        this.atmAnDepositos = atmAnDepositos;
    }

}
