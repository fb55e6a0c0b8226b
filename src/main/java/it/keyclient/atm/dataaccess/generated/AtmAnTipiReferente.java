/*
 * Holds a type record: a code, a description, insert and last-change dates, an operator number and
 * a note. There is no logic beyond field access. The operator is kept as a Long value rather than
 * as an object reference.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnTipiReferente extends BasicPojo implements Serializable {


     private String atmCodTipoReferente;
     private String atmDescrTipoReferente;
     private Date dtUltmod;
     private Date dtIns;
     private Long codOperatore;
     /**
      * atmNoteTipo is not taken by any constructor; it can be filled only through setAtmNoteTipo.
      */
     private String atmNoteTipo;
     
	public String getAtmNoteTipo() {
		return atmNoteTipo;
	}

	public void setAtmNoteTipo(String atmNoteTipo) {
		this.atmNoteTipo = atmNoteTipo;
	}

	public AtmAnTipiReferente() {
    }

	
    /**
     * Only the code is set here; every other field stays null.
     */
    public AtmAnTipiReferente(String atmCodTipoReferente) {
        this.atmCodTipoReferente = atmCodTipoReferente;
    }
    /**
     * Even this full constructor leaves atmNoteTipo null.
     */
    public AtmAnTipiReferente(String atmCodTipoReferente, String atmDescrTipoReferente, Date dtUltmod, Date dtIns, Long codOperatore) {
       this.atmCodTipoReferente = atmCodTipoReferente;
       this.atmDescrTipoReferente = atmDescrTipoReferente;
       this.dtUltmod = dtUltmod;
       this.dtIns = dtIns;
       this.codOperatore = codOperatore;
    }
   
    public String getAtmCodTipoReferente() {
        return this.atmCodTipoReferente;
    }
    
    public void setAtmCodTipoReferente(String atmCodTipoReferente) {
        this.atmCodTipoReferente = atmCodTipoReferente;
    }
    public String getAtmDescrTipoReferente() {
        return this.atmDescrTipoReferente;
    }
    
    public void setAtmDescrTipoReferente(String atmDescrTipoReferente) {
        this.atmDescrTipoReferente = atmDescrTipoReferente;
    }
    public Date getDtUltmod() {
        return this.dtUltmod;
    }
    
    public void setDtUltmod(Date dtUltmod) {
        this.dtUltmod = dtUltmod;
    }
    public Date getDtIns() {
        return this.dtIns;
    }
    
    public void setDtIns(Date dtIns) {
        this.dtIns = dtIns;
    }
    public Long getCodOperatore() {
        return this.codOperatore;
    }
    
    public void setCodOperatore(Long codOperatore) {
        this.codOperatore = codOperatore;
    }
   
}
