/*
 * Holds one record that ties a Long id to SiOperatore, AnFornitore, AnProvincia, AnRisorsa,
 * AtmAnProponente and TaTipoLavoro objects, plus a codServizio string, two Date fields and a Long
 * versione. It is a plain mutable bean extending BasicPojo and Serializable. Callers fill it
 * through one of the three constructors or the setters, and read it back through the matching
 * getters. Nothing is validated, copied or derived. The fields are independent, so nothing here
 * keeps dtIns, dtUltmod and versione consistent with each other.
 */
package it.keyclient.atm.dataaccess.generated;

import it.softeam.weblibrary.data.BasicPojo;

import java.io.Serializable;
import java.util.Date;

public class AtmAnAssfornAtm extends BasicPojo implements Serializable {

    /**
     * The wrapper type Long lets an instance carry null here, and the no-argument constructor
     * leaves it null along with every other field.
     */
    private Long id;
    private SiOperatore siOperatore;
    private AnFornitore anFornitore;
    private AnProvincia anProvincia;
    private AnRisorsa anRisorsa;
    private AtmAnProponente atmAnProponente;
    private TaTipoLavoro taTipoLavoro;
    private String codServizio;
    private Date dtIns;
    private Date dtUltmod;
    private Long versione;

    public AtmAnAssfornAtm() {
    }

    /**
     * Sets eight fields and leaves atmAnProponente, dtUltmod and versione null. Those three can
     * then be filled only through their setters.
     */
    public AtmAnAssfornAtm(Long id, SiOperatore siOperatore, AnFornitore anFornitore, AnProvincia anProvincia, AnRisorsa anRisorsa, TaTipoLavoro taTipoLavoro, String codServizio, Date dtIns) {
        this.id = id;
        this.siOperatore = siOperatore;
        this.anFornitore = anFornitore;
        this.anProvincia = anProvincia;
        this.anRisorsa = anRisorsa;
        this.taTipoLavoro = taTipoLavoro;
        this.codServizio = codServizio;
        this.dtIns = dtIns;
    }

    /**
     * Covers all eleven fields in declaration order and stores each argument as given, nulls
     * included.
     */
    public AtmAnAssfornAtm(Long id, SiOperatore siOperatore, AnFornitore anFornitore, AnProvincia anProvincia, AnRisorsa anRisorsa, AtmAnProponente atmAnProponente, TaTipoLavoro taTipoLavoro, String codServizio, Date dtIns, Date dtUltmod, Long versione) {
        this.id = id;
        this.siOperatore = siOperatore;
        this.anFornitore = anFornitore;
        this.anProvincia = anProvincia;
        this.anRisorsa = anRisorsa;
        this.atmAnProponente = atmAnProponente;
        this.taTipoLavoro = taTipoLavoro;
        this.codServizio = codServizio;
        this.dtIns = dtIns;
        this.dtUltmod = dtUltmod;
        this.versione = versione;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SiOperatore getSiOperatore() {
        return this.siOperatore;
    }

    public void setSiOperatore(SiOperatore siOperatore) {
        this.siOperatore = siOperatore;
    }

    public AnFornitore getAnFornitore() {
        return this.anFornitore;
    }

    public void setAnFornitore(AnFornitore anFornitore) {
        this.anFornitore = anFornitore;
    }

    public AnProvincia getAnProvincia() {
        return this.anProvincia;
    }

    public void setAnProvincia(AnProvincia anProvincia) {
        this.anProvincia = anProvincia;
    }

    public AnRisorsa getAnRisorsa() {
        return this.anRisorsa;
    }

    public void setAnRisorsa(AnRisorsa anRisorsa) {
        this.anRisorsa = anRisorsa;
    }

    public AtmAnProponente getAtmAnProponente() {
        return this.atmAnProponente;
    }

    public void setAtmAnProponente(AtmAnProponente atmAnProponente) {
        this.atmAnProponente = atmAnProponente;
    }

    public TaTipoLavoro getTaTipoLavoro() {
        return this.taTipoLavoro;
    }

    public void setTaTipoLavoro(TaTipoLavoro taTipoLavoro) {
        this.taTipoLavoro = taTipoLavoro;
    }

    public String getCodServizio() {
        return this.codServizio;
    }

    public void setCodServizio(String codServizio) {
        this.codServizio = codServizio;
    }

    public Date getDtIns() {
        return this.dtIns;
    }

    /**
     * The Date reference is stored, not copied, so later changes to the caller's Date object show
     * through getDtIns. The same holds for setDtUltmod and for both constructors.
     */
    public void setDtIns(Date dtIns) {
        this.dtIns = dtIns;
    }

    public Date getDtUltmod() {
        return this.dtUltmod;
    }

    public void setDtUltmod(Date dtUltmod) {
        this.dtUltmod = dtUltmod;
    }

    public Long getVersione() {
        return this.versione;
    }

    /**
     * versione is written only by the full constructor or here, and no method in this class
     * increments it.
     */
    public void setVersione(Long versione) {
        this.versione = versione;
    }
}
