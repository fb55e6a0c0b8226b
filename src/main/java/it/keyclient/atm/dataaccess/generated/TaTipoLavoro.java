/*
 * Holds one work-type record as a mutable bean that the DAO in this package loads, saves and
 * queries through a Hibernate session, using the entity's class name. Its state is string codes,
 * two dates, one linked SiOperatore and nine untyped sets of related records. Three constructors
 * fill none, five or most of the fields. Everything else goes through plain getters and setters,
 * which store and return the references they are given without copying or checking them.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Every field is exposed as a bean property, and the DAO's query constants use these same names,
 * so renaming a field or accessor here changes what those HQL strings must say.
 */
public class TaTipoLavoro extends BasicPojo implements Serializable {


     private String codTipolavoro;
     private SiOperatore siOperatore;
     private String descr;
     private String unitaMisura;
     private String FGestContr;
     /**
      * Both dates are held as given, with no defaulting here; the getters hand back the same
      * mutable Date object, so changing it in place also changes this entity.
      */
     private Date dtIns;
     private Date dtUltmod;
     private String codTipolavoroGiano;
     private String FManutenzione;
     private String FPrelevamag;
     private String FCaricamag;
     private String atmTarget;
     private String atmFContesto;
     private String atmStatoPrec;
     private String atmStatoSucc;
     /**
      * Each collection field starts as an empty set with capacity zero, so a fresh instance
      * returns an empty set rather than null and callers can add to it at once; it becomes null
      * only if a constructor or setter is passed null.
      */
     private Set atmAttivitas = new HashSet(0);
     private Set atmPrefattureFornitoris = new HashSet(0);
     private Set atmStoricoBloccos = new HashSet(0);
     private Set atmAnAssfornAtms = new HashSet(0);
     private Set atmAnAssfornAccs = new HashSet(0);
     private Set atmListinoFornitoriAtms = new HashSet(0);
     private Set atmOrdineAssistenzas = new HashSet(0);
     private Set atmListinoFornitoriAccs = new HashSet(0);
     /**
      * These five fields are not parameters of either constructor that takes arguments, so they
      * stay null until their setters are called.
      */
     private String fCoinvolgeaccPres;
     private String fCoinvolgeaccAgg;
     private String atmFSostituzione;
     private String atmFGenerica;
     private String atmFDisabilitato;
    private Set anMalfunziones = new HashSet(0);


    /**
     * Hibernate builds instances through the no-argument constructor when the DAO's get or query
     * calls load rows, so it must remain.
     */
    public TaTipoLavoro() {
    }

	
    /**
     * Fills only the five fields passed in; the other strings and dates stay null, and every set
     * keeps its empty default from the field initializers.
     */
    public TaTipoLavoro(String codTipolavoro, SiOperatore siOperatore, String descr, String FGestContr, Date dtIns) {
        this.codTipolavoro = codTipolavoro;
        this.siOperatore = siOperatore;
        this.descr = descr;
        this.FGestContr = FGestContr;
        this.dtIns = dtIns;
    }
    /**
     * Assigns the arguments one by one; each set argument replaces the empty default, so passing
     * null leaves that relation null rather than empty.
     */
    public TaTipoLavoro(String codTipolavoro, SiOperatore siOperatore, String descr, String unitaMisura, String FGestContr, Date dtIns, Date dtUltmod, String codTipolavoroGiano, String FManutenzione, String FPrelevamag, String FCaricamag, String codServizio, String atmTarget, String atmFContesto, String atmStatoPrec, String atmStatoSucc, Set atmAttivitas, Set atmPrefattureFornitoris, Set atmStoricoBloccos, Set atmAnAssfornAtms, Set atmAnAssfornAccs, Set atmListinoFornitoriAtms, Set atmOrdineAssistenzas, Set atmListinoFornitoriAccs, Set anMalfunziones) {
       this.codTipolavoro = codTipolavoro;
       this.siOperatore = siOperatore;
       this.descr = descr;
       this.unitaMisura = unitaMisura;
       this.FGestContr = FGestContr;
       this.dtIns = dtIns;
       this.dtUltmod = dtUltmod;
       this.codTipolavoroGiano = codTipolavoroGiano;
       this.FManutenzione = FManutenzione;
       this.FPrelevamag = FPrelevamag;
       this.FCaricamag = FCaricamag;    
       this.atmTarget = atmTarget;
       this.atmFContesto = atmFContesto;
       this.atmStatoPrec = atmStatoPrec;
       this.atmStatoSucc = atmStatoSucc;
       this.atmAttivitas = atmAttivitas;
       this.atmPrefattureFornitoris = atmPrefattureFornitoris;
       this.atmStoricoBloccos = atmStoricoBloccos;
       this.atmAnAssfornAtms = atmAnAssfornAtms;
       this.atmAnAssfornAccs = atmAnAssfornAccs;
       this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
       this.atmOrdineAssistenzas = atmOrdineAssistenzas;
       this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
       this.anMalfunziones = anMalfunziones;
    }
   
    public String getCodTipolavoro() {
        return this.codTipolavoro;
    }
    
    public void setCodTipolavoro(String codTipolavoro) {
        this.codTipolavoro = codTipolavoro;
    }
    /**
     * Returns the linked operator object as stored; it is null after the no-argument constructor
     * unless a setter supplied one.
     */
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
    public String getUnitaMisura() {
        return this.unitaMisura;
    }
    
    public void setUnitaMisura(String unitaMisura) {
        this.unitaMisura = unitaMisura;
    }
    /**
     * The property name FGestContr keeps its leading capitals, because JavaBeans leaves a name
     * unchanged when its first two letters are upper case; the DAO constant _FGEST_CONTR holds the
     * same string.
     */
    public String getFGestContr() {
        return this.FGestContr;
    }
    
