/*
 * Holds one resource record as a mutable bean: a string code, a Long version, references to
 * SiOperatore, AnSolrisFat, MgCostruttore and AnSolris objects, description text, three dates,
 * five flag-like strings and thirteen raw Set collections. Each collection starts as an empty
 * HashSet, so a fresh object reports empty collections rather than null until a caller replaces
 * one. Two constructors fill different subsets of the fields, and anything a constructor does not
 * assign keeps its initializer value. Getters and setters pass the same object references in and
 * out with no copying or checks, so callers share state with the instance.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Java serialization of an instance also writes every non-null referenced object and Set element,
 * so each of those must be Serializable too, or writing fails with NotSerializableException at
 * runtime.
 */
public class AnRisorsa extends BasicPojo implements Serializable {


     private String codRisorsa;
     /**
      * No constructor assigns version, so it is null on every newly built object until setVersion
      * is called.
      */
     private Long version;
     /**
      * These four fields hold whole object references rather than codes; setting one to null
      * simply clears the link here and touches nothing on the other object.
      */
     private SiOperatore siOperatore;
     private AnSolrisFat anSolrisFat;
     private MgCostruttore mgCostruttore;
     private AnSolris anSolris;
     private String descr;
     private String descRisorsa;
     /**
      * java.util.Date is mutable, and the getters return the stored instance, so changing a
      * returned date changes this object's value as well.
      */
     private Date dtIns;
     private Date dtUltmod;
     private Date dtDisattivazione;
     /**
      * These flag and option strings are stored exactly as given, with no length or value check,
      * so null or any text is accepted.
      */
     private String FHwmicro;
     private String atmTouchScreen;
     private String atmSchedaAudio;
     private String atmStampGiorn;
     private String atmTimeDelay;
     /**
      * Raw Set types mean any element type can be added, and the initial capacity of 0 only sizes
      * the empty table; the sets grow normally as elements are added.
      */
     private Set atmRichiestesForAtmRicCodRisNew = new HashSet(0);
     private Set atmPrefattureFornitoris = new HashSet(0);
     private Set atmMagAtms = new HashSet(0);
     private Set atmAttVerbalis = new HashSet(0);
     private Set atmAnAssfornAtms = new HashSet(0);
     private Set atmListinoFornitoriAtms = new HashSet(0);
     private Set atmRichiestesForAtmRicCodRisOld = new HashSet(0);
     private Set atmSolRisAbis = new HashSet(0);
     private Set atmAttivitas = new HashSet(0);
     private Set anRisrels = new HashSet(0);
     private Set atmTermTests = new HashSet(0);
     /**
      * These last two sets are not parameters of either constructor, so they stay empty after
      * construction and can be filled only through their setters or by adding to the returned set.
      */
     private Set atmRichiestesForAtmRicCodRisDef = new HashSet(0);
     private Set atmOrdineAssistenzas = new HashSet(0);

