package it.keyclient.atm.dataaccess.generated;

import java.util.Date;

/**
 * AnAbicab Table Pojo Class.
 */
public class AnAbicab extends it.softeam.weblibrary.data.BasicPojo implements java.io.Serializable 
{
     /**
      * The key is the AnAbicabId pair of abi and cab. AnAbicabDAO.findById looks rows up by it, so
      * two keys match only when both parts are equal.
      */
     private AnAbicabId id;
     /**
      * Each field name is also the property name AnAbicabDAO puts into query text, such as
      * "cabLoc". Renaming one here without updating its constant there breaks the matching findBy
      * method at run time, not at compile time.
      */
     private String cin;
     private String cabLoc;
     private String cinLoc;
     /**
      * The field and getter keep the capital F because AnAbicabDAO refers to this property by the
      * string "FEfficienza"; renaming either breaks findByFEfficienza.
      */
     private String FEfficienza;
     private String indirizzo1;
     private String indirizzo2;
     private String localita;
     private String comune;
     private String cap;
     private String prov;
     private String denomPub;
     private String entitaOper;
     private Date dtAttivazione;
     private Date dtCessazione;
     private String codBic;
     private Date dtAnnullamento;
     private Date dtIns;
     private Date dtUltmod;
     private Long codOperatore;

    /**
     * Leaves every field null, including id.
     */
    public AnAbicab() {
    }

	
    /**
     * Sets only the key; all other fields stay null.
     */
    public AnAbicab(AnAbicabId id) {
        this.id = id;
    }
    /**
     * Arguments are assigned in declaration order. Most are String and five are Date, so swapped
     * arguments compile silently; keep this order in step with the fields.
     */
    public AnAbicab(AnAbicabId id, String cin, String cabLoc, String cinLoc, String FEfficienza, String indirizzo1, String indirizzo2, String localita, String comune, String cap, String prov, String denomPub, String entitaOper, Date dtAttivazione, Date dtCessazione, String codBic, Date dtAnnullamento, Date dtIns, Date dtUltmod, Long codOperatore) {
       this.id = id;
       this.cin = cin;
       this.cabLoc = cabLoc;
       this.cinLoc = cinLoc;
       this.FEfficienza = FEfficienza;
       this.indirizzo1 = indirizzo1;
       this.indirizzo2 = indirizzo2;
       this.localita = localita;
       this.comune = comune;
       this.cap = cap;
       this.prov = prov;
       this.denomPub = denomPub;
       this.entitaOper = entitaOper;
       this.dtAttivazione = dtAttivazione;
       this.dtCessazione = dtCessazione;
       this.codBic = codBic;
       this.dtAnnullamento = dtAnnullamento;
       this.dtIns = dtIns;
       this.dtUltmod = dtUltmod;
       this.codOperatore = codOperatore;
    }
   
    /**
     * Getter for Embedded Class ID
     */
    public AnAbicabId getId() {
        // Returns the stored key object. Changing its abi or cab changes this row's identity as
        // seen by equals and hashCode.
        return this.id;
    }
    
    /**
     * Setter for Embedded Class ID
     */
    public void setId(AnAbicabId id) {
        // Hibernate rejects a changed identifier on a persistent instance when the session
        // flushes; set the key before saving.
        this.id = id;
    }
    /**
     * Getter for CIN.
     */
    public String getCin() {
        return this.cin;
    }
    
    /**
     * Setter for CIN .
     */
    public void setCin(String cin) {
        this.cin = cin;
    }
    /**
     * Getter for CAB_LOC.
     */
    public String getCabLoc() {
        return this.cabLoc;
    }
    
    /**
     * Setter for CAB_LOC .
     */
    public void setCabLoc(String cabLoc) {
        this.cabLoc = cabLoc;
    }
    /**
     * Getter for CIN_LOC.
     */
    public String getCinLoc() {
        return this.cinLoc;
    }
    
    /**
     * Setter for CIN_LOC .
     */
    public void setCinLoc(String cinLoc) {
        this.cinLoc = cinLoc;
    }
    /**
     * Getter for FEFFICIENZA.
     */
    public String getFEfficienza() {
        return this.FEfficienza;
    }
    
