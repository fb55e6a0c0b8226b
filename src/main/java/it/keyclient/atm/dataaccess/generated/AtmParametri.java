/*
 * Holds one parameter row as a composite AtmParametriId key and its string value, with accessors
 * and no other logic.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmParametri  extends BasicPojo implements Serializable {


     /**
      * Composite identifier; the one-argument constructor sets only this and leaves valore null.
      */
     private AtmParametriId id;
     private String valore;

    public AtmParametri() {
    }

	
    public AtmParametri(AtmParametriId id) {
        this.id = id;
    }
    public AtmParametri(AtmParametriId id, String valore) {
       this.id = id;
       this.valore = valore;
    }
   
    public AtmParametriId getId() {
        return this.id;
    }
    
    public void setId(AtmParametriId id) {
        this.id = id;
    }
    public String getValore() {
        return this.valore;
    }
    
    public void setValore(String valore) {
        this.valore = valore;
    }




}
