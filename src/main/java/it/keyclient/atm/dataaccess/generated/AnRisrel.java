/*
 * Holds one link between an AnRisorsa and an AnRelease, keyed by the composite AnRisrelId. The
 * link also carries the operator reference, an installable flag, the insert and last-modified
 * dates and a version number. State is read and written only through plain getters and setters.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AnRisrel  extends BasicPojo implements Serializable {
	
	/**
	 * The composite key, whose equality depends on its two codes (see AnRisrelId).
	 */
	private AnRisrelId id;
     /**
      * Neither constructor sets this field, so it stays null until setVersion is called.
      */
     private Long version;
     private SiOperatore siOperatore;
     private AnRisorsa anRisorsa;
     private AnRelease anRelease;
     private String FInstallabile;
     private Date dtIns;
     private Date dtUltmod;

    public AnRisrel() {
    }

	/**
	 * Sets the fields needed at insert time, so dtUltmod and version stay null.
	 */
	public AnRisrel(AnRisrelId id, SiOperatore siOperatore, AnRisorsa anRisorsa, AnRelease anRelease, String FInstallabile, Date dtIns) {
       this.id = id;
       this.siOperatore = siOperatore;
       this.anRisorsa = anRisorsa;
       this.anRelease = anRelease;
       this.FInstallabile = FInstallabile;
       this.dtIns = dtIns;
    }
    /**
     * Sets the same fields as the shorter constructor plus dtUltmod. version is still left null.
     */
    public AnRisrel(AnRisrelId id, SiOperatore siOperatore, AnRisorsa anRisorsa, AnRelease anRelease, String FInstallabile, Date dtIns, Date dtUltmod, String codMicroFunzioni) {
       this.id = id;
       this.siOperatore = siOperatore;
       this.anRisorsa = anRisorsa;
       this.anRelease = anRelease;
       this.FInstallabile = FInstallabile;
       this.dtIns = dtIns;
       this.dtUltmod = dtUltmod;
    }
   
    public AnRisrelId getId() {
        return this.id;
    }
    
    public void setId(AnRisrelId id) {
        this.id = id;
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
    public AnRisorsa getAnRisorsa() {
        return this.anRisorsa;
    }
    
    public void setAnRisorsa(AnRisorsa anRisorsa) {
        this.anRisorsa = anRisorsa;
    }
    public AnRelease getAnRelease() {
        return this.anRelease;
    }
    
    public void setAnRelease(AnRelease anRelease) {
        this.anRelease = anRelease;
    }
    public String getFInstallabile() {
        return this.FInstallabile;
    }
    
    public void setFInstallabile(String FInstallabile) {
        this.FInstallabile = FInstallabile;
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
}
