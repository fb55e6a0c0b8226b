/*
 * Holds one entry as three Strings: codVoce, descrVoce and fCryptaUtenza. The getters and setters
 * store and return values with no checks, so any value, null included, is kept as given.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;

public class AtmVociTelepag extends BasicPojo implements Serializable {
    private String codVoce;
    private String descrVoce;
    private String fCryptaUtenza;

    public AtmVociTelepag() {
    }

    /**
     * Fills all three fields at once. The no-argument constructor instead leaves them null until
     * the setters are called.
     */
    public AtmVociTelepag(String codVoce, String descrVoce, String fCryptaUtenza) {
        this.codVoce = codVoce;
        this.descrVoce = descrVoce;
        this.fCryptaUtenza = fCryptaUtenza;
    }

    public String getCodVoce() {
        return this.codVoce;
    }

    public void setCodVoce(String codVoce) {
        this.codVoce = codVoce;
    }

    public String getDescrVoce() {
        return this.descrVoce;
    }

    public void setDescrVoce(String descrVoce) {
        this.descrVoce = descrVoce;
    }

    public String getfCryptaUtenza() {
        return this.fCryptaUtenza;
    }

    public void setfCryptaUtenza(String fCryptaUtenza) {
        this.fCryptaUtenza = fCryptaUtenza;
    }
}