    /**
     * Leaves every scalar and reference field null and all thirteen sets empty, relying on the
     * setters to fill the object afterwards.
     */
    public AnRisorsa() {
    }

	
    /**
     * Only eight arguments reach fields: codRisorsa, the four object references, descr,
     * descRisorsa and dtIns. For example, passing a numTessere of 5 leaves no trace on the object,
     * while dtUltmod, dtDisattivazione and every flag string stay null and all sets stay empty.
     */
    public AnRisorsa(String codRisorsa, SiOperatore siOperatore, AnSolrisFat anSolrisFat, MgCostruttore mgCostruttore, AnSolris anSolris, String codServizio, String descr, String descRisorsa, Long numTessere, String FRisparmiaSpesa, String FEuro, String codSolFur, String FUscita, Long cassaAuto, String FTipotessera, Date dtIns, String funzTerminale, String FCompatibilemicro) {
        this.codRisorsa = codRisorsa;
        this.siOperatore = siOperatore;
        this.anSolrisFat = anSolrisFat;
        this.mgCostruttore = mgCostruttore;
        this.anSolris = anSolris;
        this.descr = descr;
        this.descRisorsa = descRisorsa;
        this.dtIns = dtIns;
    }
    /**
     * Beyond the scalar fields, this assigns eleven of the thirteen sets directly from the
     * arguments, so the object shares the caller's Set instances, and a null argument makes the
     * matching getter return null instead of an empty set.
     */
    public AnRisorsa(String codRisorsa, SiOperatore siOperatore, AnSolrisFat anSolrisFat, MgCostruttore mgCostruttore, AnSolris anSolris, String codServizio, String descr, String descRisorsa, Long numTessere, String FRisparmiaSpesa, String FEuro, String codSolFur, String FUscita, String FCompfit, Long cassaAuto, String FTipotessera, Date dtIns, Date dtUltmod, String codRisorsaMuse, String FProvenienza, String FGestCancSece, String FGestionepin, String FTipoProtocollo, String funzTerminale, String FCompatibilemicro, String codRisorsaMuseMicro, String FCompCentax, String codTeleav, Date dtDisattivazione, String FHwmicro, Long ggRiparazione, String risorsaDb24, String codCollegDb24, String codCollegExtraDb24, String microOffline, String microNumTrans, String atmTouchScreen, String atmSchedaAudio, String atmStampGiorn, String atmTimeDelay, Set atmRichiestesForAtmRicCodRisNew, Set atmPrefattureFornitoris, Set atmMagAtms, Set atmAttVerbalis, Set atmAnAssfornAtms, Set atmListinoFornitoriAtms, Set atmRichiestesForAtmRicCodRisOld, Set atmSolRisAbis, Set atmAttivitas, Set anRisrels, Set atmTermTests) {
       this.codRisorsa = codRisorsa;
       this.siOperatore = siOperatore;
       this.anSolrisFat = anSolrisFat;
       this.mgCostruttore = mgCostruttore;
       this.anSolris = anSolris;
       this.descr = descr;
       this.descRisorsa = descRisorsa;
       this.dtIns = dtIns;
       this.dtUltmod = dtUltmod;
       this.dtDisattivazione = dtDisattivazione;
       this.FHwmicro = FHwmicro;
       this.atmTouchScreen = atmTouchScreen;
       this.atmSchedaAudio = atmSchedaAudio;
       this.atmStampGiorn = atmStampGiorn;
       this.atmTimeDelay = atmTimeDelay;
       this.atmRichiestesForAtmRicCodRisNew = atmRichiestesForAtmRicCodRisNew;
       this.atmPrefattureFornitoris = atmPrefattureFornitoris;
       this.atmMagAtms = atmMagAtms;
       this.atmAttVerbalis = atmAttVerbalis;
       this.atmAnAssfornAtms = atmAnAssfornAtms;
       this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
       this.atmRichiestesForAtmRicCodRisOld = atmRichiestesForAtmRicCodRisOld;
       this.atmSolRisAbis = atmSolRisAbis;
       this.atmAttivitas = atmAttivitas;
       this.anRisrels = anRisrels;
       this.atmTermTests = atmTermTests;
    }
   
