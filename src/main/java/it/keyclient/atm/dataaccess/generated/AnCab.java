package it.keyclient.atm.dataaccess.generated;

import java.util.Date;

/**
 * AnCab Table Pojo Class.
 */
public class AnCab extends it.softeam.weblibrary.data.BasicPojo implements java.io.Serializable 
{
     /**
      * cab is the primary key. siOperatore and taLocalita are object references for the
      * CODICE_OPERATORE and COD_CATASTALE foreign keys, while codCap and codProvincia are plain
      * strings with no link to other objects here.
      */
     private String cab;
     private SiOperatore siOperatore;
     private TaLocalita taLocalita;
     private Date dtIns;
     private Date dtUltmod;
     private String codCap;
     private String codProvincia;
     private String cabSia;

    public AnCab() {
    }

	
    /**
     * Sets only cab and dtIns; both references and all other fields stay null.
     */
    public AnCab(String cab, Date dtIns) {
        this.cab = cab;
        this.dtIns = dtIns;
    }
    /**
     * cab and cabSia are separate fields. Swapped String arguments here compile silently, as do
     * swapped dtIns and dtUltmod.
     */
    public AnCab(String cab, SiOperatore siOperatore, TaLocalita taLocalita, Date dtIns, Date dtUltmod, String codCap, String codProvincia, String cabSia) {
       this.cab = cab;
       this.siOperatore = siOperatore;
       this.taLocalita = taLocalita;
       this.dtIns = dtIns;
       this.dtUltmod = dtUltmod;
       this.codCap = codCap;
       this.codProvincia = codProvincia;
       this.cabSia = cabSia;
    }
   
    /**
     * Getter for CAB ( Primary Key ).
     */
    public String getCab() {
        return this.cab;
    }
    
    /**
     * Setter for CAB ( Primary Key ) .
     */
    public void setCab(String cab) {
        this.cab = cab;
    }
    /**
     * Getter for FK CODICE_OPERATORE.
     */
    public SiOperatore getSiOperatore() {
        // May be null when the object was built without an operator.
        return this.siOperatore;
    }
    
    /**
     * Setter for FK CODICE_OPERATORE .
     */
    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }
    /**
     * Getter for FK COD_CATASTALE.
     */
    public TaLocalita getTaLocalita() {
        return this.taLocalita;
    }
    
    /**
     * Setter for FK COD_CATASTALE .
     */
    public void setTaLocalita(TaLocalita taLocalita) {
        this.taLocalita = taLocalita;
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
     * Getter for COD_CAP.
     */
    public String getCodCap() {
        return this.codCap;
    }
    
    /**
     * Setter for COD_CAP .
     */
    public void setCodCap(String codCap) {
        this.codCap = codCap;
    }
    /**
     * Getter for COD_PROVINCIA.
     */
    public String getCodProvincia() {
        return this.codProvincia;
    }
    
    /**
     * Setter for COD_PROVINCIA .
     */
    public void setCodProvincia(String codProvincia) {
        this.codProvincia = codProvincia;
    }
    /**
     * Getter for CAB_SIA.
     */
    public String getCabSia() {
        return this.cabSia;
    }
    
    /**
     * Setter for CAB_SIA .
     */
    public void setCabSia(String cabSia) {
        this.cabSia = cabSia;
    }




}
