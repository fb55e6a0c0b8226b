package it.keyclient.atm.dataaccess.generated;

import java.util.Date;

/**
 * AnAbi Table Pojo Class.
 */
public class AnAbi extends it.softeam.weblibrary.data.BasicPojo implements java.io.Serializable 
{
     /**
      * banca is the primary key. The other fields may be null, and codOperatore is a Long, so it
      * can be null as well as zero.
      */
     private String banca;
     private String denominazione;
     private Date dtAnnullamento;
     private Date dtIns;
     private Date dtUltmod;
     private Long codOperatore;

    public AnAbi() {
    }

	
    /**
     * Sets only the key; every other field stays null.
     */
    public AnAbi(String banca) {
        this.banca = banca;
    }
    /**
     * dtAnnullamento, dtIns and dtUltmod are adjacent Date parameters, so swapping them compiles
     * silently.
     */
    public AnAbi(String banca, String denominazione, Date dtAnnullamento, Date dtIns, Date dtUltmod, Long codOperatore) {
       this.banca = banca;
       this.denominazione = denominazione;
       this.dtAnnullamento = dtAnnullamento;
       this.dtIns = dtIns;
       this.dtUltmod = dtUltmod;
       this.codOperatore = codOperatore;
    }
   
    /**
     * Getter for BANCA ( Primary Key ).
     */
    public String getBanca() {
        return this.banca;
    }
    
    /**
     * Setter for BANCA ( Primary Key ) .
     */
    public void setBanca(String banca) {
        this.banca = banca;
    }
    /**
     * Getter for DENOMINAZIONE.
     */
    public String getDenominazione() {
        return this.denominazione;
    }
    
    /**
     * Setter for DENOMINAZIONE .
     */
    public void setDenominazione(String denominazione) {
        this.denominazione = denominazione;
    }
    /**
     * Getter for DT_ANNULLAMENTO.
     */
    public Date getDtAnnullamento() {
        // Returns the stored Date itself, not a copy, as do the other Date getters; changing it
        // changes this object.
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
        return this.codOperatore;
    }
    
    /**
     * Setter for COD_OPERATORE .
     */
    public void setCodOperatore(Long codOperatore) {
        this.codOperatore = codOperatore;
    }




}
