/*
 * Holds one AnIva record as a mutable bean: a code, a description, insertion and last-change
 * dates, a SiOperatore reference and two raw Sets of related records, all kept and returned by
 * reference with no checks.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AnIva extends BasicPojo implements Serializable {

    private String codIva;
    private SiOperatore siOperatore;
    private String descr;
    private Date dtIns;
    private Date dtUltmod;
    /**
     * Both sets start empty, so a new object returns empty sets rather than null.
     */
    private Set anStabis = new HashSet(0);
    private Set anCaps = new HashSet(0);

    public AnIva() {
    }

    /**
     * Leaves dtUltmod null and both sets as their empty defaults.
     */
    public AnIva(String codIva, SiOperatore siOperatore, String descr, Date dtIns) {
        this.codIva = codIva;
        this.siOperatore = siOperatore;
        this.descr = descr;
        this.dtIns = dtIns;
    }

    /**
     * Stores the given sets without copying them; a null argument replaces the empty default with
     * null.
     */
    public AnIva(String codIva, SiOperatore siOperatore, String descr, Date dtIns, Date dtUltmod, Set anStabis, Set anCaps) {
        this.codIva = codIva;
        this.siOperatore = siOperatore;
        this.descr = descr;
        this.dtIns = dtIns;
        this.dtUltmod = dtUltmod;
        this.anStabis = anStabis;
        this.anCaps = anCaps;
    }

    public String getCodIva() {
        return this.codIva;
    }

    public void setCodIva(String codIva) {
        this.codIva = codIva;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public String getDescr() {
        return this.descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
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

    /**
     * Returns the live set, so changes to it change this record.
     */
    public Set getAnStabis() {
        return this.anStabis;
    }

    public void setAnStabis(Set anStabis) {
        this.anStabis = anStabis;
    }

    public Set getAnCaps() {
        return this.anCaps;
    }

    public void setAnCaps(Set anCaps) {
        this.anCaps = anCaps;
    }
}
