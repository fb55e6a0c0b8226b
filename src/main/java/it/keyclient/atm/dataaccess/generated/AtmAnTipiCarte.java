/*
 * Holds a card type record: a code, a description, a circuit value, and two sets of linked
 * AtmAnTipiCarteAbi and AtmAnTipiCarteTermTest style objects. Both sets start empty, and the full
 * constructor can replace them with sets supplied by the caller. The class has no logic beyond
 * field access.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class AtmAnTipiCarte extends BasicPojo implements Serializable {


     private String atmTcarCod;
     private String atmTcarDescrizione;
     private String atmTcarCircuito;
     /**
      * These sets start empty, not null, so an instance built with the default or one-argument
      * constructor can be iterated at once. Because the Set type is raw, element types are not
      * checked.
      */
     private Set atmAnTipiCarteAbis = new HashSet(0);
     private Set atmAnTipiCarteTermTests = new HashSet(0);

    public AtmAnTipiCarte() {
    }

	
    /**
     * Only the code is set here; the description and circuit stay null and both sets keep their
     * empty defaults.
     */
    public AtmAnTipiCarte(String atmTcarCod) {
        this.atmTcarCod = atmTcarCod;
    }
    public AtmAnTipiCarte(String atmTcarCod, String atmTcarDescrizione, String atmTcarCircuito, Set atmAnTipiCarteAbis, Set atmAnTipiCarteTermTests) {
       this.atmTcarCod = atmTcarCod;
       this.atmTcarDescrizione = atmTcarDescrizione;
       this.atmTcarCircuito = atmTcarCircuito;
       // The given sets are kept by reference, so the caller still shares them; a null argument
       // leaves the field null and its getter returns null.
       this.atmAnTipiCarteAbis = atmAnTipiCarteAbis;
       this.atmAnTipiCarteTermTests = atmAnTipiCarteTermTests;
    }
   
    public String getAtmTcarCod() {
        return this.atmTcarCod;
    }
    
    public void setAtmTcarCod(String atmTcarCod) {
        this.atmTcarCod = atmTcarCod;
    }
    public String getAtmTcarDescrizione() {
        return this.atmTcarDescrizione;
    }
    
    public void setAtmTcarDescrizione(String atmTcarDescrizione) {
        this.atmTcarDescrizione = atmTcarDescrizione;
    }
    public String getAtmTcarCircuito() {
        return this.atmTcarCircuito;
    }
    
    public void setAtmTcarCircuito(String atmTcarCircuito) {
        this.atmTcarCircuito = atmTcarCircuito;
    }
    public Set getAtmAnTipiCarteAbis() {
        return this.atmAnTipiCarteAbis;
    }
    
    public void setAtmAnTipiCarteAbis(Set atmAnTipiCarteAbis) {
        this.atmAnTipiCarteAbis = atmAnTipiCarteAbis;
    }
    public Set getAtmAnTipiCarteTermTests() {
        return this.atmAnTipiCarteTermTests;
    }
    
    public void setAtmAnTipiCarteTermTests(Set atmAnTipiCarteTermTests) {
        this.atmAnTipiCarteTermTests = atmAnTipiCarteTermTests;
    }

}