    /**
     * Setter for FEFFICIENZA .
     */
    public void setFEfficienza(String FEfficienza) {
        this.FEfficienza = FEfficienza;
    }
    /**
     * Getter for INDIRIZZO1.
     */
    public String getIndirizzo1() {
        return this.indirizzo1;
    }
    
    /**
     * Setter for INDIRIZZO1 .
     */
    public void setIndirizzo1(String indirizzo1) {
        this.indirizzo1 = indirizzo1;
    }
    /**
     * Getter for INDIRIZZO2.
     */
    public String getIndirizzo2() {
        return this.indirizzo2;
    }
    
    /**
     * Setter for INDIRIZZO2 .
     */
    public void setIndirizzo2(String indirizzo2) {
        this.indirizzo2 = indirizzo2;
    }
    /**
     * Getter for LOCALITA.
     */
    public String getLocalita() {
        return this.localita;
    }
    
    /**
     * Setter for LOCALITA .
     */
    public void setLocalita(String localita) {
        this.localita = localita;
    }
    /**
     * Getter for COMUNE.
     */
    public String getComune() {
        return this.comune;
    }
    
    /**
     * Setter for COMUNE .
     */
    public void setComune(String comune) {
        this.comune = comune;
    }
    /**
     * Getter for CAP.
     */
    public String getCap() {
        return this.cap;
    }
    
    /**
     * Setter for CAP .
     */
    public void setCap(String cap) {
        this.cap = cap;
    }
    /**
     * Getter for PROV.
     */
    public String getProv() {
        return this.prov;
    }
    
    /**
     * Setter for PROV .
     */
    public void setProv(String prov) {
        this.prov = prov;
    }
    /**
     * Getter for DENOM_PUB.
     */
    public String getDenomPub() {
        return this.denomPub;
    }
    
    /**
     * Setter for DENOM_PUB .
     */
    public void setDenomPub(String denomPub) {
        this.denomPub = denomPub;
    }
    /**
     * Getter for ENTITA_OPER.
     */
    public String getEntitaOper() {
        return this.entitaOper;
    }
    
    /**
     * Setter for ENTITA_OPER .
     */
    public void setEntitaOper(String entitaOper) {
        this.entitaOper = entitaOper;
    }
    /**
     * Getter for DT_ATTIVAZIONE.
     */
    public Date getDtAttivazione() {
        return this.dtAttivazione;
    }
    
    /**
     * Setter for DT_ATTIVAZIONE .
     */
    public void setDtAttivazione(Date dtAttivazione) {
        this.dtAttivazione = dtAttivazione;
    }
    /**
     * Getter for DT_CESSAZIONE.
     */
    public Date getDtCessazione() {
        return this.dtCessazione;
    }
    
    /**
     * Setter for DT_CESSAZIONE .
     */
    public void setDtCessazione(Date dtCessazione) {
        this.dtCessazione = dtCessazione;
    }
    /**
     * Getter for COD_BIC.
     */
    public String getCodBic() {
        return this.codBic;
    }
    
    /**
     * Setter for COD_BIC .
     */
    public void setCodBic(String codBic) {
        this.codBic = codBic;
    }
    /**
     * Getter for DT_ANNULLAMENTO.
     */
    public Date getDtAnnullamento() {
        return this.dtAnnullamento;
    }
    
    /**
     * Setter for DT_ANNULLAMENTO .
     */
    public void setDtAnnullamento(Date dtAnnullamento) {
        this.dtAnnullamento = dtAnnullamento;
    }
    /**
     * Getter for DT_INS.
     */
    public Date getDtIns() {
        return this.dtIns;
    }
    
    /**
     * Setter for DT_INS .
     */
    public void setDtIns(Date dtIns) {
        this.dtIns = dtIns;
    }
    /**
     * Getter for DT_ULTMOD.
     */
    public Date getDtUltmod() {
        return this.dtUltmod;
    }
    
    /**
     * Setter for DT_ULTMOD .
     */
    public void setDtUltmod(Date dtUltmod) {
        this.dtUltmod = dtUltmod;
    }
    /**
     * Getter for COD_OPERATORE.
     */
    public Long getCodOperatore() {
        // codOperatore is a plain Long here, not a reference to SiOperatore as in AnCab.
        return this.codOperatore;
    }
    
    /**
     * Setter for COD_OPERATORE .
     */
    public void setCodOperatore(Long codOperatore) {
        this.codOperatore = codOperatore;
    }




}