    /**
     * Each getter and setter pair reads or writes exactly one field with no conversion, so a value
     * set here is returned unchanged by the matching getter.
     */
    public String getCodRisorsa() {
        return this.codRisorsa;
    }
    public void setCodRisorsa(String codRisorsa) {
        this.codRisorsa = codRisorsa;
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
    public AnSolrisFat getAnSolrisFat() {
        return this.anSolrisFat;
    }
    public void setAnSolrisFat(AnSolrisFat anSolrisFat) {
        this.anSolrisFat = anSolrisFat;
    }
    public MgCostruttore getMgCostruttore() {
        return this.mgCostruttore;
    }
    public void setMgCostruttore(MgCostruttore mgCostruttore) {
        this.mgCostruttore = mgCostruttore;
    }
    public AnSolris getAnSolris() {
        return this.anSolris;
    }
    public void setAnSolris(AnSolris anSolris) {
        this.anSolris = anSolris;
    }
    public String getDescr() {
        return this.descr;
    }
    public void setDescr(String descr) {
        this.descr = descr;
    }
    public String getDescRisorsa() {
        return this.descRisorsa;
    }
    public void setDescRisorsa(String descRisorsa) {
        this.descRisorsa = descRisorsa;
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
    public Date getDtDisattivazione() {
        return this.dtDisattivazione;
    }
    public void setDtDisattivazione(Date dtDisattivazione) {
        this.dtDisattivazione = dtDisattivazione;
    }
    public String getFHwmicro() {
        return this.FHwmicro;
    }
    public void setFHwmicro(String FHwmicro) {
        this.FHwmicro = FHwmicro;
    }
    public String getAtmTouchScreen() {
        return this.atmTouchScreen;
    }
    public void setAtmTouchScreen(String atmTouchScreen) {
        this.atmTouchScreen = atmTouchScreen;
    }
    public String getAtmSchedaAudio() {
        return this.atmSchedaAudio;
    }
    public void setAtmSchedaAudio(String atmSchedaAudio) {
        this.atmSchedaAudio = atmSchedaAudio;
    }
    public String getAtmStampGiorn() {
        return this.atmStampGiorn;
    }
    public void setAtmStampGiorn(String atmStampGiorn) {
        this.atmStampGiorn = atmStampGiorn;
    }
    public String getAtmTimeDelay() {
        return this.atmTimeDelay;
    }
    public void setAtmTimeDelay(String atmTimeDelay) {
        this.atmTimeDelay = atmTimeDelay;
    }
    /**
     * Collection getters return the live Set, not a copy: adding to or removing from the result
     * changes this object's contents directly.
     */
    public Set getAtmRichiestesForAtmRicCodRisNew() {
        return this.atmRichiestesForAtmRicCodRisNew;
    }
    /**
     * Collection setters replace the stored reference outright; the earlier set is dropped here,
     * not merged, and passing null removes the empty-set default.
     */
    public void setAtmRichiestesForAtmRicCodRisNew(Set atmRichiestesForAtmRicCodRisNew) {
        this.atmRichiestesForAtmRicCodRisNew = atmRichiestesForAtmRicCodRisNew;
    }
    public Set getAtmPrefattureFornitoris() {
        return this.atmPrefattureFornitoris;
    }
    public void setAtmPrefattureFornitoris(Set atmPrefattureFornitoris) {
        this.atmPrefattureFornitoris = atmPrefattureFornitoris;
    }
    public Set getAtmMagAtms() {
        return this.atmMagAtms;
    }
    public void setAtmMagAtms(Set atmMagAtms) {
        this.atmMagAtms = atmMagAtms;
    }
    public Set getAtmAttVerbalis() {
        return this.atmAttVerbalis;
    }
    public void setAtmAttVerbalis(Set atmAttVerbalis) {
        this.atmAttVerbalis = atmAttVerbalis;
    }
    public Set getAtmAnAssfornAtms() {
        return this.atmAnAssfornAtms;
    }
    public void setAtmAnAssfornAtms(Set atmAnAssfornAtms) {
        this.atmAnAssfornAtms = atmAnAssfornAtms;
    }
    public Set getAtmListinoFornitoriAtms() {
        return this.atmListinoFornitoriAtms;
    }
    public void setAtmListinoFornitoriAtms(Set atmListinoFornitoriAtms) {
        this.atmListinoFornitoriAtms = atmListinoFornitoriAtms;
    }
    public Set getAtmRichiestesForAtmRicCodRisOld() {
        return this.atmRichiestesForAtmRicCodRisOld;
    }
    public void setAtmRichiestesForAtmRicCodRisOld(Set atmRichiestesForAtmRicCodRisOld) {
        this.atmRichiestesForAtmRicCodRisOld = atmRichiestesForAtmRicCodRisOld;
    }
    public Set getAtmSolRisAbis() {
        return this.atmSolRisAbis;
    }
    public void setAtmSolRisAbis(Set atmSolRisAbis) {
        this.atmSolRisAbis = atmSolRisAbis;
    }
    public Set getAtmAttivitas() {
        return this.atmAttivitas;
    }
    public void setAtmAttivitas(Set atmAttivitas) {
        this.atmAttivitas = atmAttivitas;
    }
    public Set getAnRisrels() {
        return this.anRisrels;
    }
    public void setAnRisrels(Set anRisrels) {
        this.anRisrels = anRisrels;
    }
    public Set getAtmTermTests() {
        return this.atmTermTests;
    }
    public void setAtmTermTests(Set atmTermTests) {
        this.atmTermTests = atmTermTests;
    }
    /**
     * This set is reachable only through this getter and setter pair, because neither constructor
     * takes it as a parameter.
     */
    public Set getAtmRichiestesForAtmRicCodRisDef() {
        return this.atmRichiestesForAtmRicCodRisDef;
    }
    public void setAtmRichiestesForAtmRicCodRisDef(Set atmRichiestesForAtmRicCodRisDef) {
        this.atmRichiestesForAtmRicCodRisDef = atmRichiestesForAtmRicCodRisDef;
    }
    public Set getAtmOrdineAssistenzas() {
        return this.atmOrdineAssistenzas;
    }
    public void setAtmOrdineAssistenzas(Set atmOrdineAssistenzas) {
        this.atmOrdineAssistenzas = atmOrdineAssistenzas;
    }

}
