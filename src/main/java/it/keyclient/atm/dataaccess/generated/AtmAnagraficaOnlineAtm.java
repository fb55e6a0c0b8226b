/*
 * Wraps a single AtmAnagraficaOnlineAtmId and has no other state. The default constructor leaves
 * id null until setId is called.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmAnagraficaOnlineAtm extends BasicPojo implements Serializable {


     private AtmAnagraficaOnlineAtmId id;

    public AtmAnagraficaOnlineAtm() {
    }

	
    public AtmAnagraficaOnlineAtm(AtmAnagraficaOnlineAtmId id) {
        this.id = id;
    }
   
    public AtmAnagraficaOnlineAtmId getId() {
        return this.id;
    }
    
    public void setId(AtmAnagraficaOnlineAtmId id) {
        this.id = id;
    }

}
