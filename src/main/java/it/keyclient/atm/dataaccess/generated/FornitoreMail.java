/*
 * Holds one entry as a Serializable bean: a Long progressivo, codFornitore, mail, insert and
 * last-change dates, a Long codOperatore, and the Strings flagAttivo, invioParametri and tipo. No
 * constructor is declared, so only the implicit no-argument one exists. Every field therefore
 * starts null and is filled through the setters, which store values unchecked.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class FornitoreMail extends BasicPojo implements Serializable {

    private Long progressivo;
    private String codFornitore;
    private String mail;
    private Date dtIns;
    private Date dtUltmod;
    private Long codOperatore;
    /**
     * flagAttivo, invioParametri and tipo are plain Strings. This class enforces no set of allowed
     * values for them.
     */
    private String flagAttivo;
    private String invioParametri;
    private String tipo;

    public Long getProgressivo() {
        return progressivo;
    }

    public void setProgressivo(Long progressivo) {
        this.progressivo = progressivo;
    }

    public String getCodFornitore() {
        return codFornitore;
    }

    public void setCodFornitore(String codFornitore) {
        this.codFornitore = codFornitore;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * Returns the stored Date itself, so changing it alters this entry's insert date.
     */
    public Date getDtIns() {
        return dtIns;
    }

    public void setDtIns(Date dtIns) {
        this.dtIns = dtIns;
    }

    public Date getDtUltmod() {
        return dtUltmod;
    }

    public void setDtUltmod(Date dtUltmod) {
        this.dtUltmod = dtUltmod;
    }

    public Long getCodOperatore() {
        return codOperatore;
    }

    public void setCodOperatore(Long codOperatore) {
        this.codOperatore = codOperatore;
    }

    public String getFlagAttivo() {
        return flagAttivo;
    }

    public void setFlagAttivo(String flagAttivo) {
        this.flagAttivo = flagAttivo;
    }

    public String getInvioParametri() {
        return invioParametri;
    }

    public void setInvioParametri(String invioParametri) {
        this.invioParametri = invioParametri;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
