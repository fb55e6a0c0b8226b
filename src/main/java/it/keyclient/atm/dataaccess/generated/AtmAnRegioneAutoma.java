/*
 * Links a region code, an AnRegione reference and a codAutoma value in one plain record with
 * getters and setters. The code and the reference are held separately, so callers must keep them
 * consistent.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmAnRegioneAutoma extends BasicPojo implements Serializable {


    private String codRegione;
    private AnRegione anRegione;
    private String codAutoma;

    public AtmAnRegioneAutoma() {
    }

    /** full constructor */
    public AtmAnRegioneAutoma(String codRegione, AnRegione anRegione, String codAutoma) {
        // codRegione and anRegione are assigned independently, and nothing here checks that the
        // code matches the referenced AnRegione.
        this.codRegione = codRegione;
        this.anRegione = anRegione;
        this.codAutoma = codAutoma;
    }

   
    public String getCodRegione() {
        return this.codRegione;
    }
    
    public void setCodRegione(String codRegione) {
        this.codRegione = codRegione;
    }

    public AnRegione getAnRegione() {
        return this.anRegione;
    }
    
    public void setAnRegione(AnRegione anRegione) {
        this.anRegione = anRegione;
    }

    public String getCodAutoma() {
        return this.codAutoma;
    }
    
    public void setCodAutoma(String codAutoma) {
        this.codAutoma = codAutoma;
    }

}
