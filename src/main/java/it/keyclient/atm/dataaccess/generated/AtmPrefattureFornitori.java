/*
 * Holds one AtmPrefattureFornitori row as a plain bean: a Long identifier, references to six
 * related entities, and dates, counts, BigDecimal amounts and string flags. There is no logic,
 * since each accessor reads or writes a single field. AtmPrefattureFornitoriDAO loads and stores
 * these objects through Hibernate and builds its queries from the names of these properties, so
 * renaming a field also changes the query strings it must match.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AtmPrefattureFornitori  extends BasicPojo implements Serializable {


     /**
      * Identifier read by the DAO's findById; the id-only constructor sets just this field.
      */
     private Long atmPrefId;
     /**
      * Related entities are held as object references rather than key values, so the DAO's
      * query-by-example ignores them.
      */
     private AnRisorsa anRisorsa;
     private TaTipoLavoro taTipoLavoro;
     private AnFornitore anFornitore;
     private AtmTermTest atmTermTest;
     private AtmTermTestAccessorio atmTermTestAccessorio;
     private SiOperatore siOperatore;
     /**
      * java.util.Date is mutable, and the getters return the stored reference, so a caller that
      * changes a returned Date changes this entity's state.
      */
     private Date atmPrefDtComp;
     /**
      * Numeric references kept as Long; the DAO's findByAtmPrefNumOrdAss,
      * findByAtmPrefNumRichiesta and findByAtmPrefNumAttivita match them by equality.
      */
     private Long atmPrefNumOrdAss;
     private Long atmPrefNumRichiesta;
     private Long atmPrefNumAttivita;
     private Date atmPrefDtVerbale;
     /**
      * Hours and amounts are BigDecimal, which keeps exact decimal values with no binary rounding.
      */
     private BigDecimal atmPrefOreEvasioneCalc;
     private String atmPrefModelloAcc;
     private BigDecimal atmPrefImportoCons;
     private String atmPrefFPenale;
     private Date atmPrefDtIns;
     private Date atmPrefDtUltmod;
     private String atmPrefCodServ;
     private BigDecimal atmPrefPrezzoBanca;
     private String atmPrefDaFatt;
     private BigDecimal atmPrefOreEvasSimbol;

    /**
     * Leaves every field null; Hibernate uses the no-argument constructor to create instances when
     * it loads rows.
     */
    public AtmPrefattureFornitori() {
    }

	
    /**
     * Sets only the identifier; every other field stays null until set.
     */
    public AtmPrefattureFornitori(Long atmPrefId) {
        this.atmPrefId = atmPrefId;
    }
    /**
     * Sets every field except atmPrefPrezzoBanca, atmPrefDaFatt and atmPrefOreEvasSimbol, which
     * stay null until their setters are called.
     */
    public AtmPrefattureFornitori(Long atmPrefId, AnRisorsa anRisorsa, TaTipoLavoro taTipoLavoro, AnFornitore anFornitore, AtmTermTest atmTermTest, AtmTermTestAccessorio atmTermTestAccessorio, SiOperatore siOperatore, Date atmPrefDtComp, Long atmPrefNumOrdAss, Long atmPrefNumRichiesta, Long atmPrefNumAttivita, Date atmPrefDtVerbale, BigDecimal atmPrefOreEvasioneCalc, String atmPrefModelloAcc, BigDecimal atmPrefImportoCons, String atmPrefFPenale, Date atmPrefDtIns, Date atmPrefDtUltmod, String atmPrefCodServ) {
       this.atmPrefId = atmPrefId;
       this.anRisorsa = anRisorsa;
       this.taTipoLavoro = taTipoLavoro;
       this.anFornitore = anFornitore;
       this.atmTermTest = atmTermTest;
       this.atmTermTestAccessorio = atmTermTestAccessorio;
       this.siOperatore = siOperatore;
       this.atmPrefDtComp = atmPrefDtComp;
       this.atmPrefNumOrdAss = atmPrefNumOrdAss;
       this.atmPrefNumRichiesta = atmPrefNumRichiesta;
       this.atmPrefNumAttivita = atmPrefNumAttivita;
       this.atmPrefDtVerbale = atmPrefDtVerbale;
       this.atmPrefOreEvasioneCalc = atmPrefOreEvasioneCalc;
       this.atmPrefModelloAcc = atmPrefModelloAcc;
       this.atmPrefImportoCons = atmPrefImportoCons;
       this.atmPrefFPenale = atmPrefFPenale;
       this.atmPrefDtIns = atmPrefDtIns;
       this.atmPrefDtUltmod = atmPrefDtUltmod;
       this.atmPrefCodServ = atmPrefCodServ;
    }
   
    public Long getAtmPrefId() {
        return this.atmPrefId;
    }
    
    public void setAtmPrefId(Long atmPrefId) {
        this.atmPrefId = atmPrefId;
    }
    public AnRisorsa getAnRisorsa() {
        return this.anRisorsa;
    }
    
    public void setAnRisorsa(AnRisorsa anRisorsa) {
        this.anRisorsa = anRisorsa;
    }
    public TaTipoLavoro getTaTipoLavoro() {
        return this.taTipoLavoro;
    }
    
    public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
        this.taTipoLavoro = taTipoLavoro;
    }
    public AnFornitore getAnFornitore() {
        return this.anFornitore;
    }
    
    public void setAnFornitore(AnFornitore anFornitore) {
        this.anFornitore = anFornitore;
    }
    public AtmTermTest getAtmTermTest() {
        return this.atmTermTest;
    }
    
    public void setAtmTermTest(AtmTermTest atmTermTest) {
        this.atmTermTest = atmTermTest;
    }
    public AtmTermTestAccessorio getAtmTermTestAccessorio() {
        return this.atmTermTestAccessorio;
    }
    
    public void setAtmTermTestAccessorio(AtmTermTestAccessorio atmTermTestAccessorio) {
        this.atmTermTestAccessorio = atmTermTestAccessorio;
    }
    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }
    
    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }
    public Date getAtmPrefDtComp() {
        return this.atmPrefDtComp;
    }
    
    public void setAtmPrefDtComp(Date atmPrefDtComp) {
        this.atmPrefDtComp = atmPrefDtComp;
    }
    public Long getAtmPrefNumOrdAss() {
        return this.atmPrefNumOrdAss;
    }
    
    public void setAtmPrefNumOrdAss(Long atmPrefNumOrdAss) {
        this.atmPrefNumOrdAss = atmPrefNumOrdAss;
    }
    public Long getAtmPrefNumRichiesta() {
        return this.atmPrefNumRichiesta;
    }
    
    public void setAtmPrefNumRichiesta(Long atmPrefNumRichiesta) {
        this.atmPrefNumRichiesta = atmPrefNumRichiesta;
    }
    public Long getAtmPrefNumAttivita() {
        return this.atmPrefNumAttivita;
    }
    
    public void setAtmPrefNumAttivita(Long atmPrefNumAttivita) {
        this.atmPrefNumAttivita = atmPrefNumAttivita;
    }
    public Date getAtmPrefDtVerbale() {
        return this.atmPrefDtVerbale;
    }
    
    public void setAtmPrefDtVerbale(Date atmPrefDtVerbale) {
        this.atmPrefDtVerbale = atmPrefDtVerbale;
    }
    public BigDecimal getAtmPrefOreEvasioneCalc() {
        return this.atmPrefOreEvasioneCalc;
    }
    
    public void setAtmPrefOreEvasioneCalc(BigDecimal atmPrefOreEvasioneCalc) {
        this.atmPrefOreEvasioneCalc = atmPrefOreEvasioneCalc;
    }
    public String getAtmPrefModelloAcc() {
        return this.atmPrefModelloAcc;
    }
    
    public void setAtmPrefModelloAcc(String atmPrefModelloAcc) {
        this.atmPrefModelloAcc = atmPrefModelloAcc;
    }
    public BigDecimal getAtmPrefImportoCons() {
        return this.atmPrefImportoCons;
    }
    
    public void setAtmPrefImportoCons(BigDecimal atmPrefImportoCons) {
        this.atmPrefImportoCons = atmPrefImportoCons;
    }
    /**
     * Plain String flag; the DAO's findByAtmPrefFPenale compares it by exact equality.
     */
    public String getAtmPrefFPenale() {
        return this.atmPrefFPenale;
    }
    
    public void setAtmPrefFPenale(String atmPrefFPenale) {
        this.atmPrefFPenale = atmPrefFPenale;
    }
    public Date getAtmPrefDtIns() {
        return this.atmPrefDtIns;
    }
    
    public void setAtmPrefDtIns(Date atmPrefDtIns) {
        this.atmPrefDtIns = atmPrefDtIns;
    }
    public Date getAtmPrefDtUltmod() {
        return this.atmPrefDtUltmod;
    }
    
    public void setAtmPrefDtUltmod(Date atmPrefDtUltmod) {
        this.atmPrefDtUltmod = atmPrefDtUltmod;
    }
    public String getAtmPrefCodServ() {
        return this.atmPrefCodServ;
    }
    
    public void setAtmPrefCodServ(String atmPrefCodServ) {
        this.atmPrefCodServ = atmPrefCodServ;
    }
    /**
     * No constructor takes this value, so the setter is the only way to assign it.
     */
    public BigDecimal getAtmPrefPrezzoBanca() {
        return this.atmPrefPrezzoBanca;
    }
    
    public void setAtmPrefPrezzoBanca(BigDecimal atmPrefPrezzoBanca) {
        this.atmPrefPrezzoBanca = atmPrefPrezzoBanca;
    }
    /**
     * Also absent from every constructor, so it is set only through setAtmPrefDaFatt.
     */
    public String getAtmPrefDaFatt() {
        return this.atmPrefDaFatt;
    }
    
    public void setAtmPrefDaFatt(String atmPrefDaFatt) {
        this.atmPrefDaFatt = atmPrefDaFatt;
    }
    /**
     * The last of the three fields left out of the full constructor; it stays null until this
     * setter runs.
     */
    public BigDecimal getAtmPrefOreEvasSimbol() {
        return this.atmPrefOreEvasSimbol;
    }
    
    public void setAtmPrefOreEvasSimbol(BigDecimal atmPrefOreEvasSimbol) {
        this.atmPrefOreEvasSimbol = atmPrefOreEvasSimbol;
    }




}