    public void setFGestContr(String FGestContr) {
        this.FGestContr = FGestContr;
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
    public String getCodTipolavoroGiano() {
        return this.codTipolavoroGiano;
    }
    
    public void setCodTipolavoroGiano(String codTipolavoroGiano) {
        this.codTipolavoroGiano = codTipolavoroGiano;
    }
    public String getFManutenzione() {
        return this.FManutenzione;
    }
    
    public void setFManutenzione(String FManutenzione) {
        this.FManutenzione = FManutenzione;
    }
    public String getFPrelevamag() {
        return this.FPrelevamag;
    }
    
    public void setFPrelevamag(String FPrelevamag) {
        this.FPrelevamag = FPrelevamag;
    }    
    public String getFCaricamag() {
        return this.FCaricamag;
    }
    
    public void setFCaricamag(String FCaricamag) {
        this.FCaricamag = FCaricamag;
    }

    public String getAtmTarget() {
        return this.atmTarget;
    }
    
    public void setAtmTarget(String atmTarget) {
        this.atmTarget = atmTarget;
    }
    public String getAtmFContesto() {
        return this.atmFContesto;
    }
    
    public void setAtmFContesto(String atmFContesto) {
        this.atmFContesto = atmFContesto;
    }
    public String getAtmStatoPrec() {
        return this.atmStatoPrec;
    }
    
    public void setAtmStatoPrec(String atmStatoPrec) {
        this.atmStatoPrec = atmStatoPrec;
    }
    public String getAtmStatoSucc() {
        return this.atmStatoSucc;
    }
    
    public void setAtmStatoSucc(String atmStatoSucc) {
        this.atmStatoSucc = atmStatoSucc;
    }
    /**
     * Returns the stored set itself, not a copy, so adding or removing elements through it changes
     * this entity's collection directly.
     */
    public Set getAtmAttivitas() {
        return this.atmAttivitas;
    }
    
    /**
     * Replaces the whole set reference, so elements of the previous set are not carried over.
     */
    public void setAtmAttivitas(Set atmAttivitas) {
        this.atmAttivitas = atmAttivitas;
    }
    public Set getAtmPrefattureFornitoris() {
        return this.atmPrefattureFornitoris;
    }
    
    public void setAtmPrefattureFornitoris(Set atmPrefattureFornitoris) {
        this.atmPrefattureFornitoris = atmPrefattureFornitoris;
    }
    public Set getAtmStoricoBloccos() {
        return this.atmStoricoBloccos;
    }
    
    public void setAtmStoricoBloccos(Set atmStoricoBloccos) {
        this.atmStoricoBloccos = atmStoricoBloccos;
    }
    public Set getAtmAnAssfornAtms() {
        return this.atmAnAssfornAtms;
    }
    
    public void setAtmAnAssfornAtms(Set atmAnAssfornAtms) {
        this.atmAnAssfornAtms = atmAnAssfornAtms;
    }
    public Set getAtmAnAssfornAccs() {
        return this.atmAnAssfornAccs;
    }
    
    public void setAtmAnAssfornAccs(Set atmAnAssfornAccs) {
        this.atmAnAssfornAccs = atmAnAssfornAccs;
    }
    public Set getAtmListinoFornitoriAtms() {
        return this.atmListinoFornitoriAtms;
    }
    
    public void setAtmListinoFornitoriAtms(Set atmListinoFornitoriAtms) {
        this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
    }
    public Set getAtmOrdineAssistenzas() {
        return this.atmOrdineAssistenzas;
    }
    
    public void setAtmOrdineAssistenzas(Set atmOrdineAssistenzas) {
        this.atmOrdineAssistenzas = atmOrdineAssistenzas;
    }
    public Set getAtmListinoFornitoriAccs() {
        return this.atmListinoFornitoriAccs;
    }
    
    public void setAtmListinoFornitoriAccs(Set atmListinoFornitoriAccs) {
        this.atmListinoFornitoriAccs = atmListinoFornitoriAccs;
    }

    /**
     * This getter and setter spell the property with a lower-case f after get and set, unlike the
     * FManutenzione-style accessors above, and the DAO defines no query constant for it.
     */
    public String getfCoinvolgeaccPres() {
        return fCoinvolgeaccPres;
    }

    public void setfCoinvolgeaccPres(String fCoinvolgeaccPres) {
        this.fCoinvolgeaccPres = fCoinvolgeaccPres;
    }

    public String getfCoinvolgeaccAgg() {
        return fCoinvolgeaccAgg;
    }

    public void setfCoinvolgeaccAgg(String fCoinvolgeaccAgg) {
        this.fCoinvolgeaccAgg = fCoinvolgeaccAgg;
    }

    public String getAtmFSostituzione() {
        return atmFSostituzione;
    }

    public void setAtmFSostituzione(String atmFSostituzione) {
        this.atmFSostituzione = atmFSostituzione;
    }

    public String getAtmFGenerica() {
        return atmFGenerica;
    }

    public void setAtmFGenerica(String atmFGenerica) {
        this.atmFGenerica = atmFGenerica;
    }

    /**
     * Like every accessor pair here, the setter overwrites without any check, so any string,
     * including null, is stored.
     */
    public String getAtmFDisabilitato() {
        return atmFDisabilitato;
    }

    public void setAtmFDisabilitato(String atmFDisabilitato) {
        this.atmFDisabilitato = atmFDisabilitato;
    }
    /**
     * Like the other sets, this returns the live collection, which is empty on a new instance and
     * null only if null was set.
     */
    public Set getAnMalfunziones() {
        return this.anMalfunziones;
    }
    
    public void setAnMalfunziones(Set anMalfunziones) {
        this.anMalfunziones = anMalfunziones;
    }

}
